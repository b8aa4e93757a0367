/*
 * Builds the summary screen for one surveyed household. It reads the household's address, profile
 * strings, per-species animal totals and fishery and equipment figures through DatabaseHelper, and
 * lets the user open breakdown dialogs for each section. The Bundle-taking a method copies houseid
 * and the profile strings from the arguments into fields, and every later query is keyed by
 * houseId, so that method has to have run before the view is built. Submit checks each required
 * section in a fixed order; when all checks pass it marks every section completed, refreshes the
 * village or ward counters, and then either calls CensusSyncController or reports a local save.
 * Previous picks the earlier screen from per-household status flags.
 */
package obtenix.app.com.livecencius;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.os.SystemClock;
import android.support.v4.a.j;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RadioGroup;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

import obtenix.app.com.livecencius.otherbirds.PoultryTotalLinker;
import obtenix.app.com.livecencius.model.FisheryRecord;
import obtenix.app.com.livecencius.model.PoultryRecord;
import obtenix.app.com.livecencius.model.SpeciesRecord;

import utills.AppHelper;
import utills.CustomButtonView;
import utills.MyTextView;
import utills.MyTextViewBold;

public class SummaryPageFragment extends j  {

    private CustomButtonView submitButton,livestockButton, resetButton, addMoreButton,previousButton, poultryButton;
    private MyTextView stateText, districtText, blockText, areaTypeText, houseNoText, villageText, householdText;
    private Spinner breedTypeSpinner, speciesTypeSpinner, speciesSpinner;
    private AppHelper alertHelper;
    /**
     * speciesList receives the species of category "1" and poultrySpeciesList those of category
     * "2". Both are filled once when the view is built and are walked in order to produce the
     * summary rows.
     */
    private ArrayList<Species> speciesList, poultrySpeciesList;
    private ArrayList<SpeciesCategory> memberEntries;
    /**
     * breedTypeValues, breedTypeOptions, speciesTypeOptions and speciesOptions are each seeded
     * with a single "Select" entry at index 0. speciesOptions is read by position in the fowl
     * count click handler, so it has to stay aligned with the species spinner's positions.
     */
    private ArrayList<String> breedTypeValues, speciesCodeList, breedTypeOptions, speciesTypeOptions, speciesOptions;
    private ArrayList<Breed> breedEntries;
    private ArrayList<String> stringList;
    private LinearLayout fowlLayout;
    private EditText inputFieldOne, inputFieldTwo, inputFieldThree,inputFieldFour, inputFieldFive, inputFieldSix;
    private DatabaseHelper dataHelper;
    private ArrayList<SpeciesRecord> speciesDetailList;
    private ArrayList<obtenix.app.com.livecencius.model.HousingRecord> familyDetailList;
    private ArrayList<obtenix.app.com.livecencius.model.HealthRecord> cropDetailList;
    private MyTextViewBold speciesCountText,poultryCountText, fisheryCountText, livestockEquipmentCountText, fowlCountText, fowlTotalText;
    private CheckBox livestockCheck, poultryCheck, fisheryCheck, livestockEquipmentCheck;
    /**
     * houseId keys every database call on this screen and every bundle handed to the next screen.
     * It is set only from the "houseid" argument and stays null if that read fails.
     */
    private String houseId;
    /**
     * syncTime is stamped when the view is built (in loadOccupationTexts), not when the user
     * submits. The same string is passed to all four village or ward counter updates.
     */
    private String syncTime = null;
    private ArrayList<PoultryRecord> livestockDetailList;
    private ArrayList<String> livestockSpeciesNames, livestockSpeciesIds, poultrySpeciesNames, poultrySpeciesIds;
    /**
     * livestockEntries and poultryEntries hold the rows shown by the two entry dialogs. They are
     * built once during view creation, so records saved after that appear only when the view is
     * built again.
     */
    private ArrayList<LivestockCount> livestockEntries, poultryEntries;
    private LivestockEntryAdapter entriesAdapter;
    private PoultryEntryAdapter poultryAdapter;
    private ListView entriesListView;
    /**
     * detailDialog is shared by all four breakdown dialogs. Each show method assigns a new Dialog
     * to it, and the close listeners dismiss whatever dialog the field holds at the moment of the
     * click.
     */
    private Dialog detailDialog;
    private Button closeButton;
    private ImageView closeImage, closeImageTwo;
    private RadioGroup radioGroup;
    private MyTextViewBold blockLabel, villageLabel, fisheryEquipmentHeadText, maleFemaleCountHeadText, fisheryFemaleCountText, fisheryMaleCountText, totalCraftCountText, totalGearsCountText;
    /**
     * The eight profile strings start as "" but are overwritten from the arguments.
     * Bundle.getString returns null for an absent key, which is why loadOccupationTexts checks
     * each one for null before display.
     */
    private String occupation = "", agricultureHolding = "", educationalStatus = "", caste = "",
            annualIncome = "", financialSupport = "",natureOfFishing = "", poultryFarmName = "";
    private Context context;
    private MyTextView occupationText, agricultureHoldingText, educationalStatusText, casteText,
            annualIncomeText, financialSupportText;
    /**
     * livestockItems and poultryItems hold the species chosen for this household in categories "1"
     * and "2". The two name lists keep only their species codes, which the completeness checks use
     * when Submit is tapped.
     */
    private ArrayList<LivestockEntry> livestockItems, poultryItems;
    private ArrayList<String> livestockItemNames,poultryItemNames;
    /**
     * householdMode and householdModel stay null if loading fails. When householdMode equals "v"
     * (case ignored), Previous reopens the household form with householdModel as a serialized
     * argument.
     */
    private String householdMode = null;
    HouseholdDetails householdModel = null;
    /**
     * lastSubmitTime is on the SystemClock.elapsedRealtime scale, so it is unaffected by
     * wall-clock changes. It starts at 0, which means the first tap is always accepted.
     */
    private long lastSubmitTime = 0;

