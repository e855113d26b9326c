/*
 * Shows two percentage line series on one board, with a two-item legend whose toggles switch each
 * series' value labels. The constructor builds the views with the board hidden, then starts
 * CashDebtLoadTask with the JSON. That task fills source, maxValue, minValue, dataSets and
 * chartIndex on this panel and then calls showChart. showChart creates ebitdaLine and marginLine
 * and reveals the board. EbitdaFirstToggleListener and EbitdaSecondToggleListener flip firstToggle
 * and secondToggle and redraw through board, so they depend on showChart having run.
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

// five-year operating cash flow to debt chart view
public final class EbitdaChartPanel {
    BaseBoard board;
    /**
     * This and minValue are y-axis bounds written on the background thread, before showChart reads
     * them on the UI thread.
     */
    double maxValue;
    /**
     * Holds x-axis text labels, not series; the series arrive as the showChart argument.
     */
    List dataSets;
    LineChart ebitdaLine;
    LineChart marginLine;
    /**
     * 2 means labels shown and 1 hidden. It starts at 2 to match ebitdaLine.setShowLabel(true) in
     * showChart.
     */
    int firstToggle;
    double minValue;
    /**
     * The number of detail entries, used as the x slot count for both the board style and the
     * y-axis labels.
     */
    int chartIndex;
    /**
     * Starts at 1, matching the unselected image on the second legend item.
     */
    int secondToggle;
    private View rootView;
    private LinearLayout toggleContainer;
    TextView sourceText;
    int mode;
    String source;

    public EbitdaChartPanel(BaseActivity activity, String json, Handler handler) {
        chartIndex = 0;
        firstToggle = 2;
        secondToggle = 1;
        // Views exist before the task starts, so onPostExecute can always reach board and
        // sourceText.
        initViews(activity);
        new CashDebtLoadTask(this, activity, handler).execute(new String[]{
            json
        });
    }

    private void initViews(BaseActivity activity) {
        LayoutInflater inflater = LayoutInflater.from(activity);
        rootView = inflater.inflate(R.layout.finance_newadd_linechart2, null);
        board = (BaseBoard) rootView.findViewById(R.id.board);
        toggleContainer = (LinearLayout) rootView.findViewById(R.id.csh_twozl_container_ll);
        sourceText = (TextView) rootView.findViewById(R.id.finance_source);
        if (mode == 1) {
            sourceText.setTextColor(activity.getResources().getColor(R.color.gray));
        }
        board.setVisibility(View.INVISIBLE);

        // The colour keys "_linec1" and "_linec2" are the same keys showChart gives the two lines,
        // so each legend dot matches its line.
        for (int i = 0; i < 2; i++) {
            View view = inflater.inflate(R.layout.north_finance_bar_item_2, null);
            ImageButton toggle = (ImageButton) view.findViewById(R.id.north_finance_bar_item_img);
            CircleView circleView = (CircleView) view.findViewById(R.id.north_finance_bar_item_color);
            circleView.setColor(ChartUtils.getSkinColorId(activity,"_linec" + (i + 1)));
            TextView textView = (TextView) view.findViewById(R.id.north_finance_bar_item_text);
            if (mode == 1) {
                textView.setTextColor(activity.getResources().getColor(R.color.gray));
            }
            toggle.setFocusable(true);
            toggle.setFocusableInTouchMode(true);
            toggle.requestFocus();
            toggle.requestFocusFromTouch();
            if (i == 0) {
                toggle.setImageResource(R.drawable.finance_selected);
                textView.setText("经营现金流/短期债务");
                toggle.setOnTouchListener(new EbitdaFirstToggleListener(this, toggle));
            } else {
                toggle.setImageResource(R.drawable.finance_selected_not);
                textView.setText("经营现金流/总债务");
                toggle.setOnTouchListener(new EbitdaSecondToggleListener(this, toggle));
            }
            toggleContainer.addView(view);
        }

    }

    public final View getView() {
        return rootView;
    }

    // builds both line charts from the loaded data and shows the board
    static void showChart(EbitdaChartPanel owner, List dataSets, BaseActivity activity) {
        ChartUtils.applyThickBoardStyle(activity, owner.board, owner.chartIndex, "百分比(%)", "", "", owner.dataSets);

        owner.ebitdaLine = new LineChart();
        // Index 0 is the operating-cash-to-short-debt series and index 1 the total-debt series, in
        // the order the loader adds them.
        owner.ebitdaLine.setDataSets((List) dataSets.get(0));
        owner.ebitdaLine.setLineColor(ChartUtils.getSkinColorId(activity,"_linec1"));
        owner.ebitdaLine.getLabelPaint().setTextSize(30 * AppConfig.getThirdScreenWidth());
        // Only the first line draws the grid. In mode 1 its alpha drops to 30 of 255.
        owner.ebitdaLine.setDisPlayGrid(true);
        owner.ebitdaLine.getGridPaint().setColor(ChartUtils.getSkinColorId(activity,"_one_gridc"));
        owner.ebitdaLine.getGridPaint().setStrokeWidth(2);
        owner.ebitdaLine.setPointSize((int) (7 * AppConfig.getThirdScreenWidth()));
        owner.ebitdaLine.setLineWidth(5 * AppConfig.getThirdScreenWidth());
        owner.ebitdaLine.setPointInColor(activity.getResources().getColor(R.color.white));
        owner.ebitdaLine.setShowLabel(true);

        owner.marginLine = new LineChart();
        owner.marginLine.setDataSets((List) dataSets.get(1));
        owner.marginLine.setLineColor(ChartUtils.getSkinColorId(activity,"_linec2"));

        owner.marginLine.setPointSize((int) (7 * AppConfig.getThirdScreenWidth()));
        owner.marginLine.setLineWidth(5 * AppConfig.getThirdScreenWidth());
        owner.marginLine.getLabelPaint().setTextSize(30 * AppConfig.getThirdScreenWidth());

        owner.marginLine.setPointInColor(activity.getResources().getColor(R.color.white));
        if (owner.mode == 1) {
            owner.ebitdaLine.setLabelColor(activity.getResources().getColor(R.color.gray));
            owner.marginLine.setLabelColor(activity.getResources().getColor(R.color.gray));
            owner.ebitdaLine.getGridPaint().setAlpha(30);
        }
        // set y-axis labels via utility
        ChartUtils.setYAxisLabels(activity, owner.maxValue * 1.05d, owner.minValue, owner.chartIndex, owner.board, true, false, 0, 0, false, false);

        owner.board.addChart(owner.ebitdaLine, 0);
        owner.board.addChart(owner.marginLine, 0);
        // The board becomes visible only after both lines are added.
        owner.board.setVisibility(View.VISIBLE);
        owner.board.postInvalidate();
    }

}
