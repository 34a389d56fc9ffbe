/*
 * Backs a list-type view with three fixed share targets, built once in the constructor, each with
 * a label and an icon resource. getView reuses converted views through a Holder stored as the
 * view's tag, sets the label, and hands the icon id to Tools.modifyTextViewDrawable to place it on
 * the same TextView. The order of the entries is the order the switch builds them in.
 */
package com.renrinor.beveragewholesale.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.renrinor.beveragewholesale.R;
import com.renrinor.beveragewholesale.entity.Share;
import com.renrinor.beveragewholesale.util.Tools;

import java.util.ArrayList;
import java.util.List;

public class ShareAdapter extends BaseAdapter {
    private Context mContext;
    private List<Share> list = new ArrayList<>();
    private LayoutInflater from;

    public ShareAdapter(Context mContext) {
        this.mContext = mContext;
        from = LayoutInflater.from(mContext);

        // Exactly three passes, one per case, so there are always three entries at indices 0 to 2.
        // Raising the bound without adding a case would add a Share with no name or icon set.
        for (int i = 0; i < 3; i++) {
            Share share = new Share();
            switch (i) {
                case 0:
                    share.setName("微 信");
                    share.setShareResId(R.mipmap.ssdk_oks_classic_wechat);
                    break;
                case 1:
                    share.setName("朋友圈");
                    share.setShareResId(R.mipmap.ssdk_oks_classic_wechatmoments);
                    break;
                case 2:
                    share.setName("Q Q");
                    share.setShareResId(R.mipmap.ssdk_oks_classic_qq);
                    break;
            }
            list.add(share);
        }
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public Object getItem(int i) {
        // Returns the boxed position, not the Share, so callers of getItem get an Integer equal to
        // i.
        return i;
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        Holder holder;
        // Inflates and caches the holder only for a fresh view. A recycled view already carries
        // its Holder in the tag, which saves a findViewById on each call.
        if (view == null) {
            holder = new Holder();
            view = from.inflate(R.layout.share_item, null);
            holder.sdk_oks_name =(TextView)view.findViewById(R.id.sdk_oks_name);
            view.setTag(holder);
        } else {
            holder = (Holder) view.getTag();
        }

        Share share = list.get(i);
        holder.sdk_oks_name.setText(share.getName());
        // The icon is set on every call, not only when the view is created, because a recycled
        // view may still show another entry's icon.
        Tools.modifyTextViewDrawable(mContext, holder.sdk_oks_name, share.getShareResId(), 1);
        return view;
    }

    class Holder {
        TextView sdk_oks_name;
    }
}
