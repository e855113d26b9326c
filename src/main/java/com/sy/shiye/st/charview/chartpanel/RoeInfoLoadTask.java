/*
 * Turns the roeInfo JSON into bubbles and draws them on the owner's board. doInBackground parses
 * the string, writes the axis bounds, source text and the selected stock's rows into the owner,
 * and returns one bubble per other stock. onPostExecute then sizes and colours the board, derives
 * axis labels from those bounds, appends the selected stock as a labelled bubble, reveals the
 * board and notifies the handler. A null result leaves the board hidden and the handler
 * unnotified.
 */
package com.sy.shiye.st.charview.chartpanel;

import android.graphics.Color;
import android.os.AsyncTask;
import android.os.Handler;
import android.view.View;

import com.obbenor.compoments.BobbleChart;
import com.obbenor.datalib.DataBobble;
import com.obbenor.datalib.DataTxtLabel;
import com.obbenor.utils.DivisionGetter;
import com.sy.shiye.st.R;
import com.sy.shiye.st.activity.BaseActivity;
import com.sy.shiye.st.charview.chart5.ChartUtils;
import com.sy.shiye.st.util.AppConfig;
import com.sy.shiye.st.util.CommonUtils;
import com.sy.shiye.st.util.DecimalRounding;
import com.sy.shiye.st.util.JsonHelper;
import com.sy.shiye.st.util.JsonListMapper;
import com.sy.shiye.st.util.SharedPrefsUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

final class RoeInfoLoadTask extends AsyncTask {

	/**
	 * Shared with RoeChartView: fields written here on the background thread are read back in
	 * onPostExecute on the UI thread.
	 */
	final RoeChartView owner;
	private final BaseActivity activity;
	/**
	 * Stock code to highlight; when empty, the code stored in shared preferences is used instead.
	 */
	private final String code;
	private final Handler handler;


	RoeInfoLoadTask(RoeChartView owner, BaseActivity activity, String code, Handler handler) {
		this.owner = owner;
		this.activity = activity;
		this.code = code;
		this.handler = handler;
	}

	@Override
	protected final Object doInBackground(Object... args) {
		return parseRoeData((String[]) args);
	}

