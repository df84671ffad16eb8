/*
 * Bottom sheet that lets the user turn dark mode on or off. The binding is created on first
 * access, which is the setContentView call in init, so the sheet container exists before its
 * background is changed. Confirm dismisses the sheet, logs a click event and enables night mode.
 * Cancel dismisses it and disables night mode. Both buttons go through ThrottledClickListener.
 */
package com.velmetix.egm_home.module.settings.view

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import com.velmetix.egm_home.R
import app.home.binding.DarkModeSwitchDialogBinding
import app.base.ThrottledClickListener
import app.theme.ServiceLocator
import app.analytics2.EventLogger
import com.google.android.material.bottomsheet.BottomSheetDialog
import app.util2.ContextUtils

class DarkModeSwitchDialog(context: Context): BottomSheetDialog(context) {
    /**
     * Created lazily and used only from init, so it is inflated once, against the dialog's own
     * context.
     */
    private val viewBinding: DarkModeSwitchDialogBinding by lazy {
        // The binding's static inflater method is looked up by name
        val inflater = ContextUtils.getInflater(this.context)
        DarkModeSwitchDialogBinding::class.java.getMethod("inflate", LayoutInflater::class.java)
            .invoke(null, inflater) as DarkModeSwitchDialogBinding
    }

    init {
        setContentView(viewBinding.root)
        // Rounded top background for the bottom sheet container
        findViewById<View>(com.google.android.material.R.id.design_bottom_sheet)?.setBackgroundResource(R.drawable.res_day_night_white_1c1c1e_bg_top_16_round)

        viewBinding.confirmButton.setOnClickListener(ThrottledClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                dismiss()
                // The logged state is read before setNightMode runs. If dark mode is already on,
                // "off" is logged.
                if (ServiceLocator.getSystemService().isDarkMode()) {
                    EventLogger.logEventVarargs("Setting_DarkMode_Click", "state" to "off")
                } else {
                    EventLogger.logEventVarargs("Setting_DarkMode_Click", "state" to "on")
                }
                // This is called with true on every confirm; the branch above only chooses the
                // logged value.
                ServiceLocator.getSystemService().setNightMode(true)
            }
        }))

        viewBinding.cancelButton.setOnClickListener(ThrottledClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                dismiss()
                // Cancel logs no event and forces night mode off.
                ServiceLocator.getSystemService().setNightMode(false)
            }
        }))
    }
}
