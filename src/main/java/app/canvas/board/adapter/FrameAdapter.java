/*
 * Binds each FrameBean to a frame row. getIndex() serves as the drawable resource id for the icon,
 * getRatioStr() fills the ratio text, and the border gets a selected or unselected background.
 */
package app.canvas.board.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.velmetix.egm_editor.R;
import com.velmetix.egm_editor.tab.canvas.bean.FrameBean;

public class FrameAdapter extends BaseQuickAdapter<FrameBean, BaseViewHolder> {
    public FrameAdapter() {
        super(R.layout.edit_canvas_board_frame_item);
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, FrameBean frameBean) {
        ImageView ivIcon = baseViewHolder.getView(R.id.iv_icon);

        // An index of 0 hides the icon, since 0 is no valid resource; any other value has to be a
        // drawable id.
        if (frameBean.getIndex() == 0) {
            ivIcon.setVisibility(View.GONE);
        } else {
            ivIcon.setVisibility(View.VISIBLE);
            ivIcon.setImageResource(frameBean.getIndex());
        }
        ((TextView) baseViewHolder.getView(R.id.tv_ratio)).setText(frameBean.getRatioStr());

        // Both branches set a background, so a recycled row never keeps the previous item's
        // border.
        if (frameBean.isSelected()) {
            baseViewHolder.getView(R.id.border).setBackgroundResource(R.drawable.res_day_night_bg_card_1_8_round_007aff_2p5_border);
        } else {
            baseViewHolder.getView(R.id.border).setBackgroundResource(R.drawable.res_day_night_bg_card_1_8_round_eeeff2_3a3a3c_1_border);
        }
    }
}