	@Override
	protected final void onPostExecute(final Object result) {
		final List datas = (List) result;
		super.onPostExecute(datas);
		if (datas != null) {
			// Every size is multiplied by AppConfig.getThirdScreenWidth so the chart keeps its
			// proportions across screen widths.
			owner.board.setAxisWidth(7 * AppConfig.getThirdScreenWidth());

			owner.board.setDisplayLeftYAxis(true);
			owner.board.setLeftLabelPadding((int) (120 * AppConfig.getThirdScreenWidth()));
			owner.board.setRightLabelPadding((int) (60 * AppConfig.getThirdScreenWidth()));
			owner.board.setAnnotationSize(50 * AppConfig.getThirdScreenWidth());
			owner.board.setLeftYAxisTopCir(10 * AppConfig.getThirdScreenWidth());
			owner.board.setRightYAxisTopCir(10 *  AppConfig.getThirdScreenWidth());
			owner.board.setLeftLabelTxtSize(2 * 30 * AppConfig.getThirdScreenWidth()); 
			owner.board.setLeftLabelTxtSize(30 * AppConfig.getThirdScreenWidth());
			owner.board.setRightLabelTxtSize(30 * AppConfig.getThirdScreenWidth());
			owner.board.setxLabelTxtSize(30 * AppConfig.getThirdScreenWidth());
			owner.board.setDisplayRightYAxis(false);

			// A themeType of 1 draws axes, labels and annotation in bg_white; any other value uses
			// lgray axes with white labels.
			if (owner.themeType == 1) {
				owner.board.setLeftYAxisColor(activity.getResources().getColor(R.color.bg_white));
				owner.board.setLeftYlabelColor(activity.getResources().getColor(R.color.bg_white));
				owner.board.setxAxisColor(activity.getResources().getColor(R.color.bg_white));
				owner.board.setXlabelColor(activity.getResources().getColor(R.color.bg_white));
				owner.board.setLeftYAnnotationColor(activity.getResources().getColor(R.color.bg_white));
			} else {
				owner.board.setLeftYAxisColor(activity.getResources().getColor(R.color.lgray));
				owner.board.setLeftYlabelColor(activity.getResources().getColor(R.color.white));
				owner.board.setxAxisColor(activity.getResources().getColor(R.color.lgray));
				owner.board.setXlabelColor(activity.getResources().getColor(R.color.white));
				owner.board.setLeftYAnnotationColor(activity.getResources().getColor(R.color.white));
			}

			// Y labels span minroe to maxroe in percent, matching the bubbles' roe times 100. The
			// x range requested runs from 0 to maxpe plus 20 percent headroom, so a maxpe of 50
			// asks for labels up to 60.
			List yLabels = DivisionGetter.getDivision(owner.maxRoe * 100, owner.minRoe * 100, "%");
			List xLabels = DivisionGetter.getDivision(owner.maxPe * 1.2, 0, "");
			if (xLabels != null) {
				// The first label's value is cast to int for the minimum, and the last label's
				// value, passed through ceilToInt, becomes the maximum.
				owner.board.setxMin((int) ((DataTxtLabel) xLabels.get(0)).getValue());
				owner.board.setxMax(DecimalRounding.ceilToInt(((DataTxtLabel) xLabels.get(xLabels.size()-1)).getValue()));
				owner.board.setxTxtLabel(xLabels);
			}

			if (yLabels != null) {
				// Y bounds come from the last and first labels rather than from maxroe and minroe
				// directly.
				owner.board.setLeftYAxisMax(((DataTxtLabel) yLabels.get(yLabels.size()-1)).getValue());
				owner.board.setLeftYAxisMin(((DataTxtLabel) yLabels.get(0)).getValue() );
			}

			owner.board.setLeftYTextLabel(yLabels);
			owner.board.setLeftYAnnotation("净资产收益率(LTM)");
			owner.board.setxAnnotation("市净率(LTM)");

			BobbleChart bobbleChart = new BobbleChart();
			// Clearing first keeps the board holding only the bubble chart added below.
			owner.board.getCharts().clear();

			// the selected stock is drawn as its own labelled bubble
			try {
				// Only the first matching row is drawn here, with skin colour _pp_tc1 and the
				// stock name, while other bubbles have empty names and _pp_tc2. Any parse failure
				// is printed and the chart is drawn without it.
				if (!(owner.stockItems.size()==0)) {
					datas.add(new DataBobble((float)(Double.parseDouble((String)((HashMap)owner.stockItems.get(0)).get("pe"))),
							(float)(Double.parseDouble((String)((HashMap)owner.stockItems.get(0)).get("roe"))) * 100, 
							DecimalRounding.toOneDecimalFloat(Double.parseDouble((String)((HashMap)owner.stockItems.get(0)).get("marketValue")) / 10000), 
							(String) ((HashMap) owner.stockItems.get(0)).get("name"),
							ChartUtils.getSkinColorId(activity, "_pp_tc1")));
				}
			} catch (Exception e) {
				e.printStackTrace();
			}

			bobbleChart.setLabelSize((int)(30 * AppConfig.getThirdScreenWidth()));
			bobbleChart.setDataSets(datas);
			bobbleChart.setDisplayLabel(true);
			bobbleChart.setDisplayValue(true);
			bobbleChart.setLabelArrow(2);
			bobbleChart.setLabelColor(activity.getResources().getColor(R.color.bg_white));
			bobbleChart.setCirRadius(60 * AppConfig.getThirdScreenWidth(), 30 * AppConfig.getThirdScreenWidth());
			owner.board.setBgColor(Color.WHITE);
			owner.board.addChart(bobbleChart, 0);
			owner.board.setVisibility(View.VISIBLE);
			owner.board.postInvalidate();
			// Sent after the board becomes visible so the host can react to the finished chart.
			handler.sendEmptyMessage(0);

			owner.sourceLabel.setText(owner.source);
		}
	}

