/*
 * Runs a Google Play purchase for one product through the shared BillingManager. pay first
 * registers a purchase listener that reports the result to onPayResult, along with each purchase's
 * signature and original JSON. It then reads the purchase options from the PayParam extras.
 * Serialized SkuDetails in the extras are used directly; otherwise, when billing is ready, the SKU
 * details are queried and the first one returned is used. launchBillingFlow then builds the flow
 * parameters, adding subscription replacement data when a purchase token is given, and starts the
 * flow.
 */
package app.billing2;

import android.app.Activity;
import android.text.TextUtils;

import app.core.pay.iap.channel.Channel;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingFlowParams;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchasesUpdatedListener;
import com.android.billingclient.api.SkuDetails;
import com.android.billingclient.api.SkuDetailsParams;
import com.android.billingclient.api.SkuDetailsResponseListener;
import com.dordeno.jallarix.vivaiap.payment.PayParam;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class GooglePayment extends Channel {

  public GooglePayment(String productName) {
    super(productName);
  }

  @Override
  public void pay(final Activity activity, PayParam param) {
    BillingManager.getInstance().setPurchaseListener(new
        PurchasesUpdatedListener() {
      @Override
      public void onPurchasesUpdated(BillingResult billingResult, List<Purchase> purchases) {
        // Clearing the listener on its first update ties it to this pay call's result.
        BillingManager.getInstance().clearPurchaseListener();
        JSONArray obj = new JSONArray();
        if (purchases != null) {
          for (Purchase purchase : purchases) {
            JSONObject x = new JSONObject();
            try {
              x.put("signature", purchase.getSignature());
              x.put("originalJson", purchase.getOriginalJson());
            } catch (JSONException e) {
              e.printStackTrace();
            }
            obj.put(x);
          }
        }
        // Success means the response code is OK. The code is passed both as an int and as its
        // decimal string, so code 7 gives 7 and "7".
        onPayResult(activity, billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK,
                billingResult.getResponseCode(), String.valueOf(billingResult.getResponseCode()), obj.toString());
      }
    });
    // The query callback is replaced with one that ignores both completion and errors.
    BillingManager.getInstance().setQueryCallback(new BillingManager.PurchaseCallback() {
      @Override
      public void onQueryDone() {

      }

      @Override
      public void onError(int reason, String message) {
      }


    });
    boolean isSkuTypeSubs = PayParamUtils.isSkuTypeSubs(param);
    boolean isSkuTypeConsum = PayParamUtils.isSkuTypeConsume(param);
    boolean autoConsum = PayParamUtils.isAutoConsume(param);
    String jsonSkuDetails = PayParamUtils.getSkuDetails(param);
    String goodsIdToReplace = PayParamUtils.getGoodsIdToReplace(param);

    final String purchaseToken = PayParamUtils.getPurchaseToken(param);
    final int prorationMode = PayParamUtils.getProrationMode(param);
    // Subscriptions are the default, because isSkuTypeSubs is true unless the extras store false
    // for it.
    final String skuType = (isSkuTypeSubs ? BillingClient.SkuType.SUBS : BillingClient.SkuType.INAPP);

    List<String> skuList = new ArrayList<>();
    skuList.add(param.getGoodsId());
    SkuDetailsParams.Builder getSkuDetailsParamsBuilder = SkuDetailsParams.newBuilder();
    getSkuDetailsParamsBuilder.setSkusList(skuList).setType(skuType);

    // 优先使用本地获取的skuDetails。
    if (!TextUtils.isEmpty(jsonSkuDetails)) {
      // If the JSON cannot be parsed, parseSkuDetails returns null, and that null is passed on to
      // launchBillingFlow.
      SkuDetails skuDetails = parseSkuDetails(jsonSkuDetails);
      launchBillingFlow(activity, skuDetails, goodsIdToReplace, isSkuTypeSubs, isSkuTypeConsum, purchaseToken, prorationMode, autoConsum);
      return;
    }

    // Without a ready client nothing is queried and no result is reported, so the purchase
    // listener set above stays registered.
    if (!BillingManager.getInstance().isReady()) {
      return;
    }
    BillingManager.getInstance().getBillingClientOrNull().querySkuDetailsAsync(getSkuDetailsParamsBuilder.build(),
        new SkuDetailsResponseListener() {
      @Override
      public void onSkuDetailsResponse(BillingResult billingResult, List<SkuDetails> skuDetailsList) {
        // A null or empty list ends the flow silently. Only the first entry is used, since the
        // query asks for this one goods id.
        if (skuDetailsList == null || skuDetailsList.size() == 0) {
          return;
        }
        SkuDetails skuDetails = skuDetailsList.get(0);
        if (skuDetails == null) {
          return;
        }
        launchBillingFlow(activity, skuDetails, goodsIdToReplace, isSkuTypeSubs, isSkuTypeConsum, purchaseToken, prorationMode, autoConsum);
      }
    });
  }

  public final SkuDetails parseSkuDetails(String jsonSkuDetails) {
    try {
      return new SkuDetails(jsonSkuDetails);
    } catch (Exception e) {
      return null;
    }
  }

  public final void launchBillingFlow(Activity activity, SkuDetails skuDetails, String goodsIdToReplace,
      boolean isSkuTypeSubs, boolean isSkuTypeConsum, String purchaseToken, int prorationMode,
      boolean autoConsum) {
    BillingFlowParams.Builder billingFlowParamsBuilder = BillingFlowParams.newBuilder();
    billingFlowParamsBuilder.setSkuDetails(skuDetails);
    // Replacement data applies only to subscriptions. A negative prorationMode leaves the library
    // default, but getProrationMode returns 0 when none was stored.
    // Play Billing 4 takes the old purchase's token only; with none there is nothing to replace.
    if (isSkuTypeSubs && !TextUtils.isEmpty(purchaseToken)) {
      BillingFlowParams.SubscriptionUpdateParams.Builder updateParams =
          BillingFlowParams.SubscriptionUpdateParams.newBuilder().setOldSkuPurchaseToken(purchaseToken);
      if (prorationMode >= 0) {
        updateParams.setReplaceSkusProrationMode(prorationMode);
      }
      billingFlowParamsBuilder.setSubscriptionUpdateParams(updateParams.build());
    }

    // The SKU id passed on comes from skuDetails, not from the PayParam goods id.
    BillingManager.getInstance().launchPurchaseFlow(activity, billingFlowParamsBuilder.build(), skuDetails.getSku(), isSkuTypeConsum, autoConsum);
  }

  @Override
  public boolean isAvailable() {
    // Availability needs a ready client that supports subscriptions, even for in-app products.
    return BillingManager.getInstance().isReady() && BillingManager.getInstance()
        .isFeatureSupported(BillingClient.FeatureType.SUBSCRIPTIONS);
  }
}
