/*
 * Handles touches on a stock row. ACTION_DOWN hides the keyboard, shows a pressed skin background
 * and records the start height; ACTION_UP restores the normal background and, unless the gesture
 * was voided, sends the stock's orgid, code and short name to the handler as message 3. downY and
 * moveState carry state between the events of one gesture and are reset on each ACTION_DOWN.
 */
package com.sy.shiye.st.util.listeners;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.MotionEvent;
import android.view.View;

import com.sy.shiye.st.R;
import com.sy.shiye.st.activity.BaseActivity;
import com.sy.shiye.st.charview.chart5.ChartUtils;
import com.sy.shiye.st.util.KeyBoardForAddStockDialogUtil;

import java.util.HashMap;

final class StockSearchTouchListener implements View.OnTouchListener
{
	float downY;
	/**
	 * 0 while the tap is still valid; -1 once a large move or a cancel has voided it, and it stays
	 * -1 until the next ACTION_DOWN even if the finger comes back.
	 */
	int moveState = 0;
	private final View itemView;
	private final BaseActivity activity;
	private final HashMap stockInfo;
	private final Handler handler;

	StockSearchTouchListener(View view,
			BaseActivity activity, HashMap stockInfo,
			Handler handler)
	{
		this.itemView = view;
		this.activity = activity;
		this.stockInfo = stockInfo;
		this.handler = handler;
	}

	@Override
	public final boolean onTouch(View view, MotionEvent event)
	{
		if (event.getAction() == MotionEvent.ACTION_DOWN)
		{
			KeyBoardForAddStockDialogUtil.dismissKeyboard();
			this.itemView.setBackgroundResource(ChartUtils.getSkinDrawableId(
					this.activity, "_ipo_search_itembg_p"));
			this.downY = event.getY();
			this.moveState = 0;
			return true;
		}
		else if (event.getAction() == MotionEvent.ACTION_UP)
		{
			this.itemView.setBackgroundResource(R.drawable.no_background_ipo_normal);
			if (this.moveState != -1)
			{
				Message msg = new Message();
				Bundle data = new Bundle();
				data.putString("orgid", (String) this.stockInfo.get("orgid"));
				data.putString("code", (String) this.stockInfo.get("code"));
				// The name sent to the handler is read from the shortName key, not name.
				data.putString("name", (String) this.stockInfo.get("shortName"));
				msg.setData(data);
				msg.what = 3;
				this.handler.sendMessage(msg);
			}
			return true;
		}
		else if (event.getAction() == MotionEvent.ACTION_MOVE)
			// a vertical move of more than 50px cancels the selection
			if ((event.getY() - this.downY > 50.0F)
					|| (event.getY() - this.downY < -50.0F))
			{
				this.itemView
						.setBackgroundResource(R.drawable.no_background_ipo_normal);
				this.moveState = -1;
			}
			else
			{
				// A move within 50 px either way is claimed, e.g. down at y 100 and move to y 140;
				// a move to y 160 voids the tap and falls through to false.
				return true;
			}
		else if (event.getAction() == MotionEvent.ACTION_CANCEL)
		{
			this.itemView.setBackgroundResource(R.drawable.no_background_ipo_normal);
			// Marking the gesture void here means no message is sent for it.
			this.moveState = -1;
		}
		return false;
	}
}
