/*
 * Decides whether app data must be moved out of an old external folder and runs that move on
 * background coroutines. The decision combines a marker file in app storage, two boolean
 * preferences, a write test on external storage, the platform level and whether the old folder
 * exists. startDataMigration and the dialog flow from toCheckDataMigration both end in
 * realDataMigration, which sets the started flag, copies the folder, enables scanning, waits for
 * the scan service, then moves database paths and rewrites draft paths. The default listener turns
 * callbacks into MigrationEvent values on migrationEvents, while navigation results go to
 * toNextEvents.
 */
package app.datamigration

import android.app.Activity
import android.os.Build
import android.os.Environment
import androidx.lifecycle.MutableLiveData
import app.migration.DataMigrationDialog
import app.migration.MigrationAnalytics
import app.migration.MigrationCallback
import app.theme.ServiceLocator
import app.storage.StorageDirUtils
import app.util2.AppUtils
import com.dordeno.jallarix.app.target.MigrationEvent
import com.dordeno.jallarix.app.target.MigrationType
import com.dordeno.jallarix.app.target.ToNextEvent
import java.io.File
import java.io.FileWriter
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.rx2.awaitFirst
import kotlinx.coroutines.withContext

object DataMigrationHelper {

    /**
     * Volatile so a value written from an IO coroutine is seen by the check inside the lock on
     * other threads.
     */
    @Volatile
    private var isMigrating: Boolean = false

    /**
     * Filled with postValue, so any thread may emit; observers receive values on the main thread,
     * and quick successive posts may collapse to the last one.
     */
    val toNextEvents: MutableLiveData<ToNextEvent> = MutableLiveData()
    val migrationEvents: MutableLiveData<MigrationEvent> = MutableLiveData()
    /**
     * Resolved on first use, so the application from AppUtils must exist by then; hasMigrated
     * reports this file's existence and flagDataMigrated creates it.
     */
    private val migrationFileLazy: File by lazy {
        File(StorageDirUtils.getStorageDir(AppUtils.getApplication(), null), "isMigrated.data")
    }
    private val migrationFile get() = migrationFileLazy
    /**
     * Maps each ActionListener callback to one MigrationEvent type after calling the default
     * implementation.
     */
    private val migrationListener: ActionListener = object : ActionListener {
        override fun onProgress(totalSize: Long) {
            super.onProgress(totalSize)
            migrationEvents.postValue(MigrationEvent(type = MigrationType.OnCheckSize, needSize = totalSize))
        }

        override fun onVolumeChanged(percent: Float) {
            super.onVolumeChanged(percent)
            migrationEvents.postValue(MigrationEvent(type = MigrationType.Progress, progress = percent))
        }

        override fun onChildChanged(isNextPlay: Boolean, listener: ActionListener) {
            super.onChildChanged(isNextPlay, listener)
            // The listener travels inside the event so whoever handles the user check can go on
            // with the same callback.
            migrationEvents.postValue(MigrationEvent(type = MigrationType.OnCheckUser, listener = listener, needScanDraft = isNextPlay))
        }

        // Both outcomes use the Success type; reSelect is logged and posted as the success value,
        // with info as the message.
        override fun onError(reSelect: Boolean, info: String?) {
            super.onError(reSelect, info)
            MigrationAnalytics.logMigrationResult(reSelect, info, true)
            migrationEvents.postValue(MigrationEvent(type = MigrationType.Success, success = reSelect, errorMsg = info))
        }

        override fun onStart() {
            super.onStart()
        }
    }

    @JvmStatic
    fun checkNeedDataMigrate(callback: MigrationCallback?) {
        // The check touches files and preferences, so it runs on IO; the result is then handed to
        // the callback on Main.
        GlobalScope.launch(Dispatchers.IO) {
            val isNeedDataMigrate = isNeedDataMigrate()
            GlobalScope.launch(Dispatchers.Main) {
                callback?.onResult(isNeedDataMigrate)
            }
        }
    }

