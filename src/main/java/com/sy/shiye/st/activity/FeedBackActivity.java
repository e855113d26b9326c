/*
 * Collects free-text feedback and posts it along with the stored user id. onCreate keeps the soft
 * keyboard visible and lets the window resize for it. It then sizes the title bar and scroll area,
 * applies skin drawables, and attaches the back and submit listeners. The static submitFeedback
 * takes the activity, reads USER_ID from the USER_INFO preferences, and sends the text after
 * TextSanitizer.removeInvalidChars and trim.
 */
package com.sy.shiye.st.activity;

import android.os.Bundle;
import android.view.WindowManager;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.sy.shiye.st.R;
import com.sy.shiye.st.charview.chart5.ChartUtils;
import com.sy.shiye.st.ui.library_emoji.EmojiconEditText;
import com.sy.shiye.st.util.PostImgAsyncTasker;
import com.sy.shiye.st.util.RequestParamUtil;
import com.sy.shiye.st.util.SharedPrefsUtil;
import com.sy.shiye.st.util.UrlConstants;
import com.sy.shiye.st.ui.library_emoji.TextSanitizer;

public class FeedBackActivity extends BaseActivity{
	private ImageButton backButton;
	EmojiconEditText contentEdit;
	private TextView submitButton;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState) ;
		// The input mode is set before setContentView. SOFT_INPUT_STATE_VISIBLE shows the keyboard
		// on entry, and SOFT_INPUT_ADJUST_RESIZE shrinks the window around it.
		getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE | WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
		setContentView(R.layout.user_opinion);
		initComponets() ;
		addListener() ;
	}
	@Override
	protected void initComponets() {
		submitButton = (TextView) findViewById(R.id.feedback_submit);
		contentEdit = (EmojiconEditText) findViewById(R.id.feedback_edit);
		backButton = (ImageButton) findViewById(R.id.title_left_image);
		RelativeLayout titleView = (RelativeLayout) findViewById(R.id.title);
		ScrollView scrollView = (ScrollView) findViewById(R.id.scrollView);
		// The title bar height is one eleventh of screenHeight from BaseActivity. For example, a
		// screenHeight of 1980 gives 180 px.
		titleView.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
				screenHeight / 11));
		scrollView.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
				LinearLayout.LayoutParams.MATCH_PARENT));
		titleView.setBackgroundResource(ChartUtils.getSkinDrawableId(this,
				"_titlebg"));

		submitButton.setBackgroundResource(ChartUtils.getSkinDrawableId(this,
				"_transaction_buy_bg"));
		final TextView feedtype = (TextView) findViewById(R.id.title_text_view);

		feedtype.setText(getResources().getString(R.string.feedback_opinion));
	}

	@Override
	protected void addListener() {
		backButton.setOnClickListener(new FeedBackCloseListener(this));
		submitButton.setOnClickListener(new FeedBackSubmitClickListener(this));
	}

	/**
	 * Posts the entered feedback text for the current user.
	 */
	static void submitFeedback(FeedBackActivity activity, String content) {
		// Names and values are paired by position: userId, then the content. Characters are
		// removed before trim runs, so whitespace left exposed by the removal is dropped too.
		new PostImgAsyncTasker(activity, UrlConstants.feedbackUrl,
				new FeedBackSubmitCallback(activity)).execute(RequestParamUtil.toNameValuePairs(new String[] { "userId", "content" }, new String[] {
						SharedPrefsUtil.getString2(activity.getApplicationContext(),
								"USER_INFO", "USER_ID"),
						TextSanitizer.removeInvalidChars(content).trim() }));
	}
}
