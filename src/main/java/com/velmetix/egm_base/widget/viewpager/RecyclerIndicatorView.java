package com.velmetix.egm_base.widget.viewpager;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.tabs.TabBar;

/**
 * A horizontal strip of tabs on a RecyclerView, the TabBar that TabPagerBinder ties to a pager.
 * The selected tab is told 1 and the others 0 through the transition listener; while the pager
 * is dragged the two tabs it lies between get the share of each.
 */
public class RecyclerIndicatorView extends RecyclerView implements TabBar {

    private TabBar.TabAdapter tabAdapter;
    private int selectItem;
    private int preSelectItem;
    private boolean itemClickable = true;
    private TabBar.ItemSelectListener itemSelectListener;
    private TabBar.TabScrollListener transitionListener;
    private TabBar.TabClickFilter itemClickFilter;
    private TabBar.TabSelectListener pageMoveListener;
    private final TabBar.DataObserver dataObserver = new TabBar.DataObserver() {
        @Override
        public void onChanged() {
            if (getAdapter() != null) {
                getAdapter().notifyDataSetChanged();
            }
        }
    };

    public RecyclerIndicatorView(Context context) {
        this(context, null);
    }

    public RecyclerIndicatorView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));
    }

    public void setOnTransitionListener(TabBar.TabScrollListener listener) {
        this.transitionListener = listener;
        updateTabs(selectItem, 0f);
    }

    public void setOnIndicatorItemClickListener(TabBar.TabClickFilter filter) {
        this.itemClickFilter = filter;
    }

    public void setOnPageMoveListener(TabBar.TabSelectListener listener) {
        this.pageMoveListener = listener;
    }

    @Override
    public int getPreSelectItem() {
        return preSelectItem;
    }

    @Override
    public void setItemClickable(boolean clickable) {
        this.itemClickable = clickable;
    }

    @Override
    public void setOnItemSelectListener(TabBar.ItemSelectListener listener) {
        this.itemSelectListener = listener;
    }

    @Override
    public void setAdapter(TabBar.TabAdapter bindAdapter) {
        if (tabAdapter != null) {
            tabAdapter.observers.remove(dataObserver);
        }
        tabAdapter = bindAdapter;
        bindAdapter.observers.add(dataObserver);
        setAdapter(new TabHolderAdapter());
    }

    @Override
    public void setCurrentItem(int position, boolean smooth) {
        if (position != selectItem) {
            preSelectItem = selectItem;
        }
        selectItem = position;
        updateTabs(position, 0f);
        if (smooth) {
            smoothScrollToPosition(Math.max(position, 0));
        } else {
            scrollToPosition(Math.max(position, 0));
        }
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        updateTabs(position, positionOffset);
    }

    /** TabPagerBinder hands the pager's scroll state here; the strip draws from the offsets only. */
    @Override
    public void onPageSelected(int position) {
    }

    /** Called by TabPagerBinder with the page the pager moved to. */
    @Override
    public void onPageStateChanged(int position) {
        if (pageMoveListener != null) {
            pageMoveListener.onTabSelected(position);
        }
    }

    /** The tab at position gets 1 - offset, the next one offset, every other tab 0. */
    private void updateTabs(int position, float offset) {
        if (transitionListener == null) {
            return;
        }
        for (int i = 0; i < getChildCount(); i++) {
            View frame = getChildAt(i);
            int tab = getChildAdapterPosition(frame);
            View child = ((ViewGroup) frame).getChildAt(0);
            if (child == null) {
                continue;
            }
            float state = 0f;
            if (tab == position) {
                state = 1f - offset;
            } else if (tab == position + 1) {
                state = offset;
            }
            transitionListener.onTabScrolled(child, tab, state);
        }
    }

    private void onTabClick(View view, int position) {
        if (!itemClickable || position == NO_POSITION) {
            return;
        }
        if (itemClickFilter != null && itemClickFilter.onTabClick(view, position)) {
            return;
        }
        setCurrentItem(position, true);
        if (itemSelectListener != null) {
            itemSelectListener.onItemSelected(view, position, 0);
        }
    }

    private final class TabHolderAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        @NonNull
        @Override
        public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            // each tab view is made for its position in onBind; the holder only frames it
            android.widget.FrameLayout frame = new android.widget.FrameLayout(parent.getContext());
            frame.setLayoutParams(new RecyclerView.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            return new ViewHolder(frame) {
            };
        }

        @Override
        public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
            android.widget.FrameLayout frame = (android.widget.FrameLayout) holder.itemView;
            View old = frame.getChildCount() > 0 ? frame.getChildAt(0) : null;
            View tab = tabAdapter.createView(position, old, frame);
            if (tab != old) {
                frame.removeAllViews();
                frame.addView(tab);
            }
            frame.setOnClickListener(v -> onTabClick(tab, holder.getAdapterPosition()));
            if (transitionListener != null) {
                transitionListener.onTabScrolled(tab, position, position == selectItem ? 1f : 0f);
            }
        }

        @Override
        public int getItemCount() {
            return tabAdapter == null ? 0 : tabAdapter.getCount();
        }
    }
}
