/*
 * Tracks a load-more footer state and turns it into the visibility of three child views whose ids
 * subclasses provide. setState stores the code, and convert applies it to a BaseViewHolder. A
 * load-end id of 0 means there is no end view, which both visibleLoadEnd and isLoadEndMoreGone
 * respect.
 */
package loadmore.state;

import com.chad.library.adapter.base.BaseViewHolder;

public abstract class LoadMoreView {

    // 1 = default, 2 = loading, 3 = load failed, 4 = load ended
    public int state = 1;

    /**
     * Only consulted by isLoadEndMoreGone when a non-zero load-end id exists.
     */
    public boolean loadEndMoreGone = false;

    /**
     * With getLoadEndViewId 0, this returns true even if loadEndMoreGone is false; otherwise it
     * returns the stored flag.
     */
    public final boolean isLoadEndMoreGone() {
        if (getLoadEndViewId() == 0) {
            return true;
        }
        return loadEndMoreGone;
    }

    public final void setLoadEndMoreGone(boolean loadEndMoreGone) {
        this.loadEndMoreGone = loadEndMoreGone;
    }

    public abstract int getLayoutId();

    public abstract int getLoadingViewId();

    public abstract int getLoadFailViewId();

    public abstract int getLoadEndViewId();

    /**
     * Sets the visibility of the loading, fail and end views for the current state.
     *
     * @param viewHolder BaseViewHolder
     */
    public void convert(BaseViewHolder viewHolder) {
        // States 2 to 4 show exactly one view and hide the other two, and state 1 hides all three.
        // Any other value leaves the visibility from the previous convert untouched.
        switch (state) {
            case 1:
                visibleLoading(viewHolder, false);
                visibleLoadFail(viewHolder, false);
                visibleLoadEnd(viewHolder, false);
                break;
            case 2:
                visibleLoading(viewHolder, true);
                visibleLoadFail(viewHolder, false);
                visibleLoadEnd(viewHolder, false);
                break;
            case 3:
                visibleLoading(viewHolder, false);
                visibleLoadFail(viewHolder, true);
                visibleLoadEnd(viewHolder, false);
                break;
            case 4:
                visibleLoading(viewHolder, false);
                visibleLoadFail(viewHolder, false);
                visibleLoadEnd(viewHolder, true);
                break;
            default:
                break;
        }
    }

    public int getState() {
        return state;
    }

    /**
     * No range check: a value outside 1 to 4 is stored, and convert then skips it.
     */
    public void setState(int state) {
        this.state = state;
    }

    /**
     * The end view is the only optional one; the loading and fail ids below go to setVisible
     * without a zero check.
     */
    public final void visibleLoadEnd(BaseViewHolder holder, boolean visible) {
        int loadEndId = getLoadEndViewId();
        if (loadEndId != 0) {
            holder.setVisible(loadEndId, visible);
        }
    }

    public final void visibleLoadFail(BaseViewHolder holder, boolean visible) {
        holder.setVisible(getLoadFailViewId(), visible);
    }

    public final void visibleLoading(BaseViewHolder holder, boolean visible) {
        holder.setVisible(getLoadingViewId(), visible);
    }
}
