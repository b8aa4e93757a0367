/*
 * Supplies list rows for DonkeyMaleData records on the male_donkey_adapter_layout row, showing a
 * breed label, the two age-group counts and a subtotal, with edit and delete actions. Rows are
 * recycled through a holder stored in the view tag. Every bind refills the text and replaces the
 * click listeners so they use the current position. Edit calls editRecord on the
 * LivestockEntryFragment directly, while delete calls deleteDonkeyMaleData only after Yes in a
 * confirmation dialog. The breed label prefers the non-blank DatabaseHelper name for the record's
 * breed id and otherwise shows the breedName passed in.
 */
package obtenix.app.com.livecencius.c;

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

import obtenix.app.com.livecencius.R;
import obtenix.app.com.livecencius.LivestockEntryFragment;
import obtenix.app.com.livecencius.DatabaseHelper;

import utills.MyTextViewBold;

public class MaleDonkeyRosterAdapter extends BaseAdapter {

    LivestockEntryFragment listener;
    /**
     * This is the caller's list itself, not a copy, so getCount always reports its current size;
     * the adapter only reads from it.
     */
    List<DonkeyMaleData> items;
    Activity activity;
    /**
     * Fallback label for rows whose stored breed name is null or blank.
     */
    String breedName;
    private DatabaseHelper preferences;

    public MaleDonkeyRosterAdapter(Activity activity, String breedName, LivestockEntryFragment l, List<DonkeyMaleData> items) {
        this.listener = l;
        this.items = items;
        this.activity = activity;
        this.breedName = breedName;
        preferences = new DatabaseHelper(activity);

    }

    @Override
    public int getCount() {
        return items.size();

    }

    @Override
    public Object getItem(int i) {
        // The position is returned in place of the record; items.get(i) gives the data.
        return i;
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(final int position, View view, ViewGroup viewGroup) {

        DonkeyRosterViewHolder donkeyRosterViewHolder = null;
        // Inflation and the six findViewById lookups happen once per row view; afterwards the
        // holder in the tag is reused.
        if (view == null) {
            // listener.i() must return non-null here, since getSystemService is called on its
            // result straight away.
            LayoutInflater inflater = (LayoutInflater) listener
                    .i().getSystemService(
                            Context.LAYOUT_INFLATER_SERVICE);
            view = inflater.inflate(R.layout.male_donkey_adapter_layout, null);
            donkeyRosterViewHolder = new DonkeyRosterViewHolder();
            donkeyRosterViewHolder.underThreeYears = (MyTextViewBold) view.findViewById(R.id.male_donkey_under_three_years);
            donkeyRosterViewHolder.threeYearsAndAbove = (MyTextViewBold) view.findViewById(R.id.male_donkey_three_years_and_above);
            donkeyRosterViewHolder.subtotal = (MyTextViewBold) view.findViewById(R.id.subtotal);
            donkeyRosterViewHolder.deleteLayout = (LinearLayout) view.findViewById(R.id.linear_delete_layout);
            donkeyRosterViewHolder.editLayout = (LinearLayout) view.findViewById(R.id.linear_edit_layout);
            donkeyRosterViewHolder.breedName = (MyTextViewBold) view.findViewById(R.id.breed_name);

            view.setTag(donkeyRosterViewHolder);

        } else
            donkeyRosterViewHolder = (DonkeyRosterViewHolder) view.getTag();

        // Prefer the stored breed name; fall back to the default one
        if (preferences.getBreedName(items.get(position).getBreedId()) != null && preferences.getBreedName(items.get(position).getBreedId()).trim().length() > 0) {
            // A record whose breed id has a stored name shows that name; if the lookup gives null
            // or "", the constructor's breedName is shown instead.
            donkeyRosterViewHolder.breedName.setText(preferences.getBreedName(items.get(position).getBreedId()));
        } else {
            donkeyRosterViewHolder.breedName.setText(breedName);
        }
        donkeyRosterViewHolder.underThreeYears.setText(items.get(position).getUnderThreeYears());
        donkeyRosterViewHolder.threeYearsAndAbove.setText(items.get(position).getThreeYearsAndAbove());
        donkeyRosterViewHolder.subtotal.setText(items.get(position).getSubtotal());

        // Re-attached on each bind because a recycled view may now stand for a different position
        // than when it was created.
        donkeyRosterViewHolder.deleteLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                AlertDialog.Builder builder = new AlertDialog.Builder(activity);
                builder.setTitle(activity.getString(R.string.app_name));
                builder.setMessage("Are you sure you want to delete ?");
                builder.setPositiveButton("Yes", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        // The record is fetched by index when Yes is pressed, not when the row was
                        // bound.
                        listener.deleteDonkeyMaleData(items.get(position));
                    }
                });
                // Choosing No does nothing beyond closing the dialog.
                builder.setNegativeButton("No", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {

                    }
                });

                builder.show();
            }
        });
        donkeyRosterViewHolder.editLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // Edit hands over the record at once, without a dialog.
                listener.editRecord(items.get(position));
            }
        });
        return view;
    }

    class DonkeyRosterViewHolder {
        MyTextViewBold breedName,underThreeYears, threeYearsAndAbove, subtotal;
        LinearLayout deleteLayout, editLayout;
    }
}
