/*
 * Closes the held InsureDetailActivity when the bound view is clicked.
 */
package com.sy.shiye.st.activity.cptype;

import android.view.View;

final class InsureFinishClickListener implements View.OnClickListener{
	InsureFinishClickListener(InsureDetailActivity activity){
		this.activity = activity;
	}
	
	final InsureDetailActivity activity;

	@Override
	public final void onClick(final View view) {
	  activity.finish();
	}
}
