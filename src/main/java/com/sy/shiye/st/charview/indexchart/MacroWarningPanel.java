package com.sy.shiye.st.charview.indexchart;

import android.graphics.Color;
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

import java.util.List;

import org.json.JSONArray;

/**
 * Panel that displays the macro early-warning index chart.
 *
 * <p>The panel builds its own view (via {@link #getView()}), parses the given
 * JSON response in the background and renders labelled colour zones
 * (热/偏热/稳定/偏冷/冷).
 */
public final class MacroWarningPanel {

    private final LinearLayout container;
    int pointCount = 0;
    LineChart chart;
    View rootView;
    double maxValue, minValue;
    String sourceText;
    private String title = "";
    JSONArray pointList;
    List xLabels;
    int mode;
    BaseBoard board;
    // 2 while the value labels are shown, 1 while they are hidden
    int toggleState = 2;

    /**
     * Creates the panel and starts loading the indicator list.
     *
     * @param activity     Activity used to inflate the views and resolve styles
     * @param responseJson Raw JSON response describing the macro indicator
     */
    public MacroWarningPanel(BaseActivity activity, String responseJson) {
        LayoutInflater inflater = LayoutInflater.from(activity);
        this.rootView = inflater.inflate(R.layout.chart_board, null);
        this.board = (BaseBoard) this.rootView
                .findViewById(R.id.view_board);
        // The board stays hidden until the load task has attached the chart and set the axis
        // limits, so an empty board is never shown.
        this.board.setVisibility(View.INVISIBLE);
        this.container = (LinearLayout) this.rootView.findViewById(R.id.llayout_content);

        View toggleRow = inflater.inflate(R.layout.chart_toggle_row, null);
        ImageButton toggleButton = (ImageButton) toggleRow
                .findViewById(R.id.ibtn_toggle);
        CircleView legendColor = (CircleView) toggleRow
                .findViewById(R.id.cv_line_color);
        legendColor.setColor(Color.parseColor("#dedede"));
        TextView lineTitle = (TextView) toggleRow.findViewById(R.id.txt_line_title);

        // The refresh_off icon goes with toggleState 2 (labels shown). The listener pairs
        // refresh_off with shown and refresh_on with hidden, so the starting icon must match the
        // starting state.
        toggleButton.setImageResource(R.drawable.refresh_off);
        if (this.mode == 1) {
            lineTitle.setTextColor(activity.getResources().getColor(R.color.night_text_color));
        }
        lineTitle.setText("国家统计局宏观预警指数");
        toggleButton.setOnTouchListener(new MacroToggleTouchListener(this, toggleButton));
        this.container.addView(toggleRow);

        // Parsing runs on a background thread, and the chart is built later in onPostExecute. The
        // constructor returns before any data exists.
        MacroLoadTask macroLoadTask = new MacroLoadTask(this, activity);
        String[] requestParams = new String[1];
        requestParams[0] = responseJson;
        macroLoadTask.execute(requestParams);
    }

    /**
     * Returns the root view at once. The board inside becomes visible only after loading succeeds.
     */
    public final View getView() {
        return this.rootView;
    }
}
