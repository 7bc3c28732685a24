package helper;

import android.content.Context;

import database.DatabaseHelper;

/** The game screens' source of chip numbers: the patti list cached in the app's store, by digit. */
public class NumberChipFactory extends DatabaseHelper {

    public NumberChipFactory(Context context) {
        super(context);
    }
}
