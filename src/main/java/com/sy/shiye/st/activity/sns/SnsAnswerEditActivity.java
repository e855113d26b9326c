/*
 * Form that posts either an answer or a question: flag "1" from the intent selects answer mode and
 * answerUrl, and any other value selects question mode and askUrl, with the score controls shown.
 * onCreate binds views and listeners, reads the extras, then requests the user's option list from
 * syceeSelectListUrl. submitContent sends the text to the URL chosen there, and showRechargeDialog
 * offers a top-up prompt.
 */
package com.sy.shiye.st.activity.sns;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.sy.shiye.st.R;
import com.sy.shiye.st.activity.BaseActivity;
import com.sy.shiye.st.charview.chart5.ChartUtils;
import com.sy.shiye.st.ui.library_emoji.EmojiconEditText;
import com.sy.shiye.st.util.CryptoUtils;
import com.sy.shiye.st.util.CommonUtils;
import com.sy.shiye.st.util.JSONObjectAsyncTasker;
import com.sy.shiye.st.util.PostImgAsyncTasker;
import com.sy.shiye.st.util.RequestParamUtil;
import com.sy.shiye.st.util.SharedPrefsUtil;
import com.sy.shiye.st.util.UrlConstants;
import com.sy.shiye.st.ui.library_emoji.TextSanitizer;

import java.util.ArrayList;
import java.util.HashMap;

public class SnsAnswerEditActivity extends BaseActivity {

	String flag;
	String roomManId;
	String roomId;
	String askId;
	String apiUrl;

	/**
	 * Sent unchanged as "typeAsk" in question mode; it starts at "0".
	 */
	String typeAsk = "0";
	/**
	 * Values read by index in submitContent and sent as goldCount.
	 */
	String[] goldOptions;

	EmojiconEditText contentInput;

	private RelativeLayout scoreLayout;
	private TextView titleText;
	TextView[] moneyTexts;
	ImageView[] moneyIcons;
	private TextView scoreHint;
	CheckBox spendCheck,secondCheck;
	TextView subtitleText;
	LinearLayout moneyLayout;
	private FrameLayout[] moneyButtons;

