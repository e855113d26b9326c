/*
 * Builds a vertical layout of a ring chart, a legend list and a source line from a JSON string,
 * all synchronously in the constructor. Each row of "list" becomes a slice sized by its share of
 * the total of absolute values. Each slice is colored from five skin colors in turn and gets a
 * legend line in the same color. The handler gets message 0 once the ring is configured; on any
 * parse error the exception is only logged, and the view may be left partly filled.
 */
package com.sy.shiye.st.charview.broker.detail;

import android.graphics.Color;
import android.os.Handler;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.obbenor.chart.RingBoard;
import com.obbenor.datalib.DataPie;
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

import org.json.JSONObject;

/**
 * 券商最近一期结构环形图，每个业务一块，图例写出名称与占比。
 */
public final class BrokerIncomeStructureChart {
	private final LinearLayout rootView;
	final RingBoard ringBoard;
	final TextView sourceView;

	public BrokerIncomeStructureChart(BaseActivity activity, String data, Handler handler) {
		rootView = new LinearLayout(activity);
		rootView.setOrientation(LinearLayout.VERTICAL);
		ringBoard = new RingBoard(activity, null);
		// The ring height is three elevenths of the screen height, with the integer division done
		// first: 1920 / 11 = 174, times 3 = 522 pixels.
		ringBoard.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
				activity.screenHeight / 11 * 3));
		rootView.addView(ringBoard);
		LinearLayout legendLayout = new LinearLayout(activity);
		legendLayout.setOrientation(LinearLayout.VERTICAL);
		rootView.addView(legendLayout);
		sourceView = new TextView(activity);
		sourceView.setTextColor(activity.getResources().getColor(R.color.main_textcolor_dak));
		rootView.addView(sourceView);
		try {
			JSONObject json = new JSONObject(data);
			sourceView.setText(JsonHelper.getStringOrEmpty(json, "source"));
			List rows = JsonListMapper.toMapList(new String[] { "name", "value" }, new String[] { "name", "value" },
					JsonHelper.getJsonArray(json, "list"));
			double total = 0.0D;
			for (int i = 0; i < rows.size(); i++) {
				// Using absolute values keeps negative entries from shrinking the total; for
				// example, values 30 and -10 give a total of 40 and shares of 75% and 25%.
				total += Math.abs(Double.parseDouble((String) ((HashMap) rows.get(i)).get("value")));
			}
			List<DataPie> slices = new ArrayList<DataPie>();
			// A zero total, from no rows or all zero values, skips the loop and leaves the ring
			// with an empty data set and no legend, rather than dividing by zero.
			for (int i = 0; i < rows.size() && total != 0.0D; i++) {
				HashMap row = (HashMap) rows.get(i);
				double rate = Math.abs(Double.parseDouble((String) row.get("value"))) / total * 100.0D;
				// Colors cycle from _pie5_tc1 to _pie5_tc5, so the sixth row reuses the first
				// color.
				int color = ChartUtils.getSkinColorId(activity, "_pie5_tc" + (i % 5 + 1));
				String label = (String) row.get("name") + " " + DecimalRounding.toTwoDecimalString(rate) + "%";
				slices.add(new DataPie(color, (float) rate, label));
				TextView legend = new TextView(activity);
				legend.setTextColor(color);
				legend.setText(label);
				legendLayout.addView(legend);
			}
			ringBoard.setDataSets(slices);
			ringBoard.setPieSize(1.1f);
			ringBoard.setCirInSize(0.8f);
			ringBoard.setCirInColor(Color.WHITE);
			ringBoard.setCirOutColor(Color.TRANSPARENT);
			ringBoard.getLabelPaint().setTextSize(30 * AppConfig.getThirdScreenWidth());
			// Labels on the ring are turned off; the legend lines carry the names and percentages
			// instead.
			ringBoard.setShowInLabel(false);
			ringBoard.setShowOutLabel(false);
			ringBoard.postInvalidate();
			handler.sendEmptyMessage(0);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	public final View getView() {
		return rootView;
	}
}
