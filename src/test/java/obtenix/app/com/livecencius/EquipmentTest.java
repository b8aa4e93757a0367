/*
 * Drives the livestock equipment screen of the app through the shared test helpers.
 * equipmentScreen reaches that screen by saving a new household form and an empty species
 * selection, and its fisheries flag decides where a later save leads. fill and counts write and
 * read the five counts in COUNTS order. back pops the fragment stack so that a test can return to
 * the screen before. The tests cover insert, then update; the blank and all-zero checks; and the
 * buttons that lead to other screens.
 */
package obtenix.app.com.livecencius;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;

import org.junit.Test;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class EquipmentTest extends AppTestBase {

    /** The five counts in screen order. */
    private static final int[] COUNTS = {R.id.incubators_breeders_edit, R.id.milking_machine_edit,
            R.id.fodder_cutter_edit, R.id.chopper_and_baler_edit, R.id.dung_collection_and_disposal_equipment_edit};

    /** A new occupied household with livestock "yes", saved with no species ticked: equipment comes next. */
    private View equipmentScreen(Activity main, boolean fisheries) {
        View form = householdForm(main);
        // The fisheries answer decides the screen after a saved equipment screen: left as the form
        // has it, the fishery schedule comes next; after fishries_no_radio is clicked, the summary
        // comes next (see the first and third tests).
        if (!fisheries) {
            click(form, R.id.fishries_no_radio);
        }
        View species = submitHousehold(main, form, "H1").getView();
        click(species, R.id.submit_button);
        assertTrue(shown(main) instanceof LivestockEquipmentFragment);
        return shown(main).getView();
    }

    private void fill(View view, String... values) {
        // values[k] goes into COUNTS[k], so callers pass the counts in screen order; fewer than
        // five values throws ArrayIndexOutOfBoundsException, and extra values are ignored.
        for (int k = 0; k < COUNTS.length; k++) {
            type(view, COUNTS[k], values[k]);
        }
    }

    private List<String> counts(View view) {
        List<String> out = new ArrayList<>();
        // The texts are read in COUNTS order, so the list can be compared with Arrays.asList in
        // screen order; a blank field reads as an empty string, as the second test expects.
        for (int id : COUNTS) {
            out.add(text(view, id));
        }
        return out;
    }

    /** Back to the screen before (the back stack entry the last step added). */
    private View back(Activity main) {
        // The immediate pop runs synchronously, so shown(main) on the next line already sees the
        // earlier screen.
        main.getFragmentManager().popBackStackImmediate();
        return shown(main).getView();
    }

    @Test
    public void firstSaveInsertsLaterSaveUpdatesAndReopeningShowsTheCounts() {
        LiveCenciusActivity main = login();
        View view = equipmentScreen(main, true);
        String screen = texts(view);
        // The header repeats the household that was just saved: the head name, the house number
        // and the location the form was saved with.
        assertTrue(screen, screen.contains("Head H1\nHouse no.:\nH1\nState:\nUttar Pradesh\nDistrict:\nLucknow\n"
                + "Block/Taluk:\nBakshi Ka Talab\nVillage:\nRampur\nArea type:\nRural\n"));
        assertTrue(screen, screen.contains("Incubators/breeders\nMilking machine\nFodder cutter\nChopper and baler\n"
                + "Dung collection and disposal equipment\n"));

        // The nonzero first, third and fifth counts get past the at-least-one-value check.
        fill(view, "1", "0", "2", "0", "3");
        click(view, R.id.submit_button);
        // The first save inserts and shows this text; the update further down expects "Data
        // Updated Successfully.", so the exact assertions tell the two paths apart.
        assertEquals("Data saved successfully", dialogMessage());
        dialogOk();
        assertTrue(shown(main) instanceof FisheryScheduleThreeFragment);

        // The fishery screen's Previous goes back to equipment (the household keeps livestock).
        click(shown(main).getView(), R.id.previous_button);
        view = shown(main).getView();
        assertEquals(Arrays.asList("1", "0", "2", "0", "3"), counts(view));
        // Only the second count changes, so the reopened list differs from the saved one only at
        // index 1 (0 becomes 4).
        type(view, R.id.milking_machine_edit, "4");
        click(view, R.id.submit_button);
        assertEquals("Data Updated Successfully.", dialogMessage());
        dialogOk();
        click(shown(main).getView(), R.id.previous_button);
        assertEquals(Arrays.asList("1", "4", "2", "0", "3"), counts(shown(main).getView()));
    }

    @Test
    public void blankCountsAreNamedAndAllZerosAreRefused() {
        LiveCenciusActivity main = login();
        View view = equipmentScreen(main, true);
        String[] labels = {"Incubators/breeders", "Milking machine", "Fodder cutter", "Chopper and baler",
                "Dung collection and disposal equipment"};
        // Each submit names the first blank count in screen order and focuses it; typing 0 there
        // lets the next submit move on to the following field, so the loop walks all five.
        for (int k = 0; k < COUNTS.length; k++) {
            click(view, R.id.submit_button);
            assertEquals(labels[k] + " cannot be left blank", dialogMessage());
            dialogOk();
            assertTrue(view.findViewById(COUNTS[k]).hasFocus());
            type(view, COUNTS[k], "0");
        }
        // Zero counts as filled, but five zeros fail the at-least-one-value check.
        click(view, R.id.submit_button);
        assertEquals("Please enter at least one value", dialogMessage());
        dialogOk();

        // Nothing was stored: Next moves on without saving and the screen comes back empty.
        click(view, R.id.next_button);
        click(shown(main).getView(), R.id.previous_button);
        assertEquals(Arrays.asList("", "", "", "", ""), counts(shown(main).getView()));
    }

    @Test
    public void okGoesToTheSummaryWithoutFisheriesAndTheButtonsOpenTheirScreens() {
        LiveCenciusActivity main = login();
        View view = equipmentScreen(main, false);
        // One nonzero count is enough for the save to go through.
        fill(view, "0", "0", "1", "0", "0");
        click(view, R.id.submit_button);
        // Because fishries_no_radio was clicked, OK leads to the summary rather than the fishery
        // schedule.
        dialogOk();
        assertTrue(shown(main) instanceof SummaryPageFragment);

        // Each side button is tried from the equipment screen, and back returns there before the
        // next button is clicked.
        view = back(main);
        click(view, R.id.fishery_button);
        assertTrue(shown(main) instanceof FisheryScheduleThreeFragment);
        view = back(main);
        click(view, R.id.livestock_button);
        assertTrue(shown(main) instanceof LivestockEntryFragment);
        view = back(main);
        click(view, R.id.poultry_button);
        assertTrue(shown(main) instanceof PoultryFragment);
        view = back(main);
        // No species chosen: Previous goes to the species selection.
        click(view, R.id.previous_button);
        assertTrue(shown(main) instanceof LiveStockSpeciesFragment);
    }
}
