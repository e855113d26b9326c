/*
 * Draws M2 amounts as bars on the left axis, with M1 and M2 year-on-year growth as lines on the
 * right axis, plus three switches. The constructor builds the layout and switches in initView,
 * then starts DataLoadTask with the input string and handler. showCharts reads xLabels,
 * periodIndex, unit, the value and rate ranges and the two point lists. It builds the bar chart
 * and two line charts, sets both y axes and reveals the board. ToggleLabelListener later changes
 * barChart's labels and barLabelState and then redraws the board.
 */
package com.sy.shiye.st.charview.indexchart;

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
import com.sy.shiye.st.util.AppConfig;
import com.sy.shiye.st.util.CommonUtils;

import java.util.List;

public final class MoneySupplyView2 {
    List xLabels;
    int themeMode;
    View view;
    BaseBoard board;
    private LinearLayout buttonContainer;
    LineChart m1Chart;
    LineChart m2Chart;
    BarChart barChart;
    /**
     * showCharts treats periodIndex as the last x index and uses periodIndex + 1 as the point
     * count.
     */
    int periodIndex = 0;
    double minRate;
    double maxRate;
    double maxValue;
    double minValue;
    String unit = "";
    /**
     * barLabelState 2 pairs with the first switch starting open and with bar labels shown at
     * start; ToggleLabelListener flips it between 1 and 2. The next two fields start at 1, beside
     * the two switches that start closed.
     */
    int barLabelState = 2;
    int secondaryState = 1;
    int tertiaryState = 1;
    private LinearLayout labelRollSwitchLayout;
    String subtitle;
    List m1Points;
    List m2Points;

    public MoneySupplyView2(final BaseActivity baseActivity, String str,
	    Handler handler) {
	// initView runs before the task starts, so board, switches and listeners all exist before any
	// result is handled.
	initView(baseActivity);
	new DataLoadTask(this, baseActivity, handler).execute(new String[] { str });
    }

    public final View getView() {
	return this.view;
    }

    private void initView(BaseActivity baseActivity) {
	LayoutInflater from = LayoutInflater.from(baseActivity);
	this.view = from.inflate(R.layout.currency_supply_chart2, null);
	this.board = (BaseBoard) this.view.findViewById(R.id.chart_board);
	this.board.setVisibility(View.INVISIBLE);
	this.buttonContainer = (LinearLayout) this.view.findViewById(R.id.linlay);
	this.labelRollSwitchLayout = (LinearLayout) this.view
		.findViewById(R.id.label_roll_switch_lay);
	this.labelRollSwitchLayout.setVisibility(View.GONE);
	// Builds three switch rows. Each circle takes the colour _twozl_bar1 to _twozl_bar3, and
	// showCharts uses the same suffixes _twozl_bar2 for m1Chart and _twozl_bar3 for m2Chart.
	for (int i = 0; i < 3; i++) {
	    View inflate = from.inflate(R.layout.switch_lay2, null);
	    final ImageButton imageButton = (ImageButton) inflate
		    .findViewById(R.id.silder_switch_img);
	    ((CircleView) inflate.findViewById(R.id.circleview))
		    .setColor(ChartUtils.getSkinColorId(baseActivity,
			    "_twozl_bar" + (i + 1)));
	    TextView textView = (TextView) inflate
		    .findViewById(R.id.label_name);
	    imageButton.setFocusable(true);
	    imageButton.setFocusableInTouchMode(true);
	    imageButton.requestFocus();
	    imageButton.requestFocusFromTouch();
	    if (this.themeMode == 1) {
		textView.setTextColor(baseActivity.getResources().getColor(
			R.color.xk_rise_color_text_d));
	    }
	    // Only the first switch, for the bar labels, starts open; the M1 and M2 growth switches
	    // start closed.
	    if (i == 0) {
		textView.setText("M2(左轴)");
		imageButton.setImageResource(R.drawable.chart_silder_switch_open);// 文本后的图片
		imageButton.setOnTouchListener(new ToggleLabelListener(this, imageButton));
	    } else if (i == 1) {
		textView.setText("M1同比增速(右轴)");
		imageButton.setImageResource(R.drawable.chart_silder_switch_close);
		imageButton.setOnTouchListener(new SeriesOneToggleListener(this, imageButton));
	    } else {
		imageButton.setImageResource(R.drawable.chart_silder_switch_close);
		textView.setText("M2同比增速(右轴)");
		imageButton.setOnTouchListener(new SeriesTwoToggleListener(this, imageButton));
	    }
	    this.buttonContainer.addView(inflate);
	}
	this.buttonContainer.setOnTouchListener(new LayoutTouchConsumer(this));
	((TextView) this.view.findViewById(R.id.GGL_title_label))
		.setOnTouchListener(new TitleTouchConsumer(this));
    }

