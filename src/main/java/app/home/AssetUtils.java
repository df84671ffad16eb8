/*
 * Copies one bundled asset into the app's private files directory under a given name. The copy
 * happens only when that file is absent or zero bytes, so an existing non-empty copy is never
 * overwritten; I/O errors are printed and not rethrown.
 */
package app.home;

import android.app.Activity;
import android.content.res.AssetManager;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

public class AssetUtils {
    public static void copyAssetToFiles(Activity activity, String assetFile, String filesFile){
        try {
            // 得到assetManager管理器
            AssetManager assetManager = activity.getAssets();
            InputStream is = assetManager.open(assetFile);
            try {
            File outFile = new File(activity.getFilesDir().getAbsolutePath() + File.separator + filesFile);
            // A zero-length file counts as missing, so a copy that ended before any bytes were
            // written is retried on the next call.
            if (!outFile.exists() || (outFile.exists() && outFile.length() == 0L))
            {
                FileOutputStream os = new FileOutputStream(outFile);;
                try {
                byte[] buffer = new byte[1024];
                int byteread = 0;
                while ((byteread = is.read(buffer)) != -1)
                {
                    os.write(buffer, 0, byteread);
                }
                os.flush();
                } finally {
                    os.close();
                }
            }
            } finally {
                is.close();
            }
        } catch (IOException e) {
            e.printStackTrace();
        }

    }
}
