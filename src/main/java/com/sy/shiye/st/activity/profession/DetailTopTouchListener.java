/*
 * Slides out the detail view of ProfessionDataDetailActivity when a finger goes down above the
 * detail layout's top edge.
 */
package com.sy.shiye.st.activity.profession;

import android.view.MotionEvent;
import android.view.View;

final class DetailTopTouchListener implements android.view.View.OnTouchListener {
	final ProfessionDataDetailActivity activity;

	DetailTopTouchListener(ProfessionDataDetailActivity activity) {
		this.activity = activity;
	}

	public final boolean onTouch(View view, MotionEvent event) {
		boolean flag = false;
		if (event.getAction() == MotionEvent.ACTION_DOWN
				&& event.getY() < (float) activity.detailLayout.getTop())
			activity.slideOutDetail();
		// flag stays false, so the down event is not consumed and the touched view's own
		// onTouchEvent still runs after the slide-out starts.
		return flag;
	}
}
