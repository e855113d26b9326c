/*
 * Builds the income and net profit growth line chart page. initViews inflates the layout, hides
 * the board and adds two legend buttons, then the constructor starts a LineDataTask that parses
 * the cached JSON and later fills this object's package-private fields, adds the two lines and
 * shows the board. The legend buttons' toggle listeners read and flip incomeState and profitState
 * and call into the line charts the task creates. chartType 3 switches the legend text and the
 * data array to quarter-on-quarter figures.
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

import java.util.List;

/**
 * 收入、利润面板
 */
public final class IncomeChartPanel {
    View rootView;
    /**
     * 数据点个数
     */
    int pointCount = 0;
    /**
     * 文字描述
     */
    TextView sourceText;
    /**
     * 收入折线图。利润折线图
     */
    LineChart incomeChart;
    LineChart profitChart;
    int displayMode;
    /**
     * 收入label的状态，利润label的状态
     */
    int incomeState = 2;
    /**
     * Each label state uses 1 for hidden and 2 for shown; incomeState starts at 2 and profitState
     * at 1 to match the selected and unselected icons initViews sets.
     */
    int profitState = 1;
    /**
     * 横坐标标签集合
     */
    List xLabels;
    /**
     * 图表控件
     */
    BaseBoard board;
    /**
     * 存储图表下方相关颜色块与文字的布局
     */
    private LinearLayout legendLayout;
    /**
     * 图表类型：3 时取环比（QoQ）数据
     */
    int chartType;
    /**
     * 折线图Y轴最大值
     */
    double maxValue;
    /**
     * 折线图Y轴最小值
     */
    double minValue;
    /**
     * 图表文字备注
     */
    String sourceNote;

    public IncomeChartPanel(final BaseActivity activity,
                            final String jsonCacheData,
                            Handler pagerIndexHandler,int chartType) {
        // chartType is stored before initViews because the legend text depends on it.
        this.chartType = chartType;
        // Views must exist before the task starts, since its onPostExecute writes into board and
        // sourceText.
        this.initViews(activity);
        // 解析
        new LineDataTask(this, activity, pagerIndexHandler).execute(new String[]{jsonCacheData});
    }

    public final View getRootView() {
        return this.rootView;
    }

    private void initViews(final BaseActivity activity) {
        LayoutInflater inflater = LayoutInflater.from(activity);

        this.rootView = inflater.inflate(R.layout.cv_company_chart_demo, null);
        this.board = (BaseBoard) this.rootView.findViewById(R.id.board_chart);
        this.legendLayout = (LinearLayout) this.rootView.findViewById(R.id.ll_legend);
        board.setVisibility(View.INVISIBLE);// 先隐藏
        this.sourceText = (TextView) rootView.findViewById(R.id.source);
        if (displayMode == 1) {
            sourceText.setTextColor(activity.getResources().getColor(
                    R.color.chart_text_color));
        }

        // Loop index i also picks the skin colour key _linec1 or _linec2, the same keys
        // LineDataTask gives the income and profit lines.
        for (int i = 0; i < 2; i++) {
            final View btnItem = inflater.inflate(R.layout.cv_legend_item_button, null);
            final ImageButton legendLabel = (ImageButton) btnItem.findViewById(R.id.ib_legend_text);
            final CircleView colorCircle = (CircleView) btnItem.findViewById(R.id.circle_color);
            // 设置颜色
            colorCircle.setColor(ChartUtils.getSkinColorId(activity, "_linec" + (i + 1)));
            final TextView labelText = (TextView) btnItem.findViewById(R.id.tv_legend);

            if (this.displayMode == 1)
                labelText.setTextColor(activity.getResources().getColor(R.color.chart_text_color));

            legendLabel.setFocusable(true);
            legendLabel.setFocusableInTouchMode(true);
            legendLabel.requestFocus();
            legendLabel.requestFocusFromTouch();
            // The first button drives the income line and starts selected; the second drives the
            // profit line and starts unselected, with text reading QoQ for chartType 3 and YoY
            // otherwise.
            if (i == 0) {
                legendLabel.setImageResource(R.drawable.line_detail_legend_selected);// 打开
                if (this.chartType == 3)
                    labelText.setText("收入QoQ");
                else
                    labelText.setText("收入YoY");

                legendLabel.setOnTouchListener(new IncomeLabelToggleListener(
                        this, legendLabel));
            } else {
                legendLabel.setImageResource(R.drawable.line_detail_legend_unselected);// 关闭
                if (this.chartType == 3)
                    labelText.setText("净利润QoQ");
                else
                    labelText.setText("净利润YoY");

                legendLabel.setOnTouchListener(new ProfitLabelToggleListener(
                        this, legendLabel));
            }
            // Buttons are appended in loop order, so income's entry precedes profit's in the
            // legend row.
            this.legendLayout.addView(btnItem);
        }
    }
}
