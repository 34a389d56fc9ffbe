/*
 * Turns a list of picked photos into grid cells and adds an add cell at index photoInfos.size()
 * while there is room for more. Taps on either kind of cell go back to the owning screen through
 * one listener, with a type code and the cell's position at tap time. setPhotoInfos only swaps the
 * reference, so the grid redraws only after a separate notify call on the adapter.
 */
package com.renrinor.beveragewholesale.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import cn.finalteam.galleryfinal.model.PhotoInfo;

import com.bumptech.glide.Glide;
import com.renrinor.beveragewholesale.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Photo grid of the feedback screen: the picked photos, each with a delete control, then an "add"
 * cell while fewer than MAX_SIZE are picked.
 */
public class GridImageAdapter extends RecyclerView.Adapter<GridImageAdapter.ViewHolder> {

    /**
     * At 5 picked photos getItemCount drops the add cell, so no more can be requested.
     */
    private static final int MAX_SIZE = 5;

    private Context mContext;
    private List<PhotoInfo> photoInfos = new ArrayList<>();
    private onAddPicClickListener mOnAddPicClickListener;

    /**
     * type 0: the add cell was tapped; type 1: delete the photo at position.
     */
    public interface onAddPicClickListener {
        void onAddPicClick(int type, int position);
    }

    public GridImageAdapter(Context context, onAddPicClickListener listener) {
        this.mContext = context;
        this.mOnAddPicClickListener = listener;
    }

    public void setPhotoInfos(List<PhotoInfo> photoInfos) {
        this.photoInfos = photoInfos;
    }

    @Override
    public int getItemCount() {
        // For example, 3 photos give 4 items, the last being the add cell, while 5 photos give 5
        // items and no add cell.
        return photoInfos.size() < MAX_SIZE ? photoInfos.size() + 1 : photoInfos.size();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_grid_image, parent, false));
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {
        // This index exists only when getItemCount added the add cell. Glide.clear cancels a photo
        // load still pending on a recycled holder, so it cannot later overwrite the add icon.
        if (position == photoInfos.size()) {
            Glide.clear(holder.iv_photo);
            holder.iv_photo.setImageResource(android.R.drawable.ic_input_add);
            holder.iv_delete.setVisibility(View.GONE);
            holder.iv_photo.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // getAdapterPosition is read at tap time, not captured at bind time, so it
                    // still matches the cell after items were inserted or removed.
                    mOnAddPicClickListener.onAddPicClick(0, holder.getAdapterPosition());
                }
            });
        } else {
            Glide.with(mContext).load(photoInfos.get(position).getPhotoPath()).centerCrop().into(holder.iv_photo);
            holder.iv_delete.setVisibility(View.VISIBLE);
            // Removes the add handler that a recycled holder may still carry, so tapping a photo
            // itself does nothing.
            holder.iv_photo.setOnClickListener(null);
            holder.iv_delete.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The position is read at tap time, so the owner removes the photo the user
                    // actually tapped.
                    mOnAddPicClickListener.onAddPicClick(1, holder.getAdapterPosition());
                }
            });
        }
    }

    class ViewHolder extends RecyclerView.ViewHolder {

        ImageView iv_photo, iv_delete;

        public ViewHolder(View itemView) {
            super(itemView);
            iv_photo = (ImageView) itemView.findViewById(R.id.iv_photo);
            iv_delete = (ImageView) itemView.findViewById(R.id.iv_delete);
        }
    }
}
