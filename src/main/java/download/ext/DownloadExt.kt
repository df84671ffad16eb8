package download.ext

import com.welvilio.veffecto.base.service.common.DownloadService.DownloadCompletedTask
import com.welvilio.veffecto.base.service.common.DownloadService.DownloadFailTask
import com.welvilio.veffecto.base.service.common.DownloadService.DownloadProgressTask
import download.DownloadManager
import io.reactivex.Observable

/** The progress of every download the manager runs, whatever its tag. */
fun DownloadManager.subscribePublishProgress(): Observable<DownloadProgressTask> = service.progressUpdates()

/** Every download the manager finishes. */
fun DownloadManager.subscribePublishCompleted(): Observable<DownloadCompletedTask> = service.completedUpdates()

/** Every download of the manager that fails. */
fun DownloadManager.subscribePublishFailed(): Observable<DownloadFailTask> = service.failedUpdates()
