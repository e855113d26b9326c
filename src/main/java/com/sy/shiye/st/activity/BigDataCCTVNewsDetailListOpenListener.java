/*
 * Click handler that opens the news list activity through ActivityNav, passing the current condId
 * as "policyId" and "0" as "userAddFlag", then sets the right-slide transition. condId holds
 * whatever was stored last, for example by message 10 in the detail handler.
 */
package com.sy.shiye.st.activity;

import android.content.Intent;
import android.view.View;

import com.sy.shiye.st.R;
import com.sy.shiye.st.util.ActivityNav;

final class BigDataCCTVNewsDetailListOpenListener implements View.OnClickListener {
    final BigDataCCTVNewsDetailActivity activity;

    BigDataCCTVNewsDetailListOpenListener(BigDataCCTVNewsDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
    	ActivityNav.startActivityWithExtras(this.activity, new Intent(this.activity, BigDataCCTVNewsListActivity.class), 
    			new String[] {"policyId", "userAddFlag"}, 
    			new String[] {this.activity.condId, "0"}, false);
    	this.activity.overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_right);
    }
}
