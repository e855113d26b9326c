/*
 * Builds the money supply panel. It inflates the cpi_panel layout with the chart board hidden,
 * adds three legend entries whose buttons toggle value labels, and starts a FinanceCurrencyTask on
 * the JSON. When parsing finishes, applyData builds an M2 bar chart on the left axis and M1 and M2
 * growth lines on the right axis, sets both axis ranges and only then shows the board. The
 * package-private fields are shared with that task, which writes them while parsing, and with the
 * toggle listeners, which flip the label states and redraw.
 */
package com.sy.shiye.st.charview.chartdata;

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

/**
 * 货币供应量图表视图，包括图表、图例和数据来源 <br>
 */
public final class FinanceReservesView
{
    BaseBoard     board;
    View          view;
    double        maxValue;
    double        minValue;
    /**
     * FinanceCurrencyTask rescales these in place, using the values from
     * ChartUtils.splitAmountWithUnit, before applyData reads them.
     */
    double        maxRatio;
    double        minRatio;
    LineChart     money1LineChart;
    LineChart     money2LineChart;
    BarChart      barChart;
    List          labels;
    List          money1Points;
    List          money2Points;
    String        source;
    /**
     * Number of parsed items; bars and points sit at x = 1 to count, and the board is given count
     * + 1.
     */
    int           count     = 0;
    /**
     * Unit text from the same scaling; when non-empty it is added to the left axis title.
     */
    String        unit      = "";
    int           nightMode;
    private LinearLayout legendLayout;
    /**
     * Label states use 1 for hidden and 2 for shown. The bar starts at 2, matching applyData
     * turning bar labels on. The lines start at 1, but applyData does not set their label
     * visibility, so their first look is the LineChart default.
     */
    int barLabelState = 2;
    int money1LabelState = 1;
    int money2LabelState = 1;

    public FinanceReservesView(BaseActivity baseActivity, String jsonString, Handler handler)
    {
        // The views must exist before the task starts, because onPostExecute and applyData look up
        // the source label, the board and the legend layout.
        setupViews(baseActivity);
        FinanceCurrencyTask task = new FinanceCurrencyTask(FinanceReservesView.this, baseActivity, handler);
        task.execute(jsonString);
    }

    public final View getView()
    {
        return view;
    }

    private void setupViews(BaseActivity baseActivity)
    {
        LayoutInflater inflater = LayoutInflater.from(baseActivity);
        view = inflater.inflate(R.layout.cpi_panel, null);// 容纳所有子view
        board = (BaseBoard) view.findViewById(R.id.base_board);
        board.setVisibility(View.INVISIBLE);
        legendLayout = (LinearLayout) view.findViewById(R.id.cpi_panel_linear_layout_legend);
        // Entry i takes colour _twozl_bar(i + 1), the same colours used for the M2 bars, the M1
        // line and the M2 line, so each legend dot matches its series. The entry order also fixes
        // which listener each button gets.
        for (int i = 0; i < 3; i++)
        {
            View legendItemView = inflater.inflate(R.layout.common_label_item, null);
            ImageButton legendImgButton = (ImageButton) legendItemView.findViewById(R.id.label_image_button_text);
            CircleView circleView = (CircleView) legendItemView.findViewById(R.id.label_circle_view);
            circleView.setColor(ChartUtils.getSkinColorId(baseActivity, "_twozl_bar" + (i + 1)));
            TextView legendTextView = (TextView) legendItemView.findViewById(R.id.label_text_view);
            legendImgButton.setFocusable(true);
            legendImgButton.setFocusableInTouchMode(true);
            legendImgButton.requestFocus();
            legendImgButton.requestFocusFromTouch();
            if (nightMode == 1)
                legendTextView.setTextColor(baseActivity.getResources().getColor(R.color.common_label_right_text_color));
            if (i == 0)
            {
                legendTextView.setText("M2(左轴)");
                legendImgButton.setImageResource(R.drawable.lable_checkbox);
                legendImgButton.setOnTouchListener(new BarLabelToggleListener(FinanceReservesView.this, legendImgButton));
            }
            else if (i == 1)
            {
                legendTextView.setText("M1同比增速(右轴)");
                legendImgButton.setImageResource(R.drawable.lable_checkbox_onclick);
                legendImgButton.setOnTouchListener(new Money1LabelToggleListener(FinanceReservesView.this, legendImgButton));
            }
            else
            {
                legendImgButton.setImageResource(R.drawable.lable_checkbox_onclick);
                legendTextView.setText("M2同比增速(右轴)");
                legendImgButton.setOnTouchListener(new Money2LabelToggleListener(FinanceReservesView.this, legendImgButton));
            }
            legendLayout.addView(legendItemView);
        }
        // Touches on the legend strip outside its buttons, and on the source label, are consumed
        // here so they are not passed up to parent views.
        legendLayout.setOnTouchListener(new LegendTouchConsumer(FinanceReservesView.this));
        TextView tv = (TextView) view.findViewById(R.id.cpi_panel_currency_source_label);
        tv.setOnTouchListener(new TitleTouchConsumer(FinanceReservesView.this));
    }

