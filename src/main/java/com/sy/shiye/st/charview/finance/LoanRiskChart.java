/*
 * Shows a combined bar and line chart of loan risk. The constructor inflates the layout with the
 * board hidden and builds a two-entry legend whose buttons toggle the bar and line labels. It then
 * starts a LoanDataTask, which parses the JSON, fills the package-private fields below and reveals
 * the board. The legend listeners and the task all work directly on this object's fields.
 */
package com.sy.shiye.st.charview.finance;

import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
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

import java.util.List;

/**
 *         信贷风险图表: 贷款损失准备/贷款拨备率, 或不良贷款余额/不良贷款率
 */

public final class LoanRiskChart {
    /**
     * Axis ranges: maxValue and minValue bound the bar amounts and are replaced by the split
     * values during parsing, while maxRatio and minRatio bound the line.
     */
    double maxRatio, minRatio;
    double maxValue, minValue;
    String unit = "";
    /**
     * Label states, 1 hidden and 2 shown. Bars start shown and the line starts hidden, matching
     * the initial button images.
     */
    int barState = 2, lineState = 1;
    List xLabels;
    String source;
    TextView titleView;
    BaseBoard board;
    BarChart barChart;
    LineChart lineChart;
    int loanCount = 0;
    List linePoints;
    int style;
    private View view;
    private LinearLayout legendParent;
    int type;

    // 不良贷款Type:2; 其他为贷款拨备
    public LoanRiskChart(BaseActivity activity, String jstString,
                         Handler handler, int type) {
        this.type = type;
        // The views are built before the task starts, because onPostExecute writes to board and
        // titleView.
        initViews(activity);
        new LoanDataTask(this, activity, handler).execute(jstString);
    }

    public View getView() {
        return view;
    }

    // 初始化UI
    private void initViews(BaseActivity activity) {
        LayoutInflater layoutInflater = LayoutInflater.from(activity);
        view = layoutInflater.inflate(R.layout.charview_chart6, null);
        board = (BaseBoard) view.findViewById(R.id.board);
        // The board stays INVISIBLE until LoanDataTask has a non-null result, so a null parse
        // result never shows it.
        board.setVisibility(View.INVISIBLE);
        legendParent = (LinearLayout) view.findViewById(R.id.legend_parent);
        titleView = (TextView) view.findViewById(R.id.tv_source);
        if (style == 1)
            titleView.setTextColor(activity.getResources().getColor(
                    R.color.lwhite));
        // Legend布局, 其中有两个部分需要处理
        for (int i = 0; i < 2; i++) {
            // 1.引入实际图形容器与文字标签的布局文件
            View childView = layoutInflater.inflate(R.layout.charview_chart6_legend_wrap, null);

            ImageButton imageButton = (ImageButton) childView
                    .findViewById(R.id.legend_iv);

            // 2.设置实际图形容器中的图形颜色
            CircleView circleView = (CircleView) childView
                    .findViewById(R.id.legend_cv);
            // Legend entry i takes skin color _onezl_bar(i+1), the same keys the data task uses
            // for the bars (1) and the line (2).
            circleView.setColor(ChartUtils.getSkinColorId(
                    activity, "_onezl_bar" + (i + 1)));
            // 3.设置文本显示标签
            TextView legendView = (TextView) childView
                    .findViewById(R.id.legend_tv);
            // 让按钮可获得焦点
            imageButton.setFocusable(true);
            imageButton.setFocusableInTouchMode(true);
            imageButton.requestFocus();
            imageButton.requestFocusFromTouch();

            if (style == 1)
                legendView.setTextColor(activity.getResources().getColor(
                        R.color.lwhite));
            // Entry 0 controls the bar labels and starts with the on image; entry 1 controls the
            // line labels and starts off.
            if (i == 0) {
                // 左轴柱图
                if (type == 2) {
                    legendView.setText("不良贷款余额(左轴)");
                } else {
                    legendView.setText("贷款损失准备(左轴)");
                }

                imageButton.setImageResource(R.drawable.labelbutton_on);

                imageButton.setOnTouchListener(new BarLabelToggleListener(this,
                        imageButton));
            } else {
                imageButton.setImageResource(R.drawable.labelbutton_off);
                // 右轴折线
                if (type == 2) {
                    legendView.setText("不良贷款率(右轴)");
                } else {
                    legendView.setText("贷款拨备率(右轴)");
                }

                imageButton
                        .setOnTouchListener(new LineLabelToggleListener(this,
                                imageButton));
            }
            legendParent.addView(childView);
        }
        // Both touch listeners return true for every event, so touches on the legend container and
        // the source text go no further.
        legendParent.setOnTouchListener(new ConsumeTouchListener2(this));
        TextView tv = (TextView) view.findViewById(R.id.tv_source);
        tv.setOnTouchListener(new BlockTouchListener(this));
    }

}
