/*
 * Parses cash-flow JSON off the UI thread and then builds a combined bar and line chart on the
 * owning CashFlowView2. parseData runs in doInBackground and writes the axis ranges, unit, x
 * labels, item count, ratio points and source name straight into the owner's fields. onPostExecute
 * then reads those fields on the UI thread to style the board, builds the bar chart from the
 * returned list and the line chart from the ratio points, and shows the board. The owner's mode
 * picks which JSON section is read and how labels and bar spacing look.
 */
package com.sy.shiye.st.charview.us.finance;

import android.os.AsyncTask;
import android.os.Handler;
import android.view.View;

import com.obbenor.compoments.BarChart;
import com.obbenor.compoments.LineChart;
import com.obbenor.chart.BaseBoard;
import com.obbenor.datalib.DataBar;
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

final class CashFlowLoadTask extends AsyncTask {
	final CashFlowView2 owner;
	private final BaseActivity activity;
	/**
	 * Receives message 0 once the chart has been added and made visible.
	 */
	private final Handler handler;

	CashFlowLoadTask(CashFlowView2 owner, BaseActivity activity,
			Handler handler) {
		super();
		this.owner = owner;
		this.activity = activity;
		this.handler = handler;
	}

	@Override
	protected final Object doInBackground(Object[] params) {
		// The single parameter is the raw JSON text; the list returned here, or null, becomes the
		// argument of onPostExecute.
		return this.parseData(((String[]) params));
	}

	@Override
	protected final void onPostExecute(Object result) {
		// A null result means the top-level JSON could not be parsed, and the board then stays
		// invisible; an empty list still builds and shows an empty chart.
		List dataWrapper = (List) result;
		super.onPostExecute(dataWrapper);
		if (dataWrapper != null) {
			BaseBoard board = this.owner.board;
			// One more than the number of periods, because bars and points sit at x =
			// 1..itemCount; five periods pass 6 here.
			int axisCount = this.owner.itemCount + 1;
			String leftTitle;
			// The left-axis title gets the unit chosen during parsing in parentheses; an empty
			// unit leaves the bare title.
			if (CommonUtils.isEmpty(this.owner.unit)) {
				leftTitle = "金额";
			} else {
				leftTitle = "金额" + "(" + this.owner.unit + ")";
			}

			List xLabels = this.owner.labels;
			int theme = this.owner.theme;
			ChartUtils.applyThickBoardStyle(this.activity, board, axisCount, leftTitle,
					"百分比(%)", "", xLabels);
			this.owner.barChart = new BarChart();
			this.owner.barChart.setDatasets(dataWrapper);
			this.owner.barChart.getLabelPaint()
					.setTextSize(30.0f * AppConfig.getThirdScreenWidth());
			// Quarterly mode uses a smaller minimum bar padding than the yearly and cash position
			// modes.
			if (this.owner.mode == 3) {
				this.owner.barChart.setBarMinPadding(50.0f * AppConfig
						.getThirdScreenWidth());
			} else {
				this.owner.barChart.setBarMinPadding(80.0f * AppConfig
						.getThirdScreenWidth());
			}

			this.owner.barChart.setShowZeroY(true);
			// Bar labels start visible, which is why owner.barState starts at 2;
			// BarToggleListener2 flips this same dataset index 0.
			this.owner.barChart.setShowLabelByIndex(0, true);
			this.owner.barChart.getZeroYPaint().setStrokeWidth(
					5.0f * AppConfig.getThirdScreenWidth());
			this.owner.lineChart = new LineChart();
			this.owner.lineChart.setPointSize(((int) (7.0f * AppConfig
					.getThirdScreenWidth())));
			this.owner.lineChart
					.setLineWidth(5.0f * AppConfig.getThirdScreenWidth());
			this.owner.lineChart.setLineColor(ChartUtils.getSkinColorId(
					this.activity, "_onezl_bar2"));
			this.owner.lineChart.getLabelPaint().setTextSize(
					30.0f * AppConfig.getThirdScreenWidth());
			// Points come from parseData with empty ratios skipped, so the line can have fewer
			// points than there are bars.
			this.owner.lineChart.setDataSets(this.owner.ratioPoints);
			this.owner.lineChart.setPointInColor(this.activity
					.getResources().getColor(R.color.chart_txt_label_color));
			// Theme 1 recolors the zero line and label paints of both charts with the night title
			// color; any other theme recolors only the bar chart's zero line and label paint.
			if (this.owner.theme == 1) {
				this.owner.barChart.getZeroYPaint().setColor(
						this.activity.getResources().getColor(
								R.color.chart_title_text_color_night));
				this.owner.barChart.getLabelPaint().setColor(
						this.activity.getResources().getColor(
								R.color.chart_title_text_color_night));
				this.owner.barChart.setLabelColor(this.activity
						.getResources().getColor(
								R.color.chart_title_text_color_night));
				this.owner.lineChart.setLabelColor(this.activity
						.getResources().getColor(
								R.color.chart_title_text_color_night));
			} else {
				this.owner.barChart.getZeroYPaint().setColor(
						this.activity.getResources().getColor(
								R.color.line_chart_raw_point_color_night));
				this.owner.barChart.getLabelPaint().setColor(
						this.activity.getResources().getColor(
								R.color.line_chart_raw_point_color_night));
			}
			// Leave some room below the lowest bar
			double cashAxisMin;
			// With cashMin -50 the axis floor becomes -60; with 50 it becomes 40. cashMin here is
			// already rescaled to the chosen unit.
			if (this.owner.cashMin < 0) {
				cashAxisMin = this.owner.cashMin * 1.2;
			} else {
				cashAxisMin = this.owner.cashMin * 0.8;
			}

			// rateMax and rateMin keep their earlier values, 0 on a first load, when their JSON
			// parse failed.
			ChartUtils.setYAxisLabels(this.activity, this.owner.cashMax,
					cashAxisMin, this.owner.itemCount, this.owner.board,
					false, true, this.owner.rateMax, this.owner.rateMin,
					false, false);
			this.owner.board.addChart(this.owner.barChart, 0);
			this.owner.board.addChart(this.owner.lineChart, 1);
			this.owner.board.setVisibility(View.VISIBLE);
			this.owner.board.postInvalidate();
			// Sent only on this non-null path, after the board is visible.
			this.handler.sendEmptyMessage(0);
			// sourceName was set at the start of parseData, before any section was read.
			this.owner.titleView.setText(this.owner.sourceName);
		}

	}

