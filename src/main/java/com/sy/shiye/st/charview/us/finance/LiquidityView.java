/*
 * Builds a liquidity panel. initViews inflates a chart layout with a hidden board and two legend
 * entries, each with a toggle listener, and the constructor then starts a LiquidityLoadTask on the
 * JSON. The package-visible fields hold shared state: the task fills the range, point count,
 * labels, source and both line charts, and the listeners flip the two state ints.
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
import com.obbenor.compoments.LineChart;
import com.sy.shiye.st.R;
import com.sy.shiye.st.activity.BaseActivity;
import com.sy.shiye.st.charview.chart5.ChartUtils;

import java.util.List;

public final class LiquidityView {

	private View rootView;
	int nightMode;
	
	BaseBoard board;
	
	int pointCount = 0;
	double maxValue;
	private LinearLayout legendLayout;

	double minValue;
	LineChart flowLine;
	LineChart speedLine;
    
	/**
	 * 2 means the point labels are shown and 1 means hidden. The two states start differently,
	 * matching the initial button images set in initViews.
	 */
	int flowState = 2;
	
	int speedState = 1;
    List labels;
    
    TextView sourceLabel;
    
    String source;
    
	public View getView() {
		return rootView;
	}
	
	public LiquidityView(final BaseActivity context,String json,Handler handler) {
		// initViews must run first, because the task's onPostExecute writes to board and
		// sourceLabel.
		initViews(context);
		new LiquidityLoadTask(this, context,  handler).execute(new String[]{json});
	}
	
	
	private void initViews(BaseActivity context) {
		LayoutInflater li = LayoutInflater.from(context);
		rootView = li.inflate(R.layout.layout_panel_chart,null);
		
		board = (BaseBoard) rootView.findViewById(R.id.panel_chart_boardview);
		
		legendLayout = (LinearLayout) rootView.findViewById(R.id.legend_container);
		// The board stays hidden until the task has added both lines and sets it visible.
		board.setVisibility(View.INVISIBLE);
		
		sourceLabel = (TextView) rootView.findViewById(R.id.headview_text);
		
		if (nightMode == 1) {
			sourceLabel.setTextColor(context.getResources().getColor(R.color.night_title_c));	
		}
		
		for(int i = 0;i < 2;i++){
			View view = li.inflate(R.layout.layout_legend_item,null);
			
			ImageButton isShowBtn = (ImageButton) view.findViewById(R.id.legend_btn);
			CircleView colorView = (CircleView) view.findViewById(R.id.legend_color);
			// These are the same _linec1 and _linec2 skin keys the task uses for the two lines, so
			// each legend dot matches its line's color.
			colorView.setColor(ChartUtils.getSkinColorId(context,"_linec" + (i+1)));
			
			TextView nameLabel = (TextView) view.findViewById(R.id.legend_name);
			if (nightMode == 1) {
				nameLabel.setTextColor(context.getResources().getColor(R.color.night_title_c));			
			}
			

			isShowBtn.setFocusable(true);
			isShowBtn.setFocusableInTouchMode(true);
			isShowBtn.requestFocus();
			isShowBtn.requestFocusFromTouch();
			
			if (i == 0) {
				isShowBtn.setImageResource(R.drawable.mindi_select);
				nameLabel.setText("流动比率");
				
				isShowBtn.setOnTouchListener(new FlowRatioToggleListener(this, isShowBtn));
			}
			else if(i == 1){
				isShowBtn.setImageResource(R.drawable.mindi_unselect);
				nameLabel.setText("速动比率");
			
				isShowBtn.setOnTouchListener( new SpeedRatioToggleListener(this, isShowBtn));
			}			

			legendLayout.addView(view);
		}
	}
	
}
