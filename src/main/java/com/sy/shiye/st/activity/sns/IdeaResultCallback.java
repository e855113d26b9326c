/*
 * Shows an idea response: on errorcode 444 it builds the idea view once and binds list_data1 to
 * the activity.
 */
package com.sy.shiye.st.activity.sns;

import com.sy.shiye.st.view.sns.SNSChatingIdeaView;
import com.sy.shiye.st.util.MapHandler;

import java.util.HashMap;
import java.util.List;

/**
 * 接口返回结果后处理
 */
final class IdeaResultCallback implements MapHandler {

	final SNSChatingIdeaActivity activity;

	IdeaResultCallback(SNSChatingIdeaActivity activity) {
		this.activity = activity;
	}

	@SuppressWarnings("unchecked")
	@Override
	public void handle(HashMap m) {
		String errorcode = (String) m.get("errorcode");
		if ("444".equals(errorcode)) {
			// The view is built only on the first success, from list_data2; later responses keep
			// it and ignore list_data2. Other error codes do nothing.
			if (activity.ideaView == null) {
				activity.ideaView = new SNSChatingIdeaView(
						activity,
						activity.handler,
						(String) m.get("list_data2"));
				activity.contentLayout.addView(activity.ideaView.getView());
			}

			List<HashMap<String, Object>> ideas = (List<HashMap<String, Object>>) m.get("list_data1");
			SNSChatingIdeaActivity.bindIdeaList(activity, ideas);
		}
	}

}
