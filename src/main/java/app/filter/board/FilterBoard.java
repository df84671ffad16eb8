/*
 * Runs the filter editing panel. It shows a tab bar of template categories, a pager of filter
 * templates, an intensity seek bar and a scrolling row of clip thumbnails. Templates are loaded
 * into a category → group → selection tree, and the tree is matched against the filter of the clip
 * under the playhead. Every filter change is sent to the workspace as a FilterOperate2, and
 * operateListener reacts to applied operations by refreshing the seek bar, the apply-all button
 * and the timeline. For templates whose subTcid is "11" or "13", frames are first probed for a
 * person on an IO thread, and the filter is applied only when one is found. Seek and operation
 * listeners are registered in onHide (and in bindWorkSpace when already attached) and removed in
 * onShow.
 */
package app.filter.board;

import android.graphics.Bitmap;
import android.os.Handler;
import android.text.TextUtils;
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
import com.dordeno.jallarix.supertimeline.bean.ClipBean;
import com.dordeno.jallarix.supertimeline.view.BaseSuperTimeLine;
import com.dordeno.jallarix.templatex.TemplateModel;
import com.dordeno.jallarix.templatex.db.entity.QETemplateInfo;
import com.dordeno.jallarix.templatex.editor.TemplateListener;
import com.dordeno.jallarix.templatex.entity.TemplateChild;

import app.engine.effect.FilterOperate2;
import app.template.TemplateManager;
import app.template.db.TemplateDatabase;
import app.template.model2.TemplatePackageItem;
import app.template.model2.TemplatePackageRecord;
import app.util.DensityUtils;
import view.click.ViewClicks;
import app.template.xyt.XytFacade;
import app.engine.EngineFacade;
import app.export.listener.OperateListener;
import app.export.player.SeekCallback;
import app.util.LayoutDirectionUtil;
import app.tabs.ColorGradient;
import app.tabs.TabBar;
import app.tabs.TabPagerBinder;
import app.tabs.TabTextStyler;
import app.edit.board.BoardTab;
import ui.dialog.recognize.RecognizeFailDialog;
import editor.filter.model.TemplateCatalog;
import editor.filter.model.TemplateGroup;
import editor.filter.model.TemplateSelection;
import app.filter.FilterNameResolver;
import app.stat.event.FilterTracker;
import app.timeline.listener.ClipThumbnailCache;
import app.util2.AppUtils;
import app.util2.ScreenUtils;
import app.base.dialog.FilterRecognizeDialog;

import io.reactivex.Observable;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.Single;
import io.reactivex.SingleObserver;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicBoolean;

import jallarix.engine.base.IQSessionStateListener;
import jallarix.engine.base.QMultiDetecUtils;
import jallarix.engine.base.QSessionState;

/**
 * Serves as the board and as the thumbnail source for clip views through convert(). Its view tree
 * is built in the constructor, but its clip row and thumbnail caches exist only after
 * bindWorkSpace.
 */
public class FilterBoard extends BoardTab implements ClipBitmapProvider {
    public View rootView;
    public DragFrameLayout dragLayout;
    public RecyclerIndicatorView indicatorView;
    public XYViewPager viewPager;
    public TabPagerBinder tabMediator;
    public FilterPagerAdapter adapter;
    public ConstraintLayout errorLayout;
    public ImageView refreshView;
    public SeekbarWrapperView seekBar;
    public View seekContainer;
    public ImageView noUseView;
    public ApplyAllBtn applyAllButton;

    public DynamicLoadingImageView loadingView;

    /**
     * All three caches stay null until bindWorkSpace. frameLoader is sized to the project canvas
     * and is used for person detection. The other two are sized to itemSize and are used for video
     * and image thumbnails.
     */
    public ClipThumbnailCache frameLoader;
    public ClipThumbnailCache videoThumbLoader;
    public ClipThumbnailCache imageThumbLoader;

    public View maskView;
    public View mainLayout;

    /**
     * Clip under the playhead, reassigned only by onClipSelectionChanged. It is null when the
     * current time falls on no clip, and every filter write targets it.
     */
    public ElteRelV2 currentClip;
    public FilterInfo currentFilter;
    public ClipBean currentClipBean;

    /**
     * Replaced wholesale on each successful template load. A catalog's index in this list is the
     * page index passed to the pager and tab bar.
     */
    public List<TemplateCatalog> categories = new ArrayList<>();

    /**
     * Taken from EditorIntentInfo in onEnterWithData and matched by selectTargetTemplate after
     * each load. An empty group code disables that search.
     */
    public String targetGroupCode;
    public String targetTemplateId;

    /**
     * Codes of the most recently matched category, group and template. Both selectTargetTemplate
     * and resolveCurrentTemplate write them just before priming the adapter.
     */
    public String groupCode, subGroupCode, templateCode;

    /**
     * Created lazily by applyTemplate for subTcid "11" or "13" and then reused. Its isAdded state
     * blocks the back key and decides whether operateListener dismisses it.
     */
    public FilterRecognizeDialog subDialog;
    /**
     * Detector created on the first applyTemplate call and destroyed in release. It is passed to
     * every frame probe in runMultiDetect.
     */
    public QMultiDetecUtils multiDetect;

    public LinearLayout clipContainer;
    /**
     * One view per clip, in the order of getClipList at bind time. scrollToClip and
     * smoothScrollToClip index into this list by clip position.
     */
    public List<FilterClipView> filterClipViews = new ArrayList<>();

    public RelativeLayout clipView;

    public HorizontalScrollView scrollView;
    public ImageView arrowView;
    public ImageView maskImage;

    /**
     * Re-checks which clip is under the playhead. This happens when a seek starts from the
     * timeline or while the player itself reports seek progress. It passes false so the thumbnail
     * row is not auto-scrolled during these seeks.
     */
    public SeekCallback playerSeekListener = new SeekCallback() {

        @Override
        public void onSeekBegin(int posMs, PlayerAPI.Control.SeekBoy boy) {
            if (PlayerAPI.Control.SeekBoy.TIME_LINE == boy) {
                onClipSelectionChanged(false);
            }

        }

        @Override
        public void onSeekProgress(int posMs, PlayerAPI.Control.SeekBoy boy) {
            if (PlayerAPI.Control.SeekBoy.PLAYER == boy) {
                onClipSelectionChanged(false);
            }
        }

        @Override
        public void onSeekEnd(int posMs, PlayerAPI.Control.SeekBoy boy) {

        }

        @Override
        public void onSeekCancel(int posMs, PlayerAPI.Control.SeekBoy boy) {

        }
    };

    public View seekClickArea;
    /**
     * One-shot flag. updateTabTitle with "acquiescence" is reported only the first time any tab
     * reaches full zoom.
     */
    public boolean scrollPending = true;
    /**
     * Last template picked by the user, cleared by resetFilter. release uses it to report the
     * final filter choice.
     */
    public TemplateChild selectedTemplate;

    /**
     * 50dp converted to pixels once, when the class loads. It is the square size for the thumbnail
     * caches.
     */
    public static final int itemSize = DensityUtils.dpToPx(50.0f);

    /**
     * Inflates and wires all views immediately so createView can return rootView. The workspace is
     * bound later, so nothing here touches clips or the player.
     */
    public FilterBoard(HashMap<Class<?>, Object> service) {
        super(service);
        initViews();
    }

