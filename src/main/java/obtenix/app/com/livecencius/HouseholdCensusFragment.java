/*
 * Collects one total-household count for either a rural village or an urban ward, stores it in the
 * local table ls_census_block_three, and offers to sync it. Cascading spinners drive the choice:
 * state loads districts, then district loads blocks (rural) or towns (urban), and those load
 * villages or wards. Each level keeps an entity list filled by DatabaseHelper and a parallel name
 * list with "Select" at position 0, so spinner position p always maps to entity p - 1. A non-null
 * updateModel switches to edit mode: saved selections are restored once per spinner and the
 * location controls are locked. The submit button validates the form and calls submitEntry, which
 * inserts or updates the row and then either syncs through CensusSyncController or opens
 * TotalHouseholdFragment.
 */
package obtenix.app.com.livecencius;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.v4.a.j;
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

import utills.AppHelper;
import utills.CustomButtonView;

/**
 * All working state sits in fields shared by the listeners built in a(LayoutInflater, ...) and by
 * the load, find and submit methods, so an entity list and its name list must always be changed
 * together to keep the position-minus-one mapping valid.
 */
public class HouseholdCensusFragment extends j {


    /**
     * Every adapter built for these spinners starts with the literal "Select" item, and validation
     * compares the selected text against it case-insensitively.
     */
    private Spinner stateSpinner, districtSpinner, blockSpinner, villageSpinner, townSpinner, wardSpinner;
    /**
     * Filled once by dbHelper.loadStates; index i is shown at spinner position i + 1.
     */
    private ArrayList<State> states;


    private RadioButton ruralButton, urbanButton;
    private RadioGroup areaTypeGroup;


    /**
     * The rural pair (village texts and spinners) is visible only while areaType is "1", and the
     * urban pair only while it is "2"; listeners use the visibility of the spinner layouts to
     * decide which child level to load.
     */
    private LinearLayout villageTextsLayout, villageSpinnersLayout, urbanTextsLayout, urbanSpinnersLayout, totalHouseholdsLayout;

    /**
     * Entity list and the names shown for it; districtNames is rebuilt as a new list by each
     * loadDistricts, while blockNames keeps one instance that is cleared and refilled.
     */
    private ArrayList<District> districts;
    private ArrayList<String> districtNames;
    private ArrayList<String> blockNames;

    private ArrayList<Village> villages;
    private ArrayList<String> villageNames;

    private ArrayList<Town> towns;
    private ArrayList<String> townNames;

    private ArrayList<Ward> wards;
    private ArrayList<String> wardNames;

    /**
     * Null until the matching load method first runs, which is why each notifyDataSetChanged call
     * is guarded.
     */
    ArrayAdapter<String> districtAdapter, blockAdapter, villageAdapter, townAdapter, wardAdapter;

    /**
     * Non-null means edit mode: listeners restore the saved path from it and the submit button
     * skips the already-synced checks.
     */
    HouseholdUpdateModel updateModel;
    private ArrayList<Block> blocks;

    private DatabaseHelper dbHelper;
    private String userId;
    private EditText totalHouseholdsInput;
    /**
     * Set only in submitEntry and read later by the sync dialog callbacks; null whenever the last
     * submission was urban.
     */
    String selectedVillageId;
    private AppHelper networkHelper;
    private ArrayList<String> stateNames;
    private CustomButtonView submitButton;

    /**
     * "1" means rural and "2" urban; it starts at "1" to match the rural button being checked
     * during setup, and submit and submitEntry branch on it.
     */
    private String areaType = "1";


    private String defaultAreaType = "1";

    String pendingLabel = "", pendingValue = "", pendingCode = "", pendingTag = "", pendingStatus = "", pendingMode = "";
    String ackFlag = "yes", createdAt = "";

    private String appVersion;


    private int pickedIndexA = 0, pickedIndexB = 0;

    String pendingName = null, pendingStateName = null, pendingDistrictName = null, pendingBlockName = null, pendingTownName = null, pendingWardName = null;

    /**
     * Each flag stays 0 until its spinner's first selection event and is then set to 1, so
     * edit-mode restoring happens only once and later user choices are not overridden.
     */
    private int districtInitialized = 0, blockInitialized = 0, villageInitialized = 0, townInitialized = 0, wardInitialized = 0, emphasisInitialized = 0, challengesInitialized = 0;

    /**
     * Set only in submitEntry and read by the sync dialog callbacks; null whenever the last
     * submission was rural.
     */
    String selectedWardId = null;

