/*
 * Builds a panel that charts three growth-rate series as lines. The constructor inflates the
 * layout and adds one legend row with a toggle button per series. It then starts LineDataLoadTask,
 * which later fills the package-private fields and creates the three LineChart objects. The toggle
 * listeners read and write firstToggle, secondToggle, thirdToggle and the chart fields directly,
 * so these fields are the state shared by the panel, its loader and its listeners. getRootView can
 * be called at once, but the chart board stays invisible until loading succeeds.
 */
package com.sy.shiye.st.charview.indexchart;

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

import java.util.List;

public final class LineChartPanel {
    private LinearLayout legendLayout;
    /**
     * Hidden in buildLegend; LineDataLoadTask makes it visible once the charts and axis are in
     * place.
     */
    BaseBoard chartBoard;
    /**
     * These three charts stay null until LineDataLoadTask.onPostExecute creates them, and the
     * toggle listeners call into them.
     */
    LineChart firstChart;
    LineChart secondChart;
    LineChart thirdChart;

    // 三条线的显示状态
    int firstToggle;
    int secondToggle;
    int thirdToggle;
    int darkMode;

    /**
     * These come from the payload's maxvalue and minvalue fields. The loader multiplies maxValue
     * by 1.2 for the top of the y axis.
     */
    double maxValue;
    double minValue;

    String sourceText;

    /**
     * Set to the number of parsed rows and used as the slot count for the board and the y axis.
     */
    int dataCount = 0;
    View rootView;

    List labels;
    List extraList;

    public LineChartPanel(BaseActivity activity, String stringResources, Handler handler) {
        // The starting states must match the legend images and the label flags. The first series
        // starts at 2 with a selected image and labels shown; the second and third start at 1.
        this.firstToggle = 2;
        this.secondToggle = 1;
        this.thirdToggle = 1;
        // The legend is built before the loader starts, so rootView and chartBoard exist before
        // the loader's results are applied.
        this.buildLegend(activity);
        new LineDataLoadTask(this, activity, handler)
                .execute(new String[] { stringResources });
    }

    public final View getRootView() {
        return this.rootView;
    }

    private void buildLegend(BaseActivity activity) {
        ImageButton toggleButton;
        LayoutInflater inflaterAux = LayoutInflater.from(activity);
        this.rootView = inflaterAux.inflate(R.layout.finance_chartview, null);
        this.chartBoard = (BaseBoard) this.rootView
                .findViewById(R.id.moneySupplyLineChartBoard);
        this.chartBoard.setVisibility(View.INVISIBLE);

        this.legendLayout = (LinearLayout) this.rootView
                .findViewById(R.id.moneySupplyLegendLayout);

        // Row i gets the colour key _linec(i+1), which is the key the loader uses for series i, so
        // each legend dot matches its line.
        for (int i = 0; i < 3; i++) {
            View btnLayout = inflaterAux.inflate(
                    R.layout.legend_item, null);
            toggleButton = (ImageButton) btnLayout.findViewById(R.id.toggleBtn);

            CircleView circleView = (CircleView) btnLayout
                    .findViewById(R.id.chartLegendCircle);
            circleView.setColor(ChartUtils.getSkinColorId(activity, "_linec"
                    + (i + 1)));

            TextView labelView = (TextView) btnLayout
                    .findViewById(R.id.chartLgendLabel);

            if (this.darkMode == 1)
                labelView.setTextColor(activity.getResources().getColor(
                        R.color.deep_gray));

            if (i == 0) {

                labelView.setText("基础货币环比增速");
                toggleButton.setImageResource(R.drawable.select);
                toggleButton
                        .setOnTouchListener(new FirstLineToggleListener2(this,
                                toggleButton));
            } else if (i == 1) {
                toggleButton.setImageResource(R.drawable.unselected);
                labelView.setText("国内信贷环比增速");
                toggleButton
                        .setOnTouchListener(new SecondLineToggleListener2(this,
                                toggleButton));
            } else {
                toggleButton.setImageResource(R.drawable.unselected);
                labelView.setText("国内外汇储备环比增速");
                toggleButton
                        .setOnTouchListener(new ThirdLineToggleListener2(this,
                                toggleButton));
            }

            this.legendLayout.addView(btnLayout);
        }
    }

}
