/*
 * Shows a gallery screen with video, photo and folder grids, an album picker and a strip of up to
 * three recommended items, all driven by a GalleryViewModel shared with the host activity.
 * onViewReady sets up the grids and adapters. initListeners then sends clicks to view-model calls
 * and subscribes to its Rx streams, which push whole lists, single-item changes, tab state,
 * selection count and progress back onto the views on the main thread. The import button starts a
 * coroutine that asks the view model for prepared clips. Depending on the mode taken from the
 * arguments, it then opens the editor, returns the clips as an activity result, or opens export,
 * trim or preview. A progress dialog follows that work, cancelling the dialog cancels the import
 * job, and an ad is loaded last and placed at the top of the root layout.
 */
package com.velmetix.egm_gallery

import android.app.Activity
import android.content.Intent
import android.graphics.Rect
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.core.view.children
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.analytics.AnalyticsRecorder
import app.gallery.GalleryModes
import app.gallery.adapter.GalleryAlbumAdapter
import app.gallery.adapter.GalleryItemAdapter
import app.gallery.adapter.GalleryItemBinder
import com.velmetix.egm_biz_router.EditorIntentInfo
import com.velmetix.egm_gallery.analytics.GalleryAnalytics
import com.velmetix.egm_gallery.bean.GalleryItemDTO
import app.gallery.binding.GalleryFragmentBinding
import com.velmetix.egm_gallery.view.GalleryViewModel
import app.base.ThrottledClickListener
import app.base.ToastUtils
import app.theme.ServiceLocator
import app.base.dialog.ProgressDialog
import com.welvilio.veffecto.base.route.RouterApi
import app.ui.fragment.BaseFragment
import com.dordeno.jallarix.base.bean.engine.TrimedClipItemDataModel
import app.util2.ScreenUtils
import com.xiaojinzi.component.forward
import com.xiaojinzi.component.impl.Router
import com.xiaojinzi.component.impl.RouterResult
import com.chad.library.adapter.base.BaseQuickAdapter
import io.reactivex.android.schedulers.AndroidSchedulers
import java.util.concurrent.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class GalleryFragment : BaseFragment<GalleryViewModel>(R.layout.gallery_fragment) {
    /**
     * Built on first use, which needs an attached context; initListeners touches it during
     * onViewReady, so it exists from then on.
     */
    private val progressDialog by lazy { ProgressDialog(requireContext()) }
    /**
     * Holds the current import coroutine so a new import tap or a dialog cancel can stop it; it
     * stays null until the first import tap.
     */
    private var importJob: Job? = null
    private val viewBinding: GalleryFragmentBinding by lazy {
        GalleryFragmentBinding.bind(
            requireView()
        )
    }

    /**
     * Read once, on first access, from the arguments; requireArguments throws if the fragment has
     * no bundle, so newInstance must be given one. A missing key falls back to MODE_DEFAULT.
     */
    private val mode: Int by lazy {
        requireArguments().getInt("gallery_mode_key", GalleryModes.MODE_DEFAULT)
    }

    /**
     * Latest recommended list, at most three items, kept in the same order as llRecommended's
     * children so a recommendedIndex emission can rebind a single child.
     */
    private val recommendedItems = mutableListOf<GalleryItemDTO>()

    /**
     * Each grid has its own adapter, refreshed by its own list stream and its own single-index
     * stream.
     */
    private val videoAdapter = GalleryItemAdapter()
    private val photoAdapter = GalleryItemAdapter()
    private val dirAdapter = GalleryItemAdapter()
    private val albumSelectAdapter = GalleryAlbumAdapter()

    companion object {
        // The bundle is stored as given; a null one only fails later, when mode is first read.
        fun newInstance(args: Bundle?): GalleryFragment {
            val fragment =
                GalleryFragment()
            fragment.arguments = args
            return fragment
        }
    }

    /**
     * Sends one entry event for each mode listed here; any other mode value sends nothing.
     */
    private fun trackEntrySource() {
        when (mode) {
            GalleryModes.MODE_DEFAULT -> GalleryAnalytics.trackEvent2("create")
            GalleryModes.MODE_EDIT -> GalleryAnalytics.trackEvent2("add_video")
            GalleryModes.MODE_CUTOUT -> GalleryAnalytics.trackEvent2("home_use")
            GalleryModes.MODE_CREATIVE -> GalleryAnalytics.trackEvent2("material_create")
            GalleryModes.MODE_EXPORT -> GalleryAnalytics.trackEvent2("quick_export")
            GalleryModes.MODE_EXTRACT_MUSIC -> GalleryAnalytics.trackEvent2("extract_music")
            GalleryModes.MODE_CATALOG_UNLOCK -> GalleryAnalytics.trackEvent2("AIeffectfilter")
        }
    }

    override fun onViewReady() {
        super.onViewReady()
        // Set before loadRawData so the view model already holds the mode when loading starts.
        getViewModel().mode = mode

        // Music extraction hides the photo tab and the whole recommended section, leaving the
        // video and folder views.
        if (mode == GalleryModes.MODE_EXTRACT_MUSIC) {
            viewBinding.flPhoto.visibility = View.GONE
            viewBinding.llRecommendedHeader.visibility = View.GONE
            viewBinding.recommendedExpandView.visibility = View.GONE
        }

        getViewModel().loadRawData()

        // One decoration instance is shared by all three grids; it holds only fixed pixel sizes.
        val space = GridSpacingDecoration()

        viewBinding.rvVideoGallery.addItemDecoration(space)
        viewBinding.rvPhotoGallery.addItemDecoration(space)
        viewBinding.rvDirGallery.addItemDecoration(space)
        viewBinding.rvAlbumSelectGallery.addItemDecoration(HeaderSpacingDecoration())

        // With no item animator, the notifyItemChanged calls from the index streams redraw a cell
        // without playing a change animation each time.
        viewBinding.rvVideoGallery.itemAnimator = null
        viewBinding.rvPhotoGallery.itemAnimator = null
        viewBinding.rvDirGallery.itemAnimator = null
        viewBinding.rvAlbumSelectGallery.itemAnimator = null

        // The span count of 3 must match the % 3 column logic in GridSpacingDecoration; changing
        // one without the other puts the gaps on the wrong sides.
        val videoGridLayout = GridLayoutManager(
            activity, 3
        )
        videoGridLayout.orientation = RecyclerView.VERTICAL
        viewBinding.rvVideoGallery.layoutManager = videoGridLayout
        val photoGridLayout = GridLayoutManager(
            activity, 3
        )
        photoGridLayout.orientation = RecyclerView.VERTICAL
        viewBinding.rvPhotoGallery.layoutManager = photoGridLayout

        val dirGridLayout = GridLayoutManager(
            activity, 3
        )
        dirGridLayout.orientation = RecyclerView.VERTICAL
        viewBinding.rvDirGallery.layoutManager = dirGridLayout

        val albumListLayout = LinearLayoutManager(activity)
        albumListLayout.orientation = RecyclerView.VERTICAL
        viewBinding.rvAlbumSelectGallery.layoutManager = albumListLayout

        viewBinding.rvVideoGallery.adapter = videoAdapter
        viewBinding.rvPhotoGallery.adapter = photoAdapter
        viewBinding.rvDirGallery.adapter = dirAdapter
        viewBinding.rvAlbumSelectGallery.adapter = albumSelectAdapter

        // Runs after the adapters are attached, so the first list emissions reach adapters already
        // bound to their RecyclerViews.
        initListeners()

        trackEntrySource()

        loadAd()
    }

    private fun initListeners() {
        viewBinding.recommendedExpandView.expand()
        // A child's index in llRecommended is the index passed to recommendedClick, the same index
        // used for recommendedItems.
        viewBinding.llRecommended.children.forEachIndexed { index, view ->
            view.setOnClickListener(ThrottledClickListener {
                getViewModel().recommendedClick(index)
            })
        }

        // Tab ids are 0 for videos, 1 for photos and 2 for folders; both the text and the arrow
        // icon of the album indicator open tab 2.
        viewBinding.tvIndicatorVideo.setOnClickListener(ThrottledClickListener {
            getViewModel().switchTab(0)
        })

        viewBinding.tvIndicatorPhoto.setOnClickListener(ThrottledClickListener {
            getViewModel().switchTab(1)
        })

        viewBinding.tvIndicatorAlbum.setOnClickListener(ThrottledClickListener {
            getViewModel().switchTab(2)
        })

        viewBinding.ivIndicatorAlbum.setOnClickListener(ThrottledClickListener {
            getViewModel().switchTab(2)
        })

        videoAdapter.setOnItemClickListener(object : BaseQuickAdapter.OnItemClickListener {
            override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
                getViewModel().onVideoClick(position)
            }
        })

        photoAdapter.setOnItemClickListener(object : BaseQuickAdapter.OnItemClickListener {
            override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
                getViewModel().onPhotoClick(position)
            }
        })

        dirAdapter.setOnItemClickListener(object : BaseQuickAdapter.OnItemClickListener {
            override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
                getViewModel().onDirClick(position)
            }
        })

        albumSelectAdapter.setOnItemClickListener(object : BaseQuickAdapter.OnItemClickListener {
            override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
                getViewModel().onAlbumClick(position)
            }
        })

        viewBinding.flAlbumSelect.setOnClickListener(ThrottledClickListener {
            // Tapping the open album-picker area emits false, which the toggleSubject observer
            // below turns into a collapse.
            getViewModel().toggleSubject.onNext(false)
        })

        viewBinding.ivBack.setOnClickListener {
            activity?.finish()
        }

        // Cancelling the dialog cancels the import job if it is still active; the import coroutine
        // then leaves through its CancellationException branch without a toast.
        progressDialog.cancelListener = (object : ProgressDialog.CancelListener {
            override fun onCancel() {
                if (importJob != null && !importJob!!.isCancelled) {
                    importJob!!.cancel()
                }
            }
        })

        progressDialog.setTipText("Video encoding...")

        viewBinding.clImportGallery.setOnClickListener(ThrottledClickListener {
            // A second tap while an import is still running cancels the first job, so only the
            // latest job reaches the navigation code.
            if (importJob != null && !importJob!!.isCompleted) {
                importJob!!.cancel()
            }

            importJob = lifecycleScope.launch(Dispatchers.Main) {
                // If the fragment is no longer attached to an activity, the job ends before asking
                // for data.
                val currentActivity = activity ?: return@launch
                // CancellationException is a subclass of Exception, so it must be caught first; in
                // the other order a cancelled import would show the failure toast.
                val dataList: List<TrimedClipItemDataModel> = try {
                    getViewModel().prepareDataForNext()
                } catch (_: CancellationException) {
                    return@launch
                } catch (_: Exception) {
                    ToastUtils.showToast("Import fail")
                    return@launch
                }

                // Copied into an ArrayList because putSerializable needs a Serializable value,
                // which ArrayList is.
                val arrayList = ArrayList(dataList)

                // Editor modes forward to the editor route; a missing editIntentData argument is
                // replaced by a new EditorIntentInfo. This screen is finished only in the forward
                // callback, after the analytics call.
                if (mode == GalleryModes.MODE_DEFAULT || mode == GalleryModes.MODE_CUTOUT || mode == GalleryModes.MODE_CREATIVE) {
                    val editorIntentInfo: EditorIntentInfo =
                        requireArguments().getParcelable("editIntentData")
                            ?: EditorIntentInfo()
                    Router.with(currentActivity)
                        .hostAndPath("editor/videoEditor")
                        .putParcelable("editIntentData", editorIntentInfo)
                        .putSerializable("extra_editor_data", arrayList)
                        .forward { _: RouterResult ->
                            AnalyticsRecorder.recordEditEnter2("create")
                            requireActivity().finish()
                        }
                } else if (mode == GalleryModes.MODE_EDIT) {
                    val intent = Intent()
                    val bundle = Bundle()
                    bundle.putSerializable("extra_editor_data", arrayList)
                    intent.putExtras(bundle)
                    requireActivity().setResult(Activity.RESULT_OK, intent)
                    requireActivity().finish()
                } else if (mode == GalleryModes.MODE_EXPORT) {
                    // Only exactly one clip continues; with zero or several clips nothing happens
                    // and the screen stays open.
                    if (arrayList.size == 1) {
                        val elteRel = arrayList[0]
                        val ttid = arguments?.getString("ttid")
                        // Example: a length of 25000 is over 20 * 1000, so the clip goes to
                        // videoTrim with its raw file path; 20000 or 15000 goes to fastExport with
                        // the one-item list. ttid may be null in either case.
                        if (elteRel.mVeRangeInRawVideo.getmTimeLength() > 20 * 1000) {
                            Router.withApi(RouterApi::class.java).videoTrim(
                                currentActivity, elteRel.mRawFilePath, elteRel, ttid
                            )
                        } else {
                            Router.withApi(RouterApi::class.java).fastExport(currentActivity, arrayList, ttid, null)
                        }
                    }
                } else if (mode == GalleryModes.MODE_EXTRACT_MUSIC) {
                    // As in export mode, only a single clip opens the preview; any other count
                    // does nothing.
                    if (arrayList.size == 1) {
                        val elteRel = arrayList[0]
                        Router.withApi(RouterApi::class.java)
                            .videoPreview(currentActivity, elteRel)
                    }
                } else if (mode == GalleryModes.MODE_CATALOG_UNLOCK) {
                    // Same result handoff as edit mode: the clips go back under extra_editor_data
                    // and the activity closes.
                    val intent = Intent()
                    val bundle = Bundle()
                    bundle.putSerializable("extra_editor_data", arrayList)
                    intent.putExtras(bundle)
                    requireActivity().setResult(Activity.RESULT_OK, intent)
                    requireActivity().finish()
                }
            }
        })

        // Each subscription observes on the main thread because it touches views, and is added to
        // the base fragment's disposables.
        getViewModel().nextEnable
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe {
                viewBinding.clImportGallery.isEnabled = it
            }
            .let { disposables.add(it) }

        getViewModel().selectCount
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe {
                // A count of 2 shows "IMPORT(2)".
                viewBinding.tvImportNumberGallery.text = "IMPORT($it)"
            }
            .let { disposables.add(it) }

        getViewModel().tabSubject
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe {
                // All three tabs are cleared first and then one is marked. INVISIBLE rather than
                // GONE keeps the hidden lists laid out.
                viewBinding.flVideo.isSelected = false
                viewBinding.flPhoto.isSelected = false
                viewBinding.llAlbum.isSelected = false

                viewBinding.flVideoContent.visibility = View.INVISIBLE
                viewBinding.flPhotoContent.visibility = View.INVISIBLE
                viewBinding.flDirContent.visibility = View.INVISIBLE

                when (it) {
                    0 -> {
                        viewBinding.flVideo.isSelected = true
                        viewBinding.flVideoContent.visibility = View.VISIBLE

                        // Without a context the text colours are skipped, but selection,
                        // visibility and the icon still change.
                        context?.let { ctx ->
                            viewBinding.tvIndicatorVideo.setTextColor(
                                ContextCompat.getColor(
                                    ctx,
                                    R.color.res_day_night_text_button_2
                                )
                            )
                            // The active tab's text gets res_day_night_text_button_2 and the other
                            // two get res_day_night_text_title; the same pattern repeats in each
                            // branch.
                            viewBinding.tvIndicatorAlbum.setTextColor(
                                ContextCompat.getColor(
                                    ctx,
                                    R.color.res_day_night_text_title
                                )
                            )
                            viewBinding.tvIndicatorPhoto.setTextColor(
                                ContextCompat.getColor(
                                    ctx,
                                    R.color.res_day_night_text_title
                                )
                            )
                        }

                        viewBinding.ivIndicatorAlbum.setImageResource(R.drawable.gallery_ic_album)
                    }

                    1 -> {
                        viewBinding.flPhoto.isSelected = true
                        viewBinding.flPhotoContent.visibility = View.VISIBLE

                        context?.let { ctx ->
                            viewBinding.tvIndicatorVideo.setTextColor(
                                ContextCompat.getColor(
                                    ctx,
                                    R.color.res_day_night_text_title
                                )
                            )
                            viewBinding.tvIndicatorAlbum.setTextColor(
                                ContextCompat.getColor(
                                    ctx,
                                    R.color.res_day_night_text_title
                                )
                            )

                            viewBinding.tvIndicatorPhoto.setTextColor(
                                ContextCompat.getColor(
                                    ctx,
                                    R.color.res_day_night_text_button_2
                                )
                            )
                        }

                        viewBinding.ivIndicatorAlbum.setImageResource(R.drawable.gallery_ic_album)
                    }

                    2 -> {
                        viewBinding.llAlbum.isSelected = true
                        viewBinding.flDirContent.visibility = View.VISIBLE

                        context?.let { ctx ->
                            viewBinding.tvIndicatorVideo.setTextColor(
                                ContextCompat.getColor(
                                    ctx,
                                    R.color.res_day_night_text_title
                                )
                            )
                            viewBinding.tvIndicatorAlbum.setTextColor(
                                ContextCompat.getColor(
                                    ctx,
                                    R.color.res_day_night_text_button_2
                                )
                            )

                            viewBinding.tvIndicatorPhoto.setTextColor(
                                ContextCompat.getColor(
                                    ctx,
                                    R.color.res_day_night_text_title
                                )
                            )
                        }

                        // Only the folder tab switches the indicator to gallery_ic_album2; the
                        // other tabs restore gallery_ic_album.
                        viewBinding.ivIndicatorAlbum.setImageResource(R.drawable.gallery_ic_album2)
                    }

                    else -> {
                        // Any tab value outside 0..2 throws inside this subscriber.
                        throw IllegalStateException("not support")
                    }
                }

            }
            .let { disposables.add(it) }

        getViewModel().toggleSubject
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe {
                if (it) {
                    viewBinding.flAlbumSelect.expand()
                } else {
                    viewBinding.flAlbumSelect.collapse()
                }
                // Clickable only while open, so the collapsed picker does not take taps meant for
                // the views around it.
                viewBinding.flAlbumSelect.isClickable = it

                // The arrow points the other way, rotated 180 degrees, while the picker is open
                // and resets to 0 when it closes.
                viewBinding.ivIndicatorAlbum.rotation = if (it) {
                    180f
                } else {
                    0f
                }
            }
            .let { disposables.add(it) }

        // take(3) caps the list at three. The bind loop walks every child of llRecommended and
        // reads recommendedItems at the same index, so the list needs an item for each child.
        getViewModel().recommendedData
            .map { it.take(3) }
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe { trans ->
                recommendedItems.clear()
                recommendedItems.addAll(trans)
                viewBinding.llRecommended.children.forEachIndexed { index, view ->
                    GalleryItemBinder.bindGalleryItem(recommendedItems[index], view)
                }
            }
            .let { disposables.add(it) }

        // Rebinds only the child at the emitted index, using the item already stored in
        // recommendedItems.
        getViewModel().recommendedIndex
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe { index ->
                GalleryItemBinder.bindGalleryItem(
                    recommendedItems[index],
                    viewBinding.llRecommended.getChildAt(index)
                )
            }
            .let { disposables.add(it) }

        getViewModel().videosData
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe { list ->
                videoAdapter.setNewData(list)
                // The empty placeholder is shown when the list is null or empty and hidden
                // otherwise; the photo and folder observers do the same.
                viewBinding.viewVideoEmpty.visibility =
                    if (!list.isNullOrEmpty()) View.GONE else View.VISIBLE
            }
            .let { disposables.add(it) }

        // Redraws one cell, for example after its selection changed, without resetting the whole
        // list.
        getViewModel().videoIndex
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe { index ->
                videoAdapter.notifyItemChanged(index)
            }
            .let { disposables.add(it) }

        getViewModel().photosData
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe { list ->
                photoAdapter.setNewData(list)
                viewBinding.viewPhotoEmpty.visibility =
                    if (!list.isNullOrEmpty()) View.GONE else View.VISIBLE
            }
            .let { disposables.add(it) }

        getViewModel().photoIndex
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe { index ->
                photoAdapter.notifyItemChanged(index)
            }
            .let { disposables.add(it) }

        getViewModel().dirData
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe { list ->
                dirAdapter.setNewData(list)
                viewBinding.viewDirEmpty.visibility =
                    if (!list.isNullOrEmpty()) View.GONE else View.VISIBLE
            }
            .let { disposables.add(it) }

        getViewModel().dirIndex
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe { index ->
                dirAdapter.notifyItemChanged(index)
            }
            .let { disposables.add(it) }

        getViewModel().dirListData
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe {
                // Fills the album picker list; albumIndex below then refreshes single rows.
                albumSelectAdapter.setNewData(it)
            }
            .let { disposables.add(it) }

        getViewModel().albumIndex
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe { index ->
                albumSelectAdapter.notifyItemChanged(index)
            }
            .let { disposables.add(it) }

        getViewModel().loadingSubject
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe {
                if (it) {
                    // The same dialog serves every loading phase; progressSubject updates its bar
                    // while it is shown.
                    progressDialog.show()
                } else {
                    // Dismisses only if the dialog is showing, so a false that arrives before any
                    // true does nothing.
                    if (progressDialog.isShowing) {
                        progressDialog.dismiss()
                    }
                }
            }
            .let { disposables.add(it) }

        getViewModel().progressSubject
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe {
                progressDialog.setBarProgress(it)
            }
            .let { disposables.add(it) }
    }

    // Three-column grid spacing; the first row gets no top offset.
    class GridSpacingDecoration : RecyclerView.ItemDecoration() {
        private val outerSpacing = ScreenUtils.dpToPxInt(16)
        private val verticalSpacing = ScreenUtils.dpToPxInt(4)
        private val innerSpacing = ScreenUtils.dpToPxInt(8)

        override fun getItemOffsets(
            outRect: Rect,
            view: View,
            parent: RecyclerView,
            state: RecyclerView.State
        ) {
            // The base call clears outRect, so a view whose adapter position is -1 matches no
            // column branch and keeps zero side offsets.
            super.getItemOffsets(outRect, view, parent, state)
            val position = parent.getChildAdapterPosition(view)
            val column = position % 3
            when (column) {
                0 -> {
                    outRect.left = outerSpacing
                    outRect.top = verticalSpacing
                    outRect.right = 0
                    outRect.bottom = verticalSpacing
                }

                1 -> {
                    outRect.left = innerSpacing
                    outRect.top = verticalSpacing
                    outRect.right = innerSpacing
                    outRect.bottom = verticalSpacing
                }

                2 -> {
                    outRect.left = 0
                    outRect.top = verticalSpacing
                    outRect.right = outerSpacing
                    outRect.bottom = verticalSpacing
                }
            }

            // Positions 0, 1 and 2 form the first row; position 3 gets the normal 4dp top.
            if (position < 3) {
                outRect.top = 0
            }
        }
    }

    class HeaderSpacingDecoration : RecyclerView.ItemDecoration() {

        private val topSpacing = ScreenUtils.dpToPxInt(8)

        override fun getItemOffsets(
            outRect: Rect,
            view: View,
            parent: RecyclerView,
            state: RecyclerView.State
        ) {
            super.getItemOffsets(outRect, view, parent, state)

            // Only the first album row is pushed down by 8dp; every other row gets no top offset.
            if (parent.getChildAdapterPosition(view) == 0) {
                outRect.top = topSpacing
            } else {
                outRect.top = 0
            }
        }
    }

    override fun createViewModel(): GalleryViewModel {
        // activityViewModels returns the instance scoped to the host activity, so any fragment in
        // that activity sees the same state and subjects.
        return activityViewModels<GalleryViewModel>().value
    }

    override fun shouldShowLoading(): Boolean {
        return true
    }

    private fun loadAd() {
        lifecycleScope.launch {
            // Uses the base fragment's loading display, which this fragment turns on through
            // shouldShowLoading.
            showLoading()

            var loaded = true
            try {
                // Any exception from loadAd marks the ad as not loaded, and the screen still
                // continues.
                ServiceLocator.getAdService().loadAd(7)
            } catch (e: Exception) {
                loaded = false
            }

            if (!loaded) {
                // On failure the loading display stays up for 500 ms before it is dismissed; a
                // successful load dismisses it at once.
                delay(500)
            }

            dismissLoading()

            if (loaded) {
                try {
                    // Failures while fetching or adding the ad view are printed and otherwise
                    // ignored.
                    val viewAd =
                        ServiceLocator.getAdService().findAdView(7)
                    val params = ViewGroup.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT
                    )
                    if (viewAd != null) {
                        viewAd.layoutParams = params
                        // Index 0 puts the ad above every other child of llRoot, full width and as
                        // tall as its content.
                        viewBinding.llRoot.addView(viewAd, 0)
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Closes the ad under the same id 7 used to load and find it.
        ServiceLocator.getAdService().closeAd(7)
    }

    override fun onPause() {
        super.onPause()
    }

    override fun onStop() {
        super.onStop()
    }
}
