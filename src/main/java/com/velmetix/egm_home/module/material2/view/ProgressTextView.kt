/*
 * Paints a download progress fill behind a text label and keeps both in step with the progress
 * stream of the activity-scoped MaterialDetailViewModel2. Assigning mPosition resubscribes for
 * that item, and each progress update sets mProgress, whose observer rewrites the text. The
 * subscription is made on attach and cleared on detach.
 */
package com.velmetix.egm_home.module.material2.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.util.AttributeSet
import androidx.activity.viewModels
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentActivity
import com.velmetix.egm_home.R
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.addTo
import io.reactivex.rxkotlin.subscribeBy
import material.detail2.MaterialDetailViewModel2
import kotlin.properties.ObservableProperty
import kotlin.reflect.KProperty

class ProgressTextView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0): AppCompatTextView(context, attrs, defStyleAttr){
    private val disposables = CompositeDisposable()
    private val progressPaint=Paint().apply {
        color=ContextCompat.getColor(context, R.color.res_day_night_main_blue)
        // 30% of 100 gives alpha 30 out of 255.
        alpha=(100f*0.30f).toInt()
        style=Paint.Style.FILL
    }

    var lockType by LockTypeObserver(0,this)
    var mPosition by PositionObserver(-1,this)
    private var mProgress by ProgressTextObserver(0,this)

    /**
     * The view must be built with a FragmentActivity context or this cast throws, and the view
     * model is shared with that activity.
     */
    private val vmLazy = (context as FragmentActivity).viewModels<MaterialDetailViewModel2>()
    private val vm by vmLazy

    init {
        clipToOutline=true
    }

    fun bindDownloadProgress(){
        // Drops the previous subscription so only the current mPosition is observed.
        disposables.clear()
        mProgress =0
        // Values of 100 or more reset to 0, so a finished download shows the idle label and no
        // fill; negative values clamp to 0.
        vm.progressStream.filter {
            it.position==mPosition
        }.observeOn(AndroidSchedulers.mainThread()).subscribeBy(onNext = {
            mProgress = if(it.progress<100) it.progress.coerceAtLeast(0).coerceAtMost(100) else 0
        }).addTo(disposables)
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        bindDownloadProgress()
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        disposables.clear()
    }

    override fun onDraw(canvas: Canvas) {
        // Drawn before super so the text sits on top; for example, mProgress 40 on a 200 px view
        // fills 80 px.
        canvas.drawRect(0f,0f,width*(mProgress/100f),height.toFloat(),progressPaint)
        super.onDraw(canvas)
    }

    class LockTypeObserver(initial: Int, val view: ProgressTextView): ObservableProperty<Int>(initial) {
        override fun afterChange(property: KProperty<*>, oldValue: Int, newValue: Int) {
            // Mirrors ProgressTextObserver, so changing lockType relabels an idle view at once.
            if (view.mProgress != 100 && view.mProgress != 0) {
                view.text = "${view.mProgress}%"
            } else {
                // lock type 1109 adds a lock icon to the label
                if (newValue == 1109) {
                    view.text = "Use Preset \uD83D\uDD10"
                } else {
                    view.text = "Use Preset"
                }
            }
        }
    }
}
