/*
 * Builds a five-category bond pie chart panel from a JSON string. The constructor inflates
 * fund_tabview07, hides the root and starts a BondPieTask with the string. buildLegend and
 * setPieData are static package-private helpers that act on the fields of the instance passed to
 * them; setPieData is what makes the panel visible. The package-private fields are also read by
 * BondLegendTouchListener, which toggles labels on pieBoard.
 */
package com.sy.shiye.st.charview.fund;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.obbenor.chart.CircleView;
import com.obbenor.chart.PieBoard;
import com.sy.shiye.st.R;
import com.sy.shiye.st.activity.BaseActivity;
import com.sy.shiye.st.charview.chart5.ChartUtils;
import com.sy.shiye.st.util.AppConfig;

import java.util.List;

public final class BondPieView {
    LayoutInflater inflater;
    LinearLayout legendContainer;
    BaseActivity activity;
    /**
     * The chart that setPieData fills and that the legend listeners toggle; its label flags are
     * indexed by slice position.
     */
    PieBoard pieBoard;
    /**
     * Text intended for tv_item_value; this class only declares it.
     */
    String source;
    View rootView;

    /**
     * The task starts after pieBoard and legendContainer are found, so anything it triggers can
     * use them.
     */
    public BondPieView(BaseActivity specialactivity, String s) {
        this.activity = specialactivity;
        this.inflater = LayoutInflater.from(specialactivity);
        this.rootView = this.inflater.inflate(R.layout.fund_tabview07,
                null);
        // INVISIBLE is set before the task starts. setPieData makes it VISIBLE once data arrives.
        this.rootView.setVisibility(View.INVISIBLE);
        this.pieBoard = ((PieBoard) this.rootView.findViewById(R.id.pieboard));
        this.legendContainer = ((LinearLayout) this.rootView
                .findViewById(R.id.pie_descriptor_container));
        (new BondPieTask(this)).execute(new String[] {
                s
        });
    }

    public final View getRootView() {
        return this.rootView;
    }

    // Adds one legend row with a label toggle per bond category.
    static void buildLegend(BondPieView pieView, BaseActivity baseactivity) {
        // Labels are indexed by row. The loop bound of 5 equals the label count, and row i is
        // toggled through slice index i.
        String labels[] = {
                "\u56fd\u503a", "\u592e\u884c\u7968\u636e", "\u91d1\u878d\u503a",
                "\u4f01\u4e1a\u503a", "\u5176\u4ed6\u8d44\u4ea7"
        };
        for (int i = 0; i < 5; i++) {
            View view = pieView.inflater.inflate(
                    R.layout.fund_tabview07_legend_bar, null);
            CircleView indicator = (CircleView) view
                    .findViewById(R.id.fund_chart_view07_category_color);
            ImageButton toggleButton = (ImageButton) view
                    .findViewById(R.id.fund_chart_view07_toggle_button);
            // Row i takes colour key _pie5_tc(i+1), so row 0 uses _pie5_tc1 and row 4 uses
            // _pie5_tc5.
            indicator.setColor(ChartUtils.getSkinColorId(
                    baseactivity, (new StringBuilder("_pie5_tc"))
                            .append(i + 1).toString()));
            TextView categoryLabel = (TextView) view
                    .findViewById(R.id.fund_chart_view07_category_name);
            categoryLabel.setText(labels[i]);
            categoryLabel.setTextColor(baseactivity.getResources()
                    .getColor(R.color.white_100alpha));
            // Slice 0's label starts shown (see setPieData), so its button starts on the hide
            // icon. The others start on the show icon.
            if (i == 0) {
                toggleButton.setImageResource(R.drawable.toggle_hide);
            } else {
                toggleButton.setImageResource(R.drawable.toggle_show);
            }
            // Each row's listener holds its own index and button, so a tap toggles only that row's
            // slice label.
            toggleButton.setOnTouchListener(new BondLegendTouchListener(
                    pieView, i, toggleButton));
            // Rows are appended in loop order, so the legend lists slices from index 0 down.
            pieView.legendContainer.addView(view);
        }
    }

    // Applies the data sets and styling to the pie chart and shows the view.
    static void setPieData(BondPieView pieView, List list) {
        pieView.pieBoard.setDataSets(list);
        pieView.pieBoard.setPieSize(1.5F);
        // Stroke width, annotation point size and text size scale with
        // AppConfig.getThirdScreenWidth(). With a value of 1.0 they come out as 3, 5 and 32.
        pieView.pieBoard.getLabelPaint().setStrokeWidth(
                AppConfig.getThirdScreenWidth() * 3F);
        pieView.pieBoard.getLabelPaint().setColor(
                pieView.activity.getResources().getColor(
                        R.color.white_50alpha));
        pieView.pieBoard.setAnnPointSize(AppConfig
                .getThirdScreenWidth() * 5F);
        pieView.pieBoard.setTopAdjustment(0.3F);
        pieView.pieBoard.setLabelLineColor(pieView.activity
                .getResources().getColor(R.color.white_25alpha));
        pieView.pieBoard.setLabelColor(pieView.activity
                .getResources().getColor(R.color.whitealpha));
        pieView.pieBoard.getLabelPaint().setTextSize(
                AppConfig.getThirdScreenWidth() * 32F);
        // Only slice 0's label is switched on here; the flags of the other slices are not set by
        // this method.
        pieView.pieBoard.setShowLabelByIndex(0, true);
        pieView.pieBoard.postInvalidate();
        // The view is shown only after the data and styling are in place.
        pieView.rootView.setVisibility(View.VISIBLE);
    }
}
