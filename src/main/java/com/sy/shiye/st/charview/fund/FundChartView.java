/*
 * Builds a fund line-chart card. The constructor inflates the chart layout and hides the board. It
 * then adds a title row, with a coloured marker and a rate button, to the container, wires touch
 * listeners and starts ChartDataLoadTask with the given string. drawChart is static and works on
 * an owner instance: it styles the board, adds the data line, then adds horizontal grid lines and
 * y-axis bounds taken from DivisionGetter, and only then makes the board visible. dates, count,
 * maxValue and minValue must already hold values before drawChart runs, since it reads all of
 * them.
 */
package com.sy.shiye.st.charview.fund;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.obbenor.chart.BaseBoard;
import com.obbenor.chart.CircleView;
import com.obbenor.compoments.LineChart;
import com.obbenor.datalib.DataPoint;
import com.obbenor.datalib.DataTxtLabel;
import com.obbenor.utils.DivisionGetter;
import com.sy.shiye.st.R;
import com.sy.shiye.st.activity.BaseActivity;
import com.sy.shiye.st.charview.chart5.ChartUtils;
import com.sy.shiye.st.util.AppConfig;

import java.util.ArrayList;
import java.util.List;

public final class FundChartView {
	List dates;
	LineChart chart;
	String label;
	double maxValue;
	double minValue;
	int count = 0;
	BaseBoard board;
	View view;
	public View getView() {
		return view;
	}

	private LinearLayout v;
	int decimals = 2;

	public FundChartView(final BaseActivity activity, String blank, int type) {
		LayoutInflater inflater = LayoutInflater.from(activity);
		view = inflater.inflate(R.layout.lcharts, null);
		board = (BaseBoard) view.findViewById(R.id.baseBoard);
		// Kept hidden while it is empty; drawChart makes it visible once the data line and axes
		// are in place.
		board.setVisibility(View.INVISIBLE);
		
		v = (LinearLayout) view.findViewById(R.id.view_containter);
		
		View t = inflater.inflate(R.layout.incomechartview_title, null);
		ImageButton rateLabel = (ImageButton) t
				.findViewById(R.id.income_rate_label_id);
		CircleView shape = (CircleView) t
				.findViewById(R.id.income_view_shape_id);
		shape.setColor(ChartUtils.getSkinColorId(activity, "_linec1"));
		rateLabel.setFocusable(true);
		rateLabel.setFocusableInTouchMode(true);
		rateLabel.requestFocus();
		rateLabel.requestFocusFromTouch();
		TextView txt = (TextView) t.findViewById(R.id.income_view_title_id);
		rateLabel.setImageResource(R.drawable.star_rate_red_small);
		// A type of 1 selects one title text; any other value selects the second.
		if (type == 1) {
			txt.setText("万份单位收益");
		} else {
			txt.setText("净值变动");
		}  
		rateLabel.setOnTouchListener(new RateLabelToggleListener(this,
				rateLabel));
		v.addView(t);
		
		v.setOnTouchListener(new ConsumeTouchListener(this));
		
		TextView title = (TextView) view.findViewById(R.id.lcharts_title);
		title.setOnTouchListener(new ChartContainerTouchListener(this));
		new ChartDataLoadTask(this,activity).execute(new String[] { blank });
	}

	static void drawChart(FundChartView owner, List list, BaseActivity activity) {
		// With more than one point the board gets count - 1 as its span, which matches the grid
		// lines drawn from x 0 to count - 1; a count of 0 or 1 is passed unchanged.
		ChartUtils.applyDefaultBoardStyle(activity, owner.board, owner.count > 1 ? owner.count - 1 : owner.count, "元", "", "", owner.dates);
		owner.chart = new LineChart();
		owner.chart.setLineColor(ChartUtils.getSkinColorId(activity, "_linec1"));
		owner.chart.setPointSize((int) (5F * AppConfig.getThirdScreenWidth()));
		owner.chart.setLineWidth(3F * AppConfig.getThirdScreenWidth());
		owner.chart.getLabelPaint().setTextSize(30F * AppConfig.getThirdScreenWidth());
		owner.chart.setDisplayUnderLineShadow(true);
		owner.chart.setAlphaValue(100);
		owner.chart.setUnderLineFromColor(ChartUtils.getSkinColorId(activity, "_one_shdowc1"));
		owner.chart.setUnderLineToColor(ChartUtils.getSkinColorId(activity, "_one_shdowc2"));
		owner.chart.setDataSets(list);
		owner.chart.setPointInColor(activity.getResources().getColor(R.color._lc_cv));
		owner.chart.setShowLabel(true);
		owner.board.addChart(owner.chart, 0);
		
		// Widens the range outward by 5% whatever the sign. A max of 10 becomes 10.5 and a max of
		// -2 becomes -1.9, while a min of 4 becomes 3.8 and a min of -3 becomes -3.15.
		List division = DivisionGetter.getDivision(owner.maxValue > 0 ? owner.maxValue * 1.05 : owner.maxValue * 0.95,
				owner.minValue > 0 ? owner.minValue * 0.95 : owner.minValue * 1.05, "");
		if (division != null) {
			// a horizontal grid line for each division value
			for (Object item : division) {
				DataTxtLabel divisionLabel = (DataTxtLabel) item;
				List points = new ArrayList();
				points.add(new DataPoint("", 0F, divisionLabel.getValue(), 2));
				points.add(new DataPoint("", owner.count - 1, divisionLabel.getValue(), 2));
				LineChart line = new LineChart();
				line.setLineColor(activity.getResources().getColor(2131427723));
				line.setLineWidth(2F * AppConfig.getThirdScreenWidth());
				line.setDataSets(points);
				owner.board.addChart(line, 0);
			}
			// The first division entry is taken as the lowest value and the last as the highest.
			double max = ((DataTxtLabel) division.get(division.size() - 1)).getValue();
			double min = ((DataTxtLabel) division.get(0)).getValue();
			// The top always gets a margin of a tenth of the span, but the bottom gets one only
			// when it is negative. Divisions from 0 to 20 give an axis of 0 to 22; divisions from
			// -10 to 10 give -12 to 12.
			owner.board.setLeftYAxisMax((float) ((max - min) / 10.0 + max));
			owner.board.setLeftYAxisMin((float) (min < 0 ? min - (max - min) / 10.0 : min));
			owner.board.setLeftYTextLabel(division);
		} else {
			// With no divisions the axis labels are cleared, and the axis bounds keep whatever
			// they held before.
			owner.board.setLeftYTextLabel(new ArrayList());
		}
		owner.board.setVisibility(View.VISIBLE);
		// postInvalidate only schedules the redraw, and it may be called off the UI thread.
		owner.board.postInvalidate();
	}
}
