/*
 * On a press down, hides the activity's side tab bar and resets the title's right-hand icon to
 * stairs_jt_dwonicon3.
 */
package com.sy.shiye.st.activity.sns;

import android.graphics.drawable.Drawable;
import android.view.MotionEvent;
import android.view.View;
import com.sy.shiye.st.R;

final class SnsMainPanelBTouchListener implements View.OnTouchListener {
	final SNSMainActivity	activity;

	SnsMainPanelBTouchListener(SNSMainActivity activity) {
		this.activity = activity;
	}

	@Override
	public final boolean onTouch(View view, MotionEvent event) {
		if (event.getAction() == MotionEvent.ACTION_DOWN) {
			this.activity.sideTabBar.setVisibility(View.GONE);
			Drawable drawable = this.activity.getResources().getDrawable(
					R.drawable.stairs_jt_dwonicon3);
			// setCompoundDrawables draws nothing without bounds, so the drawable is sized to its
			// minimum width and height first.
			drawable.setBounds(0, 0, drawable.getMinimumWidth(),
					drawable.getMinimumHeight());
			this.activity.titleView.setCompoundDrawables(null, null, drawable,
					null);
			// Only the down action is consumed. Every other action returns false.
			return true;
		} else
			return false;
	}
}