    /**
     * 根据解析结果绘制M2柱形图和M1、M2同比增速折线
     */
    static void applyData(FinanceReservesView owner, List result, BaseActivity activity)
    {
        BaseBoard board = owner.board;
        // One slot more than the item count, since x positions run from 1 to count.
        int boardCount = owner.count + 1;
        String unitText = "金额";
        if (!CommonUtils.isEmpty(owner.unit))
            unitText = "金额(" + owner.unit + ")";
        ChartUtils.applyThickBoardStyle(activity, board, boardCount, unitText, "百分比", "", owner.labels);
        // 条形图
        owner.barChart = new BarChart();
        owner.barChart.setDatasets(result);
        owner.barChart.getLabelPaint().setTextSize(30.0F * AppConfig.getThirdScreenWidth());
        owner.barChart.setBarMinPadding(20.0F * AppConfig.getThirdScreenWidth());
        // Bar labels start visible, matching the initial barLabelState of 2.
        owner.barChart.setShowLabelByIndex(0, true);
        owner.barChart.setShowZeroY(true);
        owner.barChart.getZeroYPaint().setStrokeWidth(5.0F * AppConfig.getThirdScreenWidth());
        owner.barChart.getZeroYPaint().setColor(activity.getResources().getColor(R.color.xyAxisLineColor));
        /* m1增速 */
        owner.money1LineChart = new LineChart();
        owner.money1LineChart.setPointSize((int) (7.0F * AppConfig.getThirdScreenWidth()));
        owner.money1LineChart.setLineWidth(5.0F * AppConfig.getThirdScreenWidth());
        owner.money1LineChart.setLineColor(ChartUtils.getSkinColorId(activity, "_twozl_bar2"));// 线条
        owner.money1LineChart.getLabelPaint().setTextSize(30.0F * AppConfig.getThirdScreenWidth());
        owner.money1LineChart.setDataSets(owner.money1Points);
        owner.money1LineChart.setPointInColor(activity.getResources().getColor(R.color.titleNormal));// 线上点内部颜色
        /* m2增速 */
        owner.money2LineChart = new LineChart();
        owner.money2LineChart.setPointSize((int) (7.0F * AppConfig.getThirdScreenWidth()));
        owner.money2LineChart.setLineWidth(5.0F * AppConfig.getThirdScreenWidth());
        owner.money2LineChart.setLineColor(ChartUtils.getSkinColorId(activity, "_twozl_bar3"));// 线条
        owner.money2LineChart.getLabelPaint().setTextSize(30.0F * AppConfig.getThirdScreenWidth());
        owner.money2LineChart.setDataSets(owner.money2Points);
        owner.money2LineChart.setPointInColor(activity.getResources().getColor(R.color.titleNormal));
        // Night mode recolours the bar's zero line and labels, both line labels and the legend
        // text. The other branch resets only the bar's zero line and label paint, leaving the line
        // labels at their defaults.
        if (owner.nightMode == 1)
        {
            // 设置零线颜色
            owner.barChart.getZeroYPaint().setColor(activity.getResources().getColor(R.color.common_label_right_text_color));
            // 设置数值颜色
            owner.barChart.getLabelPaint().setColor(activity.getResources().getColor(R.color.common_label_right_text_color));
            owner.barChart.setLabelColor(activity.getResources().getColor(R.color.common_label_right_text_color));
            owner.money1LineChart.setLabelColor(activity.getResources().getColor(R.color.common_label_right_text_color));
            owner.money2LineChart.setLabelColor(activity.getResources().getColor(R.color.common_label_right_text_color));
            // 图例文字颜色
            for (int i = 0; i < owner.legendLayout.getChildCount(); i++)
            {
                TextView legendTextView = (TextView) owner.legendLayout.getChildAt(i).findViewById(R.id.label_text_view);
                legendTextView.setTextColor(activity.getResources().getColor(R.color.common_label_right_text_color));
            }
        }
        else
        {
            owner.barChart.getZeroYPaint().setColor(activity.getResources().getColor(R.color.xyAxisLineColor));
            owner.barChart.getLabelPaint().setColor(activity.getResources().getColor(R.color.xyAxisLineColor));
        }
        // Lower bounds are pushed away from zero: a minimum of 5 becomes 4, and -5 becomes -6.
        // maxValue is raised by a fifth, so 10 becomes 12 and -10 becomes -8. maxRatio is passed
        // unchanged.
        ChartUtils.setYAxisLabels(activity, owner.maxRatio, owner.minRatio > 0.0 ? 0.8 * owner.minRatio : 1.2 * owner.minRatio, owner.count, board, false, true,
                owner.maxValue > 0.0 ? 1.2 * owner.maxValue : 0.8 * owner.maxValue, owner.minValue > 0.0 ? 0.8 * owner.minValue : 1.2 * owner.minValue, false, true);
        // Index 0 puts the bars on the left axis and 1 puts both lines on the right, as the legend
        // text says.
        board.addChart(owner.barChart, 0);// 添加条形图
        board.addChart(owner.money1LineChart, 1);// 加一条线
        board.addChart(owner.money2LineChart, 1);// 加另一条线
        // The board has been hidden since setupViews, so it appears only once it holds data.
        board.setVisibility(View.VISIBLE);// 最后显示view
        board.postInvalidate();// 刷新
    }
}