    /**
     * Inflates the layout, binds the views, loads states, registers every listener, and only then
     * selects the session state, so that the selection starts the whole cascade with all listeners
     * in place.
     */
    @Override
    public View a(final LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Passing false keeps the view unattached here; it is returned at the end of this method.
        View populationCensusRuralFragment = inflater.inflate(R.layout.household_2011_census_fragment, container, false);


        submitButton = (CustomButtonView) populationCensusRuralFragment.findViewById(R.id.block_three_submit_button);


        // Day-month-year with 24-hour time and milliseconds, computed once when the view is built,
        // so every row inserted while this view lives shares the same createdAt.
        SimpleDateFormat smsDateFormat = new SimpleDateFormat("dd-MM-yyyy HH:mm:ss.SSS");
        Date smsDate = new Date();
        createdAt = smsDateFormat.format(smsDate);


        // If the version lookup throws, appVersion stays null and that null is passed to
        // insertBlockThree and updateHouseholdEntry.
        networkHelper = new AppHelper(i());
        try {
            appVersion = i().getPackageManager().getPackageInfo(i().getPackageName(), 0).versionName;
        } catch (Exception e) {
            Log.d("TAG", " " + e);
        }


        // Shows the schedule name through the activity's static setter.
        LiveCenciusActivity.setStatusText("Schedule-0");

        totalHouseholdsLayout = (LinearLayout) populationCensusRuralFragment.findViewById(R.id.total_no_households_in_the_village_ward_layout);

        totalHouseholdsInput = (EditText) populationCensusRuralFragment.findViewById(R.id.total_no_households_in_the_village_ward);
        stateSpinner = (Spinner) populationCensusRuralFragment.findViewById(R.id.state_spinner);
        districtSpinner = (Spinner) populationCensusRuralFragment.findViewById(R.id.district_spinner);
        areaTypeGroup = (RadioGroup) populationCensusRuralFragment.findViewById(R.id.radiogrp);
        // These two ids are the ones the area-type listener compares checkedId against to choose
        // rural or urban.
        ruralButton = (RadioButton) populationCensusRuralFragment.findViewById(R.id.basic_shg_training_yes_button);
        urbanButton = (RadioButton) populationCensusRuralFragment.findViewById(R.id.basic_shg_training_no_button);

        villageTextsLayout = (LinearLayout) populationCensusRuralFragment.findViewById(R.id.block_village_texts_layout);
        villageSpinnersLayout = (LinearLayout) populationCensusRuralFragment.findViewById(R.id.block_village_spinners_layout);

        urbanTextsLayout = (LinearLayout) populationCensusRuralFragment.findViewById(R.id.urban_texts_layout);
        urbanSpinnersLayout = (LinearLayout) populationCensusRuralFragment.findViewById(R.id.urban_spinners_layout);


        blockSpinner = (Spinner) populationCensusRuralFragment.findViewById(R.id.block_spinner);
        villageSpinner = (Spinner) populationCensusRuralFragment.findViewById(R.id.village_spinner);
        townSpinner = (Spinner) populationCensusRuralFragment.findViewById(R.id.urban_town_spinner);
        wardSpinner = (Spinner) populationCensusRuralFragment.findViewById(R.id.urban_ward_spinner);

        // userId is read once and stored with every row inserted or updated from this view.
        dbHelper = new DatabaseHelper(i());
        userId = dbHelper.getUserId();

        // These lists are created once and later only cleared and refilled, so adapters built over
        // the name lists keep seeing their current contents.
        states = new ArrayList<State>();
        districts = new ArrayList<District>();
        blocks = new ArrayList<Block>();
        blockNames = new ArrayList<String>();

        villages = new ArrayList<Village>();
        villageNames = new ArrayList<String>();

        towns = new ArrayList<Town>();
        townNames = new ArrayList<String>();
        wards = new ArrayList<Ward>();
        wardNames = new ArrayList<String>();

        // dbHelper.loadStates fills the passed list. loadStates then builds the names from it, so this
        // order is required.
        dbHelper.loadStates(states);
        loadStates();
        // This runs before the area-type listener is registered, so onCheckedChanged does not fire
        // and the urban layouts have to be hidden by hand on the next two lines.
        ruralButton.setChecked(true);
        urbanTextsLayout.setVisibility(View.GONE);
        urbanSpinnersLayout.setVisibility(View.GONE);


        // A real state (position above 0) wipes every lower level, refreshes any adapters that
        // exist, and loads that state's districts; "Select" wipes all levels including districts.
        // Both paths then select the session district.
        stateSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> arg0, View view, int arg2, long arg3) {
                if (arg2 > 0) {
                    // districtNames is not cleared here because loadDistricts below replaces it
                    // with a new list.
                    if (districts.size() > 0) districts.clear();
                    if (blocks.size() > 0) {
                        blocks.clear();
                        blockNames.clear();
                    }
                    if (villages.size() > 0) {
                        villages.clear();
                        villageNames.clear();
                    }
                    if (towns.size() > 0) {
                        towns.clear();
                        townNames.clear();
                    }
                    if (wards.size() > 0) {
                        wards.clear();
                        wardNames.clear();
                    }

                    if (blockAdapter != null) {
                        blockAdapter.notifyDataSetChanged();
                    }
                    if (villageAdapter != null)
                        villageAdapter.notifyDataSetChanged();

                    if (townAdapter != null)
                        townAdapter.notifyDataSetChanged();

                    if (wardAdapter != null)
                        wardAdapter.notifyDataSetChanged();


                    // Position minus one skips "Select": picking position 3 loads the districts of
                    // states.get(2).
                    dbHelper.loadDistricts(districts, states.get(arg2 - 1).getId());
                    loadDistricts();

                } else {
                    // districts is non-empty only after loadDistricts has run, and that also
                    // created districtNames, so districtNames exists whenever this clear is
                    // reached.
                    if (districts.size() > 0) {
                        districts.clear();
                        districtNames.clear();
                    }
                    if (blocks.size() > 0) {
                        blocks.clear();
                        blockNames.clear();
                    }
                    if (villages.size() > 0) {
                        villages.clear();
                        villageNames.clear();
                    }
                    if (towns.size() > 0) {
                        towns.clear();
                        townNames.clear();
                    }
                    if (wards.size() > 0) {
                        wards.clear();
                        wardNames.clear();
                    }

                    if (blockAdapter != null) {
                        blockAdapter.notifyDataSetChanged();
                    }
                    if (villageAdapter != null)
                        villageAdapter.notifyDataSetChanged();

                    if (townAdapter != null)
                        townAdapter.notifyDataSetChanged();

                    if (wardAdapter != null)
                        wardAdapter.notifyDataSetChanged();

                    if (districtAdapter != null)
                        districtAdapter.notifyDataSetChanged();
                }
                // Selects the district whose id matches the session district code, plus one for
                // "Select"; with a match at index 2 this selects position 3, and with no match
                // findSavedDistrictIndex returns 0, so position 1 is chosen.
                if (updateModel != null) {
                    int index = findSavedDistrictIndex();
                    districtSpinner.setSelection(index + 1);
                } else {
                    int index = findSavedDistrictIndex();
                    districtSpinner.setSelection(index + 1);
                }

            }

