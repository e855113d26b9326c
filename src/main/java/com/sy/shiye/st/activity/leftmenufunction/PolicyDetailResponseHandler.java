/*
 * Fills the policy detail screen from a parsed response. On errorcode "444" it sets the source,
 * title and date, adds one tappable TextView per attachment and calls showContent. On any other
 * code it shows the bottom bar and sets fontButton to a fixed image.
 */
package com.sy.shiye.st.activity.leftmenufunction;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;
import com.sy.shiye.st.R;

import java.util.HashMap;
import java.util.List;

import com.sy.shiye.st.util.MapHandler;

final class PolicyDetailResponseHandler implements MapHandler {
	final PolicyDetailActivity activity;

	PolicyDetailResponseHandler(PolicyDetailActivity activity) {
		this.activity = activity;
	}

	@SuppressWarnings("unchecked")
	@Override
	public final void handle(HashMap data) {
		try {
			if ("444".equals((String) data.get("errorcode"))) {// 获取正常
				activity.subtitleView.setText((String) data.get("source"));
				activity.titleView.setText((String) data.get("title"));
				activity.dateView.setText((String) data.get("created_time"));

				// Each attachment view gets an AttachmentClickListener that holds this handler,
				// and the listener later reaches the activity through the package-visible activity
				// field.
				List<HashMap<String, String>> attachmentList = (List<HashMap<String, String>>) data
						.get("list_data1");
				if (attachmentList != null && attachmentList.size() != 0) {
					LayoutInflater inflater = LayoutInflater.from(activity
							.getApplicationContext());
					for (final HashMap<String, String> attachment : attachmentList) {
						TextView commentTxt = (TextView) inflater.inflate(
								R.layout.policy_d_attachment_itemlayout, null);
						commentTxt.setText(attachment.get("attachment_title"));
						commentTxt.setOnClickListener(new AttachmentClickListener(this,attachment,commentTxt));
						activity.commentContainer.setPadding(0, 0, 0, 10);
						activity.commentContainer.addView(commentTxt);
					}
					// The toolbar is shown only when at least one attachment was added.
					activity.toolbar.setVisibility(View.VISIBLE);
				} else {
					activity.toolbar.setVisibility(View.GONE);
				}
				PolicyDetailActivity.showContent(activity);
				activity.bottomBar.setVisibility(View.GONE); 
			}
			else{
				activity.bottomBar.setVisibility(View.VISIBLE);
				activity.fontButton.setImageResource(2130838573);
			}
		} catch (Exception e) {
			// An exception in the success path falls back to the same bottom-bar state as a failed
			// response.
			e.printStackTrace();
			activity.bottomBar.setVisibility(View.VISIBLE);
			activity.fontButton.setImageResource(2130838573);
		}
	}

}
