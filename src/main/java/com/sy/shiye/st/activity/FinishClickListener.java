/*
 * Click handler that finishes the CompleteUserInfoForWxActivity with the default transition, since
 * no animation override follows.
 */
package com.sy.shiye.st.activity;

import android.view.View;

final class FinishClickListener
    implements android.view.View.OnClickListener
{
	final CompleteUserInfoForWxActivity activity;

	FinishClickListener(CompleteUserInfoForWxActivity completeuserinfoforwxactivity)
	{
		activity = completeuserinfoforwxactivity;
	}

	@Override
	public final void onClick(View view)
	{
		activity.finish();
	}
}