    /**
     * Walks categories and their groups for one whose group code equals targetGroupCode. It
     * switches the pager to that category's page, then scans the group's items for templateCode
     * equal to targetTemplateId. At the first matching item, it records the three codes, primes
     * the adapter with them, turns on auto-select and applies that selection. If the group matches
     * but no item does, scanning continues through later groups.
     */
    public final void selectTargetTemplate() {
        if (TextUtils.isEmpty(targetGroupCode)) {
            return;
        }

        for (TemplateCatalog catalog : categories) {
            if (catalog == null) {
                continue;
            }
            if (catalog.getCategory() == null) {
                continue;
            }

            List<TemplateGroup> groups = catalog.getGroups();
            if (categories == null) {
                continue;
            }

            for (TemplateGroup group : groups) {
                if (group == null) {
                    continue;
                }

                if (group.getCatalog() == null) {
                    continue;
                }

                String remoteGroupCode = group.getCatalog().groupCode;

                if (TextUtils.isEmpty(remoteGroupCode)) {
                    continue;
                }

                if (remoteGroupCode.equals(targetGroupCode)) {
                    // The page index is the catalog's position in categories, e.g. the third
                    // catalog opens page 2.
                    int position = categories.indexOf(catalog);
                    viewPager.setCurrentItem(position);
                    List<TemplateSelection> selections = group.getItems();
                    if (selections == null) {
                        return;
                    }
                    for (TemplateSelection selection : selections) {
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

                        if (selection.getTemplateChild().getQETemplateInfo().templateCode.equals(targetTemplateId)) {
                            groupCode = catalog.getCategory().groupCode;
                            subGroupCode = group.getCatalog().groupCode;
                            templateCode = selection.getTemplateChild().getQETemplateInfo().templateCode;

                            // The adapter's pending tab, group and item are set, along with
                            // auto-select, before applyTemplate is called with the same three
                            // objects.
                            adapter.setPendingTab(groupCode, catalog);
                            adapter.setPendingConfig(subGroupCode, group);
                            adapter.setPendingItem(templateCode, selection);
                            adapter.setAutoSelect(true);
                            adapter.applyTemplate(catalog, group, selection);
                            return;
                        }
                    }
                }
            }
        }
    }

    /**
     * Removes the filter from the current clip by writing a FilterInfo with an empty path and
     * level 100. An empty filterPath is what updateFilterView and operateListener treat as "no
     * filter". The operation carries no previous filter, and nothing is written when no clip is
     * under the playhead.
     */
    public void resetFilter() {
        selectedTemplate = null;
        if (workSpace == null) {
            return;
        }
        if (currentClip != null) {
            FilterInfo none = new FilterInfo("", 100);
            currentClip.setFilterInfo(none);
            // The clip's index is looked up by unique id at call time, so it matches the clip's
            // current position in the project.
            workSpace.handleOperate(new FilterOperate2(workSpace.getClipAPI().getClipIndexById(currentClip.getUniqueId()), false, none, null, false));
        }
    }

    /**
     * Adds one 40dp square thumbnail per clip to clipContainer, each with an 8dp right margin.
     * Tapping a thumbnail seeks the player to that clip's start as a TIME_LINE seek, which makes
     * playerSeekListener re-select the clip, and then smooth-scrolls the row to it. Views are
     * appended without clearing clipContainer or filterClipViews first.
     */
    public final void buildClipViews() {
        List<ElteRelV2> clips = workSpace.getClipAPI().getClipList();
        for (final ElteRelV2 clip : clips) {
            FilterClipView item = new FilterClipView(activity, this);

            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(DensityUtils.dpToPxInt(40), DensityUtils.dpToPxInt(40));
            params.rightMargin = DensityUtils.dpToPxInt(8);
            clipContainer.addView(item, params);

            item.fillData(clip);
            filterClipViews.add(item);
            ViewClicks.bind((v) -> {
                adapter.setAnimating(false);
                if (workSpace != null) {
                    workSpace.getPlayerAPI().getControl().seekFrom(workSpace.getClipAPI().getClipStartTimeById(clip.getUniqueId()), PlayerAPI.Control.SeekBoy.TIME_LINE);
                }
                // The index comes from the list captured when the row was built, so it lines up
                // with filterClipViews.
                smoothScrollToClip(clips.indexOf(clip));
            }, item);
        }
    }

