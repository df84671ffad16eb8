package editor.template;

import com.dordeno.jallarix.base.bean.engine.VeRange;
import com.dordeno.jallarix.supertimeline.bean.PopBean;
import com.dordeno.mobile.engine.model.EffectDataModel;
import com.dordeno.mobile.engine.model.effect.EffectKeyFrameRange;
import com.dordeno.mobile.engine.model.effect.EffectPosInfo;
import com.dordeno.mobile.engine.model.effect.ScaleRotateViewState;
import com.dordeno.mobile.engine.project.IQEWorkSpace;
import com.dordeno.mobile.engine.project.player.PlayerAPI;

import java.util.List;

import app.edit.board.BoardManager;
import app.effect.operate.EffectKeyFrameEdit;
import app.effect.operate.EffectPosUpdate;
import app.effect.operate.EffectRangeUpdateOperate;
import app.effect.operate.EffectRemove;
import app.timeline.listener.TimeLineController;

/**
 * Base of the effect boards' controllers (sticker, fx, subtitle, the clip effects): it keeps the
 * workspace, the effect group it edits, the effect being edited (effectModel, at effectIndex of its
 * group) and the board that hosts it, and does what they share: the place and length a new
 * effect gets, copying the look of the old effect onto a new one, key frames, range updates
 * coming back from the engine, and the effect's pop on the timeline.
 */
public class BaseController2 {

    /** The shortest effect the boards add (ms); an effect starting later than duration - MIN_LENGTH is refused. */
    public static final int MIN_LENGTH = 100;
    /** The length of an effect whose template gives none (ms). */
    public static final int DEFAULT_LENGTH = 3000;

    public final int groupId;
    public final BoardManager boardManager;
    public TemplateHost host;
    public IQEWorkSpace workspace;
    public EffectDataModel effectModel;
    public int effectIndex = -1;
    /** The length the effect got when it was made; a length still equal to it was not changed by the user. */
    public int defaultLength;
    /** An effect was added or changed since the board opened. */
    public boolean changed;
    /** The effect is being edited (moved, scaled) on the preview. */
    public boolean editing;

    public BaseController2(int groupId, BoardManager boardManager) {
        this.groupId = groupId;
        this.boardManager = boardManager;
    }

    public void attachView(TemplateHost host) {
        this.host = host;
    }

    /** The workspace the board edits: listeners move from the old one to it. */
    public void bindWorkSpace(IQEWorkSpace workspace) {
        detachListener();
        this.workspace = workspace;
        attachListener();
    }

    /** Subclasses add their operate listeners to the workspace here. */
    public void attachListener() {
    }

    public void detachListener() {
    }

    /** The board closes: listeners go and the edited effect is let go. */
    public void release() {
        detachListener();
        effectModel = null;
        effectIndex = -1;
        editing = false;
    }

    public int getGroupId() {
        return groupId;
    }

    public EffectDataModel getCurrentModel() {
        return effectModel;
    }

    public EffectDataModel getCurrentEffect() {
        return effectModel;
    }

    /** A copy of the edited effect as it stands now (the state an edit's undo goes back to). */
    public EffectDataModel getEffectDataModel() {
        return snapshotModel();
    }

    public int getEffectIndex() {
        return effectIndex;
    }

    /** Selects an effect of the group for editing; its index is looked up by its unique id. */
    public void setCurrentModel(EffectDataModel model) {
        effectModel = model;
        effectIndex = model == null || workspace == null ? -1
                : workspace.getEffectAPI().indexOfEffect(model.getUniqueId(), groupId);
    }

    public void setEditState(boolean editing) {
        this.editing = editing;
    }

    /** The player's position (ms), where a new effect starts. */
    public int getCurrentTime() {
        return workspace == null ? 0 : workspace.getPlayerAPI().getControl().getCurrentTime();
    }

    /** An effect can start at time when at least MIN_LENGTH of the project is left after it. */
    public boolean isPositionValid(int time) {
        return workspace != null && time >= 0
                && workspace.getStoryboard().getDuration() - time >= MIN_LENGTH;
    }

    /** The range cut back so that it ends with the project. */
    public VeRange clampRange(VeRange range) {
        int duration = workspace.getStoryboard().getDuration();
        int position = Math.max(0, Math.min(range.getmPosition(), duration));
        return new VeRange(position, Math.min(range.getmTimeLength(), duration - position));
    }

    /** The length of a new effect at the player's position. */
    public int calcDuration(ScaleRotateViewState state) {
        return calcDuration(state, getCurrentTime());
    }

