/*
 * Tests of the poultry counts screen, reached by creating an occupied household and ticking
 * species. poultryScreen builds that path. save fills count fields and confirms. rowList opens the
 * dialog of saved rows for the selected species. query reads the app's database directly to check
 * stored rows and status. The tests check the running totals, the order of validation messages,
 * editing and deleting rows per species group, and which screen Next and Previous open. The
 * livestock and fishery answers given to poultryScreen decide those screens.
 */
package obtenix.app.com.livecencius;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.database.Cursor;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import java.util.Arrays;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import utills.AppHelper;

/** The poultry screen (PoultryFragment), reached from the start through a new household. */
public class PoultryTest extends AppTestBase {

    /**
     * A new occupied household (livestock and fishery answered as given), its species ticked
     * (livestock names only if any is given) and saved: the screen the species selection opens.
     */
    private View poultryScreen(Activity main, String house, boolean livestock, boolean fishery,
                               String... species) {
        // The livestock and fishery answers decide where Next leads after poultry, as
        // nextFollowsTheFlags checks.
        View form = householdForm(main);
        click(form, livestock ? R.id.yes_radio : R.id.no_radio);
        click(form, fishery ? R.id.fishries_yes_radio : R.id.fishries_no_radio);
        View selection = submitHousehold(main, form, house).getView();
        for (String name : species) {
            // Only these four names are poultry; any other name is ticked in the livestock list.
            boolean poultry = name.equals("Fowl") || name.equals("Duck") || name.equals("Turkey") || name.equals("Quail");
            CheckBox kind = (CheckBox) selection.findViewById(poultry ? R.id.poultry_check : R.id.livestock_check);
            // performClick toggles, so the kind switch is clicked only when off; a second species
            // of the same kind would otherwise switch it off again.
            if (!kind.isChecked()) {
                kind.performClick();
            }
            box(selection, poultry ? R.id.poultry_species_list : R.id.livestock_species_list, name).performClick();
        }
        click(selection, R.id.submit_button);
        // With a livestock species ticked, the screen returned is livestock entry; otherwise it is
        // the poultry screen.
        return shown(main).getView();
    }

    /** Types the counts into the fields and saves, answering Yes; returns the saved message. */
    private String save(View screen, int[] fields, String... counts) {
        // counts needs at least as many entries as fields.
        for (int i = 0; i < fields.length; i++) {
            type(screen, fields[i], counts[i]);
        }
        click(screen, R.id.submit_button);
        // OK answers the save confirm. The message read after it belongs to the result dialog,
        // which is left open for the caller.
        dialogOk();
        return dialogMessage();
    }

    /** The saved rows' list of the selected species: its count label tapped. */
    private ListView rowList(View screen) {
        // Tapping the count label opens a dialog listing the saved rows of the selected species.
        click(screen, R.id.fowl_count_textview);
        return (ListView) ShadowDialog.getLatestDialog().findViewById(R.id.maleListView);
    }

    /** The first value the query gives on the app's database. */
    private String query(Activity main, String sql) {
        // The query must yield a row: on an empty result moveToFirst returns false and
        // getString(0) fails.
        Cursor cursor = new DatabaseHelper(main).getWritableDatabase(AppHelper.emptyvalue).rawQuery(sql, null);
        cursor.moveToFirst();
        String value = cursor.getString(0);
        cursor.close();
        return value;
    }

    /**
     * Count fields of each species group in screen order. The loops fill them in this order, and
     * the first field is the one the edit test changes.
     */
    private static final int[] FOWL = {R.id.cock_number_edit, R.id.hen_number_edit, R.id.chicken_below_five_months_Edit};
    private static final int[] DUCK = {R.id.drakes_number_edit, R.id.ducks_number_edit, R.id.ducklings_below_six_months_Edit};
    private static final int[] TURKEY = {R.id.male_turkey_edit, R.id.female_turkey_edit};
    private static final int[] OTHER = {R.id.quails_number_edit, R.id.gini_number_fowl_edit, R.id.ostrich_number_edit,
            R.id.emu_number_edit, R.id.geese_number_edit};

