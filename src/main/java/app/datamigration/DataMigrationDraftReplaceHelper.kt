package app.datamigration

import android.text.TextUtils
import app.editor.workspace.CompleteCallback
import app.editor.workspace.ProjectStoryboardUtil
import app.editor.workspace.StoryboardResult
import app.editor.workspace.WorkSpaceFactory
import app.editor.workspace.WorkSpaceListener
import app.engine.files.FileUtils
import app.project.store.ClipDbManager
import com.dordeno.mobile.engine.project.IQEWorkSpace
import com.dordeno.mobile.engine.project.db.entity.QEDBProject
import com.dordeno.jallarix.app.target.ProjectError
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withContext
import jallarix.engine.base.IQFilePathModifier
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlin.coroutines.suspendCoroutine

/**
 * Holds the migration that rewrites stored project paths, with a load counter shared by every
 * project opened in one run.
 */
object DataMigrationDraftReplaceHelper {

    private const val TAG = " DataMigrationDraftReplaceHelper"

    /**
     * Counts projects whose load has ended, whether it succeeded or failed.
     * modifyProjectSourcePath resets it at the start of a run, and it is read and written only
     * through updateLoadedPrjNum.
     */
    @Volatile
    private var mLoadedPrjNum = 0

    // Rewrites every source path of a project while the engine loads it
    object PathModifier : IQFilePathModifier {
        /**
         * The engine calls this for a path while opening a project and uses whatever is returned.
         * runBlocking blocks the calling thread until checkAndReplaceStoragePath returns.
         */
        override fun ModifyPaht(toModifyPath: String?): String? {
            val toRet: String? = runBlocking {
                "$TAG modifyProjectSourcePath toModifyPath = $toModifyPath"
                DataMigrationFileUtils.checkAndReplaceStoragePath(toModifyPath)
            }
            return toRet
        }
    }

    /**
     * Passes prj_url, export_url, coverURL and thumbnail through checkAndReplaceStoragePathSimple
     * and overwrites a field only when the replacement is non-empty. A null project leaves
     * everything untouched, because each ?. call is skipped. Nothing is written to the store here.
     */
    suspend fun checkAndReplaceQEProjectPath(project: QEDBProject?) = withContext(Dispatchers.Default) {

        val oldPrjUrl = project?.prj_url
        val prjUrl: String? = DataMigrationFileUtils.checkAndReplaceStoragePathSimple(oldPrjUrl)
        if (!TextUtils.isEmpty(prjUrl)) {
            project?.prj_url = prjUrl
            "$TAG checkAndReplaceQEProjectPath oldPrjUrl = $oldPrjUrl, newPrjUrl = $prjUrl"
        }

        val oldExportUrl = project?.export_url
        val exportUrl: String? = DataMigrationFileUtils.checkAndReplaceStoragePathSimple(oldExportUrl)
        if (!TextUtils.isEmpty(exportUrl)) {
            project?.export_url = exportUrl
            "$TAG checkAndReplaceQEProjectPath oldExport_url = $oldExportUrl, newExportUrl = $exportUrl"
        }

        val oldCoverUrl = project?.coverURL
        val coverUrl: String? = DataMigrationFileUtils.checkAndReplaceStoragePathSimple(oldCoverUrl)
        if (!TextUtils.isEmpty(coverUrl)) {
            project?.coverURL = coverUrl
            "$TAG checkAndReplaceQEProjectPath oldCoverURL = $oldCoverUrl, newCoverUrl = $coverUrl"
        }

        val oldThumbnail = project?.thumbnail
        val thumbnail: String? = DataMigrationFileUtils.checkAndReplaceStoragePathSimple(oldThumbnail)
        if (!TextUtils.isEmpty(thumbnail)) {
            project?.thumbnail = thumbnail
            "$TAG checkAndReplaceQEProjectPath thumbnail = $oldThumbnail, newThumbnail = $thumbnail"
        }
    }

    /**
     * Reads every stored project and keeps those whose prj_url file exists. It returns them as a
     * read-only copy.
     */
    suspend fun filterAvailProject(): List<QEDBProject> = withContext(Dispatchers.Default) {
        val projectStore = ClipDbManager.getInstance().projectStore
        val projectList = projectStore.all
        val availProject: MutableList<QEDBProject> = mutableListOf()
        "$TAG filterAvailProject projectList size = ${projectList.size}"
        projectList.forEach {
            "$TAG filterAvailProject prjUrl = ${it.prj_url} , prjName = ${it.title}"
            val isExist = FileUtils.isExistingFile(it.prj_url)
            if (!isExist) {
                "$TAG filterAvailProject projectList deleteByKey prjUrl = ${it.prj_url}"
                // Projects whose file is missing are deleted from the store as a side effect, so a
                // later run no longer sees them.
                projectStore.deleteById(it._id)
            } else {
                availProject.add(it)
            }
        }
        return@withContext availProject.toList()
    }

