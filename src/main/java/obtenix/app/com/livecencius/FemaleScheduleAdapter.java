/*
 * Binds each female livestock record in a caller-supplied list to one row of a list view, showing
 * its count columns, its subtotal and a breed name looked up through DatabaseHelper. getView
 * inflates the row layout only when no recycled view is offered, caches the row's child views in a
 * FemaleViewHolder kept as the row's tag, then refills every text and click handler for the
 * current position. A tap on edit goes straight to the fragment's editBuffaloEntry, while a tap on
 * delete first shows a Yes/No dialog and calls deleteEntry only on Yes.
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

/**
 * Adapter to display the list of female livestock records
 */
public class FemaleScheduleAdapter extends BaseAdapter {

    LivestockEntryFragment listener;
    /**
     * Held by reference, not copied, so getCount and every click handler read the caller's list as
     * it is at call time.
     */
    List<BovineRecord> records;
    String defaultName;
    private DatabaseHelper helper;

    Activity activity;


    /**
     * @param defaultName default text to be displayed as breed name.
     * @param listener listener to display response of operations such as Edit and Delete.
     * @param records List of records to be displayed in this adapter
     */
    public FemaleScheduleAdapter(Activity activity,String defaultName,  LivestockEntryFragment listener, List<BovineRecord> records) {
        this.listener = listener;
        this.records = records;
        this.defaultName = defaultName;
        // One helper per adapter, built from the activity and reused for every breed lookup in
        // getView.
        helper = new DatabaseHelper(activity);
        this.activity = activity;
    }

    @Override
    public int getCount() {
        return records.size();
    }

    @Override
    public Object getItem(int position) {
        // Returns the boxed position rather than the record; row data is always read from records
        // by index instead.
        return position;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        View rootView = convertView;
        FemaleViewHolder viewHolder;
        if (rootView == null) {
            LayoutInflater inflater = (LayoutInflater) listener.i().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            // With a null parent the layout_ attributes on the XML root are not resolved against
            // the list's parameters.
            rootView = inflater.inflate(R.layout.all_schedule_female_adapter_layout, null);
            viewHolder = new FemaleViewHolder();

            viewHolder.underOneYr  = (MyTextViewBold) rootView.findViewById(R.id.under_one_yr);
            viewHolder.uptoTwoAndHalfYr  = (MyTextViewBold) rootView.findViewById(R.id.upto_two_and_half_year);
            viewHolder.inMilk  = (MyTextViewBold) rootView.findViewById(R.id.in_milk);
            viewHolder.dry  = (MyTextViewBold) rootView.findViewById(R.id.dry);
            viewHolder.notCalvedOnce  = (MyTextViewBold) rootView.findViewById(R.id.not_calved_once);
            viewHolder.femaleOthers  = (MyTextViewBold) rootView.findViewById(R.id.female_others);

            viewHolder.femaleSubtotal  = (MyTextViewBold) rootView.findViewById(R.id.female_subtotal);
            viewHolder.breedName  = (MyTextViewBold) rootView.findViewById(R.id.breed_name);
            viewHolder.deleteLayout  = (LinearLayout) rootView.findViewById(R.id.linear_delete_layout);
            viewHolder.editLayout  = (LinearLayout) rootView.findViewById(R.id.linear_edit_layout);
            // The holder stays on the row as its tag, so when the list hands this row back it
            // takes the else branch and skips every findViewById call.
            rootView.setTag(viewHolder);
        }else{
            viewHolder = (FemaleViewHolder) rootView.getTag();
        }

        /**
         * Fetch Breed name from table with Id
         */

        if (helper.getBreedName(records.get(position).getBreedId()) != null && helper.getBreedName(records.get(position).getBreedId()).trim().length() > 0){
            // A null name or one that is blank after trim, for example "  " whose trimmed length
            // is 0, falls to defaultName; otherwise the name is fetched a third time here, so one
            // row can cost up to three lookups.
            viewHolder.breedName.setText(helper.getBreedName(records.get(position).getBreedId()));
        }else{
            viewHolder.breedName.setText(defaultName);
        }

        viewHolder.underOneYr.setText(records.get(position).getUnderOneYear());
        viewHolder.uptoTwoAndHalfYr.setText(records.get(position).getUptoTwoAndHalfYear());
        viewHolder.inMilk.setText(records.get(position).getInMilk());
        viewHolder.dry.setText(records.get(position).getDry());
        viewHolder.notCalvedOnce.setText(records.get(position).getNotCalvedOnce());
        viewHolder.femaleOthers.setText(records.get(position).getOthers());
        viewHolder.femaleSubtotal.setText(records.get(position).getSubtotal());

        /**
         * Handle click of Edit
         */
        viewHolder.editLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Both handlers are replaced on each getView so a recycled row never keeps a
                // handler bound to its earlier position; records.get(position) runs at tap time
                // against the current list.
                listener.editBuffaloEntry(records.get(position));
            }
        });

        /**
         * Handle click of Delete
         */
        viewHolder.deleteLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                AlertDialog.Builder builder = new AlertDialog.Builder(activity);
                builder.setTitle(activity.getString(R.string.app_name));
                builder.setMessage("Are you sure you want to delete ?");
                builder.setPositiveButton("Yes", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        // Only Yes reaches deleteEntry; the adapter itself does not remove the
                        // record from records or refresh its rows.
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


        return rootView;
    }

    /**
     * Caches the ten child views of one row so rebinding only sets text and handlers.
     */
    class FemaleViewHolder {
        MyTextViewBold underOneYr;
        MyTextViewBold uptoTwoAndHalfYr;
        MyTextViewBold inMilk;
        MyTextViewBold dry;
        MyTextViewBold notCalvedOnce;
        MyTextViewBold femaleOthers;

        MyTextViewBold femaleSubtotal;
        MyTextViewBold breedName;
        LinearLayout deleteLayout;
        LinearLayout editLayout;
    }
}
