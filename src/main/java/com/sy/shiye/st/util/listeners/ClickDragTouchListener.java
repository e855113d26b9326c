/*
 * Touch handler that turns a tap on a search result row into a Handler message but ignores drags.
 * A press highlights the row and records its Y. A move of more than 50 pixels, or a cancel, marks
 * the gesture as a drag. Only the release of an unmarked gesture sends message 1 with the row's
 * code and short name.
 */
package com.sy.shiye.st.util.listeners;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.MotionEvent;
import android.view.View;

import com.sy.shiye.st.R;
import com.sy.shiye.st.util.KeyBoardUtil;

import java.util.HashMap;

final class ClickDragTouchListener implements View.OnTouchListener
{
	private final View target;
	private final HashMap itemData;
	private final Handler handler;
	
	float downY;
	/**
	 * Only a press resets this field to 0, so once a gesture is marked -1, drifting back within 50
	 * px does not restore the click.
	 */
	int dragState; //0 点击有效; -1点击事件要失效
	
	ClickDragTouchListener(final View target, final HashMap itemData, final Handler handler)
	{
		this.target = target;
		this.itemData = itemData;
		this.handler = handler;
		dragState = 0;
	}
	
	@Override
	public final boolean onTouch(View v, MotionEvent event)
	{
		boolean result = false;
		if(event.getAction() == MotionEvent.ACTION_DOWN)
		{
			//进行点击动画 隐藏键盘
			result = true;
			KeyBoardUtil.dismissKeyboard();
			target.setBackgroundResource(R.drawable.ipo_search_itembg_p);
			downY = event.getY();
			dragState = 0;
		}
		else if(event.getAction() == MotionEvent.ACTION_UP)
		{
			//恢复原来的点击效果 如果用户拖动了一定距离，那么点击失效 不调用点击事件
			result = true;
			target.setBackgroundResource(R.drawable.ipo_search_itembg);
			if(dragState != -1)
			{
				//进行点击事件 调用点击的那只股票的情况
				Message msg = Message.obtain();
				Bundle bundle = new Bundle();
				bundle.putString("code", (String)itemData.get("code"));
				bundle.putString("name", (String)itemData.get("shortName"));
				msg.setData(bundle);
				msg.what = 1;
				handler.sendMessage(msg);
			}
		}
		else if(event.getAction() == MotionEvent.ACTION_MOVE)
		{
			//检查当前滑动距离是否超出了一定范围  超出了就没有点击效果 动作也不执行
			if(Math.abs(event.getY()- downY) > 50)
			{
				// Example: a press at y=100 and a move to y=160 gives 60 > 50, so the highlight
				// clears and the click is cancelled; a move to y=140 gives 40 and keeps it.
				result = false;
				target.setBackgroundResource(R.drawable.ipo_search_itembg);
				dragState = -1;
			}
			else
			{
				result = true;
			}
		}
		else if(event.getAction() == MotionEvent.ACTION_CANCEL)
		{
			//恢复原来的点击效果
			result = false;
			target.setBackgroundResource(R.drawable.ipo_search_itembg);
			dragState = -1;
		}
		return result;
	}
}
