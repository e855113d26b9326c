/*
 * Builds a scrollable single-series bar chart of amounts. The constructor inflates the layout,
 * hides the board and legend, and starts an IncomeLoadTask on the JSON. That task fills this
 * object's bounds, unit, x labels and item count in the background, then calls populateIncomeChart
 * on the UI thread. populateIncomeChart styles the board, adds the chart, sets the left Y axis
 * from the scaled bounds and only then shows the board.
 */
package com.sy.shiye.st.charview.chart2;

import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import com.obbenor.chart.ScrollBaseBoard;
import com.obbenor.compoments.BarChartCanScroll;
import com.obbenor.datalib.DataTxtLabel;
import com.obbenor.utils.DivisionGetter;
import com.sy.shiye.st.R;
import com.sy.shiye.st.activity.BaseActivity;
import com.sy.shiye.st.charview.chart5.ChartUtils;
import com.sy.shiye.st.util.AppConfig;
import com.sy.shiye.st.util.CommonUtils;

import java.util.List;

public final class IncomeChartView {
    View rootView;
    private LinearLayout legend;
    ScrollBaseBoard board;
    /**
     * Raw bounds read from the JSON "maxvalue" and "minvalue"; the load task may adjust them
     * before scaling.
     */
    double maxValue;
    double minValue;
    /**
     * The raw bounds divided by the chosen unit's divisor; these, not the raw values, set the Y
     * axis.
     */
    double scaledMax;
    double scaledMin;
    String unit;
    String source;
    List xLabels;
    /**
     * Row count written by the load task; the board gets one more column than this.
     */
    int itemCount = 0;
    int themeMode;

    public IncomeChartView(BaseActivity activity, String json, Handler handler) {
        LayoutInflater inflater = LayoutInflater.from(activity);
        this.rootView = inflater.inflate(R.layout.industry_vl_chartview, null);
        this.board = (ScrollBaseBoard) this.rootView.findViewById(2131165528);
        // The board is made VISIBLE once the chart is added.
        this.board.setVisibility(View.INVISIBLE);
        this.legend = (LinearLayout) this.rootView.findViewById(2131165527);
        this.legend.setVisibility(View.GONE);
        (new IncomeLoadTask(this, activity, handler)).execute(new String[]{json});
    }

    public final View getRootView() {
        return this.rootView;
    }

    static void populateIncomeChart(IncomeChartView view, List rateGroups, BaseActivity activity) {
        ScrollBaseBoard board = view.board;
        // Rows plus one: with 3 rows the bars sit at x 1.4, 2.4 and 3.4 and the board gets 4
        // columns.
        int columnCount = view.itemCount + 1;
        // Without a unit the title is the bare text; with one, the unit is appended in
        // parentheses.
        String yTitle = CommonUtils.isEmpty(view.unit) ? "\u91d1\u989d" : (new StringBuilder("\u91d1\u989d(")).append(view.unit).append(")").toString();
        int mode = view.themeMode;
        ChartUtils.applyScrollBoardStyle(activity, board, columnCount, yTitle, "");
        BarChartCanScroll chart = new BarChartCanScroll(activity);
        chart.setDatasets(rateGroups);
        chart.setShowZeroY(true);
        chart.setBarWidth(AppConfig.getThirdScreenWidth() * 80.0F);
        chart.setBarMinPadding(AppConfig.getThirdScreenWidth() * 40.0F);
        view.board.setxTxtLabel(view.xLabels);
        chart.setIsShowLabels(0, true);
        chart.getLabelPaint().setTextSize(AppConfig.getThirdScreenWidth() * 28.0F);
        chart.getZeroYPaint().setStrokeWidth(AppConfig.getThirdScreenWidth() * 5.0F);
        if (view.themeMode == 1) {
            chart.getZeroYPaint().setColor(activity.getResources().getColor(2131427330));
            chart.getLabelPaint().setColor(activity.getResources().getColor(2131427330));
            chart.setLabelColor(activity.getResources().getColor(2131427330));
            chart.setxLabelColor(activity.getResources().getColor(2131427330));
        } else {
            chart.getZeroYPaint().setColor(activity.getResources().getColor(2131427384));
            chart.getLabelPaint().setColor(activity.getResources().getColor(2131427384));
            chart.setxLabelColor(activity.getResources().getColor(2131427414));
        }

        chart.setSplitLenght(8);
        view.board.setBottomPadding(AppConfig.getThirdScreenWidth() * 40.0F);
        double top;
        double bottom;
        // A negative bottom is pushed further below zero by 1.2, while a non-negative bottom is
        // scaled by 0.8 toward zero. Example: scaledMax 2.5 and scaledMin 1 give top 3.0 and
        // bottom 0.8.
        if (view.scaledMin < 0.0D) {
            top = view.scaledMax * 1.2D;
            bottom = view.scaledMin * 1.2D;
        } else {
            top = view.scaledMax * 1.2D;
            bottom = view.scaledMin * 0.8D;
        }

        List result = DivisionGetter.getDivision(top, bottom, "");
        // The first returned label sets the axis minimum and the last sets the maximum; a null or
        // empty list leaves the board's bounds as they were.
        if (result != null && result.size() != 0) {
            view.board.setLeftYAxisMax(((DataTxtLabel) result.get(result.size() - 1)).getValue());
            view.board.setLeftYAxisMin(((DataTxtLabel) result.get(0)).getValue());
        }

        view.board.setLeftYTextLabel(result);
        view.board.addChart(chart, 0);
        view.board.setVisibility(View.VISIBLE);
        view.board.postInvalidate();
    }
}
