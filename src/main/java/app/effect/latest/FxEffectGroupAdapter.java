package app.effect.latest;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.velmetix.egm_editor.R;
import com.dordeno.mobile.component.imageview.DynamicLoadingImageView;
import com.dordeno.jallarix.templatex.db.entity.QETemplateInfo;

import app.template.model.TemplateItem;
import app.theme.ServiceLocator;
import editor.template.TabPageProvider;
import editor.template.TemplateHost;
import editor.template.TemplateItemAdapter;
import effect.template.loader.TemplateLoader;
import ui.image.ImageLoader;

import java.util.List;
import java.util.Map;

/**
 * One template group's page of a template board: the group's templates as the template centre
 * lists them, each marked installed when the installer knows its code. A tap hands the template to
 * the select listener, which applies an installed one and downloads the others.
 */
public class FxEffectGroupAdapter extends TemplateItemAdapter<TemplateItem, BaseViewHolder> {

    public interface ItemSelectListener {
        void onTemplateSelected(TemplateItem item, int position, boolean fromInit);
    }

    public TabPageProvider provider;
    public ItemSelectListener itemSelectListener;

    public FxEffectGroupAdapter(TabPageProvider provider, TemplateHost host) {
        super(R.layout.edit_effect_fx_recycler_item_category_group_detail, host);
        this.provider = provider;
    }

    public void setItemSelectListener(ItemSelectListener itemSelectListener) {
        this.itemSelectListener = itemSelectListener;
    }

    /**
     * Loads the group's templates, keeps them in itemsByTab under the group code and shows them;
     * the page's pending selection is then applied.
     */
    public void loadGroup(String groupCode, Map<String, List<TemplateItem>> itemsByTab, RecyclerView recyclerView) {
        new TemplateLoader().loadTemplates(groupCode, new TemplateLoader.TemplateLoadCallback() {
            @Override
            public void onTemplatesLoaded(List<TemplateItem> items) {
                itemsByTab.put(groupCode, items);
                setNewData(items);
                syncSelection(getTag(), recyclerView, items);
            }

            @Override
            public void onTemplatesError(int errorCode, String errorMsg) {
                setNewData(null);
            }
        });
    }

    @Override
    protected void convert(BaseViewHolder helper, TemplateItem item) {
        QETemplateInfo info = item.getTemplateInfo();
        DynamicLoadingImageView coverView = helper.getView(R.id.iv_thumb);
        ImageLoader.loadImage(R.drawable.edit_ico_trans_bg, info.iconFromTemplate, coverView);
        helper.<TextView>getView(R.id.tv_title).setText(info.titleFromTemplate);
        boolean chosen = info.templateCode != null && info.templateCode.equals(provider.getTabCode());
        helper.getView(R.id.layout_choose).setVisibility(chosen ? View.VISIBLE : View.GONE);
        // Pro templates carry the Pro mark until the user subscribes.
        boolean gated = info.isVipTemplate(1110) && !ServiceLocator.getBillingService().isPro();
        ImageView ivVip = helper.getView(R.id.iv_vip);
        ivVip.setImageResource(gated ? R.drawable.edit_ic_vip : 0);
        ivVip.setVisibility(gated ? View.VISIBLE : View.GONE);
        // Not installed: the download mark, or the progress while the download runs.
        TextView progressView = helper.getView(R.id.tv_progress);
        boolean downloading = !item.isCompleted() && item.getProgress() >= 0;
        progressView.setVisibility(downloading ? View.VISIBLE : View.GONE);
        progressView.setText(item.getProgress() + "%");
        helper.getView(R.id.iv_download).setVisibility(!item.isCompleted() && !downloading ? View.VISIBLE : View.GONE);
        helper.itemView.setOnClickListener(v -> onTemplateSelected(item, mData.indexOf(item), false));
    }

    @Override
    public void onTemplateSelected(TemplateItem templateItem, int position, boolean fromInit) {
        setPageSelectedCode(templateItem.getTemplateInfo().templateCode);
        if (itemSelectListener != null) {
            itemSelectListener.onTemplateSelected(templateItem, position, fromInit);
        }
    }
}
