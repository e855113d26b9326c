/*
 * Shows a list of bars as a vertical bar chart inside an inflated layout. The constructor inflates
 * v_cc_macd, hides its board and starts a BarLoadTask with the given params and type. drawChart
 * takes a finished list, styles the board, sizes the board and its layout to the bar count and
 * makes it visible. The x range comes from maxValue, so that field has to hold the largest bar
 * value before drawChart runs.
 */
package com.sy.shiye.st.charview.company;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;

import com.obbenor.chart.BaseBoard;
import com.obbenor.compoments.BarChartVertical;
import com.sy.shiye.st.R;
import com.sy.shiye.st.activity.BaseActivity;
import com.sy.shiye.st.util.AppConfig;

import java.util.HashMap;
import java.util.List;

public final class MacdChartView {

    public MacdChartView(BaseActivity baseActivity, HashMap parms, int type) {
        inflatedLayout = LayoutInflater.from(baseActivity).inflate(R.layout.v_cc_macd, null);
        macdBoard = (BaseBoard) inflatedLayout.findViewById(R.id.company_v_cc_macd_rect1);
        // The board stays hidden until drawChart has configured it.
        macdBoard.setVisibility(View.INVISIBLE);
        new BarLoadTask(this, type, baseActivity).execute(parms);
    }

    public final View getView() {
        return inflatedLayout;
    }

    static void drawChart(MacdChartView chartView, List list, BaseActivity baseActivity) {
        BaseBoard board = chartView.macdBoard;
        // Sizes, paddings and text sizes are all multiplied by AppConfig.getThirdScreenWidth(), so
        // they scale with the screen.
        board.setAxisWidth(AppConfig.getThirdScreenWidth() * 7.0F);
        board.setLeftYAxisColor(baseActivity.getResources().getColor(2131427384));
        board.setLeftLabelPadding((int) (AppConfig.getThirdScreenWidth() * 10.0F));
        board.setAnnotationSize(AppConfig.getThirdScreenWidth() * 10.0F);
        board.setLeftYAxisTopCir(AppConfig.getThirdScreenWidth() * 10.0F);
        board.setRightYAxisTopCir(AppConfig.getThirdScreenWidth() * 10.0F);
        board.setRightYAxisColor(baseActivity.getResources().getColor(2131427384));
        board.setRightYAxisTopCir(AppConfig.getThirdScreenWidth() * 7.0F);
        // The left y axis is pinned to 0..1, and both y axes are hidden.
        board.setLeftYAxisMax(1.0F);
        board.setDisplayRightYAxis(false);
        board.setDisplayLeftYAxis(false);
        board.setLeftYTextLabel(null);
        board.setLeftYAxisMin(0.0F);
        board.setLeftLabelTxtSize(15.0F * AppConfig.getThirdScreenWidth());
        board.setLeftYlabelColor(baseActivity.getResources().getColor(2131427414));
        board.setRightYlabelColor(baseActivity.getResources().getColor(2131427414));
        board.setxAxisColor(baseActivity.getResources().getColor(2131427339));
        board.setXlabelColor(baseActivity.getResources().getColor(2131427414));
        // The x range is 1.3 times maxValue, rounded up, leaving room past the longest bar; e.g. 20
        // gives 26 and 1.08 gives 2. At or below 1, the range stays 1.
        board.setxMax(chartView.maxValue > 1.0 ? (int) Math.ceil(chartView.maxValue * 1.3) : 1);
        board.setxMin(0);
        board.setRightYAnnotation("");
        board.setxLabelTxtSize(25.0F * AppConfig.getThirdScreenWidth());
        BarChartVertical barChart = new BarChartVertical();
        barChart.setUnitBarHeight(130.0F * AppConfig.getThirdScreenWidth());
        barChart.setDatasets(list);
        barChart.setNoteColor(baseActivity.getResources().getColor(2131427414));
        barChart.setNoteSize((int) (40.0F * AppConfig.getThirdScreenWidth()));
        barChart.setLabelColor(baseActivity.getResources().getColor(2131427681));
        barChart.setLabelSize((int) (40.0F * AppConfig.getThirdScreenWidth()));
        // Each bar gets a 130-unit row plus one spare row. The layout uses 130 per row too, so at
        // scale 1 three bars give a board of 520 and a layout of 520.
        chartView.macdBoard.setBoardHeight(130.0F * AppConfig.getThirdScreenWidth() * (list.size() + 1.0F));
        chartView.macdBoard.setSenceType(3);
        barChart.setBaseAxis(3);
        chartView.macdBoard.addChart(barChart, 0);
        chartView.macdBoard.setVisibility(View.VISIBLE);
        chartView.macdBoard.postInvalidate();
        chartView.macdBoard.setLayoutParams(new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT,
                (int) (130.0F * AppConfig.getThirdScreenWidth() * (list.size() + 1.0F))));
    }

    private View inflatedLayout;
    BaseBoard macdBoard;
    /**
     * Largest bar value, read by drawChart for the x range. Left at 0, it gives a range of 1.
     */
    double maxValue;
    double scale;
}
