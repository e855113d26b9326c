/*
 * Plots two percentage line series on one board, with a legend whose check buttons toggle each
 * line's value labels. The constructor inflates the views and starts ConceptDataLoader on the
 * JSON. The loader fills xLabels, lastIndex, minValue and maxValue, creates primaryLine and
 * secondaryLine, and sets the legend captions and the source text. PrimaryToggleListener and
 * SecondaryToggleListener flip primaryState and secondaryState and update the lines, which stay
 * null until loading finishes.
 */
package com.sy.shiye.st.charview.chart2;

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

public final class ConceptChartPanel {
    BaseBoard chartBoard;
    /**
     * Both stay null until ConceptDataLoader's onPostExecute creates them. The toggle listeners
     * check for null before using them.
     */
    LineChart primaryLine, secondaryLine;
    List xLabels;
    View rootView;
    double minValue, maxValue;
    int lastIndex = 0;
    // label toggle states of the two lines: 2 = labels shown, 1 = labels hidden
    int primaryState = 2, secondaryState = 1;
    int nightMode;
    private LinearLayout legendContainer;
    /**
     * Caption views of the two legend rows. The loader fills them with the concept name and the
     * index name.
     */
    TextView[] legendLabels;

    public ConceptChartPanel(BaseActivity activity, String chartJson) {
        this.initViews(activity);
        new ConceptDataLoader(this, activity).execute(new String[]{chartJson});
    }

    public final View getView() {
        return this.rootView;
    }

    private void initViews(BaseActivity activity) {
        LayoutInflater layoutInflater = LayoutInflater.from(activity);
        this.rootView = layoutInflater.inflate(R.layout.finance_chartview, null);
        this.chartBoard = (BaseBoard)this.rootView.findViewById(2131165528);
        this.chartBoard.setVisibility(View.INVISIBLE);
        this.legendContainer = (LinearLayout)this.rootView.findViewById(2131165527);
        this.legendLabels = new TextView[2];
        int index = 0;
        do {
            if (index >= 2) {
                // The legend container and the source text consume every touch, so touches on them
                // go no further.
                this.legendContainer.setOnTouchListener(new ConsumeTouchListener(this));
                ((TextView)this.rootView.findViewById(2131165342)).setOnTouchListener(new ConsumeLegendTouchListener(this));
                return;
            }
            View view = layoutInflater.inflate(R.layout.unify_legend_item, null);
            ImageButton imageButton = (ImageButton)view.findViewById(2131165551);
            CircleView circleView = (CircleView)view.findViewById(2131165549);
            // Swatch colours come from the skin keys _linec1 and _linec2, the same keys the loader
            // uses for the two lines.
            circleView.setColor(ChartUtils.getSkinColorId(activity, "_linec" + (index + 1)));
            imageButton.setFocusable(true);
            imageButton.setFocusableInTouchMode(true);
            imageButton.requestFocus();
            imageButton.requestFocusFromTouch();
            TextView textView = (TextView)view.findViewById(2131165550);
            this.legendLabels[index] = textView;
            if (this.nightMode == 1) {
                textView.setTextColor(activity.getResources().getColor(2131427330));
            }
            // Initial icons match the default states: the first row starts checked with its labels
            // shown, and the second starts unchecked.
            if (index == 0) {
                imageButton.setImageResource(R.drawable.duigou_p);
                imageButton.setOnTouchListener(new PrimaryToggleListener(this, imageButton));
            } else {
                imageButton.setImageResource(R.drawable.duigou);
                imageButton.setOnTouchListener(new SecondaryToggleListener(this, imageButton));
            }
            this.legendContainer.addView(view);
            ++index;
        } while (true);
    }

}
