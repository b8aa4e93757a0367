/*
 * Shows the Schedule-0 list of HouseholdUpdateModel entries, loaded through DatabaseHelper and
 * bound with HouseholdListAdapter. It opens HouseholdCensusFragment either empty, from the add-new
 * button, or carrying a chosen entry. The adapter calls openHouseholdForm with a row position,
 * which works because households is the same list the adapter shows.
 */
package obtenix.app.com.livecencius;

import android.os.Bundle;
import android.support.v4.a.j;
import android.support.v4.a.o;
import android.support.v4.a.t;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import java.util.ArrayList;

import utills.CustomButtonView;

public class TotalHouseholdFragment extends j {

    public ListView listView;
    CustomButtonView addNewButton;
    private ArrayList<HouseholdUpdateModel> households;
    private DatabaseHelper dataHelper;

    @Override
    public View a(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.total_household_2011_layout, container, false);
        LiveCenciusActivity.setStatusText("Schedule-0");
        addNewButton = (CustomButtonView) view.findViewById(R.id.add_new_entry);
        dataHelper = new DatabaseHelper(getActivity());
        households = new ArrayList<>();
        // Loading here is not wrapped in try/catch, so a failure propagates out of a instead of
        // being logged.
        dataHelper.loadHouseholdUpdates(households);

        listView = (ListView) view.findViewById(R.id.listView);
        listView.setAdapter(new HouseholdListAdapter(getActivity(), this, households));

        addNewButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The add path builds the form with no arguments, while openHouseholdForm passes
                // the selected model.
                HouseholdCensusFragment householdFragment = new HouseholdCensusFragment();
                o manager = i().e();
                t ft = manager.a();
                ft.a(R.id.fragment_container, householdFragment, null);
                ft.b();
            }
        });

        return view;
    }


    public void openHouseholdForm(int selectedHousehold) {

        // An out-of-range position throws here, before any fragment is built.
        HouseholdUpdateModel householdUpdateModel = households.get(selectedHousehold);
        HouseholdCensusFragment householdCensusFragment = new HouseholdCensusFragment();
        Bundle args = new Bundle();
        // The whole model goes into the Bundle as a Serializable under the key
        // "householdUpdateModel".
        args.putSerializable("householdUpdateModel", householdUpdateModel);
        householdCensusFragment.g(args);
        o manager = i().e();
        t ft = manager.a();
        ft.a(R.id.fragment_container, householdCensusFragment, null);
        ft.b();
    }
}
