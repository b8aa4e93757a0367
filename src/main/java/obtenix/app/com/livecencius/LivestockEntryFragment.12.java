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
 * Fragment that validates the livestock entry form (species, breed, gender and
 * the count fields) and saves the entered counts.
 */
public class LivestockEntryFragment extends j {

    /** Current farm id */
    private String farmId;

    private CustomButtonView saveButton;

    private Spinner speciesSpinner;

    /** Species values matching the species spinner positions */
    private ArrayList<String> speciesList;

    private DatabaseHelper database;

    private Spinner breedSpinner;

    /** Breed values matching the breed spinner positions */
    private ArrayList<String> breedList;

    /** Breed values matching the other breed spinner positions */
    private ArrayList<String> otherBreedList;

    private Spinner genderSpinner;

    private MyTextViewBold maleCountText;

    private MyTextViewBold femaleCountText;

    private MyTextViewBold totalCountText;

    /** Male count fields */
    private EditText birthA, birthB, birthC, birthD;

    /** Female count fields */
    private EditText femaleValueOne, femaleValueTwo, femaleValueThree,
            femalePonySubtotalEdit;

    /** Mule count fields */
    private EditText gainA, gainB, gainC;

    private EditText castrationD;

    private AppHelper alertHelper;

    private RelativeLayout genderLayout;

    private RelativeLayout otherBreedLayout;

    private LivestockFormValidator validator;

    /** Current entry id */
    private String entryId;

    private Spinner otherBreedSpinner;

    /** Parent layout of the other breed spinner */
    private LinearLayout otherBreedContainer;

    private RelativeLayout speciesLayout;

    private RelativeLayout breedLayout;

    private String entryDate = null;

    /** Gender value: "Male", "Female", or "0" for mules */
    String gender = "Male";

    String species = null;

    String category = null;

    String breed = null;

    String femaleTotal = null;

    String ageGroup2 = null;

    String subTotal1 = null;

    String maleField7 = null;

    String draftNote = null;

    String total4 = null;

    String muleValueExtra = null;

    String maleValue1 = null;

    String maleValue2 = null;

    String maleValue3 = null;

    String femaleValue1 = null;

    String femaleValue2 = null;

    String femaleValue3 = null;

    String totalEntered = null;

    /** "yes" when the breed comes from the other breed spinner */
    private String otherBreedFlag = "no";

