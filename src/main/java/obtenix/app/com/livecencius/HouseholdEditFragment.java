/*
 * Lists saved households and opens HouseholdFormFragment for a new or an existing one. On view
 * creation it loads households into a new list, binds it through HouseholdEditAdapter and wires
 * the new-entry button. editHousehold later reads that list by row position and reloads full
 * details by house id before handing them over under "householdUpdateModel".
 */
package obtenix.app.com.livecencius;

import android.os.Bundle;
import android.support.v4.a.j;
import android.support.v4.a.t;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import java.util.ArrayList;

import utills.CustomButtonView;

public class HouseholdEditFragment extends j{

    private DatabaseHelper helper;
    private ArrayList<HouseholdDetails> households;
    private ListView listView;
    private CustomButtonView newHouseholdButton;

    @Override
    public View a(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View v =  inflater.inflate(R.layout.all_household_new_edit_fragment_layout, container, false);
        listView = (ListView) v.findViewById(R.id.listView);
        newHouseholdButton = (CustomButtonView) v.findViewById(R.id.new_household_entry);

        helper = new DatabaseHelper(i());

        // Any exception while loading, binding or wiring is only logged under the tag EXCEPTION,
        // and the inflated view is still returned; the list may then be unbound and the new-entry
        // button may have no listener.
        try {
            households = new ArrayList<>();
            helper.loadHouseholds(households);
            listView.setAdapter(new HouseholdEditAdapter(i() ,this, households ));

            newHouseholdButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The form is opened without arguments for a new entry.
                    HouseholdFormFragment householdForm = new HouseholdFormFragment();
                    t ft = i().e().a();
                    ft.a(R.id.fragment_container, householdForm, null);
                    ft.b();
                }
            });

        }catch (Exception e){
            Log.d("EXCEPTION", " "+e);
        }

        return v;
    }

    @Override
    public void a(Bundle savedInstanceState) {
        super.a(savedInstanceState);
    }

    public void editHousehold(int position){
        // The details are fetched again from the database by house id instead of reusing the list
        // row, so the form gets whatever getHouseholdDetails returns for that id.
        HouseholdDetails details = helper.getHouseholdDetails(households.get(position).getHouseId());
        j fragment = new HouseholdFormFragment();
        Bundle args = new Bundle();
        args.putSerializable("householdUpdateModel", details);
        fragment.g(args);

        t ft = i().e().a();
        ft.a(R.id.fragment_container, fragment, null);
        ft.b();
    }
}
