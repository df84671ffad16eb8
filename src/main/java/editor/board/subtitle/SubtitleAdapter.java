/*
 * Builds the tab strip and per-tab pages of a subtitle template picker from the inherited `tabs`
 * list. `getPageOffset` sorts each tab by its `groupCode`: the latest tag, the preset tag,
 * "TEST_GROUP_CODE", or any other group. `createItemView` uses that to pick a page. The latest tab
 * keeps its given view, the preset and test tabs get an `EffectItemAdapter` grid, and other groups
 * get a `BubbleRollAdapter` grid that fills itself after a delay. Each page goes into `tabViews`,
 * and its adapter is added through `addItemAdapter` and given a scroll listener. Choosing an
 * installed template reports it to `templateListener` with a `LatestData` built from its template
 * info.
 */
package editor.board.subtitle;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Rect;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.velmetix.egm_editor.R;
import com.dordeno.mobile.component.template.model.XytInfo;
import com.dordeno.jallarix.templatex.TemplateModel;
import com.dordeno.jallarix.templatex.db.entity.QETemplateInfo;
import com.dordeno.jallarix.templatex.entity.TemplateChild;
import com.dordeno.jallarix.templatex.latest.LatestData;

import app.country.AppConfig;
import editor.template.TemplateHost;
import editor.template.TemplateItemAdapter;
import editor.template.TemplateTabAdapter;
import app.effect.latest.LatestCallback;
import effect.list.adapter.EffectItemAdapter;
import app.template.model.TemplateItem;
import app.stat.event.TextTracker;
import app.util.DensityUtils;
import app.template.xyt.XytFacade;
import app.template.TemplateManager;
import app.template.model2.TemplatePackageItem;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

public class SubtitleAdapter extends TemplateTabAdapter {

    public SubtitleAdapter(Context context, TemplateHost host) {
        super(context, host);
    }

    @Override
    public View createItemView(int tabPosition, View convertView, ViewGroup parent) {
        // The tab is fetched before branching, but the latest-tab path never reads it.
        TemplatePackageItem tab = tabs.get(tabPosition);
        // the latest tab keeps the given view
        if (getPageOffset(tabPosition) != 1) {
            // Preset and test tabs build the same kind of page; `createGroupRecycler` tells them
            // apart by `groupCode`.
            if (getPageOffset(tabPosition) == 2) {
                convertView = createGroupRecycler(parent, tab.groupCode, tabPosition);
            } else if (getPageOffset(tabPosition) == 3) {
                convertView = createGroupRecycler(parent, tab.groupCode, tabPosition);
            } else {
                // Offset 0 covers every cloud group; `tab.version` is also the tab title (see
                // `createTabView`) and is passed on for downloads and click tracking.
                convertView = createTemplateRecycler(parent, tab.groupCode, tab.version, tabPosition);
            }
        }
        // Stored for the latest tab too, so whatever view was passed in replaces any earlier page
        // at that position.
        tabViews.put(tabPosition, convertView);
        return convertView;
    }

    @Override
    public int getPageOffset(int index) {
        // `groupCode` must be non-null, since each check calls `equals` on it. For example, a tab
        // whose code equals `presetTag` yields 2.
        TemplatePackageItem itemAt = tabs.get(index);
        if (itemAt.groupCode.equals(latestTag)) {
            return 1;
        } else if (itemAt.groupCode.equals(presetTag)) {
            return 2;
        } else if (itemAt.groupCode.equals("TEST_GROUP_CODE")) {
            return 3;
        }
        return 0;
    }

    @Override
    public int getTabType() {
        // Matches the type 3 passed to `latestHelper.download` when a template on a cloud page is
        // fetched.
        return 3;
    }

