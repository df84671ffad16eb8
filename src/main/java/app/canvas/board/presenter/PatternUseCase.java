/*
 * Contract for the pattern list and its selection and index streams. The one-argument
 * selectPatternByIndex passes touchUser false, and resetPatterns by default only selects null,
 * meaning no pattern. clearPatternSelection and selectDefaultPattern are left to each
 * implementation.
 */
package app.canvas.board.presenter;

import com.velmetix.egm_editor.tab.canvas.bean.IndexSelectBean;
import com.velmetix.egm_editor.tab.canvas.bean.PatternBean;

import app.base.OptionalValue;
import app.lifecycle.BaseFrameSource;

import io.reactivex.Observable;

import java.util.List;

public interface PatternUseCase extends BaseFrameSource {
    Observable<List<PatternBean>> getPatterns();

    default void resetPatterns() {
        selectPatternByIndex(null);
    }

    Observable<OptionalValue<PatternBean>> getPatternSelection();

    void selectPatternByIndex(Integer pos, boolean touchUser);

    default void selectPatternByIndex(Integer index) {
        selectPatternByIndex(index, false);
    }

    void clearPatternSelection();

    void selectDefaultPattern();

    Observable<IndexSelectBean> getPatternIndexSelection();

    Observable<Integer> getPatternIndex();
}
