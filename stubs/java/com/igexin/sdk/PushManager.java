/*
 * Stand-in for the GeTui push SDK's PushManager (com.igexin.sdk), which no registry serves.
 * Written from its callers in this app. The push service itself is not rebuilt: pushes reach
 * the app only as the broadcast that getui/PushDemoReceiver handles.
 */
package com.igexin.sdk;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.UUID;

/**
 * Push client: remembers the initializing Context and gives a client id that is generated once
 * and kept in the app's SharedPreferences.
 */
public class PushManager {

    private static final PushManager INSTANCE = new PushManager();
    private Context context;

    private PushManager() {
    }

    public static PushManager getInstance() {
        return INSTANCE;
    }

    public void initialize(Context context) {
        this.context = context.getApplicationContext();
    }

    public String getClientid(Context context) {
        SharedPreferences prefs = context.getSharedPreferences("push_client", Context.MODE_PRIVATE);
        String id = prefs.getString("clientid", null);
        if (id == null) {
            id = UUID.randomUUID().toString().replace("-", "");
            prefs.edit().putString("clientid", id).apply();
        }
        return id;
    }

    /** Receipt of a pushed message: nothing is sent anywhere; true once initialized. */
    public boolean sendFeedbackMessage(Context context, String taskid, String messageid, int actionId) {
        return this.context != null;
    }
}
