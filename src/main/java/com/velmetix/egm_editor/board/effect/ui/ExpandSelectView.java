/*
 * Base panel for editing effects on the editor board. It inflates a template picker (tab strip,
 * pager, error and loading views) and a second panel of action buttons for the selected effect,
 * and switches between them with slide animations. Subclasses supply the controller, page adapter,
 * template model and board type, and handle the edit, copy and delete actions. After
 * attachWorkSpace, player seek events and applied workspace operations flow into the onPlayerSeek
 * and onOperateChanged hooks, while canvas gestures from the fake layer are pushed to the
 * controller and committed through applyChanges. Selecting a timeline item through setPopBean
 * loads its effect, seeks the player into its range and opens the second panel.
 */
package com.velmetix.egm_editor.board.effect.ui;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Point;
import android.graphics.PointF;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;

import com.velmetix.egm_base.widget.viewpager.RecyclerIndicatorView;
import com.velmetix.egm_editor.R;
import com.velmetix.egm_editor.board.effect.fake.IFakeLayerApi;
import com.velmetix.egm_editor.board.effect.ui.effectTab.EffectTabView;
import com.welvilio.veffecto.base.module.edit.bean.BoardType;
import com.welvilio.veffecto.base.widget.DragFrameLayout;
import com.dordeno.mobile.component.imageview.DynamicLoadingImageView;
import com.dordeno.mobile.component.template.model.XytInfo;
import com.dordeno.mobile.component.utils.widget.rtl.RtlViewPager;
import com.dordeno.mobile.engine.model.EffectDataModel;
import com.dordeno.mobile.engine.model.effect.EffectPosInfo;
import com.dordeno.mobile.engine.project.IQEWorkSpace;
import com.dordeno.mobile.engine.project.player.PlayerAPI;
import com.dordeno.jallarix.supertimeline.bean.PopBean;
import com.dordeno.jallarix.templatex.TemplateModel;

import app.util.LayoutDirectionUtil;
import app.util.ScreenUtils;
import app.tabs.ColorGradient;
import app.tabs.TabBar;
import app.tabs.TabPagerBinder;
import app.edit.board.BoardManager;
import editor.template.BaseController2;
import editor.template.BoardTypeUtils;
import editor.template.EffectMarker;
import editor.template.TemplateHost;
import editor.template.TemplateTabAdapter;
import app.keyframe.edit.KeyFrameEditor;
import app.effect.latest.EffectTabAdapter;
import app.stat.event.EffectTracker;
import app.timeline.listener.TimeLineController;
import app.export.listener.OperateListener;
import app.export.player.SeekCallback;
import view.click.ViewClicks;
import app.template.xyt.XytFacade;
import app.effect.operate.EffectAdd;
import app.effect.operate.EffectKeyFrameEdit;
import app.effect.operate.EffectLayerUpdate;
import app.effect.operate.EffectPathUpdateOperate;
import app.effect.operate.EffectRangeUpdateOperate;
import app.effect.operate.EffectRemove;
import app.template.TemplateManager;
import template.latest.LatestStore;
import app.util.DensityUtils;

import java.util.List;

public abstract class ExpandSelectView extends RelativeLayout implements TemplateHost {
    public int screenWidth;
    public IFakeLayerApi fakeLayerApi;
    public RtlViewPager viewPager;
    /**
     * Only read through getExpandStatus; nothing in this class assigns it.
     */
    public boolean expandStatus;
    /**
     * Set only by the five-argument constructor; the layout-inflation constructors leave this and
     * timelineApi null until a subclass fills them.
     */
    public BoardManager tabHelper;
    public TimeLineController timelineApi;
    //需要进入第二浮层，可以从入口方法传进来
    public boolean needGoSecond = false;
    //为 false 时二级面板的操作按钮不响应
    public boolean actionsEnabled = true;
    public boolean initFirstItem = true;//第一个item是否需要定制
    /**
     * Set to true by setCurrentPopBean and reset to false by showBoard.
     */
    public boolean popBeanChanged = false;
    /**
     * Starts true and is cleared the first time a tab scroll reaches percent 1, so the
     * "acquiescence" history entry is saved at most once per view.
     */
    public boolean acquiescencePending = true;
    public EffectTabView tabView;
    public RelativeLayout expandLayout;
    public RelativeLayout mainContainer;
    public View maskView;
    public LinearLayout secondLayout;
    public RecyclerIndicatorView indicatorView;
    public boolean secondViewShown;// 浮层二是否显示
    public SimpleIconTextView resetButton;
    public SimpleIconTextView addButton;
    public SimpleIconTextView editButton;
    public SimpleIconTextView volumeButton;
    public SimpleIconTextView copyButton;
    public SimpleIconTextView keyframeButton;
    public SimpleIconTextView deleteButton;
    public SimpleIconTextView cutoutButton;
    public SimpleIconTextView imageCutButton;
    public TabPagerBinder pagerHelper;
    public LatestStore recent;
    public ConstraintLayout errorLayout;
    public ImageView refreshButton;
    public ImageView arrowView;
    public DragFrameLayout dragView;
    public DynamicLoadingImageView loadingView;
    //选中当前贴子的popbean
    public PopBean currentPopBean;
    public IQEWorkSpace workSpace;
    public ImageView backButton;
    public KeyFrameEditor keyFrameHelper;

