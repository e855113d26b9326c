/*
 * Builds the operating-fund chart view. It inflates a layout holding a hidden board, a two-item
 * legend and a source line, then starts an OperationFundTask that parses the JSON off the main
 * thread. When the task finishes it fills barChart, lineChart and the axis fields here and shows
 * the board. The package-private fields are state shared with that task and with the two legend
 * listeners, which flip barToggleState and lineToggleState.
 */
package com.sy.shiye.st.charview.company.chart;

import android.content.Context;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.obbenor.chart.BaseBoard;
import com.obbenor.chart.CircleView;
import com.obbenor.compoments.BarChart;
import com.obbenor.compoments.LineChart;
import com.sy.shiye.st.R;
import com.sy.shiye.st.activity.BaseActivity;
import com.sy.shiye.st.charview.chart5.ChartUtils;

import java.util.List;

public final class OperationFundChart
{
    /**
     * Number of x slots on the board; the task sets it to the row count plus one.
     */
    int barCount;
    BarChart barChart;
    BaseBoard board;
    String unit;
    private LinearLayout legendContainer;
    /**
     * The task rescales the fund limits to the display unit. Rate limits stay as fractions until
     * they are multiplied by 100 for the right axis.
     */
    double maxFund, minFund, maxFundRate, minFundRate;
    TextView sourceText;
    String source;
    int barToggleState;
    int lineToggleState;
    LineChart lineChart;
    List xLabels, lineData;
    int nightMode;
    View view;

	public final View getView() {
		return this.view;
	}

	public OperationFundChart(BaseActivity activity, String json, Handler handler) {
		this.barCount = 0;
		this.unit = "";
		// bar labels start out shown, so the first tap hides them
		this.barToggleState = 2;
		// State 1 marks the line labels as hidden, and the second legend button starts with the
		// duigou image that the listener uses for state 1.
		this.lineToggleState = 1;
        // The views must exist before the task starts, because onPostExecute writes into board and
        // sourceText.
        initViews(activity);
        (new OperationFundTask(this, activity, handler)).execute(new String[]{json});
    }

	private void initViews(BaseActivity activity) {
		LayoutInflater inflater = LayoutInflater.from(((Context) activity));
		this.view = inflater.inflate(R.layout.finance_chartview, null);
		this.board = (BaseBoard) this.view.findViewById(2131165528);
		this.legendContainer = ((LinearLayout) this.view
				.findViewById(2131165527));
		this.sourceText = ((TextView) this.view.findViewById(2131165342));
		if (this.nightMode == 1) {
			this.sourceText.setTextColor(activity.getResources().getColor(
					2131427330));
		}

		// The board stays hidden until the task has added its charts.
		this.board.setVisibility(View.INVISIBLE);
		int i = 0;
		// Index 0 is the bar legend and index 1 the rate legend. Their circle colors _onezl_bar1
		// and _onezl_bar2 are the keys the task uses for the bars and the line.
		while (true) {
			if (i >= 2) {
				return;
			}

			View item = inflater.inflate(R.layout.unify_legend_item, null);
			ImageButton button = (ImageButton) item.findViewById(2131165551);
			((CircleView) item.findViewById(2131165549)).setColor(ChartUtils
					.getSkinColorId(activity,
							new StringBuilder("_onezl_bar").append(i + 1)
									.toString()));
			TextView label = (TextView) item.findViewById(2131165550);
			if (this.nightMode == 1) {
				label.setTextColor(activity.getResources().getColor(2131427330));
			}

			if (i == 0) {
				label.setText("运营资金(左轴)");
				button.setImageResource(R.drawable.duigou_p);
				button.setOnTouchListener(new FundBarTouchListener(this, button));
			} else {
				button.setImageResource(R.drawable.duigou);
				label.setText("运营资金周转率(右轴)");
				button.setOnTouchListener(new FundRateTouchListener(this, button));
			}

			this.legendContainer.addView(item);
			++i;
		}
	}

}
