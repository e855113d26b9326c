/*
 * Opens a ShareDialog3 in mode 2 when a touch on the row is released. It passes the module name, a
 * comma-joined key string, the text after "@" in moduleInfo, and the views the dialog works with.
 * An extra button is passed along only while it is visible.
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

final class ModuleDialogWithButtonTouchListener implements View.OnTouchListener {
	private final BaseActivity activity;
	private final TextView nameView;
	private final String moduleInfo;
	private final HashMap itemData;
	private final View anchorView;
	private final TextView priceView;
	private final ImageButton actionButton;
	private final ImageButton extraButton;
	
	ModuleDialogWithButtonTouchListener(final BaseActivity activity,
			final TextView nameView, final String moduleInfo,
			final HashMap itemData, final View anchorView,
			final TextView priceView, final ImageButton actionButton,
			final ImageButton extraButton) {
		this.activity = activity;
		this.nameView = nameView;
		this.moduleInfo = moduleInfo;
		this.itemData = itemData;
		this.anchorView = anchorView;
		this.priceView = priceView;
		this.actionButton = actionButton;
		this.extraButton = extraButton;
	}
	
	@Override
	public final boolean onTouch(final View v, final MotionEvent event) {
		boolean ret = false;
		if (event.getAction() == MotionEvent.ACTION_DOWN) {
			// ACTION_DOWN is consumed so that ACTION_UP is delivered. A release that
			// CommonUtils.isFastClick() flags returns false without a dialog.
			ret = true;
		} else if (event.getAction() == MotionEvent.ACTION_UP) {
			if (CommonUtils.isFastClick()) {
				return false;
			}
			// The key string is moduleInfo's part before "@", then moduleKey, then iconFlag,
			// joined by commas, so "m1@p" gives "m1,k,f". An extraButton that is INVISIBLE or GONE
			// reaches the dialog as null.
			new ShareDialog3(activity, 2, 
					nameView.getText().toString(), 
						new StringBuilder(moduleInfo.split("@")[0]).append(",").append((String)itemData.get("moduleKey")).append(",").append((String)itemData.get("iconFlag")).toString(), 
						anchorView, 
						priceView, moduleInfo.split("@")[1], actionButton, extraButton.getVisibility() == View.VISIBLE ? extraButton : null);
			ret = true;
		} else if (event.getAction() == MotionEvent.ACTION_MOVE) {
			
		} else if (event.getAction() == MotionEvent.ACTION_CANCEL) {
			
		}
		return ret;
	}
}
