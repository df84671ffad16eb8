/*
 * Draws a white bar whose width is the playback fraction of the video on the page matching
 * position. The fraction combines the view model's playback position divided by its duration with
 * its page index stream, filtered to this view's position. It is subscribed on attach and cleared
 * on detach.
 */
package com.velmetix.egm_home.module.material2.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View
import androidx.activity.viewModels
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentActivity
import com.velmetix.egm_home.R
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.functions.BiFunction
import io.reactivex.rxkotlin.addTo
import io.reactivex.rxkotlin.subscribeBy
import material.detail2.MaterialDetailViewModel2

class VideoProgressView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0): View(context, attrs, defStyleAttr){
    private val disposables = CompositeDisposable()
    private val paint=Paint().apply {
        color=ContextCompat.getColor(context, R.color.white)
        style=Paint.Style.FILL
    }
    var progress by VideoProgressObserver(0f,this)
    /**
     * The filter reads position live, so reassigning it affects later page index emissions without
     * resubscribing.
     */
    var position by VideoPositionObserver(-1,this)
    private val vmLazy = (context as FragmentActivity).viewModels<MaterialDetailViewModel2>()
    private val vm by vmLazy

    fun bindProgress(){
        progress=0f
        // combineLatest emits nothing until a page index equal to position arrives, and after that
        // every playback position emits because the filtered stream keeps its last value. A zero
        // duration yields 0f; for example, 30000 of 120000 gives 0.25.
        Observable.combineLatest(vm.positionStream.map { if (vm.duration == 0L) 0f else it.toFloat() / vm.duration }, vm.pageIndexStream.filter {
            return@filter it==position
        }, BiFunction<Float, Int, Float> { progressData, _ ->
            return@BiFunction progressData
        }).observeOn(AndroidSchedulers.mainThread()).subscribeBy(onNext = {
            progress=it
        }).addTo(disposables)
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        bindProgress()
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        disposables.clear()
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        // Drawn after super, over any background.
        canvas.drawRect(0f, 0f, width * progress, height.toFloat(), paint)
    }
}
