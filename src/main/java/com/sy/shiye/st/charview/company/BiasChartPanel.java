/*
 * Shows a line chart annotated %BIAS(12) for one security. The constructor inflates the panel and
 * keeps it invisible, and loadData sends the code and category through JSONObjectAsyncTasker. The
 * reply goes to BiasDataParser and CompanyDataCallback, and both are handed this panel. The static
 * drawBiasChart takes the panel with the parsed points, x labels and data range, rebuilds every
 * series on chartBoard, and only then makes the panel visible. The loaded flag is kept apart from
 * loading: loadData does not set it, callers set it with markLoaded and read it with isLoaded.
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
import com.sy.shiye.st.charview.chart5.ChartUtils;
import com.sy.shiye.st.util.AppConfig;
import com.sy.shiye.st.util.DecimalRounding;
import com.sy.shiye.st.util.JSONObjectAsyncTasker;
import com.sy.shiye.st.util.RequestParamUtil;
import com.sy.shiye.st.util.UrlConstants;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public final class BiasChartPanel {
    /**
     * Inflated once in the constructor and handed out by getView, which lets the caller place it
     * in a layout because it is inflated with no parent.
     */
    View rootView;
    BaseBoard chartBoard;
    BaseActivity activity;
    /**
     * Stays false until markLoaded is called; nothing in this class resets it.
     */
    private boolean loaded;
    TextView titleView;

    public BiasChartPanel(BaseActivity activity) {
        this.activity = activity;
        // Inflated with a null parent, so the layout_ attributes of the XML root do not apply
        // until the caller adds the view to a container.
        this.rootView = LayoutInflater.from(activity).inflate(R.layout.bias_pan, null);
        this.chartBoard = (BaseBoard) this.rootView.findViewById(R.id.bias_board);
        this.titleView = (TextView) this.rootView.findViewById(R.id.bias_title_text);
        // Hidden so the empty board is not shown before drawBiasChart fills it and switches the
        // view to VISIBLE.
        this.rootView.setVisibility(View.INVISIBLE);
    }

    public final View getView() {
        return rootView;
    }

    public final boolean isLoaded() {
        return loaded;
    }

    public final void markLoaded() {
        this.loaded = true;
    }

    /**
     * Returns at once and the chart appears later, when the parser and callback built with this
     * panel handle the response. The keys and vals arrays pair up by index, so code goes under
     * "code" and category under "category".
     */
    public final void loadData(String code,String category) {
        String[] keys = new String[]{"code", "category"};
        String[] vals = new String[]{code, category};
        HashMap paramMap = RequestParamUtil.toMap(keys, vals);
        JSONObjectAsyncTasker paramsRequest = new JSONObjectAsyncTasker(activity, UrlConstants.changeTechIndexUrl, new CompanyDataCallback(this), new BiasDataParser(this), true);
        paramsRequest.execute(new HashMap[]{paramMap});
    }

    /**
     * Expects max and min to bound the values in biasPoints. The left axis runs from min to max
     * plus a tenth of the span: with max 8 and min -4 the span is 12 and the top is 9.2. The x
     * axis runs from 0 to 61, while the reference lines and grid stop at 60.
     */
    static void drawBiasChart(BiasChartPanel panel, List biasPoints, ArrayList xLabels, double max, double min) {
        panel.chartBoard.setAxisWidth(7.0F * AppConfig.getThirdScreenWidth());
        panel.chartBoard.setDisplayLeftYAxis(true);
        panel.chartBoard.setLeftLabelPadding((int) (80.0F * AppConfig.getThirdScreenWidth()));
        panel.chartBoard.setAnnotationSize(45.0F * AppConfig.getThirdScreenWidth());
        panel.chartBoard.setLeftYAxisTopCir(10.0F * AppConfig.getThirdScreenWidth());
        panel.chartBoard.setxMin(0);
        panel.chartBoard.setxMax(61);
        panel.chartBoard.setRightYAxisTopCir(10.0F * AppConfig.getThirdScreenWidth());
        panel.chartBoard.setDisplayRightYAxis(false);
        panel.chartBoard.setRightLabelPadding((int) (50.0F * AppConfig.getThirdScreenWidth()));
        panel.chartBoard.setRightYAnnotationColor(panel.activity.getResources().getColor(2131427414));
        panel.chartBoard.setLeftLabelTxtSize(25.0F * AppConfig.getThirdScreenWidth());
        panel.chartBoard.setLeftYAxisColor(panel.activity.getResources().getColor(2131427384));
        panel.chartBoard.setRightYAxisColor(panel.activity.getResources().getColor(2131427384));
        panel.chartBoard.setRightYAxisTopCir(10.0F * AppConfig.getThirdScreenWidth());
        panel.chartBoard.setLeftYlabelColor(panel.activity.getResources().getColor(2131427414));
        panel.chartBoard.setRightYlabelColor(panel.activity.getResources().getColor(2131427414));
        panel.chartBoard.setxAxisColor(panel.activity.getResources().getColor(2131427384));
        panel.chartBoard.setXlabelColor(panel.activity.getResources().getColor(2131427414));
        panel.chartBoard.setxTxtLabel(xLabels);
        panel.chartBoard.setLeftYAnnotation("%BIAS(12)");
        panel.chartBoard.setLeftYAnnotationColor(panel.activity.getResources().getColor(2131427414));
        panel.chartBoard.setRightYAnnotation("");
        panel.chartBoard.setRightYAnnotationColor(panel.activity.getResources().getColor(2131427414));
        panel.chartBoard.setxAnnotation("");
        panel.chartBoard.setLeftLabelTxtSize(23.0F * AppConfig.getThirdScreenWidth());
        panel.chartBoard.setRightLabelTxtSize(20.0F * AppConfig.getThirdScreenWidth());
        panel.chartBoard.setxLabelTxtSize(23.0F * AppConfig.getThirdScreenWidth());
        LineChart biasLine = new LineChart();
        biasLine.setPointSize((int) (7.0F * AppConfig.getThirdScreenWidth()));
        biasLine.setLineWidth(3.0F * AppConfig.getThirdScreenWidth());
        biasLine.setLineColor(panel.activity.getResources().getColor(R.color.tips_color_1));
        biasLine.getLabelPaint().setTextSize(30.0F * AppConfig.getThirdScreenWidth());
        biasLine.setDataSets(biasPoints);
        biasLine.setPointInColor(panel.activity.getResources().getColor(2131427361));
        List yLabels = new ArrayList<>();
        // Labels the axis floor with min as rounded by DecimalRounding, plus the fixed levels 0,
        // -6 and 12, which do not depend on the data.
        yLabels.add(new DataTxtLabel((float) min, DecimalRounding.toTwoDecimalString(min)));
        yLabels.add(new DataTxtLabel(0.0F, "0"));
        yLabels.add(new DataTxtLabel(-6.0F, "-6"));
        yLabels.add(new DataTxtLabel(12.0F, "12"));
        panel.chartBoard.setLeftYTextLabel(yLabels);
        // When max equals min the span is zero, so the top equals min, and the axis, the top
        // reference line and every y grid value collapse onto min.
        panel.chartBoard.setLeftYAxisMax((float) ((max - min) / 10.0 + max));
        panel.chartBoard.setLeftYAxisMin((float) min);
        // Drops the series left by an earlier call, so drawing again replaces the chart instead of
        // layering new lines over old ones.
        panel.chartBoard.getCharts().clear();
        // Horizontal reference lines at 0, -6, 12 and the top of the axis
        List zeroPoints = new ArrayList<>();
        zeroPoints.add(new DataPoint("", 0.0F, 0.0F, 2));
        zeroPoints.add(new DataPoint("", 60.0F, 0.0F, 2));
        LineChart zeroLine = new LineChart();
        zeroLine.setPointSize((int) (7.0F * AppConfig.getThirdScreenWidth()));
        zeroLine.setLineWidth(2.0F * AppConfig.getThirdScreenWidth());
        zeroLine.setLineColor(panel.activity.getResources().getColor(2131427723));
        zeroLine.getLabelPaint().setTextSize(30.0F * AppConfig.getThirdScreenWidth());
        zeroLine.setDataSets(zeroPoints);
        List lowPoints = new ArrayList<>();
        lowPoints.add(new DataPoint("", 0.0F, -6.0F, 2));
        lowPoints.add(new DataPoint("", 60.0F, -6.0F, 2));
        LineChart lowLine = new LineChart();
        lowLine.setPointSize((int) (7.0F * AppConfig.getThirdScreenWidth()));
        lowLine.setLineWidth(2.0F * AppConfig.getThirdScreenWidth());
        lowLine.setLineColor(panel.activity.getResources().getColor(2131427723));
        lowLine.getLabelPaint().setTextSize(30.0F * AppConfig.getThirdScreenWidth());
        lowLine.setDataSets(lowPoints);
        List highPoints = new ArrayList<>();
        highPoints.add(new DataPoint("", 0.0F, 12.0F, 2));
        highPoints.add(new DataPoint("", 60.0F, 12.0F, 2));
        LineChart highLine = new LineChart();
        highLine.setPointSize((int) (7.0F * AppConfig.getThirdScreenWidth()));
        highLine.setLineWidth(2.0F * AppConfig.getThirdScreenWidth());
        highLine.setLineColor(panel.activity.getResources().getColor(2131427723));
        highLine.getLabelPaint().setTextSize(30.0F * AppConfig.getThirdScreenWidth());
        highLine.setDataSets(highPoints);
        List topPoints = new ArrayList<>();
        // Uses the same expression as setLeftYAxisMax, so this line sits on the top edge of the
        // axis.
        topPoints.add(new DataPoint("", 0.0F, (float) ((max - min) / 10.0 + max), 2));
        topPoints.add(new DataPoint("", 60.0F, (float) ((max - min) / 10.0 + max), 2));
        LineChart topLine = new LineChart();
        topLine.setPointSize((int) (7.0F * AppConfig.getThirdScreenWidth()));
        topLine.setLineWidth(2.0F * AppConfig.getThirdScreenWidth());
        topLine.setLineColor(panel.activity.getResources().getColor(2131427723));
        topLine.getLabelPaint().setTextSize(30.0F * AppConfig.getThirdScreenWidth());
        topLine.setDataSets(topPoints);
        // Vertical grid lines split the 0 to 60 span into quarters.
        List xGridValues = new ArrayList<>();
        xGridValues.add(Float.valueOf(15.0F));
        xGridValues.add(Float.valueOf(30.0F));
        xGridValues.add(Float.valueOf(45.0F));
        xGridValues.add(Float.valueOf(60.0F));
        List yGridValues = new ArrayList<>();
        // Horizontal grid lines split the range from min to the axis top into quarters. With max 8
        // and min -4 the span is 13.2, and the lines fall at -0.7, 2.6, 5.9 and 9.2.
        yGridValues.add(Float.valueOf((float) (((max - min) / 10.0 + max - min) / 4.0 + min)));
        yGridValues.add(Float.valueOf((float) (((max - min) / 10.0 + max - min) / 2.0 + min)));
        yGridValues.add(Float.valueOf((float) (((max - min) / 10.0 + max - min) / 4.0 * 3.0 + min)));
        yGridValues.add(Float.valueOf((float) ((max - min) / 10.0 + max)));
        // Gets 60 as the x extent, together with the same axis top and floor that were set on the
        // board above.
        ChartUtils.addMarkLines(xGridValues, yGridValues, 60, (max - min) / 10.0 + max, min,
                panel.activity.getResources().getColor(2131427723), panel.chartBoard, false);
        panel.chartBoard.addChart(zeroLine, 0);
        panel.chartBoard.addChart(lowLine, 0);
        panel.chartBoard.addChart(highLine, 0);
        panel.chartBoard.addChart(topLine, 0);
        panel.chartBoard.addChart(biasLine, 0);
        // Made visible only after every series is in place; postInvalidate queues the redraws and
        // may be called off the UI thread.
        panel.rootView.setVisibility(View.VISIBLE);
        panel.chartBoard.postInvalidate();
        panel.rootView.postInvalidate();
    }

}
