/*
 * Shows short toasts centered on screen, using the base_toast layout and the application context.
 * The text comes from a string or from a string resource id.
 */
package app.base;

import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import app.util2.AppUtils;

import com.welvilio.veffecto.base.R;

public class ToastUtils {

    public static void showToastById(int resId) {
        // 0 is never a valid resource id, so nothing is shown.
        if (resId == 0) return;
        showToast(AppUtils.getApplication().getString(resId));
    }

    public static void showToast(String text) {
        // Null or empty text shows no toast.
        if (TextUtils.isEmpty(text)) return;
        Toast toast = new Toast(AppUtils.getApplication());
        View layout = LayoutInflater.from(AppUtils.getApplication()).inflate(R.layout.base_toast, null);
        ((TextView) layout.findViewById(R.id.tv)).setText(text);
        toast.setView(layout);
        toast.setDuration(Toast.LENGTH_SHORT);
        toast.setGravity(Gravity.CENTER, 0, 0);
        toast.show();
    }

}
