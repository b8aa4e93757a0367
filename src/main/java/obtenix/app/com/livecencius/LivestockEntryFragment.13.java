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
 * Entry screen for livestock values per farm, species and gender. Each farm, species and gender
 * gets at most one row; a second save for the same pair is refused.
 */
public class LivestockEntryFragment extends j {

    MyTextViewBold cattleFemaleTopLabel;
    MyTextViewBold cattleFemaleFirstLabel;
    MyTextViewBold maleOldAgeLabel;
    MyTextViewBold maleCattleLabel;

    private Spinner speciesSpinner;
    private ArrayList<String> speciesList;
    private String farmId;
    private DatabaseHelper database;
    private Spinner breedSpinner;
    private ArrayList<String> breedList;
    private ArrayList<String> otherBreedList;
    private Spinner genderSpinner;
    private Spinner breedTypeSpinner;
    private MyTextViewBold maleCountText;
    private MyTextViewBold femaleCountText;
    private MyTextViewBold totalCountText;
    private AlertHelper alertHelper;
    private RelativeLayout genderLayout;
    private EditText maleAgeEdit;
    private EditText maleWeightEdit;
    private EditText maleTotalEdit;
    private EditText closingA;
    private EditText closingB;
    private EditText closingC;
    private RelativeLayout speciesLayout;
    private LivestockFormValidator validator;
    private CustomButtonView saveButton;
    private String entryId;
    /**
     * Starts null, and every insert writes it to two arguments.
     */
    private String entryDate = null;
    /**
     * Passed as the last insert argument, holding the text "yes" or "no".
     */
    private String otherBreedFlag = "no";
    String gender = "Male";
    private Spinner otherBreedSpinner;
    private LinearLayout otherBreedContainer;
    String species = null;
    String category = null;
    String breed = null;
    String ageGroup2 = null;
    String extraValueTwo = null;
    String comment = null;
    String extraNoteOne = null;
    String extraNoteTwo = null;
    String errorMessage = null;
    String extraNoteFour = null;
    String draftNote = null;
    String ageValue = null;
    String secondValue = null;
    String thirdValue = null;


    // Validates the form for the selected gender, asks for confirmation and saves the entry

