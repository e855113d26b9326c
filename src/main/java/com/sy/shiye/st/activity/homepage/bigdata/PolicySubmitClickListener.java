/*
 * Collects the chosen conditions from the activity's gridList and passes them, with a joined
 * display name, to the title dialog.
 */
package com.sy.shiye.st.activity.homepage.bigdata;

import android.view.View;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 点击完成按钮时间监听
 *
 */
final class PolicySubmitClickListener implements View.OnClickListener {
	final BigDataCreateOwnPolicyActivity activity;

	/**
	 * 点击完成按钮时间监听
	 * 
	 * @param activity
	 *            当前Activity
	 */
	PolicySubmitClickListener(BigDataCreateOwnPolicyActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(View v) {
		// With no conditions there is nothing to submit, so the click does nothing.
		if (activity.gridList.size() == 0) {
			return;
		}

		List<String> conditionList = new ArrayList<String>();
		StringBuffer conditionNameString = new StringBuffer();

		// 我的条件
		for (int i = 0; i < activity.gridList.size(); i++) {
			HashMap<String, String> temp = (HashMap<String, String>) activity.gridList.get(i);
			conditionList.add(temp.get("condition"));

			// The last item gets no trailing "+", so names A and B give "A+B", while conditions c1
			// and c2 reach the dialog as the list text "[c1, c2]".
			if (i == activity.gridList.size() - 1) {
				conditionNameString.append(temp.get("condition_name"));
			} else {
				conditionNameString.append(temp.get("condition_name") + "+");
			}

		}
		activity.showTitleDialog(conditionNameString.toString(), conditionList.toString());
	}
}
