/*
 * Runs a household survey screen that collects five livestock equipment counts, shows the
 * household's identity and location from the local database, and links to the poultry, livestock,
 * fishery and species screens. Nine household values are read from the argument bundle in
 * a(Bundle) and copied into a fresh bundle for each screen this one opens, so every step of the
 * survey sees the same house. Save inserts an equipment row when the house has none and otherwise
 * updates it, but only after validateRequiredFields and then hasPositiveCount pass. The success
 * dialog's OK then runs openNextScreen, which picks the fishery schedule or the summary from the
 * house's fishery status. When p runs, a stored record is loaded back into the five fields, so a
 * later Save takes the update path.
 */
package obtenix.app.com.livecencius;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.v4.a.j;
import android.support.v4.a.t;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

import obtenix.app.com.livecencius.model.HealthRecord;
import obtenix.app.com.livecencius.model.HousingRecord;
import obtenix.app.com.livecencius.model.LiveStockRecord;
import obtenix.app.com.livecencius.model.PoultryRecord;

import utills.CustomButtonView;
import utills.MyTextView;
import utills.MyTextViewBold;

/**
 * Fields are assigned while the view is built, but the click listeners read houseId and the other
 * household strings only when tapped. Whatever those fields hold at that moment is what gets saved
 * or passed on.
 */
public class LivestockEquipmentFragment extends j {


    private CustomButtonView submitButton, resetButton, nextButton, previousButton,addMoreButton,livestockButton;
    private Spinner speciesSpinner, speciesTypeSpinner, breedTypeSpinner;
    private ArrayList<SpeciesCategory> livestockTypes;
    private ArrayList<Species> speciesList;
    private ArrayList<String> poultryTypeNames, speciesNames, speciesTypeNames, breedNames, livestockNames;
    private MyTextView occupationText, agricultureHoldingText, educationalStatusText, casteText,
            annualIncomeText, financialSupportText, houseNoText, stateText, districtText,
            blockText, villageText, householdText,areaTypeText,speciesTypeDefinedText;
    private EditText milkingMachineEdit, fodderCutterEdit, chopperBalerEdit, incubatorsBreedersEdit, dungCollectionEdit;
    private LinearLayout speciesTypeContainer;
    /**
     * timestamp is a day-month-year time string with milliseconds, set when the view is built.
     * saveRecord and updateRecord both write it, so a row records when the screen opened, not when
     * Save was tapped. The six household strings start empty and are overwritten from the
     * arguments.
     */
    private String timestamp = null, houseId, userId,
            occupation = "", agricultureHolding = "", educationalStatus = "", caste = "", annualIncome = "", financialSupport = "";
    private RadioGroup radioGroup;
    private MyTextViewBold blockLabel, villageLabel,fowlCountText,fowlTotalText;
    private TextView speciesDefinedText;
    private utills.AppHelper alertHelper;
    private DatabaseHelper dbHelper;
    private Context context;
    private ArrayList<LiveStockRecord> feedRecords;
    private ArrayList<HousingRecord> housingRecords;
    private ArrayList<HealthRecord> healthRecords;
    private ArrayList<PoultryRecord> poultryRecords;
    private ArrayList<String> memberNames,healthValues,housingValues,breedValues,equipmentValues;
    private ArrayList<Breed> householdMembers;
    private LinearLayout fowlLayout,ducksLayout,turkeyLayout,otherPoultryBirdsLayout;
    private EditText cockNumberEdit,henNumberEdit,chickenBelowFiveMonthsEdit,totalFowlEdit,drakesNumberEdit,
    ducksNumberEdit,ducklingsBelowSixMonthsEdit,totalDuckEdit,maleTurkeyEdit,femaleTurkeyEdit,totalTurkeyEdit,quailsNumberEdit,
    guineaFowlNumberEdit,ostrichNumberEdit,emuNumberEdit,geeseNumberEdit,totalOtherPoultryEdit;
    private Spinner waterBodyTypeSpinner, waterBodyNatureSpinner, waterBodyLocationSpinner, waterBodyOwnershipSpinner;
    private CustomButtonView fisheryButton,poultryButton;
    /**
     * Passed through unchanged: read from the arguments in a(Bundle) and put back under
     * nature_of_fishing and poultry_farm_name in every bundle this screen builds.
     */
    private String natureOfFishingValue="", poultryFarmNameValue="";
    /**
     * Set at the end of view creation in the order incubators, milking machine, fodder cutter,
     * chopper/baler, dung collection. hasPositiveCount walks the fields in that order.
     */
    private EditText[] requiredFields;


