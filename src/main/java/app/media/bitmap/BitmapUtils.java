/*
 * Decodes images from file paths into bitmaps sized for a configured output level, and can
 * re-encode them into a destination folder. compressToFile drives the main path: it skips files
 * within the pixel budget from getTargetSize, picks an unused output name, loads a reduced bitmap
 * through loadBitmapForSize and loadScaledBitmap, and writes JPEG or PNG. loadScaledBitmap
 * samples, crops, scales and then rotates by the EXIF angle. getKey separately builds a
 * storage-based string and caches it in a static field.
 */
package app.media.bitmap;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.media.ExifInterface;
import android.text.TextUtils;

import app.media.config.AppCfgAdapter;
import app.util.file.FileCopyUtils;
import app.tools.device.storage.StoragePaths;

import com.elnerex.gallery.model.GSzie;
import com.elnerex.mediasourcelib.model.MediaFileUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

public class BitmapUtils
{
    public static String cachedKey;
    /**
     * Output size presets chosen by getTargetSize; SMALL_SIZE also fills in zero targets in
     * computeInSampleSize.
     */
    public static final GSzie LARGE_SIZE;
    public static final GSzie MEDIUM_SIZE;
    public static final GSzie SMALL_SIZE;

    static
    {
        LARGE_SIZE = new GSzie(1920, 1080);
        MEDIUM_SIZE = new GSzie(1080, 720);
        SMALL_SIZE = new GSzie(640, 480);
    }

