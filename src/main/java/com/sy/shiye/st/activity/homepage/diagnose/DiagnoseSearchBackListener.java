/*
 * Back button for the diagnosis entry screen: closes it with a slide animation, passing result
 * code 224 upward when needRefresh was set.
 */
package com.sy.shiye.st.activity.homepage.diagnose;

import android.view.View;

import com.sy.shiye.st.R;

final class DiagnoseSearchBackListener implements View.OnClickListener{
	final DiagnoseSearchActivity activity;

	DiagnoseSearchBackListener(DiagnoseSearchActivity activity){
		this.activity=activity;
	}

	@Override
	public final void onClick(View v) {
		if(activity.needRefresh){
			activity.setResult(224);
		}
		activity.finish();
		activity.overridePendingTransition(R.anim.right_in,R.anim.left_out);
	}
}
