/*
 * Shows two rate series as line charts on one board, with a legend row and toggle button for each.
 * The constructor sets the initial label states, builds the view in initView and then starts an
 * EarningRateLoader, which creates profitChart and indexChart and draws them on rateBoard.
 * EarningRateToggleListener and IndexRateToggleListener each flip one of the two state fields and
 * the matching chart's labels.
 */
package com.sy.shiye.st.charview.chart;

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

public final class EarningRatePanel
{
    /**
     * Both charts stay null until the loader's onPostExecute creates them, and the toggles check
     * for null before using them.
     */
    LineChart profitChart;
    LineChart indexChart;
    BaseBoard rateBoard;
    int pointCount;
    List xLabels;
    double minValue;
    double maxValue;
    View rootView;
    private LinearLayout buttonContainer;
    int profitState; // 1=labels hidden, 2=labels shown (initial: 2)
    int indexState;  // 1=labels hidden, 2=labels shown (initial: 1)

    public EarningRatePanel(BaseActivity activity, String dataUrl)
    {
        super();
        pointCount = 0;
        profitState = 2;
        indexState = 1;
        // initView has to come before the loader starts, because onPostExecute draws on rateBoard,
        // which initView assigns.
        initView(activity);
        new EarningRateLoader(this, activity).execute(new String[] {
            dataUrl
        });
    }

    public final View getRootView()
    {
        return rootView;
    }

    private void initView(BaseActivity activity)
    {
        LayoutInflater inflater = LayoutInflater.from(activity);
        rootView = inflater.inflate(R.layout.earning_rate, null);

        rateBoard = (BaseBoard)rootView.findViewById(R.id.baseboard);
        // Kept hidden until the loader has added both charts.
        rateBoard.setVisibility(android.view.View.INVISIBLE);

        buttonContainer = (LinearLayout)rootView.findViewById(R.id.layout);

        // Row 0 controls the profit line (dot colour _linec1, starts on) and row 1 the index line
        // (_linec2, starts off); the i + 1 suffix matches the colours the loader gives the two
        // lines.
        for (int i = 0; i < 2; i++)
        {
            View btnRow = inflater.inflate(R.layout.megin_right, null);

            ImageButton toggleBtn = (ImageButton)btnRow.findViewById(R.id.RightImageButton1);
            CircleView colorCircle = (CircleView)btnRow.findViewById(R.id.CompareCircleView);
            colorCircle.setColor(ChartUtils.getSkinColorId(activity, "_linec" + (i + 1)));
            toggleBtn.setFocusable(true);
            toggleBtn.setFocusableInTouchMode(true);
            toggleBtn.requestFocus();
            toggleBtn.requestFocusFromTouch();

            TextView labelView = (TextView)btnRow.findViewById(R.id.CompareTextView);
            if (i == 0)
            {
                toggleBtn.setImageResource(R.drawable.on);
                labelView.setText("策略收益率");
                toggleBtn.setOnTouchListener(new EarningRateToggleListener(this, toggleBtn));
            }
            else
            {
                toggleBtn.setImageResource(R.drawable.off);
                labelView.setText("上证指数收益率");
                toggleBtn.setOnTouchListener(new IndexRateToggleListener(this, toggleBtn));
            }
            buttonContainer.addView(btnRow);
        }
    }
}