    @Test
    public void countsKeepTheirTotalsAndSaveInProgressForTheSummary() {
        LiveCenciusActivity main = login();
        View screen = poultryScreen(main, "P1", false, false, "Fowl", "Duck", "Turkey", "Quail");
        assertTrue(shown(main) instanceof PoultryFragment);

        Object[][] groups = {{"Fowl", FOWL, R.id.total_fowl_edit}, {"Duck", DUCK, R.id.total_duck_edit},
                {"Turkey", TURKEY, R.id.total_turkey_edit}, {"Quail", OTHER, R.id.total_other_poultry_edit}};
        for (Object[] group : groups) {
            choose(screen, R.id.species_spinner, (String) group[0]);
            int[] fields = (int[]) group[1];
            for (int i = 0; i < fields.length; i++) {
                type(screen, fields[i], String.valueOf(i + 2));
            }
            // Field i holds i+2, so the total is 2+...+(n+1) = n(n+3)/2: 9 for fowl and duck, 5
            // for turkey, 20 for the five other birds.
            int expected = fields.length * (fields.length + 3) / 2;
            assertEquals(group[0].toString(), String.valueOf(expected), text(screen, (Integer) group[2]));
            // Clearing the first field, which held 2, drops the total by 2: a blank counts as
            // zero.
            type(screen, fields[0], "");
            assertEquals(String.valueOf(expected - 2), text(screen, (Integer) group[2]));
        }

        choose(screen, R.id.species_spinner, "Duck");
        choose(screen, R.id.poultry_farm_type_spinner, "Backyard");
        // 2+3+4 gives the label Duck Count :9, and the row is stored with status inprogress.
        assertEquals("Data saved successfully", save(screen, DUCK, "2", "3", "4"));
        assertEquals("Duck Count :9", text(screen, R.id.fowl_count_textview));
        assertEquals("inprogress", query(main, "SELECT status FROM ls_census_poultry"));

        // OK goes on: no equipment, no fishery, so the summary, which lists the poultry saved.
        dialogOk();
        View summary = shown(main).getView();
        assertTrue(shown(main) instanceof SummaryPageFragment);
        // The summary's poultry count opens a dialog whose first list row names Duck with its 9.
        click(summary, R.id.poultry_count);
        String listed = texts(((ListView) ShadowDialog.getLatestDialog().findViewById(R.id.maleListView))
                .getAdapter().getView(0, null, null));
        assertEquals("Backyard Poultry", ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.poultry_text))
                .getText().toString());
        assertTrue(listed, listed.contains("Duck") && listed.contains("9"));
    }

    @Test
    public void blankZeroAndUnchosenAreRefused() {
        LiveCenciusActivity main = login();
        View screen = poultryScreen(main, "P2", true, true, "Fowl");

        // Each submit shows only the first missing item, in this order: species, farm type, any
        // blank field, then all zeros. No row is written.
        click(screen, R.id.submit_button);
        assertEquals("Please select species", dialogMessage());
        choose(screen, R.id.species_spinner, "Fowl");
        click(screen, R.id.submit_button);
        assertEquals("Please select poultry farm type.", dialogMessage());
        choose(screen, R.id.poultry_farm_type_spinner, "Poultry Farm");
        type(screen, R.id.cock_number_edit, "1");
        click(screen, R.id.submit_button);
        // Only the cock field is filled, so the blank hens field is named.
        assertEquals("Hens (above 5 months) cannot be left blank", dialogMessage());
        type(screen, R.id.cock_number_edit, "0");
        type(screen, R.id.hen_number_edit, "0");
        type(screen, R.id.chicken_below_five_months_Edit, "0");
        click(screen, R.id.submit_button);
        assertEquals("Please enter at least one value", dialogMessage());
        assertEquals("0", query(main, "SELECT COUNT(*) FROM ls_census_poultry"));
    }

    @Test
    public void savedRowsAreListedEditedAndDeletedPerGroup() {
        LiveCenciusActivity main = login();
        View screen = poultryScreen(main, "P3", true, true, "Fowl", "Duck", "Turkey", "Quail");
        choose(screen, R.id.poultry_farm_type_spinner, "Backyard");
        Object[][] groups = {{"Fowl", FOWL, "Fowl Count :", R.id.cock_number_edit},
                {"Duck", DUCK, "Duck Count :", R.id.drakes_number_edit},
                {"Turkey", TURKEY, "Turkey Count :", R.id.male_turkey_edit},
                {"Quail", OTHER, "Other poultry birds Count :", R.id.quails_number_edit}};
        for (Object[] group : groups) {
            choose(screen, R.id.species_spinner, (String) group[0]);
            int[] fields = (int[]) group[1];
            String[] ones = new String[fields.length];
            Arrays.fill(ones, "1");
            save(screen, fields, ones);
            // No to the question after saving stays on the poultry screen.
            dialogButton(DialogInterface.BUTTON_NEGATIVE);
            // With every field at 1, the count equals the number of fields, e.g. 3 for fowl.
            assertEquals(group[2] + "" + fields.length, text(screen, R.id.fowl_count_textview));

            // The list shows the row's counts and total; its edit opens the group's dialog.
            ListView list = rowList(screen);
            View row = list.getAdapter().getView(0, null, list);
            assertTrue(texts(row), texts(row).startsWith(group[0] + "\n1\n"));
            assertTrue(texts(row), texts(row).contains(fields.length + "\n"));
            row.findViewById(R.id.linear_edit_layout).performClick();
            idle();
            Dialog edit = ShadowDialog.getLatestDialog();
            ((EditText) edit.findViewById((Integer) group[3])).setText("5");
            edit.findViewById(R.id.dialog_edit_button).performClick();
            assertEquals("Details updated successfully", toast());
            assertEquals(group[2] + "" + (fields.length + 4), text(screen, R.id.fowl_count_textview));
            assertEquals("Total :" + (fields.length + 4), text(screen, R.id.fowl_total));
            list = rowList(screen);
            assertTrue(row(list, 0).startsWith(group[0] + "\n5\n"));
            // Closing the list dialog lets the next pass's rowList read its own dialog.
            ShadowDialog.getLatestDialog().dismiss();
        }

        // Delete asks first; Yes removes the row of the selected species only.
        ListView list = rowList(screen);
        list.getAdapter().getView(0, null, list).findViewById(R.id.linear_delete_layout).performClick();
        idle();
        assertEquals("Are you sure you want to delete ?", dialogMessage());
        dialogOk();
        assertEquals("Details are deleted", toast());
        assertEquals("Other poultry birds Count :0", text(screen, R.id.fowl_count_textview));
        assertEquals("3", query(main, "SELECT COUNT(*) FROM ls_census_poultry"));
        // With no row left, tapping the label shows a toast instead of the list.
        click(screen, R.id.fowl_count_textview);
        assertEquals("No Record Found", toast());
    }

    @Test
    public void nextFollowsTheFlags() {
        LiveCenciusActivity main = login();
        // Turkey alone skips livestock entry. Livestock yes leads to equipment, fishery alone to
        // the fishery screen, and neither to the summary.
        click(poultryScreen(main, "P4", true, true, "Turkey"), R.id.next_button);
        assertTrue(shown(main) instanceof LivestockEquipmentFragment);
        click(poultryScreen(main, "P5", false, true, "Turkey"), R.id.next_button);
        assertTrue(shown(main) instanceof FisheryScheduleThreeFragment);
        click(poultryScreen(main, "P6", false, false, "Turkey"), R.id.next_button);
        assertTrue(shown(main) instanceof SummaryPageFragment);
    }

    @Test
    public void previousGoesBackToLivestockOrSpeciesSelection() {
        LiveCenciusActivity main = login();
        // With Cattle ticked, saving the selection opens livestock entry first. Its Next leads to
        // poultry, whose Previous returns there.
        View livestock = poultryScreen(main, "P7", true, true, "Cattle", "Duck");
        assertTrue(shown(main) instanceof LivestockEntryFragment);
        click(livestock, R.id.next_button);
        assertTrue(shown(main) instanceof PoultryFragment);
        click(shown(main).getView(), R.id.previous_button);
        assertTrue(shown(main) instanceof LivestockEntryFragment);

        // Duck only: Previous goes back to the species selection, since no livestock screen came
        // before.
        click(poultryScreen(main, "P8", true, true, "Duck"), R.id.previous_button);
        assertTrue(shown(main) instanceof LiveStockSpeciesFragment);
    }
}
