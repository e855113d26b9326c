/*
 * Builds a side panel that draws profit amounts as bars on the left axis and profit ratios as a
 * line on the right axis, for profit types 2 to 5. The constructor inflates the layout and a
 * two-row legend while the board is still hidden. It then starts a ProfitRatioLoadTask, which
 * parses the JSON off the UI thread into this object's package-private fields, creates barChart
 * and lineChart, and makes the board visible. The legend touch listeners share barLabelState and
 * lineLabelState with this class to toggle labels on the two charts.
 */
package com.sy.shiye.st.charview.balance.panel;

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

public final class ProfitChartPanel {

    String source;

    View rootView;
    BaseBoard board;

    private LinearLayout legend;

    /**
     * Amount range read from the JSON. The load task then replaces it with the scaled values from
     * ChartUtils.splitAmountWithUnit.
     */
    double maxValue;
    double minValue;

    /**
     * Ratio range used for the right axis without scaling. Only the maximum gets 20% headroom in
     * the load task.
     */
    double maxRatioValue;
    double minRatioValue;
    List labels;
    List ratioPoints;
    /**
     * Number of parsed items. The load task passes labelCount + 1 to the board styling and to the
     * y-axis setup.
     */
    int labelCount = 0;
    String unit = "";
    BarChart barChart;
    LineChart lineChart;
    /**
     * 1 means labels are hidden and 2 means labels are shown. Bar labels start shown and line
     * labels start hidden, which matches the initial checkbox images.
     */
    int barLabelState = 2;
    int lineLabelState = 1;

    /**
     * A value of 1 selects night text colours, both here and in ProfitRatioLoadTask.
     */
    int nightMode;
    /**
     * Selects the legend texts and the JSON array to parse. Only values 2 to 5 are handled; any
     * other value leaves the legend texts unset and the item list empty.
     */
    int profitType;

    public ProfitChartPanel(BaseActivity activity, String jsonText, Handler invalidator, int profitType) {

        this.profitType = profitType;
        // initViews must run before the task starts, because onPostExecute reads board and
        // rootView.
        initViews(activity);

        (new ProfitRatioLoadTask(this, activity, invalidator)).execute(jsonText);
    }

    public final View getRootView() {
        return rootView;
    }

    private void initViews(BaseActivity activity) {
        LayoutInflater inflater = LayoutInflater.from(activity);
        // Inflated with no parent; callers get it from getRootView and attach it themselves.
        rootView = inflater.inflate(R.layout.chart_side_panel, null);

        board = ((BaseBoard) rootView.findViewById(R.id.baseboard));
        // Kept invisible until the load task has set up the axes and the charts.
        board.setVisibility(View.INVISIBLE);

        legend = ((LinearLayout) rootView.findViewById(R.id.legend));

        View v;
        ImageButton button;
        CircleView view;
        // Row 0 is the bar (amount) series and row 1 is the line (ratio) series. The circle
        // colours use skin keys _onezl_bar1 and _onezl_bar2, the same keys the load task uses for
        // the bar fill and the line colour.
        for (int i = 0; i < 2; i++) {
            v = inflater.inflate(R.layout.legend_row, null);

            button = ((ImageButton) v.findViewById(R.id.button));

            view = ((CircleView) v.findViewById(R.id.cv));

            view.setColor(ChartUtils.getSkinColorId(activity, "_onezl_bar" + (i + 1)));

            TextView tv = ((TextView) v.findViewById(R.id.tv_legend));
            button.setFocusable(true);
            button.setFocusableInTouchMode(true);
            button.requestFocus();
            button.requestFocusFromTouch();
            if (nightMode == 1) {

                tv.setTextColor(activity.getResources().getColor(R.color.night_txt_txt2));

            }
            if (i == 0) {

                // The left-axis text is chosen by profitType. For a type outside 2 to 5, no case
                // matches and the row keeps the layout's text.
                switch (profitType) {
                    case 2:
                        tv.setText("经纪业务利润(左轴)");
                        break;

                    case 3:
                        tv.setText("投行业务利润(左轴)");
                        break;

                    case 4:
                        tv.setText("自营业务利润(左轴)");
                        break;

                    case 5:
                        tv.setText("资管业务利润(左轴)");
                        break;
                }

                // The checked image matches the starting barLabelState of 2.
                button.setImageResource(R.drawable.checkbox2on);
                button.setOnTouchListener(new BarLabelToggleListener2(this, button));



            } else {
                // The unchecked image matches the starting lineLabelState of 1.
                button.setImageResource(R.drawable.checkbox2);

                switch (profitType) {
                    case 2:
                        tv.setText("经纪业务利润率(右轴)");
                        break;

                    case 3:
                        tv.setText("投行业务利润率(右轴)");
                        break;

                    case 4:
                        tv.setText("自营业务利润率(右轴)");
                        break;

                    case 5:
                        tv.setText("资管业务利润率(右轴)");
                        break;
                }
                button.setOnTouchListener(new LineLabelToggleListener(this, button));

            }
            legend.addView(v);


        }


        // The legend and the source text consume every touch, so taps on them stop there instead
        // of reaching parent views.
        legend.setOnTouchListener(new PanelConsumeTouchListener(this));
        TextView source = (TextView) rootView.findViewById(R.id.tv_source);
        source.setOnTouchListener(new TitleConsumeTouchListener(this));

    }
}
