/*
 * Parses bar-chart JSON off the main thread and draws it on the owning BarChartLoader's board.
 * buildBars runs in doInBackground and writes count, xLabels, maxValue, minValue and source into
 * the loader. onPostExecute then reads those fields on the main thread to set the axes, add the
 * chart and show the source text. A null result skips all drawing and leaves the board invisible.
 */
package com.sy.shiye.st.charview.chart2;

import android.os.AsyncTask;
import android.os.Handler;
import android.view.View;
import android.widget.TextView;

import com.obbenor.compoments.BarChartCanScroll;
import com.obbenor.datalib.DataBar;
import com.obbenor.datalib.DataTxtLabel;
import com.obbenor.utils.DivisionGetter;
import com.sy.shiye.st.R;
import com.sy.shiye.st.activity.BaseActivity;
import com.sy.shiye.st.charview.chart5.ChartUtils;
import com.sy.shiye.st.util.AppConfig;
import com.sy.shiye.st.util.DecimalRounding;
import com.sy.shiye.st.util.JsonHelper;
import com.sy.shiye.st.util.JsonListMapper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

final class BarChartTask extends AsyncTask {
	private final BaseActivity activity;
	private final Handler handler;
	final BarChartLoader owner;

	BarChartTask(BarChartLoader loader, BaseActivity activity, Handler charHandler) {
		this.owner = loader;
		this.activity = activity;
		this.handler = charHandler;
	}

	protected final Object doInBackground(Object[] params) {
		return buildBars((String[]) params);
	}

	protected final void onPostExecute(Object result) {
		List searchDatasets = (List) result;
		super.onPostExecute(searchDatasets);
		if (searchDatasets != null) {
			ChartUtils.applyScrollBoardStyle(this.activity, this.owner.board, this.owner.count + 1,
					"百分比", "");

			BarChartCanScroll barChart = new BarChartCanScroll(this.activity);
			barChart.getDatasets().clear();
			barChart.setDatasets(searchDatasets);
			barChart.setShowZeroY(true);
			barChart.setIsShowLabels(0, true);
			barChart.setBarWidth(80.0F * AppConfig.getThirdScreenWidth());
			barChart.setBarMinPadding(40.0F * AppConfig.getThirdScreenWidth());

			this.owner.board.setxTxtLabel(this.owner.xLabels);
			barChart.getZeroYPaint().setStrokeWidth(
					5.0F * AppConfig.getThirdScreenWidth());
			barChart.getLabelPaint().setTextSize(
					28.0F * AppConfig.getThirdScreenWidth());
			barChart.setSplitLenght(8);

			this.owner.board.setBottomPadding(40.0F * AppConfig
					.getThirdScreenWidth());

			barChart.getZeroYPaint().setColor(
					this.activity.getResources()
							.getColor(2131427384));

			barChart.getLabelPaint().setColor(
					this.activity.getResources()
							.getColor(2131427384));

			barChart.setxLabelColor(this.activity.getResources().getColor(
					2131427414));

			// Values arrive as fractions, so these factors scale by 100 and add 20% room away from
			// zero. A positive max uses 120, so 0.05 becomes 6. A positive min uses 80, so 0.01
			// becomes 0.8, and a negative min uses 120, so -0.03 becomes -3.6. After buildBars the
			// max is never negative, so the max factor of 80 only ever multiplies zero.
			double maxValueLibi = 80.0D;
			double minValueLibi = 120.0D;

			if (this.owner.maxValue > 0.0D) {
				maxValueLibi = 120.0D;
			}

			if (this.owner.minValue > 0.0D) {
				minValueLibi = 80.0D;
			}

			List massage = DivisionGetter.getDivision(this.owner.maxValue
					* maxValueLibi, this.owner.minValue * minValueLibi, "%");
			if (massage != null) {
				float startValue = ((DataTxtLabel) massage.get(0)).getValue();
				float endValue = ((DataTxtLabel) massage.get(massage.size() - 1))
						.getValue();
				// Moves the lower end past the first division label by one fiftieth of the span:
				// with labels from -4 to 6 it becomes -4 + (-10)/50 = -4.2.
				this.owner.board
						.setLeftYAxisMin(startValue + (startValue - endValue)
								/ 50.0F);
				this.owner.board.setLeftYAxisMax(endValue);
			}

			if (this.owner.minValue < 0.0D) {

				ChartUtils.createWideLine(this.owner.count, this.activity);
			}

			this.owner.board.setLeftYTextLabel(massage);

			this.owner.board.addChart(barChart, 0);

			this.owner.board.setVisibility(View.VISIBLE);

			this.owner.board.postInvalidate();

			// The caller's handler gets message 0 only after a successful draw; a null result
			// sends nothing.
			this.handler.sendEmptyMessage(0);

			TextView unitText = (TextView) this.owner.view
					.findViewById(R.id.chartSourceText);
			unitText.setText(this.owner.source);

			if (this.owner.mode == 1) {
				unitText.setTextColor(this.activity.getResources().getColor(
						2131427330));
			}

		}

	}

