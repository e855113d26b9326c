/*
 * Shows one news article with its comment list, like and reply bars, and a font-size dialog.
 * onCreate binds the views and reads the news id and type from the intent. It then adds the id to
 * HttpUtil.getCachedItems() if it is not already there, restores the saved font size with "middle"
 * as the default, and starts loadComments, whose success and error listeners receive this
 * activity. showContent turns bodyParts into HTML paragraphs, places them in the model.html asset
 * template and adds a MyWebView to contentLayout. The chosen font size is written back to
 * preferences when the back key is pressed.
 */
package com.sy.shiye.st.activity.leftmenufunction;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.webkit.WebSettings;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.sy.shiye.st.ui.library_emoji.TextSanitizer;
import com.sy.shiye.st.R;
import com.sy.shiye.st.activity.BaseActivity;
import com.sy.shiye.st.adapter.MyViewAdapter;
import com.sy.shiye.st.ui.MyScrollListView;
import com.sy.shiye.st.ui.MyWebView;
import com.sy.shiye.st.util.UrlConstants;
import com.sy.shiye.st.util.HttpUtil;
import com.sy.shiye.st.util.CryptoUtils;
import com.sy.shiye.st.util.CommonUtils;
import com.sy.shiye.st.util.JSONObjectAsyncTasker;
import com.sy.shiye.st.util.PostImgAsyncTasker;
import com.sy.shiye.st.util.SharedPrefsUtil;
import com.sy.shiye.st.util.SharedPrefsWriter;
import com.sy.shiye.st.util.RequestParamUtil;
import com.sy.shiye.st.charview.chart5.ChartUtils;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.util.List;
import java.util.regex.Pattern;

import org.json.JSONArray;
import org.json.JSONException;

@SuppressLint("NewApi")
public class AShareIndexNewsDetailActivity extends BaseActivity {

	private ImageButton backButton;
	private ImageButton fontButton;
	private ImageButton shareButton;
	MyScrollListView commentList;

	/**
	 * Compared against "small" and "large" in showFontDialog, and appended to the CSS class of
	 * every text paragraph in showContent.
	 */
	String fontSize;
	int textSize;
	String imageSize;
	/**
	 * Replaces the "<img" tag name in image paragraphs. onCreate sets it to "img", and the value
	 * "mmg" makes showContent leave image paragraphs out.
	 */
	String imageTag;
	Dialog fontDialog;

	View commentBar;
	View replyBar;

	private ImageButton likeButton;
	private TextView likeCountText;
	private TextView commentCountText;

	private ImageButton sendButton;
	private ImageButton attachButton;

	private TextView titleText;
	TextView dateText;
	TextView sourceText;
	TextView authorText;
	RelativeLayout contentLayout;
	RelativeLayout bottomLayout;
	TextView replyHint;
	TextView replyCountText;
	EditText commentInput;
	RelativeLayout emptyLayout;
	ImageButton emptyImage;
	ImageView shareImage ;

	String newsId;
	String content;
	String newsTime;
	String newsType;
	String title;
	/**
	 * One HTML string per paragraph. showContent reads its length with no null check, so this must
	 * be set before that call.
	 */
	JSONArray bodyParts;
	/**
	 * Set to true only through markLoaded.
	 */
	boolean loadedFlag = false;

	/**
	 * Created during field initialization with this activity and handed to the comment adapter in
	 * setCommentAdapter.
	 */
	Handler uiHandler = new UiHandler(this);

	static void markLoaded(AShareIndexNewsDetailActivity activity) {
		activity.loadedFlag = true;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_news_detail);

		initComponets();
		// initComponets has to run before this point, because the "isShow" check below uses
		// commentCountText.
		final Intent intent = getIntent();
		newsId = intent.getStringExtra("news_id");
		newsType = intent.getStringExtra("type");
		// Any non-empty "isShow" extra hides the comment count.
		if (!CommonUtils.isEmpty(intent.getStringExtra("isShow")))
			commentCountText.setVisibility(View.GONE);

