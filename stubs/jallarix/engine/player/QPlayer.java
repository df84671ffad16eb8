/* Stand-in for the native video engine SDK (jallarix.engine / jallarix.utils), which no registry serves.
 * A plain Java engine: it keeps the state the app writes and reads back, and renders nothing. */
package jallarix.engine.player;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;

import jallarix.engine.QEngine;
import jallarix.engine.base.IQSessionStateListener;
import jallarix.engine.base.QDisplayContext;
import jallarix.engine.base.QRange;
import jallarix.engine.base.QSessionState;
import jallarix.engine.base.QSessionStream;
import jallarix.engine.base.QVideoInfo;
import jallarix.engine.clip.QClip;
import jallarix.engine.clip.QEffect;

/**
 * Plays a session stream: keeps the status and the clock (time runs while playing, within the
 * play range, property 32769) and reports to its listener from the player thread every 40 ms. No
 * frame is shown.
 */
public class QPlayer {
    public static final int PROP_RANGE = 32769;
    public static final int TICK_MS = 40;

    private IQSessionStateListener listener;
    private QSessionStream stream;
    private final Map<Integer, Object> props = new HashMap<>();
    private ScheduledExecutorService thread;
    private ScheduledFuture<?> ticker;
    private int status;
    private int position;
    private long playStart;
    private boolean displayDisabled;
    private QDisplayContext displayContext;

    public synchronized int init(QEngine engine, IQSessionStateListener listener) {
        if (engine == null) {
            return 2;
        }
        this.listener = listener;
        if (thread == null) {
            thread = Executors.newSingleThreadScheduledExecutor(r -> {
                Thread t = new Thread(r, "QPlayer");
                t.setDaemon(true);
                return t;
            });
        }
        return 0;
    }

    public synchronized int unInit() {
        stopTicker();
        stream = null;
        status = 0;
        if (thread != null) {
            thread.shutdownNow();
            thread = null;
        }
        return 0;
    }

    public synchronized int activeStream(QSessionStream stream, int position, boolean unused) {
        if (thread == null || stream == null || stream.getStoryboard() == null) {
            return 2;
        }
        this.stream = stream;
        int duration = duration();
        props.put(PROP_RANGE, new QRange(0, duration));
        this.position = clamp(position);
        status = QSessionState.STATUS_READY;
        report(status, this.position);
        return 0;
    }

    public synchronized int deactiveStream() {
        stopTicker();
        stream = null;
        status = 0;
        return 0;
    }

    private int duration() {
        return stream == null || stream.getStoryboard() == null ? 0 : stream.getStoryboard().getDuration();
    }

    private int rangeEnd() {
        QRange range = (QRange) props.get(PROP_RANGE);
        int end = range == null || range.get(1) <= 0 ? duration() : range.get(0) + range.get(1);
        return Math.min(end, duration());
    }

    private int rangeStart() {
        QRange range = (QRange) props.get(PROP_RANGE);
        return range == null ? 0 : range.get(0);
    }

    private int clamp(int time) {
        return Math.max(rangeStart(), Math.min(time, rangeEnd()));
    }

    private int now() {
        if (status != QSessionState.STATUS_RUNNING) {
            return position;
        }
        return clamp(position + (int) (System.currentTimeMillis() - playStart));
    }

    public synchronized int play() {
        if (stream == null) {
            return 2;
        }
        if (status == QSessionState.STATUS_RUNNING) {
            return 0;
        }
        if (position >= rangeEnd()) {
            position = rangeStart();
        }
        playStart = System.currentTimeMillis();
        status = QSessionState.STATUS_RUNNING;
        report(status, position);
        ticker = thread.scheduleAtFixedRate(this::tick, TICK_MS, TICK_MS, TimeUnit.MILLISECONDS);
        return 0;
    }

    private synchronized void tick() {
        if (status != QSessionState.STATUS_RUNNING) {
            return;
        }
        int time = now();
        if (time >= rangeEnd()) {
            position = rangeEnd();
            status = QSessionState.STATUS_STOPPED;
            stopTicker();
        }
        report(status, time);
    }

    public synchronized int pause() {
        if (stream == null) {
            return 2;
        }
        position = now();
        stopTicker();
        status = QSessionState.STATUS_PAUSED;
        report(status, position);
        return 0;
    }

    public synchronized int seekTo(int time) {
        return seek(time);
    }

    public synchronized int syncSeekTo(int time) {
        return seek(time);
    }

    private int seek(int time) {
        if (stream == null) {
            return 2;
        }
        boolean playing = status == QSessionState.STATUS_RUNNING;
        position = clamp(time);
        playStart = System.currentTimeMillis();
        if (!playing) {
            status = QSessionState.STATUS_PAUSED;
        }
        QSessionState state = new QSessionState(status, 0, position, duration());
        state.orignalSeekTime = time;
        send(state);
        return 0;
    }

    private void stopTicker() {
        if (ticker != null) {
            ticker.cancel(false);
            ticker = null;
        }
    }

    private void report(int status, int time) {
        send(new QSessionState(status, 0, time, duration()));
    }

    private void send(final QSessionState state) {
        final IQSessionStateListener l = listener;
        if (l != null && thread != null) {
            thread.execute(() -> l.onSessionStatus(state));
        }
    }

    public synchronized Object getState() {
        if (stream == null) {
            return null;
        }
        QVideoInfo info = (QVideoInfo) stream.getStoryboard().getProperty(QClip.PROP_VIDEO_INFO);
        return new QPlayerState(status, now(), duration(), info);
    }

    public synchronized int setProperty(int id, Object value) {
        if (id == PROP_RANGE) {
            if (!(value instanceof QRange)) {
                return 2;
            }
            value = ((QRange) value).copy();
        }
        props.put(id, value);
        if (id == PROP_RANGE) {
            position = clamp(position);
        }
        return 0;
    }

    public synchronized Object getProperty(int id) {
        Object value = props.get(id);
        return value instanceof QRange ? ((QRange) value).copy() : value;
    }

    public synchronized int setDisplayContext(QDisplayContext context) {
        displayContext = context;
        return context == null ? 2 : 0;
    }

    public synchronized int disableDisplay(boolean disable) {
        displayDisabled = disable;
        return 0;
    }

    public int displayRefresh() {
        return stream == null ? 2 : 0;
    }

    public int refreshStream(QClip clip, int layerId, QEffect effect) {
        return stream == null ? 2 : 0;
    }

    public int lockStuffUnderEffect(QEffect effect) {
        return effect == null ? 2 : 0;
    }

    public int unlockStuffUnderEffect(QEffect effect) {
        return effect == null ? 2 : 0;
    }
}
