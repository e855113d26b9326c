/*
 * Click handler that saves the activity's textSize under NEWS_TXT_SIZE in the NEWS_TXT_FILE
 * preferences, then closes the screen with an in-from-bottom and out-from-top animation.
 */
package com.sy.shiye.st.activity.us;

import android.content.Context;
import android.view.View;

import com.sy.shiye.st.R;
import com.sy.shiye.st.util.SharedPrefsWriter;

final class NewsDetailSaveListener implements View.OnClickListener {
	final USNewsDetailActivity activity;

	NewsDetailSaveListener(USNewsDetailActivity usNewsCispActivity) {
		this.activity = usNewsCispActivity;
	}

	@Override
	public final void onClick(View view) {
		Context applicationcontext = activity.getApplicationContext();
		SharedPrefsWriter.putString(applicationcontext, "NEWS_TXT_FILE",
				"NEWS_TXT_SIZE", activity.textSize);
		activity.finish();
		// overridePendingTransition is called after finish so that it applies to this exit.
		activity.overridePendingTransition(R.anim.in_from_bottom,
				R.anim.out_from_top);
	}
}
