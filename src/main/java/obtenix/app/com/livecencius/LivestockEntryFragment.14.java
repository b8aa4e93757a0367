package obtenix.app.com.livecencius;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.support.v4.a.j;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

import utills.AppHelper;
import utills.CustomButtonView;
import utills.MyTextView;
import utills.MyTextViewBold;

/**
 * Form for one entry's livestock counts, split by species. It saves at most one row per species
 * for each entryId.
 */
public class LivestockEntryFragment extends j
{
    private MyTextView occupationView, holdingView, educationalStatusView, casteView, annualIncomeView, financialSupportView;
    private EditText buffaloMaleAgeEdit, buffaloForBreedingOnlyEdit, buffaloAgricultureAndBreedingEdit, adultMale,
            adultFemale, buffaloSubtotalEdit, adultTotal, buffaloFemaleUnderOneYearEdit, buffaloFemaleAgeEdit,
            buffaloFemaleInMilkEdit, buffaloFemaleDryEdit, buffaloFemaleNotCalvedOnceEdit, buffaloFemaleOthersEdit,
            buffaloFemaleSubtotalEdit, firstInput, ageInput, agricultureAndBreedingEdit, forAgricultureOnlyEdit,
            addressInput, fifthInput, districtInput, femaleCount1, femaleAgeEdit, femaleCount3, dryEdit, debtInput,
            femaleCount6,femaleSubtotalEdit, maleField1, maleField2, maleField3, ageBelowOne, ageOneToTwo, ageTwoToThree,
            ageAboveThree, ageTotal ,maleInputOne, maleInputTwo, maleInputThree, dewormA, dewormB, dewormC,
            horseMaleUnderThreeYearsEdit, horseMaleCartCarriageEdit, horseMaleSportEdit, horseMaleSubtotalEdit, castrationA,
            castrationB, castrationC, castrationD, breedingA, breedingB, breedingC, femaleDonkeyUnderThreeYearsEdit,
            femaleDonkeyThreeYearsAboveEdit, femaleDonkeySubtotalEdit, maleCamelUnderFourYearsEdit, maleCamelFourYearsAboveEdit,
            maleCamelSubtotalEdit, buyA, buyB, buyC, maleAgeEdit, maleWeightEdit, maleTotalEdit, closingA, closingB, closingC,
            deathA, deathB, deathC, femaleFieldOne, femaleFieldTwo, femaleFieldThree, birthA, birthB, birthC, birthD, femaleValueOne,
            femaleValueTwo, femalePonySubtotalEdit, gainA, gainB, gainC, primaryValue,rabbitFemaleEdit, rabbitTotalEdit ;

    private LinearLayout otherBreedContainer;
    private RelativeLayout speciesLayout;

    private MyTextViewBold maleCountText, femaleCountText, totalCountText ;
    private CustomButtonView saveButton;
    private String entryId, entryDate = null, occupation = "", agricultureHolding = "", educationalStatus = "", caste = "", annualIncome = "",
            financialSupport = "", farmId;

    private Spinner speciesSpinner, breedSpinner, otherBreedSpinner   ;

    /**
     * gender starts as "Male". These fields have package access, unlike the private ones above.
     */
    String gender = "Male", species = null, category = null, breed = null, ageGroup2 = null, comment = null, breedNotes = null;
    String   draftNote = null, districtName = null,blockName = null, femaleExtra2 = null, rabbitPrimaryValue = null, rabbitSecondaryValue = null, rabbitExtra = null,
            dogPrimaryValue = null, dogSecondaryValue = null, dogExtra = null, elephantPrimaryValue = null, elephantSecondaryValue = null, elephantExtra = null ;

    private DatabaseHelper database;

    private ArrayList<String> speciesList, breedList, otherBreedList;
    private ArrayList<String> displayItems;
    private ArrayList<OtherBreed> itemList;
    private AppHelper alertHelper;
    private LivestockFormValidator validator;
    /**
     * Stored as the text "yes" or "no" and passed as the last insert argument.
     */
    private String otherBreedFlag = "no";

