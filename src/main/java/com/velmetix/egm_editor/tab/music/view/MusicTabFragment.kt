/*
 * Shows one tab of the music board (online music, sound effects or local music) as a paged list,
 * backed by an activity-scoped view model that the type argument selects. onViewReady sets up the
 * list and then calls initSubscribe. That method wires adapter clicks and load-more requests to
 * the view model, and subscribes to its Rx subjects for list data, page state, load-more state,
 * single-row updates and download progress. Every subscription observes on the main thread and is
 * added to disposables. On the local tab an extract button leads to the gallery, going through a
 * dialog first when the player reports it is playing.
 */
package com.velmetix.egm_editor.tab.music.view

import android.graphics.Rect
import android.os.Bundle
import android.view.View
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.velmetix.common.widget.CommonLoadMoreView
import app.gallery.GalleryModes
import com.velmetix.egm_editor.R
import app.databinding.MusicBoardTabBinding
import ui.music.adapter.MusicAdapter
import app.music.option.OptionPanelCallback
import app.music.editor.LocalMusicViewModel
import com.velmetix.egm_editor.tab.music.vm.MusicSoundViewModel
import com.velmetix.egm_editor.tab.music.vm.MusicSoundViewModel.DATA_STATE
import app.music.editor.OnlineMusicViewModel
import app.music.editor.PositionViewModel
import app.music.editor.SoundEffectViewModel
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import app.util2.ScreenUtils
import app.base.ThrottledClickListener
import app.analytics2.EventLogger
import app.ui.fragment.BaseFragment
import app.theme.ServiceLocator
import com.dordeno.jallarix.base.bean.music.MusicType
import com.xiaojinzi.component.impl.Router
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.rxkotlin.addTo
import io.reactivex.rxkotlin.subscribeBy
import kotlinx.coroutines.launch
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn

class MusicTabFragment : BaseFragment<MusicSoundViewModel>(R.layout.edit_music_board_tab_music) {
    companion object Factory{
        /**
         * The type is stored under the "type" key, which the lazy type property reads back, so a
         * fragment built without this factory fails when type is first read.
         */
        fun newInstance(type: MusicType): MusicTabFragment {
            val args =  Bundle().apply {
                putSerializable("type",type)
            }
            return MusicTabFragment().apply {
                arguments = args
            }
        }
    }
    override fun shouldShowLoading(): Boolean = true

    /**
     * Read once and cached, because createViewModel and onViewReady both depend on it.
     */
    val type by lazy {
        requireArguments().getSerializable("type") as MusicType
    }

    /**
     * requireView means this must not be read before the view exists, and once bound it keeps
     * pointing at that first view.
     */
    val binding by lazy {
        MusicBoardTabBinding.bind(requireView())
    }

    /**
     * Scoped to the activity, so every fragment of the same activity gets the same instance and
     * sees the same position stream.
     */
    val positionViewModel by activityViewModels<PositionViewModel>()

    val adapter by lazy {
        MusicAdapter(requireActivity())
    }

    override fun onViewReady() {
        super.onViewReady()
        setRetryVisible(false)
        binding.extractMusic.visibility = if(type == MusicType.TYPE_LOCAL) View.VISIBLE else View.GONE
        Glide.with(requireContext()).load(R.drawable.res_base_loading).into(binding.ivLoading)
        binding.recyclerView.layoutManager = LinearLayoutManager(activity, LinearLayoutManager.VERTICAL, false)
        binding.recyclerView.addItemDecoration(object :RecyclerView.ItemDecoration(){
            override fun getItemOffsets(
                outRect: Rect,
                view: View,
                parent: RecyclerView,
                state: RecyclerView.State
            ) {
                super.getItemOffsets(outRect, view, parent, state)
                // Only the last row gets a bottom inset: 76dp on the local tab and 0 on the
                // others.
                if(parent.getChildAdapterPosition(view) == adapter.data.lastIndex){
                    outRect.bottom = if(type == MusicType.TYPE_LOCAL) ScreenUtils.dpToPxInt(76) else 0
                }
            }
        })
        adapter.setEnableLoadMore(true)
        adapter.setLoadMoreView(CommonLoadMoreView(type != MusicType.TYPE_LOCAL))
        binding.recyclerView.adapter = adapter
        // Called after the adapter is attached, because the load-more listener is registered
        // against the recycler view.
        initSubscribe()
    }

    override fun onDestroy() {
        super.onDestroy()

    }
    /**
     * Unlike onDestroy, this also stops view model playback, so playback ends only when this
     * method is called.
     */
    fun releaseOnDestroy() {
        super.onDestroy()
        viewModel.stopPlaying()
    }




