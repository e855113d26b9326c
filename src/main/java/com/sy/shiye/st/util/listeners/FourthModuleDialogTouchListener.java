/*
 * Builds a ShareDialog3 when a tap on a module view completes. The title text, a comma-joined
 * descriptor and the views are all fixed at construction, and onTouch only reads them.
 */
package com.sy.shiye.st.util.listeners;

import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import com.sy.shiye.st.R;
import com.sy.shiye.st.activity.BaseActivity;
import com.sy.shiye.st.util.CommonUtils;
import com.sy.shiye.st.view.ShareDialog3;

import java.util.HashMap;

final class FourthModuleDialogTouchListener implements View.OnTouchListener
{
	/**
	 * The literal "1" picks ShareDialog3 mode 1; every other value, including null, picks mode 2
	 * because the comparison starts from the literal.
	 */
	private final String dialogType;
	private final BaseActivity activity;
	private final TextView titleView;
	private final String moduleType;
	/**
	 * Raw map: the entries under moduleKey and iconFlag are cast to String, so a non-String value
	 * throws ClassCastException and an absent one becomes the text null.
	 */
	private final HashMap params;
	private final View itemView;
	private final TextView priceView;
	private final ImageButton actionButton;
	FourthModuleDialogTouchListener(final String dialogType,
			final BaseActivity activity,
			final TextView titleView, final String moduleType,
			final HashMap params, final View view,
			final TextView priceView, ImageButton actionButton)
	{
		this.dialogType = dialogType;
		this.activity = activity;
		this.titleView = titleView;
		this.moduleType = moduleType;
		this.params = params;
		this.itemView = view;
		this.priceView = priceView;
		this.actionButton = actionButton;
	}

	@Override
	public final boolean onTouch(View v, MotionEvent motionEvent)
	{
		if (motionEvent.getAction() == MotionEvent.ACTION_DOWN)
		{
			// Returning true on ACTION_DOWN keeps the rest of this gesture, ACTION_UP included,
			// flowing to this listener.
			return true;
		}
		else if (motionEvent.getAction() == MotionEvent.ACTION_UP)
		{
			// A tap flagged by CommonUtils.isFastClick returns false with no dialog; otherwise the
			// descriptor is moduleType, moduleKey and iconFlag joined by commas, e.g. "A", "x",
			// "1" give "A,x,1".
			if (!CommonUtils.isFastClick())
				if ("1".equals(this.dialogType))
					new ShareDialog3(this.activity, 1, this.titleView.getText()
							.toString(), new StringBuilder()
							.append(this.moduleType)
							.append(",")
							.append((String) this.params.get("moduleKey"))
							.append(",")
							.append((String) this.params.get("iconFlag"))
							.toString(), this.itemView, this.priceView,
							this.activity.getResources().getString(
									R.string.notice_for_stockdetail),actionButton);
				else
					new ShareDialog3(this.activity, 2, this.titleView.getText()
							.toString(), new StringBuilder()
							.append(this.moduleType)
							.append(",")
							.append((String) this.params.get("moduleKey"))
							.append(",")
							.append((String) this.params.get("iconFlag"))
							.toString(), this.itemView, this.priceView,
							this.activity.getResources().getString(
									R.string.notice_for_stockdetail),actionButton);
			else
				return false;
		}
		else if (motionEvent.getAction() == MotionEvent.ACTION_MOVE)
			return false;
		else if (motionEvent.getAction() == MotionEvent.ACTION_CANCEL)
			return false;
		else
			return false;
		// Only reached after a dialog was constructed, so that ACTION_UP is reported as handled.
		return true;
	}
}
