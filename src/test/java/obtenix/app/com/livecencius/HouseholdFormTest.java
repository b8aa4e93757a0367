/*
 * Each test logs in and works the screens through the shared helpers. It checks the result three
 * ways: the dialog or toast message, the fragment shown next along with its arguments, and the
 * rows read back through DatabaseHelper or raw SQL. Tests that need an existing household save one
 * with submitHousehold first. editFirstHousehold reopens that household from the saved list and
 * idles the main looper, so the form's delayed restore has run before any radio is read. submit
 * and checked are small readers that the checks share.
 */
package obtenix.app.com.livecencius;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Context;
import android.content.DialogInterface;
import android.location.Location;
import android.location.LocationManager;
import android.location.LocationListener;
import android.os.Looper;
import android.provider.Settings;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.ListView;
import android.widget.Spinner;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

import net.sqlcipher.database.SQLiteDatabase;

/**
 * Schedule-I: the household form from the drawer, its saving, checks and location fill, the saved
 * households list that edits them and the completed households list.
 */
public class HouseholdFormTest extends AppTestBase {

    @Test
    public void drawerOpensFormThenSavedListWhoseRowEdits() {
        LiveCenciusActivity main = login();
        View form = householdForm(main);
        assertTrue(shown(main) instanceof HouseholdFormFragment);
        submitHousehold(main, form, "H1");

        // Once a household exists, this drawer item opens the saved list; the check and Block III
        // tests use the same item as the form itself.
        selectDrawerItem(main, R.id.nav_scedulei);
        assertTrue(shown(main) instanceof HouseholdEditFragment);
        String row = texts(shown(main).getView().findViewById(R.id.listView));
        assertEquals("Rural\nUttar Pradesh\nLucknow\nBakshi Ka Talab\nRampur\nHead H1\nOccupied\nEdit\n", row);

        // The edit form shows the stored values, and the house number is displayed but disabled,
        // so it cannot be changed on edit.
        form = editFirstHousehold(main);
        assertEquals("H1", text(form, R.id.housenumber_with_names));
        assertFalse(form.findViewById(R.id.housenumber_with_names).isEnabled());
        assertEquals("Head H1", text(form, R.id.name_of_head_edit));
        assertEquals("Rampur (143101 )", ((Spinner) form.findViewById(R.id.village_spinner)).getSelectedItem());
        assertEquals("3", text(form, R.id.housenumber_with_names_serial_no));
        assertTrue(checked(form, R.id.occupiedRdBtn) && checked(form, R.id.yes_radio));
    }

    @Test
    public void newHouseholdSavedWithSerialsAndProgress() {
        LiveCenciusActivity main = login();
        View form = householdForm(main);
        // the server gave household serial 2 in Rampur; no livestock or fisheries serial yet
        assertEquals("3", text(form, R.id.housenumber_with_names_serial_no));
        // The livestock and fisheries serials both start at 1 in this village.
        assertEquals("1", text(form, R.id.household_HENT_layout_edit));
        assertEquals("1", text(form, R.id.fishries_household_HENT_layout_edit));
        type(form, R.id.housenumber_with_names, "H1");
        type(form, R.id.name_of_head_edit, "Head H1");
        click(form, R.id.block_two_submit_button);
        assertEquals("Data saved successfully", dialogMessage());
        dialogOk();
        assertTrue(shown(main) instanceof LiveStockSpeciesFragment);
        // The new household's id, 1 for the first one, is handed to the species screen.
        assertEquals("1", shown(main).getArguments().getString("houseid"));

        DatabaseHelper db = new DatabaseHelper(main);
        HouseholdDetails saved = db.getHouseholdDetails("1");
        assertEquals("3 1 1 inprogress o 101", saved.getHouseholdSerialNo() + " " + saved.getLivestockSerialNo()
                + " " + saved.getFisheriesSerialNo() + " " + saved.getStatus() + " " + saved.getHouseStatus()
                + " " + saved.getVillageId());
        // The village's serial trackers now return the values just used, so the next form starts
        // one higher, as the vacant case shows with 4.
        assertEquals("3", db.getVillageHouseholdSerialCount("", "101", "1"));
        assertEquals("1 1", db.getVillageLivestockSerial("101") + " " + db.getVillageFisheriesSerial("101"));
        assertEquals("1", db.getHouseholdCount("1001"));

        // a vacant house: no livestock or fisheries serial, the summary next, the tracker counts on
        form = householdForm(main);
        // Clicking vacant fills the head name with Vacant, and the house still takes the next
        // household serial, 4.
        click(form, R.id.vacantRdbtn);
        assertEquals("4", text(form, R.id.housenumber_with_names_serial_no));
        assertEquals("Vacant", text(form, R.id.name_of_head_edit));
        type(form, R.id.housenumber_with_names, "H2");
        click(form, R.id.block_two_submit_button);
        assertEquals("Data saved successfully", dialogMessage());
        dialogOk();
        // A vacant house goes to the summary instead of the species screen, and it gets id 2.
        assertTrue(shown(main) instanceof SummaryPageFragment);
        assertEquals("2", shown(main).getArguments().getString("houseid"));
        assertEquals("no no v", db.getHouseholdDetails("2").getLivestockAvailing() + " "
                + db.getHouseholdDetails("2").getFisheriesAvailing() + " " + db.getHouseholdDetails("2").getHouseStatus());
        // The count under the same key rises from 1 to 2 with the second household.
        assertEquals("2", db.getHouseholdCount("1001"));
    }

