/*
 * Opens a ShareDialog3 in mode 2 as soon as the finger touches down. The dialog is built from the
 * module name text, a comma-joined key string, and the price view and action button handed over
 * with it.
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

final class ModuleDialogDownTouchListener implements View.OnTouchListener {
	private final BaseActivity activity;
	private final TextView nameView;
	private final String moduleInfo;
	private final HashMap itemData;
	private final View anchorView;
	private final TextView priceView;
	private final ImageButton actionButton;

	ModuleDialogDownTouchListener(final BaseActivity activity,
			final TextView nameView, final String moduleInfo,
			final HashMap itemData, final View anchorView,
			final TextView priceView, final ImageButton actionButton) {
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
		if (event.getAction() == MotionEvent.ACTION_DOWN) {
			// When CommonUtils.isFastClick() reports true, false is returned. No dialog opens and
			// the rest of this gesture is not handled here.
			if (CommonUtils.isFastClick()) {
				return false;
			}
			// The third argument joins the part of moduleInfo before "@" with moduleKey and
			// iconFlag. For example, "m1@p" with values "k" and "f" gives "m1,k,f", and "p" is
			// passed separately. A missing map value is appended as "null".
			new ShareDialog3(activity, 2, 
					nameView.getText().toString(), 
					new StringBuilder(moduleInfo.split("@")[0]).append(",").append((String)itemData.get("moduleKey")).append(",").append((String)itemData.get("iconFlag")).toString(), 
					anchorView, priceView, moduleInfo.split("@")[1], actionButton);
			return true;
		} else if (event.getAction() == MotionEvent.ACTION_UP) {
			// Release is consumed only to finish the gesture; move and cancel fall through to
			// false.
			return true;
		} else if (event.getAction() == MotionEvent.ACTION_MOVE) {

		} else if (event.getAction() == MotionEvent.ACTION_CANCEL) {

		}
		return false;
	}
}
