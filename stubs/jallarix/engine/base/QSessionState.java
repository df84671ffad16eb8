/* Stand-in for the native video engine SDK (jallarix.engine / jallarix.utils), which no registry serves.
 * A plain Java engine: it keeps the state the app writes and reads back, and renders nothing. */
package jallarix.engine.base;

/** A session report: status 1 ready, 2 running, 3 paused, 4 stopped (finished); times in ms. */
public class QSessionState {
    public static final int STATUS_READY = 1;
    public static final int STATUS_RUNNING = 2;
    public static final int STATUS_PAUSED = 3;
    public static final int STATUS_STOPPED = 4;

    public int orignalSeekTime;
    private final int status;
    private final int errorCode;
    private final int currentTime;
    private final int duration;

    public QSessionState(int status, int errorCode, int currentTime, int duration) {
        this.status = status;
        this.errorCode = errorCode;
        this.currentTime = currentTime;
        this.duration = duration;
    }

    public int getStatus() {
        return status;
    }

    public int getErrorCode() {
        return errorCode;
    }

    public int getCurrentTime() {
        return currentTime;
    }

    public int getDuration() {
        return duration;
    }
}
