/*
 * Builds a view with a chart board and two legend switches, one for each PMI line, then starts
 * PmiDataTask to parse the JSON and fill this panel. The task writes the source, threshold list, x
 * labels, count and both LineCharts into these package-private fields. The two toggle listeners
 * flip pmiState and nonMfgState and update the charts once they exist. Unlike the bank panel, it
 * takes no Handler and sets no listeners on the button container or the source text.
 */
package com.sy.shiye.st.charview.indexchart;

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

import java.util.List;

import org.json.JSONArray;

public final class PmiChartPanel {
    BaseBoard chartBoard;
    int dataCount = 0;
    private LinearLayout buttonContainer;
    private String labelSuffix = "";
    LineChart nonMfgLineChart;
    /**
     * Label state of the second line: 2 means shown and 1 means hidden. It starts hidden, matching
     * the unchecked second switch.
     */
    int nonMfgState = 1;
    /**
     * Label state of the first line, with the same coding. It starts shown, matching the checked
     * first switch.
     */
    int pmiState = 2;
    LineChart pmiLineChart;
    JSONArray pointList;
    View rootView;
    String source;
    int themeMode;
    List xLabels;
    double maxValue;
    double minValue;
    /**
     * The views are built before the task starts, so chartBoard and rootView exist when
     * onPostExecute uses them.
     */
    public PmiChartPanel(BaseActivity activity, String jsonData) {
        this.initViews(activity);
        new PmiDataTask(this, activity).execute(new String[] { jsonData });
    }

    private void initViews(BaseActivity activity) {
        LayoutInflater inflater = LayoutInflater.from(activity);
        this.rootView = inflater.inflate(R.layout.layout_index_chart, null);
        this.chartBoard = (BaseBoard)this.rootView.findViewById(R.id.chart);
        // PmiDataTask makes it VISIBLE again once both lines are attached.
        this.chartBoard.setVisibility(View.INVISIBLE);
        this.buttonContainer = (LinearLayout)this.rootView.findViewById(R.id.layout_buttons);
        for(int i = 0; i < 2; ++i) {
            View buttonItem = inflater.inflate(R.layout.layout_chart_switch_item, null);
            ImageButton button = (ImageButton)buttonItem.findViewById(R.id.btn);
            ((CircleView) buttonItem.findViewById(R.id.circleview)).setColor(i == 0 ? ChartUtils.getSkinColorId(activity, "_pmi_c3") : ChartUtils.getSkinColorId(activity, "_pmi_c4"));
            button.setFocusable(true);
            button.setFocusableInTouchMode(true);
            button.requestFocus();
            button.requestFocusFromTouch();
            TextView label = (TextView) buttonItem.findViewById(R.id.tv_txt);
            if(this.themeMode == 1) {
                label.setTextColor(activity.getResources().getColor(R.color.txt_common_0));
            }

            // Item 0 is the first PMI line (pmiLineChart) and item 1 is the second
            // (nonMfgLineChart). Each gets its own toggle listener.
            if(i == 0) {
                button.setImageResource(R.drawable.toogle_switch_check);
                label.setText("制造业PMI指数");
                button.setOnTouchListener(new PmiToggleListener(this, button));
            } else {
                button.setImageResource(R.drawable.toogle_switch_uncheck);
                label.setText("非制造业PMI指数");
                button.setOnTouchListener(new PmiSecondToggleListener(this, button));
            }

            this.buttonContainer.addView(buttonItem);
        }

    }

    public final View getView() {
        return this.rootView;
    }
}
