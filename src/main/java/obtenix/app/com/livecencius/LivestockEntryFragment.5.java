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

// Livestock entry fragment: checks the selected species, breed and gender and saves the counts.
public class LivestockEntryFragment extends j {

    String gender = "Male";
    String species = null;
    String category = null;
    String breed = null;

    String count1 = null;
    String ageGroup2 = null;
    String comment = null;
    String femaleField1 = null;
    String femaleField3 = null;
    String ageGroup = null;
    String extraInfo = null;
    String femaleTotal = null;
    String extraNoteTwo = null;
    String errorMessage = null;
    String extraNoteFour = null;
    String extraNoteFifth = null;
    private String farmId;
    private String entryDate = null;
    private String entryId;
    private DatabaseHelper database;

    private Spinner speciesSpinner;
    private Spinner breedSpinner ,otherBreedSpinner;
    private ArrayList<String> speciesList ;
    private Spinner genderSpinner;
    private ArrayList<String> breedList, otherBreedList ;
    private RelativeLayout genderLayout, otherBreedLayout;
    private RelativeLayout breedLayout;
    private RelativeLayout speciesLayout;

    private CustomButtonView saveButton;
    private AlertHelper alertHelper;



    // male gender fields
    private MyTextViewBold maleCountText;
    private EditText maleField1;
    private EditText maleField2;
    private EditText maleField3;



    // female gender fields
    private MyTextViewBold femaleCountText;
    private EditText ageBelowOne;
    private EditText ageOneToTwo;
    private EditText ageTwoToThree;
    private EditText ageAboveThree;
    private EditText ageTotal;


    private MyTextViewBold totalCountText;
    private LivestockFormValidator validator;

    private String otherBreedFlag = "no";
    private LinearLayout otherBreedContainer;


