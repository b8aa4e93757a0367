/*
 * Binds each BovineRecord to a row of female age and milk-status counts with a breed name, and
 * routes row actions to the LivestockEntryFragment that created the adapter. The breed name comes
 * from DatabaseHelper by the record's breed code. When that lookup is null or blank, the name
 * given to the constructor is used instead. Edit calls editRecord at once; delete first asks in an
 * AlertDialog built on the activity, and only Yes calls deleteEntry. Both actions pass the record
 * object, not its position.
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
import android.widget.ImageView;
import android.widget.LinearLayout;

import java.util.List;

import utills.MyTextViewBold;

/**
 * Rows of female cattle counts, one per breed. Edit and delete are handed back to LivestockEntryFragment,
 * as in MaleCattleAdapter.
 */
public class FemaleCattleAdapter extends BaseAdapter {
    Activity activity;
    List<BovineRecord> items;
    /**
     * Supplies the activity used to inflate rows and receives the edit and delete calls.
     */
    LivestockEntryFragment breederFragment;
    /**
     * Shown for any record whose breed code has no non-blank name in the database.
     */
    String fallbackBreedName;
    private DatabaseHelper dataHelper;


    public FemaleCattleAdapter(Activity activity, String breedName, LivestockEntryFragment breederFragment,
                               List<BovineRecord> items) {
        this.breederFragment = breederFragment;
        this.items = items;
        this.activity = activity;
        fallbackBreedName = breedName;
        dataHelper = new DatabaseHelper(activity);
    }

    @Override
    public int getCount() {
        return items.size();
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
        FemaleCattleViewHolder viewHolder;

        if (convertView == null) {
            // A row is inflated only when there is no view to reuse; its holder is then stored in
            // the view's tag for later binds.
            convertView = ((LayoutInflater) breederFragment.i().getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.all_schedule_cattle_female_adapter_layout, null);
            viewHolder = new FemaleCattleViewHolder();
            viewHolder.underOneYr = (MyTextViewBold) convertView.findViewById(R.id.under_one_yr);
            viewHolder.uptoTwoAndHalfYear = (MyTextViewBold) convertView.findViewById(R.id.upto_two_and_half_year);
            viewHolder.inMilk = (MyTextViewBold) convertView.findViewById(R.id.in_milk);
            viewHolder.dry = (MyTextViewBold) convertView.findViewById(R.id.dry);
            viewHolder.notCalvedOnce = (MyTextViewBold) convertView.findViewById(R.id.not_calved_once);
            viewHolder.femaleOthers = (MyTextViewBold) convertView.findViewById(R.id.female_others);
            viewHolder.femaleSubtotal = (MyTextViewBold) convertView.findViewById(R.id.female_subtotal);
            viewHolder.breedName = (MyTextViewBold) convertView.findViewById(R.id.breed_name);
            viewHolder.editButton = (ImageView) convertView.findViewById(R.id.edit_button);
            viewHolder.deleteButton = (ImageView) convertView.findViewById(R.id.delete_button);
            viewHolder.deleteLayout = (LinearLayout) convertView.findViewById(R.id.linear_delete_layout);
            viewHolder.editLayout = (LinearLayout) convertView.findViewById(R.id.linear_edit_layout);


            convertView.setTag(viewHolder);
        } else {
            viewHolder = (FemaleCattleViewHolder) convertView.getTag();
        }

        // Fall back to the given breed name when the breed code has no stored name
        if (dataHelper.getBreedName(items.get(position).getBreedCode()) != null && dataHelper.getBreedName(items.get(position).getBreedCode()).trim().length() > 0) {
            // The same lookup runs again for the text after two checks. A stored name of only
            // spaces trims to length 0, so it counts as missing and the fallback is shown.
            viewHolder.breedName.setText(dataHelper.getBreedName(items.get(position).getBreedCode()));
        } else {
            viewHolder.breedName.setText(fallbackBreedName);
        }
        // Every count field is overwritten on each bind, which keeps a recycled row from showing
        // the previous record's numbers.
        viewHolder.underOneYr.setText(items.get(position).getUnderOneYr());
        viewHolder.uptoTwoAndHalfYear.setText(items.get(position).getUptoTwoAndHalfYear());
        viewHolder.inMilk.setText(items.get(position).getInMilk());
        viewHolder.dry.setText(items.get(position).getDry());
        viewHolder.notCalvedOnce.setText(items.get(position).getNotCalvedOnce());
        viewHolder.femaleOthers.setText(items.get(position).getFemaleOthers());
        viewHolder.femaleSubtotal.setText(items.get(position).getFemaleSubtotal());

        // Listeners are replaced on each bind so a recycled row acts on its current position. The
        // whole edit layout takes the tap, not just its icon.
        viewHolder.editLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The record is read from items at click time, so it is whatever sits at this
                // position when tapped.
                breederFragment.editRecord(items.get(position));
            }
        });

        // Delete needs confirmation. The dialog is built on the activity and uses the app name as
        // its title.
        viewHolder.deleteLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(activity);
                alertDialogBuilder.setTitle(activity.getString(R.string.app_name));

                alertDialogBuilder.setMessage("Are you sure you want to delete ?");

                alertDialogBuilder.setPositiveButton("Yes",
                        new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int id) {
                                // Only Yes removes the entry; No has an empty handler and leaves
                                // it unchanged.
                                breederFragment.deleteEntry(items.get(position));
                            }
                        });
                alertDialogBuilder.setNegativeButton("No", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int id) {

                    }
                });

                alertDialogBuilder.show();
            }
        });


        return convertView;
    }

    /**
     * Caches this row's views. The edit and delete image views are found, but taps are handled on
     * the layouts around them.
     */
    class FemaleCattleViewHolder {
        MyTextViewBold underOneYr;
        MyTextViewBold uptoTwoAndHalfYear;
        MyTextViewBold inMilk;
        MyTextViewBold dry;
        MyTextViewBold notCalvedOnce;
        MyTextViewBold femaleOthers;
        MyTextViewBold femaleSubtotal;
        MyTextViewBold breedName;
        ImageView editButton;
        ImageView deleteButton;
        LinearLayout deleteLayout;
        LinearLayout editLayout;
    }
}
