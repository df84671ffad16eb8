/*
 * Helpers for process and window control: they finish the app's tasks, kill the process, start
 * activities by implicit intent action from the application context, unwrap a Context to its
 * Activity, and make the status bar transparent. finishTasksAndKill and rebootApp put their other
 * work before killProcess, because nothing after that call runs.
 */
package app.analytics2

import android.app.Activity
import android.app.ActivityManager
import android.content.Context
import android.content.ContextWrapper
import android.content.Intent
import android.graphics.Color
import android.os.Build
import android.os.Process
import android.view.View
import android.view.Window
import android.view.WindowManager
import androidx.fragment.app.FragmentActivity
import app.util2.AppUtils
import e.i.a.b.v.init.NameProvider
import app.theme.ServiceLocator
import com.xiaojinzi.component.impl.service.ServiceManager

fun finishTasksAndKill(){
    finishAllTasks()
    killProcess()
}

fun finishAllTasks(){
    val am  = AppUtils.getApplication().getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
    am.appTasks?.forEach { it.finishAndRemoveTask() }
}

/**
 * Walks baseContext links until an Activity appears; reaching a context that is not a
 * ContextWrapper ends the walk with null.
 */
fun Context.getActivity(): Activity? {
    var context = this
    // unwrap ContextWrapper layers until an Activity is found
    while (context !is Activity){
        if (context !is ContextWrapper){
            return null
        }
        context = context.baseContext
    }
    return context
}

/**
 * A getter, so the provider is looked up again on every read.
 */
val versionNameInServer get() = ServiceManager.requiredGet(NameProvider::class.java).getName()

fun Context.getFragmentActivity(): FragmentActivity? = getActivity() as? FragmentActivity

fun killProcess(){
    Process.killProcess(Process.myPid())
}

fun rebootApp() {
    val intent = Intent("veffecto_reboot_app").apply {
        // The intent is started from the application context, which Android only allows together
        // with FLAG_ACTIVITY_NEW_TASK.
        addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        addCategory(Intent.CATEGORY_DEFAULT)
    }
    AppUtils.getApplication().startActivity(intent)
    killProcess()
}
fun launchMainActivity() {
    finishAllTasks()
    AppUtils.getApplication().startActivity(Intent("veffecto_app_main").apply {
        addCategory(Intent.CATEGORY_DEFAULT)
        addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
    })
}

fun relaunchMainActivity() {
    launchMainActivity()
    // The system service is stopped only after the launch intent has been sent.
    ServiceLocator.getSystemService().stop()
}

fun Window.translateStatusBar() {
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
        // 两个一起，表示需要系统绘制statusbar背景
        clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
        addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
        statusBarColor = Color.TRANSPARENT
    } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
        // 只设置这个flag，则表示由应用程序绘制statusbar背景
        addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
    }

    val systemService = ServiceLocator.getSystemService()
    // Both branches replace every visibility flag already set on the decor view; only the
    // light-mode branch adds the light status bar flag, giving dark icons.
    if (systemService.isDarkMode()) {
        //开启状态栏覆盖
        decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
    } else {
        //开启状态栏覆盖，浅色状态栏（深色图标）
        decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
    }
}
