package app.filter.board;

import android.graphics.Bitmap;

import com.dordeno.mobile.engine.model.ElteRelV2;

/** Makes the thumbnail of a clip that the filter board's clip list shows (FilterClipView). */
public interface ClipBitmapProvider {
    Bitmap convert(ElteRelV2 model);
}
