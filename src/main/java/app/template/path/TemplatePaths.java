/*
 * Builds template storage directories under the app's configured root, each ending in '/', and
 * maps group type strings to them.
 */
package app.template.path;

import app.country.AppConfig;
import com.dordeno.jallarix.templatex.TemplateModel;

public class TemplatePaths {
    /**
     * Computed once when the class loads, from the AppConfig root path at that moment.
     */
    public static final String templateRootPath = AppConfig.getInstance().rootPath + "Templates/effect/";
    public static final String stickerPath = templateRootPath + "sticker/";
    public static final String collagePath = templateRootPath + "collage/";
    public static final String fxPath = templateRootPath + "fx/";
    public static final String subtitlePath = templateRootPath + "subtitle/";
    /**
     * The font directories are hidden subfolders of the subtitle directory.
     */
    public static final String fontPath = subtitlePath + ".font/";
    public static final String fontAesPath = subtitlePath + ".fontaes/";

    static {
        String subtitleRootPath = templateRootPath + "subtitle";
        String sttReplaceCachePath = subtitlePath + ".stt.txt";
    }

    public static final String transitionPath = templateRootPath + "transition/";
    public static final String aiPointPath = templateRootPath + "aipoint/";
    public static String getFontPath(){
        return fontPath;
    }

    /**
     * Group types for people, filter and quick export share the root directory, and an unmatched
     * or null type yields an empty string; the sticker type, for example, returns the root plus
     * 'sticker/'.
     */
    public static String getPathForGroup(String groupType) {
        String path = "";
        if (TemplateModel.TEMPLATE_GROUP_CLASS_PEOPLE.getValue().equals(groupType)) {
            path = templateRootPath;
        } else if (TemplateModel.FILTER.getValue().equals(groupType)) {
            path = templateRootPath;
        } else if (TemplateModel.QUICKLY_EXPORT.getValue().equals(groupType)) {
            path = templateRootPath;
        } else if (TemplateModel.STICKER.getValue().equals(groupType)) {
            path = stickerPath;
        } else if (TemplateModel.SUBTITLE.getValue().equals(groupType)) {
            path = subtitlePath;
        } else if (TemplateModel.FX.getValue().equals(groupType)) {
            path = fxPath;
        }
        return path;
    }
}
