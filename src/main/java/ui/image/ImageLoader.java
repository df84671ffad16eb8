package ui.image;

import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import e.f.a.c_2;
import e.f.a.f_2;
import e.f.a.l.j.i_2;
import e.f.a.p.g_2;

public class ImageLoader {
    /**
     * Loads url into imageView with defResId in the options; a null view or an unusable context
     * skips the load entirely.
     */
    public static void loadImage(int defResId, String url, ImageView imageView) {
        if (imageView == null) {
            return;
        }
        // skip loading when the view's context can no longer be used
        if (ContextChecker.isInvalid(imageView.getContext())) {
            return;
        }
        g_2 options = new g_2()
            .k(i_2.d)
            .l0(defResId);
        f_2<Drawable> onBoardingImageRequest =
            c_2.t(imageView.getContext())
                .t(url);
        // Options are attached to the request before it is bound to the view.
        onBoardingImageRequest.b(options);
        onBoardingImageRequest.q(imageView);
    }
}
