/*
 * Thread whose run throws a NullPointerException, so it crashes off the main thread.
 */
package com.welvilio.veffecto.develop.module.module.dev.view

class CrashThread : Thread() {
    override fun run() {
        super.run()
        throw NullPointerException("test error")
    }
}
