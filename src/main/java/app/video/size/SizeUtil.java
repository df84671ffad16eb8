/*
 * Frame-size helpers for video: fitting a size into bounds while keeping its ratio, rounding sides
 * to multiples of 16, capping the pixel count, and choosing export and stream sizes, some of which
 * depend on the HD check. fitSizeKeepOrientation chains fitSizeInBounds and alignSize on the
 * landscape form of a size, then swaps the sides back for portrait sources.
 */
package app.video.size;

import app.effect.convert.HdSupport;
import app.engine.EngineFacade;
import com.dordeno.jallarix.base.bean.engine.VeMSize;

public class SizeUtil {
    /**
     * These shared instances have writable fields, so they must not be modified; fitSizeInBounds
     * returns a copy of the vga values rather than this object.
     */
    public static final VeMSize vgaSize = new VeMSize(640, 480);

    public static final VeMSize qvgaSize = new VeMSize(320, 240);

    public static int roundToMultiple(int value, int multiple) {
        // Rounds half up to the nearest multiple for non-negative values, e.g. 1000 with 16 gives
        // (1008/16)*16 = 1008 and 1080 gives 1088; a multiple of zero or less returns value
        // unchanged.
        return multiple > 0 ? (value+ multiple / 2) / multiple * multiple : value;
    }

    public static VeMSize createDefaultSize()
    {
        VeMSize size = new VeMSize();
        size.width = 640;
        size.height = 480;
        return size;
    }

    public static boolean isSizeChanged(VeMSize size1, VeMSize size2)
    {
        // A null second size counts as changed; size1 must be non-null.
        if(size2 == null)
        {
            return true;
        }
        return size1.width!=size2.width || size1.height!=size2.height;
    }

    public static VeMSize fitSizeInBounds(VeMSize veSize, VeMSize bounds)
    {
        // a missing size or bounds leaves the size as it is
        if (veSize==null || bounds==null)
        {
            return veSize;
        }
        // Any zero dimension falls back to a new 640x480 size.
        if (veSize.width == 0 || veSize.height == 0 || bounds.width == 0 || bounds.height == 0)
        {
            return new VeMSize(vgaSize.width, vgaSize.height);
        }
        // Fills the bounds' height first and, if that is too wide, fills the width instead;
        // 1920x1080 into 1280x1280 gives width 2275, which is too wide, so the result is 1280x720,
        // with integer division truncating.
        int width = bounds.height*veSize.width/ veSize.height;
        int height = bounds.height;
        if (width> bounds.width)
        {
            width = bounds.width;
            height = bounds.width* veSize.height/ veSize.width;
        }
        return new VeMSize(width,height);
    }

    public static VeMSize getMaxExportSize() {
        if (HdSupport.isHdSupportType2Group()) {
            return new VeMSize(1920,1920);
        } else {
            return new VeMSize(1080,1080);
        }
    }

    public static VeMSize getMvStreamSize() {
        VeMSize veMSize = new VeMSize();
        boolean isCommunitySupported = EngineFacade.isSupportCommunity();
        boolean mAspect43 = (qvgaSize.width == 640) && (qvgaSize.height == 480);
        // With the constants above, qvgaSize is 320x240 and vgaSize is 640x480, so mAspect43 is
        // false and mAspect169 is true; the result is 854x480 without community support and
        // 640x480 with it.
        boolean mAspect169 = (vgaSize.width == 640) && (vgaSize.height == 480);

        if (mAspect43)
        {
            if (!isCommunitySupported)
            {  // 16:9
                veMSize.width = 428;
                veMSize.height = 240;
            }
            else
            {  // 4:3
                veMSize.width =  320;
                veMSize.height = 240;
            }
        }
        else if(mAspect169)
        {
            if (!isCommunitySupported)
            {  // 16:9
                veMSize.width = 854;
                veMSize.height = 480;
            }
            else
            {  // 4:3
                veMSize.width =  640;
                veMSize.height = 480;
            }
        }
        else
        {  // 16:9
            veMSize.width = 1280;
            veMSize.height = 720;
        }
        Logger.log("QESizeUtil", "calcMVStreamSize =" + veMSize);
        return veMSize;
    }

    /**
     * M is the pixel-count ceiling for scaleToPixelLimit; ALIGN is a shift count, so shifting down
     * and back clears the low two bits, giving a multiple of 4.
     */
    static final int M = 409600;
    static final int ALIGN = 2;

    public static VeMSize fitSizeKeepOrientation(VeMSize src, VeMSize bounds)
    {
        if (src == null){
            return null;
        }
        // The longer side is made the width before fitting; portrait 1080x1920 into 1280x720 fits
        // as 1280x720, stays aligned, and swaps to 720x1280.
        boolean isLandFrame = src.width>src.height;
        int w = isLandFrame ? src.width : src.height;
        int h = isLandFrame ? src.height : src.width;
        VeMSize fitSize = fitSizeInBounds(new VeMSize(w, h), bounds);
        alignSize(fitSize);
        alignSize(fitSize);

        if(!isLandFrame && fitSize!=null)
        {
            int t=fitSize.width;
            fitSize.width=fitSize.height;
            fitSize.height=t;
        }

        return fitSize;
    }

    public static VeMSize alignSize(VeMSize frameSize)
    {
        if(frameSize!=null)
        {
            frameSize.width = roundToMultiple(frameSize.width, 16);
            frameSize.height = roundToMultiple(frameSize.height, 16);
        }
        return frameSize;
    }

    public static boolean isEmptySize(VeMSize mSize)
    {
        // Null or any zero side counts as empty; negative sides do not.
        return mSize==null || mSize.width==0 || mSize.height==0;
    }

    /**
     * Divides both sides by 1, 2, 3 and so on until the area is at most M, then rounds each side
     * down to a multiple of 4; 1920x1080 needs divisor 3 and gives 640x360.
     */
    public static VeMSize scaleToPixelLimit(int w, int h)
    {
        int divisor = 1;
        while (true)
        {
            int scaledW = w/divisor;
            int scaledH = h/divisor;

            if (scaledW*scaledH <= M)
            {
                scaledW =  ((scaledW>>ALIGN)<<ALIGN);
                scaledH =  ((scaledH>>ALIGN)<<ALIGN);
                return new VeMSize(scaledW, scaledH);
            }

            divisor++;
        }
    }

}
