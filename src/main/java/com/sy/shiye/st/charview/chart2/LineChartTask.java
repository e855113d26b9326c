/*
 * Turns a historyList JSON series into line-chart points off the main thread and draws them on the
 * owning LineChartLoader's board. buildPoints writes the bounds, source text, date labels and last
 * index into the loader. onPostExecute reads these on the main thread to style the board, set the
 * Y labels and add one shaded LineChart. A null or empty result leaves the board invisible.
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

final class LineChartTask extends AsyncTask {
	private final BaseActivity activity;
	final LineChartLoader owner;

	LineChartTask(LineChartLoader loader, BaseActivity activity) {
		this.owner = loader;
		this.activity = activity;
	}

	protected final Object doInBackground(Object[] params) {
		return buildPoints((String[]) params);
	}

	protected final void onPostExecute(Object result) {
		List searchDatasets = (List) result;
		super.onPostExecute(searchDatasets);
		// count here is the last index, one less than the number of points.
		if ((searchDatasets != null) && (searchDatasets.size() > 0)) {
			ChartUtils.applyThickBoardStyle(this.activity, this.owner.board, this.owner.count,
					"百分比", "", "", this.owner.labels);

			ChartUtils.setYAxisLabels(this.activity, this.owner.maxValue, this.owner.minValue,
					this.owner.count, this.owner.board, false,false,0,0,false,false);

			LineChart lineChart = new LineChart();

			lineChart.setPointSize((int) (7.0F * AppConfig
					.getThirdScreenWidth()));

			lineChart.setLineColor(ChartUtils.getSkinColorId(
					this.activity, "_linec1"));

			lineChart.setLineWidth(3.0F * AppConfig.getThirdScreenWidth());

			lineChart.setDisPlayGrid(true);
			lineChart.setDisplayUnderLineShadow(true);

			lineChart.setAlphaValue(100);

			lineChart.setUnderLineFromColor(ChartUtils
					.getSkinColorId(this.activity,
							"_one_shdowc1"));
			lineChart.setUnderLineToColor(ChartUtils.getSkinColorId(
					this.activity, "_one_shdowc2"));
			lineChart.getGridPaint().setColor(ChartUtils.getSkinColorId(
					this.activity, "_one_gridc"));
			lineChart.getGridPaint().setStrokeWidth(
					3.0F * AppConfig.getThirdScreenWidth());
			if (this.owner.mode == 1) {
				lineChart.setLabelColor(this.activity.getResources().getColor(
						2131427330));
				lineChart.getGridPaint().setAlpha(30);
			}

			// Removes any chart already on the board before this one is added.
			this.owner.board.getCharts().clear();
			lineChart.getLabelPaint().setTextSize(
					30.0F * AppConfig.getThirdScreenWidth());
			lineChart.setDataSets(searchDatasets);
			lineChart.setPointInColor(this.activity.getResources().getColor(
					2131427361
			));
			
			lineChart.setShowLabel(true);
			this.owner.board.addChart(lineChart, 0);
			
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
			// The rise field of each entry is read under the key lastPrice; reportTime keeps its
			// name.
			String[] sourceTxt = { "rise", "reportTime" };

			String[] destTxt = { "lastPrice", "reportTime" };

			List list = JsonListMapper.toMapList(
					sourceTxt,
					destTxt,
					JsonHelper.getJsonArray(jsonObject,
							"historyList"));

			// Bounds are parsed before the empty-list check. A non-numeric bound throws
			// NumberFormatException, which is caught below, so no chart is drawn.
			this.owner.maxValue = Double.parseDouble(JsonHelper
					.getStringOrEmpty(jsonObject, "maxvalue"));
			this.owner.minValue = Double.parseDouble(JsonHelper
					.getStringOrEmpty(jsonObject, "minvalue"));
			this.owner.source = JsonHelper.getStringOrEmpty(jsonObject,
					"source");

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

				// End points get a label joined from characters 2–3, 4–5 and 6–7 of reportTime, so
				// "abcdefgh" shows as "cd-ef-gh".
				if ((i == 0) || (i == list.size() - 1)) {
					DataTxtLabel txt = new DataTxtLabel(i,
							time.substring(2, 4) + "-"
									+ time.substring(4, 6) + "-"
									+ time.substring(6, 8));
					this.owner.labels.add(txt);
				} else if (this.owner.count > 200) {
					if ((!CommonUtils.isEmpty(time))
							&& (i < this.owner.count - 2)
							&& (i % ((this.owner.count - 2) / 4) == 0)
							&& (i < this.owner.count / 5 * 4)) {
						DataTxtLabel txt = new DataTxtLabel(i,
								time.substring(2, 4) + "-"
										+ time.substring(4, 6) + "-"
										+ time.substring(6, 8));
						this.owner.labels.add(txt);
					}
				} else if ((!CommonUtils.isEmpty(time))
						&& (i < this.owner.count - 2)
						&& (i % ((this.owner.count - 2) / 2) == 0)
						&& (i < this.owner.count / 5 * 4)) {
					DataTxtLabel txt = new DataTxtLabel(i,
							time.substring(2, 4) + "-"
									+ time.substring(4, 6) + "-"
									+ time.substring(6, 8));
					this.owner.labels.add(txt);
				}

				double priceTag = 0.0D;
				if (!CommonUtils.isEmpty((String) map.get("lastPrice"))) {
					priceTag = Double.parseDouble((String) map
							.get("lastPrice"));
				}

				// A zero or blank value takes the previous entry's value. Writing it back into the
				// map carries the last nonzero value across a run: "0.5", "", "0" becomes 0.5,
				// 0.5, 0.5. The first entry keeps 0.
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
				// points have no label, argument 2, and reread the map value, which may have been
				// replaced above.
				if ((i == 0) || (i == list.size() - 1)) {
					point = new DataPoint(DecimalRounding.toOneDecimalString(priceTag)
							+ "%", i, (float) priceTag, 1);
				} else {
					point = new DataPoint("", i,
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
