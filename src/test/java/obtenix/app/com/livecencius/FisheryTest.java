/*
 * Drives the fishery schedule screen for a household that has no livestock. fisheryScreen gets
 * there by saving the household form and an empty species selection. FIELDS pairs each count field
 * with the string resource that begins its blank message, and record flattens the whole screen
 * into one list, so reopening can be checked with a single equality. The tests cover insert, then
 * update; each check in the order it fires, including the members limit from submit and from the
 * keyboard's Next; and the buttons that lead to other screens.
 */
package obtenix.app.com.livecencius;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.Spinner;

import org.junit.Test;

import java.util.ArrayList;
import java.util.List;

public class FisheryTest extends AppTestBase {

    /** The 42 counts in form order, each with the label its blank message names. */
    private static final int[][] FIELDS = {
            {R.id.no_of_members_male_edit, R.string.fishery_number_of_members_in_household_male},
            {R.id.no_of_members_female_edit, R.string.fishery_number_of_members_in_household_female},
            {R.id.children_upto_age_eighteen_edit, R.string.fishery_number_of_members_in_household_children},
            {R.id.fish_capture_full_time_male_edit, R.string.fish_capture_full_time_male},
            {R.id.fish_capture_time_female_edit, R.string.fish_capture_full_time_female},
            {R.id.fish_capture_part_time_male_edit, R.string.fish_capture_part_time_male},
            {R.id.fish_capture_part_time_female_edit, R.string.fish_capture_part_time_female},
            {R.id.fish_culture_full_time_male_edit, R.string.fish_culture_full_time_male},
            {R.id.fish_culture_full_time_female_edit, R.string.fish_culture_full_time_female},
            {R.id.fish_cultue_part_time_male_edit, R.string.fish_culture_part_time_male},
            {R.id.fish_cultue_part_time_female_edit, R.string.fish_culture_part_time_female},
            {R.id.peeling_male_edit, R.string.peeling_curing_processing_male},
            {R.id.peling_female_edit, R.string.peeling_curing_processing_female},
            {R.id.boat_male_edit, R.string.boat_repair_net_mending_male},
            {R.id.boat_female_edit, R.string.boat_repair_net_mending_female},
            {R.id.marketing_male_edit, R.string.marketing_of_fish_male},
            {R.id.marketing_female_edit, R.string.marketing_of_fish_female},
            {R.id.ornamental_male_edit, R.string.ornamental_fishery_male},
            {R.id.ornamental_female_edit, R.string.ornamental_fishery_female},
            {R.id.fishery_labour_male_edit, R.string.fishery_labour_male},
            {R.id.fishery_labour_female_edit, R.string.fishery_labour_female},
            {R.id.others_male_edit, R.string.other_specify_male},
            {R.id.others_female_edit, R.string.other_specify_female},
            {R.id.mechanized_trwaler_edit, R.string.mechanized_trawler},
            {R.id.mechanized_gill_netters_edit, R.string.mechanized_gill_netters},
            {R.id.mechanized_liners_edit, R.string.mechanized_liners},
            {R.id.mechanized_seiners_edit, R.string.mechanized_seiners},
            {R.id.motorized_trawler_edit, R.string.motorized_trawler},
            {R.id.motorized_gill_netters_edit, R.string.motorized_gill_netters},
            {R.id.motorized_liners_edit, R.string.motorized_liners},
            {R.id.motorized_seieners_edit, R.string.motorized_seiners},
            {R.id.non_motorized_trawler_edit, R.string.non_motorized_trawler},
            {R.id.non_motorized_gil_netters_edit, R.string.non_motorized_gill_netters},
            {R.id.non_motorized_liners_edit, R.string.non_motorized_liners},
            {R.id.non_motorized_seiners_edit, R.string.non_motorized_seiners},
            {R.id.drag_nets_edit, R.string.drag_nets},
            {R.id.trawl_nets_edit, R.string.trawl_nets},
            {R.id.hook_and_lines_edit, R.string.hook_and_lines},
            {R.id.cast_nets_edit, R.string.cast_nets},
            {R.id.gill_nets_edit, R.string.gill_nets},
            {R.id.set_barriers_edit, R.string.set_barriers},
            {R.id.others_specify_edit, R.string.others_specify}};

    /**
     * The spinner order matches the names in the second test's messages and the positions picked
     * in the first test.
     */
    private static final int[] WATER_BODY = {R.id.type_of_water_body_spinner, R.id.nature_of_water_body_spinner,
            R.id.location_of_water_body_spinner, R.id.ownership_of_water_body_spinner};

