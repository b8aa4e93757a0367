/*
 * Draws three bars that compare the current user's in-progress, completed and synced record counts
 * read from DatabaseHelper. a inflates the layout and looks up the views. It then reads the three
 * counts into values, records their maximum, allocates barHeights and writes the counts into the
 * three labels. p posts adjustBarHeights to run 500 ms later, which scales the bars against
 * maxValue and the measured height of barLayout. adjustBarHeights relies on values, maxValue and
 * barHeights having been set by a; any exception it raises is swallowed by the posted runnable.
 */
package obtenix.app.com.livecencius;

import android.os.Bundle;
import android.os.Handler;
import android.support.v4.a.j;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.Collections;

import utills.MyTextViewBold;

public class DashboardFragment extends j {
	private LinearLayout barLayout;
	private double maxValue;
	private DatabaseHelper dataStore;
	/**
	 * Kept in the order in-progress, completed, synced, which matches firstBar, secondBar and
	 * thirdBar.
	 */
	private ArrayList<Double> values;
	private int[] barHeights;

	private TextView firstBar, secondBar, thirdBar;

	private MyTextViewBold inProgressText;
	private MyTextViewBold completedText;
	private MyTextViewBold syncedText;

	// Scales each bar relative to the largest count, using a share of the layout height.
	private void adjustBarHeights() {
		int maxBarHeight;
		if (j().getConfiguration().orientation == j().getConfiguration().ORIENTATION_PORTRAIT) {
			// Example: a portrait barLayout 400 px high gives a ceiling of 200. A layout not yet
			// measured reports 0 and falls back to 180, or 130 in landscape.
			maxBarHeight = (int) (barLayout.getHeight() * 0.5);
			if (maxBarHeight == 0)
				maxBarHeight = 180;
		}
		else {
			maxBarHeight = (int) (barLayout.getHeight() * 0.3);
			if (maxBarHeight == 0)
				maxBarHeight = 130;
		}
		for (int i = 0; i < values.size(); i++) {
			// Each bar gets its share of the ceiling: counts 10, 5 and 0 with a ceiling of 200
			// give 200, 100 and 0. When all counts are 0, 0/0.0 is NaN and the int cast turns it
			// into 0, so the bars collapse instead of throwing.
			barHeights[i] = (int) ((maxBarHeight * values.get(i)) / maxValue);
			System.out.println("net width[i] " + barHeights[i]);
		}
		if (barHeights == null) {
			firstBar.setVisibility(View.INVISIBLE);
			secondBar.setVisibility(View.INVISIBLE);
			thirdBar.setVisibility(View.INVISIBLE);
		} else {
			firstBar.setVisibility(View.VISIBLE);
			secondBar.setVisibility(View.VISIBLE);
			thirdBar.setVisibility(View.VISIBLE);
			// Indices 0 to 2 assume values holds exactly three entries, as a fills it.
			firstBar.setHeight(barHeights[0]);
			secondBar.setHeight(barHeights[1]);
			thirdBar.setHeight(barHeights[2]);
		}

	}

	@Override
	public View a(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.activity_dashboard, container,
				false);
		try {

			firstBar = (TextView) view.findViewById(R.id.colortext01);
			secondBar = (TextView) view.findViewById(R.id.colortext02);
			thirdBar = (TextView) view.findViewById(R.id.colortext03);
			inProgressText = (MyTextViewBold) view
					.findViewById(R.id.in_progress_textview);
			completedText = (MyTextViewBold) view
					.findViewById(R.id.completed_textview);
			syncedText = (MyTextViewBold) view
					.findViewById(R.id.synced_textview);
			barLayout = (LinearLayout) view.findViewById(R.id.linearlay);
			LiveCenciusActivity.setStatusText("Dashboard");
			dataStore = new DatabaseHelper(i());

			values = new ArrayList<Double>();
			values.add(Double.valueOf(dataStore.getStatusCount("in_progress",dataStore.getUserId())));
			values.add(Double.valueOf(dataStore.getStatusCount("is_completed",dataStore.getUserId())));
			values.add(Double.valueOf(dataStore.getStatusCount("is_synched",dataStore.getUserId())));
			maxValue = (double) Collections.max(values);
			barHeights = new int[values.size()];
			inProgressText.setText(dataStore.getStatusCount("in_progress",dataStore.getUserId()));
			completedText.setText(dataStore.getStatusCount("is_completed",dataStore.getUserId()));
			syncedText.setText(dataStore.getStatusCount("is_synched",dataStore.getUserId()));

		} catch (Exception e) {
			// A failure while reading counts is only logged; the view is still returned, and the
			// fields set after the failing step stay unset.
			Log.d("EXCEPTION", " " + e);
		}
		return view;
	}

	@Override
	public void p() {
		super.p();
		// Delay so the layout has been measured before bar heights are computed.
		new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                try {
                        adjustBarHeights();
                } catch (Exception e) {

                }
            }
        }, 500);

	}
}
