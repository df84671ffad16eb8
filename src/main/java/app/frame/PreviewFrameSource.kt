package app.frame

import android.graphics.Bitmap
import app.lifecycle.BaseFrameSource
import io.reactivex.subjects.PublishSubject
import java.io.File

interface PreviewFrameSource : BaseFrameSource {
    fun getFrameBitmap(mDstMaxWidth: Int): Bitmap?

    fun setFrameIndex(mIndex: Int)

    /**
     * A suspending call: from Java it takes a Continuation, so the Object result may be a
     * suspension marker rather than a value.
     */
    suspend fun requestFrame(mDstMinWidth: Int, mDstMinHeight: Int)

    fun hasFrame(mDstMinWidth: Int, mDstMinHeight: Int): Boolean

    fun getFrameObservable(): PublishSubject<Unit>

    /** The time between two frames of the strip (the player has its own seekTo). */
    fun setFrameInterval(interval: Long)

    fun saveFrameToFile(mTmpfile: File, mDstMaxWidth: Int)
}