    @Test
    public void formChecksWalkedThrough() {
        LiveCenciusActivity main = login();
        selectDrawerItem(main, R.id.nav_scedulei);
        View form = shown(main).getView();
        // Position 0 is the prompt. Each submit reports the first unmet check in order, so the
        // test fixes one check at a time and expects the next message.
        select(form, R.id.state_spinner, 0);
        assertEquals("Please select state", submit(form));
        select(form, R.id.state_spinner, 1);
        assertEquals("Please select block", submit(form));
        // A missing block also swaps its container to the highlighted background drawable, and
        // selecting a block brings back the plain one.
        assertEquals(R.drawable.all_edit_text_highlighted_background,
                shadowOf(form.findViewById(R.id.block_container).getBackground()).getCreatedFromResId());
        select(form, R.id.block_spinner, 1);
        assertEquals(R.drawable.all_edit_text_background,
                shadowOf(form.findViewById(R.id.block_container).getBackground()).getCreatedFromResId());
        assertEquals("Please select village", submit(form));
        select(form, R.id.village_spinner, 1);
        assertEquals("Please enter house number.", submit(form));
        type(form, R.id.housenumber_with_names, "H1");
        assertEquals("Please enter name of head.", submit(form));
        type(form, R.id.name_of_head_edit, "Head H1");
        // Lengths walked here: Aadhaar with 11 digits is refused and with 12 accepted; mobile with
        // 5 is refused and with 10 accepted; STD with 2 is refused and with 4 accepted; landline
        // with 9 is refused.
        type(form, R.id.name_of_aadhar_edit, "12345678901");
        assertEquals("Aadhar card no length should be of 12.", submit(form));
        type(form, R.id.name_of_aadhar_edit, "123456789012");
        type(form, R.id.mobile_landline_no_edit, "98765");
        assertEquals("Please enter valid mobile number", submit(form));
        type(form, R.id.mobile_landline_no_edit, "9876543210");
        type(form, R.id.std_edit, "05");
        assertEquals("Please enter valid std code", submit(form));
        type(form, R.id.std_edit, "0522");
        type(form, R.id.landline_no_edit, "123456789");
        assertEquals("Please enter valid landline number", submit(form));

        // After this button, submit asks for a town and then a ward.
        click(form, R.id.basic_shg_training_no_button);
        assertEquals("Please select town.", submit(form));
        select(form, R.id.urban_town_spinner, 1);
        assertEquals("Please select ward.", submit(form));
        // None of the refused submits stored a household.
        assertEquals(0, new DatabaseHelper(main).getScheduleOneCount());
    }

    @Test
    public void existingHouseNumberAsksToEdit() {
        LiveCenciusActivity main = login();
        submitHousehold(main, householdForm(main), "H1");
        View form = householdForm(main);
        // Same house number as the saved household, with a different head.
        type(form, R.id.housenumber_with_names, "H1");
        type(form, R.id.name_of_head_edit, "Other Head");
        click(form, R.id.block_two_submit_button);
        assertEquals("Data already exists do you want to edit ?", dialogMessage());
        // Declining the edit offer opens the saved list and leaves the stored head unchanged.
        dialogButton(DialogInterface.BUTTON_NEGATIVE);
        assertTrue(shown(main) instanceof HouseholdEditFragment);
        DatabaseHelper db = new DatabaseHelper(main);
        assertEquals("Head H1", db.getHouseholdDetails("1").getHeadName());

        form = householdForm(main);
        type(form, R.id.housenumber_with_names, "H1");
        type(form, R.id.name_of_head_edit, "Other Head");
        click(form, R.id.block_two_submit_button);
        // Accepting updates the existing row rather than adding one, then continues to the species
        // screen in EDIT mode with the same id.
        dialogOk();
        assertEquals("Data updated successfully", dialogMessage());
        dialogOk();
        assertTrue(shown(main) instanceof LiveStockSpeciesFragment);
        assertEquals("1 EDIT", shown(main).getArguments().getString("houseid") + " "
                + shown(main).getArguments().getString("MODE"));
        assertEquals("Other Head", db.getHouseholdDetails("1").getHeadName());
        assertEquals(1, db.getScheduleOneCount());
    }