    public void saveEntry4() {
        // Clears the values from any earlier call, so a check that stops early never leaves stale
        // species, breed or values behind. gender starts as "Male" and is switched to "Female" in
        // the last branch.
        gender = "Male";
        species = null;
        category = null;
        breed = null;
        ageValue = null;
        secondValue = null;
        thirdValue = null;

        // "Select" is the placeholder item. The comparison ignores case, so any casing of it
        // counts as nothing chosen.
        if (genderSpinner.getSelectedItem().toString().equalsIgnoreCase("Select")) {
            genderLayout.setBackgroundResource(R.drawable.all_edit_text_highlighted_background);
            alertHelper.showMessage("Please select gender.");

        } else if (genderSpinner.getSelectedItem().toString().equalsIgnoreCase("Male")) {

            if (!speciesSpinner.getSelectedItem().toString().equalsIgnoreCase("Select")) {
                // speciesList must be in the same order as the spinner's items, because the
                // selected position indexes it directly.
                species = speciesList.get(speciesSpinner.getSelectedItemPosition());
            }

            // The main breed list applies only while the other-breed container is GONE. When the
            // container is VISIBLE, the other-breed spinner is used and otherBreedFlag becomes
            // "yes". With neither spinner chosen, breed is null and the save still goes on.
            if (!breedSpinner.getSelectedItem().toString().equalsIgnoreCase("Select") && otherBreedContainer.getVisibility() == View.GONE) {
                breed = breedList.get(breedSpinner.getSelectedItemPosition());
                otherBreedFlag = "no";

            } else if (otherBreedContainer.getVisibility() == View.VISIBLE && !otherBreedSpinner.getSelectedItem().toString().equalsIgnoreCase("Select")) {
                breed = otherBreedList.get(otherBreedSpinner.getSelectedItemPosition());
                otherBreedFlag = "yes";

            } else {
                breed = null;
            }

            category = null;
            ageValue = maleAgeEdit.getText().toString().trim();
            secondValue = maleWeightEdit.getText().toString().trim();
            thirdValue = maleTotalEdit.getText().toString().trim();

            // species stays null only when the spinner shows "Select", so this is the
            // species-required check.
            if (species == null) {
                speciesLayout.setBackgroundResource(R.drawable.all_edit_text_highlighted_background);
                alertHelper.showAlert(a(obtenix.app.com.livecencius.R.string.app_name), a(obtenix.app.com.livecencius.R.string.please_select_species));

            } else if (database.getEntryCount(genderSpinner.getSelectedItem().toString().trim(), species, farmId) > 0) {
                // The check above counts rows for this farm, species and gender spinner text. Any
                // existing row blocks a second save for that pair.
                alertHelper.showAlert(a(obtenix.app.com.livecencius.R.string.app_name), "Entry already exists for this species.");

            } else if (validator.isValid(maleAgeEdit, maleWeightEdit)) {

                // Only age and weight pass through the validator, so the total is parsed here and
                // must hold an integer. A total of 0 is refused with a message; any other number
                // goes on to the confirmation dialog.
                if (Integer.parseInt(maleTotalEdit.getText().toString().trim()) == 0) {
                    alertHelper.showMessage(a(obtenix.app.com.livecencius.R.string.enter_atleast_one_val));

                } else {
                    // Nothing is written until the user taps Yes. No just closes the dialog and
                    // leaves the form as it is.
                    AlertDialog.Builder builder = new AlertDialog.Builder(i());
                    builder.setTitle(a(obtenix.app.com.livecencius.R.string.app_name));
                    builder.setMessage(i().getString(obtenix.app.com.livecencius.R.string.total_check_str));
                    builder.setPositiveButton("Yes", new DialogInterface.OnClickListener() {

                        // The handler reads species, breed, gender and the three values from the
                        // fields when Yes is tapped, not when the dialog was built. Those fields
                        // must therefore not change while the dialog is open.
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            // Only the columns used by this form are filled, the rest stay empty
                            database.insertEntry(farmId, species, category, breed, gender, null, null, null, null,
                                    null, null, null, null, null, null, null, null, thirdValue, thirdValue, null, null,
                                    null, null, null, null, null, null, null, null, null, null, null, null, null, null,
                                    null, null, null, null, null, null, null, null, null, null, null, null, null, null,
                                    null, null, null, null, null, null, null, null, null, null, null, null, null, null,
                                    null, null, null, null, ageValue, secondValue, null, null, null, null, null, null,
                                    null, null, null, null, null, null, entryDate, entryDate, entryId,
                                    "inprogress", otherBreedFlag);

                            AlertDialog.Builder builder5 = new AlertDialog.Builder(i());
                            builder5.setTitle(a(obtenix.app.com.livecencius.R.string.app_name));
                            builder5.setMessage(a(obtenix.app.com.livecencius.R.string.data_saved_successfully));

                            // The labels are rebuilt from the database after the insert. A gender
                            // with no rows shows 0 instead of summing an empty result, and the
                            // total sums every row for the species.
                            if (database.getEntryCount("Male", species, farmId) == 0) {
                                maleCountText.setText("Male :0");
                            } else {
                                maleCountText.setText("Male :" + String.valueOf(sumValues(database.getGenderValues(new ArrayList<String>(), species, "Male", farmId))));
                            }
                            if (database.getEntryCount("Female", species, farmId) == 0) {
                                femaleCountText.setText("Female :0");
                            } else {
                                femaleCountText.setText("Female :" + String.valueOf(sumValues(database.getGenderValues(new ArrayList<String>(), species, "Female", farmId))));
                            }

                            totalCountText.setText("Total :" + String.valueOf(sumValues(database.getSpeciesValues(new ArrayList<String>(), species, farmId))));

                            builder5.setPositiveButton("OK", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    // OK leaves this form through openNextFragment.
                                    openNextFragment();
                                }
                            });
                            builder5.setNegativeButton("New Entry", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    // New Entry clears only the three male inputs; the spinners
                                    // were already reset when the dialog opened.
                                    new EntryForm().clearFields(maleAgeEdit, maleWeightEdit, maleTotalEdit);

                                }
                            });


                            // show() returns at once, so the label and spinner resets below run
                            // before the user picks OK or New Entry.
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

            // Any gender item other than "Select" and "Male" lands here and is stored as "Female".
            gender = "Female";
            if (!speciesSpinner.getSelectedItem().toString().equalsIgnoreCase("Select")) {
                species = speciesList.get(speciesSpinner.getSelectedItemPosition());
            }

            if (!breedSpinner.getSelectedItem().toString().equalsIgnoreCase("Select") && otherBreedContainer.getVisibility() == View.GONE) {
                otherBreedFlag = "no";
                breed = breedList.get(breedSpinner.getSelectedItemPosition());

            } else if (otherBreedContainer.getVisibility() == View.VISIBLE && !otherBreedSpinner.getSelectedItem().toString().equalsIgnoreCase("Select")) {
                breed = otherBreedList.get(otherBreedSpinner.getSelectedItemPosition());
                otherBreedFlag = "yes";

            } else {
                breed = null;
            }
            category = null;
            // The female form uses closingA, closingB and closingC in the same roles as the male
            // age, weight and total fields.
            ageValue = closingA.getText().toString().trim();
            secondValue = closingB.getText().toString().trim();
            thirdValue = closingC.getText().toString().trim();

            if (species == null) {
                speciesLayout.setBackgroundResource(R.drawable.all_edit_text_highlighted_background);
                alertHelper.showAlert(a(obtenix.app.com.livecencius.R.string.app_name), a(obtenix.app.com.livecencius.R.string.please_select_species));

            } else if (database.getEntryCount(genderSpinner.getSelectedItem().toString().trim(), species, farmId) > 0) {
                alertHelper.showAlert(a(obtenix.app.com.livecencius.R.string.app_name), "Entry already exists for this species.");

            } else if (validator.isValid(closingA, closingB)) {

                // Same rule as the male total: the text must parse as an integer, and 0 is
                // refused.
                if (Integer.parseInt(closingC.getText().toString().trim()) == 0) {
                    alertHelper.showMessage(a(obtenix.app.com.livecencius.R.string.enter_atleast_one_val));
                } else {
                    AlertDialog.Builder builder = new AlertDialog.Builder(i());
                    builder.setTitle(a(obtenix.app.com.livecencius.R.string.app_name));
                    builder.setMessage(i().getString(obtenix.app.com.livecencius.R.string.total_check_str));
                    builder.setPositiveButton("Yes", new DialogInterface.OnClickListener() {

                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            // Argument positions, counted from 1: thirdValue goes to both 22 and
                            // 23. entryDate goes to 86 and 87, entryId to 88, the status
                            // "inprogress" to 89 and otherBreedFlag to 90. ageValue and
                            // secondValue take a pair that depends on form and gender. The pair is
                            // 72-73 for male and 74-75 for female in saveEntry4, and 76-77 for
                            // male and 78-79 for female in saveEntryVariant.
                            database.insertEntry(farmId, species, category, breed, gender, null, null, null, null,
                                    null, null, null, null, null, null, null, null, thirdValue, thirdValue, null, null,
                                    null, null, null, null, null, null, null, null, null, null, null, null, null, null,
                                    null, null, null, null, null, null, null, null, null, null, null, null, null, null,
                                    null, null, null, null, null, null, null, null, null, null, null, null, null, null,
                                    null, null, null, null, null, null, ageValue, secondValue, null, null, null, null,
                                    null, null, null, null, null, null, entryDate, entryDate, entryId,
                                    "inprogress", otherBreedFlag);


                            AlertDialog.Builder builder5 = new AlertDialog.Builder(i());
                            builder5.setTitle(a(obtenix.app.com.livecencius.R.string.app_name));
                            builder5.setMessage(a(obtenix.app.com.livecencius.R.string.data_saved_successfully));

                            if (database.getEntryCount("Male", species, farmId) == 0) {
                                maleCountText.setText("Male :0");
                            } else {
                                maleCountText.setText("Male :" + String.valueOf(sumValues(database.getGenderValues(new ArrayList<String>(), species, "Male", farmId))));
                            }
                            if (database.getEntryCount("Female", species, farmId) == 0) {
                                femaleCountText.setText("Female :0");
                            } else {
                                femaleCountText.setText("Female :" + String.valueOf(sumValues(database.getGenderValues(new ArrayList<String>(), species, "Female", farmId))));
                            }
                            totalCountText.setText("Total :" + String.valueOf(sumValues(database.getSpeciesValues(new ArrayList<String>(), species, farmId))));

                            builder5.setPositiveButton("OK", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    openNextFragment();
                                }
                            });

                            builder5.setNegativeButton("New Entry", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    new EntryForm().clearFields(closingA, closingB, closingC);
                                }
                            });


                            // show() does not block, so running the resets before it gives the
                            // same result as running them after.
                            resetCountLabels();
                            resetSpinners();
                            builder5.show();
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


    // Same flow as saveEntry4, storing the age values in other columns


    public void saveEntryVariant() {

        // Same resets and checks as saveEntry4. Only the insert arguments that receive ageValue
        // and secondValue differ.
        gender = "Male";
        species = null;
        category = null;
        breed = null;
        ageValue = null;
        secondValue = null;
        thirdValue = null;

        if (genderSpinner.getSelectedItem().toString().equalsIgnoreCase("Select")) {

            genderLayout.setBackgroundResource(R.drawable.all_edit_text_highlighted_background);
            alertHelper.showMessage("Please select gender.");

        } else if (genderSpinner.getSelectedItem().toString().equalsIgnoreCase("Male")) {

            if (!speciesSpinner.getSelectedItem().toString().equalsIgnoreCase("Select")) {
                species = speciesList.get(speciesSpinner.getSelectedItemPosition());
            }

            if (!breedSpinner.getSelectedItem().toString().equalsIgnoreCase("Select") && otherBreedContainer.getVisibility() == View.GONE) {
                breed = breedList.get(breedSpinner.getSelectedItemPosition());
                otherBreedFlag = "no";

            } else if (otherBreedContainer.getVisibility() == View.VISIBLE && !otherBreedSpinner.getSelectedItem().toString().equalsIgnoreCase("Select")) {
                breed = otherBreedList.get(otherBreedSpinner.getSelectedItemPosition());
                otherBreedFlag = "yes";

            } else {
                breed = null;
            }

            category = null;
            ageValue = maleAgeEdit.getText().toString().trim();
            secondValue = maleWeightEdit.getText().toString().trim();
            thirdValue = maleTotalEdit.getText().toString().trim();

            if (species == null) {
                speciesLayout.setBackgroundResource(R.drawable.all_edit_text_highlighted_background);
                alertHelper.showAlert(a(obtenix.app.com.livecencius.R.string.app_name), a(obtenix.app.com.livecencius.R.string.please_select_species));

            } else if (database.getEntryCount(genderSpinner.getSelectedItem().toString().trim(), species, farmId) > 0) {
                alertHelper.showAlert(a(obtenix.app.com.livecencius.R.string.app_name), "Entry already exists for this species.");

            } else if (validator.isValid(maleAgeEdit, maleWeightEdit)) {

                if (Integer.parseInt(maleTotalEdit.getText().toString().trim()) == 0) {
                    alertHelper.showMessage(a(obtenix.app.com.livecencius.R.string.enter_atleast_one_val));

                } else {
                    AlertDialog.Builder builder = new AlertDialog.Builder(i());
                    builder.setTitle(a(obtenix.app.com.livecencius.R.string.app_name));
                    builder.setMessage(i().getString(obtenix.app.com.livecencius.R.string.total_check_str));
                    builder.setPositiveButton("Yes", new DialogInterface.OnClickListener() {

                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            // For this male row, ageValue and secondValue go to arguments 76 and
                            // 77, two places after the female pair of saveEntry4.
                            database.insertEntry(farmId, species, category, breed, gender, null, null, null, null,
                                    null, null, null, null, null, null, null, null, thirdValue, thirdValue, null, null,
                                    null, null, null, null, null, null, null, null, null, null, null, null, null, null,
                                    null, null, null, null, null, null, null, null, null, null, null, null, null, null,
                                    null, null, null, null, null, null, null, null, null, null, null, null, null, null,
                                    null, null, null, null, null, null, null, null, ageValue, secondValue, null, null,
                                    null, null, null, null, null, null, entryDate, entryDate, entryId,
                                    "inprogress", otherBreedFlag);

                            AlertDialog.Builder builder5 = new AlertDialog.Builder(i());
                            builder5.setTitle(a(obtenix.app.com.livecencius.R.string.app_name));
                            builder5.setMessage(a(obtenix.app.com.livecencius.R.string.data_saved_successfully));

                            if (database.getEntryCount("Male", species, farmId) == 0) {
                                maleCountText.setText("Male :0");
                            } else {
                                maleCountText.setText("Male :" + String.valueOf(sumValues(database.getGenderValues(new ArrayList<String>(), species, "Male", farmId))));
                            }
                            if (database.getEntryCount("Female", species, farmId) == 0) {
                                femaleCountText.setText("Female :0");
                            } else {
                                femaleCountText.setText("Female :" + String.valueOf(sumValues(database.getGenderValues(new ArrayList<String>(), species, "Female", farmId))));
                            }

                            totalCountText.setText("Total :" + String.valueOf(sumValues(database.getSpeciesValues(new ArrayList<String>(), species, farmId))));

                            builder5.setPositiveButton("OK", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    openNextFragment();
                                }
                            });

                            builder5.setNegativeButton("New Entry", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    new EntryForm().clearFields(maleAgeEdit, maleWeightEdit, maleTotalEdit);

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

        } else {

            gender = "Female";

            if (!speciesSpinner.getSelectedItem().toString().equalsIgnoreCase("Select")) {
                species = speciesList.get(speciesSpinner.getSelectedItemPosition());
            }

            if (!breedSpinner.getSelectedItem().toString().equalsIgnoreCase("Select") && otherBreedContainer.getVisibility() == View.GONE) {
                breed = breedList.get(breedSpinner.getSelectedItemPosition());
                otherBreedFlag = "no";

            } else if (otherBreedContainer.getVisibility() == View.VISIBLE && !otherBreedSpinner.getSelectedItem().toString().equalsIgnoreCase("Select")) {
                breed = otherBreedList.get(otherBreedSpinner.getSelectedItemPosition());
                otherBreedFlag = "yes";

            } else {
                breed = null;
            }

            category = null;
            ageValue = closingA.getText().toString().trim();
            secondValue = closingB.getText().toString().trim();
            thirdValue = closingC.getText().toString().trim();

            if (species == null) {
                speciesLayout.setBackgroundResource(R.drawable.all_edit_text_highlighted_background);
                alertHelper.showAlert(a(obtenix.app.com.livecencius.R.string.app_name), a(obtenix.app.com.livecencius.R.string.please_select_species));

            } else if (database.getEntryCount(genderSpinner.getSelectedItem().toString().trim(), species, farmId) > 0) {
                alertHelper.showAlert(a(obtenix.app.com.livecencius.R.string.app_name), "Entry already exists for this species");

            } else if (validator.isValid(closingA, closingB)) {

                if (Integer.parseInt(closingC.getText().toString().trim()) == 0) {
                    alertHelper.showMessage(a(obtenix.app.com.livecencius.R.string.enter_atleast_one_val));
                } else {
                    AlertDialog.Builder builder = new AlertDialog.Builder(i());
                    builder.setTitle(a(obtenix.app.com.livecencius.R.string.app_name));
                    builder.setMessage(i().getString(obtenix.app.com.livecencius.R.string.total_check_str));
                    builder.setPositiveButton("Yes", new DialogInterface.OnClickListener() {

                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            // For this female row, ageValue and secondValue take arguments 78 and
                            // 79, the last pair before the six empty arguments ahead of entryDate.
                            database.insertEntry(farmId, species, category, breed, gender, null, null, null, null,
                                    null, null, null, null, null, null, null, null, thirdValue, thirdValue, null, null,
                                    null, null, null, null, null, null, null, null, null, null, null, null, null, null,
                                    null, null, null, null, null, null, null, null, null, null, null, null, null, null,
                                    null, null, null, null, null, null, null, null, null, null, null, null, null, null,
                                    null, null, null, null, null, null, null, null, null, null, ageValue, secondValue,
                                    null, null, null, null, null, null, entryDate, entryDate, entryId,
                                    "inprogress", otherBreedFlag);

                            AlertDialog.Builder builder5 = new AlertDialog.Builder(i());
                            builder5.setTitle(a(obtenix.app.com.livecencius.R.string.app_name));
                            builder5.setMessage(a(obtenix.app.com.livecencius.R.string.data_saved_successfully));

                            if (database.getEntryCount("Male", species, farmId) == 0) {
                                maleCountText.setText("Male :0");
                            } else {
                                maleCountText.setText("Male :" + String.valueOf(sumValues(database.getGenderValues(new ArrayList<String>(), species, "Male", farmId))));
                            }
                            if (database.getEntryCount("Female", species, farmId) == 0) {
                                femaleCountText.setText("Female :0");
                            } else {
                                femaleCountText.setText("Female :" + String.valueOf(sumValues(database.getGenderValues(new ArrayList<String>(), species, "Female", farmId))));
                            }
                            totalCountText.setText("Total :" + String.valueOf(sumValues(database.getSpeciesValues(new ArrayList<String>(), species, farmId))));

                            builder5.setPositiveButton("OK", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    openNextFragment();
                                }
                            });

                            builder5.setNegativeButton("New Entry", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    new EntryForm().clearFields(closingA, closingB, closingC);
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


    // Shows the male, female and total counts for the selected species


    public void refreshCountLabels() {

        // The species comes from the current spinner position on every call, so the labels follow
        // whatever is selected now. A gender with no rows shows 0.
        if (database.getEntryCount("Male", speciesList.get(speciesSpinner.getSelectedItemPosition()), farmId) == 0) {
            maleCountText.setText("Male :0");
        } else {
            maleCountText.setText("Male :" + String.valueOf(sumValues(database.getGenderValues(new ArrayList<String>(), speciesList.get(speciesSpinner.getSelectedItemPosition()), "Male", farmId))));
        }

        if (database.getEntryCount("Female", speciesList.get(speciesSpinner.getSelectedItemPosition()), farmId) == 0) {
            femaleCountText.setText("Female :0");
        } else {
            femaleCountText.setText("Female :" + String.valueOf(sumValues(database.getGenderValues(new ArrayList<String>(), speciesList.get(speciesSpinner.getSelectedItemPosition()), "Female", farmId))));
        }

        totalCountText.setText("Total :" + String.valueOf(sumValues(database.getSpeciesValues(new ArrayList<String>(), speciesList.get(speciesSpinner.getSelectedItemPosition()), farmId))));
    }


    /**
     * Sets the age band captions for cattle only. Other species, and breed types other than
     * "Indigenous(Desi)" and "Exotic", leave the labels as they were. Any gender item other than
     * "Male", including "Select", sets the female captions.
     */
    public void updateAgeLabels() {

        if (speciesSpinner.getSelectedItem().toString().equalsIgnoreCase("Cattle")) {

            if (breedTypeSpinner.getSelectedItem().toString().equalsIgnoreCase("Indigenous(Desi)")) {

                if (genderSpinner.getSelectedItem().toString().equalsIgnoreCase("Male")) {
                    // Indigenous males split at 2 years and indigenous females at 3. Exotic bands
                    // are lower, splitting at 1 1/2 years for males and 2 1/2 for females.
                    maleCattleLabel.setText("Upto 2 years");
                    maleOldAgeLabel.setText("Over 2 years");
                } else {
                    cattleFemaleFirstLabel.setText("1 to 3 years");
                    cattleFemaleTopLabel.setText("Over 3 years");
                }

            } else if (breedTypeSpinner.getSelectedItem().toString().equalsIgnoreCase("Exotic")) {

                if (genderSpinner.getSelectedItem().toString().equalsIgnoreCase("Male")) {
                    maleCattleLabel.setText("Up to 1 1/2 Year");
                    maleOldAgeLabel.setText("Over 1 1/2 Year");
                } else {
                    cattleFemaleFirstLabel.setText("1 to 2 1/2 Year");
                    cattleFemaleTopLabel.setText("Over 2 1/2 Year");
                }
            }
        }
    }



    /**
     * Leaves the headers with no number. refreshCountLabels or the next save fills them again.
     */
    public void resetCountLabels() {


        maleCountText.setText("Male :");
        femaleCountText.setText("Female :");
        totalCountText.setText("Total :");
    }


}
