/*
 * Shows one news item with its comment list and lets the reader comment, share and change display
 * settings. onCreate reads news_id and type from the intent and adds the id to HttpUtil's cached
 * items. It restores the saved text size and calls loadComments, whose parser and callback receive
 * the server reply. showNewsContent, showComments, showSettingsDialog and submitComment are static
 * and take the activity, so outside listener and callback classes drive the screen through them.
 * textSize and imageTag are shared state: showNewsContent reads both when it builds the page, and
 * the back key saves textSize. Every touch passes through a gesture detector, and a rightward
 * fling closes the screen.
 */
package com.sy.shiye.st.activity;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.GestureDetector;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.webkit.WebSettings;
import android.widget.CheckBox;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.sy.shiye.st.R;
import com.sy.shiye.st.adapter.MyViewAdapter;
import com.sy.shiye.st.charview.chart5.ChartUtils;
import com.sy.shiye.st.ui.MyScrollListView;
import com.sy.shiye.st.ui.MyWebView;
import com.sy.shiye.st.ui.library_emoji.TextSanitizer;
import com.sy.shiye.st.ui.library_emoji.EmojiconEditText;
import com.sy.shiye.st.util.CommonUtils;
import com.sy.shiye.st.util.CryptoUtils;
import com.sy.shiye.st.util.HttpUtil;
import com.sy.shiye.st.util.JSONObjectAsyncTasker;
import com.sy.shiye.st.util.PostImgAsyncTasker;
import com.sy.shiye.st.util.RequestParamUtil;
import com.sy.shiye.st.util.SharedPrefsUtil;
import com.sy.shiye.st.util.SharedPrefsWriter;
import com.sy.shiye.st.util.UrlConstants;

import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.List;
import java.util.regex.Pattern;

import org.json.JSONArray;
import org.json.JSONException;