    @Test
    public void editedHouseholdKeepsItsEntriesUntilVacantIsConfirmed() {
        LiveCenciusActivity main = login();
        submitHousehold(main, householdForm(main), "H1");
        DatabaseHelper db = new DatabaseHelper(main);
        // The raw inserts give household 1 one livestock row and one fishery row, so their counts
        // sum to 2 below.
        SQLiteDatabase sql = db.getWritableDatabase("");
        sql.execSQL("INSERT INTO ls_census_livestock (house_id, species_code) VALUES ('1', '1')");
        sql.execSQL("INSERT INTO ls_fishery (house_id) VALUES ('1')");
        View form = editFirstHousehold(main);

        // With entries on file, No is refused with a message and the Yes radio stays checked.
        click(form, R.id.no_radio);
        assertEquals("Entry is filled for livestock/poultry. It cannot be selected No", dialogMessage());
        assertTrue(checked(form, R.id.yes_radio));
        click(form, R.id.fishries_no_radio);
        assertEquals("Entry is filled for fishery. It cannot be selected No", dialogMessage());
        assertTrue(checked(form, R.id.fishries_yes_radio));

        // Vacant asks before deleting; declining keeps Occupied and leaves both rows in place.
        click(form, R.id.vacantRdbtn);
        assertEquals("All the entries related to this household gets deleted", dialogMessage());
        dialogButton(DialogInterface.BUTTON_NEGATIVE);
        assertTrue(checked(form, R.id.occupiedRdBtn));
        assertEquals(2, db.getLivestockEntryCount("1") + db.getFisheryRecordCount("1"));
        click(form, R.id.vacantRdbtn);
        // Confirming deletes both rows and switches both answers to No.
        dialogOk();
        assertEquals(0, db.getLivestockEntryCount("1") + db.getFisheryRecordCount("1"));
        assertTrue(checked(form, R.id.no_radio) && checked(form, R.id.fishries_no_radio));
    }

    @Test
    public void blockThreeSavedAndUpdatedForTheVillage() {
        LiveCenciusActivity main = login();
        selectDrawerItem(main, R.id.nav_scedulei);
        View form = shown(main).getView();
        // Block III needs a village first, and this refusal comes as a toast rather than a dialog.
        click(form, R.id.block_three);
        assertEquals("Please select village", toast());
        select(form, R.id.block_spinner, 1);
        select(form, R.id.village_spinner, 1);
        click(form, R.id.block_two);
        click(form, R.id.block_three);
        assertEquals(View.VISIBLE, form.findViewById(R.id.block_three_layout).getVisibility());
        // An empty Block III submit names stray cattle first, and it does so in a dialog.
        click(form, R.id.block_three_submit_button);
        assertEquals("Please enter no of stray cattle", dialogMessage());
        int[] counts = {R.id.stray_dogs_edit, R.id.male_dogs_edit, R.id.female_dogs_edit, R.id.registered_edit,
                R.id.unregistered_edit, R.id.number_of_buther_shops_edit, R.id.number_of_meat_processing_plants_edit};
        for (int id : counts) {
            type(form, id, "1");
        }
        click(form, R.id.block_three_submit_button);
        assertEquals("Data saved successfully", toast());
        type(form, R.id.male_dogs_edit, "5");
        // A second submit for the same village updates the row, so the count stays at 1 and the
        // male dog count reads 5.
        click(form, R.id.block_three_submit_button);
        DatabaseHelper db = new DatabaseHelper(main);
        assertEquals(1, db.countBlockThreeByVillage("101"));
        HouseholdUpdateModel row = db.getBlockThreeData("1", "101");
        assertEquals("1 5 1 6", row.getStrayDogs() + " " + row.getMaleDogs() + " " + row.getFemaleDogs() + " "
                + row.getTotalDogs());

        // Bhauli's row came from the server: switching to Block III shows it
        click(form, R.id.block_two);
        select(form, R.id.village_spinner, 2);
        click(form, R.id.block_three);
        assertEquals("3 2 45", text(form, R.id.stray_dogs_edit) + " " + text(form, R.id.male_dogs_edit) + " "
                + text(form, R.id.total_no_households_in_the_village_ward));
    }

