/*
 * Loads a URL into an ImageView with Glide, showing a placeholder resource while loading and
 * caching the decoded resource on disk. It skips null views and views whose context can no longer
 * be used.
 */
package ui.image;

import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;

public class ImageLoader {
    public static void loadImage(int defResId, String url, ImageView imageView) {
        if (imageView == null) {
            return;
        }
        // skip loading when the view's context can no longer be used
        if (ContextChecker.isInvalid(imageView.getContext())) {
            return;
        }
        RequestOptions options = new RequestOptions()
            .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
            .placeholder(defResId);
        RequestBuilder<Drawable> onBoardingImageRequest =
            Glide.with(imageView.getContext())
                .load(url);
        onBoardingImageRequest.apply(options);
        // into starts the request and binds it to this view.
        onBoardingImageRequest.into(imageView);
    }
}
