/*
 * Feeds a ListView with one row per HouseholdDetails, showing occupancy, a rural or urban label
 * with block/village or town/ward names, state, district, household head and coordinates. Every
 * bind looks up four location names by id through DatabaseHelper. The row button calls
 * HouseholdEditFragment.editHousehold with the row position, which indexes the same list the
 * fragment passed in.
 */
package obtenix.app.com.livecencius;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;

import java.util.List;

import utills.MyTextViewBold;

public class HouseholdEditAdapter extends BaseAdapter {

    HouseholdEditFragment fragment;
    List<HouseholdDetails> items;
    Activity activity;
    /**
     * Makes four id-to-name lookups per bound row: block or town, village or ward, state and
     * district.
     */
    private DatabaseHelper formatter;

    public HouseholdEditAdapter(Activity activity, HouseholdEditFragment fragment, List<HouseholdDetails> items){
        this.fragment = fragment;
        this.items = items;
        this.activity = activity;
        formatter = new DatabaseHelper(activity);
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public Object getItem(int position) {
        // getItem and getItemId return the position itself, not the model.
        return position;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // Inflation and view lookup happen only for a new row; recycled rows reuse the ViewHolder
        // stored in their tag.
        if(convertView == null){
            LayoutInflater inflater = (LayoutInflater) fragment.i()
                    .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            convertView = inflater.inflate(R.layout.household_edit_adapter, null);
            holder = new ViewHolder();
            holder.areaType = (MyTextViewBold) convertView.findViewById(R.id.area_type);
            holder.state = (MyTextViewBold) convertView.findViewById(R.id.state);
            holder.district = (MyTextViewBold) convertView.findViewById(R.id.district);
            holder.submitButton = (Button) convertView.findViewById(R.id.submit_personal_details);
            holder.householdOwner = (MyTextViewBold) convertView.findViewById(R.id.household_owner);
            holder.blockTown = (MyTextViewBold) convertView.findViewById(R.id.block_town_textview);
            holder.villageWard = (MyTextViewBold) convertView.findViewById(R.id.village_ward_textview);
            holder.latitude = (MyTextViewBold) convertView.findViewById(R.id.latitude);
            holder.longitude = (MyTextViewBold) convertView.findViewById(R.id.longitude);
            holder.householdStatus = (MyTextViewBold) convertView.findViewById(R.id.household_status);
            convertView.setTag(holder);
        }else {
            holder = (ViewHolder) convertView.getTag();
        }

        // "v" shows Vacant and "l" shows Locked, ignoring case; every other value, an empty string
        // included, shows Occupied.
        if(items.get(position).getHouseStatus().equalsIgnoreCase("v")){
            holder.householdStatus.setText("Vacant");
        }else if(items.get(position).getHouseStatus().equalsIgnoreCase("l")){
            holder.householdStatus.setText("Locked");
        }else{
            holder.householdStatus.setText("Occupied");
        }

        // Census strategy "1" means Rural and uses block and village ids; any other value means
        // Urban and uses town and ward ids.
        if(items.get(position).getCensusStrategy().equalsIgnoreCase("1")){
            holder.areaType.setText("Rural");
            String blockName = formatter.getBlockName(items.get(position).getBlockId());
            holder.blockTown.setText(blockName);
            String villageName = formatter.getVillageName(items.get(position).getVillageId());
            holder.villageWard.setText(villageName);
        }else{
            holder.areaType.setText("Urban");
            String blockName = formatter.getTownName(items.get(position).getTownId());
            holder.blockTown.setText(blockName);
            String villageName = formatter.getWardName(items.get(position).getWardId());
            holder.villageWard.setText(villageName);
        }

        // State and district are looked up the same way for both area types.
        String stateName = formatter.getStateName(items.get(position).getStateId());
        holder.state.setText(stateName);
        String districtName = formatter.getDistrictName(items.get(position).getDistrictId());
        holder.district.setText(districtName);


        holder.householdOwner.setText(items.get(position).getHeadName());

        // A latitude that is null, or the literal text "null" in any case, leaves the field
        // empty.
        if (!(items.get(position).getLatitude() == null) &&
                !items.get(position).getLatitude().equalsIgnoreCase("null")) {
            holder.latitude.setText(items.get(position).getLatitude());
        } else {
            holder.latitude.setText("");
        }

        // Longitude follows the same null and "null" rule as latitude.
        if(!(items.get(position).getLongitude() == null) &&
                !items.get(position).getLongitude().equalsIgnoreCase("null")){
            holder.longitude.setText(items.get(position).getLongitude());
        } else {
            holder.longitude.setText("");
        }

        // A fresh listener on each bind keeps a recycled button tied to its current position.
        holder.submitButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                fragment.editHousehold(position);
            }
        });

        return convertView;
    }

    /**
     * Row child views, looked up once per inflated row and reused through the view tag.
     */
    class ViewHolder{
        Button submitButton;
        MyTextViewBold areaType;
        MyTextViewBold state;
        MyTextViewBold district;
        MyTextViewBold householdOwner;
        MyTextViewBold blockTown;
        MyTextViewBold villageWard;
        MyTextViewBold householdStatus;
        MyTextViewBold latitude;
        MyTextViewBold longitude;
    }
}
