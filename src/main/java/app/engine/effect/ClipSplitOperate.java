/*
 * Splits the clip at clipIndex into two parts on the storyboard. The existing clip is shortened to
 * the first part by rewriting its source and trim ranges. A cloned model describing the second
 * part is then inserted right after it through TransitionOperate. The first part gets a fresh
 * cross info with a default transition, cross transitions are recomputed, and finally a
 * ClipShiftOperate runs; its effects are merged into this operation's lists. The ClipShiftOperate
 * is constructed before any change is made.
 */
package app.engine.effect;

import android.text.TextUtils;

import com.dordeno.mobile.engine.model.ElteRelV2;
import com.dordeno.mobile.engine.model.clip.CrossInfo;
import com.dordeno.mobile.engine.work.BaseOperate;
import com.dordeno.mobile.engine.work.PlayerRefreshListener;

import java.util.ArrayList;
import java.util.List;

import app.effect.convert.ClipUtils;
import app.engine.clip.ClipHelper;
import app.queue.WorkContext;
import app.queue.effect.AbstractEffectOperate;
import app.timeline.ops.ClipShiftOperate;
import jallarix.engine.base.QRange;
import jallarix.engine.base.QUtils;
import jallarix.engine.clip.QClip;

public class ClipSplitOperate extends AbstractEffectOperate {
    public int clipIndex;
    public int startPos;
    public int splitPos;
    public int endPos;

    public ClipSplitOperate(int clipIndex, int startPos, int splitPos, int endPos) {
        this.clipIndex = clipIndex;
        this.startPos = startPos;
        this.splitPos = splitPos;
        this.endPos = endPos;
    }

    /**
     * An empty transition path is replaced with a built-in asset path before the transition is
     * applied to the clip.
     */
    public final boolean ensureCrossPath(QClip clip, CrossInfo crossInfo) {
        if (TextUtils.isEmpty(crossInfo.crossPath)) {
            crossInfo.crossPath = "assets_android://egm/transition/0300000000000000.xyt";
        }
        return ClipUtils.applyTransition(clip, crossInfo);
    }

    public int getClipIndex() {
        return clipIndex;
    }

    @Override
    public List<BaseOperate.ModifyEvent> buildModifies() {
        List<BaseOperate.ModifyEvent> events = new ArrayList<>();
        events.add(new BaseOperate.ClipModify(BaseOperate.ModifyType.MODIFY_TYPE_NEED_RELOAD,null));
        return events;
    }

    @Override
    public PlayerRefreshListener.RefreshEvent buildRefreshEvent(WorkContext context) {
        PlayerRefreshListener.RefreshEvent event = new PlayerRefreshListener.RefreshEvent();
        event.refreshType = PlayerRefreshListener.OperaRefreshType.TYPE_REBUILD;
        return event;
    }


    @Override
    public boolean requiresRebuild() {
        return true;
    }

