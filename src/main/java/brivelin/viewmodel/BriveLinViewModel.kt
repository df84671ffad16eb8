/*
 * Holds the state of a subscription item picker. Items are loaded once at construction from a mock
 * source, wrapped as view objects and published through BehaviorSubjects along with loading,
 * success and failure flags. A selection goes through selectItem and a range check into
 * selectedIndex, whose subscription takes the matching item from the current list and publishes it
 * as selectedItem.
 */
package brivelin.viewmodel

import app.billing.sku.source.SubscribeItemsSource
import app.billing.sku.source.mock.MockSubscribeItemsSource
import app.ui.fragment.BaseViewModel
import com.welvilio.veffecto.base.api.billing_gp.BriveLinItemVO
import io.reactivex.Observable
import io.reactivex.rxkotlin.addTo
import io.reactivex.rxkotlin.subscribeBy
import io.reactivex.rxkotlin.toObservable
import io.reactivex.subjects.BehaviorSubject

class BriveLinViewModel: BaseViewModel() {

    private val briveLinModel: SubscribeItemsSource = MockSubscribeItemsSource()

    private val selectedIndex = BehaviorSubject.create<Int>()
    private val selectedItem = BehaviorSubject.create<BriveLinItemVO>()
    /**
     * Starts as an empty list, so hasValue is true from the start and range checks reject every
     * index until items arrive.
     */
    private val itemList = BehaviorSubject.createDefault<List<BriveLinItemVO>>(listOf())
    private val loading = BehaviorSubject.createDefault(false)
    private val loadSuccess = BehaviorSubject.createDefault(false)
    private val loadFailed = BehaviorSubject.createDefault(false)

    init {
        // The item is looked up only when an index arrives; a later itemList change does not
        // re-emit selectedItem until another index is selected.
        selectedIndex.subscribe {
            if (isIndexInRange(it)) {
                selectedItem.onNext(itemList.value!![it])
            }
        }.addTo(disposables)
        loadSubscribeItems()
    }

    private fun isIndexInRange(index: Int): Boolean {
        // With three items, indices 0 to 2 pass and -1 or 3 fail.
        return itemList.hasValue() && index in 0 until itemList.value!!.size
    }

    private fun loadSubscribeItems() {
        // doOnSubscribe sits below subscribeOn, so it runs on the constructing thread. Success,
        // error and the final list emission run on the io thread because there is no observeOn.
        briveLinModel.getSubscribeItems()
            .flatMapObservable { it.toObservable() }
            .map { BriveLinItemVO(it) }
            .toList()
            .subscribeOn(io.reactivex.schedulers.Schedulers.io())
            .doOnSubscribe {
                loadSuccess.onNext(false)
                loadFailed.onNext(false)
                loading.onNext(true)
                // Three placeholders stand in during loading and are replaced only on success, so
                // they remain if loading fails.
                itemList.onNext(listOf(BriveLinItemVO(false, isPlaceHolder = true), BriveLinItemVO(true, isPlaceHolder = true), BriveLinItemVO(false, isPlaceHolder = true)))
            }
            .doOnSuccess {
                loadFailed.onNext(false)
                loadSuccess.onNext(true)
            }
            .doOnError {
                loadFailed.onNext(true)
                loadSuccess.onNext(false)
            }
            .doFinally {
                // doFinally fires after the downstream onSuccess, so on success the order is
                // loadSuccess true, then the real list, then loading false.
                loading.onNext(false)
            }
            .subscribeBy(
                onSuccess = {
                    itemList.onNext(it)
                },
                onError = {
                    // The failure state is already published by doOnError.
                }
            ).addTo(disposables)
    }

    fun selectItem(index: Int) {
        if (isIndexInRange(index)) {
            selectedIndex.onNext(index)
        }
    }

    fun getSelectedItem(): Observable<BriveLinItemVO> {
        return selectedItem
    }

    fun getSelectedIndex(): Observable<Int> {
        return selectedIndex
    }

    fun getLoadFailed(): Observable<Boolean> {
        return loadFailed
    }

    fun getLoading(): Observable<Boolean> {
        return loading
    }

    fun getLoadSuccess(): Observable<Boolean> {
        return loadSuccess
    }

    fun getItemList(): Observable<List<BriveLinItemVO>> {
        return itemList
    }
}
