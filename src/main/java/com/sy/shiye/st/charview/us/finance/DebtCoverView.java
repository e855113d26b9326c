/*
 * Builds a view that shows two bar series of interest coverage multiples per period, with a legend
 * row and a label switch for each series. The constructor inflates the layout, hides the board and
 * builds the legend in initViews, then starts InterestDataLoadTask. That task fills dataList,
 * labelCount, maxValue, minValue and sourceName, creates barChart and makes the board visible.
 * ZeroLabelToggle and OneLabelToggle share the label states and barChart with that task, so
 * barChart exists only after loading finishes.
 */
package com.sy.shiye.st.charview.us.finance;

import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.obbenor.chart.BaseBoard;
import com.obbenor.chart.CircleView;
import com.obbenor.compoments.BarChart;
import com.sy.shiye.st.R;
import com.sy.shiye.st.activity.BaseActivity;
import com.sy.shiye.st.charview.chart5.ChartUtils;

import java.util.List;

public final class DebtCoverView
{
    
    @SuppressWarnings("unchecked")
    
    private View                 view;
    
    private LinearLayout         container;           // Container for the LabelBars.
	/**
	 * Created in InterestDataLoadTask.onPostExecute; both toggles call setShowLabelByIndex on it.
	 */
	BarChart barChart;
    /**
     * Stays invisible until the data has loaded and the bar chart has been added.
     */
    BaseBoard              chart;
    TextView               titleView;
    
    /**
     * Year labels for the x axis, filled in by InterestDataLoadTask.parseData.
     */
    List					dataList;
    String                 sourceName;
	/**
	 * These hold the range of both series, and parseData leaves maxValue non-negative before the y
	 * axis is built.
	 */
	double maxValue, minValue;

    /**
     * Number of periods; the board is styled with one more than this value.
     */
    int                    labelCount           = 0;
	/**
	 * A value of 1 switches the title, legend text, axis line and label paints to back_white.
	 */
	int nightMode;
    
    // Toggle states of the bar label switches (1 = labels hidden, 2 = labels shown).
    int                    zeroLabelState  = 2; // Interest coverage multiple label
    /**
     * The initial states match the images set in initViews and the labels shown in onPostExecute:
     * series 0 starts shown and series 1 hidden.
     */
    int                    oneLabelState = 1;   // Capex-deducted interest coverage multiple label
    
    public DebtCoverView(BaseActivity activity, String jsonData,final  Handler handler)
    {
        super();
        // initViews runs first so that chart and titleView exist when the task finishes, and
        // execute hands jsonData to the task as params[0].
        initViews(activity);
        new InterestDataLoadTask(this,activity, handler).execute(jsonData);
    }
    
	public View getView () {
		return this.view;
	}
    
    @SuppressWarnings("unchecked")
    private void initViews (BaseActivity activity)
    {
        final LayoutInflater mLayoutInflater = LayoutInflater.from(activity);
        this.view = mLayoutInflater.inflate(R.layout.stlayout_chart6, null);
        this.chart = (BaseBoard) this.view.findViewById(R.id.us_chart6_board);
        this.container = (LinearLayout) this.view.findViewById(R.id.us_chart6_labelbar_container);
		this.chart.setVisibility(View.INVISIBLE);
        
        this.titleView = (TextView) this.view.findViewById(R.id.us_chart6_title);
        if(nightMode==1){
   		 titleView.setTextColor(activity.getResources().getColor(R.color.back_white));
   	 }
        // Add two LabelBars for the two colored bars.
        for (int i = 0; i < 2; i++)
        {
            final View barChartLabel = mLayoutInflater.inflate(R.layout.stlayout_label, null);
            final ImageButton toggle = (ImageButton) barChartLabel.findViewById(R.id.us_chart_labelbar_switch);
            final CircleView circle = (CircleView) barChartLabel.findViewById(R.id.us_chart_labelbar_color_circle);
            // These colour ids are the ones InterestDataLoadTask gives the bars, so each legend
            // circle matches its series.
            circle.setColor(ChartUtils.getSkinColorId(activity, "_twobar" + (i + 1)));
            final TextView label = (TextView) barChartLabel.findViewById(R.id.us_chart_labelbar_label);
            if(nightMode==1){
            	label.setTextColor(activity.getResources().getColor(R.color.back_white));
            }
            toggle.setFocusable(true);
            toggle.setFocusableInTouchMode(true);
            toggle.requestFocus();
            toggle.requestFocusFromTouch();
            
            // Row 0 drives series 0 and row 1 drives series 1, matching the index that each toggle
            // passes to setShowLabelByIndex.
            if (i == 0)
            {
                toggle.setImageResource(R.drawable.switch_on);
                
                label.setText("利息覆盖倍数");
                toggle.setOnTouchListener(new ZeroLabelToggle(this, toggle));
            }
            else
            {
                toggle.setImageResource(R.drawable.switch_off);
                
                label.setText("扣减资本开支利息覆盖倍数");
                toggle.setOnTouchListener(new OneLabelToggle(this, toggle));
            }
            this.container.addView(barChartLabel);
        }
    }
    
    
}
