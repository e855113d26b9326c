/*
 * Parses a structure JSON off the main thread into four pie slices, each sized as a percentage of
 * the sum of four amounts, then styles and shows the owner's ring chart on the main thread.
 * owner.type decides the source: 3 reads the assets array and keys, any other value the debt array
 * and keys, and only element 0 is used. parseStructure also writes owner.source, which
 * onPostExecute shows in the watermark. On success, message 0 is sent to the handler.
 */
package com.sy.shiye.st.charview.balance.panel;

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

import org.json.JSONArray;
import org.json.JSONObject;

final class StructureLoadTask extends AsyncTask {
	final StructurePanel owner;
	private final BaseActivity activity;
	private final Handler handler;

	StructureLoadTask(StructurePanel structurePanel, BaseActivity baseActivity,
			Handler handler1) {
		super();
		owner = structurePanel;
		activity = baseActivity;
		handler = handler1;
	}

	protected final Object doInBackground(Object... jsons) {
		// The cast holds because StructurePanel passes a String[] to execute; only jsons[0] is
		// read.
		return parseStructure((String[]) jsons);
	}

	protected final void onPostExecute(Object result) {
		super.onPostExecute((List) result);
		// A null result, from an empty object or any exception, leaves the ring chart as it was
		// inflated and sends no message.
		if (result != null) {
			owner.pieChart.setDataSets((List) result);
			owner.pieChart.setPieSize(1.1f);
			owner.pieChart.getLabelPaint().setStrokeWidth(2.0f);
			owner.pieChart.setCirInSize(0.8f);
			owner.pieChart.setCirInColor(Color.WHITE);
			owner.pieChart.setCirOutColor(Color.TRANSPARENT);
			owner.pieChart.setCirOutSize(1.7f);
			owner.pieChart.setTopAdjustment(1.5f);
			owner.pieChart.setMiddleLineColor(Color.TRANSPARENT);
			owner.pieChart.setMiddleLineWidth(13);
			owner.pieChart.setShowMiddleLine(true);
			owner.pieChart.setShowOutCir(true);
			owner.pieChart.setShowInLabel(false);
			if (owner.nightMode == 1) {
				owner.pieChart.setLabelLineColor(activity.getResources()
						.getColor(R.color.night_content_font_color));
				owner.pieChart.setLabelColor(activity.getResources().getColor(
						R.color.night_content_font_color));
				owner.pieChart.getLabelPaint().setColor(
						activity.getResources().getColor(
								R.color.night_content_font_color));
			} else {
				owner.pieChart.setLabelLineColor(activity.getResources()
						.getColor(R.color.gray999999));
				owner.pieChart.setLabelColor(activity.getResources().getColor(
						R.color.gray666666));
				owner.pieChart.getLabelPaint().setColor(
						activity.getResources().getColor(R.color.gray666666));
			}
			owner.pieChart.getLabelPaint().setTextSize(30.0F * AppConfig.getThirdScreenWidth());
			owner.pieChart.setShowOutLabel(true);
			// Only slice 0's label starts shown, matching cashShown = 2 while the other three
			// flags start at 1.
			owner.pieChart.setShowLabelByIndex(0, true);
			owner.pieChart.setVisibility(View.VISIBLE);
			owner.pieChart.postInvalidate();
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

	private List parseStructure(String... jsons) {
		List tmplist = null;

		JSONArray structureJSONArray = null;
		List structureList = null;

		try {
			JSONObject jsonObject = new JSONObject(jsons[0]);

			owner.source = JsonHelper.getStringOrEmpty(jsonObject, "source");
			// An object with no keys skips all parsing and ends at return null.
			if (jsonObject.length() != 0) {
				tmplist = new ArrayList();
				double firstValue;
				double secondValue;
				double thirdValue;
				double fourthValue;
				double total;
				if (owner.type == 3) {
					structureJSONArray = JsonHelper.getJsonArray(jsonObject,
							"assetsDebtList");

					// Each getStringAt call reads one key from element 0 of the chosen array.
					String Assetscash = JsonHelper.getStringAt(structureJSONArray, "cash",0);
					String Assetsfinance = JsonHelper.getStringAt(structureJSONArray, "tradingAssets", 0);
					String Assetsreceivable = JsonHelper.getStringAt(structureJSONArray, "receivables", 0);
					String Assetslongterm= JsonHelper.getStringAt(structureJSONArray, "longInvest", 0);

					// A missing or non-numeric string makes parseDouble throw; the catch-all below
					// turns that into null.
					firstValue = Double.parseDouble(Assetscash);
					secondValue = Double.parseDouble(Assetsfinance);
					thirdValue = Double.parseDouble(Assetsreceivable);
					fourthValue = Double.parseDouble(Assetslongterm);

					total = firstValue + secondValue + thirdValue + fourthValue;
				} else {
					structureJSONArray = JsonHelper.getJsonArray(jsonObject,
							"debtStructureList");

					String Debtdebt = JsonHelper.getStringAt(structureJSONArray, "borrowMoney",0);
					String Debtfinance = JsonHelper.getStringAt(structureJSONArray, "transactionDebt",0);
					String Debtobligation =  JsonHelper.getStringAt(structureJSONArray, "remuneration", 0);
					String Debtother =  JsonHelper.getStringAt(structureJSONArray, "otherLiabilities", 0);

					firstValue = Double.parseDouble(Debtdebt);
					secondValue = Double.parseDouble(Debtfinance);
					thirdValue = Double.parseDouble(Debtobligation);
					fourthValue = Double.parseDouble(Debtother);

					total = firstValue + secondValue + thirdValue + fourthValue;
				}
				structureList = new ArrayList();
				float tmp;
				HashMap structure;
				structure = new HashMap();
				structure.put("name", "现金及现金等价物");
				// Each scale is stored as a string; e.g. amounts 10, 20, 30 and 40 give a total of
				// 100 and scales "10.0", "20.0", "30.0" and "40.0".
				structure.put("scale", firstValue / total * 100 + "");
				HashMap structure1 = new HashMap();
				structure1.put("name", "金融资产");
				structure1.put("scale", secondValue / total * 100 + "");
				HashMap structure2 = new HashMap();
				structure2.put("name", "应收项目");
				structure2.put("scale", thirdValue / total * 100 + "");
				HashMap structure3 = new HashMap();
				structure3.put("name", "金融资产");
				structure3.put("scale", fourthValue / total * 100 + "");
				structureList.add(structure);
				structureList.add(structure1);
				structureList.add(structure2);
				structureList.add(structure3);

				// Index i selects owner.colors[i], so slice order matches legend order and the
				// label indexes 0 to 3 that the toggle listeners use.
				for (int i = 0; i < structureList.size(); i++) {
					HashMap from = (HashMap) structureList.get(i);
					// The raw percentage sizes the slice; the label text is the string from
					// toTwoDecimalStringOrZero with a percent sign appended.
					tmp = Float.parseFloat((String) from.get("scale"));
					String text = DecimalRounding
							.toTwoDecimalStringOrZero((String) from.get("scale"))
							+ "%";
					tmplist.add(new DataPie(owner.colors[i], tmp, text));
				}
				return tmplist;

			}
		} catch (Exception e) {
			// Any exception is printed and ends at return null.
			e.printStackTrace();
		}
		return null;
	}

}
