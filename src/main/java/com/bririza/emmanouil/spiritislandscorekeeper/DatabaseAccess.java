/*
 * Keeps one lazily created shared instance around a SQLite helper, so every screen reads and
 * writes the same highscores table. Callers call open, run queries, then close. Each score is
 * stored as its own row, and the high score is computed as their maximum rather than kept
 * separately.
 */
package com.bririza.emmanouil.spiritislandscorekeeper;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/**
 * Reads and writes the high scores in spirit.sqlite. One instance is shared by every screen.
 */
public class DatabaseAccess {
    private static DatabaseAccess instance;
    private SQLiteOpenHelper openHelper;
    private SQLiteDatabase database;

    private DatabaseAccess(Context context) {
        this.openHelper = new DatabaseOpenHelper(context);
    }

    public static DatabaseAccess getInstance(Context context) {
        if (instance == null) {
            // Holding the application context lets the instance outlive whichever screen first
            // asked for it.
            instance = new DatabaseAccess(context.getApplicationContext());
        }
        return instance;
    }

    public void open() {
        // Must run before any query, insert or delete, because database stays null until then.
        this.database = openHelper.getWritableDatabase();
    }

    public void close() {
        if (database != null) {
            this.database.close();
        }
    }

    // The highest saved score, or 0 when none is saved.
    public int getHighScore() {
        // An aggregate with no GROUP BY returns one row even over an empty table, and its value is
        // then NULL.
        Cursor cursor = database.rawQuery("SELECT MAX(score) FROM highscores", null);
        int highscore = 0;
        if (cursor.moveToFirst()) highscore = cursor.getInt(0);
        cursor.close();
        return highscore;
    }

    public void InsertNewScore(int score) {
        ContentValues values = new ContentValues();
        values.put("score", score);
        database.insert("highscores", null, values);
    }

    public void DeleteScores() {
        // A null where clause removes every row, so the next getHighScore falls back to 0.
        database.delete("highscores", null, null);
    }
}