    /**
     * Reacts only to operations the workspace has applied. Key-frame edits cause no reseek or
     * refresh here, since both of their checks just return. Range updates reseek only when there
     * is no controller, the group id is 6, or nothing is selected. Removals and layer updates
     * always reseek at the current player time. Path updates and additions go to onOperateChanged.
     */
    public OperateListener operateListener = operate -> {
        if (!operate.isApplied()) {
            return;
        }
        if (operate instanceof EffectKeyFrameEdit) {
            if (((EffectKeyFrameEdit) operate).disabled) {
                return;
            }
            if (getController().getGroupId() == 6) {
                return;
            }
        } else if (operate instanceof EffectRangeUpdateOperate) {
            if (getController() == null || getController().getGroupId() == 6 || getController().getCurrentEffect() == null)
                onPlayerSeek(workSpace.getPlayerAPI().getControl().getCurrentTime(), PlayerAPI.Control.SeekBoy.TIME_LINE);
        } else if (operate instanceof EffectPathUpdateOperate) {
            onOperateChanged();
        } else if (operate instanceof EffectRemove) {
            onPlayerSeek(workSpace.getPlayerAPI().getControl().getCurrentTime(), PlayerAPI.Control.SeekBoy.TIME_LINE);
        } else if (operate instanceof EffectLayerUpdate) {
            onPlayerSeek(workSpace.getPlayerAPI().getControl().getCurrentTime(), PlayerAPI.Control.SeekBoy.TIME_LINE);
        } else if (operate instanceof EffectAdd) {
            onOperateChanged();
        }


    };

    /**
     * Forwards seek-begin events to onPlayerSeek and progress events to onPlayerPlaying; end and
     * cancel are ignored. It is registered by attachWorkSpace, reattachWorkSpace, bindData and
     * setListener, and unregistered only in detachWorkSpace.
     */
    public SeekCallback playerListener = new SeekCallback() {
        @Override
        public void onSeekBegin(int msec,
                                PlayerAPI.Control.SeekBoy from) {
            onPlayerSeek(msec, from);
        }

        @Override
        public void onSeekProgress(int msec,
                                   PlayerAPI.Control.SeekBoy from) {
            String message = "onPlayerPlaying() called with: " + "progress = [" + msec + "], seekBoy = [" + from + "]";
            onPlayerPlaying(msec, from);
        }

        @Override
        public void onSeekEnd(int msec,
                              PlayerAPI.Control.SeekBoy from) {
        }

        @Override
        public void onSeekCancel(int msec,
                                 PlayerAPI.Control.SeekBoy from) {

        }
    };//播放器

