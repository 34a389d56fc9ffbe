/*
 * Feeds stored messages into a swipe-menu RecyclerView. The base class asks onCreateContentView
 * for the row content, then passes a view to onCompatCreateViewHolder to build the holder.
 * onBindViewHolder then fills the three text fields. A tap goes to the app's OnItemClickListener
 * with the position at tap time.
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
import com.renrinor.beveragewholesale.entity.Message;
import com.renrinor.beveragewholesale.listener.OnItemClickListener;
import com.renrinor.beveragewholesale.util.Tools;

import java.util.List;

/**
 * Swipe-menu list of stored messages: title, content and time of each.
 */
public class MenuSystemAdapter extends SwipeMenuAdapter<RecyclerView.ViewHolder> {

    private Context mContext;
    private List<Message> messages;
    private OnItemClickListener onItemClickListener;

    public MenuSystemAdapter(List<Message> messages, Context context) {
        this.messages = messages;
        this.mContext = context;
    }

    /**
     * Swaps the list; the caller notifies the adapter.
     */
    public void setMessages(List<Message> messages) {
        this.messages = messages;
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    @Override
    public View onCreateContentView(ViewGroup parent, int viewType) {
        // Only the row content is inflated here; the swipe menu comes from the SwipeMenuAdapter
        // base class.
        return LayoutInflater.from(mContext).inflate(R.layout.item_menu_system, parent, false);
    }

    @Override
    public RecyclerView.ViewHolder onCompatCreateViewHolder(View realContentView, int viewType) {
        // ViewHolder looks up the title, content and time fields on the view the base class passes
        // in.
        return new ViewHolder(realContentView);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The cast holds because onCompatCreateViewHolder returns this ViewHolder for every view
        // type.
        final ViewHolder viewHolder = (ViewHolder) holder;
        Message message = messages.get(position);
        viewHolder.tv_title.setText(message.getTitle());
        viewHolder.tv_content.setText(message.getContent());
        // Appending "" turns the long seconds value into its decimal string, for example
        // 1700000000 becomes "1700000000", which Tools.SubTime3 then formats.
        viewHolder.tv_time.setText(Tools.SubTime3(message.getCreated_at() + ""));
        viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onItemClickListener != null) {
                    // A null listener means the tap is ignored; the position is read when the tap
                    // happens.
                    onItemClickListener.onItemClick(viewHolder.getAdapterPosition());
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return messages.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder {

        TextView tv_title, tv_content, tv_time;

        public ViewHolder(View itemView) {
            super(itemView);
            tv_title = (TextView) itemView.findViewById(R.id.tv_msg_title);
            tv_content = (TextView) itemView.findViewById(R.id.tv_msg_content);
            tv_time = (TextView) itemView.findViewById(R.id.tv_msg_time);
        }
    }
}
