package app.ixsavex

import android.app.Activity
import app.analytics.ExportMaterialInfo
import app.base.ActivityStack
import app.editor.workspace.ProjectManager
import app.editor.workspace.StoryboardResult
import app.editor.workspace.WorkSpaceListener
import app.effect.convert.ClipUtils
import app.engine.EngineFacade
import com.dordeno.jallarix.base.bean.engine.TrimedClipItemDataModel
import com.dordeno.mobile.engine.error.QENoInitException
import com.dordeno.mobile.engine.project.IQEWorkSpace
import com.velmetix.export.ExportIntentParams
import com.xiaojinzi.component.forward
import com.xiaojinzi.component.impl.Router
import jallarix.engine.base.QRange
import jallarix.engine.clip.QClip

/**
 * Quick export (home/fastExport): puts the picked clips, each cut to its trim range, into a new
 * project, saves it and opens the export page (editor/export) for it as a quick export; the
 * screens of the picking flow (named "fastExportSuccess") then close. While the project is made
 * the caller shows its recognition dialog (onResult(true)) and hides it when that ends
 * (onResult(false)); a project the engine cannot make (a clip it cannot open)
 * ends in onFailure, as does an engine that is not set up or whose licence is refused.
 */
class IxsaVexHelper(private val callback: Callback2) {

    interface Callback2 {
        fun onResult(hasFace: Boolean)

        fun getActivity(): Activity

        fun onFailure()
    }

    private var workSpace: IQEWorkSpace? = null
    private var released = false

    fun loadProject(ttid: String, clipData: ArrayList<TrimedClipItemDataModel>) {
        ExportMaterialInfo.instance.isIxsaVex = true
        callback.onResult(true)
        // the engine is needed for the project: not set up, or its licence refused, ends here
        val engine = try {
            EngineFacade.getEngine()
        } catch (e: QENoInitException) {
            null
        }
        if (engine == null) {
            fail()
            return
        }
        ProjectManager.getInstance().createWorkSpace(object : WorkSpaceListener {
            override fun onWorkSpaceCreated(workSpace: IQEWorkSpace) {
                if (released) {
                    workSpace.destroy()
                    return
                }
                this@IxsaVexHelper.workSpace = workSpace
                if (!insertClips(workSpace, clipData)) {
                    fail()
                    return
                }
                workSpace.saveProject()
                callback.onResult(false)
                val params = ExportIntentParams().apply {
                    projectUrl = workSpace.projectUrl
                    isQuick = true
                    // not the editor: the export page's back and home lead home
                    from = "EXPORT_FROM_QUICK"
                }
                Router.with(callback.getActivity()).hostAndPath("editor/export")
                    .putSerializable("EXPORT_INTENT_PARAMS", params)
                    .forward { ActivityStack.getInstance().finishNamed("fastExportSuccess") }
            }

            override fun onResult(result: StoryboardResult) {
                if (!released && !result.isSuccess) fail()
            }
        })
    }

    private fun insertClips(workSpace: IQEWorkSpace, clipData: List<TrimedClipItemDataModel>): Boolean {
        if (clipData.isEmpty()) return false
        val storyboard = workSpace.storyboard
        clipData.forEachIndexed { index, item ->
            val clip: QClip = ClipUtils.openClip(item.mRawFilePath) ?: return false
            (item.mTrimVeRange ?: item.mVeRangeInRawVideo)?.let {
                clip.setProperty(QClip.PROP_TRIM_RANGE, QRange(it.getmPosition(), it.getmTimeLength()))
            }
            if (storyboard.insertClip(clip, index) != 0) return false
        }
        return true
    }

    private fun fail() {
        callback.onResult(false)
        callback.onFailure()
    }

    fun release() {
        released = true
        workSpace?.release()
        workSpace = null
    }
}
