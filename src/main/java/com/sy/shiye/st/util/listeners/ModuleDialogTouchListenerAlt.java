/*
 * Shows a ShareDialog3 for a module row when the touch is released. A moduleType of "1" selects
 * dialog mode 1, and any other value selects mode 2. The dialog receives the row name, a key
 * string joining the part of moduleInfo before "@" with moduleKey and iconFlag, and the part after
 * "@". It also receives the anchor, price and action button views.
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

final class ModuleDialogTouchListenerAlt implements View.OnTouchListener {
	private final String moduleType;
	private final BaseActivity activity;
	private final TextView nameView;
	private final String moduleInfo;
	private final HashMap itemData;
	private final View anchorView;
	private final TextView priceView;
	private final ImageButton actionButton;
	
	ModuleDialogTouchListenerAlt(final String moduleType,
			final BaseActivity activity, final TextView nameView,
			final String moduleInfo, final HashMap itemData, 
			final View anchorView,
			final TextView priceView, final ImageButton actionButton) {
		this.moduleType = moduleType;
		this.activity = activity;
		this.nameView = nameView;
		this.moduleInfo = moduleInfo;
		this.itemData = itemData;
		this.anchorView = anchorView;
		this.priceView = priceView;
		this.actionButton = actionButton;
	}
	
	@Override
	public final boolean onTouch(final View v, final MotionEvent event) {
		boolean ret = false;
		// ACTION_DOWN is consumed so the view keeps receiving the gesture up to ACTION_UP. Move
		// and cancel return false.
		if (event.getAction() == MotionEvent.ACTION_DOWN) {
			ret = true;
		} else if (event.getAction() == MotionEvent.ACTION_UP) {
			// A release that CommonUtils.isFastClick() reports as too quick returns false without
			// building a dialog.
			if (CommonUtils.isFastClick()) {
				return false;
			}
			// A null moduleType does not throw here and takes the mode 2 branch.
			if ("1".equals(moduleType)) {
				new ShareDialog3(activity, 1, 
						nameView.getText().toString(), 
							new StringBuilder(moduleInfo.split("@")[0]).append(",").append((String)itemData.get("moduleKey")).append(",").append((String)itemData.get("iconFlag")).toString(), 
							anchorView, 
							priceView, moduleInfo.split("@")[1], actionButton);
			} else {
				// The key string for "m1@p" with moduleKey "k" and iconFlag "f" is "m1,k,f", and
				// "p" is the separate argument. A null map value is appended as the text "null".
				new ShareDialog3(activity, 2, 
						nameView.getText().toString(), 
							new StringBuilder(moduleInfo.split("@")[0]).append(",").append((String)itemData.get("moduleKey")).append(",").append((String)itemData.get("iconFlag")).toString(), 
							anchorView, 
							priceView, moduleInfo.split("@")[1], actionButton);
			}
			ret = true;
		} else if (event.getAction() == MotionEvent.ACTION_MOVE) {
			
		} else if (event.getAction() == MotionEvent.ACTION_CANCEL) {
			
		}
		return ret;
	}
}
