/*
 * Shows one news article with its comments, plus a settings dialog for text and image display.
 * onCreate reads the news id and type, adds the id once to HttpUtil's cached item list, and
 * restores the saved text size, defaulting to "middle". It then calls loadComments, whose callback
 * and parser receive this activity. loadNewsWebView turns the paragraphs array into HTML inside
 * the model.html asset using the textSize and imageTag fields, so paragraphs must be filled before
 * it runs. A rightward swipe or the back key closes the screen, and only the back key saves
 * textSize.
 */
package com.sy.shiye.st.activity.us;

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
import com.sy.shiye.st.activity.BaseActivity;
import com.sy.shiye.st.adapter.MyViewAdapter;
import com.sy.shiye.st.charview.chart5.ChartUtils;
import com.sy.shiye.st.ui.MyScrollListView;
import com.sy.shiye.st.ui.MyWebView;
import com.sy.shiye.st.ui.library_emoji.TextSanitizer;
import com.sy.shiye.st.ui.library_emoji.EmojiconEditText;
import com.sy.shiye.st.util.CryptoUtils;
import com.sy.shiye.st.util.CommonUtils;
import com.sy.shiye.st.util.HttpUtil;
import com.sy.shiye.st.util.JSONObjectAsyncTasker;
import com.sy.shiye.st.util.PostImgAsyncTasker;
import com.sy.shiye.st.util.RequestParamUtil;
import com.sy.shiye.st.util.SharedPrefsUtil;
import com.sy.shiye.st.util.SharedPrefsWriter;
import com.sy.shiye.st.util.UrlConstants;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.regex.Pattern;

import org.json.JSONArray;
import org.json.JSONException;

/**
 * The activity is its own GestureDetector listener, and only onFling acts on a gesture.
 */
@SuppressWarnings({ "rawtypes", "unchecked", "deprecation" })
@SuppressLint("NewApi")
public class USNewsDetailActivity extends BaseActivity implements GestureDetector.OnGestureListener, View.OnTouchListener {
	private ImageButton backButton;
	private ImageButton settingsButton;
	private ImageButton shareButton;
	MyScrollListView commentListView;
	TextView commentCountView;
	TextView newsSourceView;
	TextView newsDateView;
	boolean commentPosted = false;
	int commentCount;
	RelativeLayout webContainer;
	RelativeLayout loadingLayout;
	RelativeLayout commentLayout;
	ImageButton emojiToggleButton;
	String newsType;
	// Text size name used as a CSS class suffix in loadNewsWebView. It is read from preferences,
	// defaults to "middle", and is written back when back is pressed.
	String textSize;
	// Tag name that replaces <img in image paragraphs; the value "mmg" makes loadNewsWebView drop
	// those paragraphs.
	String imageTag;
	String newsInfo;
	String newsContentType;
	String newsId;
	String newsTitle;
	String newsTypeCode;
	private GestureDetector gestureDetector;
	// Article paragraphs as HTML strings; loadNewsWebView reads this array, so it must be filled
	// first.
	JSONArray paragraphs;
	ImageView shareImageView;
	Dialog settingsDialog;
	View commentBar;
	View inputBar;
	TextView replyHintView;
	TextView replyCountView;
	EmojiconEditText commentInput;

	private ImageButton likeButton;
	private ImageButton sendButton;
	private ImageButton commentBarLikeButton;
	private TextView commentBarHintView;
	private TextView commentBarLabelView;

	// Message handler bound to this activity; showCommentList also passes it to the comment
	// adapter.
	Handler handler = new NewsDetailMessageHandler(this);

	// Static setter so that code holding the activity can mark that a comment was posted.
	static void markCommentPosted(USNewsDetailActivity activity) {
		activity.commentPosted = true;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		this.setContentView(R.layout.activity_us_news_confrom_details);

		this.initComponets();

		Intent intent = this.getIntent();
		this.newsId = intent.getStringExtra("news_id");
		this.newsTypeCode = intent.getStringExtra("type");

		// Any non-empty "isShow" extra hides the comment bar's hint view.
		if (!CommonUtils.isEmpty(intent.getStringExtra("isShow"))) {
			this.commentBarHintView.setVisibility(View.GONE);
		}

		// The contains check keeps repeat visits to the same article from adding the id twice.
		if (!HttpUtil.getCachedItems().contains(this.newsId)) {
			HttpUtil.getCachedItems().add(this.newsId);
		}

		this.textSize = SharedPrefsUtil.getString2(getApplicationContext(), "NEWS_TXT_FILE", "NEWS_TXT_SIZE");
		if (CommonUtils.isEmpty(this.textSize)) {
			this.textSize = "middle";
		}

		// Normal image mode: image paragraphs are kept, with styling classes added to their tag.
		this.imageTag = "img";

		this.addListener();
		// loadComments sends newsId, so it must follow reading the extras above.
		this.loadComments();

		// dispatchTouchEvent and onTouch both feed this detector, with the activity as its
		// listener.
		this.gestureDetector = new GestureDetector(this);
	}

