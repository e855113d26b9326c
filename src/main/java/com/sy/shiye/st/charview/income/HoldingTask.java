/*
 * Turns a JSON array string into holding rows on a background thread, then hands them to the
 * owner's list through a MyViewAdapter on the UI thread. parseHoldings gives each source field the
 * key name the adapter receives. Any parse failure is printed and yields null, and onPostExecute
 * then leaves the list showing only its headers.
 */
package com.sy.shiye.st.charview.income;

import android.os.AsyncTask;
import android.os.Handler;

import com.sy.shiye.st.activity.BaseActivity;
import com.sy.shiye.st.adapter.MyViewAdapter;
import com.sy.shiye.st.util.JsonListMapper;

import java.util.List;

import org.json.JSONArray;

final class HoldingTask extends AsyncTask {
	final HoldingView owner;
	private final BaseActivity activity;
	private final Handler handler;

	HoldingTask(HoldingView owner2, BaseActivity activity, Handler handler) {
		this.owner = owner2;
		this.activity = activity;
		this.handler = handler;
	}

	protected final Object doInBackground(Object... params) {
		return parseHoldings((String[]) params);
	}

	protected final void onPostExecute(Object result) {
		List listItems = (List) result;
		super.onPostExecute(listItems);
		if (listItems != null) {
			owner.list.setAdapter(new MyViewAdapter(activity, listItems, 18, handler,
					"", "", 7));
		}
	}

	/**
	 * listKey and listValue are parallel arrays of equal length, so a new field must go at the
	 * same index in both. Only params[0] is read.
	 */
	private static List parseHoldings(String... params) {
		List listItems = null;
		try {
			String[] listKey = new String[] { "st_code", "st_name",
					"stock_balance", "stock_avail", "avg_cost",
					"latest_price", "capital",
					"profit_loss", "profit_loss_rate",
					"stockType", "orgid" };
			String[] listValue = new String[] { "stockCode", "stockName",
					"holdStock", "usable", "cost",
					"currPrice", "marketValue",
					"profitLoss", "profitLossRatio",
					"stockType", "orgid" };
			listItems = JsonListMapper.toMapList(listKey, listValue, new JSONArray(params[0]));
		} catch (Exception e) {
			e.printStackTrace();
		}
		return listItems;
	}
}
