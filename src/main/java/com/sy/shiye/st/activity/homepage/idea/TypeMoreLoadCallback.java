/*
 * Shows the list_data1 grid on IdeaThemeTypeMoreActivity for a reply code of "444"; any other code
 * leaves the screen unchanged.
 */
package com.sy.shiye.st.activity.homepage.idea;

import com.sy.shiye.st.util.MapHandler;

import java.util.HashMap;
import java.util.List;

final class TypeMoreLoadCallback implements MapHandler {
	final IdeaThemeTypeMoreActivity activity;

	TypeMoreLoadCallback(IdeaThemeTypeMoreActivity ctx) {
		this.activity = ctx;
	}

	@Override
	public final void handle(HashMap map) {
		if ("444".equals(map.get("errorcode"))) {
			IdeaThemeTypeMoreActivity.showGrid(this.activity, (List) map.get("list_data1"));
		}
	}
}
