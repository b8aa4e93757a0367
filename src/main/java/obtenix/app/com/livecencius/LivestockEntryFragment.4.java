package obtenix.app.com.livecencius;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.v4.a.j;
import android.support.v4.a.t;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import java.util.ArrayList;

import utills.AppHelper;
import utills.CustomButtonView;
import utills.MyTextViewBold;

// Livestock entry screen: checks the selected species, breed and gender, saves the entered
// counts and then moves on to the next survey screen.
public class LivestockEntryFragment extends j {
    private DatabaseHelper database;
    private Spinner genderSpinner, speciesSpinner, breedSpinner, otherBreedSpinner;
    private ArrayList<String> speciesNameList, speciesList, breedList;
    private ArrayList<String> otherBreedList;
    private EditText buffaloMaleAgeEdit, buffaloForBreedingOnlyEdit,
            buffaloAgricultureAndBreedingEdit, buffaloSubtotalEdit, buffaloFemaleUnderOneYearEdit,
            buffaloFemaleInMilkEdit, buffaloFemaleSubtotalEdit, buffaloFemaleAgeEdit, buffaloFemaleDryEdit,
            buffaloFemaleNotCalvedOnceEdit, buffaloFemaleOthersEdit, adultMale, adultFemale, adultTotal;
    private CustomButtonView saveButton, resetButton;
    private String entryDate = null;
    private String farmId;
    private String occupation = "";
    private String agricultureHolding = "";
    private String educationalStatus = "";
    private String caste = "";
    private String annualIncome = "";
    private String financialSupport = "";
    private String fishingNature = "";
    private String poultryFarmName = "";
    private LinearLayout otherBreedContainer;
    private RelativeLayout speciesLayout, breedLayout, genderLayout, otherBreedLayout;

    private AppHelper alertHelper;
    private MyTextViewBold maleCountText, femaleCountText, totalCountText;
    /**
     * These hold the current entry between validation and the Yes callback. They are reset at the
     * start of each save.
     */
    String gender = "Male";
    String species = null;
    String category = null;
    String breed = null;
    String ageGroup2 = null;
    String breedType = null;
    String extraValueTwo = null;
    String address = null;
    String comment = null;
    String breedNotes = null;
    String maleTotal = null;
    String femaleField1 = null;
    String femaleField2 = null;
    String femaleField3 = null;
    String ageGroup = null;
    String extraInfo = null;
    String femaleField6 = null;
    String femaleTotal = null;
    String extraNoteOne = null;
    String extraNoteFour = null;
    String draftNote = null;
    String femaleExtra2 = null;
    private String entryId;
    /**
     * Written with each record as "yes" when the breed came from the other-breed list and "no"
     * when it came from the standard list.
     */
    private String otherBreedFlag = "no";

