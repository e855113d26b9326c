/*
 * Builds a view that charts net capital flow as a bar chart on a BaseBoard, with one legend row
 * whose button toggles the chart's labels. The constructor inflates the layout, hides the board
 * and hooks a CapitalFlowToggleListener that reads and writes this panel's fields. loadData hands
 * the URL to a MarginLoadTask, and showChart combines the panel's stored point count, x labels,
 * value range and unit with the given datasets into a chart, then shows the board and sets loaded.
 * The toggle uses volumeChart, which stays null until showChart has run.
 */
package com.sy.shiye.st.charview.chart;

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
import com.sy.shiye.st.util.CommonUtils;
import com.sy.shiye.st.util.AppConfig;

import java.util.List;

/**
 * Capital flow (market money in/out) panel.
 * Displays a bar chart of net capital flow with a toggle.
 */
public final class CapitalFlowPanel
{
    /**
     * Null until showChart builds it; the toggle listener checks for null, so a tap before then
     * only changes the icon and toggleState.
     */
    BarChart volumeChart;
    /**
     * showChart reads these labels together with pointCount, minValue, maxValue and amountUnit, so
     * they need values before it runs.
     */
    List xLabels;
    int pointCount;
    double minValue;
    double maxValue;
    /**
     * Becomes true only at the end of showChart, after the board has been made visible.
     */
    boolean loaded;
    String unit;
    int toggleState; // 1=hide labels, 2=show labels (initial: 2)
    String amountUnit;
    TextView titleView;
    /**
     * When 1, the title, legend caption, zero line and labels take the night white colour; any
     * other value keeps the day colours.
     */
    int nightMode;
    View rootView;
    private LinearLayout buttonContainer;
    BaseBoard board;

    public CapitalFlowPanel(BaseActivity activity)
    {
        super();
        pointCount = 0;
        amountUnit = "";
        toggleState = 2;

        LayoutInflater inflater = LayoutInflater.from(activity);
        rootView = inflater.inflate(R.layout.money_inout, null);

        board = (BaseBoard)rootView.findViewById(R.id.baseboard);
        // The board stays invisible until showChart has attached a chart to it.
        board.setVisibility(android.view.View.INVISIBLE);

        buttonContainer = (LinearLayout)rootView.findViewById(R.id.layout);
        titleView = (TextView)rootView.findViewById(R.id.SubTextView);

        if (nightMode == 1)
        {
            titleView.setTextColor(activity.getResources().getColor(R.color.global_night_white));
        }

        // A single legend row: a dot in skin colour _twobar1, a caption and the toggle button,
        // whose 'on' image matches the initial toggleState of 2.
        View btnRow = inflater.inflate(R.layout.megin_right, null);
        ImageButton toggleBtn = (ImageButton)btnRow.findViewById(R.id.RightImageButton1);
        CircleView colorCircle = (CircleView)btnRow.findViewById(R.id.CompareCircleView);
        colorCircle.setColor(ChartUtils.getSkinColorId(activity, "_twobar1"));
        TextView labelView = (TextView)btnRow.findViewById(R.id.CompareTextView);
        toggleBtn.setFocusable(true);
        toggleBtn.setFocusableInTouchMode(true);
        toggleBtn.requestFocus();
        toggleBtn.requestFocusFromTouch();

        if (nightMode == 1)
        {
            labelView.setTextColor(activity.getResources().getColor(R.color.global_night_white));
        }

        labelView.setText("市场资金流入流出");
        toggleBtn.setImageResource(R.drawable.on);
        // The listener keeps a reference to this panel and flips toggleState and the chart's label
        // visibility on each tap.
        toggleBtn.setOnTouchListener(new CapitalFlowToggleListener(this, toggleBtn));
        buttonContainer.addView(btnRow);
    }

    public final View getRootView()
    {
        return rootView;
    }

    // Builds the bar chart from the loaded datasets and shows the board.
    static void showChart(CapitalFlowPanel panel, List datasets, BaseActivity activity)
    {
        // Without a unit the title is just 金额; with amountUnit 万 it becomes 金额(万).
        String boardTitle = CommonUtils.isEmpty(panel.amountUnit) ? "金额" : "金额(" + panel.amountUnit + ")";
        // The board is styled for pointCount + 1 slots, one more than the number of points.
        ChartUtils.applyDefaultBoardStyle(activity, panel.board, panel.pointCount + 1, boardTitle, "", "", panel.xLabels);

        panel.volumeChart = new BarChart();
        panel.volumeChart.setDatasets(datasets);
        panel.volumeChart.setShowZeroY(true);
        // Text size, bar padding and zero-line width are all multiples of
        // AppConfig.getThirdScreenWidth(), so they scale with screen width.
        panel.volumeChart.getLabelPaint().setTextSize(AppConfig.getThirdScreenWidth() * 30F);
        panel.volumeChart.setBarMinPadding(AppConfig.getThirdScreenWidth() * 30F);
        // Labels of dataset 0 start visible, in line with the 'on' button.
        panel.volumeChart.setShowLabelByIndex(0, true);
        panel.volumeChart.getZeroYPaint().setStrokeWidth(AppConfig.getThirdScreenWidth() * 5F);
        if (panel.nightMode == 1)
        {
            panel.volumeChart.getZeroYPaint().setColor(activity.getResources().getColor(R.color.global_night_white));
            panel.volumeChart.getLabelPaint().setColor(activity.getResources().getColor(R.color.global_night_white));
            panel.volumeChart.setLabelColor(activity.getResources().getColor(R.color.global_night_white));
        }
        else
        {
            panel.volumeChart.getZeroYPaint().setColor(activity.getResources().getColor(2131427384));
            panel.volumeChart.getLabelPaint().setColor(activity.getResources().getColor(2131427384));
        }

        ChartUtils.setYAxisLabels(activity, panel.maxValue, panel.minValue, panel.pointCount, panel.board, false, false, 0.0D, 0.0D, false, false);

        // Earlier charts are removed first, so calling showChart again replaces the chart rather
        // than adding a second one.
        panel.board.getCharts().clear();
        panel.board.addChart(panel.volumeChart, 0);
        panel.board.setVisibility(android.view.View.VISIBLE);
        panel.board.postInvalidate();
        panel.loaded = true;
    }

    /**
     * Returns at once; the work runs in a MarginLoadTask built with this panel and activity.
     */
    public final void loadData(BaseActivity activity, String dataUrl)
    {
        new MarginLoadTask(this, activity).execute(new String[] {
            dataUrl
        });
    }
}
