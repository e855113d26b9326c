/*
 * Touch handler for an order button that opens a StockTradeDialog in mode 2 when the finger lifts.
 * The press is claimed so that the release arrives, and a release that CommonUtils.isFastClick
 * flags is ignored. The dialog gets the displayed name, a code string built from codeInfo and the
 * map, the panel, the price view and the buy button. The sell button is passed only while it is
 * visible, otherwise null.
 */
package com.sy.shiye.st.util.listeners;

import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import com.sy.shiye.st.activity.BaseActivity;
import com.sy.shiye.st.util.CommonUtils;
import com.sy.shiye.st.view.StockTradeDialog;

import java.util.HashMap;

final class StockOrderButtonTouchListener implements View.OnTouchListener
{
	private final BaseActivity activity;
	private final TextView nameView;
	/**
	 * Expected as "part@part": for "600000@X" with moduleKey k and iconFlag f, the dialog gets
	 * "600000,k,f" and "X". A value without "@" makes the [1] lookup throw.
	 */
	private final String codeInfo;
	private final HashMap stockData;
	private final View panel;
	private final TextView priceView;
	private final ImageButton buyButton;
	private final ImageButton sellButton;
	
	StockOrderButtonTouchListener(final BaseActivity activity, final TextView nameView, final String codeInfo, final HashMap stockData,
			final View panel, final TextView priceView, final ImageButton buyButton, final ImageButton sellButton)
	{
		this.activity = activity;
		this.nameView = nameView;
		this.codeInfo = codeInfo;
		this.stockData = stockData;
		this.panel = panel;
		this.priceView = priceView;
		this.buyButton = buyButton;
		this.sellButton = sellButton;
	}
	
	@Override
	public final boolean onTouch(View v, MotionEvent event)
	{
		boolean result = false;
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
				result = true;
				new StockTradeDialog(activity, 2, nameView.getText().toString(), 
						codeInfo.split("@")[0] + "," + (String)stockData.get("moduleKey") + "," + (String)stockData.get("iconFlag"), 
						panel, priceView, codeInfo.split("@")[1], buyButton, sellButton.getVisibility() == View.VISIBLE ? sellButton : null);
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
