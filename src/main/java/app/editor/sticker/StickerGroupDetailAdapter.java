package app.editor.sticker;

import android.content.Context;

import androidx.recyclerview.widget.RecyclerView;

import app.effect.latest.FxEffectGroupAdapter;
import app.template.model.TemplateItem;
import editor.template.TabPageProvider;
import editor.template.TemplateHost;

import java.util.List;
import java.util.Map;

/**
 * One sticker group's page of the sticker board: the group adapter of the template boards, whose
 * select listener also gets the previous selection and whether the sticker is installed.
 */
public class StickerGroupDetailAdapter extends FxEffectGroupAdapter {

    public interface SelectListener {
        void onSelect(TemplateItem item, int position, int lastPosition, boolean isDownloaded);
    }

    public String groupCode;

    public StickerGroupDetailAdapter(Context context, TemplateHost host, TabPageProvider provider, String groupCode) {
        super(provider, host);
        this.groupCode = groupCode;
    }

    public void setSelectListener(SelectListener listener) {
        setItemSelectListener((item, position, fromInit) -> listener.onSelect(item, position, selectedPosition, item.isCompleted()));
    }

    public void loadCategory(String groupCode, Map<String, List<TemplateItem>> itemsByTab, RecyclerView recyclerView) {
        loadGroup(groupCode, itemsByTab, recyclerView);
    }
}
