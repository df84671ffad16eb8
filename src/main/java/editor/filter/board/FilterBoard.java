/*
 * Runs an editor panel that applies per-clip filter templates, adjusts their strength with a
 * slider, clears them, or copies the current clip's filter to every clip. Template data arrives as
 * nested linked maps, which buildTemplateGroups turns into catalogs for FilterPagerAdapter; the
 * adapter's callback sends picks to applyChildTemplate. Templates whose subTcid is "11" or "13"
 * first run person detection on an RxJava io thread through checkFrameDetect and apply only if a
 * person is found, while any other template applies at once through applyFilterChild. Every change
 * goes to the workspace as a FilterOperate, and operateListener updates the slider, the apply-all
 * button and the timeline from each applied operation. currentClip, currentFilter and currentChild
 * are shared state that playbackListener keeps in step with the play head through onClipChanged.
 */
package editor.filter.board;

import android.graphics.Bitmap;
import android.os.Handler;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.RotateAnimation;
import android.view.animation.TranslateAnimation;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentActivity;

import com.velmetix.egm_base.widget.viewpager.RecyclerIndicatorView;
import com.velmetix.egm_biz_router.EditorIntentInfo;
import com.velmetix.egm_editor.R;
import com.velmetix.egm_editor.tab.filter.view.FilterClipView;
import com.velmetix.egm_editor.widget.ApplyAllBtn;
import com.velmetix.egm_editor.widget.SeekbarWrapperView;
import com.welvilio.veffecto.base.module.edit.bean.BoardType;
import com.welvilio.veffecto.base.widget.DragFrameLayout;
import com.welvilio.veffecto.base.widget.SeekView;
import com.dordeno.mobile.component.imageview.DynamicLoadingImageView;
import com.dordeno.mobile.component.template.model.XytInfo;
import com.dordeno.mobile.component.utils.widget.XYViewPager;
import com.dordeno.mobile.engine.model.ElteRelV2;
import com.dordeno.mobile.engine.model.clip.FilterInfo;
import com.dordeno.mobile.engine.project.IQEWorkSpace;
import com.dordeno.mobile.engine.project.player.PlayerAPI;
import com.dordeno.mobile.engine.work.BaseOperate;
import com.dordeno.jallarix.base.bean.engine.TrimedClipItemDataModel;
import com.dordeno.jallarix.supertimeline.bean.ClipBean;
import com.dordeno.jallarix.supertimeline.view.BaseSuperTimeLine;
import com.dordeno.jallarix.templatex.TemplateModel;
import com.dordeno.jallarix.templatex.db.entity.QETemplateInfo;
import com.dordeno.jallarix.templatex.editor.TemplateListener;
import com.dordeno.jallarix.templatex.entity.TemplateChild;
import com.dordeno.jallarix.templatex.entity.TemplateMode;
import com.xiaojinzi.component.bean.ActivityResult;
import com.xiaojinzi.component.impl.BiCallback;
import com.xiaojinzi.component.impl.Router;
import com.xiaojinzi.component.impl.RouterErrorResult;
import com.xiaojinzi.component.impl.RouterRequest;
import com.xiaojinzi.component.impl.RouterResult;
import com.xiaojinzi.component.impl.service.ServiceManager;

import app.util.LayoutDirectionUtil;
import app.tabs.ColorGradient;
import app.tabs.TabBar;
import app.tabs.TabPagerBinder;
import app.tabs.TabTextStyler;
import app.gallery.GalleryModes;
import app.edit.board.BoardTab;
import app.filter.board.ClipBitmapProvider;
import app.filter.board.FilterPagerAdapter;
import ui.dialog.recognize.RecognizeFailDialog;
import editor.filter.model.TemplateCatalog;
import editor.filter.model.TemplateGroup;
import editor.filter.model.TemplateSelection;
import app.filter.FilterNameResolver;
import app.editor.effect.EffectEditController;
import app.stat.event.FilterTracker;
import app.timeline.listener.ClipThumbnailCache;
import app.base.dialog.FilterRecognizeDialog;
import app.theme.SpService;
import app.engine.EngineFacade;
import app.export.listener.OperateListener;
import app.export.player.SeekCallback;
import app.util.DensityUtils;
import view.click.ViewClicks;
import app.template.xyt.XytFacade;
import app.template.TemplateManager;
import app.template.model2.TemplatePackageItem;
import app.template.model2.TemplatePackageRecord;
import app.engine.effect.FilterOperate;
import app.util2.AppUtils;
import app.util2.ScreenUtils;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.Single;
import io.reactivex.SingleObserver;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

import jallarix.engine.base.IQSessionStateListener;
import jallarix.engine.base.QMultiDetecUtils;
import jallarix.engine.base.QSessionState;

/**
 * Also implements ClipBitmapProvider; convert hands out clip thumbnails from the caches built in
 * bindWorkSpace, and the board passes itself to each FilterClipView it creates.
 */
public class FilterBoard extends BoardTab implements ClipBitmapProvider {

    /**
     * Top-level template categories, replaced on each successful loadTemplates. A category's index
     * in this list is the page index that selectInitialTemplate and selectCurrentFilterTemplate
     * pass to the pager and indicator.
     */
    public List<TemplateCatalog> groups = new ArrayList<>();
    public DragFrameLayout dragLayout;
    public RecyclerIndicatorView indicatorView;
    public XYViewPager viewPager;
    public TabPagerBinder indicatorBinder;
    public SeekbarWrapperView seekbarWrapper;
    public View seekClickView;
    public FilterPagerAdapter filterAdapter;
    public DynamicLoadingImageView loadingImage;
    public ConstraintLayout errorLayout;
    public ImageView noUseImage;
    public ApplyAllBtn applyAllButton;
    public RelativeLayout clipViewContainer;
    public LinearLayout clipContainer;
    public ImageView arrowView;
    public HorizontalScrollView clipScrollView;
    public ImageView maskImage;
    public View maskView;
    public View mainLayout;
    public ImageView firstUseImage;
    public RelativeLayout tipLayout;
    /**
     * Clip under the play head, assigned only in onClipChanged. While it is null, slider, template
     * and reset changes return before building any FilterOperate.
     */
    public ElteRelV2 currentClip;

    /**
     * This field and the next one are the store and key of an SpService boolean that bindViews
     * reads and then clears, so the tip layout is shown only the first time the board's views are
     * bound.
     */
    public String firstInFlagName = "FILTER_FIRST_IN";
    public String firstInKeyName = "FILTER_FIRST_IN_KEY";
    public View animContainer;
    /**
     * Compared with the clip's trim length in the detection session listeners. For example, a 9000
     * trim length is under 15000, so detection stops after a third of the clip, 3000; a 30000 clip
     * stops after 7500, half this limit.
     */
    public int detectDurationLimit = 15000;
    /**
     * Timeline bean for currentClip, looked up by unique id in onClipChanged. checkFrameDetect
     * reads its path and trim start on the io thread; when it is null, detection reports failure
     * at once.
     */
    public ClipBean currentClipBean;
    public ImageView refreshImage;

    /**
     * One view per workspace clip, added in getClipList order, so index i here matches clip index
     * i for scrollToClip and smoothScrollToClip.
     */
    public List<FilterClipView> clipViews = new ArrayList<>();
    public EffectEditController filterEditHelper;

    public View rootView;

    /**
     * Views are inflated and bound here, but workSpace is only set in bindWorkSpace, so every code
     * path that touches the player or clip API checks workSpace or runs after binding.
     */
    public FilterBoard(HashMap<Class<?>, Object> stateMap) {
        super(stateMap);
        rootView = View.inflate(activity, R.layout.edit_filter_board_layout, null);
        bindViews();
        filterEditHelper = new EffectEditController(this.boardListener);
    }

    /**
     * Dereferences workSpace with no check, so callers such as isBackIntercepted and onMessage
     * rely on bindWorkSpace having already run.
     */
    public final void pausePlayback() {
        workSpace.getPlayerAPI().getControl().pause();
    }

    /**
     * Filter of currentClip as read when the clip became current. onSeekStart clones it as the
     * slider's backup, and setPanelVisible loads its level into the slider.
     */
    public FilterInfo currentFilter;

    /**
     * Slider path for changing strength: pauses playback, stores filterInfo on the clip, then
     * submits it with the clip's index. During a drag filterBak is null, so no backup is passed;
     * at drag end the pre-drag clone is copied and passed instead.
     */
    public final void applyFilterChange(FilterInfo filterInfo, FilterInfo filterBak) {
        if (workSpace == null) {
            return;
        }
        workSpace.getPlayerAPI().getControl().pause();
        if (currentClip == null) {
            return;
        }
        FilterInfo backup = new FilterInfo(filterBak);
        currentClip.setAiFilterInfo(filterInfo);
        FilterOperate operate = new FilterOperate(
                workSpace.getClipAPI().getClipIndexById(currentClip.getUniqueId()), filterInfo,
                filterBak == null ? null : backup, false);
        // Because the operation is flagged apply-all, operateListener skips the per-clip slider,
        // timeline and dialog updates for slider changes and leaves the apply-all button as it was
        // unless the path is empty.
        operate.setApplyAll(true);
        workSpace.handleOperate(operate);
    }

