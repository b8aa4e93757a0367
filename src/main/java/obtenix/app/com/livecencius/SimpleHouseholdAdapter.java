/*
 * Shows one row per HouseholdSummary with its code, its description and a 1-based underlined
 * serial number. Button taps go to HouseholdListFragment.openHouseholdDetails with the row
 * position. The adapter has no database access; all its text comes from the summaries the fragment
 * loaded.
 */
package obtenix.app.com.livecencius;

import android.app.Activity;
import android.content.Context;
import android.graphics.Paint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.List;

public class SimpleHouseholdAdapter extends BaseAdapter {

    /**
     * The fragment passes its own householdList here, so the positions sent back index the same
     * list.
     */
    List<HouseholdSummary> households;
    HouseholdListFragment householdFragment;
    Activity activity;


    public SimpleHouseholdAdapter(Activity activity, HouseholdListFragment householdFragment,
                                  List<HouseholdSummary> households) {
        this.householdFragment = householdFragment;
        this.households = households;
        this.activity = activity;
    }

    @Override
    public int getCount() {
        return households.size();
    }

    @Override
    public Object getItem(int position) {
        return position;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }


    @Override
    public View getView(final int position, View convertView, ViewGroup viewGroup) {

        SimpleHouseholdViewHolder viewHolder;

        if (convertView == null) {
            // Inflated only when there is no view to reuse; the holder then travels in the view's
            // tag.
            convertView = ((LayoutInflater) householdFragment.getActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.all_household_adapter_layout, null);
            viewHolder = new SimpleHouseholdViewHolder();
            viewHolder.householdName = (TextView) convertView.findViewById(R.id.household_name);
            viewHolder.householdNumber = (TextView) convertView.findViewById(R.id.household_number);
            viewHolder.serialText = (TextView) convertView.findViewById(R.id.serial_text);
            viewHolder.submitButton = (Button) convertView.findViewById(R.id.submit_personal_details);
            viewHolder.serialLayout = (LinearLayout) convertView.findViewById(R.id.serial_layout);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (SimpleHouseholdViewHolder) convertView.getTag();
        }
        viewHolder.householdName.setText(households.get(position).getCode());
        viewHolder.householdNumber.setText(households.get(position).getDescription());
        // OR-ing the flag keeps any paint flags already set, and repeating it for a reused view
        // leaves the flags unchanged.
        viewHolder.serialText.setPaintFlags(viewHolder.serialText.getPaintFlags() |
                Paint.UNDERLINE_TEXT_FLAG);
        // The serial is position plus one, so the first row shows 1 and the tenth shows 10. It
        // follows list order, not any stored number.
        viewHolder.serialText.setText(String.valueOf(position + 1));
        // Replaced on each bind so a recycled button opens the row now at this position.
        viewHolder.submitButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                householdFragment.openHouseholdDetails(position);
            }
        });

        // The listener body is empty, so a tap on the serial area does nothing.
        viewHolder.serialLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });


        return convertView;
    }

    class SimpleHouseholdViewHolder {
        TextView householdName;
        TextView householdNumber;
        TextView serialText;
        LinearLayout serialLayout;
        Button submitButton;
    }
}
