/*
 * Splits one group-1 effect at a timeline position into two effects. rebuildStoryboard trims the
 * stored clone to end at the split point and writes its ranges. It then builds a second effect,
 * cloned under a new unique id, that covers the split point to the original end, and adds it to
 * the storyboard. Only this rebuild path does any work, because applyIncremental returns false.
 * buildModifies carries no models and sends NEED_RELOAD, or DEL while isWorking() is true.
 */
package app.effect.operate;

import app.effect.convert.ClipEffectIds;
import app.effect.convert.EffectModelConverter;
import app.effect.convert.StoryboardSizeUtils;
import app.effect.convert.EffectDataLoader;
import app.queue.WorkContext;
import app.queue.effect.SingleEffectOperate;
import com.dordeno.mobile.engine.model.EffectDataModel;
import com.dordeno.mobile.engine.work.BaseOperate;
import com.dordeno.mobile.engine.work.PlayerRefreshListener;
import com.dordeno.jallarix.base.bean.engine.VeRange;

import java.util.ArrayList;
import java.util.List;

import kotlin.collections.CollectionsKt;

public final class EffectSplitOperate extends SingleEffectOperate {
   public int trackIndex;
   public int splitPosition;

   public int getGroupId() {
      return 1;
   }

   @Override
   public boolean requiresRebuild() {
      return false;
   }

   @Override
   public List<BaseOperate.ModifyEvent> buildModifies() {
      List<BaseOperate.ModifyEvent> modifyEvents = new ArrayList<>();
      // No models are sent; the event type alone tells listeners what to do with group 1.
      List<EffectDataModel> sources = CollectionsKt.emptyList();
      BaseOperate.ModifyEvent event = new BaseOperate.EffectModify(BaseOperate.ModifyType.MODIFY_TYPE_NEED_RELOAD, this.getGroupId(), sources);
      if (this.isWorking()) {
         event.type = BaseOperate.ModifyType.MODIFY_TYPE_DEL;
      }

      modifyEvents.add(event);
      return modifyEvents;
   }

   @Override
   public PlayerRefreshListener.RefreshEvent buildRefreshEvent(WorkContext engine) {
      PlayerRefreshListener.RefreshEvent refreshEvent = new PlayerRefreshListener.RefreshEvent();
      refreshEvent.refreshType = PlayerRefreshListener.OperaRefreshType.TYPE_REFRESH_EFFECT_ALL;
      return refreshEvent;
   }

   @Override
   public boolean rebuildStoryboard(WorkContext engine) throws CloneNotSupportedException {
      if (this.effect == null) {
         return false;
      }
      // The clone gets its own unique id so that it and the trimmed original are separate effects.
      EffectDataModel newEffect1 = this.effect.clone();
      newEffect1.setUniqueId(ClipEffectIds.newEffectId());
      VeRange originStoreDest = new VeRange(this.effect.getDestRange());
      // position1 and position2 are the start and end of the destination range. For example, a
      // destination of 100 with length 200 gives 100 and 300.
      int position1 = originStoreDest.getmPosition();
      int position2 = originStoreDest.getmTimeLength() + position1;
      VeRange originalSrcRange = new VeRange(this.effect.getSrcRange());
      originalSrcRange.getmPosition();
      originalSrcRange.getmTimeLength();
      originalSrcRange.getmPosition();
      VeRange srcRange = new VeRange(this.effect.getRawDestRange());
      // length is the part before the split. With a split at 180 and position1 100, length is 80.
      int length = this.splitPosition - position1;
      VeRange newDestRange = new VeRange(originStoreDest);
      VeRange newSrcRange = new VeRange(originalSrcRange);
      VeRange newRawDestRange = new VeRange(srcRange);
      VeRange newDestRange2 = new VeRange(originStoreDest);
      VeRange newSrcRange2 = new VeRange(originalSrcRange);
      VeRange newRawDestRange2 = new VeRange(srcRange);
      // 前半段：原效果截到分割点
      newDestRange.setmTimeLength(length);
      this.effect.getDestRange().setmPosition(newDestRange.getmPosition());
      this.effect.getDestRange().setmTimeLength(newDestRange.getmTimeLength());
      newSrcRange.setmTimeLength(length);
      this.effect.getSrcRange().setmPosition(newSrcRange.getmPosition());
      this.effect.getSrcRange().setmTimeLength(newSrcRange.getmTimeLength());
      // The raw destination is made to end where the new source ends. With source 20+80 and a raw
      // position of 0, its length becomes 100.
      newRawDestRange.setmTimeLength(newSrcRange.getmTimeLength() + newSrcRange.getmPosition() - newRawDestRange.getmPosition());
      this.effect.getRawDestRange().setmPosition(newRawDestRange.getmPosition());
      this.effect.getRawDestRange().setmTimeLength(newRawDestRange.getmTimeLength());
      // If the trimmed range is rejected, the method returns false before anything is added.
      if (EffectDataLoader.updateEffectRange(engine.getStoryboard(), this.getGroupId(), this.trackIndex, this.effect) != 0) {
         return false;
      }
      // 后半段：新效果从分割点开始
      newDestRange2.setmPosition(this.splitPosition);
      newDestRange2.setmTimeLength(position2 - this.splitPosition);
      newEffect1.getDestRange().setmPosition(newDestRange2.getmPosition());
      newEffect1.getDestRange().setmTimeLength(newDestRange2.getmTimeLength());
      // The source resumes where the first half's source stopped. In the example it starts at
      // 20+80=100 and runs 300-180=120.
      newSrcRange2.setmPosition(newSrcRange.getmPosition() + newSrcRange.getmTimeLength());
      newSrcRange2.setmTimeLength(position2 - this.splitPosition);
      newEffect1.getSrcRange().setmPosition(newSrcRange2.getmPosition());
      newEffect1.getSrcRange().setmTimeLength(newSrcRange2.getmTimeLength());
      newRawDestRange2.setmPosition(newSrcRange2.getmPosition());
      // The raw destination keeps the old raw end. With raw 0 and length 300, it starts at 100 and
      // runs 300-100=200.
      newRawDestRange2.setmTimeLength(srcRange.getmPosition() + srcRange.getmTimeLength() - newSrcRange2.getmPosition());
      newEffect1.getRawDestRange().setmPosition(newRawDestRange2.getmPosition());
      newEffect1.getRawDestRange().setmTimeLength(newRawDestRange2.getmTimeLength());
      // This is the group size before the insert, used below as the target index.
      int originEffectSectionGroupSize = engine.getClipInfo().getEffects(this.getGroupId()).size();
      int insertResult = EffectDataLoader.addEffect(engine.getStoryboard(), newEffect1, engine.getDisplaySize(), StoryboardSizeUtils.getStoryboardSize(engine.getStoryboard()));

      try {
         // 新插入的效果移到插入前的末尾位置
         int copyIndex = EffectModelConverter.getEffectCount(engine.getStoryboard(), this.getGroupId()) - 1;
         if (copyIndex != originEffectSectionGroupSize) {
            EffectDataLoader.moveEffect(engine.getStoryboard(), this.getGroupId(), copyIndex, originEffectSectionGroupSize);
         }
      } catch (Throwable e) {
      }

      return insertResult == 0;
   }

   @Override
   public boolean applyIncremental(WorkContext engine) {
      return false;
   }

   public EffectSplitOperate(int trackIndex, EffectDataModel effectModel, int splitPosition) throws CloneNotSupportedException {
      super();
      this.trackIndex = trackIndex;
      this.splitPosition = splitPosition;
      // The clone is taken here, so later trimming changes this copy and not the caller's model.
      this.effect = effectModel.clone();
   }
}
