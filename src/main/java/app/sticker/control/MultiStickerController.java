/*
 * Drives multi-select editing of several sticker effects at once through a fake layer overlay.
 * attach must run first: it stores the workspace, layer and models, wires the layer's listener,
 * hands the layer the models' positions and registers an observer on the workspace, which release
 * removes. Layer events become workspace operations: a confirmed delete becomes an
 * EffectMultiRemove and a position change becomes an EffectBatchUpdate. Results come back through
 * StickerCallback: a hit test on translate reports the effect under the point, and an applied
 * multi-remove reports completion.
 */
package app.sticker.control;

import android.content.Context;
import android.graphics.Point;
import android.graphics.PointF;

import androidx.fragment.app.FragmentActivity;

import com.velmetix.egm_editor.board.effect.fake.IFakeLayerApi;
import com.dordeno.mobile.engine.model.EffectDataModel;
import com.dordeno.mobile.engine.model.effect.EffectPosInfo;
import com.dordeno.mobile.engine.project.IQEWorkSpace;
import com.dordeno.mobile.engine.work.BaseOperate;

import app.effect.operate.EffectBatchUpdate;
import app.effect.operate.EffectMultiRemove;
import app.export.listener.OperateListener;
import app.stat.event.TextTracker;
import effect.delete.dialog.EffectDeleteDialog;

import java.util.ArrayList;
import java.util.List;

public class MultiStickerController {

    /**
     * Set by attach; lookups and operations all go through it, so most methods need attach to have
     * run.
     */
    public IQEWorkSpace workSpace;
    /**
     * Must be a FragmentActivity, because the delete dialogs are shown through its support
     * fragment manager.
     */
    public Context context;
    /**
     * The stickers selected for multi-editing, set by attach.
     */
    public List<EffectDataModel> models;
    public StickerCallback callback;

    public MultiStickerController(Context context) {
        this.context = context;
    }

    /**
     * Registered in attach; it ignores operations not yet applied and tells the callback only
     * about EffectMultiRemove.
     */
    public OperateListener operateListener = new OperateListener() {
        @Override
        public void onOperate(BaseOperate operate) {
            if (!operate.isApplied()) return;
            if (operate instanceof EffectMultiRemove) {
                if (callback != null) callback.onOperateFinished();
            }

        }
    };

    /**
     * Returns the models' own position info objects, not copies, and skips null models and models
     * without a view state. With no models the list is empty.
     */
    public final List<EffectPosInfo> collectPosInfos() {
        List<EffectPosInfo> posInfos = new ArrayList<>();
        if (models == null || models.size() == 0) return posInfos;
        for (EffectDataModel dataModel : models) {
            if (dataModel == null || dataModel.getScaleRotateViewState() == null) {
                continue;
            }
            posInfos.add(dataModel.getScaleRotateViewState().mEffectPosInfo);
        }
        return posInfos;
    }


    /**
     * Resolves each position info to its effect model by engine id and group id, skipping null
     * entries, then removes them all in one EffectMultiRemove.
     */
    public final void deleteStickers(List<EffectPosInfo> posInfos) {
        List<EffectDataModel> modelList = new ArrayList<>();
        for (EffectPosInfo posInfo : posInfos) {
            if (posInfo == null) continue;
            EffectDataModel m = workSpace.getEffectAPI().findEffectById(posInfo.engineId, posInfo.groupId);
            modelList.add(m);
        }
        EffectMultiRemove effectMultiRemove = new EffectMultiRemove(modelList, 3);
        workSpace.handleOperate(effectMultiRemove);
    }

    /**
     * Confirming removes all stored models in one operation; either choice records the number of
     * models.
     */
    public void showDeleteDialog() {
        EffectDeleteDialog deleteDialog = new EffectDeleteDialog();
        deleteDialog.setListener(new EffectDeleteDialog.EffectDeleteListener() {
            @Override
            public void onCancel() {
                if (models == null) return;
                TextTracker.recordDeleteMulti2("cancel", models.size());
            }

            @Override
            public void onClear() {
                if (models == null) return;
                EffectMultiRemove effectMultiRemove = new EffectMultiRemove(models, 3);
                workSpace.handleOperate(effectMultiRemove);
                TextTracker.recordDeleteMulti2("delete", models.size());
            }
        });
        deleteDialog.show(((FragmentActivity) context).getSupportFragmentManager());
    }

