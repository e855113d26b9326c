/*
 * Click handler that starts IndustryActivity from the view's context through
 * ActivityNav.startActivity, passing false as the last argument.
 */
package com.sy.shiye.st.view.myattentionview;

import android.content.Intent;
import android.view.View;

import com.sy.shiye.st.activity.IndustryActivity;
import com.sy.shiye.st.util.ActivityNav;

final class AttentionIndustryClick implements View.OnClickListener {

	private final AttentionIdeaView view;
	
	AttentionIndustryClick(AttentionIdeaView view) {
		this.view=view;
	}

	@Override
	public void onClick(View v) {
		ActivityNav.startActivity(view.mContext, new Intent(view.mContext, IndustryActivity.class), false);
	}

}
