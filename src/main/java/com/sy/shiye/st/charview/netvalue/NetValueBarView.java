/*
 * Holds a net-capital bar chart: inflates base_chart, hides the board and the legend row, and
 * starts NetValueLoadTask with the JSON text. The package-visible fields are filled by that task,
 * which shows the board only on success.
 */
package com.sy.shiye.st.charview.netvalue;

import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import com.obbenor.chart.BaseBoard;
import com.obbenor.compoments.BarChart;
import com.sy.shiye.st.R;
import com.sy.shiye.st.activity.BaseActivity;

import java.util.List;

/** 净值柱状图 */
public final class NetValueBarView {
    View root;
    BaseBoard board;
    private LinearLayout legendLayout;
    BarChart chart;
    List labels;
    int count = 0;
    /**
     * The bounds arrive raw from the JSON and are replaced by their unit-scaled forms during
     * parsing.
     */
    double maxValue;
    double minValue;
    String source;
    String unit = "";
    int colorMode;

    /**
     * @param activity
     *            上下文,直接传activity即可
     */
    public NetValueBarView(BaseActivity activity, String jsonUrl, Handler handler) {
        root = LayoutInflater.from(activity).inflate(R.layout.base_chart, null);
        board = (BaseBoard) root.findViewById(R.id.base_chart_board);
        board.setVisibility(View.INVISIBLE);
        legendLayout = (LinearLayout) root.findViewById(R.id.base_chart_page5_legend);
        legendLayout.setVisibility(View.GONE);
        new NetValueLoadTask(this, activity, handler).execute(new String[] { jsonUrl });
    }

    public final View getRootView() {
        return root;
    }
}
