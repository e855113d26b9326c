/*
 * Builds a ring-chart view of either the assets structure or the debt structure with four legend
 * toggles, then starts a StructureLoadTask to fill the chart. The package-private fields are
 * shared state: the load task reads type, colors and nightMode and writes source. Each toggle
 * listener flips one *Shown flag and shows or hides the slice label at its index. initLegend runs
 * before the task starts because it assigns the view, pieChart and colors that the task uses.
 */
package com.sy.shiye.st.charview.balance.panel;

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

public final class StructurePanel {
	String source;
	int nightMode;
	// legend toggle states: 1 = label hidden, 2 = label shown
	int cashShown = 2;
	/**
	 * Starting values match the button images set in initLegend: only the first button starts
	 * selected.
	 */
	int financeShown = 1;
	int receivableShown = 1;
	int longTermShown = 1;
	// 3 = assets structure, otherwise debt structure
	int type;
	/**
	 * Four colors; index i colors both legend dot i and pie slice i.
	 */
	int[] colors;
	View view;
	RingBoard pieChart;

	public StructurePanel(BaseActivity activity, String result, Handler handler,
			int noChart) {
		// type is set before initLegend because it picks which label set the legend shows.
		type = noChart;
		initLegend(activity);
		new StructureLoadTask(this, activity, handler).execute(new String[] { result });
	}

	public final View getView() {
		return view;
	}

	private void initLegend(BaseActivity activity) {
		LayoutInflater inflater = LayoutInflater.from(activity);
		view = inflater.inflate(R.layout.debt_structure, null);
		pieChart = ((RingBoard) view.findViewById(R.id.pieChart));
		colors = new int[] { ChartUtils.getSkinColorId(activity, "_pie5_tc1") ,ChartUtils.getSkinColorId(activity, "_pie5_tc2"),
				ChartUtils.getSkinColorId(activity, "_pie5_tc3"),ChartUtils.getSkinColorId(activity, "_pie5_tc4")
				};
		LinearLayout legendLayout = (LinearLayout) view
				.findViewById(R.id.legendView);
		// Both arrays are indexed by the loop counter, giving legend entry i the text for slice i.
		String[] labelAssets = { "现金及等价物", "金融资产", "应收项目", "长期资产" };
		String[] labelDebt = { "融资借款", "金融负债", "应付项目", "其他负债" };
		for (int i = 0; i < 4; i++) {
			View legend = inflater.inflate(R.layout.balancelengendbtn, null);
			ImageButton btn = (ImageButton) legend
					.findViewById(R.id.legendBtnView);
			CircleView color = (CircleView) legend.findViewById(R.id.colorView);
			color.setColor(colors[i]);
			btn.setFocusable(true);
			btn.setFocusableInTouchMode(true);
			btn.requestFocus();
			btn.requestFocusFromTouch();

			TextView label = (TextView) legend.findViewById(R.id.legendTextView);
			if (nightMode == 1) {
				label.setTextColor(activity.getResources().getColor(
						R.color.night_content_font_color));
			}
			if (type == 3) {
				label.setText(labelAssets[i]);
			} else {
				label.setText(labelDebt[i]);
			}

			// The loop index picks the listener, and each listener toggles the slice label at that
			// same index.
			if (i == 0) {
				btn.setImageResource(R.drawable.radio_button_selected);
				btn.setOnTouchListener(new CashLabelToggleListener(this, btn));
			} else if (i == 1) {
				btn.setImageResource(R.drawable.radio_button_normal);
				btn.setOnTouchListener(new FinanceLabelToggleListener(this, btn));
			} else if (i == 2) {
				btn.setImageResource(R.drawable.radio_button_normal);
				btn.setOnTouchListener(new ReceivableLabelToggleListener(this,
						btn));
			} else if (i == 3) {
				btn.setImageResource(R.drawable.radio_button_normal);
				btn.setOnTouchListener(new LongTermLabelToggleListener(this, btn));
			}

			legendLayout.addView(legend);
		}
	}
}
