package bitmap.cache;

import android.content.Context;
import android.graphics.Bitmap;
import android.text.TextUtils;

import com.dordeno.jallarix.common.bitmapfun.util.Utils;
import com.dordeno.jallarix.sdk.utils.commom.ExAsyncTask;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * A simple disk LRU bitmap cache.
 */
public class DiskBitmapCache {

    public final File cacheDir;
    /**
     * Quality passed to Bitmap.compress by put; it changes only through setCompressQuality.
     */
    public int compressQuality = 85;
    /**
     * Mirrors lruEntries.size() after every change; evict compares it against 64.
     */
    public int entryCount = 0;
    /**
     * Maps key to file path. The third argument makes iteration order run from the least recently
     * put or read key, and evict removes from that end.
     */
    public final Map<String, String> lruEntries = new LinkedHashMap(32, 0.75f, true);
    /**
     * The 5 MiB default is always replaced by the constructor argument.
     */
    public long maxBytes = 5242880;
    /**
     * Shared by all instances and null until open runs; while it is null, getCachePath returns
     * null for http keys.
     */
    public static File thumbnailDir = null;
    /**
     * Running sum of recorded file lengths: recordEntry adds to it, while remove and evict
     * subtract from it.
     */
    public int totalBytes = 0;

    public DiskBitmapCache(File directory, long maxBytes) {
        Bitmap.CompressFormat compressFormat = Bitmap.CompressFormat.JPEG;
        this.cacheDir = directory;
        this.maxBytes = maxBytes;
    }

    public static void deleteExpired(File file, long maxAge) {
        deleteExpiredFiles(file, maxAge);
    }

    public static void trimExpiredAsync(File file, long maxAge) {
        if (file == null) {
            return;
        }
        // The file travels as the task's only parameter and is read back as params[0].
        new ExAsyncTask<Object, Void, Void>() {
            @Override
            public Void doInBackground(Object... params) {
                File target = (File) params[0];
                if (target == null) {
                    return null;
                }
                deleteExpired(target, maxAge);
                return null;
            }
        }.execute(file);
    }

    public static void trimExpired(File file) {
        // 259200000 ms is 72 hours, so files untouched for three days are deleted.
        trimExpiredAsync(file, 259200000);
    }

    /** Delete Expired Files */
    public static void deleteExpiredFiles(File file, long maxAge) {
        // listFiles returns null for a non-directory or on an I/O error, so those cases end
        // quietly.
        File[] listFiles = file.listFiles();
        if (listFiles == null || listFiles.length == 0) {
            return;
        }
        long currentTimeMillis = System.currentTimeMillis();
        for (int i = 0; i < listFiles.length; i++) {
            try {
                if (listFiles[i] != null && listFiles[i].exists()) {
                    // Subdirectories are searched recursively but are never deleted themselves.
                    // With a 72-hour maxAge, a file modified 80 hours ago is deleted and one
                    // modified 10 hours ago is kept.
                    if (listFiles[i].isDirectory()) {
                        deleteExpiredFiles(listFiles[i], maxAge);
                    } else if (listFiles[i].lastModified() + maxAge < currentTimeMillis) {
                        listFiles[i].delete();
                    }
                }
            } catch (Throwable ignored) {
            }
        }
    }

    /** Get Cache Path */
    public String getCachePath(String key) {
        // A null or empty key gives null, which every caller treats as a miss.
        if (TextUtils.isEmpty(key)) {
            return null;
        }
        String hashKey = hashKey(key);
        return isHttpUrl(key) ? buildPath(thumbnailDir, hashKey) : buildPath(this.cacheDir, hashKey);
    }

    /** Is Expired And Deleted */
    public boolean isExpiredAndDeleted(String path, long maxAge) {
        boolean deleted = false;
        try {
            File file = new File(path);
            // File.lastModified gives 0 for a missing file, so a missing path counts as expired
            // and returns true.
            if (System.currentTimeMillis() - file.lastModified() > maxAge) {
                file.delete();
                deleted = true;
            }
            return deleted;
        } catch (Throwable throwable) {
            throwable.printStackTrace();
            return false;
        }
    }

    /** Get Bitmap If Fresh */
    public Bitmap getBitmapIfFresh(String key, long maxAge) {
        Bitmap bitmap = null;
        String cachePath = getCachePath(key);
        if (cachePath == null) {
            return null;
        }
        try {
            // Existence is checked first; a stale file is then deleted and the method returns
            // null.
            if (new File(cachePath).exists() && !isExpiredAndDeleted(cachePath, maxAge)) {
                bitmap = Utils.decodeFileInStream(cachePath);
                // Touching the modified time makes a read count as a fresh use, both for this age
                // check and for deleteExpiredFiles.
                new File(cachePath).setLastModified(System.currentTimeMillis());
            }
        } catch (Exception e) {
            e.printStackTrace();
        } catch (OutOfMemoryError error) {
            error.printStackTrace();
        }
        return bitmap;
    }

