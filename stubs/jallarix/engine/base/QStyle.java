/* Stand-in for the native video engine SDK (jallarix.engine / jallarix.utils), which no registry serves.
 * A plain Java engine: it keeps the state the app writes and reads back, and renders nothing. */
package jallarix.engine.base;

import jallarix.engine.QEngine;
import jallarix.utils.QRect;
import jallarix.utils.QSize;
import jallarix.utils.QStreamAssets;

/**
 * A template file opened for its facts. This stand-in reads no template format: a template is a
 * file that exists, its id is the hex id its name carries, and it has no name, parameters or
 * extra files; a text template holds one default text block.
 */
public class QStyle {
    private String path;
    private long id;
    private int layoutMode;

    public static class QEffectPropertyData implements java.io.Serializable {
        public int mID;
        public int mValue;
    }

    public static class QEffectPropertyInfo {
        public int id;
        public String name = "";
        public int cur_value;
        public int min_value;
        public int max_value;
    }

    public static class QAnimatedFrameTemplateInfo {
        public int duration;
        public int frameWidth;
        public int frameHeight;
        public QRect defaultRegion;
    }

    public static class QExternalFileInfo {
        public int fileID;
        public long subTemplateID;
        public String fileName;
    }

    public static class QTemplateContentInfo {
        public boolean mIsNeedFaceFeature;
    }

    public static class QTemplateIDUtils {
        /** The kind of template: the id's top byte. */
        public static int getTemplateType(long templateId) {
            return (int) ((templateId >>> 56) & 0xff);
        }
    }

    public int create(String templatePath, Object unused, int layoutMode) {
        if (!QStreamAssets.exists(templatePath)) {
            return 2;
        }
        this.path = templatePath;
        this.id = QEngine.templateIdFromName(templatePath);
        this.layoutMode = layoutMode;
        return 0;
    }

    public int destroy() {
        path = null;
        return 0;
    }

    public long getID() {
        return id;
    }

    public int getCategroyID() {
        return 0;
    }

    public int getSupportedLayouts() {
        return layoutMode;
    }

    public String getTemplateName(int languageId) {
        return "";
    }

    public int getConfigureCount() {
        return 0;
    }

    public boolean getDummyFlag() {
        return false;
    }

    public QExternalFileInfo[] getExternalFileInfos() {
        return new QExternalFileInfo[0];
    }

    /** No export size is given by the template. */
    public int getThemeExportSize(QSize size) {
        return 2;
    }

    public QBubbleTemplateInfo getBubbleTemplateInfo(QEngine engine, int languageId, int width, int height) {
        if (engine == null || path == null) {
            return null;
        }
        QBubbleTemplateInfo info = new QBubbleTemplateInfo();
        info.mBubbleRegion = new QRect(width / 4, height * 2 / 5, width * 3 / 4, height * 3 / 5);
        return info;
    }

    public QTextMulInfo getTextMulInfo(QEngine engine, QSize size, int languageId) {
        if (engine == null || path == null || size == null) {
            return null;
        }
        QTextMulInfo info = new QTextMulInfo();
        info.mTemplateID = id;
        info.mTextCount = 1;
        QTextMulInfo.QMultiBTInfo block = new QTextMulInfo.QMultiBTInfo();
        block.mBTInfo = getBubbleTemplateInfo(engine, languageId, size.mWidth, size.mHeight);
        block.mTextRegion = block.mBTInfo.mBubbleRegion;
        info.mMultiBTInfo = new QTextMulInfo.QMultiBTInfo[]{block};
        return info;
    }

    /** Parameters a template declares: none are known without reading its format. */
    /**
     * The properties of the clip background templates the engine bundles. All start with the
     * clip's place on the canvas: centre x and y, angle, width and height (0 to 10000 of the
     * canvas; the clip fills it centred). The colour template (0x4B..0C) goes on with up to three
     * colours (R, G, B of the first and second, the angle, the colour animation, R, G, B of the
     * third) and their count; the blurred-image ones (0x4B..0E, 0x4B..0F) with the blur (two
     * values) and the animation. Other templates carry their properties in their files, which this
     * engine does not read: none.
     */
    public static QEffectPropertyInfo[] getIEPropertyInfo(QEngine engine, long templateId) {
        int[] values;
        if (engine == null) {
            return null;
        } else if (templateId == 0x4B0000000000000CL) {
            values = new int[]{5000, 5000, 0, 10000, 10000, 0, 0, 0, -1, -1, -1, 0, 0, -1, -1, -1, 1};
        } else if (templateId == 0x4B0000000000000EL || templateId == 0x4B0000000000000FL) {
            values = new int[]{5000, 5000, 0, 10000, 10000, 0, 0, 0};
        } else {
            return null;
        }
        QEffectPropertyInfo[] infos = new QEffectPropertyInfo[values.length];
        for (int i = 0; i < values.length; i++) {
            infos[i] = new QEffectPropertyInfo();
            infos[i].id = i + 1;
            infos[i].cur_value = values[i];
            infos[i].min_value = -1;
            infos[i].max_value = 10000;
        }
        return infos;
    }

    public static QTemplateContentInfo getTemplateContentInfo(QEngine engine, long templateId) {
        return engine == null ? null : new QTemplateContentInfo();
    }
}
