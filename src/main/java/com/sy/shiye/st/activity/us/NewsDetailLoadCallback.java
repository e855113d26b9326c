/*
 * Applies the parsed news-detail map to the activity's views; the keys it reads are the ones
 * NewsDetailParser puts in. When errorcode is "444" and commentPosted is still false, it fills
 * date, title and source, loads the web view, marks the page as posted and queues message 0 on the
 * handler one second later. It then shows or hides the share image and shows the comment list. Any
 * other errorcode, or any exception, shows commentLayout and resets the emoji button image.
 */
package com.sy.shiye.st.activity.us;

import android.os.Message;
import android.view.View;

import com.sy.shiye.st.R;
import com.sy.shiye.st.util.MapHandler;
import com.sy.shiye.st.util.SharedPrefsUtil;

import java.util.HashMap;
import java.util.List;

final class NewsDetailLoadCallback implements MapHandler {
	final USNewsDetailActivity activity;

	NewsDetailLoadCallback(USNewsDetailActivity usNewsCispActivity) {
		this.activity = usNewsCispActivity;
	}

	@Override
	public final void handle(HashMap hashMap) {
		try {
			if ("444".equals((String) hashMap.get("errorcode"))) {
				// After markCommentPosted has run, later calls skip the header fill and the web
				// view load and only refresh the comment list.
				if (!activity.commentPosted) {
					activity.newsDateView.setText((String) hashMap
							.get("created_time"));
					activity.commentCountView.setText((String) hashMap
							.get("title"));
					activity.newsSourceView.setText((String) hashMap
							.get("source"));
					USNewsDetailActivity.loadNewsWebView(activity);
					USNewsDetailActivity.markCommentPosted(activity);
					Message message = Message.obtain();
					message.what = 0;
					activity.handler.sendMessageDelayed(message, 1000L);
				}

				// The share image is shown unless the stored FRIST_INDEX_7 value is exactly 99.
				if (SharedPrefsUtil.getInt2(activity.getApplicationContext(),
						"FRIST_TIME_INFO", "FRIST_INDEX_7") != 99) {
					activity.shareImageView.setVisibility(View.VISIBLE);
				} 
				USNewsDetailActivity.showCommentList(activity, (List) hashMap.get("list_data1"));
				// commentLayout is hidden only on the "444" path; both failure paths make it
				// visible.
				activity.commentLayout.setVisibility(View.GONE);
			} else {
				activity.commentLayout.setVisibility(View.VISIBLE);
				activity.emojiToggleButton
						.setImageResource(R.drawable.chat_bt_face);
			}
		} catch (Exception exception2) {
			exception2.printStackTrace();
			activity.commentLayout.setVisibility(View.VISIBLE);
			activity.emojiToggleButton.setImageResource(R.drawable.chat_bt_face);
		}
	}
}
