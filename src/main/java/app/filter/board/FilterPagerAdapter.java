/*
 * Builds one horizontal RecyclerView per filter tab, each backed by a FilterAdapter whose items
 * are the tab's groups flattened so that an expanded group is followed by its items. The pager
 * holds the selection state shared by all tabs (selectedItem, previousItem, loadingItem, busy,
 * resetPending) and keeps each live FilterAdapter in adapters, so refreshAdapters can push a
 * change to every page. Choosing a cloud item that has no local info starts a download, and that
 * item becomes the selection only when the download succeeds while it is still the loading item.
 * Other items take effect at once. A pending tab, group and item set through the setters are
 * applied to each newly built page.
 */
package app.filter.board;

import android.content.Context;
import android.graphics.Rect;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.velmetix.egm_editor.R;
import com.dordeno.jallarix.templatex.entity.TemplateChild;
import com.dordeno.jallarix.templatex.entity.TemplateMode;

import app.anim.ListItemAnimator;
import app.tabs.TabPagerBinder;
import app.stat.event.FilterTracker;
import app.template.TemplateManager;
import app.template.model2.TemplatePackageRecord;
import template.download.TemplateDownloadListener;
import editor.filter.model.TemplateCatalog;
import editor.filter.model.TemplateGroup;
import editor.filter.model.TemplateSelection;
import app.util.RecyclerAnimatorUtils;
import app.util.DensityUtils;
import util.DisplayUtils;

import java.util.ArrayList;
import java.util.List;

public class FilterPagerAdapter extends TabPagerBinder.TabPagerAdapter implements FilterPanel {

    public Context context;
    public List<TemplateCatalog> tabs = new ArrayList<>();
    /**
     * When true, applyTemplate leaves selectedItem and previousItem untouched and only forwards
     * the choice to the adapters.
     */
    public boolean autoSelect = false;
    /**
     * One adapter per built page. createItemView removes any adapter that shares an item object
     * with the new page before adding the new one, so a rebuilt page replaces its old adapter
     * here.
     */
    public List<FilterAdapter> adapters = new ArrayList<>();
    /**
     * The pending tab, group and item are passed to selectChild of every newly created adapter.
     * Only clearPending resets them.
     */
    public TemplateSelection pendingItem;
    public TemplateGroup pendingConfig;
    public TemplateCatalog pendingTab;
    public TemplateGroup config;
    public FilterCallback callback;
    public TemplateSelection selectedItem;
    /**
     * Set to true when the selection is cleared through selectItem (with a callback) or deselect.
     * Set back to false once a selection takes effect or applyTemplate runs.
     */
    public boolean busy;

    /**
     * The cloud item whose download was started last. A finished download becomes the selection
     * only while its item is still this one, so a null selection or deselect, which clear it, drop
     * the pending effect.
     */
    public TemplateSelection loadingItem;
    /**
     * The selection before the latest change. restoreSelection copies it back.
     */
    public TemplateSelection previousItem;
    public boolean editable;
    /**
     * Set by clearSelection and cleared whenever a new item takes effect.
     */
    public boolean resetPending = false;

    public FilterPagerAdapter(Context context, boolean editable) {
        this.context = context;
        this.editable = editable;
    }

    @Override
    public int getRealCount() {
        return tabs.size();
    }

    @Override
    public int getPreloadCount() {
        return 1;
    }

