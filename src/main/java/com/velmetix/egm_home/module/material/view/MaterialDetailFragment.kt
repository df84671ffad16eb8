/*
 * Shows a swipeable detail pager over a list of material categories, whose list and starting
 * position come from the fragment arguments and go to an activity-scoped view model. Most of the
 * fragment renders that view model's Rx subjects: new items rebuild the pager adapter, the
 * selected index moves the pager and sends a show event marked as a click or a slide, and boolean
 * flags toggle the follow, share and guide views. Pager scrolling is fed back to the view model as
 * a moving index and per-page progress, and page selection becomes selectIndex. The create button
 * reads ttid and groupCode from the current category's event JSON and routes to the gallery, whose
 * outcome a nested callback reports. Every subscription is made in onViewReady and added to
 * disposables.
 */
package com.velmetix.egm_home.module.material.view

import android.animation.ObjectAnimator
import android.os.Bundle
import android.util.Log
import android.view.View
import android.view.ViewGroup
import android.view.animation.AccelerateDecelerateInterpolator
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentStatePagerAdapter
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import androidx.viewpager.widget.ViewPager
import app.base.ThrottledClickListener
import app.core.common.base.share.ShareUtils
import app.country.MigrationStatusReporter
import app.analytics2.EventLogger
import app.analytics2.translateStatusBar
import app.ui.fragment.BaseFragment
import app.gallery.GalleryModes
import material.analytics.MaterialPageTracker
import app.util2.ScreenUtils
import com.velmetix.egm_biz_router.EditorIntentInfo
import com.velmetix.egm_home.R
import app.home.binding.HomeMaterialDetailFragBinding
import com.velmetix.egm_home.module.material.vm.MaterialDetailViewModel
import com.bumptech.glide.Glide
import com.welvilio.veffecto.base.interceptor.ReadAndWriteStorageException
import com.dordeno.mobile.platform.support.api.model.brand.PrimaryCategory
import com.xiaojinzi.component.impl.Router
import com.xiaojinzi.component.impl.RouterErrorResult
import com.xiaojinzi.component.impl.RouterResult
import com.xiaojinzi.component.support.CallbackAdapter
import com.xiaojinzi.component.support.Utils
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.functions.BiPredicate
import io.reactivex.rxkotlin.addTo
import io.reactivex.rxkotlin.subscribeBy
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import org.json.JSONObject
import java.util.concurrent.TimeUnit

class MaterialDetailFragment: BaseFragment<MaterialDetailViewModel>(R.layout.home_material_detail_frag) {

    companion object {
        /**
         * The bundle must hold an ArrayList of PrimaryCategory under "data" and an int under
         * "position"; onViewReady throws at the !! if "data" is absent, while a missing "position"
         * reads as 0.
         */
        fun newInstance(args:Bundle) : MaterialDetailFragment {
            return MaterialDetailFragment().apply {
                arguments = args
            }
        }
    }

    /**
     * Binding happens on first access through requireView, so touching it before the view exists
     * throws; after that the lazy delegate keeps the same bound object.
     */
    val binding : HomeMaterialDetailFragBinding by lazy {
        HomeMaterialDetailFragBinding.bind(requireView())
    }

    /**
     * activityViewModels scopes the view model to the host activity, so it is shared with any
     * other fragment of that activity asking for the same type.
     */
    override fun createViewModel(): MaterialDetailViewModel {
        return activityViewModels<MaterialDetailViewModel>().value
    }

    /**
     * Last list delivered by itemsSubject; onPageScrolled reads its size to decide whether a
     * following page exists, treating null as zero pages.
     */
    private var items : List<MaterialDetailViewModel.MaterialDetailItemBeanVO>? = null

