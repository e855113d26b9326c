/*
 * Parses the profit-rate JSON on a background thread into one DataPoint per report period and
 * builds a shaded line chart on the UI thread. parseRates stores the bounds, source, dataCount and
 * x labels on the page. onPostExecute reads them to style the board, configure the line, attach it
 * and set the Y axis. Unlike the bar loaders, it notifies no handler, and a null result leaves the
 * board hidden.
 */
package com.sy.shiye.st.charview.netvalue;

import android.os.AsyncTask;
import android.view.View;
import android.widget.TextView;

import com.obbenor.chart.BaseBoard;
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

final class ProfitRateLoader extends AsyncTask {
	ProfitRateLoader(ProfitRateView profitRatePage, BaseActivity activity) {
		this.page = profitRatePage;
		this.activity = activity;
	}

	@Override
	protected final Object doInBackground(
			Object... status) {
		// The String[] given to execute arrives as the varargs array, so this cast holds as in the
		// other loaders.
		return parseRates((String[]) status);
	}

	@Override
	protected final void onPostExecute(Object result) {
		List<DataPoint> datas = (List) result;
		super.onPostExecute(datas);
		if (datas != null) {
			BaseBoard chartBoard = page.chartBoard;
			// Points stand at x = i + 0.5, so dataCount ticks cover them without the extra tick
			// the bar charts use.
			int TickCount = page.dataCount;
			List BottomXTextLabels = page.xLabels;
			int nightMode = page.nightMode;
			ChartUtils.applyThickBoardStyle(this.activity, chartBoard,
					TickCount, "百分比", "", "", BottomXTextLabels);
			page.lineChart = new LineChart();
			page.lineChart.setLineColor(ChartUtils
					.getSkinColorId(this.activity, "_linec1"));
			page.lineChart
					.setPointSize((int) (7.0F * AppConfig
							.getThirdScreenWidth()));
			page.lineChart
					.setLineWidth(AppConfig.getThirdScreenWidth() * 5.0F);

			page.lineChart.getLabelPaint().setTextSize(
					AppConfig.getThirdScreenWidth() * 30.0F);
			page.lineChart.setDisPlayGrid(true);
			page.lineChart
					.setDisplayUnderLineShadow(true);
			page.lineChart.setAlphaValue(100);

			page.lineChart
					.setUnderLineFromColor(ChartUtils.getSkinColorId(
							this.activity, "_one_shdowc1"));
			page.lineChart
					.setUnderLineToColor(ChartUtils.getSkinColorId(
							this.activity, "_one_shdowc2"));
			page.lineChart.getGridPaint().setColor(
					ChartUtils.getSkinColorId(this.activity, "_one_gridc"));
			// Night mode changes the label colour and fades the grid paint to alpha 30 out of 255.
			if (page.nightMode == 1) {
				page.lineChart
						.setLabelColor(this.activity.getResources()
								.getColor(R.color.night_text2));
				page.lineChart.getGridPaint()
						.setAlpha(30);
			}
			page.lineChart.setDataSets(datas);
			page.lineChart.getGridPaint().setStrokeWidth(
					2.0F * AppConfig.getThirdScreenWidth());
			page.lineChart
					.setPointInColor(this.activity.getResources().getColor(
							R.color.day_bg1));
			page.lineChart.setShowLabel(true);
			chartBoard.addChart(page.lineChart, 0);
			// The top moves 5% upward for either sign: a positive max is multiplied by 1.05 and a
			// zero or negative one by 0.95, so 40 gives 42 and -20 gives -19. The min is passed
			// unchanged.
			ChartUtils.setYAxisLabels(this.activity,
					page.maxValue > 0.0D ? 1.05D
							* page.maxValue : 0.95D
							* page.maxValue,
					page.minValue,
					page.dataCount, chartBoard, true, false,
					0.0D, 0.0D, true, false);
			chartBoard.setVisibility(View.VISIBLE);
			chartBoard.postInvalidate();
			TextView chartNotesLable = (TextView) page.rootView
					.findViewById(R.id.chartNotesLable);
			chartNotesLable.setText(page.source);
			if (page.nightMode == 1) {
				chartNotesLable.setTextColor(this.activity.getResources()
						.getColor(R.color.night_text2));
			}
		}
	}

	private List parseRates(String... jsonData) {
		try {
			JSONObject jo = new JSONObject(jsonData[0]);
			// A failure here is only logged; the bounds keep their previous values, 0.0 on a fresh
			// page.
			try {
				page.maxValue = Double.parseDouble(JsonHelper.getStringOrEmpty(
						jo, "maxvalue"));
				page.minValue = Double.parseDouble(JsonHelper.getStringOrEmpty(
						jo, "minvalue"));
				page.source = JsonHelper.getStringOrEmpty(jo, "source");
			} catch (Exception e) {
				e.printStackTrace();
			}
			String[] fields = { "profitRate", "reportTime" };
			String[] mapStrings = { "profitRate", "reportTime" };
			List datas = JsonListMapper.toMapList(fields, mapStrings,
					JsonHelper.getJsonArray(jo, "profitRatioList"));
			// A missing or empty profitRatioList yields null, and the board stays hidden.
			if ((datas == null) || (datas.size() == 0)) {
				return null;
			}
			page.xLabels = new ArrayList<>();
			page.dataCount = datas.size();
			List pointList = new ArrayList<DataPoint>();
			for (int i = 0; i < datas.size(); i++) {
				HashMap rowData = (HashMap) datas.get(i);
				page.xLabels.add(ChartUtils.makeYearLabel(
						(String) rowData.get("reportTime"), i, datas.size(),
						0.5D));
				// A profitRate that CommonUtils.isEmpty reports as empty is plotted as 0.0 instead
				// of failing the load; non-numeric text still throws, and the method returns null.
				double rate = CommonUtils
						.isEmpty((String) rowData.get("profitRate")) ? 0.0D
						: Double.parseDouble((String) rowData.get("profitRate"));
				// The point label is the rate to one decimal followed by %, and the point is
				// placed at x = i + 0.5.
				DataPoint dp = new DataPoint(
						DecimalRounding.toOneDecimalString(rate) + "%", i + 0.5F,
						(float) rate, 1);
				pointList.add(dp);
			}
			return pointList;
		} catch (JSONException | NumberFormatException e) {
			e.printStackTrace();
		}
		return null;
	}
	
	
	final ProfitRateView page;
	
	private final BaseActivity activity;


}
