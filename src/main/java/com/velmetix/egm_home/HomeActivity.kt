/*
 * Home screen that routes to subscription, gallery creation, settings and drafts, and shows the
 * drafts entry only when the project database has projects. Every button first checks
 * appInitService, and until initialization is done a tap only reports work flags. Once the init
 * observable emits, the screen waits briefly, asks for storage permission, then installs templates
 * and loads fonts. The create button repeats that permission step before opening the gallery. The
 * drafts entry is refreshed on each resume and on each emission of the project scan service.
 */
package com.velmetix.egm_home

import android.Manifest
import android.app.ActivityManager
import android.content.Context
import android.graphics.Color
import android.os.Bundle
import android.view.View

import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout

import com.welvilio.veffecto.base.view.BaseActivity
import com.dordeno.jallarix.base.view.ProView1
import com.xiaojinzi.component.anno.RouterAnno
import com.xiaojinzi.component.impl.Router
import com.xiaojinzi.component.impl.service.ServiceManager

import app.debug.DebugFlags
import app.template.db.FontLoader
import app.template.xyt.XytFacade
import app.analytics.AnalyticsRecorder
import app.template.path.TemplatePaths
import app.analytics.event.AppEventLogger
import setting.dialog.SettingDialog
import app.base.ThrottledClickListener
import app.base.WorkFlagTracker
import app.country.AppConfig
import app.country.requestPermissions
import app.base.dialog.PermissionDialog
import app.purchase.SubscriptionTracker
import e.i.a.b.v.init.InitService
import app.refresh.PlaceHolderController
import app.analytics2.translateStatusBar
import app.ui.fragment.BaseViewModel

import io.reactivex.Completable
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.rxkotlin.addTo
import io.reactivex.rxkotlin.subscribeBy
import io.reactivex.schedulers.Schedulers

import java.util.concurrent.TimeUnit

@RouterAnno(hostAndPath = "home/mainOld")
class HomeActivity : BaseActivity<BaseViewModel>() {

    /**
     * Both services are resolved when the activity is constructed, and each !! throws if its
     * component is not registered.
     */
    private val appInitService = ServiceManager.get(InitService::class.java)!!
    private val projectScanService = ServiceManager.get(PlaceHolderController::class.java)!!

    /**
     * Reads all projects off the main thread and sets drafts visibility on the main thread, and
     * the subscription is added to disposables. Because delay moves to the computation scheduler,
     * the DAO query in ProjectListMapper runs there after the 500 ms pause, not on io.
     */
    private fun loadProjectDrafts() {
        Single
            .fromCallable(ProjectSnapshotCallable)
            .delay(500L, TimeUnit.MILLISECONDS)
            .map(ProjectListMapper)
            .map(EmptyProjectListPredicate)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeBy(onSuccess = { empty ->
                // The drafts entry stays in the layout but is hidden when there are no projects
                findViewById<ConstraintLayout>(R.id.layoutProject)!!.visibility =
                    if (empty) { View.INVISIBLE } else { View.VISIBLE }
            })
            .addTo(disposables)
    }

    /**
     * Asks for read and write external storage together; callers treat completion as granted and
     * an error as refused.
     */
    private fun requestStoragePermission(): Completable = requestPermissions(
        this, *listOf(
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE
        ).toTypedArray()
    )

    /**
     * Starts the template zip install from the Templates folder under the configured root path,
     * then font loading from the template font path; results arrive through the two callbacks.
     */
    private fun initTemplates() {
        XytFacade.installZipAsync(
            AppConfig.getInstance().rootPath + "Templates/",
            TemplateSyncCallback()
        )
        FontLoader.getInstance().loadFonts(TemplatePaths.fontPath, TemplateInitListener())
    }

