/*
 * Stores purchase options in a PayParam's extras under fixed keys and reads them back.
 * buildPayParam writes the extend text, the replacement data and the subscription flag, and the
 * getters supply defaults for keys that are absent.
 */
package app.billing2;

import android.text.TextUtils;

import com.dordeno.jallarix.vivaiap.payment.PayParam;

public class PayParamUtils {

  public static PayParam buildPayParam(String goodsId, String productName, String goodsIdToReplace,
      String purchaseTokenToReplace, int prorationMode,
      boolean skuTypeSubs, String extend) {
    final PayParam payParam = new PayParam.Builder(goodsId, productName).build();
    try {
      if (!TextUtils.isEmpty(extend)) {
        payParam.getExtras().putString("extend", extend);
      }
      // Replacement data is stored only when both the old goods id and its purchase token are
      // non-empty; otherwise the proration mode is dropped too.
      if (!TextUtils.isEmpty(goodsIdToReplace) && !TextUtils.isEmpty(purchaseTokenToReplace)) {
        payParam.getExtras().putString("goodsId_to_replace", goodsIdToReplace);
        payParam.getExtras().putString("goodsId_to_replace_purchase_token", purchaseTokenToReplace);
        payParam.getExtras().putInt("goodsId_to_replace_proration_mode", prorationMode);
      }
      payParam.getExtras().putBoolean("SkuTypeSubs", skuTypeSubs);
    } catch (Exception e) {
      e.printStackTrace();
    }
    return payParam;
  }


  public static int getProrationMode(PayParam skuParam) {
    return skuParam.getExtras().getInt("goodsId_to_replace_proration_mode");
  }

  public static String getPurchaseToken(PayParam skuParam) {
    return skuParam.getExtras().getString("goodsId_to_replace_purchase_token");
  }

  public static String getGoodsIdToReplace(PayParam skuParam) {
    return skuParam.getExtras().getString("goodsId_to_replace");
  }

  /**
   * buildPayParam never writes jsonSkuDetails, AutoConsume or SkuTypeConsume. Unless they are set
   * elsewhere, they take their defaults: an empty string, true and false.
   */
  public static String getSkuDetails(PayParam skuParam) {
    return skuParam.getExtras().getString("jsonSkuDetails", "");
  }

  public static boolean isAutoConsume(PayParam skuParam) {

    return skuParam.getExtras().getBoolean("AutoConsume", true);
  }

  public static boolean isSkuTypeConsume(PayParam skuParam) {
    return skuParam.getExtras().getBoolean("SkuTypeConsume", false);
  }

  /**
   * Defaults to true, so a PayParam not built here is treated as a subscription.
   */
  public static boolean isSkuTypeSubs(PayParam skuParam) {
    return skuParam.getExtras().getBoolean("SkuTypeSubs", true);
  }
}
