/*
 * Draggable dialog built from the recognize-fail layout. createContentView inflates the layout,
 * caches its views in fields, and wires both the drag listener and the confirm button. onShowStart
 * and getAnimatedView then use those cached views, so they depend on createContentView having run
 * first. The confirm button dismisses the dialog and then calls confirmListener if one is set.
 * Back presses reaching onBackPressed do nothing.
 */
package ui.dialog.recognize;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;

import androidx.appcompat.widget.AppCompatTextView;

import app.ui.dialog.BaseDialogFragment;
import app.util.DensityUtils;

import com.velmetix.egm_editor.R;
import com.welvilio.veffecto.base.dialog.DragDialogTouchView;

public class RecognizeFailDialog extends BaseDialogFragment {

    private View contentView;
    private View footerView;
    private DragDialogTouchView dragView;
    private ConfirmListener confirmListener;
    private AppCompatTextView tipText;
    private AppCompatTextView titleText;
    private AppCompatTextView confirmButton;

    @Override
    public boolean shouldAnimateExit() {
        return false;
    }

    @Override
    public View getAnimatedView() {
        return dragView;
    }


    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        getArguments();

    }


    @Override
    public View createContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.edit_recognize_fail_dialog, null);
        contentView = root.findViewById(R.id.cl_content_exit);
        footerView = root.findViewById(R.id.v_bottom_exit);
        dragView = (DragDialogTouchView) root.findViewById(R.id.ddtv_exit);
        confirmButton = root.findViewById(R.id.tvGet);
        tipText = root.findViewById(R.id.tvTip);
        titleText = root.findViewById(R.id.tvTitle);
        dragView.setContentHeight(DensityUtils.dpToPx(352.0F));
        dragView.setListener(new DragDialogTouchView.DragListener() {
            @Override
            public void onDrag(float offset, float progress) {
                contentView.setTranslationY(offset);
                footerView.setTranslationY(offset);
                dragView.setAlpha(progress);
            }

            @Override
            public void onDismiss() {
                dismiss();
            }
        });
        // Dismisses first, then notifies the listener. With no listener set, the button only
        // closes the dialog.
        confirmButton.setOnClickListener(v -> {
            dismiss();
            if (confirmListener != null) {
                confirmListener.confirm();
            }
        });
        return root;
    }

    @Override
    public void onShowStart() {
        // Slides the content up from one full height of itself below (a relative Y of 1.0) to its
        // resting place at 0, with X fixed at 0. The duration comes from the base class.
        TranslateAnimation anim = new TranslateAnimation(
                Animation.RELATIVE_TO_SELF, 0.0f,
                Animation.RELATIVE_TO_SELF, 0.0f,
                Animation.RELATIVE_TO_SELF, 1.0f,
                Animation.RELATIVE_TO_SELF, 0.0f);
        anim.setDuration(getAnimationDuration());
        contentView.startAnimation(anim);

    }


    /**
     * Left empty, so back presses routed here do not close the dialog.
     */
    @Override
    public void onBackPressed() {

    }

}
