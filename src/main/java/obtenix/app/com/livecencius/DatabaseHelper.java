/*
 * Keeps the census app's local SQLCipher database, where every column except the autoincrement key
 * is TEXT, so counts and serials are cast to integers inside the SQL. Reference arrays from the
 * login reply replace whole tables through saveRows. The forms then insert and update
 * Schedule-0/Block III rows per village or ward, and household rows and their section rows keyed
 * by house_id. Village rows carry census_strategy '1' and ward rows '2', the pairing locationWhere
 * builds. Export methods turn completed households, serials and the tracker into JSON arrays. All
 * calls share the one connection from db(), which commitChanges closes.
 */
package obtenix.app.com.livecencius;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.text.TextUtils;
import android.util.Log;

import net.sqlcipher.database.SQLiteDatabase;
import net.sqlcipher.database.SQLiteOpenHelper;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import obtenix.app.com.livecencius.adapter.CamelRecord;
import obtenix.app.com.livecencius.c.DonkeyFemaleData;
import obtenix.app.com.livecencius.c.DonkeyMaleData;
import obtenix.app.com.livecencius.d.DuckData;
import obtenix.app.com.livecencius.goat.GoatFemaleData;
import obtenix.app.com.livecencius.goat.GoatMaleData;
import obtenix.app.com.livecencius.h.HorseFemaleData;
import obtenix.app.com.livecencius.h.HorseMaleData;
import obtenix.app.com.livecencius.l.CamelEntry;
import obtenix.app.com.livecencius.m.HorseEntry;
import obtenix.app.com.livecencius.model.FisheryRecord;
import obtenix.app.com.livecencius.model.HealthRecord;
import obtenix.app.com.livecencius.model.HousingRecord;
import obtenix.app.com.livecencius.model.PoultryRecord;
import obtenix.app.com.livecencius.model.SpeciesRecord;
import obtenix.app.com.livecencius.n.SheepData;
import obtenix.app.com.livecencius.o.TurkeyData;
import obtenix.app.com.livecencius.otherbirds.OtherBirdsEntry;
import obtenix.app.com.livecencius.poultry.FowlData;

/**
 * Local database of the census: the reference data of the login reply, the user, the schedules
 * filled on the device and the tracker of their progress.
 */
public class DatabaseHelper extends SQLiteOpenHelper {

    /**
     * The helper creates and opens the database under this file name. Raising the version makes
     * the helper call onUpgrade on an existing file instead of onCreate.
     */
    private static final String DATABASE_NAME = "livecencius.db";
    private static final int DATABASE_VERSION = 1;

    /**
     * Passes no cursor factory. The SQLCipher native libraries are loaded after super, which is
     * early enough: the helper opens the file lazily, on the first getWritableDatabase call made
     * through db().
     */
    public DatabaseHelper(Context context) {
        super(context, DATABASE_NAME, null, DATABASE_VERSION);
        SQLiteDatabase.loadLibs(context);
    }

    /**
     * Runs once, when the database file does not yet exist. The livestock and poultry column
     * arrays are declared further down, but as static fields they are already set before any
     * instance exists, so using them here is fine.
     */
    @Override
    public void onCreate(SQLiteDatabase db) {
        // tables of the login reply, the user, Schedule-0/Block III, households, serials, tracker
        createCoreTables(db);
        // tables of the livestock and poultry rows
        db.execSQL(createTable("ls_census_livestock", "livestock_id", LIVESTOCK_COLUMNS));
        db.execSQL(createTable("ls_census_poultry", "poultry_id", POULTRY_COLUMNS));
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }

    // ---- login reply, user, locations, households, Block III, serials, tracker, sync

    private static final String[] LOOKUP_COLUMNS = {"id", "code", "name"};
    /**
     * These are the fields that saveUserData reads from each user object of the login reply. The
     * user getters read the row with the lowest row_id, so only the first saved user counts.
     */
    private static final String[] USER_COLUMNS = {"user_id", "user_name", "designation", "area_id", "area_name",
            "sub_area_name", "state_id", "district_id"};
    /**
     * A breed is tied to its species and to its breed type by their codes, not their ids. state_id
     * limits the states where the breed is offered: SPECIES_BREEDS and speciesBreeds treat a NULL
     * or empty state_id as offered in every state.
     */
    private static final String[] BREED_COLUMNS = {"id", "code", "name", "species_code", "breed_type_code", "state_id"};
    /** Columns of ls_census_block_three in the order of insertBlockThree's arguments. */
    private static final String[] BLOCK_THREE_COLUMNS = {"census_strategy", "state_id", "district_id", "block_id",
            "town_id", "ward_id", "village_id", "stray_dogs", "male_dogs", "female_dogs", "total_dogs",
            "registered_slaughter_houses", "unregistered_slaughter_houses", "butcher_shops", "meat_processing_plants",
            "user_id", "created_date", "updated_date", "total_households", "status", "populationcensussynced",
            "app_version", "schedule_zero_flag", "block_three_flag", "sync_flag"};
    /** Columns of ls_census_household in the order of insertHousehold's arguments. */
    private static final String[] HOUSEHOLD_COLUMNS = {"census_strategy", "state_id", "district_id", "block_id",
            "town_id", "ward_id", "village_id", "head_name", "household_type", "house_number", "household_serial_no",
            "extra_serial_no", "livestock_serial_no", "fisheries_serial_no", "aadhar_no", "mobile_no", "beneficiary_id",
            "insurance_id", "biometric_id", "livestock_availing", "fisheries_availing", "status", "created_date",
            "user_id", "std_code", "landline_no", "latitude", "longitude", "app_version", "house_status"};
    /**
     * One ls_serial row per village or ward holds the livestock and fisheries serials last given
     * there. saveSerialRecords fills the table from the login reply, and insertSerialRecord and
     * updateSerialRecord keep it current.
     */
    private static final String[] SERIAL_COLUMNS = {"census_strategy", "village_id", "ward_id", "livestock_serial_no",
            "fisheries_serial_no", "created_date", "user_id", "updated_date"};
    /**
     * One ls_household_serial row per village or ward and household type. household_type comes
     * last, so insertHouseholdSerial's arguments follow this order.
     */
    private static final String[] HOUSEHOLD_SERIAL_COLUMNS = {"census_strategy", "village_id", "ward_id",
            "household_serial_no", "created_date", "user_id", "updated_date", "household_type"};
    /**
     * in_progress, is_completed and is_synched are stored as text, and getStatusCount and
     * getHouseholdCount cast them before summing. census_strategy tells whether village_id or
     * ward_id identifies the row.
     */
    private static final String[] TRACKER_COLUMNS = {"user_id", "in_progress", "is_completed", "is_synched",
            "created_date", "village_id", "census_strategy", "ward_id"};
    /** Columns of ls_fishery in the order of insertFisheryRecord's arguments. */
    private static final String[] FISHERY_COLUMNS = {"house_id", "water_body_type_id", "water_body_nature_id",
            "water_body_location_id", "water_body_ownership_id", "male_members", "female_members", "children",
            "fish_capture_full_time_male", "fish_capture_full_time_female", "fish_capture_part_time_male",
            "fish_capture_part_time_female", "fish_culture_full_time_male", "fish_culture_full_time_female",
            "fish_culture_part_time_male", "fish_culture_part_time_female", "peeling_male", "peeling_female",
            "boat_repair_male", "boat_repair_female", "marketing_male", "marketing_female", "ornamental_male",
            "ornamental_female", "fishery_labour_male", "fishery_labour_female", "others_male", "others_female",
            "mechanized_trawler", "mechanized_gill_netters", "mechanized_liners", "mechanized_seiners",
            "motorized_trawler", "motorized_gill_netters", "motorized_liners", "motorized_seiners",
            "non_motorized_trawler", "non_motorized_gill_netters", "non_motorized_liners", "non_motorized_seiners",
            "drag_nets", "trawl_nets", "hook_and_lines", "cast_nets", "gill_nets", "set_barriers", "others_specify",
            "remarks", "created_date", "updated_date", "user_id", "status"};
    /**
     * One row per household (house_id), written by insertEquipment in this order. updateEquipment
     * changes only the five equipment fields and updated_date.
     */
    private static final String[] EQUIPMENT_COLUMNS = {"house_id", "incubators_breeders", "milking_machine",
            "fodder_cutter", "chopper_baler", "dung_collection", "created_date", "updated_date", "user_id", "status"};
    /** The app counts, marks and uploads a household's personal details, but stores none of their fields. */
    private static final String[] PERSONAL_COLUMNS = {"house_id", "status"};
    /**
     * Kept as one string because it serves twice: as the SELECT list of loadHouseholdSpecies,
     * whose getString(0..4) follow this order, and, split on ", ", as the column array of the
     * table and of saveHouseholdSpecies.
     */
    private static final String HOUSEHOLD_SPECIES_COLUMNS = "house_id, species_code, species_type, status, created_date";
    /**
     * Reference tables that hold only id, code and name. createCoreTables makes each of them, and
     * the login-reply save methods fill them through saveRows.
     */
    private static final String[] LOOKUP_TABLES = {"ref_state", "ref_stock_type", "ref_breed_type",
            "ref_caste", "ref_education", "ref_occupation", "ref_annual_income", "ref_agricultural_holding",
            "ref_poultry_farm_type", "ref_fishing_activity", "ref_water_body_type", "ref_water_body_nature",
            "ref_water_body_location", "ref_water_body_ownership"};

    /**
     * Builds the CREATE TABLE text with an autoincrement integer key, and makes every listed
     * column TEXT. For example, createTable("ref_state", "row_id", "id", "code", "name") gives
     * CREATE TABLE ref_state (row_id INTEGER PRIMARY KEY AUTOINCREMENT, id TEXT, code TEXT, name
     * TEXT). At least one column is needed, or the text ends in a column-less " TEXT".
     */
    private static String createTable(String table, String key, String... columns) {
        return "CREATE TABLE " + table + " (" + key + " INTEGER PRIMARY KEY AUTOINCREMENT, "
                + TextUtils.join(" TEXT, ", columns) + " TEXT)";
    }

    /**
     * Returns a new array with the extra names after the original ones, so the constant arrays are
     * never changed. For example, withColumns(LOOKUP_COLUMNS, "state_id") gives id, code, name,
     * state_id.
     */
    private static String[] withColumns(String[] columns, String... more) {
        String[] all = Arrays.copyOf(columns, columns.length + more.length);
        System.arraycopy(more, 0, all, columns.length, more.length);
        return all;
    }

    /**
     * Each location table carries its parent's id (district: state, block: district, village:
     * block, town: district, ward: town), and the load methods filter on it. Some tables get
     * columns beyond their insert arrays: ls_census_household adds updated_date and sync_time,
     * ls_household_tracker adds updated_date, and ls_fishery adds type_of_fishing_activity_id.
     * Inserts leave these NULL until an update writes them.
     */
    private void createCoreTables(SQLiteDatabase db) {
        for (String table : LOOKUP_TABLES) {
            db.execSQL(createTable(table, "row_id", LOOKUP_COLUMNS));
        }
        db.execSQL(createTable("ref_district", "row_id", withColumns(LOOKUP_COLUMNS, "state_id")));
        db.execSQL(createTable("ref_block", "row_id", withColumns(LOOKUP_COLUMNS, "district_id")));
        db.execSQL(createTable("ref_village", "row_id", withColumns(LOOKUP_COLUMNS, "block_id")));
        db.execSQL(createTable("ref_town", "row_id", withColumns(LOOKUP_COLUMNS, "district_id")));
        db.execSQL(createTable("ref_ward", "row_id", withColumns(LOOKUP_COLUMNS, "town_id")));
        db.execSQL(createTable("ref_stock_type_species", "row_id", "stock_type_id", "species_id"));
        db.execSQL(createTable("ref_breed", "row_id", BREED_COLUMNS));
        db.execSQL(createTable("ref_species", "row_id", withColumns(LOOKUP_COLUMNS, "species_type")));
        db.execSQL(createTable("ls_user", "row_id", USER_COLUMNS));
        db.execSQL(createTable("ls_census_block_three", "block_three_id", BLOCK_THREE_COLUMNS));
        db.execSQL(createTable("ls_census_household", "house_id", withColumns(HOUSEHOLD_COLUMNS, "updated_date", "sync_time")));
        db.execSQL(createTable("ls_serial", "serial_id", SERIAL_COLUMNS));
        db.execSQL(createTable("ls_household_serial", "serial_id", HOUSEHOLD_SERIAL_COLUMNS));
        db.execSQL(createTable("ls_household_tracker", "tracker_id", withColumns(TRACKER_COLUMNS, "updated_date")));
        db.execSQL(createTable("ls_household_species", "id", HOUSEHOLD_SPECIES_COLUMNS.split(", ")));
        db.execSQL(createTable("ls_fishery", "fishery_id", withColumns(FISHERY_COLUMNS, "type_of_fishing_activity_id")));
        db.execSQL(createTable("ls_livestock_equipment", "equipment_id", EQUIPMENT_COLUMNS));
        db.execSQL(createTable("ls_personal_details", "personal_id", PERSONAL_COLUMNS));
    }

    /**
     * Every helper method gets its connection here. The open helper caches it, so repeated calls
     * reuse one connection until close() runs in commitChanges.
     */
    private SQLiteDatabase db() {
        return getWritableDatabase("");
    }

    /** Query arguments with a missing (null) id bound as "", which matches no stored row. */
    private static String[] bind(String[] args) {
        String[] bound = new String[args.length];
        for (int i = 0; i < args.length; i++) {
            bound[i] = args[i] == null ? "" : args[i];
        }
        return bound;
    }

    /** First column of the first row as text; "" when there is no row or the value is null. */
    private String queryString(String sql, String... args) {
        // Reads only the first row and first column. A single-value query therefore gives "" both
        // when nothing matches and when the value is NULL, for example MAX over no rows.
        Cursor cursor = db().rawQuery(sql, bind(args));
        try {
            return cursor.moveToFirst() && !cursor.isNull(0) ? cursor.getString(0) : "";
        } finally {
            cursor.close();
        }
    }

