/*
 * Collects one household's fishery details: four water-body spinners, three fishing-activity
 * checkboxes, 42 numeric fields for members, people engaged in fishery work, fishing craft and
 * gear, and a free "others" field. a(LayoutInflater, ViewGroup, Bundle) binds the widgets, fills
 * the spinners from DatabaseHelper and wires every listener, using houseId and the eight context
 * strings that a(Bundle) reads from the arguments. Submitting runs validateFields, then
 * hasAnyNonZeroValue, then either saveFisheryData or updateFisheryData depending on whether a
 * fishery row already exists, and finally stores the checked activity ids. p() refills the form
 * from a stored record, and the navigation buttons pass the same nine-key bundle on to the next
 * screen.
 */
package obtenix.app.com.livecencius;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Rect;
import android.os.Bundle;
import android.support.v4.a.j;
import android.support.v4.a.t;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.inputmethod.EditorInfo;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

import obtenix.app.com.livecencius.d.PoultryTotalsWatcher;
import obtenix.app.com.livecencius.poultry.PoultryTotals;
import obtenix.app.com.livecencius.model.FisheryRecord;
import obtenix.app.com.livecencius.model.HealthRecord;
import obtenix.app.com.livecencius.model.HousingRecord;
import obtenix.app.com.livecencius.model.PoultryRecord;
import obtenix.app.com.livecencius.model.SpeciesRecord;
import obtenix.app.com.livecencius.otherbirds.PoultryTotalLinker;
import obtenix.app.com.livecencius.o.TurkeyTotalCalculator;

import utills.AppHelper;
import utills.CustomButtonView;
import utills.MyTextView;
import utills.MyTextViewBold;

/**
 * Most fields are null until a(LayoutInflater, ViewGroup, Bundle) assigns them, so validateFields,
 * saveFisheryData, updateFisheryData, hasAnyNonZeroValue and p() all depend on that method having
 * run on this instance first.
 */
public class FisheryScheduleThreeFragment extends j
{
    /**
     * The inflated layout. The global-layout listener measures it to decide whether the footer is
     * shown, and a(LayoutInflater, ViewGroup, Bundle) returns it.
     */
    View rootView;
    /**
     * Read-only summary views. showHouseholdSummary only sets a view's text when its matching
     * context string is non-null and non-empty, so an empty value keeps whatever text the layout
     * already has.
     */
    private MyTextView occupationView, agricultureHoldingView, educationalStatusView, casteView, annualIncomeView, financialSupportView;
    /**
     * Created from i() in a(LayoutInflater, ViewGroup, Bundle). Every validation message and the
     * save-failure message go through it.
     */
    private AppHelper alertHelper;
    /**
     * Filled by loadSpeciesCategories and then scanned once for the category named "Poultry",
     * whose id filters the species lists.
     */
    private ArrayList<SpeciesCategory> categoryList;
    private CustomButtonView poultryButton;
    /**
     * Poultry widgets are bound inside a try block in a(LayoutInflater, ViewGroup, Bundle). Each
     * group's count fields are linked there to its own total field by a separate helper object.
     */
    private LinearLayout speciesTypeContainer, fowlLayout;
    private EditText cockNumberEdit, henNumberEdit, chickenNumberEdit, totalFowlEdit;
    private MyTextViewBold fowlCountText, fowlTotalText;
    private LinearLayout ducksLayout;
    private EditText drakesNumberEdit, duckNumberEdit, ducklingNumberEdit, totalDuckEdit;
    private LinearLayout turkeyLayout;
    private EditText maleTurkeyEdit, femaleTurkeyEdit, totalTurkeyEdit;
    private LinearLayout otherPoultryLayout;
    private EditText quailNumberEdit, guineaFowlNumberEdit, ostrichNumberEdit, emuNumberEdit, geeseNumberEdit, totalOtherPoultryEdit;
    /**
     * Each of these two buttons builds the same nine-key bundle and opens its own fragment in
     * R.id.fragment_container.
     */
    private CustomButtonView livestockButton, equipmentButton;
    /**
     * Lookup lists for the four water-body spinners. Spinner position p maps to list index p - 1,
     * because position 0 of every spinner is the "Select" entry added before the names.
     */
    private ArrayList<SpeciesRecord> waterBodyTypes;
    private ArrayList<HousingRecord> waterBodyNatures;
    private ArrayList<HealthRecord> waterBodyLocations;
    private ArrayList<PoultryRecord> waterBodyOwnerships;
    /**
     * Display strings for the four water-body spinners: "Select" at index 0, then one "name(code)"
     * string for each loaded record, in load order.
     */
    private ArrayList<String> typeNames, natureNames, locationNames, ownershipNames;
    private Spinner waterBodyTypeSpinner, waterBodyNatureSpinner, waterBodyLocationSpinner, waterBodyOwnershipSpinner;
    /**
     * The 42 count and text inputs of the form. The field declarations, validateFields,
     * saveFisheryData, updateFisheryData, p() and allEdits all list them in the same order.
     */
    private EditText maleMembersEdit, femaleMembersEdit, childrenEdit, fishCaptureFullTimeMaleEdit, fishCaptureFullTimeFemaleEdit,
            fishCapturePartTimeMaleEdit, fishCapturePartTimeFemaleEdit, fishCultureFullTimeMaleEdit, fishCultureFullTimeFemaleEdit,
            fishCulturePartTimeMaleEdit, fishCulturePartTimeFemaleEdit, peelingMaleEdit, peelingFemaleEdit, boatMaleEdit,
            boatFemaleEdit, marketingMaleEdit, marketingFemaleEdit, ornamentalMaleEdit, ornamentalFemaleEdit, fisheryLabourMaleEdit,
            fisheryLabourFemaleEdit, othersMaleEdit, othersFemaleEdit, mechanizedTrawlerEdit, mechanizedGillNettersEdit,
            mechanizedLinersEdit, mechanizedSeinersEdit, motorizedTrawlerEdit, motorizedGillNettersEdit, motorizedLinersEdit,
            motorizedSeinersEdit, nonMotorizedTrawlerEdit, nonMotorizedGillNettersEdit, nonMotorizedLinersEdit, nonMotorizedSeinersEdit,
            dragNetsEdit, trawlNetsEdit, hookAndLinesEdit, castNetsEdit, gillNetsEdit, setBarriersEdit, othersSpecifyEdit;
    /**
     * All 42 form inputs in form order, assigned near the end of a(LayoutInflater, ViewGroup,
     * Bundle). hasAnyNonZeroValue iterates it, so it stays null until that assignment.
     */
    private EditText[] allEdits;
    private MyTextView natureOfFishingText;
    /**
     * Its label switches between household and non-household wording, depending on
     * getHouseholdType for houseId.
     */
    private MyTextViewBold householdTypeText;
    /**
     * Loaded fishing activities. Indices 0, 1 and 2 are tied to the inland, marine and
     * brakish-water checkboxes when the submit handler builds the comma-separated id string, so at
     * least three rows must be loaded for that step to succeed.
     */
    private ArrayList<FishingActivity> fishingActivities;
    private ArrayList<String> fishingActivityNames;
    private Spinner fishingActivitySpinner;
    /**
     * User id read from DatabaseHelper when the view is built, and passed to insertFisheryRecord
     * so the new row is tied to it.
     */
    private String surveyId;
    private CustomButtonView submitButton, resetButton;
    private RadioGroup areaRadioGroup;
    private MyTextViewBold blockLabel, villageLabel;
    private Spinner speciesSpinner;
    /**
     * timestamp is set both when the view is built and again in showHouseholdSummary, and the same
     * value is sent as both timestamp arguments on insert and update. The eight context strings
     * default to empty, are overwritten in a(Bundle), and are passed on in every outgoing bundle.
     */
    private String timestamp = null, occupation = "", agricultureHolding = "", educationalStatus = "", caste = "", annualIncome = "",
            financialSupport = "", natureOfFishing = "", poultryFarmName = "";
    private CustomButtonView addMoreButton;
    private Context context;
    private CustomButtonView previousButton, nextButton;
    /**
     * At least one of these must be checked for validateFields to pass. Their checked state also
     * decides which activity ids are stored on submit.
     */
    private CheckBox inlandCheck, marineCheck, brakishWaterCheck;
    /**
     * Wrappers around each spinner. validateFields switches one to the highlighted background when
     * its spinner still shows "Select", and the spinner's selection listener switches it back.
     */
    private RelativeLayout waterBodyTypeLayout, waterBodyNatureLayout, waterBodyLocationLayout, waterBodyOwnershipLayout,
            fishingActivityLayout;
    private ViewGroup footerView;
    /**
     * speciesNames and speciesIds both start with "Select", so a speciesSpinner position indexes
     * speciesIds directly, while speciesObjects (no "Select" entry) needs position - 1.
     */
    private ArrayList<String> speciesNames, speciesIds, speciesTypeNames, speciesTypeIds;
    private ArrayList<Species> speciesObjects;
    private ArrayAdapter<String> speciesTypeAdapter;
    private Spinner breedTypeSpinner;
    private ArrayList<String> breedNames;
    /**
     * Read from the "houseid" argument in a(Bundle). It is the key for every DatabaseHelper query
     * and write in this class and is passed on in every outgoing bundle.
     */
    private String houseId;
    private MyTextView stateText, districtText, blockText, villageText;
    private ArrayList<Breed> breedList;
    private ArrayList<String> breedNameList;
    private TextView speciesDefinedText;
    private MyTextView speciesTypeDefinedText;
    private MyTextView householdText, houseNoText, areaTypeText;
    private Spinner speciesTypeSpinner;
    /**
     * Created in a(LayoutInflater, ViewGroup, Bundle) from the container's context. All loading,
     * counting, inserting and updating goes through it.
     */
    private DatabaseHelper databaseHelper;

