/*
 * Builds a line-chart view from a JSON string: the constructor inflates the layout, hides the
 * board and starts a LineDataTask. The task fills this holder's package-private fields in the
 * background, then draws and reveals the board. Unlike the bar holder it takes no Handler, so
 * nothing is notified when the chart appears.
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

public final class LineChartHolder {
    BaseBoard board;
    LineChart lineChart;

    private LinearLayout container;

    /* 坐标label */
    List xLabels;
    String sourceText;
    double minValue;
    double maxValue;
    int mode;
    /**
     * Number of points; stays 0 unless the task parses a non-empty list.
     */
    int position = 0;
    private String unit = "";

    View view;             // 当前图表对应的view


    public LineChartHolder(BaseActivity activity, String json){
        view = LayoutInflater.from(activity).inflate(R.layout.finance_chartview, null);
        board = (BaseBoard)view.findViewById(0x7f070158);
        // INVISIBLE, so the board keeps its space until LineDataTask shows it; the container is
        // GONE.
        board.setVisibility(View.INVISIBLE);
        container = (LinearLayout)view.findViewById(0x7f070157);
        container.setVisibility(View.GONE);

        // 构造一个线程来处理数据
        LineDataTask task = new LineDataTask(this, activity);
        task.execute(new String[] {
            json
        });
    }

    public final View getView()
    {
        return view;
    }
}
