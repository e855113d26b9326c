/*
 * Builds the balance-sheet view: it inflates the layout, hides the board, adds three legend
 * toggles, then starts a BalanceLoadTask that fills the chart. The package-private fields are the
 * state this class shares with its helpers. The load task writes the chart data and barChart. The
 * three toggle listeners flip the *Shown flags and call setShowValues on barChart, doing nothing
 * while barChart is still null.
 */
package com.sy.shiye.st.charview.balance.panel;

import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.obbenor.chart.BaseBoard;
import com.obbenor.chart.CircleView;
import com.obbenor.compoments.PileBarChart;
import com.sy.shiye.st.R;
import com.sy.shiye.st.activity.BaseActivity;
import com.sy.shiye.st.charview.chart5.ChartUtils;

import java.util.List;

public final class BalanceSheetPanel {
	/**
	 * Holds liabilities plus equity after scaling by splitAmountWithUnit; it sets the y-axis
	 * range.
	 */
	double total;
	double unit;
	String unitText = "";
	List labels;
	PileBarChart barChart;
	String source;
	int nightMode;
	// legend toggle states: 1 = values hidden, 2 = values shown
	int assetsShown = 2;
	int debtShown = 2;
	int equityShown = 2;
	View view;
	BaseBoard board;
	private LinearLayout legendLayout;
	/**
	 * The number of rows in the parsed list, not only the one charted.
	 */
	int itemCount = 0;

	public BalanceSheetPanel(BaseActivity activity, String result,
			Handler handler) {
		LayoutInflater inflater = LayoutInflater.from(activity);
		view = inflater.inflate(R.layout.balancesheet, null);
		board = (BaseBoard) view.findViewById(R.id.balanceBoard);
		// The board stays invisible until parsing succeeds, so a failed load leaves it hidden.
		board.setVisibility(View.INVISIBLE);
		initLegend(activity, inflater);
		// AsyncTask must be executed from the main thread, so this constructor has to run there
		// too.
		new BalanceLoadTask(this, activity, handler).execute(new String[] { result });
	}

	public final View getView() {
		return view;
	}

	private void initLegend(BaseActivity activity, LayoutInflater inflater) {
		legendLayout = (LinearLayout) view.findViewById(R.id.legendView);
		// The loop index picks both the legend color and the listener; i = 0 reads "_twodie_tc2",
		// i = 1 "_twodie_tc3" and i = 2 "_twodie_tc4".
		for (int i = 0; i < 3; i++) {
			View legend = inflater.inflate(R.layout.balancelengendbtn, null);
			ImageButton btn = (ImageButton) legend
					.findViewById(R.id.legendBtnView);

			CircleView color = (CircleView) legend.findViewById(R.id.colorView);
			color.setColor(ChartUtils.getSkinColorId(activity,
					"_twodie_tc" + (i + 2)));

			TextView label = (TextView) legend.findViewById(R.id.legendTextView);

			if (nightMode == 1) {
				label.setTextColor(activity.getResources().getColor(
						R.color.night_content_font_color));
			}

			btn.setFocusable(true);
			btn.setFocusableInTouchMode(true);
			btn.requestFocus();
			btn.requestFocusFromTouch();
			// All three buttons start with the selected image, consistent with the flags starting
			// at 2.
			switch (i) {
			case 0:
				label.setText("总资产");
				btn.setImageResource(R.drawable.radio_button_selected);
				btn.setOnTouchListener(new AssetsToggleListener(this, btn));
				break;
			case 1:
				label.setText("负债");
				btn.setImageResource(R.drawable.radio_button_selected);
				btn.setOnTouchListener(new DebtToggleListener(this, btn));
				break;
			case 2:
				label.setText("所有者权益");
				btn.setImageResource(R.drawable.radio_button_selected);
				btn.setOnTouchListener(new EquityToggleListener(this, btn));
				break;
			}
			legendLayout.addView(legend);
		}
		// The legend container and watermark get listeners that return true for every event, so
		// their touches are consumed there.
		legendLayout.setOnTouchListener(new LegendTouchConsumer(this));
		((TextView) view.findViewById(R.id.Watermark))
				.setOnTouchListener(new TitleTouchConsumer(this));
	}
}