    /**
     * Static synchronized, so concurrent calls run one at a time on the class lock. Returns null
     * for an undecodable file, a zero-sized result or any Throwable, including OutOfMemoryError.
     */
    public static synchronized Bitmap loadScaledBitmap(String path, int width, int height, boolean inSampleSizeOnly)
    {
        try
        {
            Bitmap output = null, sampedScaledBitmap = null, originBitmap = null;
            int orientation = getExifRotation(path);
            // 根据图片实际大小和设定大小算出一个缩放比例
            BitmapFactory.Options options = new BitmapFactory.Options();
            options.inJustDecodeBounds = true;
            BitmapFactory.decodeFile(path, options);

            // The bounds-only pass gives the source size for the sample factor; for example, a
            // 4320x2880 file with a 1080x720 target gets factor 4 and decodes to 1080x720.
            int sampleSize = computeInSampleSize(options, width, height, false);
            options.inJustDecodeBounds = false;
            options.inSampleSize = sampleSize;

            int toWidth = width, toHeight = height;

            originBitmap = BitmapFactory.decodeFile(path, options);
            if (null != originBitmap)
            {
                int realW = originBitmap.getWidth();
                int realH = originBitmap.getHeight();

                // 竖图（高宽比不小于10:9）时交换目标宽高
                if (realH * 9 >= realW * 10)
                {
                    // Example: a 900x1000 decode gives 9000 >= 9000, so a 1080x720 target becomes
                    // 720x1080.
                    int temp = toWidth;
                    toWidth = toHeight;
                    toHeight = temp;
                }
                //根据目标尺寸计算需要的截图尺寸
                int srcTargetWidth = realW, srcTargetHeight = realH;
                //根据目标尺寸计算需要的截图尺寸
                if (inSampleSizeOnly)
                {
                    // Sample-only mode keeps the whole decoded frame, trimmed to multiples of 4,
                    // and makes it the scale target, so the scale step does not change the size.
                    srcTargetWidth = (realW >> 2) << 2;
                    srcTargetHeight = (realH >> 2) << 2;
                    toHeight = srcTargetHeight;
                    toWidth = srcTargetWidth;
                }
                else
                {
                    // Cross-products avoid division: targetRatio >= sourceRatio means the source
                    // is relatively taller, so its height is cropped. Example: a 1000x1000 decode
                    // with a 1080x720 target gives 1,080,000 >= 720,000, so the height becomes
                    // 720000/1080 = 666, trimmed to 664.
                    int targetRatio = toWidth * realH;
                    int sourceRatio = toHeight * realW;
                    //长宽比大于等于目标长宽比
                    if (targetRatio >= sourceRatio)
                    {
                        srcTargetHeight = ((sourceRatio / toWidth) >> 2) << 2;
                    }
                    else
                    { // 小于目标长宽比
                        srcTargetWidth = ((targetRatio / toHeight) >> 2) << 2;
                    }
                }
                srcTargetWidth = Math.min(realW, srcTargetWidth);
                srcTargetHeight = Math.min(realH, srcTargetHeight);
                int extraW = realW - srcTargetWidth, extraH = realH - srcTargetHeight;
                // Half the surplus, rounded down to a multiple of 4, centres the crop; in the
                // 1000x1000 example extraH is (1000-664)/2 = 168 and extraW is 0.
                extraW = ((extraW / 2) >> 2) << 2;
                extraH = ((extraH / 2) >> 2) << 2;

                sampedScaledBitmap = Bitmap.createBitmap(originBitmap, extraW, extraH, srcTargetWidth, srcTargetHeight);

                Bitmap scaledBmp = Bitmap.createScaledBitmap(sampedScaledBitmap, toWidth, toHeight, false);
                // createScaledBitmap can return its input when nothing changes, so the cropped
                // bitmap is recycled only when a new one was made.
                if (scaledBmp != sampedScaledBitmap)
                {
                    sampedScaledBitmap.recycle();
                    sampedScaledBitmap = null;
                }
                sampedScaledBitmap = scaledBmp;
                // The crop can be originBitmap itself when it covers the whole frame, so the
                // original is recycled only if it is no longer the result.
                if (sampedScaledBitmap != originBitmap && !originBitmap.isRecycled())
                {
                    originBitmap.recycle();
                    originBitmap = null;
                }
            }

            if (sampedScaledBitmap == null || sampedScaledBitmap.getHeight() <= 0 || sampedScaledBitmap.getWidth() <= 0)
            {
                return null;
            }

            // Setup matrix for rotation
            Matrix matrix = new Matrix();

            // Rotate by the EXIF orientation
            matrix.postRotate(orientation);

            try
            {
                // The rotated copy is trimmed again to multiples of 4, starting at 0,0, so any
                // trim comes off the right and bottom edges.
                int alignedWidth = (sampedScaledBitmap.getWidth() >> 2) << 2;
                int alignedHeight = (sampedScaledBitmap.getHeight() >> 2) << 2;
                output = Bitmap.createBitmap(sampedScaledBitmap, 0, 0, alignedWidth, alignedHeight, matrix, true);
            }
            catch (Throwable e)
            {
                // output is still null here, so a failed rotation recycles the input and returns
                // null.
                if (null != sampedScaledBitmap)
                {
                    sampedScaledBitmap.recycle();
                }
                return output;
            }
            if (sampedScaledBitmap != output)
            {
                sampedScaledBitmap.recycle();
            }
            return output;
        }
        catch (Throwable e)
        {
            e.printStackTrace();
        }
        return null;
    }

    public static int computeInSampleSize(BitmapFactory.Options options, int width, int height, boolean bQuality)
    {
        // Stays 0 when the source fits within the target; BitmapFactory treats values below 1 as
        // 1, so no subsampling happens.
        int inSampleSize = 0;
        final int outHeight = options.outHeight;
        final int outWidth = options.outWidth;

        // Zero targets fall back to SMALL_SIZE capped by the source: a 500x400 source with both
        // targets zero gets 500x400 and factor 0.
        if (width == 0)
        {
            width = Math.min(SMALL_SIZE.width, outWidth);
        }
        if (height == 0)
        {
            height = Math.min(SMALL_SIZE.height, outHeight);
        }

        boolean bLandSrc = outHeight <= outWidth;
        boolean bLandScr = width >= height;

        // The target is turned to match the source's orientation, so a portrait photo is not
        // measured against a landscape box; a square source counts as landscape.
        if (bLandSrc != bLandScr)
        {
            int temp = width;
            width = height;
            height = temp;
        }

        if (outHeight > height || outWidth > width)
        {
            // 计算出实际宽高和目标宽高的比率
            if (bQuality)
            {
                // For a 4000x3000 source and a 1080x720 target, rounding gives min(4, 4) = 4,
                // while the truncating branch gives min(4, 3) = 3, which keeps both decoded sides
                // at least as large as the target.
                final int heightRatio = Math.round(outHeight * 1.0f / height);
                final int widthRatio = Math.round(outWidth * 1.0f / width);
                inSampleSize = Math.min(heightRatio, widthRatio);
            }
            else
            {
                final int heightRatio = outHeight / height;
                final int widthRatio = outWidth / width;
                inSampleSize = Math.min(heightRatio, widthRatio);
            }
        }
        return inSampleSize;
    }

