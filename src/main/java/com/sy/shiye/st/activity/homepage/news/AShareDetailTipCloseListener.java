/*
 * Handles the close button of the tip layer by writing a preference marker and then hiding the
 * activity's top layout.
 */
package com.sy.shiye.st.activity.homepage.news;

import android.view.View;

import com.sy.shiye.st.util.SharedPrefsWriter;

/**
 * 
 * 关闭提示
 *
 */
final class AShareDetailTipCloseListener implements View.OnClickListener {

	final AShareIndexNewsDetailActivity activity;
	
	AShareDetailTipCloseListener(AShareIndexNewsDetailActivity activity){
		this.activity=activity;
	}
	
	@Override
	public final void onClick(View v) {
		// 关闭提示层
		SharedPrefsWriter.putInt(activity.getApplicationContext(), "FRIST_TIME_INFO", "FRIST_INDEX_7", 99);
		activity.topLayout.setVisibility(View.GONE);
	}
}
