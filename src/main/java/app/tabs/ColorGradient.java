/*
 * Interpolates linearly between two ARGB colors, one channel at a time, over a fixed number of
 * steps. The channels are split once in the constructor and blended on each call.
 */
package app.tabs;

import android.graphics.Color;

/**
 * 颜色渐变设置
 */
public class ColorGradient {
    public int[] startChannels;
    public int[] endChannels;
    public int steps;

    public ColorGradient(int startColor, int endColor, int steps) {
        this.steps = steps;
        startChannels = toChannels(startColor);
        endChannels = toChannels(endColor);
    }

    public int blend(int step) {
        int[] blendChannels = new int[4];
        for (int i = 0; i < endChannels.length; ++i) {
            // Each channel moves (end - start) / steps per step, and the result is truncated
            // toward zero. For example, alpha from 0 to 255 over 100 steps gives 127 at step 50.
            blendChannels[i] = (int) (startChannels[i]
                    + (endChannels[i] - startChannels[i]) * 1.0 / steps * step);
        }
        return Color.argb(blendChannels[0], blendChannels[1], blendChannels[2], blendChannels[3]);
    }

    public final int[] toChannels(int color) {
        return new int[] {Color.alpha(color), Color.red(color), Color.green(color), Color.blue(color)};
    }

}
