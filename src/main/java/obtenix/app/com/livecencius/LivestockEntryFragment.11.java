package obtenix.app.com.livecencius;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.support.v4.a.j;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import java.util.ArrayList;

import utills.AppHelper;
import utills.CustomButtonView;
import utills.MyTextViewBold;

/**
 * Form that records livestock counts for one farm, keyed by species, breed, breed type and gender.
 * Each entry is saved with status "inprogress".
 */
public class LivestockEntryFragment extends j {
    private MyTextViewBold maleCountText, femaleCountText, totalCountText;
    private Spinner breedSpinner, breedTypeSpinner, speciesSpinner, genderSpinner, otherBreedSpinner;
    private EditText deathA, deathB, deathC, femaleFieldOne, femaleFieldTwo, femaleFieldThree;
    private CustomButtonView saveButton;
    private LinearLayout breedTypeContainer, otherBreedContainer;
    private LivestockFormValidator validator;
    private DatabaseHelper database;
    private AppHelper alertHelper;
    private String farmId, entryDate = null, entryId;
    private ArrayList<String> breedList, speciesList, otherBreedList;
    private ArrayList<Breed> breedItems;
    /**
     * Saved with the row as "yes" when the breed came from the other-breed spinner and "no" when
     * it came from the main one. It is only reassigned once a breed resolves.
     */
    private String otherBreedFlag = "no";
    private RelativeLayout speciesLayout, breedTypeLayout, breedLayout, otherBreedLayout, genderLayout;

    /**
     * These hold the current save attempt. The "Yes" listener reads them when it is clicked, not
     * when the dialog is built. Another call to validateAndSave2 before that click changes what
     * gets inserted.
     */
    String gender = "Male", species = null, category = null, breed = null, ageGroup2 = null, address = null, comment = null,
            femaleField6 = null, draftNote = null, quantityOne = null, quantityTwo = null, quantityThree = null;

