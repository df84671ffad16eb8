/*
 * Wraps one DownloadServiceImpl behind the DownloadApi methods plus a few extras, and every call
 * forwards straight to that service. Progress, failure and completion arrive as RxJava streams
 * keyed by a task's tag. Callers can therefore observe a tag first and then start the task with
 * download. Removal by tag or by task also goes directly to the service.
 */
package download;

import com.welvilio.veffecto.base.service.common.DownloadService.DownloadCompletedTask;
import com.welvilio.veffecto.base.service.common.DownloadService.DownloadFailTask;
import com.welvilio.veffecto.base.service.common.DownloadService.DownloadProgressTask;
import com.welvilio.veffecto.base.service.common.DownloadService.DownloadTask;
import com.welvilio.veffecto.base.service.common.impl.DownloadServiceImpl;

import io.reactivex.Observable;
import io.reactivex.Single;

import java.util.List;

public final class DownloadManager implements DownloadApi {

    public static final DownloadManager instance = new DownloadManager();

    public final DownloadServiceImpl service;

    public DownloadManager() {
        this.service = new DownloadServiceImpl();
    }

    /**
     * Delegates to the service's downloadTasks, whose Single emits the completed tasks for the
     * whole list at once.
     */
    @Override
    public Single<List<DownloadCompletedTask>> queryCompletedTasks(List<? extends DownloadTask> tasks) {
        return this.service.downloadTasks(tasks);
    }

    /**
     * Merges the given tags into one Float progress stream supplied by the service.
     */
    @Override
    public Observable<Float> observeTagProgress(List<String> tags) {
        return this.service.tagProgress(tags);
    }

    @Override
    public Observable<DownloadProgressTask> observeProgress(String tag) {
        return this.service.observeProgress(tag);
    }

    @Override
    public Observable<DownloadFailTask> observeFailed(String tag) {
        return this.service.observeFailed(tag);
    }

    @Override
    public Observable<DownloadCompletedTask> observeCompleted(String tag) {
        return this.service.observeCompleted(tag);
    }

    public void removeByTag(String tag) {
        this.service.removeByTag(tag);
    }

    public void remove(DownloadTask task) {
        this.service.remove(task);
    }

    /** Starts the task's download; its end reaches the completed or failed stream of its tag. */
    public void download(DownloadTask task) {
        // Subscribing is what starts the Single. The empty handlers drop both the result and any
        // error, so callers must read outcomes from the tag's observeCompleted or observeFailed
        // streams. The Disposable is not kept.
        this.service.queryCompletedTask(task).subscribe(done -> { }, error -> { });
    }

    /**
     * Unlike download, this leaves subscribing and error handling to the caller.
     */
    public Single<DownloadCompletedTask> queryCompletedTask(DownloadTask task) {
        return this.service.queryCompletedTask(task);
    }

    /**
     * Task-based counterpart of observeTagProgress, also delegated as is.
     */
    public Observable<Float> observeTasksProgress(List<? extends DownloadTask> tasks) {
        return this.service.taskProgress(tasks);
    }
}
