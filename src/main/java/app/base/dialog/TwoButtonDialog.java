package app.base.dialog;

import android.content.Context;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;

import com.welvilio.veffecto.base.R$drawable;
import com.welvilio.veffecto.base.R$layout;
import com.google.android.material.R$id;
import com.google.android.material.bottomsheet.BottomSheetBehavior;

import e.k.b.f.f.a;

import j.s.c.i_2;

/**
 * 普通警告dialog
 */
public final class TwoButtonDialog extends a {

    public TwoButtonDialog.ButtonClickListener listener;

    /**
     * Both buttons dismiss before calling the listener. The listener is read at click time, so
     * setListener works after construction, and with no listener a click only dismisses.
     */
    public TwoButtonDialog(Context context) {
        super(context);
        //设置dialog内容
        i_2.g(context, "context");
        setContentView(R$layout.base_normal_2button_dialog);
        View bottomSheet = findViewById(R$id.design_bottom_sheet);
        if(bottomSheet!=null){
            bottomSheet.setBackgroundResource(R$drawable.res_day_night_white_1c1c1e_bg_top_16_round);
        }
        ((AppCompatTextView) findViewById(com.welvilio.veffecto.base.R$id.tvGet)).setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View it) {
                TwoButtonDialog.this.dismiss();
                TwoButtonDialog.ButtonClickListener clickListener = listener;
                if (clickListener != null) {
                    clickListener.onConfirm();
                }

            }
        });
        ((AppCompatTextView) findViewById(com.welvilio.veffecto.base.R$id.tvCancel)).setOnClickListener(new View.OnClickListener() {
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

    public final void setDraggable(boolean draggable) {
        // Draggable mode also lets an outside touch cancel the dialog; non-draggable mode turns
        // that off and adds a state callback.
        if (draggable) {
            BottomSheetBehavior behavior = this.i();
            i_2.f(behavior, "behavior");
            behavior.n0(false);
            setCanceledOnTouchOutside(true);
        } else {
            BottomSheetBehavior behavior = this.i();
            i_2.f(behavior, "behavior");
            behavior.n0(true);
            setCanceledOnTouchOutside(false);
            this.i().M(new BottomSheetBehavior.f_2() {
                @Override
                public void b( View bottomSheet, int newState) {
                    i_2.g(bottomSheet, "bottomSheet");
                    String message = "state = " + newState;
                    System.out.println(message);
                    // In BottomSheetBehavior, state 1 is STATE_DRAGGING and 3 is STATE_EXPANDED.
                    if (newState == 1) {
                        BottomSheetBehavior behavior = TwoButtonDialog.this.i();
                        i_2.f(behavior, "behavior");
                        behavior.o0(3);
                    }

                }

                @Override
                public void a( View bottomSheet, float slideOffset) {
                    i_2.g(bottomSheet, "bottomSheet");
                }
            });
        }
    }

    /**
     * Each view is looked up and null-checked on its own, so a missing view skips only its own
     * text.
     */
    public final void setTexts(String title, String tip, String  confirm,String  cancel) {
        AppCompatTextView textView = (AppCompatTextView)this.findViewById(com.welvilio.veffecto.base.R$id.tvTitle);
        if (textView != null) {
            textView.setText(title);
        }

        textView = (AppCompatTextView)this.findViewById(com.welvilio.veffecto.base.R$id.tvTip);
        if (textView != null) {
            textView.setText(tip);
        }

        textView = (AppCompatTextView)this.findViewById(com.welvilio.veffecto.base.R$id.tvGet);
        if (textView != null) {
            textView.setText(confirm);
        }

        textView = (AppCompatTextView)this.findViewById(com.welvilio.veffecto.base.R$id.tvCancel);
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