    public ExpandSelectView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews(context);
    }

    public ExpandSelectView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews(context);
    }

    /**
     * Stores the collaborators before initViews runs, so they are set when the view hierarchy is
     * built; the selfMarker argument is not stored.
     */
    public ExpandSelectView(Context context, BoardManager boardApi, TimeLineController timeLineApi, IFakeLayerApi fakeLayerApi, EffectMarker selfMarker) {
        super(context);
        this.tabHelper = boardApi;
        this.timelineApi = timeLineApi;
        this.fakeLayerApi = fakeLayerApi;
        initViews(context);
    }

    /**
     * Drops focus and the current effect in the controller, then unblocks the mini timeline, the
     * reverse of the block set at the end of setPopBean.
     */
    public void clearEffectSelection() {
        getController().clearFocus();
        getController().clearCurrentEffect();
        setMiniTimelineBlock(false);
    }

    /**
     * Reverses attachWorkSpace and setupStickerListener: it releases the controller, stops
     * timeline scrolling, and removes the player, fake-layer action and operation listeners. It
     * needs a workspace, a controller and a fake layer to be present.
     */
    public void detachWorkSpace() {
        getController().release();
        timelineApi.setScrollEnabled(false);
        workSpace.getPlayerAPI().getPlayerListeners().unRegister(playerListener);
        fakeLayerApi.setActionListener(null);
        workSpace.removeObserver(operateListener);
    }

    /**
     * The workspace must be stored first, because registerOperateListener reads the field. The
     * controller is bound only if the subclass provides one.
     */
    public void attachWorkSpace(IQEWorkSpace workSpace) {
        this.workSpace = workSpace;
        workSpace.getPlayerAPI().getPlayerListeners().register(playerListener);
        if (getController() != null) {
            getController().bindWorkSpace(workSpace);
        }
        registerOperateListener();
    }

    /**
     * Used after a detach: it reinstalls the canvas gesture listener and restores controller
     * state, then re-registers the player and operation listeners only when a workspace was
     * attached earlier.
     */
    public void reattachWorkSpace() {
        setupStickerListener();
        getController().restoreState();
        if (workSpace != null) {
            workSpace.getPlayerAPI().getPlayerListeners().register(playerListener);
            registerOperateListener();
        }
    }

    public void pausePlayback() {
        if (workSpace != null) {
            workSpace.getPlayerAPI().getControl().pause();
        }
    }

    /**
     * Returns to the template picker with nothing selected. It clears the selection in the
     * controller, in whichever of the two adapter types is in use, and on the timeline, then fires
     * onSeekBegin at the current time so subclasses refresh as if the timeline had been seeked. A
     * null type does nothing.
     */
    public void showBoard(BoardType type) {
        if (type == null) {
            return;
        }
        setChooseViewShow(true);
        setSecondViewShow(false);
        getController().clearCurrentEffect();
        if (getPageAdapter() instanceof EffectTabAdapter) {
            ((EffectTabAdapter) getPageAdapter()).clearSelection();
            ((EffectTabAdapter) getPageAdapter()).refreshSelectionViews();
        } else if (getPageAdapter() instanceof app.editor.sticker.EffectTabAdapter) {
            ((app.editor.sticker.EffectTabAdapter) getPageAdapter()).clearSelection();
            ((app.editor.sticker.EffectTabAdapter) getPageAdapter()).refreshSelectionViews();
        }
        popBeanChanged = false;
        currentPopBean = null;
        getTimelineApi().updateSelection(null, true);


        SeekCallback listener = playerListener;
        if (listener != null) {
            listener.onSeekBegin(workSpace.getPlayerAPI().getControl().getCurrentTime(), PlayerAPI.Control.SeekBoy.TIME_LINE);
        }
    }

    /**
     * Commits the controller's pending changes with true; the canvas drag-end callback and the
     * reset button reach this through refreshEffect.
     */
    public final void commitChanges() {
        getController().applyChanges(true);
    }

    @Override
    public void setEmptyState(boolean empty) {
        if (empty) {
            errorLayout.setVisibility(VISIBLE);
            tabView.setVisibility(GONE);
        } else {
            errorLayout.setVisibility(GONE);
            if (secondViewShown) {
                tabView.setVisibility(GONE);
            } else {
                tabView.setVisibility(VISIBLE);
            }
        }
    }

    @Override
    public void setLoadingState(boolean loading) {
        if (loadingView == null) return;
        loadingView.setVisibility(loading ? VISIBLE : GONE);
        tabView.setVisibility(GONE);
    }

    /**
     * Slides dragView down by its own full height over 200 ms. If needGoSecond is set, the second
     * panel is shown as the slide starts; the subclass's onSlideOutEnd runs when it ends. A
     * drag-to-close gesture reaches the same onSlideOutEnd.
     */
    public final void animateSecondViewOut() {
        TranslateAnimation anim;

        anim = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0, Animation.RELATIVE_TO_SELF, 0, Animation.RELATIVE_TO_SELF, 0, Animation.RELATIVE_TO_SELF, 1);
        anim.setDuration(200);
        anim.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
                if (needGoSecond) {
                    setSecondViewShow(true);
                }
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                onSlideOutEnd();
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }
        });
        dragView.startAnimation(anim);
    }

    public abstract void onSlideOutEnd();

    /**
     * getCurrentPopbean, getPopBean and getSelfPopbean all return the same currentPopBean field.
     */
    public PopBean getCurrentPopbean() {
        return currentPopBean;
    }

    public boolean getExpandStatus() {
        return expandStatus;
    }

    public abstract BoardType getBoardType();

    @Override
    public IFakeLayerApi getFakeLayerApi() {
        return this.fakeLayerApi;
    }

    public RecyclerIndicatorView getIndicatorView() {
        return indicatorView;
    }

    @Override
    public boolean getIsInitFirstItem() {
        return initFirstItem;
    }

    public KeyFrameEditor getKeyFrameHelper() {
        return keyFrameHelper;
    }

    @Override
    public SeekCallback getPlayListener() {
        return playerListener;
    }

    public PopBean getPopBean() {
        return currentPopBean;
    }

    @Override
    public LatestStore getRecent() {
        return recent;
    }

    public PopBean getSelfPopbean() {
        return currentPopBean;
    }

    @Override
    public TimeLineController getTimelineApi() {
        return timelineApi;
    }

    @Override
    public TabPagerBinder getViewPager() {
        return pagerHelper;
    }

    /**
     * Slides dragView up from one full height below its place to its resting position over 200 ms.
     * The mask stays hidden while it moves.
     */
    public void animateChooseViewIn() {
        TranslateAnimation animation = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0, Animation.RELATIVE_TO_SELF, 0, Animation.RELATIVE_TO_SELF, 1, Animation.RELATIVE_TO_SELF, 0);

        animation.setDuration(200);
        animation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
                maskView.setVisibility(GONE);
            }

            // The template list loads once the slide-in ends, as the filter and transition
            // boards load theirs.
            @Override
            public void onAnimationEnd(Animation animation) {
                maskView.setVisibility(VISIBLE);
                getPageAdapter().loadTemplates("", "", getTemplateModel());
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
        dragView.startAnimation(animation);
    }

    /**
     * Moves the player into the selected effect's range, whose end is exclusive. Example: position
     * 1000 and length 500 seek to 1000 when the time is 800, to 1499 when it is 1500, and not at
     * all when it is 1200.
     */
    public void seekToEffectRange() {
        EffectDataModel model = getController().getCurrentEffect();
        if (model != null) {
            int time = getController().getCurrentTime();
            // The comparison uses the controller's current time, while the seek goes through the
            // workspace player.
            if (time < model.getDestRange().getmPosition()) {
                workSpace.getPlayerAPI().getControl().seekFrom(model.getDestRange().getmPosition(), PlayerAPI.Control.SeekBoy.EFFECT);
            } else if (time >= model.getDestRange().getmPosition() + model.getDestRange().getmTimeLength()) {
                workSpace.getPlayerAPI().getControl()
                        .seekFrom(model.getDestRange().getmPosition() + model.getDestRange().getmTimeLength() - 1, PlayerAPI.Control.SeekBoy.EFFECT);
            }
        }
    }

    /**
     * Pauses playback, clears the timeline selection and asks the board manager to close this
     * board's type; which view is removed is up to the manager.
     */
    public void closeExpandPanel() {
        workSpace.getPlayerAPI().getControl().pause();
        timelineApi.updateSelection(null, true);
        tabHelper.closeBoard(getBoardType());
    }

    /**
     * Decides what the panel shows when an expand is requested. With a selected effect it opens
     * the second panel, takes the timeline pop for that effect and pauses. If needGoSecond is set,
     * it opens the second panel with no effect. Otherwise the whole board is closed.
     */
    public void handleExpandRequest() {
        if (playerListener != null) {
            onPlayerSeek(getController().getCurrentTime(), PlayerAPI.Control.SeekBoy.EFFECT);
        }
        clearMainBackground();
        if (getController().getCurrentEffect() != null) {
            setChooseViewShow(false);
            setSecondViewShow(true);
            currentPopBean = timelineApi.getPopApi().getPop(getController().getCurrentEffect().getUniqueId());
            workSpace.getPlayerAPI().getControl().pause();
            return;
        }

        if (needGoSecond) {
            setChooseViewShow(false);
            setSecondViewShow(true);
            return;
        }
        closeExpandPanel();
    }

    public final void clearMainBackground() {
        mainContainer.setBackgroundColor(Color.TRANSPARENT);
    }

    @Override
    public abstract ViewGroup getMainLayout();

    /**
     * Runs from every constructor, so subclass overrides such as getTemplateModel and
     * createPageAdapter are called before the subclass's own field initializers have run; they
     * must not depend on those fields.
     */
    public final void initViews(Context context) {
        // Keeps up to 30 recent templates for this board's template model; the count is passed
        // straight to TemplateManager.
        recent = TemplateManager.getLegacyCache(30, getTemplateModel());
        screenWidth = ScreenUtils.getScreenHeightWithNotch(getContext());
        View rootView = LayoutInflater.from(getContext()).inflate(R.layout.edit_effect_up_to_expand_select_view, this, true);
        viewPager = rootView.findViewById(R.id.view_pager);
        indicatorView = rootView.findViewById(R.id.rlv_indicator);
        loadingView = rootView.findViewById(R.id.ivLoading);
        loadingView.setImage(R.drawable.base_loading);
        tabView = rootView.findViewById(R.id.etv_tab);
        secondLayout = rootView.findViewById(R.id.layout_second);
        backButton = rootView.findViewById(R.id.ivBack);
        addButton = rootView.findViewById(R.id.sitv_add);
        editButton = rootView.findViewById(R.id.sitv_edit);
        volumeButton = rootView.findViewById(R.id.sitv_volume);
        copyButton = rootView.findViewById(R.id.sitv_copy);
        keyframeButton = rootView.findViewById(R.id.sitv_keyframe);
        deleteButton = rootView.findViewById(R.id.sitv_delete);
        resetButton = rootView.findViewById(R.id.sitv_reset);
        imageCutButton = rootView.findViewById(R.id.sitv_image_cut);
        mainContainer = rootView.findViewById(R.id.mainLayout);
        errorLayout = rootView.findViewById(R.id.layoutError);
        refreshButton = rootView.findViewById(R.id.ivRefresh);
        arrowView = rootView.findViewById(R.id.ivArrow);
        maskView = rootView.findViewById(R.id.maskView);
        dragView = rootView.findViewById(R.id.dragView);
        cutoutButton = rootView.findViewById(R.id.sitv_cutout);

        editButton.setBottomText(R.string.jallarix_str_editor_sticker_add_replace);
        // Reset writes fixed center coordinates into the selected effect's position info, hides
        // the reset button and commits through refreshEffect. Nothing happens when no effect is
        // selected or it has no position info.
        ViewClicks.bind(new ViewClicks.ClickCallback<View>() {
            @Override
            public void onClick(View clickedView) {
                if (getController().getCurrentEffect() != null) {
                    EffectPosInfo posInfo = getController().getCurrentEffect().getScaleRotateViewState().mEffectPosInfo;
                    if (posInfo != null) {
                        resetButton.setVisibility(GONE);
                        posInfo.centerPosY = 5000.0F;
                        posInfo.centerPosX = 5000.0F;
                        refreshEffect(ExpandSelectView.this);
                    }
                }
            }
        }, resetButton);
        // Retry on the error view reloads templates only when the adapter is a TemplateTabAdapter.
        ViewClicks.bind(clickedView -> {
            if (getPageAdapter() instanceof TemplateTabAdapter) {
                getPageAdapter().reloadTemplates();
            }
        }, refreshButton);
        //主分类返回键
        ViewClicks.bind(new ViewClicks.ClickCallback<View>() {
            @Override
            public void onClick(View clickedView) {
                EffectTracker.recordFxFunClick2("pack_up");
                closeExpandPanel();
            }
        }, backButton);


        expandLayout = rootView.findViewById(R.id.layout_expand);

        int end = ContextCompat.getColor(getContext(), R.color.day_night_text_black_f8f8f8);
        int start = ContextCompat.getColor(getContext(), R.color.day_night_text_99999b_99999b);
        ColorGradient gradient = new ColorGradient(start, end, 100);
        // Fires as a tab's selection fraction changes. A fraction of 0 hides the tab's underline
        // and any other value shows it. The text color is taken from a 100-step gradient at
        // percent times 100, so 0.5 picks step 50 between the grey start and the light end color.
        indicatorView.setOnTransitionListener(new TabBar.TabScrollListener() {
            @Override
            public void onTabScrolled(View tab, int tabIndex, float percent) {
                TextView tabName = tab.findViewById(com.velmetix.egm_base.R.id.tv_tab);
                View bottomLineView = tab.findViewById(com.velmetix.egm_base.R.id.view_tab);
                if (percent == 0) {
                    bottomLineView.setVisibility(GONE);
                } else {
                    bottomLineView.setVisibility(VISIBLE);
                }
                // The first tab to settle fully selected is saved once with the "acquiescence"
                // source; later saves use "slide" or "click".
                if (percent == 1 && isAcquiescencePending(ExpandSelectView.this)) {
                    setAcquiescencePending(ExpandSelectView.this, false);
                    if (getPageAdapter() instanceof TemplateTabAdapter) {
                        getPageAdapter().saveItemToHistory(tabIndex, "acquiescence");
                    }
                }
                if (gradient != null) {
                    tabName.setTextColor(gradient.blend((int) (percent * 100)));
                }
            }
        });

        indicatorView.setOnPageMoveListener(new TabBar.TabSelectListener() {
            @Override
            public void onTabSelected(int pageIndex) {
                if (getPageAdapter() instanceof TemplateTabAdapter) {
                    getPageAdapter().saveItemToHistory(pageIndex, "slide");
                }
            }
        });

        // Returning false lets the tab bar go on with its normal click handling after the history
        // entry is saved.
        indicatorView.setOnIndicatorItemClickListener(new TabBar.TabClickFilter() {
            @Override
            public boolean onTabClick(View tabView, int tabIndex) {
                if (getPageAdapter() instanceof TemplateTabAdapter) {
                    getPageAdapter().saveItemToHistory(tabIndex, "click");
                }
                return false;
            }
        });

        // Keeps two pages on each side of the current one alive in the pager.
        viewPager.setOffscreenPageLimit(2);
        pagerHelper = new TabPagerBinder(indicatorView, viewPager);
        pagerHelper.bindAdapter(createPageAdapter(context));
        createPageAdapter(context).setViewPager(viewPager);
        // In right-to-left layouts the pager adapter is refreshed once after binding.
        if (LayoutDirectionUtil.isRtl()) {
            viewPager.refreshAdapter();
        }

        DensityUtils.dpToPx(44);

        // Back released on this view removes it from its parent and consumes the event; the
        // key-down half and all other keys are not consumed. The parent is cast to ViewGroup, so
        // the view must be attached.
        this.setOnKeyListener(new OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                if ((event.getKeyCode() == KeyEvent.KEYCODE_BACK) && (event.getAction() == KeyEvent.ACTION_UP)) {
                    ((ViewGroup) getParent()).removeView(ExpandSelectView.this);
                    return true;
                } else {
                    return false;
                }
            }
        });

        // An empty click listener makes the layout clickable, so taps on it are consumed instead
        // of reaching the views beneath.
        expandLayout.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
            }
        });

        //编辑二级界面
        ViewClicks.bind(new ViewClicks.ClickCallback<View>() {
            @Override
            public void onClick(View v) {
                if (!actionsEnabled) return;
                onEditClick();
            }
        }, editButton);

        ViewClicks.bind(new ViewClicks.ClickCallback<View>() {
            @Override
            public void onClick(View v) {
                if (!actionsEnabled) return;
                onAddClick();
            }
        }, addButton);

        ViewClicks.bind(new ViewClicks.ClickCallback<View>() {
            @Override
            public void onClick(View v) {
                if (!actionsEnabled) return;
                onCopyClick();
            }
        }, copyButton);

        ViewClicks.bind(new ViewClicks.ClickCallback<View>() {
            @Override
            public void onClick(View v) {
                if (!actionsEnabled) return;
                onKeyframeClick();
            }
        }, keyframeButton);

        ViewClicks.bind(new ViewClicks.ClickCallback<View>() {
            @Override
            public void onClick(View v) {
                if (!actionsEnabled) return;
                deleteEffect();
            }
        }, deleteButton);

        // The arrow starts the slide-out animation of the picker through the static helper.
        ViewClicks.bind(new ViewClicks.ClickCallback<View>() {
            @Override
            public void onClick(View v) {
                slideOutSecondView(ExpandSelectView.this);
            }
        }, arrowView);
        secondLayout.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });
        // Dragging the panel closed goes straight to onSlideOutEnd without the slide animation.
        dragView.setListener(new DragFrameLayout.DragCloseListener() {
            @Override
            public void onDragClosed() {
                onSlideOutEnd();
            }
        });

        ViewClicks.bind(new ViewClicks.ClickCallback<View>() {
            @Override
            public void onClick(View view) {
                onCutoutClick();
            }
        }, cutoutButton);
    }

    public void onCutoutClick() {

    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
    }


    public abstract void deleteEffect();

    public void onPlayerSeek(int progress, PlayerAPI.Control.SeekBoy from) {

    }

    public void onPlayerPlaying(int progress, PlayerAPI.Control.SeekBoy from) {

    }

    public void onEmptySelection() {
    }

    public void onKeyframeClick() {
    }

    public void onOperateChanged() {

    }

    /**
     * Finds which template the effect came from by its file path and marks that template as
     * current in the adapter. A null model, or a path with no template info, leaves the adapter
     * untouched.
     */
    public final void loadEffectPage(EffectDataModel dataModel) {
        if (dataModel == null) {
            return;
        }
        XytInfo info = XytFacade.getInfoByPath(dataModel.getEffectPath());
        if (info == null) {
            return;
        }
        // The adapter identifies templates by the hex form of the template id, not by the long
        // value.
        String ttidHex = XytFacade.ttidLongToHex(info.ttidLong);
        // Goes through createPageAdapter, so the adapter updated here is whatever instance that
        // method returns.
        TemplateTabAdapter adapter = createPageAdapter(getContext());
        adapter.setCurrentTemplateCode(ttidHex);
        adapter.refreshSelectionViews();
    }


    /**
     * The base version returns null. Several callers here check for null before using it, and
     * subclasses that need the panel's editing paths override it.
     */
    public BaseController2 getController() {
        return null;
    }

    /**
     * The player listener is registered only when a workspace is already attached; the bean is
     * passed on only if a controller exists.
     */
    public void bindData(Object bean) {
        if (workSpace != null) {
            //设置播放器监听
            workSpace.getPlayerAPI().getPlayerListeners().register(playerListener);
        }
        if (getController() != null) getController().bindData(bean);
    }

    public String getEditText() {
        return null;
    }

    public abstract void onCopyClick();

    public void onAddClick(){

    }

    public abstract void onEditClick();

    @Override
    public void refresh() {
    }

    public abstract TemplateModel getTemplateModel();

    @Override
    public void setMiniTimelineBlock(boolean block) {
    }

    @Override
    public abstract BoardManager getTabHelper();

    @Override
    public TemplateTabAdapter getPageAdapter() {
        return createPageAdapter(getContext());
    }

    public abstract TemplateTabAdapter createPageAdapter(Context context);

    //为画布上的贴纸操作（移动、翻转、删除、点击等）设置回调
    public final void setupStickerListener() {
        if (getController().getGroupId() == 6) {
            fakeLayerApi.setStickerTarget(null);
            return;
        }
        // Each callback first lets the base listener handle the event, then updates the
        // controller.
        fakeLayerApi.setActionStickerListener(new IFakeLayerApi.ActionStickerListener() {
            @Override
            public void onEnd(List<EffectPosInfo> dstList) {
                super.onEnd(dstList);
                refreshEffect(ExpandSelectView.this);
            }

            @Override
            public void onStart(List<EffectPosInfo> dstList) {
                // Pushes the live position to the controller on every transform frame without
                // committing. The commit happens in onEnd.
                super.onStart(dstList);
                if (getController() == null || getController().getCurrentEffect() == null || getController().getCurrentEffect().getScaleRotateViewState() == null) {
                    return;
                }

                EffectPosInfo posInfo = getController().getCurrentEffect().getScaleRotateViewState().mEffectPosInfo;
                getController().updatePosInfo(posInfo);
            }

            @Override
            public void onDelete(EffectPosInfo posInfo) {
                super.onDelete(posInfo);
                if (secondViewShown) {
                    getController().setSelected(false);
                    getController().refreshSelection();
                    closeExpandPanel();
                } else {
                    deleteEffect();
                }
            }

            @Override
            public void onFlip(List<EffectPosInfo> dstList) {
                super.onFlip(dstList);
                if (dstList == null || dstList.size() <= 0) {
                    return;
                }
                EffectPosInfo posInfo = dstList.get(0);
                if (posInfo == null)
                    return;
                if (getController() == null || getController().getCurrentEffect() == null || getController().getCurrentEffect().getScaleRotateViewState() == null) {
                    return;
                }

                EffectPosInfo dstInfo = getController().getCurrentEffect().getScaleRotateViewState().mEffectPosInfo;
                getController().updatePosInfo(dstInfo);
                if (posInfo.isHorFlip) {
                    if (posInfo.isVerFlip) {
                        posInfo.isVerFlip = false;
                    } else {
                        posInfo.isHorFlip = false;
                        posInfo.isVerFlip = true;
                    }
                } else {
                    if (posInfo.isVerFlip) {
                        posInfo.isVerFlip = false;
                    } else {
                        posInfo.isHorFlip = true;
                        posInfo.isVerFlip = true;
                    }
                }
                getController().applyChanges(true);

            }

            @Override
            public void onTapOutside(EffectPosInfo dstInfo, PointF pos) {
                super.onTapOutside(dstInfo, pos);
                EffectDataModel model = workSpace.getEffectAPI()
                        .findEffectAt(new Point((int) pos.x, (int) pos.y), workSpace.getPlayerAPI().getControl().getCurrentTime(), workSpace.getPlayerAPI().getVideoSize());
                if (model == null) {
                    onEmptySelection();
                } else {
                    getController().setSelected(false);
                    BoardTypeUtils.onEffectClicked(model, workSpace, timelineApi, tabHelper);
                }
            }

            @Override
            public void onSelectFrame(PointF pos, PointF prePos) {
                super.onSelectFrame(pos, prePos);
            }

            @Override
            public void onRotated(EffectPosInfo posInfo, boolean finish, boolean inside) {
                super.onRotated(posInfo, finish, inside);
                // Only the end of the gesture (finish, as the fake layer reports it) commits, so
                // applyChanges always receives false here. Intermediate rotation frames are not applied.
                if (!finish) {
                    return;
                }
                getController().applyChanges(false);
            }

            @Override
            public void onMoved(EffectPosInfo posInfo, boolean finish, boolean inside) {
                super.onMoved(posInfo, finish, inside);
                if (!finish) {
                    return;
                }
                getController().applyChanges(false);
            }

            @Override
            public void onTapInside(EffectPosInfo posInfo, PointF pos) {
                super.onTapInside(posInfo, pos);
            }

            @Override
            public void onChanged(EffectPosInfo posInfo, boolean finish, boolean inside) {
                super.onChanged(posInfo, finish, inside);
                if (!finish) {
                    return;
                }
                getController().applyChanges(false);
            }
        });
    }

    /**
     * Requires workSpace to be set; adding the same listener twice depends on how the workspace
     * handles duplicates.
     */
    public final void registerOperateListener() {
        workSpace.addObserver(operateListener);
    }

    @Override
    public void setAdapterRefresh() {
        this.pagerHelper.bindAdapter(createPageAdapter(getContext()));
    }

    /**
     * Showing the picker blocks timeline scrolling, resets the drag container and plays the
     * slide-in. Hiding it frees scrolling, removes the mask and drag container, and makes the
     * layout and tabs INVISIBLE so they keep their space.
     */
    public void setChooseViewShow(boolean show) {
        if (show) {
            expandLayout.setVisibility(VISIBLE);
            tabView.setVisibility(VISIBLE);
            if (getController() != null) getController().onEditShow();
            timelineApi.setScrollEnabled(false);
            dragView.setVisibility(VISIBLE);
            dragView.resetState();
            animateChooseViewIn();
        } else {
            expandLayout.setVisibility(INVISIBLE);
            tabView.setVisibility(INVISIBLE);
            if (getController() != null) getController().clearFocus();
            timelineApi.setScrollEnabled(true);
            if (maskView != null) {
                maskView.setVisibility(GONE);
            }
            dragView.setVisibility(GONE);
        }
    }

    //设置正在编辑贴纸的popbean
    @Override
    public void setCurrentPopBean(PopBean bean) {
        this.currentPopBean = bean;
        this.popBeanChanged = true;
        if (playerListener != null) {
            onPlayerSeek(getController().getCurrentTime(), PlayerAPI.Control.SeekBoy.TIME_LINE);
        }
    }

    @Override
    public void setIsInitFirstItem(boolean initFirstItem) {
        this.initFirstItem = initFirstItem;
    }

    public void setListener() {
        workSpace.getPlayerAPI().getPlayerListeners().register(playerListener);
    }

    public void setNeedGoSecond(boolean need) {
        needGoSecond = need;
    }

    /**
     * Selects a timeline item for editing. A null bean is ignored. The timeline selection is
     * updated even when the bean is already current, but the rest runs only for a new bean.
     */
    public void setPopBean(PopBean popBean) {
        if (popBean == null) return;
        timelineApi.updateSelection(popBean, true);
        if (popBean == this.currentPopBean) {
            return;
        }

        this.currentPopBean = popBean;
        EffectDataModel model = null;
        try {
            // If the engine has no effect with this id in the controller's group, the method
            // returns with currentPopBean already replaced but no model loaded.
            if (workSpace.getEffectAPI().findEffectById(popBean.engineId, getController().getGroupId()) == null) {
                return;
            }
            model = workSpace.getEffectAPI().findEffectById(popBean.engineId, getController().getGroupId()).clone();
            workSpace.getEffectAPI().findEffectById(popBean.engineId, getController().getGroupId()).clone();
        } catch (CloneNotSupportedException e) {
            e.printStackTrace();
        }

        // A clone failure leaves model null and ends the method here.
        if (model == null)
            return;
        loadEffectPage(model);

        // The controller gets the cloned model together with its index inside the group.
        int index = workSpace.getEffectAPI().indexOfEffect(popBean.engineId, getController().getGroupId());
        getController().setCurrentModel(model, index);


        //如果当前播放位置不在特效播放区间，seek到特效区间内
        int leftTime = model.getDestRange().getmPosition();
        long playerTime = workSpace.getPlayerAPI().getControl().getCurrentTime();
        // The range test uses the bean's start and length, but the seek target comes from the
        // model's range. Example: a start of 2000 and length of 1000 seek to the range start at
        // 1500, to position plus length minus 1 at 3000, and not at all at 2500.
        if (playerTime < popBean.startTime || playerTime >= popBean.startTime + popBean.length) {
            if (playerTime < popBean.startTime) {
                workSpace.getPlayerAPI().getControl()
                        .seekFrom(leftTime, PlayerAPI.Control.SeekBoy.EFFECT);
            } else {
                leftTime += model.getDestRange().getmTimeLength();
                workSpace.getPlayerAPI().getControl()
                        .seekFrom(leftTime - 1, PlayerAPI.Control.SeekBoy.EFFECT);
            }

        }

        //显示第二浮层
        setSecondViewShow(true);
        // Both calls leave timeline scrolling enabled, so this order and the reverse one in
        // handleExpandRequest end in the same state.
        setChooseViewShow(false);
        //刷新边框信息（显示于画布上的）
        if (getController().getGroupId() != 6) {
            // The canvas frame is attached to the model's position info except for group id 6,
            // matching setupStickerListener.
            fakeLayerApi.setStickerTarget(model.getScaleRotateViewState().mEffectPosInfo);
        }

        setMiniTimelineBlock(true);

        SeekCallback listener = playerListener;
        if (listener != null) {
            // Fires a seek-begin at the current time so subclasses refresh for the new selection
            // even when no seek happened above.
            listener.onSeekBegin(workSpace.getPlayerAPI().getControl().getCurrentTime(), PlayerAPI.Control.SeekBoy.TIME_LINE);
        }
    }

    /**
     * Before changing visibility, the current pop is refreshed from the selected effect's unique
     * id when there is one. Timeline scrolling is enabled exactly while the second panel is shown.
     */
    public void setSecondViewShow(boolean show) {
        if (getController().getCurrentEffect() != null) {
            currentPopBean = timelineApi.getPopApi().getPop(getController().getCurrentEffect().getUniqueId());
        }
        secondLayout.setVisibility(show ? VISIBLE : GONE);
        secondViewShown = show;
        timelineApi.setScrollEnabled(show);
        secondLayout.setVisibility(!show ? GONE : VISIBLE);
    }

    public void setTabListener(EffectTabView.EffectTabListener tabListener) {
        tabView.setTabListener(tabListener);
    }

    /**
     * Always reports the back press as handled. With the second panel open it closes the board;
     * otherwise it runs the expand logic, which may open the second panel or close the board.
     */
    public boolean handleBack() {
        if (secondViewShown) {
            closeExpandPanel();
        } else {
            handleExpandRequest();
        }
        return true;
    }

    public static void refreshEffect(ExpandSelectView expandSelectView) {
        expandSelectView.commitChanges();
    }

    public static boolean isAcquiescencePending(ExpandSelectView expandSelectView) {
        return expandSelectView.acquiescencePending;
    }

    /**
     * Returns the value it was given, not the previous one.
     */
    public static boolean setAcquiescencePending(ExpandSelectView expandSelectView, boolean acquiescencePending) {
        expandSelectView.acquiescencePending = acquiescencePending;
        return acquiescencePending;
    }

    public static void slideOutSecondView(ExpandSelectView expandSelectView) {
        expandSelectView.animateSecondViewOut();
    }
}
