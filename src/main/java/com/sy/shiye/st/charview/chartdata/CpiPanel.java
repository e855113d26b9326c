/*
 * Builds a two-line chart panel. The constructor inflates the layout with a hidden chart board and
 * two legend rows, then starts a FinanceReservesTask with the code. showChart takes the parsed
 * list and reads the panel's pointCount, xLabels, maxValue, minValue and theme. It builds one
 * LineChart from each of the list's first two entries and makes the board visible. The two legend
 * listeners and showChart share cpiToggleState and ppiToggleState, so taps made before or after
 * loading both decide which line shows labels.
 */
package com.sy.shiye.st.charview.chartdata;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.obbenor.chart.BaseBoard;
import com.obbenor.chart.CircleView;
import com.obbenor.compoments.LineChart;
import com.sy.shiye.st.R;
import com.sy.shiye.st.activity.BaseActivity;
import com.sy.shiye.st.charview.chart5.ChartUtils;
import com.sy.shiye.st.util.AppConfig;

import java.util.List;

/**
 * 全国财务收入/支出累计同比增速双折线图面板组件。
 * 功能：显示两条折线，支持点击图例切换折线数据标签的显示。
 */
public final class CpiPanel {
    // 面板根视图
    View view;
    // 图表组件
    BaseBoard chart;
    // 图例容器
    private LinearLayout container;

    // 数据点数量
    int pointCount = 0;
    // Y轴最大/最小值
    double maxValue;
    double minValue;
    // X轴标签列表
    List xLabels;
    // 两条折线图
    LineChart cpiChart;
    LineChart ppiChart;
    // 两条折线数据标签的显示状态（1=隐藏, 2=显示）
    int cpiToggleState = 2;
    int ppiToggleState = 1;
    // 图表皮肤主题
    int theme;
    // 数据来源文本
    String sourceText;

    /**
     * 构造函数，初始化面板并异步加载数据。
     */
    public CpiPanel(BaseActivity activity, String code) {
        // The views are built before the task starts, so the board already exists, hidden, when
        // results come back.
        setupViews(activity);
        // 异步加载数据
        new FinanceReservesTask(this, activity).execute(code);
    }

    /**
     * 获取面板根视图。
     */
    public final View getView() {
        return view;
    }

    /**
     * 初始化面板视图结构，设置两个图例按钮的切换监听器。
     */
    private void setupViews(BaseActivity activity) {
        LayoutInflater inflater = LayoutInflater.from(activity);

        // 加载主布局，获取图表容器和图例容器
        view = inflater.inflate(R.layout.finance_chart_panel, (ViewGroup) null);
        chart = (BaseBoard) view.findViewById(R.id.cpi_chart_board);
        // It stays hidden until showChart makes it visible.
        chart.setVisibility(View.INVISIBLE);
        container = (LinearLayout) view.findViewById(R.id.drawer_listview);

        // 创建两个图例按钮，并绑定开关切换监听器
        for (int index = 0; index < 2; index++) {
            View indicator = inflater.inflate(R.layout.finance_legend_item, (ViewGroup) null);
            ImageButton toggleBtn = (ImageButton) indicator.findViewById(R.id.image_buttons);
            CircleView colorView = (CircleView) indicator.findViewById(R.id.circle_views);
            colorView.setColor(ChartUtils.getSkinColorId(activity, "_linec" + (index + 1)));
            toggleBtn.setFocusable(true);
            toggleBtn.setFocusableInTouchMode(true);
            toggleBtn.requestFocus();
            toggleBtn.requestFocusFromTouch();
            TextView labelView = (TextView) indicator.findViewById(R.id.text_views);
            if (theme == 1) {
                labelView.setTextColor(activity.getResources().getColor(2131427330));
            }
            // Index 0 is wired to cpiToggleState and index 1 to ppiToggleState; the circle colours
            // come from skin keys _linec1 and _linec2, the same keys showChart uses for the two
            // lines.
            if (index == 0) {
                // 第一条折线：数据标签默认显示
                toggleBtn.setImageResource(R.drawable.duigou_p);
                labelView.setText("全国财务收入累计同比增速");
                toggleBtn.setOnTouchListener(new CpiToggleListener(this, toggleBtn));
            } else {
                // 第二条折线：数据标签默认隐藏
                toggleBtn.setImageResource(R.drawable.duigou);
                labelView.setText("全国财务支出累计同比增速");
                toggleBtn.setOnTouchListener(new PpiToggleListener(this, toggleBtn));
            }
            container.addView(indicator);
        }
        // 图例容器消费所有触摸事件
        container.setOnTouchListener(new OwnerTouchConsumer(this));

        // 数据来源文本消费触摸事件
        TextView sourceTv = (TextView) view.findViewById(R.id.unit_textview_goldcr);
        sourceTv.setOnTouchListener(new ChartTouchConsumer(this));
    }