    /**
     * Opens a dialog for the fishery record with two pairs of figures: male and female worker
     * totals under the head's name, and craft and gear totals. Each figure is the sum of the
     * record's string fields parsed as int. For example, a record with male members "2", full-time
     * capture male "1" and every other male field "0" shows 3. The dialog is shown only when
     * nothing throws, because the show call sits inside the try; a single field that cannot be
     * parsed (null, blank or non-numeric) means the dialog never appears and only a log line is
     * written.
     */
    public void showFisheryCountDialog(){

        detailDialog= new Dialog(i());
        // The window feature has to be requested before setContentView on the next lines, because
        // Android rejects feature requests once the content has been set.
        detailDialog.requestWindowFeature(1);
        detailDialog.setCanceledOnTouchOutside(false);
        detailDialog.setContentView(R.layout.fishery_count_layout);

        maleFemaleCountHeadText = (MyTextViewBold) detailDialog.findViewById(R.id.name_of_head_male_female_count);
        fisheryMaleCountText = (MyTextViewBold) detailDialog.findViewById(R.id.fishery_male_count);
        fisheryFemaleCountText = (MyTextViewBold) detailDialog.findViewById(R.id.fishery_female_count);
        fisheryEquipmentHeadText = (MyTextViewBold) detailDialog.findViewById(R.id.name_of_head_fishery_equipment);
        totalCraftCountText = (MyTextViewBold) detailDialog.findViewById(R.id.total_craft_count);
        totalGearsCountText = (MyTextViewBold) detailDialog.findViewById(R.id.total_gears_owned_count);
        MyTextViewBold childeren = (MyTextViewBold) detailDialog.findViewById(R.id.children_upto_eigtheen_year);
        ImageView closeImage = (ImageView) detailDialog.findViewById(R.id.close_img1);

        // The same head name fills both section headings. If the household row is missing, h is
        // null and the call throws before the try is reached.
        HouseholdDetails h = dataHelper.getHouseholdDetails(houseId);
        maleFemaleCountHeadText.setText(h.getHeadName());
         fisheryEquipmentHeadText.setText(h.getHeadName());

        closeImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                detailDialog.dismiss();
            }
        });
        // total is declared outside the try so that the catch block can log it. The logged value
        // is 0 if the male sum itself failed, or the full male total if a later sum failed.
        int total = 0;
        try{
            if(dataHelper.getFisheryRecordCount(houseId) > 0){

                FisheryRecord r = dataHelper.getFisheryRecord(houseId);
             // The male total adds the male members field and ten activity fields: capture and
             // culture (each full and part time), peeling, marketing, boat, ornamental, labour and
             // others. The female sum below mirrors it with the matching female fields.
             total =Integer.parseInt( r.getMaleMembers())+ Integer.parseInt( r.getFishCaptureFullTimeMale())
                        + Integer.parseInt( r.getFishCapturePartTimeMale())+ Integer.parseInt( r.getFishCultureFullTimeMale())
                        + Integer.parseInt( r.getFishCulturePartTimeMale())+ Integer.parseInt( r.getPeelingMale())
                        + Integer.parseInt( r.getMarketingMale())+ Integer.parseInt( r.getBoatMale())
                        + Integer.parseInt( r.getOrnamentalMale())+ Integer.parseInt( r.getFisheryLabourMale())
                        + Integer.parseInt( r.getOthersMale());
            int totalf =Integer.parseInt( r.getFemaleMembers())+ Integer.parseInt( r.getFishCaptureFullTimeFemale())
                        + Integer.parseInt( r.getFishCapturePartTimeFemale())+ Integer.parseInt( r.getFishCultureFullTimeFemale())
                        + Integer.parseInt( r.getFishCulturePartTimeFemale())+ Integer.parseInt( r.getPeelingFemale())
                        + Integer.parseInt( r.getBoatFemale())+ Integer.parseInt( r.getMarketingFemale())
                        + Integer.parseInt( r.getOrnamentalFemale())+ Integer.parseInt( r.getFisheryLabourFemale())
                        + Integer.parseInt( r.getOthersFemale());
                // Craft count covers twelve fields: trawlers, gill netters, liners and seiners,
                // each counted under mechanized, motorized and non-motorized. Gear count adds the
                // seven net and gear fields, including the others-specify field as a number.
                int totalCraftCount = Integer.parseInt( r.getMechanizedTrawler())+ Integer.parseInt(r.getMechanizedGillNetters())
                        + Integer.parseInt( r.getMechanizedLiners())+Integer.parseInt( r.getMechanizedSeiners())
                        + Integer.parseInt( r.getMotorizedTrawler())+ Integer.parseInt( r.getMotorizedGillNetters())
                        + Integer.parseInt( r.getMotorizedLiners())+ Integer.parseInt( r.getMotorizedSeiners())
                        + Integer.parseInt( r.getNonMotorizedTrawler())+ Integer.parseInt( r.getNonMotorizedGillNetters())
                        + Integer.parseInt( r.getNonMotorizedLiners()) + Integer.parseInt( r.getNonMotorizedSeiners());
                int totalGearsCount = Integer.parseInt( r.getDragNets())+ Integer.parseInt( r.getTrawlNets())
                        + Integer.parseInt( r.getHookAndLines())+ Integer.parseInt( r.getCastNets())
                        + Integer.parseInt( r.getGillNets())+ Integer.parseInt( r.getSetBarriers())
                        + Integer.parseInt( r.getOthersSpecify());

                totalCraftCountText.setText(String.valueOf(totalCraftCount));
                totalGearsCountText.setText(String.valueOf(totalGearsCount));
                fisheryMaleCountText.setText(String.valueOf(total));
                    fisheryFemaleCountText.setText(String.valueOf(totalf));
                // Children is shown as the raw stored string, without parsing, so it never causes
                // the exception path.
                childeren.setText(r.getChildren());

                Log.d("TAG", " " + total);

            }
            // When the household has no fishery record, the dialog still opens, showing only the
            // head name and the layout's default figures.
            detailDialog.show();
        }catch (Exception e){
            Log.d("TAG_VAL", "" + total);
        }


    }

    /**
     * Opens the equipment dialog under the head's name with one total: the sum of the five
     * equipment fields (chopper/baler, dung collection, incubators/breeders, fodder cutter,
     * milking machine). Unlike the fishery dialog, the total label is set even when no record
     * exists, so it then shows 0. A field that cannot be parsed skips both the label and the show
     * call, with no message and no log.
     */
    public void showLivestockEquipmentDialog(){

        detailDialog= new Dialog(i());
        detailDialog.requestWindowFeature(1);
        detailDialog.setCanceledOnTouchOutside(false);
        detailDialog.setContentView(R.layout.livestock_equipment_dialog_layout);

        MyTextViewBold heading = (MyTextViewBold) detailDialog.findViewById(R.id.name_of_head_male_female_count_equipment);
        MyTextViewBold totalCount = (MyTextViewBold) detailDialog.findViewById(R.id.total_equipment_count);
         fisheryMaleCountText = (MyTextViewBold) detailDialog.findViewById(R.id.fishery_male_count);

        ImageView closeImage = (ImageView) detailDialog.findViewById(R.id.close_img1);

        HouseholdDetails h = dataHelper.getHouseholdDetails(houseId);
         heading.setText(h.getHeadName());

        closeImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                detailDialog.dismiss();
            }
        });
        try{

            int total = 0;
            if(dataHelper.getEquipmentRecordCount(houseId) > 0){

                EquipmentRecord r = dataHelper.getEquipmentRecord(houseId);
                total =Integer.parseInt( r.getChopperBaler())+ Integer.parseInt( r.getDungCollection())
                        + Integer.parseInt( r.getIncubatorsBreeders())+ Integer.parseInt( r.getFodderCutter())
                        + Integer.parseInt( r.getMilkingMachine());

            }

            totalCount.setText(String.valueOf(total));
            detailDialog.show();
        }catch (Exception e)
        {
        }




    }

    /**
     * Adds up numeric strings and skips entries that are null or blank after trimming. For
     * example, ["3", null, "", "4"] gives 7, and an empty list gives 0. Other non-numeric text
     * throws NumberFormatException to the caller; every summary loop that uses this method wraps
     * it in a try.
     */
    public int sumValues(ArrayList<String> list)
    {
        int sum = 0;
        for(int i = 0; i < list.size(); i++)
        {
            if(list.get(i) != null && list.get(i).trim().length() > 0)
            {
                sum += Integer.parseInt(list.get(i));
            }
        }
        return sum;
    }

    /**
     * Inflates the summary layout, binds the views, builds the livestock and poultry summary rows
     * from the database, fills the address and profile fields, ticks a checkbox for each section
     * that has data, and attaches the click handlers. It relies on houseId and the profile strings
     * that the Bundle-taking a method has already stored.
     */
    @Override
    public View a(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.summary_page_fragment_layout, container, false);

        LiveCenciusActivity.setStatusText("SUMMARY");

        livestockItems = new ArrayList<>();
        livestockItemNames = new ArrayList<>();

        poultryItems = new ArrayList<>();
        poultryItemNames = new ArrayList<>();

        context = container.getContext();
        dataHelper = new DatabaseHelper(context);

        // Mode and household details are loaded up front for the Previous handler. A failure
        // leaves both null, and Previous then falls through to the status-flag branches.
        try {
            householdMode = dataHelper.getHouseholdMode(houseId);
            householdModel = dataHelper.getHouseholdDetails(houseId);
        } catch (Exception e){

        }

        speciesCountText = (MyTextViewBold) rootView.findViewById(R.id.species_count);
        poultryCountText = (MyTextViewBold) rootView.findViewById(R.id.poultry_count);

        previousButton = (CustomButtonView) rootView.findViewById(R.id.previous_button);

        fisheryCountText = (MyTextViewBold) rootView.findViewById(R.id.fisehry_count);
        livestockEquipmentCountText = (MyTextViewBold) rootView.findViewById(R.id.livestock_equipment_count);

        livestockCheck = (CheckBox) rootView.findViewById(R.id.livestock_check);
        poultryCheck = (CheckBox) rootView.findViewById(R.id.poultry_check);
        fisheryCheck = (CheckBox) rootView.findViewById(R.id.fishery_check);
        livestockEquipmentCheck = (CheckBox) rootView.findViewById(R.id.livestock_equipment_check);

        alertHelper = new AppHelper(i());
        cropDetailList = new ArrayList<obtenix.app.com.livecencius.model.HealthRecord>();
        familyDetailList = new ArrayList<obtenix.app.com.livecencius.model.HousingRecord>();
        speciesDetailList = new ArrayList<SpeciesRecord>();
        livestockDetailList = new ArrayList<PoultryRecord>();
        livestockSpeciesNames = new ArrayList<String>();
        livestockSpeciesIds = new ArrayList<String>();
        poultrySpeciesNames = new ArrayList<String>();
        poultrySpeciesIds = new ArrayList<String>();
        poultryEntries = new ArrayList<LivestockCount>();

        // Called before most views are bound. It also sets syncTime, which the submit flow reads
        // later.
        loadOccupationTexts(rootView);

        householdText = (MyTextView)  rootView.findViewById(R.id.household);

        blockLabel = (MyTextViewBold) rootView.findViewById(R.id.block_lebel);
        villageLabel = (MyTextViewBold) rootView.findViewById(R.id.village_lebel);

        livestockButton = (CustomButtonView) rootView.findViewById(R.id.livestock_button);
        poultryButton = (CustomButtonView) rootView.findViewById(R.id.poultry_button);

        houseNoText = (MyTextView) rootView.findViewById(R.id.house_no);
        stateText = (MyTextView) rootView.findViewById(R.id.state);
        districtText = (MyTextView) rootView.findViewById(R.id.district);
        blockText = (MyTextView) rootView.findViewById(R.id.block);
        villageText = (MyTextView) rootView.findViewById(R.id.village);
        areaTypeText = (MyTextView) rootView.findViewById(R.id.area_type_textview);

        breedTypeSpinner = (Spinner) rootView.findViewById(R.id.breed_type_spinner);

        radioGroup = (RadioGroup) rootView.findViewById(R.id.radioGroup);

        addMoreButton = (CustomButtonView) rootView.findViewById(R.id.add_more);
        addMoreButton.setVisibility(View.GONE);

        resetButton = (CustomButtonView) rootView.findViewById(R.id.reset_button);
        submitButton = (CustomButtonView) rootView.findViewById(R.id.submit_button);
        fowlLayout = (LinearLayout) rootView.findViewById(R.id.fow_layout);
        fowlCountText = (MyTextViewBold) rootView.findViewById(R.id.fowl_count_textview);
        fowlCountText.setVisibility(View.GONE);

        fowlTotalText = (MyTextViewBold) rootView.findViewById(R.id.fowl_total);
        fowlTotalText.setVisibility(View.GONE);

        try {
            PoultryTotalLinker linker = new PoultryTotalLinker();
            linker.linkSum(inputFieldOne, inputFieldTwo, inputFieldThree, inputFieldFour,  inputFieldFive, inputFieldSix);

        } catch (Exception e){

        }


         speciesSpinner = (Spinner) rootView.findViewById(R.id.species_spinner);
         speciesTypeSpinner = (Spinner) rootView.findViewById(R.id.species_type_spinner);

        breedTypeOptions = new ArrayList<>();
        speciesOptions = new ArrayList<>();
        speciesTypeOptions = new ArrayList<>();

        breedTypeValues = new ArrayList<>();
        speciesCodeList = new ArrayList<>();
        speciesList = new ArrayList<>();
        memberEntries = new ArrayList<>();
        livestockEntries = new ArrayList<>();

        poultrySpeciesList = new ArrayList<>();
        poultryEntries = new ArrayList<LivestockCount>();

        // Category "1" fills speciesList and category "2" fills poultrySpeciesList. The loops
        // below turn each species into at most one summary row.
        dataHelper.loadSpeciesList(speciesList,"1");
        dataHelper.loadSpeciesList(poultrySpeciesList, "2");

        // One try covers both loops, so the first exception stops every remaining species. Rows
        // added up to that point stay in the lists and are still shown.
        try {

            // Poultry rows carry only a total, with "0" passed for both the male and female slots.
            // A species is listed only when its summed counts exceed zero.
            for (int i = 0; i < poultrySpeciesList.size(); i++) {

                ArrayList<String> os = dataHelper.getPoultryCounts(new ArrayList<String>(), poultrySpeciesList.get(i).getId(), houseId);
                String total=String.valueOf(sumValues(os));
                if (Integer.parseInt(total)>0) {
                    LivestockCount m = new LivestockCount(poultrySpeciesList.get(i).getName(), "0", "0" , total);
                poultryEntries.add(m);
                }
            }

            // code 09 has only a total; 13, 14 and 15 keep male/female counts in their own columns
            for (int i = 0; i < speciesList.size(); i++) {
                // Species codes are compared ignoring case. Code 09 gets the literal labels "No
                // Male" and "No Female" instead of numbers, and its row is added only for a
                // positive total.
                if (speciesList.get(i).getCode().equalsIgnoreCase("09")) {

                    ArrayList<String> os = dataHelper.getLivestockCounts(new ArrayList<String>(), speciesList.get(i).getId(), houseId);
                    String total = String.valueOf(sumValues(os));
                    if (Integer.parseInt(total) > 0) {

                        LivestockCount m = new LivestockCount(speciesList.get(i).getName(), "No Male", "No Female", total);
                        livestockEntries.add(m);

                    }
                } else if (speciesList.get(i).getCode().equalsIgnoreCase("13")){
                    ArrayList<String> os = dataHelper.getLivestockCountsByColumn(new ArrayList<String>(), speciesList.get(i).getId(), houseId, "male_rabbit");
                    String male = String.valueOf(sumValues(os));

                    ArrayList<String> fl = dataHelper.getLivestockCountsByColumn(new ArrayList<String>(), speciesList.get(i).getId(), houseId, "female_rabbit");
                    String female=String.valueOf(sumValues(fl));

                    ArrayList<String> tot = dataHelper.getLivestockCounts(new ArrayList<String>(), speciesList.get(i).getId(), houseId);
                    String total = String.valueOf(sumValues(tot));
                    if (Integer.parseInt(total) > 0) {

                        LivestockCount m = new LivestockCount(speciesList.get(i).getName(), male, female, total);
                        livestockEntries.add(m);

                    }
                } else if (speciesList.get(i).getCode().equalsIgnoreCase("14")){
                    ArrayList<String> os = dataHelper.getLivestockCountsByColumn(new ArrayList<String>(), speciesList.get(i).getId(), houseId, "male_dog");
                    String male = String.valueOf(sumValues(os));

                    ArrayList<String> fl = dataHelper.getLivestockCountsByColumn(new ArrayList<String>(), speciesList.get(i).getId(), houseId, "female_dog");
                    String female=String.valueOf(sumValues(fl));

                    ArrayList<String> tot = dataHelper.getLivestockCounts(new ArrayList<String>(), speciesList.get(i).getId(), houseId);
                    String total = String.valueOf(sumValues(tot));
                    if (Integer.parseInt(total) > 0) {

                        LivestockCount m = new LivestockCount(speciesList.get(i).getName(), male, female, total);
                        livestockEntries.add(m);

                    }
                } else if (speciesList.get(i).getCode().equalsIgnoreCase("15")) {
                    ArrayList<String> os = dataHelper.getLivestockCountsByColumn(new ArrayList<String>(), speciesList.get(i).getId(), houseId, "male_elephant");
                    String male = String.valueOf(sumValues(os));

                    ArrayList<String> fl = dataHelper.getLivestockCountsByColumn(new ArrayList<String>(), speciesList.get(i).getId(), houseId, "female_elephant");
                    String female=String.valueOf(sumValues(fl));

                    ArrayList<String> tot = dataHelper.getLivestockCounts(new ArrayList<String>(), speciesList.get(i).getId(), houseId);
                    String total = String.valueOf(sumValues(tot));
                    if (Integer.parseInt(total) > 0) {

                        LivestockCount m = new LivestockCount(speciesList.get(i).getName(), male, female, total);
                        livestockEntries.add(m);

                    }
                } else {
                    // Every other code sums counts filtered by the sex values "Male" and "Female",
                    // again with a separately queried total. Only positive totals produce a row.
                    ArrayList<String> os = dataHelper.getLivestockCountsBySex(new ArrayList<String>(), speciesList.get(i).getId(), "Male", houseId);
                    String male = String.valueOf(sumValues(os));

                    ArrayList<String> fl = dataHelper.getLivestockCountsBySex(new ArrayList<String>(), speciesList.get(i).getId(), "Female", houseId);
                    String female=String.valueOf(sumValues(fl));

                    ArrayList<String> tot = dataHelper.getLivestockCounts(new ArrayList<String>(), speciesList.get(i).getId(), houseId);
                    String total = String.valueOf(sumValues(tot));
                    if (Integer.parseInt(total) > 0) {

                        LivestockCount m = new LivestockCount(speciesList.get(i).getName(), male, female, total);
                        livestockEntries.add(m);

                    }
                }
            }
        }catch(Exception e){
            Log.d("TOTAL_EXCEPTION", " " + e);
        }

        // The livestock and poultry taps check the lists built above, so an empty list shows "No
        // Entry Found" instead of an empty dialog.
        speciesCountText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(livestockEntries.size() == 0)
                {
                    alertHelper.showMessageDialog("No Entry Found");
                }
                else
                {
                    showLivestockEntriesDialog();
                }
            }
        });

        poultryCountText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(poultryEntries.size() == 0)
                {
                    alertHelper.showMessageDialog("No Entry Found");
                }

                else
                {
                    showPoultryEntriesDialog();
                }
            }
        });

        // The fishery and equipment taps query the database on every tap, unlike the two
        // list-based handlers, so records saved later are found without rebuilding the view.
        fisheryCountText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(dataHelper.getFisheryRecordCount(houseId) > 0)
                {
                    showFisheryCountDialog();
                }
                else
                {
                    alertHelper.showMessageDialog("No Entry Found");
                }
            }
        });

        livestockEquipmentCountText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {


                if(dataHelper.getEquipmentRecordCount(houseId) > 0)
                {
                    showLivestockEquipmentDialog();
                }
                else
                {
                    alertHelper.showMessageDialog("No Entry Found");
                }
            }
        });



        // Each option list gets "Select" as its first entry, so index 0 stands for no choice in
        // the spinners these lists back.
        breedTypeValues.add("Select");

        speciesTypeOptions.add("Select");

        breedTypeOptions.add("Select");
        speciesOptions.add("Select");

        breedEntries = new ArrayList<Breed>();
        stringList = new ArrayList<String>();


        // Switching the radio group relabels the block and village captions only. Stored data and
        // the area-type text are left unchanged. The wording here differs from the labels the
        // address loader sets below.
        radioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                switch (checkedId){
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

        // Fills the address in two passes; later steps overwrite earlier ones, so the final values
        // depend only on which ids are present. The area type ends as "Rural" whenever townId is
        // null or blank, and as "Urban" otherwise. The block text shows the town name when townId
        // is non-blank, else the block name. The village text shows the ward name when wardId is
        // non-blank, else the village name. For example, a row with block and village ids and no
        // town or ward shows Rural, the block name and the village name.
        try{
            HouseholdDetails h = dataHelper.getHouseholdDetails(houseId);
            String stateCode = h.getStateId();
            String stateName = dataHelper.getStateName(stateCode);
            householdText.setText(h.getHeadName());
            houseNoText.setText(h.getHouseNumber());
            stateText.setText(stateName);

            String districtCode = h.getDistrictId();
            String districtName = dataHelper.getDistrictName(districtCode);
            districtText.setText(districtName);
            if (h.getTownId() == null ) {
                villageLabel.setText("Village:");
                blockLabel.setText("Block/Taluk:");
                areaTypeText.setText("Rural");
                String subDistrict = dataHelper.getBlockName(h.getBlockId());
                blockText.setText(subDistrict);
                String village = dataHelper.getVillageName(h.getVillageId());
                villageText.setText(village);

            } else {
                villageLabel.setText("Ward:");
                blockLabel.setText("Town:");
                areaTypeText.setText("Urban");
                String town = dataHelper.getTownName(h.getTownId());
                blockText.setText(town);
                String ward = dataHelper.getWardName(h.getWardId());
                villageText.setText(ward);
            }

            String blockValue = h.getBlockId();
            if (blockValue == null || blockValue.trim().length() <= 0) {
                areaTypeText.setText("Urban");

            } else {
                String subDistrict = dataHelper.getBlockName(h.getBlockId());
                blockText.setText(subDistrict);
            }

            String villageValue = h.getVillageId();
            if (villageValue != null && villageValue.trim().length() > 0) {
                String village = dataHelper.getVillageName(h.getVillageId());
                villageText.setText(village);

            }

            String townValue = h.getTownId();
            if (townValue == null || townValue.trim().length() <= 0) {
                areaTypeText.setText("Rural");

            } else {
                String town = dataHelper.getTownName(h.getTownId());
                blockText.setText(town);
            }

            String wardValue = h.getWardId();
            if (wardValue != null && wardValue.trim().length() > 0) {
                String ward = dataHelper.getWardName(h.getWardId());
                villageText.setText(ward);

            }
        }
        catch(Exception e)
        {
            Log.d("PDETAILSEXCEPTION", " "+e);
        }

        // Each checkbox is ticked when the household already has at least one row for that
        // section. Boxes are never unticked here, so they keep the layout's initial state
        // otherwise.
        if (dataHelper.getLivestockEntryCount(houseId) > 0) {
            livestockCheck.setChecked(true);
        }
        if (dataHelper.getPoultryEntryCount(houseId) > 0) {
            poultryCheck.setChecked(true);
        }
        if (dataHelper.getFisheryRecordCount(houseId) > 0) {
            fisheryCheck.setChecked(true);
        }
        if (dataHelper.getEquipmentRecordCount(houseId) > 0) {
            livestockEquipmentCheck.setChecked(true);
        }

        // Loads the species codes selected for this household per category, which
        // hasMissingLivestockEntries and hasMissingPoultryEntries check on submit. The item lists
        // are cleared first; the name lists are fresh ones created at the top of this method.
        livestockItems.clear();
        dataHelper.loadHouseholdSpecies(livestockItems,houseId, "1");
        loadLivestockItemNames();

        poultryItems.clear();
        dataHelper.loadHouseholdSpecies(poultryItems, houseId, "2");
        loadPoultryItemNames();

        // Looks up the spinner's current position in speciesOptions and shows a toast only when no
        // poultry entry exists for that value. A positive count does nothing.
        fowlCountText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String selectedSpecies = speciesOptions.get(speciesSpinner.getSelectedItemPosition());
                int js = dataHelper.getPoultryEntryCount(selectedSpecies, houseId);
                if(js <= 0){
                    Toast.makeText(i(), "No Record Found", Toast.LENGTH_LONG).show();
                }
            }
        });


        submitButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // ignore taps within a second of the last accepted one
                long elapsedRealtime = SystemClock.elapsedRealtime();
                // Example: a tap at 5000 ms is accepted and the stamp is taken after
                // submitHousehold returns; a tap at 5600 ms is then ignored, and one at 6200 ms is
                // accepted.
                if (elapsedRealtime - lastSubmitTime < 1000) {
                    return;
                }
                submitHousehold();

                lastSubmitTime = SystemClock.elapsedRealtime();
            }
        });

        // Opens the livestock entry screen with the household id and the same eight profile keys
        // this fragment received, so that screen can pass them along in turn.
        livestockButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                LivestockEntryFragment livestockEntryFragment = new LivestockEntryFragment();

                Bundle bundle = new Bundle();
                bundle.putString("houseid", houseId);
                bundle.putString("occupation",occupation);
                bundle.putString("agriculture_holding",agricultureHolding);
                bundle.putString("educational_status",educationalStatus);
                bundle.putString("caste",caste);
                bundle.putString("annual_income",annualIncome);
                bundle.putString("availing_financial_support",financialSupport);
                bundle.putString("nature_of_fishing",natureOfFishing);
                bundle.putString("poultry_farm_name",poultryFarmName);

                livestockEntryFragment.g(bundle);

                android.support.v4.a.t fragmentTransaction = i().e().a();
                fragmentTransaction.a(R.id.fragment_container, livestockEntryFragment, null);
                fragmentTransaction.a((String) null);
                fragmentTransaction.c();
            }
        });

        // Chooses the previous screen by precedence. Household mode "v" returns to the household
        // form with the saved model. Otherwise the first of these whose status is "yes" wins:
        // fishery (schedule three screen), then livestock equipment, then livestock. Within
        // livestock, the poultry screen is chosen when category "2" species were selected, else
        // the livestock entry screen when category "1" species were, else the species picker. With
        // no "yes" flag, the species picker opens.
        previousButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                i().e().b();

                if ("v".equalsIgnoreCase(householdMode)) {

                    HouseholdFormFragment householdFormFragment = new HouseholdFormFragment();

                    Bundle bundle = new Bundle();
                    bundle.putSerializable("householdUpdateModel", householdModel);
                    householdFormFragment.g(bundle);

                    android.support.v4.a.t transaction = i().e().a();
                    transaction.a(R.id.fragment_container, householdFormFragment, null);
                    transaction.b();

                } else if(dataHelper.getFisheryStatus(houseId).equalsIgnoreCase("yes")){
                    FisheryScheduleThreeFragment fisheryScheduleThreeFragment = new FisheryScheduleThreeFragment();
                    Bundle bundle1 = new Bundle();
                    bundle1.putString("houseid", houseId);
                    bundle1.putString("occupation",occupation);
                    bundle1.putString("agriculture_holding",agricultureHolding);
                    bundle1.putString("educational_status",educationalStatus);
                    bundle1.putString("caste",caste);
                    bundle1.putString("annual_income",annualIncome);
                    bundle1.putString("availing_financial_support",financialSupport);
                    bundle1.putString("nature_of_fishing",natureOfFishing);
                    bundle1.putString("poultry_farm_name",poultryFarmName);

                    fisheryScheduleThreeFragment.g(bundle1);
                    android.support.v4.a.t fragmentTransaction = i().e().a();
                    fragmentTransaction.a(R.id.fragment_container, fisheryScheduleThreeFragment, null);
                    fragmentTransaction.a((String) null);
                    fragmentTransaction.c();

                } else if(dataHelper.getLivestockEquipmentStatus(houseId).equalsIgnoreCase("yes")){

                    LivestockEquipmentFragment equipmentFragment = new LivestockEquipmentFragment();
                    Bundle bundle1 = new Bundle();
                    bundle1.putString("houseid", houseId);
                    bundle1.putString("occupation",occupation);
                    bundle1.putString("agriculture_holding",agricultureHolding);
                    bundle1.putString("educational_status",educationalStatus);
                    bundle1.putString("caste",caste);
                    bundle1.putString("annual_income",annualIncome);
                    bundle1.putString("availing_financial_support",financialSupport);
                    bundle1.putString("nature_of_fishing",natureOfFishing);
                    bundle1.putString("poultry_farm_name",poultryFarmName);

                    equipmentFragment.g(bundle1);
                    android.support.v4.a.t fragmentTransaction = i().e().a();
                    fragmentTransaction.a(R.id.fragment_container, equipmentFragment, null);
                    fragmentTransaction.a((String) null);
                    fragmentTransaction.c();

                } else if (dataHelper.getLivestockStatus(houseId).equalsIgnoreCase("yes")){

                    if (dataHelper.getHouseholdSpeciesCount("2", houseId)> 0){
                        PoultryFragment poultryFragment = new PoultryFragment();
                        Bundle bundle2 = new Bundle();
                        bundle2.putString("houseid", houseId);
                        bundle2.putString("occupation",occupation);
                        bundle2.putString("agriculture_holding",agricultureHolding);
                        bundle2.putString("educational_status",educationalStatus);
                        bundle2.putString("caste",caste);
                        bundle2.putString("annual_income",annualIncome);
                        bundle2.putString("availing_financial_support",financialSupport);
                        bundle2.putString("nature_of_fishing",natureOfFishing);
                        bundle2.putString("poultry_farm_name",poultryFarmName);

                        poultryFragment.g(bundle2);
                        android.support.v4.a.t fragmentTransaction = i().e().a();
                        fragmentTransaction.a(R.id.fragment_container, poultryFragment, null);
                        fragmentTransaction.a((String) null);
                        fragmentTransaction.c();

                    } else if (dataHelper.getHouseholdSpeciesCount( "1", houseId)> 0){

                        LivestockEntryFragment livestockEntryFragment = new LivestockEntryFragment();
                        Bundle bundle3 = new Bundle();
                        bundle3.putString("houseid", houseId);
                        bundle3.putString("occupation",occupation);
                        bundle3.putString("agriculture_holding",agricultureHolding);
                        bundle3.putString("educational_status",educationalStatus);
                        bundle3.putString("caste",caste);
                        bundle3.putString("annual_income",annualIncome);
                        bundle3.putString("availing_financial_support",financialSupport);
                        bundle3.putString("nature_of_fishing",natureOfFishing);
                        bundle3.putString("poultry_farm_name",poultryFarmName);

                        livestockEntryFragment.g(bundle3);
                        android.support.v4.a.t fragmentTransaction = i().e().a();
                        fragmentTransaction.a(R.id.fragment_container, livestockEntryFragment, null);
                        fragmentTransaction.a((String) null);
                        fragmentTransaction.c();

                    } else {
                        // The species picker receives only houseid, not the profile strings, and
                        // its transaction is given the name "LiveStockFragment" instead of null.
                        LiveStockSpeciesFragment liveStockSpeciesFragment = new LiveStockSpeciesFragment();
                        Bundle bundle4 = new Bundle();
                        bundle4.putString("houseid", houseId);
                        liveStockSpeciesFragment.g(bundle4);
                        android.support.v4.a.t fragmentTransaction = i().e().a();
                        fragmentTransaction.a(R.id.fragment_container, liveStockSpeciesFragment, null);
                        fragmentTransaction.a("LiveStockFragment");
                        fragmentTransaction.c();
                    }
                } else {
                    LiveStockSpeciesFragment liveStockSpeciesFragment = new LiveStockSpeciesFragment();
                    Bundle bundle5 = new Bundle();
                    bundle5.putString("houseid", houseId);
                    liveStockSpeciesFragment.g(bundle5);
                    android.support.v4.a.t fragmentTransaction = i().e().a();
                    fragmentTransaction.a(R.id.fragment_container, liveStockSpeciesFragment, null);
                    fragmentTransaction.a("LiveStockFragment");
                    fragmentTransaction.c();
                }
            }
        });

        return rootView;
    }

    /**
     * Shows livestockEntries in a list through LivestockEntryAdapter, with this fragment passed to
     * the adapter. Both the close image and the close button dismiss the dialog, and the shared
     * closeButton, closeImage and entriesListView fields are reassigned each time.
     */
    public void showLivestockEntriesDialog(){

        detailDialog = new Dialog(i());
        detailDialog.requestWindowFeature(1);
        detailDialog.setCanceledOnTouchOutside(false);
        detailDialog.setContentView(R.layout.livestock_entries_count_dialog_layout);

        closeButton = (Button) detailDialog.findViewById(R.id.close_button);
        closeImage = (ImageView) detailDialog.findViewById(R.id.close_img);

        closeImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                detailDialog.dismiss();
            }
        });

        entriesListView = (ListView) detailDialog.findViewById(R.id.maleListView);
        entriesAdapter = new LivestockEntryAdapter(i(), this, livestockEntries, "");
        entriesListView.setAdapter(entriesAdapter);
