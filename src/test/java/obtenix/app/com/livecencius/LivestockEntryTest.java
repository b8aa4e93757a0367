/*
 * Drives the livestock counts screen through the real activity: login, household form, species
 * selection, then the counts form. The static helpers counts, select, choose, save, id, text and
 * rows are shared with LivestockListTest. choose must run before any count is typed, because which
 * fields are shown depends on the chosen species and sex. The data-driven tests loop over GROUPS
 * and rely on its layout: species, breed type, breed, sex, subtotal id, then count ids from index
 * 5. Results are checked on screen labels, dialog messages and, through rows, the stored table
 * itself.
 */
package obtenix.app.com.livecencius;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Fragment;
import android.content.DialogInterface;
import android.database.Cursor;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.Spinner;
import android.widget.TextView;

import org.junit.Test;

import java.util.HashMap;
import java.util.Map;

import utills.AppHelper;

/** Schedule III & IV, the livestock counts screen: species, breeds, count fields, saves, navigation. */
public class LivestockEntryTest extends AppTestBase {

    /**
     * Each name must equal a category_name text exactly, because counts matches them with
     * contentEquals.
     */
    static final String[] ALL = {"Cattle", "Buffalo", "Mithun", "Yak", "Sheep", "Goat", "Pig", "Horse", "Mule",
            "Donkey", "Camel", "Pony", "Rabbit", "Dog", "Elephant"};

    /**
     * Field groups of the form: species, breed type, breed ("(code)name" = an other breed, under
     * "Others(All breeds)"), sex (null where not asked), subtotal id, then the count field ids in
     * the order the saved-rows lists show them.
     */
    static final String[][] GROUPS = {
            {"Cattle", "Indigenous(Desi)", "(035)Tharparkar", "Male", "subtotal", "male_age", "for_breeding_only",
                    "for_agriculture_only_edit", "aggriculture_and_breeding", "bullock_cart", "others"},
            {"Cattle", "Exotic", "Jersey", "Female", "female_subtotal", "under_one_yr_age", "female_age", "in_milk_edit",
                    "dry_edit", "not_calved_once_edit", "female_others_edit"},
            {"Buffalo", null, "Murrah", "Male", "buffalo_subtotal", "buffalo_male_age", "buffalo_for_breeding_only",
                    "buffalo_for_agriculture_only", "buffalo_aggriculture_and_breeding", "buffalo_bullock_cart",
                    "buffalo_others"},
            {"Buffalo", null, "Murrah", "Female", "buffalo_female_subtotal", "buffalo_female_under_one_yr_age",
                    "buffalo_female_age", "buffalo_female_in_milk_edit", "buffalo_female_dry_edit",
                    "buffalo_female_not_calved_once_edit", "buffalo_female_others_edit"},
            {"Mithun", null, null, "Male", "mithun_male_subtotal_edit", "mithun_upto_three_years_edit",
                    "mithun_over_three_years"},
            {"Yak", null, null, "Female", "female_mithun_subtotal_edit", "female_mithun_upto_three_years_edit",
                    "female_mithun_over_three_years_edit"},
            {"Sheep", "Indigenous(Desi)", "Muzaffarnagri", "Male", "male_sheep_subtotal_edit",
                    "male_sheep_upto_one_year_edit", "male_sheep_one_year_above_edit"},
            {"Sheep", "Exotic", "Merino", "Female", "female_sheep_subtotal_edit", "female_sheep_upto_one_year_edit",
                    "female_sheep_one_year_above_edit"},
            {"Goat", null, "Jamunapari", "Male", "male_goat_subtotal_edit", "male_goat_under_one_year_edit",
                    "male_goat_one_year_above_edit"},
            {"Goat", null, "Barbari", "Female", "female_goat_subtotal", "female_goat_under_one_yr_edit",
                    "female_goat_in_milk_edit", "female_goat_dry_edit", "female_goat_not_calved_once_edit"},
            {"Pig", "Indigenous(Desi)", "Ghungroo", "Male", "male_pig_subtotal_edit", "male_pig_under_six_months_edit",
                    "male_pig_six_months_and_above_edit"},
            {"Pig", "Exotic", "Large White Yorkshire", "Female", "female_pig_subtotal_edit",
                    "female_pig_under_six_months_edit", "female_pig_six_months_and_above_edit"},
            {"Horse", null, "Marwari", "Male", "horse_male_subtotal", "horse_male_under_three_years_edit",
                    "horse_male_used_for_cart_carriege_edit", "horse_male_used_for_sport"},
            {"Horse", null, "Marwari", "Female", "female_horse_subtotal", "horse_female_under_three_years_edit",
                    "horse_female_used_for_cart_carriege_edit", "horse_female_used_for_sport"},
            {"Mule", null, null, null, "male_mule_subtotal_edit", "male_under_three_year_mule_edit",
                    "male_mule_three_years_and_above_edit"},
            {"Donkey", null, "Halari", "Male", "male_donkey_subtotal_edit", "male_donkey_under_three_years_edit",
                    "male_donkey_three_years_and_above_edit"},
            {"Donkey", null, "Halari", "Female", "female_donkey_subtotal_edit", "female_donkey_under_three_years_edit",
                    "female_donkey_three_years_and_above_edit"},
            {"Camel", null, "Bikaneri", "Male", "male_camel_subtotal_edit", "male_camel_under_four_years_edit",
                    "male_camel_four_years_above_edit"},
            {"Camel", null, "Bikaneri", "Female", "female_camel_subtotal_edit", "female_camel_under_four_years_edit",
                    "female_four_and_above_edit"},
            {"Pony", null, "Manipuri", "Male", "pony_male_subtotal", "pony_male_under_three_years_edit",
                    "pony_male_used_for_cart_carriege_edit", "pony_male_used_for_sport_edit"},
            {"Pony", null, "Manipuri", "Female", "female_pony_subtotal", "pony_female_under_three_years_edit",
                    "pony_female_used_for_cart_carriege_edit", "pony_female_used_for_sport_edit"},
            {"Rabbit", null, null, null, "rabbit_total_edit", "rabbit_male_edit", "rabbit_female_edit"},
            {"Dog", null, null, null, "rabbit_total_edit", "rabbit_male_edit", "rabbit_female_edit"},
            {"Elephant", null, null, null, "rabbit_total_edit", "rabbit_male_edit", "rabbit_female_edit"},
    };

