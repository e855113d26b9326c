/*
 * Loads and draws the income chart for an IncomeChartView. parseIncome runs in the background: it
 * writes the value range and source into the owner and turns data_list into one point per date,
 * returning null when the data is missing or cannot be parsed. onPostExecute runs afterwards on
 * the UI thread, so the owner fields it reads are already set. It builds four evenly spaced y
 * labels with grid lines, pads the axis bounds, adds the data line and makes the board visible.
 */
package com.sy.shiye.st.charview.income;

import android.os.AsyncTask;
import android.view.View;
import android.widget.TextView;

import com.obbenor.chart.BaseBoard;
import com.obbenor.compoments.LineChart;
import com.obbenor.datalib.DataPoint;
import com.obbenor.datalib.DataTxtLabel;
import com.sy.shiye.st.R;
import com.sy.shiye.st.activity.BaseActivity;
import com.sy.shiye.st.charview.chart5.ChartUtils;
import com.sy.shiye.st.util.AppConfig;
import com.sy.shiye.st.util.CommonUtils;
import com.sy.shiye.st.util.DecimalRounding;
import com.sy.shiye.st.util.JsonHelper;
import com.sy.shiye.st.util.JsonListMapper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

final class IncomeDataTask extends AsyncTask {
	final IncomeChartView owner;
	private final BaseActivity activity;

	IncomeDataTask(IncomeChartView owner2, BaseActivity activity) {
		this.owner = owner2;
		this.activity = activity;
	}

	protected final Object doInBackground(Object... params) {
		return parseIncome((String[]) params);
	}

	protected final void onPostExecute(Object result) {
		List list = (List) result;
		
		super.onPostExecute(list);
		if (list != null) {
			BaseBoard board = owner.board; 
			int count = owner.count;
			List dates = owner.dates;
			int type = owner.type; 
			
			// count is passed as is here, matching mark lines that run from x 0 to count.
			ChartUtils.applyThickBoardStyle(activity, board, count, "百分比", "", "", dates);
			
			owner.chart = new LineChart();
			owner.chart.setLineColor(ChartUtils.getSkinColorId(activity, "_linec1"));
			owner.chart.setPointSize((int) (5F * AppConfig.getThirdScreenWidth()));
			owner.chart.setLineWidth(3F * AppConfig.getThirdScreenWidth());
			owner.chart.getLabelPaint().setTextSize(30F * AppConfig.getThirdScreenWidth());
			owner.chart.setDataSets(list);
			owner.chart.getGridPaint().setStrokeWidth(2F * AppConfig.getThirdScreenWidth());
			owner.chart.setPointInColor(activity.getResources().getColor(R.color._lc_cv));
			owner.chart.setShowLabel(true);
			
			
			// The range is cut into three equal steps, which gives four labels. With a min of 0
			// and a max of 12 the unit is 4, and labels with mark lines sit at 0, 4, 8 and 12.
			double unit = (owner.maxValue - owner.minValue) / 3;
			List leftYLabels = new ArrayList();
			for (int i = 0; i < 4; i++) {

				leftYLabels.add(new DataTxtLabel((float)(owner.minValue + i * unit), DecimalRounding.toTwoDecimalString(owner.minValue + i * unit)+"%"));
				LineChart line = new LineChart();
				line.addMarkLine(new float[] { 0F, (float)(owner.minValue + i * unit) },
						new float[] { count, (float)(owner.minValue + i * unit) },
						1, 3F * AppConfig.getThirdScreenWidth(), activity.getResources().getColor(R.color._lc_a));
				board.addChart(line, 0);
			}
			board.setLeftYTextLabel(leftYLabels);
			// The list always has four entries at this point, so this branch always runs and
			// overwrites owner.maxValue and owner.minValue with padded bounds. Labels from 0 to 12
			// give an axis of 0 to 13.2; labels from -3.15 to 12.6 span 15.75 and give -4.725 to
			// 14.175.
			if (leftYLabels.size() != 0) {
				float max = ((DataTxtLabel) leftYLabels.get(leftYLabels.size() - 1)).getValue();
				float min = ((DataTxtLabel) leftYLabels.get(0)).getValue();
				owner.maxValue = max + (max - min) / 10;
				if (min < 0)
					owner.minValue = min - (max - min) / 10;
				else
					owner.minValue = min;
				board.setLeftYAxisMax((float)owner.maxValue);
				board.setLeftYAxisMin((float)owner.minValue);
			}
			// Appends a blank label at 0 to the list the board returns after the labels above were
			// set.
			board.getLeftYTextLabel().add(new DataTxtLabel(0F, ""));

			// The wide line is built for count + 1 slots.
			LineChart wideLlne = ChartUtils.createWideLine(count + 1, activity);
			board.addChart(wideLlne, 0);
			board.addChart(owner.chart, 0);
			
			board.setVisibility(View.VISIBLE);
			board.postInvalidate();

			TextView title = (TextView) owner.view.findViewById(R.id.lcharts_title);
			title.setText(owner.source);
			
			// A type of 1 switches the title to the light text colour; other values keep the
			// layout's colour.
			if (owner.type == 1) {
				title.setTextColor(activity.getResources().getColor(R.color.text_color_light));
			}
		} 
	}