    override fun onViewReady() {
        super.onViewReady()
        // Keeps one page on each side of the current one alive.
        binding.vp.offscreenPageLimit = 1
        activity?.window?.translateStatusBar()
        // The status bar is made translucent just above, so the back button's top margin is set to
        // the status bar height to keep it below the bar.
        val lp = binding.ivBack.layoutParams as ViewGroup.MarginLayoutParams
        lp.topMargin = ScreenUtils.getStatusBarHeight()
        binding.ivBack.layoutParams = lp
        // The cast expects "data" to be an ArrayList of PrimaryCategory; categories are loaded
        // before the starting position is passed on.
        requiredViewModel().loadCategories(requireArguments().getSerializable("data")!! as ArrayList<PrimaryCategory>)
        requiredViewModel().selectRelativeIndex(requireArguments().getInt("position"))
        bindActions()
        Glide.with(this).load(R.drawable.res_tiktok3).into(binding.tiktokFollow)
        Glide.with(this).load(R.drawable.res_ins2).into(binding.insFollow)
        // Fade in the guide and slide the create button up after a short delay
        lifecycleScope.launch {
            delay(300)
            // After the 300 ms wait, value runs from 0 to 1 over 500 ms; at value 0.5 the guide is
            // half opaque and the create button sits 150 dp below its place, reaching 0 at the
            // end.
            ObjectAnimator.ofFloat(0f, 1f).setDuration(500).apply {
                addUpdateListener {
                    val value = it.animatedValue as Float
                    binding.rlGuide.alpha = value
                    binding.tvCreate.translationY = ScreenUtils.dpToPxInt(300) * (1 - value)
                }
            }.start()
        }
        // Each flag subject drives one view's visibility; observeOn moves the update to the main
        // thread.
        requiredViewModel().tikTokFollowSubject.observeOn(AndroidSchedulers.mainThread()).subscribeBy(
            onNext = {
                binding.tiktokFollow.isVisible = it
            }
        ).addTo(disposables)
        requiredViewModel().insFollowSubject.observeOn(AndroidSchedulers.mainThread()).subscribeBy(
            onNext = {
                binding.insFollow.isVisible = it
            }
        ).addTo(disposables)
        requiredViewModel().iLikeItSubject.observeOn(AndroidSchedulers.mainThread()).subscribeBy(
            onNext = {
                binding.share.isVisible = it
            }
        ).addTo(disposables)
        // While the guide shows, the create button's elevation drops from 6 dp to 0.
        requiredViewModel().guideVisibleSubject.observeOn(AndroidSchedulers.mainThread()).subscribeBy(
            onNext = {
                updateGuide(it)
                binding.tvCreate.elevation = if (it) {
                    0f
                } else {
                    ScreenUtils.dpToPixels(6f)
                }
            }
        ).addTo(disposables)
        // Only index is compared, so an event repeating the current index is dropped even if its
        // type differs; the first event for a new index decides whether it is tracked as a click
        // or a slide.
        requiredViewModel().selectedIndexSubject
            .distinctUntilChanged(object : BiPredicate<MaterialDetailViewModel.SelectIndexBeanVO, MaterialDetailViewModel.SelectIndexBeanVO>{
                override fun test(
                    t1: MaterialDetailViewModel.SelectIndexBeanVO,
                    t2: MaterialDetailViewModel.SelectIndexBeanVO
                ): Boolean {
                    return t1.index == t2.index
                }
            })
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeBy(
                onNext = {
                    if (binding.vp.currentItem != it.index){
                        binding.vp.currentItem = it.index
                    }
                    if (it.type == MaterialDetailViewModel.SelectIndexBeanVO.TYPE_CLICK) {
                        requiredViewModel().selectedCategory?.let {
                            val category = it
                            var ttid = ""
                            try {
                                val eventContent = JSONObject(category.eventContent)
                                val parameter = eventContent.getJSONObject("parameter")
                                ttid = parameter.getString("ttid")
                            } catch (e: Exception) {
                            }
                        }
                        requiredViewModel().selectedCategory?.let {
                            val category = it
                            var ttid: String? = null
                            // If eventContent is missing or malformed, or has no ttid, ttid stays
                            // null and the show event is still sent.
                            try {
                                val eventContent = JSONObject(category.eventContent)
                                val parameter = eventContent.getJSONObject("parameter")
                                ttid = parameter.getString("ttid")
                            } catch (e: Exception) {
                            }
                            MaterialPageTracker.INSTANCE.trackDetailShow("click_into", ttid, requiredViewModel().titleSubject.value, category.modelCode)
                        }
                    } else {
                        requiredViewModel().selectedCategory?.let {
                            val category = it
                            var ttid: String? = null
                            try {
                                val eventContent = JSONObject(category.eventContent)
                                val parameter = eventContent.getJSONObject("parameter")
                                ttid = parameter.getString("ttid")
                            } catch (e: Exception) {
                            }
                            MaterialPageTracker.INSTANCE.trackDetailShow("slide", ttid, requiredViewModel().titleSubject.value, category.modelCode)
                        }
                    }
                }
            ).addTo(disposables)
        // This subscription has no observeOn, so it runs on the thread the subject emits on. Each
        // list replaces the whole adapter, and curIndex is captured once per list and given to
        // every item fragment along with its own position.
        requiredViewModel().itemsSubject.subscribeBy(
            onNext = {list->
                val curIndex = requiredViewModel().currentIndex
                binding.vp.adapter = object : FragmentStatePagerAdapter(childFragmentManager, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
                    override fun getCount(): Int {
                        return list.size
                    }

                    override fun getItem(position: Int): Fragment {
                        return MaterialDetailItemFragment.newInstance(list[position], curIndex, position)
                    }
                }
                binding.vp.currentItem = curIndex
                items = list
            }
        ).addTo(disposables)
        requiredViewModel().titleSubject.observeOn(AndroidSchedulers.mainThread()).subscribeBy(
            onNext = {
                binding.tvName.text = it
            }
        ).addTo(disposables)
        binding.vp.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrollStateChanged(state: Int) {
            }

            override fun onPageScrolled(
                position: Int,
                positionOffset: Float,
                positionOffsetPixels: Int
            ) {
                // The page covering more than half of the screen counts as the moving index
                if (positionOffset >= 0.5f) {
                    viewModel!!.setMovementIndex(position + 1)
                } else {
                    viewModel!!.setMovementIndex(position)
                }
                // With position 2 and offset 0.3 this posts (2, -0.3), and the next step posts (3,
                // 0.7) when page 3 exists, so the two progresses always differ by 1.
                viewModel.postScrollProgress(position to -positionOffset)
                // items being null counts as zero pages, so no following progress is posted.
                if (position + 1 < items?.size?:0) {
                    viewModel.postScrollProgress((position + 1) to 1 - positionOffset)
                }
            }

            override fun onPageSelected(position: Int) {
                // Swipe selections are handed to the view model rather than applied here.
                requiredViewModel().selectIndex(position)
            }
        })
    }

    /**
     * Handle of the repeating finger hint; a new updateGuide(true) disposes the previous one so
     * only one repeat keeps running.
     */
    private var timerDisposable: Disposable? = null

    fun updateGuide(enable: Boolean) {
        if (enable) {
            binding.rlGuide.visibility = View.VISIBLE
            // endX is half the width left beside a 204 dp element: a 1080 px screen at 3x density
            // gives (1080 - 612) / 2 = 234 px, so the finger swings from -234 to 234 px.
            val endX = (ScreenUtils.getScreenWidth() - ScreenUtils.dpToPxInt(204)) / 2f
            timerDisposable?.dispose()
            // Swipe the finger hint across the screen repeatedly
            timerDisposable = Observable.interval(1200, TimeUnit.MILLISECONDS).startWith(System.currentTimeMillis())
                .delay(1200, TimeUnit.MILLISECONDS).observeOn(AndroidSchedulers.mainThread()).subscribeBy(
                onNext = {
                    ObjectAnimator.ofFloat(-endX, endX).setDuration(600).apply {
                        this.interpolator = AccelerateDecelerateInterpolator()
                        this.addUpdateListener {
                            binding.ivFinger.translationX = it.animatedValue as Float
                        }
                    }.start()
                }
            ).addTo(disposables)
        } else {
            binding.ivFinger.clearAnimation()
            binding.rlGuide.visibility = View.GONE
        }
    }
    /**
     * Every click handler is wrapped in ThrottledClickListener.
     */
    fun bindActions() {
        binding.share.setOnClickListener(ThrottledClickListener {
            EventLogger.logEventVarargs("MaterialPage_Share_Click")
            ShareUtils.share(requireContext(), "Clipmaker AI-based video editor https://link.example/share")
        })
        binding.tiktokFollow.setOnClickListener(ThrottledClickListener {
            MigrationStatusReporter.followTikTok(requireContext(), "MaterialPage_Followme_Click")
        })
        binding.insFollow.setOnClickListener(ThrottledClickListener {
            MigrationStatusReporter.followInstagram(requireContext(), "MaterialPage_Followme_Click")
        })
        binding.rlGuide.setOnClickListener(ThrottledClickListener {
            // Dismissing the guide goes through the view model; the guide's visibility follows
            // guideVisibleSubject.
            requiredViewModel().hideGuide()
        })
        // Previous and next change the selection through the view model, not the pager directly.
        binding.ivPre.setOnClickListener(ThrottledClickListener {
            requiredViewModel().selectPrevious()
        })
        binding.ivNext.setOnClickListener(ThrottledClickListener {
            requiredViewModel().selectNext()
        })
        binding.ivBack.setOnClickListener(ThrottledClickListener {
            requiredViewModel().selectedCategory
            // Finishes the host activity, running its exit transition if one is set.
            activity?.finishAfterTransition()
        })
        binding.tvCreate.setOnClickListener(ThrottledClickListener {
            requiredViewModel().selectedCategory?.let {
                val category = it
                var ttid = ""
                try {
                    val eventContent = JSONObject(category.eventContent)
                    val parameter = eventContent.getJSONObject("parameter")
                    ttid = parameter.getString("ttid")
                } catch (e: Exception) {
                }
            }
            // Any failure, such as no categories, an index out of range, or a missing ttid or
            // groupCode, is logged and nothing opens.
            try {
                // The category's eventContent must be JSON with a "parameter" object holding
                // "ttid" and "groupCode"; ttid becomes the editor's templateId.
                val index = requiredViewModel().currentIndex
                val category = requiredViewModel().categories!![index]
                val info = EditorIntentInfo()
                val jsonObject = JSONObject(category.eventContent).getJSONObject("parameter")
                val ttid = jsonObject.getString("ttid")
                info.groupCode = jsonObject.getString("groupCode")
                info.templateId = ttid
                // Opens "gallery/main" in creative mode with the editor info as a parcelable; the
                // routing outcome goes to ForwardCallback.
                Router.with(this).hostAndPath("gallery/main")
                    .putInt("gallery_mode_key", GalleryModes.MODE_CREATIVE)
                    .putParcelable("editIntentData", info)
                    .forward(ForwardCallback())
            } catch (e: Exception) {
                Log.e("MaterialDetailFragment", "Unable to open the gallery for the selected category", e)
            }
        })
    }

    /**
     * Reports the authorization click as false only when the routing error unwraps to
     * ReadAndWriteStorageException; a success and any other error report true. Being a nested
     * class, not inner, it holds no reference to the fragment.
     */
    private class ForwardCallback: CallbackAdapter() {
        override fun onEvent(result: RouterResult?, errorResult: RouterErrorResult?) {
            super.onEvent(result, errorResult)
            when {
                result != null -> {
                    MaterialPageTracker.INSTANCE.trackAuthorizationClick(true)
                }
                errorResult != null -> {
                    // Unwraps the router's error so the storage exception can be matched by type.
                    val error = Utils.getRealThrowable(errorResult.error)
                    if (error is ReadAndWriteStorageException) {
                        MaterialPageTracker.INSTANCE.trackAuthorizationClick(false)
                    } else {
                        MaterialPageTracker.INSTANCE.trackAuthorizationClick(true)
                    }
                }
            }
        }
    }
}
