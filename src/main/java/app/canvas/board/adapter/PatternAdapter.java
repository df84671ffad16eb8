package app.canvas.board.adapter;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;

import com.velmetix.egm_editor.R;
import com.velmetix.egm_editor.tab.canvas.bean.PatternBean;

public class PatternAdapter extends e.h.a.a.a.a<PatternBean, e.h.a.a.a.b> {
    public PatternAdapter() {
        super(R.layout.edit_canvas_board_pattern_item);
    }

    @Override
    public void h(e.h.a.a.a.b holder, PatternBean patternBean) {
        ImageView ivIcon = holder.getView(R.id.iv_icon);
        ImageView ivBorder = holder.getView(R.id.iv_border);

        ImageView ivDownload = holder.getView(R.id.iv_download);
        ImageView ivAnim = holder.getView(R.id.iv_anim);
        ImageView ivVip = holder.getView(R.id.iv_vip);

        if (!ivIcon.getClipToOutline()) {
            ivIcon.setClipToOutline(true);
        }

        ivAnim.clearAnimation();
        ivAnim.setBackground(null);
        ivAnim.setImageDrawable(null);
        ivDownload.setVisibility(View.INVISIBLE);
        ivVip.setVisibility(View.INVISIBLE);

        if (patternBean.getVipUse() || patternBean.getRewardUse()) {
            ivVip.setVisibility(View.VISIBLE);
        }
        if (patternBean.getType() == 0) {
            if (patternBean.downloadState == PatternBean.DownloadState.STATE_PRE_DOWNLOAD || patternBean.downloadState == PatternBean.DownloadState.STATE_DOWNLOAD_FAIL) {
                //normal pattern not downloaded yet or download failed
                ivDownload.setVisibility(View.VISIBLE);
            }
        }

        if (patternBean.downloadState == PatternBean.DownloadState.STATE_DOWNLOADING) {
            e.f.a.c_2.t(ivAnim.getContext()).r(R.drawable.res_loading2).q(ivAnim);
        }

        if (patternBean.getSelected()) {
            ivBorder.setImageResource(R.drawable.edit_canvas_board_pattern_item_bg_selected);
        } else {
            ivBorder.setImageResource(0);
        }

        if (patternBean.getType() == 0) {
            e.f.a.f_2<Drawable> glideRequest = e.f.a.c_2.t(ivIcon.getContext()).t(patternBean.getUrl());
            glideRequest.b(e.f.a.p.g_2.n0(R.drawable.res_image_placeholder).q(R.drawable.res_image_placeholder).o(R.drawable.res_image_placeholder));
            glideRequest.q(ivIcon);
        } else if (patternBean.getType() == 1) {
            ivIcon.setImageResource(R.drawable.edit_canvas_board_pattern_none);
        }

    }
}
