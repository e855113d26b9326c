/*
 * Hides the industry screen's letter overlay; GONE also frees the space it took in layout.
 */
package com.sy.shiye.st.activity.sns;

import android.view.View;

final class HideTipRunnable implements Runnable {

	final SNSChatingIndustryActivity activity; 
	
	HideTipRunnable(SNSChatingIndustryActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void run() {
		activity.letterOverlay.setVisibility(View.GONE);
	}

}
