/*
 * Shows GDP as bars, labelled left axis, and its cumulative growth rate as a line, labelled right
 * axis. The constructor builds a layout whose board stays hidden, then starts GdpDataTask with the
 * given string. That task fills the panel's ranges, labels, unit and line points. showChart builds
 * both charts from those fields and the bar list, then reveals the board. The two legend buttons
 * flip barToggleState and lineToggleState and the matching chart's labels.
 */
package com.sy.shiye.st.charview.chartdata;

import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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
import com.sy.shiye.st.util.CommonUtils;

import java.util.List;

public final class GdpPanel {
    int pointCount = 0;
    private LinearLayout container;
    BaseBoard chart;
    double maxValue;
    double minValue;
    double maxRatio;
    double minRatio;
    List xLabels;
    List lineData;
    BarChart barChart;
    LineChart lineChart;
    View view;
    /**
     * The start states match the legend icons: the line starts at 1 with duigou and the bars at 2
     * with duigou_p, which also agrees with showChart turning bar labels on.
     */
    int lineToggleState = 1;
    int barToggleState = 2;
    int theme;
    String sourceText;
    /**
     * This holds the unit set by GdpDataTask; it starts empty so that showChart can fall back to
     * the plain amount label.
     */
    String unit = "";

    public GdpPanel(BaseActivity activity, String dataUrl, Handler handler) {
        setupViews(activity);
        // The task parses this string as JSON, and the single-element array satisfies its String[]
        // cast.
        new GdpDataTask(this, activity, handler).execute(new String[] { dataUrl });
    }

    public final View getView() {
        return view;
    }

    private void setupViews(BaseActivity activity) {
        LayoutInflater inflater = LayoutInflater.from(activity);

        view = inflater.inflate(R.layout.finance_chart_panel, (ViewGroup) null);
        chart = (BaseBoard) view.findViewById(R.id.cpi_chart_board);
        chart.setVisibility(View.INVISIBLE);
        container = (LinearLayout) view.findViewById(R.id.drawer_listview);

        for (int index = 0; index < 2; index++) {
            View indicator = inflater.inflate(R.layout.finance_legend_item, (ViewGroup) null);
            ImageButton toggleBtn = (ImageButton) indicator.findViewById(R.id.image_buttons);
            CircleView colorCircle = (CircleView) indicator.findViewById(R.id.circle_views);

            // The legend circles use skin keys _onezl_bar1 and _onezl_bar2, the same keys used for
            // the bar fill and the line colour.
            colorCircle.setColor(ChartUtils.getSkinColorId(activity, "_onezl_bar" + (index + 1)));
            TextView labelView = (TextView) indicator.findViewById(R.id.text_views);
            toggleBtn.setFocusable(true);
            toggleBtn.setFocusableInTouchMode(true);
            toggleBtn.requestFocus();
            toggleBtn.requestFocusFromTouch();
            if (theme == 1) {
                labelView.setTextColor(activity.getResources().getColor(2131427330));
            }
            if (index == 0) {
                labelView.setText("GDP(左轴)");
                toggleBtn.setImageResource(R.drawable.duigou_p);
                toggleBtn.setOnTouchListener(new BarToggleListener(this, toggleBtn));
            } else {
                toggleBtn.setImageResource(R.drawable.duigou);
                labelView.setText("GDP累计同比增长率(右轴)");
                toggleBtn.setOnTouchListener(new LineToggleListener(this, toggleBtn));
            }
            container.addView(indicator);
        }
        container.setOnTouchListener(new GdpContainerTouchListener(this));
        TextView sourceTv = (TextView) view.findViewById(R.id.unit_textview_goldcr);
        sourceTv.setOnTouchListener(new GdpTitleTouchListener(this));
    }

    /**
     * 根据解析结果配置坐标轴、GDP柱状图和同比增长率折线，并显示图表。
     */
    static void showChart(GdpPanel panel, List barData, BaseActivity activity) {
        // 坐标轴单位：左轴金额，右轴百分比
        BaseBoard chart = panel.chart;
        // This is one more slot than there are items, so 8 items give 9 while the bars and points
        // sit at x 1 to 8.
        int pointCount = panel.pointCount + 1;
        // For example, an empty unit gives "金额(亿)" and a unit of "万" gives "金额(万亿)".
        String unit = CommonUtils.isEmpty(panel.unit) ? "金额(亿)" : "金额(" + panel.unit + "亿)";
        List xLabels = panel.xLabels;
        int theme = panel.theme;
        ChartUtils.applyThickBoardStyle(activity, chart, pointCount, unit, "百分比", "", xLabels);

        // 创建柱状图
        panel.barChart = new BarChart();
        panel.barChart.setDatasets(barData);
        panel.barChart.getLabelPaint().setTextSize(30.0F * AppConfig.getThirdScreenWidth());
        panel.barChart.setBarMinPadding(30.0F * AppConfig.getThirdScreenWidth());
        // Bar labels start visible, in step with barToggleState 2.
        panel.barChart.setShowLabelByIndex(0, true);
        panel.barChart.setShowZeroY(true);
        panel.barChart.getZeroYPaint().setStrokeWidth(5.0F * AppConfig.getThirdScreenWidth());

        // 创建GDP同比增长率折线
        panel.lineChart = new LineChart();
        panel.lineChart.setPointSize((int) (7.0F * AppConfig.getThirdScreenWidth()));
        panel.lineChart.setLineWidth(5.0F * AppConfig.getThirdScreenWidth());
        panel.lineChart.setLineColor(ChartUtils.getSkinColorId(activity, "_onezl_bar2"));
        panel.lineChart.getLabelPaint().setTextSize(30.0F * AppConfig.getThirdScreenWidth());
        // Theme 1 recolours the zero line, the bar labels and the line labels with one resource;
        // other themes recolour only the bar parts, with another resource.
        if (panel.theme == 1) {
            panel.barChart.getZeroYPaint().setColor(activity.getResources().getColor(2131427330));
            panel.barChart.getLabelPaint().setColor(activity.getResources().getColor(2131427330));
            panel.barChart.setLabelColor(activity.getResources().getColor(2131427330));
            panel.lineChart.setLabelColor(activity.getResources().getColor(2131427330));
        } else {
            panel.barChart.getZeroYPaint().setColor(activity.getResources().getColor(2131427384));
            panel.barChart.getLabelPaint().setColor(activity.getResources().getColor(2131427384));
        }
        panel.lineChart.setDataSets(panel.lineData);
        panel.lineChart.setPointInColor(activity.getResources().getColor(2131427361));
        // 设置左右Y轴刻度
        ChartUtils.setYAxisLabels(activity, 1.2 * panel.maxValue,
                panel.minValue > 0.0 ? 0.8 * panel.minValue : 1.2 * panel.minValue, panel.pointCount, panel.chart,
                false, true, panel.maxRatio > 0.0 ? 1.2 * panel.maxRatio : 0.8 * panel.maxRatio,
                panel.minRatio > 0.0 ? 0.8 * panel.minRatio : 1.2 * panel.minRatio, false, true);

        panel.chart.addChart(panel.barChart, 0);
        panel.chart.addChart(panel.lineChart, 1);
        panel.chart.setVisibility(View.VISIBLE);
        panel.chart.postInvalidate();
    }
}
