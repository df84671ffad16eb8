/*
 * A bottom sheet that asks whether to unlock music extraction. Unlock logs its choice, waits for
 * the view model's music load, then closes and calls the listener's onHide. Later logs its choice,
 * closes at once and calls onShow.
 */
package com.velmetix.egm_editor.tab.music.view

import android.view.View
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.lifecycleScope
import com.velmetix.egm_editor.R
import app.music.option.OptionPanelCallback
import app.databinding.ExtractMusicAdBinding
import com.velmetix.egm_editor.tab.music.vm.MusicSoundViewModel
import app.base.ThrottledClickListener
import app.purchase.MusicExtractEvents
import com.google.android.material.R.id
import com.google.android.material.bottomsheet.BottomSheetDialog
import app.util2.ContextUtils
import app.util2.CoroutineUtils
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn

class ExtractMusicAdDialog(context: FragmentActivity, vm: MusicSoundViewModel) :
    BottomSheetDialog(context) {

    private val viewBinding by lazy {
        ExtractMusicAdBinding.inflate(ContextUtils.getInflater(this.context))
    }
    var listener: OptionPanelCallback? = null

    init {
        setContentView(viewBinding.root)
        // The safe call allows for a missing Material container; when it is found, its background
        // becomes the top-rounded drawable.
        findViewById<View>(id.design_bottom_sheet)?.setBackgroundResource(R.drawable.res_day_night_white_1c1c1e_bg_top_16_round)
        viewBinding.run {
            tvUnlock.setOnClickListener(ThrottledClickListener(View.OnClickListener {
                MusicExtractEvents.trackUnlockChoose("unlock")
                // Runs in the activity's lifecycle scope, so destroying the activity mid-load
                // cancels the coroutine and skips the dismiss and callback.
                context.lifecycleScope.launch(CoroutineUtils.createExceptionHandler()) {
                    // Passes the raw continuation to loadMusic. If it returns COROUTINE_SUSPENDED,
                    // the coroutine waits until loadMusic resumes it; any other return value
                    // continues at once.
                    suspendCoroutineUninterceptedOrReturn<Unit> { vm.loadMusic(it) }
                    delay(200L)
                    dismiss()
                    listener?.onHide()
                }

            }))
            tvLater.setOnClickListener(ThrottledClickListener(View.OnClickListener {
                MusicExtractEvents.trackUnlockChoose("cancel")
                dismiss()
                listener?.onShow()
            }))
        }
    }
}
