/*
 * Shows each TurkeyData entry as a list row with male, female and total counts under one breed
 * name fixed at construction. Edit and delete controls on each row call back to PoultryFragment.
 * Rows are recycled through a ViewHolder stored in each view's tag. Editing calls editTurkey
 * directly, while deleting first asks for confirmation and only Yes calls deleteTurkey.
 */
package obtenix.app.com.livecencius.o;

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

public class TurkeyAdapter extends BaseAdapter {
    /**
     * Held as passed in, not copied, so positions in getView index straight into it.
     */
    List<TurkeyData> items;
    PoultryFragment listener;
    /**
     * Shown unchanged on every row.
     */
    String breedName;
    Activity activity;
    private DatabaseHelper lookup;

    public TurkeyAdapter(Activity activity, String name, PoultryFragment listener, List<TurkeyData> content) {
        this.listener = listener;
        this.items = content;
        this.breedName = name;
        this.activity = activity;
        lookup = new DatabaseHelper(activity);
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public Object getItem(int position) {
        // Returns the position boxed rather than the TurkeyData, so getItem(2) yields 2.
        return position;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    class ViewHolder {
        MyTextViewBold male, female, total;
        LinearLayout deleteLayout,editLayout;
        MyTextViewBold breedName;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder;

        // A new row inflates its layout with a null parent and caches its child views. A recycled
        // row reuses the holder from its tag.
        if (convertView == null) {
            LayoutInflater inflater = (LayoutInflater) listener.getHostContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            convertView = inflater.inflate(R.layout.schedule_three_turkey_adapter_layout, null);
            viewHolder = new ViewHolder();
            viewHolder.male = (MyTextViewBold) convertView.findViewById(R.id.male_turkey);
            viewHolder.female = (MyTextViewBold) convertView.findViewById(R.id.female_turkey);
            viewHolder.total = (MyTextViewBold) convertView.findViewById(R.id.turkey_total);
            viewHolder.breedName = (MyTextViewBold) convertView.findViewById(R.id.breed_name);
            viewHolder.deleteLayout = (LinearLayout) convertView.findViewById(R.id.linear_delete_layout);
            viewHolder.editLayout = (LinearLayout) convertView.findViewById(R.id.linear_edit_layout);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }

        // Every row shows the constructor's breed name, not one per entry.
        viewHolder.breedName.setText(breedName);
        viewHolder.male.setText(items.get(position).getMaleCount());
        viewHolder.female.setText(items.get(position).getFemaleCount());
        viewHolder.total.setText(items.get(position).getTotal());
	
	// Listeners are set anew on each bind, so a recycled row targets the entry now at its
	// position.
	viewHolder.editLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Hands the entry to the fragment at click time; nothing here changes items.
                listener.editTurkey(items.get(position));
            }
        });

        viewHolder.deleteLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AlertDialog.Builder builder = new AlertDialog.Builder(activity);
                builder.setTitle(activity.getString(R.string.app_name));
                builder.setMessage("Are you sure you want to delete ?");

                builder.setPositiveButton("Yes", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        // Only Yes reaches the fragment, and the adapter itself does not remove
                        // the entry from items.
                        listener.deleteTurkey(items.get(position));
                    }
                });
                // No has an empty handler, so the dialog just closes.
                builder.setNegativeButton("No", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {

                    }
                });
                builder.show();
            }
        });
        return convertView;
    }
}
