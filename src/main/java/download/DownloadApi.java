package download;

import com.welvilio.veffecto.base.service.common.DownloadService.DownloadCompletedTask;
import com.welvilio.veffecto.base.service.common.DownloadService.DownloadFailTask;
import com.welvilio.veffecto.base.service.common.DownloadService.DownloadProgressTask;
import com.welvilio.veffecto.base.service.common.DownloadService.DownloadTask;

import io.reactivex.Observable;
import io.reactivex.Single;

import java.util.List;

/**
 * Downloads by task, each task known by its tag: the tasks' completion, the mean progress of tags,
 * and one tag's progress, failure and completion.
 */
public interface DownloadApi {

    Single<List<DownloadCompletedTask>> queryCompletedTasks(List<? extends DownloadTask> tasks);

    Observable<Float> observeTagProgress(List<String> tags);

    Observable<DownloadProgressTask> observeProgress(String tag);

    Observable<DownloadFailTask> observeFailed(String tag);

    Observable<DownloadCompletedTask> observeCompleted(String tag);
}
