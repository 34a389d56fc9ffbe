/*
 * Message centre screen that shows system messages (type "1") and order messages (type "2"). For
 * each type it shows the count badge and the newest message's text and time, all read from the
 * local MessageDB. The database helper is created in onCreate. The rows are redrawn on every
 * onResume, but only when isCheckedLogin returns true, so coming back from a detail screen
 * refreshes them. Tapping a row opens the matching list screen.
 */
package com.renrinor.beveragewholesale.ui;

import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.renrinor.beveragewholesale.R;
import com.renrinor.beveragewholesale.db.MessageDB;
import com.renrinor.beveragewholesale.entity.Message;
import com.renrinor.beveragewholesale.util.Tools;

public class MessageActivity extends BaseActivity {
    @BindView(R.id.unread_msg_number1)
    TextView unreadMsgNumber1;
    @BindView(R.id.tv_system_dec)
    TextView tvSystemDec;
    @BindView(R.id.tv_system_time)
    TextView tvSystemTime;
    @BindView(R.id.rl_system)
    RelativeLayout rlSystem;
    @BindView(R.id.unread_msg_number2)
    TextView unreadMsgNumber2;
    @BindView(R.id.tv_order_dec)
    TextView tvOrderDec;
    @BindView(R.id.tv_order_time)
    TextView tvOrderTime;
    @BindView(R.id.rl_order)
    RelativeLayout rlOrder;
    private MessageDB messageDB;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_message, "消息中心", 1);
        ButterKnife.bind(this);
        messageDB = new MessageDB(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        // When isCheckedLogin is false, the views keep whatever the layout or an earlier resume
        // left in them.
        if (isCheckedLogin()) {
            initMessage();
        }
    }

    private void initMessage() {
        // Badges are updated first. Then each type's newest message either fills its text and time
        // pair or hides both with GONE.
        setNewMessage();
        Message msg = messageDB.getByTypeLatestMessage("1");
        if (msg != null) {
            tvSystemDec.setVisibility(View.VISIBLE);
            tvSystemTime.setVisibility(View.VISIBLE);
            tvSystemDec.setText(msg.getContent());
            // The creation time is turned into a string before Tools.SubTime3 formats it for
            // display.
            tvSystemTime.setText(Tools.SubTime3(msg.getCreated_at() + ""));
        } else {
            tvSystemDec.setVisibility(View.GONE);
            tvSystemTime.setVisibility(View.GONE);
        }
        msg = messageDB.getByTypeLatestMessage("2");
        if (msg != null) {
            tvOrderDec.setVisibility(View.VISIBLE);
            tvOrderTime.setVisibility(View.VISIBLE);
            tvOrderDec.setText(msg.getContent());
            tvOrderTime.setText(Tools.SubTime3(msg.getCreated_at() + ""));
        } else {
            tvOrderDec.setVisibility(View.GONE);
            tvOrderTime.setVisibility(View.GONE);
        }
    }

    private void setNewMessage() {
        // Both counts are read before either badge is touched, and the two types go through
        // identical branches.
        int systemCount = messageDB.getByTypeMessagesCount("1");

        int orderCount = messageDB.getByTypeMessagesCount("2");
        // Counts above 99 are capped, so 150 shows as 99 while 42 shows as 42. A count of 0 or
        // less hides the badge with INVISIBLE, which unlike GONE keeps its space in the row.
        if (systemCount > 0) {
            unreadMsgNumber1.setVisibility(View.VISIBLE);
            if (systemCount > 99) {
                unreadMsgNumber1.setText("99");
            } else {
                unreadMsgNumber1.setText(systemCount + "");
            }

        } else {
            unreadMsgNumber1.setVisibility(View.INVISIBLE);
        }
        if (orderCount > 0) {
            unreadMsgNumber2.setVisibility(View.VISIBLE);
            if (orderCount > 99) {
                unreadMsgNumber2.setText("99");
            } else {
                unreadMsgNumber2.setText(orderCount + "");
            }
        } else {
            unreadMsgNumber2.setVisibility(View.INVISIBLE);
        }
    }

    @OnClick({R.id.rl_system, R.id.rl_order})
    public void onClick(View view) {
        // Ids other than the two rows fall through the switch without any action.
        switch (view.getId()) {
            case R.id.rl_system://系统
                startAct(SystemActivity.class);
                break;
            case R.id.rl_order://订单
                startAct(OrderMessageActivity.class);
                break;
        }
    }
}
