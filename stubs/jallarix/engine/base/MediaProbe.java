/* Stand-in for the native video engine SDK (jallarix.engine / jallarix.utils), which no registry serves.
 * A plain Java engine: it keeps the state the app writes and reads back, and renders nothing. */
package jallarix.engine.base;

import android.media.MediaMetadataRetriever;

import java.io.DataInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.RandomAccessFile;
import java.util.Locale;

import jallarix.utils.QStreamAssets;

/**
 * Reads what a media file holds: kind, size and duration. MediaMetadataRetriever answers first;
 * where it knows nothing or the length alone, the file's own header is read (MP4/MOV/M4A boxes,
 * WAV, PNG, JPEG, GIF, BMP, WEBP).
 */
public final class MediaProbe {
    public static final int TYPE_VIDEO = 1;
    public static final int TYPE_IMAGE = 2;
    public static final int TYPE_AUDIO = 3;

    /** Source type 1 video, 2 image, 3 audio. */
    public int type;
    public int width;
    public int height;
    public int rotation;
    public int videoDuration;
    public int audioDuration;
    public boolean hasVideo;
    public boolean hasAudio;

    private MediaProbe() {
    }

    public int duration() {
        return Math.max(videoDuration, audioDuration);
    }

    public QVideoInfo toVideoInfo() {
        QVideoInfo info = new QVideoInfo();
        info.set(QVideoInfo.FILE_TYPE, type);
        info.set(QVideoInfo.HAS_VIDEO, hasVideo ? 1 : 0);
        info.set(QVideoInfo.HAS_AUDIO, hasAudio ? 1 : 0);
        info.set(QVideoInfo.WIDTH, width);
        info.set(QVideoInfo.HEIGHT, height);
        info.set(QVideoInfo.VIDEO_DURATION, videoDuration);
        info.set(QVideoInfo.ROTATION, rotation);
        info.set(QVideoInfo.AUDIO_DURATION, audioDuration);
        return info;
    }

    /** Null when the file cannot be read or is no known media. */
    public static MediaProbe probe(String path) {
        if (path == null || path.isEmpty() || !QStreamAssets.exists(path)) {
            return null;
        }
        MediaProbe p = new MediaProbe();
        if (!QStreamAssets.isAssetPath(path) && p.fromRetriever(path)) {
            return p;
        }
        byte[] head = readHead(path, 64);
        if (head == null) {
            return null;
        }
        if (p.fromImageHeader(head, path)) {
            return p;
        }
        if (startsWith(head, 0, "RIFF") && startsWith(head, 8, "WAVE")) {
            return p.fromWav(path) ? p : null;
        }
        if (startsWith(head, 4, "ftyp") || startsWith(head, 4, "moov") || startsWith(head, 4, "mdat")
                || startsWith(head, 4, "free") || startsWith(head, 4, "wide")) {
            return p.fromMp4(path) ? p : null;
        }
        return null;
    }

