/*
 * Binds LoadMoreView to the library's quick load-more layout and its three child view ids. The end
 * id comes from the generated R class and is non-zero, so isLoadEndMoreGone follows the
 * loadEndMoreGone flag.
 */
package loadmore.state;

import com.chad.library.R;

public final class QuickLoadMoreView extends LoadMoreView {

    @Override
    public int getLayoutId() {
        return R.layout.brvah_quick_view_load_more;
    }

    @Override
    public int getLoadingViewId() {
        return R.id.load_more_loading_view;
    }

    @Override
    public int getLoadFailViewId() {
        return R.id.load_more_load_fail_view;
    }

    @Override
    public int getLoadEndViewId() {
        return R.id.load_more_load_end_view;
    }
}
