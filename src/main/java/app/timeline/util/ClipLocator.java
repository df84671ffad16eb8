/*
 * Resolves a workspace's timeline clip into a ClipHit that pairs the ElteRelV2 clip with its index
 * in the clip API's list. The time-based lookups ask the clip API for the ClipPosition at a time
 * and return null unless its type is NORMAL. findClipByBean scans the list for a matching unique
 * id instead.
 */
package app.timeline.util;

import com.dordeno.mobile.engine.model.ElteRelV2;
import com.dordeno.mobile.engine.model.clip.ClipPosition;
import com.dordeno.mobile.engine.project.IQEWorkSpace;
import com.dordeno.jallarix.supertimeline.bean.ClipBean;

/**
 * 负责：根据时间或 ClipBean 查找 clip（Model + index）
 */
public class ClipLocator {
    /**
     * Result holder: index is the clip's position in getClipList() at lookup time, and it is the
     * same index used to read clip.
     */
    public static class ClipHit {
        public ElteRelV2 clip;
        public int index;
    }
    /**
     * Looks up the clip under the player's current time; a null workspace gives null before any
     * API call.
     */
    public static ClipHit getCurrentClip(IQEWorkSpace workSpace) {
        if (workSpace == null) return null;
        int currentTime = workSpace.getPlayerAPI().getControl().getCurrentTime();
        ClipPosition position = workSpace.getClipAPI().getClipPosition(currentTime);
        // Any position type other than NORMAL ends the lookup with null, so position.index is only
        // used to read the list for normal clips.
        if (position.mClipType != ElteRelV2.ClipType.NORMAL) {
            return null;
        }
        ClipHit clipHit = new ClipHit();
        clipHit.clip = (ElteRelV2) workSpace.getClipAPI().getClipList().get(position.index);
        clipHit.index = position.index;
        return clipHit;
    }

    /**
     * Linear scan comparing clipBean.engineId with each clip's getUniqueId(); the first match wins and
     * null means none matched. clipBean must be non-null.
     */
    public static ClipHit findClipByBean(IQEWorkSpace workSpace,ClipBean clipBean) {
        if (workSpace == null) return null;
        int currentTime = workSpace.getPlayerAPI().getControl().getCurrentTime();
        for (int i = 0; i < workSpace.getClipAPI().getClipList().size(); i++) {
            ElteRelV2 clip = (ElteRelV2) workSpace.getClipAPI().getClipList().get(i);
            if (clipBean.engineId.equals(clip.getUniqueId())) {
                ClipHit clipHit = new ClipHit();
                clipHit.clip = clip;
                clipHit.index = i;
                return clipHit;
            }
        }
        return null;
    }

    /**
     * Resolves exactly as getCurrentClip does, from the player's current time, not from any
     * separate selection state.
     */
    public static ClipHit getSelectedClip(IQEWorkSpace workSpace) {
        if (workSpace == null) return null;
        int currentTime = workSpace.getPlayerAPI().getControl().getCurrentTime();
        ClipPosition position = workSpace.getClipAPI().getClipPosition(currentTime);
        if (position.mClipType != ElteRelV2.ClipType.NORMAL) {
            return null;
        }
        ClipHit clipHit = new ClipHit();
        clipHit.clip = (ElteRelV2) workSpace.getClipAPI().getClipList().get(position.index);
        clipHit.index = position.index;
        return clipHit;
    }

    /**
     * Same position lookup as getCurrentClip, but with a time the caller passes instead of the
     * player's current time.
     */
    public static ClipHit getClipAt(IQEWorkSpace workSpace,int currentTime) {
        if (workSpace == null) return null;
        ClipPosition position = workSpace.getClipAPI().getClipPosition(currentTime);
        if (position.mClipType != ElteRelV2.ClipType.NORMAL) {
            return null;
        }
        ClipHit clipHit = new ClipHit();
        clipHit.clip = (ElteRelV2) workSpace.getClipAPI().getClipList().get(position.index);
        clipHit.index = position.index;
        return clipHit;
    }
}
