/*
 * Shows gross and net rates as paired bars on a scrollable board, with a two-item legend whose
 * buttons toggle each series' value labels. The constructor builds the layout and legend before
 * starting RatioLoadTask. That order matters because the task's onPostExecute calls
 * populateRatioChart, which reads board and rootView and creates chart. The two toggle listeners
 * share grossState, netState, chart and board with this object.
 */
package com.sy.shiye.st.charview.chart2;

import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.obbenor.chart.CircleView;
import com.obbenor.chart.ScrollBaseBoard;
import com.obbenor.compoments.BarChartCanScroll;
import com.obbenor.datalib.DataTxtLabel;
import com.obbenor.utils.DivisionGetter;
import com.sy.shiye.st.R;
import com.sy.shiye.st.activity.BaseActivity;
import com.sy.shiye.st.charview.chart5.ChartUtils;
import com.sy.shiye.st.util.AppConfig;

import java.util.List;

public final class RatioChartView {
    View rootView;
    private LinearLayout legend;
    ScrollBaseBoard board;
    double maxValue;
    double minValue;
    String source;
    List xLabels;
    int itemCount = 0;
    /**
     * grossState 2 matches the checked first legend button and the labels turned on for series 0
     * in populateRatioChart. netState 1 matches the unchecked second button.
     */
    int grossState = 2;
    int netState = 1;
    int themeMode;
    /**
     * Assigned only in populateRatioChart; both toggle listeners read it.
     */
    BarChartCanScroll chart;

    public RatioChartView(BaseActivity activity, String json, Handler handler) {
        buildLegend(activity);
        new RatioLoadTask(this, activity, handler).execute(new String[]{json});
    }

    public final View getRootView() {
        return this.rootView;
    }

    private void buildLegend(BaseActivity activity) {
        LayoutInflater inflater = LayoutInflater.from(activity);
        this.rootView = inflater.inflate(R.layout.industry_vl_chartview, null);
        this.board = (ScrollBaseBoard) this.rootView.findViewById(2131165528);
        this.board.setVisibility(View.INVISIBLE);
        this.legend = (LinearLayout) this.rootView.findViewById(2131165527);

        // Builds two legend items. Item 0 controls series 0 through GrossToggleListener and starts
        // checked. Item 1 controls series 1 through NetToggleListener and starts unchecked. Their
        // dot colours use the same "_twobar1" and "_twobar2" keys as the bars in RatioLoadTask.
        for (int index = 0; index < 2; ++index) {
            View item = inflater.inflate(R.layout.unify_legend_item, null);
            ImageButton button = (ImageButton) item.findViewById(2131165551);
            CircleView dot = (CircleView) item.findViewById(2131165549);
            dot.setColor(ChartUtils.getSkinColorId(activity, "_twobar" + (index + 1)));
            TextView title = (TextView) item.findViewById(2131165550);
            button.setFocusable(true);
            button.setFocusableInTouchMode(true);
            button.requestFocus();
            button.requestFocusFromTouch();
            if (this.themeMode == 1) {
                title.setTextColor(activity.getResources().getColor(2131427330));
            }

            if (index == 0) {
                title.setText("毛利率");
                button.setImageResource(R.drawable.duigou_p);
                button.setOnTouchListener(new GrossToggleListener(this, button));
            } else {
                button.setImageResource(R.drawable.duigou);
                title.setText("净利率");
                button.setOnTouchListener(new NetToggleListener(this, button));
            }

            this.legend.addView(item);
        }

    }

    static void populateRatioChart(RatioChartView view, List rateGroups, BaseActivity activity) {
        ScrollBaseBoard board = view.board;
        // Rows plus one, since each group sits at index + 1.4; 3 rows fill 4 columns.
        int columnCount = view.itemCount + 1;
        int mode = view.themeMode;
        ChartUtils.applyScrollBoardStyle(activity, board, columnCount, "百分比", "");
        view.chart = new BarChartCanScroll(activity);
        view.chart.getDatasets().clear();
        view.chart.setDatasets(rateGroups);
        view.chart.setShowZeroY(true);
        view.chart.setBarWidth(AppConfig.getThirdScreenWidth() * 80.0F);
        view.chart.setBarMinPadding(AppConfig.getThirdScreenWidth() * 40.0F);
        view.board.setxTxtLabel(view.xLabels);
        view.chart.setIsShowLabels(0, true);
        view.chart.getLabelPaint().setTextSize(AppConfig.getThirdScreenWidth() * 28.0F);
        view.chart.getZeroYPaint().setStrokeWidth(AppConfig.getThirdScreenWidth() * 5.0F);
        view.chart.setSplitLenght(8);
        view.board.setBottomPadding(AppConfig.getThirdScreenWidth() * 40.0F);
        view.chart.getZeroYPaint().setColor(activity.getResources().getColor(2131427384));
        if (view.themeMode == 1) {
            view.chart.getZeroYPaint().setColor(activity.getResources().getColor(2131427330));
            view.chart.getLabelPaint().setColor(activity.getResources().getColor(2131427330));
            view.chart.setLabelColor(activity.getResources().getColor(2131427330));
            view.chart.setxLabelColor(activity.getResources().getColor(2131427330));
        } else {
            view.chart.getZeroYPaint().setColor(activity.getResources().getColor(2131427384));
            view.chart.getLabelPaint().setColor(activity.getResources().getColor(2131427384));
            view.chart.setxLabelColor(activity.getResources().getColor(2131427414));
        }

        // A positive top is scaled by 120 and a non-positive one by 80; a negative bottom is
        // scaled by 120 and a non-negative one by 80. For example, maxValue 0.35 and minValue 0.05
        // give top 42 and bottom 4.
        double top = view.maxValue > 0.0D ? view.maxValue * 120.0D : view.maxValue * 80.0D;
        double bottom = view.minValue < 0.0D ? view.minValue * 120.0D : view.minValue * 80.0D;
        List result = DivisionGetter.getDivision(top, bottom, "%");
        // The first returned label sets the axis minimum and the last sets the maximum; a null or
        // empty list leaves the bounds as they were.
        if (result != null && result.size() != 0) {
            view.board.setLeftYAxisMax(((DataTxtLabel) result.get(result.size() - 1)).getValue());
            view.board.setLeftYAxisMin(((DataTxtLabel) result.get(0)).getValue());
        }

        view.board.setLeftYTextLabel(result);
        view.board.addChart(view.chart, 0);
        // Made visible only after the chart is added, since the legend builder hid it.
        view.board.setVisibility(View.VISIBLE);
        view.board.postInvalidate();
    }
}
