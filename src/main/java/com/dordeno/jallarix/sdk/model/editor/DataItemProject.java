/*
 * Carries one editor project's metadata and moves it between Android components as a Parcelable.
 * writeToParcel and the Parcel constructor handle the same 26 fields in the same order, and
 * CREATOR calls that constructor to rebuild instances. Identity rests on projectUuid alone, so two
 * records with the same UUID count as one in sets and maps. clone copies fields via Object.clone;
 * they are primitives and Strings, so the copy shares no mutable state.
 */
package com.dordeno.jallarix.sdk.model.editor;

import android.os.Parcel;
import android.os.Parcelable;

public class DataItemProject implements Parcelable, Cloneable {

    public long projectId = -1;
    public String title = null;
    public String projectUuid = null;
    public String coverPath = null;
    public int width = 0;
    public int height = 0;
    public String musicPath = null;
    public String filterName = null;
    public String effectName = null;
    public String transitionName = null;
    public int clipCount = 0;
    public int trimStart = 0;
    public int trimEnd = 0;
    public int volume = 0;
    public long duration = 0;
    public int version;
    /**
     * Bit field; setFlagBit changes only bit 0x10000 and leaves the other bits as they are.
     */
    public int flags = 0;
    public String description = null;
    public String ownerName = null;
    public int status = 0;
    public String extraOne = null;
    public String extraTwo = null;
    public String createdAt;
    public String modifiedAt;
    public int sortOrder = 0;
    public int revision;

    @Override
    public DataItemProject clone() throws CloneNotSupportedException {
        // Implementing Cloneable is what lets super.clone succeed here instead of throwing.
        return (DataItemProject) super.clone();
    }

    //设置或清除 flags 中的 0x10000 标记位
    public void setFlagBit(boolean b) {
        // Example: flags 0x3 with b true becomes 0x10003; with b false, the ~0x10000 mask clears
        // only that bit, giving 0x3 again.
        if (b) {
            flags |= 0x10000;
        } else {
            flags &= (~0x10000);
        }
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj)
            return true;
        // Exact class match rather than instanceof, so a subclass instance never equals a
        // DataItemProject.
        if (obj == null || DataItemProject.class != obj.getClass())
            return false;
        DataItemProject other = (DataItemProject) obj;
        // Two records with null UUIDs are equal, and a null UUID never equals a non-null one.
        if (projectUuid != null) {
            return projectUuid.equals(other.projectUuid);
        } else if (other.projectUuid != null) {
            return false;
        }

        return true;
    }

    @Override
    public int hashCode() {
        // Agrees with equals: null UUIDs hash to 0, so equal objects share a hash.
        return projectUuid != null ? projectUuid.hashCode() : 0;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int parcelableFlags) {
        // This order is the wire format; the Parcel constructor must read the same types in the
        // same order, or every later field is misread.
        dest.writeLong(this.projectId);
        dest.writeString(this.title);
        dest.writeString(this.projectUuid);
        dest.writeString(this.coverPath);
        dest.writeInt(this.width);
        dest.writeInt(this.height);
        dest.writeString(this.musicPath);
        dest.writeString(this.filterName);
        dest.writeString(this.effectName);
        dest.writeString(this.transitionName);
        dest.writeInt(this.clipCount);
        dest.writeInt(this.trimStart);
        dest.writeInt(this.trimEnd);
        dest.writeInt(this.volume);
        dest.writeLong(this.duration);
        dest.writeInt(this.version);
        dest.writeInt(this.flags);
        dest.writeString(this.description);
        dest.writeString(this.ownerName);
        dest.writeInt(this.status);
        dest.writeString(this.extraOne);
        dest.writeString(this.extraTwo);
        dest.writeString(this.createdAt);
        dest.writeString(this.modifiedAt);
        dest.writeInt(this.sortOrder);
        dest.writeInt(this.revision);
    }

    public DataItemProject() {
    }

    /**
     * Must mirror writeToParcel exactly, so a new field has to go into both at the same position.
     */
    public DataItemProject(Parcel in) {
        this.projectId = in.readLong();
        this.title = in.readString();
        this.projectUuid = in.readString();
        this.coverPath = in.readString();
        this.width = in.readInt();
        this.height = in.readInt();
        this.musicPath = in.readString();
        this.filterName = in.readString();
        this.effectName = in.readString();
        this.transitionName = in.readString();
        this.clipCount = in.readInt();
        this.trimStart = in.readInt();
        this.trimEnd = in.readInt();
        this.volume = in.readInt();
        this.duration = in.readLong();
        this.version = in.readInt();
        this.flags = in.readInt();
        this.description = in.readString();
        this.ownerName = in.readString();
        this.status = in.readInt();
        this.extraOne = in.readString();
        this.extraTwo = in.readString();
        this.createdAt = in.readString();
        this.modifiedAt = in.readString();
        this.sortOrder = in.readInt();
        this.revision = in.readInt();
    }

    /**
     * Android looks up this static field by name to unparcel instances.
     */
    public static final Parcelable.Creator<DataItemProject> CREATOR = new Parcelable.Creator<DataItemProject>() {
        @Override
        public DataItemProject createFromParcel(Parcel source) {
            return new DataItemProject(source);
        }

        @Override
        public DataItemProject[] newArray(int size) {
            return new DataItemProject[size];
        }
    };
}
