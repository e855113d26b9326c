/*
 * Opens a ShareDialog3 when a touch on the module row is released, using dialog mode 1 when
 * moduleType is "1" and mode 2 otherwise. The dialog receives the displayed name, a comma-joined
 * string of the module prefix, moduleKey and iconFlag, and the text after "@" in moduleInfo. It
 * also receives the anchor, price and button views.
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

final class ModuleDialogTouchListener9 implements View.OnTouchListener {
	private final String moduleType;
	private final BaseActivity activity;
	private final TextView nameView;
	private final String moduleInfo;
	private final HashMap itemData;
	private final View anchorView;
	private final TextView priceView;
	private final ImageButton actionButton;
	
	ModuleDialogTouchListener9(final String moduleType,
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
		// Consuming ACTION_DOWN keeps the gesture coming to this listener so the dialog can open
		// on ACTION_UP.
		if (event.getAction() == MotionEvent.ACTION_DOWN) {
			ret = true;
		} else if (event.getAction() == MotionEvent.ACTION_UP) {
			// A release that CommonUtils.isFastClick() flags returns false and opens nothing.
			if (CommonUtils.isFastClick()) {
				return false;
			}
			// Because the literal comes first, a null moduleType selects mode 2 rather than
			// throwing.
			if ("1".equals(moduleType)) {
				new ShareDialog3(activity, 1, 
						nameView.getText().toString(), 
							new StringBuilder(moduleInfo.split("@")[0]).append(",").append((String)itemData.get("moduleKey")).append(",").append((String)itemData.get("iconFlag")).toString(), 
							anchorView, 
							priceView, moduleInfo.split("@")[1], actionButton);
			} else {
				// For example, moduleInfo "m1@p" with moduleKey "k" and iconFlag "f" gives the key
				// string "m1,k,f" and the separate value "p". A moduleInfo without "@" throws at
				// index 1.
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
