/*
 * Builds a chart view from a layout with its board hidden and a two-row legend for income and net
 * profit, then starts IncomeProfitLoadTask. That task fills this object's package-private fields
 * and shows the board once the data is parsed. The legend buttons get IncomeToggleListener and
 * ProfitToggleListener, which flip value labels on the bar chart the task creates and keep that
 * state in incomeShown and profitShown.
 */
package com.sy.shiye.st.charview.chartpanel;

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

public final class IncomeProfitPanel {

	private LinearLayout legendView;
	BaseBoard board;
    TextView sourceLabel;
    View root;
    BarChart barChart;
    String unit="";
    int count=0;
    List labels;
    double maxValue;
    double minValue;
    String source;
    int theme;
    /**
     * 2 means the series' value labels are shown and 1 means hidden; income starts shown and
     * profit hidden, matching how the load task sets up the chart.
     */
    int incomeShown = 2;
	int profitShown = 1;
	
	 public View getRoot() {
		 return root;
	 }

	public IncomeProfitPanel( final BaseActivity activity, String data, Handler handler) {
		 buildLegend(activity);
    	// buildLegend runs first so that root, board and sourceLabel are assigned before the task
    	// that writes to them starts.
    	new IncomeProfitLoadTask(this, activity, handler).execute(new String[] { data });
	}

	private void buildLegend(final BaseActivity activity) {
		 LayoutInflater inflater = LayoutInflater.from(activity);
	    	root=inflater.inflate(R.layout.fragment_more_chartboard, null);
			board=(BaseBoard) root.findViewById(R.id.financechart_chart_basechartboard);
	        board.setVisibility(View.INVISIBLE);
	        sourceLabel = (TextView) root.findViewById(R.id.financechart_chart_source);
			legendView = (LinearLayout) root.findViewById(R.id.financechart_chart_legend);
			
			
	        // Row 0 is income and row 1 is net profit; the color key _twobar plus i+1 matches the
	        // keys the load task gives each bar.
	        for (int i = 0; i < 2; i++) {
	            final View sub = inflater.inflate(R.layout.subsection_chartlegend, null);
	            final ImageButton btn=(ImageButton) sub.findViewById(R.id.subsection_chartlegend_remove);
	            final CircleView colorSample = (CircleView) sub.findViewById(R.id.subsection_chartlegend_colorsample);
	            final TextView colorName = (TextView) sub.findViewById(R.id.subsection_chartlegend_colorname);
	            
	            btn.setFocusable(true);
	            btn.setFocusableInTouchMode(true);
	            btn.requestFocus();
	            btn.requestFocusFromTouch();
	            
		        if(theme==1)
		        {
		        	colorName.setTextColor(activity.getResources().getColor(R.color.share_datasouce_textcolor_night));
		        }
	            
	            colorSample.setColor(ChartUtils.getSkinColorId(activity, "_twobar"+(i+1)));
	            if (i==0) {
	                colorName.setText("收入");
	                btn.setImageResource(R.drawable.btn_shang);
	                btn.setOnTouchListener(new IncomeToggleListener(this, btn));
	            }else{
	                colorName.setText("净利润");
	                btn.setImageResource(R.drawable.btn_xia);
	                btn.setOnTouchListener(new ProfitToggleListener(this, btn));
	            }
	            
	            legendView.addView(sub);
	            
	            // These are set on each pass, so the second listener replaces the first; both
	            // consume every touch.
	            legendView.setOnTouchListener(new ChartAreaTouchListener(this));
	            
	            sourceLabel.setOnTouchListener(new TitleTouchListener(this));
	        }
	        
	}

}
