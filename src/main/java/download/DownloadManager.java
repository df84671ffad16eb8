package download;

import com.jallarix.support.download.DownloadServiceImpl;
import com.jallarix.support.download.bean.DownloadCompletedTask;
import com.jallarix.support.download.bean.DownloadFailTask;
import com.jallarix.support.download.bean.DownloadProgressTask;
import com.jallarix.support.download.bean.DownloadTask;

import g.a.l_2;
import g.a.s;

import java.util.List;

public final class DownloadManager implements DownloadApi {

    public static final DownloadManager instance = new DownloadManager();

    public final DownloadServiceImpl service;

    public DownloadManager() {
        this.service = new DownloadServiceImpl();
    }

    @Override
    public s<List<DownloadCompletedTask>> queryCompletedTasks(List<? extends DownloadTask> tasks) {
        return this.service.queryCompletedTasks(tasks);
    }

    @Override
    public l_2<Float> observeTagProgress(List<String> tags) {
        return this.service.observeTagProgress(tags);
    }

    @Override
    public l_2<DownloadProgressTask> observeProgress(String tag) {
        return this.service.observeProgress(tag);
    }

    @Override
    public l_2<DownloadFailTask> observeFailed(String tag) {
        return this.service.observeFailed(tag);
    }

    @Override
    public l_2<DownloadCompletedTask> observeCompleted(String tag) {
        return this.service.observeCompleted(tag);
    }

    public void removeByTag(String tag) {
        this.service.removeByTag(tag);
    }

    public void remove(DownloadTask task) {
        this.service.remove(task);
    }

    public s<DownloadCompletedTask> queryCompletedTask(DownloadTask task) {
        return this.service.queryCompletedTask(task);
    }

    public l_2<Float> observeTasksProgress(List<? extends DownloadTask> tasks) {
        return this.service.observeTasksProgress(tasks);
    }
}
