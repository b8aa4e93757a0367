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

import utills.AlertHelper;
import utills.CustomButtonView;
import utills.MyTextViewBold;

/**
 * Screen for entering livestock counts per species, breed and gender for the farm in farmId. Each
 * saved row is stored with the status "inprogress".
 */
public class LivestockEntryFragment extends j {
    private RelativeLayout breedLayout, genderLayout, speciesLayout, otherBreedLayout;
    private Spinner breedSpinner, speciesSpinner, genderSpinner, otherBreedSpinner;
    private ArrayList<String> breedeList, speciesList,otherBreedList;
    private EditText breedingA, breedingB, breedingC,
            femaleDonkeyUnderThreeYearsEdit,femaleDonkeyThreeYearsAboveEdit,femaleDonkeySubtotalEdit;
    private LinearLayout otherBreedContainer;
    private AlertHelper alertHelper;
    private LivestockFormValidator validator;
    private DatabaseHelper database;
    private String entryDate = null, otherBreedFlag = "no";
    String gender = "Male", species = null, category = null, breed = null, ageGroup2 = null, comment = null, ageGroup = null,
            draftNote = null, districtName = null, blockName = null, femaleExtra2 = null, maleValue1 = null,
            femaleValue1 = null;
    private MyTextViewBold maleCountText, femaleCountText,totalCountText;
    private String farmId;
    private CustomButtonView saveButton;
    private  String entryId;

