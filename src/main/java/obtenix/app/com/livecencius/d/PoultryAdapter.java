/*
 * Supplies list rows for DuckData records using the schedule_three_poultry_fowl_adapter_layout
 * row, showing cock, hen, under-five-months and overall poultry totals alongside the adapter's
 * breed name. getView recycles row views through a holder kept in the tag and refills every field
 * on each bind. Edit and delete taps are forwarded to the PoultryFragment given to the
 * constructor: editEntry runs at once, and deleteEntry runs only after the user confirms with Yes.
 */
package obtenix.app.com.livecencius.d;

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
import obtenix.app.com.livecencius.PoultryFragment;
import obtenix.app.com.livecencius.DatabaseHelper;

import utills.MyTextViewBold;

public class PoultryAdapter extends BaseAdapter {

    PoultryFragment listener;
    /**
     * Held as the caller's own list, so getCount follows its current size; the adapter only reads
     * from it.
     */
    List<DuckData> items;
    /**
     * Shown as is on every row; no per-record breed lookup is done in this adapter.
     */
    String breedName;
    Activity activity;
    private DatabaseHelper preferences;

    public PoultryAdapter(Activity activity, String breedName, PoultryFragment listener, List<DuckData> items) {
        this.listener = listener;
        this.items = items;
        this.breedName = breedName;
        this.activity = activity;
        this.preferences = new DatabaseHelper(activity);
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public Object getItem(int i) {
        // Returns the position itself, not the DuckData record.
        return i;
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(final int position, View view, ViewGroup viewGroup) {

        PoultryViewHolder viewHolder = null;
        // Only a fresh row is inflated and has its views found; a recycled one takes the holder
        // from its tag.
        if (view == null) {
            // The inflater comes from listener.getHostActivity(), which must therefore be non-null
            // whenever a new row is built.
            LayoutInflater inflater = (LayoutInflater) listener
                    .getHostActivity().getSystemService(
                            Context.LAYOUT_INFLATER_SERVICE);
            view = inflater.inflate(R.layout.schedule_three_poultry_fowl_adapter_layout, null);
            viewHolder = new PoultryViewHolder();


            //===================================== Find views by Ids ================================

            viewHolder.cockTotal = (MyTextViewBold) view.findViewById(R.id.cock_total);
            viewHolder.henTotal = (MyTextViewBold) view.findViewById(R.id.hen_total);
            viewHolder.chickenBelowFiveMonths = (MyTextViewBold) view.findViewById(R.id.chicken_below_five_months);
            viewHolder.poultryTotal = (MyTextViewBold) view.findViewById(R.id.poultry_total);
            viewHolder.breedName = (MyTextViewBold) view.findViewById(R.id.breed_name);
            viewHolder.deleteLayout = (LinearLayout) view.findViewById(R.id.linear_delete_layout);
            viewHolder.editLayout = (LinearLayout) view.findViewById(R.id.linear_edit_layout);
            view.setTag(viewHolder);
        } else {

            viewHolder = (PoultryViewHolder) view.getTag();

        }

        // Every row shows the same constructor breedName, whatever the record.
        viewHolder.breedName.setText(breedName);
        viewHolder.cockTotal.setText(items.get(position).getCockTotal());
        viewHolder.henTotal.setText(items.get(position).getHenTotal());
        viewHolder.chickenBelowFiveMonths.setText(items.get(position).getChickenBelowFiveMonths());
        viewHolder.poultryTotal.setText(items.get(position).getPoultryTotal());


        // Click listeners are replaced on each bind, so a recycled row acts on its present
        // position.
        viewHolder.editLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                listener.editEntry(items.get(position));
            }
        });
        viewHolder.deleteLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                AlertDialog.Builder builder = new AlertDialog.Builder(activity);
                builder.setTitle(activity.getString(R.string.app_name));
                builder.setMessage("Are you sure you want to delete ?");
                builder.setPositiveButton("Yes", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        // The index is resolved when Yes is tapped, so this deletes whatever
                        // record is at that position at that moment.
                        listener.deleteEntry(items.get(position));
                    }
                });
                // No leaves the data untouched; the dialog simply closes.
                builder.setNegativeButton("No", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {

                    }
                });

                builder.show();
            }
        });
        return view;
    }

    class PoultryViewHolder {

        MyTextViewBold cockTotal, henTotal, chickenBelowFiveMonths, poultryTotal, breedName;
        LinearLayout deleteLayout, editLayout;

    }
}
