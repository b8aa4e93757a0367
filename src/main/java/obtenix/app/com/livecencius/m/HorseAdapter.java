/*
 * Binds a list of HorseEntry rows to a list view. Each row shows a breed label, three counts
 * (under three years, cart or carriage, sport), a subtotal, and delete and edit controls. getView
 * inflates the layout only when no recycled view is given, caches child views in a ViewHolder
 * stored as the tag, and then rebinds text and listeners for the current position. The breed label
 * is looked up in DatabaseHelper by breed code, with defaultName as the fallback. Delete confirms
 * in a dialog before calling deleteHorseEntry, and edit calls editRecord or editPonyEntry
 * depending on gender.
 */
package obtenix.app.com.livecencius.m;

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

public class HorseAdapter extends BaseAdapter {
    LivestockEntryFragment listener;
    Activity activity;
    List<HorseEntry> entries;
    private DatabaseHelper preferences;
    String defaultName;
    /**
     * Decides which fragment method edit calls; it must be non-null because equalsIgnoreCase is
     * invoked on it.
     */
    private String gender;

    public HorseAdapter(Activity activity, String defaultName, LivestockEntryFragment listener, List<HorseEntry> entries, String gender) {
        this.listener = listener;
        this.entries = entries;
        this.activity = activity;
        // One helper per adapter, built from the activity and used for every row's breed lookup.
        preferences = new DatabaseHelper(activity);
        this.defaultName = defaultName;
        this.gender = gender;
    }

    @Override
    public int getCount() {
        return entries.size();
    }

    @Override
    public Object getItem(int i) {
        // Returns the position index, not the HorseEntry; code that needs the entry reads entries
        // directly.
        return i;
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(final int position, View v, ViewGroup viewGroup) {
        ViewHolder holder;
        // Inflation and findViewById run only for a fresh row; a recycled row reuses the
        // ViewHolder stored by setTag below.
        if (v == null) {
            LayoutInflater cInflater = (LayoutInflater) listener.i().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            v = cInflater.inflate(R.layout.schedule_three_horse_male_adapter_layout, null);
            holder = new ViewHolder();


            holder.maleUnderThreeText = (MyTextViewBold) v.findViewById(R.id.male_horse_under_three_years);
            holder.maleCartCarriageText = (MyTextViewBold) v.findViewById(R.id.male_horse_used_for_cart_carriage);
            holder.maleSportText = (MyTextViewBold) v.findViewById(R.id.male_horse_used_for_sport);
            holder.maleSubtotalText = (MyTextViewBold) v.findViewById(R.id.male_horse_subtotal);


            holder.breedNameText = (MyTextViewBold) v.findViewById(R.id.breed_name);

            holder.deleteLayout = (LinearLayout) v.findViewById(R.id.linear_delete_layout);
            holder.editLayout = (LinearLayout) v.findViewById(R.id.linear_edit_layout);
            v.setTag(holder);

        } else {
            holder = (ViewHolder) v.getTag();
        }

        // Falls back to defaultName when the breed code has no name or only whitespace, such as a
        // lookup result of "" or "  ".
        if (preferences.getBreedName(entries.get(position).getBreedCode()) != null && preferences.getBreedName(entries.get(position).getBreedCode()).trim().length() > 0) {
            holder.breedNameText.setText(preferences.getBreedName(entries.get(position).getBreedCode()));
        } else {
            holder.breedNameText.setText(defaultName);
        }

        // All four counts are rebound on every call, so recycled rows never show stale values.
        holder.maleUnderThreeText.setText(entries.get(position).getUnderThreeYears());
        holder.maleCartCarriageText.setText(entries.get(position).getCartCarriage());
        holder.maleSportText.setText(entries.get(position).getSport());
        holder.maleSubtotalText.setText(entries.get(position).getSubtotal());

        // Listeners are set again on each bind so the captured position refers to the entry now in
        // this row.
        holder.deleteLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(activity);
                alertDialogBuilder.setTitle(activity.getString(R.string.app_name));
                alertDialogBuilder.setMessage("Are you sure you want to delete ?");

                alertDialogBuilder.setPositiveButton("Yes", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface arg0, int arg1) {
                        // Reached only through the Yes button; No closes the dialog and leaves the
                        // list untouched.
                        listener.deleteHorseEntry(entries.get(position));
                    }
                });

                alertDialogBuilder.setNegativeButton("No", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                    }
                });

                alertDialogBuilder.show();
            }
        });

        holder.editLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // "male" in any letter case edits through editRecord; anything else, such as
                // "Female", goes to editPonyEntry.
                if (gender.equalsIgnoreCase("Male")) {
                    listener.editRecord(entries.get(position));
                } else {
                    listener.editPonyEntry(entries.get(position));

                }

            }
        });


        return v;
    }

    /**
     * Caches the row's views so that rebinding a recycled row skips the lookups.
     */
    class ViewHolder {
        MyTextViewBold maleUnderThreeText;
        MyTextViewBold maleCartCarriageText;
        MyTextViewBold maleSportText;
        MyTextViewBold maleSubtotalText;

        LinearLayout deleteLayout;
        LinearLayout editLayout;
        MyTextViewBold breedNameText;
    }
}
