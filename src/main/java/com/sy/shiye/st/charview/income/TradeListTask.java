/*
 * Parses a JSON object string for a TradeInfoView in the background. source goes straight onto the
 * owner, and each concept_list entry becomes a map with logo, type, tId and valid. On the UI
 * thread those maps, when present, go into a MyViewAdapter on the owner's grid, and the title is
 * set to source in every case.
 */
package com.sy.shiye.st.charview.income;

import android.os.AsyncTask;
import android.os.Handler;

import com.sy.shiye.st.activity.BaseActivity;
import com.sy.shiye.st.adapter.MyViewAdapter;
import com.sy.shiye.st.util.JsonHelper;
import com.sy.shiye.st.util.JsonListMapper;

import java.util.List;

import org.json.JSONObject;

final class TradeListTask extends AsyncTask {
	final TradeInfoView owner;
	private final BaseActivity activity;
	private final Handler handler;

	TradeListTask(TradeInfoView owner2, BaseActivity activity, Handler handler) {
		this.owner = owner2;
		this.activity = activity;
		this.handler = handler;
	}

	protected final Object doInBackground(Object... params) {
		return parseTrades((String[]) params);
	}

	protected final void onPostExecute(Object result) {
		List listItems = (List) result;
		super.onPostExecute(listItems);
		if (listItems != null) {
			owner.grid.setAdapter(new MyViewAdapter(activity, listItems, 15, handler, "", "", 3));
		}
		owner.title.setText(owner.source);
	}

	private List parseTrades(String... params) {
		List listItems = null;
		try {
			JSONObject json = new JSONObject(params[0]);
			// Written before the list is read, so a bad concept_list still leaves source set; a
			// string that is not a JSON object leaves it unchanged.
			owner.source = JsonHelper.getStringOrEmpty(json, "source");
			String[] listKey = new String[] { "logo", "type", "tId", "valid" };
			String[] listValue = new String[] { "logo", "type", "tId", "valid" };
			listItems = JsonListMapper.toMapList(listKey, listValue,
					JsonHelper.getJsonArray(json, "concept_list"));
		} catch (Exception e) {
			e.printStackTrace();
		}
		return listItems;
	}
}