    @JvmStatic
    fun isNeedDataMigrate(): Boolean {
        val jallaRixOldDir = File(DataMigrationFileUtils.getJallaRixOldPath())
        // Conditions short-circuit left to right, so the write test only runs when no marker file
        // exists; any false condition wins, e.g. a declined preference gives false even if the old
        // folder exists.
        return !hasMigrated() && canWriteExternalStorage() && isAndroidPOrAbove() && !isMigrateDeclined() && jallaRixOldDir.exists()
    }

    @JvmStatic
    fun startDataMigration(isNeedContinue: Boolean, listener: ActionListener = migrationListener) {
        // Check and set happen under the object's lock, so of two concurrent callers only one
        // passes; the other returns without any callback.
        synchronized(this) {
            if (isMigrating) {
                return
            }
            setMigrating(true)
        }
        GlobalScope.launch(Dispatchers.IO) {
            setMigrating(true)
            if (!isNeedDataMigrate()) {
                UpdateCallbackUtils.notifyCallback(
                    2,
                    consume = true, info = "startDataMigration no need migration", callback = listener
                )
                return@launch
            }
            // A non-positive free size ends this run here; this method sends no further callback.
            val freeSize = DataMigrationFileUtils.getFreeSize(listener)
            if (freeSize <= 0) {
                return@launch
            }
            val isMigrationStarted = isMigrationStarted()
            val hasMigrated = hasMigrated()
            val checkMessage = "toCheckDataMigration isStartedMigration = $isMigrationStarted, hasMigrated = $hasMigrated"
            // The started flag set without the marker file means an earlier run got past
            // markMigrated without the file being created, so the listener gets a continue notice
            // instead of a fresh copy.
            if (isMigrationStarted && !hasMigrated) {
                MigrationAnalytics.logMigrationResult(false, "last time migration not complete", false)
                UpdateCallbackUtils.notifyCallback(
                    4,
                    needContinue = isNeedContinue,
                    callback = listener
                )
                return@launch
            }
            realDataMigration(isNeedContinue, listener)
        }
    }

    /**
     * 检查是否需要进行数据迁移
     */
    @JvmStatic
    fun toCheckDataMigration(activity: Activity, from: Int, isDirectToHome: Boolean, noNeedCallback: Boolean) {
        val startMessage = " DataMigrationHelper toCheckDataMigration 开始迁移确认 from = $from, isDirectToHome = $isDirectToHome"
        GlobalScope.launch(Dispatchers.IO) {
            val need = isNeedDataMigrate()
            val checkMessage = " DataMigrationHelper toCheckDataMigration need = $need, isActivityFinish = ${isActivityFinish(activity)}"
            // Activity state is checked again on Main, since it may have finished during the IO
            // check.
            withContext(Dispatchers.Main) {
                if (isActivityFinish(activity)) {
                    return@withContext
                }
                if (need) {
                    // onModeChanged's two booleans become isDirectToHome and success of the next
                    // event; onStateChanged hands all four values to checkUserResult.
                    val dataMigrationDialog = DataMigrationDialog(activity, isDirectToHome, noNeedCallback, object : PlaybackListener {
                        override fun onModeChanged(isDarkMode: Boolean, highContrast: Boolean) {
                            clearPendingCheck(false)
                            toNextEvents.postValue(ToNextEvent(from, isDirectToHome = isDarkMode, success = highContrast))
                        }

                        override fun onStateChanged(isPlaying: Boolean, earMode: Boolean, playbackParam: ActionListener, playWhenReady: Boolean) {
                            checkUserResult(isPlaying, earMode, playbackParam, playWhenReady, from)
                        }
                    })
                    dataMigrationDialog.show()
                    // Starts observing migration events after the dialog is shown.
                    dataMigrationDialog.observeMigrationEvents()
                } else {
                    clearPendingCheck(false)
                    toNextEvents.postValue(ToNextEvent(from, isDirectToHome, true))
                }
            }
        }
    }

    fun isAndroidPOrAbove(): Boolean {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.P
    }

