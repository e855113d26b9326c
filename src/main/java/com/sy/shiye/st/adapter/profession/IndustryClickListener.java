/*
 * Opens IndustryActivity with the extra SKIP_FLAG set to SKIP_TO_PROFESSION, then applies the
 * right-in, left-out slide on the adapter's activity.
 */
package com.sy.shiye.st.adapter.profession;

import android.content.Intent;
import android.view.View;

import com.sy.shiye.st.R;
import com.sy.shiye.st.activity.IndustryActivity;
import com.sy.shiye.st.util.ActivityNav;

final class IndustryClickListener implements View.OnClickListener {
	
	final IdeaRightMenuListviewAdapter2 adapter;
	

	IndustryClickListener(IdeaRightMenuListviewAdapter2 adt) {
		adapter = adt;
		
	}

	@Override
	public void onClick(View v) {
		ActivityNav.startActivityWithExtras(adapter.context, new Intent(adapter.context, IndustryActivity.class), 	
				new String[] { "SKIP_FLAG" },
				new String[] { "SKIP_TO_PROFESSION" }, false);
		
		// This call follows the start so that the slide applies to the screen just launched.
		adapter.context.overridePendingTransition(R.anim.right_in, R.anim.left_out);
	}

}