	@SuppressLint("NewApi")
	@Override
	protected void initComponets() {
		this.backButton = (ImageButton) this.findViewById(R.id.cg_back);
		this.settingsButton = (ImageButton) this.findViewById(R.id.cg_option);
		this.shareButton = (ImageButton) this.findViewById(R.id.more_news);

		this.commentListView = (MyScrollListView) this.findViewById(R.id.news_list_confrom);
		this.commentCountView = (TextView) this.findViewById(R.id.news_conform_tittle);
		this.newsDateView = (TextView) this.findViewById(R.id.news_conform_date);
		this.newsSourceView = (TextView) this.findViewById(R.id.news_conform_sourse);
		this.webContainer = (RelativeLayout) this.findViewById(R.id.webview_confrom);
		this.loadingLayout = (RelativeLayout) this.findViewById(R.id.full_load_hint_conform);
		this.commentLayout = (RelativeLayout) this.findViewById(R.id.comment_layout);
		this.emojiToggleButton = (ImageButton) this.findViewById(R.id.confrom_img);
		this.commentBar = this.findViewById(R.id.commom_bar);
		// Controls of the two bars are looked up inside each bar's own view, so the ids are
		// resolved within that bar.
		this.commentBarLikeButton = ((ImageButton) this.commentBar.findViewById(R.id.commom_ing));
		this.commentBarLabelView = ((TextView) this.commentBar.findViewById(R.id.commom_txt));
		this.commentBarHintView = ((TextView) this.commentBar.findViewById(R.id.commom_edit));
		this.inputBar = this.findViewById(R.id.comment_bar);
		this.likeButton = ((ImageButton) this.inputBar.findViewById(R.id.comment_likeBtn));
		this.sendButton = ((ImageButton) this.inputBar.findViewById(R.id.cmfrom_send));
		this.replyHintView = ((TextView) this.inputBar.findViewById(R.id.cmfrom_content_txt));
		this.replyCountView = ((TextView) this.inputBar.findViewById(R.id.cmfrom_comment));
		this.commentInput = ((EmojiconEditText) this.inputBar.findViewById(R.id.comment_edit));

		RelativeLayout bar = (RelativeLayout) this.findViewById(R.id.top_titlebar);
		// The title bar background is chosen by skin through ChartUtils.
		bar.setBackgroundResource(ChartUtils.getSkinDrawableId(this, "_titlebg"));
		((TextView) this.findViewById(R.id.back_news_txt)).setText(this.getResources().getString(R.string.usnews_news_detail));

		this.shareImageView = ((ImageView) this.findViewById(R.id.screen_ldit_iv));

		this.settingsButton.setVisibility(View.VISIBLE);
		this.settingsButton.setImageResource(R.drawable.cg_news_option_style);
	}

	@Override
	protected void addListener() {
		this.backButton.setOnClickListener(new NewsDetailSaveListener(this));
		this.settingsButton.setOnClickListener(new ShowPopupListener(this));
		this.shareButton.setOnClickListener(new OpenUrlListener(this));

		this.commentBarLabelView.setOnClickListener(new ShareListener(this));
		this.commentBarHintView.setOnClickListener(new CommentDialogListener(this));
		this.commentBarLikeButton.setOnClickListener(new ShowCommentInputListener(this));
		this.sendButton.setOnClickListener(new HideCommentInputListener(this));
		this.likeButton.setOnClickListener(new SubmitCommentListener(this));
		this.commentInput.addTextChangedListener(new NewsInputWatcher(this));

		this.emojiToggleButton.setOnClickListener(new NewsDetailRefreshListener(this));
		this.shareImageView.setOnClickListener(new NewsTipDismissListener(this));
	}

