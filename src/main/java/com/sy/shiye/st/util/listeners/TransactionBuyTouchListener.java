/*
 * Touch handler on a buy button that shows the skin's pressed colour while held. On release it
 * posts message 0 to a Handler with the good's id, price and name and the buy type. The press is
 * claimed so that the release arrives. The normal colour is restored before the fast-click check,
 * so a rapid tap that gets ignored still ends unpressed.
 */
package com.sy.shiye.st.util.listeners;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import com.sy.shiye.st.activity.BaseActivity;
import com.sy.shiye.st.charview.chart5.ChartUtils;
import com.sy.shiye.st.util.CommonUtils;

import java.util.HashMap;

final class TransactionBuyTouchListener implements View.OnTouchListener
{
	private final TextView button;
	private final BaseActivity activity;
	private final HashMap goodData;
	private final String buyType;
	private final Handler handler;
	
	TransactionBuyTouchListener(final TextView button, final BaseActivity activity, final HashMap goodData, final String buyType, final Handler handler)
	{
		this.button = button;
		this.activity = activity;
		this.goodData = goodData;
		this.buyType = buyType;
		this.handler = handler;
	}
	
	@Override
	public final boolean onTouch(View v, MotionEvent event)
	{
		boolean result = false;
		if(event.getAction() == MotionEvent.ACTION_DOWN)
		{
			result = true;
			button.setBackgroundColor(ChartUtils.getSkinColorId(activity, "_transaction_buy_p"));
		}
		else if(event.getAction() == MotionEvent.ACTION_UP)
		{
			result = true;
			button.setBackgroundColor(ChartUtils.getSkinColorId(activity, "_transaction_buy"));
			if(CommonUtils.isFastClick())
			{
				result = false;
			}
			else
			{
				Message msg = Message.obtain();
				Bundle bundle = new Bundle();
				// The map's "id" and "goodPrice" become "gid" and "totalPrice" in the Bundle, and
				// "goodName" keeps its key.
				bundle.putString("gid", (String)goodData.get("id"));
				bundle.putString("totalPrice",(String)goodData.get("goodPrice"));
				bundle.putString("goodName", (String)goodData.get("goodName"));
				bundle.putString("buyType", buyType);
				msg.setData(bundle);
				msg.what = 0;
				handler.sendMessage(msg);
			}
		}
		else if(event.getAction() == MotionEvent.ACTION_MOVE)
		{
			// Moves only re-apply the pressed colour, with no distance check, so any release that
			// is not a fast click posts the message however far the finger travelled.
			button.setBackgroundColor(ChartUtils.getSkinColorId(activity, "_transaction_buy_p"));
		}
		else if(event.getAction() == MotionEvent.ACTION_CANCEL)
		{
			button.setBackgroundColor(ChartUtils.getSkinColorId(activity, "_transaction_buy"));
		}
		return result;
	}
}
