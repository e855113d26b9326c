/*
 * Each industry row gets its own listener holding that row's position and map. A tap moves the
 * highlight and loads the row's "logoList" JSON text into the grid. It then sets the follow bar
 * from "valid" and stores "logoId" on the activity.
 */
package com.sy.shiye.st.activity.shareindex;

import android.view.View;

import com.sy.shiye.st.adapter.shareindex.ReplayAidTwoAdapter;

import java.util.HashMap;

import org.json.JSONArray;
import org.json.JSONException;

/**
 * Selecting an industry highlights it, shows its entries in the grid and updates the follow bar.
 */
final class AidOneItemClickListener implements View.OnClickListener {

	final AidOneAdapter adapter;
	private final int position;
	private final HashMap item;

	AidOneItemClickListener(AidOneAdapter adapter, int position, HashMap item) {
		this.adapter = adapter;
		this.position = position;
		this.item = item;
	}

	@Override
	public void onClick(View v) {
		adapter.setCurrentPosition(position);
		adapter.notifyDataSetChanged();
		// The first tap builds the grid adapter from the raw text and attaches it. Later taps
		// parse the text into the existing adapter, so the grid keeps one adapter.
		if (adapter.activity.subAdapter == null) {
			adapter.activity.subAdapter = new ReplayAidTwoAdapter(adapter.mContext, (String) item.get("logoList"),
					adapter.activity.adapterHandler);
			adapter.activity.gridView.setAdapter(adapter.activity.subAdapter);
		} else {
			try {
				adapter.activity.subAdapter.setArray(new JSONArray((String) item.get("logoList")));
				adapter.activity.subAdapter.notifyDataSetChanged();
			} catch (JSONException e) {
				e.printStackTrace();
			}
		}
		// A "valid" of "1" is the followed state that FollowIndustryCallback writes back. The
		// button is then made INVISIBLE, which keeps its space in the layout, unlike GONE.
		if ("1".equals(item.get("valid"))) {
			adapter.activity.followText.setText("\u5df2\u5173\u6ce8" + (String) item.get("logoName") + "\u884c\u4e1a");
			adapter.activity.followButton.setVisibility(View.INVISIBLE);
		} else {
			adapter.activity.followText.setText("\u6dfb\u52a0\u6574\u4e2a" + (String) item.get("logoName") + "\u884c\u4e1a");
			adapter.activity.followButton.setVisibility(View.VISIBLE);
		}
		adapter.activity.logoId = (String) item.get("logoId");
	}
}