    /**
     * Checks the form in a fixed order and stops at the first failure: it shows one dialog, often
     * moves focus to the failing field, and returns false. It returns true only from the final
     * branch, when every earlier check passed and othersSpecifyEdit is not blank. Counts are
     * checked only for emptiness, never for being numeric. The capture and culture sums call
     * Integer.parseInt directly, so a non-numeric value throws out of this method and into the
     * submit handler's catch.
     */
    public boolean validateFields()
    {
        // Position 0 of each water-body spinner is the literal "Select", so a text match means
        // nothing real has been chosen.
        if (waterBodyTypeSpinner.getSelectedItem().toString().equalsIgnoreCase("Select"))
        {
            // The highlight stays until the user picks any item, because the spinner's selection
            // listener in a(LayoutInflater, ViewGroup, Bundle) resets the background on every
            // selection, "Select" included.
            waterBodyTypeLayout.setBackgroundResource(R.drawable.all_edit_text_highlighted_background);
            alertHelper.showTitledDialog(a(R.string.app_name), "Please select type of water body.");
        }
        else if (waterBodyNatureSpinner.getSelectedItem().toString().trim().equalsIgnoreCase("Select"))
        {
            waterBodyNatureLayout.setBackgroundResource(R.drawable.all_edit_text_highlighted_background);
            alertHelper.showTitledDialog(a(R.string.app_name), "Please select nature of water body.");
        }
        else if (waterBodyLocationSpinner.getSelectedItem().toString().equalsIgnoreCase("Select"))
        {
            waterBodyLocationLayout.setBackgroundResource(R.drawable.all_edit_text_highlighted_background);
            alertHelper.showTitledDialog(a(R.string.app_name), "Please select location of water body.");
        }
        else if (waterBodyOwnershipSpinner.getSelectedItem().toString().equalsIgnoreCase("Select"))
        {
            waterBodyOwnershipLayout.setBackgroundResource(R.drawable.all_edit_text_highlighted_background);
            alertHelper.showTitledDialog(a(R.string.app_name), "Please select ownership of water body.");
        }
        else if (!isFishingActivitySelected())
        {
            // Checkboxes have no wrapper layout to highlight, so only the dialog is shown for this
            // case.
            alertHelper.showTitledDialog(a(R.string.app_name), "Please select nature of fishing activity.");
        }
        else if (maleMembersEdit.getText().toString().trim().length() == 0)
        {
            // A blank message is the field's label resource followed by a space and
            // blank_check_str2. Focus moves to the empty field so the user lands on it after
            // closing the dialog.
            String label = a(R.string.fishery_number_of_members_in_household_male);
            maleMembersEdit.requestFocus();
            alertHelper.showTitledDialog(a(R.string.app_name), label + " " + a(R.string.blank_check_str2));
        }
        else if (femaleMembersEdit.getText().toString().trim().length() == 0)
        {
            String label = a(R.string.fishery_number_of_members_in_household_female);
            femaleMembersEdit.requestFocus();
            alertHelper.showTitledDialog(a(R.string.app_name), label + " " + a(R.string.blank_check_str2));
        }
        else if (childrenEdit.getText().toString().trim().length() == 0)
        {
            String label = a(R.string.fishery_number_of_members_in_household_children);
            childrenEdit.requestFocus();
            alertHelper.showTitledDialog(a(R.string.app_name), label + " " + a(R.string.blank_check_str2));
        }
        else if (fishCaptureFullTimeMaleEdit.getText().toString().trim().length() == 0)
        {
            String label = a(R.string.fish_capture_full_time_male);
            fishCaptureFullTimeMaleEdit.requestFocus();
            alertHelper.showTitledDialog(a(R.string.app_name), label + " " + a(R.string.blank_check_str2));
        }
        else if (fishCaptureFullTimeFemaleEdit.getText().toString().trim().length() == 0)
        {
            String label = a(R.string.fish_capture_full_time_female);
            fishCaptureFullTimeFemaleEdit.requestFocus();
            alertHelper.showTitledDialog(a(R.string.app_name), label + " " + a(R.string.blank_check_str2));
        }
        else if (fishCapturePartTimeMaleEdit.getText().toString().trim().length() == 0)
        {
            String label = a(R.string.fish_capture_part_time_male);
            fishCapturePartTimeMaleEdit.requestFocus();
            alertHelper.showTitledDialog(a(R.string.app_name), label + " " + a(R.string.blank_check_str2));
        }
        else if (fishCapturePartTimeFemaleEdit.getText().toString().trim().length() == 0)
        {
            String label = a(R.string.fish_capture_part_time_female);
            fishCapturePartTimeFemaleEdit.requestFocus();
            alertHelper.showTitledDialog(a(R.string.app_name), label + " " + a(R.string.blank_check_str2));
        }
        else if (Integer.parseInt(fishCaptureFullTimeMaleEdit.getText().toString().trim())
                + Integer.parseInt(fishCapturePartTimeMaleEdit.getText().toString().trim())
                > Integer.parseInt(maleMembersEdit.getText().toString().trim()))
        {
            // The parse is safe from blank input here, because the three fields involved were
            // checked for blanks in earlier branches. Example: full-time male 2 plus part-time
            // male 3 gives 5, which is more than 4 male members, so this dialog is shown and focus
            // goes to the male member count.
            maleMembersEdit.requestFocus();
            alertHelper.showTitledDialog(a(R.string.app_name),
                    "No of male/female engaged in fish capture/fish culture, full time/part time should not be more than No. of male/female members in household.");
        }
        else if (Integer.parseInt(fishCaptureFullTimeFemaleEdit.getText().toString().trim())
                + Integer.parseInt(fishCapturePartTimeFemaleEdit.getText().toString().trim())
                > Integer.parseInt(femaleMembersEdit.getText().toString().trim()))
        {
            // Same sum rule for women: full-time plus part-time capture may not exceed the female
            // member count. For example, 1 + 1 with 1 female member fails.
            femaleMembersEdit.requestFocus();
            alertHelper.showTitledDialog(a(R.string.app_name),
                    "No of male/female engaged in fish capture/fish culture, full time/part time should not be more than No. of male/female members in household.");
        }
        else if (fishCultureFullTimeMaleEdit.getText().toString().trim().length() == 0)
        {
            // Culture fields are only checked after the capture sums pass, so a bad capture sum is
            // reported before a blank culture field.
            String label = a(R.string.fish_culture_full_time_male);
            fishCultureFullTimeMaleEdit.requestFocus();
            alertHelper.showTitledDialog(a(R.string.app_name), label + " " + a(R.string.blank_check_str2));
        }
        else if (fishCultureFullTimeFemaleEdit.getText().toString().trim().length() == 0)
        {
            String label = a(R.string.fish_culture_full_time_female);
            fishCultureFullTimeFemaleEdit.requestFocus();
            alertHelper.showTitledDialog(a(R.string.app_name), label + " " + a(R.string.blank_check_str2));
        }
        else if (fishCulturePartTimeMaleEdit.getText().toString().trim().length() == 0)
        {
            String label = a(R.string.fish_culture_part_time_male);
            fishCulturePartTimeMaleEdit.requestFocus();
            alertHelper.showTitledDialog(a(R.string.app_name), label + " " + a(R.string.blank_check_str2));
        }
        else if (fishCulturePartTimeFemaleEdit.getText().toString().trim().length() == 0)
        {
            String label = a(R.string.fish_culture_part_time_female);
            fishCulturePartTimeFemaleEdit.requestFocus();
            alertHelper.showTitledDialog(a(R.string.app_name), label + " " + a(R.string.blank_check_str2));
        }
        else if (Integer.parseInt(fishCultureFullTimeMaleEdit.getText().toString().trim())
                + Integer.parseInt(fishCulturePartTimeMaleEdit.getText().toString().trim())
                > Integer.parseInt(maleMembersEdit.getText().toString().trim()))
        {
            // Capture and culture are limited separately, never together. With 4 male members,
            // capture 3 and culture 3 both pass, because each sum of 3 is compared with 4 on its
            // own.
            maleMembersEdit.requestFocus();
            alertHelper.showTitledDialog(a(R.string.app_name),
                    "No of male/female engaged in fish capture/fish culture, full time/part time should not be more than No. of male/female members in household.");
        }
        else if (Integer.parseInt(fishCultureFullTimeFemaleEdit.getText().toString().trim())
                + Integer.parseInt(fishCulturePartTimeFemaleEdit.getText().toString().trim())
                > Integer.parseInt(femaleMembersEdit.getText().toString().trim()))
        {
            femaleMembersEdit.requestFocus();
            alertHelper.showTitledDialog(a(R.string.app_name),
                    "No of male/female engaged in fish capture/fish culture, full time/part time should not be more than No. of male/female members in household.");
        }
        else if (peelingMaleEdit.getText().toString().trim().length() == 0)
        {
            // From here to the end, every remaining pair only has to be non-blank. No sum or range
            // limit applies to processing, boat repair, marketing, ornamental, labour or other
            // work.
            String label = a(R.string.peeling_curing_processing_male);
            peelingMaleEdit.requestFocus();
            alertHelper.showTitledDialog(a(R.string.app_name), label + " " + a(R.string.blank_check_str2));
        }
        else if (peelingFemaleEdit.getText().toString().trim().length() == 0)
        {
            String label = a(R.string.peeling_curing_processing_female);
            peelingFemaleEdit.requestFocus();
            alertHelper.showTitledDialog(a(R.string.app_name), label + " " + a(R.string.blank_check_str2));
        }
        else if (boatMaleEdit.getText().toString().trim().length() == 0)
        {
            String label = a(R.string.boat_repair_net_mending_male);
            boatMaleEdit.requestFocus();
            alertHelper.showTitledDialog(a(R.string.app_name), label + " " + a(R.string.blank_check_str2));
        }
        else if (boatFemaleEdit.getText().toString().trim().length() == 0)
        {
            String label = a(R.string.boat_repair_net_mending_female);
            boatFemaleEdit.requestFocus();
            alertHelper.showTitledDialog(a(R.string.app_name), label + " " + a(R.string.blank_check_str2));
        }
        else if (marketingMaleEdit.getText().toString().trim().length() == 0)
        {
            String label = a(R.string.marketing_of_fish_male);
            marketingMaleEdit.requestFocus();
            alertHelper.showTitledDialog(a(R.string.app_name), label + " " + a(R.string.blank_check_str2));
        }
        else if (marketingFemaleEdit.getText().toString().trim().length() == 0)
        {
            String label = a(R.string.marketing_of_fish_female);
            marketingFemaleEdit.requestFocus();
            alertHelper.showTitledDialog(a(R.string.app_name), label + " " + a(R.string.blank_check_str2));
        }
        else if (ornamentalMaleEdit.getText().toString().trim().length() == 0)
        {
            String label = a(R.string.ornamental_fishery_male);
            ornamentalMaleEdit.requestFocus();
            alertHelper.showTitledDialog(a(R.string.app_name), label + " " + a(R.string.blank_check_str2));
        }
        else if (ornamentalFemaleEdit.getText().toString().trim().length() == 0)
        {
            String label = a(R.string.ornamental_fishery_female);
            ornamentalFemaleEdit.requestFocus();
            alertHelper.showTitledDialog(a(R.string.app_name), label + " " + a(R.string.blank_check_str2));
        }
        else if (fisheryLabourMaleEdit.getText().toString().trim().length() == 0)
        {
            String label = a(R.string.fishery_labour_male);
            fisheryLabourMaleEdit.requestFocus();
            alertHelper.showTitledDialog(a(R.string.app_name), label + " " + a(R.string.blank_check_str2));
        }
        else if (fisheryLabourFemaleEdit.getText().toString().trim().length() == 0)
        {
            String label = a(R.string.fishery_labour_female);
            fisheryLabourFemaleEdit.requestFocus();
            alertHelper.showTitledDialog(a(R.string.app_name), label + " " + a(R.string.blank_check_str2));
        }
        else if (othersMaleEdit.getText().toString().trim().length() == 0)
        {
            String label = a(R.string.other_specify_male);
            othersMaleEdit.requestFocus();
            alertHelper.showTitledDialog(a(R.string.app_name), label + " " + a(R.string.blank_check_str2));
        }
        else if (othersFemaleEdit.getText().toString().trim().length() == 0)
        {
            String label = a(R.string.other_specify_female);
            othersFemaleEdit.requestFocus();
            alertHelper.showTitledDialog(a(R.string.app_name), label + " " + a(R.string.blank_check_str2));
        }
        else if (mechanizedTrawlerEdit.getText().toString().trim().length() == 0)
        {
            // The twelve craft counts (mechanized, motorized and non-motorized, each with four
            // kinds) follow, each only tested for blank input, in the order they appear on the
            // form.
            String label = a(R.string.mechanized_trawler);
            mechanizedTrawlerEdit.requestFocus();
            alertHelper.showTitledDialog(a(R.string.app_name), label + " " + a(R.string.blank_check_str2));
        }
        else if (mechanizedGillNettersEdit.getText().toString().trim().length() == 0)
        {
            String label = a(R.string.mechanized_gill_netters);
            mechanizedGillNettersEdit.requestFocus();
            alertHelper.showTitledDialog(a(R.string.app_name), label + " " + a(R.string.blank_check_str2));
        }
        else if (mechanizedLinersEdit.getText().toString().trim().length() == 0)
        {
            String label = a(R.string.mechanized_liners);
            mechanizedLinersEdit.requestFocus();
            alertHelper.showTitledDialog(a(R.string.app_name), label + " " + a(R.string.blank_check_str2));
        }
        else if (mechanizedSeinersEdit.getText().toString().trim().length() == 0)
        {
            String label = a(R.string.mechanized_seiners);
            mechanizedSeinersEdit.requestFocus();
            alertHelper.showTitledDialog(a(R.string.app_name), label + " " + a(R.string.blank_check_str2));
        }
        else if (motorizedTrawlerEdit.getText().toString().trim().length() == 0)
        {
            String label = a(R.string.motorized_trawler);
            motorizedTrawlerEdit.requestFocus();
            alertHelper.showTitledDialog(a(R.string.app_name), label + " " + a(R.string.blank_check_str2));
        }
        else if (motorizedGillNettersEdit.getText().toString().trim().length() == 0)
        {
            String label = a(R.string.motorized_gill_netters);
            motorizedGillNettersEdit.requestFocus();
            alertHelper.showTitledDialog(a(R.string.app_name), label + " " + a(R.string.blank_check_str2));
        }
        else if (motorizedLinersEdit.getText().toString().trim().length() == 0)
        {
            String label = a(R.string.motorized_liners);
            motorizedLinersEdit.requestFocus();
            alertHelper.showTitledDialog(a(R.string.app_name), label + " " + a(R.string.blank_check_str2));
        }
        else if (motorizedSeinersEdit.getText().toString().trim().length() == 0)
        {
            String label = a(R.string.motorized_seiners);
            motorizedSeinersEdit.requestFocus();
            alertHelper.showTitledDialog(a(R.string.app_name), label + " " + a(R.string.blank_check_str2));
        }
        else if (nonMotorizedTrawlerEdit.getText().toString().trim().length() == 0)
        {
            String label = a(R.string.non_motorized_trawler);
            nonMotorizedTrawlerEdit.requestFocus();
            alertHelper.showTitledDialog(a(R.string.app_name), label + " " + a(R.string.blank_check_str2));
        }
        else if (nonMotorizedGillNettersEdit.getText().toString().trim().length() == 0)
        {
            String label = a(R.string.non_motorized_gill_netters);
            nonMotorizedGillNettersEdit.requestFocus();
            alertHelper.showTitledDialog(a(R.string.app_name), label + " " + a(R.string.blank_check_str2));
        }
        else if (nonMotorizedLinersEdit.getText().toString().trim().length() == 0)
        {
            String label = a(R.string.non_motorized_liners);
            nonMotorizedLinersEdit.requestFocus();
            alertHelper.showTitledDialog(a(R.string.app_name), label + " " + a(R.string.blank_check_str2));
        }
        else if (nonMotorizedSeinersEdit.getText().toString().trim().length() == 0)
        {
            String label = a(R.string.non_motorized_seiners);
            nonMotorizedSeinersEdit.requestFocus();
            alertHelper.showTitledDialog(a(R.string.app_name), label + " " + a(R.string.blank_check_str2));
        }
        else if (dragNetsEdit.getText().toString().trim().length() == 0)
        {
            // The gear counts come next, again only blank-checked. Any numeric value, including 0,
            // passes.
            String label = a(R.string.drag_nets);
            dragNetsEdit.requestFocus();
            alertHelper.showTitledDialog(a(R.string.app_name), label + " " + a(R.string.blank_check_str2));
        }
        else if (trawlNetsEdit.getText().toString().trim().length() == 0)
        {
            String label = a(R.string.trawl_nets);
            trawlNetsEdit.requestFocus();
            alertHelper.showTitledDialog(a(R.string.app_name), label + " " + a(R.string.blank_check_str2));
        }
        else if (hookAndLinesEdit.getText().toString().trim().length() == 0)
        {
            String label = a(R.string.hook_and_lines);
            hookAndLinesEdit.requestFocus();
            alertHelper.showTitledDialog(a(R.string.app_name), label + " " + a(R.string.blank_check_str2));
        }
        else if (castNetsEdit.getText().toString().trim().length() == 0)
        {
            String label = a(R.string.cast_nets);
            castNetsEdit.requestFocus();
            alertHelper.showTitledDialog(a(R.string.app_name), label + " " + a(R.string.blank_check_str2));
        }
        else if (gillNetsEdit.getText().toString().trim().length() == 0)
        {
            String label = a(R.string.gill_nets);
            gillNetsEdit.requestFocus();
            alertHelper.showTitledDialog(a(R.string.app_name), label + " " + a(R.string.blank_check_str2));
        }
        else if (setBarriersEdit.getText().toString().trim().length() == 0)
        {
            String label = a(R.string.set_barriers);
            setBarriersEdit.requestFocus();
            alertHelper.showTitledDialog(a(R.string.app_name), label + " " + a(R.string.blank_check_str2));
        }
        else
        {
            if (othersSpecifyEdit.getText().toString().trim().length() != 0)
            {
                // The only path that returns true. Focus goes back to the first member field
                // before the caller moves on to hasAnyNonZeroValue.
                maleMembersEdit.requestFocus();
                return true;
            }
            String label = a(R.string.others_specify);
            othersSpecifyEdit.requestFocus();
            alertHelper.showTitledDialog(a(R.string.app_name), label + " " + a(R.string.blank_check_str2));
        }
        // Reached after any failed branch, each of which has already shown its dialog.
        return false;
    }

