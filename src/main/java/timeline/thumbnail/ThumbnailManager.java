/*
 * Instance and static methods forward thumbnail work to the shared ThumbnailLoader singleton, so
 * any number of managers act on one loader. ThumbnailRequest is what callers implement to supply
 * the thumbnail source, a total time and a completion callback.
 */
package timeline.thumbnail;

import android.graphics.Bitmap;

import thumbnail.source.ThumbnailSource;

/**
 * The thumbnail manager, used for timeline adapter generator
 */

public class ThumbnailManager {

    public void addTask(ThumbnailRequest task){
        ThumbnailLoader.getInstance().addTask(task);
    }

    public void updateTask(ThumbnailRequest task,boolean removeCache){
        ThumbnailLoader.getInstance().updateTask(task,removeCache);
    }

    /**
     * Static because the provider is set on the single shared loader, not per manager.
     */
    public static void setProvider(ThumbnailProvider provider){
        ThumbnailLoader.getInstance().setProvider(provider);
    }

    public Bitmap getBitmap(ThumbnailRequest task,long t){
        return ThumbnailLoader.getInstance().getBitmap(task,t);
    }

    public static void removeTask(PriorityTask task){
        ThumbnailLoader.getInstance().removeTask(task);
    }

    public static void cancelAll(){
        ThumbnailLoader.getInstance().cancelAll();
    }

    /**
     * Thumbnail Request should be implement this interface,It provide the ThumbnailSource
     */
    public interface ThumbnailRequest{

        ThumbnailSource getTimeLineBeanData();

        void onFinished();

        long getTotalTime();
    }
}
