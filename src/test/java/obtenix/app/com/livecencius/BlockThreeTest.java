/*
 * Tests the Block III list and form screens by driving them from the navigation drawer after a
 * login, then checking rows, toasts and dialogs. The list is opened with list(), newForm() taps
 * the list's new button, and edit() taps a row's own button. Each of these returns the view of
 * whatever fragment is now shown. A submit is always followed by the sync question: answering no,
 * or yes while offline, leaves the row In Progress and reopens the list. Answering yes while
 * online uploads the rows and marks them synced.
 */
package obtenix.app.com.livecencius;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.DialogInterface;
import android.view.View;
import android.widget.ListView;
import android.widget.Spinner;

import org.junit.Test;

/** Block III of Schedule I: the list and the form, from the drawer after login. */
public class BlockThreeTest extends AppTestBase {

    /**
     * Expected text of the first list row up to its status, so each test can append the status and
     * button label it expects.
     */
    private static final String BHAULI = "1\nBakshi Ka Talab\nBhauli\n2\n2\n0\n1\n2\n0\n";

    @Test
    public void drawerOpensTheListOfSavedRowsAndItsNewButtonTheForm() {
        LiveCenciusActivity main = login();
        ListView list = list(main);
        assertEquals(1, list.getAdapter().getCount());
        // The seeded row is already Synchronized yet still offers EDIT, unlike the VIEW label
        // after an upload in this session.
        assertEquals(BHAULI + "Synchronized\nEDIT\n", row(list, 0));
        click(main, R.id.new_block_three_button);
        assertTrue(shown(main) instanceof BlockThreeFragment2);
    }

    /** enum4 has no Block III row: the drawer opens the form, state and district preset. */
    @Test
    public void drawerOpensTheFormWithoutRows() {
        LiveCenciusActivity main = loginAs("enum4");
        selectDrawerItem(main, R.id.nav_blockiii);
        assertTrue(shown(main) instanceof BlockThreeFragment2);
        View form = shown(main).getView();
        assertEquals("Uttar Pradesh (09 )", selected(form, R.id.state_spinner));
        assertEquals("Lucknow (146 )", selected(form, R.id.district_spinner));
    }

    @Test
    public void newEntryIsSavedAndNoOpensTheList() {
        LiveCenciusActivity main = login();
        View form = newForm(main);
        select(form, R.id.block_spinner, 1);
        select(form, R.id.village_spinner, 1);
        type(form, R.id.stray_dogs_edit, "3");
        type(form, R.id.male_dogs_edit, "2");
        // The total follows male plus female and ignores the stray count: male 2 alone gives 2,
        // and adding female 3 gives 5.
        assertEquals("2", text(form, R.id.total_edit));
        type(form, R.id.female_dogs_edit, "3");
        assertEquals("5", text(form, R.id.total_edit));
        fillSlaughterCounts(form);
        type(form, R.id.total_no_households_in_the_village_ward, "40");
        click(form, R.id.block_three_submit_button);
        assertEquals("Data Saved Succesfully.", toast());
        // Block 1 and village 1 resolve to village id 101, and the household count is stored
        // against that id.
        assertEquals("40", new DatabaseHelper(main).getVillageHouseholdCount("101"));
        assertEquals("Are you sure you want to sync.", dialogMessage());
        // Declining the sync keeps the new row In Progress and lands on the list, where it follows
        // the seeded row at position 1.
        dialogButton(DialogInterface.BUTTON_NEGATIVE);

        assertTrue(shown(main) instanceof BlockThreeFragment);
        ListView list = (ListView) shown(main).getView().findViewById(R.id.listView);
        assertEquals("2\nBakshi Ka Talab\nRampur\n2\n3\n1\n0\n2\n0\nIn Progress\nEDIT\n", row(list, 1));
    }

    @Test
    public void missingSelectionsAndCountsAreAskedForInOrder() {
        LiveCenciusActivity main = login();
        View form = newForm(main);
        // The village prompt comes first even with no block chosen, and it lacks the period of the
        // prompt shown once a block is set.
        expectMessage(form, "Please select village");
        select(form, R.id.block_spinner, 1);
        expectMessage(form, "Please select village.");
        select(form, R.id.block_spinner, 0);
        expectMessage(form, "Please select block.");
        select(form, R.id.block_spinner, 1);
        select(form, R.id.village_spinner, 1);
        // Pairs the label used in each prompt with the resource name of its field, in the order
        // the form asks for them.
        String[][] counts = {
                {"stray cattle", "stray_dogs_edit"}, {"male dogs", "male_dogs_edit"},
                {"female dogs", "female_dogs_edit"}, {"registered slaughter houses", "registered_edit"},
                {"unregistered slaughter houses", "unregistered_edit"}, {"butcher shops", "number_of_buther_shops_edit"},
                {"meat processing plants", "number_of_meat_processing_plants_edit"}};
        for (String[] count : counts) {
            // Looks the id up by name at run time, so the table can hold names instead of R
            // constants.
            int id = main.getResources().getIdentifier(count[1], "id", main.getPackageName());
            expectMessage(form, "Please enter no of " + count[0] + ".");
            assertTrue(count[1], form.findViewById(id).isFocused());
            type(form, id, "1");
        }

        // Choosing no switches the form to town and ward spinners, which are validated in place of
        // block and village.
        click(form, R.id.basic_shg_training_no_button);
        expectMessage(form, "Please select ward");
        select(form, R.id.urban_town_spinner, 1);
        expectMessage(form, "Please select ward.");
        select(form, R.id.urban_town_spinner, 0);
        expectMessage(form, "Please select town.");
        select(form, R.id.urban_town_spinner, 1);
        select(form, R.id.urban_ward_spinner, 1);
        // In this mode the first count's prompt names stray dogs, where the village form said
        // stray cattle.
        type(form, R.id.stray_dogs_edit, "");
        expectMessage(form, "Please enter no of stray dogs.");
    }

