/*
 * Shows a screen for naming a freshly extracted audio file, with the field prefilled with the
 * current time. The confirm icon switches between two drawables depending on whether the trimmed
 * text is empty. Confirm passes the trimmed name and the file path to the view model's
 * selectMusic. Cancel deletes the file and closes every activity tagged "extractMusic".
 */
package com.velmetix.module.music.extract.inputname.view

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import app.base.ActivityStack
import app.base.ThrottledClickListener
import app.analytics2.translateStatusBar
import app.music.extract.viewmodel.MusicViewModel
import app.databinding.MusicNameInputBinding
import app.util2.ContextUtils
import com.velmetix.egm_editor.R
import com.welvilio.veffecto.base.interceptor.AlphaInAnimInterceptor
import com.welvilio.veffecto.base.view.BaseActivity
import com.xiaojinzi.component.anno.RouterAnno
import java.io.File
import java.text.SimpleDateFormat
import java.util.Date

@ActivityStack.ActivityName("extractMusic")
@RouterAnno(hostAndPath = "editor/inputMusicName", interceptors = [AlphaInAnimInterceptor::class])
class InputMusicNameAct : BaseActivity<MusicViewModel>() {
    /**
     * Lazy, but first read by setContentView in onCreate, so the binding exists before any view is
     * touched.
     */
    private val viewBinding by lazy { MusicNameInputBinding.inflate(ContextUtils.getInflater(this)) }
    /**
     * The !! throws if the extra is missing, but only on first use, which is a cancel or confirm
     * click rather than launch.
     */
    private val musicFilePath: String by lazy { intent.getStringExtra("musicFilePath")!! }

    override fun getViewModelClass() = MusicViewModel::class.java

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(viewBinding.root)
        window.translateStatusBar()
        // The pattern yields twelve digits, year down to minute, in the device's default time
        // zone.
        val currentDateAndTime = SimpleDateFormat("yyyyMMddHHmm").format(Date())
        viewBinding.content.setText(currentDateAndTime)
        // Puts the caret after the prefilled name so typing appends to it.
        viewBinding.content.setSelection(currentDateAndTime.length)
        viewBinding.content.requestFocus()
        viewBinding.content.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }

            // Whitespace-only text counts as empty, matching the check the confirm click makes.
            override fun afterTextChanged(editable: Editable?) {
                val text = editable.toString().trim()
                if (text.isEmpty()) {
                    viewBinding.confirm.setImageResource(R.drawable.res_complete2)
                } else {
                    viewBinding.confirm.setImageResource(R.drawable.res_complete1)
                }
            }
        })
        viewBinding.cancel.setOnClickListener(ThrottledClickListener {
            viewBinding.content.run { context?.let { ContextUtils.getInputMethodManager(it) }?.hideSoftInputFromWindow(windowToken, 0) }
            // The abandoned file is removed only when it still exists.
            File(musicFilePath).run { if (exists()) delete() }
            // This screen carries the same tag, so it closes along with the others.
            ActivityStack.getInstance().finishNamed("extractMusic")
        })
        viewBinding.confirm.setOnClickListener(ThrottledClickListener {
            val content = viewBinding.content.text.toString().trim()
            // An empty name is ignored and the keyboard stays open.
            if (content.isEmpty()) return@ThrottledClickListener
            viewBinding.content.run { context?.let { ContextUtils.getInputMethodManager(it) }?.hideSoftInputFromWindow(windowToken, 0) }
            viewModel.selectMusic(content, musicFilePath)
        })
    }
}
