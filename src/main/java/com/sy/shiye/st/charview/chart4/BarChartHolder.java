/*
 * Builds a bar-chart view from a JSON string: the constructor inflates the layout, hides the chart
 * board and starts a BarDataTask2, which parses the JSON off the UI thread and fills this holder's
 * package-private fields before drawing and showing the board. getView can be called at once; the
 * chart appears later.
 */
package com.sy.shiye.st.charview.chart4;

import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import com.obbenor.chart.BaseBoard;
import com.obbenor.compoments.BarChart;
import com.sy.shiye.st.R;
import com.sy.shiye.st.activity.BaseActivity;

import java.util.List;

public final class BarChartHolder {
    BaseBoard board;
    BarChart barChart;

    private LinearLayout container;

    /* 坐标label */
    List xLabels;
    String sourceText;
    double minValue;
    double maxValue;
    int position;
    int mode;
    String unit;
    View view;

    /**
     * The handler is passed on so the task can send it a message once the chart is shown.
     */
    public BarChartHolder(BaseActivity activity, String json, Handler handler)
    {
        position = 0;
        unit = "";
        view = LayoutInflater.from(activity).inflate(R.layout.finance_chartview, null);
        board = (BaseBoard)view.findViewById(0x7f070158);
        // INVISIBLE, so the board keeps its space until BarDataTask2 shows it; the container is
        // GONE.
        board.setVisibility(View.INVISIBLE);
        container = (LinearLayout)view.findViewById(0x7f070157);
        container.setVisibility(View.GONE);
        BarDataTask2 task = new BarDataTask2(this, activity, handler);
        task.execute(new String[] {
            json
        });
    }

    public final View getView()
    {
        return view;
    }
}
