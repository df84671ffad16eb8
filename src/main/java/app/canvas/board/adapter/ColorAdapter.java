/*
 * Binds each ColorBean to a recycled swatch row: the swatch shows a drawable resource when iconRsd
 * is set and a flat ColorDrawable of the bean's colour otherwise, with a border for the selected
 * entry and a tag for Pro entries.
 */
package app.canvas.board.adapter;

import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.velmetix.egm_editor.R;
import com.velmetix.egm_editor.tab.canvas.bean.ColorBean;

public class ColorAdapter extends BaseQuickAdapter<ColorBean, BaseViewHolder> {
    public ColorAdapter() {
        super(R.layout.edit_canvas_board_color_item);
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, ColorBean colorBean) {
        ImageView ivIcon = baseViewHolder.getView(R.id.iv_icon);
        View tvPro = baseViewHolder.getView(R.id.tv_pro);

        // Clip-to-outline is set once and kept when the view is reused, so each swatch is cut to
        // the view's outline.
        if (!ivIcon.getClipToOutline()) {
            ivIcon.setClipToOutline(true);
        }
        // Hidden first because the holder may last have shown a Pro row; only the isPro check
        // below shows it again.
        tvPro.setVisibility(View.INVISIBLE);
        if (colorBean.getIconRsd() == 0) {
            ivIcon.setImageDrawable(new ColorDrawable(colorBean.getColor()));
        } else {
            ivIcon.setImageResource(colorBean.getIconRsd());
        }

        if (colorBean.isSelected()) {
            baseViewHolder.getView(R.id.border).setBackgroundResource(R.drawable.edit_canvas_board_color_border_selected);
        } else {
            // Resource id 0 removes the border a previously selected row may have left.
            baseViewHolder.getView(R.id.border).setBackgroundResource(0);
        }

        //show the pro tag for pro colors
        if (colorBean.isPro()) {
            tvPro.setVisibility(View.VISIBLE);
        }
    }
}
