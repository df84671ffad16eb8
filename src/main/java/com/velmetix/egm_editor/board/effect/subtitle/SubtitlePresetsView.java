/*
 * Hosts the subtitle template picker as a TemplateHost: a tab indicator and pager showing a lazily
 * created SubtitleAdapter, with finish, refresh and arrow buttons. Picking a template flows from
 * the adapter's LatestCallback into applyPreset. applyPreset checks the file and marks its code as
 * selected, then asks SubtitleController to update the subtitle being edited or add a new one; it
 * also updates the recent list and commits through the SubtitleBoardHost. setPresetListener must
 * be called before bind, because bind hands the current listener to the controller, and bind must
 * be called before applyPreset or bindWorkSpace, which use the controller that bind creates.
 */
package com.velmetix.egm_editor.board.effect.subtitle;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.velmetix.egm_base.widget.viewpager.RecyclerIndicatorView;
import com.velmetix.egm_editor.R;
import com.velmetix.egm_editor.board.effect.fake.IFakeLayerApi;
import com.dordeno.mobile.component.imageview.DynamicLoadingImageView;
import com.dordeno.mobile.component.template.model.XytInfo;
import com.dordeno.mobile.component.utils.widget.rtl.RtlViewPager;
import com.dordeno.mobile.engine.project.IQEWorkSpace;
import com.dordeno.jallarix.supertimeline.bean.PopBean;
import com.dordeno.jallarix.templatex.TemplateModel;
import com.dordeno.jallarix.templatex.latest.LatestData;

import app.util.file.FileCopyUtils;
import app.export.player.SeekCallback;
import app.template.xyt.XytFacade;
import android.widget.Toast;
import view.click.ViewClicks;
import app.template.TemplateManager;
import template.latest.LatestStore;
import app.util.LayoutDirectionUtil;
import app.tabs.ColorGradient;
import app.tabs.TabBar;
import app.tabs.TabPagerBinder;
import editor.template.TemplateHost;
import editor.template.TemplateTabAdapter;
import app.keyframe.edit.KeyFrameEditor;
import app.effect.latest.LatestCallback;
import app.template.model.TemplateItem;
import editor.board.subtitle.SubtitleAdapter;
import editor.board.subtitle.SubtitleBoardHost;
import editor.board.subtitle.SubtitleController;
import app.edit.board.BoardManager;
import app.timeline.listener.TimeLineController;

public final class SubtitlePresetsView extends RelativeLayout implements TemplateHost {
    public boolean isInitFirstItem = true;
    public RtlViewPager viewPager;
    public Context context;
    public RecyclerIndicatorView indicator;
    public TabPagerBinder pagerHelper;
    public LinearLayout layoutBottom;
    public ImageView finishIcon;
    public RelativeLayout netErrorLayout;
    public ImageView refreshIcon;
    public DynamicLoadingImageView loadingImage;
    public ImageView arrowIcon;
    public SubtitleAdapter adapter;
    public BoardManager tabHelper;
    public TimeLineController timelineApi;
    public SubtitleController controller;
    public IFakeLayerApi fakeLayerApi;
    public SubtitleBoardHost presetListener;
    /**
     * Recently used templates, fed by applyPreset and exposed through getRecent.
     */
    public LatestStore recent;

    public SubtitlePresetsView(Context context) {
        super(context);
        initView(context);
    }


