/*
 * Builds a card with a single percentage line chart. The constructor inflates the shared chart
 * layout, hides the board and the legend, and starts a RatioDataTask. That task parses by type,
 * fills labels, count, range and source, and then attaches lineChart. getView returns the root at
 * once; the board stays hidden if parsing gives nothing.
 */
package com.sy.shiye.st.charview.chart4;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import com.obbenor.chart.BaseBoard;
import com.obbenor.compoments.LineChart;
import com.sy.shiye.st.R;
import com.sy.shiye.st.activity.BaseActivity;

import java.util.List;

public final class RatioChartCard {
    BaseBoard board;
    View rootView;

    private LinearLayout legendContainer;

    int type;
    int count = 0;

    int style;
    List labels;
    double minValue;
    String source;
    double maxValue;
    LineChart lineChart;

    private String unit = "";

    public RatioChartCard(BaseActivity activity, String data, int type) {
        // Set before the task starts, because parseData picks the JSON list from it.
        this.type = type;
        LayoutInflater inflater = LayoutInflater.from(activity);
        rootView = inflater.inflate(R.layout.chart_view, null);
        board = (BaseBoard) rootView.findViewById(R.id.chart_board);
        board.setVisibility(View.INVISIBLE);
        // this card shows a single series, so the legend stays hidden
        legendContainer = (LinearLayout) rootView.findViewById(R.id.legend);
        legendContainer.setVisibility(View.GONE);
        final RatioDataTask task = new RatioDataTask(this, activity);
        task.execute(data);
    }

    public View getView() {
        return rootView;
    }
}
