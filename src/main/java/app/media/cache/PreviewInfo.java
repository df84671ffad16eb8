package app.media.cache;

import kotlin.jvm.internal.Intrinsics;

/**
 * Holds the URLs required to describe a preview asset.
 */
public final class PreviewInfo {
    public final String previewImageUrl;
    public final String url;

    /**
     * Both arguments are Strings; swapping url and previewImageUrl still compiles.
     */
    public PreviewInfo(String url, String previewImageUrl) {
        Intrinsics.checkNotNullParameter(url, "url");
        Intrinsics.checkNotNullParameter(previewImageUrl, "previewImageUrl");
        this.url = url;
        this.previewImageUrl = previewImageUrl;
    }

    public final String getPreviewImageUrl() {
        return this.previewImageUrl;
    }

    public final String getUrl() {
        return this.url;
    }
}