    @Override
    public View createItemView(int position,View convertView, ViewGroup parent) {
        //无复用
        if (convertView==null){
            // New page: the list, its adapter, its decoration and its listener are built once
            // here. A reused view only gets fresh items.
            RecyclerView recyclerView = new RecyclerView(context);
            // With clipToPadding off and the 16dp right padding, items can still scroll into the
            // padded area instead of being cut off at its edge.
            recyclerView.setClipToPadding(false);

            RecyclerView.ItemAnimator itemAnimator = new ListItemAnimator();
            itemAnimator.setAddDuration(200) ;
            itemAnimator.setRemoveDuration(200) ;
            recyclerView.setItemAnimator(itemAnimator);

            recyclerView.setPadding(0, 0, (int) DensityUtils.dpToPx(16.0F),0);
            final FilterAdapter filterAdapter = new FilterAdapter(context,this,editable);
            filterAdapter.setRecyclerView(recyclerView);
            // For example, groups [A expanded with a1 and a2, B collapsed] give [A, a1, a2, B].
            List<Object> items = flattenGroups(tabs.get(position).getGroups());
            filterAdapter.setItems(items);
            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context);
            linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
            recyclerView.setLayoutManager(linearLayoutManager);

            recyclerView.addItemDecoration(new RecyclerView.ItemDecoration() {
                int endSpacing = (int) DisplayUtils.dpToPx(context, 2);
                int innerSpacing = (int) DisplayUtils.dpToPx(context, 2);
                int startPadding = (int) DisplayUtils.dpToPx(context, 16);

                @Override
                public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                    super.getItemOffsets(outRect, view, parent, state);

                    int childAdapterPosition = parent.getChildAdapterPosition(view);
                    // Position 0 gets 16dp on the left and 2dp on the right. Every other position
                    // below the item count gets 2dp on each side.
                    if (childAdapterPosition == 0) {
                        // 首位间距
                        outRect.left = startPadding;
                        outRect.right = endSpacing;
                        outRect.top = 0;
                        outRect.bottom = 0;
                    } else if (childAdapterPosition < filterAdapter.getItemCount()) {
                        // 中间间距
                        outRect.left = innerSpacing;
                        outRect.right = innerSpacing;
                        outRect.top = 0;
                        outRect.bottom = 0;
                    } else {
                        // 末尾间距
                        outRect.left = endSpacing;
                        outRect.right = endSpacing;
                        outRect.top = 0;
                        outRect.bottom = 0;
                    }

                }
            });

            // Loading events go to the callback only when one is set. A selection is routed to
            // selectItem with this adapter, so the download callbacks update this page.
            filterAdapter.setListener(new FilterAdapter.Listener() {
                @Override
                public void onLoadingChanged(boolean loading) {
                    if (callback != null) {
                        callback.onLoadingChanged(loading);
                    }
                }

                @Override
                public void onLoadingFinished() {
                    if (callback != null) {
                        callback.onLoadingFinished();
                    }
                }

                @Override
                public void onItemSelected(TemplateSelection item) {
                    selectItem(item, filterAdapter);
                }
            });

            recyclerView.setAdapter(filterAdapter);

            // The match is by object identity, so an older adapter showing the same group objects
            // leaves the list before the new one is added. After that, refreshAdapters and
            // applyTemplate no longer reach it.
            removeMatchingAdapters(items);
            adapters.add(filterAdapter);

            // With no pending values set, all three arguments are null.
            filterAdapter.selectChild(pendingTab, pendingConfig, pendingItem);

