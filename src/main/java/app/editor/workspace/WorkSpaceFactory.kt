/*
 * Builds an editor workspace for a new or saved project on the shared engine, and wraps the
 * storyboard result in a StoryboardSession. Each entry point first sets the engine's path
 * modifier, then creates or loads a storyboard. Only if that succeeds does it build an
 * EditorWorkSpace and call init() on it. The suspend loaders run on the IO dispatcher and return
 * the session, with workSpace left unset on failure. openProject runs on the calling thread and
 * reports through a WorkSpaceListener instead.
 */
package app.editor.workspace

import app.editor.session.StoryboardSession
import app.engine.EngineFacade
import app.engine.files.ProjectFactory
import com.dordeno.mobile.engine.project.IQEWorkSpace
import com.dordeno.mobile.engine.project.ThemeType
import com.dordeno.mobile.engine.project.db.entity.QEDBProject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import jallarix.engine.QEngine
import jallarix.engine.base.IQFilePathModifier

object WorkSpaceFactory {
    /**
     * 打开空项目，返回 StoryboardSession
     */
    suspend fun loadEmptyProject(type: ThemeType) =
        withContext(Dispatchers.IO) {
            //清除之前设置的 modifier
            setModifier(EngineFacade.getEngine(), null)
            // The session is built from the result before checking it, so a failed creation still
            // reaches the caller as a session without a workSpace.
            val storyboardResult = ProjectStoryboardUtil.createStoryboard(EngineFacade.getEngine())
            val session = StoryboardSession(storyboardResult)
            if (storyboardResult.isSuccess) {
                // A project record is made from the theme type only once a storyboard exists, and
                // backup is not enabled here, unlike the two load paths.
                val qedbProject = ProjectFactory.createProject(type, null)
                val editorWorkSpace: IQEWorkSpace = EditorWorkSpace(qedbProject, storyboardResult)
                editorWorkSpace.init()
                session.workSpace = editorWorkSpace
            }
            session
        }

    /**
     * 打开已有项目，返回 StoryboardSession
     */
    suspend fun loadProject(qedbProject: QEDBProject) =
        withContext(Dispatchers.IO) {
            setModifier(EngineFacade.getEngine(), null)
            val storyboardResult =
                ProjectStoryboardUtil.loadStoryboard(
                    EngineFacade.getEngine(),
                    qedbProject.prj_url
                )
            val session = StoryboardSession(storyboardResult)
            if (!storyboardResult.isSuccess) {
                return@withContext session
            }
            // A storyboard that loads but has no clips or zero duration is treated as unusable: it
            // is released, its result is marked ERR_CODE_4 and its project row is deleted by _id,
            // and the session comes back without a workSpace.
            if (storyboardResult.storyboard.clipCount == 0 || storyboardResult.storyboard.duration == 0
            ) {
                storyboardResult.storyboard.unInit()
                storyboardResult.clientErrorCode = StoryboardResult.ERR_CODE_4
                ProjectManager.getInstance().deleteProject(qedbProject._id)
            } else {
                val editorWorkSpace: IQEWorkSpace = EditorWorkSpace(qedbProject, storyboardResult)
                editorWorkSpace.setBackupEnabled(true)
                editorWorkSpace.init()
                session.workSpace = editorWorkSpace
            }
            session
        }

    /**
     * 打开已有项目，通过 listener 回调结果
     */
    fun openProject(
        qedbProject: QEDBProject,
        modifier: IQFilePathModifier?,
        listener: WorkSpaceListener
    ) {
        // The given modifier stays set on the engine after this call returns, until the next call
        // to any entry point here replaces or clears it.
        setModifier(EngineFacade.getEngine(), modifier)
        val storyboardResult =
            ProjectStoryboardUtil.loadStoryboard(EngineFacade.getEngine(), qedbProject.prj_url)

        if (!storyboardResult.isSuccess) {
            listener.onResult(storyboardResult)
            return
        }


        if (storyboardResult.storyboard.clipCount == 0 || storyboardResult.storyboard.duration == 0
        ) {
            storyboardResult.storyboard.unInit()
            storyboardResult.clientErrorCode = StoryboardResult.ERR_CODE_4
            ProjectManager.getInstance().deleteProject(qedbProject._id)
            listener.onResult(storyboardResult)
        } else {
            val workSpace: IQEWorkSpace = EditorWorkSpace(qedbProject, storyboardResult)
            workSpace.setBackupEnabled(true)
            workSpace.init()
            listener.onWorkSpaceCreated(workSpace)
        }
    }

    private fun setModifier(engine: QEngine, modifier: IQFilePathModifier?) {
        // Stores the modifier under engine property 28, or clears it when null; every entry point
        // calls this before touching a storyboard.
        engine.setProperty(28, modifier)
    }
}
