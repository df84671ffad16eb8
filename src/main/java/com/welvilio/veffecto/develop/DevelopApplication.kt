/*
 * Adds a DevelopView overlay to each newly created activity, but only when the region settings
 * report develop mode as enabled at module creation. onCreate registers a single
 * activity-lifecycle callback on the application context, and onDestroy unregisters that same
 * callback object. The creation hook skips activities whose class name is in unSupportClassList or
 * whose ActivityFlag value is false. It also skips them when the decor view is not a FrameLayout.
 * onModuleChanged clears disposables and looks up DevelopService through ServiceManager.
 */
package com.welvilio.veffecto.develop

import android.app.Activity
import android.app.Application
import android.os.Build
import android.os.Bundle
import android.view.Gravity
import android.view.ViewGroup
import android.widget.FrameLayout
import com.welvilio.veffecto.base.service.common.DevelopService
import app.video.core.base.page.annotation.ActivityFlag
import com.welvilio.veffecto.develop.module.module.dev.view.DevelopView
import app.debug.DebugFlags
import app.util2.AppUtils
import app.util2.ScreenUtils
import com.xiaojinzi.component.anno.ModuleAppAnno
import com.xiaojinzi.component.application.IApplicationLifecycle
import com.xiaojinzi.component.application.IModuleNotifyChanged
import com.xiaojinzi.component.impl.service.ServiceManager
import io.reactivex.disposables.CompositeDisposable

@ModuleAppAnno
class DevelopApplication: IApplicationLifecycle, IModuleNotifyChanged{
    /**
     * Matched exactly against the activity's runtime class name; a match skips the overlay even if
     * ActivityFlag would allow it.
     */
    val unSupportClassList = setOf(
            "com.google.android.gms.ads.AdActivity"
    )

    /**
     * Kept as one instance so that onDestroy can unregister the exact object that onCreate
     * registered.
     */
    private var activityLifecycleCallback = object :Application.ActivityLifecycleCallbacks{
        override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
            // A missing annotation gives true, so unannotated activities get the overlay; only an
            // explicit false opts out.
            val value = activity::class.java.getAnnotation(ActivityFlag::class.java)?.value ?: true
            val name = activity::class.java.name
            if(name in unSupportClassList){
                return
            }
            if(value){
                val decorView = activity.window.decorView as ViewGroup
                // The develop overlay is only attached when the decor view is a FrameLayout
                if (decorView is FrameLayout) {
                    // Wrap-content sizing makes the overlay take only the space DevelopView
                    // measures for itself, leaving the rest of the window untouched.
                    val layoutParams = FrameLayout.LayoutParams(
                            ViewGroup.LayoutParams.WRAP_CONTENT,
                            ViewGroup.LayoutParams.WRAP_CONTENT
                    )
                    // Pins the overlay to the trailing edge and centres it vertically; with RTL
                    // layouts END becomes the left side.
                    layoutParams.gravity = Gravity.END or Gravity.CENTER_VERTICAL
                    // marginEnd only exists from API 17, so older devices fall back to rightMargin
                    // with the same 10 dp value.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
                        layoutParams.marginEnd = ScreenUtils.dpToPx(10f)
                    } else {
                        layoutParams.rightMargin = ScreenUtils.dpToPx(10f)
                    }
                    layoutParams.topMargin = ScreenUtils.dpToPx(10f)
                    val layout = DevelopView(activity)
                    layout.layoutParams = layoutParams
                    // Added as the last child of the decor view, so it is drawn above the
                    // activity's own content.
                    decorView.addView(layout)
                }
            }
        }

        // The remaining callbacks do nothing, so the overlay is only touched at creation time.
        override fun onActivityStarted(activity: Activity) {

        }

        override fun onActivityResumed(activity: Activity) {

        }

        override fun onActivityPaused(activity: Activity) {

        }

        override fun onActivityStopped(activity: Activity) {

        }

        override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {

        }

        override fun onActivityDestroyed(activity: Activity) {

        }

    }

    private val disposables = CompositeDisposable()

    /**
     * The develop flag is read once here; if it is off, no callback is registered and no later
     * activity gets the overlay.
     */
    override fun onCreate(application: Application) {
        if(DebugFlags.instance.isDevelop()){
            AppUtils.getApplication().registerActivityLifecycleCallbacks(activityLifecycleCallback)
        }
    }

    override fun onDestroy() {
        // Runs whether or not onCreate actually registered the callback.
        AppUtils.getApplication().unregisterActivityLifecycleCallbacks(activityLifecycleCallback)
    }
    override fun onModuleChanged(app: Application) {
        disposables.clear()
        ServiceManager.get(DevelopService::class.java)
    }
}
