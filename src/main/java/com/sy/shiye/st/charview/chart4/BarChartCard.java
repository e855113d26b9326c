/*
 * Builds a card that shows two bar series. The constructor inflates the chart layout and the
 * legend, then starts a BarDataTask that parses the JSON string off the UI thread. That task fills
 * the package-private range, unit, labels, count and source fields and attaches a BarChart to the
 * board. The two legend buttons show or hide the labels of bar index 0 and bar index 1 through
 * toggleState0 and toggleState1. Both buttons ignore releases until barChart exists. getView
 * returns the root at once, but the board stays hidden until parsing succeeds.
 */
package com.sy.shiye.st.charview.chart4;

import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.obbenor.chart.BaseBoard;
import com.obbenor.chart.CircleView;
import com.obbenor.compoments.BarChart;
import com.sy.shiye.st.R;
import com.sy.shiye.st.activity.BaseActivity;
import com.sy.shiye.st.charview.chart5.ChartUtils;

import java.util.List;

public final class BarChartCard {
    BaseBoard board;
    /**
     * Label flag for bar index 0, set through the first legend button: 2 means labels are shown
     * and 1 means hidden. It starts at 2 to match that button's on image and the
     * setShowLabelByIndex(0, true) call in BarDataTask.
     */
    int toggleState0 = 2;
    /**
     * Label flag for bar index 1, set through the second legend button; it starts hidden at 1,
     * matching that button's off image.
     */
    int toggleState1 = 1;
    int count = 0;
    List labels;
    BarChart barChart;
    double minValue;
    String source;
    double maxValue;
    String unit = "";
    View rootView;

    private LinearLayout legendContainer;
    int style;

    private void initLegend(BaseActivity act) {

        LayoutInflater inflater = LayoutInflater.from(act);
        rootView = inflater.inflate(R.layout.chart_view, null);
        board = (BaseBoard) rootView.findViewById(R.id.chart_board);
        // Stays hidden until BarDataTask has added the chart; if parsing returns null it is never
        // shown.
        board.setVisibility(View.INVISIBLE);

        legendContainer = (LinearLayout) rootView.findViewById(R.id.legend);

        for (int i = 0; i < 2; i++) {
            View legend = inflater.inflate(R.layout.layout_legend_btn, null);
            ImageButton btn = (ImageButton) legend.findViewById(R.id.btn_legend);
            CircleView cView = (CircleView) legend.findViewById(R.id.cup_map);
            cView.setColor(ChartUtils.getSkinColorId(act, "_twobar" + (i + 1)));
            TextView tvLegend = (TextView) legend.findViewById(R.id.tv_legend);
            btn.setFocusable(true);
            btn.setFocusableInTouchMode(true);
            btn.requestFocus();
            btn.requestFocusFromTouch();

            if (style == 1) {
                tvLegend.setTextColor(act.getResources().getColor(R.color.text_white));
            }

            if (i == 0) {
                tvLegend.setText("收入");
                btn.setImageResource(R.drawable.support_btn_on);
                btn.setOnTouchListener(new BarToggleListener2(
                        this, btn));
            } else {
                tvLegend.setText("净利润");
                btn.setImageResource(R.drawable.support_btn_off);
                btn.setOnTouchListener(new SecondBarToggleListener(
                        this, btn));
            }
            legendContainer.addView(legend);
            // Touches that reach the legend container itself, or the source text, are swallowed so
            // they go no further.
            legendContainer.setOnTouchListener(new ChartBlockTouchListener(this));
            TextView tvSource = (TextView) rootView.findViewById(R.id.tv_source);
            tvSource.setOnTouchListener(new TitleBlockTouchListener(this));
        }
    }

    public BarChartCard(final BaseActivity activity, String data, final Handler handler) {

        // initLegend must run before the task starts, because onPostExecute reads board and
        // rootView, which it creates.
        initLegend(activity);
        final BarDataTask task = new BarDataTask(this, activity, handler);
        task.execute(data);

    }

    public View getView() {
        return rootView;
    }

}
