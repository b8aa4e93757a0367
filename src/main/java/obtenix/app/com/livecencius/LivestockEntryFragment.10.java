package obtenix.app.com.livecencius;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import java.util.ArrayList;

import utills.AlertHelper;
import utills.CustomButtonView;
import utills.MyTextViewBold;

/**
 * Fragment that collects livestock counts for one species, breed and gender of a farm and stores
 * them as an "inprogress" entry. The current form values live in fields so the confirm dialog's
 * listeners can read them.
 */
public class LivestockEntryFragment extends Fragment {

    private CustomButtonView saveButton;
    private LinearLayout otherBreedContainer;
    private LivestockFormValidator validator;

    private RelativeLayout speciesLayout;
    private RelativeLayout breedLayout;
    private RelativeLayout genderLayout;
    private RelativeLayout otherBreedLayout;

    private ArrayList<String> speciesList;
    private ArrayList<String> breedList;
    private ArrayList<String> otherBreedList;
    private Spinner speciesSpinner;
    private Spinner breedSpinner;
    private Spinner genderSpinner;
    private Spinner otherBreedSpinner;
    private MyTextViewBold maleCountText;
    private MyTextViewBold femaleCountText;
    private MyTextViewBold totalCountText;


    private EditText maleCamelUnderFourYearsEdit;
    private EditText maleCamelFourYearsAboveEdit;
    private EditText maleCamelSubtotalEdit;

    private EditText buyA;
    private EditText buyB;
    private EditText buyC;

    private AlertHelper alertHelper;
    private DatabaseHelper database;
    private String entryId;

    private String farmId;
    private String entryDate = null;
    /**
     * The values of the entry being submitted. submitEntry2 resets them at its start, so nothing
     * from an earlier attempt carries over. The save listeners read these fields when "Yes" is
     * clicked, not when the dialog is built.
     */
    String gender = "Male";
    String species = null;
    String category = null;
    String breed = null;
    String ageGroup2 = null;
    String extraValueTwo = null;
    String comment = null;
    String extraInfo = null;
    String draftNote = null;
    String ageValue = null;
    String secondValue = null;
    String thirdValue = null;

    /**
     * Stored with the entry as "yes" when the breed came from the other-breed spinner, and "no"
     * when it came from the main breed spinner.
     */
    private String otherBreedFlag="no";

