/*
 * Declares lookups of timeline clips by time, id or index, clip start times and offsets, a reload
 * of the cached clip list and effect properties, and also listens for finished operations.
 */
package app.editor.clip2;

import com.dordeno.mobile.engine.model.ElteRelV2;
import com.dordeno.mobile.engine.model.clip.ClipPosition;
import com.dordeno.mobile.engine.model.effect.EffectPropData;

import app.queue.OperateListener;

import java.util.List;

public interface ClipManager extends OperateListener {

    ClipPosition getClipPosition(long time);

    ElteRelV2 getClipByTime(long time);

    ElteRelV2 getClipById(String id);

    int getClipStartTimeById(String id);

    int getClipOffsetById(String id);

    int getClipOffsetByIndex(int index);

    List<ElteRelV2> getClipList();

    int getClipIndexById(String id);

    void reloadClips();

    EffectPropData[] getEffectProps();
}
