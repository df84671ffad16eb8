/*
 * Singleton predicate that passes an IndexSelectBean only when its position is non-null;
 * CanvasViewModel filters color selections with it.
 */
package app.canvas.board;

import com.velmetix.egm_editor.tab.canvas.bean.IndexSelectBean;

import io.reactivex.functions.Predicate;

public final class ColorIndexFilter<T>
        implements Predicate<IndexSelectBean> {
    public static final ColorIndexFilter instance = new ColorIndexFilter();

    @Override
    public final boolean test(IndexSelectBean it) {
        return it.getPosition() != null;
    }
}
