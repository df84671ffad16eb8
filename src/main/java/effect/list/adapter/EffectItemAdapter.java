/*
 * Binds XytInfo items into the effect template list. An item whose filePath is "REFRESH_MORE"
 * shows a "more" cell that reloads templates through the selector's page adapter when the network
 * check passes. Every other item shows the main cell, which reports clicks through onItemClick,
 * and its background marks it as chosen when its hex ttid equals the selector's tab code.
 */
package effect.list.adapter;

import android.content.Context;
import android.view.View;
import android.widget.RelativeLayout;

import com.velmetix.egm_editor.R;
import app.util.NetworkUtils;
import editor.template.TabPageProvider;
import editor.template.TemplateHost;
import editor.template.TemplateItemAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dordeno.mobile.component.imageview.DynamicLoadingImageView;
import com.dordeno.mobile.component.template.model.XytInfo;
import com.dordeno.jallarix.templatex.TemplateModel;
import template.local.BuiltinTemplateIds;
import app.template.xyt.XytFacade;

/**
 * 效果页成员适配器
 */
public class EffectItemAdapter extends TemplateItemAdapter<XytInfo, BaseViewHolder> {

    public interface ItemClickListener {
        void onItemSelected(View v, XytInfo itemData, int position, int lastSelectedPosition);
    }

    public ItemClickListener itemClickListener;

    /**
     * Starts at -1 and is passed to the listener as the last selected position.
     */
    public int selectedPosition2 = -1;

    /**
     * 列表分组选择标记
     */
    public TabPageProvider selector;

    public EffectItemAdapter(Context context, TemplateHost templateHost, TabPageProvider selector) {
        super(R.layout.editorx_effect_select_item_pre, templateHost);
        this.selector = selector;
    }

    @Override
    public void convert(BaseViewHolder helper, final XytInfo info) {
        DynamicLoadingImageView thumbnailView = helper.getView(R.id.div_roll_thumb);
        RelativeLayout layoutMain = helper.getView(R.id.item_layout);
        RelativeLayout layoutMore = helper.getView(R.id.layoutMore);
        // A null item returns after the views are looked up, leaving them as they were bound
        // before.
        if (info == null) {
            return;
        }

        if ("REFRESH_MORE".equals(info.filePath)) {
            layoutMore.setVisibility(View.VISIBLE);
            layoutMain.setVisibility(View.GONE);

            layoutMore.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (!NetworkUtils.checkNetworkWithNotify(mContext, true)) {
                        return;
                    }
                    selector.getPageAdapter().loadTemplates("", "", TemplateModel.SUBTITLE);
                }
            });
        } else {
            layoutMore.setVisibility(View.GONE);
            layoutMain.setVisibility(View.VISIBLE);

            loadThumbnail(info, thumbnailView);

            // The position is found with indexOf when the item is bound; it is -1 when the item is
            // not in mData.
            int currentPos = mData.indexOf(info);
            layoutMain.setOnClickListener(v -> onItemClick(layoutMain, info, currentPos));

            if (XytFacade.ttidLongToHex(info.ttidLong).equals(selector.getTabCode())) {
                layoutMain.setBackgroundResource(R.drawable.editorx_shape_effect_item_bg_choose);
            } else {
                layoutMain.setBackgroundResource(R.drawable.editorx_shape_effect_item_bg_unchoose);
            }
        }
    }

    public final void loadThumbnail(XytInfo xytInfo, DynamicLoadingImageView thumbnailView) {
        if (xytInfo == null) {
            return;
        }

        String names = BuiltinTemplateIds.idToName.get(xytInfo.ttidLong);
    }

    public void onItemClick(View v, final XytInfo xytInfo, int position) {
        // With no listener set, the page's selected code is not updated either.
        if (itemClickListener != null) {
            setPageSelectedCode(XytFacade.ttidLongToHex(xytInfo.ttidLong));
            itemClickListener.onItemSelected(v, xytInfo, position, this.selectedPosition2);
        }
    }

    public void setItemClickListener(ItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }
}
