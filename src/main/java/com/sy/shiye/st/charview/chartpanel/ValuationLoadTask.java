/*
 * Computes pointer values and label sets for the owner's two dials and applies them.
 * parseValuations reads the PE array and the EBITDA array, stores labels and source text on the
 * owner, and returns two pointer values on a 36-step scale, PE first. onPostExecute puts the
 * second value on pbBoard and the first on peBoard, then notifies the handler.
 */
package com.sy.shiye.st.charview.chartpanel;

import android.graphics.Color;
import android.os.AsyncTask;
import android.os.Handler;

import com.obbenor.chart.DashBoard;
import com.obbenor.datalib.DataDivision;
import com.sy.shiye.st.R;
import com.sy.shiye.st.activity.BaseActivity;
import com.sy.shiye.st.charview.chart5.ChartUtils;
import com.sy.shiye.st.util.AppConfig;
import com.sy.shiye.st.util.CommonUtils;
import com.sy.shiye.st.util.DecimalRounding;
import com.sy.shiye.st.util.JsonHelper;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;

final class ValuationLoadTask extends AsyncTask {

	final ValuationChartView owner;
	private final BaseActivity activity;
	private final Handler handler;

	ValuationLoadTask(ValuationChartView owner, BaseActivity activity, Handler handler) {
		this.owner = owner;
		this.activity = activity;
		this.handler = handler;
	}

	@Override
	protected final Object doInBackground(Object... param) {
		return parseValuations((String[]) param);
	}

	@Override
	protected final void onPostExecute(final Object result) {
		List data = (List) result;
		super.onPostExecute(data);

		if (data != null && data.size() > 0) {
			DashBoard board = owner.pbBoard;
			List labels = owner.pbLabels;
			// Index 1 is the EBITDA-derived value and index 0 the PE value, in the order
			// parseValuations adds them.
			double currentValue = (Double) data.get(1);
			board.setDivisionColor(Color.WHITE);
			board.setPointerColor(Color.WHITE);
			board.setCenterColor(Color.WHITE);
			board.setCenterRadius((int)(15 * AppConfig.getThirdScreenWidth()));
			board.setLabelSize((int)(30 * AppConfig.getThirdScreenWidth()));
			board.setCustomDiameter(0.2f);

			// themeType 1 uses bg_white labels on a transparent background; otherwise labels are
			// white on the default background.
			if (owner.themeType == 1) {
				board.setLabelColor(activity.getResources().getColor(R.color.bg_white));
				board.setBgColor(Color.TRANSPARENT);
			} else {
				board.setLabelColor(activity.getResources().getColor(R.color.white));
			}
			// A negative value hides the pointer; the value is still passed to the dial.
			if (currentValue < 0) {
				board.setShowPoiner(false);
			}
			board.setLabels(labels);
			// 36 divisions match the scale on which the pointer values and label positions are
			// computed.
			board.setLabelQuantity(36);
			board.setCurrentValue(currentValue);

			board.setPanOutSideColor(ChartUtils.getSkinColorId(activity, "_ybpan_tc1"));
			board.setPanInSideColor(ChartUtils.getSkinColorId(activity, "_ybpan_tc2"));
			// Running from 180 to 360 degrees draws a half dial.
			board.setBeginAngle(180);
			board.setEndAngle(360);
			board.postInvalidate();

			DashBoard boardPE = owner.peBoard;
			labels = owner.peLabels;
			currentValue = (Double) data.get(0);
			boardPE.setDivisionColor(Color.WHITE);
			boardPE.setPointerColor(Color.WHITE);
			boardPE.setCenterColor(Color.WHITE);
			boardPE.setCenterRadius((int)(15 * AppConfig.getThirdScreenWidth()));
			boardPE.setLabelSize((int)(30 * AppConfig.getThirdScreenWidth())); 
			boardPE.setCustomDiameter(0.2f);

			if (owner.themeType == 1) {
				boardPE.setLabelColor(activity.getResources().getColor(R.color.bg_white));
				boardPE.setBgColor(Color.TRANSPARENT);
			} else {
				boardPE.setLabelColor(activity.getResources().getColor(R.color.white));
			}

			if (currentValue < 0) {
				boardPE.setShowPoiner(false);
			}
			boardPE.setLabels(labels);
			boardPE.setLabelQuantity(36);
			boardPE.setCurrentValue(currentValue);

			boardPE.setPanOutSideColor(ChartUtils.getSkinColorId(activity, "_ybpan_tc1"));
			boardPE.setPanInSideColor(ChartUtils.getSkinColorId(activity, "_ybpan_tc2"));
			boardPE.setBeginAngle(180);
			boardPE.setEndAngle(360);

			boardPE.postInvalidate();
			// Sent once both dials are set up.
			handler.sendEmptyMessage(0);

			owner.sourceLabel.setText(owner.source);
		}
	}

