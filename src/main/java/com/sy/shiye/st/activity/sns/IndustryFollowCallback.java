package com.sy.shiye.st.activity.sns;

import android.view.View;

import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

import com.sy.shiye.st.util.AppConfig;
import com.sy.shiye.st.util.JsonHelper;
import com.sy.shiye.st.util.MapConsumer;

/**
 * Applies the answer to a follow request for the selected industry. On success it marks that
 * industry valid, shows the followed text and hides the add button; on failure it shows the
 * server's msgtxt.
 */
final class IndustryFollowCallback implements MapConsumer {

	final SNSChatingIndustryActivity activity;

	IndustryFollowCallback(SNSChatingIndustryActivity activity) {
		this.activity = activity;
	}

	@SuppressWarnings("unchecked")
	@Override
	public void accept(HashMap m) {
		try {
			JSONObject data = new JSONObject((String) m.get("data"));
			// A result that is not an integer shows msgtxt, as a failure does.
			boolean markSuccess = Integer.parseInt(JsonHelper.getStringOrEmpty(data, "result")) == 1;
			if (markSuccess) {
				// The channel name is set before the list check, so it changes even when logoList
				// is empty.
				AppConfig.setChannelName("INDUSTRY_CHANGE_RESUME");
				if (activity.logoList != null
						&& activity.logoList.size() != 0) {
					HashMap<String, String> itemMap = (HashMap<String, String>) activity.logoList
							.get(activity.industryAdapter.getCurrentPosition());
					itemMap.put("valid", "1");
					activity.followText
							.setText("\u5df2\u5173\u6ce8"
									+ itemMap.get("logoName")
									+ "\u884c\u4e1a");
					// INVISIBLE keeps the button's space, so the layout of the follow bar does not
					// shift.
					activity.addAllButton.setVisibility(View.INVISIBLE);
					activity.industryAdapter.notifyDataSetChanged();
				}
			} else {
				activity.showShortMsg((String) m.get("msgtxt"));
			}
		} catch (NumberFormatException e) {
			activity.showShortMsg((String) m.get("msgtxt"));
		} catch (JSONException e) {
			// A malformed data string is only printed; no message is shown to the user.
			e.printStackTrace();
		}
	}
}
