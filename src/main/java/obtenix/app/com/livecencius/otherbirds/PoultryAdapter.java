/*
 * Binds a list of OtherBirdsEntry rows to a list view. Each entry gets one inflated row showing
 * counts for five bird kinds plus a total, with edit and delete controls. Child views are cached
 * in a ViewHolder kept in each row's tag, so a recycled row skips findViewById. Every row's name
 * cell shows the defaultName passed to the constructor, whatever the entry holds. Edit taps go
 * straight to the PoultryFragment, while delete taps first show a Yes/No AlertDialog, and only Yes
 * forwards the entry.
 */
package obtenix.app.com.livecencius.otherbirds;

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
import obtenix.app.com.livecencius.PoultryFragment;
import obtenix.app.com.livecencius.DatabaseHelper;

import utills.MyTextViewBold;

/**
 * List adapter showing one row per OtherBirdsEntry, with a count for each bird kind and a total.
 * Edit and delete taps go back to the fragment.
 */
public class PoultryAdapter extends BaseAdapter {

    PoultryFragment callback;
    /**
     * Held as passed in, and getCount and each bind read from this same list.
     */
    List<OtherBirdsEntry> items;
    /**
     * Text placed in every row's name cell.
     */
    String defaultName;
    Activity activity;
    private DatabaseHelper resolver;

    public PoultryAdapter(Activity activity, String defaultName, PoultryFragment callback, List<OtherBirdsEntry> items) {
        this.callback = callback;
        this.items = items;
        this.defaultName = defaultName;
        this.activity = activity;
        resolver = new DatabaseHelper(activity);
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public Object getItem(int arg0) {
        // Returns the boxed position, not the entry; use items to reach the OtherBirdsEntry
        // itself.
        return arg0;
    }

    @Override
    public long getItemId(int arg0) {
        // The row id equals the position, so ids shift when entries ahead of a row are added or
        // removed.
        return arg0;
    }

    @Override
    public View getView(final int position, View oldView, ViewGroup parent) {
        ViewHolder holder = null;
        // Inflating the layout and looking up nine child views happens only for a fresh row. Later
        // binds reuse the tagged holder.
        if (oldView == null) {
            LayoutInflater inflater = (LayoutInflater) callback.i()
                    .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            oldView = inflater.inflate(R.layout.other_poultry_birds_adapter, null);
            holder = new ViewHolder();
            holder.quails = (MyTextViewBold) oldView.findViewById(R.id.quails);
            // The guinea fowl cell is found under the layout id ginifowl.
            holder.guineaFowl = (MyTextViewBold) oldView.findViewById(R.id.ginifowl);
            holder.ostrich = (MyTextViewBold) oldView.findViewById(R.id.ostrich);
            holder.emu = (MyTextViewBold) oldView.findViewById(R.id.emu);
            holder.geese = (MyTextViewBold) oldView.findViewById(R.id.geese);
            holder.total = (MyTextViewBold) oldView.findViewById(R.id.total);
            holder.breedName = (MyTextViewBold) oldView.findViewById(R.id.breed_name);
            holder.deleteLayout = (LinearLayout) oldView.findViewById(R.id.linear_delete_layout);
            holder.editLayout = (LinearLayout) oldView.findViewById(R.id.linear_edit_layout);
            oldView.setTag(holder);
        } else {
            // A recycled row brings back the holder set by setTag when it was first inflated.
            holder = (ViewHolder) oldView.getTag();
        }

        // Every row shows the same defaultName, and the entry is not consulted for it.
        holder.breedName.setText(defaultName);

        // Each count comes from the entry's own getter. The total is also shown as stored in the
        // entry, not summed from the five cells here.
        holder.quails.setText(items.get(position).getQuails());
        holder.guineaFowl.setText(items.get(position).getGuineaFowl());
        holder.ostrich.setText(items.get(position).getOstrich());
        holder.emu.setText(items.get(position).getEmu());
        holder.geese.setText(items.get(position).getGeese());
        holder.total.setText(items.get(position).getTotal());

        // Listeners are reassigned on every bind, so a recycled row acts on the entry now at its
        // position, read at the moment of the tap.
        holder.editLayout.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                callback.editPoultryRecord(items.get(position));
            }
        });

        // Delete needs a confirmation step, while edit above has none.
        holder.deleteLayout.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                AlertDialog.Builder alert = new AlertDialog.Builder(activity);
                alert.setTitle(activity.getString(R.string.app_name));
                alert.setMessage("Are you sure you want to delete ?");
                alert.setPositiveButton("Yes", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int whichButton) {
                        // Only Yes forwards the entry to deletePoultryRecord, and removing it is
                        // left to the fragment.
                        callback.deletePoultryRecord(items.get(position));
                    }
                });
                // No closes the dialog without any change.
                alert.setNegativeButton("No", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int whichButton) {
                        // Canceled.
                    }
                });
                alert.show();
            }
        });
        return oldView;
    }


    class ViewHolder {
        MyTextViewBold quails;
        MyTextViewBold guineaFowl;
        MyTextViewBold ostrich;
        MyTextViewBold emu;
        MyTextViewBold geese;
        MyTextViewBold total;
        LinearLayout deleteLayout;
        LinearLayout editLayout;
        MyTextViewBold breedName;

    }
}
