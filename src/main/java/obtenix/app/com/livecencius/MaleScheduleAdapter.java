/*
 * Fills one list row per male livestock record from a caller-supplied list, with the same
 * recycle-and-rebind flow as the female adapter but a different row layout and count columns. Each
 * getView resolves the breed name through DatabaseHelper, falling back to defaultName, then writes
 * the record's usage counts and subtotal. Delete is confirmed through a Yes/No dialog before
 * deleteEntry is called, and edit hands the record straight to the fragment's editCattleEntry.
 */
package obtenix.app.com.livecencius;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;

import java.util.List;

import utills.MyTextViewBold;

public class MaleScheduleAdapter extends BaseAdapter {

    LivestockEntryFragment listener;
    /**
     * Kept by reference, so rows and tap handlers always see the caller's current list contents.
     */
    List<AnimalRecord> records;
    Activity activity;
    private String defaultName;
    private DatabaseHelper helper;

    public MaleScheduleAdapter(Activity activity,String defaultName, LivestockEntryFragment listener, List<AnimalRecord> records) {
        this.listener = listener;
        this.records = records;
        this.activity = activity;
        this.defaultName = defaultName;
        // Created once here and reused for every breed lookup in getView.
        helper = new DatabaseHelper(activity);
    }

    @Override
    public int getCount() {
        return records.size();
    }

    @Override
    public Object getItem(int position) {
        // Gives back the index, not the AnimalRecord; getView reads records directly.
        return position;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        View rootView = convertView;
        MaleViewHolder viewHolder;

        if (rootView == null) {
            LayoutInflater inflater = (LayoutInflater) listener.i().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            // Inflated without a parent, so the XML root's layout_ attributes are not applied
            // relative to the list.
            rootView = inflater.inflate(R.layout.all_schedule_three_male_adapter_layout, null);
            viewHolder = new MaleViewHolder();

            viewHolder.uptoOneAndHalfYr = (MyTextViewBold) rootView.findViewById(R.id.upto_one_and_half_yr);
            viewHolder.usedForBreeding = (MyTextViewBold) rootView.findViewById(R.id.used_for_breeding);
            viewHolder.agricultureAndBreeding = (MyTextViewBold) rootView.findViewById(R.id.aggriculture_and_breeding);
            viewHolder.bullockCartAndOperation = (MyTextViewBold) rootView.findViewById(R.id.bullock_cart_and_operation);
            viewHolder.usedForAgricultureOnly  = (MyTextViewBold) rootView.findViewById(R.id.used_for_agriculture_only);
            viewHolder.others  = (MyTextViewBold) rootView.findViewById(R.id.others);
            viewHolder.subtotal = (MyTextViewBold) rootView.findViewById(R.id.subtotal);
            viewHolder.deleteLayout  = (LinearLayout) rootView.findViewById(R.id.linear_delete_layout);
            viewHolder.editLayout  = (LinearLayout) rootView.findViewById(R.id.linear_edit_layout);
            viewHolder.breedName  = (MyTextViewBold) rootView.findViewById(R.id.breed_name);

            // Later calls that receive this view as convertView read the holder back from the tag
            // instead of searching the layout again.
            rootView.setTag(viewHolder);

        }else{
            viewHolder = (MaleViewHolder) rootView.getTag();
        }

        /**
         * Fetch Breed name from table with Id
         */

        if (helper.getBreedName(records.get(position).getBreedId()) != null && helper.getBreedName(records.get(position).getBreedId()).trim().length() > 0){
            // Reached only when the lookup is non-null and non-blank after trim; a name like " "
            // or a null result shows defaultName instead, and the lookup is repeated up to three
            // times per row.
            viewHolder.breedName.setText(helper.getBreedName(records.get(position).getBreedId()));
        }else{
            viewHolder.breedName.setText(defaultName);
        }

        viewHolder.uptoOneAndHalfYr.setText(records.get(position).getUptoOneAndHalfYear());
        viewHolder.usedForBreeding.setText(records.get(position).getUsedForBreeding());
        viewHolder.agricultureAndBreeding.setText(records.get(position).getAgricultureAndBreeding());
        viewHolder.bullockCartAndOperation.setText(records.get(position).getBullockCartAndOperation());
        viewHolder.usedForAgricultureOnly.setText(records.get(position).getUsedForAgricultureOnly());
        viewHolder.others.setText(records.get(position).getOthers());
        viewHolder.subtotal.setText(records.get(position).getSubtotal());

        viewHolder.deleteLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AlertDialog.Builder builder = new AlertDialog.Builder(activity);
                builder.setTitle(activity.getString(R.string.app_name));
                builder.setMessage("Are you sure you want to delete ?");
                builder.setPositiveButton("Yes", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        // Runs only on Yes; the adapter neither removes the record from records
                        // nor refreshes the rows.
                        listener.deleteEntry(records.get(position));

                    }
                });
                builder.setNegativeButton("No", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        // Do nothing
                    }
                });
                builder.show();

            }
        });

        viewHolder.editLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Set on every bind so a recycled row edits the record at its present position,
                // read from the list at tap time.
                listener.editCattleEntry(records.get(position));
            }
        });
        return rootView;
    }


    /**
     * Holds the ten child views of one male row so rebinding skips findViewById.
     */
    class MaleViewHolder {
        MyTextViewBold uptoOneAndHalfYr;
        MyTextViewBold usedForBreeding;
        MyTextViewBold agricultureAndBreeding;
        MyTextViewBold bullockCartAndOperation;
        MyTextViewBold usedForAgricultureOnly ;
        MyTextViewBold others;
        MyTextViewBold subtotal;
        LinearLayout deleteLayout;
        LinearLayout editLayout;
        MyTextViewBold breedName;
    }
}