    /**
     * Both forms are cleared before each field group is wired to a fresh EntryForm. The last call
     * wires the three inputs that rabbit, dog and elephant share.
     */
    public void setupValidators()
    {
        clearFirstForm();
        clearSecondForm();
        new EntryForm().prepareBuffaloMaleFields(buffaloMaleAgeEdit, buffaloForBreedingOnlyEdit, buffaloAgricultureAndBreedingEdit, adultMale, adultFemale
                , buffaloSubtotalEdit, adultTotal);

        new EntryForm().prepareBuffaloFemaleFields(buffaloFemaleUnderOneYearEdit, buffaloFemaleAgeEdit, buffaloFemaleInMilkEdit,
                buffaloFemaleDryEdit, buffaloFemaleNotCalvedOnceEdit, buffaloFemaleOthersEdit, buffaloFemaleSubtotalEdit);

        new EntryForm().prepareMaleFields(maleField1, maleField2, maleField3);
        new EntryForm().prepareAgeFields(ageBelowOne, ageOneToTwo, ageTwoToThree, ageAboveThree, ageTotal);
        new EntryForm().prepareMaleInputFields( maleInputOne, maleInputTwo, maleInputThree);
        new EntryForm().prepareDewormFields(dewormA, dewormB, dewormC);
        new EntryForm().prepareHorseMaleFields(horseMaleUnderThreeYearsEdit, horseMaleCartCarriageEdit, horseMaleSportEdit,
                horseMaleSubtotalEdit);
        new EntryForm().prepareCastrationFields(castrationA, castrationB, castrationC, castrationD);
        new EntryForm().prepareBreedingFields(breedingA, breedingB, breedingC);
        new EntryForm().prepareFemaleDonkeyFields(femaleDonkeyUnderThreeYearsEdit, femaleDonkeyThreeYearsAboveEdit, femaleDonkeySubtotalEdit);
        new EntryForm().prepareStockFields(maleCamelUnderFourYearsEdit, maleCamelFourYearsAboveEdit, maleCamelSubtotalEdit);
        new EntryForm().prepareStockFields(buyA, buyB, buyC);
        new EntryForm().prepareDeathFields(deathA, deathB, deathC);
        new EntryForm().prepareDeathFields(femaleFieldOne, femaleFieldTwo, femaleFieldThree);
        new EntryForm().prepareBirthFields(birthA, birthB, birthC, birthD);
        new EntryForm().prepareFemalePonyFields(femaleValueOne, femaleValueTwo, femalePonySubtotalEdit, castrationD);
        new EntryForm().prepareGainFields(gainA, gainB, gainC);
        new EntryForm().prepareStockFields(maleAgeEdit, maleWeightEdit, maleTotalEdit);
        new EntryForm().prepareStockFields(closingA, closingB, closingC);

        new EntryForm().prepareStockFields(maleAgeEdit, maleWeightEdit, maleTotalEdit);
        new EntryForm().prepareStockFields(closingA, closingB, closingC);

        new EntryForm().prepareGainFields(primaryValue, rabbitFemaleEdit, rabbitTotalEdit);

    }
    /**
     * Clears the first form's inputs, then rewires the same field groups as setupValidators. Keep
     * the two lists in step when adding a group.
     */
    public void resetForm()
    {
        firstInput.setText(null);

        ageInput.setText(null);
        agricultureAndBreedingEdit.setText(null);
        forAgricultureOnlyEdit.setText(null);
        addressInput.setText(null);
        fifthInput.setText(null);
        districtInput.setText(null);
        femaleCount1.setText(null);
        femaleAgeEdit.setText(null);
        femaleCount3.setText(null);
        dryEdit.setText(null);
        debtInput.setText(null);
        femaleCount6.setText(null);
        femaleSubtotalEdit.setText(null);

        new EntryForm().prepareBuffaloMaleFields(buffaloMaleAgeEdit, buffaloForBreedingOnlyEdit, buffaloAgricultureAndBreedingEdit, adultMale, adultFemale
                , buffaloSubtotalEdit, adultTotal);

        new EntryForm().prepareBuffaloFemaleFields(buffaloFemaleUnderOneYearEdit, buffaloFemaleAgeEdit, buffaloFemaleInMilkEdit,
                buffaloFemaleDryEdit, buffaloFemaleNotCalvedOnceEdit, buffaloFemaleOthersEdit, buffaloFemaleSubtotalEdit);

        new EntryForm().prepareMaleFields(maleField1, maleField2, maleField3);
        new EntryForm().prepareAgeFields(ageBelowOne, ageOneToTwo, ageTwoToThree, ageAboveThree, ageTotal);
        new EntryForm().prepareMaleInputFields( maleInputOne, maleInputTwo, maleInputThree);
        new EntryForm().prepareDewormFields(dewormA, dewormB, dewormC);
        new EntryForm().prepareHorseMaleFields(horseMaleUnderThreeYearsEdit, horseMaleCartCarriageEdit, horseMaleSportEdit,
                horseMaleSubtotalEdit);
        new EntryForm().prepareCastrationFields(castrationA, castrationB, castrationC, castrationD);
        new EntryForm().prepareBreedingFields(breedingA, breedingB, breedingC);
        new EntryForm().prepareFemaleDonkeyFields(femaleDonkeyUnderThreeYearsEdit, femaleDonkeyThreeYearsAboveEdit, femaleDonkeySubtotalEdit);
        new EntryForm().prepareStockFields(maleCamelUnderFourYearsEdit, maleCamelFourYearsAboveEdit, maleCamelSubtotalEdit);
        new EntryForm().prepareStockFields(buyA, buyB, buyC);
        new EntryForm().prepareDeathFields(deathA, deathB, deathC);
        new EntryForm().prepareDeathFields(femaleFieldOne, femaleFieldTwo, femaleFieldThree);
        new EntryForm().prepareBirthFields(birthA, birthB, birthC, birthD);
        new EntryForm().prepareFemalePonyFields(femaleValueOne, femaleValueTwo, femalePonySubtotalEdit, castrationD);
        new EntryForm().prepareGainFields(gainA, gainB, gainC);
        new EntryForm().prepareStockFields(maleAgeEdit, maleWeightEdit, maleTotalEdit);
        new EntryForm().prepareStockFields(closingA, closingB, closingC);

        new EntryForm().prepareStockFields(maleAgeEdit, maleWeightEdit, maleTotalEdit);
        new EntryForm().prepareStockFields(closingA, closingB, closingC);

        new EntryForm().prepareGainFields(primaryValue, rabbitFemaleEdit, rabbitTotalEdit);
    }
    /**
     * Adds one label per item in the form "(code)name", so code 7 with name "X" gives "(7)X".
     * displayItems is appended to and never cleared, so a second call repeats every label.
     */
    public void buildDisplayList()
    {
        for(int i =0; i < itemList.size(); i++)
        {
            displayItems.add("(" + itemList.get(i).getCode() + ")" + itemList.get(i).getName());
        }
    }
    public void bindViews( View view)
    {
        // Stamped when the views are bound, not when the entry is saved. The same value is written
        // as both timestamps of the row. The pattern gives day-month-year with 24-hour time and
        // milliseconds.
        entryDate = new SimpleDateFormat("dd-MM-yyyy HH:mm:ss.SSS").format(new Date());
        // Any exception is logged and swallowed, so views after the failing lookup stay unbound.
        try
        {
            occupationView = (MyTextView) view.findViewById(R.id.occupation);
            // The profile strings start as "", so an empty value keeps the text from the layout.
            if(occupation.length() > 0 && occupation != null)
            occupationView.setText(occupation);

            holdingView = (MyTextView) view.findViewById(R.id.aggriculture_holding);
            if(agricultureHolding.length() > 0 && agricultureHolding != null)
            holdingView.setText(agricultureHolding);

            educationalStatusView = (MyTextView) view.findViewById(R.id.educational_status);
            if(educationalStatus.length() > 0 && educationalStatus != null)
            educationalStatusView.setText(educationalStatus);

            casteView = (MyTextView) view.findViewById(R.id.caste);
            if(caste.length() > 0 && caste != null)
            casteView.setText(caste);

            annualIncomeView = (MyTextView) view.findViewById(R.id.anual_income);
            if(annualIncome.length() > 0 && annualIncome != null)
            annualIncomeView.setText(annualIncome);

            financialSupportView = (MyTextView) view.findViewById(R.id.availing_financial_suport);
            if(financialSupport.length() > 0 && financialSupport != null)
            financialSupportView.setText(financialSupport);
        }
        catch (Exception e)
        {
           Log.d("EXCEPTION", " "+e);
        }
    }

