/*
 * Shows a bar chart of main fund inflow and outflow for the last ten days, with a one-row legend
 * whose circle button toggles the bar value labels. The constructor inflates the layout, keeps the
 * board invisible and starts FundFlowLoadTask. That task fills count, unit, maxValue, minValue,
 * sourceName and labels in the background, then builds barChart and makes the board visible.
 * LabelToggleListener later flips labelMode and redraws through the same shared fields, so it
 * depends on barChart having been set by the task.
 */
package com.sy.shiye.st.charview.company;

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

import java.util.ArrayList;
import java.util.List;

//资金流向图
public final class FundFlowChartView {
    int mode;
    double maxValue;
    double minValue;
    BaseBoard board;
    TextView sourceText;
    BarChart barChart;
    String sourceName;
    int count = 0;
    String unit = "";
    private LinearLayout container;
    List labels;
    private int labelToggle = 1;
    // 1 隐藏相应的Label, 2 显示相应的Label
    int labelMode = 2;
    View rootView;

    public FundFlowChartView(BaseActivity baseActivity, String symbol,
            Handler handler) {
        LayoutInflater inflater = LayoutInflater
                .from(baseActivity);
        this.rootView = inflater.inflate(R.layout.c5_fund_flow, null);
        this.board = ((BaseBoard) this.rootView.findViewById(R.id.board));
        this.board.setVisibility(View.INVISIBLE);
        this.container = ((LinearLayout) this.rootView
                .findViewById(R.id.circle_container));
        this.sourceText = ((TextView) this.rootView
                .findViewById(R.id.source_text));
        // mode is read here before anything in this class assigns it, so the int default of 0
        // applies and the mode-1 color branch is not taken at construction.
        if (this.mode == 1) {
            this.sourceText.setTextColor(baseActivity.getResources().getColor(
                    R.color.start_page_bg_color));
        }
        View rowView = inflater.inflate(
                R.layout.single_circle_row, null);
        ImageButton toggleButton = (ImageButton) rowView
                .findViewById(R.id.title_circle);
        ((CircleView) rowView.findViewById(R.id.id_circle)).setColor(ChartUtils
                .getSkinColorId(baseActivity, "_twobar1"));
        TextView titleView = (TextView) rowView
                .findViewById(R.id.main_title);
        toggleButton.setFocusable(true);
        toggleButton.setFocusableInTouchMode(true);
        toggleButton.requestFocus();
        toggleButton.requestFocusFromTouch();
        if (this.mode == 1) {
            titleView.setTextColor(baseActivity.getResources().getColor(
                    R.color.start_page_bg_color));
        }
        titleView.setText("最近10日资金流入流出");
        // The icon and labelMode must agree: maincircle2 goes with labelMode 2, and
        // LabelToggleListener always swaps both together.
        toggleButton.setImageResource(R.drawable.maincircle2);
        toggleButton.setOnTouchListener(new LabelToggleListener(this, toggleButton));
        this.container.addView(rowView);
        // labels must exist before the task starts, because the task's background work adds x-axis
        // labels to this list.
        this.labels = new ArrayList();
        new FundFlowLoadTask(this, baseActivity, handler).execute(symbol);
    }
    
    public View getRootView(){
        return rootView;
    }
}
