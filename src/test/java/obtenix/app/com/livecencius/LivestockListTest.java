/*
 * Checks the saved-rows dialogs opened from the Male and Female count labels: what they list,
 * delete and edit. Each test first calls saveAll. It stores one row per GROUPS entry for household
 * "9" and records each row's subtotal in sums. The tests then change sums as they delete or edit,
 * and labels turns it into the labels the screen should show. list opens a group's row dialog,
 * edit opens the edit dialog from that list's first row, and shownLabels reads the labels the
 * counts screen shows.
 */
package obtenix.app.com.livecencius;

import static obtenix.app.com.livecencius.LivestockEntryTest.ALL;
import static obtenix.app.com.livecencius.LivestockEntryTest.GROUPS;
import static obtenix.app.com.livecencius.LivestockEntryTest.rows;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.DialogInterface;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;

/** Schedule III & IV, the saved livestock rows of each species: lists, delete and edit. */
public class LivestockListTest extends AppTestBase {

    /**
     * Shared state, set by saveAll before any other helper runs; editDialog is set by edit.
     */
    private LiveCenciusActivity main;
    private View screen;
    private String houseId;
    private Dialog editDialog;
    /** Saved subtotal of each group of LivestockEntryTest.GROUPS. */
    private final int[] sums = new int[GROUPS.length];

    @Test
    public void countLabelsListTheSavedRowsOfEachSpecies() {
        saveAll();
        for (int g = 0; g < GROUPS.length; g++) {
            String[] group = GROUPS[g];
            ListView list = list(group);
            Dialog dialog = ShadowDialog.getLatestDialog();
            // The dialog's species_name shows the species of the group.
            assertEquals(group[0], LivestockEntryTest.text(dialog.getWindow().getDecorView(), "species_name"));
            // One row is expected because each group is the only one saved for its species and
            // sex.
            assertEquals(group[0], 1, list.getChildCount());
            // A row begins with the breed, or the species when there is no breed. The regex strips
            // the code of an other breed, so "(035)Tharparkar" becomes "Tharparkar". The counts 1,
            // 2, ... follow, and the subtotal comes last.
            StringBuilder row = new StringBuilder(group[2] == null ? group[0] : group[2].replaceAll("\\(.*\\)", ""));
            for (int k = 5; k <= group.length; k++) {
                row.append('\n').append(k < group.length ? k - 4 : sums[g]);
            }
            assertTrue(texts(list), texts(list).startsWith(row + "\n"));
            // The female list dialog has its own close button.
            click(dialog.getWindow().getDecorView(), "Female".equals(group[3]) ? R.id.female_close_button : R.id.close_button);
            assertFalse(dialog.isShowing());
        }
        // Mithun has only a male group, so its female label finds nothing and shows a toast.
        LivestockEntryTest.select(this, screen, R.id.species_spinner, "Mithun");
        click(screen, R.id.female_total);
        assertEquals("No Record Found", toast());
    }

    @Test
    public void deleteAsksFirstAndYesRemovesTheRowAndUpdatesTheLabels() {
        saveAll();
        ListView list = list(GROUPS[0]);
        click(list.getChildAt(0), R.id.delete_button);
        assertEquals("Are you sure you want to delete ?", dialogMessage());
        // Answering No keeps every row, one stored line per group.
        dialogButton(DialogInterface.BUTTON_NEGATIVE);
        assertEquals(GROUPS.length, rows(main, houseId).split("\n").length);

        for (int g = 0; g < GROUPS.length; g++) {
            list = list(GROUPS[g]);
            View row = list.getChildAt(0);
            // A row offers either linear_delete_layout or delete_button; the test taps whichever
            // exists.
            click(row, row.findViewById(R.id.linear_delete_layout) == null ? R.id.delete_button : R.id.linear_delete_layout);
            dialogOk();
            assertEquals("Details are deleted", toast());
            // Zeroing the deleted group's sum makes labels give the expected result. After
            // deleting Cattle male, that is "Male :0|Female :21|Total :21".
            sums[g] = 0;
            assertEquals(GROUPS[g][0], labels(GROUPS[g][0]), shownLabels());
        }
        assertEquals("", rows(main, houseId));
    }