    /**
     * Holds detection subscriptions; release disposes it, so a detection result that arrives after
     * release no longer reaches its ApplyCallback.
     */
    public CompositeDisposable disposables = new CompositeDisposable();

    /**
     * Emits a single boolean, true when any probed frame holds a person. Frames are checked on an
     * io thread, and the result is delivered to callback on the main thread, so callbacks may
     * touch views directly. A null currentClipBean emits false and ends in onFailure.
     */
    public final void checkFrameDetect(final ApplyCallback callback, final QMultiDetecUtils detectUtils) {
        Disposable disposable = Observable.create(new ObservableOnSubscribe<Boolean>() {
            @Override
            public void subscribe(ObservableEmitter<Boolean> emitter) throws Exception {
                if (currentClipBean == null) {
                    emitter.onNext(false);
                    return;
                }
                boolean isPerson = false;
                // A picture gets one probe at trimStart plus half of trimStart; for example,
                // trimStart 2000 probes 3000 and trimStart 0 probes 0.
                if (currentClipBean.fileType == ClipBean.FileType.Pic) {
                    isPerson = detectCache.containsPerson(currentClipBean.path, (int) (currentClipBean.trimStart + currentClipBean.trimStart / 2), detectUtils);
                } else {
                    // The trimmed clip length / 1000 gives the number of one-second probes. For example, 4500
                    // gives 4 probes, at trimStart + 1000, 2000, 3000 and 4000. A value under 1000
                    // falls back to a single probe.
                    int duration = currentClip.getClipTrimLength() / 1000;
                    if (duration > 0) {
                        // Probe one frame per second until a person is found
                        for (int index = 1; index <= duration; index++) {
                            isPerson = detectCache.containsPerson(currentClipBean.path, (int) (currentClipBean.trimStart + index * 1000), detectUtils);
                            if (isPerson) {
                                break;
                            }
                        }
                    } else {
                        isPerson = detectCache.containsPerson(currentClipBean.path, (int) (currentClipBean.trimStart + currentClipBean.trimStart / 2), detectUtils);
                    }
                }
                emitter.onNext(isPerson);
            }
        }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<Boolean>() {
                    @Override
                    public void accept(Boolean isPerson) throws Exception {
                        if (isPerson) {
                            callback.onSuccess();
                        } else {
                            callback.onFailure();
                        }
                    }
                });
        disposables.add(disposable);
    }

    /**
     * Passes currentClip to every clip view so each one can mark whether it is the current clip;
     * null entries are skipped.
     */
    public final void refreshClipViews() {
        for (FilterClipView clipView : clipViews) {
            if (clipView == null) {
                continue;
            }
            clipView.setChoose(currentClip);
        }
    }

    /**
     * Rebuilds the three-level tree category, group, selection in the maps' insertion order. A
     * package whose child list is null is left out entirely, null children are skipped, and a
     * package whose children are all null still yields a group with an empty item list. Each
     * selection keeps a back reference to its group.
     */
    public final List<TemplateCatalog> buildTemplateGroups(LinkedHashMap<TemplatePackageRecord, LinkedHashMap<TemplatePackageItem, List<TemplateChild>>> bucket) {
        List<TemplateCatalog> pending = new ArrayList<>();
        for (HashMap.Entry<TemplatePackageRecord, LinkedHashMap<TemplatePackageItem, List<TemplateChild>>> entry : bucket.entrySet()) {
            TemplateCatalog catalog = new TemplateCatalog();
            TemplatePackageRecord category = entry.getKey();
            String message = "class name:" + category.modelName;
            LinkedHashMap<TemplatePackageItem, List<TemplateChild>> packets = entry.getValue();
            List<TemplateGroup> preTree = new ArrayList<>();
            for (HashMap.Entry<TemplatePackageItem, List<TemplateChild>> packetItem : packets.entrySet()) {
                TemplatePackageItem packetInfo = packetItem.getKey();
                TemplateGroup templateGroup = new TemplateGroup();
                templateGroup.setCatalog(packetInfo);
                List<TemplateChild> templateChildren = packetItem.getValue();
                if (templateChildren == null) {
                    continue;
                }
                List<TemplateSelection> selections = new ArrayList<>();
                for (TemplateChild templateChild : templateChildren) {
                    if (templateChild == null) {
                        continue;
                    }
                    TemplateSelection selection = new TemplateSelection();
                    selection.setTemplateChild(templateChild);
                    selection.setGroup(templateGroup);
                    selections.add(selection);
                }
                templateGroup.setItems(selections);
                preTree.add(templateGroup);
            }
            catalog.setGroups(preTree);
            catalog.setCategory(category);
            pending.add(catalog);
        }
        return pending;
    }

    /**
     * Posted to rootView so the adapter work runs on the UI thread after the current message; the
     * failure paths of detection call this to put back the adapter's previous selection after a
     * rejected pick.
     */
    public final void refreshAdapter() {
        rootView.post(new Runnable() {
            @Override
            public void run() {
                if (filterAdapter != null) {
                    filterAdapter.restoreSelection();
                    filterAdapter.refreshAdapters();
                }
            }
        });
    }

    /**
     * This field and the next two hold the category, group and template codes of the last matched
     * selection, written by selectInitialTemplate and selectCurrentFilterTemplate before they are
     * handed to the adapter.
     */
    public String selectedTabCode;
    public String selectedGroupCode;
    public String selectedTemplateCode;
    /**
     * This field and the next one come from an EditorIntentInfo in onEnterWithData and are used
     * once templates load, to preselect a template.
     */
    public String intentTemplateId;
    public String intentGroupCode;

    /**
     * Does nothing unless an intent group code was given. The pager moves to the first category
     * holding a group with that code even if no template there matches intentTemplateId; a
     * matching template is set as the adapter's pending tab, group and item, auto-selected and
     * applied, and the search stops at the first match.
     */
    public final void selectInitialTemplate() {
        if (TextUtils.isEmpty(intentGroupCode)) {
            return;
        }
        for (TemplateCatalog group : groups) {
            if (group == null) {
                continue;
            }
            if (group.getCategory() == null) {
                continue;
            }
            List<TemplateGroup> childGroups = group.getGroups();
            if (groups == null) {
                continue;
            }
            for (TemplateGroup templateGroup : childGroups) {
                if (templateGroup == null) {
                    continue;
                }
                if (templateGroup.getCatalog() == null) {
                    continue;
                }
                if (TextUtils.isEmpty(templateGroup.getCatalog().groupCode)) {
                    continue;
                }
                if (templateGroup.getCatalog().groupCode.equals(intentGroupCode)) {
                    int position = groups.indexOf(group);
                    viewPager.setCurrentItem(position);
                    List<TemplateSelection> items = templateGroup.getItems();
                    // A matching group with no item list ends the search, leaving the pager on
                    // that category without selecting a template.
                    if (items == null) {
                        return;
                    }
                    for (TemplateSelection selection : items) {
                        if (selection == null) {
                            continue;
                        }
                        if (selection.getTemplateChild() == null) {
                            continue;
                        }
                        if (selection.getTemplateChild().getQETemplateInfo() == null) {
                            continue;
                        }
                        if (TextUtils.isEmpty(selection.getTemplateChild().getQETemplateInfo().templateCode)) {
                            continue;
                        }
                        if (selection.getTemplateChild().getQETemplateInfo().templateCode.equals(intentTemplateId)) {
                            selectedTabCode = group.getCategory().groupCode;
                            selectedGroupCode = templateGroup.getCatalog().groupCode;
                            selectedTemplateCode = selection.getTemplateChild().getQETemplateInfo().templateCode;

                            filterAdapter.setPendingTab(selectedTabCode, group);
                            filterAdapter.setPendingConfig(selectedGroupCode, templateGroup);
                            filterAdapter.setPendingItem(selectedTemplateCode, selection);
                            filterAdapter.setAutoSelect(true);

                            filterAdapter.applyTemplate(group, templateGroup, selection);
                            return;
                        }
                    }
                }
            }
        }
    }

    /**
     * Template last picked or applied; release reads its template info to report the final filter,
     * and resetFilter and applyFilterChild keep it current.
     */
    public TemplateChild currentChild;

