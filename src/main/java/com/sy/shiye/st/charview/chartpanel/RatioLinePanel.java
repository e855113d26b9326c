/*
 * Builds a chart view from a layout with the board hidden and the legend gone, then starts
 * RatioLoadTask. That task fills the package-private fields and shows the board once the ratio
 * data is parsed.
 */
package com.sy.shiye.st.charview.chartpanel;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.obbenor.chart.BaseBoard;
import com.obbenor.compoments.LineChart;
import com.sy.shiye.st.R;
import com.sy.shiye.st.activity.BaseActivity;

import java.util.List;

public final class RatioLinePanel {

	private LinearLayout legendView;
	BaseBoard board;
    TextView sourceLabel;
    private View root;
    LineChart lineChart;
    int count=0;
    List labels;
    double maxValue;
    double minValue;
    String source;
    private String unit="";
    int theme;
	
	 public View getRoot() {
		 return root;
	 }

	public RatioLinePanel(BaseActivity activity, String data) {
		 LayoutInflater inflater = LayoutInflater.from(activity);
	    	root=inflater.inflate(R.layout.fragment_more_chartboard, null);
			board=(BaseBoard) root.findViewById(R.id.financechart_chart_basechartboard);
	        board.setVisibility(View.INVISIBLE);
			legendView = (LinearLayout) root.findViewById(R.id.financechart_chart_legend);
	        legendView.setVisibility(View.GONE);
	        
	        sourceLabel = (TextView) root.findViewById(R.id.financechart_chart_source);
	        // The night text color applies only if theme already equals 1 when the constructor
	        // reaches this point.
	        if(theme==1)
	        {
	        	sourceLabel.setTextColor(activity.getResources().getColor(R.color.share_datasouce_textcolor_night));
	        }
	        
	    	// The task keeps this panel and writes lineChart, labels, range, count and source onto
	    	// it.
	    	new RatioLoadTask(this, activity).execute(data);
	}

}
