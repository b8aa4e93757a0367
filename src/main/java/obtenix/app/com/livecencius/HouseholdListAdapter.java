/*
 * Shows one row per HouseholdUpdateModel from TotalHouseholdFragment: area type, resolved state,
 * district, block or town and village or ward names, the total household count, and a button.
 * Names are looked up through DatabaseHelper on every bind, using block and village ids when the
 * area type is "1" and town and ward ids otherwise. The button reads VIEW or EDIT according to the
 * complete and synced flags. Tapping it shows a toast for synced data and otherwise asks the
 * fragment to open the form at that position.
 */
package obtenix.app.com.livecencius;

import android.app.Activity;
import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.Toast;

import java.util.List;

import utills.MyTextViewBold;

public class HouseholdListAdapter extends BaseAdapter {

    List<HouseholdUpdateModel> households;
    TotalHouseholdFragment householdFragment;
    Activity activity;
    private DatabaseHelper dataHelper;


    public HouseholdListAdapter(Activity activity, TotalHouseholdFragment householdFragment,
                                List<HouseholdUpdateModel> households) {
        this.householdFragment = householdFragment;
        this.households = households;
        this.activity = activity;
        dataHelper = new DatabaseHelper(activity);

    }

    @Override
    public int getCount() {
        return households.size();
    }

    @Override
    public Object getItem(int position) {
        return position;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }


    @Override
    public View getView(final int position, View convertView, ViewGroup viewGroup) {

        HouseholdViewHolder viewHolder;

        if (convertView == null) {
            convertView = ((LayoutInflater) householdFragment.getActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.total_house_2011_adapter_layout, null);
            viewHolder = new HouseholdViewHolder();
            viewHolder.submitButton = (Button) convertView.findViewById(R.id.submit_personal_details);
            viewHolder.areaType = (MyTextViewBold) convertView.findViewById(R.id.areaType);
            viewHolder.state = (MyTextViewBold) convertView.findViewById(R.id.state);
            viewHolder.district = (MyTextViewBold) convertView.findViewById(R.id.district);
            viewHolder.blockTown = (MyTextViewBold) convertView.findViewById(R.id.blocktown);
            viewHolder.villageWard = (MyTextViewBold) convertView.findViewById(R.id.villageward);
            viewHolder.totalHousehold = (MyTextViewBold) convertView.findViewById(R.id.totalhousehold);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (HouseholdViewHolder) convertView.getTag();
        }
        // Area type "1" uses the rural ids; any other value, for example "2", uses the town and
        // ward ids instead. A null area type throws.
        if (households.get(position).getAreaType().equalsIgnoreCase("1")) {
            Log.d("HOUSEMODEL", " " + households.get(position).getAreaType());
            String blockName = dataHelper.getBlockName(households.get(position).getBlockId());
            viewHolder.blockTown.setText(blockName);
            String villageName = dataHelper.getVillageName(households.get(position).getVillageId());
            viewHolder.villageWard.setText(villageName);
        } else {
            String townName = dataHelper.getTownName(households.get(position).getTownId());
            viewHolder.blockTown.setText(townName);
            String wardName = dataHelper.getWardName(households.get(position).getWardId());
            viewHolder.villageWard.setText(wardName);
        }

        // The total is shown as held in the model; state and district apply to both area types.
        viewHolder.totalHousehold.setText(households.get(position).getTotalHouseholds());
        viewHolder.state.setText(dataHelper.getStateName(households.get(position).getStateId()));
        viewHolder.district.setText(dataHelper.getDistrictName(households.get(position).getDistrictId()));

        if (households.get(position).getAreaType().equalsIgnoreCase("1")) {
            viewHolder.areaType.setText("Rural");
        } else {
            viewHolder.areaType.setText("Urban");
        }
        // Whatever this sets is replaced just below, so the label shown comes only from the
        // following check.
        if (households.get(position).getCompleteFlag().equalsIgnoreCase("1")) {
            viewHolder.submitButton.setText("VIEW");
        } else {
            viewHolder.submitButton.setText("EDIT");
        }

        // VIEW needs both flags equal to "true", ignoring case. Complete "true" with synced
        // "false", or complete "1", gives EDIT.
        if (households.get(position).getCompleteFlag().equalsIgnoreCase("true") && households.get(position).getSyncedFlag().equalsIgnoreCase("true")) {
            viewHolder.submitButton.setText("VIEW");
        } else {
            viewHolder.submitButton.setText("EDIT");
        }

        // Reset on every bind so a recycled button uses this row's position.
        viewHolder.submitButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // Synced rows are read-only: they get a long toast and never open the form,
                // whatever the button says.
                if (households.get(position).getSyncedFlag().equalsIgnoreCase("true")) {
                    Toast.makeText(activity, "Data is already synced", Toast.LENGTH_LONG).show();
                } else {
                    householdFragment.openHouseholdForm(position);
                }
            }
        });

        return convertView;
    }

    /**
     * Views found once per inflated row and reused through the tag.
     */
    class HouseholdViewHolder {
        MyTextViewBold areaType;
        MyTextViewBold state;
        MyTextViewBold district;
        MyTextViewBold blockTown;
        MyTextViewBold villageWard;
        MyTextViewBold totalHousehold;
        Button submitButton;
    }
}
