/*
 * Maps one audio entry from an AudioInfoClassListResponse.Data into a mutable item that also
 * tracks list selection, download progress and playback. The constructor fills only the catalog
 * fields. The local file, the resource and download tags, and the selection and playing flags are
 * left for callers to set through the setters. getPlayPath joins the two halves by choosing a
 * finished local copy over the remote URL. All fields stay public, so the getters and setters are
 * only one way to reach them.
 */
package com.velmetix.egm_editor.tab.music.bean;

import androidx.annotation.Keep;

import com.dordeno.mobile.platform.template.api.model.AudioInfoClassListResponse;

import java.io.File;

@Keep
public class MusicAndSoundItemBean {
    public String name;
    public String musician;
    public int audioDuration;
    public int audioTypeModel;
    public String coverUrl;
    public String audioUrl;
    public String resourceTag;
    public File localFile;
    public boolean selected; // 是否被选中

    // 下载相关信息
    public int downloadState = STATE_PRE_DOWNLOAD;
    /**
     * Stored as given; nothing here limits its range or ties it to downloadState.
     */
    public int downloadProgress;
    public String downloadTag;

    // 播放标记
    public boolean playing;

    /**
     * These are the values meant for downloadState, and a new item starts at STATE_PRE_DOWNLOAD
     * through its field initializer. setDownloadState accepts any int, so nothing here keeps the
     * value among these four.
     */
    public static final int STATE_PRE_DOWNLOAD = 1;
    public static final int STATE_DOWNLOADING = 2;
    public static final int STATE_DOWNLOAD_COMPLETE = 3;
    public static final int STATE_DOWNLOAD_FAIL = 4;

    public MusicAndSoundItemBean(AudioInfoClassListResponse.Data d) {
        audioTypeModel = d.audioTypeModel;
        coverUrl = d.coverUrl;
        audioUrl = d.audioUrl;
        name = d.name;
        // The response's album value is what fills musician.
        musician = d.album;
        try {
            // The duration string is multiplied by 1000, so "12" gives 12000. A null, non-numeric
            // or decimal string such as "12.5" makes parseInt throw, and the catch leaves
            // audioDuration at 0. Values above 2147483 overflow int without any exception.
            audioDuration = Integer.parseInt(d.duration) * 1000;
        } catch (Exception ignored) {

        }
    }

    public int getAudioDuration() {
        return audioDuration;
    }

    public int getAudioTypeModel() {
        return audioTypeModel;
    }

    public String getAudioUrl() {
        return audioUrl;
    }

    public String getCoverUrl() {
        return coverUrl;
    }

    public int getDownloadProgress() {
        return downloadProgress;
    }

    public int getDownloadState() {
        return downloadState;
    }

    public String getDownloadTag() {
        return downloadTag;
    }

    public File getLocalFile() {
        return localFile;
    }

    public String getMusician() {
        return musician;
    }

    public String getName() {
        return name;
    }

    public String getPlayPath() {
        // A localFile that was set but has since been deleted does not count. In that case, and
        // when no file was set, the remote audioUrl is returned, which may itself be null.
        if (localFile != null && localFile.exists()) {
            return localFile.getPath();
        }
        return audioUrl;
    }

    public String getResourceTag() {
        return resourceTag;
    }

    public boolean isPlaying() {
        return playing;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setAudioDuration(int audioDuration) {
        this.audioDuration = audioDuration;
    }

    public void setAudioTypeModel(int audioTypeModel) {
        this.audioTypeModel = audioTypeModel;
    }

    public void setAudioUrl(String audioUrl) {
        this.audioUrl = audioUrl;
    }

    public void setCoverUrl(String coverUrl) {
        this.coverUrl = coverUrl;
    }

    public void setDownloadProgress(int downloadProgress) {
        this.downloadProgress = downloadProgress;
    }

    public void setDownloadState(int downloadState) {
        this.downloadState = downloadState;
    }

    public void setDownloadTag(String downloadTag) {
        this.downloadTag = downloadTag;
    }

    public void setLocalFile(File localFile) {
        this.localFile = localFile;
    }

    public void setMusician(String musician) {
        this.musician = musician;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setPlaying(boolean playing) {
        this.playing = playing;
    }

    public void setResourceTag(String resourceTag) {
        this.resourceTag = resourceTag;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
