/*
 * Singleton predicate that passes an IndexSelectBean only when its position is non-null;
 * CanvasViewModel filters pattern selections with it.
 */
package app.canvas.board;

import com.velmetix.egm_editor.tab.canvas.bean.IndexSelectBean;

import io.reactivex.functions.Predicate;

public final class PatternIndexFilter<T>
        implements Predicate<IndexSelectBean> {
    public static final PatternIndexFilter instance = new PatternIndexFilter();

    @Override
    public final boolean test(IndexSelectBean it) {
        return it.getPosition() != null;
    }
}
