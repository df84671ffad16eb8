/*
 * Dialog click listener shared through one instance. Any button it is attached to removes the
 * isDevelopViewVisible entry from DevelopService.
 */
package com.welvilio.veffecto.develop.module.module.dev.view

import android.content.DialogInterface
import com.welvilio.veffecto.base.service.common.DevelopService
import com.xiaojinzi.component.impl.service.ServiceManager

class DisableDevViewListener : DialogInterface.OnClickListener {

    companion object {
        val instance = DisableDevViewListener()
    }

    override fun onClick(dialog: DialogInterface?, which: Int) {
        val service = ServiceManager.requiredGet(DevelopService::class.java)
        service.remove("isDevelopViewVisible")
    }
}
