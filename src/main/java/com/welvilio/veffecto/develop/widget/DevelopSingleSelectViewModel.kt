/*
 * Stores an integer developer setting under a key through the develop service, optionally gated by
 * a Wi-Fi verification check. All view updates and stores start from the main dispatcher. Only the
 * blocking verification step moves to the IO dispatcher. Loading state surrounds that step.
 */
package com.welvilio.veffecto.develop.widget

import androidx.lifecycle.viewModelScope
import app.debug.DebugFlags
import app.base.ToastUtils
import app.analytics2.rebootApp
import app.theme.ServiceLocator
import app.ui.fragment.BaseViewModel
import com.xiaojinzi.component.support.Utils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class DevelopSingleSelectViewModel : BaseViewModel() {
    fun handleSelect(key: String, value: Int, hasCheckWifi: Boolean) {
        viewModelScope.launch {
            withContext(Dispatchers.Main) {
                // When hasCheckWifi is false the value is just stored, with no reboot. When it is
                // true and Wi-Fi is already verified, the value is stored and the app reboots at
                // once.
                if (hasCheckWifi) {
                    if (DebugFlags.instance.isWifiVerified) {
                        ServiceLocator.getDevelopService().putInt(key, value)
                        rebootApp()
                    } else {
                        setLoading(true)
                        // The store is handed to verifyWifi as a callback. The Boolean it returns
                        // alone decides whether the failure toast is shown.
                        val isVerified = withContext(Dispatchers.IO) {
                            DebugFlags.instance.verifyWifi { ServiceLocator.getDevelopService().putInt(key, value) }
                        }
                        if (!isVerified) {
                            val message = "Release 须连接上 Wifi 经过验证后才能使用"
                            // Toasts must be shown on the main thread
                            if (Utils.isMainThread()) {
                                ToastUtils.showToast(message)
                            } else {
                                GlobalScope.launch(Dispatchers.Main) {
                                    ToastUtils.showToast(message)
                                }
                            }
                        }
                        // Runs whether verification succeeded or not, so the loading state set
                        // above is always cleared.
                        setLoading(false)
                    }
                } else {
                    ServiceLocator.getDevelopService().putInt(key, value)
                }
            }
        }
    }
}
