/*
 * Fetches product details for subscription and in-app items in parallel from BillingManager,
 * merges them, converts them to ProductInfo and passes them to the callback, posting an analytics
 * event. Each source emits a ProductListState holding the billing response code and any items, and
 * zip pairs the two states. The load counts as failed only when neither code is OK; otherwise it
 * returns the items from whichever sources succeeded. The querying flag drops load calls while one
 * is in flight.
 */
package iap.purchase.query;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.SkuDetails;

import app.billing2.BillingManager;
import app.core.pay.iap.data.DataSource;
import app.product.common.data.source.DataResult;
import app.product.common.data.source.ResultCallback;
import app.events.PurchaseManager;
import app.events.callback.EventCallback;
import app.events.purchase.ProductInfo;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.BiFunction;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class SkuLoader implements DataSource<ProductInfo> {

  /**
   * Set under load's lock and cleared on an io thread after a result or error, hence volatile.
   * While it is set, further load calls return without ever calling back.
   */
  public volatile boolean querying = false;

  @Override public synchronized void load(final ResultCallback<ProductInfo> callback) {
    //如果正在查询，就不需要第二次去查询了
    if (querying) {
      return;
    }
    querying = true;
    Observable.zip(buildVipSkuSource(), buildGoogleSkuSource(),
        new BiFunction<ProductListState, ProductListState, List<SkuDetails>>() {
          @Override public List<SkuDetails> apply(ProductListState vipState, ProductListState googleState)
              throws Exception {
            // A source contributes only when its code is OK and its list is non-empty.
            // Subscription items come first, then in-app items.
            List<SkuDetails> data = new ArrayList<>();
            // 如果第一个SKU查询成功
            if (vipState.getResponseCode() == BillingClient.BillingResponseCode.OK && !vipState.getItems().isEmpty()) {
              data.addAll(vipState.getItems());
            }
            // 如果第二个SKU查询成功
            if (googleState.getResponseCode() == BillingClient.BillingResponseCode.OK && !googleState.getItems().isEmpty()) {
              data.addAll(googleState.getItems());
            }

            //如果两个都没有返回成功，就认为是查询失败
            if (vipState.getResponseCode() != BillingClient.BillingResponseCode.OK && googleState.getResponseCode() != BillingClient.BillingResponseCode.OK) {
              // When both fail, the callback gets the subscription source's code and a null list.
              // For example, subscription code 6 and in-app code 3 report 6. The throw then
              // reaches onError, which only clears the flag.
              callback.onResult(new DataResult(false, vipState.getResponseCode(),
                  ""), null);
              sendSkuQueryEvent(false, 0, vipState.getResponseCode());
              throw new Exception("query error");
            } else {
              return data;
            }
          }
        }).subscribeOn(Schedulers.io()).observeOn(Schedulers.io()).subscribe(new Observer<List<SkuDetails>>() {

      @Override public void onSubscribe(Disposable d) {

      }

      @Override public void onNext(List<SkuDetails> skuDetails) {
        // The success event counts the raw SkuDetails, which can exceed the converted list when
        // null entries are skipped.
        callback.onResult(new DataResult(true), convertSkuList(skuDetails));
        sendSkuQueryEvent(true, skuDetails.size(), 0);
        querying = false;
      }

      @Override public void onError(Throwable t) {
        t.printStackTrace();
        querying = false;
      }

      @Override public void onComplete() {

      }
    });
  }

  /**
   * 构建 SKU 查询数据源
   */
  public final Observable<ProductListState> buildVipSkuSource() {
    // Emits one state per billing callback and never completes, so zip emits a pair only once both
    // sources have answered. Items stay unset when the returned list is null or empty.
    return Observable.create(new ObservableOnSubscribe<ProductListState>() {
      @Override public void subscribe(final ObservableEmitter<ProductListState> emitter) {
        BillingManager.getInstance().querySubsPurchases((billingResult, skuDetails) -> {
          ProductListState state = new ProductListState();
          state.setResponseCode(billingResult.getResponseCode());
          if (skuDetails != null && !skuDetails.isEmpty()) {
            state.setItems(skuDetails);
          }
          emitter.onNext(state);
        });
      }
    });
  }

  /**
   * 构建 SKU 查询数据源
   */
  public final Observable<ProductListState> buildGoogleSkuSource() {
    // Same as the subscription source but queries in-app items.
    return Observable.create(new ObservableOnSubscribe<ProductListState>() {
      @Override public void subscribe(final ObservableEmitter<ProductListState> emitter) {
        BillingManager.getInstance().queryInAppPurchases((billingResult, skuDetails) -> {
          ProductListState state = new ProductListState();
          state.setResponseCode(billingResult.getResponseCode());
          if (skuDetails != null && !skuDetails.isEmpty()) {
            state.setItems(skuDetails);
          }
          emitter.onNext(state);
        });
      }
    });
  }

  /**
   * Skipped when no event callback is registered. A success adds the SKU count; a failure adds the
   * error code.
   */
  public final void sendSkuQueryEvent(boolean isSuccess, int skuSize, int errorCode) {
    EventCallback callback = PurchaseManager.PurchaseManagerHolder.getInstance().getEventCallback();
    if (callback == null) {
      return;
    }

    HashMap<String, String> map = new HashMap<>();
    map.put("Result", isSuccess ? "success" : "failed");
    map.put("Channel", "Google");
    if (isSuccess) {
      map.put("SkuSize", skuSize + "");
    } else {
      map.put("errorCode", errorCode + "");
    }
    callback.onEvent("Dev_Iap_Sku_Query_Result", map);
  }

  /**
   * Copies each non-null SkuDetails into a ProductInfo keyed by its SKU. Amounts stay in micros,
   * which PurchaseLoader later sends as revenue. Null or empty input gives an empty list.
   */
  public final List<ProductInfo> convertSkuList(List<SkuDetails> skuList) {
    if (skuList == null || skuList.isEmpty()) {
      return new ArrayList<>(0);
    }
    List<ProductInfo> infoList = new ArrayList<>();
    ProductInfo info;
    for (SkuDetails skuDetail : skuList) {
      if (skuDetail == null) {
        continue;
      }
      info = new ProductInfo(skuDetail.getSku());
      info.setDescription(skuDetail.getDescription());
      info.setProductName(skuDetail.getTitle());
      info.setPrice(skuDetail.getPrice());
      info.setPriceAmount(skuDetail.getPriceAmountMicros());
      info.setCurrency(skuDetail.getPriceCurrencyCode());
      info.setOriginalPrice(skuDetail.getOriginalPrice());
      info.setOriginalPriceAmount(skuDetail.getOriginalPriceAmountMicros());
      info.setSubscriptionPeriod(skuDetail.getSubscriptionPeriod());
      info.setFreeTrialPeriod(skuDetail.getFreeTrialPeriod());
      info.setType(skuDetail.getType());
      info.setDescription(skuDetail.getDescription());
      info.setIntroductoryPrice(skuDetail.getIntroductoryPrice());
      infoList.add(info);
    }
    return infoList;
  }
}
