/*
 * Rewrites the file paths stored in several databases so they point to the new storage location,
 * one store per step, each step running on the IO dispatcher. Each step reads every row, passes
 * each path through DataMigrationFileUtils, and writes the whole list back. Exceptions in a step
 * are caught inside that step, so migrateDBPath still goes on to the next one. The steps share no
 * state.
 */
package app.datamigration

import android.util.Log
import app.project.store.ClipDbManager
import app.template.db.TemplateDatabase
import app.template.xyt.XytFacade
import app.theme.ServiceLocator
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn

object DataMigrationDBPathUtils {

    /**
     * Runs the five steps in this order, and each one finishes its IO work before the next starts.
     */
    suspend fun migrateDBPath() {
        migrateProjectPath()
        migrateTemplateAudioPath()
        migrateClipPath()
        migrateXytPath()
        migrateFontPath()
    }


    /**
     * 模板URL、封面、项目视频URL
     */
    suspend fun migrateProjectPath() {
        withContext(Dispatchers.IO) {
            try {
                val allProject = ClipDbManager.getInstance().projectDao.getAll()
                // A null result ends only this step, and nothing is saved.
                if (allProject == null) {
                    return@withContext
                }
                // Null items are skipped by the safe calls but stay in the list that is passed to
                // saveAll.
                for (item in allProject) {
                    item?.prj_url = DataMigrationFileUtils
                        .checkAndReplaceStoragePathSimple(item?.prj_url)
                    item?.thumbnail = DataMigrationFileUtils
                        .checkAndReplaceStoragePathSimple(item?.thumbnail)
                    item?.coverURL = DataMigrationFileUtils
                        .checkAndReplaceStoragePathSimple(item?.coverURL)
                }
                // The whole list is written back in one call, including rows whose paths did not
                // change.
                ClipDbManager.getInstance().projectDao.saveAll(allProject)
            } catch (e: Exception) {
                e.printStackTrace()
                " DataMigrationDBPathUtils migrateProjectPath exception msg = ${e.message}"
            }
        }
    }

    /**
     *  模板音频URL
     */
    suspend fun migrateTemplateAudioPath() {
        withContext(Dispatchers.IO) {
            try {
                // The step hands its continuation to the duration service's load and waits until
                // load resumes it, unless load returns a result directly.
                suspendCoroutineUninterceptedOrReturn<Unit> { ServiceLocator.getDurationService().load(it) }
            } catch (e: Exception) {
                e.printStackTrace()
                Log.e(
                    "TestDataMigration : ",
                    " DataMigrationDBPathUtils migrateTemplateAudioPath exception msg = ${e.message}"
                )
            }
        }
    }

    /**
     * 本地素材拼接地址URL
     */
    suspend fun migrateClipPath() {
        withContext(Dispatchers.IO) {
            try {
                val allClip = ClipDbManager.getInstance().clipDao.all
                // When the DAO returns null, the step exits without saving.
                if (allClip == null) return@withContext
                for (item in allClip) {
                    item?.url = DataMigrationFileUtils
                        .checkAndReplaceStoragePathSimple(item?.url)
                    // The thumbnail goes through checkAndReplaceStoragePath, while the url above
                    // uses the Simple variant.
                    item?.thumbnail = DataMigrationFileUtils.checkAndReplaceStoragePath(item?.thumbnail)
                }
                ClipDbManager.getInstance().clipDao.saveAll(allClip)
            } catch (e: Exception) {
                e.printStackTrace()
                " DataMigrationDBPathUtils migrateClipPath exception msg = ${e.message}"
            }
        }
    }

    /**
     * Xyt统一数据库大部分的素材
     */
     suspend fun migrateXytPath() {
        withContext(Dispatchers.IO) {
            try {
                val allXytInfo =
                    XytFacade.getAllInfos()?.values ?: return@withContext
                for (item in allXytInfo) {
                    item?.filePath = DataMigrationFileUtils
                        .checkAndReplaceStoragePathSimple(item?.filePath)
                }
                // The map's values collection is copied into a mutable list because updateInfos
                // takes a list.
                XytFacade.updateInfos(allXytInfo.toMutableList())
            } catch (e: Exception) {
                e.printStackTrace()
                " DataMigrationDBPathUtils migrateXytPath exception msg = ${e.message}"
            }
        }
    }

    /**
     * font数据
     */
    suspend fun migrateFontPath() {
        withContext(Dispatchers.IO) {
            try {
                val allXytInfo =
                    TemplateDatabase.getInstance().fontDao.findAll()
                if (allXytInfo == null) return@withContext
                for (item in allXytInfo) {
                    // Font paths use checkAndReplaceStoragePath, not the Simple variant.
                    item?.filePath = DataMigrationFileUtils.checkAndReplaceStoragePath(item?.filePath)
                }
                TemplateDatabase.getInstance().fontDao.saveAll(allXytInfo)
            } catch (e: Exception) {
                e.printStackTrace()
                Log.e(
                    "TestDataMigration : ",
                    " DataMigrationDBPathUtils migrateFontPath exception msg = ${e.message}"
                )
            }
        }
    }



}
