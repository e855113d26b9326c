/*
 * Constructs a ShareDialog3 in mode 2 when a tap on a stock view completes, using the title text,
 * a comma-joined descriptor and the views given to the constructor. There is no mode field here,
 * and the stored fields are only read in onTouch.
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

final class StockDialogTouchListener implements View.OnTouchListener
{
	private final BaseActivity activity;
	private final TextView titleView;
	private final String moduleType;
	/**
	 * The moduleKey and iconFlag entries must be Strings or the cast throws ClassCastException; a
	 * missing entry is appended as the text null.
	 */
	private final HashMap params;
	private final View itemView;
	private final TextView priceView;
	private final ImageButton actionButton;
	StockDialogTouchListener(final BaseActivity activity, final TextView titleView, final String moduleType, final HashMap params, final View view, final TextView priceView, ImageButton actionButton)
	{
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
			// Claiming ACTION_DOWN keeps this gesture's ACTION_UP coming to this listener.
			return true;
		}
		else if (motionEvent.getAction() == MotionEvent.ACTION_UP)
		{
			if (!CommonUtils.isFastClick())
			{
				// The descriptor joins moduleType, moduleKey and iconFlag with commas, e.g. "S",
				// "k2", "1" give "S,k2,1".
				new ShareDialog3(this.activity, 2,
						this.titleView.getText().toString(),
						new StringBuilder().append(this.moduleType)
								.append(",")
								.append((String)this.params.get("moduleKey"))
								.append(",")
								.append((String)this.params.get("iconFlag"))
								.toString(), this.itemView, this.priceView,
						this.activity.getResources().getString(R.string.notice_for_stockdetail),actionButton);
				return true;
			}
		}
		else if (motionEvent.getAction() == MotionEvent.ACTION_MOVE)
		{
		}
		else if (motionEvent.getAction() == MotionEvent.ACTION_CANCEL)
		{
		}
		// Moves, cancels, other actions and a tap that CommonUtils.isFastClick flags all end here
		// with false; only a constructed dialog returns true.
		return false;
	}
}
