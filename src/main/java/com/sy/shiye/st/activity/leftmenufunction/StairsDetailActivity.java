/*
 * Shows one forum talk with its comment list and a comment input bar, and returns what changed to
 * the screen that opened it. onCreate finds the views, wires the listeners, then requests the
 * first comment page, using the talkId and position taken from the launching Intent. The
 * package-level static methods take the activity as an argument and write its views and flags, so
 * response callbacks and the shared handler can fill in the talk body, the comment list or a
 * posted comment. Mentions picked on another screen arrive through onActivityResult and are kept
 * in atUserIds and atNames until postComment sends the ids. The back key hands the changed values
 * back with result code 214.
 */
package com.sy.shiye.st.activity.leftmenufunction;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.sy.shiye.st.ui.library_emoji.TextSanitizer;
import com.sy.shiye.st.ui.library_emoji.EmojiconEditText;
import com.sy.shiye.st.R;
import com.sy.shiye.st.activity.BaseActivity;
import com.sy.shiye.st.adapter.MyListViewAdapter;
import com.sy.shiye.st.charview.chart5.ChartUtils;
import com.sy.shiye.st.ui.CircleImageView;
import com.sy.shiye.st.ui.MyScrollListView;
import com.sy.shiye.st.util.UrlConstants;
import com.sy.shiye.st.util.CryptoUtils;
import com.sy.shiye.st.util.CommonUtils;
import com.sy.shiye.st.util.HttpUtil;
import com.sy.shiye.st.util.ImageLoaderHelper;
import com.sy.shiye.st.util.JSONObjectAsyncTasker;
import com.sy.shiye.st.util.PostImgAsyncTasker;
import com.sy.shiye.st.util.SharedPrefsUtil;
import com.sy.shiye.st.view.stairs.TalkAttachmentView;
import com.sy.shiye.st.view.stairs.VoteFourItemView;
import com.sy.shiye.st.view.stairs.VoteThreeItemView;
import com.sy.shiye.st.view.stairs.VoteTwoItemView;
import com.sy.shiye.st.util.RequestParamUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONArray;

/**
 * 话题详情
 */
public class StairsDetailActivity extends BaseActivity {

	private ImageButton backButton;
	private List comments = null;
	/**
	 * Value sent as pageNum with each comment list request; starts at 0.
	 */
	private int pageNum = 0;
	EmojiconEditText inputEdit;
	private ImageButton sendButton;
	private ImageButton emojiButton;

	String draft;
	TextView countView;
	View inputBar;
	TextView hintView;

	MyScrollListView commentListView;
	MyListViewAdapter commentAdapter;
	CircleImageView avatarView;
	TextView nicknameView;
	TextView contentView;
	ImageView upIcon;
	ImageView downIcon;
	RelativeLayout voteLayout;
	RelativeLayout itemLayout;
	TextView titleView;
	TextView timeView;
	TextView likeButton;
	TextView bottomView;

	ImageButton faceButton;

	// 数据
	String talkId;
	/**
	 * Returned unchanged under "index" when the back key closes the screen.
	 */
	String index;
	/**
	 * List position string from the launching Intent; it is returned on back, given to the vote
	 * views, and parsed as an int to pick the card background, so it must be numeric.
	 */
	String position;
	String rpCount;
	/**
	 * Holds the like count written by showTalkDetail; returned as "readCount" only after
	 * markReadChanged.
	 */
	String readCount;
	int page;
	String picUrl;

	/**
	 * Ids of mentioned users, joined with commas by postComment; the list is created in onCreate.
	 */
	List atUserIds;
	List atNames;
	/**
	 * Sent as clickFlag with every comment list request.
	 */
	String clickFlag = "0";

	/**
	 * Returned as "isChange" on back; set only through markChanged.
	 */
	boolean changed = false;

	/**
	 * These three values are sent unchanged with each posted comment.
	 */
	String commentType = "1";
	String cuserId = "";
	String muserId = "";

	boolean liked = false;
	boolean readChanged = false;
	boolean rpChanged = false;


