/*
 * Lets the user compose a new talk, either as text with an optional link and picture or as a vote,
 * and posts it. initComponets shows the text panel first. showInputPanel and showVotePanel swap
 * the container between two panels that are each inflated once and then reused, so typed content
 * survives switching. postTopic builds the request from the given values and talkFlag, and
 * PostTopicCallback receives the same values for the reply. showPanel and hidePanel slide
 * panelLayout in and out, and results from other screens go to the AvatarPicker in voteView.
 */
package com.sy.shiye.st.activity.leftmenufunction;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.sy.shiye.st.ui.library_emoji.TextSanitizer;
import com.sy.shiye.st.ui.library_emoji.EmojiconEditText;
import com.sy.shiye.st.R;
import com.sy.shiye.st.activity.BaseActivity;
import com.sy.shiye.st.charview.chart5.ChartUtils;
import com.sy.shiye.st.util.UrlConstants;
import com.sy.shiye.st.util.CryptoUtils;
import com.sy.shiye.st.util.CommonUtils;
import com.sy.shiye.st.util.PostImgAsyncTasker;
import com.sy.shiye.st.util.SharedPrefsUtil;
import com.sy.shiye.st.view.picker.AvatarPicker;

import java.net.URLEncoder;
import java.util.ArrayList;

import org.apache.http.message.BasicNameValuePair;

// 发起楼层话题
public class StairsTopicActivity extends BaseActivity {

	private ImageButton backButton;
	RelativeLayout rootLayout;
	RelativeLayout panelLayout;
	private ImageButton submitButton;

	TextView voteButton;
	TextView textButton;
	RelativeLayout container;

	private ScrollView inputView;
	EditText contentEdit;
	EditText linkEdit;
	
	/**
	 * Receives every onActivityResult of this screen.
	 */
	AvatarPicker voteView;
	ScrollView voteInputView;
	EditText voteContentEdit;
	EditText option1Edit;
	EditText option2Edit;
	EditText option3Edit;
	EditText option4Edit;
	EditText option5Edit;
	
	Bitmap picBitmap;
	/**
	 * Sent as talkFlag with each post; starts at 0, which the detail screen treats as a non-vote
	 * talk.
	 */
	int talkFlag = 0;
	
	/**
	 * Handler bound to this activity for messages from its helpers.
	 */
	Handler handler = new StairsTopicHandler(this);

	/**
	 * 显示文本输入界面
	 */
	final void showInputPanel() {
		// Inflated only on the first call; later calls reuse the panel with its text and
		// listeners.
		if (inputView == null) {
			LayoutInflater inflater = LayoutInflater
					.from(getApplicationContext());
			inputView = (ScrollView) inflater.inflate(
					R.layout.view_stairs_panel, null);
			
			contentEdit = (EmojiconEditText) inputView.findViewById(R.id.emojicon_edit_text);
			linkEdit = (EditText) inputView.findViewById(R.id.linkEdit);
			
			TextView emotionButton = (TextView) inputView
					.findViewById(R.id.view_published_emotion);
			TextView writeButton = (TextView) inputView.findViewById(R.id.image_text);
			ImageButton picButton = (ImageButton) inputView
					.findViewById(R.id.pic_adder);
			ImageButton clearButton = (ImageButton) inputView
					.findViewById(R.id.clear_button);
			// Uses voteButton, so initComponets must find it before calling this method.
			voteButton.setBackgroundResource(ChartUtils.getSkinDrawableId(this, "_stairs_vote_btn01_p"));
			voteButton.setTextColor(ChartUtils.getSkinColorId(this, "_ipo_ps_toptc"));
			RelativeLayout voteLayout = (RelativeLayout) inputView.findViewById(R.id.vote_layout);
			// The vote area of this layout stays hidden in the text panel.
			voteLayout.setVisibility(View.GONE);
			
			clearButton.setOnClickListener(new TopicClearClickListener(this, clearButton, emotionButton));
			writeButton.setOnClickListener(new TopicWriteClickListener(this, voteLayout));
			picButton.setOnClickListener(new TopicPicClickListener(this, writeButton, voteLayout));
		}
		// Removes whichever panel is shown before adding this one, so the container holds one
		// panel at a time.
		container.removeAllViews();
		container.addView(inputView);
	}

	/**
	 * Slides panelLayout down by 600 px over 300 ms; TopicPanelHideAnimationListener receives the
	 * animation events.
	 */
	static void hidePanel(StairsTopicActivity activity) {
		Animation animation = new TranslateAnimation(0.0F, 0.0F, 0.0F, 600.0F);
		animation.setDuration(300L);
		animation.setAnimationListener(new TopicPanelHideAnimationListener(activity));
		activity.panelLayout.setAnimation(animation);
		activity.panelLayout.startAnimation(animation);
	}

