/*
 * Looks up the platform's status_bar_height dimension and returns it in pixels, or 0 when there is
 * no such resource.
 */
package com.sy.shiye.st.util;

import android.content.Context;

public final class DisplayUtil {
	/**
	 * 状态栏高度，取不到时为0
	 */
	public static int getStatusBarHeight(Context context) {
		int resourceId = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
		return resourceId > 0 ? context.getResources().getDimensionPixelSize(resourceId) : 0;
	}
}
