/*
 * Binds each PatternBean to a pattern row, loading images with Glide. Type 0 rows load their image
 * from getUrl() and can show a download badge; type 1 rows show a bundled "none" image. Rows are
 * recycled, so every bind first clears the loading animation, download badge and VIP badge. It
 * then turns on only what the bean's download state, VIP or reward flag and selection call for.
 */
package app.canvas.board.adapter;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.velmetix.egm_editor.R;
import com.velmetix.egm_editor.tab.canvas.bean.PatternBean;

public class PatternAdapter extends BaseQuickAdapter<PatternBean, BaseViewHolder> {
    public PatternAdapter() {
        super(R.layout.edit_canvas_board_pattern_item);
    }

    @Override
    protected void convert(BaseViewHolder holder, PatternBean patternBean) {
        ImageView ivIcon = holder.getView(R.id.iv_icon);
        ImageView ivBorder = holder.getView(R.id.iv_border);

        ImageView ivDownload = holder.getView(R.id.iv_download);
        ImageView ivAnim = holder.getView(R.id.iv_anim);
        ImageView ivVip = holder.getView(R.id.iv_vip);

        if (!ivIcon.getClipToOutline()) {
            ivIcon.setClipToOutline(true);
        }

        // Clearing the animation, background and image drops any loading spinner a recycled row
        // still shows.
        ivAnim.clearAnimation();
        ivAnim.setBackground(null);
        ivAnim.setImageDrawable(null);
        ivDownload.setVisibility(View.INVISIBLE);
        ivVip.setVisibility(View.INVISIBLE);

        // Either flag, VIP or reward, shows the same badge.
        if (patternBean.getVipUse() || patternBean.getRewardUse()) {
            ivVip.setVisibility(View.VISIBLE);
        }
        if (patternBean.getType() == 0) {
            if (patternBean.downloadState == PatternBean.DownloadState.STATE_PRE_DOWNLOAD || patternBean.downloadState == PatternBean.DownloadState.STATE_DOWNLOAD_FAIL) {
                //normal pattern not downloaded yet or download failed
                ivDownload.setVisibility(View.VISIBLE);
            }
        }

        // Applies to any type while downloading: Glide loads the loading drawable into ivAnim.
        if (patternBean.downloadState == PatternBean.DownloadState.STATE_DOWNLOADING) {
            Glide.with(ivAnim.getContext()).load(R.drawable.res_loading2).into(ivAnim);
        }

        if (patternBean.getSelected()) {
            ivBorder.setImageResource(R.drawable.edit_canvas_board_pattern_item_bg_selected);
        } else {
            // Resource id 0 clears the selected frame image.
            ivBorder.setImageResource(0);
        }

        if (patternBean.getType() == 0) {
            RequestBuilder<Drawable> glideRequest = Glide.with(ivIcon.getContext()).load(patternBean.getUrl());
            // The same placeholder stands in while loading, on error, and as Glide's fallback when
            // the url is null.
            glideRequest.apply(RequestOptions.placeholderOf(R.drawable.res_image_placeholder).error(R.drawable.res_image_placeholder).fallback(R.drawable.res_image_placeholder));
            glideRequest.into(ivIcon);
        } else if (patternBean.getType() == 1) {
            // Type 1 is the no-pattern entry and uses a bundled image instead of a network load.
            ivIcon.setImageResource(R.drawable.edit_canvas_board_pattern_none);
        }

    }
}
