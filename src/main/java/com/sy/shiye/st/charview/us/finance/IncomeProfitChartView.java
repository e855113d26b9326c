/*
 * Holds the views and shared state of a revenue and net-profit bar chart. The constructor inflates
 * the layout, builds two legend toggles and starts an IncomeProfitLoadTask, which fills labels,
 * ranges, unit, boardIndex and barChart, then draws the board and makes it visible. The toggle
 * listeners read barChart and the two state fields, so they stay inert until loading succeeds.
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
import com.sy.shiye.st.R;
import com.sy.shiye.st.activity.BaseActivity;
import com.sy.shiye.st.charview.chart5.ChartUtils;

import java.util.List;

/**
 * Income / net profit bar chart (收入 / 净利润).
 * Each legend toggle button shows or hides the value labels of its bar series.
 *
 * <p>Mode 1 labels the bars by year, any other mode by year and quarter.
 */
public final class IncomeProfitChartView {
    TextView titleView;

    /** Title source; displayed on screen */
    String sourceText;

    int incomeState = 2;  // 2 = visible
    int profitState = 1;  // 1 = hidden
    int theme = 0;
    private LinearLayout legendContainer;
    View rootView;
    BaseBoard chartBoard;
    /**
     * Unit label from amount scaling; when empty the Y axis title is plain 金额.
     */
    String unit = "";
    /**
     * Hold the raw range (in millions) first, then the scaled range after the loader divides it.
     */
    double maxValue;
    double minValue;
    int boardIndex = 0;
    List labels;
    /**
     * Null until the loader draws successfully.
     */
    BarChart barChart;

    public IncomeProfitChartView(BaseActivity activity, String json, Handler handler, int mode) {
        initViews(activity);
        // mode is used only by the loader: 1 reads the yjxx_list block and labels by year, any
        // other value reads the quarterly block and labels by year and quarter.
        new IncomeProfitLoadTask(this, mode, activity, handler).execute(new String[]{json});
    }

    public final View getRootView() {
        return rootView;
    }

    private void initViews(BaseActivity activity) {
        LayoutInflater inflater = LayoutInflater.from(activity);
        rootView = inflater.inflate(R.layout.base_viewlayout, null);
        chartBoard = rootView.findViewById(R.id.base_content);
        chartBoard.setVisibility(View.INVISIBLE);
        legendContainer = rootView.findViewById(R.id.base_list);
        titleView = rootView.findViewById(R.id.title);
        if (theme == 1) titleView.setTextColor(activity.getResources().getColor(R.color.usa_chart_title_color_2));

        // Add color legend
        for (int i = 0; i < 2; i++) {
            View legendItem = inflater.inflate(R.layout.viewlayout_view, null);
            ImageButton toggleButton = legendItem.findViewById(R.id.legend_check);

            CircleView colorCircle = legendItem.findViewById(R.id.legend_pic);
            colorCircle.setColor(ChartUtils.getSkinColorId(activity, "_twobar" + (i + 1)));

            TextView label = legendItem.findViewById(R.id.legend_text);
            if (theme == 1) label.setTextColor(activity.getResources().getColor(R.color.usa_chart_title_color_2));
            toggleButton.setFocusable(true);
            toggleButton.setFocusableInTouchMode(true);
            toggleButton.requestFocus();
            toggleButton.requestFocusFromTouch();

            // Legend 0 (收入, _twobar1) matches bar series 0, which holds revenue and whose labels
            // the loader shows from the start; legend 1 (净利润, _twobar2) matches series 1, net
            // income, which starts unlabelled.
            if (i == 0) {
                label.setText("收入");
                toggleButton.setImageResource(R.drawable.usa_toggle_checked);
                toggleButton.setOnTouchListener(new IncomeToggleListener(this, toggleButton));
            } else {
                label.setText("净利润");
                toggleButton.setImageResource(R.drawable.usa_toggle_unchecked);
                toggleButton.setOnTouchListener(new ProfitToggleListener(this, toggleButton));
            }
            legendContainer.addView(legendItem);
        }
    }
}
