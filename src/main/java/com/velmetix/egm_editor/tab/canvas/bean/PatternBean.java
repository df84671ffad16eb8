/*
 * Mutable record for one pattern option: an id, a type code, a preview url and a download url, the
 * local file, VIP and reward flags, a selection flag, a template id and a DownloadState. Every
 * field is public and non-final, and all except downloadState also have a getter and setter. The
 * extra constructor that takes a mask lets callers omit the download state, which then starts at
 * STATE_PRE_DOWNLOAD.
 */
package com.velmetix.egm_editor.tab.canvas.bean;

import androidx.annotation.Keep;

import kotlin.jvm.internal.DefaultConstructorMarker;

import java.io.File;

@Keep
public final class PatternBean {
    public String ttid;
    public int type;
    public String url;
    public String downloadUrl;
    public File localFile;
    public boolean vipUse;
    public boolean selected;
    public long templateId;
    public boolean rewardUse;
    /**
     * Has no getter or setter, so code that tracks download progress must read and write this
     * public field directly.
     */
    public DownloadState downloadState;

    /**
     * Takes all ten fields in declaration order and checks none of them, so strings, localFile and
     * downloadState stay null if passed as null.
     */
    public PatternBean(String ttid, int type, String url, String downloadUrl, File localFile, boolean vipUse, boolean selected, long templateId, boolean rewardUse, DownloadState downloadState) {
        this.ttid = ttid;
        this.type = type;
        this.url = url;
        this.downloadUrl = downloadUrl;
        this.localFile = localFile;
        this.vipUse = vipUse;
        this.selected = selected;
        this.templateId = templateId;
        this.rewardUse = rewardUse;
        this.downloadState = downloadState;
    }

    public final String getDownloadUrl() {
        return this.downloadUrl;
    }

    public final File getLocalFile() {
        return this.localFile;
    }

    public final boolean getRewardUse() {
        return this.rewardUse;
    }

    public final boolean getSelected() {
        return this.selected;
    }

    public final long getTemplateId() {
        return this.templateId;
    }

    public final String getTtid() {
        return this.ttid;
    }

    public final int getType() {
        return this.type;
    }

    public final String getUrl() {
        return this.url;
    }

    public final boolean getVipUse() {
        return this.vipUse;
    }

    public final void setDownloadUrl(String downloadUrl) {
        this.downloadUrl = downloadUrl;
    }

    public final void setLocalFile(File localFile) {
        this.localFile = localFile;
    }

    public final void setRewardUse(boolean rewardUse) {
        this.rewardUse = rewardUse;
    }

    public final void setSelected(boolean selected) {
        this.selected = selected;
    }

    public final void setTemplateId(long templateId) {
        this.templateId = templateId;
    }

    public final void setTtid(String ttid) {
        this.ttid = ttid;
    }

    public final void setType(int type) {
        this.type = type;
    }

    public final void setUrl(String url) {
        this.url = url;
    }

    public final void setVipUse(boolean vipUse) {
        this.vipUse = vipUse;
    }

    // Default-argument constructor: bit 0x200 of mask means downloadState was omitted.
    public /* synthetic */ PatternBean(String ttid, int type, String url, String downloadUrl, File localFile, boolean vipUse,
            boolean selected, long templateId, boolean rewardUse, DownloadState downloadState, int mask,
            DefaultConstructorMarker marker) {
        // Only bit 0x200 is tested here: with it set downloadState becomes STATE_PRE_DOWNLOAD
        // whatever was passed, and the other nine arguments are always used as given, whatever
        // other bits the mask holds.
        this(ttid, type, url, downloadUrl, localFile, vipUse, selected, templateId, rewardUse,
                (mask & 0x200) != 0 ? DownloadState.STATE_PRE_DOWNLOAD : downloadState);
    }

    public static final Companion Companion = new Companion(null);

    /**
     * TYPE_PATTERN is 0 and TYPE_NONE is 1, so a type of zero means a real pattern, not the empty
     * choice.
     */
    public static final int TYPE_NONE = 1;
    public static final int TYPE_PATTERN = 0;

    /**
     * Enum stages of a pattern download; unlike the int constants in MusicAndSoundItemDTO these
     * are enum values, so the two must not be mixed or compared directly.
     */
    public enum DownloadState {
        STATE_PRE_DOWNLOAD,
        STATE_DOWNLOADING,
        STATE_DOWNLOAD_COMPLETE,
        STATE_DOWNLOAD_FAIL
    }

    public static final class Companion {
        public Companion() {
        }

        public /* synthetic */ Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }
    }


}
