/*
 * Builds a deposit-structure pie chart from a JSON string. The constructor inflates the layout,
 * fills the four slice colors and wires the legend widgets, then starts a DepositDataTask that
 * parses the JSON in the background and fills pieBoard, the legend texts and the title. The task
 * and the legend toggle listeners read and write this object's package-private fields directly, so
 * sliceColors and legendLabels must exist before the task runs. The caller's handler gets message
 * 0 once the chart is ready.
 */
package com.sy.shiye.st.charview.finance;

import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.obbenor.chart.CircleView;
import com.obbenor.chart.PieBoard;
import com.sy.shiye.st.R;
import com.sy.shiye.st.activity.BaseActivity;
import com.sy.shiye.st.charview.chart5.ChartUtils;

/**
 * 公司概况图表视图-存款结构,饼图
 */

public final class DepositChartView {
    View rootView;
    TextView titleView;
    PieBoard pieBoard;
    TextView[] legendLabels;
    /**
     * When style is 1, the title, legend and pie label texts are switched to white.
     */
    int style;
    String source;
    int[] sliceColors;
    String[] legendTexts;
    /**
     * Label state per slice, 1 hidden and 2 shown. Slice 0 starts at 2 because the data task
     * leaves its label on, and slice 1 starts at 1 to match its off button.
     */
    int slice1State = 2;
    int slice2State = 1;

    // Constructor and UI Initialize
    public DepositChartView(BaseActivity activity, String jsonString,
                            Handler messageHandler) {
        // Do Init for widgets

        rootView = LayoutInflater.from(activity)
                .inflate(R.layout.charview_chart5, null);
        pieBoard = (PieBoard) rootView.findViewById(R.id.pie_board);
        LinearLayout legendParent = (LinearLayout) rootView
                .findViewById(R.id.pie_legend_parent);
        // Hide legend view
        legendParent.setVisibility(View.GONE);
        // Deposit color set, hardcode here
        sliceColors = new int[4];
        // The colors are read by skin key before initLegend and before the data task, because both
        // index this array by slice position.
        sliceColors[0] = ChartUtils.getSkinColorId(
                activity, "_pie5_tc1");
        sliceColors[1] = ChartUtils.getSkinColorId(
                activity, "_pie5_tc2");
        sliceColors[2] = ChartUtils.getSkinColorId(
                activity, "_pie5_tc3");
        sliceColors[3] = ChartUtils.getSkinColorId(
                activity, "_pie5_tc4");
        titleView = (TextView) rootView.findViewById(R.id.tv_source);
        if (style == 1) {
            titleView.setTextColor(activity.getResources().getColor(
                    R.color.lwhite));
        }
        // Legend view custom
        initLegend(activity);
        // Parse json data
        new DepositDataTask(this, activity, messageHandler).execute(jsonString);
    }

    public View getView() {
        return rootView;
    }

    private void initLegend(BaseActivity activity) {
        ImageButton[] statusImg = new ImageButton[4];
        CircleView[] colorImg = new CircleView[4];
        // initiate Legend TextView
        legendLabels = new TextView[4];
        // Widget ids are looked up by name; for example, increment 0 finds legend_iv01,
        // legend_cv01 and legend_tv01. Each must exist in charview_chart5, or the calls on the
        // null view throw.
        for (int increment = 0; increment < 4; increment++) {
            statusImg[increment] = (ImageButton) rootView
                    .findViewById(activity.getResources().getIdentifier(
                            "legend_iv0" + (increment + 1), "id",
                            activity.getPackageName()));
            colorImg[increment] = (CircleView) rootView
                    .findViewById(activity.getResources().getIdentifier(
                            "legend_cv0" + (increment + 1), "id",
                            activity.getPackageName()));
            legendLabels[increment] = (TextView) rootView
                    .findViewById(activity.getResources().getIdentifier(
                            "legend_tv0" + (increment + 1), "id",
                            activity.getPackageName()));
            legendLabels[increment].setTextColor(activity.getResources().getColor(
                    R.color.hint_c));
            colorImg[increment].setColor(sliceColors[increment]);
            colorImg[increment].postInvalidate();
            if (style == 1)
                legendLabels[increment].setTextColor(activity.getResources().getColor(
                        R.color.lwhite));
            // set touch listener
            statusImg[increment].setOnTouchListener(new LegendToggleListener(
                    this, increment, statusImg));
        }
        // 初始按钮状态: 第一项为开, 第二项为关
        statusImg[0].setImageResource(R.drawable.labelbutton_on);
        // Only the first two buttons get an image, one per deposit slice. Buttons 2 and 3 still
        // get listeners, which for those indexes only redraw.
        statusImg[1].setImageResource(R.drawable.labelbutton_off);
    }


}
