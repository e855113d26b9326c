/*
 * Touch handler for a stock row that opens the stock diagnosis screen on a tap but not on a drag.
 * A press dismisses the keyboard, applies the skin's pressed background and records its Y. A move
 * of more than 50 pixels, or a cancel, marks the gesture as a drag. Only the release of an
 * unmarked gesture launches the screen with the row's code and short name.
 */
package com.sy.shiye.st.util.listeners;

import android.content.Intent;
import android.view.MotionEvent;
import android.view.View;
import com.sy.shiye.st.R;

import com.sy.shiye.st.activity.BaseActivity;
import com.sy.shiye.st.activity.homepage.diagnose.DiagnoseStockActivity;
import com.sy.shiye.st.charview.chart5.ChartUtils;
import com.sy.shiye.st.util.ActivityNav;
import com.sy.shiye.st.util.KeyBoardUtil;

import java.util.HashMap;

final class DiagnoseTouchListener implements View.OnTouchListener
{
	private final View target;
	private final BaseActivity activity;
	private final HashMap stockData;
	
	float downY;
	/**
	 * Holds 0 while the gesture still counts as a tap and -1 once it has moved too far or been
	 * cancelled; only ACTION_DOWN resets it.
	 */
	int dragState;
	
	DiagnoseTouchListener(final View target, final BaseActivity activity, final HashMap stockData)
	{
		this.target = target;
		this.activity = activity;
		this.stockData = stockData;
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
			target.setBackgroundResource(ChartUtils.getSkinDrawableId(activity, "_ipo_search_itembg_p"));
			downY = event.getY();
			dragState = 0;
		}
		else if(event.getAction() == MotionEvent.ACTION_UP)
		{
			//恢复原来的点击效果 如果用户拖动了一定距离，那么点击失效 不调用点击事件
			result = true;
			// The pressed background comes from the skin through ChartUtils, but every release
			// path restores the fixed ipo_search_itembg drawable.
			target.setBackgroundResource(R.drawable.ipo_search_itembg);
			// With dragState still 0, the diagnosis screen starts, and true is passed as the last
			// ActivityNav flag.
			if(dragState != -1)
			{
				//跳转至股票诊断页面  
				ActivityNav.startActivityWithExtras(activity, new Intent(activity,DiagnoseStockActivity.class), new String[]
				{
					"code","shortName"
				}, new String[]
				{
					(String)stockData.get("code"), (String)stockData.get("shortName")
				}, true);
			}
		}
		else if(event.getAction() == MotionEvent.ACTION_MOVE)
		{
			//检查当前滑动距离是否超出了一定范围  超出了就没有点击效果 动作也不执行
			if(Math.abs(event.getY() - downY) > 50)
			{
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