    /**
     * The length of an effect starting at position: its template's own length (DEFAULT_LENGTH
     * when it has none), no longer than what is left of the project.
     */
    public int calcDuration(ScaleRotateViewState state, int position) {
        int length = state != null && state.mMinDuration > 0 ? state.mMinDuration : DEFAULT_LENGTH;
        if (workspace != null) {
            length = Math.min(length, workspace.getStoryboard().getDuration() - position);
        }
        return Math.max(length, 0);
    }

    /**
     * A new effect replacing an old one keeps where the old one stood: its centre, turn and
     * flips, and (clone true) its size.
     */
    public void applyState(boolean clone, ScaleRotateViewState dst, ScaleRotateViewState src) {
        if (dst == null || src == null || src.mEffectPosInfo == null || dst.mEffectPosInfo == null) {
            return;
        }
        EffectPosInfo from = src.mEffectPosInfo;
        EffectPosInfo to = dst.mEffectPosInfo;
        to.centerPosX = from.centerPosX;
        to.centerPosY = from.centerPosY;
        to.degree = from.degree;
        to.isHorFlip = from.isHorFlip;
        to.isVerFlip = from.isVerFlip;
        if (clone) {
            to.width = from.width;
            to.height = from.height;
        }
    }

    /** A copy of the edited effect as it is now, or null. */
    public EffectDataModel snapshotModel() {
        try {
            return effectModel == null ? null : effectModel.clone();
        } catch (CloneNotSupportedException e) {
            return null;
        }
    }

    /** Key frames past a new length go; those left keep their times. */
    public void updateKeyFrames(List<EffectKeyFrameRange> keyFrames, int length) {
        if (keyFrames == null) {
            return;
        }
        for (int i = keyFrames.size() - 1; i >= 0; i--) {
            if (keyFrames.get(i).relativeTime > length) {
                keyFrames.remove(i);
            }
        }
    }

    /** The edited effect gets these key frames, as an undoable edit from before (the model as it was). */
    public void updateKeyFrames(List<EffectKeyFrameRange> keyFrames, EffectDataModel before) {
        if (effectModel == null || workspace == null || before == null) {
            return;
        }
        effectModel.keyFrameRanges = new java.util.ArrayList<>(keyFrames);
        workspace.handleOperate(new EffectKeyFrameEdit(effectIndex, effectModel, before));
    }

    /** A range update the engine has applied: the edited effect takes the new range. */
    public void applyModel(EffectDataModel updated) {
        if (updated == null || effectModel == null || updated.getUniqueId() == null
                || !updated.getUniqueId().equals(effectModel.getUniqueId())) {
            return;
        }
        effectModel.setDestRange(updated.getDestRange());
        refreshTimeline();
    }

    /** Moves the edited effect to a new range (undoable). */
    public void updateRange(VeRange range) {
        if (effectModel == null || workspace == null) {
            return;
        }
        EffectDataModel updated = snapshotModel();
        updated.setDestRange(range);
        workspace.handleOperate(new EffectRangeUpdateOperate(effectIndex, effectModel, updated));
    }

    /** Removes the edited effect (undoable). */
    public void deleteCurrentEffect() {
        if (effectModel == null || workspace == null || effectIndex < 0) {
            return;
        }
        workspace.handleOperate(new EffectRemove(effectIndex, effectModel));
        effectModel = null;
        effectIndex = -1;
        editing = false;
    }

    /** The edited effect's pop on the host's timeline, or null. */
    public PopBean findPop() {
        TimeLineController timeline = host == null ? null : host.getTimelineApi();
        if (timeline == null || effectModel == null) {
            return null;
        }
        return timeline.getPopApi().getPop(effectModel.getUniqueId());
    }

    /** The timeline selects the edited effect's pop. */
    public void refreshSelection() {
        PopBean pop = findPop();
        if (pop != null && selected) {
            host.getTimelineApi().selectBean(pop);
        }
    }

    /** The edited effect's pop follows its range. */
    public void refreshTimeline() {
        PopBean pop = findPop();
        if (pop != null && effectModel.getDestRange() != null) {
            VeRange range = effectModel.getDestRange();
            host.getTimelineApi().getPopApi().setPopRange(pop, range.getmPosition(), range.getmTimeLength(), pop.layer);
        }
    }

    /** The player goes to the edited effect's first frame. */
    public void seekToEffect() {
        if (workspace == null || effectModel == null || effectModel.getDestRange() == null) {
            return;
        }
        workspace.getPlayerAPI().getControl().seekFrom(effectModel.getDestRange().getmPosition(),
                PlayerAPI.Control.SeekBoy.EFFECT);
    }