    @Test
    public void locationSettingsPermissionAndFill() {
        LiveCenciusActivity main = login();
        LocationManager locations = (LocationManager) main.getSystemService(Context.LOCATION_SERVICE);
        // With both providers off, opening the form asks whether to open the location settings.
        shadowOf(locations).setProviderEnabled(LocationManager.GPS_PROVIDER, false);
        shadowOf(locations).setProviderEnabled(LocationManager.NETWORK_PROVIDER, false);
        selectDrawerItem(main, R.id.nav_scedulei);
        assertEquals("Location is switched off. Do you want to open the location settings?", dialogMessage());
        // Drains the settings intents already started, so the one read after OK is the one from
        // the dialog's button.
        while (shadowOf(main).getNextStartedActivity() != null) {
            // the settings check of onResume opens them too
        }
        dialogOk();
        assertEquals(Settings.ACTION_LOCATION_SOURCE_SETTINGS, shadowOf(main).getNextStartedActivity().getAction());

        shadowOf(locations).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        selectDrawerItem(main, R.id.nav_scedulei);
        // With a provider on but no permission granted, opening the form requests fine location
        // with request code 4.
        assertEquals(Manifest.permission.ACCESS_FINE_LOCATION,
                shadowOf(main).getLastRequestedPermission().requestedPermissions[0]);
        assertEquals(4, shadowOf(main).getLastRequestedPermission().requestCode);

        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        View form = householdForm(main);
        for (LocationListener listener : shadowOf(locations).getLocationUpdateListeners()) {
            assertFalse(listener instanceof SavedLocation);
        }
        Location fix = new Location(LocationManager.GPS_PROVIDER);
        fix.setLatitude(26.8467);
        fix.setLongitude(80.9462);
        shadowOf(locations).simulateLocation(fix);
        idle();
        // The expected text fits whole degrees followed by minutes cut to two decimals: 0.8467 ×
        // 60 = 50.802 gives 26°50'80, and 0.9462 × 60 = 56.772 gives 80°56'77.
        assertEquals("26°50'80 80°56'77", text(form, R.id.latitude_edit) + " " + text(form, R.id.longitude_edit));
        submitHousehold(main, form, "H1");
        selectDrawerItem(main, R.id.nav_scedulei);
        // The saved list's row shows the stored coordinates after the head name.
        assertTrue(texts(shown(main).getView()).endsWith("Head H1\n26°50'80\n80°56'77\nOccupied\nEdit\n"));
    }

    @Test
    public void completedHouseholdsListedReadOnly() {
        LiveCenciusActivity main = login();
        submitHousehold(main, householdForm(main), "H1");
        View form = householdForm(main);
        click(form, R.id.basic_shg_training_no_button);
        select(form, R.id.urban_town_spinner, 1);
        select(form, R.id.urban_ward_spinner, 1);
        submitHousehold(main, form, "U1");
        // Only the second (urban) household is marked completed; the first stays in progress and
        // does not appear in this list.
        new DatabaseHelper(main).updateHouseholdStatus("completed", null, "2");
        selectDrawerItem(main, R.id.completed_hh);
        assertTrue(shown(main) instanceof CompletedHouseholdFragment);
        ListView list = (ListView) shown(main).getView().findViewById(R.id.listView);
        assertEquals("Urban\nUttar Pradesh\nLucknow\nLucknow Nagar Nigam\nAminabad\nHead U1\nOccupied\n", texts(list));
        // Completed rows have no Edit button, so the list can only be read.
        assertNull(list.findViewById(R.id.submit_personal_details));
    }

    /** Taps Edit on the saved list's first row and returns the form filled for that household. */
    private View editFirstHousehold(LiveCenciusActivity main) {
        selectDrawerItem(main, R.id.nav_scedulei);
        ListView list = (ListView) shown(main).getView().findViewById(R.id.listView);
        // Clicks the Edit button inside the first visible row of the saved list.
        list.getChildAt(0).findViewById(R.id.submit_personal_details).performClick();
        // The form view is taken right after the click; the idle below lets the delayed restore
        // fill its radios before the caller reads them.
        View form = shown(main).getView();
        // the form's delayed restore of the household's Yes/No choices
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        return form;
    }

    private String submit(View form) {
        // Returns the message without dismissing the dialog.
        click(form, R.id.block_two_submit_button);
        return dialogMessage();
    }

    private static boolean checked(View root, int id) {
        // The cast to CompoundButton covers both radio buttons and checkboxes.
        return ((CompoundButton) root.findViewById(id)).isChecked();
    }
}