    /**
     * Inserts a new fishery row from the current form, then shows a confirmation dialog whose OK
     * button opens SummaryPageFragment. It assumes validateFields returned true: a spinner left on
     * "Select" gives position 0, and get(-1) throws IndexOutOfBoundsException.
     */
    public void saveFisheryData()
    {
        // Spinner position minus one is the list index, because "Select" sits at position 0.
        // Example: position 3 in the type spinner reads waterBodyTypes.get(2), the third loaded
        // type.
        String typeId = waterBodyTypes.get(waterBodyTypeSpinner.getSelectedItemPosition() - 1).getId();
        String natureId = waterBodyNatures.get(waterBodyNatureSpinner.getSelectedItemPosition() - 1).getId();
        String locationId = waterBodyLocations.get(waterBodyLocationSpinner.getSelectedItemPosition() - 1).getId();
        String ownershipId = waterBodyOwnerships.get(waterBodyOwnershipSpinner.getSelectedItemPosition() - 1).getId();
        // Counts are stored as trimmed strings, not parsed numbers. Whatever text passed
        // validation is what the database receives.
        String maleMembers = maleMembersEdit.getText().toString().trim();
        String femaleMembers = femaleMembersEdit.getText().toString().trim();
        String children = childrenEdit.getText().toString().trim();
        String fishCaptureFullTimeMale = fishCaptureFullTimeMaleEdit.getText().toString().trim();
        String fishCaptureFullTimeFemale = fishCaptureFullTimeFemaleEdit.getText().toString().trim();
        String fishCapturePartTimeMale = fishCapturePartTimeMaleEdit.getText().toString().trim();
        String fishCapturePartTimeFemale = fishCapturePartTimeFemaleEdit.getText().toString().trim();
        String fishCultureFullTimeMale = fishCultureFullTimeMaleEdit.getText().toString().trim();
        String fishCultureFullTimeFemale = fishCultureFullTimeFemaleEdit.getText().toString().trim();
        String fishCulturePartTimeMale = fishCulturePartTimeMaleEdit.getText().toString().trim();
        String fishCulturePartTimeFemale = fishCulturePartTimeFemaleEdit.getText().toString().trim();
        String peelingMale = peelingMaleEdit.getText().toString().trim();
        String peelingFemale = peelingFemaleEdit.getText().toString().trim();
        String boatMale = boatMaleEdit.getText().toString().trim();
        String boatFemale = boatFemaleEdit.getText().toString().trim();
        String marketingMale = marketingMaleEdit.getText().toString().trim();
        String marketingFemale = marketingFemaleEdit.getText().toString().trim();
        String ornamentalMale = ornamentalMaleEdit.getText().toString().trim();
        String ornamentalFemale = ornamentalFemaleEdit.getText().toString().trim();
        String fisheryLabourMale = fisheryLabourMaleEdit.getText().toString().trim();
        String fisheryLabourFemale = fisheryLabourFemaleEdit.getText().toString().trim();
        String othersMale = othersMaleEdit.getText().toString().trim();
        String othersFemale = othersFemaleEdit.getText().toString().trim();
        String mechanizedTrawler = mechanizedTrawlerEdit.getText().toString().trim();
        String mechanizedGillNetters = mechanizedGillNettersEdit.getText().toString().trim();
        String mechanizedLiners = mechanizedLinersEdit.getText().toString().trim();
        String mechanizedSeiners = mechanizedSeinersEdit.getText().toString().trim();
        String motorizedTrawler = motorizedTrawlerEdit.getText().toString().trim();
        String motorizedGillNetters = motorizedGillNettersEdit.getText().toString().trim();
        String motorizedLiners = motorizedLinersEdit.getText().toString().trim();
        String motorizedSeiners = motorizedSeinersEdit.getText().toString().trim();
        String nonMotorizedTrawler = nonMotorizedTrawlerEdit.getText().toString().trim();
        String nonMotorizedGillNetters = nonMotorizedGillNettersEdit.getText().toString().trim();
        String nonMotorizedLiners = nonMotorizedLinersEdit.getText().toString().trim();
        String nonMotorizedSeiners = nonMotorizedSeinersEdit.getText().toString().trim();
        String dragNets = dragNetsEdit.getText().toString().trim();
        String trawlNets = trawlNetsEdit.getText().toString().trim();
        String hookAndLines = hookAndLinesEdit.getText().toString().trim();
        String castNets = castNetsEdit.getText().toString().trim();
        String gillNets = gillNetsEdit.getText().toString().trim();
        String setBarriers = setBarriersEdit.getText().toString().trim();
        String othersSpecify = othersSpecifyEdit.getText().toString().trim();
        // Besides houseId and the 47 form values, the call passes a null, the same timestamp
        // twice, surveyId and the status literal "inprogress". updateFisheryData sends neither
        // surveyId nor the status.
        databaseHelper.insertFisheryRecord(houseId, typeId, natureId, locationId, ownershipId, maleMembers, femaleMembers, children,
                fishCaptureFullTimeMale, fishCaptureFullTimeFemale, fishCapturePartTimeMale, fishCapturePartTimeFemale,
                fishCultureFullTimeMale, fishCultureFullTimeFemale, fishCulturePartTimeMale, fishCulturePartTimeFemale,
                peelingMale, peelingFemale, boatMale, boatFemale, marketingMale, marketingFemale, ornamentalMale,
                ornamentalFemale, fisheryLabourMale, fisheryLabourFemale, othersMale, othersFemale, mechanizedTrawler,
                mechanizedGillNetters, mechanizedLiners, mechanizedSeiners, motorizedTrawler, motorizedGillNetters,
                motorizedLiners, motorizedSeiners, nonMotorizedTrawler, nonMotorizedGillNetters, nonMotorizedLiners,
                nonMotorizedSeiners, dragNets, trawlNets, hookAndLines, castNets, gillNets, setBarriers, othersSpecify, null,
                timestamp, timestamp, surveyId, "inprogress");
        // The row is written before the dialog appears, so closing the dialog any way other than
        // OK keeps the saved data but stays on this screen.
        AlertDialog.Builder builder = new AlertDialog.Builder(i());
        builder.setTitle(a(R.string.app_name));
        builder.setMessage(a(R.string.data_saved_successfully));
        builder.setPositiveButton("OK", new DialogInterface.OnClickListener()
        {
            @Override
            public void onClick(DialogInterface dialog, int which)
            {
                // The outgoing bundle carries the same nine keys this class reads in a(Bundle), so
                // the next screen gets the household context unchanged.
                SummaryPageFragment nextFragment = new SummaryPageFragment();
                Bundle bundle = new Bundle();
                bundle.putString("houseid", houseId);
                bundle.putString("occupation", occupation);
                bundle.putString("agriculture_holding", agricultureHolding);
                bundle.putString("educational_status", educationalStatus);
                bundle.putString("caste", caste);
                bundle.putString("annual_income", annualIncome);
                bundle.putString("availing_financial_support", financialSupport);
                bundle.putString("nature_of_fishing", natureOfFishing);
                bundle.putString("poultry_farm_name", poultryFarmName);
                nextFragment.g(bundle);
                t transaction = i().e().a();
                transaction.a(R.id.fragment_container, nextFragment, null);
                transaction.a((String) null);
                transaction.c();
            }
        });
        builder.show();
    }

