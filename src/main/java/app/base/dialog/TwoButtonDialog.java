/*
 * Bottom sheet with a title, a tip and two buttons. Each button closes the sheet, then calls the
 * matching method on the listener given to setListener. setTexts fills the four text views.
 * setDraggable chooses between a sheet that can be dragged or tapped away and one that snaps back
 * to expanded.
 */
package app.base.dialog;



import com.welvilio.veffecto.base.R;
import android.content.Context;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;

import com.google.android.material.bottomsheet.BottomSheetBehavior;

import com.google.android.material.bottomsheet.BottomSheetDialog;

import kotlin.jvm.internal.Intrinsics;

/**
 * 普通警告dialog
 */
public final class TwoButtonDialog extends BottomSheetDialog {

    /**
     * Read at click time, so it can be set or replaced after construction; when it is null, the
     * buttons only close the sheet.
     */
    public TwoButtonDialog.ButtonClickListener listener;

    public TwoButtonDialog(Context context) {
        super(context);
        //设置dialog内容
        Intrinsics.checkNotNullParameter(context, "context");
        setContentView(R.layout.base_normal_2button_dialog);
        View bottomSheet = findViewById(com.google.android.material.R.id.design_bottom_sheet);
        if(bottomSheet!=null){
            bottomSheet.setBackgroundResource(R.drawable.res_day_night_white_1c1c1e_bg_top_16_round);
        }
        ((AppCompatTextView) findViewById(com.welvilio.veffecto.base.R.id.tvGet)).setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View it) {
                // tvGet is the confirm button: the sheet closes first, then onConfirm runs.
                TwoButtonDialog.this.dismiss();
                TwoButtonDialog.ButtonClickListener clickListener = listener;
                if (clickListener != null) {
                    clickListener.onConfirm();
                }

            }
        });
        ((AppCompatTextView) findViewById(com.welvilio.veffecto.base.R.id.tvCancel)).setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View it) {
                TwoButtonDialog.this.dismiss();
                ButtonClickListener clickListener = listener;
                if (clickListener != null) {
                    clickListener.onCancel();
                }

            }
        });
    }

    public final void setListener(TwoButtonDialog.ButtonClickListener listener) {
        this.listener = listener;
    }

    /**
     * Each call changes the shared behavior in place. false also registers a state callback that
     * stays attached, so a later true still snaps drags back, and each further false call adds
     * another callback.
     */
    public final void setDraggable(boolean draggable) {
        if (draggable) {
            BottomSheetBehavior behavior = this.getBehavior();
            Intrinsics.checkNotNullExpressionValue(behavior, "behavior");
            behavior.setSkipCollapsed(false);
            setCanceledOnTouchOutside(true);
        } else {
            BottomSheetBehavior behavior = this.getBehavior();
            Intrinsics.checkNotNullExpressionValue(behavior, "behavior");
            behavior.setSkipCollapsed(true);
            // Outside touches no longer close the sheet; the back key still can, because
            // cancelable is left unchanged.
            setCanceledOnTouchOutside(false);
            this.getBehavior().addBottomSheetCallback(new BottomSheetBehavior.BottomSheetCallback() {
                @Override
                public void onStateChanged( View bottomSheet, int newState) {
                    Intrinsics.checkNotNullParameter(bottomSheet, "bottomSheet");
                    String message = "state = " + newState;
                    // Prints every state change to standard output.
                    System.out.println(message);
                    // A drag start is answered by forcing EXPANDED, so the user cannot pull the
                    // sheet down; for example, a swipe emits DRAGGING and the sheet returns to
                    // full height.
                    if (newState == BottomSheetBehavior.STATE_DRAGGING) {
                        BottomSheetBehavior behavior = TwoButtonDialog.this.getBehavior();
                        Intrinsics.checkNotNullExpressionValue(behavior, "behavior");
                        behavior.setState(BottomSheetBehavior.STATE_EXPANDED);
                    }

                }

                @Override
                public void onSlide( View bottomSheet, float slideOffset) {
                    Intrinsics.checkNotNullParameter(bottomSheet, "bottomSheet");
                }
            });
        }
    }

    /**
     * The arguments map in order to tvTitle, tvTip, tvGet (confirm) and tvCancel; a missing view
     * is skipped instead of throwing.
     */
    public final void setTexts(String title, String tip, String  confirm,String  cancel) {
        AppCompatTextView textView = (AppCompatTextView)this.findViewById(com.welvilio.veffecto.base.R.id.tvTitle);
        if (textView != null) {
            textView.setText(title);
        }

        textView = (AppCompatTextView)this.findViewById(com.welvilio.veffecto.base.R.id.tvTip);
        if (textView != null) {
            textView.setText(tip);
        }

        textView = (AppCompatTextView)this.findViewById(com.welvilio.veffecto.base.R.id.tvGet);
        if (textView != null) {
            textView.setText(confirm);
        }

        textView = (AppCompatTextView)this.findViewById(com.welvilio.veffecto.base.R.id.tvCancel);
        if (textView != null) {
            textView.setText(cancel);
        }

    }

    /**
     * 确认取消的回调
     */
    public interface ButtonClickListener {
        void onConfirm();
        void onCancel();
    }
}
