/*
 * Turns a ChangeLinkResponse from the report API into one LinkCallback call. onNext reports
 * success with a LinkInfo of type CHANGE only when response.success is true and data is present.
 * Anything else, including onError, reports false with null. onSubscribe and onComplete do
 * nothing, so the Disposable is not kept.
 */
package tracking;

import com.dordeno.mediasource.link.import_.LinkType;
import com.dordeno.mobile.platform.report.api.model.ChangeLinkResponse;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import link.LinkCallback;
import link.LinkInfo;

public final class ReportObserver implements Observer<ChangeLinkResponse> {
   private final LinkCallback callback;

   public ReportObserver(LinkCallback callback) {
      this.callback = callback;
   }

   @Override
   public void onComplete() {
   }

   //报错回调或者数据不正确 都算是报错
   @Override
   public void onError(Throwable throwable) {
      throwable.printStackTrace();
      this.callback.onResult(false, null);
   }

   @Override
   public void onNext(ChangeLinkResponse response) {
      if (response.success && response.data != null) {
         LinkInfo linkInfo = new LinkInfo(LinkType.CHANGE);
         linkInfo.setTodoCode(response.data.todocode);
         linkInfo.setTodoContent(response.data.todocontent);
         linkInfo.setExtraStr(response.data.extra);
         this.callback.onResult(true, linkInfo);
      } else {
         this.callback.onResult(false, null);
      }

   }

   @Override
   public void onSubscribe(Disposable disposable) {
   }
}
