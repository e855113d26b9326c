/*
 * Back button of the per-stock diagnosis screen: finishes it with a slide animation and sets no
 * result.
 */
package com.sy.shiye.st.activity.homepage.diagnose;

import android.view.View;

import com.sy.shiye.st.R;

final class DiagnoseStockBackListener implements View.OnClickListener{
final DiagnoseStockActivity activity;

	DiagnoseStockBackListener(DiagnoseStockActivity activity){
		this.activity=activity;
	}

	@Override
	public final void onClick(View v) {
		activity.finish();
		activity.overridePendingTransition(R.anim.right_in,R.anim.left_out);
	}
}
