/*
 * Turns one chart JSON object into either a pie legend or a combined bar and line chart panel,
 * then puts the result in the owning ChartView's container. The background step reads axis labels,
 * units, legend names and the "bigmap" series list, and sorts each series by its type into line,
 * bar, stacked-bar or pie lists. If any pie series exists, it builds a PieLegend and sets
 * chartView.state to 2. Otherwise it draws stacked bars or bars, then lines, onto a ChartPanel.
 * onPostExecute reads that state to choose which view to show.
 */
package com.sy.shiye.st.charview;

import android.graphics.Color;
import android.os.AsyncTask;
import android.os.Handler;

import com.obbenor.compoments.BarChart;
import com.obbenor.compoments.LineChart;
import com.obbenor.compoments.PileBarChart;
import com.obbenor.datalib.DataBar;
import com.obbenor.datalib.DataPie;
import com.obbenor.datalib.DataPileBar;
import com.obbenor.datalib.DataPoint;
import com.obbenor.datalib.DataTxtLabel;
import com.sy.shiye.st.activity.BaseActivity;
import com.sy.shiye.st.charview.chart5.ChartUtils;
import com.sy.shiye.st.util.DecimalRounding;
import com.sy.shiye.st.util.JsonHelper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

final class ChartDataLoader extends AsyncTask {
	final ChartView chartView;
	private final BaseActivity activity;
	private final Handler handler;

	ChartDataLoader(ChartView chartView, BaseActivity activity,
			Handler handler) {
		super();
		this.chartView = chartView;
		this.activity = activity;
		this.handler = handler;
	}

	@Override
	protected final Object doInBackground(Object... params) {
		// Only params[0] is used. The cast holds because ChartView passes a JSONObject array to
		// execute.
		return buildChartData((JSONObject[]) params);
	}

	@Override
	protected final void onPostExecute(Object result) {
		// The background step always returns null, so the cast to Void cannot fail.
		super.onPostExecute((Void) result);
		// Anything already in the container is removed before adding. Case 1 shows the chart panel
		// and case 2 the pie legend; any other state leaves the container empty.
		chartView.container.removeAllViews();
		switch (chartView.state) {
		case 1:
			chartView.container.addView(chartView.chartView.getRootView());
			break;
		case 2:
			chartView.container.addView(chartView.pieView.getRootView());
			break;
		}

	}