    /**
     * Runs the checks in a fixed order. The first one that fails highlights its layout or shows a
     * message and returns without saving. Only when all pass does a confirmation dialog appear,
     * and the row is inserted only on "Yes".
     */
    public void validateAndSave() {
        // Reset on every call so values left from an earlier attempt cannot reach the insert or
        // the duplicate check.
        gender = "Male";
        species = null;
        category = null;
        breed = null;

        maleValue1 = null;
        femaleValue1 = null;

        String breedValue = null;
        String breedCode = null;

        // "Select" is the placeholder item of each spinner. It is matched ignoring case, so any
        // spelling of it counts as no choice.
        if (breedSpinner.getSelectedItem().toString().equalsIgnoreCase("Select")) {
            breedLayout.setBackgroundResource(R.drawable.all_edit_text_highlighted_background);
            alertHelper.showMessageDialog("Please select breed name.");

        } else if (genderSpinner.getSelectedItem().toString().equalsIgnoreCase("Select")) {
            genderLayout.setBackgroundResource(R.drawable.all_edit_text_highlighted_background);
            alertHelper.showMessageDialog("Please select gender.");

        } else if (genderSpinner.getSelectedItem().toString()
                .equalsIgnoreCase("Male")) {

            if (!speciesSpinner.getSelectedItem().toString().equalsIgnoreCase("Select")) {
                // speciesList must be in the same order as the species spinner's items, because
                // the value is fetched by the selected position.
                species = speciesList.get(speciesSpinner.getSelectedItemPosition());
            }

            // The breed label may carry a prefix ending in ')'; only the part after it is compared
            if (!breedSpinner.getSelectedItem().toString().equalsIgnoreCase("Select") && otherBreedContainer.getVisibility() == View.GONE) {
                // breedeList is read by spinner position, so it must stay index-aligned with the
                // breed spinner's items.
                breed = breedeList.get(breedSpinner.getSelectedItemPosition());
                breedValue = breedSpinner.getSelectedItem().toString().trim();
                // For example, "4)Local" splits into "4" and "Local", so breedCode is "Local". A
                // label without ')' is used whole.
                breedCode  = breedValue.contains(")") ? breedValue.split("\\)")[1]  : breedValue;
                // Records which list the breed came from. When a row is saved, one of these two
                // branches has always set it in this call.
                otherBreedFlag = "no";
            } else if(otherBreedContainer.getVisibility() == View.VISIBLE && !otherBreedSpinner.getSelectedItem().toString().equalsIgnoreCase("Select")){
                breed = otherBreedList.get(otherBreedSpinner.getSelectedItemPosition());
                breedValue = otherBreedSpinner.getSelectedItem().toString().trim();
                breedCode  = breedValue.contains(")") ? breedValue.split("\\)")[1]  : breedValue;
                otherBreedFlag = "yes";
            } else {
                breed = null;
                breedValue = null;
                breedCode = null;
            }

            category = null;

            maleValue1 = breedingA.getText().toString().trim();
            draftNote = breedingB.getText().toString().trim();
            districtName = breedingC.getText().toString().trim();

            // Species is checked first, then other breed, then breed, then duplicates, then the
            // count validator. Reordering changes which message the user sees first.
            if (species == null) {
                speciesLayout.setBackgroundResource(R.drawable.all_edit_text_highlighted_background);
                alertHelper.showTitledDialog(a(R.string.app_name),
                        a(R.string.please_select_species));
            } else if(otherBreedContainer.getVisibility() == View.VISIBLE && breed == null){
                otherBreedLayout.setBackgroundResource(R.drawable.all_edit_text_highlighted_background);
                alertHelper.showMessageDialog("Please select other breed name.");
            }else if (breed == null) {
                breedLayout.setBackgroundResource(R.drawable.all_edit_text_highlighted_background);
                alertHelper.showTitledDialog(a(R.string.app_name),
                        a(R.string.please_select_breed));

            }
            else if (database.countBreedEntries(species, genderSpinner.getSelectedItem().toString().trim(),
                    breedCode, farmId, breed) > 0) {
                alertHelper.showTitledDialog(a(R.string.app_name), a(R.string.data_exists_for_this_breed));
            }
           else if (validator.validateThreeYearsCattle(breedingA, breedingB)) {
                // breedingC is treated as the total. Zero is rejected even when the validator
                // passed.
                if (Integer.parseInt(breedingC.getText().toString().trim()) == 0) {
                    alertHelper.showMessageDialog(a(R.string.enter_atleast_one_val));
                } else {

                    AlertDialog.Builder builder = new AlertDialog.Builder(i());
                    builder.setTitle(a(R.string.app_name));
                    builder.setMessage(i().getString(R.string.total_check_str));
                    builder.setPositiveButton("Yes", new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int which) {


                            // Arguments are positional. Keep the exact number of nulls so the male
                            // values and dates stay in their slots. entryDate is passed twice, and
                            // the row is marked "inprogress".
                            database.insertAnimalEntry(farmId, species, category, breed, gender, null, null, null, null, null
                                    , null, null, null, null, null, null, null, districtName, districtName, null
                                    , null, null, null, null, null, null, null, null, null, null
                                    , null, null, null, null, null, null, null, null, null, null
                                    , null, null, null, null, null, null, null
                                    , maleValue1, draftNote, null, null, null, null, null, null, null, null
                                    , null, null, null, null, null, null, null, null, null, null
                                    , null, null, null, null, null, null, null, null, null, null
                                    , null, null, null, null, entryDate, entryDate, entryId, "inprogress",otherBreedFlag);

                            // Ask whether to go on or start a new entry
                            AlertDialog.Builder builder5 = new AlertDialog.Builder(i());

                            builder5.setTitle(a(R.string.app_name));
                            builder5.setMessage(a(R.string.data_saved_successfully));
                            // Counts are read after the insert, so the new row is included. A zero
                            // count is shown directly without querying the per-row values.
                            if (database.countByGender("Male", species, farmId) == 0) {
                                maleCountText.setText("Male :0");
                            } else {
                                maleCountText.setText("Male :" +
                                        String.valueOf(sumValues(database.getGenderCounts(new ArrayList<String>(), species, "Male", farmId))));
                            }

                            if (database.countByGender("Female", species, farmId) == 0) {
                                femaleCountText.setText("Female :0");
                            } else {
                                femaleCountText.setText("Female :" +
                                        String.valueOf(sumValues(database.getGenderCounts(new ArrayList<String>(), species, "Female", farmId))));

                            }
                            // The total is summed over all genders for the current species and
                            // farm.
                            totalCountText.setText("Total :" +
                                    String.valueOf(sumValues(database.getTotalCounts(new ArrayList<String>(), species, farmId))));



                            builder5.setPositiveButton("OK", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    openNextFragment();
                                }
                            });


                            builder5.setNegativeButton("New Entry", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    // Only the three male count fields are cleared. Spinners and
                                    // labels are reset further down.
                                    new EntryForm().clearMaleFields(breedingA, breedingB, breedingC);
                                }
                            });

                            builder5.show();




                            // AlertDialog.show() does not block, so these resets run at once,
                            // before the user picks OK or New Entry.
                            resetCountLabels();
                            resetSpinners();
                        }
                    });

                    // Declining saves nothing and leaves every field as entered.
                    builder.setNegativeButton("No", new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int which) {
                            // Do nothing
                        }
                    });

                    builder.show();

                }
            }
        } else {

            // Set explicitly because the top of the method always starts gender at "Male".
            gender = "Female";
            if (!speciesSpinner.getSelectedItem().toString().equalsIgnoreCase("Select")) {
                species = speciesList.get(speciesSpinner.getSelectedItemPosition());
            }
            if (!breedSpinner.getSelectedItem().toString().equalsIgnoreCase("Select") && otherBreedContainer.getVisibility() == View.GONE) {
                breed = breedeList.get(breedSpinner.getSelectedItemPosition());
                otherBreedFlag = "no";
                breedValue = breedSpinner.getSelectedItem().toString().trim();
                breedCode = breedValue.contains(")") ? breedValue.split("\\)")[1] : breedValue;
            } else if(otherBreedContainer.getVisibility() == View.VISIBLE && !otherBreedSpinner.getSelectedItem().toString().equalsIgnoreCase("Select")){
                breed = otherBreedList.get(otherBreedSpinner.getSelectedItemPosition());
                breedValue = otherBreedSpinner.getSelectedItem().toString().trim();
                breedCode  = breedValue.contains(")") ? breedValue.split("\\)")[1]  : breedValue;
                otherBreedFlag = "yes";

            } else {
                breed = null;
                breedValue = null;
                breedCode = null;
            }
            category = null;

            // The female fields map to femaleValue1, blockName and femaleExtra2.
            // femaleDonkeySubtotalEdit plays the role breedingC plays for males.
            femaleValue1 = femaleDonkeyUnderThreeYearsEdit.getText().toString().trim();
            blockName = femaleDonkeyThreeYearsAboveEdit.getText().toString().trim();
            femaleExtra2 = femaleDonkeySubtotalEdit.getText().toString().trim();


            if (species == null) {
                speciesLayout.setBackgroundResource(R.drawable.all_edit_text_highlighted_background);
                alertHelper.showTitledDialog(a(R.string.app_name),
                        a(R.string.please_select_species));
            }else if(otherBreedContainer.getVisibility() == View.VISIBLE && breed == null){
                otherBreedLayout.setBackgroundResource(R.drawable.all_edit_text_highlighted_background);
                alertHelper.showMessageDialog("Please select other breed name.");
            }else if (breed == null) {
                breedLayout.setBackgroundResource(R.drawable.all_edit_text_highlighted_background);
                alertHelper.showTitledDialog(a(R.string.app_name),
                        a(R.string.please_select_breed));
            }else if (database.countBreedEntries(species, genderSpinner.getSelectedItem().toString().trim(),
                                breedCode, farmId, breed) > 0) {
                alertHelper.showTitledDialog(a(R.string.app_name), a(R.string.data_exists_for_this_breed));
                }
               else if (validator.validateThreeYearsCattle(femaleDonkeyUnderThreeYearsEdit,
                    femaleDonkeyThreeYearsAboveEdit)) {
                // The subtotal must be non-zero even after the validator accepts both age fields.
                if (Integer.parseInt(femaleDonkeySubtotalEdit.getText().toString().trim()) == 0) {
                    alertHelper.showMessageDialog(a(R.string.enter_atleast_one_val));
                } else {
                    AlertDialog.Builder builder = new AlertDialog.Builder(i());
                    builder.setTitle(a(R.string.app_name));
                    builder.setMessage(i().getString(R.string.total_check_str));
                    builder.setPositiveButton("Yes", new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int which) {

                            // The female values sit in different argument positions from the male
                            // insert above. The number of nulls before and after them must stay as
                            // it is.
                            database.insertAnimalEntry(farmId, species, category, breed, gender, null, null, null, null, null
                                    , null, null, null, null, null, null, null, femaleExtra2, femaleExtra2, null
                                    , null, null, null, null, null, null, null, null, null, null
                                    , null, null, null, null, null, null, null, null, null, null
                                    , null, null, null, null, null, null, null, null, null
                                    , femaleValue1, blockName, null, null, null, null, null, null, null, null
                                    , null, null, null, null, null, null, null, null, null, null
                                    , null, null, null, null, null, null, null, null, null, null
                                    , null, null, entryDate, entryDate, entryId, "inprogress",otherBreedFlag);

                            // Ask whether to go on or start a new entry
                            AlertDialog.Builder builder5 = new AlertDialog.Builder(i());

                            builder5.setTitle(a(R.string.app_name));
                            builder5.setMessage(a(R.string.data_saved_successfully));

                            if (database.countByGender("Male", species, farmId) == 0) {
                                maleCountText.setText("Male :0");
                            } else {
                                // This branch shows countByGender itself, whereas the male branch
                                // above shows the sum from getGenderCounts.
                                maleCountText.setText("Male :" +
                                        database.countByGender("Male", species, farmId));
                            }

                            if (database.countByGender("Female", species, farmId) == 0) {
                                femaleCountText.setText("Female :0");
                            } else {
                                femaleCountText.setText("Female :" +
                                        database.countByGender("Female", species, farmId));

                            }

                            totalCountText.setText("Total :" +
                                    String.valueOf(sumValues(database.getTotalCounts(new ArrayList<String>(), species, farmId))));

                            builder5.setPositiveButton("OK", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    openNextFragment();
                                }
                            });


                            builder5.setNegativeButton("New Entry", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    // Clears only the female count fields. The spinners are reset
                                    // by the calls after show().
                                    new EntryForm().clearFemaleFields(femaleDonkeyUnderThreeYearsEdit, femaleDonkeyThreeYearsAboveEdit, femaleDonkeySubtotalEdit);
                                }
                            });

                            builder5.show();
                            // Runs immediately after the dialog appears, not after a button is
                            // pressed, just as in the male branch.
                            resetCountLabels();
                            resetSpinners();
                        }
                    });

                    builder.setNegativeButton("No", new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int which) {
                            // Do nothing
                        }
                    });

                    builder.show();
                }
            }
        }

    }
}
