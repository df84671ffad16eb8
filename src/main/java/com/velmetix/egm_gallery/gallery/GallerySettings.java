/*
 * Holds gallery options assembled through the nested Builder. Callers set Builder fields over the
 * defaults its constructor supplies, then build() passes the builder to the GallerySettings
 * constructor. That constructor keeps title, enabled and count as instance fields, reading every
 * value through the Builder's static getters. It also has a process-wide side effect: the
 * builder's keepScreenOn is written to the static shared flag and to GlobalConfig.keepScreenOn, so
 * each build replaces the value left by the previous one.
 */
package com.velmetix.egm_gallery.gallery;

import app.store.config.GlobalConfig;

public class GallerySettings {
    public String title;
    public boolean enabled;
    public int count;
    /**
     * Static, so it holds the keepScreenOn value of the most recently built instance, not
     * necessarily this one.
     */
    public static boolean shared;
    /**
     * Not final: changing it changes the starting startTime, endTime and size of every Builder
     * created afterwards.
     */
    public static int defaultValue = -1;
    public static int defaultMode = 1;

    public GallerySettings(Builder builder) {
        title = Builder.getTitle(builder);
        enabled = Builder.isEnabled(builder);
        count = Builder.getCount(builder);
        // A null gallery type falls back to GALLERY_TYPE_BOARD_NORAML.
        GalleryType galleryType = Builder.getGalleryType(builder) == null ? GalleryType.GALLERY_TYPE_BOARD_NORAML : Builder.getGalleryType(builder);
        String subtitle = Builder.getSubtitle(builder);
        String tag = Builder.getTag(builder);
        int index = Builder.getIndex(builder);
        int mode = Builder.getMode(builder);
        int size = Builder.getSize(builder);
        long startTime = Builder.getStartTime(builder);
        long endTime = Builder.getEndTime(builder);
        String path = Builder.getPath(builder);
        boolean showLoading = Builder.isShowLoading(builder);
        boolean showBar = Builder.isShowBar(builder);
        boolean autoPlay = Builder.isAutoPlay(builder);
        boolean movable = Builder.isMovable(builder);
        boolean cacheable = Builder.isCacheable(builder);
        long duration = Builder.getDurationMillis(builder);
        // Chained assignment runs right to left: shared takes the builder's keepScreenOn, then
        // GlobalConfig.keepScreenOn takes the same value.
        GlobalConfig.keepScreenOn = shared = Builder.isKeepScreenOn(builder);
    }

    public String getTitle() {
        return this.title;
    }

    public int getCount() {
        return this.count;
    }

    public boolean isEnabled() {
        return this.enabled;
    }

    public enum GalleryType {
        GALLERY_TYPE_BOARD_NORAML,
        GALLERY_TYPE_BOARD_SPEED,
        GALLERY_TYPE_TEMPLATE_PIP;
    }

    /**
     * Fields are public and may be set directly before build(); the constructor reads them only
     * through the static getters below.
     */
    public static final class Builder {
        public String tag = "";
        public int index = 0;
        public String path;
        public int mode;
        public long startTime;
        public long endTime;
        public boolean enabled;
        public GalleryType galleryType;
        public boolean showLoading;
        public boolean showBar;
        public boolean autoPlay;
        public boolean movable;
        public String title;
        public int count;
        public int size;
        public boolean keepScreenOn;
        public String subtitle;
        public long duration;
        public boolean cacheable;

        /**
         * Fields not set here keep Java defaults: false for showLoading, movable and keepScreenOn,
         * 0 for count and duration, null for title, subtitle, path and galleryType.
         */
        public Builder() {
            this.mode = GallerySettings.defaultMode;
            // Assigned right to left: size gets defaultValue first, then startTime and endTime get
            // it widened to long, so with defaultValue -1 all three start at -1.
            this.endTime = this.startTime = this.size = GallerySettings.defaultValue;
            this.enabled = this.showBar = this.autoPlay = this.cacheable = true;
        }

        /**
         * Each call makes a new settings object from the builder's current fields, so a builder
         * can be changed and built again.
         */
        public GallerySettings build() {
            return new GallerySettings(this);
        }

        public static String getTag(Builder builder) {
            return builder.tag;
        }

        public static int getIndex(Builder builder) {
            return builder.index;
        }

        public static String getPath(Builder builder) {
            return builder.path;
        }

        public static boolean isEnabled(Builder builder) {
            return builder.enabled;
        }

        public static boolean isShowLoading(Builder builder) {
            return builder.showLoading;
        }

        public static boolean isShowBar(Builder builder) {
            return builder.showBar;
        }

        public static boolean isAutoPlay(Builder builder) {
            return builder.autoPlay;
        }

        public static boolean isMovable(Builder builder) {
            return builder.movable;
        }

        public static boolean isCacheable(Builder builder) {
            return builder.cacheable;
        }

        public static long getDurationMillis(Builder builder) {
            return builder.duration;
        }

        public static boolean isKeepScreenOn(Builder builder) {
            return builder.keepScreenOn;
        }

        public static int getMode(Builder builder) {
            return builder.mode;
        }

        public static int getSize(Builder builder) {
            return builder.size;
        }

        public static long getStartTime(Builder builder) {
            return builder.startTime;
        }

        public static long getEndTime(Builder builder) {
            return builder.endTime;
        }

        public static int getCount(Builder builder) {
            return builder.count;
        }

        public static GalleryType getGalleryType(Builder builder) {
            return builder.galleryType;
        }

        public static String getSubtitle(Builder builder) {
            return builder.subtitle;
        }

        public static String getTitle(Builder builder) {
            return builder.title;
        }
    }
}
