/*
 * Two tables are created together on first open and dropped together on a version change. Each
 * insert method adds one row through the writable database, with no check for duplicates.
 * getNumbers reads pattis back for one digit, and clearAll empties only the patti table. So a
 * patti list should be cleared before it is stored again.
 */
package database;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.util.ArrayList;

/**
 * The app's SQLite store: MYBAZAR holds the bazars the home tab last listed; PATTI_TABLE the patti
 * list the game screens last fetched (each digit, "akda", with its pattis).
 */
public class DatabaseHelper extends SQLiteOpenHelper {

    public DatabaseHelper(Context context) {
        // The database version is 2, and raising it runs onUpgrade, which discards every stored
        // row.
        super(context, "playsatta.db", null, 2);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL("CREATE TABLE MYBAZAR (id INTEGER PRIMARY KEY AUTOINCREMENT, bazar_name TEXT, open_time TEXT,"
                + " close_time TEXT, result TEXT, icon INTEGER)");
        db.execSQL("CREATE TABLE PATTI_TABLE (id INTEGER PRIMARY KEY AUTOINCREMENT, akda TEXT, patti TEXT)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // Both tables are dropped rather than migrated, then rebuilt by onCreate, so any version
        // change loses all bazar and patti rows.
        db.execSQL("DROP TABLE IF EXISTS MYBAZAR");
        db.execSQL("DROP TABLE IF EXISTS PATTI_TABLE");
        onCreate(db);
    }

    public void insertBazar(String name, String openTime, String closeTime, String result, int icon) {
        ContentValues values = new ContentValues();
        values.put("bazar_name", name);
        values.put("open_time", openTime);
        values.put("close_time", closeTime);
        values.put("result", result);
        values.put("icon", icon);
        // Each call adds a new row, so the same bazar inserted twice is kept twice.
        getWritableDatabase().insert("MYBAZAR", null, values);
    }

    public void insertPatti(String akda, String patti) {
        ContentValues values = new ContentValues();
        values.put("akda", akda);
        values.put("patti", patti);
        getWritableDatabase().insert("PATTI_TABLE", null, values);
    }

    /** The pattis stored for a digit, in the order they came. */
    public ArrayList<String> getNumbers(String akda) {
        ArrayList<String> pattis = new ArrayList<>();
        try (Cursor cursor = getReadableDatabase().query("PATTI_TABLE", new String[]{"patti"}, "akda = ?",
                new String[]{akda}, null, null, "id")) {
            while (cursor.moveToNext()) {
                pattis.add(cursor.getString(0));
            }
        }
        return pattis;
    }

    public void clearAll() {
        // Only PATTI_TABLE is emptied, and MYBAZAR rows stay.
        getWritableDatabase().delete("PATTI_TABLE", null, null);
    }
}