    /**
     * Returns the source path unchanged when it is within the pixel budget, unless its media type
     * code is 301 and withPng is set. Otherwise it returns the new file's path, or null on any
     * failure, since every exception ends in the null return after the finally.
     */
    public static String compressToFile(String path, String dstFolderPath, boolean withPng)
    {
        FileOutputStream out = null;
        if(dstFolderPath == null){
            return null;
        }
        try
        {
            File file = new File(path);
            if (!file.exists())
            {
                return null;
            }

            boolean isGif =  MediaFileUtils.GetFileMediaType(path) == 301;
            if (!isOversized(path))
            {
                if(!(isGif && withPng)){
                    return path;
                }
            }
            String outputPath = null;
            // Media type 301 without withPng is written as JPEG; every other case that reaches
            // here is written as PNG.
            if (isGif && !withPng)
            {
                outputPath = buildUniqueFilePath(dstFolderPath, path, ".jpg");
            }
            else
            {
                outputPath = buildUniqueFilePath(dstFolderPath, path, ".png");
            }
            if (outputPath == null)
            {
                return null;
            }

            GSzie outSize = getTargetSize();
            Bitmap bitmap = loadBitmapForSize(path, outSize);
            if (bitmap == null)
            {
                return null;
            }
            // The folder is created only after a bitmap exists, so a failed decode creates nothing
            // on disk.
            if (!new File(dstFolderPath).isDirectory())
            {
            	FileCopyUtils.createMultilevelDirectory(dstFolderPath);
            }
            file = new File(outputPath);
            if (file.exists())
            {
                file.delete();
            }
            out = new FileOutputStream(new File(outputPath));
            if (isGif && !withPng)
            {
                bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
                // The source's EXIF rotation, already applied to the pixels by loadScaledBitmap,
                // is written as text after the '@' in the output's model tag.
                int rotate = getExifRotation(path);
                ExifInterface exif = new ExifInterface(outputPath);
                exif.setAttribute(ExifInterface.TAG_MODEL, "VivaCut@" + rotate);
                exif.saveAttributes();
            }
            else
            {
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            }
            return outputPath;
        }
        catch(Exception e){
        }
        finally
        {
            try
            {
                if (out != null)
                {
                    out.close();
                }
            }
            catch (IOException e)
            {
                e.printStackTrace();
            }
        }
        return null;
    }

    /**
     * Takes the name between the last '/' and the last '.', and returns null when no dot follows
     * the last slash. dstFolder is joined without a separator. Example: folder '/out/', file
     * '/a/photo.gif' and suffix '.png' try '/out/photo_1.png', then '/out/photo_2.png' if the
     * first is an existing file; a null suffix keeps '.gif'.
     */
    public static String buildUniqueFilePath(String dstFolder, String existFileName, String suffix)
    {
        String uniqueFileName = null;
        int docPos = existFileName.lastIndexOf('.');
        int slashPos = existFileName.lastIndexOf('/');
        if (docPos < 0 || docPos < slashPos)
        {
            return null;
        }
        String orignalName = existFileName.substring(slashPos + 1, docPos);
        String targetSuff = suffix != null ? suffix : existFileName.substring(docPos);
        File existFile;
        int i = 0;
        do
        {
            uniqueFileName = dstFolder + orignalName + "_" + (++i) + targetSuff;
            existFile = new File(uniqueFileName);
            //如果原来文件存在，记录+1
        } while (existFile.isFile() && existFile.exists());
        return existFile.getAbsolutePath();
    }

