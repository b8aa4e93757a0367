/*
 * Collects one Block III record for a single rural village or urban ward: counts of stray dogs,
 * male, female and total dogs, registered and unregistered slaughter houses, butcher shops, meat
 * processing plants and households. A cascade of spinners is filled from DatabaseHelper: state,
 * then district, then either block and village or town and ward. Each entity list has a parallel
 * label list whose first entry is "Select", so spinner position p maps to list index p - 1. When
 * a(Bundle) has set householdModel, the spinner listeners steer each level once onto the saved
 * record and the fields are refilled from the stored row. saveBlock validates the visible branch,
 * inserts or updates the row keyed by village or ward, then offers a sync through
 * CensusSyncController or a return through showHomeFragment.
 */
package obtenix.app.com.livecencius;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.pm.PackageInfo;
import android.os.Bundle;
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
import android.widget.Spinner;
import android.widget.Toast;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Iterator;

import obtenix.app.com.livecencius.n.TotalCalculator;
import utills.AppHelper;
import utills.CustomButtonView;

public class BlockThreeFragment2 extends j {
    /**
     * Shown only as a field; the household count is read from householdsEdit, not through this
     * layout.
     */
    private LinearLayout  householdsLayout;
    private EditText strayDogsEdit, maleDogsEdit, femaleDogsEdit, totalEdit, registeredEdit, unregisteredEdit,
            butcherShopsEdit, meatPlantsEdit,householdsEdit;

    /**
     * Only the areaTypeGroup listener changes this value. The submit checks and saveBlock both
     * branch on it, so it must match whichever spinner group is visible.
     */
    private String locationType = "1";//1 stands for Village, 2 stands for Urban
    private LinearLayout blockVillageTextsLayout, blockVillageSpinnersLayout, urbanTextsLayout,
            urbanSpinnersLayout;

    private RadioGroup areaTypeGroup;
    private RadioButton ruralButton, urbanButton;

    private CustomButtonView scheduleThreeButton, submitButton;
    /**
     * Entity lists and their label lists stay in step. Each label list holds "Select" first and
     * then one "Name (Code )" entry per entity, so label index i + 1 belongs to entity index i.
     */
    private ArrayList<State> states;
    private ArrayList<String> stateLabels;
    private Spinner stateSpinner;
    private String spareModeX = "1";
    String spareTextA = "", spareTextB = "", spareTextC = "", spareTextD = "", spareTextE = "", spareTextF = "";
    String spareFlagG = "yes";
    private RadioGroup yesNoRadioGroup;
    /**
     * Created in a(LayoutInflater, ...) before any listener is attached, since every listener and
     * saveBlock reads lookups and rows through it.
     */
    private DatabaseHelper database;
    private ArrayList<District> districts;
    private ArrayList<String> districtLabels;
    /**
     * Kept as fields so the listeners can call notifyDataSetChanged after clearing a backing label
     * list in place. Each populate method replaces the adapter but reuses the same label list,
     * except populateDistricts, which allocates a new one.
     */
    ArrayAdapter<String> districtAdapter, blockAdapter, villageAdapter, townAdapter, wardAdapter;
    private Spinner districtSpinner;
    private ArrayList<Block> blocks;
    private ArrayList<String> blockLabels;
    private Spinner blockSpinner;
    private ArrayList<Village> villages;
    private ArrayList<String> villageLabels;
    private Spinner villageSpinner;
    private ArrayList<Town> towns;
    private ArrayList<String> townLabels;
    private Spinner townSpinner;
    private ArrayList<Ward> wards;
    private ArrayList<String> wardLabels;
    private Spinner wardSpinner;
    private LinearLayout blockThreeLayout;
    private RadioButton blockTwoButton;
    private LinearLayout blockTwoContainer;

    private RadioGroup blockRadioGroup;

    /**
     * Set once when the view is built, in the pattern dd-MM-yyyy HH:mm:ss.SSS, and passed to
     * insertBlockThree. A record saved long after the screen opened still carries the opening
     * time.
     */
    String timestamp = "";
    private AppHelper dialogHelper;
    /**
     * Read from database.getUserId when the view is built. Both insertBlockThree and
     * updateBlockThree record it.
     */
    private String userCode;

    private int spareIndexI = 0, spareIndexJ = 0;
    private String spareFlagK = "yes", spareFlagL = "yes";

    /**
     * versionName from the package manager. It stays null when that lookup throws, and the null is
     * then what insert and update store.
     */
    private String appVersion;

    /**
     * Non-null means an existing record is being edited. Its status and synced flag choose the
     * submit path, its area type locks the radio buttons, and its IDs drive the one-time spinner
     * restoration.
     */
    HouseholdUpdateModel householdModel;
    String spareCodeI = null, spareCodeAd = null, spareCodeAe = null, spareCodeAf = null, spareCodeAg = null,
            spareCodeAh = null;

    // Set to 1 after the first selection callback, so a saved record's selection is restored only once.
    private int districtSelectedOnce = 0, blockSelectedOnce = 0, villageSelectedOnce = 0, townSelectedOnce = 0,
            wardSelectedOnce = 0;

    private int spareCountBt = 0, spareCountBu = 0;
    /**
     * Fields rather than locals because the sync dialog's click handlers read them after saveBlock
     * has returned. saveBlock resets both to null on each call, so a rural save passes a null ward
     * and an urban save passes a null village.
     */
    String selectedVillageCode;
    String selectedWardCode = null;

    /**
     * Rebuilds the state labels into a fresh list and hands a new adapter straight to the spinner
     * without keeping it. For example, a state with name X and code 07 is shown as "X (07 )" at
     * position 1.
     */
    public void populateStates() {
        this.stateLabels = new ArrayList();
        this.stateLabels.add("Select");
        Iterator it = this.states.iterator();
        while (it.hasNext()) {
            State v = (State) it.next();
            stateLabels.add(v.getName() + " (" + v.getCode() + " )");
        }
        stateSpinner.setAdapter(new ArrayAdapter(i(), android.R.layout.simple_spinner_dropdown_item, this.stateLabels));
    }

    /**
     * Replaces districtLabels with a new list every time, so districtAdapter always wraps the
     * latest list. This is also why the state listener's else branch can clear districtLabels and
     * then notify districtAdapter.
     */
    public void populateDistricts() {
        this.districtLabels = new ArrayList();
        this.districtLabels.add("Select");
        Iterator it = this.districts.iterator();
        while (it.hasNext()) {
            District v = (District) it.next();
            this.districtLabels.add(v.getName() + " (" + v.getCode() + " )");
        }
        this.districtAdapter = new ArrayAdapter(i(), android.R.layout.simple_spinner_dropdown_item, this.districtLabels);
        this.districtSpinner.setAdapter(this.districtAdapter);
    }

