/*
 * Supplies a HomeSettingDialogBinding inflated with the dialog's context, in the shape of a
 * Function0. Each invoke inflates a new binding, so the caller must keep the instance it attaches
 * to the dialog.
 */
package com.velmetix.egm_home.module.settings.view

import android.app.Dialog
import android.view.LayoutInflater
import app.home.binding.HomeSettingDialogBinding
import app.util2.ContextUtils

class SettingDialog1ViewBinding(private val dialog: Dialog) : Function0<HomeSettingDialogBinding> {
    override fun invoke(): HomeSettingDialogBinding {
        // The binding's static inflater method is looked up by name
        val inflater = ContextUtils.getInflater(dialog.context)
        return HomeSettingDialogBinding::class.java.getMethod("inflate", LayoutInflater::class.java)
            .invoke(null, inflater) as HomeSettingDialogBinding
    }
}
