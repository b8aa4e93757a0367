/*
 * Drives one data-entry screen whose location spinners cascade. Each selection listener reloads
 * the next list from DatabaseHelper, rebuilds its adapter with a leading "Select" row, and in edit
 * mode, or when earlier entries exist, selects a stored id once, guarded by the *SelectedOnce
 * flags. Counts read for the chosen village or ward become the next household, livestock and
 * fisheries serials, and the vacancy and yes/no radio groups show, hide and refill those serial
 * boxes. The block-two button validates, then inserts or updates the household with its serial and
 * progress rows and opens a species or summary screen; the block-three button upserts per-place
 * counts. a(Bundle) must set householdUpdate and vacancyStatus before the view is built, and
 * location updates feed formatted coordinates into two text boxes.
 */
package obtenix.app.com.livecencius;

import android.Manifest;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.IntentSender;
import android.content.pm.PackageManager;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.Handler;
import android.preference.PreferenceManager;
import android.support.v4.a.j;
import android.support.v4.a.t;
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
import android.widget.Toast;

import com.google.android.gms.common.api.Status;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.g;
import com.google.android.gms.location.h;
import com.google.android.gms.location.i;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

import obtenix.app.com.livecencius.n.TotalCalculator;
import utills.AppHelper;
import utills.CustomButtonView;
import utills.MyTextView;

/**
 * Schedule-I household entry screen. It builds a location chain: state and district, then block
 * and village when areaType is "1", or town and ward when it is "2". It numbers the
 * household with its livestock and fisheries serials and saves blocks two and three through
 * DatabaseHelper. When householdUpdate is set, the same screen edits an existing record and locks
 * the fields that identify it.
 */
public class HouseholdFormFragment extends j implements LocationListener {
	/**
	 * Set after each insert to the last id that getHouseIds fills in. The saved-data dialog hands
	 * it to the next screen as "houseid", and showPersonalDetailsDialog copies it into houseId.
	 * When that list comes back empty it keeps its previous value, which is null on a freshly
	 * built screen.
	 */
	public String lastHouseId;
	private ArrayList<String> villageNames;
	private DatabaseHelper database;
	private ArrayList<String> stateNames;
	private ArrayList<District> districtList;
	private ArrayList<Block> blockList;
	private ArrayList<String> blockNames;
	private ArrayList<String> districtNames;
	private ArrayList<Town> townList;
	private ArrayList<String> townNames;
	private ArrayList<Ward> wardList;
	private ArrayList<String> wardNames;
	private RadioGroup areaTypeGroup, blockTypeGroup;
	private RadioButton ruralButton, urbanButton,
			blockTwoRadio;
	private LinearLayout blockVillageTextsLayout, blockVillageSpinnersLayout,
			urbanTextsLayout, urbanSpinnersLayout;
	private Spinner householdTypeSpinner;
	private LinearLayout householdEntLayout, nonHouseholdEntLayout,
			fisheriesHouseholdLayout, fisheriesNonHouseholdLayout;
	private CustomButtonView block2SubmitButton;
	ArrayAdapter<String> districtAdapter, blockAdapter, villageAdapter,
			townAdapter, wardAdapter;
	/**
	 * The record being edited, read by a(Bundle) from the "householdUpdateModel" entry. Null means
	 * a new entry. Non-null turns on the once-only restores in the spinner listeners, the update
	 * branches reached through the save buttons, the refusals to switch a filled record to No, and
	 * the field locks applied at the end of the view-building method.
	 */
	HouseholdDetails householdUpdate;
	MyTextView houseTypeText;
	LocationHelper locationHelper;
	/**
	 * Carries the GPS updates started when the view is built and the network updates started from
	 * p(). This object is the listener for both, and the detach listener removes it from both at
	 * once.
	 */
	LocationManager locationManager;
	private Spinner stateSpinner, districtSpinner, blockSpinner,
			villageSpinner, townSpinner, wardSpinner;
	private ArrayList<State> stateList;
	private ArrayList<Village> villageList;
	private EditText butcherShopsEdit, meatPlantsEdit, totalHouseholdsEdit;
	private Dialog personalDetailsDialog;
	private Spinner occupationSpinner, agriculturalSpinner, educationSpinner,
			casteSpinner, annualIncomeSpinner, fishingActivitySpinner,
			poultryFarmSpinner;
	private RadioGroup availingGroup;
	private RadioButton availingYesRadio, availingNoRadio;
	private CustomButtonView personalDetailsSubmitButton;
	private ArrayList<OccupationItem> occupationList;
	private ArrayList<String> occupationNames;
	private ArrayList<AgriculturalHoldingOption> agriculturalList;
	private ArrayList<String> agriculturalNames;
	private ArrayList<EducationItem> educationList;
	private ArrayList<String> educationNames;
	private ArrayList<CasteItem> casteList;
	private ArrayList<String> casteNames;
	private ArrayList<AnnualIncomeItem> annualIncomeList;
	private ArrayList<String> annualIncomeNames;
	private ArrayList<FishingActivity> fishingActivityList;
	private CustomButtonView block3SubmitButton, schedule3Button;
	private LinearLayout block2Container, block3Layout;
	private EditText houseNumberEdit, householdSerialEdit, headNameEdit,
			householdHentEdit, nonHouseholdEdit, fisheriesHouseholdEdit,
			fisheriesNonHouseholdEdit, aadharEdit, livestockBeneficiaryEdit,
			livestockInsuranceEdit, livestockBiometricEdit, mobileLandlineEdit;
	private String poultryFarmCode;
	private String fishingCode;
	private EditText strayDogsEdit, maleDogsEdit, femaleDogsEdit,
			totalDogsEdit, registeredSlaughterEdit, unregisteredSlaughterEdit;
	private String scheduleOneId;
	private EditText stdEdit, landlineEdit;
	private RelativeLayout stateContainer, districtContainer, blockContainer,
			villageContainer, townContainer, wardContainer;
	private ViewGroup footerContainer;
	/**
	 * Built at most once by setupLocationClient. The null check there keeps the two calls that p()
	 * can make, and every later call to p(), from building a second client or starting a second
	 * settings check.
	 */
	private com.google.android.gms.common.api.c locationClient;
	private SavedLocation savedLocation;
	private EditText latitudeEdit, longitudeEdit;
	private String appVersion;
	private RadioGroup vacancyGroup;
	private RadioButton vacantRadio, lockedRadio, occupiedRadio;
	private ArrayList<String> fishingActivityNames;
	private ArrayList<PoultryFarmItem> poultryList;
	private ArrayList<String> poultryNames;
	private RadioGroup blockYesNoGroup, fisheriesYesNoGroup;
	private RadioButton yesRadio, noRadio, fisheriesYesRadio, fisheriesNoRadio;
	private ArrayList<Object> livestockList;
	private LinearLayout totalHouseholdsLayout;
	private AppHelper alertHelper;
	/**
	 * Filled by loadRecentEntries for the current chain, both when the view is built and on each
	 * area-type change. When a reload leaves the list empty, lastEntry keeps the value it had,
	 * possibly from the other chain.
	 */
	private ArrayList<LocationRef> recentEntries;
	private LocationRef lastEntry;
	/**
	 * Changes only through areaTypeGroup, so it must agree with which spinner layouts are visible.
	 * The save handlers test only for "1", so every other value runs their ward branches. The
	 * yes/no listeners follow the same rule when they pick village or ward counts.
	 */
	private String areaType = "1";
	/**
	 * "1" for a household and "2" for a non-household. The household-type listener sets it, and
	 * the occupied branch can set "2". It selects which serial boxes the counts are written into,
	 * which boxes block two reads, and which per-type serial row is updated.
	 */
	private String householdTypeFlag = "1";
	/**
	 * Ids picked in the personal-details dialog. Its spinners have no "Select" row, so each is set
	 * from list.get(position) as soon as that dialog's adapters deliver a selection.
	 */
	String houseId = "", occupationId = "", agriculturalId = "",
			educationId = "", casteId = "", annualIncomeId = "";
	String availingFlag = "yes";
	/**
	 * Stamp passed to every insert and update. It is set once when the view is built, so a screen
	 * kept open stamps later saves with that earlier time until showPersonalDetailsDialog replaces
	 * it.
	 */
	String todayDate = "";
	/**
	 * scheduleOneCount is read once while the view is built. The schedule-three handler calls
	 * getScheduleOneCount again when tapped, so this copy does not gate that button.
	 */
	private int scheduleOneCount = 0, scheduleNextCount = 0;
	/**
	 * Shared between the block-two handler and its dialog callbacks, which read them when a button
	 * is pressed. The rural progress insert also passes wardCode as its last argument, and the
	 * rural path does not reset wardCode.
	 */
	private String villageCode = null;
	private String wardCode = null;
	/**
	 * The yes/no answers saved with the household. The two yes/no listeners set them,
	 * applyVacantState and the vacant branches force "no", and the occupied paths force "yes".
	 */
	private String livestockAvailing = "yes";
	private String fisheriesAvailing = "yes";
	/**
	 * Chosen in the block-two handler and read later by its dialog callbacks. Each click resets
	 * them to null before resolving them again.
	 */
	String stateCode = null, districtCode = null, blockCode = null,
			headHentCount = null, fisheriesCount = null, townCode = null;
	/**
	 * Each flag stays 0 until its spinner listener or helper has run once. While it is 0, the
	 * edited record's place, or a recent entry's, is selected for that spinner. Setting it to 1
	 * stops that restore, so user picks afterwards are not overridden by the record.
	 */
	private int districtSelectedOnce = 0, blockSelectedOnce = 0,
			villageSelectedOnce = 0, townSelectedOnce = 0,
			wardSelectedOnce = 0, householdPanelShown = 0,
			nonHouseholdPanelShown = 0;
	/**
	 * Null until the first location fix reaches onLocationChanged. The saves wrap them in
	 * String.valueOf, so a save made before any fix stores the text "null" for both.
	 */
	private String latitude = null, longitude = null;
	/**
	 * "o", "l" or "v", matching the occupied, locked and vacant radios. The vacancy listener and
	 * a(Bundle) set it, and the save dialogs send "v" to SummaryPageFragment instead of
	 * LiveStockSpeciesFragment.
	 */
	private String vacancyStatus = "o";

	/**
	 * Turns a coordinate in Location.FORMAT_MINUTES into a degree/minute text.
	 */
	private String formatCoordinate(String coordinate, int direction) {
		// Example input "12:34.56789". The steps below turn it into degrees, sep3, minutes, sep1
		// and two digits of the minute fraction.
		String actualValue;
		String sep1 = Character.toString((char) 39);
		String sep2 = Character.toString((char) 34);
		String sep3 = Character.toString((char) 176);
		// With "12:34.56789" the first colon becomes sep3, the second replaceFirst finds no colon,
		// and the point becomes sep1. The text is now 12, sep3, 34, sep1, 56789. A negative input
		// keeps its minus sign in front of the degrees.
		coordinate = coordinate.replaceFirst("\\:", sep3)
				.replaceFirst("\\:", sep1).replace(".", sep1);
		String text2;
		// Let p be the index that indexOf returns. The cut point is p + 1 + direction. With p = 5,
		// direction 8 and length 11, that gives 14, which is not below 11, so the whole text is
		// kept. A shorter cut keeps direction characters after the found one.
		int position = coordinate.indexOf("'");
		position = position + 1 + direction;
		if (position < coordinate.length()) {
			text2 = coordinate.substring(0, position);
		} else {
			text2 = coordinate;
		}
		text2 = text2 + sep2;
		// LL[0] holds the degrees, sep3 and the minutes, and LL[1] holds the fraction digits
		// followed by the sep2 just appended. If the input had no point, no sep1 exists, LL has a
		// single element and LL[1] throws. onLocationChanged catches and logs that.
		String[] LL = text2.split(sep1);
		// Keeps the first two fractional digits and puts a point after them. "736\"" gives "73."
		// and "7361\"" gives "73.6". With fewer than three digits only the digits present are
		// kept.
		int position2 = Math.min(2, LL[1].length() - 1);
		String lon_min = LL[1].substring(0, position2) + "." + LL[1].substring(position2, Math.max(position2, LL[1].length() - 2));
		actualValue = LL[0] + sep1 + lon_min;
		// Only val[0] is returned. For the example, "56.78" was built as lon_min, and the split
		// drops ".78", so the result is 12, sep3, 34, sep1, 56 with no point in it.
		String[] val = actualValue.split("\\" + ".");
		actualValue = val[0];
		return actualValue;
	}

	/**
	 * Runs its body only while locationClient is null. The builder chain registers two callbacks,
	 * and e() is called on the result right after b(). A LocationRequest configured through
	 * a(100), a(1000L) and b(1000L) is then wrapped by h.a and passed on the last statement, whose
	 * result callback acts on only one status code.
	 */
	private void setupLocationClient() {
		if (locationClient == null) {
			locationClient = new com.google.android.gms.common.api.c.a(i()).a(g.a)
					.a(new com.google.android.gms.common.api.c.b() {
						@Override
						public void a(int cause) {
							locationClient.e();
							if (savedLocation != null && savedLocation.canGetLocation()) {
							}
						}

						@Override
						public void a(Bundle connectionHint) {
						}
					}).a(new com.google.android.gms.common.api.c.c_2() {
						@Override
						public void a(com.google.android.gms.common.a_2 result) {
							// Logs result.c() under "Location error". Nothing is retried from this
							// callback, and locationClient keeps the object already assigned.
							Log.d("Location error", "Location error " + result.c());
						}
					}).b();
			locationClient.e();

			LocationRequest locationRequest = LocationRequest.a();
			locationRequest.a(100);
			locationRequest.a(1000L);
			locationRequest.b(1000L);
			h.a builder = new h.a().a(locationRequest);
			builder.a(true);

			g.d.a(locationClient, builder.a()).a(new com.google.android.gms.common.api.h<i>() {
				@Override
				public void a(i result) {
					Status status = result.e();
					// Only code 6 leads to an action. Every other code, whatever it is, falls to
					// the empty default and nothing further happens on this path.
					switch (status.f()) {
					case 6:
						// location settings must be turned on by the user
						try {
							// Any SendIntentException is swallowed. If this call cannot go ahead,
							// the screen carries on without it and nothing is logged.
							status.a(i(), 199);
						} catch (IntentSender.SendIntentException e) {
						}
						break;
					default:
						break;
					}
				}
			});
		}
	}

	/**
	 * Empties the nine block-three inputs, the dog total and the total-households box included,
	 * and leaves block-two fields alone. The village and ward listeners call it on every pick, so
	 * figures typed for one place do not carry over to another. Saved figures come back only
	 * through loadHousehold when block three is opened.
	 */
	public void clearTextFields() {
		strayDogsEdit.setText(null);
		maleDogsEdit.setText(null);
		femaleDogsEdit.setText(null);
		totalDogsEdit.setText(null);
		registeredSlaughterEdit.setText(null);
		unregisteredSlaughterEdit.setText(null);
		butcherShopsEdit.setText(null);
		meatPlantsEdit.setText(null);
		totalHouseholdsEdit.setText(null);
	}

	public void applyLockedState() {
	}

