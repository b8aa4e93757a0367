/*
 * Shows a list of HorseMaleData records as list rows, each with a breed name, three counts and
 * their subtotal, plus delete and edit controls. A row is inflated once and then reused through a
 * view holder kept in its tag. The breed name for each row comes from DatabaseHelper. Delete and
 * edit requests go back to the LivestockEntryFragment, which changes the data.
 */
package obtenix.app.com.livecencius.h;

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

import obtenix.app.com.livecencius.DatabaseHelper;
import obtenix.app.com.livecencius.LivestockEntryFragment;
import obtenix.app.com.livecencius.R;

import utills.MyTextViewBold;

public class MaleHorseAdapter extends BaseAdapter {
    List<HorseMaleData> items;
    LivestockEntryFragment listener;
    Activity activity;
    String defaultBreed;
    /**
     * Created from the activity and asked for the breed name on every bind of a row.
     */
    private DatabaseHelper session;


    public MaleHorseAdapter(Activity activity, String defaultBreed, LivestockEntryFragment actvity, List<HorseMaleData> items) {
        this.listener = actvity;
        this.items = items;
        this.activity = activity;
        this.defaultBreed = defaultBreed;
        session = new DatabaseHelper(activity);
    }


    @Override
    public int getCount() {
        // Uses the list the fragment passed in, so the row count tracks that list's current size.
        return items.size();
    }

    @Override
    public Object getItem(int position) {
        // Returns the position, not a HorseMaleData, so callers look records up in items
        // themselves.
        return position;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }


    @Override
    public View getView(final int pos, View row, ViewGroup parent) {
        MaleHorseViewHolder holder = null;

        // Inflate and cache the child views only for a new row; a recycled row reuses the holder
        // from its tag.
        if (row == null) {
            LayoutInflater inflater = (LayoutInflater) listener.i().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            row = inflater.inflate(R.layout.schedule_three_horse_male_adapter_layout, null);
            holder = new MaleHorseViewHolder();


            // bind view

            holder.underThreeYears = row.findViewById(R.id.male_horse_under_three_years);
            holder.cartCarriage = row.findViewById(R.id.male_horse_used_for_cart_carriage);
            holder.sport = row.findViewById(R.id.male_horse_used_for_sport);
            holder.subtotal = row.findViewById(R.id.male_horse_subtotal);
            holder.deleteLayout = row.findViewById(R.id.linear_delete_layout);
            holder.editLayout = row.findViewById(R.id.linear_edit_layout);
            holder.breedName = row.findViewById(R.id.breed_name);


            row.setTag(holder);
        } else {
            holder = (MaleHorseViewHolder) row.getTag();
        }

        // fall back to the default breed when no name is stored for the breed id
        if (session.getBreedName(items.get(pos).getBreedId()) != null && session.getBreedName(items.get(pos).getBreedId()).trim().length() > 0) {
            // Shown only when the stored name is non-empty after trimming; otherwise the else
            // branch puts defaultBreed in its place.
            holder.breedName.setText(session.getBreedName(items.get(pos).getBreedId()));
        } else {
            holder.breedName.setText(defaultBreed);
        }
        // set values
        holder.underThreeYears.setText(items.get(pos).getUnderThreeYears());
        holder.cartCarriage.setText(items.get(pos).getCartCarriage());
        holder.sport.setText(items.get(pos).getSport());
        holder.subtotal.setText(items.get(pos).getSubtotal());


        // listeneres
        holder.deleteLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only the Yes button reaches the fragment; No closes the dialog and changes
                // nothing.
                AlertDialog.Builder builder = new AlertDialog.Builder(activity);
                builder.setTitle(activity.getString(R.string.app_name));
                builder.setMessage("Are you sure you want to delete ?");
                builder.setPositiveButton("Yes", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        // The listener is rebuilt on each bind with the current pos, so a reused
                        // row deletes the record it shows now.
                        listener.deleteHorseMaleData(items.get(pos));

                    }
                });

                builder.setNegativeButton("No", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {

                    }
                });

                builder.show();
            }
        });


        // listeneres
        holder.editLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Hands this row's record to the fragment for editing, with no confirmation step.
                listener.editRecord(items.get(pos));
            }
        });
        return row;
    }

    /**
     * Caches the row's views from inflation so later binds only update text and click listeners.
     */
    class MaleHorseViewHolder {
        MyTextViewBold underThreeYears, cartCarriage, sport, subtotal;
        LinearLayout deleteLayout, editLayout;
        MyTextViewBold breedName;

    }

}
