/*
 * Holds the per-call options for the skeleton delegate: a similarity strategy, a stable-filtering
 * switch, an extra Bundle and an analyzer type. writeToParcel writes them as numbered fields 2 to
 * 5, and the Parcel constructor reads them back with 0, false and null as the fallbacks. Proxy
 * sends it behind a presence flag, so a whole options object may also arrive as null.
 */
package com.huawei.hms.mlkit.skeleton.common;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import com.huawei.hms.base.common.ParcelReader;
import com.huawei.hms.base.common.ParcelWriter;

public class SkeletonOptionsParcel implements Parcelable {
    public static final Parcelable.Creator<SkeletonOptionsParcel> CREATOR = new Parcelable.Creator<SkeletonOptionsParcel>() {
        @Override // android.os.Parcelable.Creator
        public SkeletonOptionsParcel createFromParcel(Parcel parcel) {
            return new SkeletonOptionsParcel(parcel);
        }

        @Override // android.os.Parcelable.Creator
        public SkeletonOptionsParcel[] newArray(int i) {
            return new SkeletonOptionsParcel[i];
        }
    };
    /**
     * An int with the same name is the last argument of
     * SkeletonDetectionJNI.calcSkeletonSimilarity.
     */
    public int similarityStrategy;
    /**
     * A boolean with the matching name is the last argument of
     * SkeletonDetectionJNI.skeletonDetect.
     */
    public boolean isStablefiltering;
    public Bundle bundle;
    public int analyzerType;

    public SkeletonOptionsParcel() {
    }

    /**
     * Stores the Bundle reference as given, so later changes made through the caller's reference
     * show up here too.
     */
    public SkeletonOptionsParcel(int similarityStrategy, boolean isStablefiltering, Bundle bundle, int analyzerType) {
        this.similarityStrategy = similarityStrategy;
        this.isStablefiltering = isStablefiltering;
        this.bundle = bundle;
        this.analyzerType = analyzerType;
    }

    public SkeletonOptionsParcel(Parcel parcel) {
        ParcelReader reader = new ParcelReader(parcel);
        this.similarityStrategy = reader.readInt(2, 0);
        this.isStablefiltering = reader.readBoolean(3, false);
        // The Bundle fallback is null, so a reader must handle a missing bundle.
        this.bundle = reader.readBundle(4, null);
        this.analyzerType = reader.readInt(5, 0);
        reader.finish();
    }

    public int describeContents() {
        return 0;
    }

    public void writeToParcel(Parcel parcel, int i) {
        ParcelWriter writer = new ParcelWriter(parcel);
        int head = writer.beginObjectHeader();
        writer.writeInt(2, this.similarityStrategy);
        writer.writeBoolean(3, this.isStablefiltering);
        // Only the Bundle is written with true as the last argument; the boolean and int fields
        // take no such flag.
        writer.writeBundle(4, this.bundle, true);
        writer.writeInt(5, this.analyzerType);
        writer.finishObjectHeader(head);
    }
}