    /**
     * Matches the session state code against each state's getId, ignoring case, and returns the
     * index into states. Both a match at index 0 and no match at all return 0, so the caller's +1
     * lands on the first real state either way.
     */
    public int findSessionStateIndex() {
        String stateCode = this.database.getSessionStateCode();
        for (int i = 0; i < this.states.size(); i++) {
            if (stateCode.equalsIgnoreCase(this.states.get(i).getId())) {
                return i;
            }
        }
        return 0;
    }

    /**
     * Builds the screen. It inflates the layout, binds every view, allocates the lists, attaches
     * the submit and spinner listeners, loads states and selects the session state, which starts
     * the cascade. When householdModel is set, it also locks the area type and refills the counts.
     */
    @Override
    public View a(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.block_three_layout, container, false);
        // Formatted with the default locale and time zone. Because this runs only here, the stored
        // timestamp marks when the screen opened, not when the data was saved.
        this.timestamp = new SimpleDateFormat("dd-MM-yyyy HH:mm:ss.SSS").format(new Date());
        this.dialogHelper = new AppHelper(i());

        // A failed package lookup is only logged, so building the screen continues with appVersion
        // still null.
        try {
            PackageInfo pInfo = i().getPackageManager().getPackageInfo(i().getPackageName(), 0);
            this.appVersion = pInfo.versionName;
        } catch (Exception e1) {
            Log.d("TAG", " " + e1);
        }
        // Updates the host activity's status text through a static call before any views are
        // bound.
        LiveCenciusActivity.setStatusText("Block III of Schedule I");
        householdsLayout = (LinearLayout) v.findViewById(R.id.total_no_households_in_the_village_ward_layout);
        stateSpinner = (Spinner) v.findViewById(R.id.state_spinner);
        districtSpinner = (Spinner) v.findViewById(R.id.district_spinner);
        areaTypeGroup = (RadioGroup) v.findViewById(R.id.radiogrp);
        ruralButton = (RadioButton) v.findViewById(R.id.basic_shg_training_yes_button);
        urbanButton = (RadioButton) v.findViewById(R.id.basic_shg_training_no_button);
        blockVillageTextsLayout = (LinearLayout) v.findViewById(R.id.block_village_texts_layout);
        blockVillageSpinnersLayout = (LinearLayout) v.findViewById(R.id.block_village_spinners_layout);
        urbanTextsLayout = (LinearLayout) v.findViewById(R.id.urban_texts_layout);
        urbanSpinnersLayout = (LinearLayout) v.findViewById(R.id.urban_spinners_layout);
        blockSpinner = (Spinner) v.findViewById(R.id.block_spinner);
        villageSpinner = (Spinner) v.findViewById(R.id.village_spinner);
        townSpinner = (Spinner) v.findViewById(R.id.urban_town_spinner);
        wardSpinner = (Spinner) v.findViewById(R.id.urban_ward_spinner);
        strayDogsEdit = (EditText) v.findViewById(R.id.stray_dogs_edit);
        maleDogsEdit = (EditText) v.findViewById(R.id.male_dogs_edit);
        femaleDogsEdit = (EditText) v.findViewById(R.id.female_dogs_edit);
        totalEdit = (EditText) v.findViewById(R.id.total_edit);
        registeredEdit = (EditText) v.findViewById(R.id.registered_edit);
        unregisteredEdit = (EditText) v.findViewById(R.id.unregistered_edit);
        butcherShopsEdit = (EditText) v.findViewById(R.id.number_of_buther_shops_edit);
        meatPlantsEdit = (EditText) v.findViewById(R.id.number_of_meat_processing_plants_edit);
        // The male, female and total fields are handed to TotalCalculator together. saveBlock
        // reads totalEdit as it stands and does not sum the values itself.
        new TotalCalculator().linkSums(maleDogsEdit, femaleDogsEdit, totalEdit);
        blockRadioGroup = (RadioGroup) v.findViewById(R.id.blockradiogrp);
        blockThreeLayout = (LinearLayout) v.findViewById(R.id.block_three_layout);
        blockTwoContainer = (LinearLayout) v.findViewById(R.id.block_two_container);
        blockTwoButton = (RadioButton) v.findViewById(R.id.block_two);
        submitButton = (CustomButtonView) v.findViewById(R.id.block_three_submit_button);
        householdsEdit = (EditText) v.findViewById(R.id.total_no_households_in_the_village_ward);
        scheduleThreeButton = (CustomButtonView) v.findViewById(R.id.schedule_three_button);
        database = new DatabaseHelper(i());
        this.userCode = database.getUserId();
        // These lists must exist before loadStates and before any listener can fire, because the
        // listeners clear and index them. districtLabels is left null here; the state listener's
        // else branch clears it only when districts is non-empty, which happens only after
        // populateDistricts has created it.
        this.states = new ArrayList();
        this.districts = new ArrayList();
        this.blocks = new ArrayList();
        this.blockLabels = new ArrayList();
        this.villages = new ArrayList();
        this.villageLabels = new ArrayList();
        this.towns = new ArrayList();
        this.townLabels = new ArrayList();
        this.wards = new ArrayList();
        this.wardLabels = new ArrayList();
        yesNoRadioGroup = (RadioGroup) v.findViewById(R.id.blockradiogrp_yesno);

        // For an existing record the stored status decides the outcome. "completed" offers only a
        // sync, "inprogress" saves, "synced" saves only while the synced flag is "false", and any
        // other status shows a toast. A new record must first have a loaded village or ward list
        // and must not already be synced.
        submitButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                if (householdModel != null) {
                    if (householdModel.getStatus().equalsIgnoreCase("completed")) {
                        AlertDialog.Builder builder = new AlertDialog.Builder(i());
                        builder.setTitle(a(R.string.app_name));
                        builder.setMessage("This block-III is marked completed and cant be edited do you want to sync.");

                        // The sync uses the record's own village and ward IDs with an empty first
                        // argument. Without a network connection the Yes button only closes the
                        // dialog, and nothing is saved or synced.
                        builder.setPositiveButton("Yes", new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int which) {
                                if (dialogHelper.isNetworkAvailable()) {

                                    CensusSyncController syncController = new CensusSyncController(i());
                                    syncController.syncBlockThree("", householdModel.getVillageId(), householdModel.getWardId());
                                }
                            }
                        });

