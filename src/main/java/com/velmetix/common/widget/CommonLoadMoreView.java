package com.velmetix.common.widget;

import com.chad.library.R;

import loadmore.state.LoadMoreView;

/**
 * The lists' load-more footer: loading, failed and end rows; with showEnd false the footer goes once the last page
 * has come instead of showing the end row.
 */
public final class CommonLoadMoreView extends LoadMoreView {

    public CommonLoadMoreView(boolean showEnd) {
        setLoadEndMoreGone(!showEnd);
    }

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
