/*
 * Shows recent-use effect data as grid items, highlighting the one whose template code equals the
 * host's tab code, and passes clicks to an ItemClickListener.
 */
package app.effect.latest;

import android.view.View;
import android.widget.ImageView;

import com.velmetix.egm_editor.R;
import com.dordeno.mobile.component.imageview.DynamicLoadingImageView;
import com.dordeno.jallarix.templatex.entity.TemplateMode;
import com.dordeno.jallarix.templatex.latest.LatestData;

import editor.template.TabPageProvider;
import com.chad.library.adapter.base.BaseViewHolder;
import editor.template.TemplateHost;
import editor.template.TemplateItemAdapter;
import ui.image.ImageLoader;

public class LatestAdapter extends TemplateItemAdapter<LatestData, BaseViewHolder> {

    public ItemClickListener clickListener;
    public TabPageProvider host;

    public LatestAdapter(TabPageProvider host, TemplateHost host2) {
        super(R.layout.edit_effect_fx_recycler_item_category_group_detail, host2);
        this.host = host;
    }

    @Override
    public void convert(BaseViewHolder helper, LatestData effectTemplateModel) {
        bindItem(helper, effectTemplateModel);
    }


    public void bindItem(BaseViewHolder helper, LatestData item) {
        // indexOf gives the first equal item, and the click handler below captures this position.
        final int position = mData.indexOf(item);
        DynamicLoadingImageView coverView = helper.getView(R.id.iv_thumb);
        ImageView ivVip = helper.getView(R.id.iv_vip);
        View selectedView = helper.getView(R.id.layout_choose);

        // A match also records selectedPosition, so the adapter knows the highlighted row after
        // binding.
        boolean selected = item.templateCode.equals(host.getTabCode());
        if (selected) {
            selectedView.setVisibility(View.VISIBLE);
            selectedPosition = position;
        } else {
            selectedView.setVisibility(View.GONE);
        }

        // Only cloud items with cloud data load a cover; others show the placeholder.
        if (item.templateMode == TemplateMode.Cloud && item.mCloudData != null) {
            ImageLoader.loadImage(R.drawable.edit_ico_trans_bg, item.mCloudData.iconFromTemplate, coverView);
        } else {
            coverView.setImageResource(R.drawable.edit_ico_trans_bg);
        }

        // A click first stores the item's code as the page's selected code, then notifies the
        // listener.
        helper.itemView.setOnClickListener(v -> {
            setPageSelectedCode(item.templateCode);
            notifyItemClick(item, position);
        });

        if (item.mCloudData != null) {
            String templateCode = item.mCloudData.templateCode;
        }

        // The VIP badge shows only when its image view already has a drawable.
        ivVip.setVisibility(ivVip.getDrawable() == null ? View.GONE : View.VISIBLE);
    }


    public void notifyItemClick(LatestData item, int position) {
        if (clickListener != null) {
            clickListener.onItemClick(item, position);
        }
    }

    public void setOnItemClickListener(ItemClickListener listener) {
        clickListener = listener;
    }


    public interface ItemClickListener {
        void onItemClick(LatestData effectTemplateModel, int position);
    }

}
