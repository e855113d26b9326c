/*
 * Draws a WR(30) Williams indicator line on a board with fixed 0-100 y labels, horizontal
 * reference lines at 20, 50 and 80, a top line and four vertical grid lines. loadData starts a
 * request with the symbol and period, handing this view to WrResultCallback and WrDataParser2.
 * showChart is the static entry that configures the board, adds every line and makes the root
 * visible. The loaded flag is set only by markLoaded and read through isLoaded.
 */
package com.sy.shiye.st.charview.company;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.obbenor.chart.BaseBoard;
import com.obbenor.compoments.LineChart;
import com.obbenor.datalib.DataPoint;
import com.obbenor.datalib.DataTxtLabel;
import com.sy.shiye.st.R;
import com.sy.shiye.st.activity.BaseActivity;
import com.sy.shiye.st.util.AppConfig;
import com.sy.shiye.st.util.JSONObjectAsyncTasker;
import com.sy.shiye.st.util.RequestParamUtil;
import com.sy.shiye.st.util.UrlConstants;

import java.util.ArrayList;
import java.util.List;

//威廉指标图
public final class WrChartView {
    BaseActivity activity;
    View rootView;
    BaseBoard board;
    TextView sourceText;
    private boolean loaded;
    
    /**
     * The root stays INVISIBLE, keeping its layout space, until showChart sets it VISIBLE.
     */
    public WrChartView(BaseActivity activity) {
        this.activity=activity;
        this.rootView=LayoutInflater.from(activity).inflate(R.layout.c5_wr, null);
        this.board=(BaseBoard) rootView.findViewById(R.id.board);
        this.sourceText=(TextView) rootView.findViewById(R.id.source_text);
        rootView.setVisibility(View.INVISIBLE);
    }
    
    public View getRootView(){
        return rootView;
    }

