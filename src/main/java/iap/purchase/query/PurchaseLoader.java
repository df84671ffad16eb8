/*
 * Loads the user's current purchases from two places and reports them to a callback. Google Play
 * orders come from BillingManager, are filtered by signature, and are then sent with the
 * advertising ID to the VIP server. The server's reply becomes the product list, or the raw orders
 * are used when the reply has no list. VIP-membership purchases are fetched separately with the
 * session token. load zips both Singles on io threads and puts Google results before VIP ones.
 * Each query also posts an analytics event through the shared event callback when one is
 * registered.
 */
package iap.purchase.query;

import android.text.TextUtils;

import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.Purchase;
import com.google.android.gms.ads.identifier.AdvertisingIdClient;
import com.dordeno.mobile.componnent.qviapservice.base.entity.PurchaseType;
import com.dordeno.mobile.platform.iap.model.OrderVipPerform;
import com.dordeno.mobile.platform.iap.model.VipPerformResp;
import com.dordeno.mobile.platform.iap.model.VipQueryResp;

import app.billing2.BillingManager;
import app.core.pay.iap.data.DataSource;
import app.product.common.data.source.DataResult;
import app.product.common.data.source.ResultCallback;
import app.events.PurchaseManager;
import app.events.callback.EventCallback;
import app.events.purchase.ProductInfo;
import app.events.purchase.ProductPurchase;
import app.platform.mobile.sdk.vip.VipRepository;

