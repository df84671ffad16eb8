/*
 * Shows a vertically paged list of material entries inside a host activity, and passes user
 * actions and page changes to a view model shared with that activity. The arguments set by
 * newInstance carry the list, the start index and the entry type. onViewReady must run after the
 * view exists, because the binding is built lazily from it. Streams from the view model drive
 * adapter data, redraws of the selected item and page analytics, and every subscription is added
 * to disposables. Playback is paused and resumed with the fragment's lifecycle.
 */
package com.velmetix.egm_home.module.material2.view

import android.os.Bundle
import android.view.View
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import androidx.viewpager2.widget.ViewPager2
import com.velmetix.egm_home.R
import app.home.binding.HomeMaterialDetailFragmentBinding
import material.analytics.MaterialPageTracker
import material.detail2.MaterialDetailAdapter
import material.detail2.MaterialDetailViewModel2
import com.velmetix.egm_home.module.material2.domain.MaterialDetailUseCaseImpl2
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import app.analytics2.EventLogger
import app.analytics2.BannerItemKt
import app.analytics2.translateStatusBar
import app.ui.fragment.BaseFragment
import app.core.common.base.share.ShareUtils
import app.country.MigrationStatusReporter
import com.welvilio.veffecto.base.player.PlayerState
import com.dordeno.mobile.platform.support.api.model.BannerConfig
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.rxkotlin.addTo
import io.reactivex.rxkotlin.subscribeBy
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class MaterialDetailFragment2: BaseFragment<MaterialDetailViewModel2>(R.layout.home_material_detail_frag2) {

    companion object FragmentFactory {
        /**
         * Callers must put a serializable list under "data" and may add "position" and
         * "into_type"; onViewReady reads all three keys.
         */
        fun newInstance(args: Bundle): MaterialDetailFragment2 {
            val fragment = MaterialDetailFragment2()
            fragment.arguments = args
            return fragment
        }
    }

    /**
     * Lazy and built from requireView(), so a first use before the view exists throws; after that
     * the same binding is reused.
     */
    private val viewBinding: HomeMaterialDetailFragmentBinding by lazy {
            HomeMaterialDetailFragmentBinding.bind(requireView())
            }

    private val adapter: MaterialDetailAdapter by lazy {
        MaterialDetailAdapter(requiredViewModel())
    }

    /**
     * -1 marks no start page; it is read once and checked again every time a new list arrives.
     */
    private val position: Int by lazy {
        requireArguments().getInt("position", -1)
    }


    override fun onViewReady() {
       super.onViewReady()
        activity?.window?.translateStatusBar()

        // The !! and the cast make a missing or wrongly typed "data" argument throw here; a
        // missing "into_type" gives 0 from getInt on the next line.
        requiredViewModel().setBannerItems(requireArguments().getSerializable("data")!! as ArrayList<BannerConfig.Item>, position)
        requiredViewModel().intoTypeStream.onNext(requireArguments().getInt("into_type"))

        viewBinding.viewPager.setOrientation(ViewPager2.ORIENTATION_VERTICAL)
        viewBinding.viewPager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)
                // 延迟 300ms 后再通知 ViewModel 切换页面
                lifecycleScope.launch {
                    // Each selection starts its own coroutine in the fragment's lifecycle scope,
                    // and earlier ones are not cancelled, so a quick swipe can call selectItem for
                    // every page passed.
                    delay(300)
                    requiredViewModel().selectItem(position)
                }
            }
        })
        viewBinding.viewPager.setAdapter(adapter)
        adapter.setOnItemClickListener(object : BaseQuickAdapter.OnItemClickListener {
            override fun onItemClick(adapter: BaseQuickAdapter<*, *>?, view: View?, position: Int) {
                requiredViewModel().onItemClicked()
            }
        })

        adapter.setOnItemChildClickListener(object : BaseQuickAdapter.OnItemChildClickListener {
            override fun onItemChildClick(adapter: BaseQuickAdapter<*, *>?, view: View?, position: Int) {
                // The !! throws if the adapter passes a null view; ids not listed here are
                // ignored.
                when(view!!.id) {
                    R.id.tv_use -> {
                        val currentActivity = requireActivity()
                        requiredViewModel().openMaterialAt(currentActivity, position)
                    }

                    R.id.share -> {
                        EventLogger.logEventVarargs("MaterialPage_Share_Click")
                        // Shares fixed text, not anything taken from the clicked entry.
                        ShareUtils.share(requireContext(), "Veffecto AI-based video editor https://link.example/share")
                    }

                    R.id.tiktok_follow -> {
                        val context = requireContext()
                        // The same event name is passed here and for the other follow button.
                        MigrationStatusReporter.followTikTok(context, "MaterialPage_Followme_Click")
                    }

                    R.id.ins_follow -> {
                        val context = requireContext()
                        MigrationStatusReporter.followInstagram(context, "MaterialPage_Followme_Click")
                    }
                }
            }
        })

        viewBinding.backButton.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                // The back event needs both a current banner item and an entry type value, or it
                // is skipped; the activity finishes either way.
                requiredViewModel().bannerItem?.run outer@ {
                    requiredViewModel().intoTypeStream.value?.let {
                        val effectName = BannerItemKt.getTTid(this@outer)
                        MaterialPageTracker.INSTANCE.trackIntentClick("back", effectName, this@outer.configTitle, it)
                    }
                }
                activity?.finish()
            }
        })

        // Repeats of the same index are dropped, so the sequence 2, 2, 3 is tracked only for 2 and
        // 3.
        requiredViewModel().pageIndexStream
            .distinctUntilChanged()
            .subscribeBy {
                val effectItem = requiredViewModel().bannerItem
                // With no current item, nothing is tracked for this index.
                effectItem?.let { item ->
                    val effectTtid = BannerItemKt.getTTid(item)
                    // 首次展示只上报曝光；之后的切换视为滑动进入
                    if (requiredViewModel().firstShowStream.value == true) {
                        requiredViewModel().intoTypeStream.value?.let {
                            MaterialPageTracker.INSTANCE.trackDetailShowWithHow(effectTtid, item.configTitle, item.eventCode.toString(), BannerItemKt.getType(item), it)
                        }
                        // Clearing the flag sends every later page change down the slide branch.
                        requiredViewModel().firstShowStream.onNext(false)
                    }else{
                        // Later pages always count as automatic entry, overwriting the type from
                        // the arguments before both events read it.
                        requiredViewModel().intoTypeStream.onNext(MaterialDetailUseCaseImpl2.IntoType.typeAuto)
                        requiredViewModel().intoTypeStream.value?.let {
                            MaterialPageTracker.INSTANCE.trackIntentClick("slide",effectTtid,item.configTitle,it)
                        }
                        requiredViewModel().intoTypeStream.value?.let {
                            MaterialPageTracker.INSTANCE.trackDetailShowWithHow(effectTtid, item.configTitle, item.eventCode.toString(), BannerItemKt.getType(item), it)
                        }
                    }
                }


            }.addTo(disposables)

        requiredViewModel().materialItemsStream
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeBy { list ->
                adapter.setNewData(list)
                // Runs for each emitted list. With position 3, a list of 5 jumps to page 3 without
                // animation, while a list of 3 stays where it is.
                if (this.position != -1 && list.size > this.position) {
                    viewBinding.viewPager.setCurrentItem(this.position, false)
                }
            }.addTo(disposables)

        requiredViewModel().selectedIndexStream
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeBy {
                // Redraws only the item at the emitted index.
                adapter.notifyItemChanged(it)
            }.addTo(disposables)
    }


    override fun onPause() {
        super.onPause()
            // Pauses only while playing, so a pause in any other state does nothing.
            if (requiredViewModel().playerState == PlayerState.PLAYING)
                requiredViewModel().pause()
    }

    override fun onResume() {
        super.onResume()
        // Resumes in every state other than playing, not only after a pause.
        if (requiredViewModel().playerState != PlayerState.PLAYING)
        requiredViewModel().resume()
    }

    override fun createViewModel(): MaterialDetailViewModel2 {
        // Scoped to the activity, so this fragment, the adapter and other fragments of the
        // activity share one instance.
        return activityViewModels<MaterialDetailViewModel2>().value
    }

}
