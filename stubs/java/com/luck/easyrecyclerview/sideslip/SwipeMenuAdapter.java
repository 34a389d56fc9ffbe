/*
 * Stand-in for the swipe-menu part of EasyRecyclerView (com.luck.easyrecyclerview.sideslip), a
 * library no registry serves. Written from its callers in this app.
 */
package com.luck.easyrecyclerview.sideslip;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

/**
 * Adapter whose rows are wrapped with their swipe menu: subclasses give the content view and the
 * holder for the wrapped row (onCompatCreateViewHolder gets the wrapper as the holder's itemView).
 */
public abstract class SwipeMenuAdapter<VH extends RecyclerView.ViewHolder> extends RecyclerView.Adapter<VH> {

    public abstract View onCreateContentView(ViewGroup parent, int viewType);

    public abstract VH onCompatCreateViewHolder(View realContentView, int viewType);

    @Override
    public VH onCreateViewHolder(ViewGroup parent, int viewType) {
        View contentView = onCreateContentView(parent, viewType);
        if (parent instanceof SwipeMenuRecyclerView && ((SwipeMenuRecyclerView) parent).mCreator != null) {
            SwipeMenuRecyclerView recycler = (SwipeMenuRecyclerView) parent;
            SwipeMenu left = new SwipeMenu();
            SwipeMenu right = new SwipeMenu();
            recycler.mCreator.onCreateMenu(left, right, viewType);
            if (!right.items.isEmpty()) {
                contentView = new SwipeMenuLayout(recycler, contentView, right);
            }
        }
        return onCompatCreateViewHolder(contentView, viewType);
    }

    @Override
    public void onViewRecycled(VH holder) {
        if (holder.itemView instanceof SwipeMenuLayout) {
            holder.itemView.scrollTo(0, 0);
        }
    }
}