    /**
     * An empty path is the "no filter" state that the rest of the board checks with
     * TextUtils.isEmpty. currentChild is cleared even when workSpace is not bound yet; the
     * reset-pending flag is cleared and the reset is submitted with no backup.
     */
    public void resetFilter() {
        currentChild = null;
        if (workSpace == null) {
            return;
        }
        if (currentClip != null) {
            FilterInfo filterInfo = new FilterInfo("", 100);
            currentClip.setAiFilterInfo(filterInfo);
            filterAdapter.setResetPending(false);
            workSpace.handleOperate(new FilterOperate(
                    workSpace.getClipAPI().getClipIndexById(currentClip.getUniqueId()), filterInfo, null, false));
        }
    }

    /**
     * Called from bindWorkSpace; adds one 40dp square view per clip with an 8dp right gap. A tap
     * seeks to the clip's start with the TIME_LINE source, which playbackListener.onSeekBegin
     * turns into onClipChanged, then smooth-scrolls the strip to the tapped view.
     */
    public final void buildClipViews() {
        List<ElteRelV2> clips = workSpace.getClipAPI().getClipList();
        for (ElteRelV2 elteRelV2 : clips) {
            FilterClipView clipView = new FilterClipView(activity, this);
            int size40 = DensityUtils.dpToPxInt(40);
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(size40, size40);
            layoutParams.rightMargin = DensityUtils.dpToPxInt(8);
            clipContainer.addView(clipView, layoutParams);
            clipView.fillData(elteRelV2);
            clipViews.add(clipView);
            ViewClicks.bind(v -> {
                filterAdapter.setAnimating(false);
                if (workSpace != null) {
                    workSpace.getPlayerAPI().getControl().seekFrom(workSpace.getClipAPI().getClipStartTimeById(elteRelV2.getUniqueId()), PlayerAPI.Control.SeekBoy.TIME_LINE);
                }
                smoothScrollToClip(clips.indexOf(elteRelV2));

            }, clipView);
        }
    }

