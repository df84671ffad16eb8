/*
 * Bottom sheet that asks the user to open settings. The settings button closes it, tells the
 * optional listener, then forwards to the system/appDetail route. The cancel button, the back key
 * or an outside touch reports onCancel instead.
 */
package app.base.dialog;



import com.welvilio.veffecto.base.R;
import android.content.Context;
import android.content.DialogInterface;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;

import com.xiaojinzi.component.impl.Router;

import app.base.ThrottledClickListener;

import com.google.android.material.bottomsheet.BottomSheetDialog;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public class PermissionDialog extends BottomSheetDialog {

    // Default-argument constructor: bit 1 of mask drops the listener
    public PermissionDialog(Context context, PermissionListener listener, int mask, DefaultConstructorMarker marker) {
        // Example: mask 2 or 3 passes null as the listener, while mask 0 or 1 keeps the given
        // listener.
        this(context, (mask & 2) != 0 ? null : listener);
    }

    public PermissionDialog(Context context, PermissionListener listener) {
        super(context);
        Intrinsics.checkNotNullParameter(context, "context");
        setContentView(R.layout.base_storage_permission_dialog);
        // An outside touch cancels the dialog, which runs the cancel listener set below.
        setCanceledOnTouchOutside(true);
        View bottomSheet = findViewById(com.google.android.material.R.id.design_bottom_sheet);
        if(bottomSheet!=null){
            bottomSheet.setBackgroundResource(R.drawable.res_day_night_white_1c1c1e_bg_top_16_round);
        }
        // This fires only on cancellation (back key or outside touch), not on dismiss(), so the
        // buttons below report to the listener themselves.
        setOnCancelListener(new DialogInterface.OnCancelListener() {
            @Override
            public final void onCancel(DialogInterface it) {
                if (listener != null) {
                    listener.onCancel(PermissionDialog.this);
                }

            }
        });
        // checkNotNullExpressionValue throws if the layout lacks this id, so construction fails
        // rather than leaving a button unwired.
        TextView gotoSettingsView = (TextView) findViewById(com.welvilio.veffecto.base.R.id.tv_goto_settings);
        Intrinsics.checkNotNullExpressionValue(gotoSettingsView, "tv_goto_settings");
        View.OnClickListener gotoSettingsListener = new View.OnClickListener() {
            @Override
            public final void onClick(View v) {
                // Order: close, notify, then navigate; the route runs whether or not a listener
                // was given.
                PermissionDialog.this.dismiss();
                if (listener != null) {
                    listener.onGotoSettings(PermissionDialog.this);
                }
                Router.with(PermissionDialog.this.getContext()).hostAndPath("system/appDetail").forward();
            }
        };
        gotoSettingsView.setOnClickListener(new ThrottledClickListener(gotoSettingsListener));
        AppCompatTextView cancelView = (AppCompatTextView) findViewById(com.welvilio.veffecto.base.R.id.tv_cancel);
        Intrinsics.checkNotNullExpressionValue(cancelView, "tv_cancel");
        View.OnClickListener cancelListener = new View.OnClickListener() {
            @Override
            public final void onClick(View v) {
                // dismiss() does not trigger the cancel listener above, so each handled tap
                // reports onCancel once.
                PermissionDialog.this.dismiss();
                if (listener != null) {
                    listener.onCancel(PermissionDialog.this);
                }
            }
        };
        cancelView.setOnClickListener(new ThrottledClickListener(cancelListener));
    }

    public interface PermissionListener {
        void onGotoSettings(DialogInterface dialog);

        void onCancel(DialogInterface dialog);
    }
}
