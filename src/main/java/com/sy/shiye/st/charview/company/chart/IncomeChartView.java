/*
 * Builds a chart view from a JSON string: it inflates the base chart layout, hides the board and
 * the hint area, and starts an IncomeDataTask. That task fills this object's package-visible
 * fields, then shows and draws the board.
 */
package com.sy.shiye.st.charview.company.chart;

import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.obbenor.chart.BaseBoard;
import com.sy.shiye.st.R;
import com.sy.shiye.st.activity.BaseActivity;

import java.util.List;

public final class IncomeChartView {
	
	private View root;
	BaseBoard board;
	TextView sourceText;
	private LinearLayout hintLayout;
	int themeMode;
	
	private int titleStyle=2;
	private int layoutMode=1;
	private int chartMode=1;
	
	/**
	 * The bounds, labels, bar heights, source text and unit are written by IncomeDataTask on its
	 * worker thread and read back on the main thread when the chart is drawn.
	 */
	double maxCost;
	double minCost;
	List labels;
	List topLabels;
	String source;
	List values;
	String unit="";

	public IncomeChartView ( BaseActivity activity, String json, Handler handler) {
		this.root=LayoutInflater.from(activity).inflate(R.layout.view_chartbase, null);
		this.board = (BaseBoard)this.root.findViewById(R.id.baseBoard);
		this.board.setVisibility(View.INVISIBLE);
		this.hintLayout=(LinearLayout) this.root.findViewById(R.id.hintLayout);
		this.hintLayout.setVisibility(View.GONE);
		this.sourceText=(TextView) this.root.findViewById(R.id.source);
		if(this.themeMode==1){
			this.sourceText.setTextColor(activity.getResources().getColor(R.color.myGrey));
		}
		IncomeDataTask task=new IncomeDataTask(this,activity,handler);
		task.execute(new String[]{json});
	}
	
	public final View getView(){
		return this.root;
	}
}
