/*
 * Contract for the frame list and its selection and index streams. The one-argument
 * selectFrameByIndex passes touchUser false, and clearFrameSelection selects null, meaning no
 * frame.
 */
package app.canvas.board.presenter;

import com.velmetix.egm_editor.tab.canvas.bean.FrameBean;
import com.velmetix.egm_editor.tab.canvas.bean.IndexSelectBean;

import app.lifecycle.BaseFrameSource;

import io.reactivex.Observable;

import java.util.List;

public interface FrameUseCase extends BaseFrameSource {
    Observable<List<FrameBean>> getFrames();

    Observable<IndexSelectBean> getFrameIndexSelection();

    void resetFrames();

    void selectFrameByIndex(Integer position, boolean touchUser);

    default void selectFrameByIndex(Integer position) {
        selectFrameByIndex(position, false);
    }



    /**
     * CanvasPresenter calls this each time frames and status have both emitted.
     */
    void selectDefaultFrame();

    default void clearFrameSelection() {
        selectFrameByIndex(null);
    }

    Observable<Integer> getFrameIndex();

}