    private boolean fromRetriever(String path) {
        MediaMetadataRetriever r = new MediaMetadataRetriever();
        try {
            r.setDataSource(path);
            int duration = parse(r.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION));
            String video = r.extractMetadata(MediaMetadataRetriever.METADATA_KEY_HAS_VIDEO);
            String audio = r.extractMetadata(MediaMetadataRetriever.METADATA_KEY_HAS_AUDIO);
            if (duration <= 0 || video == null && audio == null) {
                return false;
            }
            hasVideo = "yes".equals(video);
            hasAudio = "yes".equals(audio) || !hasVideo;
            width = parse(r.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH));
            height = parse(r.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT));
            rotation = parse(r.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_ROTATION));
            hasVideo = hasVideo || width > 0;
            type = hasVideo ? TYPE_VIDEO : TYPE_AUDIO;
            videoDuration = hasVideo ? duration : 0;
            audioDuration = hasAudio ? duration : 0;
            return true;
        } catch (Throwable t) {
            return false;
        } finally {
            try {
                r.release();
            } catch (Throwable ignored) {
            }
        }
    }

    private static int parse(String s) {
        try {
            return s == null ? 0 : Integer.parseInt(s.trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    private static boolean startsWith(byte[] b, int off, String magic) {
        if (b.length < off + magic.length()) {
            return false;
        }
        for (int i = 0; i < magic.length(); i++) {
            if (b[off + i] != (byte) magic.charAt(i)) {
                return false;
            }
        }
        return true;
    }

    private static byte[] readHead(String path, int max) {
        InputStream in = QStreamAssets.open(path);
        if (in == null) {
            return null;
        }
        try {
            byte[] buf = new byte[max];
            int n = 0;
            int r;
            while (n < max && (r = in.read(buf, n, max - n)) > 0) {
                n += r;
            }
            return java.util.Arrays.copyOf(buf, n);
        } catch (IOException e) {
            return null;
        } finally {
            try {
                in.close();
            } catch (IOException ignored) {
            }
        }
    }

    private static int u16be(byte[] b, int o) {
        return ((b[o] & 0xff) << 8) | (b[o + 1] & 0xff);
    }

    private static int u16le(byte[] b, int o) {
        return (b[o] & 0xff) | ((b[o + 1] & 0xff) << 8);
    }

    private static int u32be(byte[] b, int o) {
        return ((b[o] & 0xff) << 24) | ((b[o + 1] & 0xff) << 16) | ((b[o + 2] & 0xff) << 8) | (b[o + 3] & 0xff);
    }

    private static int s32le(byte[] b, int o) {
        return (b[o] & 0xff) | ((b[o + 1] & 0xff) << 8) | ((b[o + 2] & 0xff) << 16) | ((b[o + 3] & 0xff) << 24);
    }

    private boolean fromImageHeader(byte[] h, String path) {
        if (h.length >= 24 && (h[0] & 0xff) == 0x89 && startsWith(h, 1, "PNG")) {
            width = u32be(h, 16);
            height = u32be(h, 20);
        } else if (h.length >= 10 && (startsWith(h, 0, "GIF87a") || startsWith(h, 0, "GIF89a"))) {
            width = u16le(h, 6);
            height = u16le(h, 8);
        } else if (h.length >= 26 && startsWith(h, 0, "BM")) {
            width = s32le(h, 18);
            height = Math.abs(s32le(h, 22));
        } else if (h.length >= 30 && startsWith(h, 0, "RIFF") && startsWith(h, 8, "WEBPVP8")) {
            if (h[15] == 'X') {
                width = 1 + ((h[24] & 0xff) | ((h[25] & 0xff) << 8) | ((h[26] & 0xff) << 16));
                height = 1 + ((h[27] & 0xff) | ((h[28] & 0xff) << 8) | ((h[29] & 0xff) << 16));
            } else if (h[15] == 'L') {
                int bits = s32le(h, 21);
                width = (bits & 0x3fff) + 1;
                height = ((bits >> 14) & 0x3fff) + 1;
            } else {
                width = u16le(h, 26) & 0x3fff;
                height = u16le(h, 28) & 0x3fff;
            }
        } else if (h.length >= 3 && (h[0] & 0xff) == 0xff && (h[1] & 0xff) == 0xd8) {
            if (!jpegSize(path)) {
                return false;
            }
        } else {
            return false;
        }
        type = TYPE_IMAGE;
        hasVideo = true;
        return true;
    }

    private boolean jpegSize(String path) {
        InputStream raw = QStreamAssets.open(path);
        if (raw == null) {
            return false;
        }
        try (DataInputStream in = new DataInputStream(new java.io.BufferedInputStream(raw))) {
            in.skipBytes(2);
            while (true) {
                int m = in.readUnsignedByte();
                if (m != 0xff) {
                    return false;
                }
                int marker = in.readUnsignedByte();
                while (marker == 0xff) {
                    marker = in.readUnsignedByte();
                }
                int len = in.readUnsignedShort();
                if (marker >= 0xc0 && marker <= 0xcf && marker != 0xc4 && marker != 0xc8 && marker != 0xcc) {
                    in.readUnsignedByte();
                    height = in.readUnsignedShort();
                    width = in.readUnsignedShort();
                    return true;
                }
                in.skipBytes(len - 2);
            }
        } catch (IOException e) {
            return false;
        }
    }

    private boolean fromWav(String path) {
        InputStream raw = QStreamAssets.open(path);
        if (raw == null) {
            return false;
        }
        try (DataInputStream in = new DataInputStream(new java.io.BufferedInputStream(raw))) {
            byte[] b = new byte[12];
            in.readFully(b);
            long byteRate = 0;
            byte[] hdr = new byte[8];
            while (true) {
                in.readFully(hdr);
                String id = new String(hdr, 0, 4, "US-ASCII");
                long size = s32le(hdr, 4) & 0xffffffffL;
                if ("fmt ".equals(id)) {
                    byte[] fmt = new byte[(int) size];
                    in.readFully(fmt);
                    byteRate = s32le(fmt, 8) & 0xffffffffL;
                } else if ("data".equals(id)) {
                    if (byteRate <= 0) {
                        return false;
                    }
                    audioDuration = (int) (size * 1000 / byteRate);
                    type = TYPE_AUDIO;
                    hasAudio = true;
                    return true;
                } else {
                    in.skipBytes((int) (size + (size & 1)));
                }
            }
        } catch (IOException e) {
            return false;
        }
    }

    /** Walks the ISO boxes: mvhd for the movie length, each trak's tkhd, hdlr and mdhd. */
    private boolean fromMp4(String path) {
        if (QStreamAssets.isAssetPath(path)) {
            return false;
        }
        try (RandomAccessFile f = new RandomAccessFile(path, "r")) {
            int movie = walk(f, 0, f.length(), null);
            if (movie < 0 && videoDuration == 0 && audioDuration == 0) {
                return false;
            }
            if (hasVideo && videoDuration == 0) {
                videoDuration = Math.max(movie, 0);
            }
            if (hasAudio && audioDuration == 0) {
                audioDuration = Math.max(movie, 0);
            }
            if (!hasVideo && !hasAudio) {
                hasVideo = width > 0;
                videoDuration = hasVideo ? Math.max(movie, 0) : 0;
                hasAudio = !hasVideo;
                audioDuration = hasAudio ? Math.max(movie, 0) : 0;
            }
            type = hasVideo ? TYPE_VIDEO : TYPE_AUDIO;
            return true;
        } catch (IOException e) {
            return false;
        }
    }

    private static final class Track {
        int width;
        int height;
        int duration;
        String handler;
    }

    private int walk(RandomAccessFile f, long start, long end, Track track) throws IOException {
        int movie = -1;
        long pos = start;
        byte[] hdr = new byte[8];
        while (pos + 8 <= end) {
            f.seek(pos);
            f.readFully(hdr);
            long size = u32be(hdr, 0) & 0xffffffffL;
            String name = new String(hdr, 4, 4, "ISO-8859-1");
            long body = pos + 8;
            if (size == 1) {
                size = f.readLong();
                body += 8;
            } else if (size == 0) {
                size = end - pos;
            }
            if (size < 8) {
                break;
            }
            long boxEnd = Math.min(pos + size, end);
            if ("moov".equals(name) || "mdia".equals(name)) {
                int m = walk(f, body, boxEnd, track);
                movie = Math.max(movie, m);
            } else if ("trak".equals(name)) {
                Track t = new Track();
                walk(f, body, boxEnd, t);
                if ("vide".equals(t.handler)) {
                    hasVideo = true;
                    width = t.width;
                    height = t.height;
                    videoDuration = t.duration;
                } else if ("soun".equals(t.handler)) {
                    hasAudio = true;
                    audioDuration = t.duration;
                }
            } else if ("mvhd".equals(name) || "mdhd".equals(name)) {
                f.seek(body);
                int version = f.readUnsignedByte();
                f.skipBytes(3);
                long scale;
                long dur;
                if (version == 1) {
                    f.skipBytes(16);
                    scale = f.readInt() & 0xffffffffL;
                    dur = f.readLong();
                } else {
                    f.skipBytes(8);
                    scale = f.readInt() & 0xffffffffL;
                    dur = f.readInt() & 0xffffffffL;
                }
                int ms = scale > 0 ? (int) (dur * 1000 / scale) : 0;
                if ("mvhd".equals(name)) {
                    movie = ms;
                } else if (track != null) {
                    track.duration = ms;
                }
            } else if ("tkhd".equals(name) && track != null) {
                f.seek(body);
                int version = f.readUnsignedByte();
                f.seek(boxEnd - 8);
                track.width = f.readInt() >>> 16;
                track.height = f.readInt() >>> 16;
                if (version > 1) {
                    track.width = 0;
                }
            } else if ("hdlr".equals(name) && track != null) {
                f.seek(body + 8);
                byte[] h = new byte[4];
                f.readFully(h);
                track.handler = new String(h, "ISO-8859-1").toLowerCase(Locale.ROOT);
            }
            pos = pos + size;
        }
        return movie;
    }
}