    /**
     * Opens next fragment based on species entries
     */
    public void openNextFragment() {

        // The checks run in this order, and only the first match opens: entries under species code
        // "2", then an equipment record, then a fishery record, otherwise the summary.
        if (database.countEntriesForSpecies("2", farmId) > 0) {


            PoultryFragment fragment = new PoultryFragment();
            // All four targets get the same bundle keys. Add any new key to every branch, or one
            // path loses it.
            Bundle args = new Bundle();
            args.putString("houseid", farmId);
            args.putString("occupation", occupation);
            args.putString("agriculture_holding", agricultureHolding);
            args.putString("educational_status", educationalStatus);
            args.putString("caste", caste);
            args.putString("annual_income", annualIncome);
            args.putString("availing_financial_support", financialSupport);
            args.putString("nature_of_fishing", fishingNature);
            args.putString("poultry_farm_name", poultryFarmName);
            fragment.g(args);
            t tx = i().e().a();
            tx.a(R.id.fragment_container, fragment, null);
            tx.a("PoultryFragment");
            tx.c();
        } else if (database.hasEquipmentRecord(farmId).equalsIgnoreCase("yes")) {
            LivestockEquipmentFragment fragment = new LivestockEquipmentFragment();
            Bundle args = new Bundle();
            args.putString("houseid", farmId);
            args.putString("occupation", occupation);
            args.putString("agriculture_holding", agricultureHolding);
            args.putString("educational_status", educationalStatus);
            args.putString("caste", caste);
            args.putString("annual_income", annualIncome);
            args.putString("availing_financial_support", financialSupport);
            args.putString("nature_of_fishing", fishingNature);
            args.putString("poultry_farm_name", poultryFarmName);
            fragment.g(args);
            t tx = i().e().a();
            tx.a(R.id.fragment_container, fragment, null);
            tx.a("LiveStockEquipmentFragment");
            tx.c();
        } else if (database.hasFisheryRecord(farmId).equalsIgnoreCase("yes")) {
            FisheryScheduleThreeFragment fragment = new FisheryScheduleThreeFragment();
            Bundle args = new Bundle();
            args.putString("houseid", farmId);
            args.putString("occupation", occupation);
            args.putString("agriculture_holding", agricultureHolding);
            args.putString("educational_status", educationalStatus);
            args.putString("caste", caste);
            args.putString("annual_income", annualIncome);
            args.putString("availing_financial_support", financialSupport);
            args.putString("nature_of_fishing", fishingNature);
            args.putString("poultry_farm_name", poultryFarmName);
            fragment.g(args);
            t tx = i().e().a();
            tx.a(R.id.fragment_container, fragment, null);
            tx.a("LiveStockEquipmentFragment");
            tx.c();
        } else {

            SummaryPageFragment fragment = new SummaryPageFragment();
            Bundle args = new Bundle();
            args.putString("houseid", farmId);
            args.putString("occupation", occupation);
            args.putString("agriculture_holding", agricultureHolding);
            args.putString("educational_status", educationalStatus);
            args.putString("caste", caste);
            args.putString("annual_income", annualIncome);
            args.putString("availing_financial_support", financialSupport);
            args.putString("nature_of_fishing", fishingNature);
            args.putString("poultry_farm_name", poultryFarmName);
            fragment.g(args);
            t tx = i().e().a();
            tx.a(R.id.fragment_container, fragment, null);
            tx.a("LiveStockEquipmentFragment");
            tx.c();
        }


    }


