/*
 * Shows the Block III list and opens BlockThreeFragment2 for a new or an existing entry. On view
 * creation it sets the status text, fills a new list from DatabaseHelper and binds it to the
 * ListView through BlockThreeAdapter. The add button and editHousehold both place a
 * BlockThreeFragment2 in R.id.fragment_container.
 */
package obtenix.app.com.livecencius;

import android.os.Bundle;
import android.support.v4.a.j;
import android.support.v4.a.t;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import java.util.ArrayList;

import utills.CustomButtonView;

public class BlockThreeFragment extends j {

    private CustomButtonView addButton;
    private ArrayList<HouseholdUpdateModel> households;
    private ListView listView;
    private DatabaseHelper helper;

    @Override
    public View a(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.all_block_three_layout, container, false);
        LiveCenciusActivity.setStatusText("Block III of Schedule I");
        helper = new DatabaseHelper(i());
        // The list is rebuilt each time the view is created and filled in place by
        // loadBlockThreeHouseholds; the adapter and editHousehold share this same instance, so
        // adapter positions index it directly.
        households = new ArrayList<>();
        helper.loadBlockThreeHouseholds(households);
        listView = (ListView) view.findViewById(R.id.listView);
        addButton = (CustomButtonView) view.findViewById(R.id.new_block_three_button);
        listView.setAdapter(new BlockThreeAdapter(i(), this, households));

        addButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // No arguments are set here, so BlockThreeFragment2 starts without a model.
                BlockThreeFragment2 fragment = new BlockThreeFragment2();
                t ft = i().e().a();
                ft.a(R.id.fragment_container, fragment, null);
                ft.b();

            }
        });

        return view;
    }

    @Override
    public void a(Bundle savedInstanceState) {
        super.a(savedInstanceState);
    }

    /**
     * position comes from the adapter row and must index households; the chosen model goes to
     * BlockThreeFragment2 as a Serializable under "householdUpdateModel".
     */
    public void editHousehold(int position){
        HouseholdUpdateModel model = households.get(position);
        BlockThreeFragment2 fragment = new BlockThreeFragment2();
        Bundle args = new Bundle();
        args.putSerializable("householdUpdateModel", model);
        fragment.g(args);

        t ft = i().e().a();
        ft.a(R.id.fragment_container, fragment, null);
        ft.b();
    }
}
