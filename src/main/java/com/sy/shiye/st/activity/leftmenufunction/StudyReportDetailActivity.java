/*
 * Shows a research report's detail page: a list bound from the report comment endpoint, paragraphs
 * rendered into a WebView, a comment input bar and a reading-settings dialog for text size and
 * image mode. onCreate reads news_id, records it once in HttpUtil's cached items, restores the
 * saved text size (default "middle") and sets imageTag to "img", then wires listeners and calls
 * loadComments. showContent wraps each entry of paragraphs in a styled paragraph tag, injects the
 * result into the model.html asset and adds the WebView to contentContainer. The back key writes
 * textSize back to preferences before finishing, so the size persists.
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
import android.widget.ImageButton;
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
import java.util.List;
import java.util.regex.Pattern;

import org.json.JSONArray;
import org.json.JSONException;

@SuppressLint({  "HandlerLeak" })
public class StudyReportDetailActivity extends BaseActivity {

	// textSize becomes the suffix of the CSS class column-text-<textSize>; imageTag replaces the
	// img tag name in image paragraphs, and the value "mmg" drops those paragraphs from the page.
	String newsId, draftText, imageTag, textSize, newsTitle, newsSubtitle,
			newsSource;
	// Passed to the comment adapter in bindComments.
	Handler handler = new StudyReportDetailHandler(this);
	private ImageButton backButton;
	private ImageButton settingsButton;
	private ImageButton commentButton;
	TextView titleText;
	TextView sourceText;
	TextView dateText;
	MyScrollListView contentList;
	LinearLayout emptyLayout;

	private ImageButton popupBackButton;

	private TextView popupTitleText;

	private TextView newsActionText;

	RelativeLayout contentContainer;
	RelativeLayout imageViewerLayout;
	ImageButton imageViewerClose;

	// 正文段落
	JSONArray paragraphs;

	Dialog settingsDialog;

	View popupBar;
	View commentBar;

	private ImageButton emojiButton;
	private ImageButton sendButton;
	TextView commentCountText;
	TextView commentHintText;
	EmojiconEditText commentInput;

	RelativeLayout bottomBar;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.newslist_item);

		initComponets();

		// 获取传递过来的新闻id
		Intent intent = getIntent();
		// Used as the key in HttpUtil's cached items and as a request parameter; it is null if the
		// extra is missing.
		newsId = intent.getStringExtra("news_id");

		String isShow = intent.getStringExtra("isShow");
		// Any non-empty isShow value hides the action text in the popup bar.
		if (!CommonUtils.isEmpty(isShow)){
			newsActionText.setVisibility(View.GONE);
		}

		// The contains check keeps each id in the cached items at most once.
		if (!HttpUtil.getCachedItems().contains(newsId)) {
			HttpUtil.getCachedItems().add(newsId);
		}

		// This is the same file and key that onKeyDown writes, so the chosen size carries over to
		// the next opening.
		textSize = SharedPrefsUtil.getString2(getApplicationContext(),
				"NEWS_TXT_FILE", "NEWS_TXT_SIZE");
		if (CommonUtils.isEmpty(textSize)) {
			textSize = "middle";
		}
		// "img" keeps image paragraphs in the rendered page.
		imageTag = "img";

		addListener();
		// Listeners are wired before the request starts.
		loadComments();
	}

	@Override
	protected void initComponets() {
		backButton = (ImageButton) findViewById(R.id.backBtn);
		contentList = (MyScrollListView) this.findViewById(R.id.main_news_list);
		
		backButton = (ImageButton) findViewById(R.id.backBtn);
		titleText = (TextView) this.findViewById(R.id.news_title);
		sourceText = (TextView) this.findViewById(R.id.news_source);
		dateText = (TextView) this.findViewById(R.id.news_time);
		emptyLayout = (LinearLayout) this.findViewById(R.id.empty_layout);
		
		settingsButton = (ImageButton) findViewById(R.id.open_btn);
		settingsButton.setVisibility(View.VISIBLE);
		settingsButton.setImageResource(R.drawable.txt_size_settings_bg);
		
		commentButton = (ImageButton) this.findViewById(R.id.news_comment);
		
		TextView textView = (TextView) this.findViewById(R.id.textView);
		textView.setText(getResources().getString(R.string.studyreport_detail_title));
		
		contentContainer = (RelativeLayout) this
				.findViewById(R.id.content_layout);
		
		bottomBar = (RelativeLayout) this.findViewById(R.id.news_bottom_bar);
		
		imageViewerLayout = (RelativeLayout) this
				.findViewById(R.id.image_viewer_layout);
		imageViewerClose = (ImageButton) this
				.findViewById(R.id.print_image_colse_imagebtn);

		popupBar = (View) this.findViewById(R.id.popup_topbar);
		popupBackButton = (ImageButton) popupBar.findViewById(2131166579);
		popupTitleText = (TextView) popupBar.findViewById(R.id.comment_list_layout);
		newsActionText = (TextView) popupBar
				.findViewById(R.id.news_text_detail_layout);

		commentBar = (View) this.findViewById(R.id.include_view_input_layout);

		emojiButton = (ImageButton) commentBar
				.findViewById(R.id.action_emoji_btn);
		sendButton = (ImageButton) commentBar.findViewById(R.id.action_send_btn);
		commentCountText = (TextView) commentBar.findViewById(R.id.emoji_btn);
		commentHintText = (TextView) commentBar
				.findViewById(R.id.edit_sendComment_empty);
		commentInput = (EmojiconEditText) commentBar
				.findViewById(R.id.edit_sendComment);

		contentList.setFocusable(false);
		contentList.setFocusableInTouchMode(false);
		
		RelativeLayout mainLayout = (RelativeLayout)findViewById(R.id.main_top_layout);
		mainLayout.setBackgroundResource(ChartUtils.getSkinDrawableId(this, "_titlebg"));
	}

	@Override
	protected void addListener() {
		backButton.setOnClickListener(new FontSizeSaveClickListener(this));
		popupTitleText.setOnClickListener(new StudyReportDetailCommentDialogListener(this));
		newsActionText.setOnClickListener(new StudyReportDetailListDialogListener(this));
		popupBackButton.setOnClickListener(new StudyReportDetailShowCommentListener(this));
		sendButton.setOnClickListener(new StudyReportDetailHideCommentListener(this));
		emojiButton.setOnClickListener(new StudyReportDetailSubmitCommentListener(this));
		commentInput.addTextChangedListener(new StudyReportDetailCommentWatcher(this));
		settingsButton.setOnClickListener(new StudyReportDetailShowPopupListener(this));
		commentButton.setOnClickListener(new StudyReportDetailLinkClickListener(this));
		imageViewerClose.setOnClickListener(new StudyReportDetailClickListener(this));
	}

	// 将正文段落拼接为html并显示在网页视图中
	static void showContent(StudyReportDetailActivity activity) {
		int i = 0;
		MyWebView webView = new MyWebView(activity);
		WebSettings settings = webView.getSettings();
		// JavaScript is on and zooming is off; of the two plugin-state calls, the later one, ON,
		// is the one that stays in effect.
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
		try {
			StringBuffer html = new StringBuffer();
			StringBuffer plainText = new StringBuffer();
			// Example: with imageTag "img", the paragraph <img src="a.png"> becomes <p><img
			// class="image-deco image-width" src="a.png"></p>; with textSize "large", the
			// paragraph Hello becomes <p class="column-text-large">Hello</p>.
			for (; i < activity.paragraphs.length(); i++) {
				if (activity.paragraphs.getString(i).contains("<img")) {
					// In "mmg" mode an image paragraph adds nothing to html, though it is still
					// appended to plainText.
					if ("mmg".equals(activity.imageTag)) {
						Pattern.compile("<img([^>]+)>").matcher("");
						Pattern.compile("<IMG([^>]+)>").matcher("");
					} else {
						html.append("<p>" + activity.paragraphs.getString(i)
								.replace("<img", "<" + activity.imageTag
										+ " class=\"image-deco image-width\"") + "</p>");
					}
				} else {
					html.append("<p class=\"column-text-" + activity.textSize + "\">"
							+ activity.paragraphs.getString(i) + "</p>");
				}
				// plainText collects every paragraph unchanged, image markup included.
				plainText.append(activity.paragraphs.getString(i));
			}
			// With the assets folder as base URL, relative references inside model.html resolve
			// there. The [body-content] placeholder takes the built paragraphs; if readAssetFile
			// fails it returns "", and the page loads empty.
			webView.loadDataWithBaseURL("file:///android_asset/",
					activity.readAssetFile("model.html").replace("[body-content]",
							html.toString()), "text/html", "UTF-8", "about:blank");
		} catch (JSONException e) {
			e.printStackTrace();
		}
		// Each call adds a new WebView, so calling this twice stacks two views in
		// contentContainer.
		activity.contentContainer.addView(webView);
		webView.setOnTouchListener(new SwipeBackTouchListener2(activity, webView));
	}

	/**
	 * 将assets文件夹下的html文件读取为字符串，并返回
	 * 
	 * @param url
	 *            html文件的路径
	 * 
	 * @return html文件内容的字符串
	 */
	final String readAssetFile(String url) {
		// readLine drops line terminators, so lines are joined with nothing between them: "<p>"
		// and "Hi" become "<p>Hi". Any exception yields "", and the reader is closed in finally
		// either way.
		String html = "";
		BufferedReader br = null;
		try {
			InputStreamReader isr = new InputStreamReader(getResources()
					.getAssets().open(url));
			br = new BufferedReader(isr);
			String tmp = "";
			while ((tmp = br.readLine()) != null) {
				html += tmp;
			}
		} catch (Exception e) {
			e.printStackTrace();
			html = "";
		} finally {
			if (br != null) {
				try {
					br.close();
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		}
		return html;
	}

	// 提交评论
	static void submitComment(StudyReportDetailActivity activity, String text) {
		// The comment goes out twice: once with invalid characters removed and trimmed, and once
		// as Base64 of the raw text's bytes in the platform default charset. Any exception here is
		// printed and swallowed, so no request is sent and the callback is not created.
		try {
			new PostImgAsyncTasker(activity, UrlConstants.reportCommentUrl,
					new CommentSubmitCallback2(activity, text))
					.execute(RequestParamUtil.toNameValuePairs(
							new String[] { "userId", "newsId", "commentContent",
									"baseContent" },
							new String[] {
									SharedPrefsUtil.getString2(
											activity.getApplicationContext(),
											"USER_INFO", "USER_ID"),
									activity.newsId,
									TextSanitizer.removeInvalidChars(text).trim(),
									CryptoUtils.base64Encode(text.getBytes()) }));
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	// Starts false and is set to true only by markCommentSent.
	boolean commentSent = false;

	// 设置评论已提交标记
	static void markCommentSent(StudyReportDetailActivity activity) {
		activity.commentSent = true;
	}

	// 加载评论
	final void loadComments() {
		final JSONObjectAsyncTasker tasker = new JSONObjectAsyncTasker(this,
				UrlConstants.reportCommentInfoUrl,
				new StudyReportDetailCallback(this),
				new StudyReportDetailParser(this), true, (byte) 0);
		tasker.execute(RequestParamUtil.toMap(
				new String[] { "newsId", "userId" },
				new String[] {
						newsId,
						SharedPrefsUtil.getString2(getApplicationContext(),
								"USER_INFO", "USER_ID") }));
	}

	// 绑定评论列表
	static void bindComments(StudyReportDetailActivity activity, List list) {
		// The adapter's no-content display is turned off, so an empty list shows no placeholder.
		MyViewAdapter adapter = new MyViewAdapter(activity, list, 42,
				activity.handler, "");
		adapter.isShowListNoContent(false);
		activity.contentList.setAdapter(adapter);
	}

	// 显示阅读设置对话框
	static void showSettingsDialog(StudyReportDetailActivity activity) {
		// Each call builds a new Dialog and overwrites settingsDialog, so only the latest one is
		// reachable from the field.
		activity.settingsDialog = new Dialog(activity, 2131361799);
		View view = LayoutInflater.from(activity.getApplicationContext())
				.inflate(R.layout.news_d_dialoglayout, null);
		((RelativeLayout) view.findViewById(R.id.main_top_layout))
				.setBackgroundResource(ChartUtils.getSkinDrawableId(activity, "_titlebg"));
		ImageButton dialogBackButton = (ImageButton) view.findViewById(2131166580);
		ImageButton dialogDoneButton = (ImageButton) view.findViewById(2131166581);
		CheckBox imageModeBox = (CheckBox) view.findViewById(2131166586);
		CheckBox textModeBox = (CheckBox) view.findViewById(2131166585);
		LinearLayout panelLayout = (LinearLayout) view.findViewById(2131166583);
		RadioGroup sizeGroup = (RadioGroup) view.findViewById(2131166587);
		RadioButton smallButton = (RadioButton) view.findViewById(2131166588);
		RadioButton middleButton = (RadioButton) view.findViewById(2131166589);
		RadioButton largeButton = (RadioButton) view.findViewById(2131166590);
		((TextView) view.findViewById(2131166582)).setText("研报详情");
		// The dialog is shown before the radio buttons are set; the checked state below is applied
		// to views that are already visible.
		activity.settingsDialog.setContentView(view);
		activity.settingsDialog.show();
		// Only "small" and "large" are set here; "middle" or any other value leaves the buttons as
		// the layout inflates them.
		if ("small".equals(activity.textSize)) {
			smallButton.setChecked(true);
			middleButton.setChecked(false);
			largeButton.setChecked(false);
		} else if ("large".equals(activity.textSize)) {
			smallButton.setChecked(false);
			middleButton.setChecked(false);
			largeButton.setChecked(true);
		}
		imageModeBox.setOnClickListener(new ImageModeClickListener5(activity,
				imageModeBox, textModeBox));
		textModeBox.setOnClickListener(new MmgModeClickListener4(activity,
				imageModeBox, textModeBox));
		// The listener receives all three size buttons, so it can tell which one was chosen.
		sizeGroup.setOnCheckedChangeListener(new FontSizeCheckedListener(activity,
				smallButton, middleButton, largeButton));
		panelLayout.setOnTouchListener(new ConsumeTouchListener4(activity));
		view.setOnTouchListener(new PopupOutsideTouchListener(activity,
				panelLayout));
		dialogBackButton.setOnClickListener(new FinishClickListener2(activity));
		dialogDoneButton.setOnClickListener(new StudyReportDetailDismissListener(activity));
	}

	int pendingCount;

	// 重写手机返回键方法
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if (event.getAction() == KeyEvent.ACTION_DOWN) {
			switch (keyCode) {
			case KeyEvent.KEYCODE_BACK:
				// 保存字号设置
				SharedPrefsWriter.putString(getApplicationContext(),
						"NEWS_TXT_FILE", "NEWS_TXT_SIZE", textSize);

				finish();
				overridePendingTransition(R.anim.activity_fade_enter,
						2130968586);
				return true;
			default:
				break;
			}
		}
		return super.onKeyDown(keyCode, event);
	}

}
