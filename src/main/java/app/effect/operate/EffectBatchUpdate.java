/*
 * Applies saved position info to several effects in one operation. The constructor keeps clones of
 * the non-null models and position infos. rebuildStoryboard pairs each model with the info whose
 * engineId equals the model's unique id, looks up the model's current index in the clip, and runs
 * an EffectPosUpdate for it. The rebuild flag decides whether each update also gets an alternate
 * position info, and it chooses the refresh type.
 */
package app.effect.operate;

import android.text.TextUtils;

import com.dordeno.mobile.engine.model.EffectDataModel;
import com.dordeno.mobile.engine.model.effect.EffectPosInfo;
import com.dordeno.mobile.engine.work.BaseOperate;
import com.dordeno.mobile.engine.work.BaseOperate.ModifyEvent;
import com.dordeno.mobile.engine.work.PlayerRefreshListener.OperaRefreshType;
import com.dordeno.mobile.engine.work.PlayerRefreshListener.RefreshEvent;

import java.util.ArrayList;
import java.util.List;

import app.queue.WorkContext;
import app.queue.effect.SingleEffectOperate;

public class EffectBatchUpdate extends SingleEffectOperate {
    public List<EffectDataModel> models = new ArrayList<>();
    public List<EffectPosInfo> posInfos = new ArrayList<>();
    /**
     * Passed to each EffectPosUpdate as its alternate info when true, and returned by
     * requiresRebuild.
     */
    public boolean rebuild;

    public EffectBatchUpdate(List<EffectDataModel> models,
                             List<EffectPosInfo> posInfos,
                             boolean rebuild) {
        this.rebuild = rebuild;
        if (models != null && models.size() > 0) {
            for (EffectDataModel model : models) {
                // Null entries are skipped; an entry whose clone throws is left out after its
                // stack trace is printed.
                if (model == null) continue;
                try {
                    this.models.add(model.clone());
                } catch (CloneNotSupportedException e) {
                    e.printStackTrace();
                }
            }
        }
        if (posInfos != null && posInfos.size() > 0) {
            for (EffectPosInfo posInfo : posInfos) {
                if (posInfo == null) continue;
                try {
                    this.posInfos.add((EffectPosInfo) posInfo.clone());
                } catch (CloneNotSupportedException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    @Override
    public boolean rebuildStoryboard(WorkContext context) {
        for (EffectDataModel dataModel : models) {
            if (dataModel == null) {
                continue;
            }
            // The index is looked up in the clip at run time by unique id and group, not stored.
            int index = context.getClipInfo().indexOfEffect(dataModel.getUniqueId(), dataModel.groupId);
            EffectPosInfo posInfo = findPosInfo(dataModel.getUniqueId());
            // A model without a matching position info is left untouched.
            if (posInfo == null) {
                continue;
            }
            // With rebuild true the same info is both posInfo and altPosInfo, so EffectPosUpdate
            // sends it to the engine. With false the alternate is null, and EffectPosUpdate passes
            // noUpdateEngine as true.
            EffectPosUpdate update = new EffectPosUpdate(index,
                    dataModel, posInfo, rebuild ? posInfo : null);
            if (update.rebuildStoryboard(context)) {
                // On success the batch's own model clone saves the info too, so buildModifies
                // reports the new values.
                dataModel.getScaleRotateViewState().mEffectPosInfo.save(posInfo);
            }
        }
        // Always true, even if every update failed or was skipped.
        return true;
    }

    @Override
    public List<ModifyEvent> buildModifies() {
        List<ModifyEvent> events = new ArrayList<>();
        List<EffectDataModel> sendModels = new ArrayList<>();
        sendModels.addAll(models);
        // The second argument, which other operations fill with a group id, is getModifyType()
        // here, and the list is a fresh copy of models.
        events.add(new BaseOperate.EffectModify(BaseOperate.ModifyType.MODIFY_TYPE_UPDATE, getModifyType(), sendModels));
        return events;
    }

    @Override
    public RefreshEvent buildRefreshEvent(WorkContext context) {
        RefreshEvent event = new RefreshEvent();
        if (!requiresRebuild()) {
            event.refreshType = OperaRefreshType.TYPE_REFRESH_DISPLAY;
        } else {
            event.refreshType = OperaRefreshType.TYPE_REFRESH_EFFECT_ALL;
        }
        return event;
    }

    @Override
    public boolean requiresRebuild() {
        return rebuild;
    }

    /**
     * Returns the first info whose engineId equals the id; returns null for a null or empty id or
     * when nothing matches.
     */
    public final EffectPosInfo findPosInfo(String engineId) {
        if (TextUtils.isEmpty(engineId)) {
            return null;
        }
        for (EffectPosInfo posInfo : posInfos) {
            if (posInfo != null && engineId.equals(posInfo.engineId)) {
                return posInfo;
            }
        }
        return null;
    }

    @Override
    public boolean supportsIncremental() {
        return true;
    }

    @Override
    public boolean applyIncremental(WorkContext context) {
        // No incremental path: this always reports failure.
        return false;
    }

    public int getModifyType() {
        return 3;
    }
}