    private fun checkUserResult(isPlaying: Boolean, earMode: Boolean, playbackParam: ActionListener, playWhenReady: Boolean, from: Int) {
        GlobalScope.launch(Dispatchers.IO) {
            // When playWhenReady is true, isPlaying becomes the continue flag and playbackParam
            // the callback; otherwise navigation goes on with earMode as isDirectToHome and
            // success true.
            if (playWhenReady) {
                realDataMigration(isPlaying, playbackParam)
            } else {
                toNextEvents.postValue(ToNextEvent(from, isDirectToHome = earMode, success = true))
            }
        }
    }

    /**
     * The started flag is written before copying, so a copy cut short is later found by
     * startDataMigration as unfinished. Progress is reported as 40 after the copy and 45 after the
     * database path move. awaitFirst suspends until the holder stream emits, and throws
     * NoSuchElementException if it completes empty.
     */
    suspend fun realDataMigration(isNeedContinue: Boolean, callback: ActionListener) {
        withContext(Dispatchers.IO) {
            markMigrated()
            UpdateCallbackUtils.notifyCallback(
                0,
                callback = callback
            )
            DataMigrationFileUtils.copyJallaRixFolder(callback)
            UpdateCallbackUtils.notifyCallback(
                1,
                progress = 40F,
                callback = callback
            )
            doScanDraft(callback)
            ServiceLocator.getScanService().observeHolders().awaitFirst()
            toContinueMigration(callback)
        }
    }

    fun setMigrating(migrating: Boolean) {
        isMigrating = migrating
    }

    /**
     * Same preference file as markMigrated but a separate key, read back by isMigrateDeclined.
     */
    fun markMigrateNotAgain() {
        ServiceLocator.getSpService().putBool("MD_FILE_NAME", "MD_FILE_MD_NOT_AGAIN", true)
    }

    /**
     * This key feeds isMigrationStarted only; hasMigrated looks at the marker file instead.
     */
    fun markMigrated() {
        ServiceLocator.getSpService().putBool("MD_FILE_NAME", "MD_FILE_KEY", true)
    }

    suspend fun toContinueMigration(callback: ActionListener) {
        withContext(Dispatchers.IO) {
            DataMigrationDBPathUtils.migrateDBPath()
            UpdateCallbackUtils.notifyCallback(
                1,
                progress = 45F,
                callback = callback
            )
            DataMigrationDraftReplaceHelper.replaceAllPath(callback)
        }
    }

    /**
     * 通过写入测试文件检查外部存储是否可写
     */
    fun canWriteExternalStorage(): Boolean {
        // Any exception while creating the folder or writing leaves the result false.
        var canWrite = false
        try {
            val externalDir = File(Environment.getExternalStorageDirectory(), "veffecto")
            externalDir.mkdirs()
            // A timestamp name keeps the probe from colliding with an existing file.
            val testFile = File(externalDir, System.currentTimeMillis().toString() + ".txt")
            val fileWriter = FileWriter(testFile)
            fileWriter.use { writer ->
                writer.write("test")
            }
            // The delete result is ignored; a successful write alone decides the answer.
            testFile.delete()
            canWrite = true
        } catch (e: Exception) {

        }

        return canWrite
    }


    fun isActivityFinish(activity: Activity?): Boolean {
        // A null activity counts as finished.
        return null == activity || activity.isFinishing || activity.isDestroyed
    }

    fun hasMigrated(): Boolean {
        return migrationFile.exists()
    }

    fun isMigrateDeclined(): Boolean {
        return ServiceLocator.getSpService().getBool("MD_FILE_NAME", "MD_FILE_MD_NOT_AGAIN", false)
    }

    fun isMigrationStarted(): Boolean {
        return ServiceLocator.getSpService().getBool("MD_FILE_NAME", "MD_FILE_KEY", false)
    }

    suspend fun doScanDraft(callback: ActionListener?) {
        // Scanning is enabled on the main dispatcher.
        withContext(Dispatchers.Main) {
            ServiceLocator.getScanService().setEnabled(true)
        }
    }

    suspend fun flagDataMigrated() {
        withContext(Dispatchers.IO) {
            // The file is created only when absent; createNewFile would also return false for an
            // existing file.
            if (!hasMigrated()) {
                migrationFile.createNewFile()
            }
        }
    }

    fun clearPendingCheck(completed: Boolean) {

    }
}