    @Override
    public View createTabView(int position, View view, ViewGroup viewGroup) {
        // A fresh holder is made on every call but replaced by the view's tag when a recycled view
        // is reused.
        TabViewHolder tabViewHolder = new TabViewHolder();
        if (view == null) {
            view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.edit_effect_up_to_expand_tab_item, viewGroup, false);
            tabViewHolder.vipIcon = view.findViewById(R.id.ivVip);
            tabViewHolder.tabTitle = view.findViewById(R.id.tv_tab);
            tabViewHolder.tabIndicator = view.findViewById(R.id.view_tab);
            tabViewHolder.mainLayout = view.findViewById(R.id.main_layout);
            view.setTag(tabViewHolder);
        } else {
            tabViewHolder = (TabViewHolder) view.getTag();
        }
        TemplatePackageItem tabItem = tabs.get(position);
        // The title is the "latest" string, the default font name for the preset tab, or otherwise
        // the tab's `version` text.
        if (tabItem.groupCode.equals(latestTag)) {
            tabViewHolder.tabTitle.setText(viewGroup.getContext().getString(R.string.jallarix_str_editorx_tab_latest));
        } else if (tabItem.groupCode.equals(presetTag)) {
            tabViewHolder.tabTitle.setText(viewGroup.getContext().getString(R.string.jallarix_str_ve_subtitle_font_default_name));
        } else {
            tabViewHolder.tabTitle.setText(tabItem.version);
        }
        return view;
    }

    public LatestCallback templateListener;

    /**
     * Copies the template code into a new `LatestData`, then looks up the installed template by
     * converting the hex code to a long. `filePath` stays unset when `XytFacade.getInfo` returns
     * null.
     */
    public final LatestData buildLatestData(TemplateItem item) {
        QETemplateInfo templateInfo = item.getTemplateInfo();
        LatestData tail = new LatestData(item.getTemplateInfo());
        tail.templateCode = templateInfo.templateCode;
        XytInfo xytInfo = XytFacade.getInfo(XytFacade.ttidHexToLong(item.getTemplateInfo().templateCode));
        if (xytInfo != null) {
            tail.filePath = xytInfo.filePath;
        }
        return tail;
    }

    public static class TabViewHolder {
        public ImageView vipIcon;
        public TextView tabTitle;
        public View tabIndicator;
        public FrameLayout mainLayout;
    }

    /**
     * Flattens the cloud templates in the map's iteration order, group by group. It skips null
     * lists and null children, and returns an empty list when there is no grouped map.
     */
    public final List<XytInfo> collectTemplates() {
        List<XytInfo> list = new ArrayList<>();
        LinkedHashMap<TemplatePackageItem, List<TemplateChild>> linkedHashMap = TemplateManager
                .getCloudTemplates().getGroupedTemplates();
        if (linkedHashMap == null) {
            return list;
        }
        for (List<TemplateChild> templateChildren : linkedHashMap.values()) {
            if (templateChildren == null) {
                continue;
            }
            for (TemplateChild templateChild : templateChildren) {
                if (templateChild == null) {
                    continue;
                }
                list.add(templateChild.getXytInfo());
            }
        }
        return list;
    }

    public final RecyclerView createGroupRecycler(ViewGroup parent, String groupCode, int tabPosition) {
        EffectItemAdapter effectItemAdapter = new EffectItemAdapter(parent.getContext(), host, this);
        RecyclerView recyclerView = createRecyclerView(parent, effectItemAdapter);
        effectItemAdapter.setItemClickListener(new EffectItemAdapter.ItemClickListener() {
            @Override
            public void onItemSelected(View itemView, XytInfo xytInfo, int position, int lastSelectedPosition) {
            }
        });
        // The test group shows every local template whose model is `TemplateModel.SUBTITLE`,
        // copied into a new list.
        if (groupCode.equals("TEST_GROUP_CODE")) {
            List<XytInfo> list = new ArrayList<>();
            for (XytInfo xytInfo : TemplateManager.getDetailHelper().filterByModel(TemplateModel.SUBTITLE)) {
                list.add(xytInfo);
            }
            effectItemAdapter.setNewData(list);
        } else {
            List<XytInfo> list = collectTemplates();
            // An extra entry whose only set field is `filePath` "REFRESH_MORE" is appended after
            // the cloud templates, so it is always the last item on the page.
            XytInfo xytInfo = new XytInfo();
            xytInfo.filePath = "REFRESH_MORE";
            list.add(xytInfo);
            effectItemAdapter.setNewData(list);
        }
        recyclerView.setAdapter(effectItemAdapter);
        // The adapter is registered before the scroll listener is bound to this recycler and tab
        // position.
        addItemAdapter(effectItemAdapter);
        bindScrollListener(effectItemAdapter, recyclerView, tabPosition);
        return recyclerView;
    }

    /**
     * Two-column grid with 24dp bottom padding that isn't clipped. The recycler gets its own
     * match_parent margin params with 8dp side margins.
     */
    public final RecyclerView createRecyclerView(ViewGroup parent, TemplateItemAdapter templateItemAdapter) {
        RecyclerView recyclerView = new RecyclerView(parent.getContext());
        recyclerView.setPadding(0, 0, 0, DensityUtils.dpToPxInt(24));
        recyclerView.setClipToPadding(false);
        ViewGroup.MarginLayoutParams params = new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        params.height = ViewGroup.LayoutParams.MATCH_PARENT;
        params.width = ViewGroup.LayoutParams.MATCH_PARENT;
        params.leftMargin = (int) DensityUtils.dpToPx(8.0F);
        params.rightMargin = (int) DensityUtils.dpToPx(8.0F);
        recyclerView.setLayoutParams(params);
        final int spanCount = 2;
        // Two columns, matching the `spanCount` the decoration reads as `count`.
        recyclerView.setLayoutManager(new GridLayoutManager(parent.getContext(), spanCount));
        int spacing = AppConfig.getInstance().spacing;
        DensityUtils.dpToPx(16.0F);
        recyclerView.addItemDecoration(new RecyclerView.ItemDecoration() {
            public float space = DensityUtils.dpToPx(8.0F);
            public int count = spanCount;

            @Override
            public void getItemOffsets(
                    Rect outRect, View view, RecyclerView parent,
                    RecyclerView.State state
            ) {
                super.getItemOffsets(outRect, view, parent, state);
                int position = parent.getChildAdapterPosition(view);
                int columns = count;
                int column = position % columns;
                int row = position / columns;
                int itemCount = templateItemAdapter.getItemCount();
                int lastColumn = count - 1;
                int rowCount = itemCount / count;
                // Every item gets zero offsets on all four sides, so the decoration adds no gaps
                // between cells.
                outRect.left = 0;
                outRect.right = 0;
                outRect.top = 0;
                outRect.bottom = 0;
            }
        });
        return recyclerView;
    }

    public final RecyclerView createTemplateRecycler(ViewGroup parent, String groupCode, String version, int tabPosition) {
        // The adapter gets the recycler and the group code as its tag before any selection can
        // reach it.
        BubbleRollAdapter bubbleAdapter = new BubbleRollAdapter(parent.getContext(), host, this);
        RecyclerView recyclerView = createRecyclerView(parent, bubbleAdapter);
        bubbleAdapter.setRecyclerView(recyclerView);
        bubbleAdapter.setTag(groupCode);
        bubbleAdapter.setSelectListener(new BubbleRollAdapter.ItemSelectListener() {
            // Installed items are selected and reported (currentTemplateCode is set before the
            // selection and the callback); others are downloaded with tab type 3 and the tab's
            // version, and selected once installed (onCompleted).
            public final void handleSelect(TemplateItem item, int position, boolean selected) {
                if (item.isCompleted()) {
                    currentTemplateCode = item.getTemplateInfo().templateCode;
                    bubbleAdapter.setSelectedPosition(position);
                    if (templateListener != null) {
                        templateListener.onLatestLongSelected(item, buildLatestData(item));
                    }
                } else {
                    latestHelper.download(item, position, bubbleAdapter, 3, version);
                }
            }

            @SuppressLint("CheckResult")
            @Override
            public void onSelect(TemplateItem item, int position, boolean selected) {
                handleSelect(item, position, selected);
                // Tracking runs after handleSelect, also for items not installed yet.
                TextTracker.recordSubtitleClick2(item.getTemplateInfo().getTemplateCode(),
                        version,
                        item.getTemplateInfo().isVipTemplate(1110)
                );
            }
        });
        recyclerView.setAdapter(bubbleAdapter);
        addItemAdapter(bubbleAdapter);
        // Loading is deferred 500 ms through the recycler's message queue. The page is therefore
        // returned empty and later filled from `itemsByTab` for this `groupCode`.
        recyclerView.postDelayed(new Runnable() {
            @Override
            public void run() {
                bubbleAdapter.loadData(groupCode, itemsByTab, recyclerView);
            }
        }, 500L);
        bindScrollListener(bubbleAdapter, recyclerView, tabPosition);
        return recyclerView;
    }

    /**
     * While this stays null, selecting an installed template still selects it but reports nothing.
     */
    public void setTemplateListener(LatestCallback templateListener) {
        this.templateListener = templateListener;
    }

    @Override
    public int getPreloadCount() {
        // Preload count handed to the tab framework through this override.
        return 4;
    }
}
