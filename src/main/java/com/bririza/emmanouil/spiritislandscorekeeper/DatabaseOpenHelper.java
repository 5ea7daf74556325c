/*
 * Opens the bundled SQLite database spirit.sqlite, at version 1, through SQLiteAssetHelper, which
 * supplies it from the app's assets.
 */
package com.bririza.emmanouil.spiritislandscorekeeper;

import android.content.Context;

import com.readystatesoftware.sqliteasset.SQLiteAssetHelper;

public class DatabaseOpenHelper extends SQLiteAssetHelper {
    private static final String DATABASE_NAME = "spirit.sqlite";
    private static final int DATABASE_VERSION = 1;


    public DatabaseOpenHelper(Context context) {
        super(context, DATABASE_NAME, null, DATABASE_VERSION);
    }
}
