/*
 * Selects an industry row. It highlights the row, fills the grid with the row's sub-items, sets
 * the follow text and add button from the row's valid flag, and stores its logoId on the activity.
 */
package com.sy.shiye.st.activity.sns;

import android.view.View;

import com.sy.shiye.st.adapter.sns.SNSAidTwoAdapter;

import java.util.HashMap;

import org.json.JSONArray;
import org.json.JSONException;

final class IndustryItemClickListener implements View.OnClickListener {

	private final int position;
	private final HashMap<String, String> itemMap;

	final SNSChatingIndustryActivity.AidOneAdapter adapter;

	IndustryItemClickListener(SNSChatingIndustryActivity.AidOneAdapter adapter, int position,
			HashMap<String, String> item) {
		this.adapter = adapter;

		this.position = position;
		this.itemMap = item;
	}

	@Override
	public void onClick(View v) {
		adapter.setCurrentPosition(position);
		adapter.notifyDataSetChanged();

		// The first click creates and attaches the grid adapter, a later one refills it; the follow
		// text and button are set on both.
		if (adapter.activity.aidTwoAdapter == null) {
			adapter.activity.aidTwoAdapter = new SNSAidTwoAdapter(
					adapter.mContext, (String) itemMap.get("logoList"));
			adapter.activity.gridView.setAdapter(adapter.activity.aidTwoAdapter);
		} else {
			JSONArray array = null;
			try {
				// The stored logoList text is parsed again; on a parse error the grid keeps
				// showing the previous industry.
				array = new JSONArray((String) itemMap.get("logoList"));
				adapter.activity.aidTwoAdapter.setArray(array);
				adapter.activity.aidTwoAdapter.notifyDataSetChanged();
			} catch (JSONException e) {
				e.printStackTrace();
			}
		}

		// Only "1" counts as followed and hides the add button; any other value, or none, shows
		// the add text and the button.
		if ("1".equals(itemMap.get("valid"))) {
			adapter.activity.followText
					.setText("\u5df2\u5173\u6ce8"
							+ itemMap.get("logoName")
							+ "\u884c\u4e1a");
			adapter.activity.addAllButton.setVisibility(View.INVISIBLE);
		} else {
			adapter.activity.followText
					.setText("\u6dfb\u52a0\u6574\u4e2a"
							+ itemMap.get("logoName")
							+ "\u884c\u4e1a");
			adapter.activity.addAllButton.setVisibility(View.VISIBLE);
		}

		// logoId comes from the adapter's listData at this position, not from itemMap.
		adapter.activity.logoId = (String) ((HashMap) adapter.listData
				.get(position)).get("logoId");
		String industryID = "industryID = " + adapter.activity.logoId;
	}
}
