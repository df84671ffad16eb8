package app.common.core.helper.math;

import java.math.BigDecimal;
import java.math.RoundingMode;

/** Number helpers. */
public final class MathUtil {

    private MathUtil() {
    }

    /** Rounding of a float to a number of decimal places (half up): format(1.25f, 1) is 1.3. */
    public static final class DecimalFormatter {

        private DecimalFormatter() {
        }

        public static float format(float value, int digits) {
            return round(value, digits);
        }

        public static float round(float value, int digits) {
            if (Float.isNaN(value) || Float.isInfinite(value)) {
                return value;
            }
            return new BigDecimal(Float.toString(value)).setScale(Math.max(digits, 0), RoundingMode.HALF_UP).floatValue();
        }
    }
}
