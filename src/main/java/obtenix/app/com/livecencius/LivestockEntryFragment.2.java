package obtenix.app.com.livecencius;
import android.content.Context;
import android.graphics.Paint;
import android.os.Bundle;
import android.support.v4.a.j;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.LinearLayout;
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

import obtenix.app.com.livecencius.camel.DonkeyMaleTotalWatcher;
import obtenix.app.com.livecencius.c.DonkeyTotalsWatcher;
import obtenix.app.com.livecencius.goat.GoatTotals;
import obtenix.app.com.livecencius.h.HorseTotalCalculator;
import obtenix.app.com.livecencius.calculation.SumLinker;
import obtenix.app.com.livecencius.camel.TotalLinker;
import obtenix.app.com.livecencius.l.CamelTotals;
import obtenix.app.com.livecencius.m.HorseTotals;
import obtenix.app.com.livecencius.sheep.SheepTotalCalculator;

import utills.AppHelper;
import utills.CustomButtonView;
import utills.MyTextView;
import utills.MyTextViewBold;

/**
 * This screen takes per-species livestock counts for one household. Each species shows its own
 * male and female layout, and the running male, female and total counts come from records already
 * saved for that household.
 */
public class LivestockEntryFragment extends j {
  MyTextViewBold maleCattleLabel,maleOldAgeLabel,cattleFemaleFirstLabel,cattleFemaleTopLabel,breedNameLabel;
  private RecyclerView recyclerView;
  private Context context;
  private List<EmptyTotals> entryList;
  private ArrayAdapter<String> genderAdapter;
  private String farmId;
  private MyTextView stateText,districtText,blockText,villageText;
  private ArrayList<Breed> breedItems;
  private ArrayList<String> breedNames;
  /**
   * These are the cattle male fields, and the field names do not follow their ids. firstInput is
   * the male age field, ageInput is for-breeding-only, addressInput is bullock-cart, fifthInput is
   * others, and districtInput is the subtotal.
   */
  private EditText firstInput,ageInput,agricultureAndBreedingEdit,addressInput,fifthInput,districtInput,forAgricultureOnlyEdit;
  private LinearLayout maleLayout,femaleLayout;
  private EditText femaleRuralFirstText,femaleRuralAgeText,femaleRuralMilkText,dryEdit,femaleRuralCalvedText,femaleRuralOthersText,femaleSubtotalEdit;
  private TextView speciesDefinedText;
  private CustomButtonView addMoreButton, submitButton, resetButton, saveButton;
  private CensusDetailAdapter entryAdapter;
  private RadioButton ruralRadio, sexRadioButton;
  private RadioGroup radioGroup;
  private MyTextViewBold blockLabel,villageLabel;
  private Spinner speciesSpinner;
  private ArrayList<String> speciesNames,speciesList;
  private DatabaseHelper db;
  private Spinner breedSpinner;
  private ArrayList<String> speciesTypeNames,breedList,otherBreedList,displayItems;
  private ArrayList<OtherBreed> itemList;
  private ArrayList<Species> speciesItems;
  private ArrayAdapter<String> speciesTypeAdapter,otherBreedAdapter;
  private Spinner genderSpinner,breedTypeSpinner;
  private ArrayList<String> genderNames;
  private MyTextView genderDefinedText,speciesTypeDefinedText,householdText,houseNoText,areaTypeText;
  private MyTextViewBold maleCountText,femaleCountText,totalCountText;
  private EditText buffaloFemaleDryEdit,buffaloFemaleNotCalvedOnceEdit,buffaloFemaleOthersEdit,buffaloFemaleSubtotalEdit;
  private LinearLayout sheepMaleFemaleLayout,sheepMaleLayout,sheepFemaleLayout;
  /**
   * These are the sheep male fields: up to one year, above one year, and the subtotal.
   */
  private EditText maleInputOne, maleInputTwo, maleInputThree;
  private EditText femaleInputOne, femaleInputTwo, femaleInputThree;
  private MyTextViewBold genderLabel;
  private LinearLayout goatMaleFemaleLayout,goatMaleLayout,goatFemaleLayout;
  private LinearLayout horseMaleFemaleLayout,horseMaleLayout,horseFemaleLayout;
  private EditText horseMaleUnderThreeYearsEdit, horseMaleCartCarriageEdit, horseMaleSportEdit, horseMaleSubtotalEdit;
  /**
   * These are the horse female fields: under three years, cart or carriage, sport, and the female
   * subtotal.
   */
  private EditText castrationA, castrationB,castrationC,castrationD;
  private LinearLayout buffaloMaleFemaleLayout,buffaloMaleLayout,buffaloFemaleLayout;
  /**
   * These are the goat male fields: under one year, one year and above, and the subtotal.
   */
  private EditText maleField1, maleField2, maleField3;
  /**
   * These are the goat female fields, bound to the under-one-year, in-milk, dry and
   * not-calved-once ids, with the subtotal last.
   */
  private EditText ageBelowOne, ageOneToTwo, ageTwoToThree, ageAboveThree, ageTotal;
  /**
   * These are the buffalo male fields. adultMale is the bullock-cart field, adultFemale is the
   * others field, and adultTotal is the for-agriculture-only field.
   */
  private EditText buffaloMaleAgeEdit,buffaloForBreedingOnlyEdit,buffaloAgricultureAndBreedingEdit,adultMale,adultFemale,adultTotal,buffaloSubtotalEdit;
  private EditText buffaloFemaleUnderOneYearEdit,buffaloFemaleAgeEdit,buffaloFemaleInMilkEdit;
  private LinearLayout pigMaleLayout,femalePigLayout,breedTypeContainer;
  /**
   * These are the pig male fields: under six months, six months and above, and the subtotal.
   */
  private EditText deathA,deathB,deathC;
  private EditText femaleFieldOne,femaleFieldTwo,femaleFieldThree;
  private LinearLayout ponyMaleFemaleLayout,poniesMaleLayout,ponyFemaleLayout;
  /**
   * These are the pony male fields: under three years, cart or carriage, sport, and the subtotal.
   */
  private EditText birthA,birthB,birthC,birthD;
  private EditText femaleValueOne,femaleValueTwo,femaleValueThree,femalePonySubtotalEdit;
  private LinearLayout muleMaleFemaleLayout,maleMuleLayout,femaleMuleLayout;
  /**
   * These are the mule male fields: under three years, three years and above, and the subtotal.
   */
  private EditText gainA,gainB,gainC;
  private LinearLayout donkeyMaleFemaleLayout,donkeyMaleLayout,donkeyFemaleLayout;
  private EditText maleDonkeyUnderThreeYearsEdit,maleDonkeyThreeYearsAboveEdit,maleDonkeySubtotalEdit;
  private EditText femaleDonkeyUnderThreeYearsEdit,femaleDonkeyThreeYearsAboveEdit,femaleDonkeySubtotalEdit;
  private AppHelper alertHelper;
  private ArrayList<SpeciesCategory> livestockList;
  private CustomButtonView poultryButton,fisheryButton,equipmentButton;
  private LinearLayout camelMaleFemaleLayout,camelMaleLayout,femaleCamelLayout;
  private EditText maleCamelUnderFourYearsEdit, maleCamelFourYearsAboveEdit, maleCamelSubtotalEdit;
  /**
   * These are the camel female fields: under four years, four and above, and the subtotal.
   */
  private EditText buyA, buyB, buyC;
  private LinearLayout pigMaleFemaleLayout;
  private RelativeLayout genderLayout,otherBreedLayout;
  private LinearLayout mithunMaleFemaleLayout,mithunMaleLayout,femaleMithunLayout;
  /**
   * These are the mithun male fields. maleWeightEdit holds the over-three-years count, not a
   * weight.
   */
  private EditText maleAgeEdit,maleWeightEdit,maleTotalEdit;
  /**
   * These are the mithun female fields: up to three years, over three years, and the subtotal.
   */
  private EditText closingA, closingB, closingC;
  private LinearLayout rabbitLayout;
  /**
   * primaryValue is the rabbit male field. Dog and Elephant also use these three fields.
   */
  private EditText primaryValue,rabbitFemaleEdit,rabbitTotalEdit;
  private ArrayList<LivestockEntry> livestockGroups;
  private LivestockFormValidator validator;
  private String entryId;
  private Spinner otherBreedSpinner;
  private LinearLayout otherBreedContainer;
  String species = null;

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
       LiveCenciusActivity.setToolbarTitle("LIVESTOCK");
       alertHelper =new AppHelper(i());
       initView(view);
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
       gainA = (EditText) view.findViewById(R.id.male_under_three_year_mule_edit);
       gainB = (EditText) view.findViewById(R.id.male_mule_three_years_and_above_edit);
       gainC = (EditText) view.findViewById(R.id.male_mule_subtotal_edit);
       // The mule male subtotal field is passed after the two age-band fields. It is not among the
       // fields passed to applyInputLimits.
       TotalLinker textWatcher=new TotalLinker();
       textWatcher.linkSum(gainA,gainB,gainC);
       breedTypeContainer = (LinearLayout) view.findViewById(R.id.breed_type_container);
       sheepMaleFemaleLayout = (LinearLayout) view.findViewById(R.id.sheep_male_female_layout);
       sheepMaleLayout = (LinearLayout) view.findViewById(R.id.sheep_male_layout);
       sheepFemaleLayout = (LinearLayout) view.findViewById(R.id.sheep_female_layout);
       camelMaleFemaleLayout = (LinearLayout) view.findViewById(R.id.camel_male_female_layout);
       camelMaleLayout = (LinearLayout) view.findViewById(R.id.camel_male_layout);
       femaleCamelLayout = (LinearLayout) view.findViewById(R.id.female_camel_layout);
       maleInputOne = (EditText) view.findViewById(R.id.male_sheep_upto_one_year_edit);
       maleInputTwo = (EditText) view.findViewById(R.id.male_sheep_one_year_above_edit);
       maleInputThree = (EditText) view.findViewById(R.id.male_sheep_subtotal_edit);
       maleCamelUnderFourYearsEdit = (EditText) view.findViewById(R.id.male_camel_under_four_years_edit);
       maleCamelFourYearsAboveEdit = (EditText) view.findViewById(R.id.male_camel_four_years_above_edit);
       maleCamelSubtotalEdit = (EditText) view.findViewById(R.id.male_camel_subtotal_edit);
       // DonkeyMaleTotalWatcher is also used for the camel and rabbit triples, and each triple
       // gets its own instance.
       DonkeyMaleTotalWatcher camelTotalWatcher = new DonkeyMaleTotalWatcher();
       camelTotalWatcher.bindTotals(maleCamelUnderFourYearsEdit, maleCamelFourYearsAboveEdit, maleCamelSubtotalEdit);
       buyA = (EditText) view.findViewById(R.id.female_camel_under_four_years_edit);
       buyB = (EditText) view.findViewById(R.id.female_four_and_above_edit);
       buyC = (EditText) view.findViewById(R.id.female_camel_subtotal_edit);
       DonkeyMaleTotalWatcher femaleCamelTotal = new DonkeyMaleTotalWatcher();
       femaleCamelTotal.bindTotals(buyA, buyB, buyC);
       SheepTotalCalculator sheepTotal = new SheepTotalCalculator();
       sheepTotal.linkSums(maleInputOne, maleInputTwo, maleInputThree);
       femaleInputOne = (EditText) view.findViewById(R.id.female_sheep_upto_one_year_edit);
       femaleInputTwo = (EditText) view.findViewById(R.id.female_sheep_one_year_above_edit);
       femaleInputThree = (EditText) view.findViewById(R.id.female_sheep_subtotal_edit);
       // The female triple uses the Alt method, as the female donkey, female horse and female
       // mithun triples do. The male triples use the plain method.
       SheepTotalCalculator f = new SheepTotalCalculator();
       f.linkSumsAlt(femaleInputOne, femaleInputTwo, femaleInputThree);

