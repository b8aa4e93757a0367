/*
 * Binds a list of CamelRecord rows to a list view. Each record gets one inflated row showing a
 * breed name, two age-group counts and a subtotal, with edit and delete controls. Rows are
 * recycled through a ViewHolder kept in the view's tag, so findViewById runs only when a new row
 * is inflated. Breed names are looked up by id through a DatabaseHelper built in the constructor.
 * Edits go straight to the LivestockEntryFragment callback. Deletes first ask for confirmation in
 * an AlertDialog and pass the record on only after Yes.
 */
package obtenix.app.com.livecencius.camel;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;

import java.util.List;

import obtenix.app.com.livecencius.R;
import obtenix.app.com.livecencius.adapter.CamelRecord;
import obtenix.app.com.livecencius.LivestockEntryFragment;
import obtenix.app.com.livecencius.DatabaseHelper;

import utills.MyTextViewBold;

public class CamelAdapter extends BaseAdapter {

    LivestockEntryFragment callback;
    /**
     * Held as passed in, and getCount and every bind read it directly.
     */
    List<CamelRecord> items;
    Activity activity;
    private DatabaseHelper resolver;
    String defaultName;

    public CamelAdapter(Activity activity, String defaultName, LivestockEntryFragment callback, List<CamelRecord> items) {
        this.callback = callback;
        this.items = items;
        this.activity = activity;
        this.defaultName = defaultName;
        resolver = new DatabaseHelper(activity);
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public Object getItem(int arg0) {
        // Returns the position boxed as an Integer, not the CamelRecord, so callers that need the
        // record must go through items.
        return arg0;
    }

    @Override
    public long getItemId(int arg0) {
        // The row id is the position, so a row's id shifts when records are added or removed ahead
        // of it.
        return arg0;
    }

    @Override
    public View getView(final int position, View oldView, ViewGroup parent) {
        ViewHolder holder = null;
        // A null oldView means no recycled row is available. A new row is then inflated and its
        // six child views are cached once in a ViewHolder.
        if (oldView == null) {
            LayoutInflater inflater = (LayoutInflater) callback.i()
                    .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            oldView = inflater.inflate(R.layout.camel_male_female_adapter_layout, null);
            holder = new ViewHolder();
            holder.underFourYears = (MyTextViewBold) oldView.findViewById(R.id.camel_under_four_years);
            holder.fourAndAbove = (MyTextViewBold) oldView.findViewById(R.id.camel_four_and_above);
            holder.subtotal = (MyTextViewBold) oldView.findViewById(R.id.camel_subtotal);
            holder.breedName = (MyTextViewBold) oldView.findViewById(R.id.breed_name);
            holder.deleteLayout = (LinearLayout) oldView.findViewById(R.id.linear_delete_layout);
            holder.editLayout = (LinearLayout) oldView.findViewById(R.id.linear_edit_layout);
            oldView.setTag(holder);
        } else {
            // A recycled row already carries the ViewHolder that was tagged onto it when it was
            // inflated.
            holder = (ViewHolder) oldView.getTag();
        }

        // Falls back to the default name when the breed is not found
        if (resolver.getBreedName(items.get(position).getBreedId()) == null || resolver.getBreedName(items.get(position).getBreedId()).trim().length() <= 0) {
            holder.breedName.setText(defaultName);
        } else {
            // getBreedName is called again here, so binding a row with a known breed calls it
            // three times for the same id.
            holder.breedName.setText(resolver.getBreedName(items.get(position).getBreedId()));
        }

        holder.underFourYears.setText(items.get(position).getUnderFourYears());
        holder.fourAndAbove.setText(items.get(position).getFourAndAbove());
        holder.subtotal.setText(items.get(position).getSubtotal());
        // Listeners are set on every bind, replacing those left from the row's earlier position,
        // so a recycled row acts on its current record.
        holder.deleteLayout.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                AlertDialog.Builder alert = new AlertDialog.Builder(activity);
                alert.setTitle(activity.getString(R.string.app_name));
                alert.setMessage("Are you sure you want to delete ?");
                alert.setPositiveButton("Yes", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int whichButton) {
                        // items.get(position) is read when Yes is tapped, not when the row was
                        // bound.
                        callback.deleteCamelEntry(items.get(position));
                    }
                });
                // No only dismisses the dialog and leaves the record in place.
                alert.setNegativeButton("No", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int whichButton) {
                        // Canceled.
                    }
                });
                alert.show();
            }
        });

        holder.editLayout.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Hands the record to the fragment with no confirmation step, unlike delete.
                callback.editRecord(items.get(position));
            }
        });
        return oldView;
    }

    class ViewHolder {
        MyTextViewBold underFourYears;
        MyTextViewBold fourAndAbove;
        MyTextViewBold subtotal;
        LinearLayout deleteLayout;
        LinearLayout editLayout;
        MyTextViewBold breedName;

    }
}