            return recyclerView;
        }else{
            //复用
            RecyclerView recyclerView = (RecyclerView) convertView;
            FilterAdapter adapter = (FilterAdapter) recyclerView.getAdapter();
            // A reused view without an adapter is returned unchanged.
            if (adapter == null) return convertView;
            adapter.setRecyclerView(recyclerView);

            // Here the groups are set with the children of expanded groups, and the adapter is not
            // registered again.
            List<TemplateGroup> groups = tabs.get(position).getGroups();
            List<Object> items = new ArrayList<>();
            items.addAll(flattenGroups(groups));
            adapter.setItems(items);
            // The whole list was replaced, so every row is rebound.
            adapter.notifyDataSetChanged();

            return convertView;
        }
    }

    @Override
    public View createTabView(int position, View convertView, ViewGroup parent) {
        // A new tab view is inflated on every call and convertView is ignored. The title keeps the
        // layout's default when the catalog or its category is null.
        View view = LayoutInflater.from(context).inflate(R.layout.edit_filter_tab_item, null, false);
        TextView titleView = view.findViewById(R.id.tv_tab);
        TemplateCatalog catalog = tabs.get(position);
        if (catalog == null) {
            return view;
        }
        TemplatePackageRecord category = catalog.getCategory();
        if (category == null) {
            return view;
        }
        titleView.setText(category.modelName);
        return view;
    }

    public void clearSelection() {
        // The old selection is kept so restoreSelection can bring it back.
        previousItem = selectedItem;
        selectedItem = null;
        resetPending = true;

        refreshAdapters();
    }

    /**
     * 移除与给定列表共享同一项的 Adapter
     */
    public final void removeMatchingAdapters(List<Object> items) {

        if (items == null || items.size() == 0) {
            return;
        }

        List<FilterAdapter> deleteAdapters = new ArrayList<>();
        for (FilterAdapter filterAdapter : adapters) {
            if (filterAdapter == null) {
                continue;
            }
            List<Object> adapterItems = filterAdapter.getItems();
            if (adapterItems == null || adapterItems.size() == 0) {
                continue;
            }
            if (containsAnyItem(adapterItems, items)) {
                deleteAdapters.add(filterAdapter);
            }
        }
        adapters.removeAll(deleteAdapters);
    }

    // 展开的分组后面紧跟其子项
    public final List<Object> flattenGroups(List<TemplateGroup> groups) {
        List<Object> items = new ArrayList<>();
        if (groups == null) {
            return items;
        }
        for (TemplateGroup group : groups) {
            if (group == null) {
                continue;
            }
            items.add(group);
            if (group.isExpanded()) {
                items.addAll(group.getItems());
            }
        }
        return items;
    }

    /**
     * Compares with ==, not equals, so only the same objects count as shared. Null entries on
     * either side never match.
     */
    public final boolean containsAnyItem(List<Object> adapterItems, List<Object> items) {
        for (Object adapterItem : adapterItems) {
            if (adapterItem == null) {
                continue;
            }
            for (Object item : items) {
                if (item == null) {
                    continue;
                }
                if (item == adapterItem) {
                    return true;
                }
            }
        }
        return false;
    }

    public boolean isBusy() {
        return busy;
    }

    /**
     * Asks each adapter to redraw its selection from the shared state. Null entries are skipped.
     */
    public void refreshAdapters() {
        for (FilterAdapter filterAdapter : adapters) {
            if (filterAdapter == null) {
                continue;
            }
            filterAdapter.refreshSelection();
        }
    }

    /**
     * Pushes the given tab, group and item to every adapter, clears busy, then redraws.
     */
    public void applyTemplate(TemplateCatalog tab, TemplateGroup config, TemplateSelection item) {
        if (!autoSelect) {
            selectedItem = item;
            previousItem = item;
        }
        busy = false;

        for (FilterAdapter adapter : adapters) {
            if (adapter == null) {
                continue;
            }
            adapter.selectChild(tab, config, item);
        }
        refreshAdapters();
    }

    /**
     * Does not change the tab view. It only sends the category's model name and the title to
     * FilterTracker, and does nothing when the category is null.
     */
    public void updateTabTitle(int position, String title) {
        TemplateCatalog catalog = tabs.get(position);
        TemplatePackageRecord category = catalog.getCategory();
        if (category == null) {
            return;
        }
        FilterTracker.recordFilterIn2(category.modelName, title);
    }

    public final void selectItem(TemplateSelection item, FilterAdapter adapter) {
        // Choosing the item that is already selected (the same object) does nothing.
        if (item == selectedItem) {
            return;
        }

        // Clearing: busy is set and the callback is told only when a callback exists. The state
        // below is reset either way.
        if (item == null) {
            if (callback != null) {
                busy = true;
                //通知停止
                callback.onSelectionCleared();
            }

            loadingItem = null;
            previousItem = selectedItem;
            selectedItem = null;
            refreshAdapters();
            return;
        }

        // 选择下载
        if (item.getTemplateChild().getTemplateMode() == TemplateMode.Cloud && item.getTemplateChild().getXytInfo() == null) {
            // The item is collapsed and recorded as loading before the download starts, so a later
            // selection can replace loadingItem and stop this item from taking effect.
            item.setExpanded(false);
            loadingItem = item;

            TemplateManager.getLocalTemplates().startDownload(item.getTemplateChild(), new TemplateDownloadListener.DownloadCallback() {
                @Override
                public void onDownloadSuccess(TemplateChild child, int errorCode, String errorMsg) {
                    String message = "onSuccess.url=" + child.getQETemplateInfo().downUrl + ",errorCode=" + errorCode + ",errorMsg=" + errorMsg;
                    if (adapter==null) return;

                    // The item is looked up again in this page's adapter, then deselected and
                    // shown again after onDownloadStart hid it.
                    TemplateSelection childItem = adapter.findChildItem(child);
                    if (childItem != null) {
                        childItem.setSelected(false);
                        childItem.setVisible(true);
                        // Only the item still being loaded becomes the selection, and only when a
                        // callback is set. loadingItem is cleared in both cases.
                        if (childItem == loadingItem) {
                            if (callback != null) {
                                childItem.setExpanded(true);
                                adapter.notifyChildChanged(childItem);
                                callback.onProgress(child, 100);

                                resetPending = false;
                                previousItem = selectedItem;
                                // The clicked item is stored here, not the item found by lookup.
                                selectedItem = item;
                                adapter.moveSelection(item);
                                busy = false;
                                refreshAdapters();
                            }
                            loadingItem = null;
                        } else {
                            // A download that finished after another item was chosen only redraws
                            // its row.
                            adapter.notifyChildChanged(childItem);
                        }
                    }

                }

                @Override
                public void onDownloadStart(TemplateChild child) {
                    // The row is hidden and collapsed while its template downloads.
                    TemplateSelection childItem = adapter.findChildItem(child);
                    if (childItem != null) {
                        childItem.setSelected(false);
                        childItem.setVisible(false);
                        childItem.setExpanded(false);
                        adapter.notifyChildChanged(childItem);
                    }
                }

                @Override
                public void onDownloadFailed(TemplateChild child) {
                    // On failure the row is marked selected and redrawn. selectedItem, loadingItem
                    // and busy stay as they were.
                    TemplateSelection childItem = adapter.findChildItem(child);
                    if (childItem == null) {
                        return;
                    }
                    childItem.setSelected(true);
                    adapter.notifyChildChanged(childItem);

                }
            });
            return;
        }

        // 选择生效
        if (callback != null) {
            previousItem = selectedItem;
            selectedItem = item;
            resetPending = false;
            item.setExpanded(true);
            adapter.moveSelection(item);
            adapter.notifyChildChanged(item);
            callback.onProgress(item.getTemplateChild(), 100);
            busy = false;
            refreshAdapters();
        }
        loadingItem = null;

    }


    public void restoreSelection() {
        // Only swaps the field back. No adapter is redrawn until the next refresh.
        selectedItem = previousItem;
    }

    public void setTabs(List<TemplateCatalog> tabs) {
        this.tabs = tabs;
    }

    public void setPendingTab(String modelName, TemplateCatalog tab) {
        // Takes effect only for pages built after this call.
        this.pendingTab = tab;
    }

    @Override
    public void setAutoSelect(boolean autoSelect) {
        this.autoSelect = autoSelect;
    }

    public void setPendingConfig(String groupName, TemplateGroup config) {
        this.pendingConfig = config;
    }

    public void setPendingItem(String title, TemplateSelection item) {
        this.pendingItem = item;
    }

    public void setCallback(FilterCallback callback) {
        this.callback = callback;
    }

    @Override
    public TemplateSelection getSelectedItem() {
        return selectedItem;
    }

    public void setResetPending(boolean reset) {
        resetPending = reset;
    }

    /**
     * Unlike clearSelection, this sets busy and drops any loading item, and leaves resetPending
     * unchanged.
     */
    public void deselect() {
        busy = true;
        loadingItem = null;
        previousItem = selectedItem;
        selectedItem = null;

        refreshAdapters();
    }

    @Override
    public boolean isResetPending() {
        return resetPending;
    }

    @Override
    public void setConfig(TemplateGroup config) {
        // Each adapter collapses its groups relative to the given group before the group is
        // stored.
        for (FilterAdapter adapter : adapters) {
            if (adapter == null) {
                continue;
            }
            adapter.collapseOtherGroups(config);
        }
        this.config = config;
    }

    @Override
    public boolean isAutoSelect() {
        return autoSelect;
    }

    @Override
    public TemplateGroup getConfig() {
        return config;
    }

    @Override
    public void clearPending() {
        pendingItem = null;
        pendingConfig = null;
        pendingTab = null;
    }

    @Override
    public void setAnimating(boolean animating) {
        // Only lists that have an item animator are switched. Pages without a RecyclerView are
        // skipped.
        for (FilterAdapter adapter : adapters) {
            if (adapter == null) {
                continue;
            }
            if (adapter.getRecyclerView() == null) {
                continue;
            }

            if (adapter.getRecyclerView().getItemAnimator() != null) {
                if (animating) {
                    RecyclerAnimatorUtils.enableItemAnimations(adapter.getRecyclerView());
                } else {
                    RecyclerAnimatorUtils.disableItemAnimations(adapter.getRecyclerView());
                }
            }
        }
    }

    /**
     * Receives loading, clearing and progress events from selectItem and from each page's adapter
     * listener.
     */
    public interface FilterCallback {

        void onLoadingChanged(boolean loading);

        void onSelectionCleared();

        void onProgress(TemplateChild child, int progress);

        void onLoadingFinished();
    }

}
