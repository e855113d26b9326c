/*
 * Parses the options JSON once and builds one row per option, up to the subclass's limit. It keeps
 * each row's count text and progress bar so that showCounts can refresh them in place. A row tap
 * goes through VoteClickListener to vote, which posts the vote; on success VoteCallback calls
 * voteCounted, which raises the local count, blocks further votes and tells the handler.
 * createView must run before showCounts or voteCounted, because both use the arrays it fills.
 */
package com.sy.shiye.st.view.stairs;

import android.os.Handler;
import android.os.Message;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.sy.shiye.st.activity.BaseActivity;
import com.sy.shiye.st.charview.chart5.ChartUtils;
import com.sy.shiye.st.util.JsonHelper;
import com.sy.shiye.st.util.PostImgAsyncTasker;
import com.sy.shiye.st.util.RequestParamUtil;
import com.sy.shiye.st.util.SharedPrefsUtil;
import com.sy.shiye.st.util.UrlConstants;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * A talk's vote: one row an option (voteContent) with its share of all votes (voteCount). Until
 * the user has voted (voteFlag "1"), a tap on a row sends the vote for its voteId; once it is
 * counted, the handler gets message 2 with the option's index in arg1.
 */
class VoteItemView {

	final BaseActivity activity;
	final String position;
	final Handler handler;
	private final int optionCount;
	private JSONArray options;
	boolean voted;
	private TextView[] countViews;
	private ProgressBar[] bars;

	VoteItemView(BaseActivity activity, String voteOptions, String voteInfo, String position,
			Handler handler, int optionCount) {
		this.activity = activity;
		this.position = position;
		this.handler = handler;
		this.optionCount = optionCount;
		// Only voteInfo "1" marks the vote as already cast; any other value leaves voting open.
		this.voted = "1".equals(voteInfo);
		try {
			// Malformed options JSON gives an empty array, so createView builds no rows instead of
			// failing.
			options = new JSONArray(voteOptions);
		} catch (Exception e) {
			options = new JSONArray();
		}
	}

	public View createView() {
		LinearLayout layout = new LinearLayout(activity);
		layout.setOrientation(LinearLayout.VERTICAL);
		layout.setGravity(Gravity.CENTER_VERTICAL);
		// Rows are capped both by the limit and by the array length, e.g. a limit of 4 with 3
		// options gives 3 rows.
		int count = Math.min(optionCount, options.length());
		countViews = new TextView[count];
		bars = new ProgressBar[count];
		for (int i = 0; i < count; i++) {
			LinearLayout row = new LinearLayout(activity);
			row.setOrientation(LinearLayout.HORIZONTAL);
			row.setGravity(Gravity.CENTER_VERTICAL);
			TextView nameView = new TextView(activity);
			nameView.setText(JsonHelper.getStringOrEmpty(JsonHelper.getJsonObjectAt(options, i), "voteContent"));
			row.addView(nameView, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1.0F));
			bars[i] = new ProgressBar(activity, null, android.R.attr.progressBarStyleHorizontal);
			bars[i].setMax(100);
			row.addView(bars[i], new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1.0F));
			countViews[i] = new TextView(activity);
			countViews[i].setGravity(Gravity.RIGHT);
			countViews[i].setTextColor(ChartUtils.getSkinColorId(activity, "_ipo_ps_toptc"));
			row.addView(countViews[i], new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 0.5F));
			row.setOnClickListener(new VoteClickListener(this, i));
			// Zero height with weight 1 gives every row an equal share of the layout's height.
			layout.addView(row, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1.0F));
		}
		showCounts();
		return layout;
	}

	private int voteCount(int index) {
		try {
			// A voteCount that does not parse as an int counts as 0.
			return Integer.parseInt(JsonHelper.getStringOrEmpty(JsonHelper.getJsonObjectAt(options, index), "voteCount"));
		} catch (NumberFormatException e) {
			return 0;
		}
	}

	/** Each option's count, and its bar filled to its share of the total. */
	final void showCounts() {
		int total = 0;
		for (int i = 0; i < bars.length; i++) {
			total += voteCount(i);
		}
		for (int i = 0; i < bars.length; i++) {
			countViews[i].setText(String.valueOf(voteCount(i)));
			// Integer division rounds each share down, e.g. counts 1, 1 and 1 give 33 each, so the
			// bars need not add up to 100. A total of 0 leaves every bar empty instead of dividing
			// by zero.
			bars[i].setProgress(total == 0 ? 0 : voteCount(i) * 100 / total);
		}
	}

	final void vote(int index) {
		// Once voted is set, a tap only shows a message and sends nothing.
		if (voted) {
			activity.showShortMsg("您已经投过票了");
			return;
		}
		PostImgAsyncTasker tasker = new PostImgAsyncTasker(activity, UrlConstants.voteForumUrl,
				new VoteCallback(this, index));
		// Posts the user id stored under USER_INFO and the tapped option's voteId.
		ArrayList params = RequestParamUtil.toNameValuePairs(new String[] { "userId", "voteId" },
				new String[] { SharedPrefsUtil.getString2(activity, "USER_INFO", "USER_ID"),
						JsonHelper.getStringOrEmpty(JsonHelper.getJsonObjectAt(options, index), "voteId") });
		tasker.execute(new ArrayList[] { params });
	}

	/** The vote was counted: one more for the option, no further vote, and the screen is told. */
	final void voteCounted(int index) {
		voted = true;
		try {
			JSONObject option = JsonHelper.getJsonObjectAt(options, index);
			// The new count is stored as a string, the form voteCount reads, so the showCounts
			// call below shows it.
			option.put("voteCount", String.valueOf(voteCount(index) + 1));
		} catch (Exception e) {
			e.printStackTrace();
		}
		showCounts();
		Message msg = Message.obtain();
		msg.what = 2;
		msg.arg1 = index;
		// The position in obj lets the handler tell which list item the vote belongs to.
		msg.obj = position;
		handler.sendMessage(msg);
	}
}
