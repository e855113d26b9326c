/*
 * Builds the liabilities-rate line chart view. The constructor inflates the layout, hides the
 * board and adds a single checked legend item with a touch toggle. It then starts DebtRatioTask
 * with the JSON text, which later fills the board-related fields and draws. The fields are
 * package-private so that the task and LabelToggleTouchListener can read and change them.
 */
package com.sy.shiye.st.charview.company.chart;

import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.obbenor.chart.BaseBoard;
import com.obbenor.compoments.LineChart;
import com.sy.shiye.st.R;
import com.sy.shiye.st.activity.BaseActivity;

import java.util.List;

public final class DebtRatioView2 {
    private LinearLayout legendLayout;
    BaseBoard board;
    String source;
    LineChart chart;
    View root;
    int type;
    List xLabels;
    TextView sourceLabel;
    int itemCount;
    /**
     * 2 means point labels are shown and 1 means hidden; LabelToggleTouchListener flips it.
     */
    int labelMode;
    double maxValue;
    double minValue;

    public DebtRatioView2(BaseActivity activity, String jsonData, Handler handler) {
        this.itemCount = 0;
        // Starts at 2, in line with the checked icon and the task's setShowLabel(true).
        this.labelMode = 2;
        LayoutInflater inflater = LayoutInflater.from(activity);
        this.root = inflater.inflate(R.layout.finance_chartview, null);
        this.board = (BaseBoard) this.root.findViewById(2131165528);
        this.board.setVisibility(View.INVISIBLE);
        this.legendLayout = (LinearLayout) this.root.findViewById(2131165527);
        // The legend row is set to GONE, though one item is still added to it below.
        this.legendLayout.setVisibility(View.GONE);
        this.sourceLabel = (TextView) this.root.findViewById(2131165342);
        if (this.type == 1) {
            this.sourceLabel.setTextColor(activity.getResources()
                    .getColor(2131427330));
        }
        View labelView = inflater.inflate(R.layout.finance_legend_item, null);
        ImageView labelToggle = (ImageView) labelView.findViewById(2131165549);
        TextView labelText = (TextView) labelView.findViewById(2131165550);
        labelText.setText("资产负债率");
        labelToggle.setFocusable(true);
        labelToggle.setFocusableInTouchMode(true);
        labelToggle.requestFocus();
        labelToggle.requestFocusFromTouch();
        // The checked image duigou_p reflects the starting labelMode of 2.
        labelToggle.setImageResource(R.drawable.duigou_p);
        if (this.type == 1) {
            labelText.setTextColor(activity.getResources()
                    .getColor(2131427330));
        }
        labelToggle.setOnTouchListener(new LabelToggleTouchListener(this,
                labelToggle));
        this.legendLayout.addView(labelView);
        // Started last, after the view tree and the legend exist.
        new DebtRatioTask(this, activity, handler)
                .execute(new String[] { jsonData });
    }

    public final View getView() {
        return this.root;
    }
}
