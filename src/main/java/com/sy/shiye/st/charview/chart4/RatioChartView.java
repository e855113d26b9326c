/*
 * Builds a two-line percentage chart panel. The constructor inflates the board layout, adds two
 * legend rows and starts a RatioDataLoader with the raw JSON string. The board stays invisible
 * until the loader has built both lines. The fields are shared with the loader, which fills
 * bounds, labels, pointCount and source, and with the two toggle listeners, which flip firstLineOn
 * and secondLineOn. In both flags 2 means value labels shown and 1 hidden.
 */
package com.sy.shiye.st.charview.chart4;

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

import java.util.List;

public final class RatioChartView {
    BaseBoard board;
    int chartType;
    LineChart firstLineChart;
    /**
     * Starts at 2 so the first line shows labels to match its selected icon; secondLineOn starts
     * at 1 to match its unselected one.
     */
    int firstLineOn = 2;
    List labels;
    double maxValue;
    double minValue;
    private LinearLayout pe;
    int pointCount = 0;
    View rootView;
    LineChart secondLineChart;
    int secondLineOn = 1;
    String source;
    private String subtitle = "";
    int themeMode;

    public RatioChartView(BaseActivity mActivity, String data, int chartType) {
        this.chartType = chartType;
        // setupLegend must run before the loader starts, because the loader writes into board and
        // rootView.
        setupLegend(mActivity);
        new RatioDataLoader(this, mActivity).execute(new String[]{data});
    }

    public final View getView() {
        return this.rootView;
    }

    /**
     * Captions depend on chartType: 2 gives ROE and ROA, 3 gives 总投资收益率 and 净投资收益率, and any other
     * value leaves the inflated text. Dot colors use skin keys _linec1 and _linec2, the same keys
     * the loader gives the two lines.
     */
    private void setupLegend(BaseActivity mActivity) {
        LayoutInflater inflater = LayoutInflater.from(mActivity);
        this.rootView = inflater.inflate(R.layout.layout_board, (ViewGroup) null);
        this.board = (BaseBoard) this.rootView.findViewById(R.id.chart_baseboard);
        this.board.setVisibility(View.INVISIBLE);
        this.pe = (LinearLayout) this.rootView.findViewById(R.id.boardLegend);
        for (int i = 0; i < 2; i++) {
            View ll = inflater.inflate(R.layout.chart_legend_item, (ViewGroup) null);
            final ImageButton btn = (ImageButton) ll.findViewById(R.id.chart_legend_item_btn);
            ((CircleView) ll.findViewById(R.id.chart_legend_color)).setColor(ChartUtils.getSkinColorId(mActivity, "_linec" + (i + 1)));
            btn.setFocusable(true);
            btn.setFocusableInTouchMode(true);
            btn.requestFocus();
            btn.requestFocusFromTouch();
            TextView tv = (TextView) ll.findViewById(R.id.chart_legend_item_text);
            if (this.themeMode == 1) {
                tv.setTextColor(mActivity.getResources().getColor(R.color.newdawn_textc));
            }
            if (i == 0) {
                btn.setImageResource(R.drawable.line_selected);
                switch (this.chartType) {
                    case 2:
                        tv.setText("ROE");
                        break;
                    case 3:
                        tv.setText("总投资收益率");
                        break;
                }
                btn.setOnTouchListener(new FirstLineToggleListener(this, btn));
            } else {
                btn.setImageResource(R.drawable.line_unselected);
                switch (this.chartType) {
                    case 2:
                        tv.setText("ROA");
                        break;
                    case 3:
                        tv.setText("净投资收益率");
                        break;
                }
                btn.setOnTouchListener(new SecondLineToggleListener(this, btn));
            }
            this.pe.addView(ll);
        }
        this.pe.setOnTouchListener(new RatioLayoutTouchBlocker(this));
        ((TextView) this.rootView.findViewById(R.id.textViewTitle)).setOnTouchListener(new RatioTitleTouchBlocker(this));
    }
}
