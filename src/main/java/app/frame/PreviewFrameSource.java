package app.frame;

import android.graphics.Bitmap;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import java.io.File;

public interface PreviewFrameSource extends BaseFrameSource{
    Bitmap getFrameBitmap(int mDstMaxWidth);

    void setFrameIndex(int mIndex);

    /**
     * The Continuation parameter makes this a suspending function when called from Kotlin, so the
     * Object result may be a suspension marker rather than a value.
     */
    Object requestFrame(int mDstMinWidth, int mDstMinHeight, Continuation<? super Unit> continuation);

    boolean hasFrame(int mDstMinWidth, int mDstMinHeight);

    g.a.i0.b<Unit> getFrameObservable();

    void seekTo(long mStartTs);

    void saveFrameToFile(File mTmpfile, int mDstMaxWidth);
}
