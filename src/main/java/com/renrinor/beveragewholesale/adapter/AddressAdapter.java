/*
 * Shows a list of delivery addresses as swipeable rows, each with name, phone, full address and a
 * default-address label. The caller supplies the list and an OnDefault callback at construction.
 * Tapping a row's label passes that entry's address id, as a string, and its position to the
 * callback. Tapping elsewhere on the row goes to the optional OnItemClickListener. setList only
 * swaps the backing list, so the caller must notify the adapter before rows change.
 */
package com.renrinor.beveragewholesale.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.luck.easyrecyclerview.sideslip.SwipeMenuAdapter;
import com.renrinor.beveragewholesale.R;
import com.renrinor.beveragewholesale.http.model.entity.MyAddressListModel;

import java.util.ArrayList;
import java.util.List;

/**
 * 收货地址适配器
 */

public class AddressAdapter extends SwipeMenuAdapter<AddressAdapter.DefaultViewHolder> {

    private Context mContext;
    /**
     * The constructor replaces this empty list with the caller's list; getItemCount calls size()
     * on it, so it must not be null.
     */
    private List<MyAddressListModel.DataBean> list = new ArrayList<>();
    /**
     * Called on every label tap with no null check, so a non-null callback has to be passed in.
     */
    public OnDefault onDefault;

    public AddressAdapter(Context mContext, List<MyAddressListModel.DataBean> list, OnDefault onDefault){
        this.mContext = mContext;
        this.list = list;
        this.onDefault = onDefault;
    }

    /**
     * The RecyclerView is not notified here, so rows keep their old content until the caller calls
     * a notify method.
     */
    public void setList(List<MyAddressListModel.DataBean> list){
        this.list = list;
    }

    @Override
    public View onCreateContentView(ViewGroup parent, int viewType) {
        // Inflating with the parent but attachToRoot false keeps the parent's layout params
        // without adding the view twice.
        return LayoutInflater.from(parent.getContext()).inflate(R.layout.address_item, parent, false);
    }

    @Override
    public AddressAdapter.DefaultViewHolder onCompatCreateViewHolder(View realContentView, int viewType) {
        return new AddressAdapter.DefaultViewHolder(realContentView);
    }

    @Override
    public void onBindViewHolder(AddressAdapter.DefaultViewHolder holder, final int position) {

        // The position comes from the RecyclerView and must be below list.size(), which
        // getItemCount reports.
        final MyAddressListModel.DataBean dataBean = list.get(position);

        holder.tv_name.setText(dataBean.getUname());
        holder.tv_phone.setText(dataBean.getMobile());

        holder.tv_address.setText(dataBean.getAddress_str());

        // 0 shows a "set as default" prompt in the tab_color_false color and 1 shows the default
        // label in tab_color_true.
        int is_default = dataBean.getIs_default();
        switch (is_default){
            //是否默认 0=否；1=是
            case 0:
                holder.tv_default.setText("设为默认");
                holder.tv_default.setTextColor(mContext.getResources().getColor(R.color.tab_color_false));
                break;
            case 1:
                holder.tv_default.setText("默认");
                holder.tv_default.setTextColor(mContext.getResources().getColor(R.color.tab_color_true));
                break;
        }

        // A new listener is set on each bind, so it captures this bind's entry and position. An
        // address id of 12 is sent as "12".
        holder.tv_default.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onDefault.onDefault(dataBean.getAddress_id() + "",position);
            }
        });
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    /**
     * The holder also registers itself as the click listener for the whole row view.
     */
    class DefaultViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener{

        TextView tv_name, tv_phone, tv_address, tv_default, tv_is_location;

        public DefaultViewHolder(View itemView) {
            super(itemView);
            itemView.setOnClickListener(this);

            tv_is_location = (TextView) itemView.findViewById(R.id.tv_is_location);
            tv_name = (TextView) itemView.findViewById(R.id.tv_name);
            tv_phone = (TextView) itemView.findViewById(R.id.tv_phone);
            tv_address = (TextView) itemView.findViewById(R.id.tv_address);
            tv_default = (TextView) itemView.findViewById(R.id.tv_default);

        }

        @Override
        public void onClick(View v) {
            // The item listener is optional. getAdapterPosition gives the row's current position
            // rather than the one from its last bind.
            if (mOnItemClickListener != null) {
                mOnItemClickListener.onItemClick(getAdapterPosition(), v);
            }
        }
    }

    /**
     * 相应recyclerView的item点击事件的接口
     */
    public interface OnItemClickListener {
        void onItemClick(int position, View v);
    }
    /**
     * Stays null until setOnItemClickListener is called, and row taps are ignored until then.
     */
    public OnItemClickListener mOnItemClickListener;

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.mOnItemClickListener = onItemClickListener;
    }

    public interface OnDefault{
        void onDefault(String id, int position);
    }
}
