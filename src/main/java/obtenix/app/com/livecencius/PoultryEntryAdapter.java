/*
 * Feeds a ListView in SummaryPageFragment with one row per LivestockCount, showing only the
 * species name and total in the poultry_entry_dialog_adapter layout. Rows are inflated once with
 * an inflater from the object fragment.i() returns and recycled through a ViewHolder kept in the
 * row's tag.
 */
package obtenix.app.com.livecencius;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import java.util.List;

import utills.MyTextViewBold;

public class PoultryEntryAdapter extends BaseAdapter {

    SummaryPageFragment fragment;
    List<LivestockCount> items;
    Activity activity;
    private DatabaseHelper formatter;
    private String type;

    public PoultryEntryAdapter(Activity activity, SummaryPageFragment fragment, List<LivestockCount> items,
                               String type){
        this.fragment = fragment;
        this.items = items;
        this.activity = activity;
        formatter = new DatabaseHelper(activity);
        this.type = type;
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public Object getItem(int i) {
        return i;
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(int i, View convertView, ViewGroup viewGroup) {
        ViewHolder holder;
        if(convertView == null){
            LayoutInflater inflater = (LayoutInflater) fragment.i()
                    .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            convertView = inflater.inflate(R.layout.poultry_entry_dialog_adapter, null);
            holder = new ViewHolder();
            holder.speciesName = (MyTextViewBold) convertView.findViewById(R.id.species_name);
            holder.totalEntries = (MyTextViewBold) convertView.findViewById(R.id.total_entries);
            convertView.setTag(holder);
        }else {
            holder = (ViewHolder) convertView.getTag();
        }

        // Only name and total are shown; the model's male and female counts are not read here.
        holder.speciesName.setText(items.get(i).getSpeciesName());
        holder.totalEntries.setText(items.get(i).getTotal());

        return convertView;
    }

    /**
     * Caches the two text views of a row.
     */
    class ViewHolder{
        MyTextViewBold speciesName;
        MyTextViewBold totalEntries;
    }
}
