/*
 * Draws three expense-ratio line charts that share one percentage axis, under a three-item legend.
 * The constructor builds the layout and legend, then starts a RatioTask with the response as its
 * only argument. drawCharts needs a list whose entries 0, 1 and 2 are the point lists for the
 * three series in legend order. It also reads groupCount, labelList and the value extremes from
 * the panel. Each legend button's listener flips one chart's value labels and repaints the board
 * and rootView.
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

public final class ExpenseRatioPanel {

    /**
     * Created in drawCharts. The toggle listeners dereference these charts, so they are null until
     * data has been drawn.
     */
    LineChart researchChart;
    LineChart salesChart;
    LineChart financeChart;
    private LinearLayout legendLayout;
    TextView titleView;
    String unitName;
    BaseBoard board;
    /**
     * Package-private because the toggle listeners repaint it directly.
     */
    View rootView;
    List labelList;
    /**
     * Extremes for the single Y axis. The top is padded by 1.05 in drawCharts.
     */
    double maxValue;
    double minValue;
    /**
     * Number of groups, used unchanged as the axis slot count, with no extra slot.
     */
    int groupCount = 0;
    // Legend toggle states: 2 = labels shown, 1 = labels hidden
    int researchLabelState = 2;
    int salesLabelState = 1;
    int financeLabelState = 1;
    int skinType;

    /**
     * There is no try/catch here, so an exception while starting the task reaches the caller.
     */
    public ExpenseRatioPanel(BaseActivity context, String response, Handler controller) {
        buildLayout(context);
        // The response is passed as element 0 of the execute arguments.
        new RatioTask(this, context, controller).execute(new String[]{response});
    }

    /**
     * Inflates the shared container and hides the board. It then adds three legend items coloured
     * by the same "_linec" keys that drawCharts gives the lines, each with its own toggle
     * listener.
     */
    private void buildLayout(BaseActivity context) {
        LayoutInflater inflater = LayoutInflater.from(context);
        this.rootView = inflater.inflate(R.layout.chart_container_layout, null);
        this.board = (BaseBoard) this.rootView.findViewById(R.id.chart_container_board);
        this.board.setVisibility(View.INVISIBLE);
        this.legendLayout = (LinearLayout) this.rootView.findViewById(R.id.chart_container_tab);
        this.titleView = (TextView) this.rootView.findViewById(R.id.chart_container_title);
        if (this.skinType == 1) {
            this.titleView.setTextColor(context.getResources().getColor(R.color.unit_bg_color));
        }
        for (int i = 0; i < 3; i++) {
            View itemView = inflater.inflate(R.layout.chart_tab_item, null);
            ImageButton toggleButton = (ImageButton) itemView.findViewById(R.id.chart_tab_item_imagebtn);
            ((CircleView) itemView.findViewById(R.id.chart_tab_item_image)).setColor(ChartUtils.getSkinColorId(context, "_linec" + (i + 1)));
            TextView titleText = (TextView) itemView.findViewById(R.id.chart_tab_item_text);
            if (this.skinType == 1) {
                titleText.setTextColor(context.getResources().getColor(R.color.unit_bg_color));
            }
            // Only the research item starts with the "on" image, matching researchLabelState = 2
            // and the setShowLabel(true) call in drawCharts.
            if (i == 0) {
                titleText.setText("研发费用率");
                toggleButton.setImageResource(R.drawable.social_button_2);
                toggleButton.setOnTouchListener(new ResearchRatioToggleListener(this, toggleButton));
            } else if (i == 1) {
                toggleButton.setImageResource(R.drawable.social_button_1);
                titleText.setText("销售管理费率");
                toggleButton.setOnTouchListener(new SalesRatioToggleListener(this, toggleButton));
            } else {
                toggleButton.setImageResource(R.drawable.social_button_1);
                titleText.setText("财务费用率");
                toggleButton.setOnTouchListener(new FinanceRatioToggleListener(this, toggleButton));
            }
            this.legendLayout.addView(itemView);
        }
    }

    public final View getRootView() {
        return this.rootView;
    }

    // Builds the three ratio line charts on the board once the data has been loaded
    static void drawCharts(ExpenseRatioPanel panel, List list, BaseActivity activity) {
        BaseBoard board = panel.board;
        // Unlike the bar panels, no slot is added: 6 periods give 6 axis positions.
        int axisCount = panel.groupCount;
        List labels = panel.labelList;
        ChartUtils.applyDefaultBoardStyle(activity, board, axisCount, "百分比(%)", "", "", labels);
        panel.researchChart = new LineChart();
        // Index 0 is the research series, 1 the sales series and 2 the finance series. The list
        // must have at least three entries or get throws.
        panel.researchChart.setDataSets((List) list.get(0));
        panel.researchChart.setLineWidth(5.0F * AppConfig.getThirdScreenWidth());
        panel.researchChart.setLineColor(ChartUtils.getSkinColorId(activity, "_linec1"));
        // Only the research chart draws the grid, so the grid appears once behind all three lines.
        panel.researchChart.setDisPlayGrid(true);
        panel.researchChart.getGridPaint().setColor(ChartUtils.getSkinColorId(activity, "_one_gridc"));
        panel.researchChart.getGridPaint().setStrokeWidth(2.0F);
        panel.researchChart.setPointSize((int) (7.0F * AppConfig.getThirdScreenWidth()));
        panel.researchChart.setLineWidth(5.0F * AppConfig.getThirdScreenWidth());
        panel.researchChart.setPointInColor(activity.getResources().getColor(2131427361));
        panel.researchChart.getLabelPaint().setTextSize(30.0F * AppConfig.getThirdScreenWidth());
        // Value labels start on for the research line only. The other two stay off until their
        // legend button is tapped.
        panel.researchChart.setShowLabel(true);
        panel.salesChart = new LineChart();
        panel.salesChart.setDataSets((List) list.get(1));
        panel.salesChart.setLineColor(ChartUtils.getSkinColorId(activity, "_linec2"));
        panel.salesChart.setPointSize((int) (7.0F * AppConfig.getThirdScreenWidth()));
        panel.salesChart.setLineWidth(5.0F * AppConfig.getThirdScreenWidth());
        panel.salesChart.setPointInColor(activity.getResources().getColor(2131427361));
        panel.salesChart.getLabelPaint().setTextSize(30.0F * AppConfig.getThirdScreenWidth());
        panel.financeChart = new LineChart();
        panel.financeChart.setDataSets((List) list.get(2));
        // The scaled width set three lines below replaces this fixed 5.0.
        panel.financeChart.setLineWidth(5.0F);
        panel.financeChart.setLineColor(ChartUtils.getSkinColorId(activity, "_linec3"));
        panel.financeChart.setPointSize((int) (7.0F * AppConfig.getThirdScreenWidth()));
        panel.financeChart.setLineWidth(5.0F * AppConfig.getThirdScreenWidth());
        panel.financeChart.setPointInColor(activity.getResources().getColor(2131427361));
        panel.financeChart.getLabelPaint().setTextSize(30.0F * AppConfig.getThirdScreenWidth());
        if (panel.skinType == 1) {
            panel.researchChart.setLabelColor(activity.getResources().getColor(R.color.unit_bg_color));
            panel.salesChart.setLabelColor(activity.getResources().getColor(R.color.unit_bg_color));
            panel.financeChart.setLabelColor(activity.getResources().getColor(R.color.unit_bg_color));
            // With skinType 1 the grid alpha drops to 30 out of 255, so the grid becomes faint.
            panel.researchChart.getGridPaint().setAlpha(30);
        }
        // All three charts are added at index 0, so they share the one percentage axis.
        panel.board.addChart(panel.researchChart, 0);
        panel.board.addChart(panel.salesChart, 0);
        panel.board.addChart(panel.financeChart, 0);
        // The top is 1.05 × maxValue (12 becomes 12.6), with minValue as the bottom. The second
        // axis range is given as 0.0 to 0.0.
        ChartUtils.setYAxisLabels(activity, 1.05 * panel.maxValue, panel.minValue, panel.groupCount, panel.board, true, false,
                0.0, 0.0, false, false);
        panel.board.setVisibility(View.VISIBLE);
        panel.board.postInvalidate();
    }
}
