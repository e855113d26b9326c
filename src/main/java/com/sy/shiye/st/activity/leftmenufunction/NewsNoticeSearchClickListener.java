/*
 * Runs a news search from the typed text. Empty input only shows a prompt. Otherwise the soft
 * keyboard is hidden, and NesNoticeActivity is started with "content" set to the text and "flag"
 * set to "1", followed by a fixed transition pair.
 */
package com.sy.shiye.st.activity.leftmenufunction;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.inputmethod.InputMethodManager;

import com.sy.shiye.st.util.ActivityNav;
import com.sy.shiye.st.util.CommonUtils;

final class NewsNoticeSearchClickListener implements OnClickListener {
	private final NewsNoticeSearchActivity activity;

	NewsNoticeSearchClickListener(NewsNoticeSearchActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(View v) {
		String searchTxt = activity.searchInput.getText().toString();
		if (CommonUtils.isEmpty(searchTxt)) {
			activity.showShortMsg("请输入搜索关键字");
		} else {
			// 隐藏键盘
			try {
				// A failure while hiding the keyboard, such as having no focused view, is printed
				// and does not stop the search.
				InputMethodManager imm = (InputMethodManager) activity
						.getSystemService(Context.INPUT_METHOD_SERVICE);
				imm.hideSoftInputFromWindow(activity.getCurrentFocus()
						.getWindowToken(), InputMethodManager.HIDE_IMPLICIT_ONLY);
			} catch (Exception e) {
				e.printStackTrace();
			}

			// 执行搜索
			ActivityNav.startActivityWithExtras(activity,new Intent(
					activity, NesNoticeActivity.class), new String[] {
					"content", "flag" }, new String[] { searchTxt, "1" }, false);
			activity.overridePendingTransition(2130968585, 2130968581);
		}
	}

}