	private List parseValuations(String... param) {
		List data = null;
		try {
			data = new ArrayList();
			JSONArray peData = new JSONArray(param[0]);
			JSONArray ebitda = new JSONArray(param[1]);

			// Each field is read from index 0 of its array.
			owner.source = JsonHelper.getStringAt(peData, "source", 0);
			String maxPE = JsonHelper.getStringAt(peData, "maxpe", 0);
			JsonHelper.getStringAt(peData, "avgpe", 0);
			String PE = JsonHelper.getStringAt(peData, "pe", 0);

			owner.peLabels = new ArrayList();

			double divx = 0;
			if (!CommonUtils.isEmpty(maxPE)) {
				// divx is one step of the 36-step scale: a maxpe of 72 gives 2, so the label at
				// position 18 shows 36. An empty maxpe leaves 0, and every label after Min then
				// shows 0.
				divx = Double.parseDouble(maxPE) / 36;
			}

			int step = 6;
			// A step of 6 places labels at positions 0, 6, 12, 18, 24, 30 and 36, and the first
			// one reads Min.
			for (int i=0; i<=36; i+=step) {
				if (i == 0)
					owner.peLabels.add(new DataDivision(i, "Min"));
				else if (i == 35)
					owner.peLabels.add(new DataDivision(i, "Max"));
				else 
					owner.peLabels.add(new DataDivision(i, DecimalRounding.toOneDecimalString(i * divx)));
			}

			// pointer position on the 36-step dial
			if (CommonUtils.isEmpty(PE) || CommonUtils.isEmpty(maxPE)) {
				// A missing pe or maxpe puts the pointer at 0.
				data.add(0d);
			} else {
				// The pointer is pe/maxpe on the 36-step scale. For example, pe 20 with
				// maxpe 40 gives 18.
				data.add(36 * Double.parseDouble(PE) / Double.parseDouble(maxPE));
			}

			JsonHelper.getStringAt(ebitda, "avgebitda", 0);
			String maxEBITDA = JsonHelper.getStringAt(ebitda, "maxebitda", 0);
			String EBITDA = JsonHelper.getStringAt(ebitda, "ebitda", 0);

			owner.pbLabels = new ArrayList();
			double valePE = 0;

			try {
				// An unparsable ebitda counts as 0.
				valePE = Double.parseDouble(EBITDA);
			} catch (Exception e) {
				e.printStackTrace();
				valePE = 0d;
			}

			double divy = 0;
			// As with PE, ebitda 5 with maxebitda 10 gives 18. Without
			// maxebitda, the raw value times 36 is used.
			if (!CommonUtils.isEmpty(maxEBITDA)) {
				divy = Double.parseDouble(maxEBITDA) / 36;
				valePE = valePE * 36;
				valePE = valePE / Double.parseDouble(maxEBITDA);
			} else {
				valePE = valePE * 36;
			}

			data.add(valePE);

			// Same label positions as the PE dial, scaled by divy.
			for (int i=0; i<=36; i+=step) {
				if (i == 0)
					owner.pbLabels.add(new DataDivision(i, "Min"));
				else if (i == 35)
					owner.pbLabels.add(new DataDivision(i, "Max"));
				else 
					owner.pbLabels.add(new DataDivision(i, DecimalRounding.toOneDecimalString(i * divy)));
			}
		} catch (JSONException e) {
			// A JSON error returns null, which onPostExecute skips, so neither dial is configured.
			data = null;
			e.printStackTrace();
		}

		return data;
	}
}
