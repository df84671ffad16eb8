/*
 * Returns a uniformly random int from min to max inclusive, using a new Random on each call.
 */
package app.video.size;

import java.util.Random;

public class RandomUtil {
    public static int randomInRange(int min, int max) // [min, max]
    {
        Random rand = new Random();
        return min + rand.nextInt(max - min + 1);
    }

}