    /** Label of each group's last count field in the blank-field message. */
    private static final String[] LAST_LABELS = {"Others", "Others", "Others", "Others", "Over 3 years",
            "Over 3 years", "1 year and above", "1 year and above", "1 year and above", "Not calved even once",
            "6 months and above", "6 months and above", "Used for sport", "Used for sport", "3 years and above",
            "3 years and above", "3 years and above", "4 years and above", "4 years and above", "Used for sport",
            "Used for sport", "Female", "Female", "Female"};

    @Test
    public void showsTheHouseholdAndTheChosenSpeciesWithBreedsSexAndFields() {
        // Each test passes its own house number to submitHousehold, "1" to "9" across these files,
        // so every test saves under a new household.
        LiveCenciusActivity main = login();
        View screen = counts(this, main, submitHousehold(main, householdForm(main), "1"), "Cattle", "Goat");
        // Only the prefix is compared. The household values shown are the ones householdForm fills
        // in.
        assertTrue(texts(screen), texts(screen).startsWith("Livestock\nHead of household:\nHead 1\nHouse no.:\n1\n"
                + "State:\nUttar Pradesh\nDistrict:\nLucknow\nBlock/Taluk:\nBakshi Ka Talab\nVillage:\nRampur\n"
                + "Area type:\nRural\n"));
        assertEquals("[Select, Cattle, Goat]", items(screen, R.id.species_spinner));

        select(this, screen, R.id.species_spinner, "Cattle");
        assertEquals("[Select, Indigenous(Desi), Exotic]", items(screen, R.id.breed_type_spinner));
        select(this, screen, R.id.breed_type_spinner, "Indigenous(Desi)");
        assertEquals("[Select, Gir, Sahiwal, Others(All breeds)]", items(screen, R.id.species_type_spinner));
        // Choosing Others(All breeds) shows a second spinner that lists the other breeds.
        select(this, screen, R.id.species_type_spinner, "Others(All breeds)");
        assertTrue(screen.findViewById(R.id.other_spinner_container).isShown());
        assertEquals("[Select, (035)Tharparkar]", items(screen, R.id.other_spinner));
        assertEquals("[Select, Male, Female]", items(screen, R.id.gender_spinner));
        select(this, screen, R.id.gender_spinner, "Female");
        assertTrue(screen.findViewById(R.id.female_layout).isShown());
        assertFalse(screen.findViewById(R.id.male_layout).isShown());

        // Goat has no breed type, so switching from Cattle must hide both the breed type and the
        // other breed containers.
        select(this, screen, R.id.species_spinner, "Goat");
        assertFalse(screen.findViewById(R.id.breed_type_container).isShown());
        assertFalse(screen.findViewById(R.id.other_spinner_container).isShown());
        assertEquals("[Select, Jamunapari, Barbari, Others(All breeds)]", items(screen, R.id.species_type_spinner));
        // For a male goat only the male fields show; both female layouts stay hidden.
        select(this, screen, R.id.gender_spinner, "Male");
        assertTrue(screen.findViewById(R.id.male_goat_under_one_year_edit).isShown());
        assertFalse(screen.findViewById(R.id.female_layout).isShown());
        assertFalse(screen.findViewById(R.id.goat_female_layout).isShown());
    }

