/*
 * Builds a daily-rate bar chart view: inflates the shared base_chart layout, hides the board and
 * the legend row, then starts a RateLoadTask with the given JSON text. The task fills the
 * package-visible fields below and reveals the board only when parsing succeeds.
 */
package com.sy.shiye.st.charview.income;

import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.obbenor.chart.BaseBoard;
import com.obbenor.compoments.BarChart;
import com.sy.shiye.st.R;
import com.sy.shiye.st.activity.BaseActivity;

import java.util.List;

/** 日收益率 */
public final class RateBarView {
    BaseBoard board;
    TextView sourceView;
    private View root;
    BarChart chart;
    List labels;
    int count = 0;
    double maxRate;
    double minRate;
    String source;

    public RateBarView(BaseActivity activity, String jsonUrl, Handler callback) {
        root = LayoutInflater.from(activity).inflate(R.layout.base_chart, null);
        board = (BaseBoard) root.findViewById(R.id.base_chart_board);
        board.setVisibility(View.INVISIBLE);
        ((LinearLayout) root.findViewById(R.id.base_chart_page5_legend)).setVisibility(View.GONE);
        sourceView = (TextView) root.findViewById(R.id.base_chart_txt_source);
        // The board stays invisible until RateLoadTask draws data into it. If parsing yields
        // nothing, it is never shown.
        new RateLoadTask(this, activity, callback).execute(new String[] { jsonUrl });
    }

    public final View getRootView() {
        return root;
    }
}
