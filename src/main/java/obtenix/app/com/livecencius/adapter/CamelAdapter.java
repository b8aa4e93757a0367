/*
 * Feeds a list of CamelRecord rows to a list view. Each row shows a breed name, counts for under
 * four years and four and above, a subtotal, and delete and edit controls. getView inflates a row
 * only when no recycled view is passed in, and caches the row's child views in a ViewHolder stored
 * as its tag. Breed names come from DatabaseHelper by breed id. Delete and edit actions are handed
 * back to the LivestockEntryFragment, and the gender given at construction chooses which edit
 * method is called.
 */
package obtenix.app.com.livecencius.adapter;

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

public class CamelAdapter extends BaseAdapter {

	Activity activity;
	LivestockEntryFragment handler;
	List<CamelRecord> items;
	private String gender;
	private DatabaseHelper stats;
	String fallbackText;

	public CamelAdapter(Activity activity, String fall_back_text,
			LivestockEntryFragment handler, List<CamelRecord> items, String gender) {
		this.handler = handler;
		this.items = items;
		this.activity = activity;
		this.gender = gender;
		this.fallbackText = fall_back_text;
		stats = new DatabaseHelper(activity);
	}

	@Override
	public int getCount() {
		return items.size();
	}

	@Override
	public Object getItem(int index) {
		// Returns the position itself, not the CamelRecord; callers that need the record read it
		// from items.
		return index;
	}

	@Override
	public long getItemId(int index) {
		return index;
	}

	@Override
	public View getView(final int index, View convert, ViewGroup arg2) {
		View view = convert;
		ViewHolder holder;

		if (convert == null) {
			final LayoutInflater layoutInflater = (LayoutInflater) handler.i()
					.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

			view = layoutInflater.inflate(
					R.layout.camel_male_female_adapter_layout, null);

			holder = new ViewHolder();

			holder.underFourView = (MyTextViewBold) view
					.findViewById(R.id.camel_under_four_years);
			holder.fourAndAboveView = (MyTextViewBold) view
					.findViewById(R.id.camel_four_and_above);
			holder.subtotalView = (MyTextViewBold) view
					.findViewById(R.id.camel_subtotal);

			holder.breedNameView = (MyTextViewBold) view
					.findViewById(R.id.breed_name);

			holder.deleteLayout = (LinearLayout) view
					.findViewById(R.id.linear_delete_layout);
			holder.editLayout = (LinearLayout) view
					.findViewById(R.id.linear_edit_layout);
			view.setTag(holder);
		} else {
			// A recycled row already carries the ViewHolder built in the branch above, so the
			// child lookups are skipped.
			holder = (ViewHolder) view.getTag();
		}

        // A null or whitespace-only breed name falls back to fallbackText: a name of "  " trims to
        // length 0, so the row shows fallbackText. The name is looked up by breed id up to three
        // times per row.
        if (stats.getBreedName(items.get(index).getBreedId()) != null
                && stats.getBreedName(items
                .get(index).getBreedId())
                .trim().length() > 0) {
            holder.breedNameView.setText(stats.getBreedName(items.get(index).getBreedId()));
        } else
            holder.breedNameView.setText(fallbackText);

		holder.underFourView.setText(items.get(index).getUnderFourYears());
		holder.fourAndAboveView.setText(items.get(index).getFourAndAbove());
		holder.subtotalView.setText(items.get(index).getSubtotal());

		// Listeners are set again on every call, so a recycled row acts on its current index and
		// not the one it was first built for.
		holder.deleteLayout.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				AlertDialog.Builder alert = new AlertDialog.Builder(activity);
				alert.setTitle(activity.getString(R.string.app_name));
				alert.setMessage("Are you sure you want to delete ?");

				alert.setPositiveButton("Yes",
						new DialogInterface.OnClickListener() {
							@Override
							public void onClick(DialogInterface dialog,
									int which) {
								// The record is removed only after the user taps Yes; No just
								// closes the dialog.
								handler.deleteCamelEntry(items.get(index));
							}
						});
				alert.setNegativeButton("No",
						new DialogInterface.OnClickListener() {
							@Override
							public void onClick(DialogInterface dialog,
									int which) {
							}
						});
				alert.show();

			}
		});
		holder.editLayout.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
                // "Male" in any letter case goes to editRecord, and every other value goes to
                // editEntry. gender must be non-null, or this click throws.
                if (gender.equalsIgnoreCase("Male")) {
                    handler.editRecord(items.get(index));
                } else {
                    handler.editEntry(items.get(index));
                }
            }
        });

        return view;
    }
    class ViewHolder {
		MyTextViewBold underFourView;
		MyTextViewBold fourAndAboveView;
		MyTextViewBold subtotalView;
		LinearLayout deleteLayout;
		LinearLayout editLayout;
		MyTextViewBold breedNameView;

	}

}