    @Override
    public View a(final LayoutInflater inflater, final ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(
                R.layout.fragment_livestock_equiment_layout, container, false);

        timestamp = new SimpleDateFormat("dd-MM-yyyy HH:mm:ss.SSS").format(new Date());

        LiveCenciusActivity.setStatusText("LIVESTOCK EQUIPMENT");

        // The context comes from the container passed in, and DatabaseHelper and userId are both
        // built from it. A null container would throw here, before any view is bound.
        context = container.getContext();
        dbHelper = new DatabaseHelper(context);

        userId = dbHelper.getUserId();

        previousButton = (CustomButtonView) rootView.findViewById(R.id.previous_button);
        nextButton = (CustomButtonView) rootView.findViewById(R.id.next_button);
        incubatorsBreedersEdit = (EditText) rootView.findViewById(R.id.incubators_breeders_edit);
        milkingMachineEdit = (EditText) rootView.findViewById(R.id.milking_machine_edit);
        fodderCutterEdit = (EditText) rootView.findViewById(R.id.fodder_cutter_edit);
        chopperBalerEdit = (EditText) rootView.findViewById(R.id.chopper_and_baler_edit);
        dungCollectionEdit = (EditText) rootView.findViewById(R.id.dung_collection_and_disposal_equipment_edit);
        waterBodyTypeSpinner = (Spinner) rootView.findViewById(R.id.type_of_water_body_spinner);
        waterBodyNatureSpinner = (Spinner) rootView.findViewById(R.id.nature_of_water_body_spinner);
        waterBodyLocationSpinner = (Spinner) rootView.findViewById(R.id.location_of_water_body_spinner);
        waterBodyOwnershipSpinner = (Spinner) rootView.findViewById(R.id.ownership_of_water_body_spinner);
        fisheryButton = (CustomButtonView) rootView.findViewById(R.id.fishery_button);


        alertHelper = new utills.AppHelper(i());
        feedRecords = new ArrayList<>();
        housingRecords = new ArrayList<>();
        healthRecords = new ArrayList<>();
        poultryRecords = new ArrayList<>();
        breedValues = new ArrayList<>();
        equipmentValues =new ArrayList<>();
        housingValues = new ArrayList<>();
        healthValues =  new ArrayList<>();

        // Shows the six household strings as they stand at this point. Any that are still empty
        // leave the layout's own text in place.
        bindOccupationViews(rootView);

        householdText = (MyTextView) rootView.findViewById(R.id.household);
        blockLabel = (MyTextViewBold) rootView.findViewById(R.id.block_lebel);
        villageLabel = (MyTextViewBold) rootView.findViewById(R.id.village_lebel);
        livestockButton = (CustomButtonView) rootView.findViewById(R.id.livestock_button);
        poultryButton=   (CustomButtonView) rootView.findViewById(R.id.poultry_button);

        houseNoText = (MyTextView) rootView.findViewById(R.id.house_no);
        stateText = (MyTextView) rootView.findViewById(R.id.state);
        districtText = (MyTextView) rootView.findViewById(R.id.district);
        blockText = (MyTextView) rootView.findViewById(R.id.block);
        villageText = (MyTextView) rootView.findViewById(R.id.village);
        areaTypeText = (MyTextView)rootView.findViewById(R.id.area_type_textview);
        breedTypeSpinner = (Spinner) rootView.findViewById(R.id.breed_type_spinner);

        radioGroup = (RadioGroup) rootView.findViewById(R.id.radioGroup);
        addMoreButton = (CustomButtonView) rootView.findViewById(R.id.add_more);
        // Add More and the two fowl summary texts start hidden, and Save gets the label "Save"
        // regardless of the layout's text.
        addMoreButton.setVisibility(View.GONE);
        resetButton = (CustomButtonView) rootView.findViewById(R.id.reset_button);
        submitButton = (CustomButtonView) rootView.findViewById(R.id.submit_button);
        submitButton.setText("Save");
        fowlLayout = (LinearLayout)rootView.findViewById(R.id.fow_layout);
        fowlCountText=(MyTextViewBold)rootView.findViewById(R.id.fowl_count_textview);
        fowlCountText.setVisibility(View.GONE);
        fowlTotalText = (MyTextViewBold)rootView.findViewById(R.id.fowl_total);
        fowlTotalText.setVisibility(View.GONE);

        // The poultry total bindings share one try block with an empty catch. If a lookup or
        // binding throws, the bindings after it are skipped and view creation carries on.
        try {
            speciesDefinedText = (TextView)rootView.findViewById(R.id.species_defined);
            speciesTypeDefinedText = (MyTextView)rootView.findViewById(R.id.species_type_defined);
            speciesTypeContainer = (LinearLayout)rootView.findViewById(R.id.species_type_container);

            fowlLayout = (LinearLayout)rootView.findViewById(R.id.fow_layout);
            cockNumberEdit = (EditText)rootView.findViewById(R.id.cock_number_edit);
            henNumberEdit = (EditText)rootView.findViewById(R.id.hen_number_edit);
            chickenBelowFiveMonthsEdit = (EditText)rootView.findViewById(R.id.chicken_below_five_months_Edit);
            totalFowlEdit = (EditText)rootView.findViewById(R.id.total_fowl_edit);
            obtenix.app.com.livecencius.poultry.PoultryTotals hensFowl = new obtenix.app.com.livecencius.poultry.PoultryTotals();

            // Cock, hen and young-chicken inputs are linked to totalFowlEdit through
            // PoultryTotals.
            hensFowl.bindThreeInputTotal(cockNumberEdit,henNumberEdit,chickenBelowFiveMonthsEdit,totalFowlEdit);

            ducksLayout = (LinearLayout)rootView.findViewById(R.id.the_ducks_layout);
            drakesNumberEdit = (EditText)rootView.findViewById(R.id.drakes_number_edit);
            ducksNumberEdit = (EditText)rootView.findViewById(R.id.ducks_number_edit);
            ducklingsBelowSixMonthsEdit = (EditText)rootView.findViewById(R.id.ducklings_below_six_months_Edit);
            totalDuckEdit = (EditText)rootView.findViewById(R.id.total_duck_edit);
            obtenix.app.com.livecencius.d.PoultryTotalsWatcher poultryTotalsWatcher = new obtenix.app.com.livecencius.d.PoultryTotalsWatcher();
            // Drake, duck and duckling inputs are linked to totalDuckEdit through
            // PoultryTotalsWatcher.
            poultryTotalsWatcher.bindThreeFieldSum(drakesNumberEdit,ducksNumberEdit,ducklingsBelowSixMonthsEdit,totalDuckEdit);


            turkeyLayout = (LinearLayout)rootView.findViewById(R.id.the_turkey_layout);
            maleTurkeyEdit = (EditText)rootView.findViewById(R.id.male_turkey_edit);
            femaleTurkeyEdit = (EditText)rootView.findViewById(R.id.female_turkey_edit);
            totalTurkeyEdit = (EditText)rootView.findViewById(R.id.total_turkey_edit);
            obtenix.app.com.livecencius.o.TurkeyTotalCalculator turkeyTotalCalculator = new obtenix.app.com.livecencius.o.TurkeyTotalCalculator();
            // Male and female turkey inputs are linked to totalTurkeyEdit.
            turkeyTotalCalculator.linkSums(maleTurkeyEdit,femaleTurkeyEdit,totalTurkeyEdit);


            otherPoultryBirdsLayout = (LinearLayout)rootView.findViewById(R.id.other_poultry_birds_layout);
            quailsNumberEdit = (EditText)rootView.findViewById(R.id.quails_number_edit);
            guineaFowlNumberEdit = (EditText)rootView.findViewById(R.id.gini_number_fowl_edit);
            ostrichNumberEdit = (EditText)rootView.findViewById(R.id.ostrich_number_edit);
            emuNumberEdit = (EditText)rootView.findViewById(R.id.emu_number_edit);
            geeseNumberEdit = (EditText)rootView.findViewById(R.id.geese_number_edit);
            totalOtherPoultryEdit = (EditText)rootView.findViewById(R.id.total_other_poultry_edit);
            obtenix.app.com.livecencius.otherbirds.PoultryTotalLinker poultryTotalLinker = new obtenix.app.com.livecencius.otherbirds.PoultryTotalLinker();
            // The five other-bird inputs are linked to totalOtherPoultryEdit in one call.
            poultryTotalLinker.linkSum(quailsNumberEdit,guineaFowlNumberEdit,ostrichNumberEdit,emuNumberEdit,geeseNumberEdit,totalOtherPoultryEdit);

        }catch (Exception e){

        }


        speciesSpinner = (Spinner) rootView.findViewById(R.id.species_spinner);
        speciesTypeSpinner = (Spinner) rootView.findViewById(R.id.species_type_spinner);

        speciesNames = new ArrayList<>();
        poultryTypeNames = new ArrayList<>();
        speciesTypeNames = new ArrayList<>();
        livestockNames = new ArrayList<>();
        breedNames = new ArrayList<>();
        speciesList = new ArrayList<>();
        livestockTypes = new ArrayList<>();

        // Each name list starts with the placeholder "Select" at index 0. A name loaded from the
        // database at list index k therefore sits at position k + 1. For example,
        // speciesList.get(0) matches speciesNames.get(1).
        livestockNames.add("Select");
        speciesTypeNames.add("Select");
        speciesNames.add("Select");
        poultryTypeNames.add("Select");

        // If loading fails partway, the lists keep only what was added before the exception, at
        // least the "Select" placeholders. The exception is swallowed.
        try {
            dbHelper.loadSpeciesCategories(livestockTypes);
            String poultry_category = null;
            // The category whose name is "Poultry" in any letter case supplies poultry_category.
            // If several match, the last one wins. If none match, it stays null and null is passed
            // to both loaders below.
            for (SpeciesCategory type: livestockTypes) {
                String livestockType = type.getName();
                if (livestockType.equalsIgnoreCase("Poultry")) {
                    poultry_category = type.getId();
                }
            }
            // Both loaders take the same category id, so poultryTypeNames and speciesList describe
            // the same poultry category.
            dbHelper.loadSpeciesIds(poultryTypeNames, poultry_category);
            dbHelper.loadSpecies(speciesList, poultry_category);
            for (Species s : speciesList) {
                String name = s.getName();
                speciesNames.add(name);
            }
        } catch (Exception e) {
        }


        householdMembers = new ArrayList<>();
        memberNames = new ArrayList<>();

        // Only the two label texts change. The household lookup below sets shorter wording
        // ("Town:", "Ward:"), which this listener replaces once a radio button is checked.
        radioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int id) {
                switch (id) {
                    case R.id.rural_radio:
                        blockLabel.setText("Block/Taluk:");
                        villageLabel.setText("Village:");
                        break;
                    case R.id.urban_radio:
                        blockLabel.setText("Name of Urban Town:");
                        villageLabel.setText("Name of Urban Ward:");
                        break;
                }

            }
        });


        // The fishery, poultry and livestock buttons each build a fresh bundle with the same nine
        // keys, hand it to the new fragment's g, and place that fragment in fragment_container
        // with identical transaction calls. The key strings must match what the target screens
        // read.
        fisheryButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                FisheryScheduleThreeFragment fisheryScheduleThreeFragment = new FisheryScheduleThreeFragment();

                Bundle arg = new Bundle();
                arg.putString("houseid", houseId);
                arg.putString("occupation", occupation);
                arg.putString("agriculture_holding", agricultureHolding);
                arg.putString("educational_status", educationalStatus);
                arg.putString("caste", caste);
                arg.putString("annual_income", annualIncome);
                arg.putString("availing_financial_support", financialSupport);
                arg.putString("nature_of_fishing", natureOfFishingValue);
                arg.putString("poultry_farm_name", poultryFarmNameValue);


                fisheryScheduleThreeFragment.g(arg);

                t t = i().e().a();
                t.a(R.id.fragment_container, fisheryScheduleThreeFragment, null);
                t.a((String) null);
                t.c();

            }
        });

        // Same bundle and transaction steps as the fishery button, targeting PoultryFragment.
        poultryButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                PoultryFragment poultryFragment = new PoultryFragment();

                Bundle arg = new Bundle();
                arg.putString("houseid", houseId);
                arg.putString("occupation", occupation);
                arg.putString("agriculture_holding", agricultureHolding);
                arg.putString("educational_status", educationalStatus);
                arg.putString("caste", caste);
                arg.putString("annual_income", annualIncome);
                arg.putString("availing_financial_support", financialSupport);
                arg.putString("nature_of_fishing", natureOfFishingValue);
                arg.putString("poultry_farm_name", poultryFarmNameValue);


                poultryFragment.g(arg);

                t t = i().e().a();
                t.a(R.id.fragment_container, poultryFragment, null);
                t.a((String) null);
                t.c();

            }
        });

        try {
            // Fills the header from the household row for houseId. Any exception, including one
            // from a missing row, is only logged, and any texts not yet set keep the layout's
            // values.
            HouseholdDetails details = dbHelper.getHouseholdDetails(houseId);
            String stateCode = details.getStateId();
            String stateName = dbHelper.getStateName(stateCode);
            householdText.setText(details.getHeadName());
            houseNoText.setText(details.getHouseNumber());
            stateText.setText(stateName);
            String distcode = details.getDistrictId();
            String districtName = dbHelper.getDistrictName(distcode);
            districtText.setText(districtName);
            // First pass: a null town id is treated as rural and shows block and village names.
            // Any other town id is treated as urban and shows town and ward names.
            if (details.getTownId() == null) {
                villageLabel.setText("Village:");
                blockLabel.setText("Block/Taluk:");
                areaTypeText.setText("Rural");
                String blockStr = details.getBlockId();
                String blockName = dbHelper.getBlockName(blockStr);
                blockText.setText(blockName);
                String vname = details.getVillageId();
                String nameOfVillage = dbHelper.getVillageName(vname);
                villageText.setText(nameOfVillage);
            }else {
                villageLabel.setText("Ward:");
                blockLabel.setText("Town:");
                areaTypeText.setText("Urban");
                String blockStr = details.getTownId();
                String blockName = dbHelper.getTownName(blockStr);
                blockText.setText(blockName);
                String vname = details.getWardId();
                String nameOfVillage = dbHelper.getWardName(vname);
                villageText.setText(nameOfVillage);
            }

            // Second pass re-checks each id for null or whitespace-only text and overwrites the
            // first pass. Block then town write blockText, and village then ward write
            // villageText, so a non-blank town or ward name wins. areaTypeText ends as "Rural"
            // whenever the town id is blank. Example: block "" and town "" give "Urban" at the
            // block check, then "Rural" at the town check.
            String blockStr = details.getBlockId();
            if (blockStr == null || blockStr.trim().length() <= 0) {
                areaTypeText.setText("Urban");
            } else {
                String blockName = dbHelper.getBlockName(blockStr);
                blockText.setText(blockName);
            }
            String vname = details.getVillageId();
            if (vname != null && vname.trim().length() > 0) {
                String nameOfVillage = dbHelper.getVillageName(vname);
                villageText.setText(nameOfVillage);
            }
            String town = details.getTownId();
            if (town == null || town.trim().length() <= 0) {
                areaTypeText.setText("Rural");
            } else {
                String townname = dbHelper.getTownName(town);
                blockText.setText(townname);
            }
            String wardStr = details.getWardId();
            if (wardStr != null && wardStr.trim().length() > 0) {
                String nameOfWard = dbHelper.getWardName(wardStr);
                villageText.setText(nameOfWard);
            }

        }catch(Exception e){
            Log.d("PDETAILSEXCEPTION"," "+e);
        }


        // Clicking the fowl count text checks whether any poultry entries are saved for the
        // selected species and this house.
        fowlCountText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // The spinner's selected position indexes poultryTypeNames directly, so position 0
                // picks the "Select" placeholder. Only a count of zero or below gives feedback; a
                // positive count does nothing here.
                int numOfRecords = dbHelper.getPoultryEntryCount(poultryTypeNames.get(speciesSpinner.getSelectedItemPosition()), houseId);
                if (numOfRecords <= 0) {
                    Toast.makeText(i(), "No Record Found", Toast.LENGTH_LONG).show();
                }
            }
        });
        // Save rules. Whether the house already has an equipment record decides insert or update.
        // Either path first requires all five fields to be non-empty and at least one count to be
        // above zero. Any exception is logged and nothing is written. A count rejected by
        // Integer.parseInt also shows a message to the user.
        submitButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                try {
                    // The record count is read again on every tap. After a first successful
                    // insert, a second tap takes the update path.
                    if (dbHelper.getEquipmentRecordCount(houseId) == 0) {
                        if (validateRequiredFields()) {
                            if (hasPositiveCount())
                                saveRecord();
                            else
                                alertHelper.showMessageDialog(a(R.string.enter_atleast_one_val));

                        }


                    } else if (validateRequiredFields()) {
                        if (hasPositiveCount())
                            updateRecord();
                        else
                            alertHelper.showMessageDialog(a(R.string.enter_atleast_one_val));
                    }
                }catch (Exception e){
                    Log.d("POULTRYEXCEPTION",""+e);
                    if (e instanceof NumberFormatException) alertHelper.showMessageDialog("Please enter whole numbers only.");
                }


            }

        });


        // Same bundle and transaction steps as the fishery button, targeting
        // LivestockEntryFragment.
        livestockButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                LivestockEntryFragment livestockEntryFragment = new LivestockEntryFragment();

                Bundle arg = new Bundle();
                arg.putString("houseid", houseId);
                arg.putString("occupation", occupation);
                arg.putString("agriculture_holding", agricultureHolding);
                arg.putString("educational_status", educationalStatus);
                arg.putString("caste", caste);
                arg.putString("annual_income", annualIncome);
                arg.putString("availing_financial_support", financialSupport);
                arg.putString("nature_of_fishing", natureOfFishingValue);
                arg.putString("poultry_farm_name", poultryFarmNameValue);


                livestockEntryFragment.g(arg);

                t t = i().e().a();
                t.a(R.id.fragment_container, livestockEntryFragment, null);
                t.a((String) null);
                t.c();


            }
        });

        previousButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // getLivestockStatus must not return null, since equalsIgnoreCase is called on its
                // result. A status of "yes" in any case chooses among three screens by this
                // house's species counts. Any other status goes straight to the species selection
                // screen.
                if (dbHelper.getLivestockStatus(houseId).equalsIgnoreCase("yes")) {

                    i().e().b();

                    // Category "2" is checked before "1". A house with counts in both goes to
                    // PoultryFragment.
                    if (dbHelper.getHouseholdSpeciesCount("2", houseId) > 0) {

                        // This path passes the string "PoultryFragment" to the transaction where
                        // the forward buttons pass null.
                        PoultryFragment poultryFragment = new PoultryFragment();

                        Bundle arg = new Bundle();
                        arg.putString("houseid", houseId);
                        arg.putString("occupation", occupation);
                        arg.putString("agriculture_holding", agricultureHolding);
                        arg.putString("educational_status", educationalStatus);
                        arg.putString("caste", caste);
                        arg.putString("annual_income", annualIncome);
                        arg.putString("availing_financial_support", financialSupport);
                        arg.putString("nature_of_fishing", natureOfFishingValue);
                        arg.putString("poultry_farm_name", poultryFarmNameValue);


                        poultryFragment.g(arg);

                        t t = i().e().a();
                        t.a(R.id.fragment_container, poultryFragment, null);
                        t.a("PoultryFragment");
                        t.c();

                    }

                    else if (dbHelper.getHouseholdSpeciesCount("1", houseId) > 0) {

                        i().e().b();

                        LivestockEntryFragment livestockEntryFragment = new LivestockEntryFragment();

                        Bundle arg = new Bundle();
                        arg.putString("houseid", houseId);
                        arg.putString("occupation", occupation);
                        arg.putString("agriculture_holding", agricultureHolding);
                        arg.putString("educational_status", educationalStatus);
                        arg.putString("caste", caste);
                        arg.putString("annual_income", annualIncome);
                        arg.putString("availing_financial_support", financialSupport);
                        arg.putString("nature_of_fishing", natureOfFishingValue);
                        arg.putString("poultry_farm_name", poultryFarmNameValue);


                        livestockEntryFragment.g(arg);

                        t t = i().e().a();
                        t.a(R.id.fragment_container, livestockEntryFragment, null);
                        t.a((String) null);
                        t.c();

                    } else {

                        i().e().b();
                        // The species screen receives only houseid. The other eight household
                        // values are not put in its bundle.
                        LiveStockSpeciesFragment liveStockSpeciesFragment = new LiveStockSpeciesFragment();

                        Bundle arg = new Bundle();
                        arg.putString("houseid", houseId);

                        liveStockSpeciesFragment.g(arg);

                        t t = i().e().a();
                        t.a(R.id.fragment_container, liveStockSpeciesFragment, null);
                        t.a("LiveStockEntryFragment");
                        t.c();

                    }

                } else {

                    // Same species screen and bundle as the fallback branch above, used when
                    // livestock status is not "yes".
                    i().e().b();
                    LiveStockSpeciesFragment liveStockSpeciesFragment = new LiveStockSpeciesFragment();

                    Bundle arg = new Bundle();
                    arg.putString("houseid", houseId);

                    liveStockSpeciesFragment.g(arg);

                    t t = i().e().a();
                    t.a(R.id.fragment_container, liveStockSpeciesFragment, null);
                    t.a("LiveStockEntryFragment");
                    t.c();


                }
            }
        });

        // Next goes to openNextScreen without validating or saving the five fields.
        nextButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                openNextScreen();

            }
        });
        // Equipment counts checked by hasPositiveCount()
        requiredFields = new EditText[]{
                incubatorsBreedersEdit, milkingMachineEdit, fodderCutterEdit, chopperBalerEdit, dungCollectionEdit

        };

        return rootView;


    }
    /**
     * Writes the five trimmed field texts as a new equipment row for houseId, with userId and
     * status "inprogress". The values are stored as typed; hasPositiveCount has only parsed them,
     * not converted them. Only the dialog's OK continues to openNextScreen.
     */
    public void saveRecord() {

        String fisheryNumber = incubatorsBreedersEdit.getText().toString().trim();
        String milkingType = milkingMachineEdit.getText().toString().trim();
        String fodderType = fodderCutterEdit.getText().toString().trim();
        String chopperBaler = chopperBalerEdit.getText().toString().trim();
        String dungCollection = dungCollectionEdit.getText().toString().trim();
        // The same view-creation timestamp fills both timestamp arguments.
        dbHelper.insertEquipment(houseId, fisheryNumber, milkingType, fodderType,
                chopperBaler, dungCollection,timestamp,
                timestamp,userId,"inprogress");
        AlertDialog.Builder builder = new AlertDialog.Builder(i());
        builder.setTitle(a(R.string.app_name));
        builder.setMessage(a(R.string.data_saved_successfully));
        builder.setPositiveButton("OK",
                new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        openNextScreen();
                    }
                });

        builder.show();


    }

    /**
     * Picks the next screen from the house's fishery status. Both target screens get the same nine
     * keys.
     */
    public void openNextScreen(){
        String fisheryVisible = null;
        fisheryVisible = dbHelper.getFisheryStatus(houseId);
        // getFisheryStatus must not return null here. "yes" in any case opens the fishery
        // schedule; any other value opens the summary.
        if (fisheryVisible.equalsIgnoreCase("yes")) {


            FisheryScheduleThreeFragment fisheryScheduleThreeFragment = new FisheryScheduleThreeFragment();

            Bundle arg = new Bundle();
            arg.putString("houseid", houseId);
            arg.putString("occupation", occupation);
            arg.putString("agriculture_holding", agricultureHolding);
            arg.putString("educational_status", educationalStatus);
            arg.putString("caste", caste);
            arg.putString("annual_income", annualIncome);
            arg.putString("availing_financial_support", financialSupport);
            arg.putString("nature_of_fishing", natureOfFishingValue);
            arg.putString("poultry_farm_name", poultryFarmNameValue);


            fisheryScheduleThreeFragment.g(arg);

            t t = i().e().a();
            t.a(R.id.fragment_container, fisheryScheduleThreeFragment, null);
            t.a((String) null);
            t.c();

        } else {

            SummaryPageFragment summaryPageFragment = new SummaryPageFragment();

            Bundle arg = new Bundle();
            arg.putString("houseid", houseId);
            arg.putString("occupation", occupation);
            arg.putString("agriculture_holding", agricultureHolding);
            arg.putString("educational_status", educationalStatus);
            arg.putString("caste", caste);
            arg.putString("annual_income", annualIncome);
            arg.putString("availing_financial_support", financialSupport);
            arg.putString("nature_of_fishing", natureOfFishingValue);
            arg.putString("poultry_farm_name", poultryFarmNameValue);


            summaryPageFragment.g(arg);

            t t = i().e().a();
            t.a(R.id.fragment_container, summaryPageFragment, null);
            t.a((String) null);
            t.c();
        }
    }

    /**
     * Copies the nine household values out of the bundle returned by g(). The try has an empty
     * catch, so if any read throws, the fields not yet read keep their defaults: empty strings,
     * and null for houseId.
     */
    @Override
    public void a(Bundle savedInstanceState) {
        super.a(savedInstanceState);
        try {
            houseId = g().getString("houseid");
            occupation = g().getString("occupation");
            agricultureHolding = g().getString("agriculture_holding");
            educationalStatus = g().getString("educational_status");
            caste = g().getString("caste");
            annualIncome = g().getString("annual_income");
            financialSupport = g().getString("availing_financial_support");
            natureOfFishingValue = g().getString("nature_of_fishing");
            poultryFarmNameValue = g().getString("poultry_farm_name");
        }catch (Exception e){

        }
    }



    /**
     * Checks the five fields in screen order and stops at the first whose trimmed text is empty.
     * That field gets focus, a dialog joins its label with blank_check_str2, and false is
     * returned. Only when none is blank does focus return to the incubators field and true come
     * back. Example: incubators "3", milking "  " matches at the second check, so only the
     * milking-machine message shows.
     */
    public boolean validateRequiredFields(){
        String msg = "";
        if (incubatorsBreedersEdit.getText().toString().trim().length()==0){
            msg = a(R.string.incubators_breeders);
            incubatorsBreedersEdit.requestFocus();
            alertHelper.showTitledDialog(a(R.string.app_name), msg + " " + a(R.string.blank_check_str2));
        } else if (milkingMachineEdit.getText().toString().trim().length()==0){
            msg = a(R.string.milking_machine);
            milkingMachineEdit.requestFocus();
            alertHelper.showTitledDialog(a(R.string.app_name), msg + " " + a(R.string.blank_check_str2));
        } else if (fodderCutterEdit.getText().toString().trim().length()==0){
            msg = a(R.string.fodder_cutter);
            fodderCutterEdit.requestFocus();
            alertHelper.showTitledDialog(a(R.string.app_name), msg + " " + a(R.string.blank_check_str2));
        } else if (chopperBalerEdit.getText().toString().trim().length()==0){
            msg = a(R.string.choper_baler);
            chopperBalerEdit.requestFocus();
            alertHelper.showTitledDialog(a(R.string.app_name), msg + " " + a(R.string.blank_check_str2));
        } else if (dungCollectionEdit.getText().toString().trim().length()==0){
            msg = a(R.string.dung_collection);
            dungCollectionEdit.requestFocus();
            alertHelper.showTitledDialog(a(R.string.app_name), msg + " " + a(R.string.blank_check_str2));
        }

        else{
            incubatorsBreedersEdit.requestFocus();
            return true;
        }
        return false;
    }
    /**
     * Reads the same five fields as saveRecord but calls updateEquipment, which takes neither
     * userId nor a status. The success text is a literal rather than a string resource, and OK
     * again leads to openNextScreen.
     */
    public void updateRecord() {

        String fisheryNumber = incubatorsBreedersEdit.getText().toString().trim();
        String milkingType = milkingMachineEdit.getText().toString().trim();
        String fodderType = fodderCutterEdit.getText().toString().trim();
        String chopperBaler = chopperBalerEdit.getText().toString().trim();
        String dungCollection = dungCollectionEdit.getText().toString().trim();
        dbHelper.updateEquipment(houseId, fisheryNumber, milkingType, fodderType,
                chopperBaler, dungCollection,timestamp,
                timestamp);

        AlertDialog.Builder builder = new AlertDialog.Builder(i());
        builder.setTitle(a(R.string.app_name));
        builder.setMessage("Data Updated Successfully.");
        builder.setPositiveButton("OK",
                new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        openNextScreen();
                    }
                });

        builder.show();
    }


    /**
     * Looks up the six household text views. Each stored string is shown only when its length is
     * above zero. Any exception is logged, and the views after it stay unfilled.
     */
    public void bindOccupationViews(View view) {

        // Sets timestamp again with the same pattern. Since this runs during view creation, this
        // is the value that later saves write.
        timestamp = new SimpleDateFormat("dd-MM-yyyy HH:mm:ss.SSS").format(new Date());

        try {

            occupationText = (MyTextView) view.findViewById(R.id.occupation);
            if (occupation.length() > 0 && occupation != null) {
                occupationText.setText(occupation);
            }
            agricultureHoldingText = (MyTextView) view.findViewById(R.id.aggriculture_holding);
            if (agricultureHolding.length() > 0 && agricultureHolding != null) {
                agricultureHoldingText.setText(agricultureHolding);
            }
            educationalStatusText = (MyTextView) view.findViewById(R.id.educational_status);
            if (educationalStatus.length() > 0 && educationalStatus != null) {
                educationalStatusText.setText(educationalStatus);
            }
            casteText = (MyTextView) view.findViewById(R.id.caste);
            if (caste.length() > 0 && caste != null) {
                casteText.setText(caste);
            }
            annualIncomeText = (MyTextView) view.findViewById(R.id.anual_income);
            if (annualIncome.length() > 0 && annualIncome != null) {
                annualIncomeText.setText(annualIncome);
            }
            financialSupportText = (MyTextView) view.findViewById(R.id.availing_financial_suport);
            if (financialSupport.length() > 0 && financialSupport != null) {
                financialSupportText.setText(financialSupport);
            }

        }catch(Exception e){
            Log.d("EXCEPTION"," "+e);
        }

    }

    @Override
    public void d() {
        super.d();
    }

    /**
     * When an equipment row already exists for houseId, refills the five fields from it so the
     * screen shows the saved counts. Any exception is logged and the fields keep their current
     * text.
     */
    @Override
    public void p() {
        super.p();
        try{

            // The count check comes first, so getEquipmentRecord is called only for a house that
            // has a row.
            if(dbHelper.getEquipmentRecordCount(houseId)>0) {
                EquipmentRecord record = dbHelper.getEquipmentRecord(houseId);
                incubatorsBreedersEdit.setText(record.getIncubatorsBreeders());
                milkingMachineEdit.setText(record.getMilkingMachine());
                fodderCutterEdit.setText(record.getFodderCutter());
                chopperBalerEdit.setText(record.getChopperBaler());
                dungCollectionEdit.setText(record.getDungCollection());

            }

        }catch (Exception e){
            Log.d("EXCEPTION"," "+e);
        }

    }
    /**
     * Returns true at the first field whose value is above zero. Zeros and negatives keep the loop
     * going, and false comes back only when none is positive. Example: 0, 2, 5, 0, 1 returns true
     * after parsing the second field, and the rest are not parsed. It relies on requiredFields
     * having been set during view creation.
     */
    public boolean hasPositiveCount(){
        boolean hasCounted = false;
        for (int i =0;i<requiredFields.length;i++) {

            // An empty or non-integer value makes Integer.parseInt throw NumberFormatException,
            // which reaches the Save handler's catch. That is why validateRequiredFields runs
            // first and rejects empty fields.
            int input = Integer.parseInt(requiredFields[i].getText().toString().trim());

            if (input > 0) {
                hasCounted = true;
                break;
            }
        }

        return hasCounted;
    }


}
