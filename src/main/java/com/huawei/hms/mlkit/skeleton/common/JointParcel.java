/*
 * Carries one joint across binder: nullable Float x, y and score plus an integer type.
 * writeToParcel writes them as numbered fields 2 to 5 inside an object header, and the Parcel
 * constructor reads the same numbers back. The ids must stay in step on both sides, since a joint
 * written with one numbering cannot be read with another.
 */
package com.huawei.hms.mlkit.skeleton.common;

import android.os.Parcel;
import android.os.Parcelable;

import com.huawei.hms.base.common.AbstractSafeParcelable;
import com.huawei.hms.base.common.ParcelReader;
import com.huawei.hms.base.common.ParcelWriter;

public class JointParcel extends AbstractSafeParcelable {
    public static final Parcelable.Creator<JointParcel> CREATOR = new Parcelable.Creator<JointParcel>() {
        public JointParcel createFromParcel(Parcel parcel) {
            return new JointParcel(parcel);
        }

        public JointParcel[] newArray(int i) {
            return new JointParcel[i];
        }
    };
    /**
     * Boxed so that a missing coordinate can be held as null; the read fallback for this field is
     * null.
     */
    public final Float x;
    public final Float y;
    public final int type;
    public final Float score;

    public JointParcel(Float x, Float y, int type, Float score) {
        this.x = x;
        this.y = y;
        this.type = type;
        this.score = score;
    }

    public void writeToParcel(Parcel parcel, int i) {
        ParcelWriter writer = new ParcelWriter(parcel);
        int head = writer.beginObjectHeader();
        writer.writeFloatObject(2, x, false);
        writer.writeFloatObject(3, y, false);
        writer.writeInt(4, type);
        writer.writeFloatObject(5, score, false);
        // Closes the header opened by beginObjectHeader, using the position it returned.
        writer.finishObjectHeader(head);
    }

    public JointParcel(Parcel parcel) {
        ParcelReader reader = new ParcelReader(parcel);
        this.x = reader.readFloatObject(2, (Float)null);
        this.y = reader.readFloatObject(3, (Float)null);
        // The fallback is 0 for type, unlike the null fallback used for the Float fields.
        this.type = reader.readInt(4, 0);
        this.score = reader.readFloatObject(5, (Float)null);
        // finish follows the last field read, matching finishObjectHeader on the writing side.
        reader.finish();
    }
}
