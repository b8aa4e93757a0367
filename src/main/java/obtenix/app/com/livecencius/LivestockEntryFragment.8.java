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

import utills.AppHelper;
import utills.CustomButtonView;
import utills.MyTextViewBold;

/**
 * Entry screen for one livestock breed and gender on a farm. Each confirmed save is stored as an
 * "inprogress" draft.
 */
public class LivestockEntryFragment extends Fragment {

    private String farmId;
    private CustomButtonView saveButton;
    private Spinner speciesSpinner;
    private ArrayList<String> speciesList;
    private DatabaseHelper database;
    private Spinner breedSpinner;
    private ArrayList<String> breedList;
    private ArrayList<String> otherBreedList;
    private Spinner genderSpinner;
    private MyTextViewBold maleCountText, femaleCountText, totalCountText;
    private EditText horseMaleUnderThreeYearsEdit, horseMaleCartCarriageEdit, horseMaleSportEdit, horseMaleSubtotalEdit,
            castrationA, castrationB, castrationC, castrationD;
    private AppHelper alertHelper;
    private RelativeLayout genderLayout;
    private RelativeLayout otherBreedLayout;
    private LivestockFormValidator validator;
    private String entryId;
    private Spinner otherBreedSpinner;
    private LinearLayout otherBreedContainer;
    private RelativeLayout speciesLayout;
    private RelativeLayout breedLayout;
    private String entryDate = null;
    String gender = "Male";
    String species = null, category = null, breed = null, ageGroup2 = null,
            comment = null, femaleField3 = null, draftNote = null;
    String maleValue1 = null, maleValue2 = null, maleValue3 = null;
    String femaleValue1 = null, femaleValue2 = null, femaleValue3 = null;
    String totalEntered = null;
    /**
     * Holds "yes" or "no" and is sent as the last insert argument. It is kept between saves.
     */
    private String otherBreedFlag = "no";

