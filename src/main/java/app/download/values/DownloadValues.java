/*
 * Builds a ContentValues holding only the given flag under the download_flag column.
 */
package app.download.values;

import android.content.ContentValues;

public class DownloadValues {
    public static ContentValues buildFlagValues(int flag) {
        ContentValues v = new ContentValues();
        v.put("download_flag", flag);
        return v;
    }
}
