/*
 * Two-line growth-rate chart: the constructor inflates the layout and two legend toggles, then
 * starts a ProfitFetchTask with the JSON and handler. drawChart takes a list whose first two
 * elements are the income and profit data sets, styles the board with labels, adds both lines,
 * sets the Y axis from maxValue and minValue, and only then makes the board visible. labels,
 * maxValue, minValue and boardIndex are read there, so they must be filled before drawChart runs.
 * The legend toggles read incomeChart, profitChart and the two state fields, and change nothing
 * while the charts are null.
 */
package com.sy.shiye.st.charview.us.finance;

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

/**
 * Income and net profit growth-rate line chart.
 *
 * <p>The legend names depend on the type argument:
 * <ul>
 *   <li>type=3 — quarter-over-quarter (QoQ)</li>
 *   <li>any other type — year-over-year (YoY)</li>
 * </ul>
 */
public final class GrowthRateChartView {
    TextView titleView;
    /** Title source; displayed on the chart */
    String sourceText;
    /** Labels of the time axis */
    List labels;

    private LinearLayout legendContainer;
    int incomeState = 2;  // 2 = visible
    int profitState = 1;  // 1 = hidden
    View rootView;
    int boardIndex = 0;
    /**
     * Upper and lower Y-axis values read by drawChart.
     */
    double maxValue;
    double minValue;
    BaseBoard chartBoard;
    LineChart incomeChart;
    LineChart profitChart;
    /**
     * Value 1 switches the title, legend and label colors to the alternate title color and fades
     * the grid.
     */
    int theme = 0;

    int type;

    /**
     * Constructor.
     *
     * @param activity BaseActivity instance
     * @param json raw JSON response
     * @param handler callback handler
     * @param type 3=quarter-over-quarter, otherwise year-over-year
     */
    public GrowthRateChartView(BaseActivity activity, String json, Handler handler, int type) {
        // type must be set before initViews, which reads it to choose the legend texts.
        this.type = type;
        initViews(activity);
        // Loading starts at once; until drawChart runs the root view shows an invisible board.
        new ProfitFetchTask(this, activity, handler).execute(new String[]{json});
    }

    public final View getRootView() {
        return rootView;
    }

    private void initViews(BaseActivity activity) {
        LayoutInflater inflater = LayoutInflater.from(activity);
        rootView = inflater.inflate(R.layout.base_viewlayout, null);
        chartBoard = rootView.findViewById(R.id.base_content);
        legendContainer = rootView.findViewById(R.id.base_list);
        chartBoard.setVisibility(View.INVISIBLE);
        titleView = rootView.findViewById(R.id.title);
        if (theme == 1) titleView.setTextColor(activity.getResources().getColor(R.color.usa_chart_title_color_2));

        // Two legend items: index 0 is income (checked, matching incomeState 2) and index 1 is net
        // profit (unchecked, matching profitState 1); their _linec1 and _linec2 colors match the
        // line colors set in drawChart.
        for (int i = 0; i < 2; i++) {
            View legendItem = inflater.inflate(R.layout.viewlayout_view, null);
            ImageButton toggleButton = legendItem.findViewById(R.id.legend_check);

            CircleView colorCircle = legendItem.findViewById(R.id.legend_pic);
            colorCircle.setColor(ChartUtils.getSkinColorId(activity, "_linec" + (i + 1)));

            TextView label = legendItem.findViewById(R.id.legend_text);
            if (theme == 1) label.setTextColor(activity.getResources().getColor(R.color.usa_chart_title_color_2));
            toggleButton.setFocusable(true);
            toggleButton.setFocusableInTouchMode(true);
            toggleButton.requestFocus();
            toggleButton.requestFocusFromTouch();

            if (i == 0) {
                toggleButton.setImageResource(R.drawable.usa_toggle_checked);
                if (type == 3) {
                    label.setText("收入QoQ");
                } else {
                    label.setText("收入YoY");
                }
                toggleButton.setOnTouchListener(new GrowthRateIncomeToggleListener(this, toggleButton));
            } else {
                toggleButton.setImageResource(R.drawable.usa_toggle_unchecked);
                if (type == 3) {
                    label.setText("净利润QoQ");
                } else {
                    label.setText("净利润YoY");
                }
                toggleButton.setOnTouchListener(new GrowthRateProfitToggleListener(this, toggleButton));
            }
            legendContainer.addView(legendItem);
        }
    }

    // Builds both growth-rate lines from the loaded data sets and shows the board
    static void drawChart(GrowthRateChartView view, List list, BaseActivity activity) {
        // The axis title is "百分比(%)"; view.labels supplies the time axis, so it must already be
        // filled.
        ChartUtils.applyThickBoardStyle(activity, view.chartBoard, view.boardIndex, "百分比(%)", "", "", view.labels);
        view.incomeChart = new LineChart();
        // list.get(0) is the income set and list.get(1) the profit set; a list with fewer than two
        // elements throws here.
        view.incomeChart.setDataSets((List) list.get(0));
        view.incomeChart.setLineWidth(5.0f * AppConfig.getThirdScreenWidth());
        view.incomeChart.setLineColor(ChartUtils.getSkinColorId(activity, "_linec1"));
        view.incomeChart.setDisPlayGrid(true);
        view.incomeChart.getGridPaint().setColor(ChartUtils.getSkinColorId(activity, "_one_gridc"));
        view.incomeChart.getGridPaint().setStrokeWidth(2.0f);
        view.incomeChart.setPointSize((int) (7.0f * AppConfig.getThirdScreenWidth()));
        view.incomeChart.setLineWidth(5.0f * AppConfig.getThirdScreenWidth());
        view.incomeChart.setPointInColor(activity.getResources().getColor(2131427361));
        view.incomeChart.getLabelPaint().setTextSize(30.0f * AppConfig.getThirdScreenWidth());
        // Only the income line starts with labels shown, matching incomeState 2, and only it draws
        // the grid.
        view.incomeChart.setShowLabel(true);

        view.profitChart = new LineChart();
        view.profitChart.setDataSets((List) list.get(1));
        view.profitChart.setLineColor(ChartUtils.getSkinColorId(activity, "_linec2"));
        view.profitChart.setPointSize((int) (7.0f * AppConfig.getThirdScreenWidth()));
        view.profitChart.setLineWidth(5.0f * AppConfig.getThirdScreenWidth());
        view.profitChart.getLabelPaint().setTextSize(30.0f * AppConfig.getThirdScreenWidth());
        view.profitChart.setPointInColor(activity.getResources().getColor(2131427361));

        if (view.theme == 1) {
            view.incomeChart.setLabelColor(activity.getResources().getColor(R.color.usa_chart_title_color_2));
            view.profitChart.setLabelColor(activity.getResources().getColor(R.color.usa_chart_title_color_2));
            // Grid alpha 30 out of 255 on theme 1.
            view.incomeChart.getGridPaint().setAlpha(30);
        }

        // Both lines are added at index 0 before the board becomes visible.
        view.chartBoard.addChart(view.incomeChart, 0);
        view.chartBoard.addChart(view.profitChart, 0);
        // The top of the axis gets 5% headroom: a max of 40 becomes 42.0, while the min is used as
        // is.
        ChartUtils.setYAxisLabels(activity, 1.05d * view.maxValue, view.minValue, view.boardIndex,
            view.chartBoard, true, false, 0.0d, 0.0d, false, false);
        view.chartBoard.setVisibility(View.VISIBLE);
        view.chartBoard.postInvalidate();
    }
}
