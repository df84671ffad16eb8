/*
 * Stand-in for BaseRecyclerViewAdapterHelper 2.x (com.chad.library.adapter.base.BaseQuickAdapter), which no
 * registry here serves; written for this project from its callers. A plain RecyclerView adapter: each item is
 * inflated from one layout and filled by convert(); item clicks and clicks on registered child views go to the
 * listeners the callers set. Load-more: with a listener set and load-more enabled, a footer row (the given
 * loadmore.state.LoadMoreView) follows a non-empty list; when it is bound in its default state the listener is asked
 * for the next page, and loadMoreComplete/Fail/End set the footer's state.
 */
package com.chad.library.adapter.base;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import loadmore.state.LoadMoreView;
import loadmore.state.QuickLoadMoreView;

public abstract class BaseQuickAdapter<T, K extends BaseViewHolder> extends RecyclerView.Adapter<K> {

    public interface OnItemClickListener {
        void onItemClick(BaseQuickAdapter adapter, View view, int position);
    }

    public interface OnItemChildClickListener {
        void onItemChildClick(BaseQuickAdapter adapter, View view, int position);
    }

    public interface RequestLoadMoreListener {
        void onLoadMoreRequested();
    }

    /** The footer row's view type. */
    public static final int LOADING_VIEW = 0x00000222;
    private static final int STATE_DEFAULT = 1, STATE_LOADING = 2, STATE_FAIL = 3, STATE_END = 4;

    private RequestLoadMoreListener requestLoadMoreListener;
    private LoadMoreView loadMoreView = new QuickLoadMoreView();
    private RecyclerView recyclerView;
    private boolean loadMoreEnable = false;
    private boolean nextLoadEnable = false;
    private boolean loading = false;

    protected final int mLayoutResId;
    protected List<T> mData;
    protected Context mContext;
    private OnItemClickListener onItemClickListener;
    private OnItemChildClickListener onItemChildClickListener;

    public BaseQuickAdapter(int layoutResId, List<T> data) {
        mLayoutResId = layoutResId;
        mData = data == null ? new ArrayList<>() : data;
    }

    public BaseQuickAdapter(int layoutResId) {
        this(layoutResId, null);
    }

    /** Fills one item's views. */
    protected abstract void convert(K helper, T item);

    @NonNull
    public List<T> getData() {
        return mData;
    }

    public T getItem(int position) {
        return position >= 0 && position < mData.size() ? mData.get(position) : null;
    }

    /** Shows the given list (null: an empty one) in place of the current data. */
    public void setNewData(List<T> data) {
        mData = data == null ? new ArrayList<>() : data;
        if (requestLoadMoreListener != null) {
            nextLoadEnable = true;
            loadMoreEnable = true;
            loading = false;
            loadMoreView.setState(STATE_DEFAULT);
        }
        notifyDataSetChanged();
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        onItemClickListener = listener;
    }

    public final OnItemClickListener getOnItemClickListener() {
        return onItemClickListener;
    }

    public void setOnItemChildClickListener(OnItemChildClickListener listener) {
        onItemChildClickListener = listener;
    }

    public final OnItemChildClickListener getOnItemChildClickListener() {
        return onItemChildClickListener;
    }

    public void setEnableLoadMore(boolean enable) {
        int oldCount = getLoadMoreViewCount();
        loadMoreEnable = enable;
        int newCount = getLoadMoreViewCount();
        if (oldCount == 1 && newCount == 0) {
            notifyItemRemoved(mData.size());
        } else if (oldCount == 0 && newCount == 1) {
            loadMoreView.setState(STATE_DEFAULT);
            notifyItemInserted(mData.size());
        }
    }

    public void setLoadMoreView(LoadMoreView view) {
        loadMoreView = view;
    }

    /** The listener is asked for the next page when the footer comes into the given list. */
    public void setOnLoadMoreListener(RequestLoadMoreListener listener, RecyclerView view) {
        requestLoadMoreListener = listener;
        recyclerView = view;
        nextLoadEnable = true;
        loadMoreEnable = true;
        loading = false;
    }

    /** 1 while a footer row is shown, else 0. */
    public int getLoadMoreViewCount() {
        if (requestLoadMoreListener == null || !loadMoreEnable) {
            return 0;
        }
        if (!nextLoadEnable && loadMoreView.isLoadEndMoreGone()) {
            return 0;
        }
        return mData.isEmpty() ? 0 : 1;
    }

    /** The page came: the footer waits for the next request. */
    public void loadMoreComplete() {
        if (getLoadMoreViewCount() == 0) {
            return;
        }
        loading = false;
        nextLoadEnable = true;
        loadMoreView.setState(STATE_DEFAULT);
        notifyItemChanged(mData.size());
    }

    /** The page failed: the footer shows the failure, and a tap on it asks again. */
    public void loadMoreFail() {
        if (getLoadMoreViewCount() == 0) {
            return;
        }
        loading = false;
        loadMoreView.setState(STATE_FAIL);
        notifyItemChanged(mData.size());
    }

    /** No more pages: the footer shows the end, or goes when its end view is gone. */
    public void loadMoreEnd() {
        if (getLoadMoreViewCount() == 0) {
            return;
        }
        loading = false;
        nextLoadEnable = false;
        if (loadMoreView.isLoadEndMoreGone()) {
            notifyItemRemoved(mData.size());
        } else {
            loadMoreView.setState(STATE_END);
            notifyItemChanged(mData.size());
        }
    }

    @Override
    public int getItemCount() {
        return mData.size() + getLoadMoreViewCount();
    }

    @Override
    public int getItemViewType(int position) {
        return position == mData.size() && getLoadMoreViewCount() == 1 ? LOADING_VIEW : super.getItemViewType(position);
    }

    @SuppressWarnings("unchecked")
    protected K createBaseViewHolder(View view) {
        return (K) new BaseViewHolder(view);
    }

    @NonNull
    @Override
    public K onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        mContext = parent.getContext();
        if (viewType == LOADING_VIEW) {
            K footer = createBaseViewHolder(LayoutInflater.from(mContext).inflate(loadMoreView.getLayoutId(), parent, false));
            footer.itemView.setOnClickListener(v -> {
                if (loadMoreView.getState() == STATE_FAIL) {
                    loadMoreView.setState(STATE_DEFAULT);
                    notifyItemChanged(mData.size());
                }
            });
            return footer;
        }
        K holder = createBaseViewHolder(LayoutInflater.from(mContext).inflate(mLayoutResId, parent, false));
        holder.adapter = this;
        holder.itemView.setOnClickListener(v -> {
            int position = holder.getAdapterPosition();
            if (onItemClickListener != null && position != RecyclerView.NO_POSITION) {
                onItemClickListener.onItemClick(this, v, position);
            }
        });
        return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull K holder, int position) {
        if (holder.getItemViewType() == LOADING_VIEW) {
            if (loadMoreView.getState() == STATE_DEFAULT && nextLoadEnable) {
                loadMoreView.setState(STATE_LOADING);
                if (!loading) {
                    loading = true;
                    RequestLoadMoreListener listener = requestLoadMoreListener;
                    if (recyclerView != null) {
                        recyclerView.post(listener::onLoadMoreRequested);
                    } else {
                        listener.onLoadMoreRequested();
                    }
                }
            }
            loadMoreView.convert(holder);
            return;
        }
        convert(holder, mData.get(position));
    }
}
