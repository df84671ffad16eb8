/*
 * Builds the pages and tab headers of a template pager with tab type 8. getPageOffset maps each
 * tab's groupCode to a page kind, and only kind 0, a normal group, is given a view: a 4-column
 * grid backed by StickerGroupDetailAdapter. Selecting a downloaded item records its template code,
 * marks it selected and reports its file path and LatestData to latestListener. Selecting any
 * other item starts a download. Pages are cached in tabViews, and getItemPosition makes the pager
 * rebuild its pages on every data change.
 */
package app.editor.sticker;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.PagerAdapter;

import com.velmetix.egm_editor.R;
import editor.template.ItemViews;
import editor.template.TemplateHost;
import editor.template.TemplateTabAdapter;
import app.template.model.TemplateItem;
import app.util.DensityUtils;
import com.dordeno.mobile.component.template.model.XytInfo;
import com.dordeno.jallarix.templatex.db.entity.QETemplateInfo;
import com.dordeno.jallarix.templatex.latest.LatestData;
import app.template.model2.TemplatePackageItem;
import app.template.xyt.XytFacade;

import java.util.List;

public class EffectTabAdapter extends TemplateTabAdapter {

    /**
     * May be null; selections then only update the chosen code and the highlighted position.
     */
    public LatestSelectListener latestListener;

    public EffectTabAdapter(Context context, TemplateHost templateHost) {
        super(context, templateHost);
    }

    public void setLatestListener(LatestSelectListener latestListener) {
        this.latestListener = latestListener;
    }

    @Override
    public View createItemView(int position, View recycle, ViewGroup container) {
        TemplatePackageItem tab = tabs.get(position);
        if (recycle == null) {
            // Only kind 0 gets a new view here. For the other kinds recycle stays null, and that
            // null is cached and returned.
            if (getPageOffset(position) == 0) {
                // recyclerView表示正常分组
                recycle = createGroupRecyclerView(container, tab.groupCode, tab.version, position);
            } else if (getPageOffset(position) == 1) {
                // Gif表示动态图选择
            } else if (getPageOffset(position) == 2) {
                // 最新，用于展示最近使用模板
            } else if (getPageOffset(position) == 3) {
            } else if (getPageOffset(position) == 4) {
            }
        } else {
            // On reuse only kind-0 pages are rebound, and a view that is not a RecyclerView is
            // returned without caching.
            if (getPageOffset(position) == 0) {
                if (!(recycle instanceof RecyclerView)) {
                    return recycle;
                }
                final RecyclerView recyclerView = (RecyclerView) recycle;
                // The cast relies on the adapter that createGroupRecyclerView set on this list.
                StickerGroupDetailAdapter temp = (StickerGroupDetailAdapter) recyclerView.getAdapter();
                temp.setTag(tab.groupCode);
                temp.setRecyclerView(recyclerView);
                // The listener is replaced on each rebind, so it captures the current tab's
                // groupCode and version.
                temp.setSelectListener((entity, itemPosition, lastPosition, isDownloaded) -> {
                    if (entity.isCompleted()) {
                        currentTemplateCode = entity.getTemplateInfo().templateCode;
                        temp.setSelectedPosition(itemPosition);

                        if (latestListener != null) {
                            // 最近选择下载模板
                            XytInfo info = XytFacade.getInfo(XytFacade.ttidHexToLong(entity.getTemplateInfo().templateCode));
                            if (info != null) {
                                latestListener.onLatestSelected(info.filePath, createLatestData(entity));
                            }
                        }
                    } else {
                        // 网络下载模板
                        latestHelper.download(entity, itemPosition, temp, 8, tab.version);
                    }
                });
                // Items already loaded for this groupCode are shown directly; otherwise the
                // category is loaded into itemsByTab.
                List<TemplateItem> data = itemsByTab.get(tab.groupCode);
                if (data != null) {
                    temp.setNewData(data);
                } else {
                    temp.loadCategory(tab.groupCode, itemsByTab, recyclerView);
                }
            }
        }
        tabViews.put(position, recycle);
        return recycle;
    }

