/*
 * Parses a trendList JSON series off the main thread into line points and time labels, and draws
 * them on the owning TrendChartLoader's board. buildPoints stores the bounds, source text, last
 * index and labels in the loader. onPostExecute reads these on the main thread to style the board,
 * set the Y labels and add one shaded LineChart. A null or empty result leaves the board
 * invisible.
 */
package com.sy.shiye.st.charview.chart2;

import android.os.AsyncTask;
import android.view.View;
import android.widget.TextView;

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

final class TrendChartTask extends AsyncTask {
	private final BaseActivity activity;
	final TrendChartLoader owner;

	TrendChartTask(TrendChartLoader loader, BaseActivity activity) {
		this.owner = loader;
		this.activity = activity;
	}

	protected final Object doInBackground(Object[] params) {
		return buildPoints((String[]) params);
	}

	protected final void onPostExecute(Object result) {
		List dataPoints = (List) result;
		super.onPostExecute(dataPoints);
		// count is the last index, one less than the number of points.
		if ((dataPoints != null) && (dataPoints.size() > 0)) {
			ChartUtils.applyThickBoardStyle(this.activity, this.owner.board, this.owner.count,
					"百分比", "", "", this.owner.labels);
			ChartUtils.setYAxisLabels(this.activity, this.owner.maxValue, this.owner.minValue,
					this.owner.count, this.owner.board, false,false,0,0,false,false);

			
			LineChart linChart = new LineChart();

			linChart.setPointSize((int) (7.0F * AppConfig
					.getThirdScreenWidth()));

			linChart.setLineColor(ChartUtils.getSkinColorId(
					this.activity, "_linec1"));

			linChart.setLineWidth(3.0F * AppConfig.getThirdScreenWidth());

			linChart.setDisPlayGrid(true);
			linChart.setDisplayUnderLineShadow(true);

			linChart.setAlphaValue(100);

			linChart.setUnderLineFromColor(ChartUtils
					.getSkinColorId(this.activity,
							"_one_shdowc1"));
			linChart.setUnderLineToColor(ChartUtils.getSkinColorId(
					this.activity, "_one_shdowc2"));
			linChart.getGridPaint().setColor(ChartUtils.getSkinColorId(
					this.activity, "_one_gridc"));
			// mode 1 recolors the labels and fades the grid to alpha 30; the stroke width set next
			// applies in every mode.
			if (this.owner.mode == 1) {
				linChart.setLabelColor(this.activity.getResources().getColor(
						2131427330));
				linChart.getGridPaint().setAlpha(30);
			}
			linChart.getGridPaint().setStrokeWidth(
					2.0F * AppConfig.getThirdScreenWidth());

			// Removes any chart already on the board before this one is added.
			this.owner.board.getCharts().clear();
			linChart.getLabelPaint().setTextSize(
					30.0F * AppConfig.getThirdScreenWidth());
			linChart.setDataSets(dataPoints);
			linChart.setPointInColor(this.activity.getResources().getColor(
					2131427361));

			linChart.setShowLabel(true);
			this.owner.board.addChart(linChart, 0);
			
			this.owner.board.setVisibility(View.VISIBLE);

			this.owner.board.postInvalidate();

			TextView unitText = (TextView) this.owner.view
					.findViewById(R.id.chartSourceText);
			unitText.setText(this.owner.source);
			if (this.owner.mode == 1) {
				unitText.setTextColor(this.activity.getResources().getColor(
						2131427330));
			}
		}

	}

	private List buildPoints(String... strings) {
		try {
			JSONObject jsonObject = new JSONObject(strings[0]);
			String[] sourceTextTemp = { "rise", "reportTime" };
			String[] desTextTemp = { "lastPrice", "reportTime" };
			List list = JsonListMapper.toMapList(sourceTextTemp, desTextTemp,
					JsonHelper.getJsonArray(jsonObject,
							"trendList"));

			// Bounds are parsed before the empty-list check. A non-numeric bound throws
			// NumberFormatException, which is caught below, and no chart is drawn.
			this.owner.maxValue = Double.parseDouble(JsonHelper
					.getStringOrEmpty(jsonObject, "maxvalue"));
			this.owner.minValue = Double.parseDouble(JsonHelper
					.getStringOrEmpty(jsonObject, "minvalue"));
			this.owner.source = JsonHelper
					.getStringOrEmpty(jsonObject, "source");

			if ((list == null) || (list.size() == 0)) {
				return null;
			}

			// With 101 entries count is 100, and the X positions run from 0 to 100.
			this.owner.count = (list.size() - 1);
			this.owner.labels = new ArrayList();
			List dataPoints = new ArrayList();

			for (int i = 0; i < list.size(); i++) {
				HashMap map = (HashMap) list.get(i);
				String time = (String) map.get("reportTime");
				// Label building is wrapped so that a missing reportTime, or one shorter than 16
				// characters, only skips that label; the point is still added.
				try {
					if ((i == 0) || (i == list.size() - 1)) {
						DataTxtLabel txt = new DataTxtLabel(i,
								time.substring(11, 16));
						this.owner.labels.add(txt);
					} else if (this.owner.count > 200) {
						if ((!CommonUtils.isEmpty(time))
								&& (i < this.owner.count - 2)
								&& (i % (this.owner.count / 3) == 0)) {
							DataTxtLabel txt = new DataTxtLabel(i,
									time.substring(11, 16));
							this.owner.labels.add(txt);
						}
					} else if ((!CommonUtils.isEmpty(time))
							&& (i < this.owner.count - 2)
							&& (i % (this.owner.count / 2) == 0)) {
						DataTxtLabel txt = new DataTxtLabel(i,
								time.substring(11, 16));
						this.owner.labels.add(txt);
					}

				} catch (Exception e) {
				}

				double priceTag = 0.0D;
				if (!CommonUtils.isEmpty((String) map.get("lastPrice"))) {
					priceTag = Double.parseDouble((String) map
							.get("lastPrice"));
				}

				// A zero or blank value takes the previous entry's stored value. Writing it back
				// carries the last nonzero value across a run: "0.5", "", "0" becomes 0.5, 0.5,
				// 0.5.
				if ((priceTag == 0.0D) && (i > 0)) {
					priceTag = Double
							.parseDouble(CommonUtils.isEmpty((String) ((HashMap) list
									.get(i - 1)).get("lastPrice")) ? "0"
									: (String) ((HashMap) list.get(i - 1))
											.get("lastPrice"));
					map.put("lastPrice", priceTag + "");
				}

				DataPoint point = null;
				// End points carry a one-decimal percent label and last argument 1. Interior
				// points have no label and reread the possibly replaced map value.
				if ((i == 0) || (i == list.size() - 1)) {
					point = new DataPoint(DecimalRounding.toOneDecimalString(priceTag)
							+ "%", i, (float) priceTag, 1);
				} else {
					point = new DataPoint("",
							i,
							(float) Double.parseDouble((String) map
									.get("lastPrice")), 2);
				}

				dataPoints.add(point);
			}

			return dataPoints;
		} catch (JSONException e) {

			e.printStackTrace();
		} catch (NumberFormatException e) {

			e.printStackTrace();
		}

		return null;
	}

}