		// 存储阅读的文章id
		if (!HttpUtil.getCachedItems().contains(newsId))
			HttpUtil.getCachedItems().add(newsId);

		// 新闻快讯文字
		fontSize = SharedPrefsUtil.getString2(getApplicationContext(), "NEWS_TXT_FILE", "NEWS_TXT_SIZE");
		// Covers both a missing preference and an empty stored value.
		if (CommonUtils.isEmpty(fontSize))
			fontSize = "middle";
		imageTag = "img";

		// 注册监听器
		addListener();

		// newsId is read above because loadComments sends it as the request's only parameter.
		loadComments();
	}

	@SuppressLint("NewApi")
	@Override
	protected void initComponets() {
		backButton = (ImageButton) findViewById(R.id.tb_back_btn);
		fontButton = (ImageButton) findViewById(R.id.tb_function_btn2);
		shareButton = (ImageButton) findViewById(R.id.news_detail_share_btn);
		commentList = (MyScrollListView) findViewById(R.id.report_lv);

		titleText = (TextView) findViewById(R.id.tb_title_text);
		dateText = (TextView) findViewById(R.id.tv_date);
		authorText = (TextView) findViewById(R.id.tv_author);
		sourceText = (TextView) findViewById(R.id.tv_source);
		contentLayout = (RelativeLayout) findViewById(R.id.detail_head_content);
		bottomLayout = (RelativeLayout) findViewById(R.id.rl_bottom_bar);
		emptyLayout = (RelativeLayout) findViewById(R.id.layout_data_empty);
		emptyImage = (ImageButton) findViewById(R.id.btn_refresh);

		commentBar = findViewById(R.id.rl_comment_bottom_bar);
		// Scoping these lookups to commentBar, and the ones below to replyBar, ties each view to
		// its own bottom bar.
		likeButton = (ImageButton) commentBar.findViewById(R.id.ibtn_like);
		likeCountText = (TextView) commentBar.findViewById(R.id.tv_favor_times);
		commentCountText = (TextView) commentBar.findViewById(R.id.tv_comment_times);

		replyBar = findViewById(R.id.rl_reply_bottom_bar);
		sendButton = (ImageButton) replyBar.findViewById(R.id.ibtn_send);
		attachButton = (ImageButton) replyBar.findViewById(R.id.ibtn_attachment);
		replyHint = (TextView) replyBar.findViewById(R.id.tv_reply_hint);
		replyCountText = (TextView) replyBar.findViewById(R.id.tv_reply_list_size);
		commentInput = (EditText) replyBar.findViewById(R.id.et_comment);

		// 主题处理
		RelativeLayout topBar = (RelativeLayout) findViewById(R.id.tb_topbar);
		topBar.setBackgroundResource(ChartUtils.getSkinDrawableId(this, "_titlebg"));
		fontButton.setVisibility(View.VISIBLE);

		titleText.setText(getResources().getString(R.string.gegu_news_zhibobao));
		fontButton.setImageResource(R.drawable.btn_font_bg_selector);

		shareImage = (ImageView) findViewById(R.id.news_detail_share_image);
	}

	@Override
	protected void addListener() {
		backButton.setOnClickListener(new NewsDetailBackClickListener(this));
		fontButton.setOnClickListener(new FontButtonClickListener(this));
		shareButton.setOnClickListener(new ShareButtonClickListener(this));
		likeCountText.setOnClickListener(new LikeCountClickListener(this));
		commentCountText.setOnClickListener(new NewsCommentCountClickListener(this));
		likeButton.setOnClickListener(new LikeClickListener(this));
		attachButton.setOnClickListener(new NewsAttachClickListener(this));
		sendButton.setOnClickListener(new NewsSendClickListener(this));
		commentInput.addTextChangedListener(new NewsCommentTextWatcher(this));

		emptyImage.setOnClickListener(new EmptyImageClickListener(this));
		shareImage.setOnClickListener(new ShareImageClickListener(this));
	}

	// 将正文段落拼成 HTML 并放入 WebView
	static void showContent(AShareIndexNewsDetailActivity activity) {
		int index = 0;
		MyWebView webView = new MyWebView(activity);
		WebSettings settings = webView.getSettings();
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
		// A JSONException from getString ends the block before loadDataWithBaseURL, so the WebView
		// is still added to contentLayout, but with no content.
		try {
			StringBuffer buffer = new StringBuffer();
			for (; index < activity.bodyParts.length(); index++) {
				// Paragraphs containing "<img" go into a plain <p> with the tag rewritten. With
				// imageTag "img", "<img src=\"a.png\">" becomes "<p><img class=\"image-deco
				// image-width\" src=\"a.png\"></p>". When imageTag is "mmg", such paragraphs are
				// not appended at all.
				if (activity.bodyParts.getString(index).contains("<img")) {
					if ("mmg".equals(activity.imageTag)) {
						Pattern.compile("<img([^>]+)>").matcher("");
						Pattern.compile("<IMG([^>]+)>").matcher("");
					} else {
						buffer.append("<p>" + activity.bodyParts.getString(index)
								.replace("<img", "<" + activity.imageTag + " class=\"image-deco image-width\"") + "</p>");
					}
				} else {
					// Text paragraphs get a size class; fontSize "large" yields <p
					// class="column-text-large">.
					buffer.append("<p class=\"column-text-" + activity.fontSize + "\">" + activity.bodyParts.getString(index) + "</p>");
				}
			}
			String imageHtml = "<img class=\"image-deco image-width\"  src=\"" + activity.imageTag + "\"/>";
			webView.loadDataWithBaseURL("file:///android_asset/",
					activity.readAssetFile("model.html").replace("[body-content]", buffer.toString()), "text/html", "UTF-8",
					"about:blank");
		} catch (JSONException e) {
			e.printStackTrace();
		}
		activity.contentLayout.addView(webView);
		// The touch listener is given both the activity and this WebView.
		webView.setOnTouchListener(new ContentTouchListener(activity, webView));
	}

	/**
	 * Joins the asset's lines with no separator between them, so the template must not depend on
	 * its line breaks. Any failure while opening or reading returns "" instead of throwing, and
	 * showContent's replace then yields an empty page.
	 */
	final String readAssetFile(final String path) {
		String content = "";
		BufferedReader bufReader = null;
		try {
			InputStreamReader inputReader = new InputStreamReader(getResources().getAssets().open(path));
			bufReader = new BufferedReader(inputReader);
			String line = "";
			while ((line = bufReader.readLine()) != null) {
				content += line;
			}
		} catch (Exception e) {
			e.printStackTrace();
			content = "";
		} finally {
			// Closing the BufferedReader also closes the wrapped asset stream; an error while
			// closing is only logged.
			if (bufReader != null) {
				try {
					bufReader.close();
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		}
		return content;
	}

	// 字号设置对话框
	static void showFontDialog(AShareIndexNewsDetailActivity activity) {
		// Each call creates a new Dialog and overwrites fontDialog with it.
		activity.fontDialog = new Dialog(activity, R.style.FontSettingDialog);
		View view = LayoutInflater.from(activity.getApplicationContext()).inflate(R.layout.dialog_news_font_setting, null);
		ImageButton backBtn = (ImageButton) view.findViewById(R.id.font_setting_back_btn);
		ImageButton confirmBtn = (ImageButton) view.findViewById(R.id.font_setting_confirm_btn);
		CheckBox firstBox = (CheckBox) view.findViewById(R.id.cb_font_setting_first);
		CheckBox secondBox = (CheckBox) view.findViewById(R.id.cb_font_setting_second);
		LinearLayout contentView = (LinearLayout) view.findViewById(R.id.ll_font_setting_content);
		RadioGroup sizeGroup = (RadioGroup) view.findViewById(R.id.rg_font_size);
		RadioButton smallButton = (RadioButton) view.findViewById(R.id.rb_font_small);
		RadioButton middleButton = (RadioButton) view.findViewById(R.id.rb_font_middle);
		RadioButton largeButton = (RadioButton) view.findViewById(R.id.rb_font_large);
		((RelativeLayout) view.findViewById(R.id.tb_topbar))
				.setBackgroundResource(ChartUtils.getSkinDrawableId(activity, "_titlebg"));
		activity.fontDialog.setContentView(view);
		activity.fontDialog.show();
		// Only "small" and "large" set the radio buttons here. "middle", or any other value,
		// leaves them as the dialog layout defines them.
		if ("small".equals(activity.fontSize)) {
			smallButton.setChecked(true);
			middleButton.setChecked(false);
			largeButton.setChecked(false);
		} else if ("large".equals(activity.fontSize)) {
			smallButton.setChecked(false);
			middleButton.setChecked(false);
			largeButton.setChecked(true);
		}
		firstBox.setOnClickListener(new FontDialogFirstBoxClickListener(activity, firstBox, secondBox));
		secondBox.setOnClickListener(new FontDialogSecondBoxClickListener(activity, firstBox, secondBox));
		sizeGroup.setOnCheckedChangeListener(new FontSizeCheckedChangeListener(activity, smallButton, middleButton, largeButton));
		contentView.setOnTouchListener(new FontDialogContentTouchListener(activity));
		view.setOnTouchListener(new FontDialogOutsideTouchListener(activity, contentView));
		backBtn.setOnClickListener(new FontDialogBackClickListener(activity));
		confirmBtn.setOnClickListener(new FontDialogConfirmClickListener(activity));
	}

	/**
	 * The comment is sent twice. commentContent is cleaned by TextSanitizer.removeInvalidChars and
	 * trimmed, while baseContent is the Base64 of the raw text's bytes in the platform default
	 * charset. type falls back to "1" when newsType is empty, and any exception while building or
	 * starting the request is only logged.
	 */
	static void postComment(AShareIndexNewsDetailActivity activity, String comment) {
		try {
			new PostImgAsyncTasker(activity, UrlConstants.newsCommentUrl, new CommentPostListener(activity, comment))
					.execute(RequestParamUtil.toNameValuePairs(new String[] { "type", "userId", "newsId", "commentContent", "baseContent" },
							new String[] { CommonUtils.isEmpty(activity.newsType) ? "1" : activity.newsType,
									SharedPrefsUtil.getString2(activity.getApplicationContext(), "USER_INFO", "USER_ID"), activity.newsId,
									TextSanitizer.removeInvalidChars(comment).trim(), CryptoUtils.base64Encode(comment.getBytes()) }));
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	final void loadComments() {
		// The response goes to CommentsLoadSuccessListener or CommentsLoadErrorListener, each
		// constructed with this activity.
		new JSONObjectAsyncTasker(this, UrlConstants.aShareNewsInfoUrl, new CommentsLoadSuccessListener(this), new CommentsLoadErrorListener(this), true).execute(RequestParamUtil.toMap(new String[] { "newsId" }, new String[] { newsId }));
	}

	static void setCommentAdapter(AShareIndexNewsDetailActivity activity, List list) {
		// Adapter code 42 and uiHandler configure MyViewAdapter, and its no-content display is
		// switched off before it is attached.
		MyViewAdapter adapter = new MyViewAdapter(activity, list, 42, activity.uiHandler, "");
		adapter.isShowListNoContent(false);
		activity.commentList.setAdapter(adapter);
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Only the key-down event of the back key is handled here. It saves fontSize under
		// NEWS_TXT_FILE/NEWS_TXT_SIZE, finishes with a slide-out-right animation and returns true,
		// so the superclass does not also handle it. All other keys fall through to
		// super.onKeyDown.
		if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {
			SharedPrefsWriter.putString(getApplicationContext(), "NEWS_TXT_FILE", "NEWS_TXT_SIZE", fontSize);
			finish();
			overridePendingTransition(R.anim.nothing, R.anim.slide_out_right);
			return true;
		}
		return super.onKeyDown(keyCode, event);
	}
}
