/*
 * Builds a vertical list of plain text rows from a JSON string in the constructor, through the
 * static buildRows, which takes its column keys as a parameter. All rows use dark text and the
 * source line below them is gray.
 */
package com.sy.shiye.st.charview.indicator;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.sy.shiye.st.R;
import com.sy.shiye.st.activity.BaseActivity;
import com.sy.shiye.st.util.JsonHelper;
import com.sy.shiye.st.util.JsonListMapper;

import java.util.HashMap;
import java.util.List;

import org.json.JSONObject;

/**
 * 内幕交易摘要：每笔交易一行，依次是日期、姓名、职务、股数和价格。
 */
public final class InsideTradeSummaryView {
	private final LinearLayout rootView;

	public InsideTradeSummaryView(BaseActivity activity, String data) {
		rootView = buildRows(activity, data, new String[] { "tradeDate", "name", "position", "shares", "price" });
	}

	/**
	 * One text row per item of "list", its values in the order of keys, then the source line.
	 */
	static LinearLayout buildRows(BaseActivity activity, String data, String[] keys) {
		LinearLayout rootView = new LinearLayout(activity);
		rootView.setOrientation(LinearLayout.VERTICAL);
		try {
			JSONObject json = new JSONObject(data);
			List rows = JsonListMapper.toMapList(keys, keys, JsonHelper.getJsonArray(json, "list"));
			for (int i = 0; i < rows.size(); i++) {
				HashMap row = (HashMap) rows.get(i);
				StringBuilder line = new StringBuilder();
				for (int k = 0; k < keys.length; k++) {
					// Values are joined by two spaces, with none before the first, so values A and
					// B give "A  B". A key missing from the row gives a null value, which append
					// writes as the word "null".
					line.append(k == 0 ? "" : "  ").append(row.get(keys[k]));
				}
				TextView rowView = new TextView(activity);
				rowView.setTextColor(activity.getResources().getColor(R.color.main_textcolor_dak));
				rowView.setText(line.toString());
				rootView.addView(rowView);
			}
			// The source line comes after all rows; if the JSON fails to parse, the layout is
			// returned empty, and a failure partway through leaves only the rows added so far.
			TextView sourceView = new TextView(activity);
			sourceView.setTextColor(activity.getResources().getColor(R.color.main_common_gray));
			sourceView.setText(JsonHelper.getStringOrEmpty(json, "source"));
			rootView.addView(sourceView);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return rootView;
	}

	public final View getView() {
		return rootView;
	}
}
