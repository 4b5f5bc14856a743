/*
 * Wraps the bundled SQLite database. open lets HelperDB prepare the database and then opens it
 * writable, and the queries read the receipe table by title. open must run before any query, and
 * close releases the helper.
 */
package com.galrotix.fallflat.dbase;

import android.content.Context;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;

import java.io.IOException;

public class PesDB{
    private final Context context;
    HelperDB dbHelper;
    SQLiteDatabase db;
    public PesDB (Context ctx){
        this.context = ctx;
    }
    public PesDB open() throws SQLException {
        dbHelper = new HelperDB(context);
        try {
            dbHelper.createDataBase();
        } catch (IOException e) {
            // An IOException from createDataBase is only printed, and the database is still opened
            // afterward.
            e.printStackTrace();
        }
        db = dbHelper.getWritableDatabase();
        return this;
    }
    public void close(){
        dbHelper.close();
    }
    public Cursor getAll(String search_text){
        // The search text is bound as a parameter inside % wildcards, so "ab" matches any title
        // containing ab.
        return db.query("receipe", new String[]{"*"}, "title like ?", new String[]{"%"+search_text+"%"}, null, null, null, null);
    }
    public Cursor getSingle(String judul){
        // Exact title match. The cursor is moved to its first row before it is returned, so
        // callers can read it directly.
        Cursor cursor = db.query("receipe", new String[]{"*"}, "title=?", new String[]{String.valueOf(judul)}, null, null, null, null);
        if(cursor!=null){
            cursor.moveToFirst();
        }
        return cursor;

    }
}
