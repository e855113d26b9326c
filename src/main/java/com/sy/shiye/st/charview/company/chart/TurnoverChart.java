/*
 * Builds the turnover-days chart view by inflating the shared chart layout with its board hidden.
 * It adds a three-item legend whose buttons toggle the value labels of bar series 0, 1 and 2. It
 * then starts a TurnoverDataTask that parses the JSON, fills barChart, labels, count, the value
 * range and source, and shows the board. The package-private fields are state shared with that
 * task and the three toggle listeners.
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
import com.sy.shiye.st.R;
import com.sy.shiye.st.activity.BaseActivity;
import com.sy.shiye.st.charview.chart5.ChartUtils;

import java.util.List;

public final class TurnoverChart 
{
    BarChart barChart;
    /**
     * Toggle states use 1 for labels hidden and 2 for shown. Series 0 starts shown, matching the
     * task's setShowLabelByIndex(0, true).
     */
    int inventoryToggle = 2;
    int receivablesToggle = 1;
    int totalAssetsToggle = 1;
    BaseBoard board;
    List labels;
    TextView sourceText;
    String source;
    /**
     * Number of periods parsed; the board gets count plus one x slots.
     */
    int count = 0;
    int nightMode;
    private LinearLayout legend;
    double maxValue;
    double minValue;
    private View view;

	public final View getView() {
		return this.view;
	}

	public TurnoverChart(BaseActivity activity, String json, Handler handler) {
		super();
		initViews(activity);
		(new TurnoverDataTask(this, activity, handler)).execute(new String[]{json});
	}

	private void initViews(BaseActivity activity) {
		LayoutInflater inflater = LayoutInflater.from(((Context)activity));
		this.view = inflater.inflate(R.layout.finance_chartview, null);
        this.board = (BaseBoard)this.view.findViewById(2131165528);
        this.board.setVisibility(View.INVISIBLE);
        this.legend = ((LinearLayout)this.view.findViewById(2131165527));
        this.sourceText = ((TextView)this.view.findViewById(2131165342));
		if (this.nightMode == 1) {
			this.sourceText.setTextColor(activity.getResources().getColor(2131427330));
		}

		int i = 0;
		// One legend item per series. The circle color keys _threebar1 to _threebar3 match the
		// keys the task gives each series' bars.
		while(i < 3) {
			View item = inflater.inflate(R.layout.unify_legend_item, null);
			ImageButton button = (ImageButton)item.findViewById(2131165551);
			((CircleView)item.findViewById(2131165549)).setColor(ChartUtils.getSkinColorId(((Context)activity), "_threebar" + (i + 1)));
			TextView label = (TextView)item.findViewById(2131165550);
			button.setFocusable(true);
			button.setFocusableInTouchMode(true);
			button.requestFocus();
			button.requestFocusFromTouch();
			if(this.nightMode == 1) {
				label.setTextColor(activity.getResources().getColor(2131427330));
			}

			// Only the first button starts with duigou_p, the image the listeners use for state 2.
			if (i == 0) {
				label.setText("存货周转天数");
				button.setImageResource(R.drawable.duigou_p);
				button.setOnTouchListener(new InventoryToggleListener(this, button));
			}
			else if (i == 1) {
				label.setText("应收账款周转天数");
				button.setImageResource(R.drawable.duigou);
				button.setOnTouchListener(new ReceivablesToggleListener(this, button));
			}
			else
			{
				button.setImageResource(R.drawable.duigou);
				label.setText("总资产周转天数");
				button.setOnTouchListener(new TotalAssetsToggleListener(this, button));
			}

			this.legend.addView(item);
			++i;
		}

		// The legend strip and the source text consume every touch that reaches their own
		// listeners.
		this.legend.setOnTouchListener(new LegendTouchConsumer(this));
        ((TextView)this.view.findViewById(2131165342)).setOnTouchListener(
        		new TitleTouchConsumer(this));
	}
}