    /**
     * Saves the counts for the rabbit, dog or elephant form, after checking species, duplicates
     * and values and getting the user's confirmation.
     */
    public void saveEntry(final String speciesName)
    {
        // The per-species fields are cleared first, so values from an earlier save of a different
        // species are never sent with this one.
        species = null;
        category = null;
        breed = null;

        rabbitPrimaryValue = null;
        rabbitSecondaryValue = null;
        rabbitExtra = null;
        dogPrimaryValue = null;
        dogSecondaryValue = null;
        dogExtra = null;
        elephantPrimaryValue = null;
        elephantSecondaryValue = null;
        elephantExtra = null;
        breedNotes = null;

        // Rabbit, dog and elephant share the same three inputs. Only the pair named after the
        // chosen species is filled, and the third input always goes to breedNotes. Any other name
        // leaves all of them null.
        if(speciesName.equalsIgnoreCase("Rabbit"))
        {
            rabbitPrimaryValue = primaryValue.getText().toString().trim();
            rabbitSecondaryValue = rabbitFemaleEdit.getText().toString().trim();
            breedNotes = rabbitTotalEdit.getText().toString().trim();
        }
        else if(speciesName.equalsIgnoreCase("Dog"))
        {
            dogPrimaryValue = primaryValue.getText().toString().trim();
            dogSecondaryValue = rabbitFemaleEdit.getText().toString().trim();
            breedNotes = rabbitTotalEdit.getText().toString().trim();
        }
        else if(speciesName.equalsIgnoreCase("Elephant"))
        {
            elephantPrimaryValue = primaryValue.getText().toString().trim();
            elephantSecondaryValue = rabbitFemaleEdit.getText().toString().trim();
            breedNotes = rabbitTotalEdit.getText().toString().trim();
        }

        // Species is looked up in speciesList by spinner position, so that list must stay in the
        // same order as the spinner's items.
        if (!(speciesSpinner.getSelectedItem().toString().equalsIgnoreCase("Select")))
        {
            species = speciesList.get(speciesSpinner.getSelectedItemPosition());
        }

        // The main breed spinner counts only while the other-breed container is GONE. When the
        // container is VISIBLE, the other-breed spinner is used and the flag becomes "yes".
        if (!(breedSpinner.getSelectedItem().toString().equalsIgnoreCase("Select")) && otherBreedContainer.getVisibility() == View.GONE)
        {
            breed = breedList.get(breedSpinner.getSelectedItemPosition());
            otherBreedFlag = "no";
        }
        else if(otherBreedContainer.getVisibility() == View.VISIBLE && !otherBreedSpinner.getSelectedItem().toString().equalsIgnoreCase("Select"))
        {
            breed = otherBreedList.get(otherBreedSpinner.getSelectedItemPosition());
            otherBreedFlag = "yes";
        }
        else
        {
            breed = null;
        }

        // Without a species nothing is saved. The species box is highlighted and a dialog explains
        // why.
        if (species == null)
        {
            speciesLayout.setBackgroundResource(R.drawable.all_edit_text_highlighted_background);
            alertHelper.showTitledDialog(a(R.string.app_name), a(R.string.please_select_species));
        }
        else
        {
                // A second row for the same species and entryId is refused before any value checks
                // run.
                if(database.getEntryCount(species, entryId) > 0)
                alertHelper.showTitledDialog(a(R.string.app_name), "Entry already exists for this species.");
                else
                {
                    if (validator.validateMaleFemaleRequired(primaryValue, rabbitFemaleEdit))
                    {
                        // The third input is read as the total. A total of zero is refused even
                        // when both fields passed the validator.
                        if(Integer.parseInt(rabbitTotalEdit.getText().toString().trim()) == 0)
                            alertHelper.showMessageDialog(a(R.string.enter_atleast_one_val));
                        else
                        {
                            // Nothing is written until the user taps "Yes". "No" closes the dialog
                            // and leaves the form as it is.
                            AlertDialog.Builder builder = new AlertDialog.Builder(i());
                            builder.setTitle(a(R.string.app_name));
                            builder.setMessage(i().getString(R.string.total_check_str));
                            builder.setPositiveButton("Yes", new DialogInterface.OnClickListener()
                            {
                                @Override
                                public void onClick(DialogInterface dialog, int which)
                                {
                                    // Only this species' counts are filled in; the other columns stay null
                                    database.insertEntry(entryId, species, category, breed, null, null, null, null, null, null,
                                            null, null, null, null, null, null, null, breedNotes, breedNotes, null, null, null,
                                            null, null, null, null, null, null, null, null, null, null, null, null, null, null,
                                            null, null, null, null, null, null, null, null, null, null, null, null, null, null,
                                            null, null, null, null, null, null, null, null, null, null, null, null, null, null,
                                            null, null, null, null, null, null, null, null, null, null, null, rabbitPrimaryValue,
                                            rabbitSecondaryValue, dogPrimaryValue, dogSecondaryValue, elephantPrimaryValue, elephantSecondaryValue, entryDate, entryDate,
                                            farmId, "inprogress", otherBreedFlag);

                                    AlertDialog.Builder builder5 = new AlertDialog.Builder(LivestockEntryFragment.this.i());
                                    builder5.setTitle(LivestockEntryFragment.this.a(R.string.app_name));
                                    builder5.setMessage(LivestockEntryFragment.this.a(R.string.data_saved_successfully));

                                    // The label is read back from the database after the insert,
                                    // so it shows the saved rows and not the form. These species
                                    // have a single count, so only the first label is used and the
                                    // other two are blanked.
                                    if (speciesName.equalsIgnoreCase("Dog"))
                                    {
                                        // A count of zero shows "0" directly and skips summing the
                                        // count list.
                                        if(database.getEntryCount(LivestockEntryFragment.this.species, entryId) == 0 )
                                        maleCountText.setText("Dog Count :0");
                                        else
                                        maleCountText.setText("Dog Count :" + getTotalCount(database.getCountList(new ArrayList<String>(), LivestockEntryFragment.this.species, entryId)));

                                        femaleCountText.setText("");
                                        totalCountText.setText("");
                                    }
                                    else if (speciesName.equalsIgnoreCase("Rabbit"))
                                    {
                                        if(database.getEntryCount(LivestockEntryFragment.this.species, entryId) == 0 )
                                        maleCountText.setText("Rabbit Count :0");
                                        else
                                        maleCountText.setText("Rabbit Count :" + getTotalCount(database.getCountList(new ArrayList<String>(), LivestockEntryFragment.this.species, entryId)));

                                        femaleCountText.setText("");
                                        totalCountText.setText("");
                                    } else if (speciesName.equalsIgnoreCase("Elephant"))
                                    {
                                        if(database.getEntryCount(LivestockEntryFragment.this.species, entryId) == 0 )
                                        maleCountText.setText("Elephant Count :0");
                                        else
                                        maleCountText.setText("Elephant Count :" + getTotalCount(database.getCountList(new ArrayList<String>(), LivestockEntryFragment.this.species, entryId)));

                                        femaleCountText.setText("");
                                        totalCountText.setText("");
                                    }

                                    // "OK" moves on to the next screen.
                                    builder5.setPositiveButton("OK", new DialogInterface.OnClickListener()
                                    {
                                        public void onClick(DialogInterface dialog, int which) {
                                            LivestockEntryFragment.this.openNextFragment();
                                        }
                                    });

                                    // "New Entry" rewires only the shared three inputs for another
                                    // save; species and breed selections are not restored.
                                    builder5.setNegativeButton("New Entry", new DialogInterface.OnClickListener()
                                    {
                                        public void onClick(DialogInterface dialog, int which) {
                                            new EntryForm().prepareGainFields(primaryValue, rabbitFemaleEdit, rabbitTotalEdit);
                                        }
                                    });

                                    // show() returns at once, so the count labels and spinners are
                                    // reset before the user taps either button.
                                    builder5.show();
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
