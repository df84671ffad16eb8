/*
 * Keeps the theme's opening and closing clip models for one WorkContext and updates their
 * transition info as operations complete. reload rebuilds both clips from the storyboard.
 * applyOperate either triggers a full reload or copies CrossInfo onto the matching clip. Every
 * method is synchronized on the instance. After release, the getters return null and operations
 * are ignored.
 */
package app.engine.theme;

import com.dordeno.mobile.engine.model.ElteRelV2;
import com.dordeno.mobile.engine.model.clip.CrossInfo;
import com.dordeno.mobile.engine.work.BaseOperate;

import app.effect.convert.StoryboardSizeUtils;
import app.engine.storyboard.ElteRelBuilder;
import app.queue.WorkContext;

import java.util.HashMap;
import java.util.List;
import java.util.Set;

public class ThemeClipsImpl implements ThemeClips {
    /**
     * Holds the clip from buildStartClip (sub cover, index 0); getFirstClip returns it.
     */
    public ElteRelV2 lastClip;
    /**
     * Holds the clip from buildEndClip (main cover, placed after the last clip); getLastClip
     * returns it.
     */
    public ElteRelV2 firstClip;
    public WorkContext source;
    public boolean enabled;

    /**
     * The constructor calls reload, so both clips exist as soon as a non-null source is given.
     */
    public ThemeClipsImpl(WorkContext source) {
        this.source = source;
        enabled = true;
        reload();
    }

    @Override
    public synchronized void reload() {
        // With a null source, for example after release, the existing clips are left unchanged.
        if (source != null) {
            lastClip = ElteRelBuilder.buildStartClip(source.getStoryboard());
            firstClip = ElteRelBuilder.buildEndClip(source.getStoryboard());
            long duration = StoryboardSizeUtils.getStoryboardDuration(source.getStoryboard());
        }
    }

    @Override
    public synchronized void release() {
        enabled = false;
        source = null;
    }

    @Override
    public synchronized void applyOperate(BaseOperate baseOperate) {
        if (!baseOperate.isApplied() || !enabled) {
            return;
        }

        List<BaseOperate.ModifyEvent> modifies = baseOperate.getModifies();
        if (modifies == null) {
            return;
        }

        // A clip modification of the reload type wins over everything else: once reload runs, no
        // cross updates from this operation are applied.
        for (BaseOperate.ModifyEvent modifyEvent : modifies) {
            if (modifyEvent instanceof BaseOperate.ClipModify) {
                if (modifyEvent.type == BaseOperate.ModifyType.MODIFY_TYPE_NEED_RELOAD) {
                    reload();
                    return;
                }
            }
        }

        for (BaseOperate.ModifyEvent modifyEvent : modifies) {
            if (modifyEvent instanceof BaseOperate.CrossModify) {
                HashMap<String, CrossInfo> crossInfos = ((BaseOperate.CrossModify) modifyEvent).crossInfos;
                // A null map skips only this event, so later cross events in this list are still
                // applied.
                if (crossInfos == null) {
                    continue;
                }
                Set<String> keys = crossInfos.keySet();
                for (String uniqueId : keys) {
                    // A key matches the start clip either by the fixed "THEME_START" id or by that
                    // clip's own unique id. The continue means one key updates at most one clip.
                    if (lastClip != null && (uniqueId.equals("THEME_START") || uniqueId.equals(lastClip.getUniqueId()))) {
                        CrossInfo info = crossInfos.get(uniqueId);
                        if (lastClip != null && info != null) {
                            lastClip.getCrossInfo().save(info);
                        }
                        continue;
                    }

                    // The end clip is matched the same way, by "THEME_END" or by its own unique
                    // id.
                    if (firstClip != null && (uniqueId.equals("THEME_END") || uniqueId.equals(firstClip.getUniqueId()))) {
                        CrossInfo info = crossInfos.get(uniqueId);
                        if (firstClip != null && info != null) {
                            firstClip.getCrossInfo().save(info);
                        }
                    }
                }
            }
        }
    }

    @Override
    public synchronized ElteRelV2 getLastClip() {
        // After release this returns null even though the field still holds a clip.
        if (!enabled) {
            return null;
        }
        return firstClip;
    }

    @Override
    public synchronized ElteRelV2 getFirstClip() {
        if (!enabled) {
            return null;
        }
        return lastClip;
    }
}
