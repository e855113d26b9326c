/*
 * Marks one logo entry of the selected group as not valid on a background thread, then refreshes
 * the adapters of ProfessionDataDetailIdIndexActivity on the main thread. The group is the logos
 * map at aidOneAdapter's current position. Its "logoList" JSON string is parsed, the entry at the
 * index passed to execute gets "valid" set to "0", and the rewritten string is stored back in that
 * map.
 */
package com.sy.shiye.st.activity.profession;

import android.os.AsyncTask;

import java.util.HashMap;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import com.sy.shiye.st.util.JsonHelper;

final class DisableLogoTask extends AsyncTask {
	final ValidToggleHandler activity;
	DisableLogoTask(final ValidToggleHandler activity) {
		this.activity = activity;
	}

	@Override
	protected final Object doInBackground(final Object... params) {
		return setLogoInvalid((Integer[])params);
	}

	@Override
	protected final void onPostExecute(final Object result) {
		final String logoList = (String)result;
		super.onPostExecute(logoList);
		activity.activity.aidOneAdapter.notifyDataSetChanged();
		if (activity.activity.aidTwoAdapter != null) {
			try {
				activity.activity.aidTwoAdapter.setArray(new JSONArray(logoList));
				activity.activity.aidTwoAdapter.notifyDataSetChanged();
			} catch (final JSONException e) {
				e.printStackTrace();
			}
		}
	}

	private String setLogoInvalid(final Integer... params) {
		String logoList = null;
		if (activity.activity.logos != null && activity.activity.logos.size() != 0) {
			final HashMap map = (HashMap) activity.activity.logos.get(activity.activity.aidOneAdapter.getCurrentPosition());
			try {
				final JSONArray array = new JSONArray((String) map.get("logoList"));
				final JSONObject object = JsonHelper.getJsonObjectAt(array, params[0].intValue());
				object.put("valid", "0");
				array.put(params[0].intValue(), object);
				map.put("logoList", array.toString());
			} catch (final JSONException e) {
				e.printStackTrace();
			}
			// The string is read back from the map, so after a JSON error the unchanged list is
			// returned. With null or empty logos the result is null.
			logoList = (String) ((HashMap) activity.activity.logos.get(activity.activity.aidOneAdapter.getCurrentPosition())).get("logoList");
		}
		return logoList;
	}
}
