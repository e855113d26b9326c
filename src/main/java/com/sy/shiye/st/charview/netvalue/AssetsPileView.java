/*
 * Hosts the asset-structure stacked bar chart together with a three-switch legend. The constructor
 * inflates base_chart, hides the board, builds the legend and starts AssetsLoadTask. That task
 * fills pileChart, labels, unit, source and the value bounds. The three flags are shared with the
 * toggle listeners, which read and flip them and change the chart's value labels once loading is
 * done.
 */
package com.sy.shiye.st.charview.netvalue;

import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.obbenor.chart.BaseBoard;
import com.obbenor.chart.CircleView;
import com.obbenor.compoments.PileBarChart;
import com.sy.shiye.st.R;
import com.sy.shiye.st.activity.BaseActivity;
import com.sy.shiye.st.charview.chart5.ChartUtils;

import java.util.List;

/** 资产状况 */
public final class AssetsPileView {
    BaseBoard board;
    private LinearLayout switchLayout;
    View root;
    /** 堆积柱状图 */
    PileBarChart pileChart;
    List labels;
    int count = 0;
    double maxValue;
    double minValue;
    String source;
    String unit = "";
    int colorMode;

    /**
     * Each flag is 2 while its values are shown with the off image, and 1 while they are hidden
     * with the on image. All flags start at 2, matching the labels AssetsLoadTask turns on.
     */
    int totalAssetsFlag = 2;
    int liabilitiesFlag = 2;
    int equityFlag = 2;

    public AssetsPileView(BaseActivity activity, String jsonUrl, Handler callback) {
        LayoutInflater inflater = LayoutInflater.from(activity);
        root = inflater.inflate(R.layout.base_chart, null);
        board = (BaseBoard) root.findViewById(R.id.base_chart_board);
        board.setVisibility(View.INVISIBLE);

        // The legend switches are wired before loading starts; their listeners ignore releases
        // until pileChart exists.
        buildSwitches(activity, inflater);
        new AssetsLoadTask(this, activity, callback).execute(new String[] { jsonUrl });
    }

    public final View getRootView() {
        return root;
    }

    /**
     * 初始化开关按钮
     */
    @SuppressWarnings("deprecation")
    private void buildSwitches(BaseActivity activity, LayoutInflater inflater) {
        switchLayout = (LinearLayout) root.findViewById(R.id.base_chart_page5_legend);
        // Entry i takes skin colour suffix _twodie_tc(i+2), so the circles use tc2, tc3 and tc4 in
        // order.
        for (int i = 0; i < 3; i++) {
            View view = inflater.inflate(R.layout.base_chart_page_legend_item, null);
            ImageButton switchBtn = (ImageButton) view.findViewById(R.id.base_chart_page5_legend_txt_switch);

            CircleView circle = (CircleView) view.findViewById(R.id.base_chart_page5_legend_circle);
            circle.setColor(ChartUtils.getSkinColorId(activity, "_twodie_tc" + (i + 2)));

            TextView t = (TextView) view.findViewById(R.id.base_chart_page5_legend_txt);
            if (colorMode == 1) {
                t.setTextColor(activity.getResources().getColor(R.color.white_translate_80));
            }

            // Each button is made focusable in touch mode and requests focus in turn.
            switchBtn.setFocusable(true);
            switchBtn.setFocusableInTouchMode(true);
            switchBtn.requestFocus();
            switchBtn.requestFocusFromTouch();
            switch (i) {
            case 0:
                t.setText("总资产");
                switchBtn.setImageResource(R.drawable.button_swich_off3);
                switchBtn.setOnTouchListener(new TotalAssetsToggleListener(this, switchBtn));
                break;
            case 1:
                t.setText("负债");
                switchBtn.setImageResource(R.drawable.button_swich_off3);
                switchBtn.setOnTouchListener(new LiabilitiesToggleListener(this, switchBtn));
                break;
            case 2:
                t.setText("所有者权益");
                switchBtn.setImageResource(R.drawable.button_swich_off3);
                switchBtn.setOnTouchListener(new EquityToggleListener(this, switchBtn));   
                break;
            }
            switchLayout.addView(view);
        }
        // The blockers consume every touch on the legend row and on the source text.
        switchLayout.setOnTouchListener(new LayoutTouchBlocker(this));
        TextView section = (TextView) root.findViewById(R.id.base_chart_txt_source);
        section.setOnTouchListener(new TextTouchBlocker(this));
    }

}
