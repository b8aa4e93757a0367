/*
 * Tests of the Schedule III & IV household list and the species selection that follows a saved
 * household. The selection holds a livestock and a poultry list, each with a switch that must be
 * on before its species can be ticked. Saving stores the ticked species per kind in the database
 * and opens livestock entry, poultry, or the household's next step, depending on what is left. A
 * species that already has saved counts stays ticked and locked.
 */
package obtenix.app.com.livecencius;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Fragment;
import android.content.DialogInterface;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ListView;

import org.junit.Test;

/** Schedule III & IV: the household list and the species selection of a household. */
public class SpeciesSelectionTest extends AppTestBase {

    /**
     * Texts of the selection screen in order, switch label first. The tests compare them whole, so
     * the species order matters.
     */
    private static final String LIVESTOCK = "Livestock\nCattle\nBuffalo\nMithun\nYak\nSheep\nGoat\nPig\nHorse\nMule\n"
            + "Donkey\nCamel\nPony\nRabbit\nDog\nElephant\n";
    private static final String POULTRY = "Poultry\nFowl\nDuck\nTurkey\nQuail\n";

    @Test
    public void listShowsHouseholdsAndOpensSummaryOrSpeciesSelection() {
        LiveCenciusActivity main = login();
        // Household 11 keeps the default occupied answer; 12 is marked vacant.
        submitHousehold(main, householdForm(main), "11");
        View form = householdForm(main);
        click(form, R.id.vacantRdbtn);
        submitHousehold(main, form, "12");

        selectDrawerItem(main, R.id.nav_sceduleiii);
        ListView list = (ListView) shown(main).getView().findViewById(R.id.listView);
        // Each household row shows serial, head name, house number, then status Open.
        assertEquals("1\nHead 11\n11\nOpen\n2\nHead 12\n12\nOpen\n", texts(list));

        // The vacant household opens the summary directly; the occupied one opens species
        // selection with Next enabled.
        click(list.getChildAt(1), R.id.submit_personal_details);
        assertTrue(shown(main) instanceof SummaryPageFragment);

        selectDrawerItem(main, R.id.nav_sceduleiii);
        click(((ListView) shown(main).getView().findViewById(R.id.listView)).getChildAt(0), R.id.submit_personal_details);
        Fragment species = shown(main);
        assertTrue(species instanceof LiveStockSpeciesFragment);
        assertTrue(species.getView().findViewById(R.id.next_button).isEnabled());

        click(species.getView(), R.id.previous_button);
        assertTrue(shown(main) instanceof HouseholdListFragment);
    }

    @Test
    public void speciesOfBothKindsAreListedUnderTheirSwitches() {
        LiveCenciusActivity main = login();
        View screen = submitHousehold(main, householdForm(main), "21").getView();

        // Both lists are shown in full with nothing ticked.
        assertEquals(LIVESTOCK + POULTRY + "Previous\nSave\nNext\n", texts(screen));
        assertFalse(box(screen, R.id.livestock_species_list, "Elephant").isChecked());
        assertFalse(box(screen, R.id.poultry_species_list, "Quail").isChecked());
    }

    @Test
    public void tickWhileItsSwitchIsOffIsUndone() {
        LiveCenciusActivity main = login();
        View screen = submitHousehold(main, householdForm(main), "31").getView();

        // A tick with its switch off is refused and undone. The livestock switch being on does not
        // allow poultry ticks.
        tick(screen, R.id.livestock_species_list, "Goat");
        assertEquals("Please check the livestock checkbox first", dialogMessage());
        assertFalse(box(screen, R.id.livestock_species_list, "Goat").isChecked());
        dialogOk();

        click(screen, R.id.livestock_check);
        tick(screen, R.id.poultry_species_list, "Duck");
        assertEquals("Please check the poultry checkbox first", dialogMessage());
        assertFalse(box(screen, R.id.poultry_species_list, "Duck").isChecked());
    }

