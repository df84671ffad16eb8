/*
 * A bottom sheet confirmation dialog with agree and exit controls, set up the same way as the
 * dialog with the web view but with no page loaded. The init block inflates and sets the content,
 * keeps the sheet fully expanded with no collapsed step, and ignores taps outside it.
 */
package com.velmetix.egm_home.dialog

import android.content.Context
import android.view.View
import app.util2.ContextUtils
import com.velmetix.egm_home.R
import app.home.binding.GpSecretSecondDialogBinding
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog

class GpSercetSecondCheckDialog constructor(context: Context) : BottomSheetDialog(context) {

    interface SecondCheckListener{
        fun onConfirm()
        fun onCancel()
    }

    /**
     * Inflation happens on first access, which is the setContentView call in init.
     */
    private val viewBinding by lazy {
        GpSecretSecondDialogBinding.inflate(ContextUtils.getInflater(context))
    }

    /**
     * The two buttons only call this listener, and do nothing while it is null. Dismissing the
     * dialog is left to the implementation.
     */
    var listener: SecondCheckListener? = null

    init {
        setContentView(viewBinding.root)
        // The sheet never stops at the collapsed height, so it can only be fully shown or hidden.
        behavior.skipCollapsed = true
        behavior.state = BottomSheetBehavior.STATE_EXPANDED
        this.setCanceledOnTouchOutside(false)
        behavior.addBottomSheetCallback(object : BottomSheetBehavior.BottomSheetCallback() {
            override fun onStateChanged(bottomSheet: View, newState: Int) {
                println("state = $newState")
                // Dragging snaps the sheet back to expanded
                if (newState == BottomSheetBehavior.STATE_DRAGGING){
                    behavior.state = BottomSheetBehavior.STATE_EXPANDED
                }
            }
            override fun onSlide(bottomSheet: View, slideOffset: Float) {
            }
        })
        // When the Material container is found, its background is swapped for the rounded top
        // drawable. When it is absent, the default background stays.
        val sheetContainer: View? =
            findViewById(com.google.android.material.R.id.design_bottom_sheet)
        sheetContainer?.setBackgroundResource(R.drawable.res_white_bg_16_top_round)


        viewBinding.agreeText.setOnClickListener {
            listener?.onConfirm()
        }
        // The exit control reports onCancel, the same callback that cancelling uses in the other
        // dialog's listener.
        viewBinding.exitText.setOnClickListener {
            listener?.onCancel()
        }
    }

}
