/*
 * Classifies a frame size's width-to-height ratio and builds a default frame size from a ratio.
 * getAspectRatio snaps a ratio near a common value onto that exact value. sizeFromRatio goes the
 * other way, fixing the shorter side at 480, or at 720 when the HD check passes.
 */
package app.video.size;

import app.effect.convert.HdSupport;
import com.dordeno.jallarix.base.bean.engine.VeMSize;

public class AspectRatioUtil {
    private static final float THRESHOLD = 0.04f;

    public static float getAspectRatio(VeMSize size)
    {
        if (size == null)
        {
            return -1;
        }

        // Multiplying by 1.0f forces float division, so 1918x1080 gives about 1.776, which is
        // within 0.04 of 16/9, and 16/9 is returned; a zero height yields infinity or NaN, which
        // matches no entry and is returned unchanged.
        float ratio = 1.0f*size.width/size.height;

        // The first candidate within the threshold wins, so 0.775 (0.025 from both 3/4 and 4/5)
        // returns 3/4.
        if (isApproxEqual(ratio, 1.0f, THRESHOLD))
            return 1.0f;

        else if (isApproxEqual(ratio, 3.0f/4, THRESHOLD))
            return 3.0f/4;
        else if (isApproxEqual(ratio, 4.0f/3, THRESHOLD))
            return 4.0f/3;

        else if (isApproxEqual(ratio, 4.0f/5, THRESHOLD))
            return 4.0f/5;
        else if (isApproxEqual(ratio, 16.0f/9, THRESHOLD))
            return 16.0f/9;

        else if (isApproxEqual(ratio, 9.0f/16, THRESHOLD))
            return 9.0f/16;

        else if (isApproxEqual(ratio, 2.0f, THRESHOLD))
            return 2.0f;

        else if (isApproxEqual(ratio, 2.35f, THRESHOLD))
            return 2.35f;

        return ratio;
    }

    public static VeMSize sizeFromRatio(float ratio)
    {
        float r = Math.abs(ratio);

        // Ratios up to 1 keep width as the shorter side, so 9/16 at 480 gives 480x853. Wider
        // ratios keep height, so 2.0 gives 960x480.
        if (r<=1.0f)
        {
            int shorter = 480;
            if(HdSupport.isHdSupportType2Group()) {
                shorter = 720;
            }
            return new VeMSize(shorter, (int) (shorter/r));
        }
        else
        {
            int shorter = 480;
            if(HdSupport.isHdSupportType2Group()) {
                shorter = 720;
            }
            return new VeMSize((int) (shorter*r), shorter);
        }
    }

    public static boolean isApproxEqual(float v1, float v2, float threshold)
    {
        return Math.abs(v1-v2) < threshold;
    }
}
