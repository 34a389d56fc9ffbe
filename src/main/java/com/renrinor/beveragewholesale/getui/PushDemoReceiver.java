/*
 * Handles broadcasts from the igexin push SDK. For action 10001 it reports receipt back through
 * PushManager, decodes the payload bytes as a JSON Message, stores it in MessageDB and posts a
 * notification, but only while a User is stored under "userKey". sendNotification picks which
 * activity a tap opens from isApplicationBroughtToBackground, which checks whether another package
 * owns the top task. Every notification uses id 0, so each new one replaces the previous one.
 */
package com.renrinor.beveragewholesale.getui;

import android.app.ActivityManager;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.NotificationCompat;

import com.google.gson.Gson;
import com.igexin.sdk.PushManager;
import com.renrinor.beveragewholesale.App;
import com.renrinor.beveragewholesale.MainActivity;
import com.renrinor.beveragewholesale.R;
import com.renrinor.beveragewholesale.db.MessageDB;
import com.renrinor.beveragewholesale.entity.Message;
import com.renrinor.beveragewholesale.entity.User;
import com.renrinor.beveragewholesale.ui.OrderMessageActivity;
import com.renrinor.beveragewholesale.ui.SystemActivity;
import com.renrinor.beveragewholesale.util.Tools;

import java.util.List;

public class PushDemoReceiver extends BroadcastReceiver {

    private final String TAG = "PushDemoReceiver";
    /**
     * Both fields are rebuilt at the start of each onReceive, so they only hold the instances from
     * the latest broadcast.
     */
    private Gson gson;
    private MessageDB messageDB;

    @Override
    public void onReceive(Context context, Intent intent) {
        Bundle bundle = intent.getExtras();
        gson = new Gson();
        messageDB = new MessageDB(context);
        // Any action other than 10001 falls to default and is ignored.
        switch (bundle.getInt("action")) {
            case 10001:
                // A null payload skips storing and notifying, but the receipt feedback below is
                // still sent.
                byte[] payload = bundle.getByteArray("payload");
                //处理透传消息
                String taskid = bundle.getString("taskid");
                String messageid = bundle.getString("messageid");

                // 第三方回执调用接口
                boolean result = PushManager.getInstance().sendFeedbackMessage(context, taskid, messageid, 90001);
                // Receipt is reported with the fixed code before the payload is checked, so an
                // empty payload is still acknowledged.
                System.out.println("第三方回执接口调用" + (result ? "成功" : "失败"));

                if (payload != null) {
                    // new String(payload) decodes with the platform default charset.
                    String data = new String(payload);
                    if (!Tools.isNull(data)) {
                        // Without a saved User the payload is dropped: nothing is stored and no
                        // notification appears.
                        User user = (User) App.getInstance().readObject("userKey");

                        if (user != null) {
                            Message message = gson.fromJson(data, Message.class);
                            messageDB.saveMessage(message);

                            sendNotification(context, message);
                        }
                    }
                }
                break;

            default:
                break;
        }
    }

    /**
     * Empty content, as judged by Tools.isNull, falls back to a default text. The title is passed
     * through unchanged.
     */
    public void sendNotification(Context context ,Message message) {
        long when = System.currentTimeMillis();
        String content = message.getContent();
        String title =  message.getTitle();
        int type =  message.getType();
        if(Tools.isNull(content)){
            content = "你有一条新的系统消息！";
        }

        Intent resultIntent = new Intent();
        Bundle bundle = new Bundle();
        // If this app's task is on top, or the top task cannot be read, a tap opens SystemActivity
        // for type 1 or OrderMessageActivity for type 2, with currIndex 1. If another app is on
        // top, a tap opens MainActivity with the type in the extras.
        if (!isApplicationBroughtToBackground(context)) {
            bundle.putInt("currIndex", 1);
            if(message.getType() == 1){
                resultIntent.setClass(context,SystemActivity.class);
            }else if(message.getType() == 2){
                resultIntent.setClass(context,OrderMessageActivity.class);
            }
            resultIntent.putExtras(bundle);
        } else {
            resultIntent.setClass(context, MainActivity.class);
            bundle.putInt("type", Tools.formatInt(type));
            resultIntent.putExtras(bundle);
        }
        NotificationCompat.Builder mBuilder = new NotificationCompat.Builder(context)
                .setSmallIcon(R.mipmap.ic_launcher)
                .setWhen(when)
                .setDefaults(Notification.DEFAULT_SOUND)
                .setContentTitle(title)
                .setContentText(content);

        mBuilder.setTicker(content);
        mBuilder.setAutoCancel(true);
        // Request code 0 with FLAG_UPDATE_CURRENT reuses one PendingIntent, so its extras are
        // overwritten by the latest message's.
        PendingIntent resultPendingIntent = PendingIntent.getActivity(
                context,
                0,
                resultIntent,
                PendingIntent.FLAG_UPDATE_CURRENT
        );
        mBuilder.setContentIntent(resultPendingIntent);
        NotificationManager mNotificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        // A fixed id of 0 means each new notification replaces the one before instead of stacking.
        mNotificationManager.notify(0, mBuilder.build());
    }

    /**
     * Returns true only when the top task's top activity belongs to a different package; a null or
     * empty task list gives false. getRunningTasks(1) asks for just the most recent task, and on
     * newer Android versions it may report only the caller's own tasks.
     */
    public boolean isApplicationBroughtToBackground(Context context) {
        ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        List<ActivityManager.RunningTaskInfo> tasks = am.getRunningTasks(1);
        if (tasks != null && !tasks.isEmpty()) {
            ComponentName topActivity = tasks.get(0).topActivity;
            if (!topActivity.getPackageName().equals(context.getPackageName())) {
                return true;
            }
        }

        return false;
    }

}