                        builder.setNegativeButton("No", new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int which) {
                                showHomeFragment();
                            }
                        });

                        builder.show();
                    } else if (householdModel.getStatus().equalsIgnoreCase("inprogress")) {
                        saveBlock();
                    } else if (householdModel.getStatus().equalsIgnoreCase("synced")) {
                        if (householdModel.getSyncedFlag().equalsIgnoreCase("false")) {
                            saveBlock();
                        } else {
                            Toast.makeText(i(), "This block-III is marked synced and cant be edited", Toast.LENGTH_LONG).show();
                        }
                    } else {
                        Toast.makeText(i(), "This block-III is marked synced and cant be edited", Toast.LENGTH_LONG).show();
                    }
                } else {
                    // An empty villages or wards list means no block or town has been chosen yet,
                    // so no location exists to save against.
                    if (locationType.equalsIgnoreCase("1") && villages.size() == 0) {
                        dialogHelper.showMessageDialog("Please select village");
                    } else if (locationType.equalsIgnoreCase("2") && wards.size() == 0) {
                        dialogHelper.showMessageDialog("Please select ward");
                    } else if (locationType.equalsIgnoreCase("1") && villageSpinner.getSelectedItemPosition() > 0 &&
                            database.countSyncedVillages(villages.get(villageSpinner.getSelectedItemPosition() - 1).getId()) > 0) {
                        dialogHelper.showMessageDialog("Village is already synced");
                    } else if (locationType.equalsIgnoreCase("2") && wardSpinner.getSelectedItemPosition() > 0 &&
                            database.countSyncedWards(wards.get(wardSpinner.getSelectedItemPosition() - 1).getId()) > 0) {
                        dialogHelper.showMessageDialog("Ward is already synced");
                    } else {
                        saveBlock();
                    }
                }
            }
        });

        // States are loaded and shown before the state listener is attached, so filling the
        // spinner cannot run the cascade early.
        this.database.loadStates(this.states);
        populateStates();
        // The area-type listener is attached further down, so checking Rural here does not trigger
        // it. That is why the urban layouts are hidden by hand on the next two lines.
        this.ruralButton.setChecked(true);
        this.urbanTextsLayout.setVisibility(View.GONE);
        this.urbanSpinnersLayout.setVisibility(View.GONE);


        // On a real state, every lower list and label list is cleared and its adapter notified.
        // Districts for states.get(position - 1) are then loaded into a fresh district adapter. On
        // "Select", every list including districts is emptied. In both cases the district spinner
        // then moves to the session district.
        this.stateSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            public void onItemSelected(AdapterView<?> parentView, View selectedItemView, int position, long id) {
                if (position > 0) {
                    if (districts.size() > 0) {
                        // districtLabels is not cleared here because populateDistricts, a few
                        // lines down, replaces it with a new list.
                        districts.clear();
                    }
                    if (blocks.size() > 0) {
                        blocks.clear();
                        blockLabels.clear();
                    }
                    if (villages.size() > 0) {
                        villages.clear();
                        villageLabels.clear();
                    }
                    if (towns.size() > 0) {
                        towns.clear();
                        townLabels.clear();
                    }
                    if (wards.size() > 0) {
                        wards.clear();
                        wardLabels.clear();
                    }
                    if (blockAdapter != null) {
                        blockAdapter.notifyDataSetChanged();
                    }

                    if (villageAdapter != null) {
                        villageAdapter.notifyDataSetChanged();
                    }
                    if (townAdapter != null) {
                        townAdapter.notifyDataSetChanged();
                    }
                    if (wardAdapter != null) {
                        wardAdapter.notifyDataSetChanged();
                    }

                    database.loadDistricts(districts, states.get(position - 1).getId());
                    populateDistricts();
                } else {
                    if (districts.size() > 0) {
                        districts.clear();
                        districtLabels.clear();
                    }
                    if (blocks.size() > 0) {
                        blocks.clear();
                        blockLabels.clear();
                    }
                    if (villages.size() > 0) {
                        villages.clear();
                        villageLabels.clear();
                    }
                    if (towns.size() > 0) {
                        towns.clear();
                        townLabels.clear();
                    }
                    if (wards.size() > 0) {
                        wards.clear();
                        wardLabels.clear();
                    }
                    if (blockAdapter != null) {
                        blockAdapter.notifyDataSetChanged();
                    }
                    if (villageAdapter != null) {
                        villageAdapter.notifyDataSetChanged();
                    }
                    if (townAdapter != null) {
                        townAdapter.notifyDataSetChanged();
                    }
                    if (wardAdapter != null) {
                        wardAdapter.notifyDataSetChanged();
                    }

                    if (districtAdapter != null) {
                        districtAdapter.notifyDataSetChanged();
                    }
                }
                // findSessionDistrictIndex returns an index into the districts list just loaded,
                // or 0 when none matches, and +1 skips "Select". For example, a session district
                // at districts index 4 selects position 5.
                if (householdModel != null) {
                    int dindex = findSessionDistrictIndex();
                    districtSpinner.setSelection(dindex + 1);
                } else {
                    int dindex = findSessionDistrictIndex();
                    districtSpinner.setSelection(dindex + 1);
                }
            }

            public void onNothingSelected(AdapterView<?> adapterView) {
            }
        });
        // Wards are loaded for towns.get(position - 1) only while the urban spinners are visible.
        // On the first callback for an existing record, the spinner moves to the saved town.
        // Because that changes the position, the listener runs again with the flag set and loads
        // that town's wards.
        this.townSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            public void onItemSelected(AdapterView<?> parentView, View selectedItemView, int position, long id) {
                if (position > 0) {
                    if (urbanSpinnersLayout.getVisibility() == View.VISIBLE) {
                        database.loadWards(wards, towns.get(position - 1).getId());
                        populateWards();
                    }
                }
                if (householdModel != null) {
                    if (townSelectedOnce == 0) {
                        int townIndex = findSavedTownIndex();
                        townSpinner.setSelection(townIndex + 1);
                    }
                }
                townSelectedOnce = 1;
            }

            public void onNothingSelected(AdapterView<?> adapterView) {
            }
        });
        // Villages for blocks.get(position - 1) are loaded only while the rural spinners are
        // visible. For an existing rural record the first callback restores the saved block. When
        // the label list holds only "Select", the raw index 0 is used, which keeps the spinner on
        // "Select".
        this.blockSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            public void onItemSelected(AdapterView<?> parentView, View selectedItemView, int position, long id) {
                if (position > 0) {
                    if (blockVillageSpinnersLayout.getVisibility() == View.VISIBLE) {
                        database.loadVillages(villages, blocks.get(position - 1).getId());
                        populateVillages();
                    }
                }

                if (householdModel != null) {
                    if (blockSelectedOnce == 0 && householdModel.getAreaType().equalsIgnoreCase("1")) {
                        int blockIndex = findSavedBlockIndex();
                        if (blockLabels.size() > 1) {
                            blockSpinner.setSelection(blockIndex + 1);
                        } else {
                            blockSpinner.setSelection(blockIndex);
                        }
                    }
                }
                blockSelectedOnce = 1;
            }

            public void onNothingSelected(AdapterView<?> adapterView) {
            }
        });
        // On the first callback for an existing record, this moves to the saved village: a
        // villages index of i becomes position i + 1. If reading the selection throws, the
        // exception is logged and villageSelectedOnce stays 0, so the restore is tried again on
        // the next callback.
        this.villageSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            public void onItemSelected(AdapterView<?> parentView, View selectedItemView, int position, long id) {
                try {
                    if (!villageSpinner.getSelectedItem().toString().equalsIgnoreCase("Select")) {
                    }
                    if (householdModel != null) {
                        if (villageSelectedOnce == 0) {
                            int villageIndex = findSavedVillageIndex();
                            villageSpinner.setSelection(villageIndex + 1);
                        }
                    }
                    villageSelectedOnce = 1;
                } catch (Exception e) {
                    Log.d("EXCEPTION", " " + e);
                }
            }

            public void onNothingSelected(AdapterView<?> adapterView) {
            }
        });
        // Mirrors the village listener for wards. The saved ward's index + 1 is selected once, and
        // an exception leaves wardSelectedOnce at 0.
        this.wardSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            public void onItemSelected(AdapterView<?> parentView, View selectedItemView, int position, long id) {
                try {
                    if (!wardSpinner.getSelectedItem().toString().equalsIgnoreCase("Select")) {
                    }
                    if (householdModel != null) {
                        if (wardSelectedOnce == 0) {
                            int wardIndex = findSavedWardIndex();
                            wardSpinner.setSelection(wardIndex + 1);
                        }
                    }
                    wardSelectedOnce = 1;
                } catch (Exception e) {
                    Log.d("EXCEPTION", " " + e);
                }
            }

            public void onNothingSelected(AdapterView<?> adapterView) {
            }
        });
        // Which list follows a district depends on which spinner group is visible. With rural
        // spinners visible, blocks are loaded for districts.get(position - 1) and stale villages
        // are cleared. Otherwise towns are loaded and stale wards are cleared. On the first
        // callback for an existing record whose area type matches the visible branch, the saved
        // district is reselected.
        this.districtSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            public void onItemSelected(AdapterView<?> parentView, View selectedItemView, int position, long id) {
                if (position > 0) {
                    if (blockVillageSpinnersLayout.getVisibility() == View.VISIBLE) {
                        database.loadBlocks(blocks, districts.get(position - 1).getId());
                        if (villages.size() > 0) {
                            villages.clear();
                            villageLabels.clear();
                        }
                        if (villageAdapter != null) {
                            villageAdapter.notifyDataSetChanged();
                        }
                        try {
                            if (householdModel != null) {
                                if (districtSelectedOnce == 0 && householdModel.getAreaType().equalsIgnoreCase("1")) {
                                    // findSavedDistrictIndex returns a districts index of 0 or
                                    // more, so both branches above select index + 1. For example,
                                    // saved index 0 selects position 1, the first real district.
                                    int dindex = findSavedDistrictIndex();
                                    if (dindex > 0) {
                                        districtSpinner.setSelection(dindex + 1);
                                    } else if (dindex == 0) {
                                        districtSpinner.setSelection(dindex + 1);
                                    } else {
                                        districtSpinner.setSelection(dindex);
                                    }
                                }
                            }
                        } catch (Exception e) {
                            Log.d("DISTRICT", " " + e);
                        }
                        districtSelectedOnce = 1;
                        // The block labels are rebuilt only after the restore attempt and after
                        // districtSelectedOnce is set.
                        populateBlocks();
                    } else {
                        // Under the urban branch, towns are loaded directly from the selected
                        // district, and populateTowns further down rebuilds their labels.
                        database.loadTowns(towns, districts.get(position - 1).getId());

                        if (wards.size() > 0) {
                            wards.clear();
                            wardLabels.clear();
                        }
                        if (wardAdapter != null) {
                            wardAdapter.notifyDataSetChanged();
                        }
                        try {
                            if (householdModel != null) {
                                if (districtSelectedOnce == 0 && householdModel.getAreaType().equalsIgnoreCase("2")) {

                                    int dindex = findSavedDistrictIndex();
                                    if (dindex > 0) {
                                        districtSpinner.setSelection(dindex + 1);
                                    } else if (dindex == 0) {
                                        districtSpinner.setSelection(dindex + 1);
                                    } else {
                                        districtSpinner.setSelection(dindex);
                                    }
                                }
                            }
                        } catch (Exception e) {
                            Log.d("DISTRICT", " " + e);
                        }
                        districtSelectedOnce = 1;
                        populateTowns();
                    }
                } else {

                    // With "Select" chosen, only the lists under the visible branch are emptied,
                    // and their adapters are notified so the spinners show no stale entries.
                    if (blockVillageSpinnersLayout.getVisibility() == View.VISIBLE) {
                        if (villages.size() > 0) {
                            villages.clear();
                            villageLabels.clear();
                        }
                        if (blocks.size() > 0) {
                            blocks.clear();
                            blockLabels.clear();
                        }
                        if (villageAdapter != null) {
                            villageAdapter.notifyDataSetChanged();
                        }
                        if (blockAdapter != null) {
                            blockAdapter.notifyDataSetChanged();
                        }
                    } else {
                        if (wards.size() > 0) {
                            wards.clear();
                            wardLabels.clear();
                        }
                        if (wardAdapter != null) {
                            wardAdapter.notifyDataSetChanged();
                        }
                        if (towns.size() > 0) {
                            towns.clear();
                            townLabels.clear();
                        }
                        if (wardAdapter != null) {
                            wardAdapter.notifyDataSetChanged();
                        }
                        if (townAdapter != null) {
                            townAdapter.notifyDataSetChanged();
                        }
                    }
                }
            }

            public void onNothingSelected(AdapterView<?> adapterView) {
            }
        });
        // Switches locationType and swaps the visible spinner groups. For an existing record, the
        // later setChecked call on the saved area type runs this listener, and disabling the other
        // button keeps the area type fixed afterwards.
        this.areaTypeGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                if (checkedId == R.id.basic_shg_training_yes_button) {
                    locationType = "1";
                    urbanTextsLayout.setVisibility(View.GONE);
                    urbanSpinnersLayout.setVisibility(View.GONE);
                    blockVillageTextsLayout.setVisibility(View.VISIBLE);
                    blockVillageSpinnersLayout.setVisibility(View.VISIBLE);
                } else if (checkedId == R.id.basic_shg_training_no_button) {
                    locationType = "2";
                    urbanTextsLayout.setVisibility(View.VISIBLE);
                    urbanSpinnersLayout.setVisibility(View.VISIBLE);
                    blockVillageTextsLayout.setVisibility(View.GONE);
                    blockVillageSpinnersLayout.setVisibility(View.GONE);
                    // Towns are loaded here because the district listener loaded blocks instead
                    // while the village spinners were visible. They are reloaded from the current
                    // district each time, and only once a district is chosen.
                    if (householdModel == null && districtSpinner.getSelectedItemPosition() > 0) {
                        database.loadTowns(towns, districts.get(districtSpinner.getSelectedItemPosition() - 1).getId());
                        populateTowns();
                    }
                }
            }
        });

        // Selecting the session state's position, its index + 1, fires the state listener and
        // starts the cascade from state down to district and then to blocks or towns.
        int stateIndex = findSessionStateIndex();

        findSessionDistrictIndex();

        this.stateSpinner.setSelection(stateIndex + 1);

        // The submit button is hidden only for a record that is both "synced" and flagged "true".
        // Every other status keeps it visible and lets the submit listener decide.
        if (householdModel != null) {
            if (householdModel.getStatus().equalsIgnoreCase("synced") &&
                    householdModel.getSyncedFlag().equalsIgnoreCase("true")) {
                submitButton.setVisibility(View.GONE);
            } else {
                submitButton.setVisibility(View.VISIBLE);
            }
            if (householdModel.getAreaType().equalsIgnoreCase("1")) {
                ruralButton.setChecked(true);
                urbanButton.setEnabled(false);
            } else {
                urbanButton.setChecked(true);
                ruralButton.setEnabled(false);
            }

            // Fields are refilled only when a stored Block III row exists for the record's
            // village, for area type "1", or its ward, for any other area type.
            if (householdModel.getAreaType().equalsIgnoreCase("1")) {
                if (database.countBlockThreeByVillage(householdModel.getVillageId()) > 0) {
                    loadSavedData(householdModel.getAreaType(), householdModel.getVillageId());
                }
            } else {

                if (database.countBlockThreeByWard(householdModel.getWardId()) > 0) {
                    loadSavedData(householdModel.getAreaType(), householdModel.getWardId());
                }
            }
        }

        return v;
    }

    /**
     * Works on the branch chosen by locationType. It resolves IDs from each spinner, where a
     * non-"Select" position p reads index p - 1, checks the required selections and counts in
     * order, and then inserts or updates by village or ward code. Every save path, and the
     * "completed" path, ends with a sync dialog.
     */
    public void saveBlock() {

        if (locationType.equalsIgnoreCase("1")) {
            String stateCode = null, districtCode = null, blockCode = null;
            selectedVillageCode = null;
            selectedWardCode = null;
            // Each ID stays null when its spinner shows "Select". The validation that follows
            // stops on the first missing selection or empty count.
            if (!stateSpinner.getSelectedItem().toString().equalsIgnoreCase("Select")) {
                stateCode = states.get(this.stateSpinner.getSelectedItemPosition() - 1).getId();
            }
            if (!districtSpinner.getSelectedItem().toString().equalsIgnoreCase("Select")) {
                districtCode = districts.get(this.districtSpinner.getSelectedItemPosition() - 1).getId();
            }
            if (!blockSpinner.getSelectedItem().toString().equalsIgnoreCase("Select")) {
                blockCode = blocks.get(this.blockSpinner.getSelectedItemPosition() - 1).getId();
            }
            // A non-empty villageLabels list shows that populateVillages has run, so the village
            // spinner has an adapter to read from.
            if (villageLabels.size() > 0) {
                if (!villageSpinner.getSelectedItem().toString().equalsIgnoreCase("Select")) {

                    selectedVillageCode = this.villages.get(this.villageSpinner.getSelectedItemPosition() - 1).getId();
                }
            }
            String s_totalhousholds = householdsEdit.getText().toString().trim();

            if (blockSpinner.getSelectedItem().toString().equalsIgnoreCase("Select")) {
                dialogHelper.showTitledDialog(a(R.string.app_name), "Please select block.");
            } else if (villages.size() == 0) {
                dialogHelper.showTitledDialog(a(R.string.app_name), "Please select village.");
            } else if (villageSpinner.getSelectedItem().toString().equalsIgnoreCase("Select")) {
                dialogHelper.showTitledDialog(a(R.string.app_name), "Please select village.");
            } else if (strayDogsEdit.getText().toString().trim().length() == 0) {
                strayDogsEdit.requestFocus();
                dialogHelper.showTitledDialog(a(R.string.app_name), "Please enter no of stray cattle.");
            } else if (maleDogsEdit.getText().toString().trim().length() == 0) {
                maleDogsEdit.requestFocus();
                dialogHelper.showTitledDialog(a(R.string.app_name), "Please enter no of male dogs.");
            } else if (femaleDogsEdit.getText().toString().trim().length() == 0) {
                femaleDogsEdit.requestFocus();
                dialogHelper.showTitledDialog(a(R.string.app_name), "Please enter no of female dogs.");
            } else if (registeredEdit.getText().toString().trim().length() == 0) {
                registeredEdit.requestFocus();
                dialogHelper.showTitledDialog(a(R.string.app_name), "Please enter no of registered slaughter houses.");
            } else if (unregisteredEdit.getText().toString().trim().length() == 0) {
                unregisteredEdit.requestFocus();
                dialogHelper.showTitledDialog(a(R.string.app_name), "Please enter no of unregistered slaughter houses.");
            } else if (butcherShopsEdit.getText().toString().trim().length() == 0) {
                butcherShopsEdit.requestFocus();
                dialogHelper.showTitledDialog(a(R.string.app_name), "Please enter no of butcher shops.");
            } else if (meatPlantsEdit.getText().toString().trim().length() == 0) {
                meatPlantsEdit.requestFocus();
                dialogHelper.showTitledDialog(a(R.string.app_name), "Please enter no of meat processing plants.");
            } else {
                // A zero count means no row exists yet for this village, so a new row is inserted;
                // otherwise the stored status picks between a toast, a sync-only dialog and an
                // update.
                int blockSyncedCount = database.countBlockThreeByVillage(selectedVillageCode);
                if (blockSyncedCount == 0) {
                    // For rural rows, the block ID goes in the fourth position and the village
                    // code in the seventh, with the fifth and sixth left null. The new row carries
                    // status "inprogress" and the trailing values "0", appVersion, "false", "true"
                    // and "false".
                    this.database.insertBlockThree(locationType, stateCode, districtCode, blockCode, null, null, selectedVillageCode, strayDogsEdit.getText().toString().trim(),
                            maleDogsEdit.getText().toString().trim(), femaleDogsEdit.getText().toString().trim(), totalEdit.getText().toString().trim(),
                            registeredEdit.getText().toString().trim(), unregisteredEdit.getText().toString().trim(), butcherShopsEdit.getText().toString().trim(),
                            this.meatPlantsEdit.getText().toString().trim(), this.userCode, timestamp, null, s_totalhousholds, "inprogress", "0", appVersion, "false", "true", "false");
                    Toast.makeText(i(), "Data Saved Succesfully.", Toast.LENGTH_LONG).show();
                    AlertDialog.Builder builder = new AlertDialog.Builder(i());
                    builder.setTitle(a(R.string.app_name));
                    builder.setMessage("Are you sure you want to sync.");
                    // Yes marks the village's row "inprogress" whether or not a network is
                    // available. With a network it starts the sync and stays on this screen;
                    // without one it returns through showHomeFragment.
                    builder.setPositiveButton("Yes", new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int which) {
                            if (dialogHelper.isNetworkAvailable()) {
                                database.updateBlockThreeStatus("inprogress", selectedVillageCode, selectedWardCode);

                                CensusSyncController syncController = new CensusSyncController(i());
                                syncController.syncBlockThree("", selectedVillageCode, selectedWardCode);
                            } else {
                                database.updateBlockThreeStatus("inprogress", selectedVillageCode, selectedWardCode);
                                showHomeFragment();
                            }
                        }
                    });

                    builder.setNegativeButton("No", new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int which) {
                            showHomeFragment();
                        }
                    });
                    builder.show();
                } else {
                    // An "already synced" message appears only when the stored status is "synced"
                    // and an existing householdModel also carries the synced flag "true". A synced
                    // row without that model falls through to the update path.
                    if (database.getColumnValue("ls_census_block_three", "status", selectedVillageCode, null).equalsIgnoreCase("synced") && householdModel != null && householdModel.getSyncedFlag().equalsIgnoreCase("true")) {
                        Toast.makeText(i(), "This Data is already synced", Toast.LENGTH_LONG).show();
                    } else if (database.getColumnValue("ls_census_block_three", "status", selectedVillageCode, null).equalsIgnoreCase("completed")) {
                        AlertDialog.Builder builder = new AlertDialog.Builder(i());
                        builder.setTitle(a(R.string.app_name));
                        builder.setMessage("Block cant be edited do you sure you want to sync.");
                        builder.setPositiveButton("Yes", new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int which) {


                                if (dialogHelper.isNetworkAvailable()) {
                                    database.updateBlockThreeStatus("inprogress", selectedVillageCode, selectedWardCode);

                                    CensusSyncController syncController = new CensusSyncController(i());
                                    syncController.syncBlockThree("", selectedVillageCode, selectedWardCode);
                                } else {
                                    database.updateBlockThreeStatus("inprogress", selectedVillageCode, selectedWardCode);
                                    showHomeFragment();
                                }
                            }
                        });

                        builder.setNegativeButton("No", new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int which) {
                                showHomeFragment();
                            }
                        });

                        builder.show();

                    } else {
                        String s_totalhousholds_new = "";
                        // A non-blank household count stored for the village takes precedence over
                        // the typed value. For example, a stored "120" with "95" typed saves
                        // "120", while a blank stored value saves "95".
                        if (database.getVillageHouseholdCount(selectedVillageCode) != null && database.getVillageHouseholdCount(selectedVillageCode).trim().length() > 0) {
                            s_totalhousholds_new = database.getVillageHouseholdCount(selectedVillageCode);
                        } else {
                            s_totalhousholds_new = s_totalhousholds;
                        }
                        // The update targets the row by village code and writes status
                        // "inprogress" with the flag "true", together with the current user code.
                        this.database.updateBlockThree(locationType, selectedVillageCode, strayDogsEdit.getText().toString().trim(), maleDogsEdit.getText().toString().trim(), femaleDogsEdit.getText().toString().trim(),
                                totalEdit.getText().toString().trim(), registeredEdit.getText().toString().trim(), unregisteredEdit.getText().toString().trim(), butcherShopsEdit.getText().toString().trim(),
                                meatPlantsEdit.getText().toString().trim(), s_totalhousholds_new, appVersion, "inprogress", "true", userCode);
                        Toast.makeText(i(), "Data Updated Succesfully.", Toast.LENGTH_LONG).show();

                        AlertDialog.Builder builder = new AlertDialog.Builder(i());
                        builder.setTitle(a(R.string.app_name));
                        builder.setMessage("Are you sure you want to sync.");
                        builder.setPositiveButton("Yes", new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int which) {

                                if (dialogHelper.isNetworkAvailable()) {
                                    database.updateBlockThreeStatus("inprogress", selectedVillageCode, selectedWardCode);

                                    CensusSyncController syncController = new CensusSyncController(i());
                                    syncController.syncBlockThree("", selectedVillageCode, selectedWardCode);
                                } else {
                                    database.updateBlockThreeStatus("inprogress", selectedVillageCode, selectedWardCode);
                                    showHomeFragment();
                                }
                            }
                        });

                        builder.setNegativeButton("No", new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int which) {
                                showHomeFragment();
                            }
                        });

                        builder.show();
                    }
                }

                // Runs after every insert, update or dialog outcome in the rural branch, returning
                // focus to the first count field.
                strayDogsEdit.requestFocus();
            }
        } else {
            // The urban branch mirrors the rural one. The town ID is held in blockCode, the ward
            // code is the row key, and empty counts are reported without moving focus.
            String stateCode = null, districtCode = null, blockCode = null;
            selectedVillageCode = null;
            selectedWardCode = null;
            if (!stateSpinner.getSelectedItem().toString().equalsIgnoreCase("Select")) {

                stateCode = states.get(this.stateSpinner.getSelectedItemPosition() - 1).getId();
            }
            if (!districtSpinner.getSelectedItem().toString().equalsIgnoreCase("Select")) {
                districtCode = districts.get(this.districtSpinner.getSelectedItemPosition() - 1).getId();
            }

            if (!this.townSpinner.getSelectedItem().toString().equalsIgnoreCase("Select")) {
                blockCode = this.towns.get(this.townSpinner.getSelectedItemPosition() - 1).getId();
            }
            if (wardLabels.size() > 0) {
                if (!wardSpinner.getSelectedItem().toString().equalsIgnoreCase("Select")) {
                    selectedWardCode = wards.get(wardSpinner.getSelectedItemPosition() - 1).getId();
                }
            }
            String s_totalhousholds = householdsEdit.getText().toString().trim();

            if (townSpinner.getSelectedItem().toString().equalsIgnoreCase("Select")) {
                dialogHelper.showTitledDialog(a(R.string.app_name), "Please select town.");

            } else if (wards.size() == 0) {
                dialogHelper.showTitledDialog(a(R.string.app_name), "Please select ward.");
            } else if (wardSpinner.getSelectedItem().toString().equalsIgnoreCase("Select")) {
                dialogHelper.showTitledDialog(a(R.string.app_name), "Please select ward.");
            } else if (strayDogsEdit.getText().toString().trim().length() == 0) {
                dialogHelper.showTitledDialog(a(R.string.app_name), "Please enter no of stray dogs.");
            } else if (maleDogsEdit.getText().toString().trim().length() == 0) {
                dialogHelper.showTitledDialog(a(R.string.app_name), "Please enter no of male dogs.");
            } else if (femaleDogsEdit.getText().toString().trim().length() == 0) {
                dialogHelper.showTitledDialog(a(R.string.app_name), "Please enter no of female dogs.");
            } else if (registeredEdit.getText().toString().trim().length() == 0) {
                dialogHelper.showTitledDialog(a(R.string.app_name), "Please enter no of registered slaughter houses.");
            } else if (unregisteredEdit.getText().toString().trim().length() == 0) {
                dialogHelper.showTitledDialog(a(R.string.app_name), "Please enter no of unregistered slaughter houses.");
            } else if (butcherShopsEdit.getText().toString().trim().length() == 0) {
                dialogHelper.showTitledDialog(a(R.string.app_name), "Please enter no of butcher shops.");
            } else if (meatPlantsEdit.getText().toString().trim().length() == 0) {
                dialogHelper.showTitledDialog(a(R.string.app_name), "Please enter no of meat processing plants.");
            } else {
                int blockSyncedCount = database.countBlockThreeByWard(selectedWardCode);
                if (blockSyncedCount == 0) {
                    // For urban rows, the fourth position is null, the town ID is fifth, the ward
                    // code is sixth and the village is null. The status and trailing values match
                    // the rural insert.
                    this.database.insertBlockThree(locationType, stateCode, districtCode, null, blockCode, selectedWardCode, null, strayDogsEdit.getText().toString().trim(),
                            maleDogsEdit.getText().toString().trim(), femaleDogsEdit.getText().toString().trim(), totalEdit.getText().toString().trim(),
                            registeredEdit.getText().toString().trim(), unregisteredEdit.getText().toString().trim(), butcherShopsEdit.getText().toString().trim(),
                            this.meatPlantsEdit.getText().toString().trim(), this.userCode, timestamp, null, s_totalhousholds, "inprogress", "0", appVersion, "false", "true", "false");

                    Toast.makeText(i(), "Data Saved Successfully.", Toast.LENGTH_LONG).show();

                    AlertDialog.Builder builder = new AlertDialog.Builder(i());
                    builder.setTitle(a(R.string.app_name));
                    builder.setMessage("Are you sure you want to sync.");
                    builder.setPositiveButton("Yes", new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int which) {
                            if (dialogHelper.isNetworkAvailable()) {
                                database.updateBlockThreeStatus("inprogress", selectedVillageCode, selectedWardCode);

                                CensusSyncController syncController = new CensusSyncController(i());
                                syncController.syncBlockThree("", selectedVillageCode, selectedWardCode);
                            } else {
                                database.updateBlockThreeStatus("inprogress", selectedVillageCode, selectedWardCode);
                                showHomeFragment();
                            }
                        }
                    });

                    builder.setNegativeButton("No", new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int which) {
                            showHomeFragment();
                        }
                    });

                    builder.show();
                } else {
                    // Here the status lookup passes the ward code. selectedVillageCode was reset
                    // to null at the start of this call.
                    if (database.getColumnValue("ls_census_block_three", "status", selectedVillageCode, selectedWardCode).equalsIgnoreCase("synced") && householdModel != null && householdModel.getSyncedFlag().equalsIgnoreCase("true")) {
                        Toast.makeText(i(), "This Data is already synced", Toast.LENGTH_LONG).show();
                    } else if (database.getColumnValue("ls_census_block_three", "status", selectedVillageCode, selectedWardCode).equalsIgnoreCase("completed")) {
                        AlertDialog.Builder builder = new AlertDialog.Builder(i());
                        builder.setTitle(a(R.string.app_name));
                        builder.setMessage("Block cant be edited do you sure you want to sync.");
                        builder.setPositiveButton("Yes", new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int which) {
                                if (dialogHelper.isNetworkAvailable()) {
                                    database.updateBlockThreeStatus("inprogress", selectedVillageCode, selectedWardCode);

                                    CensusSyncController syncController = new CensusSyncController(i());
                                    syncController.syncBlockThree("", selectedVillageCode, selectedWardCode);
                                } else {
                                    database.updateBlockThreeStatus("inprogress", selectedVillageCode, selectedWardCode);
                                    showHomeFragment();
                                }
                            }
                        });

                        builder.setNegativeButton("No", new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int which) {
                                showHomeFragment();
                            }
                        });

                        builder.show();
                    } else {
                        String s_totalhousholds_new = "";
                        // As in the rural branch, a non-blank stored ward household count
                        // overrides the value typed into householdsEdit.
                        if (database.getWardHouseholdCount(selectedWardCode) != null && database.getWardHouseholdCount(selectedWardCode).trim().length() > 0) {
                            s_totalhousholds_new = database.getWardHouseholdCount(selectedWardCode);
                        } else {
                            s_totalhousholds_new = s_totalhousholds;
                        }
                        this.database.updateBlockThree(locationType, selectedWardCode, strayDogsEdit.getText().toString().trim(), maleDogsEdit.getText().toString().trim(), femaleDogsEdit.getText().toString().trim(),
                                totalEdit.getText().toString().trim(), registeredEdit.getText().toString().trim(), unregisteredEdit.getText().toString().trim(), butcherShopsEdit.getText().toString().trim(),
                                meatPlantsEdit.getText().toString().trim(), s_totalhousholds_new, appVersion, "inprogress", "true", userCode);
                        Toast.makeText(i(), "Data Updated Successfully.", Toast.LENGTH_LONG).show();
                        AlertDialog.Builder builder = new AlertDialog.Builder(i());
                        builder.setTitle(a(R.string.app_name));
                        builder.setMessage("Are you sure you want to sync.");
                        builder.setPositiveButton("Yes", new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int which) {

                                if (dialogHelper.isNetworkAvailable()) {
                                    database.updateBlockThreeStatus("inprogress", selectedVillageCode, selectedWardCode);

                                    CensusSyncController syncController = new CensusSyncController(i());
                                    syncController.syncBlockThree("", selectedVillageCode, selectedWardCode);
                                } else {
                                    database.updateBlockThreeStatus("inprogress", selectedVillageCode, selectedWardCode);
                                    showHomeFragment();
                                }
                            }
                        });

                        builder.setNegativeButton("No", new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int which) {
                                showHomeFragment();
                            }
                        });
                        builder.show();
                    }
                }
            }
        }

    }

    /**
     * Reads the "householdUpdateModel" entry from g() into householdModel when g() is non-null.
     * When it is absent, the screen opens as a new record.
     */
    @Override
    public void a(Bundle savedInstanceState) {
        super.a(savedInstanceState);
        if (g() != null) {
            this.householdModel = (HouseholdUpdateModel) g().getSerializable("householdUpdateModel");
        }
    }


    /**
     * Fetches the stored Block III row for an area type and a village or ward code, then copies
     * its nine values into the matching text fields.
     */
    public void loadSavedData(String locationType, String code) {
        HouseholdUpdateModel blockThreeData = database.getBlockThreeData(locationType, code);
        strayDogsEdit.setText(blockThreeData.getStrayDogs());
        maleDogsEdit.setText(blockThreeData.getMaleDogs());
        femaleDogsEdit.setText(blockThreeData.getFemaleDogs());
        totalEdit.setText(blockThreeData.getTotalDogs());
        registeredEdit.setText(blockThreeData.getRegisteredSlaughterHouses());
        unregisteredEdit.setText(blockThreeData.getUnregisteredSlaughterHouses());
        butcherShopsEdit.setText(blockThreeData.getButcherShops());
        meatPlantsEdit.setText(blockThreeData.getMeatProcessingPlants());
        householdsEdit.setText(blockThreeData.getTotalHouseholds());
    }

    /**
     * Looks up the session district's getId in the currently loaded districts. It must run after
     * the state listener has loaded them; with an empty list, or no match, it returns 0.
     */
    public int findSessionDistrictIndex() {
        String districtCode = this.database.getSessionDistrictCode();
        int i = 0;
        while (i < this.districts.size()) {
            if (!districtCode.equalsIgnoreCase(this.districts.get(i).getId())) {
                i++;
            } else {
                return i;
            }
        }
        return 0;
    }

    /**
     * Requires householdModel to be set; every caller checks for that first. Returns the saved
     * block's index in blocks, or 0 when absent. For example, a match at the third block returns
     * 2, which the caller shows at position 3.
     */
    public int findSavedBlockIndex() {
        String blockCode = householdModel.getBlockId();
        int i = 0;
        while (i < this.blocks.size()) {
            if (!blockCode.equalsIgnoreCase(this.blocks.get(i).getId())) {
                i++;
            } else {
                return i;
            }
        }
        return 0;
    }

    /**
     * Same lookup as findSavedBlockIndex, using the saved district ID against the loaded districts
     * list.
     */
    public int findSavedDistrictIndex() {
        String districtCode = householdModel.getDistrictId();
        int i = 0;
        while (i < this.districts.size()) {
            if (!districtCode.equalsIgnoreCase(this.districts.get(i).getId())) {
                i++;
            } else {
                return i;
            }
        }
        return 0;
    }

    /**
     * Clears and refills the existing wardLabels list rather than creating a new one, then wraps
     * it in a fresh adapter. The listeners' clear-and-notify steps therefore act on the list the
     * spinner shows.
     */
    public void populateWards() {
        this.wardLabels.clear();
        this.wardLabels.add("Select");
        Iterator it = this.wards.iterator();
        while (it.hasNext()) {
            Ward v = (Ward) it.next();
            this.wardLabels.add(v.getName() + " (" + v.getCode() + " )");
        }
        wardAdapter = new ArrayAdapter(i(), android.R.layout.simple_spinner_dropdown_item, this.wardLabels);
        wardSpinner.setAdapter(wardAdapter);
    }

    /**
     * Follows the same pattern as populateWards, for towns. Both the district listener and the
     * area-type listener call it after loading towns.
     */
    public void populateTowns() {
        this.townLabels.clear();
        this.townLabels.add("Select");
        Iterator it = this.towns.iterator();
        while (it.hasNext()) {
            Town v = (Town) it.next();
            this.townLabels.add(v.getName() + " (" + v.getCode() + " )");
        }
        townAdapter = new ArrayAdapter(i(), android.R.layout.simple_spinner_dropdown_item, this.townLabels);
        townSpinner.setAdapter(townAdapter);
    }

    /**
     * Same lookup as the other saved-index methods, using the saved town ID against the loaded
     * towns list; 0 when absent.
     */
    public int findSavedTownIndex() {
        String townCode = householdModel.getTownId();
        int i = 0;
        while (i < this.towns.size()) {
            if (!townCode.equalsIgnoreCase(this.towns.get(i).getId())) {
                i++;
            } else {
                return i;
            }
        }
        return 0;
    }

    /**
     * Follows the same pattern as populateWards, for villages, but logs and swallows any
     * exception. If that happens, the spinner keeps its previous adapter.
     */
    public void populateVillages() {
        try {
            this.villageLabels.clear();
            this.villageLabels.add("Select");
            Iterator it = this.villages.iterator();
            while (it.hasNext()) {
                Village v = (Village) it.next();
                this.villageLabels.add(v.getName() + " (" + v.getCode() + " )");
            }
            villageAdapter = new ArrayAdapter(i(), android.R.layout.simple_spinner_dropdown_item, this.villageLabels);
            villageSpinner.setAdapter(villageAdapter);
        } catch (Exception e) {
            Log.d("VILLAGE", " " + e);
        }
    }

    /**
     * Returns the saved ward's index in wards, or 0 when absent. It is used only on the first ward
     * callback for an existing record.
     */
    public int findSavedWardIndex() {
        String wardCode = householdModel.getWardId();
        int i = 0;
        while (i < this.wards.size()) {
            if (!wardCode.equalsIgnoreCase(this.wards.get(i).getId())) {
                i++;
            } else {
                return i;
            }
        }
        return 0;
    }

    /**
     * Returns the saved village's index in villages, or 0 when absent. It is used only on the
     * first village callback for an existing record.
     */
    public int findSavedVillageIndex() {
        String villageCode = householdModel.getVillageId();
        int i = 0;
        while (i < this.villages.size()) {
            if (!villageCode.equalsIgnoreCase(this.villages.get(i).getId())) {
                i++;
            } else {
                return i;
            }
        }
        return 0;
    }

    /**
     * Follows the same pattern as populateVillages, for blocks. It is called from the rural branch
     * of the district listener after the restore attempt.
     */
    public void populateBlocks() {
        try {
            this.blockLabels.clear();
            this.blockLabels.add("Select");
            Iterator it = this.blocks.iterator();
            while (it.hasNext()) {
                Block v = (Block) it.next();
                this.blockLabels.add(v.getName() + " (" + v.getCode() + " )");
            }
            blockAdapter = new ArrayAdapter(i(), android.R.layout.simple_spinner_dropdown_item, this.blockLabels);
            blockSpinner.setAdapter(blockAdapter);
        } catch (Exception e) {
            Log.d("BLOCK", " " + e);
        }
    }

    /**
     * The No buttons and the offline Yes buttons call this. It hands a new BlockThreeFragment and
     * the fragment_container ID to the transaction and commits it with b().
     */
    public void showHomeFragment() {
        BlockThreeFragment homeFragment = new BlockThreeFragment();
        t transaction = i().e().a();
        transaction.a(R.id.fragment_container, homeFragment, null);
        transaction.b();
    }
}
