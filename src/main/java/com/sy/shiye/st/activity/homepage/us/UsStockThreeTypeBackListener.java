/*
 * Closes the activity on click and applies its exit transition animations.
 */
package com.sy.shiye.st.activity.homepage.us;

import android.view.View;

final class UsStockThreeTypeBackListener implements View.OnClickListener {

	  final UsStockThreeTypeActivity activity;

	    UsStockThreeTypeBackListener(UsStockThreeTypeActivity activity) {
	        this.activity = activity;
	    }

	    @Override
	    public void onClick(View view) {
	        activity.finish();
	        // overridePendingTransition must follow finish to set this exit's animations.
	        activity.overridePendingTransition(2130968580, 2130968586);
	    }
	}
