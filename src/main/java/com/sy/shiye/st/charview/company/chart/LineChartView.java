/*
 * Builds a view with two line series on one board and a legend of two check buttons, one per
 * series. The constructor inflates the layout and legend with the board hidden, then hands a
 * single string to a CashFlowDataLoader. bindChartData turns two point lists plus the fields
 * maxValue, minValue, mode2, points and style into two LineCharts and shows the board. It reads
 * those package-private fields directly, so they must be set before it runs.
 */
package com.sy.shiye.st.charview.company.chart;

import android.os.Handler;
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

public final  class LineChartView {
    BaseBoard board;
    private View view;
    double maxValue;
    double minValue;
    /**
     * Passed to the board style and the axis setup in the same position where BarLineDataTask
     * passes barCount.
     */
    int mode2 = 0;
    List points;
    private LinearLayout legendLayout;
    LineChart lineChart;
    LineChart secondLineChart;
    TextView titleView;
    /**
     * The start values 2 and 1 pair with the checked image on the first legend button and the
     * unchecked image on the second, the same convention BarLineChartView uses.
     */
    int toggleOne = 2;
    int toggleTwo = 1;
    String unit;
    int style;

    public LineChartView(BaseActivity context, String url, Handler mHandler ) {

        initViews(context);
        
        // The whole string goes to the loader as its single parameter, unlike BarLineChartView,
        // which splits its string on "@".
        new CashFlowDataLoader(this, context,mHandler).execute(new String[]{url});
        
    }
   

    public final View getView() {
        return this.view;
    }

    private void initViews(BaseActivity ctx) {
        LayoutInflater inflater = LayoutInflater.from(ctx);
        this.view = inflater.inflate(R.layout.finance_chartview, null);
        this.board = (BaseBoard) this.view.findViewById(2131165528);
        this.legendLayout = (LinearLayout) this.view.findViewById(2131165527);
        this.titleView = (TextView) this.view.findViewById(2131165342);
        if (this.style == 1) {
            this.titleView.setTextColor(ctx.getResources().getColor(2131427330));
        }
        this.board.setVisibility(View.INVISIBLE);
        int i = 0;
        while (i < 2) {
        	View legendItem = inflater.inflate(R.layout.unify_legend_item, null);
        	ImageButton btn = (ImageButton) legendItem.findViewById(2131165551);
            CircleView circle = (CircleView) legendItem.findViewById(2131165549);
            // The legend dots use the same skin keys, "_linec1" and "_linec2", as the two lines
            // built in bindChartData.
            circle.setColor(ChartUtils.getSkinColorId(ctx, "_linec"+(i+1)));
            
            TextView text = (TextView) legendItem.findViewById(2131165550);
            if (this.style == 1) {
                text.setTextColor(ctx.getResources().getColor(2131427330));
            }
            btn.setFocusable(true);
            btn.setFocusableInTouchMode(true);
            btn.requestFocus();
            btn.requestFocusFromTouch();
            if (i == 0) {
                btn.setImageResource(R.drawable.duigou_p);
                text.setText("经营活动现金流/短期债务");
                btn.setOnTouchListener(new CashFlowToggleListener(this, btn));
            } else {
                btn.setImageResource(R.drawable.duigou);
                text.setText("经营活动现金流/总债务");
                btn.setOnTouchListener(new CashDebtToggleListener(this, btn));
            }
            this.legendLayout.addView(legendItem);
            i++;
        }
    }

    // Builds both line charts from the loaded series and shows the board
    static void bindChartData(LineChartView chartView, List list, BaseActivity activity) {
        // points takes the place where BarLineDataTask passes its x labels.
        ChartUtils.applyThickBoardStyle(activity, chartView.board, chartView.mode2, "百分比", "", "", chartView.points);
        chartView.lineChart = new LineChart();
        // list must hold at least two entries: index 0 is the first line and index 1 the second.
        chartView.lineChart.setDataSets((List) list.get(0));
        chartView.lineChart.setLineColor(ChartUtils.getSkinColorId(activity, "_linec1"));
        chartView.lineChart.getLabelPaint().setTextSize(AppConfig.getThirdScreenWidth() * 30.0f);
        // Only the first chart draws the grid, so it appears once.
        chartView.lineChart.setDisPlayGrid(true);
        chartView.lineChart.getGridPaint().setColor(ChartUtils.getSkinColorId(activity, "_one_gridc"));
        chartView.lineChart.getGridPaint().setStrokeWidth(2.0f);
        chartView.lineChart.setPointSize((int) (AppConfig.getThirdScreenWidth() * 7.0f));
        chartView.lineChart.setLineWidth(AppConfig.getThirdScreenWidth() * 5.0f);
        chartView.lineChart.setPointInColor(activity.getResources().getColor(2131427361));
        chartView.lineChart.setShowLabel(true);
        chartView.secondLineChart = new LineChart();
        chartView.secondLineChart.setDataSets((List) list.get(1));
        chartView.secondLineChart.setLineColor(ChartUtils.getSkinColorId(activity, "_linec2"));
        chartView.secondLineChart.setPointSize((int) (AppConfig.getThirdScreenWidth() * 7.0f));
        chartView.secondLineChart.setLineWidth(AppConfig.getThirdScreenWidth() * 5.0f);
        chartView.secondLineChart.getLabelPaint().setTextSize(AppConfig.getThirdScreenWidth() * 30.0f);
        chartView.secondLineChart.setPointInColor(activity.getResources().getColor(2131427361));
        if (chartView.style == 1) {
            chartView.lineChart.setLabelColor(activity.getResources().getColor(2131427330));
            chartView.secondLineChart.setLabelColor(activity.getResources().getColor(2131427330));
            // With style 1 the grid is drawn at alpha 30 out of 255.
            chartView.lineChart.getGridPaint().setAlpha(30);
        }
        // maxValue and minValue are fractions scaled to percent: a maxValue of 0.4 gives an axis
        // top of 40.
        ChartUtils.setYAxisLabels(activity, chartView.maxValue * 100.0d, chartView.minValue * 100.0d, chartView.mode2, chartView.board, true, false, 0.0d, 0.0d, true, false);
        chartView.board.addChart(chartView.lineChart, 0);
        // Both lines go in slot 0, unlike BarLineDataTask, which puts its second series in slot 1.
        chartView.board.addChart(chartView.secondLineChart, 0);
        chartView.board.setVisibility(View.VISIBLE);
        chartView.board.postInvalidate();
    }
}
