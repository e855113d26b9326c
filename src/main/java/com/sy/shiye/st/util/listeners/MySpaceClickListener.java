/*
 * Click handler that opens the SNS room space screen with "index" fixed at "0", passing the given
 * user id and the map's stock code and name as they are at click time.
 */
package com.sy.shiye.st.util.listeners;

import android.content.Intent;
import android.view.View;

import com.sy.shiye.st.activity.BaseActivity;
import com.sy.shiye.st.activity.sns.roomman.SNSRoomMySpaceActivity;
import com.sy.shiye.st.util.ActivityNav;

import java.util.HashMap;

final class MySpaceClickListener implements View.OnClickListener
{
	private final BaseActivity activity;
	private final String userId;
	private final HashMap stockData;
	
	/**
	 * userId is passed through as given, and stockData is expected to hold "stockCode" and
	 * "stockName"; a missing key yields null for that value.
	 */
	MySpaceClickListener(final BaseActivity activity, final String userId, final HashMap stockData)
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
			"0",userId,(String)stockData.get("stockCode"),(String)stockData.get("stockName")
				}, false);
	}
}
