/*
 * Backs a list of female goat records, building one row per GoatFemaleData with its breed, four
 * count fields and subtotal, plus edit and delete controls. getView inflates a row only when the
 * list view offers no recycled one, keeps the row's views in a ViewHolder stored as its tag, then
 * rebinds text and click handlers for the current position. Breed names come from a DatabaseHelper
 * created once per adapter, with the default name given at construction as a fallback. Edit taps
 * go straight to the fragment's editRecord, while delete taps ask for confirmation in an
 * AlertDialog and call deleteDonkeyEntry only on Yes.
 */
package obtenix.app.com.livecencius.goat;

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

public class GoatFemaleAdapter extends BaseAdapter {

	LivestockEntryFragment listener;
	/**
	 * Held by reference, so getCount and each bound row read the caller's current list.
	 */
	List<GoatFemaleData> items;
	Activity context;
	
	/**
	 * Shown when the breed lookup yields null or only whitespace.
	 */
	String defaultBreedName;
	
    private DatabaseHelper helper;

	
	public GoatFemaleAdapter(Activity context, String defaultBreedName, LivestockEntryFragment listener, List<GoatFemaleData> items){
		this.listener = listener;
		this.items = items;
		this.context = context;
		
		this.defaultBreedName = defaultBreedName;
		
		helper = new DatabaseHelper(context);
	}
	
	@Override
	public int getCount() {
		return items.size();
	}

	/**
	 * Returns the position itself rather than the record; the handlers read records from items
	 * directly.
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
	public View getView(final int position, View view, ViewGroup viewGroup) {
		ViewHolder viewHolder;
		if (view == null) {			
			// The inflater comes from listener.i(), so the fragment must be attached
			// when a new row is built.
			LayoutInflater li = (LayoutInflater) listener.i()
					.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			view = li.inflate(R.layout.schedule_goat_female_adapter_layout, null);
			viewHolder = new ViewHolder();
			viewHolder.underOneYear = (MyTextViewBold) view.findViewById(R.id.female_goat_under_one_year);
			viewHolder.inMilk = (MyTextViewBold) view.findViewById(R.id.female_goat_in_milk);
			viewHolder.dry = (MyTextViewBold) view.findViewById(R.id.female_goat_dry);
			viewHolder.notCalvedOnce = (MyTextViewBold) view.findViewById(R.id.female_goat_not_calved_once);
			viewHolder.subtotal = (MyTextViewBold) view.findViewById(R.id.subtotal);
			
			viewHolder.breedName = (MyTextViewBold) view.findViewById(R.id.breed_name);

			viewHolder.deleteLayout = (LinearLayout) view.findViewById(R.id.linear_delete_layout);
			viewHolder.editLayout = (LinearLayout) view.findViewById(R.id.linear_edit_layout);
			

			// Storing the holder as the tag lets a recycled row skip the findViewById calls on
			// later binds.
			view.setTag(viewHolder);
		} else {
			viewHolder = (ViewHolder) view.getTag();
		}
		
        // The lookup runs up to three times per bind; a breed id whose name is null or trims to
        // empty, for example "  ", shows defaultBreedName instead.
        if (helper.getBreedName(items.get(position).getBreedId()) != null
			&& helper.getBreedName(items.get(position).getBreedId()).trim().length() > 0) {
            viewHolder.breedName.setText(helper.getBreedName(items.get(position).getBreedId()));
        } else {
            viewHolder.breedName.setText(defaultBreedName);
        }
		
		viewHolder.underOneYear.setText(items.get(position).getUnderOneYear());
		viewHolder.inMilk.setText(items.get(position).getInMilk());
		viewHolder.dry.setText(items.get(position).getDry());
		viewHolder.notCalvedOnce.setText(items.get(position).getNotCalvedOnce());
		viewHolder.subtotal.setText(items.get(position).getSubtotal());

		// Handlers are reset on every bind because a recycled row may have served another
		// position; each captures position and fetches items.get(position) only when tapped.
		viewHolder.editLayout.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				listener.editRecord(items.get(position));
			}
		});

		viewHolder.deleteLayout.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				AlertDialog.Builder builder = new AlertDialog.Builder(context);
				builder.setTitle(context.getString(R.string.app_name));
				builder.setMessage("Are you sure you want to delete ?");
				builder.setPositiveButton("Yes",
						new DialogInterface.OnClickListener() {

							@Override
							public void onClick(DialogInterface dialog,
									int which) {
								// Runs only after the Yes button; No just lets the dialog close.
								listener.deleteDonkeyEntry(items.get(position));
							}
						});

				builder.setNegativeButton("No",
						new DialogInterface.OnClickListener() {

							@Override
							public void onClick(DialogInterface dialog,
									int which) {
							}
						});

				builder.show();
			}
		});

		return view;
	}

	class ViewHolder {
		MyTextViewBold underOneYear, inMilk, dry, notCalvedOnce, subtotal, breedName;
		LinearLayout deleteLayout, editLayout;
	}
}