    /** The host board redraws. */
    public void refresh() {
        if (host != null) {
            host.refresh();
        }
    }

    // ---- what the subtitle board's controller and the effect panels call as well ----

    /** A seek of the controller's own is under way: the seek it causes is not reported back as a change. */
    public boolean seekBusy;

    public void setBusy(boolean busy) {
        this.seekBusy = busy;
    }

    /** Where a new effect starts: the player's position (ms). */
    public int getPosition() {
        return getCurrentTime();
    }

    /** The length a new effect of this look gets at the player's position. */
    public int calcLength(ScaleRotateViewState state) {
        return calcDuration(state);
    }

    public EffectDataModel cloneEffectModel() {
        return snapshotModel();
    }

    /** The edited effect is about to change: it is being edited. */
    public void prepareEdit() {
        editing = true;
    }

    /** The preview lets go of the edited effect. */
    public void clearFocus() {
        editing = false;
    }

    public void notifyChanged() {
        changed = true;
    }

    /** The timeline shows the edited effect where it stands now, selected. */
    public void applyTimeline() {
        refreshTimeline();
        refreshSelection();
    }

    /** The preview's overlay frames the edited effect. */
    public void refreshPreview() {
        if (host != null && host.getFakeLayerApi() != null && effectModel != null
                && effectModel.getScaleRotateViewState() != null) {
            host.getFakeLayerApi().setStickerTarget(effectModel.getScaleRotateViewState().mEffectPosInfo);
        }
    }

    public void refreshBoard() {
        refresh();
    }

    /** The player stops where it is. */
    public void resetPlayback() {
        if (workspace != null) {
            workspace.getPlayerAPI().getControl().pause();
        }
    }

    /** A look was built for the edited effect (subclasses lay it out). */
    public void onStateChanged(ScaleRotateViewState state) {
    }

    /** The board let go of its hold on the preview. */
    public void releaseHandle() {
    }

    /** The board comes back: subclasses put back what they showed. */
    public void restoreState() {
    }

    /** The board's workspace listeners, as the fx board swaps them while it is away (subclasses). */
    public void attachListeners() {
    }

    public void detachListeners() {
    }

    // ---- what the effect boards' panels (ExpandSelectView and its subclasses) call ----

    /** The edited effect stays selected on the timeline (refreshSelection) while this is true. */
    public boolean selected = true;
    /** Where the edited effect stood when the overlay's gesture began. */
    public EffectPosInfo posBefore;

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    /** The board edits this effect of its group, at index. */
    public void setCurrentModel(EffectDataModel model, int index) {
        effectModel = model;
        effectIndex = index;
        selected = true;
    }

    /** The board opens on this data: an effect of the group becomes the edited one. */
    public void bindData(Object bean) {
        if (bean instanceof EffectDataModel) {
            setCurrentModel((EffectDataModel) bean);
        }
    }

    /** No effect is edited any more: the next template chosen adds a new one. */
    public void clearCurrentEffect() {
        effectModel = null;
        effectIndex = -1;
        editing = false;
    }

    /** An effect is edited and the template list is open for it: a template chosen replaces it. */
    public boolean isEditing() {
        return editing && effectModel != null;
    }

    /** The template list opens: with an edited effect, it replaces that effect. */
    public void onEditShow() {
        editing = effectModel != null;
    }

    public void onEditHide() {
        editing = false;
    }

    /** A gesture on the overlay begins: the place it starts from is kept. */
    public void updatePosInfo(EffectPosInfo posInfo) {
        try {
            posBefore = posInfo == null ? null : (EffectPosInfo) posInfo.clone();
        } catch (CloneNotSupportedException e) {
            posBefore = null;
        }
    }

    /**
     * The edited effect's place, as the overlay left it, goes to the engine: with rebuild, written
     * into the project as a step whose undo puts back the place the gesture began from; without,
     * shown on the preview only.
     */
    public void applyChanges(boolean rebuild) {
        if (workspace == null || effectModel == null || effectIndex < 0
                || effectModel.getScaleRotateViewState() == null) {
            return;
        }
        EffectPosInfo posInfo = effectModel.getScaleRotateViewState().mEffectPosInfo;
        EffectPosInfo undoTo = posBefore != null ? posBefore : posInfo;
        workspace.handleOperate(new EffectPosUpdate(effectIndex, effectModel, posInfo, rebuild ? undoTo : null));
        changed = true;
    }
}
