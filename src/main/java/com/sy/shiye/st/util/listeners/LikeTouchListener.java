/*
 * Handles a like on a list item when the touch is released. It disables the layout and flashes an
 * animated count view, which a HideViewRunnable hides 500 ms later. It also gives the like counter
 * the liked icon and colour and raises its number by one. The handler then receives message what
 * 13, with the item position in arg1, the new count in arg2 and the content id in obj.
 */
package com.sy.shiye.st.util.listeners;

import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Message;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.sy.shiye.st.R;
import com.sy.shiye.st.activity.BaseActivity;
import com.sy.shiye.st.util.CommonUtils;

import java.util.HashMap;

final class LikeTouchListener implements View.OnTouchListener {
	private final RelativeLayout layout;
	private final TextView countView;
	private final BaseActivity activity;
	private final Handler handler;
	private final TextView likeCountView;
	private final HashMap dataMap;
	private final int position;

	LikeTouchListener(final RelativeLayout layout, final TextView countView, final BaseActivity activity, final Handler handler, final TextView likeCountView, final HashMap dataMap, final int position) {
		this.layout = layout;
		this.countView = countView;
		this.activity = activity;
		this.handler = handler;
		this.likeCountView = likeCountView;
		this.dataMap = dataMap;
		this.position = position;
	}

	@Override
	public final boolean onTouch(View v, MotionEvent event) {
		if (event.getAction() == MotionEvent.ACTION_DOWN) {
			return true;
		} else if (event.getAction() == MotionEvent.ACTION_UP) {
			
			// A tap that isFastClick rejects returns false and changes nothing.
			if (CommonUtils.isFastClick()) {
				return false;
			}
			
			// The layout is disabled so the like is not repeated from it, and nothing in this
			// listener enables it again.
			layout.setEnabled(false);

			countView.setVisibility(View.VISIBLE);
			Animation anim = AnimationUtils.loadAnimation(activity,
					R.anim.scan);
			countView.setAnimation(anim);

			handler.postDelayed(new HideViewRunnable(this, countView), 500);

			Drawable dw = activity.getResources().getDrawable(
					R.drawable.talk_like001);
			// setCompoundDrawables draws using the drawable's bounds, so they are first set to its
			// minimum size; without bounds the icon would not appear.
			dw.setBounds(0, 0, dw.getMinimumWidth(), dw
					.getMinimumHeight());
			likeCountView.setCompoundDrawables(dw, null, null,
					null);
			likeCountView.setTextColor(activity.getResources()
					.getColor(R.color.attention_button_color));

			try {
				// A goodTotal of "7" shows "8" and sends arg2 8. An empty or missing total skips
				// both the text update and the message. A non-numeric total throws
				// NumberFormatException, which the catch below swallows, so again no message is
				// sent.
				if (!CommonUtils.isEmpty((String) dataMap.get("goodTotal"))) {
					int num = Integer.parseInt((String) dataMap
							.get("goodTotal")) + 1;
					String text = num + "";
					likeCountView.setText(text);

					Message message = Message.obtain();
					message.what = 13;
					message.arg1 = (position);
					message.arg2 = (num);
					message.obj = dataMap.get("contentId");
					handler.sendMessageDelayed(message, 10);

				}
			} catch (Exception e) {

			}
			// True is returned for every accepted release, even when the count could not be
			// updated.
			return true;
		} else if (event.getAction() == MotionEvent.ACTION_MOVE) {
		} else if (event.getAction() == MotionEvent.ACTION_CANCEL) {
		}
		return false;
	}
}
