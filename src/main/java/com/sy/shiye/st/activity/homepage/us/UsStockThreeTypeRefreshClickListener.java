/*
 * A click reloads the activity's data through loadData with the flags false and true.
 */
package com.sy.shiye.st.activity.homepage.us;

import android.view.View;

final class UsStockThreeTypeRefreshClickListener implements View.OnClickListener {

	 final UsStockThreeTypeActivity activity;

	    UsStockThreeTypeRefreshClickListener(UsStockThreeTypeActivity usstockthreetypeactivity) {
	        activity = usstockthreetypeactivity;
	    }

	    @Override
	    public void onClick(View view) {
	        // This uses the opposite flags from the swipe refresh listener, which passes true and
	        // false.
	        activity.loadData(false, true);
	    }
}
