/*
 * Shows a full-screen, non-cancelable migration progress dialog and turns events from the shared
 * DataMigrationHelper.migrationEvents stream into progress updates, follow-up prompts or
 * dismissal. Nothing happens until observeMigrationEvents is called: it registers the observer on
 * the host FragmentActivity and only then starts the migration with the pending flag. The storage
 * prompt and the direct-entry prompt lead into each other until the user either chooses clean-up,
 * which ends the app's tasks, or confirms entry, which marks migration as not to be repeated and
 * reports false through callback.onModeChanged. The user-check prompt forwards the user's choice
 * through callback.onStateChanged.
 */
package app.migration

import android.app.Activity
import android.content.Context
import android.os.Build
import android.view.Gravity
import android.view.LayoutInflater
import android.view.ViewGroup
import android.view.WindowManager
import androidx.lifecycle.Observer
import app.analytics2.finishTasksAndKill
import app.analytics2.getFragmentActivity
import app.base.dialog.TwoButtonDialog
import app.datamigration.ActionListener
import app.datamigration.DataMigrationFileUtils
import app.datamigration.DataMigrationHelper
import app.datamigration.PlaybackListener
import com.velmetix.egm_home.R
import com.welvilio.veffecto.base.widget.RoundProgressBar
import com.dordeno.jallarix.app.target.MigrationEvent
import com.dordeno.jallarix.app.target.MigrationType
import androidx.appcompat.app.AppCompatDialog
import kotlin.properties.Delegates

/**
 * 数据迁移对话框
 * 功能：
 * 1. 显示迁移进度
 * 2. 处理迁移过程中的错误和状态
 * 3. 管理迁移流程的用户交互
 */
