/*
 * Builds a balance-sheet board. It inflates the board layout, keeps the chart board hidden, adds
 * four legend rows with value toggles, and starts a BalanceDataLoadTask on the given JSON. The
 * package-level fields are shared state. The task fills the unit strings, legend labels, axis
 * range and barChart, then reveals the board. The toggle listeners read barChart and flip the four
 * state fields. Until the task finishes, barChart is null and legend taps change nothing.
 */
package com.sy.shiye.st.charview.company.chart;

import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.obbenor.chart.BaseBoard;
import com.obbenor.chart.CircleView;
import com.obbenor.compoments.PileBarChart;
import com.sy.shiye.st.R;
import com.sy.shiye.st.activity.BaseActivity;
import com.sy.shiye.st.charview.chart5.ChartUtils;

import java.util.List;

public final class BalanceBarView {
	/**
	 * Unit suffix from the amount split. When it is empty, the axis title is plain 金额 instead of
	 * 金额(unit).
	 */
	String amountUnit = "";

	/**
	 * Text of the JSON source field, put into the title only after the chart has loaded.
	 */
	String amountUnitText;

	PileBarChart barChart;
	BaseBoard boardView;
	
	/**图例状态：2 显示数值，1 隐藏数值*/
    int flowAssetsState=2;
    int noFlowAssetsState=2;
    int liabilitiesState=2;
    int ownerEquityState=2;
	
    
    List legendLabels;
    
    TextView titleView;
	
	private LinearLayout legendContainer;

	private View rootView;
	int nightMode = 0;

	public BalanceBarView(BaseActivity act, String jsonString, Handler uiThreadHandler) {
		LayoutInflater inflater = LayoutInflater.from(act);

		rootView = inflater.inflate(R.layout.board_thickness1, null);
		boardView = (BaseBoard) rootView.findViewById(R.id.balance_boardthickness1);
		// Stays invisible until the load task returns a data set, so on any parse failure it is
		// never shown.
		boardView.setVisibility(View.INVISIBLE);
		
		titleView = (TextView) rootView.findViewById(R.id.balance_boardthickness_top);
		if (nightMode == 1) {
			titleView.setTextColor(act.getResources().getColor(R.color.skin_1_text_color));
		}
		
		// Listeners are attached before the task starts, which is why each checks barChart for
		// null; it is set only in onPostExecute.
		initLegend(act, inflater);
        new BalanceDataLoadTask(BalanceBarView.this, act, uiThreadHandler).execute(new String[]{jsonString});
	}

	/**获取图例视图控件，点击事件处理
	 * */
	private void initLegend(BaseActivity act, LayoutInflater inflater) {
		legendContainer = (LinearLayout) rootView.findViewById(R.id.legend_container_stacked);
		// One legend row per series. Row i uses skin colour _twodie_tc(i+1), the key the task uses
		// for that series' bar segment: flow assets tc1, non-flow tc2, liabilities tc3 and owner
		// equity tc4.
		for (int i=0; i<4; i++) {
			View layoutItemView = inflater.inflate(R.layout.legend_adjust, null);
			ImageButton checkBtn = (ImageButton) layoutItemView.findViewById(R.id.checkbox);
			
			((CircleView) layoutItemView.findViewById(R.id.circle)).setColor(ChartUtils.getSkinColorId(act, "_twodie_tc"+ (i+1)));
			
			TextView label = (TextView) layoutItemView.findViewById(R.id.unit);
			if (nightMode == 1) {
				label.setTextColor(act.getResources().getColor(R.color.skin_1_text_color));
			}
			checkBtn.setFocusable(true);
			checkBtn.setFocusableInTouchMode(true);
			checkBtn.requestFocus();
			checkBtn.requestFocusFromTouch();
			switch (i) {
			case 0:
				label.setText("流动资产");
				checkBtn.setImageResource(R.drawable.checkbox_checked_adjust);
                checkBtn.setOnTouchListener(new FlowAssetsToggleListener(this, checkBtn));
				break;
			case 1:
				label.setText("非流动资产");
				checkBtn.setImageResource(R.drawable.checkbox_checked_adjust);
                checkBtn.setOnTouchListener(new NoFlowAssetsToggleListener(this, checkBtn));
				break;
			case 2:
				label.setText("负债");
				checkBtn.setImageResource(R.drawable.checkbox_checked_adjust);
                checkBtn.setOnTouchListener(new LiabilitiesToggleListener(this, checkBtn));
				break;
			case 3:
				label.setText("所有者权益");
				checkBtn.setImageResource(R.drawable.checkbox_checked_adjust);
                checkBtn.setOnTouchListener(new OwnerEquityToggleListener(this, checkBtn));
				break;
			}
			legendContainer.addView(layoutItemView);
		}
		legendContainer.setOnTouchListener(new HeaderTouchListener(this));
		((TextView)rootView.findViewById(R.id.balance_boardthickness_top)).setOnTouchListener(new TitleTouchListener(this));
	}

	/**
	 * Axis range in scaled units. The load task writes it on its background thread and reads it in
	 * onPostExecute.
	 */
	double yAxisMax,yAxisMin;
	public View getView() {
		return rootView;
	}

}
