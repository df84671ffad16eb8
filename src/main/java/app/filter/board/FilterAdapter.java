package app.filter.board;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.dordeno.jallarix.templatex.db.entity.QETemplateInfo;
import com.dordeno.jallarix.templatex.entity.TemplateChild;
import com.dordeno.jallarix.templatex.entity.TemplateMode;
import com.velmetix.egm_editor.R;

import java.util.ArrayList;
import java.util.List;

import editor.filter.model.TemplateCatalog;
import editor.filter.model.TemplateGroup;
import editor.filter.model.TemplateSelection;

/**
 * One page of a filter board: the page's template groups in a row, each followed by its filters
 * while it is open. Tapping a group opens it (and closes the others through the panel); tapping a
 * filter picks it, tapping the picked one again opens its strength panel.
 */
public class FilterAdapter extends RecyclerView.Adapter<FilterAdapter.Holder> {

    public interface Listener {
        void onLoadingChanged(boolean loading);

        void onLoadingFinished();

        void onItemSelected(TemplateSelection item);
    }

    public static final int TYPE_GROUP = 0;
    public static final int TYPE_CHILD = 1;

    public final Context context;
    public final FilterPanel panel;
    public final boolean editable;
    public RecyclerView recyclerView;
    public List<Object> items = new ArrayList<>();
    public Listener listener;

    public FilterAdapter(Context context, FilterPanel panel, boolean editable) {
        this.context = context;
        this.panel = panel;
        this.editable = editable;
    }

    public void setRecyclerView(RecyclerView recyclerView) {
        this.recyclerView = recyclerView;
    }

    public RecyclerView getRecyclerView() {
        return recyclerView;
    }

    public void setItems(List<Object> items) {
        this.items = items;
    }

    public List<Object> getItems() {
        return items;
    }

    public void setListener(Listener listener) {
        this.listener = listener;
    }

    @Override
    public int getItemViewType(int position) {
        return items.get(position) instanceof TemplateGroup ? TYPE_GROUP : TYPE_CHILD;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        int layout = viewType == TYPE_GROUP ? R.layout.edit_filter_group_item : R.layout.edit_filter_child_item;
        return new Holder(LayoutInflater.from(context).inflate(layout, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull Holder holder, int position) {
        Object item = items.get(position);
        if (item instanceof TemplateGroup) {
            TemplateGroup group = (TemplateGroup) item;
            holder.title.setText(group.getCatalog() != null ? group.getCatalog().title : null);
            Glide.with(context).load(group.getCatalog() != null ? group.getCatalog().coverUrl : null)
                    .placeholder(R.drawable.res_image_placeholder).into(holder.icon);
            holder.itemView.setSelected(group.isExpanded());
            holder.itemView.setOnClickListener(v -> toggleGroup(group));
            return;
        }
        TemplateSelection selection = (TemplateSelection) item;
        TemplateChild child = selection.getTemplateChild();
        QETemplateInfo info = child != null ? child.getQETemplateInfo() : null;
        holder.title.setText(info != null ? info.titleFromTemplate : null);
        Glide.with(context).load(info != null ? info.icon : null)
                .placeholder(R.drawable.res_image_placeholder).into(holder.icon);
        boolean chosen = selection == panel.getSelectedItem();
        holder.border.setVisibility(chosen ? View.VISIBLE : View.INVISIBLE);
        boolean cloud = child != null && child.getTemplateMode() == TemplateMode.Cloud && child.getXytInfo() == null;
        holder.download.setVisibility(cloud ? View.VISIBLE : View.GONE);
        holder.itemView.setOnClickListener(v -> {
            if (listener == null) {
                return;
            }
            if (selection == panel.getSelectedItem()) {
                // the picked filter again: its strength panel
                if (editable) {
                    listener.onLoadingChanged(true);
                }
                return;
            }
            listener.onItemSelected(selection);
        });
    }

    /** Opens a closed group (the other groups of every page close), or closes an open one. */
    public final void toggleGroup(TemplateGroup group) {
        if (group.isExpanded()) {
            collapse(group);
        } else {
            panel.setConfig(group);
            expand(group);
        }
    }

    private void expand(TemplateGroup group) {
        int index = items.indexOf(group);
        if (index < 0 || group.isExpanded()) {
            return;
        }
        group.setExpanded(true);
        List<TemplateSelection> children = group.getItems() != null ? group.getItems() : new ArrayList<>();
        items.addAll(index + 1, children);
        notifyItemChanged(index);
        notifyItemRangeInserted(index + 1, children.size());
    }

    private void collapse(TemplateGroup group) {
        int index = items.indexOf(group);
        if (index < 0 || !group.isExpanded()) {
            return;
        }
        group.setExpanded(false);
        List<TemplateSelection> children = group.getItems() != null ? group.getItems() : new ArrayList<>();
        items.removeAll(children);
        notifyItemChanged(index);
        notifyItemRangeRemoved(index + 1, children.size());
    }

    /** Closes every open group of this page but the given one. */
    public void collapseOtherGroups(TemplateGroup config) {
        for (Object item : new ArrayList<>(items)) {
            if (item instanceof TemplateGroup && item != config) {
                collapse((TemplateGroup) item);
            }
        }
    }

    /** Shows the pick of this page: its group opened and the filter scrolled to. */
    public void selectChild(TemplateCatalog tab, TemplateGroup config, TemplateSelection item) {
        if (config == null || item == null || !items.contains(config)) {
            return;
        }
        if (!config.isExpanded()) {
            collapseOtherGroups(config);
            expand(config);
        }
        moveSelection(item);
    }

    public void refreshSelection() {
        notifyDataSetChanged();
    }

    /** The row of the page that shows the given template, or null. */
    public TemplateSelection findChildItem(TemplateChild child) {
        for (Object item : items) {
            if (item instanceof TemplateGroup && ((TemplateGroup) item).getItems() != null) {
                for (TemplateSelection selection : ((TemplateGroup) item).getItems()) {
                    if (selection.getTemplateChild() == child) {
                        return selection;
                    }
                }
            }
        }
        return null;
    }

    public void notifyChildChanged(TemplateSelection item) {
        int index = items.indexOf(item);
        if (index >= 0) {
            notifyItemChanged(index);
        }
    }

    public void moveSelection(TemplateSelection item) {
        int index = items.indexOf(item);
        if (index >= 0 && recyclerView != null) {
            recyclerView.scrollToPosition(index);
        }
    }

    public static class Holder extends RecyclerView.ViewHolder {
        public final ImageView icon;
        public final TextView title;
        public final View border;
        public final View download;

        public Holder(View view) {
            super(view);
            icon = view.findViewById(R.id.iv_icon);
            title = view.findViewById(R.id.tv_title);
            border = view.findViewById(R.id.border);
            download = view.findViewById(R.id.iv_download);
        }
    }
}
