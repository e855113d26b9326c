/*
 * Turns a JSON string into line-chart points off the UI thread, then draws them on it. parseRatios
 * runs in doInBackground and writes maxValue, minValue, source, count and dataList onto the owner.
 * It returns one DataPoint per report period. onPostExecute runs afterwards and reads those fields
 * to style the board, build the LineChart, set the Y axis and show the source text. A null result
 * leaves the board invisible.
 */
package com.sy.shiye.st.charview.balance.panel;

import android.os.AsyncTask;
import android.view.View;
import android.widget.TextView;

import com.obbenor.compoments.LineChart;
import com.obbenor.datalib.DataPoint;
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

final class RatioLoadTask extends AsyncTask<String, Object, List<DataPoint>> {
	private final BaseActivity activity;
	final RatioChartView2 owner;

	RatioLoadTask(RatioChartView2 chartView, BaseActivity activity) {
		this.owner = chartView;
		this.activity = activity;
	}

	// 解析比率数据
	@Override
	protected final List<DataPoint> doInBackground(String[] params) {
		return parseRatios(params);
	}
	//list: 曲线使用的数据
	@Override
	protected final void onPostExecute(List<DataPoint> list) {
		super.onPostExecute(list);
		// A null list comes from a JSON error or an empty ratio list; in that case nothing is
		// drawn.
		if (list != null) {
			
			// Unlike the bar chart, count is passed as is, giving one slot per point, and the axis
			// title is "百分比".
			ChartUtils.applyThickBoardStyle(this.activity, this.owner.board,
					this.owner.count, "百分比", "", "", this.owner.dataList);
			this.owner.chart = new LineChart();
			this.owner.chart.setLineColor(ChartUtils.getSkinColorId(this.activity, "_linec1"));
			this.owner.chart.setPointSize((int) (7.0F * AppConfig.getThirdScreenWidth()));
			this.owner.chart.setLineWidth(5.0F * AppConfig.getThirdScreenWidth());
			this.owner.chart.getLabelPaint().setTextSize(30.0F * AppConfig.getThirdScreenWidth());
			this.owner.chart.setDisPlayGrid(true);
			this.owner.chart.setDisplayUnderLineShadow(true);
			this.owner.chart.setAlphaValue(100);
			this.owner.chart.setUnderLineFromColor(ChartUtils.getSkinColorId(this.activity, "_one_shdowc1"));
			this.owner.chart.setUnderLineToColor(ChartUtils.getSkinColorId(this.activity, "_one_shdowc2"));
			this.owner.chart.getGridPaint().setColor(ChartUtils.getSkinColorId(this.activity, "_one_gridc"));
			// The points are attached after the line, point, label, grid and shadow styling.
			this.owner.chart.setDataSets(list);
			
			this.owner.chart.getGridPaint().setStrokeWidth(2.0F * AppConfig.getThirdScreenWidth());
			this.owner.chart.setPointInColor(this.activity.getResources().getColor(R.color.mainColorR));
			// 皮肤模式1
			if (this.owner.themeMode == 1) {
				this.owner.chart.setLabelColor(this.activity.getResources().getColor(R.color.labelc));
				this.owner.chart.getGridPaint().setAlpha(30);
			}
			this.owner.chart.setShowLabel(true);
			this.owner.board.addChart(this.owner.chart, 0);
			// The Y axis runs from minValue to maxValue with no added headroom, and is set after
			// the chart is added to the board.
			ChartUtils.setYAxisLabels(this.activity, this.owner.maxValue,
					this.owner.minValue, this.owner.count, this.owner.board,
					true, false, 0.0D, 0.0D, true, false);
			this.owner.board.setVisibility(View.VISIBLE);
			// 重绘
			this.owner.board.postInvalidate();
			// 数据源
			TextView sourceView = (TextView) this.owner.view
					.findViewById(R.id.chart_capinfo_txt);
			sourceView.setText(this.owner.source);
			if (this.owner.themeMode == 1)
				sourceView.setTextColor(this.activity.getResources()
						.getColor(R.color.labelc));
		}
	}

	private List<DataPoint> parseRatios(String... data) {
		try {
			JSONObject jsonObject = new JSONObject(data[0]);
			// A failed maxvalue or minvalue parse is printed and skipped. The remaining fields in
			// this block, including source, then stay unset, and parsing still goes on to the
			// list.
			try {
				this.owner.maxValue = Double.parseDouble(JsonHelper
						.getStringOrEmpty(jsonObject, "maxvalue"));
				this.owner.minValue = Double.parseDouble(JsonHelper
						.getStringOrEmpty(jsonObject, "minvalue"));
				this.owner.source = JsonHelper.getStringOrEmpty(
						jsonObject, "source");
			} catch (Exception e) {
				e.printStackTrace();
			}
			// Each array item becomes a map holding "assetsRtatio" and "reportTime", read from the
			// "assetsRatioList" array.
			List<HashMap<String, String>> mapList = JsonListMapper
					.toMapList(new String[] { "assetsRtatio", "reportTime" },
							new String[] { "assetsRtatio", "reportTime" },
							JsonHelper.getJsonArray(jsonObject,
									"assetsRatioList"));
			if ((mapList == null) || (mapList.size() == 0))
				return null;
			// dataList and count are set only when there is at least one row.
			this.owner.dataList = new ArrayList<String>();
			this.owner.count = mapList.size();
			List<DataPoint> plotPoints = new ArrayList<DataPoint>();
			for (int i = 0; i < mapList.size(); i++) {
				HashMap<String, String> hashMap = (HashMap<String, String>) mapList
						.get(i);
				// The X label for slot i comes from reportTime, the index, the row count and a 0.5
				// offset.
				this.owner.dataList.add(ChartUtils.makeYearLabel(
						(String) hashMap.get("reportTime"), i,
						mapList.size(), 0.5D));
				// An empty ratio is plotted as 0.
				double newValue = 0;
				if (!CommonUtils.isEmpty((String) hashMap
						.get("assetsRtatio")))
					newValue = Double.parseDouble((String) hashMap
							.get("assetsRtatio"));
				// The point sits at the center of its slot: i = 2 gives x = 2.5. Its label is the
				// value at one decimal followed by "%".
				plotPoints.add(new DataPoint(DecimalRounding
						.toOneDecimalString(newValue)
						+ "" + "%", i + 0.5F, (float) newValue, 1));
			}

			return plotPoints;
		} catch (JSONException e) {
			e.printStackTrace();
		}

		return null;
	}
}
