/* Stand-in for the native video engine SDK (jallarix.engine / jallarix.utils), which no registry serves.
 * A plain Java engine: it keeps the state the app writes and reads back, and renders nothing. */
package jallarix.engine.base;

import java.io.DataInputStream;
import java.io.IOException;
import java.io.InputStream;

import jallarix.engine.QEngine;
import jallarix.utils.QBitmap;
import jallarix.utils.QRect;
import jallarix.utils.QSize;
import jallarix.utils.QStreamAssets;

public class QUtils {
    public static final int LAYOUT_LANDSCAPE = 1;
    public static final int LAYOUT_PORTRAIT = 2;
    public static final int LAYOUT_SQUARE = 4;

    /** How a file is imported: its size and whether it needs transcoding first. */
    public static class QVideoImportFormat {
        public int mWidth;
        public int mHeight;
        public int mFormat;
        public int mEncType;
    }

    /**
     * Converts between timeline and source time for a clip with time scale timeScale (timeline =
     * source x scale): to the source when toSource is true, to the timeline otherwise.
     */
    public static int convertPosition(int position, float timeScale, boolean toSource) {
        if (timeScale <= 0f) {
            return position;
        }
        return Math.round(toSource ? position / timeScale : position * timeScale);
    }

    /** Semitones by which audio played at timeScale shifts: faster (smaller scale) sounds higher. */
    public static float getAudioDeltaPitch(float timeScale) {
        if (timeScale <= 0f) {
            return 0f;
        }
        return (float) (-12.0 * Math.log(timeScale) / Math.log(2.0));
    }

    /** HD decoding flags; this stand-in decodes nothing in hardware. */
    public static int IsSupportHD(QEngine engine) {
        return 0;
    }

    public static boolean QueryHWEncCap(QEngine engine, int codecType, int width, int height) {
        Object query = engine == null ? null : engine.getProperty(QEngine.PROP_HW_CODEC_QUERY);
        return query instanceof IQHWCodecQuery && ((IQHWCodecQuery) query).queryHWEncCap(codecType, width, height);
    }

    /** The requested bitrate, or 0.1 bit per pixel per frame when none is asked for. */
    public static int caculateVideoBitrate(QEngine engine, int codecFlag, int frameRate, int bitRate, int resolution,
                                           int encType, int videoFormat, int workMode) {
        if (bitRate > 0) {
            return bitRate;
        }
        return (int) Math.max(0L, (long) resolution * Math.max(frameRate, 1) / 10);
    }

    /** No GPU renders here: nothing is written and len[0] is 0. */
    public static int geGPURender(byte[] renderer, int[] len) {
        if (len != null && len.length > 0) {
            len[0] = 0;
        }
        return 0;
    }

    public static int getLayoutMode(int width, int height) {
        if (width > height) {
            return LAYOUT_LANDSCAPE;
        }
        return width < height ? LAYOUT_PORTRAIT : LAYOUT_SQUARE;
    }

    public static QVideoInfo getVideoInfo(QEngine engine, String path) {
        if (engine == null) {
            return null;
        }
        MediaProbe probe = MediaProbe.probe(path);
        return probe == null ? null : probe.toVideoInfo();
    }

    /** Files open as they are: no transcoding is needed. */
    public static boolean IsNeedTranscode(QEngine engine, QVideoImportParam param, int[] format) {
        if (format != null && format.length > 0) {
            format[0] = 0;
        }
        return false;
    }

    /** The import format of a transcode format code; 0 (no transcoding) has none, so the file's own size is kept. */
    public static QVideoImportFormat TransformVImportFormat(int format) {
        if (format == 0) {
            return null;
        }
        QVideoImportFormat f = new QVideoImportFormat();
        f.mFormat = format;
        return f;
    }

    /**
     * An image's animation: its loop length (GIF frame delays; 0 for a still image) and the
     * region it fills when fitted into size.
     */
    public static QStyle.QAnimatedFrameTemplateInfo getAnimatedFrameInfo(QEngine engine, String path, QSize size) {
        if (engine == null) {
            return null;
        }
        MediaProbe probe = MediaProbe.probe(path);
        if (probe == null || probe.type != MediaProbe.TYPE_IMAGE || probe.width <= 0 || probe.height <= 0) {
            return null;
        }
        QStyle.QAnimatedFrameTemplateInfo info = new QStyle.QAnimatedFrameTemplateInfo();
        info.frameWidth = probe.width;
        info.frameHeight = probe.height;
        info.duration = gifDuration(path);
        int w = size == null || size.mWidth <= 0 ? probe.width : size.mWidth;
        int h = size == null || size.mHeight <= 0 ? probe.height : size.mHeight;
        float fit = Math.min(w / (float) probe.width, h / (float) probe.height);
        int fw = Math.round(probe.width * fit);
        int fh = Math.round(probe.height * fit);
        info.defaultRegion = new QRect((w - fw) / 2, (h - fh) / 2, (w - fw) / 2 + fw, (h - fh) / 2 + fh);
        return info;
    }

    /** Frames are not drawn: the bitmap is left as it is. */
    public static int getAnimatedFrameBitmap(QEngine engine, String path, int frameIndex, QBitmap bitmap) {
        if (engine == null || bitmap == null || bitmap.isRecycled() || MediaProbe.probe(path) == null) {
            return 2;
        }
        return 0;
    }

    /** Sum of a GIF's frame delays (ms), 0 when it is no GIF. */
    static int gifDuration(String path) {
        InputStream raw = QStreamAssets.open(path);
        if (raw == null) {
            return 0;
        }
        try (DataInputStream in = new DataInputStream(new java.io.BufferedInputStream(raw))) {
            byte[] head = new byte[13];
            in.readFully(head);
            if (head[0] != (byte) 0x47 || head[1] != (byte) 0x49 || head[2] != (byte) 0x46) {
                return 0;
            }
            if ((head[10] & 0x80) != 0) {
                in.skipBytes(3 * (1 << ((head[10] & 7) + 1)));
            }
            int total = 0;
            while (true) {
                int b = in.read();
                if (b == 0x21) {
                    int label = in.readUnsignedByte();
                    if (label == 0xf9) {
                        in.readUnsignedByte();
                        in.readUnsignedByte();
                        int delay = in.readUnsignedByte() | (in.readUnsignedByte() << 8);
                        total += delay * 10;
                        in.skipBytes(2);
                    }
                    skipBlocks(in);
                } else if (b == 0x2c) {
                    byte[] d = new byte[9];
                    in.readFully(d);
                    if ((d[8] & 0x80) != 0) {
                        in.skipBytes(3 * (1 << ((d[8] & 7) + 1)));
                    }
                    in.readUnsignedByte();
                    skipBlocks(in);
                } else {
                    return total;
                }
            }
        } catch (IOException e) {
            return 0;
        }
    }

    private static void skipBlocks(DataInputStream in) throws IOException {
        int n;
        while ((n = in.readUnsignedByte()) != 0) {
            in.skipBytes(n);
        }
    }
}
