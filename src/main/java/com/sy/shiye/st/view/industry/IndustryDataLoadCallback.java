/*
 * Turns an industry data response into chart rows for an IndustryDataView. On errorcode "444" it
 * gunzips the payload and, for each list entry, reads axis labels, legend names, units and a
 * bigmap of series. Each series is sorted by type into line (1), bar (2), stacked-bar (4) or pie
 * (5) buckets. Pie data becomes a PieLegend; otherwise a ChartPanel gets a stacked or plain bar
 * chart plus line charts. Each entry yields a row with board, i and iconFlag, and the rows go to
 * the adapter under a key built from the module flag and the view's identifiers.
 */
package com.sy.shiye.st.view.industry;

import android.graphics.Color;
import android.support.v4.view.ViewCompat;
import android.view.View;

import com.obbenor.compoments.BarChart;
import com.obbenor.compoments.LineChart;
import com.obbenor.compoments.PileBarChart;
import com.obbenor.datalib.DataBar;
import com.obbenor.datalib.DataPie;
import com.obbenor.datalib.DataPileBar;
import com.obbenor.datalib.DataPoint;
import com.obbenor.datalib.DataTxtLabel;
import com.sy.shiye.st.charview.ChartPanel;
import com.sy.shiye.st.charview.PieLegend;
import com.sy.shiye.st.charview.chart5.ChartUtils;
import com.sy.shiye.st.util.DecimalRounding;
import com.sy.shiye.st.util.JsonHelper;
import com.sy.shiye.st.util.MapHandler;
import com.sy.shiye.st.util.ZipFileUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

final class IndustryDataLoadCallback implements MapHandler {
	IndustryDataLoadCallback(IndustryDataView view, boolean reload) {
		this.dataView = view;
		this.reload = reload;
	}

	final IndustryDataView dataView;
	/**
	 * True hands the rows to refreshAdapter, false to initAdapter.
	 */
	private final boolean reload;

