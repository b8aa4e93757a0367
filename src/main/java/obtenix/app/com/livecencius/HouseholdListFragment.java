/*
 * Lists household summaries for Schedule III & IV and opens the next screen for the one chosen.
 * The overridden a sets the caption, loads summaries through DatabaseHelper into householdList and
 * binds them with SimpleHouseholdAdapter. That adapter's buttons call openHouseholdDetails with a
 * row position. openHouseholdDetails reads the chosen summary's title as the house id and picks
 * the next fragment by the summary's status.
 */
package obtenix.app.com.livecencius;

import android.os.Bundle;
import android.support.v4.a.j;
import android.support.v4.a.o;
import android.support.v4.a.t;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import java.util.ArrayList;

public class HouseholdListFragment extends j {

    private ListView listView;
    private ArrayList<HouseholdDetails> scheduleThreeList;
    private ArrayList<AgriculturalHoldingOption> scheduleFourList;
    private ArrayList<EducationItem> scheduleFiveList;
    private ArrayList<CasteItem> scheduleSixList;
    private ArrayList<AnnualIncomeItem> scheduleSevenList;
    private ArrayList<FishingActivity> scheduleEightList;
    private ArrayList<PoultryFarmItem> scheduleNineList;
    /**
     * The same list is handed to the adapter, so positions coming back from it index directly into
     * this list.
     */
    private ArrayList<HouseholdSummary> householdList;
    private DatabaseHelper dataHelper;
    String filterState = "";
    String filterDistrict = "";
    String filterBlock = "";
    String filterVillage = "";
    String filterHouseType = "";
    String filterOwner = "";
    String filterSynced = "yes";
    String filterStatus = "";

    @Override
    public View a(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.all_house_hold_fragment, container, false);
        LiveCenciusActivity.statusText.setText("Schedule III & IV");
        scheduleThreeList = new ArrayList<>();
        scheduleFourList = new ArrayList<>();
        scheduleFiveList = new ArrayList<>();
        scheduleSixList = new ArrayList<>();
        scheduleSevenList = new ArrayList<>();
        scheduleEightList = new ArrayList<>();
        scheduleNineList = new ArrayList<>();

        // A failure in finding the list view, loading or binding is only logged; the view is
        // returned regardless.
        try {
            listView = (ListView) view.findViewById(R.id.listView);
            householdList = new ArrayList<>();

            dataHelper = new DatabaseHelper(getActivity());
            dataHelper.loadHouseholdSummaries(householdList);
            listView.setAdapter(new SimpleHouseholdAdapter(getActivity(), this, householdList));

        } catch (Exception e) {
            Log.d("EXCEPTION", " " + e);
        }

        return view;
    }

    @Override
    public void a(Bundle savedInstanceState) {
        super.a(savedInstanceState);

    }

    /**
     * selectedIndex is an adapter position. An index out of range or a null status ends in the
     * catch and is only logged.
     */
    public void openHouseholdDetails(int selectedIndex) {
        try {
            String houseId = householdList.get(selectedIndex).getTitle();
            // Status "v" or "V" goes to SummaryPageFragment with only the house id. Any other
            // status, such as "o", goes to LiveStockSpeciesFragment with the house id and MODE set
            // to EDIT.
            if (householdList.get(selectedIndex).getStatus().equalsIgnoreCase("v")) {
                SummaryPageFragment summaryPageFragment = new SummaryPageFragment();
                Bundle args = new Bundle();
                args.putString("houseid", houseId);
                summaryPageFragment.g(args);
                o manager = i().e();
                t ft = manager.a();
                ft.a(R.id.fragment_container, summaryPageFragment, null);
                ft.a("SummaryFragment");
                ft.c();
            } else {
                LiveStockSpeciesFragment livestockSpeciesFragment = new LiveStockSpeciesFragment();
                Bundle args = new Bundle();
                args.putString("houseid", houseId);
                args.putString("MODE", "EDIT");
                livestockSpeciesFragment.g(args);


                o manager = i().e();
                t ft = manager.a();
                ft.a(R.id.fragment_container, livestockSpeciesFragment, null);
                ft.a("LiveStockEntryFragment");
                ft.c();
            }


        } catch (Exception e) {
            Log.e("EXCEPTION", " " + e, e);
        }
    }

}
