package com.dordeno.jallarix.base.bean.engine;

import android.graphics.RectF;
import android.os.Parcel;
import android.os.Parcelable;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;

/**
 * A media file picked for the editor, with the part of it to use (ranges in ms) and how to
 * import it. Passed between screens as a Parcelable or inside a Serializable list.
 */
public class TrimedClipItemDataModel implements Parcelable, Serializable {
    public String mRawFilePath;
    public String mExportPath;
    public long mId;
    public boolean isImage;
    public int mRotate;
    public boolean bCrop;
    public boolean bCropFeatureEnable;
    public boolean bNeedTranscode;
    public int mEncType;
    public String digitalWaterMarkCode;
    public VeRange mVeRangeInRawVideo;
    public VeRange mTrimVeRange;
    public VeRange mCropRange;
    public VeMSize mStreamSizeVe;
    public transient RectF cropRect;

    public TrimedClipItemDataModel() {
    }

    protected TrimedClipItemDataModel(Parcel in) {
        mRawFilePath = in.readString();
        mExportPath = in.readString();
        mId = in.readLong();
        isImage = in.readInt() != 0;
        mRotate = in.readInt();
        bCrop = in.readInt() != 0;
        bCropFeatureEnable = in.readInt() != 0;
        bNeedTranscode = in.readInt() != 0;
        mEncType = in.readInt();
        digitalWaterMarkCode = in.readString();
        mVeRangeInRawVideo = readRange(in);
        mTrimVeRange = readRange(in);
        mCropRange = readRange(in);
        if (in.readInt() != 0) {
            mStreamSizeVe = new VeMSize(in.readInt(), in.readInt());
        }
        cropRect = in.readParcelable(RectF.class.getClassLoader());
    }

    private static VeRange readRange(Parcel in) {
        return in.readInt() != 0 ? new VeRange(in.readInt(), in.readInt()) : null;
    }

    private static void writeRange(Parcel out, VeRange range) {
        out.writeInt(range != null ? 1 : 0);
        if (range != null) {
            out.writeInt(range.getmPosition());
            out.writeInt(range.getmTimeLength());
        }
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        out.writeString(mRawFilePath);
        out.writeString(mExportPath);
        out.writeLong(mId);
        out.writeInt(isImage ? 1 : 0);
        out.writeInt(mRotate);
        out.writeInt(bCrop ? 1 : 0);
        out.writeInt(bCropFeatureEnable ? 1 : 0);
        out.writeInt(bNeedTranscode ? 1 : 0);
        out.writeInt(mEncType);
        out.writeString(digitalWaterMarkCode);
        writeRange(out, mVeRangeInRawVideo);
        writeRange(out, mTrimVeRange);
        writeRange(out, mCropRange);
        out.writeInt(mStreamSizeVe != null ? 1 : 0);
        if (mStreamSizeVe != null) {
            out.writeInt(mStreamSizeVe.width);
            out.writeInt(mStreamSizeVe.height);
        }
        out.writeParcelable(cropRect, flags);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<TrimedClipItemDataModel> CREATOR = new Creator<TrimedClipItemDataModel>() {
        @Override
        public TrimedClipItemDataModel createFromParcel(Parcel in) {
            return new TrimedClipItemDataModel(in);
        }

        @Override
        public TrimedClipItemDataModel[] newArray(int size) {
            return new TrimedClipItemDataModel[size];
        }
    };

    private void writeObject(ObjectOutputStream out) throws IOException {
        out.defaultWriteObject();
        out.writeBoolean(cropRect != null);
        if (cropRect != null) {
            out.writeFloat(cropRect.left);
            out.writeFloat(cropRect.top);
            out.writeFloat(cropRect.right);
            out.writeFloat(cropRect.bottom);
        }
    }

    private void readObject(ObjectInputStream in) throws IOException, ClassNotFoundException {
        in.defaultReadObject();
        if (in.readBoolean()) {
            cropRect = new RectF(in.readFloat(), in.readFloat(), in.readFloat(), in.readFloat());
        }
    }
}