	@Override
	public final void handle(HashMap result) {
		// Holds one row map per drawable entry; entries without a bigmap add nothing, so this list
		// can be shorter than the payload list.
		List items = new ArrayList();
		if ("444".equals(result.get("errorcode"))) {
			String moduleFlag = (String) result.get("moduleFlag");
			// A missing or empty module flag becomes the literal text null before ",8" is
			// appended, so an empty flag gives the prefix "null,8".
			if (moduleFlag == null || "".equals(moduleFlag))
				moduleFlag = "null";
			String flag = String.valueOf(moduleFlag) + ",8";
			JSONObject root = null;
			try {
				String json = ZipFileUtils.gunzip(JsonHelper.getStringOrEmpty(
						(JSONObject) result.get("data"), "data"));
				root = new JSONObject(json);
			} catch (Exception e) {
				e.printStackTrace();
			}
			// An undecodable or empty payload shows the retry button and returns early, leaving
			// the adapter untouched.
			if ((root == null) || (root.length() == 0)) {
				this.dataView.listView.setVisibility(View.VISIBLE);
				this.dataView.failBtn.setVisibility(View.VISIBLE);
				this.dataView.failBtn.setImageResource(2130838572);
				this.dataView.mContext.dismissProgressDialog();
				return;
			}
			try {
				JSONArray list = JsonHelper.getJsonArray(
						root, "list");
				// Anything thrown outside the inner try blocks, such as a non-numeric series type,
				// ends this loop; rows built so far still reach the adapter below.
				for (int index = 0; index < list.length(); index++) {
					HashMap item = new HashMap();

					JSONObject entry = JsonHelper.getJsonObjectAt(
							list, index);
					item.put("title", JsonHelper.getStringOrEmpty(
							entry, "title"));
					try {
						float[] leftValue = new float[] { Float.parseFloat(JsonHelper.getStringOrEmpty(
								entry, "leftmax")), Float.parseFloat(JsonHelper.getStringOrEmpty(
										entry, "leftmin")) };
						
					} catch (Exception e) {
						
					}
					 try {
						
						 float[] rightValue = new float[] { Float.parseFloat(JsonHelper.getStringOrEmpty(
								entry, "rightmax")), Float.parseFloat(JsonHelper.getStringOrEmpty(
										entry, "rightmin")) };
						
					} catch (Exception e) {
						
					}
					// Each leftstr element gives a numeric tick value and its label text. A parse
					// failure stops the loop but keeps the labels read before it; rightstr below
					// works the same way.
					List leftLabels = new ArrayList();
					try {
						JSONArray leftstr = JsonHelper.getJsonArray(
								entry, "leftstr");

						if ((leftstr != null) && (leftstr.length() > 0))
							for (int i = 0; i < leftstr
									.length(); i++) {
								float value = Float
										.parseFloat(JsonHelper.getStringAt(
												leftstr, "value",
												i));
								String label = JsonHelper.getStringAt(
										leftstr, "label",
										i);
								leftLabels
										.add(new DataTxtLabel(
												value, label));
							}
					} catch (Exception e) {

					}
					List rightLabels = new ArrayList();

					try {
						JSONArray rightstr = JsonHelper.getJsonArray(
								entry, "rightstr");
						if ((rightstr != null) && (rightstr.length() > 0)) {
							for (int i = 0; i < rightstr
									.length(); i++) {
								float value = Float
										.parseFloat(JsonHelper.getStringAt(
												rightstr, "value",
												i));
								String label = JsonHelper.getStringAt(
										rightstr, "label",
										i);
								rightLabels
										.add(new DataTxtLabel(
												value, label));
							}
						}
					} catch (Exception e) {
						
					}
					

					// If reading legendList throws, legendStrings stays null. The later legend
					// lookups then fall into their empty catches, leaving those label slots null.
					String[] legendStrings = null;
					try {
						JSONArray legendList = JsonHelper.getJsonArray(
								entry, "legendList");
						legendStrings = new String[legendList.length()];
						if ((legendList != null)
								&& (legendList.length() > 0))
							for (int i = 0; i < legendList
									.length(); i++)
								legendStrings[i] = legendList
										.getString(i);
					} catch (Exception e) {
						e.printStackTrace();
					}

					String rightUnit = "";
					try {
						rightUnit = JsonHelper.getStringOrEmpty(
								entry, "rightUnit");
					} catch (Exception e) {
					}
					String leftUnit = "";
					try {
						leftUnit = JsonHelper.getStringOrEmpty(
								entry, "leftUnit");
					} catch (Exception e) {
					}
					JSONArray bigmap = JsonHelper.getJsonArray(
							entry, "bigmap");
					ArrayList labelSeries = new ArrayList();
					ArrayList pileSeries = new ArrayList();
					ArrayList barSeries = new ArrayList();
					ArrayList dataMap = new ArrayList();
					ArrayList timeStrings = new ArrayList();
					String[] labels = null;
					
					// An entry without a bigmap produces no row, but still closes the progress
					// dialog and sets the refresh state.
					if (bigmap == null) {
						this.dataView.mContext.dismissProgressDialog();
						this.dataView.setRefreshing(true);
						continue;
					}
					// One label slot per series, filled below with pile series first, then bar
					// series, then line series.
					labels = new String[bigmap.length()];
					for (int s = 0; s < bigmap.length(); s++) {
						JSONObject bigmapItem = JsonHelper.getJsonObjectAt(
								bigmap, s);
						
						// Types other than 1, 2, 4 and 5 are read but not stored. A non-numeric
						// type throws out of the whole list loop.
						int type = Integer.parseInt(JsonHelper.getStringOrEmpty(
								bigmapItem, "type"));
						// Defaults to 0 when absent or unparsable. Only line series keep it, and
						// only values 1 and 2 place the line on the board.
						int minCoordinate = 0;
						try {
							minCoordinate = Integer
									.parseInt(JsonHelper.getStringOrEmpty(
											bigmapItem,
											"coordinateType"));
						} catch (Exception e) {
							
						}

						// The color is three parts split on "|"; for example "255|0|0" gives
						// Color.rgb(255, 0, 0). Any other number of parts keeps
						// MEASURED_STATE_MASK, which is opaque black as a color.
						String colorInt = JsonHelper.getStringOrEmpty(
								bigmapItem, "color");
						String[] colorStr = colorInt
								.split("\\|");
						int colorInt1 = ViewCompat.MEASURED_STATE_MASK;
						if (colorStr.length == 3)
							colorInt1 = Color.rgb(
									Integer.parseInt(colorStr[0]),
									Integer.parseInt(colorStr[1]),
									Integer.parseInt(colorStr[2]));
						JSONArray datamap = JsonHelper.getJsonArray(
								bigmapItem, "datamap");
						
	
						switch (type) {
							
						case 1:
							ArrayList lineStrings1 = new ArrayList();
							for (int j = 0; j < datamap.length(); j++) {
								HashMap row = new HashMap();
								JSONObject jsonObject1 = JsonHelper
										.getJsonObjectAt(datamap,
												j);

								// Only the first series (s == 0) supplies the reportTime values,
								// so the x axis follows that series' points.
								if (s == 0) {
									String timeString1 = JsonHelper
											.getStringOrEmpty(
													jsonObject1,
													"reportTime");
									timeStrings.add(timeString1);
								}
								String content1 = JsonHelper
										.getStringOrEmpty(
												jsonObject1, "index");
								// Values stay as strings here and are parsed to float when the
								// charts are built.
								row.put("y", content1);
								row.put("c", Integer
										.valueOf(colorInt1));
								row.put("coordinateType", Integer
										.valueOf(minCoordinate));
								row.put("legendIndex",
										Integer.valueOf(s));
								lineStrings1.add(row);
							}
							labelSeries.add(lineStrings1);
							break;
						case 2:
							ArrayList labelString1 = new ArrayList();
							for (int j = 0; j < datamap.length(); j++) {
								HashMap row = new HashMap();
								JSONObject jsonObject1 = JsonHelper
										.getJsonObjectAt(datamap,
												j);

								if (s == 0) {
									String timeString1 = JsonHelper
											.getStringOrEmpty(
													jsonObject1,
													"reportTime");
									timeStrings.add(timeString1);
								}
								String yString = JsonHelper
										.getStringOrEmpty(
												jsonObject1, "index");
								row.put("y", yString);
								row.put("c", Integer
										.valueOf(colorInt1));
								row.put("legendIndex",
										Integer.valueOf(s));
								labelString1.add(row);
							}
							barSeries.add(labelString1);
							break;
						case 4:
							ArrayList lineStrings3 = new ArrayList();
							for (int j = 0; j < datamap.length(); j++) {
								HashMap row = new HashMap();
								JSONObject jsonObject1 = JsonHelper
										.getJsonObjectAt(datamap,
												j);

								if (s == 0) {
									String timeString1 = JsonHelper
											.getStringOrEmpty(
													jsonObject1,
													"reportTime");
									timeStrings.add(timeString1);
								}
								String dataByte = JsonHelper
										.getStringOrEmpty(
												jsonObject1, "index");
								row.put("y", dataByte);
								row.put("c", Integer
										.valueOf(colorInt1));
								row.put("legendIndex",
										Integer.valueOf(s));
								lineStrings3.add(row);
							}
							pileSeries.add(lineStrings3);
							break;
							
						case 5:
							// A pie slice takes only the first datamap element's index as its
							// value.
							HashMap pieItem = new HashMap();
							JSONObject jsonObject1 = JsonHelper
									.getJsonObjectAt(datamap, 0);

							String locationString = JsonHelper
									.getStringOrEmpty(
											jsonObject1, "index");
							pieItem.put("index", locationString);
							pieItem.put("c", Integer
									.valueOf(colorInt1));
							dataMap.add(pieItem);
							break;
						}
					}
					// The panel's point count is the first series' datamap length. The panel is
					// built even when the entry turns out to be a pie and goes unused.
					ChartPanel chartPanel = new ChartPanel(
							this.dataView.mContext, leftLabels,
							rightLabels, ((JSONArray) JsonHelper
									.getJsonArray(
											JsonHelper
													.getJsonObjectAt(bigmap,
															0),
											"datamap")).length(),
							timeStrings, leftUnit, rightUnit,
							JsonHelper.getStringOrEmpty(entry,
									"source"));
					ArrayList rowGroups = new ArrayList();
					try {
						// Any pie slice makes the whole entry a pie, and the entry's other series
						// are not drawn.
						if (dataMap.size() > 0) {
							int[] pieColors = new int[dataMap.size()];
							ArrayList pies = new ArrayList();
							// Each slice is its value over the total times 100; for example,
							// values 30 and 10 give 75 and 25 percent.
							double sum1 = 0;
							for (int j = 0; j < dataMap.size(); j++)
								sum1 += Double
										.parseDouble((String) ((HashMap) dataMap
												.get(j)).get("index"));
							for (int j = 0; j < dataMap.size(); j++) {
								HashMap pieItem = (HashMap) dataMap
										.get(j);
								float percent = 100.0F * (float) (Double
										.parseDouble((String) pieItem
												.get("index")) / sum1);
								int pieColor = ((Integer) pieItem
										.get("c")).intValue();
								String percentText = DecimalRounding
										.toTwoDecimalString(percent) + "%";
								DataPie pie = new DataPie(pieColor,
										percent, percentText);
								pieColors[j] = ((Integer) pieItem
										.get("c")).intValue();
								pies.add(pie);
							}
							PieLegend pieLegend = new PieLegend(
									this.dataView.mContext,
									pies,
									dataMap.size(),
									legendStrings,
									pieColors);
							item.put("board", pieLegend
									.getRootView());
						} else {
							// isAxis becomes true once a bar or stacked-bar chart is drawn and is
							// passed to every line chart. initialSize is 10 for stacked bars, 11
							// for bars and 0 for lines only, and goes to addLegendItems.
							boolean isAxis =false;
							int initialSize = 0;
							int[] legendColors = new int[pileSeries.size()
									+ barSeries.size()
									+ labelSeries.size()];
							// Stacked bars come first: when they are present, the else-if skips
							// any bar series in the same entry.
							if (pileSeries.size() > 0) {

								isAxis = true;
								initialSize = 10;
								List pileBars = new ArrayList();
								ArrayList pileIndexes = new ArrayList();

								// Builds one stacked bar per x point k at position k + 1, with one
								// segment per pile series. The k == 0 pass also records each
								// series' legend name and index.
								for (int k = 0; k < ((List) pileSeries.get(0))
										.size(); k++) {
									float[] values = new float[pileSeries
											.size()];
									int[] colors = new int[pileSeries
											.size()];
									for (int j = 0; j < pileSeries.size(); j++) {
										if (k == 0) {
											try {
												labels[j] = legendStrings[((Integer) ((HashMap) ((List) pileSeries
														.get(j))
														.get(0))
														.get("legendIndex"))
														.intValue()];
											} catch (Exception e) {
												
											}
											pileIndexes.add(Integer.valueOf(j));
										}
										colors[j] = ((Integer) ((HashMap) ((List) pileSeries
												.get(j))
												.get(k))
												.get("c"))
												.intValue();
										values[j] = Float
												.parseFloat((String) ((HashMap) ((List) pileSeries
														.get(j))
														.get(k))
														.get("y"));
										// Rewritten on every k, so legendColors ends up holding
										// each series' color at the last point.
										legendColors[j] = colors[j];
									}
									
									pileBars.add(new DataPileBar[] { new DataPileBar(k + 1, values, colors, "") });
								}
								PileBarChart pileBarChart = ChartUtils
										.createPileBarChart(
												this.dataView.mContext,
												pileBars);
								chartPanel.getBoard()
										.addChart(
												pileBarChart,
												0, 0);
								// Turns on value display for every segment j, but only on the last
								// stacked bar.
								for (int j = 0; j < pileSeries
										.size(); j++)
									pileBarChart
											.setShowValues(
													((List) pileSeries
															.get(0))
															.size() - 1,
													j, true);
								item.put("board",
										chartPanel.getRootView());
								
								rowGroups.add(pileIndexes);
							} else if (barSeries.size() > 0) {

								isAxis = true;
								initialSize = 11;
								List<DataBar[]> barRows = new ArrayList<DataBar[]>();
								ArrayList barIndexes = new ArrayList();
								
								// One DataBar per series per x point. The first point also fills
								// the legend name, color and index slots, and only the last point
								// carries a value label rounded to one decimal.
								for (int k = 0; k < ((List) barSeries.get(0))
										.size(); k++) {
									DataBar[] bars = new DataBar[barSeries
											.size()];
									for (int j = 0; j < barSeries
											.size(); j++) {
										if (k == 0) {
											try {
												labels[(j + dataMap
														.size())] = legendStrings[((Integer) ((HashMap) ((List) barSeries
														.get(j))
														.get(0))
														.get("legendIndex"))
														.intValue()];
												legendColors[(j + dataMap
														.size())] = ((Integer) ((HashMap) ((List) barSeries
														.get(j))
														.get(0))
														.get("c"))
														.intValue();
											} catch (Exception e) {
											}
                                            barIndexes.add(Integer.valueOf(j + dataMap.size()));
											
									
											float value = Float
													.parseFloat((String) ((HashMap) ((List) barSeries
															.get(j))
															.get(k))
															.get("y"));
											int color = ((Integer) ((HashMap) ((List) barSeries
													.get(j))
													.get(k))
													.get("c"))
													.intValue();
											bars[j] = new DataBar(
													k + 1,
													value,
													color,"");
											
										} else if (k == ((List) barSeries
												.get(0)).size() - 1) {
											float value = Float
													.parseFloat((String) ((HashMap) ((List) barSeries
															.get(j))
															.get(k))
															.get("y"));
											int color = ((Integer) ((HashMap) ((List) barSeries
													.get(j))
													.get(k))
													.get("c"))
													.intValue();
											String valueText = DecimalRounding
													.roundStringToOneDecimal((String) ((HashMap) ((List) barSeries
															.get(j))
															.get(k))
															.get("y"));
											bars[j] = new DataBar(
													k + 1,
													value,
													color,
													valueText);
										} else {
											float value = Float
													.parseFloat((String) ((HashMap) ((List) barSeries
															.get(j))
															.get(k))
															.get("y"));
											int color = ((Integer) ((HashMap) ((List) barSeries
													.get(j))
													.get(k))
													.get("c"))
													.intValue();
											bars[j] = new DataBar(
													k + 1,
													value,
													color,"");
										}

									}
									
									barRows.add(bars);
								}

								
								// The chart is sized by the point count of the first bar series.
								BarChart barChart = ChartUtils
										.createBarChart(
												this.dataView.mContext,
												barRows,
												((List<?>) barSeries
														.get(0)).size());
								
								chartPanel.getBoard().addChart(
										barChart, 0, 0);
								item.put("board",
										chartPanel.getRootView());
								
								rowGroups.add(barIndexes);
							}
							// Lines are drawn in addition to any bar chart. Each gets its own
							// LineChart and its own row group holding its index j.
							if (labelSeries.size() > 0) {
								for (int j = 0; j < labelSeries.size(); j++) {
									ArrayList lineIndexes = new ArrayList();
									try {
										labels[(j + pileSeries.size() + barSeries
												.size())] = legendStrings[((Integer) ((HashMap) ((List) labelSeries
												.get(j)).get(0))
												.get("legendIndex"))
												.intValue()];
										legendColors[(j + pileSeries.size() + barSeries
												.size())] = ((Integer) ((HashMap) ((List) labelSeries
												.get(j)).get(0))
												.get("c"))
												.intValue();
									} catch (Exception e) {
									}
									lineIndexes.add(Integer.valueOf(j));
									
									ArrayList points = new ArrayList();
									int pointCount = ((List) labelSeries.get(0))
											.size();
									
									// Only the last point gets text, the raw y string; every other
									// point has empty text.
									for (int k = 0; k < pointCount; k++) {
										DataPoint point;
										if (k == 0) {
											float value = Float
													.parseFloat((String) ((HashMap) ((List) labelSeries
															.get(j)).get(k))
															.get("y"));
											point = new DataPoint(
													"", k + 1, value, 0);
										} else if (k == ((List) labelSeries
												.get(0)).size() - 1) {
											String valueText = (String) ((HashMap) ((List) labelSeries
													.get(j)).get(k))
													.get("y");
											float value = Float
													.parseFloat((String) ((HashMap) ((List) labelSeries
															.get(j)).get(k))
															.get("y"));
											point = new DataPoint(
													valueText, k + 1, value, 0);
										} else {
											float value = Float
													.parseFloat((String) ((HashMap) ((List) labelSeries
															.get(j)).get(k))
															.get("y"));
											point = new DataPoint(
													"", k + 1, value, 0);
										}
										points.add(point);
										
									}
									
									int lineColor = ((Integer) ((HashMap) ((List) labelSeries
											.get(j)).get(0)).get("c"))
											.intValue();

									LineChart lineChart = 
											ChartUtils.createStyledLineChart( this.dataView.mContext, points, lineColor, j,bigmap.length(),isAxis);
									
									// coordinateType 1 adds the line with first argument 1, and
									// type 2 with 0. The second argument is j, or j + 1 when a bar
									// or stacked-bar chart already sits at 0, 0. Any other value
									// leaves the line undrawn, but its row group is still added.
									switch (((Integer) ((HashMap) ((List) labelSeries
											.get(j)).get(0)).get("coordinateType")).intValue()) {
									case 1:
										if (barSeries.size() + pileSeries.size() > 0)
											chartPanel.getBoard().addChart(
													lineChart, 1, j + 1);
										else {
											
											chartPanel.getBoard().addChart(
													lineChart, 1, j);
										}
										break;
									case 2:
										if (barSeries.size() + pileSeries.size() > 0)
											chartPanel.getBoard().addChart(
													lineChart, 0, j + 1);
										else {
											chartPanel.getBoard().addChart(
													lineChart, 0, j);
										}
										break;

									}
									rowGroups.add(lineIndexes);
								}
								item.put("board",
										chartPanel.getRootView());
							}
							
							// The groups follow drawing order: the bar or stacked-bar group first,
							// if present, then one group per line.
							chartPanel.setRowGroups(rowGroups);
							
							chartPanel.addLegendItems(labels, initialSize,legendColors);
						}

					} catch (Exception e) {
						e.printStackTrace();
					}
					// i is the entry's position in the payload list, so skipped entries leave gaps
					// in the numbering.
					item.put("i",  String.valueOf(index));
					item.put(
							"iconFlag",
							JsonHelper.getStringOrEmpty(root,
									"iconFlag"));
					items.add(item);
					// Runs after every row, not only once the loop ends.
					this.dataView.mContext.dismissProgressDialog();
					this.dataView.setRefreshing(true);
				}
				// Reached only when the whole loop finishes without throwing.
				this.dataView.failLayout.setVisibility(View.GONE);
			} catch (Exception e) {
				e.printStackTrace();
				this.dataView.listView.setVisibility(View.VISIBLE);
				this.dataView.failBtn.setVisibility(View.VISIBLE);
				
				this.dataView.failBtn.setImageResource(2130838572);
				this.dataView.mContext.dismissProgressDialog();
			}
			// For example, prefix "null,8" gives the key
			// "null,8@tradeName,stockCode,orgid,tradeCode".
			String key = String.valueOf(flag) + "@"
					+ this.dataView.tradeName + ","
					+ this.dataView.stockCode + "," + this.dataView.orgid
					+ "," + this.dataView.tradeCode;

			// Runs even after a loop failure, passing whatever rows were built.
			if (this.reload)
				IndustryDataView.refreshAdapter(this.dataView, items, key);
			else
				IndustryDataView.initAdapter(this.dataView, items, key);
		} else {
			// Any errorcode other than "444" shows the retry button with a different image from
			// the decoding-failure path and leaves the adapter alone.
			this.dataView.listView.setVisibility(View.VISIBLE);
			this.dataView.failBtn.setVisibility(View.VISIBLE);
			this.dataView.failBtn.setImageResource(2130838573);
			this.dataView.mContext.dismissProgressDialog();
		}

	}
}
