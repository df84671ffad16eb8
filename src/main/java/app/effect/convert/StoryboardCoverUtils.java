/*
 * Reads cover objects and the length from storyboard properties, giving null or 0 for a null
 * storyboard or a missing property; hasSubCover and isLongStoryboard are built on those readers.
 */
package app.effect.convert;

import jallarix.engine.cover.QCover;
import jallarix.engine.storyboard.QStoryboard;

/**
 * Storyboard cover utilities and length helpers.
 */
public class StoryboardCoverUtils {

    public static QCover getMainCover(QStoryboard storyboard) {
        if (storyboard == null) return null;
        Object prop = storyboard.getProperty(16393);
        return prop != null ? (QCover) prop : null;
    }

    public static QCover getSubCover(QStoryboard storyboard) {
        if (storyboard == null) return null;
        Object prop = storyboard.getProperty(16392);
        return prop != null ? (QCover) prop : null;
    }

    public static long getStoryboardLength(QStoryboard storyboard) {
        if (storyboard == null) return 0;
        Long prop = (Long) storyboard.getProperty(16394);
        return prop != null ? prop : 0L;
    }

    public static boolean hasSubCover(QStoryboard storyboard) {
        return getSubCover(storyboard) != null;
    }

    public static boolean isLongStoryboard(QStoryboard storyboard) {
        // The length must be strictly above 72057594037927936, so a storyboard without the
        // property, read as 0, is never long.
        return getStoryboardLength(storyboard) > 72057594037927936L;
    }
}
