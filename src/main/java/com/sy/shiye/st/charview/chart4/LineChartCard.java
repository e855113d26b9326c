/*
 * Builds a card that shows two line series. The constructor stores type, inflates the layout with
 * two legend buttons whose text depends on type, and starts a RatioDataTask2. showChart takes the
 * card and a list of two point lists. It builds primaryChart and secondaryChart, sets their label
 * visibility from the toggle flags, widens the Y range and shows the board. LineToggleListener2
 * drives toggleState1 and primaryChart, while SecondLineToggleListener2 drives toggleState0 and
 * secondaryChart. Both listeners can flip their flags before the charts exist.
 */
package com.sy.shiye.st.charview.chart4;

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

public final class LineChartCard {
    BaseBoard board;
    /**
     * Type 3 gives QoQ legend text and type 4 gives YoY; any other value leaves the layout's own
     * legend text.
     */
    int type;
    List labels;
    double minValue;
    double maxValue;
    int count = 0;
    LineChart primaryChart;
    LineChart secondaryChart;
    /**
     * Label flag for primaryChart, set through the first legend button: 2 means shown and 1 means
     * hidden. It starts shown, matching that button's on image.
     */
    int toggleState1 = 2;
    /**
     * Label flag for secondaryChart, set through the second legend button; it starts hidden at 1,
     * matching that button's off image.
     */
    int toggleState0 = 1;
    View rootView;
    private LinearLayout legendContainer;
    String source;

    private String unit = "";
    int style;

    private void initLegend(BaseActivity activity) {
        LayoutInflater inflater = LayoutInflater.from(activity);
        rootView = inflater.inflate(R.layout.chart_view, null);
        board = (BaseBoard) rootView.findViewById(R.id.chart_board);
        // Stays hidden until showChart makes it visible.
        board.setVisibility(View.INVISIBLE);
        legendContainer = (LinearLayout) rootView.findViewById(R.id.legend);

        for (int i = 0; i < 2; i++) {
            View legend = inflater.inflate(R.layout.layout_legend_btn, null);
            ImageButton btn = (ImageButton) legend.findViewById(R.id.btn_legend);
            CircleView cView = (CircleView) legend.findViewById(R.id.cup_map);
            // The legend dots use _linec1 and _linec2, the same colours showChart gives the two
            // lines.
            cView.setColor(ChartUtils.getSkinColorId(activity, "_linec" + (i + 1)));
            btn.setFocusable(true);
            btn.setFocusableInTouchMode(true);
            btn.requestFocus();
            btn.requestFocusFromTouch();
            TextView tvLegend = (TextView) legend.findViewById(R.id.tv_legend);

            if (style == 1) {
                tvLegend.setTextColor(activity.getResources().getColor(R.color.text_white));
            }

            if (i == 0) {
                btn.setImageResource(R.drawable.support_btn_on);

                switch (type) {
                    case 3:
                        tvLegend.setText("收入QoQ");
                        break;
                    case 4:
                        tvLegend.setText("收入YoY");
                        break;
                    default:
                        break;
                }
                btn.setOnTouchListener(new LineToggleListener2(
                        this, btn));
            } else {
                btn.setImageResource(R.drawable.support_btn_off);
                switch (type) {
                    case 3:
                        tvLegend.setText("净利润QoQ");
                        break;
                    case 4:
                        tvLegend.setText("净利润YoY");
                        break;
                    default:
                        break;
                }
                btn.setOnTouchListener(new SecondLineToggleListener2(this,
                        btn));
            }
            legendContainer.addView(legend);
        }
        // Registered once, after both legend rows are added; it swallows touches that reach the
        // legend container itself.
        legendContainer.setOnTouchListener(new LineChartBlockTouchListener(this));
        TextView tvSource = (TextView) rootView.findViewById(R.id.tv_source);
        tvSource.setOnTouchListener(new LineTitleBlockListener(this));
    }

    public LineChartCard(BaseActivity activity, String data, int type) {
        // type must be set before initLegend, because initLegend picks the legend text from it.
        this.type = type;
        initLegend(activity);

        final RatioDataTask2 task = new RatioDataTask2(this, activity);
        task.execute(new String[] { data });
    }

    public View getView() {
        return rootView;
    }

    // list holds the first series at index 0 and the second at index 1
    static void showChart(LineChartCard card, List list, BaseActivity activity) {
        // The board is given count columns with a percentage axis title.
        ChartUtils.applyThickBoardStyle(activity, card.board, card.count, "百分比", "", "",
                card.labels);
        card.primaryChart = new LineChart();
        card.primaryChart.setLineColor(ChartUtils.getSkinColorId(activity, "_linec1"));
        card.primaryChart.setPointSize((int) (7 * AppConfig.getThirdScreenWidth()));
        card.primaryChart.setLineWidth(5 * AppConfig.getThirdScreenWidth());
        card.primaryChart.getLabelPaint().setTextSize(30 * AppConfig.getThirdScreenWidth());
        card.primaryChart.setDisPlayGrid(true);
        card.primaryChart.getGridPaint().setColor(ChartUtils.getSkinColorId(activity, "_one_gridc"));
        card.primaryChart.setDataSets((List) list.get(0));
        card.primaryChart.getGridPaint().setStrokeWidth(2 * AppConfig.getThirdScreenWidth());
        card.primaryChart.setPointInColor(activity.getResources().getColor(R.color.white));
        // Label visibility is read from the toggle flags, so taps on the legend made before the
        // data arrived are kept.
        card.primaryChart.setShowLabel(card.toggleState1 == 2);
        card.secondaryChart = new LineChart();
        card.secondaryChart.setPointSize((int) (7 * AppConfig.getThirdScreenWidth()));
        card.secondaryChart.setLineWidth(5 * AppConfig.getThirdScreenWidth());
        card.secondaryChart.setLineColor(ChartUtils.getSkinColorId(activity, "_linec2"));
        card.secondaryChart.setPointInColor(activity.getResources().getColor(R.color.white));
        card.secondaryChart.getLabelPaint().setTextSize(30 * AppConfig.getThirdScreenWidth());
        card.secondaryChart.setDataSets((List) list.get(1));
        card.secondaryChart.setShowLabel(card.toggleState0 == 2);
        // Style 1 turns both label colours white and fades the primary grid to alpha 30.
        if (card.style == 1) {
            card.primaryChart.setLabelColor(activity.getResources().getColor(R.color.text_white));
            card.secondaryChart.setLabelColor(activity.getResources().getColor(R.color.text_white));
            card.primaryChart.getGridPaint().setAlpha(30);
        }
        card.board.addChart(card.primaryChart, 0);
        card.board.addChart(card.secondaryChart, 0);
        // Both ends of the range are pushed outward. A max of 20 becomes 21 and a max of -2
        // becomes -1.9. A min of 5 becomes 4 and a min of -10 becomes -12. Points at the extremes
        // therefore do not touch the edges.
        ChartUtils.setYAxisLabels(
                activity,
                card.maxValue > 0 ? card.maxValue * 1.05 : card.maxValue * 0.95,
                card.minValue > 0 ? card.minValue * 0.8 : card.minValue * 1.2,
                card.count, card.board, true,
                false, 0.0, 0.0, true, false);
        card.board.setVisibility(View.VISIBLE);
        card.board.postInvalidate();
    }
}
