package obtenix.app.com.livecencius;

import android.content.Context;

import net.sqlcipher.database.SQLiteDatabase;
import net.sqlcipher.database.SQLiteOpenHelper;

/**
 * Local database of the census: the reference data of the login reply, the user, the schedules
 * filled on the device and the tracker of their progress.
 */
public class DatabaseHelper extends SQLiteOpenHelper {

    private static final String DATABASE_NAME = "livecencius.db";
    private static final int DATABASE_VERSION = 1;

    public DatabaseHelper(Context context) {
        super(context, DATABASE_NAME, null, DATABASE_VERSION);
        SQLiteDatabase.loadLibs(context);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // tables of the login reply, the user, Schedule-0/Block III, households, serials, tracker
        // tables of the livestock, poultry, fishery and equipment rows
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }

    // ---- login reply, user, locations, households, Block III, serials, tracker, sync

    // ---- livestock and poultry rows
}
