package timeline.zoom;

import android.content.Context;

import java.util.LinkedList;

import util.DisplayUtils;

/**
 * ZoomLevelTable to manage zoom level to update timeline
 */

public class ZoomLevelTable {
    /**
     * Ordered from the coarsest to the finest level, so scale strictly decreases; updateLevel
     * relies on this order.
     */
    public LinkedList<ZoomLevel> levels = new LinkedList<>();
    public long levelTime;

    /**
     * Initialize a zoom level table
     *
     * @param context context to calculation
     * @param scale   current scale of timeline
     */
    public ZoomLevelTable(Context context, float scale) {

        // Pixel width of 64dp. Each level's scale is its time divided by this width, e.g. at 128px
        // the 1s level is 1000 / 128 = 7.8125 and the 2s level is 15.625.
        float mScaleMinUs = DisplayUtils.dpToPx(context, 64.0f);
        // 10000s
        levels.add(new ZoomLevel(10000000 / mScaleMinUs, 10000000l));
        // 1000s
        levels.add(new ZoomLevel(1000000 / mScaleMinUs, 1000000l));
        // 500s
        levels.add(new ZoomLevel(500000 / mScaleMinUs, 500000l));

        // 100s
        levels.add(new ZoomLevel(100000 / mScaleMinUs, 100000l));
        // 50s
        levels.add(new ZoomLevel(50000 / mScaleMinUs, 50000l));
        // 20s
        levels.add(new ZoomLevel(20000 / mScaleMinUs, 20000l));
        // 10s
        levels.add(new ZoomLevel(10000 / mScaleMinUs, 10000l));
        // 3s
        levels.add(new ZoomLevel(3000 / mScaleMinUs, 3000l));
        // 2s
        levels.add(new ZoomLevel(2000 / mScaleMinUs, 2000l));
        //1s
        levels.add(new ZoomLevel(1000 / mScaleMinUs, 1000l));
        // 0.5s
        levels.add(new ZoomLevel(500 / mScaleMinUs, 500l));
        // 0.2s
        levels.add(new ZoomLevel(200 / mScaleMinUs, 200l));
        // 0.1s
        levels.add(new ZoomLevel(100 / mScaleMinUs, 100l));

        // Must run after the table is filled, because updateLevel indexes the levels.
        updateLevel(scale);
    }

    /**
     * Update the zoom level if user want to change the zoom
     *
     * @param scale current scale
     */
    public void updateLevel(float scale) {
        // Stops one short of the end because each band is bounded by level i and level i + 1. With
        // the numbers above, a scale of 10 falls in (7.8125, 15.625] and gives 2000.
        for (int i = 0; i < levels.size() - 1; i++) {
            if (scale <= levels.get(i).scale && scale > levels.get(i + 1).scale) {
                levelTime = levels.get(i).time;
                return;
            }
        }
        // Reached for any scale not inside a band, either at or below the finest scale or above
        // the coarsest one.
        levelTime = scale > levels.get(0).scale ? levels.get(0).time : levels.get(levels.size() - 1).time;
        String message = "calculateLevelTime=" + levelTime;
    }

    /**
     * Get current level time which is used for text drawing
     *
     * @return current level time
     */
    public long getLevelTime() {
        return levelTime;
    }

    /**
     * A zoom wheel level which is used to define the value of scale of time line
     */
    public class ZoomLevel {

        /**
         * Scale level of time line
         */
        public float scale;
        /**
         * The time to be drawn when scale of the timeline is defined
         */
        public long time;

        /**
         * Initialize a zoom level
         *
         * @param scale level scale value of timeline
         * @param time  time drawn at this level
         */
        public ZoomLevel(float scale, long time) {
            this.scale = scale;
            this.time = time;
        }
    }
}
