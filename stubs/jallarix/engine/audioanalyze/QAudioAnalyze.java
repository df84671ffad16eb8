/* Stand-in for the native video engine SDK (jallarix.engine / jallarix.utils), which no registry serves.
 * A plain Java engine: it keeps the state the app writes and reads back, and renders nothing. */
package jallarix.engine.audioanalyze;

import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import jallarix.engine.base.MediaProbe;
import jallarix.engine.base.QRange;
import jallarix.utils.QStreamAssets;

/**
 * Beat detection, kept under the analysis' output key for getBeatDetectResult. The stand-in reads
 * PCM WAV files: the loudness of each 20 ms window is compared with its surrounding second, and a
 * window that is a local peak at 1.5 times that average (not silence, 250 ms after the last beat)
 * is a beat, in ms. Every fourth beat from the first is a down beat. Other formats yield no beats.
 */
public class QAudioAnalyze {
    private static final int WINDOW_MS = 20;
    private static final int AROUND = 25;
    private static final int MIN_GAP_MS = 250;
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
                QBeatDetectResult result = detect(param.strAudioFilePath, param.nLen);
                synchronized (results) {
                    results.put(String.valueOf(param.strOutDataFilePath), result);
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

    /** The beats within the range (all of them when its length is not positive). */
    public static QBeatDetectResult getBeatDetectResult(String outDataFile, QRange range) {
        QBeatDetectResult r;
        synchronized (results) {
            r = results.get(String.valueOf(outDataFile));
        }
        if (r == null) {
            return new QBeatDetectResult();
        }
        QBeatDetectResult inRange = new QBeatDetectResult();
        inRange.beatPos = within(r.beatPos, range);
        inRange.downBeatPos = within(r.downBeatPos, range);
        return inRange;
    }

    private static float[] within(float[] points, QRange range) {
        if (range == null || range.get(1) <= 0) {
            return points.clone();
        }
        List<Float> kept = new ArrayList<>();
        for (float p : points) {
            if (p >= range.get(0) && p <= range.get(0) + range.get(1)) {
                kept.add(p);
            }
        }
        return toArray(kept);
    }

    private static QBeatDetectResult detect(String path, int lengthMs) {
        QBeatDetectResult result = new QBeatDetectResult();
        double[] energy = wavWindowEnergy(path, lengthMs);
        if (energy == null) {
            return result;
        }
        List<Float> beats = new ArrayList<>();
        List<Float> down = new ArrayList<>();
        int last = -MIN_GAP_MS;
        for (int i = 0; i < energy.length; i++) {
            double sum = 0;
            int from = Math.max(0, i - AROUND);
            int to = Math.min(energy.length - 1, i + AROUND);
            for (int j = from; j <= to; j++) {
                sum += energy[j];
            }
            double average = sum / (to - from + 1);
            boolean peak = (i == 0 || energy[i] >= energy[i - 1]) && (i == energy.length - 1 || energy[i] > energy[i + 1]);
            int ms = i * WINDOW_MS;
            if (peak && energy[i] > 1.5 * average && energy[i] > 1e-4 && ms - last >= MIN_GAP_MS) {
                if (beats.size() % 4 == 0) {
                    down.add((float) ms);
                }
                beats.add((float) ms);
                last = ms;
            }
        }
        result.beatPos = toArray(beats);
        result.downBeatPos = toArray(down);
        return result;
    }

    /** Mean square loudness (full scale 1) of each window of a PCM WAV file; null for other files. */
    private static double[] wavWindowEnergy(String path, int lengthMs) {
        InputStream raw = QStreamAssets.open(path);
        if (raw == null) {
            return null;
        }
        try (DataInputStream in = new DataInputStream(new java.io.BufferedInputStream(raw))) {
            byte[] head = new byte[12];
            in.readFully(head);
            if (!"RIFF".equals(new String(head, 0, 4, "US-ASCII")) || !"WAVE".equals(new String(head, 8, 4, "US-ASCII"))) {
                return null;
            }
            int channels = 0;
            int rate = 0;
            int bits = 0;
            byte[] chunk = new byte[8];
            while (true) {
                in.readFully(chunk);
                String id = new String(chunk, 0, 4, "US-ASCII");
                int size = le(chunk, 4, 4);
                if ("fmt ".equals(id)) {
                    byte[] fmt = new byte[size];
                    in.readFully(fmt);
                    if (le(fmt, 0, 2) != 1) {
                        return null;
                    }
                    channels = le(fmt, 2, 2);
                    rate = le(fmt, 4, 4);
                    bits = le(fmt, 14, 2);
                } else if ("data".equals(id)) {
                    if (channels <= 0 || rate <= 0 || (bits != 8 && bits != 16)) {
                        return null;
                    }
                    int frameBytes = channels * bits / 8;
                    int frames = size / frameBytes;
                    if (lengthMs > 0) {
                        frames = (int) Math.min(frames, (long) rate * lengthMs / 1000);
                    }
                    byte[] pcm = readUpTo(in, frames * frameBytes);
                    int perWindow = Math.max(1, rate * WINDOW_MS / 1000);
                    double[] energy = new double[(pcm.length / frameBytes + perWindow - 1) / perWindow];
                    for (int f = 0; f < pcm.length / frameBytes; f++) {
                        double mono = 0;
                        for (int c = 0; c < channels; c++) {
                            int at = f * frameBytes + c * bits / 8;
                            mono += bits == 8 ? ((pcm[at] & 0xff) - 128) / 128.0 : (short) le(pcm, at, 2) / 32768.0;
                        }
                        mono /= channels;
                        energy[f / perWindow] += mono * mono / perWindow;
                    }
                    return energy;
                } else {
                    in.skipBytes(size + (size & 1));
                }
            }
        } catch (IOException e) {
            return null;
        }
    }

    private static byte[] readUpTo(InputStream in, int count) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        int n;
        while (out.size() < count && (n = in.read(buffer, 0, Math.min(buffer.length, count - out.size()))) > 0) {
            out.write(buffer, 0, n);
        }
        return out.toByteArray();
    }

    private static int le(byte[] b, int at, int bytes) {
        int v = 0;
        for (int i = bytes - 1; i >= 0; i--) {
            v = (v << 8) | (b[at + i] & 0xff);
        }
        return v;
    }

    private static float[] toArray(List<Float> list) {
        float[] a = new float[list.size()];
        for (int i = 0; i < a.length; i++) {
            a[i] = list.get(i);
        }
        return a;
    }
}