class DataMigrationDialog(
    context: Context,
    private val scanDraft: Boolean,
    private val pending: Boolean,
    /** 迁移监听器 */
    private val callback: PlaybackListener?
) : AppCompatDialog(context, R.style.Dialog1) {

    private var tip: String by Delegates.notNull()

    private var tip2: String by Delegates.notNull()

    /**
     * The dialog cannot be cancelled by back or outside taps, and its window fills the parent in
     * both dimensions with bottom gravity, so only migration events or prompt buttons end the
     * flow.
     */
    init {
        setCancelable(false)
        setContentView(
            LayoutInflater.from(context).inflate(R.layout.home_progress_dialog_layout, null, false)
        )
        window?.setGravity(Gravity.BOTTOM)
        window?.let { w ->
            w.attributes = w.attributes?.apply {
                width = ViewGroup.LayoutParams.MATCH_PARENT
                height = ViewGroup.LayoutParams.MATCH_PARENT
            }
        }
        // Below KitKat the status bar is hidden with the fullscreen flag; from KitKat on, the
        // status and navigation bars are made translucent instead.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT) {
            window?.setFlags(
                WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN
            )
        } else {
            window?.setFlags(
                WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS,
                WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS
            )
            window?.setFlags(
                WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION,
                WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION
            )
        }

    }

    /**
     * Returns true for a null context or for an Activity that is finishing or destroyed; any other
     * non-null Context counts as alive. The Progress and Success branches use it to skip view and
     * callback work.
     */
    fun isContextGone(context: Context?): Boolean {
        return if (context == null) {
            true
        } else {
            if (context is Activity) {
                val activity = context as Activity
                return activity.isFinishing || activity.isDestroyed
            }
            false
        }
    }

    /** 显示迁移错误对话框 */
    private fun showMigrationError(checkResult: Boolean, listener: ActionListener?) {
        // Confirm reports true as the last argument of onStateChanged, and cancel reports false;
        // checkResult and listener pass through unchanged from the OnCheckUser event.
        context?.let {
            val dialog = TwoButtonDialog(it)
            dialog.setTexts(
                "Migration process error",
                "If you don't migrate the data, you will lose the existing projects.or you can" +
                        "enter Elnerex directly if no previous projects required, but the process will not be executed afterwards.",
                "Migration",
                "Enter directly"
            )
            dialog.setDraggable(false)
            dialog.setListener(object : TwoButtonDialog.ButtonClickListener {
                override fun onConfirm() {
                    callback?.onStateChanged(checkResult, scanDraft, listener, true)
                }

                override fun onCancel() {
                    // Choosing not to migrate stores that choice before the callback is reported.
                    DataMigrationHelper.markMigrateNotAgain()
                    callback?.onStateChanged(checkResult, scanDraft, listener, false)
                }
            })
            dialog.show()
        }
    }

    /**
     * Second confirmation before entering without migration. Yes marks migration as not to be
     * repeated and reports onModeChanged(scanDraft, false); Cancel reopens the storage prompt with
     * the same needSize.
     */
    fun showConfirmDirectEntry(needSize: Long) {
        context?.let {
            val dialog = TwoButtonDialog(it)
            dialog.setTexts(
                "Are you sure to enter Veffecto without migrating?",
                "Go directly to Veffecto, your existing projects may be lost, and you cannot migrate again in the future, please confirm again.",
                "Yes",
                "Cancel"
            )
            dialog.setDraggable(false)
            dialog.setListener(object : TwoButtonDialog.ButtonClickListener {
                override fun onConfirm() {
                    DataMigrationHelper.markMigrateNotAgain()
                    callback?.onModeChanged(scanDraft, false)
                }

                override fun onCancel() {
                    showInsufficientStorage(needSize)
                }
            })
            dialog.show()
        }
    }

    /** 显示存储空间不足对话框 */
    fun showInsufficientStorage(needSize: Long) {
        //存储空间不足，是否去清理空间
        context?.let {
            // The formatted size is placed before an "M" in the message text.
            val size = DataMigrationFileUtils.formatFileSize(needSize)
            val dialog = TwoButtonDialog(it)
            dialog.setTexts(
                "The current mobile phone storage space is insufficient for data migration",
                "If data is not migrated, existing projects will be lost. If you need to perform data migration, please clean up the storage space and try again. It is estimated that another ${size}M of space will be needed; no data migration is required, and you can enter Veffecto directly, and you cannot migrate afterwards.",
                "Go to clear storage space",
                "Enter directly"
            )
            dialog.setDraggable(false)
            dialog.setListener(object : TwoButtonDialog.ButtonClickListener {
                override fun onConfirm() {
                    // Clean-up ends the app's tasks and process rather than returning to the
                    // migration.
                    finishTasksAndKill()
                }

                override fun onCancel() {
                    showConfirmDirectEntry(needSize)
                }

            })
            dialog.show()
        }
    }

    /**
     * 监听迁移事件
     */
    fun observeMigrationEvents() {
        // The observer follows the FragmentActivity lifecycle; if the context does not resolve to
        // one, no observer is added, but the migration below still starts.
        context?.getFragmentActivity()?.let {
            DataMigrationHelper.migrationEvents.observe(it, object : Observer<MigrationEvent> {
                override fun onChanged(t: MigrationEvent) {
                    val type = t.type
                    when (type) {
                        // Skipped once the host is gone. The progress value is truncated with
                        // toInt, so 42.9 shows as 42.
                        MigrationType.Progress -> {
                            if (isContextGone(context)) {
                                return
                            }

                            val progressbar: RoundProgressBar? = findViewById(R.id.progressbar)

                            progressbar?.setProgress(t.progress.toInt())

                            val message =
                                " DataMigrationDialog initData onDMProgressListener progress = " + t.progress
                        }

                        // Migration needs more space; needSize goes into the storage prompt.
                        MigrationType.OnCheckSize -> {
                            val message =
                                " DataMigrationDialog initData onCheckSize needSize = " + t.needSize
                            showInsufficientStorage(t.needSize!!)
                        }

                        // The user check forwards needScanDraft and the event's listener to the
                        // error prompt.
                        MigrationType.OnCheckUser -> {
                            val message =
                                " DataMigrationDialog initData OnCheckUser needScanDraft = " + t.needScanDraft
                            showMigrationError(t.needScanDraft!!, t.listener)
                        }

                        // If the host is alive, reports the event's success flag together with the
                        // constructor's scanDraft, then closes this dialog; if the host is gone,
                        // neither happens.
                        MigrationType.Success -> {
                            if (isContextGone(context)) {
                                return
                            }
                            callback?.onModeChanged(scanDraft, t.success!!)
                            val message =
                                " DataMigrationDialog initData onDMComplete success = " + t.success + ", errorMsg = " + t.errorMsg
                            dismiss()
                        }

                        else -> {}
                    }
                }
            })
        }
        // The observer is registered first, so the dialog is already listening when migration
        // begins.
        DataMigrationHelper.startDataMigration(pending)
    }
}