    // Validates the form for the selected gender, asks for confirmation and saves it as an in-progress draft entry.
    public void saveEntry3() {
        // These fields outlive a call and are read later by the dialog callbacks, so they are
        // cleared first. Otherwise values from a previous save could be written with this one.
        // otherBreedFlag is not cleared here and keeps its last value until a breed branch sets
        // it.
        gender = "Male";
        species = null;
        category = null;
        breed = null;
        maleValue1 = null;
        maleValue2 = null;
        maleValue3 = null;
        femaleValue1 = null;
        femaleValue2 = null;
        femaleValue3 = null;
        totalEntered = null;

        // The breed spinner is checked before gender and species. With it on "Select", nothing
        // else is validated, even when the other-breed container is visible.
        if (breedSpinner.getSelectedItem().toString().equalsIgnoreCase("Select")) {
            breedLayout.setBackgroundResource(R.drawable.all_edit_text_highlighted_background);
            alertHelper.showMessageDialog("Please select breed name.");
        } else if (genderSpinner.getSelectedItem().toString().equalsIgnoreCase("Select")) {
            genderLayout.setBackgroundResource(R.drawable.all_edit_text_highlighted_background);
            alertHelper.showMessageDialog("Please select gender.");
        } else if (genderSpinner.getSelectedItem().toString().equalsIgnoreCase("Male")) {

            if (!speciesSpinner.getSelectedItem().toString().equalsIgnoreCase("Select")) {
                species = speciesList.get(speciesSpinner.getSelectedItemPosition());
            }
            String breedCheck = "";
            // Which spinner supplies the breed depends only on whether the other-breed container
            // is shown. The flag stored with the entry records which one it was.
            if (!breedSpinner.getSelectedItem().toString().equalsIgnoreCase("Select") && otherBreedContainer.getVisibility() == View.GONE) {
                breed = breedList.get(breedSpinner.getSelectedItemPosition());
                otherBreedFlag = "no";
                breedCheck = breedSpinner.getSelectedItem().toString().trim();
            } else if (otherBreedContainer.getVisibility() == View.VISIBLE && !otherBreedSpinner.getSelectedItem().toString().equalsIgnoreCase("Select")) {
                breed = otherBreedList.get(otherBreedSpinner.getSelectedItemPosition());
                breedCheck = otherBreedSpinner.getSelectedItem().toString().trim();
                otherBreedFlag = "yes";
            } else {
                breed = null;
                breedCheck = null;
            }

            // Drop the numbered prefix "(..)" from the breed name
            if (breedCheck != null && breedCheck.contains(")")) {
                breedCheck = breedCheck.split("\\)")[1];
            }
            category = null;
            maleValue1 = horseMaleUnderThreeYearsEdit.getText().toString().trim();
            maleValue2 = horseMaleCartCarriageEdit.getText().toString().trim();
            maleValue3 = horseMaleSportEdit.getText().toString().trim();
            totalEntered = horseMaleSubtotalEdit.getText().toString().trim();
            if (species == null) {
                speciesLayout.setBackgroundResource(R.drawable.all_edit_text_highlighted_background);
                alertHelper.showTitledDialog(getString(R.string.app_name), getString(R.string.please_select_species));
            } else if (otherBreedContainer.getVisibility() == View.VISIBLE && breed == null) {
                otherBreedLayout.setBackgroundResource(R.drawable.all_edit_text_highlighted_background);
                alertHelper.showMessageDialog("Please select other breed name.");
            } else if (breed == null) {
                breedLayout.setBackgroundResource(R.drawable.all_edit_text_highlighted_background);
                alertHelper.showTitledDialog(getString(R.string.app_name), getString(R.string.please_select_breed));
            } else if (database.countBreedEntries(species, genderSpinner.getSelectedItem().toString().trim(), breedCheck, farmId, breed) > 0) {
                alertHelper.showTitledDialog(getString(R.string.app_name), getString(R.string.data_exists_for_this_breed));
            } else if (validator.validateUnderThreeYearsUsage(horseMaleUnderThreeYearsEdit, horseMaleCartCarriageEdit, horseMaleSportEdit)) {
                // A subtotal of 0 is rejected, so a draft always carries at least one counted
                // animal.
                if (Integer.parseInt(horseMaleSubtotalEdit.getText().toString().trim()) == 0) {
                    alertHelper.showMessageDialog(getString(R.string.enter_atleast_one_val));
                } else {

                    // Nothing is written until the user confirms. "No" closes the dialog and
                    // leaves the form as it is.
                    AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
                    builder.setTitle(getString(R.string.app_name));
                    // The confirmation text is read through the hosting activity, so this needs
                    // the fragment to be attached.
                    builder.setMessage(getActivity().getString(R.string.total_check_str));
                    builder.setPositiveButton("Yes", new DialogInterface.OnClickListener() {

                        @Override
                        public void onClick(DialogInterface arg0, int arg1) {
                            // The column is fixed by argument position: 86 arguments, with the
                            // subtotal in slots 18 and 19, male values in 42–44, entryDate in 82
                            // and 83, entryId in 84, status in 85 and the other-breed flag in 86.
                            // Shifting one null moves every later value into the wrong column.
                            database.insertDraftEntry(farmId, species, category, breed, gender, null, null, null, null,
                                    null, null, null, null, null, null, null, null, totalEntered, totalEntered, null, null,
                                    null, null, null, null, null, null, null, null, null, null, null, null, null, null,
                                    null, null, null, null, null, null, maleValue1, maleValue2, maleValue3, null, null,
                                    null, null, null, null, null, null, null, null, null, null, null, null, null, null,
                                    null, null, null, null, null, null, null, null, null, null, null, null, null, null,
                                    null, null, null, null, null, null, null, entryDate, entryDate, entryId,
                                    "inprogress", otherBreedFlag);
                            AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
                            builder.setTitle(getString(R.string.app_name));
                            builder.setMessage(getString(R.string.data_saved_successfully));
                            // With no entries for a gender, the label shows 0 directly instead of
                            // summing the list. The total label has no such check.
                            if (database.getGenderEntryCount("Male", species, farmId) == 0)
                                maleCountText.setText("Male :" + "0");
                            else
                                maleCountText.setText("Male :" + String.valueOf(sumCounts(database.getGenderCountList(new ArrayList<String>(), species, "Male", farmId))));
                            if (database.getGenderEntryCount("Female", species, farmId) == 0)
                                femaleCountText.setText("Female :" + "0");
                            else
                                femaleCountText.setText("Female :" + String.valueOf(sumCounts(database.getGenderCountList(new ArrayList<String>(), species, "Female", farmId))));
                            totalCountText.setText("Total :" + String.valueOf(sumCounts(database.getTotalCountList(new ArrayList<String>(), species, farmId))));

                            builder.setPositiveButton("OK", new DialogInterface.OnClickListener() {

                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    openNextFragment();
                                }

                            });
                            builder.setNegativeButton("New Entry", new DialogInterface.OnClickListener() {

                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    // Only the four male inputs are cleared. The spinners were
                                    // already reset when the dialog was shown.
                                    new EntryForm().clearMaleInputs(horseMaleUnderThreeYearsEdit, horseMaleCartCarriageEdit, horseMaleSportEdit, horseMaleSubtotalEdit);
                                }
                            });
                            // show() does not block, so resetCountLabels and resetSpinners run as
                            // soon as the dialog appears, not after the user taps OK or New Entry.
                            builder.show();
                            resetCountLabels();
                            resetSpinners();
                        }
                    });
                    builder.setNegativeButton("No", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface arg0, int arg1) {
                        }
                    });
                    builder.show();
                }
            }


        } else {
            // The female branch sets gender explicitly, because the reset at the top defaults it
            // to "Male".
            gender = "Female";
            if (!speciesSpinner.getSelectedItem().toString().equalsIgnoreCase("Select")) {
                species = speciesList.get(speciesSpinner.getSelectedItemPosition());
            }
            String breedCheck = "";
            if (!breedSpinner.getSelectedItem().toString().equalsIgnoreCase("Select") && otherBreedContainer.getVisibility() == View.GONE) {
                breed = breedList.get(breedSpinner.getSelectedItemPosition());
                otherBreedFlag = "no";
                breedCheck = breedSpinner.getSelectedItem().toString().trim();
            } else if (otherBreedContainer.getVisibility() == View.VISIBLE && !otherBreedSpinner.getSelectedItem().toString().equalsIgnoreCase("Select")) {
                breed = otherBreedList.get(otherBreedSpinner.getSelectedItemPosition());
                breedCheck = otherBreedSpinner.getSelectedItem().toString().trim();
                otherBreedFlag = "yes";
            } else {
                breed = null;
                breedCheck = null;
            }
            // Drop the numbered prefix "(..)" from the breed name
            if (breedCheck != null && breedCheck.contains(")")) {
                breedCheck = breedCheck.split("\\)")[1];
            }
            category = null;
            // The female counts come from castrationA to castrationC, and the subtotal comes from
            // castrationD.
            femaleValue1 = castrationA.getText().toString().trim();
            femaleValue2 = castrationB.getText().toString().trim();
            femaleValue3 = castrationC.getText().toString().trim();
            totalEntered = castrationD.getText().toString().trim();
            if (species == null) {
                speciesLayout.setBackgroundResource(R.drawable.all_edit_text_highlighted_background);
                alertHelper.showTitledDialog(getString(R.string.app_name), getString(R.string.please_select_species));
            } else if (otherBreedContainer.getVisibility() == View.VISIBLE && breed == null) {
                otherBreedLayout.setBackgroundResource(R.drawable.all_edit_text_highlighted_background);
                alertHelper.showMessageDialog("Please select other breed name.");
            } else if (breed == null) {
                breedLayout.setBackgroundResource(R.drawable.all_edit_text_highlighted_background);
                alertHelper.showTitledDialog(getString(R.string.app_name), getString(R.string.please_select_breed));
            } else if (database.countBreedEntries(species, genderSpinner.getSelectedItem().toString().trim(), breedCheck, farmId, breed) > 0) {
                alertHelper.showTitledDialog(getString(R.string.app_name), getString(R.string.data_exists_for_this_breed));
            } else {
                if (validator.validateUnderThreeYearsUsage(castrationA, castrationB, castrationC)) {
                    // Same rule as the male branch: a subtotal of 0 blocks the save.
                    if (Integer.parseInt(castrationD.getText().toString().trim()) == 0) {
                        alertHelper.showMessageDialog(getString(R.string.enter_atleast_one_val));
                    } else {
                        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
                        builder.setTitle(getString(R.string.app_name));
                        builder.setMessage(getActivity().getString(R.string.total_check_str));
                        builder.setPositiveButton("Yes", new DialogInterface.OnClickListener() {

                            @Override
                            public void onClick(DialogInterface arg0, int arg1) {
                                // Same 86-argument layout as the male insert, except the three
                                // female values sit three slots further along, in 45–47.
                                database.insertDraftEntry(farmId, species, category, breed, gender, null, null, null, null,
                                        null, null, null, null, null, null, null, null, totalEntered, totalEntered, null, null,
                                        null, null, null, null, null, null, null, null, null, null, null, null, null, null,
                                        null, null, null, null, null, null, null, null, null, femaleValue1, femaleValue2,
                                        femaleValue3, null, null, null, null, null, null, null, null, null, null, null, null,
                                        null, null, null, null, null, null, null, null, null, null, null, null, null, null,
                                        null, null, null, null, null, null, null, null, entryDate, entryDate, entryId,
                                        "inprogress", otherBreedFlag);

                                AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
                                builder.setTitle(getString(R.string.app_name));
                                builder.setMessage(getString(R.string.data_saved_successfully));
                                if (database.getGenderEntryCount("Male", species, farmId) == 0)
                                    maleCountText.setText("Male :" + "0");
                                else
                                    maleCountText.setText("Male :" + String.valueOf(sumCounts(database.getGenderCountList(new ArrayList<String>(), species, "Male", farmId))));
                                if (database.getGenderEntryCount("Female", species, farmId) == 0)
                                    femaleCountText.setText("Female :" + "0");
                                else
                                    femaleCountText.setText("Female :" + String.valueOf(sumCounts(database.getGenderCountList(new ArrayList<String>(), species, "Female", farmId))));
                                totalCountText.setText("Total :" + String.valueOf(sumCounts(database.getTotalCountList(new ArrayList<String>(), species, farmId))));

                                builder.setPositiveButton("OK", new DialogInterface.OnClickListener() {

                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        openNextFragment();
                                    }

                                });
                                builder.setNegativeButton("New Entry", new DialogInterface.OnClickListener() {

                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        // Only the four female inputs are cleared. The spinners
                                        // were already reset when the dialog was shown.
                                        new EntryForm().clearFemaleInputs(castrationA, castrationB, castrationC, castrationD);
                                    }
                                });
                                builder.show();
                                resetCountLabels();
                                resetSpinners();
                            }
                        });
                        builder.setNegativeButton("No", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface arg0, int arg1) {
                            }
                        });
                        builder.show();
                    }
                }
            }
        }
    }
}
