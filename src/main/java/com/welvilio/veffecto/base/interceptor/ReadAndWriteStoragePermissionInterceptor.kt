/*
 * Router interceptor that lets navigation go on only after read and write external storage
 * permissions are granted. intercept requests both permissions from the request's activity. On
 * completion it proceeds the chain with the unchanged request. Any failure ends the route through
 * the chain callback's onError, in some cases after a permission dialog is shown.
 */
package com.welvilio.veffecto.base.interceptor

import android.Manifest.permission
import android.content.DialogInterface
import androidx.fragment.app.FragmentActivity
import app.base.dialog.PermissionDialog
import app.country.requestPermissions
import app.util2.DisposableRegistry
import com.welvilio.veffecto.base.support.PermissionException
import com.xiaojinzi.component.anno.InterceptorAnno
import com.xiaojinzi.component.impl.RouterInterceptor
import io.reactivex.rxkotlin.subscribeBy

/**
 * Routes must name this interceptor by this exact string.
 */
@InterceptorAnno("permission.read_wirte_storage")
class ReadAndWriteStoragePermissionInterceptor : RouterInterceptor {

    private fun onPermissionError(chain: RouterInterceptor.Chain) {
        chain.callback()
            .onError(ReadAndWriteStorageException("申请权限失败：${android.Manifest.permission.READ_EXTERNAL_STORAGE} and ${android.Manifest.permission.WRITE_EXTERNAL_STORAGE}"))
    }

    /**
     * Both dialog buttons end the route with the same error, so once this dialog shows, the chain
     * never proceeds.
     */
    private fun showDialog(activity: FragmentActivity, chain: RouterInterceptor.Chain) {
        PermissionDialog(
            activity,
            object : PermissionDialog.PermissionListener {
                override fun onGotoSettings(di: DialogInterface) {
                    onPermissionError(chain)
                }

                override fun onCancel(di: DialogInterface) {
                    onPermissionError(chain)
                }
            }).show()
    }

    override fun intercept(chain: RouterInterceptor.Chain) {
        val request = chain.request()
        val activity = request.rawOrTopActivity

        // Permission requests need a FragmentActivity, so any other activity, or none, fails at
        // once.
        if (activity is FragmentActivity) {
            // The subscription is handed to DisposableRegistry rather than kept by this
            // interceptor.
            DisposableRegistry.register(
                requestPermissions(
                    activity,
                    permission.READ_EXTERNAL_STORAGE,
                    permission.WRITE_EXTERNAL_STORAGE
                ).subscribeBy(onError = {
                    if (it is PermissionException) {
                        // types 2 and 3 are answered with the settings dialog
                        if (it.type == 2 || it.type == 3) {
                            showDialog(activity, chain)
                        } else {
                            onPermissionError(chain)
                        }
                    } else {
                        // Errors other than PermissionException are handled the same as a refused
                        // permission.
                        onPermissionError(chain)
                    }
                }, onComplete = {
                    chain.proceed(chain.request())
                })
            )
        } else {
            chain.callback().onError(ReadAndWriteStorageException("context must be a FragmentActivity"))
        }

    }
}
