package obtenix.app.com.livecencius;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Paint;
import android.os.Bundle;
import android.support.v4.a.j;
import android.support.v4.a.t;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import obtenix.app.com.livecencius.adapter.CamelAdapter;
import obtenix.app.com.livecencius.adapter.CamelRecord;
import obtenix.app.com.livecencius.adapter.DonkeyMaleTotalWatcher;
import obtenix.app.com.livecencius.c.DonkeyFemaleData;
import obtenix.app.com.livecencius.c.DonkeyMaleData;
import obtenix.app.com.livecencius.c.DonkeyTotalsWatcher;
import obtenix.app.com.livecencius.c.MaleDonkeyAdapter;
import obtenix.app.com.livecencius.c.MaleDonkeyRosterAdapter;
import obtenix.app.com.livecencius.calculation.SumLinker;
import obtenix.app.com.livecencius.camel.TotalLinker;
import obtenix.app.com.livecencius.dialog.LivestockEditDialogs;
import obtenix.app.com.livecencius.goat.GoatFemaleAdapter;
import obtenix.app.com.livecencius.goat.GoatFemaleData;
import obtenix.app.com.livecencius.goat.GoatMaleAdapter;
import obtenix.app.com.livecencius.goat.GoatMaleData;
import obtenix.app.com.livecencius.goat.GoatTotals;
import obtenix.app.com.livecencius.h.HorseFemaleData;
import obtenix.app.com.livecencius.h.HorseMaleData;
import obtenix.app.com.livecencius.h.HorseTotalCalculator;
import obtenix.app.com.livecencius.h.MaleHorseAdapter;
import obtenix.app.com.livecencius.l.CamelEntry;
import obtenix.app.com.livecencius.l.CamelTotals;
import obtenix.app.com.livecencius.m.HorseAdapter;
import obtenix.app.com.livecencius.m.HorseEntry;
import obtenix.app.com.livecencius.m.HorseTotals;
import obtenix.app.com.livecencius.n.SheepData;
import obtenix.app.com.livecencius.n.SheepDetailsAdapter;

import utills.AppHelper;
import utills.CustomButtonView;
import utills.MyTextView;
import utills.MyTextViewBold;

/**
 * This class holds the state of one livestock census entry screen. It keeps view references for
 * the per-species count sections (male, female and combined layouts with their inputs), the list
 * adapters, the spinner data, and the text values read from the form.
 *
 * This screen takes per-species livestock counts for one household. Each species shows its own
 * male and female layout, and the running male, female and total counts come from records already
 * saved for that household.
 */
public class LivestockEntryFragment extends j {

    MyTextViewBold maleCountText;
    MyTextViewBold femaleCountText;
    MyTextViewBold totalCountText;
    MyTextViewBold maleOldAgeLabel;
    MyTextViewBold maleCattleLabel;
    private RecyclerView entryRecyclerView;
    private Context context;
    private List<EmptyTotals> censusEntries;
    private ArrayAdapter<String> genderAdapter;
    private String selectedSpeciesName;
    private MyTextView entryDateView;
    private MyTextView stateText;
    private MyTextView districtText;
    private MyTextView blockText;
    private ArrayList<Breed> breedItems;
    private ArrayList<String> breedNames;
    private LinearLayout maleLayout;
    private LinearLayout femaleLayout;
    private EditText underOneYearEdit;
    private EditText femaleAgeEdit;
    private EditText inMilkEdit;
    private EditText dryEdit;
    private EditText notCalvedOnceEdit;
    private EditText femaleOthersEdit;
    private EditText femaleSubtotalEdit;
    private TextView speciesNameText;
    private CustomButtonView addMoreButton;
    private CustomButtonView submitButton;
    private CustomButtonView resetButton;
    private CustomButtonView saveButton;
    private RadioButton ruralRadio;
    private RadioButton sexRadioButton;
    private RadioGroup radioGroup;
    private MyTextViewBold cattleFemaleFirstLabel;
    private MyTextViewBold cattleFemaleTopLabel;
    private Spinner speciesSpinner;
    private ArrayList<String> speciesList;
    private ArrayList<String> genderNames;
    private DatabaseHelper database;
    private Spinner breedSpinner;
    private ArrayList<String> breedList;
    private ArrayList<String> speciesNames;
    private ArrayList<String> otherBreedList;
    private ArrayList<String> otherBreedOptions;
    private ArrayList<Species> speciesItems;
    private ArrayList<Breed> otherBreedItems;
    private ArrayAdapter<String> speciesAdapter;
    private ArrayAdapter<String> breedAdapter;
    private Spinner genderSpinner;
    private Spinner breedTypeSpinner;
    private ArrayList<String> breedTypeList;
    private ArrayList<CamelRecord> camelRecords;
    private ArrayList<CamelEntry> pigRecords;
    private MaleCattleAdapter maleAdapter;
    private MaleScheduleAdapter maleBuffaloAdapter;
    private obtenix.app.com.livecencius.camel.CamelAdapter muleAdapter;
    private obtenix.app.com.livecencius.h.HorseAdapter horseFemaleAdapter;
    private MaleDonkeyRosterAdapter donkeyMaleAdapter;
    private GoatFemaleAdapter goatFemaleAdapter;
    private MaleHorseAdapter horseMaleAdapter;
    private FemaleCattleAdapter femaleCattleAdapter;
    private FemaleScheduleAdapter femaleBuffaloAdapter;
    private GoatMaleAdapter goatMaleAdapter;
    private MaleDonkeyAdapter donkeyFemaleAdapter;
    private CamelAdapter camelAdapter;
    private obtenix.app.com.livecencius.l.CamelAdapter pigAdapter;
    private MyTextView annualIncomeView;
    private MyTextView villageText;
    private MyTextView occupationView;
    private MyTextView holdingView;
    private MyTextView educationalStatusView;
    private MyTextView casteView;
    private MyTextViewBold blockLabel;
    private MyTextViewBold villageLabel;
    private MyTextViewBold genderLabel;
    private Dialog dialog;
    private ListView maleListView;
    private ListView femaleListView;
    private Button maleCloseButton;
    private Button femaleCloseButton;
    private ImageView maleCloseImage;
    private ImageView femaleCloseImage;
    private ArrayList<AnimalRecord> cattleRecords;
    private ArrayList<HorseEntry> ponyRecords;
    private ArrayList<BovineRecord> bovineList;
    private ArrayList<GoatFemaleData> goatFemaleList;
    private ArrayList<GoatMaleData> goatMaleList;
    private ArrayList<SheepData> sheepRecords;
    private ArrayList<SheepData> sheepList;
    private ArrayList<HorseMaleData> horseMaleList;
    private ArrayList<HorseFemaleData> horseFemaleList;
    private ArrayList<DonkeyMaleData> donkeyMaleList;
    private ArrayList<DonkeyFemaleData> donkeyFemaleList;
    private EditText buffaloCountNineteen;
    private EditText buffaloCountTwenty;
    private EditText buffaloCountTwentyOne;
    private EditText buffaloCountTwentyTwo;
    private LinearLayout goatMaleFemaleLayout;
    private LinearLayout goatMaleLayout;
    private LinearLayout goatFemaleLayout;
    private EditText goatCountOne;
    private EditText goatCountTwo;
    private EditText goatCountThree;
    private EditText goatCountFour;
    private EditText goatCountFive;
    private EditText goatCountSix;
    private MyTextViewBold breedNameLabel;
    private LinearLayout sheepMaleFemaleLayout;
    private LinearLayout sheepMaleLayout;
    private LinearLayout sheepFemaleLayout;
    private LinearLayout pigMaleFemaleLayout;
    private LinearLayout pigMaleLayout;
    private LinearLayout pigFemaleLayout;
    private EditText sheepCountOne;
    private EditText sheepCountTwo;
    private EditText sheepCountThree;
    private EditText sheepCountFour;
    private EditText pigCountOne;
    private EditText pigCountTwo;
    private MyTextView financialSupportView;
    private MyTextView speciesTypeDefinedText;
    private MyTextView genderDefinedText;
    private MyTextView breedDefinedText;
    private LinearLayout buffaloMaleFemaleLayout;
    private LinearLayout buffaloMaleLayout;
    private LinearLayout buffaloFemaleLayout;
    private EditText buffaloCountOne;
    private EditText buffaloCountTwo;
    private EditText buffaloCountThree;
    private EditText buffaloCountFour;
    private EditText buffaloCountFive;
    private EditText buffaloCountSix;
    private EditText buffaloCountSeven;
    private EditText buffaloCountEight;
    private EditText buffaloCountNine;
    private EditText buffaloCountTen;
    private EditText buffaloCountEleven;
    private EditText buffaloCountTwelve;
    private EditText buffaloCountThirteen;
    private EditText buffaloCountFourteen;
    private EditText buffaloCountFifteen;
    private EditText buffaloCountSixteen;
    private EditText buffaloCountSeventeen;
    private EditText buffaloCountEighteen;
    private LinearLayout ponyMaleFemaleLayout;
    private LinearLayout ponyMaleLayout;
    private LinearLayout ponyFemaleLayout;
    private EditText ponyCountOne;
    private EditText ponyCountTwo;
    private EditText ponyCountThree;
    private EditText ponyCountFour;
    private EditText ponyCountFive;
    private EditText ponyCountSix;
    private LinearLayout donkeyMaleFemaleLayout;
    private LinearLayout donkeyMaleLayout;
    private LinearLayout donkeyFemaleLayout;
    private EditText donkeyCountOne;
    private EditText donkeyCountTwo;
    private EditText donkeyCountThree;
    private EditText donkeyCountFour;
    private EditText donkeyCountFive;
    private EditText donkeyCountSix;
    private EditText donkeyCountSeven;
    private EditText donkeyCountEight;
    private LinearLayout muleMaleFemaleLayout;
    private LinearLayout muleMaleLayout;
    private LinearLayout muleFemaleLayout;
    private EditText muleCountOne;
    private EditText muleCountTwo;
    private EditText muleCountThree;
    private EditText pigCountThree;
    private EditText pigCountFour;
    private LinearLayout camelMaleFemaleLayout;
    private LinearLayout camelMaleLayout;
    private LinearLayout camelFemaleLayout;
    private EditText camelCountOne;
    private EditText camelCountTwo;
    private EditText camelCountThree;
    private EditText camelCountFour;
    private EditText camelCountFive;
    private EditText camelCountSix;
    private AppHelper commonHelper;
    private ArrayList<LivestockEntry> livestockGroups;
    private CustomButtonView buffaloAddMore;
    private CustomButtonView buffaloSubmit;
    private CustomButtonView buffaloSaveButton;
    private LinearLayout horseMaleFemaleLayout;
    private LinearLayout horseMaleLayout;
    private LinearLayout horseFemaleLayout;
    private EditText horseCountOne;
    private EditText horseCountTwo;
    private EditText horseCountThree;
    private EditText horseCountFour;
    private EditText horseCountFive;
    private EditText horseCountSix;
    private LinearLayout rabbitLayout;
    private RelativeLayout otherBreedLayout;
    private RelativeLayout genderLayout;
    private LinearLayout mithunMaleFemaleLayout;
    private LinearLayout mithunMaleLayout;
    private LinearLayout mithunFemaleLayout;
    private EditText mithunCountOne;
    private EditText mithunCountTwo;
    private EditText mithunCountThree;
    private EditText mithunCountFour;
    private EditText mithunCountFive;
    private EditText mithunCountSix;
    private LinearLayout dogLayout;
    private EditText dogPrimaryEdit;
    private EditText dogSecondaryEdit;
    private EditText dogTotalEdit;
    private LivestockFormValidator validator;
    private String entryId;
    private Spinner otherBreedSpinner;
    private LinearLayout otherBreedContainer;
    private CustomButtonView nextButton;
    private CustomButtonView previousButton;
    private ArrayList<String> pendingRecords;
    private RelativeLayout speciesLayout;
    private RelativeLayout breedLayout;
    private RelativeLayout breedTypeLayout;
    /**
     * This stays null until a date is set. It is separate from entryDateView, which only displays
     * the date.
     */
    private String entryDate = null;
    /**
     * Household profile values start as empty strings, while the selection and count values below
     * start as null. Code reading them must handle both. sumValues skips null and blank alike.
     */
    private String occupation = "";
    private String agricultureHolding = "";
    private String educationalStatus = "";
    private String caste = "";
    private String annualIncome = "";
    private String financialSupport = "";
    private String fishingNature = "";
    private String poultryFarmName = "";
    /**
     * Gender starts as "Male" rather than null, so it always has a value even if the gender
     * spinner is never touched.
     */
    String gender = "Male";
    /**
     * The selection, total and per-column values stay null until they are filled from the form.
     */
    String speciesValue = null;
    String breedValue = null;
    String breedTypeValue = null;
    String otherBreedValue = null;
    String maleTotal = null;
    String femaleTotal = null;
    String grandTotal = null;
    String ageGroup = null;
    String maleValueOne = null;
    String maleValueTwo = null;
    String maleValueThree = null;
    String maleValueFour = null;
    String maleValueFive = null;
    String maleValueSix = null;
    String maleValueSeven = null;
    String femaleValueFour = null;
    String femaleValueFive = null;
    String femaleValueSix = null;
    String femaleValueSeven = null;
    String rabbitPrimaryValue = null;
    String rabbitSecondaryValue = null;
    String rabbitExtra = null;
    String dogPrimaryValue = null;
    String dogSecondaryValue = null;
    String dogExtra = null;
    String elephantPrimaryValue = null;
    String elephantSecondaryValue = null;
    String elephantExtra = null;
    String quantityOne = null;
    String quantityTwo = null;
    String quantityThree = null;
    String extraOne = null;
    String extraTwo = null;
    String extraThree = null;
    String surveyNo = null;
    String category = null;
    String breed = null;
    String ageGroupDetail = null;
    String breedType = null;
    String holding = null;
    String address = null;
    String comment = null;
    String breedNotes = null;
    String districtName = null;
    String blockName = null;
    String draftNote = null;
    /**
     * Edit state is kept as text. It starts as "no", so comparisons must use the exact string, not
     * a boolean.
     */
    private String editMode = "no";
  private RecyclerView recyclerView;
  private List<EmptyTotals> entryList;
  private String farmId;
  /** The cattle male fields, named for their ids; maleSubtotalEdit is the subtotal. */
  private EditText cattleMaleAgeEdit,forBreedingOnlyEdit,agricultureAndBreedingEdit,bullockCartEdit,maleOthersEdit,maleSubtotalEdit,forAgricultureOnlyEdit;
  private TextView speciesDefinedText;
  private CensusDetailAdapter entryAdapter;
  private ArrayList<String> speciesTypeNames,displayItems;
  private ArrayList<Breed> itemList;
  private ArrayAdapter<String> speciesTypeAdapter,otherBreedAdapter;
  private MyTextView householdText,houseNoText,areaTypeText;
  private EditText buffaloFemaleDryEdit,buffaloFemaleNotCalvedOnceEdit,buffaloFemaleOthersEdit,buffaloFemaleSubtotalEdit;
  /**
   * These are the sheep male fields: up to one year, above one year, and the subtotal.
   */
  private EditText maleSheepUptoOneYearEdit, maleSheepOneYearAboveEdit, maleSheepSubtotalEdit;
  private EditText femaleSheepUptoOneYearEdit, femaleSheepOneYearAboveEdit, femaleSheepSubtotalEdit;
  private EditText horseMaleUnderThreeYearsEdit, horseMaleCartCarriageEdit, horseMaleSportEdit, horseMaleSubtotalEdit;
  /**
   * These are the horse female fields: under three years, cart or carriage, sport, and the female
   * subtotal.
   */
  private EditText horseFemaleUnderThreeYearsEdit, horseFemaleCartCarriageEdit,horseFemaleSportEdit,horseFemaleSubtotalEdit;
  /**
   * These are the goat male fields: under one year, one year and above, and the subtotal.
   */
  private EditText maleGoatUnderOneYearEdit, maleGoatOneYearAboveEdit, maleGoatSubtotalEdit;
  /** The goat female fields, with the subtotal last. */
  private EditText femaleGoatUnderOneYearEdit, femaleGoatInMilkEdit, femaleGoatDryEdit, femaleGoatNotCalvedOnceEdit, femaleGoatSubtotalEdit;
  /** The buffalo male fields. */
  private EditText buffaloMaleAgeEdit,buffaloForBreedingOnlyEdit,buffaloAgricultureAndBreedingEdit,buffaloBullockCartEdit,buffaloOthersEdit,buffaloForAgricultureOnlyEdit,buffaloSubtotalEdit;
  private EditText buffaloFemaleUnderOneYearEdit,buffaloFemaleAgeEdit,buffaloFemaleInMilkEdit;
  private LinearLayout femalePigLayout,breedTypeContainer;
  /**
   * These are the pig male fields: under six months, six months and above, and the subtotal.
   */
  private EditText malePigUnderSixMonthsEdit,malePigSixMonthsAboveEdit,malePigSubtotalEdit;
  private EditText femalePigUnderSixMonthsEdit,femalePigSixMonthsAboveEdit,femalePigSubtotalEdit;
  private LinearLayout poniesMaleLayout;
  /**
   * These are the pony male fields: under three years, cart or carriage, sport, and the subtotal.
   */
  private EditText ponyMaleUnderThreeYearsEdit,ponyMaleCartCarriageEdit,ponyMaleSportEdit,ponyMaleSubtotalEdit;
  private EditText ponyFemaleUnderThreeYearsEdit,ponyFemaleCartCarriageEdit,ponyFemaleSportEdit,femalePonySubtotalEdit;
  private LinearLayout maleMuleLayout,femaleMuleLayout;
  /**
   * These are the mule male fields: under three years, three years and above, and the subtotal.
   */
  private EditText maleMuleUnderThreeYearsEdit,maleMuleThreeYearsAboveEdit,maleMuleSubtotalEdit;
  private EditText maleDonkeyUnderThreeYearsEdit,maleDonkeyThreeYearsAboveEdit,maleDonkeySubtotalEdit;
  private EditText femaleDonkeyUnderThreeYearsEdit,femaleDonkeyThreeYearsAboveEdit,femaleDonkeySubtotalEdit;
  private AppHelper alertHelper;
  private ArrayList<SpeciesCategory> livestockList;
  private CustomButtonView poultryButton,fisheryButton,equipmentButton;
  private LinearLayout femaleCamelLayout;
  private EditText maleCamelUnderFourYearsEdit, maleCamelFourYearsAboveEdit, maleCamelSubtotalEdit;
  /**
   * These are the camel female fields: under four years, four and above, and the subtotal.
   */
  private EditText femaleCamelUnderFourYearsEdit, femaleCamelFourYearsAboveEdit, femaleCamelSubtotalEdit;
  private LinearLayout femaleMithunLayout;
  /** The mithun male fields. */
  private EditText maleMithunUptoThreeYearsEdit,maleMithunOverThreeYearsEdit,maleMithunSubtotalEdit;
  /**
   * These are the mithun female fields: up to three years, over three years, and the subtotal.
   */
  private EditText femaleMithunUptoThreeYearsEdit, femaleMithunOverThreeYearsEdit, femaleMithunSubtotalEdit;
  /**
   * The rabbit fields. Dog and Elephant also use these three fields.
   */
  private EditText rabbitMaleEdit,rabbitFemaleEdit,rabbitTotalEdit;
  String species = null;

    private RadioButton selectedRadioButton;
    private RadioGroup sexRadioGroup;
    private ArrayList<CamelRecord> camelEntries;
    private obtenix.app.com.livecencius.camel.CamelAdapter listviewAdapter;
    private ListView animalListView;
    private Button closeButton;
    private ImageView closeImage2;
    private ArrayList<String> farmerIds;
    String maleAgeVal = null;
    String forBreedingOnlyVal = null;
    String agricultureAndBreedingVal = null;
    String bullockCartVal = null;
    String maleOthersVal = null;
    String maleExtraVal = null;
    String maleSubtotalVal = null;
    String underOneYearVal = null;
    String femaleAgeVal = null;
    String inMilkVal = null;
    String dryVal = null;
    String notCalvedOnceVal = null;
    String femaleOthersVal = null;
    String femaleTotalVal = null;
    String forAgricultureOnlyVal = null;
    String additionalValue = null;
    String additionalValue2 = null;
    private ArrayList<String> speciesNameList;
    String ageGroup2 = null;
    String extraValueTwo = null;
    String femaleField1 = null;
    String femaleField2 = null;
    String femaleField3 = null;
    String extraInfo = null;
    String femaleField6 = null;
    String extraNoteOne = null;
    String extraNoteFour = null;
    String femaleExtra2 = null;
    /**
     * Written with each record as "yes" when the breed came from the other-breed list and "no"
     * when it came from the standard list.
     */
    private String otherBreedFlag = "no";

    String count1 = null;
    String extraNoteTwo = null;
    String errorMessage = null;
    String extraNoteFifth = null;
    String remarks=null;
    String firstCount=null;
    String secondCount=null;
    String totalCount=null;
    String maleValue1 = null, maleValue2 = null, maleValue3 = null;
    String femaleValue1 = null, femaleValue2 = null, femaleValue3 = null;
    String totalEntered = null;
    String ageValue = null;
    String secondValue = null;
    String thirdValue = null;

    String subTotal1 = null;

    String maleField7 = null;

    String total4 = null;

    String muleValueExtra = null;
    private ArrayList<GoatMaleData> goatRecords;
    private ArrayList<HorseMaleData> horseRecords;
    private ArrayList<DonkeyMaleData> donkeyRecords;
    private ArrayList<CamelEntry> pigEntries;

    private HorseAdapter ponyAdapter;

    private ArrayList<HorseEntry> ponyList;

    private MaleHorseAdapter horseAdapter2;

    private MaleScheduleAdapter buffaloAdapter;
    private MaleCattleAdapter cattleAdapter;

    private GoatMaleAdapter goatAdapter;
    private SheepDetailsAdapter sheepAdapter;

    private MaleDonkeyRosterAdapter donkeyAdapter2;
    private ArrayList<GoatFemaleData> goatList;
    private ArrayList<HorseFemaleData> horseList;
    private ArrayList<DonkeyFemaleData> donkeyList;
    String extraValueOne = null;
    String firstName = null;
    String lastName = null;

    private ListView animalListView2;
    private FemaleCattleAdapter cattleAdapter2;
    private FemaleScheduleAdapter buffaloAdapter2;
    private GoatFemaleAdapter goatAdapter2;
    private obtenix.app.com.livecencius.h.HorseAdapter horseAdapter;
    private MaleDonkeyAdapter donkeyAdapter;
    private Button closeButton2;

    private ImageView closeImage;

    /**
     * This resets the first count form: seven text inputs and three spinners. Every view field it
     * touches must already be bound, because any one still null throws NullPointerException
     * partway through and leaves the form half cleared.
     */
    public void clearFirstForm(){
        cattleMaleAgeEdit.setText(null);
        forBreedingOnlyEdit.setText(null);
        agricultureAndBreedingEdit.setText(null);
        forAgricultureOnlyEdit.setText(null);
        bullockCartEdit.setText(null);
        maleOthersEdit.setText(null);
        maleSubtotalEdit.setText(null);
        // Index 0 selects the first item of each spinner's adapter. breedSpinner, breedTypeSpinner
        // and genderSpinner are also reset by clearSecondForm, so clearing either form drops the
        // shared breed, breed type and gender choices for both.
        breedSpinner.setSelection(0);
        breedTypeSpinner.setSelection(0);
        genderSpinner.setSelection(0);
    }
    /**
     * This is the counterpart of clearFirstForm for the seven female count inputs. It has the same
     * rule: every view field used here must be bound before the call.
     */
    public void clearSecondForm(){
        underOneYearEdit.setText(null);
        femaleAgeEdit.setText(null);
        inMilkEdit.setText(null);
        dryEdit.setText(null);
        notCalvedOnceEdit.setText(null);
        femaleOthersEdit.setText(null);
        femaleSubtotalEdit.setText(null);
        // These are the same three spinners that clearFirstForm resets. Order of the two clear
        // calls does not matter, since both set index 0.
        breedSpinner.setSelection(0);
        breedTypeSpinner.setSelection(0);
        genderSpinner.setSelection(0);
    }
    // Adds up the non-blank entries of the list as integers.
    public int sumValues(ArrayList<String> list){
        // Entries are parsed one at a time, so a single bad entry aborts the whole sum. For
        // example, ["3", null, "", "4"] gives 7, and an empty list gives 0. A null list throws
        // NullPointerException at the size() call, before any entry is read.
        int total=0;
        for (int i=0;i<list.size();i++){
            // Null and whitespace-only entries count as zero. The trim is used only for this test,
            // though. The untrimmed text goes to Integer.parseInt, so " 5" or "5 " throws
            // NumberFormatException, and so do "abc" and "2.5". Callers must pass plain integer
            // text, or blanks.
            if (list.get(i)!=null&&list.get(i).trim().length()>0)
            total=total+Integer.parseInt(list.get(i));
        }
        // The sum is plain int addition, so totals beyond Integer.MAX_VALUE wrap to negative
        // numbers without any error.
        return total;
    }