    /**
     * Expected exactly, both from submit and from the keyboard's Next on a fish capture field.
     */
    private static final String MEMBERS_ALERT = "No of male/female engaged in fish capture/fish culture, full time/part"
            + " time should not be more than No. of male/female members in household.";

    /**
     * A new occupied household without livestock and with fisheries, saved with no species
     * ticked on the species screen: the fishery schedule comes next.
     */
    private View fisheryScreen(Activity main) {
        View form = householdForm(main);
        // Only the livestock answer is changed; the fisheries answer stays as the form has it.
        click(form, R.id.no_radio);
        View species = submitHousehold(main, form, "F1").getView();
        click(species, R.id.submit_button);
        assertTrue(shown(main) instanceof FisheryScheduleThreeFragment);
        return shown(main).getView();
    }

    /** The water-body positions, the three activity boxes and the 42 counts as the screen shows them. */
    private static List<String> record(View view) {
        // The list holds 4 spinner positions, then 3 "true"/"false" flags for the activity boxes,
        // then every count, so one list equality checks the whole screen after reopening.
        List<String> out = new ArrayList<>();
        for (int id : WATER_BODY) {
            out.add(String.valueOf(((Spinner) view.findViewById(id)).getSelectedItemPosition()));
        }
        for (int id : new int[]{R.id.inland_check, R.id.marine_check, R.id.brakish_water_check}) {
            out.add(String.valueOf(((CheckBox) view.findViewById(id)).isChecked()));
        }
        for (int[] field : FIELDS) {
            out.add(text(view, field[0]));
        }
        return out;
    }

    private void save(View view, String expectedMessage) {
        // Asserts the exact text and dismisses the dialog, so the screen is in front again for the
        // next step.
        click(view, R.id.submit_button);
        assertEquals(expectedMessage, dialogMessage());
        dialogOk();
    }

    @Test
    public void firstSaveInsertsLaterSaveUpdatesAndReopeningShowsTheRecord() {
        LiveCenciusActivity main = login();
        View view = fisheryScreen(main);
        // Position 0 is the Select prompt in every list, so a picked position equals the code in
        // parentheses.
        assertEquals("[Select, Pond(1), Tank(2), Reservoir(3), River(4), Lake(5)]", items(view, WATER_BODY[0]));
        assertEquals("[Select, Perennial(1), Seasonal(2)]", items(view, WATER_BODY[1]));
        assertEquals("[Select, Within the village/ward(1), Outside the village/ward(2)]", items(view, WATER_BODY[2]));
        assertEquals("[Select, Private(1), Panchayat(2), Government(3), Community(4)]", items(view, WATER_BODY[3]));
        assertTrue(texts(view).contains("Number of members in the household\n"));

        // Picks River(4), Seasonal(2), Within the village/ward(1) and Government(3).
        int[] positions = {4, 2, 1, 3};
        for (int k = 0; k < WATER_BODY.length; k++) {
            select(view, WATER_BODY[k], positions[k]);
        }
        click(view, R.id.inland_check);
        click(view, R.id.brakish_water_check);
        for (int k = 0; k < FIELDS.length; k++) {
            // The two member counts get 9 each, and every other count gets k % 3. For fish capture
            // that gives male 0 full time + 2 part time = 2 and female 1 + 0 = 1, both within 9,
            // so the members check passes.
            type(view, FIELDS[k][0], String.valueOf(k < 2 ? 9 : k % 3));
        }
        // The snapshot is taken before submitting, since the view is left behind for the next
        // screen.
        List<String> entered = record(view);
        click(view, R.id.submit_button);
        assertEquals("Data saved successfully", dialogMessage());
        dialogOk();
        assertTrue(shown(main) instanceof SummaryPageFragment);

        // The summary's Previous reopens the fishery schedule with the stored record.
        click(shown(main).getView(), R.id.previous_button);
        view = shown(main).getView();
        assertEquals(entered, record(view));
        // One count and one activity box change; the new snapshot is what the update has to store.
        type(view, R.id.gill_nets_edit, "7");
        click(view, R.id.marine_check);
        entered = record(view);
        // The update message differs in case from the insert message above, and it is matched
        // exactly.
        save(view, "Data updated Successfully.");
        assertTrue(shown(main) instanceof SummaryPageFragment);
        click(shown(main).getView(), R.id.previous_button);
        assertEquals(entered, record(shown(main).getView()));
    }

