/*
 * Covers the messages table with calls that save, count, list, mark read and delete. Each call
 * opens its own connection from DBManager and closes it in a finally block, so callers need no
 * setup or teardown. query maps rows to Message objects by column name. The read flag lives only
 * in SQL: saving writes 0 and updateMessageRead sets 1 for a whole type.
 */
package com.renrinor.beveragewholesale.db;

import android.content.Context;
import android.database.Cursor;
import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteDatabase;

import com.renrinor.beveragewholesale.entity.Message;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Stored push/synced messages in the messages table, one row per mid, with a read flag. Each call
 * opens its own connection through DBManager and closes it.
 */
public class MessageDB {

    /**
     * Holds only the context; each openDatabase call yields a new connection.
     */
    private DBManager dBManager;

    public MessageDB(Context context) {
        dBManager = new DBManager(context);
    }

    /**
     * Stores a message as unread, replacing a stored one with the same mid.
     */
    public void saveMessage(Message message) {
        // Single saves reuse the list path and its transaction.
        saveMessage(Collections.singletonList(message));
    }

    public void saveMessage(List<Message> messages) {
        SQLiteDatabase database = dBManager.openDatabase();
        // One transaction per batch, so either all rows are written or none are.
        database.beginTransaction();
        try {
            for (Message m : messages) {
                // INSERT OR REPLACE keys on mid, so saving mid 3 twice leaves one row. The later
                // call overwrites the fields and sets the message back to unread.
                database.execSQL("INSERT OR REPLACE INTO messages (mid, title, content, type, created_at, is_read)"
                        + " VALUES (?, ?, ?, ?, ?, 0)",
                        new Object[]{m.getMid(), m.getTitle(), m.getContent(), m.getType(), m.getCreated_at()});
            }
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
            database.close();
        }
    }

    /**
     * Unread messages of every type.
     */
    public int getByAllMessagesCount() {
        // COUNT(*) yields 0 when nothing matches, so this never needs a null check.
        return count("SELECT COUNT(*) FROM messages WHERE is_read = 0", null);
    }

    /**
     * Unread messages of one type ("1" system, "2" order).
     */
    public int getByTypeMessagesCount(String type) {
        // type is bound as text. SQLite applies numeric affinity when comparing it with the
        // INTEGER column, so "1" matches 1.
        return count("SELECT COUNT(*) FROM messages WHERE is_read = 0 AND type = ?", new String[]{type});
    }

    /**
     * Messages of one type, newest first.
     */
    public List<Message> getByTypeMessages(String type) {
        // mid DESC orders messages that share a created_at. This keeps the list order stable and
        // lets the latest-message query pick the same first row.
        return query("SELECT * FROM messages WHERE type = ? ORDER BY created_at DESC, mid DESC", new String[]{type});
    }

    /**
     * The newest message of one type, or null.
     */
    public Message getByTypeLatestMessage(String type) {
        List<Message> list = query("SELECT * FROM messages WHERE type = ? ORDER BY created_at DESC, mid DESC LIMIT 1",
                new String[]{type});
        return list.isEmpty() ? null : list.get(0);
    }

    public void updateMessageRead(String type) {
        SQLiteDatabase database = dBManager.openDatabase();
        try {
            // Marks every message of the type as read, not only the ones on screen.
            database.execSQL("UPDATE messages SET is_read = 1 WHERE type = ?", new Object[]{type});
        } finally {
            database.close();
        }
    }

    public void deleteMessage(String mid) {
        SQLiteDatabase database = dBManager.openDatabase();
        try {
            // Deleting a mid that is not stored changes nothing.
            database.delete("messages", "mid = ?", new String[]{mid});
        } finally {
            database.close();
        }
    }

    /**
     * The stored mids, each followed by a comma ("3,5,"), or "" when there are none.
     */
    public String getMessages() {
        SQLiteDatabase database = dBManager.openDatabase();
        StringBuilder sb = new StringBuilder();
        // Ascending mid order makes the string independent of insert order.
        Cursor cur = database.rawQuery("SELECT mid FROM messages ORDER BY mid", null);
        try {
            while (cur.moveToNext()) {
                sb.append(cur.getInt(0)).append(',');
            }
        } finally {
            cur.close();
            database.close();
        }
        return sb.toString();
    }

    private int count(String sql, String[] args) {
        SQLiteDatabase database = dBManager.openDatabase();
        try {
            // longForQuery reads the first column of the first row, and the result is narrowed to
            // int.
            return (int) DatabaseUtils.longForQuery(database, sql, args);
        } finally {
            database.close();
        }
    }

    private List<Message> query(String sql, String[] args) {
        SQLiteDatabase database = dBManager.openDatabase();
        List<Message> list = new ArrayList<Message>();
        Cursor cur = database.rawQuery(sql, args);
        try {
            while (cur.moveToNext()) {
                Message message = new Message();
                // Columns are found by name, so the column order of SELECT * does not matter.
                // is_read is not copied, because Message has no field for it.
                message.setMid(cur.getInt(cur.getColumnIndex("mid")));
                message.setTitle(cur.getString(cur.getColumnIndex("title")));
                message.setContent(cur.getString(cur.getColumnIndex("content")));
                message.setType(cur.getInt(cur.getColumnIndex("type")));
                message.setCreated_at(cur.getLong(cur.getColumnIndex("created_at")));
                list.add(message);
            }
        } finally {
            // The cursor is closed before its database, in both the normal path and the exception
            // path.
            cur.close();
            database.close();
        }
        return list;
    }
}
