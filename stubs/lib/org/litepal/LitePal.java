/*
 * Small stand-in for LitePal (org.litepal), written for this app from its calls; no registry serves
 * the library. It keeps the app's entities in one SQLite database file through android.database.sqlite.
 */
package org.litepal;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

public class LitePal {

    /** 数据库文件名 */
    private static final String DB_NAME = "popcorn.db";

    private static SQLiteOpenHelper sHelper;

    /**
     * Called from Application.onCreate. Tables are not made here: each entity's table is created on
     * its first use (see DataSupport).
     */
    public static void initialize(Context context) {
        sHelper = new SQLiteOpenHelper(context.getApplicationContext(), DB_NAME, null, 1) {
            @Override
            public void onCreate(SQLiteDatabase db) {
            }

            @Override
            public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
            }
        };
    }

    public static SQLiteDatabase getDatabase() {
        return sHelper.getWritableDatabase();
    }
}