    @Test
    public void typingKeepsEverySubtotalEqualToTheSum() {
        LiveCenciusActivity main = login();
        View screen = counts(this, main, submitHousehold(main, householdForm(main), "2"), ALL);
        // Each count field at index k gets the text k, so the subtotal must track the running sum.
        // For Cattle male, fields 5 to 10 give 5, 11, 18, 26, 35 and 45.
        for (String[] group : GROUPS) {
            choose(this, screen, group);
            int sum = 0;
            for (int k = 5; k < group.length; k++) {
                type(screen, id(screen, group[k]), String.valueOf(k));
                sum += k;
                assertEquals(group[0] + " " + group[k], String.valueOf(sum), text(screen, group[4]));
            }
            // A cleared field must count as zero: the subtotal drops by exactly 5, for example
            // from 45 to 40 for Cattle male.
            type(screen, id(screen, group[5]), "");
            assertEquals(group[0] + " " + group[5], String.valueOf(sum - 5), text(screen, group[4]));
        }
    }

    @Test
    public void savingARowOfEachSpeciesStoresItUpdatesTheLabelsAndClearsTheForm() {
        LiveCenciusActivity main = login();
        View screen = counts(this, main, submitHousehold(main, householdForm(main), "3"), ALL);
        // The house id comes from the arguments of the counts fragment now shown, and rows needs
        // it to query the table.
        String houseId = shown(main).getArguments().getString("houseid");
        Map<String, int[]> sums = new HashMap<>();
        StringBuilder expected = new StringBuilder();
        for (String[] group : GROUPS) {
            // save types 1, 2, 3 and so on, so the sum is 1 + 2 + ... over the count fields. A
            // six-field cattle group gives 21, and a two-field group gives 3.
            int sum = save(this, screen, group);
            for (int k = 5; k < group.length; k++) {
                // After New Entry, every count field of the group must be empty and the species
                // spinner back on Select.
                assertEquals(group[0] + " " + group[k], "", text(screen, group[k]));
            }
            assertEquals("Select", ((Spinner) screen.findViewById(R.id.species_spinner)).getSelectedItem());

            // Running totals per species, with index 0 for male and 1 for female. Groups without
            // sex add to index 0 but are checked against the "<Species> Count :" label instead.
            int[] bySex = sums.computeIfAbsent(group[0], s -> new int[2]);
            bySex["Female".equals(group[3]) ? 1 : 0] += sum;
            // The three labels are read after choosing the species again.
            select(this, screen, R.id.species_spinner, group[0]);
            String labels = text(screen, "male_total") + "|" + text(screen, "female_total") + "|" + text(screen, "total");
            // A group without sex shows one count label, with female and total empty. The others
            // show the male sum, the female sum and their total; for Cattle after both groups that
            // is 21, 21 and 42.
            assertEquals(group[3] == null ? group[0] + " Count :" + sum + "||"
                    : "Male :" + bySex[0] + "|Female :" + bySex[1] + "|Total :" + (bySex[0] + bySex[1]), labels);
            // The expected line follows the rows helper's format: species, sex (empty when none),
            // subtotal and the inprogress status.
            expected.append(group[0]).append(' ').append(group[3] == null ? "" : group[3]).append(' ').append(sum)
                    .append(" inprogress\n");

            // the same breed and sex again
            choose(this, screen, group);
            // The same species, breed and sex are chosen again and filled with 1s, so the refusal
            // comes from the duplicate check and not from blank or zero fields.
            for (int k = 5; k < group.length; k++) {
                type(screen, id(screen, group[k]), "1");
            }
            click(screen, R.id.submit_button);
            // Groups with a breed type or breed get the breed message; the rest get the species
            // message. Dots are removed before comparing, so a period in the message does not
            // change the result.
            assertEquals(group[1] != null || group[2] != null ? main.getString(R.string.data_exists_for_this_breed)
                    : "Entry already exists for this species", dialogMessage().replace(".", ""));
            dialogOk();
        }
        // Only the first save of each group was stored; the refused duplicates added no rows.
        assertEquals(expected.toString(), rows(main, houseId));
    }

