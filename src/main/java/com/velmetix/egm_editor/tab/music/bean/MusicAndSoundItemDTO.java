/*
 * One music, sound or local audio entry for a list. It is built either from a server
 * AudioInfoClassListResponse.Data record or from a LocalFileItem, then updated through setters as
 * its download, selection and playback change. getPlayPath picks the local file when it exists on
 * disk and falls back to the remote audioUrl otherwise. Download state is an int taken from the
 * four STATE_ constants, not an enum.
 */
package com.velmetix.egm_editor.tab.music.bean;

import androidx.annotation.Keep;

import com.dordeno.mobile.platform.template.api.model.AudioInfoClassListResponse;
import com.dordeno.jallarix.base.bean.music.MusicType;

import app.music.LocalFileItem;

import java.io.File;

@Keep()
public class MusicAndSoundItemDTO {

    /**
     * The values start at 1, so the int default 0 matches none of them; downloadState is therefore
     * initialized to STATE_PRE_DOWNLOAD and a new item never holds 0.
     */
    public static final int STATE_PRE_DOWNLOAD = 1;  // 未下载
    public static final int STATE_DOWNLOADING = 2;  // 下载中
    public static final int STATE_DOWNLOAD_COMPLETE = 3;    // 下载完成
    public static final int STATE_DOWNLOAD_FAIL = 4;    // 下载失败



    /**
     * 音频地址
     */
    public String audioUrl;
    /**
     * 音频封面
     */
    public String coverUrl;
    /**
     * 音频名
     */
    public String name;

    /**
     * 作者
     */
    public String musician;
    /**
     * 时长
     */
    public int audioDuration;
    public int getAudioDuration() {
        return audioDuration;
    }
    public void setAudioDuration(int audioDuration) {
        this.audioDuration = audioDuration;
    }

    /**
     * 类型
     */
    public MusicType audioTypeModel;
    public MusicType getAudioTypeModel() {
        return audioTypeModel;
    }
    public void setAudioTypeModel(MusicType audioTypeModel) {
        this.audioTypeModel = audioTypeModel;
    }


    /**
     * 音频id
     */
    public String audioInfoId;
    public String getAudioInfoId() {
        return audioInfoId;
    }
    /**
     * 音频id
     *
     * @param audioInfoId audioInfoId
     */
    public void setAudioInfoId(String audioInfoId) {
        this.audioInfoId = audioInfoId;
    }



    /**
     * 下载状态
     */
    public int downloadState = STATE_PRE_DOWNLOAD;
    public int getDownloadState() {
        return downloadState;
    }
    public void setDownloadState(int downloadState) {
        this.downloadState = downloadState;
    }

    /**
     *  下载进度
     */
    public int downloadProgress;
    public int getDownloadProgress() {
        return downloadProgress;
    }
    public void setDownloadProgress(int downloadProgress) {
        this.downloadProgress = downloadProgress;
    }


    /**
     * 是否选中
     */
    public boolean selected;
    public boolean isSelected() {
        return selected;
    }
    public void setSelected(boolean selected) {
        this.selected = selected;
    }


    /**
     * 是否播放中
     */
    public boolean playing;
    public boolean isPlaying() {
        return playing;
    }
    public void setPlaying(boolean playing) {
        this.playing = playing;
    }

    /**
     * data must be non-null. audioTypeModel 1 maps to TYPE_MUSIC and 2 to TYPE_SOUND; any other
     * code throws RuntimeException before any field is set, so callers must filter out unsupported
     * records or catch the exception.
     */
    public MusicAndSoundItemDTO(AudioInfoClassListResponse.Data data){

        switch (data.audioTypeModel){
            case 1:
                audioTypeModel = MusicType.TYPE_MUSIC;
                break;
            case 2:
                audioTypeModel = MusicType.TYPE_SOUND;
                break;
            default:
                throw new RuntimeException("not support");
        }

        coverUrl = data.coverUrl;
        audioUrl = data.audioUrl;
        name = data.name;
        musician = data.author;
        audioInfoId = data.audioInfoId;
        // The duration text is parsed as an integer and scaled by 1000, e.g. "12" gives 12000.
        // Null, blank or non-integer text such as "12.5" throws inside the try and is swallowed,
        // so audioDuration stays 0 and the rest of the item is still built.
        try {
            int duration = Integer.parseInt(data.duration);
            audioDuration = duration*1000;
        }catch (Exception e){
        }
    }

    /**
     * Local items are marked STATE_DOWNLOAD_COMPLETE at once, and audioUrl, coverUrl, musician and
     * audioInfoId stay null because nothing here sets them.
     */
    public MusicAndSoundItemDTO(LocalFileItem file){
        name = file.getName();
        audioDuration = file.getIndex();
        audioTypeModel = MusicType.TYPE_LOCAL;
        localFile = file.getLocalFile();
        downloadState = STATE_DOWNLOAD_COMPLETE;
    }

    public File getLocalFile() {
        return localFile;
    }

    /**
     * 下载路径
     */
    public File localFile;

    public void setLocalFile(File localFile) {
        this.localFile = localFile;
    }

    /**
     * Returns the local path only while localFile is set and the file still exists; otherwise it
     * returns audioUrl. For a local item whose file was deleted that means null, since audioUrl
     * was never set.
     */
    public String getPlayPath() {
        if (localFile == null || !localFile.exists()) {
            return audioUrl;
        } else {
            return localFile.getPath();
        }
    }
    /**
     * resourceTag and downloadTag are set only through their setters; neither constructor fills
     * them, so both start null.
     */
    public String resourceTag;

    public String downloadTag;


    public String getDownloadTag() {
        return downloadTag;
    }

    public void setDownloadTag(String downloadTag) {
        this.downloadTag = downloadTag;
    }
    public String getAudioUrl() {
        return audioUrl;
    }

    public void setAudioUrl(String audioUrl) {
        this.audioUrl = audioUrl;
    }

    public String getCoverUrl() {
        return coverUrl;
    }

    public void setCoverUrl(String coverUrl) {
        this.coverUrl = coverUrl;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getMusician() {
        return musician;
    }

    public void setMusician(String musician) {
        this.musician = musician;
    }

    public String getResourceTag() {
        return resourceTag;
    }

    public void setResourceTag(String resourceTag) {
        this.resourceTag = resourceTag;
    }

}
