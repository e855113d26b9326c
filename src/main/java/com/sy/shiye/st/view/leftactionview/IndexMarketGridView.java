/*
 * Builds a three-column transparent GridView for a market section from a JSON string, and the type
 * code picks both the adapter and the JSON array key. Types 1 to 3 read "results" with five-pixel
 * spacing, type 4 reads "tradeList" and type 5 reads "cList", both with default spacing. The
 * caller adds getGridView() to its own layout.
 */
package com.sy.shiye.st.view.leftactionview;

import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.widget.GridView;

import com.sy.shiye.st.activity.BaseActivity;
import com.sy.shiye.st.adapter.shareindex.AshareIndexMarketAdapter;
import com.sy.shiye.st.adapter.shareindex.AshareIndexMarketFuturesAdapter;
import com.sy.shiye.st.adapter.shareindex.AshareIndexMarketISOAdapter;
import com.sy.shiye.st.adapter.shareindex.AshareIndexMarketIdeasAdapter;
import com.sy.shiye.st.adapter.shareindex.AshareIndexMarketIdsAdapter;
import com.sy.shiye.st.util.JsonHelper;
import com.sy.shiye.st.util.JsonListMapper;

import org.json.JSONException;
import org.json.JSONObject;

public final class IndexMarketGridView {

	private GridView gridView;

	/**
	 * result must be a JSON object string. A parse error only prints the stack trace and leaves
	 * the grid with no adapter, and a type outside 1 to 5 also leaves it with no adapter.
	 */
	public IndexMarketGridView(BaseActivity mContext, String result, int type) {
		
		gridView = new GridView(mContext);
		
		gridView.setNumColumns(3);
		
		gridView.setBackgroundColor(Color.TRANSPARENT);
		// A cache color hint of 0 turns off the solid-color scrolling cache, which suits the
		// transparent background.
		gridView.setCacheColorHint(0);
		
		gridView.setGravity(Gravity.CENTER);
		
		switch (type) {
		case 1:
			try {
				gridView.setHorizontalSpacing(5);
				gridView.setVerticalSpacing(5);
				// The same field names are passed as both key arrays, and the adapter gets a list
				// built from the objects in the "results" array.
				gridView.setAdapter(new AshareIndexMarketAdapter(mContext, JsonListMapper.toMapList(
						new String[] { "stockName", "currentPrice", "comparePrice", "rise",
								"riseFlag", "lastPrice" }, new String[] { "stockName", "currentPrice",
								"comparePrice", "rise", "riseFlag", "lastPrice" }, JsonHelper
								.getJsonArray(new JSONObject(result), "results"))));
			} catch (JSONException e) {
				e.printStackTrace();
			}
			break;
		case 2:
			try {
				gridView.setHorizontalSpacing(5);
				gridView.setVerticalSpacing(5);
				gridView.setAdapter(new AshareIndexMarketISOAdapter(mContext, JsonListMapper.toMapList(
						new String[] { "name", "currentPrice", "code", "zd", "fd", "reportTime" },
						new String[] { "name", "currentPrice", "code", "zd", "fd", "reportTime" },
						JsonHelper.getJsonArray(new JSONObject(result), "results"))));
			} catch (JSONException e) {
				e.printStackTrace();
			}
			break;
		case 3:
			try {
				gridView.setHorizontalSpacing(5);
				gridView.setVerticalSpacing(5);
				gridView.setAdapter(new AshareIndexMarketFuturesAdapter(mContext, JsonListMapper.toMapList(
						new String[] { "name", "currentPrice", "lastPrice", "code" },
						new String[] { "name", "currentPrice", "lastPrice", "code" },
						JsonHelper.getJsonArray(new JSONObject(result), "results"))));
			} catch (JSONException e) {
				e.printStackTrace();
			}
			break;
		case 4:
			try {
				// Type 4 sets no spacing, so the GridView default applies.
				gridView.setAdapter(new AshareIndexMarketIdsAdapter(mContext, JsonListMapper.toMapList(
						new String[] { "avg", "logoFlag", "logoId", "logoName" }, new String[] { "avg",
								"logoFlag", "logoId", "logoName" }, 
								JsonHelper.getJsonArray(new JSONObject(result), "tradeList"))));
			} catch (JSONException e) {
				e.printStackTrace();
			}
			break;
		case 5:
			try {
				gridView.setAdapter(new AshareIndexMarketIdeasAdapter(mContext, JsonListMapper.toMapList(
						new String[] { "logo", "concept", "tId", "avg", "type" },
						new String[] { "logo", "concept", "tId", "avg", "type" },
						JsonHelper.getJsonArray(new JSONObject(result), "cList"))));
			} catch (JSONException e) {
				e.printStackTrace();
			}
			break;
		}
	}

	public View getGridView() {
		return gridView;
	}
}
