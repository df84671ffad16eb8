/*
 * Carries editor launch options (autoplay, a code, template and group ids, a project URL) between
 * screens as a Parcelable. writeToParcel and IntentInfoCreator must keep the same field order. The
 * mask constructor supplies defaults for flagged arguments, and the no-arg constructor uses it
 * with every flag set.
 */
package com.velmetix.egm_biz_router;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.Keep;

import kotlin.jvm.internal.DefaultConstructorMarker;

import java.io.Serializable;

@Keep
public final class EditorIntentInfo implements Parcelable, Serializable {

  public static final EditorIntentInfoCompanion Companion = new EditorIntentInfoCompanion(null);

  /**
   * Android looks up this static CREATOR to rebuild instances from a Parcel.
   */
  public static final Parcelable.Creator<EditorIntentInfo> CREATOR = new IntentInfoCreator();

  public static final String EXTRA_EDIT_INTENT_DATA = "editIntentData";

  public boolean autoPlay;
  public int todoCode;
  public String templateId;
  public String groupCode;
  public String prjUrl;


  public final boolean getAutoPlay() {
    return this.autoPlay;
  }

  public final void setAutoPlay(boolean autoPlay) {
    this.autoPlay = autoPlay;
  }

  public final int getTodoCode() {
    return this.todoCode;
  }

  public final void setTodoCode(int todoCode) {
    this.todoCode = todoCode;
  }

  public final String getTemplateId() {
    return this.templateId;
  }

  public final void setTemplateId(String templateId) {
    this.templateId = templateId;
  }

  public final String getGroupCode() {
    return this.groupCode;
  }

  public final void setGroupCode(String groupCode) {
    this.groupCode = groupCode;
  }

  public final String getPrjUrl() {
    return this.prjUrl;
  }

  public final void setPrjUrl(String prjUrl) {
    this.prjUrl = prjUrl;
  }

  public EditorIntentInfo(boolean autoPlay, int todoCode, String templateId,
      String groupCode, String prjUrl) {
    this.autoPlay = autoPlay;
    this.todoCode = todoCode;
    this.templateId = templateId;
    this.groupCode = groupCode;
    this.prjUrl = prjUrl;
  }

  // Uses default values for the arguments whose bit is set in mask.
  public EditorIntentInfo(boolean autoPlay, int todoCode, String templateId, String groupCode, String prjUrl,
      int mask, DefaultConstructorMarker marker) {
    // Each mask bit replaces one argument with its default. Mask 31 sets all five bits, giving
    // false, 60, null, null, null.
    this((mask & 1) != 0 ? false : autoPlay,
        (mask & 2) != 0 ? 60 : todoCode,
        (mask & 4) != 0 ? null : templateId,
        (mask & 8) != 0 ? null : groupCode,
        (mask & 16) != 0 ? null : prjUrl);
  }

  public EditorIntentInfo() {
    this(false, 0, null, null, null, 31, null);
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public void writeToParcel(Parcel parcel, int flags) {
    // The boolean is written as an int because it is read back with readInt() != 0.
    parcel.writeInt(this.autoPlay ? 1 : 0);
    parcel.writeInt(this.todoCode);
    parcel.writeString(this.templateId);
    parcel.writeString(this.groupCode);
    parcel.writeString(this.prjUrl);
  }

  public static final class IntentInfoCreator implements Parcelable.Creator<EditorIntentInfo> {
    @Override
    public final EditorIntentInfo createFromParcel(Parcel in) {
      EditorIntentInfo info;

      // Java evaluates arguments left to right, so the reads match the write order: flag, code,
      // then the three strings.
      info = new EditorIntentInfo(in.readInt() != 0, in.readInt(), in.readString(), in.readString(), in.readString
              ());
      return info;
    }

    @Override
    public final EditorIntentInfo[] newArray(int size) {
      return new EditorIntentInfo[size];
    }
  }

  public static final class EditorIntentInfoCompanion {
    public EditorIntentInfoCompanion() {
    }

    public EditorIntentInfoCompanion(DefaultConstructorMarker marker) {
      this();
    }
  }
}