            public void onNothingSelected(AdapterView<?> arg0) {
            }
        });

        // A real town loads its wards, but only while the urban spinners are visible; in edit mode
        // the first event also restores the saved town.
        townSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> arg0, View view, int arg2, long arg3) {
                if (arg2 > 0) {
                    if (urbanSpinnersLayout.getVisibility() == View.VISIBLE) {
                        // Town position 2 loads the wards of towns.get(1).
                        dbHelper.loadWards(wards, towns.get(arg2 - 1).getId());
                        loadWards();
                    }
                }
                // findTownIndex returns a list index, so one is added to skip "Select";
                // townInitialized is set just after, which limits this to the first event.
                if (updateModel != null) {
                    if (townInitialized == 0) {
                        int index = findTownIndex();
                        townSpinner.setSelection(index + 1);
                    }
                }
                townInitialized = 1;
            }

            public void onNothingSelected(AdapterView<?> arg0) {
            }
        });

        // A real block loads its villages while the rural spinners are visible; for a saved rural
        // record the first event also restores the saved block.
        blockSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> arg0, View view, int arg2, long arg3) {
                if (arg2 > 0) {
                    if (villageSpinnersLayout.getVisibility() == View.VISIBLE) {
                        dbHelper.loadVillages(villages, blocks.get(arg2 - 1).getId());
                        loadVillages();
                    }
                }
                if (updateModel != null) {
                    if (blockInitialized == 0) {
                        if (updateModel.getAreaType().equalsIgnoreCase("1")) {
                            int index = findSavedBlockIndex();
                            // With only "Select" in blockNames (size 1), index 0 is used as is and
                            // "Select" stays chosen; with three blocks and the saved block at
                            // index 1, position 2 is selected.
                            if (blockNames.size() > 1) {
                                blockSpinner.setSelection(index + 1);
                            } else {
                                blockSpinner.setSelection(index);
                            }

                        }
                    }
                }
                blockInitialized = 1;
            }

            public void onNothingSelected(AdapterView<?> arg0) {
            }
        });

        // Restores the saved ward on the first event in edit mode; if getSelectedItem() returns
        // null the toString call throws, the catch logs it, and wardInitialized stays 0, so the
        // restore is tried again on the next event.
        wardSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> arg0, View view, int arg2, long arg3) {
                try {
                    if (!wardSpinner.getSelectedItem().toString().equalsIgnoreCase("Select")) {
                    }
                    if (updateModel != null) {
                        if (wardInitialized == 0) {
                            int index = findWardIndex();
                            wardSpinner.setSelection(index + 1);
                        }
                    }
                    wardInitialized = 1;
                } catch (Exception e) {
                    Log.d("EXCEPTION", " " + e);
                }
            }

            public void onNothingSelected(AdapterView<?> arg0) {
            }
        });

        // Same once-only restore for the village; an exception before the flag is set leaves
        // villageInitialized at 0 for a later attempt.
        villageSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> arg0, View view, int arg2, long arg3) {
                try {
                    if (!villageSpinner.getSelectedItem().toString().equalsIgnoreCase("Select")) {
                    }
                    if (updateModel != null) {
                        if (villageInitialized == 0) {
                            int index = findVillageIndex();
                            villageSpinner.setSelection(index + 1);
                        }
                    }
                    villageInitialized = 1;
                } catch (Exception e) {
                    Log.d("EXCEPTION", " " + e);
                }
            }

            public void onNothingSelected(AdapterView<?> arg0) {
            }
        });

        // A real district loads blocks when the rural spinners are visible and towns otherwise,
        // clearing the grandchild level (villages or wards) that belonged to the old district;
        // "Select" clears both child levels of the visible area type.
        districtSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> arg0, View view, int arg2, long arg3) {
                if (arg2 > 0) {
                    if (villageSpinnersLayout.getVisibility() == View.VISIBLE) {
                        // Position minus one again: district position 1 loads the blocks of
                        // districts.get(0).
                        dbHelper.loadBlocks(blocks, districts.get(arg2 - 1).getId());
                        if (villages.size() > 0) {
                            villages.clear();
                            villageNames.clear();
                        }
                        if (villageAdapter != null) {
                            villageAdapter.notifyDataSetChanged();
                        }
                        try {
                            if (updateModel != null) {
                                if (districtInitialized == 0) {
                                    if (updateModel.getAreaType().equalsIgnoreCase("1")) {
                                        // findUpdatedDistrictIndex matches the saved district id
                                        // and returns 0 when nothing matches, so a saved district
                                        // at index 0 or 4 selects position 1 or 5. This runs only
                                        // for a rural record and only on the first event.
                                        int index = findUpdatedDistrictIndex();
                                        if (index > 0) {
                                            districtSpinner.setSelection(index + 1);
                                        } else if (index == 0) {
                                            districtSpinner.setSelection(index + 1);
                                        } else {
                                            districtSpinner.setSelection(index);
                                        }

                                    }

                                }
                            }
                        } catch (Exception e) {
                            Log.d("DISTRICT", " " + e);
                        }
                        // The flag is set even when updateModel is null or an exception was
                        // logged, so any later district event never restores.
                        districtInitialized = 1;

                        // Runs after dbHelper.loadBlocks filled blocks, so the new adapter lists
                        // the blocks of the district just chosen.
                        loadBlocks();
                    } else {
                        // Urban side: towns come from the same district position, and stale wards
                        // are cleared before the town adapter is rebuilt.
                        dbHelper.loadTowns(towns, districts.get(arg2 - 1).getId());
                        if (wards.size() > 0) {
                            wards.clear();
                            wardNames.clear();
                        }
                        if (wardAdapter != null) {
                            wardAdapter.notifyDataSetChanged();
                        }
                        try {
                            if (updateModel != null) {
                                if (districtInitialized == 0) {
                                    // Restore applies only when the saved record is urban ("2").
                                    if (updateModel.getAreaType().equalsIgnoreCase("2")) {
                                        int index = findUpdatedDistrictIndex();
                                        if (index > 0) {
                                            districtSpinner.setSelection(index + 1);
                                        } else if (index == 0) {
                                            districtSpinner.setSelection(index + 1);
                                        } else {
                                            districtSpinner.setSelection(index);
                                        }

                                    }

                                }
                            }
                        } catch (Exception e) {
                            Log.d("DISTRICT", " " + e);
                        }
                        districtInitialized = 1;
                        loadTowns();
                    }
                } else {
                    // Only the levels under the visible area type are cleared; the hidden side
                    // keeps its lists until the next state or area change.
                    if (villageSpinnersLayout.getVisibility() == View.VISIBLE) {
                        if (villages.size() > 0) {
                            villages.clear();
                            villageNames.clear();
                        }
                        if (blocks.size() > 0) {
                            blocks.clear();
                            blockNames.clear();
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
                            wardNames.clear();
                        }
                        if (wardAdapter != null) {
                            wardAdapter.notifyDataSetChanged();
                        }
                        if (towns.size() > 0) {
                            towns.clear();
                            townNames.clear();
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

            public void onNothingSelected(AdapterView<?> arg0) {
            }
        });


        // Switches areaType and swaps which pair of layouts is visible; this also fires in edit
        // mode when the saved area type's button is checked below.
        areaTypeGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                if (checkedId == R.id.basic_shg_training_yes_button) {
                    areaType = "1";
                    urbanTextsLayout.setVisibility(View.GONE);
                    urbanSpinnersLayout.setVisibility(View.GONE);
                    villageTextsLayout.setVisibility(View.VISIBLE);
                    villageSpinnersLayout.setVisibility(View.VISIBLE);
                } else if (checkedId == R.id.basic_shg_training_no_button) {
                    areaType = "2";
                    urbanTextsLayout.setVisibility(View.VISIBLE);
                    urbanSpinnersLayout.setVisibility(View.VISIBLE);
                    villageTextsLayout.setVisibility(View.GONE);
                    villageSpinnersLayout.setVisibility(View.GONE);
                    // In new-entry mode, towns are reloaded each time the user switches to urban.
                    // They come from the district currently selected (position minus one).
                    if (updateModel == null) {
                        // Clearing first means that with no district chosen loadTowns still
                        // rebuilds the adapter with just "Select", instead of showing towns from
                        // an earlier district.
                        towns.clear();
                        if (districtSpinner.getSelectedItemPosition() > 0) {
                            dbHelper.loadTowns(towns, districts.get(districtSpinner.getSelectedItemPosition() - 1).getId());
                        }
                        loadTowns();
                    }


                }


            }
        });

        // Same session-code match as for districts, 0 when not found; the selection made just
        // below starts the state listener and the cascade.
        int index = findStateIndex();
        findSavedDistrictIndex();
        // position 0 of every spinner is the "Select" entry
        stateSpinner.setSelection(index + 1);
        // Edit mode checks the saved area type's button, which runs the area listener and shows
        // the right layouts without reloading towns, then disables the other button and every
        // location spinner of that area so only the total can change.
        if (updateModel != null) {
            if (updateModel.getAreaType().equalsIgnoreCase("1")) {
                ruralButton.setChecked(true);
                urbanButton.setEnabled(false);
                stateSpinner.setEnabled(false);
                districtSpinner.setEnabled(false);
                blockSpinner.setEnabled(false);
                villageSpinner.setEnabled(false);
            } else {
                urbanButton.setChecked(true);
                ruralButton.setEnabled(false);
                stateSpinner.setEnabled(false);
                districtSpinner.setEnabled(false);
                townSpinner.setEnabled(false);
                wardSpinner.setEnabled(false);
            }

            // Prefills the total; the restored spinners supply the rest when the cascade finishes.
            totalHouseholdsInput.setText(updateModel.getTotalHouseholds());

        }


        // Validates in a fixed order (block, village or town, ward, total) and shows the first
        // failure. In new-entry mode it refuses a village or ward that DatabaseHelper reports as
        // already synced, and in edit mode it goes straight to submitEntry.
        submitButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                try {
                    if (areaType.equalsIgnoreCase("1")) {
                        // Checking the list size first avoids reading the selected text of a
                        // spinner whose list is empty.
                        if (blocks.size() == 0) {
                            networkHelper.showMessageDialog("Please select block");
                        } else if (blockSpinner.getSelectedItem().toString().equalsIgnoreCase("Select")) {
                            networkHelper.showMessageDialog("Please select block");
                        } else if (villages.size() == 0) {
                            networkHelper.showMessageDialog("Please select village");
                        } else if (villageSpinner.getSelectedItem().toString().equalsIgnoreCase("Select")) {
                            networkHelper.showMessageDialog("Please select village");
                        } else if (totalHouseholdsInput.getText().toString().trim().length() == 0) {
                            networkHelper.showMessageDialog("Please enter total number of households");
                        } else if (updateModel != null) {

                            submitEntry();

                        } else {
                            // Village position 4 maps to villages.get(3); any count above 0 stops
                            // the submission.
                            int count = dbHelper.countSyncedVillages(villages.get(villageSpinner.getSelectedItemPosition() - 1).getId());
                            if (count > 0) {
                                networkHelper.showMessageDialog("Village is already synced for schedule zero");
                            } else {
                                submitEntry();
                            }
                        }
                    } else {
                        if (towns.size() == 0) {
                            networkHelper.showMessageDialog("Please select town");
                        } else if (wardSpinner.getSelectedItem() == null || wardSpinner.getSelectedItem().toString().equalsIgnoreCase("Select")) {
                            networkHelper.showMessageDialog("Please select ward");
                        } else if (totalHouseholdsInput.getText().toString().trim().length() == 0) {
                            networkHelper.showMessageDialog("Please enter total number of households");
                        } else if (updateModel != null) {

                            submitEntry();

                        } else {
                            // Ward position 1 maps to wards.get(0); any count above 0 stops the
                            // submission.
                            int count = dbHelper.countSyncedWards(wards.get(wardSpinner.getSelectedItemPosition() - 1).getId());
                            if (count > 0) {
                                networkHelper.showMessageDialog("Ward is already synced for schedule zero");
                            } else {
                                submitEntry();
                            }

                        }
                    }

                } catch (Exception e) {
                    // Any exception during validation or in submitEntry is logged and turned into
                    // one generic message, and nothing else happens.
                    Log.d("SUBMIT", " " + e);
                    networkHelper.showMessageDialog("Unable to save data. Please try again.");
                }
            }
        });

        return populationCensusRuralFragment;
    }

    /**
     * Builds labels as name, " (", code, " )", so a state named Alpha with code 07 shows as "Alpha
     * (07 )". The new adapter is kept only by the spinner.
     */
    public void loadStates() {
        stateNames = new ArrayList<String>();
        stateNames.add("Select");
        for (State state : states) {
            stateNames.add(state.getName() + " (" + state.getCode() + " )");
        }

        ArrayAdapter<String> adapter = new ArrayAdapter<String>(i(), android.R.layout.simple_spinner_dropdown_item, stateNames);
        stateSpinner.setAdapter(adapter);
    }

    /**
     * Reads the HouseholdUpdateModel stored under "householdUpdateModel" in the Bundle that g()
     * returns; with no Bundle or no entry, updateModel stays null and the view works in new-entry
     * mode.
     */
    @Override
    public void a(Bundle savedInstanceState) {
        super.a(savedInstanceState);
        if (g() != null) {
            updateModel = (HouseholdUpdateModel) g().getSerializable("householdUpdateModel");
        }

    }

    /**
     * Replaces districtNames with a new list headed by "Select" and builds a new districtAdapter
     * over it, so the adapter and the field always share the newest list.
     */
    public void loadDistricts() {
        districtNames = new ArrayList<String>();
        districtNames.add("Select");
        for (District district : districts) {
            districtNames.add(district.getName() + " (" + district.getCode() + " )");
        }
        districtAdapter = new ArrayAdapter<String>(i(), android.R.layout.simple_spinner_dropdown_item, districtNames);
        districtSpinner.setAdapter(districtAdapter);
    }

    /**
     * Reuses the blockNames instance, so an older blockAdapter over that list also sees the clear.
     * Any exception is logged, and the spinner keeps its previous adapter.
     */
    public void loadBlocks() {
        try {
            blockNames.clear();
            blockNames.add("Select");
            for (Block block : blocks) {
                blockNames.add(block.getName() + " (" + block.getCode() + " )");
            }
            blockAdapter = new ArrayAdapter<String>(i(), android.R.layout.simple_spinner_dropdown_item, blockNames);
            blockSpinner.setAdapter(blockAdapter);
        } catch (Exception e) {
            Log.d("BLOCK", " " + e);
        }

    }

    /**
     * Same rebuild for villages; it must run after dbHelper.loadVillages has filled villages, or
     * the spinner shows only "Select".
     */
    public void loadVillages() {
        try {
            villageNames.clear();
            villageNames.add("Select");
            for (Village village : villages) {
                villageNames.add(village.getName() + " (" + village.getCode() + " )");
            }
            villageAdapter = new ArrayAdapter<String>(i(), android.R.layout.simple_spinner_dropdown_item, villageNames);
            villageSpinner.setAdapter(villageAdapter);

        } catch (Exception e) {
            Log.d("VILLAGE", " " + e);
        }

    }

    /**
     * Rebuilds the town labels from whatever towns holds; with an empty list the spinner offers
     * only "Select", which submit reports as "Please select town".
     */
    public void loadTowns() {
        townNames.clear();
        townNames.add("Select");
        for (Town town : towns) {
            townNames.add(town.getName() + " (" + town.getCode() + " )");
        }
        townAdapter = new ArrayAdapter<String>(i(), android.R.layout.simple_spinner_dropdown_item, townNames);
        townSpinner.setAdapter(townAdapter);
    }

    /**
     * Rebuilds the ward labels and adapter; with no wards, submitEntry finds only "Select" and
     * refuses the entry.
     */
    public void loadWards() {
        wardNames.clear();
        wardNames.add("Select");
        for (Ward ward : wards) {
            wardNames.add(ward.getName() + " (" + ward.getCode() + " )");
        }
        wardAdapter = new ArrayAdapter<String>(i(), android.R.layout.simple_spinner_dropdown_item, wardNames);
        wardSpinner.setAdapter(wardAdapter);
    }

    /**
     * Linear, case-insensitive match of the session state code against State ids. It returns the
     * list index, or 0 when nothing matches or the list is empty, so callers always add one for
     * "Select".
     */
    public int findStateIndex() {
        String currentState = dbHelper.getSessionStateCode();
        int index = 0;
        for (int i = 0; i < states.size(); i++) {
            if (currentState.equalsIgnoreCase(states.get(i).getId())) {
                index = i;
                break;
            }
        }
        return index;
    }

    /**
     * Matches the session district code against district ids; while districts is still empty it
     * returns 0.
     */
    public int findSavedDistrictIndex() {
        String currentDistrict = dbHelper.getSessionDistrictCode();
        int index = 0;
        for (int i = 0; i < districts.size(); i++) {
            if (currentDistrict.equalsIgnoreCase(districts.get(i).getId())) {
                index = i;
                break;
            }
        }
        return index;
    }

    /**
     * Reads updateModel without a null check, so it may be called only in edit mode, as the block
     * listener does.
     */
    public int findSavedBlockIndex() {
        String currentBlock = updateModel.getBlockId();
        int index = 0;
        for (int i = 0; i < blocks.size(); i++) {
            if (currentBlock.equalsIgnoreCase(blocks.get(i).getId())) {
                index = i;
                break;
            }
        }
        return index;
    }

    /**
     * Matches the saved village id; callers add one for "Select" and call it only while
     * updateModel is set.
     */
    public int findVillageIndex() {
        String currentVillage = updateModel.getVillageId();
        int index = 0;
        for (int i = 0; i < villages.size(); i++) {
            if (currentVillage.equalsIgnoreCase(villages.get(i).getId())) {
                index = i;
                break;
            }
        }
        return index;
    }

    /**
     * Matches the saved ward id against wards; the local is named currentVillage but holds the
     * ward id.
     */
    public int findWardIndex() {
        String currentVillage = updateModel.getWardId();
        int index = 0;
        for (int i = 0; i < wards.size(); i++) {
            if (currentVillage.equalsIgnoreCase(wards.get(i).getId())) {
                index = i;
                break;
            }
        }
        return index;
    }

    /**
     * Matches the saved town id against towns, returning 0 when none matches.
     */
    public int findTownIndex() {
        String currentVillage = updateModel.getTownId();
        int index = 0;
        for (int i = 0; i < towns.size(); i++) {
            if (currentVillage.equalsIgnoreCase(towns.get(i).getId())) {
                index = i;
                break;
            }
        }
        return index;
    }

    /**
     * Matches the saved district id from updateModel, unlike findSavedDistrictIndex, which uses
     * the session code.
     */
    public int findUpdatedDistrictIndex() {
        String currentDistrict = updateModel.getDistrictId();
        int index = 0;
        for (int i = 0; i < districts.size(); i++) {
            if (currentDistrict.equalsIgnoreCase(districts.get(i).getId())) {
                index = i;
                break;
            }
        }
        return index;
    }

    /**
     * Resolves ids from the spinners, then looks for an existing row for the village or ward. With
     * none it inserts one as "inprogress"; otherwise it updates the total unless the row is
     * already synced. Each save ends with a dialog: Yes with a network runs syncVillageWard, Yes
     * without one opens the household list, and No only closes the dialog.
     */
    public void submitEntry() {
        if (areaType.equalsIgnoreCase("1")) {
            String stateId = null, district = null, block = null;


            // Both ids are fields rather than locals because the sync dialog callbacks read them
            // after this method returns. The id of the other area type is reset to null so
            // syncVillageWard gets only the current one.
            selectedVillageId = null;
            selectedWardId = null;
            if (!stateSpinner.getSelectedItem().toString().equalsIgnoreCase("Select")) {
                stateId = states.get(stateSpinner.getSelectedItemPosition() - 1).getId();
            }
            if (!districtSpinner.getSelectedItem().toString().equalsIgnoreCase("Select")) {
                district = districts.get(districtSpinner.getSelectedItemPosition() - 1).getId();
            }
            if (!blockSpinner.getSelectedItem().toString().equalsIgnoreCase("Select")) {
                block = blocks.get(blockSpinner.getSelectedItemPosition() - 1).getId();
            }
            // The size check keeps a village spinner that was never filled from being read; the id
            // then stays null.
            if (villageNames.size() > 0 && !villageSpinner.getSelectedItem().toString().equalsIgnoreCase("Select")) {
                selectedVillageId = villages.get(villageSpinner.getSelectedItemPosition() - 1).getId();
            }


            String totalHouseholds = totalHouseholdsInput.getText().toString().trim();

            // A count of 0 means no row exists yet for this village, so a new one is inserted.
            int availableHouseholds = dbHelper.countBlockThreeByVillage(selectedVillageId);
            if (availableHouseholds == 0) {
                // The rural insert puts the block fourth and the village id seventh and leaves the
                // fifth and sixth positions null; the urban insert fills those two with town and
                // ward instead.
                dbHelper.insertBlockThree(areaType, stateId, district, block, null, null, selectedVillageId, null, null,
                        null, null,
                        null, null, null, null, userId, createdAt, null, totalHouseholds, "inprogress", "0", appVersion, "true", "false", "false");
                Toast.makeText(i(), "Data Saved Succesfully.", Toast.LENGTH_LONG).show();
                AlertDialog.Builder alertDialog = new AlertDialog.Builder(i());
                alertDialog.setTitle(a(R.string.app_name));
                alertDialog.setMessage("Are you sure you want to sync.");
                alertDialog.setPositiveButton("Yes",
                        new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int which) {
                                if (networkHelper.isNetworkAvailable()) {
                                    // The empty first argument and the reset ward id mean only the
                                    // village is passed for syncing.
                                    new CensusSyncController(i()).syncVillageWard("", selectedVillageId, selectedWardId);
                                } else {
                                    // Without a network the saved row stays in the local table and
                                    // the user is sent to the household list.
                                    openHouseholdList();
                                }

                            }
                        });

                alertDialog.setNegativeButton("No",
                        new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int which) {

                            }
                        });

                alertDialog.show();
            } else {
                // Looks up populationcensussynced by village id with a null ward; a value of "1"
                // means synced, and the row is then left unchanged.
                String syncedStatus = dbHelper.getColumnValue("ls_census_block_three", "populationcensussynced", selectedVillageId, null);
                if (syncedStatus.equalsIgnoreCase("1")) {
                    Toast.makeText(i(), "This Data is already synced", Toast.LENGTH_LONG).show();
                } else {
                    // The update is keyed by the village id and stores the new total with the
                    // current appVersion and userId.
                    dbHelper.updateHouseholdEntry(areaType, selectedVillageId, totalHouseholds, "true", appVersion, userId);
                    Toast.makeText(i(), "Data Updated Succesfully.", Toast.LENGTH_LONG).show();
                    AlertDialog.Builder alertDialog = new AlertDialog.Builder(i());
                    alertDialog.setTitle(a(R.string.app_name));
                    alertDialog.setMessage("Are you sure you want to sync.");
                    alertDialog.setPositiveButton("Yes",
                            new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int which) {
                                    if (networkHelper.isNetworkAvailable()) {
                                        new CensusSyncController(i()).syncVillageWard("", selectedVillageId, selectedWardId);
                                    } else {
                                        openHouseholdList();
                                    }


                                }
                            });

                    alertDialog.setNegativeButton("No",
                            new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int which) {

                                }
                            });

                    alertDialog.show();
                }

            }


            // Runs after every rural outcome (insert, update or already synced), returning focus
            // to the total field.
            totalHouseholdsInput.requestFocus();
        } else {
            // Urban path: ids are resolved first, and these checks repeat the submit validation
            // with titled dialogs before anything is written.
            String stateId = null, district = null, town = null;
            selectedWardId = null;
            selectedVillageId = null;
            if (!stateSpinner.getSelectedItem().toString().equalsIgnoreCase("Select")) {
                stateId = states.get(stateSpinner.getSelectedItemPosition() - 1).getId();
            }
            if (!districtSpinner.getSelectedItem().toString().equalsIgnoreCase("Select")) {
                district = districts.get(districtSpinner.getSelectedItemPosition() - 1).getId();
            }
            if (!townSpinner.getSelectedItem().toString().equalsIgnoreCase("Select")) {
                town = towns.get(townSpinner.getSelectedItemPosition() - 1).getId();
            }
            if (wardNames.size() > 0 && !wardSpinner.getSelectedItem().toString().equalsIgnoreCase("Select")) {
                selectedWardId = wards.get(wardSpinner.getSelectedItemPosition() - 1).getId();
            }
            String totalHouseholds = totalHouseholdsInput.getText().toString().trim();


            // Validation comes after the lookups, so a town left at "Select" only leaves town null
            // before the dialog appears.
            if (townSpinner.getSelectedItem().toString().equalsIgnoreCase("Select")) {
                networkHelper.showTitledDialog(a(R.string.app_name), "Please select town.");
            } else if (wards.size() == 0) {
                networkHelper.showTitledDialog(a(R.string.app_name), "Please select ward.");
            } else if (wardSpinner.getSelectedItem().toString().equalsIgnoreCase("Select")) {
                networkHelper.showTitledDialog(a(R.string.app_name), "Please select ward.");
            } else if (totalHouseholdsInput.getText().toString().trim().length() == 0) {
                networkHelper.showTitledDialog(a(R.string.app_name), "Please enter total no of households in village/ward.");
            } else {

                // Counts existing rows for this ward; 0 leads to an insert.
                int availableHouseholds = dbHelper.countBlockThreeByWard(selectedWardId);
                if (availableHouseholds == 0) {
                    dbHelper.insertBlockThree(areaType, stateId, district, null, town, selectedWardId, null, null, null,
                            null, null,
                            null, null, null, null, userId, createdAt, null, totalHouseholds, "inprogress", "0", appVersion, "true", "false", "false");
                    Toast.makeText(i(), "Data Saved Successfully.", Toast.LENGTH_LONG).show();
                    AlertDialog.Builder alertDialog = new AlertDialog.Builder(i());
                    alertDialog.setTitle(a(R.string.app_name));
                    alertDialog.setMessage("Are you sure you want to sync.");
                    alertDialog.setPositiveButton("Yes",
                            new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int which) {
                                    if (networkHelper.isNetworkAvailable()) {
                                        new CensusSyncController(i()).syncVillageWard("", selectedVillageId, selectedWardId);
                                    } else {
                                        openHouseholdList();
                                    }

                                }
                            });

                    alertDialog.setNegativeButton("No",
                            new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int which) {

                                }
                            });

                    alertDialog.show();
                } else {
                    // A synced total ("1") blocks the update and leaves the stored row unchanged.
                    String syncedStatus = dbHelper.getColumnValue("ls_census_block_three", "populationcensussynced", selectedVillageId, selectedWardId);
                    if (syncedStatus.equalsIgnoreCase("1")) {
                        Toast.makeText(i(), "This Data is already synced", Toast.LENGTH_LONG).show();
                    } else {
                        // The update is keyed by the ward id, where the rural update uses the
                        // village id.
                        dbHelper.updateHouseholdEntry(areaType, selectedWardId, totalHouseholds, "true", appVersion, userId);
                        Toast.makeText(i(), "Data Updated Successfully.", Toast.LENGTH_LONG).show();
                        AlertDialog.Builder alertDialog = new AlertDialog.Builder(i());
                        alertDialog.setTitle(a(R.string.app_name));
                        alertDialog.setMessage("Are you sure you want to sync.");
                        alertDialog.setPositiveButton("Yes",
                                new DialogInterface.OnClickListener() {
                                    public void onClick(DialogInterface dialog, int which) {
                                        if (networkHelper.isNetworkAvailable()) {
                                            new CensusSyncController(i()).syncVillageWard("", selectedVillageId, selectedWardId);
                                        } else {
                                            openHouseholdList();
                                        }

                                    }
                                });

                        alertDialog.setNegativeButton("No",
                                new DialogInterface.OnClickListener() {
                                    public void onClick(DialogInterface dialog, int which) {

                                    }
                                });

                        alertDialog.show();
                    }
                }

            }
        }
    }

    /**
     * Called only from the sync dialogs when no network is available; a new TotalHouseholdFragment
     * is created for R.id.fragment_container on each call.
     */
    public void openHouseholdList() {

        TotalHouseholdFragment fragment_2 = new TotalHouseholdFragment();
        android.support.v4.a.t transaction_2 = i().e().a();
        transaction_2.a(R.id.fragment_container, fragment_2, null);
        transaction_2.b();
    }

}
