package com.dordeno.mobile.platform.support.api.model.brand;

import androidx.annotation.Keep;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * A first-level category of the brand (material) configuration: its title, the event it opens
 * (eventContent, a JSON whose "parameter" holds the template's ttid and groupCode), its module code
 * and the pictures it advertises. The material detail page (home/materialDetail) receives a list of
 * these as its "data" extra.
 */
@Keep
public class PrimaryCategory implements Serializable {
    @SerializedName("configTitle")
    public String configTitle;
    @SerializedName("eventContent")
    public String eventContent;
    @SerializedName("modelCode")
    public String modelCode;
    @SerializedName("advertiseList")
    public List<Advertise> advertiseList = new ArrayList<>();

    /** One advertised picture of a category. */
    @Keep
    public static class Advertise implements Serializable {
        @SerializedName("detailUrl")
        public String detailUrl;
    }
}