	/**
	 * Returns null for an empty string or malformed JSON, otherwise a list of DataBobble that may
	 * be empty.
	 */
	private List parseRoeData(String... param) {
		List datas = null;
		try {
			if (CommonUtils.isEmpty(param[0])) {
				return datas;
			}

			JSONObject jsonObject = new JSONObject(param[0]);
			String[] bobbleXY = new String[] { "pb", "roe", "name", "marketValue", "code" };
			String[] bobbleXY1 = new String[] { "pe", "roe", "name", "marketValue", "code" };
			JSONArray roeInfo = JsonHelper.getJsonArray(jsonObject, "roeInfo");
			List maps = JsonListMapper.toMapList(bobbleXY, bobbleXY1, roeInfo);

			owner.source = JsonHelper.getStringOrEmpty(jsonObject, "source");
			// These four bounds must be numeric strings; they are stored on the owner for the axis
			// setup in onPostExecute.
			owner.maxRoe = Double.parseDouble(JsonHelper.getStringOrEmpty(jsonObject,"maxroe"));
			owner.minRoe = Double.parseDouble(JsonHelper.getStringOrEmpty(jsonObject, "minroe"));
			owner.maxPe = Double.parseDouble(JsonHelper.getStringOrEmpty(jsonObject, "maxpe"));
			owner.minPe = Double.parseDouble(JsonHelper.getStringOrEmpty(jsonObject, "minpe"));

			datas = new ArrayList();

			if (maps != null && maps.size() != 0) {
				int older = ChartUtils.getSkinColorId(activity, "_pp_tc1");
				older = ChartUtils.getSkinColorId(activity, "_pp_tc2");
				for (int i=0; i<maps.size(); i++) {
					HashMap map = (HashMap) maps.get(i);

					// A blank roe or pe counts as 0. marketValue has no such default, so a row
					// with a blank value is skipped.
					String roe = CommonUtils.isEmpty((String)map.get("roe")) ? "0" : (String) map.get("roe");
					// A roe of 0.15 becomes 15, matching the percent labels on the y axis.
					double roeX = Double.parseDouble(roe) * 100;

					String marketValue = (String) map.get("marketValue");
					if (CommonUtils.isEmpty(marketValue)) {
						continue;
					}
					// Market value is scaled down by 10000 before toOneDecimalFloat, so 123456
					// becomes 12.3456.
					double mv = Double.parseDouble(marketValue) / 10000;

					String pe = CommonUtils.isEmpty((String) map.get("pe")) ? "0" : (String) map.get("pe");
					double peY = Double.parseDouble(pe);
					String stockCode = (String) map.get("code");

					// The selected stock's row goes to stockItems instead of datas, so it is drawn
					// once, as the highlighted bubble added in onPostExecute.
					if (CommonUtils.isEmpty(code)) {
						if (stockCode.equals(SharedPrefsUtil.getString2(activity.getApplicationContext(), "STOCK_INFO", "STOCK_CODE"))) {
							owner.stockItems.add(map);
						} else {
							datas.add(new DataBobble((float) peY, (float) (roeX), DecimalRounding.toOneDecimalFloat(mv), "", older));
						}
					} else {
						if (stockCode.equals(code)) {
							owner.stockItems.add(map);
						} else {
							datas.add(new DataBobble((float) (peY), (float) (roeX), DecimalRounding.toOneDecimalFloat(mv), "", older));
						}
					}
				}
			}
		} catch (JSONException e) {
			// A JSON error yields null, which keeps the board hidden.
			datas = null;
			e.printStackTrace();
		} 

		return datas;
	}
}
