/*
 * Holds a downloadable item's saved file path, progress percentage and completion flag, which
 * BaseDownloader updates as events arrive; progress starts at -1.
 */
package app.download.base;

public class DownloadItem {
    public String path;

    public int progress = -1;

    public boolean completed;

    public String getPath() {
        return path;
    }

    public int getProgress() {
        return progress;
    }

    public boolean isCompleted() {
        return completed;
    }

    public void setCancelled(boolean cancelled) {
    }

    public void setFailed(boolean failed) {
    }

    public void setCompleted(boolean completed) {
        this.completed = completed;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public void setProgress(int progress) {
        this.progress = progress;
    }
}