    /**
     * 根据解析出的两组数据点配置坐标轴和两条折线，并显示图表。
     */
    static void showChart(CpiPanel panel, List list, BaseActivity activity) {
        BaseBoard chart = panel.chart;
        // The board gets one slot more than the point count, so 12 points give 13, while the
        // y-axis call below uses the unadjusted count.
        int pointCount = panel.pointCount + 1;
        List xLabels = panel.xLabels;
        int theme = panel.theme;
        ChartUtils.applyThickBoardStyle(activity, chart, pointCount, "百分比", "", "", xLabels);

        // 第一条折线，显示数据标签
        panel.cpiChart = new LineChart();
        panel.cpiChart.setLineColor(ChartUtils.getSkinColorId(activity, "_linec1"));
        panel.cpiChart.setPointSize((int) (7.0F * AppConfig.getThirdScreenWidth()));
        panel.cpiChart.setLineWidth(5.0F * AppConfig.getThirdScreenWidth());
        panel.cpiChart.getLabelPaint().setTextSize(30.0F * AppConfig.getThirdScreenWidth());
        panel.cpiChart.setDisPlayGrid(true);
        panel.cpiChart.getGridPaint().setColor(ChartUtils.getSkinColorId(activity, "_one_gridc"));
        // list must hold at least two entries: index 0 feeds this line and index 1 feeds the
        // second.
        panel.cpiChart.setDataSets((List) list.get(0));
        panel.cpiChart.getGridPaint().setStrokeWidth(2.0F * AppConfig.getThirdScreenWidth());
        panel.cpiChart.setPointInColor(activity.getResources().getColor(2131427361));
        // Label visibility follows the current legend toggle states.
        panel.cpiChart.setShowLabel(panel.cpiToggleState == 2);

        // 第二条折线，数据标签默认隐藏
        panel.ppiChart = new LineChart();
        panel.ppiChart.setPointSize((int) (7.0F * AppConfig.getThirdScreenWidth()));
        panel.ppiChart.setLineWidth(5.0F * AppConfig.getThirdScreenWidth());
        panel.ppiChart.setLineColor(ChartUtils.getSkinColorId(activity, "_linec2"));
        panel.ppiChart.setPointInColor(activity.getResources().getColor(2131427361));
        panel.ppiChart.getLabelPaint().setTextSize(30.0F * AppConfig.getThirdScreenWidth());
        panel.ppiChart.setDataSets((List) list.get(1));
        panel.ppiChart.setShowLabel(panel.ppiToggleState == 2);

        panel.chart.addChart(panel.cpiChart, 0);
        panel.chart.addChart(panel.ppiChart, 0);

        // 设置Y轴刻度，最大值放大1.2倍
        ChartUtils.setYAxisLabels(activity, 1.2 * panel.maxValue, panel.minValue, panel.pointCount,
                panel.chart, true, false, 0.0, 0.0, true, false);
        // 夜景皮肤下调整折线标签颜色和网格线透明度
        if (panel.theme == 1) {
            panel.cpiChart.setLabelColor(activity.getResources().getColor(2131427330));
            panel.ppiChart.setLabelColor(activity.getResources().getColor(2131427330));
            // Only the first line's grid paint is dimmed, because setDisPlayGrid is turned on for
            // that line alone.
            panel.cpiChart.getGridPaint().setAlpha(30);
        }
        panel.chart.setVisibility(View.VISIBLE);
        panel.chart.postInvalidate();
    }
}