	private List parseIncome(String... params) {
		try {
			JSONObject json = new JSONObject(params[0]);
			try {
				owner.maxValue = Double.parseDouble(JsonHelper.getStringOrEmpty(json, "total_rate_max_value"));
				// A positive maximum is scaled by 105 and anything else becomes 0, so 0.12 becomes
				// 12.6.
				owner.maxValue = (owner.maxValue > 0) ? owner.maxValue * 105 : 0.0 ;
				owner.minValue = Double.parseDouble(JsonHelper.getStringOrEmpty(json, "total_rate_min_value"));
				// A positive minimum is scaled by 90 and anything else by 105, so both move
				// downward: 0.05 becomes 4.5 and -0.03 becomes -3.15.
				owner.minValue = owner.minValue > 0 ? owner.minValue * 90: owner.minValue * 105 ;
				owner.source = JsonHelper.getStringOrEmpty(json, "source");
				// When both ends are 0 the maximum falls back to 10, so the label step in
				// onPostExecute is not zero.
				if(owner.maxValue ==0 && owner.minValue == 0) {
					owner.maxValue = 10.0;
				}
			} catch (Exception e) {

				// A failure here is printed, and the data list is still read; range fields keep
				// whatever was set before the failure.
				e.printStackTrace();
			}
			
			List listItems = JsonListMapper.toMapList(
					new String[] { "total_rate_of_return", "c_date" },
					new String[] { "income", "incomeDate" },
					JsonHelper.getJsonArray(json, "data_list"));
			// A missing or empty list returns null, so onPostExecute skips drawing and the board
			// stays hidden.
			if (listItems == null || listItems.size()==0) { 
				return null;
			}
			owner.dates = new ArrayList();
			owner.count = listItems.size();

			final int len = listItems.size();
			List list = new ArrayList();
			for (int i = 0; i < len; i++) {
				HashMap item = (HashMap) listItems.get(i);
				double value = 0.0;
				// An empty income counts as 0; other values are scaled by 100, so 0.0345 plots as
				// 3.45.
				if (!CommonUtils.isEmpty((String) item.get("income"))) {
					value = Double.parseDouble((String) item.get("income")) * 100;
				}
				owner.dates.add(ChartUtils.makeSampledDateLabelOffset((String) item.get("incomeDate"), i, 0.5, len));
				
				// x is i + 0.5, so each point sits in the middle of its slot between the mark
				// lines at 0 and count. Only the last point carries a text label, made of its
				// value and a percent sign.
				if (i == len - 1) {
					list.add(new DataPoint(DecimalRounding.toTwoDecimalString(value)+"%", (i + 0.5F), (float)value, 0));
				} else if (i == 0) {
					list.add(new DataPoint("", (i + 0.5f), (float) (value), 0));
				} else {
					list.add(new DataPoint("", (i + 0.5f), (float) (value), 2));
				}
			}

			return list;
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return null;
	}

}
