/*
 * Builds a thumbnail source and sorts it into a bitmap pool mode by the file extension of its
 * resolved path. The constructor first settles filePath (the url when type is 2), then gets the
 * extension through getFileExtension and maps it to Gif, Pic, or the Video default.
 */
package thumbnail.source;

import android.text.TextUtils;

import com.dordeno.jallarix.supertimeline.bean.SelectBean;
import com.dordeno.jallarix.supertimeline.thumbnail.model.BitMapPoolMode;

public class ThumbnailSource{
    public String url;
    public SelectBean.SelectType selectType;
    public int type;
    public String filePath;
    public BitMapPoolMode poolMode;

    /**
     * For type 2 the url also becomes filePath, and the pool mode below is picked from the stored
     * field.
     */
    public ThumbnailSource(String filePath, String url, SelectBean.SelectType selectType, int type){
        this.url = url;
        this.selectType = selectType;
        this.type = type;
        if(type == 2){
            this.filePath = url;
        }else {
            this.filePath = filePath;
        }
        // Video is the fallback, so a missing, empty or unlisted extension stays Video; for
        // example "clip.mp4" stays Video.
        poolMode = BitMapPoolMode.Video;
        String fileExtension = getFileExtension(this.filePath);
        if(!TextUtils.isEmpty(fileExtension)){
            // Matching ignores case, so "A.GIF" also maps to Gif.
            if(fileExtension.equalsIgnoreCase(".gif")
                       || fileExtension.equalsIgnoreCase(".webp")){
                poolMode = BitMapPoolMode.Gif;
            }else if(fileExtension.equalsIgnoreCase(".jpeg")
                             || fileExtension.equalsIgnoreCase(".jpg")
                             || fileExtension.equalsIgnoreCase(".png")
                             || fileExtension.equalsIgnoreCase(".tif")
                             || fileExtension.equalsIgnoreCase(".tiff")
                             || fileExtension.equalsIgnoreCase(".bmp")){
                poolMode = BitMapPoolMode.Pic;
            }
        }
    }
    /**
     * Returns everything from the last dot, dot included: "/a/b.png" gives ".png". A null or empty
     * path, a path with no dot, or one whose only dot is at index 0 (such as ".png") gives "".
     */
    public static String getFileExtension(String filePath) {
        if (!TextUtils.isEmpty(filePath)) {
            try {
                int index = filePath.lastIndexOf('.');
                if (index > 0) {
                    return filePath.substring(index);
                }
            } catch (Throwable e) {
            }
        }

        return "";
    }
}
