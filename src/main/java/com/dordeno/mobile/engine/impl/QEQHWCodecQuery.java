package com.dordeno.mobile.engine.impl;

import android.media.MediaCodecInfo;
import android.media.MediaCodecList;

import jallarix.engine.base.IQHWCodecQuery;

/**
 * Answers the engine's hardware codec questions from the device's codec list (H.264).
 */
public class QEQHWCodecQuery implements IQHWCodecQuery {
    private static final String AVC = "video/avc";

    @Override
    public boolean queryHWEncCap(int codecType, int width, int height) {
        return supports(true, width, height);
    }

    @Override
    public boolean queryHWDecCap(int codecType, int width, int height) {
        return supports(false, width, height);
    }

    private static boolean supports(boolean encoder, int width, int height) {
        try {
            for (MediaCodecInfo info : new MediaCodecList(MediaCodecList.REGULAR_CODECS).getCodecInfos()) {
                if (info.isEncoder() != encoder || !info.isHardwareAccelerated()) {
                    continue;
                }
                for (String type : info.getSupportedTypes()) {
                    if (AVC.equalsIgnoreCase(type)
                            && info.getCapabilitiesForType(type).getVideoCapabilities().isSizeSupported(width, height)) {
                        return true;
                    }
                }
            }
        } catch (RuntimeException e) {
            return false;
        }
        return false;
    }
}
