/*
 * Shows one posted item with its author, time, HTML text and up to four images as the header of a
 * comment list, and lets the user like it, comment on it and mention other users. Data flows from
 * the intent extras (contentId, position, roomId) into loadComments, whose callback classes feed
 * showContent and showComments. postComment and recordRead send form posts. onActivityResult adds
 * chosen mentions to the two parallel mention lists that postComment later joins. The mark* flags,
 * goodFlag and the counts are kept until Back, when onKeyDown returns them to the caller under
 * result code 214.
 */
package com.sy.shiye.st.activity.leftmenufunction;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.text.Html;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.method.LinkMovementMethod;
import android.text.style.ForegroundColorSpan;
import android.text.style.URLSpan;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.sy.shiye.st.R;
import com.sy.shiye.st.activity.BaseActivity;
import com.sy.shiye.st.adapter.MyViewAdapter;
import com.sy.shiye.st.charview.chart5.ChartUtils;
import com.sy.shiye.st.ui.CircleImageView;
import com.sy.shiye.st.ui.library_emoji.EmojiconEditText;
import com.sy.shiye.st.ui.library_emoji.TextSanitizer;
import com.sy.shiye.st.util.CryptoUtils;
import com.sy.shiye.st.util.CommonUtils;
import com.sy.shiye.st.util.ImageLoaderHelper;
import com.sy.shiye.st.util.JSONObjectAsyncTasker;
import com.sy.shiye.st.util.JsonHelper;
import com.sy.shiye.st.util.MyURLSpan;
import com.sy.shiye.st.util.PostImgAsyncTasker;
import com.sy.shiye.st.util.RequestParamUtil;
import com.sy.shiye.st.util.HttpUtil;
import com.sy.shiye.st.util.SharedPrefsUtil;
import com.sy.shiye.st.util.UrlConstants;

import org.json.JSONArray;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

@SuppressLint("HandlerLeak")
public class NewViewDetailActivity extends BaseActivity {

	private ImageButton backButton;// 返回按钮

	ImageButton sendButton;

	ListView commentList;// 评论列表
	private ImageButton emojiButton;// 发送表情按钮

	private ImageButton atButton;// 发送艾特按钮

	EmojiconEditText commentInput; // 评论编辑框
	TextView wordCountText;
	TextView hintText;
	View inputBar; // 输入底栏
	RelativeLayout bottomLayout;
	LinearLayout contentLayout;
	private ImageButton moreButton;
	TextView commentButton;
	TextView likeButton;
	/**
	 * Page index sent by loadComments; it starts at 0 here.
	 */
	private int pageNum = 0;
	String contentId;

	/**
	 * Sent unchanged as the clickFlag parameter of every comment load.
	 */
	String clickFlag = "0";
	/**
	 * A non-empty value makes showContent draw the like button as pressed and disabled; it is
	 * always returned on Back.
	 */
	String goodFlag; // 点赞状态
	String position;
	/**
	 * Holds the like count passed to showContent; it is returned as "readCount" only after
	 * markReadCountChanged.
	 */
	String readCount;
	String rpCount;
	/**
	 * Sent as muserId in postComment.
	 */
	String replyToUserId = "";
	CircleImageView avatarImage;
	TextView nicknameText;
	TextView timeText;
	TextView contentText;
	String extraText;
	// 图片区域
	ImageView imageView1, imageView2, imageView3, imageView4;

	/**
	 * Sent as commentType in postComment.
	 */
	String commentType = "1";

	TextView titleText;

	String roomId;

	/**
	 * Sent as cuserId in postComment.
	 */
	String quotedUserId = "";

	List mentionedUserIds;
	List mentionTexts;

	int replyCount;

	boolean contentChanged = false; // 内容是否改变
	boolean readCountChanged = false; // 阅读数是否改变
	boolean rpCountChanged = false; // 评论数是否改变

	/**
	 * Handed to every adapter built by showComments so list rows can post messages back to this
	 * activity.
	 */
	Handler detailHandler = new CommentHandler(this);

