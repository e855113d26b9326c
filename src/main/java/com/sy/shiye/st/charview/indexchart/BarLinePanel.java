/*
 * Builds a combined bar-and-line chart view. The constructor inflates the layout, hides the board,
 * adds two toggleable legend items and starts BarDataLoadTask with the input string. Once data is
 * loaded, the static drawChart styles the board, creates the bar chart from the passed datasets
 * and the line chart from lineData, sets both Y axes from the range fields and shows the board.
 * The legend toggle listeners flip barState and lineState and change label visibility on the
 * charts that drawChart creates, so they must cope with those charts still being null. The type
 * value picks the pair of legend texts and the left-axis unit.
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

import java.util.List;

public final class BarLinePanel
{
    /**
     * barChart and lineChart stay null until drawChart runs, which is why both toggle listeners
     * check for null before touching them.
     */
    BarChart barChart;
    LineChart lineChart;
    /**
     * maxValue and minValue drive the left axis, and secondaryMax and secondaryMin drive the right
     * axis; drawChart pads each of them before use.
     */
    double maxValue;
    double minValue;
    List labels;
    View rootView;
    int nightMode;
    double secondaryMax;
    double secondaryMin;
    List lineData;
    String unit;
    BaseBoard board;
    /**
     * barState 2 pairs with the duigou_p image and visible bar labels, and 1 pairs with duigou and
     * hidden labels; lineState uses the same 1 and 2 pairing for the line's labels.
     */
    int barState;
    int lineState;
    private LinearLayout legendLayout;
    /**
     * drawChart styles the board with pointCount + 1 slots and passes pointCount to the axis
     * setup.
     */
    int pointCount = 0;
    int type;

    public BarLinePanel(BaseActivity baseactivity, String s, Handler handler, int i)
    {
        // The starting states match the images that initView sets: the bar item starts checked (2)
        // and the line item starts unchecked (1).
        pointCount = 0;
        barState = 2;
        lineState = 1;
        type = i;
        // The views are built before the task starts, since the loaded data is drawn into board.
        initView(baseactivity);
        new BarDataLoadTask(this, baseactivity, handler).execute(new String[] {
            s
        });
    }

    public final View getRootView()
    {
        return rootView;
    }

    private void initView(BaseActivity baseactivity)
    {
        LayoutInflater layoutinflater = LayoutInflater.from(baseactivity);
        rootView = layoutinflater.inflate(R.layout.finance_chartview, null);
        board = (BaseBoard)rootView.findViewById(0x7f070158);
        board.setVisibility(View.INVISIBLE);
        legendLayout = (LinearLayout)rootView.findViewById(0x7f070157);
        // The loop builds exactly two legend items, index 0 for the bars and 1 for the line. At i
        // == 2 it installs the touch-consuming listeners on the legend strip and the title view,
        // then returns.
        for(int i = 0; true; i++)
        {
            if(i >= 2)
            {
                legendLayout.setOnTouchListener(new ConsumeTouchListener(this));
                ((TextView)rootView.findViewById(0x7f07009e)).setOnTouchListener(new TitleConsumeTouchListener(this));
                return;
            }
            // Dot colours come from the skin keys _onezl_bar1 and _onezl_bar2; the second is the
            // same key drawChart uses for the line colour, so the legend dot matches the drawn
            // line.
            View view = layoutinflater.inflate(R.layout.unify_legend_item, null);
            ImageButton imagebutton = (ImageButton)view.findViewById(0x7f07016f);
            ((CircleView)view.findViewById(0x7f07016d)).setColor(ChartUtils.getSkinColorId(baseactivity, (new StringBuilder("_onezl_bar")).append(i + 1).toString()));
            TextView textview = (TextView)view.findViewById(0x7f07016e);
            imagebutton.setFocusable(true);
            imagebutton.setFocusableInTouchMode(true);
            imagebutton.requestFocus();
            imagebutton.requestFocusFromTouch();
            if(nightMode == 1)
                textview.setTextColor(baseactivity.getResources().getColor(0x7f0b0002));
            if(i == 0)
            {
                // type 3 selects the first text of each pair here and the first unit string in
                // drawChart; any other type uses the second.
                if(type == 3)
                    textview.setText("\u53D1\u7535\u91CF(\u5DE6\u8F74)");
                else
                    textview.setText("\u94C1\u8DEF\u8D27\u8FD0\u91CF(\u5DE6\u8F74)");
                imagebutton.setImageResource(R.drawable.duigou_p);
                imagebutton.setOnTouchListener(new BarToggleTouchListener(this, imagebutton));
            } else
            {
                imagebutton.setImageResource(R.drawable.duigou);
                if(type == 3)
                    textview.setText("\u53D1\u7535\u91CF\u540C\u6BD4\u589E\u957F\u7387(\u53F3\u8F74)");
                else
                    textview.setText("\u94C1\u8DEF\u8D27\u8FD0\u91CF\u540C\u6BD4\u589E\u957F\u7387(\u53F3\u8F74)");
                imagebutton.setOnTouchListener(new LineToggleTouchListener(this, imagebutton));
            }
            legendLayout.addView(view);
        }
    }

    /**
     * Reads labels, lineData, pointCount, nightMode and the range fields, so it must run after the
     * loader has set them; list supplies the bar datasets.
     */
    static void drawChart(BarLinePanel panel, List list, BaseActivity activity)
    {
        BaseBoard baseboard = panel.board;
        // The board gets one more slot than pointCount, e.g. a pointCount of 12 is styled as 13.
        int count = panel.pointCount + 1;
        String s = panel.type == 3 ? "\u4EBF\u5343\u74E6\u5C0F\u65F6" : "\u4EBF\u5428";
        List list1 = panel.labels;
        int k = panel.nightMode;
        ChartUtils.applyThickBoardStyle(activity, baseboard, count, s, "\u767E\u5206\u6BD4", "", list1);
        panel.barChart = new BarChart();
        panel.barChart.setDatasets(list);
        panel.barChart.getLabelPaint().setTextSize(30F * AppConfig.getThirdScreenWidth());
        panel.barChart.setBarMinPadding(20F * AppConfig.getThirdScreenWidth());
        panel.barChart.setShowLabelByIndex(0, true);
        panel.barChart.setShowZeroY(true);
        panel.barChart.getZeroYPaint().setStrokeWidth(5F * AppConfig.getThirdScreenWidth());
        panel.barChart.getZeroYPaint().setColor(activity.getResources().getColor(0x7f0b0038));
        panel.lineChart = new LineChart();
        panel.lineChart.setPointSize((int)(7F * AppConfig.getThirdScreenWidth()));
        panel.lineChart.setLineWidth(5F * AppConfig.getThirdScreenWidth());
        panel.lineChart.setLineColor(ChartUtils.getSkinColorId(activity, "_onezl_bar2"));
        panel.lineChart.getLabelPaint().setTextSize(30F * AppConfig.getThirdScreenWidth());
        // With nightMode 1, the zero line, the label paint and both charts' label colours switch
        // to the night colour resource; otherwise the day colour is applied to the zero line and
        // the label paint.
        if(panel.nightMode == 1)
        {
            panel.barChart.getZeroYPaint().setColor(activity.getResources().getColor(0x7f0b0002));
            panel.barChart.getLabelPaint().setColor(activity.getResources().getColor(0x7f0b0002));
            panel.barChart.setLabelColor(activity.getResources().getColor(0x7f0b0002));
            panel.lineChart.setLabelColor(activity.getResources().getColor(0x7f0b0002));
        } else
        {
            panel.barChart.getZeroYPaint().setColor(activity.getResources().getColor(0x7f0b0038));
            panel.barChart.getLabelPaint().setColor(activity.getResources().getColor(0x7f0b0038));
        }
        panel.lineChart.setDataSets(panel.lineData);
        panel.lineChart.setPointInColor(activity.getResources().getColor(0x7f0b0021));
        // 左轴与右轴范围上下留出余量
        ChartUtils.setYAxisLabels(activity, panel.maxValue * 1.2D,
                panel.minValue > 0.0D ? panel.minValue * 0.8D : panel.minValue * 1.2D,
                panel.pointCount, panel.board, false, true, panel.secondaryMax * 1.2D,
                panel.secondaryMin > 0.0D ? panel.secondaryMin * 0.8D : panel.secondaryMin * 1.2D,
                false, true);
        // The axes set just above are padded: each max is multiplied by 1.2, a positive min by
        // 0.8, and a zero or negative min by 1.2. For example, a left range of 50 and 10 becomes
        // 60 and 8, and a min of -10 becomes -12. The bars then go in slot 0 and the line in slot
        // 1.
        panel.board.addChart(panel.barChart, 0);
        panel.board.addChart(panel.lineChart, 1);
        // The board stays invisible from initView until this point, so no empty frame is shown;
        // postInvalidate queues a redraw and may be called from any thread.
        panel.board.setVisibility(View.VISIBLE);
        panel.board.postInvalidate();
    }
}