    /**
     * Opens each project with PathModifier and waits for the load, then saves its storyboard and
     * waits again, one project at a time in list order. A null list only notifies and returns. An
     * empty list also flags the migration as done.
     */
    suspend fun modifyProjectSourcePath(availProject: List<QEDBProject>?, actionListener: ActionListener?) = withContext(Dispatchers.Default) {
        if (availProject == null) {
            UpdateCallbackUtils.notifyCallback(2, 0.0F, 0, false, false, "modifyProjectSourcePath availProject null", actionListener)
            return@withContext
        }
        val availPrjSize: Int = availProject.size
        // The reset must come before any project opens, because reportProgress increments the same
        // counter and judges completion from it.
        updateLoadedPrjNum(true)
        "$TAG modifyProjectSourcePath size = $availPrjSize, mLoadedPrjNum = $mLoadedPrjNum"
        if (availPrjSize == 0) {
            success()
            UpdateCallbackUtils.notifyCallback(2, 0.0F, 0, false, true, "modifyProjectSourcePath availProject no need nigration", actionListener)
            return@withContext
        }

        var processTime = System.currentTimeMillis()
        for (availPrj in availProject) {
            checkAndReplaceQEProjectPath(availPrj)
            try {
                // suspendCoroutine turns the open callbacks into a suspending call.
                // onWorkSpaceCreated yields the workspace, while onResult throws a ProjectError
                // that the catch below absorbs, so the loop moves on to the next project.
                val workSpace: IQEWorkSpace? = suspendCoroutine { cont ->
                    WorkSpaceFactory.openProject(availPrj, PathModifier,
                        object : WorkSpaceListener {
                            override fun onWorkSpaceCreated(qeWorkSpace: IQEWorkSpace) {
                                reportProgress(availPrjSize, actionListener)
                                "$TAG modifyProjectSourcePath loadProjectToModify onSuccess , id = ${availPrj._id}, name = ${availPrj.title}"
                                // A continuation may be resumed only once, and a second resume
                                // throws. This catch drops that, so only the first callback for a
                                // project takes effect.
                                try {
                                    cont.resume(qeWorkSpace)
                                } catch (e: Exception) {
                                }
                            }

                            override fun onResult(error: StoryboardResult?) {
                                val projectException = ProjectError()
                                projectException.setError(error)
                                // Failures also advance progress, so every project counts exactly
                                // once toward reaching the total.
                                reportProgress(availPrjSize, actionListener)
                                "$TAG modifyProjectSourcePath loadProjectToModify onError , id = ${error?.engineErrorCode}"
                                try {
                                    cont.resumeWithException(projectException)
                                } catch (e: Exception) {
                                }
                            }
                        })
                }
                // The loop stays suspended until onComplete fires. The saved storyboard comes from
                // the workspace just opened, and its paths were already rewritten by PathModifier.
                suspendCoroutine<Unit> { cont ->
                    ProjectStoryboardUtil.saveProjectWithCallback(availPrj, workSpace?.getStoryboard(), false, object : CompleteCallback {
                        override fun onComplete() {
                            super.onComplete()
                            "$TAG modifyProjectSourcePath saveProject onComplete ,id = ${availPrj._id}, name = ${availPrj.title}"
                            try {
                                cont.resume(Unit)
                            } catch (e: Exception) {
                            }
                        }
                    })
                }
                processTime += 1000
            } catch (e: ProjectError) {
                e.printStackTrace()
                val error = e.getError()
                "$TAG modifyProjectSourcePath loadProjectToModify onError, clientErrorCode = ${error?.clientErrorCode}, engineErrorCode = ${error?.engineErrorCode}"
            }
        }
    }

    /**
     * Entry point. Filtering fills the first half of progress, reported as 50, and loading the
     * remaining projects fills the rest.
     */
    suspend fun replaceAllPath(actionListener: ActionListener?) = withContext(Dispatchers.Default) {
        val availProject: List<QEDBProject>? = filterAvailProject()
        UpdateCallbackUtils.notifyCallback(1, 50.0F, 0, false, false, null, actionListener)
        modifyProjectSourcePath(availProject, actionListener)
    }

    /**
     * Launches on GlobalScope, so the caller does not wait for the migrated flag to be written.
     */
    fun success() {
        GlobalScope.launch(Dispatchers.Default) {
            DataMigrationHelper.flagDataMigrated()
        }
    }

    /**
     * Synchronized so that each reset or increment and the value it returns form one step, even
     * when callbacks overlap.
     */
    @Synchronized fun updateLoadedPrjNum(isReset: Boolean): Int {
        if (isReset) {
            mLoadedPrjNum = 0
        } else {
            mLoadedPrjNum++
        }
        "$TAG updateLoadedPrjNum mLoadedPrjNum = $mLoadedPrjNum"
        return mLoadedPrjNum
    }

    // Loaded projects fill the second half of the progress, from 50 to 100
    private fun reportProgress(total: Int, actionListener: ActionListener?) {
        val curNum = updateLoadedPrjNum(false)
        // The multiplication and division are Int arithmetic, and only then is 50F added. For
        // example, with total 3 and curNum 1, 1*50/3 is 16, giving 66.0. With curNum 3, 150/3 is
        // 50, giving 100.0.
        var curPercent = curNum * 50/total + 50F
        // Either condition ends the run. Completion notifies with true and flags the data as
        // migrated.
        if (total == curNum || curPercent >= 100) {
            success()
            UpdateCallbackUtils.notifyCallback(2, curPercent, 0, false, true, null, actionListener);
        } else {
            UpdateCallbackUtils.notifyCallback(1, curPercent, 0, false, false, null, actionListener);
        }
    }
}
