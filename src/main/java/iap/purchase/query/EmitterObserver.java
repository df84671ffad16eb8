/*
 * Bridges an inner purchase query into an outer Single. The inner Single's success or error is
 * forwarded to the held emitter, so subscribing this observer to the inner Single completes the
 * outer stream.
 */
package iap.purchase.query;

import app.events.purchase.ProductPurchase;

import io.reactivex.SingleEmitter;
import io.reactivex.SingleObserver;
import io.reactivex.disposables.Disposable;

import java.util.List;

public class EmitterObserver implements SingleObserver<List<ProductPurchase>> {

  public final SingleEmitter emitter;

  public EmitterObserver(PurchaseLoader loader, SingleEmitter emitter) {
    this.emitter = emitter;
  }

  @Override public void onSubscribe(Disposable d) {
    //nothing to do
  }

  @Override public void onSuccess(List<ProductPurchase> productPurchases) {
    emitter.onSuccess(productPurchases);
  }

  @Override public void onError(Throwable e) {
    emitter.onError(e);
  }
}
