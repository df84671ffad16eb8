/*
 * Renders every native ad as a plain text view with a fixed label, ignoring the ad type and
 * entity. AdMobAdInfoService hands it to XYADMSdkMgr as the inflater.
 */
package ads.core;

import android.content.Context;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;

import com.dordeno.jallarix.ads.entity.AdEntity;
import com.dordeno.jallarix.ads.views.AdViewInflater;
import com.dordeno.jallarix.ads.views.NativeAdViewWrapper;

import kotlin.NotImplementedError;

public final class DemoAdViewInflater implements AdViewInflater {
    @Override
    public NativeAdViewWrapper renderAd(Context context, int type, final AdEntity adEntity) {
        // A new wrapper and a new AppCompatTextView are created per call, so no view is shared
        // between ads.
        NativeAdViewWrapper wrapper = new NativeAdViewWrapper();
        TextView v = new AppCompatTextView(context);
        v.setText("Demo Test");
        wrapper.setAdView(v);
        return wrapper;
    }

    @Override
    public int getAdMediaAspectRatio(int templateCode) {
        throw new NotImplementedError("An operation is not implemented: Not yet implemented");
    }

    @Override
    public void release() {
        throw new NotImplementedError("An operation is not implemented: Not yet implemented");
    }
}
