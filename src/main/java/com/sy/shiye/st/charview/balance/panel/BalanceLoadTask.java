/*
 * Parses the balance-sheet JSON off the main thread, then builds a two-bar stacked chart on the
 * owner's board on the main thread. parseBalance writes source, labels, itemCount, total, unit and
 * unitText into the owner, and onPostExecute reads them back, so the two steps share that state.
 * The first bar holds total assets. The second bar stacks owner equity under liabilities, and
 * every amount is scaled by one common divisor. On success the board is made visible, message 0
 * goes to the handler and the watermark shows the source text.
 */
package com.sy.shiye.st.charview.balance.panel;

import android.os.AsyncTask;
import android.os.Handler;
import android.view.View;
import android.widget.TextView;

import com.obbenor.compoments.PileBarChart;
import com.obbenor.datalib.DataPileBar;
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

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

final class BalanceLoadTask extends AsyncTask {
	final BalanceSheetPanel owner;
	private final BaseActivity activity;
	private final Handler handler;

	BalanceLoadTask(BalanceSheetPanel balanceSheetPanel,
			BaseActivity baseActivity, Handler handler1) {
		super();
		owner = balanceSheetPanel;
		activity = baseActivity;
		handler = handler1;
	}

	protected final Object doInBackground(Object... jsons) {
		// The cast holds because BalanceSheetPanel passes a String[] to execute; only jsons[0] is
		// read.
		return parseBalance((String[]) jsons);
	}

	protected final void onPostExecute(Object result) {
		super.onPostExecute((List) result);
		// A null result, from an empty list, a bad amount or a JSONException, leaves the board
		// hidden and sends no handler message.
		if (result != null) {
			String sy = owner.unitText;
			// The y-axis caption carries the unit text in parentheses only when
			// splitAmountWithUnit returned a non-empty unit.
			String unit = CommonUtils.isEmpty(sy) ? "金额" : "金额(" + sy + ")";
			ChartUtils.applyThickBoardStyle(activity, owner.board, 3, unit, "",
					"", owner.labels);
			owner.barChart = new PileBarChart();
			owner.barChart.setDatasets((List) result);
			owner.barChart.getLabelPaint().setTextSize(
					30.0F * AppConfig.getThirdScreenWidth());

			owner.barChart.setBarMinPadding(100.0f* AppConfig.getThirdScreenWidth());
			if (owner.nightMode == 1) {
				owner.barChart.getLabelPaint().setColor(
						activity.getResources().getColor(
								R.color.night_content_font_color));
				owner.barChart.setLabelColor(activity.getResources().getColor(
						R.color.night_content_font_color));
			} else {
				owner.barChart.getLabelPaint().setColor(
						activity.getResources().getColor(
								R.color.gray333333));
				owner.barChart.setLabelColor(activity.getResources().getColor(
						R.color.gray666666));
			}
			// Arguments are (bar, segment). Bar 0 segment 1 is the zero filler and stays hidden;
			// the other three segments start shown, matching the toggle flags' initial value of 2.
			owner.barChart.setShowValues(0, 0, true);
			owner.barChart.setShowValues(0, 1, false);
			owner.barChart.setShowValues(1, 0, true);
			owner.barChart.setShowValues(1, 1, true);
			// The axis top is 120% of the scaled liabilities-plus-equity total, so the stack does
			// not reach the top edge; e.g. a scaled total of 50 gives an axis maximum of 60.
			ChartUtils.setYAxisLabels(activity, owner.total * 1.2, 0.0d,
					owner.itemCount, owner.board, false, false, 0.0, 0.0, false,
					false);

			owner.board.addChart(owner.barChart, 0);
			owner.board.setVisibility(View.VISIBLE);
			owner.board.postInvalidate();
			// The message is sent only after the chart is attached and the board is visible.
			handler.sendEmptyMessage(0);
			TextView sourceTextView = (TextView) owner.view
					.findViewById(R.id.Watermark);
			sourceTextView.setText(owner.source);

			if (owner.nightMode == 1) {
				sourceTextView.setTextColor(activity.getResources().getColor(
						R.color.night_content_font_color));
			}
		}
	}

