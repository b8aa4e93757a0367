/*
 * Drives a household through the real activity to its summary screen and on to submission, then
 * checks what the summary, the dialogs and the test server show. Each test logs in, fills the
 * household form, and reaches the summary, whose checkboxes and count links reflect the sections
 * entered. Submitting from the summary opens a chain of dialogs that the tests answer in a fixed
 * order; answering out of order leaves the wrong dialog as the latest one that dialogMessage
 * reads. Online runs check the rows held by the server, and offline runs check the dashboard
 * counts.
 */
package obtenix.app.com.livecencius;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.RadioButton;

import org.json.JSONArray;
import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

public class SummaryTest extends AppTestBase {

    /**
     * BOXES and COUNTS pair each section's checkbox with its count link by index, so both arrays
     * must keep the same length and order.
     */
    private static final int[] BOXES = {R.id.livestock_check, R.id.poultry_check, R.id.fishery_check,
            R.id.livestock_equipment_check};
    private static final int[] COUNTS = {R.id.species_count, R.id.poultry_count, R.id.fisehry_count,
            R.id.livestock_equipment_count};

    /** A vacant house goes from its form to the summary: the household, nothing ticked, no entries. */
    @Test
    public void vacantHouseSummaryShowsTheHouseholdWithoutEntries() {
        LiveCenciusActivity main = login();
        View summary = vacantSummary(main, "12");
        assertEquals("SUMMARY", text(main, R.id.title_status));
        assertTrue(texts(summary), texts(summary).contains("Head of household:\nHead 12\nHouse no.:\n12\n"
                + "State:\nUttar Pradesh\nDistrict:\nLucknow\nBlock/Taluk:\nBakshi Ka Talab\nVillage:\nRampur\n"
                + "Area type:\nRural\n"));
        // For a vacant house every section is unticked and every count link opens "No Entry
        // Found"; the dialog is dismissed before the next click so the next check reads the new
        // dialog.
        for (int i = 0; i < COUNTS.length; i++) {
            assertFalse(((CheckBox) summary.findViewById(BOXES[i])).isChecked());
            click(summary, COUNTS[i]);
            assertEquals("No Entry Found", dialogMessage());
            dialogOk();
        }
    }

    @Test
    public void previousOfVacantHouseOpensItsFormFilled() {
        LiveCenciusActivity main = login();
        click(vacantSummary(main, "12"), R.id.previous_button);
        View form = shown(main).getView();
        assertTrue(shown(main) instanceof HouseholdFormFragment);
        assertEquals("12", text(form, R.id.housenumber_with_names));
        assertTrue(((RadioButton) form.findViewById(R.id.vacantRdbtn)).isChecked());
        assertTrue(texts(form), texts(form).contains("Bakshi Ka Talab (0801 )\nRampur (143101 )\n"));
    }

    /**
     * An occupied house keeping livestock and fishing: submit names each missing section in the
     * code's order until all are filled; then each count shows its entries and Yes uploads them.
     */
    @Test
    public void submitRefusesMissingSectionsThenCountsAndSendsThem() throws Exception {
        LiveCenciusActivity main = login();
        // The form keeps householdForm's occupied defaults, so the species screen follows; the
        // sections ticked here are the ones submit later demands.
        View species = submitHousehold(main, householdForm(main), "12").getView();
        tick(species, R.id.livestock_check, R.id.livestock_species_list, "Dog");
        tick(species, R.id.poultry_check, R.id.poultry_species_list, "Fowl");
        click(species, R.id.submit_button);
        // Submit names one missing section at a time, in the order livestock, poultry, fishery,
        // livestock equipment.
        assertEquals("Please enter livestock species details", submit(main));
        dialogOk();

        click(shown(main).getView(), R.id.livestock_button);
        View livestock = shown(main).getView();
        choose(livestock, R.id.species_spinner, "Dog");
        // Worked number: 2 male plus 3 female gives the total of 5 that the livestock count dialog
        // shows later.
        type(livestock, R.id.rabbit_male_edit, "2");
        type(livestock, R.id.rabbit_female_edit, "3");
        save(livestock);
        assertEquals("Please enter poultry details", submit(main));
        dialogOk();

        // Previous goes back to the last step that applies: fishery.
        click(shown(main).getView(), R.id.previous_button);
        assertTrue(shown(main) instanceof FisheryScheduleThreeFragment);
        click(shown(main).getView(), R.id.poultry_button);
        View poultry = shown(main).getView();
        choose(poultry, R.id.species_spinner, "Fowl");
        choose(poultry, R.id.poultry_farm_type_spinner, "Backyard");
        // Worked number: 1 cock, 4 hens and 2 chickens give the total of 7 read later in the
        // dialog and in the server row.
        type(poultry, R.id.cock_number_edit, "1");
        type(poultry, R.id.hen_number_edit, "4");
        type(poultry, R.id.chicken_below_five_months_Edit, "2");
        save(poultry);
        assertEquals("Please enter fishery details", submit(main));
        dialogOk();

        click(shown(main).getView(), R.id.previous_button);
        View fishery = shown(main).getView();
        for (int id : new int[]{R.id.type_of_water_body_spinner, R.id.nature_of_water_body_spinner,
                R.id.location_of_water_body_spinner, R.id.ownership_of_water_body_spinner}) {
            select(fishery, id, 1);
        }
        click(fishery, R.id.inland_check);
        // Every visible input gets "0" first and the next three lines overwrite theirs, so the
        // dialog reads 3 male, 0 female, 0 children, 2 crafts and 5 gears.
        fill(fishery, "0");
        type(fishery, R.id.no_of_members_male_edit, "3");
        type(fishery, R.id.mechanized_liners_edit, "2");
        type(fishery, R.id.cast_nets_edit, "5");
        click(fishery, R.id.submit_button);
        // This OK answers the fishery screen's own dialog before submit is tried again from the
        // summary.
        dialogOk();
        assertEquals("Please enter livestock equipment details", submit(main));
        dialogOk();

        click(shown(main).getView(), R.id.previous_button);
        click(shown(main).getView(), R.id.equipment_button);
        View equipment = shown(main).getView();
        // Each visible equipment input gets 1; the summary later reports 5 as this household's
        // total equipment.
        fill(equipment, "1");
        click(equipment, R.id.submit_button);
        dialogOk();
        assertEquals("After synchronization all records will be sent to server and no further changes will be"
                + " possible.", submit(main));
        // The negative button turns down the sync warning and leaves the summary shown, so its
        // boxes and count dialogs can be read.
        dialogButton(DialogInterface.BUTTON_NEGATIVE);

        View summary = shown(main).getView();
        for (int box : BOXES) {
            assertTrue(((CheckBox) summary.findViewById(box)).isChecked());
        }
        assertEquals("Livestock entries\nSpecies\nMale\nFemale\nTotal\nDog\n2\n3\n5\nClose\n",
                countDialog(summary, R.id.species_count));
        assertEquals("Backyard Poultry\nSpecies\nTotal\nFowl\n7\nClose\n", countDialog(summary, R.id.poultry_count));
        assertEquals("Fishery details\nName of head\nMale members\nFemale members\nChildren (up to 18 years)\n"
                        + "Head 12\n3\n0\n0\nName of head\nTotal crafts\nTotal gears owned\nHead 12\n2\n5\n",
                countDialog(summary, R.id.fisehry_count));
        assertEquals("Livestock equipment\nName of head\nTotal equipment\nHead 12\n5\n",
                countDialog(summary, R.id.livestock_equipment_count));

        // Yes with network: the household and its sections, marked completed, go to the server.
        submit(main);
        dialogOk();
        assertEquals("success", serverReply());
        for (String rows : new String[]{"householdDetails", "livestockDetails", "poultryDetails", "fisheryDetails",
                "livestockequipmentDetails"}) {
            JSONArray held = server.heldRows("1001", rows);
            assertEquals(rows, 1, held.length());
            assertEquals(rows, "completed", held.getJSONObject(0).getString("status"));
        }
        assertEquals("2", server.heldRows("1001", "livestockDetails").getJSONObject(0).getString("male_dog"));
        assertEquals("7", server.heldRows("1001", "poultryDetails").getJSONObject(0).getString("total"));
    }

