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
 * Entry screen for one livestock count row: species, breed type, breed and gender, with two counts
 * and a total per gender, stored against farmId and entryId.
 */
public class LivestockEntryFragment extends Fragment {
    private DatabaseHelper database;
    private AppHelper alertHelper;
    private LivestockFormValidator validator;

    private LinearLayout breedTypeContainer;
    private LinearLayout otherBreedContainer;
    private MyTextViewBold maleCountText;
    private MyTextViewBold femaleCountText;
    private MyTextViewBold totalCountText;

    private Spinner speciesSpinner;
    private Spinner breedTypeSpinner;
    private Spinner breedSpinner;
    private Spinner otherBreedSpinner;
    private Spinner genderSpinner;

    private CustomButtonView saveButton;
    private ArrayList<String> speciesList;
    private ArrayList<Breed> breedItems;
    private ArrayList<String> breedList;
    private ArrayList<String> otherBreedList;

    private String farmId;
    private String entryId;
    private String entryDate;
    private RelativeLayout breedTypeLayout;
    private RelativeLayout breedLayout;
    private RelativeLayout otherBreedLayout;
    private RelativeLayout speciesLayout;
    private RelativeLayout genderLayout;
    private EditText maleInputOne;
    private EditText maleInputTwo;
    private EditText maleInputThree;
    private EditText femaleInputOne;
    private EditText femaleInputTwo;
    private EditText femaleInputThree;
    /**
     * Starts as "no". It becomes "yes" when the other-breed spinner supplies the breed.
     */
    private String otherBreedFlag="no";
    /**
     * These fields carry the current selection from saveEntry into its dialog callbacks. That is
     * why saveEntry resets them at the start of every call.
     */
    String gender="Male";
    String species=null;
    String category=null;
    String breed=null;
    String ageGroup=null;
    String comment=null;
    String remarks=null;
    String firstCount=null;
    String secondCount=null;
    String totalCount=null;
    String draftNote=null;


