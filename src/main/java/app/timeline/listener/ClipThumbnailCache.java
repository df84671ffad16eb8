/*
 * Keeps one engine QClip per file path, loaded on first request and held until removed, and
 * renders a chosen frame of it into a single shared QBitmap allocated at construction.
 * getClipThumbnail and getStoryboardThumbnail return a new RGB_565 Android Bitmap copied from that
 * buffer, while containsPerson hands the buffer straight to a person detector. Rendering, loading
 * into the map, release and removal all synchronize on the cache, so renders into the shared
 * buffer do not overlap. After release the getters return null or false; clearAll or removeClip
 * destroy the cached clips' thumbnail managers and empty the map.
 */
package app.timeline.listener;

import android.graphics.Bitmap;
import android.text.TextUtils;

import com.dordeno.jallarix.base.bean.engine.VeMSize;
import com.dordeno.jallarix.common.LogUtilsV2;

import app.effect.convert.CodecUtils;
import app.effect.convert.StoryboardSizeUtils;
import app.effect.convert.ThumbnailUtils;
import app.engine.clip.ClipHelper;
import app.sdk.editor.engine.clip.SceneClipFinder;
import app.video.size.SizeUtil;

import java.util.Iterator;
import java.util.concurrent.ConcurrentHashMap;

import jallarix.engine.base.QMultiDetecUtils;
import jallarix.engine.clip.QClip;
import jallarix.engine.clip.QSceneClip;
import jallarix.engine.storyboard.QStoryboard;
import jallarix.utils.QAndroidBitmapFactory;
import jallarix.utils.QBitmap;
import jallarix.utils.QBitmapFactory;
import jallarix.utils.QColorSpace;

/** Keeps a thumbnail-ready QClip per path and renders clip frames into one shared bitmap. */
public class ClipThumbnailCache {
    /**
     * Set by release and checked first by each getter, which then returns null or false; nothing
     * in this class sets it back to false.
     */
    public volatile boolean released = false;
    /**
     * Keyed by file path; holds clip 0 of a storyboard (loadClip) or a prepared scene clip
     * (loadSceneClip), and both loaders skip a path already present, so whichever ran first wins.
     * Failed loads add nothing and are retried on the next call.
     */
    public ConcurrentHashMap<String, QClip> clipMap = new ConcurrentHashMap<>();
    /**
     * One frame buffer reused by every render, so each call overwrites the last frame; the
     * thumbnail getters return copies of it.
     */
    public QBitmap thumbnailBitmap;
    public int width;
    public int height;

    /**
     * Scales the size down with fitSize, aligns it with ThumbnailUtils.calcThumbSize and allocates
     * the shared bitmap at the aligned size.
     */
    public ClipThumbnailCache(int width, int height) {
        new ConcurrentHashMap<>();
        VeMSize fitSize = fitSize(width, height);
        VeMSize aligned = ThumbnailUtils.calcThumbSize(fitSize.width, fitSize.height);
        this.width = aligned.width;
        this.height = aligned.height;
        thumbnailBitmap = QBitmapFactory.createQBitmapShareWithAndroidBitmap(
                this.width, this.height,
                QColorSpace.QPAF_RGB32_A8R8G8B8);
    }

    /**
     * Square variant with no 448 cap: only the calcThumbSize alignment is applied.
     */
    public ClipThumbnailCache(int size) {
        new ConcurrentHashMap<>();
        VeMSize aligned = ThumbnailUtils.calcThumbSize(size, size);
        this.width = aligned.width;
        this.height = aligned.height;
        thumbnailBitmap = QBitmapFactory.createQBitmapShareWithAndroidBitmap(
                this.width, this.height,
                QColorSpace.QPAF_RGB32_A8R8G8B8);
    }

    /**
     * Caps the longer side at 448 and keeps the aspect ratio; 1920x1080 gives 448x(448*1080/1920)
     * = 448x252. Equal sides, or a longer side of 448 or less, pass through unchanged.
     */
    public final VeMSize fitSize(int width, int height) {
        int targetWidth = width;
        int targetHeight = height;
        final int MAX_SIZE = 448;
        if (width > height && width > MAX_SIZE) {
            targetHeight = (int) (MAX_SIZE * height * 1.0f / width);
            targetWidth = MAX_SIZE;
        } else if (height > width && height > MAX_SIZE) {
            targetWidth = (int) (MAX_SIZE * width * 1.0f / height);
            targetHeight = MAX_SIZE;
        }

        return new VeMSize(targetWidth, targetHeight);
    }

    /**
     * Takes the shorter side (0 for null), adds 8 and passes it to SizeUtil.roundToMultiple with
     * 4; for 1920x1080 the input is 1088.
     */
    public static int alignedSize(VeMSize size) {
        int target = size != null ? (size.height > size.width ? size.width : size.height) : 0;
        return SizeUtil.roundToMultiple(target + 8, 4);
    }

