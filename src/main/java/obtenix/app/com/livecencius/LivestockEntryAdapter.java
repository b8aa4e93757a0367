/*
 * Feeds a ListView inside SummaryPageFragment with one row per LivestockCount, showing species
 * name, male, female and total counts exactly as the model returns them. Rows are inflated once
 * with an inflater from the object fragment.i() returns and recycled through a ViewHolder kept in
 * the row's tag.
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

public class LivestockEntryAdapter extends BaseAdapter {

    SummaryPageFragment fragment;
    List<LivestockCount> items;
    Activity activity;
    private DatabaseHelper formatter;
    private String type;

    public LivestockEntryAdapter(Activity activity, SummaryPageFragment fragment, List<LivestockCount> items,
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
        // Inflation and view lookup happen only for a new row; a recycled row returns its holder
        // from the tag.
        if(convertView == null){
            LayoutInflater inflater = (LayoutInflater) fragment.i()
                    .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            convertView = inflater.inflate(R.layout.livestock_entry_adapter_layout, null);
            holder = new ViewHolder();
            holder.speciesName = (MyTextViewBold) convertView.findViewById(R.id.species_name);
            holder.maleEntries = (MyTextViewBold) convertView.findViewById(R.id.male_entries);
            holder.femaleEntries = (MyTextViewBold) convertView.findViewById(R.id.female_entries);
            holder.totalEntries = (MyTextViewBold) convertView.findViewById(R.id.total_entries);
            convertView.setTag(holder);
        }else {
            holder = (ViewHolder) convertView.getTag();
        }

        // All four fields are set on every bind so a recycled row never keeps text from the item
        // it showed before.
        holder.speciesName.setText(items.get(i).getSpeciesName());
        holder.maleEntries.setText(items.get(i).getMaleCount());
        holder.femaleEntries.setText(items.get(i).getFemaleCount());
        holder.totalEntries.setText(items.get(i).getTotal());

        return convertView;
    }

    /**
     * Caches the four text views of a row.
     */
    class ViewHolder{
        MyTextViewBold speciesName;
        MyTextViewBold maleEntries;
        MyTextViewBold femaleEntries;
        MyTextViewBold totalEntries;
    }
}