	/**
	 * Shared with the comment adapter and the vote views so their messages reach this activity.
	 */
	Handler handler = new StairsDetailHandler(this);

	static void markRpChanged(StairsDetailActivity activity) {
		activity.rpChanged = true;
	}

	static void markReadChanged(StairsDetailActivity activity) {
		activity.readChanged = true;
	}

	static void markChanged(StairsDetailActivity activity) {
		activity.changed = true;
	}

	/**
	 * Fills the talk card from response fields. A non-empty likeFlag shows the pressed like style
	 * and disables the button so the talk cannot be liked again.
	 */
	static void showTalkDetail(StairsDetailActivity activity, String content, String time, String nickname,
			String avatar, String talkFlag, String voteInfo, String voteOptions, String attachment,
			String likeCount, String likeFlag) {
		if (!CommonUtils.isEmpty(likeFlag)) {
			activity.likeButton.setTextColor(activity.getResources().getColor(R.color.like_pressed_textcolor));
			Drawable drawable = activity.getResources().getDrawable(R.drawable.skin1_dividend_timebg);
			drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
			activity.likeButton.setCompoundDrawables(drawable, null, null, null);
			activity.likeButton.setEnabled(false);
		}
		activity.likeButton.setText("赞\u3000" + likeCount);
		// The like count is also kept in readCount, which the back key may return.
		activity.readCount = likeCount;
		activity.nicknameView.setText(nickname);
		activity.contentView.setText(content);
		// Keeps characters 5 to 15, so time needs at least 16 characters; for a yyyy-MM-dd
		// HH:mm:ss value this leaves MM-dd HH:mm.
		activity.timeView.setText(time.subSequence(5, 16));
		try {
			activity.getApplicationContext();
			ImageLoaderHelper.displayImage(activity.avatarView, UrlConstants.apiBaseUrl + avatar);
		} catch (Exception e) {
			e.printStackTrace();
		}
		try {
			// talkFlag "0" is a plain talk whose card area appears only when there is an
			// attachment; any other flag is a vote laid out by its option count.
			if ("0".equals(talkFlag)) {
				if (!CommonUtils.isEmpty(attachment)) {
					LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
							LinearLayout.LayoutParams.MATCH_PARENT, activity.screenHeight / 11 * 3);
					params.leftMargin = (int) (15.0F * HttpUtil.getScale());
					params.rightMargin = (int) (15.0F * HttpUtil.getScale());
					activity.voteLayout.setLayoutParams(params);
					activity.voteLayout.addView(new TalkAttachmentView(activity, attachment).createView());
					activity.voteLayout.setVisibility(View.VISIBLE);
				}
			} else {
				LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
						LinearLayout.LayoutParams.MATCH_PARENT, (int) (activity.screenHeight / 11 * 3.5));
				params.leftMargin = (int) (15.0F * HttpUtil.getScale());
				params.rightMargin = (int) (15.0F * HttpUtil.getScale());
				activity.voteLayout.setLayoutParams(params);
				activity.voteLayout.setVisibility(View.VISIBLE);
				// Clears any earlier vote view so a repeated call does not stack views.
				activity.voteLayout.removeAllViews();
				// The option count picks the view: one option hides the area, two to four use the
				// matching view, and any other count leaves the area visible but empty. Bad JSON
				// is caught below and only logged.
				switch (new JSONArray(voteOptions).length()) {
				case 1:
					activity.voteLayout.setVisibility(View.GONE);
					break;
				case 2:
					activity.voteLayout.addView(new VoteTwoItemView(activity, voteOptions, voteInfo,
							activity.position, activity.handler).createView());
					break;
				case 3:
					activity.voteLayout.addView(new VoteThreeItemView(activity, voteOptions, voteInfo,
							activity.position, activity.handler).createView());
					break;
				case 4:
					activity.voteLayout.addView(new VoteFourItemView(activity, voteOptions, voteInfo,
							activity.position, activity.handler).createView());
					break;
				default:
					break;
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		// The up and down icons show only when picUrl is non-empty.
		if (CommonUtils.isEmpty(activity.picUrl)) {
			activity.upIcon.setVisibility(View.GONE);
			activity.downIcon.setVisibility(View.GONE);
		} else {
			activity.upIcon.setVisibility(View.VISIBLE);
			activity.downIcon.setVisibility(View.VISIBLE);
		}
		// Background cycles with position: 0 and 3 use itembg01, 1 and 4 use itembg03, 2 and 5 use
		// itembg04. A non-numeric position throws here, outside the try blocks.
		if (Integer.parseInt(activity.position) % 3 == 0) {
			activity.itemLayout.setBackgroundResource(ChartUtils.getSkinDrawableId(activity, "_ltk_itembg01"));
		} else if (Integer.parseInt(activity.position) % 3 == 1) {
			activity.itemLayout.setBackgroundResource(ChartUtils.getSkinDrawableId(activity, "_ltk_itembg03"));
		} else {
			activity.itemLayout.setBackgroundResource(ChartUtils.getSkinDrawableId(activity, "_ltk_itembg04"));
		}
	}

	/**
	 * Replaces any earlier adapter with a new one over list, so the whole list is rebuilt; the
	 * last argument reads "no comments yet".
	 */
	static void showComments(StairsDetailActivity activity, List list) {
		activity.commentAdapter = new MyListViewAdapter(activity, list, 42, activity.handler, "", "暂无评论");
		activity.commentListView.setAdapter(activity.commentAdapter);
	}

	/**
	 * Sends a comment for talkId with the user id and nickname from shared preferences. The text
	 * goes twice: with invalid characters removed, and raw as Base64 of its bytes in the platform
	 * default charset. Any exception while building the request is swallowed, so nothing is sent
	 * and no error shows.
	 */
	static void postComment(StairsDetailActivity activity, String comment) {
		PostImgAsyncTasker tasker = new PostImgAsyncTasker(activity, UrlConstants.forumCommentUrl,
				new PostCommentCallback(activity, comment));
		try {
			// 被@用户的id，以逗号分隔
			StringBuffer buffer = new StringBuffer();
			// Joins ids with commas and no trailing comma: ids 7 and 9 give "7,9"; no mentions
			// give an empty string.
			if (activity.atUserIds.size() != 0) {
				for (int i = 0; i < activity.atUserIds.size(); i++) {
					if (i != activity.atUserIds.size() - 1) {
						buffer.append((String) activity.atUserIds.get(i) + ",");
					} else {
						buffer.append((String) activity.atUserIds.get(i));
					}
				}
			}
			tasker.execute(new ArrayList[] { RequestParamUtil.toNameValuePairs(new String[] { "userId", "talkId", "comment",
					"baseContent", "nickname", "commentType", "muserId", "cuserId", "userIdArray" },
					new String[] {
							SharedPrefsUtil.getString2(activity.getApplicationContext(), "USER_INFO", "USER_ID"),
							activity.talkId, TextSanitizer.removeInvalidChars(comment),
							CryptoUtils.base64Encode(comment.getBytes()),
							SharedPrefsUtil.getString2(activity.getApplicationContext(), "USER_INFO", "USER_NICK"),
							activity.commentType, activity.muserId, activity.cuserId, buffer.toString() }) });
		} catch (Exception e) {
		}
	}

	static void markLiked(StairsDetailActivity activity) {
		activity.liked = true;
	}

	/**
	 * Requests one page of ten comments for talkId with the current pageNum and clickFlag;
	 * CommentListCallback handles the reply. The user id is read from preferences on each call.
	 */
	public final void loadComments() {
		String userId = SharedPrefsUtil.getString2(getApplicationContext(),
				"USER_INFO", "USER_ID");
		new JSONObjectAsyncTasker(this, UrlConstants.talkInterForumUrl,
				new CommentListCallback(this), true).execute(new HashMap[] { RequestParamUtil.toMap(new String[] { "userId", "talkId", "clickFlag",
						"numPerPage", "pageNum" }, new String[] { userId,
						talkId, clickFlag, "10", new StringBuilder(String
								.valueOf(pageNum)).toString() }) });
	}

	/**
	 * Posts the user id and the given talk id; TalkRequestCallback keeps targetTalkId for handling
	 * the reply.
	 */
	public final void submitTalkRequest(String targetTalkId) {
		String userId = SharedPrefsUtil.getString2(this, "USER_INFO",
				"USER_ID");
		new PostImgAsyncTasker(this, UrlConstants.talkInfoUrl,
				new TalkRequestCallback(this, targetTalkId)).execute(new ArrayList[] { RequestParamUtil.toNameValuePairs(new String[] {
				"userId", "talkId" },
				new String[] { userId, targetTalkId }) });
	}

	/**
	 * Each listener gets this activity to reach its fields; this must run after initComponets,
	 * since the views are null before that.
	 */
	@Override
	protected void addListener() {
		backButton.setOnClickListener(new DetailBackClickListener(this));
		sendButton.setOnClickListener(new DetailSendClickListener(this));
		faceButton.setOnClickListener(new DetailFaceClickListener(this));
		emojiButton.setOnClickListener(new DetailEmojiClickListener(this));
		upIcon.setOnClickListener(new DetailUpClickListener(this));

		inputEdit.addTextChangedListener(new DetailInputWatcher(this));
		likeButton.setOnTouchListener(new DetailLikeTouchListener(this));
	}

	/**
	 * Looks up all views, finding the input bar's children through inputBar, sizes the title to
	 * one eleventh of the screen height, and reads talkId and position from the Intent before
	 * onCreate calls loadComments.
	 */
	@Override
	protected void initComponets() {
		backButton = (ImageButton) this.findViewById(R.id.backButton);
		commentListView = (MyScrollListView) this.findViewById(R.id.comment_listview);
		contentView = (TextView) this.findViewById(R.id.stair_content_view);
		timeView = (TextView) this.findViewById(R.id.stair_time_view);
		nicknameView = (TextView) this.findViewById(R.id.nickname_view);
		voteLayout = (RelativeLayout) this.findViewById(R.id.vote_layout);
		avatarView = (CircleImageView) this.findViewById(R.id.avatar);
		upIcon = (ImageView) this.findViewById(R.id.up);
		downIcon = (ImageView) this.findViewById(R.id.down);
		itemLayout = (RelativeLayout) this
				.findViewById(R.id.top_item_layout);
		titleView = (TextView) this.findViewById(R.id.stair_title_view);
		bottomView = (TextView) this.findViewById(R.id.bottomdate_view);
		likeButton = (TextView) this.findViewById(R.id.up_view);
		faceButton = (ImageButton) this.findViewById(R.id.face_button);

		inputBar = this.findViewById(R.id.detail_input_bar);
		sendButton = (ImageButton) inputBar
				.findViewById(R.id.button_send);
		emojiButton = (ImageButton) inputBar
				.findViewById(R.id.button_faces);
		countView = (TextView) inputBar.findViewById(R.id.lengthView);
		hintView = (TextView) inputBar.findViewById(R.id.add_complaint);
		inputEdit = (EmojiconEditText) inputBar
				.findViewById(R.id.inputEdit);
		// Initial hint says 200 characters remain.
		hintView.setText("还可以输入200字");

		// The comment list cannot take focus by key or by touch.
		commentListView.setFocusable(false);
		commentListView.setFocusableInTouchMode(false);
		
		RelativeLayout title = (RelativeLayout) this.findViewById(R.id.title);
		ScrollView v = (ScrollView) this.findViewById(R.id.detail_scoll_view);
		title.setBackgroundResource(ChartUtils.getSkinDrawableId(this, "_titlebg"));
		itemLayout.setBackgroundResource(ChartUtils.getSkinDrawableId(this, "_ltk_itembg01"));
		
		title.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, screenHeight/11));
		v.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT));
		
		{
			Intent i = getIntent();
			talkId = i.getStringExtra("talkId");
			position = i.getStringExtra("position");
		}
	}

	/**
	 * Only resultCode is checked: 211 brings a picked mention, 213 toggles the soft keyboard,
	 * others are ignored. For 211, data must not be null.
	 */
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		switch (resultCode) {
		case 211:
			String nickname = data.getStringExtra("nickname");
			String userId = data.getStringExtra("userId");
			// An empty id or one already mentioned cancels the pick and drops the last input
			// character, which the add branch expects to be the @ before the name. The input must
			// not be empty here, or substring throws.
			if (CommonUtils.isEmpty(userId) || atUserIds.contains(userId)) { // 取消@
				String speech = inputEdit.getText().toString()
						.substring(0, inputEdit.getText().toString().length() - 1);
				SpannableStringBuilder builder = new SpannableStringBuilder(speech);
				// Re-colours every mention at its first occurrence only. A name no longer in the
				// text is skipped.
				for(int i = 0; i < atNames.size(); i++) {
					String s = (String) atNames.get(i);
					ForegroundColorSpan redSpan = new ForegroundColorSpan(getResources().getColor(
							R.color.red));
					int start = speech.indexOf(s);
					int end = speech.indexOf(s) + s.length();
					if (start < 0) continue;
					builder.setSpan(redSpan, start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
				}
				
				// Setting the builder replaces both text and spans; the cursor then moves to the
				// end.
				inputEdit.setText(builder);
				inputEdit.setSelection(inputEdit.getText().toString().length());
				return;
			} else {
				atUserIds.add(userId);
				atNames.add("@"+nickname+" ");
			}
			// The name plus a space is appended after the typed @, so the text holds "@name "
			// exactly. Example: "hi @" plus Ann gives "hi @Ann ", and "@Ann " is coloured from
			// index 3 to 8.
			String speech = inputEdit.getText()
					.toString()
					+ nickname + " ";
			SpannableStringBuilder builder = new SpannableStringBuilder(speech);
			// Same first-occurrence colouring as the cancel branch.
			for(int i = 0; i < atNames.size(); i++) {
				String s = (String) atNames.get(i);
				ForegroundColorSpan redSpan = new ForegroundColorSpan(getResources().getColor(
						R.color.red));
				int start = speech.indexOf(s);
				int end = speech.indexOf(s) + s.length();
				if (start < 0) continue;
				builder.setSpan(redSpan, start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
			}
			inputEdit.setText(builder);
			inputEdit.setSelection(inputEdit.getText().toString().length());
			break;
		case 213:
			try {
				// Toggles the keyboard with HIDE_NOT_ALWAYS; any failure is ignored.
				InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
				imm.toggleSoftInput(0,
						InputMethodManager.HIDE_NOT_ALWAYS);
			} catch (Exception e) {
			}
			break;
		default:
			break;
		}
	}

	/**
	 * Order matters: the content view must exist before initComponets finds views, and listeners
	 * attach after that. The mention lists are created last; nothing earlier in this method reads
	 * them.
	 */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		this.getWindow().setSoftInputMode(
				WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN
						| WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
		setContentView(R.layout.activity_stair_detail);
		initComponets();
		addListener();
		loadComments();
		atUserIds = new ArrayList<String>();
		atNames = new ArrayList<String>();
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Back returns code 214 with position, isChange and index always, and with rpCount and
		// readCount only when their mark methods have run; other keys get default handling.
		if (event.getAction() == KeyEvent.ACTION_DOWN && keyCode == KeyEvent.KEYCODE_BACK) {
			Intent i = new Intent();
			if (rpChanged) {
				i.putExtra("rpCount", rpCount);
			}
			if (readChanged) {
				i.putExtra("readCount", readCount);
			}
			i.putExtra("position", position);
			i.putExtra("isChange", changed);
			i.putExtra("index", index);
			StairsDetailActivity.this.setResult(214, i);
			StairsDetailActivity.this.finish();
			return true;
		}
		return super.onKeyDown(keyCode, event);
	}

}
