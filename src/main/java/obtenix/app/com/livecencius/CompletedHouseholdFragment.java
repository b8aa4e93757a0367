/*
 * Shows completed households: the overridden a inflates the layout, sets the status caption, fills
 * a new list through DatabaseHelper and binds that list to the ListView with
 * CompletedHouseholdAdapter.
 */
package obtenix.app.com.livecencius;

import android.os.Bundle;
import android.support.v4.a.j;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import java.util.ArrayList;

public class CompletedHouseholdFragment extends j {
    private ArrayList<HouseholdDetails> households;
    private ListView listView;

    private DatabaseHelper dataHelper;


    @Override
    public View a(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.all_completed_household_fragment, container, false);
        // The caption is set before any loading, so it shows even when the load fails.
        LiveCenciusActivity.setStatusText("Completed HH/HHE");
        listView = (ListView) view.findViewById(R.id.listView);
        dataHelper = new DatabaseHelper(getActivity());
        // A failure while loading or binding is only logged; the list view may then have no
        // adapter, and the screen still appears, empty.
        try {
            households = new ArrayList<>();
            dataHelper.loadCompletedHouseholds(households);
            listView.setAdapter(new CompletedHouseholdAdapter(getActivity(), this, households));

        } catch (Exception e) {
            Log.d("EXCEPTION", " " + e);
        }

        return view;
    }

    @Override
    public void a(Bundle savedInstanceState) {
        super.a(savedInstanceState);

    }


}