	/**
	 * Posts a new talk. The text goes URL-encoded as UTF-8 after invalid characters are removed
	 * and the ends trimmed, and again as Base64 of its raw bytes. If building these two fails, the
	 * exception is logged and the request is still sent without them. voteStr, link and pic are
	 * added only when non-empty; talkFlag and the stored user id are always sent.
	 */
	static void postTopic(StairsTopicActivity activity, String pic, String voteStr, String talk, String link) {
		PostImgAsyncTasker tasker = new PostImgAsyncTasker(activity, UrlConstants.commonTalkUrl,
				new PostTopicCallback(activity, pic, voteStr, talk, link));
		ArrayList list = new ArrayList<>();
		try {
			list.add(new BasicNameValuePair("talk",
					URLEncoder.encode(TextSanitizer.removeInvalidChars(talk).trim(), "UTF-8")));
			list.add(new BasicNameValuePair("baseContent", CryptoUtils.base64Encode(talk.getBytes())));
		} catch (Exception e) {
			e.printStackTrace();
		}
		if (!CommonUtils.isEmpty(voteStr)) {
			list.add(new BasicNameValuePair("voteStr", voteStr));
		}
		if (!CommonUtils.isEmpty(link)) {
			list.add(new BasicNameValuePair("link", link));
		}
		list.add(new BasicNameValuePair("talkFlag", new StringBuilder(String.valueOf(activity.talkFlag)).toString()));
		list.add(new BasicNameValuePair("userId", SharedPrefsUtil.getString2(activity, "USER_INFO", "USER_ID")));
		if (!CommonUtils.isEmpty(pic)) {
			list.add(new BasicNameValuePair("pic", pic));
		}
		tasker.execute(new ArrayList[] { list });
	}

	/**
	 * 显示投票输入界面
	 */
	static void showVotePanel(StairsTopicActivity activity) {
		// Inflated and wired once, so the option fields keep their values between switches.
		if (activity.voteInputView == null) {
			activity.voteInputView = (ScrollView) LayoutInflater.from(activity.getApplicationContext())
					.inflate(R.layout.studyreport_itemlayout_item, null);
			activity.voteContentEdit = (EmojiconEditText) activity.voteInputView.findViewById(R.id.emojicon_edit_text);
			activity.option1Edit = (EditText) activity.voteInputView.findViewById(R.id.linkEdit);
			activity.option2Edit = (EditText) activity.voteInputView.findViewById(R.id.option2_edit);
			activity.option3Edit = (EditText) activity.voteInputView.findViewById(R.id.option3_edit);
			activity.option4Edit = (EditText) activity.voteInputView.findViewById(R.id.option4_edit);
			activity.option5Edit = (EditText) activity.voteInputView.findViewById(R.id.option5_edit);
			// Only three option fields show at first; option1Edit is the view with the linkEdit id
			// in this layout.
			activity.option4Edit.setVisibility(View.GONE);
			activity.option5Edit.setVisibility(View.GONE);
			ImageButton picButton = (ImageButton) activity.voteInputView.findViewById(R.id.pic_adder);
			TextView writeButton = (TextView) activity.voteInputView.findViewById(R.id.image_text);
			RelativeLayout voteLayout = (RelativeLayout) activity.voteInputView.findViewById(R.id.vote_write_layout);
			RelativeLayout optionLayout = (RelativeLayout) activity.voteInputView.findViewById(R.id.option_layout);
			writeButton.setOnClickListener(new VoteWriteClickListener(activity, voteLayout));
			optionLayout.setOnClickListener(new VoteOptionClickListener(activity, optionLayout));
			picButton.setOnClickListener(new VotePicClickListener(activity, writeButton, voteLayout));
		}
		activity.container.removeAllViews();
		activity.container.addView(activity.voteInputView);
	}

	/**
	 * Makes rootLayout visible before the slide, so the panel is seen moving up from 600 px to its
	 * place over 300 ms.
	 */
	static void showPanel(StairsTopicActivity activity) {
		Animation animation = new TranslateAnimation(0.0F, 0.0F, 600.0F, 0.0F);
		animation.setDuration(300L);
		System.out.println("111");
		activity.rootLayout.setVisibility(View.VISIBLE);
		animation.setAnimationListener(new TopicPanelShowAnimationListener(activity));
		activity.panelLayout.setAnimation(animation);
		activity.panelLayout.startAnimation(animation);
	}
	
	/**
	 * Each listener gets this activity; touches on rootLayout go to RootTouchListener.
	 */
	@Override
	protected void addListener() {
		backButton.setOnClickListener(new TopicBackClickListener(this)); // 返回
		
		voteButton.setOnClickListener(new VoteButtonClickListener(this));
		
		textButton.setOnClickListener(new TextButtonClickListener(this));
		
		submitButton.setOnClickListener(new SubmitClickListener(this));
		
		rootLayout.setOnTouchListener(new RootTouchListener(this));
	}

	/**
	 * Sizes the title to screenHeight / 11 (174 px on a 1920 px screen), then shows the text
	 * panel, which needs voteButton and container already found.
	 */
	@Override
	protected void initComponets() {

		backButton = (ImageButton) this.findViewById(R.id.backButton);
		submitButton = (ImageButton) this.findViewById(R.id.submitButton);
		
		voteButton = (TextView) findViewById(R.id.top_vote);
		textButton = (TextView) findViewById(R.id.top_text);
		container = (RelativeLayout) findViewById(R.id.container);
		
		rootLayout = (RelativeLayout) this.findViewById(R.id.publish_layout);
		panelLayout = (RelativeLayout) this.findViewById(R.id.panel_layout);
		RelativeLayout title = (RelativeLayout) this.findViewById(R.id.title);
		RelativeLayout layout = (RelativeLayout) this.findViewById(R.id.content_layout);
		
		title.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, screenHeight/11));
		layout.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT));
		
		showInputPanel();
		
		
		title.setBackgroundResource(ChartUtils.getSkinDrawableId(this, "_titlebg"));
		
	}

	/**
	 * Passes requestCode and data, but not resultCode, to voteView; voteView must be set before
	 * any result arrives.
	 */
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		AvatarPicker view = this.voteView;
		int screenWidth = this.screenWidth;
		view.onActivityResult(requestCode, data);
	}

	/**
	 * setContentView comes before initComponets, so the views exist to be found.
	 */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_stairs_input);
		this.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN | WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
		initComponets();
		addListener();
	}

}
