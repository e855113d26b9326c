/*
 * Builds a two-series chart panel that shares one board: a bar chart of retail totals on the left
 * axis and a growth-rate line on the right axis. The constructor inflates the layout and the
 * legend with the board still invisible, then starts CommodityTotalTask with the JSON. That task
 * fills the package-private fields (bounds, unit, labels, points, source) and calls showChart,
 * which creates both charts, sets both axes and makes the board visible. The two legend toggle
 * listeners read and write barState and lineState and redraw through board, so they need barChart
 * and lineChart to exist first.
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

public final class DualChartPanel {

    View view;
    BarChart barChart;
    /**
     * Left-axis bounds: the task first stores the raw JSON values, then replaces them with the
     * scaled values from splitAmountWithUnit.
     */
    double maxValue;
    double minValue;
    /**
     * Right-axis bounds, kept in the rates' own units and never scaled.
     */
    double maxRatioValue;
    double minRatioValue;
    String source;
    /**
     * Line points and x-axis labels, one of each per period, both filled by the task.
     */
    List points;
    List labels;
    String unit;
    /**
     * Number of periods; showChart gives the board one more column than this.
     */
    int dataCount = 0;
    BaseBoard board;
    LineChart lineChart;
    /**
     * For barState and lineState, 1 means the series' value labels are hidden and 2 means they are
     * shown. Bars start at 2 and the line starts at 1.
     */
    int barState;
    int lineState;
    /**
     * A value of 1 switches legend, label and source text to the day text colour.
     */
    int theme;
    private LinearLayout legendLayout;

    public DualChartPanel(BaseActivity activity, String jsonData, Handler handler) {
        this.unit = "";
        // These starting states must agree with the arrow images set in initViews and with the bar
        // labels that showChart turns on.
        this.barState = 2;
        this.lineState = 1;
        this.initViews(activity);
        // The task runs asynchronously, so until showChart runs, getView returns the layout with
        // an invisible board.
        new CommodityTotalTask(this, activity, handler).execute(new String[]{jsonData});
    }

    private void initViews(BaseActivity activity) {
        LayoutInflater inflater = LayoutInflater.from(activity);
        view = inflater.inflate(R.layout.panel_over_years_compares, null);
        board = ((BaseBoard) view.findViewById(R.id.mb_board));
        board.setVisibility(View.INVISIBLE);
        legendLayout = ((LinearLayout) view.findViewById(R.id.ll_legendPanel));

        // Two legend entries: index 0 for the bars and index 1 for the line. Their colours come
        // from the skin keys _onezl_bar1 and _onezl_bar2, the same keys the bars and the line are
        // drawn with.
        for (int i = 0; i < 2; i++) {
            View item = inflater.inflate(R.layout.left_arrowed_legend_item, null);
            ImageButton toggle = (ImageButton) item.findViewById(R.id.ib_toggle);
            CircleView circle = (CircleView) item.findViewById(R.id.tv_keyBar);
            circle.setColor(ChartUtils.getSkinColorId(activity, "_onezl_bar" + (i + 1)));
            TextView lineLabel = (TextView) item.findViewById(R.id.tv_itemdesc);
            toggle.setFocusable(true);
            toggle.setFocusableInTouchMode(true);
            toggle.requestFocus();
            toggle.requestFocusFromTouch();
            if (this.theme == 1) {
                lineLabel.setTextColor(activity.getResources().getColor(R.color.text_color_day));
            }

            if (i == 0) {
                lineLabel.setText("商品零售总额(左轴)");
                toggle.setImageResource(R.drawable.legend_arrow_dir_up);
                toggle.setOnTouchListener(new BarToggleListener(this, toggle));
            } else {
                toggle.setImageResource(R.drawable.legend_arrow_dir_right);
                lineLabel.setText("商品零售总额同比增速(右轴)");
                toggle.setOnTouchListener(new LineToggleListener(this, toggle));
            }

            legendLayout.addView(item);
        }

        // Consumes touches on the legend container itself so that they go no further.
        legendLayout.setOnTouchListener(new ConsumeTouchListener2(this));
    }

    /** Builds the bar chart (left axis) and the line chart (right axis) and shows them on the board. */
    static void showChart(DualChartPanel panel, List bars, BaseActivity activity) {
        BaseBoard board = panel.board;
        // One extra column lets positions 1 through dataCount all fit; for example, 12 periods
        // give 13 columns.
        int columnCount = panel.dataCount + 1;
        String leftTitle = "";
        // The unit is added to the fixed left-axis title in parentheses only when the task
        // produced a non-empty unit.
        if (CommonUtils.isEmpty(panel.unit)) {
            leftTitle = "金额";
        } else {
            leftTitle = "金额(" + panel.unit + ")";
        }

        String rightTitle = "百分比";
        String bottomTitle = "";
        ChartUtils.applyThickBoardStyle(activity, board, columnCount, leftTitle, rightTitle, bottomTitle, panel.labels);
        panel.barChart = new BarChart();
        panel.barChart.setDatasets(bars);
        // Text sizes, padding and stroke widths are multiples of AppConfig.getThirdScreenWidth(),
        // so they scale with the screen.
        panel.barChart.getLabelPaint().setTextSize(AppConfig.getThirdScreenWidth() * 30.0F);
        panel.barChart.setBarMinPadding(20.0F * AppConfig.getThirdScreenWidth());
        panel.barChart.setShowLabelByIndex(0, true);
        panel.barChart.setShowZeroY(true);
        panel.barChart.getZeroYPaint().setStrokeWidth(5.0F * AppConfig.getThirdScreenWidth());
        panel.barChart.getZeroYPaint().setColor(activity.getResources().getColor(R.color.keep_digital_two));
        panel.lineChart = new LineChart();
        panel.lineChart.setPointSize((int) (7.0F * AppConfig.getThirdScreenWidth()));
        panel.lineChart.setLineWidth(5.0F * AppConfig.getThirdScreenWidth());
        panel.lineChart.setLineColor(ChartUtils.getSkinColorId(activity, "_onezl_bar2"));
        panel.lineChart.getLabelPaint().setTextSize(AppConfig.getThirdScreenWidth() * 30.0F);
        if (panel.theme == 1) {
            panel.barChart.getZeroYPaint().setColor(activity.getResources().getColor(R.color.text_color_day));
            panel.barChart.getLabelPaint().setColor(activity.getResources().getColor(R.color.text_color_day));
            panel.barChart.setLabelColor(activity.getResources().getColor(R.color.text_color_day));
            panel.lineChart.setLabelColor(activity.getResources().getColor(R.color.text_color_day));
        } else {
            panel.barChart.getZeroYPaint().setColor(activity.getResources().getColor(R.color.keep_digital_two));
            panel.barChart.getLabelPaint().setColor(activity.getResources().getColor(R.color.keep_digital_two));
        }

        panel.lineChart.setDataSets(panel.points);
        panel.lineChart.setPointInColor(activity.getResources().getColor(R.color.point_center));
        double leftTopValue;
        double leftBottomValue;
        // A positive minimum is lowered by 20%, and a non-positive one is multiplied by 1.2, which
        // lowers a negative one too: 50 gives 40, and -10 gives -12. The top is always multiplied
        // by 1.2, so 100 gives 120.
        if (panel.minValue > 0) {
            leftBottomValue = 0.8 * panel.minValue;
        } else {
            leftBottomValue = 1.2 * panel.minValue;
        }
        leftTopValue = 1.2 * panel.maxValue;
        // The ratio axis uses the same padding, applied to the unscaled rates, except that a
        // negative top is raised too: -10 gives -8.
        double rightTopValue = panel.maxRatioValue > 0 ? 1.2 * panel.maxRatioValue : 0.8 * panel.maxRatioValue;
        double rightBottomValue;
        if (panel.minRatioValue > 0) {
            rightBottomValue = 0.8 * panel.minRatioValue;
        } else {
            rightBottomValue = 1.2 * panel.minRatioValue;
        }

        ChartUtils.setYAxisLabels(activity, leftTopValue, leftBottomValue, panel.dataCount, panel.board, false, true, rightTopValue, rightBottomValue, false, true);
        panel.board.addChart(panel.barChart, 0);
        panel.board.addChart(panel.lineChart, 1);
        // The board becomes visible only after both charts are added and both axes are set.
        panel.board.setVisibility(View.VISIBLE);
        panel.board.postInvalidate();
    }

    public final View getView() {
        return this.view;
    }
}
