/*
 * Holds share parameters (a video path, an image path and a platform code) in final fields,
 * assembled through a mutable builder whose build() copies its three fields. The builder has
 * setters only for the video path and the platform code, so the image path can be set only through
 * its public field.
 */
package com.dordeno.jallarix.base.bean.share;

import androidx.annotation.Keep;

@Keep
public class ShareInfo {
    public final String imageLocalPath;
    public final int platformCode;
    public final String videoLocalPath;

    public static ShareInfoBuilder newBuilder() {
        return new ShareInfoBuilder();
    }

    /**
     * Copies straight from the builder, so unset paths stay null and an unset code stays 0.
     */
    public ShareInfo(ShareInfoBuilder enviroment) {
        this.imageLocalPath = enviroment.imageLocalPath;
        this.videoLocalPath = enviroment.videoLocalPath;
        this.platformCode = enviroment.platformCode;
    }

    public static final class ShareInfoBuilder {
        public String imageLocalPath;
        public int platformCode;
        public String videoLocalPath;

        public ShareInfo build() {
            return new ShareInfo(this);
        }

        public ShareInfoBuilder() {
        }

        public ShareInfoBuilder setVideoLocalPath(String localPath) {
            this.videoLocalPath = localPath;
            return this;
        }

        public ShareInfoBuilder setPlatformCode(int code) {
            this.platformCode = code;
            return this;
        }

    }

    public int getPlatformCode() {
        return this.platformCode;
    }

    public String getVideoLocalPath() {
        return this.videoLocalPath;
    }

    public String getImageLocalPath() {
        return this.imageLocalPath;
    }
}
