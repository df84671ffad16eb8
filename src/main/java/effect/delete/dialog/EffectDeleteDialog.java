/*
 * Bottom-sheet dialog that asks whether to clear or to cancel. createContentView inflates the
 * layout, wires drag-to-dismiss and the two buttons, and each button dismisses the dialog before
 * notifying the listener. The back button reports cancel as well. onShowStart slides the content
 * up from below.
 */
package effect.delete.dialog;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;

import androidx.appcompat.widget.AppCompatTextView;

import com.velmetix.egm_editor.R;
import app.ui.dialog.BaseDialogFragment;
import app.util.DensityUtils;
import com.welvilio.veffecto.base.dialog.DragDialogTouchView;

/**
 * 删除弹窗
 */
public class EffectDeleteDialog extends BaseDialogFragment {

    /**
     * Both callbacks run after dismiss() has been called. Nothing is delivered while no
     * listener is set.
     */
    public interface EffectDeleteListener{
        /**
         * 取消
         */
        void onCancel();

        /**
         * 清除
         */
        void onClear();
    }

    public AppCompatTextView cancelText;//取消
    public AppCompatTextView clearText; // 清除

    public View contentLayout;
    public View bottomLayout;

    public DragDialogTouchView dragView;

    public AppCompatTextView tipText;

    public AppCompatTextView titleText;

    @Override
    public boolean shouldAnimateExit() {
        // Returns false for the exit animation.
        return false;
    }

    @Override
    public View getAnimatedView() {
        // The drag view is the view the base dialog animates.
        return dragView;
    }

    @Override
    public void onBackPressed() {
        // The base back handling runs first, then the listener gets onCancel.
        super.onBackPressed();

        if (null != listener) {
            listener.onCancel();
        }
    }

    public EffectDeleteListener listener;

    @Override
    public View createContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.edit_effect_delete_dialog, null);

        contentLayout = view.findViewById(R.id.cl_content_exit);
        bottomLayout = view.findViewById(R.id.v_bottom_exit);
        dragView = view.findViewById(R.id.ddtv_exit);
        clearText = view.findViewById(R.id.tv_clear);
        cancelText = view.findViewById(R.id.tv_cancel);
        tipText = view.findViewById(R.id.tvTip);
        titleText = view.findViewById(R.id.tvTitle);

        // The drag view is given a content height of 352 dp for its drag handling.
        dragView.setContentHeight(DensityUtils.dpToPxInt(352));

        dragView.setListener(new DragDialogTouchView.DragListener() {
            @Override
            public void onDrag(float translationY, float alpha) {
                // Dragging moves the content and the bottom bar by the same offset and fades the
                // drag view.
                contentLayout.setTranslationY(translationY);
                bottomLayout.setTranslationY(translationY);
                dragView.setAlpha(alpha);
            }

            @Override
            public void onDismiss() {
                // Dismissing by drag calls no listener method.
                dismiss();
            }
        });

        //清除
        clearText.setOnClickListener(v -> {
            dismiss();

            if (null != listener) {
                listener.onClear();
            }
        });

        //取消
        cancelText.setOnClickListener(v -> {
            dismiss();

            if (null != listener) {
                listener.onCancel();
            }
        });

        return view;
    }

    @Override
    public void onShowStart() {
        // Starts one full own height below its resting place and moves up to it, over the base
        // dialog's animation duration.
        TranslateAnimation animation = new TranslateAnimation(
                Animation.RELATIVE_TO_SELF, 0f, Animation.RELATIVE_TO_SELF, 0f,
                Animation.RELATIVE_TO_SELF, 1f, Animation.RELATIVE_TO_SELF, 0f
        );
        animation.setDuration(getAnimationDuration());
        contentLayout.startAnimation(animation);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);

        Bundle bundle = getArguments();
    }

    public void setListener(EffectDeleteListener listener) {
        this.listener = listener;
    }
}
