/*
 * Builds a card with a two-series bar chart for each report period: total assets against customer
 * loans when accountType is 1, and total liabilities against deposits otherwise. The constructor
 * inflates the views and the two-item legend, then starts AssetBarLoadTask with the JSON. The task
 * fills the package-visible fields (maxValue, minValue, labels, unit, barCount, source, barChart)
 * and reveals the chart. FirstBarToggleListener and SecondBarToggleListener then flip the state
 * fields and show or hide the label of series 0 or 1 on barChart.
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
import com.sy.shiye.st.R;
import com.sy.shiye.st.activity.BaseActivity;
import com.sy.shiye.st.charview.chart5.ChartUtils;

import java.util.List;

/**
 * 总资产/总负债 双柱状图卡片
 */
public final class AssetBarCard {

    /**
     * Number of report periods, set by the task; the x axis gets barCount + 1 slots, so the bars
     * sit at positions 1 to barCount.
     */
    int barCount = 0;

    /**
     * Holds the raw maximum from the JSON until the task replaces it with the value scaled to the
     * chosen unit.
     */
    double maxValue;

    double minValue;

    List labels;

    View rootView;

    BarChart barChart;

    BaseBoard chartBoard;

    private LinearLayout legendContainer;

    String unit = "";

    // 1 = 隐藏, 2 = 显示
    int firstBarState = 2;

    /**
     * The second series starts hidden (1) while the first starts shown (2), which matches the
     * initial legend icons and the task showing only label 0.
     */
    int secondBarState = 1;

    String source;

    TextView titleView;

    int style;

    int accountType;

    private static final int LEGEND_ITEM_COUNT = 2;

    /**
     * accountType is assigned before buildViews because the legend labels depend on it. The task
     * starts only after the views exist, because onPostExecute writes into chartBoard and
     * titleView.
     */
    public AssetBarCard(final BaseActivity activity, String jsonData, final Handler completionHandler ,int type) {
        this.accountType =type;
        buildViews(activity);

        AssetBarLoadTask task = new AssetBarLoadTask(this, activity, completionHandler);
        task.execute(new String[]{jsonData});
    }

    public final View getRootView() {
        return rootView;
    }

    private void buildViews(final BaseActivity activity) {
        LayoutInflater inflater = LayoutInflater.from(activity);

        // Inflated without a parent; the caller attaches the view it gets from getRootView.
        rootView = inflater.inflate(R.layout.ft_card_two_bar, null);
        chartBoard = (BaseBoard) rootView.findViewById(R.id.chart);
        // INVISIBLE keeps the chart's layout space while hiding it; it becomes VISIBLE only when
        // the task parses at least one period.
        chartBoard.setVisibility(View.INVISIBLE);
        legendContainer = (LinearLayout) rootView.findViewById(R.id.ldl);
        titleView = (TextView) rootView.findViewById(R.id.title);

        if (style == 1) {
            titleView.setTextColor(activity.getResources().getColor(R.color.c333333));
        }

        // Legend item i matches series i in each DataBar pair, and its dot uses the same skin key,
        // _twobar1 or _twobar2, that the task uses for that bar.
        for (int i = 0; i < LEGEND_ITEM_COUNT; i++) {
            View item = inflater.inflate(R.layout.legend_item, null);
            ImageButton toggle = (ImageButton) item.findViewById(R.id.legend_iv);
            CircleView colorDot = (CircleView) item.findViewById(R.id.legend_cv);
            colorDot.setColor(ChartUtils.getSkinColorId(activity, "_twobar" + (i + 1)));
            TextView label = (TextView) item.findViewById(R.id.legend_tv);
            toggle.setFocusable(true);
            toggle.setFocusableInTouchMode(true);
            toggle.requestFocus();
            toggle.requestFocusFromTouch();
            if (style == 1) {
                label.setTextColor(activity.getResources().getColor(R.color.c333333));
            }
            // Item 0 names the series the task puts in bars[0] (totalAssets or liabilities); item
            // 1 names bars[1] (customer loans or deposits).
            if (i == 0) {
                if (accountType == 1) {
                    label.setText("总资产");
                }else{
                    label.setText("总负债");
                }
                // The first series starts shown, consistent with firstBarState = 2.
                toggle.setImageResource(R.drawable.point_img);
                toggle.setOnTouchListener(new FirstBarToggleListener(this, toggle));
            } else {
                if (accountType == 1) {
                    label.setText("客户贷款及垫资");
                }else{
                    label.setText("吸收存款");
                }
                toggle.setImageResource(R.drawable.point_img_no);
                toggle.setOnTouchListener(new SecondBarToggleListener(this, toggle));
            }
            legendContainer.addView(item);
            // The container and title listeners return true for every event, so touches on those
            // views are consumed there.
            legendContainer.setOnTouchListener(new ContainerTouchConsumer(this));
            ((TextView) rootView.findViewById(R.id.title)).setOnTouchListener(new TitleTouchConsumer(this));
        }
    }
}
