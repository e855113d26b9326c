/*
 * Turns the JSON string into one line series on a background thread, then on the UI thread draws
 * it as a shaded LineChart on the SingleIndexView's board. parseSeries writes bounds, source,
 * point count and per-point axis labels into the view, and onPostExecute reads them back to style
 * the board and set the Y axis. A null result, from malformed JSON or an empty list, leaves the
 * board hidden and the source text unset.
 */
package com.sy.shiye.st.charview.indexchart;

import android.os.AsyncTask;
import android.view.View;
import android.widget.TextView;

import com.obbenor.compoments.LineChart;
import com.obbenor.datalib.DataPoint;
import com.sy.shiye.st.activity.BaseActivity;
import com.sy.shiye.st.charview.chart5.ChartUtils;
import com.sy.shiye.st.util.DecimalRounding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

final class SingleIndexDataTask extends AsyncTask {

	private final BaseActivity activity;
	final SingleIndexView owner;

	SingleIndexDataTask(SingleIndexView singleIndexView, BaseActivity hostActivity) {
		owner = singleIndexView;
		activity = hostActivity;
	}

	@Override
	protected final Object doInBackground(Object... arguments) {
		return parseSeries((String[])arguments);
	}

	@Override
	protected final void onPostExecute(Object result) {
		List payload = (List)result;
		super.onPostExecute(payload);
		if(payload != null) {
			// owner.dataPoints holds the axis labels built in parseSeries, one per point.
			ChartUtils.applyThickBoardStyle(activity, owner.board, owner.pointCount, "\u767E\u5206\u6BD4", "", "", owner.dataPoints);
			owner.lineChart = new LineChart();
			owner.lineChart.setLineColor(ChartUtils.getSkinColorId(activity, "_linec1"));
			owner.lineChart.setPointSize((int)(7F * com.sy.shiye.st.util.AppConfig.getThirdScreenWidth()));
			owner.lineChart.setLineWidth(com.sy.shiye.st.util.AppConfig.getThirdScreenWidth() * 5F);
			owner.lineChart.getLabelPaint().setTextSize(com.sy.shiye.st.util.AppConfig.getThirdScreenWidth() * 30F);
			owner.lineChart.setDisPlayGrid(true);
			owner.lineChart.setDisplayUnderLineShadow(true);
			owner.lineChart.setAlphaValue(100);
			owner.lineChart.setUnderLineFromColor(ChartUtils.getSkinColorId(activity, "_one_shdowc1"));
			owner.lineChart.setUnderLineToColor(ChartUtils.getSkinColorId(activity, "_one_shdowc2"));
			owner.lineChart.getGridPaint().setColor(ChartUtils.getSkinColorId(activity, "_one_gridc"));
			owner.lineChart.setDataSets(payload);
			owner.lineChart.getGridPaint().setStrokeWidth(com.sy.shiye.st.util.AppConfig.getThirdScreenWidth() * 2.0F);
			owner.lineChart.setPointInColor(activity.getResources().getColor(0x7f0b0021));
			// Label visibility follows labelState, so a toggle pressed while loading is kept.
			owner.lineChart.setShowLabel(owner.labelState == 2);
			owner.board.addChart(owner.lineChart, 0);
			// The axis range is padded on both ends: max 10 and min 5 become 12 and 4, max -5 and
			// min -10 become -4 and -12.
			ChartUtils.setYAxisLabels(activity, owner.maxValue < 0.0D ? 0.8 * owner.maxValue : 1.2 * owner.maxValue, owner.minValue < 0.0D ? 1.2 * owner.minValue : 0.8 * owner.minValue, owner.pointCount, owner.board, true, false, 0.0D, 0.0D, true, false);
			if(owner.style == 1) {
				owner.lineChart.setLabelColor(activity.getResources().getColor(0x7f0b0002));
				owner.lineChart.getGridPaint().setAlpha(30);
			}
			owner.board.setVisibility(View.VISIBLE);
			owner.board.postInvalidate();
			// The view found by this id gets the source text read from the JSON. Style 1 also
			// changes its colour.
			TextView textview = (TextView)owner.rootView.findViewById(0x7f07009e);
			textview.setText(owner.source);
			if(owner.style == 1)
				textview.setTextColor(activity.getResources().getColor(0x7f0b0002));
		}
	}

	private List parseSeries(String... strings) {
		List dataList = null;
		try {
			Object json_content = new JSONObject(strings[0]);
			try {
				// A failed read is logged and skipped. Bounds read before it keep their new
				// values, and later ones keep what they held, which is 0 for a new view.
				owner.maxValue = Double.parseDouble(com.sy.shiye.st.util.JsonHelper.getStringOrEmpty((JSONObject)json_content, "maxvalue"));
				owner.minValue = Double.parseDouble(com.sy.shiye.st.util.JsonHelper.getStringOrEmpty((JSONObject)json_content, "minvalue"));
				owner.source = com.sy.shiye.st.util.JsonHelper.getStringOrEmpty((JSONObject)json_content, "source");
			}
			catch(Exception e) {
				e.printStackTrace();
			}
			// The loop reads each map by the names in the second key array.
			List lists = com.sy.shiye.st.util.JsonListMapper.toMapList(
					new String[] {"index", "reportTime"},
					new String[] {"index", "fdTime"},
					com.sy.shiye.st.util.JsonHelper.getJsonArray((JSONObject)json_content, "producePriceList"));
			// An absent or empty list returns null, so nothing is drawn and dataPoints and
			// pointCount keep their old values.
			if(lists == null || lists.size() == 0) {
				dataList = null;
				return dataList;
			}
			owner.dataPoints = new ArrayList();
			owner.pointCount = lists.size();
			dataList = new ArrayList();
			int idx = 0;
			while(idx < lists.size()) {
				HashMap hashmap = (HashMap)lists.get(idx);
				owner.dataPoints.add(ChartUtils.makeOddQuarterLabel((String)hashmap.get("fdTime"), idx, 1.0D));
				double value = 0.0D;
				// An empty or non-numeric "index" plots as 0.
				if(!com.sy.shiye.st.util.CommonUtils.isEmpty((String)hashmap.get("index"))) {
					try {
						value = Double.parseDouble((String)hashmap.get("index"));
					}
					catch(NumberFormatException e) {
						value = 0.0D;
					}
				}
				// Both branches build the same point, so every point is labelled with its rounded
				// value plus "%". X sits half a step right of the index: idx 0 at 0.5, idx 3 at
				// 3.5.
				if(idx == 0 || idx == lists.size() - 1)
					dataList.add(new DataPoint((new StringBuilder(String.valueOf(DecimalRounding.toOneDecimalString(value)))).append("%").toString(), (float)(idx + 0.5D), (float)value, 0));
				else
					dataList.add(new DataPoint((new StringBuilder(String.valueOf(DecimalRounding.toOneDecimalString(value)))).append("%").toString(), (float)((double)idx + 0.5D), (float)value, 0));
				idx++;
			}
		}
		catch(JSONException jsonexception) {
			// Only malformed JSON lands here, and it returns null so onPostExecute draws nothing.
			jsonexception.printStackTrace();
			return null;
		}
		return dataList;
	}
}
