/*
 * Supplies list rows for DonkeyFemaleData records, each showing a breed label, the two age-group
 * counts and a subtotal, plus edit and delete actions. getView reuses rows through a holder kept
 * in the view tag and fills it from the record at that position. It sends clicks to the
 * LivestockEntryFragment given to the constructor: edit goes straight to editRecord, while delete
 * asks for confirmation and calls deleteDonkeyFemaleData only on Yes. The breed label comes from
 * the DatabaseHelper lookup by breed id when that returns non-blank text, and otherwise from the
 * constructor's breedName.
 */
package obtenix.app.com.livecencius.c;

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

public class MaleDonkeyAdapter extends BaseAdapter {

    LivestockEntryFragment listener;
    /**
     * Kept by reference, not copied, so getCount and getView see later changes the caller makes to
     * this list; the adapter only reads it.
     */
    List<DonkeyFemaleData> items;
    String breedName;
    Activity activity;
    /**
     * Opened with the activity as context and used here only for breed-name lookups.
     */
    private DatabaseHelper preferences;


    public MaleDonkeyAdapter(Activity activity, String breedName, LivestockEntryFragment l, List<DonkeyFemaleData> dataList) {

        listener = l;
        items = dataList;
        this.breedName = breedName;
        this.activity = activity;
        preferences = new DatabaseHelper(activity);


    }

    @Override
    public int getCount() {
        return items.size();

    }

    @Override
    public Object getItem(int i) {
        // Returns the boxed position rather than the record, so callers must index items
        // themselves to get the data.
        return i;
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(final int position, View view, ViewGroup viewGroup) {

        DonkeyViewHolder donkeyViewHolder = null;
        // Child views are looked up only when a row is first inflated; a recycled row reuses the
        // holder saved in its tag.
        if (view == null) {

            // The inflater comes from whatever listener.i() returns, so that call must give a
            // non-null result whenever a new row is built.
            LayoutInflater inflater = (LayoutInflater) listener
                    .i().getSystemService(
                            Context.LAYOUT_INFLATER_SERVICE);
            // Inflated with a null parent, so the root's layout_width and layout_height from XML
            // are not applied.
            view = inflater.inflate(R.layout.male_donkey_adapter_layout, null);

            donkeyViewHolder = new DonkeyViewHolder();
            donkeyViewHolder.underThreeYears = (MyTextViewBold) view.findViewById(R.id.male_donkey_under_three_years);
            donkeyViewHolder.threeYearsAndAbove = (MyTextViewBold) view.findViewById(R.id.male_donkey_three_years_and_above);
            donkeyViewHolder.subtotal = (MyTextViewBold) view.findViewById(R.id.subtotal);
            donkeyViewHolder.deleteLayout = (LinearLayout) view.findViewById(R.id.linear_delete_layout);
            donkeyViewHolder.editLayout = (LinearLayout) view.findViewById(R.id.linear_edit_layout);
            donkeyViewHolder.breedName = (MyTextViewBold) view.findViewById(R.id.breed_name);


            view.setTag(donkeyViewHolder);

        } else
            donkeyViewHolder = (DonkeyViewHolder) view.getTag();

        // Prefer the stored breed name; fall back to the default one
        if (preferences.getBreedName(items.get(position).getBreedId()) != null && preferences.getBreedName(items.get(position).getBreedId()).trim().length() > 0) {
            // getBreedName runs up to three times per bind with the same id; a null or
            // whitespace-only result falls to the else branch.
            donkeyViewHolder.breedName.setText(preferences.getBreedName(items.get(position).getBreedId()));
        } else {
            donkeyViewHolder.breedName.setText(breedName);
        }
        donkeyViewHolder.underThreeYears.setText(items.get(position).getUnderThreeYears());
        donkeyViewHolder.threeYearsAndAbove.setText(items.get(position).getThreeYearsAndAbove());
        donkeyViewHolder.subtotal.setText(items.get(position).getSubtotal());
        // Listeners are set on every bind, not only on inflation, so a recycled row acts on its
        // current position.
        donkeyViewHolder.deleteLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                AlertDialog.Builder builder = new AlertDialog.Builder(activity);
                builder.setTitle(activity.getString(R.string.app_name));
                builder.setMessage("Are you sure you want to delete ?");
                builder.setPositiveButton("Yes", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        // items.get(position) is read when Yes is tapped, so it takes whatever
                        // record sits at that index at that moment.
                        listener.deleteDonkeyFemaleData(items.get(position));
                    }
                });
                // No has an empty handler: the dialog closes and nothing is deleted.
                builder.setNegativeButton("No", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {

                    }
                });

                builder.show();
            }
        });
        donkeyViewHolder.editLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Edit needs no confirmation; the record goes straight to the fragment.
                listener.editRecord(items.get(position));

            }
        });

        return view;
    }

    class DonkeyViewHolder {
        MyTextViewBold underThreeYears, threeYearsAndAbove, subtotal, breedName;
        LinearLayout deleteLayout, editLayout;
    }


}