    /**
     * Get thumbnail bitmap for a clip
     *
     * @param path  clip file path
     * @param rawStart position of the frame
     * @return Bitmap thumbnail bitmap, or null on failure
     */
    public synchronized Bitmap getClipThumbnail(String path, int rawStart) {
        if (released) {
            return null;
        }

        // Loads and caches the clip for this path on first use; later calls reuse the cached
        // entry.
        loadClip(path);
        touchClip(path);

        Bitmap bitmap = null;
        long startTime = System.currentTimeMillis();
        QClip qClip = clipMap.get(path);

        // qClip is null when loading failed for this path.
        if (thumbnailBitmap == null || qClip == null) {
            LogUtilsV2.d("qBitmap is null");
            return null;
        }

        // applyClipSize returns true on failure. It creates a thumbnail manager at the current
        // width and height for this call, and that manager is destroyed again after a successful
        // frame.
        if (applyClipSize(qClip, 0x00010002)) {
            return null;
        }

        // A non-zero result is a failure code.
        int iRes = ThumbnailUtils.getThumbnailFrame(qClip, thumbnailBitmap, rawStart, false);
        if (iRes != 0) {
            LogUtilsV2.d("getClipThumbnailByTime iRes=" + iRes + ",qClip=" + qClip + ",rawStart = " + rawStart);
            return null;
        }

        qClip.destroyThumbnailManager();

        // Wraps the shared bitmap, then copies it to a mutable RGB_565 Bitmap so the result does
        // not change with the next render; a failed wrap yields null.
        Bitmap rawBitmap = QAndroidBitmapFactory.createBitmapFromQBitmap(thumbnailBitmap, false);
        if (rawBitmap == null) {
            LogUtilsV2.d("createBitmapFromQBitmap bitmap null");
        }

        long copyStart = System.currentTimeMillis();
        if (rawBitmap != null) {
            bitmap = rawBitmap.copy(Bitmap.Config.RGB_565, true);
        }
        String logInfo = "Alex decode video time = " + (System.currentTimeMillis() - startTime) + "ms"
                + ",copy=" + (System.currentTimeMillis() - copyStart) + "ms"
                + ",pos=" + rawStart
                + "," + path;

        return bitmap;
    }

    /**
     * Loads the scene clip at start from the given storyboard only when path is not cached yet;
     * once cached, storyboard and start are ignored. No manager is created or destroyed here;
     * prepareSceneClip creates one when it loads the clip.
     */
    public synchronized Bitmap getStoryboardThumbnail(String path, QStoryboard storyboard, int start, int rawStart) {
        if (released) {
            return null;
        }

        loadSceneClip(path, storyboard, start);
        touchClip(path);

        Bitmap bitmap = null;
        long startTime = System.currentTimeMillis();
        QClip qClip = clipMap.get(path);

        if (thumbnailBitmap == null || qClip == null) {
            LogUtilsV2.d("qBitmap is null");
            return null;
        }

        int iRes = ThumbnailUtils.getThumbnailFrame(qClip, thumbnailBitmap, rawStart, false);
        if (iRes != 0) {
            LogUtilsV2.d("getClipThumbnailByTime iRes=" + iRes + ",qClip=" + qClip + ",rawStart = " + rawStart);
            return null;
        }

        Bitmap rawBitmap = QAndroidBitmapFactory.createBitmapFromQBitmap(thumbnailBitmap, false);
        if (rawBitmap == null) {
            LogUtilsV2.d("createBitmapFromQBitmap bitmap null");
        }

        long copyStart = System.currentTimeMillis();
        if (rawBitmap != null) {
            bitmap = rawBitmap.copy(Bitmap.Config.RGB_565, true);
        }
        String logInfo = "Alex decode video time = " + (System.currentTimeMillis() - startTime) + "ms"
                + ",copy=" + (System.currentTimeMillis() - copyStart) + "ms"
                + ",pos=" + rawStart
                + "," + path;

        return bitmap;
    }

    /**
     * Renders the frame like getClipThumbnail but with another manager type, then passes the
     * shared bitmap to the detector without copying.
     */
    public synchronized boolean containsPerson(String path, int rawStart, QMultiDetecUtils detect) {
        if (released) {
            return false;
        }

        loadClip(path);
        touchClip(path);

        QClip qClip = clipMap.get(path);

        if (thumbnailBitmap == null || qClip == null) {
            LogUtilsV2.d("qBitmap is null");
            return false;
        }

        if (applyClipSize(qClip, 0x00000003)) {
            return false;
        }

        int iRes = ThumbnailUtils.getThumbnailFrame(qClip, thumbnailBitmap, rawStart, false);
        if (iRes != 0) {
            LogUtilsV2.d("getClipThumbnailByTime iRes=" + iRes + ",qClip=" + qClip + ",rawStart = " + rawStart);
            return false;
        }

        qClip.destroyThumbnailManager();
        return detect.CheckPersonByBMP(thumbnailBitmap);
    }

