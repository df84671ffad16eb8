/*
 * Converts between the engine's time scale and the displayed speed, which are reciprocals: a time
 * scale of 0.5 is 2X. Float division makes a zero input yield infinity, not an exception.
 */
package speed;

import com.dordeno.mobile.engine.model.ElteRelV2;

import app.common.core.helper.math.MathUtil;

public class SpeedUtil {


    public static String getSpeedText(ElteRelV2 elteRel) {
        return formatSpeed(elteRel.getTimeScale());
    }

    public static String formatSpeed(float speedTime) {
        float speed = 1 / speedTime;
        speed = MathUtil.DecimalFormatter.round(speed, 2);
        return speed + "X";
    }

    public static float invertSpeed(float speed) {
        return 1 / speed;
    }

    public static float invertTimeScale(float scale) {
        return 1 / scale;
    }
}
