/*
 * Builds list rows for poultry records: each FowlData shows its breed, its cock, hen and
 * under-five-month chicken counts and a poultry total, with edit and delete controls. Rows are
 * inflated only when the list view passes no recycled view, using the fragment's activity, and
 * their views are kept in a ViewHolder stored as the row tag. Each bind resets texts and click
 * handlers for the current position. Breed names come from a DatabaseHelper created once in the
 * constructor, with a fallback name for blank lookups. Edit calls the fragment's editEntry
 * directly, and delete calls deleteEntry only after a Yes in a confirmation dialog.
 */
package obtenix.app.com.livecencius.poultry;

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
import obtenix.app.com.livecencius.PoultryFragment;
import obtenix.app.com.livecencius.R;

import utills.MyTextViewBold;

public class PoultryAdapter extends BaseAdapter {

    PoultryFragment listener;
    /**
     * Kept by reference, so counts and rows track the caller's list.
     */
    List<FowlData> items;
    Activity context;
    /**
     * Shown whenever the breed lookup returns null or whitespace only.
     */
    String defaultBreedName;
    
    private DatabaseHelper helper;

    public PoultryAdapter(Activity context, String defaultBreedName, PoultryFragment listener, List<FowlData> items) {
        this.listener = listener;
        this.items = items;
        this.defaultBreedName = defaultBreedName;
        this.context = context;
        
        helper = new DatabaseHelper(context);
    }

    @Override
    public int getCount() {
        return items.size();
    }

    /**
     * Returns the index, not the FowlData at it.
     */
    @Override
    public Object getItem(int position) {
        return position;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View view, final ViewGroup viewGroup) {
        ViewHolder viewHolder;
        if (view == null) {
            LayoutInflater li = (LayoutInflater) listener.getActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            view = li.inflate(R.layout.schedule_three_poultry_fowl_adapter_layout, null);
            viewHolder = new ViewHolder();

            viewHolder.cockTotal = (MyTextViewBold) view.findViewById(R.id.cock_total);
            viewHolder.henTotal = (MyTextViewBold) view.findViewById(R.id.hen_total);
            viewHolder.chickenBelowFiveMonths = (MyTextViewBold) view.findViewById(R.id.chicken_below_five_months);
            viewHolder.poultryTotal = (MyTextViewBold) view.findViewById(R.id.poultry_total);
            
            viewHolder.breedName = (MyTextViewBold) view.findViewById(R.id.breed_name);

            viewHolder.deleteLayout = (LinearLayout) view.findViewById(R.id.linear_delete_layout);
            viewHolder.editLayout = (LinearLayout) view.findViewById(R.id.linear_edit_layout);

            // The tag lets recycled rows reuse these lookups instead of searching the layout
            // again.
            view.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) view.getTag();
        }

        // Up to three lookups per bind: a null or blank name, e.g. "" or "  ", switches to
        // defaultBreedName.
        if (helper.getBreedName(items.get(position).getBreedId()) != null
			&& helper.getBreedName(items.get(position).getBreedId()).trim().length() > 0) {
            viewHolder.breedName.setText(helper.getBreedName(items.get(position).getBreedId()));
        } else {
            viewHolder.breedName.setText(defaultBreedName);
        }

        viewHolder.cockTotal.setText(items.get(position).getCockTotal());
        viewHolder.henTotal.setText(items.get(position).getHenTotal());
        viewHolder.chickenBelowFiveMonths.setText(items.get(position).getChickenBelowFiveMonths());
        viewHolder.poultryTotal.setText(items.get(position).getPoultryTotal());


        // Reassigned on every bind because a recycled row may have shown another position; the
        // record is read by index at tap time.
        viewHolder.editLayout.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                listener.editEntry(items.get(position));
            }
        });

        viewHolder.deleteLayout.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // The dialog is built on the activity passed to the constructor, not on the
                // fragment.
                AlertDialog.Builder builder = new AlertDialog.Builder(context);
                builder.setTitle(context.getString(R.string.app_name));
                builder.setMessage("Are you sure you want to delete ?");
                builder.setPositiveButton("Yes", new DialogInterface.OnClickListener() {

                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Only Yes reaches the fragment; No leaves the list untouched.
                        listener.deleteEntry(items.get(position));
                    }
                });

                builder.setNegativeButton("No", new DialogInterface.OnClickListener() {

                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                    }
                });

                builder.show();
            }
        });

        return view;
    }

    class ViewHolder {
        MyTextViewBold cockTotal, henTotal, chickenBelowFiveMonths, poultryTotal, breedName;
        LinearLayout deleteLayout, editLayout;
    }
}
