/*
 * Tests DatabaseHelper against Robolectric's SQLite, using a helper opened for each test and
 * closed after it. Most tests first store a login reply through saveLoginReply, in the order the
 * sync code saves its arrays. They then read the data back through the loaders and counters the
 * screens use. Other tests write households, tracker rows and Block III rows directly. They then
 * step through the status changes a submit and a sync make, checking counts after each step.
 */
package obtenix.app.com.livecencius;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;

/** DatabaseHelper through the calls the screens and CensusSyncController make, on Robolectric's SQLite. */
@RunWith(RobolectricTestRunner.class)
public class DatabaseHelperTest {

    /**
     * Fixed timestamp passed to every write, so no result depends on the clock.
     */
    private static final String DATE = "01-02-2019 10:00:00.000";
    private DatabaseHelper db;

    @Before
    public void setUp() {
        // Uses the application context Robolectric supplies for the current test.
        db = new DatabaseHelper(RuntimeEnvironment.getApplication());
    }

    @After
    public void tearDown() {
        // Releases the helper's connection before the next test opens its own.
        db.close();
    }

    /** The arrays of a login reply, saved as CensusSyncController saves them (login-fields.md names). */
    private void saveLoginReply() throws Exception {
        // org.json accepts the unquoted keys and single-quoted values used here. District 147
        // belongs to state 8, not the session state 9, so loaders filtered by state must skip it.
        JSONObject r = new JSONObject("{"
                + "userData:[{user_id:'U1',user_name:'Asha',designation:'Enumerator',area_id:'146',area_name:'Lucknow',"
                + "sub_area_name:'',state_id:'9',district_id:'146'}],"
                + "stateData:[{id:'9',code:'09',name:'Uttar Pradesh'}],"
                + "districtData:[{id:'146',code:'146',name:'Lucknow',state_id:'9'},{id:'147',code:'147',name:'Other',state_id:'8'}],"
                + "blockData:[{id:'801',code:'0801',name:'Malihabad',district_id:'146'}],"
                + "villageData:[{id:'101',code:'143101',name:'Rampur',block_id:'801'}],"
                + "townData:[{id:'501',code:'05',name:'Lucknow City',district_id:'146'}],"
                + "wardsData:[{id:'601',code:'1',name:'Ward 1',town_id:'501'}],"
                + "speciesData:[{id:'1',code:'01',name:'Cattle',species_type:'1'},{id:'20',code:'20',name:'Fowl',species_type:'2'}],"
                + "stockType:[{id:'1',code:'1',name:'LiveStock'},{id:'2',code:'2',name:'Poultry'}],"
                + "StockTypeSpeciesMapping:[{stock_type_id:'1',species_id:'1'},{stock_type_id:'2',species_id:'20'}],"
                + "casteData:[{id:'1',code:'SC',name:'Scheduled Caste'}],"
                + "waterBodyType:[{id:'1',code:'P',name:'Pond'}],"
                + "lsCensusSerialization:[{census_strategy:'1',village_id:'101',ward_id:'',livestock_serial_no:'2',"
                + "fisheries_serial_no:'1',household_serial_no:'3',household_type:'1',user_id:'U1'}],"
                + "lsCensusBlockThree:[{census_strategy:'2',state_id:'9',district_id:'146',town_id:'501',ward_id:'601',"
                + "stray_dogs:'3',male_dogs:'2',female_dogs:'1',total_dogs:'3',user_id:'U1',total_households:'40',"
                + "status:'synced',populationcensussynced:'1',schedule_zero_flag:'true',block_three_flag:'true',sync_flag:'false'}]}");
        db.saveUserData(r.getJSONArray("userData"));
        db.saveStateData(r.getJSONArray("stateData"));
        db.saveDistricts(r.getJSONArray("districtData"));
        db.saveBlockData(r.getJSONArray("blockData"));
        db.saveVillageData(r.getJSONArray("villageData"));
        db.saveTownData(r.getJSONArray("townData"));
        db.saveWardsData(r.getJSONArray("wardsData"));
        db.saveSpeciesData(r.getJSONArray("speciesData"));
        db.saveStockTypes(r.getJSONArray("stockType"));
        db.saveStockTypeSpeciesMapping(r.getJSONArray("StockTypeSpeciesMapping"));
        db.saveCastes(r.getJSONArray("casteData"));
        db.saveWaterBodyTypes(r.getJSONArray("waterBodyType"));
        // The same serialization array feeds two save calls, and the serial reads below depend on
        // both.
        db.saveSerialization(r.getJSONArray("lsCensusSerialization"), DATE);
        db.saveSerialRecords(r.getJSONArray("lsCensusSerialization"), DATE);
        db.saveBlockThreeRecords(r.getJSONArray("lsCensusBlockThree"), DATE);
    }