    @Test
    public void blankFieldAndAllZerosAreRefused() {
        LiveCenciusActivity main = login();
        View screen = counts(this, main, submitHousehold(main, householdForm(main), "4"), ALL);
        String houseId = shown(main).getArguments().getString("houseid");
        for (int g = 0; g < GROUPS.length; g++) {
            String[] group = GROUPS[g];
            choose(this, screen, group);
            // Every count field except the last is filled, so the blank check must name the last
            // field's label and give it focus.
            for (int k = 5; k < group.length - 1; k++) {
                type(screen, id(screen, group[k]), "1");
            }
            click(screen, R.id.submit_button);
            assertEquals(LAST_LABELS[g] + " " + main.getString(R.string.blank_check_str2), dialogMessage());
            assertTrue(group[0], screen.findViewById(id(screen, group[group.length - 1])).isFocused());
            dialogOk();

            // All zeros pass the blank check but fail the at-least-one-value check.
            for (int k = 5; k < group.length; k++) {
                type(screen, id(screen, group[k]), "0");
            }
            click(screen, R.id.submit_button);
            assertEquals(main.getString(R.string.enter_atleast_one_val), dialogMessage());
            dialogOk();
        }
        // Neither refused save wrote a row for the household.
        assertEquals("", rows(main, houseId));
    }

    @Test
    public void nextFollowsTheHouseholdFlagsAndPreviousGoesBackToSpeciesSelection() {
        LiveCenciusActivity main = login();
        // Fowl is ticked from the poultry list, so the household keeps poultry as well as
        // livestock.
        View screen = counts(this, main, submitHousehold(main, householdForm(main), "5"), "Cattle", "Fowl");
        // Previous returns to species selection. From there, the test expects two Next taps to
        // reach the poultry screen, because poultry was chosen.
        click(screen, R.id.previous_button);
        Fragment species = shown(main);
        assertTrue(species instanceof LiveStockSpeciesFragment);
        click(species.getView(), R.id.next_button);
        click(shown(main).getView(), R.id.next_button);
        assertTrue(shown(main) instanceof PoultryFragment);

        // livestock kept (the form's default): equipment
        click(counts(this, main, submitHousehold(main, householdForm(main), "6"), "Cattle"), R.id.next_button);
        assertTrue(shown(main) instanceof LivestockEquipmentFragment);

        View form = householdForm(main);
        // With no_radio clicked on the household form, Next from the counts screen goes to the
        // fishery schedule instead of equipment.
        click(form, R.id.no_radio);
        click(counts(this, main, submitHousehold(main, form, "7"), "Cattle"), R.id.next_button);
        assertTrue(shown(main) instanceof FisheryScheduleThreeFragment);

        form = householdForm(main);
        click(form, R.id.no_radio);
        // Also answering no on fisheries sends Next to the summary page.
        click(form, R.id.fishries_no_radio);
        click(counts(this, main, submitHousehold(main, form, "8"), "Cattle"), R.id.next_button);
        assertTrue(shown(main) instanceof SummaryPageFragment);
    }

    /**
     * Ticks the named species (livestock or poultry) on the species selection screen, saves the
     * choice and returns the livestock counts screen it opens.
     */
    static View counts(AppTestBase test, Activity main, Fragment selection, String... names) {
        View screen = selection.getView();
        // Both the livestock and poultry boxes are clicked first. Each name is then looked up in
        // both lists, so one call can tick species of either kind.
        test.click(screen, R.id.livestock_check);
        test.click(screen, R.id.poultry_check);
        for (String name : names) {
            for (int list : new int[]{R.id.livestock_species_list, R.id.poultry_species_list}) {
                // The first child of each list view holds the rows. Each row has a category_name
                // label and a check_btn.
                ViewGroup rows = (ViewGroup) ((ViewGroup) screen.findViewById(list)).getChildAt(0);
                for (int i = 0; i < rows.getChildCount(); i++) {
                    View row = rows.getChildAt(i);
                    // A name found in neither list is skipped without error; a name matching
                    // several rows ticks each one.
                    if (name.contentEquals(((TextView) row.findViewById(R.id.category_name)).getText())) {
                        ((CheckBox) row.findViewById(R.id.check_btn)).performClick();
                    }
                }
            }
        }
        test.click(screen, R.id.submit_button);
        // Submitting the selection shows the counts fragment, whose view is returned.
        return test.shown(main).getView();
    }

