/*
 * Feeds a ListView with one row per HouseholdUpdateModel for Block III, showing a serial number,
 * dog counts, slaughterhouse, butcher and meat-plant counts, two location names and a readable
 * status. Each row's button calls BlockThreeFragment.editHousehold with the row position. That
 * position indexes the fragment's own list, so the list given to this adapter must be the same
 * instance the fragment holds.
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

public class BlockThreeAdapter extends BaseAdapter {

    BlockThreeFragment fragment;
    List<HouseholdUpdateModel> households;
    Activity activity;
    /**
     * Used only to turn stored ids into names in getView; each adapter builds its own
     * DatabaseHelper from the activity it is given.
     */
    private DatabaseHelper formatter;

    public BlockThreeAdapter(Activity activity, BlockThreeFragment fragment, List<HouseholdUpdateModel> households){
        this.fragment = fragment;
        this.households = households;
        this.activity = activity;
        formatter = new DatabaseHelper(activity);
    }

    @Override
    public int getCount() {
        return households.size();
    }

    @Override
    public Object getItem(int position) {
        // getItem and getItemId both return the row position rather than a model; callers read the
        // model from households directly.
        return position;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // A row is inflated and its children looked up only when no recycled view is offered; a
        // recycled view brings its ViewHolder back through the tag, so the findViewById calls are
        // skipped.
        if(convertView == null){
            // The inflater comes from the object fragment.i() returns; inflating with a null
            // parent means no layout params from the ListView are applied to the row root.
            LayoutInflater inflater = (LayoutInflater) fragment.i().
                    getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            convertView = inflater.inflate(R.layout.all_block_three_adapter_layout, null);
            holder = new ViewHolder();
            holder.submitButton = (Button) convertView.findViewById(R.id.submit_personal_details);
            holder.sNo = (MyTextViewBold) convertView.findViewById(R.id.s_no);
            holder.maleDogs = (MyTextViewBold) convertView.findViewById(R.id.male_dogs);
            holder.femaleDogs = (MyTextViewBold) convertView.findViewById(R.id.female_dogs);
            holder.registeredHouses = (MyTextViewBold) convertView.findViewById(R.id.registered_houses);
            holder.unregisteredHouses = (MyTextViewBold) convertView.findViewById(R.id.unregistered_houses);
            holder.butcher = (MyTextViewBold) convertView.findViewById(R.id.butcher);
            holder.meat = (MyTextViewBold) convertView.findViewById(R.id.meat);
            holder.blockTown = (MyTextViewBold) convertView.findViewById(R.id.block_town);
            holder.villageWard = (MyTextViewBold) convertView.findViewById(R.id.village_ward);
            holder.statusColumn = (MyTextViewBold) convertView.findViewById(R.id.status_column);
            convertView.setTag(holder);
        }else {
            holder = (ViewHolder) convertView.getTag();
        }

        // Area type "1" (ignoring case) takes block and village ids; any other value, such as "2",
        // takes town and ward ids instead. Both branches write the same two text views, and all
        // four names are looked up on every bind.
        if(households.get(position).getAreaType().equalsIgnoreCase("1")){
            String blockName = formatter.getBlockName(households.get(position).getBlockId());
            holder.blockTown.setText(blockName);
            String villageName = formatter.getVillageName(households.get(position).getVillageId());
            holder.villageWard.setText(villageName);
        }else{
            String blockName = formatter.getTownName(households.get(position).getTownId());
            holder.blockTown.setText(blockName);
            String villageName = formatter.getWardName(households.get(position).getWardId());
            holder.villageWard.setText(villageName);
        }
        // "synced" shows as Synchronized and "inprogress" as In Progress, both ignoring case; any
        // other status, null included, is passed to setText unchanged.
        if(households.get(position).getStatus() != null && households.get(position).getStatus().equalsIgnoreCase("synced")){
            holder.statusColumn.setText("Synchronized");
        }else if(households.get(position).getStatus() != null && households.get(position).getStatus().equalsIgnoreCase("inprogress")){
            holder.statusColumn.setText("In Progress");
        }else{
            holder.statusColumn.setText(households.get(position).getStatus());
        }


        // The serial number is 1-based, so position 0 shows "1".
        holder.sNo.setText("" + (position+1));
        holder.maleDogs.setText(households.get(position).getMaleDogs());
        holder.femaleDogs.setText(households.get(position).getFemaleDogs());
        holder.butcher.setText(households.get(position).getButcherShops());
        holder.meat.setText(households.get(position).getMeatProcessingPlants());
        holder.registeredHouses.setText(households.get(position).getRegisteredSlaughterHouses());
        holder.unregisteredHouses.setText(households.get(position).getUnregisteredSlaughterHouses());

        // VIEW needs both status "synced" and the synced flag "true"; a synced row whose flag is
        // "false" still reads EDIT. Both labels lead to the same editHousehold call.
        if(households.get(position).getStatus() != null &&
                households.get(position).getStatus().equalsIgnoreCase("synced") &&
                households.get(position).getSyncedFlag().equalsIgnoreCase("true")){
            holder.submitButton.setText("VIEW");
        }else{
            holder.submitButton.setText("EDIT");
        }


        // The listener is replaced on every bind, so a recycled button reports the position of the
        // row it now shows.
        holder.submitButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                fragment.editHousehold(position);
            }
        });

        return convertView;
    }

    /**
     * Caches a row's child views; created once per inflated row and kept in that row's tag.
     */
    class ViewHolder{
        Button submitButton;
        MyTextViewBold sNo;
        MyTextViewBold maleDogs;
        MyTextViewBold femaleDogs;
        MyTextViewBold registeredHouses;
        MyTextViewBold unregisteredHouses;
        MyTextViewBold butcher;
        MyTextViewBold meat;
        MyTextViewBold blockTown;
        MyTextViewBold villageWard;
        MyTextViewBold statusColumn;
    }
}
