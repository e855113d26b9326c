/*
 * Applies a four-colour progress scheme from colour resource ids to a SwipeRefreshLayout, then
 * turns refreshing on and straight off again, leaving it not refreshing.
 */
package com.sy.shiye.st.util;

import android.annotation.SuppressLint;
import android.support.v4.widget.SwipeRefreshLayout;

public final class SwipeRefreshHelper {
	private static final int[] REFRESH_COLORS = { 2131427807, 2131427808,
			2131427809, 2131427810 };

	@SuppressLint("ResourceAsColor")
	public static void showColorScheme(SwipeRefreshLayout layout) {
		layout.setColorSchemeResources(REFRESH_COLORS);
		layout.setRefreshing(true);
		layout.setRefreshing(false);
	}
}