    /**
     * Validates the selected species, breed and gender, then saves the entered
     * counts for that gender after the user confirms.
     */
    public void saveEntry() {
        gender = "Male";
        species=null;
        category=null;
        breed=null;
        firstCount=null;
        secondCount=null;
        totalCount=null;

        // "Select" is the placeholder row in every spinner. The checks run in order breed type,
        // breed, gender, and only the first failure is highlighted and reported.
        if (breedTypeSpinner.getSelectedItem().toString().equalsIgnoreCase("Select")) {
            breedTypeLayout.setBackgroundResource(R.drawable.all_edit_text_highlighted_background);
            alertHelper.showAlert(getString(R.string.app_name), "Please select breed type.");
        } else if (breedSpinner.getSelectedItem().toString().equalsIgnoreCase("Select")) {
            breedLayout.setBackgroundResource(R.drawable.all_edit_text_highlighted_background);
            alertHelper.showMessage("Please select breed name.");
        } else if (genderSpinner.getSelectedItem().toString().equalsIgnoreCase("Select")) {
            genderLayout.setBackgroundResource(R.drawable.all_edit_text_highlighted_background);
            alertHelper.showMessage("Please select gender.");
        } else {
            // Comparison is case-insensitive, and any gender other than "Male" falls to the female
            // branch.
            if(genderSpinner.getSelectedItem().toString().equalsIgnoreCase("Male")) {
                if (!speciesSpinner.getSelectedItem().toString().equalsIgnoreCase("Select")) {
                    species = speciesList.get(speciesSpinner.getSelectedItemPosition());
                }
                String selectedBreedName;
                // The main breed spinner counts only while the other-breed container is GONE. A
                // container that is INVISIBLE matches neither branch, so breed stays null and the
                // "select breed" alert fires.
                if (!breedSpinner.getSelectedItem().toString().equalsIgnoreCase("Select")&& otherBreedContainer.getVisibility() == View.GONE) {
                    // breedList must line up with the spinner's items by position, because the
                    // spinner position indexes it directly.
                    breed = breedList.get(breedSpinner.getSelectedItemPosition());
                    selectedBreedName = breedSpinner.getSelectedItem().toString().trim();
                } else if ((otherBreedContainer.getVisibility() == View.VISIBLE) && (!otherBreedSpinner.getSelectedItem().toString().equalsIgnoreCase("Select"))) {
                    breed = otherBreedList.get(otherBreedSpinner.getSelectedItemPosition());
                    selectedBreedName = otherBreedSpinner.getSelectedItem().toString().trim();
                    // Marks the saved row as using the other-breed list. The flag is passed as the
                    // last insertEntry argument.
                    otherBreedFlag = "yes";
                } else {
                    breed = null;
                    selectedBreedName = null;
                }

                // A breed label may carry a "(...)" prefix; only the text after it is used.
                String breedVal2 = selectedBreedName != null && selectedBreedName.contains(")") ? selectedBreedName.split("\\)")[1] : selectedBreedName;

                category = null;
                category = null;

                try {
                    if (breedTypeContainer.getVisibility() == View.VISIBLE) {
                        // breedItems is offset by one from the spinner, whose first row is the
                        // placeholder. Any failed lookup is swallowed, and category stays null,
                        // which is also its value when the breed-type container is hidden.
                        category = breedItems.get(breedTypeSpinner.getSelectedItemPosition() - 1).getCategory();
                    }
                } catch (Exception e) {
                }

                // Counts are kept as trimmed strings and passed to insertEntry as text.
                firstCount = maleInputOne.getText().toString().trim();
                secondCount = maleInputTwo.getText().toString().trim();
                totalCount = maleInputThree.getText().toString().trim();

                // Errors are reported in order species, other breed, breed. The other-breed
                // message applies only while that container is shown.
                if (species == null) {
                    speciesLayout.setBackgroundResource(R.drawable.all_edit_text_highlighted_background);
                    alertHelper.showAlert(getString(R.string.app_name), getString(R.string.please_select_species));
                } else if (otherBreedContainer.getVisibility() == View.VISIBLE && breed == null) {
                    otherBreedLayout.setBackgroundResource(R.drawable.all_edit_text_highlighted_background);
                    alertHelper.showMessage("Please select other breed name.");
                } else if (breed == null) {
                    breedLayout.setBackgroundResource(R.drawable.all_edit_text_highlighted_background);
                    alertHelper.showAlert(getString(R.string.app_name), getString(R.string.please_select_breed));
                } else {
                    // The duplicate check passes the gender spinner's own text, while the insert
                    // uses the gender field ("Male" or "Female"). Any existing matching row blocks
                    // the save.
                    int breedDataCount = database.countBreedEntries(species, genderSpinner.getSelectedItem().toString().trim(), breedVal2, farmId, breed, category);
                    if (breedDataCount > 0) {
                        alertHelper.showAlert(getString(R.string.app_name), getString(R.string.data_exists_for_this_breed));
                    } else {
                        if (validator.validateInputs(maleInputOne, maleInputTwo)) {
                            // The first two fields go through the validator. The third is parsed
                            // here directly, and a total of 0 (for example "0" or "00") stops the
                            // save.
                            if (Integer.parseInt(maleInputThree.getText().toString().trim()) == 0){
                                alertHelper.showMessage(getString(R.string.enter_atleast_one_val));
                            }
                            else {

                                // Nothing is written until Yes is clicked. No closes the dialog
                                // without saving.
                                AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
                                builder.setTitle(getString(R.string.app_name));
                                builder.setMessage(getActivity().getString(R.string.total_check_str));
                                builder.setPositiveButton("Yes", new DialogInterface.OnClickListener() {
                                    // This runs when Yes is clicked, not when saveEntry runs. It
                                    // reads species, breed, category, counts and otherBreedFlag
                                    // from the fields as they are at that moment.
                                    public void onClick(DialogInterface dialog, int which) {
                                        // Arguments are positional. Here firstCount and
                                        // secondCount are the 43rd and 44th arguments, while the
                                        // female call puts them 45th and 46th. totalCount fills
                                        // the 22nd and 23rd in both calls. entryDate is passed
                                        // twice before entryId and the "inprogress" status.
                                        database.insertEntry(farmId, species, category, breed, gender, null, null, null, null,
                                                null, null, null, null, null, null, null, null, totalCount, totalCount, null, null,
                                                null, null, null, null, null, null, null, null, null, null, null, null, null, null,
                                                null, null, firstCount, secondCount, null, null, null, null, null, null, null, null,
                                                null, null, null, null, null, null, null, null, null, null, null, null, null, null,
                                                null, null, null, null, null, null, null, null, null, null, null, null, null, null,
                                                null, null, null, null, null, null, entryDate, entryDate, entryId,
                                                "inprogress", otherBreedFlag);
                                        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
                                        builder.setTitle(getString(R.string.app_name));
                                        builder.setMessage(getString(R.string.data_saved_successfully));
                                        // With no rows for a gender, the label shows 0 without
                                        // summing, so it reads e.g. "Male :0". Otherwise it shows
                                        // the sum of the stored counts for this species and farm.
                                        if (database.countGenderEntries("Male", species, farmId) == 0) {
                                            maleCountText.setText("Male" + " :" + 0);
                                        } else {
                                            maleCountText.setText("Male" + " :" + String.valueOf((sumValues(database.getGenderCountValues(new ArrayList<String>(), species, "Male", farmId)))));
                                        }
                                        if (database.countGenderEntries("Female", species, farmId) == 0) {
                                            femaleCountText.setText("Female" + " :" + 0);
                                        } else {
                                            femaleCountText.setText("Female" + " :" + String.valueOf((sumValues(database.getGenderCountValues(new ArrayList<String>(), species, "Female", farmId)))));
                                        }
                                        // The total is always summed across both genders for the
                                        // species and farm, e.g. "Total :15".
                                        totalCountText.setText("Total" + " :" + String.valueOf((sumValues(database.getTotalCountValues(new ArrayList<String>(),species, farmId)))));
                                        builder.setPositiveButton("OK", new DialogInterface.OnClickListener() {
                                            public void onClick(DialogInterface dialog, int which) {
                                                openNextFragment();
                                            }
                                        });
                                        builder.setNegativeButton("New Entry", new DialogInterface.OnClickListener() {
                                            public void onClick(DialogInterface dialog, int which) {
                                                // New Entry clears only the three male inputs,
                                                // leaving the female ones as they are.
                                                EntryForm entryForm = new EntryForm();
                                                entryForm.clearMaleInputs(maleInputOne,maleInputTwo,maleInputThree);
                                            }
                                        });
                                        // show() returns at once, so resetCountLabels() and
                                        // resetSpinners() run before the user picks OK or New
                                        // Entry.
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
            else {
                // The rest of this branch repeats the male steps but reads the female inputs. Its
                // insert places the counts two argument positions later.
                gender = "Female";
                if (!speciesSpinner.getSelectedItem().toString().equalsIgnoreCase("Select")) {
                    species = speciesList.get(speciesSpinner.getSelectedItemPosition());
                }
                String selectedBreedName;
                if (!breedSpinner.getSelectedItem().toString().equalsIgnoreCase("Select")&& otherBreedContainer.getVisibility() == View.GONE) {
                    breed = breedList.get(breedSpinner.getSelectedItemPosition());
                    selectedBreedName = breedSpinner.getSelectedItem().toString().trim();
                } else if ((otherBreedContainer.getVisibility() == View.VISIBLE) && (!otherBreedSpinner.getSelectedItem().toString().equalsIgnoreCase("Select"))) {
                    breed = otherBreedList.get(otherBreedSpinner.getSelectedItemPosition());
                    selectedBreedName = otherBreedSpinner.getSelectedItem().toString().trim();
                    otherBreedFlag = "yes";
                } else {
                    breed = null;
                    selectedBreedName = null;
                }

                // A breed label may carry a "(...)" prefix; only the text after it is used.
                String breedVal2 = selectedBreedName != null && selectedBreedName.contains(")") ? selectedBreedName.split("\\)")[1] : selectedBreedName;

                category = null;

                try {
                    if (breedTypeContainer.getVisibility() == View.VISIBLE) {
                        category = breedItems.get(breedTypeSpinner.getSelectedItemPosition() - 1).getCategory();
                    }
                } catch (Exception e) { }

                firstCount = femaleInputOne.getText().toString().trim();
                secondCount = femaleInputTwo.getText().toString().trim();
                totalCount = femaleInputThree.getText().toString().trim();

                if (species == null) {
                        speciesLayout.setBackgroundResource(R.drawable.all_edit_text_highlighted_background);
                        alertHelper.showAlert(getString(R.string.app_name), getString(R.string.please_select_species));
                } else if (otherBreedContainer.getVisibility() == View.VISIBLE && breed == null) {
                    otherBreedLayout.setBackgroundResource(R.drawable.all_edit_text_highlighted_background);
                    alertHelper.showMessage("Please select other breed name.");
                } else if (breed == null) {
                    breedLayout.setBackgroundResource(R.drawable.all_edit_text_highlighted_background);
                    alertHelper.showAlert(getString(R.string.app_name), getString(R.string.please_select_breed));
                } else {
                    // Same duplicate rule as the male branch: a count above zero for this species,
                    // gender, breed and farm blocks the save.
                    int breedDataCount = database.countBreedEntries(species, genderSpinner.getSelectedItem().toString().trim(), breedVal2, farmId, breed, category);
                    if (breedDataCount > 0) {
                        alertHelper.showAlert(getString(R.string.app_name), getString(R.string.data_exists_for_this_breed));
                            } else{
                        // Only the first two female inputs are validated. The third must parse as
                        // an int on the next line.
                        if (validator.validateInputs(femaleInputOne, femaleInputTwo)) {
                            if (Integer.parseInt(femaleInputThree.getText().toString().trim()) == 0){
                                alertHelper.showMessage(getString(R.string.enter_atleast_one_val));
                            }
                            else{


                                    AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
                                    builder.setTitle(getString(R.string.app_name));
                                    builder.setMessage(getActivity().getString(R.string.total_check_str));
                                    builder.setPositiveButton("Yes", new DialogInterface.OnClickListener() {
                                        public void onClick(DialogInterface dialog, int which) {
                                            // The female firstCount and secondCount are the 45th
                                            // and 46th arguments, two positions after the male
                                            // ones.
                                            database.insertEntry(farmId, species, category, breed, gender, null, null, null, null,
                                                    null, null, null, null, null, null, null, null, totalCount, totalCount, null, null,
                                                    null, null, null, null, null, null, null, null, null, null, null, null, null, null,
                                                    null, null, null, null, firstCount, secondCount, null, null, null, null, null, null,
                                                    null, null, null, null, null, null, null, null, null, null, null, null, null, null,
                                                    null, null, null, null, null, null, null, null, null, null, null, null, null, null,
                                                    null, null, null, null, null, null, entryDate, entryDate, entryId,
                                                    "inprogress", otherBreedFlag);
                                            AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
                                            builder.setTitle(getString(R.string.app_name));
                                            builder.setMessage(getString(R.string.data_saved_successfully));
                                            if (database.countGenderEntries("Male", species, farmId) == 0) {
                                                maleCountText.setText("Male" + " :" + 0);
                                            } else {
                                                maleCountText.setText("Male" + " :" + String.valueOf((sumValues(database.getGenderCountValues(new ArrayList<String>(), species, "Male", farmId)))));
                                            }
                                            if (database.countGenderEntries("Female", species, farmId) == 0) {
                                                femaleCountText.setText("Female" + " :" + 0);
                                            } else {
                                                femaleCountText.setText("Female" + " :" + String.valueOf((sumValues(database.getGenderCountValues(new ArrayList<String>(), species, "Female", farmId)))));
                                            }
                                            totalCountText.setText("Total" + " :" + String.valueOf((sumValues(database.getTotalCountValues(new ArrayList<String>(),species, farmId)))));
                                            builder.setPositiveButton("OK", new DialogInterface.OnClickListener() {
                                                public void onClick(DialogInterface dialog, int which) {
                                                    openNextFragment();
                                                }
                                            });
                                            builder.setNegativeButton("New Entry", new DialogInterface.OnClickListener() {
                                                public void onClick(DialogInterface dialog, int which) {
                                                    EntryForm entryForm = new EntryForm();
                                                    // New Entry clears only the three female inputs.
                                                    entryForm.clearFemaleInputs(femaleInputOne,femaleInputTwo,femaleInputThree);
                                                }
                                            });
                                            // As in the male branch, the resets below run as soon
                                            // as the dialog is shown.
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
        }
    }

}
