/*
 * Maps a load outcome to a report code: 0 for success, 1 for a failure whose message is exactly
 * "No_Need_Request", and 2 for any other failure, including a null message.
 */
package ad.tracking;

import android.text.TextUtils;

/**
 * 结果上报Code映射
 */
public final class ResultCodeMapper {

    public static final ResultCodeMapper INSTANCE = new ResultCodeMapper();

    public int resolveResult(boolean adStatus, String msg) {
        if (adStatus) {
            return 0;
        } else {
            if (TextUtils.equals("No_Need_Request", msg)) {
                return 1;
            } else {
                return 2;
            }
        }
    }
}