    /**
     * Looks up every view from rootView and wires the listeners, so it must run after the inflate
     * in the constructor.
     */
    public final void bindViews() {
        dragLayout = (DragFrameLayout) rootView.findViewById(R.id.dragView);
        indicatorView = (RecyclerIndicatorView) rootView.findViewById(R.id.rlv_indicator);
        viewPager = (XYViewPager) rootView.findViewById(R.id.view_page);
        seekbarWrapper = (SeekbarWrapperView) rootView.findViewById(R.id.seekView);
        animContainer = rootView.findViewById(R.id.seekView_container);
        loadingImage = (DynamicLoadingImageView) rootView.findViewById(R.id.ivLoading);
        errorLayout = (ConstraintLayout) rootView.findViewById(R.id.layoutError);
        refreshImage = (ImageView) rootView.findViewById(R.id.ivRefresh);
        noUseImage = (ImageView) rootView.findViewById(R.id.ivNoUse);
        applyAllButton = (ApplyAllBtn) rootView.findViewById(R.id.ivApplyAll);
        clipContainer = (LinearLayout) rootView.findViewById(R.id.layoutContainer);
        clipViewContainer = (RelativeLayout) rootView.findViewById(R.id.layoutClipView);
        arrowView = (ImageView) rootView.findViewById(R.id.ivArrow);
        clipScrollView = (HorizontalScrollView) rootView.findViewById(R.id.scrollView);
        maskImage = (ImageView) rootView.findViewById(R.id.ivMask);
        maskView = rootView.findViewById(R.id.maskView);
        seekClickView = rootView.findViewById(R.id.seekClickView);
        mainLayout = rootView.findViewById(R.id.mainLayout);
        firstUseImage = rootView.findViewById(R.id.ivFirstUse);
        tipLayout = rootView.findViewById(R.id.layoutTip);

        // A tap on the transparent cover hides the slider panel; the visibility check ignores taps
        // while the cover is already hidden.
        seekClickView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (seekClickView.getVisibility() == View.VISIBLE) {
                    setPanelVisible(false);
                }
            }
        });

        // Any touch on the tip hides it, and returning false leaves the event unconsumed.
        tipLayout.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                tipLayout.setVisibility(View.GONE);
                return false;
            }
        });

        applyAllButton.setBgRes(R.drawable.edit_shape_apply_all_bg_filter);
        seekbarWrapper.setLeftRightBg(R.drawable.res_shape_seekview_gradient_left_1c1c1e, R.drawable.res_shape_seekview_gradient_right_1c1c1e);

        // Pads the clip strip by half the screen width minus 20dp on the left and minus 30dp on
        // the right. For example, a 1080px screen at density 3 gives 540 − 60 = 480 and 540 − 90 =
        // 450, so scrolling to a thumbnail's x puts it near the middle of the screen.
        clipScrollView.setPadding((int) (ScreenUtils.getScreenWidth() * 1.0f / 2 - DensityUtils.dp(20.0f)), 0, (int) (ScreenUtils.getScreenWidth() * 1.0f / 2 - DensityUtils.dp(30.0f)), 0);

        loadingImage.setImage(R.drawable.base_loading);
        // Paging by swipe is off, so pages change only through the indicator or setCurrentItem;
        // the offscreen limit of 50 set here is later replaced by 2 in initIndicator.
        viewPager.setCanScroll(false);
        viewPager.setOffscreenPageLimit(50);
        if (LayoutDirectionUtil.isRtl()) {
            viewPager.enableRtl();
        }
        seekbarWrapper.setFinishVisible(true);
        seekbarWrapper.setApplyVis(false);
        seekbarWrapper.setRange(100.0f, 1.0f);
        // onSeekStart clones the filter as a backup, onSeekMove applies each step with no backup,
        // and onSeekEnd applies the final level with the backup. The offset is truncated, so 57.8
        // becomes level 57. Both seek handlers copy currentClip's filter, so they need a current
        // clip.
        seekbarWrapper.setCallback(new SeekbarWrapperView.Callback2() {
            public FilterInfo backupFilter;

            @Override
            public void onFinish() {
                animatePanel(false);
            }

            @Override
            public void onApplyAll(View view) {

            }

            @Override
            public void onSeekEnd(SeekView seekView, float offsetX) {
                int tempProgress = (int) offsetX;
                seekView.updateProgressText(String.valueOf(tempProgress));
                FilterInfo capacity = new FilterInfo(currentClip.getAiFilterInfo());
                capacity.filterLevel = tempProgress;
                applyFilterChange(capacity, backupFilter);
            }

            @Override
            public void onSeekMove(SeekView seekView, float offsetX) {
                int tempProgress = (int) offsetX;
                seekView.updateProgressText(String.valueOf(tempProgress));
                FilterInfo capacity = new FilterInfo(currentClip.getAiFilterInfo());
                capacity.filterLevel = tempProgress;
                applyFilterChange(capacity, null);
            }

            @Override
            public void onSeekStart() {
                // If currentFilter is null the clone call throws before backupFilter changes, so
                // the previous backup would stay in place.
                try {
                    backupFilter = currentFilter.clone();
                } catch (CloneNotSupportedException e) {
                    e.printStackTrace();
                }
            }
        });
        // A finished drag on the panel and a tap on the arrow both call reenterBoard.
        dragLayout.setListener(() -> {
            reenterBoard();
        });
        // Retry after a failed load reruns the whole template request.
        refreshImage.setOnClickListener(v -> loadTemplates());
        // The "no filter" button clears the clip's filter through resetFilter and then drops the
        // adapter's highlighted item.
        ViewClicks.bind(v -> {
            resetFilter();

            filterAdapter.deselect();
        }, noUseImage);

        applyAllButton.setApplyAllListener(new ApplyAllBtn.ApplyAllListener() {
            @Override
            public void onApply() {
                applyAllFilters();
            }
        });
        ViewClicks.bind(v -> reenterBoard(), arrowView);
        // The flag is read and then written false straight away, so only the first board built
        // after install shows the tip.
        SpService service = ServiceManager.get(SpService.class);
        boolean first = service.getBool(firstInFlagName, firstInKeyName, true);
        if (first) {
            tipLayout.setVisibility(View.VISIBLE);
        } else {
            tipLayout.setVisibility(View.GONE);
        }
        service.putBool(firstInFlagName, firstInKeyName, false);
    }

    /**
     * Opens the gallery in filter-source mode for a result. Only the first returned item is used:
     * its raw file path becomes the external path of a fixed local template applied at level 100
     * through applyTemplate, which runs person detection first. Empty results, errors and
     * cancellation leave the board unchanged.
     */
    public final void openGalleryForResult() {
        Router.with(getActivity()).hostAndPath("gallery/main")
                .putInt("gallery_mode_key", GalleryModes.FILTER_SOURCE)
                .requestCodeRandom()
                .forwardForResult(new BiCallback<ActivityResult>() {
                    @Override
                    public void onSuccess(RouterResult routerResult, ActivityResult activityResult) {
                        List<TrimedClipItemDataModel> dataModels = (List<TrimedClipItemDataModel>) activityResult.data.getSerializableExtra("extra_editor_data");
                        if (dataModels == null || dataModels.isEmpty()) {
                            return;
                        }
                        // The adapter's selection is cleared before the gallery template is
                        // applied, so no listed template stays highlighted for a filter that came
                        // from the gallery.
                        if (filterAdapter != null) {
                            filterAdapter.clearSelection();
                        }
                        TrimedClipItemDataModel clipItemDataModel = dataModels.get(0);
                        XytInfo xytInfo = XytFacade.getInfoByPath("assets_android://egm/imageeffect/0x0400600000011094.xyt");
                        TemplateChild templateChild = new TemplateChild(xytInfo, TemplateMode.Local);
                        applyTemplate(templateChild, 100, clipItemDataModel.mRawFilePath);
                    }

                    @Override
                    public void onError(RouterErrorResult error) {

                    }

                    @Override
                    public void onCancel(RouterRequest request) {
                    }
                });
    }

    /**
     * Finds the listed template whose code equals the hex form of the current filter's template id
     * and makes it the adapter's pending and applied selection. With no current filter it clears
     * the adapter through applyTemplate(null, null, null). Every path returns true, including when
     * nothing matches, so onClipChanged always passes true to applyFilterInfoToUi.
     */
    public final boolean selectCurrentFilterTemplate() {
        if (currentFilter == null || TextUtils.isEmpty(currentFilter.filterPath)) {
            filterAdapter.applyTemplate(null, null, null);
            return true;
        }
        for (TemplateCatalog group : groups) {
            if (group == null) {
                continue;
            }
            List<TemplateGroup> tempGroups = group.getGroups();
            if (tempGroups == null) {
                continue;
            }
            for (TemplateGroup templateGroup : tempGroups) {
                if (templateGroup == null) {
                    continue;
                }
                List<TemplateSelection> items = templateGroup.getItems();
                if (items == null) {
                    continue;
                }
                for (TemplateSelection selection : items) {
                    if (selection == null) {
                        continue;
                    }
                    TemplateChild templateChild = selection.getTemplateChild();
                    if (templateChild == null) {
                        continue;
                    }
                    XytInfo xytInfo = XytFacade.getInfoByPath(currentFilter.filterPath);
                    if (xytInfo == null) {
                        continue;
                    }
                    QETemplateInfo queTemplateInfo = templateChild.getQETemplateInfo();
                    if (queTemplateInfo == null) {
                        continue;
                    }
                    if (!TextUtils.isEmpty(XytFacade.ttidLongToHex(xytInfo.ttidLong)) && XytFacade.ttidLongToHex(xytInfo.ttidLong).equals(queTemplateInfo.templateCode)) {
                        selectedTabCode = group.getCategory().groupCode;
                        selectedGroupCode = templateGroup.getCatalog().groupCode;
                        selectedTemplateCode = selection.getTemplateChild().getQETemplateInfo().templateCode;

                        filterAdapter.setPendingTab(selectedTabCode, group);
                        filterAdapter.setPendingConfig(selectedGroupCode, templateGroup);
                        filterAdapter.setPendingItem(selectedTemplateCode, selection);

                        int pos = groups.indexOf(group);
                        // Moves the indicator to the matched category; the false argument is
                        // passed to selectItem along with the index.
                        indicatorBinder.selectItem(pos, false);
                        if (!"11".equals(queTemplateInfo.subTcid)) {
                            "13".equals(queTemplateInfo.subTcid);
                        }

                        filterAdapter.applyTemplate(group, templateGroup, selection);

                        return true;
                    }
                }
            }
        }
        return true;
    }

    /**
     * Shows the loading image and hides the error layout, then asks TemplateManager for the people
     * template classes. On data, it rebuilds groups, creates or refreshes the pager adapter, syncs
     * to the clip under the play head, and applies any intent template. An empty result or an
     * error shows the error layout with its refresh button.
     */
    public void loadTemplates() {
        loadingImage.setVisibility(View.VISIBLE);
        RotateAnimation rotateAnimation = new RotateAnimation(0, 360f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        rotateAnimation.setDuration(1000);
        rotateAnimation.setRepeatCount(-1);
        setLoadingVisible(false);
        TemplateManager.getMerger().getMergeClassData(TemplateModel.TEMPLATE_GROUP_CLASS_PEOPLE, new TemplateListener<LinkedHashMap<TemplatePackageRecord, LinkedHashMap<TemplatePackageItem, List<TemplateChild>>>>() {
            @Override
            public void onResult(TemplateListener.ResultType resultType, LinkedHashMap<TemplatePackageRecord, LinkedHashMap<TemplatePackageItem, List<TemplateChild>>> elements) {
                if (elements == null || elements.size() == 0) {
                    setLoadingVisible(true);
                    return;
                }
                setLoadingVisible(false);
                groups = buildTemplateGroups(elements);
                initIndicator();

                // onClipChanged returns early when the clip under the play head is already
                // currentClip, so a reload while the same clip is current does not reselect its
                // template.
                onClipChanged(true);

                selectInitialTemplate();

                loadingImage.setVisibility(View.GONE);
                noUseImage.setVisibility(View.VISIBLE);
                clipViewContainer.setVisibility(View.VISIBLE);
            }

            @Override
            public void onError(int code, String msg) {
                String s = "onError() called with: code = [" + code + "], message = [" + msg + "]";

                loadingImage.setVisibility(View.GONE);
                setLoadingVisible(true);
            }
        }, false);
    }

    /**
     * Syncs the board to the clip at the player's current time, compared by identity so repeated
     * seeks within one clip do nothing. The adapter's reset-pending flag is set only when the
     * clip's filter is the fixed gallery template path. A clip with no filter is shown as an empty
     * filter at level 100. With centerItem set, the strip scrolls to the clip after the current
     * message.
     */
    public void onClipChanged(boolean centerItem) {
        if (workSpace == null) {
            return;
        }
        if (filterAdapter == null) {
            return;
        }
        ElteRelV2 clip = workSpace.getClipAPI().getClipByTime(workSpace.getPlayerAPI().getControl().getCurrentTime());
        if (clip == currentClip) {
            return;
        }
        currentClip = clip;
        refreshClipViews();
        currentClipBean = currentClip == null ? null : editState.getClipApi().getClip(currentClip.getUniqueId());
        if (currentClip != null) {
            FilterInfo filterInfo = currentClip.getAiFilterInfo();
            if (filterInfo != null && "assets_android://egm/imageeffect/0x0400600000011094.xyt".equals(filterInfo.filterPath)) {
                filterAdapter.setResetPending(true);
            } else {
                filterAdapter.setResetPending(false);
            }
            currentFilter = filterInfo;
            boolean templatesReady = selectCurrentFilterTemplate();

            applyFilterInfoToUi(filterInfo != null ? filterInfo : new FilterInfo("", 100), templatesReady);
            List<ElteRelV2> clips = workSpace.getClipAPI().getClipList();
            if (clips != null && clips.contains(clip)) {
                if (centerItem) {
                    // Posted so the scroll runs after the current message; the contains check just
                    // above means indexOf returns a non-negative index when the post is made.
                    new Handler().post(new Runnable() {
                        @Override
                        public void run() {
                            if (clipScrollView != null) {
                                scrollToClip(workSpace.getClipAPI().getClipList().indexOf(clip));
                            }
                        }
                    });
                }
            }
        }
    }

    /**
     * Scrolls with animation to the view's x and y. The index must be a valid position in
     * clipViews; buildClipViews passes the tapped clip's index from the list captured at build
     * time.
     */
    public final void smoothScrollToClip(int index) {
        clipScrollView.smoothScrollTo((int) clipViews.get(index).getX(), (int) clipViews.get(index).getY());
    }

    /**
     * Jumps without animation; only the upper bound is checked, so callers pass an index from
     * indexOf of a clip known to be in the list.
     */
    public final void scrollToClip(int index) {
        if (index < clipViews.size()) {
            if (clipViews.get(index) != null) {
                clipScrollView.scrollTo((int) clipViews.get(index).getX(), (int) clipViews.get(index).getY());
            }
        }
    }

    /**
     * The first call builds the indicator styling, the tab-pager binding and the adapter with its
     * callback; any later call only asks the existing adapter to refresh.
     */
    public final void initIndicator() {
        if (filterAdapter == null) {
            int normalColor = ContextCompat.getColor(activity, R.color.day_night_text_black_f8f8f8);
            int selectedColor = ContextCompat.getColor(activity, R.color.day_night_text_99999b_99999b);
            TabTextStyler textStyler = new TabTextStyler();
            textStyler.configure(normalColor, selectedColor);
            indicatorView.setOnTransitionListener(textStyler);
            // Blends between the two tab colors in 100 steps; a scroll offset of 0.35 asks for
            // step 35.
            ColorGradient colorGradient = new ColorGradient(selectedColor, normalColor, 100);
            indicatorView.setOnTransitionListener(new TabBar.TabScrollListener() {
                @Override
                public void onTabScrolled(View itemView, int position, float positionOffset) {
                    TextView textView = itemView.findViewById(com.velmetix.egm_base.R.id.tv_tab);
                    View viewLine = itemView.findViewById(com.velmetix.egm_base.R.id.view_tab);
                    // The tab underline is hidden only when the offset is exactly 0 and shown
                    // otherwise.
                    if (positionOffset == 0) {
                        viewLine.setVisibility(View.GONE);
                    } else {
                        viewLine.setVisibility(View.VISIBLE);
                    }
                    // The first time an offset of exactly 1 is reported, the tab title at that
                    // position is updated with the "acquiescence" tag, and the flag stops it from
                    // happening again.
                    if (positionOffset == 1 && firstTimeShow) {
                        firstTimeShow = false;
                        filterAdapter.updateTabTitle(position, "acquiescence");
                    }
                    if (colorGradient != null) {
                        textView.setTextColor(colorGradient.blend((int) (positionOffset * 100)));
                    }
                }
            });
            indicatorView.setOnIndicatorItemClickListener(new TabBar.TabClickFilter() {
                @Override
                public boolean onTabClick(View view, int pos) {
                    if (filterAdapter != null) {
                        filterAdapter.updateTabTitle(pos, "click");
                    }
                    return false;
                }
            });

            // Replaces the limit of 50 set in bindViews once the adapter is created.
            viewPager.setOffscreenPageLimit(2);

            indicatorBinder = new TabPagerBinder(indicatorView, viewPager);
            filterAdapter = new FilterPagerAdapter(activity, true);
            filterAdapter.setTabs(groups);
            indicatorBinder.bindAdapter(filterAdapter);
            filterAdapter.setViewPager(viewPager);
            // Routes adapter events: a picked template with a level goes to applyChildTemplate
            // after pausing playback, loading changes show or hide the slider panel, a cleared
            // selection resets the filter, and loading finished opens the gallery for a source
            // image.
            filterAdapter.setCallback(new FilterPagerAdapter.FilterCallback() {
                @Override
                public void onProgress(TemplateChild child, int level) {
                    if (workSpace != null) {
                        workSpace.getPlayerAPI().getControl().pause();
                    }
                    currentChild = child;
                    applyChildTemplate(child, level);

                }

                @Override
                public void onLoadingChanged(boolean active) {
                    setPanelVisible(active);
                }

                @Override
                public void onSelectionCleared() {
                    resetFilter();
                }

                @Override
                public void onLoadingFinished() {
                    openGalleryForResult();
                    FilterTracker.onAiEffectFilterClick();
                }
            });
        } else {
            filterAdapter.notifyDataChanged();
        }
    }

    /**
     * Cleared by the first full tab scroll in the transition listener, so the "acquiescence" title
     * update happens once per board.
     */
    public boolean firstTimeShow = true;

    /**
     * INVISIBLE keeps the button and its mask in the layout, so hiding them does not shift nearby
     * views.
     */
    public final void setApplyVisible(boolean visble) {
        applyAllButton.setVisibility(visble ? View.VISIBLE : View.INVISIBLE);
        maskImage.setVisibility(visble ? View.VISIBLE : View.INVISIBLE);
    }

    /**
     * Created lazily and shared by every detection path. operateListener and the session listeners
     * dismiss it, and while it is attached isBackIntercepted swallows the back key.
     */
    public FilterRecognizeDialog recognizeDialog;

    /**
     * The board check is repeated inside the posted runnable because the user may leave the board
     * between the post and its run. Any open recognize dialog is dismissed before the failure
     * dialog is shown.
     */
    public final void showTemplateDialog() {
        if (boardListener.getCurrentBoard() != BoardType.PEOPLE_FILTER) {
            return;
        }
        rootView.post(new Runnable() {
            @Override
            public void run() {
                if (boardListener.getCurrentBoard() != BoardType.PEOPLE_FILTER) {
                    return;
                }
                if (recognizeDialog != null && recognizeDialog.isAdded()) {
                    recognizeDialog.dismiss();
                }
                new RecognizeFailDialog().show(((FragmentActivity) getActivity()).getSupportFragmentManager());
            }
        });
    }

    /**
     * Toggles the error layout, not the loading image: true shows the error view with its refresh
     * button.
     */
    public final void setLoadingVisible(boolean visble) {
        errorLayout.setVisibility(visble ? View.VISIBLE : View.GONE);
    }

    /**
     * 50dp in pixels, computed once when the class loads; both thumbnail caches use it.
     */
    public static final int THUMB_SIZE = DensityUtils.dpToPx(50.0F);

    /**
     * The detection cache is sized to the project's canvas, while the two thumbnail caches use
     * THUMB_SIZE; all three are created in bindWorkSpace.
     */
    public ClipThumbnailCache detectCache;
    public ClipThumbnailCache videoThumbCache;
    public ClipThumbnailCache imageThumbCache;

    /**
     * Returns the frame at time 0 of the clip's file from the video or image cache. It returns
     * null before bindWorkSpace has created the caches. Synchronized so concurrent callers do not
     * enter the caches at the same time.
     */
    @Override
    public synchronized Bitmap convert(ElteRelV2 model) {
        if (model == null) {
            return null;
        }
        if (model.isVideo()) {
            return videoThumbCache == null ? null :
                    videoThumbCache.getClipThumbnail(model.getClipFilePath(), 0);
        } else {
            return imageThumbCache == null ? null :
                    imageThumbCache.getClipThumbnail(model.getClipFilePath(), 0);
        }
    }

    /**
     * Shows by sliding the slider container up from 30% of its own height while fading in, and
     * hides with the reverse. Both run for getShowDelay, 200. The tap cover becomes visible at the
     * start of either animation and is removed only at the end of a hide, so taps are caught until
     * the panel is gone.
     */
    public final void animatePanel(boolean visibility) {
        if (visibility) {
            Animation t1 = new TranslateAnimation(
                    Animation.RELATIVE_TO_SELF, 0.0f,
                    Animation.RELATIVE_TO_SELF, 0.0f,
                    Animation.RELATIVE_TO_SELF, 0.3f,
                    Animation.RELATIVE_TO_SELF, 0.0f
            );
            t1.setDuration(getShowDelay());
            Animation aB = new AlphaAnimation(0, 1);
            aB.setDuration(getShowDelay());
            AnimationSet set = new AnimationSet(activity, null);
            set.addAnimation(t1);
            set.addAnimation(aB);
            set.setAnimationListener(new Animation.AnimationListener() {
                @Override
                public void onAnimationStart(Animation animation) {
                    seekClickView.setVisibility(View.VISIBLE);
                }

                @Override
                public void onAnimationEnd(Animation animation) {
                    seekClickView.setVisibility(View.VISIBLE);
                }

                @Override
                public void onAnimationRepeat(Animation animation) {

                }
            });
            animContainer.startAnimation(set);

        } else {
            Animation t1 = new TranslateAnimation(
                    Animation.RELATIVE_TO_SELF, 0.0f,
                    Animation.RELATIVE_TO_SELF, 0.0f,
                    Animation.RELATIVE_TO_SELF, 0.0f,
                    Animation.RELATIVE_TO_SELF, 0.3f
            );
            t1.setDuration(getShowDelay());
            Animation aB = new AlphaAnimation(1, 0);
            aB.setDuration(getShowDelay());
            AnimationSet set = new AnimationSet(activity, null);
            set.addAnimation(t1);
            set.addAnimation(aB);
            set.setAnimationListener(new Animation.AnimationListener() {
                @Override
                public void onAnimationStart(Animation animation) {
                    seekClickView.setVisibility(View.VISIBLE);
                }

                @Override
                public void onAnimationEnd(Animation animation) {
                    seekClickView.setVisibility(View.GONE);
                }

                @Override
                public void onAnimationRepeat(Animation animation) {

                }
            });
            animContainer.startAnimation(set);

        }
    }

    /**
     * Showing makes mainLayout clickable with a listener that hides the panel on a tap, then loads
     * currentFilter's level into the slider; hiding only turns off clickability. Visibility is set
     * before the animation starts, so animatePanel's listeners see the new state.
     */
    public final void setPanelVisible(boolean visibility) {
        if (visibility) {
            mainLayout.setClickable(true);
            mainLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (seekClickView.getVisibility() == View.VISIBLE) {
                        setPanelVisible(false);
                    }
                }
            });
        } else {
            mainLayout.setClickable(false);
        }
        seekClickView.setVisibility(visibility ? View.VISIBLE : View.GONE);
        animatePanel(visibility);
        if (visibility) {
            if (currentFilter != null) {
                seekbarWrapper.setVolumeProgress(currentFilter.filterLevel);
                seekbarWrapper.setSeekText(String.valueOf(currentFilter.filterLevel));
            }
        }
    }

    /**
     * An empty path hides the apply-all button and hides the slider only while the adapter reports
     * busy. A real filter shows the slider at its level, and the apply-all button appears only
     * when templatesReady is false. From operateListener that flag is the preview bit, so preview
     * filters keep the button hidden.
     */
    public final void applyFilterInfoToUi(FilterInfo filterInfo, boolean templatesReady) {
        if (TextUtils.isEmpty(filterInfo.filterPath)) {
            if (filterAdapter != null && filterAdapter.isBusy()) {
                seekbarWrapper.setSeekbarVis(false);
            }
            setApplyVisible(false);

        } else {
            seekbarWrapper.setSeekbarVis(true);
            seekbarWrapper.setVolumeProgress(filterInfo.filterLevel);
            seekbarWrapper.setSeekText(String.valueOf(filterInfo.filterLevel));
            setApplyVisible(!templatesReady);
        }
    }

    /**
     * Slides the board up from one full height below. The mask is hidden for the duration and
     * shown at the end, and templates load only after the slide finishes.
     */
    @Override
    public void onStop() {
        Animation translate = new TranslateAnimation(
                Animation.RELATIVE_TO_SELF, 0f,
                Animation.RELATIVE_TO_SELF, 0f,
                Animation.RELATIVE_TO_SELF, 1f,
                Animation.RELATIVE_TO_SELF, 0f
        );
        translate.setDuration(getShowDelay());
        translate.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
                maskView.setVisibility(View.GONE);
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                maskView.setVisibility(View.VISIBLE);
                loadTemplates();
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
        dragLayout.startAnimation(translate);
    }

    /**
     * Slides the board down by its full height over getHideDelay.
     */
    @Override
    public void onDestroyed() {
        Animation translate = new TranslateAnimation(
                Animation.RELATIVE_TO_SELF, 0f,
                Animation.RELATIVE_TO_SELF, 0f,
                Animation.RELATIVE_TO_SELF, 0f,
                Animation.RELATIVE_TO_SELF, 1f
        );
        translate.setDuration(getHideDelay());
        dragLayout.startAnimation(translate);
    }

    @Override
    public View createView() {
        return rootView;
    }

    /**
     * Always consumes back. While the recognize dialog is attached nothing else happens; otherwise
     * playback pauses and the current board is closed.
     */
    @Override
    public boolean isBackIntercepted() {
        if (recognizeDialog != null && recognizeDialog.isAdded()) {
            return true;
        }
        pausePlayback();
        boardListener.closeBoard(boardListener.getCurrentBoard());
        return true;
    }

    /**
     * Only an EditorIntentInfo payload is kept; its group code and template id wait until
     * loadTemplates finishes and calls selectInitialTemplate.
     */
    @Override
    public void onEnterWithData(Object object) {
        super.onEnterWithData(object);

        if (object instanceof EditorIntentInfo) {
            EditorIntentInfo filterIntent = (EditorIntentInfo) object;
            intentGroupCode = filterIntent.getGroupCode();
            intentTemplateId = filterIntent.getTemplateId();
        }
    }

    /**
     * Destroys the detector and disposes pending detections, then reports the clip's final filter:
     * an empty filter is reported with nulls, and a real one needs currentChild with template
     * info. Nothing is reported when there is no current clip.
     */
    @Override
    public void release() {
        super.release();
        if (detectUtils != null) {
            detectUtils.Destroy();
        }
        disposables.dispose();
        if (currentClip == null) {
            return;
        }
        if (currentClip.getAiFilterInfo() == null || TextUtils.isEmpty(currentClip.getAiFilterInfo().filterPath)) {
            FilterTracker.recordFilterApply2(null, null, false);
        } else {
            if (currentChild == null) {
                return;
            }
            QETemplateInfo queTemplateInfo = currentChild.getQETemplateInfo();
            if (queTemplateInfo == null) {
                return;
            }
            FilterTracker.recordFilterApply2(queTemplateInfo.templateCode, queTemplateInfo.titleFromTemplate, queTemplateInfo.isVipTemplate(1110));
        }
    }

    @Override
    public void onDataUpdated(Object oldData) {
        super.onDataUpdated(oldData);
    }

    /**
     * Removes the playback and operation listeners when this board is shown; onHide adds them
     * back.
     */
    @Override
    public void onShow(Object cookie) {
        super.onShow(cookie);
        if (workSpace != null) {
            workSpace.getPlayerAPI().getPlayerListeners().unRegister(playbackListener);
            workSpace.removeObserver(operateListener);
        }
    }

    @Override
    public void onMessage(BoardType boardType, Object message) {
        super.onMessage(boardType, message);
        if (boardType == BoardType.BLANK) {
            if (message instanceof Integer) {
                if (((Integer) message) == 1) {
                    pausePlayback();
                }
            }
        }
    }

    /**
     * Sets the timeline state to Filter, adds the playback and operation listeners back, then
     * refreshes the timeline's clips.
     */
    @Override
    public void onHide() {
        super.onHide();
        editState.setState(BaseSuperTimeLine.State.Filter);

        if (workSpace != null) {
            workSpace.getPlayerAPI().getPlayerListeners().register(playbackListener);
            workSpace.addObserver(operateListener);
        }

        editState.getClipApi().refresh();
    }

    /**
     * Listeners are registered here only when the base class reports the board as attached. The
     * three caches are created before buildClipViews, so convert returns null only before this
     * point.
     */
    @Override
    public void bindWorkSpace(IQEWorkSpace boardWorkSpace) {
        super.bindWorkSpace(boardWorkSpace);
        if (attached) {
            workSpace.getPlayerAPI().getPlayerListeners().register(playbackListener);

            workSpace.addObserver(operateListener);
        }

        filterEditHelper.workspace = workSpace;

        detectCache = new ClipThumbnailCache(boardWorkSpace.getThemeAPI().getCanvasSize().width, boardWorkSpace.getThemeAPI().getCanvasSize().height);
        videoThumbCache = new ClipThumbnailCache(THUMB_SIZE);
        imageThumbCache = new ClipThumbnailCache(THUMB_SIZE);

        buildClipViews();
    }

    /**
     * Submits the current clip's filter as an apply-all operation at index 0, then reports it.
     * Lookup failures for the template info return quietly after the operation has been submitted.
     * Needs a non-null currentClip.
     */
    public final void applyAllFilters() {
        FilterInfo filterInfo = new FilterInfo(currentClip.getAiFilterInfo());
        workSpace.handleOperate(new FilterOperate(0, filterInfo, null, true));
        if (TextUtils.isEmpty(filterInfo.filterPath)) {
            FilterTracker.recordFilterApplyAll2(null, null, false);
        } else {
            XytInfo xytInfo = XytFacade.getInfoByPath(filterInfo.filterPath);
            if (xytInfo == null) {
                return;
            }
            QETemplateInfo queTemplateInfo = TemplateManager.queryTemplate(TemplateModel.TEMPLATE_GROUP_CLASS, xytInfo.ttidLong);
            if (queTemplateInfo == null) {
                return;
            }
            FilterTracker.recordFilterApplyAll2(queTemplateInfo.templateCode, queTemplateInfo.titleFromTemplate, queTemplateInfo.isVipTemplate(1110));
        }
    }

    /**
     * True while a video clip's detection session runs; operateListener will not dismiss the
     * recognize dialog while it is set. It is set from isVideo, so picture clips never hold it.
     */
    public AtomicBoolean detecting = new AtomicBoolean(false);

    /**
     * Templates with subTcid "11" or "13" show the recognize dialog (auto-show only for "11"),
     * make sure the single shared detector exists, and apply only after checkFrameDetect finds a
     * person. A failed detection shows the failure dialog and puts back the adapter selection. Any
     * other subTcid applies at once.
     */
    public final void applyChildTemplate(TemplateChild child, int level) {
        if (child.getQETemplateInfo().subTcid.equals("11") || child.getQETemplateInfo().subTcid.equals("13")) {
            if (recognizeDialog == null) {
                recognizeDialog = new FilterRecognizeDialog();
            }
            if (child.getQETemplateInfo().subTcid.equals("11")) {
                recognizeDialog.setAutoShow(true);
            } else {
                recognizeDialog.setAutoShow(false);
            }
            recognizeDialog.showDialog(((FragmentActivity) getActivity()).getSupportFragmentManager());
        }
        if (child.getQETemplateInfo().subTcid.equals("11")) {
            FilterTracker.onBodyFilterInfoShow();
        }
        // The detector is created once and reused by later picks until release destroys it.
        if (detectUtils == null) {
            detectUtils = new QMultiDetecUtils();
            detectUtils.Create(EngineFacade.getEngine(), AppUtils.getApplication().getApplicationContext(), "");
        }
        if (child.getQETemplateInfo().subTcid.equals("11")) {
            // Timing starts before detection, so the reported seconds include probing; whole
            // seconds are kept, for example 2700 ms is reported as "2".
            long startTime = System.currentTimeMillis();
            checkFrameDetect(new ApplyCallback() {
                @Override
                public void onSuccess() {
                    detecting.set(currentClip.isVideo());
                    EngineFacade.enableSessionState(true, new IQSessionStateListener() {
                        @Override
                        public int onSessionStatus(QSessionState qSessionState) {
                            // Position inside the trimmed clip; for example, a current time of
                            // 5000 with trim start 1000 gives 4000. With trim length 9000 the
                            // threshold is 3000, so the session stops and the dialog closes once
                            // newTime passes 3000.
                            int newTime = qSessionState.getCurrentTime() - currentClip.getClipTrimStart();
                            int newdration = currentClip.getClipTrimLength();
                            String ss = "duration:" + qSessionState.getDuration() + "===currentTime:" + qSessionState.getCurrentTime() + "：newTime:" + newTime + ":newdration:" + newdration;
                            // Stop detecting after a third of a short clip, or half the limit for a long one
                            if (newdration < detectDurationLimit) {
                                if (newTime > 0 && newTime > newdration / 3) {
                                    EngineFacade.enableSessionState(false, null);
                                    detecting.set(false);
                                    // The session callback's thread is not fixed here, so the
                                    // dismiss is posted to run on the UI thread through the view.
                                    if (rootView != null) {
                                        rootView.post(new Runnable() {
                                            @Override
                                            public void run() {
                                                if (recognizeDialog != null) {
                                                    recognizeDialog.dismiss();
                                                }
                                            }
                                        });
                                    }
                                }

                            } else {
                                if (newTime > 0 && newTime > detectDurationLimit / 2) {
                                    EngineFacade.enableSessionState(false, null);
                                    detecting.set(false);
                                    if (rootView != null) {
                                        rootView.post(new Runnable() {
                                            @Override
                                            public void run() {
                                                if (recognizeDialog != null) {
                                                    recognizeDialog.dismiss();
                                                }
                                            }
                                        });
                                    }
                                }

                            }
                            return 0;
                        }
                    });
                    // If the user left this board while detection ran, the filter is not applied.
                    if (boardListener.getCurrentBoard() != BoardType.PEOPLE_FILTER) {
                        return;
                    }
                    applyFilterChild(child, level);
                    long endTime = System.currentTimeMillis();
                    if (child != null && child.getQETemplateInfo() != null) {
                        FilterTracker.recordBodyFilter2(String.valueOf((endTime - startTime) / 1000), "success", child.getQETemplateInfo().templateCode);
                    }
                }

                @Override
                public void onFailure() {
                    // Restores the adapter after the failure dialog so the rejected template is
                    // not left highlighted, then reports a failed preview and its elapsed seconds.
                    showTemplateDialog();
                    refreshAdapter();
                    if (child == null) {
                        return;
                    }
                    QETemplateInfo queTemplateInfo = child.getQETemplateInfo();
                    if (queTemplateInfo == null) {
                        return;
                    }
                    long endTime = System.currentTimeMillis();

                    FilterTracker.recordFilterPreview2(queTemplateInfo.templateCode, queTemplateInfo.titleFromTemplate, FilterNameResolver.getFilterName(queTemplateInfo.subTcid), queTemplateInfo.isVipTemplate(1110), "fail");
                    FilterTracker.recordBodyFilter2(String.valueOf((endTime - startTime) / 1000), "fail", child.getQETemplateInfo().templateCode);
                }
            }, detectUtils);
        } else if (child.getQETemplateInfo().subTcid.equals("13")) {
            // Unlike "11", the success timing for this branch starts when detection succeeds, so
            // the reported duration leaves out the probing time.
            long startTime = System.currentTimeMillis();
            checkFrameDetect(new ApplyCallback() {
                @Override
                public void onSuccess() {
                    detecting.set(currentClip.isVideo());
                    long successTime = System.currentTimeMillis();
                    EngineFacade.enableSessionState(true, new IQSessionStateListener() {
                        @Override
                        public int onSessionStatus(QSessionState qSessionState) {
                            // Waits for the session to report status 4, then hops to the main
                            // thread through a one-item Single to turn the session state off and
                            // clear detecting.
                            if (4 == qSessionState.getStatus()) {
                                Single.just(Boolean.TRUE).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new SingleObserver<Boolean>() {
                                    @Override
                                    public void onSubscribe(Disposable d) {

                                    }

                                    @Override
                                    public void onSuccess(Boolean aBoolean) {
                                        detecting.set(false);
                                        EngineFacade.enableSessionState(false, null);
                                    }

                                    @Override
                                    public void onError(Throwable e) {

                                    }
                                });
                            }
                            return 0;
                        }
                    });
                    // Second listener on the tracking channel: on status 4 it turns tracking off,
                    // dismisses the recognize dialog if attached, and clears detecting, all on the
                    // main thread.
                    EngineFacade.setSessionStateTracking(true, new IQSessionStateListener() {
                        @Override
                        public int onSessionStatus(QSessionState state) {
                            if (4 == state.getStatus()) {
                                Single.just(Boolean.TRUE).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new SingleObserver<Boolean>() {
                                    @Override
                                    public void onSubscribe(Disposable d) {

                                    }

                                    @Override
                                    public void onSuccess(Boolean aBoolean) {
                                        EngineFacade.setSessionStateTracking(false, null);
                                        if (recognizeDialog != null && recognizeDialog.isAdded()) {
                                            recognizeDialog.dismiss();
                                        }
                                        detecting.set(false);
                                    }

                                    @Override
                                    public void onError(Throwable e) {

                                    }
                                });
                            }
                            return 0;
                        }
                    });
                    if (boardListener.getCurrentBoard() != BoardType.PEOPLE_FILTER) {
                        return;
                    }
                    applyFilterChild(child, level);
                    long endTime = System.currentTimeMillis();
                    if (child != null && child.getQETemplateInfo() != null) {
                        FilterTracker.recordBodyFilter2(String.valueOf((endTime - successTime) / 1000), "success", child.getQETemplateInfo().templateCode);
                    }
                }

                @Override
                public void onFailure() {
                    showTemplateDialog();
                    refreshAdapter();
                    if (child == null) {
                        return;
                    }
                    QETemplateInfo queTemplateInfo = child.getQETemplateInfo();
                    if (queTemplateInfo == null) {
                        return;
                    }
                    long endTime = System.currentTimeMillis();

                    FilterTracker.recordFilterPreview2(queTemplateInfo.templateCode, queTemplateInfo.titleFromTemplate, FilterNameResolver.getFilterName(queTemplateInfo.subTcid), queTemplateInfo.isVipTemplate(1110), "fail");
                    FilterTracker.recordBodyFilter2(String.valueOf((endTime - startTime) / 1000), "fail", child.getQETemplateInfo().templateCode);
                }
            }, detectUtils);
        } else {
            applyFilterChild(child, level);
        }
    }

    /**
     * Lazily created detector shared by applyChildTemplate and applyTemplate; release destroys it.
     */
    public QMultiDetecUtils detectUtils;

    /**
     * A null child or one without file info falls back to resetFilter. The clip's current filter
     * is copied as the operation's backup, and "11" or "13" templates are marked as previews,
     * which keeps the apply-all button hidden when operateListener handles them. A preview event
     * is then reported.
     */
    public final void applyFilterChild(TemplateChild child, int level) {
        if (child == null || child.getXytInfo() == null) {
            resetFilter();
            return;
        }
        currentChild = child;
        String filterPath = child.getXytInfo().getFilePath();
        if (workSpace == null) {
            return;
        }
        workSpace.getPlayerAPI().getControl().pause();
        if (currentClip == null) {
            return;
        }
        FilterInfo backup = new FilterInfo(currentClip.getAiFilterInfo());
        FilterInfo filterInfo = new FilterInfo(filterPath, level);
        currentClip.setAiFilterInfo(filterInfo);
        FilterOperate operate = new FilterOperate(
                workSpace.getClipAPI().getClipIndexById(currentClip.getUniqueId()), filterInfo, backup, false);
        operate.setPreview("11".equals(child.getQETemplateInfo().subTcid) || "13".equals(child.getQETemplateInfo().subTcid));
        workSpace.handleOperate(operate);

        if (currentClip == null) {
            return;
        }
        if (TextUtils.isEmpty(currentClip.getAiFilterInfo().filterPath)) {
            FilterTracker.recordFilterPreview2(null, null, null, false, "success");
        } else {
            QETemplateInfo queTemplateInfo = currentChild.getQETemplateInfo();
            if (queTemplateInfo == null) {
                return;
            }

            FilterTracker.recordFilterPreview2(queTemplateInfo.templateCode, queTemplateInfo.titleFromTemplate, FilterNameResolver.getFilterName(queTemplateInfo.subTcid), queTemplateInfo.isVipTemplate(1110), "success");
        }
    }

    /**
     * Same flow as applyFilterChild, but the filter carries the gallery image path and is always a
     * preview. The AI-effect add event is reported whenever workSpace is bound, even if there is
     * no current clip.
     */
    public final void applyExternalFilter(TemplateChild child, int level, String externalPath) {
        if (child == null || child.getXytInfo() == null) {
            resetFilter();
            return;
        }
        currentChild = child;
        String filterPath = child.getXytInfo().getFilePath();
        if (workSpace == null) {
            return;
        }
        workSpace.getPlayerAPI().getControl().pause();
        if (currentClip != null) {
            FilterInfo backup = new FilterInfo(currentClip.getAiFilterInfo());
            FilterInfo filterInfo = new FilterInfo(filterPath, level);
            filterInfo.setExternalPath(externalPath);
            currentClip.setAiFilterInfo(filterInfo);
            FilterOperate operate = new FilterOperate(
                    workSpace.getClipAPI().getClipIndexById(currentClip.getUniqueId()), filterInfo, backup, false);
            operate.setPreview(true);
            workSpace.handleOperate(operate);
        }

        FilterTracker.onAiEffectFilterAdd();

        if (currentClip == null) {
            return;
        }
        if (TextUtils.isEmpty(currentClip.getAiFilterInfo().filterPath)) {
            FilterTracker.recordFilterPreview2(null, null, null, false, "success");
        } else {
            QETemplateInfo queTemplateInfo = currentChild.getQETemplateInfo();
            if (queTemplateInfo == null) {
                return;
            }

            FilterTracker.recordFilterPreview2(queTemplateInfo.templateCode, queTemplateInfo.titleFromTemplate, FilterNameResolver.getFilterName(queTemplateInfo.subTcid), queTemplateInfo.isVipTemplate(1110), "success");
        }
    }

    /**
     * Both delays are 200 and set the duration of every slide and fade on this board.
     */
    @Override
    public int getShowDelay() {
        return 200;
    }

    @Override
    public int getHideDelay() {
        return 200;
    }

    /**
     * Keeps currentClip in step with the play head: timeline-driven seeks resync when they begin,
     * player-driven seeks resync on each progress step, and seek end and cancel are ignored.
     */
    public SeekCallback playbackListener = new SeekCallback() {
        @Override
        public void onSeekBegin(int curStreamPos, PlayerAPI.Control.SeekBoy whoseCall) {
            if (whoseCall == PlayerAPI.Control.SeekBoy.TIME_LINE) {
                onClipChanged(false);
            }
        }

        @Override
        public void onSeekProgress(int curStreamPos, PlayerAPI.Control.SeekBoy whoseCall) {
            if (whoseCall == PlayerAPI.Control.SeekBoy.PLAYER) {
                onClipChanged(false);
            }
        }

        @Override
        public void onSeekEnd(int curStreamPos, PlayerAPI.Control.SeekBoy whoseCall) {
        }

        @Override
        public void onSeekCancel(int curStreamPos, PlayerAPI.Control.SeekBoy whoseCall) {
        }
    };

    /**
     * Reacts only to applied filter operations. A single-clip operation dismisses the recognize
     * dialog unless detection is running, redraws the slider from currentClip, and refreshes
     * either all timeline clips for a cloned operation or just the clips it touched. An empty
     * filter hides the apply-all button; a cloned operation then closes the board.
     */
    public OperateListener operateListener = new OperateListener() {
        @Override
        public void onOperate(BaseOperate operate) {
            if (!operate.isApplied()) {
                return;
            }
            if (operate instanceof FilterOperate) {
                FilterOperate filterOperate = (FilterOperate) operate;
                if (!filterOperate.isApplyAll() && recognizeDialog != null && recognizeDialog.isAdded()) {
                    if (!detecting.get()) {
                        recognizeDialog.dismiss();
                    }
                }
                if (!filterOperate.isApplyAll()) {
                    applyFilterInfoToUi(currentClip.getAiFilterInfo(), filterOperate.isPreview());
                    if (filterOperate.cloned) {
                        editState.getClipApi().refresh();
                    } else {
                        List<ElteRelV2> oldClips = filterOperate.appliedClips;
                        for (ElteRelV2 oldClip : oldClips) {
                            if (oldClip == null) {
                                continue;
                            }
                            editState.getClipApi().refreshClip(editState.getClipApi().getClip(oldClip.getUniqueId()));
                        }
                    }
                }
                if (filterOperate.getFilterInfo() != null && TextUtils.isEmpty(filterOperate.getFilterInfo().filterPath)) {
                    setApplyVisible(false);
                } else {
                    if (!filterOperate.isApplyAll()) {
                        setApplyVisible(!filterOperate.isPreview());
                    }
                }
                if (filterOperate.cloned) {
                    boardListener.closeBoard(boardListener.getCurrentBoard());
                }
            }
        }
    };

    /**
     * Gallery path: always auto-shows the recognize dialog and runs detection before applying the
     * external-image filter through applyExternalFilter. The session listener uses the same
     * thresholds as the "11" branch. Failure also clears the adapter's reset-pending flag before
     * restoring its selection.
     */
    public final void applyTemplate(TemplateChild templateChild, int level, String externalPath) {
        if (recognizeDialog == null) {
            recognizeDialog = new FilterRecognizeDialog();
        }
        recognizeDialog.setAutoShow(true);
        recognizeDialog.showDialog(((FragmentActivity) getActivity()).getSupportFragmentManager());
        if (detectUtils == null) {
            detectUtils = new QMultiDetecUtils();
            detectUtils.Create(EngineFacade.getEngine(), AppUtils.getApplication().getApplicationContext(), "");
        }
        long startTime = System.currentTimeMillis();
        checkFrameDetect(new ApplyCallback() {
            @Override
            public void onSuccess() {
                FilterTracker.recordAiEffectIdentify(true);
                detecting.set(currentClip.isVideo());
                EngineFacade.enableSessionState(true, new IQSessionStateListener() {
                    @Override
                    public int onSessionStatus(QSessionState qSessionState) {
                        int newTime = qSessionState.getCurrentTime() - currentClip.getClipTrimStart();
                        int newdration = currentClip.getClipTrimLength();
                        String ss = "duration:" + qSessionState.getDuration() + "===currentTime:" + qSessionState.getCurrentTime() + "：newTime:" + newTime + ":newdration:" + newdration;
                        // Stop detecting after a third of a short clip, or half the limit for a long one
                        if (newdration < detectDurationLimit) {
                            if (newTime > 0 && newTime > newdration / 3) {
                                EngineFacade.enableSessionState(false, null);
                                detecting.set(false);
                                if (rootView != null) {
                                    rootView.post(new Runnable() {
                                        @Override
                                        public void run() {
                                            if (recognizeDialog != null) {
                                                recognizeDialog.dismiss();
                                            }
                                        }
                                    });
                                }
                            }

                        } else {
                            if (newTime > 0 && newTime > detectDurationLimit / 2) {
                                EngineFacade.enableSessionState(false, null);
                                detecting.set(false);
                                if (rootView != null) {
                                    rootView.post(new Runnable() {
                                        @Override
                                        public void run() {
                                            if (recognizeDialog != null) {
                                                recognizeDialog.dismiss();
                                            }
                                        }
                                    });
                                }
                            }

                        }
                        return 0;
                    }
                });
                if (boardListener.getCurrentBoard() != BoardType.PEOPLE_FILTER) {
                    return;
                }
                applyExternalFilter(templateChild, level, externalPath);
                long endTime = System.currentTimeMillis();
                if (templateChild != null && templateChild.getQETemplateInfo() != null) {
                    FilterTracker.recordBodyFilter2(String.valueOf((endTime - startTime) / 1000), "success", templateChild.getQETemplateInfo().templateCode);
                }
            }

            @Override
            public void onFailure() {
                FilterTracker.recordAiEffectIdentify(false);
                showTemplateDialog();
                if (filterAdapter != null) {
                    filterAdapter.setResetPending(false);
                }
                refreshAdapter();
                if (templateChild == null) {
                    return;
                }
                QETemplateInfo queTemplateInfo = templateChild.getQETemplateInfo();
                if (queTemplateInfo == null) {
                    return;
                }
                long endTime = System.currentTimeMillis();

                FilterTracker.recordFilterPreview2(queTemplateInfo.templateCode, queTemplateInfo.titleFromTemplate, FilterNameResolver.getFilterName(queTemplateInfo.subTcid), queTemplateInfo.isVipTemplate(1110), "fail");
                FilterTracker.recordBodyFilter2(String.valueOf((endTime - startTime) / 1000), "fail", templateChild.getQETemplateInfo().templateCode);
            }
        }, detectUtils);
    }

    /**
     * checkFrameDetect calls onSuccess when a person was found and onFailure otherwise, on the
     * main thread.
     */
    public interface ApplyCallback {

        void onFailure();

        void onSuccess();
    }
}
