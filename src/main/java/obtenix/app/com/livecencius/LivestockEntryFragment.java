package obtenix.app.com.livecencius;

import android.app.Dialog;
import android.content.Context;
import android.support.v4.a.j;
import android.support.v7.widget.RecyclerView;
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
import java.util.ArrayList;
import java.util.List;

import obtenix.app.com.livecencius.camel.CamelAdapter;
import obtenix.app.com.livecencius.camel.CamelRecord;
import obtenix.app.com.livecencius.donkey.DonkeyFemaleAdapter;
import obtenix.app.com.livecencius.c.DonkeyFemaleData;
import obtenix.app.com.livecencius.donkey.DonkeyMaleAdapter;
import obtenix.app.com.livecencius.c.DonkeyMaleData;
import obtenix.app.com.livecencius.goat.GoatFemaleAdapter;
import obtenix.app.com.livecencius.goat.GoatFemaleData;
import obtenix.app.com.livecencius.goat.GoatMaleAdapter;
import obtenix.app.com.livecencius.goat.GoatMaleData;
import obtenix.app.com.livecencius.horse.HorseFemaleAdapter;
import obtenix.app.com.livecencius.h.HorseFemaleData;
import obtenix.app.com.livecencius.horse.HorseMaleAdapter;
import obtenix.app.com.livecencius.h.HorseMaleData;
import obtenix.app.com.livecencius.mule.MuleAdapter;
import obtenix.app.com.livecencius.pig.PigAdapter;
import obtenix.app.com.livecencius.pig.PigRecord;
import obtenix.app.com.livecencius.pony.PonyAdapter;
import obtenix.app.com.livecencius.pony.PonyRecord;
import obtenix.app.com.livecencius.sheep.SheepAdapter;
import obtenix.app.com.livecencius.n.SheepData;

import utills.CommonHelper;
import utills.CustomButtonView;
import utills.MyTextView;
import utills.MyTextViewBold;

/**
 * This class holds the state of one livestock census entry screen. It keeps view references for
 * the per-species count sections (male, female and combined layouts with their inputs), the list
 * adapters, the spinner data, and the text values read from the form.
 */
public class LivestockEntryFragment extends j {

    MyTextViewBold maleCountText;
    MyTextViewBold femaleCountText;
    MyTextViewBold totalCountText;
    MyTextViewBold maleOldAgeLabel;
    MyTextViewBold maleCattleLabel;
    private RecyclerView entryRecyclerView;
    private Context context;
    private List<CensusEntry> censusEntries;
    private ArrayAdapter<String> genderAdapter;
    private String selectedSpeciesName;
    private MyTextView entryDateView;
    private MyTextView stateText;
    private MyTextView districtText;
    private MyTextView blockText;
    private ArrayList<Breed> breedItems;
    private ArrayList<String> breedNames;
    private EditText firstInput;
    private EditText ageInput;
    private EditText agricultureAndBreedingEdit;
    private EditText addressInput;
    private EditText fifthInput;
    private EditText districtInput;
    private EditText forAgricultureOnlyEdit;
    private LinearLayout maleLayout;
    private LinearLayout femaleLayout;
    private EditText femaleCount1;
    private EditText femaleAgeEdit;
    private EditText femaleCount3;
    private EditText dryEdit;
    private EditText debtInput;
    private EditText femaleCount6;
    private EditText femaleSubtotalEdit;
    private TextView speciesNameText;
    private CustomButtonView addMoreButton;
    private CustomButtonView submitButton;
    private CustomButtonView resetButton;
    private CustomButtonView saveButton;
    private EntryListAdapter entryAdapter;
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
    private ArrayList<OtherBreed> otherBreedItems;
    private ArrayAdapter<String> speciesAdapter;
    private ArrayAdapter<String> breedAdapter;
    private Spinner genderSpinner;
    private Spinner breedTypeSpinner;
    private ArrayList<String> breedTypeList;
    private ArrayList<CamelRecord> camelRecords;
    private ArrayList<PigRecord> pigRecords;
    private MaleCattleAdapter maleAdapter;
    private MaleScheduleAdapter maleBuffaloAdapter;
    private MuleAdapter muleAdapter;
    private HorseFemaleAdapter horseFemaleAdapter;
    private DonkeyMaleAdapter donkeyMaleAdapter;
    private GoatFemaleAdapter goatFemaleAdapter;
    private SheepAdapter sheepAdapter;
    private HorseMaleAdapter horseMaleAdapter;
    private FemaleCattleAdapter femaleCattleAdapter;
    private FemaleScheduleAdapter femaleBuffaloAdapter;
    private GoatMaleAdapter goatMaleAdapter;
    private DonkeyFemaleAdapter donkeyFemaleAdapter;
    private CamelAdapter camelAdapter;
    private PigAdapter pigAdapter;
    private PonyAdapter ponyAdapter;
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
    private ArrayList<PonyRecord> ponyRecords;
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
    private MyTextView speciesDefinedText;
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
    private CommonHelper commonHelper;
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
    private ArrayList<SurveyRecord> surveyRecords;
    private LivestockFormValidator validator;
    private String entryId;
    private Spinner otherBreedSpinner;
    private LinearLayout otherBreedContainer;
    private CustomButtonView nextButton;
    private CustomButtonView previousButton;
    private ArrayList<String> pendingRecords;
    private ArrayList<String> livestockList;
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
    String femaleValueOne = null;
    String femaleValueTwo = null;
    String femaleValueThree = null;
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

    /**
     * This resets the first count form: seven text inputs and three spinners. Every view field it
     * touches must already be bound, because any one still null throws NullPointerException
     * partway through and leaves the form half cleared.
     */
    public void clearFirstForm(){
        firstInput.setText(null);
        ageInput.setText(null);
        agricultureAndBreedingEdit.setText(null);
        forAgricultureOnlyEdit.setText(null);
        addressInput.setText(null);
        fifthInput.setText(null);
        districtInput.setText(null);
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
        femaleCount1.setText(null);
        femaleAgeEdit.setText(null);
        femaleCount3.setText(null);
        dryEdit.setText(null);
        debtInput.setText(null);
        femaleCount6.setText(null);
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

}