    override fun finish() {
        super.finish()
        // Also removes the app's tasks from the recents list
        val am = getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
        am.appTasks?.forEach { it.finishAndRemoveTask() }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        this.window.translateStatusBar()
        setContentView(R.layout.home_activity)
        // Red title text shows at a glance that debug flags are on.
        if (DebugFlags.instance.isEnabled()) findViewById<AppCompatTextView>(R.id.tv_name_home)!!.setTextColor(
            Color.RED
        )
        findViewById<AppCompatTextView>(R.id.tv_name_home)!!
            .setOnClickListener(ThrottledClickListener(DebugToggleClickListener))
        findViewById<AppCompatImageView>(R.id.iv_pic_home)!!
            .setOnLongClickListener(DevelopViewLongClickListener)
        // The four click handlers below share one gate: before appInitService reports initialized,
        // a tap only reports work flags and does nothing else.
        findViewById<ProView1>(R.id.view_pro)!!.setOnClickListener(ThrottledClickListener(object :
            View.OnClickListener {
            override fun onClick(v: View) {
                if (!appInitService.isInitialized) {
                    WorkFlagTracker.instance.reportWorkFlags()
                    return
                }
                // Tags the subscription screen's source as home before routing to it.
                SubscriptionTracker.setFrom("home")
                Router.with(this@HomeActivity).hostAndPath("subscription/home").forward()
            }
        }))
        findViewById<ConstraintLayout>(R.id.cl_create_home)!!.setOnClickListener(ThrottledClickListener(object :
            View.OnClickListener {
            override fun onClick(v: View) {
                if (!appInitService.isInitialized) {
                    WorkFlagTracker.instance.reportWorkFlags()
                    return
                }
                AppEventLogger.logHomeCreateClick()
                // The gallery opens only after permission completes, and on refusal a permission
                // dialog is shown instead. Templates are initialized before routing, which also
                // covers the case where the startup permission request failed.
                requestStoragePermission()
                    .subscribeBy(onError = { PermissionDialog(fragmentContext, null).show() },
                        onComplete = {
                            initTemplates()
                            Router.with(fragmentContext).hostAndPath("gallery/main").forward()
                        }
                    )
            }
        }))
        findViewById<AppCompatImageView>(R.id.iv_setting)!!.setOnClickListener(ThrottledClickListener(object :
            View.OnClickListener {
            override fun onClick(v: View) {
                if (!appInitService.isInitialized) {
                    WorkFlagTracker.instance.reportWorkFlags()
                    return
                }
                SettingDialog().show(supportFragmentManager)
                AppEventLogger.logHomeSettingClick()
            }
        }))
        findViewById<ConstraintLayout>(R.id.layoutProject)!!.setOnClickListener(ThrottledClickListener(object :
            View.OnClickListener {
            override fun onClick(v: View) {
                if (!appInitService.isInitialized) {
                    WorkFlagTracker.instance.reportWorkFlags()
                    return
                }
                Router
                    .with(this@HomeActivity)
                    .hostAndPath("home/draft")
                    .forward()
                AnalyticsRecorder.recordMyProjectClick()
            }
        }))
        // Each emission from the project scan service reloads drafts visibility.
        projectScanService.observeHolders()
            .subscribe { loadProjectDrafts() }
            .addTo(disposables)
        // Only the first init signal is used. The second observeOn returns to the main thread
        // after delay's computation thread, so the permission request starts on the main thread.
        appInitService.observable
            .firstOrError()
            .observeOn(AndroidSchedulers.mainThread())
            .delay(500, TimeUnit.MILLISECONDS)
            .observeOn(AndroidSchedulers.mainThread())
            .flatMapCompletable {
                // Permission refusal or init failure is swallowed by IgnoreErrorConsumer;
                // templates install only when permission completes.
                requestStoragePermission()
            }
            .subscribeBy(IgnoreErrorConsumer) {
                initTemplates()
            }
            .addTo(disposables)
    }

    /**
     * Reloads drafts visibility each time the screen resumes, then logs the home entry.
     */
    override fun onResume() {
        super.onResume()
        loadProjectDrafts()
        AppEventLogger.logHomeIntentEnter()
    }
}
