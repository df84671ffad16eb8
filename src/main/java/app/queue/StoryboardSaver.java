package app.queue;

import jallarix.engine.storyboard.QStoryboard;

public interface StoryboardSaver {


    /**
     * Both save calls can be made from the engine worker thread.
     */
    void saveStoryboard(QStoryboard qStoryboard);

    /**
     * EngineWorker passes a freshly duplicated storyboard here and never releases it afterwards.
     */
    void saveStoryboardWithFlag(QStoryboard qStoryboard, boolean bRebuild);

    /** The storyboard changed in place (clips inserted); the theme is refreshed. */
    void notifyChanged();
}
