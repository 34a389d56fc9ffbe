/*
 * Keeps a search history in a hits table with hits_name and created_at columns, opened through the
 * same DBManager. Several methods close the shared static connection when they finish, and each
 * method reopens it on demand, so a method that calls another in between must reopen before using
 * it again, as saveHitsList does. Saving skips names already stored and, once 20 or more entries
 * exist, deletes the entry that getByLastList returns before inserting. The full history is read
 * newest first by created_at.
 */
package com.renrinor.beveragewholesale.db;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.renrinor.beveragewholesale.entity.Hits;

import java.util.ArrayList;
import java.util.List;

public class HitsDB {

    private DBManager dBManager;
    private static SQLiteDatabase database;//存放备选搜索

    public HitsDB(Context context) {
        dBManager = new DBManager(context);
    }

    protected void openDataBase() {
        database = dBManager.openDatabase();
    }

    protected void closeDataBase() {
        if (database != null) {
            database.close();
        }
    }

    /**
     * 搜索的所有数据.
     */
    public List<Hits> getByAllList() {
        if (database == null ||!database.isOpen()) {
            openDataBase();
        }
        List<Hits> list = null;
        String sql = "SELECT * from hits order by created_at desc";
        String hits;
        Cursor cur = database.rawQuery(sql, null);
        if (cur != null) {
            try {
                int c = cur.getCount();
                list = new ArrayList<Hits>(c);
                if (! cur.moveToFirst()) {
                    return list;
                }
                do {
                    hits = cur.getString(cur.getColumnIndex("hits_name"));
                    Hits hit = new Hits();
                    hit.setHits_name(hits);
                    list.add(hit);
                } while (cur.moveToNext());
            } catch (Exception e) {
                e.printStackTrace();
                return null;
            } finally {
            	// Closes the shared connection as well as the cursor, so any caller must reopen
            	// before its next query.
            	database.close();
                cur.close();
            }
        } else {
            database.close();
            cur.close();
            return null;
        }
        return list;
    }

    /**
     * 初始化搜索找到最后插入的值.
     */
    public Hits getByLastList() {
        if (database == null ||!database.isOpen()) {
            openDataBase();
        }
        Hits hit = null;
        // Ascending order with LIMIT 1 yields the row with the lowest _id.
        String sql = "SELECT *FROM hits ORDER BY \"_id\" asc LIMIT 1";
        String hits;
        Cursor cur = database.rawQuery(sql, null);
        if (cur != null) {
            try {
                cur.getCount();
                // An empty table yields a Hits with no name set rather than null.
                hit = new Hits();
                if (! cur.moveToFirst()) {
                    return hit;
                }
                do {
                    hits = cur.getString(cur.getColumnIndex("hits_name"));
                    hit.setHits_name(hits);
                } while (cur.moveToNext());
            } catch (Exception e) {
                e.printStackTrace();
                return null;
            } finally {
            	database.close();
                cur.close();
            }
        } else {
            database.close();
            cur.close();
            return null;
        }
        return hit;
    }

    /**
     * 向数据库中插入一条记录.
     */
    public boolean saveHitsList(String hits) {
        if (database == null ||!database.isOpen()) {
            openDataBase();
        }
        // A name already stored leaves the table unchanged, and the method still returns true.
        if (!isHitsModel(hits)) {
            List<Hits> list = getByAllList();
            // getByAllList and getByLastList each close the connection, so it is reopened after
            // each before the delete and insert.
            openDataBase();
            Hits hit = getByLastList();
            openDataBase();
            // Example: with 20 rows stored, saving a new name deletes the lowest-_id entry by name
            // and inserts the new one, leaving 20.
            if (list.size() >= 20) {
                String hits_name = hit.getHits_name();
                deleteHits(hits_name);
            }
            ContentValues values = new ContentValues();
            values.put("hits_name", hits);
            // The first ten digits of the millisecond clock give the current unix time in seconds.
            values.put("created_at", String.valueOf(System.currentTimeMillis()).substring(0, 10));
            database.insert("hits", null, values);
        }
        database.close();
        return true;
    }

    /**
     * 根据hits_name删除一条搜索历史.
     */
    public boolean deleteHits(String hits_name) {
        if (database == null ||!database.isOpen()) {
            openDataBase();
        }
        // Leaves the connection open, so saveHitsList can insert right after.
        database.delete("hits", "hits_name = ?", new String[]{hits_name});
        return true;
    }

    /**
     * 根据hits_name删除一条搜索历史.
     */
    public boolean deleteDbHits(String hits_name) {
        if (database == null ||!database.isOpen()) {
            openDataBase();
        }
        // Failures are reported as false instead of thrown; in both cases the connection is
        // closed.
        try {
            database.delete("hits", "hits_name = ?", new String[]{hits_name});
        } catch (Exception e) {
        	e.printStackTrace();
            database.close();
            return false;
        }
        database.close();
        return true;
    }

    /**
     * 判断数据库中是否存在要搜索的名称
     */
    public boolean isHitsModel(String hits_name) {
        if (database == null ||!database.isOpen()) {
            openDataBase();
        }
        String sql = "SELECT * from hits where hits_name =?";
        // Keeps the connection open after the check; only the cursor is closed.
        Cursor cur = database.rawQuery(sql, new String[]{String.valueOf(hits_name)});
        if (cur != null) {
            try {
                // Any matching row means true; an exception while reading is printed and falls
                // through to false.
                if (cur.moveToFirst()) {
                    return true;
                }
            } catch (Exception e) {
                e.printStackTrace();
            } finally {
                cur.close();
            }
        } else {
            cur.close();
            return false;
        }
        return false;
    }


    /**
     * 清空表数据
     */
    public void deleteTable() {
        if (database == null ||!database.isOpen()) {
            openDataBase();
        }
        // Removes every row but keeps the table itself.
        database.execSQL("DELETE FROM hits");
        database.close();
    }

    /**
     * 删除数据库.
     */
    public void deleteDataBase(Context context) {
        // Deletes the same area.db file that FindDB.deleteDataBase removes, through the given
        // context.
        context.deleteDatabase("area.db");
    }
}