	/**
	 * Builds the whole screen in one pass. It binds views, seeds lists and default radios before
	 * their listeners exist, registers every listener, loads states, preselects the session state
	 * and district, copies an edited record into the form, then locks identifying fields and
	 * starts location updates. Almost all of this sits in one try whose catch is empty, so a throw
	 * midway leaves the later listeners unregistered, while the locks and the location setup after
	 * the try still run.
	 */
	@Override
	public View a(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.activity_household, container, false);
		latitudeEdit = (EditText) view.findViewById(R.id.latitude_edit);
		longitudeEdit = (EditText) view.findViewById(R.id.longitude_edit);
		footerContainer = (ViewGroup) view.findViewById(R.id.footer);
		// If the package lookup throws, appVersion stays null and every insert and update passes
		// null as the version.
		try {
			appVersion = i().getPackageManager().getPackageInfo(
					i().getPackageName(), 0).versionName;
		} catch (Exception e) {
			e.printStackTrace();
		}
		try {
			// A millisecond stamp in day-month-year order. showPersonalDetailsDialog later
			// overwrites todayDate with a date-only text, and saves made after that use the
			// shorter form.
			SimpleDateFormat output = new SimpleDateFormat("dd-MM-yyyy HH:mm:ss.SSS");
			todayDate = output.format(new Date());
			alertHelper = new AppHelper(i());
			LiveCenciusActivity.setStatusText("SCHEDULE-I");
			houseTypeText = (MyTextView) view.findViewById(R.id.house_non_house_text);
			stateContainer = (RelativeLayout) view.findViewById(R.id.state_container);
			districtContainer = (RelativeLayout) view.findViewById(R.id.district_container);
			blockContainer = (RelativeLayout) view.findViewById(R.id.block_container);
			villageContainer = (RelativeLayout) view.findViewById(R.id.village_container);
			townContainer = (RelativeLayout) view.findViewById(R.id.town_container);
			wardContainer = (RelativeLayout) view.findViewById(R.id.ward_container);
			totalHouseholdsLayout = (LinearLayout) view.findViewById(R.id.total_no_households_in_the_village_ward_layout);
			stateSpinner = (Spinner) view.findViewById(R.id.state_spinner);
			districtSpinner = (Spinner) view.findViewById(R.id.district_spinner);
			areaTypeGroup = (RadioGroup) view.findViewById(R.id.radiogrp);
			ruralButton = (RadioButton) view.findViewById(R.id.basic_shg_training_yes_button);
			urbanButton = (RadioButton) view.findViewById(R.id.basic_shg_training_no_button);
			blockVillageTextsLayout = (LinearLayout) view.findViewById(R.id.block_village_texts_layout);
			blockVillageSpinnersLayout = (LinearLayout) view.findViewById(R.id.block_village_spinners_layout);
			urbanTextsLayout = (LinearLayout) view.findViewById(R.id.urban_texts_layout);
			urbanSpinnersLayout = (LinearLayout) view.findViewById(R.id.urban_spinners_layout);
			blockSpinner = (Spinner) view.findViewById(R.id.block_spinner);
			villageSpinner = (Spinner) view.findViewById(R.id.village_spinner);
			townSpinner = (Spinner) view.findViewById(R.id.urban_town_spinner);
			wardSpinner = (Spinner) view.findViewById(R.id.urban_ward_spinner);
			householdTypeSpinner = (Spinner) view.findViewById(R.id.householdtype_spinner);
			householdEntLayout = (LinearLayout) view.findViewById(R.id.household_HENT_layout);
			nonHouseholdEntLayout = (LinearLayout) view.findViewById(R.id.non_household_ENT_INST_layout);
			fisheriesHouseholdLayout = (LinearLayout) view.findViewById(R.id.fishries_household_HENT_layout);
			fisheriesNonHouseholdLayout = (LinearLayout) view.findViewById(R.id.fishries_non_household_ENT_INST_layout);
			/* SCHEDULE TWO */
			houseNumberEdit = (EditText) view.findViewById(R.id.housenumber_with_names);
			householdSerialEdit = (EditText) view.findViewById(R.id.housenumber_with_names_serial_no);
			// Household serials come only from database counts or the edited record. Nothing in
			// this class enables this box again.
			householdSerialEdit.setEnabled(false);
			headNameEdit = (EditText) view.findViewById(R.id.name_of_head_edit);
			householdHentEdit = (EditText) view.findViewById(R.id.household_HENT_layout_edit);
			nonHouseholdEdit = (EditText) view.findViewById(R.id.non_household_layout_edit);
			fisheriesHouseholdEdit = (EditText) view.findViewById(R.id.fishries_household_HENT_layout_edit);
			fisheriesNonHouseholdEdit = (EditText) view.findViewById(R.id.fishries_non_household__layout_edit);
			aadharEdit = (EditText) view.findViewById(R.id.name_of_aadhar_edit);
			livestockBeneficiaryEdit = (EditText) view.findViewById(R.id.beneficiary_id_for_livestock_edit);
			livestockInsuranceEdit = (EditText) view.findViewById(R.id.insurance_id_for_live_Stock_edit);
			livestockBiometricEdit = (EditText) view.findViewById(R.id.biometric_id_for_livestock_edit);
			mobileLandlineEdit = (EditText) view.findViewById(R.id.mobile_landline_no_edit);
			block2SubmitButton = (CustomButtonView) view.findViewById(R.id.block_two_submit_button);
			strayDogsEdit = (EditText) view.findViewById(R.id.stray_dogs_edit);
			maleDogsEdit = (EditText) view.findViewById(R.id.male_dogs_edit);
			femaleDogsEdit = (EditText) view.findViewById(R.id.female_dogs_edit);
			totalDogsEdit = (EditText) view.findViewById(R.id.total_edit);
			registeredSlaughterEdit = (EditText) view.findViewById(R.id.registered_edit);
			unregisteredSlaughterEdit = (EditText) view.findViewById(R.id.unregistered_edit);
			butcherShopsEdit = (EditText) view.findViewById(R.id.number_of_buther_shops_edit);
			meatPlantsEdit = (EditText) view.findViewById(R.id.number_of_meat_processing_plants_edit);
			stdEdit = (EditText) view.findViewById(R.id.std_edit);
			landlineEdit = (EditText) view.findViewById(R.id.landline_no_edit);
			// linkSums ties the male and female dog inputs to totalDogsEdit. Block three saves
			// whatever totalDogsEdit holds and does not check it.
			TotalCalculator sums = new TotalCalculator();
			sums.linkSums(maleDogsEdit, femaleDogsEdit, totalDogsEdit);
			blockTypeGroup = (RadioGroup) view.findViewById(R.id.blockradiogrp);
			block3Layout = (LinearLayout) view.findViewById(R.id.block_three_layout);
			block2Container = (LinearLayout) view.findViewById(R.id.block_two_container);
			blockTwoRadio = (RadioButton) view.findViewById(R.id.block_two);
			block3SubmitButton = (CustomButtonView) view.findViewById(R.id.block_three_submit_button);
			totalHouseholdsEdit = (EditText) view.findViewById(R.id.total_no_households_in_the_village_ward);
			schedule3Button = (CustomButtonView) view.findViewById(R.id.schedule_three_button);
			database = new DatabaseHelper(i());
			// The id getUserId returns now is stored as creator on inserted households and
			// block-three rows. The serial and progress rows call getUserId again at save time
			// instead.
			scheduleOneId = database.getUserId();
			scheduleOneCount = database.getScheduleOneCount();
			scheduleNextCount = scheduleOneCount + 1;
			occupationList = new ArrayList<OccupationItem>();
			agriculturalList = new ArrayList<AgriculturalHoldingOption>();
			educationList = new ArrayList<EducationItem>();
			casteList = new ArrayList<CasteItem>();
			annualIncomeList = new ArrayList<AnnualIncomeItem>();
			fishingActivityList = new ArrayList<FishingActivity>();
			poultryList = new ArrayList<PoultryFarmItem>();
			livestockList = new ArrayList<Object>();
			stateList = new ArrayList<State>();
			districtList = new ArrayList<District>();
			blockList = new ArrayList<Block>();
			blockNames = new ArrayList<String>();
			villageList = new ArrayList<Village>();
			villageNames = new ArrayList<String>();
			townList = new ArrayList<Town>();
			townNames = new ArrayList<String>();
			wardList = new ArrayList<Ward>();
			wardNames = new ArrayList<String>();
			recentEntries = new ArrayList<LocationRef>();
			// areaTypeGroup has no listener yet, so checking Rural here only sets the button
			// state, and areaType already holds "1". The ternary below therefore always asks for
			// rural entries.
			ruralButton.setChecked(true);
			// Rural is the default chain, so recent entries are loaded for "1". lastEntry
			// becomes the last of them and later serves as the fallback when district, block,
			// village, town and ward are preselected.
			database.loadRecentEntries(recentEntries, ruralButton.isChecked() ? "1" : "2");
			// With no recent entry, lastEntry stays null, and every recent-entry fallback in the
			// spinner listeners and in the find*Index methods is skipped.
			if (recentEntries.size() > 0) {
				lastEntry = recentEntries.get(recentEntries.size() - 1);
			}
			blockYesNoGroup = (RadioGroup) view.findViewById(R.id.blockradiogrp_yesno);
			fisheriesYesNoGroup = (RadioGroup) view.findViewById(R.id.fishries_blockradiogrp_yesno);
			yesRadio = (RadioButton) view.findViewById(R.id.yes_radio);
			noRadio = (RadioButton) view.findViewById(R.id.no_radio);
			fisheriesYesRadio = (RadioButton) view.findViewById(R.id.fishries_yes_radio);
			fisheriesNoRadio = (RadioButton) view.findViewById(R.id.fishries_no_radio);
			// Both Yes buttons are checked before their groups get listeners (the fisheries one
			// just below, the livestock one near the end), so no serial lookup runs here. Serials
			// are first filled when a village, ward or household type is picked.
			fisheriesYesRadio.setChecked(true);
			yesRadio.setChecked(true);
			// The four livestock and fisheries serial boxes stay disabled throughout. Their text
			// comes from counts, from the edited record, or is cleared when a section is hidden.
			fisheriesHouseholdEdit.setEnabled(false);
			fisheriesNonHouseholdEdit.setEnabled(false);
			householdHentEdit.setEnabled(false);
			nonHouseholdEdit.setEnabled(false);
			vacancyGroup = (RadioGroup) view.findViewById(R.id.vacantlockedoccupiedradiogrp);
			vacantRadio = (RadioButton) view.findViewById(R.id.vacantRdbtn);
			lockedRadio = (RadioButton) view.findViewById(R.id.lockedRdBtn);
			occupiedRadio = (RadioButton) view.findViewById(R.id.occupiedRdBtn);
			// Yes shows the fisheries section matching the household type and fills its serial. No
			// hides and clears it, unless an edited, non-vacant record already has fishery rows.
			// Buttons checked by code after this point also run this listener, so the vacancy
			// handlers and the delayed edit-mode block below re-run these lookups.
			fisheriesYesNoGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
				@Override
				public void onCheckedChanged(RadioGroup group, int checkedId) {
					if (checkedId == R.id.fishries_yes_radio) {
						fisheriesAvailing = "yes";
						// The spinner text picks which section is shown, while the nested tests
						// use householdTypeFlag. When a vacant status has left the flag behind the
						// shown type, the section appears but no serial is written into it.
						if (householdTypeSpinner.getSelectedItem().toString().equalsIgnoreCase("Household")) {
							fisheriesHouseholdLayout.setVisibility(View.VISIBLE);
							try {
								if (areaType.equalsIgnoreCase("1")) {
									if (householdTypeFlag.equalsIgnoreCase("1")) {
										if (householdUpdate == null) {
											// A new entry's serial is the village count plus one,
											// whichever branch runs: "0" gives 1 and "4" gives 5.
											// With the village spinner on "Select", get(-1)
											// throws, and the catch leaves the box as it was. A
											// count that is not a number throws
											// NumberFormatException into the same catch.
											String villageId = villageList.get(villageSpinner.getSelectedItemPosition() - 1).getId();
											String serialCount = database.getVillageFisheriesCount("ls_census_household", villageId);
											if (serialCount.equalsIgnoreCase("0")) {
												int count = Integer.parseInt(serialCount) + 1;
												fisheriesHouseholdEdit.setText(String.valueOf(count));
											} else {
												int count = Integer.parseInt(serialCount) + 1;
												fisheriesHouseholdEdit.setText(String.valueOf(count));
											}
										} else {
											// In edit mode the record's stored serial is put back
											// instead of a new count, through the rural fill
											// method.
											fillFisheriesSerials();
										}
									}
								} else if (householdTypeFlag.equalsIgnoreCase("1")) {
									if (householdUpdate == null) {
										// Same rule as the village branch, counted per ward
										// through getWardFisheriesCount.
										String wardId = wardList.get(wardSpinner.getSelectedItemPosition() - 1).getId();
										String serialCount = database.getWardFisheriesCount("ls_census_household", wardId);
										if (serialCount.equalsIgnoreCase("0")) {
											int count = Integer.parseInt(serialCount) + 1;
											fisheriesHouseholdEdit.setText(String.valueOf(count));
										} else {
											int count = Integer.parseInt(serialCount) + 1;
											fisheriesHouseholdEdit.setText(String.valueOf(count));
										}
									} else {
										fillWardSerials();
									}
								}
							} catch (Exception e) {
								Log.d("EXCPETION", "" + e);
							}
						} else {
							// The edit box is shown as well as its layout, because the vacant
							// paths hide the box separately from the layout.
							fisheriesNonHouseholdLayout.setVisibility(View.VISIBLE);
							fisheriesNonHouseholdEdit.setVisibility(View.VISIBLE);
							try {
								// Here the urban branch acts only for a new non-household entry.
								// An urban edit of a non-household record neither counts nor
								// restores, so the box keeps its current text.
								if (areaType.equalsIgnoreCase("1")) {
									if (householdTypeFlag.equalsIgnoreCase("2")) {
										if (householdUpdate == null) {
											String villageId = villageList.get(villageSpinner.getSelectedItemPosition() - 1).getId();
											String serialCount = database.getVillageFisheriesCount("ls_census_household", villageId);
											if (serialCount.equalsIgnoreCase("0")) {
												int count = Integer.parseInt(serialCount) + 1;
												fisheriesNonHouseholdEdit.setText(String.valueOf(count));
											} else {
												int count = Integer.parseInt(serialCount) + 1;
												fisheriesNonHouseholdEdit.setText(String.valueOf(count));
											}
										} else {
											fillFisheriesSerials();
										}
									}
								} else if (householdTypeFlag.equalsIgnoreCase("2") && householdUpdate == null) {
									String wardId = wardList.get(wardSpinner.getSelectedItemPosition() - 1).getId();
									String serialCount = database.getWardFisheriesCount("ls_census_household", wardId);
									if (serialCount.equalsIgnoreCase("0")) {
										int count = Integer.parseInt(serialCount) + 1;
										fisheriesNonHouseholdEdit.setText(String.valueOf(count));
									} else {
										int count = Integer.parseInt(serialCount) + 1;
										fisheriesNonHouseholdEdit.setText(String.valueOf(count));
									}
								}
							} catch (Exception e) {
								Log.d("EXCPETION", " " + e);
							}
						}
					} else if (checkedId == R.id.fishries_no_radio) {
						fisheriesAvailing = "no";
						// An edited, non-vacant record with fishery rows cannot be switched to No.
						// The flag returns to "yes", and checking the Yes button runs this
						// listener again through its Yes branch before the message appears.
						if (householdUpdate != null
								&& database.getFisheryRecordCount(householdUpdate.getHouseId()) > 0
								&& !vacantRadio.isChecked()) {
							fisheriesAvailing = "yes";
							fisheriesNoRadio.setChecked(false);
							fisheriesYesRadio.setChecked(true);
							alertHelper.showMessageDialog("Entry is filled for fishery. It cannot be selected No");
						} else if (householdTypeSpinner.getSelectedItem().toString().equalsIgnoreCase("Household")) {
							// Hiding matters at save time. With the section hidden, block two
							// takes the fisheries serial from getVillageFisheriesSerial or
							// getWardFisheriesSerial instead of from this box.
							fisheriesHouseholdLayout.setVisibility(View.GONE);
							if (householdUpdate == null) {
								fisheriesHouseholdEdit.setText(null);
							} else {
								fisheriesHouseholdEdit.setText(null);
							}
						} else {
							fisheriesNonHouseholdLayout.setVisibility(View.GONE);
							fisheriesNonHouseholdEdit.setVisibility(View.GONE);
							if (householdUpdate == null) {
								fisheriesNonHouseholdEdit.setText(null);
							} else {
								fisheriesNonHouseholdEdit.setText(null);
							}
						}
					}
				}
			});
			initDefaults();
			// The schedule-three button starts hidden. When tapped, its handler requires at least
			// one schedule-one row before opening the personal-details dialog, and otherwise shows
			// a toast.
			schedule3Button.setVisibility(View.GONE);
			schedule3Button.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					if (database.getScheduleOneCount() > 0) {
						showPersonalDetailsDialog();
					} else {
						Toast.makeText(i(), "Please submit the schedule 1 details", Toast.LENGTH_LONG).show();
					}
				}
			});
			// Block three is saved per place. Ids come only from spinners not on "Select" and stay
			// null otherwise. The seven count inputs are checked in a fixed order and the first
			// empty one is reported. The row is then inserted when none exists for the village, or
			// updated. The total households and the dog total are passed as typed and not checked.
			block3SubmitButton.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					try {
						if (areaType.equalsIgnoreCase("1")) {
							String stateId = null;
							String districtId = null;
							String blockId = null;
							String villageId = null;
							// Spinner row minus one is the list index, because each populate
							// method puts "Select" in row 0. For example, row 3 reads
							// stateList.get(2).
							if (!stateSpinner.getSelectedItem().toString().equalsIgnoreCase("Select")) {
								stateId = stateList.get(stateSpinner.getSelectedItemPosition() - 1).getId();
							}
							if (!districtSpinner.getSelectedItem().toString().equalsIgnoreCase("Select")) {
								districtId = districtList.get(districtSpinner.getSelectedItemPosition() - 1).getId();
							}
							if (!blockSpinner.getSelectedItem().toString().equalsIgnoreCase("Select")) {
								blockId = blockList.get(blockSpinner.getSelectedItemPosition() - 1).getId();
							}
							if (!villageSpinner.getSelectedItem().toString().equalsIgnoreCase("Select")) {
								villageId = villageList.get(villageSpinner.getSelectedItemPosition() - 1).getId();
							}
							String totalHouseholds = totalHouseholdsEdit.getText().toString().trim();
							// Only this rural path moves focus to the empty input. The urban path
							// below shows its messages without requestFocus.
							if (strayDogsEdit.getText().toString().trim().length() == 0) {
								strayDogsEdit.requestFocus();
								alertHelper.showTitledDialog(a(R.string.app_name),
										"Please enter no of stray cattle");
							} else if (maleDogsEdit.getText().toString().trim().length() == 0) {
								maleDogsEdit.requestFocus();
								alertHelper.showTitledDialog(a(R.string.app_name),
										"Please enter no of male dogs");
							} else if (femaleDogsEdit.getText().toString().trim().length() == 0) {
								femaleDogsEdit.requestFocus();
								alertHelper.showTitledDialog(a(R.string.app_name),
										"Please enter no of female dogs");
							} else if (registeredSlaughterEdit.getText().toString().trim().length() == 0) {
								registeredSlaughterEdit.requestFocus();
								alertHelper.showTitledDialog(a(R.string.app_name),
										"Please enter no of registered slaughter houses");
							} else if (unregisteredSlaughterEdit.getText().toString().trim().length() == 0) {
								unregisteredSlaughterEdit.requestFocus();
								alertHelper.showTitledDialog(a(R.string.app_name),
										"Please enter no of unregistered slaughter houses");
							} else if (butcherShopsEdit.getText().toString().trim().length() == 0) {
								butcherShopsEdit.requestFocus();
								alertHelper.showTitledDialog(a(R.string.app_name),
										"Please enter no of butcher shops");
							} else if (meatPlantsEdit.getText().toString().trim().length() == 0) {
								meatPlantsEdit.requestFocus();
								alertHelper.showTitledDialog(a(R.string.app_name),
										"Please enter no of meat processing plants");
							} else {
								// The existence check is keyed by village alone, so there is one
								// block-three row per village. The update call passes no state,
								// district, block, creator or date, only areaType, the village id,
								// the figures, the total and the version.
								if (database.countBlockThreeByVillage(villageId) == 0) {
									// The location arguments run state, district, block, town,
									// ward, village. Here block and village are filled and town
									// and ward are null. They are followed by the eight figures,
									// the creator, todayDate, a null, the total, "inprogress", "0"
									// and the version.
									database.insertBlockThree(areaType, stateId, districtId,
											blockId, null, null, villageId,
											strayDogsEdit.getText().toString().trim(),
											maleDogsEdit.getText().toString().trim(),
											femaleDogsEdit.getText().toString().trim(),
											totalDogsEdit.getText().toString().trim(),
											registeredSlaughterEdit.getText().toString().trim(),
											unregisteredSlaughterEdit.getText().toString().trim(),
											butcherShopsEdit.getText().toString().trim(),
											meatPlantsEdit.getText().toString().trim(),
											scheduleOneId, todayDate, null, totalHouseholds,
											"inprogress", "0", appVersion);
								} else {
									database.updateBlockThree(areaType, villageId,
											strayDogsEdit.getText().toString().trim(),
											maleDogsEdit.getText().toString().trim(),
											femaleDogsEdit.getText().toString().trim(),
											totalDogsEdit.getText().toString().trim(),
											registeredSlaughterEdit.getText().toString().trim(),
											unregisteredSlaughterEdit.getText().toString().trim(),
											butcherShopsEdit.getText().toString().trim(),
											meatPlantsEdit.getText().toString().trim(),
											totalHouseholds, appVersion);
								}
								strayDogsEdit.requestFocus();
								Toast.makeText(i(), a(R.string.data_saved_successfully), Toast.LENGTH_LONG).show();
							}
						} else {
							// Same steps for town and ward. The block and village slots of
							// insertBlockThree get null, and the update is keyed by ward.
							String stateId = null;
							String districtId = null;
							String townId = null;
							String wardId = null;
							if (!stateSpinner.getSelectedItem().toString().equalsIgnoreCase("Select")) {
								stateId = stateList.get(stateSpinner.getSelectedItemPosition() - 1).getId();
							}
							if (!districtSpinner.getSelectedItem().toString().equalsIgnoreCase("Select")) {
								districtId = districtList.get(districtSpinner.getSelectedItemPosition() - 1).getId();
							}
							if (!townSpinner.getSelectedItem().toString().equalsIgnoreCase("Select")) {
								townId = townList.get(townSpinner.getSelectedItemPosition() - 1).getId();
							}
							if (!wardSpinner.getSelectedItem().toString().equalsIgnoreCase("Select")) {
								wardId = wardList.get(wardSpinner.getSelectedItemPosition() - 1).getId();
							}
							String totalHouseholds = totalHouseholdsEdit.getText().toString().trim();
							if (strayDogsEdit.getText().toString().trim().length() == 0) {
								alertHelper.showTitledDialog(a(R.string.app_name),
										"Please enter no of stray dogs");
							} else if (maleDogsEdit.getText().toString().trim().length() == 0) {
								alertHelper.showTitledDialog(a(R.string.app_name),
										"Please enter no of male dogs");
							} else if (femaleDogsEdit.getText().toString().trim().length() == 0) {
								alertHelper.showTitledDialog(a(R.string.app_name),
										"Please enter no of female dogs");
							} else if (registeredSlaughterEdit.getText().toString().trim().length() == 0) {
								alertHelper.showTitledDialog(a(R.string.app_name),
										"Please enter no of registered slaughter houses");
							} else if (unregisteredSlaughterEdit.getText().toString().trim().length() == 0) {
								alertHelper.showTitledDialog(a(R.string.app_name),
										"Please enter no of unregistered slaughter houses");
							} else if (butcherShopsEdit.getText().toString().trim().length() == 0) {
								alertHelper.showTitledDialog(a(R.string.app_name),
										"Please enter no of butcher shops");
							} else if (meatPlantsEdit.getText().toString().trim().length() == 0) {
								alertHelper.showTitledDialog(a(R.string.app_name),
										"Please enter no of meat processing plants");
							} else {
								// Keyed by ward alone, giving one block-three row per ward, as the
								// rural path keeps one per village.
								if (database.countBlockThreeByWard(wardId) == 0) {
									database.insertBlockThree(areaType, stateId, districtId,
											null, townId, wardId, null,
											strayDogsEdit.getText().toString().trim(),
											maleDogsEdit.getText().toString().trim(),
											femaleDogsEdit.getText().toString().trim(),
											totalDogsEdit.getText().toString().trim(),
											registeredSlaughterEdit.getText().toString().trim(),
											unregisteredSlaughterEdit.getText().toString().trim(),
											butcherShopsEdit.getText().toString().trim(),
											meatPlantsEdit.getText().toString().trim(),
											scheduleOneId, todayDate, null, totalHouseholds,
											"inprogress", "0", appVersion);
								} else {
									database.updateBlockThree(areaType, wardId,
											strayDogsEdit.getText().toString().trim(),
											maleDogsEdit.getText().toString().trim(),
											femaleDogsEdit.getText().toString().trim(),
											totalDogsEdit.getText().toString().trim(),
											registeredSlaughterEdit.getText().toString().trim(),
											unregisteredSlaughterEdit.getText().toString().trim(),
											butcherShopsEdit.getText().toString().trim(),
											meatPlantsEdit.getText().toString().trim(),
											totalHouseholds, appVersion);
								}
								Toast.makeText(i(), "Data Saved Succesfully", Toast.LENGTH_LONG).show();
							}
						}
					} catch (Exception e) {
						// Any failure, such as get(-1) on an unselected list or a database error,
						// is only logged. No message tells the user that nothing was saved.
						Log.d("EXCEPTION", " " + e);
					}
				}
			});
			// Each path resolves codes, chooses where the livestock and fisheries serials come
			// from, then branches on whether a row with the same place, type and house number
			// exists. If one does, it offers to edit that row; if not, it checks the location
			// spinners and validateForm and inserts. Edit mode has no separate path and reaches
			// updateHousehold only through that existence check.
			block2SubmitButton.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					try {
						if (areaType.equalsIgnoreCase("1")) {
							// The codes are fields that the dialog callbacks below read later.
							// They are reset first so that a code left from an earlier click, or
							// from the urban chain, cannot reach this save.
							stateCode = null;
							districtCode = null;
							blockCode = null;
							villageCode = null;
							headHentCount = null;
							fisheriesCount = null;
							if (!stateSpinner.getSelectedItem().toString().equalsIgnoreCase("Select")) {
								stateCode = stateList.get(stateSpinner.getSelectedItemPosition() - 1).getId();
							}
							// An empty list leaves the code null instead of reading get(-1).
							if (districtList != null && districtList.size() > 0
									&& !districtSpinner.getSelectedItem().toString().equalsIgnoreCase("Select")) {
								districtCode = districtList.get(districtSpinner.getSelectedItemPosition() - 1).getId();
							}
							if (blockList != null && blockList.size() > 0
									&& !blockSpinner.getSelectedItem().toString().equalsIgnoreCase("Select")) {
								blockCode = blockList.get(blockSpinner.getSelectedItemPosition() - 1).getId();
							}
							// In edit mode the village is read without the list-size guard. Its
							// spinner is locked to the record's village by the end of the
							// view-building method.
							if (householdUpdate != null) {
								if (villageSpinner != null
										&& !villageSpinner.getSelectedItem().toString().equalsIgnoreCase("Select")) {
									villageCode = villageList.get(villageSpinner.getSelectedItemPosition() - 1).getId();
								}
							} else if (villageList != null && villageList.size() > 0
									&& !villageSpinner.getSelectedItem().toString().equalsIgnoreCase("Select")) {
								villageCode = villageList.get(villageSpinner.getSelectedItemPosition() - 1).getId();
							}

							// A visible section supplies the number on screen. Once No or Vacant
							// has hidden it, getVillageLivestockSerial or
							// getVillageFisheriesSerial supplies the value for the village. The
							// serial record written after the save stores whichever value was
							// chosen here.
							if (householdTypeFlag.equalsIgnoreCase("1")) {
								if (householdEntLayout.getVisibility() == View.VISIBLE) {
									headHentCount = householdHentEdit.getText().toString().trim();
								} else {
									headHentCount = database.getVillageLivestockSerial(villageCode);
								}
								if (fisheriesHouseholdLayout.getVisibility() == View.VISIBLE) {
									fisheriesCount = fisheriesHouseholdEdit.getText().toString().trim();
								} else {
									fisheriesCount = database.getVillageFisheriesSerial(villageCode);
								}
							} else {
								if (nonHouseholdEntLayout.getVisibility() == View.VISIBLE) {
									headHentCount = nonHouseholdEdit.getText().toString().trim();
								} else {
									headHentCount = database.getVillageLivestockSerial(villageCode);
								}
								if (fisheriesNonHouseholdLayout.getVisibility() == View.VISIBLE) {
									fisheriesCount = fisheriesNonHouseholdEdit.getText().toString().trim();
								} else {
									fisheriesCount = database.getVillageFisheriesSerial(villageCode);
								}
							}
							// Matches on village, type and house number. A count above zero opens
							// an edit prompt instead of inserting, so this screen does not add a
							// second row of the same type and house number to one village.
							if (database.countVillageHouse(villageCode, householdTypeFlag, houseNumberEdit.getText().toString().trim()) > 0) {
								AlertDialog.Builder builder = new AlertDialog.Builder(i());
								builder.setTitle(a(R.string.app_name));
								builder.setMessage("Data already exists do you want to edit ?");
								builder.setPositiveButton("Yes", new DialogInterface.OnClickListener() {
									@Override
									public void onClick(DialogInterface dialog, int which) {
										// The id is looked up when Yes is pressed, from the house
										// number as it stands at that moment.
										final String houseId = database.getVillageHouseId(villageCode, householdTypeFlag,
												houseNumberEdit.getText().toString().trim());
										// The spinner checks run here because this branch skipped
										// them above. A failed check highlights its container and
										// stops before anything is written.
										if (stateSpinner.getSelectedItem().toString().equalsIgnoreCase("Select")) {
											stateContainer.setBackgroundResource(R.drawable.all_edit_text_highlighted_background);
											alertHelper.showMessageDialog("Please select state");
										} else if (districtSpinner.getSelectedItem().toString().equalsIgnoreCase("Select")) {
											districtContainer.setBackgroundResource(R.drawable.all_edit_text_highlighted_background);
											alertHelper.showMessageDialog("Please select district");
										} else if (blockSpinner.getSelectedItem().toString().equalsIgnoreCase("Select")) {
											blockContainer.setBackgroundResource(R.drawable.all_edit_text_highlighted_background);
											alertHelper.showMessageDialog("Please select block");
										} else if (villageSpinner.getSelectedItem().toString().equalsIgnoreCase("Select")) {
											villageContainer.setBackgroundResource(R.drawable.all_edit_text_highlighted_background);
											alertHelper.showMessageDialog("Please select village");
										} else if (validateForm()) {
											// Unlike insertHousehold, this passes no status or
											// creator. The location arguments keep the order
											// block, town, ward, village, with town and ward null
											// on this path.
											database.updateHousehold(houseId, areaType, stateCode, districtCode, blockCode,
													null, null, villageCode, headNameEdit.getText().toString().trim(),
													householdTypeFlag, houseNumberEdit.getText().toString().trim(),
													householdSerialEdit.getText().toString().trim(), null,
													headHentCount, fisheriesCount, aadharEdit.getText().toString().trim(),
													mobileLandlineEdit.getText().toString(),
													livestockBeneficiaryEdit.getText().toString(),
													livestockInsuranceEdit.getText().toString().trim(),
													livestockBiometricEdit.getText().toString().trim(),
													livestockAvailing, fisheriesAvailing,
													todayDate, stdEdit.getText().toString().trim(),
													landlineEdit.getText().toString().trim(),
													String.valueOf(latitude), String.valueOf(longitude),
													appVersion, vacancyStatus);

											// Upsert of the per-village serial record. It is
											// inserted with the current user and todayDate when
											// none exists for the village, and otherwise updated
											// with the serials chosen above.
											if (database.countVillageSerialRecord(villageCode) == 0) {
												database.insertSerialRecord(areaType, villageCode, null, headHentCount, fisheriesCount,
														todayDate, database.getUserId(), todayDate);
											} else {
												database.updateSerialRecord(areaType, villageCode, null, headHentCount, fisheriesCount, todayDate);
											}
											// Household serials are kept per village and per type,
											// so households and non-households are numbered
											// separately. The same insert-or-update rule applies.
											if (database.countVillageHouseholdSerial(villageCode, householdTypeFlag) == 0) {
												database.insertHouseholdSerial(areaType, villageCode, null,
														householdSerialEdit.getText().toString().trim(), todayDate,
														database.getUserId(), todayDate, householdTypeFlag);
											} else {
												database.updateHouseholdSerial(areaType, villageCode, null,
														householdSerialEdit.getText().toString().trim(),
														householdTypeFlag, todayDate);
											}
											// The follow-up dialog has only a Yes button. Until it
											// is pressed, the location is not stored and no next
											// screen opens, and dismissing the dialog another way
											// skips both.
											AlertDialog.Builder updatedBuilder = new AlertDialog.Builder(i());
											updatedBuilder.setTitle(a(R.string.app_name));
											updatedBuilder.setMessage("Data updated successfully");
											updatedBuilder.setPositiveButton("Yes", new DialogInterface.OnClickListener() {
												@Override
												public void onClick(DialogInterface dialog, int which) {
													// Stores the chosen names and codes through
													// AppHelper.saveLocationData. The find*Index methods
													// look ids up through AppHelper.getLocationData when
													// the next entry starts.
													AppHelper.saveLocationData(i(), houseId,
															stateSpinner.getSelectedItem().toString(),
															districtSpinner.getSelectedItem().toString(),
															blockSpinner.getSelectedItem().toString(),
															villageSpinner.getSelectedItem().toString(), null, null,
															stateCode, districtCode, blockCode, villageCode, null, null);
													// A vacant house goes to SummaryPageFragment with
													// the house id. Any other status goes to
													// LiveStockSpeciesFragment, which on this update
													// path also gets MODE "EDIT".
													if (vacancyStatus.equalsIgnoreCase("v")) {
														SummaryPageFragment fragment = new SummaryPageFragment();
														Bundle args = new Bundle();
														args.putString("houseid", houseId);
														fragment.g(args);
														t fragmentTransaction = i().e().a();
														fragmentTransaction.a(R.id.fragment_container, fragment, null);
														fragmentTransaction.a("SummaryFragment");
														fragmentTransaction.c();
													} else {
														LiveStockSpeciesFragment fragment = new LiveStockSpeciesFragment();
														Bundle bundle = new Bundle();
														bundle.putString("houseid", houseId);
														bundle.putString("MODE", "EDIT");
														fragment.g(bundle);
														t fragmentTransaction = i().e().a();
														fragmentTransaction.a(R.id.fragment_container, fragment, null);
														fragmentTransaction.a("LiveStockFragment");
														fragmentTransaction.c();
													}
												}
											});
											updatedBuilder.show();
										}
									}
								});
								// No leaves the typed data unsaved and hands HouseholdEditFragment
								// to fragmentTransaction for R.id.fragment_container under the
								// name "AllHouseHoldsFragment".
								builder.setNegativeButton(R.string.no_label, new DialogInterface.OnClickListener() {
									@Override
									public void onClick(DialogInterface dialog, int which) {
										HouseholdEditFragment fragment = new HouseholdEditFragment();
										t fragmentTransaction = i().e().a();
										fragmentTransaction.a(R.id.fragment_container, fragment, null);
										fragmentTransaction.a("AllHouseHoldsFragment");
										fragmentTransaction.c();
									}
								});
								builder.show();
							} else if (stateSpinner.getSelectedItem().toString().equalsIgnoreCase("Select")) {
								stateContainer.setBackgroundResource(R.drawable.all_edit_text_highlighted_background);
								alertHelper.showMessageDialog("Please select state");
							} else if (districtSpinner.getSelectedItem().toString().equalsIgnoreCase("Select")) {
								districtContainer.setBackgroundResource(R.drawable.all_edit_text_highlighted_background);
								alertHelper.showMessageDialog("Please select district");
							} else if (blockSpinner.getSelectedItem().toString().equalsIgnoreCase("Select")) {
								blockContainer.setBackgroundResource(R.drawable.all_edit_text_highlighted_background);
								alertHelper.showMessageDialog("Please select block");
							} else if (villageSpinner.getSelectedItem().toString().equalsIgnoreCase("Select")) {
								villageContainer.setBackgroundResource(R.drawable.all_edit_text_highlighted_background);
								alertHelper.showMessageDialog("Please select village");
							} else if (validateForm()) {
								if (villageSpinner != null
										&& !villageSpinner.getSelectedItem().toString().equalsIgnoreCase("Select")) {
									villageCode = villageList.get(villageSpinner.getSelectedItemPosition() - 1).getId();
								}
								// New rows start as "inprogress" with scheduleOneId as creator and
								// todayDate as stamp. The location arguments are block, null town,
								// null ward and the village.
								database.insertHousehold(areaType, stateCode, districtCode, blockCode, null, null,
										villageCode, headNameEdit.getText().toString().trim(), householdTypeFlag,
										houseNumberEdit.getText().toString().trim(),
										householdSerialEdit.getText().toString().trim(), null,
										headHentCount, fisheriesCount,
										aadharEdit.getText().toString().trim(),
										mobileLandlineEdit.getText().toString(),
										livestockBeneficiaryEdit.getText().toString(),
										livestockInsuranceEdit.getText().toString().trim(),
										livestockBiometricEdit.getText().toString().trim(),
										livestockAvailing, fisheriesAvailing,
										"inprogress", todayDate, scheduleOneId,
										stdEdit.getText().toString().trim(),
										landlineEdit.getText().toString().trim(),
										String.valueOf(latitude), String.valueOf(longitude), appVersion, vacancyStatus);

								if (database.countVillageSerialRecord(villageCode) == 0) {
									database.insertSerialRecord(areaType, villageCode, null, headHentCount, fisheriesCount,
											todayDate, database.getUserId(), todayDate);
								} else {
									database.updateSerialRecord(areaType, villageCode, null, headHentCount, fisheriesCount, todayDate);
								}
								if (database.countVillageHouseholdSerial(villageCode, householdTypeFlag) == 0) {
									database.insertHouseholdSerial(areaType, villageCode, null,
											householdSerialEdit.getText().toString().trim(), todayDate,
											database.getUserId(), todayDate, householdTypeFlag);
								} else {
									database.updateHouseholdSerial(areaType, villageCode, null,
											householdSerialEdit.getText().toString().trim(),
											householdTypeFlag, todayDate);
								}
								// Progress per village. The first household inserts a row with
								// "1". Later ones store getHouseholdCount for the user plus one,
								// so "7" becomes "8". Integer.valueOf throws on non-numeric text,
								// and the catch then skips the dialog even though the household
								// row is already written.
								if (database.countVillageProgress(villageCode) == 0) {
									database.insertProgress(database.getUserId(), "1", "0", "0", todayDate, villageCode,
											areaType, wardCode);
								} else {
									Integer currentCount = Integer.valueOf(database.getHouseholdCount(database.getUserId()));
									Integer nextCount = currentCount + 1;
									database.updateVillageProgress(villageCode, String.valueOf(nextCount), todayDate);
								}
								// The next screen receives this id as "houseid". If the list is
								// empty, the value from an earlier save, or null, is sent instead.
								ArrayList<String> liveStockSelectedHouses = database.getHouseIds(new ArrayList<String>());
								if (liveStockSelectedHouses.size() > 0) {
									lastHouseId = liveStockSelectedHouses.get(liveStockSelectedHouses.size() - 1);
								}

								AlertDialog.Builder builder = new AlertDialog.Builder(i());
								builder.setTitle(a(R.string.app_name));
								builder.setMessage(a(R.string.data_saved_successfully));
								builder.setPositiveButton(R.string.yes_label, new DialogInterface.OnClickListener() {
									@Override
									public void onClick(DialogInterface dialog, int which) {
										AppHelper.saveLocationData(i(), lastHouseId,
												stateSpinner.getSelectedItem().toString(),
												districtSpinner.getSelectedItem().toString(),
												blockSpinner.getSelectedItem().toString(),
												villageSpinner.getSelectedItem().toString(),
												null, null, stateCode, districtCode, blockCode, villageCode, null, null);
										if (vacancyStatus.equalsIgnoreCase("v")) {
											SummaryPageFragment fragment = new SummaryPageFragment();
											Bundle args = new Bundle();
											args.putString("houseid", lastHouseId);
											fragment.g(args);
											t fragmentTransaction = i().e().a();
											fragmentTransaction.a(R.id.fragment_container, fragment, null);
											fragmentTransaction.a("SummaryFragment");
											fragmentTransaction.c();
										} else {
											LiveStockSpeciesFragment fragment = new LiveStockSpeciesFragment();
											Bundle bundle = new Bundle();
											bundle.putString("houseid", lastHouseId);
											fragment.g(bundle);
											t fragmentTransaction = i().e().a();
											fragmentTransaction.a(R.id.fragment_container, fragment, null);
											fragmentTransaction.a("LiveStockFragment");
											fragmentTransaction.c();
										}
									}
								});
								builder.show();
							}
						} else {
							// The urban path resets its own codes. blockCode and villageCode are
							// not touched here because every urban call passes null for them.
							stateCode = null;
							districtCode = null;
							townCode = null;
							wardCode = null;
							headHentCount = null;
							fisheriesCount = null;
							if (stateList != null && stateList.size() > 0
									&& !stateSpinner.getSelectedItem().toString().equalsIgnoreCase("Select")) {
								stateCode = stateList.get(stateSpinner.getSelectedItemPosition() - 1).getId();
							}
							if (districtList != null && districtList.size() > 0
									&& !districtSpinner.getSelectedItem().toString().equalsIgnoreCase("Select")) {
								districtCode = districtList.get(districtSpinner.getSelectedItemPosition() - 1).getId();
							}
							if (townList != null && townList.size() > 0
									&& !townSpinner.getSelectedItem().toString().equalsIgnoreCase("Select")) {
								townCode = townList.get(townSpinner.getSelectedItemPosition() - 1).getId();
							}
							// In edit mode the ward is read without the list-size guard. Its
							// spinner is locked to the record's ward.
							if (householdUpdate != null) {
								if (!wardSpinner.getSelectedItem().toString().equalsIgnoreCase("Select")) {
									wardCode = wardList.get(wardSpinner.getSelectedItemPosition() - 1).getId();
								}
							} else if (wardList != null && wardList.size() > 0
									&& !wardSpinner.getSelectedItem().toString().equalsIgnoreCase("Select")) {
								wardCode = wardList.get(wardSpinner.getSelectedItemPosition() - 1).getId();
							}

							if (householdTypeFlag.equalsIgnoreCase("1")) {
								if (householdEntLayout.getVisibility() == View.VISIBLE) {
									headHentCount = householdHentEdit.getText().toString().trim();
								} else {
									headHentCount = database.getWardLivestockSerial(wardCode);
								}
								if (fisheriesHouseholdLayout.getVisibility() == View.VISIBLE) {
									fisheriesCount = fisheriesHouseholdEdit.getText().toString().trim();
								} else {
									fisheriesCount = database.getWardFisheriesSerial(wardCode);
								}
							} else {
								if (nonHouseholdEntLayout.getVisibility() == View.VISIBLE) {
									headHentCount = nonHouseholdEdit.getText().toString().trim();
								} else {
									headHentCount = database.getWardLivestockSerial(wardCode);
								}
								if (fisheriesNonHouseholdLayout.getVisibility() == View.VISIBLE) {
									fisheriesCount = fisheriesNonHouseholdEdit.getText().toString().trim();
								} else {
									fisheriesCount = database.getWardFisheriesSerial(wardCode);
								}
							}
							// Matches on ward, type and house number, with the same edit-or-insert
							// split as the rural path.
							if (database.countWardHouse(wardCode, householdTypeFlag, houseNumberEdit.getText().toString().trim()) > 0) {
								AlertDialog.Builder builder = new AlertDialog.Builder(i());
								builder.setTitle(a(R.string.app_name));
								builder.setMessage("Data already exists do you want to edit ?");
								builder.setPositiveButton("Yes", new DialogInterface.OnClickListener() {
									@Override
									public void onClick(DialogInterface dialog, int which) {
										if (stateSpinner.getSelectedItem().toString().equalsIgnoreCase("Select")) {
											stateContainer.setBackgroundResource(R.drawable.all_edit_text_highlighted_background);
											alertHelper.showMessageDialog("Please select state");
										} else if (districtSpinner.getSelectedItem().toString().equalsIgnoreCase("Select")) {
											districtContainer.setBackgroundResource(R.drawable.all_edit_text_highlighted_background);
											alertHelper.showMessageDialog("Please select district");
										} else if (townSpinner.getSelectedItem().toString().equalsIgnoreCase("Select")) {
											townContainer.setBackgroundResource(R.drawable.all_edit_text_highlighted_background);
											alertHelper.showMessageDialog("Please select town.");
										} else if (wardSpinner.getSelectedItem().toString().equalsIgnoreCase("Select")) {
											wardContainer.setBackgroundResource(R.drawable.all_edit_text_highlighted_background);
											alertHelper.showMessageDialog("Please select ward.");
										} else if (validateForm()) {
											// Here the id is looked up only after the checks pass,
											// while the rural path looks it up before its checks.
											final String returnId = database.getWardHouseId(wardCode, householdTypeFlag,
													houseNumberEdit.getText().toString().trim());
											database.updateHousehold(returnId, areaType, stateCode, districtCode, null, townCode,
													wardCode, null, headNameEdit.getText().toString().trim(),
													householdTypeFlag, houseNumberEdit.getText().toString().trim(),
													householdSerialEdit.getText().toString().trim(), null,
													headHentCount, fisheriesCount, aadharEdit.getText().toString().trim(),
													mobileLandlineEdit.getText().toString(),
													livestockBeneficiaryEdit.getText().toString(),
													livestockInsuranceEdit.getText().toString().trim(),
													livestockBiometricEdit.getText().toString().trim(),
													livestockAvailing, fisheriesAvailing,
													todayDate, stdEdit.getText().toString().trim(),
													landlineEdit.getText().toString().trim(),
													String.valueOf(latitude),
													String.valueOf(longitude), appVersion, vacancyStatus);
											if (database.countWardSerialRecord(wardCode) == 0) {
												database.insertSerialRecord(areaType, null, wardCode, headHentCount,
														fisheriesCount, todayDate, database.getUserId(), todayDate);
											} else {
												database.updateSerialRecord(areaType, null, wardCode, headHentCount, fisheriesCount, todayDate);
											}
											if (database.countWardHouseholdSerial(wardCode, householdTypeFlag) == 0) {
												database.insertHouseholdSerial(areaType, null, wardCode,
														householdSerialEdit.getText().toString().trim(),
														todayDate, database.getUserId(), todayDate, householdTypeFlag);
											} else {
												database.updateHouseholdSerial(areaType, null, wardCode,
														householdSerialEdit.getText().toString().trim(),
														householdTypeFlag, todayDate);
											}
											AlertDialog.Builder updatedBuilder = new AlertDialog.Builder(i());
											updatedBuilder.setTitle(a(R.string.app_name));
											updatedBuilder.setMessage("Data updated successfully.");
											updatedBuilder.setPositiveButton("Yes", new DialogInterface.OnClickListener() {
												@Override
												public void onClick(DialogInterface dialog, int which) {
													// The block and village names and codes are null on
													// the urban path. The stored town and ward are the
													// ones shown when the user confirms.
													AppHelper.saveLocationData(i(), returnId,
															stateSpinner.getSelectedItem().toString(),
															districtSpinner.getSelectedItem().toString(),
															null,
															null,
															townSpinner.getSelectedItem().toString().trim(),
															wardSpinner.getSelectedItem().toString().trim(),
															stateCode, districtCode, null, null, townCode, wardCode);
													if (vacancyStatus.equalsIgnoreCase("v")) {
														SummaryPageFragment fragment = new SummaryPageFragment();
														Bundle args = new Bundle();
														args.putString("houseid", returnId);
														fragment.g(args);
														t fragmentTransaction = i().e().a();
														fragmentTransaction.a(R.id.fragment_container, fragment, null);
														fragmentTransaction.a("SummaryFragment");
														fragmentTransaction.c();
													} else {
														LiveStockSpeciesFragment fragment = new LiveStockSpeciesFragment();
														Bundle bundle = new Bundle();
														bundle.putString("houseid", returnId);
														fragment.g(bundle);
														t fragmentTransaction = i().e().a();
														fragmentTransaction.a(R.id.fragment_container, fragment, null);
														fragmentTransaction.a("LiveStockFragment");
														fragmentTransaction.c();
													}
												}
											});
											updatedBuilder.show();
										}
									}
								});
								builder.setNegativeButton(R.string.no_label, new DialogInterface.OnClickListener() {
									@Override
									public void onClick(DialogInterface dialog, int which) {
										HouseholdEditFragment fragment = new HouseholdEditFragment();
										t fragmentTransaction = i().e().a();
										fragmentTransaction.a(R.id.fragment_container, fragment, null);
										fragmentTransaction.a("AllHouseHoldsFragment");
										fragmentTransaction.c();
									}
								});
								builder.show();
							} else if (stateSpinner.getSelectedItem().toString().equalsIgnoreCase("Select")) {
								stateContainer.setBackgroundResource(R.drawable.all_edit_text_highlighted_background);
								alertHelper.showMessageDialog("Please select state");
							} else if (districtSpinner.getSelectedItem().toString().equalsIgnoreCase("Select")) {
								districtContainer.setBackgroundResource(R.drawable.all_edit_text_highlighted_background);
								alertHelper.showMessageDialog("Please select district");
							} else if (townSpinner.getSelectedItem().toString().equalsIgnoreCase("Select")) {
								townContainer.setBackgroundResource(R.drawable.all_edit_text_highlighted_background);
								alertHelper.showMessageDialog("Please select town.");
							} else if (wardSpinner.getSelectedItem().toString().equalsIgnoreCase("Select")) {
								wardContainer.setBackgroundResource(R.drawable.all_edit_text_highlighted_background);
								alertHelper.showMessageDialog("Please select ward.");
							} else if (validateForm()) {
								if (!wardSpinner.getSelectedItem().toString().equalsIgnoreCase("Select")) {
									wardCode = wardList.get(wardSpinner.getSelectedItemPosition() - 1).getId();
								}
								database.insertHousehold(areaType, stateCode, districtCode, null, townCode, wardCode, null,
										headNameEdit.getText().toString().trim(), householdTypeFlag,
										houseNumberEdit.getText().toString().trim(),
										householdSerialEdit.getText().toString().trim(), null,
										headHentCount, fisheriesCount, aadharEdit.getText().toString().trim(),
										mobileLandlineEdit.getText().toString(),
										livestockBeneficiaryEdit.getText().toString(),
										livestockInsuranceEdit.getText().toString().trim(),
										livestockBiometricEdit.getText().toString().trim(),
										livestockAvailing, fisheriesAvailing,
										"inprogress", todayDate, scheduleOneId,
										stdEdit.getText().toString().trim(),
										landlineEdit.getText().toString().trim(),
										String.valueOf(latitude),
										String.valueOf(longitude), appVersion, vacancyStatus);
								if (database.countWardSerialRecord(wardCode) == 0) {
									database.insertSerialRecord(areaType, null, wardCode, headHentCount, fisheriesCount,
											todayDate, database.getUserId(), todayDate);
								} else {
									database.updateSerialRecord(areaType, null, wardCode, headHentCount, fisheriesCount, todayDate);
								}
								if (database.countWardHouseholdSerial(wardCode, householdTypeFlag) == 0) {
									database.insertHouseholdSerial(areaType, null, wardCode,
											householdSerialEdit.getText().toString().trim(), todayDate,
											database.getUserId(), todayDate, householdTypeFlag);
								} else {
									database.updateHouseholdSerial(areaType, null, wardCode,
											householdSerialEdit.getText().toString().trim(), householdTypeFlag, todayDate);
								}
								// On this path lastHouseId is read before the progress row is
								// written, the reverse of the rural order. In both paths it is
								// read after insertHousehold.
								ArrayList<String> liveStockSelectedHouses = database.getHouseIds(new ArrayList<String>());
								if (liveStockSelectedHouses.size() > 0) {
									lastHouseId = liveStockSelectedHouses.get(liveStockSelectedHouses.size() - 1);
								}
								// Same progress rule as the village path, keyed by ward: "1" for
								// the first household, otherwise the user's household count plus
								// one.
								if (database.countWardProgress(wardCode) == 0) {
									database.insertProgress(database.getUserId(), "1", "0", "0", todayDate, null,
											areaType, wardCode);
								} else {
									Integer currentCount = Integer.valueOf(database.getHouseholdCount(database.getUserId()));
									Integer nextCount = currentCount + 1;
									database.updateWardProgress(wardCode, String.valueOf(nextCount), todayDate);
								}
								AlertDialog.Builder builder = new AlertDialog.Builder(i());
								builder.setTitle(a(R.string.app_name));
								builder.setMessage(a(R.string.data_saved_successfully));
								builder.setPositiveButton(R.string.yes_label, new DialogInterface.OnClickListener() {
									@Override
									public void onClick(DialogInterface dialog, int which) {
										AppHelper.saveLocationData(i(), lastHouseId,
												stateSpinner.getSelectedItem().toString(),
												districtSpinner.getSelectedItem().toString(),
												null,
												null,
												townSpinner.getSelectedItem().toString(),
												wardSpinner.getSelectedItem().toString(),
												stateCode, districtCode, null, null, townCode, wardCode);
										if (vacancyStatus.equalsIgnoreCase("v")) {
											SummaryPageFragment fragment = new SummaryPageFragment();
											Bundle args = new Bundle();
											args.putString("houseid", lastHouseId);
											fragment.g(args);
											t fragmentTransaction = i().e().a();
											fragmentTransaction.a(R.id.fragment_container, fragment, null);
											fragmentTransaction.a("SummaryFragment");
											fragmentTransaction.c();
										} else {
											LiveStockSpeciesFragment fragment = new LiveStockSpeciesFragment();
											Bundle bundle = new Bundle();
											bundle.putString("houseid", lastHouseId);
											fragment.g(bundle);
											t fragmentTransaction = i().e().a();
											fragmentTransaction.a(R.id.fragment_container, fragment, null);
											fragmentTransaction.a("LiveStockFragment");
											fragmentTransaction.c();
										}
									}
								});
								builder.show();
							}
						}
					} catch (Exception e) {
						Log.d("EXCEPTION", " " + e);
					}
				}
			});

			// States are loaded before the state spinner has a listener. The adapter set here puts
			// "Select" in row 0, so a state id is always read at row minus one.
			database.loadStates(stateList);
			populateStateSpinner();
			// areaTypeGroup still has no listener, so this repeat check changes nothing. The urban
			// layouts are hidden by hand to match the rural chain.
			ruralButton.setChecked(true);
			urbanTextsLayout.setVisibility(View.GONE);
			urbanSpinnersLayout.setVisibility(View.GONE);
			// Row 0 means household (flag "1") and any other row non-household (flag "2").
			// Otherwise the matching sections are shown, applyVillageSelection or
			// applyWardSelection fills the livestock and fisheries serials, and the household
			// serial becomes the per-type count plus one. Any throw, such as one from an
			// unselected place, is logged as EXCEPTION1.
			householdTypeSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
				@Override
				public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
					if (position == 0) {
						// A vacant status hides every serial section through applyVacantState and
						// does not set householdTypeFlag, so the flag can lag behind the shown
						// type until the status changes.
						if (vacancyStatus.equalsIgnoreCase("v")) {
							applyVacantState();
						} else {
							houseTypeText.setText(a(R.string.name_of_head_of_hhh));
							householdTypeFlag = "1";
							nonHouseholdEntLayout.setVisibility(View.GONE);
							fisheriesNonHouseholdLayout.setVisibility(View.GONE);
							fisheriesHouseholdLayout.setVisibility(View.VISIBLE);
							householdEntLayout.setVisibility(View.VISIBLE);
							householdPanelShown = 1;
							try {
								if (areaType.equalsIgnoreCase("1")) {
									// applyVillageSelection sets villageSelectedOnce when it
									// finishes, which also stops the village listener's once-only
									// restore from running later.
									applyVillageSelection();
									// Counted per village and flag, so switching the type
									// recounts. With 3 stored non-households, for example, the box
									// shows 4. This overwrites whatever the box held, including a
									// serial copied from an edited record.
									String serialNoCount = database.getVillageHouseholdSerialCount("",
											villageList.get(villageSpinner.getSelectedItemPosition() - 1).getId(),
											householdTypeFlag);
									if (serialNoCount.equalsIgnoreCase("0")) {
										int count = Integer.parseInt(serialNoCount) + 1;
										householdSerialEdit.setText(String.valueOf(count));
									} else {
										int count = Integer.parseInt(serialNoCount) + 1;
										householdSerialEdit.setText(String.valueOf(count));
									}
								} else {
									applyWardSelection();
									String serialNoCount = database.getWardHouseholdSerialCount("",
											wardList.get(wardSpinner.getSelectedItemPosition() - 1).getId(),
											householdTypeFlag);
									if (serialNoCount.equalsIgnoreCase("0")) {
										int count = Integer.parseInt(serialNoCount) + 1;
										householdSerialEdit.setText(String.valueOf(count));
									} else {
										int count = Integer.parseInt(serialNoCount) + 1;
										householdSerialEdit.setText(String.valueOf(count));
									}
								}
							} catch (Exception e) {
								Log.d("EXCEPTION1", " " + e);
							}
						}
					} else if (vacancyStatus.equalsIgnoreCase("v")) {
						applyVacantState();
					} else {
						houseTypeText.setText(a(R.string.non_household));
						householdTypeFlag = "2";
						nonHouseholdEntLayout.setVisibility(View.VISIBLE);
						fisheriesNonHouseholdLayout.setVisibility(View.VISIBLE);
						fisheriesHouseholdLayout.setVisibility(View.GONE);
						householdEntLayout.setVisibility(View.GONE);
						try {
							if (areaType.equalsIgnoreCase("1")) {
								applyVillageSelection();
								String serialNoCount = database.getVillageHouseholdSerialCount("",
										villageList.get(villageSpinner.getSelectedItemPosition() - 1).getId(),
										householdTypeFlag);
								if (serialNoCount.equalsIgnoreCase("0")) {
									int count = Integer.parseInt(serialNoCount) + 1;
									householdSerialEdit.setText(String.valueOf(count));
								} else {
									int count = Integer.parseInt(serialNoCount) + 1;
									householdSerialEdit.setText(String.valueOf(count));
								}
							} else {
								applyWardSelection();
								String serialNoCount = database.getWardHouseholdSerialCount("",
										wardList.get(wardSpinner.getSelectedItemPosition() - 1).getId(),
										householdTypeFlag);
								if (serialNoCount.equalsIgnoreCase("0")) {
									int count = Integer.parseInt(serialNoCount) + 1;
									householdSerialEdit.setText(String.valueOf(count));
								} else {
									int count = Integer.parseInt(serialNoCount) + 1;
									householdSerialEdit.setText(String.valueOf(count));
								}
							}
						} catch (Exception e) {
							Log.d("EXCEPTION1", " " + e);
						}
						nonHouseholdPanelShown = 1;
					}
				}

				@Override
				public void onNothingSelected(AdapterView<?> parent) {
				}
			});
			// Picking a state empties every lower list, notifies their adapters and loads that
			// state's districts. Picking "Select" also empties districts. populateDistrictSpinner
			// then auto-selects the first district, which starts the next load without a user
			// pick.
			stateSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
				@Override
				public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
					try {
						if (position > 0) {
							stateContainer.setBackgroundResource(R.drawable.all_edit_text_background);
							// districtNames is not cleared here, because populateDistrictSpinner
							// creates a new list.
							if (districtList.size() > 0) {
								districtList.clear();
							}
							if (blockList.size() > 0) {
								blockList.clear();
								blockNames.clear();
							}
							if (villageList.size() > 0) {
								villageList.clear();
								villageNames.clear();
							}
							if (townList.size() > 0) {
								townList.clear();
								townNames.clear();
							}
							if (wardList.size() > 0) {
								wardList.clear();
								wardNames.clear();
							}
							if (blockAdapter != null)
								blockAdapter.notifyDataSetChanged();
							if (villageAdapter != null)
								villageAdapter.notifyDataSetChanged();
							if (townAdapter != null)
								townAdapter.notifyDataSetChanged();
							if (wardAdapter != null)
								wardAdapter.notifyDataSetChanged();
							// position - 1 maps the spinner row back to stateList, because row 0
							// is "Select".
							database.loadDistricts(districtList, stateList.get(position - 1).getId());
							populateDistrictSpinner();
						} else {
							if (districtList.size() > 0) {
								districtList.clear();
								districtNames.clear();
							}
							if (blockList.size() > 0) {
								blockList.clear();
								blockNames.clear();
							}
							if (villageList.size() > 0) {
								villageList.clear();
								villageNames.clear();
							}
							if (townList.size() > 0) {
								townList.clear();
								townNames.clear();
							}
							if (wardList.size() > 0) {
								wardList.clear();
								wardNames.clear();
							}
							if (blockAdapter != null)
								blockAdapter.notifyDataSetChanged();
							if (villageAdapter != null)
								villageAdapter.notifyDataSetChanged();
							if (townAdapter != null)
								townAdapter.notifyDataSetChanged();
							if (wardAdapter != null)
								wardAdapter.notifyDataSetChanged();
							if (districtAdapter != null)
								districtAdapter.notifyDataSetChanged();
						}

						// In edit mode the record's district is put back until
						// districtSelectedOnce is set. A new entry uses the recent-entry fallback when
						// no saved town exists, and a saved town is put back directly in the town
						// spinner.
						if (householdUpdate != null && districtSelectedOnce == 0) {
							int index = findDistrictIndex();
							districtSpinner.setSelection(index + 1);
						} else if (AppHelper.getLocationData(i()).get("town_id") == null
								&& lastEntry != null) {
							int index = findDistrictIndex();
							districtSpinner.setSelection(index + 1);
						} else if (AppHelper.getLocationData(i()).get("town_id") != null) {
							int index = findTownIndex();
							townSpinner.setSelection(index + 1);
						}
					} catch (Exception e) {
						Log.d("TAG", " " + e);
					}
				}

				@Override
				public void onNothingSelected(AdapterView<?> parent) {
				}
			});

			// Wards load only while the urban spinners are shown. setSelection calls this listener
			// again, and townSelectedOnce limits the edit and recent-entry restores to the first call.
			townSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
				@Override
				public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
					try {
						if (position > 0) {
							townContainer.setBackgroundResource(R.drawable.all_edit_text_background);
							// In the rural chain a town pick loads nothing, but it still runs the
							// restore logic below.
							if (urbanSpinnersLayout.getVisibility() == View.VISIBLE) {
								// Wards for the chosen town are loaded into the shared wardList,
								// and populateWardSpinner rebuilds the adapter with "Select"
								// first.
								database.loadWards(wardList, townList.get(position - 1).getId());
								populateWardSpinner();
							}
						}

						if (householdUpdate != null && townSelectedOnce == 0) {
							int index = findTownIndex();
							townSpinner.setSelection(index + 1);
						} else if (AppHelper.getLocationData(i()).get("town_id") == null
								&& lastEntry != null && townSelectedOnce == 0) {
							int index = findTownIndex();
							townSpinner.setSelection(index + 1);
							townSelectedOnce = 1;
						} else if (AppHelper.getLocationData(i()).get("town_id") != null) {
							int index = findTownIndex();
							townSpinner.setSelection(index + 1);
						}
						townSelectedOnce = 1;
					} catch (Exception e) {
						Log.d("TOWN_EXCEPTION", " " + e);
					}
				}

				@Override
				public void onNothingSelected(AdapterView<?> parent) {
				}
			});

			// Villages load only while the rural spinners show. In edit mode the first call
			// restores the record's block, and only for a rural record; otherwise a saved block
			// id, or the last recent entry's, is selected.
			blockSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
				@Override
				public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
					try {
						if (position > 0) {
							blockContainer.setBackgroundResource(R.drawable.all_edit_text_background);
							if (blockVillageSpinnersLayout.getVisibility() == View.VISIBLE) {
								database.loadVillages(villageList, blockList.get(position - 1).getId());
								populateVillageSpinner();
							}
						}

						// For an urban record this branch does nothing, yet blockSelectedOnce is
						// still set below, so the recent-entry restore is skipped as well.
						if (householdUpdate != null && blockSelectedOnce == 0) {
							if (householdUpdate.getCensusStrategy().equalsIgnoreCase("1")) {
								int index = findBlockIndex();
								// With only "Select" in blockNames, findBlockIndex returns 0 and
								// row 0 is kept. Otherwise list index i becomes row i + 1.
								if (blockNames.size() > 1) {
									blockSpinner.setSelection(index + 1);
								} else {
									blockSpinner.setSelection(index);
								}
							}
						} else if (AppHelper.getLocationData(i()).get("block_id") == null
								&& lastEntry != null && blockSelectedOnce == 0) {
							int index = findBlockIndex();
							blockSpinner.setSelection(index + 1);
							blockSelectedOnce = 1;
						} else if (AppHelper.getLocationData(i()).get("block_id") != null) {
							int index = findBlockIndex();
							blockSpinner.setSelection(index + 1);
						}
						blockSelectedOnce = 1;
					} catch (Exception e) {
						Log.d("BLOCKEXCEPTION", " " + e);
					}
				}

				@Override
				public void onNothingSelected(AdapterView<?> parent) {
				}
			});
			// Every ward pick first empties the block-three inputs. Unless the row is "Select", it
			// then sets the household serial, the livestock serial and the fisheries serial to
			// their ward counts plus one, writing the household or non-household boxes according
			// to householdTypeFlag.
			wardSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
				@Override
				public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
					try {
						clearTextFields();
						wardContainer.setBackgroundResource(R.drawable.all_edit_text_background);
						if (!wardSpinner.getSelectedItem().toString().equalsIgnoreCase("Select")) {
							if (householdTypeFlag.equalsIgnoreCase("1")) {
								// position is the spinner row, so row 2 reads wardList.get(1).
								String wardId = wardList.get(position - 1).getId();
								String livestockCount = database.getWardLivestockCount("ls_census_household", wardId);
								String fisheriesHhCount = database.getWardFisheriesCount("ls_census_household", wardId);
								String serialNoCount = database.getWardHouseholdSerialCount("", wardId, householdTypeFlag);
								if (serialNoCount.equalsIgnoreCase("0")) {
									int count = Integer.parseInt(serialNoCount) + 1;
									householdSerialEdit.setText(String.valueOf(count));
								} else {
									int count = Integer.parseInt(serialNoCount) + 1;
									householdSerialEdit.setText(String.valueOf(count));
								}
								// A count of "0" gives 1 and "12" gives 13. Both branches compute
								// the same thing.
								if (livestockCount.equalsIgnoreCase("0")) {
									int count = Integer.parseInt(livestockCount) + 1;
									householdHentEdit.setText(String.valueOf(count));
								} else {
									int count = Integer.parseInt(livestockCount) + 1;
									householdHentEdit.setText(String.valueOf(count));
								}
								if (fisheriesHhCount.equalsIgnoreCase("0")) {
									int count = Integer.parseInt(fisheriesHhCount) + 1;
									fisheriesHouseholdEdit.setText(String.valueOf(count));
								} else {
									int count = Integer.parseInt(fisheriesHhCount) + 1;
									fisheriesHouseholdEdit.setText(String.valueOf(count));
								}
							} else {
								String wardId = wardList.get(position - 1).getId();
								String livestockCount = database.getWardLivestockCount("ls_census_household", wardId);
								String fisheriesHhCount = database.getWardFisheriesCount("ls_census_household", wardId);
								String serialNoCount = database.getWardHouseholdSerialCount("", wardId, householdTypeFlag);
								if (serialNoCount.equalsIgnoreCase("0")) {
									int count = Integer.parseInt(serialNoCount) + 1;
									householdSerialEdit.setText(String.valueOf(count));
								} else {
									int count = Integer.parseInt(serialNoCount) + 1;
									householdSerialEdit.setText(String.valueOf(count));
								}
								if (livestockCount.equalsIgnoreCase("0")) {
									int count = Integer.parseInt(livestockCount) + 1;
									nonHouseholdEdit.setText(String.valueOf(count));
								} else {
									int count = Integer.parseInt(livestockCount) + 1;
									nonHouseholdEdit.setText(String.valueOf(count));
								}
								if (fisheriesHhCount.equalsIgnoreCase("0")) {
									int count = Integer.parseInt(fisheriesHhCount) + 1;
									fisheriesNonHouseholdEdit.setText(String.valueOf(count));
								} else {
									int count = Integer.parseInt(fisheriesHhCount) + 1;
									fisheriesNonHouseholdEdit.setText(String.valueOf(count));
								}
							}
						}

						// In edit mode the first call selects the record's ward. Without a record
						// and without a saved ward id, the last recent entry's ward is used once.
						// A saved ward id is selected on every call.
						if (householdUpdate != null && wardSelectedOnce == 0) {
							int index = findWardIndex();
							wardSpinner.setSelection(index + 1);
						} else if (AppHelper.getLocationData(i()).get("ward_id") == null
								&& lastEntry != null && wardSelectedOnce == 0) {
							int index = findWardIndex();
							wardSpinner.setSelection(index + 1);
							wardSelectedOnce = 1;
						} else if (AppHelper.getLocationData(i()).get("ward_id") != null) {
							int index = findWardIndex();
							wardSpinner.setSelection(index + 1);
						}

						// When the shown ward is the record's own, the record's serials replace
						// the counts just written. In edit mode on the "Select" row, get(-1)
						// throws here before wardSelectedOnce is set, so the next call can still
						// restore.
						if (householdUpdate != null
								&& householdUpdate.getWardId().equalsIgnoreCase(wardList.get(position - 1).getId())) {
							if (householdTypeFlag.equalsIgnoreCase("1")) {
								householdHentEdit.setText(householdUpdate.getLivestockSerialNo());
								fisheriesHouseholdEdit.setText(householdUpdate.getFisheriesSerialNo());
							} else {
								nonHouseholdEdit.setText(householdUpdate.getLivestockSerialNo());
								fisheriesNonHouseholdEdit.setText(householdUpdate.getFisheriesSerialNo());
							}
							householdSerialEdit.setText(householdUpdate.getHouseholdSerialNo());
						}
						wardSelectedOnce = 1;
					} catch (Exception e) {
						Log.d("EXCEPTION", " " + e);
					}
				}

				@Override
				public void onNothingSelected(AdapterView<?> parent) {
				}
			});
			// Same steps as the ward listener, with village counts and the village restore order.
			villageSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
				@Override
				public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
					try {
						villageContainer.setBackgroundResource(R.drawable.all_edit_text_background);
						clearTextFields();
						if (!villageSpinner.getSelectedItem().toString().equalsIgnoreCase("Select")) {
							if (householdTypeFlag.equalsIgnoreCase("1")) {
								// The row was checked not to be "Select" just above, so position -
								// 1 is a valid villageList index.
								String villageId = villageList.get(position - 1).getId();
								String livestockCount = database.getVillageLivestockCount("ls_census_household", villageId);
								String fisheriesHhCount = database.getVillageFisheriesCount("ls_census_household", villageId);
								String serialNoCount = database.getVillageHouseholdSerialCount("", villageId, householdTypeFlag);
								if (serialNoCount.equalsIgnoreCase("0")) {
									int count = Integer.parseInt(serialNoCount) + 1;
									householdSerialEdit.setText(String.valueOf(count));
								} else {
									int count = Integer.parseInt(serialNoCount) + 1;
									householdSerialEdit.setText(String.valueOf(count));
								}
								if (livestockCount.equalsIgnoreCase("0")) {
									int count = Integer.parseInt(livestockCount) + 1;
									householdHentEdit.setText(String.valueOf(count));
								} else {
									int count = Integer.parseInt(livestockCount) + 1;
									householdHentEdit.setText(String.valueOf(count));
								}
								if (fisheriesHhCount.equalsIgnoreCase("0")) {
									int count = Integer.parseInt(fisheriesHhCount) + 1;
									fisheriesHouseholdEdit.setText(String.valueOf(count));
								} else {
									int count = Integer.parseInt(fisheriesHhCount) + 1;
									fisheriesHouseholdEdit.setText(String.valueOf(count));
								}
							} else {
								// The non-household branch computes the same three numbers in a
								// different order. The results do not depend on that order.
								String villageId = villageList.get(position - 1).getId();
								String livestockCount = database.getVillageLivestockCount("ls_census_household", villageId);
								String fisheriesHhCount = database.getVillageFisheriesCount("ls_census_household", villageId);
								if (livestockCount.equalsIgnoreCase("0")) {
									int count = Integer.parseInt(livestockCount) + 1;
									nonHouseholdEdit.setText(String.valueOf(count));
								} else {
									int count = Integer.parseInt(livestockCount) + 1;
									nonHouseholdEdit.setText(String.valueOf(count));
								}
								String serialNoCount = database.getVillageHouseholdSerialCount("", villageId, householdTypeFlag);
								if (serialNoCount.equalsIgnoreCase("0")) {
									int count = Integer.parseInt(serialNoCount) + 1;
									householdSerialEdit.setText(String.valueOf(count));
								} else {
									int count = Integer.parseInt(serialNoCount) + 1;
									householdSerialEdit.setText(String.valueOf(count));
								}
								if (fisheriesHhCount.equalsIgnoreCase("0")) {
									int count = Integer.parseInt(fisheriesHhCount) + 1;
									fisheriesNonHouseholdEdit.setText(String.valueOf(count));
								} else {
									int count = Integer.parseInt(fisheriesHhCount) + 1;
									fisheriesNonHouseholdEdit.setText(String.valueOf(count));
								}
							}
						}

						// Edit mode selects the record's village on the first call. A new entry
						// falls back to the last recent entry once, and a saved village id is
						// selected on every call.
						if (householdUpdate != null && villageSelectedOnce == 0) {
							int index = findVillageIndex();
							villageSpinner.setSelection(index + 1);
						} else if (AppHelper.getLocationData(i()).get("village_id") == null
								&& lastEntry != null && villageSelectedOnce == 0) {
							int index = findVillageIndex();
							villageSpinner.setSelection(index + 1);
							villageSelectedOnce = 1;
						} else if (AppHelper.getLocationData(i()).get("village_id") != null) {
							int index = findVillageIndex();
							villageSpinner.setSelection(index + 1);
						}
						// When the shown village is the record's, its serials override the counts.
						// On the "Select" row in edit mode, get(-1) throws before
						// villageSelectedOnce is set.
						if (householdUpdate != null
								&& householdUpdate.getVillageId().equalsIgnoreCase(villageList.get(position - 1).getId())) {
							if (householdTypeFlag.equalsIgnoreCase("1")) {
								householdHentEdit.setText(householdUpdate.getLivestockSerialNo());
								fisheriesHouseholdEdit.setText(householdUpdate.getFisheriesSerialNo());
							} else {
								nonHouseholdEdit.setText(householdUpdate.getLivestockSerialNo());
								fisheriesNonHouseholdEdit.setText(householdUpdate.getFisheriesSerialNo());
							}
							householdSerialEdit.setText(householdUpdate.getHouseholdSerialNo());
						}
						villageSelectedOnce = 1;
					} catch (Exception e) {
						Log.d("EXCEPTION", " " + e);
					}
				}

				@Override
				public void onNothingSelected(AdapterView<?> parent) {
				}
			});

			// A district pick loads blocks while the rural spinners show and towns otherwise, and
			// empties the level below. In edit mode it restores the record's district once when
			// the record's strategy matches the chain, and only then rebuilds the block or town
			// adapter.
			districtSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
				@Override
				public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
					try {
						if (position > 0) {
							districtContainer.setBackgroundResource(R.drawable.all_edit_text_background);
							if (blockVillageSpinnersLayout.getVisibility() == View.VISIBLE) {
								database.loadBlocks(blockList, districtList.get(position - 1).getId());
								if (villageList.size() > 0) {
									villageList.clear();
									villageNames.clear();
								}
								if (villageAdapter != null)
									villageAdapter.notifyDataSetChanged();
								try {
									// findHouseholdDistrictIndex returns a districtList index, and
									// list index i is row i + 1. A record whose district sits at
									// index 3 selects row 4, and a district not in the list falls
									// back to index 0 and row 1.
									if (householdUpdate != null && districtSelectedOnce == 0
											&& householdUpdate.getCensusStrategy().equalsIgnoreCase("1")) {
										int index = findHouseholdDistrictIndex();
										if (index > 0) {
											if (districtNames.size() > 1) {
												districtSpinner.setSelection(index + 1);
											} else {
												districtSpinner.setSelection(index);
											}
										} else if (index == 0) {
											districtSpinner.setSelection(index + 1);
										} else if (districtNames.size() > 1) {
											districtSpinner.setSelection(index + 1);
										} else {
											districtSpinner.setSelection(index);
										}
									}
								} catch (Exception e) {
									Log.d("DISTRICT", " " + e);
								}
								// Set even when no restore ran, so the edit-mode restore can
								// happen only on the first district pick.
								districtSelectedOnce = 1;
								// The adapter is rebuilt after the restore call. When the restored
								// row differs from the current one, selecting it runs this
								// listener again, which loads the blocks for that district.
								populateBlockSpinner();
							} else {
								database.loadTowns(townList, districtList.get(position - 1).getId());
								if (wardList.size() > 0) {
									wardList.clear();
									wardNames.clear();
								}
								if (wardAdapter != null)
									wardAdapter.notifyDataSetChanged();
								try {
									if (householdUpdate != null && districtSelectedOnce == 0
											&& householdUpdate.getCensusStrategy().equalsIgnoreCase("2")) {
										int index = findHouseholdDistrictIndex();
										if (index > 0) {
											districtSpinner.setSelection(index + 1);
										} else if (index == 0) {
											districtSpinner.setSelection(index + 1);
										} else {
											districtSpinner.setSelection(index);
										}
									}
								} catch (Exception e) {
									Log.d("DISTRICT", " " + e);
								}
								districtSelectedOnce = 1;
								populateTownSpinner();
							}
						} else if (blockVillageSpinnersLayout.getVisibility() == View.VISIBLE) {
							if (villageList.size() > 0) {
								villageList.clear();
								villageNames.clear();
							}
							if (blockList.size() > 0) {
								blockList.clear();
								blockNames.clear();
							}
							if (villageAdapter != null)
								villageAdapter.notifyDataSetChanged();
							if (blockAdapter != null)
								blockAdapter.notifyDataSetChanged();
						} else {
							if (wardList.size() > 0) {
								wardList.clear();
								wardNames.clear();
							}
							if (wardAdapter != null)
								wardAdapter.notifyDataSetChanged();
							if (townList.size() > 0) {
								townList.clear();
								townNames.clear();
							}
							if (wardAdapter != null)
								wardAdapter.notifyDataSetChanged();
							if (townAdapter != null)
								townAdapter.notifyDataSetChanged();
						}
					} catch (Exception e) {
						Log.d("DISTRICTEXCEPTION", " " + e);
					}
				}

				@Override
				public void onNothingSelected(AdapterView<?> parent) {
				}
			});

			blockTwoRadio.setChecked(true);
			block3Layout.setVisibility(View.GONE);
			// Block three needs a chosen village or ward because its data is keyed by place.
			// Without one a toast appears, block two stays visible, and the radio still shows
			// block three.
			blockTypeGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
				@Override
				public void onCheckedChanged(RadioGroup group, int checkedId) {
					if (checkedId == R.id.block_two) {
						block2Container.setVisibility(View.VISIBLE);
						block3Layout.setVisibility(View.GONE);
					} else if (checkedId == R.id.block_three) {
						// An empty list means no place was loaded, and a "Select" row means none
						// was picked. Either one stops the switch.
						if (areaType.equalsIgnoreCase("1") && villageList.size() == 0) {
							Toast.makeText(i(), "Please select village", Toast.LENGTH_LONG).show();
						} else if (areaType.equalsIgnoreCase("1")
								&& villageSpinner.getSelectedItem().toString().equalsIgnoreCase("Select")) {
							Toast.makeText(i(), "Please select village", Toast.LENGTH_LONG).show();
						} else if (areaType.equalsIgnoreCase("2") && wardList.size() == 0) {
							Toast.makeText(i(), "Please select ward", Toast.LENGTH_LONG).show();
						} else if (areaType.equalsIgnoreCase("2")
								&& wardSpinner.getSelectedItem().toString().equalsIgnoreCase("Select")) {
							Toast.makeText(i(), "Please select ward", Toast.LENGTH_LONG).show();
						} else {
							try {
								block2Container.setVisibility(View.GONE);
								block3Layout.setVisibility(View.VISIBLE);
								// The total is cleared here, because clearTextFields ran on the
								// last village or ward pick and emptied the other figures.
								totalHouseholdsEdit.setText(null);
								// Saved figures load only when a row exists for the place.
								// Otherwise the inputs stay empty for a new block-three entry.
								if (areaType.equalsIgnoreCase("1")) {
									if (database.countBlockThreeByVillage(villageList.get(
											villageSpinner.getSelectedItemPosition() - 1).getId()) > 0) {
										loadHousehold(areaType, villageList.get(
												villageSpinner.getSelectedItemPosition() - 1).getId());
									}
								} else if (database.countBlockThreeByWard(wardList.get(
										wardSpinner.getSelectedItemPosition() - 1).getId()) > 0) {
									loadHousehold(areaType, wardList.get(
											wardSpinner.getSelectedItemPosition() - 1).getId());
								}
							} catch (Exception e) {
								Log.d("BLOCKTHREEEXCEPTION", " " + e);
							}
						}
					}
				}
			});
			// Yes switches to the rural chain and No to the urban chain. Both reload the recent
			// entries, so lastEntry follows the chain.
			areaTypeGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
				@Override
				public void onCheckedChanged(RadioGroup group, int checkedId) {
					try {
						if (checkedId == R.id.basic_shg_training_yes_button) {
							areaType = "1";
							urbanTextsLayout.setVisibility(View.GONE);
							urbanSpinnersLayout.setVisibility(View.GONE);
							blockVillageTextsLayout.setVisibility(View.VISIBLE);
							blockVillageSpinnersLayout.setVisibility(View.VISIBLE);
							database.loadRecentEntries(recentEntries, areaType);
							if (recentEntries.size() > 0) {
								lastEntry = recentEntries.get(recentEntries.size() - 1);
							}
						} else if (checkedId == R.id.basic_shg_training_no_button) {
							areaType = "2";
							urbanTextsLayout.setVisibility(View.VISIBLE);
							urbanSpinnersLayout.setVisibility(View.VISIBLE);
							blockVillageTextsLayout.setVisibility(View.GONE);
							blockVillageSpinnersLayout.setVisibility(View.GONE);
							database.loadRecentEntries(recentEntries, areaType);
							if (recentEntries.size() > 0) {
								lastEntry = recentEntries.get(recentEntries.size() - 1);
							}
							// Towns load here only for a new entry with a district chosen, because
							// the district listener loaded blocks while the rural spinners were
							// showing.
							if (householdUpdate == null && districtSpinner.getSelectedItemPosition() > 0) {
								// Reloaded from the selected district each time, so towns of an
								// earlier district are not kept.
								database.loadTowns(townList,
										districtList.get(districtSpinner.getSelectedItemPosition() - 1).getId());
								populateTownSpinner();
							}
						}
					} catch (Exception e) {
						Log.d("EXCEPTION", " " + e);
					}
				}
			});
			// findSelectedDistrictIndex searches districtList as it stands at this line, and
			// districts are loaded only in the state listener. Both results are list indices, so 1
			// is added for the "Select" row.
			int index = findStateIndex();
			int districtIndex = findSelectedDistrictIndex();
			stateSpinner.setSelection(index + 1);
			districtSpinner.setSelection(districtIndex + 1);

			// The area radio is set after areaTypeGroup got its listener. Checking Urban therefore
			// runs that listener and sets areaType to "2", while checking Rural, already checked,
			// changes nothing.
			if (householdUpdate != null) {
				if (householdUpdate.getCensusStrategy().equalsIgnoreCase("1")) {
					ruralButton.setChecked(true);
					urbanTextsLayout.setVisibility(View.GONE);
					urbanSpinnersLayout.setVisibility(View.GONE);
					blockVillageTextsLayout.setVisibility(View.VISIBLE);
					blockVillageSpinnersLayout.setVisibility(View.VISIBLE);
					findBlockIndex();
					findVillageIndex();
				} else {
					urbanButton.setChecked(true);
					urbanTextsLayout.setVisibility(View.VISIBLE);
					urbanSpinnersLayout.setVisibility(View.VISIBLE);
					blockVillageTextsLayout.setVisibility(View.GONE);
					blockVillageSpinnersLayout.setVisibility(View.GONE);
				}
				// Plain text inputs are copied straight from the record. The serial boxes are
				// refilled by the spinner and yes/no listeners, which is why the delayed block
				// below writes them again.
				headNameEdit.setText(householdUpdate.getHeadName());
				houseNumberEdit.setText(householdUpdate.getHouseNumber());
				householdSerialEdit.setText(householdUpdate.getHouseholdSerialNo());
				// Row 1 is the non-household type and row 0 the household type, matching the flags
				// the type listener sets.
				if (householdUpdate.getHouseholdType().equalsIgnoreCase("2")) {
					householdTypeSpinner.setSelection(1);
				} else {
					householdTypeSpinner.setSelection(0);
				}

				// applied after the spinner listeners have refilled the serial fields
				new Handler().postDelayed(new Runnable() {
					@Override
					public void run() {
						// Once wiring has completed, both yes/no listeners are registered by the
						// time this runs. Checking No here therefore passes through their
						// entry-count checks, which can switch an edited record back to Yes.
						if (householdUpdate.getLivestockAvailing().equalsIgnoreCase("yes")) {
							yesRadio.setChecked(true);
							if (householdUpdate.getHouseholdType().equalsIgnoreCase("2")) {
								nonHouseholdEdit.setText(householdUpdate.getLivestockSerialNo());
							} else {
								householdHentEdit.setText(householdUpdate.getLivestockSerialNo());
							}
						} else {
							noRadio.setChecked(true);
							if (householdUpdate.getHouseholdType().equalsIgnoreCase("2")) {
								nonHouseholdEntLayout.setVisibility(View.GONE);
							} else {
								householdEntLayout.setVisibility(View.GONE);
							}
						}
						if (householdUpdate.getFisheriesAvailing().equalsIgnoreCase("yes")) {
							fisheriesYesRadio.setChecked(true);
							if (householdUpdate.getHouseholdType().equalsIgnoreCase("2")) {
								fisheriesNonHouseholdEdit.setText(householdUpdate.getFisheriesSerialNo());
							} else {
								fisheriesHouseholdEdit.setText(householdUpdate.getFisheriesSerialNo());
							}
						} else {
							fisheriesNoRadio.setChecked(true);
							if (householdUpdate.getHouseholdType().equalsIgnoreCase("2")) {
								fisheriesNonHouseholdEdit.setVisibility(View.GONE);
							} else {
								fisheriesHouseholdLayout.setVisibility(View.GONE);
							}
						}
					}
				}, 800L);
				aadharEdit.setText(householdUpdate.getAadharNo());
				livestockBeneficiaryEdit.setText(householdUpdate.getBeneficiaryId());
				livestockInsuranceEdit.setText(householdUpdate.getInsuranceId());
				livestockBiometricEdit.setText(householdUpdate.getBiometricId());
				mobileLandlineEdit.setText(householdUpdate.getMobileNo());
				stdEdit.setText(householdUpdate.getStdCode());
				landlineEdit.setText(householdUpdate.getLandlineNo());
				// These radios are checked before vacancyGroup gets its listener, so no delete
				// prompt appears while loading. The status is applied by hand through
				// applyVacantState or applyOccupiedState instead.
				if (householdUpdate.getHouseStatus().equalsIgnoreCase("v")) {
					vacantRadio.setChecked(true);
					yesRadio.setEnabled(false);
					fisheriesYesRadio.setEnabled(false);
					vacancyStatus = "v";
					applyVacantState();
					// disableContactFields empties the contact inputs set from the record a few
					// lines above, and the head name becomes "Vacant", so a vacant record opens
					// with both cleared.
					disableContactFields();
					headNameEdit.setText("Vacant");
					headNameEdit.setEnabled(false);
				} else if (householdUpdate.getHouseStatus().equalsIgnoreCase("l")) {
					lockedRadio.setChecked(true);
					yesRadio.setEnabled(true);
					fisheriesYesRadio.setEnabled(true);
					vacancyStatus = "l";
					enableContactFields();
					applyLockedState();
					headNameEdit.setEnabled(true);
				} else if (householdUpdate.getHouseStatus().equalsIgnoreCase("o")) {
					occupiedRadio.setChecked(true);
					headNameEdit.setEnabled(true);
					yesRadio.setEnabled(true);
					fisheriesYesRadio.setEnabled(true);
					vacancyStatus = "o";
					enableContactFields();
					applyOccupiedState();
				}
			}
			// Vacant empties and locks the contact inputs and names the head "Vacant". For an
			// edited record it asks first, and Yes removes every entry of the house through
			// deleteHouseholdEntries. Locked and Occupied reopen the inputs and clear the head
			// name, and Occupied also forces both answers to Yes and refills the serials.
			vacancyGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
				@Override
				public void onCheckedChanged(RadioGroup group, int checkedId) {
					if (checkedId == R.id.vacantRdbtn) {
						disableContactFields();
						headNameEdit.setText("Vacant");
						headNameEdit.setEnabled(false);
						if (householdUpdate != null) {
							AlertDialog.Builder builder = new AlertDialog.Builder(i());
							builder.setTitle(a(R.string.app_name));
							// Not cancelable, so one of the two buttons must be pressed. The
							// contact inputs were already emptied before this dialog opened,
							// whichever answer follows.
							builder.setMessage("All the entries related to this household gets deleted");
							builder.setCancelable(false);
							builder.setPositiveButton("Yes", new DialogInterface.OnClickListener() {
								@Override
								public void onClick(DialogInterface dialog, int which) {
									database.deleteHouseholdEntries(householdUpdate.getHouseId());
									vacancyStatus = "v";
									if (householdTypeSpinner.getSelectedItem().toString().equalsIgnoreCase("Household")) {
										householdEntLayout.setVisibility(View.GONE);
									} else {
										nonHouseholdEntLayout.setVisibility(View.GONE);
									}
									if (householdTypeSpinner.getSelectedItem().toString().equalsIgnoreCase("Household")) {
										fisheriesHouseholdLayout.setVisibility(View.GONE);
									} else {
										fisheriesNonHouseholdLayout.setVisibility(View.GONE);
										fisheriesNonHouseholdEdit.setVisibility(View.GONE);
									}
									noRadio.setChecked(true);
									fisheriesNoRadio.setChecked(true);
									yesRadio.setEnabled(false);
									fisheriesYesRadio.setEnabled(false);
									livestockAvailing = "no";
									fisheriesAvailing = "no";
								}
							});
							builder.setNegativeButton("No", new DialogInterface.OnClickListener() {
								@Override
								public void onClick(DialogInterface dialog, int which) {
									// No checks the radio matching the stored status again, which
									// runs this listener once more through that status's branch.
									if (householdUpdate.getHouseStatus().equalsIgnoreCase("l")) {
										vacancyStatus = "l";
										lockedRadio.setChecked(true);
										yesRadio.setEnabled(true);
										fisheriesYesRadio.setEnabled(true);
									} else if (householdUpdate.getHouseStatus().equalsIgnoreCase("o")) {
										vacancyStatus = "o";
										occupiedRadio.setChecked(true);
										yesRadio.setEnabled(true);
										fisheriesYesRadio.setEnabled(true);
									} else if (householdUpdate.getHouseStatus().equalsIgnoreCase("v")) {
										vacancyStatus = "v";
										vacantRadio.setChecked(true);
										yesRadio.setEnabled(false);
										fisheriesYesRadio.setEnabled(false);
									}
								}
							});
							builder.show();
						} else {
							vacancyStatus = "v";
							headNameEdit.setText("Vacant");
							headNameEdit.setEnabled(false);
							if (householdTypeSpinner.getSelectedItem().toString().equalsIgnoreCase("Household")) {
								householdEntLayout.setVisibility(View.GONE);
								if (householdUpdate == null) {
									householdHentEdit.setText(null);
								}
							} else {
								nonHouseholdEntLayout.setVisibility(View.GONE);
								if (householdUpdate == null) {
									nonHouseholdEdit.setText(null);
								}
							}
							if (householdTypeSpinner.getSelectedItem().toString().equalsIgnoreCase("Household")) {
								fisheriesHouseholdLayout.setVisibility(View.GONE);
								if (householdUpdate == null) {
									fisheriesHouseholdEdit.setText(null);
								}
							} else {
								fisheriesNonHouseholdLayout.setVisibility(View.GONE);
								fisheriesNonHouseholdEdit.setVisibility(View.GONE);
								if (householdUpdate == null) {
									fisheriesNonHouseholdEdit.setText(null);
								}
							}
							// Checking No runs the yes/no listeners, which for a new entry hide
							// and clear the same sections. Disabling Yes afterwards keeps both
							// answers at No until Locked or Occupied is chosen.
							noRadio.setChecked(true);
							fisheriesNoRadio.setChecked(true);
							yesRadio.setEnabled(false);
							fisheriesYesRadio.setEnabled(false);
							livestockAvailing = "no";
							fisheriesAvailing = "no";
						}
					} else if (checkedId == R.id.lockedRdBtn) {
						// Locked keeps the current yes/no answers and serials. It only reopens the
						// inputs and empties the head name.
						headNameEdit.setText(null);
						headNameEdit.setEnabled(true);
						vacancyStatus = "l";
						headNameEdit.setText(null);
						enableContactFields();
						yesRadio.setEnabled(true);
						fisheriesYesRadio.setEnabled(true);
					} else if (checkedId == R.id.occupiedRdBtn) {
						headNameEdit.setText(null);
						headNameEdit.setEnabled(true);
						vacancyStatus = "o";
						enableContactFields();
						yesRadio.setChecked(true);
						fisheriesYesRadio.setChecked(true);
						yesRadio.setEnabled(true);
						fisheriesYesRadio.setEnabled(true);
						livestockAvailing = "yes";
						fisheriesAvailing = "yes";
						if (householdTypeSpinner.getSelectedItem().toString().equalsIgnoreCase("Household")) {
							householdEntLayout.setVisibility(View.VISIBLE);
							try {
								if (areaType.equalsIgnoreCase("1")) {
									if (householdTypeFlag.equalsIgnoreCase("1")) {
										if (householdUpdate == null) {
											String villageId = villageList.get(villageSpinner.getSelectedItemPosition() - 1).getId();
											String serialCount = database.getVillageLivestockCount("ls_census_household", villageId);
											database.getVillageFisheriesCount("ls_census_household", villageId);
											if (serialCount.equalsIgnoreCase("0")) {
												int count = Integer.parseInt(serialCount) + 1;
												householdHentEdit.setText(String.valueOf(count));
											} else {
												int count = Integer.parseInt(serialCount) + 1;
												householdHentEdit.setText(String.valueOf(count));
											}
										} else {
											fillHouseholdSerials();
										}
									}
								} else if (householdTypeFlag.equalsIgnoreCase("1")) {
									if (householdUpdate == null) {
										String wardId = wardList.get(wardSpinner.getSelectedItemPosition() - 1).getId();
										String serialCount = database.getWardLivestockCount("ls_census_household", wardId);
										if (serialCount.equalsIgnoreCase("0")) {
											int count = Integer.parseInt(serialCount) + 1;
											householdHentEdit.setText(String.valueOf(count));
										} else {
											int count = Integer.parseInt(serialCount) + 1;
											householdHentEdit.setText(String.valueOf(count));
										}
									} else {
										fillWardSerials();
									}
								}
							} catch (Exception e) {
								Log.d("EXCPETION", " " + e);
							}
						} else {
							// With a non-household type shown, this path also sets
							// householdTypeFlag to "2" before counting, which brings a flag left
							// behind by a vacant status back in line.
							householdTypeFlag = "2";
							nonHouseholdEntLayout.setVisibility(View.VISIBLE);
							try {
								if (areaType.equalsIgnoreCase("1")) {
									if (householdUpdate == null) {
										String villageId = villageList.get(villageSpinner.getSelectedItemPosition() - 1).getId();
										String serialCount = database.getVillageLivestockCount("ls_census_household", villageId);
										if (serialCount.equalsIgnoreCase("0")) {
											int count = Integer.parseInt(serialCount) + 1;
											nonHouseholdEdit.setText(String.valueOf(count));
										} else {
											int count = Integer.parseInt(serialCount) + 1;
											nonHouseholdEdit.setText(String.valueOf(count));
										}
									} else {
										fillHouseholdSerials();
									}
								} else if (householdUpdate == null) {
									String wardId = wardList.get(wardSpinner.getSelectedItemPosition() - 1).getId();
									String serialCount = database.getWardLivestockCount("ls_census_household", wardId);
									if (serialCount.equalsIgnoreCase("0")) {
										int count = Integer.parseInt(serialCount) + 1;
										nonHouseholdEdit.setText(String.valueOf(count));
									} else {
										int count = Integer.parseInt(serialCount) + 1;
										nonHouseholdEdit.setText(String.valueOf(count));
									}
								} else {
									fillWardSerials();
								}
							} catch (Exception e) {
								Log.d("EXCEPTION", " " + e);
							}
						}

						// The fisheries section follows the same rules as the livestock section
						// above, using the fisheries getters and fill methods.
						if (householdTypeSpinner.getSelectedItem().toString().equalsIgnoreCase("Household")) {
							fisheriesHouseholdLayout.setVisibility(View.VISIBLE);
							try {
								if (areaType.equalsIgnoreCase("1")) {
									if (householdTypeFlag.equalsIgnoreCase("1")) {
										if (householdUpdate == null) {
											String villageId = villageList.get(villageSpinner.getSelectedItemPosition() - 1).getId();
											String serialCount = database.getVillageFisheriesCount("ls_census_household", villageId);
											if (serialCount.equalsIgnoreCase("0")) {
												int count = Integer.parseInt(serialCount) + 1;
												fisheriesHouseholdEdit.setText(String.valueOf(count));
											} else {
												int count = Integer.parseInt(serialCount) + 1;
												fisheriesHouseholdEdit.setText(String.valueOf(count));
											}
										} else {
											fillFisheriesSerials();
										}
									}
								} else if (householdTypeFlag.equalsIgnoreCase("1")) {
									if (householdUpdate == null) {
										String wardId = wardList.get(wardSpinner.getSelectedItemPosition() - 1).getId();
										String serialCount = database.getWardFisheriesCount("ls_census_household", wardId);
										if (serialCount.equalsIgnoreCase("0")) {
											int count = Integer.parseInt(serialCount) + 1;
											fisheriesHouseholdEdit.setText(String.valueOf(count));
										} else {
											int count = Integer.parseInt(serialCount) + 1;
											fisheriesHouseholdEdit.setText(String.valueOf(count));
										}
									} else {
										fillWardSerials();
									}
								}
							} catch (Exception e) {
								Log.d("EXCPETION", "" + e);
							}
						} else {
							fisheriesNonHouseholdLayout.setVisibility(View.VISIBLE);
							fisheriesNonHouseholdEdit.setVisibility(View.VISIBLE);
							try {
								if (areaType.equalsIgnoreCase("1")) {
									if (householdTypeFlag.equalsIgnoreCase("2")) {
										if (householdUpdate == null) {
											String villageId = villageList.get(villageSpinner.getSelectedItemPosition() - 1).getId();
											String serialCount = database.getVillageFisheriesCount("ls_census_household", villageId);
											if (serialCount.equalsIgnoreCase("0")) {
												int count = Integer.parseInt(serialCount) + 1;
												fisheriesNonHouseholdEdit.setText(String.valueOf(count));
											} else {
												int count = Integer.parseInt(serialCount) + 1;
												fisheriesNonHouseholdEdit.setText(String.valueOf(count));
											}
										} else {
											fillFisheriesSerials();
										}
									}
								} else if (householdTypeFlag.equalsIgnoreCase("2") && householdUpdate == null) {
									String wardId = wardList.get(wardSpinner.getSelectedItemPosition() - 1).getId();
									String serialCount = database.getWardFisheriesCount("ls_census_household", wardId);
									if (serialCount.equalsIgnoreCase("0")) {
										int count = Integer.parseInt(serialCount) + 1;
										fisheriesNonHouseholdEdit.setText(String.valueOf(count));
									} else {
										int count = Integer.parseInt(serialCount) + 1;
										fisheriesNonHouseholdEdit.setText(String.valueOf(count));
									}
								}
							} catch (Exception e) {
								Log.d("EXCPETION", " " + e);
							}
						}
					}
				}
			});
			// Counterpart of the fisheries listener for the livestock serial. Yes shows the
			// matching section and fills the next count, or the record's serial. No hides and
			// clears it, except for an edited, non-vacant record that already has livestock or
			// poultry entries, which is switched back to Yes with a message.
			blockYesNoGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
				@Override
				public void onCheckedChanged(RadioGroup group, int checkedId) {
					if (checkedId == R.id.yes_radio) {
						livestockAvailing = "yes";
						if (householdTypeSpinner.getSelectedItem().toString().equalsIgnoreCase("Household")) {
							householdEntLayout.setVisibility(View.VISIBLE);
							try {
								if (areaType.equalsIgnoreCase("1")) {
									if (householdTypeFlag.equalsIgnoreCase("1")) {
										if (householdUpdate == null) {
											String villageId = villageList.get(villageSpinner.getSelectedItemPosition() - 1).getId();
											String serialCount = database.getVillageLivestockCount("ls_census_household", villageId);
											database.getVillageFisheriesCount("ls_census_household", villageId);
											if (serialCount.equalsIgnoreCase("0")) {
												int count = Integer.parseInt(serialCount) + 1;
												householdHentEdit.setText(String.valueOf(count));
											} else {
												int count = Integer.parseInt(serialCount) + 1;
												householdHentEdit.setText(String.valueOf(count));
											}
										} else {
											fillHouseholdSerials();
										}
									}
								} else if (householdTypeFlag.equalsIgnoreCase("1")) {
									if (householdUpdate == null) {
										String wardId = wardList.get(wardSpinner.getSelectedItemPosition() - 1).getId();
										String serialCount = database.getWardLivestockCount("ls_census_household", wardId);
										if (serialCount.equalsIgnoreCase("0")) {
											int count = Integer.parseInt(serialCount) + 1;
											householdHentEdit.setText(String.valueOf(count));
										} else {
											int count = Integer.parseInt(serialCount) + 1;
											householdHentEdit.setText(String.valueOf(count));
										}
									} else {
										fillWardSerials();
									}
								}
							} catch (Exception e) {
								Log.d("EXCPETION", " " + e);
							}
						} else {
							nonHouseholdEntLayout.setVisibility(View.VISIBLE);
							try {
								if (areaType.equalsIgnoreCase("1")) {
									if (householdUpdate == null) {
										String villageId = villageList.get(villageSpinner.getSelectedItemPosition() - 1).getId();
										String serialCount = database.getVillageLivestockCount("ls_census_household", villageId);
										if (serialCount.equalsIgnoreCase("0")) {
											int count = Integer.parseInt(serialCount) + 1;
											nonHouseholdEdit.setText(String.valueOf(count));
										} else {
											int count = Integer.parseInt(serialCount) + 1;
											nonHouseholdEdit.setText(String.valueOf(count));
										}
									} else {
										fillHouseholdSerials();
									}
								} else if (householdUpdate == null) {
									String wardId = wardList.get(wardSpinner.getSelectedItemPosition() - 1).getId();
									String serialCount = database.getWardLivestockCount("ls_census_household", wardId);
									if (serialCount.equalsIgnoreCase("0")) {
										int count = Integer.parseInt(serialCount) + 1;
										nonHouseholdEdit.setText(String.valueOf(count));
									} else {
										int count = Integer.parseInt(serialCount) + 1;
										nonHouseholdEdit.setText(String.valueOf(count));
									}
								} else {
									fillWardSerials();
								}
							} catch (Exception e) {
								Log.d("EXCEPTION", " " + e);
							}
						}
					} else if (checkedId == R.id.no_radio) {
						livestockAvailing = "no";
						// Livestock rows and poultry rows are checked separately, and either one
						// blocks No.
						if (householdUpdate != null
								&& database.getLivestockEntryCount(householdUpdate.getHouseId()) > 0
								&& !vacantRadio.isChecked()) {
							livestockAvailing = "yes";
							noRadio.setChecked(false);
							yesRadio.setChecked(true);
							alertHelper.showMessageDialog("Entry is filled for livestock/poultry. It cannot be selected No");
						} else if (householdUpdate != null
								&& database.getPoultryEntryCount(householdUpdate.getHouseId()) > 0
								&& !vacantRadio.isChecked()) {
							livestockAvailing = "yes";
							noRadio.setChecked(false);
							yesRadio.setChecked(true);
							alertHelper.showMessageDialog("Entry is filled for livestock/poultry. It cannot be selected No");
						} else if (householdTypeSpinner.getSelectedItem().toString().equalsIgnoreCase("Household")) {
							householdEntLayout.setVisibility(View.GONE);
							if (householdUpdate == null) {
								householdHentEdit.setText(null);
							} else {
								householdHentEdit.setText(null);
							}
						} else {
							nonHouseholdEntLayout.setVisibility(View.GONE);
							if (householdUpdate == null) {
								nonHouseholdEdit.setText(null);
							} else {
								nonHouseholdEdit.setText(null);
							}
						}
					}
				}
			});
		} catch (Exception e) {
		}
		// Runs whether or not the try above finished. Edit mode locks everything that identifies
		// the record: state, district, house number, household type, the two spinners of its own
		// chain and both area buttons.
		if (householdUpdate != null) {
			stateSpinner.setEnabled(false);
			districtSpinner.setEnabled(false);
			houseNumberEdit.setEnabled(false);
			householdTypeSpinner.setEnabled(false);
			if (householdUpdate.getCensusStrategy().equalsIgnoreCase("1")) {
				blockSpinner.setEnabled(false);
				villageSpinner.setEnabled(false);
				ruralButton.setChecked(true);
				ruralButton.setEnabled(false);
				urbanButton.setEnabled(false);
			} else {
				townSpinner.setEnabled(false);
				wardSpinner.setEnabled(false);
				urbanButton.setChecked(true);
				ruralButton.setEnabled(false);
				urbanButton.setEnabled(false);
			}
		}
		locationHelper = new LocationHelper(i());
		locationManager = (LocationManager) i().getSystemService(Context.LOCATION_SERVICE);
		// If isLocationEnabled is false, showLocationSettingsAlert runs. Else, if
		// hasFineLocationPermission is false, requestFineLocationPermission runs. Only otherwise,
		// and with the check against PERMISSION_GRANTED passing, do GPS updates start, at most
		// every 100 ms and after 1 m of movement. The alert and request paths start no updates
		// from here.
		if (!locationHelper.isLocationEnabled()) {
			locationHelper.showLocationSettingsAlert();
		} else if (!locationHelper.hasFineLocationPermission()) {
			locationHelper.requestFineLocationPermission();
		} else if (android.support.v4.b.b.a(i(), Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
			locationManager.requestLocationUpdates(LocationManager.GPS_PROVIDER, 100L, 1.0F, this);
		}
		view.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
			@Override
			public void onViewAttachedToWindow(View v) {
			}

			@Override
			public void onViewDetachedFromWindow(View v) {
				// Removes this object from every provider it registered with, so onLocationChanged
				// stops writing into a view that has left its window.
				locationManager.removeUpdates(HouseholdFormFragment.this);
			}
		});
		return view;
	}

	public void initDefaults() {
	}

	/**
	 * The view-building method reads householdUpdate and vacancyStatus, so both must be set here
	 * before it runs.
	 */
	@Override
	public void a(Bundle savedInstanceState) {
		super.a(savedInstanceState);
		try {
			// Clears all default shared preferences with commit() each time this runs, whatever
			// any screen had stored there.
			PreferenceManager.getDefaultSharedPreferences(i()).edit().clear().commit();
			// A missing entry gives null. An entry of another type throws ClassCastException into
			// the empty catch. Either way householdUpdate stays null and the screen behaves as a
			// new entry.
			householdUpdate = (HouseholdDetails) g().getSerializable("householdUpdateModel");
			if (householdUpdate != null) {
				// Any stored status other than "v" or "l" is treated as occupied.
				if (householdUpdate.getHouseStatus().equalsIgnoreCase("v")) {
					vacancyStatus = "v";
				} else if (householdUpdate.getHouseStatus().equalsIgnoreCase("l")) {
					vacancyStatus = "l";
				} else {
					vacancyStatus = "o";
				}
			}
		} catch (Exception e) {
		}
	}

	/**
	 * Fills the nine block-three inputs from the row that getBlockThreeData returns for the
	 * strategy and place. Its only callers first confirm a row exists with
	 * countBlockThreeByVillage or countBlockThreeByWard.
	 */
	public void loadHousehold(String strategy, String locationId) {
		HouseholdUpdateModel data = database.getBlockThreeData(strategy, locationId);
		strayDogsEdit.setText(data.getStrayDogs());
		maleDogsEdit.setText(data.getMaleDogs());
		femaleDogsEdit.setText(data.getFemaleDogs());
		totalDogsEdit.setText(data.getTotalDogs());
		registeredSlaughterEdit.setText(data.getRegisteredSlaughterHouses());
		unregisteredSlaughterEdit.setText(data.getUnregisteredSlaughterHouses());
		butcherShopsEdit.setText(data.getButcherShops());
		meatPlantsEdit.setText(data.getMeatProcessingPlants());
		totalHouseholdsEdit.setText(data.getTotalHouseholds());
	}

	/**
	 * Hides the livestock and fisheries sections and sets both answers to No. For a new entry the
	 * hidden boxes are emptied. An edited record keeps their text, although a save then reads the
	 * database serials because the sections are hidden.
	 */
	public void applyVacantState() {
		if (householdTypeSpinner.getSelectedItem().toString().equalsIgnoreCase("Household")) {
			householdEntLayout.setVisibility(View.GONE);
			if (householdUpdate == null) {
				householdHentEdit.setText(null);
			}
		} else {
			nonHouseholdEntLayout.setVisibility(View.GONE);
			if (householdUpdate == null) {
				nonHouseholdEdit.setText(null);
			}
		}
		if (householdTypeSpinner.getSelectedItem().toString().equalsIgnoreCase("Household")) {
			fisheriesHouseholdLayout.setVisibility(View.GONE);
			if (householdUpdate == null) {
				fisheriesHouseholdEdit.setText(null);
			}
		} else {
			fisheriesNonHouseholdLayout.setVisibility(View.GONE);
			fisheriesNonHouseholdEdit.setVisibility(View.GONE);
			if (householdUpdate == null) {
				fisheriesNonHouseholdEdit.setText(null);
			}
		}
		// When the yes/no listeners are registered, these checks run them. For an edited record
		// with entries, the No branch switches back to Yes only while vacantRadio is unchecked.
		noRadio.setChecked(true);
		fisheriesNoRadio.setChecked(true);
		livestockAvailing = "no";
		fisheriesAvailing = "no";
		// All four layouts are hidden whatever the type, so a type change made while vacant cannot
		// leave one showing.
		nonHouseholdEntLayout.setVisibility(View.GONE);
		fisheriesNonHouseholdLayout.setVisibility(View.GONE);
		householdEntLayout.setVisibility(View.GONE);
		fisheriesHouseholdLayout.setVisibility(View.GONE);
	}

	/**
	 * Sets both answers to Yes and shows the matching sections with their serials. Its one caller
	 * is edit-mode setup, where householdUpdate is set, so the fill methods supply the record's
	 * numbers instead of fresh counts.
	 */
	public void applyOccupiedState() {
		yesRadio.setChecked(true);
		fisheriesYesRadio.setChecked(true);
		livestockAvailing = "yes";
		fisheriesAvailing = "yes";
		if (householdTypeSpinner.getSelectedItem().toString().equalsIgnoreCase("Household")) {
			householdEntLayout.setVisibility(View.VISIBLE);
			try {
				if (areaType.equalsIgnoreCase("1")) {
					if (householdTypeFlag.equalsIgnoreCase("1")) {
						if (householdUpdate == null) {
							String villageId = villageList.get(villageSpinner.getSelectedItemPosition() - 1).getId();
							String serialCount = database.getVillageLivestockCount("ls_census_household", villageId);
							database.getVillageFisheriesCount("ls_census_household", villageId);
							if (serialCount.equalsIgnoreCase("0")) {
								int count = Integer.parseInt(serialCount) + 1;
								householdHentEdit.setText(String.valueOf(count));
							} else {
								int count = Integer.parseInt(serialCount) + 1;
								householdHentEdit.setText(String.valueOf(count));
							}
						} else {
							fillHouseholdSerials();
						}
					}
				} else if (householdTypeFlag.equalsIgnoreCase("1")) {
					if (householdUpdate == null) {
						String wardId = wardList.get(wardSpinner.getSelectedItemPosition() - 1).getId();
						String serialCount = database.getWardLivestockCount("ls_census_household", wardId);
						if (serialCount.equalsIgnoreCase("0")) {
							int count = Integer.parseInt(serialCount) + 1;
							householdHentEdit.setText(String.valueOf(count));
						} else {
							int count = Integer.parseInt(serialCount) + 1;
							householdHentEdit.setText(String.valueOf(count));
						}
					} else {
						fillWardSerials();
					}
				}
			} catch (Exception e) {
				Log.d("EXCPETION", " " + e);
			}
		} else {
			nonHouseholdEntLayout.setVisibility(View.VISIBLE);
			try {
				if (areaType.equalsIgnoreCase("1")) {
					if (householdUpdate == null) {
						String villageId = villageList.get(villageSpinner.getSelectedItemPosition() - 1).getId();
						String serialCount = database.getVillageLivestockCount("ls_census_household", villageId);
						if (serialCount.equalsIgnoreCase("0")) {
							int count = Integer.parseInt(serialCount) + 1;
							nonHouseholdEdit.setText(String.valueOf(count));
						} else {
							int count = Integer.parseInt(serialCount) + 1;
							nonHouseholdEdit.setText(String.valueOf(count));
						}
					} else {
						fillHouseholdSerials();
					}
				} else if (householdUpdate == null) {
					String wardId = wardList.get(wardSpinner.getSelectedItemPosition() - 1).getId();
					String serialCount = database.getWardLivestockCount("ls_census_household", wardId);
					if (serialCount.equalsIgnoreCase("0")) {
						int count = Integer.parseInt(serialCount) + 1;
						nonHouseholdEdit.setText(String.valueOf(count));
					} else {
						int count = Integer.parseInt(serialCount) + 1;
						nonHouseholdEdit.setText(String.valueOf(count));
					}
				} else {
					fillWardSerials();
				}
			} catch (Exception e) {
				Log.d("EXCEPTION", " " + e);
			}
		}
		if (householdTypeSpinner.getSelectedItem().toString().equalsIgnoreCase("Household")) {
			fisheriesHouseholdLayout.setVisibility(View.VISIBLE);
			try {
				if (areaType.equalsIgnoreCase("1")) {
					if (householdTypeFlag.equalsIgnoreCase("1")) {
						if (householdUpdate == null) {
							String villageId = villageList.get(villageSpinner.getSelectedItemPosition() - 1).getId();
							String serialCount = database.getVillageFisheriesCount("ls_census_household", villageId);
							if (serialCount.equalsIgnoreCase("0")) {
								int count = Integer.parseInt(serialCount) + 1;
								fisheriesHouseholdEdit.setText(String.valueOf(count));
							} else {
								int count = Integer.parseInt(serialCount) + 1;
								fisheriesHouseholdEdit.setText(String.valueOf(count));
							}
						} else {
							fillFisheriesSerials();
						}
					}
				} else if (householdTypeFlag.equalsIgnoreCase("1")) {
					if (householdUpdate == null) {
						String wardId = wardList.get(wardSpinner.getSelectedItemPosition() - 1).getId();
						String serialCount = database.getWardFisheriesCount("ls_census_household", wardId);
						if (serialCount.equalsIgnoreCase("0")) {
							int count = Integer.parseInt(serialCount) + 1;
							fisheriesHouseholdEdit.setText(String.valueOf(count));
						} else {
							int count = Integer.parseInt(serialCount) + 1;
							fisheriesHouseholdEdit.setText(String.valueOf(count));
						}
					} else {
						fillWardSerials();
					}
				}
			} catch (Exception e) {
				Log.d("EXCPETION", "" + e);
			}
		} else {
			fisheriesNonHouseholdLayout.setVisibility(View.VISIBLE);
			fisheriesNonHouseholdEdit.setVisibility(View.VISIBLE);
			try {
				if (areaType.equalsIgnoreCase("1")) {
					if (householdTypeFlag.equalsIgnoreCase("2")) {
						if (householdUpdate == null) {
							String villageId = villageList.get(villageSpinner.getSelectedItemPosition() - 1).getId();
							String serialCount = database.getVillageFisheriesCount("ls_census_household", villageId);
							if (serialCount.equalsIgnoreCase("0")) {
								int count = Integer.parseInt(serialCount) + 1;
								fisheriesNonHouseholdEdit.setText(String.valueOf(count));
							} else {
								int count = Integer.parseInt(serialCount) + 1;
								fisheriesNonHouseholdEdit.setText(String.valueOf(count));
							}
						} else {
							fillFisheriesSerials();
						}
					}
				} else if (householdTypeFlag.equalsIgnoreCase("2") && householdUpdate == null) {
					String wardId = wardList.get(wardSpinner.getSelectedItemPosition() - 1).getId();
					String serialCount = database.getWardFisheriesCount("ls_census_household", wardId);
					if (serialCount.equalsIgnoreCase("0")) {
						int count = Integer.parseInt(serialCount) + 1;
						fisheriesNonHouseholdEdit.setText(String.valueOf(count));
					} else {
						int count = Integer.parseInt(serialCount) + 1;
						fisheriesNonHouseholdEdit.setText(String.valueOf(count));
					}
				}
			} catch (Exception e) {
				Log.d("EXCPETION", " " + e);
			}
		}
	}

	/**
	 * Returns the districtList index of the edited record's district, or 0 when it is absent,
	 * which is the same value as a match on the first district. It needs householdUpdate set, and
	 * a null district id throws on the first comparison when the list is not empty.
	 */
	public int findHouseholdDistrictIndex() {
		int index = 0;
		String hId = householdUpdate.getDistrictId();
		for (int i = 0; i < districtList.size(); i++) {
			if (hId.equalsIgnoreCase(districtList.get(i).getId())) {
				index = i;
				break;
			}
		}
		return index;
	}

	/**
	 * Rebuilds wardNames in place with "Select" first and "name (code )" rows, so row r shows
	 * wardList.get(r - 1). A new adapter is set every time, even for an empty list.
	 */
	public void populateWardSpinner() {
		wardNames.clear();
		wardNames.add("Select");
		for (Ward ward : wardList) {
			wardNames.add(ward.getName() + " (" + ward.getCode() + " )");
		}
		wardAdapter = new ArrayAdapter<String>(i(),
				android.R.layout.simple_spinner_dropdown_item, wardNames);
		wardSpinner.setAdapter(wardAdapter);
	}

	/**
	 * The town rows follow the same "Select" and "name (code )" layout as the other lists.
	 */
	public void populateTownSpinner() {
		townNames.clear();
		townNames.add("Select");
		for (Town town : townList) {
			townNames.add(town.getName() + " (" + town.getCode() + " )");
		}
		// With no towns the adapter is not replaced, so the spinner keeps its previous adapter, if
		// any, which is backed by this same townNames list now holding only "Select".
		if (townList.size() > 0) {
			townAdapter = new ArrayAdapter<String>(i(),
					android.R.layout.simple_spinner_dropdown_item, townNames);
			townSpinner.setAdapter(townAdapter);
		}
	}

	/**
	 * Populate Village Spinner to select village
	 */
	public void populateVillageSpinner() {
		// Same layout as the ward list, so every get(position - 1) in the village listener and
		// helpers lines up.
		villageNames.clear();
		villageNames.add("Select");
		for (Village village : villageList) {
			villageNames.add(village.getName() + " (" + village.getCode() + " )");
		}
		villageAdapter = new ArrayAdapter<String>(i(),
				android.R.layout.simple_spinner_dropdown_item, villageNames);
		villageSpinner.setAdapter(villageAdapter);
	}

	/**
	 * Populate block spinner to select the block
	 */
	public void populateBlockSpinner() {
		// blockNames.size() is what the block listener checks to tell an empty block list from one
		// with blocks.
		blockNames.clear();
		blockNames.add("Select");
		for (Block block : blockList) {
			blockNames.add(block.getName() + " (" + block.getCode() + " )");
		}
		blockAdapter = new ArrayAdapter<String>(i(),
				android.R.layout.simple_spinner_dropdown_item, blockNames);
		blockSpinner.setAdapter(blockAdapter);
	}

	/**
	 * Populate District spinner to select district
	 */
	public void populateDistrictSpinner() {
		try {
			// districtNames gets a new list instead of being cleared. Any earlier districtAdapter
			// keeps the old list, and only the adapter set below is live.
			districtNames = new ArrayList<String>();
			districtNames.add("Select");
			for (District district : districtList) {
				districtNames.add(district.getName() + " (" + district.getCode() + " )");
			}
			districtAdapter = new ArrayAdapter<String>(i(),
					android.R.layout.simple_spinner_dropdown_item, districtNames);
			districtSpinner.setAdapter(districtAdapter);

			// When at least one district exists, row 1 is selected, so the district listener loads
			// blocks or towns for the first district without a user pick.
			if (districtNames.size() > 1) {
				districtSpinner.setSelection(1);
			}
		} catch (Exception e) {
			Log.d("POPULATEBLOCKSPINNER", " " + e);
		}
	}

	/**
	 * Populate state spinner to select state
	 */
	public void populateStateSpinner() {
		// The adapter is local, so later code reaches the state rows only through the spinner and
		// through stateList.
		stateNames = new ArrayList<String>();
		stateNames.add("Select");
		for (State state : stateList) {
			stateNames.add(state.getName() + " (" + state.getCode() + " )");
		}
		ArrayAdapter<String> adapter = new ArrayAdapter<String>(i(),
				android.R.layout.simple_spinner_dropdown_item, stateNames);
		stateSpinner.setAdapter(adapter);
	}

	/**
	 * Builds the personal-details dialog from lookup tables. The item lists are fields reused
	 * across openings, while the name lists are new each time. The dialog's spinners have no
	 * "Select" row, so each listener reads list.get(position) directly.
	 */
	public void showPersonalDetailsDialog() {
		personalDetailsDialog = new Dialog(i());
		personalDetailsDialog.setTitle("Household owner personal details");
		personalDetailsDialog.setCanceledOnTouchOutside(false);
		personalDetailsDialog.setContentView(R.layout.dialog_personal_details_form);
		occupationNames = new ArrayList<String>();
		agriculturalNames = new ArrayList<String>();
		educationNames = new ArrayList<String>();
		casteNames = new ArrayList<String>();
		annualIncomeNames = new ArrayList<String>();
		fishingActivityNames = new ArrayList<String>();
		poultryNames = new ArrayList<String>();
		occupationSpinner = (Spinner) personalDetailsDialog.findViewById(R.id.occupation_spinner);
		agriculturalSpinner = (Spinner) personalDetailsDialog.findViewById(R.id.agricultural_holding_spinner);
		educationSpinner = (Spinner) personalDetailsDialog.findViewById(R.id.educational_status_spinner);
		casteSpinner = (Spinner) personalDetailsDialog.findViewById(R.id.caste_spinner);
		annualIncomeSpinner = (Spinner) personalDetailsDialog.findViewById(R.id.annual_spinner);
		availingGroup = (RadioGroup) personalDetailsDialog.findViewById(R.id.radioGroup);
		availingYesRadio = (RadioButton) personalDetailsDialog.findViewById(R.id.availing_yes_radio);
		availingNoRadio = (RadioButton) personalDetailsDialog.findViewById(R.id.availing_no_radio);
		fishingActivitySpinner = (Spinner) personalDetailsDialog.findViewById(R.id.nature_of_fishing_activity_spinner);
		poultryFarmSpinner = (Spinner) personalDetailsDialog.findViewById(R.id.poultry_farm_type_spinner);
		personalDetailsSubmitButton = (CustomButtonView) personalDetailsDialog.findViewById(R.id.personal_details_submit_button);
		database.loadOccupations(occupationList);
		database.loadAgriculturalHoldings(agriculturalList);
		database.loadEducationStatuses(educationList);
		database.loadCastes(casteList);
		database.loadAnnualIncomes(annualIncomeList);
		database.loadFishingActivities(fishingActivityList);
		database.loadPoultryFarmTypes(poultryList);
		// Rows read "name(code)" with no spaces, unlike the location spinners' "name (code )".
		for (PoultryFarmItem item : poultryList) {
			poultryNames.add(item.getName() + "(" + item.getCode() + ")");
		}
		for (FishingActivity item : fishingActivityList) {
			fishingActivityNames.add(item.getName() + "(" + item.getCode() + ")");
		}
		for (OccupationItem item : occupationList) {
			occupationNames.add(item.getName() + "(" + item.getCode() + ")");
		}
		for (AgriculturalHoldingOption item : agriculturalList) {
			agriculturalNames.add(item.getName() + "(" + item.getCode() + ")");
		}
		for (EducationItem item : educationList) {
			educationNames.add(item.getName() + "(" + item.getCode() + ")");
		}
		for (CasteItem item : casteList) {
			casteNames.add(item.getName() + "(" + item.getCode() + ")");
		}
		for (AnnualIncomeItem item : annualIncomeList) {
			annualIncomeNames.add(item.getName() + "(" + item.getCode() + ")");
		}
		ArrayAdapter<String> occupationAdapter = new ArrayAdapter<String>(i(),
				android.R.layout.simple_spinner_dropdown_item, occupationNames);
		occupationSpinner.setAdapter(occupationAdapter);
		ArrayAdapter<String> agriculturalAdapter = new ArrayAdapter<String>(i(),
				android.R.layout.simple_spinner_dropdown_item, agriculturalNames);
		agriculturalSpinner.setAdapter(agriculturalAdapter);
		ArrayAdapter<String> educationAdapter = new ArrayAdapter<String>(i(),
				android.R.layout.simple_spinner_dropdown_item, educationNames);
		educationSpinner.setAdapter(educationAdapter);
		ArrayAdapter<String> casteAdapter = new ArrayAdapter<String>(i(),
				android.R.layout.simple_spinner_dropdown_item, casteNames);
		casteSpinner.setAdapter(casteAdapter);
		ArrayAdapter<String> annualIncomeAdapter = new ArrayAdapter<String>(i(),
				android.R.layout.simple_spinner_dropdown_item, annualIncomeNames);
		annualIncomeSpinner.setAdapter(annualIncomeAdapter);
		ArrayAdapter<String> fishingAdapter = new ArrayAdapter<String>(i(),
				android.R.layout.simple_spinner_dropdown_item, fishingActivityNames);
		fishingActivitySpinner.setAdapter(fishingAdapter);
		ArrayAdapter<String> poultryAdapter = new ArrayAdapter<String>(i(),
				android.R.layout.simple_spinner_dropdown_item, poultryNames);
		poultryFarmSpinner.setAdapter(poultryAdapter);

		// Replaces the millisecond stamp set when the view was built, so later block-two and
		// block-three saves get the date-only form.
		SimpleDateFormat output = new SimpleDateFormat("dd-MM-yyyy");
		todayDate = output.format(new Date());
		// Comes from the last insert on this screen, and is null before any insert.
		houseId = lastHouseId;
		availingGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
			@Override
			public void onCheckedChanged(RadioGroup group, int checkedId) {
				if (checkedId == R.id.availing_yes_radio) {
					availingFlag = "yes";
				} else if (checkedId == R.id.availing_no_radio) {
					availingFlag = "no";
				}
			}
		});
		// Each spinner keeps its chosen id in a field as soon as its adapter delivers a selection,
		// so the first row counts as chosen without a user pick.
		poultryFarmSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
			@Override
			public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
				poultryFarmCode = poultryList.get(position).getId();
			}

			@Override
			public void onNothingSelected(AdapterView<?> parent) {
			}
		});
		fishingActivitySpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
			@Override
			public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
				fishingCode = fishingActivityList.get(position).getId();
			}

			@Override
			public void onNothingSelected(AdapterView<?> parent) {
			}
		});
		occupationSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
			@Override
			public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
				occupationId = occupationList.get(position).getId();
			}

			@Override
			public void onNothingSelected(AdapterView<?> parent) {
			}
		});
		agriculturalSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
			@Override
			public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
				agriculturalId = agriculturalList.get(position).getId();
			}

			@Override
			public void onNothingSelected(AdapterView<?> parent) {
			}
		});
		educationSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
			@Override
			public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
				educationId = educationList.get(position).getId();
			}

			@Override
			public void onNothingSelected(AdapterView<?> parent) {
			}
		});
		casteSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
			@Override
			public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
				casteId = casteList.get(position).getId();
			}

			@Override
			public void onNothingSelected(AdapterView<?> parent) {
			}
		});
		annualIncomeSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
			@Override
			public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
				annualIncomeId = annualIncomeList.get(position).getId();
			}

			@Override
			public void onNothingSelected(AdapterView<?> parent) {
			}
		});
		personalDetailsDialog.show();
	}

	/**
	 * Checks in order and stops at the first failure, focusing that input and showing a titled
	 * dialog. It returns true only when everything passed. Optional fields are checked only when
	 * filled: Aadhaar must be 12 characters, mobile 10, STD 3 to 5, landline 6 to 8.
	 */
	public boolean validateForm() {
		if (houseNumberEdit.getText().toString().trim().length() == 0) {
			houseNumberEdit.requestFocus();
			alertHelper.showTitledDialog(a(R.string.app_name), "Please enter house number.");
		} else if (householdSerialEdit.getText().toString().trim().length() == 0) {
			householdSerialEdit.requestFocus();
			alertHelper.showTitledDialog(a(R.string.app_name), "Please enter household serial no.");
		} else if (headNameEdit.getText().toString().trim().length() == 0) {
			headNameEdit.requestFocus();
			alertHelper.showTitledDialog(a(R.string.app_name), "Please enter name of head.");
		} else if (aadharEdit.getText().toString().length() > 0
				&& aadharEdit.getText().toString().trim().length() < 12) {
			// The presence test above uses the untrimmed text and the length test the trimmed one,
			// so an Aadhaar of spaces only counts as filled and fails with length 0.
			aadharEdit.requestFocus();
			alertHelper.showTitledDialog(a(R.string.app_name), "Aadhar card no length should be of 12.");
		} else if (aadharEdit.getText().toString().length() > 0
				&& aadharEdit.getText().toString().trim().length() > 12) {
			aadharEdit.requestFocus();
			alertHelper.showTitledDialog(a(R.string.app_name), "Aadhar card no length should be of 12.");
		} else if (mobileLandlineEdit.getText().toString().trim().length() > 0
				&& mobileLandlineEdit.getText().toString().trim().length() != 10) {
			mobileLandlineEdit.requestFocus();
			alertHelper.showTitledDialog(a(R.string.app_name), "Please enter valid mobile number");
		} else if (stdEdit.getText().toString().trim().length() > 0
				&& stdEdit.getText().toString().trim().length() < 3) {
			stdEdit.requestFocus();
			alertHelper.showTitledDialog(a(R.string.app_name), "Please enter valid std code");
		} else if (stdEdit.getText().toString().trim().length() > 0
				&& stdEdit.getText().toString().trim().length() > 5) {
			stdEdit.requestFocus();
			alertHelper.showTitledDialog(a(R.string.app_name), "Please enter valid std code");
		} else if (landlineEdit.getText().toString().trim().length() > 0
				&& landlineEdit.getText().toString().trim().length() < 6) {
			landlineEdit.requestFocus();
			alertHelper.showTitledDialog(a(R.string.app_name), "Please enter valid landline number");
		} else {
			// Reached with a landline that is empty or at least 6 long. It passes when empty or up
			// to 8, so "1234567" passes and "123456789" fails.
			if (landlineEdit.getText().toString().trim().length() <= 0
					|| landlineEdit.getText().toString().trim().length() <= 8) {
				// On success focus goes back to the house number.
				houseNumberEdit.requestFocus();
				return true;
			}
			landlineEdit.requestFocus();
			alertHelper.showTitledDialog(a(R.string.app_name), "Please enter valid landline number");
		}
		return false;
	}

	/**
	 * Returns the index in stateList of the id from getSessionStateCode, or 0 when it is absent.
	 * Callers add 1 to skip "Select".
	 */
	public int findStateIndex() {
		int index = 0;
		String stateId = database.getSessionStateCode();
		for (int i = 0; i < stateList.size(); i++) {
			if (stateId.equalsIgnoreCase(stateList.get(i).getId())) {
				index = i;
				break;
			}
		}
		return index;
	}

	/**
	 * The index in districtList of the session district from getSessionDistrictCode, or 0 when
	 * absent. With an empty list the loop never runs and 0 is returned without reading the id.
	 */
	public int findSelectedDistrictIndex() {
		int index = 0;
		String districtId = database.getSessionDistrictCode();
		for (int i = 0; i < districtList.size(); i++) {
			if (districtId.equalsIgnoreCase(districtList.get(i).getId())) {
				index = i;
				break;
			}
		}
		return index;
	}

	/**
	 * The district to preselect is the edited record's; failing that, the saved "district_id";
	 * failing that, the latest recent entry's. With none of these the id is null, and a
	 * non-empty list throws.
	 */
	public int findDistrictIndex() {
		int index = 0;
		database.getSessionDistrictCode();
		String districtId;
		if (householdUpdate != null) {
			districtId = householdUpdate.getDistrictId();
		} else {
			districtId = (String) AppHelper.getLocationData(i()).get("district_id");
			if (districtId == null && lastEntry != null)
				districtId = lastEntry.getDistrictId();
		}
		for (int i = 0; i < districtList.size(); i++) {
			if (districtId.equalsIgnoreCase(districtList.get(i).getId())) {
				index = i;
				break;
			}
		}
		return index;
	}

	/**
	 * Takes the edited record's block, else the saved "block_id", else the last recent entry's.
	 * Unlike the village, town and ward finders, it tolerates a null id inside the loop and
	 * returns 0.
	 */
	public int findBlockIndex() {
		int index = 0;
		String blockId;
		if (householdUpdate != null) {
			blockId = householdUpdate.getBlockId();
		} else {
			blockId = (String) AppHelper.getLocationData(i()).get("block_id");
			if (blockId == null && lastEntry != null && lastEntry.getBlockId() != null) {
				blockId = lastEntry.getBlockId();
			}
		}
		for (int i = 0; i < blockList.size(); i++) {
			if (blockId != null && blockId.equalsIgnoreCase(blockList.get(i).getId())) {
				index = i;
				break;
			}
		}
		return index;
	}

	/**
	 * Same order of sources as findBlockIndex. A null id with a non-empty villageList throws on
	 * the first comparison, and every caller sits inside a try.
	 */
	public int findVillageIndex() {
		int index = 0;
		String villageId;
		if (householdUpdate != null) {
			villageId = householdUpdate.getVillageId();
		} else {
			villageId = (String) AppHelper.getLocationData(i()).get("village_id");
			if (villageId == null && lastEntry != null && lastEntry.getVillageId() != null) {
				villageId = lastEntry.getVillageId();
			}
		}
		for (int i = 0; i < villageList.size(); i++) {
			if (villageId.equalsIgnoreCase(villageList.get(i).getId())) {
				index = i;
				break;
			}
		}
		return index;
	}

	/**
	 * Record's town first, then the saved "town_id", then the last recent entry's. A null id with
	 * towns loaded throws on the first comparison, as in findVillageIndex.
	 */
	public int findTownIndex() {
		int index = 0;
		String townId;
		if (householdUpdate != null) {
			townId = householdUpdate.getTownId();
		} else {
			townId = (String) AppHelper.getLocationData(i()).get("town_id");
			if (townId == null && lastEntry != null && lastEntry.getTownId() != null) {
				townId = lastEntry.getTownId();
			}
		}
		for (int i = 0; i < townList.size(); i++) {
			if (townId.equalsIgnoreCase(townList.get(i).getId())) {
				index = i;
				break;
			}
		}
		return index;
	}

	/**
	 * Record's ward first, then the saved "ward_id", then the last recent entry's, with the same
	 * throw on a null id when wards are loaded.
	 */
	public int findWardIndex() {
		int index = 0;
		String wardId;
		if (householdUpdate != null) {
			wardId = householdUpdate.getWardId();
		} else {
			wardId = (String) AppHelper.getLocationData(i()).get("ward_id");
			if (wardId == null && lastEntry != null && lastEntry.getWardId() != null) {
				wardId = lastEntry.getWardId();
			}
		}
		for (int i = 0; i < wardList.size(); i++) {
			if (wardId.equalsIgnoreCase(wardList.get(i).getId())) {
				index = i;
				break;
			}
		}
		return index;
	}

	/**
	 * Writes the next livestock and fisheries serials for the shown village into the household or
	 * non-household boxes, according to householdTypeFlag. Then, in edit mode, it selects the
	 * record's village once, and puts back the record's non-null serials when the shown village is
	 * the record's.
	 */
	public void applyVillageSelection() {
		if (!villageSpinner.getSelectedItem().toString().equalsIgnoreCase("Select")) {
			if (householdTypeFlag.equalsIgnoreCase("1")) {
				String villageId = villageList.get(villageSpinner.getSelectedItemPosition() - 1).getId();
				String livestockCount = database.getVillageLivestockCount("ls_census_household", villageId);
				String fisheriesHhCount = database.getVillageFisheriesCount("ls_census_household", villageId);
				if (livestockCount.equalsIgnoreCase("0")) {
					int count = Integer.parseInt(livestockCount) + 1;
					householdHentEdit.setText(String.valueOf(count));
				} else {
					int count = Integer.parseInt(livestockCount) + 1;
					householdHentEdit.setText(String.valueOf(count));
				}
				if (fisheriesHhCount.equalsIgnoreCase("0")) {
					int count = Integer.parseInt(fisheriesHhCount) + 1;
					fisheriesHouseholdEdit.setText(String.valueOf(count));
				} else {
					int count = Integer.parseInt(fisheriesHhCount) + 1;
					fisheriesHouseholdEdit.setText(String.valueOf(count));
				}
			} else {
				String villageId = villageList.get(villageSpinner.getSelectedItemPosition() - 1).getId();
				String livestockCount = database.getVillageLivestockCount("ls_census_household", villageId);
				String fisheriesHhCount = database.getVillageFisheriesCount("ls_census_household", villageId);
				if (livestockCount.equalsIgnoreCase("0")) {
					int count = Integer.parseInt(livestockCount) + 1;
					nonHouseholdEdit.setText(String.valueOf(count));
				} else {
					int count = Integer.parseInt(livestockCount) + 1;
					nonHouseholdEdit.setText(String.valueOf(count));
				}
				if (fisheriesHhCount.equalsIgnoreCase("0")) {
					int count = Integer.parseInt(fisheriesHhCount) + 1;
					fisheriesNonHouseholdEdit.setText(String.valueOf(count));
				} else {
					int count = Integer.parseInt(fisheriesHhCount) + 1;
					fisheriesNonHouseholdEdit.setText(String.valueOf(count));
				}
			}
		}
		if (householdUpdate != null && villageSelectedOnce == 0) {
			int index = findVillageIndex();
			villageSpinner.setSelection(index + 1);
		}
		// In edit mode this reads get(position - 1) even on the "Select" row, where it throws
		// before villageSelectedOnce is set, and the caller's catch logs it.
		if (householdUpdate != null && householdUpdate.getVillageId().equalsIgnoreCase(
				villageList.get(villageSpinner.getSelectedItemPosition() - 1).getId())) {
			if (householdTypeFlag.equalsIgnoreCase("1")) {
				if (householdUpdate.getLivestockSerialNo() != null) {
					householdHentEdit.setText(householdUpdate.getLivestockSerialNo());
				}
				if (householdUpdate.getFisheriesSerialNo() != null) {
					fisheriesHouseholdEdit.setText(householdUpdate.getFisheriesSerialNo());
				}
			} else {
				if (householdUpdate.getLivestockSerialNo() != null) {
					nonHouseholdEdit.setText(householdUpdate.getLivestockSerialNo());
				}
				if (householdUpdate.getFisheriesSerialNo() != null) {
					fisheriesNonHouseholdEdit.setText(householdUpdate.getFisheriesSerialNo());
				}
			}
		}
		// Setting the flag here also stops the village listener's once-only restore from running
		// later.
		villageSelectedOnce = 1;
	}

	/**
	 * Ward counterpart of applyVillageSelection, with the same order and the same throw on the
	 * "Select" row in edit mode.
	 */
	public void applyWardSelection() {
		if (!wardSpinner.getSelectedItem().toString().equalsIgnoreCase("Select")) {
			if (householdTypeFlag.equalsIgnoreCase("1")) {
				String wardId = wardList.get(wardSpinner.getSelectedItemPosition() - 1).getId();
				String livestockCount = database.getWardLivestockCount("ls_census_household", wardId);
				String fisheriesHhCount = database.getWardFisheriesCount("ls_census_household", wardId);
				if (livestockCount.equalsIgnoreCase("0")) {
					int count = Integer.parseInt(livestockCount) + 1;
					householdHentEdit.setText(String.valueOf(count));
				} else {
					int count = Integer.parseInt(livestockCount) + 1;
					householdHentEdit.setText(String.valueOf(count));
				}
				if (fisheriesHhCount.equalsIgnoreCase("0")) {
					int count = Integer.parseInt(fisheriesHhCount) + 1;
					fisheriesHouseholdEdit.setText(String.valueOf(count));
				} else {
					int count = Integer.parseInt(fisheriesHhCount) + 1;
					fisheriesHouseholdEdit.setText(String.valueOf(count));
				}
			} else {
				String wardId = wardList.get(wardSpinner.getSelectedItemPosition() - 1).getId();
				String livestockCount = database.getWardLivestockCount("ls_census_household", wardId);
				String fisheriesHhCount = database.getWardFisheriesCount("ls_census_household", wardId);
				if (livestockCount.equalsIgnoreCase("0")) {
					int count = Integer.parseInt(livestockCount) + 1;
					nonHouseholdEdit.setText(String.valueOf(count));
				} else {
					int count = Integer.parseInt(livestockCount) + 1;
					nonHouseholdEdit.setText(String.valueOf(count));
				}
				if (fisheriesHhCount.equalsIgnoreCase("0")) {
					int count = Integer.parseInt(fisheriesHhCount) + 1;
					fisheriesNonHouseholdEdit.setText(String.valueOf(count));
				} else {
					int count = Integer.parseInt(fisheriesHhCount) + 1;
					fisheriesNonHouseholdEdit.setText(String.valueOf(count));
				}
			}
		}
		if (householdUpdate != null && wardSelectedOnce == 0) {
			int index = findWardIndex();
			wardSpinner.setSelection(index + 1);
		}
		if (householdUpdate != null && householdUpdate.getWardId().equalsIgnoreCase(
				wardList.get(wardSpinner.getSelectedItemPosition() - 1).getId())) {
			if (householdTypeFlag.equalsIgnoreCase("1")) {
				if (householdUpdate.getLivestockSerialNo() != null) {
					householdHentEdit.setText(householdUpdate.getLivestockSerialNo());
				}
				if (householdUpdate.getFisheriesSerialNo() != null) {
					fisheriesHouseholdEdit.setText(householdUpdate.getFisheriesSerialNo());
				}
			} else {
				if (householdUpdate.getLivestockSerialNo() != null) {
					nonHouseholdEdit.setText(householdUpdate.getLivestockSerialNo());
				}
				if (householdUpdate.getFisheriesSerialNo() != null) {
					fisheriesNonHouseholdEdit.setText(householdUpdate.getFisheriesSerialNo());
				}
			}
		}
		wardSelectedOnce = 1;
	}

	/**
	 * Edit-mode fill for a rural record, and every caller is on an area "1" branch. A stored
	 * livestock serial wins. Without one, the serial is the 1-based position of the record's house
	 * number in the list loadVillageHouseNumbers fills: house "15" in "12", "15", "17" gives "2".
	 */
	public void fillHouseholdSerials() {
		String filex = null;
		if (householdTypeFlag.equalsIgnoreCase("1")) {
			if (householdUpdate.getLivestockSerialNo() != null) {
				householdHentEdit.setText(householdUpdate.getLivestockSerialNo());
			} else {
				ArrayList<String> list = new ArrayList<String>();
				database.loadVillageHouseNumbers(list, householdUpdate.getVillageId(),
						householdTypeFlag, householdUpdate.getHouseNumber());
				// The last match wins. With no match, filex stays null and the box shows empty.
				for (int i = 0; i < list.size(); i++) {
					if (list.get(i).equalsIgnoreCase(householdUpdate.getHouseNumber())) {
						filex = String.valueOf(i + 1);
					}
				}
				householdHentEdit.setText(filex);
			}
		} else {
			if (householdUpdate.getLivestockSerialNo() != null) {
				nonHouseholdEdit.setText(householdUpdate.getLivestockSerialNo());
			} else {
				ArrayList<String> list = new ArrayList<String>();
				database.loadVillageHouseNumbers(list, householdUpdate.getVillageId(),
						householdTypeFlag, householdUpdate.getHouseNumber());
				for (int i = 0; i < list.size(); i++) {
					if (list.get(i).equalsIgnoreCase(householdUpdate.getHouseNumber())) {
						filex = String.valueOf(i + 1);
					}
				}
				nonHouseholdEdit.setText(filex);
			}
			// The non-household branch also restores a stored fisheries serial, which the
			// household branch leaves to fillFisheriesSerials.
			if (householdUpdate.getFisheriesSerialNo() != null) {
				fisheriesNonHouseholdEdit.setText(householdUpdate.getFisheriesSerialNo());
			}
		}
	}

	/**
	 * Same fallback as fillHouseholdSerials, applied to the fisheries box, and also called only
	 * from rural branches. The non-household branch also puts back a stored livestock serial.
	 */
	public void fillFisheriesSerials() {
		String filex = null;
		if (householdTypeFlag.equalsIgnoreCase("1")) {
			if (householdUpdate.getFisheriesSerialNo() != null) {
				fisheriesHouseholdEdit.setText(householdUpdate.getFisheriesSerialNo());
			} else {
				ArrayList<String> list = new ArrayList<String>();
				database.loadVillageHouseNumbers(list, householdUpdate.getVillageId(),
						householdTypeFlag, householdUpdate.getHouseNumber());
				for (int i = 0; i < list.size(); i++) {
					if (list.get(i).equalsIgnoreCase(householdUpdate.getHouseNumber())) {
						filex = String.valueOf(i + 1);
					}
				}
				fisheriesHouseholdEdit.setText(filex);
			}
		} else {
			if (householdUpdate.getLivestockSerialNo() != null) {
				nonHouseholdEdit.setText(householdUpdate.getLivestockSerialNo());
			}
			if (householdUpdate.getFisheriesSerialNo() != null) {
				fisheriesNonHouseholdEdit.setText(householdUpdate.getFisheriesSerialNo());
			} else {
				ArrayList<String> list = new ArrayList<String>();
				database.loadVillageHouseNumbers(list, householdUpdate.getVillageId(),
						householdTypeFlag, householdUpdate.getHouseNumber());
				for (int i = 0; i < list.size(); i++) {
					if (list.get(i).equalsIgnoreCase(householdUpdate.getHouseNumber())) {
						filex = String.valueOf(i + 1);
					}
				}
				fisheriesNonHouseholdEdit.setText(filex);
			}
		}
	}

	/**
	 * Urban counterpart, and every caller is on a ward branch. It fills the livestock and
	 * fisheries boxes together, each from the record when stored, otherwise from the record's
	 * position among loadWardHouseNumbers for its ward and type. As a result, a fisheries Yes also
	 * refreshes the livestock box.
	 */
	public void fillWardSerials() {
		if (householdTypeFlag.equalsIgnoreCase("1")) {
			if (householdUpdate.getLivestockSerialNo() != null) {
				householdHentEdit.setText(householdUpdate.getLivestockSerialNo());
			} else {
				String filex = null;
				ArrayList<String> list = new ArrayList<String>();
				database.loadWardHouseNumbers(list, householdUpdate.getWardId(),
						householdTypeFlag, householdUpdate.getHouseNumber());
				for (int i = 0; i < list.size(); i++) {
					if (list.get(i).equalsIgnoreCase(householdUpdate.getHouseNumber())) {
						filex = String.valueOf(i + 1);
					}
				}
				householdHentEdit.setText(filex);
			}
			if (householdUpdate.getFisheriesSerialNo() != null) {
				fisheriesHouseholdEdit.setText(householdUpdate.getFisheriesSerialNo());
			} else {
				String filex = null;
				ArrayList<String> list = new ArrayList<String>();
				database.loadWardHouseNumbers(list, householdUpdate.getWardId(),
						householdTypeFlag, householdUpdate.getHouseNumber());
				for (int i = 0; i < list.size(); i++) {
					if (list.get(i).equalsIgnoreCase(householdUpdate.getHouseNumber())) {
						filex = String.valueOf(i + 1);
					}
				}
				fisheriesHouseholdEdit.setText(filex);
			}
		} else {
			if (householdUpdate != null && householdUpdate.getLivestockSerialNo() != null) {
				nonHouseholdEdit.setText(householdUpdate.getLivestockSerialNo());
			} else {
				String filex = null;
				ArrayList<String> list = new ArrayList<String>();
				database.loadWardHouseNumbers(list, householdUpdate.getWardId(),
						householdTypeFlag, householdUpdate.getHouseNumber());
				for (int i = 0; i < list.size(); i++) {
					if (list.get(i).equalsIgnoreCase(householdUpdate.getHouseNumber())) {
						filex = String.valueOf(i + 1);
					}
				}
				nonHouseholdEdit.setText(filex);
			}

			if (householdUpdate.getFisheriesSerialNo() != null) {
				fisheriesNonHouseholdEdit.setText(householdUpdate.getFisheriesSerialNo());
			} else {
				String filex = null;
				ArrayList<String> list = new ArrayList<String>();
				database.loadWardHouseNumbers(list, householdUpdate.getWardId(),
						householdTypeFlag, householdUpdate.getHouseNumber());
				for (int i = 0; i < list.size(); i++) {
					if (list.get(i).equalsIgnoreCase(householdUpdate.getHouseNumber())) {
						filex = String.valueOf(i + 1);
					}
				}
				fisheriesNonHouseholdEdit.setText(filex);
			}
		}
	}

	/**
	 * Re-enables the six contact and livestock-id inputs without restoring their text. The Aadhaar
	 * input and the head name are handled by the callers.
	 */
	public void enableContactFields() {
		livestockBeneficiaryEdit.setEnabled(true);
		livestockInsuranceEdit.setEnabled(true);
		livestockBiometricEdit.setEnabled(true);
		mobileLandlineEdit.setEnabled(true);
		stdEdit.setEnabled(true);
		landlineEdit.setEnabled(true);
	}

	/**
	 * Disables and empties the same six inputs. Text typed there is gone even if Locked or
	 * Occupied is picked afterwards.
	 */
	public void disableContactFields() {
		livestockBeneficiaryEdit.setEnabled(false);
		livestockInsuranceEdit.setEnabled(false);
		livestockBiometricEdit.setEnabled(false);
		mobileLandlineEdit.setEnabled(false);
		stdEdit.setEnabled(false);
		landlineEdit.setEnabled(false);
		livestockBeneficiaryEdit.setText(null);
		livestockInsuranceEdit.setText(null);
		livestockBiometricEdit.setText(null);
		mobileLandlineEdit.setText(null);
		stdEdit.setText(null);
		landlineEdit.setText(null);
	}

	@Override
	public void c() {
		super.c();
	}

	/**
	 * Each fix replaces both stored coordinates and both text boxes. If formatting throws, the
	 * exception is logged, the boxes keep their previous text, and latitude or longitude can be
	 * left holding the unformatted text.
	 */
	@Override
	public void onLocationChanged(Location location) {
		try {
			longitude = String.valueOf(location.getLongitude());
			latitude = String.valueOf(location.getLatitude());
			if (latitude != null && longitude != null) {
				longitude = Location.convert(location.getLongitude(), Location.FORMAT_DEGREES);
				latitude = Location.convert(location.getLatitude(), Location.FORMAT_DEGREES);
				longitude = Location.convert(location.getLongitude(), Location.FORMAT_SECONDS);
				latitude = Location.convert(location.getLatitude(), Location.FORMAT_SECONDS);
				// Each convert call overwrites the one before it, so formatCoordinate receives
				// this FORMAT_MINUTES text.
				longitude = Location.convert(location.getLongitude(), Location.FORMAT_MINUTES);
				latitude = Location.convert(location.getLatitude(), Location.FORMAT_MINUTES);
				// Both coordinates use direction 8. With the example traced in formatCoordinate,
				// the cut point 14 lies past the end, so nothing is cut before the separators are
				// rearranged.
				longitude = formatCoordinate(longitude, 8);
				latitude = formatCoordinate(latitude, 8);
				latitudeEdit.setText(latitude);
				longitudeEdit.setText(longitude);
			}
		} catch (Exception e) {
			Log.d("EXCEPTION", " " + e);
		}
	}

	@Override
	public void onProviderDisabled(String provider) {
	}

	@Override
	public void onProviderEnabled(String provider) {
	}

	@Override
	public void onStatusChanged(String provider, int status, Bundle extras) {
	}

	/**
	 * Calls setupLocationClient, then reads the saved location. When both of its coordinates are
	 * 0.0 and the check against PERMISSION_GRANTED passes, network updates start for this object,
	 * at most every 100 ms and after 1 m. Otherwise setupLocationClient runs again and returns at
	 * once, because the client already exists.
	 */
	@Override
	public void p() {
		super.p();
		try {
			AppHelper.getLocationData(i());
			setupLocationClient();
			try {
				SavedLocation lastLocation = new SavedLocation(i());
				// Both coordinates at 0.0 are taken to mean that no location is saved.
				if (lastLocation.getLatitude() == 0.0 && lastLocation.getLongitude() == 0.0) {
					if (android.support.v4.b.b.a(i(), Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
						locationManager.requestLocationUpdates(LocationManager.NETWORK_PROVIDER, 100L, 1.0F, this);
					}
				} else {
					setupLocationClient();
				}
				// Only read here, so the updates it asked for end with this check.
				locationManager.removeUpdates(lastLocation);
			} catch (Exception e) {
				Log.d("LOCEXCEPTION", " " + e);
			}
		} catch (Exception e) {
			Log.d("RESUMEEXCEPTION", " " + e);
		}
	}
}