@SuppressLint("NewApi")
public class NewsDetailActivity extends BaseActivity implements
		GestureDetector.OnGestureListener, View.OnTouchListener {

	RelativeLayout bottomLayout;
	RelativeLayout emptyLayout;
	
	private ImageButton backButton;
	private ImageButton rightButton;
	private ImageButton favoriteButton;
	private ImageButton likeButton;
	private ImageButton sendButton;
	private ImageButton emojiButton;
	ImageButton moreButton;

	TextView titleText;
	TextView sourceText;
	TextView timeText;

	private TextView countText;
	private TextView showText;

	RelativeLayout webContainer;
	ImageView collectImage;
	MyScrollListView commentList;

	/**
	 * Read from the news_id extra. It is the key for the comment request, for the comment post and
	 * for the cached-items list.
	 */
	String newsId;
	String newsKey;
	/**
	 * Defaults to middle. It forms the CSS class column-text-<size> in showNewsContent and is
	 * saved under NEWS_TXT_FILE when the back key closes the screen.
	 */
	String textSize;
	/**
	 * This tag name is written in place of img for paragraphs that contain images; onCreate sets
	 * it to img.
	 */
	String imageTag;
	String pageTitle;
	View commentBar;
	View inputBar;
	int pageIndex;
	String mark;
	String newsType;
	/**
	 * The article's paragraph strings. showNewsContent dereferences it, so it must be set before
	 * that method runs.
	 */
	JSONArray contentArray;
	Dialog settingsDialog;
	boolean loaded = false;
	String shareUrl;
	
	private GestureDetector gestureDetector;
	
	TextView hintText;
	TextView countLabel;
	EmojiconEditText commentInput;

	/**
	 * Passed to MyViewAdapter in showComments, so the comment rows can send messages to
	 * NewsDetailMessageHandler.
	 */
	Handler handler = new NewsDetailMessageHandler(this);

	static void setLoaded(NewsDetailActivity activity) {
		activity.loaded = true;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.news_detail);
		initComponets();

		Intent intent = this.getIntent();
		newsId = intent.getStringExtra("news_id");
		newsType = intent.getStringExtra("type");
		String isShow = intent.getStringExtra("isShow");
		// Any non-empty isShow extra hides the share-text view; a missing or empty extra leaves it
		// visible.
		if (!CommonUtils.isEmpty(isShow)) {
			showText.setVisibility(View.GONE);
		}
		// The contains check keeps a news id from being added to the cached items twice.
		if (!HttpUtil.getCachedItems().contains(newsId)) {
			HttpUtil.getCachedItems().add(newsId);
		}
		textSize = SharedPrefsUtil.getString2(getApplicationContext(),
				"NEWS_TXT_FILE", "NEWS_TXT_SIZE");
		// A missing or empty saved size falls back to middle.
		if (CommonUtils.isEmpty(textSize)) {
			textSize = "middle";
		}
		imageTag = "img";
		this.addListener();
		// loadComments sends newsId, so it has to run after the intent extras are read.
		this.loadComments();
		// dispatchTouchEvent calls this detector on every touch without a null check, so it has to
		// exist before the first touch arrives.
		gestureDetector = new GestureDetector(this);
	}

	@Override
	@SuppressLint("NewApi")
	protected void initComponets() {
		this.backButton = (ImageButton) findViewById(R.id.left_but);
		this.rightButton = (ImageButton) findViewById(R.id.right_but);
		this.favoriteButton = (ImageButton) findViewById(R.id.favorite);
		this.commentList = (MyScrollListView) findViewById(R.id.content_list);
		this.titleText = (TextView) findViewById(R.id.news_title);
		this.timeText = (TextView) findViewById(R.id.time_text);
		this.sourceText = (TextView) findViewById(R.id.news_source);
		this.webContainer = (RelativeLayout) findViewById(R.id.news_webview);
		this.emptyLayout = (RelativeLayout) findViewById(R.id.empty_layout);
		this.bottomLayout = (RelativeLayout) findViewById(R.id.bottom_layout);
		moreButton = (ImageButton) this.findViewById(R.id.refresh_but);

		// The like, count and share views are looked up inside the comment bar, and the send,
		// emoji, hint and input views inside the input bar, so these ids resolve within those
		// sub-layouts.
		commentBar = this.findViewById(R.id.comment_bar);
		likeButton = (ImageButton) commentBar.findViewById(R.id.forward);
		countText = (TextView) commentBar.findViewById(R.id.like_layout);
		showText = (TextView) commentBar.findViewById(R.id.share);

		inputBar = this.findViewById(R.id.input_bar);
		sendButton = (ImageButton) inputBar.findViewById(R.id.send_button);
		emojiButton = (ImageButton) inputBar.findViewById(R.id.emoji_button);
		hintText = (TextView) inputBar.findViewById(R.id.hint);
		countLabel = (TextView) inputBar.findViewById(R.id.left_hint);
		commentInput = (EmojiconEditText) inputBar
				.findViewById(R.id.emojicon_edit_text);
		RelativeLayout titleLayout = (RelativeLayout) this
				.findViewById(R.id.title_layout);
		titleLayout.setBackgroundResource(ChartUtils.getSkinDrawableId(this,
				"_titlebg"));
		((TextView) this.findViewById(R.id.title_text)).setText(this
				.getResources().getString(R.string.news_string));
		this.collectImage = (ImageView) this.findViewById(R.id.top_tip);

		rightButton.setVisibility(View.VISIBLE);
		rightButton.setImageResource(R.drawable.right_but_bg);
	}

	@Override
	protected void addListener() {
		this.backButton
				.setOnClickListener(new SaveSizeAndExitListener(this));
		this.rightButton.setOnClickListener(new ShowPopupOnClickListener(this));
		this.favoriteButton
				.setOnClickListener(new OpenUrlOnClickListener(this));
		this.countText.setOnClickListener(new ShareOnClickListener(this));
		this.showText.setOnClickListener(new ShareTextOnClickListener(this));

		this.likeButton.setOnClickListener(new ShowCommentInputListener(this));
		this.emojiButton.setOnClickListener(new HideCommentInputListener(this));
		this.sendButton.setOnClickListener(new SubmitCommentListener(this));
		this.commentInput.addTextChangedListener(new NewsDetailCommentWatcher(this));
		this.moreButton.setOnClickListener(new NewsDetailRefreshClickListener(this));
		this.collectImage.setOnClickListener(new NewsDetailHideTipClickListener(this));
	}

	/**
	 * Each call creates a new MyWebView and appends it to webContainer; this method removes no
	 * earlier web view.
	 */
	static void showNewsContent(NewsDetailActivity activity) {
		MyWebView webView = new MyWebView(activity);
		WebSettings webSettings = webView.getSettings();
		webSettings.setJavaScriptEnabled(true);
		webSettings.setSaveFormData(false);
		webSettings.setSavePassword(false);
		webView.setScrollBarStyle(View.SCROLLBARS_INSIDE_OVERLAY);
		webSettings.setUseWideViewPort(false);
		webSettings.setLoadWithOverviewMode(true);
		webSettings.setBuiltInZoomControls(false);
		webSettings.setSupportZoom(false);
		webSettings.setDefaultZoom(WebSettings.ZoomDensity.MEDIUM);
		webSettings.setPluginState(WebSettings.PluginState.OFF);
		webSettings.setPluginState(WebSettings.PluginState.ON);
		webView.setFocusable(false);
		webView.setFocusableInTouchMode(false);
		try {
			StringBuffer body = new StringBuffer();
			// Each entry becomes one paragraph. An entry containing "<img" gets imageTag in place
			// of img and the image-deco image-width classes; any other entry gets class
			// column-text-<textSize>. For example, "Hi" with textSize small becomes <p
			// class="column-text-small">Hi</p>. The check is case-sensitive, so an entry that only
			// has "<IMG" is treated as text.
			for (int i = 0; i < activity.contentArray.length(); i++) {
				if (activity.contentArray.getString(i).contains("<img")) {
					// In "mmg" mode paragraphs with images are left out
					if ("mmg".equals(activity.imageTag)) {
						Pattern.compile("<img([^>]+)>").matcher("");
						Pattern.compile("<IMG([^>]+)>").matcher("");
					} else {
						body.append("<p>"
								+ activity.contentArray.getString(i).replace("<img",
										"<" + activity.imageTag
												+ " class=\"image-deco image-width\"")
								+ "</p>");
					}
				} else {
					body.append("<p class=\"column-text-" + activity.textSize + "\">"
							+ activity.contentArray.getString(i) + "</p>");
				}
			}
			webView.loadDataWithBaseURL("file:///android_asset/",
					activity.readAsset("model.html").replace("[body-content]",
							body.toString()), "text/html", "UTF-8", "about:blank");
			webView.requestLayout();
			webView.postInvalidate();
		} catch (JSONException e) {
			e.printStackTrace();
		}
		activity.webContainer.addView(webView);
		webView.setWebViewClient(new StockLinkWebViewClient(activity));
	}

	/**
	 * Joins the asset's lines with no separator, because readLine drops the line ends; lines "a"
	 * and "b" give "ab". Any read error is printed and the result is "".
	 */
	final String readAsset(String fileName) {
		String content = "";
		BufferedReader br = null;
		try {
			InputStream is = getResources().getAssets().open(fileName);
			InputStreamReader isr = new InputStreamReader(is);
			br = new BufferedReader(isr);
			String temp = "";
			while ((temp = br.readLine()) != null) {
				content += temp;
			}
		} catch (Exception e) {
			e.printStackTrace();
			content = "";
		} finally {
			if (br != null) {
				try {
					br.close();
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		}
		return content;
	}

	/**
	 * Each call inflates a new dialog and stores it in settingsDialog, replacing any earlier
	 * reference.
	 */
	static void showSettingsDialog(NewsDetailActivity activity) {
		activity.settingsDialog = new Dialog(activity, R.style.news_setting_dialog);
		View view = LayoutInflater.from(activity.getApplicationContext()).inflate(
				R.layout.news_setting, null);
		ImageButton leftButton = (ImageButton) view.findViewById(R.id.setting_left_but);
		ImageButton rightButton = (ImageButton) view.findViewById(R.id.setting_right_but);
		CheckBox firstBox = (CheckBox) view.findViewById(R.id.setting_check_first);
		CheckBox secondBox = (CheckBox) view.findViewById(R.id.setting_check_second);
		LinearLayout contentLayout = (LinearLayout) view.findViewById(R.id.setting_content);
		RadioGroup sizeGroup = (RadioGroup) view.findViewById(R.id.text_size_group);
		RadioButton smallButton = (RadioButton) view.findViewById(R.id.text_size_small);
		RadioButton middleButton = (RadioButton) view.findViewById(R.id.text_size_middle);
		RadioButton largeButton = (RadioButton) view.findViewById(R.id.text_size_large);
		// Only small and large are set here. For middle or any other value, the radio buttons keep
		// their states from the layout.
		if ("small".equals(activity.textSize)) {
			smallButton.setChecked(true);
			middleButton.setChecked(false);
			largeButton.setChecked(false);
		} else if ("large".equals(activity.textSize)) {
			smallButton.setChecked(false);
			middleButton.setChecked(false);
			largeButton.setChecked(true);
		}
		((RelativeLayout) view.findViewById(R.id.title_layout))
				.setBackgroundResource(ChartUtils.getSkinDrawableId(
						activity, "_titlebg"));
		activity.settingsDialog.setContentView(view);
		activity.settingsDialog.show();
		// Both check boxes are handed to each box's listener, so either listener can update the
		// pair.
		firstBox.setOnClickListener(new NewsDetailImgTypeClickListener(activity, firstBox, secondBox));
		secondBox.setOnClickListener(new NewsDetailMmgTypeClickListener(activity, firstBox, secondBox));
		sizeGroup.setOnCheckedChangeListener(new FontSizeChangeListener(activity,
				smallButton, middleButton, largeButton));
		contentLayout.setOnTouchListener(new ConsumeTouchListener(activity));
		view.setOnTouchListener(new OutsideTouchDismissListener(activity, contentLayout));
		leftButton.setOnClickListener(new DismissPopupOnClickListener(activity));
		rightButton.setOnClickListener(new DismissPopupOnClickListener(activity));
	}

	/**
	 * The post sends five fields. type falls back to "1" when newsType is empty. It also sends the
	 * user id stored under USER_INFO, the news id, a trimmed copy of the comment with invalid
	 * characters removed, and the raw comment Base64-encoded from its default-charset bytes. Any
	 * exception while building or starting the request is only printed.
	 */
	static void submitComment(NewsDetailActivity activity, String comment) {
		try {
			new PostImgAsyncTasker(activity, UrlConstants.newsCommentUrl,
					new CommentPostCallback(activity, comment)).execute(new ArrayList[] { RequestParamUtil.toNameValuePairs(new String[] { "type", "userId", "newsId",
							"commentContent", "baseContent" },
							new String[] {
									CommonUtils.isEmpty(activity.newsType) ? "1"
											: activity.newsType,
									SharedPrefsUtil.getString2(
											activity.getApplicationContext(),
											"USER_INFO", "USER_ID"),
									activity.newsId,
									TextSanitizer.removeInvalidChars(comment).trim(),
									CryptoUtils.base64Encode(comment.getBytes()) }) });
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	final void loadComments() {
		// Requests newsCommentInterUrl with this newsId alone; NewsDetailParser and
		// NewsDetailCallback handle the reply.
		new JSONObjectAsyncTasker(this, UrlConstants.newsCommentInterUrl,
				new NewsDetailCallback(this), new NewsDetailParser(this), true, (byte) 0).execute(RequestParamUtil
				.toMap(new String[] { "newsId" }, new String[] { newsId }));
	}

	/**
	 * Each call builds a fresh adapter that replaces the previous one, with its no-content view
	 * turned off.
	 */
	static void showComments(NewsDetailActivity activity, List list) {
		MyViewAdapter adapter = new MyViewAdapter(activity, list, 42,
				activity.handler, "");
		adapter.isShowListNoContent(false);
		activity.commentList.setAdapter(adapter);
	}
	
	@Override
	public boolean dispatchTouchEvent(MotionEvent ev) {
		// The detector sees every touch before normal dispatch, so a fling over the web view or
		// the list still counts; its return value is ignored, and dispatch continues.
		gestureDetector.onTouchEvent(ev);
		return super.dispatchTouchEvent(ev);
	}
	
	@Override
	public boolean onDown(MotionEvent e) {
		return false;
	}

	@Override
	public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX,
			float velocityY) {
		// A rightward fling closes the screen: the finger must move more than 100 pixels to the
		// right with under 50 pixels of vertical drift. From x=50 to x=200 with 20 pixels of
		// drift, 50-200 = -150 < -100, so the screen closes.
		if (e1.getX() - e2.getX() < -100
				&& (Math.abs(e1.getY() - e2.getY()) < 50)) {
			this.finish();
			overridePendingTransition(R.anim.back_enter, R.anim.scroll_enter2);
			return true;
		}
		return false;
	}

	@Override
	public void onLongPress(MotionEvent e) {
	}

	@Override
	public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX,
			float distanceY) {
		return false;
	}

	@Override
	public void onShowPress(MotionEvent e) {
	}

	@Override
	public boolean onSingleTapUp(MotionEvent e) {
		return false;
	}
	
	@Override
	public boolean onTouch(View v, MotionEvent event) {
		return gestureDetector.onTouchEvent(event);
	}
	
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// textSize is saved before finish, so onCreate restores the size picked in the settings
		// dialog next time. Every other key goes to the default handling.
		if (keyCode == KeyEvent.KEYCODE_BACK
				&& event.getAction() == KeyEvent.ACTION_DOWN) {
			SharedPrefsWriter.putString(getApplicationContext(), "NEWS_TXT_FILE",
					"NEWS_TXT_SIZE", this.textSize);
			finish();
			overridePendingTransition(R.anim.back_enter, R.anim.scroll_enter2);
			return true;
		} else {
			return super.onKeyDown(keyCode, event);
		}
	}
}
