/*
 * Pager adapter whose pages are template groups (tabs), loaded through TemplateManager's merger,
 * and coordinator of the TemplateItemAdapters registered with it. loadTemplates fills the tabs and
 * asks the host to refresh, then selectTabAndTemplate picks the requested tab and focus template,
 * which updateItemSelection pushes to every item adapter through syncSelection. It is also the
 * DownloadCallback of its EffectDownloader: progress and failure rebind the row, and completion
 * installs the downloaded file as an xyt template and may select it. Subclasses supply getTabType.
 */
package editor.template;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.tabs.TabPagerBinder.TabPagerAdapter;
import app.download.base.DownloadCallback;
import app.download.base.DownloadItem;
import app.download.base.EffectDownloader;
import app.effect.latest.FxEffectGroupAdapter;
import app.effect.latest.LatestAdapter;
import app.template.model.TemplateItem;
import app.editor.sticker.StickerGroupDetailAdapter;
import editor.board.subtitle.BubbleRollAdapter;
import app.stat.event.EffectTracker;
import app.stat.event.StickerTracker;
import app.template.xyt.InstallCallback;
import app.template.xyt.XytFacade;
import app.template.TemplateManager;
import app.template.model2.TemplatePackageItem;

import com.velmetix.egm_editor.board.effect.ui.LatestView;
import com.dordeno.jallarix.templatex.TemplateModel;
import com.dordeno.jallarix.templatex.editor.TemplateListener;
import com.dordeno.jallarix.templatex.latest.LatestData;

