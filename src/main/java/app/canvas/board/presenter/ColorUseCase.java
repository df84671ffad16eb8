/*
 * Contract for the colour list, its selection and the selected index as Rx streams. The default
 * methods funnel into selectColorByIndex with touchUser false, and a null index stands for no
 * selection. So clearColorSelection and applyNoColor both mean selectColorByIndex(null, false)
 * unless an implementation overrides them.
 */
package app.canvas.board.presenter;

import com.velmetix.egm_editor.tab.canvas.bean.ColorBean;
import com.velmetix.egm_editor.tab.canvas.bean.IndexSelectBean;

import app.base.OptionalValue;
import app.lifecycle.BaseFrameSource;

import io.reactivex.Observable;

import java.util.List;

public interface ColorUseCase extends BaseFrameSource {
    Observable<List<ColorBean>> getColors();

    void resetColors();

    Observable<OptionalValue<ColorBean>> getColorSelection();

    void selectColorByIndex(Integer position, boolean touchUser);

    default void selectColorByIndex(Integer position) {
        selectColorByIndex(position, false);
    }

    default void clearColorSelection() {
        selectColorByIndex(null);
    }

    void applyDefaultColor();

    default void applyNoColor() {
        selectColorByIndex(null);
    }

    Observable<Integer> getColorIndex();

    Observable<IndexSelectBean> getColorIndexSelection();
}