    /**
     * 取第一个可用的存储路径并拼接配置的后缀，结果会被缓存
     */
    public static String getKey()
    {
        // An empty cached string counts as unset and is rebuilt. The primary path wins over the
        // secondary, and null is returned without caching when both are null.
        if (!TextUtils.isEmpty(cachedKey))
        {
            return cachedKey;
        }

        String primaryPath = StoragePaths.getPrimaryPath(), secondaryPath = StoragePaths.getSecondaryPath();
        String[] strings = new String[]{primaryPath, secondaryPath};
        for (String key : strings)
        {
            if(key!=null&&null!=key){
                cachedKey = key + AppCfgAdapter.getInstance().getConfig().getKeySuffix();
                return cachedKey;
            }
        }
        return null;
    }

    public static int getExifRotation(String uri)
    {
        int orientation = 0;
        // do-while(false) acts as a breakable block: a null path or a video file breaks out with
        // 0, and an unreadable file leaves exif null, which getRotationDegrees maps to 0.
        do
        {
            if (uri == null)
            {
                break;
            }

            boolean isVideo = isVideoFile(uri);
            if (isVideo)
            {
                break;
            }

            ExifInterface exif = null;
            try
            {
                exif = new ExifInterface(uri);
            }
            catch (IOException e)
            {
                // 读取失败时按无旋转处理
            }

            orientation = getRotationDegrees(exif);

        } while (false);
        return orientation;
    }

    /**
     * Runs in sample-only mode, so the result keeps the decoded frame's size trimmed to multiples
     * of 4 rather than matching outSize exactly.
     */
    public static Bitmap loadBitmapForSize(String path, GSzie outSize)
    {
        // First decode with inJustDecodeBounds=true to check dimensions
        final BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, options);
        return loadScaledBitmap(path, outSize.width, outSize.height, true);
    }

    /**
     * Only the three rotation values map to degrees; a missing tag (read as -1), the normal value
     * and mirrored orientations all give 0.
     */
    public static int getRotationDegrees(ExifInterface exif)
    {
        int orientation = 0;
        if (exif != null)
        {
            orientation = exif.getAttributeInt(ExifInterface.TAG_ORIENTATION, -1);
            switch (orientation)
            {
                case ExifInterface.ORIENTATION_ROTATE_90:
                    return 90;
                case ExifInterface.ORIENTATION_ROTATE_180:
                    return 180;
                case ExifInterface.ORIENTATION_ROTATE_270:
                    return 270;
                default:
                    return 0;
            }
        }
        return 0;
    }


    /**
     * Level 0 picks MEDIUM_SIZE (1080x720), level 1 picks LARGE_SIZE (1920x1080), and any other
     * value picks SMALL_SIZE (640x480).
     */
    public static GSzie getTargetSize()
    {
        GSzie outSize = null;
        switch (AppCfgAdapter.getInstance().getConfig().getImageSizeLevel()){
            case 0:
                outSize = MEDIUM_SIZE;
                break;
            case 1:
                outSize = LARGE_SIZE;
                break;
            default:
                outSize = SMALL_SIZE;
        }
        return outSize;
    }

    public static boolean isGifFile(String path)
    {
        // Matches '.gif' anywhere in the lowercased path, so 'a.gif.txt' also counts.
        return path != null && path.toLowerCase().contains(".gif");
    }

    public static boolean isVideoFile(String path){
        if (path == null)
        {
            return false;
        }
        int mediaType = MediaFileUtils.GetFileMediaType(path);
        return MediaFileUtils.IsVideoFileType(mediaType);
    }

    /**
     * Compares pixel counts, not sides: 1280x960 is 1,228,800 pixels against 777,600 for
     * MEDIUM_SIZE, so it is oversized at level 0.
     */
    public static boolean isOversized(String path){
        BitmapFactory.Options o = new BitmapFactory.Options();
        o.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, o);
        int originalH = o.outHeight;
        int originalW = o.outWidth;
        GSzie outSize = getTargetSize();
        return originalH *originalW >outSize.width*outSize.height;
    }
}
