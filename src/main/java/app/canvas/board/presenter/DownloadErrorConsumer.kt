/*
 * Error handler for a pattern download: clears the bean's local file, marks it failed and re-emits
 * its index so observers refresh that row.
 */
package app.canvas.board.presenter

import com.velmetix.egm_editor.tab.canvas.bean.PatternBean
import io.reactivex.functions.Consumer

internal class DownloadErrorConsumer(private val patternUseCase: PatternUseCaseImpl, private val bean: PatternBean, private val index: Int?) : Consumer<Throwable?> {
    override fun accept(throwable: Throwable?) {
        bean.localFile = null
        bean.downloadState = PatternBean.DownloadState.STATE_DOWNLOAD_FAIL
        patternUseCase.emitPendingIndex(index!!)
    }

}