	// Builds a new web view on each call and adds it to webContainer without removing earlier
	// children.
	static void loadNewsWebView(USNewsDetailActivity activity) {
		MyWebView webView = new MyWebView(activity);
		WebSettings settings = webView.getSettings();
		// JavaScript is on, form and password saving are off, and zoom is off. The view is also
		// made non-focusable, so it does not take focus from other controls.
		settings.setJavaScriptEnabled(true);
		settings.setSaveFormData(false);
		settings.setSavePassword(false);
		webView.setScrollBarStyle(View.SCROLLBARS_INSIDE_OVERLAY);
		settings.setUseWideViewPort(false);
		settings.setLoadWithOverviewMode(true);
		settings.setBuiltInZoomControls(false);
		settings.setSupportZoom(false);
		settings.setDefaultZoom(WebSettings.ZoomDensity.MEDIUM);
		settings.setPluginState(WebSettings.PluginState.OFF);
		settings.setPluginState(WebSettings.PluginState.ON);
		webView.setFocusable(false);
		webView.setFocusableInTouchMode(false);
		try {
			StringBuffer html = new StringBuffer();
			// Each paragraph becomes one <p>. An image paragraph has its <img tag renamed to
			// imageTag, with the image-deco and image-width classes added. Text goes in a
			// column-text-<textSize> class, so textSize "small" gives <p
			// class="column-text-small">.
			for (int i = 0; i < activity.paragraphs.length(); i++) {
				if (activity.paragraphs.getString(i).contains("<img")) {
					// in "mmg" mode image paragraphs are left out of the page
					if ("mmg".equals(activity.imageTag)) {
						Pattern.compile("<img([^>]+)>").matcher("");
						Pattern.compile("<IMG([^>]+)>").matcher("");
					} else {
						html.append("<p>" + activity.paragraphs.getString(i)
								.replace("<img", "<" + activity.imageTag + " class=\"image-deco image-width\"") + "</p>");
					}
				} else {
					html.append("<p class=\"column-text-" + activity.textSize + "\">" + activity.paragraphs.getString(i) + "</p>");
				}
			}
			// The template's [body-content] marker receives the paragraphs. The asset base URL
			// makes relative paths in the page resolve under the app's assets. If the template
			// cannot be read, the loaded page is empty.
			webView.loadDataWithBaseURL("file:///android_asset/",
					activity.readAssetFile("model.html").replace("[body-content]", html.toString()), "text/html", "UTF-8",
					"about:blank");
			webView.requestLayout();
			webView.postInvalidate();
		} catch (JSONException e) {
			e.printStackTrace();
		}
		activity.webContainer.addView(webView);
		webView.setWebViewClient(new NewsWebViewClient(activity));
	}

