/*
 * Opens a ShareDialog3 when a finger lifts off the view, unless CommonUtils.isFastClick reports a
 * fast click. The dialog receives the title view's text, a payload built from shareInfo and
 * params, and the target view, count view and share button passed to the constructor.
 */
package com.sy.shiye.st.util.listeners;

import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import com.sy.shiye.st.activity.BaseActivity;
import com.sy.shiye.st.util.CommonUtils;
import com.sy.shiye.st.view.ShareDialog3;

import java.util.HashMap;

// 抬起时打开分享对话框，mode 为 "1" 时使用类型 1，否则使用类型 2
final class ShareTouchListener2 implements View.OnTouchListener {
	private final String mode;
	private final BaseActivity activity;
	private final TextView titleView;
	private final String shareInfo;
	/**
	 * Supplies the "moduleKey" and "iconFlag" values that are appended to the dialog payload.
	 */
	private final HashMap params;
	private final View targetView;
	private final TextView countView;
	private final ImageButton shareButton;
	
	ShareTouchListener2(String mode, BaseActivity activity,
			TextView nameView, String shareInfo, HashMap params,
			View repostView, TextView repostCountView, ImageButton shareButton) {
		this.mode = mode;
		this.activity = activity;
		this.titleView = nameView;
		this.shareInfo = shareInfo;
		this.params = params;
		this.targetView = repostView;
		this.countView = repostCountView;
		this.shareButton = shareButton;
	}

	@Override
	public final boolean onTouch(View v, MotionEvent e) {
		
		// Claiming the down event is what lets the up event arrive here. Move and cancel return
		// false and do nothing.
		if(e.getAction() == MotionEvent.ACTION_DOWN){
			return true;
		}else if(e.getAction() == MotionEvent.ACTION_UP){
			if(CommonUtils.isFastClick()){
				return false;
			}else{
				// shareInfo is split on "@". The first segment is joined with moduleKey and
				// iconFlag by commas, and the second segment is passed separately. For example,
				// "abc@xyz" with moduleKey "m" and iconFlag "1" gives "abc,m,1" and "xyz". Without
				// an "@", the [1] index throws ArrayIndexOutOfBoundsException.
				if("1".equals(mode)){
					new ShareDialog3(activity, 1, titleView.getText().toString(), shareInfo.split("@")[0]+","+params.get("moduleKey")+","+params.get("iconFlag"), targetView, countView, shareInfo.split("@")[1],shareButton);
				}else{
					new ShareDialog3(activity, 2, titleView.getText().toString(), shareInfo.split("@")[0]+","+params.get("moduleKey")+","+params.get("iconFlag"), targetView, countView, shareInfo.split("@")[1],shareButton);
				}
				return true;
			}
		}else if(e.getAction() == MotionEvent.ACTION_MOVE){
			return false;
		}else if(e.getAction() == MotionEvent.ACTION_CANCEL){
			return false;
		}
		return false;
	}
	
}
