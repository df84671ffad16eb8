/*
 * A bottom sheet dialog that shows a bundled HTML page in a web view, with agree and disagree
 * controls that report to a listener. The init block first sets the content, then pins the sheet
 * fully expanded and snaps it back whenever it is dragged, and finally wires the clicks and loads
 * the page.
 */
package com.velmetix.egm_home.dialog

import android.content.Context
import android.view.View
import app.util2.ContextUtils
import com.velmetix.egm_home.R
import app.home.binding.GpSecretDialogBinding
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog

class GpSercetDialog(context: Context) : BottomSheetDialog(context) {

    companion object {
        /**
         * The companion only holds this key and returns it through getFirstInKey; nothing in this
         * class reads or writes it.
         */
        private const val firstInKey = "GP_SERCET_FIRST_IN"
        fun getFirstInKey(): String = firstInKey
    }

    interface GpSercetDialogListener {
        fun onConfirm()
        fun onCancel()
    }

    /**
     * The binding is inflated lazily, and the first access is setContentView in init, so the views
     * exist before any listener is attached.
     */
    private val viewBinding by lazy {
        GpSecretDialogBinding.inflate(ContextUtils.getInflater(context))
    }
    /**
     * Clicks that arrive while this is null are ignored. The dialog never dismisses itself, so the
     * caller must close it.
     */
    var listener: GpSercetDialogListener? = null

    init {
        setContentView(viewBinding.root)
        // With skipCollapsed set, the sheet goes straight from expanded to hidden and never rests
        // half-open.
        behavior.skipCollapsed = true
        this.setCanceledOnTouchOutside(false)
        behavior.state = BottomSheetBehavior.STATE_EXPANDED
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
        // The sheet's container view may be missing, so the rounded top background is applied only
        // when it is found.
        val sheetContainer: View? =
            findViewById(com.google.android.material.R.id.design_bottom_sheet)
        sheetContainer?.setBackgroundResource(R.drawable.res_white_bg_16_top_round)


        viewBinding.agreeText.setOnClickListener {
            listener?.onConfirm()
        }
        viewBinding.disagreeText.setOnClickListener {
            listener?.onCancel()
        }

        // JavaScript is switched on before the page loads, so the page's scripts can run when it
        // first renders.
        viewBinding.webView.settings.javaScriptEnabled = true
        viewBinding.webView.loadUrl("file:///android_asset/GpPrivacy.html")
    }

}
