/*
 * Binds one media item's state onto a recycled gallery row: its label, download icon or loading
 * animation, thumbnail, selection number and, for finished videos, a duration. bindGalleryItem
 * first resets the thumbnail and the index, border and time views to a hidden baseline. It then
 * shows only what the item calls for, so nothing from the row's earlier item stays visible.
 * Thumbnails come from the preview URL when it has text, and otherwise from the local path.
 */
package app.gallery.adapter;

import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import app.util2.TimeUtils;

import com.velmetix.egm_gallery.R;
import com.velmetix.egm_gallery.bean.GalleryItemDTO;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.request.RequestOptions;

public final class GalleryItemBinder {

    public static final void bindGalleryItem(GalleryItemDTO item, View itemView) {
        ImageView mImageView = itemView.findViewById(R.id.iv_thumb_gallery_item);
        ImageView ivDownload = itemView.findViewById(R.id.iv_download);
        ImageView ivDownloadingAnim = itemView.findViewById(R.id.iv_downloading_anim);
        View borderSelectView = itemView.findViewById(R.id.select_box_gallery_item);
        TextView tvTime = itemView.findViewById(R.id.tv_time_gallery_item);
        TextView tvIndex = itemView.findViewById(R.id.tv_index_gallery_item);
        TextView tvLabel = itemView.findViewById(R.id.tv_label);
        tvLabel.setText(item.getLabel());
        CharSequence label = item.getLabel();
        boolean isVisibleLabel = !(label == null || label.length() == 0);
        // A null or empty label hides the view but keeps its space.
        tvLabel.setVisibility(isVisibleLabel ? View.VISIBLE : View.INVISIBLE);
        // The download icon shows for the Normal and ERROR states and hides, keeping its space,
        // for every other state. A null state makes the switch throw NullPointerException.
        switch (item.getDownloadState()) {
            case Normal:
            case ERROR:
                ivDownload.setVisibility(View.VISIBLE);
                break;
            default:
                ivDownload.setVisibility(View.INVISIBLE);
                break;
        }
        switch (item.getDownloadState()) {
            case Downloading:
                ivDownloadingAnim.setVisibility(View.VISIBLE);
                Glide.with(ivDownloadingAnim.getContext()).load(R.drawable.res_loading2).into(ivDownloadingAnim);
                break;
            // Any state but Downloading wipes the animation, background and image, so a recycled
            // row does not keep an earlier item's loading image.
            default:
                ivDownloadingAnim.clearAnimation();
                ivDownloadingAnim.setBackground(null);
                ivDownloadingAnim.setImageDrawable(null);
                ivDownloadingAnim.setVisibility(View.INVISIBLE);
                break;
        }
        mImageView.setClipToOutline(true);
        // Cancels any Glide load still bound to this view and resets its image, so an earlier
        // item's thumbnail can neither show nor arrive late in this row.
        Glide.with(mImageView.getContext()).clear(mImageView);
        mImageView.setImageResource(0);
        if (!itemView.getClipToOutline()) {
            itemView.setClipToOutline(true);
        }
        // This is the baseline reset: index, border and time start hidden, and only the selection
        // and video checks below show them again. Each view is set only when it is not already
        // INVISIBLE.
        if (tvIndex.getVisibility() != View.INVISIBLE) {
            tvIndex.setVisibility(View.INVISIBLE);
        }
        if (borderSelectView.getVisibility() != View.INVISIBLE) {
            borderSelectView.setVisibility(View.INVISIBLE);
        }
        if (tvTime.getVisibility() != View.INVISIBLE) {
            tvTime.setVisibility(View.INVISIBLE);
        }
        // One colour drawable serves as placeholder, error and fallback image for the preview
        // load; the local-path load gets none of these.
        int defaultColor = ContextCompat.getColor(mImageView.getContext(), R.color.res_day_night_status_disable);
        ColorDrawable placeholder = new ColorDrawable(defaultColor);
        CharSequence previewImageUrl = item.getPreviewImageUrl();
        boolean isPreviewUrlEmpty = previewImageUrl == null || previewImageUrl.length() == 0;
        if (!isPreviewUrlEmpty) {
            RequestBuilder<Drawable> requestBuilder = Glide.with(mImageView.getContext()).load(item.getPreviewImageUrl());
            requestBuilder.apply(RequestOptions.placeholderOf(placeholder).error(placeholder).fallback(placeholder));
            requestBuilder.into(mImageView);
        } else {
            // Without a preview URL the local path is used. If that is also null or empty, the
            // thumbnail stays cleared.
            CharSequence localPath = item.getLocalPath();
            boolean isLocalPathEmpty = localPath == null || localPath.length() == 0;
            if (!isLocalPathEmpty) {
                Glide.with(mImageView.getContext()).load(item.getLocalPath()).into(mImageView);
            }
        }
        // A select index above -1 marks the item as selected. The number shown is one-based, so
        // index 0 shows 1 and index 4 shows 5.
        if (item.getSelectIndex() > -1) {
            tvIndex.setVisibility(View.VISIBLE);
            borderSelectView.setVisibility(View.VISIBLE);
            tvIndex.setText(String.valueOf(item.getSelectIndex() + 1));
        }
        // Duration shows only for a video that is not a recommended video and whose download state
        // is Completed; every other case returns with the time hidden. All branches return here,
        // so any new step must go above this switch.
        switch (item.getMediaType()) {
            case MEDIA_TYPE_VIDEO:
                if (item.isRecommendVideo()) {
                    return;
                }
                switch (item.getDownloadState()) {
                    case Completed:
                        tvTime.setVisibility(View.VISIBLE);
                        tvTime.setText(TimeUtils.formatDuration(item.getDuration()));
                        return;
                    default:
                        return;
                }
            default:
                return;
        }
    }
}
