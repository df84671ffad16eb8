package com.dordeno.mobile.platform.template.api.model;

import androidx.annotation.Keep;

import com.dordeno.mobile.platform.httpcore.BaseResponse;
import com.google.gson.JsonElement;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * The templates of a group (api/rest/tc/getSpecificTemplateGroupV2), each with its package's download address.
 */
@Keep
public class SpecificTemplateGroupResponse extends BaseResponse {
    @SerializedName("data")
    public List<Data> data;

    /** A template of the group. */
    @Keep
    public static class Data {
        @SerializedName("templateCode")
        public String templateCode;

        @SerializedName("groupCode")
        public String groupCode;

        @SerializedName("orderNo")
        public int orderNo;

        @SerializedName("orderNoFromInfo")
        public int orderNoFromInfo;

        @SerializedName("icon")
        public String icon;

        @SerializedName("appmincode")
        public String appmincode;

        @SerializedName("appmaxcode")
        public String appmaxcode;

        @SerializedName("channel")
        public String channel;

        @SerializedName("platform")
        public int platform;

        @SerializedName("publishType")
        public String publishType;

        @SerializedName("publishTime")
        public long publishTime;

        @SerializedName("expireTime")
        public long expireTime;

        @SerializedName("newcount")
        public int newcount;

        @SerializedName("banner")
        public String banner;

        @SerializedName("size")
        public int size;

        @SerializedName("state")
        public int state;

        @SerializedName("countryCode")
        public String countryCode;

        @SerializedName("lang")
        public String lang;

        @SerializedName("title")
        public String title;

        @SerializedName("intro")
        public String intro;

        @SerializedName("model")
        public String model;

        @SerializedName("productId")
        public int productId;

        @SerializedName("event")
        public String event;

        @SerializedName("templateType")
        public int templateType;

        @SerializedName("templateCountryId")
        public int templateCountryId;

        @SerializedName("version")
        public int version;

        @SerializedName("type")
        public int type;

        @SerializedName("isShow")
        public int isShow;

        @SerializedName("tcid")
        public String tcid;

        @SerializedName("subTcid")
        public String subTcid;

        @SerializedName("sceneCode")
        public int sceneCode;

        @SerializedName("orderNoFromTemplate")
        public int orderNoFromTemplate;

        @SerializedName("iconFromTemplate")
        public String iconFromTemplate;

        @SerializedName("showImg")
        public String showImg;

        @SerializedName("previewurl")
        public String previewurl;

        @SerializedName("previewtype")
        public int previewtype;

        @SerializedName("filesize")
        public int filesize;

        @SerializedName("filename")
        public String filename;

        @SerializedName("fileformat")
        public String fileformat;

        @SerializedName("duration")
        public String duration;

        @SerializedName("author")
        public String author;

        @SerializedName("extraInfo")
        public String extraInfo;

        @SerializedName("likecount")
        public int likecount;

        @SerializedName("points")
        public int points;

        @SerializedName("virUrl")
        public String virUrl;

        @SerializedName("virFlag")
        public int virFlag;

        @SerializedName("downUrl")
        public String downUrl;

        @SerializedName("width")
        public int width;

        @SerializedName("height")
        public int height;

        @SerializedName("audioFlag")
        public int audioFlag;

        @SerializedName("templateExtend")
        public String templateExtend;

        @SerializedName("templateImgLength")
        public int templateImgLength;

        @SerializedName("templateTextLength")
        public int templateTextLength;

        @SerializedName("auid")
        public int auid;

        @SerializedName("newFlag")
        public int newFlag;

        @SerializedName("recommendFlag")
        public int recommendFlag;

        @SerializedName("hotFlag")
        public int hotFlag;

        @SerializedName("stateFromTemplate")
        public int stateFromTemplate;

        @SerializedName("appmincodeFromTemplate")
        public String appmincodeFromTemplate;

        @SerializedName("appmaxcodeFromTemplate")
        public String appmaxcodeFromTemplate;

        @SerializedName("downcount")
        public int downcount;

        @SerializedName("publishTimeFromTemplate")
        public long publishTimeFromTemplate;

        @SerializedName("expireTimeFromTemplate")
        public long expireTimeFromTemplate;

        @SerializedName("titleFromTemplate")
        public String titleFromTemplate;

        @SerializedName("introFromTemplate")
        public String introFromTemplate;

        @SerializedName("eventFromTemplateInfo")
        public String eventFromTemplateInfo;

        @SerializedName("modelFromTemplate")
        public String modelFromTemplate;

        @SerializedName("extendFromTemplateInfoCountry")
        public String extendFromTemplateInfoCountry;

        @SerializedName("templateRule")
        public String templateRule;

        @SerializedName("wordInfo")
        public String wordInfo;

        @SerializedName("imageInfo")
        public String imageInfo;

        @SerializedName("price")
        public int price;

        @SerializedName("tagId")
        public JsonElement tagId;

        @SerializedName("singleTemplateOrderNo")
        public String singleTemplateOrderNo;

        @SerializedName("extend")
        public String extend;

        @SerializedName("showEditFlag")
        public int showEditFlag;

        @SerializedName("flagForGroup")
        public int flagForGroup;
    }
}
