/*
 * Holds attribution values as strings, built from a conversion-data map by calling toString on
 * each value.
 */
package app.attribution2;

import java.util.Map;

public class AttributionData {
    public String afChannel;
    public String afCost;
    public String isFirstLaunch;
    public String afStatus;
    public String afAdset;
    public String mediaSource;
    public String campaign;
    public String campaignId;
    public String adsetId;
    public String afExtra;


    public static AttributionData fromMap(Map<String, Object> conversionData) {
        // A null map yields null rather than an empty object, so callers must check the result.
        if (conversionData==null){
            return null;
        }
        AttributionData data=new AttributionData();
        // Each of the seven fields set here becomes "" when its key is absent or maps to null;
        // e.g. {"is_first_launch": true} gives isFirstLaunch "true" and campaign "". afChannel,
        // afCost and afExtra are not set and stay null.
        data.afStatus=conversionData.get("af_status")!=null ?conversionData.get("af_status").toString():"";
        data.isFirstLaunch=conversionData.get("is_first_launch")!=null ?conversionData.get("is_first_launch").toString():"";
        data.mediaSource=conversionData.get("media_source")!=null ?conversionData.get("media_source").toString():"";
        data.campaign=conversionData.get("campaign")!=null ?conversionData.get("campaign").toString():"";
        data.campaignId=conversionData.get("campaign_id")!=null ?conversionData.get("campaign_id").toString():"";
        data.afAdset=conversionData.get("af_adset")!=null ?conversionData.get("af_adset").toString():"";
        data.adsetId=conversionData.get("adset_id")!=null ?conversionData.get("adset_id").toString():"";
        return data;
    }
}
