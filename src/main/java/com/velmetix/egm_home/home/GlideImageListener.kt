/*
 * Stops and hides a home row's Lottie animation once Glide has loaded that row's image; if the
 * load fails, the animation keeps running.
 */
package com.velmetix.egm_home.home

import android.graphics.drawable.Drawable
import android.view.View
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import com.dordeno.mobile.platform.support.api.model.BannerConfig
import androidx.recyclerview.widget.RecyclerView

class GlideImageListener(
    item: BannerConfig.Item?, private val holder: RecyclerView.ViewHolder
) : RequestListener<Drawable> {

    override fun onLoadFailed(
        e: GlideException?,
        model: Any?,
        target: Target<Drawable>,
        isFirstResource: Boolean
    ): Boolean {
        // Returning false lets Glide carry on with its normal failure handling, such as showing an
        // error drawable.
        return false
    }

    /**
     * Casting the holder throws ClassCastException unless it is a
     * HomeRecommendAdapter.ItemViewHolder.
     */
    override fun onResourceReady(
        resource: Drawable?,
        model: Any?,
        target: Target<Drawable>,
        dataSource: DataSource,
        isFirstResource: Boolean
    ): Boolean {

        (holder as HomeRecommendAdapter.ItemViewHolder).lottieView.cancelAnimation()
        holder.lottieView.visibility = View.GONE
        // Returning false lets Glide still set the drawable on its target.
        return false
    }
}
