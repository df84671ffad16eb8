package com.velmetix.common.widget;

import loadmore.state.LoadMoreView;
import loadmore.state.QuickLoadMoreView;

/**
 * The lists' load-more footer: loading, failed and end rows; with showEnd false the footer goes once the last page
 * has come instead of showing the end row. Its layout and ids are the stock footer's (QuickLoadMoreView).
 */
public final class CommonLoadMoreView extends LoadMoreView {

    private final LoadMoreView stock = new QuickLoadMoreView();

    public CommonLoadMoreView(boolean showEnd) {
        setLoadEndMoreGone(!showEnd);
    }

    @Override
    public int getLayoutId() {
        return stock.getLayoutId();
    }

    @Override
    public int getLoadingViewId() {
        return stock.getLoadingViewId();
    }

    @Override
    public int getLoadFailViewId() {
        return stock.getLoadFailViewId();
    }

    @Override
    public int getLoadEndViewId() {
        return stock.getLoadEndViewId();
    }
}
