/*
 * Builds a view that holds a chart board and two legend switches, then starts BankDataTask to
 * parse the JSON and fill this panel. The package-private fields are shared state: the task writes
 * the ranges, unit, source, x labels, points and both charts, and the toggle listeners read and
 * flip barState and lineState before redrawing chartBoard. getView returns the root for callers to
 * place in their layout. The board stays invisible until the task has attached both charts.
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

import java.util.List;

public final class BankChartPanel {
    BaseBoard chartBoard;
    int dataCount = 0;
    private LinearLayout buttonContainer;
    BarChart barChart;
    /**
     * Label state of the bar series: 2 means shown and 1 means hidden. It starts at 2 to match the
     * checked first switch.
     */
    int barState = 2;
    LineChart lineChart;
    /**
     * Same coding for the line series. It starts at 1, matching the unchecked second switch.
     */
    int lineState = 1;
    double maxRatio;
    double maxValue;
    double minRatio;
    double minValue;
    List points;
    View rootView;
    String source;
    int themeMode;
    String unit = "";
    List xLabels;

    /**
     * The views are created before the task starts, so chartBoard and rootView already exist when
     * the task's onPostExecute writes to them.
     */
    public BankChartPanel(BaseActivity activity, String jsonData, Handler handler) {
        initViews(activity);
        new BankDataTask(this, activity, handler).execute(new String[] { jsonData });
    }

    private void initViews(BaseActivity activity) {
        LayoutInflater inflater = LayoutInflater.from(activity);
        rootView = inflater.inflate(R.layout.layout_index_chart, null);
        chartBoard = (BaseBoard) rootView.findViewById(R.id.chart);
        // BankDataTask makes it VISIBLE after adding both charts.
        chartBoard.setVisibility(View.INVISIBLE);
        buttonContainer = (LinearLayout) rootView.findViewById(R.id.layout_buttons);
        // Builds two switch items. Item 0 controls the left-axis bar series and item 1 the
        // right-axis line series. The legend dots take the skin keys "_twozl_bar1" and
        // "_twozl_bar2", the same keys BankDataTask uses for the bars and the line.
        for (int i = 0; i < 2; i++) {
            View buttonItem = inflater.inflate(R.layout.layout_chart_switch_item, null);
            ImageButton btn = (ImageButton) buttonItem.findViewById(R.id.btn);
            ((CircleView) buttonItem.findViewById(R.id.circleview)).setColor(ChartUtils.getSkinColorId(activity, "_twozl_bar" + (i + 1)));
            TextView tv_txt = (TextView) buttonItem.findViewById(R.id.tv_txt);
            btn.setFocusable(true);
            btn.setFocusableInTouchMode(true);
            btn.requestFocus();
            btn.requestFocusFromTouch();
            // With themeMode 1 the legend text uses the txt_common_0 colour. Otherwise it keeps
            // the layout's colour.
            if (themeMode == 1) {
                tv_txt.setTextColor(activity.getResources().getColor(R.color.txt_common_0));
            }

            if (i == 0) {
                tv_txt.setText("银行间同业拆借加权平均利率(左轴)");
                btn.setImageResource(R.drawable.toogle_switch_check);
                btn.setOnTouchListener(new BankBarToggleListener(this, btn));
            } else {
                btn.setImageResource(R.drawable.toogle_switch_uncheck);
                tv_txt.setText("银行间同业拆借成交量(右轴)");
                btn.setOnTouchListener(new BankLineToggleListener(this, btn));
            }

            buttonContainer.addView(buttonItem);
        }

        // These listeners return true for every event, so touches on the button container and on
        // the source text are consumed there and do nothing.
        buttonContainer.setOnTouchListener(new BankChartTouchListener(this));
        ((TextView) rootView.findViewById(R.id.tv_chart_source)).setOnTouchListener(new BankTitleTouchListener(this));
    }

    public final View getView() {
        return this.rootView;
    }
}
