/*
 * Builds a panel with a line chart of two profit rates and a two-row legend. The constructor first
 * builds the views, leaving the chart board invisible, then starts a ProfitDataTask. The task
 * parses the JSON off the UI thread into this panel's fields and, on success, creates grossChart
 * and netChart, adds them to the board and shows it. The legend listeners later read and flip
 * grossVisible and netVisible and request redraws.
 */
package com.sy.shiye.st.charview.company;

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

public final class ProfitChartPanel {

    public ProfitChartPanel(BaseActivity activity, String json) {
        initViews(activity);
        new ProfitDataTask(this, activity).execute(new String[]{json});
    }

    View rootView;
    private LinearLayout legendLayout;
    String source;
    /**
     * Set to the number of parsed rows; it stays 0 if the data never arrives.
     */
    int pointCount = 0; // 总的数据数目
    BaseBoard chartBoard;
    //存放当前X轴的坐标的值
    List labels;
    //最小百分率
    double minProfit;
    //最大百分率
    double maxProfit;
    LineChart grossChart;
    int grossVisible = 2; // 2表示显示数据，1表示不显示
    LineChart netChart;

    /**
     * Starts at 1 (labels off), matching the unchecked icon the net legend row gets in initViews.
     */
    int netVisible = 1;

    public final View getView() {
        return rootView;
    }

    private void initViews(BaseActivity activity) {
        LayoutInflater inflater = LayoutInflater.from(activity);
        this.rootView = inflater.inflate(R.layout.stat_chart1, null);
        this.chartBoard = (BaseBoard) this.rootView.findViewById(R.id.chartboard);
        // 先暂时屏蔽上，等到数据返回再处理
        this.chartBoard.setVisibility(View.INVISIBLE);
        this.legendLayout = (LinearLayout) this.rootView.findViewById(R.id.legend);
        // Row 0 is the gross margin and row 1 the net margin. Their circles use the skin colours
        // "_linec1" and "_linec2", the same names ProfitDataTask gives the two line colours.
        for (int iIndex = 0; iIndex < 2; iIndex++) {
            View legendItemView = inflater.inflate(R.layout.stat_chart2, null);
            ImageButton imageButton = (ImageButton) legendItemView.findViewById(R.id.legend_btn);
           //动态设置颜色
            CircleView circleView = (CircleView) legendItemView.findViewById(R.id.legend_circle);
            circleView.setColor(ChartUtils.getSkinColorId(activity, "_linec" + (iIndex + 1)));
            imageButton.setFocusable(true);
            imageButton.setFocusableInTouchMode(true);
            imageButton.requestFocus();
            imageButton.requestFocusFromTouch();

            TextView textView = (TextView) legendItemView.findViewById(R.id.legend_text);
           
            if (iIndex == 0) {
                imageButton.setImageResource(R.drawable.btn_check_on_holo_light_new);
                textView.setText("毛利率");
                imageButton.setOnTouchListener(new GrossToggleListener(this, imageButton));
            } else {
                imageButton.setImageResource(R.drawable.btn_check_off_holo_light_new);
                textView.setText("净利率");
                imageButton.setOnTouchListener(new NetToggleListener(this, imageButton));
            }

            this.legendLayout.addView(legendItemView);
        }

        // The legend container and the source text both get listeners that consume every touch
        // without acting.
        this.legendLayout.setOnTouchListener(new LegendTouchListener(this));
        TextView textView1 = (TextView) this.rootView.findViewById(R.id.mainModleSource);
        textView1.setOnTouchListener(new TitleTouchListener(this));
    }
}