    /** Offline, Yes completes the household (dashboard counts) and offers New HouseHold or DashBoard. */
    @Test
    public void offlineYesCompletesTheHouseholdAndOffersNewHouseholdOrDashboard() {
        LiveCenciusActivity main = login();
        // Without network the Yes path saves locally and shows the saved-without-internet message
        // instead of a server reply.
        online(main, false);
        vacantSummary(main, "12");
        String offline = main.getString(R.string.data_saved_successfully_internet_connection);
        confirmOffline(main, offline);
        dialogOk();
        // OK on the redirect prompt opens a new household form; the negative button opens the
        // dashboard instead.
        assertTrue(shown(main) instanceof HouseholdFormFragment);

        vacantSummary(main, "13");
        confirmOffline(main, offline);
        dialogButton(DialogInterface.BUTTON_NEGATIVE);
        assertTrue(shown(main) instanceof DashboardFragment);
        // Both vacant houses, completed offline, count as completed, and none is synced.
        assertEquals("Household status\nIn progress\n0\nCompleted\n2\nSynced\n0\n", texts(shown(main).getView()));
    }

    /**
     * The order is: submit, OK on the sync warning, check the offline message, OK, and then the
     * redirect prompt is left open for the caller to answer.
     */
    private void confirmOffline(Activity main, String offline) {
        submit(main);
        dialogOk();
        assertEquals(offline, dialogMessage());
        dialogOk();
        assertEquals("Do you want to redirect to New HouseHold or DashBoard", dialogMessage());
    }

    /**
     * Ticking vacant before submitting sends the form straight to the summary with no section
     * screens.
     */
    private View vacantSummary(Activity main, String houseNumber) {
        View form = householdForm(main);
        click(form, R.id.vacantRdbtn);
        return submitHousehold(main, form, houseNumber).getView();
    }

    /** Saves a livestock or poultry entry: confirms the total, then OK goes on. */
    private void save(View screen) {
        click(screen, R.id.submit_button);
        dialogOk();
        dialogOk();
    }

    /**
     * All the text in the latest dialog's window is collected, and then the dialog is dismissed so
     * the next count link's dialog becomes the latest one.
     */
    private String countDialog(View summary, int link) {
        click(summary, link);
        Dialog dialog = ShadowDialog.getLatestDialog();
        String shown = texts(dialog.getWindow().getDecorView());
        dialog.dismiss();
        return shown;
    }

    /**
     * The section's checkbox is clicked before the named species entry in the list whose id is
     * passed as list.
     */
    private void tick(View screen, int master, int list, String name) {
        click(screen, master);
        box(screen, list, name).performClick();
    }

    /** Types the value into every input shown. */
    private static void fill(View view, String value) {
        // isShown skips inputs that are hidden, so those keep their values; a ViewGroup is walked
        // through every child, recursing down to every descendant.
        if (view instanceof EditText && view.isShown()) {
            ((EditText) view).setText(value);
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                fill(((ViewGroup) view).getChildAt(i), value);
            }
        }
    }
}
