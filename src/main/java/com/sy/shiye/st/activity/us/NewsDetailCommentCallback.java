/*
 * Handles the server reply to posting a comment. A LOGINCALLBACK of "606" sends the same text
 * through postComment again and stops there. Otherwise a code of 1 resets the input UI, reloads
 * the comments and remembers the text, and any other code shows the reply's msgtxt.
 */
package com.sy.shiye.st.activity.us;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import com.sy.shiye.st.util.MapConsumer;

import java.util.HashMap;

final class NewsDetailCommentCallback implements MapConsumer {
	final USNewsDetailActivity activity;
	private final String comment;

	NewsDetailCommentCallback(USNewsDetailActivity usNewsCispActivity,
			String comment) {
		this.activity = usNewsCispActivity;
		this.comment = comment;
	}

	@Override
	public final void accept(HashMap hashMap) {
		try {
			// A non-String value throws here and is only logged, and control then goes on to the
			// code check below.
			if ("606".equals((String) hashMap.get("LOGINCALLBACK"))) { 
				USNewsDetailActivity.postComment(activity, comment);
				return;
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		try {
			// A missing or non-numeric code makes parseInt throw; that is logged and the UI is
			// left unchanged.
			if (Integer.parseInt((String) hashMap.get("code")) == 1) {
				activity.commentInput.setText("");
				InputMethodManager inputmanager = (InputMethodManager) activity
						.getSystemService(Context.INPUT_METHOD_SERVICE);
				inputmanager.hideSoftInputFromWindow(activity.getCurrentFocus()
						.getWindowToken(), 2);
				activity.commentInput.clearFocus();
				activity.inputBar.setVisibility(View.GONE);
				activity.commentBar.setVisibility(View.VISIBLE);
				activity.loadComments();
				// Storing the posted text lets SubmitCommentListener reject an identical comment
				// sent right after.
				activity.newsContentType = comment;
			} else {
				activity.showShortMsg((String) hashMap.get("msgtxt"));
			}
		} catch (Exception e1) {
			e1.printStackTrace();
		}
	}
}
