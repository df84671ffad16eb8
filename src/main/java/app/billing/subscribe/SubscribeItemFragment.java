/*
 * Shows one subscription item as a scaled-down, rounded image that opens the sku detail route when
 * tapped. onViewReady does the work once the view exists: it scales the root, loads the item's
 * image or a flat color placeholder through Glide, and then attaches a click handler. Views are
 * reached through findCachedView, whose id-to-view cache lives until onDestroyView empties it.
 */
package app.billing.subscribe;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.request.RequestOptions;
import com.welvilio.veffecto.base.api.billing_gp.BriveLinItemVO;
import com.welvilio.veffecto.subscription.R;
import com.xiaojinzi.component.impl.Router;

import app.base.ThrottledClickListener;
import app.ui.fragment.BaseFragment;
import app.ui.fragment.BaseViewModel;
import app.util2.ScreenUtils;

import com.bumptech.glide.load.resource.bitmap.RoundedCorners;

import java.util.HashMap;

/**
 * GP订阅项子视图
 */
public final class SubscribeItemFragment extends BaseFragment<BaseViewModel> {

    @NonNull
    public final BriveLinItemVO item;
    /**
     * Maps a view id to the view found under getView(); it is created on the first lookup and
     * emptied, not dropped, when the view is destroyed.
     */
    public HashMap viewCache;

    public SubscribeItemFragment(@NonNull BriveLinItemVO item) {
        super(R.layout.billing_sub_item);
        this.item = item;
    }

    @NonNull
    public final BriveLinItemVO getItem() {
        return this.item;
    }

    @Override
    public void onViewReady() {
        super.onViewReady();
        // 0.8 shrinks the root to 80% on both axes; nothing happens if rootView is still null.
        setIconScale(0.8F);

        // One drawable serves as the placeholder, error and fallback image, and it is loaded
        // directly when the item has no URL.
        ColorDrawable placeHolder = new ColorDrawable(Color.parseColor("#EEEFF2"));

        CharSequence imageUrl = item.getImageUrl();
        // A null or empty URL takes the else branch. The URL branch skips loading when the
        // fragment has no context, while the else branch calls requireContext, which throws when
        // the fragment is detached.
        if (imageUrl != null && imageUrl.length() != 0) {
            Context context = this.getContext();
            if (context != null) {
                RequestBuilder<Drawable> request = Glide.with(requireContext()).load(item.getImageUrl());
                request.apply(RequestOptions.placeholderOf(placeHolder).error(placeHolder).fallback(placeHolder));
                // The corner radius is 12 dp, converted to whole pixels by ScreenUtils before
                // Glide rounds the bitmap.
                request.apply(RequestOptions.bitmapTransform(new RoundedCorners(ScreenUtils.dpToPxInt(12))));
                request.into((AppCompatImageView) findCachedView(R.id.iv));
            }
        } else {
            RequestBuilder<Drawable> request = Glide.with(requireContext()).load(placeHolder);
            request.apply(RequestOptions.bitmapTransform(new RoundedCorners(ScreenUtils.dpToPxInt(12))));
            request.into((AppCompatImageView) this.findCachedView(R.id.iv));
        }

        final AppCompatImageView imageView = (AppCompatImageView) this.findCachedView(R.id.iv);
        View.OnClickListener clickListener = new View.OnClickListener() {
            @Override
            public final void onClick(View it) {
                // Taps are ignored when the fragment is detached or the item is a placeholder, and
                // the forwarded route carries no data about which item was tapped.
                if (getContext() != null && !getItem().isPlaceHolder()) {
                    Router.with(requireContext()).hostAndPath("subscription/skuDetail").forward();
                }
            }
        };
        ThrottledClickListener throttleListener = new ThrottledClickListener(clickListener);
        imageView.setOnClickListener(throttleListener);
    }

    public final void setIconScale(float factor) {
        View root = rootView;
        if (root != null) {
            root.setScaleX(factor);
            root.setScaleY(factor);
        }
    }

    public void _$_clearFindViewByIdCache() {
        HashMap cache = viewCache;
        if (cache != null) {
            cache.clear();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Emptying the cache after super drops references to views of the destroyed hierarchy, so
        // a recreated view is looked up afresh.
        _$_clearFindViewByIdCache();
    }

    /**
     * Returns null without caching when the fragment has no view. A lookup that finds nothing
     * stores null, so that id is searched again on the next call.
     */
    public View findCachedView(int id) {
        if (viewCache == null) {
            viewCache = new HashMap<>();
        }
        View retVal = (View) viewCache.get(id);
        if (retVal == null) {
            View v = getView();
            if (v == null) {
                return null;
            }

            retVal = v.findViewById(id);
            viewCache.put(id, retVal);
        }
        return retVal;
    }
}
