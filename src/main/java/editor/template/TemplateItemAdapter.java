/*
 * List adapter for one tab's template items. It tracks a selected and a previous position and
 * syncs its selection with the TemplateTabAdapter it reaches through host.getPageAdapter().
 * syncSelection acts only for the adapter whose tag equals that tab adapter's activeTabCode, and
 * only while the host's first-item flag is false; it then picks either the first item or the
 * focused template code. The selected item code itself is stored on the tab adapter. Subclasses
 * override onTemplateSelected to apply a choice.
 */
package editor.template;

import android.text.TextUtils;

import androidx.recyclerview.widget.RecyclerView;

import app.template.model.TemplateItem;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public abstract class TemplateItemAdapter<T, K extends BaseViewHolder> extends BaseQuickAdapter<T, K> {
    /**
     * previousPosition and selectedPosition are both rebound on every change, so the old highlight
     * is cleared and the new one drawn.
     */
    public int previousPosition;
    public String itemTag;
    public TemplateHost host;
    public int selectedPosition;
    public RecyclerView recyclerView;

    public TemplateItemAdapter(int layoutResId, TemplateHost templateHost) {
        super(layoutResId);
        this.host = templateHost;
    }

    /**
     * A null or empty list returns, as does any tag other than the active tab's code.
     */
    public void syncSelection(String tag, RecyclerView recyclerView, List<TemplateItem> list) {
        if (list == null || list.size() < 1) {
            return;
        }
        if ((this.host.getPageAdapter() instanceof TemplateTabAdapter) && ((TemplateTabAdapter) this.host.getPageAdapter()).activeTabCode.equals(tag)) {
            // Once set, the flag stops repeated syncing until selectTabAndTemplate clears it.
            if (this.host.getIsInitFirstItem()) {
                return;
            }
            TemplateTabAdapter templateTabAdapter = (TemplateTabAdapter) this.host.getPageAdapter();
            // With no focus code, the first item is applied with fromInit true, the flag is set,
            // and the list scrolls to the top.
            if (TextUtils.isEmpty(templateTabAdapter.focusTemplateCode)) {
                onTemplateSelected(list.get(0), 0, true);
                this.host.setIsInitFirstItem(true);
                recyclerView.smoothScrollToPosition(0);
            } else {
                // The index comes from getData(), which matches the list here because
                // updateItemSelection passes getData().
                int itemIndex = findItemIndex(list, templateTabAdapter.focusTemplateCode);
                if (itemIndex == TemplateTabAdapter.noPosition) {
                    return;
                }
                // already applied to the timeline, nothing to select
                if (!TextUtils.isEmpty(templateTabAdapter.getTabCode()) && list.get(itemIndex).getTemplateInfo() != null && templateTabAdapter.getTabCode().equals(list.get(itemIndex).getTemplateInfo().templateCode)) {
                    return;
                }
                // While pendingFirstSelect is true, the item is fully applied through
                // onTemplateSelected and the flag is cleared; otherwise it is only highlighted.
                if (templateTabAdapter.pendingFirstSelect) {
                    onTemplateSelected(list.get(itemIndex), itemIndex, true);
                    templateTabAdapter.pendingFirstSelect = false;
                } else {
                    setSelectedPosition(itemIndex);
                }
                recyclerView.smoothScrollToPosition(itemIndex);
                this.host.setIsInitFirstItem(true);
            }
        }
    }

    /**
     * A null or empty code never matches. The first item with an equal templateCode wins, and its
     * index is taken from getData(), giving -1 (noPosition) when that item is absent.
     */
    public int findItemIndex(List<TemplateItem> list, String templateCode) {
        if (list == null) {
            return TemplateTabAdapter.noPosition;
        }
        for (TemplateItem templateItem : list) {
            if (templateItem.getTemplateInfo() != null && !TextUtils.isEmpty(templateCode) && !TextUtils.isEmpty(templateItem.getTemplateInfo().templateCode) && templateItem.getTemplateInfo().templateCode.equals(templateCode)) {
                return getData().indexOf(templateItem);
            }
        }
        return TemplateTabAdapter.noPosition;
    }

    public String getTag() {
        return this.itemTag;
    }

    /**
     * Returns "" when there is no host or when the host's page adapter is not a
     * TemplateTabAdapter.
     */
    public String getPageSelectedCode() {
        TemplateHost templateHost = this.host;
        if (templateHost == null) {
            return "";
        }
        if (templateHost.getPageAdapter() instanceof TemplateTabAdapter) {
            return ((TemplateTabAdapter) this.host.getPageAdapter()).getSelectedItemCode();
        }
        return "";
    }

    public void onTemplateSelected(TemplateItem templateItem, int position, boolean fromInit) {
    }

    /**
     * Rebinds both tracked rows without moving the selection.
     */
    public void refreshSelectedItems() {
        notifyItemChanged(this.selectedPosition);
        notifyItemChanged(this.previousPosition);
    }

    public void setTag(String tag) {
        this.itemTag = tag;
    }

    /**
     * Ignored under the same conditions in which getPageSelectedCode returns "".
     */
    public void setPageSelectedCode(String itemCode) {
        TemplateHost templateHost = this.host;
        if (templateHost == null) {
            return;
        }
        if (templateHost.getPageAdapter() instanceof TemplateTabAdapter) {
            ((TemplateTabAdapter) this.host.getPageAdapter()).setSelectedItemCode(itemCode);
        }
    }

    /**
     * For example, with 2 selected, calling this with 5 makes previous 2 and selected 5, and both
     * rows are rebound. Calling it twice with the same position leaves previous equal to selected.
     */
    public void setSelectedPosition(int position) {
        this.previousPosition = this.selectedPosition;
        this.selectedPosition = position;
        notifyItemChanged(this.previousPosition);
        notifyItemChanged(this.selectedPosition);
    }

    public void setRecyclerView(RecyclerView recyclerView) {
        this.recyclerView = recyclerView;
    }
}
