/*
 * Reads two income figures from a JSON string and turns them into percentage slices for a
 * PieChartView's ring board. The background parse sets the owner's source and returns two DataPie
 * items, or null when the root object is empty, both figures are zero or anything fails. On the UI
 * thread a non-null result configures sizes, colours and labels on the ring, reveals it, sends
 * message 0 to the handler and sets the title.
 */
package com.sy.shiye.st.charview.finance;

import android.graphics.Color;
import android.os.AsyncTask;
import android.os.Handler;
import android.view.View;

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

final class PieDataLoadTask extends AsyncTask<String, Integer, List> {
	final PieChartView owner;
	
	private final BaseActivity activity;
	private final Handler handler;
	
	PieDataLoadTask(final PieChartView pieChartView, final BaseActivity activity, final Handler handler) {
		this.owner = pieChartView;
		this.activity = activity;
		this.handler = handler;
	}
	
	@Override
	protected final List doInBackground(final String... params) {
		return parsePieData(params);
	}

	@Override
	protected final void onPostExecute(final List result) {
		super.onPostExecute(result);
		// Null means an empty root object, a zero income sum or a parse failure; the ring is then
		// left unconfigured.
		if(result != null){
			
			// The ring's appearance is configured only on success. A null result leaves pieBoard
			// as the layout inflated it.
			owner.pieBoard.setDataSets(result);
			owner.pieBoard.setPieSize(1.1f);
			owner.pieBoard.getLabelPaint().setStrokeWidth(2f);
			owner.pieBoard.setCirInSize(0.8f); 
			owner.pieBoard.setCirInColor(Color.WHITE);
			owner.pieBoard.setCirOutColor(Color.TRANSPARENT);
			owner.pieBoard.setCirOutSize(1.7f);
			owner.pieBoard.setTopAdjustment(1.5f);
			
			boolean showMiddle = true;
			owner.pieBoard.setMiddleLineColor(Color.TRANSPARENT);
			owner.pieBoard.setMiddleLineWidth(13);
			owner.pieBoard.setShowMiddleLine(showMiddle);
			
			// Theme 1 uses the night colour for label text, label lines and labels. Otherwise the
			// label lines use a different black shade from the text.
			if(owner.theme == 1) {
				owner.pieBoard.getLabelPaint().setColor(activity.getResources().getColor(R.color.sky_color_night));
				owner.pieBoard.setLabelLineColor(activity.getResources().getColor(R.color.sky_color_night));
				owner.pieBoard.setLabelColor(activity.getResources().getColor(R.color.sky_color_night));
			} else {
				owner.pieBoard.getLabelPaint().setColor(activity.getResources().getColor(R.color.sky_color_black0));
				owner.pieBoard.setLabelLineColor(activity.getResources().getColor(R.color.sky_color_black1));
				owner.pieBoard.setLabelColor(activity.getResources().getColor(R.color.sky_color_black0));
			}
			
			owner.pieBoard.setShowOutCir(true);
			owner.pieBoard.setShowInLabel(false);
			owner.pieBoard.getLabelPaint().setTextSize(30 * AppConfig.getThirdScreenWidth());
			owner.pieBoard.setShowOutLabel(true);
			// Slice 0's label is shown, which matches PieChartView's initial label0Visible = 2 and
			// its "off" legend icon.
			owner.pieBoard.setShowLabelByIndex(0, true);
			owner.pieBoard.setVisibility(View.VISIBLE);
			owner.pieBoard.postInvalidate();
			
			// Message 0 is sent only after the ring is visible.
			this.handler.sendEmptyMessage(0);

			// 添加标题
			owner.titleView.setText(owner.source);
		}
	}
	
	private List parsePieData(final String... params) {

		List returnValue = null;
		try {
			final JSONObject rootJsonObject = new JSONObject(params[0]);
			// An empty root object returns null without touching owner.source.
			if(rootJsonObject.length() != 0){
				final List pieItems = new ArrayList();
				
				owner.source = JsonHelper.getStringOrEmpty(rootJsonObject, "source");
				
				// 获取比例数据
				final JSONArray jsonArray = JsonHelper.getJsonArray(rootJsonObject, "incomeList");
				// Only the first element of incomeList is read. Any further entries are ignored.
				String interestString = JsonHelper.getStringAt(jsonArray, "accrualIncome", 0);
				String nointerestString = JsonHelper.getStringAt(jsonArray, "noAccrualIncome", 0);
				double inter = Double.parseDouble(interestString);
				double nointer = Double.parseDouble(nointerestString);
				// Each share is a percentage of the sum: 30 and 70 give 30.0 and 70.0. If both
				// values are 0, there are no shares to draw and null is returned.
				double sum = inter + nointer;
				if (sum == 0) {
					return null;
				}
				List pieList = new ArrayList();
				HashMap pie0 = new HashMap();
				pie0.put("name", "利息净收入");
				// Each share is stored as a string and parsed back with Float.parseFloat below, so
				// the scale passes through double, string and float.
				pie0.put("scale", (inter / sum * 100) + "");
				HashMap pie1 = new HashMap();
				pie1.put("name", "非利息收入");
				pie1.put("scale", (nointer / sum * 100) + "");
				pieList.add(pie0);
				pieList.add(pie1);
				
				for (int i = 0; i < pieList.size(); i++) {
					final HashMap tempValue = (HashMap) pieList.get(i);
					// Slice i takes colors[i], which has exactly two entries for the two slices.
					// The label is the share rounded to two decimals by DecimalRounding with "%"
					// appended.
					final DataPie pieItem = new DataPie(owner.colors[i], Float.parseFloat((String) tempValue.get("scale")), DecimalRounding.toTwoDecimalStringOrZero((String) tempValue.get("scale")) + "%");
					pieItems.add(pieItem);
				}
				returnValue = pieItems;
			}
			
		} catch (Exception exception) {
			// A missing list, missing key or non-numeric figure lands here and returns null.
			// owner.source may already be set.
			exception.printStackTrace();
		}
		
		return returnValue;
	}
}
