/*
 * Wraps an Android runtime permission request in an RxJava Completable that completes when every
 * requested permission is granted and fails with a PermissionException otherwise. The checks run
 * in a fixed order: no activity, an empty list, all permissions already granted, any permission
 * needing a rationale, and only then a real request through RxPermissions. By default the activity
 * is the top of ActivityStack, but only if it is a FragmentActivity.
 */
package app.country

import android.content.pm.PackageManager.PERMISSION_GRANTED
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentActivity
import app.base.ActivityStack
import app.base.permission.RxPermissions
import app.util2.bind
import com.welvilio.veffecto.base.support.PermissionException
import io.reactivex.Completable
import io.reactivex.rxkotlin.subscribeBy

/**
 * 请求权限。
 */
fun requestPermissions(
    activity: FragmentActivity? = ActivityStack.getInstance()
        .topActivity as? FragmentActivity?,
    vararg permissions: String
): Completable {
    return when {
        // Code 4 also covers a top activity that is not a FragmentActivity, because the safe cast
        // in the default makes it null.
        activity == null -> {
            Completable.error(PermissionException(4))
        }
        permissions.isEmpty() -> {
            Completable.complete()
        }
        permissions.all { ContextCompat.checkSelfPermission(activity, it) == PERMISSION_GRANTED } -> {
            Completable.complete()
        }
        // This check comes before the request, so if any permission needs an explanation the
        // system dialog is never shown and the caller gets code 3.
        permissions.any {
            ActivityCompat.shouldShowRequestPermissionRationale(
                activity,
                it
            )
        } -> { // 需要向用户说明申请权限的理由
            Completable.error(PermissionException(3))
        }
        else -> {
            Completable.create { emitter ->
                if (emitter.isDisposed) return@create

                RxPermissions(activity)
                    .request(*permissions.filter {
                        ContextCompat.checkSelfPermission(activity, it) != PERMISSION_GRANTED
                    }.toTypedArray())
                    .subscribeBy(onError = {
                        if (!emitter.isDisposed) {
                            // A failed request maps to code 1 and a denial maps to code 2; the
                            // isDisposed checks keep a disposed caller from receiving events.
                            emitter.onError(PermissionException(1))
                        }
                    }, onNext = { isGranted ->
                        if (!emitter.isDisposed) {
                            when {
                                isGranted -> {
                                    emitter.onComplete()
                                }
                                else -> {
                                    emitter.onError(PermissionException(2))
                                }
                            }
                        }
                    })
                    .bind()
            }
        }
    }
}