    /**
     * Saves livestock entry to database
     */
    public void saveLiveStockEntry() {

        // Every per-entry field is cleared first so values from a previous save cannot be written
        // with this one. Gender starts as "Male" and the female path changes it.
        gender = "Male";

        species = null;
        category = null;
        breed = null;
        ageGroup2 = null;
        breedType = null;
        extraValueTwo = null;
        extraNoteOne = null;
        address = null;
        comment = null;
        breedNotes = null;
        maleTotal = null;
        femaleField1 = null;
        femaleField2 = null;
        femaleField3 = null;
        ageGroup = null;
        extraInfo = null;
        femaleField6 = null;
        femaleTotal = null;


        // Breed is checked before gender. The first failing selection highlights its layout and
        // stops; species is checked later, after the count fields are read.
        if (breedSpinner.getSelectedItem().toString().equalsIgnoreCase("Select")) {

            breedLayout.setBackgroundResource(R.drawable.all_edit_text_highlighted_background);
            alertHelper.showMessage("Please select breed name.");

        } else if (genderSpinner.getSelectedItem().toString().equalsIgnoreCase("Select")) {

            genderLayout.setBackgroundResource(R.drawable.all_edit_text_highlighted_background);
            alertHelper.showMessage("Please select gender.");

        } else {

            // Any gender other than "Male" takes the female path, since "Select" was rejected
            // above.
            if (genderSpinner.getSelectedItem().toString().equalsIgnoreCase("Male")) {

                String breedNmae;

                // Species stays null when nothing is picked, and the species alert below then
                // fires.
                if (speciesSpinner.getSelectedItem().toString().equalsIgnoreCase("Select")) {

                } else {
                    // Species, breed and other-breed codes are read from the parallel lists by
                    // spinner position. Each list must stay aligned item-for-item with its
                    // spinner, or the wrong code is stored.
                    species = speciesList.get(speciesSpinner.getSelectedItemPosition());
                }
                //Standard breed
                if (breedSpinner.getSelectedItem().toString().equalsIgnoreCase("Select") || otherBreedContainer.getVisibility() != View.GONE) {

                    if (otherBreedContainer.getVisibility() != View.VISIBLE) {
                        breed = null;
                        breedNmae = null;
                    } else {
                        if (otherBreedSpinner.getSelectedItem().toString().equalsIgnoreCase("Select")) {
                            breed = null;
                            breedNmae = null;
                        } else {
                            // The flag changes only when a breed resolves. When none does, breed
                            // stays null and the checks below block the save, so a flag left over
                            // from an earlier entry is never written.
                            otherBreedFlag = "yes";
                            breed = otherBreedList.get(otherBreedSpinner.getSelectedItemPosition());
                            breedNmae = otherBreedSpinner.getSelectedItem().toString().trim();
                        }

                    }

                } else {

                    otherBreedFlag = "no";
                    breed = breedList.get(breedSpinner.getSelectedItemPosition());
                    breedNmae = breedSpinner.getSelectedItem().toString().trim();
                }

                // The stored breed name is the label text after the first ")". For example,
                // "(12)Murrah" splits into "(12)" and "Murrah" and gives "Murrah". "(12) Murrah"
                // gives " Murrah", because the piece is not trimmed after the split.
                if (breedNmae != null && breedNmae.contains(")")) {
                    breedNmae = breedNmae.split("\\)")[1];
                }


                category = null;

                // The male counts are read before any check so the dialog callback has them.
                // Category is always null for these entries.
                ageGroup2 = buffaloMaleAgeEdit.getText().toString().trim();
                breedType = buffaloForBreedingOnlyEdit.getText().toString().trim();
                extraNoteOne = adultTotal.getText().toString().trim();
                extraValueTwo = buffaloAgricultureAndBreedingEdit.getText().toString().trim();
                address = adultMale.getText().toString().trim();
                comment = adultFemale.getText().toString().trim();
                maleTotal = buffaloSubtotalEdit.getText().toString().trim();

                // The checks run in order: species, other breed, breed, duplicate, field
                // validation, then a non-zero subtotal. Only when all pass is the confirmation
                // shown.
                if (species == null) {
                    speciesLayout.setBackgroundResource(R.drawable.all_edit_text_highlighted_background);
                    alertHelper.showAlert(a(R.string.app_name),
                            "Please select species.");

                } else if (otherBreedContainer.getVisibility() == View.VISIBLE && breed == null) {

                    otherBreedLayout.setBackgroundResource(R.drawable.all_edit_text_highlighted_background);
                    alertHelper.showMessage("Please select other breed name.");

                } else if (breed == null) {

                    breedLayout.setBackgroundResource(R.drawable.all_edit_text_highlighted_background);
                    alertHelper.showAlert(a(R.string.app_name),
                            "Please select breed name.");

                } else if (database.countExistingEntries(species, genderSpinner.getSelectedItem().toString().trim(),
                        breedNmae, farmId, breed) > 0) {

                    // This check matches on species code, the gender spinner's text, the parsed
                    // breed name, farm and breed code. The same breed and gender can be saved only
                    // once per farm.
                    alertHelper.showAlert(a(R.string.app_name),
                            a(R.string.data_exists_for_this_breed));


                } else if (new LivestockFormValidator(i()).validateMaleCounts(buffaloMaleAgeEdit, buffaloForBreedingOnlyEdit,

                        buffaloAgricultureAndBreedingEdit, adultMale, adultFemale, adultTotal)) {

                    // The subtotal must hold an integer by this point. A subtotal of 0 means no
                    // animals were entered, and nothing is saved.
                    if (Integer.parseInt(buffaloSubtotalEdit.getText().toString().trim()) == 0) {
                        alertHelper.showMessage(a(R.string.enter_atleast_one_val));

                    } else {


                        AlertDialog.Builder alertDialog = new AlertDialog.Builder(
                                i());

                        // Setting Dialog Title
                        alertDialog.setTitle(a(R.string.app_name));

                        // Setting Dialog Message
                        alertDialog.setMessage(i().getString(R.string.total_check_str));


                        // Setting Positive "Yes" Button
                        alertDialog.setPositiveButton("Yes", new DialogInterface.OnClickListener() {
                            // The save reads the fragment fields when Yes is tapped, not when the
                            // dialog was built. Another call to saveLiveStockEntry before then
                            // resets and refills them, and that call's values are the ones
                            // written.
                            public void onClick(DialogInterface dialog, int which) {


                                // The arguments are positional. Male counts go in the six slots
                                // after the two copies of the subtotal, and female counts in the
                                // six slots after those. Dropping or adding one null shifts every
                                // later value into another parameter.
                                database.saveEntryRecord(farmId, species, category, breed, gender, null, null, null, null,
                                        null, null, null, null, null, null, null, null, maleTotal, maleTotal, ageGroup2,
                                        breedType, extraNoteOne, extraValueTwo, address, comment, null, null, null, null,
                                        null, null, null, null, null, null, null, null, null, null, null, null, null, null,
                                        null, null, null, null, null, null, null, null, null, null, null, null, null, null,
                                        null, null, null, null, null, null, null, null, null, null, null, null, null, null,
                                        null, null, null, null, null, null, null, null, null, null, entryDate, entryDate,
                                        entryId, "inprogress", otherBreedFlag);


                                AlertDialog.Builder alertDialog = new AlertDialog.Builder(
                                        i());
                                alertDialog.setTitle(a(R.string.app_name));
                                alertDialog.setMessage(a(R.string.data_saved_successfully));


                                // When no rows exist for a gender the label shows 0 without
                                // summing. Otherwise it shows the sum of that gender's stored
                                // counts for this species and farm. The total covers both genders.
                                if (database.countByGender("Male", species, farmId) == 0) {

                                    maleCountText.setText("Male :" + 0);
                                } else {
                                    maleCountText.setText("Male :" + String.valueOf(sumValues(database.getGenderCounts(new ArrayList<String>(), species, "Male", farmId))));
                                }
                                if (database.countByGender("Female", species, farmId) == 0) {

                                    femaleCountText.setText("Female :" + 0);
                                } else {
                                    femaleCountText.setText("Female :" + String.valueOf(sumValues(database.getGenderCounts(new ArrayList<String>(), species, "Female", farmId))));
                                }
                                totalCountText.setText("Total :" + String.valueOf(sumValues(database.getTotalCounts(new ArrayList<String>(), species, farmId))));


                                alertDialog.setPositiveButton("OK", new DialogInterface.OnClickListener() {
                                    public void onClick(DialogInterface dialog, int which) {
                                        // OK leaves this screen for the next one chosen from what
                                        // the farm has recorded.
                                        openNextFragment();

                                    }
                                });


                                alertDialog.setNegativeButton("New Entry", new DialogInterface.OnClickListener() {
                                    public void onClick(DialogInterface dialog, int which) {
                                        // New Entry clears only the male count fields, including
                                        // the subtotal, and stays on this screen for another
                                        // breed.
                                        EntryForm clear = new EntryForm();
                                        clear.clearMaleFields(buffaloMaleAgeEdit, buffaloForBreedingOnlyEdit, buffaloAgricultureAndBreedingEdit,
                                                adultMale, adultFemale, buffaloSubtotalEdit, adultTotal);

                                    }
                                });
                                alertDialog.show();


                                // These run as soon as the confirmation dialog is shown and before
                                // OK or New Entry is tapped, because AlertDialog.show() returns
                                // without waiting for a button.
                                resetCountLabels();
                                resetSpinners();
                            }
                        });
                        // Setting Negative "NO" Button
                        alertDialog.setNegativeButton("No", new DialogInterface.OnClickListener() {
                            // No closes the dialog and keeps the entered values so they can be
                            // corrected.
                            public void onClick(DialogInterface dialog, int which) {
                            }
                        });

                        // Showing Alert Message
                        alertDialog.show();
                    }

                }

            } else {

                // The female path repeats the male steps with the female count fields. The breed
                // and species lookups must stay in step with the male path.
                gender = "Female";


                String breedNmae;
                if (speciesSpinner.getSelectedItem().toString().equalsIgnoreCase("Select")) {
                } else {
                    species = speciesList.get(speciesSpinner.getSelectedItemPosition());
                }
                //Standard breed
                if (breedSpinner.getSelectedItem().toString().equalsIgnoreCase("Select") || otherBreedContainer.getVisibility() != View.GONE) {

                    if (otherBreedContainer.getVisibility() != View.VISIBLE) {
                        breed = null;
                        breedNmae = null;
                    } else {
                        if (otherBreedSpinner.getSelectedItem().toString().equalsIgnoreCase("Select")) {
                            breed = null;
                            breedNmae = null;
                        } else {
                            otherBreedFlag = "yes";
                            breed = otherBreedList.get(otherBreedSpinner.getSelectedItemPosition());
                            breedNmae = otherBreedSpinner.getSelectedItem().toString().trim();
                        }

                    }

                } else {

                    otherBreedFlag = "no";
                    breed = breedList.get(breedSpinner.getSelectedItemPosition());
                    breedNmae = breedSpinner.getSelectedItem().toString().trim();
                }

                if (breedNmae != null && breedNmae.contains(")")) {
                    breedNmae = breedNmae.split("\\)")[1];
                }


                category = null;
                // Female counts are read before any check, for the same reason as the male ones.
                femaleField1 = buffaloFemaleUnderOneYearEdit.getText().toString().trim();
                femaleField2 = buffaloFemaleAgeEdit.getText().toString().trim();
                femaleField3 = buffaloFemaleInMilkEdit.getText().toString().trim();
                ageGroup = buffaloFemaleDryEdit.getText().toString().trim();
                extraInfo = buffaloFemaleNotCalvedOnceEdit.getText().toString().trim();
                femaleField6 = buffaloFemaleOthersEdit.getText().toString().trim();
                femaleTotal = buffaloFemaleSubtotalEdit.getText().toString().trim();

                if (species == null) {
                    speciesLayout.setBackgroundResource(R.drawable.all_edit_text_highlighted_background);
                    alertHelper.showAlert(a(R.string.app_name),
                            "Please select species.");

                } else if (otherBreedContainer.getVisibility() == View.VISIBLE && breed == null) {

                    otherBreedLayout.setBackgroundResource(R.drawable.all_edit_text_highlighted_background);
                    alertHelper.showMessage("Please select other breed name.");

                } else if (breed == null) {

                    breedLayout.setBackgroundResource(R.drawable.all_edit_text_highlighted_background);
                    alertHelper.showAlert(a(R.string.app_name),
                            "Please select breed name.");

                } else if (database.countExistingEntries(species, genderSpinner.getSelectedItem().toString().trim(),
                        breedNmae, farmId, breed) > 0) {

                    alertHelper.showAlert(a(R.string.app_name),
                            a(R.string.data_exists_for_this_breed));


                } else if (new LivestockFormValidator(i()).validateFemaleCounts(buffaloFemaleUnderOneYearEdit, buffaloFemaleAgeEdit, buffaloFemaleInMilkEdit,
                        buffaloFemaleDryEdit, buffaloFemaleNotCalvedOnceEdit, buffaloFemaleOthersEdit)) {

                    // A female subtotal of 0 means nothing was entered, and the save stops here.
                    if (Integer.parseInt(buffaloFemaleSubtotalEdit.getText().toString().trim()) == 0) {
                        alertHelper.showMessage(a(R.string.enter_atleast_one_val));

                    } else {

                        AlertDialog.Builder alertDialog = new AlertDialog.Builder(
                                i());

                        // Setting Dialog Title
                        alertDialog.setTitle(a(R.string.app_name));

                        // Setting Dialog Message
                        alertDialog.setMessage(i().getString(R.string.total_check_str));


                        // Setting Positive "Yes" Button
                        alertDialog.setPositiveButton("Yes", new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int which) {


                                // Female counts take the six slots after the unused male ones, and
                                // the female subtotal is passed twice. The male slots stay null.
                                database.saveEntryRecord(farmId, species, category, breed, gender, null, null, null, null,
                                        null, null, null, null, null, null, null, null, femaleTotal, femaleTotal, null, null,
                                        null, null, null, null, femaleField1, femaleField2, femaleField3, ageGroup, extraInfo,
                                        femaleField6, null, null, null, null, null, null, null, null, null, null, null, null,
                                        null, null, null, null, null, null, null, null, null, null, null, null, null, null,
                                        null, null, null, null, null, null, null, null, null, null, null, null, null, null,
                                        null, null, null, null, null, null, null, null, null, null, entryDate, entryDate,
                                        entryId, "inprogress", otherBreedFlag);


                                AlertDialog.Builder alertDialog = new AlertDialog.Builder(
                                        i());
                                alertDialog.setTitle(a(R.string.app_name));
                                alertDialog.setMessage(a(R.string.data_saved_successfully));

                                if (database.countByGender("Male", species, farmId) == 0) {

                                    maleCountText.setText("Male :" + 0);
                                } else {
                                    maleCountText.setText("Male :" + String.valueOf(sumValues(database.getGenderCounts(new ArrayList<String>(), species, "Male", farmId))));
                                }
                                if (database.countByGender("Female", species, farmId) == 0) {

                                    femaleCountText.setText("Female :" + 0);
                                } else {
                                    femaleCountText.setText("Female :" + String.valueOf(sumValues(database.getGenderCounts(new ArrayList<String>(), species, "Female", farmId))));
                                }
                                totalCountText.setText("Total :" + String.valueOf(sumValues(database.getTotalCounts(new ArrayList<String>(), species, farmId))));


                                alertDialog.setPositiveButton("OK", new DialogInterface.OnClickListener() {
                                    public void onClick(DialogInterface dialog, int which) {
                                        openNextFragment();
                                    }
                                });

                                alertDialog.setNegativeButton("New Entry", new DialogInterface.OnClickListener() {
                                    public void onClick(DialogInterface dialog, int which) {
                                        EntryForm clear = new EntryForm();
                                        // This clears only the female count fields and their
                                        // subtotal.
                                        clear.clearFemaleFields(buffaloFemaleUnderOneYearEdit, buffaloFemaleAgeEdit, buffaloFemaleInMilkEdit,
                                                buffaloFemaleDryEdit, buffaloFemaleNotCalvedOnceEdit, buffaloFemaleOthersEdit, buffaloFemaleSubtotalEdit);

                                    }
                                });
                                alertDialog.show();


                                // As on the male path, these run before the user answers the saved
                                // dialog.
                                resetCountLabels();
                                resetSpinners();
                            }
                        });
                        // Setting Negative "NO" Button
                        alertDialog.setNegativeButton("No", new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int which) {
                            }
                        });

                        // Showing Alert Message
                        alertDialog.show();
                    }
                }

            }
        }
    }

}
