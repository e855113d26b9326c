/*
 * createView builds a one-line text view of the link and attaches a LinkClickListener to it. A tap
 * calls back openLink, which starts a view intent for the link from the owning activity.
 */
package com.sy.shiye.st.view.stairs;

import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import com.sy.shiye.st.activity.BaseActivity;
import com.sy.shiye.st.charview.chart5.ChartUtils;

/**
 * The link a talk carries: shown as its text, and a tap opens it in the browser.
 */
public class TalkAttachmentView {

	private final BaseActivity activity;
	private final String link;

	public TalkAttachmentView(BaseActivity activity, String link) {
		this.activity = activity;
		this.link = link;
	}

	public View createView() {
		TextView linkView = new TextView(activity);
		linkView.setText(link);
		linkView.setGravity(Gravity.CENTER_VERTICAL);
		linkView.setSingleLine(true);
		// Long links are cut with an ellipsis at the end, so the text stays on one line.
		linkView.setEllipsize(TextUtils.TruncateAt.END);
		linkView.setTextColor(ChartUtils.getSkinColorId(activity, "_ipo_ps_toptc"));
		linkView.setOnClickListener(new LinkClickListener(this));
		return linkView;
	}

	final void openLink() {
		String url = link.startsWith("http") ? link : "http://" + link;
		// If no activity can be started for the address, the error is printed and the tap does
		// nothing else.
		try {
			activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
}