	/**
	 * All results are stored in chartView fields, and null is always returned. Every exception is
	 * caught and printed, so a bad payload leaves chartView partly built instead of throwing.
	 */
	private Void buildChartData(JSONObject... params) {
		float MaxMinValue[] = null;
		List<DataTxtLabel> labelLeft = null;
		List<DataTxtLabel> labelRight = null;
		String[] mLegendName = null;
		try {
			JSONObject jsonObject = params[0];
			try {
				MaxMinValue = new float[2];

				String leftmax = JsonHelper.getStringOrEmpty(jsonObject,
						"leftmax");

				MaxMinValue[0] = Float.parseFloat(leftmax);

				String leftmin = JsonHelper.getStringOrEmpty(jsonObject,
						"leftmin");

				MaxMinValue[1] = Float.parseFloat(leftmin);
			} catch (Exception e) {
				e.printStackTrace();
			}

			try {
				MaxMinValue = new float[2];
				String rightmax = JsonHelper.getStringOrEmpty(jsonObject,
						"rightmax");

				MaxMinValue[0] = Float.parseFloat(rightmax);

				String rightmin = JsonHelper.getStringOrEmpty(jsonObject,
						"rightmin");

				MaxMinValue[1] = Float.parseFloat(rightmin);
			} catch (Exception e) {
				e.printStackTrace();
			}

			try {
				// Each "leftstr" entry gives a numeric axis position ("value") and its text
				// ("label"). A non-numeric value ends the loop, keeping only the labels read
				// before it.
				labelLeft = new ArrayList<DataTxtLabel>();
				JSONArray labelarray = JsonHelper.getJsonArray(jsonObject,
						"leftstr");
				if (labelarray != null && labelarray.length() > 0) {
					for (int i = 0; i < labelarray.length(); i++) {
						String lstrindex = JsonHelper.getStringAt(labelarray,
								"value", i);

						float findex = Float.parseFloat(lstrindex);

						String lable = JsonHelper.getStringAt(labelarray,
								"label", i);

						labelLeft.add(new DataTxtLabel(findex, lable));
					}
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
			try {

				// The right axis labels are parsed from "rightstr" the same way.
				labelRight = new ArrayList<DataTxtLabel>();

				JSONArray labelarray2 = JsonHelper.getJsonArray(jsonObject,
						"rightstr");
				if (labelarray2 != null && labelarray2.length() > 0) {
					for (int i = 0; i < labelarray2.length(); i++) {
						String lstrindex = JsonHelper.getStringAt(labelarray2,
								"value", i);

						float findex = Float.parseFloat(lstrindex);

						String lable = JsonHelper.getStringAt(labelarray2,
								"label", i);

						labelRight.add(new DataTxtLabel(findex, lable));
					}
				}
			} catch (Exception e) {
				e.printStackTrace();
			}

			try {
				JSONArray temparray = JsonHelper.getJsonArray(jsonObject,
						"legendList");
				// Legend names are kept in payload order; each series' legendIndex later points
				// into this array.
				mLegendName = new String[temparray.length()];
				if (temparray != null && temparray.length() > 0) {
					for (int i = 0; i < temparray.length(); i++) {
						mLegendName[i] = temparray.getString(i);
					}
				}
			} catch (Exception e) {
				e.printStackTrace();
			}

			String rightUnit = "";
			try {
				rightUnit = JsonHelper.getStringOrEmpty(jsonObject, "rightUnit");
			} catch (Exception ex) {

			}
			String leftUnit = "";
			try {
				leftUnit = JsonHelper.getStringOrEmpty(jsonObject, "leftUnit");
			} catch (Exception ex) {

			}
			// "bigmap" holds one object per series. This read and the series loop sit only in the
			// outer try, so an error here ends the build with no chart.
			JSONArray bigmapArray = JsonHelper.getJsonArray(jsonObject,
					"bigmap");

			List<List<HashMap<String, Object>>> lineData = new ArrayList<List<HashMap<String, Object>>>();
			List<List<HashMap<String, Object>>> pileBarData = new ArrayList<List<HashMap<String, Object>>>();
			List<List<HashMap<String, Object>>> barData = new ArrayList<List<HashMap<String, Object>>>();
			List<HashMap<String, Object>> pieData = new ArrayList<HashMap<String, Object>>();

			List<String> reportTimes = new ArrayList<String>();

			String[] legendName = null;
			// legendName is allocated only when there is exactly one legend name per series.
			// Otherwise it stays null, each write into it below is swallowed by its catch, and
			// addLegendItems receives null.
			if (mLegendName != null && mLegendName.length == bigmapArray.length()) {
				legendName = new String[mLegendName.length];
			}

			for (int j = 0; j < bigmapArray.length(); j++) {
				JSONObject mapobject = JsonHelper.getJsonObjectAt(
						bigmapArray, j);

				// A non-numeric type throws and ends the whole build, whereas a bad coordinateType
				// just falls back to 0.
				int type = Integer.parseInt(JsonHelper.getStringOrEmpty(
						mapobject, "type"));

				int coordinateType = 0;
				try {
					coordinateType = Integer.parseInt(JsonHelper
							.getStringOrEmpty(mapobject, "coordinateType"));
				} catch (Exception e2) {
					e2.printStackTrace();
					coordinateType = 0;
				}

				int c;
				String color = JsonHelper
						.getStringOrEmpty(mapobject, "color");
				{
					// The colour is "r|g|b"; for example, "255|0|0" gives Color.rgb(255, 0, 0).
					// Any other number of parts gives black, and non-numeric parts throw.
					String[] splitColor = color.split("\\|");
					if (splitColor.length == 3) {
						c = Color.rgb(Integer.parseInt(splitColor[0]),
								Integer.parseInt(splitColor[1]),
								Integer.parseInt(splitColor[2]));
					} else {
						c = Color.BLACK;
					}
				}

				JSONArray dataMap = JsonHelper.getJsonArray(
						mapobject, "datamap");

				// 1: line, 2: bar, 4: stacked bar, 5: pie
				switch (type) {
				case 1:
					List<HashMap<String, Object>> dataOfLine = new ArrayList<HashMap<String, Object>>();

					for (int i = 0; i < dataMap.length(); i++) {
						HashMap<String, Object> map = new HashMap<String, Object>();
						JSONObject map1object = JsonHelper.getJsonObjectAt(
								dataMap, i);

						// Only the first series in bigmap (j == 0) supplies reportTime labels,
						// whatever its type.
						if (j == 0) {
							reportTimes.add(JsonHelper.getStringOrEmpty(
									map1object, "reportTime"));
						}

						String y = JsonHelper.getStringOrEmpty(map1object,
								"index");
						// Each point stores the raw "index" string as y, the series colour, and
						// legendIndex j, the series' position in bigmap.
						map.put("y", y);
						map.put("c", c);
						// Only line points carry coordinateType, which later picks the first
						// argument passed to addChart.
						map.put("coordinateType", coordinateType);
						map.put("legendIndex", j);
						dataOfLine.add(map);
					}
					lineData.add(dataOfLine);
					break;
				case 2:
					List<HashMap<String, Object>> dataOfBar = new ArrayList<HashMap<String, Object>>();

					for (int i = 0; i < dataMap.length(); i++) {
						HashMap<String, Object> map = new HashMap<String, Object>();
						JSONObject map1object = JsonHelper.getJsonObjectAt(
								dataMap, i);

						if (j == 0) {
							reportTimes.add(JsonHelper.getStringOrEmpty(
									map1object, "reportTime"));
						}

						String y = JsonHelper.getStringOrEmpty(map1object,
								"index");
						map.put("y", y);
						map.put("c", c);
						map.put("legendIndex", j);
						dataOfBar.add(map);
					}
					barData.add(dataOfBar);
					break;
				case 4:
					List<HashMap<String, Object>> dataOfPile = new ArrayList<HashMap<String, Object>>();

					for (int i = 0; i < dataMap.length(); i++) {
						HashMap<String, Object> map = new HashMap<String, Object>();
						JSONObject map1object = JsonHelper.getJsonObjectAt(
								dataMap, i);

						if (j == 0) {
							reportTimes.add(JsonHelper.getStringOrEmpty(
									map1object, "reportTime"));
						}

						String y = JsonHelper.getStringOrEmpty(map1object,
								"index");
						map.put("y", y);
						map.put("c", c);
						map.put("legendIndex", j);
						dataOfPile.add(map);
					}
					pileBarData.add(dataOfPile);
					break;
				case 5:
					// A pie series contributes one slice: the "index" of its first datamap entry.
					HashMap<String, Object> pieDataMap = new HashMap<String, Object>();
					JSONObject pieObj = JsonHelper.getJsonObjectAt(dataMap,
							0);
					String index = JsonHelper.getStringOrEmpty(pieObj, "index");
					pieDataMap.put("index", index);
					pieDataMap.put("c", c);
					pieData.add(pieDataMap);
					break;
				default:
					break;
				}

			}
			{
				// The panel's point count comes from the first series' datamap length. The panel
				// is built even when a pie will be shown instead.
				JSONObject jObj = JsonHelper.getJsonObjectAt(bigmapArray,
						0);
				JSONArray array = JsonHelper.getJsonArray(jObj,
						"datamap");
				chartView.chartView = new ChartPanel(activity, labelLeft,
						labelRight, array.length(), reportTimes, leftUnit,
						rightUnit, JsonHelper.getStringOrEmpty(jsonObject,
								"source"));
			}

			List<List<Integer>> rowGroups = new ArrayList<List<Integer>>();

			try {
				// Any pie series makes the whole chart a pie, and the bar and line series
				// collected above are then ignored.
				if (pieData.size() > 0) {
					chartView.state = 2;

					int[] colors = new int[pieData.size()];

					List<DataPie> datapies = new ArrayList<DataPie>();
					double sum = 0;
					{
						for (int i = 0; i < pieData.size(); i++) {
							HashMap<String, Object> map = pieData.get(i);
							double f = Double.parseDouble((String) map.get("index"));
							sum += f;
						}

					}
					for (int i = 0; i < pieData.size(); i++) {
						HashMap<String, Object> map = pieData.get(i);
						String index = (String) map.get("index");
						// Each slice is its share of the sum, as a percentage. For example,
						// indexes 30 and 10 give a sum of 40, so 75.0% and 25.0%. A sum of 0 gives
						// non-finite values rather than an exception.
						float value = (float) (Float.parseFloat(index) / sum);
						value *= 100;
						int color = (Integer) map.get("c");
						String format = DecimalRounding
								.toOneDecimalString(value);
						String txt = String.valueOf(format) + "%";

						DataPie item = new DataPie(color, value, txt);
						colors[i] = (Integer) map.get("c");
						datapies.add(item);
					}

					chartView.pieView = new PieLegend(activity, datapies,
							pieData.size(), mLegendName, colors);
					return null;
				}
				boolean hasBarChart = false;
				int count = lineData.size() + pileBarData.size()
						+ barData.size();
				// colors and legendName share one slot per drawn series, with bar series first and
				// line series after them.
				int[] colors = new int[count];
				int legendSpace = 0;
				// When stacked bars are present, plain bar series are not drawn.
				if (pileBarData.size() > 0) {
					hasBarChart = true;
					legendSpace = 10;
					List<DataPileBar[]> datapiles = new ArrayList<DataPileBar[]>();
					List<Integer> legendIndexes = new ArrayList<Integer>();
					// Each point becomes one stacked bar whose segments are every series' value at
					// that point. For example, series [1,2] and [3,4] give bars at x 1 and 2 with
					// stacks {1,3} and {2,4}. The first series sets the point count, so a shorter
					// series throws and ends the build.
					for (int i = 0; i < pileBarData.get(0).size(); i++) {
						DataPileBar item = null;
						float[] values = new float[pileBarData.size()];
						int[] colors1 = new int[pileBarData.size()];
						for (int k = 0; k < pileBarData.size(); k++) {
							// Legend names and indexes are recorded once, while handling the first
							// point.
							if (i == 0) {
								try {
									legendName[k] = mLegendName[(Integer) pileBarData
											.get(k).get(0).get("legendIndex")];
								} catch (Exception ex) {
								}
								legendIndexes.add(k);
							}
							colors1[k] = (Integer) pileBarData.get(k).get(i)
									.get("c");
							values[k] = Float.parseFloat((String) pileBarData
									.get(k).get(i).get("y"));
							colors[k] = colors1[k];
						}
						item = new DataPileBar(i + 1, values, colors1, "");
						datapiles.add(new DataPileBar[] { item });

					}

					PileBarChart pbChart = ChartUtils.createPileBarChart(
							activity, datapiles);
					chartView.chartView.getBoard().addChart(pbChart, 0, 0);
					// Value labels are switched on only for the last point, once per stacked
					// segment n.
					for (int n = 0; n < pileBarData.size(); n++) {
						pbChart.setShowValues(
								pileBarData.get(0).size() - 1, n, true);
					}
					rowGroups.add(legendIndexes);

				} else if (barData.size() > 0) {
					hasBarChart = true;
					legendSpace = 11;
					List<DataBar[]> dataBars = new ArrayList<DataBar[]>();
					List<Integer> legendIndexes = new ArrayList<Integer>();

					// Bars are grouped by point: each group holds every bar series' value at x = i
					// + 1.
					for (int i = 0; i < barData.get(0).size(); i++) {
						DataBar[] bar = new DataBar[barData.size()];
						for (int k = 0; k < barData.size(); k++) {
							if (i == 0) {
								try {
									legendName[pieData.size() + k] = mLegendName[(Integer) barData
											.get(k).get(0).get("legendIndex")];
									colors[pieData.size() + k] = (Integer) barData
											.get(k).get(0).get("c");
								} catch (Exception ex) {
								}
								legendIndexes.add(pieData.size() + k);
								float value = Float
										.parseFloat((String) barData.get(k)
												.get(i).get("y"));

								int c = (Integer) barData.get(k).get(i)
										.get("c");
								bar[k] = new DataBar(i + 1, value, c, "");
							} else if (i == barData.get(0).size() - 1) {
								float value = Float
										.parseFloat((String) barData.get(k)
												.get(i).get("y"));
								int c = (Integer) barData.get(k).get(i)
										.get("c");

								String text = DecimalRounding
										.roundStringToOneDecimal((String) barData
												.get(k).get(i).get("y"));
								bar[k] = new DataBar(i + 1, value, c, text);
							} else {
								float value = Float
										.parseFloat((String) barData.get(k)
												.get(i).get("y"));
								int c = (Integer) barData.get(k).get(i)
										.get("c");

								bar[k] = new DataBar(i + 1, value, c, "");
							}
						}
						dataBars.add(bar);
					}

					BarChart barChart = null;

					barChart = ChartUtils.createBarChart(activity, dataBars,
							barData.get(0).size());

					chartView.chartView.getBoard()
							.addChart(barChart, 0, 0);
					rowGroups.add(legendIndexes);
				}

				// Each line series gets its own LineChart and its own row group holding just i.
				if (lineData.size() > 0) {
					for (int i = 0; i < lineData.size(); i++) {

						List<Integer> lineindexes = new ArrayList<Integer>();

						try {
							legendName[pileBarData.size() + barData.size()
									+ i] = mLegendName[(Integer) lineData.get(i)
									.get(0).get("legendIndex")];
							colors[pileBarData.size() + barData.size() + i] = (Integer) lineData
									.get(i).get(0).get("c");
						} catch (Exception ex) {
						}
						lineindexes.add(i);

						List<DataPoint> dataPoints = new ArrayList<DataPoint>();
						// The first line series sets the point count, and only the last point
						// shows its y string as a label. With a single point, the outj == 0 branch
						// wins and no label shows.
						for (int outj = 0; outj < lineData.get(0).size(); outj++) {
							DataPoint point;
							if (outj == 0) {
								float value = Float.parseFloat((String) lineData
										.get(i).get(outj).get("y"));
								point = new DataPoint("", outj + 1, value, 0);
							} else if (outj == lineData.get(0).size() - 1) {
								String index = (String) lineData.get(i)
										.get(outj).get("y");
								float value = Float.parseFloat((String) lineData
										.get(i).get(outj).get("y"));
								point = new DataPoint(index, outj + 1, value, 0);
							} else {
								float value = Float.parseFloat((String) lineData
										.get(i).get(outj).get("y"));
								point = new DataPoint("", outj + 1, value, 0);
							}
							dataPoints.add(point);
						}
						int offset = i;
						LineChart lineChart = ChartUtils
								.createStyledLineChart(activity, dataPoints,
										(Integer) lineData.get(i).get(0)
												.get("c"), offset, bigmapArray
												.length(), hasBarChart);

						// coordinateType 1 or 2 sets addChart's first argument to 1 or 0. The
						// second argument is shifted by one when any bar data exists. Any other
						// value, including the default 0, adds no chart, though a row group is
						// still recorded.
						switch ((Integer) lineData.get(i).get(0)
								.get("coordinateType")) {
						case 1:
							chartView.chartView.getBoard().addChart(lineChart,
									1,
									pileBarData.size() + barData.size() > 0 ? i + 1
											: i);
							break;
						case 2:
							chartView.chartView.getBoard().addChart(lineChart,
									0, pileBarData.size() + barData.size() > 0 ? i + 1
											: i);
							break;
						}
						rowGroups.add(lineindexes);
					}
				}

				// Row groups and the legend are applied only after every chart is on the board.
				chartView.chartView.setRowGroups(rowGroups);
				chartView.chartView.addLegendItems(legendName, legendSpace,
						colors);
			} catch (Exception e) {
				e.printStackTrace();
			}
		} catch (Exception e) {
			e.printStackTrace();
		}

		return null;
	}
}
