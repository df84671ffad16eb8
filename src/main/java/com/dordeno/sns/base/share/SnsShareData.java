/*
 * Serializable share payload (title, description, image, video and link paths, quote, hashtag,
 * chooser title), built through Builder so it can travel as an intent extra. getUriForFile turns
 * the stored image or video path into a Uri another app can open. For a video it first finds or
 * inserts a MediaStore row. Otherwise it falls back to a FileProvider Uri on Android N and later,
 * or a plain file Uri before that, and grants read and write permission on the result to its own
 * package.
 */
package com.dordeno.sns.base.share;

import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.provider.MediaStore;
import android.text.TextUtils;

import androidx.core.content.FileProvider;

import java.io.File;
import java.io.Serializable;

public class SnsShareData implements Serializable {

    public String appName;
    public String strTitle;
    public String strDesc;
    public String strImgUrl;
    public String strVideoUrl;
    public String strLinkUrl;
    public String strProgramUrl;
    public String strQuote;
    public String hashTag;
    public String strChooserTitle;

    /**
     * The authority is the package name plus ".provider" and must match a FileProvider declared
     * for the app; otherwise FileProvider throws, and the exception is caught and null is
     * returned.
     */
    private Uri getUriForFileAboveNougat(Context context, File imageFile) {
        try {
            String authority = context.getPackageName() + ".provider";
            return FileProvider.getUriForFile(context, authority, imageFile);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    public static Uri getVideoContentUri(Context context, File videoFile) {
        String filePath = videoFile.getAbsolutePath();
        Cursor cursor = context.getContentResolver().query(
                MediaStore.Video.Media.EXTERNAL_CONTENT_URI, new String[]{MediaStore.Video.Media._ID},
                MediaStore.Video.Media.DATA + "=? ",
                new String[]{filePath}, null);
        Uri contentUri = null;
        if (cursor != null) {
            if (cursor.moveToFirst()) {
                int id = cursor.getInt(cursor.getColumnIndex(MediaStore.MediaColumns._ID));
                Uri baseUri = Uri.parse("content://media/external/video/media");
                contentUri = Uri.withAppendedPath(baseUri, "" + id);
            }
            cursor.close();
        }
        if (contentUri == null) {
            ContentValues values = new ContentValues();
            values.put(MediaStore.Video.Media.DATA, filePath);
            contentUri = context.getContentResolver().insert(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, values);
        }
        return contentUri;
    }

    public static boolean isFileExisted(String filePath) {
        // A null or empty path counts as not existing.
        if (TextUtils.isEmpty(filePath)) {
            return false;
        }
        File file = new File(filePath);
        return (file.isFile() && file.exists());
    }

    /**
     * A video gets its MediaStore Uri when one is available. Otherwise, and for every image, the
     * file path goes through the version-dependent Uri step below.
     */
    public Uri getUriForFile(Context context, boolean isVideo) {
        File file;
        if (isVideo) {
            file = new File(strVideoUrl);
            Uri videoContentUri = getVideoContentUri(context,file);
            if (null != videoContentUri) {
                return videoContentUri;
            }
        }else{
            file = new File(strImgUrl);
        }
        if (context == null) {
            return null;
        }
        Context appContext = context.getApplicationContext();
        Uri uri;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            uri = getUriForFileAboveNougat(appContext, file);
        } else {
            uri = Uri.fromFile(file);
        }
        if (null == uri) {
            return null;
        }
        // Both write and read permission are granted on the Uri to this app's own package.
        appContext.grantUriPermission(appContext.getPackageName(), uri, Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
        appContext.grantUriPermission(appContext.getPackageName(), uri, Intent.FLAG_GRANT_READ_URI_PERMISSION);
        return uri;
    }

    /**
     * Fields default to "" except quote and programUrl, which stay null. Only videoUrl has a
     * chained setter; the other fields are set directly.
     */
    public static final class Builder {

        public String appName = "";
        public String title = "";
        public String desc = "";
        public String imgUrl = "";
        public String videoUrl = "";
        public String linkUrl = "";
        public String hashTag = "";
        public String quote;
        public String programUrl;
        public String chooserTitle = "";

        public Builder setVideoUrl(final String videoUrl) {
            this.videoUrl = videoUrl;
            return this;
        }

        public SnsShareData build() {
            return new SnsShareData(this);
        }
    }

    /**
     * Copies each builder field onto its str-prefixed counterpart, for example title to strTitle
     * and imgUrl to strImgUrl.
     */
    public SnsShareData(SnsShareData.Builder builder) {
        appName = builder.appName;
        strTitle = builder.title;
        strDesc = builder.desc;
        strQuote = builder.quote;
        hashTag = builder.hashTag;
        strImgUrl = builder.imgUrl;
        strVideoUrl = builder.videoUrl;
        strLinkUrl = builder.linkUrl;
        strProgramUrl = builder.programUrl;
        strChooserTitle = builder.chooserTitle;
    }

}
