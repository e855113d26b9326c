/*
 * Close handler for VipPolicyActivity. It finishes the activity, setting result code 224 first
 * only when resultChanged is true.
 */
package com.sy.shiye.st.activity.homepage.vip;

import android.view.View;

final class VipPolicyCloseClickListener implements View.OnClickListener {

	final VipPolicyActivity activity;
	
	VipPolicyCloseClickListener(VipPolicyActivity activity){
		this.activity = activity;
	}
	
	@Override
	public final void onClick(View v) {
		if(activity.resultChanged){
			activity.setResult(224);
		}
		activity.finish();
	}

}
