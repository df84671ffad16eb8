/*
 * Wraps a cloned effect as an update to group 1 that does not change the storyboard itself. Both
 * apply methods return true at once, and no refresh event is produced. buildModifies still reports
 * the clone as an update. A clone failure in the constructor is passed to the caller unchanged
 * rather than swallowed.
 */
package app.effect.operate;

import app.queue.WorkContext;
import app.queue.effect.SingleEffectOperate;
import com.dordeno.mobile.engine.model.EffectDataModel;
import com.dordeno.mobile.engine.work.BaseOperate;
import com.dordeno.mobile.engine.work.PlayerRefreshListener;

import java.util.ArrayList;
import java.util.List;

public final class EffectCloneOperate extends SingleEffectOperate {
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
      List<EffectDataModel> sources = new ArrayList<>();
      sources.add(this.effect);
      modifyEvents.add(new BaseOperate.EffectModify(BaseOperate.ModifyType.MODIFY_TYPE_UPDATE, this.getGroupId(), sources));
      return modifyEvents;
   }

   @Override
   public PlayerRefreshListener.RefreshEvent buildRefreshEvent(WorkContext engine) {
      return null;
   }

   @Override
   public boolean rebuildStoryboard(WorkContext engine) {
      return true;
   }

   @Override
   public boolean applyIncremental(WorkContext engine) {
      return true;
   }

   public EffectCloneOperate(EffectDataModel dateModel) {
      super();

      try {
         this.effect = dateModel.clone();
      } catch (Throwable e) {
         // A CloneNotSupportedException leaves this constructor unchecked, so the constructor
         // needs no throws clause.
         throw rethrow(e);
      }
   }

   // 不声明受检异常地重新抛出
   private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
      // The unchecked cast is erased at runtime, so the original throwable, checked or not, is
      // thrown as is. The RuntimeException return type lets callers write throw rethrow(e), so the
      // compiler sees the branch end.
      throw (T) thrown;
   }
}