	/**
	 * The three mark* methods only raise flags; onKeyDown reads readCountChanged and
	 * rpCountChanged to decide which counts go into the result intent.
	 */
	void markContentChanged() {
		contentChanged = true;
	}

	void markReadCountChanged() {
		readCountChanged = true;
	}

	void markRpCountChanged() {
		rpCountChanged = true;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		getWindow().setSoftInputMode(
				WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE
						| WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
		setContentView(R.layout.show_item_comment);
		initComponets();
		addListener();
		// The first load starts before the mention lists below exist; postComment and
		// onActivityResult depend on those lists.
		loadComments(false);
		mentionedUserIds = new ArrayList();
		mentionTexts = new ArrayList();
	}

	@Override
	protected void initComponets() {
		backButton = (ImageButton) findViewById(R.id.backBtn);
		commentList = (ListView) findViewById(R.id.contentlist);
		contentLayout = (LinearLayout) findViewById(R.id.contentll);
		commentButton = (TextView) findViewById(R.id.show_item_comment);
		likeButton = (TextView) findViewById(R.id.show_item_like);
		moreButton = (ImageButton) findViewById(R.id.itemmore);
		titleText = (TextView) findViewById(R.id.title_text);
		// The content view is inflated with no parent so it can be attached as a list header
		// below.
		View contentView = LayoutInflater.from(getApplicationContext())
				.inflate(R.layout.newview_content, null);
		nicknameText = (TextView) contentView.findViewById(R.id.tx_name);
		timeText = (TextView) contentView.findViewById(R.id.time);
		contentText = (TextView) contentView.findViewById(R.id.Text);

		imageView1 = (ImageView) contentView.findViewById(R.id.imageView1);
		imageView2 = (ImageView) contentView.findViewById(R.id.imageView2);
		imageView3 = (ImageView) contentView.findViewById(R.id.imageView3);
		imageView4 = (ImageView) contentView.findViewById(R.id.imageView4);
		avatarImage = (CircleImageView) contentView.findViewById(R.id.head_img);

		// All four image slots start hidden; showContent reveals only as many as the item has
		// images.
		imageView1.setVisibility(View.GONE);
		imageView2.setVisibility(View.GONE);
		imageView3.setVisibility(View.GONE);
		imageView4.setVisibility(View.GONE);

		// The content scrolls with the comments as header row 0, and passing false keeps it from
		// being selectable, so comment rows start at position 1.
		commentList.addHeaderView(contentView, null, false);

		inputBar = findViewById(R.id.commentLayout);

		emojiButton = (ImageButton) inputBar.findViewById(R.id.emotion_button);
		atButton = (ImageButton) inputBar.findViewById(R.id.at_button);
		hintText = (TextView) inputBar.findViewById(R.id.speak);
		wordCountText = (TextView) inputBar.findViewById(R.id.words_text);
		commentInput = (EmojiconEditText) inputBar.findViewById(R.id.send_text);
		wordCountText.setText("还可以输入200字");
		commentList.setFocusable(false);
		commentList.setFocusableInTouchMode(false);

		// 标题部分
		TextView textViewDate = (TextView) findViewById(R.id.title_text_date);
		textViewDate.setText(getResources().getString(R.string.taopinghu_text));
        RelativeLayout title_layout = (RelativeLayout) findViewById(R.id.title_layout);
        RelativeLayout refreshRel = (RelativeLayout) findViewById(R.id.RefreshRel);
        title_layout.setBackgroundResource(ChartUtils.getSkinDrawableId(this, "_titlebg"));
        // The title bar is one eleventh of the screen height, e.g. 1920 / 11 = 174 px.
        title_layout.setLayoutParams(new LinearLayout.LayoutParams(FrameLayout.LayoutParams.FILL_PARENT, screenHeight / 11));
        refreshRel.setLayoutParams(new LinearLayout.LayoutParams(FrameLayout.LayoutParams.FILL_PARENT, FrameLayout.LayoutParams.FILL_PARENT));

		// 发送评论界面
		bottomLayout = (RelativeLayout) findViewById(R.id.sendmessage_layout);
		sendButton = (ImageButton) findViewById(R.id.sendMsgBtn);

		Intent reciveIntent = getIntent();
		// contentId is used by every request this screen sends, and position is only echoed back
		// in the result intent.
		contentId = reciveIntent.getStringExtra("contentId");
		position = reciveIntent.getStringExtra("position");
		roomId = reciveIntent.getStringExtra("roomId");

	}

	// 显示正文内容
	void showContent(String nickname, String time, String content,
			String avatarUrl, JSONArray images, String goodFlag,
			String likeCount) {
		this.goodFlag = goodFlag;
		if (!CommonUtils.isEmpty(goodFlag)) {
			likeButton.setTextColor(getResources().getColor(
					R.color.like_pressed_textcolor));
			Drawable drawable = getResources().getDrawable(
					R.drawable.like_pressed);
			drawable.setBounds(0, 0, drawable.getMinimumWidth(),
					drawable.getMinimumHeight());
			likeButton.setCompoundDrawables(drawable, null, null, null);
			likeButton.setEnabled(false);
		}
		likeButton.setText("赞 " + likeCount);
		readCount = likeCount;
		nicknameText.setText(CommonUtils.isEmpty(nickname) ? "匿名" : nickname);
		// Keeps characters 5 to 15, so "yyyy-MM-dd HH:mm:ss" shows as "MM-dd HH:mm". This call
		// sits outside every try block, so a null or shorter time string throws out of this
		// method.
		timeText.setText(time.subSequence(5, 16));
		try {
			contentText.setMovementMethod(LinkMovementMethod.getInstance());
			CharSequence html = Html.fromHtml(content);
			contentText.setText(html);
			// 将链接替换为自定义的 MyURLSpan
			if (html instanceof Spannable) {
				int length = html.length();
				Spannable text = (Spannable) contentText.getText();
				URLSpan[] urls = text.getSpans(0, length, URLSpan.class);
				SpannableStringBuilder builder = new SpannableStringBuilder(html);
				builder.clearSpans();
				for (URLSpan url : urls) {
					builder.setSpan(new MyURLSpan(url.getURL(), this),
							text.getSpanStart(url), text.getSpanEnd(url),
							Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
				}
				contentText.setText(builder);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		try {
			// Only counts 1 to 4 show images. With 0 or more than 4, every image view stays
			// hidden, and a null array lands in the catch.
			switch (images.length()) {
			case 1: {
				imageView1.setVisibility(View.VISIBLE);
				// Full width with height scaled by the image's aspect ratio. A 600 x 400 image on
				// a 1080 px screen gets 1080 / 600 * 400 = 720 px, and a missing or non-numeric
				// size ends in the catch.
				LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
						LinearLayout.LayoutParams.FILL_PARENT,
						(int) (screenWidth
								/ Float.parseFloat(JsonHelper.getStringAt(images, "width", 0))
								* Float.parseFloat(JsonHelper.getStringAt(images, "height", 0))));
				imageView1.setLayoutParams(params);
				imageView1.setScaleType(ImageView.ScaleType.FIT_XY);
				imageView1.setOnClickListener(new PicZeroClickListener(this, images));
				ImageLoaderHelper.displayImage(imageView1, UrlConstants.apiBaseUrl
						+ JsonHelper.getStringAt(images, "url", 0));
				break;
			}
			case 2: {
				imageView1.setVisibility(View.VISIBLE);
				imageView2.setVisibility(View.VISIBLE);
				// Two-column cells. With screenWidth 1080 and scale 2 the width is (1080 - 60) / 2
				// = 510 px, and the height with screenHeight 1920 is 1920 / 11 * 2 = 348 px using
				// integer division.
				LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
						(int) ((screenWidth - 30.0F * HttpUtil.getScale()) / 2.0F),
						screenHeight / 11 * 2);
				LinearLayout.LayoutParams params1 = new LinearLayout.LayoutParams(
						(int) ((screenWidth - 30.0F * HttpUtil.getScale()) / 2.0F),
						screenHeight / 11 * 2);
				params.rightMargin = 10;
				params1.rightMargin = 10;
				params.leftMargin = 10;
				imageView1.setLayoutParams(params);
				imageView2.setLayoutParams(params1);
				imageView1.setScaleType(ImageView.ScaleType.CENTER_CROP);
				imageView2.setScaleType(ImageView.ScaleType.CENTER_CROP);
				ImageLoaderHelper.displayImage(imageView1, UrlConstants.apiBaseUrl
						+ JsonHelper.getStringAt(images, "url", 0));
				ImageLoaderHelper.displayImage(imageView2, UrlConstants.apiBaseUrl
						+ JsonHelper.getStringAt(images, "url", 1));
				imageView1.setOnClickListener(new PicZeroAltClickListener(this, images));
				imageView2.setOnClickListener(new PicOneClickListener(this, images));
				break;
			}
			case 3: {
				imageView1.setVisibility(View.VISIBLE);
				imageView2.setVisibility(View.VISIBLE);
				imageView3.setVisibility(View.VISIBLE);
				// INVISIBLE rather than GONE keeps the fourth cell's space, so the third image
				// holds its column width in the 2 x 2 grid.
				imageView4.setVisibility(View.INVISIBLE);
				LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
						(int) ((screenWidth - 30.0F * HttpUtil.getScale()) / 2.0F),
						screenHeight / 11 * 2);
				params.rightMargin = 10;
				params.leftMargin = 10;
				LinearLayout.LayoutParams params1 = new LinearLayout.LayoutParams(
						(int) ((screenWidth - 30.0F * HttpUtil.getScale()) / 2.0F),
						screenHeight / 11 * 2);
				params1.rightMargin = 10;
				imageView1.setLayoutParams(params);
				imageView2.setLayoutParams(params1);
				params.topMargin = 10;
				imageView3.setLayoutParams(params);
				params1.topMargin = 10;
				imageView4.setLayoutParams(params1);
				imageView1.setScaleType(ImageView.ScaleType.CENTER_CROP);
				imageView2.setScaleType(ImageView.ScaleType.CENTER_CROP);
				imageView3.setScaleType(ImageView.ScaleType.CENTER_CROP);
				ImageLoaderHelper.displayImage(imageView1, UrlConstants.apiBaseUrl
						+ JsonHelper.getStringAt(images, "url", 0));
				ImageLoaderHelper.displayImage(imageView2, UrlConstants.apiBaseUrl
						+ JsonHelper.getStringAt(images, "url", 1));
				ImageLoaderHelper.displayImage(imageView3, UrlConstants.apiBaseUrl
						+ JsonHelper.getStringAt(images, "url", 2));
				imageView1.setOnClickListener(new PicZeroOtherClickListener(this, images));
				imageView2.setOnClickListener(new PicOneAltClickListener(this, images));
				imageView3.setOnClickListener(new PicTwoClickListener(this, images));
				break;
			}
			case 4: {
				imageView1.setVisibility(View.VISIBLE);
				imageView2.setVisibility(View.VISIBLE);
				imageView3.setVisibility(View.VISIBLE);
				imageView4.setVisibility(View.VISIBLE);
				LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
						(int) ((screenWidth - 30.0F * HttpUtil.getScale()) / 2.0F),
						screenHeight / 11 * 2);
				params.rightMargin = 10;
				params.leftMargin = 10;
				LinearLayout.LayoutParams params1 = new LinearLayout.LayoutParams(
						(int) ((screenWidth - 30.0F * HttpUtil.getScale()) / 2.0F),
						screenHeight / 11 * 2);
				params1.rightMargin = 10;
				imageView1.setLayoutParams(params);
				imageView2.setLayoutParams(params1);
				params.topMargin = 10;
				imageView3.setLayoutParams(params);
				params1.topMargin = 10;
				imageView4.setLayoutParams(params1);
				ImageLoaderHelper.displayImage(imageView1, UrlConstants.apiBaseUrl
						+ JsonHelper.getStringAt(images, "url", 0));
				ImageLoaderHelper.displayImage(imageView2, UrlConstants.apiBaseUrl
						+ JsonHelper.getStringAt(images, "url", 1));
				ImageLoaderHelper.displayImage(imageView3, UrlConstants.apiBaseUrl
						+ JsonHelper.getStringAt(images, "url", 2));
				ImageLoaderHelper.displayImage(imageView4, UrlConstants.apiBaseUrl
						+ JsonHelper.getStringAt(images, "url", 3));
				imageView1.setOnClickListener(new PicZeroLastClickListener(this, images));
				imageView2.setOnClickListener(new PicOneOtherClickListener(this, images));
				imageView3.setOnClickListener(new ImageClickListener(this, images));
				imageView4.setOnClickListener(new SecondImageClickListener(this, images));
				break;
			}
			default:
				break;
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		try {
			// Loaded in its own try so that an avatar failure cannot undo the text and images set
			// above.
			ImageLoaderHelper.displayImage(avatarImage, UrlConstants.apiBaseUrl + avatarUrl);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	@Override
	protected void addListener() {
		// 返回按钮监听
		backButton.setOnClickListener(new ResultReturnListener(this));
		// 表情精灵监听
		emojiButton.setOnClickListener(new CommentSubmitListener(this));
		// 点评按钮监听
		commentButton.setOnClickListener(new CommentInputOpenListener(this));
		// 艾特按钮监听
		atButton.setOnClickListener(new CommentInputCancelListener(this));
		commentInput.addTextChangedListener(new MentionTextWatcher(this));
		likeButton.setOnTouchListener(new LikeTouchListener(this));
		sendButton.setOnClickListener(new ToggleCommentPanelListener(this));
		moreButton.setOnTouchListener(new ShareTouchListener(this));
	}

	// 加载评论
	public final void loadComments(boolean isRefresh) {
		JSONObjectAsyncTasker commentLoadTask = new JSONObjectAsyncTasker(this,
				UrlConstants.contentInterUrl, new CommentLoadCallback2(this, isRefresh),
				new CommentResponseParser2(this), true);
		String date[] = { "userId", "contentId", "clickFlag", "numPerPage",
				"pageNum" };
		String[] value = {
				SharedPrefsUtil.getString2(getApplicationContext(),
						"USER_INFO", "USER_ID"), contentId, clickFlag, "10",
				pageNum + "" };
		commentLoadTask.execute(RequestParamUtil.toMap(date, value));
	}

	// 显示评论列表
	void showComments(List comments, boolean scrollToEnd) {
		// Builds a new adapter on every call instead of updating the old one.
		commentList.setAdapter(new MyViewAdapter(this, comments, 42,
				detailHandler, "", "暂无评论"));
		if (scrollToEnd) {
			// The header takes position 0, so the index equal to the comment count is the last
			// comment. With 3 comments at positions 1 to 3, this selects 3.
			commentList.setSelection(comments.size());
		}
	}

	// 发表评论
	void postComment(String comment) {
		try {
			StringBuffer userIds = new StringBuffer();
			if (mentionedUserIds.size() != 0) {
				Iterator iterator = mentionedUserIds.iterator();
				int index = 0;
				while (iterator.hasNext()) {
					String userId = (String) iterator.next();
					// Joins the ids with commas and no trailing comma, so [a, b, c] becomes
					// "a,b,c", and an empty list sends "".
					if (index != mentionedUserIds.size() - 1) {
						userIds.append(userId + ",");
					} else {
						userIds.append(userId);
					}
					index++;
				}
			}
			PostImgAsyncTasker commentPostTask = new PostImgAsyncTasker(this,
					UrlConstants.viewCommentUrl, new CommentPostCallback(this, comment));
			String[] NAME = { "userId", "contentId", "comment", "baseContent",
					"nickname", "commentType", "muserId", "cuserId",
					"userIdArray", "roomId" };
			// The comment is sent twice: once stripped of invalid characters and trimmed, and once
			// as Base64 of its raw bytes in the platform default charset. A null or empty roomId
			// is sent as "".
			String[] VALUE = {
					SharedPrefsUtil.getString2(this, "USER_INFO", "USER_ID"),
					contentId,
					TextSanitizer.removeInvalidChars(comment).trim(),
					CryptoUtils.base64Encode(comment.getBytes()),
					SharedPrefsUtil.getString2(getApplicationContext(),
							"USER_INFO", "USER_NICK"), commentType,
					replyToUserId, quotedUserId, userIds.toString(),
					CommonUtils.isEmpty(roomId) ? "" : roomId };
			commentPostTask.execute(new ArrayList[] { RequestParamUtil
					.toNameValuePairs(NAME, VALUE) });
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Back returns the item's state to the caller with result code 214. readCount and rpCount
		// are included only when their flags were set, while goodFlag and position are always
		// included.
		if (event.getAction() == KeyEvent.ACTION_DOWN) {
			if (keyCode == KeyEvent.KEYCODE_BACK) {
				Intent intent = new Intent();
				if (readCountChanged) {
					intent.putExtra("readCount", readCount);
				}
				if (rpCountChanged) {
					intent.putExtra("rpCount", rpCount);
				}

				intent.putExtra("goodFlag", goodFlag);
				intent.putExtra("position", position);

				setResult(214, intent);
				finish();
				return true;

			}
		}
		return super.onKeyDown(keyCode, event);
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		SpannableStringBuilder style;
		switch (resultCode) {

		// 当艾特 选择返回时 判断艾特文本框情况

		case 211:
			String nickname = data.getStringExtra("nickname");
			String userId = data.getStringExtra("userId");
			// Only a new, non-empty user id is stored, so picking the same user twice cannot add a
			// second entry.
			if (!CommonUtils.isEmpty(userId)
					&& !mentionedUserIds.contains(userId)) {
				
				mentionedUserIds.add(userId);
				mentionTexts.add("@" + nickname + " ");
				String content = commentInput.getText().toString();
				// Only the nickname and a space are appended, while the stored mention text starts
				// with "@". The colour therefore applies only when an "@" already comes just
				// before the appended name.
				content += nickname + " ";
				style = new SpannableStringBuilder(content);
				try {
					for (Object item : mentionTexts) {
						String str = (String) item;
						ForegroundColorSpan span = new ForegroundColorSpan(
								getResources().getColor(
										R.color.dialog_yes_textcolor));
						// A stored mention that is no longer in the text is skipped.
						if (content.indexOf(str) < 0) {
							continue;
						}
						style.setSpan(span, content.indexOf(str), content
								.indexOf(str) + str.length(),
								Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
					}
				} catch (Exception e) {
					e.printStackTrace();
				}
				commentInput.setText(style);

				// Moves the cursor to the end, because setText would otherwise leave it at the
				// start.
				commentInput.setSelection(commentInput.getText().toString()
						.length());

			}else{
				try{
					// For a repeated or empty pick, the last character of the input is removed, so
					// "hi @" becomes "hi ". The remaining mentions are then coloured again. On
					// empty input, substring(0, -1) throws and the empty catch leaves the text
					// unchanged.
					String content = commentInput.getText().toString().substring(0,commentInput.getText().toString().length()-1);
					style = new SpannableStringBuilder(content);
					for (Object item : mentionTexts) {
						String str = (String) item;
						ForegroundColorSpan span = new ForegroundColorSpan(
								getResources().getColor(
										R.color.dialog_yes_textcolor));
						if (content.indexOf(str) < 0) {
							continue;
						}
						style.setSpan(span, content.indexOf(str), content
								.indexOf(str) + str.length(),
								Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
					}
				
					commentInput.setText(style);

					commentInput.setSelection(commentInput.getText().toString()
							.length());
				}catch(Exception e){
					
				}
			}

		default:
			break;
		}

	}

	/**
	 * Posts the stored user id and the given contentId, which hides the field of the same name, to
	 * the view-good URL. The response goes to the ReplyDeleteCallback built here.
	 */
	public final void recordRead(String contentId) {
		final PostImgAsyncTasker deleteCommentTask = new PostImgAsyncTasker(
				this, UrlConstants.updateViewGoodUrl, new ReplyDeleteCallback(this));

		String[] NAME = { "userId", "contentId" };
		final String[] VALUE = {
				SharedPrefsUtil.getString2(getApplicationContext(),
						"USER_INFO", "USER_ID"), contentId };
		deleteCommentTask
				.execute(new ArrayList[] { RequestParamUtil.toNameValuePairs(
						NAME, VALUE) });
	}

}
