/*
 * Finds and produces watermark image files under the app storage root. Class loading first scans
 * the template directory for a file whose name contains "viva_cus_watermark", then, failing that,
 * the pictures directory, recording a found path in preferences and in hasCustomWatermark.
 * getWatermarkPath maps a WaterType to a file base name and calls saveWatermarkFile. That method
 * renders a PNG from a drawable for non-custom types, or copies a given file for CUSTOM. It
 * returns the absolute path of a saved PNG, or "" when nothing was rendered.
 */
package com.velmetix.egm_editor.water;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.text.TextUtils;

import com.velmetix.egm_editor.R;
import com.dordeno.jallarix.common.UserBehaviorLog;

import common.core.base.AppStorage;
import common.core.base.config.AppConfig;
import common.infra.app.base.storage.prefs.PrefUtils;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.HashMap;

public class WaterMarkHelp {
    /**
     * 自定义水印
     */
    public static final String picturesDir = AppStorage.getInstance().rootDir + "xywatermarks/.pictures/";
    /**
     * Both directory strings end in a slash and are built once, when the class loads, from the
     * storage root.
     */
    public static final String watermarkTemplateDir = AppStorage.getInstance().rootDir
            + "Templates/Watermark/";

    /**
     * Set to true by the static block or by a successful copyFile; only the static block ever sets
     * it to false.
     */
    public static boolean hasCustomWatermark = false;
    /**
     * Starts from the "watermark_record" preference, or "" if that is absent; the static block may
     * replace it with the last file found in picturesDir.
     */
    public static String customWatermarkPath = PrefUtils.getString("watermark_record", "");