    // Intentionally a no-op
    public final void touchClip(String id) {
    }

    /**
     * Opens the file as a storyboard, sizes it from clip 0 and returns clip 0; an unloadable or
     * empty storyboard yields null.
     */
    public final QClip loadStoryboardClip(String path) {
        QStoryboard qStoryboard = CodecUtils.loadStoryboard(path);
        if (qStoryboard == null) {
            LogUtilsV2.d("QStoryboard is null");
            return null;
        }

        VeMSize streamSize = ClipHelper.getClipSize(qStoryboard, 0);
        int targetSize = alignedSize(streamSize);

        // Limit max size
        final int MAX_WIDTH = 2000;
        // A square target of 2000 or more is halved, so 2400 becomes 1200.
        if (targetSize >= MAX_WIDTH) {
            targetSize /= 2;
        }

        // The square size is cached on the storyboard before clip 0 is taken from it.
        StoryboardSizeUtils.cacheStoryboardSize(qStoryboard, new VeMSize(targetSize, targetSize));

        QClip qClip = null;
        if (qStoryboard.getClipCount() > 0) {
            qClip = qStoryboard.getClip(0);
        }

        if (qClip == null) {
            LogUtilsV2.d("QClip is null");
            return null;
        }

        return qClip;
    }

    /**
     * Re-aligns the shared width and height, which later applyClipSize calls also use, then
     * creates a thumbnail manager on the scene clip; returns null if that fails, so loadSceneClip
     * caches nothing.
     */
    public final QClip prepareSceneClip(QSceneClip qClip) {
        QClip resultClip = qClip;
        if (qClip == null) {
            LogUtilsV2.d("QClip is null");
        }

        VeMSize aligned = ThumbnailUtils.calcThumbSize(width, height);
        this.width = aligned.width;
        this.height = aligned.height;

        int iRes = ThumbnailUtils.createThumbnailManager(resultClip,
                width,
                height,
                0x00010002,
                true,
                false);

        if (iRes != 0) {
            LogUtilsV2.d("iRes=" + iRes);
            resultClip = null;
        }

        return resultClip;
    }

    /**
     * Empty paths and paths already cached return at once; synchronized, so two callers cannot
     * both load the same path.
     */
    public final synchronized void loadClip(String filePath) {
        if (TextUtils.isEmpty(filePath) || clipMap.containsKey(filePath)) {
            return;
        }

        QClip qClip = loadStoryboardClip(filePath);
        if (qClip != null) {
            clipMap.put(filePath, qClip);
        }
    }

    public final synchronized void loadSceneClip(String filePath, QStoryboard storyboard, int start) {
        if (TextUtils.isEmpty(filePath) || clipMap.containsKey(filePath)) {
            return;
        }

        QSceneClip sceneClip = SceneClipFinder.findSceneClip(storyboard, start);
        if (sceneClip != null) {
            QClip qClip = prepareSceneClip(sceneClip);
            if (qClip != null) {
                clipMap.put(filePath, qClip);
            }
        }
    }

    /**
     * Creates a thumbnail manager of the given type at the current width and height; returns true
     * when that fails, so callers abort on true.
     */
    public final boolean applyClipSize(QClip clip, int type) {
        int iRes = ThumbnailUtils.createThumbnailManager(clip,
                width,
                height,
                type,
                true,
                false);

        if (iRes != 0) {
            LogUtilsV2.d("iRes=" + iRes);
            return true;
        }

        return false;
    }

    /**
     * Marks the cache released and recycles the shared bitmap; clipMap is left intact, so clearAll
     * is needed to destroy the cached clips' managers.
     */
    public synchronized void release() {
        released = true;
        if (thumbnailBitmap != null) {
            thumbnailBitmap.recycle();
            thumbnailBitmap = null;
        }
    }

    public synchronized void clearAll() {
        // ConcurrentHashMap's key-set iterator is weakly consistent, so removing entries through
        // removeClip while iterating does not throw.
        for (Iterator<String> iterator = clipMap.keySet().iterator(); iterator.hasNext(); ) {
            String path = iterator.next();
            removeClip(path);
        }
    }

    public synchronized void removeClip(String filePath) {
        QClip clip = clipMap.get(filePath);
        if (clip != null) {
            try {
                // Errors from destroying the manager are swallowed so the entry is still removed.
                clip.destroyThumbnailManager();
            } catch (Throwable e) {
                // Ignore
            }
            clipMap.remove(filePath);
        }
    }
}
