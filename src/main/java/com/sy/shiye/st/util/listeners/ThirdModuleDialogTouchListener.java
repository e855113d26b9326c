/*
 * Turns a released tap on a module view into a new ShareDialog3 built from the title text, a
 * comma-joined descriptor and the views passed in. The stored fields are only read in onTouch, so
 * one instance serves repeated taps on its view.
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

final class ThirdModuleDialogTouchListener implements View.OnTouchListener
{
	/**
	 * Exactly "1" selects ShareDialog3 mode 1; every other value, null included, selects mode 2.
	 */
	private final String dialogType;
	private final BaseActivity activity;
	private final TextView titleView;
	private final String moduleType;
	/**
	 * The moduleKey and iconFlag entries must be Strings or the cast throws ClassCastException; an
	 * absent entry becomes the text null.
	 */
	private final HashMap params;
	private final View itemView;
	private final TextView priceView;
	private final ImageButton actionButton;
	ThirdModuleDialogTouchListener(final String dialogType, final BaseActivity activity, final TextView titleView, final String moduleType, final HashMap params, final View view, final TextView priceView, ImageButton actionButton)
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
			// Returning true here is what makes Android deliver this gesture's ACTION_UP to the
			// listener.
			return true;
		}
		else if (motionEvent.getAction() == MotionEvent.ACTION_UP)
		{
			// Only when CommonUtils.isFastClick returns false is a dialog built; moduleType "D",
			// moduleKey "r" and iconFlag "1" give the descriptor "D,r,1".
			if (!CommonUtils.isFastClick())
			{
				if ("1".equals(this.dialogType))
					new ShareDialog3(this.activity, 1,
							this.titleView.getText().toString(),
							new StringBuilder().append(this.moduleType).append(",")
									.append((String)this.params.get("moduleKey")).append(",").append((String)this.params.get("iconFlag")).toString(), this.itemView, this.priceView,
									this.activity.getResources().getString(R.string.notice_for_stockdetail),actionButton);
				else
					new ShareDialog3(this.activity, 2,
							this.titleView.getText().toString(),
							new StringBuilder().append(this.moduleType).append(",").append((String)this.params.get("moduleKey")).append(",")
							.append((String)this.params.get("iconFlag")).toString(), this.itemView, this.priceView,
							this.activity.getResources().getString(R.string.notice_for_stockdetail),actionButton);
				return true;
			}
		}
		else if (motionEvent.getAction() == MotionEvent.ACTION_MOVE)
		{
			return false;
		}
		else if (motionEvent.getAction() == MotionEvent.ACTION_CANCEL)

			return false;
		// A fast click falls through to false just like moves, cancels and other actions; only a
		// constructed dialog returns true.
		return false;
	}
}
