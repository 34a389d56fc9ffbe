/*
 * Returns a freshly opened connection on every call, and the caller closes it. Before returning,
 * it ensures all three tables exist, so no separate setup step is needed. The region import runs
 * in one transaction, so a failure while reading leaves city empty and the import is tried again
 * on the next open.
 */
package com.renrinor.beveragewholesale.db;

import android.content.Context;
import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteDatabase;

import com.renrinor.beveragewholesale.R;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;

/**
 * Opens the app's database file area.db, creating the hits, city and messages tables when missing
 * and filling city from res/raw/region.csv (id,name,sort,pid per line) when it is empty.
 */
public class DBManager {

    private static final String DB_NAME = "area.db";
    private final Context context;

    public DBManager(Context context) {
        this.context = context;
    }

    public SQLiteDatabase openDatabase() {
        SQLiteDatabase db = context.openOrCreateDatabase(DB_NAME, Context.MODE_PRIVATE, null);
        // IF NOT EXISTS makes these statements harmless on each open.
        db.execSQL("CREATE TABLE IF NOT EXISTS hits (_id INTEGER PRIMARY KEY AUTOINCREMENT, hits_name TEXT, created_at TEXT)");
        // Provinces: pid 0, sort = id. Cities and districts: pid = the parent's id.
        db.execSQL("CREATE TABLE IF NOT EXISTS city (id INTEGER PRIMARY KEY, name TEXT, sort INTEGER, pid INTEGER)");
        db.execSQL("CREATE TABLE IF NOT EXISTS messages (mid INTEGER PRIMARY KEY, title TEXT, content TEXT,"
                + " type INTEGER, created_at INTEGER, is_read INTEGER DEFAULT 0)");
        // An empty city table is the only trigger for the import. Because the import is
        // transactional, it cannot leave a partly filled table.
        if (DatabaseUtils.queryNumEntries(db, "city") == 0) {
            loadRegions(db);
        }
        return db;
    }

    private void loadRegions(SQLiteDatabase db) {
        db.beginTransaction();
        try {
            BufferedReader reader = new BufferedReader(new InputStreamReader(
                    context.getResources().openRawResource(R.raw.region), "UTF-8"));
            try {
                String line;
                while ((line = reader.readLine()) != null) {
                    // trim also drops the \r of CRLF lines. Lines without exactly four fields,
                    // such as a blank line, are skipped. For example, "12,Name,3,0" inserts id 12,
                    // sort 3 and pid 0, and the INTEGER columns store the bound strings as
                    // numbers.
                    String[] row = line.trim().split(",");
                    if (row.length == 4) {
                        db.execSQL("INSERT INTO city (id, name, sort, pid) VALUES (?, ?, ?, ?)", row);
                    }
                }
            } finally {
                // The reader is closed before the transaction is marked successful.
                reader.close();
            }
            db.setTransactionSuccessful();
        } catch (IOException e) {
            // An IOException skips setTransactionSuccessful, so endTransaction rolls back every
            // inserted row.
            throw new IllegalStateException("region data unreadable", e);
        } finally {
            db.endTransaction();
        }
    }
}
