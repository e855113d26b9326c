/*
 * Turns a map of strings ("maxvalue", "minvalue", "rise") into a one-element list holding a single
 * bar, then hands that list to MacdChartView.drawChart on the UI thread. While parsing in the
 * background it also writes the axis bounds into the chart view's maxValue and scale fields. Types
 * 1 to 4 build the same bar, colored by the sign of rise and labeled with a percent sign; type 5
 * uses a skin color and a bare number.
 */
package com.sy.shiye.st.charview.company;

import android.os.AsyncTask;

import com.obbenor.datalib.DataBar;
import com.sy.shiye.st.R;
import com.sy.shiye.st.activity.BaseActivity;
import com.sy.shiye.st.charview.chart5.ChartUtils;
import com.sy.shiye.st.util.DecimalRounding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

//解析涨跌幅数据，生成单根柱状图数据
final class BarLoadTask extends AsyncTask<HashMap,Integer,List> {
	/**
	 * Shared with the drawing code: doInBackground writes its maxValue and scale before drawChart
	 * reads them.
	 */
	final MacdChartView barChart;
	private final int type;
	private final BaseActivity activity;
	BarLoadTask(MacdChartView barChart, int type, BaseActivity activity) {
		this.barChart = barChart;
		this.type = type;
		this.activity = activity;
	}

	@Override
	protected List doInBackground(HashMap... params) {
		List dataBarList  = new ArrayList();
		HashMap map = params[0];
		// An empty list still reaches onPostExecute, so drawChart is called with no bars.
		if( map == null || map.size() == 0  )
			return dataBarList;
		try{
			// maxValue ends as the larger magnitude of the two bounds, e.g. maxvalue "-3",
			// minvalue "-5": maxValue becomes 3, then 5; scale stays -5.
			barChart.maxValue = Double.parseDouble((String) map.get("maxvalue"));
			barChart.scale  = Double.parseDouble((String) map.get("minvalue"));
			if( barChart.maxValue < 0 )
				barChart.maxValue = Math.abs(barChart.maxValue);
			if( Math.abs(barChart.scale) > barChart.maxValue )
				barChart.maxValue = Math.abs(barChart.scale);
		}catch(Exception e){
			// A bad bound leaves whatever values the view already held.
			e.printStackTrace();
		}

		// Stays 0 when "rise" is missing or not numeric, which gives a height-0 bar with the
		// non-red color.
		double rise = 0.0f;
		try{
			rise = Double.parseDouble((String) map.get("rise"));
		}catch(Exception e){
		}
		DataBar dataBar = null;
		switch (type) {
			case 1 :
				// Height is the magnitude, so rise -2.34 gives a 2.34-high bar; only the color and
				// label show the sign.
				dataBar  = new DataBar((float) Math
						.abs(rise), 0.5f,
						rise > 0 ? activity.getResources().getColor(
								R.color.app_red2) : activity
								.getResources().getColor(
										R.color.app_weichengjiao),
						new StringBuilder(
								String.valueOf(DecimalRounding
										.toOneDecimalString(rise)))
								.append("%").toString());
				break;
			case 2 :
				dataBar  = new DataBar((float) Math
						.abs(rise), 0.5f,
						rise > 0 ? activity.getResources().getColor(
								R.color.app_red2) : activity
								.getResources().getColor(
										R.color.app_weichengjiao),
						new StringBuilder(
								String.valueOf(DecimalRounding
										.toOneDecimalString(rise)))
								.append("%").toString());
				break;
			case 3 :
				dataBar  = new DataBar((float) Math
						.abs(rise), 0.5f,
						rise > 0 ? activity.getResources().getColor(
								R.color.app_red2) : activity
								.getResources().getColor(
										R.color.app_weichengjiao),
						new StringBuilder(
								String.valueOf(DecimalRounding
										.toOneDecimalString(rise)))
								.append("%").toString());
				break;
			case 4 :
				dataBar  = new DataBar((float) Math
						.abs(rise), 0.5f,
						rise > 0 ? activity.getResources().getColor(
								R.color.app_red2) : activity
								.getResources().getColor(
										R.color.app_weichengjiao),
						new StringBuilder(
								String.valueOf(DecimalRounding
										.toOneDecimalString(rise)))
								.append("%").toString());
				break;
			case 5 :
				// Unlike types 1 to 4, the label has no percent sign and the color comes from the
				// skin.
				dataBar  = new DataBar((float) Math
						.abs(rise), 0.5f,
						ChartUtils.getSkinColorId( activity,"_myid_tc01"),
						DecimalRounding
								.toOneDecimalString(rise));
				break;
		}
		dataBarList.add(dataBar);
		return dataBarList;
	}




	/*
	 * (non-Javadoc)
	 * @see android.os.AsyncTask#onPostExecute(java.lang.Object)
	 */
	@Override
	protected void onPostExecute(List result) {
		super.onPostExecute(result);
		// doInBackground never returns null, so this check always passes.
		if(  result != null  ){
				MacdChartView.drawChart(barChart, result, activity);
		}

	}


}
