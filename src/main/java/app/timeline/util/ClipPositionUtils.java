/*
 * Tests whether a split point lies inside a clip and leaves at least 500 units on each side.
 */
package app.timeline.util;

public class ClipPositionUtils {
    public static boolean isSafeSplitPoint(int clipStart, int clipEnd, int splitPos) {
        return splitPos >= clipStart && splitPos < clipEnd && splitPos - clipStart >= 500 && clipEnd - splitPos >= 500;
    }
}
