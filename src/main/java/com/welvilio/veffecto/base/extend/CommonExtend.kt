package com.welvilio.veffecto.base.extend

import app.base.ToastUtils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

/**
 * Can be called from any thread. The toast is only queued, so it appears after this function
 * returns.
 */
fun toastShort(target: String) {
    // Toasts have to be shown from the main thread
    GlobalScope.launch(Dispatchers.Main) {
        ToastUtils.showToast(target)
    }
}