    @Override
  public View a(LayoutInflater inflater, ViewGroup group, Bundle savedInstanceState) {
       View view = inflater.inflate(R.layout.fragment_schedule3, group, false);
       speciesLayout=(RelativeLayout)view.findViewById(R.id.species_container);
       breedTypeLayout=(RelativeLayout)view.findViewById(R.id.breed_container);
       breedLayout=(RelativeLayout)view.findViewById(R.id.species_type_container);
       genderLayout=(RelativeLayout)view.findViewById(R.id.gender_container);
       otherBreedLayout=(RelativeLayout)view.findViewById(R.id.other_spinner_rel_container);
       // The entry timestamp uses day-month-year order and 24-hour time down to milliseconds. It
       // is formatted in the device's default locale and time zone.
       entryDate = new SimpleDateFormat("dd-MM-yyyy HH:mm:ss.SSS").format(new Date());
       validator = new LivestockFormValidator(i());
       LiveCenciusActivity.setStatusText("LIVESTOCK");
       alertHelper =new AppHelper(i());
       bindViews(view);
       maleCattleLabel=(MyTextViewBold)view.findViewById(R.id.male_cattle_upto_one_and_half_year);
       breedNameLabel=(MyTextViewBold)view.findViewById(R.id.breed_name_label);
       maleOldAgeLabel=(MyTextViewBold)view.findViewById(R.id.top_text_cattle);
       cattleFemaleFirstLabel=(MyTextViewBold)view.findViewById(R.id.cattle_female_first);
       cattleFemaleTopLabel=(MyTextViewBold)view.findViewById(R.id.cattle_female_top);
       maleLayout = (LinearLayout) view.findViewById(R.id.male_layout);
       femaleLayout = (LinearLayout) view.findViewById(R.id.female_layout);
       genderLabel = (MyTextViewBold) view.findViewById(R.id.gender_label);
       otherBreedSpinner = (Spinner) view.findViewById(R.id.other_spinner);
       previousButton = (CustomButtonView) view.findViewById(R.id.previous_button);
       nextButton = (CustomButtonView) view.findViewById(R.id.next_button);
       otherBreedContainer = (LinearLayout) view.findViewById(R.id.other_spinner_container);
       muleMaleFemaleLayout = (LinearLayout) view.findViewById(R.id.mule_male_female_layout);
       maleMuleLayout = (LinearLayout) view.findViewById(R.id.male_mule_layout);
       femaleMuleLayout = (LinearLayout) view.findViewById(R.id.female_mule_layout);
       maleMuleUnderThreeYearsEdit = (EditText) view.findViewById(R.id.male_under_three_year_mule_edit);
       maleMuleThreeYearsAboveEdit = (EditText) view.findViewById(R.id.male_mule_three_years_and_above_edit);
       maleMuleSubtotalEdit = (EditText) view.findViewById(R.id.male_mule_subtotal_edit);
       // The mule male subtotal field is passed after the two age-band fields. It is not among the
       // fields passed to applyInputLimits.
       TotalLinker textWatcher=new TotalLinker();
       textWatcher.linkSum(maleMuleUnderThreeYearsEdit,maleMuleThreeYearsAboveEdit,maleMuleSubtotalEdit);
       breedTypeContainer = (LinearLayout) view.findViewById(R.id.breed_type_container);
       sheepMaleFemaleLayout = (LinearLayout) view.findViewById(R.id.sheep_male_female_layout);
       sheepMaleLayout = (LinearLayout) view.findViewById(R.id.sheep_male_layout);
       sheepFemaleLayout = (LinearLayout) view.findViewById(R.id.sheep_female_layout);
       camelMaleFemaleLayout = (LinearLayout) view.findViewById(R.id.camel_male_female_layout);
       camelMaleLayout = (LinearLayout) view.findViewById(R.id.camel_male_layout);
       femaleCamelLayout = (LinearLayout) view.findViewById(R.id.female_camel_layout);
       maleSheepUptoOneYearEdit = (EditText) view.findViewById(R.id.male_sheep_upto_one_year_edit);
       maleSheepOneYearAboveEdit = (EditText) view.findViewById(R.id.male_sheep_one_year_above_edit);
       maleSheepSubtotalEdit = (EditText) view.findViewById(R.id.male_sheep_subtotal_edit);
       maleCamelUnderFourYearsEdit = (EditText) view.findViewById(R.id.male_camel_under_four_years_edit);
       maleCamelFourYearsAboveEdit = (EditText) view.findViewById(R.id.male_camel_four_years_above_edit);
       maleCamelSubtotalEdit = (EditText) view.findViewById(R.id.male_camel_subtotal_edit);
       // DonkeyMaleTotalWatcher is also used for the camel and rabbit triples, and each triple
       // gets its own instance.
       DonkeyMaleTotalWatcher camelTotalWatcher = new DonkeyMaleTotalWatcher();
       camelTotalWatcher.linkTotals(maleCamelUnderFourYearsEdit, maleCamelFourYearsAboveEdit, maleCamelSubtotalEdit);
       femaleCamelUnderFourYearsEdit = (EditText) view.findViewById(R.id.female_camel_under_four_years_edit);
       femaleCamelFourYearsAboveEdit = (EditText) view.findViewById(R.id.female_four_and_above_edit);
       femaleCamelSubtotalEdit = (EditText) view.findViewById(R.id.female_camel_subtotal_edit);
       DonkeyMaleTotalWatcher femaleCamelTotal = new DonkeyMaleTotalWatcher();
       femaleCamelTotal.linkTotals(femaleCamelUnderFourYearsEdit, femaleCamelFourYearsAboveEdit, femaleCamelSubtotalEdit);
       obtenix.app.com.livecencius.n.TotalCalculator sheepTotal = new obtenix.app.com.livecencius.n.TotalCalculator();
       sheepTotal.linkSums(maleSheepUptoOneYearEdit, maleSheepOneYearAboveEdit, maleSheepSubtotalEdit);
       femaleSheepUptoOneYearEdit = (EditText) view.findViewById(R.id.female_sheep_upto_one_year_edit);
       femaleSheepOneYearAboveEdit = (EditText) view.findViewById(R.id.female_sheep_one_year_above_edit);
       femaleSheepSubtotalEdit = (EditText) view.findViewById(R.id.female_sheep_subtotal_edit);
       // The female triple uses the Alt method, as the female donkey, female horse and female
       // mithun triples do. The male triples use the plain method.
       obtenix.app.com.livecencius.n.TotalCalculator f = new obtenix.app.com.livecencius.n.TotalCalculator();
       f.linkSumsAlt(femaleSheepUptoOneYearEdit, femaleSheepOneYearAboveEdit, femaleSheepSubtotalEdit);

       //no of buffaloes male
       buffaloMaleFemaleLayout = (LinearLayout) view.findViewById(R.id.buffalo_male_female_layout);
       buffaloMaleLayout = (LinearLayout) view.findViewById(R.id.buffalo_male_layout);
       buffaloFemaleLayout = (LinearLayout) view.findViewById(R.id.buffalo_female_layout);
       goatMaleFemaleLayout = (LinearLayout) view.findViewById(R.id.goat_male_female_layout);
       goatMaleLayout = (LinearLayout) view.findViewById(R.id.goat_male_layout);
       goatFemaleLayout = (LinearLayout) view.findViewById(R.id.goat_female_layout);
       maleGoatUnderOneYearEdit = (EditText) view.findViewById(R.id.male_goat_under_one_year_edit);
       maleGoatOneYearAboveEdit = (EditText) view.findViewById(R.id.male_goat_one_year_above_edit);
       maleGoatSubtotalEdit = (EditText) view.findViewById(R.id.male_goat_subtotal_edit);
       GoatTotals goatTotal = new GoatTotals();
       goatTotal.bindTwoInputTotal(maleGoatUnderOneYearEdit, maleGoatOneYearAboveEdit, maleGoatSubtotalEdit);
       femaleGoatUnderOneYearEdit = (EditText) view.findViewById(R.id.female_goat_under_one_yr_edit);
       femaleGoatInMilkEdit = (EditText) view.findViewById(R.id.female_goat_in_milk_edit);
       femaleGoatDryEdit = (EditText) view.findViewById(R.id.female_goat_dry_edit);
       femaleGoatNotCalvedOnceEdit = (EditText) view.findViewById(R.id.female_goat_not_calved_once_edit);
       femaleGoatSubtotalEdit = (EditText) view.findViewById(R.id.female_goat_subtotal);
       GoatTotals femaleTotal = new GoatTotals();
       // The goat female field names do not match their ids. In order, the ids are under one year,
       // in milk, dry, and not calved once.
       femaleTotal.bindFourInputTotal(femaleGoatUnderOneYearEdit, femaleGoatInMilkEdit, femaleGoatDryEdit, femaleGoatNotCalvedOnceEdit, femaleGoatSubtotalEdit);
       buffaloMaleAgeEdit = (EditText) view.findViewById(R.id.buffalo_male_age);
       buffaloForBreedingOnlyEdit = (EditText) view.findViewById(R.id.buffalo_for_breeding_only);
       buffaloAgricultureAndBreedingEdit = (EditText) view.findViewById(R.id.buffalo_aggriculture_and_breeding);
       buffaloBullockCartEdit = (EditText) view.findViewById(R.id.buffalo_bullock_cart);
       buffaloOthersEdit = (EditText) view.findViewById(R.id.buffalo_others);
       buffaloSubtotalEdit = (EditText) view.findViewById(R.id.buffalo_subtotal);
       buffaloForAgricultureOnlyEdit = (EditText) view.findViewById(R.id.buffalo_for_agriculture_only);
       TotalCalculator buffaloTotalCalc = new TotalCalculator();
       // In this argument order the buffalo subtotal is sixth and buffaloForAgricultureOnlyEdit (the
       // for-agriculture-only field) is last. applyInputLimits treats buffaloForAgricultureOnlyEdit as an input, not
       // as a total.
       buffaloTotalCalc.bindSumWatchers(buffaloMaleAgeEdit, buffaloForBreedingOnlyEdit,
               buffaloAgricultureAndBreedingEdit, buffaloBullockCartEdit, buffaloOthersEdit, buffaloSubtotalEdit, buffaloForAgricultureOnlyEdit);
       //buffalo female calculation
       buffaloFemaleUnderOneYearEdit = (EditText) view.findViewById(R.id.buffalo_female_under_one_yr_age);
       buffaloFemaleAgeEdit = (EditText) view.findViewById(R.id.buffalo_female_age);
       buffaloFemaleInMilkEdit = (EditText) view.findViewById(R.id.buffalo_female_in_milk_edit);
       buffaloFemaleDryEdit = (EditText) view.findViewById(R.id.buffalo_female_dry_edit);
       buffaloFemaleNotCalvedOnceEdit = (EditText) view.findViewById(R.id.buffalo_female_not_calved_once_edit);
       buffaloFemaleOthersEdit = (EditText) view.findViewById(R.id.buffalo_female_others_edit);
       buffaloFemaleSubtotalEdit = (EditText) view.findViewById(R.id.buffalo_female_subtotal);
       TotalCalculator femaleBuffaloTotalCalc = new TotalCalculator();
       // For buffalo females, the six category fields come first and the subtotal is last.
       femaleBuffaloTotalCalc.bindTotalWatchers(buffaloFemaleUnderOneYearEdit,
               buffaloFemaleAgeEdit, buffaloFemaleInMilkEdit, buffaloFemaleDryEdit,
               buffaloFemaleNotCalvedOnceEdit, buffaloFemaleOthersEdit, buffaloFemaleSubtotalEdit);
       donkeyMaleFemaleLayout = (LinearLayout) view.findViewById(R.id.donkey_male_female_layout);
       donkeyMaleLayout = (LinearLayout) view.findViewById(R.id.donkey_male_layout);
       donkeyFemaleLayout = (LinearLayout) view.findViewById(R.id.donkey_female_layout);
       maleDonkeyUnderThreeYearsEdit = (EditText) view.findViewById(R.id.male_donkey_under_three_years_edit);
       maleDonkeyThreeYearsAboveEdit = (EditText) view.findViewById(R.id.male_donkey_three_years_and_above_edit);
       maleDonkeySubtotalEdit = (EditText) view.findViewById(R.id.male_donkey_subtotal_edit);
       DonkeyTotalsWatcher watcher = new DonkeyTotalsWatcher();
       watcher.bindTwoFieldSum(maleDonkeyUnderThreeYearsEdit, maleDonkeyThreeYearsAboveEdit, maleDonkeySubtotalEdit);
       femaleDonkeyThreeYearsAboveEdit = (EditText) view.findViewById(R.id.female_donkey_three_years_and_above_edit);
       femaleDonkeyUnderThreeYearsEdit = (EditText) view.findViewById(R.id.female_donkey_under_three_years_edit);
       femaleDonkeySubtotalEdit = (EditText) view.findViewById(R.id.female_donkey_subtotal_edit);
       DonkeyTotalsWatcher donkeyTotalsWatcher = new DonkeyTotalsWatcher();
       donkeyTotalsWatcher.bindTwoFieldSumAlt(femaleDonkeyUnderThreeYearsEdit, femaleDonkeyThreeYearsAboveEdit, femaleDonkeySubtotalEdit);
       ponyMaleFemaleLayout = (LinearLayout) view.findViewById(R.id.pony_male_female_layout);
       poniesMaleLayout = (LinearLayout) view.findViewById(R.id.ponies_male_layout);
       ponyFemaleLayout = (LinearLayout) view.findViewById(R.id.pony_female_layout);
       ponyMaleUnderThreeYearsEdit = (EditText) view.findViewById(R.id.pony_male_under_three_years_edit);
       ponyMaleCartCarriageEdit = (EditText) view.findViewById(R.id.pony_male_used_for_cart_carriege_edit);
       ponyMaleSportEdit = (EditText) view.findViewById(R.id.pony_male_used_for_sport_edit);
       ponyMaleSubtotalEdit = (EditText) view.findViewById(R.id.pony_male_subtotal);
       //male values calculation
       HorseTotals horseTotals = new HorseTotals();
       horseTotals.bindTotals(ponyMaleUnderThreeYearsEdit, ponyMaleCartCarriageEdit, ponyMaleSportEdit, ponyMaleSubtotalEdit);
       ponyFemaleUnderThreeYearsEdit = (EditText) view.findViewById(R.id.pony_female_under_three_years_edit);
       ponyFemaleCartCarriageEdit = (EditText) view.findViewById(R.id.pony_female_used_for_cart_carriege_edit);
       ponyFemaleSportEdit = (EditText) view.findViewById(R.id.pony_female_used_for_sport_edit);
       femalePonySubtotalEdit = (EditText) view.findViewById(R.id.female_pony_subtotal);
       //female values calculation
       HorseTotals horseTotals1 = new HorseTotals();
       horseTotals1.bindTotals(ponyFemaleUnderThreeYearsEdit, ponyFemaleCartCarriageEdit, ponyFemaleSportEdit, femalePonySubtotalEdit);
       horseMaleFemaleLayout = (LinearLayout) view.findViewById(R.id.horse_male_female_layout);
       horseMaleLayout = (LinearLayout) view.findViewById(R.id.horse_male_layout);
       horseFemaleLayout = (LinearLayout) view.findViewById(R.id.horse_female_layout);
       horseMaleUnderThreeYearsEdit = (EditText) view.findViewById(R.id.horse_male_under_three_years_edit);
       horseMaleCartCarriageEdit = (EditText) view.findViewById(R.id.horse_male_used_for_cart_carriege_edit);
       horseMaleSportEdit = (EditText) view.findViewById(R.id.horse_male_used_for_sport);
       horseMaleSubtotalEdit = (EditText) view.findViewById(R.id.horse_male_subtotal);
       HorseTotalCalculator horseTotalCalculator = new HorseTotalCalculator();
       horseTotalCalculator.attachTotalWatchers(horseMaleUnderThreeYearsEdit, horseMaleCartCarriageEdit,
               horseMaleSportEdit, horseMaleSubtotalEdit);
       //female horse calculation
       horseFemaleUnderThreeYearsEdit = (EditText) view.findViewById(R.id.horse_female_under_three_years_edit);
       horseFemaleCartCarriageEdit = (EditText) view.findViewById(R.id.horse_female_used_for_cart_carriege_edit);
       horseFemaleSportEdit = (EditText) view.findViewById(R.id.horse_female_used_for_sport);
       horseFemaleSubtotalEdit=(EditText)view.findViewById(R.id.female_horse_subtotal);
       HorseTotalCalculator femaleHorseTotalCalc = new HorseTotalCalculator();
       femaleHorseTotalCalc.attachTotalWatchersAlt(horseFemaleUnderThreeYearsEdit,horseFemaleCartCarriageEdit,horseFemaleSportEdit,horseFemaleSubtotalEdit);
       pigMaleFemaleLayout = (LinearLayout) view.findViewById(R.id.pig_male_female_layout);
       pigMaleLayout = (LinearLayout) view.findViewById(R.id.pig_male_layout);
       femalePigLayout = (LinearLayout) view.findViewById(R.id.female_pig_layout);
       malePigUnderSixMonthsEdit = (EditText) view.findViewById(R.id.male_pig_under_six_months_edit);
       malePigSixMonthsAboveEdit = (EditText) view.findViewById(R.id.male_pig_six_months_and_above_edit);
       malePigSubtotalEdit = (EditText) view.findViewById(R.id.male_pig_subtotal_edit);
       // CamelTotals is used for the pig triples, and each gender gets a separate instance.
       CamelTotals pigTotal = new CamelTotals();
       pigTotal.bindTotals(malePigUnderSixMonthsEdit, malePigSixMonthsAboveEdit, malePigSubtotalEdit);
       femalePigUnderSixMonthsEdit = (EditText) view.findViewById(R.id.female_pig_under_six_months_edit);
       femalePigSixMonthsAboveEdit = (EditText) view.findViewById(R.id.female_pig_six_months_and_above_edit);
       femalePigSubtotalEdit = (EditText) view.findViewById(R.id.female_pig_subtotal_edit);
       CamelTotals femalePigTotal = new CamelTotals();
       femalePigTotal.bindTotals(femalePigUnderSixMonthsEdit, femalePigSixMonthsAboveEdit, femalePigSubtotalEdit);
       maleCountText = (MyTextViewBold) view.findViewById(R.id.male_total);
       femaleCountText = (MyTextViewBold) view.findViewById(R.id.female_total);
       // The male and female counts have click listeners that open record dialogs. Adding the
       // underline flag with a bitwise OR keeps the label's existing paint flags.
       maleCountText.setPaintFlags(maleCountText.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
       femaleCountText.setPaintFlags(femaleCountText.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
       totalCountText = (MyTextViewBold) view.findViewById(R.id.total);

       householdText = (MyTextView) view.findViewById(R.id.household);
       houseNoText = (MyTextView) view.findViewById(R.id.house_no);
       stateText = (MyTextView) view.findViewById(R.id.state);
       districtText = (MyTextView) view.findViewById(R.id.district);
       blockText = (MyTextView) view.findViewById(R.id.block);
       villageText = (MyTextView) view.findViewById(R.id.village);
       areaTypeText = (MyTextView) view.findViewById(R.id.area_type_textview);
       speciesDefinedText = (TextView) view.findViewById(R.id.species_defined);
       speciesTypeDefinedText = (MyTextView) view.findViewById(R.id.species_type_defined);
       genderDefinedText = (MyTextView) view.findViewById(R.id.dender_defined);
       underOneYearEdit = (EditText) view.findViewById(R.id.under_one_yr_age);
       femaleAgeEdit = (EditText) view.findViewById(R.id.female_age);
       inMilkEdit = (EditText) view.findViewById(R.id.in_milk_edit);
       dryEdit = (EditText) view.findViewById(R.id.dry_edit);
       notCalvedOnceEdit = (EditText) view.findViewById(R.id.not_calved_once_edit);
       femaleOthersEdit = (EditText) view.findViewById(R.id.female_others_edit);
       femaleSubtotalEdit = (EditText) view.findViewById(R.id.female_subtotal);
       rabbitLayout = (LinearLayout) view.findViewById(R.id.rabbit_layout);
       rabbitMaleEdit = (EditText) view.findViewById(R.id.rabbit_male_edit);
       rabbitFemaleEdit = (EditText) view.findViewById(R.id.rabbit_female_edit);
       rabbitTotalEdit = (EditText) view.findViewById(R.id.rabbit_total_edit);
       DonkeyMaleTotalWatcher rabbitTotalWatcher = new DonkeyMaleTotalWatcher();
       rabbitTotalWatcher.linkTotals(rabbitMaleEdit, rabbitFemaleEdit, rabbitTotalEdit);
       setupTextWatchers();
       cattleMaleAgeEdit = (EditText)view.findViewById(R.id.male_age);
       forBreedingOnlyEdit = (EditText)view.findViewById(R.id.for_breeding_only);
       agricultureAndBreedingEdit = (EditText)view.findViewById(R.id.aggriculture_and_breeding);
       forAgricultureOnlyEdit = (EditText)view.findViewById(R.id.for_agriculture_only_edit);
       bullockCartEdit = (EditText)view.findViewById(R.id.bullock_cart);
       maleOthersEdit = (EditText)view.findViewById(R.id.others);
       maleSubtotalEdit = (EditText)view.findViewById(R.id.subtotal);
       bindWatchers();
       pigMaleLayout = (LinearLayout) view.findViewById(R.id.pig_male_layout);
       femalePigLayout = (LinearLayout) view.findViewById(R.id.female_pig_layout);
       mithunMaleFemaleLayout = (LinearLayout) view.findViewById(R.id.mithun_male_female_layout);
       mithunMaleLayout = (LinearLayout) view.findViewById(R.id.mithun_male_layout);
       femaleMithunLayout = (LinearLayout) view.findViewById(R.id.female_mithun_layout);
       maleMithunUptoThreeYearsEdit = (EditText) view.findViewById(R.id.mithun_upto_three_years_edit);
       maleMithunOverThreeYearsEdit = (EditText) view.findViewById(R.id.mithun_over_three_years);
       maleMithunSubtotalEdit = (EditText) view.findViewById(R.id.mithun_male_subtotal_edit);
       femaleMithunUptoThreeYearsEdit = (EditText) view.findViewById(R.id.female_mithun_upto_three_years_edit);
       femaleMithunOverThreeYearsEdit = (EditText) view.findViewById(R.id.female_mithun_over_three_years_edit);
       femaleMithunSubtotalEdit = (EditText) view.findViewById(R.id.female_mithun_subtotal_edit);
       SumLinker totalLinker = new SumLinker();
       totalLinker.linkSum(maleMithunUptoThreeYearsEdit, maleMithunOverThreeYearsEdit, maleMithunSubtotalEdit);
       SumLinker femaleTotalLinker = new SumLinker();
       femaleTotalLinker.linkSumAlt(femaleMithunUptoThreeYearsEdit, femaleMithunOverThreeYearsEdit, femaleMithunSubtotalEdit);
       // The context comes from the container view group. It must be set before the DatabaseHelper
       // and the list adapter that use it are created.
       context = group.getContext();
       addMoreButton = (CustomButtonView) view.findViewById(R.id.add_more);
       // The add-more button is hidden, but the list and its click handler are still set up.
       addMoreButton.setVisibility(View.GONE);
       resetButton = (CustomButtonView) view.findViewById(R.id.reset_button);
       submitButton = (CustomButtonView) view.findViewById(R.id.submit_button);
       // The submit button's label is replaced with "Save".
       submitButton.setText("Save");
       saveButton = (CustomButtonView) view.findViewById(R.id.new_entry);
       radioGroup = (RadioGroup) view.findViewById(R.id.radioGroup);
       ruralRadio = (RadioButton) view.findViewById(R.id.rural_radio);
       sexRadioButton = (RadioButton) view.findViewById(R.id.urban_radio);
       blockLabel = (MyTextViewBold) view.findViewById(R.id.block_lebel);
       villageLabel = (MyTextViewBold) view.findViewById(R.id.village_lebel);
       speciesSpinner = (Spinner) view.findViewById(R.id.species_spinner);
       breedSpinner = (Spinner) view.findViewById(R.id.species_type_spinner);
       genderSpinner = (Spinner) view.findViewById(R.id.gender_spinner);
       poultryButton = (CustomButtonView) view.findViewById(R.id.poultry_button);
       fisheryButton = (CustomButtonView) view.findViewById(R.id.fishery_button);
       equipmentButton = (CustomButtonView) view.findViewById(R.id.equipment_button);

       // Any exception here is swallowed, so a failure leaves the gender layouts as they were
       // without any log.
       genderSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
         @Override
         public void onItemSelected(AdapterView<?> adapterView, View view, int position, long id) {
             try {
                 // Every gender choice resets the container to the standard edit-text background.
                 genderLayout.setBackgroundResource(R.drawable.all_edit_text_background);
                 updateAgeLabels();
                 // The spinner position and every gender layout are handed over together, so the
                 // helper can choose which ones to show for the current species.
                 alertHelper.showLivestockFields(position,speciesSpinner, maleLayout, femaleLayout, genderDefinedText, genderSpinner,
                         buffaloMaleLayout, buffaloFemaleLayout, goatMaleLayout,goatFemaleLayout, sheepMaleLayout, sheepFemaleLayout, horseMaleLayout,
                         horseFemaleLayout, donkeyMaleLayout, donkeyFemaleLayout, camelMaleLayout,
                         femaleCamelLayout, pigMaleLayout, femalePigLayout, poniesMaleLayout, ponyFemaleLayout,
                         mithunMaleLayout, femaleMithunLayout);
             }catch (Exception e){}

         }

         @Override
         public void onNothingSelected(AdapterView<?> adapterView) {

         }
       });
       breedTypeSpinner = (Spinner) view.findViewById(R.id.breed_type_spinner);
       setupValidators();
       speciesNames = new ArrayList<String>();
       speciesList = new ArrayList<>();
       speciesTypeNames = new ArrayList<String>();
       otherBreedList = new ArrayList<>();
       displayItems = new ArrayList<>();
       itemList = new ArrayList<>();
       otherBreedOptions=new ArrayList<>();
       genderNames = new ArrayList<>();
       breedList = new ArrayList<>();
       speciesItems = new ArrayList<>();
       livestockList = new ArrayList<>();
      livestockGroups = new ArrayList<LivestockEntry>();

       // Every list shown in a spinner starts with a "Select" placeholder at index 0, but
       // speciesItems and breedItems have no placeholder. Spinner position p therefore maps to
       // speciesItems.get(p - 1) or breedItems.get(p - 1). For example, the third species in the
       // spinner (position 3) is speciesItems.get(2). Adding or removing a placeholder shifts
       // every one of those lookups.
       genderNames.add("Select");
       speciesTypeNames.add("Select");
       database = new DatabaseHelper(context);
       entryId = database.getUserId();
       speciesNames.add("Select");
       speciesList.add("Select");
       //species whose breeds depend on the selected breed type
       final List<String>speciesArray = new ArrayList<>();
       speciesArray.add("Select");
       speciesArray.add("Cattle");
       speciesArray.add("Sheep");
       speciesArray.add("Pig");
       //loading only livestock related species
       database.loadSpeciesCategories(livestockList);
       String liveStockCategoryId = null;
       for(SpeciesCategory category:livestockList)
       {
              if(category.getName().equalsIgnoreCase("LiveStock"))
              {
                  liveStockCategoryId = category.getCode();
              }
       }

       // Only species already recorded as livestock for this household are offered. Nothing is
       // offered outside the list loaded here.
       database.loadHouseholdSpecies(livestockGroups,farmId,liveStockCategoryId);
       // speciesList and speciesItems are filled in the same loop, and speciesNames is then filled
       // from speciesItems, so position p means the same animal in all of them. speciesList holds
       // the entry names used in the count and record queries. speciesNames holds the names the
       // spinner shows. Each spinner position must stay aligned across all three lists.
       for (int i = 0; i < livestockGroups.size(); i++) {
           LivestockEntry livestockEntry = livestockGroups.get(i);
           speciesList.add(livestockEntry.getSpeciesCode());
           speciesItems.add(database.findSpecies(livestockEntry.getSpeciesCode(),liveStockCategoryId));
       }

       for (Species species:speciesItems) {
           speciesNames.add(species.getName());
       }

       // The adapter is created here but attached only after the listener is set. When an adapter
       // is attached, the spinner reports its first selection (the "Select" placeholder at
       // position 0), so the listener runs once for the placeholder and resets the form before any
       // input.
       ArrayAdapter<String> speciesAdapter = new ArrayAdapter<String>(i(), android.R.layout.simple_spinner_dropdown_item, speciesNames);
       speciesSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
           @Override
           public void onItemSelected(AdapterView<?> adapterView, View view, int position, long id) {
             // Any exception in this handler is logged under SPECIES_EXCEPTION, and the widgets
             // stay in whatever state they reached.
             Log.d("position","ID="+position+"id="+id);

               try {
                  // Selecting a species clears the breed and gender derived texts and hides the
                  // other-breed container, so nothing from the previous species stays on screen.
                  otherBreedFlag= "no";
                   speciesTypeNames.clear();
                   breedList.clear();
                   speciesTypeNames.add("Select");
                   breedList.add("Select");
                   speciesDefinedText.setText(null);
                   speciesLayout.setBackgroundResource(R.drawable.all_edit_text_background);
                   genderLabel.setVisibility(View.VISIBLE);
                   genderDefinedText.setText(null);
                   speciesTypeDefinedText.setText(null);
                   genderSpinner.setEnabled(true);
                   breedSpinner.setEnabled(true);
                   otherBreedContainer.setVisibility(View.GONE);
                   alertHelper.clearTexts(rabbitMaleEdit,rabbitFemaleEdit);
                   breedNameLabel.setVisibility(View.VISIBLE);
                   // The rabbit fields and the form are cleared before the new species' layout is
                   // shown, so counts typed for one species are not saved under another.
                   resetForm();

                   // The species that take a breed type (Cattle, Sheep, Pig) go to the else
                   // branch, and so does the "Select" placeholder, because speciesArray holds it
                   // too. This is what keeps the speciesItems.get(position - 1) lookups below from
                   // ever running with index -1: only a real species at spinner position 1 or
                   // later reaches them. contains() compares exactly, while the branches further
                   // down use equalsIgnoreCase, so a species name must have the same casing here
                   // as in the database, or it takes the wrong path.
                   if (!speciesArray.contains(speciesSpinner.getSelectedItem().toString())) {
                       if(!speciesSpinner.getSelectedItem().toString().equalsIgnoreCase("Select")) {
                           database.loadBreeds(breedList,speciesItems.get(speciesSpinner.getSelectedItemPosition() - 1).getCode(),database.getSessionStateCode());
                           speciesDefinedText.setText(speciesSpinner.getSelectedItem().toString());
                       }
                   database.loadSpeciesTypes(speciesTypeNames, speciesItems.get(speciesSpinner.getSelectedItemPosition() - 1).getCode(),database.getSessionStateCode());
                       speciesTypeAdapter = new ArrayAdapter<String>(i(), android.R.layout.simple_spinner_dropdown_item, speciesTypeNames);
                       // A size of 1 means only the placeholder was loaded. In that case the breed
                       // spinner is disabled and keeps its current adapter instead of getting the
                       // new one. Every speciesTypeAdapter wraps the same speciesTypeNames list,
                       // so the cleared list is what any attached adapter holds.
                       if(speciesTypeNames.size()>1) {
                           breedSpinner.setEnabled(true);
                           breedSpinner.setAdapter(speciesTypeAdapter);
                       }
                        else
                           breedSpinner.setEnabled(false);
                   } else {
                        // This resets the breed type for Cattle, Sheep and Pig. The breed-type
                        // listener then clears speciesTypeNames and breedList, so a breed from the
                        // previously chosen species cannot carry over.
                        breedTypeSpinner.setSelection(0);
                       if(!speciesSpinner.getSelectedItem().toString().equalsIgnoreCase("Select")) {
                           speciesDefinedText.setText(speciesSpinner.getSelectedItem().toString());
                       }
                   }

                   if (speciesSpinner.getSelectedItem().toString().equalsIgnoreCase("Cattle")) {
                       maleLayout.setVisibility(View.VISIBLE);
                       femaleLayout.setVisibility(View.GONE);
                       buffaloMaleFemaleLayout.setVisibility(View.GONE);
                       goatMaleFemaleLayout.setVisibility(View.GONE);
                       sheepMaleFemaleLayout.setVisibility(View.GONE);
                       horseMaleFemaleLayout.setVisibility(View.GONE);
                       donkeyMaleFemaleLayout.setVisibility(View.GONE);
                       camelMaleFemaleLayout.setVisibility(View.GONE);
                       breedTypeContainer.setVisibility(View.VISIBLE);
                       ponyMaleFemaleLayout.setVisibility(View.GONE);
                       pigMaleFemaleLayout.setVisibility(View.GONE);
                       muleMaleFemaleLayout.setVisibility(View.GONE);
                       mithunMaleFemaleLayout.setVisibility(View.GONE);
                       rabbitLayout.setVisibility(View.GONE);
                       breedSpinner.setSelection(0);
                       // A count of zero shows "Male :0" without loading any values. Otherwise the
                       // stored values for the entry name at this position are summed. The total
                       // is summed from getLivestockCounts whatever the gender counts are. The
                       // queries use speciesList (entry names), not the displayed speciesNames.
                       if (database.countGenderEntries("Male", speciesList.get(position), farmId) == 0)
                           maleCountText.setText("Male :0");
                       else
                           maleCountText.setText("Male :" + String.valueOf(sumValues(database.getLivestockCountsBySex(new ArrayList<String>(), speciesList.get(position), "Male", farmId))));
                       if (database.countGenderEntries("Female", speciesList.get(position), farmId) == 0)
                           femaleCountText.setText("Female :0");
                       else
                           femaleCountText.setText("Female :" + String.valueOf(sumValues(database.getLivestockCountsBySex(new ArrayList<String>(), speciesList.get(position), "Female", farmId))));
                       totalCountText.setText("Total :" + String.valueOf(sumValues(database.getLivestockCounts(new ArrayList<String>(), speciesList.get(position), farmId))));
                   } else if (speciesSpinner.getSelectedItem().toString().equalsIgnoreCase("Buffalo")) {
                       genderSpinner.setSelection(0);
                       maleLayout.setVisibility(View.GONE);
                       femaleLayout.setVisibility(View.GONE);
                       buffaloMaleFemaleLayout.setVisibility(View.VISIBLE);
                       goatMaleFemaleLayout.setVisibility(View.GONE);
                       sheepMaleFemaleLayout.setVisibility(View.GONE);
                       horseMaleFemaleLayout.setVisibility(View.GONE);
                       donkeyMaleFemaleLayout.setVisibility(View.GONE);
                       camelMaleFemaleLayout.setVisibility(View.GONE);
                       breedTypeContainer.setVisibility(View.GONE);
                       pigMaleFemaleLayout.setVisibility(View.GONE);
                       ponyMaleFemaleLayout.setVisibility(View.GONE);
                       muleMaleFemaleLayout.setVisibility(View.GONE);
                       mithunMaleFemaleLayout.setVisibility(View.GONE);
                       rabbitLayout.setVisibility(View.GONE);
                       breedSpinner.setSelection(0);
                       if (database.countGenderEntries("Male", speciesList.get(position), farmId) == 0)
                           maleCountText.setText("Male :0");
                       else
                           maleCountText.setText("Male :" + String.valueOf(sumValues(database.getLivestockCountsBySex(new ArrayList<String>(), speciesList.get(position), "Male", farmId))));
                       if (database.countGenderEntries("Female", speciesList.get(position), farmId) == 0)
                           femaleCountText.setText("Female :0");
                       else
                           femaleCountText.setText("Female :" + String.valueOf(sumValues(database.getLivestockCountsBySex(new ArrayList<String>(), speciesList.get(position), "Female", farmId))));
                       totalCountText.setText("Total :" + String.valueOf(sumValues(database.getLivestockCounts(new ArrayList<String>(), speciesList.get(position), farmId))));
                   } else if (speciesSpinner.getSelectedItem().toString().equalsIgnoreCase("Sheep")) {
                       genderSpinner.setSelection(0);
                       maleLayout.setVisibility(View.GONE);
                       femaleLayout.setVisibility(View.GONE);
                       buffaloMaleFemaleLayout.setVisibility(View.GONE);
                       goatMaleFemaleLayout.setVisibility(View.GONE);
                       sheepMaleFemaleLayout.setVisibility(View.VISIBLE);
                       horseMaleFemaleLayout.setVisibility(View.GONE);
                       donkeyMaleFemaleLayout.setVisibility(View.GONE);
                       camelMaleFemaleLayout.setVisibility(View.GONE);
                       breedTypeContainer.setVisibility(View.VISIBLE);
                       pigMaleFemaleLayout.setVisibility(View.GONE);
                       ponyMaleFemaleLayout.setVisibility(View.GONE);
                       muleMaleFemaleLayout.setVisibility(View.GONE);
                       mithunMaleFemaleLayout.setVisibility(View.GONE);
                       rabbitLayout.setVisibility(View.GONE);
                       breedSpinner.setSelection(0);
                       if (database.countGenderEntries("Male", speciesList.get(position), farmId) == 0)
                           maleCountText.setText("Male :0");
                       else
                           maleCountText.setText("Male :" + String.valueOf(sumValues(database.getLivestockCountsBySex(new ArrayList<String>(), speciesList.get(position), "Male", farmId))));
                       if (database.countGenderEntries("Female", speciesList.get(position), farmId) == 0)
                           femaleCountText.setText("Female :0");
                       else
                           femaleCountText.setText("Female :" + String.valueOf(sumValues(database.getLivestockCountsBySex(new ArrayList<String>(), speciesList.get(position), "Female", farmId))));
                       totalCountText.setText("Total :" + String.valueOf(sumValues(database.getLivestockCounts(new ArrayList<String>(), speciesList.get(position), farmId))));
                   } else if (speciesSpinner.getSelectedItem().toString().equalsIgnoreCase("Goat")) {
                       genderSpinner.setSelection(0);
                       maleLayout.setVisibility(View.GONE);
                       femaleLayout.setVisibility(View.GONE);
                       buffaloMaleFemaleLayout.setVisibility(View.GONE);
                       goatMaleFemaleLayout.setVisibility(View.VISIBLE);
                       sheepMaleFemaleLayout.setVisibility(View.GONE);
                       horseMaleFemaleLayout.setVisibility(View.GONE);
                       donkeyMaleFemaleLayout.setVisibility(View.GONE);
                       camelMaleFemaleLayout.setVisibility(View.GONE);
                       breedTypeContainer.setVisibility(View.GONE);
                       pigMaleFemaleLayout.setVisibility(View.GONE);
                       ponyMaleFemaleLayout.setVisibility(View.GONE);
                       muleMaleFemaleLayout.setVisibility(View.GONE);
                       mithunMaleFemaleLayout.setVisibility(View.GONE);
                       rabbitLayout.setVisibility(View.GONE);
                       breedSpinner.setSelection(0);
                       if (database.countGenderEntries("Male", speciesList.get(position), farmId) == 0)
                           maleCountText.setText("Male :0");
                       else
                           maleCountText.setText("Male :" + String.valueOf(sumValues(database.getLivestockCountsBySex(new ArrayList<String>(), speciesList.get(position), "Male", farmId))));
                       if (database.countGenderEntries("Female", speciesList.get(position), farmId) == 0)
                           femaleCountText.setText("Female :0");
                       else
                           femaleCountText.setText("Female :" + String.valueOf(sumValues(database.getLivestockCountsBySex(new ArrayList<String>(), speciesList.get(position), "Female", farmId))));
                       totalCountText.setText("Total :" + String.valueOf(sumValues(database.getLivestockCounts(new ArrayList<String>(), speciesList.get(position), farmId))));
                   } else if (speciesSpinner.getSelectedItem().toString().equalsIgnoreCase("Horse")) {
                       genderSpinner.setSelection(0);
                       maleLayout.setVisibility(View.GONE);
                       femaleLayout.setVisibility(View.GONE);
                       buffaloMaleFemaleLayout.setVisibility(View.GONE);
                       goatMaleFemaleLayout.setVisibility(View.GONE);
                       sheepMaleFemaleLayout.setVisibility(View.GONE);
                       horseMaleFemaleLayout.setVisibility(View.VISIBLE);
                       donkeyMaleFemaleLayout.setVisibility(View.GONE);
                       camelMaleFemaleLayout.setVisibility(View.GONE);
                       breedTypeContainer.setVisibility(View.GONE);
                       pigMaleFemaleLayout.setVisibility(View.GONE);
                       ponyMaleFemaleLayout.setVisibility(View.GONE);
                       muleMaleFemaleLayout.setVisibility(View.GONE);
                       mithunMaleFemaleLayout.setVisibility(View.GONE);
                       rabbitLayout.setVisibility(View.GONE);
                       breedSpinner.setSelection(0);
                       if (database.countGenderEntries("Male", speciesList.get(position), farmId) == 0)
                           maleCountText.setText("Male :0");
                       else
                           maleCountText.setText("Male :" + String.valueOf(sumValues(database.getLivestockCountsBySex(new ArrayList<String>(), speciesList.get(position), "Male", farmId))));
                       if (database.countGenderEntries("Female", speciesList.get(position), farmId) == 0)
                           femaleCountText.setText("Female :0");
                       else
                           femaleCountText.setText("Female :" + String.valueOf(sumValues(database.getLivestockCountsBySex(new ArrayList<String>(), speciesList.get(position), "Female", farmId))));
                       totalCountText.setText("Total :" + String.valueOf(sumValues(database.getLivestockCounts(new ArrayList<String>(), speciesList.get(position), farmId))));
                   } else if (speciesSpinner.getSelectedItem().toString().equalsIgnoreCase("Donkey")) {
                       genderSpinner.setSelection(0);
                       maleLayout.setVisibility(View.GONE);
                       femaleLayout.setVisibility(View.GONE);
                       buffaloMaleFemaleLayout.setVisibility(View.GONE);
                       goatMaleFemaleLayout.setVisibility(View.GONE);
                       sheepMaleFemaleLayout.setVisibility(View.GONE);
                       horseMaleFemaleLayout.setVisibility(View.GONE);
                       donkeyMaleFemaleLayout.setVisibility(View.VISIBLE);
                       camelMaleFemaleLayout.setVisibility(View.GONE);
                       breedTypeContainer.setVisibility(View.GONE);
                       pigMaleFemaleLayout.setVisibility(View.GONE);
                       ponyMaleFemaleLayout.setVisibility(View.GONE);
                       muleMaleFemaleLayout.setVisibility(View.GONE);
                       mithunMaleFemaleLayout.setVisibility(View.GONE);
                       rabbitLayout.setVisibility(View.GONE);
                       breedSpinner.setSelection(0);
                       if (database.countGenderEntries("Male", speciesList.get(position), farmId) == 0)
                           maleCountText.setText("Male :0");
                       else
                           maleCountText.setText("Male :" + String.valueOf(sumValues(database.getLivestockCountsBySex(new ArrayList<String>(), speciesList.get(position), "Male", farmId))));
                       if (database.countGenderEntries("Female", speciesList.get(position), farmId) == 0)
                           femaleCountText.setText("Female :0");
                       else
                           femaleCountText.setText("Female :" + String.valueOf(sumValues(database.getLivestockCountsBySex(new ArrayList<String>(), speciesList.get(position), "Female", farmId))));
                       totalCountText.setText("Total :" + String.valueOf(sumValues(database.getLivestockCounts(new ArrayList<String>(), speciesList.get(position), farmId))));
                   } else if (speciesSpinner.getSelectedItem().toString().equalsIgnoreCase("Camel")) {
                       genderSpinner.setSelection(0);
                       maleLayout.setVisibility(View.GONE);
                       femaleLayout.setVisibility(View.GONE);
                       buffaloMaleFemaleLayout.setVisibility(View.GONE);
                       goatMaleFemaleLayout.setVisibility(View.GONE);
                       sheepMaleFemaleLayout.setVisibility(View.GONE);
                       horseMaleFemaleLayout.setVisibility(View.GONE);
                       donkeyMaleFemaleLayout.setVisibility(View.GONE);
                       camelMaleFemaleLayout.setVisibility(View.VISIBLE);
                       breedTypeContainer.setVisibility(View.GONE);
                       pigMaleFemaleLayout.setVisibility(View.GONE);
                       ponyMaleFemaleLayout.setVisibility(View.GONE);
                       muleMaleFemaleLayout.setVisibility(View.GONE);
                       mithunMaleFemaleLayout.setVisibility(View.GONE);
                       rabbitLayout.setVisibility(View.GONE);
                       breedSpinner.setSelection(0);
                       if (database.countGenderEntries("Male", speciesList.get(position), farmId) == 0)
                           maleCountText.setText("Male :0");
                       else
                           maleCountText.setText("Male :" + String.valueOf(sumValues(database.getLivestockCountsBySex(new ArrayList<String>(), speciesList.get(position), "Male", farmId))));
                       if (database.countGenderEntries("Female", speciesList.get(position), farmId) == 0)
                           femaleCountText.setText("Female :0");
                       else
                           femaleCountText.setText("Female :" + String.valueOf(sumValues(database.getLivestockCountsBySex(new ArrayList<String>(), speciesList.get(position), "Female", farmId))));
                       totalCountText.setText("Total :" + String.valueOf(sumValues(database.getLivestockCounts(new ArrayList<String>(), speciesList.get(position), farmId))));
                   } else if (speciesSpinner.getSelectedItem().toString().equalsIgnoreCase("Pig")) {
                       genderSpinner.setSelection(0);
                       maleLayout.setVisibility(View.GONE);
                       femaleLayout.setVisibility(View.GONE);
                       buffaloMaleFemaleLayout.setVisibility(View.GONE);
                       goatMaleFemaleLayout.setVisibility(View.GONE);
                       sheepMaleFemaleLayout.setVisibility(View.GONE);
                       horseMaleFemaleLayout.setVisibility(View.GONE);
                       donkeyMaleFemaleLayout.setVisibility(View.GONE);
                       camelMaleFemaleLayout.setVisibility(View.GONE);
                       breedTypeContainer.setVisibility(View.VISIBLE);
                       pigMaleFemaleLayout.setVisibility(View.VISIBLE);
                       ponyMaleFemaleLayout.setVisibility(View.GONE);
                       muleMaleFemaleLayout.setVisibility(View.GONE);
                       mithunMaleFemaleLayout.setVisibility(View.GONE);
                       rabbitLayout.setVisibility(View.GONE);
                       breedSpinner.setSelection(0);
                       if (database.countGenderEntries("Male", speciesList.get(position), farmId) == 0)
                           maleCountText.setText("Male :0");
                       else
                           maleCountText.setText("Male :" + String.valueOf(sumValues(database.getLivestockCountsBySex(new ArrayList<String>(), speciesList.get(position), "Male", farmId))));
                       if (database.countGenderEntries("Female", speciesList.get(position), farmId) == 0)
                           femaleCountText.setText("Female :0");
                       else
                           femaleCountText.setText("Female :" + String.valueOf(sumValues(database.getLivestockCountsBySex(new ArrayList<String>(), speciesList.get(position), "Female", farmId))));
                       totalCountText.setText("Total :" + String.valueOf(sumValues(database.getLivestockCounts(new ArrayList<String>(), speciesList.get(position), farmId))));
                   } else if (speciesSpinner.getSelectedItem().toString().equalsIgnoreCase("Pony")) {
                       genderSpinner.setSelection(0);
                       maleLayout.setVisibility(View.GONE);
                       femaleLayout.setVisibility(View.GONE);
                       buffaloMaleFemaleLayout.setVisibility(View.GONE);
                       goatMaleFemaleLayout.setVisibility(View.GONE);
                       sheepMaleFemaleLayout.setVisibility(View.GONE);
                       horseMaleFemaleLayout.setVisibility(View.GONE);
                       donkeyMaleFemaleLayout.setVisibility(View.GONE);
                       camelMaleFemaleLayout.setVisibility(View.GONE);
                       breedTypeContainer.setVisibility(View.GONE);
                       pigMaleFemaleLayout.setVisibility(View.GONE);
                       ponyMaleFemaleLayout.setVisibility(View.VISIBLE);
                       muleMaleFemaleLayout.setVisibility(View.GONE);
                       mithunMaleFemaleLayout.setVisibility(View.GONE);
                       rabbitLayout.setVisibility(View.GONE);
                       breedSpinner.setSelection(0);
                       if (database.countGenderEntries("Male", speciesList.get(position), farmId) == 0)
                           maleCountText.setText("Male :0");
                       else
                           maleCountText.setText("Male :" + String.valueOf(sumValues(database.getLivestockCountsBySex(new ArrayList<String>(), speciesList.get(position), "Male", farmId))));
                       if (database.countGenderEntries("Female", speciesList.get(position), farmId) == 0)
                           femaleCountText.setText("Female :0");
                       else
                           femaleCountText.setText("Female :" + String.valueOf(sumValues(database.getLivestockCountsBySex(new ArrayList<String>(), speciesList.get(position), "Female", farmId))));
                       totalCountText.setText("Total :" + String.valueOf(sumValues(database.getLivestockCounts(new ArrayList<String>(), speciesList.get(position), farmId))));
                   } else if (speciesSpinner.getSelectedItem().toString().equalsIgnoreCase("Mules") || speciesSpinner.getSelectedItem().toString().equalsIgnoreCase("Mule")) {
                       // Mule is counted without a gender or breed, so both spinners stay at
                       // "Select" and are disabled. INVISIBLE hides the labels but keeps their
                       // space, so the layout does not shift. A single label carries the whole
                       // count, and the female and total labels are blanked.
                       genderSpinner.setSelection(0);
                       genderSpinner.setEnabled(false);
                       maleLayout.setVisibility(View.GONE);
                       femaleLayout.setVisibility(View.GONE);
                       buffaloMaleFemaleLayout.setVisibility(View.GONE);
                       goatMaleFemaleLayout.setVisibility(View.GONE);
                       sheepMaleFemaleLayout.setVisibility(View.GONE);
                       horseMaleFemaleLayout.setVisibility(View.GONE);
                       donkeyMaleFemaleLayout.setVisibility(View.GONE);
                       camelMaleFemaleLayout.setVisibility(View.GONE);
                       breedTypeContainer.setVisibility(View.GONE);
                       pigMaleFemaleLayout.setVisibility(View.GONE);
                       ponyMaleFemaleLayout.setVisibility(View.GONE);
                       muleMaleFemaleLayout.setVisibility(View.VISIBLE);
                       mithunMaleFemaleLayout.setVisibility(View.GONE);
                       rabbitLayout.setVisibility(View.GONE);
                       breedSpinner.setSelection(0);
                       breedSpinner.setEnabled(false);
                       genderLabel.setVisibility(View.INVISIBLE);
                       breedNameLabel.setVisibility(View.INVISIBLE);
                       // For Mule the count comes from getLivestockCounts, not from a per-gender
                       // query. That is why it goes in the male label, and the female and total
                       // labels stay empty.
                       maleCountText.setText("Mule Count :" + String.valueOf(sumValues(database.getLivestockCounts(new ArrayList<String>(), speciesList.get(position), farmId))));
                       femaleCountText.setText("");
                       totalCountText.setText("");
                   }else if (speciesSpinner.getSelectedItem().toString().equalsIgnoreCase("Mithun")) {
                        genderSpinner.setSelection(0);
                        maleLayout.setVisibility(View.GONE);
                        femaleLayout.setVisibility(View.GONE);
                        buffaloMaleFemaleLayout.setVisibility(View.GONE);
                        goatMaleFemaleLayout.setVisibility(View.GONE);
                        sheepMaleFemaleLayout.setVisibility(View.GONE);
                        horseMaleFemaleLayout.setVisibility(View.GONE);
                        donkeyMaleFemaleLayout.setVisibility(View.GONE);
                        camelMaleFemaleLayout.setVisibility(View.GONE);
                        breedTypeContainer.setVisibility(View.GONE);
                        pigMaleFemaleLayout.setVisibility(View.GONE);
                        ponyMaleFemaleLayout.setVisibility(View.GONE);
                        muleMaleFemaleLayout.setVisibility(View.GONE);
                        mithunMaleFemaleLayout.setVisibility(View.VISIBLE);
                        rabbitLayout.setVisibility(View.GONE);
                        breedSpinner.setSelection(0);
                        breedSpinner.setEnabled(false);
                        breedNameLabel.setVisibility(View.INVISIBLE);
                        if (database.countGenderEntries("Male", speciesList.get(position), farmId) == 0)
                            maleCountText.setText("Male :0");
                        else
                            maleCountText.setText("Male :" + String.valueOf(sumValues(database.getLivestockCountsBySex(new ArrayList<String>(), speciesList.get(position), "Male", farmId))));
                        if (database.countGenderEntries("Female", speciesList.get(position), farmId) == 0)
                            femaleCountText.setText("Female :0");
                        else
                            femaleCountText.setText("Female :" + String.valueOf(sumValues(database.getLivestockCountsBySex(new ArrayList<String>(), speciesList.get(position), "Female", farmId))));
                        totalCountText.setText("Total :" + String.valueOf(sumValues(database.getLivestockCounts(new ArrayList<String>(), speciesList.get(position), farmId))));
                    }else if (speciesSpinner.getSelectedItem().toString().equalsIgnoreCase("Yak")) {
                        genderSpinner.setSelection(0);
                        maleLayout.setVisibility(View.GONE);
                        femaleLayout.setVisibility(View.GONE);
                        buffaloMaleFemaleLayout.setVisibility(View.GONE);
                        goatMaleFemaleLayout.setVisibility(View.GONE);
                        sheepMaleFemaleLayout.setVisibility(View.GONE);
                        horseMaleFemaleLayout.setVisibility(View.GONE);
                        donkeyMaleFemaleLayout.setVisibility(View.GONE);
                        camelMaleFemaleLayout.setVisibility(View.GONE);
                        breedTypeContainer.setVisibility(View.GONE);
                        pigMaleFemaleLayout.setVisibility(View.GONE);
                        ponyMaleFemaleLayout.setVisibility(View.GONE);
                        muleMaleFemaleLayout.setVisibility(View.GONE);
                        // Yak reuses the mithun layout, which is why the mithun input fields are
                        // passed a second time to applyInputLimits.
                        mithunMaleFemaleLayout.setVisibility(View.VISIBLE);
                        rabbitLayout.setVisibility(View.GONE);
                        breedSpinner.setSelection(0);
                        breedSpinner.setEnabled(false);
                        breedNameLabel.setVisibility(View.INVISIBLE);
                        if (database.countGenderEntries("Male", speciesList.get(position), farmId) == 0)
                            maleCountText.setText("Male :0");
                        else
                            maleCountText.setText("Male :" + String.valueOf(sumValues(database.getLivestockCountsBySex(new ArrayList<String>(), speciesList.get(position), "Male", farmId))));
                        if (database.countGenderEntries("Female", speciesList.get(position), farmId) == 0)
                            femaleCountText.setText("Female :0");
                        else
                            femaleCountText.setText("Female :" + String.valueOf(sumValues(database.getLivestockCountsBySex(new ArrayList<String>(), speciesList.get(position), "Female", farmId))));
                        totalCountText.setText("Total :" + String.valueOf(sumValues(database.getLivestockCounts(new ArrayList<String>(), speciesList.get(position), farmId))));
                    } else if (speciesSpinner.getSelectedItem().toString().equalsIgnoreCase("Rabbit")) {
                       genderSpinner.setSelection(0);
                       genderSpinner.setEnabled(false);
                       maleLayout.setVisibility(View.GONE);
                       femaleLayout.setVisibility(View.GONE);
                       buffaloMaleFemaleLayout.setVisibility(View.GONE);
                       goatMaleFemaleLayout.setVisibility(View.GONE);
                       sheepMaleFemaleLayout.setVisibility(View.GONE);
                       horseMaleFemaleLayout.setVisibility(View.GONE);
                       donkeyMaleFemaleLayout.setVisibility(View.GONE);
                       camelMaleFemaleLayout.setVisibility(View.GONE);
                       breedTypeContainer.setVisibility(View.GONE);
                       pigMaleFemaleLayout.setVisibility(View.GONE);
                       ponyMaleFemaleLayout.setVisibility(View.GONE);
                       muleMaleFemaleLayout.setVisibility(View.GONE);
                       mithunMaleFemaleLayout.setVisibility(View.GONE);
                       rabbitLayout.setVisibility(View.VISIBLE);
                       breedSpinner.setSelection(0);
                       breedSpinner.setEnabled(false);
                       genderLabel.setVisibility(View.INVISIBLE);
                       breedNameLabel.setVisibility(View.INVISIBLE);
                       maleCountText.setText("Rabbit Count :" + String.valueOf(sumValues(database.getLivestockCounts(new ArrayList<String>(), speciesList.get(position), farmId))));
                       femaleCountText.setText("");
                       totalCountText.setText("");
                   } else if (speciesSpinner.getSelectedItem().toString().equalsIgnoreCase("Dog")) {
                       genderSpinner.setSelection(0);
                       genderSpinner.setEnabled(false);
                       maleLayout.setVisibility(View.GONE);
                       femaleLayout.setVisibility(View.GONE);
                       buffaloMaleFemaleLayout.setVisibility(View.GONE);
                       goatMaleFemaleLayout.setVisibility(View.GONE);
                       sheepMaleFemaleLayout.setVisibility(View.GONE);
                       horseMaleFemaleLayout.setVisibility(View.GONE);
                       donkeyMaleFemaleLayout.setVisibility(View.GONE);
                       camelMaleFemaleLayout.setVisibility(View.GONE);
                       breedTypeContainer.setVisibility(View.GONE);
                       pigMaleFemaleLayout.setVisibility(View.GONE);
                       ponyMaleFemaleLayout.setVisibility(View.GONE);
                       muleMaleFemaleLayout.setVisibility(View.GONE);
                       mithunMaleFemaleLayout.setVisibility(View.GONE);
                       // Dog reuses the rabbit layout and its fields. The count shown is the
                       // species total, not a per-gender figure.
                       rabbitLayout.setVisibility(View.VISIBLE);
                       breedSpinner.setSelection(0);
                       breedSpinner.setEnabled(false);
                       genderLabel.setVisibility(View.INVISIBLE);
                       breedNameLabel.setVisibility(View.INVISIBLE);
                       maleCountText.setText("Dog Count :" + String.valueOf(sumValues(database.getLivestockCounts(new ArrayList<String>(), speciesList.get(position), farmId))));
                       femaleCountText.setText("");
                       totalCountText.setText("");
                   } else if (speciesSpinner.getSelectedItem().toString().equalsIgnoreCase("Elephant")) {
                       genderSpinner.setSelection(0);
                       genderSpinner.setEnabled(false);
                       maleLayout.setVisibility(View.GONE);
                       femaleLayout.setVisibility(View.GONE);
                       buffaloMaleFemaleLayout.setVisibility(View.GONE);
                       goatMaleFemaleLayout.setVisibility(View.GONE);
                       sheepMaleFemaleLayout.setVisibility(View.GONE);
                       horseMaleFemaleLayout.setVisibility(View.GONE);
                       donkeyMaleFemaleLayout.setVisibility(View.GONE);
                       camelMaleFemaleLayout.setVisibility(View.GONE);
                       breedTypeContainer.setVisibility(View.GONE);
                       pigMaleFemaleLayout.setVisibility(View.GONE);
                       ponyMaleFemaleLayout.setVisibility(View.GONE);
                       muleMaleFemaleLayout.setVisibility(View.GONE);
                       mithunMaleFemaleLayout.setVisibility(View.GONE);
                       // Elephant also reuses the rabbit layout, which explains the third rabbit
                       // pair in applyInputLimits.
                       rabbitLayout.setVisibility(View.VISIBLE);
                       breedSpinner.setSelection(0);
                       breedSpinner.setEnabled(false);
                       genderLabel.setVisibility(View.INVISIBLE);
                       breedNameLabel.setVisibility(View.INVISIBLE);
                       maleCountText.setText("Elephant Count :" + String.valueOf(sumValues(database.getLivestockCounts(new ArrayList<String>(), speciesList.get(position), farmId))));
                       femaleCountText.setText("");
                       totalCountText.setText("");
                   }

               }catch(Exception e){
                   Log.d("SPECIES_EXCEPTION",""+e);
               }
           }

           @Override
           public void onNothingSelected(AdapterView<?> adapterView) {

           }
       });
       // Attaching the adapter after the listener means the first selection event reaches the code
       // above. That event takes the breed-type branch, because speciesArray contains "Select".
       speciesSpinner.setAdapter(speciesAdapter);
       // This starting adapter wraps speciesTypeNames, which holds only "Select" at this point.
       // Later adapters wrap the same list object, so clearing and refilling it also changes what
       // this adapter would show.
       speciesTypeAdapter = new ArrayAdapter<String>(i(), android.R.layout.simple_spinner_dropdown_item, speciesTypeNames);
       breedSpinner.setAdapter(speciesTypeAdapter);
       // The gender entries come after "Select", so gender position 0 is always the placeholder.
       String[] str = j().getStringArray(R.array.gender_arr);
       for (String genderName : str) {
           genderNames.add(genderName);
       }
       genderAdapter = new ArrayAdapter<String>(i(), android.R.layout.simple_spinner_dropdown_item, genderNames);
       genderSpinner.setAdapter(genderAdapter);
       otherBreedSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
         @Override
         public void onItemSelected(AdapterView<?> adapterView, View view, int position, long id) {
             try {
                 otherBreedLayout.setBackgroundResource(R.drawable.all_edit_text_background);
                 // Position 0 is the placeholder, so the text is set only for a real choice.
                 // displayItems backs the other-breed adapter, so its indices match the spinner
                 // positions, and " (Others)" is appended to the shown name.
                 if (position > 0) {
                     speciesTypeDefinedText.setText(displayItems.get(position)+"(Others)");
                 }
             }catch (Exception e){}
         }

         @Override
         public void onNothingSelected(AdapterView<?> adapterView) {

         }
       });
       breedSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
           @Override
           public void onItemSelected(AdapterView<?> adapterView, View view, int position, long id) {
               try {
                   // All other-breed lists are emptied and get the placeholder back before
                   // loading. Without this, entries from the previous breed would pile up on every
                   // selection.
                   otherBreedList.clear();
                   displayItems.clear();
                   itemList.clear();
                 otherBreedOptions.clear();
                 otherBreedOptions.add("Select");
                   displayItems.add("Select");
                   otherBreedList.add("Select");
                   // The flag is reset whenever the breed changes, and no branch shown here sets
                   // it again.
                   otherBreedFlag = "no";
                   genderSpinner.setSelection(0);
                 otherBreedContainer.setVisibility(View.GONE);
                 speciesTypeDefinedText.setText(null);
                   genderDefinedText.setText(null);
                   breedLayout.setBackgroundResource(R.drawable.all_edit_text_background);
                   // The display list is rebuilt after the lists are reset and before any branch
                   // loads new items.
                   buildDisplayList();
                   if(!breedSpinner.getSelectedItem().toString().equalsIgnoreCase("Select")) {
                       // Whether the breed-type container is visible decides the path. GONE means
                       // the species has no breed type, so the breed is shown as it is. VISIBLE
                       // means the breed text also carries the chosen breed type. The string
                       // "Others(All breeds)" must match the database entry, ignoring case, for
                       // the other-breed spinner to appear.
                       if (breedTypeContainer.getVisibility() == View.GONE && !breedSpinner.getSelectedItem().toString().equalsIgnoreCase("Others(All breeds)")) {
                           otherBreedContainer.setVisibility(View.GONE);
                           speciesTypeDefinedText.setText(breedSpinner.getSelectedItem().toString());
                       }
                      else if (breedTypeContainer.getVisibility() == View.GONE && breedSpinner.getSelectedItem().toString().equalsIgnoreCase("Others(All breeds)")== true) {
                           // The other-breed choices and the names shown come from the loaded
                           // items, and the spinner gets a new adapter over displayItems.
                           otherBreedContainer.setVisibility(View.VISIBLE);
                         // The species code comes from the selected species position minus 1,
                         // because speciesItems has no placeholder.
                         database.loadOtherBreeds(itemList, speciesItems.get(speciesSpinner.getSelectedItemPosition() - 1).getCode(), database.getSessionStateCode());
                           buildDisplayList();
                           collectItemNames(speciesItems.get(speciesSpinner.getSelectedItemPosition() - 1).getCode());
                           Log.d("OTHER_SPECIES", " " + String.valueOf(otherBreedList));
                           database.loadOtherBreedNames(otherBreedOptions,speciesItems.get(speciesSpinner.getSelectedItemPosition() - 1).getCode(), database.getSessionStateCode());
                           otherBreedAdapter = new ArrayAdapter<String>(i(), android.R.layout.simple_spinner_dropdown_item, displayItems);
                           otherBreedSpinner.setAdapter(otherBreedAdapter);
                       } else if (breedTypeContainer.getVisibility() == View.VISIBLE  && breedSpinner.getSelectedItem().toString().equalsIgnoreCase("Others(All breeds)")== true) {
                           otherBreedContainer.setVisibility(View.VISIBLE);
                           // This branch is reached only for Cattle, Sheep or Pig, because only
                           // those show breedTypeContainer. For these species the breed spinner
                           // gets real items only from the breed-type listener, after a breed type
                           // has been picked. That makes the breed-type position at least 1 here,
                           // and the -1 lookup stays in range.
                           database.loadOtherBreedsByBreed(itemList, speciesItems.get(speciesSpinner.getSelectedItemPosition() - 1).getCode(),breedItems.get(breedTypeSpinner.getSelectedItemPosition() - 1).getCode(),database.getSessionStateCode());
                           buildDisplayList();
                           collectItemNames(speciesItems.get(speciesSpinner.getSelectedItemPosition() - 1).getCode());
                           Log.d("OTHER_SPECIES", " " + String.valueOf(otherBreedList));
                           database.loadOtherBreedNamesByBreed(otherBreedOptions,speciesItems.get(speciesSpinner.getSelectedItemPosition() - 1).getCode(), breedItems.get(breedTypeSpinner.getSelectedItemPosition() - 1).getCode(),database.getSessionStateCode());
                           otherBreedAdapter = new ArrayAdapter<String>(i(), android.R.layout.simple_spinner_dropdown_item, displayItems);
                           otherBreedSpinner.setAdapter(otherBreedAdapter);
                       } else {
                           // A regular breed hides the other-breed container left over from an
                           // earlier "Others" choice.
                           otherBreedContainer.setVisibility(View.GONE);
                           // With no breed type chosen, the brackets stay empty. A breed named B
                           // with breed type "Select" shows "B()", and with breed type T it shows
                           // "B(T)".
                           String breedName=breedTypeSpinner.getSelectedItem().toString().equalsIgnoreCase("Select")?"":breedTypeSpinner.getSelectedItem().toString();
                           speciesTypeDefinedText.setText(breedSpinner.getSelectedItem().toString() + "(" + breedName + ")");
                       }
                   }
               }catch (Exception e){
                   Log.d("EXCEPTION", " " + e);
               }
           }

           @Override
           public void onNothingSelected(AdapterView<?> adapterView) {

           }
       });
       breedItems = new ArrayList<>();
       breedNames = new ArrayList<>();
       database.loadBreedList(breedItems);
       breedNames.add("Select");
       for (Breed breed : breedItems) {
           breedNames.add(breed.getName());
       }
       ArrayAdapter<String>breedAdapter = new ArrayAdapter<String>(i(), android.R.layout.simple_spinner_dropdown_item, breedNames);
       breedTypeSpinner.setAdapter(breedAdapter);
       breedTypeSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
           @Override
           public void onItemSelected(AdapterView<?> adapterView, View view, int position, long id) {
               try {
                   // The lists are cleared only for species that show the breed-type container.
                   // For other species, the lists filled by the species listener stay as they are.
                   if (breedTypeContainer.getVisibility() == View.VISIBLE) {
                       speciesTypeNames.clear();
                       breedList.clear();
                       speciesTypeNames.add("Select");
                       breedList.add("Select");
                   }
                 // Resetting the breed and gender spinners here triggers their listeners, which
                 // also clear their derived texts.
                 breedSpinner.setSelection(0);
                 genderSpinner.setSelection(0);
                 speciesTypeDefinedText.setText(null);
                   genderDefinedText.setText(null);
                   otherBreedContainer.setVisibility(View.GONE);
                   breedTypeLayout.setBackgroundResource(R.drawable.all_edit_text_background);
                   updateAgeLabels();
                   // A species must be chosen, because the codes come from speciesItems at
                   // position minus 1.
                   if (!speciesSpinner.getSelectedItem().toString().equalsIgnoreCase("Select")) {
                       // On the "Select" breed type (position 0), breedItems.get(-1) throws, and
                       // the catch below ends the handler. The lists have already been reset to
                       // the placeholder at that point, so the breed spinner offers only "Select".
                       // A count above zero means breed types are recorded for this species and
                       // breed. Otherwise the code falls back to the species-wide lists.
                       if (database.countBreedRecords(speciesItems.get(speciesSpinner.getSelectedItemPosition() - 1).getCode(),breedItems.get(position-1).getCode()) > 0) {
                           database.loadBreedTypes(speciesTypeNames, speciesItems.get(speciesSpinner.getSelectedItemPosition() - 1).getCode(), breedItems.get(position - 1).getCode(),database.getSessionStateCode());
                           speciesTypeAdapter = new ArrayAdapter<String>(i(), android.R.layout.simple_spinner_dropdown_item, speciesTypeNames);
                           if(speciesTypeNames.size()>1) {
                               breedSpinner.setEnabled(true);
                               breedSpinner.setAdapter(speciesTypeAdapter);
                           }
                           else
                               breedSpinner.setEnabled(false);
                           if (!speciesSpinner.getSelectedItem().toString().equalsIgnoreCase("Select")) {
                               database.loadBreedNames(breedList, speciesItems.get(speciesSpinner.getSelectedItemPosition() - 1).getCode(), breedItems.get(position - 1).getCode(),database.getSessionStateCode());
                               speciesDefinedText.setText(speciesSpinner.getSelectedItem().toString());
                           }
                       } else {
                           if (!speciesSpinner.getSelectedItem().toString().equalsIgnoreCase("Select")) {
                               database.loadBreeds(breedList,speciesItems.get(speciesSpinner.getSelectedItemPosition() - 1).getCode(),database.getSessionStateCode());
                               speciesDefinedText.setText(speciesSpinner.getSelectedItem().toString());
                           }
                           // This fallback is used when no breed-type records exist for this
                           // species and breed type. It loads the species-wide types and attaches
                           // them without checking the size, unlike the branch above.
                           database.loadSpeciesTypes(speciesTypeNames, speciesItems.get(speciesSpinner.getSelectedItemPosition() - 1).getCode(),database.getSessionStateCode());
                           speciesTypeAdapter = new ArrayAdapter<String>(i(), android.R.layout.simple_spinner_dropdown_item, speciesTypeNames);
                           breedSpinner.setAdapter(speciesTypeAdapter);
                       }
                   }
               }catch (Exception e){
                   Log.d("BREEDEXCEPTION"," " + e);
               }
           }

           @Override
           public void onNothingSelected(AdapterView<?> adapterView) {

           }
       });
       radioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
           @Override
           public void onCheckedChanged(RadioGroup radioGroup, int checkedId) {
               // The labels change when the radio button changes. The household lookup further
               // down sets its own wording ("Town:", "Ward:"), and that wording stays until the
               // radio is changed.
               switch (checkedId) {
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
       // The list starts with one blank EmptyTotals entry, so the adapter always has a row. Each
       // add-more click appends another blank row.
       entryList = new ArrayList<>();
       entryList.add(new EmptyTotals());
       recyclerView = (RecyclerView) view.findViewById(R.id.recycler_view);
       // The recycler view is hidden even though its adapter is attached and refreshed.
       recyclerView.setVisibility(View.GONE);
       entryAdapter = new CensusDetailAdapter(context, entryList);
       RecyclerView.LayoutManager mLayoutManager = new LinearLayoutManager(context);
       recyclerView.setLayoutManager(mLayoutManager);
       recyclerView.setItemAnimator(new android.support.v7.widget.ag());
       recyclerView.setAdapter(entryAdapter);
       entryAdapter.c();
    View.OnClickListener onClickListener = new View.OnClickListener() {
           @Override
           public void onClick(View view) {
             switch(view.getId()) {
               case R.id.add_more:
                          entryList.add(new EmptyTotals());
                          entryAdapter.c();
                 break;
             }
           }
         };
    addMoreButton.setOnClickListener(onClickListener);
    // The household details are looked up by farmId, which is also the "houseid" passed to the
    // next screens.
    try {
      // Whether the household is rural or urban follows from whether a town code is present, and
      // the labels and names are chosen to match. Any exception ends the block silently, leaving
      // the fields filled up to that point.
      HouseholdDetails householdDetails = database.getHouseholdDetails(farmId);
        String stateCode =householdDetails.getStateId();
        String stateName=database.getStateName(stateCode);
        householdText.setText(householdDetails.getHeadName());
        houseNoText.setText(householdDetails.getHouseNumber());
        stateText.setText(stateName);
        String districtCode =householdDetails.getDistrictId();
        String districtName=database.getDistrictName(districtCode);
        districtText.setText(districtName);
        // With no town code, the household is shown as rural with its block and village. Otherwise
        // it is shown as urban with its town and ward.
        if(householdDetails.getTownId()==null){
            villageLabel.setText("Village:");
            blockLabel.setText("Block/Taluk:");
            areaTypeText.setText("Rural");
            blockText.setText(database.getBlockName(householdDetails.getBlockId()));
            villageText.setText(database.getVillageName(householdDetails.getVillageId()));
        }else{
            villageLabel.setText("Ward:");
            blockLabel.setText("Town:");
            areaTypeText.setText("Urban");
            blockText.setText(database.getTownName(householdDetails.getTownId()));
            villageText.setText(database.getWardName(householdDetails.getWardId()));
        }
        String blockCode =householdDetails.getBlockId();
        if (blockCode == null || blockCode.trim().length()<=0) {
            areaTypeText.setText("Urban");
        }else{
                String block =database.getBlockName(blockCode);
                blockText.setText(block);
        }
       String villageCode =householdDetails.getVillageId();
        if (villageCode != null && villageCode.trim().length()>0) {
            String village =database.getVillageName(villageCode);
            villageText.setText(village);
        }
      String townCode =householdDetails.getTownId();
        if (townCode == null || townCode.trim().length()<=0) {
            areaTypeText.setText("Rural");
        }else{
            String town =database.getTownName(townCode);
            blockText.setText(town);
        }
        String wardCode =householdDetails.getWardId();
        if (wardCode != null && wardCode.trim().length()>0) {
            String ward =database.getWardName(wardCode);
            villageText.setText(ward);
        }
    }catch (Exception e){
    }
       try {
           AppHelper appHelper = new AppHelper(i());
           // Subtotal fields are never passed here; only the fields a user types into are limited.
           // The arrays are positional and must follow the parameter order of applyInputLimits.
           // The mithun pair appears twice and the rabbit pair three times. This matches the
           // species that share those layouts: Yak shows the mithun layout, and Dog and Elephant
           // show the rabbit layout.
           appHelper.applyInputLimits(database,farmId,cattleMaleAgeEdit,forBreedingOnlyEdit,agricultureAndBreedingEdit,bullockCartEdit,maleOthersEdit,forAgricultureOnlyEdit,
                   underOneYearEdit,femaleAgeEdit,inMilkEdit,dryEdit,notCalvedOnceEdit,femaleOthersEdit,
                   new EditText[]{buffaloMaleAgeEdit, buffaloForBreedingOnlyEdit, buffaloAgricultureAndBreedingEdit, buffaloBullockCartEdit, buffaloOthersEdit, buffaloForAgricultureOnlyEdit},
                   new EditText[]{buffaloFemaleUnderOneYearEdit, buffaloFemaleAgeEdit, buffaloFemaleInMilkEdit, buffaloFemaleDryEdit, buffaloFemaleNotCalvedOnceEdit, buffaloFemaleOthersEdit},
                   new EditText[]{maleGoatUnderOneYearEdit,maleGoatOneYearAboveEdit},new EditText[]{femaleGoatUnderOneYearEdit, femaleGoatInMilkEdit, femaleGoatDryEdit, femaleGoatNotCalvedOnceEdit},
                   new EditText[]{maleSheepUptoOneYearEdit,maleSheepOneYearAboveEdit},
                   new EditText[]{femaleSheepUptoOneYearEdit,femaleSheepOneYearAboveEdit},
                   new EditText[]{horseMaleUnderThreeYearsEdit, horseMaleCartCarriageEdit, horseMaleSportEdit},
                   new EditText[]{horseFemaleUnderThreeYearsEdit, horseFemaleCartCarriageEdit, horseFemaleSportEdit},
                   new EditText[]{maleDonkeyUnderThreeYearsEdit, maleDonkeyThreeYearsAboveEdit},
                   new EditText[]{femaleDonkeyUnderThreeYearsEdit, femaleDonkeyThreeYearsAboveEdit},
                   new EditText[]{maleCamelUnderFourYearsEdit,maleCamelFourYearsAboveEdit},
                   new EditText[]{femaleCamelUnderFourYearsEdit,femaleCamelFourYearsAboveEdit},
                   new EditText[]{malePigUnderSixMonthsEdit, malePigSixMonthsAboveEdit},
                   new EditText[]{femalePigUnderSixMonthsEdit, femalePigSixMonthsAboveEdit},
                   new EditText[]{ponyMaleUnderThreeYearsEdit, ponyMaleCartCarriageEdit, ponyMaleSportEdit},
                   new EditText[]{ponyFemaleUnderThreeYearsEdit, ponyFemaleCartCarriageEdit, ponyFemaleSportEdit},
                   new EditText[]{maleMuleUnderThreeYearsEdit, maleMuleThreeYearsAboveEdit},
                   new EditText[]{maleMithunUptoThreeYearsEdit, maleMithunOverThreeYearsEdit},
                   new EditText[]{femaleMithunUptoThreeYearsEdit, femaleMithunOverThreeYearsEdit},
                   new EditText[]{maleMithunUptoThreeYearsEdit, maleMithunOverThreeYearsEdit},
                   new EditText[]{femaleMithunUptoThreeYearsEdit, femaleMithunOverThreeYearsEdit},
                   new EditText[]{rabbitMaleEdit, rabbitFemaleEdit},
                   new EditText[]{rabbitMaleEdit, rabbitFemaleEdit},
                   new EditText[]{rabbitMaleEdit, rabbitFemaleEdit});
       }catch (Exception e){
           Log.d("EXCEPTION"," " + e);
       }
      submitButton.setOnClickListener(new View.OnClickListener() {
          @Override
          public void onClick(View view) {
              try {

                  // The save routine is picked by the displayed species name, ignoring case. Both
                  // "Mules" and "Mule" go to the mule save. Any exception from a save is only
                  // logged, and the user sees nothing.
                  if (speciesSpinner.getSelectedItem().toString().equalsIgnoreCase("Cattle")) {
                      confirmEntry();
                  } else if (speciesSpinner.getSelectedItem().toString().equalsIgnoreCase("Buffalo")) {
                      saveLiveStockEntry();
                  }else if(speciesSpinner.getSelectedItem().toString().equalsIgnoreCase("Goat")){
                      submitEntry();
                  } else if (speciesSpinner.getSelectedItem().toString().equalsIgnoreCase("Sheep")) {
                      saveEntry();
                  } else if (speciesSpinner.getSelectedItem().toString().equalsIgnoreCase("Horse")) {
                      saveEntry3();
                  } else if (speciesSpinner.getSelectedItem().toString().equalsIgnoreCase("Donkey")) {
                      validateAndSave();
                  } else if (speciesSpinner.getSelectedItem().toString().equalsIgnoreCase("Camel")) {
                      submitEntry2();
                  } else if (speciesSpinner.getSelectedItem().toString().equalsIgnoreCase("Pig")) {
                      validateAndSave2();
                  } else if (speciesSpinner.getSelectedItem().toString().equalsIgnoreCase("Pony")) {
                      saveLivestockEntry();
                  } else if (speciesSpinner.getSelectedItem().toString().equalsIgnoreCase("Mules") || speciesSpinner.getSelectedItem().toString().equalsIgnoreCase("Mule")) {
                      saveMuleEntry();
                  }else if(speciesSpinner.getSelectedItem().toString().equalsIgnoreCase("Mithun")){
                      saveEntry4();
                  } else if(speciesSpinner.getSelectedItem().toString().equalsIgnoreCase("Yak")){
                      saveEntryVariant();
                  }
                  else  {
                    // This branch takes every name not matched above. That includes Rabbit, Dog
                    // and Elephant, and also the "Select" placeholder when nothing is chosen.
                    saveEntry(speciesSpinner.getSelectedItem().toString());
                  }
              }catch (Exception e){
                  Log.d("EXCEPTION"," " + e);
              }
          }
      });
      maleCountText.setOnClickListener(new View.OnClickListener() {
          @Override
          public void onClick(View view) {

            // Rabbit, Dog and Elephant check for any entry at all, because they have no gender.
            // Mules and Mule use the mule record count. Every other species opens the male dialog
            // only when a male record exists.
            try{
              if(speciesSpinner.getSelectedItem().toString().equalsIgnoreCase("Rabbit")){
                  if(database.getLivestockEntryCount(speciesList.get(speciesSpinner.getSelectedItemPosition()),farmId)==0)
                      Toast.makeText(i(),"No Record Found",Toast.LENGTH_LONG).show();
                  else
                      showSpeciesDialog(speciesList.get(speciesSpinner.getSelectedItemPosition()),"Rabbit");
              }else if(speciesSpinner.getSelectedItem().toString().equalsIgnoreCase("Dog")){
                  if(database.getLivestockEntryCount(speciesList.get(speciesSpinner.getSelectedItemPosition()),farmId)==0)
                      Toast.makeText(i(),"No Record Found",Toast.LENGTH_LONG).show();
                  else
                      showSpeciesDialog(speciesList.get(speciesSpinner.getSelectedItemPosition()),"Dog");
              }else if(speciesSpinner.getSelectedItem().toString().equalsIgnoreCase("Elephant")){
                  if(database.getLivestockEntryCount(speciesList.get(speciesSpinner.getSelectedItemPosition()),farmId)==0)
                      Toast.makeText(i(),"No Record Found",Toast.LENGTH_LONG).show();
                  else
                      showSpeciesDialog(speciesList.get(speciesSpinner.getSelectedItemPosition()),"Elephant");
              }else if(speciesSpinner.getSelectedItem().toString().equalsIgnoreCase("Mules") && database.getLivestockEntryCount(speciesList.get(speciesSpinner.getSelectedItemPosition()),farmId)>0){
                  // The dialog opens only when mule records exist. With none, the condition fails
                  // and the code moves on to the later branches.
                  showSpeciesDialog(speciesList.get(speciesSpinner.getSelectedItemPosition()),"Mules");
              } else if(speciesSpinner.getSelectedItem().toString().equalsIgnoreCase("Mule") && database.getLivestockEntryCount(speciesList.get(speciesSpinner.getSelectedItemPosition()),farmId)>0){
                  showSpeciesDialog(speciesList.get(speciesSpinner.getSelectedItemPosition()),"Mule");
              } else if(database.countGenderEntries("Male", speciesList.get(speciesSpinner.getSelectedItemPosition()), farmId) > 0 && !speciesSpinner.getSelectedItem().toString().equalsIgnoreCase("Mules")) {
                  showSpeciesDialog2(speciesList.get(speciesSpinner.getSelectedItemPosition()),speciesSpinner.getSelectedItem().toString());
              }else
                     Toast.makeText(i(), "No Record Found", Toast.LENGTH_LONG).show();
            }catch (Exception e){

            }
          }
      });
      femaleCountText.setOnClickListener(new View.OnClickListener() {
          @Override
          public void onClick(View view) {

            try {
                // Each call to countGenderEntries runs a query, so this log line and the condition
                // together query twice.
                Log.d("FEMALECOUNT"," " + database.countGenderEntries("Female", speciesList.get(speciesSpinner.getSelectedItemPosition()), farmId));
                // Female records are listed only when at least one exists; otherwise a toast is
                // shown.
                if (database.countGenderEntries("Female", speciesList.get(speciesSpinner.getSelectedItemPosition()), farmId) > 0)
                    showFemaleDialog(speciesList.get(speciesSpinner.getSelectedItemPosition()), speciesSpinner.getSelectedItem().toString());
                else
                    Toast.makeText(i(), "No Record Found", Toast.LENGTH_LONG).show();
            }catch (Exception e){

            }
          }
      });
      poultryButton.setOnClickListener(new View.OnClickListener() {
          @Override
          public void onClick(View view) {
              PoultryFragment nextFragment = new PoultryFragment();
              Bundle bundle=new Bundle();
              // All three navigation buttons send the same set of bundle keys, with the household
              // id under "houseid".
              bundle.putString("houseid",farmId);
              bundle.putString("occupation",occupation);
              bundle.putString("agriculture_holding",agricultureHolding);
              bundle.putString("educational_status",educationalStatus);
              bundle.putString("caste",caste);
              bundle.putString("annual_income",annualIncome);
              bundle.putString("availing_financial_support",financialSupport);
              bundle.putString("nature_of_fishing",fishingNature);
              bundle.putString("poultry_farm_name",poultryFarmName);
              nextFragment.g(bundle);
              android.support.v4.a.t  fragmentTransaction =     i().e().a();
              fragmentTransaction.a(R.id.fragment_container, nextFragment, null);
              fragmentTransaction.a((String) null);
              fragmentTransaction.c();
          }
      });
      fisheryButton.setOnClickListener(new View.OnClickListener() {
          @Override
          public void onClick(View view) {
              SummaryPageFragment nextFragment = new SummaryPageFragment();
              Bundle bundle=new Bundle();
              bundle.putString("houseid",farmId);
              bundle.putString("occupation",occupation);
              bundle.putString("agriculture_holding",agricultureHolding);
              bundle.putString("educational_status",educationalStatus);
              bundle.putString("caste",caste);
              bundle.putString("annual_income",annualIncome);
              bundle.putString("availing_financial_support",financialSupport);
              bundle.putString("nature_of_fishing",fishingNature);
              bundle.putString("poultry_farm_name",poultryFarmName);
              nextFragment.g(bundle);
              android.support.v4.a.t  fragmentTransaction =     i().e().a();
              fragmentTransaction.a(R.id.fragment_container, nextFragment, null);
              fragmentTransaction.a((String) null);
              fragmentTransaction.c();

          }
      });
      equipmentButton.setOnClickListener(new View.OnClickListener() {
          @Override
          public void onClick(View view) {
              LivestockEquipmentFragment nextFragment = new LivestockEquipmentFragment();
              Bundle bundle=new Bundle();
              bundle.putString("houseid",farmId);
              bundle.putString("occupation",occupation);
              bundle.putString("agriculture_holding",agricultureHolding);
              bundle.putString("educational_status",educationalStatus);
              bundle.putString("caste",caste);
              bundle.putString("annual_income",annualIncome);
              bundle.putString("availing_financial_support",financialSupport);
              bundle.putString("nature_of_fishing",fishingNature);
              bundle.putString("poultry_farm_name",poultryFarmName);
              nextFragment.g(bundle);
              android.support.v4.a.t  fragmentTransaction =     i().e().a();
              fragmentTransaction.a(R.id.fragment_container, nextFragment, null);
              fragmentTransaction.a((String) null);
              fragmentTransaction.c();
          }
      });
      previousButton.setOnClickListener(new View.OnClickListener() {
          @Override
          public void onClick(View view) {
              i().e().b();
              LiveStockSpeciesFragment nextFragment = new LiveStockSpeciesFragment();
              Bundle bundle = new Bundle();
              bundle.putString("houseid",farmId);
              // The species screen is opened in EDIT mode for the same house.
              bundle.putString("MODE","EDIT");
              nextFragment.g(bundle);
              android.support.v4.a.t  fragmentTransaction = i().e().a();
              fragmentTransaction.a(R.id.fragment_container, nextFragment,null);
              fragmentTransaction.a("LiveStockEntryFragment");
              fragmentTransaction.c();
          }
      });

      nextButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                i().e().b();
                openNextFragment();
            }
      });

       return view;
  }

    /**
     * Puts each spinner back on index 0, the "Select" entry the checks in confirmEntry look for.
     */
    public void resetSpinners() {
        this.speciesSpinner.setSelection(0);
        this.breedSpinner.setSelection(0);
        this.genderSpinner.setSelection(0);
        // 0 is View.VISIBLE. Spinners in hidden layouts keep their selection.
        if (this.breedTypeContainer.getVisibility() == View.VISIBLE) {
            this.breedTypeSpinner.setSelection(0);
        }
        if (this.otherBreedContainer.getVisibility() == View.VISIBLE) {
            this.otherBreedSpinner.setSelection(0);
        }
    }

    @Override
    public void a(Bundle savedInstanceState) {
        super.a(savedInstanceState);
        // farmerIds starts empty each time this runs.
        farmerIds = new ArrayList<>();
        try {
            // If the arguments are missing or a key is absent, the catch leaves the defaults in
            // place: farmId null and the household strings "".
            farmId = g().getString("houseid");
            occupation = g().getString("occupation");
            agricultureHolding = g().getString("agriculture_holding");
            educationalStatus = g().getString("educational_status");
            caste = g().getString("caste");
            annualIncome = g().getString("annual_income");
            financialSupport = g().getString("availing_financial_support");
            fishingNature = g().getString("nature_of_fishing");
            poultryFarmName = g().getString("poultry_farm_name");
        } catch (Exception e) {

        }
    }

    public void showSpeciesDialog(String genderType, String speciesName) {
        this.dialog = new Dialog(i());
        // 1 is Window.FEATURE_NO_TITLE. It has to be requested before setContentView, or the
        // window rejects it.
        this.dialog.requestWindowFeature(1);
        // Touching outside does not close the dialog; the two close controls below dismiss it.
        this.dialog.setCanceledOnTouchOutside(false);
        // A fresh list each time, so rows from a previously shown species never carry over.
        this.camelEntries = new ArrayList<>();
        this.dialog.setContentView(R.layout.schedule_three_mule_dialog_layout);
        this.closeImage2 = (ImageView) this.dialog.findViewById(R.id.close_img);
        // For mules the column headers keep the layout's own text; only other species get Male,
        // Female and Total.
        if (speciesName.equalsIgnoreCase("Mules") || speciesName.equalsIgnoreCase("Mule")) {
            ((TextView) this.dialog.findViewById(R.id.species_name)).setText("Mule");
        } else {
            ((TextView) this.dialog.findViewById(R.id.species_name)).setText(speciesName);
            MyTextViewBold tvGender1 = (MyTextViewBold) this.dialog.findViewById(R.id.text1);
            MyTextViewBold tvGender2 = (MyTextViewBold) this.dialog.findViewById(R.id.text2);
            MyTextViewBold tvTotal = (MyTextViewBold) this.dialog.findViewById(R.id.text3);
            tvGender1.setText("Male");
            tvGender2.setText("Female");
            tvTotal.setText("Total");
        }
        // The list is filled before the adapter is built, so the first draw already shows the
        // stored rows.
        this.database.loadRecords(this.camelEntries, genderType, speciesName, farmId);
        this.animalListView = (ListView) this.dialog.findViewById(R.id.maleListView);
        this.closeButton = (Button) this.dialog.findViewById(R.id.close_button);
        this.listviewAdapter = new obtenix.app.com.livecencius.camel.CamelAdapter(i(), speciesName, this, this.camelEntries);
        this.animalListView.setAdapter(this.listviewAdapter);
        this.dialog.show();

        this.closeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                LivestockEntryFragment.this.dialog.dismiss();
            }
        });
        this.closeImage2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                LivestockEntryFragment.this.dialog.dismiss();
            }
        });
    }

    /**
     * Each editRecord overload closes the list dialog first, so the edit dialog does not open over
     * it.
     */
    public void editRecord(CamelRecord record) {
        try {
            if (this.dialog != null && this.dialog.isShowing()) {
                this.dialog.dismiss();
            }
            // speciesList is read at the raw spinner position, so it lines up with the
            // placeholder at 0. speciesItems is read at position minus one. With species still
            // on "Select" that lookup throws; the catch only logs, and no edit dialog opens.
            new LivestockEditDialogs(i()).showDonkeyEditDialog(record, this.maleCountText, this, farmId, this.speciesList.get(this.speciesSpinner.getSelectedItemPosition()), this.totalCountText, this.speciesItems.get(this.speciesSpinner.getSelectedItemPosition() - 1).getId());
        } catch (Exception e) {
            Log.d("EXCEPTION", " " + e);
        }
    }

    public void editRecord(AnimalRecord record) {
        try {
            if (this.dialog != null && this.dialog.isShowing()) {
                this.dialog.dismiss();
            }
            new LivestockEditDialogs(i()).showCattleMaleEditDialog(record, this.maleCountText, this, farmId, this.speciesList.get(this.speciesSpinner.getSelectedItemPosition()), this.totalCountText);
        } catch (Exception e) {
            Log.d("EXCEPTION", " " + e);
        }
    }

    public void editRecord(BovineRecord record) {
        try {
            if (this.dialog != null && this.dialog.isShowing()) {
                this.dialog.dismiss();
            }
            // Female record types update femaleCountText; male and other types update
            // maleCountText. Every overload also updates totalCountText.
            new LivestockEditDialogs(i()).showCattleFemaleEditDialog(record, this.femaleCountText, this, farmId, this.speciesList.get(this.speciesSpinner.getSelectedItemPosition()), this.totalCountText);
        } catch (Exception e) {
            Log.d("EXCEPTION", " " + e);
        }
    }

    public void editRecord(DonkeyFemaleData record) {
        try {
            if (this.dialog != null && this.dialog.isShowing()) {
                this.dialog.dismiss();
            }
            new LivestockEditDialogs(i()).showDonkeyFemaleDataEditDialog(record, this.femaleCountText, this, farmId, this.speciesList.get(this.speciesSpinner.getSelectedItemPosition()), this.totalCountText);
        } catch (Exception e) {
            Log.d("EXCEPTION", " " + e);
        }
    }

    public void editRecord(GoatFemaleData record) {
        try {
            if (this.dialog != null && this.dialog.isShowing()) {
                this.dialog.dismiss();
            }
            // Each record type opens the edit dialog of its own species; the female types report
            // into the female label, the male types into the male label.
            new LivestockEditDialogs(i()).showGoatFemaleEditDialog(record, this.femaleCountText, this, farmId, this.speciesList.get(this.speciesSpinner.getSelectedItemPosition()), this.totalCountText);
        } catch (Exception e) {
            Log.d("EXCEPTION", " " + e);
        }
    }

    public void editRecord(GoatMaleData record) {
        try {
            if (this.dialog != null && this.dialog.isShowing()) {
                this.dialog.dismiss();
            }
            new LivestockEditDialogs(i()).showGoatMaleEditDialog(record, this.maleCountText, this, farmId, this.speciesList.get(this.speciesSpinner.getSelectedItemPosition()), this.totalCountText);
        } catch (Exception e) {
            Log.d("EXCEPTION", " " + e);
        }
    }

    public void editRecord(DonkeyMaleData record) {
        try {
            if (this.dialog != null && this.dialog.isShowing()) {
                this.dialog.dismiss();
            }
            new LivestockEditDialogs(i()).showDonkeyMaleDataEditDialog(record, this.maleCountText, this, farmId, this.speciesList.get(this.speciesSpinner.getSelectedItemPosition()), this.totalCountText);
        } catch (Exception e) {
            Log.d("EXCEPTION", " " + e);
        }
    }

    public void editRecord(HorseFemaleData record) {
        try {
            if (this.dialog != null && this.dialog.isShowing()) {
                this.dialog.dismiss();
            }
            new LivestockEditDialogs(i()).showHorseFemaleEditDialog(record, this.femaleCountText, this, farmId, this.speciesList.get(this.speciesSpinner.getSelectedItemPosition()), this.totalCountText);
        } catch (Exception e) {
            Log.d("EXCEPTION", " " + e);
        }
    }

    public void editRecord(HorseMaleData record) {
        try {
            if (this.dialog != null && this.dialog.isShowing()) {
                this.dialog.dismiss();
            }
            new LivestockEditDialogs(i()).showHorseMaleEditDialog(record, this.maleCountText, this, farmId, this.speciesList.get(this.speciesSpinner.getSelectedItemPosition()), this.totalCountText);
        } catch (Exception e) {
            Log.d("EXCEPTION", " " + e);
        }
    }

    public void editRecord(CamelEntry record) {
        try {
            if (this.dialog != null && this.dialog.isShowing()) {
                this.dialog.dismiss();
            }
            // The pig (CamelEntry) and pony (HorseEntry) rows of the male list report into the
            // male label.
            new LivestockEditDialogs(i()).showCamelMaleEditDialog(record, this.maleCountText, this, farmId, this.speciesList.get(this.speciesSpinner.getSelectedItemPosition()), this.totalCountText);
        } catch (Exception e) {
            Log.d("EXCEPTION", " " + e);
        }
    }

    public void editRecord(HorseEntry record) {
        try {
            if (this.dialog != null && this.dialog.isShowing()) {
                this.dialog.dismiss();
            }
            new LivestockEditDialogs(i()).showHorseEntryMaleEditDialog(record, this.maleCountText, this, farmId, this.speciesList.get(this.speciesSpinner.getSelectedItemPosition()), this.totalCountText);
        } catch (Exception e) {
            Log.d("EXCEPTION", " " + e);
        }
    }

    public void editRecord(SheepData record) {
        try {
            if (this.dialog != null && this.dialog.isShowing()) {
                this.dialog.dismiss();
            }
            new LivestockEditDialogs(i()).showSheepMaleEditDialog(record, this.maleCountText, this, farmId, this.speciesList.get(this.speciesSpinner.getSelectedItemPosition()), this.totalCountText);
        } catch (Exception e) {
            Log.d("EXCEPTION", " " + e);
        }
    }

    /**
     * Every captured field is reset first, so a value from an earlier entry cannot reach this
     * save. gender falls back to "Male"; only the female branch sets "Female".
     */
    public void confirmEntry() {
        gender = "Male";
        species = null;
        category = null;
        breed = null;
        maleAgeVal = null;
        forBreedingOnlyVal = null;
        agricultureAndBreedingVal = null;
        bullockCartVal = null;
        maleOthersVal = null;
        maleExtraVal = null;
        maleSubtotalVal = null;
        underOneYearVal = null;
        femaleAgeVal = null;
        inMilkVal = null;
        dryVal = null;
        notCalvedOnceVal = null;
        femaleOthersVal = null;
        femaleTotalVal = null;
        forAgricultureOnlyVal = null;

        // The spinner checks run in a fixed order: breed type, then breed name, then sex. Only the
        // first missing one is highlighted and reported.
        if(breedTypeSpinner.getSelectedItem().toString().equalsIgnoreCase("Select")) {

                this.breedTypeLayout.setBackgroundResource(R.drawable.all_edit_text_highlighted_background);

                alertHelper.showTitledDialog(a(R.string.app_name), "Please select breed type.");
        }
        else if(breedSpinner.getSelectedItem().toString().equalsIgnoreCase("Select")) {

                this.breedLayout.setBackgroundResource(R.drawable.all_edit_text_highlighted_background);
                alertHelper.showTitledDialog(a(R.string.app_name), "Please select breed name.");
        }
        else if(genderSpinner.getSelectedItem().toString().equalsIgnoreCase("Select")) {
                this.genderLayout.setBackgroundResource(R.drawable.all_edit_text_highlighted_background);
                alertHelper.showTitledDialog(a(R.string.app_name), "Please select gender.");
        }
        else if (this.genderSpinner.getSelectedItem().toString().equalsIgnoreCase("Male")) {

                // Assign species code
            if (!this.speciesSpinner.getSelectedItem().toString().equalsIgnoreCase("Select")) {
                species = this.speciesList.get(this.speciesSpinner.getSelectedItemPosition());

            }

            String selectedBreed;
            // The regular breed list counts only while the other-breed layout is GONE.
            // breedList is indexed at the raw spinner position, so it lines up with the
            // "Select" entry at 0.
            if (!this.breedSpinner.getSelectedItem().toString().equalsIgnoreCase("Select") && this.otherBreedContainer.getVisibility() == View.GONE) {
                    breed = this.breedList.get(this.breedSpinner.getSelectedItemPosition());
                    selectedBreed = this.breedSpinner.getSelectedItem().toString().trim();
                    this.otherBreedFlag = "no";
            }
            else if (this.otherBreedContainer.getVisibility() == View.VISIBLE && !this.otherBreedSpinner.getSelectedItem().toString().equalsIgnoreCase("Select")) {
                    breed = this.otherBreedList.get(this.otherBreedSpinner.getSelectedItemPosition());
                    selectedBreed = this.otherBreedSpinner.getSelectedItem().toString().trim();
                    this.otherBreedFlag = "yes";
            } else {
                    this.otherBreedFlag = "no";
                    breed = null;
                    selectedBreed = null;
            }


            String bredTypeVal;
            if (selectedBreed != null && selectedBreed.contains(")")) {
                // Keeps only the text after the first ")". For example "(A) Gir" gives " Gir" with
                // its leading space kept, and "A)B)C" gives "B". The duplicate check uses this
                // piece, not the full label.
                bredTypeVal = selectedBreed.split("\\)")[1];

            } else {
                bredTypeVal = selectedBreed;
            }
            category = null;
            try {
                    if (this.breedTypeContainer.getVisibility() == View.VISIBLE) {
                        // The breed type spinner has a leading "Select" entry that breedItems
                        // lacks, so the position is shifted down by one: spinner position 3 reads
                        // list index 2. Position 0 gives index -1; that exception is swallowed and
                        // category stays null.
                        category = this.breedItems.get(this.breedTypeSpinner.getSelectedItemPosition() - 1).getId();
                    }
            } catch (Exception e) {

            }

            maleAgeVal = this.cattleMaleAgeEdit.getText().toString().trim();
            forBreedingOnlyVal = this.forBreedingOnlyEdit.getText().toString().trim();
            agricultureAndBreedingVal = this.agricultureAndBreedingEdit.getText().toString().trim();
            bullockCartVal = this.bullockCartEdit.getText().toString().trim();
            maleOthersVal = this.maleOthersEdit.getText().toString().trim();
            maleSubtotalVal = this.maleSubtotalEdit.getText().toString().trim();
            forAgricultureOnlyVal = this.forAgricultureOnlyEdit.getText().toString().trim();

                // The species is checked only after the sex branch is chosen. A missing species
                // still blocks the save even though the spinner checks above passed.
                if (species == null) {
                    this.speciesLayout.setBackgroundResource(R.drawable.all_edit_text_highlighted_background);
                    this.alertHelper.showMessageDialog("Please select species.");
                }
                else if (this.otherBreedContainer.getVisibility() == View.VISIBLE && breed == null) {
                    this.otherBreedLayout.setBackgroundResource(R.drawable.all_edit_text_highlighted_background);
                    this.alertHelper.showMessageDialog("Please select other breed name.");
                } else if (breed == null) {
                    this.breedLayout.setBackgroundResource(R.drawable.all_edit_text_highlighted_background);
                    this.alertHelper.showMessageDialog("Please select breed name.");
                }

                else if (this.database.countBreedEntries(species, this.genderSpinner.getSelectedItem().toString().trim(), bredTypeVal, farmId, breed, category) > 0) {
                    this.alertHelper.showTitledDialog(a(R.string.app_name), a(R.string.data_exists_for_this_breed));
                } else if (new LivestockFormValidator(i()).validateCattleUsage(this.cattleMaleAgeEdit, this.forBreedingOnlyEdit, this.agricultureAndBreedingEdit, this.bullockCartEdit, this.maleOthersEdit, this.forAgricultureOnlyEdit)) {
                    // A count of zero is refused after the usage fields pass validation. The
                    // confirm dialog appears only for one animal or more.
                    if (Integer.parseInt(this.maleSubtotalEdit.getText().toString().trim()) == 0) {
                        this.alertHelper.showMessageDialog(a(R.string.enter_atleast_one_val));
                        return;
                    }
                    AlertDialog.Builder builder5 = new AlertDialog.Builder(i());
                    builder5.setTitle(a(R.string.app_name));
                    builder5.setMessage("Are you sure the entered values are correct ?");
                    builder5.setPositiveButton("Yes", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            // This handler reads the fields when Yes is tapped, not when the
                            // dialog was built. maleSubtotalVal fills two slots, the female-only
                            // slots stay null, and the row is stored with status "inprogress".
                            LivestockEntryFragment.this.database.insertAnimalEntry(LivestockEntryFragment.this.farmId, LivestockEntryFragment.this.species, LivestockEntryFragment.this.category, LivestockEntryFragment.this.breed, LivestockEntryFragment.this.gender, LivestockEntryFragment.this.maleAgeVal, LivestockEntryFragment.this.forBreedingOnlyVal,
                                    LivestockEntryFragment.this.forAgricultureOnlyVal, LivestockEntryFragment.this.agricultureAndBreedingVal, LivestockEntryFragment.this.bullockCartVal, LivestockEntryFragment.this.maleOthersVal, null, null, null, null, null, null,
                                    LivestockEntryFragment.this.maleSubtotalVal, LivestockEntryFragment.this.maleSubtotalVal, null, null, null, null, null, null, null, null, null, null,
                                    null, null, null, null, null, null, null, null, null, null, null, null, null, null,
                                    null, null, null, null, null, null, null, null, null, null, null, null, null, null,
                                    null, null, null, null, null, null, null, null, null, null, null, null, null, null,
                                    null, null, null, null, null, null, null, null, null, null, LivestockEntryFragment.this.entryDate, LivestockEntryFragment.this.entryDate,
                                    LivestockEntryFragment.this.entryId, "inprogress", LivestockEntryFragment.this.otherBreedFlag);
                            AlertDialog.Builder builder = new AlertDialog.Builder(LivestockEntryFragment.this.i());
                            builder.setTitle(LivestockEntryFragment.this.a(R.string.app_name));
                            builder.setMessage(LivestockEntryFragment.this.a(R.string.data_saved_successfully));
                            // A sex with no rows shows ":0" without loading anything. Otherwise
                            // its loaded values are summed. Both sexes are refreshed whichever one
                            // was saved.
                            if (LivestockEntryFragment.this.database.countGenderEntries("Male", LivestockEntryFragment.this.species, LivestockEntryFragment.this.farmId) == 0) {
                                LivestockEntryFragment.this.maleCountText.setText("Male :0");
                            } else {
                                LivestockEntryFragment.this.maleCountText.setText("Male :" + String.valueOf(LivestockEntryFragment.this.sumValues(LivestockEntryFragment.this.database.getLivestockCountsBySex(new ArrayList< String >(), LivestockEntryFragment.this.species, "Male", LivestockEntryFragment.this.farmId))));
                            }
                            if (LivestockEntryFragment.this.database.countGenderEntries("Female", LivestockEntryFragment.this.species, LivestockEntryFragment.this.farmId) == 0) {
                                LivestockEntryFragment.this.femaleCountText.setText("Female :0");
                            } else {
                                LivestockEntryFragment.this.femaleCountText.setText("Female :" + String.valueOf(LivestockEntryFragment.this.sumValues(LivestockEntryFragment.this.database.getLivestockCountsBySex(new ArrayList< String >(), LivestockEntryFragment.this.species, "Female", LivestockEntryFragment.this.farmId))));
                            }
                            // The total comes from every row of this species for the farmer, not
                            // from adding the two labels above.
                            LivestockEntryFragment.this.totalCountText.setText("Total :" + String.valueOf(LivestockEntryFragment.this.sumValues(LivestockEntryFragment.this.database.getLivestockCounts(new ArrayList< String >(), LivestockEntryFragment.this.species, LivestockEntryFragment.this.farmId))));
                            builder.setPositiveButton("Ok", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    LivestockEntryFragment.this.openNextFragment();
                                }
                            });
                            builder.setNegativeButton("New Entry", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    LivestockEntryFragment.this.clearFirstForm();
                                }
                            });
                            // show() returns at once, so the count labels and spinners below are
                            // reset while the saved dialog is still up, before Ok or New Entry is
                            // tapped.
                            builder.show();
                            LivestockEntryFragment.this.resetCountLabels();
                            LivestockEntryFragment.this.resetSpinners();
                        }
                    });
                    builder5.setNegativeButton("No", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                        }
                    });
                    builder5.show();
                }
        }

        // Submission for female
        else {
            this.gender = "Female";
                // Assign species code
                if (!this.speciesSpinner.getSelectedItem().toString().equalsIgnoreCase("Select")) {
                    species = this.speciesList.get(this.speciesSpinner.getSelectedItemPosition());

                }
                String selectedBreed;
                if (!this.breedSpinner.getSelectedItem().toString().equalsIgnoreCase("Select") && this.otherBreedContainer.getVisibility() == View.GONE) {
                    breed = this.breedList.get(this.breedSpinner.getSelectedItemPosition());
                    selectedBreed = this.breedSpinner.getSelectedItem().toString().trim();
                    this.otherBreedFlag = "no";
                }
                else if (this.otherBreedContainer.getVisibility() == View.VISIBLE && !this.otherBreedSpinner.getSelectedItem().toString().equalsIgnoreCase("Select")) {
                    breed = this.otherBreedList.get(this.otherBreedSpinner.getSelectedItemPosition());
                    selectedBreed = this.otherBreedSpinner.getSelectedItem().toString().trim();
                    this.otherBreedFlag = "yes";
                } else {
                    breed = null;
                    selectedBreed = null;
                }
                category = null;
                // Same split as the male branch: "(A) Gir" becomes " Gir". A label without ")"
                // passes through unchanged, and null stays null.
                String bredTypeVal2 = selectedBreed != null && selectedBreed.contains(")") ? selectedBreed.split("\\)")[1] : selectedBreed;
                try {
                    if (this.breedTypeContainer.getVisibility() == View.VISIBLE) {
                        // Same one-off shift as the male branch: spinner position 3 reads
                        // breedItems index 2. A failed lookup leaves category null.
                        category = this.breedItems.get(this.breedTypeSpinner.getSelectedItemPosition() - 1).getId();
                    }
                } catch (Exception e2) {
                }

                underOneYearVal = this.underOneYearEdit.getText().toString().trim();
                femaleAgeVal = this.femaleAgeEdit.getText().toString().trim();
                inMilkVal = this.inMilkEdit.getText().toString().trim();
                dryVal = this.dryEdit.getText().toString().trim();
                notCalvedOnceVal = this.notCalvedOnceEdit.getText().toString().trim();
                femaleOthersVal = this.femaleOthersEdit.getText().toString().trim();
                femaleTotalVal = this.femaleSubtotalEdit.getText().toString().trim();

                if (species == null) {

                    this.speciesLayout.setBackgroundResource(R.drawable.all_edit_text_highlighted_background);
                    this.alertHelper.showTitledDialog(a(R.string.app_name), a(R.string.please_select_species));
                } else if (this.otherBreedContainer.getVisibility() == View.VISIBLE && breed == null) {
                    this.otherBreedLayout.setBackgroundResource(R.drawable.all_edit_text_highlighted_background);
                    this.alertHelper.showMessageDialog("Please select other breed name.");
                } else if (breed == null) {
                    this.breedLayout.setBackgroundResource(R.drawable.all_edit_text_highlighted_background);
                    this.alertHelper.showTitledDialog(a(R.string.app_name), a(R.string.please_select_breed));
                } else if (this.database.countBreedEntries(species, this.genderSpinner.getSelectedItem().toString().trim(), bredTypeVal2, farmId, breed, category) > 0) {
                    this.alertHelper.showTitledDialog(a(R.string.app_name), a(R.string.data_exists_for_this_breed));
                } else if (new LivestockFormValidator(i()).validateCattleUsageByBreed(this.underOneYearEdit, this.femaleAgeEdit, this.inMilkEdit, this.dryEdit, this.notCalvedOnceEdit, this.femaleOthersEdit, this.breedTypeSpinner.getSelectedItem().toString().trim())) {
                    // Same rule for the female total: zero stops the save before confirmation.
                    if (Integer.parseInt(this.femaleSubtotalEdit.getText().toString().trim()) == 0) {
                        this.alertHelper.showMessageDialog(a(R.string.enter_atleast_one_val));
                        return;
                    }
                    AlertDialog.Builder builder6 = new AlertDialog.Builder(i());
                    builder6.setTitle(a(R.string.app_name));
                    builder6.setMessage("Are you sure the entered values are correct ?");
                    builder6.setPositiveButton("Yes", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            // The male usage slots stay null here. femaleTotalVal fills the same
                            // two count slots that the male branch fills with maleSubtotalVal.
                            LivestockEntryFragment.this.database.insertAnimalEntry(LivestockEntryFragment.this.farmId, LivestockEntryFragment.this.species, LivestockEntryFragment.this.category, LivestockEntryFragment.this.breed, LivestockEntryFragment.this.gender, null, null, null, null,
                                    null, null, LivestockEntryFragment.this.underOneYearVal, LivestockEntryFragment.this.femaleAgeVal, LivestockEntryFragment.this.inMilkVal, LivestockEntryFragment.this.dryVal, LivestockEntryFragment.this.notCalvedOnceVal, LivestockEntryFragment.this.femaleOthersVal,
                                    LivestockEntryFragment.this.femaleTotalVal, LivestockEntryFragment.this.femaleTotalVal, null, null, null, null, null, null, null, null, null, null,
                                    null, null, null, null, null, null, null, null, null, null, null, null, null, null,
                                    null, null, null, null, null, null, null, null, null, null, null, null, null, null,
                                    null, null, null, null, null, null, null, null, null, null, null, null, null, null,
                                    null, null, null, null, null, null, null, null, null, null, LivestockEntryFragment.this.entryDate, LivestockEntryFragment.this.entryDate,
                                    LivestockEntryFragment.this.entryId, "inprogress", LivestockEntryFragment.this.otherBreedFlag);
                            AlertDialog.Builder builder = new AlertDialog.Builder(LivestockEntryFragment.this.i());
                            builder.setTitle(LivestockEntryFragment.this.a(R.string.app_name));
                            builder.setMessage(LivestockEntryFragment.this.a(R.string.data_saved_successfully));
                            if (LivestockEntryFragment.this.database.countGenderEntries("Male", LivestockEntryFragment.this.species, LivestockEntryFragment.this.farmId) == 0) {
                                LivestockEntryFragment.this.maleCountText.setText("Male :0");
                            } else {
                                LivestockEntryFragment.this.maleCountText.setText("Male :" + String.valueOf(LivestockEntryFragment.this.sumValues(LivestockEntryFragment.this.database.getLivestockCountsBySex(new ArrayList< String >(), LivestockEntryFragment.this.species, "Male", LivestockEntryFragment.this.farmId))));
                            }
                            if (LivestockEntryFragment.this.database.countGenderEntries("Female", LivestockEntryFragment.this.species, LivestockEntryFragment.this.farmId) == 0) {
                                LivestockEntryFragment.this.femaleCountText.setText("Female :0");
                            } else {
                                LivestockEntryFragment.this.femaleCountText.setText("Female :" + String.valueOf(LivestockEntryFragment.this.sumValues(LivestockEntryFragment.this.database.getLivestockCountsBySex(new ArrayList< String >(), LivestockEntryFragment.this.species, "Female", LivestockEntryFragment.this.farmId))));
                            }
                            LivestockEntryFragment.this.totalCountText.setText("Total :" + String.valueOf(LivestockEntryFragment.this.sumValues(LivestockEntryFragment.this.database.getLivestockCounts(new ArrayList< String >(), LivestockEntryFragment.this.species, LivestockEntryFragment.this.farmId))));
                            builder.setPositiveButton("OK", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    LivestockEntryFragment.this.openNextFragment();
                                }
                            });
                            builder.setNegativeButton("New Entry", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    LivestockEntryFragment.this.clearSecondForm();
                                }
                            });
                            // As in the male branch, the resets below run right after show()
                            // returns, not after the user answers.
                            builder.show();
                            LivestockEntryFragment.this.resetCountLabels();
                            LivestockEntryFragment.this.resetSpinners();
                        }
                    });
                    builder6.setNegativeButton("No", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                        }
                    });
                    builder6.show();
                }


            }
    }

    /**
     * Opens next fragment based on species entries
     */
    public void openNextFragment() {

        // The checks run in this order, and only the first match opens: entries under species code
        // "2", then an equipment record, then a fishery record, otherwise the summary.
        if (database.getHouseholdSpeciesCount("2", farmId) > 0) {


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
        } else if (database.getLivestockEquipmentStatus(farmId).equalsIgnoreCase("yes")) {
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
        } else if (database.getFisheryStatus(farmId).equalsIgnoreCase("yes")) {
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
            alertHelper.showMessageDialog("Please select breed name.");

        } else if (genderSpinner.getSelectedItem().toString().equalsIgnoreCase("Select")) {

            genderLayout.setBackgroundResource(R.drawable.all_edit_text_highlighted_background);
            alertHelper.showMessageDialog("Please select gender.");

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
                extraNoteOne = buffaloForAgricultureOnlyEdit.getText().toString().trim();
                extraValueTwo = buffaloAgricultureAndBreedingEdit.getText().toString().trim();
                address = buffaloBullockCartEdit.getText().toString().trim();
                comment = buffaloOthersEdit.getText().toString().trim();
                maleTotal = buffaloSubtotalEdit.getText().toString().trim();

                // The checks run in order: species, other breed, breed, duplicate, field
                // validation, then a non-zero subtotal. Only when all pass is the confirmation
                // shown.
                if (species == null) {
                    speciesLayout.setBackgroundResource(R.drawable.all_edit_text_highlighted_background);
                    alertHelper.showTitledDialog(a(R.string.app_name),
                            "Please select species.");

                } else if (otherBreedContainer.getVisibility() == View.VISIBLE && breed == null) {

                    otherBreedLayout.setBackgroundResource(R.drawable.all_edit_text_highlighted_background);
                    alertHelper.showMessageDialog("Please select other breed name.");

                } else if (breed == null) {

                    breedLayout.setBackgroundResource(R.drawable.all_edit_text_highlighted_background);
                    alertHelper.showTitledDialog(a(R.string.app_name),
                            "Please select breed name.");

                } else if (database.countBreedEntries(species, genderSpinner.getSelectedItem().toString().trim(),
                        breedNmae, farmId, breed) > 0) {

                    // This check matches on species code, the gender spinner's text, the parsed
                    // breed name, farm and breed code. The same breed and gender can be saved only
                    // once per farm.
                    alertHelper.showTitledDialog(a(R.string.app_name),
                            a(R.string.data_exists_for_this_breed));


                } else if (new LivestockFormValidator(i()).validateBuffaloMaleUsage(buffaloMaleAgeEdit, buffaloForBreedingOnlyEdit,

                        buffaloAgricultureAndBreedingEdit, buffaloBullockCartEdit, buffaloOthersEdit, buffaloForAgricultureOnlyEdit)) {

                    // The subtotal must hold an integer by this point. A subtotal of 0 means no
                    // animals were entered, and nothing is saved.
                    if (Integer.parseInt(buffaloSubtotalEdit.getText().toString().trim()) == 0) {
                        alertHelper.showMessageDialog(a(R.string.enter_atleast_one_val));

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
                                database.insertAnimalEntry(farmId, species, category, breed, gender, null, null, null, null,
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
                                if (database.countGenderEntries("Male", species, farmId) == 0) {

                                    maleCountText.setText("Male :" + 0);
                                } else {
                                    maleCountText.setText("Male :" + String.valueOf(sumValues(database.getLivestockCountsBySex(new ArrayList<String>(), species, "Male", farmId))));
                                }
                                if (database.countGenderEntries("Female", species, farmId) == 0) {

                                    femaleCountText.setText("Female :" + 0);
                                } else {
                                    femaleCountText.setText("Female :" + String.valueOf(sumValues(database.getLivestockCountsBySex(new ArrayList<String>(), species, "Female", farmId))));
                                }
                                totalCountText.setText("Total :" + String.valueOf(sumValues(database.getLivestockCounts(new ArrayList<String>(), species, farmId))));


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
                                                buffaloBullockCartEdit, buffaloOthersEdit, buffaloSubtotalEdit, buffaloForAgricultureOnlyEdit);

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
                    alertHelper.showTitledDialog(a(R.string.app_name),
                            "Please select species.");

                } else if (otherBreedContainer.getVisibility() == View.VISIBLE && breed == null) {

                    otherBreedLayout.setBackgroundResource(R.drawable.all_edit_text_highlighted_background);
                    alertHelper.showMessageDialog("Please select other breed name.");

                } else if (breed == null) {

                    breedLayout.setBackgroundResource(R.drawable.all_edit_text_highlighted_background);
                    alertHelper.showTitledDialog(a(R.string.app_name),
                            "Please select breed name.");

                } else if (database.countBreedEntries(species, genderSpinner.getSelectedItem().toString().trim(),
                        breedNmae, farmId, breed) > 0) {

                    alertHelper.showTitledDialog(a(R.string.app_name),
                            a(R.string.data_exists_for_this_breed));


                } else if (new LivestockFormValidator(i()).validateCattleOneToThreeYears(buffaloFemaleUnderOneYearEdit, buffaloFemaleAgeEdit, buffaloFemaleInMilkEdit,
                        buffaloFemaleDryEdit, buffaloFemaleNotCalvedOnceEdit, buffaloFemaleOthersEdit)) {

                    // A female subtotal of 0 means nothing was entered, and the save stops here.
                    if (Integer.parseInt(buffaloFemaleSubtotalEdit.getText().toString().trim()) == 0) {
                        alertHelper.showMessageDialog(a(R.string.enter_atleast_one_val));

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
                                database.insertAnimalEntry(farmId, species, category, breed, gender, null, null, null, null,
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

                                if (database.countGenderEntries("Male", species, farmId) == 0) {

                                    maleCountText.setText("Male :" + 0);
                                } else {
                                    maleCountText.setText("Male :" + String.valueOf(sumValues(database.getLivestockCountsBySex(new ArrayList<String>(), species, "Male", farmId))));
                                }
                                if (database.countGenderEntries("Female", species, farmId) == 0) {

                                    femaleCountText.setText("Female :" + 0);
                                } else {
                                    femaleCountText.setText("Female :" + String.valueOf(sumValues(database.getLivestockCountsBySex(new ArrayList<String>(), species, "Female", farmId))));
                                }
                                totalCountText.setText("Total :" + String.valueOf(sumValues(database.getLivestockCounts(new ArrayList<String>(), species, farmId))));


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


    /**
     * Validates the spinners, reads the inputs for the selected gender, and after a Yes on the
     * confirmation dialog inserts one "inprogress" entry. It then refreshes the male, female and
     * total labels. Checks run in this order, and the first failure highlights its layout, shows a
     * dialog and stops: breed selected, gender selected, species, other breed, breed, duplicate,
     * field validation, non-zero count.
     */
    public void submitEntry() {
        // Clears values left by an earlier submit so they cannot reach insertAnimalEntry. gender goes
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

            extraNoteTwo = maleGoatUnderOneYearEdit.getText().toString().trim();
            errorMessage = maleGoatOneYearAboveEdit.getText().toString().trim();
            extraNoteFour = maleGoatSubtotalEdit.getText().toString().trim();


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
            }   else if ( validator. validateOneYearCattle( maleGoatUnderOneYearEdit,maleGoatOneYearAboveEdit)) {

                // parseInt throws NumberFormatException on empty or non-numeric text, so this
                // relies on the field holding an integer by this point. A zero here means nothing
                // would be saved.
                if (Integer.parseInt(maleGoatSubtotalEdit.getText().toString().trim()) == 0) {

                    alertHelper.showMessageDialog(a(R.string.enter_atleast_one_val));

                } else {

                    AlertDialog.Builder alertDialog = new AlertDialog.Builder(i());
                    alertDialog.setTitle(a(R.string.app_name));
                    alertDialog.setMessage(i().getString(R.string.total_check_str));
                    alertDialog.setPositiveButton("Yes", new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int which) {


                            //entry data save to database

                            database.insertAnimalEntry(farmId, species, null, breed, gender, null, null, null, null,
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
                                String countString = String.valueOf(sumValues(database.getLivestockCountsBySex(new ArrayList<String>(), species, "Male", farmId)));
                                maleCountText.setText("Male :" + countString);
                            }

                            dataCount = database.countGenderEntries("Female", species, farmId);
                            if (dataCount == 0)
                                femaleCountText.setText("Female :" + "0");
                            else {
                                String countString = String.valueOf(sumValues(database.getLivestockCountsBySex(new ArrayList<String>(), species, "Female", farmId)));
                                femaleCountText.setText("Female :" + countString);
                            }

                            // The total label is always summed, with no zero-count shortcut.
                            String countTotal = String.valueOf(sumValues(database.getLivestockCounts(new ArrayList<String>(), species, farmId)));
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
                                    new EntryForm().clearFields(maleGoatUnderOneYearEdit, maleGoatOneYearAboveEdit, maleGoatSubtotalEdit);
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

            femaleField1 = femaleGoatUnderOneYearEdit.getText().toString().trim();
            femaleField3 = femaleGoatInMilkEdit.getText().toString().trim();
            ageGroup = femaleGoatDryEdit.getText().toString().trim();
            extraInfo = femaleGoatNotCalvedOnceEdit.getText().toString().trim();
            femaleTotal = femaleGoatSubtotalEdit.getText().toString().trim();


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
            } else if (validator.validateFemaleCattleAges(femaleGoatUnderOneYearEdit, femaleGoatInMilkEdit, femaleGoatDryEdit, femaleGoatNotCalvedOnceEdit)) {

                // Same zero rule as the male path, applied to the total field. parseInt needs an
                // integer in femaleGoatSubtotalEdit here.
                if (Integer.parseInt(femaleGoatSubtotalEdit.getText().toString().trim()) == 0) {
                    alertHelper.showMessageDialog(a(R.string.enter_atleast_one_val));
                } else {

                    AlertDialog.Builder alertDialog = new AlertDialog.Builder(i());
                    alertDialog.setTitle(a(R.string.app_name));
                    alertDialog.setMessage(i().getString(R.string.total_check_str));
                    alertDialog.setPositiveButton("Yes", new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int which) {

                            //save to database

                            database.insertAnimalEntry(farmId, species, null, breed, gender, null, null, null, null,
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
                                String countString = String.valueOf(sumValues(database.getLivestockCountsBySex(new ArrayList<String>(), species, "Male", farmId)));
                                maleCountText.setText("Male :" + countString);
                            }

                            dataCount = database.countGenderEntries("Female", species, farmId);
                            if (dataCount == 0)
                                femaleCountText.setText("Female :" + "0");
                            else {
                                String countString = String.valueOf(sumValues(database.getLivestockCountsBySex(new ArrayList<String>(), species, "Female", farmId)));
                                femaleCountText.setText("Female :" + countString);
                            }

                            String countTotal = String.valueOf(sumValues(database.getLivestockCounts(new ArrayList<String>(), species, farmId)));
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
                                    new EntryForm().clearFields(femaleGoatUnderOneYearEdit, femaleGoatInMilkEdit, femaleGoatDryEdit, femaleGoatNotCalvedOnceEdit, femaleGoatSubtotalEdit);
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
            alertHelper.showTitledDialog(a(R.string.app_name), "Please select breed type.");
        } else if (breedSpinner.getSelectedItem().toString().equalsIgnoreCase("Select")) {
            breedLayout.setBackgroundResource(R.drawable.all_edit_text_highlighted_background);
            alertHelper.showMessageDialog("Please select breed name.");
        } else if (genderSpinner.getSelectedItem().toString().equalsIgnoreCase("Select")) {
            genderLayout.setBackgroundResource(R.drawable.all_edit_text_highlighted_background);
            alertHelper.showMessageDialog("Please select gender.");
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
                    // last insertAnimalEntry argument.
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

                // Counts are kept as trimmed strings and passed to insertAnimalEntry as text.
                firstCount = maleSheepUptoOneYearEdit.getText().toString().trim();
                secondCount = maleSheepOneYearAboveEdit.getText().toString().trim();
                totalCount = maleSheepSubtotalEdit.getText().toString().trim();

                // Errors are reported in order species, other breed, breed. The other-breed
                // message applies only while that container is shown.
                if (species == null) {
                    speciesLayout.setBackgroundResource(R.drawable.all_edit_text_highlighted_background);
                    alertHelper.showTitledDialog(a(R.string.app_name), a(R.string.please_select_species));
                } else if (otherBreedContainer.getVisibility() == View.VISIBLE && breed == null) {
                    otherBreedLayout.setBackgroundResource(R.drawable.all_edit_text_highlighted_background);
                    alertHelper.showMessageDialog("Please select other breed name.");
                } else if (breed == null) {
                    breedLayout.setBackgroundResource(R.drawable.all_edit_text_highlighted_background);
                    alertHelper.showTitledDialog(a(R.string.app_name), a(R.string.please_select_breed));
                } else {
                    // The duplicate check passes the gender spinner's own text, while the insert
                    // uses the gender field ("Male" or "Female"). Any existing matching row blocks
                    // the save.
                    int breedDataCount = database.countBreedEntries(species, genderSpinner.getSelectedItem().toString().trim(), breedVal2, farmId, breed, category);
                    if (breedDataCount > 0) {
                        alertHelper.showTitledDialog(a(R.string.app_name), a(R.string.data_exists_for_this_breed));
                    } else {
                        if (validator.validateUpToOneYear(maleSheepUptoOneYearEdit, maleSheepOneYearAboveEdit)) {
                            // The first two fields go through the validator. The third is parsed
                            // here directly, and a total of 0 (for example "0" or "00") stops the
                            // save.
                            if (Integer.parseInt(maleSheepSubtotalEdit.getText().toString().trim()) == 0){
                                alertHelper.showMessageDialog(a(R.string.enter_atleast_one_val));
                            }
                            else {

                                // Nothing is written until Yes is clicked. No closes the dialog
                                // without saving.
                                AlertDialog.Builder builder = new AlertDialog.Builder(i());
                                builder.setTitle(a(R.string.app_name));
                                builder.setMessage(i().getString(R.string.total_check_str));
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
                                        database.insertAnimalEntry(farmId, species, category, breed, gender, null, null, null, null,
                                                null, null, null, null, null, null, null, null, totalCount, totalCount, null, null,
                                                null, null, null, null, null, null, null, null, null, null, null, null, null, null,
                                                null, null, firstCount, secondCount, null, null, null, null, null, null, null, null,
                                                null, null, null, null, null, null, null, null, null, null, null, null, null, null,
                                                null, null, null, null, null, null, null, null, null, null, null, null, null, null,
                                                null, null, null, null, null, null, entryDate, entryDate, entryId,
                                                "inprogress", otherBreedFlag);
                                        AlertDialog.Builder builder = new AlertDialog.Builder(i());
                                        builder.setTitle(a(R.string.app_name));
                                        builder.setMessage(a(R.string.data_saved_successfully));
                                        // With no rows for a gender, the label shows 0 without
                                        // summing, so it reads e.g. "Male :0". Otherwise it shows
                                        // the sum of the stored counts for this species and farm.
                                        if (database.countGenderEntries("Male", species, farmId) == 0) {
                                            maleCountText.setText("Male" + " :" + 0);
                                        } else {
                                            maleCountText.setText("Male" + " :" + String.valueOf((sumValues(database.getLivestockCountsBySex(new ArrayList<String>(), species, "Male", farmId)))));
                                        }
                                        if (database.countGenderEntries("Female", species, farmId) == 0) {
                                            femaleCountText.setText("Female" + " :" + 0);
                                        } else {
                                            femaleCountText.setText("Female" + " :" + String.valueOf((sumValues(database.getLivestockCountsBySex(new ArrayList<String>(), species, "Female", farmId)))));
                                        }
                                        // The total is always summed across both genders for the
                                        // species and farm, e.g. "Total :15".
                                        totalCountText.setText("Total" + " :" + String.valueOf((sumValues(database.getLivestockCounts(new ArrayList<String>(),species, farmId)))));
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
                                                entryForm.clearMaleInputs(maleSheepUptoOneYearEdit,maleSheepOneYearAboveEdit,maleSheepSubtotalEdit);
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

                firstCount = femaleSheepUptoOneYearEdit.getText().toString().trim();
                secondCount = femaleSheepOneYearAboveEdit.getText().toString().trim();
                totalCount = femaleSheepSubtotalEdit.getText().toString().trim();

                if (species == null) {
                        speciesLayout.setBackgroundResource(R.drawable.all_edit_text_highlighted_background);
                        alertHelper.showTitledDialog(a(R.string.app_name), a(R.string.please_select_species));
                } else if (otherBreedContainer.getVisibility() == View.VISIBLE && breed == null) {
                    otherBreedLayout.setBackgroundResource(R.drawable.all_edit_text_highlighted_background);
                    alertHelper.showMessageDialog("Please select other breed name.");
                } else if (breed == null) {
                    breedLayout.setBackgroundResource(R.drawable.all_edit_text_highlighted_background);
                    alertHelper.showTitledDialog(a(R.string.app_name), a(R.string.please_select_breed));
                } else {
                    // Same duplicate rule as the male branch: a count above zero for this species,
                    // gender, breed and farm blocks the save.
                    int breedDataCount = database.countBreedEntries(species, genderSpinner.getSelectedItem().toString().trim(), breedVal2, farmId, breed, category);
                    if (breedDataCount > 0) {
                        alertHelper.showTitledDialog(a(R.string.app_name), a(R.string.data_exists_for_this_breed));
                            } else{
                        // Only the first two female inputs are validated. The third must parse as
                        // an int on the next line.
                        if (validator.validateUpToOneYear(femaleSheepUptoOneYearEdit, femaleSheepOneYearAboveEdit)) {
                            if (Integer.parseInt(femaleSheepSubtotalEdit.getText().toString().trim()) == 0){
                                alertHelper.showMessageDialog(a(R.string.enter_atleast_one_val));
                            }
                            else{


                                    AlertDialog.Builder builder = new AlertDialog.Builder(i());
                                    builder.setTitle(a(R.string.app_name));
                                    builder.setMessage(i().getString(R.string.total_check_str));
                                    builder.setPositiveButton("Yes", new DialogInterface.OnClickListener() {
                                        public void onClick(DialogInterface dialog, int which) {
                                            // The female firstCount and secondCount are the 45th
                                            // and 46th arguments, two positions after the male
                                            // ones.
                                            database.insertAnimalEntry(farmId, species, category, breed, gender, null, null, null, null,
                                                    null, null, null, null, null, null, null, null, totalCount, totalCount, null, null,
                                                    null, null, null, null, null, null, null, null, null, null, null, null, null, null,
                                                    null, null, null, null, firstCount, secondCount, null, null, null, null, null, null,
                                                    null, null, null, null, null, null, null, null, null, null, null, null, null, null,
                                                    null, null, null, null, null, null, null, null, null, null, null, null, null, null,
                                                    null, null, null, null, null, null, entryDate, entryDate, entryId,
                                                    "inprogress", otherBreedFlag);
                                            AlertDialog.Builder builder = new AlertDialog.Builder(i());
                                            builder.setTitle(a(R.string.app_name));
                                            builder.setMessage(a(R.string.data_saved_successfully));
                                            if (database.countGenderEntries("Male", species, farmId) == 0) {
                                                maleCountText.setText("Male" + " :" + 0);
                                            } else {
                                                maleCountText.setText("Male" + " :" + String.valueOf((sumValues(database.getLivestockCountsBySex(new ArrayList<String>(), species, "Male", farmId)))));
                                            }
                                            if (database.countGenderEntries("Female", species, farmId) == 0) {
                                                femaleCountText.setText("Female" + " :" + 0);
                                            } else {
                                                femaleCountText.setText("Female" + " :" + String.valueOf((sumValues(database.getLivestockCountsBySex(new ArrayList<String>(), species, "Female", farmId)))));
                                            }
                                            totalCountText.setText("Total" + " :" + String.valueOf((sumValues(database.getLivestockCounts(new ArrayList<String>(),species, farmId)))));
                                            builder.setPositiveButton("OK", new DialogInterface.OnClickListener() {
                                                public void onClick(DialogInterface dialog, int which) {
                                                    openNextFragment();
                                                }
                                            });
                                            builder.setNegativeButton("New Entry", new DialogInterface.OnClickListener() {
                                                public void onClick(DialogInterface dialog, int which) {
                                                    EntryForm entryForm = new EntryForm();
                                                    // New Entry clears only the three female inputs.
                                                    entryForm.clearFemaleInputs(femaleSheepUptoOneYearEdit,femaleSheepOneYearAboveEdit,femaleSheepSubtotalEdit);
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


    /**
     * All seven EditText fields must be assigned before this runs, or addTextChangedListener
     * throws NullPointerException. Each call adds a fresh set of listeners, so calling it twice
     * makes every edit recompute the subtotal twice, with the same result.
     */
    public void setupTextWatchers() {

        // Each count field recomputes the female subtotal from all six count fields
        underOneYearEdit.addTextChangedListener(new TextWatcher() {

            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            // The work is done in afterTextChanged, so the Editable already holds the finished
            // edit. The before and on callbacks stay empty.
            @Override
            public void afterTextChanged(Editable editable) {
                // The edited field is checked through editable rather than its trimmed text. When
                // it is empty it is left out of the sum, which is the same as counting it as 0.
                if (editable.length() > 0) {

                    // Every other field counts as 0 when it is blank after trimming, so an
                    // untouched field never reaches Integer.parseInt as an empty string. Any
                    // non-blank text must be a plain integer, or parseInt throws
                    // NumberFormatException out of the callback.
                    int fage = (femaleAgeEdit.getText().toString().trim().length() > 0) ? Integer.parseInt(femaleAgeEdit.getText().toString().trim()) : 0;
                    int fcount3 = (inMilkEdit.getText().toString().trim().length() > 0) ? Integer.parseInt(inMilkEdit.getText().toString().trim()) : 0;
                    int dry = (dryEdit.getText().toString().trim().length() > 0) ? Integer.parseInt(dryEdit.getText().toString().trim()) : 0;
                    int debt = (notCalvedOnceEdit.getText().toString().trim().length() > 0) ? Integer.parseInt(notCalvedOnceEdit.getText().toString().trim()) : 0;
                    int fcount6 = (femaleOthersEdit.getText().toString().trim().length() > 0) ? Integer.parseInt(femaleOthersEdit.getText().toString().trim()) : 0;

                    // Example: with 3 here and the other five holding "", "2", "0", "5" and "1",
                    // the subtotal becomes 11.
                    int fcount1 = Integer.parseInt(underOneYearEdit.getText().toString().trim());
                    // This is plain int addition with no range check, so totals above
                    // Integer.MAX_VALUE wrap around. Writing femaleSubtotalEdit does not re-enter
                    // these watchers, since none of them is attached to it.
                    femaleSubtotalEdit.setText(String.valueOf(fage + fcount3 + dry + debt + fcount6 + fcount1));

                } else {

                    // This matches the branch above minus the edited field, so clearing a field
                    // drops its value from the subtotal at once. Example: clearing a 3 from a
                    // total of 11 leaves 8.
                    int fage = (femaleAgeEdit.getText().toString().trim().length() > 0) ? Integer.parseInt(femaleAgeEdit.getText().toString().trim()) : 0;
                    int fcount3 = (inMilkEdit.getText().toString().trim().length() > 0) ? Integer.parseInt(inMilkEdit.getText().toString().trim()) : 0;
                    int dry = (dryEdit.getText().toString().trim().length() > 0) ? Integer.parseInt(dryEdit.getText().toString().trim()) : 0;
                    int debt = (notCalvedOnceEdit.getText().toString().trim().length() > 0) ? Integer.parseInt(notCalvedOnceEdit.getText().toString().trim()) : 0;
                    int fcount6 = (femaleOthersEdit.getText().toString().trim().length() > 0) ? Integer.parseInt(femaleOthersEdit.getText().toString().trim()) : 0;


                    femaleSubtotalEdit.setText(String.valueOf(fage + fcount3 + dry + debt + fcount6));
                }

            }
        });

        // The remaining five watchers repeat the first one with the edited field swapped in. Only
        // the total matters, since all six values are added.
        femaleAgeEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {


            }

            @Override
            public void afterTextChanged(Editable editable) {
                if (editable.length() > 0) {
                    // The local names no longer match their fields. Here fage reads underOneYearEdit
                    // and fcount1 reads the edited femaleAgeEdit. Addition does not depend on
                    // order, so the result is the same.
                    int fage = (underOneYearEdit.getText().toString().trim().length() > 0) ? Integer.parseInt(underOneYearEdit.getText().toString().trim()) : 0;
                    int fcount3 = (inMilkEdit.getText().toString().trim().length() > 0) ? Integer.parseInt(inMilkEdit.getText().toString().trim()) : 0;
                    int dry = (dryEdit.getText().toString().trim().length() > 0) ? Integer.parseInt(dryEdit.getText().toString().trim()) : 0;
                    int debt = (notCalvedOnceEdit.getText().toString().trim().length() > 0) ? Integer.parseInt(notCalvedOnceEdit.getText().toString().trim()) : 0;
                    int fcount6 = (femaleOthersEdit.getText().toString().trim().length() > 0) ? Integer.parseInt(femaleOthersEdit.getText().toString().trim()) : 0;

                    int fcount1 = Integer.parseInt(femaleAgeEdit.getText().toString().trim());
                    femaleSubtotalEdit.setText(String.valueOf(fage + fcount3 + dry + debt + fcount6 + fcount1));

                } else {

                    int fage = (underOneYearEdit.getText().toString().trim().length() > 0) ? Integer.parseInt(underOneYearEdit.getText().toString().trim()) : 0;
                    int fcount3 = (inMilkEdit.getText().toString().trim().length() > 0) ? Integer.parseInt(inMilkEdit.getText().toString().trim()) : 0;
                    int dry = (dryEdit.getText().toString().trim().length() > 0) ? Integer.parseInt(dryEdit.getText().toString().trim()) : 0;
                    int debt = (notCalvedOnceEdit.getText().toString().trim().length() > 0) ? Integer.parseInt(notCalvedOnceEdit.getText().toString().trim()) : 0;
                    int fcount6 = (femaleOthersEdit.getText().toString().trim().length() > 0) ? Integer.parseInt(femaleOthersEdit.getText().toString().trim()) : 0;


                    femaleSubtotalEdit.setText(String.valueOf(fage + fcount3 + dry + debt + fcount6));
                }
            }
        });

        inMilkEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                if (editable.length() > 0) {
                    int fage = (underOneYearEdit.getText().toString().trim().length() > 0) ? Integer.parseInt(underOneYearEdit.getText().toString().trim()) : 0;
                    int fcount3 = (femaleAgeEdit.getText().toString().trim().length() > 0) ? Integer.parseInt(femaleAgeEdit.getText().toString().trim()) : 0;
                    int dry = (dryEdit.getText().toString().trim().length() > 0) ? Integer.parseInt(dryEdit.getText().toString().trim()) : 0;
                    int debt = (notCalvedOnceEdit.getText().toString().trim().length() > 0) ? Integer.parseInt(notCalvedOnceEdit.getText().toString().trim()) : 0;
                    int fcount6 = (femaleOthersEdit.getText().toString().trim().length() > 0) ? Integer.parseInt(femaleOthersEdit.getText().toString().trim()) : 0;

                    int fcount1 = Integer.parseInt(inMilkEdit.getText().toString().trim());
                    femaleSubtotalEdit.setText(String.valueOf(fage + fcount3 + dry + debt + fcount6 + fcount1));

                } else {

                    int fage = (underOneYearEdit.getText().toString().trim().length() > 0) ? Integer.parseInt(underOneYearEdit.getText().toString().trim()) : 0;
                    int fcount3 = (femaleAgeEdit.getText().toString().trim().length() > 0) ? Integer.parseInt(femaleAgeEdit.getText().toString().trim()) : 0;
                    int dry = (dryEdit.getText().toString().trim().length() > 0) ? Integer.parseInt(dryEdit.getText().toString().trim()) : 0;
                    int debt = (notCalvedOnceEdit.getText().toString().trim().length() > 0) ? Integer.parseInt(notCalvedOnceEdit.getText().toString().trim()) : 0;
                    int fcount6 = (femaleOthersEdit.getText().toString().trim().length() > 0) ? Integer.parseInt(femaleOthersEdit.getText().toString().trim()) : 0;


                    femaleSubtotalEdit.setText(String.valueOf(fage + fcount3 + dry + debt + fcount6));
                }

            }
        });

        dryEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                if (editable.length() > 0) {
                    int fage = (underOneYearEdit.getText().toString().trim().length() > 0) ? Integer.parseInt(underOneYearEdit.getText().toString().trim()) : 0;
                    int fcount3 = (femaleAgeEdit.getText().toString().trim().length() > 0) ? Integer.parseInt(femaleAgeEdit.getText().toString().trim()) : 0;
                    // dry holds inMilkEdit here, and dryEdit itself is read into fcount1 below.
                    int dry = (inMilkEdit.getText().toString().trim().length() > 0) ? Integer.parseInt(inMilkEdit.getText().toString().trim()) : 0;
                    int debt = (notCalvedOnceEdit.getText().toString().trim().length() > 0) ? Integer.parseInt(notCalvedOnceEdit.getText().toString().trim()) : 0;
                    int fcount6 = (femaleOthersEdit.getText().toString().trim().length() > 0) ? Integer.parseInt(femaleOthersEdit.getText().toString().trim()) : 0;

                    int fcount1 = Integer.parseInt(dryEdit.getText().toString().trim());
                    femaleSubtotalEdit.setText(String.valueOf(fage + fcount3 + dry + debt + fcount6 + fcount1));

                } else {

                    int fage = (underOneYearEdit.getText().toString().trim().length() > 0) ? Integer.parseInt(underOneYearEdit.getText().toString().trim()) : 0;
                    int fcount3 = (femaleAgeEdit.getText().toString().trim().length() > 0) ? Integer.parseInt(femaleAgeEdit.getText().toString().trim()) : 0;
                    int dry = (inMilkEdit.getText().toString().trim().length() > 0) ? Integer.parseInt(inMilkEdit.getText().toString().trim()) : 0;
                    int debt = (notCalvedOnceEdit.getText().toString().trim().length() > 0) ? Integer.parseInt(notCalvedOnceEdit.getText().toString().trim()) : 0;
                    int fcount6 = (femaleOthersEdit.getText().toString().trim().length() > 0) ? Integer.parseInt(femaleOthersEdit.getText().toString().trim()) : 0;


                    femaleSubtotalEdit.setText(String.valueOf(fage + fcount3 + dry + debt + fcount6));
                }

            }
        });

        notCalvedOnceEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                if (editable.length() > 0) {
                    int fage = (underOneYearEdit.getText().toString().trim().length() > 0) ? Integer.parseInt(underOneYearEdit.getText().toString().trim()) : 0;
                    int fcount3 = (femaleAgeEdit.getText().toString().trim().length() > 0) ? Integer.parseInt(femaleAgeEdit.getText().toString().trim()) : 0;
                    int dry = (inMilkEdit.getText().toString().trim().length() > 0) ? Integer.parseInt(inMilkEdit.getText().toString().trim()) : 0;
                    // debt holds dryEdit here, and notCalvedOnceEdit, the edited field, is read into
                    // fcount1.
                    int debt = (dryEdit.getText().toString().trim().length() > 0) ? Integer.parseInt(dryEdit.getText().toString().trim()) : 0;
                    int fcount6 = (femaleOthersEdit.getText().toString().trim().length() > 0) ? Integer.parseInt(femaleOthersEdit.getText().toString().trim()) : 0;

                    int fcount1 = Integer.parseInt(notCalvedOnceEdit.getText().toString().trim());
                    femaleSubtotalEdit.setText(String.valueOf(fage + fcount3 + dry + debt + fcount6 + fcount1));

                } else {

                    int fage = (underOneYearEdit.getText().toString().trim().length() > 0) ? Integer.parseInt(underOneYearEdit.getText().toString().trim()) : 0;
                    int fcount3 = (femaleAgeEdit.getText().toString().trim().length() > 0) ? Integer.parseInt(femaleAgeEdit.getText().toString().trim()) : 0;
                    int dry = (inMilkEdit.getText().toString().trim().length() > 0) ? Integer.parseInt(inMilkEdit.getText().toString().trim()) : 0;
                    int debt = (dryEdit.getText().toString().trim().length() > 0) ? Integer.parseInt(dryEdit.getText().toString().trim()) : 0;
                    int fcount6 = (femaleOthersEdit.getText().toString().trim().length() > 0) ? Integer.parseInt(femaleOthersEdit.getText().toString().trim()) : 0;


                    femaleSubtotalEdit.setText(String.valueOf(fage + fcount3 + dry + debt + fcount6));
                }


            }
        });


        femaleOthersEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                if (editable.length() > 0) {
                    int fage = (underOneYearEdit.getText().toString().trim().length() > 0) ? Integer.parseInt(underOneYearEdit.getText().toString().trim()) : 0;
                    int fcount3 = (femaleAgeEdit.getText().toString().trim().length() > 0) ? Integer.parseInt(femaleAgeEdit.getText().toString().trim()) : 0;
                    int dry = (inMilkEdit.getText().toString().trim().length() > 0) ? Integer.parseInt(inMilkEdit.getText().toString().trim()) : 0;
                    int debt = (dryEdit.getText().toString().trim().length() > 0) ? Integer.parseInt(dryEdit.getText().toString().trim()) : 0;
                    // fcount6 holds notCalvedOnceEdit here, and femaleOthersEdit, the edited field, is read
                    // into fcount1.
                    int fcount6 = (notCalvedOnceEdit.getText().toString().trim().length() > 0) ? Integer.parseInt(notCalvedOnceEdit.getText().toString().trim()) : 0;

                    int fcount1 = Integer.parseInt(femaleOthersEdit.getText().toString().trim());
                    femaleSubtotalEdit.setText(String.valueOf(fage + fcount3 + dry + debt + fcount6 + fcount1));

                } else {

                    int fage = (underOneYearEdit.getText().toString().trim().length() > 0) ? Integer.parseInt(underOneYearEdit.getText().toString().trim()) : 0;
                    int fcount3 = (femaleAgeEdit.getText().toString().trim().length() > 0) ? Integer.parseInt(femaleAgeEdit.getText().toString().trim()) : 0;
                    int dry = (inMilkEdit.getText().toString().trim().length() > 0) ? Integer.parseInt(inMilkEdit.getText().toString().trim()) : 0;
                    int debt = (dryEdit.getText().toString().trim().length() > 0) ? Integer.parseInt(dryEdit.getText().toString().trim()) : 0;
                    int fcount6 = (notCalvedOnceEdit.getText().toString().trim().length() > 0) ? Integer.parseInt(notCalvedOnceEdit.getText().toString().trim()) : 0;


                    femaleSubtotalEdit.setText(String.valueOf(fage + fcount3 + dry + debt + fcount6));
                }


            }
        });

    }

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
                alertHelper.showTitledDialog(a(R.string.app_name), a(R.string.please_select_species));
            } else if (otherBreedContainer.getVisibility() == View.VISIBLE && breed == null) {
                otherBreedLayout.setBackgroundResource(R.drawable.all_edit_text_highlighted_background);
                alertHelper.showMessageDialog("Please select other breed name.");
            } else if (breed == null) {
                breedLayout.setBackgroundResource(R.drawable.all_edit_text_highlighted_background);
                alertHelper.showTitledDialog(a(R.string.app_name), a(R.string.please_select_breed));
            } else if (database.countBreedEntries(species, genderSpinner.getSelectedItem().toString().trim(), breedCheck, farmId, breed) > 0) {
                alertHelper.showTitledDialog(a(R.string.app_name), a(R.string.data_exists_for_this_breed));
            } else if (validator.validateUnderThreeYearsUsage(horseMaleUnderThreeYearsEdit, horseMaleCartCarriageEdit, horseMaleSportEdit)) {
                // A subtotal of 0 is rejected, so a draft always carries at least one counted
                // animal.
                if (Integer.parseInt(horseMaleSubtotalEdit.getText().toString().trim()) == 0) {
                    alertHelper.showMessageDialog(a(R.string.enter_atleast_one_val));
                } else {

                    // Nothing is written until the user confirms. "No" closes the dialog and
                    // leaves the form as it is.
                    AlertDialog.Builder builder = new AlertDialog.Builder(i());
                    builder.setTitle(a(R.string.app_name));
                    // The confirmation text is read through the hosting activity, so this needs
                    // the fragment to be attached.
                    builder.setMessage(i().getString(R.string.total_check_str));
                    builder.setPositiveButton("Yes", new DialogInterface.OnClickListener() {

                        @Override
                        public void onClick(DialogInterface arg0, int arg1) {
                            // The column is fixed by argument position: 86 arguments, with the
                            // subtotal in slots 18 and 19, male values in 42–44, entryDate in 82
                            // and 83, entryId in 84, status in 85 and the other-breed flag in 86.
                            // Shifting one null moves every later value into the wrong column.
                            database.insertAnimalEntry(farmId, species, category, breed, gender, null, null, null, null,
                                    null, null, null, null, null, null, null, null, totalEntered, totalEntered, null, null,
                                    null, null, null, null, null, null, null, null, null, null, null, null, null, null,
                                    null, null, null, null, null, null, maleValue1, maleValue2, maleValue3, null, null,
                                    null, null, null, null, null, null, null, null, null, null, null, null, null, null,
                                    null, null, null, null, null, null, null, null, null, null, null, null, null, null,
                                    null, null, null, null, null, null, null, entryDate, entryDate, entryId,
                                    "inprogress", otherBreedFlag);
                            AlertDialog.Builder builder = new AlertDialog.Builder(i());
                            builder.setTitle(a(R.string.app_name));
                            builder.setMessage(a(R.string.data_saved_successfully));
                            // With no entries for a gender, the label shows 0 directly instead of
                            // summing the list. The total label has no such check.
                            if (database.countGenderEntries("Male", species, farmId) == 0)
                                maleCountText.setText("Male :" + "0");
                            else
                                maleCountText.setText("Male :" + String.valueOf(sumValues(database.getLivestockCountsBySex(new ArrayList<String>(), species, "Male", farmId))));
                            if (database.countGenderEntries("Female", species, farmId) == 0)
                                femaleCountText.setText("Female :" + "0");
                            else
                                femaleCountText.setText("Female :" + String.valueOf(sumValues(database.getLivestockCountsBySex(new ArrayList<String>(), species, "Female", farmId))));
                            totalCountText.setText("Total :" + String.valueOf(sumValues(database.getLivestockCounts(new ArrayList<String>(), species, farmId))));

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
            // The female counts come from horseFemaleUnderThreeYearsEdit to horseFemaleSportEdit, and the subtotal comes from
            // horseFemaleSubtotalEdit.
            femaleValue1 = horseFemaleUnderThreeYearsEdit.getText().toString().trim();
            femaleValue2 = horseFemaleCartCarriageEdit.getText().toString().trim();
            femaleValue3 = horseFemaleSportEdit.getText().toString().trim();
            totalEntered = horseFemaleSubtotalEdit.getText().toString().trim();
            if (species == null) {
                speciesLayout.setBackgroundResource(R.drawable.all_edit_text_highlighted_background);
                alertHelper.showTitledDialog(a(R.string.app_name), a(R.string.please_select_species));
            } else if (otherBreedContainer.getVisibility() == View.VISIBLE && breed == null) {
                otherBreedLayout.setBackgroundResource(R.drawable.all_edit_text_highlighted_background);
                alertHelper.showMessageDialog("Please select other breed name.");
            } else if (breed == null) {
                breedLayout.setBackgroundResource(R.drawable.all_edit_text_highlighted_background);
                alertHelper.showTitledDialog(a(R.string.app_name), a(R.string.please_select_breed));
            } else if (database.countBreedEntries(species, genderSpinner.getSelectedItem().toString().trim(), breedCheck, farmId, breed) > 0) {
                alertHelper.showTitledDialog(a(R.string.app_name), a(R.string.data_exists_for_this_breed));
            } else {
                if (validator.validateUnderThreeYearsUsage(horseFemaleUnderThreeYearsEdit, horseFemaleCartCarriageEdit, horseFemaleSportEdit)) {
                    // Same rule as the male branch: a subtotal of 0 blocks the save.
                    if (Integer.parseInt(horseFemaleSubtotalEdit.getText().toString().trim()) == 0) {
                        alertHelper.showMessageDialog(a(R.string.enter_atleast_one_val));
                    } else {
                        AlertDialog.Builder builder = new AlertDialog.Builder(i());
                        builder.setTitle(a(R.string.app_name));
                        builder.setMessage(i().getString(R.string.total_check_str));
                        builder.setPositiveButton("Yes", new DialogInterface.OnClickListener() {

                            @Override
                            public void onClick(DialogInterface arg0, int arg1) {
                                // Same 86-argument layout as the male insert, except the three
                                // female values sit three slots further along, in 45–47.
                                database.insertAnimalEntry(farmId, species, category, breed, gender, null, null, null, null,
                                        null, null, null, null, null, null, null, null, totalEntered, totalEntered, null, null,
                                        null, null, null, null, null, null, null, null, null, null, null, null, null, null,
                                        null, null, null, null, null, null, null, null, null, femaleValue1, femaleValue2,
                                        femaleValue3, null, null, null, null, null, null, null, null, null, null, null, null,
                                        null, null, null, null, null, null, null, null, null, null, null, null, null, null,
                                        null, null, null, null, null, null, null, null, entryDate, entryDate, entryId,
                                        "inprogress", otherBreedFlag);

                                AlertDialog.Builder builder = new AlertDialog.Builder(i());
                                builder.setTitle(a(R.string.app_name));
                                builder.setMessage(a(R.string.data_saved_successfully));
                                if (database.countGenderEntries("Male", species, farmId) == 0)
                                    maleCountText.setText("Male :" + "0");
                                else
                                    maleCountText.setText("Male :" + String.valueOf(sumValues(database.getLivestockCountsBySex(new ArrayList<String>(), species, "Male", farmId))));
                                if (database.countGenderEntries("Female", species, farmId) == 0)
                                    femaleCountText.setText("Female :" + "0");
                                else
                                    femaleCountText.setText("Female :" + String.valueOf(sumValues(database.getLivestockCountsBySex(new ArrayList<String>(), species, "Female", farmId))));
                                totalCountText.setText("Total :" + String.valueOf(sumValues(database.getLivestockCounts(new ArrayList<String>(), species, farmId))));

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
                                        new EntryForm().clearFemaleInputs(horseFemaleUnderThreeYearsEdit, horseFemaleCartCarriageEdit, horseFemaleSportEdit, horseFemaleSubtotalEdit);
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
                // breedList is read by spinner position, so it must stay index-aligned with the
                // breed spinner's items.
                breed = breedList.get(breedSpinner.getSelectedItemPosition());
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

            maleValue1 = maleDonkeyUnderThreeYearsEdit.getText().toString().trim();
            draftNote = maleDonkeyThreeYearsAboveEdit.getText().toString().trim();
            districtName = maleDonkeySubtotalEdit.getText().toString().trim();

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
           else if (validator.validateThreeYearsCattle(maleDonkeyUnderThreeYearsEdit, maleDonkeyThreeYearsAboveEdit)) {
                // maleDonkeySubtotalEdit is treated as the total. Zero is rejected even when the validator
                // passed.
                if (Integer.parseInt(maleDonkeySubtotalEdit.getText().toString().trim()) == 0) {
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
                            if (database.countGenderEntries("Male", species, farmId) == 0) {
                                maleCountText.setText("Male :0");
                            } else {
                                maleCountText.setText("Male :" +
                                        String.valueOf(sumValues(database.getLivestockCountsBySex(new ArrayList<String>(), species, "Male", farmId))));
                            }

                            if (database.countGenderEntries("Female", species, farmId) == 0) {
                                femaleCountText.setText("Female :0");
                            } else {
                                femaleCountText.setText("Female :" +
                                        String.valueOf(sumValues(database.getLivestockCountsBySex(new ArrayList<String>(), species, "Female", farmId))));

                            }
                            // The total is summed over all genders for the current species and
                            // farm.
                            totalCountText.setText("Total :" +
                                    String.valueOf(sumValues(database.getLivestockCounts(new ArrayList<String>(), species, farmId))));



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
                                    new EntryForm().clearMaleFields(maleDonkeyUnderThreeYearsEdit, maleDonkeyThreeYearsAboveEdit, maleDonkeySubtotalEdit);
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
                breed = breedList.get(breedSpinner.getSelectedItemPosition());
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
            // femaleDonkeySubtotalEdit plays the role maleDonkeySubtotalEdit plays for males.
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

                            if (database.countGenderEntries("Male", species, farmId) == 0) {
                                maleCountText.setText("Male :0");
                            } else {
                                // This branch shows countGenderEntries itself, whereas the male branch
                                // above shows the sum from getLivestockCountsBySex.
                                maleCountText.setText("Male :" +
                                        database.countGenderEntries("Male", species, farmId));
                            }

                            if (database.countGenderEntries("Female", species, farmId) == 0) {
                                femaleCountText.setText("Female :0");
                            } else {
                                femaleCountText.setText("Female :" +
                                        database.countGenderEntries("Female", species, farmId));

                            }

                            totalCountText.setText("Total :" +
                                    String.valueOf(sumValues(database.getLivestockCounts(new ArrayList<String>(), species, farmId))));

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

    /**
     * Validates the form, rejects a species/breed/gender that already has an entry for this farm,
     * asks for confirmation, then saves and refreshes the count labels. A "Male" gender reads the
     * male camel fields; any other selected gender is saved as "Female" from femaleCamelUnderFourYearsEdit/femaleCamelFourYearsAboveEdit/femaleCamelSubtotalEdit.
     */
    public void submitEntry2()
    {
        // The male branch never sets gender, so this reset is what makes male entries save as
        // "Male".
        gender = "Male";
        species = null;
        category = null;
        breed = null;
        ageValue = null;
        secondValue = null;
        thirdValue = null;


        // The main breed spinner must be off "Select" even when the other-breed spinner is in use.
        // This check runs before the other-breed choice is looked at.
        if (breedSpinner.getSelectedItem().toString()
                .equalsIgnoreCase("Select")) {
            breedLayout
                    .setBackgroundResource(R.drawable.all_edit_text_highlighted_background);
            alertHelper.showMessageDialog("Please select breed name.");
        }  else if (genderSpinner.getSelectedItem().toString()
                .equalsIgnoreCase("Select")) {
            genderLayout
                    .setBackgroundResource(R.drawable.all_edit_text_highlighted_background);
            alertHelper.showMessageDialog("Please select gender.");
        }
        else if (genderSpinner.getSelectedItem().toString()
                .equalsIgnoreCase("Male")) {
            // With "Select" chosen, species stays null from the reset above, and the species alert
            // below fires.
            if (!speciesSpinner.getSelectedItem().toString()
                    .equalsIgnoreCase("Select"))
                species = speciesList.get(speciesSpinner
                        .getSelectedItemPosition());
            String selectedBreedName;
            // The main spinner counts only while the other-breed container is GONE. If the
            // container is INVISIBLE, neither branch applies and breed ends up null.
            if (!breedSpinner.getSelectedItem().toString()
                    .equalsIgnoreCase("Select") && otherBreedContainer.getVisibility()==View.GONE)
            {
                breed = breedList.get(breedSpinner
                        .getSelectedItemPosition());
                otherBreedFlag = "no";
                selectedBreedName = breedSpinner.getSelectedItem().toString().trim();
            }
            else if (otherBreedContainer.getVisibility()==View.VISIBLE
                    && !otherBreedSpinner.getSelectedItem().toString()
                    .equalsIgnoreCase("Select"))
            {
                // Indexes the list by spinner position, so otherBreedList must be in the same
                // order as the other-breed spinner's items. The same holds for breedList and
                // speciesList.
                breed = otherBreedList.get(otherBreedSpinner
                        .getSelectedItemPosition());
                selectedBreedName = otherBreedSpinner.getSelectedItem().toString().trim();
                otherBreedFlag = "yes";
            }
            else
            {
                breed = null;
                selectedBreedName = null;
            }

            String breedValue = selectedBreedName;

            // Keeps the text after the first ")" and before any next one, so "12)Local" becomes
            // "Local". It is not trimmed again after the split. This display name is used only for
            // the duplicate check, while the insert uses the list value in breed.
            if (breedValue != null && breedValue.contains(")")) { //format breed value without code
                String[] array = breedValue.split("\\)");
                breedValue = array[1];
            }

            category = null;

            ageValue = maleCamelUnderFourYearsEdit.getText().toString().trim();
            secondValue = maleCamelFourYearsAboveEdit.getText().toString().trim();
            thirdValue = maleCamelSubtotalEdit.getText().toString().trim();


            // Checked in order: species, then other breed (only while that container is visible),
            // then main breed. Only the first failing field is highlighted.
            if (species == null) {
                speciesLayout
                        .setBackgroundResource(R.drawable.all_edit_text_highlighted_background);
                alertHelper.showTitledDialog(a(R.string.app_name), a(R.string.please_select_species));
            }
            else if (otherBreedContainer.getVisibility()==View.VISIBLE && breed==null)
            {
                otherBreedLayout.setBackgroundResource(R.drawable.all_edit_text_highlighted_background);
                alertHelper.showMessageDialog("Please select other breed name.");
            }
            else if (breed==null)
            {
                breedLayout
                        .setBackgroundResource(R.drawable.all_edit_text_highlighted_background);
                alertHelper.showTitledDialog(a(R.string.app_name), a(R.string.please_select_breed));

            }
            else {


                // Uses the spinner's gender text, not the gender field. Any existing match, count
                // > 0, blocks the save.
                int count = database.countBreedEntries(species,
                        genderSpinner.getSelectedItem().toString().trim(),
                        breedValue, farmId, breed);
                if (count > 0) {

                    alertHelper.showTitledDialog(a(R.string.app_name), a(R.string.data_exists_for_this_breed));

                } else {

                    if (validator.validateFourYearsThreshold(maleCamelUnderFourYearsEdit,maleCamelFourYearsAboveEdit)) {

                        // At this point the subtotal field has to hold a plain integer, or
                        // parseInt throws. A total of 0 is refused so that an all-empty entry is
                        // never saved.
                        int total = Integer.parseInt(maleCamelSubtotalEdit.getText().toString().trim());
                        if(total==0)
                        {
                            alertHelper.showMessageDialog(a(R.string.enter_atleast_one_val));

                        }
                        else {
                            AlertDialog.Builder alertDialog = new AlertDialog.Builder(i());
                            // Setting Dialog Title
                            alertDialog.setTitle(a(R.string.app_name));
                            // Setting Dialog Message
                            alertDialog.setMessage(i().getString(R.string.total_check_str));
                            // Setting Positive "Yes" Button
                            alertDialog.setPositiveButton("Yes",
                                    new DialogInterface.OnClickListener() {
                                        public void onClick(DialogInterface dialog, int which) {

                                            // Arguments are positional and each slot is a column,
                                            // so adding or removing a null shifts every later
                                            // value. thirdValue fills two adjacent slots and
                                            // entryDate fills two. The male age values sit two
                                            // slots earlier than the female ones in the else
                                            // branch.
                                            database.insertAnimalEntry(farmId, species, category, breed, gender, null, null, null, null,
                                                    null, null, null, null, null, null, null, null, thirdValue, thirdValue, null, null,
                                                    null, null, null, null, null, null, null, null, null, null, null, null, null, null,
                                                    null, null, null, null, null, null, null, null, null, null, null, null, null, null,
                                                    null, null, ageValue, secondValue, null, null, null, null, null, null, null, null,
                                                    null, null, null, null, null, null, null, null, null, null, null, null, null, null,
                                                    null, null, null, null, null, null, entryDate, entryDate, entryId,
                                                    "inprogress", otherBreedFlag);

                                            // Builds the success dialog first and refreshes the
                                            // labels before showing it, so the new totals are
                                            // already visible behind the dialog.
                                            AlertDialog.Builder alertDialog = new AlertDialog.Builder(i());

                                            // Setting Dialog Title
                                            alertDialog.setTitle(a(R.string.app_name));

                                            // Setting Dialog Message
                                            alertDialog.setMessage(a(R.string.data_saved_successfully));

                                            // A zero count shows 0 directly and skips fetching
                                            // values to sum.
                                            if (database.countGenderEntries("Male", species, farmId) == 0) {
                                                maleCountText.setText("Male :0");
                                            } else {

                                                // A fresh list for each query, so values from the
                                                // male, female and species lookups never mix.
                                                ArrayList<String> comparesSpeciesArrayList = new ArrayList<String>();

                                                ArrayList<String> compareSpeciesListValues = database
                                                        .getLivestockCountsBySex(comparesSpeciesArrayList, species, "Male",
                                                                farmId);

                                                int total = sumValues(compareSpeciesListValues);
                                                maleCountText.setText("Male :" + String.valueOf(total));
                                            }
                                            if (database.countGenderEntries("Female", species, farmId) == 0) {
                                                femaleCountText.setText("Female :0");
                                            } else {


                                                ArrayList<String> comparesSpeciesArrayList = new ArrayList<String>();

                                                ArrayList<String> compareSpeciesListValues = database
                                                        .getLivestockCountsBySex(comparesSpeciesArrayList, species, "Female",
                                                                farmId);
                                                int total = sumValues(compareSpeciesListValues);
                                                femaleCountText.setText("Female :" + String.valueOf(total));
                                            }

                                            // The total covers every entry of this species on the
                                            // farm, whatever the gender.
                                            ArrayList<String> comparesSpeciesArrayList = new ArrayList<String>();

                                            ArrayList<String> compareSpeciesListValues = database
                                                    .getLivestockCounts(comparesSpeciesArrayList, species,
                                                            farmId);

                                            int total = sumValues(compareSpeciesListValues);

                                            totalCountText.setText("Total :" + String.valueOf(total));


                                            // Setting Positive "OK" Button
                                            alertDialog.setPositiveButton("OK",
                                                    new DialogInterface.OnClickListener() {
                                                        public void onClick(DialogInterface dialog, int which) {
                                                            openNextFragment();
                                                        }
                                                    });

                                            alertDialog.setNegativeButton("New Entry",
                                                    new DialogInterface.OnClickListener() {
                                                        @Override
                                                        public void onClick(DialogInterface dialog, int which) {
                                                            // "New Entry" clears only the three male count
                                                            // fields. The spinners were already reset after the
                                                            // save.
                                                            new EntryForm().clearFields(maleCamelUnderFourYearsEdit, maleCamelFourYearsAboveEdit, maleCamelSubtotalEdit);
                                                        }
                                                    });

                                            // Showing Alert Message
                                            alertDialog.show();

                                            // show() does not block. These resets run right after
                                            // the dialog appears, before the user picks OK or New
                                            // Entry.
                                            resetCountLabels();
                                            resetSpinners();
                                        }
                                    });

                            // Setting Negative "NO" Button
                            alertDialog.setNegativeButton("No",
                                    new DialogInterface.OnClickListener() {
                                        // Dismisses the dialog without saving. The form keeps its
                                        // values for another try.
                                        public void onClick(DialogInterface dialog, int which) {
                                        }
                                    });
                            // Showing Alert Dialog
                            alertDialog.show();

                        }

                    }

                }

            }
        } else {

            // Fixed to "Female" whatever text the gender spinner holds, as long as it is not
            // "Select" or "Male".
            gender = "Female";
            if (!speciesSpinner.getSelectedItem().toString()
                    .equalsIgnoreCase("Select"))
                species = speciesList.get(speciesSpinner
                        .getSelectedItemPosition());
            // Same breed selection as the male branch, and the same rule that the other-breed
            // container must be GONE for the main spinner to count.
            String selectedBreedName;
            if (!breedSpinner.getSelectedItem().toString()
                    .equalsIgnoreCase("Select") && otherBreedContainer.getVisibility()==View.GONE)
            {
                breed = breedList.get(breedSpinner
                        .getSelectedItemPosition());
                otherBreedFlag = "no";
                selectedBreedName = breedSpinner.getSelectedItem().toString().trim();
            }
            else if (otherBreedContainer.getVisibility()==View.VISIBLE
                    && !otherBreedSpinner.getSelectedItem().toString()
                    .equalsIgnoreCase("Select"))
            {
                breed = otherBreedList.get(otherBreedSpinner
                        .getSelectedItemPosition());
                selectedBreedName = otherBreedSpinner.getSelectedItem().toString().trim();
                otherBreedFlag = "yes";
            }
            else
            {
                breed = null;
                selectedBreedName = null;
            }

            String breedValue = selectedBreedName;

            // Strips the leading code up to ")" the same way as the male branch, for example
            // "12)Local" becomes "Local".
            if (breedValue != null && breedValue.contains(")")) { //format breed value without code
                String[] array = breedValue.split("\\)");
                breedValue = array[1];
            }
            category = null;
            // The female counts come from femaleCamelUnderFourYearsEdit/femaleCamelFourYearsAboveEdit/femaleCamelSubtotalEdit. They are validated and cleared in the
            // same roles as the three male camel fields.
            ageValue = femaleCamelUnderFourYearsEdit.getText().toString().trim();
            secondValue = femaleCamelFourYearsAboveEdit.getText().toString().trim();

            thirdValue = femaleCamelSubtotalEdit.getText().toString().trim();

            if (species == null) {
                speciesLayout
                        .setBackgroundResource(R.drawable.all_edit_text_highlighted_background);
                alertHelper.showTitledDialog(a(R.string.app_name), a(R.string.please_select_species));
            }
            else if (otherBreedContainer.getVisibility()==View.VISIBLE && breed==null)
            {
                otherBreedLayout.setBackgroundResource(R.drawable.all_edit_text_highlighted_background);
                alertHelper.showMessageDialog("Please select other breed name.");
            }

            else if (breed==null)
            {
                breedLayout
                        .setBackgroundResource(R.drawable.all_edit_text_highlighted_background);
                alertHelper.showTitledDialog(a(R.string.app_name), a(R.string.please_select_breed));

            }

            else {

                // Duplicate check keyed on the spinner's gender text, the displayed breed name,
                // farm and breed value.
                int count = database.countBreedEntries(species,
                        genderSpinner.getSelectedItem().toString().trim(),
                        breedValue, farmId, breed);
                if (count > 0) {

                    alertHelper.showTitledDialog(a(R.string.app_name), a(R.string.data_exists_for_this_breed));

                } else {

                    if (validator.validateFourYearsThreshold(femaleCamelUnderFourYearsEdit,femaleCamelFourYearsAboveEdit)) {

                        // femaleCamelSubtotalEdit acts as the subtotal and must parse as an integer. A zero total is
                        // refused.
                        int total = Integer.parseInt(femaleCamelSubtotalEdit.getText().toString().trim());
                        if(total==0)
                        {
                            alertHelper.showMessageDialog(a(R.string.enter_atleast_one_val));

                        }
                        else {
                            AlertDialog.Builder alertDialog = new AlertDialog.Builder(i());
                            // Setting Dialog Title
                            alertDialog.setTitle(a(R.string.app_name));
                            // Setting Dialog Message
                            alertDialog.setMessage(i().getString(R.string.total_check_str));
                            // Setting Positive "Yes" Button
                            alertDialog.setPositiveButton("Yes",
                                    new DialogInterface.OnClickListener() {
                                        public void onClick(DialogInterface dialog, int which) {

                                            // Same column layout as the male insert, except
                                            // ageValue and secondValue sit two slots later, in the
                                            // female columns.
                                            database.insertAnimalEntry(farmId, species, category, breed, gender, null, null, null, null,
                                                    null, null, null, null, null, null, null, null, thirdValue, thirdValue, null, null,
                                                    null, null, null, null, null, null, null, null, null, null, null, null, null, null,
                                                    null, null, null, null, null, null, null, null, null, null, null, null, null, null,
                                                    null, null, null, null, ageValue, secondValue, null, null, null, null, null, null,
                                                    null, null, null, null, null, null, null, null, null, null, null, null, null, null,
                                                    null, null, null, null, null, null, entryDate, entryDate, entryId,
                                                    "inprogress", otherBreedFlag);

                                            AlertDialog.Builder alertDialog = new AlertDialog.Builder(i());

                                            // Setting Dialog Title
                                            alertDialog.setTitle(a(R.string.app_name));

                                            // Setting Dialog Message
                                            alertDialog.setMessage(a(R.string.data_saved_successfully));

                                            // Both gender labels and the species total are
                                            // refreshed after a female save too, because they show
                                            // the farm's totals, not only this entry.
                                            if (database.countGenderEntries("Male", species, farmId) == 0) {
                                                maleCountText.setText("Male :0");
                                            } else {

                                                ArrayList<String> comparesSpeciesArrayList = new ArrayList<String>();

                                                ArrayList<String> compareSpeciesListValues = database
                                                        .getLivestockCountsBySex(comparesSpeciesArrayList, species, "Male",
                                                                farmId);

                                                int total = sumValues(compareSpeciesListValues);
                                                maleCountText.setText("Male :" + String.valueOf(total));
                                            }
                                            if (database.countGenderEntries("Female", species, farmId) == 0) {
                                                femaleCountText.setText("Female :0");
                                            } else {


                                                ArrayList<String> comparesSpeciesArrayList = new ArrayList<String>();

                                                ArrayList<String> compareSpeciesListValues = database
                                                        .getLivestockCountsBySex(comparesSpeciesArrayList, species, "Female",
                                                                farmId);
                                                int total = sumValues(compareSpeciesListValues);
                                                femaleCountText.setText("Female :" + String.valueOf(total));
                                            }

                                            ArrayList<String> comparesSpeciesArrayList = new ArrayList<String>();

                                            ArrayList<String> compareSpeciesListValues = database
                                                    .getLivestockCounts(comparesSpeciesArrayList, species,
                                                            farmId);

                                            int total = sumValues(compareSpeciesListValues);

                                            totalCountText.setText("Total :" + String.valueOf(total));


                                            // Setting Positive "OK" Button
                                            alertDialog.setPositiveButton("OK",
                                                    new DialogInterface.OnClickListener() {
                                                        public void onClick(DialogInterface dialog, int which) {
                                                            openNextFragment();
                                                        }
                                                    });

                                            alertDialog.setNegativeButton("New Entry",
                                                    new DialogInterface.OnClickListener() {
                                                        @Override
                                                        public void onClick(DialogInterface dialog, int which) {
                                                            // Clears only the female count fields.
                                                            new EntryForm().clearFields(femaleCamelUnderFourYearsEdit, femaleCamelFourYearsAboveEdit, femaleCamelSubtotalEdit);
                                                        }
                                                    });

                                            // Showing Alert Message
                                            alertDialog.show();

                                            // Runs while the success dialog is still open, as in
                                            // the male branch.
                                            resetCountLabels();
                                            resetSpinners();
                                        }
                                    });

                            // Setting Negative "NO" Button
                            alertDialog.setNegativeButton("No",
                                    new DialogInterface.OnClickListener() {
                                        // Cancels the save with no changes to the form or the
                                        // database.
                                        public void onClick(DialogInterface dialog, int which) {
                                        }
                                    });
                            // Showing Alert Dialog
                            alertDialog.show();

                        }


                    }

                }
            }
        }
    }

    /**
     * Validates the form, rejects duplicates, asks for confirmation, then inserts one row and
     * refreshes the totals. Only the first failing check is reported, and its layout is
     * highlighted.
     */
    public void validateAndSave2() {

        // Clear what the previous attempt left behind so a failed validation cannot reuse stale
        // values. Gender defaults to "Male"; only the female branch overwrites it.
        gender = "Male";
        species = null;
        category = null;
        breed = null;
        quantityOne = null;
        quantityTwo = null;
        quantityThree = null;

        // Breed type, breed and gender are checked in this order before anything is read. Checking
        // stops at the first spinner still on "Select".
        if (breedTypeSpinner.getSelectedItem().toString().equalsIgnoreCase("Select")) {
            breedTypeLayout.setBackgroundResource(R.drawable.all_edit_text_highlighted_background);
            alertHelper.showTitledDialog(a(R.string.app_name), "Please select breed type.");
        } else if (breedSpinner.getSelectedItem().toString().equalsIgnoreCase("Select")) {
            breedLayout.setBackgroundResource(R.drawable.all_edit_text_highlighted_background);
            alertHelper.showMessageDialog("Please select breed name.");
        } else if (genderSpinner.getSelectedItem().toString().equalsIgnoreCase("Select")) {
            genderLayout.setBackgroundResource(R.drawable.all_edit_text_highlighted_background);
            alertHelper.showMessageDialog("Please select gender.");
        } else if (genderSpinner.getSelectedItem().toString().equalsIgnoreCase("Male")) {

            if (!speciesSpinner.getSelectedItem().toString().equalsIgnoreCase("Select")) {
                int speciesPosition = speciesSpinner.getSelectedItemPosition();
                // The spinner position indexes speciesList directly, so the list must line up
                // one-to-one with the spinner's entries.
                species = speciesList.get(speciesPosition);
            }
            String selectedBreedWithName;
            // The main breed spinner counts only when the other-breed container is GONE. If that
            // container is INVISIBLE, neither case matches, breed stays null, and the breed prompt
            // is shown.
            if (!breedSpinner.getSelectedItem().toString().equalsIgnoreCase("Select") && otherBreedContainer.getVisibility() == View.GONE) {
                int breedPosition = breedSpinner.getSelectedItemPosition();
                breed = breedList.get(breedPosition);
                selectedBreedWithName = breedSpinner.getSelectedItem().toString().trim();
                otherBreedFlag = "no";
            } else if (otherBreedContainer.getVisibility() == View.VISIBLE && !otherBreedSpinner.getSelectedItem().toString().equalsIgnoreCase("Select")) {
                int otherBreedPosition = otherBreedSpinner.getSelectedItemPosition();
                breed = otherBreedList.get(otherBreedPosition);
                selectedBreedWithName = otherBreedSpinner.getSelectedItem().toString().trim();
                otherBreedFlag = "yes";
            } else {
                breed = null;
                selectedBreedWithName = null;
            }

            // Example: "(3)Gir" gives "Gir", and "A)B)C" gives "B". The label was trimmed before
            // splitting, so "(3) Gir" keeps its leading space. A label ending in ")" splits into
            // one piece, and index 1 then throws.
            String breedName = null;

            // Breed label without the part up to the closing parenthesis
            if (selectedBreedWithName != null && selectedBreedWithName.contains(")"))
                breedName = selectedBreedWithName.split("\\)")[1];
            else
                breedName = selectedBreedWithName;

            category = null;
            try {
                if (breedTypeContainer.getVisibility() == View.VISIBLE) {
                    // Minus one skips the spinner's first entry, so position 3 maps to
                    // breedItems.get(2). Any exception here, such as index -1 from position 0,
                    // leaves category null.
                    category = breedItems.get(breedTypeSpinner.getSelectedItemPosition() - 1).getId();
                }
            } catch (Exception exception) {
            }

            // The male branch reads the male pig fields. Values are kept as trimmed strings and may
            // be empty.
            quantityOne = malePigUnderSixMonthsEdit.getText().toString().trim();
            quantityTwo = malePigSixMonthsAboveEdit.getText().toString().trim();
            quantityThree = malePigSubtotalEdit.getText().toString().trim();

            if (species == null) {
                speciesLayout.setBackgroundResource(R.drawable.all_edit_text_highlighted_background);
                alertHelper.showTitledDialog(a(R.string.app_name), a(R.string.please_select_species));
            } else if (otherBreedContainer.getVisibility() == View.VISIBLE && breed == null) {
                otherBreedLayout.setBackgroundResource(R.drawable.all_edit_text_highlighted_background);
                alertHelper.showMessageDialog("Please select other breed name.");
            } else if (breed == null) {
                breedLayout.setBackgroundResource(R.drawable.all_edit_text_highlighted_background);
                alertHelper.showTitledDialog(a(R.string.app_name), a(R.string.please_select_breed));
            } else if (database.countBreedEntries(species, genderSpinner.getSelectedItem().toString().trim(), breedName, farmId, breed, category) > 0) {
                alertHelper.showTitledDialog(a(R.string.app_name), a(R.string.data_exists_for_this_breed));
            } else if (validator.validateSixMonthsThreshold(malePigUnderSixMonthsEdit, malePigSixMonthsAboveEdit)) {
                // malePigSubtotalEdit must hold an integer: parseInt throws NumberFormatException on empty or
                // non-digit text. Zero is rejected.
                if (Integer.parseInt(malePigSubtotalEdit.getText().toString().trim()) == 0) {
                    alertHelper.showMessageDialog(a(R.string.enter_atleast_one_val));
                } else {
                    // Nothing is written until "Yes" is chosen. "No" just closes the dialog and
                    // keeps the entered values.
                    AlertDialog.Builder builder = new AlertDialog.Builder(i());
                    builder.setTitle(a(R.string.app_name));
                    builder.setMessage(i().getString(R.string.total_check_str));
                    builder.setPositiveButton("Yes", new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int which) {
                            // quantityThree fills two adjacent slots, and entryDate fills both
                            // date slots. Argument position decides where each value is stored.
                            database.insertAnimalEntry(farmId, species, category, breed, gender, null, null, null, null,
                                    null, null, null, null, null, null, null, null, quantityThree, quantityThree, null, null,
                                    null, null, null, null, null, null, null, null, null, null, null, null, null, null,
                                    null, null, null, null, null, null, null, null, null, null, null, null, null, null,
                                    null, null, null, null, null, null, quantityOne, quantityTwo, null, null, null, null,
                                    null, null, null, null, null, null, null, null, null, null, null, null, null, null,
                                    null, null, null, null, null, null, entryDate, entryDate, entryId, "inprogress", otherBreedFlag);

                            AlertDialog.Builder builder = new AlertDialog.Builder(i());
                            builder.setTitle(a(R.string.app_name));
                            builder.setMessage(a(R.string.data_saved_successfully));
                            // A gender with no rows is shown as 0 without calling sumValues. The
                            // total is always summed. Counts are queried after the insert, so they
                            // include the new row.
                            if (database.countGenderEntries("Male", species, farmId) == 0)
                                maleCountText.setText("Male :0");
                            else
                                maleCountText.setText("Male :" + sumValues(database.getLivestockCountsBySex(new ArrayList<String>(), species, "Male", farmId)));
                            if (database.countGenderEntries("Female", species, farmId) == 0)
                                femaleCountText.setText("Female :0");
                            else
                                femaleCountText.setText("Female :" + sumValues(database.getLivestockCountsBySex(new ArrayList<String>(), species, "Female", farmId)));
                            totalCountText.setText("Total :" + sumValues(database.getLivestockCounts(new ArrayList<String>(), species, farmId)));
                            builder.setPositiveButton("OK", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    openNextFragment();
                                }
                            });
                            builder.setNegativeButton("New Entry", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    // Clears only this gender's three quantity fields. Species and
                                    // breed selections are left as they are.
                                    new EntryForm().resetFields(malePigUnderSixMonthsEdit, malePigSixMonthsAboveEdit, malePigSubtotalEdit);
                                }
                            });
                            // show() does not block, so the two resets below run right away,
                            // before OK or New Entry is pressed.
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
        } else {
            // Reached for every gender value other than "Select" and "Male".
            gender = "Female";

            if (!speciesSpinner.getSelectedItem().toString().equalsIgnoreCase("Select")) {
                int speciesPosition = speciesSpinner.getSelectedItemPosition();
                species = speciesList.get(speciesPosition);
            }
            String selectedBreedWithName;
            if (!breedSpinner.getSelectedItem().toString().equalsIgnoreCase("Select") && otherBreedContainer.getVisibility() == View.GONE) {
                int breedPosition = breedSpinner.getSelectedItemPosition();
                breed = breedList.get(breedPosition);
                selectedBreedWithName = breedSpinner.getSelectedItem().toString().trim();
                otherBreedFlag = "no";
            } else if (otherBreedContainer.getVisibility() == View.VISIBLE && !otherBreedSpinner.getSelectedItem().toString().equalsIgnoreCase("Select")) {
                int otherBreedPosition = otherBreedSpinner.getSelectedItemPosition();
                breed = otherBreedList.get(otherBreedPosition);
                selectedBreedWithName = otherBreedSpinner.getSelectedItem().toString().trim();
                otherBreedFlag = "yes";
            } else {
                breed = null;
                selectedBreedWithName = null;
            }

            String breedName = null;

            // Breed label without the part up to the closing parenthesis
            if (selectedBreedWithName != null && selectedBreedWithName.contains(")"))
                breedName = selectedBreedWithName.split("\\)")[1];
            else
                breedName = selectedBreedWithName;

            category = null;
            try {
                if (breedTypeContainer.getVisibility() == View.VISIBLE) {
                    category = breedItems.get(breedTypeSpinner.getSelectedItemPosition() - 1).getId();
                }
            } catch (Exception exception) {
            }
            // The female branch reads its own three fields instead of the male ones.
            quantityOne = femalePigUnderSixMonthsEdit.getText().toString().trim();
            quantityTwo = femalePigSixMonthsAboveEdit.getText().toString().trim();
            quantityThree = femalePigSubtotalEdit.getText().toString().trim();

            if (species == null) {
                speciesLayout.setBackgroundResource(R.drawable.all_edit_text_highlighted_background);
                alertHelper.showTitledDialog(a(R.string.app_name), a(R.string.please_select_species));
            } else if (otherBreedContainer.getVisibility() == View.VISIBLE && breed == null) {
                otherBreedLayout.setBackgroundResource(R.drawable.all_edit_text_highlighted_background);
                alertHelper.showMessageDialog("Please select other breed name.");
            } else if (breed == null) {
                breedLayout.setBackgroundResource(R.drawable.all_edit_text_highlighted_background);
                alertHelper.showTitledDialog(a(R.string.app_name), a(R.string.please_select_breed));
            } else if (database.countBreedEntries(species, genderSpinner.getSelectedItem().toString().trim(), breedName, farmId, breed, category) > 0) {
                alertHelper.showTitledDialog(a(R.string.app_name), a(R.string.data_exists_for_this_breed));
            } else if (validator.validateSixMonthsThreshold(femalePigUnderSixMonthsEdit, femalePigSixMonthsAboveEdit)) {
                // Same integer rule as the male branch: parseInt throws on empty or non-digit
                // text, and zero is rejected.
                if (Integer.parseInt(femalePigSubtotalEdit.getText().toString().trim()) == 0) {
                    alertHelper.showMessageDialog(a(R.string.enter_atleast_one_val));
                } else {
                    AlertDialog.Builder builder = new AlertDialog.Builder(i());
                    builder.setTitle(a(R.string.app_name));
                    builder.setMessage(i().getString(R.string.total_check_str));
                    builder.setPositiveButton("Yes", new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int which) {
                            // Unlike the male branch, quantityOne and quantityTwo sit two slots
                            // later here. The two insert calls cannot be swapped.
                            database.insertAnimalEntry(farmId, species, category, breed, gender, null, null, null, null,
                                    null, null, null, null, null, null, null, null, quantityThree, quantityThree, null, null,
                                    null, null, null, null, null, null, null, null, null, null, null, null, null, null,
                                    null, null, null, null, null, null, null, null, null, null, null, null, null, null,
                                    null, null, null, null, null, null, null, null, quantityOne, quantityTwo, null, null,
                                    null, null, null, null, null, null, null, null, null, null, null, null, null, null,
                                    null, null, null, null, null, null, entryDate, entryDate, entryId, "inprogress", otherBreedFlag);
                            AlertDialog.Builder builder = new AlertDialog.Builder(i());
                            builder.setTitle(a(R.string.app_name));
                            builder.setMessage(a(R.string.data_saved_successfully));
                            if (database.countGenderEntries("Male", species, farmId) == 0)
                                maleCountText.setText("Male :0");
                            else
                                maleCountText.setText("Male :" + sumValues(database.getLivestockCountsBySex(new ArrayList<String>(), species, "Male", farmId)));
                            if (database.countGenderEntries("Female", species, farmId) == 0)
                                femaleCountText.setText("Female :0");
                            else
                                femaleCountText.setText("Female :" + sumValues(database.getLivestockCountsBySex(new ArrayList<String>(), species, "Female", farmId)));
                            totalCountText.setText("Total :" + sumValues(database.getLivestockCounts(new ArrayList<String>(), species, farmId)));
                            builder.setPositiveButton("OK", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    openNextFragment();
                                }
                            });
                            builder.setNegativeButton("New Entry", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    new EntryForm().resetFields(femalePigUnderSixMonthsEdit, femalePigSixMonthsAboveEdit, femalePigSubtotalEdit);
                                }
                            });
                            // The dialog does not wait, so the resets below run before any button
                            // is chosen.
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

    /**
     * Checks the form and, after the user confirms, saves one male or female entry. The per-entry
     * fields are cleared first so that values from an earlier call do not carry over. Checks run
     * in a fixed order and only the first failure is reported: breed spinner, gender spinner,
     * species, other breed, breed, duplicate entry, field validation, then a non-zero total.
     */
    public void saveLivestockEntry() {
        gender = "Male";
        species = null;
        category = null;
        breed = null;
        maleValue2 = null;
        maleValue3 = null;
        maleValue1 = null;
        femaleValue1 = null;
        femaleValue2 = null;
        femaleValue3 = null;
        totalEntered = null;

        // "Select" is the placeholder item and is compared without regard to case. This check runs
        // before the species check, so a missing breed is reported even when species is also
        // missing.
        if (breedSpinner.getSelectedItem().toString().equalsIgnoreCase("Select")) {
            breedLayout.setBackgroundResource(R.drawable.all_edit_text_highlighted_background);
            alertHelper.showMessageDialog("Please select breed name.");
        } else if (genderSpinner.getSelectedItem().toString().equalsIgnoreCase("Select")) {
            genderLayout.setBackgroundResource(R.drawable.all_edit_text_highlighted_background);
            alertHelper.showMessageDialog("Please select gender.");
        } else if (genderSpinner.getSelectedItem().toString().equalsIgnoreCase("Male")) {
            // Species stays null unless a real item is chosen. speciesList is indexed by spinner
            // position, so it must be in the same order as the spinner's items.
            if (!speciesSpinner.getSelectedItem().toString()
                    .equalsIgnoreCase("Select")) {
                species = speciesList.get(speciesSpinner
                        .getSelectedItemPosition());
            }
            // The main breed spinner is used only while the other breed container is GONE, and the
            // other breed spinner only while it is VISIBLE. In any other visibility state breed
            // stays null. For a label such as "(3)Local", breed2 becomes "Local". For "(3) Local"
            // it becomes " Local", because the part after ")" is not trimmed.
            String selectedBreed;
            if (!breedSpinner.getSelectedItem().toString()
                    .equalsIgnoreCase("Select") && otherBreedContainer.getVisibility() == View.GONE) {
                breed = breedList.get(breedSpinner.getSelectedItemPosition());
                selectedBreed = breedSpinner.getSelectedItem().toString().trim();
                otherBreedFlag = "no";
            } else if (otherBreedContainer.getVisibility() == View.VISIBLE &&
                    !otherBreedSpinner.getSelectedItem().toString().equalsIgnoreCase("Select")) {
                breed = otherBreedList.get(otherBreedSpinner.getSelectedItemPosition());
                selectedBreed = otherBreedSpinner.getSelectedItem().toString().trim();
                otherBreedFlag = "yes";
            } else {
                breed = null;
                selectedBreed = null;
            }

            // keep the text after the first ")" of the breed label
            String breed2 = selectedBreed != null && selectedBreed.contains(")")
                    ? selectedBreed.split("\\)")[1] : selectedBreed;
            // Category is never set for these entries.
            category = null;

            // The counts are kept as trimmed text. They are stored as entered and are not
            // converted to numbers.
            maleValue1 = ponyMaleUnderThreeYearsEdit.getText().toString().trim();
            maleValue2 = ponyMaleCartCarriageEdit.getText().toString().trim();
            maleValue3 = ponyMaleSportEdit.getText().toString().trim();
            totalEntered = ponyMaleSubtotalEdit.getText().toString().trim();

            // The null species left by a "Select" choice is reported here with the species layout
            // highlighted.
            if (species == null) {
                speciesLayout
                        .setBackgroundResource(R.drawable.all_edit_text_highlighted_background);
                alertHelper
                        .showTitledDialog(
                                a(R.string.app_name),
                                a(R.string.please_select_species));
            } else if (otherBreedContainer.getVisibility() == View.VISIBLE
                    && breed == null) {
                // When the other breed list is showing, the missing choice is flagged on that
                // layout rather than on the main breed layout.
                otherBreedLayout
                        .setBackgroundResource(R.drawable.all_edit_text_highlighted_background);
                alertHelper
                        .showMessageDialog("Please select other breed name.");
            } else if (breed == null) {
                breedLayout
                        .setBackgroundResource(R.drawable.all_edit_text_highlighted_background);
                alertHelper
                        .showTitledDialog(
                                a(R.string.app_name),
                                a(R.string.please_select_breed));
            } else if (database.countBreedEntries(species, genderSpinner.
                    getSelectedItem().toString().trim(), breed2, farmId, breed) > 0) {
                // Only one entry is allowed per species, gender, breed and farm. The gender passed
                // is the spinner text, not the gender field. The duplicate check receives both the
                // trimmed label text and the list value.
                alertHelper
                        .showTitledDialog(
                                a(R.string.app_name),
                                a(R.string.data_exists_for_this_breed));
            } else if (validator.validateUnderThreeYearsUsage(ponyMaleUnderThreeYearsEdit, ponyMaleCartCarriageEdit, ponyMaleSportEdit)) {
                // This step is reached only after validateUnderThreeYearsUsage accepts the three male
                // fields. ponyMaleSubtotalEdit must then hold an integer, and a total of 0 means nothing was
                // entered.
                if (Integer.parseInt(ponyMaleSubtotalEdit.getText().toString().trim()) == 0) {

                    alertHelper.showMessageDialog(a(R.string.enter_atleast_one_val));
                } else {
                    // Nothing is written until the user answers Yes. No closes the dialog and
                    // leaves the form as it is.
                    AlertDialog.Builder builder = new AlertDialog.Builder(i());
                    builder.setTitle(a(R.string.app_name));
                    builder.setMessage(i().getString(R.string.total_check_str));
                    builder.setPositiveButton("Yes", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            // The arguments are positional. The total is passed twice, entryDate
                            // is passed twice, and the status is always "inprogress". The male
                            // values occupy different slots from the female and mule values.
                            // Adding or removing a single null moves every later value into
                            // another column.
                            database.insertAnimalEntry(farmId, species, category, breed, gender, null, null, null, null,
                                    null, null, null, null, null, null, null, null, totalEntered, totalEntered, null, null,
                                    null, null, null, null, null, null, null, null, null, null, null, null, null, null,
                                    null, null, null, null, null, null, null, null, null, null, null, null, null, null,
                                    null, null, null, null, null, null, null, null, null, null, maleValue1, maleValue2,
                                    maleValue3, null, null, null, null, null, null, null, null, null, null, null, null,
                                    null, null, null, null, null, null, null, entryDate, entryDate, entryId,
                                    "inprogress", otherBreedFlag);
                            // The labels are refreshed after the insert so that the counts include
                            // the entry just saved.
                            AlertDialog.Builder builder5 = new AlertDialog.Builder(
                                    i());
                            builder5.setTitle(a(R.string.app_name));
                            builder5.setMessage(a(R.string.data_saved_successfully));

                            // When there are no entries for a gender, the label shows 0 directly
                            // instead of summing an empty result.
                            if (database.countGenderEntries("Male", species, farmId) == 0) {
                                maleCountText.setText("Male :" + 0);
                            } else {
                                maleCountText
                                        .setText("Male :"
                                                + String.valueOf(sumValues(database
                                                .getLivestockCountsBySex(new ArrayList<String>(), species,
                                                        "Male", farmId))));
                            }
                            if (database.countGenderEntries("Female", species, farmId) == 0) {
                                femaleCountText.setText("Female :" + 0);

                            } else {
                                femaleCountText
                                        .setText("Female :"
                                                + String.valueOf(sumValues(database
                                                .getLivestockCountsBySex(new ArrayList<String>(), species,
                                                        "Female", farmId))));

                            }
                            // The species total is refreshed whatever the gender counts were.
                            totalCountText
                                    .setText("Total :"
                                            + String.valueOf(sumValues(database
                                            .getLivestockCounts(
                                                    new ArrayList<String>(),
                                                    species, farmId))));

                            // OK moves to the next screen. "New Entry" clears the male fields so
                            // another breed can be entered.
                            builder5.setPositiveButton("OK",
                                    new DialogInterface.OnClickListener() {

                                        @Override
                                        public void onClick(DialogInterface dialog,
                                                            int which) {

                                            openNextFragment();
                                        }
                                    });
                            builder5.setNegativeButton("New Entry",
                                    new DialogInterface.OnClickListener() {

                                        @Override
                                        public void onClick(DialogInterface dialog,
                                                            int which) {
                                            new EntryForm().resetMaleFields(
                                                    ponyMaleUnderThreeYearsEdit, ponyMaleCartCarriageEdit,
                                                    ponyMaleSportEdit, ponyMaleSubtotalEdit);
                                        }
                                    });
                            // show() does not wait for a button press. resetCountLabels and
                            // resetSpinners therefore run as soon as the dialog appears, before
                            // either button is chosen.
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
            // The female branch stores gender as "Female" regardless of the exact spinner text.
            gender = "Female";
            if (!speciesSpinner.getSelectedItem().toString()
                    .equalsIgnoreCase("Select")) {
                species = speciesList.get(speciesSpinner
                        .getSelectedItemPosition());
            }
            String selectedBreed;
            if (!breedSpinner.getSelectedItem().toString()
                    .equalsIgnoreCase("Select") && otherBreedContainer.getVisibility() == View.GONE) {
                breed = breedList.get(breedSpinner.getSelectedItemPosition());
                selectedBreed = breedSpinner.getSelectedItem().toString().trim();
                otherBreedFlag = "no";
            } else if (otherBreedContainer.getVisibility() == View.VISIBLE &&
                    !otherBreedSpinner.getSelectedItem().toString().equalsIgnoreCase("Select")) {
                breed = otherBreedList.get(otherBreedSpinner.getSelectedItemPosition());
                selectedBreed = otherBreedSpinner.getSelectedItem().toString().trim();
                otherBreedFlag = "yes";
            } else {
                breed = null;
                selectedBreed = null;
            }

            // keep the text after the first ")" of the breed label
            String breed2 = selectedBreed != null && selectedBreed.contains(")")
                    ? selectedBreed.split("\\)")[1] : selectedBreed;
            category = null;

            // The female counts come from the three female fields, and the total comes from
            // femalePonySubtotalEdit.
            femaleValue1 = ponyFemaleUnderThreeYearsEdit.getText().toString().trim();
            femaleValue2 = ponyFemaleCartCarriageEdit.getText().toString().trim();
            femaleValue3 = ponyFemaleSportEdit.getText().toString().trim();
            totalEntered = femalePonySubtotalEdit.getText().toString().trim();

            if (species == null) {
                speciesLayout
                        .setBackgroundResource(R.drawable.all_edit_text_highlighted_background);
                alertHelper
                        .showTitledDialog(
                                a(R.string.app_name),
                                a(R.string.please_select_species));
            } else if (otherBreedContainer.getVisibility() == View.VISIBLE
                    && breed == null) {
                otherBreedLayout
                        .setBackgroundResource(R.drawable.all_edit_text_highlighted_background);
                alertHelper
                        .showMessageDialog("Please select other breed name.");
            } else if (breed == null) {
                breedLayout
                        .setBackgroundResource(R.drawable.all_edit_text_highlighted_background);
                alertHelper
                        .showTitledDialog(
                                a(R.string.app_name),
                                a(R.string.please_select_breed));
            } else if (database.countBreedEntries(species, genderSpinner.
                    getSelectedItem().toString().trim(), breed2, farmId, breed) > 0) {
                alertHelper
                        .showTitledDialog(
                                a(R.string.app_name),
                                a(R.string.data_exists_for_this_breed));
            } else if (validator.validateUnderThreeYearsUsage(ponyFemaleUnderThreeYearsEdit, ponyFemaleCartCarriageEdit, ponyFemaleSportEdit)) {

                // This step is reached only after validateUnderThreeYearsUsage accepts the three female
                // fields. The total must parse as an integer, and 0 is rejected.
                if (Integer.parseInt(femalePonySubtotalEdit.getText().toString().trim()) == 0) {

                    alertHelper
                            .showMessageDialog(a(R.string.enter_atleast_one_val));
                } else {

                    AlertDialog.Builder builder = new AlertDialog.Builder(i());
                    builder.setTitle(a(R.string.app_name));
                    builder.setMessage(i().getString(R.string.total_check_str));
                    builder.setPositiveButton("Yes", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {

                            // Same call as in the male branch, but the three female values sit
                            // earlier in the argument list than the male values do.
                            database.insertAnimalEntry(farmId, species, category, breed, gender, null, null, null, null,
                                    null, null, null, null, null, null, null, null, totalEntered, totalEntered, null, null,
                                    null, null, null, null, null, null, null, null, null, null, null, null, null, null,
                                    null, null, null, null, null, null, null, null, null, null, null, null, null, null,
                                    null, null, null, null, null, null, null, null, null, null, null, null, null,
                                    femaleValue1, femaleValue2, femaleValue3, null, null, null, null, null, null, null, null,
                                    null, null, null, null, null, null, null, null, entryDate, entryDate, entryId,
                                    "inprogress", otherBreedFlag);
                            AlertDialog.Builder builder5 = new AlertDialog.Builder(
                                    i());
                            builder5.setTitle(a(R.string.app_name));
                            builder5.setMessage(a(R.string.data_saved_successfully));

                            if (database.countGenderEntries("Male", species, farmId) == 0) {
                                maleCountText.setText("Male :" + 0);
                            } else {
                                maleCountText
                                        .setText("Male :"
                                                + String.valueOf(sumValues(database
                                                .getLivestockCountsBySex(new ArrayList<String>(), species,
                                                        "Male", farmId))));
                            }
                            if (database.countGenderEntries("Female", species, farmId) == 0) {
                                femaleCountText.setText("Female :" + 0);

                            } else {
                                femaleCountText
                                        .setText("Female :"
                                                + String.valueOf(sumValues(database
                                                .getLivestockCountsBySex(new ArrayList<String>(), species,
                                                        "Female", farmId))));

                            }
                            totalCountText
                                    .setText("Total :"
                                            + String.valueOf(sumValues(database
                                            .getLivestockCounts(
                                                    new ArrayList<String>(),
                                                    species, farmId))));

                            builder5.setPositiveButton("OK",
                                    new DialogInterface.OnClickListener() {

                                        @Override
                                        public void onClick(DialogInterface dialog,
                                                            int which) {

                                            openNextFragment();
                                        }
                                    });
                            builder5.setNegativeButton("New Entry",
                                    new DialogInterface.OnClickListener() {

                                        @Override
                                        public void onClick(DialogInterface dialog,
                                                            int which) {
                                            // ponyFemaleSportEdit is cleared here. The reset helper
                                            // is given ponyFemaleUnderThreeYearsEdit, ponyFemaleCartCarriageEdit,
                                            // femalePonySubtotalEdit and horseFemaleSubtotalEdit.
                                            ponyFemaleSportEdit.setText(null);

                                            new EntryForm().resetFemaleFields(ponyFemaleUnderThreeYearsEdit,
                                                    ponyFemaleCartCarriageEdit, femalePonySubtotalEdit, horseFemaleSubtotalEdit);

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

    /**
     * Saves a mule entry. Gender is stored as "0". Unlike the male and female path, no breed is
     * required and there is no gender spinner check, so breed may be null when saved. Checks run
     * in order: species, duplicate for the species, field validation, then a non-zero total.
     */
    public void saveMuleEntry() {
        gender = "0";
        species = null;
        category = null;
        breed = null;
        maleValue1 = null;
        muleValueExtra = null;
        maleValue3 = null;
        femaleValue1 = null;
        femaleValue2 = null;
        femaleValue3 = null;
        totalEntered = null;


        if (!speciesSpinner.getSelectedItem().toString()
                .equalsIgnoreCase("Select")) {
            species = speciesList.get(speciesSpinner
                    .getSelectedItemPosition());
        }
        // The breed is chosen by the same visibility rule as in saveLivestockEntry. It is optional
        // here and only passed through to the insert.
        if (!breedSpinner.getSelectedItem().toString()
                .equalsIgnoreCase("Select") && otherBreedContainer.getVisibility() == View.GONE) {
            breed = breedList.get(breedSpinner.getSelectedItemPosition());
            otherBreedFlag = "no";
        } else if (otherBreedContainer.getVisibility() == View.VISIBLE &&
                !otherBreedSpinner.getSelectedItem().toString().equalsIgnoreCase("Select")) {
            breed = otherBreedList.get(otherBreedSpinner.getSelectedItemPosition());
            otherBreedFlag = "yes";
        } else {
            breed = null;
        }
        category = null;

        // The mule counts reuse maleValue1 and muleValueExtra, and maleMuleSubtotalEdit holds the total.
        maleValue1 = maleMuleUnderThreeYearsEdit.getText().toString().trim();
        muleValueExtra = maleMuleThreeYearsAboveEdit.getText().toString().trim();
        totalEntered = maleMuleSubtotalEdit.getText().toString().trim();

        if (species == null) {
            speciesLayout
                    .setBackgroundResource(R.drawable.all_edit_text_highlighted_background);
            alertHelper
                    .showTitledDialog(
                            a(R.string.app_name),
                            a(R.string.please_select_species));
        } else if (database.getLivestockEntryCount(species, farmId) > 0) {
            // Only one mule entry is allowed per species and farm, whatever the breed.
            alertHelper
                    .showTitledDialog(
                            a(R.string.app_name),
                            "Entry already exists for this species");
        } else if (validator.validateUnderThreeYearsPair(maleMuleUnderThreeYearsEdit, maleMuleThreeYearsAboveEdit)) {
            // This step is reached only after validateUnderThreeYearsPair accepts maleMuleUnderThreeYearsEdit and maleMuleThreeYearsAboveEdit. maleMuleSubtotalEdit
            // must parse as an integer, and 0 is rejected.
            if (Integer.parseInt(maleMuleSubtotalEdit.getText().toString().trim()) == 0) {

                alertHelper.showMessageDialog(a(R.string.enter_atleast_one_val));
            } else {
                AlertDialog.Builder builder = new AlertDialog.Builder(i());
                builder.setTitle(a(R.string.app_name));
                builder.setMessage(i().getString(R.string.total_check_str));
                builder.setPositiveButton("Yes", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // This uses the same positional layout as the other inserts, with the two
                        // mule values in their own slots.
                        database.insertAnimalEntry(farmId, species, category, breed, gender, null, null, null, null,
                                null, null, null, null, null, null, null, null, totalEntered, totalEntered, null, null,
                                null, null, null, null, null, null, null, null, null, null, null, null, null, null,
                                null, null, null, null, null, null, null, null, null, null, null, null, null, null,
                                null, null, null, null, null, null, null, null, null, null, null, null, null, null,
                                null, null, maleValue1, muleValueExtra, null, null, null, null, null, null, null, null,
                                null, null, null, null, null, null, entryDate, entryDate, entryId, "inprogress",
                                otherBreedFlag);
                        AlertDialog.Builder builder5 = new AlertDialog.Builder(
                                i());
                        builder5.setTitle(a(R.string.app_name));
                        builder5.setMessage(a(R.string.data_saved_successfully));

                        // For mules, the species total is shown as the mule count. The female and
                        // total labels are blanked because they do not apply.
                        if (database.getLivestockEntryCount(species, farmId) == 0) {

                            maleCountText.setText("Mule Count :" + 0);
                        } else {

                            maleCountText.setText("Mule Count :"
                                    + String.valueOf(sumValues(database.getLivestockCounts(
                                    new ArrayList<String>(), species, farmId))));
                        }

                        femaleCountText.setText("");
                        totalCountText.setText("");

                        builder5.setPositiveButton("OK",
                                new DialogInterface.OnClickListener() {

                                    @Override
                                    public void onClick(DialogInterface dialog,
                                                        int which) {

                                        openNextFragment();
                                    }
                                });
                        // "New Entry" clears only the three mule fields. The spinners are reset by
                        // resetSpinners below.
                        builder5.setNegativeButton("New Entry",
                                new DialogInterface.OnClickListener() {

                                    @Override
                                    public void onClick(DialogInterface dialog,
                                                        int which) {
                                        new EntryForm().resetMuleFields(maleMuleUnderThreeYearsEdit,
                                                maleMuleThreeYearsAboveEdit, maleMuleSubtotalEdit);
                                    }
                                });
                        // As above, show() returns at once, so the labels and spinners are reset
                        // while this dialog is still open.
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
            alertHelper.showMessageDialog("Please select gender.");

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
            ageValue = maleMithunUptoThreeYearsEdit.getText().toString().trim();
            secondValue = maleMithunOverThreeYearsEdit.getText().toString().trim();
            thirdValue = maleMithunSubtotalEdit.getText().toString().trim();

            // species stays null only when the spinner shows "Select", so this is the
            // species-required check.
            if (species == null) {
                speciesLayout.setBackgroundResource(R.drawable.all_edit_text_highlighted_background);
                alertHelper.showTitledDialog(a(obtenix.app.com.livecencius.R.string.app_name), a(obtenix.app.com.livecencius.R.string.please_select_species));

            } else if (database.countGenderEntries(genderSpinner.getSelectedItem().toString().trim(), species, farmId) > 0) {
                // The check above counts rows for this farm, species and gender spinner text. Any
                // existing row blocks a second save for that pair.
                alertHelper.showTitledDialog(a(obtenix.app.com.livecencius.R.string.app_name), "Entry already exists for this species.");

            } else if (validator.validateUpToAndOverThreeYears(maleMithunUptoThreeYearsEdit, maleMithunOverThreeYearsEdit)) {

                // Only age and weight pass through the validator, so the total is parsed here and
                // must hold an integer. A total of 0 is refused with a message; any other number
                // goes on to the confirmation dialog.
                if (Integer.parseInt(maleMithunSubtotalEdit.getText().toString().trim()) == 0) {
                    alertHelper.showMessageDialog(a(obtenix.app.com.livecencius.R.string.enter_atleast_one_val));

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
                            database.insertAnimalEntry(farmId, species, category, breed, gender, null, null, null, null,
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
                            if (database.countGenderEntries("Male", species, farmId) == 0) {
                                maleCountText.setText("Male :0");
                            } else {
                                maleCountText.setText("Male :" + String.valueOf(sumValues(database.getLivestockCountsBySex(new ArrayList<String>(), species, "Male", farmId))));
                            }
                            if (database.countGenderEntries("Female", species, farmId) == 0) {
                                femaleCountText.setText("Female :0");
                            } else {
                                femaleCountText.setText("Female :" + String.valueOf(sumValues(database.getLivestockCountsBySex(new ArrayList<String>(), species, "Female", farmId))));
                            }

                            totalCountText.setText("Total :" + String.valueOf(sumValues(database.getLivestockCounts(new ArrayList<String>(), species, farmId))));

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
                                    new EntryForm().clearFields(maleMithunUptoThreeYearsEdit, maleMithunOverThreeYearsEdit, maleMithunSubtotalEdit);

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
            // The female form uses femaleMithunUptoThreeYearsEdit, femaleMithunOverThreeYearsEdit and femaleMithunSubtotalEdit in the same roles as the male
            // age, weight and total fields.
            ageValue = femaleMithunUptoThreeYearsEdit.getText().toString().trim();
            secondValue = femaleMithunOverThreeYearsEdit.getText().toString().trim();
            thirdValue = femaleMithunSubtotalEdit.getText().toString().trim();

            if (species == null) {
                speciesLayout.setBackgroundResource(R.drawable.all_edit_text_highlighted_background);
                alertHelper.showTitledDialog(a(obtenix.app.com.livecencius.R.string.app_name), a(obtenix.app.com.livecencius.R.string.please_select_species));

            } else if (database.countGenderEntries(genderSpinner.getSelectedItem().toString().trim(), species, farmId) > 0) {
                alertHelper.showTitledDialog(a(obtenix.app.com.livecencius.R.string.app_name), "Entry already exists for this species.");

            } else if (validator.validateUpToAndOverThreeYears(femaleMithunUptoThreeYearsEdit, femaleMithunOverThreeYearsEdit)) {

                // Same rule as the male total: the text must parse as an integer, and 0 is
                // refused.
                if (Integer.parseInt(femaleMithunSubtotalEdit.getText().toString().trim()) == 0) {
                    alertHelper.showMessageDialog(a(obtenix.app.com.livecencius.R.string.enter_atleast_one_val));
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
                            database.insertAnimalEntry(farmId, species, category, breed, gender, null, null, null, null,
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

                            if (database.countGenderEntries("Male", species, farmId) == 0) {
                                maleCountText.setText("Male :0");
                            } else {
                                maleCountText.setText("Male :" + String.valueOf(sumValues(database.getLivestockCountsBySex(new ArrayList<String>(), species, "Male", farmId))));
                            }
                            if (database.countGenderEntries("Female", species, farmId) == 0) {
                                femaleCountText.setText("Female :0");
                            } else {
                                femaleCountText.setText("Female :" + String.valueOf(sumValues(database.getLivestockCountsBySex(new ArrayList<String>(), species, "Female", farmId))));
                            }
                            totalCountText.setText("Total :" + String.valueOf(sumValues(database.getLivestockCounts(new ArrayList<String>(), species, farmId))));

                            builder5.setPositiveButton("OK", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    openNextFragment();
                                }
                            });

                            builder5.setNegativeButton("New Entry", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    new EntryForm().clearFields(femaleMithunUptoThreeYearsEdit, femaleMithunOverThreeYearsEdit, femaleMithunSubtotalEdit);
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
            alertHelper.showMessageDialog("Please select gender.");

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
            ageValue = maleMithunUptoThreeYearsEdit.getText().toString().trim();
            secondValue = maleMithunOverThreeYearsEdit.getText().toString().trim();
            thirdValue = maleMithunSubtotalEdit.getText().toString().trim();

            if (species == null) {
                speciesLayout.setBackgroundResource(R.drawable.all_edit_text_highlighted_background);
                alertHelper.showTitledDialog(a(obtenix.app.com.livecencius.R.string.app_name), a(obtenix.app.com.livecencius.R.string.please_select_species));

            } else if (database.countGenderEntries(genderSpinner.getSelectedItem().toString().trim(), species, farmId) > 0) {
                alertHelper.showTitledDialog(a(obtenix.app.com.livecencius.R.string.app_name), "Entry already exists for this species.");

            } else if (validator.validateUpToAndOverThreeYears(maleMithunUptoThreeYearsEdit, maleMithunOverThreeYearsEdit)) {

                if (Integer.parseInt(maleMithunSubtotalEdit.getText().toString().trim()) == 0) {
                    alertHelper.showMessageDialog(a(obtenix.app.com.livecencius.R.string.enter_atleast_one_val));

                } else {
                    AlertDialog.Builder builder = new AlertDialog.Builder(i());
                    builder.setTitle(a(obtenix.app.com.livecencius.R.string.app_name));
                    builder.setMessage(i().getString(obtenix.app.com.livecencius.R.string.total_check_str));
                    builder.setPositiveButton("Yes", new DialogInterface.OnClickListener() {

                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            // For this male row, ageValue and secondValue go to arguments 76 and
                            // 77, two places after the female pair of saveEntry4.
                            database.insertAnimalEntry(farmId, species, category, breed, gender, null, null, null, null,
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

                            if (database.countGenderEntries("Male", species, farmId) == 0) {
                                maleCountText.setText("Male :0");
                            } else {
                                maleCountText.setText("Male :" + String.valueOf(sumValues(database.getLivestockCountsBySex(new ArrayList<String>(), species, "Male", farmId))));
                            }
                            if (database.countGenderEntries("Female", species, farmId) == 0) {
                                femaleCountText.setText("Female :0");
                            } else {
                                femaleCountText.setText("Female :" + String.valueOf(sumValues(database.getLivestockCountsBySex(new ArrayList<String>(), species, "Female", farmId))));
                            }

                            totalCountText.setText("Total :" + String.valueOf(sumValues(database.getLivestockCounts(new ArrayList<String>(), species, farmId))));

                            builder5.setPositiveButton("OK", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    openNextFragment();
                                }
                            });

                            builder5.setNegativeButton("New Entry", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    new EntryForm().clearFields(maleMithunUptoThreeYearsEdit, maleMithunOverThreeYearsEdit, maleMithunSubtotalEdit);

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
            ageValue = femaleMithunUptoThreeYearsEdit.getText().toString().trim();
            secondValue = femaleMithunOverThreeYearsEdit.getText().toString().trim();
            thirdValue = femaleMithunSubtotalEdit.getText().toString().trim();

            if (species == null) {
                speciesLayout.setBackgroundResource(R.drawable.all_edit_text_highlighted_background);
                alertHelper.showTitledDialog(a(obtenix.app.com.livecencius.R.string.app_name), a(obtenix.app.com.livecencius.R.string.please_select_species));

            } else if (database.countGenderEntries(genderSpinner.getSelectedItem().toString().trim(), species, farmId) > 0) {
                alertHelper.showTitledDialog(a(obtenix.app.com.livecencius.R.string.app_name), "Entry already exists for this species");

            } else if (validator.validateUpToAndOverThreeYears(femaleMithunUptoThreeYearsEdit, femaleMithunOverThreeYearsEdit)) {

                if (Integer.parseInt(femaleMithunSubtotalEdit.getText().toString().trim()) == 0) {
                    alertHelper.showMessageDialog(a(obtenix.app.com.livecencius.R.string.enter_atleast_one_val));
                } else {
                    AlertDialog.Builder builder = new AlertDialog.Builder(i());
                    builder.setTitle(a(obtenix.app.com.livecencius.R.string.app_name));
                    builder.setMessage(i().getString(obtenix.app.com.livecencius.R.string.total_check_str));
                    builder.setPositiveButton("Yes", new DialogInterface.OnClickListener() {

                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            // For this female row, ageValue and secondValue take arguments 78 and
                            // 79, the last pair before the six empty arguments ahead of entryDate.
                            database.insertAnimalEntry(farmId, species, category, breed, gender, null, null, null, null,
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

                            if (database.countGenderEntries("Male", species, farmId) == 0) {
                                maleCountText.setText("Male :0");
                            } else {
                                maleCountText.setText("Male :" + String.valueOf(sumValues(database.getLivestockCountsBySex(new ArrayList<String>(), species, "Male", farmId))));
                            }
                            if (database.countGenderEntries("Female", species, farmId) == 0) {
                                femaleCountText.setText("Female :0");
                            } else {
                                femaleCountText.setText("Female :" + String.valueOf(sumValues(database.getLivestockCountsBySex(new ArrayList<String>(), species, "Female", farmId))));
                            }
                            totalCountText.setText("Total :" + String.valueOf(sumValues(database.getLivestockCounts(new ArrayList<String>(), species, farmId))));

                            builder5.setPositiveButton("OK", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    openNextFragment();
                                }
                            });

                            builder5.setNegativeButton("New Entry", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    new EntryForm().clearFields(femaleMithunUptoThreeYearsEdit, femaleMithunOverThreeYearsEdit, femaleMithunSubtotalEdit);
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
        if (database.countGenderEntries("Male", speciesList.get(speciesSpinner.getSelectedItemPosition()), farmId) == 0) {
            maleCountText.setText("Male :0");
        } else {
            maleCountText.setText("Male :" + String.valueOf(sumValues(database.getLivestockCountsBySex(new ArrayList<String>(), speciesList.get(speciesSpinner.getSelectedItemPosition()), "Male", farmId))));
        }

        if (database.countGenderEntries("Female", speciesList.get(speciesSpinner.getSelectedItemPosition()), farmId) == 0) {
            femaleCountText.setText("Female :0");
        } else {
            femaleCountText.setText("Female :" + String.valueOf(sumValues(database.getLivestockCountsBySex(new ArrayList<String>(), speciesList.get(speciesSpinner.getSelectedItemPosition()), "Female", farmId))));
        }

        totalCountText.setText("Total :" + String.valueOf(sumValues(database.getLivestockCounts(new ArrayList<String>(), speciesList.get(speciesSpinner.getSelectedItemPosition()), farmId))));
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

    /**
     * Both forms are cleared before each field group is wired to a fresh EntryForm. The last call
     * wires the three inputs that rabbit, dog and elephant share.
     */
    public void setupValidators()
    {
        clearFirstForm();
        clearSecondForm();
        new EntryForm().prepareBuffaloMaleFields(buffaloMaleAgeEdit, buffaloForBreedingOnlyEdit, buffaloAgricultureAndBreedingEdit, buffaloBullockCartEdit, buffaloOthersEdit
                , buffaloSubtotalEdit, buffaloForAgricultureOnlyEdit);

        new EntryForm().prepareBuffaloFemaleFields(buffaloFemaleUnderOneYearEdit, buffaloFemaleAgeEdit, buffaloFemaleInMilkEdit,
                buffaloFemaleDryEdit, buffaloFemaleNotCalvedOnceEdit, buffaloFemaleOthersEdit, buffaloFemaleSubtotalEdit);

        new EntryForm().prepareMaleFields(maleGoatUnderOneYearEdit, maleGoatOneYearAboveEdit, maleGoatSubtotalEdit);
        new EntryForm().prepareAgeFields(femaleGoatUnderOneYearEdit, femaleGoatInMilkEdit, femaleGoatDryEdit, femaleGoatNotCalvedOnceEdit, femaleGoatSubtotalEdit);
        new EntryForm().prepareMaleInputFields( maleSheepUptoOneYearEdit, maleSheepOneYearAboveEdit, maleSheepSubtotalEdit);
        new EntryForm().prepareDewormFields(femaleSheepUptoOneYearEdit, femaleSheepOneYearAboveEdit, femaleSheepSubtotalEdit);
        new EntryForm().prepareHorseMaleFields(horseMaleUnderThreeYearsEdit, horseMaleCartCarriageEdit, horseMaleSportEdit,
                horseMaleSubtotalEdit);
        new EntryForm().prepareCastrationFields(horseFemaleUnderThreeYearsEdit, horseFemaleCartCarriageEdit, horseFemaleSportEdit, horseFemaleSubtotalEdit);
        new EntryForm().prepareBreedingFields(maleDonkeyUnderThreeYearsEdit, maleDonkeyThreeYearsAboveEdit, maleDonkeySubtotalEdit);
        new EntryForm().prepareFemaleDonkeyFields(femaleDonkeyUnderThreeYearsEdit, femaleDonkeyThreeYearsAboveEdit, femaleDonkeySubtotalEdit);
        new EntryForm().prepareStockFields(maleCamelUnderFourYearsEdit, maleCamelFourYearsAboveEdit, maleCamelSubtotalEdit);
        new EntryForm().prepareStockFields(femaleCamelUnderFourYearsEdit, femaleCamelFourYearsAboveEdit, femaleCamelSubtotalEdit);
        new EntryForm().prepareDeathFields(malePigUnderSixMonthsEdit, malePigSixMonthsAboveEdit, malePigSubtotalEdit);
        new EntryForm().prepareDeathFields(femalePigUnderSixMonthsEdit, femalePigSixMonthsAboveEdit, femalePigSubtotalEdit);
        new EntryForm().prepareBirthFields(ponyMaleUnderThreeYearsEdit, ponyMaleCartCarriageEdit, ponyMaleSportEdit, ponyMaleSubtotalEdit);
        new EntryForm().prepareFemalePonyFields(ponyFemaleUnderThreeYearsEdit, ponyFemaleCartCarriageEdit, femalePonySubtotalEdit, horseFemaleSubtotalEdit);
        new EntryForm().prepareGainFields(maleMuleUnderThreeYearsEdit, maleMuleThreeYearsAboveEdit, maleMuleSubtotalEdit);
        new EntryForm().prepareStockFields(maleMithunUptoThreeYearsEdit, maleMithunOverThreeYearsEdit, maleMithunSubtotalEdit);
        new EntryForm().prepareStockFields(femaleMithunUptoThreeYearsEdit, femaleMithunOverThreeYearsEdit, femaleMithunSubtotalEdit);

        new EntryForm().prepareStockFields(maleMithunUptoThreeYearsEdit, maleMithunOverThreeYearsEdit, maleMithunSubtotalEdit);
        new EntryForm().prepareStockFields(femaleMithunUptoThreeYearsEdit, femaleMithunOverThreeYearsEdit, femaleMithunSubtotalEdit);

        new EntryForm().prepareGainFields(rabbitMaleEdit, rabbitFemaleEdit, rabbitTotalEdit);

    }
    /**
     * Clears the first form's inputs, then rewires the same field groups as setupValidators. Keep
     * the two lists in step when adding a group.
     */
    public void resetForm()
    {
        cattleMaleAgeEdit.setText(null);

        forBreedingOnlyEdit.setText(null);
        agricultureAndBreedingEdit.setText(null);
        forAgricultureOnlyEdit.setText(null);
        bullockCartEdit.setText(null);
        maleOthersEdit.setText(null);
        maleSubtotalEdit.setText(null);
        underOneYearEdit.setText(null);
        femaleAgeEdit.setText(null);
        inMilkEdit.setText(null);
        dryEdit.setText(null);
        notCalvedOnceEdit.setText(null);
        femaleOthersEdit.setText(null);
        femaleSubtotalEdit.setText(null);

        new EntryForm().prepareBuffaloMaleFields(buffaloMaleAgeEdit, buffaloForBreedingOnlyEdit, buffaloAgricultureAndBreedingEdit, buffaloBullockCartEdit, buffaloOthersEdit
                , buffaloSubtotalEdit, buffaloForAgricultureOnlyEdit);

        new EntryForm().prepareBuffaloFemaleFields(buffaloFemaleUnderOneYearEdit, buffaloFemaleAgeEdit, buffaloFemaleInMilkEdit,
                buffaloFemaleDryEdit, buffaloFemaleNotCalvedOnceEdit, buffaloFemaleOthersEdit, buffaloFemaleSubtotalEdit);

        new EntryForm().prepareMaleFields(maleGoatUnderOneYearEdit, maleGoatOneYearAboveEdit, maleGoatSubtotalEdit);
        new EntryForm().prepareAgeFields(femaleGoatUnderOneYearEdit, femaleGoatInMilkEdit, femaleGoatDryEdit, femaleGoatNotCalvedOnceEdit, femaleGoatSubtotalEdit);
        new EntryForm().prepareMaleInputFields( maleSheepUptoOneYearEdit, maleSheepOneYearAboveEdit, maleSheepSubtotalEdit);
        new EntryForm().prepareDewormFields(femaleSheepUptoOneYearEdit, femaleSheepOneYearAboveEdit, femaleSheepSubtotalEdit);
        new EntryForm().prepareHorseMaleFields(horseMaleUnderThreeYearsEdit, horseMaleCartCarriageEdit, horseMaleSportEdit,
                horseMaleSubtotalEdit);
        new EntryForm().prepareCastrationFields(horseFemaleUnderThreeYearsEdit, horseFemaleCartCarriageEdit, horseFemaleSportEdit, horseFemaleSubtotalEdit);
        new EntryForm().prepareBreedingFields(maleDonkeyUnderThreeYearsEdit, maleDonkeyThreeYearsAboveEdit, maleDonkeySubtotalEdit);
        new EntryForm().prepareFemaleDonkeyFields(femaleDonkeyUnderThreeYearsEdit, femaleDonkeyThreeYearsAboveEdit, femaleDonkeySubtotalEdit);
        new EntryForm().prepareStockFields(maleCamelUnderFourYearsEdit, maleCamelFourYearsAboveEdit, maleCamelSubtotalEdit);
        new EntryForm().prepareStockFields(femaleCamelUnderFourYearsEdit, femaleCamelFourYearsAboveEdit, femaleCamelSubtotalEdit);
        new EntryForm().prepareDeathFields(malePigUnderSixMonthsEdit, malePigSixMonthsAboveEdit, malePigSubtotalEdit);
        new EntryForm().prepareDeathFields(femalePigUnderSixMonthsEdit, femalePigSixMonthsAboveEdit, femalePigSubtotalEdit);
        new EntryForm().prepareBirthFields(ponyMaleUnderThreeYearsEdit, ponyMaleCartCarriageEdit, ponyMaleSportEdit, ponyMaleSubtotalEdit);
        new EntryForm().prepareFemalePonyFields(ponyFemaleUnderThreeYearsEdit, ponyFemaleCartCarriageEdit, femalePonySubtotalEdit, horseFemaleSubtotalEdit);
        new EntryForm().prepareGainFields(maleMuleUnderThreeYearsEdit, maleMuleThreeYearsAboveEdit, maleMuleSubtotalEdit);
        new EntryForm().prepareStockFields(maleMithunUptoThreeYearsEdit, maleMithunOverThreeYearsEdit, maleMithunSubtotalEdit);
        new EntryForm().prepareStockFields(femaleMithunUptoThreeYearsEdit, femaleMithunOverThreeYearsEdit, femaleMithunSubtotalEdit);

        new EntryForm().prepareStockFields(maleMithunUptoThreeYearsEdit, maleMithunOverThreeYearsEdit, maleMithunSubtotalEdit);
        new EntryForm().prepareStockFields(femaleMithunUptoThreeYearsEdit, femaleMithunOverThreeYearsEdit, femaleMithunSubtotalEdit);

        new EntryForm().prepareGainFields(rabbitMaleEdit, rabbitFemaleEdit, rabbitTotalEdit);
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
            rabbitPrimaryValue = rabbitMaleEdit.getText().toString().trim();
            rabbitSecondaryValue = rabbitFemaleEdit.getText().toString().trim();
            breedNotes = rabbitTotalEdit.getText().toString().trim();
        }
        else if(speciesName.equalsIgnoreCase("Dog"))
        {
            dogPrimaryValue = rabbitMaleEdit.getText().toString().trim();
            dogSecondaryValue = rabbitFemaleEdit.getText().toString().trim();
            breedNotes = rabbitTotalEdit.getText().toString().trim();
        }
        else if(speciesName.equalsIgnoreCase("Elephant"))
        {
            elephantPrimaryValue = rabbitMaleEdit.getText().toString().trim();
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
                // A second row for the same species and household is refused before any value checks
                // run.
                if(database.getLivestockEntryCount(species, farmId) > 0)
                alertHelper.showTitledDialog(a(R.string.app_name), "Entry already exists for this species.");
                else
                {
                    if (validator.validateMaleFemaleRequired(rabbitMaleEdit, rabbitFemaleEdit))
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
                                    database.insertAnimalEntry(farmId, species, category, breed, null, null, null, null, null, null,
                                            null, null, null, null, null, null, null, breedNotes, breedNotes, null, null, null,
                                            null, null, null, null, null, null, null, null, null, null, null, null, null, null,
                                            null, null, null, null, null, null, null, null, null, null, null, null, null, null,
                                            null, null, null, null, null, null, null, null, null, null, null, null, null, null,
                                            null, null, null, null, null, null, null, null, null, null, null, rabbitPrimaryValue,
                                            rabbitSecondaryValue, dogPrimaryValue, dogSecondaryValue, elephantPrimaryValue, elephantSecondaryValue, entryDate, entryDate,
                                            entryId, "inprogress", otherBreedFlag);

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
                                        if(database.getLivestockEntryCount(LivestockEntryFragment.this.species, farmId) == 0 )
                                        maleCountText.setText("Dog Count :0");
                                        else
                                        maleCountText.setText("Dog Count :" + sumValues(database.getLivestockCounts(new ArrayList<String>(), LivestockEntryFragment.this.species, farmId)));

                                        femaleCountText.setText("");
                                        totalCountText.setText("");
                                    }
                                    else if (speciesName.equalsIgnoreCase("Rabbit"))
                                    {
                                        if(database.getLivestockEntryCount(LivestockEntryFragment.this.species, farmId) == 0 )
                                        maleCountText.setText("Rabbit Count :0");
                                        else
                                        maleCountText.setText("Rabbit Count :" + sumValues(database.getLivestockCounts(new ArrayList<String>(), LivestockEntryFragment.this.species, farmId)));

                                        femaleCountText.setText("");
                                        totalCountText.setText("");
                                    } else if (speciesName.equalsIgnoreCase("Elephant"))
                                    {
                                        if(database.getLivestockEntryCount(LivestockEntryFragment.this.species, farmId) == 0 )
                                        maleCountText.setText("Elephant Count :0");
                                        else
                                        maleCountText.setText("Elephant Count :" + sumValues(database.getLivestockCounts(new ArrayList<String>(), LivestockEntryFragment.this.species, farmId)));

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
                                            new EntryForm().prepareGainFields(rabbitMaleEdit, rabbitFemaleEdit, rabbitTotalEdit);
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

    /**
     * This method shows the dialog listing the male records of the selected species
     *
     * @param category - Selected category
     * @param species  - Selected Species
     */
    public void showSpeciesDialog2(final String category, final String species) {
        dialog = new Dialog(i());
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        // Touches outside the dialog do not dismiss it, so closing it from the screen goes through
        // the close image or the close button wired below.
        dialog.setCanceledOnTouchOutside(false);

        // Every list is recreated on each call so rows from an earlier species or gender never
        // show up in this dialog. All eight lists are passed to loadAnimalRecords, but each branch
        // hands only one of them to its adapter.
        cattleRecords = new ArrayList<>();
        goatRecords = new ArrayList<>();
        sheepRecords = new ArrayList<>();
        horseRecords = new ArrayList<>();
        donkeyRecords = new ArrayList<>();
        pigEntries = new ArrayList<>();
        camelEntries = new ArrayList<>();
        ponyList = new ArrayList<>();

        if (species.equalsIgnoreCase("Cattle")) {

            dialog.setContentView(R.layout.schedule_three_male_cattle_dialog_layout);
            TextView speciesNameText = (TextView) dialog.findViewById(R.id.species_name);
            speciesNameText.setText("Cattle");

            // "Male" is passed together with the category, species and farmId. Every branch makes
            // this same call, so only the layout and the adapter differ between species.
            database.loadAnimalRecords(cattleRecords, goatRecords, sheepRecords, horseRecords, donkeyRecords, camelEntries, pigEntries, ponyList, "Male", category, species, farmId);

            animalListView = (ListView) dialog.findViewById(R.id.maleListView);
            closeButton = (Button) dialog.findViewById(R.id.close_button);
            closeImage2 = (ImageView) dialog.findViewById(R.id.close_img);
            cattleAdapter = new MaleCattleAdapter(i(), species, this, cattleRecords);
            animalListView.setAdapter(cattleAdapter);

        } else if (species.equalsIgnoreCase("Buffalo")) {

            dialog.setContentView(R.layout.schedule_three_male_dialog_layout);
            TextView speciesNameText = (TextView) dialog.findViewById(R.id.species_name);
            speciesNameText.setText("Buffalo");
            closeImage2 = (ImageView) dialog.findViewById(R.id.close_img);

            // The buffalo layout gets its age column header set here in code rather than taken
            // from the layout.
            MyTextViewBold textView1 = (MyTextViewBold) dialog.findViewById(R.id.upto_two_years);
            textView1.setText("Upto 2 Years");

            database.loadAnimalRecords(cattleRecords, goatRecords, sheepRecords, horseRecords, donkeyRecords, camelEntries, pigEntries, ponyList, "Male", category, species, farmId);

            animalListView = (ListView) dialog.findViewById(R.id.maleListView);
            closeButton = (Button) dialog.findViewById(R.id.close_button);
            // Buffalo rows come from cattleRecords, the same list the Cattle branch uses, but they
            // are shown through MaleScheduleAdapter and the buffalo layout.
            buffaloAdapter = new MaleScheduleAdapter(i(), species, this, cattleRecords);
            animalListView.setAdapter(buffaloAdapter);

        } else if (species.equalsIgnoreCase("Goat")) {

            dialog.setContentView(R.layout.goat_dialog_male_schedule_three_layout);
            TextView speciesNameText = (TextView) dialog.findViewById(R.id.species_name);
            speciesNameText.setText("Goat");
            database.loadAnimalRecords(cattleRecords, goatRecords, sheepRecords, horseRecords, donkeyRecords, camelEntries, pigEntries, ponyList, "Male", category, species, farmId);
            animalListView = (ListView) dialog.findViewById(R.id.maleListView);
            closeButton = (Button) dialog.findViewById(R.id.close_button);
            closeImage2 = (ImageView) dialog.findViewById(R.id.close_img);
            goatAdapter = new GoatMaleAdapter(i(), species, this, goatRecords);
            animalListView.setAdapter(goatAdapter);

        } else if (species.equalsIgnoreCase("Sheep")) {
            dialog.setContentView(R.layout.schedule_three_sheep_dialog_layout);
            TextView speciesNameText = (TextView) dialog.findViewById(R.id.species_name);
            speciesNameText.setText("Sheep");

            database.loadAnimalRecords(cattleRecords, goatRecords, sheepRecords, horseRecords, donkeyRecords, camelEntries, pigEntries, ponyList, "Male", category, species, farmId);

            animalListView = (ListView) dialog.findViewById(R.id.maleListView);
            closeButton = (Button) dialog.findViewById(R.id.close_button);
            closeImage2 = (ImageView) dialog.findViewById(R.id.close_img);
            // SheepDetailsAdapter also receives "Male", unlike the cattle, goat, horse and donkey
            // adapters, which take only the list.
            sheepAdapter = new SheepDetailsAdapter(i(), species, this, sheepRecords, "Male");
            animalListView.setAdapter(sheepAdapter);
        } else if (species.equalsIgnoreCase("Horse")) {

            dialog.setContentView(R.layout.schedule_three_horse_dialog_layout);
            TextView speciesNameText = (TextView) dialog.findViewById(R.id.species_name);
            speciesNameText.setText("Horse");

            database.loadAnimalRecords(cattleRecords, goatRecords, sheepRecords, horseRecords, donkeyRecords, camelEntries, pigEntries, ponyList, "Male", category, species, farmId);
            animalListView = (ListView) dialog.findViewById(R.id.maleListView);
            closeButton = (Button) dialog.findViewById(R.id.close_button);
            closeImage2 = (ImageView) dialog.findViewById(R.id.close_img);
            horseAdapter2 = new MaleHorseAdapter(i(), species, this, horseRecords);
            animalListView.setAdapter(horseAdapter2);

        } else if (species.equalsIgnoreCase("Donkey")) {

            dialog.setContentView(R.layout.shedule_three_donkey_dialog_layout);
            TextView speciesNameText = (TextView) dialog.findViewById(R.id.species_name);
            speciesNameText.setText("Donkey");

            database.loadAnimalRecords(cattleRecords, goatRecords, sheepRecords, horseRecords, donkeyRecords, camelEntries, pigEntries, ponyList, "Male", category, species, farmId);

            animalListView = (ListView) dialog.findViewById(R.id.maleListView);
            closeImage2 = (ImageView) dialog.findViewById(R.id.close_img);
            closeButton = (Button) dialog.findViewById(R.id.close_button);
            donkeyAdapter2= new MaleDonkeyRosterAdapter(i(), species, this, donkeyRecords);
            animalListView.setAdapter(donkeyAdapter2);

        } else if (species.equalsIgnoreCase("Camels")) {

            dialog.setContentView(R.layout.schedule_three_camel_dialog_layout);
            TextView speciesNameText = (TextView) dialog.findViewById(R.id.species_name);
            speciesNameText.setText("Camel");

            database.loadAnimalRecords(cattleRecords, goatRecords, sheepRecords, horseRecords, donkeyRecords, camelEntries, pigEntries, ponyList, "Male", category, species, farmId);

            animalListView = (ListView) dialog.findViewById(R.id.maleListView);

            closeImage2 = (ImageView) dialog.findViewById(R.id.close_img);
            closeButton = (Button) dialog.findViewById(R.id.close_button);
            // CamelAdapter is given "Male" as its last argument here and in every other branch
            // that uses it.
            camelAdapter = new CamelAdapter(i(), species, this, camelEntries, "Male");
            animalListView.setAdapter(camelAdapter);

        } else if (species.equalsIgnoreCase("Pig")) {

            dialog.setContentView(R.layout.schedule_three_pig_dialog_layout);
            TextView speciesNameText = (TextView) dialog.findViewById(R.id.species_name);
            speciesNameText.setText("Pig");

            database.loadAnimalRecords(cattleRecords, goatRecords, sheepRecords, horseRecords, donkeyRecords, camelEntries, pigEntries, ponyList, "Male", category, species, farmId);
            animalListView = (ListView) dialog.findViewById(R.id.maleListView);
            closeButton = (Button) dialog.findViewById(R.id.close_button);
            closeImage2 = (ImageView) dialog.findViewById(R.id.close_img);
            pigAdapter = new obtenix.app.com.livecencius.l.CamelAdapter(i(), species, this, pigEntries, "Male");
            animalListView.setAdapter(pigAdapter);

        } else if (species.equalsIgnoreCase("Pony")) {

            dialog.setContentView(R.layout.schedule_three_pony_male_dialog_layout);
            TextView speciesNameText = (TextView) dialog.findViewById(R.id.species_name);
            speciesNameText.setText("Pony");

            database.loadAnimalRecords(cattleRecords, goatRecords, sheepRecords, horseRecords, donkeyRecords, camelEntries, pigEntries, ponyList, "Male", category, species, farmId);
            animalListView = (ListView) dialog.findViewById(R.id.maleListView);
            closeButton = (Button) dialog.findViewById(R.id.close_button);
            closeImage2 = (ImageView) dialog.findViewById(R.id.close_img);
            // Pony rows live in ponyList and are shown through HorseAdapter, not through
            // MaleHorseAdapter, which the Horse branch uses.
            ponyAdapter = new HorseAdapter(i(), species, this, ponyList, "Male");
            animalListView.setAdapter(ponyAdapter);

        } else if (species.equalsIgnoreCase("Camel")) {

            dialog.setContentView(R.layout.schedule_three_camel_dialog_layout);
            TextView speciesNameText = (TextView) dialog.findViewById(R.id.species_name);
            speciesNameText.setText("Camel");

            database.loadAnimalRecords(cattleRecords, goatRecords, sheepRecords, horseRecords, donkeyRecords, camelEntries, pigEntries, ponyList, "Male", category, species, farmId);

            animalListView = (ListView) dialog.findViewById(R.id.maleListView);
            closeButton = (Button) dialog.findViewById(R.id.close_button);
            closeImage2 = (ImageView) dialog.findViewById(R.id.close_img);
            camelAdapter = new CamelAdapter(i(), species, this, camelEntries, "Male");
            animalListView.setAdapter(camelAdapter);

        }else if (species.equalsIgnoreCase("Mithun")) {

            dialog.setContentView(R.layout.schedule_three_camel_dialog_layout);
            TextView speciesNameText = (TextView) dialog.findViewById(R.id.species_name);
            speciesNameText.setText("Mithun");

            MyTextViewBold text1=(MyTextViewBold)dialog.findViewById(R.id.text1);
            MyTextViewBold text2=(MyTextViewBold)dialog.findViewById(R.id.text2);
            MyTextViewBold text3=(MyTextViewBold)dialog.findViewById(R.id.text3);
            text1.setText("Upto 3 years");
            text2.setText("Over 3 years");
            text3.setText("Subtotal");

            database.loadAnimalRecords(cattleRecords, goatRecords, sheepRecords, horseRecords, donkeyRecords, camelEntries, pigEntries, ponyList, "Male", category, species, farmId);

            animalListView = (ListView) dialog.findViewById(R.id.maleListView);
            closeButton = (Button) dialog.findViewById(R.id.close_button);
            closeImage2 = (ImageView) dialog.findViewById(R.id.close_img);
            camelAdapter = new CamelAdapter(i(), species, this, camelEntries, "Male");
            animalListView.setAdapter(camelAdapter);

        }else if (species.equalsIgnoreCase("Yak")) {

            dialog.setContentView(R.layout.schedule_three_camel_dialog_layout);
            TextView speciesNameText = (TextView) dialog.findViewById(R.id.species_name);
            speciesNameText.setText("Yak");
            MyTextViewBold text1=(MyTextViewBold)dialog.findViewById(R.id.text1);
            MyTextViewBold text2=(MyTextViewBold)dialog.findViewById(R.id.text2);
            MyTextViewBold text3=(MyTextViewBold)dialog.findViewById(R.id.text3);

            text1.setText("Upto 3 years");
            text2.setText("Over 3 years");
            text3.setText("Subtotal");
            database.loadAnimalRecords(cattleRecords, goatRecords, sheepRecords, horseRecords, donkeyRecords, camelEntries, pigEntries, ponyList, "Male", category, species, farmId);

            animalListView = (ListView) dialog.findViewById(R.id.maleListView);
            closeButton = (Button) dialog.findViewById(R.id.close_button);
            closeImage2 = (ImageView) dialog.findViewById(R.id.close_img);
            camelAdapter = new CamelAdapter(i(), species, this, camelEntries, "Male");
            animalListView.setAdapter(camelAdapter);

        }

        // The close listeners are attached after show(). closeImage2 and closeButton must have
        // been looked up by one of the branches above. A species that matches no branch leaves
        // them as they were from an earlier call, or null on the first call.
        dialog.show();

        closeImage2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });

        closeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });
    }

    /**
     * Deletes one record by id, then refreshes the counts for the species currently selected in
     * the spinner. Any exception is logged and not shown to the user, so a failure after the
     * delete leaves the stored data changed while the labels stay as they were.
     */
    public void deleteCamelEntry(CamelRecord camelEntry) {
        try {
            // The shared dialog is closed before the delete because its list still holds the
            // record being removed.
            if (dialog != null && dialog.isShowing()) {
                dialog.dismiss();
            }
            database.deleteRecord(camelEntry.getId());
            Toast.makeText(i(), "Details are deleted", Toast.LENGTH_LONG).show();
            // The spinner position is used with an offset of one: speciesItems is read at position - 1
            // while speciesList is read at position itself. For example, position 3 reads speciesItems
            // index 2 and speciesList index 3. At position 0 the get(-1) throws after the record
            // has already been deleted, so the catch below logs it and no count label is updated.
            if((speciesItems.get(speciesSpinner.getSelectedItemPosition()-1).getCode().equalsIgnoreCase("09"))){
                ArrayList<String> newList = new ArrayList<>();
                newList=database.getLivestockCounts(newList,speciesList.get(speciesSpinner.getSelectedItemPosition()),farmId);
                int countValue=sumValues(newList);
                // String.valueOf here and plain string concatenation in the dog and elephant
                // branches produce the same text.
                maleCountText.setText("Mule Count :"+String.valueOf(countValue));
            }else if((speciesItems.get(speciesSpinner.getSelectedItemPosition()-1).getCode().equalsIgnoreCase("13"))){
                ArrayList<String> newList = new ArrayList<>();
                newList=database.getLivestockCounts(newList,speciesList.get(speciesSpinner.getSelectedItemPosition()),farmId);
                int countValue=sumValues(newList);
                maleCountText.setText("Rabbit Count :"+String.valueOf(countValue));
            }else if((speciesItems.get(speciesSpinner.getSelectedItemPosition()-1).getCode().equalsIgnoreCase("14"))){
                ArrayList<String> newList = new ArrayList<>();
                newList=database.getLivestockCounts(newList,speciesList.get(speciesSpinner.getSelectedItemPosition()),farmId);
                int countValue=sumValues(newList);
                maleCountText.setText("Dog Count :"+countValue);
            }else if((speciesItems.get(speciesSpinner.getSelectedItemPosition()-1).getCode().equalsIgnoreCase("15"))){
                ArrayList<String> newList = new ArrayList<>();
                newList=database.getLivestockCounts(newList,speciesList.get(speciesSpinner.getSelectedItemPosition()),farmId);
                int countValue=sumValues(newList);
                maleCountText.setText("Elephant Count :"+countValue);
            }else{
                refreshCountLabels();
            }
        } catch (Exception e) {
            // The exception is only written to the debug log. The toast above may already have
            // been shown even when the count refresh fails.
            Log.d("TAG", " " + e);
        }
    }

    /**
     * Closes the list dialog and opens the record editor. maleCountText and totalCountText are
     * passed along, together with the species name at the spinner's current position.
     */
    public void editCattleEntry(AnimalRecord animalDetail) {
        try {
            if (dialog != null && dialog.isShowing()) {
                dialog.dismiss();
            }

            LivestockEditDialogs dialogs = new LivestockEditDialogs(i());
            dialogs.showBuffaloMaleEditDialog(animalDetail,maleCountText,this,farmId,speciesList.get(speciesSpinner.getSelectedItemPosition()),totalCountText);
        } catch (Exception e) {
            Log.d("EXCEPTION", " " + e);
        }
    }

    /**
     * Same flow as editCattleEntry, but femaleCountText is passed as the label for the editor to
     * update.
     */
    public void editBuffaloEntry(BovineRecord animalDetail) {
        try {
            if (dialog != null && dialog.isShowing()) {
                dialog.dismiss();
            }

            LivestockEditDialogs dialogs = new LivestockEditDialogs(i());
            // speciesList is indexed by the raw spinner position, without the offset used for
            // speciesItems in deleteCamelEntry.
            dialogs.showBuffaloFemaleEditDialog(animalDetail,femaleCountText,this,farmId,speciesList.get(speciesSpinner.getSelectedItemPosition()),totalCountText);
        } catch (Exception e) {
            Log.d("EXCEPTION", " " + e);
        }
    }

    /**
     * Each delete method below follows the same order. It dismisses the dialog, deletes by id,
     * shows a toast, and then calls refreshCountLabels(). Exceptions are only logged.
     */
    public void deleteDonkeyFemaleData(DonkeyFemaleData donkeyFemaleData) {

        try {
            if (dialog != null && dialog.isShowing()) {
                dialog.dismiss();
            }

            database.deleteRecord(donkeyFemaleData.getId());
            Toast.makeText(i(), "Details are deleted", Toast.LENGTH_LONG).show();
            refreshCountLabels();
        } catch (Exception e) {
            Log.d("TAG", " " + e);
        }
    }

    public void deleteDonkeyMaleData(DonkeyMaleData donkeyMaleData) {

        try {
            if (dialog != null && dialog.isShowing()) {
                dialog.dismiss();
            }
            database.deleteRecord(donkeyMaleData.getId());
            Toast.makeText(i(), "Details are deleted", Toast.LENGTH_LONG).show();
            refreshCountLabels();
        } catch (Exception e) {
            Log.d("TAG", " " + e);
        }
    }

    /**
     * Despite the name, this takes GoatFemaleData. Only its id is used for the delete.
     */
    public void deleteDonkeyEntry(GoatFemaleData goatFemaleData) {

        try {
            if (dialog != null && dialog.isShowing()) {
                dialog.dismiss();
            }
            database.deleteRecord(goatFemaleData.getId());
            Toast.makeText(i(), "Details are deleted", Toast.LENGTH_LONG).show();
            refreshCountLabels();
        } catch (Exception e) {
            Log.d("TAG", " " + e);
        }
    }

    /**
     * Takes GoatMaleData, and again only its id reaches deleteRecord.
     */
    public void deleteDonkeyDetail(GoatMaleData goatMaleData) {
        try {
            if (dialog != null && dialog.isShowing()) {
                dialog.dismiss();
            }

            database.deleteRecord(goatMaleData.getId());
            Toast.makeText(i(), "Details are deleted", Toast.LENGTH_LONG).show();
            refreshCountLabels();
        } catch (Exception e) {
            Log.d("TAG", " " + e);
        }
    }


    public void deleteHorseFemaleData(HorseFemaleData horseFemaleData) {
        try {
            if (dialog != null && dialog.isShowing()) {
                dialog.dismiss();
            }
            database.deleteRecord(horseFemaleData.getId());
            Toast.makeText(i(), "Details are deleted", Toast.LENGTH_LONG).show();
            refreshCountLabels();
        } catch (Exception e) {
            Log.d("TAG", " " + e);
        }
    }

    public void deleteHorseMaleData(HorseMaleData horseMaleData) {
        try {
            if (dialog != null && dialog.isShowing()) {
                dialog.dismiss();
            }
            database.deleteRecord(horseMaleData.getId());
            Toast.makeText(i(), "Details are deleted", Toast.LENGTH_LONG).show();
            refreshCountLabels();
        } catch (Exception e) {
            Log.d("TAG", " " + e);
        }
    }

    /**
     * Receives a CamelEntry, the element type of pigEntries, and passes femaleCountText to the
     * editor.
     */
    public void editPigEntry(CamelEntry entryDetail) {
        try {
            if (dialog != null && dialog.isShowing()) {
                dialog.dismiss();
            }
            LivestockEditDialogs dialogs = new LivestockEditDialogs(i());
            dialogs.showCamelFemaleEditDialog(entryDetail,femaleCountText,this,farmId,speciesList.get(speciesSpinner.getSelectedItemPosition()),totalCountText);
        } catch (Exception e) {
            Log.d("EXCEPTION", " " + e);
        }
    }

    public void deleteHorseEntry(HorseEntry horseEntry) {

        try {
            if (dialog != null && dialog.isShowing()) {
                dialog.dismiss();
            }
            database.deleteRecord(horseEntry.getId());
            Toast.makeText(i(), "Details are deleted", Toast.LENGTH_LONG).show();
            refreshCountLabels();
        } catch (Exception e) {
            Log.d("TAG", " " + e);
        }
    }

    /**
     * Sheep edits also pass femaleCountText and totalCountText, together with the selected species
     * name.
     */
    public void editSheepEntry(SheepData sheepDetail) {
        try {
            if (dialog != null && dialog.isShowing()) {
                dialog.dismiss();
            }
            LivestockEditDialogs dialogs = new LivestockEditDialogs(i());

            dialogs.showSheepFemaleEditDialog(sheepDetail,femaleCountText,this,farmId,speciesList.get(speciesSpinner.getSelectedItemPosition()),totalCountText);

        } catch (Exception e) {
            Log.d("EXCEPTION", " " + e);
        }
    }

    /**
     * This method adds the id of every other breed shown (itemList) to the other breed list, in
     * step with displayItems
     *
     * @param newList - not used
     */
    public void collectItemNames(String newList) {

        for (int i = 0; i < itemList.size(); i++) {
            otherBreedList.add(itemList.get(i).getId());
        }

    }

    /**
     * Builds the dialog for the species named by species2, matched ignoring case, so "YAK" and
     * "yak" pick the same branch. species2 must not be null, since equalsIgnoreCase is called on
     * it. The farm and type filters are handed through to fetchDetails unchanged.
     */
    public void showFemaleDialog(String type, String species2) {
        dialog = new Dialog(i());
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        // Touching outside does not close it; the close button and the close image are the
        // intended ways out.
        dialog.setCanceledOnTouchOutside(false);
        // Fresh lists on every call, so rows fetched for an earlier dialog are not shown again
        // next to the new ones.
        bovineList = new ArrayList<>();
        goatList = new ArrayList<>();
        sheepList = new ArrayList<>();
        horseList = new ArrayList<>();
        donkeyList = new ArrayList<>();
        camelEntries = new ArrayList<>();
        pigEntries = new ArrayList<>();
        ponyList = new ArrayList<>();
        if (species2.equalsIgnoreCase("Cattle")) {
            dialog.setContentView(R.layout.schedule_three_female_cattle_layout);
            TextView speciesName = (TextView) dialog.findViewById(R.id.species_name);
            speciesName.setText("Cattle");
            animalListView2 = (ListView) dialog.findViewById(R.id.femaleListView);
            closeButton2 = (Button) dialog.findViewById(R.id.female_close_button);
            closeImage = (ImageView) dialog.findViewById(R.id.female_close_img);
            // fetchDetails fills the lists passed in. Each branch passes all eight, but only the
            // list for that species is handed to its adapter.
            database.fetchDetails(bovineList, goatList, sheepList, horseList, donkeyList, camelEntries, pigEntries, ponyList, "Female", type, species2, farmId);
            // Cattle and Buffalo both read bovineList and differ only in layout and adapter.
            cattleAdapter2 = new FemaleCattleAdapter(i(), species2, this, bovineList);
            animalListView2.setAdapter(cattleAdapter2);
        } else if (species2.equalsIgnoreCase("Buffalo")) {
            dialog.setContentView(R.layout.schedule_three_female_dialog_layout);
            TextView speciesName = (TextView) dialog.findViewById(R.id.species_name);
            speciesName.setText("Buffalo");
            MyTextViewBold upto_thrity_month = (MyTextViewBold) dialog.findViewById(R.id.upto_two_and_half_year);
            // The buffalo layout reuses the view with id upto_two_and_half_year, so its header is
            // relabelled for the buffalo age band.
            upto_thrity_month.setText("1 to 3 years");
            animalListView2 = (ListView) dialog.findViewById(R.id.femaleListView);
            closeButton2 = (Button) dialog.findViewById(R.id.female_close_button);
            closeImage = (ImageView) dialog.findViewById(R.id.female_close_img);
            database.fetchDetails(bovineList, goatList, sheepList, horseList, donkeyList, camelEntries, pigEntries, ponyList, "Female", type, species2, farmId);
            buffaloAdapter2 = new FemaleScheduleAdapter(i(), species2, this, bovineList);
            animalListView2.setAdapter(buffaloAdapter2);
        } else if (species2.equalsIgnoreCase("Goat")) {
            dialog.setContentView(R.layout.schedule_three_goat_female_dialog_layout);
            TextView speciesName = (TextView) dialog.findViewById(R.id.species_name);
            speciesName.setText("Goat");
            animalListView2 = (ListView) dialog.findViewById(R.id.femaleListView);
            closeButton2 = (Button) dialog.findViewById(R.id.female_close_button);
            closeImage = (ImageView) dialog.findViewById(R.id.female_close_img);
            database.fetchDetails(bovineList, goatList, sheepList, horseList, donkeyList, camelEntries, pigEntries, ponyList, "Female", type, species2, farmId);
            goatAdapter2 = new GoatFemaleAdapter(i(), species2, this, goatList);
            animalListView2.setAdapter(goatAdapter2);
        } else if (species2.equalsIgnoreCase("Sheep")) {
            dialog.setContentView(R.layout.schedule_three_female_sheep_layout);
            TextView speciesName = (TextView) dialog.findViewById(R.id.species_name);
            speciesName.setText("Sheep");
            database.fetchDetails(bovineList, goatList, sheepList, horseList, donkeyList, camelEntries, pigEntries, ponyList, "Female", type, species2, farmId);
            // Here the list is fetched before the views are looked up. Both orders work because
            // the adapter is only built afterwards.
            animalListView2 = (ListView) dialog.findViewById(R.id.femaleListView);
            closeButton2 = (Button) dialog.findViewById(R.id.female_close_button);
            closeImage = (ImageView) dialog.findViewById(R.id.female_close_img);
            sheepAdapter = new SheepDetailsAdapter(i(), species2, this, sheepList, "Female");
            animalListView2.setAdapter(sheepAdapter);
        } else if (species2.equalsIgnoreCase("Horse")) {
            dialog.setContentView(R.layout.schedule_three_horse_female_dialog_layout);
            TextView speciesName = (TextView) dialog.findViewById(R.id.species_name);
            speciesName.setText("Horse");
            database.fetchDetails(bovineList, goatList, sheepList, horseList, donkeyList, camelEntries, pigEntries, ponyList, "Female", type, species2, farmId);
            animalListView2 = (ListView) dialog.findViewById(R.id.femaleListView);
            closeButton2 = (Button) dialog.findViewById(R.id.female_close_button);
            closeImage = (ImageView) dialog.findViewById(R.id.female_close_img);
            horseAdapter = new obtenix.app.com.livecencius.h.HorseAdapter(i(), species2, this, horseList);
            animalListView2.setAdapter(horseAdapter);
        } else if (species2.equalsIgnoreCase("Donkey")) {
            dialog.setContentView(R.layout.schedule_three_donkey_female_dialog_layout);
            TextView speciesName = (TextView) dialog.findViewById(R.id.species_name);
            speciesName.setText("Donkey");
            database.fetchDetails(bovineList, goatList, sheepList, horseList, donkeyList, camelEntries, pigEntries, ponyList, "Female", type, species2, farmId);
            animalListView2 = (ListView) dialog.findViewById(R.id.femaleListView);
            closeButton2 = (Button) dialog.findViewById(R.id.female_close_button);
            closeImage = (ImageView) dialog.findViewById(R.id.female_close_img);
            donkeyAdapter = new MaleDonkeyAdapter(i(), species2, this, donkeyList);
            animalListView2.setAdapter(donkeyAdapter);
        } else if (species2.equalsIgnoreCase("Camel")) {
            dialog.setContentView(R.layout.schedule_three_camel_female_dialog_layout);
            TextView speciesName = (TextView) dialog.findViewById(R.id.species_name);
            speciesName.setText("Camel");
            database.fetchDetails(bovineList, goatList, sheepList, horseList, donkeyList, camelEntries, pigEntries, ponyList, "Female", type, species2, farmId);
            animalListView2 = (ListView) dialog.findViewById(R.id.femaleListView);
            closeButton2 = (Button) dialog.findViewById(R.id.female_close_button);
            closeImage = (ImageView) dialog.findViewById(R.id.female_close_img);
            camelAdapter = new CamelAdapter(i(), species2, this, camelEntries, "Female");
            animalListView2.setAdapter(camelAdapter);
        } else if (species2.equalsIgnoreCase("Pig")) {
            dialog.setContentView(R.layout.schedule_three_female_pig_dialog_layout);
            TextView speciesName = (TextView) dialog.findViewById(R.id.species_name);
            speciesName.setText("Pig");
            database.fetchDetails(bovineList, goatList, sheepList, horseList, donkeyList, camelEntries, pigEntries, ponyList, "Female", type, species2, farmId);
            animalListView2 = (ListView) dialog.findViewById(R.id.femaleListView);
            closeButton2 = (Button) dialog.findViewById(R.id.female_close_button);
            closeImage = (ImageView) dialog.findViewById(R.id.female_close_img);
            pigAdapter = new obtenix.app.com.livecencius.l.CamelAdapter(i(), species2, this, pigEntries, "Female");
            animalListView2.setAdapter(pigAdapter);
        } else if (species2.equalsIgnoreCase("Pony")) {
            dialog.setContentView(R.layout.scheduel_three_pony_female_dialog_layout);
            TextView speciesName = (TextView) dialog.findViewById(R.id.species_name);
            speciesName.setText("Pony");
            database.fetchDetails(bovineList, goatList, sheepList, horseList, donkeyList, camelEntries, pigEntries, ponyList, "Female", type, species2, farmId);
            animalListView2 = (ListView) dialog.findViewById(R.id.femaleListView);
            closeButton2 = (Button) dialog.findViewById(R.id.female_close_button);
            closeImage = (ImageView) dialog.findViewById(R.id.female_close_img);
            ponyAdapter = new HorseAdapter(i(), species2, this, ponyList, "Female");
            animalListView2.setAdapter(ponyAdapter);
        } else if (species2.equalsIgnoreCase("Mithun")) {
            // Mithun reuses the camel layout, list and adapter. Only the species name and the
            // three column headers are replaced.
            dialog.setContentView(R.layout.schedule_three_camel_female_dialog_layout);
            TextView speciesName = (TextView) dialog.findViewById(R.id.species_name);
            speciesName.setText("Mithun");
            MyTextViewBold upto_three_year = (MyTextViewBold) dialog.findViewById(R.id.text1);
            MyTextViewBold over_three_year = (MyTextViewBold) dialog.findViewById(R.id.text2);
            MyTextViewBold subtotal = (MyTextViewBold) dialog.findViewById(R.id.text3);
            upto_three_year.setText("Upto 3 years");
            over_three_year.setText("Over 3 years");
            subtotal.setText("Subtotal");
            closeImage = (ImageView) dialog.findViewById(R.id.female_close_img);
            database.fetchDetails(bovineList, goatList, sheepList, horseList, donkeyList, camelEntries, pigEntries, ponyList, "Female", type, species2, farmId);
            animalListView2 = (ListView) dialog.findViewById(R.id.femaleListView);
            closeButton2 = (Button) dialog.findViewById(R.id.female_close_button);
            camelAdapter = new CamelAdapter(i(), species2, this, camelEntries, "Female");
            animalListView2.setAdapter(camelAdapter);
        } else if (species2.equalsIgnoreCase("yak")) {
            // Yak follows the same camel-layout path as Mithun, with the same header texts.
            dialog.setContentView(R.layout.schedule_three_camel_female_dialog_layout);
            TextView speciesName = (TextView) dialog.findViewById(R.id.species_name);
            speciesName.setText("Yak");
            MyTextViewBold upto_three_year = (MyTextViewBold) dialog.findViewById(R.id.text1);
            MyTextViewBold over_three_year = (MyTextViewBold) dialog.findViewById(R.id.text2);
            MyTextViewBold subtotal = (MyTextViewBold) dialog.findViewById(R.id.text3);
            upto_three_year.setText("Upto 3 years");
            over_three_year.setText("Over 3 years");
            subtotal.setText("Subtotal");
            closeImage = (ImageView) dialog.findViewById(R.id.female_close_img);
            database.fetchDetails(bovineList, goatList, sheepList, horseList, donkeyList, camelEntries, pigEntries, ponyList, "Female", type, species2, farmId);
            animalListView2 = (ListView) dialog.findViewById(R.id.femaleListView);
            closeButton2 = (Button) dialog.findViewById(R.id.female_close_button);
            camelAdapter = new CamelAdapter(i(), species2, this, camelEntries, "Female");
            animalListView2.setAdapter(camelAdapter);
        }
        // The close views are only found inside the branches, so species2 has to be one of the
        // names handled above before these listeners are set.
        dialog.show();
        closeButton2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });

        closeImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
    }

    /**
     * Closes the list dialog before opening the edit dialog. The count labels are passed along so
     * the edit dialog can update them.
     */
    public void editEntry(CamelRecord record) {
        try {
            if (dialog != null && dialog.isShowing()) {
                dialog.dismiss();
            }
            LivestockEditDialogs addAnimalFragment = new LivestockEditDialogs(i());
            // speciesList is read at the spinner position but speciesItems at position minus one,
            // so speciesItems has one entry fewer at the front. At position 0, get(-1) throws, the
            // catch below logs it, and no edit dialog opens.
            addAnimalFragment.showDonkeyFemaleEditDialog(record, femaleCountText, this, farmId, speciesList.get(speciesSpinner.getSelectedItemPosition()), totalCountText, speciesItems.get(speciesSpinner.getSelectedItemPosition() - 1).getId());
        } catch (Exception ex) {
            Log.d("EXCEPTION", " " + ex);
        }
    }

    /**
     * Overload for cattle and buffalo rows. The dialog is closed first because the list it shows
     * no longer matches the stored rows after the delete.
     */
    public void deleteEntry(BovineRecord record) {
        try {
            if (dialog != null && dialog.isShowing()) {
                dialog.dismiss();
            }
            database.deleteRecord(record.getId());
            Toast.makeText(i(), "Details are deleted", Toast.LENGTH_LONG).show();
            // Recomputes the female and total counts after the row is gone.
            refreshCountLabels();
        } catch (Exception ex) {
        }
    }

    /**
     * Overload taking AnimalRecord; it deletes by getId() and refreshes counts like the
     * BovineRecord version.
     */
    public void deleteEntry(AnimalRecord record) {
        try {
            if (dialog != null && dialog.isShowing()) {
                dialog.dismiss();
            }
            database.deleteRecord(record.getId());
            Toast.makeText(i(), "Details are deleted", Toast.LENGTH_LONG).show();
            refreshCountLabels();
        } catch (Exception ex) {
            Log.d("TAG", " " + ex);
        }
    }

    public void deletePigDetail(CamelEntry record) {
        try {
            if (dialog != null && dialog.isShowing()) {
                dialog.dismiss();
            }
            // Pig rows are deleted by the value from getExtra(), not by an id getter as the other
            // record types are.
            database.deleteRecord(record.getExtra());
            Toast.makeText(i(), "Details are deleted", Toast.LENGTH_LONG).show();
            refreshCountLabels();
        } catch (Exception ex) {
            Log.d("TAG", " " + ex);
        }
    }

    /**
     * Uses the edit-dialog overload without the trailing species value, so only speciesList is
     * indexed here and position 0 needs no offset.
     */
    public void editPonyEntry(HorseEntry record) {
        try {
            if (dialog != null && dialog.isShowing()) {
                dialog.dismiss();
            }
            LivestockEditDialogs addAnimalFragment = new LivestockEditDialogs(i());
            addAnimalFragment.showHorseEntryFemaleEditDialog(record, femaleCountText, this, farmId, speciesList.get(speciesSpinner.getSelectedItemPosition()), totalCountText);
        } catch (Exception ex) {
            Log.d("EXCEPTION", " " + ex);
        }
    }

    /**
     * Sheep rows are deleted by getId(). Counts are refreshed after the toast, as in the other
     * delete paths.
     */
    public void deleteSheepEntry(SheepData record) {
        try {
            if (dialog != null && dialog.isShowing()) {
                dialog.dismiss();
            }
            database.deleteRecord(record.getId());
            Toast.makeText(i(), "Details are deleted", Toast.LENGTH_LONG).show();
            refreshCountLabels();
        } catch (Exception ex) {
            Log.d("TAG", " " + ex);
        }
    }

    @Override
    public void d() {
        super.d();
    }


    // recalculates the total of the six count fields whenever one of them changes and
    // supplies it to the district field.
    public void bindWatchers() {
        // All seven EditText fields must be assigned before this runs, or addTextChangedListener
        // throws NullPointerException. Each call adds another watcher to every field rather than
        // replacing one, so calling it twice makes each edit compute and set the total twice.
        forAgricultureOnlyEdit.addTextChangedListener(new TextWatcher() {
            // Only afterTextChanged does any work. The other two callbacks are required by
            // TextWatcher and left empty, because the edited text is complete only in
            // afterTextChanged.
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i2,
                                          int i3) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i2,
                                      int i3) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // This branch counts the edited field and the else branch leaves it out, which
                // gives the same total as reading an empty field as 0. The test uses the untrimmed
                // length, so text of only spaces still enters this branch. That text trims to
                // nothing, and the unguarded parseInt below then throws NumberFormatException out
                // of the callback.
                if (editable.length() > 0) {// eg not ''

                    int age = 0;
                    // Every other field is trimmed and length-checked first, so a blank or
                    // space-only field counts as 0 instead of reaching parseInt. Text that is not
                    // an optionally signed decimal number, or a value outside int range, still
                    // makes parseInt throw.
                    int ageEtLength = forBreedingOnlyEdit.getText().toString().trim().length();
                    if (ageEtLength > 0) age = Integer.parseInt(forBreedingOnlyEdit.getText().toString().trim());

                    int other = 0;
                    int otherLength = agricultureAndBreedingEdit.getText().toString().trim().length();
                    if (otherLength > 0) other = Integer.parseInt(agricultureAndBreedingEdit.getText().toString().trim());


                    int fitr = 0;
                    int fitrLength = bullockCartEdit.getText().toString().trim().length();
                    if (fitrLength > 0) fitr = Integer.parseInt(bullockCartEdit.getText().toString().trim());


                    int misc = 0;
                    int miscLength = maleOthersEdit.getText().toString().trim().length();
                    if (miscLength > 0) misc = Integer.parseInt(maleOthersEdit.getText().toString().trim());


                    int first = 0;
                    int firstLength = cattleMaleAgeEdit.getText().toString().trim().length();
                    if (firstLength > 0) first = Integer.parseInt(cattleMaleAgeEdit.getText().toString().trim());


                    // No length guard here, because the branch test has already shown this field
                    // is non-empty.
                    int agriculture = Integer.parseInt(forAgricultureOnlyEdit.getText().toString().trim());


                    // The total is rebuilt from the current text of all six fields on every edit,
                    // not adjusted by the change, so edits made in any order end with the same
                    // sum. Example: the other five hold 3, 0, 4, 2 and 1, and this field holds 5,
                    // giving 15. The addition is plain int and wraps past Integer.MAX_VALUE.
                    int edit = first + agriculture+age+fitr+misc+other;
                    // maleSubtotalEdit gets no watcher here, so this write does not trigger any of
                    // these callbacks again.
                    maleSubtotalEdit.setText(String.valueOf(edit));


                } else {

                    int first = 0;
                    int firstLength = cattleMaleAgeEdit.getText().toString().trim().length();
                    if (firstLength > 0) first = Integer.parseInt(cattleMaleAgeEdit.getText().toString().trim());


                    int age = 0;
                    int ageEtLength = forBreedingOnlyEdit.getText().toString().trim().length();
                    if (ageEtLength > 0) age = Integer.parseInt(forBreedingOnlyEdit.getText().toString().trim());


                    int other = 0;
                    int otherLength = agricultureAndBreedingEdit.getText().toString().trim().length();
                    if (otherLength > 0) other = Integer.parseInt(agricultureAndBreedingEdit.getText().toString().trim());


                    int fitr = 0;
                    int fitrLength = bullockCartEdit.getText().toString().trim().length();
                    if (fitrLength > 0) fitr = Integer.parseInt(bullockCartEdit.getText().toString().trim());


                    int misc = 0;
                    int miscLength = maleOthersEdit.getText().toString().trim().length();
                    if (miscLength > 0) misc = Integer.parseInt(maleOthersEdit.getText().toString().trim());


                    // Example: first 3, age 4, other 2, fitr 0 and misc 1, with this field
                    // cleared, gives 10.
                    int edit = first + age + other + fitr + misc;
                    maleSubtotalEdit.setText(String.valueOf(edit));
                }
            }
        });

        // Same rule with cattleMaleAgeEdit as the edited field. All six watchers sum the same six fields,
        // so whichever one fires, maleSubtotalEdit ends with one consistent total.
        cattleMaleAgeEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i2,
                                          int i3) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i2,
                                      int i3) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                if (editable.length() > 0) {// eg not ''

                    int age = 0;
                    int ageEtLength = forBreedingOnlyEdit.getText().toString().trim().length();
                    if (ageEtLength > 0) age = Integer.parseInt(forBreedingOnlyEdit.getText().toString().trim());

                    int other = 0;
                    int otherLength = agricultureAndBreedingEdit.getText().toString().trim().length();
                    if (otherLength > 0) other = Integer.parseInt(agricultureAndBreedingEdit.getText().toString().trim());


                    int fitr = 0;
                    int fitrLength = bullockCartEdit.getText().toString().trim().length();
                    if (fitrLength > 0) fitr = Integer.parseInt(bullockCartEdit.getText().toString().trim());


                    int misc = 0;
                    int miscLength = maleOthersEdit.getText().toString().trim().length();
                    if (miscLength > 0) misc = Integer.parseInt(maleOthersEdit.getText().toString().trim());


                    // Local names vary between watchers and do not match the field they read. The
                    // field named on each line decides what the value is.
                    int female = 0;
                    int femaleLength = forAgricultureOnlyEdit.getText().toString().trim().length();
                    if (femaleLength > 0) female = Integer.parseInt(forAgricultureOnlyEdit.getText().toString().trim());


                    // Unguarded for the same reason as in the first watcher. Space-only text
                    // throws here in the same way.
                    int male = Integer.parseInt(cattleMaleAgeEdit.getText().toString().trim());


                    int edit = male + female+age+fitr+misc+other;
                    maleSubtotalEdit.setText(String.valueOf(edit));


                } else {

                    int female = 0;
                    int femaleLength = forAgricultureOnlyEdit.getText().toString().trim().length();
                    if (femaleLength > 0) female = Integer.parseInt(forAgricultureOnlyEdit.getText().toString().trim());


                    int age = 0;
                    int ageEtLength = forBreedingOnlyEdit.getText().toString().trim().length();
                    if (ageEtLength > 0) age = Integer.parseInt(forBreedingOnlyEdit.getText().toString().trim());


                    int other = 0;
                    int otherLength = agricultureAndBreedingEdit.getText().toString().trim().length();
                    if (otherLength > 0) other = Integer.parseInt(agricultureAndBreedingEdit.getText().toString().trim());


                    int fitr = 0;
                    int fitrLength = bullockCartEdit.getText().toString().trim().length();
                    if (fitrLength > 0) fitr = Integer.parseInt(bullockCartEdit.getText().toString().trim());


                    int misc = 0;
                    int miscLength = maleOthersEdit.getText().toString().trim().length();
                    if (miscLength > 0) misc = Integer.parseInt(maleOthersEdit.getText().toString().trim());


                    int edit = female + age + other + fitr + misc;
                    maleSubtotalEdit.setText(String.valueOf(edit));
                }
            }
        });
        // Same rule with forBreedingOnlyEdit as the edited field. Here the local first reads
        // forAgricultureOnlyEdit and female reads cattleMaleAgeEdit.
        forBreedingOnlyEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i2,
                                          int i3) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i2,
                                      int i3) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                if (editable.length() > 0) {// eg not ''

                    int first = 0;
                    int firstLength = forAgricultureOnlyEdit.getText().toString().trim().length();
                    if (firstLength > 0) first = Integer.parseInt(forAgricultureOnlyEdit.getText().toString().trim());


                    int female = 0;
                    int femaleLength = cattleMaleAgeEdit.getText().toString().trim().length();
                    if (femaleLength > 0) female = Integer.parseInt(cattleMaleAgeEdit.getText().toString().trim());


                    int other = 0;
                    int otherLength = agricultureAndBreedingEdit.getText().toString().trim().length();
                    if (otherLength > 0) other = Integer.parseInt(agricultureAndBreedingEdit.getText().toString().trim());


                    int fitr = 0;
                    int fitrLength = bullockCartEdit.getText().toString().trim().length();
                    if (fitrLength > 0) fitr = Integer.parseInt(bullockCartEdit.getText().toString().trim());


                    int misc = 0;
                    int miscLength = maleOthersEdit.getText().toString().trim().length();
                    if (miscLength > 0) misc = Integer.parseInt(maleOthersEdit.getText().toString().trim());


                    // forBreedingOnlyEdit is parsed without a guard because the branch test has shown it is
                    // non-empty.
                    int age = Integer.parseInt(forBreedingOnlyEdit.getText().toString().trim());


                    int edit = female + first + other + fitr + misc + age;
                    maleSubtotalEdit.setText(String.valueOf(edit));


                } else {


                    int first = 0;
                    int firstLength = forAgricultureOnlyEdit.getText().toString().trim().length();
                    if (firstLength > 0) first = Integer.parseInt(forAgricultureOnlyEdit.getText().toString().trim());


                    int female = 0;
                    int femaleLength = cattleMaleAgeEdit.getText().toString().trim().length();
                    if (femaleLength > 0) female = Integer.parseInt(cattleMaleAgeEdit.getText().toString().trim());


                    int other = 0;
                    int otherLength = agricultureAndBreedingEdit.getText().toString().trim().length();
                    if (otherLength > 0) other = Integer.parseInt(agricultureAndBreedingEdit.getText().toString().trim());


                    int fitr = 0;
                    int fitrLength = bullockCartEdit.getText().toString().trim().length();
                    if (fitrLength > 0) fitr = Integer.parseInt(bullockCartEdit.getText().toString().trim());


                    int misc = 0;
                    int miscLength = maleOthersEdit.getText().toString().trim().length();
                    if (miscLength > 0) misc = Integer.parseInt(maleOthersEdit.getText().toString().trim());


                    int edit = first + female + other + fitr + misc;
                    maleSubtotalEdit.setText(String.valueOf(edit));
                }
            }
        });
        // Same rule with agricultureAndBreedingEdit as the edited field. Here female reads
        // forBreedingOnlyEdit and other reads cattleMaleAgeEdit.
        agricultureAndBreedingEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i2,
                                          int i3) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i2,
                                      int i3) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                if (editable.length() > 0) {// eg not ''

                    int first = 0;
                    int firstLength = forAgricultureOnlyEdit.getText().toString().trim().length();
                    if (firstLength > 0) first = Integer.parseInt(forAgricultureOnlyEdit.getText().toString().trim());


                    int female = 0;
                    int femaleLength = forBreedingOnlyEdit.getText().toString().trim().length();
                    if (femaleLength > 0) female = Integer.parseInt(forBreedingOnlyEdit.getText().toString().trim());


                    int other = 0;
                    int otherLength = cattleMaleAgeEdit.getText().toString().trim().length();
                    if (otherLength > 0) other = Integer.parseInt(cattleMaleAgeEdit.getText().toString().trim());


                    int fitr = 0;
                    int fitrLength = bullockCartEdit.getText().toString().trim().length();
                    if (fitrLength > 0) fitr = Integer.parseInt(bullockCartEdit.getText().toString().trim());


                    int misc = 0;
                    int miscLength = maleOthersEdit.getText().toString().trim().length();
                    if (miscLength > 0) misc = Integer.parseInt(maleOthersEdit.getText().toString().trim());


                    // b is the value of the edited field itself. It is parsed only after the
                    // branch test shows that field is non-empty.
                    int b = Integer.parseInt(agricultureAndBreedingEdit.getText().toString().trim());


                    int edit = first + female + other + fitr + misc + b;
                    maleSubtotalEdit.setText(String.valueOf(edit));


                } else {

                    int first = 0;
                    int firstLength = forAgricultureOnlyEdit.getText().toString().trim().length();
                    if (firstLength > 0) first = Integer.parseInt(forAgricultureOnlyEdit.getText().toString().trim());


                    int female = 0;
                    int femaleLength = forBreedingOnlyEdit.getText().toString().trim().length();
                    if (femaleLength > 0) female = Integer.parseInt(forBreedingOnlyEdit.getText().toString().trim());


                    int other = 0;
                    int otherLength = cattleMaleAgeEdit.getText().toString().trim().length();
                    if (otherLength > 0) other = Integer.parseInt(cattleMaleAgeEdit.getText().toString().trim());


                    int fitr = 0;
                    int fitrLength = bullockCartEdit.getText().toString().trim().length();
                    if (fitrLength > 0) fitr = Integer.parseInt(bullockCartEdit.getText().toString().trim());


                    int misc = 0;
                    int miscLength = maleOthersEdit.getText().toString().trim().length();
                    if (miscLength > 0) misc = Integer.parseInt(maleOthersEdit.getText().toString().trim());


                    int edit = first + female + other + fitr + misc;
                    maleSubtotalEdit.setText(String.valueOf(edit));
                }
            }
        });
        // Same rule with bullockCartEdit as the edited field. Here fitr reads
        // agricultureAndBreedingEdit, so the six fields summed are still the same.
        bullockCartEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i2,
                                          int i3) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i2,
                                      int i3) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                if (editable.length() > 0) {// eg not ''

                    int first = 0;
                    int firstLength = forAgricultureOnlyEdit.getText().toString().trim().length();
                    if (firstLength > 0) first = Integer.parseInt(forAgricultureOnlyEdit.getText().toString().trim());


                    int female = 0;
                    int femaleLength = forBreedingOnlyEdit.getText().toString().trim().length();
                    if (femaleLength > 0) female = Integer.parseInt(forBreedingOnlyEdit.getText().toString().trim());


                    int other = 0;
                    int otherLength = cattleMaleAgeEdit.getText().toString().trim().length();
                    if (otherLength > 0) other = Integer.parseInt(cattleMaleAgeEdit.getText().toString().trim());


                    int fitr = 0;
                    int fitrLength = agricultureAndBreedingEdit.getText().toString().trim().length();
                    if (fitrLength > 0) fitr = Integer.parseInt(agricultureAndBreedingEdit.getText().toString().trim());


                    int misc = 0;
                    int miscLength = maleOthersEdit.getText().toString().trim().length();
                    if (miscLength > 0) misc = Integer.parseInt(maleOthersEdit.getText().toString().trim());


                    // address is the value of the edited field, added only when this branch shows
                    // it is non-empty.
                    int address = Integer.parseInt(bullockCartEdit.getText().toString().trim());


                    int edit = first + female + other + fitr + misc + address;
                    maleSubtotalEdit.setText(String.valueOf(edit));


                } else {


                    int first = 0;
                    int firstLength = forAgricultureOnlyEdit.getText().toString().trim().length();
                    if (firstLength > 0) first = Integer.parseInt(forAgricultureOnlyEdit.getText().toString().trim());


                    int female = 0;
                    int femaleLength = forBreedingOnlyEdit.getText().toString().trim().length();
                    if (femaleLength > 0) female = Integer.parseInt(forBreedingOnlyEdit.getText().toString().trim());


                    int other = 0;
                    int otherLength = cattleMaleAgeEdit.getText().toString().trim().length();
                    if (otherLength > 0) other = Integer.parseInt(cattleMaleAgeEdit.getText().toString().trim());


                    int fitr = 0;
                    int fitrLength = agricultureAndBreedingEdit.getText().toString().trim().length();
                    if (fitrLength > 0) fitr = Integer.parseInt(agricultureAndBreedingEdit.getText().toString().trim());


                    int misc = 0;
                    int miscLength = maleOthersEdit.getText().toString().trim().length();
                    if (miscLength > 0) misc = Integer.parseInt(maleOthersEdit.getText().toString().trim());


                    int edit = first + female + other + fitr + misc;
                    maleSubtotalEdit.setText(String.valueOf(edit));
                }
            }
        });
        // Same rule with maleOthersEdit as the edited field. Here misc reads bullockCartEdit and fitr
        // reads agricultureAndBreedingEdit, so the sum still covers the same six fields.
        maleOthersEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i2,
                                          int i3) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i2,
                                      int i3) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                if (editable.length() > 0) {// eg not ''

                    int first = 0;
                    int firstLength = forAgricultureOnlyEdit.getText().toString().trim().length();
                    if (firstLength > 0) first = Integer.parseInt(forAgricultureOnlyEdit.getText().toString().trim());


                    int female = 0;
                    int femaleLength = forBreedingOnlyEdit.getText().toString().trim().length();
                    if (femaleLength > 0) female = Integer.parseInt(forBreedingOnlyEdit.getText().toString().trim());


                    int other = 0;
                    int otherLength = cattleMaleAgeEdit.getText().toString().trim().length();
                    if (otherLength > 0) other = Integer.parseInt(cattleMaleAgeEdit.getText().toString().trim());


                    int fitr = 0;
                    int fitrLength = agricultureAndBreedingEdit.getText().toString().trim().length();
                    if (fitrLength > 0) fitr = Integer.parseInt(agricultureAndBreedingEdit.getText().toString().trim());


                    int misc = 0;
                    int miscLength = bullockCartEdit.getText().toString().trim().length();
                    if (miscLength > 0) misc = Integer.parseInt(bullockCartEdit.getText().toString().trim());


                    // losts is the value of the edited field, added only in this branch.
                    int losts = Integer.parseInt(maleOthersEdit.getText().toString().trim());


                    int edit = first + female + other + fitr + misc + losts;
                    maleSubtotalEdit.setText(String.valueOf(edit));


                } else {


                    int first = 0;
                    int firstLength = forAgricultureOnlyEdit.getText().toString().trim().length();
                    if (firstLength > 0) first = Integer.parseInt(forAgricultureOnlyEdit.getText().toString().trim());


                    int female = 0;
                    int femaleLength = forBreedingOnlyEdit.getText().toString().trim().length();
                    if (femaleLength > 0) female = Integer.parseInt(forBreedingOnlyEdit.getText().toString().trim());


                    int other = 0;
                    int otherLength = cattleMaleAgeEdit.getText().toString().trim().length();
                    if (otherLength > 0) other = Integer.parseInt(cattleMaleAgeEdit.getText().toString().trim());


                    int fitr = 0;
                    int fitrLength = agricultureAndBreedingEdit.getText().toString().trim().length();
                    if (fitrLength > 0) fitr = Integer.parseInt(agricultureAndBreedingEdit.getText().toString().trim());


                    int misc = 0;
                    int miscLength = bullockCartEdit.getText().toString().trim().length();
                    if (miscLength > 0) misc = Integer.parseInt(bullockCartEdit.getText().toString().trim());


                    // Clearing maleOthersEdit leaves the sum of the other five. Example: 3, 4, 0, 2
                    // and 1 give 10.
                    int edit = first + female + other + fitr + misc;
                    maleSubtotalEdit.setText(String.valueOf(edit));
                }
            }
        });

    }
}
