/*
 * Stand-in for EasyRecyclerView's BaseViewHolder (com.luck.easyrecyclerview), a library no
 * registry serves. Written from its callers in this app.
 */
package com.luck.easyrecyclerview.adapter;

import android.support.annotation.IdRes;
import android.support.annotation.LayoutRes;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

/**
 * Holder of one RecyclerArrayAdapter row: inflates its layout and is given its item by setData.
 */
public abstract class BaseViewHolder<M> extends RecyclerView.ViewHolder {

    public BaseViewHolder(ViewGroup parent, @LayoutRes int res) {
        this(LayoutInflater.from(parent.getContext()).inflate(res, parent, false));
    }

    protected BaseViewHolder(View itemView) {
        super(itemView);
    }

    /** Called with the row's item and its position in the data (headers not counted). */
    public void setData(M data, int position) {
    }

    @SuppressWarnings("unchecked")
    protected <T extends View> T $(@IdRes int id) {
        return (T) itemView.findViewById(id);
    }
}
