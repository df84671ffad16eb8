/*
 * Builds the tab strip and page views of an effect picker, choosing each page by getPageOffset
 * from the tab's group code: a recent-use page, a preset list, a test list, or a template grid for
 * any other group. createItemView builds pages through createLatestView, createTabList and
 * createTemplateView, all on lists from createRecyclerView, and registers each adapter with
 * addItemAdapter. Clicks set the shared currentTemplateCode, mark the clicked position and, when
 * listener is set, report a LatestData made by toLatestDataFromXyt or toLatestDataFromTemplate.
 * Grid items that are not yet complete go to latestHelper for download instead.
 */
package app.effect.latest;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Rect;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.velmetix.egm_editor.R;
import com.velmetix.egm_editor.board.effect.ui.LatestView;
import com.dordeno.mobile.component.template.model.XytInfo;
import com.dordeno.jallarix.templatex.TemplateModel;
import com.dordeno.jallarix.templatex.db.entity.QETemplateInfo;
import com.dordeno.jallarix.templatex.entity.TemplateChild;
import com.dordeno.jallarix.templatex.entity.TemplateMode;
import com.dordeno.jallarix.templatex.latest.LatestData;

import app.country.AppConfig;
import app.template.TemplateManager;
import app.template.model.TemplateItem;
import app.template.model2.TemplatePackageItem;
import app.template.xyt.XytFacade;
import app.util.DensityUtils;
import editor.template.ItemViews;
import editor.template.TemplateHost;
import editor.template.TemplateTabAdapter;
import effect.list.adapter.EffectItemAdapter;

import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.List;

public class EffectTabAdapter extends TemplateTabAdapter {
    /**
     * Receives the selections from every page kind; while it is null, clicks still change the
     * selection and start downloads, but nothing is reported.
     */
    public LatestCallback listener;

    public EffectTabAdapter(Context context, TemplateHost host) {
        super(context, host);
    }


    @Override
    public View createItemView(int position, View view, ViewGroup parent) {
        TemplatePackageItem tabItem = tabs.get(position);
        if (view == null) {
            // Offsets 2 and 3 both go through createTabList, which tells the test group from the
            // preset one by its group code.
            if (getPageOffset(position) == 0) {
                // create template pager
                view = createTemplateView(parent, tabItem.groupCode, tabItem.version, position);
            } else if (getPageOffset(position) == 2) {
                // create effect list pager
                view = createTabList(parent, tabItem.groupCode, position);
            } else if (getPageOffset(position) == 3) {
                // create test list pager
                view = createTabList(parent, tabItem.groupCode, position);
            } else {
                // Reached only for offset 1, the recent-use tab, because getPageOffset returns
                // nothing outside 0 to 3.
                view = createLatestView(parent);
            }
        } else {
            // reuse list
            if (getPageOffset(position) == 0) {
                // A reused grid page keeps its adapter but is retagged and rebound with this tab's
                // group code and version, so later downloads use the right version; recent, preset
                // and test pages are returned unchanged.
                RecyclerView rlvView = (RecyclerView) view;
                FxEffectGroupAdapter adapter = (FxEffectGroupAdapter) rlvView.getAdapter();
                adapter.setRecyclerView(rlvView);
                adapter.setTag(tabItem.groupCode);
                bindItemClick(adapter, tabItem.version);

                // Data already cached in itemsByTab under the group code is shown at once;
                // otherwise loadGroup is called with the cache map and the list.
                List<TemplateItem> groupData =itemsByTab.get(tabItem.groupCode);
                if (groupData != null) {
                    adapter.setNewData(groupData);
                } else {
                    adapter.loadGroup(tabItem.groupCode, itemsByTab, rlvView);
                }
            }
        }
        // The view is recorded for its position on both the create and the reuse path, replacing
        // any earlier entry.
        tabViews.put(position, view);
        return view;
    }

    @Override
    public View createTabView(int position, View convertView, ViewGroup parent) {
        // A fresh ItemViews is made on every call but replaced by the one stored in the tag when
        // convertView is reused, so findViewById runs only when a tab view is first inflated.
        ItemViews itemViews = new ItemViews();
        if (convertView == null) {
            convertView = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.edit_effect_up_to_expand_tab_item, parent, false);
            itemViews.iconView = convertView.findViewById(R.id.ivVip);
            itemViews.titleView = convertView.findViewById(R.id.tv_tab);
            itemViews.container = convertView.findViewById(R.id.view_tab);
            itemViews.overlayLayout = convertView.findViewById(R.id.main_layout);
            convertView.setTag(itemViews);
        } else {
            itemViews = (ItemViews) convertView.getTag();
        }