    /**
     * Copies the source byte by byte through a 1 KB buffer, and try-with-resources closes both
     * streams. Only after a complete copy is the flag raised and the target path stored under
     * "custom_watermark_path". Any exception is printed and swallowed, leaving the flag unchanged.
     */
    public static void copyFile(File target,String source) {
        try {
            File sourceFile = new File(
                    source);
            try (FileInputStream fis = new FileInputStream(sourceFile);
                 FileOutputStream fos = new FileOutputStream(target)) {
                byte[] buffer = new byte[1024];
                int reddata;
                while ((reddata = fis.read(buffer)) != -1) {
                    fos.write(buffer, 0, reddata);
                }
                fos.flush();
            }
            hasCustomWatermark = true;
            PrefUtils.putString("custom_watermark_path", target.getAbsolutePath());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    //首先查看本地是否存在
    static {
        File watermarkPath = new File(watermarkTemplateDir);
        if (!watermarkPath.exists()) {
            hasCustomWatermark = false;
        } else {
            // Each name containing the marker overwrites the stored preference, so the last match
            // in listFiles order is the one kept.
            for (File watermark : watermarkPath.listFiles()) {
                String watermarkName = "";
                String watermarkNameT = watermark.getName();
                if (watermarkNameT.contains("viva_cus_watermark")) {
                    hasCustomWatermark = true;
                    watermarkName = watermark.getAbsolutePath();
                    PrefUtils.putString("custom_watermark_path", watermarkName);
                }
            }
        }

        // The pictures directory is consulted only when the template scan found nothing. There,
        // the last entry returned by listFiles is taken, whatever its name.
        if (!hasCustomWatermark) {
            File customWatermarkPath = new File(picturesDir);
            if (customWatermarkPath.exists()) {
                File[] files = customWatermarkPath.listFiles();
                if (files != null && files.length > 0) {
                    hasCustomWatermark = true;
                    File newestFile = files[files.length - 1];
                    PrefUtils.putString("custom_watermark_path", WaterMarkHelp.customWatermarkPath = newestFile.getAbsolutePath());
                }
            }
        }

    }

    /**
     * 水印模式
     */
    public enum WaterType {
        /**
         * Only AUTO yields a drawable in getWatermarkBitmap. AUTO, XY_LOGO, VIVA_VIDEO, XY and
         * Logo map to base names in getWatermarkPath, while CUSTOM, NULL1 and NULL2 get "".
         */
        AUTO, CUSTOM, XY_LOGO, VIVA_VIDEO, XY, Logo,
        NULL1, NULL2
    }

    /**
     * 在本地创建水印
     * @param watermarkName 水印名字
     * @param watermarkPath 路径，只有自定义时才有
     * @param type 水印类型
     */
    public static String saveWatermarkFile(String watermarkName, String watermarkPath, WaterType type, Context context) {

        HashMap<String, String> resultMap = new HashMap<>();
        resultMap.put("staticContent", watermarkTemplateDir);
        // Logs the template directory as a debug event on every call, before any validation.
        UserBehaviorLog.onKVEvent(
                "Debug_WaterMark_Static",
                resultMap);

        try {
            // Names from getWatermarkPath always end in ".png", so this branch only fires for
            // direct callers that pass an empty name.
            if (TextUtils.isEmpty(watermarkName)) {
                return "";
            }
            File f = new File(watermarkTemplateDir);
            if (!f.exists()) {
                f.mkdirs();
            }
            File watermarkSd = new File(watermarkTemplateDir, watermarkName);
            // For every non-custom type, any old file is deleted before redrawing. Example: XY
            // gives "viva_without_logo.png", its old file is removed, getWatermarkBitmap returns
            // null, and the method returns "".
            if (type != WaterType.CUSTOM) {
                if (watermarkSd.exists()) {
                    watermarkSd.delete();
                }
                watermarkSd = new File(watermarkTemplateDir, watermarkName);
                //直接绘制水印
                Bitmap bitmap = getWatermarkBitmap(type, context.getResources());
                if (bitmap == null) {
                    return "";
                }
                saveBitmap(watermarkSd, bitmap);
                return watermarkSd.getAbsolutePath();
            } else {
                // CUSTOM copies watermarkPath into the template directory; copyFile handles its
                // own failures, and this path ends at the final return "".
                copyFile(watermarkSd,watermarkPath);
            }
        } catch (Exception e) {
        }
        // Reached after a CUSTOM copy or after an exception from mkdirs, delete or saveBitmap; all
        // of these yield "".
        return "";
    }

    /**
     * Only AUTO selects a resource, and every other type returns null. The decoded drawable is
     * copied into a mutable ARGB_8888 bitmap, because a Canvas can only draw onto a mutable
     * bitmap.
     */
    public static Bitmap getWatermarkBitmap(WaterType type, Resources resources) {
        Bitmap bitmapOrg = null;
        int watermarkId = 0;

        switch (type) {
            case AUTO:
                watermarkId = R.drawable.edit_ico_watermark;
                break;
        }

        if (watermarkId != 0) {
            bitmapOrg = BitmapFactory.decodeResource(resources, watermarkId).copy(Bitmap.Config.ARGB_8888, true);
            Paint paint = new Paint();
            paint.setColor(Color.TRANSPARENT);
            Canvas canvas = new Canvas(bitmapOrg);
            canvas.drawRect(0, 0, bitmapOrg.getWidth(), bitmapOrg.getHeight(), paint);
            canvas.drawBitmap(bitmapOrg, 0, 0, paint);
        }
        return bitmapOrg;
    }

    public static String obtainWatermarkPath(Context context) {
        return getDefaultWatermarkPath(context);
    }

    public static String getDefaultWatermarkPath(Context context) {
        return getWatermarkPath(WaterType.AUTO, context);
    }

    /**
     * 创建并返回水印
     */
    public static String getWatermarkPath(WaterType type, Context context) {
        // Example: AUTO with the logo setting enabled maps to "viva_with_logo", so
        // saveWatermarkFile receives "viva_with_logo.png" and an empty source path.
        String path = "elnerex";
        switch (type) {
            case AUTO:
                path = AppConfig.isLogoWatermarkEnabled() ? "viva_with_logo" : "elnerex";
                break;
            case XY_LOGO:
                //xy带logo
                path = "viva_with_logo";
                break;
            case VIVA_VIDEO:
                //vivamite：elnerex
                path = "elnerex";
                break;
            case XY:
                //带文字
                path = "viva_without_logo";
                break;
            case Logo:
                path = "viva_only_logo";
                break;
            default:
                path = "";
                break;
        }

        return saveWatermarkFile(path + ".png", "" , type, context);
    }

    /**
     * Creates the file if it is absent, then writes the bitmap as PNG; the quality value 100 has
     * no effect on lossless PNG. IOExceptions propagate to the caller.
     */
    public static void saveBitmap(File file, Bitmap bitmap) throws IOException {
        file.createNewFile();
        try (FileOutputStream fos = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, fos);
            fos.flush();
        }
    }

}
