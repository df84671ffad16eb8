package com.welvilio.veffecto.tiktokapi

import android.content.Intent
import android.os.Bundle
import app.base.ToastUtils
import app.ui.fragment.BaseViewModel
import com.welvilio.veffecto.base.view.BaseActivity
import com.xiaojinzi.component.support.Utils
import e.g.a.a.a.c.b.b
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

/**
 * Handles one share response; every branch of e ends in finish(), so this activity closes after a
 * single result.
 */
class TikTokEntryActivity : BaseActivity<BaseViewModel>(), e.g.a.a.a.c.a.a {

    @JvmField
    val apiLazy = lazy { e.g.a.a.b.a.a(this) }
    val api: e.g.a.a.b.c.a get() = apiLazy.value

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        logMethodEntry()
        // Passes the launching intent to api with this activity as the callback target.
        api.a(intent, this)
    }

    override fun f(intent: Intent) {
        logMethodEntry()
    }

    override fun g(req: e.g.a.a.a.c.b.a) {
        logMethodEntry()
    }

    override fun e(resp: b) {
        logMethodEntry()
        if (resp is e.g.a.a.a.d.b) {
            // -2 shows the cancel toast, 0 the success toast, and any other code the error toast.
            when (resp.a) {
                -2 -> {
                    // Off the main thread the toast is posted to Dispatchers.Main; GlobalScope
                    // lets it still run after finish().
                    if (Utils.isMainThread()) {
                        ToastUtils.showToast("User cancelled")
                    } else {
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
            // A response of any other type is treated as an error.
            if (Utils.isMainThread()) {
                ToastUtils.showToast("Unknow Error")
            } else {
                GlobalScope.launch(Dispatchers.Main) {
                    ToastUtils.showToast("Unknow Error")
                }
            }
        }
        // Reached on every path, possibly before a posted toast has run.
        finish()
    }
}
