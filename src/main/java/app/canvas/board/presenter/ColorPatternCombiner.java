/*
 * Joins the latest colour list, pattern list and status value for combineLatest in
 * CanvasPresenter. It ignores all three inputs and returns SharedInstance.getInstance(), so the
 * result only marks that something changed.
 */
package app.canvas.board.presenter;

import com.velmetix.egm_editor.tab.canvas.bean.ColorBean;
import com.velmetix.egm_editor.tab.canvas.bean.PatternBean;

import app.base.SharedInstance;

import io.reactivex.functions.Function3;

import java.util.List;

public final class ColorPatternCombiner<T1, T2, T3, R> implements Function3<List<ColorBean>, List<PatternBean>, SharedInstance, SharedInstance> {
    public static final ColorPatternCombiner INSTANCE = new ColorPatternCombiner<>();

    @Override
    public SharedInstance apply(List<ColorBean> colorBeans, List<PatternBean> patternBeans, SharedInstance shareInstance) {
        return SharedInstance.getInstance();
    }
}
