/*
 * Receives the TikTok SDK's callback intent and shows the share result. onCreate hands the
 * launching intent to the lazily built API with this activity as the handler, and the SDK then
 * calls back into onErrorIntent, onReq or onResp. Only onResp shows a toast and then finishes the
 * activity. Toasts are shown directly on the main thread; from any other thread they are posted to
 * Dispatchers.Main first.
 */
package com.welvilio.veffecto.tiktokapi

import android.content.Intent
import android.os.Bundle
import app.base.ToastUtils
import app.ui.fragment.BaseViewModel
import com.welvilio.veffecto.base.view.BaseActivity
import com.xiaojinzi.component.support.Utils
import com.bytedance.sdk.open.tiktok.TikTokOpenApiFactory
import com.bytedance.sdk.open.tiktok.api.TikTokOpenApi
import com.bytedance.sdk.open.tiktok.common.handler.IApiEventHandler
import com.bytedance.sdk.open.tiktok.common.model.BaseReq
import com.bytedance.sdk.open.tiktok.common.model.BaseResp
import com.bytedance.sdk.open.tiktok.share.Share
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

class TikTokEntryActivity : BaseActivity<BaseViewModel>(), IApiEventHandler {

    /**
     * The factory needs this activity, so the API is built on first use in onCreate rather than
     * when the field is set up.
     */
    @JvmField
    val apiLazy = lazy { TikTokOpenApiFactory.create(this) }
    val api: TikTokOpenApi get() = apiLazy.value

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        logMethodEntry()
        // Passing this as the handler routes the SDK's parsed result to the callback methods
        // below.
        api.handleIntent(intent, this)
    }

    override fun onErrorIntent(intent: Intent?) {
        logMethodEntry()
    }

    override fun onReq(req: BaseReq) {
        logMethodEntry()
    }

    override fun onResp(resp: BaseResp) {
        logMethodEntry()
        if (resp is Share.Response) {
            // Picks the toast from the error code: -2 shows the cancel text, 0 shows the success
            // text, and any other code shows the error text.
            when (resp.errorCode) {
                -2 -> {
                    if (Utils.isMainThread()) {
                        ToastUtils.showToast("User cancelled")
                    } else {
                        // Toasts must be shown on the main thread, so off-main callers post them
                        // through GlobalScope on Dispatchers.Main.
                        GlobalScope.launch(Dispatchers.Main) {
                            ToastUtils.showToast("User cancelled")
                        }
                    }
                }
                0 -> {
                    if (Utils.isMainThread()) {
                        ToastUtils.showToast("Share success")
                    } else {
                        GlobalScope.launch(Dispatchers.Main) {
                            ToastUtils.showToast("Share success")
                        }
                    }
                }
                else -> {
                    if (Utils.isMainThread()) {
                        ToastUtils.showToast("Unknow Error")
                    } else {
                        GlobalScope.launch(Dispatchers.Main) {
                            ToastUtils.showToast("Unknow Error")
                        }
                    }
                }
            }
        } else {
            // A response that is not a Share.Response gets the same error toast as an unknown
            // share code.
            if (Utils.isMainThread()) {
                ToastUtils.showToast("Unknow Error")
            } else {
                GlobalScope.launch(Dispatchers.Main) {
                    ToastUtils.showToast("Unknow Error")
                }
            }
        }
        // Runs after every response type, so the entry activity closes once a result arrives even
        // if the toast has only been queued.
        finish()
    }
}
