/*
 * Clears the valid flag of one sub-item of the selected industry. doInBackground rewrites that
 * industry's logoList JSON text with the item's valid set to "0". onPostExecute then redraws the
 * industry list and loads the new array into the grid adapter.
 */
package com.sy.shiye.st.activity.sns;

import android.os.AsyncTask;

import java.util.HashMap;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import com.sy.shiye.st.util.JsonHelper;

final class UnmarkValidTask extends AsyncTask<Integer, Void, String> {

	final IndustryHandler handler;

	UnmarkValidTask(IndustryHandler handler) {
		this.handler = handler;
	}

	@Override
	protected String doInBackground(Integer... params) {
		return updateValid(params);
	}

	@Override
	protected void onPostExecute(String result) {
		super.onPostExecute(result);
		handler.activity.industryAdapter.notifyDataSetChanged();

		// The grid is refreshed only once it exists, which happens on the first row tap.
		if (handler.activity.aidTwoAdapter != null) {
			JSONArray array = null;
			try {
				array = new JSONArray(result);
				handler.activity.aidTwoAdapter.setArray(array);
				handler.activity.aidTwoAdapter.notifyDataSetChanged();
			} catch (JSONException e) {
				e.printStackTrace();
			}
		}
	}

	@SuppressWarnings("unchecked")
	private String updateValid(Integer... params) {
		String idea = null;
		if (handler.activity.logoList != null
				&& handler.activity.logoList.size() != 0) {
			// params[0] indexes the current industry's logoList; for index 2, element 2 gets valid
			// "0" and the whole array is stored back as text.
			HashMap<String, String> itemMap = (HashMap<String, String>) handler.activity.logoList
					.get(handler.activity.industryAdapter.getCurrentPosition());

			JSONArray sonArray;

			try {
				sonArray = new JSONArray(itemMap.get("logoList"));

				JSONObject idObj = JsonHelper.getJsonObjectAt(sonArray,
						params[0]);
				idObj.put("valid", "0");
				sonArray.put(params[0], idObj);
				itemMap.put("logoList", sonArray.toString());
			} catch (JSONException e) {
				e.printStackTrace();
			}

			// Reading back from the map returns the rewritten text, or the old text after a JSON
			// error; with a null or empty logoList the method returns null.
			itemMap = (HashMap<String, String>) handler.activity.logoList
					.get(handler.activity.industryAdapter.getCurrentPosition());
			idea = itemMap.get("logoList");
		}

		return idea;
	}

}
