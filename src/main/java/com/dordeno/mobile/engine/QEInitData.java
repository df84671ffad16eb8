/*
 * Holds the data the engine needs at initialization, assembled through the nested Builder. The
 * Builder takes the app directory in its constructor and collects the other values through chained
 * setters. build() passes the Builder to the QEInitData constructor, which copies every field
 * through the Builder's static getters. Fields never set keep Java defaults: null for references
 * and false for flags.
 */
package com.dordeno.mobile.engine;

import androidx.annotation.Keep;

import engine.template.TemplateResolver;

import jallarix.engine.base.IQFilePathModifier;

/**
 * @desc: 引擎初始化必要数据
 */
@Keep
public class QEInitData {
    public String appDir;
    public IQFilePathModifier iQFilePathModifier;
    public TemplateResolver iEditTemplateListener;
    public String dftSubtitleText;
    public boolean isUseStuffClip;
    public boolean isSupportCommunity;

    /**
     * Copies the Builder's current values, so later changes to the Builder do not reach this
     * object.
     */
    public QEInitData(Builder builder) {
        iEditTemplateListener = Builder.getEditTemplateListener(builder);
        isUseStuffClip = Builder.isUseStuffClip(builder);
        isSupportCommunity = Builder.isSupportCommunity(builder);
        dftSubtitleText = Builder.getSubtitleText(builder);
        iQFilePathModifier = Builder.getFilePathModifier(builder);
        appDir = Builder.getAppDir(builder);

    }

    public final static class Builder {
        public TemplateResolver editTemplateListener;
        public boolean useStuffClip;
        public boolean supportCommunity;
        public String subtitleText;
        public IQFilePathModifier filePathModifier;
        // the only value the constructor requires
        public String appDir;

        public Builder(String appDir) {
            this.appDir = appDir;
        }

        /**
         * The static getters let the outer constructor read the Builder's fields by passing the
         * Builder in explicitly.
         */
        public static String getAppDir(Builder builder) {
            return builder.appDir;
        }

        public static TemplateResolver getEditTemplateListener(Builder builder) {
            return builder.editTemplateListener;
        }

        /**
         * Each setter returns the Builder itself, so calls can be chained before build().
         */
        public Builder setEditTemplateListener(TemplateResolver editTemplateListener) {
            this.editTemplateListener = editTemplateListener;
            return this;
        }

        public static boolean isUseStuffClip(Builder builder) {
            return builder.useStuffClip;
        }

        public Builder setUseStuffClip(boolean useStuffClip) {
            this.useStuffClip = useStuffClip;
            return this;
        }

        public static boolean isSupportCommunity(Builder builder) {
            return builder.supportCommunity;
        }

        public Builder setSupportCommunity(boolean supportCommunity) {
            this.supportCommunity = supportCommunity;
            return this;
        }

        public static String getSubtitleText(Builder builder) {
            return builder.subtitleText;
        }

        public Builder setSubtitleText(String subtitleText) {
            this.subtitleText = subtitleText;
            return this;
        }

        public static IQFilePathModifier getFilePathModifier(Builder builder) {
            return builder.filePathModifier;
        }

        /**
         * Can be called more than once; each call makes a new object from the Builder's current
         * values.
         */
        public QEInitData build() {
            return new QEInitData(this);
        }
    }
}
