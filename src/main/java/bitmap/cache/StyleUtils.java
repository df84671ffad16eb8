/*
 * Blurs a bitmap in two passes over a copied pixel array. The horizontal pass writes per-pixel
 * red, green and blue averages into separate arrays. The vertical pass reads those arrays and
 * writes the final colours back over the pixels, keeping each pixel's alpha. Both passes slide a
 * window of 2·radius+1 samples whose weights rise linearly to the centre, updating running sums
 * instead of re-adding the whole window.
 */
package bitmap.cache;

import android.graphics.Bitmap;

import java.lang.reflect.Array;

/**
 * Stack blur: keeps a moving stack of colours while scanning the rows,
 * then the columns, of a copy of the bitmap. The radius is given as text.
 */
public class StyleUtils extends BaseFilter {

    /**
     * Returns a new bitmap and leaves the input unchanged. It returns null for non-numeric text, a
     * radius below 1, or a failed copy.
     */
    public Bitmap blur(Bitmap bitmap, String radiusText) {
        int radius = 0;
        try {
            radius = Integer.parseInt(radiusText);
        } catch (Throwable ignored) {
        }
        if (radius < 1) {
            return null;
        }
        Bitmap copy = bitmap.copy(bitmap.getConfig(), true);
        if (copy == null) {
            return null;
        }
        int width = copy.getWidth();
        int height = copy.getHeight();
        int size = width * height;
        int[] pixels = new int[size];
        String sizeText = width + " " + height + " " + size;
        copy.getPixels(pixels, 0, width, 0, 0, width, height);
        int widthMax = width - 1;
        int heightMax = height - 1;
        // The window holds this many samples, which is also the length of the ring-buffer stack.
        int div = radius + radius + 1;
        int[] red = new int[size];
        int[] green = new int[size];
        int[] blue = new int[size];
        int[] vmin = new int[Math.max(width, height)];
        int half = (div + 1) >> 1;
        // divSum equals (radius+1)², the total of the weights 1..radius+1..1. dv maps a weighted
        // sum to its average: with radius 1, the weights are 1,2,1, so divSum is 4, and the
        // largest sum, 255·4=1020, stays below the table size of 1024.
        int divSum = half * half;
        int dvSize = divSum * 256;
        int[] dv = new int[dvSize];
        for (int i = 0; i < dvSize; i++) {
            dv[i] = i / divSum;
        }
        // Ring buffer holding the red, green and blue of each sample currently in the window.
        int[][] stack = (int[][]) Array.newInstance(Integer.TYPE, div, 3);
        int r1 = radius + 1;
        int yi = 0;
        int yw = 0;
        for (int y = 0; y < height; y++) {
            int rSum = 0;
            int gSum = 0;
            int bSum = 0;
            int rOutSum = 0;
            int gOutSum = 0;
            int bOutSum = 0;
            int rInSum = 0;
            int gInSum = 0;
            int bInSum = 0;
            // Primes the window for a row; samples left of the row start clamp to column 0, and
            // those past its end clamp to widthMax.
            for (int i = -radius; i <= radius; i++) {
                int pixel = pixels[yi + Math.min(widthMax, Math.max(i, 0))];
                int[] entry = stack[i + radius];
                // The masks pull out the red, green and blue bytes of the packed pixel.
                entry[0] = (pixel & 16711680) >> 16;
                entry[1] = (pixel & 65280) >> 8;
                entry[2] = pixel & 255;
                // The centre sample weighs radius+1 and the weight falls by one per step outward.
                // Out-sums hold the left half including the centre, and in-sums hold the right
                // half.
                int weight = r1 - Math.abs(i);
                rSum += entry[0] * weight;
                gSum += entry[1] * weight;
                bSum += entry[2] * weight;
                if (i > 0) {
                    rInSum += entry[0];
                    gInSum += entry[1];
                    bInSum += entry[2];
                } else {
                    rOutSum += entry[0];
                    gOutSum += entry[1];
                    bOutSum += entry[2];
                }
            }
            int stackPointer = radius;
            for (int x = 0; x < width; x++) {
                red[yi] = dv[rSum];
                green[yi] = dv[gSum];
                blue[yi] = dv[bSum];
                // Slides the window one pixel: the left half's total leaves, the oldest stack slot
                // is refilled with the pixel entering on the right, and the centre's right
                // neighbour moves from the in-sums to the out-sums.
                rSum -= rOutSum;
                gSum -= gOutSum;
                bSum -= bOutSum;
                int[] entry = stack[((stackPointer - radius) + div) % div];
                rOutSum -= entry[0];
                gOutSum -= entry[1];
                bOutSum -= entry[2];
                if (y == 0) {
                    // The clamped incoming column depends only on x, so it is computed on the
                    // first row and reused for every later row.
                    vmin[x] = Math.min(x + radius + 1, widthMax);
                }
                int pixel = pixels[yw + vmin[x]];
                entry[0] = (pixel & 16711680) >> 16;
                entry[1] = (pixel & 65280) >> 8;
                entry[2] = pixel & 255;
                rInSum += entry[0];
                gInSum += entry[1];
                bInSum += entry[2];
                rSum += rInSum;
                gSum += gInSum;
                bSum += bInSum;
                stackPointer = (stackPointer + 1) % div;
                entry = stack[stackPointer % div];
                rOutSum += entry[0];
                gOutSum += entry[1];
                bOutSum += entry[2];
                rInSum -= entry[0];
                gInSum -= entry[1];
                bInSum -= entry[2];
                yi++;
            }
            yw += width;
        }
        // The vertical pass reads the horizontal results column by column.
        for (int x = 0; x < width; x++) {
            int yp = -radius * width;
            int rSum = 0;
            int gSum = 0;
            int bSum = 0;
            int rOutSum = 0;
            int gOutSum = 0;
            int bOutSum = 0;
            int rInSum = 0;
            int gInSum = 0;
            int bInSum = 0;
            for (int i = -radius; i <= radius; i++) {
                // yp starts radius rows above the column top, and max clamps those rows to row 0.
                int index = Math.max(0, yp) + x;
                int[] entry = stack[i + radius];
                entry[0] = red[index];
                entry[1] = green[index];
                entry[2] = blue[index];
                int weight = r1 - Math.abs(i);
                rSum += red[index] * weight;
                gSum += green[index] * weight;
                bSum += blue[index] * weight;
                if (i > 0) {
                    rInSum += entry[0];
                    gInSum += entry[1];
                    bInSum += entry[2];
                } else {
                    rOutSum += entry[0];
                    gOutSum += entry[1];
                    bOutSum += entry[2];
                }
                // Stopping at heightMax keeps yp inside the image, so short images repeat their
                // last reached row.
                if (i < heightMax) {
                    yp += width;
                }
            }
            int index = x;
            int stackPointer = radius;
            for (int y = 0; y < height; y++) {
                // keep alpha, replace the colour channels
                pixels[index] = (pixels[index] & -16777216) | (dv[rSum] << 16) | (dv[gSum] << 8) | dv[bSum];
                rSum -= rOutSum;
                gSum -= gOutSum;
                bSum -= bOutSum;
                int[] entry = stack[((stackPointer - radius) + div) % div];
                rOutSum -= entry[0];
                gOutSum -= entry[1];
                bOutSum -= entry[2];
                if (x == 0) {
                    // vmin is reused here for row offsets; its length is the larger of width and
                    // height, so both passes fit.
                    vmin[y] = Math.min(y + r1, heightMax) * width;
                }
                int position = vmin[y] + x;
                entry[0] = red[position];
                entry[1] = green[position];
                entry[2] = blue[position];
                rInSum += entry[0];
                gInSum += entry[1];
                bInSum += entry[2];
                rSum += rInSum;
                gSum += gInSum;
                bSum += bInSum;
                stackPointer = (stackPointer + 1) % div;
                entry = stack[stackPointer];
                rOutSum += entry[0];
                gOutSum += entry[1];
                bOutSum += entry[2];
                rInSum -= entry[0];
                gInSum -= entry[1];
                bInSum -= entry[2];
                index += width;
            }
        }
        // Copies the blurred pixels into the mutable copy that is returned.
        copy.setPixels(pixels, 0, width, 0, 0, width, height);
        return copy;
    }
}