    @Test
    public void syncedVillageAndWardAreRefused() {
        LiveCenciusActivity main = login();
        View form = newForm(main);
        select(form, R.id.block_spinner, 1);
        // Village 2 and ward 2 are rows whose Block III data is already synced, so the form
        // refuses them on submit.
        select(form, R.id.village_spinner, 2);
        expectMessage(form, "Village is already synced");
        click(form, R.id.basic_shg_training_no_button);
        select(form, R.id.urban_town_spinner, 1);
        select(form, R.id.urban_ward_spinner, 2);
        expectMessage(form, "Ward is already synced");
    }

    @Test
    public void editFromTheListUpdatesTheRow() {
        LiveCenciusActivity main = login();
        View form = edit(main, 0);
        assertEquals("3", text(form, R.id.stray_dogs_edit));
        assertEquals("4", text(form, R.id.total_edit));
        // Only the butcher shop count changes, so the row text matches BHAULI except that this
        // value becomes 5.
        type(form, R.id.number_of_buther_shops_edit, "5");
        click(form, R.id.block_three_submit_button);
        assertEquals("Data Updated Succesfully.", toast());
        assertEquals("Are you sure you want to sync.", dialogMessage());
        dialogButton(DialogInterface.BUTTON_NEGATIVE);
        assertEquals("1\nBakshi Ka Talab\nBhauli\n2\n2\n0\n1\n5\n0\nIn Progress\nEDIT\n",
                row((ListView) shown(main).getView().findViewById(R.id.listView), 0));
    }

    @Test
    public void yesWithoutNetworkKeepsTheRowInProgressAndOpensTheList() {
        LiveCenciusActivity main = login();
        View form = edit(main, 0);
        click(form, R.id.block_three_submit_button);
        // The network is switched off after submit and before the dialog is accepted, so the yes
        // branch finds no connection.
        online(main, false);
        dialogOk();
        assertTrue(shown(main) instanceof BlockThreeFragment);
        assertEquals(BHAULI + "In Progress\nEDIT\n", row((ListView) shown(main).getView().findViewById(R.id.listView), 0));
    }

    /**
     * The upload sends the rows, which the server keeps, returns to the list and marks the row
     * synced (VIEW, no submit); a row only uploaded along can't be edited.
     */
    @Test
    public void yesWithNetworkUploadsAndSyncedRowsCantBeEdited() throws Exception {
        LiveCenciusActivity main = login();
        View form = newForm(main);
        click(form, R.id.basic_shg_training_no_button);
        select(form, R.id.urban_town_spinner, 1);
        select(form, R.id.urban_ward_spinner, 1);
        for (int id : new int[]{R.id.stray_dogs_edit, R.id.male_dogs_edit, R.id.female_dogs_edit}) {
            type(form, id, "1");
        }
        fillSlaughterCounts(form);
        type(form, R.id.total_no_households_in_the_village_ward, "12");
        click(form, R.id.block_three_submit_button);
        dialogButton(DialogInterface.BUTTON_NEGATIVE);
        // Town 1 and ward 1 resolve to ward id 201, where the household count 12 is stored.
        assertEquals("12", new DatabaseHelper(main).getWardHouseholdCount("201"));

        form = edit(main, 0);
        click(form, R.id.block_three_submit_button);
        dialogOk();
        awaitDialog("success");
        dialogOk();
        assertTrue(shown(main) instanceof BlockThreeFragment);
        // The ward row still holds the butcher count of 2 from fillSlaughterCounts, which shows it
        // was uploaded with the edited row.
        assertEquals("2", heldRow("ward_id", "201").getString("butcher_shops"));

        ListView list = list(main);
        assertEquals(BHAULI + "Synchronized\nVIEW\n", row(list, 0));
        // Each edit() call returns to the list through the drawer first, so row 0 and row 1 are
        // opened from a fresh list.
        assertEquals(View.GONE, edit(main, 0).findViewById(R.id.block_three_submit_button).getVisibility());
        click(edit(main, 1), R.id.block_three_submit_button);
        assertEquals("This block-III is marked synced and cant be edited", toast());
    }

    /**
     * Shared first step of newForm and edit, which both need the list fragment showing before they
     * tap anything.
     */
    private ListView list(LiveCenciusActivity main) {
        selectDrawerItem(main, R.id.nav_blockiii);
        return (ListView) shown(main).getView().findViewById(R.id.listView);
    }

    private View newForm(LiveCenciusActivity main) {
        list(main);
        click(main, R.id.new_block_three_button);
        return shown(main).getView();
    }

    /** Opens the list's row in the form. */
    private View edit(LiveCenciusActivity main, int position) {
        ListView list = list(main);
        // Building the row view with no view to recycle gives a fresh row whose button carries the
        // adapter's click handler.
        list.getAdapter().getView(position, null, list).findViewById(R.id.submit_personal_details).performClick();
        return shown(main).getView();
    }

    /**
     * Fills the four counts that come after the dog counts, so a submit gets past every count
     * prompt.
     */
    private void fillSlaughterCounts(View form) {
        type(form, R.id.registered_edit, "1");
        type(form, R.id.unregistered_edit, "0");
        type(form, R.id.number_of_buther_shops_edit, "2");
        type(form, R.id.number_of_meat_processing_plants_edit, "0");
    }

    /**
     * String.valueOf turns a missing selection into "null" instead of throwing.
     */
    private static String selected(View form, int spinnerId) {
        return String.valueOf(((Spinner) form.findViewById(spinnerId)).getSelectedItem());
    }
}