    /**
     * Looks up each model the same way as deleteStickers and applies all positions in one
     * EffectBatchUpdate, passing move through unchanged.
     */
    public final void translateStickers(List<EffectPosInfo> posInfos, boolean move) {
        List<EffectDataModel> modelList = new ArrayList<>();
        for (EffectPosInfo posInfo : posInfos) {
            if (posInfo == null) continue;
            EffectDataModel m = workSpace.getEffectAPI().findEffectById(posInfo.engineId, posInfo.groupId);
            modelList.add(m);
        }
        EffectBatchUpdate effectBatchUpdate = new EffectBatchUpdate(modelList, posInfos, move);
        workSpace.handleOperate(effectBatchUpdate);

    }


    /**
     * Set by attach before bindFakeLayer runs, which needs it non-null.
     */
    public IFakeLayerApi fakeLayer;

    /**
     * Switches the layer into multi-sticker mode and installs one listener that routes delete,
     * translate and change events to this controller.
     */
    public final void bindFakeLayer() {
        fakeLayer.setMode(IFakeLayerApi.Mode.STICKER_MULTI_SELECT_DELETE_TRANSLATE);
        fakeLayer.setActionMultipleStickerListener(new IFakeLayerApi.ActionMultipleStickerListener() {
            @Override
            public void onStart(List<EffectPosInfo> posInfos) {
                super.onStart(posInfos);
            }

            @Override
            public void onEnd(List<EffectPosInfo> posInfos) {
                super.onEnd(posInfos);
            }

            @Override
            public void onDelete(List<EffectPosInfo> posInfos) {
                // Deleting goes through a confirmation dialog. Only onClear removes the stickers,
                // and either choice records the number of selected positions.
                super.onDelete(posInfos);
                EffectDeleteDialog deleteDialog = new EffectDeleteDialog();
                deleteDialog.setListener(new EffectDeleteDialog.EffectDeleteListener() {
                    @Override
                    public void onCancel() {
                        if (posInfos == null) return;
                        TextTracker.recordDeleteMulti2("cancel", posInfos.size());
                    }

                    @Override
                    public void onClear() {
                        deleteStickers(posInfos);
                        if (posInfos == null) return;
                        TextTracker.recordDeleteMulti2("delete", posInfos.size());
                    }
                });
                deleteDialog.show(((FragmentActivity) context).getSupportFragmentManager());
            }

            @Override
            public void onTranslate(List<EffectPosInfo> posInfos, PointF point) {
                // Hit-tests the touch point at the player's current time and video size, then
                // reports the effect found, or a miss, to the callback if one is set.
                super.onTranslate(posInfos, point);

                EffectDataModel modelCur = workSpace.getEffectAPI().findEffectAt(
                        new Point((int) point.x, (int) point.y),
                        workSpace.getPlayerAPI().getControl().getCurrentTime(),
                        workSpace.getPlayerAPI().getVideoSize());
                if (modelCur == null) {
                    if (callback != null) callback.onModelMissed();
                } else {
                    if (callback != null) callback.onModelHit(modelCur);
                }
            }

            @Override
            public void onChanged(List<EffectPosInfo> posInfos, boolean move, boolean isDragging) {
                String s = "onTranslate:" + move;
                // Each change is applied to the effects at once through translateStickers.
                super.onChanged(posInfos, move, isDragging);
                translateStickers(posInfos, move);
            }
        });
    }

    /**
     * Fields are set before bindFakeLayer and collectPosInfos use them, and the observer is
     * registered last.
     */
    public void attach(IQEWorkSpace workSpace, IFakeLayerApi fakeLayer, List<EffectDataModel> models) {
        this.fakeLayer = fakeLayer;
        this.workSpace = workSpace;
        this.models = models;
        bindFakeLayer();
        fakeLayer.setStickerTargetList(collectPosInfos());
        registerOperateListener();
    }

    /**
     * Stops operation notifications and drops the callback; workSpace must still be set when this
     * runs.
     */
    public void release() {
        workSpace.removeObserver(operateListener);
        callback = null;
    }

    public void registerOperateListener() {
        workSpace.addObserver(operateListener);
    }

    public void setCallback(StickerCallback callback) {
        this.callback = callback;
    }

    /**
     * Optional; every call site checks it for null.
     */
    public interface StickerCallback {
        void onModelHit(EffectDataModel m);

        void onModelMissed();

        void onOperateFinished();
    }
}