       //no of buffaloes male
       buffaloMaleFemaleLayout = (LinearLayout) view.findViewById(R.id.buffalo_male_female_layout);
       buffaloMaleLayout = (LinearLayout) view.findViewById(R.id.buffalo_male_layout);
       buffaloFemaleLayout = (LinearLayout) view.findViewById(R.id.buffalo_female_layout);
       goatMaleFemaleLayout = (LinearLayout) view.findViewById(R.id.goat_male_female_layout);
       goatMaleLayout = (LinearLayout) view.findViewById(R.id.goat_male_layout);
       goatFemaleLayout = (LinearLayout) view.findViewById(R.id.goat_female_layout);
       maleField1 = (EditText) view.findViewById(R.id.male_goat_under_one_year_edit);
       maleField2 = (EditText) view.findViewById(R.id.male_goat_one_year_above_edit);
       maleField3 = (EditText) view.findViewById(R.id.male_goat_subtotal_edit);
       GoatTotals goatTotal = new GoatTotals();
       goatTotal.bindTwoInputTotal(maleField1, maleField2, maleField3);
       ageBelowOne = (EditText) view.findViewById(R.id.female_goat_under_one_yr_edit);
       ageOneToTwo = (EditText) view.findViewById(R.id.female_goat_in_milk_edit);
       ageTwoToThree = (EditText) view.findViewById(R.id.female_goat_dry_edit);
       ageAboveThree = (EditText) view.findViewById(R.id.female_goat_not_calved_once_edit);
       ageTotal = (EditText) view.findViewById(R.id.female_goat_subtotal);
       GoatTotals femaleTotal = new GoatTotals();
       // The goat female field names do not match their ids. In order, the ids are under one year,
       // in milk, dry, and not calved once.
       femaleTotal.bindFourInputTotal(ageBelowOne, ageOneToTwo, ageTwoToThree, ageAboveThree, ageTotal);
       buffaloMaleAgeEdit = (EditText) view.findViewById(R.id.buffalo_male_age);
       buffaloForBreedingOnlyEdit = (EditText) view.findViewById(R.id.buffalo_for_breeding_only);
       buffaloAgricultureAndBreedingEdit = (EditText) view.findViewById(R.id.buffalo_aggriculture_and_breeding);
       adultMale = (EditText) view.findViewById(R.id.buffalo_bullock_cart);
       adultFemale = (EditText) view.findViewById(R.id.buffalo_others);
       buffaloSubtotalEdit = (EditText) view.findViewById(R.id.buffalo_subtotal);
       adultTotal = (EditText) view.findViewById(R.id.buffalo_for_agriculture_only);
       TotalCalculator buffaloTotalCalc = new TotalCalculator();
       // In this argument order the buffalo subtotal is sixth and adultTotal (the
       // for-agriculture-only field) is last. applyInputLimits treats adultTotal as an input, not
       // as a total.
       buffaloTotalCalc.bindSumWatchers(buffaloMaleAgeEdit, buffaloForBreedingOnlyEdit,
               buffaloAgricultureAndBreedingEdit, adultMale, adultFemale, buffaloSubtotalEdit, adultTotal);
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
       birthA = (EditText) view.findViewById(R.id.pony_male_under_three_years_edit);
       birthB = (EditText) view.findViewById(R.id.pony_male_used_for_cart_carriege_edit);
       birthC = (EditText) view.findViewById(R.id.pony_male_used_for_sport_edit);
       birthD = (EditText) view.findViewById(R.id.pony_male_subtotal);
       //male values calculation
       HorseTotals horseTotals = new HorseTotals();
       horseTotals.bindTotals(birthA, birthB, birthC, birthD);
       femaleValueOne = (EditText) view.findViewById(R.id.pony_female_under_three_years_edit);
       femaleValueTwo = (EditText) view.findViewById(R.id.pony_female_used_for_cart_carriege_edit);
       femaleValueThree = (EditText) view.findViewById(R.id.pony_female_used_for_sport_edit);
       femalePonySubtotalEdit = (EditText) view.findViewById(R.id.female_pony_subtotal);
       //female values calculation
       HorseTotals horseTotals1 = new HorseTotals();
       horseTotals1.bindTotals(femaleValueOne, femaleValueTwo, femaleValueThree, femalePonySubtotalEdit);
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
       castrationA = (EditText) view.findViewById(R.id.horse_female_under_three_years_edit);
       castrationB = (EditText) view.findViewById(R.id.horse_female_used_for_cart_carriege_edit);
       castrationC = (EditText) view.findViewById(R.id.horse_female_used_for_sport);
       castrationD=(EditText)view.findViewById(R.id.female_horse_subtotal);
       HorseTotalCalculator femaleHorseTotalCalc = new HorseTotalCalculator();
       femaleHorseTotalCalc.attachTotalWatchersAlt(castrationA,castrationB,castrationC,castrationD);
       pigMaleFemaleLayout = (LinearLayout) view.findViewById(R.id.pig_male_female_layout);
       pigMaleLayout = (LinearLayout) view.findViewById(R.id.pig_male_layout);
       femalePigLayout = (LinearLayout) view.findViewById(R.id.female_pig_layout);
       deathA = (EditText) view.findViewById(R.id.male_pig_under_six_months_edit);
       deathB = (EditText) view.findViewById(R.id.male_pig_six_months_and_above_edit);
       deathC = (EditText) view.findViewById(R.id.male_pig_subtotal_edit);
       // CamelTotals is used for the pig triples, and each gender gets a separate instance.
       CamelTotals pigTotal = new CamelTotals();
       pigTotal.bindTotals(deathA, deathB, deathC);
       femaleFieldOne = (EditText) view.findViewById(R.id.female_pig_under_six_months_edit);
       femaleFieldTwo = (EditText) view.findViewById(R.id.female_pig_six_months_and_above_edit);
       femaleFieldThree = (EditText) view.findViewById(R.id.female_pig_subtotal_edit);
       CamelTotals femalePigTotal = new CamelTotals();
       femalePigTotal.bindTotals(femaleFieldOne, femaleFieldTwo, femaleFieldThree);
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
       femaleRuralFirstText = (EditText) view.findViewById(R.id.under_one_yr_age);
       femaleRuralAgeText = (EditText) view.findViewById(R.id.female_age);
       femaleRuralMilkText = (EditText) view.findViewById(R.id.in_milk_edit);
       dryEdit = (EditText) view.findViewById(R.id.dry_edit);
       femaleRuralCalvedText = (EditText) view.findViewById(R.id.not_calved_once_edit);
       femaleRuralOthersText = (EditText) view.findViewById(R.id.female_others_edit);
       femaleSubtotalEdit = (EditText) view.findViewById(R.id.female_subtotal);
       rabbitLayout = (LinearLayout) view.findViewById(R.id.rabbit_layout);
       primaryValue = (EditText) view.findViewById(R.id.rabbit_male_edit);
       rabbitFemaleEdit = (EditText) view.findViewById(R.id.rabbit_female_edit);
       rabbitTotalEdit = (EditText) view.findViewById(R.id.rabbit_total_edit);
       DonkeyMaleTotalWatcher rabbitTotalWatcher = new DonkeyMaleTotalWatcher();
       rabbitTotalWatcher.bindTotals(primaryValue, rabbitFemaleEdit, rabbitTotalEdit);
       setupTextWatchers();
       firstInput = (EditText)view.findViewById(R.id.male_age);
       ageInput = (EditText)view.findViewById(R.id.for_breeding_only);
       agricultureAndBreedingEdit = (EditText)view.findViewById(R.id.aggriculture_and_breeding);
       forAgricultureOnlyEdit = (EditText)view.findViewById(R.id.for_agriculture_only_edit);
       addressInput = (EditText)view.findViewById(R.id.bullock_cart);
       fifthInput = (EditText)view.findViewById(R.id.others);
       districtInput = (EditText)view.findViewById(R.id.subtotal);
       pigMaleLayout = (LinearLayout) view.findViewById(R.id.pig_male_layout);
       femalePigLayout = (LinearLayout) view.findViewById(R.id.female_pig_layout);
       mithunMaleFemaleLayout = (LinearLayout) view.findViewById(R.id.mithun_male_female_layout);
       mithunMaleLayout = (LinearLayout) view.findViewById(R.id.mithun_male_layout);
       femaleMithunLayout = (LinearLayout) view.findViewById(R.id.female_mithun_layout);
       maleAgeEdit = (EditText) view.findViewById(R.id.mithun_upto_three_years_edit);
       maleWeightEdit = (EditText) view.findViewById(R.id.mithun_over_three_years);
       maleTotalEdit = (EditText) view.findViewById(R.id.mithun_male_subtotal_edit);
       closingA = (EditText) view.findViewById(R.id.female_mithun_upto_three_years_edit);
       closingB = (EditText) view.findViewById(R.id.female_mithun_over_three_years_edit);
       closingC = (EditText) view.findViewById(R.id.female_mithun_subtotal_edit);
       SumLinker totalLinker = new SumLinker();
       totalLinker.linkSum(maleAgeEdit, maleWeightEdit, maleTotalEdit);
       SumLinker femaleTotalLinker = new SumLinker();
       femaleTotalLinker.linkSumAlt(closingA, closingB, closingC);
       setupValidators();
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
       db = new DatabaseHelper(context);
       entryId = db.getEntryId();
       speciesNames.add("Select");
       speciesList.add("Select");
       //species whose breeds depend on the selected breed type
       final List<String>speciesArray = new ArrayList<>();
       speciesArray.add("Select");
       speciesArray.add("Cattle");
       speciesArray.add("Sheep");
       speciesArray.add("Pig");
       //loading only livestock related species
       db.loadCategories(livestockList);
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
       db.loadLivestockEntries(livestockGroups,farmId,liveStockCategoryId);
       // speciesList and speciesItems are filled in the same loop, and speciesNames is then filled
       // from speciesItems, so position p means the same animal in all of them. speciesList holds
       // the entry names used in the count and record queries. speciesNames holds the names the
       // spinner shows. Each spinner position must stay aligned across all three lists.
       for (int i = 0; i < livestockGroups.size(); i++) {
           LivestockEntry livestockEntry = livestockGroups.get(i);
           speciesList.add(livestockEntry.getName());
           speciesItems.add(db.findSpecies(livestockEntry.getName(),liveStockCategoryId));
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
                   alertHelper.clearTexts(primaryValue,rabbitFemaleEdit);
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
                           db.loadBreeds(breedList,speciesItems.get(speciesSpinner.getSelectedItemPosition() - 1).getCode(),db.getSessionId());
                           speciesDefinedText.setText(speciesSpinner.getSelectedItem().toString());
                       }
                   db.loadSpeciesTypes(speciesTypeNames, speciesItems.get(speciesSpinner.getSelectedItemPosition() - 1).getCode(),db.getSessionId());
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
                       // is summed from loadTotalValues whatever the gender counts are. The
                       // queries use speciesList (entry names), not the displayed speciesNames.
                       if (db.countGender("Male", speciesList.get(position), farmId) == 0)
                           maleCountText.setText("Male :0");
                       else
                           maleCountText.setText("Male :" + String.valueOf(sumValues(db.loadGenderValues(new ArrayList<String>(), speciesList.get(position), "Male", farmId))));
                       if (db.countGender("Female", speciesList.get(position), farmId) == 0)
                           femaleCountText.setText("Female :0");
                       else
                           femaleCountText.setText("Female :" + String.valueOf(sumValues(db.loadGenderValues(new ArrayList<String>(), speciesList.get(position), "Female", farmId))));
                       totalCountText.setText("Total :" + String.valueOf(sumValues(db.loadTotalValues(new ArrayList<String>(), speciesList.get(position), farmId))));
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
                       if (db.countGender("Male", speciesList.get(position), farmId) == 0)
                           maleCountText.setText("Male :0");
                       else
                           maleCountText.setText("Male :" + String.valueOf(sumValues(db.loadGenderValues(new ArrayList<String>(), speciesList.get(position), "Male", farmId))));
                       if (db.countGender("Female", speciesList.get(position), farmId) == 0)
                           femaleCountText.setText("Female :0");
                       else
                           femaleCountText.setText("Female :" + String.valueOf(sumValues(db.loadGenderValues(new ArrayList<String>(), speciesList.get(position), "Female", farmId))));
                       totalCountText.setText("Total :" + String.valueOf(sumValues(db.loadTotalValues(new ArrayList<String>(), speciesList.get(position), farmId))));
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
                       if (db.countGender("Male", speciesList.get(position), farmId) == 0)
                           maleCountText.setText("Male :0");
                       else
                           maleCountText.setText("Male :" + String.valueOf(sumValues(db.loadGenderValues(new ArrayList<String>(), speciesList.get(position), "Male", farmId))));
                       if (db.countGender("Female", speciesList.get(position), farmId) == 0)
                           femaleCountText.setText("Female :0");
                       else
                           femaleCountText.setText("Female :" + String.valueOf(sumValues(db.loadGenderValues(new ArrayList<String>(), speciesList.get(position), "Female", farmId))));
                       totalCountText.setText("Total :" + String.valueOf(sumValues(db.loadTotalValues(new ArrayList<String>(), speciesList.get(position), farmId))));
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
                       if (db.countGender("Male", speciesList.get(position), farmId) == 0)
                           maleCountText.setText("Male :0");
                       else
                           maleCountText.setText("Male :" + String.valueOf(sumValues(db.loadGenderValues(new ArrayList<String>(), speciesList.get(position), "Male", farmId))));
                       if (db.countGender("Female", speciesList.get(position), farmId) == 0)
                           femaleCountText.setText("Female :0");
                       else
                           femaleCountText.setText("Female :" + String.valueOf(sumValues(db.loadGenderValues(new ArrayList<String>(), speciesList.get(position), "Female", farmId))));
                       totalCountText.setText("Total :" + String.valueOf(sumValues(db.loadTotalValues(new ArrayList<String>(), speciesList.get(position), farmId))));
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
                       if (db.countGender("Male", speciesList.get(position), farmId) == 0)
                           maleCountText.setText("Male :0");
                       else
                           maleCountText.setText("Male :" + String.valueOf(sumValues(db.loadGenderValues(new ArrayList<String>(), speciesList.get(position), "Male", farmId))));
                       if (db.countGender("Female", speciesList.get(position), farmId) == 0)
                           femaleCountText.setText("Female :0");
                       else
                           femaleCountText.setText("Female :" + String.valueOf(sumValues(db.loadGenderValues(new ArrayList<String>(), speciesList.get(position), "Female", farmId))));
                       totalCountText.setText("Total :" + String.valueOf(sumValues(db.loadTotalValues(new ArrayList<String>(), speciesList.get(position), farmId))));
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
                       if (db.countGender("Male", speciesList.get(position), farmId) == 0)
                           maleCountText.setText("Male :0");
                       else
                           maleCountText.setText("Male :" + String.valueOf(sumValues(db.loadGenderValues(new ArrayList<String>(), speciesList.get(position), "Male", farmId))));
                       if (db.countGender("Female", speciesList.get(position), farmId) == 0)
                           femaleCountText.setText("Female :0");
                       else
                           femaleCountText.setText("Female :" + String.valueOf(sumValues(db.loadGenderValues(new ArrayList<String>(), speciesList.get(position), "Female", farmId))));
                       totalCountText.setText("Total :" + String.valueOf(sumValues(db.loadTotalValues(new ArrayList<String>(), speciesList.get(position), farmId))));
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
                       if (db.countGender("Male", speciesList.get(position), farmId) == 0)
                           maleCountText.setText("Male :0");
                       else
                           maleCountText.setText("Male :" + String.valueOf(sumValues(db.loadGenderValues(new ArrayList<String>(), speciesList.get(position), "Male", farmId))));
                       if (db.countGender("Female", speciesList.get(position), farmId) == 0)
                           femaleCountText.setText("Female :0");
                       else
                           femaleCountText.setText("Female :" + String.valueOf(sumValues(db.loadGenderValues(new ArrayList<String>(), speciesList.get(position), "Female", farmId))));
                       totalCountText.setText("Total :" + String.valueOf(sumValues(db.loadTotalValues(new ArrayList<String>(), speciesList.get(position), farmId))));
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
                       if (db.countGender("Male", speciesList.get(position), farmId) == 0)
                           maleCountText.setText("Male :0");
                       else
                           maleCountText.setText("Male :" + String.valueOf(sumValues(db.loadGenderValues(new ArrayList<String>(), speciesList.get(position), "Male", farmId))));
                       if (db.countGender("Female", speciesList.get(position), farmId) == 0)
                           femaleCountText.setText("Female :0");
                       else
                           femaleCountText.setText("Female :" + String.valueOf(sumValues(db.loadGenderValues(new ArrayList<String>(), speciesList.get(position), "Female", farmId))));
                       totalCountText.setText("Total :" + String.valueOf(sumValues(db.loadTotalValues(new ArrayList<String>(), speciesList.get(position), farmId))));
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
                       if (db.countGender("Male", speciesList.get(position), farmId) == 0)
                           maleCountText.setText("Male :0");
                       else
                           maleCountText.setText("Male :" + String.valueOf(sumValues(db.loadGenderValues(new ArrayList<String>(), speciesList.get(position), "Male", farmId))));
                       if (db.countGender("Female", speciesList.get(position), farmId) == 0)
                           femaleCountText.setText("Female :0");
                       else
                           femaleCountText.setText("Female :" + String.valueOf(sumValues(db.loadGenderValues(new ArrayList<String>(), speciesList.get(position), "Female", farmId))));
                       totalCountText.setText("Total :" + String.valueOf(sumValues(db.loadTotalValues(new ArrayList<String>(), speciesList.get(position), farmId))));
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
                       // For Mule the count comes from loadTotalValues, not from a per-gender
                       // query. That is why it goes in the male label, and the female and total
                       // labels stay empty.
                       maleCountText.setText("Mule Count :" + String.valueOf(sumValues(db.loadTotalValues(new ArrayList<String>(), speciesList.get(position), farmId))));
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
                        if (db.countGender("Male", speciesList.get(position), farmId) == 0)
                            maleCountText.setText("Male :0");
                        else
                            maleCountText.setText("Male :" + String.valueOf(sumValues(db.loadGenderValues(new ArrayList<String>(), speciesList.get(position), "Male", farmId))));
                        if (db.countGender("Female", speciesList.get(position), farmId) == 0)
                            femaleCountText.setText("Female :0");
                        else
                            femaleCountText.setText("Female :" + String.valueOf(sumValues(db.loadGenderValues(new ArrayList<String>(), speciesList.get(position), "Female", farmId))));
                        totalCountText.setText("Total :" + String.valueOf(sumValues(db.loadTotalValues(new ArrayList<String>(), speciesList.get(position), farmId))));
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
                        if (db.countGender("Male", speciesList.get(position), farmId) == 0)
                            maleCountText.setText("Male :0");
                        else
                            maleCountText.setText("Male :" + String.valueOf(sumValues(db.loadGenderValues(new ArrayList<String>(), speciesList.get(position), "Male", farmId))));
                        if (db.countGender("Female", speciesList.get(position), farmId) == 0)
                            femaleCountText.setText("Female :0");
                        else
                            femaleCountText.setText("Female :" + String.valueOf(sumValues(db.loadGenderValues(new ArrayList<String>(), speciesList.get(position), "Female", farmId))));
                        totalCountText.setText("Total :" + String.valueOf(sumValues(db.loadTotalValues(new ArrayList<String>(), speciesList.get(position), farmId))));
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
                       maleCountText.setText("Rabbit Count :" + String.valueOf(sumValues(db.loadTotalValues(new ArrayList<String>(), speciesList.get(position), farmId))));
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
                       maleCountText.setText("Dog Count :" + String.valueOf(sumValues(db.loadTotalValues(new ArrayList<String>(), speciesList.get(position), farmId))));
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
                       maleCountText.setText("Elephant Count :" + String.valueOf(sumValues(db.loadTotalValues(new ArrayList<String>(), speciesList.get(position), farmId))));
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
                         db.loadOtherBreeds(itemList, speciesItems.get(speciesSpinner.getSelectedItemPosition() - 1).getCode(), db.getSessionId());
                           updateModel();
                           collectItemNames(speciesItems.get(speciesSpinner.getSelectedItemPosition() - 1).getCode());
                           Log.d("OTHER_SPECIES", " " + String.valueOf(otherBreedList));
                           db.loadOtherBreedNames(otherBreedOptions,speciesItems.get(speciesSpinner.getSelectedItemPosition() - 1).getCode(), db.getSessionId());
                           otherBreedAdapter = new ArrayAdapter<String>(i(), android.R.layout.simple_spinner_dropdown_item, displayItems);
                           otherBreedSpinner.setAdapter(otherBreedAdapter);
                       } else if (breedTypeContainer.getVisibility() == View.VISIBLE  && breedSpinner.getSelectedItem().toString().equalsIgnoreCase("Others(All breeds)")== true) {
                           otherBreedContainer.setVisibility(View.VISIBLE);
                           // This branch is reached only for Cattle, Sheep or Pig, because only
                           // those show breedTypeContainer. For these species the breed spinner
                           // gets real items only from the breed-type listener, after a breed type
                           // has been picked. That makes the breed-type position at least 1 here,
                           // and the -1 lookup stays in range.
                           db.loadOtherBreedsByBreed(itemList, speciesItems.get(speciesSpinner.getSelectedItemPosition() - 1).getCode(),breedItems.get(breedTypeSpinner.getSelectedItemPosition() - 1).getCode(),db.getSessionId());
                           updateModel();
                           collectItemNames(speciesItems.get(speciesSpinner.getSelectedItemPosition() - 1).getCode());
                           Log.d("OTHER_SPECIES", " " + String.valueOf(otherBreedList));
                           db.loadOtherBreedNamesByBreed(otherBreedOptions,speciesItems.get(speciesSpinner.getSelectedItemPosition() - 1).getCode(), breedItems.get(breedTypeSpinner.getSelectedItemPosition() - 1).getCode(),db.getSessionId());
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
       db.loadBreedList(breedItems);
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
                       if (db.countBreedRecords(speciesItems.get(speciesSpinner.getSelectedItemPosition() - 1).getCode(),breedItems.get(position-1).getCode()) > 0) {
                           db.loadBreedTypes(speciesTypeNames, speciesItems.get(speciesSpinner.getSelectedItemPosition() - 1).getCode(), breedItems.get(position - 1).getCode(),db.getSessionId());
                           speciesTypeAdapter = new ArrayAdapter<String>(i(), android.R.layout.simple_spinner_dropdown_item, speciesTypeNames);
                           if(speciesTypeNames.size()>1) {
                               breedSpinner.setEnabled(true);
                               breedSpinner.setAdapter(speciesTypeAdapter);
                           }
                           else
                               breedSpinner.setEnabled(false);
                           if (!speciesSpinner.getSelectedItem().toString().equalsIgnoreCase("Select")) {
                               db.loadBreedNames(breedList, speciesItems.get(speciesSpinner.getSelectedItemPosition() - 1).getCode(), breedItems.get(position - 1).getCode(),db.getSessionId());
                               speciesDefinedText.setText(speciesSpinner.getSelectedItem().toString());
                           }
                       } else {
                           if (!speciesSpinner.getSelectedItem().toString().equalsIgnoreCase("Select")) {
                               db.loadBreeds(breedList,speciesItems.get(speciesSpinner.getSelectedItemPosition() - 1).getCode(),db.getSessionId());
                               speciesDefinedText.setText(speciesSpinner.getSelectedItem().toString());
                           }
                           // This fallback is used when no breed-type records exist for this
                           // species and breed type. It loads the species-wide types and attaches
                           // them without checking the size, unlike the branch above.
                           db.loadSpeciesTypes(speciesTypeNames, speciesItems.get(speciesSpinner.getSelectedItemPosition() - 1).getCode(),db.getSessionId());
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
       entryAdapter.refresh();
    View.OnClickListener onClickListener = new View.OnClickListener() {
           @Override
           public void onClick(View view) {
             switch(view.getId()) {
               case R.id.add_more:
                          entryList.add(new EmptyTotals());
                          entryAdapter.refresh();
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
      HouseholdDetails householdDetails = db.getHouseholdDetails(farmId);
        String stateCode =householdDetails.getStateCode();
        String stateName=db.getStateName(stateCode);
        householdText.setText(householdDetails.getHouseholdName());
        houseNoText.setText(householdDetails.getHouseNo());
        stateText.setText(stateName);
        String districtCode =householdDetails.getDistrictCode();
        String districtName=db.getDistrictName(districtCode);
        districtText.setText(districtName);
        // With no town code, the household is shown as rural with its block and village. Otherwise
        // it is shown as urban with its town and ward.
        if(householdDetails.getTownCode()==null){
            villageLabel.setText("Village:");
            blockLabel.setText("Block/Taluk:");
            areaTypeText.setText("Rural");
            blockText.setText(db.getBlockName(householdDetails.getBlockCode()));
            villageText.setText(db.getVillageName(householdDetails.getVillageCode()));
        }else{
            villageLabel.setText("Ward:");
            blockLabel.setText("Town:");
            areaTypeText.setText("Urban");
            blockText.setText(db.getTownName(householdDetails.getTownCode()));
            villageText.setText(db.getWardName(householdDetails.getWardCode()));
        }
        String blockCode =householdDetails.getBlockCode();
        if (blockCode == null && blockCode.trim().length()<=0) {
            areaTypeText.setText("Urban");
        }else{
                String block =db.getBlockName(blockCode);
                blockText.setText(block);
        }
       String villageCode =householdDetails.getVillageCode();
        if (villageCode != null || villageCode.trim().length()>0) {
            String village =db.getVillageName(villageCode);
            villageText.setText(village);
        }
      String townCode =householdDetails.getTownCode();
        if (townCode == null && townCode.trim().length()<=0) {
            areaTypeText.setText("Rural");
        }else{
            String town =db.getTownName(townCode);
            blockText.setText(town);
        }
        String wardCode =householdDetails.getWardCode();
        if (wardCode != null || wardCode.trim().length()>0) {
            String ward =db.getWardName(wardCode);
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
           appHelper.applyInputLimits(db,farmId,firstInput,ageInput,agricultureAndBreedingEdit,addressInput,fifthInput,forAgricultureOnlyEdit,
                   femaleRuralFirstText,femaleRuralAgeText,femaleRuralMilkText,dryEdit,femaleRuralCalvedText,femaleRuralOthersText,
                   new EditText[]{buffaloMaleAgeEdit, buffaloForBreedingOnlyEdit, buffaloAgricultureAndBreedingEdit, adultMale, adultFemale, adultTotal},
                   new EditText[]{buffaloFemaleUnderOneYearEdit, buffaloFemaleAgeEdit, buffaloFemaleInMilkEdit, buffaloFemaleDryEdit, buffaloFemaleNotCalvedOnceEdit, buffaloFemaleOthersEdit},
                   new EditText[]{maleField1,maleField2},new EditText[]{ageBelowOne, ageOneToTwo, ageTwoToThree, ageAboveThree},
                   new EditText[]{maleInputOne,maleInputTwo},
                   new EditText[]{femaleInputOne,femaleInputTwo},
                   new EditText[]{horseMaleUnderThreeYearsEdit, horseMaleCartCarriageEdit, horseMaleSportEdit},
                   new EditText[]{castrationA, castrationB, castrationC},
                   new EditText[]{maleDonkeyUnderThreeYearsEdit, maleDonkeyThreeYearsAboveEdit},
                   new EditText[]{femaleDonkeyUnderThreeYearsEdit, femaleDonkeyThreeYearsAboveEdit},
                   new EditText[]{maleCamelUnderFourYearsEdit,maleCamelFourYearsAboveEdit},
                   new EditText[]{buyA,buyB},
                   new EditText[]{deathA, deathB},
                   new EditText[]{femaleFieldOne, femaleFieldTwo},
                   new EditText[]{birthA, birthB, birthC},
                   new EditText[]{femaleValueOne, femaleValueTwo, femaleValueThree},
                   new EditText[]{gainA, gainB},
                   new EditText[]{maleAgeEdit, maleWeightEdit},
                   new EditText[]{closingA, closingB},
                   new EditText[]{maleAgeEdit, maleWeightEdit},
                   new EditText[]{closingA, closingB},
                   new EditText[]{primaryValue, rabbitFemaleEdit},
                   new EditText[]{primaryValue, rabbitFemaleEdit},
                   new EditText[]{primaryValue, rabbitFemaleEdit});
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
                      saveEntry();
                  } else if (speciesSpinner.getSelectedItem().toString().equalsIgnoreCase("Buffalo")) {
                      saveLiveStockEntry();
                  }else if(speciesSpinner.getSelectedItem().toString().equalsIgnoreCase("Goat")){
                      submitEntry();
                  } else if (speciesSpinner.getSelectedItem().toString().equalsIgnoreCase("Sheep")) {
                      saveEntry2();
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
                    saveSpeciesEntry(speciesSpinner.getSelectedItem().toString());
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
                  if(db.countEntries(farmId,speciesList.get(speciesSpinner.getSelectedItemPosition()))==0)
                      Toast.makeText(i(),"No Record Found",Toast.LENGTH_LONG).show();
                  else
                      showSpeciesDialog(speciesList.get(speciesSpinner.getSelectedItemPosition()),"Rabbit");
              }else if(speciesSpinner.getSelectedItem().toString().equalsIgnoreCase("Dog")){
                  if(db.countEntries(farmId,speciesList.get(speciesSpinner.getSelectedItemPosition()))==0)
                      Toast.makeText(i(),"No Record Found",Toast.LENGTH_LONG).show();
                  else
                      showSpeciesDialog(speciesList.get(speciesSpinner.getSelectedItemPosition()),"Dog");
              }else if(speciesSpinner.getSelectedItem().toString().equalsIgnoreCase("Elephant")){
                  if(db.countEntries(farmId,speciesList.get(speciesSpinner.getSelectedItemPosition()))==0)
                      Toast.makeText(i(),"No Record Found",Toast.LENGTH_LONG).show();
                  else
                      showSpeciesDialog(speciesList.get(speciesSpinner.getSelectedItemPosition()),"Elephant");
              }else if(speciesSpinner.getSelectedItem().toString().equalsIgnoreCase("Mules") && db.countMuleRecords(speciesList.get(speciesSpinner.getSelectedItemPosition()),farmId)>0){
                  // The dialog opens only when mule records exist. With none, the condition fails
                  // and the code moves on to the later branches.
                  showSpeciesDialog(speciesList.get(speciesSpinner.getSelectedItemPosition()),"Mules");
              } else if(speciesSpinner.getSelectedItem().toString().equalsIgnoreCase("Mule") && db.countMuleRecords(speciesList.get(speciesSpinner.getSelectedItemPosition()),farmId)>0){
                  showSpeciesDialog(speciesList.get(speciesSpinner.getSelectedItemPosition()),"Mule");
              } else if(db.countGender("Male", speciesList.get(speciesSpinner.getSelectedItemPosition()), farmId) > 0 && !speciesSpinner.getSelectedItem().toString().equalsIgnoreCase("Mules")) {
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
                // Each call to countGender runs a query, so this log line and the condition
                // together query twice.
                Log.d("FEMALECOUNT"," " + db.countGender("Female", speciesList.get(speciesSpinner.getSelectedItemPosition()), farmId));
                // Female records are listed only when at least one exists; otherwise a toast is
                // shown.
                if (db.countGender("Female", speciesList.get(speciesSpinner.getSelectedItemPosition()), farmId) > 0)
                    showSpeciesDialog3(speciesList.get(speciesSpinner.getSelectedItemPosition()), speciesSpinner.getSelectedItem().toString());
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
}