	private List parseBalance(String... jsons) {
		try {
			JSONObject jsonObject = new JSONObject(jsons[0]);
			// Written on the background thread and read later in onPostExecute for the watermark.
			owner.source = JsonHelper.getStringOrEmpty(jsonObject, "source");

			String[] from = { "totalAssets", "liabilities", "ownerDroit",
					"reportTime" };
			String[] to = { "totalAssets", "liabilities", "ownerDroit",
					"reportTime" };
			JSONArray jsonArray = JsonHelper.getJsonArray(jsonObject,
					"assetsStructureList");
			// Each mapped row keeps the four keys under the same names.
			List list = JsonListMapper.toMapList(from, to, jsonArray);
			// A null or empty list falls through to return null.
			if (list != null && list.size() != 0) {
				owner.labels = new ArrayList();
				int[] blue = { ChartUtils.getSkinColorId(activity, "_twodie_tc2"), ChartUtils.getSkinColorId(activity, "_twodie_tc1")
						};
				int[] purple = {ChartUtils.getSkinColorId(activity, "_twodie_tc4"), ChartUtils.getSkinColorId(activity, "_twodie_tc3")};
				List amountDataList = new ArrayList();
				owner.itemCount = list.size();
				// Only the first row is charted, but itemCount keeps the full row count and is
				// passed to setYAxisLabels.
				HashMap map = (HashMap) list.get(0);
				String ss = (String) map.get("liabilities");
				String oss = (String) map.get("ownerDroit");
				// A missing or non-numeric amount throws from parseDouble, which is caught below
				// and yields null.
				owner.total = Double.parseDouble(ss) + Double.parseDouble(oss);
				// [0] scaled total, [1] unit, [2] unit text, [3] divisor
				String donnee[] = ChartUtils.splitAmountWithUnit(owner.total,
						0.0);
				// Every bar amount below is divided by this same divisor, so bars share the unit
				// of the scaled total; e.g. if the divisor were 1e8, a liabilities value of 1.5e9
				// would become 15.0.
				double division = Double.parseDouble(donnee[3]);
				owner.total = Double.parseDouble(donnee[0]);
				owner.unit = Double.parseDouble(donnee[1]);
				owner.unitText = donnee[2];

				// Each dataset is a one-element DataPileBar array, with one array per x position.
				DataPileBar barAndColor[] = new DataPileBar[1];
				DataPileBar barAndColor1[] = new DataPileBar[1];

				// The first bar sits at x 1.0. Its second segment is a fixed 0, so both bars have
				// two segments and share the color-pair layout.
				barAndColor[0] = new DataPileBar(1.0f,
						new float[] {
								DecimalRounding.toOneDecimalFloat(Double
										.parseDouble(((String) map
												.get("totalAssets")))
										/ division), 0f }, blue, "");

				// Segment 0 is owner equity and segment 1 is liabilities. EquityToggleListener and
				// DebtToggleListener address exactly these indexes.
				barAndColor1[0] = new DataPileBar(
						2.0f,
						new float[] {
								DecimalRounding.toOneDecimalFloat(Double
										.parseDouble(((String) map
												.get("ownerDroit")))
										/ division),
								DecimalRounding.toOneDecimalFloat(Double
										.parseDouble(((String) map
												.get("liabilities")))
										/ division) }, purple, "");

				// Label x positions 1 and 2 line up with the two bars' x values.
				DataTxtLabel datatxtlabel = new DataTxtLabel(1f, "总资产");
				owner.labels.add(datatxtlabel);
				DataTxtLabel datatxtlabel2 = new DataTxtLabel(2f, "负债&所有者权益");
				owner.labels.add(datatxtlabel2);

				amountDataList.add(barAndColor);
				amountDataList.add(barAndColor1);

				return amountDataList;
			}
		} catch (JSONException e) {
			e.printStackTrace();
		} catch (NumberFormatException e) {
			e.printStackTrace();
		} catch (NullPointerException e) {
			e.printStackTrace();
		}
		return null;
	}

}