    @Override
    public boolean rebuildStoryboard(WorkContext context) {
        ClipShiftOperate shiftOp = new ClipShiftOperate(context, clipIndex, startPos, splitPos, endPos);
        String tag = "split ===> " + clipIndex;
        ElteRelV2 inputElteRel;
        try {
            // Any failure while cloning the project model, including an index out of range,
            // returns false before the storyboard is touched.
            inputElteRel = context.getProjectData().getClipList().get(clipIndex).clone();
        } catch (Throwable e) {
            inputElteRel = null;
        }
        if (inputElteRel == null) {
            return false;
        }
        QClip clip = context.getStoryboard().getClip(clipIndex);

        int srcStartIndex = 0;
        int srcEndIndex = 0;
        // The source range is start plus length. A negative length means open-ended and is
        // recorded as end -1; if the property is absent, both values stay 0.
        QRange srcRang = (QRange) clip.getProperty(12318);
        if (srcRang != null) {
            srcStartIndex = srcRang.get(0);
            int srcLength = srcRang.get(1);
            if (srcLength < 0) {
                srcEndIndex = -1;
            } else {
                srcEndIndex = srcStartIndex + srcLength;
            }
        }

        int trimStart = 0;
        QRange trimLength = (QRange) clip.getProperty(12292);
        if (trimLength != null) {
            trimStart = trimLength.get(0);
        }

        // The clip's speed converts the timeline positions into source positions, and back again
        // further down.
        float speed = (float) clip.getProperty(12293);
        int srcStartPos = QUtils.convertPosition(startPos, speed, true);
        int srcSplitPos = QUtils.convertPosition(splitPos, speed, true);
        int srcEndPos = QUtils.convertPosition(endPos, speed, true);

        int realTrimStart = QUtils.convertPosition(trimStart, speed, true);

        // For example, converted start 3000 and split 1000 give a first-part source length of
        // 2000.
        int firstSrcLength = srcStartPos - srcSplitPos;

        // The first part stays in place with a shortened source and trim range
        ClipHelper.setSrcRange(clip, srcStartIndex, firstSrcLength + realTrimStart);
        // The first part's source length is converted back to timeline time with the reverse flag
        // to give its trim length.
        int realTrimLength = QUtils.convertPosition(firstSrcLength, speed, false);
        ClipHelper.setTrimRange(clip, trimStart, realTrimLength);
        String firstSrcLog = "分割第一段 src range : [" + srcStartIndex + ", " + (firstSrcLength + realTrimStart) + "]";
        String firstTrimLog = "分割第一段 trim range : [" + trimStart + ", " + realTrimLength + "]";
        List<ElteRelV2> tempClipModels = new ArrayList<>();
        int insertClipIndex = clipIndex + 1;
        // The second part's source starts where the first one ends. For example, source start 0,
        // first length 2000 and trim start 500 give 2500.
        int inputSrcStart = firstSrcLength + srcStartIndex + realTrimStart;
        int inputSrcLength = -1;
        // An open-ended source keeps -1; otherwise the length is the remainder up to the original
        // end, so an end of 6000 gives 3500.
        if (srcEndIndex >= 0) {
            inputSrcLength = srcEndIndex - inputSrcStart;
        }
        int inputTrimLength = 0;
        boolean add2History;
        try {
            // The second part is a copy of the clip model inserted after the first one
            ElteRelV2 secondElteRel = inputElteRel.clone();
            Float aa = (Float) clip.getProperty(12331);
            secondElteRel.setSoundToneReal(aa);
            secondElteRel.setSrcStart(inputSrcStart);
            secondElteRel.setSrcLength(inputSrcLength);
            secondElteRel.setClipTrimStart(0);
            // The second part's trim length converts the end-to-start span with the inverse speed,
            // and its trim starts at 0.
            inputTrimLength = QUtils.convertPosition(srcEndPos - srcStartPos, 1.0f / speed, true);
            secondElteRel.setClipTrimLength(inputTrimLength);
            tempClipModels.add(secondElteRel);
            // This flag is passed to the insertion and also decides whether the inserted clip's
            // ranges are written directly below.
            add2History = secondElteRel.isPipScene();
            String secondSrcLog = "分割第二段 src range : [" + inputSrcStart + ", " + inputSrcLength + "]";
            String secondTrimLog = "分割第二段 trim range : [0, " + inputTrimLength + "]";
        } catch (CloneNotSupportedException e) {
            e.printStackTrace();
            return false;
        }
        boolean result = new TransitionOperate(insertClipIndex, tempClipModels, add2History, false, false).rebuildStoryboard(context);
        inputElteRel.setCrossInfo(new CrossInfo());
        ensureCrossPath(clip, inputElteRel.getCrossInfo());
        crossInfos.put(inputElteRel.getUniqueId(), inputElteRel.getCrossInfo());
        if (add2History) {
            // The clip right after the first part is the one just inserted.
            QClip lastClip = context.getStoryboard().getClip(clipIndex + 1);
            ClipHelper.setSrcRange(lastClip, inputSrcStart, inputSrcLength);
            ClipHelper.setTrimRange(lastClip, 0, inputTrimLength);
        }

        tag = "split <=== " + clipIndex;
        // Cross transitions are recomputed only when the insertion succeeded.
        if (result) {
            CrossTransitionOperate crossOp = new CrossTransitionOperate();
            crossOp.rebuildStoryboard(context);
            crossInfos.putAll(crossOp.getCrossInfos());
        }
        // The non-short-circuit AND ensures the shift always runs, even when the insertion failed.
        boolean newResult = shiftOp.rebuildStoryboard(context) & result;
        effects.addAll(shiftOp.getEffects());
        pendingEffects.addAll(shiftOp.getPendingEffects());
        return newResult;
    }

    @Override
    public boolean applyIncremental(WorkContext context) {
        return false;
    }

    @Override
    public int getOperateType() {
        return 11;
    }
}