    /** First column of the first row as a number; 0 when there is none. */
    private int queryInt(String sql, String... args) {
        String value = queryString(sql, args);
        // The value is parsed as a double and then truncated, so a value stored as "12" or as
        // "12.0" gives 12 either way. Text that is not a number throws NumberFormatException. A
        // COUNT query always returns a row, so it never yields the empty case.
        return value.isEmpty() ? 0 : (int) Double.parseDouble(value);
    }

    /** First column of the first row, or null when there is no row or the value is null. */
    private String queryNullable(String sql, String... args) {
        Cursor cursor = db().rawQuery(sql, bind(args));
        try {
            // Unlike queryString, a NULL value stays null, because getString of a NULL column
            // returns null. A stored empty string still comes back as "", so callers can tell the
            // two cases apart.
            return cursor.moveToFirst() ? cursor.getString(0) : null;
        } finally {
            cursor.close();
        }
    }

    /** Fills the list with one object per row, each holding the row's columns. */
    private <T extends RowValues> void loadRows(List<T> list, Class<T> type, String sql, String... args) {
        // The list is cleared first, so each call replaces its contents. Every column is read as
        // text and stored under its column name, aliases included; this is how a getter such as
        // Breed.getCategory finds breed_type_code.
        list.clear();
        Cursor cursor = db().rawQuery(sql, bind(args));
        try {
            while (cursor.moveToNext()) {
                T row = newRow(type);
                for (int i = 0; i < cursor.getColumnCount(); i++) {
                    row.values.put(cursor.getColumnName(i), cursor.getString(i));
                }
                list.add(row);
            }
        } finally {
            cursor.close();
        }
    }

    private <T extends RowValues> T loadRow(Class<T> type, String sql, String... args) {
        ArrayList<T> rows = new ArrayList<T>();
        loadRows(rows, type, sql, args);
        // Never returns null. With no matching row the caller gets an empty object whose getters
        // find no values; with several rows only the first is used.
        return rows.isEmpty() ? newRow(type) : rows.get(0);
    }

