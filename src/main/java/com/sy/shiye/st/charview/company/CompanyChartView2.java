/*
 * Holds an inflated report chart layout and draws a two-line ASI chart on its board once data
 * arrives. The constructor inflates the layout and keeps its board and title view, leaving the
 * root invisible. loadData sends the code and category to the tech-index URL through
 * JSONObjectAsyncTasker, passing this view to both the callback and the response parser it builds.
 * showAsiChart configures axes, labels, grid lines and the two line series, then reveals the root.
 * The loaded flag is only set through markLoaded and read through isLoaded.
 */
package com.sy.shiye.st.charview.company;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.obbenor.chart.BaseBoard;
import com.obbenor.compoments.LineChart;
import com.obbenor.datalib.DataTxtLabel;
import com.sy.shiye.st.R;
import com.sy.shiye.st.activity.BaseActivity;
import com.sy.shiye.st.charview.chart5.ChartUtils;
import com.sy.shiye.st.util.DecimalRounding;
import com.sy.shiye.st.util.AppConfig;
import com.sy.shiye.st.util.JSONObjectAsyncTasker;
import com.sy.shiye.st.util.RequestParamUtil;
import com.sy.shiye.st.util.UrlConstants;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public final class CompanyChartView2 {

    BaseActivity activity;
    BaseBoard chartBoard;
    View rootView;

    /**
     * Set only by markLoaded; nothing in this class clears it.
     */
    private boolean loaded;
    TextView titleView;

    public CompanyChartView2(BaseActivity activity) {
        this.activity = activity;

        this.rootView = LayoutInflater.from(activity).inflate(
                R.layout.item_chartview_companyreport, null);
        this.chartBoard = (BaseBoard) rootView.findViewById(R.id.ichartview_common);
        this.titleView = (TextView) rootView.findViewById(R.id.name_category);

        // Stays invisible until showAsiChart finishes configuring the board, so an empty chart is
        // not shown.
        this.rootView.setVisibility(View.INVISIBLE);
    }

    public final View getRootView() {
        return rootView;
    }

    /**
     * Static, so the target view is passed in; since it changes view visibility it has to run on
     * the thread that owns the views. lineData1 and lineData2 become the two lines, xLabels the
     * x-axis text, and min and max bound the left axis.
     */
    static void showAsiChart(CompanyChartView2 view, List lineData1, List lineData2, ArrayList xLabels,
            double max, double min) {
        // Every size is multiplied by AppConfig.getThirdScreenWidth() so the layout scales with
        // screen width.
        view.chartBoard.setAxisWidth(7.0F * AppConfig.getThirdScreenWidth());
        view.chartBoard.setDisplayLeftYAxis(true);
        view.chartBoard.setLeftLabelPadding((int) (80.0F * AppConfig.getThirdScreenWidth()));
        view.chartBoard.setAnnotationSize(45.0F * AppConfig.getThirdScreenWidth());
        view.chartBoard.setLeftYAxisTopCir(10.0F * AppConfig.getThirdScreenWidth());
        // The x range 0 to 61 holds points at indices 0 to 60, matching the grid lines at 15, 30,
        // 45 and 60.
        view.chartBoard.setxMin(0);
        view.chartBoard.setxMax(61);
        view.chartBoard.setRightYAxisTopCir(10.0F * AppConfig.getThirdScreenWidth());
        view.chartBoard.setDisplayRightYAxis(false);
        view.chartBoard.setRightLabelPadding((int) (50.0F * AppConfig.getThirdScreenWidth()));
        view.chartBoard.setRightYAnnotationColor(view.activity.getResources().getColor(2131427414));
        view.chartBoard.setLeftLabelTxtSize(25.0F * AppConfig.getThirdScreenWidth());
        view.chartBoard.setLeftYAxisColor(view.activity.getResources().getColor(2131427384));
        view.chartBoard.setRightYAxisColor(view.activity.getResources().getColor(2131427384));
        view.chartBoard.setRightYAxisTopCir(10.0F * AppConfig.getThirdScreenWidth());
        view.chartBoard.setLeftYlabelColor(view.activity.getResources().getColor(2131427414));
        view.chartBoard.setRightYlabelColor(view.activity.getResources().getColor(2131427414));
        view.chartBoard.setxAxisColor(view.activity.getResources().getColor(2131427384));
        view.chartBoard.setXlabelColor(view.activity.getResources().getColor(2131427414));
        view.chartBoard.setxTxtLabel(xLabels);
        view.chartBoard.setLeftYAnnotation("ASI(1,6)");
        view.chartBoard.setLeftYAnnotationColor(view.activity.getResources().getColor(2131427414));
        view.chartBoard.setRightYAnnotation("");
        view.chartBoard.setRightYAnnotationColor(view.activity.getResources().getColor(2131427414));
        view.chartBoard.setxAnnotation("");
        view.chartBoard.setLeftLabelTxtSize(23.0F * AppConfig.getThirdScreenWidth());
        view.chartBoard.setRightLabelTxtSize(20.0F * AppConfig.getThirdScreenWidth());
        view.chartBoard.setxLabelTxtSize(23.0F * AppConfig.getThirdScreenWidth());

        LineChart firstLine = new LineChart();
        firstLine.setPointSize((int) (7.0F * AppConfig.getThirdScreenWidth()));
        firstLine.setLineWidth(3.0F * AppConfig.getThirdScreenWidth());
        firstLine.setLineColor(view.activity.getResources().getColor(2131427702));
        firstLine.getLabelPaint().setTextSize(30.0F * AppConfig.getThirdScreenWidth());
        firstLine.setDataSets(lineData1);
        firstLine.setPointInColor(view.activity.getResources().getColor(2131427361));

        LineChart secondLine = new LineChart();
        secondLine.setPointSize((int) (7.0F * AppConfig.getThirdScreenWidth()));
        secondLine.setLineWidth(3.0F * AppConfig.getThirdScreenWidth());
        secondLine.setLineColor(view.activity.getResources().getColor(2131427703));
        secondLine.getLabelPaint().setTextSize(30.0F * AppConfig.getThirdScreenWidth());
        secondLine.setDataSets(lineData2);
        secondLine.setPointInColor(view.activity.getResources().getColor(2131427361));

        List leftLabels = new ArrayList();
        // Only min and max get left-axis labels, each formatted to two decimals.
        leftLabels.add(new DataTxtLabel((float) min, DecimalRounding.toTwoDecimalString(min)));
        leftLabels.add(new DataTxtLabel((float) max, DecimalRounding.toTwoDecimalString(max)));
        view.chartBoard.setLeftYTextLabel(leftLabels);
        // leave a tenth of the value range as headroom above the maximum
        view.chartBoard.setLeftYAxisMax((float) ((max - min) / 10.0 + max));
        // The axis starts exactly at min, so headroom exists only above max.
        view.chartBoard.setLeftYAxisMin((float) min);
        // Removes charts from any earlier call so repeated draws do not stack lines.
        view.chartBoard.getCharts().clear();

        List gridX = new ArrayList();
        gridX.add(Float.valueOf(15.0F));
        gridX.add(Float.valueOf(30.0F));
        gridX.add(Float.valueOf(45.0F));
        gridX.add(Float.valueOf(60.0F));
        // Horizontal grid at a quarter, half, three quarters and the top of the padded range; with
        // min 0 and max 100 the top is 110 and the lines fall at 27.5, 55, 82.5 and 110.
        List gridY = new ArrayList();
        gridY.add(Float.valueOf((float) (((max - min) / 10.0 + max - min) / 4.0 + min)));
        gridY.add(Float.valueOf((float) (((max - min) / 10.0 + max - min) / 2.0 + min)));
        gridY.add(Float.valueOf((float) (((max - min) / 10.0 + max - min) / 4.0 * 3.0 + min)));
        gridY.add(Float.valueOf((float) ((max - min) / 10.0 + max)));
        // Passes the same padded top and min as the axis so the mark lines line up with the
        // labels.
        ChartUtils.addMarkLines(gridX, gridY, 60, (max - min) / 10.0 + max, min,
                view.activity.getResources().getColor(2131427723), view.chartBoard, true);

        // firstLine is added before secondLine, so it comes first in the board's chart list.
        view.chartBoard.addChart(firstLine, 0);
        view.chartBoard.addChart(secondLine, 0);
        // Revealed only after all charts are attached; postInvalidate requests a redraw and may be
        // called from any thread.
        view.rootView.setVisibility(View.VISIBLE);
        view.chartBoard.postInvalidate();
        view.rootView.postInvalidate();
    }

    public final boolean isLoaded() {
        return loaded;
    }

    public final void markLoaded() {
        loaded = true;
    }

    /**
     * Each call starts a new request; the response is handled by ChartDataCallback2 and
     * IndexResponseParser, both given this view.
     */
    public final void loadData(String code, String category) {
        HashMap params = RequestParamUtil.toMap(
                new String[]{"code", "category"}, new String[]{code, category});
        new JSONObjectAsyncTasker(activity, UrlConstants.changeTechIndexUrl, new ChartDataCallback2(this),
                new IndexResponseParser(this), true).execute(params);
    }
}