import io.reactivex.Single;
import io.reactivex.SingleEmitter;
import io.reactivex.SingleObserver;
import io.reactivex.SingleOnSubscribe;
import io.reactivex.SingleSource;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.BiFunction;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class PurchaseLoader implements DataSource<ProductPurchase> {
  /**
   * Process-wide cache of the advertising ID. Once fetchAdvertisingId has stored a non-empty
   * value, later calls return it without asking Play services again.
   */
  public static String cachedAdvertisingId;

  @Override public void load(final ResultCallback<ProductPurchase> callback) {
    // VIP errors are replaced with an empty list before zipping, so only a Google-side error
    // reaches onError. In that case the callback gets a failure with an empty list rather than
    // null, and it is called once either way.
    Single.zip(queryGooglePurchases(), queryVipPurchases().onErrorReturnItem(new ArrayList<>()),
        //合并两种购买结果
        new BiFunction<List<ProductPurchase>, List<ProductPurchase>, List<ProductPurchase>>() {
          @Override public List<ProductPurchase> apply(List<ProductPurchase> purchases,
              List<ProductPurchase> purchases2) throws Exception {
            // Null or empty lists from either side are skipped, so the merged list holds Google
            // purchases first, then VIP ones, and may be empty.
            List<ProductPurchase> result = new ArrayList<>();
            if (purchases != null && !purchases.isEmpty()) {
              result.addAll(purchases);
            }
            if (purchases2 != null && !purchases2.isEmpty()) {
              result.addAll(purchases2);
            }
            return result;
          }
        }).subscribeOn(Schedulers.io()).observeOn(Schedulers.io()).subscribe(new SingleObserver<List<ProductPurchase>>() {
      @Override public void onSubscribe(Disposable d) {

      }

      @Override public void onSuccess(List<ProductPurchase> productPurchases) {
        // Success is reported with code 0 and message "0", even when the merged list is empty.
        callback.onResult(new DataResult(true, 0, String.valueOf(0)), productPurchases);
      }

      @Override public void onError(Throwable e) {
        e.printStackTrace();
        callback.onResult(new DataResult(false, 0, String.valueOf(0)), new ArrayList<ProductPurchase>(0));
      }
    });
  }

  /**
   * Every non-null entry becomes a VIP-type purchase under one fixed product id, with validity and
   * end time copied from the entry. A reply with no data gives an immutable empty list.
   */
  public final List<ProductPurchase> toVipPurchases(VipQueryResp res) {
    if (res.data == null || res.data.isEmpty()) {
      return Collections.emptyList();
    }
    List<ProductPurchase> items = new ArrayList<>(res.data.size());
    for (VipQueryResp.Data data : res.data) {
      if (data == null) {
        continue;
      }
      ProductPurchase purchase = new ProductPurchase("domestic_purchase_vip", data.valid, PurchaseType.TYPE_VIP);
      purchase.setEndTime(data.endTime);
      items.add(purchase);
    }
    return items;
  }

  /**
   * Keeps non-null orders whose signature verifies against the session's public key. When no
   * public key is configured, every non-null order is kept. Null or empty input yields a new
   * mutable empty list.
   */
  public final List<Purchase> filterOrders(List<Purchase> orders) {
    if (orders == null || orders.isEmpty()) {
      return new ArrayList<>();
    }
    List<Purchase> validOrders = new ArrayList<>();
    boolean isValidSign;
    for (Purchase order : orders) {
      if (order == null) {
        continue;
      }
      isValidSign = PaymentSession.getCurrentConfig().getPublicKey() == null
          || SignatureVerifier.verifyPurchase(PaymentSession.getCurrentConfig().getPublicKey(), order.getOriginalJson(),
              order.getSignature());
      if (isValidSign) {
        validOrders.add(order);
      }
    }
    return validOrders;
  }

  /**
   * The Single completes only when BillingManager calls back. The callback first reports the raw
   * query, then filters and verifies the orders and hands the result to this Single's emitter
   * through EmitterObserver.
   */
  public final Single<List<ProductPurchase>> queryGooglePurchases() {
    return Single.create(new SingleOnSubscribe<List<ProductPurchase>>() {
      @Override public void subscribe(final SingleEmitter<List<ProductPurchase>> emitter) {
        //查询Google购买的结果
        BillingManager.getInstance().queryAllPurchases((billingResult, orders) -> {
          reportPurchaseQuery(billingResult, orders);
          //校验结果
          queryPurchases(orders).subscribeOn(Schedulers.io()).observeOn(Schedulers.io())
              .subscribe(new EmitterObserver(PurchaseLoader.this, emitter));
        });
      }
    });
  }

  /**
   * Without a session config or with an empty token, no request is made and an empty list is
   * emitted. Otherwise the reply is reported and, when marked successful, mapped through
   * toVipPurchases; an unsuccessful reply gives an empty list. Request errors propagate, and load
   * turns them into an empty list.
   */
  public final Single<List<ProductPurchase>> queryVipPurchases() {
    if (PaymentSession.getCurrentConfig() == null) {
      return Single.just(new ArrayList<ProductPurchase>(0));
    }
    String token = PaymentSession.getCurrentConfig().getToken();
    if (TextUtils.isEmpty(token)) {
      return Single.just(new ArrayList<ProductPurchase>(0));
    }
    return VipRepository.queryVipRequest(token).map(new Function<VipQueryResp, List<ProductPurchase>>() {
      @Override public List<ProductPurchase> apply(VipQueryResp vipQueryResp) throws Exception {
        reportVipQuery(vipQueryResp);
        if (vipQueryResp.success) {
          return toVipPurchases(vipQueryResp);
        } else {
          return new ArrayList<>(0);
        }
      }
    });
  }

  /**
   * Server verification runs only when at least one order survives the signature filter. Otherwise
   * an empty list is emitted at once.
   */
  public final Single<List<ProductPurchase>> queryPurchases(List<Purchase> queryAllPurchases) {
    queryAllPurchases = filterOrders(queryAllPurchases);
    if (queryAllPurchases.isEmpty()) {
      return Single.just(new ArrayList<ProductPurchase>(0));
    } else {
      return verifyPurchases(queryAllPurchases);
    }
  }

  /**
   * 校验 Google 订单
   *
   * @param purchaseRecords 订单
   */
  public final Single<List<ProductPurchase>> verifyPurchases(final List<Purchase> purchaseRecords) {
    //获取广告id
    return fetchAdvertisingId().map(new Function<String, OrderVipPerform>() {
      // Builds one server request covering all orders. It returns null when the advertising ID is
      // empty or when no order's product is known to the repository; the next step turns null into
      // an error. Orders with an unknown product are left out of the request.
      @Override public OrderVipPerform apply(String advertisingId) throws Exception {
        if (TextUtils.isEmpty(advertisingId)) {
          return null;
        }
        List<OrderVipPerform.GooglePlayOrder> googlePlayOrders = new ArrayList<>();
        String extend = null;
        ProductInfo productInfo;
        OrderVipPerform.GooglePlayOrder googlePlayOrder;
        for (Purchase order : purchaseRecords) {
          // Only the first SKU of each order is looked up. The product details must already be in
          // the repository for the order to be sent.
          productInfo = (ProductInfo) PaymentController.getInstance().getRepository().getProductInfo(order.getSkus().get(0));
          if (productInfo == null) {
            continue;
          }
          googlePlayOrder = new OrderVipPerform.GooglePlayOrder();
          googlePlayOrder.originalJson = order.getOriginalJson();
          googlePlayOrder.signature = order.getSignature();
          googlePlayOrder.appsflyerId = PaymentSession.getCurrentConfig().getAppsFlyerId();
          googlePlayOrder.currency = productInfo.getCurrency();
          // Revenue is the price amount in micros as stored by SkuLoader, so a price of 0.99
          // becomes "990000".
          googlePlayOrder.revenue = Long.toString(productInfo.getPriceAmount());
          googlePlayOrder.advertisingId = advertisingId;
          googlePlayOrders.add(googlePlayOrder);
          // Each order overwrites extend, so the request carries the payload fetched for the last
          // known-product order. A non-empty payload is parsed as JSON and gets that order's id
          // under "OrderId".
          extend = PaymentSession.removeCachedPayload(productInfo.getId());
          if (!TextUtils.isEmpty(extend)) {
            JSONObject jsonObject = new JSONObject(extend);
            jsonObject.put("OrderId", order.getOrderId());
            extend = jsonObject.toString();
          }
        }
        if (googlePlayOrders.isEmpty()) {
          return null;
        }
        OrderVipPerform orderVipPerform = new OrderVipPerform();
        orderVipPerform.payType = 12;
        orderVipPerform.countryCode = PaymentSession.getCurrentConfig().getCountryCode();
        orderVipPerform.googlePlayOrderBos =
            new OrderVipPerform.GooglePlayOrder[googlePlayOrders.size()];
        for (int i = 0; i < googlePlayOrders.size(); i++) {
          orderVipPerform.googlePlayOrderBos[i] = googlePlayOrders.get(i);
        }
        if (PaymentSession.getCurrentConfig() != null) {
          orderVipPerform.token = PaymentSession.getCurrentConfig().getToken();
        }
        if (!TextUtils.isEmpty(extend)) {
          orderVipPerform.extend = extend;
        }
        return orderVipPerform;
      }
    }).flatMap(new Function<OrderVipPerform, SingleSource<VipPerformResp>>() {
      @Override public SingleSource<VipPerformResp> apply(OrderVipPerform orderVipPerform)
          throws Exception {
        // Throwing here sends the no-request case into onErrorReturn below, the same path a failed
        // request takes.
        if (orderVipPerform == null) {
          throw new Exception("Report param is null.");
        }
        return VipRepository.performVipRequest(orderVipPerform);
      }
    }).onErrorReturn(new Function<Throwable, VipPerformResp>() {
      // Every upstream error, including a failed advertising-ID lookup, becomes a response with
      // success set to false. The checks below then handle it like a failed server reply.
      @Override public VipPerformResp apply(Throwable throwable) throws Exception {
        VipPerformResp res = new VipPerformResp();
        res.success = false;
        return res;
      }
    }).map(new Function<VipPerformResp, List<ProductPurchase>>() {
      @Override public List<ProductPurchase> apply(VipPerformResp res) throws Exception {
        //此错误码下直接返回空结果，不走兜底逻辑
        if (!res.success && res.code == 1006038) {
          return new ArrayList<>(0);
        }
        // When the reply carries no list, the filtered orders are converted directly by
        // convertOrders, each marked valid.
        if (res.data == null || res.data.list == null) {
          return convertOrders(purchaseRecords);
        }
        List<ProductPurchase> purchases = new ArrayList<>();
        ProductPurchase purchase;
        // Each non-null entry becomes a goods purchase. Its token, time and state are filled from
        // the matching Google order when one is found.
        for (VipPerformResp.VipInfo vipInfo : res.data.list) {
          if (vipInfo == null) {
            continue;
          }
          //订单状态为 4 时视为无效购买
          boolean isValid = vipInfo.orderStatus != 4;
          purchase = new ProductPurchase(vipInfo.productId, isValid, PurchaseType.TYPE_GOODS);
          purchase.setEndTime(vipInfo.endTime);
          purchase.setAutoRenewStatus(vipInfo.autoRenewStatus);

          //查找 order 中的一些信息
          applyOrderDetails(purchaseRecords, vipInfo, purchase);

          purchases.add(purchase);
        }
        return purchases;
      }
    });
  }

  /**
   * 当 Vip 请求返回空的时候，增加一次兜底逻辑
   */
  public static List<ProductPurchase> convertOrders(List<Purchase> orders) {
    List<ProductPurchase> purchases = new ArrayList<>();
    ProductPurchase purchase;
    for (Purchase order : orders) {
      if (order == null) {
        continue;
      }
      boolean isValid = true;
      // Each non-null order becomes one valid goods purchase keyed by its first SKU. Unlike the
      // server path, no end time is set here.
      purchase = new ProductPurchase(order.getSkus().get(0), isValid, PurchaseType.TYPE_GOODS);
      purchase.setAutoRenewStatus(order.isAutoRenewing());

      purchase.setPurchaseToken(order.getPurchaseToken());
      purchase.setPurchaseTime(order.getPurchaseTime());
      purchase.setPurchaseState(order.getPurchaseState());
      purchases.add(purchase);
    }
    return purchases;
  }

  /**
   * 找到对应的 Order，更新一些信息
   */
  public static void applyOrderDetails(List<Purchase> orders, VipPerformResp.VipInfo orderInfo,
      ProductPurchase purchase) {
    // A match on either the original order id or the order id counts, and the first matching order
    // wins. With no match, the purchase keeps no token, time or state.
    for (Purchase order : orders) {
      if (order == null) {
        continue;
      }
      if (TextUtils.equals(order.getOrderId(), orderInfo.originalOrderId) || TextUtils.equals(order.getOrderId(), orderInfo.orderId)) {
        purchase.setPurchaseToken(order.getPurchaseToken());
        purchase.setPurchaseTime(order.getPurchaseTime());
        purchase.setPurchaseState(order.getPurchaseState());
        break;
      }
    }
  }

  /**
   * A cached value is returned at once. Otherwise the ID is read from Play services on an io
   * thread, as that blocking call requires, and stored for later calls. An exception from that
   * read is emitted as an error.
   */
  public final Single<String> fetchAdvertisingId() {
    if (!TextUtils.isEmpty(cachedAdvertisingId)) {
      return Single.just(cachedAdvertisingId).subscribeOn(Schedulers.io());
    }
    //在本地获取，避免每一次都去获取
    return Single.create(new SingleOnSubscribe<String>() {
      @Override public void subscribe(SingleEmitter<String> emitter) throws Exception {
        cachedAdvertisingId = AdvertisingIdClient.getAdvertisingIdInfo(
            PaymentSession.getCurrentConfig().getContext().getApplicationContext()).getId();
        emitter.onSuccess(cachedAdvertisingId);
      }
    }).subscribeOn(Schedulers.io());
  }

  /**
   * Posts an event only when an event callback is registered. Response code 0 counts as success
   * and adds the order count plus a JSON array of order ids; any other code is sent as the error
   * code.
   */
  public final void reportPurchaseQuery(BillingResult result, List<Purchase> orders) {
    EventCallback callback = PurchaseManager.PurchaseManagerHolder.getInstance().getEventCallback();
    if (callback == null) {
      return;
    }
    HashMap<String, String> map = new HashMap<>();
    boolean isSuccessful = result.getResponseCode() == 0;
    map.put("Result", isSuccessful ? "success" : "failed");
    map.put("Channel ", "Google");
    if (isSuccessful) {
      if (orders != null) {
        map.put("PurchaseSize ", orders.size() + "");
        JSONArray jsonArray = new JSONArray();
        for (Purchase record : orders) {
          jsonArray.put(record.getOrderId());
        }
        map.put("PurchaseIdList ", jsonArray.toString());
      }
    } else {
      map.put("ErrorCode", result.getResponseCode() + "");
    }
    callback.onEvent("Dev_Iap_Purchase_Query_Result", map);
  }

  /**
   * Uses the same event name as the Google report and is told apart by its channel value. A
   * failure adds the server's code and message; a success adds the entry count when data is
   * present.
   */
  public final void reportVipQuery(VipQueryResp res) {
    EventCallback callback = PurchaseManager.PurchaseManagerHolder.getInstance().getEventCallback();
    if (callback == null) {
      return;
    }
    HashMap<String, String> map = new HashMap<>();
    map.put("Result", res.success ? "success" : "failed");
    map.put("Channel ", "Dordeno");
    if (res.success) {
      if (res.data != null) {
        map.put("PurchaseSize ", res.data.size() + "");
      }
    } else {
      map.put("ErrorCode", res.code + "");
      map.put("ErrorMsg", res.message);
    }
    callback.onEvent("Dev_Iap_Purchase_Query_Result", map);
  }
}
