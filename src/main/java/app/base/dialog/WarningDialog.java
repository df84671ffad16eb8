/*
 * Bottom sheet with a title, a tip and a single confirm button. initView, run by the constructor,
 * inflates the layout and keeps the three text views; setTexts fills them. The confirm button
 * closes the sheet before calling the listener.
 */
package app.base.dialog;


import com.welvilio.veffecto.base.R;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.google.android.material.bottomsheet.BottomSheetDialog;

public class WarningDialog extends BottomSheetDialog {

    public TextView titleView;
    public TextView tipView;
    public TextView confirmView;
    public OnConfirmListener listener;

    public WarningDialog(Context context) {
        super(context);
        initView(context);
    }

    public final void initView(Context context) {
        View root = LayoutInflater.from(context).inflate(R.layout.base_normal_warning_dialog, null, false);
        setContentView(root);
        titleView = root.findViewById(R.id.tvTitle);
        tipView = root.findViewById(R.id.tvTip);
        confirmView = root.findViewById(R.id.tvGet);
        // The listener field is read on each click, so setListener may be called at any time; a
        // null listener only closes the sheet.
        confirmView.setOnClickListener(v->{
            dismiss();
            OnConfirmListener listener = this.listener;
            if(listener!= null){
                listener.onConfirm();
            }
        });
        View bottomSheet = findViewById(com.google.android.material.R.id.design_bottom_sheet);
        if(bottomSheet!=null){
            bottomSheet.setBackgroundResource(R.drawable.res_white_bg_16_top_round);
        }
    }

    public void setListener(OnConfirmListener listener) {
        this.listener = listener;
    }

    public void setTexts(String title, String tip, String confirm) {
        // Relies on the views stored by initView; a layout lacking any of these ids makes this
        // call throw.
        this.titleView.setText(title);
        this.tipView.setText(tip);
        this.confirmView.setText(confirm);
    }

    public interface OnConfirmListener{
        void onConfirm();
    }
}
