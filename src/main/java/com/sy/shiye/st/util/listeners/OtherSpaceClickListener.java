/*
 * Click handler that opens the same SNS room space screen as MySpaceClickListener but with "index"
 * set to "1", forwarding the user id and the map's stock code and name.
 */
package com.sy.shiye.st.util.listeners;

import android.content.Intent;
import android.view.View;

import com.sy.shiye.st.activity.BaseActivity;
import com.sy.shiye.st.activity.sns.roomman.SNSRoomMySpaceActivity;
import com.sy.shiye.st.util.ActivityNav;

import java.util.HashMap;

final class OtherSpaceClickListener implements View.OnClickListener
{
	private final BaseActivity activity;
	private final String userId;
	private final HashMap stockData;
	
	/**
	 * The map is read only at click time, so entries changed after construction are the ones that
	 * get sent.
	 */
	OtherSpaceClickListener(final BaseActivity activity, final String userId, final HashMap stockData)
	{
		this.activity = activity;
		this.userId = userId;
		this.stockData = stockData;
	}
	
	@Override
	public final void onClick(View v)
	{
		ActivityNav.startActivityWithExtras(activity, new Intent(activity, SNSRoomMySpaceActivity.class), 
				new String[]
				{
			"index", "userId", "stockCode", "stockName"
				}, new String[]
				{
			"1", userId, (String)stockData.get("stockCode"),(String)stockData.get("stockName")
				}, false);
	}
}