detailDialog.show();
        closeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                detailDialog.dismiss();
            }
        });

    }

    /**
     * Copies houseid and the eight profile strings from the arguments. The try wraps all nine
     * reads, so an exception leaves the rest at their defaults: null for houseId and "" for the
     * profile strings.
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
            natureOfFishing = g().getString("nature_of_fishing");
            poultryFarmName = g().getString("poultry_farm_name");

        } catch (Exception e){

        }
    }

    /**
     * Like the livestock dialog but backed by poultryEntries. The heading reads "Backyard Poultry"
     * when the stored poultry type equals "1", and "Poultry Farm" for any other value.
     */
    public void showPoultryEntriesDialog(){

        detailDialog = new Dialog(i());
        detailDialog.requestWindowFeature(1);
        detailDialog.setCanceledOnTouchOutside(false);
        detailDialog.setContentView(R.layout.poultry_entries_dialog_layout);

        TextView poultryText = (TextView) detailDialog.findViewById(R.id.poultry_text);
        if (dataHelper.getPoultryType(houseId).equalsIgnoreCase("1")) {
            poultryText.setText("Backyard Poultry");
        } else {
            poultryText.setText("Poultry Farm");
        }

        closeButton = (Button) detailDialog.findViewById(R.id.close_button);
        entriesListView = (ListView) detailDialog.findViewById(R.id.maleListView);
        poultryAdapter = new PoultryEntryAdapter(i(), this, poultryEntries, "");
        entriesListView.setAdapter(poultryAdapter);

        closeImageTwo = (ImageView) detailDialog.findViewById(R.id.close_img1);
        closeImageTwo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                detailDialog.dismiss();
            }
        });