    /** A rural household of village 101 as the Schedule-I form inserts it. */
    private void insertHousehold(String houseNumber) {
        // Every household goes to village 101 with status inprogress; only the house number
        // differs between calls.
        db.insertHousehold("1", "9", "146", "801", null, null, "101", "Ram", "1", houseNumber, "4", null, "3", "2",
                "", "9876543210", "", "", "", "yes", "no", "inprogress", DATE, db.getUserId(), "", "", "26.8", "80.9",
                "1.0", "o");
    }

    @Test
    public void loginReplyIsReadBackByTheScreens() throws Exception {
        saveLoginReply();

        assertEquals(1, db.getLoggedInUserCount());
        assertEquals("U1", db.getUserId());
        assertEquals("Asha", db.getUserName());
        // An empty sub-area name in the reply reads back as null, not as an empty string.
        assertNull(db.getSubAreaName(db.getAreaId()));
        assertEquals("Lucknow", db.getAreaName(db.getAreaId()));
        assertEquals(2, db.getAllottedDataCount());
        ArrayList<District> districts = new ArrayList<>();
        db.loadDistricts(districts, db.getSessionStateCode());
        // Loading twice still leaves one district, so the second call adds no duplicate, and
        // district 147 of state 8 is left out.
        db.loadDistricts(districts, db.getSessionStateCode());
        assertEquals(1, districts.size());
        assertEquals(db.getSessionDistrictCode(), districts.get(0).getId());
        ArrayList<Village> villages = new ArrayList<>();
        db.loadVillages(villages, "801");
        assertEquals("Rampur", villages.get(0).getName());
        assertEquals("143101", villages.get(0).getCode());
        ArrayList<Ward> wards = new ArrayList<>();
        db.loadWards(wards, "501");
        assertEquals("Ward 1", db.getWardName(wards.get(0).getId()));
        ArrayList<Species> poultry = new ArrayList<>();
        db.loadSpeciesList(poultry, "2");
        assertEquals("Fowl", poultry.get(0).getName());
        ArrayList<SpeciesCategory> categories = new ArrayList<>();
        db.loadSpeciesCategories(categories);
        // The same list is reused for the first category, and its first entry becomes Cattle, so
        // this load does not append after Fowl.
        db.loadSpecies(poultry, categories.get(0).getId());
        assertEquals("Cattle", poultry.get(0).getName());
        // Returns the household serial 3 and the livestock serial 2 from the serialization record
        // of village 101.
        assertEquals("3", db.getVillageHouseholdSerialCount("", "101", "1"));
        assertEquals("2", db.getVillageLivestockSerial("101"));
        ArrayList<HouseholdUpdateModel> blockThree = new ArrayList<>();
        db.loadBlockThreeHouseholds(blockThree);
        assertEquals("601", blockThree.get(0).getWardId());
        // Block III rows from the reply are keyed by ward, so the lookup passes a null village and
        // ward id 601.
        assertEquals("synced", db.getColumnValue("ls_census_block_three", "status", null, "601"));
    }

    @Test
    public void householdIsSavedFoundAsDuplicateUpdatedAndCounted() throws Exception {
        saveLoginReply();
        insertHousehold("H-7");

        assertEquals(1, db.countVillageHouse("101", "1", "H-7"));
        assertEquals(0, db.countWardHouse("101", "1", "H-7"));
        assertEquals(0, db.countVillageHouse(null, "1", "H-7")); // the form checks before a village is chosen
        String houseId = db.getVillageHouseId("101", "1", "H-7");
        // The update keeps every field except the head name, now Sita, and the second yes/no flag,
        // which turns the fishery status to yes.
        db.updateHousehold(houseId, "1", "9", "146", "801", null, null, "101", "Sita", "1", "H-7", "4", null, "3",
                "2", "", "9876543210", "", "", "", "yes", "yes", DATE, "", "", "26.8", "80.9", "1.0", "o");
        HouseholdDetails household = db.getHouseholdDetails(houseId);
        assertEquals("Sita", household.getHeadName());
        assertEquals("yes", db.getFisheryStatus(houseId));
        // updateHousehold takes no status, so the row stays inprogress until updateHouseholdStatus
        // moves it.
        assertEquals(1, db.countVillageHouseholds("inprogress", "101"));

        db.updateHouseholdStatus("completed", "", houseId);
        assertEquals(0, db.countVillageHouseholds("inprogress", "101"));
        assertEquals(1, db.countVillageHouseholds("completed", "101"));
        // Only completed households are returned here, and the one now completed belongs to
        // village 101.
        assertEquals("101", db.getHouseholdDetails().getJSONObject(0).getString("village_id"));
        assertEquals("3", db.getVillageLivestockCount("ls_census_household", "101"));
    }