    // 绘制M2柱状图与M1、M2同比增速折线图
    static void showCharts(MoneySupplyView2 owner, List list, BaseActivity activity) {
	BaseBoard board = owner.board;
	// count is periodIndex + 1, so periodIndex 11 gives 12 x positions.
	int count = owner.periodIndex + 1;
	// An empty unit leaves the left title as the bare word, while unit "亿" gives "金额(亿)".
	String leftTitle = CommonUtils.isEmpty(owner.unit) ? "金额" : "金额(" + owner.unit + ")";
	List xLabels = owner.xLabels;
	int themeMode = owner.themeMode;
	ChartUtils.applyDefaultBoardStyle(activity, board, count, leftTitle, "百分比", "", xLabels);
	owner.barChart = new BarChart();
	owner.barChart.setDatasets(list);
	owner.barChart.getLabelPaint().setTextSize(30.0f * AppConfig.getThirdScreenWidth());
	owner.barChart.setBarMinPadding(20.0f * AppConfig.getThirdScreenWidth());
	// Labels start on for the bar data at index 0, matching barLabelState 2 and the open first
	// switch.
	owner.barChart.setShowLabelByIndex(0, true);
	owner.barChart.setShowZeroY(true);
	owner.barChart.getZeroYPaint().setStrokeWidth(5.0f * AppConfig.getThirdScreenWidth());
	owner.barChart.getZeroYPaint().setColor(activity.getResources().getColor(2131427384));
	owner.m1Chart = new LineChart();
	owner.m1Chart.setPointSize((int) (7.0f * AppConfig.getThirdScreenWidth()));
	owner.m1Chart.setLineWidth(5.0f * AppConfig.getThirdScreenWidth());
	owner.m1Chart.setLineColor(ChartUtils.getSkinColorId(activity, "_twozl_bar2"));
	owner.m1Chart.getLabelPaint().setTextSize(30.0f * AppConfig.getThirdScreenWidth());
	owner.m1Chart.setDataSets(owner.m1Points);
	owner.m1Chart.setPointInColor(activity.getResources().getColor(R.color.xk_write));
	owner.m2Chart = new LineChart();
	owner.m2Chart.setPointSize((int) (7.0f * AppConfig.getThirdScreenWidth()));
	owner.m2Chart.setLineWidth(5.0f * AppConfig.getThirdScreenWidth());
	owner.m2Chart.setLineColor(ChartUtils.getSkinColorId(activity, "_twozl_bar3"));
	owner.m2Chart.getLabelPaint().setTextSize(30.0f * AppConfig.getThirdScreenWidth());
	owner.m2Chart.setDataSets(owner.m2Points);
	owner.m2Chart.setPointInColor(activity.getResources().getColor(R.color.xk_write));
	// themeMode 1 gives the zero line and every label one text colour. Otherwise only the bar zero
	// line and label paint get a fixed resource colour, and the line charts keep their default
	// label colour.
	if (owner.themeMode == 1) {
	    owner.barChart.getZeroYPaint().setColor(activity.getResources().getColor(R.color.xk_rise_color_text_d));
	    owner.barChart.getLabelPaint().setColor(activity.getResources().getColor(R.color.xk_rise_color_text_d));
	    owner.barChart.setLabelColor(activity.getResources().getColor(R.color.xk_rise_color_text_d));
	    owner.m1Chart.setLabelColor(activity.getResources().getColor(R.color.xk_rise_color_text_d));
	    owner.m2Chart.setLabelColor(activity.getResources().getColor(R.color.xk_rise_color_text_d));
	} else {
	    owner.barChart.getZeroYPaint().setColor(activity.getResources().getColor(2131427384));
	    owner.barChart.getLabelPaint().setColor(activity.getResources().getColor(2131427384));
	}
	// 左轴为金额，右轴为增速
	ChartUtils.setYAxisLabels(activity, owner.maxValue,
		owner.minValue > 0.0 ? 0.8 * owner.minValue : 1.2 * owner.minValue,
		owner.periodIndex, owner.board, false, true, owner.maxRate > 0.0 ? 1.2 * owner.maxRate : 0.8 * owner.maxRate,
		owner.minRate > 0.0 ? 0.8 * owner.minRate : 1.2 * owner.minRate, false, true);
	// Ranges are set before the charts are added. A positive minimum is scaled by 0.8 and a
	// negative one by 1.2, so it always moves down, e.g. minRate 2.0 gives 1.6 and -2.0 gives -2.4.
	// maxRate gets 1.2 (0.8 when negative) and maxValue is used as is. Bars go on axis 0 and both
	// lines on axis 1.
	owner.board.addChart(owner.barChart, 0);
	owner.board.addChart(owner.m1Chart, 1);
	owner.board.addChart(owner.m2Chart, 1);
	// The board becomes visible only after all three charts and both axes are set.
	owner.board.setVisibility(View.VISIBLE);
	owner.board.postInvalidate();
    }
}