	// Mode 1 reads the cash position section, mode 2 the yearly and mode 3 the
	// quarterly operating cash section; returns one bar array per report period.
	private List parseData(String[] params) {
		// Stays null only when the top-level JSON fails to parse; every later path returns a list.
		List result = null;

		try {
			JSONObject json = new JSONObject(params[0]);
			this.owner.sourceName = JsonHelper.getStringOrEmpty(json, "source");
			List rows = null;
			try {
				// Modes 1, 2 and 3 take the same steps on different sections: the range object
				// gives cash and ratio bounds, then detail rows are mapped to fundAssets,
				// cashFlowRate and reportTime keys. Any other mode leaves rows null and yields an
				// empty list.
				if (this.owner.mode == 1) {
					JSONObject section = JsonHelper.getJsonObject(json, "xjlzk_list");
					try {
						JSONObject range = JsonHelper.getJsonObject(section, "range");
						JSONObject cashRange = JsonHelper.getJsonObject(range, "cash_equ");
						JSONObject rateRange = JsonHelper.getJsonObject(range,
								"cash_equ_and_security_to_current_liabilities");
						// Ratio bounds are optional: a parse failure is swallowed and the previous
						// rateMax and rateMin remain.
						try {
							this.owner.rateMax = Double
									.parseDouble(JsonHelper.getStringOrEmpty(
											rateRange, "max"));
							this.owner.rateMin = Double
									.parseDouble(JsonHelper.getStringOrEmpty(
											rateRange, "min"));
						} catch (Exception ignored) {
						}

						this.owner.cashMax = Double
								.parseDouble(JsonHelper.getStringOrEmpty(cashRange,
										"max"));
						this.owner.cashMin = Double
								.parseDouble(JsonHelper.getStringOrEmpty(cashRange,
										"min"));
						double absMax = Math.max(Math.abs(this.owner.cashMax),
								Math.abs(this.owner.cashMin));
						// When the minimum is negative but the maximum is larger in size, the
						// minimum is widened to minus the maximum so the axis is symmetric around
						// zero: max 300 and min -100 give min -300. A non-negative minimum is left
						// unchanged.
						if (this.owner.cashMin < 0 && absMax > Math
								.abs(this.owner.cashMin)) {
							this.owner.cashMin = (-absMax);
						}
					} catch (Exception e) {
						e.printStackTrace();
					}

					rows = JsonListMapper.toMapList(new String[] {
							"cash_equ", "cash_equ_and_security_to_current_liabilities", "end_date" }, new String[] {
							"fundAssets", "cashFlowRate", "reportTime" },
							JsonHelper.getJsonArray(section, "detail"));
				} else {
					if (this.owner.mode == 2) {
						// Yearly operating cash: the same range and row steps as mode 1, with
						// operating cash keys.
						JSONObject section = JsonHelper.getJsonObject(json, "five_year_cash");
						try {
							JSONObject range = JsonHelper.getJsonObject(section, "range");
							JSONObject cashRange = JsonHelper.getJsonObject(range,
									"operating_cash");
							JSONObject rateRange = JsonHelper.getJsonObject(range,
									"operating_cash_to_revenue");
							try {
								this.owner.rateMax = Double
										.parseDouble(JsonHelper.getStringOrEmpty(
												rateRange, "max"));
								this.owner.rateMin = Double
										.parseDouble(JsonHelper.getStringOrEmpty(
												rateRange, "min"));
							} catch (Exception ignored) {
							}

							this.owner.cashMax = Double
									.parseDouble(JsonHelper.getStringOrEmpty(
											cashRange, "max"));
							this.owner.cashMin = Double
									.parseDouble(JsonHelper.getStringOrEmpty(
											cashRange, "min"));
							double absMax = Math.max(
									Math.abs(this.owner.cashMax),
									Math.abs(this.owner.cashMin));

							if (this.owner.cashMin < 0 && (absMax > Math
									.abs(this.owner.cashMin))) {
								this.owner.cashMin = (-absMax);
							}
						} catch (Exception e) {
							e.printStackTrace();
						}

						rows = JsonListMapper
								.toMapList(new String[] { "operating_cash",
										"operating_cash_to_revenue",
										"end_date" }, new String[] {
										"fundAssets", "cashFlowRate",
										"reportTime" },
										JsonHelper.getJsonArray(section, "detail"));
					} else {
						if (this.owner.mode == 3) {
							// Quarterly operating cash: the same steps as mode 2, but rows also
							// keep quarterly_indicator for the x labels.
							JSONObject section = JsonHelper.getJsonObject(json,
									"five_quarter_cash");
							try {
								JSONObject range = JsonHelper.getJsonObject(section, "range");
								JSONObject cashRange = JsonHelper.getJsonObject(
										range, "operating_cash");
								JSONObject rateRange = JsonHelper.getJsonObject(
										range, "operating_cash_to_revenue");
								try {
									this.owner.rateMax = Double
											.parseDouble(JsonHelper
													.getStringOrEmpty(rateRange,
															"max"));
									this.owner.rateMin = Double
											.parseDouble(JsonHelper
													.getStringOrEmpty(rateRange,
															"min"));
								} catch (Exception ignored) {
								}

								this.owner.cashMax = Double
										.parseDouble(JsonHelper.getStringOrEmpty(
												cashRange, "max"));
								this.owner.cashMin = Double
										.parseDouble(JsonHelper.getStringOrEmpty(
												cashRange, "min"));

								double absMax = Math.max(
										Math.abs(this.owner.cashMax),
										Math.abs(this.owner.cashMin));
								if (this.owner.cashMin < 0 && (absMax > Math
										.abs(this.owner.cashMin))) {
									this.owner.cashMin = (-absMax);
								}
							} catch (Exception e) {
								e.printStackTrace();
							}

							rows = JsonListMapper
									.toMapList(new String[] {
											"operating_cash",
											"operating_cash_to_revenue",
											"end_date",
											"quarterly_indicator" }, new String[] {
											"fundAssets",
											"cashFlowRate",
											"reportTime",
											"quarterly_indicator" },
											JsonHelper.getJsonArray(section, "detail"));
						}
					}
				}
			} catch (Exception e) {
				// Any exception in the section reading, including failed JSON lookups, ends with
				// rows null, which returns an empty list rather than null.
				e.printStackTrace();
				rows = null;
			}

			result = new ArrayList();

			// With no rows, labels, itemCount, unit and the cash bounds are left as they were.
			if (rows == null) {
				return ((List) result);
			}

			if (rows.size() == 0) {
				return ((List) result);
			} else {
				this.owner.labels = new ArrayList();
				this.owner.itemCount = rows.size();
				// [0] max, [1] min, [2] unit text, [3] divisor for that unit
				String[] scaled = ChartUtils
						.splitAmountWithUnit(this.owner.cashMax * 1000000,
								this.owner.cashMin * 1000000);
				// Bounds are multiplied by 1,000,000 before a unit is picked, and each bar value
				// gets the same factor before division by this divisor, so bars and axis share one
				// scale: with a divisor of 10,000, a fundAssets of 2.5 plots as 2,500,000 / 10,000
				// = 250.
				double divisor = Double.parseDouble(scaled[3]);
				this.owner.cashMax = Double.parseDouble(scaled[0]);
				this.owner.cashMin = Double.parseDouble(scaled[1]);
				this.owner.unit = scaled[2];
				// Rebuilt on every load; each point uses x = index + 1 and a label of the ratio
				// rounded to one decimal.
				this.owner.ratioPoints = new ArrayList();
				int index = 0;
				while (index < this.owner.itemCount) {
					// Each period adds a one-element DataBar array; it stays [null] when
					// fundAssets is empty, so the period keeps its x slot with no bar.
					DataBar[] dataWrapper = new DataBar[1];

					HashMap row = (HashMap) rows.get(index);
					if (!CommonUtils
							.isEmpty((String) row.get("cashFlowRate"))) {
						double rate = Double
								.parseDouble((String) row.get("cashFlowRate"));
						this.owner.ratioPoints
								.add(new DataPoint(DecimalRounding
										.toOneDecimalString(rate), index + 1,
										((float) rate), 1));
					}

					if (!CommonUtils.isEmpty((String) row.get("fundAssets"))) {
						double fundAssets = Double
								.parseDouble((String) row.get("fundAssets")) * 1000000;
						dataWrapper[0] = new DataBar(index + 1, ((float) (fundAssets / divisor)), ChartUtils.getSkinColorId(this.activity,"_onezl_bar1"),
								DecimalRounding.toOneDecimalString(fundAssets
										/ divisor));
					}

					// Label text is the first four characters of reportTime; quarterly mode
					// appends Q and the quarter indicator, so indicator 3 gives those four
					// characters followed by Q3.
					if (this.owner.mode == 3) {
						this.owner.labels.add(new DataTxtLabel(index + 1,
								((String) row.get("reportTime")).substring(0, 4) + "Q"
										+ (String) row.get("quarterly_indicator")));
					} else {
						this.owner.labels.add(new DataTxtLabel(index + 1,
								((String) row.get("reportTime")).substring(0, 4)));
					}

					((List) result).add(dataWrapper);
					++index;
				}

				return ((List) result);
			}

		} catch (JSONException e) {
			// Only a JSONException reaches here; null makes onPostExecute skip building the chart.
			e.printStackTrace();
			return null;
		}
	}
}
