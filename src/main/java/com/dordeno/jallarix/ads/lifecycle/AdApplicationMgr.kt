/*
 * Keeps one shared AdApplicationMgr, built lazily under a lock, that holds a user-event listener
 * set by setup and forwards each onEvent call to it.
 */
package com.dordeno.jallarix.ads.lifecycle

import android.app.Application
import com.dordeno.jallarix.ads.event.IUserEventListener
import java.util.HashMap
import kotlin.LazyThreadSafetyMode

class AdApplicationMgr private constructor() {
    companion object {
        val instance by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
            AdApplicationMgr()
        }

    }

    @JvmField
    var userEventListener: IUserEventListener? = null
    fun setup(app: Application, listener: IUserEventListener) {
        this.userEventListener = listener
    }

    /**
     * Uses a null-safe call, so events sent before setup has stored a listener are dropped without
     * error.
     */
    fun onEvent(key: String, map: HashMap<String, String>?) {
        userEventListener?.onEvent(key, map)
    }
}