    @SuppressWarnings("deprecation")
    private static <T extends RowValues> T newRow(Class<T> type) {
        try {
            // Uses reflection, so each row class needs a public no-argument constructor. Any
            // failure is rethrown unchecked.
            return type.newInstance();
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    /** Appends the first column of every row to the list and returns it. */
    private ArrayList<String> loadStrings(ArrayList<String> list, String sql, String... args) {
        // Appends without clearing, unlike loadRows, so a caller that reuses a list keeps its
        // earlier entries. The same list is returned so calls can be chained.
        Cursor cursor = db().rawQuery(sql, bind(args));
        try {
            while (cursor.moveToNext()) {
                list.add(cursor.getString(0));
            }
        } finally {
            cursor.close();
        }
        return list;
    }

    /** Every row as a JSON object keyed by column name (null values left out). */
    private JSONArray exportRows(String sql, String... args) {
        JSONArray rows = new JSONArray();
        Cursor cursor = db().rawQuery(sql, bind(args));
        try {
            while (cursor.moveToNext()) {
                JSONObject row = new JSONObject();
                for (int i = 0; i < cursor.getColumnCount(); i++) {
                    row.put(cursor.getColumnName(i), cursor.getString(i));
                }
                rows.put(row);
            }
        } catch (JSONException e) {
            // A JSONException ends the walk early. It is only logged, and the rows built so far
            // are still returned.
            Log.d("exportRows", " " + e);
        } finally {
            cursor.close();
        }
        return rows;
    }

    /**
     * Pairs columns[i] with values[i], so values must be at least as long as columns: extra values
     * are ignored, and too few throw ArrayIndexOutOfBoundsException. A null value is stored as
     * NULL. Returns the row id from insert, which is -1 when the insert fails.
     */
    private long insertRow(String table, String[] columns, String... values) {
        ContentValues row = new ContentValues();
        for (int i = 0; i < columns.length; i++) {
            row.put(columns[i], values[i]);
        }
        return db().insert(table, null, row);
    }

    /**
     * Pairs columns and values as insertRow does. The where arguments go through bind, so a null
     * id matches no row and the update changes nothing.
     */
    private void updateRow(String table, String[] columns, String[] values, String where, String... args) {
        ContentValues row = new ContentValues();
        for (int i = 0; i < columns.length; i++) {
            row.put(columns[i], values[i]);
        }
        db().update(table, row, where, bind(args));
    }

    private void updateColumn(String table, String column, String value, String where, String... args) {
        updateRow(table, new String[]{column}, new String[]{value}, where, args);
    }

    /** Replaces the table's rows by the array's objects, reading the given fields ("" is stored as null). */
    private void saveRows(String table, JSONArray array, String... columns) {
        // Runs in one transaction so the delete and the inserts land together. If anything in the
        // loop throws, endTransaction runs without setTransactionSuccessful and the delete is
        // rolled back, leaving the old rows in place. Fields that are missing, JSON null or empty
        // are left out: {"id":"7","code":"","name":"A"} stores code as NULL. Object fields not
        // listed in columns are ignored.
        SQLiteDatabase db = db();
        db.beginTransaction();
        try {
            db.delete(table, null, null);
            for (int i = 0; i < array.length(); i++) {
                JSONObject item = array.optJSONObject(i);
                ContentValues row = new ContentValues();
                for (String column : columns) {
                    if (item != null && !item.isNull(column) && !item.optString(column).isEmpty()) {
                        row.put(column, item.optString(column));
                    }
                }
                db.insert(table, null, row);
            }
            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
        }
    }

    /** Where clause of a village row, or of a ward row when the village id is null. */
    private static String locationWhere(String villageId) {
        // The strategy literal and the id column always go together. Callers bind villageId when
        // it is non-null and the ward id otherwise, which keeps the single ? in step with the
        // column chosen here.
        return villageId != null ? "census_strategy = '1' AND village_id = ?" : "census_strategy = '2' AND ward_id = ?";
    }

    // login reply

    public void saveStateData(JSONArray array) {
        // Each save replaces the whole table with the array from the login reply, so calling it
        // again discards the rows of an earlier login.
        saveRows("ref_state", array, LOOKUP_COLUMNS);
    }

    public void saveDistricts(JSONArray array) {
        // District rows keep state_id, which loadDistricts filters on. The block, village, town
        // and ward saves below likewise keep the parent id their load method filters on.
        saveRows("ref_district", array, withColumns(LOOKUP_COLUMNS, "state_id"));
    }

    public void saveBlockData(JSONArray array) {
        saveRows("ref_block", array, withColumns(LOOKUP_COLUMNS, "district_id"));
    }

    public void saveVillageData(JSONArray array) {
        saveRows("ref_village", array, withColumns(LOOKUP_COLUMNS, "block_id"));
    }

    public void saveTownData(JSONArray array) {
        saveRows("ref_town", array, withColumns(LOOKUP_COLUMNS, "district_id"));
    }

    public void saveWardsData(JSONArray array) {
        saveRows("ref_ward", array, withColumns(LOOKUP_COLUMNS, "town_id"));
    }

    public void saveUserData(JSONArray array) {
        saveRows("ls_user", array, USER_COLUMNS);
    }

    public void saveSpeciesData(JSONArray array) {
        saveRows("ref_species", array, withColumns(LOOKUP_COLUMNS, "species_type"));
    }

    public void saveStockTypes(JSONArray array) {
        saveRows("ref_stock_type", array, LOOKUP_COLUMNS);
    }

    public void saveStockTypeSpeciesMapping(JSONArray array) {
        // Each row links a stock type id to a species id. loadSpecies joins on these rows and
        // loadSpeciesIds reads them.
        saveRows("ref_stock_type_species", array, "stock_type_id", "species_id");
    }

    public void saveBreeds(JSONArray array) {
        saveRows("ref_breed", array, BREED_COLUMNS);
    }

    public void saveBreedTypes(JSONArray array) {
        saveRows("ref_breed_type", array, LOOKUP_COLUMNS);
    }

    public void saveCastes(JSONArray array) {
        saveRows("ref_caste", array, LOOKUP_COLUMNS);
    }

    public void saveEducationalStatus(JSONArray array) {
        saveRows("ref_education", array, LOOKUP_COLUMNS);
    }

    public void saveOccupations(JSONArray array) {
        saveRows("ref_occupation", array, LOOKUP_COLUMNS);
    }

    public void saveAnnualIncome(JSONArray array) {
        saveRows("ref_annual_income", array, LOOKUP_COLUMNS);
    }

    public void saveAgriculturalHolding(JSONArray array) {
        saveRows("ref_agricultural_holding", array, LOOKUP_COLUMNS);
    }

    public void savePoultryFarmTypes(JSONArray array) {
        saveRows("ref_poultry_farm_type", array, LOOKUP_COLUMNS);
    }

    public void saveFishingActivities(JSONArray array) {
        saveRows("ref_fishing_activity", array, LOOKUP_COLUMNS);
    }

    public void saveWaterBodyTypes(JSONArray array) {
        saveRows("ref_water_body_type", array, LOOKUP_COLUMNS);
    }

    public void saveWaterBodyNatures(JSONArray array) {
        saveRows("ref_water_body_nature", array, LOOKUP_COLUMNS);
    }

    public void saveWaterBodyLocations(JSONArray array) {
        saveRows("ref_water_body_location", array, LOOKUP_COLUMNS);
    }

    public void saveWaterBodyOwnerships(JSONArray array) {
        saveRows("ref_water_body_ownership", array, LOOKUP_COLUMNS);
    }

    /** The household serials already given per village/ward and household type. */
    public void saveSerialization(JSONArray array, String timestamp) {
        // Rows whose object had no created_date (stored as NULL by saveRows) get the given
        // timestamp. Rows that already had a date keep theirs.
        saveRows("ls_household_serial", array, HOUSEHOLD_SERIAL_COLUMNS);
        updateColumn("ls_household_serial", "created_date", timestamp, "created_date IS NULL");
    }

    /** The livestock and fisheries serials already given per village/ward. */
    public void saveSerialRecords(JSONArray array, String timestamp) {
        // Fills the missing created dates the same way as saveSerialization does.
        saveRows("ls_serial", array, SERIAL_COLUMNS);
        updateColumn("ls_serial", "created_date", timestamp, "created_date IS NULL");
    }

    /** The Schedule-0 / Block III rows the server holds for the user. */
    public void saveBlockThreeRecords(JSONArray array, String timestamp) {
        saveRows("ls_census_block_three", array, BLOCK_THREE_COLUMNS);
        updateColumn("ls_census_block_three", "created_date", timestamp, "created_date IS NULL");
    }

    // user

    public int getLoggedInUserCount() {
        // 0 means no login reply has been saved yet, or clearAllData has emptied the table.
        return queryInt("SELECT COUNT(*) FROM ls_user");
    }

    public String getUserId() {
        // The user getters read the first saved user (lowest row_id) and give "" when no user is
        // stored.
        return queryString("SELECT user_id FROM ls_user ORDER BY row_id LIMIT 1");
    }

    public String getUserName() {
        return queryString("SELECT user_name FROM ls_user ORDER BY row_id LIMIT 1");
    }

    public String getUserDesignation() {
        return queryString("SELECT designation FROM ls_user ORDER BY row_id LIMIT 1");
    }

    public String getAreaId() {
        return queryString("SELECT area_id FROM ls_user ORDER BY row_id LIMIT 1");
    }

    public String getAreaName(String areaId) {
        // Matches on area_id rather than taking the first row. If several user rows share the
        // area, the first row the query returns is read.
        return queryString("SELECT area_name FROM ls_user WHERE area_id = ?", areaId);
    }

    /** The user's sub-area name, or null when the user has none. */
    public String getSubAreaName(String areaId) {
        String name = queryNullable("SELECT sub_area_name FROM ls_user WHERE area_id = ?", areaId);
        // A NULL column and an empty string both come back as null, so callers need only one
        // check.
        return name == null || name.isEmpty() ? null : name;
    }

    /** The state of the user's allotment (also the state filter of the breed lists). */
    public String getSessionStateCode() {
        return queryString("SELECT state_id FROM ls_user ORDER BY row_id LIMIT 1");
    }

    public String getSessionDistrictCode() {
        return queryString("SELECT district_id FROM ls_user ORDER BY row_id LIMIT 1");
    }

    /** Villages and wards allotted to the user. */
    public int getAllottedDataCount() {
        // Adds the two counts in one query: 3 villages and 2 wards give 5. The sub-selects always
        // return a row, so empty tables give 0, not "".
        return queryInt("SELECT (SELECT COUNT(*) FROM ref_village) + (SELECT COUNT(*) FROM ref_ward)");
    }

    // locations and reference lists

    public void loadStates(ArrayList<State> list) {
        // The load methods keep the server's order by sorting on row_id, because AUTOINCREMENT
        // gave the rows rising ids in the order saveRows inserted the array.
        loadRows(list, State.class, "SELECT * FROM ref_state ORDER BY row_id");
    }

    public void loadDistricts(ArrayList<District> list, String stateId) {
        // The parent id narrows the list. A null parent is bound as "", so the list comes back
        // empty instead of listing every district.
        loadRows(list, District.class, "SELECT * FROM ref_district WHERE state_id = ? ORDER BY row_id", stateId);
    }

    public void loadBlocks(ArrayList<Block> list, String districtId) {
        loadRows(list, Block.class, "SELECT * FROM ref_block WHERE district_id = ? ORDER BY row_id", districtId);
    }

    public void loadVillages(ArrayList<Village> list, String blockId) {
        loadRows(list, Village.class, "SELECT * FROM ref_village WHERE block_id = ? ORDER BY row_id", blockId);
    }

    public void loadTowns(ArrayList<Town> list, String districtId) {
        loadRows(list, Town.class, "SELECT * FROM ref_town WHERE district_id = ? ORDER BY row_id", districtId);
    }

    public void loadWards(ArrayList<Ward> list, String townId) {
        loadRows(list, Ward.class, "SELECT * FROM ref_ward WHERE town_id = ? ORDER BY row_id", townId);
    }

    public String getStateName(String id) {
        // The name getters look up by the server id (the id column, not row_id). They give "" when
        // the id is unknown or null.
        return queryString("SELECT name FROM ref_state WHERE id = ?", id);
    }

    public String getDistrictName(String id) {
        return queryString("SELECT name FROM ref_district WHERE id = ?", id);
    }

    public String getBlockName(String id) {
        return queryString("SELECT name FROM ref_block WHERE id = ?", id);
    }

    public String getVillageName(String id) {
        return queryString("SELECT name FROM ref_village WHERE id = ?", id);
    }

    public String getTownName(String id) {
        return queryString("SELECT name FROM ref_town WHERE id = ?", id);
    }

    public String getWardName(String id) {
        return queryString("SELECT name FROM ref_ward WHERE id = ?", id);
    }

    public void loadOccupations(ArrayList<OccupationItem> list) {
        loadRows(list, OccupationItem.class, "SELECT * FROM ref_occupation ORDER BY row_id");
    }

    public void loadAgriculturalHoldings(ArrayList<AgriculturalHoldingOption> list) {
        loadRows(list, AgriculturalHoldingOption.class, "SELECT * FROM ref_agricultural_holding ORDER BY row_id");
    }

    public void loadEducationStatuses(ArrayList<EducationItem> list) {
        loadRows(list, EducationItem.class, "SELECT * FROM ref_education ORDER BY row_id");
    }

    public void loadCastes(ArrayList<CasteItem> list) {
        loadRows(list, CasteItem.class, "SELECT * FROM ref_caste ORDER BY row_id");
    }

    public void loadAnnualIncomes(ArrayList<AnnualIncomeItem> list) {
        loadRows(list, AnnualIncomeItem.class, "SELECT * FROM ref_annual_income ORDER BY row_id");
    }

    public void loadFishingActivities(ArrayList<FishingActivity> list) {
        loadRows(list, FishingActivity.class, "SELECT * FROM ref_fishing_activity ORDER BY row_id");
    }

    public void loadPoultryFarmTypes(ArrayList<PoultryFarmItem> list) {
        loadRows(list, PoultryFarmItem.class, "SELECT * FROM ref_poultry_farm_type ORDER BY row_id");
    }

    /**
     * The four water-body lists are read into SpeciesRecord, HousingRecord, HealthRecord and
     * PoultryRecord rows. Each row gets the id, code and name columns under those keys.
     */
    public void loadWaterBodyTypes(ArrayList<SpeciesRecord> list) {
        loadRows(list, SpeciesRecord.class, "SELECT * FROM ref_water_body_type ORDER BY row_id");
    }

    public void loadWaterBodyNatures(ArrayList<HousingRecord> list) {
        loadRows(list, HousingRecord.class, "SELECT * FROM ref_water_body_nature ORDER BY row_id");
    }

    public void loadWaterBodyLocations(ArrayList<HealthRecord> list) {
        loadRows(list, HealthRecord.class, "SELECT * FROM ref_water_body_location ORDER BY row_id");
    }

    public void loadWaterBodyOwnerships(ArrayList<PoultryRecord> list) {
        loadRows(list, PoultryRecord.class, "SELECT * FROM ref_water_body_ownership ORDER BY row_id");
    }

    /** Species of a kind: "1" livestock, "2" poultry. */
    public void loadSpeciesList(ArrayList<Species> list, String type) {
        loadRows(list, Species.class, "SELECT * FROM ref_species WHERE species_type = ? ORDER BY row_id", type);
    }

    public int getSpeciesCount(String type) {
        return queryInt("SELECT COUNT(*) FROM ref_species WHERE species_type = ?", type);
    }

    public void loadSpeciesCategories(ArrayList<SpeciesCategory> list) {
        loadRows(list, SpeciesCategory.class, "SELECT * FROM ref_stock_type ORDER BY row_id");
    }

    /** Species of a category (stock type id). */
    public void loadSpecies(ArrayList<Species> list, String categoryId) {
        // The join is on the species' server id. Ordering by the species' own row_id keeps
        // reference order rather than mapping order. A species mapped twice to the same stock type
        // appears twice.
        loadRows(list, Species.class, "SELECT s.* FROM ref_species s JOIN ref_stock_type_species m ON m.species_id = s.id"
                + " WHERE m.stock_type_id = ? ORDER BY s.row_id", categoryId);
    }

    /** Appends the ids of a category's species. */
    public void loadSpeciesIds(ArrayList<String> list, String categoryId) {
        loadStrings(list, "SELECT species_id FROM ref_stock_type_species WHERE stock_type_id = ? ORDER BY row_id", categoryId);
    }

    /**
     * The species is given by id and turned into its code through ref_species, because breeds
     * store species_code. The two ? take the species id and then the state id, so any clause
     * appended after this text must bind its arguments after those two.
     */
    private static final String SPECIES_BREEDS = "FROM ref_breed WHERE species_code = (SELECT code FROM ref_species WHERE id = ?)"
            + " AND (state_id = ? OR state_id IS NULL OR state_id = '')";

    /** Appends the ids of the breeds of a species (by species id) in a state. */
    public void loadSpeciesTypeIds(ArrayList<String> list, String speciesId, String stateId) {
        loadStrings(list, "SELECT id " + SPECIES_BREEDS + " ORDER BY row_id", speciesId, stateId);
    }

    /** Appends the names of the breeds of a species and breed type in a state. */
    public void loadSpeciesTypeNames(ArrayList<String> list, String speciesId, String breedTypeId, String stateId) {
        // Arguments follow the order of the ? in the text: species id, state id, then the breed
        // type id. The breed type id is translated to its code through ref_breed_type.
        loadStrings(list, "SELECT name " + SPECIES_BREEDS + " AND breed_type_code = (SELECT code FROM ref_breed_type WHERE id = ?)"
                + " ORDER BY row_id", speciesId, stateId, breedTypeId);
    }

    public String getSpeciesTypeCode(String breedId) {
        // Returns the code of the breed with this id, or "" when the id is unknown.
        return queryString("SELECT code FROM ref_breed WHERE id = ?", breedId);
    }

    // Schedule-0 and Block III (ls_census_block_three, one row per village or ward)

    /** Inserts a row with the Schedule-0 total or the Block III counts, in BLOCK_THREE_COLUMNS order. */
    public void insertBlockThree(String censusStrategy, String stateId, String districtId, String blockId, String townId,
                                 String wardId, String villageId, String strayDogs, String maleDogs, String femaleDogs,
                                 String totalDogs, String registeredSlaughterHouses, String unregisteredSlaughterHouses,
                                 String butcherShops, String meatProcessingPlants, String userId, String createdDate,
                                 String updatedDate, String totalHouseholds, String status, String populationCensusSynced,
                                 String appVersion, String scheduleZeroFlag, String blockThreeFlag, String syncFlag) {
        // Nothing here checks for an existing row of the same village or ward.
        // countBlockThreeByVillage and countBlockThreeByWard answer that question.
        insertRow("ls_census_block_three", BLOCK_THREE_COLUMNS, censusStrategy, stateId, districtId, blockId, townId,
                wardId, villageId, strayDogs, maleDogs, femaleDogs, totalDogs, registeredSlaughterHouses,
                unregisteredSlaughterHouses, butcherShops, meatProcessingPlants, userId, createdDate, updatedDate,
                totalHouseholds, status, populationCensusSynced, appVersion, scheduleZeroFlag, blockThreeFlag, syncFlag);
    }

    /** The Schedule-I form's Block III insert: the same row, flagged as Block III's form flags it. */
    public void insertBlockThree(String censusStrategy, String stateId, String districtId, String blockId, String townId,
                                 String wardId, String villageId, String strayDogs, String maleDogs, String femaleDogs,
                                 String totalDogs, String registeredSlaughterHouses, String unregisteredSlaughterHouses,
                                 String butcherShops, String meatProcessingPlants, String userId, String createdDate,
                                 String updatedDate, String totalHouseholds, String status, String populationCensusSynced,
                                 String appVersion) {
        // The last three values set schedule_zero_flag "false", block_three_flag "true" and
        // sync_flag "false".
        insertBlockThree(censusStrategy, stateId, districtId, blockId, townId, wardId, villageId, strayDogs, maleDogs,
                femaleDogs, totalDogs, registeredSlaughterHouses, unregisteredSlaughterHouses, butcherShops,
                meatProcessingPlants, userId, createdDate, updatedDate, totalHouseholds, status, populationCensusSynced,
                appVersion, "false", "true", "false");
    }

    /** Schedule-0: the total households of the village ("1") or ward ("2") row. */
    public void updateHouseholdEntry(String censusStrategy, String locationId, String totalHouseholds,
                                     String scheduleZeroFlag, String appVersion, String userId) {
        // Matches on village_id or ward_id alone, without census_strategy, unlike locationWhere.
        // Any strategy other than "1", null included, selects the ward column.
        updateRow("ls_census_block_three", new String[]{"total_households", "schedule_zero_flag", "app_version", "user_id"},
                new String[]{totalHouseholds, scheduleZeroFlag, appVersion, userId},
                "1".equals(censusStrategy) ? "village_id = ?" : "ward_id = ?", locationId);
    }

    /** Block III: the counts of the village ("1") or ward ("2") row, with status, flag and user. */
    public void updateBlockThree(String censusStrategy, String locationId, String strayDogs, String maleDogs,
                                 String femaleDogs, String totalDogs, String registeredSlaughterHouses,
                                 String unregisteredSlaughterHouses, String butcherShops, String meatProcessingPlants,
                                 String totalHouseholds, String appVersion, String status, String blockThreeFlag,
                                 String userId) {
        // Makes two updates of the same row: first the counts, total and app version through the
        // twelve-argument overload, then status, block_three_flag and user_id.
        updateBlockThree(censusStrategy, locationId, strayDogs, maleDogs, femaleDogs, totalDogs, registeredSlaughterHouses,
                unregisteredSlaughterHouses, butcherShops, meatProcessingPlants, totalHouseholds, appVersion);
        updateRow("ls_census_block_three", new String[]{"status", "block_three_flag", "user_id"},
                new String[]{status, blockThreeFlag, userId}, "1".equals(censusStrategy) ? "village_id = ?" : "ward_id = ?",
                locationId);
    }

    public void updateBlockThree(String censusStrategy, String locationId, String strayDogs, String maleDogs,
                                 String femaleDogs, String totalDogs, String registeredSlaughterHouses,
                                 String unregisteredSlaughterHouses, String butcherShops, String meatProcessingPlants,
                                 String totalHouseholds, String appVersion) {
        // Writes all ten columns, so a null argument clears that column's stored value.
        updateRow("ls_census_block_three", new String[]{"stray_dogs", "male_dogs", "female_dogs", "total_dogs",
                        "registered_slaughter_houses", "unregistered_slaughter_houses", "butcher_shops",
                        "meat_processing_plants", "total_households", "app_version"},
                new String[]{strayDogs, maleDogs, femaleDogs, totalDogs, registeredSlaughterHouses,
                        unregisteredSlaughterHouses, butcherShops, meatProcessingPlants, totalHouseholds, appVersion},
                "1".equals(censusStrategy) ? "village_id = ?" : "ward_id = ?", locationId);
    }

    /** Sets the status of the village row, or of the ward row when the village id is null. */
    public void updateBlockThreeStatus(String status, String villageId, String wardId) {
        updateColumn("ls_census_block_three", "status", status, locationWhere(villageId), villageId != null ? villageId : wardId);
    }

    public int countBlockThreeByVillage(String villageId) {
        return queryInt("SELECT COUNT(*) FROM ls_census_block_three WHERE village_id = ?", villageId);
    }

    public int countBlockThreeByWard(String wardId) {
        return queryInt("SELECT COUNT(*) FROM ls_census_block_three WHERE ward_id = ?", wardId);
    }

    public int countSyncedVillages(String villageId) {
        // Counts the village's rows whose status is exactly 'synced'.
        return queryInt("SELECT COUNT(*) FROM ls_census_block_three WHERE village_id = ? AND status = 'synced'", villageId);
    }

    public int countSyncedWards(String wardId) {
        return queryInt("SELECT COUNT(*) FROM ls_census_block_three WHERE ward_id = ? AND status = 'synced'", wardId);
    }

    /** A column of the village's row, or of the ward's row when the village id is null; "" when none. */
    public String getColumnValue(String table, String column, String villageId, String wardId) {
        // Table and column are pasted into the SQL as given, so they must name a table and column
        // of this schema; only the id is bound. Unlike locationWhere, census_strategy is not
        // checked.
        return queryString("SELECT " + column + " FROM " + table + " WHERE " + (villageId != null ? "village_id" : "ward_id")
                + " = ?", villageId != null ? villageId : wardId);
    }

    /** The stored total households of the village row (null when not entered). */
    public String getVillageHouseholdCount(String villageId) {
        return queryNullable("SELECT total_households FROM ls_census_block_three WHERE village_id = ?", villageId);
    }

    public String getWardHouseholdCount(String wardId) {
        return queryNullable("SELECT total_households FROM ls_census_block_three WHERE ward_id = ?", wardId);
    }

    /** The row of the village ("1") or ward ("2"). */
    public HouseholdUpdateModel getBlockThreeData(String censusStrategy, String locationId) {
        // With no row, loadRow returns an empty HouseholdUpdateModel.
        return loadRow(HouseholdUpdateModel.class, "SELECT * FROM ls_census_block_three WHERE "
                + ("1".equals(censusStrategy) ? "village_id" : "ward_id") + " = ?", locationId);
    }

    /**
     * A row counts as having Block III data once male_dogs is non-null. saveRows stores empty
     * server values as NULL, so a server row with no dog counts is not listed.
     */
    private static final String BLOCK_THREE_ROWS = "FROM ls_census_block_three WHERE male_dogs IS NOT NULL";
    /**
     * A Schedule-0 row needs a non-empty total_households. Both NULL and "" are excluded, because
     * saveRows stores NULL while updateRow stores whatever string it is given.
     */
    private static final String SCHEDULE_ZERO_ROWS = "FROM ls_census_block_three WHERE total_households IS NOT NULL"
            + " AND total_households <> ''";

    /** Rows with Block III counts. */
    public void loadBlockThreeHouseholds(ArrayList<HouseholdUpdateModel> list) {
        loadRows(list, HouseholdUpdateModel.class, "SELECT * " + BLOCK_THREE_ROWS + " ORDER BY block_three_id");
    }

    public int getBlockThreeCount() {
        return queryInt("SELECT COUNT(*) " + BLOCK_THREE_ROWS);
    }

    /** Rows with a Schedule-0 total of households. */
    public void loadHouseholdUpdates(ArrayList<HouseholdUpdateModel> list) {
        loadRows(list, HouseholdUpdateModel.class, "SELECT * " + SCHEDULE_ZERO_ROWS + " ORDER BY block_three_id");
    }

    /** Schedule-0 totals not yet taken by the population census sync. */
    public int countPendingUpdates() {
        // IFNULL makes rows that were never marked count as pending. Only the value '1', written
        // by clearPendingUpdates or setHouseholdSynced, takes a row out of the count.
        return queryInt("SELECT COUNT(*) " + SCHEDULE_ZERO_ROWS + " AND IFNULL(populationcensussynced, '') <> '1'");
    }

    public void clearPendingUpdates() {
        // Marks every row that has a Schedule-0 total, in any location, as taken.
        updateColumn("ls_census_block_three", "populationcensussynced", "1",
                "total_households IS NOT NULL AND total_households <> ''");
    }

    /** Every Schedule-0 / Block III row, for the upload. */
    public JSONArray getBlockThreeDetails() {
        return exportRows("SELECT * FROM ls_census_block_three ORDER BY block_three_id");
    }

    /** Schedule-0 / Block III rows waiting for their upload. */
    public JSONArray getPendingSyncData() {
        // Rows with any other status, 'synced' or "" included, are left out.
        return exportRows("SELECT * FROM ls_census_block_three WHERE status IN ('inprogress', 'completed')");
    }

    /** Marks the village (or ward) row: its status, and the sync flag the lists read. */
    public void setSyncStatus(String status, String villageId, String wardId) {
        // Writes sync_flag "true". markBlockThreeVillagesNotInWeb and markBlockThreeWardsNotInWeb
        // set it back to "false".
        updateRow("ls_census_block_three", new String[]{"status", "sync_flag"}, new String[]{status, "true"},
                locationWhere(villageId), villageId != null ? villageId : wardId);
    }

    /** Sets the Block III edit flag of the village (or ward) row, "" once its changes went up. */
    public void clearSyncStatus(String value, String villageId, String wardId) {
        updateColumn("ls_census_block_three", "block_three_flag", value, locationWhere(villageId),
                villageId != null ? villageId : wardId);
    }

    /** Marks the Schedule-0 total of the village (or ward) as taken by the population census. */
    public void setHouseholdSynced(String villageId, String wardId) {
        updateColumn("ls_census_block_three", "populationcensussynced", "1", locationWhere(villageId),
                villageId != null ? villageId : wardId);
    }

    /** Clears the given status on every row, once all rows went up. */
    public void clearStatus(String status) {
        // Blanks the status of every row holding the given one: clearStatus("synced") sets all
        // synced rows to "".
        updateColumn("ls_census_block_three", "status", "", "status = ?", status);
    }

    private void updateListed(String column, String value, String idColumn, String ids) {
        // Ids are split on commas and trimmed, so "12, 15" updates the rows of 12 and 15, with one
        // update per id.
        for (String id : ids.split(",")) {
            updateColumn("ls_census_block_three", column, value, idColumn + " = ?", id.trim());
        }
    }

    /** The server does not hold the Block III rows of these villages: they are not synced. */
    public void markBlockThreeVillagesNotInWeb(String villageIds) {
        updateListed("sync_flag", "false", "village_id", villageIds);
    }

    /** ... and are uploaded again. */
    public void resetBlockThreeVillagesNotInWeb(String villageIds) {
        updateListed("status", "inprogress", "village_id", villageIds);
    }

    public void markBlockThreeWardsNotInWeb(String wardIds) {
        updateListed("sync_flag", "false", "ward_id", wardIds);
    }

    public void resetBlockThreeWardsNotInWeb(String wardIds) {
        updateListed("status", "inprogress", "ward_id", wardIds);
    }

    // Schedule-I households (ls_census_household)

    public void insertHousehold(String censusStrategy, String stateId, String districtId, String blockId, String townId,
                                String wardId, String villageId, String headName, String householdType,
                                String houseNumber, String householdSerialNo, String extraSerialNo,
                                String livestockSerialNo, String fisheriesSerialNo, String aadharNo, String mobileNo,
                                String beneficiaryId, String insuranceId, String biometricId, String livestockAvailing,
                                String fisheriesAvailing, String status, String createdDate, String userId,
                                String stdCode, String landlineNo, String latitude, String longitude,
                                String appVersion, String houseStatus) {
        // Values follow HOUSEHOLD_COLUMNS. updated_date and sync_time stay NULL until
        // updateHousehold and updateHouseholdStatus write them.
        insertRow("ls_census_household", HOUSEHOLD_COLUMNS, censusStrategy, stateId, districtId, blockId, townId, wardId,
                villageId, headName, householdType, houseNumber, householdSerialNo, extraSerialNo, livestockSerialNo,
                fisheriesSerialNo, aadharNo, mobileNo, beneficiaryId, insuranceId, biometricId, livestockAvailing,
                fisheriesAvailing, status, createdDate, userId, stdCode, landlineNo, latitude, longitude, appVersion,
                houseStatus);
    }

    public void updateHousehold(String houseId, String censusStrategy, String stateId, String districtId, String blockId,
                                String townId, String wardId, String villageId, String headName, String householdType,
                                String houseNumber, String householdSerialNo, String extraSerialNo,
                                String livestockSerialNo, String fisheriesSerialNo, String aadharNo, String mobileNo,
                                String beneficiaryId, String insuranceId, String biometricId, String livestockAvailing,
                                String fisheriesAvailing, String updatedDate, String stdCode, String landlineNo,
                                String latitude, String longitude, String appVersion, String houseStatus) {
        // The first 21 household columns run from census_strategy to fisheries_availing, so an
        // edit never changes status, created_date or user_id. The seven names appended after them
        // line up with the 28 values below.
        String[] columns = withColumns(Arrays.copyOf(HOUSEHOLD_COLUMNS, 21), "updated_date", "std_code", "landline_no",
                "latitude", "longitude", "app_version", "house_status");
        updateRow("ls_census_household", columns, new String[]{censusStrategy, stateId, districtId, blockId, townId,
                wardId, villageId, headName, householdType, houseNumber, householdSerialNo, extraSerialNo,
                livestockSerialNo, fisheriesSerialNo, aadharNo, mobileNo, beneficiaryId, insuranceId, biometricId,
                livestockAvailing, fisheriesAvailing, updatedDate, stdCode, landlineNo, latitude, longitude, appVersion,
                houseStatus}, "house_id = ?", houseId);
    }

    public int countVillageHouse(String villageId, String householdType, String houseNumber) {
        // A count above 0 means the village already holds a house of that type and number.
        // getVillageHouseId uses the same match to find its id, giving "" when there is none.
        return queryInt("SELECT COUNT(*) FROM ls_census_household WHERE census_strategy = '1' AND village_id = ?"
                + " AND household_type = ? AND house_number = ?", villageId, householdType, houseNumber);
    }

    public int countWardHouse(String wardId, String householdType, String houseNumber) {
        return queryInt("SELECT COUNT(*) FROM ls_census_household WHERE census_strategy = '2' AND ward_id = ?"
                + " AND household_type = ? AND house_number = ?", wardId, householdType, houseNumber);
    }

    public String getVillageHouseId(String villageId, String householdType, String houseNumber) {
        return queryString("SELECT house_id FROM ls_census_household WHERE census_strategy = '1' AND village_id = ?"
                + " AND household_type = ? AND house_number = ?", villageId, householdType, houseNumber);
    }

    public String getWardHouseId(String wardId, String householdType, String houseNumber) {
        return queryString("SELECT house_id FROM ls_census_household WHERE census_strategy = '2' AND ward_id = ?"
                + " AND household_type = ? AND house_number = ?", wardId, householdType, houseNumber);
    }

    /** Appends every house id in insertion order and returns the list. */
    public ArrayList<String> getHouseIds(ArrayList<String> list) {
        return loadStrings(list, "SELECT house_id FROM ls_census_household ORDER BY house_id");
    }

    /** Highest livestock serial given in the village, "0" when none. */
    public String getVillageLivestockCount(String table, String villageId) {
        // The caller chooses the table; the village form of the where clause is built from the id.
        return highestSerial(table, "livestock_serial_no", locationWhere(villageId), villageId);
    }

    public String getVillageFisheriesCount(String table, String villageId) {
        return highestSerial(table, "fisheries_serial_no", locationWhere(villageId), villageId);
    }

    public String getWardLivestockCount(String table, String wardId) {
        // locationWhere(null) gives the ward form of the clause, with the ward id bound to its ?.
        return highestSerial(table, "livestock_serial_no", locationWhere(null), wardId);
    }

    public String getWardFisheriesCount(String table, String wardId) {
        return highestSerial(table, "fisheries_serial_no", locationWhere(null), wardId);
    }

    /**
     * CAST makes MAX compare numbers, so serials "9" and "10" give 10, where a text MAX would give
     * "9". With no rows MAX is NULL; queryString then gives "", queryInt gives 0, and the result
     * is "0".
     */
    private String highestSerial(String table, String column, String where, String... args) {
        return String.valueOf(queryInt("SELECT MAX(CAST(" + column + " AS INTEGER)) FROM " + table + " WHERE " + where, args));
    }

    /** Household serials given so far in the village for the household type. */
    public String getVillageHouseholdSerialCount(String unused, String villageId, String householdType) {
        // Arguments follow the clause: the location id first, then the household type.
        return highestSerial("ls_household_serial", "household_serial_no", locationWhere(villageId) + " AND household_type = ?",
                villageId, householdType);
    }

    public String getWardHouseholdSerialCount(String unused, String wardId, String householdType) {
        return highestSerial("ls_household_serial", "household_serial_no", locationWhere(null) + " AND household_type = ?",
                wardId, householdType);
    }

    /** Appends the village's house numbers of the household type in serial order. */
    public void loadVillageHouseNumbers(ArrayList<String> list, String villageId, String householdType, String houseNumber) {
        // Ordering by house_id lists the houses in the order the households were inserted.
        loadStrings(list, "SELECT house_number FROM ls_census_household WHERE " + locationWhere(villageId)
                + " AND household_type = ? ORDER BY house_id", villageId, householdType);
    }

    public void loadWardHouseNumbers(ArrayList<String> list, String wardId, String householdType, String houseNumber) {
        loadStrings(list, "SELECT house_number FROM ls_census_household WHERE " + locationWhere(null)
                + " AND household_type = ? ORDER BY house_id", wardId, householdType);
    }

    public HouseholdDetails getHouseholdDetails(String houseId) {
        // An unknown house id gives an empty HouseholdDetails, not null.
        return loadRow(HouseholdDetails.class, "SELECT * FROM ls_census_household WHERE house_id = ?", houseId);
    }

    public void loadHouseholds(ArrayList<HouseholdDetails> list) {
        loadRows(list, HouseholdDetails.class, "SELECT * FROM ls_census_household ORDER BY house_id");
    }

    public void loadCompletedHouseholds(ArrayList<HouseholdDetails> list) {
        loadRows(list, HouseholdDetails.class, "SELECT * FROM ls_census_household WHERE status = 'completed' ORDER BY house_id");
    }

    /** One summary per household: house id, head name, house number and house status. */
    public void loadHouseholdSummaries(ArrayList<HouseholdSummary> list) {
        list.clear();
        // The four columns are read by position, so the SELECT list and the constructor's argument
        // order must stay in step. With no rows the list is left empty.
        Cursor cursor = db().rawQuery("SELECT house_id, head_name, house_number, house_status FROM ls_census_household"
                + " ORDER BY house_id", null);
        try {
            while (cursor.moveToNext()) {
                list.add(new HouseholdSummary(cursor.getString(0), cursor.getString(1), cursor.getString(2), cursor.getString(3)));
            }
        } finally {
            cursor.close();
        }
    }

    /** Locations of the earlier households of the census strategy, oldest first. */
    public void loadRecentEntries(ArrayList<LocationRef> list, String censusStrategy) {
        // Only these five columns are loaded, so the LocationRef rows carry no census_strategy or
        // house_id. There is one entry per household, repeats included.
        loadRows(list, LocationRef.class, "SELECT district_id, block_id, village_id, town_id, ward_id FROM ls_census_household"
                + " WHERE census_strategy = ? ORDER BY house_id", censusStrategy);
    }

    public int getScheduleOneCount() {
        return queryInt("SELECT COUNT(*) FROM ls_census_household");
    }

    private String householdColumn(String column, String houseId) {
        // The column is concatenated into the SQL and must name a household column. The value
        // comes back as "" when the house or the value is missing.
        return queryString("SELECT " + column + " FROM ls_census_household WHERE house_id = ?", houseId);
    }

    /** House status: "v" vacant, "l" locked, "o" occupied. */
    public String getHouseholdMode(String houseId) {
        return householdColumn("house_status", houseId);
    }

    /** "1" household, "2" non-household. */
    public String getHouseholdType(String houseId) {
        return householdColumn("household_type", houseId);
    }

    public String getLivestockStatus(String houseId) {
        return householdColumn("livestock_availing", houseId);
    }

    public String getFisheryStatus(String houseId) {
        return householdColumn("fisheries_availing", houseId);
    }

    /** Livestock equipment is asked of the households that keep livestock. */
    public String getLivestockEquipmentStatus(String houseId) {
        return householdColumn("livestock_availing", houseId);
    }

    public String getHouseholdOwnerName(int houseId) {
        // The int id is turned into text for binding. house_id has integer affinity, so SQLite
        // converts the bound "5" to a number and it matches row 5.
        return householdColumn("head_name", String.valueOf(houseId));
    }

    /** The household's village id, null for an urban household. */
    public String getBlockId(int houseId) {
        return queryNullable("SELECT village_id FROM ls_census_household WHERE house_id = ? AND census_strategy = '1'",
                String.valueOf(houseId));
    }

    /** The household's ward id, null for a rural household. */
    public String getSectionId(int houseId) {
        return queryNullable("SELECT ward_id FROM ls_census_household WHERE house_id = ? AND census_strategy = '2'",
                String.valueOf(houseId));
    }

    public void updateHouseholdStatus(String status, String syncTime, String houseId) {
        // Changes only the household row. The section tables keep their own status, which the
        // update…Status methods set.
        updateRow("ls_census_household", new String[]{"status", "sync_time"}, new String[]{status, syncTime},
                "house_id = ?", houseId);
    }

    /**
     * A completed household whose personal details are asked for and missing (the summary's
     * submit check: household type "o"), 0 when there is none.
     */
    public int getIncompleteHouseholdId() {
        // Ascending order, together with queryInt reading the first row, gives the lowest matching
        // house id. NOT EXISTS accepts a personal-details row in any status.
        return queryInt("SELECT house_id FROM ls_census_household h WHERE status = 'completed' AND household_type = 'o'"
                + " AND NOT EXISTS (SELECT 1 FROM ls_personal_details p WHERE p.house_id = h.house_id) ORDER BY house_id");
    }

    public int countVillageHouseholds(String status, String villageId) {
        // The status is bound before the location id because its ? comes first in the text.
        return queryInt("SELECT COUNT(*) FROM ls_census_household WHERE status = ? AND " + locationWhere(villageId),
                status, villageId);
    }

    public int countWardHouseholds(String status, String wardId) {
        return queryInt("SELECT COUNT(*) FROM ls_census_household WHERE status = ? AND " + locationWhere(null),
                status, wardId);
    }

    /** Sets the completed households of the village, and their rows, to the status (sync time as given). */
    public void markVillageSynched(String status, String syncTime, String villageId, String blockId) {
        markCompletedHouseholds(status, syncTime, locationWhere(villageId), villageId);
    }

    public void markWardSynced(String status, String syncTime, String wardId, String townId) {
        markCompletedHouseholds(status, syncTime, locationWhere(null), wardId);
    }

    private void markCompletedHouseholds(String status, String syncTime, String where, String locationId) {
        // The subquery selects the completed households of the location; the where clause brings
        // the ? that locationId fills.
        String houses = "house_id IN (SELECT house_id FROM ls_census_household WHERE status = 'completed' AND " + where + ")";
        // Section tables are updated first, while the household rows still read 'completed'.
        // Updating the household rows first would leave the subquery empty and the sections
        // unchanged. A table qualifies by having both house_id and status, so the species,
        // fishery, equipment, personal-details, livestock and poultry tables are all reached. They
        // are found at run time, not listed.
        for (String table : tableNames()) {
            if (!table.equals("ls_census_household") && hasColumn(table, "house_id") && hasColumn(table, "status")) {
                updateColumn(table, "status", status, houses, locationId);
            }
        }
        // Only households that are still 'completed' change, so a household marked by an earlier
        // call keeps its sync_time.
        updateRow("ls_census_household", new String[]{"status", "sync_time"}, new String[]{status, syncTime},
                "status = 'completed' AND " + where, locationId);
    }

    /** Deletes the household's entries in every table keyed by house_id, the household row aside. */
    public void deleteHouseholdEntries(String houseId) {
        // Tables are found by their house_id column at run time, so any table with that column is
        // cleared too. The ls_census_household row itself stays.
        for (String table : tableNames()) {
            if (!table.equals("ls_census_household") && hasColumn(table, "house_id")) {
                db().delete(table, "house_id = ?", bind(new String[]{houseId}));
            }
        }
    }

    private ArrayList<String> tableNames() {
        // Skips SQLite's internal tables such as sqlite_sequence, and android_metadata, so callers
        // touch only the app's own tables.
        return loadStrings(new ArrayList<String>(), "SELECT name FROM sqlite_master WHERE type = 'table'"
                + " AND name NOT LIKE 'sqlite_%' AND name <> 'android_metadata'");
    }

    private boolean hasColumn(String table, String column) {
        // LIMIT 0 returns no rows but still describes the columns, so the column names are read
        // without scanning the table.
        Cursor cursor = db().rawQuery("SELECT * FROM " + table + " LIMIT 0", null);
        try {
            return cursor.getColumnIndex(column) >= 0;
        } finally {
            cursor.close();
        }
    }

    /** Empties every table (logout). */
    public void clearAllData() {
        // sqlite_sequence is not among the tables emptied. AUTOINCREMENT keys therefore continue
        // after the highest id used before, rather than restarting at 1.
        for (String table : tableNames()) {
            db().delete(table, null, null);
        }
    }

    // serials: livestock/fisheries serials per location (ls_serial), household serials per type (ls_household_serial)

    public int countVillageSerialRecord(String villageId) {
        // 0 means updateSerialRecord would match no row and change nothing, so the first serials
        // of a location need insertSerialRecord.
        return queryInt("SELECT COUNT(*) FROM ls_serial WHERE " + locationWhere(villageId), villageId);
    }

    public int countWardSerialRecord(String wardId) {
        return queryInt("SELECT COUNT(*) FROM ls_serial WHERE " + locationWhere(null), wardId);
    }

    public void insertSerialRecord(String censusStrategy, String villageId, String wardId, String livestockSerialNo,
                                   String fisheriesSerialNo, String createdDate, String userId, String updatedDate) {
        insertRow("ls_serial", SERIAL_COLUMNS, censusStrategy, villageId, wardId, livestockSerialNo, fisheriesSerialNo,
                createdDate, userId, updatedDate);
    }

    /** Updates the serials of the village, or of the ward when the village id is null. */
    public void updateSerialRecord(String censusStrategy, String villageId, String wardId, String livestockSerialNo,
                                   String fisheriesSerialNo, String updatedDate) {
        updateRow("ls_serial", new String[]{"livestock_serial_no", "fisheries_serial_no", "updated_date"},
                new String[]{livestockSerialNo, fisheriesSerialNo, updatedDate}, locationWhere(villageId),
                villageId != null ? villageId : wardId);
    }

    public String getVillageLivestockSerial(String villageId) {
        // Gives "" when the location has no ls_serial row or the value is NULL.
        return queryString("SELECT livestock_serial_no FROM ls_serial WHERE " + locationWhere(villageId), villageId);
    }

    public String getVillageFisheriesSerial(String villageId) {
        return queryString("SELECT fisheries_serial_no FROM ls_serial WHERE " + locationWhere(villageId), villageId);
    }

    public String getWardLivestockSerial(String wardId) {
        return queryString("SELECT livestock_serial_no FROM ls_serial WHERE " + locationWhere(null), wardId);
    }

    public String getWardFisheriesSerial(String wardId) {
        return queryString("SELECT fisheries_serial_no FROM ls_serial WHERE " + locationWhere(null), wardId);
    }

    public int countVillageHouseholdSerial(String villageId, String householdType) {
        // The household type is bound first, because its ? comes before the location clause.
        return queryInt("SELECT COUNT(*) FROM ls_household_serial WHERE household_type = ? AND " + locationWhere(villageId),
                householdType, villageId);
    }

    public int countWardHouseholdSerial(String wardId, String householdType) {
        return queryInt("SELECT COUNT(*) FROM ls_household_serial WHERE household_type = ? AND " + locationWhere(null),
                householdType, wardId);
    }

    public void insertHouseholdSerial(String censusStrategy, String villageId, String wardId, String householdSerialNo,
                                      String createdDate, String userId, String updatedDate, String householdType) {
        insertRow("ls_household_serial", HOUSEHOLD_SERIAL_COLUMNS, censusStrategy, villageId, wardId, householdSerialNo,
                createdDate, userId, updatedDate, householdType);
    }

    public void updateHouseholdSerial(String censusStrategy, String villageId, String wardId, String householdSerialNo,
                                      String householdType, String updatedDate) {
        // The household type is bound first, then the village id, or the ward id when the village
        // id is null.
        updateRow("ls_household_serial", new String[]{"household_serial_no", "updated_date"},
                new String[]{householdSerialNo, updatedDate}, "household_type = ? AND " + locationWhere(villageId),
                householdType, villageId != null ? villageId : wardId);
    }

    // tracker (ls_household_tracker): the user's households in progress, completed and synched per village/ward

    public int countVillageProgress(String villageId) {
        // Counts the village's tracker rows for every user. saveLocations inserts a row only when
        // this is 0.
        return queryInt("SELECT COUNT(*) FROM ls_household_tracker WHERE " + locationWhere(villageId), villageId);
    }

    public int countWardProgress(String wardId) {
        return queryInt("SELECT COUNT(*) FROM ls_household_tracker WHERE " + locationWhere(null), wardId);
    }

    public void insertProgress(String userId, String inProgress, String completed, String synched, String createdDate,
                               String villageId, String censusStrategy, String wardId) {
        // Values follow TRACKER_COLUMNS; updated_date stays NULL until an update sets it.
        insertRow("ls_household_tracker", TRACKER_COLUMNS, userId, inProgress, completed, synched, createdDate, villageId,
                censusStrategy, wardId);
    }

    /** The user's households in progress, as a number. */
    public String getHouseholdCount(String userId) {
        // The figures are text, so they are cast before SUM: rows "2" and "3" give "5". With no
        // rows SUM is NULL and the result is "0".
        return String.valueOf(queryInt("SELECT SUM(CAST(in_progress AS INTEGER)) FROM ls_household_tracker WHERE user_id = ?",
                userId));
    }

    /**
     * Unlike the updateTracker methods below, this matches the village's rows for every user, not
     * only one user's row.
     */
    public void updateVillageProgress(String villageId, String count, String updatedDate) {
        updateRow("ls_household_tracker", new String[]{"in_progress", "updated_date"}, new String[]{count, updatedDate},
                locationWhere(villageId), villageId);
    }

    public void updateWardProgress(String wardId, String count, String updatedDate) {
        updateRow("ls_household_tracker", new String[]{"in_progress", "updated_date"}, new String[]{count, updatedDate},
                locationWhere(null), wardId);
    }

    /**
     * Sets one figure, together with updated_date, on the user's row of the village, or of the
     * ward when villageId is null. The user id is bound before the location id. The count is
     * stored exactly as passed; any adding to the previous figure is up to the caller.
     */
    private void updateTracker(String column, String userId, String value, String updatedDate, String villageId, String wardId) {
        updateRow("ls_household_tracker", new String[]{column, "updated_date"}, new String[]{value, updatedDate},
                "user_id = ? AND " + locationWhere(villageId), userId, villageId != null ? villageId : wardId);
    }

    public void updateVillageInProgressCount(String userId, String count, String updatedDate, String villageId) {
        updateTracker("in_progress", userId, count, updatedDate, villageId, null);
    }

    public void updateVillageCompletedCount(String userId, String count, String updatedDate, String villageId) {
        updateTracker("is_completed", userId, count, updatedDate, villageId, null);
    }

    /** The village's synched figure (a sync adds the households it sent to it). */
    public void updateVillageCompleted(String userId, String count, String updatedDate, String villageId) {
        updateTracker("is_synched", userId, count, updatedDate, villageId, null);
    }

    public void updateWardInProgressCount(String userId, String count, String updatedDate, String wardId) {
        updateTracker("in_progress", userId, count, updatedDate, null, wardId);
    }

    public void updateWardCompletedCount(String userId, String count, String updatedDate, String wardId) {
        updateTracker("is_completed", userId, count, updatedDate, null, wardId);
    }

    public void updateWardCompleted(String userId, String count, String updatedDate, String wardId) {
        updateTracker("is_synched", userId, count, updatedDate, null, wardId);
    }

    /** A figure of the user's village row as a number, "0" when none. */
    public String getVillageSyncedFlag(String table, String column, String userId, String villageId) {
        // queryInt reads the first matching row's value, so a missing row or "" gives "0", and "4"
        // gives "4". Table and column are concatenated into the SQL.
        return String.valueOf(queryInt("SELECT " + column + " FROM " + table + " WHERE user_id = ? AND "
                + locationWhere(villageId), userId, villageId));
    }

    public String getWardSyncedFlag(String table, String column, String userId, String wardId) {
        return String.valueOf(queryInt("SELECT " + column + " FROM " + table + " WHERE user_id = ? AND "
                + locationWhere(null), userId, wardId));
    }

    public String getVillageCount(String villageId) {
        // Reads is_synched from the tracker row of the first saved user, looked up through
        // getUserId.
        return getVillageSyncedFlag("ls_household_tracker", "is_synched", getUserId(), villageId);
    }

    public String getWardCount(String wardId) {
        return getWardSyncedFlag("ls_household_tracker", "is_synched", getUserId(), wardId);
    }

    /** Sum of a tracker column ("in_progress", "is_completed", "is_synched") over the user's rows. */
    public String getStatusCount(String column, String userId) {
        // The column name is concatenated into the SQL, so it must be one of the tracker's three
        // figures. Like getHouseholdCount, it gives "0" when the user has no rows.
        return String.valueOf(queryInt("SELECT SUM(CAST(" + column + " AS INTEGER)) FROM ls_household_tracker"
                + " WHERE user_id = ?", userId));
    }

    /**
     * A village row yields its village_id and the block_id looked up in ref_village. A ward row
     * yields NULL for village_id and block_id and keeps its ward_id. The aliases make loadRows
     * store each value under the column name LocationRef reads. A village missing from ref_village
     * gets a NULL block.
     */
    private static final String TRACKER_LOCATIONS = "SELECT CASE WHEN census_strategy = '1' THEN village_id END AS village_id,"
            + " CASE WHEN census_strategy = '1' THEN NULL ELSE ward_id END AS ward_id,"
            + " (SELECT v.block_id FROM ref_village v WHERE v.id = t.village_id AND t.census_strategy = '1') AS block_id"
            + " FROM ls_household_tracker t";

    /** Every village and ward of the tracker (a ward has no village id; a village has its block). */
    public void loadAllLocations(ArrayList<LocationRef> list) {
        loadRows(list, LocationRef.class, TRACKER_LOCATIONS + " ORDER BY tracker_id");
    }

    /** The tracker's villages among the comma-separated ids. */
    public void loadVillageLocations(ArrayList<LocationRef> list, String villageIds) {
        loadListedLocations(list, villageIds, "village_id");
    }

    public void loadWardLocations(ArrayList<LocationRef> list, String wardIds) {
        loadListedLocations(list, wardIds, "ward_id");
    }

    private void loadListedLocations(ArrayList<LocationRef> list, String ids, String column) {
        // Filters in Java over every tracker location. The ids are split on commas without
        // trimming, so "12,15" matches both, but the " 15" of "12, 15" matches nothing. A location
        // that appears twice in the tracker is added twice.
        ArrayList<LocationRef> all = new ArrayList<LocationRef>();
        loadAllLocations(all);
        list.clear();
        List<String> listed = Arrays.asList(ids.split(","));
        for (LocationRef location : all) {
            if (listed.contains(location.get(column))) {
                list.add(location);
            }
        }
    }

    /** Makes sure each location keeps its tracker row for the user. */
    public void saveLocations(ArrayList<LocationRef> list) {
        for (LocationRef location : list) {
            // A location with a village id is treated as a village, otherwise as a ward. Its new
            // tracker row starts with all three figures at "0", no created date, and the strategy
            // "1" or "2" that locationWhere expects, so later counts and updates find it.
            boolean village = location.getVillageId() != null;
            String id = village ? location.getVillageId() : location.getWardId();
            if ((village ? countVillageProgress(id) : countWardProgress(id)) == 0) {
                insertProgress(getUserId(), "0", "0", "0", null, village ? id : null, village ? "1" : "2", village ? null : id);
            }
        }
    }

    /** Ends a batch of changes: the connection is closed and reopened on the next call. */
    public void commitChanges() {
        close();
    }

    // species chosen for a household (ls_household_species)

    public void loadHouseholdSpecies(ArrayList<LivestockEntry> list, String houseId, String type) {
        list.clear();
        // getString(0) to getString(4) read house_id, species_code, species_type, status and
        // created_date, in that order. The sixth constructor argument is left null.
        Cursor cursor = db().rawQuery("SELECT " + HOUSEHOLD_SPECIES_COLUMNS + " FROM ls_household_species"
                + " WHERE house_id = ? AND species_type = ? ORDER BY id", bind(new String[]{houseId, type}));
        try {
            while (cursor.moveToNext()) {
                list.add(new LivestockEntry(cursor.getString(0), cursor.getString(1), cursor.getString(2),
                        cursor.getString(3), cursor.getString(4), null));
            }
        } finally {
            cursor.close();
        }
    }

    public int getHouseholdSpeciesCount(String type, String houseId) {
        return queryInt("SELECT COUNT(*) FROM ls_household_species WHERE species_type = ? AND house_id = ?", type, houseId);
    }

    /** Makes the household's chosen species of the type exactly the entries' species. */
    public void saveHouseholdSpecies(String houseId, String type, List<LivestockEntry> entries) {
        // Deletes first, then inserts. A species missing from entries loses its row, an empty list
        // removes every species of that type, and an entry without a status is stored as
        // "inprogress".
        db().delete("ls_household_species", "house_id = ? AND species_type = ?", bind(new String[]{houseId, type}));
        for (LivestockEntry entry : entries) {
            insertRow("ls_household_species", HOUSEHOLD_SPECIES_COLUMNS.split(", "), houseId, entry.speciesCode, type,
                    entry.status != null ? entry.status : "inprogress", entry.createdDate);
        }
    }

    // fishery (ls_fishery), livestock equipment (ls_livestock_equipment), personal details (ls_personal_details)

    public int getFisheryRecordCount(String houseId) {
        return queryInt("SELECT COUNT(*) FROM ls_fishery WHERE house_id = ?", houseId);
    }

    public FisheryRecord getFisheryRecord(String houseId) {
        // With no fishery row, loadRow returns an empty FisheryRecord.
        return loadRow(FisheryRecord.class, "SELECT * FROM ls_fishery WHERE house_id = ?", houseId);
    }

    public void insertFisheryRecord(String houseId, String waterBodyTypeId, String waterBodyNatureId,
            String waterBodyLocationId, String waterBodyOwnershipId, String maleMembers, String femaleMembers,
            String children, String fishCaptureFullTimeMale, String fishCaptureFullTimeFemale,
            String fishCapturePartTimeMale, String fishCapturePartTimeFemale, String fishCultureFullTimeMale,
            String fishCultureFullTimeFemale, String fishCulturePartTimeMale, String fishCulturePartTimeFemale,
            String peelingMale, String peelingFemale, String boatMale, String boatFemale, String marketingMale,
            String marketingFemale, String ornamentalMale, String ornamentalFemale, String fisheryLabourMale,
            String fisheryLabourFemale, String othersMale, String othersFemale, String mechanizedTrawler,
            String mechanizedGillNetters, String mechanizedLiners, String mechanizedSeiners, String motorizedTrawler,
            String motorizedGillNetters, String motorizedLiners, String motorizedSeiners, String nonMotorizedTrawler,
            String nonMotorizedGillNetters, String nonMotorizedLiners, String nonMotorizedSeiners, String dragNets,
            String trawlNets, String hookAndLines, String castNets, String gillNets, String setBarriers,
            String othersSpecify, String remarks, String createdDate, String updatedDate, String userId, String status) {
        // Values follow the 52 names of FISHERY_COLUMNS. type_of_fishing_activity_id is not among
        // them, so it stays NULL until updateFishingActivityTypes writes it.
        insertRow("ls_fishery", FISHERY_COLUMNS, houseId, waterBodyTypeId, waterBodyNatureId, waterBodyLocationId,
                waterBodyOwnershipId, maleMembers, femaleMembers, children, fishCaptureFullTimeMale,
                fishCaptureFullTimeFemale, fishCapturePartTimeMale, fishCapturePartTimeFemale, fishCultureFullTimeMale,
                fishCultureFullTimeFemale, fishCulturePartTimeMale, fishCulturePartTimeFemale, peelingMale,
                peelingFemale, boatMale, boatFemale, marketingMale, marketingFemale, ornamentalMale, ornamentalFemale,
                fisheryLabourMale, fisheryLabourFemale, othersMale, othersFemale, mechanizedTrawler,
                mechanizedGillNetters, mechanizedLiners, mechanizedSeiners, motorizedTrawler, motorizedGillNetters,
                motorizedLiners, motorizedSeiners, nonMotorizedTrawler, nonMotorizedGillNetters, nonMotorizedLiners,
                nonMotorizedSeiners, dragNets, trawlNets, hookAndLines, castNets, gillNets, setBarriers, othersSpecify,
                remarks, createdDate, updatedDate, userId, status);
    }

    /** Same order as the insert, without the user and status; the created date is kept. */
    public void updateFisheryRecord(String houseId, String waterBodyTypeId, String waterBodyNatureId,
            String waterBodyLocationId, String waterBodyOwnershipId, String maleMembers, String femaleMembers,
            String children, String fishCaptureFullTimeMale, String fishCaptureFullTimeFemale,
            String fishCapturePartTimeMale, String fishCapturePartTimeFemale, String fishCultureFullTimeMale,
            String fishCultureFullTimeFemale, String fishCulturePartTimeMale, String fishCulturePartTimeFemale,
            String peelingMale, String peelingFemale, String boatMale, String boatFemale, String marketingMale,
            String marketingFemale, String ornamentalMale, String ornamentalFemale, String fisheryLabourMale,
            String fisheryLabourFemale, String othersMale, String othersFemale, String mechanizedTrawler,
            String mechanizedGillNetters, String mechanizedLiners, String mechanizedSeiners, String motorizedTrawler,
            String motorizedGillNetters, String motorizedLiners, String motorizedSeiners, String nonMotorizedTrawler,
            String nonMotorizedGillNetters, String nonMotorizedLiners, String nonMotorizedSeiners, String dragNets,
            String trawlNets, String hookAndLines, String castNets, String gillNets, String setBarriers,
            String othersSpecify, String remarks, String createdDate, String updatedDate) {
        // copyOfRange(1, 48) takes the 47 names from water_body_type_id to remarks, and
        // updated_date is appended, matching the 48 values below. house_id, created_date, user_id,
        // status and the fishing activity ids keep their stored values.
        String[] columns = withColumns(Arrays.copyOfRange(FISHERY_COLUMNS, 1, 48), "updated_date");
        updateRow("ls_fishery", columns, new String[]{waterBodyTypeId, waterBodyNatureId, waterBodyLocationId,
                waterBodyOwnershipId, maleMembers, femaleMembers, children, fishCaptureFullTimeMale,
                fishCaptureFullTimeFemale, fishCapturePartTimeMale, fishCapturePartTimeFemale, fishCultureFullTimeMale,
                fishCultureFullTimeFemale, fishCulturePartTimeMale, fishCulturePartTimeFemale, peelingMale,
                peelingFemale, boatMale, boatFemale, marketingMale, marketingFemale, ornamentalMale, ornamentalFemale,
                fisheryLabourMale, fisheryLabourFemale, othersMale, othersFemale, mechanizedTrawler,
                mechanizedGillNetters, mechanizedLiners, mechanizedSeiners, motorizedTrawler, motorizedGillNetters,
                motorizedLiners, motorizedSeiners, nonMotorizedTrawler, nonMotorizedGillNetters, nonMotorizedLiners,
                nonMotorizedSeiners, dragNets, trawlNets, hookAndLines, castNets, gillNets, setBarriers, othersSpecify,
                remarks, updatedDate}, "house_id = ?", houseId);
    }

    public int getFishingActivityCount(String houseId) {
        // IFNULL treats NULL like "", so a fishery row counts only once updateFishingActivityTypes
        // has stored a non-empty id list.
        return queryInt("SELECT COUNT(*) FROM ls_fishery WHERE house_id = ? AND IFNULL(type_of_fishing_activity_id, '') <> ''",
                houseId);
    }

    public String getFishingActivityValue(String houseId, String column) {
        // The column name is concatenated into the SQL. The value is "" when the household has no
        // fishery row.
        return queryString("SELECT " + column + " FROM ls_fishery WHERE house_id = ?", houseId);
    }

    /** Stores the ticked fishing activities (comma-separated ids) in the household's fishery record. */
    public void updateFishingActivityTypes(String houseId, String activityIds) {
        // This is an update, not an insert: without an ls_fishery row for the household nothing is
        // stored, so the fishery record has to be inserted first.
        updateColumn("ls_fishery", "type_of_fishing_activity_id", activityIds, "house_id = ?", houseId);
    }

    public int getEquipmentRecordCount(String houseId) {
        return queryInt("SELECT COUNT(*) FROM ls_livestock_equipment WHERE house_id = ?", houseId);
    }

    public EquipmentRecord getEquipmentRecord(String houseId) {
        return loadRow(EquipmentRecord.class, "SELECT * FROM ls_livestock_equipment WHERE house_id = ?", houseId);
    }

    public void insertEquipment(String houseId, String incubatorsBreeders, String milkingMachine, String fodderCutter,
                                String chopperBaler, String dungCollection, String createdDate, String updatedDate,
                                String userId, String status) {
        // Values follow EQUIPMENT_COLUMNS.
        insertRow("ls_livestock_equipment", EQUIPMENT_COLUMNS, houseId, incubatorsBreeders, milkingMachine, fodderCutter,
                chopperBaler, dungCollection, createdDate, updatedDate, userId, status);
    }

    public void updateEquipment(String houseId, String incubatorsBreeders, String milkingMachine, String fodderCutter,
                                String chopperBaler, String dungCollection, String createdDate, String updatedDate) {
        // created_date, user_id and status keep their stored values.
        updateRow("ls_livestock_equipment", new String[]{"incubators_breeders", "milking_machine", "fodder_cutter",
                "chopper_baler", "dung_collection", "updated_date"}, new String[]{incubatorsBreeders, milkingMachine,
                fodderCutter, chopperBaler, dungCollection, updatedDate}, "house_id = ?", houseId);
    }

    public int getPersonalDetailsCount(String houseId) {
        return queryInt("SELECT COUNT(*) FROM ls_personal_details WHERE house_id = ?", houseId);
    }

    // status of a household's sections

    private void updateSectionStatus(String table, String status, String houseId) {
        // Changes every row of the household in that table; for example, updateMemberStatus
        // changes all of its chosen species.
        updateColumn(table, "status", status, "house_id = ?", houseId);
    }

    public void updateFisheryStatus(String status, String houseId) {
        updateSectionStatus("ls_fishery", status, houseId);
    }

    public void updateEquipmentStatus(String status, String houseId) {
        updateSectionStatus("ls_livestock_equipment", status, houseId);
    }

    public void updatePersonalDetailsStatus(String status, String houseId) {
        updateSectionStatus("ls_personal_details", status, houseId);
    }

    /** The household's chosen species. */
    public void updateMemberStatus(String status, String houseId) {
        updateSectionStatus("ls_household_species", status, houseId);
    }

    // upload (rows of the completed households; tracker and serials of the user)

    private static final String OF_COMPLETED_HOUSES = " WHERE house_id IN (SELECT house_id FROM ls_census_household"
            + " WHERE status = 'completed')";

    public JSONArray getHouseholdDetails() {
        // Rows of the household and of its sections are exported only while the household status
        // is 'completed'. Once markVillageSynched or markWardSynced sets another status, those
        // rows drop out of these exports.
        return exportRows("SELECT * FROM ls_census_household WHERE status = 'completed' ORDER BY house_id");
    }

    public JSONArray getFisheryDetails() {
        return exportRows("SELECT * FROM ls_fishery" + OF_COMPLETED_HOUSES);
    }

    public JSONArray getEquipmentDetails() {
        return exportRows("SELECT * FROM ls_livestock_equipment" + OF_COMPLETED_HOUSES);
    }

    public JSONArray getPersonalDetails() {
        return exportRows("SELECT * FROM ls_personal_details" + OF_COMPLETED_HOUSES);
    }

    public JSONArray getSerialDetails() {
        // The serials and the tracker are uploaded whole, with no household filter.
        return exportRows("SELECT * FROM ls_household_serial ORDER BY serial_id");
    }

    public JSONArray getLsSerial() {
        return exportRows("SELECT * FROM ls_serial ORDER BY serial_id");
    }

    public JSONArray getHouseholdTracker() {
        return exportRows("SELECT * FROM ls_household_tracker ORDER BY tracker_id");
    }

    // ---- livestock and poultry rows

    /**
     * Columns of ls_census_livestock in the order of the 86 values of insertAnimalEntry (slot 0-85);
     * updateLivestockRecord's values are slots 1-82.
     */
    private static final String[] LIVESTOCK_COLUMNS = {"house_id", "species_code", "breed_type_code", "breed_id",
            "gender", "male_cattle_upto_one_and_half_year", "male_cattle_breeding_only", "male_cattle_agriculture_only",
            "male_cattle_agriculture_and_breeding", "male_cattle_bullock_cart", "male_cattle_others",
            "female_cattle_under_one_year", "female_cattle_one_to_two_and_half_years", "female_cattle_in_milk",
            "female_cattle_dry", "female_cattle_not_calved_once", "female_cattle_others", "subtotal", "total",
            "male_buffalo_upto_two_years", "male_buffalo_breeding_only", "male_buffalo_agriculture_only",
            "male_buffalo_agriculture_and_breeding", "male_buffalo_bullock_cart", "male_buffalo_others",
            "female_buffalo_under_one_year", "female_buffalo_one_to_three_years", "female_buffalo_in_milk",
            "female_buffalo_dry", "female_buffalo_not_calved_once", "female_buffalo_others",
            "male_goat_under_one_year", "male_goat_one_year_and_above", "female_goat_under_one_year",
            "female_goat_in_milk", "female_goat_dry", "female_goat_not_calved_once",
            "male_sheep_upto_one_year", "male_sheep_one_year_and_above", "female_sheep_upto_one_year",
            "female_sheep_one_year_and_above", "male_horse_under_three_years", "male_horse_cart_carriage",
            "male_horse_sport", "female_horse_under_three_years", "female_horse_cart_carriage", "female_horse_sport",
            "male_donkey_under_three_years", "male_donkey_three_years_and_above", "female_donkey_under_three_years",
            "female_donkey_three_years_and_above", "male_camel_under_four_years", "male_camel_four_years_and_above",
            "female_camel_under_four_years", "female_camel_four_years_and_above", "male_pig_under_six_months",
            "male_pig_six_months_and_above", "female_pig_under_six_months", "female_pig_six_months_and_above",
            "male_pony_under_three_years", "male_pony_cart_carriage", "male_pony_sport",
            "female_pony_under_three_years", "female_pony_cart_carriage", "female_pony_sport",
            "mule_under_three_years", "mule_three_years_and_above", "male_mithun_upto_three_years",
            "male_mithun_over_three_years", "female_mithun_upto_three_years", "female_mithun_over_three_years",
            "male_yak_upto_three_years", "male_yak_over_three_years", "female_yak_upto_three_years",
            "female_yak_over_three_years", "male_rabbit", "female_rabbit", "male_dog", "female_dog", "male_elephant",
            "female_elephant", "created_date", "updated_date", "user_id", "status", "other_breed_flag"};

    /**
     * Columns of ls_census_poultry in the order of the 22 values of insertPoultryRecord (slot 0-21);
     * updatePoultryRecord's values are slots 1-20 (its callers leave 18 and 19 null, 20 is the update time).
     */
    private static final String[] POULTRY_COLUMNS = {"house_id", "species_code", "poultry_farm_type", "breed_id",
            "cocks", "hens", "chicken_below_five_months", "total", "drakes", "ducks", "ducklings_below_six_months",
            "male_turkey", "female_turkey", "quails", "guinea_fowl", "ostrich", "emu", "geese", "user_id",
            "created_date", "updated_date", "status"};

    /**
     * Species names of the livestock form's list dialogs, and for each the first count slot and the
     * number of counts of its male rows, then of its female rows (mule, rabbit, dog and elephant
     * rows hold both counts in one pair).
     */
    private static final String[] LIST_SPECIES = {"cattle", "buffalo", "goat", "sheep", "horse", "donkey", "camel",
            "pig", "pony", "mithun", "yak", "mule", "mules", "rabbit", "dog", "elephant"};
    /**
     * Entry i belongs to LIST_SPECIES[i]. Cattle {5, 6, 11, 6} gives males slots 5 to 10 and
     * females 11 to 16; goat {31, 2, 33, 4} gives males 31 and 32 and females 33 to 36. Two-value
     * entries have no female part: mule and mules {65, 2} give slots 65 and 66, rabbit 75 and 76,
     * dog 77 and 78, elephant 79 and 80.
     */
    private static final int[][] LIST_SLOTS = {{5, 6, 11, 6}, {19, 6, 25, 6}, {31, 2, 33, 4}, {37, 2, 39, 2},
            {41, 3, 44, 3}, {47, 2, 49, 2}, {51, 2, 53, 2}, {55, 2, 57, 2}, {59, 3, 62, 3}, {67, 2, 69, 2},
            {71, 2, 73, 2}, {65, 2}, {65, 2}, {75, 2}, {77, 2}, {79, 2}};

    /**
     * Writes value k into column k + 1 of the row with that id (column 0, the household, is never
     * changed), leaving the columns of the null values as they are.
     */
    private void updateNonNull(String table, String idColumn, String id, String[] columns, String[] values) {
        // Values {"3", null, "7"} write column 1 = "3" and column 3 = "7" and leave column 2 as
        // stored. If every value is null, no update runs. Columns beyond the last value are
        // untouched.
        ArrayList<String> changedColumns = new ArrayList<String>();
        ArrayList<String> changedValues = new ArrayList<String>();
        for (int i = 0; i < values.length; i++) {
            if (values[i] != null) {
                changedColumns.add(columns[i + 1]);
                changedValues.add(values[i]);
            }
        }
        if (!changedColumns.isEmpty()) {
            updateRow(table, changedColumns.toArray(new String[0]), changedValues.toArray(new String[0]),
                    idColumn + " = ?", id);
        }
    }

    /** Every matching row as its columns (slot order) followed by its id. */
    private ArrayList<String[]> readRows(String table, String[] columns, String idColumn, String where,
                                         String... args) {
        ArrayList<String[]> rows = new ArrayList<String[]>();
        // The id is selected after the slot columns, so row[row.length - 1] is the key that
        // listRow stores as "id".
        Cursor cursor = db().rawQuery("SELECT " + TextUtils.join(",", columns) + ", " + idColumn + " FROM " + table
                + " WHERE " + where + " ORDER BY " + idColumn, args);
        try {
            while (cursor.moveToNext()) {
                String[] row = new String[columns.length + 1];
                for (int i = 0; i < row.length; i++) {
                    row[i] = cursor.getString(i);
                }
                rows.add(row);
            }
        } finally {
            cursor.close();
        }
        return rows;
    }

    /**
     * Fills a list row from a stored row: id, breed, the count slots from first on under the keys
     * count1, count2, … and the row total under "total" (livestock: the subtotal slot 17, poultry: slot 7).
     */
    private static <T extends RowValues> T listRow(T item, String[] row, int first, int count, int totalSlot) {
        // A male cattle row with first 5 and count 6 gets count1 to count6 from slots 5 to 10 and
        // total from slot 17, the keys AnimalRecord's getters read. breed_id always comes from
        // slot 3, which holds breed_id in both tables.
        RowValues values = item;
        values.values.put("id", row[row.length - 1]);
        values.values.put("breed_id", row[3]);
        for (int i = 0; i < count; i++) {
            values.values.put("count" + (i + 1), row[first + i]);
        }
        values.values.put("total", row[totalSlot]);
        return item;
    }

    /**
     * Matches the name case-insensitively against LIST_SPECIES and returns the LIST_SLOTS entry at
     * the same index. An unknown name gives null.
     */
    private static int[] livestockSlots(String speciesName) {
        for (int i = 0; i < LIST_SPECIES.length; i++) {
            if (LIST_SPECIES[i].equalsIgnoreCase(speciesName)) {
                return LIST_SLOTS[i];
            }
        }
        return null;
    }

    /** The one livestock save: the 86 values of one row, in the slot order of LIVESTOCK_COLUMNS. */
    public void insertAnimalEntry(String... values) {
        // At least 86 values are needed, because insertRow reads one value per column. Count slots
        // a species does not use are passed as null and stored as NULL.
        insertRow("ls_census_livestock", LIVESTOCK_COLUMNS, values);
    }

    /** Updates the livestock row with that id: values are slots 1-82, only the non-null ones are written. */
    public void updateLivestockRecord(String id, String... values) {
        // Value 0 goes to slot 1 (species_code). A slot passed as null keeps its stored value, so
        // clearing a count needs an explicit value such as "0".
        updateNonNull("ls_census_livestock", "livestock_id", id, LIVESTOCK_COLUMNS, values);
    }

    public void deleteRecord(String id) {
        // The id is the livestock_id of the row, as listRow stores it under "id".
        db().delete("ls_census_livestock", "livestock_id = ?", new String[]{id});
    }

    public int countGenderEntries(String sex, String species, String houseId) {
        return queryInt("SELECT COUNT(*) FROM ls_census_livestock WHERE gender = ? AND species_code = ?"
                + " AND house_id = ?", sex, species, houseId);
    }

    public ArrayList<String> getLivestockCountsBySex(ArrayList<String> out, String species, String sex, String houseId) {
        // Appends each matching row's subtotal (slot 17). With no rows the list stays as it was.
        return loadStrings(out, "SELECT subtotal FROM ls_census_livestock WHERE species_code = ? AND gender = ?"
                + " AND house_id = ?", species, sex, houseId);
    }

    public ArrayList<String> getLivestockCounts(ArrayList<String> out, String species, String houseId) {
        return loadStrings(out, "SELECT subtotal FROM ls_census_livestock WHERE species_code = ? AND house_id = ?",
                species, houseId);
    }

    /** The given count column (e.g. male_rabbit) of the household's rows of that species. */
    public ArrayList<String> getLivestockCountsByColumn(ArrayList<String> out, String species, String houseId,
                                                        String column) {
        return loadStrings(out, "SELECT " + column + " FROM ls_census_livestock WHERE species_code = ?"
                + " AND house_id = ?", species, houseId);
    }

    /** Rows already saved for this household, species, sex and breed (and breed type, when given). */
    public int countBreedEntries(String species, String sex, String breedName, String houseId, String breed,
                                 String breedType) {
        // Species, sex, household and breed id are bound in the order of their ?. A null breedType
        // leaves the breed type out of the match.
        String sql = "SELECT COUNT(*) FROM ls_census_livestock WHERE species_code = ? AND gender = ? AND house_id = ?"
                + " AND breed_id = ?";
        if (breedType == null) {
            return queryInt(sql, species, sex, houseId, breed);
        }
        return queryInt(sql + " AND breed_type_code = ?", species, sex, houseId, breed, breedType);
    }

    public int countBreedEntries(String species, String sex, String breedName, String houseId, String breed) {
        // Passes a null breed type, so rows of any breed type match.
        return countBreedEntries(species, sex, breedName, houseId, breed, null);
    }

    public int getLivestockEntryCount(String species, String houseId) {
        return queryInt("SELECT COUNT(*) FROM ls_census_livestock WHERE species_code = ? AND house_id = ?", species,
                houseId);
    }

    public int getLivestockEntryCount(String houseId) {
        return queryInt("SELECT COUNT(*) FROM ls_census_livestock WHERE house_id = ?", houseId);
    }

    /** Livestock and poultry rows of that species for the household. */
    public int countEntries(String species, String houseId) {
        // The species code is counted in both tables, so the sum covers the species whichever
        // table holds its rows.
        return getLivestockEntryCount(species, houseId) + getPoultryEntryCount(species, houseId);
    }

    /**
     * The male rows of a species for its list dialog; the list that belongs to speciesName gets them
     * (cattle and buffalo share AnimalRecord; camel, mithun and yak share CamelRecord).
     */
    public void loadAnimalRecords(ArrayList<AnimalRecord> bovines, ArrayList<GoatMaleData> goats,
                                  ArrayList<SheepData> sheep, ArrayList<HorseMaleData> horses,
                                  ArrayList<DonkeyMaleData> donkeys, ArrayList<CamelRecord> camels,
                                  ArrayList<CamelEntry> pigs, ArrayList<HorseEntry> ponies, String sex,
                                  String species, String speciesName, String houseId) {
        // speciesName picks both the slot entry and the list a row goes to; species and sex select
        // the rows. A pig row passes two counts by position to CamelEntry: for males, slots 55 and
        // 56, then the subtotal from slot 17 and the id. Camel, mithun, yak and the other names
        // with a slot entry fall through to CamelRecord.
        int[] slots = livestockSlots(speciesName);
        for (String[] row : readRows("ls_census_livestock", LIVESTOCK_COLUMNS, "livestock_id",
                "species_code = ? AND gender = ? AND house_id = ?", species, sex, houseId)) {
            if (speciesName.equalsIgnoreCase("cattle") || speciesName.equalsIgnoreCase("buffalo")) {
                bovines.add(listRow(new AnimalRecord(), row, slots[0], slots[1], 17));
            } else if (speciesName.equalsIgnoreCase("goat")) {
                goats.add(listRow(new GoatMaleData(), row, slots[0], slots[1], 17));
            } else if (speciesName.equalsIgnoreCase("sheep")) {
                sheep.add(listRow(new SheepData(), row, slots[0], slots[1], 17));
            } else if (speciesName.equalsIgnoreCase("horse")) {
                horses.add(listRow(new HorseMaleData(), row, slots[0], slots[1], 17));
            } else if (speciesName.equalsIgnoreCase("donkey")) {
                donkeys.add(listRow(new DonkeyMaleData(), row, slots[0], slots[1], 17));
            } else if (speciesName.equalsIgnoreCase("pig")) {
                pigs.add(new CamelEntry(row[3], row[slots[0]], row[slots[0] + 1], row[17], row[row.length - 1]));
            } else if (speciesName.equalsIgnoreCase("pony")) {
                ponies.add(listRow(new HorseEntry(), row, slots[0], slots[1], 17));
            } else if (slots != null) {
                camels.add(listRow(new CamelRecord(), row, slots[0], slots[1], 17));
            }
        }
    }

    /** The female rows of a species for its list dialog, as loadAnimalRecords does for the males. */
    public void fetchDetails(ArrayList<BovineRecord> bovines, ArrayList<GoatFemaleData> goats,
                             ArrayList<SheepData> sheep, ArrayList<HorseFemaleData> horses,
                             ArrayList<DonkeyFemaleData> donkeys, ArrayList<CamelRecord> camels,
                             ArrayList<CamelEntry> pigs, ArrayList<HorseEntry> ponies, String sex, String species,
                             String speciesName, String houseId) {
        // Female counts start at slots[2] and run for slots[3] columns: cattle 11 to 16, goat 33
        // to 36. The length check keeps names without a female part (mule, rabbit, dog, elephant)
        // out of the CamelRecord list.
        int[] slots = livestockSlots(speciesName);
        for (String[] row : readRows("ls_census_livestock", LIVESTOCK_COLUMNS, "livestock_id",
                "species_code = ? AND gender = ? AND house_id = ?", species, sex, houseId)) {
            if (speciesName.equalsIgnoreCase("cattle") || speciesName.equalsIgnoreCase("buffalo")) {
                bovines.add(listRow(new BovineRecord(), row, slots[2], slots[3], 17));
            } else if (speciesName.equalsIgnoreCase("goat")) {
                goats.add(listRow(new GoatFemaleData(), row, slots[2], slots[3], 17));
            } else if (speciesName.equalsIgnoreCase("sheep")) {
                sheep.add(listRow(new SheepData(), row, slots[2], slots[3], 17));
            } else if (speciesName.equalsIgnoreCase("horse")) {
                horses.add(listRow(new HorseFemaleData(), row, slots[2], slots[3], 17));
            } else if (speciesName.equalsIgnoreCase("donkey")) {
                donkeys.add(listRow(new DonkeyFemaleData(), row, slots[2], slots[3], 17));
            } else if (speciesName.equalsIgnoreCase("pig")) {
                pigs.add(new CamelEntry(row[3], row[slots[2]], row[slots[2] + 1], row[17], row[row.length - 1]));
            } else if (speciesName.equalsIgnoreCase("pony")) {
                ponies.add(listRow(new HorseEntry(), row, slots[2], slots[3], 17));
            } else if (slots != null && slots.length == 4) {
                camels.add(listRow(new CamelRecord(), row, slots[2], slots[3], 17));
            }
        }
    }

    /** The rows of mules, rabbits, dogs or elephants (both counts in one row) for their list dialog. */
    public void loadRecords(ArrayList<CamelRecord> records, String species, String speciesName, String houseId) {
        // There is no gender filter, because these species keep both counts in one row. A rabbit
        // row gives count1 = male_rabbit (slot 75) and count2 = female_rabbit (slot 76). An
        // unknown name leaves the list unchanged.
        int[] slots = livestockSlots(speciesName);
        if (slots == null) {
            return;
        }
        for (String[] row : readRows("ls_census_livestock", LIVESTOCK_COLUMNS, "livestock_id",
                "species_code = ? AND house_id = ?", species, houseId)) {
            records.add(listRow(new CamelRecord(), row, slots[0], slots[1], 17));
        }
    }

    /** Name of a breed of the reference data by the id stored in a row; "" when unknown. */
    public String getBreedName(String breedId) {
        return breedId == null ? "" : queryString("SELECT name FROM ref_breed WHERE id = ?", breedId);
    }

    public void updateLivestockStatus(String status, String houseId) {
        // Sets the status on every livestock row of the household.
        updateColumn("ls_census_livestock", "status", status, "house_id = ?", houseId);
    }

    /** Livestock rows of the completed households, for the upload. */
    public JSONArray getLivestockDetails() {
        return exportRows("SELECT * FROM ls_census_livestock" + OF_COMPLETED_HOUSES);
    }

    /** Breed types, each with its own code as the category (the breed type a save stores). */
    public void loadBreedList(ArrayList<Breed> breedTypes) {
        loadRows(breedTypes, Breed.class, "SELECT *, code AS breed_type_code FROM ref_breed_type ORDER BY row_id");
    }

    /**
     * From-where clause of the breeds of a species (by code), of a breed type when byType, offered in
     * the state (the user's state id; breeds with no state are offered everywhere) or, when
     * otherStates, offered only in other states (the "Others(All breeds)" choice).
     */
    private static String speciesBreeds(boolean byType, boolean otherStates) {
        // With otherStates, the NOT also drops breeds that have no state, because their NULL or ''
        // state_id makes the inner test true. For state "9", a breed of state "10" is listed as
        // another state's breed, while a breed with no state is not. Bind order: species code,
        // then the breed type code when byType, then the state id.
        return "FROM ref_breed WHERE species_code = ?" + (byType ? " AND breed_type_code = ?" : "")
                + (otherStates ? " AND NOT" : " AND") + " (state_id = ? OR state_id IS NULL OR state_id = '')"
                + " ORDER BY row_id";
    }

    /** Ids of the species' breeds, in the order of their names in loadSpeciesTypes. */
    public void loadBreeds(ArrayList<String> breedIds, String speciesCode, String stateId) {
        // loadBreeds and loadSpeciesTypes share the clause and ORDER BY row_id. Given the same
        // arguments, index i of the id list and of the name list is the same breed.
        loadStrings(breedIds, "SELECT id " + speciesBreeds(false, false), speciesCode, stateId);
    }

    public void loadSpeciesTypes(ArrayList<String> breedNames, String speciesCode, String stateId) {
        loadStrings(breedNames, "SELECT name " + speciesBreeds(false, false), speciesCode, stateId);
    }

    public int countBreedRecords(String speciesCode, String breedTypeCode) {
        // No state filter here, unlike the list loads.
        return queryInt("SELECT COUNT(*) FROM ref_breed WHERE species_code = ? AND breed_type_code = ?", speciesCode,
                breedTypeCode);
    }

    /** Ids of the species' breeds of a breed type, in the order of their names in loadBreedTypes. */
    public void loadBreedNames(ArrayList<String> breedIds, String speciesCode, String breedTypeCode, String stateId) {
        loadStrings(breedIds, "SELECT id " + speciesBreeds(true, false), speciesCode, breedTypeCode, stateId);
    }

    public void loadBreedTypes(ArrayList<String> breedNames, String speciesCode, String breedTypeCode, String stateId) {
        loadStrings(breedNames, "SELECT name " + speciesBreeds(true, false), speciesCode, breedTypeCode, stateId);
    }

    public void loadOtherBreeds(ArrayList<Breed> breeds, String speciesCode, String stateId) {
        // Loads whole Breed rows, so each carries its category (breed_type_code) alongside id,
        // code and name.
        loadRows(breeds, Breed.class, "SELECT * " + speciesBreeds(false, true), speciesCode, stateId);
    }

    public void loadOtherBreedsByBreed(ArrayList<Breed> breeds, String speciesCode, String breedTypeCode,
                                       String stateId) {
        loadRows(breeds, Breed.class, "SELECT * " + speciesBreeds(true, true), speciesCode, breedTypeCode, stateId);
    }

    /** Ids of the breeds of loadOtherBreeds, in the same order. */
    public void loadOtherBreedNames(ArrayList<String> breedIds, String speciesCode, String stateId) {
        loadStrings(breedIds, "SELECT id " + speciesBreeds(false, true), speciesCode, stateId);
    }

    public void loadOtherBreedNamesByBreed(ArrayList<String> breedIds, String speciesCode, String breedTypeCode,
                                           String stateId) {
        loadStrings(breedIds, "SELECT id " + speciesBreeds(true, true), speciesCode, breedTypeCode, stateId);
    }

    /** The species with that id, if it is of the stock type with that code ("1" livestock, "2" poultry). */
    public Species findSpecies(String speciesId, String stockTypeCode) {
        // When the id and the stock type do not match, loadRow returns an empty Species.
        return loadRow(Species.class, "SELECT * FROM ref_species WHERE id = ? AND species_type = ?", speciesId,
                stockTypeCode);
    }

    /** One poultry save: only the counts of the species' group are non-null. */
    public void insertPoultryRecord(String houseId, String species, String poultryFarmType, String breed, String cocks,
                                    String hens, String chickens, String total, String drakes, String ducks,
                                    String ducklings, String maleTurkey, String femaleTurkey, String quails,
                                    String guineaFowl, String ostrich, String emu, String geese, String userId,
                                    String createdDate, String updatedDate, String status) {
        // Values follow the 22 names of POULTRY_COLUMNS. loadPoultryRecords later tells a row's
        // group from which counts are non-null, so the counts of the other groups must stay null.
        insertRow("ls_census_poultry", POULTRY_COLUMNS, houseId, species, poultryFarmType, breed, cocks, hens, chickens,
                total, drakes, ducks, ducklings, maleTurkey, femaleTurkey, quails, guineaFowl, ostrich, emu, geese,
                userId, createdDate, updatedDate, status);
    }

    /** Updates the poultry row with that id: values are slots 1-20, only the non-null ones are written. */
    public void updatePoultryRecord(String id, String... values) {
        // Value 0 goes to slot 1. Null values leave their columns as stored, so slots 18 and 19
        // keep their insert values.
        updateNonNull("ls_census_poultry", "poultry_id", id, POULTRY_COLUMNS, values);
    }

    public void deletePoultryRecord(String id) {
        db().delete("ls_census_poultry", "poultry_id = ?", new String[]{id});
    }

    /** The household's rows of a poultry species, each in the list of the group whose counts it holds. */
    public void loadPoultryRecords(ArrayList<FowlData> fowls, ArrayList<DuckData> ducks, ArrayList<TurkeyData> turkeys,
                                   ArrayList<OtherBirdsEntry> otherBirds, String species, String houseId) {
        for (String[] row : readRows("ls_census_poultry", POULTRY_COLUMNS, "poultry_id",
                "species_code = ? AND house_id = ?", species, houseId)) {
            // The group is decided by the first non-null of cocks (slot 4), drakes (slot 8) and
            // male turkey (slot 11). Any other row goes to other birds, with slots 13 to 17
            // (quails to geese). Every group takes its total from slot 7. For example, a row with
            // drakes "4" and cocks NULL lands in ducks, with count1 to count3 from slots 8 to 10.
            if (row[4] != null) {
                fowls.add(listRow(new FowlData(), row, 4, 3, 7));
            } else if (row[8] != null) {
                ducks.add(listRow(new DuckData(), row, 8, 3, 7));
            } else if (row[11] != null) {
                turkeys.add(listRow(new TurkeyData(), row, 11, 2, 7));
            } else {
                otherBirds.add(listRow(new OtherBirdsEntry(), row, 13, 5, 7));
            }
        }
    }

    public ArrayList<String> getPoultryCounts(ArrayList<String> out, String species, String houseId) {
        // Appends the total (slot 7) of each matching row without clearing the list.
        return loadStrings(out, "SELECT total FROM ls_census_poultry WHERE species_code = ? AND house_id = ?", species,
                houseId);
    }

    public int getPoultryEntryCount(String species, String houseId) {
        return queryInt("SELECT COUNT(*) FROM ls_census_poultry WHERE species_code = ? AND house_id = ?", species,
                houseId);
    }

    public int getPoultryEntryCount(String houseId) {
        return queryInt("SELECT COUNT(*) FROM ls_census_poultry WHERE house_id = ?", houseId);
    }

    /** The poultry farm type kept with the household's latest poultry row; "" when it has none. */
    public String getPoultryType(String houseId) {
        // poultry_id DESC with LIMIT 1 picks the row inserted last.
        return queryString("SELECT poultry_farm_type FROM ls_census_poultry WHERE house_id = ? ORDER BY poultry_id DESC"
                + " LIMIT 1", houseId);
    }

    public void updatePoultryStatus(String status, String houseId) {
        // Sets the status on every poultry row of the household.
        updateColumn("ls_census_poultry", "status", status, "house_id = ?", houseId);
    }

    /** Poultry rows of the completed households, for the upload. */
    public JSONArray getPoultryDetails() {
        // Uses the same completed-household filter as the other section exports.
        return exportRows("SELECT * FROM ls_census_poultry" + OF_COMPLETED_HOUSES);
    }
}
