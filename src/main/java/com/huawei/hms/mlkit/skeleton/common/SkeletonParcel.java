/*
 * Carries one detected skeleton across binder as a list of JointParcel in field 2. Lists of it are
 * what detect returns and what calcSimilarity compares, and the receiver rebuilds each one through
 * CREATOR.
 */
package com.huawei.hms.mlkit.skeleton.common;

import android.os.Parcel;
import android.os.Parcelable;

import com.huawei.hms.base.common.AbstractSafeParcelable;
import com.huawei.hms.base.common.ParcelReader;
import com.huawei.hms.base.common.ParcelWriter;

import java.util.List;

public class SkeletonParcel extends AbstractSafeParcelable {
    public static final Parcelable.Creator<SkeletonParcel> CREATOR = new Parcelable.Creator<SkeletonParcel>() {
        public SkeletonParcel createFromParcel(Parcel parcel) {
            return new SkeletonParcel(parcel);
        }

        public SkeletonParcel[] newArray(int i) {
            return new SkeletonParcel[i];
        }
    };
    /**
     * Final only stops reassignment; the list itself can still be changed through any shared
     * reference.
     */
    public final List<JointParcel> joints;

    /**
     * Keeps the caller's list reference as given, null included.
     */
    public SkeletonParcel(List<JointParcel> list) {
        this.joints = list;
    }

    public void writeToParcel(Parcel parcel, int i) {
        ParcelWriter writer = new ParcelWriter(parcel);
        int head = writer.beginObjectHeader();
        // Each joint is written through JointParcel's own writeToParcel, so a joint's field ids
        // live in that class.
        writer.writeTypedList(2, this.joints, false);
        writer.finishObjectHeader(head);
    }

    public SkeletonParcel(Parcel parcel) {
        ParcelReader reader = new ParcelReader(parcel);
        // Joints are rebuilt through JointParcel.CREATOR, with null as the fallback list.
        this.joints = reader.createTypedList(2, JointParcel.CREATOR, null);
        reader.finish();
    }
}