	// Reads an asset as text, joining its lines with no separators, and returns an empty string on
	// any failure. Once the file is open, the parameter is reused to hold each line.
	final String readAssetFile(String str) {
		String result = "";
		BufferedReader bufferedReader = null;
		try {
			InputStreamReader reader = new InputStreamReader(this.getResources().getAssets().open(str));
			bufferedReader = new BufferedReader(reader);
			while (null != (str = bufferedReader.readLine())) {
				result = result + str;
			}
		} catch (Exception ignore) {
			ignore.printStackTrace();
			result = "";
		} finally {
			// The reader is closed whether or not reading succeeded.
			if (bufferedReader != null) {
				try {
					bufferedReader.close();
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		}
		return result;
	}

	// Opens the settings dialog in a new Dialog kept in settingsDialog. The theme and the views
	// inside are referenced by raw numeric ids.
	static void showSettingsDialog(USNewsDetailActivity activity) {
		activity.settingsDialog = new Dialog(activity, 2131361799);
		View view = LayoutInflater.from(activity.getApplicationContext()).inflate(R.layout.news_d_dialoglayout, null);
		ImageButton closeButton = (ImageButton) view.findViewById(2131166580);
		ImageButton confirmButton = (ImageButton) view.findViewById(2131166581);
		CheckBox firstOption = (CheckBox) view.findViewById(2131166586);
		CheckBox secondOption = (CheckBox) view.findViewById(2131166585);
		LinearLayout contentLayout = (LinearLayout) view.findViewById(2131166583);
		RadioGroup textSizeGroup = (RadioGroup) view.findViewById(2131166587);
		RadioButton smallButton = (RadioButton) view.findViewById(2131166588);
		RadioButton middleButton = (RadioButton) view.findViewById(2131166589);
		RadioButton largeButton = (RadioButton) view.findViewById(2131166590);
		// Preselects the "small" or "large" radio button; for any other textSize the buttons keep
		// the layout's initial state.
		if ("small".equals(activity.textSize)) {
			smallButton.setChecked(true);
			middleButton.setChecked(false);
			largeButton.setChecked(false);
		} else if ("large".equals(activity.textSize)) {
			smallButton.setChecked(false);
			middleButton.setChecked(false);
			largeButton.setChecked(true);
		}
		((RelativeLayout) view.findViewById(R.id.top_titlebar))
				.setBackgroundResource(ChartUtils.getSkinDrawableId(activity, "_titlebg"));
		activity.settingsDialog.setContentView(view);
		activity.settingsDialog.show();
		// Listeners are attached after show(). Both checkbox listeners get both boxes, and the
		// font listener gets all three radio buttons.
		firstOption.setOnClickListener(new NewsImgSizeListener(activity, firstOption, secondOption));
		secondOption.setOnClickListener(new NewsMmgSizeListener(activity, firstOption, secondOption));
		textSizeGroup.setOnCheckedChangeListener(new NewsFontSizeChangeListener(activity, smallButton, middleButton, largeButton));
		// contentLayout has its own touch listener, and the root view's listener is given
		// contentLayout, so touches inside and outside the panel go to separate listeners.
		contentLayout.setOnTouchListener(new NewsTouchBlockListener(activity));
		view.setOnTouchListener(new NewsDetailOutsideTouchListener(activity, contentLayout));
		closeButton.setOnClickListener(new NewsDetailDismissListener(activity));
		confirmButton.setOnClickListener(new NewsDetailFinishListener(activity));
	}

	// Sends a comment on newsId. Any exception while building the request is printed, and then
	// nothing is sent.
	static void postComment(USNewsDetailActivity activity, String content) {
		try {
			String[] params = new String[] { "type", "userId", "newsId", "commentContent", "baseContent" };
			// The type falls back to "1" when no type extra was given. The text goes out twice:
			// sanitized and trimmed as commentContent, and as Base64 of the raw bytes in the
			// platform default charset as baseContent.
			String[] values = new String[] { CommonUtils.isEmpty(activity.newsTypeCode) ? "1" : activity.newsTypeCode,
					SharedPrefsUtil.getString2(activity.getApplicationContext(), "USER_INFO", "USER_ID"), activity.newsId,
					TextSanitizer.removeInvalidChars(content).trim(), CryptoUtils.base64Encode(content.getBytes()) };
			// The callback is given the original, unsanitized text.
			new PostImgAsyncTasker(activity, UrlConstants.newsCommentUrl, new NewsDetailCommentCallback(activity, content))
					.execute(new ArrayList[] { RequestParamUtil.toNameValuePairs(params, values) });
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	// Requests the detail for newsId with the stored user id. NewsDetailLoadCallback and
	// NewsDetailParser, both bound to this activity, handle the reply.
	final void loadComments() {
		String params[] = new String[] { "userId", "newsId" };
		String values[] = new String[] { SharedPrefsUtil.getString2(getApplicationContext(), "USER_INFO", "USER_ID"), this.newsId };
		new JSONObjectAsyncTasker(this, UrlConstants.usStockNewsDetailUrl, new NewsDetailLoadCallback(this), new NewsDetailParser(this),
				true, (byte) 0).execute(new HashMap[] { RequestParamUtil.toMap(params, values) });
	}

	// Shows the given list through MyViewAdapter with the activity's handler, with the adapter's
	// empty-list view turned off.
	static void showCommentList(USNewsDetailActivity activity, List list) {
		MyViewAdapter adapter = new MyViewAdapter(activity, list, 42, activity.handler, "");
		adapter.isShowListNoContent(false);
		activity.commentListView.setAdapter(adapter);
	}

	@Override
	public boolean dispatchTouchEvent(MotionEvent e) {
		this.gestureDetector.onTouchEvent(e);
		return super.dispatchTouchEvent(e);
	}

	@Override
	public boolean onTouch(View view, MotionEvent e) {
		return this.gestureDetector.onTouchEvent(e);
	}

	@Override
	public boolean onDown(MotionEvent e) {
		return false;
	}

	// Closes on a mostly horizontal swipe to the right: x must grow by more than 100 while y
	// changes by less than 50. From x 50 to 200 with a y drift of 20, the difference is -150,
	// which is below -100, so the screen finishes. A swipe from 200 to 50 gives +150 and does not
	// close it.
	@Override
	public boolean onFling(MotionEvent event1, MotionEvent event2, float velocityX, float velocityY) {
		boolean result = false;
		if (((event1.getX() - event2.getX()) < -100.0F) && (Math.abs(event1.getY() - event2.getY()) < 50.0F)) {
			this.finish();
			// The exit animation uses raw resource ids, the same pair as onKeyDown.
			this.overridePendingTransition(2130968580, 2130968586);
			result = true;
		}
		return result;
	}

	@Override
	public void onLongPress(MotionEvent e) {
	}

	@Override
	public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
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
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		boolean result;
		// On back key down, the current textSize is saved under the keys onCreate reads, so the
		// choice carries over to the next article. The screen then closes with the swipe's
		// animation, and the event is consumed.
		if ((KeyEvent.KEYCODE_BACK == keyCode) && (KeyEvent.ACTION_DOWN == event.getAction())) {
			SharedPrefsWriter.putString(getApplicationContext(), "NEWS_TXT_FILE", "NEWS_TXT_SIZE", this.textSize);
			this.finish();
			this.overridePendingTransition(2130968580, 2130968586);
			result = true;
		} else {
			result = super.onKeyDown(keyCode, event);
		}

		return result;
	}
}
