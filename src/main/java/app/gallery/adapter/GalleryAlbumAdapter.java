/*
 * Lists photo albums as RecyclerView rows, each with a cover image, a name and a check mark for
 * the selected album. The constructor works out a row size from the screen width once and builds
 * one Glide option set, which convert reuses for every row.
 */
package app.gallery.adapter;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import app.util2.ScreenUtils;

import com.velmetix.egm_gallery.R;
import com.velmetix.egm_gallery.bean.GalleryDirBeanVO;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

public final class GalleryAlbumAdapter extends BaseQuickAdapter<GalleryDirBeanVO, BaseViewHolder> {

    public final RequestOptions requestOptions;
    public final int itemSize;

    public GalleryAlbumAdapter() {
        super(R.layout.gallery_album_item1);
        // The row size is the screen width less a 48 dp margin. For example, if dpToPxInt(48)
        // returns 144 on a 1080-pixel-wide screen, itemSize is 936.
        itemSize = ScreenUtils.getScreenWidth() - ScreenUtils.dpToPxInt(48);
        // Covers are decoded at half of itemSize on each side, 468 by 468 in the example above,
        // and Glide chooses the disk caching.
        requestOptions = new RequestOptions().diskCacheStrategy(DiskCacheStrategy.AUTOMATIC).override(itemSize / 2, itemSize / 2);
    }

    @Override
    public void convert(BaseViewHolder helper, GalleryDirBeanVO item) {
        ImageView coverImageView = helper.getView(R.id.iv_cover_gallery_album_list);
        ImageView isSelectedImageView = helper.getView(R.id.iv_select_gallery_album_list);
        TextView tvName = helper.getView(R.id.tv_index_gallery_album_list);
        boolean isSelected = item.isSelected();
        // The check mark keeps its space when it is hidden.
        isSelectedImageView.setVisibility(isSelected ? View.VISIBLE : View.INVISIBLE);
        if (!coverImageView.getClipToOutline()) {
            coverImageView.setClipToOutline(true);
        }
        tvName.setText(item.getName());
        // Each bind starts a new Glide request for the album's cover path; into on a recycled view
        // replaces that view's earlier request.
        RequestBuilder<Drawable> requestBuilder = Glide.with(coverImageView.getContext()).load(item.getPath());
        requestBuilder.apply(requestOptions);
        requestBuilder.into(coverImageView);
    }
}
