/*
 * Keeps the canvas color palette and the current color choice in Rx subjects that observers read.
 * resetColors loads the list once. selectColorByIndex pushes an index bean, and the init block
 * fans it out into the chosen-color value, the items' isSelected flags with index events, and the
 * storyboard flag "canvasIsSetColorOrBlur". applyDefaultColor reads that flag and the clip
 * background to pick a matching color again, so the palette must be loaded before any index is
 * chosen.
 */
package app.canvas.board.presenter

import android.text.TextUtils
import app.base.OptionalValue
import app.lifecycle.BaseUseCase
import app.lifecycle.CommonUseCase
import editor.project.WorkSpaceManager
import app.canvas.board.datasource.CanvasDataSourceProvider
import app.engine.service.ClipServiceProvider
import app.engine.service2.StoryboardOpsLocator
import io.reactivex.rxkotlin.subscribeBy
import com.velmetix.egm_editor.tab.canvas.bean.ColorBean
import com.velmetix.egm_editor.tab.canvas.bean.IndexSelectBean
import io.reactivex.rxkotlin.addTo
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.BehaviorSubject
import io.reactivex.subjects.PublishSubject

internal class ColorSelectPresenter(commonUseCase: CommonUseCase) : BaseUseCase(),
    ColorUseCase {
    /**
     * Receives each selection but keeps no last value, so the init block relays it into a
     * replaying subject.
     */
    private val indexSelectSubject =
        PublishSubject.create<IndexSelectBean>()
    /**
     * Starts as an empty list, which resetColors treats as not loaded yet.
     */
    private val colorListSubject =
        BehaviorSubject.createDefault(emptyList<ColorBean>())
    private val colorIndexSubject: BehaviorSubject<IndexSelectBean>
    private val colorSelectedSubject: BehaviorSubject<OptionalValue<ColorBean>>
    private val selectedIndexSubject =
        BehaviorSubject.create<Int>()

    private fun emitSelectedIndex(value: Int) {
        getColorIndex().onNext(value)
    }

    override fun resetColors() {
        val colors = getColors()
        // Returns early when the palette already holds items, so only an empty palette triggers a
        // fetch.
        if (colors.hasValue() && !colors.value!!.isEmpty()) {
            return
        }
        val subscription = CanvasDataSourceProvider.getDataSource().color
            .subscribeOn(Schedulers.io())
            .subscribeBy(
                // A failed load leaves the list empty, so a later call loads again.
                onError = ErrorLogger::accept,
                onSuccess = { beanList -> colors.onNext(beanList) }
            )
        subscription.addTo(disposables)
    }

    override fun getColors(): BehaviorSubject<List<ColorBean>> = colorListSubject

    override fun selectColorByIndex(index: Int?, silent: Boolean) {
        // A null index passes through and clears the selection. An index outside the palette, such
        // as 7 for a 5-item list, is dropped without emitting anything.
        if (index != null && (index < 0 || index >= colorList.size)) {
            return
        }
        indexSelectSubject
            .onNext(IndexSelectBean(index))
    }

    override fun clearColorSelection() {
        super.clearColorSelection()
    }

    override fun applyDefaultColor() {
        val clipBgData = ClipServiceProvider.getClipService()
            .getClipBgData()
        // Without clip background data there is nothing to match, so the selection is left alone.
        if (clipBgData == null) {
            return
        }
        val isSetColorOrBlur = StoryboardOpsLocator.getService().getBoolParam(
            WorkSpaceManager.workSpace!!.storyboard,
            -1,
            "canvasIsSetColorOrBlur"
        )
        // Acts only when the storyboard records an earlier color or blur choice; false or a
        // missing value changes nothing.
        if (isSetColorOrBlur == true) {
            // An external source path or a nonzero blur length both lead to applyNoColor instead
            // of a palette match.
            if (TextUtils.isEmpty(clipBgData.externalSourcePath)) {
                if (clipBgData.blurLen == 0) {
                    var defaultIndex = -1
                    for (i in colorList.indices) {
                        val colorBean = colorList[i]
                        // Picks the first entry of type 0 whose color equals the first value of
                        // the background color array. For example, if entries 1 and 4 both match,
                        // index 1 is selected.
                        if (colorBean.type == 0 && colorBean.color == clipBgData.colorArray[0]) {
                            defaultIndex = i
                            break
                        }
                    }
                    if (defaultIndex == -1) {
                        applyNoColor()
                    } else {
                        selectColorByIndex(defaultIndex)
                    }
                } else {
                    applyNoColor()
                }
            } else {
                applyNoColor()
            }
        }
    }

    override fun getColorIndex(): BehaviorSubject<Int> = selectedIndexSubject

    override fun applyNoColor() {
        super.applyNoColor()
    }

    override fun getColorSelection(): BehaviorSubject<OptionalValue<ColorBean>> = colorSelectedSubject

    override fun getColorIndexSelection(): BehaviorSubject<IndexSelectBean> = colorIndexSubject

    val colorList: List<ColorBean>
        get() = getColors().value!!

    init {
        val originalIndexSubject =
            BehaviorSubject.create<IndexSelectBean>()
        indexSelectSubject
            .subscribe { value -> originalIndexSubject.onNext(value) }
            .addTo(disposables)
        colorIndexSubject = originalIndexSubject

        val originalSelectedSubject =
            BehaviorSubject.create<OptionalValue<ColorBean>>()
        getColorIndexSelection()
            .subscribe { value ->

                originalSelectedSubject.onNext(
                    if (value.position != null)
                        OptionalValue.ofNullable(
                            colorList[value.position]
                        )
                    else OptionalValue.empty()
                )
            }
            .addTo(disposables)
        colorSelectedSubject = originalSelectedSubject

        getColorIndexSelection()
            .subscribe { value ->
                for (i in colorList.indices) {
                    if (colorList[i].isSelected) {
                        colorList[i].isSelected = false
                        emitSelectedIndex(i)
                    }
                }
                if (value.position != null) {
                    colorList[value.position].isSelected = true
                    emitSelectedIndex(value.position)
                }
                // Records in the storyboard whether a color is chosen; applyDefaultColor reads
                // this flag back.
                StoryboardOpsLocator.getService().setBoolParam(
                    WorkSpaceManager.workSpace!!.storyboard,
                    -1,
                    "canvasIsSetColorOrBlur",
                    value.position != null
                )
            }
            .addTo(disposables)
    }
}