    @Test
    public void speciesWithSavedCountsStaysTicked() {
        LiveCenciusActivity main = login();
        View screen = submitHousehold(main, householdForm(main), "41").getView();
        // The switch goes on first; otherwise the tick would be undone.
        click(screen, R.id.livestock_check);
        tick(screen, R.id.livestock_species_list, "Mule");
        click(screen, R.id.submit_button);

        // one mule count row through the livestock counts screen
        View counts = shown(main).getView();
        // Position 1 of the species spinner is chosen; Mule is the only species ticked.
        select(counts, R.id.species_spinner, 1);
        type(counts, R.id.male_under_three_year_mule_edit, "2");
        type(counts, R.id.male_mule_three_years_and_above_edit, "1");
        click(counts, R.id.submit_button);
        // OK answers the save confirm. No to the question after saving stays on the counts screen
        // so Previous can be used.
        dialogOk();
        assertEquals(main.getString(R.string.data_saved_successfully), dialogMessage());
        dialogButton(DialogInterface.BUTTON_NEGATIVE);
        click(counts, R.id.previous_button);

        screen = shown(main).getView();
        CheckBox mule = box(screen, R.id.livestock_species_list, "Mule");
        // Back on the selection, Mule has a saved row, so it stays ticked and can no longer be
        // changed; its switch stays on.
        assertTrue(mule.isChecked());
        assertFalse(mule.isEnabled());
        assertTrue(((CheckBox) screen.findViewById(R.id.livestock_check)).isChecked());
    }

    @Test
    public void savingStoresTheChoiceAndOpensTheNextStep() {
        LiveCenciusActivity main = login();
        Fragment species = submitHousehold(main, householdForm(main), "51");
        String houseId = species.getArguments().getString("houseid");
        DatabaseHelper database = new DatabaseHelper(main);
        View screen = species.getView();
        click(screen, R.id.livestock_check);
        tick(screen, R.id.livestock_species_list, "Cattle");
        tick(screen, R.id.livestock_species_list, "Goat");
        click(screen, R.id.poultry_check);
        tick(screen, R.id.poultry_species_list, "Fowl");
        // With ticks made but not yet saved, Next is disabled.
        assertFalse(screen.findViewById(R.id.next_button).isEnabled());
        click(screen, R.id.submit_button);
        assertTrue(shown(main) instanceof LivestockEntryFragment);
        // Stored choices for the house per kind: "1" holds the two livestock ticks, "2" the one
        // poultry tick.
        assertEquals(2, database.getHouseholdSpeciesCount("1", houseId));
        assertEquals(1, database.getHouseholdSpeciesCount("2", houseId));

        // only poultry left: the poultry screen
        click(shown(main).getView(), R.id.previous_button);
        screen = shown(main).getView();
        // Ticking again turns Cattle and Goat off. With only Fowl left, saving goes straight to
        // the poultry screen.
        tick(screen, R.id.livestock_species_list, "Cattle");
        tick(screen, R.id.livestock_species_list, "Goat");
        click(screen, R.id.submit_button);
        assertTrue(shown(main) instanceof PoultryFragment);
        assertEquals(0, database.getHouseholdSpeciesCount("1", houseId));

        // nothing chosen: the next step of the household (equipment, as it keeps livestock)
        click(shown(main).getView(), R.id.previous_button);
        screen = shown(main).getView();
        // Fowl turned off leaves nothing chosen: the poultry count is 0 and the household's next
        // step opens.
        tick(screen, R.id.poultry_species_list, "Fowl");
        click(screen, R.id.submit_button);
        assertEquals(0, database.getHouseholdSpeciesCount("2", houseId));
        assertTrue(shown(main) instanceof LivestockEquipmentFragment);
    }

    /**
     * performClick toggles the box. idle then runs posted work, so any refusal dialog is up before
     * the caller checks.
     */
    private void tick(View screen, int listId, String name) {
        box(screen, listId, name).performClick();
        idle();
    }
}
