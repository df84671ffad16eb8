/* Stand-in for the native video engine SDK (jallarix.engine / jallarix.utils), which no registry serves.
 * A plain Java engine: it keeps the state the app writes and reads back, and renders nothing. */
package jallarix.engine.audioanalyze;

import java.util.HashMap;
import java.util.Map;

import jallarix.engine.base.MediaProbe;
import jallarix.engine.base.QRange;

/**
 * Beat detection. This stand-in has no detector: an analysed file yields no beats, kept under
 * the analysis' output key for getBeatDetectResult.
 */
public class QAudioAnalyze {
    private static final Map<String, QBeatDetectResult> results = new HashMap<>();

    public static class QBeatDetectResult {
        public float[] beatPos = new float[0];
        public float[] downBeatPos = new float[0];
    }

    public int init(final QAudioAnalyzeParam param, final IAudioAnalyzeListener listener, Object userData) {
        if (param == null || param.engine == null || listener == null) {
            return 2;
        }
        final boolean readable = MediaProbe.probe(param.strAudioFilePath) != null;
        Thread t = new Thread(() -> {
            QAudioAnalyzeCallBackData data = new QAudioAnalyzeCallBackData();
            if (readable) {
                synchronized (results) {
                    results.put(String.valueOf(param.strOutDataFilePath), new QBeatDetectResult());
                }
                data.status = 2;
            } else {
                data.err = 2;
            }
            listener.OnAnalyzingProcess(data);
        }, "QAudioAnalyze");
        t.setDaemon(true);
        t.start();
        return 0;
    }

    public static QBeatDetectResult getBeatDetectResult(String outDataFile, QRange range) {
        synchronized (results) {
            QBeatDetectResult r = results.get(String.valueOf(outDataFile));
            return r != null ? r : new QBeatDetectResult();
        }
    }
}
