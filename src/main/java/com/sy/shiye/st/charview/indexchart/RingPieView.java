/*
 * Builds the ring chart screen with a fixed two-entry legend and starts loading its data.
 * initViews inflates the layout, finds the ring board and sets four skin colours. It then adds two
 * legend entries: the first is open and uses RingToggleFirstListener, the second is closed and
 * uses RingToggleSecondListener. The constructor then runs RingDataTask, which reads the colours,
 * fills the ring board and sets source. The two toggle listeners read and write firstState and
 * secondState on this object.
 */
package com.sy.shiye.st.charview.indexchart;

import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.obbenor.chart.CircleView;
import com.obbenor.chart.RingBoard;
import com.sy.shiye.st.R;
import com.sy.shiye.st.activity.BaseActivity;
import com.sy.shiye.st.charview.chart5.ChartUtils;

public final class RingPieView {

	public RingPieView(final BaseActivity activity, final String jsonString,
			final Handler handler) {
		// Views and colours must exist before the task starts, because loadRingData reads colors
		// and onPostExecute uses ringBoard and rootView.
		initViews(activity);

		new RingDataTask(this, activity, handler).execute(jsonString);

	}

	/**
	 * 获知自己的视图，返回给父类。
	 */
	public final View getView() {
		return rootView;
	}

	/**
	 * 初始化各组件
	 */
	private void initViews(BaseActivity activity) {
		LayoutInflater inflater = LayoutInflater.from(activity);
		rootView = inflater.inflate(R.layout.fragment_ring, null);

		ringBoard = (RingBoard) rootView.findViewById(R.id.ringboard);

		colors = new int[] {
 ChartUtils.getSkinColorId(activity, "_pie5_tc1"),
				ChartUtils.getSkinColorId(activity, "_pie5_tc2"),
				ChartUtils.getSkinColorId(activity, "_pie5_tc3"),
				ChartUtils.getSkinColorId(activity, "_pie5_tc4") };

		LinearLayout r2 = (LinearLayout) rootView
				.findViewById(R.id.linear_layout_pie2);
		String[] labels = new String[] { "中央财政收入", "地方财政收入" };
		for (int i = 0; i < 2; i++) {
			View contentView = inflater.inflate(R.layout.fragment_sispie4, null);
			final ImageButton ib = (ImageButton) contentView
					.findViewById(R.id.ib_9);
			CircleView cc = (CircleView) contentView
					.findViewById(R.id.cirlceView2);
			cc.setColor(colors[i]);
			ib.setFocusable(true);
			ib.setFocusableInTouchMode(true);
			ib.requestFocus();
			ib.requestFocusFromTouch();
			TextView tx = (TextView) contentView
					.findViewById(R.id.textViewPie2);
			if (highlighted == 1)
				tx.setTextColor(activity.getResources().getColor(
						R.color.night_main_textcolor_gray));
			tx.setText(labels[i]);
			// The icons start in line with firstState 2 (open) and secondState 1 (closed).
			if (i == 0) {
				ib.setImageResource(R.drawable.round_open);
				ib.setOnTouchListener(new RingToggleFirstListener(this, ib));
			} else {
				ib.setImageResource(R.drawable.round_close);
				ib.setOnTouchListener(new RingToggleSecondListener(this, ib));
			}
			r2.addView(contentView);
		}

	}

	RingBoard ringBoard;
	int[] colors;
	View rootView;
	int highlighted;
	String source;
	/**
	 * Each state value is 2 when that slice's label is shown and 1 when it is hidden.
	 */
	int firstState = 2;
	int secondState = 1;
}