	/**
	 * -1 means no option chosen, in which case submitContent sends goldOptions[0].
	 */
	int selectedIndex = -1;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_sns_answer_item);

		// Views are bound before the intent is read because the mode branch below writes to
		// titleText, contentInput and the score views.
		initComponets();
		addListener();

		Intent intent = getIntent();
		flag = intent.getStringExtra("flag");
		roomManId = intent.getStringExtra("roomManId");
		askId = intent.getStringExtra("askId");
		roomId = intent.getStringExtra("roomId");

		// Only the exact string "1" picks answer mode; a null or missing flag, like the "2" sent
		// by FriendAskClickListener, opens the question form.
		if ("1".equals(flag)) {
			titleText.setText("回复");
			contentInput.setHint("写回复...");
			apiUrl = UrlConstants.answerUrl;
			spendCheck.setVisibility(View.GONE);
			scoreLayout.setVisibility(View.GONE);
			scoreHint.setVisibility(View.GONE);
		} else {
			titleText.setText("提问");
			contentInput.setHint("请填写问题...");
			apiUrl = UrlConstants.askUrl;
			String spendScore = intent.getStringExtra("spendScore");
			String scoreLog = "spendScore----" + spendScore;
			// Without a spendScore extra the label shows 10 points, which is what a caller passing
			// none, such as FriendAskClickListener, gets.
			if (!CommonUtils.isEmpty(spendScore)) {
				spendCheck.setText("(本次提问消耗" + spendScore + "积分)");
			}else{
				spendCheck.setText("(本次提问消耗" + 10 + "积分)");
			}
			
			spendCheck.setVisibility(View.VISIBLE);
			scoreLayout.setVisibility(View.VISIBLE);
			scoreHint.setVisibility(View.VISIBLE);
		}

		HashMap params = RequestParamUtil.toMap(new String[] { "userId" }, 
				new String[] { SharedPrefsUtil.getString2(getApplicationContext(), "USER_INFO", "USER_ID") });
		// Asks the server for the current user's option list; SnsAnswerEditDataProcessor and
		// SnsAnswerEditScoreCallback receive the response.
		new JSONObjectAsyncTasker(this, UrlConstants.syceeSelectListUrl, new SnsAnswerEditScoreCallback(this) ,new SnsAnswerEditDataProcessor(this), true).execute(params);

	}

	private ImageButton backButton;
	private TextView submitButton;

	@Override
	protected void initComponets() {
		backButton = (ImageButton) findViewById(R.id.topbar_left_btn);
		submitButton = (TextView) findViewById(R.id.topbar_right_btn);
		submitButton.setFocusable(false);
		titleText = (TextView) findViewById(R.id.topbar_center_tv);

		spendCheck = (CheckBox) findViewById(R.id.answer_choice_check);
		secondCheck = (CheckBox) findViewById(R.id.second_choice_check);
		subtitleText = (TextView) findViewById(R.id.textView01);

		scoreHint = (TextView) findViewById(R.id.score_hint);
		contentInput = (EmojiconEditText) findViewById(R.id.emojicon_edit_text);
		scoreLayout = (RelativeLayout) findViewById(R.id.score_layout);
		moneyLayout = (LinearLayout) findViewById(R.id.withdraw_layout);

		// Offsets turn loop indexes into view names: for i = 0 the icon is money_iv2, the text
		// money_btn2 and the tap target money_btn6; for i = 3 they are money_iv5, money_btn5 and
		// money_btn9.
		int topIconId = 2, topButtonId = 6;
		moneyTexts = new TextView[4];
		moneyIcons = new ImageView[4];
		moneyButtons = new FrameLayout[4];

		for (int i = 0; i < 4; i++) {

			moneyIcons[i] = (ImageView) findViewById(getResources().getIdentifier("money_iv" + (i + topIconId), "id", getPackageName()));
			moneyTexts[i] = (TextView) findViewById(getResources().getIdentifier("money_btn" + (i + topIconId), "id", getPackageName()));
			moneyButtons[i] = (FrameLayout) findViewById(getResources().getIdentifier("money_btn" + (i + topButtonId), "id", getPackageName()));
			// Each button's listener keeps its own index i, from 0 to 3.
			moneyButtons[i].setOnClickListener(new SnsAnswerEditOptionClickListener(this, i));

		}
		// Focuses the text field at start so typing goes there.
		contentInput.requestFocus();
		contentInput.requestFocusFromTouch();
		contentInput.setFocusable(true);
		contentInput.setFocusableInTouchMode(true);

		((RelativeLayout) findViewById(R.id.rl_topbar)).setBackgroundColor(ChartUtils.getSkinColorId(
				this, "_ipo_ps_toptc"));
	}

	@Override
	protected void addListener() {
		backButton.setOnClickListener(new SnsAnswerEditCloseClickListener(this));

		submitButton.setOnClickListener(new SnsAnswerEditSubmitClickListener(this));

		spendCheck.setOnClickListener(new SnsAnswerEditChoiceZeroListener(this));
		secondCheck.setOnClickListener(new SnsAnswerEditChoiceOneListener(this));
	}

	// 提交回复或提问内容
	static void submitContent(SnsAnswerEditActivity activity, String content) {
		// The tasker posts to apiUrl, fixed in onCreate, so the branch taken here and the target
		// URL both follow flag.
		PostImgAsyncTasker tasker = new PostImgAsyncTasker(activity, activity.apiUrl, new SnsAnswerEditResultCallback(activity));
		// Any exception stops the send and a short message is shown. For example, if goldOptions is
		// still null when an ask is submitted, no request goes out.
		try {
			if ("1".equals(activity.flag)) {
				// Answer mode sends askId, with roomManId as answererId; the text goes both
				// through TextSanitizer and as Base64 of its bytes in the platform default
				// charset.
				tasker.execute(new ArrayList[] { RequestParamUtil.toNameValuePairs(
						new String[] { "askId", "answererId", "content", "baseContent" },
						new String[] { activity.askId, activity.roomManId, TextSanitizer.removeInvalidChars(content),
								CryptoUtils.base64Encode(content.getBytes()) }) });
			} else {
				// Question mode adds the stored user ID as askerId, roomId or "" when it is empty,
				// typeAsk, and the chosen option as goldCount; with selectedIndex 2 that is
				// goldOptions[2].
				tasker.execute(new ArrayList[] { RequestParamUtil.toNameValuePairs(
						new String[] { "askerId", "answererId", "content", "baseContent", "roomId", "typeAsk", "goldCount" },
						new String[] { SharedPrefsUtil.getString2(activity.getApplicationContext(), "USER_INFO", "USER_ID"),
								activity.roomManId, TextSanitizer.removeInvalidChars(content),
								CryptoUtils.base64Encode(content.getBytes()),
								CommonUtils.isEmpty(activity.roomId) ? "" : activity.roomId, activity.typeAsk,
								activity.selectedIndex != -1 ? activity.goldOptions[activity.selectedIndex] : activity.goldOptions[0] }) });
			}
		} catch (Exception e) {
			activity.showShortMsg("提交失败，请稍后重试");
		}
	}

	// 元宝不足时提示充值
	static void showRechargeDialog(SnsAnswerEditActivity activity) {
		Dialog dialog = new Dialog(activity, R.style.MyDialog);
		View view = LayoutInflater.from(activity).inflate(R.layout.dialog_tip, null);
		LinearLayout dialogLayout = (LinearLayout) view.findViewById(R.id.dialog_layout);
		((TextView) view.findViewById(R.id.dialog_content_tv)).setText("元宝不足，是否充值？");
		Button okButton = (Button) view.findViewById(R.id.dialog_ok_btn);
		Button cancelButton = (Button) view.findViewById(R.id.dialog_cancel_btn);
		dialog.setContentView(view);
		dialog.show();
		okButton.setOnClickListener(new SnsAnswerEditVipPayClickListener(activity, dialog));
		cancelButton.setOnClickListener(new SnsAnswerEditDialogDismissListener(activity, dialog));
		// The root view's listener receives dialogLayout and the dialog, while dialogLayout gets
		// its own touch listener, so touches inside and outside the content box are handled apart.
		view.setOnTouchListener(new SnsAnswerEditOutsideTouchListener(activity, dialogLayout, dialog));
		dialogLayout.setOnTouchListener(new SnsAnswerEditBlockTouchListener(activity));
		dialog.show();
	}

}
