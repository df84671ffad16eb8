/*
 * Scales a source size to fit inside a target size while keeping its aspect ratio.
 */
package app.util;

import com.velmetix.egm_base.size.MSize;

public class SizeUtils {

    public static final MSize DEFAULT_SIZE = new MSize(640, 480);

    /**
     * A null argument returns srcSize unchanged. Any zero dimension returns a new 640x480 size.
     * Otherwise the width is scaled to the target height, then width-bound if that overflows.
     * Example: 1920x1080 into 800x600 gives resultWidth 1066, which is too wide, so the result is
     * 800x450. Integer division truncates.
     */
    public static MSize fitSize(MSize srcSize, MSize dstSize) {
        if (srcSize == null || dstSize == null) {
            return srcSize;
        }
        if (srcSize.width == 0
                || srcSize.height == 0 || dstSize.width == 0 || dstSize.height == 0) {
            return new MSize(DEFAULT_SIZE.width, DEFAULT_SIZE.height);
        } else {
            int fitWidth = srcSize.width;
            int fitHeight = srcSize.height;
            int resultWidth = srcSize.width * dstSize.height / srcSize.height;
            if (resultWidth > dstSize.width) {
                fitHeight = srcSize.height * dstSize.width / srcSize.width;
                fitWidth = dstSize.width;
            } else {
                fitWidth = resultWidth;
                fitHeight = dstSize.height;
            }
            MSize fitSize = new MSize(fitWidth, fitHeight);

            return fitSize;

        }
    }

}