    /**
     * Builds the whole screen. It inflates the layout, binds every widget, loads the spinner data,
     * restores the activity checkboxes, fills the location header, and attaches all click,
     * selection, editor and layout listeners before returning rootView. It reads houseId and the
     * context strings, so a(Bundle) must already have set them for the database lookups to find
     * this household.
     */
    @Override
    public View a(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        rootView = inflater.inflate(R.layout.fragment_schedule_three_fishery_layout, container, false);
        footerView = (ViewGroup) rootView.findViewById(R.id.footer);
        inlandCheck = (CheckBox) rootView.findViewById(R.id.inland_check);
        marineCheck = (CheckBox) rootView.findViewById(R.id.marine_check);
        brakishWaterCheck = (CheckBox) rootView.findViewById(R.id.brakish_water_check);
        // Day-month-year with milliseconds, for example "05-03-2020 14:07:09.123".
        // showHouseholdSummary overwrites it again a few steps later.
        timestamp = new SimpleDateFormat("dd-MM-yyyy HH:mm:ss.SSS").format(new Date());
        LiveCenciusActivity.setStatusText("FISHERIES");
        fishingActivitySpinner = (Spinner) rootView.findViewById(R.id.nature_of_fishing_activity_spinner);
        // Both the context and databaseHelper come from container, so a null container would throw
        // here before any widget is wired.
        context = container.getContext();
        databaseHelper = new DatabaseHelper(context);
        surveyId = databaseHelper.getUserId();
        fishingActivities = new ArrayList<>();
        fishingActivityNames = new ArrayList<>();
        // "Select" is added before the loaded names, so spinner position k is fishingActivities
        // index k - 1.
        fishingActivityNames.add("Select");
        databaseHelper.loadFishingActivities(fishingActivities);
        for (FishingActivity activity : fishingActivities)
        {
            fishingActivityNames.add(activity.getName() + "(" + activity.getCode() + ")");
        }
        ArrayAdapter<String> fishingActivityAdapter = new ArrayAdapter<>(i(), android.R.layout.simple_spinner_dropdown_item,
                fishingActivityNames);
        fishingActivitySpinner.setAdapter(fishingActivityAdapter);
        // The checkboxes are restored from the stored id string with plain substring tests. For
        // example, a stored "1,3" checks the inland and brakish-water boxes and leaves marine
        // unchecked.
        if (databaseHelper.getFishingActivityCount(houseId) > 0)
        {
            String activityIds = databaseHelper.getFishingActivityValue(houseId, "type_of_fishing_activity_id");
            if (activityIds != null && activityIds.contains("1"))
            {
                inlandCheck.setChecked(true);
            }
            if (activityIds != null && activityIds.contains("2"))
            {
                marineCheck.setChecked(true);
            }
            if (activityIds != null && activityIds.contains("3"))
            {
                brakishWaterCheck.setChecked(true);
            }
        }
        previousButton = (CustomButtonView) rootView.findViewById(R.id.previous_button);
        nextButton = (CustomButtonView) rootView.findViewById(R.id.next_button);
        householdTypeText = (MyTextViewBold) rootView.findViewById(R.id.household_non_household_text);
        equipmentButton = (CustomButtonView) rootView.findViewById(R.id.equipment_button);
        maleMembersEdit = (EditText) rootView.findViewById(R.id.no_of_members_male_edit);
        femaleMembersEdit = (EditText) rootView.findViewById(R.id.no_of_members_female_edit);
        childrenEdit = (EditText) rootView.findViewById(R.id.children_upto_age_eighteen_edit);
        fishCaptureFullTimeMaleEdit = (EditText) rootView.findViewById(R.id.fish_capture_full_time_male_edit);
        fishCaptureFullTimeFemaleEdit = (EditText) rootView.findViewById(R.id.fish_capture_time_female_edit);
        fishCapturePartTimeMaleEdit = (EditText) rootView.findViewById(R.id.fish_capture_part_time_male_edit);
        fishCapturePartTimeFemaleEdit = (EditText) rootView.findViewById(R.id.fish_capture_part_time_female_edit);
        fishCultureFullTimeMaleEdit = (EditText) rootView.findViewById(R.id.fish_culture_full_time_male_edit);
        fishCultureFullTimeFemaleEdit = (EditText) rootView.findViewById(R.id.fish_culture_full_time_female_edit);
        fishCulturePartTimeMaleEdit = (EditText) rootView.findViewById(R.id.fish_cultue_part_time_male_edit);
        fishCulturePartTimeFemaleEdit = (EditText) rootView.findViewById(R.id.fish_cultue_part_time_female_edit);
        peelingMaleEdit = (EditText) rootView.findViewById(R.id.peeling_male_edit);
        peelingFemaleEdit = (EditText) rootView.findViewById(R.id.peling_female_edit);
        boatMaleEdit = (EditText) rootView.findViewById(R.id.boat_male_edit);
        boatFemaleEdit = (EditText) rootView.findViewById(R.id.boat_female_edit);
        marketingMaleEdit = (EditText) rootView.findViewById(R.id.marketing_male_edit);
        marketingFemaleEdit = (EditText) rootView.findViewById(R.id.marketing_female_edit);
        ornamentalMaleEdit = (EditText) rootView.findViewById(R.id.ornamental_male_edit);
        ornamentalFemaleEdit = (EditText) rootView.findViewById(R.id.ornamental_female_edit);
        fisheryLabourMaleEdit = (EditText) rootView.findViewById(R.id.fishery_labour_male_edit);
        fisheryLabourFemaleEdit = (EditText) rootView.findViewById(R.id.fishery_labour_female_edit);
        othersMaleEdit = (EditText) rootView.findViewById(R.id.others_male_edit);
        othersFemaleEdit = (EditText) rootView.findViewById(R.id.others_female_edit);
        mechanizedTrawlerEdit = (EditText) rootView.findViewById(R.id.mechanized_trwaler_edit);
        mechanizedGillNettersEdit = (EditText) rootView.findViewById(R.id.mechanized_gill_netters_edit);
        mechanizedLinersEdit = (EditText) rootView.findViewById(R.id.mechanized_liners_edit);
        mechanizedSeinersEdit = (EditText) rootView.findViewById(R.id.mechanized_seiners_edit);
        motorizedTrawlerEdit = (EditText) rootView.findViewById(R.id.motorized_trawler_edit);
        motorizedGillNettersEdit = (EditText) rootView.findViewById(R.id.motorized_gill_netters_edit);
        motorizedLinersEdit = (EditText) rootView.findViewById(R.id.motorized_liners_edit);
        motorizedSeinersEdit = (EditText) rootView.findViewById(R.id.motorized_seieners_edit);
        nonMotorizedTrawlerEdit = (EditText) rootView.findViewById(R.id.non_motorized_trawler_edit);
        nonMotorizedGillNettersEdit = (EditText) rootView.findViewById(R.id.non_motorized_gil_netters_edit);
        nonMotorizedLinersEdit = (EditText) rootView.findViewById(R.id.non_motorized_liners_edit);
        nonMotorizedSeinersEdit = (EditText) rootView.findViewById(R.id.non_motorized_seiners_edit);
        dragNetsEdit = (EditText) rootView.findViewById(R.id.drag_nets_edit);
        trawlNetsEdit = (EditText) rootView.findViewById(R.id.trawl_nets_edit);
        hookAndLinesEdit = (EditText) rootView.findViewById(R.id.hook_and_lines_edit);
        castNetsEdit = (EditText) rootView.findViewById(R.id.cast_nets_edit);
        gillNetsEdit = (EditText) rootView.findViewById(R.id.gill_nets_edit);
        setBarriersEdit = (EditText) rootView.findViewById(R.id.set_barriers_edit);
        othersSpecifyEdit = (EditText) rootView.findViewById(R.id.others_specify_edit);
        waterBodyTypeLayout = (RelativeLayout) rootView.findViewById(R.id.type_of_water_body_layout);
        waterBodyNatureLayout = (RelativeLayout) rootView.findViewById(R.id.nature_of_water_body_layout);
        waterBodyLocationLayout = (RelativeLayout) rootView.findViewById(R.id.location_of_water_body_layout);
        waterBodyOwnershipLayout = (RelativeLayout) rootView.findViewById(R.id.ownership_of_water_body_layout);
        fishingActivityLayout = (RelativeLayout) rootView.findViewById(R.id.nature_of_fishing_activity_layout);
        waterBodyTypeSpinner = (Spinner) rootView.findViewById(R.id.type_of_water_body_spinner);
        waterBodyNatureSpinner = (Spinner) rootView.findViewById(R.id.nature_of_water_body_spinner);
        waterBodyLocationSpinner = (Spinner) rootView.findViewById(R.id.location_of_water_body_spinner);
        waterBodyOwnershipSpinner = (Spinner) rootView.findViewById(R.id.ownership_of_water_body_spinner);
        // Each of these five listeners only clears the validation highlight, and it does so on
        // every selection. The layout wrapper's background therefore returns to normal as soon as
        // the user touches the spinner.
        waterBodyTypeSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener()
        {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id)
            {
                waterBodyTypeLayout.setBackgroundResource(R.drawable.all_edit_text_background);
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent)
            {
            }
        });
        waterBodyNatureSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener()
        {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id)
            {
                waterBodyNatureLayout.setBackgroundResource(R.drawable.all_edit_text_background);
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent)
            {
            }
        });
        waterBodyLocationSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener()
        {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id)
            {
                waterBodyLocationLayout.setBackgroundResource(R.drawable.all_edit_text_background);
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent)
            {
            }
        });
        waterBodyOwnershipSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener()
        {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id)
            {
                waterBodyOwnershipLayout.setBackgroundResource(R.drawable.all_edit_text_background);
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent)
            {
            }
        });
        fishingActivitySpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener()
        {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id)
            {
                fishingActivityLayout.setBackgroundResource(R.drawable.all_edit_text_background);
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent)
            {
            }
        });
        // Created only here, after the spinner listeners are set and before any validation can
        // show a dialog.
        alertHelper = new AppHelper(i());
        waterBodyLocations = new ArrayList<>();
        waterBodyNatures = new ArrayList<>();
        waterBodyTypes = new ArrayList<>();
        waterBodyOwnerships = new ArrayList<>();
        typeNames = new ArrayList<>();
        natureNames = new ArrayList<>();
        locationNames = new ArrayList<>();
        ownershipNames = new ArrayList<>();
        // The four lookup lists are filled by DatabaseHelper in place; their order is the order
        // the display strings are built and therefore the order of spinner positions.
        databaseHelper.loadWaterBodyLocations(waterBodyLocations);
        databaseHelper.loadWaterBodyTypes(waterBodyTypes);
        databaseHelper.loadWaterBodyNatures(waterBodyNatures);
        databaseHelper.loadWaterBodyOwnerships(waterBodyOwnerships);
        typeNames.add("Select");
        locationNames.add("Select");
        ownershipNames.add("Select");
        natureNames.add("Select");
        try
        {
            // This check and the four name loops share one try. If getHouseholdType throws (for
            // example on a null result), the exception is logged and all four spinners keep only
            // "Select".
            if (databaseHelper.getHouseholdType(houseId).equalsIgnoreCase("1"))
            {
                householdTypeText.setText("Number of members in the household");
            }
            else
            {
                householdTypeText.setText("Number of members in the Non-household");
            }
            for (SpeciesRecord type : waterBodyTypes)
            {
                typeNames.add(type.getName() + "(" + type.getCode() + ")");
            }
            for (HealthRecord location : waterBodyLocations)
            {
                locationNames.add(location.getName() + "(" + location.getCode() + ")");
            }
            for (HousingRecord nature : waterBodyNatures)
            {
                natureNames.add(nature.getName() + "(" + nature.getCode() + ")");
            }
            for (PoultryRecord ownership : waterBodyOwnerships)
            {
                ownershipNames.add(ownership.getName() + "(" + ownership.getCode() + ")");
            }
        }
        catch (Exception e)
        {
            Log.d("TAG", " " + e);
        }
        // Runs after the context strings were read in a(Bundle). It also resets timestamp.
        showHouseholdSummary(rootView);
        householdText = (MyTextView) rootView.findViewById(R.id.household);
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
        areaRadioGroup = (RadioGroup) rootView.findViewById(R.id.radioGroup);
        addMoreButton = (CustomButtonView) rootView.findViewById(R.id.add_more);
        // The add-more button is hidden and the submit button relabelled "Save" for this screen.
        addMoreButton.setVisibility(View.GONE);
        resetButton = (CustomButtonView) rootView.findViewById(R.id.reset_button);
        submitButton = (CustomButtonView) rootView.findViewById(R.id.submit_button);
        submitButton.setText("Save");
        fowlLayout = (LinearLayout) rootView.findViewById(R.id.fow_layout);
        fowlCountText = (MyTextViewBold) rootView.findViewById(R.id.fowl_count_textview);
        fowlCountText.setVisibility(View.GONE);
        fowlTotalText = (MyTextViewBold) rootView.findViewById(R.id.fowl_total);
        fowlTotalText.setVisibility(View.GONE);
        // Poultry inputs are bound and their total helpers attached inside this try. A failure at
        // any step leaves the following poultry fields unassigned, with nothing logged.
        try
        {
            speciesDefinedText = (TextView) rootView.findViewById(R.id.species_defined);
            speciesTypeDefinedText = (MyTextView) rootView.findViewById(R.id.species_type_defined);
            speciesTypeContainer = (LinearLayout) rootView.findViewById(R.id.species_type_container);
            fowlLayout = (LinearLayout) rootView.findViewById(R.id.fow_layout);
            cockNumberEdit = (EditText) rootView.findViewById(R.id.cock_number_edit);
            henNumberEdit = (EditText) rootView.findViewById(R.id.hen_number_edit);
            chickenNumberEdit = (EditText) rootView.findViewById(R.id.chicken_below_five_months_Edit);
            totalFowlEdit = (EditText) rootView.findViewById(R.id.total_fowl_edit);
            // Each group uses its own helper object. Fowl and duck link three counts to a total,
            // turkey two, and other birds five.
            new PoultryTotals().bindThreeInputTotal(cockNumberEdit, henNumberEdit, chickenNumberEdit, totalFowlEdit);
            ducksLayout = (LinearLayout) rootView.findViewById(R.id.the_ducks_layout);
            drakesNumberEdit = (EditText) rootView.findViewById(R.id.drakes_number_edit);
            duckNumberEdit = (EditText) rootView.findViewById(R.id.ducks_number_edit);
            ducklingNumberEdit = (EditText) rootView.findViewById(R.id.ducklings_below_six_months_Edit);
            totalDuckEdit = (EditText) rootView.findViewById(R.id.total_duck_edit);
            new PoultryTotalsWatcher().bindThreeFieldSum(drakesNumberEdit, duckNumberEdit, ducklingNumberEdit, totalDuckEdit);
            turkeyLayout = (LinearLayout) rootView.findViewById(R.id.the_turkey_layout);
            maleTurkeyEdit = (EditText) rootView.findViewById(R.id.male_turkey_edit);
            femaleTurkeyEdit = (EditText) rootView.findViewById(R.id.female_turkey_edit);
            totalTurkeyEdit = (EditText) rootView.findViewById(R.id.total_turkey_edit);
            new TurkeyTotalCalculator().linkSums(maleTurkeyEdit, femaleTurkeyEdit, totalTurkeyEdit);
            otherPoultryLayout = (LinearLayout) rootView.findViewById(R.id.other_poultry_birds_layout);
            quailNumberEdit = (EditText) rootView.findViewById(R.id.quails_number_edit);
            guineaFowlNumberEdit = (EditText) rootView.findViewById(R.id.gini_number_fowl_edit);
            ostrichNumberEdit = (EditText) rootView.findViewById(R.id.ostrich_number_edit);
            emuNumberEdit = (EditText) rootView.findViewById(R.id.emu_number_edit);
            geeseNumberEdit = (EditText) rootView.findViewById(R.id.geese_number_edit);
            totalOtherPoultryEdit = (EditText) rootView.findViewById(R.id.total_other_poultry_edit);
            new PoultryTotalLinker().linkSum(quailNumberEdit, guineaFowlNumberEdit, ostrichNumberEdit, emuNumberEdit,
                    geeseNumberEdit, totalOtherPoultryEdit);
        }
        catch (Exception e)
        {
        }
        speciesSpinner = (Spinner) rootView.findViewById(R.id.species_spinner);
        speciesTypeSpinner = (Spinner) rootView.findViewById(R.id.species_type_spinner);
        speciesNames = new ArrayList<>();
        speciesIds = new ArrayList<>();
        speciesTypeNames = new ArrayList<>();
        breedNames = new ArrayList<>();
        speciesTypeIds = new ArrayList<>();
        speciesObjects = new ArrayList<>();
        categoryList = new ArrayList<>();
        breedNames.add("Select");
        speciesTypeNames.add("Select");
        speciesNames.add("Select");
        speciesIds.add("Select");
        // Species loading shares one try with an empty catch, so a failure leaves speciesNames and
        // speciesIds holding only "Select".
        try
        {
            databaseHelper.loadSpeciesCategories(categoryList);
            String poultryCategoryId = null;
            for (SpeciesCategory category : categoryList)
            {
                // The loop keeps scanning after a match, so if several categories are named
                // "Poultry" (case-insensitive) the last one wins. If none match, poultryCategoryId
                // stays null and is passed as-is to both loads.
                poultryCategoryId = category.getName().equalsIgnoreCase("Poultry") ? category.getId() : poultryCategoryId;
            }
            databaseHelper.loadSpeciesIds(speciesIds, poultryCategoryId);
            databaseHelper.loadSpecies(speciesObjects, poultryCategoryId);
            for (Species species : speciesObjects)
            {
                speciesNames.add(species.getName());
            }
        }
        catch (Exception e)
        {
        }
        breedList = new ArrayList<>();
        breedNameList = new ArrayList<>();
        // breedList has no "Select" entry, so the breed listener reads it with the raw spinner
        // position.
        databaseHelper.loadBreedList(breedList);
        for (Breed breed : breedList)
        {
            breedNameList.add(breed.getName());
        }
        // Adapters wrap the name lists built above. Later changes to speciesTypeNames are only
        // shown after the breed listener sets a fresh adapter.
        speciesTypeAdapter = new ArrayAdapter<>(i(), android.R.layout.simple_spinner_dropdown_item, speciesTypeNames);
        speciesTypeSpinner.setAdapter(speciesTypeAdapter);
        ArrayAdapter<String> speciesAdapter = new ArrayAdapter<>(i(), android.R.layout.simple_spinner_dropdown_item, speciesNames);
        speciesSpinner.setAdapter(speciesAdapter);
        ArrayAdapter<String> typeAdapter = new ArrayAdapter<>(i(), android.R.layout.simple_spinner_dropdown_item, typeNames);
        waterBodyTypeSpinner.setAdapter(typeAdapter);
        ArrayAdapter<String> locationAdapter = new ArrayAdapter<>(i(), android.R.layout.simple_spinner_dropdown_item, locationNames);
        waterBodyLocationSpinner.setAdapter(locationAdapter);
        ArrayAdapter<String> natureAdapter = new ArrayAdapter<>(i(), android.R.layout.simple_spinner_dropdown_item, natureNames);
        waterBodyNatureSpinner.setAdapter(natureAdapter);
        ArrayAdapter<String> ownershipAdapter = new ArrayAdapter<>(i(), android.R.layout.simple_spinner_dropdown_item, ownershipNames);
        waterBodyOwnershipSpinner.setAdapter(ownershipAdapter);
        // When a real species type is picked, the text becomes "name(code)", with the code looked
        // up by the speciesTypeIds entry at the same position. For example, position 2 looks up
        // speciesTypeIds.get(2). An out-of-range lookup is caught and logged.
        speciesTypeSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener()
        {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id)
            {
                try
                {
                    if (!speciesTypeSpinner.getSelectedItem().toString().equalsIgnoreCase("Select"))
                    {
                        speciesTypeDefinedText.setText(speciesTypeSpinner.getSelectedItem().toString() + "("
                                + databaseHelper.getSpeciesTypeCode(speciesTypeIds.get(speciesTypeSpinner.getSelectedItemPosition()))
                                + ")");
                    }
                }
                catch (Exception e)
                {
                    Log.d("SPECIESTYPEEXCEPTION", " " + e);
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent)
            {
            }
        });
        breedTypeSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener()
        {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id)
            {
                // Both species-type lists are rebuilt from scratch with "Select" first on every
                // breed selection. The species-type spinner only gets the new list when the
                // selected species is "Fowl"; otherwise its adapter keeps the now-cleared list.
                speciesTypeNames.clear();
                speciesTypeIds.clear();
                speciesTypeNames.add("Select");
                speciesTypeIds.add("Select");
                if (speciesSpinner.getSelectedItem().toString().equalsIgnoreCase("Fowl"))
                {
                    // Species position minus one indexes speciesObjects, which has no "Select"
                    // entry. For example, species position 1 uses speciesObjects.get(0). Ids are
                    // filtered by species and session state code, and names also by breed.
                    databaseHelper.loadSpeciesTypeIds(speciesTypeIds,
                            speciesObjects.get(speciesSpinner.getSelectedItemPosition() - 1).getId(),
                            databaseHelper.getSessionStateCode());
                    databaseHelper.loadSpeciesTypeNames(speciesTypeNames,
                            speciesObjects.get(speciesSpinner.getSelectedItemPosition() - 1).getId(),
                            breedList.get(position).getId(), databaseHelper.getSessionStateCode());
                    // A new adapter is created rather than notifying the old one, and the field is
                    // updated so it refers to the adapter now on the spinner.
                    speciesTypeAdapter = new ArrayAdapter<>(i(), android.R.layout.simple_spinner_dropdown_item, speciesTypeNames);
                    speciesTypeSpinner.setAdapter(speciesTypeAdapter);
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent)
            {
            }
        });
        // Only the two label texts change with the radio choice. Other ids fall to the default
        // branch and leave the labels unchanged.
        areaRadioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener()
        {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId)
            {
                switch (checkedId)
                {
                    case R.id.rural_radio:
                        blockLabel.setText("Block/Taluk:");
                        villageLabel.setText("Village:");
                        break;
                    case R.id.urban_radio:
                        blockLabel.setText("Name of Urban Town:");
                        villageLabel.setText("Name of Urban Ward:");
                        break;
                    default:
                        break;
                }
            }
        });
        // Opens LivestockEquipmentFragment with the same nine-key bundle. Nothing on this screen
        // is saved first.
        equipmentButton.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View view)
            {
                LivestockEquipmentFragment equipmentFragment = new LivestockEquipmentFragment();
                Bundle bundle = new Bundle();
                bundle.putString("houseid", houseId);
                bundle.putString("occupation", occupation);
                bundle.putString("agriculture_holding", agricultureHolding);
                bundle.putString("educational_status", educationalStatus);
                bundle.putString("caste", caste);
                bundle.putString("annual_income", annualIncome);
                bundle.putString("availing_financial_support", financialSupport);
                bundle.putString("nature_of_fishing", natureOfFishing);
                bundle.putString("poultry_farm_name", poultryFarmName);
                equipmentFragment.g(bundle);
                t transaction = i().e().a();
                transaction.a(R.id.fragment_container, equipmentFragment, null);
                transaction.a((String) null);
                transaction.c();
            }
        });
        // Opens PoultryFragment with the nine-key bundle. Unsaved form input here is not written.
        poultryButton.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View view)
            {
                PoultryFragment poultryFragment = new PoultryFragment();
                Bundle bundle = new Bundle();
                bundle.putString("houseid", houseId);
                bundle.putString("occupation", occupation);
                bundle.putString("agriculture_holding", agricultureHolding);
                bundle.putString("educational_status", educationalStatus);
                bundle.putString("caste", caste);
                bundle.putString("annual_income", annualIncome);
                bundle.putString("availing_financial_support", financialSupport);
                bundle.putString("nature_of_fishing", natureOfFishing);
                bundle.putString("poultry_farm_name", poultryFarmName);
                poultryFragment.g(bundle);
                t transaction = i().e().a();
                transaction.a(R.id.fragment_container, poultryFragment, null);
                transaction.a((String) null);
                transaction.c();
            }
        });
        // Fills the location header for houseId. Any exception, such as a null details object, is
        // logged, and later labels keep their layout text.
        try
        {
            HouseholdDetails details = databaseHelper.getHouseholdDetails(houseId);
            String stateId = details.getStateId();
            String stateName = databaseHelper.getStateName(stateId);
            householdText.setText(details.getHeadName());
            houseNoText.setText(details.getHouseNumber());
            stateText.setText(stateName);
            String districtId = details.getDistrictId();
            String districtName = databaseHelper.getDistrictName(districtId);
            districtText.setText(districtName);
            // A null townId picks the rural labels and block/village names. Otherwise the urban
            // labels and town/ward names are used. The id checks below then may overwrite these
            // texts again.
            if (details.getTownId() == null)
            {
                villageLabel.setText("Village:");
                blockLabel.setText("Block/Taluk:");
                areaTypeText.setText("Rural");
                blockText.setText(databaseHelper.getBlockName(details.getBlockId()));
                villageText.setText(databaseHelper.getVillageName(details.getVillageId()));
            }
            else
            {
                villageLabel.setText("Ward:");
                blockLabel.setText("Town:");
                areaTypeText.setText("Urban");
                blockText.setText(databaseHelper.getTownName(details.getTownId()));
                villageText.setText(databaseHelper.getWardName(details.getWardId()));
            }
            // These four checks run after the branch above and can change its result. Example:
            // blockId "12" with townId null sets "Rural" above, loads the block name here, then
            // the town check sets "Rural" again. If both blockId and townId are empty, "Urban" is
            // set here and then replaced by "Rural", since the town check runs last.
            String blockId = details.getBlockId();
            if (blockId == null || blockId.trim().length() <= 0)
            {
                areaTypeText.setText("Urban");
            }
            else
            {
                String blockName = databaseHelper.getBlockName(blockId);
                blockText.setText(blockName);
            }
            String villageId = details.getVillageId();
            if (villageId != null && villageId.trim().length() > 0)
            {
                String villageName = databaseHelper.getVillageName(villageId);
                villageText.setText(villageName);
            }
            String townId = details.getTownId();
            // An empty string counts as no town here, unlike the null-only test above. With townId
            // "", the first branch took the urban labels but this line sets the area text to
            // "Rural".
            if (townId == null || townId.trim().length() <= 0)
            {
                areaTypeText.setText("Rural");
            }
            else
            {
                String townName = databaseHelper.getTownName(townId);
                blockText.setText(townName);
            }
            String wardId = details.getWardId();
            if (wardId != null && wardId.trim().length() > 0)
            {
                String wardName = databaseHelper.getWardName(wardId);
                villageText.setText(wardName);
            }
        }
        catch (Exception e)
        {
            Log.d("PDETAILSEXCEPTION", " " + e);
        }
        // Shows a toast only when there are no poultry entries for the selected species id and
        // houseId. speciesIds is indexed by the raw spinner position because its index 0 is
        // "Select".
        fowlCountText.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View view)
            {
                if (databaseHelper.getPoultryEntryCount(speciesIds.get(speciesSpinner.getSelectedItemPosition()), houseId) <= 0)
                {
                    Toast.makeText(i(), "No Record Found", Toast.LENGTH_LONG).show();
                }
            }
        });
        // Any exception in validation, parsing or saving is logged, and the user is shown a
        // message from this catch.
        submitButton.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View view)
            {
                try
                {
                    // Zero stored fishery rows for houseId means a new row is inserted; any other
                    // count updates the existing one. Both branches run the same validateFields
                    // and hasAnyNonZeroValue steps first.
                    if (databaseHelper.getFisheryRecordCount(houseId) == 0)
                    {
                        if (validateFields())
                        {
                            if (!hasAnyNonZeroValue())
                            {
                                // Every field filled but all numeric values 0 is rejected here
                                // with enter_atleast_one_val, and nothing is written.
                                alertHelper.showMessageDialog(a(R.string.enter_atleast_one_val));
                            }
                            else
                            {
                                saveFisheryData();
                            }
                        }
                    }
                    else if (validateFields())
                    {
                        if (!hasAnyNonZeroValue())
                        {
                            alertHelper.showMessageDialog(a(R.string.enter_atleast_one_val));
                        }
                        else
                        {
                            updateFisheryData();
                        }
                    }
                    // Comma-separated ids of the checked fishing activity types
                    String activityIds = "";
                    // This part runs after the save or update branch whether or not validation
                    // passed, so checkbox changes are stored even when the form is rejected.
                    // Example: with inland and brakish water checked and loaded ids 4, 7 and 9 at
                    // indices 0, 1 and 2, the string becomes "4,9".
                    if (inlandCheck.isChecked() && activityIds.trim().length() == 0)
                    {
                        activityIds = activityIds.trim() + fishingActivities.get(0).getId();
                    }
                    else if (inlandCheck.isChecked() && activityIds.trim().length() > 0)
                    {
                        activityIds = activityIds.trim() + "," + fishingActivities.get(0).getId();
                    }
                    if (marineCheck.isChecked() && activityIds.trim().length() == 0)
                    {
                        activityIds = activityIds.trim() + fishingActivities.get(1).getId();
                    }
                    else if (marineCheck.isChecked() && activityIds.trim().length() > 0)
                    {
                        activityIds = activityIds.trim() + "," + fishingActivities.get(1).getId();
                    }
                    if (brakishWaterCheck.isChecked() && activityIds.trim().length() == 0)
                    {
                        activityIds = activityIds.trim() + fishingActivities.get(2).getId();
                    }
                    else if (brakishWaterCheck.isChecked() && activityIds.trim().length() > 0)
                    {
                        activityIds = activityIds.trim() + "," + fishingActivities.get(2).getId();
                    }
                    // Runs with an empty string when no box is checked, storing "" as the activity
                    // types for houseId.
                    databaseHelper.updateFishingActivityTypes(houseId, activityIds);
                }
                catch (Exception e)
                {
                    Log.d("POULTRYEXCEPTION", "" + e);
                    alertHelper.showTitledDialog(a(R.string.app_name), "Data could not be saved. Please check the values entered.");
                }
            }
        });
        // Opens LivestockEntryFragment with the nine-key bundle, without saving this form.
        livestockButton.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View view)
            {
                LivestockEntryFragment livestockFragment = new LivestockEntryFragment();
                Bundle bundle = new Bundle();
                bundle.putString("houseid", houseId);
                bundle.putString("occupation", occupation);
                bundle.putString("agriculture_holding", agricultureHolding);
                bundle.putString("educational_status", educationalStatus);
                bundle.putString("caste", caste);
                bundle.putString("annual_income", annualIncome);
                bundle.putString("availing_financial_support", financialSupport);
                bundle.putString("nature_of_fishing", natureOfFishing);
                bundle.putString("poultry_farm_name", poultryFarmName);
                livestockFragment.g(bundle);
                t transaction = i().e().a();
                transaction.a(R.id.fragment_container, livestockFragment, null);
                transaction.a((String) null);
                transaction.c();
            }
        });
        // Chooses the previous screen by checking stored flags in order. An equipment status of
        // "yes" goes to the equipment screen. Otherwise a livestock status of "yes" goes to
        // poultry if the species count for "2" is positive, else to livestock entry if the count
        // for "1" is positive, else to species selection. Any other livestock status goes to
        // species selection.
        previousButton.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View view)
            {
                if (databaseHelper.getLivestockEquipmentStatus(houseId).equalsIgnoreCase("yes"))
                {
                    LivestockEquipmentFragment equipmentFragment = new LivestockEquipmentFragment();
                    Bundle bundle = new Bundle();
                    bundle.putString("houseid", houseId);
                    bundle.putString("occupation", occupation);
                    bundle.putString("agriculture_holding", agricultureHolding);
                    bundle.putString("educational_status", educationalStatus);
                    bundle.putString("caste", caste);
                    bundle.putString("annual_income", annualIncome);
                    bundle.putString("availing_financial_support", financialSupport);
                    bundle.putString("nature_of_fishing", natureOfFishing);
                    bundle.putString("poultry_farm_name", poultryFarmName);
                    equipmentFragment.g(bundle);
                    t transaction = i().e().a();
                    transaction.a(R.id.fragment_container, equipmentFragment, null);
                    transaction.a((String) null);
                    transaction.c();
                }
                else if (databaseHelper.getLivestockStatus(houseId).equalsIgnoreCase("yes"))
                {
                    if (databaseHelper.getHouseholdSpeciesCount("2", houseId) > 0)
                    {
                        PoultryFragment poultryFragment = new PoultryFragment();
                        Bundle bundle = new Bundle();
                        bundle.putString("houseid", houseId);
                        bundle.putString("occupation", occupation);
                        bundle.putString("agriculture_holding", agricultureHolding);
                        bundle.putString("educational_status", educationalStatus);
                        bundle.putString("caste", caste);
                        bundle.putString("annual_income", annualIncome);
                        bundle.putString("availing_financial_support", financialSupport);
                        bundle.putString("nature_of_fishing", natureOfFishing);
                        bundle.putString("poultry_farm_name", poultryFarmName);
                        poultryFragment.g(bundle);
                        t transaction = i().e().a();
                        transaction.a(R.id.fragment_container, poultryFragment, null);
                        transaction.a((String) null);
                        transaction.c();
                    }
                    else if (databaseHelper.getHouseholdSpeciesCount("1", houseId) > 0)
                    {
                        LivestockEntryFragment livestockFragment = new LivestockEntryFragment();
                        Bundle bundle = new Bundle();
                        bundle.putString("houseid", houseId);
                        bundle.putString("occupation", occupation);
                        bundle.putString("agriculture_holding", agricultureHolding);
                        bundle.putString("educational_status", educationalStatus);
                        bundle.putString("caste", caste);
                        bundle.putString("annual_income", annualIncome);
                        bundle.putString("availing_financial_support", financialSupport);
                        bundle.putString("nature_of_fishing", natureOfFishing);
                        bundle.putString("poultry_farm_name", poultryFarmName);
                        livestockFragment.g(bundle);
                        t transaction = i().e().a();
                        transaction.a(R.id.fragment_container, livestockFragment, null);
                        transaction.a((String) null);
                        transaction.c();
                    }
                    else
                    {
                        // The species-selection screen only receives houseId, not the eight
                        // context strings, and is recorded under the name "LiveStockFragment"
                        // instead of null.
                        LiveStockSpeciesFragment selectionFragment = new LiveStockSpeciesFragment();
                        Bundle bundle = new Bundle();
                        bundle.putString("houseid", houseId);
                        selectionFragment.g(bundle);
                        t transaction = i().e().a();
                        transaction.a(R.id.fragment_container, selectionFragment, null);
                        transaction.a("LiveStockFragment");
                        transaction.c();
                    }
                }
                else
                {
                    LiveStockSpeciesFragment selectionFragment = new LiveStockSpeciesFragment();
                    Bundle bundle = new Bundle();
                    bundle.putString("houseid", houseId);
                    selectionFragment.g(bundle);
                    t transaction = i().e().a();
                    transaction.a(R.id.fragment_container, selectionFragment, null);
                    transaction.a("LiveStockFragment");
                    transaction.c();
                }
            }
        });
        nextButton.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View view)
            {
                // i().e().b() is called before the new transaction is built, so its effect applies
                // before SummaryPageFragment is added.
                i().e().b();
                SummaryPageFragment nextFragment = new SummaryPageFragment();
                Bundle bundle = new Bundle();
                bundle.putString("houseid", houseId);
                bundle.putString("occupation", occupation);
                bundle.putString("agriculture_holding", agricultureHolding);
                bundle.putString("educational_status", educationalStatus);
                bundle.putString("caste", caste);
                bundle.putString("annual_income", annualIncome);
                bundle.putString("availing_financial_support", financialSupport);
                bundle.putString("nature_of_fishing", natureOfFishing);
                bundle.putString("poultry_farm_name", poultryFarmName);
                nextFragment.g(bundle);
                t transaction = i().e().a();
                transaction.a(R.id.fragment_container, nextFragment, null);
                transaction.a((String) null);
                transaction.c();
            }
        });
        // Hide the footer while the soft keyboard takes up the screen
        rootView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener()
        {
            @Override
            public void onGlobalLayout()
            {
                try
                {
                    Rect rect = new Rect();
                    rootView.getWindowVisibleDisplayFrame(rect);
                    // The footer is hidden when the window is more than 100 pixels taller than the
                    // visible frame. Example: a 1920-pixel root view with a 1080-pixel visible
                    // frame gives 840, so the footer is hidden; a difference of 60 shows it.
                    if (rootView.getRootView().getHeight() - (rect.bottom - rect.top) > 100)
                    {
                        footerView.setVisibility(View.GONE);
                    }
                    else
                    {
                        footerView.setVisibility(View.VISIBLE);
                    }
                }
                catch (Exception e)
                {
                    Log.d("EXCEPTION", " " + e);
                }
            }
        });
        // Order follows the form from members to othersSpecifyEdit. hasAnyNonZeroValue stops at
        // the first positive value, so the order decides which later fields are never parsed.
        allEdits = new EditText[]{maleMembersEdit, femaleMembersEdit, childrenEdit, fishCaptureFullTimeMaleEdit,
                fishCaptureFullTimeFemaleEdit, fishCapturePartTimeMaleEdit, fishCapturePartTimeFemaleEdit,
                fishCultureFullTimeMaleEdit, fishCultureFullTimeFemaleEdit, fishCulturePartTimeMaleEdit,
                fishCulturePartTimeFemaleEdit, peelingMaleEdit, peelingFemaleEdit, boatMaleEdit, boatFemaleEdit,
                marketingMaleEdit, marketingFemaleEdit, ornamentalMaleEdit, ornamentalFemaleEdit, fisheryLabourMaleEdit,
                fisheryLabourFemaleEdit, othersMaleEdit, othersFemaleEdit, mechanizedTrawlerEdit, mechanizedGillNettersEdit,
                mechanizedLinersEdit, mechanizedSeinersEdit, motorizedTrawlerEdit, motorizedGillNettersEdit,
                motorizedLinersEdit, motorizedSeinersEdit, nonMotorizedTrawlerEdit, nonMotorizedGillNettersEdit,
                nonMotorizedLinersEdit, nonMotorizedSeinersEdit, dragNetsEdit, trawlNetsEdit, hookAndLinesEdit,
                castNetsEdit, gillNetsEdit, setBarriersEdit, othersSpecifyEdit};
        // Rechecks the male capture limit when the keyboard's Next action is pressed on the
        // full-time field. Returning true keeps focus where it is and shows the dialog; false lets
        // Next move on as usual.
        fishCaptureFullTimeMaleEdit.setOnEditorActionListener(new TextView.OnEditorActionListener()
        {
            @Override
            public boolean onEditorAction(TextView view, int actionId, KeyEvent event)
            {
                // Starts as true so each violation branch only needs to show its dialog; every
                // passing or skipped branch sets it to false.
                boolean handled = true;
                if (actionId == EditorInfo.IME_ACTION_NEXT)
                {
                    try
                    {
                        // A blank full-time count is not treated as 0. Instead, the part-time
                        // count alone is compared with the male members. For example, blank
                        // full-time, part-time 5 and 4 members is rejected.
                        if (fishCaptureFullTimeMaleEdit.getText().toString().trim().length() == 0)
                        {
                            if (Integer.parseInt(fishCapturePartTimeMaleEdit.getText().toString().trim())
                                    > Integer.parseInt(maleMembersEdit.getText().toString().trim()))
                            {
                                maleMembersEdit.requestFocus();
                                alertHelper.showTitledDialog(a(R.string.app_name),
                                        "No of male/female engaged in fish capture/fish culture, full time/part time should not be more than No. of male/female members in household.");
                            }
                            else
                            {
                                handled = false;
                            }
                        }
                        else if (fishCapturePartTimeMaleEdit.getText().toString().trim().length() == 0)
                        {
                            // With part-time blank, full-time alone is compared. For example,
                            // full-time 3 with 4 members passes and Next proceeds.
                            if (Integer.parseInt(fishCaptureFullTimeMaleEdit.getText().toString().trim())
                                    > Integer.parseInt(maleMembersEdit.getText().toString().trim()))
                            {
                                maleMembersEdit.requestFocus();
                                alertHelper.showTitledDialog(a(R.string.app_name),
                                        "No of male/female engaged in fish capture/fish culture, full time/part time should not be more than No. of male/female members in household.");
                            }
                            else
                            {
                                handled = false;
                            }
                        }
                        else if (Integer.parseInt(fishCaptureFullTimeMaleEdit.getText().toString().trim())
                                + Integer.parseInt(fishCapturePartTimeMaleEdit.getText().toString().trim())
                                > Integer.parseInt(maleMembersEdit.getText().toString().trim()))
                        {
                            maleMembersEdit.requestFocus();
                            alertHelper.showTitledDialog(a(R.string.app_name),
                                    "No of male/female engaged in fish capture/fish culture, full time/part time should not be more than No. of male/female members in household.");
                        }
                        else
                        {
                            handled = false;
                        }
                    }
                    catch (Exception e)
                    {
                        // A parse failure, such as a blank member count or both capture fields
                        // blank, is logged and Next is allowed to proceed, so these listeners
                        // never block on incomplete input.
                        Log.d("TAGE", " " + e);
                        handled = false;
                    }
                }
                else
                {
                    handled = false;
                }
                return handled;
            }
        });
        // Same male capture check, attached to the part-time field, so pressing Next from either
        // capture field enforces the limit against maleMembersEdit.
        fishCapturePartTimeMaleEdit.setOnEditorActionListener(new TextView.OnEditorActionListener()
        {
            @Override
            public boolean onEditorAction(TextView view, int actionId, KeyEvent event)
            {
                boolean handled = true;
                if (actionId == EditorInfo.IME_ACTION_NEXT)
                {
                    try
                    {
                        if (fishCaptureFullTimeMaleEdit.getText().toString().trim().length() == 0)
                        {
                            if (Integer.parseInt(fishCapturePartTimeMaleEdit.getText().toString().trim())
                                    > Integer.parseInt(maleMembersEdit.getText().toString().trim()))
                            {
                                maleMembersEdit.requestFocus();
                                alertHelper.showTitledDialog(a(R.string.app_name),
                                        "No of male/female engaged in fish capture/fish culture, full time/part time should not be more than No. of male/female members in household.");
                            }
                            else
                            {
                                handled = false;
                            }
                        }
                        else if (fishCapturePartTimeMaleEdit.getText().toString().trim().length() == 0)
                        {
                            if (Integer.parseInt(fishCaptureFullTimeMaleEdit.getText().toString().trim())
                                    > Integer.parseInt(maleMembersEdit.getText().toString().trim()))
                            {
                                maleMembersEdit.requestFocus();
                                alertHelper.showTitledDialog(a(R.string.app_name),
                                        "No of male/female engaged in fish capture/fish culture, full time/part time should not be more than No. of male/female members in household.");
                            }
                            else
                            {
                                handled = false;
                            }
                        }
                        else if (Integer.parseInt(fishCaptureFullTimeMaleEdit.getText().toString().trim())
                                + Integer.parseInt(fishCapturePartTimeMaleEdit.getText().toString().trim())
                                > Integer.parseInt(maleMembersEdit.getText().toString().trim()))
                        {
                            maleMembersEdit.requestFocus();
                            alertHelper.showTitledDialog(a(R.string.app_name),
                                    "No of male/female engaged in fish capture/fish culture, full time/part time should not be more than No. of male/female members in household.");
                        }
                        else
                        {
                            handled = false;
                        }
                    }
                    catch (Exception e)
                    {
                        Log.d("TAGE", " " + e);
                        handled = false;
                    }
                }
                else
                {
                    handled = false;
                }
                return handled;
            }
        });
        // Female counterpart for capture. Full-time and part-time female counts, alone when the
        // other is blank or summed otherwise, are compared with femaleMembersEdit, and focus moves
        // there on a violation.
        fishCaptureFullTimeFemaleEdit.setOnEditorActionListener(new TextView.OnEditorActionListener()
        {
            @Override
            public boolean onEditorAction(TextView view, int actionId, KeyEvent event)
            {
                boolean handled = true;
                if (actionId == EditorInfo.IME_ACTION_NEXT)
                {
                    try
                    {
                        if (fishCaptureFullTimeFemaleEdit.getText().toString().trim().length() == 0)
                        {
                            if (Integer.parseInt(fishCapturePartTimeFemaleEdit.getText().toString().trim())
                                    > Integer.parseInt(femaleMembersEdit.getText().toString().trim()))
                            {
                                femaleMembersEdit.requestFocus();
                                alertHelper.showTitledDialog(a(R.string.app_name),
                                        "No of male/female engaged in fish capture/fish culture, full time/part time should not be more than No. of male/female members in household.");
                            }
                            else
                            {
                                handled = false;
                            }
                        }
                        else if (fishCapturePartTimeFemaleEdit.getText().toString().trim().length() == 0)
                        {
                            if (Integer.parseInt(fishCaptureFullTimeFemaleEdit.getText().toString().trim())
                                    > Integer.parseInt(femaleMembersEdit.getText().toString().trim()))
                            {
                                femaleMembersEdit.requestFocus();
                                alertHelper.showTitledDialog(a(R.string.app_name),
                                        "No of male/female engaged in fish capture/fish culture, full time/part time should not be more than No. of male/female members in household.");
                            }
                            else
                            {
                                handled = false;
                            }
                        }
                        else if (Integer.parseInt(fishCapturePartTimeFemaleEdit.getText().toString().trim())
                                + Integer.parseInt(fishCaptureFullTimeFemaleEdit.getText().toString().trim())
                                > Integer.parseInt(femaleMembersEdit.getText().toString().trim()))
                        {
                            femaleMembersEdit.requestFocus();
                            alertHelper.showTitledDialog(a(R.string.app_name),
                                    "No of male/female engaged in fish capture/fish culture, full time/part time should not be more than No. of male/female members in household.");
                        }
                        else
                        {
                            handled = false;
                        }
                    }
                    catch (Exception e)
                    {
                        Log.d("TAGE", " " + e);
                        handled = false;
                    }
                }
                else
                {
                    handled = false;
                }
                return handled;
            }
        });
        // Same female capture check on the part-time field. Example: part-time 2, full-time 1 and
        // 2 female members give 3, which is more than 2, so the action is consumed.
        fishCapturePartTimeFemaleEdit.setOnEditorActionListener(new TextView.OnEditorActionListener()
        {
            @Override
            public boolean onEditorAction(TextView view, int actionId, KeyEvent event)
            {
                boolean handled = true;
                if (actionId == EditorInfo.IME_ACTION_NEXT)
                {
                    try
                    {
                        if (fishCaptureFullTimeFemaleEdit.getText().toString().trim().length() == 0)
                        {
                            if (Integer.parseInt(fishCapturePartTimeFemaleEdit.getText().toString().trim())
                                    > Integer.parseInt(femaleMembersEdit.getText().toString().trim()))
                            {
                                femaleMembersEdit.requestFocus();
                                alertHelper.showTitledDialog(a(R.string.app_name),
                                        "No of male/female engaged in fish capture/fish culture, full time/part time should not be more than No. of male/female members in household.");
                            }
                            else
                            {
                                handled = false;
                            }
                        }
                        else if (fishCapturePartTimeFemaleEdit.getText().toString().trim().length() == 0)
                        {
                            if (Integer.parseInt(fishCaptureFullTimeFemaleEdit.getText().toString().trim())
                                    > Integer.parseInt(femaleMembersEdit.getText().toString().trim()))
                            {
                                femaleMembersEdit.requestFocus();
                                alertHelper.showTitledDialog(a(R.string.app_name),
                                        "No of male/female engaged in fish capture/fish culture, full time/part time should not be more than No. of male/female members in household.");
                            }
                            else
                            {
                                handled = false;
                            }
                        }
                        else if (Integer.parseInt(fishCapturePartTimeFemaleEdit.getText().toString().trim())
                                + Integer.parseInt(fishCaptureFullTimeFemaleEdit.getText().toString().trim())
                                > Integer.parseInt(femaleMembersEdit.getText().toString().trim()))
                        {
                            femaleMembersEdit.requestFocus();
                            alertHelper.showTitledDialog(a(R.string.app_name),
                                    "No of male/female engaged in fish capture/fish culture, full time/part time should not be more than No. of male/female members in household.");
                        }
                        else
                        {
                            handled = false;
                        }
                    }
                    catch (Exception e)
                    {
                        Log.d("TAGE", " " + e);
                        handled = false;
                    }
                }
                else
                {
                    handled = false;
                }
                return handled;
            }
        });
        // Male culture check, built like the capture listeners but using the culture fields.
        // Culture numbers are never added to capture numbers, in these listeners or in
        // validateFields.
        fishCultureFullTimeMaleEdit.setOnEditorActionListener(new TextView.OnEditorActionListener()
        {
            @Override
            public boolean onEditorAction(TextView view, int actionId, KeyEvent event)
            {
                boolean handled = true;
                if (actionId == EditorInfo.IME_ACTION_NEXT)
                {
                    try
                    {
                        if (fishCultureFullTimeMaleEdit.getText().toString().trim().length() == 0)
                        {
                            if (Integer.parseInt(fishCulturePartTimeMaleEdit.getText().toString().trim())
                                    > Integer.parseInt(maleMembersEdit.getText().toString().trim()))
                            {
                                maleMembersEdit.requestFocus();
                                alertHelper.showTitledDialog(a(R.string.app_name),
                                        "No of male/female engaged in fish capture/fish culture, full time/part time should not be more than No. of male/female members in household.");
                            }
                            else
                            {
                                handled = false;
                            }
                        }
                        else if (fishCulturePartTimeMaleEdit.getText().toString().trim().length() == 0)
                        {
                            if (Integer.parseInt(fishCultureFullTimeMaleEdit.getText().toString().trim())
                                    > Integer.parseInt(maleMembersEdit.getText().toString().trim()))
                            {
                                maleMembersEdit.requestFocus();
                                alertHelper.showTitledDialog(a(R.string.app_name),
                                        "No of male/female engaged in fish capture/fish culture, full time/part time should not be more than No. of male/female members in household.");
                            }
                            else
                            {
                                handled = false;
                            }
                        }
                        else if (Integer.parseInt(fishCultureFullTimeMaleEdit.getText().toString().trim())
                                + Integer.parseInt(fishCulturePartTimeMaleEdit.getText().toString().trim())
                                > Integer.parseInt(maleMembersEdit.getText().toString().trim()))
                        {
                            maleMembersEdit.requestFocus();
                            alertHelper.showTitledDialog(a(R.string.app_name),
                                    "No of male/female engaged in fish capture/fish culture, full time/part time should not be more than No. of male/female members in household.");
                        }
                        else
                        {
                            handled = false;
                        }
                    }
                    catch (Exception e)
                    {
                        Log.d("TAGE", " " + e);
                        handled = false;
                    }
                }
                else
                {
                    handled = false;
                }
                return handled;
            }
        });
        // Same male culture check, attached to the part-time culture field.
        fishCulturePartTimeMaleEdit.setOnEditorActionListener(new TextView.OnEditorActionListener()
        {
            @Override
            public boolean onEditorAction(TextView view, int actionId, KeyEvent event)
            {
                boolean handled = true;
                if (actionId == EditorInfo.IME_ACTION_NEXT)
                {
                    try
                    {
                        if (fishCultureFullTimeMaleEdit.getText().toString().trim().length() == 0)
                        {
                            if (Integer.parseInt(fishCulturePartTimeMaleEdit.getText().toString().trim())
                                    > Integer.parseInt(maleMembersEdit.getText().toString().trim()))
                            {
                                maleMembersEdit.requestFocus();
                                alertHelper.showTitledDialog(a(R.string.app_name),
                                        "No of male/female engaged in fish capture/fish culture, full time/part time should not be more than No. of male/female members in household.");
                            }
                            else
                            {
                                handled = false;
                            }
                        }
                        else if (fishCulturePartTimeMaleEdit.getText().toString().trim().length() == 0)
                        {
                            if (Integer.parseInt(fishCultureFullTimeMaleEdit.getText().toString().trim())
                                    > Integer.parseInt(maleMembersEdit.getText().toString().trim()))
                            {
                                maleMembersEdit.requestFocus();
                                alertHelper.showTitledDialog(a(R.string.app_name),
                                        "No of male/female engaged in fish capture/fish culture, full time/part time should not be more than No. of male/female members in household.");
                            }
                            else
                            {
                                handled = false;
                            }
                        }
                        else if (Integer.parseInt(fishCultureFullTimeMaleEdit.getText().toString().trim())
                                + Integer.parseInt(fishCulturePartTimeMaleEdit.getText().toString().trim())
                                > Integer.parseInt(maleMembersEdit.getText().toString().trim()))
                        {
                            maleMembersEdit.requestFocus();
                            alertHelper.showTitledDialog(a(R.string.app_name),
                                    "No of male/female engaged in fish capture/fish culture, full time/part time should not be more than No. of male/female members in household.");
                        }
                        else
                        {
                            handled = false;
                        }
                    }
                    catch (Exception e)
                    {
                        Log.d("TAGE", " " + e);
                        handled = false;
                    }
                }
                else
                {
                    handled = false;
                }
                return handled;
            }
        });
        // Female culture check on the full-time field. A blank side is left out rather than
        // counted as 0.
        fishCultureFullTimeFemaleEdit.setOnEditorActionListener(new TextView.OnEditorActionListener()
        {
            @Override
            public boolean onEditorAction(TextView view, int actionId, KeyEvent event)
            {
                boolean handled = true;
                if (actionId == EditorInfo.IME_ACTION_NEXT)
                {
                    try
                    {
                        if (fishCultureFullTimeFemaleEdit.getText().toString().trim().length() == 0)
                        {
                            if (Integer.parseInt(fishCulturePartTimeFemaleEdit.getText().toString().trim())
                                    > Integer.parseInt(femaleMembersEdit.getText().toString().trim()))
                            {
                                femaleMembersEdit.requestFocus();
                                alertHelper.showTitledDialog(a(R.string.app_name),
                                        "No of male/female engaged in fish capture/fish culture, full time/part time should not be more than No. of male/female members in household.");
                            }
                            else
                            {
                                handled = false;
                            }
                        }
                        else if (fishCulturePartTimeFemaleEdit.getText().toString().trim().length() == 0)
                        {
                            if (Integer.parseInt(fishCultureFullTimeFemaleEdit.getText().toString().trim())
                                    > Integer.parseInt(femaleMembersEdit.getText().toString().trim()))
                            {
                                femaleMembersEdit.requestFocus();
                                alertHelper.showTitledDialog(a(R.string.app_name),
                                        "No of male/female engaged in fish capture/fish culture, full time/part time should not be more than No. of male/female members in household.");
                            }
                            else
                            {
                                handled = false;
                            }
                        }
                        else if (Integer.parseInt(fishCulturePartTimeFemaleEdit.getText().toString().trim())
                                + Integer.parseInt(fishCultureFullTimeFemaleEdit.getText().toString().trim())
                                > Integer.parseInt(femaleMembersEdit.getText().toString().trim()))
                        {
                            femaleMembersEdit.requestFocus();
                            alertHelper.showTitledDialog(a(R.string.app_name),
                                    "No of male/female engaged in fish capture/fish culture, full time/part time should not be more than No. of male/female members in household.");
                        }
                        else
                        {
                            handled = false;
                        }
                    }
                    catch (Exception e)
                    {
                        Log.d("TAGE", " " + e);
                        handled = false;
                    }
                }
                else
                {
                    handled = false;
                }
                return handled;
            }
        });
        // Female culture check on the part-time field. Example: full-time blank, part-time 4 and 3
        // female members: only 4 is compared with 3, so the dialog is shown.
        fishCulturePartTimeFemaleEdit.setOnEditorActionListener(new TextView.OnEditorActionListener()
        {
            @Override
            public boolean onEditorAction(TextView view, int actionId, KeyEvent event)
            {
                boolean handled = true;
                if (actionId == EditorInfo.IME_ACTION_NEXT)
                {
                    try
                    {
                        if (fishCultureFullTimeFemaleEdit.getText().toString().trim().length() == 0)
                        {
                            if (Integer.parseInt(fishCulturePartTimeFemaleEdit.getText().toString().trim())
                                    > Integer.parseInt(femaleMembersEdit.getText().toString().trim()))
                            {
                                femaleMembersEdit.requestFocus();
                                alertHelper.showTitledDialog(a(R.string.app_name),
                                        "No of male/female engaged in fish capture/fish culture, full time/part time should not be more than No. of male/female members in household.");
                            }
                            else
                            {
                                handled = false;
                            }
                        }
                        else if (fishCulturePartTimeFemaleEdit.getText().toString().trim().length() == 0)
                        {
                            if (Integer.parseInt(fishCultureFullTimeFemaleEdit.getText().toString().trim())
                                    > Integer.parseInt(femaleMembersEdit.getText().toString().trim()))
                            {
                                femaleMembersEdit.requestFocus();
                                alertHelper.showTitledDialog(a(R.string.app_name),
                                        "No of male/female engaged in fish capture/fish culture, full time/part time should not be more than No. of male/female members in household.");
                            }
                            else
                            {
                                handled = false;
                            }
                        }
                        else if (Integer.parseInt(fishCulturePartTimeFemaleEdit.getText().toString().trim())
                                + Integer.parseInt(fishCultureFullTimeFemaleEdit.getText().toString().trim())
                                > Integer.parseInt(femaleMembersEdit.getText().toString().trim()))
                        {
                            femaleMembersEdit.requestFocus();
                            alertHelper.showTitledDialog(a(R.string.app_name),
                                    "No of male/female engaged in fish capture/fish culture, full time/part time should not be more than No. of male/female members in household.");
                        }
                        else
                        {
                            handled = false;
                        }
                    }
                    catch (Exception e)
                    {
                        Log.d("TAGE", " " + e);
                        handled = false;
                    }
                }
                else
                {
                    handled = false;
                }
                return handled;
            }
        });
        return rootView;
    }

    /**
     * Copies houseId and the eight context strings from the object returned by g() into fields.
     * Any exception is ignored, leaving whichever fields were not yet assigned at their defaults
     * (null for houseId, empty for the rest).
     */
    @Override
    public void a(Bundle savedInstanceState)
    {
        // The superclass call comes before reading the arguments, matching the other overrides
        // here, which also call super first.
        super.a(savedInstanceState);
        try
        {
            houseId = g().getString("houseid");
            occupation = g().getString("occupation");
            agricultureHolding = g().getString("agriculture_holding");
            educationalStatus = g().getString("educational_status");
            caste = g().getString("caste");
            annualIncome = g().getString("annual_income");
            financialSupport = g().getString("availing_financial_support");
            natureOfFishing = g().getString("nature_of_fishing");
            poultryFarmName = g().getString("poultry_farm_name");
        }
        catch (Exception e)
        {
        }
    }

    /**
     * Returns true as soon as any of the 42 fields parses to a value above 0. Example: all fields
     * 0 except castNetsEdit at 2 returns true. A blank or non-numeric value throws
     * NumberFormatException, including text typed into othersSpecifyEdit; the submit handler
     * catches it. Fields after the first positive value are never parsed.
     */
    public boolean hasAnyNonZeroValue()
    {
        boolean found = false;
        // Fields are read in allEdits order, so a non-numeric entry only throws if every field
        // before it parsed to 0 or less.
        for (int index = 0; index < allEdits.length; index++)
        {
            if (Integer.parseInt(allEdits[index].getText().toString().trim()) > 0)
            {
                found = true;
                break;
            }
        }
        return found;
    }

    /**
     * Overwrites the stored fishery row for houseId with the current form and then offers the same
     * path to SummaryPageFragment as saveFisheryData. It shares that method's precondition: every
     * spinner must be off "Select", or position - 1 becomes -1 and get throws.
     */
    public void updateFisheryData()
    {
        String typeId = waterBodyTypes.get(waterBodyTypeSpinner.getSelectedItemPosition() - 1).getId();
        String natureId = waterBodyNatures.get(waterBodyNatureSpinner.getSelectedItemPosition() - 1).getId();
        String locationId = waterBodyLocations.get(waterBodyLocationSpinner.getSelectedItemPosition() - 1).getId();
        String ownershipId = waterBodyOwnerships.get(waterBodyOwnershipSpinner.getSelectedItemPosition() - 1).getId();
        String maleMembers = maleMembersEdit.getText().toString().trim();
        String femaleMembers = femaleMembersEdit.getText().toString().trim();
        String children = childrenEdit.getText().toString().trim();
        String fishCaptureFullTimeMale = fishCaptureFullTimeMaleEdit.getText().toString().trim();
        String fishCaptureFullTimeFemale = fishCaptureFullTimeFemaleEdit.getText().toString().trim();
        String fishCapturePartTimeMale = fishCapturePartTimeMaleEdit.getText().toString().trim();
        String fishCapturePartTimeFemale = fishCapturePartTimeFemaleEdit.getText().toString().trim();
        String fishCultureFullTimeMale = fishCultureFullTimeMaleEdit.getText().toString().trim();
        String fishCultureFullTimeFemale = fishCultureFullTimeFemaleEdit.getText().toString().trim();
        String fishCulturePartTimeMale = fishCulturePartTimeMaleEdit.getText().toString().trim();
        String fishCulturePartTimeFemale = fishCulturePartTimeFemaleEdit.getText().toString().trim();
        String peelingMale = peelingMaleEdit.getText().toString().trim();
        String peelingFemale = peelingFemaleEdit.getText().toString().trim();
        String boatMale = boatMaleEdit.getText().toString().trim();
        String boatFemale = boatFemaleEdit.getText().toString().trim();
        String marketingMale = marketingMaleEdit.getText().toString().trim();
        String marketingFemale = marketingFemaleEdit.getText().toString().trim();
        String ornamentalMale = ornamentalMaleEdit.getText().toString().trim();
        String ornamentalFemale = ornamentalFemaleEdit.getText().toString().trim();
        String fisheryLabourMale = fisheryLabourMaleEdit.getText().toString().trim();
        String fisheryLabourFemale = fisheryLabourFemaleEdit.getText().toString().trim();
        String othersMale = othersMaleEdit.getText().toString().trim();
        String othersFemale = othersFemaleEdit.getText().toString().trim();
        String mechanizedTrawler = mechanizedTrawlerEdit.getText().toString().trim();
        String mechanizedGillNetters = mechanizedGillNettersEdit.getText().toString().trim();
        String mechanizedLiners = mechanizedLinersEdit.getText().toString().trim();
        String mechanizedSeiners = mechanizedSeinersEdit.getText().toString().trim();
        String motorizedTrawler = motorizedTrawlerEdit.getText().toString().trim();
        String motorizedGillNetters = motorizedGillNettersEdit.getText().toString().trim();
        String motorizedLiners = motorizedLinersEdit.getText().toString().trim();
        String motorizedSeiners = motorizedSeinersEdit.getText().toString().trim();
        String nonMotorizedTrawler = nonMotorizedTrawlerEdit.getText().toString().trim();
        String nonMotorizedGillNetters = nonMotorizedGillNettersEdit.getText().toString().trim();
        String nonMotorizedLiners = nonMotorizedLinersEdit.getText().toString().trim();
        String nonMotorizedSeiners = nonMotorizedSeinersEdit.getText().toString().trim();
        String dragNets = dragNetsEdit.getText().toString().trim();
        String trawlNets = trawlNetsEdit.getText().toString().trim();
        String hookAndLines = hookAndLinesEdit.getText().toString().trim();
        String castNets = castNetsEdit.getText().toString().trim();
        String gillNets = gillNetsEdit.getText().toString().trim();
        String setBarriers = setBarriersEdit.getText().toString().trim();
        String othersSpecify = othersSpecifyEdit.getText().toString().trim();
        // Same values and order as the insert, ending at the two timestamps; surveyId and the
        // "inprogress" status are not sent.
        databaseHelper.updateFisheryRecord(houseId, typeId, natureId, locationId, ownershipId, maleMembers, femaleMembers, children,
                fishCaptureFullTimeMale, fishCaptureFullTimeFemale, fishCapturePartTimeMale, fishCapturePartTimeFemale,
                fishCultureFullTimeMale, fishCultureFullTimeFemale, fishCulturePartTimeMale, fishCulturePartTimeFemale,
                peelingMale, peelingFemale, boatMale, boatFemale, marketingMale, marketingFemale, ornamentalMale,
                ornamentalFemale, fisheryLabourMale, fisheryLabourFemale, othersMale, othersFemale, mechanizedTrawler,
                mechanizedGillNetters, mechanizedLiners, mechanizedSeiners, motorizedTrawler, motorizedGillNetters,
                motorizedLiners, motorizedSeiners, nonMotorizedTrawler, nonMotorizedGillNetters, nonMotorizedLiners,
                nonMotorizedSeiners, dragNets, trawlNets, hookAndLines, castNets, gillNets, setBarriers, othersSpecify, null,
                timestamp, timestamp);
        AlertDialog.Builder builder = new AlertDialog.Builder(i());
        builder.setTitle(a(R.string.app_name));
        // The confirmation text is a literal here, while saveFisheryData uses the
        // data_saved_successfully resource.
        builder.setMessage("Data updated Successfully.");
        builder.setPositiveButton("OK", new DialogInterface.OnClickListener()
        {
            @Override
            public void onClick(DialogInterface dialog, int which)
            {
                SummaryPageFragment nextFragment = new SummaryPageFragment();
                Bundle bundle = new Bundle();
                bundle.putString("houseid", houseId);
                bundle.putString("occupation", occupation);
                bundle.putString("agriculture_holding", agricultureHolding);
                bundle.putString("educational_status", educationalStatus);
                bundle.putString("caste", caste);
                bundle.putString("annual_income", annualIncome);
                bundle.putString("availing_financial_support", financialSupport);
                bundle.putString("nature_of_fishing", natureOfFishing);
                bundle.putString("poultry_farm_name", poultryFarmName);
                nextFragment.g(bundle);
                t transaction = i().e().a();
                transaction.a(R.id.fragment_container, nextFragment, null);
                transaction.a((String) null);
                transaction.c();
            }
        });
        builder.show();
    }

    /**
     * True when at least one of the three checkboxes is checked. validateFields uses it as its
     * only fishing-activity check.
     */
    public boolean isFishingActivitySelected()
    {
        return inlandCheck.isChecked() || marineCheck.isChecked() || brakishWaterCheck.isChecked();
    }

    /**
     * Looks up seven summary views in the given view and sets each one's text only when its
     * context string is non-null and non-empty. It also refreshes timestamp, so the value sent on
     * save reflects this call. A missing view throws out of the try, leaving later views unset;
     * the exception is logged.
     */
    public void showHouseholdSummary(View view)
    {
        timestamp = new SimpleDateFormat("dd-MM-yyyy HH:mm:ss.SSS").format(new Date());
        try
        {
            occupationView = (MyTextView) view.findViewById(R.id.occupation);
            if (occupation != null && occupation.length() > 0)
            {
                occupationView.setText(occupation);
            }
            agricultureHoldingView = (MyTextView) view.findViewById(R.id.aggriculture_holding);
            if (agricultureHolding != null && agricultureHolding.length() > 0)
            {
                agricultureHoldingView.setText(agricultureHolding);
            }
            educationalStatusView = (MyTextView) view.findViewById(R.id.educational_status);
            if (educationalStatus != null && educationalStatus.length() > 0)
            {
                educationalStatusView.setText(educationalStatus);
            }
            casteView = (MyTextView) view.findViewById(R.id.caste);
            if (caste != null && caste.length() > 0)
            {
                casteView.setText(caste);
            }
            annualIncomeView = (MyTextView) view.findViewById(R.id.anual_income);
            if (annualIncome != null && annualIncome.length() > 0)
            {
                annualIncomeView.setText(annualIncome);
            }
            financialSupportView = (MyTextView) view.findViewById(R.id.availing_financial_suport);
            if (financialSupport != null && financialSupport.length() > 0)
            {
                financialSupportView.setText(financialSupport);
            }
            natureOfFishingText = (MyTextView) view.findViewById(R.id.nature_of_fishing_activity);
            if (natureOfFishing != null && natureOfFishing.length() > 0)
            {
                natureOfFishingText.setText(natureOfFishing);
            }
        }
        catch (Exception e)
        {
            Log.d("EXCEPTION", " " + e);
        }
    }

    /**
     * Only delegates to the superclass; nothing of this class is released or saved here.
     */
    @Override
    public void d()
    {
        super.d();
    }

    /**
     * When a fishery row exists for houseId, copies it back into the form. An exception at any
     * step is logged and stops the copy, leaving fields after the failing one as they were.
     */
    @Override
    public void p()
    {
        super.p();
        try
        {
            if (databaseHelper.getFisheryRecordCount(houseId) > 0)
            {
                FisheryRecord record = databaseHelper.getFisheryRecord(houseId);
                // The stored value is parsed and used directly as the spinner position. With
                // "Select" at position 0, a stored "2" selects the second loaded entry, and a
                // non-numeric value throws into the catch before any text field is filled.
                waterBodyTypeSpinner.setSelection(Integer.parseInt(record.getWaterBodyType()));
                waterBodyLocationSpinner.setSelection(Integer.parseInt(record.getWaterBodyLocation()));
                waterBodyNatureSpinner.setSelection(Integer.parseInt(record.getWaterBodyNature()));
                waterBodyOwnershipSpinner.setSelection(Integer.parseInt(record.getWaterBodyOwnership()));
                // Stored strings go back into the fields as-is, so an empty stored value produces
                // a blank field that validateFields will later reject.
                maleMembersEdit.setText(record.getMaleMembers());
                femaleMembersEdit.setText(record.getFemaleMembers());
                childrenEdit.setText(record.getChildren());
                fishCaptureFullTimeMaleEdit.setText(record.getFishCaptureFullTimeMale());
                fishCaptureFullTimeFemaleEdit.setText(record.getFishCaptureFullTimeFemale());
                fishCapturePartTimeMaleEdit.setText(record.getFishCapturePartTimeMale());
                fishCapturePartTimeFemaleEdit.setText(record.getFishCapturePartTimeFemale());
                fishCultureFullTimeMaleEdit.setText(record.getFishCultureFullTimeMale());
                fishCultureFullTimeFemaleEdit.setText(record.getFishCultureFullTimeFemale());
                fishCulturePartTimeMaleEdit.setText(record.getFishCulturePartTimeMale());
                fishCulturePartTimeFemaleEdit.setText(record.getFishCulturePartTimeFemale());
                peelingMaleEdit.setText(record.getPeelingMale());
                peelingFemaleEdit.setText(record.getPeelingFemale());
                boatMaleEdit.setText(record.getBoatMale());
                boatFemaleEdit.setText(record.getBoatFemale());
                marketingMaleEdit.setText(record.getMarketingMale());
                marketingFemaleEdit.setText(record.getMarketingFemale());
                ornamentalMaleEdit.setText(record.getOrnamentalMale());
                ornamentalFemaleEdit.setText(record.getOrnamentalFemale());
                fisheryLabourMaleEdit.setText(record.getFisheryLabourMale());
                fisheryLabourFemaleEdit.setText(record.getFisheryLabourFemale());
                othersMaleEdit.setText(record.getOthersMale());
                othersFemaleEdit.setText(record.getOthersFemale());
                mechanizedTrawlerEdit.setText(record.getMechanizedTrawler());
                mechanizedGillNettersEdit.setText(record.getMechanizedGillNetters());
                mechanizedLinersEdit.setText(record.getMechanizedLiners());
                mechanizedSeinersEdit.setText(record.getMechanizedSeiners());
                motorizedTrawlerEdit.setText(record.getMotorizedTrawler());
                motorizedGillNettersEdit.setText(record.getMotorizedGillNetters());
                motorizedLinersEdit.setText(record.getMotorizedLiners());
                motorizedSeinersEdit.setText(record.getMotorizedSeiners());
                nonMotorizedTrawlerEdit.setText(record.getNonMotorizedTrawler());
                nonMotorizedGillNettersEdit.setText(record.getNonMotorizedGillNetters());
                nonMotorizedLinersEdit.setText(record.getNonMotorizedLiners());
                nonMotorizedSeinersEdit.setText(record.getNonMotorizedSeiners());
                dragNetsEdit.setText(record.getDragNets());
                trawlNetsEdit.setText(record.getTrawlNets());
                hookAndLinesEdit.setText(record.getHookAndLines());
                castNetsEdit.setText(record.getCastNets());
                gillNetsEdit.setText(record.getGillNets());
                setBarriersEdit.setText(record.getSetBarriers());
                othersSpecifyEdit.setText(record.getOthersSpecify());
            }
        }
        catch (Exception e)
        {
            Log.d("EXCEPTION", " " + e);
        }
    }
}