    fun initSubscribe() {
        adapter.setOnLoadMoreListener(object : BaseQuickAdapter.RequestLoadMoreListener{
            override fun onLoadMoreRequested() {
                viewModel.loadNextPage()
            }
        },binding.recyclerView)
        adapter.setOnItemChildClickListener(object : BaseQuickAdapter.OnItemChildClickListener{
            override fun onItemChildClick(quickAdapter: BaseQuickAdapter<*, *>?, view: View, position: Int) {
                // A negative position, such as a row no longer bound to the adapter, is ignored
                // before any view model call.
                if(position < 0)return
                when (view.id) {
                    R.id.iv_download ->{
                        viewModel.downloadItem(position)
                    }
                    R.id.tv_copy ->{
                        viewModel.copyText(position)
                    }
                    R.id.tv_use ->{
                        viewModel.useMusic(position)
                    }
                    R.id.rl_header ->{
                        viewModel.togglePlay(position)
                    }
                }
            }
        })
        binding.ivRetry.setOnClickListener{
            viewModel.refresh()
        }

        binding.extractMusic.setOnClickListener(ThrottledClickListener {
            EventLogger.logEventVarargs("VideoEdit_Music_Extract_Click")
            lifecycleScope.launch {
                // The continuation is handed to isPlaying, which either returns the Boolean
                // directly or returns the suspension marker and resumes the coroutine later.
                val isPlaying = suspendCoroutineUninterceptedOrReturn<Boolean> { ServiceLocator.getPlayerController().isPlaying(it) }
                // When the player is playing, the dialog comes first and the gallery opens in
                // extract-music mode only after onHide. Otherwise the gallery opens straight away.
                if(isPlaying){
                    EventLogger.logEventVarargs("VideoEdit_Music_Extract_Unlock_Show")
                    activity?.let {activity->
                        ExtractMusicAdDialog(activity,viewModel).apply {
                            listener = object : OptionPanelCallback{
                                override fun onHide() {
                                    Router.with(activity).hostAndPath("gallery/main")
                                        .putInt("gallery_mode_key", GalleryModes.MODE_EXTRACT_MUSIC).forward()
                                }
                                override fun onShow() {
                                }
                            }
                            show()
                        }
                    }
                } else{
                    activity?.let { activity ->
                        Router.with(activity).hostAndPath("gallery/main")
                            .putInt("gallery_mode_key", GalleryModes.MODE_EXTRACT_MUSIC).forward()
                    }
                }
            }
        })

        // distinctUntilChanged keeps a repeated identical position from stopping playback a second
        // time.
        positionViewModel.positionSubject.distinctUntilChanged().observeOn(AndroidSchedulers.mainThread()).subscribe {
            viewModel.stopPlaying()
        }.addTo(disposables)

       // The empty view is reset to invisible on every emission and is shown again only on the
       // local tab with an empty list, so other tabs never show it.
       viewModel.getDataSubject().map { it.isEmpty() }
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeBy{ it->
                binding.viewLocalEmpty.visibility = View.INVISIBLE
            when(type){
                MusicType.TYPE_LOCAL ->{
                    binding.viewLocalEmpty.visibility = if(it) View.VISIBLE else View.INVISIBLE
                }
                else -> {}
            }
        }.addTo(disposables)

        viewModel.getStateSubject().distinctUntilChanged()
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe {
                // All three indicators are hidden first and then at most one is shown, so a state
                // not listed below leaves the tab with nothing visible.
                setRetryVisible(false)
                binding.ivLoading.visibility = View.INVISIBLE
                binding.recyclerView.visibility = View.INVISIBLE
                when (it) {
                    DATA_STATE.SUCCESS_EMPTY, DATA_STATE.SUCCESS -> {
                        binding.recyclerView.visibility = View.VISIBLE
                    }
                    DATA_STATE.FAIL -> {
                        setRetryVisible(true)
                    }
                    DATA_STATE.LOADING -> {
                        binding.ivLoading.visibility = View.VISIBLE
                    }
                    else -> {}
                }
            }.addTo(disposables)

        // load-more states: 1 and 4 complete, 5 failed, 6 no more data
        viewModel.getLoadMoreStateSubject().observeOn(AndroidSchedulers.mainThread()).subscribe {
            // Codes other than 1, 4, 5 and 6 leave the adapter's load-more footer unchanged.
            when (it) {
                1, 4 -> {
                    adapter.loadMoreComplete()
                }
                5 -> {
                    adapter.loadMoreFail()
                }
                6 -> {
                    adapter.loadMoreEnd()
                }
                else -> {}
            }
        }.addTo(disposables)



        // Each emission replaces the adapter's whole list and also completes any pending
        // load-more, so a page that arrives here ends the footer's loading even without a
        // load-more state.
        viewModel.getDataSubject().observeOn(AndroidSchedulers.mainThread()).subscribe {
                adapter.setNewData(it)
                adapter.loadMoreComplete()
        }.addTo(disposables)

        // Rebinds a single row after the view model changes one item, for example a play or
        // download flag.
        viewModel.getItemUpdateSubject().observeOn(AndroidSchedulers.mainThread())
            .subscribe {position->
            adapter.notifyItemChanged(position!!)
        }.addTo(disposables)

        // Progress is written straight into the on-screen row instead of through a rebind. With
        // rows 3 to 9 visible, an update for position 12 is dropped, and that row shows whatever
        // the adapter binds when it scrolls into view.
        viewModel.getDownloadProgressSubject().observeOn(AndroidSchedulers.mainThread()).subscribe {
            val position = it.position
            val manager = binding.recyclerView.layoutManager as LinearLayoutManager
            val firstVisible = manager.findFirstVisibleItemPosition()
            val lastVisible = manager.findLastVisibleItemPosition()
            if (firstVisible <= position && lastVisible >= position) {
                val item = manager.findViewByPosition(position)!!
                val progressView: ProgressView = item.findViewById(R.id.view_progress)!!
                progressView.setProgress(it.progress)
            }
        }.addTo(disposables)

    }

    /**
     * Each model comes from the activity's provider, so tabs of the same type share one instance.
     * The when covers every MusicType value, so it needs no else branch.
     */
    override fun createViewModel(): MusicSoundViewModel {
        return when (type) {
            MusicType.TYPE_MUSIC->ViewModelProvider(requireActivity()).get(OnlineMusicViewModel::class.java)
            MusicType.TYPE_SOUND-> ViewModelProvider(requireActivity()).get(SoundEffectViewModel::class.java)
            MusicType.TYPE_LOCAL ->ViewModelProvider(requireActivity()).get(LocalMusicViewModel::class.java)
        }
    }

    fun setRetryVisible(visible: Boolean) {
        // INVISIBLE rather than GONE, so the retry view keeps its space in the layout.
        binding.viewRetry.visibility = if(visible) View.VISIBLE else View.INVISIBLE
    }
}
