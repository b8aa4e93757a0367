/*
 * Shows each SheepData entry as a list row with a breed name, two age-band counts and a subtotal,
 * plus edit and delete controls that hand the entry back to LivestockEntryFragment. The breed name
 * is looked up in DatabaseHelper by the entry's breed id. When that lookup gives null or blank
 * text, the name passed to the constructor is shown instead. Delete goes through a yes/no dialog
 * first. Edit picks editRecord or editSheepEntry from the gender string fixed at construction.
 */
package obtenix.app.com.livecencius.n;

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

public class SheepDetailsAdapter extends BaseAdapter {
    /**
     * Held by reference as passed in, not copied, so positions in getView index straight into this
     * same list.
     */
    List<SheepData> items;
    LivestockEntryFragment listener;
    /**
     * defaultName is the breed-name fallback, and gender decides which edit callback the edit
     * control calls.
     */
    String defaultName, gender;
    Activity activity;
    /**
     * Created once per adapter on the activity and queried on every bind to resolve breed names.
     */
    private DatabaseHelper lookup;

    public SheepDetailsAdapter(Activity activity, String name, LivestockEntryFragment listener, List<SheepData> content, String male) {
        this.listener = listener;
        this.items = content;
        this.activity = activity;
        lookup = new DatabaseHelper(activity);
        gender = male;
        defaultName = name;
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public Object getItem(int position) {
        // Returns the position boxed as an Integer rather than the SheepData, so getItem(3) yields
        // 3 and callers wanting the entry must index items themselves.
        return position;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    /**
     * Caches a row's child views in its tag so recycled rows skip the findViewById lookups.
     */
    class ViewHolder {
        MyTextViewBold underOneYr, oneYrAndAbove, subtotal;
        LinearLayout deleteLayout, editLayout;
        MyTextViewBold breedName;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder;

        // Only a new row inflates the layout and builds a holder; a recycled convertView already
        // carries one in its tag, set just below.
        if (convertView == null) {
            LayoutInflater inflater = (LayoutInflater) listener.i().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            convertView = inflater.inflate(R.layout.sheep_details_adapter_layout, null);
            viewHolder = new ViewHolder();
            viewHolder.underOneYr = (MyTextViewBold) convertView.findViewById(R.id.sheep_under_one_yr);
            viewHolder.oneYrAndAbove = (MyTextViewBold) convertView.findViewById(R.id.sheep_one_yr_and_above);
            viewHolder.subtotal = (MyTextViewBold) convertView.findViewById(R.id.sheep_subtotal);
            viewHolder.deleteLayout = (LinearLayout) convertView.findViewById(R.id.linear_delete_layout);
            viewHolder.editLayout = (LinearLayout) convertView.findViewById(R.id.linear_edit_layout);
            viewHolder.breedName = (MyTextViewBold) convertView.findViewById(R.id.breed_name);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }

        // fall back to the default name when no breed name is stored
        if (lookup.getBreedName(items.get(position).getBreedId()) != null && lookup.getBreedName(items.get(position).getBreedId()).trim().length() > 0)
            viewHolder.breedName.setText(lookup.getBreedName(items.get(position).getBreedId()));
        else
            viewHolder.breedName.setText(defaultName);
        viewHolder.underOneYr.setText(items.get(position).getUnderOneYear());
        viewHolder.oneYrAndAbove.setText(items.get(position).getOneYearAndAbove());
        viewHolder.subtotal.setText(items.get(position).getSubtotal());

        // Listeners are replaced on every bind, so a recycled row acts on the position it now
        // shows, not the one it was first built for.
        viewHolder.deleteLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AlertDialog.Builder builder = new AlertDialog.Builder(activity);
                builder.setTitle(activity.getString(R.string.app_name));
                builder.setMessage("Are you sure you want to delete ?");

                builder.setPositiveButton("Yes", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        // Reads items when Yes is tapped, so the entry passed on is whatever sits
                        // at this position at that moment.
                        listener.deleteSheepEntry(items.get(position));
                    }
                });
                // No has an empty handler, so nothing happens beyond the dialog closing.
                builder.setNegativeButton("No", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {

                    }
                });
                builder.show();
            }
        });

        viewHolder.editLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only a case-insensitive "Male" reaches editRecord. Any other value, including
                // "Female" or an unexpected string, takes the female path, and a null gender
                // throws here.
                if (gender.equalsIgnoreCase("Male"))
                    listener.editRecord(items.get(position));
                else
                    listener.editSheepEntry(items.get(position));
            }
        });
        return convertView;
    }
}
