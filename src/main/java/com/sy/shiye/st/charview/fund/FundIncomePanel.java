/*
 * Shows one yield line chart with a switch for its point labels, built in the constructor and
 * filled in later. The constructor inflates the layout, hides the board, adds a switch row wired
 * to IncomeLabelToggleListener, blocks touches on the button row and title, and then starts
 * IncomeRateLoadTask with the given string. showChart reads pointCount, xLabels, maxValue and
 * minValue. It draws the line from the supplied points plus one dashed horizontal line per y-axis
 * division, sets the left axis range and reveals the board. labelState, chart, board and rootView
 * are shared with the toggle listener, which flips the labels and redraws.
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

public final class FundIncomePanel {
    BaseBoard board;
    List xLabels;
    String source;
    double maxValue;
    double minValue;
    LineChart chart;
    View rootView;
    int pointCount = 0;
    /**
     * The value 2 pairs with the open switch image and with the setShowLabel(true) that showChart
     * applies; IncomeLabelToggleListener flips it between 1 and 2.
     */
    int labelState = 2;
    private LinearLayout buttonContainer;

    public FundIncomePanel(final BaseActivity baseActivity, final String s) {
	final LayoutInflater from = LayoutInflater.from(baseActivity);
	rootView = from.inflate(R.layout.fund_consumer_val_chart2, null);
	board = (BaseBoard) this.rootView.findViewById(R.id.chart_board);
	// Kept invisible until showChart has built the charts and axis, so the empty board does not
	// show while data loads.
	board.setVisibility(View.INVISIBLE);
	buttonContainer = (LinearLayout) rootView.findViewById(R.id.linlay);

	final View inflate = from.inflate(R.layout.switch_lay2, null);
	final ImageButton imageButton = (ImageButton) inflate.findViewById(R.id.silder_switch_img);
	final CircleView circleView = (CircleView) inflate.findViewById(R.id.circleview);
	circleView.setColor(ChartUtils.getSkinColorId(baseActivity, "_linec1"));
	imageButton.setFocusable(true);
	imageButton.setFocusableInTouchMode(true);
	imageButton.requestFocus();
	imageButton.requestFocusFromTouch();
	final TextView textView = (TextView) inflate.findViewById(R.id.label_name);
	imageButton.setImageResource(R.drawable.chart_silder_switch_open);
	textView.setText("7日年化收益");
	imageButton.setOnTouchListener(new IncomeLabelToggleListener(this, imageButton));
	buttonContainer.addView(inflate);
	buttonContainer.setOnTouchListener(new FirstTouchBlocker(this));
	((TextView) this.rootView.findViewById(R.id.GGL_title_label))
		.setOnTouchListener(new SecondTouchBlocker(this));
	new IncomeRateLoadTask(this, baseActivity).execute(new String[] { s });
    }

    public final View getView() {
	return this.rootView;
    }

    // 绘制收益折线图及水平参考线
    static void showChart(FundIncomePanel panel, List list, BaseActivity activity) {
	// The x count is pointCount - 1 when there are at least two points, so 5 points give 4, while
	// 1 or 0 points pass through unchanged.
	ChartUtils.applyDefaultBoardStyle(activity, panel.board,
		(panel.pointCount > 1) ? (panel.pointCount - 1) : panel.pointCount,
		"百分比", "", "", panel.xLabels);
	panel.chart = new LineChart();
	panel.chart.setLineColor(ChartUtils.getSkinColorId(activity, "_linec1"));
	panel.chart.setPointSize((int) (5.0f * AppConfig.getThirdScreenWidth()));
	panel.chart.setLineWidth(3.0f * AppConfig.getThirdScreenWidth());
	panel.chart.getLabelPaint().setTextSize(30.0f * AppConfig.getThirdScreenWidth());
	panel.chart.setDataSets(list);
	panel.chart.setDisplayUnderLineShadow(true);
	panel.chart.setAlphaValue(100);
	panel.chart.setUnderLineFromColor(ChartUtils.getSkinColorId(activity, "_one_shdowc1"));
	panel.chart.setUnderLineToColor(ChartUtils.getSkinColorId(activity, "_one_shdowc2"));
	panel.chart.setPointInColor(activity.getResources().getColor(R.color.xk_write));
	panel.chart.setShowLabel(true);
	panel.board.addChart(panel.chart, 0);
	// 设置左Y轴坐标
	List division = DivisionGetter.getDivision(
		(panel.maxValue > 0.0) ? (panel.maxValue * 1.05) : (panel.maxValue * 0.95),
		(panel.minValue > 0.0) ? (panel.minValue * 0.95) : (panel.minValue * 1.05), "%");
	// The bounds passed above move the max up and the min down by 5%: max 10 becomes 10.5 and max
	// -10 becomes -9.5, while min 2 becomes 1.9 and min -2 becomes -2.1. A null division leaves
	// the axis without labels or grid lines, but the board is still shown.
	if (division != null) {
	    for (DataTxtLabel label : (List<DataTxtLabel>) division) {
		List list1 = new ArrayList();
		list1.add(new DataPoint("", 0.0f, label.getValue(), 2));
		// Each grid line spans x from 0 to pointCount - 1 at the division's value, so it covers
		// the same index range as the data line.
		list1.add(new DataPoint("", panel.pointCount - 1, label.getValue(), 2));
		LineChart lineChart = new LineChart();
		lineChart.setLineColor(activity.getResources().getColor(R.color.xk_line_dash_color));
		lineChart.setLineWidth(2.0f * AppConfig.getThirdScreenWidth());
		lineChart.setDataSets(list1);
		panel.board.addChart(lineChart, 0);
	    }
	    // The last division is taken as the top and the first as the bottom. The max gains a tenth
	    // of the span, and the min drops by a tenth only when it is negative: bottom 0 and top 10
	    // give 0 to 11, while -5 and 10 give -6.5 to 11.5.
	    double top = ((DataTxtLabel) division.get(division.size() - 1)).getValue();
	    double bottom = ((DataTxtLabel) division.get(0)).getValue();
	    panel.board.setLeftYAxisMax((float) ((top - bottom) / 10.0 + top));
	    panel.board.setLeftYAxisMin((float) ((bottom < 0.0) ? (bottom - (top - bottom) / 10.0) : bottom));
	    panel.board.setLeftYTextLabel(division);
	}
	panel.board.setVisibility(View.VISIBLE);
	// postInvalidate queues a redraw and may be called from any thread.
	panel.board.postInvalidate();
    }
}
