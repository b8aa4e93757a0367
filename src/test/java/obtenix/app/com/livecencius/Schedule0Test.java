/*
 * Tests of the Schedule-0 list and form, opened from the drawer after login. Two synced rows come
 * from the server. New entries are made through the add button or through Block III of the
 * household form, and they appear after those rows. Submitting a form asks whether to sync. No
 * keeps the row local and editable. Yes uploads it when the network is on, after which its button
 * reads VIEW and editing is refused. Validation messages and the refusal of villages and wards
 * already synced are checked too.
 */
package obtenix.app.com.livecencius;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.DialogInterface;
import android.view.View;
import android.widget.ListView;

import org.junit.Test;

/** Schedule-0: the village/ward totals list and its form, from the drawer after login. */
public class Schedule0Test extends AppTestBase {

    /** enum1's rows from the server: Bhauli (rural) and Hazratganj (urban), both synced. */
    @Test
    public void listShowsEachVillageAndWardWithItsButton() {
        // Each row reads area type, state, district, block, village or ward, total households,
        // then the button label.
        ListView list = list(login());
        assertEquals(2, list.getAdapter().getCount());
        assertEquals("Rural\nUttar Pradesh\nLucknow\nBakshi Ka Talab\nBhauli\n45\nEDIT\n", row(list, 0));
        assertEquals("Urban\nUttar Pradesh\nLucknow\nLucknow Nagar Nigam\nHazratganj\n40\nEDIT\n", row(list, 1));
    }

    @Test
    public void newEntryIsSavedKeptOnNoAndUpdatedByItsEdit() {
        LiveCenciusActivity main = login();
        // No to the sync question keeps the row local; it follows the two server rows, at index 2.
        saveRampur(main, "50");
        dialogButton(DialogInterface.BUTTON_NEGATIVE);
        ListView list = list(main);
        assertEquals("Rural\nUttar Pradesh\nLucknow\nBakshi Ka Talab\nRampur\n50\nEDIT\n", row(list, 2));

        // The row's button opens the filled form with the village locked; the new total replaces
        // the old one.
        button(list, 2).performClick();
        View form = shown(main).getView();
        assertTrue(shown(main) instanceof HouseholdCensusFragment);
        assertEquals("50", text(form, R.id.total_no_households_in_the_village_ward));
        assertFalse(form.findViewById(R.id.village_spinner).isEnabled());
        type(form, R.id.total_no_households_in_the_village_ward, "60");
        click(form, R.id.block_three_submit_button);
        assertEquals("Data Updated Succesfully.", toast());
        assertEquals("Are you sure you want to sync.", dialogMessage());
        dialogButton(DialogInterface.BUTTON_NEGATIVE);
        assertEquals("Rural\nUttar Pradesh\nLucknow\nBakshi Ka Talab\nRampur\n60\nEDIT\n", row(list(main), 2));
    }

    /** The Schedule-I form's Block III, with its total households, is a Schedule-0 row too. */
    @Test
    public void blockThreeOfTheHouseholdFormIsListed() {
        LiveCenciusActivity main = login();
        View form = householdForm(main);
        click(form, R.id.block_three);
        // Every Block III count gets 1 so the block's own checks pass before the total is
        // submitted.
        for (int id : new int[]{R.id.stray_dogs_edit, R.id.male_dogs_edit, R.id.female_dogs_edit, R.id.registered_edit,
                R.id.unregistered_edit, R.id.number_of_buther_shops_edit, R.id.number_of_meat_processing_plants_edit}) {
            type(form, id, "1");
        }
        type(form, R.id.total_no_households_in_the_village_ward, "70");
        click(form, R.id.block_three_submit_button);
        assertEquals("Rural\nUttar Pradesh\nLucknow\nBakshi Ka Talab\nRampur\n70\nEDIT\n", row(list(main), 2));
    }

    @Test
    public void missingSelectionsAndTotalAreAskedFor() {
        LiveCenciusActivity main = login();
        View form = newForm(main);
        // Each submit names the first missing field: block, then village, then total for a rural
        // entry.
        expectMessage(form, "Please select block");
        select(form, R.id.block_spinner, 1);
        expectMessage(form, "Please select village");
        select(form, R.id.village_spinner, 1);
        expectMessage(form, "Please enter total number of households");

        // After this click the form asks for a ward, so it is in urban mode; picking a town alone
        // still leaves the ward missing.
        click(form, R.id.basic_shg_training_no_button);
        expectMessage(form, "Please select ward");
        select(form, R.id.urban_town_spinner, 1);
        expectMessage(form, "Please select ward");
        select(form, R.id.urban_ward_spinner, 1);
        expectMessage(form, "Please enter total number of households");
    }

