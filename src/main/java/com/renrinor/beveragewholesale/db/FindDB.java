/*
 * Reads a place hierarchy from the city table of the database that DBManager opens: top-level rows
 * have pid 0, and child rows are fetched by their parent's key. Each query method opens the shared
 * static connection when it is null or closed, runs a raw query and maps the rows into City
 * objects holding a name and an id. None of the query methods close the connection, only their
 * cursors. The province lookups read the sort column as the id, while the child lists read the id
 * column.
 */
package com.renrinor.beveragewholesale.db;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.renrinor.beveragewholesale.entity.City;

import java.util.ArrayList;
import java.util.List;

public class FindDB {
    private DBManager dBManager;
    /**
     * Static, so a connection opened or closed through one FindDB instance is the one every
     * instance uses.
     */
    private static SQLiteDatabase database;

    public FindDB(Context context) {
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
     * 根据地点名称搜索地点id.
     */
    public String getProvinceIdByName(String name) {
        // Opening on demand means callers need not call openDataBase first, and a connection
        // closed elsewhere is replaced.
        if (database == null ||!database.isOpen()) {
            openDataBase();
        }
        String sql = "SELECT * from city where name=?";
        String id = "";
        // String.valueOf turns a null name into the text "null", so a null argument is searched
        // for as that literal name.
        Cursor cur = database.rawQuery(sql, new String[]{String.valueOf(name)});
        if (cur != null) {
            try {
                cur.getCount();
                // No matching row gives an empty string; the finally block still closes the
                // cursor.
                if (! cur.moveToFirst()) {
                    return "";
                }
                // With duplicate names only the first row counts; an exception while reading
                // leaves id empty.
                id = cur.getString(cur.getColumnIndex("sort"));
            } catch (Exception e) {
                e.printStackTrace();
            } finally {
                cur.close();
            }
        } else {
            cur.close();
            return "";
        }
        return id;
    }

    /**
     * 初始化搜索地点id获取省份列表.
     */
    public List<City> getProvinces() {
        if (database == null ||!database.isOpen()) {
            openDataBase();
        }
        List<City> list = null;
        String sql = "SELECT * from city where pid=0";
        String name;
        String id;
        Cursor cur = database.rawQuery(sql, null);
        if (cur != null) {
            try {
                int c = cur.getCount();
                // Presized to the row count; an empty result returns this empty list, not null.
                list = new ArrayList<City>(c);
                if (! cur.moveToFirst()) {
                    return list;
                }
                do {
                    name = cur.getString(cur.getColumnIndex("name"));
                    id = cur.getString(cur.getColumnIndex("sort"));
                    City area = new City();
                    area.setId(id);
                    area.setName(name);
                    list.add(area);
                } while (cur.moveToNext());
            } catch (Exception e) {
                e.printStackTrace();
                // Any failure while reading drops the partial list, so callers must handle both
                // null and an empty list.
                return null;
            } finally {
                cur.close();
            }
        } else {
            cur.close();
            return null;
        }
        return list;
    }

    /**
     * 根据上级id获取城市列表.
     */
    public List<City> getCitys(String ids) {
        if (database == null ||!database.isOpen()) {
            openDataBase();
        }
        List<City> lists = null;
        String name;
        String id;
        String sql = "SELECT * from city where pid =?";
        Cursor cur = database.rawQuery(sql, new String[]{String.valueOf(ids)});
        if (cur != null) {
            try {
                int c = cur.getCount();
                lists = new ArrayList<City>(c);
                if (!cur.moveToFirst()) {
                    return lists;
                }
                do {
                    name = cur.getString(cur.getColumnIndex("name"));
                    // Children take their id from the id column, whereas provinces take it from
                    // sort.
                    id = cur.getString(cur.getColumnIndex("id"));
                    City city = new City();
                    city.setId(id);
                    city.setName(name);
                    lists.add(city);
                } while (cur.moveToNext());
            } catch (Exception e) {
                // The exception is printed, and null is returned.
                e.printStackTrace();
                return null;
            } finally {
                cur.close();
            }
        } else {
            cur.close();
            return null;
        }
        return lists;
    }

    /**
     * 根据市id获取区或县.
     */
    public List<City> getAreas(String ids) {
    	if (database == null ||!database.isOpen()) {
            openDataBase();
        }
        List<City> lists = null;
        String name;
        String id;
        // Same query as getCitys: both return the rows whose pid equals the given key.
        String sql = "SELECT * from city where pid =?";
        Cursor cur = database.rawQuery(sql, new String[]{String.valueOf(ids)});
        if (cur != null) {
            try {
                int c = cur.getCount();
                lists = new ArrayList<City>(c);
                if (!cur.moveToFirst()) {
                    return lists;
                }
                do {
                    name = cur.getString(cur.getColumnIndex("name"));
                    id = cur.getString(cur.getColumnIndex("id"));
                    City city = new City();
                    city.setId(id);
                    city.setName(name);
                    lists.add(city);
                } while (cur.moveToNext());
            } catch (Exception e) {
                e.printStackTrace();
                return null;
            } finally {
                cur.close();
            }
        } else {
            cur.close();
            return null;
        }
        return lists;
    }

    /**
     * 删除数据库.
     */
    public void deleteDataBase(Context context) {
        // Removes the database file named area.db through the given context rather than through
        // DBManager.
        context.deleteDatabase("area.db");
    }
}
