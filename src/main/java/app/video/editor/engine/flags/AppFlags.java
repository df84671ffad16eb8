package app.video.editor.engine.flags;

/**
 * What the editor knows about effect groups: which track and layer an effect of a group goes on,
 * and which groups are visual (placed on the canvas), subtitles, or keyframe-able.
 * Groups: 1 music, 4 recording, 11 speech (audio); 3 subtitle, 6 fx, 8 sticker, 20 collage,
 * 40 mosaic, 50 clip-end frame (visual); clip filters 2, 15, 60, 105 and the clip background -10.
 */
public class AppFlags {
    public static final int TRACK_VIDEO = 1;
    public static final int TRACK_AUDIO = 2;

    /** Whether imported media is scanned for a digital watermark. */
    public static volatile boolean watermarkEnabled = false;

    public static boolean isAudioGroup(int groupId) {
        return groupId == 1 || groupId == 4 || groupId == 11;
    }

    public static boolean isVisualGroup(int groupId) {
        return groupId == 3 || groupId == 6 || groupId == 8 || groupId == 20 || groupId == 40 || groupId == 50;
    }

    public static boolean isSubtitleGroup(int groupId) {
        return groupId == 3;
    }

    /** Groups whose effects can move by keyframes: the ones placed by position and size. */
    public static boolean isKeyFrameGroup(int groupId) {
        return groupId == 3 || groupId == 8 || groupId == 20 || groupId == 40;
    }

    /** The track an effect of the group is made on. */
    public static int getEffectType(int groupId) {
        return isAudioGroup(groupId) ? TRACK_AUDIO : TRACK_VIDEO;
    }

    /** The base layer of a group: the group id, so clip background (-10) lies under filters (2, 15 ...). */
    public static float getLayerId(int groupId) {
        return groupId;
    }
}