import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public abstract class TemplateTabAdapter extends TabPagerAdapter implements TabPageProvider, DownloadCallback {
    public static String latestTag = "latest";
    public static String presetTag = "preset";
    /**
     * Both sentinels are -1: findTabPosition returns noSelection and
     * TemplateItemAdapter.findItemIndex returns noPosition.
     */
    public static int noSelection = -1;
    public static int noPosition = -1;
    /**
     * groupCode of the tab whose item adapter is allowed to sync selection; loadTemplates defaults
     * it to the first tab.
     */
    public String activeTabCode;
    /**
     * "-1" marks no current template; this value is what getTabCode reports.
     */
    public String currentTemplateCode;
    /**
     * Template to select in the active tab; "" means the first item.
     */
    public String focusTemplateCode;
    public boolean pendingFirstSelect;
    /**
     * groupCode and groupName hold the last tab code and template code given to loadTemplates, so
     * reloadTemplates can repeat the request.
     */
    public String groupCode;
    public String groupName;
    public TemplateHost host;
    /**
     * Registered item adapters; addItemAdapter keeps out duplicates.
     */
    public List<TemplateItemAdapter> itemAdapters;
    public List<TemplatePackageItem> tabs;
    public Map<String, List<TemplateItem>> itemsByTab;
    public HashMap<Integer, View> tabViews;
    public EffectDownloader latestHelper;
    public List<LatestData> recentItems;
    public String selectedItemCode;
    public TemplateModel templateModel;
    public LatestView latestView;

    /**
     * getTabType() is called during construction, so implementations must not depend on subclass
     * fields. Recent items are read from the host once here and again by refreshLatest.
     */
    public TemplateTabAdapter(Context context, TemplateHost host) {
        this.tabs = new ArrayList();
        this.itemsByTab = new LinkedHashMap();
        this.currentTemplateCode = "-1";
        this.itemAdapters = new ArrayList();
        this.tabViews = new HashMap();
        this.host = host;
        EffectDownloader effectDownloader = new EffectDownloader(context, getTabType());
        this.latestHelper = effectDownloader;
        effectDownloader.setView(this);
        this.recentItems = host.getRecent().getAll();
    }

    /**
     * Static bridge that the anonymous load listener uses to reach the final selectTabAndTemplate.
     */
    public static void dispatchSelectTab(TemplateTabAdapter templateTabAdapter, TemplateModel templateModel, String tabCode, String templateCode) {
        templateTabAdapter.selectTabAndTemplate(templateModel, tabCode, templateCode);
    }

    public static String selectedItemCodeOf(TemplateTabAdapter templateTabAdapter) {
        return templateTabAdapter.selectedItemCode;
    }

    public void addItemAdapter(TemplateItemAdapter templateItemAdapter) {
        if (this.itemAdapters.contains(templateItemAdapter)) {
            return;
        }
        this.itemAdapters.add(templateItemAdapter);
    }

    /**
     * Does nothing when there is at most one tab, when tabCode is empty or when no tab has that
     * code. An empty templateCode clears the first-item flag only for tab type 3, so that type
     * auto-selects its first item; other types set the flag and skip auto-selection. A non-empty
     * code always clears the flag and becomes the focus.
     */
    public final void selectTabAndTemplate(TemplateModel templateModel, String tabCode, String templateCode) {
        List<TemplatePackageItem> list = this.tabs;
        if (list == null || list.size() <= 1 || TextUtils.isEmpty(tabCode)) {
            return;
        }
        int tabPosition = findTabPosition(tabCode);
        if (tabPosition == noSelection) {
            return;
        }
        this.host.getViewPager().selectItem(tabPosition, false);
        this.activeTabCode = tabCode;
        if (TextUtils.isEmpty(templateCode)) {
            if (getTabType() == 3) {
                this.host.setIsInitFirstItem(false);
            } else {
                this.host.setIsInitFirstItem(true);
            }
            this.focusTemplateCode = "";
        } else {
            this.host.setIsInitFirstItem(false);
            this.focusTemplateCode = templateCode;
        }
        updateItemSelection();
    }

    /**
     * Null tabs are skipped; the first tab whose groupCode equals tabCode gives the position.
     */
    public final int findTabPosition(String tabCode) {
        for (TemplatePackageItem templatePackageItem : this.tabs) {
            if (templatePackageItem != null && templatePackageItem.groupCode.equals(tabCode)) {
                return this.tabs.indexOf(templatePackageItem);
            }
        }
        return noSelection;
    }

    public String getSelectedItemCode() {
        return this.selectedItemCode;
    }

    public abstract int getTabType();

    /**
     * The callback replaces tabs only with a non-empty result, then refreshes the host and selects
     * the requested tab and template. An error, a null list or an empty list leaves tabs unchanged
     * and shows the empty state.
     */
    public void loadTemplates(final String tabCode, final String templateCode, final TemplateModel templateModel) {
        this.groupCode = tabCode;
        this.groupName = templateCode;
        this.templateModel = templateModel;
        this.host.setEmptyState(false);
        this.host.setLoadingState(true);
        TemplateManager.getMerger().getMergePackage(templateModel, new TemplateListener<List<TemplatePackageItem>>() {
            @Override
            public void onError(int code, String message) {
                TemplateTabAdapter.this.host.setLoadingState(false);
                String errorText = message + "code:" + code;
                TemplateTabAdapter.this.host.setEmptyState(true);
            }

            @Override
            public void onResult(ResultType resultType, List<TemplatePackageItem> list) {
                TemplateTabAdapter.this.host.setLoadingState(false);
                if (list != null && list.size() != 0) {
                    TemplateTabAdapter.this.host.setEmptyState(false);
                    TemplateTabAdapter.this.tabs.clear();
                    TemplateTabAdapter.this.tabs.addAll(list);
                    if (TemplateTabAdapter.this.tabs.size() > 0) {
                        TemplateTabAdapter templateTabAdapter = TemplateTabAdapter.this;
                        templateTabAdapter.activeTabCode = templateTabAdapter.tabs.get(0).groupCode;
                    }
                    TemplateTabAdapter.this.host.setAdapterRefresh();
                    TemplateTabAdapter.dispatchSelectTab(TemplateTabAdapter.this, templateModel, tabCode, templateCode);
                    return;
                }
                TemplateTabAdapter.this.host.setEmptyState(true);
            }
        });
    }

    /**
     * Rebinds every registered adapter except the given one; null entries are skipped.
     */
    public void notifyOtherAdapters(TemplateItemAdapter templateItemAdapter) {
        for (TemplateItemAdapter otherAdapter : this.itemAdapters) {
            if (templateItemAdapter != otherAdapter && otherAdapter != null) {
                otherAdapter.notifyDataSetChanged();
            }
        }
    }

    public void refreshSelectionViews() {
        for (TemplateItemAdapter templateItemAdapter : this.itemAdapters) {
            if (templateItemAdapter != null) {
                templateItemAdapter.refreshSelectedItems();
            }
        }
    }

    /**
     * Each adapter syncs with its own tag, recycler view and data, so only the one matching
     * activeTabCode acts.
     */
    public void updateItemSelection() {
        for (TemplateItemAdapter templateItemAdapter : this.itemAdapters) {
            if (templateItemAdapter != null) {
                templateItemAdapter.syncSelection(templateItemAdapter.getTag(), templateItemAdapter.recyclerView, templateItemAdapter.getData());
            }
        }
    }

    /**
     * For each LatestAdapter, the recent store is re-read, latestView (when present) is shown only
     * if it holds entries, and the adapter's data is replaced.
     */
    public void refreshLatest() {
        for (TemplateItemAdapter templateItemAdapter : this.itemAdapters) {
            if (templateItemAdapter != null && (templateItemAdapter instanceof LatestAdapter)) {
                this.recentItems = this.host.getRecent().getAll();
                if (this.recentItems.size() > 0) {
                    LatestView latestView = this.latestView;
                    if (latestView != null) {
                        latestView.setRlvShow(true);
                    }
                } else {
                    LatestView hiddenLatestView = this.latestView;
                    if (hiddenLatestView != null) {
                        hiddenLatestView.setRlvShow(false);
                    }
                }
                templateItemAdapter.setNewData(this.recentItems);
                templateItemAdapter.notifyDataSetChanged();
            }
        }
    }

    public void notifyLatestAdapters() {
        for (TemplateItemAdapter templateItemAdapter : this.itemAdapters) {
            if (templateItemAdapter instanceof LatestAdapter) {
                templateItemAdapter.notifyDataSetChanged();
            }
        }
    }

    public void bindScrollListener(BaseQuickAdapter baseQuickAdapter, RecyclerView recyclerView, int position) {
        recyclerView.setOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView view, int dx, int dy) {
                super.onScrolled(view, dx, dy);
            }
        });
    }

    /**
     * Reports currentTemplateCode, not activeTabCode.
     */
    @Override
    public String getTabCode() {
        return this.currentTemplateCode;
    }

    /**
     * Number of loaded tabs, so 0 before the first successful load.
     */
    @Override
    public int getRealCount() {
        return this.tabs.size();
    }

    /**
     * The item is cast to TemplateItem, so any other DownloadItem type would throw. On an install
     * error the item is marked neither selected nor completed and its row is rebound.
     */
    @Override
    public void onCompleted(final DownloadItem downloadItem, final int position, final BaseQuickAdapter baseQuickAdapter) {
        final TemplateItem templateItem = (TemplateItem) downloadItem;
        XytFacade.installFromSdCard(templateItem.getPath(), new InstallCallback() {
            @Override
            public void onError(int code, String message) {
                templateItem.setSelected(false);
                templateItem.setCompleted(false);
                baseQuickAdapter.notifyItemChanged(position);
            }

            @Override
            public void onSuccess() {
                templateItem.setSelected(false);
                // the installed template keeps the downloaded file name with the .xyt extension
                String downloadedPath = templateItem.getPath();
                // With no dot in the file name, the suffix is appended to the whole path: "a.b/fx"
                // becomes "a.b/fx.xyt".
                int extStart = downloadedPath.lastIndexOf('.');
                // Only the extension after the last dot of the file name is replaced: "a/fx.zip"
                // becomes "a/fx.xyt", and "a.b/fx.zip" becomes "a.b/fx.xyt".
                String path = (extStart > downloadedPath.lastIndexOf('/') ? downloadedPath.substring(0, extStart) : downloadedPath) + ".xyt";
                templateItem.setCompleted(true);
                templateItem.setPath(path);
                baseQuickAdapter.notifyItemChanged(position);
                // select the freshly installed template if it is the one the page is waiting for
                if (TemplateTabAdapter.this.getTabType() == 6) {
                    // The adapter cast follows the tab type: 6 uses FxEffectGroupAdapter, 8 uses
                    // StickerGroupDetailAdapter and 3 uses BubbleRollAdapter. Other types only
                    // rebind the row. Selection runs with fromInit false, and only when
                    // selectedItemCode equals the installed template code.
                    if (!TextUtils.isEmpty(TemplateTabAdapter.selectedItemCodeOf(TemplateTabAdapter.this)) && TemplateTabAdapter.selectedItemCodeOf(TemplateTabAdapter.this).equals(templateItem.getTemplateInfo().templateCode)) {
                        ((FxEffectGroupAdapter) baseQuickAdapter).onTemplateSelected(templateItem, position, false);
                    }
                } else if (TemplateTabAdapter.this.getTabType() == 8) {
                    if (!TextUtils.isEmpty(TemplateTabAdapter.selectedItemCodeOf(TemplateTabAdapter.this)) && TemplateTabAdapter.selectedItemCodeOf(TemplateTabAdapter.this).equals(templateItem.getTemplateInfo().templateCode)) {
                        ((StickerGroupDetailAdapter) baseQuickAdapter).onTemplateSelected(templateItem, position, false);
                    }
                } else if (TemplateTabAdapter.this.getTabType() == 3 && !TextUtils.isEmpty(TemplateTabAdapter.selectedItemCodeOf(TemplateTabAdapter.this)) && TemplateTabAdapter.selectedItemCodeOf(TemplateTabAdapter.this).equals(templateItem.getTemplateInfo().templateCode)) {
                    ((BubbleRollAdapter) baseQuickAdapter).onTemplateSelected(templateItem, position, false);
                }
            }
        });
    }

    @Override
    public TemplateTabAdapter getPageAdapter() {
        return this;
    }

    @Override
    public void onProgress(int progress, int position, DownloadItem downloadItem, BaseQuickAdapter baseQuickAdapter) {
        baseQuickAdapter.notifyItemChanged(position);
    }

    @Override
    public void onFailed(DownloadItem downloadItem, int position, BaseQuickAdapter baseQuickAdapter) {
        baseQuickAdapter.notifyItemChanged(position);
    }

    /**
     * Reports the tab's version to a tracker chosen by the concrete subclass; other subclasses
     * record nothing. tabPosition must index tabs, or List.get throws.
     */
    public void saveItemToHistory(int tabPosition, String from) {
        TemplatePackageItem templatePackageItem = this.tabs.get(tabPosition);
        if (this instanceof app.effect.latest.EffectTabAdapter) {
            EffectTracker.recordCategoryIn2(templatePackageItem.version, from);
        } else if (this instanceof app.editor.sticker.EffectTabAdapter) {
            StickerTracker.instance.recordStickerCategoryIn(templatePackageItem.version, from);
        }
    }

    /**
     * Resets the selection state only; no adapter is notified and the tabs stay loaded.
     */
    public void clearSelection() {
        this.currentTemplateCode = "-1";
        this.activeTabCode = "";
        this.focusTemplateCode = "";
        this.selectedItemCode = "";
    }

    /**
     * Before any load, the stored arguments are null.
     */
    public void reloadTemplates() {
        loadTemplates(this.groupCode, this.groupName, this.templateModel);
    }

    public void setCurrentTemplateCode(String templateCode) {
        this.currentTemplateCode = templateCode;
    }

    public void setSelectedItemCode(String itemCode) {
        this.selectedItemCode = itemCode;
    }
}
