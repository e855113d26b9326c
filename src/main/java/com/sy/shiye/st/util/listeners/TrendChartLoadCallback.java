/*
 * Handles a chart-data response given as a map. When it succeeds and carries data, it builds a
 * TrendBoardView into the given layout and reveals it, along with its icon and a down arrow on the
 * toggle button. Adding a child makes getChildCount() non-zero, which is the test the expand
 * toggle listeners use to reuse a loaded chart instead of requesting it again.
 */
package com.sy.shiye.st.util.listeners;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.sy.shiye.st.R;
import com.sy.shiye.st.activity.BaseActivity;
import com.sy.shiye.st.charview.chart.TrendBoardView;
import com.sy.shiye.st.util.JsonHelper;
import com.sy.shiye.st.util.MapHandler;

import java.util.HashMap;

import org.json.JSONObject;

final class TrendChartLoadCallback implements MapHandler {
	private final RelativeLayout chartLayout;
	private final BaseActivity activity;
	private final ImageView chartIcon;
	private final ImageButton toggleButton;
	
	TrendChartLoadCallback(final RelativeLayout chartLayout,
			final BaseActivity activity,
			final ImageView chartIcon,
			final ImageButton toggleButton) {
		this.chartLayout = chartLayout;
		this.activity = activity;
		this.chartIcon = chartIcon;
		this.toggleButton = toggleButton;
	}
	
	@Override
	public final void handle(final HashMap map) {
		// Any other errorcode, or a missing or empty aShareQuanListInfo object, leaves the views
		// unchanged.
		if ("444".equals((String)map.get("errorcode"))) {// 获取走势图数据成功
			final JSONObject resultObj = JsonHelper.getJsonObject((JSONObject)map.get("data"), "aShareQuanListInfo");
			if (null != resultObj && resultObj.length() != 0) {
				// An exception while building or adding the chart is printed and dropped, so the
				// views keep whatever state they had reached.
				try {
					// 走势图
					chartLayout.addView(new TrendBoardView(activity, 
							JsonHelper.getStringOrEmpty(resultObj, "aShareQuanList"),
							JsonHelper.getStringOrEmpty(resultObj, "maxvalue"),
							JsonHelper.getStringOrEmpty(resultObj, "minvalue"),
							JsonHelper.getStringOrEmpty(resultObj, "maxquanvalue"),
							JsonHelper.getStringOrEmpty(resultObj, "minquanvalue")).getRootView());
					chartLayout.setVisibility(View.VISIBLE);
					chartIcon.setVisibility(View.VISIBLE);
					toggleButton.setImageResource(R.drawable.expand_down_icon);
					// postInvalidate requests a redraw and may be called from a thread other than
					// the UI thread.
					chartLayout.postInvalidate();
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		}
	}
}