        TemplatePackageItem tabItem = tabs.get(position);
        // The recent and preset tabs take fixed string resources as titles; every other tab shows
        // its version field as the title.
        if (tabItem.groupCode.equals(TemplateTabAdapter.latestTag)) {
            itemViews.titleView.setText(parent.getContext().getString(R.string.jallarix_str_editorx_tab_latest));
        } else if (tabItem.groupCode.equals(TemplateTabAdapter.presetTag)) {
            itemViews.titleView.setText(parent.getContext().getString(R.string.jallarix_str_ve_subtitle_font_default_name));
        } else {
            itemViews.titleView.setText(tabItem.version);
        }
        return convertView;
    }


    /**
     * Wraps a file-based effect as Local recent data; the template code is the hex form of its
     * long ttid, the same conversion createTabList uses for currentTemplateCode.
     */
    public final LatestData toLatestDataFromXyt(XytInfo info) {
        LatestData data = new LatestData(TemplateMode.Local);
        data.filePath = info.filePath;
        data.templateCode = XytFacade.ttidLongToHex(info.ttidLong);
        return data;
    }

    /**
     * The file path is looked up by converting the template code from hex to a long ttid; when
     * XytFacade has no info for it, filePath is never assigned.
     */
    public final LatestData toLatestDataFromTemplate(TemplateItem item) {
        QETemplateInfo info = item.getTemplateInfo();
        LatestData data = new LatestData(item.getTemplateInfo());
        data.templateCode = info.templateCode;

        XytInfo xytInfo = XytFacade.getInfo(XytFacade.ttidHexToLong(item.getTemplateInfo().templateCode));
        if (xytInfo != null) {
            data.filePath = xytInfo.filePath;
        }
        return data;
    }


    /**
     * Flattens all grouped cloud templates into one list in the map's insertion order; a null map
     * gives an empty list, and null groups or null children are skipped, so groups [A, null] and
     * [B] yield the infos of A then B.
     */
    public final List<XytInfo> buildLatestList() {
        List<XytInfo> datas = new ArrayList<>();
        LinkedHashMap<TemplatePackageItem, List<TemplateChild>> dataMap = TemplateManager.getCloudTemplates().getGroupedTemplates();
        if (dataMap == null) {
            return datas;
        }
        Collection<List<TemplateChild>> tmplateCollection = dataMap.values();
        for (List<TemplateChild> tmpGroup : tmplateCollection) {
            if (tmpGroup == null) {
                continue;
            }
            for (TemplateChild model : tmpGroup) {
                if (model == null) {
                    continue;
                }
                datas.add(model.getXytInfo());
            }
        }
        return datas;
    }

    /**
     * Stores the new view in latestView and fills its list from recentItems; the list is shown
     * only when recentItems is non-null and non-empty, otherwise setRlvShow(false) hides it.
     */
    public LatestView createLatestView(ViewGroup parent) {
        latestView = new LatestView(parent.getContext());
        RecyclerView rlvView = createRecyclerView(parent);
        LatestAdapter adapter = new LatestAdapter(this, host);
        bindLatestClick(adapter);
        adapter.setNewData(recentItems);
        rlvView.setAdapter(adapter);
        addItemAdapter(adapter);

        latestView.setRecyclerView(rlvView);
        if (recentItems == null || recentItems.size() == 0) {
            latestView.setRlvShow(false);
        } else {
            latestView.setRlvShow(true);
        }
        return latestView;
    }

    public final RecyclerView createTabList(ViewGroup parent, String groupCode, int index) {
        RecyclerView rlvView = createRecyclerView(parent);
        EffectItemAdapter adapter = new EffectItemAdapter(parent.getContext(), host, this);
        adapter.setItemClickListener(new EffectItemAdapter.ItemClickListener() {
            @Override
            public void onItemSelected(View view, XytInfo data, int viewPosition, int subPosition) {
                // The click sets the shared code from the item's ttid and reports the item's file
                // path with a Local LatestData from toLatestDataFromXyt.
                currentTemplateCode = XytFacade.ttidLongToHex(data.ttidLong);
                adapter.setSelectedPosition(viewPosition);
                if (listener != null) {
                    listener.onLatestSelected(data.filePath, toLatestDataFromXyt(data));
                }
            }
        });
        // Only the test group lists the FX entries from the detail helper; any other group, such
        // as the preset tab, lists every cloud template from buildLatestList.
        if (groupCode.equals("TEST_GROUP_CODE")) {
            List<XytInfo> xytInfos = new ArrayList<>();
            for (XytInfo xytInfo : TemplateManager.getDetailHelper().filterByModel(TemplateModel.FX)) {
                xytInfos.add(xytInfo);
            }
            adapter.setNewData(xytInfos);
        } else {
            adapter.setNewData(buildLatestList());
        }
        rlvView.setAdapter(adapter);
        addItemAdapter(adapter);
        bindScrollListener(adapter, rlvView, index);
        return rlvView;
    }

    /**
     * Every page list is built here: match-parent size, side margins of 10 dp converted to pixels,
     * and a fixed four-column grid.
     */
    public final RecyclerView createRecyclerView(ViewGroup parent) {
        RecyclerView rlvView = new RecyclerView(parent.getContext());
        // Each list gets its own match-parent margin params.
        ViewGroup.MarginLayoutParams lp = new ViewGroup.MarginLayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        lp.leftMargin = (int) DensityUtils.dpToPx(10);
        lp.rightMargin = (int) DensityUtils.dpToPx(10);
        rlvView.setLayoutParams(lp);
        rlvView.setLayoutManager(new GridLayoutManager(parent.getContext(), 4));
        return rlvView;
    }

    public RecyclerView createTemplateView(ViewGroup parent, String groupCode, String version, int position) {

        final FxEffectGroupAdapter adapter = new FxEffectGroupAdapter(this, host);
        RecyclerView rlvView = createRecyclerView(parent);

        int columns = AppConfig.getInstance().gridCount;
        DensityUtils.dpToPx(12);
        DensityUtils.dpToPx(4);
        rlvView.addItemDecoration(new RecyclerView.ItemDecoration() {
            public float horizontalSpace;
            public int spanCount;

            {
                DensityUtils.dpToPx(12);
                DensityUtils.dpToPx(12);
                horizontalSpace = DensityUtils.dpToPx(4);
                spanCount = 4;
            }

            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);
                //该view在整个RecyclerView中位置
                int position = parent.getChildAdapterPosition(view);
                //取模得到该view的列号
                int column = position % spanCount;
                //拿到行号
                int row = position / spanCount;
                int itemCount = adapter.getItemCount();
                int columnCount = spanCount - 1;
                int rowCount = itemCount / spanCount;
                outRect.left = 0;
                outRect.right = 0;
                outRect.top = 0;
                outRect.bottom = 0;
            }
        });
        // The adapter gets its tag and click binding before it is attached, while the group itself
        // loads only 500 ms later through the posted runnable, so a new grid page is empty until
        // then.
        adapter.setRecyclerView(rlvView);
        adapter.setTag(groupCode);
        bindItemClick(adapter, version);
        rlvView.setAdapter(adapter);
        addItemAdapter(adapter);
        rlvView.postDelayed(new Runnable() {
            @Override
            public void run() {
                adapter.loadGroup(groupCode, itemsByTab, rlvView);
            }
        }, 500);
        bindScrollListener(adapter, rlvView, position);
        return rlvView;
    }

    /**
     * 1 - 最近使用
     * 2 - 预设
     * 3 - 测试分组
     * 0 - 其他分组
     */
    @Override
    public int getPageOffset(int position) {
        TemplatePackageItem tabItem = tabs.get(position);
        if (tabItem.groupCode.equals(TemplateTabAdapter.latestTag)) {
            return 1;
        } else if (tabItem.groupCode.equals(TemplateTabAdapter.presetTag)) {
            return 2;
        } else if (tabItem.groupCode.equals("TEST_GROUP_CODE")) {
            return 3;
        }
        // The latest tag is checked first, then the preset tag, then the literal test code; any
        // group code matching none of them falls back to 0, a template grid page.
        return 0;
    }

    public int getTabCount() {
        return tabs.size();
    }

    @Override
    public int getTabType() {
        // 6 is also the type passed to latestHelper.download in bindItemClick and the group id
        // that FxEditController works on.
        return 6;
    }

    @Override
    public int getPreloadCount() {
        return 4;
    }

    public void setListener(LatestCallback listener) {
        this.listener = listener;
    }

    public final void bindLatestClick(LatestAdapter adapter) {
        adapter.setOnItemClickListener(new LatestAdapter.ItemClickListener() {
            @Override
            public void onItemClick(LatestData data, int position) {
                // Null data is ignored; otherwise the code and position become the selection and
                // notifyOtherAdapters is given this adapter before the listener hears of it.
                if (data == null) return;
                currentTemplateCode = data.templateCode;
                adapter.setSelectedPosition(position);
                notifyOtherAdapters(adapter);
                if (listener != null) {
                    // latest is set only when a listener exists, just before the data is handed
                    // on.
                    data.latest = true;
                    listener.onLatestSelected(data.filePath, data);
                }
            }
        });
    }

    public final void bindItemClick(FxEffectGroupAdapter adapter, String version) {
        adapter.setItemSelectListener(new FxEffectGroupAdapter.ItemSelectListener() {
            @Override
            @SuppressLint("CheckResult")
            public void onTemplateSelected(TemplateItem item, int position, boolean isAd) {
                handleSelect(item, position, isAd);
            }

            public final void handleSelect(TemplateItem item, int position, boolean isAd) {
                // Completed items are selected and reported through onLatestLongSelected;
                // incomplete ones are marked selected and passed to latestHelper with this
                // adapter, the position, type 6 and the version captured when the binding was
                // made.
                if (item.isCompleted()) {
                    currentTemplateCode = item.getTemplateInfo().templateCode;
                    adapter.setSelectedPosition(position);
                    if (listener != null) {
                        listener.onLatestLongSelected(item, toLatestDataFromTemplate(item));
                    }
                } else {
                    item.setSelected(true);
                    latestHelper.download(item, position, adapter, 6, version);
                }
            }
        });
    }

}
