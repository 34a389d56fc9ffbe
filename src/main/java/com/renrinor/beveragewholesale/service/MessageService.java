/*
 * Runs one message sync for each time the service is created. onCreate reads the stored id string
 * from MessageDB, trims a trailing comma, and passes it to a MessagePresenter built with this
 * service. The presenter answers through getSyncMessage, which saves any returned messages only
 * when the status is HttpUtil.RESULT_OK. getSyncMessage then stops the service whether or not
 * anything was saved.
 */
package com.renrinor.beveragewholesale.service;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;
import android.support.annotation.Nullable;
import android.text.TextUtils;

import com.renrinor.beveragewholesale.db.MessageDB;
import com.renrinor.beveragewholesale.http.model.controller.MessageModel;
import com.renrinor.beveragewholesale.http.model.entity.MessageM;
import com.renrinor.beveragewholesale.http.model.presenter.MessagePresenter;
import com.renrinor.beveragewholesale.http.model.view.MessageView;
import com.renrinor.beveragewholesale.util.HttpUtil;

/**
 * Syncs messages once, when the service is created, then stops. onBind returns null, so clients
 * cannot bind to it.
 */
public class MessageService extends Service implements MessageView {

    /**
     * Holds the id string read from MessageDB, with a trailing comma removed before it is sent.
     */
    private String  message_ids = "";
    private MessageDB messageDB;

    private MessageModel messageModel;

    @Nullable
    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        messageDB = new MessageDB(this);
        message_ids = messageDB.getMessages();
        // For example, "3,7," becomes "3,7". An empty string skips the trim and is sent as it is.
        if(!TextUtils.isEmpty(message_ids)&&message_ids.endsWith(",")){
            message_ids = message_ids.substring(0,message_ids.length()-1);
        }

        messageModel = new MessagePresenter(this,this);
        messageModel.getSyncMessage(message_ids);
    }

    @Override
    public void getSyncMessage(MessageM messageM) {
        if(messageM.getStatus()==HttpUtil.RESULT_OK){
            // A non-OK status, or data that is null or empty, leaves the database untouched.
            if(messageM.getData()!=null&&messageM.getData().size()>0){
                messageDB.saveMessage(messageM.getData());
            }
        }
        // The one sync is done; the next start syncs again.
        stopSelf();
    }
}
