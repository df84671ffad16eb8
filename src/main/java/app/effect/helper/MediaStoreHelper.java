/*
 * Adds finished image or video files to the Android MediaStore and deletes video rows by file
 * path. insertIntoMediaStore sorts the file into image or video using FilePathUtils and fills the
 * matching columns. It gets the MIME type from getMimeType and falls back to a default type when
 * the lookup fails. Every resolver call is wrapped, so failures are either ignored or returned as
 * false.
 */
package app.effect.helper;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.net.Uri;
import android.provider.MediaStore;
import android.webkit.MimeTypeMap;

import app.video.size.FilePathUtils;
import app.util2.AppUtils;

import com.dordeno.mobile.engine.model.VideoInfo;

import java.io.File;
import java.util.Locale;

public class MediaStoreHelper {
    /**
     * Deletes rows from the external video table whose DATA column equals filePath. Errors are
     * ignored, so true only means a context was given.
     */
    public static boolean removeFromMediaStore(Context context, String filePath) {
        if(context == null)
        {
            return false;
        }
        try {
			context.getContentResolver().delete(MediaStore.Video.Media.EXTERNAL_CONTENT_URI,
					MediaStore.MediaColumns.DATA + " = ?",
					new String[]{filePath});
		} catch (Throwable e) {
		}
        return true;
    }

    public static String getMimeType(String filePath)
    {
        if(filePath == null)
        {
            return null;
        }
        // With no dot, lastIndexOf gives -1 and the whole path is used as the extension.
        // "clip.MP4" becomes "mp4", and lowercasing with Locale.US keeps the lookup the same in
        // every device locale.
        int i = filePath.lastIndexOf(".");
        String ext = filePath.substring(i+1);
        MimeTypeMap map = MimeTypeMap.getSingleton();
        if(map == null)
        {
            return null;
        }
        String ret = map.getMimeTypeFromExtension(ext.toLowerCase(Locale.US));
        return ret;
    }

    public static boolean insertIntoMediaStore(String outputPath, VideoInfo videoInfo)
    {
        // A path with no dot anywhere is rejected before the resolver is used.
        if(outputPath == null|| outputPath.lastIndexOf(".") < 0)
        {
            return false;
        }
        // Uses the application's resolver, since no context is passed in.
        ContentResolver resolver = AppUtils.getApplication().getContentResolver();
        int fileType = FilePathUtils.getFileType(outputPath);
        int datatype = 0;
        if(FilePathUtils.isImageFileType(fileType) == true)
        {
            //image
            datatype = 1;
        }else if(FilePathUtils.isVideoFileType(fileType) == true)
        {
            //video
            datatype = 3;
        }else {
            //unsupport
            return false;
        }
        File file = new File(outputPath);
        // Missing files and directories return false, because the name and size are read from the
        // file.
        if (!file.isFile()) {
            return false;
        }
        ContentValues values = null;
        String fileName = file.getName();
        int index = fileName.lastIndexOf(".");
        if(index < 0)
        {
            return false;
        }
        // The title is the name without its last extension, so "a.b.mp4" gives "a.b".
        fileName = fileName.substring(0, index);
        if (datatype == 1) {
            values = new ContentValues(6);
            values.put(MediaStore.Images.Media.TITLE, fileName);
            values.put(MediaStore.Images.Media.DISPLAY_NAME, file.getName());
            values.put(MediaStore.Images.Media.DATA, file.getPath());
            // DATE_MODIFIED is stored in seconds, so the millisecond clock is divided by 1000.
            values.put(MediaStore.Images.Media.DATE_MODIFIED, System.currentTimeMillis() / 1000);
            values.put(MediaStore.Images.Media.SIZE, file.length());
            String mimeType = getMimeType(outputPath);
            values.put(MediaStore.Images.Media.MIME_TYPE, mimeType != null ? mimeType : "image/jpeg");
            Uri uri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
            try {
                resolver.insert(uri, values);
            } catch (Exception e) {
               // Any exception from the insert becomes false.
               return false;
            }
        } else if (datatype == 3) {
            // The count only sets the initial ContentValues capacity, which is two larger when
            // videoInfo adds duration and resolution.
            int size = videoInfo == null ? 6 : 8;
            values = new ContentValues(size);
            values.put(MediaStore.Video.Media.TITLE, fileName);
            values.put(MediaStore.Video.Media.DISPLAY_NAME, file.getName());
            values.put(MediaStore.Video.Media.DATA, file.getPath());
            values.put(MediaStore.Video.Media.DATE_MODIFIED, System.currentTimeMillis() / 1000);
            values.put(MediaStore.Video.Media.SIZE, file.length());
            String mimeType = getMimeType(outputPath);
            values.put(MediaStore.Video.Media.MIME_TYPE, mimeType != null ? mimeType : "video/mp4");
            if(videoInfo != null){
                int duration = videoInfo.duration;
                // Resolution is written as width x height, so 1920 and 1080 give "1920x1080".
                String resolution = videoInfo.frameWidth + "x" + videoInfo.frameHeight;
                values.put(MediaStore.Video.Media.DURATION, duration);
                values.put(MediaStore.Video.Media.RESOLUTION, resolution);
            }
            Uri uri = MediaStore.Video.Media.EXTERNAL_CONTENT_URI;
            try {
                resolver.insert(uri, values);
            } catch (Exception e) {
                return false;
            }
        }
        return true;
    }
}
