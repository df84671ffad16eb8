/*
 * Derives a stream size from a theme template's size, fitted to the maximum export size with its
 * orientation kept, and maps a locale's language to a numeric id.
 */
package app.effect.convert;

import android.text.TextUtils;

import com.dordeno.jallarix.base.bean.engine.VeMSize;

import java.util.Locale;

import app.video.size.Logger;
import app.video.size.SizeUtil;
import app.engine.symbol.BubbleTemplateUtils;
import jallarix.utils.QSize;

public class ThemeSizeUtils {
    public static final String TAG = "e";

    public static VeMSize getThemeStreamSize(String str) {
        QSize templateSize = BubbleTemplateUtils.getTemplateSize(str);
        // A missing template size, or one with a side that is not positive, gives null, which lets
        // computeStoryboardSize fall through to its other choices.
        if (templateSize == null || templateSize.mWidth <= 0 || templateSize.mHeight <= 0) {
            return null;
        }
        VeMSize limitSize = SizeUtil.getMaxExportSize();
        VeMSize fit = SizeUtil.fitSizeKeepOrientation(
                new VeMSize(templateSize.mWidth, templateSize.mHeight), limitSize);
        Logger.info(TAG, "getThemeStreamSize resultSize=" + fit);
        Logger.info(TAG, "getThemeStreamSize limitSize=" + limitSize);
        Logger.info(TAG, "getThemeStreamSize xytSize=" + templateSize.mWidth + "," + templateSize.mHeight);
        return fit;
    }

    public static int getLocaleId(Locale locale) {
        // Null, "en" and any language other than "zh" or "ar" all map to 0x0409.
        if (locale == null) {
            return 0x0409;
        }
        String language = locale.getLanguage();
        if (TextUtils.equals(language, "zh")) {
            return 0x0004;
        }
        if (TextUtils.equals(language, "en")) {
            return 0x0409;
        }
        if (TextUtils.equals(language, "ar")) {
            return 0x0401;
        }
        return 0x0409;
    }
}
