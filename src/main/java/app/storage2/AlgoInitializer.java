/*
 * Initialises four algorithm base managers with the same context, in this order: bridge, FastCV,
 * drive, util.
 */
package app.storage2;

import android.content.Context;

import com.dordeno.algo.base.bridge.AlgoBridgeManager;
import com.dordeno.algo.base.drive.AlgoDriveManager;
import com.dordeno.algo.base.fastcv.AlgoFastCVManager;
import com.dordeno.algo.base.util.AlgoUtilManager;

public class AlgoInitializer {

    public static void initAll(Context context) {

        // Each call has its own try block that catches Throwable, so a failing initialiser is
        // printed and the remaining ones still run.
        try {
            AlgoBridgeManager.init(context);
        } catch (Throwable throwable) {
            throwable.printStackTrace();
        }
        try {
            AlgoFastCVManager.init(context);
        } catch (Throwable throwable) {
            throwable.printStackTrace();
        }
        try {
            AlgoDriveManager.init(context);
        } catch (Throwable throwable) {
            throwable.printStackTrace();
        }
        try {
            AlgoUtilManager.init(context);
        } catch (Throwable throwable) {
            throwable.printStackTrace();
        }

    }

}
