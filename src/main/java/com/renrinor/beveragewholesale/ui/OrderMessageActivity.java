/*
 * Opens a MessageDB, marks the type "2" messages read, then loads them once and lists them in a
 * RecyclerView through MenuSystemAdapter. An empty-state image shows instead when there are none.
 * Nothing reloads the list while the screen stays open.
 */
package com.renrinor.beveragewholesale.ui;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.renrinor.beveragewholesale.R;
import com.renrinor.beveragewholesale.adapter.MenuSystemAdapter;
import com.renrinor.beveragewholesale.db.MessageDB;
import com.renrinor.beveragewholesale.entity.Message;

import java.util.List;

/**
 * Lists the order messages (type "2") of MessageDB, marking them read as the screen opens.
 */
public class OrderMessageActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_system, "订单消息", 1);
        MessageDB messageDB = new MessageDB(this);
        // Marked before the load, so the list read next already carries the read state.
        messageDB.updateMessageRead("2");
        List<Message> messages = messageDB.getByTypeMessages("2");
        // Calls size() directly, so getByTypeMessages must return a list, possibly empty, never
        // null.
        findViewById(R.id.iv_nodata).setVisibility(messages.size() == 0 ? View.VISIBLE : View.GONE);
        RecyclerView recyclerView = (RecyclerView) findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(new MenuSystemAdapter(messages, this));
    }
}
