/* Stand-in for the native video engine SDK (jallarix.engine / jallarix.utils), which no registry serves.
 * A plain Java engine: it keeps the state the app writes and reads back, and renders nothing. */
package jallarix.engine.base.pcm;

import jallarix.engine.QEngine;
import jallarix.engine.base.MediaProbe;

/**
 * Extracts an audio file's levels for a waveform. This stand-in decodes no audio: it reports the
 * file's length in units with silent levels, from its own thread, then status 4.
 */
public class QPCMExtractor {
    private QPCMEParam param;
    private volatile boolean stopped;

    public int create(QEngine engine, QPCMEParam param) {
        if (engine == null || param == null || param.listener == null) {
            return 2;
        }
        this.param = param;
        return 0;
    }

    public int start() {
        final QPCMEParam p = param;
        if (p == null) {
            return 2;
        }
        MediaProbe probe = MediaProbe.probe(p.audioFile);
        final int total = probe == null ? 0 : (p.len > 0 ? Math.min(p.len, probe.audioDuration) : probe.audioDuration);
        final int err = probe == null ? 2 : 0;
        Thread t = new Thread(() -> {
            QPCMECallbackData data = new QPCMECallbackData();
            data.dataType = p.dataType;
            data.totalDuration = total;
            data.errCode = err;
            if (err == 0 && !stopped) {
                int units = p.turboSetting != null && p.turboSetting.extractUnit > 0 ? p.turboSetting.extractUnit : total / 40;
                data.floatData = new QPCMEDataFloat();
                data.floatData.left = new float[p.needLeft ? units : 0];
                data.floatData.right = new float[p.needRight ? units : 0];
                data.status = 2;
                data.processedlen = total;
                p.listener.onCallback(data);
            }
            if (!stopped) {
                QPCMECallbackData end = new QPCMECallbackData();
                end.status = 4;
                end.errCode = err;
                end.dataType = p.dataType;
                end.processedlen = total;
                end.totalDuration = total;
                p.listener.onCallback(end);
            }
        }, "QPCMExtractor");
        t.setDaemon(true);
        t.start();
        return 0;
    }

    public int stop() {
        stopped = true;
        return 0;
    }
}