    @Test
    public void everyCheckShowsItsMessageAndAllZerosAreRefused() {
        LiveCenciusActivity main = login();
        View view = fisheryScreen(main);
        String[] waterBody = {"type", "nature", "location", "ownership"};
        // Each save names the first spinner still on Select; picking position 1 (the first real
        // option) there moves the next save on to the following spinner.
        for (int k = 0; k < WATER_BODY.length; k++) {
            save(view, "Please select " + waterBody[k] + " of water body.");
            select(view, WATER_BODY[k], 1);
        }
        // Once the spinners are set, the next refusal is for the three activity boxes, none of
        // which is ticked.
        save(view, "Please select nature of fishing activity.");
        click(view, R.id.marine_check);
        for (int[] field : FIELDS) {
            save(view, main.getString(field[1]) + " cannot be left blank");
            assertTrue(view.findViewById(field[0]).hasFocus());
            // Members get 1 and the other counts 0, which keeps full time plus part time within
            // the members until the test overfills on purpose.
            type(view, field[0], field[0] == R.id.no_of_members_male_edit || field[0] == R.id.no_of_members_female_edit ? "1" : "0");
            // The members alert is expected while the later counts are still blank, so this check
            // runs before their blank checks once the four fields of a group are filled.
            if (field[0] == R.id.fish_capture_part_time_female_edit || field[0] == R.id.fish_cultue_part_time_female_edit) {
                // Full time + part time above the household's 1 male / 1 female member.
                int[] over = field[0] == R.id.fish_capture_part_time_female_edit
                        ? new int[]{R.id.fish_capture_part_time_male_edit, R.id.fish_capture_time_female_edit}
                        : new int[]{R.id.fish_culture_full_time_male_edit, R.id.fish_cultue_part_time_female_edit};
                // Each id pushes one sex over its single member: for example, part-time male 2 +
                // full-time male 0 = 2 > 1. The field goes back to 0 so that the next id is tested
                // on its own.
                for (int id : over) {
                    type(view, id, "2");
                    save(view, MEMBERS_ALERT);
                    type(view, id, "0");
                }
            }
        }
        // The same check on the keyboard's Next from a fish capture field.
        type(view, R.id.fish_capture_full_time_male_edit, "2");
        ((EditText) view.findViewById(R.id.fish_capture_full_time_male_edit)).onEditorAction(EditorInfo.IME_ACTION_NEXT);
        assertEquals(MEMBERS_ALERT, dialogMessage());
        dialogOk();
        // After this alert the focus is sent to the male members field.
        assertTrue(view.findViewById(R.id.no_of_members_male_edit).hasFocus());
        type(view, R.id.fish_capture_full_time_male_edit, "0");

        // With the members at 0, every count is zero, and full time plus part time (0) stays
        // within the members (0), so only the all-zero check is left.
        type(view, R.id.no_of_members_male_edit, "0");
        type(view, R.id.no_of_members_female_edit, "0");
        save(view, "Please enter at least one value");
        // The house id comes from the fragment's arguments and is used to confirm in the database
        // that no fishery row was stored.
        String houseId = shown(main).getArguments().getString("houseid");
        assertEquals(0, new DatabaseHelper(main).getFisheryRecordCount(houseId));
    }

    @Test
    public void previousAndSideButtonsOpenTheirScreens() {
        LiveCenciusActivity main = login();
        View view = fisheryScreen(main);
        int[] buttons = {R.id.equipment_button, R.id.livestock_button, R.id.poultry_button, R.id.previous_button};
        // Neither equipment nor livestock for this household: Previous goes to the species selection.
        Class<?>[] screens = {LivestockEquipmentFragment.class, LivestockEntryFragment.class, PoultryFragment.class,
                LiveStockSpeciesFragment.class};
        // Each button's screen is checked and then popped; the view is read again from the shown
        // fragment, so the next click goes to the screen now in front.
        for (int k = 0; k < buttons.length; k++) {
            click(view, buttons[k]);
            assertEquals(screens[k], shown(main).getClass());
            main.getFragmentManager().popBackStackImmediate();
            view = shown(main).getView();
        }
        // Next reaches the summary from here without any save.
        click(view, R.id.next_button);
        assertEquals(SummaryPageFragment.class, shown(main).getClass());
    }
}