    @Test
    public void trackerCountsAreReadAsTheDashboardReadsThem() {
        // first household of the village (form), its submit (summary), then a sync's tracker refresh
        db.insertProgress("U1", "1", "0", "0", DATE, "101", "1", "601");
        // The second tracker row has 601 in the village position and type 2.
        db.insertProgress("U1", "1", "0", "0", DATE, "601", "2", "601");
        db.updateVillageInProgressCount("U1", "0", DATE, "101");
        db.updateVillageCompletedCount("U1", "1", DATE, "101");
        // These totals match a sum over the user's rows: village 101 goes from 1 to 0 in progress,
        // the second row keeps its 1, and completed becomes 1.
        assertEquals("1", db.getStatusCount("in_progress", "U1"));
        assertEquals("1", db.getStatusCount("is_completed", "U1"));

        // The synched value is read as text, parsed and incremented, so it must be numeric; here 0
        // becomes 1 while completed drops back to 0.
        String synched = db.getVillageSyncedFlag("ls_household_tracker", "is_synched", "U1", "101");
        db.updateVillageCompletedCount("U1", "0", DATE, "101");
        db.updateVillageCompleted("U1", String.valueOf(Integer.parseInt(synched) + 1), DATE, "101");
        assertEquals("0", db.getStatusCount("is_completed", "U1"));
        assertEquals("1", db.getStatusCount("is_synched", "U1"));
        assertEquals(1, db.countWardProgress("601"));
    }

    @Test
    public void scheduleZeroAndBlockThreeShareTheVillageRowUntilSynced() {
        // The household total of 55 is given here, with the Schedule-0 flag true and the Block III
        // flag false.
        db.insertBlockThree("1", "9", "146", "801", null, null, "101", null, null, null, null, null, null, null, null,
                "U1", DATE, null, "55", "inprogress", "0", "1.0", "true", "false", "false");
        ArrayList<HouseholdUpdateModel> rows = new ArrayList<>();
        db.loadBlockThreeHouseholds(rows);
        // A row whose Block III part is not yet filled is not listed.
        assertEquals(0, rows.size());

        // The household count read from this same row is passed back, so the total stays 55 after
        // the Block III counts are written.
        db.updateBlockThree("1", "101", "1", "2", "3", "5", "0", "1", "2", "0", db.getVillageHouseholdCount("101"), "1.0",
                "inprogress", "true", "U1");
        db.loadBlockThreeHouseholds(rows);
        // Both loaders fill the same list and it still holds one row, so the second load does not
        // add that row again.
        db.loadHouseholdUpdates(rows);
        assertEquals(1, rows.size());
        assertEquals("2", rows.get(0).getMaleDogs());
        assertEquals("55", rows.get(0).getTotalHouseholds());
        assertEquals(1, db.getPendingSyncData().length());

        // A sync's steps for a village: set the status, clear it, then flag the row synced. The
        // row then reports true and leaves the pending data.
        db.setSyncStatus("synced", "101", null);
        db.clearSyncStatus("", "101", null);
        db.setHouseholdSynced("101", null);
        db.loadHouseholdUpdates(rows);
        assertEquals("true", rows.get(0).getSyncedFlag());
        assertEquals(1, db.countSyncedVillages("101"));
        assertEquals("1", db.getColumnValue("ls_census_block_three", "populationcensussynced", "101", null));
        assertEquals(0, db.getPendingSyncData().length());
    }

    @Test
    public void syncMarksTheCompletedHouseholdsOfTheLocationOnly() throws Exception {
        saveLoginReply();
        insertHousehold("H-1");
        insertHousehold("H-2");
        // Assumes the first household inserted gets row id 1, so only H-1 is completed.
        db.updateHouseholdStatus("completed", "", "1");
        db.insertEquipment("1", "1", "0", "0", "0", "0", DATE, DATE, "U1", "completed");
        db.insertProgress("U1", "1", "0", "0", DATE, "101", "1", null);

        ArrayList<LocationRef> locations = new ArrayList<>();
        db.loadAllLocations(locations);
        assertEquals("801", locations.get(0).getBlockId());
        // Only the completed household moves to synched; H-2 stays inprogress.
        db.markVillageSynched("synched", " ", locations.get(0).getVillageId(), locations.get(0).getBlockId());
        assertEquals(1, db.countVillageHouseholds("synched", "101"));
        assertEquals(1, db.countVillageHouseholds("inprogress", "101"));
        // No completed households or equipment remain, so both export queries come back empty.
        assertEquals(0, db.getHouseholdDetails().length());
        assertEquals(0, db.getEquipmentDetails().length());
        // The equipment row is kept with its status set to synched, not deleted.
        assertEquals("synched", db.getEquipmentRecord("1").get("status"));
    }

    @Test
    public void clearAllDataEmptiesEverything() throws Exception {
        saveLoginReply();
        insertHousehold("H-1");
        db.insertProgress("U1", "1", "0", "0", DATE, "101", "1", null);

        db.clearAllData();

        assertEquals(0, db.getLoggedInUserCount());
        assertEquals(0, db.getAllottedDataCount());
        assertEquals(0, db.getScheduleOneCount());
        assertEquals(0, db.getBlockThreeCount());
        assertEquals("0", db.getStatusCount("in_progress", "U1"));
        // With no user row left, the user id reads back as an empty string.
        assertEquals("", db.getUserId());
    }
}
