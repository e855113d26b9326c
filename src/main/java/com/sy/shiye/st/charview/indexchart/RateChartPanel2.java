/*
 * Builds a single-series line chart view with a shaded area under the line. The constructor
 * inflates the layout, hides the board, adds one legend item whose text depends on type, and then
 * starts ChartDataLoadTask with the input string. That task fills in the range, labels and point
 * count, then calls drawChart on the UI thread. drawChart configures the LineChart, sets the left
 * axis and shows the board. After that, ToggleLabelTouchListener flips labelState and the chart's
 * label visibility.
 */
package com.sy.shiye.st.charview.indexchart;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.obbenor.chart.BaseBoard;
import com.obbenor.chart.CircleView;
import com.obbenor.compoments.LineChart;
import com.sy.shiye.st.R;
import com.sy.shiye.st.activity.BaseActivity;
import com.sy.shiye.st.charview.chart5.ChartUtils;
import com.sy.shiye.st.util.AppConfig;

import java.util.List;

public final class RateChartPanel2
{

    double maxValue;
    double minValue;
    View rootView;
    int nightMode;
    private LinearLayout legendLayout;
    /**
     * source is filled in by the loader and shown in the title view after drawing.
     */
    String source;
    BaseBoard board;
    LineChart lineChart;
    /**
     * Holds the axis label entries built by the loader, not the plotted points.
     */
    List dataPoints;
    /**
     * labelState 2 means the checked image and visible labels, and 1 means the unchecked image and
     * hidden labels. It starts at 2 to match the duigou_p image and the setShowLabel(true) call in
     * drawChart.
     */
    int labelState;
    private String title;
    int pointCount;
    int type;

    public RateChartPanel2(BaseActivity baseactivity, String s, int i)
    {
        pointCount = 0;
        title = "";
        labelState = 2;
        type = i;
        LayoutInflater layoutinflater = LayoutInflater.from(baseactivity);
        rootView = layoutinflater.inflate(R.layout.finance_chartview, null);
        board = (BaseBoard)rootView.findViewById(0x7f070158);
        board.setVisibility(View.INVISIBLE);
        legendLayout = (LinearLayout)rootView.findViewById(0x7f070157);
        View view = layoutinflater.inflate(R.layout.unify_legend_item, null);
        ImageButton imagebutton = (ImageButton)view.findViewById(0x7f07016f);
        ((CircleView)view.findViewById(0x7f07016d)).setColor(ChartUtils.getSkinColorId(baseactivity, "_linec1"));
        TextView textview = (TextView)view.findViewById(0x7f07016e);
        imagebutton.setImageResource(R.drawable.duigou_p);
        if(nightMode == 1)
            textview.setTextColor(baseactivity.getResources().getColor(0x7f0b0002));
        // type 1 selects the first legend text; any other type selects the second.
        if(this.type == 1)
            textview.setText("\u514B\u5F3A\u6307\u6570");
        else
            textview.setText("\u5404\u9879\u8D37\u6B3E\u540C\u6BD4\u589E\u957F\u7387");
        imagebutton.setOnTouchListener(new ToggleLabelTouchListener(this, imagebutton));
        legendLayout.addView(view);
        // The task is started last, after rootView and board exist, because its result is drawn
        // into them.
        new ChartDataLoadTask(this, baseactivity).execute(new String[] {
            s
        });
    }

    public final View getRootView()
    {
        return rootView;
    }

    /**
     * Reads pointCount, dataPoints, nightMode and the range fields, so it must run after the
     * loader has set them; list holds the line points.
     */
    static void drawChart(RateChartPanel2 panel, List list, BaseActivity activity)
    {
	    BaseBoard baseboard = panel.board;
	    int kk = panel.pointCount;
	    List list1 = panel.dataPoints;
	    int k = panel.nightMode;
	    ChartUtils.applyThickBoardStyle(activity, baseboard, kk, "百分比", "", "", list1);
	
	    panel.lineChart = new LineChart();
	    panel.lineChart.setLineColor(ChartUtils
			.getSkinColorId(activity, "_linec1"));
	    panel.lineChart
		    .setPointSize((int) (7F * AppConfig.getThirdScreenWidth()));
	    panel.lineChart
		    .setLineWidth(5F * AppConfig.getThirdScreenWidth());
	    
	    panel.lineChart.getLabelPaint().setTextSize(
			30F * AppConfig.getThirdScreenWidth());
	    panel.lineChart.setDisPlayGrid(true);
	    panel.lineChart.setDisplayUnderLineShadow(true);
	    panel.lineChart.setAlphaValue(100);
	    panel.lineChart.setUnderLineFromColor(

			ChartUtils.getSkinColorId(activity, "_one_shdowc1"));
	
	    panel.lineChart.setUnderLineToColor(ChartUtils
			.getSkinColorId(activity, "_one_shdowc2"));
	    panel.lineChart.getGridPaint().setColor(
			ChartUtils.getSkinColorId(activity, "_one_gridc"));

	    panel.lineChart.setDataSets(list);
	    panel.lineChart.getGridPaint().setStrokeWidth(
			2F * AppConfig.getThirdScreenWidth());
	    panel.lineChart.setPointInColor(activity.getResources()
			.getColor(0x7f0b0021));
	    panel.lineChart.setShowLabel(true);

	    baseboard.addChart(panel.lineChart, 0);
	    // 设置Y轴范围，上下留出余量
	    double d = 1.2D;
	    double d1 = 0.8D;
	    // Padding: max is always multiplied by 1.2, a min of zero or more by 0.8, and a negative
	    // min by 1.2. For example, max 8 and min 2 become 9.6 and 1.6, while a min of -3 becomes
	    // -3.6.
	    if (panel.minValue < 0.0D) {
		d = 1.2D;
		d1 = 1.2D;
	    }
	    // Only the left axis is used; the secondary range is passed as 0 and 0.
	    ChartUtils.setYAxisLabels(activity,
			panel.maxValue * d,
			panel.minValue * d1,
			panel.pointCount, baseboard,
			true, false, 0.0D, 0.0D,
			true,
			false);
	    if (panel.nightMode == 1) {
		panel.lineChart.setLabelColor(activity
			.getResources().getColor(0x7f0b0002));
		// At night the grid paint alpha is set to 30 out of 255, which leaves the grid faint.
		panel.lineChart.getGridPaint().setAlpha(30);
	    }
	    // The board stays hidden from the constructor until this point.
	    baseboard.setVisibility(View.VISIBLE);
	    baseboard.postInvalidate();
    }
}
