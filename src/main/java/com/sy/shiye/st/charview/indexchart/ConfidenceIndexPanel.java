package com.sy.shiye.st.charview.indexchart;

import android.os.Handler;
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
import com.sy.shiye.st.charview.chart5.ChartUtils;

import java.util.List;

/**
 * Panel that displays three index lines as toggleable line charts: the macro
 * leading, coincident and lagging composite indices when the type is 2,
 * otherwise the economist, banker and industrial entrepreneur confidence indices.
 */
public final class ConfidenceIndexPanel {

    int pointCount = 0;
    LineChart firstChart;
    LineChart secondChart;
    LineChart thirdChart;
    double maxValue, minValue;
    String sourceText;
    List dataSets;
    List xLabels;
    int type;
    int mode;
    // 2 while the line's value labels are shown, 1 while they are hidden
    int firstToggleState = 2;
    int secondToggleState = 1;
    int thirdToggleState = 1;
    private LinearLayout container;
    BaseBoard board;
    View rootView;

    /**
     * Creates the panel and starts loading indicator data. When data finishes
     * loading, a message is sent to {@code handler} so the host activity can
     * adjust its layout accordingly.
     *
     * @param activity     Activity used to inflate views and access themes
     * @param response     Raw JSON response containing the indicator data
     * @param handler      Handler notified once the chart is ready to display
     * @param indexType    2 = macro composite indices, otherwise confidence indices
     */
    public ConfidenceIndexPanel(BaseActivity activity, String response, Handler handler, int indexType) {
        // type must be set before buildRows, which picks row titles from it, and before the load
        // task, which picks the JSON list from it.
        this.type = indexType;
        buildRows(activity);
        // The handler receives message 0 only when loading succeeds. A null result sends nothing.
        ConfidenceLoadTask confidenceLoadTask = new ConfidenceLoadTask(this, activity, handler);
        String[] requestParams = new String[1];
        requestParams[0] = response;
        confidenceLoadTask.execute(requestParams);
    }

    public final View getView() {
        return this.rootView;
    }

    /**
     * Inflates the root chart_board view, creates the board, and adds one
     * toggle row per sub-index. Row 0 starts toggled-on; rows 1-2 start toggled-off.
     */
    private void buildRows(BaseActivity activity) {
        LayoutInflater inflater = LayoutInflater.from(activity);
        this.rootView = inflater.inflate(R.layout.chart_board, null);
        this.board = (BaseBoard) this.rootView.findViewById(R.id.view_board);
        // The board stays hidden until the load task has added all three charts and the axis
        // labels.
        this.board.setVisibility(View.INVISIBLE);
        this.container = (LinearLayout) this.rootView.findViewById(R.id.llayout_content);
        for (int i = 0; i < 3; i++) {
            View row = inflater.inflate(R.layout.chart_toggle_row, null);
            ImageButton toggleButton = (ImageButton) row.findViewById(R.id.ibtn_toggle);
            CircleView lineColor = (CircleView) row.findViewById(R.id.cv_line_color);
            // Row i uses skin key _linec(i+1), the same key the load task uses for that line, so
            // the legend dot matches its line.
            lineColor.setColor(ChartUtils.getSkinColorId(activity, "_linec" + (i + 1)));
            TextView lineTitle = (TextView) row.findViewById(R.id.txt_line_title);
            if (this.mode == 1) {
                lineTitle.setTextColor(activity.getResources().getColor(R.color.night_text_color));
            }
            // Row 0 starts with refresh_off (state 2, labels shown). Rows 1 and 2 start with
            // refresh_on (state 1). Icons must stay in step with the toggle state fields.
            if (i == 0) {
                if (this.type == 2) {
                    lineTitle.setText("宏观先行合成指数");
                } else {
                    lineTitle.setText("经济学家信心指数");
                }
                toggleButton.setImageResource(R.drawable.refresh_off);
                // Each row gets its own listener class, tied to one chart and one state field.
                toggleButton.setOnTouchListener(new FirstLineToggleListener(this, toggleButton));
            } else if (i == 1) {
                toggleButton.setImageResource(R.drawable.refresh_on);
                if (this.type == 2) {
                    lineTitle.setText("宏观一致合成指数");
                } else {
                    lineTitle.setText("银行家信心指数");
                }
                toggleButton.setOnTouchListener(new SecondLineToggleListener(this, toggleButton));
            } else {
                toggleButton.setImageResource(R.drawable.refresh_on);
                if (this.type == 2) {
                    lineTitle.setText("宏观滞后合成指数");
                } else {
                    lineTitle.setText("工业企业家信心指数");
                }
                toggleButton.setOnTouchListener(new ThirdLineToggleListener(this, toggleButton));
            }
            // Rows are added in order 0 to 2, so the top row describes the first line.
            this.container.addView(row);
        }
    }
}