    @Test
    public void editShowsTheRowFollowsTheFieldsAndUpdateWritesIt() {
        saveAll();
        for (int g = 0; g < GROUPS.length; g++) {
            String[] group = GROUPS[g];
            List<EditText> fields = edit(group);
            List<String> values = new ArrayList<>();
            // The edit dialog's fields are the counts 1, 2, ... followed by the subtotal.
            for (int k = 5; k <= group.length; k++) {
                values.add(String.valueOf(k < group.length ? k - 4 : sums[g]));
            }
            assertEquals(group[0], values.toString(), values(fields));
            if (g == 0) {
                // Close discards the change
                fields.get(0).setText("9");
                // Closing the dialog and reopening it must show the saved values again, not the 9.
                click(editDialog.getWindow().getDecorView(), R.id.dialog_close_button);
                fields = edit(group);
                assertEquals(values.toString(), values(fields));
            }

            // A blank first count is refused with the blank message and gives that field focus.
            fields.get(0).setText("");
            click(editDialog.getWindow().getDecorView(), R.id.dialog_edit_button);
            assertTrue(dialogMessage().endsWith(" " + main.getString(R.string.blank_check_str2)));
            assertTrue(group[0], fields.get(0).isFocused());
            dialogOk();

            // A count past the int range leaves the total as it was.
            String total = fields.get(fields.size() - 1).getText().toString();
            // 12345678901 is above the int maximum of 2147483647, so typing it must leave the
            // total unchanged.
            fields.get(0).setText("12345678901");
            assertEquals(group[0], total, fields.get(fields.size() - 1).getText().toString());

            fields.get(0).setText("7");
            // The first count was 1, so 7 raises the subtotal by 6, for example from 21 to 27 for
            // Cattle male.
            sums[g] += 6;
            assertEquals(group[0], String.valueOf(sums[g]), fields.get(fields.size() - 1).getText().toString());
            click(editDialog.getWindow().getDecorView(), R.id.dialog_edit_button);
            assertEquals("Details updated successfully", toast());
            assertEquals(group[0], labels(group[0]), shownLabels());

            ListView list = list(group);
            // The list must now show the first count as 7, with the second still 2.
            assertTrue(group[0], texts(list).contains("\n7\n2\n"));
            // The list dialog is dismissed before the next group opens its own.
            ShadowDialog.getLatestDialog().dismiss();
        }
    }

    /** Saves every group of LivestockEntryTest.GROUPS for a new household through the counts screen. */
    private void saveAll() {
        main = login();
        screen = LivestockEntryTest.counts(this, main, submitHousehold(main, householdForm(main), "9"), ALL);
        houseId = shown(main).getArguments().getString("houseid");
        for (int g = 0; g < GROUPS.length; g++) {
            // sums[g] keeps the subtotal saved for group g, which later checks and labels rely on.
            sums[g] = LivestockEntryTest.save(this, screen, GROUPS[g]);
        }
    }

    /** Chooses the group's species and taps its Male (Female for female groups) count label. */
    private ListView list(String[] group) {
        LivestockEntryTest.select(this, screen, R.id.species_spinner, group[0]);
        boolean female = "Female".equals(group[3]);
        // Groups without sex are listed under the male label.
        click(screen, female ? R.id.female_total : R.id.male_total);
        // The ListView is looked up in the latest dialog, the one the tap opened.
        return (ListView) ShadowDialog.getLatestDialog().findViewById(female ? R.id.femaleListView : R.id.maleListView);
    }

    /** Taps the edit control of the group's row and returns the fields of the edit dialog. */
    private List<EditText> edit(String[] group) {
        View row = list(group).getChildAt(0);
        // As with delete, the edit control is either linear_edit_layout or edit_button.
        click(row, row.findViewById(R.id.linear_edit_layout) == null ? R.id.edit_button : R.id.linear_edit_layout);
        editDialog = ShadowDialog.getLatestDialog();
        List<EditText> fields = new ArrayList<>();
        collectFields(editDialog.getWindow().getDecorView(), fields);
        return fields;
    }

    private static void collectFields(View view, List<EditText> out) {
        // Depth-first, so fields come in layout order. The tests rely on the first being the first
        // count and the last the subtotal.
        if (view instanceof EditText) {
            out.add((EditText) view);
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collectFields(((ViewGroup) view).getChildAt(i), out);
            }
        }
    }

    private static String values(List<EditText> fields) {
        List<String> values = new ArrayList<>();
        for (EditText field : fields) {
            values.add(field.getText().toString());
        }
        return values.toString();
    }

    /** The Male/Female/Total (or "<Species> Count :") labels the saved counts of the species give. */
    private String labels(String species) {
        int male = 0, female = 0;
        for (int g = 0; g < GROUPS.length; g++) {
            if (GROUPS[g][0].equals(species)) {
                // A species without sex has a single group, so its label is returned at the first
                // match.
                if (GROUPS[g][3] == null) {
                    return species + " Count :" + sums[g] + "||";
                }
                if ("Female".equals(GROUPS[g][3])) {
                    female += sums[g];
                } else {
                    male += sums[g];
                }
            }
        }
        // For example, Cattle with sums 21 and 21 gives "Male :21|Female :21|Total :42".
        return "Male :" + male + "|Female :" + female + "|Total :" + (male + female);
    }

    private String shownLabels() {
        // Joined in the same form labels returns, so the two compare directly.
        return LivestockEntryTest.text(screen, "male_total") + "|" + LivestockEntryTest.text(screen, "female_total") + "|"
                + LivestockEntryTest.text(screen, "total");
    }
}
