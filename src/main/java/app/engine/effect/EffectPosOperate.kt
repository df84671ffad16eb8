/*
 * Changes the position of an effect on one clip as an operate that can be reverted. The first
 * rebuildStoryboard snapshots the clip's data and enabled flag, writes the target position into
 * the snapshot's background param and pushes that param to the storyboard. applyIncremental pushes
 * the saved position together with the recorded enabled flag. buildModifies reports the snapshot
 * as the changed clip, and buildRefreshEvent asks the player to refresh effects and clips at this
 * index.
 */
package app.engine.effect

import app.engine.clip.ClipHelper
import app.queue.WorkContext
import app.queue.effect.AbstractEffectOperate
import com.dordeno.mobile.engine.model.ElteRelV2
import com.dordeno.mobile.engine.model.effect.EffectPosInfo
import com.dordeno.mobile.engine.work.BaseOperate
import com.dordeno.mobile.engine.work.PlayerRefreshListener

/**
 * Operate of effect position
 * 特效位置操作
 */
class EffectPosOperate(
    private val clipIndex: Int,
    targetEffectPosInfo: EffectPosInfo,
    savedEffectPosInfo: EffectPosInfo?
) : AbstractEffectOperate() {
    /**
     * Clone of the clip data taken on the first rebuild; it stays null if that never ran or the
     * clone threw, and then every apply returns false.
     */
    private var elteRel: ElteRelV2? = null
    /**
     * Enabled flag the clip had before the first rebuild.
     */
    private var clipEnabled = false
    private val targetEffectPosInfo: EffectPosInfo
    private val savedEffectPosInfo: EffectPosInfo?
    override fun getOperateType(): Int = 30

    /**
     * Is operate need to rebuild Storyboard
     * 操作是否需要重做Storyboard
     *
     * @return true/need false/no need
     */
    override fun requiresRebuild(): Boolean {
        return savedEffectPosInfo != null
    }

    /**
     * 应用特效位置
     * @param workContext 工程
     * @param effectPosInfo 位置
     * @param isNeedEnable 设置clip的enable
     * @return boolean
     */
    private fun applyEffectPos(
        workContext: WorkContext,
        effectPosInfo: EffectPosInfo?,
        isNeedEnable: Boolean
    ): Boolean {
        // With a snapshot present, the position goes into the snapshot's background param, the
        // clip's enabled flag is set, and the param is pushed to the storyboard for this clip;
        // only state 0 counts as success.
        val elteRel = elteRel ?: return false
        val param = elteRel.clipBgParamData
        if (param != null) {
            effectPosInfo!!.writeClip(param)
        }
        ClipHelper.setClipEnabled(workContext.storyboard, clipIndex, isNeedEnable)
        val state = ClipHelper.setClipBgParam(
            workContext.storyboard,
            clipIndex,
            -10,
            param
        )
        if (state == 0) {
            elteRel.clipBgParamData = param
        }
        return state == 0
    }

    override fun supportsRebuild(): Boolean {
        return false
    }

    override fun supportsIncremental(): Boolean {
        return true
    }

    override fun buildModifies(): List<BaseOperate.ModifyEvent> {
        val modifyEvents: MutableList<BaseOperate.ModifyEvent> = ArrayList()
        val changedClips = ArrayList<ElteRelV2>()
        if (elteRel != null) {
            changedClips.add(elteRel!!)
        }
        val modifyEvent: BaseOperate.ModifyEvent =
            BaseOperate.ClipModify(BaseOperate.ModifyType.MODIFY_TYPE_UPDATE, changedClips)
        // 如果没有影响范围，直接全刷新
        if (changedClips.size < 1) {
            modifyEvent.type = BaseOperate.ModifyType.MODIFY_TYPE_NEED_RELOAD
        }
        modifyEvents.add(modifyEvent)
        return modifyEvents
    }

    override fun buildRefreshEvent(workContext: WorkContext): PlayerRefreshListener.RefreshEvent {
        val refreshEvent = PlayerRefreshListener.RefreshEvent()
        refreshEvent.refreshType = PlayerRefreshListener.OperaRefreshType.TYPE_REFRESH_EFFECT_AND_CLIP_ALL
        refreshEvent.clipIndex = this.clipIndex
        return refreshEvent
    }

    override fun rebuildStoryboard(workContext: WorkContext): Boolean {
        // The snapshot is taken only while isChanged is false, so repeated rebuilds keep the state
        // from before the operation.
        if (!isChanged) {
            // 记录操作前的clip的enabled
            clipEnabled = ClipHelper.isClipEnabled(workContext.storyboard, clipIndex)
            try {
                // 记录操作前的clip的配置，undo的时候需要
                elteRel = workContext.projectData.clipList[clipIndex].clone()
            } catch (ignore: Throwable) {
            }
        }
        // A rebuild always enables the clip, while the incremental path restores the recorded flag
        // instead.
        return applyEffectPos(workContext, targetEffectPosInfo, true)
    }

    override fun applyIncremental(workContext: WorkContext): Boolean {
        return applyEffectPos(workContext, savedEffectPosInfo, clipEnabled)
    }

    /**
     * Constructor
     *
     * @param clipIndex         the index of clip
     * @param targetEffectPosInfo     target effect position info
     * @param savedEffectPosInfo saved position info
     */
    init {
        // Keeps clones rather than the passed objects; a saved info whose clone is not an
        // EffectPosInfo becomes null, which also makes requiresRebuild return false.
        this.targetEffectPosInfo = targetEffectPosInfo.clone() as EffectPosInfo
        this.savedEffectPosInfo = savedEffectPosInfo?.clone() as? EffectPosInfo
    }
}
