package com.dordeno.mobile.platform.template.api.model;

import androidx.annotation.Keep;

import com.dordeno.mobile.platform.httpcore.BaseResponse;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * One page of the audio catalogue (api/rest/tc/getAudioInfoClassList): the total count of the class
 * and the page's tracks.
 */
@Keep
public class AudioInfoClassListResponse extends BaseResponse {

    @SerializedName("count")
    public int count;

    @SerializedName("data")
    public List<Data> data;

    /** A track: its kind (1 music, 2 sound), where to fetch it and its duration in seconds. */
    @Keep
    public static class Data {
        @SerializedName("audioInfoId")
        public String audioInfoId;

        @SerializedName("audioTypeModel")
        public int audioTypeModel;

        @SerializedName("name")
        public String name;

        @SerializedName("author")
        public String author;

        @SerializedName("album")
        public String album;

        @SerializedName("coverUrl")
        public String coverUrl;

        @SerializedName("audioUrl")
        public String audioUrl;

        @SerializedName("duration")
        public String duration;
    }
}
