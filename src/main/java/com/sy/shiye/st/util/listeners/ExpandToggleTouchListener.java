/*
 * Toggles an expandable row on a tap. On release it does one of three things: it asks
 * ListItemFactory to load the chart into an empty content layout, reveals a layout that is already
 * filled, or hides it again. In the reveal and hide branches, the content layout, the expand icon
 * and the toggle button's arrow image are set together so all three show the same state.
 */
package com.sy.shiye.st.util.listeners;

import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.sy.shiye.st.R;
import com.sy.shiye.st.activity.BaseActivity;

import java.util.HashMap;

final class ExpandToggleTouchListener implements View.OnTouchListener {
	private final RelativeLayout contentLayout;
	private final BaseActivity activity;
	private final ImageView expandIcon;
	private final ImageButton toggleButton;
	private final HashMap itemData;

	ExpandToggleTouchListener(final RelativeLayout contentLayout,
			final BaseActivity activity, final ImageView expandIcon,
			final ImageButton toggleButton, final HashMap itemData) {
		this.contentLayout = contentLayout;
		this.activity = activity;
		this.expandIcon = expandIcon;
		this.toggleButton = toggleButton;
		this.itemData = itemData;
	}

	@Override
	public final boolean onTouch(final View v, final MotionEvent event) {
		boolean ret = false;
		// Consuming ACTION_DOWN keeps the rest of the gesture coming to this view, so the
		// ACTION_UP branch can run. Any other action returns false.
		if (event.getAction() == MotionEvent.ACTION_DOWN) {
			ret = true;
		} else if (event.getAction() == MotionEvent.ACTION_UP) {
			if (contentLayout.getVisibility() == View.GONE) {// 打开
				// An empty layout means no chart has been added yet, so the stock code from the
				// row data is handed to the loader and this branch leaves the layout hidden. A
				// filled layout is shown again without another request.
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
			} else {// 关闭
				contentLayout.setVisibility(View.GONE);
				expandIcon.setVisibility(View.GONE);
				toggleButton.setImageResource(R.drawable.expand_right_icon);
			}
			ret = true;
		}
		return ret;
	}
}
