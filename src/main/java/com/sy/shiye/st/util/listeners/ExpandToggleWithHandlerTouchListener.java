/*
 * Performs the same expand and collapse toggle as the plain variant, but each release also posts a
 * Message to the given Handler. This tells the owner which row changed and in which direction. The
 * message carries the row position in arg1 and sets what to 0 for opening or 1 for closing.
 */
package com.sy.shiye.st.util.listeners;

import android.os.Handler;
import android.os.Message;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.sy.shiye.st.R;
import com.sy.shiye.st.activity.BaseActivity;

import java.util.HashMap;

final class ExpandToggleWithHandlerTouchListener implements View.OnTouchListener {
	private final int position;
	private final RelativeLayout contentLayout;
	private final BaseActivity activity;
	private final ImageView expandIcon;
	private final ImageButton toggleButton;
	private final HashMap itemData;
	private final Handler handler;

	ExpandToggleWithHandlerTouchListener(final int position,
			final RelativeLayout contentLayout, final BaseActivity activity,
			final ImageView expandIcon, final ImageButton toggleButton,
			final HashMap itemData, final Handler handler) {
		this.position = position;
		this.contentLayout = contentLayout;
		this.activity = activity;
		this.expandIcon = expandIcon;
		this.toggleButton = toggleButton;
		this.itemData = itemData;
		this.handler = handler;
	}

	@Override
	public final boolean onTouch(final View v, final MotionEvent event) {
		if (event.getAction() == MotionEvent.ACTION_DOWN) {
			return true;
		} else if (event.getAction() == MotionEvent.ACTION_UP) {
			// The Message is taken from the pool. arg1 carries the position given at construction
			// so the handler can tell rows apart.
			Message msg = Message.obtain();
			msg.arg1 = position;
			if (contentLayout.getVisibility() == View.GONE) {// 打开
				if (contentLayout.getChildCount() == 0) {// 没有填充数据
					// 加载走势图
					ListItemFactory.requestChartData(activity, contentLayout,
							expandIcon, toggleButton,
							(String) itemData.get("stockCode"));
				} else {
					contentLayout.setVisibility(View.VISIBLE);
					expandIcon.setVisibility(View.VISIBLE);
					toggleButton.setImageResource(R.drawable.expand_down_icon);
				}
				// what is 0 whenever the layout was hidden on entry, whether the chart is being
				// requested or an existing one is simply shown.
				msg.what = 0;
			} else {// 关闭
				msg.what = 1;
				contentLayout.setVisibility(View.GONE);
				expandIcon.setVisibility(View.GONE);
				toggleButton.setImageResource(R.drawable.expand_right_icon);
			}
			// The message is sent after the views are updated, so the handler sees the new
			// visibility. ACTION_DOWN is consumed without a message so that ACTION_UP arrives.
			handler.sendMessage(msg);
			return true;
		}
		return false;
	}
}
