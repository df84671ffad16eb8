/*
 * Shows a bottom sheet with a caller-supplied message and a confirm button. Clicks on the button
 * pass through ThrottledClickListener and then on to whatever listener has been stored with
 * setConfirmListener.
 */
package app.dialog;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;

import com.velmetix.egm_editor.R;
import com.google.android.material.bottomsheet.BottomSheetDialog;

import app.base.ThrottledClickListener;

public class ProFeaturesInUseDialog extends BottomSheetDialog {

    public View.OnClickListener confirmListener;

    public ProFeaturesInUseDialog(Context context, String content) {
        super(context);
        setContentView(R.layout.edit_pro_features_in_use_dialog);
        // The sheet container is looked up by the Material library's id and restyled with the
        // rounded-top background only when it is present.
        View bottomSheet = findViewById(com.google.android.material.R.id.design_bottom_sheet);
        if (bottomSheet != null) {
            bottomSheet.setBackgroundResource(R.drawable.res_day_night_white_1c1c1e_bg_top_16_round);
        }
        TextView tvContent = (AppCompatTextView) findViewById(R.id.tv_content);
        tvContent.setText(content);
        AppCompatTextView tvConfirm = findViewById(R.id.tv_confirm);
        tvConfirm.setOnClickListener(new ThrottledClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View v) {
                // confirmListener is read at click time rather than captured at construction, so a
                // listener set after the dialog is built still gets the click. With none set, the
                // click does nothing.
                if (confirmListener != null) {
                    confirmListener.onClick(v);
                }
            }
        }));
    }

    public final void setConfirmListener(View.OnClickListener onConfirmListener) {
        confirmListener = onConfirmListener;
    }

}
