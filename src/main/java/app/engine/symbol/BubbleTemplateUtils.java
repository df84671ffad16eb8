package app.engine.symbol;

import java.util.Locale;

import app.engine.EngineFacade;
import app.engine.TemplateHelper;
import jallarix.engine.base.QBubbleTemplateInfo;
import jallarix.engine.base.QStyle;
import jallarix.engine.base.QUtils;
import jallarix.utils.QSize;

/**
 * Facts about template files and ids that the editor asks before using a template: id text,
 * kind, variants, subtitle subtype, theme sizes.
 */
public class BubbleTemplateUtils {
    /** Theme templates have this kind (the id's top byte). */
    public static final int TYPE_THEME = 6;

    /** The id as the template store writes it: "0x" and 16 upper-case hex digits. */
    public static String ttidToHex(long templateId) {
        return String.format(Locale.US, "0x%016X", templateId);
    }

    private static QStyle open(String templatePath) {
        QStyle style = new QStyle();
        if (style.create(templatePath, null, QUtils.LAYOUT_LANDSCAPE) != 0) {
            style.destroy();
            return null;
        }
        return style;
    }

    /** The kind of template a file holds, -1 when it cannot be opened. */
    public static int getTemplateType(String templatePath) {
        QStyle style = open(templatePath);
        if (style == null) {
            return -1;
        }
        int type = QStyle.QTemplateIDUtils.getTemplateType(style.getID());
        style.destroy();
        return type;
    }

    /** How many variants a template offers (at least 1), 0 when it cannot be opened. */
    public static int getTemplateCount(String templatePath) {
        QStyle style = open(templatePath);
        if (style == null) {
            return 0;
        }
        int count = Math.max(1, style.getConfigureCount());
        style.destroy();
        return count;
    }

    /** Whether the engine can play the media file. */
    public static boolean isSupportedFile(String path) {
        return QUtils.getVideoInfo(EngineFacade.getEngine(), path) != null;
    }

    /** 1 for a subtitle template whose bubble is animated, 0 otherwise. */
    public static int getBubbleSubtype(long templateId) {
        QStyle style = open(TemplateHelper.templateIdToPath(templateId));
        if (style == null) {
            return 0;
        }
        QBubbleTemplateInfo info = style.getBubbleTemplateInfo(EngineFacade.getEngine(), 0, 1, 1);
        style.destroy();
        return info != null && info.mBubbleIsAnimated ? 1 : 0;
    }

    /** The export size a theme template sets, or null when it sets none. */
    public static QSize getTemplateSize(String templatePath) {
        QStyle style = open(templatePath);
        if (style == null) {
            return null;
        }
        QSize size = new QSize();
        int ret = style.getThemeExportSize(size);
        style.destroy();
        return ret == 0 ? size : null;
    }

    /**
     * The length (ms) a transition template is first applied with: 0 for one that cannot be opened, such as the
     * engine's built-in "no transition" (an empty cross); the engine's template reader gives no length of a file's
     * own, so the others take one second.
     */
    public static int getTransitionDuration(String templatePath) {
        QStyle style = open(templatePath);
        if (style == null) {
            return 0;
        }
        style.destroy();
        return 1000;
    }

    /** A theme's own cover time (ms); the engine's template reader gives none, so 0. */
    public static int parseCoverTime(String templatePath) {
        return 0;
    }

    /** Ids that are no theme templates carry no theme size. */
    public static boolean isThemeSizeIgnored(long themeId) {
        return QStyle.QTemplateIDUtils.getTemplateType(themeId) != TYPE_THEME;
    }

    /** The fixed themes of TemplateIdRegistry are made at the default size. */
    public static boolean usesDefaultThemeSize(long themeId) {
        return TemplateIdRegistry.knownTemplateIds.contains(ttidToHex(themeId));
    }
}
