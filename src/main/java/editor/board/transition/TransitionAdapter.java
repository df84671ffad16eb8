package editor.board.transition;

import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dordeno.jallarix.templatex.db.entity.QETemplateInfo;
import com.velmetix.egm_editor.R;

import app.template.model.TemplateItem;
import ui.image.ImageLoader;

/**
 * The transition board's list (TransitionTab): item 0 is "none" (no template), the others the server's transitions.
 * The chosen one (pending) is framed, one not installed yet carries the download mark, one downloading (selected)
 * its progress, a Pro one the Pro mark; a tap goes to the listener.
 */
public class TransitionAdapter extends BaseQuickAdapter<TemplateItem, BaseViewHolder> {

    public interface TransitionListener {
        void onTransitionSelected(TemplateItem item);
    }

    private TransitionListener transitionListener;

    public TransitionAdapter() {
        super(R.layout.edit_transition_item);
    }

    public void setTransitionListener(TransitionListener listener) {
        transitionListener = listener;
    }

    @Override
    protected void convert(BaseViewHolder helper, TemplateItem item) {
        QETemplateInfo info = item.templateInfo;
        ImageView cover = helper.getView(R.id.iv_cover);
        if (info == null) {
            cover.setImageResource(R.drawable.edit_canvas_board_frame_none);
        } else {
            ImageLoader.loadImage(R.drawable.edit_canvas_board_pattern_none, info.iconFromTemplate, cover);
        }
        helper.setVisible(R.id.layout_choose, item.pending);
        helper.setVisible(R.id.pb_loading, item.selected);
        helper.setVisible(R.id.iv_download, !item.completed && !item.selected);
        helper.setVisible(R.id.iv_vip, info != null && info.isVipTemplate(0));
        helper.itemView.setOnClickListener(v -> {
            if (transitionListener != null) {
                transitionListener.onTransitionSelected(item);
            }
        });
    }
}