    static void select(AppTestBase test, View screen, int spinnerId, String item) {
        Spinner spinner = (Spinner) screen.findViewById(spinnerId);
        for (int i = 0; i < spinner.getCount(); i++) {
            // Items are compared by their string form, so adapter items of any type can be
            // matched.
            if (item.equals(String.valueOf(spinner.getItemAtPosition(i)))) {
                spinner.setSelection(i);
                // idle runs the work queued on the main thread, so whatever reacts to the new
                // selection has run before the next step.
                test.idle();
                return;
            }
        }
        // An item not found fails with the spinner's current items in the message.
        throw new AssertionError("no " + item + " in " + items(screen, spinnerId));
    }

    /** Chooses the group's species, breed type, breed (or other breed) and sex. */
    static void choose(AppTestBase test, View screen, String[] group) {
        // Order matters: the breed type decides which breeds the breed spinner lists, and the sex
        // decides which count layout is shown.
        select(test, screen, R.id.species_spinner, group[0]);
        if (group[1] != null) {
            select(test, screen, R.id.breed_type_spinner, group[1]);
        }
        // A breed starting with "(" is an other breed. It is reached through Others(All breeds)
        // and then chosen in other_spinner.
        if (group[2] != null && group[2].startsWith("(")) {
            select(test, screen, R.id.species_type_spinner, "Others(All breeds)");
            select(test, screen, R.id.other_spinner, group[2]);
        } else if (group[2] != null) {
            select(test, screen, R.id.species_type_spinner, group[2]);
        }
        if (group[3] != null) {
            select(test, screen, R.id.gender_spinner, group[3]);
        }
    }

    /** Saves the group with the counts 1, 2, ... through Save, Yes and New Entry; returns their sum. */
    static int save(AppTestBase test, View screen, String[] group) {
        choose(test, screen, group);
        int sum = 0;
        for (int k = 5; k < group.length; k++) {
            // The field at index k gets k - 4, so the first count is 1. For Mithun, fields 5 and 6
            // get 1 and 2, a sum of 3.
            test.type(screen, id(screen, group[k]), String.valueOf(k - 4));
            sum += k - 4;
        }
        // Submit asks for confirmation, and dialogOk answers Yes. The success dialog's negative
        // button is New Entry, which leaves the form cleared.
        test.click(screen, R.id.submit_button);
        test.dialogOk();
        assertEquals(screen.getContext().getString(R.string.data_saved_successfully), test.dialogMessage());
        test.dialogButton(DialogInterface.BUTTON_NEGATIVE);
        return sum;
    }

    static int id(View screen, String name) {
        // Resolves a view id by its resource name; the result is 0 when the name is not an id.
        return screen.getResources().getIdentifier(name, "id", screen.getContext().getPackageName());
    }

    static String text(View screen, String idName) {
        return text(screen, id(screen, idName));
    }

    /** The household's stored livestock rows: species name, sex, subtotal and status, one a line. */
    static String rows(Activity main, String houseId) {
        StringBuilder out = new StringBuilder();
        // Reads the table directly rather than through the screens. try-with-resources closes the
        // cursor.
        try (Cursor c = new DatabaseHelper(main).getWritableDatabase(AppHelper.emptyvalue).rawQuery(
                "SELECT s.name, COALESCE(l.gender, ''), l.subtotal, l.status FROM ls_census_livestock l"
                        + " JOIN ref_species s ON s.id = l.species_code WHERE l.house_id = ? ORDER BY l.livestock_id",
                new String[]{houseId})) {
            while (c.moveToNext()) {
                // A gender stored as "0", like a null one turned into '' by COALESCE, prints as
                // empty.
                out.append(c.getString(0)).append(' ').append(c.getString(1).equals("0") ? "" : c.getString(1))
                        .append(' ').append(c.getString(2)).append(' ').append(c.getString(3)).append('\n');
            }
        }
        return out.toString();
    }
}
