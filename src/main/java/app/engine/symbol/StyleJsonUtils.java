/*
 * Reads a style package through QStyle and turns its metadata into an EngineStyleInfo.
 * parseStyleInfo opens the package and copies its IDs, layout flags, export size and counts. It
 * also stores two JSON strings built here: the per-language title object from
 * buildTemplateNameJson and the external file list from externalFilesToJson. getLocalizedTitle
 * later reads one title back out of that JSON, using the ID that ThemeSizeUtils gives for a
 * Locale. JSON and engine errors end in a null result rather than being thrown.
 */
package app.engine.symbol;

import android.text.TextUtils;

import com.dordeno.jallarix.base.bean.engine.EngineStyleInfo;

import app.effect.convert.ThemeSizeUtils;

import java.util.Locale;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import jallarix.engine.base.QStyle;
import jallarix.utils.QSize;

public class StyleJsonUtils {
    /**
     * 构建Style的标题json, 由于标题包含多语言，所以，需要根据语言id，识别传入的json，获取对应的语言标题文字
     * <p>
     * 详细可参考方法: getLocalizedTitle
     *
     * @param styleObj QStyle
     * @return json
     */
    public static String buildTemplateNameJson(QStyle styleObj) {
        // Keys are the language IDs written as decimal strings, e.g. {"4":"…","1033":"…"}; names
        // that come back empty are left out, so a style with none yields "{}".
        try {
            JSONObject outTempNameLangJsonObj = new JSONObject();
            String strTempName = styleObj.getTemplateName(4);
            if (!TextUtils.isEmpty(strTempName)) {
                outTempNameLangJsonObj.put(String.valueOf(4), strTempName);
            }
            strTempName = styleObj.getTemplateName(1033);
            if (!TextUtils.isEmpty(strTempName)) {
                outTempNameLangJsonObj.put(String.valueOf(1033), strTempName);
            }
            strTempName = styleObj.getTemplateName(1025);
            if (!TextUtils.isEmpty(strTempName)) {
                outTempNameLangJsonObj.put(String.valueOf(1025), strTempName);
            }
            return outTempNameLangJsonObj.toString();
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return null;
    }

    public static String getLocalizedTitle(String titleJson, Locale locale) {
        try {
            JSONObject jsonObj = new JSONObject(titleJson);
            int langId = ThemeSizeUtils.getLocaleId(locale);
            // Malformed JSON, or no entry for the locale's ID, throws JSONException and ends in
            // null.
            String title = (String) jsonObj.get(String.valueOf(langId));
            return title;
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return null;
    }

    public static EngineStyleInfo parseStyleInfo(String zipPath) {
        EngineStyleInfo styleInfo = new EngineStyleInfo();
        QStyle styleObj = null;
        try {
            styleObj = new QStyle();
            // A nonzero result means the package was not opened; the finally block still destroys
            // styleObj on this early return.
            int result = styleObj.create(zipPath, null, 1);
            if (result != 0) {
                return null;
            }
            QStyle.QExternalFileInfo[] externalFileInfo = styleObj.getExternalFileInfos();
            //模板需要外部依赖资源文件，这里给出必要的依赖资源文件属性
            styleInfo.extraInfo = externalFilesToJson(externalFileInfo);
            styleInfo.ttidLong = styleObj.getID();
            styleInfo.catagoryID = styleObj.getCategroyID();
            styleInfo.layoutFlag = styleObj.getSupportedLayouts();
            styleInfo.templateType = QStyle.QTemplateIDUtils.getTemplateType(styleInfo.ttidLong);
            styleInfo.title = buildTemplateNameJson(styleObj);
            QSize exportSize = new QSize();
            // Width and height are copied only when the call returns 0; otherwise they keep
            // EngineStyleInfo's defaults.
            if (styleObj.getThemeExportSize(exportSize) == 0) {
                styleInfo.streamWidth = exportSize.mWidth;
                styleInfo.streamHeight = exportSize.mHeight;
            }
            styleInfo.configureCount = styleObj.getConfigureCount();
            styleInfo.needDownload = styleObj.getDummyFlag();

        } catch (Throwable e) {
            // Any Throwable discards the partly filled object, so the caller gets null rather than
            // a half-set style.
            styleInfo = null;
        } finally {
            if (null != styleObj)
                styleObj.destroy();
        }

        return styleInfo;
    }

    /**
     * Null or empty input gives null, not "[]". Each entry becomes one object, e.g.
     * [{"fileID":…,"subTemplateID":…,"fileName":"…"}], and any exception is swallowed and also
     * yields null.
     */
    public static String externalFilesToJson(QStyle.QExternalFileInfo[] externalFileInfos) {
        if (externalFileInfos == null || externalFileInfos.length == 0) {
            return null;
        }
        try {
            JSONArray array = new JSONArray();
            for (QStyle.QExternalFileInfo externalFileInfo : externalFileInfos) {
                JSONObject obj = new JSONObject();
                obj.put("fileID", externalFileInfo.fileID);
                obj.put("subTemplateID", externalFileInfo.subTemplateID);
                obj.put("fileName", externalFileInfo.fileName);
                array.put(obj);
            }
            return array.toString();
        } catch (Exception e) {

        }
        return null;
    }
}
