/*
 * Completion handler for a pattern download: records the file on the bean and on the matching
 * store template, marks it complete, then either selects the pattern or only re-emits its index.
 */
package app.canvas.board.presenter

import app.template.model2.VipTemplateFactory
import com.velmetix.egm_editor.tab.canvas.bean.PatternBean
import io.reactivex.functions.Action
import java.io.File

internal class DownloadSuccessAction(private val patternUseCase: PatternUseCaseImpl, private val bean: PatternBean, private val index: Int?, private val file: File) : Action {
    override fun run() {
        bean.localFile = file
        VipTemplateFactory.getInstance().store.findById(bean.templateId)?.let {
            it.filePath = file.absolutePath
        }
        bean.downloadState = PatternBean.DownloadState.STATE_DOWNLOAD_COMPLETE
        val selectedIndex = patternUseCase.selectedIndex
        // If another pattern was chosen meanwhile, selectedIndex differs, so only the row
        // refreshes.
        if (index == null || selectedIndex != index) {
            index?.let { patternUseCase.emitPendingIndex(it) }
            return
        }
        patternUseCase.publishSelectedIndex(index)
    }

}
