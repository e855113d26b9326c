/*
 * Touch handler on a stock order control that opens a StockTradeDialog when the finger lifts. The
 * press is claimed so that the release reaches this listener, and a release that
 * CommonUtils.isFastClick flags is ignored. Both dialog modes get the same arguments: the
 * displayed name, a code string joined from codeInfo and the map, the panel, the price view, the
 * part of codeInfo after "@", and the one action button.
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

final class StockOrderTouchListener implements View.OnTouchListener
{
	private final String type;
	private final BaseActivity activity;
	private final TextView nameView;
	private final String codeInfo;
	private final HashMap itemData;
	private final View panel;
	private final TextView priceView;
	private final ImageButton actionButton;
		
	StockOrderTouchListener(final String type, final BaseActivity activity, final TextView nameView, final String codeInfo,
			final HashMap itemData, final View panel, final TextView priceView, final ImageButton actionButton)
	{
		this.type = type;
		this.activity = activity;
		this.nameView = nameView;
		this.codeInfo = codeInfo;
		this.itemData = itemData;
		this.panel = panel;
		this.priceView = priceView;
		this.actionButton = actionButton;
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
				// type is compared by equals on the literal, so "1" gives mode 1 and null or any
				// other value gives mode 2. For example, codeInfo "600000@A" with moduleKey k and
				// iconFlag f gives the code string "600000,k,f". codeInfo needs an "@", or the [1]
				// lookup throws.
				if("1".equals(type))
				{
					new StockTradeDialog(activity, 1, nameView.getText().toString(), 
							codeInfo.split("@")[0] + "," + (String)itemData.get("moduleKey") + "," + (String)itemData.get("iconFlag"), panel, priceView, codeInfo.split("@")[1], actionButton);
				}
				else
				{
					new StockTradeDialog(activity, 2, nameView.getText().toString(), 
							codeInfo.split("@")[0] + "," + (String)itemData.get("moduleKey") + "," + (String)itemData.get("iconFlag"), panel, priceView, codeInfo.split("@")[1], actionButton);
				}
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
