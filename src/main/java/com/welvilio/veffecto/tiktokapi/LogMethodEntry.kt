package com.welvilio.veffecto.tiktokapi

import android.util.Log

/** Logs, under the receiver's class name, the method that called this one. */
fun Any.logMethodEntry() {
    val caller = Thread.currentThread().stackTrace.getOrNull(2)?.methodName
    Log.d(javaClass.simpleName, "$caller")
}