    /** 
     *  Get Bitmap 
     */
    public Bitmap getBitmap(String key) {
        // Works like getBitmapIfFresh without the age check, so old files are still decoded.
        Bitmap bitmap = null;
        String cachePath = getCachePath(key);
        if (cachePath != null) {
            try {
                if (new File(cachePath).exists()) {
                    bitmap = Utils.decodeFileInStream(cachePath);
                    new File(cachePath).setLastModified(System.currentTimeMillis());
                }
            } catch (Exception e) {
                e.printStackTrace();
            } catch (OutOfMemoryError error) {
                error.printStackTrace();
            }
        }
        return bitmap;
    }

    /** Record Entry */
    public final synchronized void recordEntry(String key, String path) {
        // Putting a key that is already present replaces its path and adds the file length again,
        // so callers check the map first.
        this.lruEntries.put(key, path);
        this.entryCount = this.lruEntries.size();
        this.totalBytes = (int) (this.totalBytes + new File(path).length());
    }

    /** 
     *  Put 
     */
    public String put(String key, Bitmap bitmap) {
        try {
            synchronized (this) {
                // The lookup also marks the key most recently used; an already recorded key
                // returns null without writing.
                if (this.lruEntries.get(key) != null) {
                    return null;
                }
            }
            String cachePath = getCachePath(key);
            if (cachePath == null) {
                return null;
            }
            // Http keys skip both the write and the recording, yet their path is still returned.
            // Paths from getCachePath end in the hex hash rather than ".jpg", so PNG is chosen
            // here.
            if (!isHttpUrl(key) && writeBitmap(bitmap, cachePath, cachePath.endsWith(".jpg") ? Bitmap.CompressFormat.JPEG : Bitmap.CompressFormat.PNG, this.compressQuality)) {
                // Eviction runs before recordEntry, so the new file's length counts only from the
                // next eviction onward.
                evict();
                recordEntry(key, cachePath);
            }
            // Returned even when writeBitmap reports that compression failed.
            return cachePath;
        } catch (Throwable ignored) {
            return null;
        }
    }

    /**
     * The lock covers only the map check. On a miss, the file on disk is checked, and a found
     * non-http file is recorded so that later calls are answered from the map.
     */
    public boolean contains(String key) {
        synchronized (this) {
            if (this.lruEntries.containsKey(key)) {
                return true;
            }
        }
        String cachePath = getCachePath(key);
        if (cachePath == null || !new File(cachePath).exists()) {
            return false;
        }
        if (!isHttpUrl(key)) {
            recordEntry(key, cachePath);
        }
        return true;
    }

    /** 
     *  Remove
     */
    public synchronized void remove(String key) {
        // Http keys are never recorded, so there is nothing to remove for them.
        if (isHttpUrl(key)) {
            return;
        }
        String path = this.lruEntries.get(key);
        if (path == null) {
            // Falls back to the computed path for keys never recorded, such as files already on
            // disk.
            path = getCachePath(key);
        }
        try {
            File file = new File(path);
            if (file.exists() && file.isFile()) {
                // Subtracting only for recorded keys matches recordEntry, so totalBytes keeps
                // counting only files the map holds.
                if (this.lruEntries.containsKey(key)) {
                    this.totalBytes = (int) (this.totalBytes - file.length());
                }
                file.delete();
            }
        } catch (Exception ignored) {
        }
        if (this.lruEntries.get(key) != null) {
            this.lruEntries.remove(key);
        }
        this.entryCount = this.lruEntries.size();
    }

    /** Delete Expired */
    public void trimDiskCache() {
        // Covers cacheDir only, not thumbnailDir, using the 72-hour age and running
        // asynchronously.
        trimExpired(this.cacheDir);
    }

    /** 
     *  Evict
     */
    public final synchronized void evict() {
        if (this.lruEntries.isEmpty()) {
            return;
        }
        int i = 0;
        // Removes at most four entries per call, least recently used first, while the count is
        // over 64 or the bytes exceed maxBytes. For example, 70 entries under the byte limit drop
        // to 66. Only the map record and byte count change; no file is deleted here.
        while (i < 4 && (this.entryCount > 64 || this.totalBytes > this.maxBytes)) {
            Map.Entry<String, String> next = this.lruEntries.entrySet().iterator().next();
            // The length is read before removal; a missing file reads as 0.
            long length = new File(next.getValue()).length();
            this.lruEntries.remove(next.getKey());
            this.entryCount = this.lruEntries.size();
            this.totalBytes = (int) (this.totalBytes - length);
            i++;
        }
    }

