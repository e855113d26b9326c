/*
 * Builds the net-cash-flow bar chart view. The constructor inflates the finance chart layout,
 * hides the board and legend, and starts a CashFlowTask with the JSON text; that task later fills
 * this object's package-private fields and draws the bars. getView can be called right away, but
 * the board stays invisible until the task's post step shows it.
 */
package com.sy.shiye.st.charview.company.chart;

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

public final class CashFlowBarView {
    TextView sourceLabel;
    int type;
    BaseBoard board;
    private int valueStyle;
    private View root;
    private LinearLayout legendLayout;
    BarChart chart;
    List xLabels;
    String source;
    String unit;
    /**
     * itemCount, maxValue and minValue are written by CashFlowTask. The max and min are replaced
     * by their unit-scaled values before drawing.
     */
    int itemCount;
    double maxValue;
    double minValue;
    private int labelStyle;

    public CashFlowBarView(BaseActivity activity, String jsonData,
                           Handler handler) {
        this.itemCount = 0;
        this.unit = "";
        this.labelStyle = 1;
        this.valueStyle = 1;
        LayoutInflater inflater = LayoutInflater.from(activity);
        this.root = inflater.inflate(R.layout.finance_chartview, null);
        this.board = (BaseBoard) this.root.findViewById(2131165528);
        // Only the task's post step makes it visible, after a chart is added. On a failed parse it
        // stays invisible.
        this.board.setVisibility(View.INVISIBLE);
        this.legendLayout = (LinearLayout) this.root.findViewById(2131165527);
        this.legendLayout.setVisibility(View.GONE);
        this.sourceLabel = (TextView) this.root.findViewById(2131165342);
        if (this.type == 1) {
            this.sourceLabel.setTextColor(activity.getResources().getColor(
                    2131427330));
        }
        // Started last, after every view is looked up, because the task's post step writes into
        // board and sourceLabel.
        new CashFlowTask(this, activity, handler)
                .execute(new String[] { jsonData });
    }

    public final View getView() {
        return this.root;
    }

}
