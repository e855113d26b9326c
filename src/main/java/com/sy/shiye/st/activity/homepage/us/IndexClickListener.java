/*
 * Opens UsStockThreeTypeActivity from one of the three header buttons of USStockActivity. The
 * button's position chooses the title and conceptType extras it sends.
 */
package com.sy.shiye.st.activity.homepage.us;

import android.content.Intent;
import android.view.View;

import com.sy.shiye.st.R;
import com.sy.shiye.st.util.ActivityNav;

final class IndexClickListener implements View.OnClickListener {
final USStockActivity activity;
private final int index;

	IndexClickListener(final USStockActivity activity, final int index) {
		this.activity = activity;
		this.index = index;
	}

	@Override
	public final void onClick(final View v) {
		// index is the loop position 0–2 given in USStockActivity.initComponets. Case 0 sends
		// conceptType "1", case 1 sends "2" and case 2 sends "3", so conceptType is index + 1; any
		// other index does nothing.
		switch (index) {
		case 0:
			ActivityNav.startActivityWithExtras(activity, new Intent(activity,
					UsStockThreeTypeActivity.class), new String[] { "title", "conceptType" },
					new String[] { "顶尖股", "1" }, false);
			activity.overridePendingTransition(R.anim.fade, R.anim.hold);
			break;
		case 1:
			ActivityNav.startActivityWithExtras(activity, new Intent(activity,
					UsStockThreeTypeActivity.class), new String[] { "title", "conceptType" },
					new String[] { "科技股", "2" }, false);
			activity.overridePendingTransition(R.anim.fade, R.anim.hold);
			break;
		case 2:
			ActivityNav.startActivityWithExtras(activity, new Intent(activity,
					UsStockThreeTypeActivity.class), new String[] { "title", "conceptType" },
					new String[] { "中概股", "3" }, false);
			activity.overridePendingTransition(R.anim.fade, R.anim.hold);
			break;
		default:
			break;
		}
	}
}
