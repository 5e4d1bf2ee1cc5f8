/*
 * Keeps game data in a local SQLite file with two tables: a level table with LEVEL and CURRENT
 * text and a scratch table with CHOICE, VALUE and RANDOM text, each keyed by an autoincrementing
 * ID. The constructor opens the database at once, so both tables exist before any insert, query,
 * update or delete runs. Each read and write method gets the writable database from the helper and
 * works on one table, matching rows by ID.
 */
package com.lordador.numberbomb;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

public class DatabaseHelper extends SQLiteOpenHelper {

    public static final String DATABASE_NAME = "numberbomb.db";
    public static final String TABLE_NAME = "level";
    public static final String COL_1 = "ID";
    public static final String COL_2 = "LEVEL";
    public static final String COL_3 = "CURRENT";

    public static final String TABLE_NAMEs = "scratch";
    public static final String COL_1s = "ID";
    public static final String COL_2s = "CHOICE";
    public static final String COL_3s = "VALUE";
    public static final String COL_4s = "RANDOM";

    public DatabaseHelper(Context context) {
        // The version number 1 passed here is what brings on onUpgrade when it is raised; a null
        // factory means default cursors.
        super(context,DATABASE_NAME,null,1);
        // Opening here makes onCreate run on first launch rather than on the first data call.
        this.getWritableDatabase();
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL("CREATE TABLE " + TABLE_NAME + " (ID INTEGER PRIMARY KEY AUTOINCREMENT, LEVEL TEXT, CURRENT TEXT);");
        db.execSQL("CREATE TABLE " + TABLE_NAMEs + " (ID INTEGER PRIMARY KEY AUTOINCREMENT, CHOICE TEXT, VALUE TEXT, RANDOM TEXT);");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // An upgrade drops both tables and creates them again empty, so all stored level and
        // scratch rows are lost.
        db.execSQL("DROP TABLE IF EXISTS "+TABLE_NAME);
        db.execSQL("DROP TABLE IF EXISTS "+TABLE_NAMEs);
        onCreate(db);
    }

    public boolean insertData(String level,String current) {
        SQLiteDatabase db = this.getWritableDatabase();
        ContentValues contentValues = new ContentValues();
        contentValues.put(COL_2, level);
        contentValues.put(COL_3, current);
        // insert returns the new row ID, or -1 on error, and -1 becomes false.
        long result = db.insert(TABLE_NAME, null, contentValues);
        if (result == -1){
            return false;
        }else{
            return true;
        }
    }

    public boolean insertDatas(String choice,String value,Integer random) {
        SQLiteDatabase db = this.getWritableDatabase();
        ContentValues contentValues = new ContentValues();
        contentValues.put(COL_2s, choice);
        contentValues.put(COL_3s, value);
        // The RANDOM column is declared TEXT, so SQLite's text affinity stores the integer as
        // text; for example, 7 is read back as "7".
        contentValues.put(COL_4s, random);
        long result = db.insert(TABLE_NAMEs, null, contentValues);
        if (result == -1){
            return false;
        }else{
            return true;
        }
    }

    public Cursor getAlldata() {
        SQLiteDatabase db = this.getWritableDatabase();
        // Columns come back in creation order, with ID, LEVEL and CURRENT at indices 0 to 2; the
        // caller owns the cursor and must close it.
        return db.rawQuery("select * from "+TABLE_NAME,null);
    }

    public Cursor getAlldatas() {
        SQLiteDatabase db = this.getWritableDatabase();
        return db.rawQuery("select * from "+TABLE_NAMEs,null);
    }

    public boolean updateData(String id,String level,String current) {
        SQLiteDatabase db = this.getWritableDatabase();
        ContentValues contentValues = new ContentValues();
        contentValues.put(COL_1,id);
        contentValues.put(COL_2, level);
        contentValues.put(COL_3, current);
        // The row count from update is ignored, so true comes back even when no row has this ID.
        db.update(TABLE_NAME,contentValues, "ID = ?",new String[] { id });
        return true;
    }

    public boolean updateDatas(String id,String choice,String value,Integer random) {
        SQLiteDatabase db = this.getWritableDatabase();
        ContentValues contentValues = new ContentValues();
        contentValues.put(COL_1s,id);
        contentValues.put(COL_2s, choice);
        contentValues.put(COL_3s, value);
        contentValues.put(COL_4s, random);
        db.update(TABLE_NAMEs,contentValues, "ID = ?",new String[] { id });
        return true;
    }

    public Integer deleteData(String id) {
        SQLiteDatabase db = this.getWritableDatabase();
        // Returns how many rows were deleted, which is 0 when the ID is absent.
        return db.delete(TABLE_NAME, "ID = ?",new String[] { id });
    }

    public Integer deleteDatas(String id) {
        SQLiteDatabase db = this.getWritableDatabase();
        return db.delete(TABLE_NAMEs, "ID = ?",new String[] { id });
    }
}
