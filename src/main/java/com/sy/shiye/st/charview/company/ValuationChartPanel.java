/*
 * Builds the company price-trend panel. The constructor inflates the layout, adds two legend rows
 * with toggle buttons and starts a PriceTrendLoadTask for the given code. drawCharts then creates
 * a percent line and an index line from the first two entries of its list, sets a padded y-axis
 * range from maxValue and minValue, and shows the board. The two touch listeners read and change
 * percentLabelState and indexLabelState and the line charts held here, and they skip the line
 * update while those charts are still null.
 */
package com.sy.shiye.st.charview.company;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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

import java.util.ArrayList;
import java.util.List;

public final class ValuationChartPanel {
    BaseBoard board;
    int colorMode;
    private LinearLayout legendLayout;
    String code;
    double maxValue;
    double minValue;
    View rootView;
    LineChart percentLineChart = null;
    LineChart indexLineChart = null;
    /**
     * Created empty by the constructor and passed to applyDefaultBoardStyle in drawCharts.
     */
    List dataSets = null;
    int chartType = 0;
    /**
     * 2 means labels shown and 1 means hidden. The starting values match the icons initLegend
     * gives the two buttons, bg2 and bg1.
     */
    int percentLabelState = 2;
    int indexLabelState = 1;

    public final View getRootView() {
        return this.rootView;
    }

    /**
     * The views are built before the load task starts, so rootView and board exist once the
     * constructor returns.
     */
    public ValuationChartPanel(BaseActivity activity, String code) {
        initLegend(activity);
        this.dataSets = new ArrayList();
        new PriceTrendLoadTask(this, activity).execute(code);
    }

    private void initLegend(BaseActivity context) {
        LayoutInflater layoutInflater = LayoutInflater.from(context);
        this.rootView = layoutInflater.inflate(R.layout.gv_layout_company_pricetrend, (ViewGroup) null);
        this.board = (BaseBoard) this.rootView.findViewById(R.id.indexChartBoard);
        // The board stays hidden until drawCharts makes it visible.
        this.board.setVisibility(View.INVISIBLE);
        this.legendLayout = (LinearLayout) this.rootView.findViewById(R.id.trendLegendLayout);
        // Row 0 controls the percent line and row 1 the index line. The skin keys _linec1 and
        // _linec2 that color the dots are the same ones drawCharts gives each line.
        for (int index = 0; index < 2; index++) {
            View view = layoutInflater.inflate(R.layout.legend_tri_item, (ViewGroup) null);
            ImageButton iconBtn = (ImageButton) view.findViewById(R.id.iconBtn);
            CircleView circleView = (CircleView) view.findViewById(R.id.iconColor);
            circleView.setColor(ChartUtils.getSkinColorId(context, "_linec" + (index + 1)));
            iconBtn.setFocusable(true);
            iconBtn.setFocusableInTouchMode(true);
            iconBtn.requestFocus();
            iconBtn.requestFocusFromTouch();
            TextView labelText = (TextView) view.findViewById(R.id.labelText);
            if (this.colorMode == 1) {
                labelText.setTextColor(context.getResources().getColor(R.color.black));
            }
            if (index == 0) {
                iconBtn.setImageResource(R.drawable.chartview_legend_right_bg2);
                labelText.setText("当前公司股价走势");
                iconBtn.setOnTouchListener(new PercentToggleTouchListener(this, iconBtn));
            } else if (index == 1) {
                iconBtn.setImageResource(R.drawable.chartview_legend_right_bg1);
                labelText.setText("上证指数走势");
                iconBtn.setOnTouchListener(new IndexToggleTouchListener(this, iconBtn));
            }
            this.legendLayout.addView(view);
        }
    }

    /**
     * Element 0 of list feeds the percent line and element 1 the index line; a missing element
     * gives an empty series. Each call makes new LineChart objects and adds them to the board, and
     * the listeners then act on these new instances.
     */
    static void drawCharts(ValuationChartPanel panel, List list, BaseActivity activity) {
        ChartUtils.applyDefaultBoardStyle(activity, panel.board, panel.chartType, "百分比", "", "", panel.dataSets);
        panel.percentLineChart = new LineChart();
        panel.percentLineChart.setLineColor(ChartUtils.getSkinColorId(activity, "_linec1"));
        panel.percentLineChart.setPointSize((int) (7.0f * AppConfig.getThirdScreenWidth()));
        panel.percentLineChart.setLineWidth(5.0f * AppConfig.getThirdScreenWidth());
        panel.percentLineChart.getLabelPaint().setTextSize(30.0f * AppConfig.getThirdScreenWidth());
        panel.percentLineChart.setDisPlayGrid(true);
        panel.percentLineChart.getGridPaint().setColor(ChartUtils.getSkinColorId(activity, "_one_gridc"));
        panel.percentLineChart.setDataSets(list.size() > 0 ? (List) list.get(0) : new ArrayList());
        panel.percentLineChart.getGridPaint().setStrokeWidth(2.0f * AppConfig.getThirdScreenWidth());
        panel.percentLineChart.setPointInColor(activity.getResources().getColor(2131427361));
        panel.percentLineChart.setShowLabel(true);
        panel.indexLineChart = new LineChart();
        panel.indexLineChart.setPointSize((int) (7.0f * AppConfig.getThirdScreenWidth()));
        panel.indexLineChart.setLineWidth(5.0f * AppConfig.getThirdScreenWidth());
        panel.indexLineChart.setLineColor(ChartUtils.getSkinColorId(activity, "_linec2"));
        panel.indexLineChart.setPointInColor(activity.getResources().getColor(2131427361));
        panel.indexLineChart.getLabelPaint().setTextSize(30.0f * AppConfig.getThirdScreenWidth());
        panel.indexLineChart.setDataSets(list.size() > 1 ? (List) list.get(1) : new ArrayList());
        // The y-axis max is raised and the min lowered by 5% of their magnitudes. For example,
        // max 20 and min 10 give 21 and 9.5, max -2 and min -10 give -1.9 and -10.5.
        panel.board.addChart(panel.percentLineChart, 0);
        panel.board.addChart(panel.indexLineChart, 0);
        // pad the value range by 5% above and below
        ChartUtils.setYAxisLabels(activity, panel.maxValue + 0.05d * Math.abs(panel.maxValue), panel.minValue - 0.05d * Math.abs(panel.minValue), panel.chartType, panel.board, true, false, 0.0d, 0.0d, true, false);
        // The board is shown only after both charts and the y-axis labels are in place.
        panel.board.setVisibility(View.VISIBLE);
        panel.board.postInvalidate();
    }
}
