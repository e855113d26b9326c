/*
 * Builds the pie chart screen and starts the task that fills it. The constructor inflates the
 * layout, finds the pie board and the two legend rows, picks five skin colours, then runs
 * PieDataTask on the JSON string. Its package-private fields are shared state: PieDataTask writes
 * source and labels and adds legend entries, and PieToggleListener flips the per-slice state
 * fields and label visibility.
 */
package com.sy.shiye.st.charview.indexchart;

import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import com.obbenor.chart.PieBoard;
import com.sy.shiye.st.R;
import com.sy.shiye.st.activity.BaseActivity;
import com.sy.shiye.st.charview.chart5.ChartUtils;

public final class PieBoardView {

	public PieBoardView(final BaseActivity activity, final String jsonString,
			final Handler handler) {
		rootView = LayoutInflater.from(activity).inflate(R.layout.fragment_pie4,
				null);
		pieBoard = (PieBoard) rootView.findViewById(R.id.pieboard);
		bottomRow = (LinearLayout) rootView
				.findViewById(R.id.linear_layout_pie_row2);
		// The second legend row stays invisible; it only receives entries when there are more than
		// three labels.
		bottomRow.setVisibility(View.INVISIBLE);
		topRow = (LinearLayout) rootView
				.findViewById(R.id.linear_layout_pie_row1);
		colors = new int[] {
				 ChartUtils.getSkinColorId(activity, "_pie5_tc1"),
				ChartUtils.getSkinColorId(activity, "_pie5_tc2"),
				ChartUtils.getSkinColorId(activity, "_pie5_tc3"),
				ChartUtils.getSkinColorId(activity, "_pie5_tc4"),
				ChartUtils.getSkinColorId(activity, "_pie5_tc5") };

		// The task must start after the colours are set, since loadPieData reads colors on its
		// background thread.
		new PieDataTask(this, activity, handler).execute(jsonString);
	}

	/**
	 * 获知自己的视图，返回给父类。
	 */
	public final View getView() {
		return rootView;
	}

	String source;
	String[] labels;
	/**
	 * Each state value is 2 when that slice's label is shown and 1 when it is hidden. Only the
	 * first starts at 2, matching setShowLabelByIndex(0, true) in PieDataTask.
	 */
	int firstState = 2;
	int secondState = 1;
	int thirdState = 1;
	int fourthState = 1;
	int fifthState = 1;
	int sixthState = 1;
	View rootView;
	PieBoard pieBoard;
	LinearLayout topRow;
	LinearLayout bottomRow;
	int[] colors;
	/**
	 * A value of 1 makes the tasks use the night gray for legend, label and source text.
	 */
	int highlighted;
}