    /**
     * Validates the spinners, reads the inputs for the selected gender, and after a Yes on the
     * confirmation dialog inserts one "inprogress" entry. It then refreshes the male, female and
     * total labels. Checks run in this order, and the first failure highlights its layout, shows a
     * dialog and stops: breed selected, gender selected, species, other breed, breed, duplicate,
     * field validation, non-zero count.
     */
    public void submitEntry() {
        // Clears values left by an earlier submit so they cannot reach insertEntry. gender goes
        // back to "Male", and the male branch saves it unchanged, while the female branch
        // overwrites it.
        gender = "Male";
        species = null;
        category = null;
        breed = null;
        extraNoteTwo = null;
        errorMessage = null;
        extraNoteFour = null;
        femaleField1 = null;
        femaleField3 = null;
        ageGroup = null;
        extraInfo = null;
        femaleTotal = null;


        // Ensures the breed spinner is off "Select" even when the other-breed spinner is the one
        // used later.
        if (breedSpinner.getSelectedItem().toString().equalsIgnoreCase("Select")) {
            breedLayout.setBackgroundResource(R.drawable.all_edit_text_highlighted_background);
            alertHelper.showMessageDialog("Please select breed name.");
        } else if (genderSpinner.getSelectedItem().toString().equalsIgnoreCase("Select")) {
            genderLayout.setBackgroundResource(R.drawable.all_edit_text_highlighted_background);
            alertHelper.showMessageDialog("Please select gender.");
        } else if (genderSpinner.getSelectedItem().toString().equalsIgnoreCase("Male")) {

            if (!speciesSpinner.getSelectedItem().toString().equalsIgnoreCase("Select"))
                species = speciesList.get(speciesSpinner.getSelectedItemPosition());

            String breedTextVal = "";

            // The main breed counts only while the other-breed container is GONE. When the
            // container is VISIBLE, the other-breed spinner's choice is used and otherBreedFlag
            // records it. If the container is INVISIBLE, neither branch matches and breed stays
            // null.
            if (!breedSpinner.getSelectedItem().toString().equalsIgnoreCase("Select") && otherBreedContainer.getVisibility() == View.GONE) {
                breed = breedList.get(breedSpinner.getSelectedItemPosition());
                breedTextVal = breedSpinner.getSelectedItem().toString().trim();
                otherBreedFlag = "no";
            } else if (otherBreedContainer.getVisibility() == View.VISIBLE && !otherBreedSpinner.getSelectedItem().toString().equalsIgnoreCase("Select")) {
                breed = otherBreedList.get(otherBreedSpinner.getSelectedItemPosition());
                breedTextVal = otherBreedSpinner.getSelectedItem().toString().trim();
                otherBreedFlag = "yes";
            } else{
                breed = null;
                breedTextVal = null;
            }


            // Keeps only the text between the first and second ')'. For example, "12) Gir" becomes
            // " Gir" with its leading space, and "1) A) B" becomes " A". The result is the breed
            // text passed to the duplicate check.
            if (breedTextVal != null && breedTextVal.contains(")")) {
                String[] breedTextValSplit = breedTextVal.split("\\)");
                breedTextVal = breedTextValSplit[1];
            }
            category = null;

            extraNoteTwo = maleField1.getText().toString().trim();
            errorMessage = maleField2.getText().toString().trim();
            extraNoteFour = maleField3.getText().toString().trim();


            if (species == null) {
                speciesLayout.setBackgroundResource(R.drawable.all_edit_text_highlighted_background);
                alertHelper.showTitledDialog(a(R.string.app_name), a(R.string.please_select_species));
            } else if (otherBreedContainer.getVisibility() == View.VISIBLE && breed == null) {
                otherBreedLayout.setBackgroundResource(R.drawable.all_edit_text_highlighted_background);
                alertHelper.showMessageDialog("Please select other breed name.");
            } else if (breed == null) {
                breedLayout.setBackgroundResource(R.drawable.all_edit_text_highlighted_background);
                alertHelper.showTitledDialog(a(R.string.app_name), a(R.string.please_select_breed));
            } else if (database.countBreedEntries(species, genderSpinner.getSelectedItem().toString().trim(), breedTextVal, farmId, breed) > 0) {
                alertHelper.showTitledDialog(a(R.string.app_name), a(R.string.data_exists_for_this_breed));
            }   else if ( validator. validateOneYearCattle( maleField1,maleField2)) {

                // parseInt throws NumberFormatException on empty or non-numeric text, so this
                // relies on the field holding an integer by this point. A zero here means nothing
                // would be saved.
                if (Integer.parseInt(maleField3.getText().toString().trim()) == 0) {

                    alertHelper.showMessageDialog(a(R.string.enter_atleast_one_val));

                } else {

                    AlertDialog.Builder alertDialog = new AlertDialog.Builder(i());
                    alertDialog.setTitle(a(R.string.app_name));
                    alertDialog.setMessage(i().getString(R.string.total_check_str));
                    alertDialog.setPositiveButton("Yes", new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int which) {


                            //entry data save to database

                            database.insertEntry(farmId, species, null, breed, gender, null, null, null, null,
                                    null, null, null, null, null, null, null, null, extraNoteFour, extraNoteFour, null, null,
                                    null, null, null, null, null, null, null, null, null, null, extraNoteTwo, errorMessage,
                                    null, null, null, null, null, null, null, null, null, null, null, null, null, null,
                                    null, null, null, null, null, null, null, null, null, null, null, null, null, null,
                                    null, null, null, null, null, null, null, null, null, null, null, null, null, null,
                                    null, null, null, null, null, null, entryDate, entryDate, entryId,
                                    "inprogress", otherBreedFlag);




                            AlertDialog.Builder alertDialog = new AlertDialog.Builder(i());
                            alertDialog.setTitle(a(R.string.app_name));
                            alertDialog.setMessage(a(R.string.data_saved_successfully));


                            // Zero matching entries shows "0" directly instead of summing an empty
                            // list. The female and total labels are rebuilt the same way, so they
                            // reflect the row just inserted.
                            int dataCount = database.countGenderEntries("Male", species, farmId);
                            if (dataCount == 0)
                                maleCountText.setText("Male :" + "0");
                            else {
                                String countString = String.valueOf(sumCounts(database.getGenderCountList(new ArrayList<String>(), species, "Male", farmId)));
                                maleCountText.setText("Male :" + countString);
                            }

                            dataCount = database.countGenderEntries("Female", species, farmId);
                            if (dataCount == 0)
                                femaleCountText.setText("Female :" + "0");
                            else {
                                String countString = String.valueOf(sumCounts(database.getGenderCountList(new ArrayList<String>(), species, "Female", farmId)));
                                femaleCountText.setText("Female :" + countString);
                            }

                            // The total label is always summed, with no zero-count shortcut.
                            String countTotal = String.valueOf(sumCounts(database.getTotalCountList(new ArrayList<String>(), species, farmId)));
                            totalCountText.setText("Total :" + countTotal);

                            alertDialog.setPositiveButton("OK", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {


                                    openNextFragment();

                                }
                            });

                            alertDialog.setNegativeButton("New Entry", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    // Clears only the male inputs. Spinners are already reset by
                                    // the calls after show().
                                    new InputClearer().clearInputs(maleField1, maleField2, maleField3);
                                }
                            });

                            // show() returns at once, so the two resets below run while the
                            // success dialog is still open, before the user picks OK or New Entry.
                            alertDialog.show();

                            resetCountLabels();

                            resetSpinners();

                        }
                    });
                    // No closes the dialog without saving, and every entered value stays in place.
                    alertDialog.setNegativeButton("No", new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int which) {


                        }


                    });

                    alertDialog.show();

                }
            }
        }else{
            // Set here because the reset at the top of the method left gender as "Male".
            gender = "Female";

            if (!speciesSpinner.getSelectedItem().toString().equalsIgnoreCase("Select"))
                species = speciesList.get(speciesSpinner.getSelectedItemPosition());

            String breedTextVal = "";

            if (!breedSpinner.getSelectedItem().toString().equalsIgnoreCase("Select") && otherBreedContainer.getVisibility() == View.GONE) {
                breed = breedList.get(breedSpinner.getSelectedItemPosition());
                breedTextVal = breedSpinner.getSelectedItem().toString().trim();
                otherBreedFlag = "no";
            } else if(otherBreedContainer.getVisibility() == View.VISIBLE && !otherBreedSpinner.getSelectedItem().toString().equalsIgnoreCase("Select")){
                breed = otherBreedList.get(otherBreedSpinner.getSelectedItemPosition());
                breedTextVal = otherBreedSpinner.getSelectedItem().toString().trim();
                otherBreedFlag = "yes";
            } else{
                breed = null;
                breedTextVal = null;
            }


            if (breedTextVal != null && breedTextVal.contains(")")) {
                String[] breedTextValSplit = breedTextVal.split("\\)");
                breedTextVal = breedTextValSplit[1];
            }

            category = null;

            femaleField1 = ageBelowOne.getText().toString().trim();
            femaleField3 = ageOneToTwo.getText().toString().trim();
            ageGroup = ageTwoToThree.getText().toString().trim();
            extraInfo = ageAboveThree.getText().toString().trim();
            femaleTotal = ageTotal.getText().toString().trim();


            if (species == null) {
                speciesLayout.setBackgroundResource(R.drawable.all_edit_text_highlighted_background);
                alertHelper.showTitledDialog(a(R.string.app_name), a(R.string.please_select_species));
            } else if (otherBreedContainer.getVisibility() == View.VISIBLE && breed == null) {
                otherBreedLayout.setBackgroundResource(R.drawable.all_edit_text_highlighted_background);
                alertHelper.showMessageDialog("Please select other breed name.");
            } else if ( breed == null ) {
                breedLayout.setBackgroundResource(R.drawable.all_edit_text_highlighted_background);
                alertHelper.showTitledDialog(a(R.string.app_name), a(R.string.please_select_breed));
            }   else if (database.countBreedEntries(species, genderSpinner.getSelectedItem().toString().trim(), breedTextVal, farmId,breed) > 0) {
                //If data exist for this breed
                alertHelper.showTitledDialog(a(R.string.app_name), a(R.string.data_exists_for_this_breed));
            } else if (validator.validateFemaleCattleAges(ageBelowOne, ageOneToTwo, ageTwoToThree, ageAboveThree)) {

                // Same zero rule as the male path, applied to the total field. parseInt needs an
                // integer in ageTotal here.
                if (Integer.parseInt(ageTotal.getText().toString().trim()) == 0) {
                    alertHelper.showMessageDialog(a(R.string.enter_atleast_one_val));
                } else {

                    AlertDialog.Builder alertDialog = new AlertDialog.Builder(i());
                    alertDialog.setTitle(a(R.string.app_name));
                    alertDialog.setMessage(i().getString(R.string.total_check_str));
                    alertDialog.setPositiveButton("Yes", new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int which) {

                            //save to database

                            database.insertEntry(farmId, species, null, breed, gender, null, null, null, null,
                                    null, null, null, null, null, null, null, null, femaleTotal, femaleTotal, null, null,
                                    null, null, null, null, null, null, null, null, null, null, null, null, femaleField1,
                                    femaleField3, ageGroup, extraInfo, null, null, null, null, null, null, null, null,
                                    null, null, null, null, null, null, null, null, null, null, null, null, null, null,
                                    null, null, null, null, null, null, null, null, null, null, null, null, null, null,
                                    null, null, null, null, null, null, null, null, entryDate, entryDate, entryId,
                                    "inprogress", otherBreedFlag);


                            AlertDialog.Builder alertDialog = new AlertDialog.Builder(i());
                            alertDialog.setTitle(a(R.string.app_name));
                            alertDialog.setMessage(a(R.string.data_saved_successfully));

                            int dataCount = database.countGenderEntries("Male", species, farmId);
                            if (dataCount == 0)
                                maleCountText.setText("Male :" + "0");
                            else {
                                String countString = String.valueOf(sumCounts(database.getGenderCountList(new ArrayList<String>(), species, "Male", farmId)));
                                maleCountText.setText("Male :" + countString);
                            }

                            dataCount = database.countGenderEntries("Female", species, farmId);
                            if (dataCount == 0)
                                femaleCountText.setText("Female :" + "0");
                            else {
                                String countString = String.valueOf(sumCounts(database.getGenderCountList(new ArrayList<String>(), species, "Female", farmId)));
                                femaleCountText.setText("Female :" + countString);
                            }

                            String countTotal = String.valueOf(sumCounts(database.getTotalCountList(new ArrayList<String>(), species, farmId)));
                            totalCountText.setText("Total :" + countTotal);

                            alertDialog.setPositiveButton("OK", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {


                                    openNextFragment();
                                }


                            });

                            alertDialog.setNegativeButton("New Entry", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    // Clears the four age fields and the total. The male inputs
                                    // stay as they were.
                                    new InputClearer().clearInputs(ageBelowOne, ageOneToTwo, ageTwoToThree, ageAboveThree, ageTotal);
                                }
                            });

                            // show() does not block, so resetCountLabels and resetSpinners run
                            // before either button on the success dialog is pressed.
                            alertDialog.show();

                            resetCountLabels();
                            resetSpinners();

                        }
                    });
                    alertDialog.setNegativeButton("No", new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int which) {
                        }
                    });

                    alertDialog.show();

                }
            }
        }
    }
}
