/*
 * Closes the low-rise screen on click and then applies the set_left and set_right animations as
 * its exit transition.
 */
package com.sy.shiye.st.activity.leftmenufunction;

import android.view.View;

import com.sy.shiye.st.R;

final class LowRiseBackListener implements View.OnClickListener {
    final LowRiseActivity activity;
    LowRiseBackListener(LowRiseActivity lowriseactivity) {
        activity=lowriseactivity;
    }
		@Override
		public void onClick(View v) {
			activity.finish();
			activity.overridePendingTransition(R.anim.set_left, R.anim.set_right);
		}
	}
