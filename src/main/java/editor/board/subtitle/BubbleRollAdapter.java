package editor.board.subtitle;

import android.content.Context;

import androidx.recyclerview.widget.RecyclerView;

import app.effect.latest.FxEffectGroupAdapter;
import app.template.model.TemplateItem;
import editor.template.TabPageProvider;
import editor.template.TemplateHost;

import java.util.List;
import java.util.Map;

/**
 * One subtitle template group's page of the subtitle presets: the group adapter of the template
 * boards under the subtitle board's listener.
 */
public class BubbleRollAdapter extends FxEffectGroupAdapter {

    public interface ItemSelectListener {
        void onSelect(TemplateItem item, int position, boolean selected);
    }

    public BubbleRollAdapter(Context context, TemplateHost host, TabPageProvider provider) {
        super(provider, host);
    }

    public void setSelectListener(ItemSelectListener listener) {
        setItemSelectListener(listener::onSelect);
    }

    public void loadData(String groupCode, Map<String, List<TemplateItem>> itemsByTab, RecyclerView recyclerView) {
        loadGroup(groupCode, itemsByTab, recyclerView);
    }
}
