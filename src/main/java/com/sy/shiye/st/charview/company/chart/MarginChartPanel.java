/*
 * Builds the gross margin and net margin line chart page. initViews inflates the layout, hides the
 * board, adds two legend toggle buttons and consumes touches on the legend row and source text,
 * then the constructor starts a ProfitChartLoader on the cached JSON. populateChart styles the
 * board from pointCount and xLabels, builds both LineCharts from entries 0 and 1 of its list, sets
 * the Y axis from maxValue and minValue and shows the board, so those fields must be filled before
 * it runs. The toggle listeners flip grossMarginState and netMarginState and skip chart calls
 * while the lines are null.
 */
package com.sy.shiye.st.charview.company.chart;

import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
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
 * 毛利率、净利率面板
 */
public final class MarginChartPanel {
    View rootView;

    /**
     * 数据点个数
     */
    int pointCount = 0;

    /**
     * 图表控件
     */
    BaseBoard board;

    /**
     * 图表的文字说明
     */
    TextView sourceText;

    /**
     * 毛利率，净利率的label状态，用来判定点击事件(ImageButton)
     */
    int grossMarginState = 2;
    /**
     * States use 1 for hidden labels and 2 for shown; gross starts at 2 and net at 1, matching the
     * legend icons initViews sets.
     */
    int netMarginState = 1;

    /**
     * 毛利率，净利率折线
     */
    LineChart grossMarginChart;
    LineChart netMarginChart;
    /**
     * 毛利率，净利率集合
     */
    List seriesData;

    /**
     * 存储毛利率，净利率相关的颜色块与文字的布局
     */
    private LinearLayout legendLayout;
    /**
     * 存储毛利率，净利率最大值
     */
    double maxValue;
    /**
     * populateChart multiplies both bounds by 100 before handing them to the Y axis.
     */
    double minValue;
    int displayMode;
    /**
     * 图表类型
     */
    int chartType;

    /**
     * 毛利率，净利率横坐标集合对象
     */
    List xLabels;
    /**
     * 存储图表的文字备注信息
     */
    String sourceNote;


    public MarginChartPanel(final BaseActivity activity,
                            final String jsonCacheData,
                            final Handler pagerIndexHandler,
                            final int chartType) {
        this.chartType = chartType;
        // Views are created before the loader starts so the board, sourceText and legend exist
        // when its results arrive.
        this.initViews(activity);
        new ProfitChartLoader(this, activity, pagerIndexHandler).execute(new String[]{jsonCacheData});
    }

    public final View getRootView() {
        return this.rootView;
    }

    private void initViews(final BaseActivity activity) {
        LayoutInflater inflater = LayoutInflater.from(activity);

        this.rootView = inflater.inflate(R.layout.cv_company_chart_demo, null);

        this.board = (BaseBoard) this.rootView.findViewById(R.id.board_chart);
        this.board.setVisibility(View.INVISIBLE);// 先隐藏

        this.legendLayout = (LinearLayout) this.rootView.findViewById(R.id.ll_legend);
        this.sourceText = (TextView) rootView.findViewById(R.id.source);
        if (this.displayMode == 1) {
            this.sourceText.setTextColor(activity.getResources().getColor(
                    R.color.chart_text_color));
        }

        // i selects the skin colour key, _linec1 for gross margin and _linec2 for net margin, the
        // same keys populateChart gives the two lines.
        for (int i = 0; i < 2; i++) {
            final View btnItem = inflater.inflate(R.layout.cv_legend_item_button, null);
            final ImageButton labelBtn = (ImageButton) btnItem
                    .findViewById(R.id.ib_legend_text);
            final CircleView colorCircle = (CircleView) btnItem.findViewById(R.id.circle_color);

            colorCircle.setColor(ChartUtils.getSkinColorId(activity, "_linec" + (i + 1)));
            labelBtn.setFocusable(true);
            labelBtn.setFocusableInTouchMode(true);
            labelBtn.requestFocus();
            labelBtn.requestFocusFromTouch();

            final TextView labelText = (TextView) btnItem.findViewById(R.id.tv_legend);
            if (this.displayMode == 1)
                labelText.setTextColor(activity.getResources().getColor(R.color.chart_text_color));

            // The first button controls the gross margin line and starts selected; the second
            // controls net margin and starts unselected.
            if (i == 0) {
                labelBtn.setImageResource(R.drawable.line_detail_legend_selected);
                labelText.setText("毛利率");
                labelBtn.setOnTouchListener(new GrossMarginToggleListener(this,
                        labelBtn));
            } else {
                labelBtn.setImageResource(R.drawable.line_detail_legend_unselected);
                labelText.setText("净利率");
                labelBtn.setOnTouchListener(new NetMarginToggleListener(this,
                        labelBtn));
            }
            this.legendLayout.addView(btnItem);
        }

        // Because the blocker returns true for every touch, taps on empty parts of the legend row
        // are not handled further up the view tree, while the buttons inside still get their own
        // touches first.
        this.legendLayout.setOnTouchListener(new ChartTouchBlocker(this));

        // This finds the same R.id.source view already held in sourceText and gives it the same
        // touch-consuming listener.
        TextView sourceLabel = (TextView) this.rootView.findViewById(R.id.source);
        sourceLabel.setOnTouchListener(new LabelTouchBlocker(this));
    }