    /**
     * The x axis is fixed at 0 to 61, every guide line spans x 0 to 60, and xLabels supply the
     * x-axis text. Every pixel size is multiplied by getThirdScreenWidth(), so a factor of 1.5
     * gives a 10.5-pixel axis and a 120-pixel left label padding.
     */
    static void showChart(WrChartView view, List dataSets, ArrayList xLabels, double maxValue, double minValue) {
        view.board.setAxisWidth(7.0F * AppConfig.getThirdScreenWidth());
        view.board.setDisplayLeftYAxis(true);
        view.board.setLeftLabelPadding((int) (80.0F * AppConfig.getThirdScreenWidth()));
        view.board.setAnnotationSize(45.0F * AppConfig.getThirdScreenWidth());
        view.board.setLeftYAxisTopCir(10.0F * AppConfig.getThirdScreenWidth());
        view.board.setxMin(0);
        view.board.setxMax(61);
        view.board.setRightYAxisTopCir(10.0F * AppConfig.getThirdScreenWidth());
        view.board.setDisplayRightYAxis(false);
        view.board.setRightLabelPadding((int) (50.0F * AppConfig.getThirdScreenWidth()));
        view.board.setRightYAnnotationColor(view.activity.getResources().getColor(2131427414));
        view.board.setLeftLabelTxtSize(25.0F * AppConfig.getThirdScreenWidth());
        view.board.setLeftYAxisColor(view.activity.getResources().getColor(R.color.c5_zero_line));
        view.board.setRightYAxisColor(view.activity.getResources().getColor(R.color.c5_zero_line));
        view.board.setRightYAxisTopCir(10.0F * AppConfig.getThirdScreenWidth());
        view.board.setLeftYlabelColor(view.activity.getResources().getColor(2131427414));
        view.board.setRightYlabelColor(view.activity.getResources().getColor(2131427414));
        view.board.setxAxisColor(view.activity.getResources().getColor(R.color.c5_zero_line));
        view.board.setXlabelColor(view.activity.getResources().getColor(2131427414));
        view.board.setxTxtLabel(xLabels);
        view.board.setLeftYAnnotation("WR(30)");
        view.board.setLeftYAnnotationColor(view.activity.getResources().getColor(2131427414));
        view.board.setRightYAnnotation("");
        view.board.setRightYAnnotationColor(view.activity.getResources().getColor(2131427414));
        view.board.setxAnnotation("");
        view.board.setLeftLabelTxtSize(23.0F * AppConfig.getThirdScreenWidth());
        view.board.setRightLabelTxtSize(20.0F * AppConfig.getThirdScreenWidth());
        view.board.setxLabelTxtSize(23.0F * AppConfig.getThirdScreenWidth());
        // The WR line itself uses the caller's dataSets unchanged, with points and line width
        // scaled like the rest.
        LineChart wrChart = new LineChart();
        wrChart.setPointSize((int) (7.0F * AppConfig.getThirdScreenWidth()));
        wrChart.setLineWidth(3.0F * AppConfig.getThirdScreenWidth());
        wrChart.setLineColor(view.activity.getResources().getColor(2131427702));
        wrChart.getLabelPaint().setTextSize(30.0F * AppConfig.getThirdScreenWidth());
        wrChart.setDataSets(dataSets);
        wrChart.setPointInColor(view.activity.getResources().getColor(2131427361));
        // The y labels are fixed at 0, 20, 50, 80 and 100 whatever the data range is, and they
        // line up with the three reference lines below.
        List yLabels = new ArrayList();
        yLabels.add(new DataTxtLabel(0.0F, "0"));
        yLabels.add(new DataTxtLabel(20.0F, "20"));
        yLabels.add(new DataTxtLabel(50.0F, "50"));
        yLabels.add(new DataTxtLabel(80.0F, "80"));
        yLabels.add(new DataTxtLabel(100.0F, "100"));
        view.board.setLeftYTextLabel(yLabels);
        view.board.getCharts().clear();
        // horizontal reference lines at 20, 50, 80 and at the top of the axis
        List line20Points = new ArrayList();
        line20Points.add(new DataPoint("", 0.0F, 20.0F, 2));
        line20Points.add(new DataPoint("", 60.0F, 20.0F, 2));
        LineChart line20Chart = new LineChart();
        line20Chart.setPointSize((int) (7.0F * AppConfig.getThirdScreenWidth()));
        line20Chart.setLineWidth(2.0F * AppConfig.getThirdScreenWidth());
        line20Chart.setLineColor(view.activity.getResources().getColor(2131427723));
        line20Chart.getLabelPaint().setTextSize(30.0F * AppConfig.getThirdScreenWidth());
        line20Chart.setDataSets(line20Points);
        List line50Points = new ArrayList();
        line50Points.add(new DataPoint("", 0.0F, 50.0F, 2));
        line50Points.add(new DataPoint("", 60.0F, 50.0F, 2));
        LineChart line50Chart = new LineChart();
        line50Chart.setPointSize((int) (7.0F * AppConfig.getThirdScreenWidth()));
        line50Chart.setLineWidth(2.0F * AppConfig.getThirdScreenWidth());
        line50Chart.setLineColor(view.activity.getResources().getColor(2131427723));
        line50Chart.getLabelPaint().setTextSize(30.0F * AppConfig.getThirdScreenWidth());
        line50Chart.setDataSets(line50Points);
        List line80Points = new ArrayList();
        line80Points.add(new DataPoint("", 0.0F, 80.0F, 2));
        line80Points.add(new DataPoint("", 60.0F, 80.0F, 2));
        LineChart line80Chart = new LineChart();
        line80Chart.setPointSize((int) (7.0F * AppConfig.getThirdScreenWidth()));
        line80Chart.setLineWidth(2.0F * AppConfig.getThirdScreenWidth());
        line80Chart.setLineColor(view.activity.getResources().getColor(2131427723));
        line80Chart.getLabelPaint().setTextSize(30.0F * AppConfig.getThirdScreenWidth());
        line80Chart.setDataSets(line80Points);
        // The top line sits a tenth of the data range above maxValue, the same height used for the
        // left axis maximum and the top of each grid line. For example, max 90 and min 10 give 90
        // + 80 / 10 = 98.
        List topLinePoints = new ArrayList();
        topLinePoints.add(new DataPoint("", 0.0F, (float) ((float) maxValue + (maxValue - minValue) / 10.0), 2));
        topLinePoints.add(new DataPoint("", 60.0F, (float) ((float) maxValue + (maxValue - minValue) / 10.0), 2));
        LineChart topLineChart = new LineChart();
        topLineChart.setPointSize((int) (7.0F * AppConfig.getThirdScreenWidth()));
        topLineChart.setLineWidth(2.0F * AppConfig.getThirdScreenWidth());
        topLineChart.setLineColor(view.activity.getResources().getColor(2131427723));
        topLineChart.getLabelPaint().setTextSize(30.0F * AppConfig.getThirdScreenWidth());
        topLineChart.setDataSets(topLinePoints);
        // The axis minimum is pinned at 0 rather than minValue, so the bottom matches the 0 label
        // while the top follows the data. With max 90 and min 10, the axis runs from 0 to 98.
        view.board.setLeftYAxisMax((float) ((maxValue - minValue) / 10.0 + maxValue));
        view.board.setLeftYAxisMin(0.0F);
        // vertical grid lines
        List<Float> gridXs = new ArrayList<Float>();
        gridXs.add(Float.valueOf(15.0F));
        gridXs.add(Float.valueOf(30.0F));
        gridXs.add(Float.valueOf(45.0F));
        gridXs.add(Float.valueOf(60.0F));
        // Each grid line is its own two-point LineChart, running from the computed axis top down
        // to 0.
        for (int i = 0; i < gridXs.size(); i++) {
            List gridPoints = new ArrayList();
            LineChart gridChart = new LineChart();
            gridPoints.add(new DataPoint("", gridXs.get(i).floatValue(), (float) ((maxValue - minValue) / 10.0 + maxValue), 2));
            gridPoints.add(new DataPoint("", gridXs.get(i).floatValue(), 0.0F, 2));
            gridChart.setLineColor(view.activity.getResources().getColor(2131427723));
            gridChart.setLineWidth(2.0F * AppConfig.getThirdScreenWidth());
            gridChart.getLabelPaint().setTextSize(30.0F * AppConfig.getThirdScreenWidth());
            gridChart.setDataSets(gridPoints);
            view.board.addChart(gridChart, 0);
        }
        view.board.addChart(line20Chart, 0);
        view.board.addChart(line50Chart, 0);
        view.board.addChart(line80Chart, 0);
        view.board.addChart(topLineChart, 0);
        view.board.addChart(wrChart, 0);
        // Only here does the root become visible, after all charts have been added.
        view.rootView.setVisibility(View.VISIBLE);
        view.board.postInvalidate();
        view.rootView.postInvalidate();
    }
    
    public boolean isLoaded(){
        return loaded;
    }
    
    public void markLoaded(){
        this.loaded=true;
    }
    
    /**
     * The request sends two parameters: code set to symbol and category set to period.
     */
    public void loadData(String symbol,String period){
        new JSONObjectAsyncTasker(activity, UrlConstants.changeTechIndexUrl, new WrResultCallback(this), new WrDataParser2(this), true)
        .execute(RequestParamUtil.toMap(new String[] { "code", "category" }, new String[] { symbol, period }));
    }
}
