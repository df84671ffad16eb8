/*
 * Ignores the frame list and status value and returns SharedInstance.getInstance(); combineLatest
 * uses it only to signal that a source emitted.
 */
package app.canvas.board.presenter;

import com.velmetix.egm_editor.tab.canvas.bean.FrameBean;

import app.base.SharedInstance;

import io.reactivex.functions.BiFunction;

import java.util.List;

public final class FrameCombiner<T1, T2, R> implements BiFunction<List<FrameBean>, SharedInstance, SharedInstance> {
    public static final FrameCombiner INSTANCE = new FrameCombiner<>();

    @Override
    public SharedInstance apply(List<FrameBean> t1, SharedInstance t2) {
        return SharedInstance.getInstance();
    }
}
