/*
 * Loads a two-part ring chart in the background and then draws it. loadRingData reads the value
 * and rate of the first element in localRevenueList as two amounts, converts them to percentage
 * shares of their sum, and stores the source text on the owning RingPieView. onPostExecute gives
 * the two slices to the ring board, sets its geometry and colours, makes it visible, sends message
 * 0 to the handler and shows the source text.
 */
package com.sy.shiye.st.charview.indexchart;

import android.graphics.Color;
import android.os.AsyncTask;
import android.os.Handler;
import android.view.View;
import android.widget.TextView;

import com.obbenor.datalib.DataPie;
import com.sy.shiye.st.R;
import com.sy.shiye.st.activity.BaseActivity;
import com.sy.shiye.st.util.AppConfig;
import com.sy.shiye.st.util.DecimalRounding;
import com.sy.shiye.st.util.JsonHelper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

final class RingDataTask extends AsyncTask<String, Void, List<DataPie>> {

	private final BaseActivity activity;

	private final Handler handler;

	RingDataTask(RingPieView owner, BaseActivity activity, Handler handler) {
		this.owner = owner;
		this.activity = activity;
		this.handler = handler;
	}

	@Override
	protected final List<DataPie> doInBackground(String... params) {
		return loadRingData(params);
	}

	@Override
	protected final void onPostExecute(List<DataPie> result) {
		super.onPostExecute(result);
		if (result != null) {
			owner.ringBoard.setDataSets(result);
			// These fixed sizes and colours set the ring's proportions; the inner circle is drawn
			// in white to form the hole.
			owner.ringBoard.setPieSize(1.1f);
			owner.ringBoard.getLabelPaint().setStrokeWidth(2f);
			owner.ringBoard.setCirInSize(0.8f);
			owner.ringBoard.setCirInColor(Color.WHITE);
			owner.ringBoard.setCirOutColor(Color.TRANSPARENT);
			owner.ringBoard.setCirOutSize(1.7f);
			owner.ringBoard.setTopAdjustment(1.5f);
			owner.ringBoard.setMiddleLineColor(Color.TRANSPARENT);
			owner.ringBoard.setMiddleLineWidth(13);
			owner.ringBoard.setShowMiddleLine(true);
			owner.ringBoard.setShowOutCir(true);
			owner.ringBoard.setShowInLabel(false);
			// A value of 1 switches the labels, label lines and source text to the night gray.
			if (owner.highlighted == 1) {
				owner.ringBoard.getLabelPaint().setColor(
						activity.getResources().getColor(
								R.color.night_main_textcolor_gray));
				owner.ringBoard.setLabelLineColor(activity.getResources()
						.getColor(R.color.night_main_textcolor_gray));
				owner.ringBoard.setLabelColor(activity.getResources().getColor(
						R.color.night_main_textcolor_gray));
			} else {
				owner.ringBoard.getLabelPaint().setColor(
						activity.getResources().getColor(
								R.color.main_textcolor_dak));
				owner.ringBoard.setLabelLineColor(activity.getResources()
						.getColor(R.color.main_common_gray));
				owner.ringBoard.setLabelColor(activity.getResources().getColor(
						R.color.main_textcolor_dak));
			}

			owner.ringBoard.getLabelPaint().setTextSize(
					30 * AppConfig.getThirdScreenWidth());
			owner.ringBoard.setShowOutLabel(true);
			// Only slice 0's label starts visible. This matches firstState 2 and the open icon
			// that RingPieView gives the first legend entry.
			owner.ringBoard.setShowLabelByIndex(0, true);
			owner.ringBoard.setVisibility(View.VISIBLE);
			owner.ringBoard.postInvalidate();

			handler.sendEmptyMessage(0);
			TextView tx = (TextView) owner.rootView
					.findViewById(R.id.textViewSrc);
			tx.setText(owner.source);
			if (owner.highlighted == 1)
				tx.setTextColor(activity.getResources().getColor(
						R.color.night_main_textcolor_gray));
		}
	}

	private List<DataPie> loadRingData(String[] args) {

		try {

			JSONObject focusJson = new JSONObject(args[0]);
			List<DataPie> slices;
			// An empty JSON object returns null, so nothing is drawn and the handler gets no
			// message.
			if (focusJson.length() != 0) {
				JSONArray tradeRateArr = JsonHelper.getJsonArray(focusJson,
						"localRevenueList");
				slices = new ArrayList<DataPie>();
				owner.source = JsonHelper.getStringOrEmpty(focusJson, "source");
				// Both amounts come from element 0. Its value is used as the first slice and its
				// rate as the second.
				String central = JsonHelper
						.getStringAt(tradeRateArr, "value", 0);
				String local = JsonHelper.getStringAt(tradeRateArr, "rate", 0);
				double c = Double.parseDouble(central);
				double l = Double.parseDouble(local);
				// For example, 300 and 100 give a total of 400 and shares of 75% and 25%.
				double total = c + l;
				List<Map<String, String>> chartList = new ArrayList<Map<String, String>>();
				HashMap<String, String> chard1 = new HashMap<String, String>();
				chard1.put("name", "");
				chard1.put("scale", c / total * 100 + "");
				HashMap<String, String> chard2 = new HashMap<String, String>();
				chard2.put("name", "");
				chard2.put("scale", l / total * 100 + "");

				chartList.add(chard1);
				chartList.add(chard2);

				for (int i = 0; i < chartList.size(); i++) {
					Map<String, String> stringStringMap = chartList.get(i);
					// Slice i uses colors[i], the same colour as legend entry i in RingPieView.
					slices.add(new DataPie(owner.colors[i],
							Float.parseFloat(stringStringMap.get("scale")),
							DecimalRounding.toTwoDecimalStringOrZero(stringStringMap
									.get("scale")) + "%"));

				}
			} else {
				return null;
			}

			return slices;

		} catch (Exception e) {
			// A parse failure or a missing field is logged and gives a null result.
			e.printStackTrace();
		}
		return null;
	}

	final RingPieView owner;
}