    public void setCompressQuality(Bitmap.CompressFormat format, int quality) {
        // Only the quality is stored; put chooses the format from the path.
        this.compressQuality = quality;
    }

    /** Write Bitmap */
    public final boolean writeBitmap(Bitmap bitmap, String path, Bitmap.CompressFormat compressFormat, int quality) throws IOException {
        // A null or recycled bitmap, or a null path, returns false without touching disk.
        if (bitmap == null || bitmap.isRecycled() || path == null) {
            return false;
        }
        OutputStream outputStream = null;
        boolean compressed;
        try {
            // Writes go through a 262144-byte (256 KiB) buffer.
            outputStream = new BufferedOutputStream(new FileOutputStream(path), 262144);
            compressed = bitmap.compress(compressFormat, quality, outputStream);
        } catch (Throwable throwable) {
            // The stream is closed before rethrowing, and put's catch then turns the failure into
            // null.
            if (outputStream != null) {
                outputStream.close();
            }
            throw throwable;
        }
        // Closing flushes the buffer; the result of compress is what decides whether put records
        // the entry.
        outputStream.close();
        return compressed;
    }

    /** Build Path */
    public static String buildPath(File file, String name) {
        // A null directory or empty name gives null; this is how an unset thumbnailDir reaches
        // callers.
        if (file == null || TextUtils.isEmpty(name)) {
            return null;
        }
        return file.getAbsolutePath() + File.separator + name;
    }

    /** Is Http Url */
    public static boolean isHttpUrl(String url) {
        if (url == null || url.length() <= 7) {
            return false;
        }
        return "http://".equalsIgnoreCase(url.substring(0, 7));
    }

    /** Bytes To Hex */
    public static String bytesToHex(byte[] bytes, String separator) {
        StringBuilder sb = new StringBuilder();
        for (byte value : bytes) {
            // Bytes are not zero-padded: 0x0A becomes "a", so {0x0A, 0xFF} gives "aff", and name
            // lengths can vary.
            sb.append(Integer.toHexString(value & 255)).append(separator);
        }
        return sb.toString();
    }

    /** Md5 Bytes */
    public static byte[] md5Bytes(String text) {
        try {
            MessageDigest messageDigest = MessageDigest.getInstance("MD5");
            // If MD5 is unavailable, the raw key bytes are returned, so the name becomes the hex
            // of the key text itself.
            if (messageDigest == null) {
                return text.getBytes();
            }
            messageDigest.update(text.getBytes());
            return messageDigest.digest();
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
            return text.getBytes();
        }
    }

    public static String md5Hex(String text) {
        return bytesToHex(md5Bytes(text), "");
    }

    /** Get File Path */
    public static String getFilePath(File file, String key) {
        return buildPath(file, hashKey(key));
    }

    /** Get Thumbnail File */
    public static File getThumbnailFile(Context context, String name) {
        // Builds <external cache>/.thumbnail/<name>; an empty name gives the .thumbnail directory
        // itself.
        String absolutePath = Utils.getExternalCacheDir(context).getPath();
        StringBuilder sb = new StringBuilder();
        sb.append(absolutePath).append(File.separator);
        sb.append(".thumbnail");
        if (!TextUtils.isEmpty(name)) {
            sb.append(File.separator).append(name);
        }
        return new File(sb.toString());
    }

    /** Hash Key */
    public static String hashKey(String key) {
        return md5Hex(key);
    }

    /** 
     *  Open
     */
    public static synchronized DiskBitmapCache open(Context context, File file, long maxBytes) {
        // The static thumbnailDir is set up by the first open call only; later calls reuse it
        // whatever context they pass.
        if (thumbnailDir == null) {
            thumbnailDir = getThumbnailFile(context, "http");
            if (!thumbnailDir.exists()) {
                thumbnailDir.mkdirs();
            }
        }
        DiskBitmapCache diskBitmapCache = null;
        if (!file.exists()) {
            file.mkdirs();
        }
        // Requires usable space strictly greater than maxBytes; otherwise null is returned and
        // callers must handle it.
        if (file.isDirectory() && file.canWrite() && Utils.getUsableSpace(file) > maxBytes) {
            diskBitmapCache = new DiskBitmapCache(file, maxBytes);
        }
        return diskBitmapCache;
    }
}