    @Override
    public View createTabView(int position, View recycle, ViewGroup container) {
        ItemViews views = null;
        if (recycle == null) {
            recycle = LayoutInflater.from(container.getContext()).inflate(R.layout.edit_effect_up_to_expand_tab_item, container, false);
            views = new ItemViews();
            views.iconView = recycle.findViewById(R.id.ivVip);
            views.titleView = recycle.findViewById(R.id.tv_tab);
            views.container = recycle.findViewById(R.id.view_tab);
            views.overlayLayout = recycle.findViewById(R.id.main_layout);
            recycle.setTag(views);
        } else {
            views = (ItemViews) recycle.getTag();
        }

        TemplatePackageItem temp = tabs.get(position);
        // The "gif_id", latest and preset groups get fixed titles, and any other tab shows its
        // version string.
        if (temp.groupCode.equals("gif_id")) {
            views.titleView.setText("GIF");
        } else if (temp.groupCode.equals(TemplateTabAdapter.latestTag)) {
            views.titleView.setText(container.getContext().getString(R.string.jallarix_str_editorx_tab_latest));
        } else if (temp.groupCode.equals(TemplateTabAdapter.presetTag)) {
            views.titleView.setText(container.getContext().getString(R.string.jallarix_str_ve_subtitle_font_default_name));
        } else {
            views.titleView.setText(temp.version);
        }
        return recycle;
    }

    @Override
    public int getPageOffset(int position) {
        TemplatePackageItem childItem = tabs.get(position);
        // For example, "gif_id" gives 1, latestTag 2, presetTag 3, "TEST_GROUP_CODE" 4, and any
        // other code 0.
        if (childItem.groupCode.equals("gif_id")) {
            return 1;
        } else if (childItem.groupCode.equals(TemplateTabAdapter.latestTag)) {
            return 2;
        } else if (childItem.groupCode.equals(TemplateTabAdapter.presetTag)) {
            return 3;
        } else if (childItem.groupCode.equals("TEST_GROUP_CODE")) {
            return 4;
        }
        return 0;
    }

    @Override
    public int getTabType() {
        return 8;
    }

    @Override
    public int getItemPosition(Object o) {
        // Returning POSITION_NONE for every page makes notifyDataSetChanged recreate all pages
        // instead of keeping old ones.
        return PagerAdapter.POSITION_NONE;
    }

    @Override
    public int getPreloadCount() {
        // Asks the base adapter to preload one page.
        return 1;
    }

    public final LatestData createLatestData(TemplateItem templateItem) {
        QETemplateInfo quTemplate = templateItem.getTemplateInfo();
        LatestData latestData = new LatestData(templateItem.getTemplateInfo());
        latestData.templateCode = quTemplate.templateCode;

        // Both callers make this same lookup first and call in only when it returned non-null
        // info.
        XytInfo info = XytFacade.getInfo(XytFacade.ttidHexToLong(templateItem.getTemplateInfo().templateCode));
        latestData.filePath = info.filePath;
        return latestData;
    }

    public final RecyclerView createGroupRecyclerView(ViewGroup parent, final String groupCode, String version, int position) {
        RecyclerView view = new RecyclerView(parent.getContext());
        // A new params object is built and set on the list. -1 is MATCH_PARENT, and
        // 10dp margins are 30 px at density 3.0.
        ViewGroup.MarginLayoutParams layoutParams = new ViewGroup.MarginLayoutParams(-1, -1);
        layoutParams.height = -1;
        layoutParams.width = -1;
        layoutParams.leftMargin = (int) DensityUtils.dpToPx(10);
        layoutParams.rightMargin = (int) DensityUtils.dpToPx(10);
        view.setLayoutParams(layoutParams);

        // Items are laid out in 4 columns.
        view.setLayoutManager(new GridLayoutManager(parent.getContext(), 4));

        final StickerGroupDetailAdapter adapter = new StickerGroupDetailAdapter(parent.getContext(), host, this, groupCode);
        // Registers the item adapter with the base adapter.
        addItemAdapter(adapter);
        adapter.setRecyclerView(view);
        adapter.setTag(groupCode);

        adapter.setSelectListener((effectItem, itemPosition, lastPosition, isDownloaded) -> {
            if (effectItem.isCompleted()) {
                currentTemplateCode = effectItem.getTemplateInfo().templateCode;
                adapter.setSelectedPosition(itemPosition);

                if (latestListener != null) {
                    // 最近选择下载模板
                    XytInfo info = XytFacade.getInfo(XytFacade.ttidHexToLong(effectItem.getTemplateInfo().templateCode));
                    if (info != null) {
                        latestListener.onLatestSelected(info.filePath, createLatestData(effectItem));
                    }
                }
            } else {
                // 网络下载模板
                latestHelper.download(effectItem, itemPosition, adapter, 8, version);
            }
        });
        view.setAdapter(adapter);
        // The first category load is delayed 500 ms after creation. The rebind path in
        // createItemView loads at once when no cached data exists.
        view.postDelayed(new Runnable() {
            @Override
            public void run() {
                adapter.loadCategory(groupCode, itemsByTab, view);
            }
        }, 500);

        // Scroll handling is bound with the page position this list was created for.
        bindScrollListener(adapter, view, position);

        return view;
    }
}