	/**
	 * Returns one single-bar array per historyRiseList entry, or null for bad JSON, bad bounds or
	 * an empty list.
	 */
	private List buildBars(String... strings) {
		try {
			JSONObject jsonObject = new JSONObject(strings[0]);
			// A non-numeric bound makes parseDouble throw, and returning null drops the whole
			// chart even when the list has data.
			try {

				this.owner.maxValue = Double.parseDouble(JsonHelper
						.getStringOrEmpty(jsonObject, "maxvalue"));
				this.owner.minValue = Double.parseDouble(JsonHelper
						.getStringOrEmpty(jsonObject, "minvalue"));
				this.owner.source = JsonHelper.getStringOrEmpty(jsonObject,
						"source");
			} catch (Exception e) {
				e.printStackTrace();
				return null;
			}

			// Each historyRiseList entry keeps its rise and twoTradeName fields under the same
			// keys.
			String[] sourceTXt = { "rise", "twoTradeName" };

			String[] destTxt = { "rise", "twoTradeName" };

			List list = JsonListMapper.toMapList(
					sourceTXt,
					destTxt,
					JsonHelper.getJsonArray(jsonObject, "historyRiseList"));

			if ((list == null) || (list.size() == 0)) {
				return null;
			}
			this.owner.xLabels = new ArrayList();
			List massage = new ArrayList();

			// One bar per entry; onPostExecute sizes the board with count + 1 slots.
			this.owner.count = list.size();
			for (int i = 0; i < list.size(); i++) {
				DataBar[] bar = new DataBar[1];
				HashMap map = (HashMap) list.get(i);
				// rise is a fraction turned into a percent: "0.0345" gives a bar of height 3.45 at
				// x = i + 1.4, and its name label sits at i + 1.5. Bar 0 is therefore at 1.4 and
				// its label at 1.5.
				double value = Double.parseDouble((String) map.get("rise")) * 100.0D;
				bar[0] = new DataBar((float) (i + 1.4D), (float) (value), ChartUtils.getSkinColorId(this.activity, "_onebar"),
						DecimalRounding.toOneDecimalString(value) + "%");
				DataTxtLabel txt;
				if (i == list.size() - 1) {
					txt = new DataTxtLabel((float) (i + 1.5D), (String) map.get("twoTradeName"));

				} else {
					txt = new DataTxtLabel((float) (i + 1.5D), (String) map.get("twoTradeName"));
				}
				this.owner.xLabels.add(txt);
				massage.add(bar);

			}

			// An all-negative series gets a mirrored top bound: max -2 with min -5 becomes max 5.
			if (this.owner.maxValue < 0.0D) {
				this.owner.maxValue = Math.abs(this.owner.minValue);
			}

			return massage;
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return null;
	}

}