    /**
     * Validates the form, rejects duplicates, asks for confirmation, then inserts one row and
     * refreshes the totals. Only the first failing check is reported, and its layout is
     * highlighted.
     */
    public void validateAndSave2() {

        // Clear what the previous attempt left behind so a failed validation cannot reuse stale
        // values. Gender defaults to "Male"; only the female branch overwrites it.
        gender = "Male";
        species = null;
        category = null;
        breed = null;
        quantityOne = null;
        quantityTwo = null;
        quantityThree = null;

        // Breed type, breed and gender are checked in this order before anything is read. Checking
        // stops at the first spinner still on "Select".
        if (breedTypeSpinner.getSelectedItem().toString().equalsIgnoreCase("Select")) {
            breedTypeLayout.setBackgroundResource(R.drawable.all_edit_text_highlighted_background);
            alertHelper.showTitledDialog(a(R.string.app_name), "Please select breed type.");
        } else if (breedSpinner.getSelectedItem().toString().equalsIgnoreCase("Select")) {
            breedLayout.setBackgroundResource(R.drawable.all_edit_text_highlighted_background);
            alertHelper.showMessageDialog("Please select breed name.");
        } else if (genderSpinner.getSelectedItem().toString().equalsIgnoreCase("Select")) {
            genderLayout.setBackgroundResource(R.drawable.all_edit_text_highlighted_background);
            alertHelper.showMessageDialog("Please select gender.");
        } else if (genderSpinner.getSelectedItem().toString().equalsIgnoreCase("Male")) {

            if (!speciesSpinner.getSelectedItem().toString().equalsIgnoreCase("Select")) {
                int speciesPosition = speciesSpinner.getSelectedItemPosition();
                // The spinner position indexes speciesList directly, so the list must line up
                // one-to-one with the spinner's entries.
                species = speciesList.get(speciesPosition);
            }
            String selectedBreedWithName;
            // The main breed spinner counts only when the other-breed container is GONE. If that
            // container is INVISIBLE, neither case matches, breed stays null, and the breed prompt
            // is shown.
            if (!breedSpinner.getSelectedItem().toString().equalsIgnoreCase("Select") && otherBreedContainer.getVisibility() == View.GONE) {
                int breedPosition = breedSpinner.getSelectedItemPosition();
                breed = breedList.get(breedPosition);
                selectedBreedWithName = breedSpinner.getSelectedItem().toString().trim();
                otherBreedFlag = "no";
            } else if (otherBreedContainer.getVisibility() == View.VISIBLE && !otherBreedSpinner.getSelectedItem().toString().equalsIgnoreCase("Select")) {
                int otherBreedPosition = otherBreedSpinner.getSelectedItemPosition();
                breed = otherBreedList.get(otherBreedPosition);
                selectedBreedWithName = otherBreedSpinner.getSelectedItem().toString().trim();
                otherBreedFlag = "yes";
            } else {
                breed = null;
                selectedBreedWithName = null;
            }

            // Example: "(3)Gir" gives "Gir", and "A)B)C" gives "B". The label was trimmed before
            // splitting, so "(3) Gir" keeps its leading space. A label ending in ")" splits into
            // one piece, and index 1 then throws.
            String breedName = null;

            // Breed label without the part up to the closing parenthesis
            if (selectedBreedWithName != null && selectedBreedWithName.contains(")"))
                breedName = selectedBreedWithName.split("\\)")[1];
            else
                breedName = selectedBreedWithName;

            category = null;
            try {
                if (breedTypeContainer.getVisibility() == View.VISIBLE) {
                    // Minus one skips the spinner's first entry, so position 3 maps to
                    // breedItems.get(2). Any exception here, such as index -1 from position 0,
                    // leaves category null.
                    category = breedItems.get(breedTypeSpinner.getSelectedItemPosition() - 1).getId();
                }
            } catch (Exception exception) {
            }

            // The male branch reads the death fields. Values are kept as trimmed strings and may
            // be empty.
            quantityOne = deathA.getText().toString().trim();
            quantityTwo = deathB.getText().toString().trim();
            quantityThree = deathC.getText().toString().trim();

            if (species == null) {
                speciesLayout.setBackgroundResource(R.drawable.all_edit_text_highlighted_background);
                alertHelper.showTitledDialog(a(R.string.app_name), a(R.string.please_select_species));
            } else if (otherBreedContainer.getVisibility() == View.VISIBLE && breed == null) {
                otherBreedLayout.setBackgroundResource(R.drawable.all_edit_text_highlighted_background);
                alertHelper.showMessageDialog("Please select other breed name.");
            } else if (breed == null) {
                breedLayout.setBackgroundResource(R.drawable.all_edit_text_highlighted_background);
                alertHelper.showTitledDialog(a(R.string.app_name), a(R.string.please_select_breed));
            } else if (database.countExistingEntries(species, genderSpinner.getSelectedItem().toString().trim(), breedName, farmId, breed, category) > 0) {
                alertHelper.showTitledDialog(a(R.string.app_name), a(R.string.data_exists_for_this_breed));
            } else if (validator.validateSixMonthsThreshold(deathA, deathB)) {
                // deathC must hold an integer: parseInt throws NumberFormatException on empty or
                // non-digit text. Zero is rejected.
                if (Integer.parseInt(deathC.getText().toString().trim()) == 0) {
                    alertHelper.showMessageDialog(a(R.string.enter_atleast_one_val));
                } else {
                    // Nothing is written until "Yes" is chosen. "No" just closes the dialog and
                    // keeps the entered values.
                    AlertDialog.Builder builder = new AlertDialog.Builder(i());
                    builder.setTitle(a(R.string.app_name));
                    builder.setMessage(i().getString(R.string.total_check_str));
                    builder.setPositiveButton("Yes", new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int which) {
                            // quantityThree fills two adjacent slots, and entryDate fills both
                            // date slots. Argument position decides where each value is stored.
                            database.insertEntry(farmId, species, category, breed, gender, null, null, null, null,
                                    null, null, null, null, null, null, null, null, quantityThree, quantityThree, null, null,
                                    null, null, null, null, null, null, null, null, null, null, null, null, null, null,
                                    null, null, null, null, null, null, null, null, null, null, null, null, null, null,
                                    null, null, null, null, null, null, quantityOne, quantityTwo, null, null, null, null,
                                    null, null, null, null, null, null, null, null, null, null, null, null, null, null,
                                    null, null, null, null, null, null, entryDate, entryDate, entryId, "inprogress", otherBreedFlag);

                            AlertDialog.Builder builder = new AlertDialog.Builder(i());
                            builder.setTitle(a(R.string.app_name));
                            builder.setMessage(a(R.string.data_saved_successfully));
                            // A gender with no rows is shown as 0 without calling sumValues. The
                            // total is always summed. Counts are queried after the insert, so they
                            // include the new row.
                            if (database.countByGender("Male", species, farmId) == 0)
                                maleCountText.setText("Male :0");
                            else
                                maleCountText.setText("Male :" + sumValues(database.getGenderItems(new ArrayList<String>(), species, "Male", farmId)));
                            if (database.countByGender("Female", species, farmId) == 0)
                                femaleCountText.setText("Female :0");
                            else
                                femaleCountText.setText("Female :" + sumValues(database.getGenderItems(new ArrayList<String>(), species, "Female", farmId)));
                            totalCountText.setText("Total :" + sumValues(database.getTotalItems(new ArrayList<String>(), species, farmId)));
                            builder.setPositiveButton("OK", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    openNextFragment();
                                }
                            });
                            builder.setNegativeButton("New Entry", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    // Clears only this gender's three quantity fields. Species and
                                    // breed selections are left as they are.
                                    new EntryForm().resetFields(deathA, deathB, deathC);
                                }
                            });
                            // show() does not block, so the two resets below run right away,
                            // before OK or New Entry is pressed.
                            builder.show();
                            resetCountLabels();
                            resetSpinners();
                        }
                    });
                    builder.setNegativeButton("No", new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int which) {

                        }
                    });
                    builder.show();
                }
            }
        } else {
            // Reached for every gender value other than "Select" and "Male".
            gender = "Female";

            if (!speciesSpinner.getSelectedItem().toString().equalsIgnoreCase("Select")) {
                int speciesPosition = speciesSpinner.getSelectedItemPosition();
                species = speciesList.get(speciesPosition);
            }
            String selectedBreedWithName;
            if (!breedSpinner.getSelectedItem().toString().equalsIgnoreCase("Select") && otherBreedContainer.getVisibility() == View.GONE) {
                int breedPosition = breedSpinner.getSelectedItemPosition();
                breed = breedList.get(breedPosition);
                selectedBreedWithName = breedSpinner.getSelectedItem().toString().trim();
                otherBreedFlag = "no";
            } else if (otherBreedContainer.getVisibility() == View.VISIBLE && !otherBreedSpinner.getSelectedItem().toString().equalsIgnoreCase("Select")) {
                int otherBreedPosition = otherBreedSpinner.getSelectedItemPosition();
                breed = otherBreedList.get(otherBreedPosition);
                selectedBreedWithName = otherBreedSpinner.getSelectedItem().toString().trim();
                otherBreedFlag = "yes";
            } else {
                breed = null;
                selectedBreedWithName = null;
            }

            String breedName = null;

            // Breed label without the part up to the closing parenthesis
            if (selectedBreedWithName != null && selectedBreedWithName.contains(")"))
                breedName = selectedBreedWithName.split("\\)")[1];
            else
                breedName = selectedBreedWithName;

            category = null;
            try {
                if (breedTypeContainer.getVisibility() == View.VISIBLE) {
                    category = breedItems.get(breedTypeSpinner.getSelectedItemPosition() - 1).getId();
                }
            } catch (Exception exception) {
            }
            // The female branch reads its own three fields instead of the death fields.
            quantityOne = femaleFieldOne.getText().toString().trim();
            quantityTwo = femaleFieldTwo.getText().toString().trim();
            quantityThree = femaleFieldThree.getText().toString().trim();

            if (species == null) {
                speciesLayout.setBackgroundResource(R.drawable.all_edit_text_highlighted_background);
                alertHelper.showTitledDialog(a(R.string.app_name), a(R.string.please_select_species));
            } else if (otherBreedContainer.getVisibility() == View.VISIBLE && breed == null) {
                otherBreedLayout.setBackgroundResource(R.drawable.all_edit_text_highlighted_background);
                alertHelper.showMessageDialog("Please select other breed name.");
            } else if (breed == null) {
                breedLayout.setBackgroundResource(R.drawable.all_edit_text_highlighted_background);
                alertHelper.showTitledDialog(a(R.string.app_name), a(R.string.please_select_breed));
            } else if (database.countExistingEntries(species, genderSpinner.getSelectedItem().toString().trim(), breedName, farmId, breed, category) > 0) {
                alertHelper.showTitledDialog(a(R.string.app_name), a(R.string.data_exists_for_this_breed));
            } else if (validator.validateSixMonthsThreshold(femaleFieldOne, femaleFieldTwo)) {
                // Same integer rule as the male branch: parseInt throws on empty or non-digit
                // text, and zero is rejected.
                if (Integer.parseInt(femaleFieldThree.getText().toString().trim()) == 0) {
                    alertHelper.showMessageDialog(a(R.string.enter_atleast_one_val));
                } else {
                    AlertDialog.Builder builder = new AlertDialog.Builder(i());
                    builder.setTitle(a(R.string.app_name));
                    builder.setMessage(i().getString(R.string.total_check_str));
                    builder.setPositiveButton("Yes", new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int which) {
                            // Unlike the male branch, quantityOne and quantityTwo sit two slots
                            // later here. The two insert calls cannot be swapped.
                            database.insertEntry(farmId, species, category, breed, gender, null, null, null, null,
                                    null, null, null, null, null, null, null, null, quantityThree, quantityThree, null, null,
                                    null, null, null, null, null, null, null, null, null, null, null, null, null, null,
                                    null, null, null, null, null, null, null, null, null, null, null, null, null, null,
                                    null, null, null, null, null, null, null, null, quantityOne, quantityTwo, null, null,
                                    null, null, null, null, null, null, null, null, null, null, null, null, null, null,
                                    null, null, null, null, null, null, entryDate, entryDate, entryId, "inprogress", otherBreedFlag);
                            AlertDialog.Builder builder = new AlertDialog.Builder(i());
                            builder.setTitle(a(R.string.app_name));
                            builder.setMessage(a(R.string.data_saved_successfully));
                            if (database.countByGender("Male", species, farmId) == 0)
                                maleCountText.setText("Male :0");
                            else
                                maleCountText.setText("Male :" + sumValues(database.getGenderItems(new ArrayList<String>(), species, "Male", farmId)));
                            if (database.countByGender("Female", species, farmId) == 0)
                                femaleCountText.setText("Female :0");
                            else
                                femaleCountText.setText("Female :" + sumValues(database.getGenderItems(new ArrayList<String>(), species, "Female", farmId)));
                            totalCountText.setText("Total :" + sumValues(database.getTotalItems(new ArrayList<String>(), species, farmId)));
                            builder.setPositiveButton("OK", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    openNextFragment();
                                }
                            });
                            builder.setNegativeButton("New Entry", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    new EntryForm().resetFields(femaleFieldOne, femaleFieldTwo, femaleFieldThree);
                                }
                            });
                            // The dialog does not wait, so the resets below run before any button
                            // is chosen.
                            builder.show();
                            resetCountLabels();
                            resetSpinners();
                        }
                    });
                    builder.setNegativeButton("No", new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int which) {

                        }
                    });
                    builder.show();
                }
            }
        }
    }
}
