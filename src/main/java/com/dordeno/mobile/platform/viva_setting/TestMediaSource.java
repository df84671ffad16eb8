package com.dordeno.mobile.platform.viva_setting;

import androidx.annotation.Keep;

/**
 * A test attribution set in the developer settings ("viva_media_source" JSON): which source to
 * pretend, its vcm id and the raw answers of each source.
 */
@Keep
public class TestMediaSource {
    public String type;
    public String vcmId;
    public String facebookDefferDeepLink;
    public String tikTok;
    public String gpRefer;
}
