/*
 * Builds a panel with one line chart. It inflates index_chart_panel with the board hidden, adds a
 * single legend entry whose button toggles the line's value labels, and starts a KeqiangLoadTask
 * on the JSON. applyData is the drawing step: it reads the owner's count, labels and value range,
 * builds the shaded line chart with a grid, sets the Y range and then shows the board. labelState
 * uses 1 for hidden and 2 for shown and starts at 2, matching the labels applyData turns on.
 */
package com.sy.shiye.st.charview.chartdata;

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

public final class IndexChartView
{
    BaseBoard  board;
    View       view;
    LineChart  lineChart;
    double     maxValue;
    double     minValue;
    List       labels;
    String     sourceText;
    int        count      = 0;
    int        nightMode;
    int labelState = 2;
    private LinearLayout legendLayout;

    public IndexChartView(BaseActivity baseActivity, String jsonString)
    {
        LayoutInflater lays = LayoutInflater.from(baseActivity);
        view = lays.inflate(R.layout.index_chart_panel, null);
        board = (BaseBoard) view.findViewById(R.id.base_board);
        board.setVisibility(View.INVISIBLE);
        legendLayout = (LinearLayout) view.findViewById(R.id.cpi_panel_linear_layout_legend);
        View legendItemView = lays.inflate(R.layout.common_label_item, null);
        ImageButton legendImgButton = (ImageButton) legendItemView.findViewById(R.id.label_image_button_text);
        CircleView circleView = (CircleView) legendItemView.findViewById(R.id.label_circle_view);
        circleView.setColor(ChartUtils.getSkinColorId(baseActivity, "_linec1"));
        TextView legendTextView = (TextView) legendItemView.findViewById(R.id.label_text_view);
        legendImgButton.setImageResource(R.drawable.lable_checkbox);
        if (nightMode == 1)
            legendTextView.setTextColor(baseActivity.getResources().getColor(R.color.common_label_right_text_color));
        legendTextView.setText("克强指数");
        legendImgButton.setOnTouchListener(new IndexLabelToggleListener(IndexChartView.this, legendImgButton));
        legendLayout.addView(legendItemView);
        KeqiangLoadTask task = new KeqiangLoadTask(IndexChartView.this, baseActivity);
        task.execute(new String[] { jsonString });
    }

    public final View getView()
    {
        return view;
    }

    /**
     * 根据解析结果绘制克强指数折线
     */
    static void applyData(IndexChartView owner, List list, BaseActivity activity)
    {
        BaseBoard board = owner.board;
        // One slot more than the item count, as in FinanceReservesView.
        int boardCount = owner.count + 1;
        ChartUtils.applyThickBoardStyle(activity, board, boardCount, "百分比", "", "", owner.labels);
        owner.lineChart = new LineChart();
        owner.lineChart.setLineColor(ChartUtils.getSkinColorId(activity, "_linec1"));
        owner.lineChart.setPointSize((int) (7.0F * AppConfig.getThirdScreenWidth()));
        owner.lineChart.setLineWidth(5.0F * AppConfig.getThirdScreenWidth());
        owner.lineChart.getLabelPaint().setTextSize(30.0F * AppConfig.getThirdScreenWidth());
        owner.lineChart.setDisPlayGrid(true);
        owner.lineChart.setDisplayUnderLineShadow(true);
        owner.lineChart.setAlphaValue(100);
        owner.lineChart.setUnderLineFromColor(ChartUtils.getSkinColorId(activity, "_one_shdowc1"));
        owner.lineChart.setUnderLineToColor(ChartUtils.getSkinColorId(activity, "_one_shdowc2"));
        owner.lineChart.getGridPaint().setColor(ChartUtils.getSkinColorId(activity, "_one_gridc"));
        owner.lineChart.setDataSets(list);
        owner.lineChart.getGridPaint().setStrokeWidth(2.0F * AppConfig.getThirdScreenWidth());
        owner.lineChart.setPointInColor(activity.getResources().getColor(R.color.titleNormal));
        // Night mode changes the label colour and fades the grid paint to alpha 30.
        if (owner.nightMode == 1)
        {
            owner.lineChart.setLabelColor(activity.getResources().getColor(R.color.common_label_right_text_color));
            owner.lineChart.getGridPaint().setAlpha(30);
        }
        // Labels start shown; IndexLabelToggleListener later flips this and redraws.
        owner.lineChart.setShowLabel(true);
        owner.board.addChart(owner.lineChart, 0);
        // The min is widened away from zero: 5 gives 4 and -5 gives -6. The max is always
        // multiplied by 1.2, so 10 gives 12 and -5 gives -6. The other pair of range arguments is
        // passed as zeros.
        ChartUtils.setYAxisLabels(activity, 1.2 * owner.maxValue, owner.minValue < 0.0 ? 1.2 * owner.minValue : 0.8 * owner.minValue, owner.count, owner.board, true,
                false, 0.0, 0.0, true, false);
        // Shown only after the chart and the axis range are set.
        owner.board.setVisibility(View.VISIBLE);
        owner.board.postInvalidate();
    }
}