    /**
     * Checks the form and, after the user confirms, saves one male or female entry. The per-entry
     * fields are cleared first so that values from an earlier call do not carry over. Checks run
     * in a fixed order and only the first failure is reported: breed spinner, gender spinner,
     * species, other breed, breed, duplicate entry, field validation, then a non-zero total.
     */
    public void saveLivestockEntry() {
        gender = "Male";
        species = null;
        category = null;
        breed = null;
        maleValue2 = null;
        maleValue3 = null;
        maleValue1 = null;
        femaleValue1 = null;
        femaleValue2 = null;
        femaleValue3 = null;
        totalEntered = null;

        // "Select" is the placeholder item and is compared without regard to case. This check runs
        // before the species check, so a missing breed is reported even when species is also
        // missing.
        if (breedSpinner.getSelectedItem().toString().equalsIgnoreCase("Select")) {
            breedLayout.setBackgroundResource(R.drawable.all_edit_text_highlighted_background);
            alertHelper.showMessageDialog("Please select breed name.");
        } else if (genderSpinner.getSelectedItem().toString().equalsIgnoreCase("Select")) {
            genderLayout.setBackgroundResource(R.drawable.all_edit_text_highlighted_background);
            alertHelper.showMessageDialog("Please select gender.");
        } else if (genderSpinner.getSelectedItem().toString().equalsIgnoreCase("Male")) {
            // Species stays null unless a real item is chosen. speciesList is indexed by spinner
            // position, so it must be in the same order as the spinner's items.
            if (!speciesSpinner.getSelectedItem().toString()
                    .equalsIgnoreCase("Select")) {
                species = speciesList.get(speciesSpinner
                        .getSelectedItemPosition());
            }
            // The main breed spinner is used only while the other breed container is GONE, and the
            // other breed spinner only while it is VISIBLE. In any other visibility state breed
            // stays null. For a label such as "(3)Local", breed2 becomes "Local". For "(3) Local"
            // it becomes " Local", because the part after ")" is not trimmed.
            String selectedBreed;
            if (!breedSpinner.getSelectedItem().toString()
                    .equalsIgnoreCase("Select") && otherBreedContainer.getVisibility() == View.GONE) {
                breed = breedList.get(breedSpinner.getSelectedItemPosition());
                selectedBreed = breedSpinner.getSelectedItem().toString().trim();
                otherBreedFlag = "no";
            } else if (otherBreedContainer.getVisibility() == View.VISIBLE &&
                    !otherBreedSpinner.getSelectedItem().toString().equalsIgnoreCase("Select")) {
                breed = otherBreedList.get(otherBreedSpinner.getSelectedItemPosition());
                selectedBreed = otherBreedSpinner.getSelectedItem().toString().trim();
                otherBreedFlag = "yes";
            } else {
                breed = null;
                selectedBreed = null;
            }

            // keep the text after the first ")" of the breed label
            String breed2 = selectedBreed != null && selectedBreed.contains(")")
                    ? selectedBreed.split("\\)")[1] : selectedBreed;
            // Category is never set for these entries.
            category = null;

            // The counts are kept as trimmed text. They are stored as entered and are not
            // converted to numbers.
            maleValue1 = birthA.getText().toString().trim();
            maleValue2 = birthB.getText().toString().trim();
            maleValue3 = birthC.getText().toString().trim();
            totalEntered = birthD.getText().toString().trim();

            // The null species left by a "Select" choice is reported here with the species layout
            // highlighted.
            if (species == null) {
                speciesLayout
                        .setBackgroundResource(R.drawable.all_edit_text_highlighted_background);
                alertHelper
                        .showTitledDialog(
                                a(R.string.app_name),
                                a(R.string.please_select_species));
            } else if (otherBreedContainer.getVisibility() == View.VISIBLE
                    && breed == null) {
                // When the other breed list is showing, the missing choice is flagged on that
                // layout rather than on the main breed layout.
                otherBreedLayout
                        .setBackgroundResource(R.drawable.all_edit_text_highlighted_background);
                alertHelper
                        .showMessageDialog("Please select other breed name.");
            } else if (breed == null) {
                breedLayout
                        .setBackgroundResource(R.drawable.all_edit_text_highlighted_background);
                alertHelper
                        .showTitledDialog(
                                a(R.string.app_name),
                                a(R.string.please_select_breed));
            } else if (database.countBreedEntries(species, genderSpinner.
                    getSelectedItem().toString().trim(), breed2, farmId, breed) > 0) {
                // Only one entry is allowed per species, gender, breed and farm. The gender passed
                // is the spinner text, not the gender field. The duplicate check receives both the
                // trimmed label text and the list value.
                alertHelper
                        .showTitledDialog(
                                a(R.string.app_name),
                                a(R.string.data_exists_for_this_breed));
            } else if (validator.validateGenderFields(birthA, birthB, birthC)) {
                // This step is reached only after validateGenderFields accepts the three male
                // fields. birthD must then hold an integer, and a total of 0 means nothing was
                // entered.
                if (Integer.parseInt(birthD.getText().toString().trim()) == 0) {

                    alertHelper.showMessageDialog(a(R.string.enter_atleast_one_val));
                } else {
                    // Nothing is written until the user answers Yes. No closes the dialog and
                    // leaves the form as it is.
                    AlertDialog.Builder builder = new AlertDialog.Builder(i());
                    builder.setTitle(a(R.string.app_name));
                    builder.setMessage(i().getString(R.string.total_check_str));
                    builder.setPositiveButton("Yes", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            // The arguments are positional. The total is passed twice, entryDate
                            // is passed twice, and the status is always "inprogress". The male
                            // values occupy different slots from the female and mule values.
                            // Adding or removing a single null moves every later value into
                            // another column.
                            database.insertEntry(farmId, species, category, breed, gender, null, null, null, null,
                                    null, null, null, null, null, null, null, null, totalEntered, totalEntered, null, null,
                                    null, null, null, null, null, null, null, null, null, null, null, null, null, null,
                                    null, null, null, null, null, null, null, null, null, null, null, null, null, null,
                                    null, null, null, null, null, null, null, null, null, null, maleValue1, maleValue2,
                                    maleValue3, null, null, null, null, null, null, null, null, null, null, null, null,
                                    null, null, null, null, null, null, null, entryDate, entryDate, entryId,
                                    "inprogress", otherBreedFlag);
                            // The labels are refreshed after the insert so that the counts include
                            // the entry just saved.
                            AlertDialog.Builder builder5 = new AlertDialog.Builder(
                                    i());
                            builder5.setTitle(a(R.string.app_name));
                            builder5.setMessage(a(R.string.data_saved_successfully));

                            // When there are no entries for a gender, the label shows 0 directly
                            // instead of summing an empty result.
                            if (database.countGenderEntries("Male", species, farmId) == 0) {
                                maleCountText.setText("Male :" + 0);
                            } else {
                                maleCountText
                                        .setText("Male :"
                                                + String.valueOf(sumValues(database
                                                .getGenderTotals(new ArrayList<String>(), species,
                                                        "Male", farmId))));
                            }
                            if (database.countGenderEntries("Female", species, farmId) == 0) {
                                femaleCountText.setText("Female :" + 0);

                            } else {
                                femaleCountText
                                        .setText("Female :"
                                                + String.valueOf(sumValues(database
                                                .getGenderTotals(new ArrayList<String>(), species,
                                                        "Female", farmId))));

                            }
                            // The species total is refreshed whatever the gender counts were.
                            totalCountText
                                    .setText("Total :"
                                            + String.valueOf(sumValues(database
                                            .getSpeciesTotals(
                                                    new ArrayList<String>(),
                                                    species, farmId))));

                            // OK moves to the next screen. "New Entry" clears the male fields so
                            // another breed can be entered.
                            builder5.setPositiveButton("OK",
                                    new DialogInterface.OnClickListener() {

                                        @Override
                                        public void onClick(DialogInterface dialog,
                                                            int which) {

                                            openNextFragment();
                                        }
                                    });
                            builder5.setNegativeButton("New Entry",
                                    new DialogInterface.OnClickListener() {

                                        @Override
                                        public void onClick(DialogInterface dialog,
                                                            int which) {
                                            new EntryForm().resetMaleFields(
                                                    birthA, birthB,
                                                    birthC, birthD);
                                        }
                                    });
                            // show() does not wait for a button press. resetCountLabels and
                            // resetSpinners therefore run as soon as the dialog appears, before
                            // either button is chosen.
                            builder5.show();
                            resetCountLabels();
                            resetSpinners();
                        }
                    });
                    builder.setNegativeButton("No", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {

                        }
                    });
                    builder.show();
                }
            }
        } else {
            // The female branch stores gender as "Female" regardless of the exact spinner text.
            gender = "Female";
            if (!speciesSpinner.getSelectedItem().toString()
                    .equalsIgnoreCase("Select")) {
                species = speciesList.get(speciesSpinner
                        .getSelectedItemPosition());
            }
            String selectedBreed;
            if (!breedSpinner.getSelectedItem().toString()
                    .equalsIgnoreCase("Select") && otherBreedContainer.getVisibility() == View.GONE) {
                breed = breedList.get(breedSpinner.getSelectedItemPosition());
                selectedBreed = breedSpinner.getSelectedItem().toString().trim();
                otherBreedFlag = "no";
            } else if (otherBreedContainer.getVisibility() == View.VISIBLE &&
                    !otherBreedSpinner.getSelectedItem().toString().equalsIgnoreCase("Select")) {
                breed = otherBreedList.get(otherBreedSpinner.getSelectedItemPosition());
                selectedBreed = otherBreedSpinner.getSelectedItem().toString().trim();
                otherBreedFlag = "yes";
            } else {
                breed = null;
                selectedBreed = null;
            }

            // keep the text after the first ")" of the breed label
            String breed2 = selectedBreed != null && selectedBreed.contains(")")
                    ? selectedBreed.split("\\)")[1] : selectedBreed;
            category = null;

            // The female counts come from the three female fields, and the total comes from
            // femalePonySubtotalEdit.
            femaleValue1 = femaleValueOne.getText().toString().trim();
            femaleValue2 = femaleValueTwo.getText().toString().trim();
            femaleValue3 = femaleValueThree.getText().toString().trim();
            totalEntered = femalePonySubtotalEdit.getText().toString().trim();

            if (species == null) {
                speciesLayout
                        .setBackgroundResource(R.drawable.all_edit_text_highlighted_background);
                alertHelper
                        .showTitledDialog(
                                a(R.string.app_name),
                                a(R.string.please_select_species));
            } else if (otherBreedContainer.getVisibility() == View.VISIBLE
                    && breed == null) {
                otherBreedLayout
                        .setBackgroundResource(R.drawable.all_edit_text_highlighted_background);
                alertHelper
                        .showMessageDialog("Please select other breed name.");
            } else if (breed == null) {
                breedLayout
                        .setBackgroundResource(R.drawable.all_edit_text_highlighted_background);
                alertHelper
                        .showTitledDialog(
                                a(R.string.app_name),
                                a(R.string.please_select_breed));
            } else if (database.countBreedEntries(species, genderSpinner.
                    getSelectedItem().toString().trim(), breed2, farmId, breed) > 0) {
                alertHelper
                        .showTitledDialog(
                                a(R.string.app_name),
                                a(R.string.data_exists_for_this_breed));
            } else if (validator.validateGenderFields(femaleValueOne, femaleValueTwo, femaleValueThree)) {

                // This step is reached only after validateGenderFields accepts the three female
                // fields. The total must parse as an integer, and 0 is rejected.
                if (Integer.parseInt(femalePonySubtotalEdit.getText().toString().trim()) == 0) {

                    alertHelper
                            .showMessageDialog(a(R.string.enter_atleast_one_val));
                } else {

                    AlertDialog.Builder builder = new AlertDialog.Builder(i());
                    builder.setTitle(a(R.string.app_name));
                    builder.setMessage(i().getString(R.string.total_check_str));
                    builder.setPositiveButton("Yes", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {

                            // Same call as in the male branch, but the three female values sit
                            // earlier in the argument list than the male values do.
                            database.insertEntry(farmId, species, category, breed, gender, null, null, null, null,
                                    null, null, null, null, null, null, null, null, totalEntered, totalEntered, null, null,
                                    null, null, null, null, null, null, null, null, null, null, null, null, null, null,
                                    null, null, null, null, null, null, null, null, null, null, null, null, null, null,
                                    null, null, null, null, null, null, null, null, null, null, null, null, null,
                                    femaleValue1, femaleValue2, femaleValue3, null, null, null, null, null, null, null, null,
                                    null, null, null, null, null, null, null, null, entryDate, entryDate, entryId,
                                    "inprogress", otherBreedFlag);
                            AlertDialog.Builder builder5 = new AlertDialog.Builder(
                                    i());
                            builder5.setTitle(a(R.string.app_name));
                            builder5.setMessage(a(R.string.data_saved_successfully));

                            if (database.countGenderEntries("Male", species, farmId) == 0) {
                                maleCountText.setText("Male :" + 0);
                            } else {
                                maleCountText
                                        .setText("Male :"
                                                + String.valueOf(sumValues(database
                                                .getGenderTotals(new ArrayList<String>(), species,
                                                        "Male", farmId))));
                            }
                            if (database.countGenderEntries("Female", species, farmId) == 0) {
                                femaleCountText.setText("Female :" + 0);

                            } else {
                                femaleCountText
                                        .setText("Female :"
                                                + String.valueOf(sumValues(database
                                                .getGenderTotals(new ArrayList<String>(), species,
                                                        "Female", farmId))));

                            }
                            totalCountText
                                    .setText("Total :"
                                            + String.valueOf(sumValues(database
                                            .getSpeciesTotals(
                                                    new ArrayList<String>(),
                                                    species, farmId))));

                            builder5.setPositiveButton("OK",
                                    new DialogInterface.OnClickListener() {

                                        @Override
                                        public void onClick(DialogInterface dialog,
                                                            int which) {

                                            openNextFragment();
                                        }
                                    });
                            builder5.setNegativeButton("New Entry",
                                    new DialogInterface.OnClickListener() {

                                        @Override
                                        public void onClick(DialogInterface dialog,
                                                            int which) {
                                            // femaleValueThree is cleared here. The reset helper
                                            // is given femaleValueOne, femaleValueTwo,
                                            // femalePonySubtotalEdit and castrationD.
                                            femaleValueThree.setText(null);

                                            new EntryForm().resetFemaleFields(femaleValueOne,
                                                    femaleValueTwo, femalePonySubtotalEdit, castrationD);

                                        }
                                    });
                            builder5.show();
                            resetCountLabels();
                            resetSpinners();
                        }
                    });
                    builder.setNegativeButton("No", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {

                        }
                    });
                    builder.show();
                }
            }
        }
    }

    /**
     * Saves a mule entry. Gender is stored as "0". Unlike the male and female path, no breed is
     * required and there is no gender spinner check, so breed may be null when saved. Checks run
     * in order: species, duplicate for the species, field validation, then a non-zero total.
     */
    public void saveMuleEntry() {
        gender = "0";
        species = null;
        category = null;
        breed = null;
        maleValue1 = null;
        muleValueExtra = null;
        maleValue3 = null;
        femaleValue1 = null;
        femaleValue2 = null;
        femaleValue3 = null;
        totalEntered = null;


        if (!speciesSpinner.getSelectedItem().toString()
                .equalsIgnoreCase("Select")) {
            species = speciesList.get(speciesSpinner
                    .getSelectedItemPosition());
        }
        // The breed is chosen by the same visibility rule as in saveLivestockEntry. It is optional
        // here and only passed through to the insert.
        if (!breedSpinner.getSelectedItem().toString()
                .equalsIgnoreCase("Select") && otherBreedContainer.getVisibility() == View.GONE) {
            breed = breedList.get(breedSpinner.getSelectedItemPosition());
            otherBreedFlag = "no";
        } else if (otherBreedContainer.getVisibility() == View.VISIBLE &&
                !otherBreedSpinner.getSelectedItem().toString().equalsIgnoreCase("Select")) {
            breed = otherBreedList.get(otherBreedSpinner.getSelectedItemPosition());
            otherBreedFlag = "yes";
        } else {
            breed = null;
        }
        category = null;

        // The mule counts reuse maleValue1 and muleValueExtra, and gainC holds the total.
        maleValue1 = gainA.getText().toString().trim();
        muleValueExtra = gainB.getText().toString().trim();
        totalEntered = gainC.getText().toString().trim();

        if (species == null) {
            speciesLayout
                    .setBackgroundResource(R.drawable.all_edit_text_highlighted_background);
            alertHelper
                    .showTitledDialog(
                            a(R.string.app_name),
                            a(R.string.please_select_species));
        } else if (database.countSpeciesEntries(species, farmId) > 0) {
            // Only one mule entry is allowed per species and farm, whatever the breed.
            alertHelper
                    .showTitledDialog(
                            a(R.string.app_name),
                            "Entry already exists for this species");
        } else if (validator.validateMuleFields(gainA, gainB)) {
            // This step is reached only after validateMuleFields accepts gainA and gainB. gainC
            // must parse as an integer, and 0 is rejected.
            if (Integer.parseInt(gainC.getText().toString().trim()) == 0) {

                alertHelper.showMessageDialog(a(R.string.enter_atleast_one_val));
            } else {
                AlertDialog.Builder builder = new AlertDialog.Builder(i());
                builder.setTitle(a(R.string.app_name));
                builder.setMessage(i().getString(R.string.total_check_str));
                builder.setPositiveButton("Yes", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // This uses the same positional layout as the other inserts, with the two
                        // mule values in their own slots.
                        database.insertEntry(farmId, species, category, breed, gender, null, null, null, null,
                                null, null, null, null, null, null, null, null, totalEntered, totalEntered, null, null,
                                null, null, null, null, null, null, null, null, null, null, null, null, null, null,
                                null, null, null, null, null, null, null, null, null, null, null, null, null, null,
                                null, null, null, null, null, null, null, null, null, null, null, null, null, null,
                                null, null, maleValue1, muleValueExtra, null, null, null, null, null, null, null, null,
                                null, null, null, null, null, null, entryDate, entryDate, entryId, "inprogress",
                                otherBreedFlag);
                        AlertDialog.Builder builder5 = new AlertDialog.Builder(
                                i());
                        builder5.setTitle(a(R.string.app_name));
                        builder5.setMessage(a(R.string.data_saved_successfully));

                        // For mules, the species total is shown as the mule count. The female and
                        // total labels are blanked because they do not apply.
                        if (database.countSpeciesEntries(species, farmId) == 0) {

                            maleCountText.setText("Mule Count :" + 0);
                        } else {

                            maleCountText.setText("Mule Count :"
                                    + String.valueOf(sumValues(database.getSpeciesTotals(
                                    new ArrayList<String>(), species, farmId))));
                        }

                        femaleCountText.setText("");
                        totalCountText.setText("");

                        builder5.setPositiveButton("OK",
                                new DialogInterface.OnClickListener() {

                                    @Override
                                    public void onClick(DialogInterface dialog,
                                                        int which) {

                                        openNextFragment();
                                    }
                                });
                        // "New Entry" clears only the three mule fields. The spinners are reset by
                        // resetSpinners below.
                        builder5.setNegativeButton("New Entry",
                                new DialogInterface.OnClickListener() {

                                    @Override
                                    public void onClick(DialogInterface dialog,
                                                        int which) {
                                        new EntryForm().resetMuleFields(gainA,
                                                gainB, gainC);
                                    }
                                });
                        // As above, show() returns at once, so the labels and spinners are reset
                        // while this dialog is still open.
                        builder5.show();
                        resetCountLabels();
                        resetSpinners();
                    }
                });
                builder.setNegativeButton("No", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {

                    }
                });
                builder.show();
            }
        }
    }
}
