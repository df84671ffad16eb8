package timeline.thumbnail;

import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Looper;
import android.util.LruCache;

import thumbnail.source.ThumbnailSource;

/**
 * The timeline's thumbnail loader, one for the app (every ThumbnailManager call forwards to it).
 * Frames come from the provider on the thumbnail pool's one thread, by priority, and are kept in
 * a cache by media and frame time; a request hears onFinished (on the main thread) when a frame
 * it asked for has come. Until then getBitmap answers the provider's default bitmap.
 */
public class ThumbnailLoader {

    private static final ThumbnailLoader INSTANCE = new ThumbnailLoader();

    public static ThumbnailLoader getInstance() {
        return INSTANCE;
    }

    private final ThumbnailPool pool = new ThumbnailPool();
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private final LruCache<String, Bitmap> cache = new LruCache<String, Bitmap>(16 * 1024 * 1024) {
        @Override
        protected int sizeOf(String key, Bitmap value) {
            return value.getByteCount();
        }
    };
    private volatile ThumbnailProvider provider;

    public void setProvider(ThumbnailProvider provider) {
        this.provider = provider;
    }

    /** The key of a media's frames: its path, or its url when it has no path. */
    static String mediaKey(ThumbnailSource source) {
        return source.filePath != null ? source.filePath : String.valueOf(source.url);
    }

    /** Loads the request's first frame. */
    public void addTask(ThumbnailManager.ThumbnailRequest request) {
        getBitmap(request, 0);
    }

    /** The request's media changed: its waiting loads go, and with removeCache its frames too. */
    public void updateTask(ThumbnailManager.ThumbnailRequest request, boolean removeCache) {
        ThumbnailSource source = request.getTimeLineBeanData();
        if (source == null) {
            return;
        }
        String key = mediaKey(source);
        pool.removeByKey(key);
        if (removeCache) {
            for (String cached : cache.snapshot().keySet()) {
                if (cached.startsWith(key + "@")) {
                    cache.remove(cached);
                }
            }
            ThumbnailProvider current = provider;
            if (current != null) {
                current.removeCache(key);
            }
        }
        addTask(request);
    }

    /**
     * The frame of the request's media at time t (ms), the nearest one the provider keeps; while
     * it loads, the provider's default bitmap.
     */
    public Bitmap getBitmap(ThumbnailManager.ThumbnailRequest request, long t) {
        ThumbnailProvider current = provider;
        ThumbnailSource source = request.getTimeLineBeanData();
        if (current == null || source == null) {
            return null;
        }
        long frameTime = current.getFrameTime(source, t);
        ThumbnailLoadTask task = new ThumbnailLoadTask(request, source, frameTime);
        Bitmap bitmap = cache.get(task.getKey());
        if (bitmap != null) {
            return bitmap;
        }
        pool.execute(task);
        return current.getDefaultBitmap();
    }

    public void removeTask(PriorityTask task) {
        pool.remove(task);
    }

    /** Every waiting load goes. */
    public void cancelAll() {
        pool.removeLoadTasks();
    }

    /** Loads one frame of a media into the cache. */
    public class ThumbnailLoadTask extends PriorityTask {
        public final ThumbnailManager.ThumbnailRequest request;
        public final ThumbnailSource source;
        public final long frameTime;

        public ThumbnailLoadTask(ThumbnailManager.ThumbnailRequest request, ThumbnailSource source, long frameTime) {
            this.request = request;
            this.source = source;
            this.frameTime = frameTime;
        }

        public String getMediaKey() {
            return mediaKey(source);
        }

        /** Frames nearer the start load first. */
        @Override
        public int getPriority() {
            return (int) -Math.min(frameTime / 1000, Integer.MAX_VALUE);
        }

        @Override
        public String getKey() {
            return getMediaKey() + "@" + frameTime;
        }

        @Override
        public void run() {
            ThumbnailProvider current = provider;
            if (current == null || cache.get(getKey()) != null) {
                return;
            }
            Bitmap bitmap = current.getBitmap(source, frameTime);
            if (bitmap != null) {
                cache.put(getKey(), bitmap);
                mainHandler.post(request::onFinished);
            }
        }
    }
}
