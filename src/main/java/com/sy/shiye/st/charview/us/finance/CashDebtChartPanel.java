/*
 * Builds a combined chart view: an inflated layout holding a hidden board and a legend row of
 * three toggle items, after which the constructor starts AssetDataLoadTask with the raw JSON. The
 * static showChart takes the panel as owner and styles the board. It builds a bar chart and a line
 * chart from values held on the panel (labels, periodIndex, the bar and line bounds, lineDataSets
 * and currency), then makes the board visible. The toggle listeners read and write the toggle
 * fields on this panel and redraw through board.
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
import com.obbenor.compoments.BarChart;
import com.obbenor.compoments.LineChart;
import com.sy.shiye.st.R;
import com.sy.shiye.st.activity.BaseActivity;
import com.sy.shiye.st.charview.chart5.ChartUtils;
import com.sy.shiye.st.util.AppConfig;
import com.sy.shiye.st.util.CommonUtils;

import java.util.List;

// current assets/liabilities and interest coverage combined chart view
public final class CashDebtChartPanel {
    /**
     * Hosts both charts and stays invisible until showChart has added them.
     */
    BaseBoard board;
    String unit;
    private View rootView;
    private LinearLayout toggleContainer;
    TextView sourceText;
    double lineMax;
    double lineMin;
    double barMax;
    double barMin;
    /**
     * Category axis labels, passed to the board styling in showChart.
     */
    List labels;
    /**
     * showChart passes periodIndex + 1 to the board style but periodIndex itself to the y-axis
     * label setup.
     */
    int periodIndex;
    BarChart barChart;
    LineChart lineChart;
    /**
     * CashDebtBarToggleListener flips this between 1 (labels hidden) and 2 (shown). It starts at 2
     * to match showChart enabling labels for bar series 0.
     */
    int barToggle;
    int lineToggle;
    int thirdToggle;
    List lineDataSets;
    int mode;
    
    /**
     * Goes into the left-axis title in parentheses; when it is empty, the title is the plain
     * amount label.
     */
    String currency;

    /**
     * Sets the toggle defaults, builds the views synchronously, then starts the background load.
     * An exception thrown while creating or starting the task is printed, and the board stays
     * hidden.
     */
    public CashDebtChartPanel(BaseActivity activity, String json, Handler handler) {
    	periodIndex = 0;
        currency = "";
        barToggle = 2;
        lineToggle = 1;
        thirdToggle = 1;
        initViews(activity);
        try {
            new AssetDataLoadTask(this, json, activity, handler).execute(new String[0]);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Inflates the layout and adds three legend rows, each pairing a skin colour with a label text
     * and a toggle button. Each row gets its own listener class.
     */
    private void initViews(BaseActivity activity) {
        LayoutInflater inflater = LayoutInflater.from(activity);
        rootView = inflater.inflate(R.layout.finance_newadd_linechart2, null);
        board = (BaseBoard) rootView.findViewById(R.id.board);
        board.setVisibility(View.INVISIBLE);
        toggleContainer = (LinearLayout) rootView.findViewById(R.id.csh_twozl_container_ll);
        sourceText = (TextView) rootView.findViewById(R.id.finance_source);
        if (mode == 1) {
            sourceText.setTextColor(activity.getResources().getColor(R.color.gray));
        }

        // Row i uses the colour key "_twozl_bar" + (i + 1). So i = 2 uses "_twozl_bar3", the same
        // key showChart gives the line chart.
        for (int i = 0; i < 3; i++) {
            View view = inflater.inflate(R.layout.north_finance_bar_item_2, null);
            ImageButton toggle = (ImageButton) view.findViewById(R.id.north_finance_bar_item_img);
            CircleView circleView = (CircleView) view.findViewById(R.id.north_finance_bar_item_color);
            circleView.setColor(ChartUtils.getSkinColorId(activity,"_twozl_bar" + (i + 1)));
            TextView textView = (TextView) view.findViewById(R.id.north_finance_bar_item_text);
            toggle.setFocusable(true);
            toggle.setFocusableInTouchMode(true);
            toggle.requestFocus();
            toggle.requestFocusFromTouch();
            if (mode == 1) {            
                textView.setTextColor(activity.getResources().getColor(R.color.gray));
            }
            // Only the first row starts with the selected image, matching barToggle = 2 and the
            // bar labels switched on in showChart.
            if (i == 0) {
                textView.setText("流动资产(左轴)");
                toggle.setImageResource(R.drawable.finance_selected);
                toggle.setOnTouchListener(new CashDebtBarToggleListener(this, toggle));
            } else {
                if (i == 1) {
                    toggle.setImageResource(R.drawable.finance_selected_not);
                    textView.setText("流动负债(左轴)");
                    toggle.setOnTouchListener(new AssetLabelToggle(this, toggle));
                } else {
                    toggle.setImageResource(R.drawable.finance_selected_not);
                    textView.setText("利息覆盖倍数(右轴)");
                    toggle.setOnTouchListener(new DebtLabelToggle(this, toggle));
                }
            }
            toggleContainer.addView(view);
        }

        toggleContainer.setOnTouchListener(new ConsumeTouchListener3(this));
        ((TextView) rootView.findViewById(R.id.finance_source)).setOnTouchListener(new ConsumeTouchListenerAlt(this));
    }

    public final View getView() {
        return rootView;
    }

    // builds the bar chart (left axis) and line chart (right axis) and shows the board
    static void showChart(CashDebtChartPanel owner, List barData, BaseActivity activity) {
        // The right-axis title is the multiple label; the third title argument is empty.
        ChartUtils.applyThickBoardStyle(activity, owner.board, owner.periodIndex + 1,
                CommonUtils.isEmpty(owner.currency) ? "金额" : "金额(" + owner.currency + ")", "倍数", "", owner.labels);

        owner.barChart = new BarChart();
        owner.barChart.setDatasets(barData);
        // Sizes are multiplied by AppConfig.getThirdScreenWidth(), so at a factor of 1 the label
        // text is 30 and the minimum bar padding 50.
        owner.barChart.getLabelPaint().setTextSize(30 * AppConfig.getThirdScreenWidth());
        owner.barChart.setBarMinPadding(50 * AppConfig.getThirdScreenWidth());
        owner.barChart.setShowLabelByIndex(0, true);
        owner.barChart.getZeroYPaint().setStrokeWidth(5 * AppConfig.getThirdScreenWidth());

        owner.lineChart = new LineChart();
        owner.lineChart.setPointSize((int) (7 * AppConfig.getThirdScreenWidth()));
        owner.lineChart.setLineWidth(5 * AppConfig.getThirdScreenWidth());
        owner.lineChart.setLineColor(ChartUtils.getSkinColorId(activity,"_twozl_bar3"));
        owner.lineChart.getLabelPaint().setTextSize(30 * AppConfig.getThirdScreenWidth());
        owner.lineChart.setDataSets(owner.lineDataSets);
        owner.lineChart.setPointInColor(activity.getResources().getColor(R.color.white));

        // The left top gets headroom away from zero: barMax 200 becomes 210 (×1.05) and barMax
        // -200 becomes -190 (×0.95), with the bottom fixed at 0. On the right, lineMax 10 becomes
        // 12 and -10 becomes -8, while lineMin passes unchanged.
        ChartUtils.setYAxisLabels(activity, owner.barMax > 0 ? 1.05d * owner.barMax : 0.95d * owner.barMax, 0, owner.periodIndex,
                owner.board, true, true, owner.lineMax < 0 ? 0.8d * owner.lineMax : 1.2d * owner.lineMax, owner.lineMin, false, false);
        // In mode 1 the zero line and all labels turn gray; otherwise only the bar zero line and
        // label paint get the other colour resource.
        if (owner.mode == 1) {
            owner.barChart.getZeroYPaint().setColor(activity.getResources().getColor(R.color.gray));
            owner.barChart.getLabelPaint().setColor(activity.getResources().getColor(R.color.gray));
            owner.barChart.setLabelColor(activity.getResources().getColor(R.color.gray));
            owner.lineChart.setLabelColor(activity.getResources().getColor(R.color.gray));
        } else {
            owner.barChart.getZeroYPaint().setColor(activity.getResources().getColor(2131427384));
            owner.barChart.getLabelPaint().setColor(activity.getResources().getColor(2131427384));
        }

        owner.board.addChart(owner.barChart, 0);
        owner.board.addChart(owner.lineChart, 1);
        // The board becomes visible only after both charts are added, and postInvalidate lets the
        // first draw include them.
        owner.board.setVisibility(View.VISIBLE);
        owner.board.postInvalidate();
    }

}