    /**
     * Binds every view and its listeners. The pager adapter is not made here; setupIndicator
     * creates it after the first successful template load.
     */
    public final void initViews() {
        rootView = View.inflate(activity, R.layout.edit_filter_board_layout, null);
        dragLayout = rootView.findViewById(R.id.dragView);
        indicatorView = rootView.findViewById(R.id.rlv_indicator);
        viewPager = rootView.findViewById(R.id.view_page);
        seekBar = rootView.findViewById(R.id.seekView);
        seekContainer = rootView.findViewById(R.id.seekView_container);
        loadingView = rootView.findViewById(R.id.ivLoading);
        errorLayout = rootView.findViewById(R.id.layoutError);
        refreshView = rootView.findViewById(R.id.ivRefresh);

        noUseView = rootView.findViewById(R.id.ivNoUse);
        applyAllButton = rootView.findViewById(R.id.ivApplyAll);

        clipContainer = rootView.findViewById(R.id.layoutContainer);
        clipView = rootView.findViewById(R.id.layoutClipView);
        arrowView = rootView.findViewById(R.id.ivArrow);
        scrollView = rootView.findViewById(R.id.scrollView);
        maskImage = rootView.findViewById(R.id.ivMask);
        maskView = rootView.findViewById(R.id.maskView);
        seekClickArea = rootView.findViewById(R.id.seekClickView);
        mainLayout = rootView.findViewById(R.id.mainLayout);

        // Tapping the overlay while it is showing closes the seek panel.
        seekClickArea.setOnClickListener(v -> {
            if (seekClickArea.getVisibility() == View.VISIBLE) {
                updateSeekPanel(false);
            }
        });

        applyAllButton.setBgRes(R.drawable.edit_shape_apply_all_bg_filter);
        seekBar.setLeftRightBg(R.drawable.res_shape_seekview_gradient_left_1c1c1e, R.drawable.res_shape_seekview_gradient_right_1c1c1e);

        // Pads the row by half the screen width minus 20dp on the left and minus 30dp on the
        // right, so the first and last thumbnails can scroll toward the centre. On a 1080-pixel
        // screen where 20dp is 60 pixels, the left padding is 540 − 60 = 480.
        scrollView.setPadding((int) (ScreenUtils.getScreenWidth() * 1.0f / 2f - DensityUtils.dp(20f)), 0, (int) (ScreenUtils.getScreenWidth() * 1.0f / 2f - DensityUtils.dp(30f)), 0);

        loadingView.setImage(R.drawable.base_loading);

        viewPager.setCanScroll(false);
        // Starts high. setupIndicator lowers it to 2 when the adapter is first built.
        viewPager.setOffscreenPageLimit(50);
        if (LayoutDirectionUtil.isRtl()) {
            viewPager.enableRtl();
        }
        seekBar.setFinishVisible(true);
        seekBar.setApplyVis(false);
        seekBar.setRange(100.0f, 1.0f);
        seekBar.setCallback(new SeekbarWrapperView.Callback2() {
            // Snapshot of the filter taken when a drag starts. It is sent only with the final
            // onSeekEnd operation, so a single operation holds the before state, while
            // intermediate moves pass null.
            public FilterInfo originalFilter;

            @Override
            public void onSeekStart() {
                try {
                    originalFilter = currentFilter.clone();
                } catch (CloneNotSupportedException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFinish() {
                animateSeekPanel(false);
            }

            @Override
            public void onSeekEnd(SeekView seekView, float progress) {
                // Progress is truncated to an int level, so 57.8 becomes 57, and that level is
                // both shown and applied.
                int value = (int) progress;
                seekView.updateProgressText(String.valueOf(value));
                // Copies the clip's current filter so only the level changes while the template
                // path is kept.
                FilterInfo newFilterInfo = new FilterInfo(currentClip.getFilterInfo());
                newFilterInfo.filterLevel = value;
                applyFilterChange(newFilterInfo, originalFilter);
            }

            @Override
            public void onSeekMove(SeekView seekView, float progress) {
                int value = (int) progress;
                seekView.updateProgressText(String.valueOf(value));
                FilterInfo newFilterInfo = new FilterInfo(currentClip.getFilterInfo());
                newFilterInfo.filterLevel = value;
                applyFilterChange(newFilterInfo, null);
            }

            @Override
            public void onApplyAll(View v) {
            }
        });

        // Both the drag layout and the arrow button call reenterBoard.
        dragLayout.setListener(this::reenterBoard);
        // The refresh icon inside the error layout retries the whole template load.
        refreshView.setOnClickListener(v -> loadTemplateGroups());

        // The "no filter" button clears the clip's filter and also clears the pager's selection.
        ViewClicks.bind(v -> {
            resetFilter();
            adapter.deselect();
        }, noUseView);

        applyAllButton.setApplyAllListener(new ApplyAllBtn.ApplyAllListener() {
            @Override
            public void onApply() {
                applyAllFilters();
            }
        });

        ViewClicks.bind(v -> reenterBoard(), arrowView);
    }

    // returns true if the current filter is a recognition (subTcid 11 / 13) filter
    public final boolean resolveCurrentTemplate() {
        // When there is no filter, the adapter selection is cleared with three nulls and false is
        // returned.
        if (currentFilter == null || TextUtils.isEmpty(currentFilter.filterPath)) {
            adapter.applyTemplate(null, null, null);
            return false;
        }

        // Maps the filter file to a template record: path to XytInfo, its ttidLong to a hex
        // template code, then a database lookup. If either step finds nothing, false is returned
        // and the adapter selection is left untouched.
        XytInfo xytInfo = XytFacade.getInfoByPath(currentFilter.filterPath);
        if (xytInfo == null) {
            return false;
        }

        QETemplateInfo currentFilterTemplateInfo = TemplateDatabase.getInstance().getDetailDao().findByTemplateCode(XytFacade.ttidLongToHex(xytInfo.ttidLong));
        if (currentFilterTemplateInfo == null) {
            return false;
        }

        // Computed from the database record before searching. If the template is absent from the
        // loaded catalog, this value is still returned without changing the adapter.
        boolean filterChanged = "11".equals(currentFilterTemplateInfo.subTcid) || "13".equals(currentFilterTemplateInfo.subTcid);
        for (TemplateCatalog catalog : categories) {
            if (catalog == null) {
                continue;
            }
            List<TemplateGroup> groups = catalog.getGroups();
            if (groups == null) {
                continue;
            }
            for (TemplateGroup group : groups) {
                if (group == null) {
                    continue;
                }
                List<TemplateSelection> selections = group.getItems();
                if (selections == null) {
                    continue;
                }
                for (TemplateSelection selection : selections) {
                    if (selection == null) {
                        continue;
                    }
                    TemplateChild child = selection.getTemplateChild();
                    if (child == null) {
                        continue;
                    }

                    QETemplateInfo qeTemplateInfo = child.getQETemplateInfo();
                    if (qeTemplateInfo == null) {
                        continue;
                    }

                    // The hex code is recomputed for every item. An empty code skips every item,
                    // so the loop ends with filterChanged.
                    if (TextUtils.isEmpty(XytFacade.ttidLongToHex(xytInfo.ttidLong))) {
                        continue;
                    }

                    if (XytFacade.ttidLongToHex(xytInfo.ttidLong).equals(qeTemplateInfo.templateCode)) {
                        groupCode = catalog.getCategory().groupCode;
                        subGroupCode = group.getCatalog().groupCode;
                        templateCode = selection.getTemplateChild().getQETemplateInfo().templateCode;

                        adapter.setPendingTab(groupCode, catalog);
                        adapter.setPendingConfig(subGroupCode, group);
                        adapter.setPendingItem(templateCode, selection);

                        int position = categories.indexOf(catalog);
                        // Moves the tab bar to the matched category's page before the adapter
                        // applies the selection.
                        tabMediator.selectItem(position, false);
                        boolean changed = "11".equals(qeTemplateInfo.subTcid) || "13".equals(qeTemplateInfo.subTcid) || filterChanged;
                        adapter.applyTemplate(catalog, group, selection);
                        return changed;
                    }
                }
            }
        }

        return filterChanged;
    }

    /**
     * Shows the spinner, hides the error layout and asks the template merger for the filter class.
     * It asks for a network fetch only when the local group table is empty. On a non-empty result
     * it rebuilds categories, creates or refreshes the pager, re-resolves the clip under the
     * playhead and the intent target, and then reveals the "no filter" button and the clip row. An
     * empty result or an error hides the spinner and shows the error layout.
     */
    public void loadTemplateGroups() {
        loadingView.setVisibility(View.VISIBLE);
        RotateAnimation rotateAnimation = new RotateAnimation(0f, 360f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        rotateAnimation.setDuration(1000);
        rotateAnimation.setRepeatCount(RotateAnimation.INFINITE);
        setErrorVisible(false);
        List<TemplatePackageRecord> list = TemplateDatabase.getInstance().getGroupDao().queryAll(TemplateModel.TEMPLATE_GROUP_CLASS);
        // Example: with 0 or null cached rows, networkNeeded is true; with 5 cached rows, it is
        // false.
        boolean networkNeeded = list == null || list.size() == 0;

        TemplateManager.getMerger().getMergeClassData(TemplateModel.TEMPLATE_GROUP_CLASS, new TemplateListener<LinkedHashMap<TemplatePackageRecord, LinkedHashMap<TemplatePackageItem, List<TemplateChild>>>>() {
            @Override
            public void onResult(ResultType type, LinkedHashMap<TemplatePackageRecord, LinkedHashMap<TemplatePackageItem, List<TemplateChild>>> resultMap) {
                if (resultMap == null || resultMap.size() == 0) {
                    loadingView.setVisibility(View.GONE);
                    setErrorVisible(true);
                    return;
                }
                setErrorVisible(false);
                categories = buildCategoryList(resultMap);

                setupIndicator();

                // Runs after setupIndicator because onClipSelectionChanged returns early while
                // adapter is null. It still returns early if the clip under the playhead has not
                // changed since the last call.
                onClipSelectionChanged(true);
                // Runs after the clip-based resolution, so a template requested through the intent
                // replaces the clip's own template in the adapter.
                selectTargetTemplate();

                loadingView.setVisibility(View.GONE);

                noUseView.setVisibility(View.VISIBLE);
                clipView.setVisibility(View.VISIBLE);
            }

            @Override
            public void onError(int code, String message) {
                String log = "onError() called with: code = [" + code + "], message = [" + message + "]";
                loadingView.setVisibility(View.GONE);
                setErrorVisible(true);
            }
        }, networkNeeded);
    }

    /**
     * Always consumes the back key. While the recognition dialog is attached, nothing else
     * happens; otherwise playback pauses and the board closes.
     */
    @Override
    public boolean isBackIntercepted() {
        if (subDialog != null && subDialog.isAdded()) {
            return true;
        }
        pausePlayer();
        boardListener.closeBoard(boardListener.getCurrentBoard());
        return true;
    }

    /**
     * Removes the listeners that onHide registers, so seek and operation events are not handled
     * between these two calls.
     */
    @Override
    public void onShow(Object data) {
        super.onShow(data);
        if (workSpace != null) {
            workSpace.getPlayerAPI().getPlayerListeners().unRegister(playerSeekListener);
            workSpace.removeObserver(operateListener);
        }
    }

    /**
     * Submits a copy of the current clip's filter with index 0 and the last flag set to true,
     * while single-clip operations pass false. It then reports the event: a reset when the path is
     * empty, or the template's code, title and VIP flag when the template can be found. Requires
     * currentClip and workSpace to be set.
     */
    public final void applyAllFilters() {
        FilterInfo newFilterInfo = new FilterInfo(currentClip.getFilterInfo());
        workSpace.handleOperate(new FilterOperate2(0, false, newFilterInfo, null, true));
        // 重置特效
        if (TextUtils.isEmpty(newFilterInfo.filterPath)) {
            FilterTracker.recordFilterApplyAll2(null, null, false);
            return;
        }
        XytInfo info = XytFacade.getInfoByPath(newFilterInfo.filterPath);
        if (info != null) {
            QETemplateInfo templateInfo = TemplateManager.queryTemplate(TemplateModel.TEMPLATE_GROUP_CLASS, info.ttidLong);
            if (templateInfo == null) {
                return;
            }
            FilterTracker.recordFilterApplyAll2(templateInfo.templateCode, templateInfo.titleFromTemplate, templateInfo.isVipTemplate(1110));
        }

    }

    @Override
    public void onStop() {
        // Slides dragLayout from one full height below into place over getShowDelay()
        // milliseconds.
        TranslateAnimation translateAnimation = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0, Animation.RELATIVE_TO_SELF, 0, Animation.RELATIVE_TO_SELF, 1, Animation.RELATIVE_TO_SELF, 0);
        translateAnimation.setDuration(getShowDelay());
        translateAnimation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
                maskView.setVisibility(View.GONE);
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                // The mask is hidden during the slide and shown again when it ends. After that,
                // templates reload, so every pass through onStop triggers a fresh load.
                maskView.setVisibility(View.VISIBLE);
                loadTemplateGroups();
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
        dragLayout.startAnimation(translateAnimation);
    }

    /**
     * Slides dragLayout down by its own full height over getHideDelay() milliseconds, with no
     * listener attached.
     */
    @Override
    public void onDestroyed() {
        TranslateAnimation translateAnimation = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0, Animation.RELATIVE_TO_SELF, 0, Animation.RELATIVE_TO_SELF, 0, Animation.RELATIVE_TO_SELF, 1);
        translateAnimation.setDuration(getHideDelay());
        dragLayout.startAnimation(translateAnimation);
    }

    @Override
    public View createView() {
        return rootView;
    }

    /**
     * Probes frames of the current clip for a person on an IO thread and delivers the result on
     * the main thread, so the callbacks can touch views. Exactly one of onSuccess or onFailure
     * runs per call unless the subscription is disposed first. A null currentClipBean counts as
     * failure. The subscription is kept in disposables so release can cancel it.
     */
    public final void runMultiDetect(final DetectCallback callback, QMultiDetecUtils multiDetect) {
        disposables.add(Observable.create((ObservableOnSubscribe<Boolean>) emitter -> {
            if (currentClipBean == null) {
                emitter.onNext(false);
                return;
            }

            // Probes one frame per whole thousand of the clip's trim length, at trimStart plus
            // 1000, 2000 and so on. It stops at the first frame with a person. With a trim length
            // of 3500 and trimStart 0, it probes 1000, 2000 and 3000.
            int duration = (int) (currentClip.getClipTrimLength() / 1000);
            boolean findPerson = false;
            if (duration > 0) {
                for (int i = 0; i < duration; i++) {
                    findPerson = frameLoader.containsPerson(currentClipBean.path, (int) (currentClipBean.trimStart + (i + 1) * 1000), multiDetect);
                    if (findPerson) {
                        break;
                    }
                }
            } else {
                // A trim length under 1000 ms gives duration 0, so a single frame is probed
                // instead of the loop.
                findPerson = frameLoader.containsPerson(currentClipBean.path, (int) (currentClipBean.trimStart + currentClipBean.trimStart / 2), multiDetect);
            }
            emitter.onNext(findPerson);
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(aBoolean -> {
            if (aBoolean) {
                callback.onSuccess();
            } else {
                callback.onFailure();
            }
        }));
    }

    /**
     * Reacts only to applied FilterOperate2 operations. Operations not marked fx (template picks,
     * resets, apply-all) refresh the seek bar from the current clip and refresh either the whole
     * timeline or just the clips they changed. The apply-all button is hidden for an empty filter
     * path, and otherwise shown for non-fx operations unless they are marked fxAll. Apply-to-all
     * operations also close the board.
     */
    public OperateListener operateListener = new OperateListener() {
        @Override
        public void onOperate(BaseOperate operate) {
            if (!operate.isApplied()) {
                return;
            }
            if (operate instanceof FilterOperate2) {
                FilterOperate2 filterOp = ((FilterOperate2) operate);

                // processing stays true while an engine session callback started by a video
                // detection is still running, and the dialog is kept open during that time.
                if (!filterOp.isFx() && subDialog != null && subDialog.isAdded() && !processing.get()) {
                    subDialog.dismiss();
                }

                if (!filterOp.isFx()) {
                    // Reads the filter back from currentClip rather than from the operation.
                    updateFilterView(currentClip.getFilterInfo(), filterOp.isFxAll());
                    if (filterOp.applyToAll) {
                        editState.getClipApi().refresh();
                    } else {
                        // Only the clips the operation reports as changed are refreshed; null
                        // entries are skipped.
                        for (ElteRelV2 elteRel : filterOp.resultClips) {
                            if (elteRel == null) {
                                continue;
                            }
                            editState.getClipApi().refreshClip(editState.getClipApi().getClip(elteRel.getUniqueId()));
                        }
                    }
                }

                if (filterOp.getFilterInfo() != null && TextUtils.isEmpty(filterOp.getFilterInfo().filterPath)) {
                    setApplyAllVisible(false);
                } else {
                    if (!filterOp.isFx()) {
                        setApplyAllVisible(!filterOp.isFxAll());
                    }
                }

                if (filterOp.applyToAll) {
                    boardListener.closeBoard(boardListener.getCurrentBoard());
                }
            }
        }
    };

    /**
     * Stores the requested group and template codes for selectTargetTemplate. Data of any other
     * type leaves the previous targets in place.
     */
    @Override
    public void onEnterWithData(Object data) {
        super.onEnterWithData(data);
        if (data instanceof EditorIntentInfo) {
            EditorIntentInfo info = (EditorIntentInfo) data;
            targetGroupCode = info.getGroupCode();
            targetTemplateId = info.getTemplateId();
        }
    }

    @Override
    public void onDataUpdated(Object data) {
        super.onDataUpdated(data);
    }

    /**
     * Finds the clip at the player's current time and does nothing if it is the same one as
     * before. Otherwise it updates the thumbnail highlight, the timeline clip bean, currentFilter,
     * the adapter's selection and the seek bar. When no clip is under the playhead, only the
     * highlight and clip bean are updated. Returns early until both the workspace and the adapter
     * exist.
     */
    public void onClipSelectionChanged(boolean isUpdateMainSeekbar) {
        if (workSpace == null || adapter == null) {
            return;
        }

        int curTime = workSpace.getPlayerAPI().getControl().getCurrentTime();

        final ElteRelV2 clip = workSpace.getClipAPI().getClipByTime(curTime);

        if (clip == currentClip) {
            return;
        }

        currentClip = clip;

        updateClipViewSelection();

        currentClipBean = currentClip == null ? null : editState.getClipApi().getClip(currentClip.getUniqueId());

        if (currentClip != null) {
            currentFilter = currentClip.getFilterInfo();
            boolean filterChanged = resolveCurrentTemplate();

            updateFilterView(currentFilter, filterChanged);

            List<ElteRelV2> clips = workSpace.getClipAPI().getClipList();

            if (clips != null && clips.contains(clip) && isUpdateMainSeekbar) {
                // The scroll is posted to the current thread's looper, and scrollToClip then reads
                // the thumbnail's x position.
                new Handler().post(new Runnable() {
                    @Override
                    public void run() {
                        if (scrollView == null) {
                            return;
                        }
                        FilterBoard.this.scrollToClip(workSpace.getClipAPI().getClipList().indexOf(clip));
                    }
                });
            }
        }
    }

    /**
     * Animated scroll. The index must be inside filterClipViews, because no bounds check is made
     * here.
     */
    public final void smoothScrollToClip(final int index) {
        scrollView.smoothScrollTo((int) filterClipViews.get(index).getX(), (int) filterClipViews.get(index).getY());
    }

    /**
     * Instant scroll. An index past the end of filterClipViews or a null entry is ignored.
     */
    public final void scrollToClip(final int index) {
        if (index >= filterClipViews.size()) {
            return;
        }
        if (filterClipViews.get(index) == null) {
            return;
        }
        scrollView.scrollTo((int) filterClipViews.get(index).getX(), (int) filterClipViews.get(index).getY());
    }

    /**
     * The first call builds the tab styling, the tab-to-pager binder and the pager adapter with
     * its callback. Later calls, after a reload, only notify the existing adapter.
     */
    public final void setupIndicator() {
        if (adapter == null) {
            int tabTextColorSelected = ContextCompat.getColor(activity, R.color.day_night_text_black_f8f8f8);
            int tabTextColorNormal = ContextCompat.getColor(activity, R.color.day_night_text_99999b_99999b);

            TabTextStyler textStyler = new TabTextStyler();
            textStyler.configure(tabTextColorSelected, tabTextColorNormal);
            indicatorView.setOnTransitionListener(textStyler);
            ColorGradient gradient = new ColorGradient(tabTextColorNormal, tabTextColorSelected, 100);
            indicatorView.setOnTransitionListener(new TabBar.TabScrollListener() {
                @Override
                public void onTabScrolled(View tab, int index, float zoom) {
                    TextView tvTabTitle = tab.findViewById(com.velmetix.egm_base.R.id.tv_tab);
                    View viewLine = tab.findViewById(com.velmetix.egm_base.R.id.view_tab);
                    // The underline shows whenever the tab has any zoom. Text colour blends from
                    // the normal to the selected colour in 100 steps, so zoom 0.5 uses step 50.
                    if (zoom == 0) {
                        viewLine.setVisibility(View.GONE);
                    } else {
                        viewLine.setVisibility(View.VISIBLE);
                    }
                    if (zoom == 1 && scrollPending) {
                        scrollPending = false;
                        adapter.updateTabTitle(index, "acquiescence");
                    }
                    if (gradient == null) {
                        return;
                    }
                    tvTabTitle.setTextColor(gradient.blend((int) (zoom * 100)));
                }
            });

            indicatorView.setOnIndicatorItemClickListener(new TabBar.TabClickFilter() {
                @Override
                public boolean onTabClick(View tabHost, int position) {
                    if (adapter == null) {
                        return false;
                    }
                    // Reports the click through the adapter and returns false, so the tab bar
                    // still handles the click itself.
                    adapter.updateTabTitle(position, "click");
                    return false;
                }
            });
            viewPager.setOffscreenPageLimit(2);
            tabMediator = new TabPagerBinder(indicatorView, viewPager);
            adapter = new FilterPagerAdapter(activity, false);
            adapter.setTabs(categories);

            tabMediator.bindAdapter(adapter);
            adapter.setViewPager(viewPager);
            // Loading state opens or closes the seek panel, a cleared selection removes the clip's
            // filter, and a chosen template pauses playback before applyTemplate runs.
            adapter.setCallback(new FilterPagerAdapter.FilterCallback() {
                @Override
                public void onLoadingChanged(boolean loading) {
                    updateSeekPanel(loading);
                }

                @Override
                public void onLoadingFinished() {
                    // empty
                }

                @Override
                public void onSelectionCleared() {
                    resetFilter();
                }

                @Override
                public void onProgress(TemplateChild child, int progress) {
                    if (workSpace != null) {
                        workSpace.getPlayerAPI().getControl().pause();
                    }
                    selectedTemplate = child;
                    applyTemplate(child, progress);
                }
            });
        } else {
            adapter.notifyDataChanged();
        }
    }

    /**
     * Uses INVISIBLE rather than GONE, so the button and its mask keep their layout space.
     */
    public final void setApplyAllVisible(boolean visible) {
        applyAllButton.setVisibility(visible ? View.VISIBLE : View.INVISIBLE);
        maskImage.setVisibility(visible ? View.VISIBLE : View.INVISIBLE);
    }

    /**
     * Checks that the filter board is current both before posting and again when the runnable
     * runs, since the board may change in between. The recognition dialog is dismissed before the
     * failure dialog is shown.
     */
    public final void showFilterDialogOnPost() {
        if (boardListener.getCurrentBoard() != BoardType.FILTER) {
            return;
        }
        rootView.post(new Runnable() {
            @Override
            public void run() {
                if (boardListener.getCurrentBoard() != BoardType.FILTER) {
                    return;
                }
                if (subDialog != null && subDialog.isAdded()) {
                    subDialog.dismiss();
                }
                new RecognizeFailDialog().show(((FragmentActivity) getActivity()).getSupportFragmentManager());
            }
        });
    }

    /**
     * Switches the timeline to its Filter state and registers the seek and operation listeners
     * that onShow removes. It then refreshes all timeline clips.
     */
    @Override
    public void onHide() {
        super.onHide();
        editState.setState(BaseSuperTimeLine.State.Filter);
        if (workSpace != null) {
            workSpace.getPlayerAPI().getPlayerListeners().register(playerSeekListener);
            workSpace.addObserver(operateListener);
        }
        editState.getClipApi().refresh();
    }

    public final void setErrorVisible(boolean visible) {
        errorLayout.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    /**
     * Showing slides the seek container up from 30% of its height while fading it in; hiding
     * reverses both. Each takes getShowDelay() milliseconds. The tap-catching overlay is visible
     * throughout and becomes GONE only when a hide finishes.
     */
    public final void animateSeekPanel(boolean show) {
        if (show) {
            TranslateAnimation translateAnimC = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0, Animation.RELATIVE_TO_SELF, 0, Animation.RELATIVE_TO_SELF, 0.3f, Animation.RELATIVE_TO_SELF, 0);
            translateAnimC.setDuration(getShowDelay());
            AlphaAnimation alphaAnim = new AlphaAnimation(0, 1);
            alphaAnim.setDuration(getShowDelay());
            AnimationSet animationSet = new AnimationSet(activity, null);
            animationSet.addAnimation(translateAnimC);
            animationSet.addAnimation(alphaAnim);
            animationSet.setAnimationListener(new Animation.AnimationListener() {
                @Override
                public void onAnimationStart(Animation animation) {
                    seekClickArea.setVisibility(View.VISIBLE);
                }

                @Override
                public void onAnimationEnd(Animation animation) {
                    seekClickArea.setVisibility(View.VISIBLE);
                }

                @Override
                public void onAnimationRepeat(Animation animation) {

                }
            });
            seekContainer.startAnimation(animationSet);
        } else {
            TranslateAnimation translateAnim = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0, Animation.RELATIVE_TO_SELF, 0, Animation.RELATIVE_TO_SELF, 0, Animation.RELATIVE_TO_SELF, 0.3f);
            translateAnim.setDuration(getShowDelay());
            AlphaAnimation alphaAnim = new AlphaAnimation(1, 0);
            alphaAnim.setDuration(getShowDelay());
            AnimationSet animationSet = new AnimationSet(activity, null);
            animationSet.addAnimation(translateAnim);
            animationSet.addAnimation(alphaAnim);
            animationSet.setAnimationListener(new Animation.AnimationListener() {
                @Override
                public void onAnimationStart(Animation animation) {
                    seekClickArea.setVisibility(View.VISIBLE);
                }

                @Override
                public void onAnimationEnd(Animation animation) {
                    seekClickArea.setVisibility(View.GONE);
                }

                @Override
                public void onAnimationRepeat(Animation animation) {

                }
            });
            seekContainer.startAnimation(animationSet);
        }
    }

    /**
     * When showing, mainLayout becomes clickable and a tap on it closes the panel. The seek bar is
     * loaded with the current filter's level. When hiding, mainLayout stops being clickable and
     * the overlay is removed before the hide animation starts.
     */
    public final void updateSeekPanel(boolean show) {
        if (show) {
            mainLayout.setClickable(true);
            mainLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (seekClickArea.getVisibility() == View.VISIBLE) {
                        updateSeekPanel(false);
                    }
                }
            });
        } else {
            mainLayout.setClickable(false);
        }
        if (show) {
            seekClickArea.setVisibility(View.VISIBLE);
        } else {
            seekClickArea.setVisibility(View.GONE);
        }
        animateSeekPanel(show);
        if (show && currentFilter != null) {
            seekBar.setVolumeProgress(currentFilter.filterLevel);
            seekBar.setSeekText(String.valueOf(currentFilter.filterLevel));
        }
    }

    /**
     * For an empty filter path, the apply-all button is hidden, but the seek bar is hidden only
     * while the adapter reports busy. Otherwise, the seek bar shows the level and apply-all
     * appears unless isFxAll. filterInfo must not be null.
     */
    public final void updateFilterView(FilterInfo filterInfo, boolean isFxAll) {
        if (TextUtils.isEmpty(filterInfo.filterPath)) {
            if (adapter != null && adapter.isBusy()) {
                seekBar.setSeekbarVis(false);
            }
            setApplyAllVisible(false);
        } else {
            seekBar.setSeekbarVis(true);
            seekBar.setVolumeProgress(filterInfo.filterLevel);
            seekBar.setSeekText(String.valueOf(filterInfo.filterLevel));
            setApplyAllVisible(!isFxAll);
        }
    }

    /**
     * Serialised on this board. It returns the first-frame thumbnail from the video or image
     * cache, and null for a null clip or before bindWorkSpace has created the caches.
     */
    @Override
    public synchronized Bitmap convert(ElteRelV2 elteRel) {
        if (elteRel == null) {
            return null;
        }
        if (elteRel.isVideo()) {
            if (videoThumbLoader == null) {
                return null;
            }
            return videoThumbLoader.getClipThumbnail(elteRel.getClipFilePath(), 0);
        } else {
            if (imageThumbLoader == null) {
                return null;
            }
            return imageThumbLoader.getClipThumbnail(elteRel.getClipFilePath(), 0);
        }
    }

    @Override
    public void onMessage(BoardType type, Object data) {
        super.onMessage(type, data);
        if (type == BoardType.BLANK) {
            // Only an Integer payload equal to 1 on a BLANK message pauses playback.
            if (data instanceof Integer && (int) data == 1) {
                pausePlayer();
            }
        }
    }

    /**
     * Cancels pending detections, destroys the detector, then reports the clip's final filter.
     * Without a clip or a remembered template, nothing is reported for a set filter; an empty
     * filter path is reported with null fields.
     */
    @Override
    public void release() {
        super.release();
        disposables.dispose();
        if (multiDetect != null) {
            multiDetect.Destroy();
        }
        if (currentClip == null) {
            return;
        }
        if (currentClip.getFilterInfo() != null && !TextUtils.isEmpty(currentClip.getFilterInfo().filterPath)) {
            if (selectedTemplate == null) {
                return;
            }
            QETemplateInfo qeTemplateInfo = selectedTemplate.getQETemplateInfo();
            if (qeTemplateInfo == null) {
                return;
            }
            FilterTracker.recordFilterApply2(qeTemplateInfo.templateCode, qeTemplateInfo.titleFromTemplate, qeTemplateInfo.isVipTemplate(1110));
        } else {
            FilterTracker.recordFilterApply2(null, null, false);
        }
    }

    /**
     * Used by the seek bar for level changes: it pauses playback, writes newFilter into the clip
     * and submits an operation marked fx. The original filter is passed only when originFilter is
     * given, which happens at the end of a drag.
     */
    public final void applyFilterChange(final FilterInfo newFilter, final FilterInfo originFilter) {
        if (workSpace == null) {
            return;
        }
        workSpace.getPlayerAPI().getControl().pause();
        if (currentClip != null) {
            FilterInfo clone = new FilterInfo(originFilter);
            currentClip.setFilterInfo(newFilter);
            FilterOperate2 operate;
            operate = new FilterOperate2(workSpace.getClipAPI().getClipIndexById(currentClip.getUniqueId()), false, newFilter, originFilter == null ? null : clone, false);

            // The fx mark makes operateListener skip the dialog dismissal, the seek bar reload and
            // the timeline refresh for this operation.
            operate.setFx(true);
            workSpace.handleOperate(operate);
        }
    }

    /**
     * A null template or one without XytInfo resets the filter instead. Otherwise the template
     * file is applied to the current clip at the given level, with a copy of the old filter as the
     * previous state, and a preview event is reported.
     */
    public final void applyTemplateFilter(TemplateChild child, int progress) {
        if (child == null || child.getXytInfo() == null) {
            resetFilter();
            return;
        }

        selectedTemplate = child;
        String path = child.getXytInfo().getFilePath();
        if (workSpace == null) {
            return;
        }
        workSpace.getPlayerAPI().getControl().pause();
        if (currentClip != null) {
            FilterInfo old = new FilterInfo(currentClip.getFilterInfo());
            FilterInfo obj = new FilterInfo(path, progress);
            currentClip.setFilterInfo(obj);
            FilterOperate2 operate = new FilterOperate2(workSpace.getClipAPI().getClipIndexById(currentClip.getUniqueId()), false, obj, old, false);
            // Marks the operation fxAll for subTcid "11" or "13", which makes operateListener hide
            // the apply-all button.
            operate.setFxAll("11".equals(child.getQETemplateInfo().subTcid) || "13".equals(child.getQETemplateInfo().subTcid));
            workSpace.handleOperate(operate);
        }
        if (currentClip == null) {
            return;
        }
        if (TextUtils.isEmpty(currentClip.getFilterInfo().filterPath)) {
            FilterTracker.recordFilterPreview2(null, null, null, false, "success");
        } else {
            QETemplateInfo qeTemplateInfo = selectedTemplate.getQETemplateInfo();
            if (qeTemplateInfo == null) {
                return;
            }

            FilterTracker.recordFilterPreview2(qeTemplateInfo.templateCode, qeTemplateInfo.titleFromTemplate, FilterNameResolver.getFilterName(qeTemplateInfo.subTcid), qeTemplateInfo.isVipTemplate(1110), "success");
        }
    }

    /**
     * True while a detection-driven engine session callback is still active for a video clip. It
     * is always false after a success on an image clip.
     */
    public AtomicBoolean processing = new AtomicBoolean(false);

    /**
     * Trim-length threshold in milliseconds that selects between the two close rules in the
     * subTcid "11" session listener.
     */
    public int maxClipLength = 15000;

    /**
     * Holds the detection subscriptions; release disposes all of them.
     */
    public CompositeDisposable disposables = new CompositeDisposable();

    /**
     * Templates with subTcid "11" or "13" first show the recognition dialog (auto-show only for
     * "11"), create the detector if needed and run detection, and the filter is applied only on
     * success. Any other subTcid is applied at once. The template's QETemplateInfo and its subTcid
     * must not be null.
     */
    public final void applyTemplate(final TemplateChild child, final int progress) {

        if (child.getQETemplateInfo().subTcid.equals("11") || child.getQETemplateInfo().subTcid.equals("13")) {
            if (subDialog == null) {
                subDialog = new FilterRecognizeDialog();
            }
            if (child.getQETemplateInfo().subTcid.equals("11")) {
                subDialog.setAutoShow(true);
            } else {
                subDialog.setAutoShow(false);
            }
            subDialog.showDialog(((FragmentActivity) getActivity()).getSupportFragmentManager());
        }

        if (child.getQETemplateInfo().subTcid.equals("11")) {
            FilterTracker.onBodyFilterInfoShow();
        }
        if (multiDetect == null) {
            multiDetect = new QMultiDetecUtils();
            multiDetect.Create(EngineFacade.getEngine(),
                    AppUtils.getApplication().getApplicationContext(), "");
        }

        if (child.getQETemplateInfo().subTcid.equals("11")) {
            final long startTime = System.currentTimeMillis();

            runMultiDetect(new DetectCallback() {
                @Override
                public void onSuccess() {
                    processing.set(currentClip.isVideo());
                    EngineFacade.enableSessionState(true, new IQSessionStateListener() {
                        @Override
                        public int onSessionStatus(QSessionState state) {
                            // Elapsed time is the session time minus the clip's trim start.
                            // Example: with a 9000 ms trim length (under 15000), the dialog closes
                            // once elapsed passes 3000. With a 20000 ms trim length, it closes
                            // once elapsed passes 7500. On close, the listener turns the session
                            // state off and clears processing.
                            final int newduration = state.getCurrentTime() - currentClip.getClipTrimStart();
                            final int newdration = currentClip.getClipTrimLength();
                            String log = "duration:" + state.getDuration() + "===currentTime:" + state.getCurrentTime()
                                    + "\uff1anewTime:" + newduration + ":newdration:" + newdration;
                            if (newdration < maxClipLength) {
                                if (newduration > 0 && newduration > newdration / 3) {
                                    EngineFacade.enableSessionState(false, null);
                                    processing.set(false);
                                    if (rootView != null) {
                                        // Posted to the view's queue because the engine calls this
                                        // listener from its own thread.
                                        rootView.post(new Runnable() {
                                            @Override
                                            public void run() {
                                                if (subDialog != null) {
                                                    subDialog.dismiss();
                                                }
                                            }
                                        });
                                    }
                                }
                            } else {
                                if (newduration > 0 && newduration > maxClipLength / 2) {
                                    EngineFacade.enableSessionState(false, null);
                                    processing.set(false);
                                    if (rootView != null) {
                                        rootView.post(new Runnable() {
                                            @Override
                                            public void run() {
                                                if (subDialog != null) {
                                                    subDialog.dismiss();
                                                }
                                            }
                                        });
                                    }
                                }
                            }

                            return 0;
                        }
                    });
                    // If the user has left the filter board by the time detection succeeds, the
                    // filter is not applied and nothing is reported.
                    if (boardListener.getCurrentBoard() != BoardType.FILTER) {
                        return;
                    }
                    applyTemplateFilter(child, progress);
                    long endTime = System.currentTimeMillis();
                    if (child == null) {
                        return;
                    }
                    if (child.getQETemplateInfo() == null) {
                        return;
                    }
                    // Duration is reported in whole seconds since the template was picked, so 2700
                    // ms becomes "1" only if it reaches 1000; 2700 ms gives "2".
                    FilterTracker.recordBodyFilter2(String.valueOf((endTime - startTime) / 1000), "success", child.getQETemplateInfo().templateCode);
                }

                @Override
                public void onFailure() {
                    // Shows the failure dialog, restores the adapter's previous selection and
                    // reports the failure with elapsed seconds.
                    showFilterDialogOnPost();
                    refreshAdapter();
                    if (child == null) {
                        return;
                    }
                    QETemplateInfo qeTemplateInfo = child.getQETemplateInfo();
                    if (qeTemplateInfo == null) {
                        return;
                    }

                    long endTime = System.currentTimeMillis();
                    FilterTracker.recordFilterPreview2(qeTemplateInfo.templateCode, qeTemplateInfo.titleFromTemplate, FilterNameResolver.getFilterName(qeTemplateInfo.subTcid), qeTemplateInfo.isVipTemplate(1110), "fail");
                    FilterTracker.recordBodyFilter2(String.valueOf((endTime - startTime) / 1000), "fail", child.getQETemplateInfo().templateCode);
                }
            }, multiDetect);
        } else if (child.getQETemplateInfo().subTcid.equals("13")) {
            final long startTime = System.currentTimeMillis();

            runMultiDetect(new DetectCallback() {
                @Override
                public void onSuccess() {
                    processing.set(currentClip.isVideo());
                    final long successTime = System.currentTimeMillis();
                    EngineFacade.enableSessionState(true, new IQSessionStateListener() {
                        @Override
                        public int onSessionStatus(QSessionState state) {
                            if (4 == state.getStatus()) {
                                // The status check runs on the engine's callback thread, and the
                                // cleanup is moved to the main thread through a Single.
                                Single.just(Boolean.TRUE).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new SingleObserver<Boolean>() {
                                    @Override
                                    public void onSubscribe(Disposable d) {
                                    }

                                    @Override
                                    public void onSuccess(Boolean v) {
                                        processing.set(false);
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

                    // A second, tracking listener watches the same status. It is what dismisses
                    // the dialog and turns itself off.
                    EngineFacade.setSessionStateTracking(true, new IQSessionStateListener() {
                        @Override
                        public int onSessionStatus(QSessionState state) {
                            if (4 == state.getStatus()) {
                                Single.just(Boolean.TRUE).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new SingleObserver<Boolean>() {
                                    @Override
                                    public void onSubscribe(Disposable d) {
                                    }

                                    @Override
                                    public void onSuccess(Boolean v) {
                                        EngineFacade.setSessionStateTracking(false, null);
                                        if (subDialog != null && subDialog.isAdded()) {
                                            subDialog.dismiss();
                                        }
                                        processing.set(false);
                                    }

                                    @Override
                                    public void onError(Throwable e) {

                                    }
                                });
                            }
                            return 0;
                        }
                    });

                    if (boardListener.getCurrentBoard() != BoardType.FILTER) {
                        return;
                    }
                    applyTemplateFilter(child, progress);
                    long endTime = System.currentTimeMillis();
                    if (child == null) {
                        return;
                    }
                    if (child.getQETemplateInfo() == null) {
                        return;
                    }
                    // Measured from the moment detection succeeded, not from when the template was
                    // picked.
                    FilterTracker.recordBodyFilter2(String.valueOf((endTime - successTime) / 1000), "success", child.getQETemplateInfo().templateCode);
                }

                @Override
                public void onFailure() {
                    showFilterDialogOnPost();
                    refreshAdapter();
                    if (child == null) {
                        return;
                    }

                    QETemplateInfo qeTemplateInfo = child.getQETemplateInfo();
                    if (qeTemplateInfo == null) {
                        return;
                    }

                    long endTime = System.currentTimeMillis();
                    FilterTracker.recordFilterPreview2(qeTemplateInfo.templateCode, qeTemplateInfo.titleFromTemplate, FilterNameResolver.getFilterName(qeTemplateInfo.subTcid), qeTemplateInfo.isVipTemplate(1110), "fail");
                    FilterTracker.recordBodyFilter2(String.valueOf((endTime - startTime) / 1000), "fail", child.getQETemplateInfo().templateCode);
                }
            }, multiDetect);
        } else {
            applyTemplateFilter(child, progress);
        }
    }


    /**
     * Requires a bound workspace, because there is no null check.
     */
    public final void pausePlayer() {
        workSpace.getPlayerAPI().getControl().pause();
    }

    /**
     * Listeners are registered here only when already attached; otherwise onHide registers them.
     * The thumbnail caches are then created and the clip row is built, so this must run before
     * convert or detection can return results.
     */
    @Override
    public void bindWorkSpace(IQEWorkSpace space) {
        super.bindWorkSpace(space);
        if (attached) {
            workSpace.getPlayerAPI().getPlayerListeners().register(playerSeekListener);
            workSpace.addObserver(operateListener);
        }
        frameLoader = new ClipThumbnailCache(space.getThemeAPI().getCanvasSize().width, space.getThemeAPI().getCanvasSize().height);
        videoThumbLoader = new ClipThumbnailCache(itemSize);
        imageThumbLoader = new ClipThumbnailCache(itemSize);

        buildClipViews();
    }


    /**
     * Passes the current clip to every thumbnail view, which sets its own highlight from it.
     */
    public final void updateClipViewSelection() {
        for (FilterClipView clipView : filterClipViews) {
            if (clipView == null) {
                continue;
            }
            clipView.setChoose(currentClip);
        }
    }

    /**
     * 200 ms, used for the show slide and both seek panel animations.
     */
    @Override
    public int getShowDelay() {
        return 200;
    }

    /**
     * 200 ms, used for the slide-down in onDestroyed.
     */
    @Override
    public int getHideDelay() {
        return 200;
    }

    /**
     * Converts the merger's nested maps into catalogs while keeping their insertion order. Each
     * record becomes one catalog, each package item becomes one group and each non-null child
     * becomes one selection pointing back to its group. An item with a null child list is dropped;
     * for example, a record with items A (3 children) and B (null) yields a catalog with one group
     * of 3 selections.
     */
    public final List<TemplateCatalog> buildCategoryList(LinkedHashMap<TemplatePackageRecord, LinkedHashMap<TemplatePackageItem, List<TemplateChild>>> data) {
        List<TemplateCatalog> templateCategories = new ArrayList<>();
        for (Map.Entry<TemplatePackageRecord, LinkedHashMap<TemplatePackageItem, List<TemplateChild>>> entry : data.entrySet()) {
            TemplateCatalog catalog = new TemplateCatalog();
            TemplatePackageRecord group = entry.getKey();
            String log = "class name:" + group.modelName;
            LinkedHashMap<TemplatePackageItem, List<TemplateChild>> value = entry.getValue();
            List<TemplateGroup> children = new ArrayList<>();
            for (Map.Entry<TemplatePackageItem, List<TemplateChild>> childEntry : value.entrySet()) {
                TemplatePackageItem fxGroup = childEntry.getKey();
                TemplateGroup templateGroup = new TemplateGroup();
                templateGroup.setCatalog(fxGroup);
                List<TemplateChild> childValues = childEntry.getValue();
                if (childValues == null) continue;

                List<TemplateSelection> selections = new ArrayList<>();
                for (TemplateChild child : childValues) {
                    if (child == null)
                        continue;

                    TemplateSelection selection = new TemplateSelection();
                    selection.setTemplateChild(child);
                    selection.setGroup(templateGroup);
                    selections.add(selection);
                }

                templateGroup.setItems(selections);
                children.add(templateGroup);
            }

            catalog.setGroups(children);
            catalog.setCategory(group);
            templateCategories.add(catalog);
        }

        return templateCategories;
    }

    /**
     * runMultiDetect calls one of these once per detection, on the main thread.
     */
    public interface DetectCallback {
        void onFailure();

        void onSuccess();
    }

    /**
     * Posted to rootView's queue. If the adapter has been built, it restores the earlier selection
     * and refreshes its pages.
     */
    public final void refreshAdapter() {
        rootView.post(new Runnable() {
            @Override
            public void run() {
                if (adapter != null) {
                    adapter.restoreSelection();
                    adapter.refreshAdapters();
                }
            }
        });
    }
}
