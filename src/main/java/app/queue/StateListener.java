package app.queue;

/**
 * Receives from EngineWorker the current tag and the undo and redo counts.
 */
public interface StateListener {
    void onTagChanged(String tag);

    void onStackCountsChanged(int undoCount, int redoCount);
}
