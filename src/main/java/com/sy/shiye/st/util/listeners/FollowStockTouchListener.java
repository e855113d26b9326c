/*
 * Turns a list row into a tap target that opens a stock screen. A down press highlights the row
 * and records its Y position. A vertical drift of more than 50 pixels, or a cancel, removes the
 * highlight and voids the gesture. A release on a gesture that is still valid writes the row's
 * code, orgid, name, type and trade into the "STOCK_INFO" preferences, then starts the screen
 * chosen by stockType. The state field links these events, so a release navigates only when no
 * earlier event in the same gesture set it to -1.
 */
package com.sy.shiye.st.util.listeners;

import android.content.Intent;
import android.view.MotionEvent;
import android.view.View;

import com.sy.shiye.st.R;
import com.sy.shiye.st.activity.BaseActivity;
import com.sy.shiye.st.activity.MainActivity;
import com.sy.shiye.st.activity.money.MoneyCurrencyActivity;
import com.sy.shiye.st.activity.nonmoney.NonMoneyCurrencyActivity;
import com.sy.shiye.st.activity.us.USMainActivity;
import com.sy.shiye.st.util.ActivityNav;
import com.sy.shiye.st.util.KeyBoardUtil;
import com.sy.shiye.st.util.SharedPrefsWriter;

import java.util.HashMap;

final class FollowStockTouchListener implements View.OnTouchListener{
	private final View touchView;
	private final BaseActivity activity;
	/**
	 * Row data read by key on release. Each value is cast to String, so a non-String value under
	 * any of the five keys throws ClassCastException.
	 */
	private final HashMap params;
	// -1 表示已滑动或取消，抬起时不再跳转
	int state;
	/**
	 * Y of the last ACTION_DOWN in the view's coordinates, used as the reference for the drift
	 * check on every move.
	 */
	float downY;

	FollowStockTouchListener(View touchView, BaseActivity activity,
			HashMap params) {
		super();
		this.touchView = touchView;
		this.activity = activity;
		this.params = params;
		this.state = 0;
	}

	@Override
	public final boolean onTouch(View v, MotionEvent e) {
		// Returning true on down claims the gesture, so the later move, up and cancel events reach
		// this listener. Resetting state here keeps a previously voided gesture from blocking this
		// one.
		if(e.getAction()==MotionEvent.ACTION_DOWN){
			KeyBoardUtil.dismissKeyboard();
			touchView.setBackgroundResource(R.drawable.session_item_selected);
			downY = e.getY();
			state = 0;
			return true;
		}else if(e.getAction()==MotionEvent.ACTION_UP){
			touchView.setBackgroundResource(R.drawable.session_item);
			// The preferences are written before the screen starts, so the new screen can read the
			// selected stock from "STOCK_INFO".
			if(state != -1){
				SharedPrefsWriter.putString(activity.getApplicationContext(), "STOCK_INFO", "STOCK_CODE", (String)params.get("code"));
				SharedPrefsWriter.putString(activity.getApplicationContext(), "STOCK_INFO", "STOCK_ORGID", (String)params.get("orgid"));
				SharedPrefsWriter.putString(activity.getApplicationContext(), "STOCK_INFO", "STOCK_NAME", (String)params.get("shortName"));
				SharedPrefsWriter.putString(activity.getApplicationContext(), "STOCK_INFO", "STOCK_TYPE", (String)params.get("stockType"));
				SharedPrefsWriter.putString(activity.getApplicationContext(), "STOCK_INFO", "STOCK_TRADE", (String)params.get("tradeName"));
				// stockType "5", "6" and "10" each open their own screen. Any other value,
				// including a missing one, falls through to MainActivity.
				if ("5".equals(params.get("stockType"))) {
					ActivityNav.startActivity(activity, new Intent(activity,
                            MoneyCurrencyActivity.class), true);
				}else if("6".equals(params.get("stockType"))){
					ActivityNav.startActivity(activity, new Intent(activity,
                            NonMoneyCurrencyActivity.class), true);
				}else if("10".equals(params.get("stockType"))){
					ActivityNav.startActivity(activity, new Intent(activity,
                            USMainActivity.class), true);
				}
				else {
					ActivityNav.startActivity(activity, new Intent(activity,
															MainActivity.class), true);
				}
				// The animation call comes right after the start call so that it replaces the
				// default transition of that start.
				activity.overridePendingTransition(R.anim.slide_in_from_right_anim, R.anim.slide_out_to_left_anim);// 启动界面动画效果
			}
			return true;
		}else if(e.getAction()==MotionEvent.ACTION_MOVE){
			float currentY = e.getY();
			// Example: down at Y=100 and a move to Y=151 differ by 51, which exceeds 50, so the
			// row is unhighlighted and the release will not navigate. A move to Y=150 keeps the
			// gesture valid.
			if(Math.abs(currentY-downY)>50){
				touchView.setBackgroundResource(R.drawable.session_item);
				state=-1;
				return false;
			}
			return true;
		}else if(e.getAction()==MotionEvent.ACTION_CANCEL){
			// A cancel, such as a parent taking over the touch, clears the highlight and voids the
			// gesture like a long drift does.
			touchView.setBackgroundResource(R.drawable.session_item);
			state=-1;
			return false;
		}
		return false;
	}
}
