/*
 * Fills each row of the completed-household list from a HouseholdDetails entry, turning stored
 * codes and ids into readable text. CompletedHouseholdFragment loads the list through
 * DatabaseHelper and passes the same list object in, and getView reads it by position. Each bind
 * maps the house status letter to a label. It picks block and village names or town and ward names
 * by the census strategy, and looks every name up through this adapter's own DatabaseHelper at
 * draw time. Row views are recycled, with a view holder kept in each view's tag.
 */
package obtenix.app.com.livecencius;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import java.util.List;

import utills.MyTextViewBold;

public class CompletedHouseholdAdapter extends BaseAdapter {

    Activity activity;
    List<HouseholdDetails> completedHouseholds;
    /**
     * Used only to reach the activity whose layout inflater builds new rows.
     */
    CompletedHouseholdFragment householdFragment;
    /**
     * Created once per adapter and queried several times on every getView call, once for each name
     * shown in the row.
     */
    private DatabaseHelper dataHelper;


    public CompletedHouseholdAdapter(Activity activity, CompletedHouseholdFragment householdFragment,
                                     List<HouseholdDetails> completedHouseholds) {
        this.householdFragment = householdFragment;
        this.completedHouseholds = completedHouseholds;
        this.activity = activity;
        dataHelper = new DatabaseHelper(activity);
    }

    @Override
    public int getCount() {
        return completedHouseholds.size();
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
    public View getView(int position, View convertView, ViewGroup viewGroup) {
        CompletedHouseholdViewHolder viewHolder;

        // Only a fresh view is inflated and searched for its fields. A recycled one brings its
        // holder back from the tag, so every field must be set again below or it keeps the
        // previous row's text.
        if (convertView == null) {
            convertView = ((LayoutInflater) householdFragment.getActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.all_completed_house_adapter, null);
            viewHolder = new CompletedHouseholdViewHolder();
            viewHolder.areaType = (MyTextViewBold) convertView.findViewById(R.id.area_type);
            viewHolder.state = (MyTextViewBold) convertView.findViewById(R.id.state);
            viewHolder.district = (MyTextViewBold) convertView.findViewById(R.id.district);
            viewHolder.householdOwner = (MyTextViewBold) convertView.findViewById(R.id.household_owner);
            viewHolder.blockTown = (MyTextViewBold) convertView.findViewById(R.id.block_town_textview);
            viewHolder.villageWard = (MyTextViewBold) convertView.findViewById(R.id.village_ward_textview);
            viewHolder.latitude = (MyTextViewBold) convertView.findViewById(R.id.latitude);
            viewHolder.longitude = (MyTextViewBold) convertView.findViewById(R.id.longitude);
            viewHolder.householdStatus = (MyTextViewBold) convertView.findViewById(R.id.household_status);

            convertView.setTag(viewHolder);
        } else {
            viewHolder = (CompletedHouseholdViewHolder) convertView.getTag();
        }
        // The status match ignores case: "v" or "V" gives Vacant, "l" or "L" gives Locked, and any
        // other value, such as "o", gives Occupied. A null status throws here.
        if (completedHouseholds.get(position).getHouseStatus().equalsIgnoreCase("v")) {
            viewHolder.householdStatus.setText("Vacant");
        } else if (completedHouseholds.get(position).getHouseStatus().equalsIgnoreCase("l")) {
            viewHolder.householdStatus.setText("Locked");
        } else {
            viewHolder.householdStatus.setText("Occupied");
        }
        // Strategy "1" is shown as Rural with block and village names; any other value, for
        // example "2", is shown as Urban with town and ward names, so the same two text views
        // change meaning with the area type.
        if (completedHouseholds.get(position).getCensusStrategy().equalsIgnoreCase("1")) {
            viewHolder.areaType.setText("Rural");
            String blockName = dataHelper.getBlockName(completedHouseholds.get(position).getBlockId());
            viewHolder.blockTown.setText(blockName);
            String villageName = dataHelper.getVillageName(completedHouseholds.get(position).getVillageId());
            viewHolder.villageWard.setText(villageName);
        } else {
            viewHolder.areaType.setText("Urban");
            String townName = dataHelper.getTownName(completedHouseholds.get(position).getTownId());
            viewHolder.blockTown.setText(townName);
            String wardName = dataHelper.getWardName(completedHouseholds.get(position).getWardId());
            viewHolder.villageWard.setText(wardName);
        }
        // State, district and owner do not depend on the area type and are set for every row.
        String stateName = dataHelper.getStateName(completedHouseholds.get(position).getStateId());
        viewHolder.state.setText(stateName);
        String districtName = dataHelper.getDistrictName(completedHouseholds.get(position).getDistrictId());
        viewHolder.district.setText(districtName);
        viewHolder.householdOwner.setText(completedHouseholds.get(position).getHeadName());
        // A coordinate may be null or the literal text "null". In both cases the view is
        // cleared, so a reused row shows no coordinate.
        if (completedHouseholds.get(position).getLatitude() != null && !completedHouseholds.get(position).getLatitude().equalsIgnoreCase("null")) {
            viewHolder.latitude.setText(completedHouseholds.get(position).getLatitude());
        } else {
            viewHolder.latitude.setText("");
        }
        if (completedHouseholds.get(position).getLongitude() != null && !completedHouseholds.get(position).getLongitude().equalsIgnoreCase("null")) {
            viewHolder.longitude.setText(completedHouseholds.get(position).getLongitude());
        } else {
            viewHolder.longitude.setText("");
        }
        return convertView;
    }

    /**
     * Holds the row's text views so findViewById runs once per inflated row rather than on every
     * bind.
     */
    class CompletedHouseholdViewHolder {
        MyTextViewBold areaType;
        MyTextViewBold state;
        MyTextViewBold district;
        MyTextViewBold householdOwner;
        MyTextViewBold blockTown;
        MyTextViewBold villageWard;
        MyTextViewBold latitude;
        MyTextViewBold longitude;
        MyTextViewBold householdStatus;
    }
}
