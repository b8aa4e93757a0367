/*
 * Builds list rows for male goat records: each GoatMaleData shows its breed, two age-group counts
 * and a subtotal, with edit and delete controls. New rows are inflated only when no recycled view
 * is passed in, and their views are kept in a ViewHolder stored as the row tag, so later binds
 * only reset texts and click handlers. The breed name comes from a DatabaseHelper built once in
 * the constructor. Delete asks for confirmation before calling the fragment's deleteDonkeyDetail,
 * while edit calls editRecord at once.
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

public class GoatMaleAdapter extends BaseAdapter {

	LivestockEntryFragment listener;
	/**
	 * Held by reference; size and row contents follow the caller's list.
	 */
	List<GoatMaleData> items;
	Activity context;
    private DatabaseHelper helper;
    private String defaultBreedName;
	
	public GoatMaleAdapter(Activity context, String defaultBreedName, LivestockEntryFragment listener, List<GoatMaleData> items){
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
	 * Hands back the position, not the GoatMaleData entry.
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
			LayoutInflater li = (LayoutInflater) listener.i()
					.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			view = li.inflate(R.layout.goat_male_adapter_layout, null);
			viewHolder = new ViewHolder();
			viewHolder.underOneYear = (MyTextViewBold) view.findViewById(R.id.goat_male_under_one_year);
			viewHolder.oneYearAndAbove = (MyTextViewBold) view.findViewById(R.id.goat_male_one_year_and_above);
			viewHolder.subtotal = (MyTextViewBold) view.findViewById(R.id.subtotal);
			
			viewHolder.deleteLayout = (LinearLayout) view.findViewById(R.id.linear_delete_layout);
			viewHolder.editLayout = (LinearLayout) view.findViewById(R.id.linear_edit_layout);
			
			viewHolder.breedName = (MyTextViewBold) view.findViewById(R.id.breed_name);
			
			view.setTag(viewHolder);
		} else {
			viewHolder = (ViewHolder) view.getTag();
		}
		// Set exactly as the helper returns it for this row's breed id.
		viewHolder.breedName.setText(helper.getBreedName(items.get(position)
				.getBreedId()));
		viewHolder.underOneYear.setText(items.get(position).getUnderOneYear());
		viewHolder.oneYearAndAbove.setText(items.get(position).getOneYearAndAbove());
		viewHolder.subtotal.setText(items.get(position).getSubtotal());

		// Reassigned on each bind since a recycled row may have last shown another position; the
		// record is fetched by index when Yes is tapped, so it is whatever sits at that index
		// then.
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
								listener.deleteDonkeyDetail(items.get(position));
							}
						});

				// No does nothing beyond the dialog's default dismissal.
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

		viewHolder.editLayout.setOnClickListener(new View.OnClickListener() {

		@Override
		public void onClick(View v){
			listener.editRecord(items.get(position));
		}
	});

	return view;
}

class ViewHolder {
	MyTextViewBold underOneYear, oneYearAndAbove, subtotal;
	LinearLayout deleteLayout, editLayout;
	MyTextViewBold breedName;
}
}
