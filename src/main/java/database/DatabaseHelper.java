package database;

import android.content.ContentValues;
import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/** The app's SQLite store: MYBAZAR holds the bazars the home tab last listed. */
public class DatabaseHelper extends SQLiteOpenHelper {

    public DatabaseHelper(Context context) {
        super(context, "playsatta.db", null, 1);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL("CREATE TABLE MYBAZAR (id INTEGER PRIMARY KEY AUTOINCREMENT, bazar_name TEXT, open_time TEXT,"
                + " close_time TEXT, result TEXT, icon INTEGER)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        db.execSQL("DROP TABLE IF EXISTS MYBAZAR");
        onCreate(db);
    }

    public void insertBazar(String name, String openTime, String closeTime, String result, int icon) {
        ContentValues values = new ContentValues();
        values.put("bazar_name", name);
        values.put("open_time", openTime);
        values.put("close_time", closeTime);
        values.put("result", result);
        values.put("icon", icon);
        getWritableDatabase().insert("MYBAZAR", null, values);
    }
}
