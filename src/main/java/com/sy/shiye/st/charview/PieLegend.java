/*
 * Builds a pie chart view from the general_charttwo layout, with one legend entry per slice. The
 * constructor inflates the layout, fills the legend row through buildLegend, hands the data sets
 * to the PieBoard and styles its labels, scaling widths and sizes by
 * AppConfig.getThirdScreenWidth(). Only the label at index 0 is switched on here, and the legend
 * images match: entry 0 starts with duigou_p and the rest with duigou. Each entry's
 * PieToggleListener then flips its slice label on the board.
 */
package com.sy.shiye.st.charview;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.obbenor.chart.CircleView;
import com.obbenor.chart.PieBoard;
import com.sy.shiye.st.R;
import com.sy.shiye.st.activity.BaseActivity;
import com.sy.shiye.st.util.AppConfig;

import java.util.List;

public final class PieLegend
{

    private BaseActivity activity;
    /**
     * Package-private so PieToggleListener can read and change label flags.
     */
    PieBoard board;
    private LinearLayout legendRow;
    private LayoutInflater inflater;
    private View rootView;

    public PieLegend(BaseActivity context,
                     List dataSets,
                     int itemCount,
                     String[] names,
                     int[] colors)
    {
        activity = context;
        inflater = LayoutInflater.from(context);
        rootView = inflater.inflate(R.layout.general_charttwo, null);
        board = (PieBoard)rootView.findViewById(R.id.pieboard);
        legendRow = (LinearLayout)rootView.findViewById(R.id.legend_row);
        // The legend is built before setDataSets because listeners touch the board only when
        // tapped.
        buildLegend(context, itemCount, names, colors);
        board.setDataSets(dataSets);
        board.setPieSize(1.5F);
        board.getLabelPaint().setStrokeWidth(3F * AppConfig.getThirdScreenWidth());
        board.getLabelPaint().setColor(activity.getResources().getColor(2131427418));
        board.setAnnPointSize(5F * AppConfig.getThirdScreenWidth());
        board.setTopAdjustment(0.3F);
        board.setLabelLineColor(activity.getResources().getColor(2131427414));
        board.setLabelColor(activity.getResources().getColor(2131427681));
        board.getLabelPaint().setTextSize(32F * AppConfig.getThirdScreenWidth());
        board.setShowLabelByIndex(0, true);
        board.postInvalidate();
    }


    private void buildLegend(BaseActivity context, int itemCount, String names[], int colors[])
    {
        // Skips the legend when itemCount is not positive or when names is null or of another
        // length; colors needs at least itemCount entries.
        if (itemCount <= 0 || names == null || names.length != itemCount)
            return;
        for (int index = 0; index < itemCount; index++)
        {
            View legendView = inflater.inflate(R.layout.unify_legend_item, null);
            CircleView colorCircle = (CircleView)legendView.findViewById(R.id.color);
            ImageButton toggleButton = (ImageButton)legendView.findViewById(R.id.extra_check_enable);
            colorCircle.setColor(colors[index]);
            TextView nameText = (TextView)legendView.findViewById(R.id.name);
            nameText.setText(names[index]);
            nameText.setTextColor(context.getResources().getColor(2131427385));
            if (index == 0)
                toggleButton.setImageResource(R.drawable.duigou_p);
            else
                toggleButton.setImageResource(R.drawable.duigou);
            toggleButton.setOnTouchListener(new PieToggleListener(this, index, toggleButton));
            legendRow.addView(legendView);
        }

    }

    public final View getRootView()
    {
        return rootView;
    }

}
