/*
 * Reports whether every clip in the workspace's main clip list has audio volume 0. An empty list
 * counts as all muted, and a null workspace as not muted. Null entries are skipped, and the scan
 * stops at the first nonzero volume.
 */
package volume;

import com.dordeno.mobile.engine.model.ElteRelV2;
import com.dordeno.mobile.engine.project.IQEWorkSpace;

import java.util.List;

public class VolumeUtil {

    public static boolean isAllMuted(IQEWorkSpace workSpace) {
        if (workSpace == null) {
            return false;
        }
        List<ElteRelV2> mainClips = workSpace.getClipAPI().getClipList();
        if (mainClips.isEmpty()) {
            return true;
        }
        boolean allMuted = true;
        int len = mainClips.size();
        for (int i = 0; i < len; i++) {
            ElteRelV2 model = mainClips.get(i);
            if (model != null && model.getAudioVolume() != 0) {
                allMuted = false;
                break;
            }
        }
        return allMuted;
    }
}
