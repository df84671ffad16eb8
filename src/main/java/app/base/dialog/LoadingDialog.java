/*
 * Builds a loading dialog that the user cannot cancel and that has a transparent window. It shows
 * an image that Glide loads from a drawable resource.
 */
package app.base.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.view.Window;

import androidx.appcompat.widget.AppCompatImageView;

import com.bumptech.glide.Glide;
import com.welvilio.veffecto.base.R;

import kotlin.jvm.internal.Intrinsics;

public final class LoadingDialog extends Dialog {

    public LoadingDialog(Context context) {
        super(context);
        //设置dialog内容
        Intrinsics.checkNotNullParameter(context, "context");
        // The back key and outside touches cannot close it; only dismiss() can.
        setCancelable(false);
        Window window = this.getWindow();
        if (window != null) {
            View decorView = window.getDecorView();
            if (decorView != null) {
                // Clearing the decor background leaves only the inflated layout visible.
                decorView.setBackground(null);
            }
        }

        setContentView(R.layout.base_loading_dialog);
        Glide.with(context).load(R.drawable.res_loading2).into((AppCompatImageView) findViewById(R.id.iv_loading));
    }
}
