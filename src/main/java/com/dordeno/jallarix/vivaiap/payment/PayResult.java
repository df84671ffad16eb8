/*
 * Carries the outcome of a payment: success flag, result code, message, payment info, a refresh
 * flag and an extra Bundle. It is Parcelable, so it can travel inside Intents or Bundles.
 * writeToParcel and the Parcel constructor must keep the same field order, and CREATOR rebuilds
 * instances through that constructor.
 */
package com.dordeno.jallarix.vivaiap.payment;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

/**
 * 支付结果类
 */
public class PayResult implements Parcelable {
    //支付结果码
    public final int code;
    //信息
    public final String message;
    //是否支付成功
    public final boolean success;
    //是否需要刷新
    public boolean refresh = true;
    public Bundle extra;
    public final String payInfo;

    public PayResult(boolean success, int code, String payInfo, String message) {
        this.success = success;
        this.code = code;
        this.message = message;
        this.payInfo = payInfo;
        // Each new result starts with an empty Bundle so callers can add extras directly; refresh
        // keeps its default of true.
        this.extra = new Bundle();
    }

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public String getPayInfo() {
        return payInfo;
    }

    public boolean isRefresh() {
        return refresh;
    }

    public boolean isSuccess() {
        return success;
    }

    public void setRefresh(boolean refresh) {
        this.refresh = refresh;
    }

    @Override
    public String toString() {
        return "PayResult{" +
                "code=" + code +
                ", message='" + message + '\'' +
                ", success=" + success +
                ", refresh=" + refresh +
                ", extra=" + extra +
                '}';
    }

    public static final Creator<PayResult> CREATOR = new Creator<PayResult>() {
        @Override
        public PayResult createFromParcel(Parcel in) {
            return new PayResult(in);
        }

        @Override
        public PayResult[] newArray(int size) {
            return new PayResult[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Fields are written in the order code, message, success, payInfo, refresh, extra. The
        // Parcel constructor reads them in exactly this order, so adding a field means changing
        // both methods. Booleans travel as one byte, 1 or 0.
        dest.writeInt(code);
        dest.writeString(message);
        dest.writeByte((byte) (success ? 1 : 0));
        dest.writeString(payInfo);
        dest.writeByte((byte) (refresh ? 1 : 0));
        dest.writeBundle(extra);
    }

    public PayResult(Parcel in) {
        code = in.readInt();
        message = in.readString();
        success = in.readByte() != 0;
        payInfo = in.readString();
        refresh = in.readByte() != 0;
        // This class's loader is passed so Parcelable values inside the Bundle can be rebuilt.
        extra = in.readBundle(PayResult.class.getClassLoader());
    }
}
