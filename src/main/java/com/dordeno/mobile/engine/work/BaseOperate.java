/*
 * Base for an editing operation on a storyboard, with two modes. In rebuild mode, the default, the
 * operation keeps its own storyboard: beginUpdate and updateStoryboard swap in a fresh duplicate
 * of the context's storyboard and give the owner a duplicate of the old one to save. Otherwise
 * applyIncremental edits in place. The applied and changed flags then decide what getModifies and
 * createRefreshEvent report.
 */
package com.dordeno.mobile.engine.work;

import com.dordeno.mobile.engine.model.ElteRelV2;
import com.dordeno.mobile.engine.model.EffectDataModel;
import com.dordeno.mobile.engine.model.clip.CrossInfo;

import app.engine.EngineFacade;
import app.queue.StoryboardSaver;
import app.queue.WorkContext;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;

import jallarix.engine.storyboard.QStoryboard;

public abstract class BaseOperate {

    public boolean applied = false;
    /**
     * Set by beginUpdate and cleared by no method in this class; together with requiresRebuild it
     * turns getModifies and createRefreshEvent into full-reload results.
     */
    public boolean changed = false;
    public boolean working;

    public final boolean isWorking() {
        return working;
    }

    /**
     * In rebuild mode this must be set before beginUpdate, which otherwise reports failure.
     */
    public QStoryboard storyboard = null;
    public StoryboardSaver owner = null;

    public abstract boolean requiresRebuild();

    public boolean supportsRebuild() {
        return true;
    }

    public boolean supportsIncremental() {
        return false;
    }

    /**
     * _EngineWorkRunnable keys runnables by class only when this is true.
     */
    public final boolean canApplyIncremental() {
        return supportsIncremental() && !requiresRebuild();
    }

    public abstract boolean applyIncremental(WorkContext context);

    public abstract boolean rebuildStoryboard(WorkContext context) throws CloneNotSupportedException;

    public boolean isActive() {
        return true;
    }

    public final boolean isChanged() {
        return changed;
    }

    public boolean isRefreshable() {
        return true;
    }

    /**
     * Returns an empty list when nothing was applied. When a change needs rebuilding, it returns a
     * fixed reload pair for effects and clips, with the clip list null. Otherwise it returns the
     * subclass's list, with null mapped to empty.
     */
    public final List<ModifyEvent> getModifies() {
        if (!isApplied()) {
            return Collections.emptyList();
        }
        if (isChanged() && supportsRebuild() && requiresRebuild()) {
            List<ModifyEvent> events = new ArrayList<>();
            events.add(new EffectModify());
            events.add(new ClipModify(ModifyType.MODIFY_TYPE_NEED_RELOAD, null));
            return events;
        }
        List<ModifyEvent> modifies = buildModifies();
        return modifies != null ? modifies : Collections.emptyList();
    }

    public abstract List<ModifyEvent> buildModifies();

    /**
     * A changed operation that needs rebuilding gets a bare TYPE_REBUILD event with the default
     * seekTime and autoPlay; otherwise the subclass builds the event.
     */
    public final PlayerRefreshListener.RefreshEvent createRefreshEvent(WorkContext context) {
        if (isChanged() && supportsRebuild() && requiresRebuild()) {
            PlayerRefreshListener.RefreshEvent event = new PlayerRefreshListener.RefreshEvent();
            event.refreshType = PlayerRefreshListener.OperaRefreshType.TYPE_REBUILD;
            return event;
        }
        return buildRefreshEvent(context);
    }

    public abstract PlayerRefreshListener.RefreshEvent buildRefreshEvent(WorkContext context);

    public void onReset() {

    }

    /**
     * Errors from unInit are swallowed, so the references are still cleared and onReset still
     * runs.
     */
    public void releaseStoryboards() {
        if (supportsRebuild() && storyboard != null) {
            try {
                storyboard.unInit();
            } catch (Throwable e) {
            }
        }
        storyboard = null;
        owner = null;
        onReset();
    }

    public QStoryboard backupStoryboard = null;

    /**
     * Builds the copy on the shared engine; freeing it with unInit is left to the caller.
     */
    public final QStoryboard duplicateStoryboard(QStoryboard storyboard) {
        QStoryboard copyStoryboard = new QStoryboard();
        copyStoryboard.init(EngineFacade.getEngine(), null);
        storyboard.duplicate(copyStoryboard);
        return copyStoryboard;
    }

