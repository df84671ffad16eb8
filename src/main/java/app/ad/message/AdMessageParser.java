/*
 * Turns an ad event, given as a numeric type, a success flag and a raw message string, into an
 * AdMessage. For types 1, 7, 20, 25 and 26, parse copies the flag, the type as text and any
 * non-null message. Any other type yields code -1 with empty fields and success false. Type 2 goes
 * through parseMediation, which reads a JSON error on failure and may then relabel the type by the
 * mediation adapter class named in the response info.
 */
package app.ad.message;

import com.dordeno.jallarix.ads.utils.VivaAdLog;

import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

import org.json.JSONObject;

public final class AdMessageParser {
    public static final AdMessageParser INSTANCE = new AdMessageParser();

    public final AdMessage parse(int type, boolean success, String msg) {
        VivaAdLog.d("AdMessageParser", "parse msg = " + msg);
        AdMessage adMessage;
        switch (type) {
            case 1:
                adMessage = new AdMessage(1);
                adMessage.setSuccess(success);
                adMessage.setType(String.valueOf(type));
                // A null msg keeps the empty message set by the constructor.
                if (msg != null) {
                    adMessage.setMessage(msg);
                }
                break;
            case 2:
                adMessage = parseMediation(success, msg);
                break;
            case 7:
                adMessage = new AdMessage(7);
                adMessage.setSuccess(success);
                adMessage.setType(String.valueOf(type));
                if (msg != null) {
                    adMessage.setMessage(msg);
                }
                break;
            case 20:
                adMessage = new AdMessage(20);
                adMessage.setSuccess(success);
                adMessage.setType(String.valueOf(type));
                if (msg != null) {
                    adMessage.setMessage(msg);
                }
                break;
            case 25:
                adMessage = new AdMessage(25);
                adMessage.setSuccess(success);
                adMessage.setType(String.valueOf(type));
                if (msg != null) {
                    adMessage.setMessage(msg);
                }
                break;
            case 26:
                adMessage = new AdMessage(26);
                adMessage.setSuccess(success);
                adMessage.setType(String.valueOf(type));
                if (msg != null) {
                    adMessage.setMessage(msg);
                }
                break;
            default:
                adMessage = new AdMessage(-1);
        }
        return adMessage;
    }

    public final AdMessage parseMediation(boolean success, String msg) {
        AdMessage adMessage = new AdMessage(2);
        adMessage.setSuccess(success);
        adMessage.setType(String.valueOf(2));
        // A null or empty msg returns a message with type "2", the given flag and empty text.
        if (msg == null || msg.length() == 0) {
            return adMessage;
        }
        // On success the raw msg itself is treated as the response info JSON. On failure msg is an
        // error object: its errMsg becomes the message and its responseInfo string is parsed next.
        String adapterMsg = msg;
        try {
            if (!success) {
                JSONObject msgJson = new JSONObject(msg);
                adMessage.setErrorCode(msgJson.optInt("errCode", 0));
                String message = msgJson.optString("errMsg", "");
                Intrinsics.checkNotNullExpressionValue(message, "msgJson.optString(AD_MSG_KEY_ERR_MSG, \"\")");
                adMessage.setMessage(message);
                adapterMsg = msgJson.optString("responseInfo", "");
            }
        } catch (Exception e) {
            e.printStackTrace();
            // If msg is not valid JSON, adapterMsg becomes null, so the method returns with only
            // the success flag and type "2" set.
            adapterMsg = null;
        }
        if (adapterMsg == null || adapterMsg.length() == 0) {
            return adMessage;
        }
        try {
            JSONObject responseInfoJson = new JSONObject(adapterMsg);
            // The key contains spaces and must match the response info JSON exactly. A missing key
            // gives an empty string, which matches no adapter and leaves type "2".
            String mediationAdapter = responseInfoJson.optString("Mediation Adapter Class Name", "");
            Intrinsics.checkNotNullExpressionValue(mediationAdapter, "mediationAdapter");
            // Matching is a case-sensitive substring test, checked in this order, so the first
            // listed name found wins. For example, a class name containing VungleAdapter sets type
            // "25" while the code stays 2.
            if (StringsKt.contains(mediationAdapter, "FacebookAdapter", false)) {
                adMessage.setType(String.valueOf(1));
            } else if (StringsKt.contains(mediationAdapter, "VungleAdapter", false)) {
                adMessage.setType(String.valueOf(25));
            } else if (StringsKt.contains(mediationAdapter, "IronSourceAdapter", false)) {
                adMessage.setType(String.valueOf(26));
            } else if (StringsKt.contains(mediationAdapter, "MoPubAdapter", false)) {
                adMessage.setType(String.valueOf(20));
            } else if (StringsKt.contains(mediationAdapter, "AdColonyAdapter", false)) {
                adMessage.setType(String.valueOf(7));
            }
        } catch (Exception e) {
            // Malformed response info is only printed, and the message keeps what was set before.
            e.printStackTrace();
        }
        return adMessage;
    }
}
