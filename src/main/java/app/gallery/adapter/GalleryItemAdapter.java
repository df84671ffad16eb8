/*
 * Shows gallery media rows with the gallery_item1 layout and passes each row's root view and item
 * to GalleryItemBinder.bindGalleryItem, which does all the binding.
 */
package app.gallery.adapter;

import android.view.View;

import com.velmetix.egm_gallery.R;
import com.velmetix.egm_gallery.bean.GalleryItemDTO;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

public final class GalleryItemAdapter extends BaseQuickAdapter<GalleryItemDTO, BaseViewHolder> {

    public GalleryItemAdapter() {
        super(R.layout.gallery_item1);
    }

    @Override
    public void convert(BaseViewHolder helper, GalleryItemDTO item) {
        View itemView = helper.itemView;
        GalleryItemBinder.bindGalleryItem(item, itemView);
    }
}
