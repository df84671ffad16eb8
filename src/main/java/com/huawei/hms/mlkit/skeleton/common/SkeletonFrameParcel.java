/*
 * Carries one image frame across binder: width, height, format, rotation, and the pixels as a
 * Bitmap or as raw bytes, written as numbered fields 2 to 7. Callers fill the public fields after
 * the no-argument constructor. The Parcel constructor restores them, using 0 as the read fallback
 * for the ints and null for the bitmap and bytes.
 */
package com.huawei.hms.mlkit.skeleton.common;

import android.graphics.Bitmap;
import android.os.Parcel;
import android.os.Parcelable;

import com.huawei.hms.base.common.ParcelReader;
import com.huawei.hms.base.common.ParcelWriter;

public class SkeletonFrameParcel implements Parcelable {
    public static final Parcelable.Creator<SkeletonFrameParcel> CREATOR = new Parcelable.Creator<SkeletonFrameParcel>() {
        @Override // android.os.Parcelable.Creator
        public SkeletonFrameParcel createFromParcel(Parcel parcel) {
            return new SkeletonFrameParcel(parcel);
        }

        @Override // android.os.Parcelable.Creator
        public SkeletonFrameParcel[] newArray(int i) {
            return new SkeletonFrameParcel[i];
        }
    };
    /**
     * Public and mutable, with no range check, because the sender sets it directly before writing.
     */
    public int width;
    public int height;
    public Bitmap bitmap;
    public int format;
    public int rotation;
    /**
     * Raw image bytes, sent as field 7; null until assigned.
     */
    public byte[] bytes;

    public SkeletonFrameParcel() {
    }

    public SkeletonFrameParcel(Parcel parcel) {
        ParcelReader reader = new ParcelReader(parcel);
        this.width = reader.readInt(2, 0);
        this.height = reader.readInt(3, 0);
        // The bitmap is rebuilt through Bitmap.CREATOR; null is the fallback.
        this.bitmap = reader.readParcelable(4, Bitmap.CREATOR, null);
        this.format = reader.readInt(5, 0);
        this.rotation = reader.readInt(6, 0);
        this.bytes = reader.createByteArray(7, null);
        reader.finish();
    }

    /**
     * Returns 0, so no special contents such as file descriptors are declared for this object.
     */
    public int describeContents() {
        return 0;
    }

    public void writeToParcel(Parcel parcel, int i) {
        ParcelWriter writer = new ParcelWriter(parcel);
        int head = writer.beginObjectHeader();
        writer.writeInt(2, this.width);
        writer.writeInt(3, this.height);
        // The flags argument i is passed through to the Bitmap's own writing.
        writer.writeParcelable(4, this.bitmap, i, false);
        writer.writeInt(5, this.format);
        writer.writeInt(6, this.rotation);
        writer.writeByteArray(7, this.bytes, false);
        // Closes the header begun above; the reading constructor's finish mirrors it.
        writer.finishObjectHeader(head);
    }
}