    /** Urban while the district is at Select offers no towns. */
    @Test
    public void urbanWithoutDistrictOffersNoTowns() {
        View form = newForm(login());
        // Position 0 is the Select entry, so no district is chosen.
        select(form, R.id.district_spinner, 0);
        click(form, R.id.basic_shg_training_no_button);
        assertEquals("[Select]", items(form, R.id.urban_town_spinner));
    }

    @Test
    public void syncedVillageAndWardAreRefused() {
        LiveCenciusActivity main = login();
        View form = newForm(main);
        select(form, R.id.block_spinner, 1);
        // Position 2 in the village and ward lists is a place whose row the server holds as
        // synced, so saving is refused even with a total.
        select(form, R.id.village_spinner, 2);
        type(form, R.id.total_no_households_in_the_village_ward, "10");
        expectMessage(form, "Village is already synced for schedule zero");
        click(form, R.id.basic_shg_training_no_button);
        select(form, R.id.urban_town_spinner, 1);
        select(form, R.id.urban_ward_spinner, 2);
        expectMessage(form, "Ward is already synced for schedule zero");

        // Their rows, opened from the list, keep the synced totals.
        for (int i = 0; i < 2; i++) {
            button(list(main), i).performClick();
            idle();
            View edit = shown(main).getView();
            type(edit, R.id.total_no_households_in_the_village_ward, "99");
            click(edit, R.id.block_three_submit_button);
            assertEquals("This Data is already synced", toast());
        }
        ListView list = list(main);
        assertTrue(row(list, 0).contains("\n45\n"));
        assertTrue(row(list, 1).contains("\n40\n"));
    }

    @Test
    public void yesWithoutNetworkOpensTheList() {
        LiveCenciusActivity main = login();
        saveRampur(main, "50");
        // The network goes off before Yes, so nothing is uploaded. The list opens with the new row
        // as its third.
        online(main, false);
        dialogOk();
        assertTrue(shown(main) instanceof TotalHouseholdFragment);
        assertEquals(3, ((ListView) shown(main).getView().findViewById(R.id.listView)).getAdapter().getCount());
    }

    @Test
    public void yesWithNetworkUploadsAndTheSyncedRowIsOnlyViewed() throws Exception {
        LiveCenciusActivity main = login();
        saveRampur(main, "50");
        dialogOk();
        // awaitDialog waits for the upload's success dialog. After OK the list opens, and the
        // server's row for that village id holds 50.
        awaitDialog("success");
        dialogOk();
        assertTrue(shown(main) instanceof TotalHouseholdFragment);
        assertEquals("50", heldRow("village_id", "101").getString("total_households"));

        ListView list = list(main);
        // After the upload the button reads VIEW; tapping it only shows a toast and stays on the
        // list.
        assertEquals("Rural\nUttar Pradesh\nLucknow\nBakshi Ka Talab\nRampur\n50\nVIEW\n", row(list, 2));
        button(list, 2).performClick();
        assertEquals("Data is already synced", toast());
        assertTrue(shown(main) instanceof TotalHouseholdFragment);
    }

    /**
     * Reopening the drawer item on each call rebuilds the list, so it shows the latest rows.
     */
    private ListView list(LiveCenciusActivity main) {
        selectDrawerItem(main, R.id.nav_scedule0);
        return (ListView) shown(main).getView().findViewById(R.id.listView);
    }

    /**
     * Builds a fresh view of the row at that position and returns its button, whose click acts on
     * that row.
     */
    private static View button(ListView list, int position) {
        return list.getAdapter().getView(position, null, list).findViewById(R.id.submit_personal_details);
    }

    private View newForm(LiveCenciusActivity main) {
        // The add button is on the list screen, so the list is opened first.
        list(main);
        click(main, R.id.add_new_entry);
        return shown(main).getView();
    }

    /** A new rural entry for Rampur, submitted: leaves the sync question open. */
    private void saveRampur(LiveCenciusActivity main, String total) {
        View form = newForm(main);
        // Position 1 in block and village gives the entry listed as Rampur.
        select(form, R.id.block_spinner, 1);
        select(form, R.id.village_spinner, 1);
        type(form, R.id.total_no_households_in_the_village_ward, total);
        click(form, R.id.block_three_submit_button);
        assertEquals("Data Saved Succesfully.", toast());
        // The sync question stays open for the caller to answer.
        assertEquals("Are you sure you want to sync.", dialogMessage());
    }
}
