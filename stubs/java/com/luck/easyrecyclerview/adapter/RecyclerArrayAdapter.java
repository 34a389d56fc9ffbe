/*
 * Stand-in for EasyRecyclerView's RecyclerArrayAdapter (com.luck.easyrecyclerview), a library no
 * registry serves. Written from its callers in this app: only the members they use.
 */
package com.luck.easyrecyclerview.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

/**
 * Adapter over a list of items, shown after header views and before footer views. With setMore
 * it adds a last footer: the "more" layout once items were added (binding it, i.e. scrolling to
 * it, calls onLoadMore once until the next addAll), the "no more" layout after stopMore, nothing
 * after pauseMore or clear. Item clicks report the data position (headers not counted).
 */
public abstract class RecyclerArrayAdapter<T> extends RecyclerView.Adapter<BaseViewHolder> {

    private static final int TYPE_HEADER = -1000;
    private static final int TYPE_FOOTER = -2000;
    private static final int TYPE_MORE = -3000;
    private static final int HIDE = 0, MORE = 1, NO_MORE = 2;

    private final List<T> mObjects = new ArrayList<>();
    private final List<ItemView> headers = new ArrayList<>();
    private final List<ItemView> footers = new ArrayList<>();
    protected OnItemClickListener mItemClickListener;

    private int moreRes, noMoreRes;
    private OnLoadMoreListener loadMoreListener;
    private int moreState = HIDE;
    private boolean loadingMore;

    /**
     * The context is dropped here, whereas the library stores it and returns it from getContext.
     */
    public RecyclerArrayAdapter(Context context) {
    }

    public abstract BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType);

    public void addAll(Collection<? extends T> collection) {
        // Here the whole list is redrawn through notifyDataSetChanged, whereas the library
        // notifies only the range of inserted items.
        mObjects.addAll(collection);
        if (!collection.isEmpty() && loadMoreListener != null) {
            moreState = MORE;
        }
        loadingMore = false;
        notifyDataSetChanged();
    }

    public void clear() {
        mObjects.clear();
        moreState = HIDE;
        loadingMore = false;
        notifyDataSetChanged();
    }

    public void addHeader(ItemView view) {
        headers.add(view);
        notifyDataSetChanged();
    }

    public void addFooter(ItemView view) {
        footers.add(view);
        notifyDataSetChanged();
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        mItemClickListener = listener;
    }

    public void setMore(int res, OnLoadMoreListener listener) {
        moreRes = res;
        loadMoreListener = listener;
        notifyDataSetChanged();
    }

    public void setNoMore(int res) {
        noMoreRes = res;
    }

    public void stopMore() {
        setMoreState(NO_MORE);
    }

    public void pauseMore() {
        setMoreState(HIDE);
    }

    private void setMoreState(int state) {
        moreState = state;
        loadingMore = false;
        if (loadMoreListener != null) {
            notifyItemChanged(getItemCount() - 1);
        }
    }

    @Override
    public int getItemCount() {
        return headers.size() + mObjects.size() + footers.size() + (loadMoreListener != null ? 1 : 0);
    }

    @Override
    public int getItemViewType(int position) {
        int footerStart = headers.size() + mObjects.size();
        if (position < headers.size()) return TYPE_HEADER - position;
        // In this stub every data row gets view type 0, so OnCreateViewHolder always receives 0.
        // The library takes the type from getViewType(position), which subclasses can override.
        if (position < footerStart) return 0;
        if (position < footerStart + footers.size()) return TYPE_FOOTER - (position - footerStart);
        return TYPE_MORE;
    }

    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view;
        if (viewType == TYPE_MORE) {
            view = new FrameLayout(parent.getContext());
        } else if (viewType <= TYPE_FOOTER) {
            view = footers.get(TYPE_FOOTER - viewType).onCreateView(parent);
        } else if (viewType <= TYPE_HEADER) {
            view = headers.get(TYPE_HEADER - viewType).onCreateView(parent);
        } else {
            final BaseViewHolder holder = OnCreateViewHolder(parent, viewType);
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    int position = holder.getAdapterPosition() - headers.size();
                    if (mItemClickListener != null && position >= 0) {
                        mItemClickListener.onItemClick(position, v);
                    }
                }
            });
            return holder;
        }
        if (view.getLayoutParams() == null) {
            view.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        }
        return new BaseViewHolder(view) {
        };
    }

    @Override
    @SuppressWarnings("unchecked")
    public void onBindViewHolder(BaseViewHolder holder, int position) {
        int type = getItemViewType(position);
        if (type == 0) {
            holder.setData(mObjects.get(position - headers.size()), position - headers.size());
        } else if (type == TYPE_MORE) {
            bindMore((FrameLayout) holder.itemView);
        } else if (type <= TYPE_FOOTER) {
            footers.get(TYPE_FOOTER - type).onBindView(holder.itemView);
        } else {
            headers.get(TYPE_HEADER - type).onBindView(holder.itemView);
        }
    }

    /** Shows the layout of the load-more state and, in the "more" state, asks for the next page. */
    private void bindMore(FrameLayout container) {
        int res = moreState == MORE ? moreRes : moreState == NO_MORE ? noMoreRes : 0;
        if (!Integer.valueOf(res).equals(container.getTag())) {
            container.removeAllViews();
            if (res != 0) {
                LayoutInflater.from(container.getContext()).inflate(res, container, true);
            }
            container.setTag(res);
        }
        if (moreState == MORE && !loadingMore) {
            loadingMore = true;
            container.post(new Runnable() {
                @Override
                public void run() {
                    if (moreState == MORE) loadMoreListener.onLoadMore();
                }
            });
        }
    }

    /** Factory of a header or footer view. */
    public interface ItemView {
        View onCreateView(ViewGroup parent);

        void onBindView(View headerView);
    }

    public interface OnItemClickListener {
        void onItemClick(int position, View v);
    }

    public interface OnLoadMoreListener {
        void onLoadMore();
    }
}
