package com.sy.shiye.st.util.listeners;

import android.content.Intent;
import android.view.MotionEvent;
import android.view.View;

import com.sy.shiye.st.activity.BaseActivity;
import com.sy.shiye.st.activity.StockHelpBookActivity;
import com.sy.shiye.st.util.ActivityNav;
import com.sy.shiye.st.util.CommonUtils;

import java.util.HashMap;

/**
 * Opens StockHelpBookActivity with the item's helpUrl when a tap is released.
 */
final class HelpBookTouchListener implements View.OnTouchListener
{
	private final BaseActivity activity;
	private final HashMap data;
	
	HelpBookTouchListener(final BaseActivity activity, final HashMap data)
	{
		this.activity = activity;
		this.data = data;
	}
	
	@Override
	public final boolean onTouch(View v, MotionEvent event)
	{
		boolean result = false;
		// DOWN must return true, or UP never arrives and the page never opens.
		if(event.getAction() == MotionEvent.ACTION_DOWN)
		{
			result = true;
		}
		else if(event.getAction() == MotionEvent.ACTION_UP)
		{
			//防止快速点击
			if(CommonUtils.isFastClick())
			{
				result = false;
			}
			else
			{
				// 跳转URL
				ActivityNav.startActivityWithExtras(activity, new Intent(activity, StockHelpBookActivity.class), new String[]{"url"}, new String[]{(String)data.get("helpUrl")}, false);
				result = true;
			}
		}
		else if(event.getAction() == MotionEvent.ACTION_MOVE)
		{
		}
		else if(event.getAction() == MotionEvent.ACTION_CANCEL)
		{
		}
		return result;
	}
}