    public SubtitlePresetsView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }


    public SubtitlePresetsView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    public String getEditText() {
        return null;
    }

    
    @Override
    public SeekCallback getPlayListener() {
        return presetListener.getPlayListener();
    }


    @Override
    public void refresh() {
        presetListener.show();
    }


    /**
     * Shows the network error layout in place of the pager and bottom bar when empty, and the
     * reverse otherwise.
     */
    @Override
    public void setEmptyState(boolean empty) {
        if (empty) {
            netErrorLayout.setVisibility(VISIBLE);
            layoutBottom.setVisibility(GONE);
            viewPager.setVisibility(GONE);
        } else {
            netErrorLayout.setVisibility(GONE);
            layoutBottom.setVisibility(VISIBLE);
            viewPager.setVisibility(VISIBLE);
        }
    }




    @Override
    public void setLoadingState(boolean isLoading) {
        loadingImage.setVisibility(isLoading ? VISIBLE : GONE);
    }


    public void setPresetListener(SubtitleBoardHost presetListener) {
        this.presetListener = presetListener;
    }

    @Override
    public void setMiniTimelineBlock(boolean nonBlock) {

    }


    /**
     * context is stored before getAdapter runs, because the adapter is built from that field.
     */
    public void initView(Context context) {
        recent = TemplateManager.getLegacyCache(30, TemplateModel.SUBTITLE);
        this.context = context;
        LayoutInflater inflater = LayoutInflater.from(context);
        View view = inflater.inflate(R.layout.edit_layout_effect_subtitle_presets_view, this, true);
        viewPager = view.findViewById(R.id.view_pager);
        indicator = view.findViewById(R.id.rlv_indicator);
        layoutBottom = view.findViewById(R.id.layoutBottom);
        finishIcon = view.findViewById(R.id.ivFinish);
        netErrorLayout = view.findViewById(R.id.layoutNetError);
        refreshIcon = view.findViewById(R.id.ivRefresh);
        loadingImage = view.findViewById(R.id.ivLoading);
        arrowIcon = view.findViewById(R.id.ivArrow);
        loadingImage.setImage(R.drawable.base_loading);
        int selectedCor = ContextCompat.getColor(getContext(), R.color.day_night_text_black_f8f8f8);
        int normalCor = ContextCompat.getColor(getContext(), R.color.day_night_text_99999b_99999b);
        // Blends the tab title colour from normal to selected over 100 steps; onTabScrolled maps a
        // positionOffset of 0.5 to step 50.
        ColorGradient gradient = new ColorGradient(normalCor, selectedCor, 100);

        indicator.setOnTransitionListener(new TabBar.TabScrollListener() {
            @Override public void onTabScrolled(View view, int index, float positionOffset) {
                TextView title = (TextView) view.findViewById(com.velmetix.egm_base.R.id.tv_tab);
                View lineView = view.findViewById(com.velmetix.egm_base.R.id.view_tab);
                // The underline shows only while a tab is mid-transition and is hidden at offset
                // 0.
                if (positionOffset == 0) {
                    lineView.setVisibility(GONE);
                } else {
                    lineView.setVisibility(VISIBLE);
                }
                if (gradient != null) {
                    title.setTextColor(gradient.blend((int) (positionOffset * 100)));
                }
            }
        });
        // Keeps two pages on each side of the current one alive.
        viewPager.setOffscreenPageLimit(2);
        pagerHelper = new TabPagerBinder(indicator, viewPager);
        // getAdapter creates the adapter here on first use, and the same instance also receives
        // the pager.
        pagerHelper.bindAdapter(getAdapter());
        getAdapter().setViewPager(viewPager);
        // In right-to-left layouts the pager re-reads its adapter after binding.
        if (LayoutDirectionUtil.isRtl()) {
            viewPager.refreshAdapter();
        }
        ViewClicks.bind(new ViewClicks.ClickCallback<View>() {
            @Override public void onClick(View view) {
                presetListener.hide();
            }
        }, finishIcon);
        // Refresh reloads the template list through the page adapter, which is the same
        // SubtitleAdapter instance.
        ViewClicks.bind(new ViewClicks.ClickCallback<View>() {
            @Override public void onClick(View view) {
                ((TemplateTabAdapter) getPageAdapter()).reloadTemplates();
            }
        }, refreshIcon);
        // The arrow hides the board just as the finish icon does.
        ViewClicks.bind(v -> presetListener.hide(), arrowIcon);
    }


    /**
     * Creates a new SubtitleController on each call, attaches this view and passes the current
     * presetListener, so a later setPresetListener call does not reach the controller.
     */
    public void bind(BoardManager tabHelper, TimeLineController timeLineApi,
                     IFakeLayerApi fakeLayerApi) {
        this.tabHelper = tabHelper;
        this.timelineApi = timeLineApi;
        this.fakeLayerApi = fakeLayerApi;
        controller = new SubtitleController(context, tabHelper);
        controller.attachView(this);
        controller.setTextController(presetListener);
    }


    /**
     * Creates the adapter once and wires template selection to applyPreset. A plain selection
     * passes no download URL and an empty title, while a long selection resolves the template's
     * hex code to a local file and passes its URL and title.
     */
    public SubtitleAdapter getAdapter() {
        if (adapter == null) {
            adapter = new SubtitleAdapter(context, this);
            adapter.setTemplateListener(new LatestCallback() {
                @Override public void onLatestSelected(String path, LatestData data) {
                    applyPreset(path, data, null, "");
                }

                @Override public void onLatestLongSelected(TemplateItem item, LatestData data) {
                    // Returns silently when the item, its template info or the resolved file info
                    // is missing.
                    if (item == null || item.getTemplateInfo() == null) return;
                    XytInfo xytInfo = XytFacade.getInfo(XytFacade.ttidHexToLong(item.getTemplateInfo().templateCode));
                    if (xytInfo == null) return;
                    applyPreset(xytInfo.filePath, data, item.getDownloadUrl(),
                            item.getTemplateInfo().getTitleFromTemplate());
                }
            });
        }
        return adapter;
    }


    @Override
    public IFakeLayerApi getFakeLayerApi() {
        return fakeLayerApi;
    }

    public RecyclerIndicatorView getIndicatorView() {
        return indicator;
    }

    @Override public boolean getIsInitFirstItem() {
        return isInitFirstItem;
    }


    @Override
    public TabPagerBinder.TabPagerAdapter getPageAdapter() {
        // Returns the field directly; initView has already created it through getAdapter.
        return adapter;
    }

    @Override
    public LatestStore getRecent() {
        return recent;
    }

    @Override
    public ViewGroup getMainLayout() {
        // This view itself serves as the main layout.
        return this;
    }

    @Override
    public BoardManager getTabHelper() {
        return tabHelper;
    }

    @Override
    public TimeLineController getTimelineApi() {
        return timelineApi;
    }

    public PopBean getPopBean() {
        return null;
    }

  public boolean getExpandStatus() {
    return false;
  }

  @Override
  public TabPagerBinder getViewPager() {
        return pagerHelper;
    }

    /**
     * A missing path or missing file shows a short toast and stops, while unreadable template info
     * stops silently. The template's numeric id is converted to hex and marked as the current code
     * before applying, so the adapter highlights it.
     */
    public void applyPreset(String path, LatestData data, String url, String templateTitle) {
        if (TextUtils.isEmpty(path) || !FileCopyUtils.isFileExist(path)) {
            Toast.makeText(getContext(), "File is not exist", Toast.LENGTH_SHORT).show();
            return;
        }
        XytInfo xytInfo = XytFacade.getInfoByPath(path);
        if (xytInfo == null) return;
        String code = XytFacade.ttidLongToHex(xytInfo.ttidLong);
        getAdapter().setCurrentTemplateCode(code);

        // Editing replaces the current subtitle's template while keeping its scale and rotation
        // state; the title is passed only while the board host is visible, and as an empty string
        // otherwise.
        if (controller.isEditing()) {
            boolean success = controller.updateSubtitle(path,
                            controller.getCurrentModel().getScaleRotateViewState(), url,
                            !presetListener.isVisible() ? "" : templateTitle);
            if (success) {
                // Without key frames, the fake layer follows the subtitle's new position; with key
                // frames it is left untouched.
                if (!presetListener.getKeyFrameHelper().hasKeyFrames()) {
                    fakeLayerApi.setStickerTarget(
                            controller.getCurrentModel().getScaleRotateViewState().mEffectPosInfo);
                }
                getRecent().put(data);
                adapter.refreshSelectionViews();
                // Templates not picked from the recent list trigger a refresh of that list, while
                // picks from it, or a null data, only update the selection.
                if (data != null && !data.latest) {
                    adapter.refreshLatest();
                } else {
                    adapter.updateItemSelection();
                }
                presetListener.commit();
            }
        } else {
            // Adding creates a new subtitle from the template; on failure the current code is
            // reset to empty so no template stays highlighted.
            boolean success = controller.addSubtitle(path, url, templateTitle);
            if (success) {
                fakeLayerApi.setStickerTarget(
                        controller.getCurrentModel().getScaleRotateViewState().mEffectPosInfo);
                if (data != null) getRecent().put(data);
                if (data != null && !data.latest) {
                    adapter.refreshLatest();
                } else {
                    adapter.updateItemSelection();
                }
                presetListener.commit();
            } else {
                adapter.setCurrentTemplateCode("");
            }
            // These refreshes run whether or not the add succeeded.
            adapter.refreshSelectionViews();
            adapter.updateItemSelection();
        }
    }

    public void bindWorkSpace(IQEWorkSpace workSpace) {
        controller.bindWorkSpace(workSpace);
    }

    /**
     * Rebinds the pager binder to the existing adapter rather than creating a new one.
     */
    @Override
    public void setAdapterRefresh() {
        pagerHelper.bindAdapter(getAdapter());
    }

    @Override
    public void setCurrentPopBean(PopBean bean) {
        // Unlike the other presetListener calls in this class, this one tolerates a missing
        // listener.
        if (presetListener != null) {
            presetListener.setCurrentPopbean(bean);
        }
    }


    @Override
    public void setIsInitFirstItem(boolean isInitFirstItem) {
        this.isInitFirstItem = isInitFirstItem;
    }



    public SubtitleController getController() {
        return controller;
    }

    public KeyFrameEditor getKeyFrameHelper() {
        return null;
    }
}