    /**
     * Validates the form, rejects a species/breed/gender that already has an entry for this farm,
     * asks for confirmation, then saves and refreshes the count labels. A "Male" gender reads the
     * male camel fields; any other selected gender is saved as "Female" from buyA/buyB/buyC.
     */
    public void submitEntry2()
    {
        // The male branch never sets gender, so this reset is what makes male entries save as
        // "Male".
        gender = "Male";
        species = null;
        category = null;
        breed = null;
        ageValue = null;
        secondValue = null;
        thirdValue = null;


        // The main breed spinner must be off "Select" even when the other-breed spinner is in use.
        // This check runs before the other-breed choice is looked at.
        if (breedSpinner.getSelectedItem().toString()
                .equalsIgnoreCase("Select")) {
            breedLayout
                    .setBackgroundResource(R.drawable.all_edit_text_highlighted_background);
            alertHelper.showMessage("Please select breed name.");
        }  else if (genderSpinner.getSelectedItem().toString()
                .equalsIgnoreCase("Select")) {
            genderLayout
                    .setBackgroundResource(R.drawable.all_edit_text_highlighted_background);
            alertHelper.showMessage("Please select gender.");
        }
        else if (genderSpinner.getSelectedItem().toString()
                .equalsIgnoreCase("Male")) {
            // With "Select" chosen, species stays null from the reset above, and the species alert
            // below fires.
            if (!speciesSpinner.getSelectedItem().toString()
                    .equalsIgnoreCase("Select"))
                species = speciesList.get(speciesSpinner
                        .getSelectedItemPosition());
            String selectedBreedName;
            // The main spinner counts only while the other-breed container is GONE. If the
            // container is INVISIBLE, neither branch applies and breed ends up null.
            if (!breedSpinner.getSelectedItem().toString()
                    .equalsIgnoreCase("Select") && otherBreedContainer.getVisibility()==View.GONE)
            {
                breed = breedList.get(breedSpinner
                        .getSelectedItemPosition());
                otherBreedFlag = "no";
                selectedBreedName = breedSpinner.getSelectedItem().toString().trim();
            }
            else if (otherBreedContainer.getVisibility()==View.VISIBLE
                    && !otherBreedSpinner.getSelectedItem().toString()
                    .equalsIgnoreCase("Select"))
            {
                // Indexes the list by spinner position, so otherBreedList must be in the same
                // order as the other-breed spinner's items. The same holds for breedList and
                // speciesList.
                breed = otherBreedList.get(otherBreedSpinner
                        .getSelectedItemPosition());
                selectedBreedName = otherBreedSpinner.getSelectedItem().toString().trim();
                otherBreedFlag = "yes";
            }
            else
            {
                breed = null;
                selectedBreedName = null;
            }

            String breedValue = selectedBreedName;

            // Keeps the text after the first ")" and before any next one, so "12)Local" becomes
            // "Local". It is not trimmed again after the split. This display name is used only for
            // the duplicate check, while the insert uses the list value in breed.
            if (breedValue != null && breedValue.contains(")")) { //format breed value without code
                String[] array = breedValue.split("\\)");
                breedValue = array[1];
            }

            category = null;

            ageValue = maleCamelUnderFourYearsEdit.getText().toString().trim();
            secondValue = maleCamelFourYearsAboveEdit.getText().toString().trim();
            thirdValue = maleCamelSubtotalEdit.getText().toString().trim();


            // Checked in order: species, then other breed (only while that container is visible),
            // then main breed. Only the first failing field is highlighted.
            if (species == null) {
                speciesLayout
                        .setBackgroundResource(R.drawable.all_edit_text_highlighted_background);
                alertHelper.showAlert(getString(R.string.app_name), getString(R.string.please_select_species));
            }
            else if (otherBreedContainer.getVisibility()==View.VISIBLE && breed==null)
            {
                otherBreedLayout.setBackgroundResource(R.drawable.all_edit_text_highlighted_background);
                alertHelper.showMessage("Please select other breed name.");
            }
            else if (breed==null)
            {
                breedLayout
                        .setBackgroundResource(R.drawable.all_edit_text_highlighted_background);
                alertHelper.showAlert(getString(R.string.app_name), getString(R.string.please_select_breed));

            }
            else {


                // Uses the spinner's gender text, not the gender field. Any existing match, count
                // > 0, blocks the save.
                int count = database.countMatchingEntries(species,
                        genderSpinner.getSelectedItem().toString().trim(),
                        breedValue, farmId, breed);
                if (count > 0) {

                    alertHelper.showAlert(getString(R.string.app_name), getString(R.string.data_exists_for_this_breed));

                } else {

                    if (validator.validateFourYearsThreshold(maleCamelUnderFourYearsEdit,maleCamelFourYearsAboveEdit)) {

                        // At this point the subtotal field has to hold a plain integer, or
                        // parseInt throws. A total of 0 is refused so that an all-empty entry is
                        // never saved.
                        int total = Integer.parseInt(maleCamelSubtotalEdit.getText().toString().trim());
                        if(total==0)
                        {
                            alertHelper.showMessage(getString(R.string.enter_atleast_one_val));

                        }
                        else {
                            AlertDialog.Builder alertDialog = new AlertDialog.Builder(getActivity());
                            // Setting Dialog Title
                            alertDialog.setTitle(getString(R.string.app_name));
                            // Setting Dialog Message
                            alertDialog.setMessage(getActivity().getString(R.string.total_check_str));
                            // Setting Positive "Yes" Button
                            alertDialog.setPositiveButton("Yes",
                                    new DialogInterface.OnClickListener() {
                                        public void onClick(DialogInterface dialog, int which) {

                                            // Arguments are positional and each slot is a column,
                                            // so adding or removing a null shifts every later
                                            // value. thirdValue fills two adjacent slots and
                                            // entryDate fills two. The male age values sit two
                                            // slots earlier than the female ones in the else
                                            // branch.
                                            database.insertEntry(farmId, species, category, breed, gender, null, null, null, null,
                                                    null, null, null, null, null, null, null, null, thirdValue, thirdValue, null, null,
                                                    null, null, null, null, null, null, null, null, null, null, null, null, null, null,
                                                    null, null, null, null, null, null, null, null, null, null, null, null, null, null,
                                                    null, null, ageValue, secondValue, null, null, null, null, null, null, null, null,
                                                    null, null, null, null, null, null, null, null, null, null, null, null, null, null,
                                                    null, null, null, null, null, null, entryDate, entryDate, entryId,
                                                    "inprogress", otherBreedFlag);

                                            // Builds the success dialog first and refreshes the
                                            // labels before showing it, so the new totals are
                                            // already visible behind the dialog.
                                            AlertDialog.Builder alertDialog = new AlertDialog.Builder(getActivity());

                                            // Setting Dialog Title
                                            alertDialog.setTitle(getString(R.string.app_name));

                                            // Setting Dialog Message
                                            alertDialog.setMessage(getString(R.string.data_saved_successfully));

                                            // A zero count shows 0 directly and skips fetching
                                            // values to sum.
                                            if (database.countByGender("Male", species, farmId) == 0) {
                                                maleCountText.setText("Male :0");
                                            } else {

                                                // A fresh list for each query, so values from the
                                                // male, female and species lookups never mix.
                                                ArrayList<String> comparesSpeciesArrayList = new ArrayList<String>();

                                                ArrayList<String> compareSpeciesListValues = database
                                                        .getGenderValues(comparesSpeciesArrayList, species, "Male",
                                                                farmId);

                                                int total = sumValues(compareSpeciesListValues);
                                                maleCountText.setText("Male :" + String.valueOf(total));
                                            }
                                            if (database.countByGender("Female", species, farmId) == 0) {
                                                femaleCountText.setText("Female :0");
                                            } else {


                                                ArrayList<String> comparesSpeciesArrayList = new ArrayList<String>();

                                                ArrayList<String> compareSpeciesListValues = database
                                                        .getGenderValues(comparesSpeciesArrayList, species, "Female",
                                                                farmId);
                                                int total = sumValues(compareSpeciesListValues);
                                                femaleCountText.setText("Female :" + String.valueOf(total));
                                            }

                                            // The total covers every entry of this species on the
                                            // farm, whatever the gender.
                                            ArrayList<String> comparesSpeciesArrayList = new ArrayList<String>();

                                            ArrayList<String> compareSpeciesListValues = database
                                                    .getSpeciesValues(comparesSpeciesArrayList, species,
                                                            farmId);

                                            int total = sumValues(compareSpeciesListValues);

                                            totalCountText.setText("Total :" + String.valueOf(total));


                                            // Setting Positive "OK" Button
                                            alertDialog.setPositiveButton("OK",
                                                    new DialogInterface.OnClickListener() {
                                                        public void onClick(DialogInterface dialog, int which) {
                                                            openNextFragment();
                                                        }
                                                    });

                                            alertDialog.setNegativeButton("New Entry",
                                                    new DialogInterface.OnClickListener() {
                                                        @Override
                                                        public void onClick(DialogInterface dialog, int which) {
                                                            // "New Entry" clears only the three male count
                                                            // fields. The spinners were already reset after the
                                                            // save.
                                                            new EntryForm().clearFields(maleCamelUnderFourYearsEdit, maleCamelFourYearsAboveEdit, maleCamelSubtotalEdit);
                                                        }
                                                    });

                                            // Showing Alert Message
                                            alertDialog.show();

                                            // show() does not block. These resets run right after
                                            // the dialog appears, before the user picks OK or New
                                            // Entry.
                                            resetCountLabels();
                                            resetSpinners();
                                        }
                                    });

                            // Setting Negative "NO" Button
                            alertDialog.setNegativeButton("No",
                                    new DialogInterface.OnClickListener() {
                                        // Dismisses the dialog without saving. The form keeps its
                                        // values for another try.
                                        public void onClick(DialogInterface dialog, int which) {
                                        }
                                    });
                            // Showing Alert Dialog
                            alertDialog.show();

                        }

                    }

                }

            }
        } else {

            // Fixed to "Female" whatever text the gender spinner holds, as long as it is not
            // "Select" or "Male".
            gender = "Female";
            if (!speciesSpinner.getSelectedItem().toString()
                    .equalsIgnoreCase("Select"))
                species = speciesList.get(speciesSpinner
                        .getSelectedItemPosition());
            // Same breed selection as the male branch, and the same rule that the other-breed
            // container must be GONE for the main spinner to count.
            String selectedBreedName;
            if (!breedSpinner.getSelectedItem().toString()
                    .equalsIgnoreCase("Select") && otherBreedContainer.getVisibility()==View.GONE)
            {
                breed = breedList.get(breedSpinner
                        .getSelectedItemPosition());
                otherBreedFlag = "no";
                selectedBreedName = breedSpinner.getSelectedItem().toString().trim();
            }
            else if (otherBreedContainer.getVisibility()==View.VISIBLE
                    && !otherBreedSpinner.getSelectedItem().toString()
                    .equalsIgnoreCase("Select"))
            {
                breed = otherBreedList.get(otherBreedSpinner
                        .getSelectedItemPosition());
                selectedBreedName = otherBreedSpinner.getSelectedItem().toString().trim();
                otherBreedFlag = "yes";
            }
            else
            {
                breed = null;
                selectedBreedName = null;
            }

            String breedValue = selectedBreedName;

            // Strips the leading code up to ")" the same way as the male branch, for example
            // "12)Local" becomes "Local".
            if (breedValue != null && breedValue.contains(")")) { //format breed value without code
                String[] array = breedValue.split("\\)");
                breedValue = array[1];
            }
            category = null;
            // The female counts come from buyA/buyB/buyC. They are validated and cleared in the
            // same roles as the three male camel fields.
            ageValue = buyA.getText().toString().trim();
            secondValue = buyB.getText().toString().trim();

            thirdValue = buyC.getText().toString().trim();

            if (species == null) {
                speciesLayout
                        .setBackgroundResource(R.drawable.all_edit_text_highlighted_background);
                alertHelper.showAlert(getString(R.string.app_name), getString(R.string.please_select_species));
            }
            else if (otherBreedContainer.getVisibility()==View.VISIBLE && breed==null)
            {
                otherBreedLayout.setBackgroundResource(R.drawable.all_edit_text_highlighted_background);
                alertHelper.showMessage("Please select other breed name.");
            }

            else if (breed==null)
            {
                breedLayout
                        .setBackgroundResource(R.drawable.all_edit_text_highlighted_background);
                alertHelper.showAlert(getString(R.string.app_name), getString(R.string.please_select_breed));

            }

            else {

                // Duplicate check keyed on the spinner's gender text, the displayed breed name,
                // farm and breed value.
                int count = database.countMatchingEntries(species,
                        genderSpinner.getSelectedItem().toString().trim(),
                        breedValue, farmId, breed);
                if (count > 0) {

                    alertHelper.showAlert(getString(R.string.app_name), getString(R.string.data_exists_for_this_breed));

                } else {

                    if (validator.validateFourYearsThreshold(buyA,buyB)) {

                        // buyC acts as the subtotal and must parse as an integer. A zero total is
                        // refused.
                        int total = Integer.parseInt(buyC.getText().toString().trim());
                        if(total==0)
                        {
                            alertHelper.showMessage(getString(R.string.enter_atleast_one_val));

                        }
                        else {
                            AlertDialog.Builder alertDialog = new AlertDialog.Builder(getActivity());
                            // Setting Dialog Title
                            alertDialog.setTitle(getString(R.string.app_name));
                            // Setting Dialog Message
                            alertDialog.setMessage(getActivity().getString(R.string.total_check_str));
                            // Setting Positive "Yes" Button
                            alertDialog.setPositiveButton("Yes",
                                    new DialogInterface.OnClickListener() {
                                        public void onClick(DialogInterface dialog, int which) {

                                            // Same column layout as the male insert, except
                                            // ageValue and secondValue sit two slots later, in the
                                            // female columns.
                                            database.insertEntry(farmId, species, category, breed, gender, null, null, null, null,
                                                    null, null, null, null, null, null, null, null, thirdValue, thirdValue, null, null,
                                                    null, null, null, null, null, null, null, null, null, null, null, null, null, null,
                                                    null, null, null, null, null, null, null, null, null, null, null, null, null, null,
                                                    null, null, null, null, ageValue, secondValue, null, null, null, null, null, null,
                                                    null, null, null, null, null, null, null, null, null, null, null, null, null, null,
                                                    null, null, null, null, null, null, entryDate, entryDate, entryId,
                                                    "inprogress", otherBreedFlag);

                                            AlertDialog.Builder alertDialog = new AlertDialog.Builder(getActivity());

                                            // Setting Dialog Title
                                            alertDialog.setTitle(getString(R.string.app_name));

                                            // Setting Dialog Message
                                            alertDialog.setMessage(getString(R.string.data_saved_successfully));

                                            // Both gender labels and the species total are
                                            // refreshed after a female save too, because they show
                                            // the farm's totals, not only this entry.
                                            if (database.countByGender("Male", species, farmId) == 0) {
                                                maleCountText.setText("Male :0");
                                            } else {

                                                ArrayList<String> comparesSpeciesArrayList = new ArrayList<String>();

                                                ArrayList<String> compareSpeciesListValues = database
                                                        .getGenderValues(comparesSpeciesArrayList, species, "Male",
                                                                farmId);

                                                int total = sumValues(compareSpeciesListValues);
                                                maleCountText.setText("Male :" + String.valueOf(total));
                                            }
                                            if (database.countByGender("Female", species, farmId) == 0) {
                                                femaleCountText.setText("Female :0");
                                            } else {


                                                ArrayList<String> comparesSpeciesArrayList = new ArrayList<String>();

                                                ArrayList<String> compareSpeciesListValues = database
                                                        .getGenderValues(comparesSpeciesArrayList, species, "Female",
                                                                farmId);
                                                int total = sumValues(compareSpeciesListValues);
                                                femaleCountText.setText("Female :" + String.valueOf(total));
                                            }

                                            ArrayList<String> comparesSpeciesArrayList = new ArrayList<String>();

                                            ArrayList<String> compareSpeciesListValues = database
                                                    .getSpeciesValues(comparesSpeciesArrayList, species,
                                                            farmId);

                                            int total = sumValues(compareSpeciesListValues);

                                            totalCountText.setText("Total :" + String.valueOf(total));


                                            // Setting Positive "OK" Button
                                            alertDialog.setPositiveButton("OK",
                                                    new DialogInterface.OnClickListener() {
                                                        public void onClick(DialogInterface dialog, int which) {
                                                            openNextFragment();
                                                        }
                                                    });

                                            alertDialog.setNegativeButton("New Entry",
                                                    new DialogInterface.OnClickListener() {
                                                        @Override
                                                        public void onClick(DialogInterface dialog, int which) {
                                                            // Clears only the female count fields.
                                                            new EntryForm().clearFields(buyA, buyB, buyC);
                                                        }
                                                    });

                                            // Showing Alert Message
                                            alertDialog.show();

                                            // Runs while the success dialog is still open, as in
                                            // the male branch.
                                            resetCountLabels();
                                            resetSpinners();
                                        }
                                    });

                            // Setting Negative "NO" Button
                            alertDialog.setNegativeButton("No",
                                    new DialogInterface.OnClickListener() {
                                        // Cancels the save with no changes to the form or the
                                        // database.
                                        public void onClick(DialogInterface dialog, int which) {
                                        }
                                    });
                            // Showing Alert Dialog
                            alertDialog.show();

                        }


                    }

                }
            }
        }
    }

   }
