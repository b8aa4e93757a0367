package obtenix.app.com.livecencius;

import android.os.Bundle;
import android.support.v4.a.j;
import android.support.v4.a.t;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;

import java.util.ArrayList;

import utills.CustomButtonView;

/**
 * Species selection of one household: the livestock and poultry switches, and under each the
 * species of that kind ("1" livestock, "2" poultry) with tick boxes (LivestockSelectAdapter).
 * Save stores the chosen species and opens the first step of the schedule that applies.
 */
public class LiveStockSpeciesFragment extends j {

    // Read and changed by LivestockSelectAdapter.
    String houseId;
    String liveStockChecked = "false", poultryChecked = "false";
    ArrayList<LivestockEntry> selectedSpecies = new ArrayList<>();
    ArrayList<LivestockEntry> removedEntries = new ArrayList<>();

    private String mode;
    private DatabaseHelper dataHelper;
    private CheckBox livestockCheck, poultryCheck;
    private RecyclerView livestockList, poultryList;
    private CustomButtonView previousButton, nextButton, submitButton;
    private ArrayList<Species> livestockSpecies, poultrySpecies;

    @Override
    public void a(Bundle savedInstanceState) {
        super.a(savedInstanceState);
        try {
            houseId = g().getString("houseid");
            mode = g().getString("MODE");
        } catch (Exception e) {
        }
    }

    public void addSelectedSpecies(LivestockEntry entry) {
        if (!selectedSpecies.contains(entry)) {
            selectedSpecies.add(entry);
        }
    }

    @Override
    public View a(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_live_stock_species, container, false);
        LiveCenciusActivity.setStatusText("Schedule III & IV");
        dataHelper = new DatabaseHelper(i());
        livestockCheck = (CheckBox) rootView.findViewById(R.id.livestock_check);
        poultryCheck = (CheckBox) rootView.findViewById(R.id.poultry_check);
        livestockList = (RecyclerView) rootView.findViewById(R.id.livestock_species_list);
        poultryList = (RecyclerView) rootView.findViewById(R.id.poultry_species_list);
        previousButton = (CustomButtonView) rootView.findViewById(R.id.previous_button);
        nextButton = (CustomButtonView) rootView.findViewById(R.id.next_button);
        submitButton = (CustomButtonView) rootView.findViewById(R.id.submit_button);

        // The stored choice of the household is shown ticked; a switch starts on when its kind
        // has a stored species.
        ArrayList<LivestockEntry> poultryChosen = new ArrayList<>();
        removedEntries.clear();
        dataHelper.loadHouseholdSpecies(selectedSpecies, houseId, "1");
        dataHelper.loadHouseholdSpecies(poultryChosen, houseId, "2");
        liveStockChecked = String.valueOf(!selectedSpecies.isEmpty());
        poultryChecked = String.valueOf(!poultryChosen.isEmpty());
        livestockCheck.setChecked(!selectedSpecies.isEmpty());
        poultryCheck.setChecked(!poultryChosen.isEmpty());
        selectedSpecies.addAll(poultryChosen);

        livestockSpecies = new ArrayList<>();
        poultrySpecies = new ArrayList<>();
        dataHelper.loadSpeciesList(livestockSpecies, "1");
        dataHelper.loadSpeciesList(poultrySpecies, "2");
        markSelection(livestockSpecies);
        markSelection(poultrySpecies);

        livestockCheck.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                liveStockChecked = String.valueOf(isChecked);
            }
        });
        poultryCheck.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                poultryChecked = String.valueOf(isChecked);
            }
        });

        // Any change of the ticks disables Next until the choice is saved. A household opened
        // for the first time has no stored choice to go on with.
        livestockList.setLayoutManager(new LinearLayoutManager(i()));
        livestockList.setAdapter(new LivestockSelectAdapter(i(), this, livestockSpecies, true,
                selectedSpecies, "1", nextButton, removedEntries));
        poultryList.setLayoutManager(new LinearLayoutManager(i()));
        poultryList.setAdapter(new LivestockSelectAdapter(i(), this, poultrySpecies, true,
                selectedSpecies, "2", nextButton, removedEntries));
        nextButton.setEnabled("EDIT".equalsIgnoreCase(mode));

        submitButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                saveSelection();
                nextButton.setEnabled(true);
                openNextScreen();
            }
        });
        nextButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openNextScreen();
            }
        });
        previousButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                i().e().b();
            }
        });
        return rootView;
    }

    // Ticks each species of the list that the household has chosen.
    private void markSelection(ArrayList<Species> species) {
        for (Species item : species) {
            item.setSelection("no");
            for (LivestockEntry entry : selectedSpecies) {
                if (entry.getSpeciesCode().equalsIgnoreCase(item.getId())) {
                    item.setSelection("yes");
                }
            }
        }
    }

    /**
     * Stores the ticked species of each kind. A stored species that was unticked is dropped,
     * unless it has saved counts (removedEntries), which keep it chosen.
     */
    private void saveSelection() {
        ArrayList<LivestockEntry> kept = new ArrayList<>(selectedSpecies);
        kept.addAll(removedEntries);
        dataHelper.saveHouseholdSpecies(houseId, "1", entriesOf(livestockSpecies, kept));
        dataHelper.saveHouseholdSpecies(houseId, "2", entriesOf(poultrySpecies, kept));
    }

    private ArrayList<LivestockEntry> entriesOf(ArrayList<Species> species, ArrayList<LivestockEntry> entries) {
        ArrayList<LivestockEntry> result = new ArrayList<>();
        for (LivestockEntry entry : entries) {
            for (Species item : species) {
                if (item.getId().equalsIgnoreCase(entry.getSpeciesCode()) && !result.contains(entry)) {
                    result.add(entry);
                }
            }
        }
        return result;
    }

    /**
     * Livestock counts when a livestock species is chosen, else poultry when a poultry species
     * is, else equipment or fishery when their flags are "yes", else the summary.
     */
    public void openNextScreen() {
        j fragment;
        String tag;
        if (dataHelper.getHouseholdSpeciesCount("1", houseId) > 0) {
            fragment = new LivestockEntryFragment();
            tag = "LiveStockEntryFragment";
        } else if (dataHelper.getHouseholdSpeciesCount("2", houseId) > 0) {
            fragment = new PoultryFragment();
            tag = "PoultryFragment";
        } else if (dataHelper.getLivestockEquipmentStatus(houseId).equalsIgnoreCase("yes")) {
            fragment = new LivestockEquipmentFragment();
            tag = "LiveStockEquipmentFragment";
        } else if (dataHelper.getFisheryStatus(houseId).equalsIgnoreCase("yes")) {
            fragment = new FisheryScheduleThreeFragment();
            tag = "FisheryFragment";
        } else {
            fragment = new SummaryPageFragment();
            tag = "SummaryFragment";
        }
        Bundle bundle = new Bundle();
        bundle.putString("houseid", houseId);
        fragment.g(bundle);
        t transaction = i().e().a();
        transaction.a(R.id.fragment_container, fragment, null);
        transaction.a(tag);
        transaction.c();
    }
}