    // 初始化图表版面并添加毛利率、净利率曲线
    void populateChart(final List dataList, final BaseActivity activity) {
        // Expects index 0 of dataList to hold the gross margin points and index 1 the net margin
        // points; the board style uses pointCount and xLabels, which must already be set.
        ChartUtils.applyThickBoardStyle(activity, this.board, this.pointCount,
                "百分比", "", "", this.xLabels);

        // 毛利率曲线
        this.grossMarginChart = new LineChart();
        this.grossMarginChart.getDataSets().clear();
        this.grossMarginChart.setDataSets((List) dataList.get(0));
        this.grossMarginChart.setLineColor(ChartUtils.getSkinColorId(activity, "_linec1"));
        // Only the gross margin line draws grid lines, so only its grid paint is styled and, in
        // display mode 1, faded.
        this.grossMarginChart.setDisPlayGrid(true);
        this.grossMarginChart.getLabelPaint().setTextSize(30.0F * AppConfig.getThirdScreenWidth());
        this.grossMarginChart.getGridPaint().setColor(ChartUtils.getSkinColorId(activity, "_one_gridc"));
        this.grossMarginChart.getGridPaint().setStrokeWidth(2.0F);
        this.grossMarginChart.setPointSize((int) (7.0F * AppConfig.getThirdScreenWidth()));
        this.grossMarginChart.setLineWidth(5.0F * AppConfig.getThirdScreenWidth());
        this.grossMarginChart.setPointInColor(activity.getResources().getColor(R.color.linechartfff));
        // Gross margin labels start shown, matching grossMarginState 2; the net margin line gets
        // no label setting here.
        this.grossMarginChart.setShowLabel(true);
        // Both lines fill the area beneath them with a gradient between the _one_shdowc1 and
        // _one_shdowc2 skin colours at alpha value 100.
        this.grossMarginChart.setDisplayUnderLineShadow(true);
        this.grossMarginChart.setAlphaValue(100);
        this.grossMarginChart.setUnderLineFromColor(ChartUtils.getSkinColorId(activity, "_one_shdowc1"));
        this.grossMarginChart.setUnderLineToColor(ChartUtils.getSkinColorId(activity, "_one_shdowc2"));

        // 净利率曲线
        this.netMarginChart = new LineChart();
        this.netMarginChart.getDataSets().clear();
        this.netMarginChart.setDataSets((List) dataList.get(1));
        this.netMarginChart.getLabelPaint().setTextSize(30.0F * AppConfig.getThirdScreenWidth());
        this.netMarginChart.setLineColor(ChartUtils.getSkinColorId(activity, "_linec2"));
        this.netMarginChart.setPointSize((int) (7.0F * AppConfig.getThirdScreenWidth()));
        this.netMarginChart.setLineWidth(5.0F * AppConfig.getThirdScreenWidth());
        this.netMarginChart.setPointInColor(activity.getResources().getColor(R.color.linechartfff));
        this.netMarginChart.setDisplayUnderLineShadow(true);
        this.netMarginChart.setAlphaValue(100);
        this.netMarginChart.setUnderLineFromColor(ChartUtils.getSkinColorId(activity, "_one_shdowc1"));
        this.netMarginChart.setUnderLineToColor(ChartUtils.getSkinColorId(activity, "_one_shdowc2"));

        if (this.displayMode == 1) {
            this.grossMarginChart.setLabelColor(activity.getResources().getColor(R.color.chart_text_color));
            this.netMarginChart.setLabelColor(activity.getResources().getColor(R.color.chart_text_color));
            this.grossMarginChart.getGridPaint().setAlpha(30);
        }

        // 设置Y轴刻度（数值按百分比放大）
        ChartUtils.setYAxisLabels(activity, 100.0 * this.maxValue, 100.0 * this.minValue,
                this.pointCount, this.board, true, false, 0.0, 0.0, true, false);
        // The Y axis set just above maps bounds of 0.12 and 0.45 to 12 and 45; the lines are added
        // after it.
        this.board.addChart(this.grossMarginChart, 0);
        this.board.addChart(this.netMarginChart, 0);
        // The board stays hidden from initViews until this point.
        this.board.setVisibility(View.VISIBLE);
        this.board.postInvalidate();
    }
}
