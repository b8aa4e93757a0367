/*
 * Binds each AnimalRecord to a row of male cattle counts by age and use, plus a breed name looked
 * up through DatabaseHelper by breed code. A null or blank stored name makes the row show the
 * breed name given to the constructor. A tap on the edit icon calls the fragment's editRecord at
 * once. A tap on the delete icon opens a Yes/No AlertDialog, and only Yes calls deleteEntry with
 * the record. Unlike FemaleCattleAdapter, the listeners sit on the image views themselves rather
 * than on the layouts around them.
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

import java.util.List;

import utills.MyTextViewBold;

/**
 * Rows of male cattle counts, one per breed. The edit and delete actions are handed back to
 * LivestockEntryFragment.
 */
public class MaleCattleAdapter extends BaseAdapter {
    Activity activity;
    List<AnimalRecord> items;
    LivestockEntryFragment breederFragment;
    /**
     * Created per adapter from the activity and queried for breed names during every bind.
     */
    private DatabaseHelper dataHelper;
    /**
     * Used whenever the database has no usable name for a breed code.
     */
    private String fallbackBreedName;

    public MaleCattleAdapter(Activity activity, String breedName, LivestockEntryFragment breederFragment,
                             List<AnimalRecord> items) {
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
        MaleCattleViewHolder viewHolder;

        // New rows are inflated and searched for views once; reused rows get the same holder back
        // from the tag, so each bind below must set every field.
        if (convertView == null) {
            convertView = ((LayoutInflater) breederFragment.i().getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.all_schedule_three_male_cattle_adapter_layout, null);
            viewHolder = new MaleCattleViewHolder();
            viewHolder.uptoOneAndHalfYr = (MyTextViewBold) convertView.findViewById(R.id.upto_one_and_half_yr);
            viewHolder.usedForBreeding = (MyTextViewBold) convertView.findViewById(R.id.used_for_breeding);
            viewHolder.agricultureAndBreeding = (MyTextViewBold) convertView.findViewById(R.id.aggriculture_and_breeding);
            viewHolder.bullockCartAndOperation = (MyTextViewBold) convertView.findViewById(R.id.bullock_cart_and_operation);
            viewHolder.usedForAgricultureOnly = (MyTextViewBold) convertView.findViewById(R.id.used_for_agriculture_only);
            viewHolder.breedName = (MyTextViewBold) convertView.findViewById(R.id.breed_name);
            viewHolder.others = (MyTextViewBold) convertView.findViewById(R.id.others);
            viewHolder.subtotal = (MyTextViewBold) convertView.findViewById(R.id.subtotal);
            viewHolder.editButton = (ImageView) convertView.findViewById(R.id.edit_button);
            viewHolder.deleteButton = (ImageView) convertView.findViewById(R.id.delete_button);

            convertView.setTag(viewHolder);


        } else {
            viewHolder = (MaleCattleViewHolder) convertView.getTag();
        }

        // Fall back to the given breed name when the breed code has no stored name
        if (dataHelper.getBreedName(items.get(position).getBreedCode()) != null && dataHelper.getBreedName(items.get(position).getBreedCode()).trim().length() > 0) {
            // The lookup repeats for the text after two checks. For example, a stored name of only
            // spaces trims to length 0, and the fallback is shown instead.
            viewHolder.breedName.setText(dataHelper.getBreedName(items.get(position).getBreedCode()));
        } else {
            viewHolder.breedName.setText(fallbackBreedName);
        }
        // All seven counts, subtotal included, are copied from the record on each bind; the
        // adapter computes no totals.
        viewHolder.uptoOneAndHalfYr.setText(items.get(position).getUptoOneAndHalfYr());
        viewHolder.usedForBreeding.setText(items.get(position).getUsedForBreeding());
        viewHolder.agricultureAndBreeding.setText(items.get(position).getAgricultureAndBreeding());
        viewHolder.bullockCartAndOperation.setText(items.get(position).getBullockCartAndOperation());
        viewHolder.usedForAgricultureOnly.setText(items.get(position).getUsedForAgricultureOnly());
        viewHolder.others.setText(items.get(position).getOthers());
        viewHolder.subtotal.setText(items.get(position).getSubtotal());

        // Listeners are attached anew on every bind. Position is final, so a click refers to the
        // row being drawn, not an older row that used this view.
        viewHolder.editButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                breederFragment.editRecord(items.get(position));
            }
        });

        viewHolder.deleteButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(activity);
                alertDialogBuilder.setTitle(activity.getString(R.string.app_name));

                alertDialogBuilder.setMessage("Are you sure you want to delete ?");

                alertDialogBuilder.setPositiveButton("Yes",
                        new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int id) {
                                // The record is fetched when Yes is pressed, so the entry deleted
                                // is the one at this position at that moment.
                                breederFragment.deleteEntry(items.get(position));
                            }
                        });
                // No does nothing beyond closing the dialog.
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
     * Caches the row's text and image views between binds.
     */
    class MaleCattleViewHolder {
        MyTextViewBold uptoOneAndHalfYr;
        MyTextViewBold usedForBreeding;
        MyTextViewBold agricultureAndBreeding;
        MyTextViewBold bullockCartAndOperation;
        MyTextViewBold usedForAgricultureOnly;
        MyTextViewBold others;
        MyTextViewBold subtotal;
        MyTextViewBold breedName;
        ImageView editButton;
        ImageView deleteButton;
    }
}
