/*
 * Has the same click behaviour as ConditionSubmitListener: it builds a "+"-joined name string and
 * a bracketed id list from gridList, then opens showTitleDialog.
 */
package com.sy.shiye.st.activity.homepage.bigdata;

import android.view.View;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

final class ConfirmSelectionListener implements View.OnClickListener {
	
	final BigDataCreateOwnPolicyActivity activity;

	ConfirmSelectionListener(BigDataCreateOwnPolicyActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(View v) {
		// Clicking with an empty selection has no effect.
		if (activity.gridList.size() != 0) {
			List<String> ids = new ArrayList<String>();
			StringBuffer conditionNames = new StringBuffer();

			for (int i = 0; i < activity.gridList.size(); i++) {
				HashMap<String, String> selectedCondition = (HashMap<String, String>) activity.gridList
						.get(i);
				ids.add(selectedCondition.get("condition"));

				// Only the last name is appended without a "+", so three names X, Y and Z become
				// "X+Y+Z".
				if (i == (activity.gridList.size() - 1)) {
					conditionNames.append(selectedCondition.get("condition_name"));
				} else {
					conditionNames.append(selectedCondition.get("condition_name") + "+");
				}
			}

			// The ids argument is the List's toString form, for example "[c1, c2]".
			activity.showTitleDialog(conditionNames.toString(), ids.toString());
		}
	}
}
