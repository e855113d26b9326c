package com.sy.shiye.st.adapter.shareindex;

import android.content.Intent;
import android.view.View;

import com.sy.shiye.st.R;
import com.sy.shiye.st.activity.IdeaDetailActivity;
import com.sy.shiye.st.activity.industry.IMainActivity;
import com.sy.shiye.st.util.ActivityNav;
import com.sy.shiye.st.util.SharedPrefsWriter;

import java.util.HashMap;

/**
 * Handles a tap on a grid item by writing the item's "logoId", "logoName" and "logoFlag" into the
 * "STOCK_INFO" shared preferences and then opening a screen. When "typeFlag" equals "1", the
 * values go under the idea keys, with the flag trimmed, and IdeaDetailActivity starts. Any other
 * value, null included, uses the trade keys and starts IMainActivity with SKIP_FLAG set to
 * SKIP_TO_PROFESSION. The preferences are written before the activity starts, and both paths end
 * with the same zoom-in and push-up transition on the adapter's activity.
 */
final class GridItemClickListener implements View.OnClickListener {
	/**
	 * 网格元素的点击监听器
	 */
	final AshareIndexGridAdapter adapter;
	private final HashMap itemData;

	GridItemClickListener(AshareIndexGridAdapter adapter, HashMap itemData1) {
		this.adapter = adapter;
		itemData = itemData1;
	}

	@Override
	public final void onClick(View v) {
		if ("1".equals(((String) itemData.get("typeFlag")))) {
			SharedPrefsWriter.putString(adapter.mContext.getApplicationContext(), "STOCK_INFO", "STOCK_IDEA_CODE", (String) itemData.get("logoId"));
			SharedPrefsWriter.putString(adapter.mContext.getApplicationContext(), "STOCK_INFO", "STOCK_IDEA", (String) itemData.get("logoName"));
			SharedPrefsWriter.putString(adapter.mContext.getApplicationContext(), "STOCK_INFO", "STOCK_IDEA_LOGO", ((String) itemData.get("logoFlag")).trim());
			ActivityNav.startActivity(adapter.mContext, new Intent(adapter.mContext, IdeaDetailActivity.class), false);
		} else {
			SharedPrefsWriter.putString(adapter.mContext.getApplicationContext(), "STOCK_INFO", "STOCK_TRADE_CODE", (String) itemData.get("logoId"));
			SharedPrefsWriter.putString(adapter.mContext.getApplicationContext(), "STOCK_INFO", "STOCK_TRADE", (String) itemData.get("logoName"));
			SharedPrefsWriter.putString(adapter.mContext.getApplicationContext(), "STOCK_INFO", "TRADE_LOGO_FLAG", (String) itemData.get("logoFlag"));
			ActivityNav.startActivityWithExtras(adapter.mContext, 
						new Intent(adapter.mContext, IMainActivity.class),
						new String[] {"SKIP_FLAG"},
						new String[] {"SKIP_TO_PROFESSION"}
						, false);
		}
		adapter.mContext.overridePendingTransition(R.anim.zoom_enter, R.anim.push_up_out);
	}
}