detailDialog.show();
        closeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                detailDialog.dismiss();
            }
        });

    }

    /**
     * Appends the species code of each selected category "1" species. Because the list is only
     * appended to, it depends on livestockItemNames being fresh when the view is built.
     */
    public void loadLivestockItemNames() {

        for (LivestockEntry livestockEntry : livestockItems) {

            livestockItemNames.add(livestockEntry.getSpeciesCode());

        }
    }

    /**
     * The category "2" counterpart: appends each selected poultry species code to
     * poultryItemNames.
     */
    public void loadPoultryItemNames() {

        for (LivestockEntry livestockEntry : poultryItems) {

            poultryItemNames.add(livestockEntry.getSpeciesCode());

        }
    }

    /**
     * Returns true as soon as any selected poultry species code has zero saved entries. For
     * example, codes A and B with counts 2 and 0 give true on B. No selected species gives false,
     * so a household with none never blocks submit here.
     */
    public boolean hasMissingPoultryEntries(){
        boolean iscompleted = false;
        for (int i = 0; i < poultryItemNames.size(); i++) {
            String speciesCode = poultryItemNames.get(i);
            int js = dataHelper.getPoultryEntryCount(speciesCode, houseId);
            if(js == 0){
                iscompleted = true;
                break;
            }
        }
        return iscompleted;
    }

    /**
     * Returns true on the first selected livestock species code with zero saved entries. An empty
     * selection gives false.
     */
    public boolean hasMissingLivestockEntries(){
        boolean iscompleted = false;
        for (int i = 0; i < livestockItemNames.size(); i++) {
            String speciesCode = livestockItemNames.get(i);
            int js = dataHelper.getLivestockEntryCount(speciesCode, houseId);
            if(js == 0){
                iscompleted = true;
                break;
            }
        }

        return  iscompleted;
    }

    /**
     * Runs the checks in order, and the first one that fails shows its message and stops.
     * Livestock and poultry gaps count only when species of that category exist and the livestock
     * status is "yes"; the poultry check uses the livestock status too. Next come fishery marked
     * "yes" with no record, equipment marked "yes" with no record (a null status skips this
     * check), and household type "o" with no personal details. When every check passes, a
     * confirmation dialog warns that synchronization prevents further changes.
     */
    public void submitHousehold(){

        if ( dataHelper.getSpeciesCount("1") > 0 && hasMissingLivestockEntries() && dataHelper.getLivestockStatus(houseId).equalsIgnoreCase("yes")) {

            alertHelper.showMessageDialog("Please enter livestock species details");

        } else if ( dataHelper.getSpeciesCount("2") > 0 && hasMissingPoultryEntries() && dataHelper.getLivestockStatus(houseId).equalsIgnoreCase("yes")) {

            alertHelper.showMessageDialog("Please enter poultry details");

        } else if ( dataHelper.getFisheryStatus(houseId).equalsIgnoreCase("yes") && dataHelper.getFisheryRecordCount(houseId) == 0) {

            alertHelper.showMessageDialog("Please enter fishery details");

        } else if ( dataHelper.getLivestockEquipmentStatus(houseId) != null && dataHelper.getLivestockEquipmentStatus(houseId).equalsIgnoreCase("yes") && dataHelper.getEquipmentRecordCount(houseId) == 0) {

            alertHelper.showMessageDialog("Please enter livestock equipment details");

        } else if ( dataHelper.getPersonalDetailsCount(houseId) == 0 && dataHelper.getHouseholdType(houseId).equalsIgnoreCase("o")) {

            alertHelper.showMessageDialog("Please enter personal details");

        } else {
            AlertDialog.Builder saveAlert = new AlertDialog.Builder(i());
            saveAlert.setTitle(a(R.string.app_name));
            saveAlert
                    .setMessage("After synchronization all records will be sent to server and no further changes will be possible.");
            saveAlert.setPositiveButton("Yes",
                    new DialogInterface.OnClickListener() {

                        @Override
                        public void onClick(DialogInterface dialog,
                                            int which) {

                            // Both branches first mark all seven record groups of this household
                            // as "completed" and refresh the location counters. They differ only
                            // at the end: online calls syncFull, offline shows a saved message
                            // followed by a redirect choice.
                            if (alertHelper.isNetworkAvailable()) {

                                dataHelper.updateHouseholdStatus("completed", "", houseId);

                                dataHelper.updateLivestockStatus("completed", houseId);
                                dataHelper.updatePoultryStatus("completed", houseId);
                                dataHelper.updateFisheryStatus("completed", houseId);

                                dataHelper.updateEquipmentStatus("completed", houseId);
                                dataHelper.updatePersonalDetailsStatus("completed", houseId);
                                dataHelper.updateMemberStatus("completed", houseId);


                                // The counts are taken after the status updates above, so this
                                // household is already marked completed when counted. A non-null
                                // village id selects the village counters; otherwise the ward id
                                // is used.
                                HouseholdDetails h = dataHelper.getHouseholdDetails(houseId);
                                int inProgressCount = 0;
                                int completedCount = 0;

                                if (h.getVillageId() != null) {
                                    inProgressCount = dataHelper.countVillageHouseholds(
                                            "inprogress",
                                            h.getVillageId());
                                    completedCount = dataHelper.countVillageHouseholds("completed",
                                            h.getVillageId());
                                    dataHelper.countVillageHouseholds("synced",
                                            h.getVillageId());
                                } else {
                                    inProgressCount = dataHelper.countWardHouseholds("inprogress",
                                            h.getWardId());
                                    completedCount = dataHelper.countWardHouseholds("completed",
                                            h.getWardId());
                                    dataHelper.countWardHouseholds("synced",
                                            h.getWardId());
                                }


                                // Counters are written only when a logged-in user exists, under
                                // that user's id, with syncTime from when this screen was built.
                                if (dataHelper
                                        .getLoggedInUserCount() > 0) {
                                    if (h.getVillageId() != null) {

                                        dataHelper.updateVillageInProgressCount(
                                                dataHelper
                                                        .getUserId(),
                                                "" + inProgressCount,
                                                syncTime, h.getVillageId());
                                        dataHelper.updateVillageCompletedCount(
                                                dataHelper
                                                        .getUserId(),
                                                "" + completedCount,
                                                syncTime, h.getVillageId());

                                    } else {

                                        dataHelper.updateWardInProgressCount(
                                                dataHelper
                                                        .getUserId(),
                                                "" + inProgressCount,
                                                syncTime, h.getWardId());
                                        dataHelper.updateWardCompletedCount(
                                                dataHelper
                                                        .getUserId(),
                                                "" + completedCount,
                                                syncTime, h.getWardId());
                                    }

                                }


                                // syncFull receives the household id once all its rows are marked
                                // completed. No follow-up dialog is shown on this path.
                                CensusSyncController controller = new CensusSyncController(i());
                                controller.syncFull(houseId);

                            } else {

                                dataHelper
                                        .updateHouseholdStatus("completed", "", houseId);

                                dataHelper
                                        .updateLivestockStatus("completed",houseId);
                                dataHelper.updatePoultryStatus("completed", houseId);
                                dataHelper.updateFisheryStatus("completed", houseId);

                                dataHelper.updateEquipmentStatus("completed", houseId);
                                dataHelper.updatePersonalDetailsStatus("completed", houseId);
                                dataHelper.updateMemberStatus("completed", houseId);
                                HouseholdDetails h = dataHelper.getHouseholdDetails(houseId);
                                int inProgressCount = 0;
                                int completedCount = 0;

                                if (h.getVillageId() != null) {
                                    inProgressCount = dataHelper.countVillageHouseholds(
                                            "inprogress",
                                            h.getVillageId());
                                    completedCount = dataHelper.countVillageHouseholds("completed",
                                            h.getVillageId());
                                    dataHelper.countVillageHouseholds("synced",
                                            h.getVillageId());
                                } else {
                                    inProgressCount = dataHelper.countWardHouseholds("inprogress",
                                            h.getWardId());
                                    completedCount = dataHelper.countWardHouseholds("completed",
                                            h.getWardId());
                                    dataHelper.countWardHouseholds("synced",
                                            h.getWardId());
                                }


                                if (dataHelper
                                        .getLoggedInUserCount() > 0) {
                                    if (h.getVillageId() != null) {

                                        dataHelper.updateVillageInProgressCount(
                                                dataHelper
                                                        .getUserId(),
                                                "" + inProgressCount,
                                                syncTime, h.getVillageId());
                                        dataHelper.updateVillageCompletedCount(
                                                dataHelper
                                                        .getUserId(),
                                                "" + completedCount,
                                                syncTime, h.getVillageId());

                                    } else {

                                        dataHelper.updateWardInProgressCount(
                                                dataHelper
                                                        .getUserId(),
                                                "" + inProgressCount,
                                                syncTime, h.getWardId());
                                        dataHelper.updateWardCompletedCount(
                                                dataHelper
                                                        .getUserId(),
                                                "" + completedCount,
                                                syncTime, h.getWardId());
                                    }

                                }
                                // After the offline save, OK opens a second choice. "New
                                // HouseHold" opens a blank household form with no arguments, and
                                // "DashBoard" opens the dashboard.
                                final AlertDialog.Builder dataSaved = new AlertDialog.Builder(
                                        i());
                                dataSaved.setTitle(a(R.string.app_name));
                                dataSaved
                                        .setMessage(a(R.string.data_saved_successfully_internet_connection));
                                dataSaved.setPositiveButton("Ok",
                                        new DialogInterface.OnClickListener() {
                                            public void onClick(
                                                    DialogInterface dialog,
                                                    int which) {


                                                AlertDialog.Builder saveAlert = new AlertDialog.Builder(i());
                                                saveAlert.setTitle(a(R.string.app_name));
                                                saveAlert
                                                        .setMessage("Do you want to redirect to New HouseHold or DashBoard");
                                                saveAlert.setPositiveButton(
                                                        "New HouseHold",
                                                        new DialogInterface.OnClickListener() {

                                                            @Override
                                                            public void onClick(
                                                                    DialogInterface dialog,
                                                                    int which) {
                                                                i().e().b();
                                                                HouseholdFormFragment h = new HouseholdFormFragment();
                                                                android.support.v4.a.t fragmentTransaction = i().e().a();
                                                                fragmentTransaction.a(R.id.fragment_container, h, null);
                                                                fragmentTransaction.b();

                                                            }
                                                        });

                                                saveAlert.setNegativeButton(
                                                        "DashBoard",
                                                        new DialogInterface.OnClickListener() {

                                                            @Override
                                                            public void onClick(
                                                                    DialogInterface dialog,
                                                                    int which) {
                                                                i().e().b();
                                                                DashboardFragment liveStockFragment = new DashboardFragment();

                                                                android.support.v4.a.t fragmentTransaction = i().e().a();
                                                                fragmentTransaction.a(R.id.fragment_container, liveStockFragment, null);
                                                                fragmentTransaction.b();
                                                            }
                                                        });

                                                saveAlert.show();

                                            }
                                        });
                                dataSaved.show();

                            }


                        }

                    });

            // "No" does nothing extra; the AlertDialog closes and all data stays as it was.
            saveAlert.setNegativeButton("No", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {

                }
            });
            saveAlert.show();

        }
    }
    
    /**
     * Stamps syncTime in the form day-month-year hour:minute:second.millis and fills six profile
     * labels. A null or empty value leaves the label's layout text in place. Nature of fishing and
     * poultry farm name are not displayed here; they are only passed on in bundles.
     */
    public void loadOccupationTexts(View view) {

        syncTime = new SimpleDateFormat("dd-MM-yyyy HH:mm:ss.SSS").format(new Date());

        // A missing view makes the setText call throw. The catch logs it and stops filling the
        // labels that come after.
        try {
            occupationText = (MyTextView) view.findViewById(R.id.occupation);
            if(occupation != null && occupation.length() > 0){
                occupationText.setText(occupation);
            }

            agricultureHoldingText = (MyTextView) view.findViewById(R.id.aggriculture_holding);
            if(agricultureHolding != null && agricultureHolding.length() > 0){
                agricultureHoldingText.setText(agricultureHolding);
            }

            educationalStatusText = (MyTextView) view.findViewById(R.id.educational_status);
            if(educationalStatus != null && educationalStatus.length() > 0){
                educationalStatusText.setText(educationalStatus);
            }

            casteText = (MyTextView) view.findViewById(R.id.caste);
            if(caste != null && caste.length() > 0){
                casteText.setText(caste);
            }

            annualIncomeText = (MyTextView) view.findViewById(R.id.anual_income);
            if(annualIncome != null && annualIncome.length() > 0){
                annualIncomeText.setText(annualIncome);
            }

            financialSupportText = (MyTextView) view.findViewById(R.id.availing_financial_suport);
            if(financialSupport != null && financialSupport.length() > 0){
                financialSupportText.setText(financialSupport);
            }

        } catch (Exception e){
            Log.d("EXCEPTION", " " + e);
        }

    }

    @Override
    public void d() {
        super.d();
    }
}