    public void releaseBackup() {
        if (backupStoryboard != null) {
            backupStoryboard.unInit();
        }
        backupStoryboard = null;
    }

    /**
     * The current storyboard becomes the backup and a duplicate of the context's storyboard
     * becomes the working one. The owner gets a separate duplicate of the old storyboard, not the
     * backup itself. Without rebuild support, the result of applyIncremental is stored instead.
     */
    public final boolean beginUpdate(WorkContext context) {
        working = true;
        changed = true;
        if (supportsRebuild()) {
            if (storyboard == null) {
                applied = false;
                return applied;
            }
            // This holds the operation's previous storyboard.
            backupStoryboard = storyboard;
            QStoryboard operateSb = duplicateStoryboard(context.getStoryboard());
            QStoryboard bakSb = duplicateStoryboard(storyboard);
            owner.saveStoryboard(bakSb);
            storyboard = operateSb;
            applied = true;
            return applied;
        }
        applied = applyIncremental(context);
        return applied;
    }

    /**
     * In rebuild mode, a changed operation swaps storyboards as beginUpdate does and returns true
     * without calling rebuildStoryboard. An unchanged one adopts the fresh copy and then rebuilds.
     * In every other case rebuildStoryboard is called directly.
     */
    public final boolean updateStoryboard(WorkContext context) throws CloneNotSupportedException {
        working = false;

        if (requiresRebuild() && supportsRebuild()) {
            QStoryboard updateSb = duplicateStoryboard(context.getStoryboard());
            if (isChanged()) {
                if (storyboard == null) {
                    // There is nothing to back up, so the new copy is freed at once and the update
                    // fails.
                    updateSb.unInit();
                    applied = false;
                    return applied;
                }
                if (supportsRebuild()) {
                    backupStoryboard = storyboard;
                    QStoryboard bakSb = duplicateStoryboard(backupStoryboard);
                    owner.saveStoryboard(bakSb);
                    storyboard = updateSb;
                    applied = true;
                    return applied;
                }
            }
            storyboard = updateSb;
        }
        applied = rebuildStoryboard(context);
        return applied;
    }

    public final boolean isApplied() {
        return applied;
    }

    public StoryboardSaver getOwner() {
        return owner;
    }

    public void setOwner(StoryboardSaver owner) {
        this.owner = owner;
    }

    public enum ModifyType {
        MODIFY_TYPE_ADD,         //单个添加
        MODIFY_TYPE_DEL,        //删除
        MODIFY_TYPE_UPDATE,
        MODIFY_TYPE_SORT,     //排序
        MODIFY_TYPE_NEED_RELOAD,
        MODIFY_TYPE_ADD_MULTI,   //批量添加
        MODIFY_TYPE_DEL_MULTI,   //批量删除
        MODIFY_TYPE_UPDATE_MULTI, //批量更新
        MODIFY_TYPE_SPEECH
    }

    /**
     * Every constructor here leaves index at 0.
     */
    public static class ModifyEvent {
        public ModifyType type;
        public int index;

        public ModifyEvent(ModifyType type) {
            this.type = type;
        }
    }

    public static class ClipModify extends ModifyEvent {
        public int position;
        public List<ElteRelV2> clips;

        public ClipModify(ModifyType type, List<ElteRelV2> clips) {
            super(type);
            this.clips = clips;
        }
    }

    public static class EffectModify extends ModifyEvent {
        public List<EffectDataModel> effectList;
        public int insertIndex = 0;

        /**
         * A bare reload event with no effect list, the form getModifies sends for a full rebuild.
         */
        public EffectModify() {
            super(ModifyType.MODIFY_TYPE_NEED_RELOAD);
        }

        @Deprecated
        public EffectModify(ModifyType type, List<EffectDataModel> effectList) {
            super(type);
            this.effectList = effectList;
        }

        public EffectModify(ModifyType type, int insertIndex, List<EffectDataModel> effectList) {
            super(type);
            this.insertIndex = insertIndex;
            this.effectList = effectList;
        }
    }

    /**
     * Always tagged MODIFY_TYPE_UPDATE.
     */
    public static class CrossModify extends ModifyEvent {
        public HashMap<String, CrossInfo> crossInfos;

        public CrossModify(HashMap<String, CrossInfo> crossInfos) {
            super(ModifyType.MODIFY_TYPE_UPDATE);
            this.crossInfos = crossInfos;
        }
    }
}
