/*
 * A ConstraintLayout that inflates its own layout, shows a bitmap that the ClipBitmapProvider
 * builds for one ElteRelV2, and toggles a selection marker. fillData cancels any earlier
 * conversion, then runs request.convert on the IO dispatcher and sets the result on Main.
 * Detaching cancels that job, and attaching again reruns fillData for the stored elteRelV2.
 */
package com.velmetix.egm_editor.tab.filter.view

import android.content.Context
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import com.velmetix.egm_editor.R
import com.dordeno.mobile.engine.model.ElteRelV2
import app.filter.board.ClipBitmapProvider
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class FilterClipView(context: Context, var request: ClipBitmapProvider) : ConstraintLayout(context) {

    lateinit var elteRelV2: ElteRelV2

    /**
     * Kept so that a newer fillData call or a detach can cancel the conversion still running.
     */
    private var convertJob: Job? = null

    init {
        inflateLayout()
    }

    fun fillData(elteRel: ElteRelV2) {
        this.elteRelV2 = elteRel
        // Build the thumbnail off the main thread, then show it
        convertJob?.cancel()
        // Cancelling first means a slower earlier conversion cannot set its bitmap over a newer
        // one.
        convertJob = GlobalScope.launch(Dispatchers.Main) {
            val convert = withContext(Dispatchers.IO) { request.convert(elteRel) }
            findViewById<ImageView>(R.id.imageView)!!.setImageBitmap(convert)
        }
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // Only a cancelled job is rerun; a finished job leaves its bitmap as shown.
        if (convertJob?.isCancelled == true) {
            fillData(elteRelV2)
        }
    }

    override fun onDetachedFromWindow() {
        convertJob?.cancel()
        super.onDetachedFromWindow()
    }

    fun inflateLayout() {
        LayoutInflater.from(context).inflate(R.layout.edit_layout_filter_clipview, this, true)
    }

    fun setChoose(v: ElteRelV2?) {
        if (v != null && elteRelV2 != null) {
            // The marker shows only for a non-empty uniqueId equal to the current one. INVISIBLE
            // keeps its space in the layout.
            if (!TextUtils.isEmpty(v.uniqueId)&&v.uniqueId == elteRelV2.uniqueId) {
                findViewById<View>(R.id.viewSelect)!!.visibility = View.VISIBLE
            } else {
                findViewById<View>(R.id.viewSelect)!!.visibility = View.INVISIBLE
            }
        }
    }
}
