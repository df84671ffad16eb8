/*
 * Holds a parsed ad-configuration response: a list of placement entries (AdConfig), each carrying
 * its display settings and its own list of ad units (AdInfo). Every class is marked @Keep, so a
 * code shrinker neither removes nor renames them or their members, which keeps code that reads
 * these fields by name working. String fields start as "" and lists start empty, so an entry that
 * is never filled in reads as empty rather than null. Setters store the given value as is, so a
 * null passed in is what the matching getter later returns.
 */
package com.dordeno.moblie.component.qvadconfig.model;

import androidx.annotation.Keep;

import com.dordeno.mobile.platform.httpcore.BaseResponse;

import java.util.ArrayList;
import java.util.List;

@Keep
public final class AdConfigResp extends BaseResponse {

    /**
     * Starts as an empty list; setData replaces the reference rather than copying the elements.
     */
    public List<AdConfig> data = new ArrayList<>();

    public final List<AdConfig> getData() {
        return data;
    }

    public final void setData(List<AdConfig> data) {
        this.data = data;
    }

    /**
     * One placement entry; its int fields default to 0 except state.
     */
    @Keep
    public static final class AdConfig {

        public String lang = "";

        public String dispPos = "";

        public int disptype;

        /**
         * Defaults to 2 rather than the int default 0, so an entry whose state is never assigned
         * reads as 2.
         */
        public int state = 2;

        public String extend = "";

        public int interval;

        public int count;

        public int orderno;

        //广告配置列表
        public List<AdInfo> ad = new ArrayList<>();

        public final String getLang() {
            return lang;
        }

        public final void setLang(String lang) {
            this.lang = lang;
        }

        public final String getDispPos() {
            return dispPos;
        }

        public final void setDispPos(String dispPos) {
            this.dispPos = dispPos;
        }

        public final int getDisptype() {
            return disptype;
        }

        public final void setDisptype(int disptype) {
            this.disptype = disptype;
        }

        public final int getState() {
            return state;
        }

        public final void setState(int state) {
            this.state = state;
        }

        public final String getExtend() {
            return extend;
        }

        public final void setExtend(String extend) {
            this.extend = extend;
        }

        public final int getInterval() {
            return interval;
        }

        public final void setInterval(int interval) {
            this.interval = interval;
        }

        public final int getCount() {
            return count;
        }

        public final void setCount(int count) {
            this.count = count;
        }

        public final int getOrderno() {
            return orderno;
        }

        public final void setOrderno(int orderno) {
            this.orderno = orderno;
        }

        /**
         * Returns the live list, so changes made through it show up in this entry.
         */
        public final List<AdInfo> getAd() {
            return ad;
        }

        public final void setAd(List<AdInfo> ad) {
            this.ad = ad;
        }
    }

    /**
     * One ad unit inside an AdConfig; all four strings default to "".
     */
    @Keep
    public static final class AdInfo {
        public String name = "";
        public String code = "";
        public String blockNumber = "";
        public String blockName = "";

        public final String getName() {
            return name;
        }

        public final void setName(String name) {
            this.name = name;
        }

        public final String getCode() {
            return code;
        }

        public final void setCode(String code) {
            this.code = code;
        }

        public final String getBlockNumber() {
            return blockNumber;
        }

        public final void setBlockNumber(String blockNumber) {
            this.blockNumber = blockNumber;
        }

        public final String getBlockName() {
            return blockName;
        }

        public final void setBlockName(String blockName) {
            this.blockName = blockName;
        }
    }
}
