/*
 * Shows one news article with its comment tools. onCreate reads the news id and type from the
 * Intent, records the id in HttpUtil's cached item list, restores the saved text size, wires the
 * listeners and calls loadDetail. loadDetail sends the id to the detail URL through a
 * JSONObjectAsyncTasker, whose callback and parser objects both receive this activity.
 * showWebContent turns contentArray into paragraphs inside the asset page model.html and shows
 * them in a new web view, so it must run after contentArray is set. The static helpers take the
 * activity as a parameter so separate listener classes can drive it, and textSize is shared by the
 * settings dialog, the page markup and the preference written on back.
 */
package com.sy.shiye.st.activity.homepage.news;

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

import com.sy.shiye.st.R;
import com.sy.shiye.st.activity.BaseActivity;
import com.sy.shiye.st.adapter.MyViewAdapter;
import com.sy.shiye.st.charview.chart5.ChartUtils;
import com.sy.shiye.st.ui.MyScrollListView;
import com.sy.shiye.st.ui.MyWebView;
import com.sy.shiye.st.ui.library_emoji.TextSanitizer;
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
import java.util.HashMap;
import java.util.List;
import java.util.regex.Pattern;

import org.json.JSONArray;
import org.json.JSONException;

@SuppressLint("NewApi")
public class AShareIndexNewsDetailActivity extends BaseActivity {

	// 第一个通过in过来的参数
	String newsId; 
	// 新闻类型
	String newsType;
	String shareText; 
	String shareContent;
	String newsUrl;

	int pageIndex;
	// 新闻内容
	JSONArray contentArray;
	// 文本大小
	String textSize;
	// 图片标记
	String imageTag;
	// 字体选择弹出框
	Dialog settingsDialog;
	// 底部操作栏
	View settingsView;
	// 评论view
	View commentView;
	// 提交评论按钮
	private ImageButton submitButton;
	// 关闭评论按钮
	private ImageButton closeCommentButton;
	// 评论输入栏提示
	TextView commentHintView;
	// 评论输入框标题
	TextView commentTitleView;
	// 评论内容输入框
	EditText commentEditText;
	// 上次提交的评论
	String lastComment;
	// 还可以输入的字数
	int remainingCount;
	// 标记是否已经发送评论
	boolean commentSent = false;

	// 返回
	private ImageButton backButton;
	// 菜单按钮
	private ImageButton menuButton;
	// 浏览器按钮
	private ImageButton openLinkButton;
	// 新闻内容
	RelativeLayout webContainer;
	RelativeLayout emptyLayout;
	ImageButton emptyImage;

	// 评论列表
	MyScrollListView commentListView;
	// 页面底部浮动栏
	RelativeLayout bottomLayout;
	// 浮动按钮
	ImageButton floatButton;

	// tip栏
	RelativeLayout topLayout;
	// tip说明
	TextView topTipView;
	// tip说明
	TextView bottomTipView;
	// tip关闭按钮
	ImageView tipCloseIcon;
	// 标题
	private TextView titleView;
	TextView midTipView;

	String titleKey;
	// 消息处理
	Handler messageHandler = new AShareDetailMessageHandler(this);

	/**
	 * Looked up inside the bottom bar (settingsView) rather than the whole layout; its click
	 * listener is given the whole activity.
	 */
	private TextView shareTextView;
	// 评论
	private TextView commentCountView;

	// 标记评论已发送
	static void markCommentSent(AShareIndexNewsDetailActivity activity) {
		// Static so that listener and callback classes holding the activity can set the flag; it
		// starts false and nothing in this class sets it back.
		activity.commentSent = true;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.news_detail);
		// Must run before addListener, because every listener is attached to a view field assigned
		// there; otherwise the setOnClickListener calls would hit null fields.
		initComponets();

		// 1、得到传递进来的参数
		Intent intent = getIntent();
		// Either extra may be absent, leaving the field null; newsId is later sent as the
		// request's newsId and in comment posts, and an empty newsType becomes "1" in
		// submitComment.
		newsId = intent.getStringExtra("news_id");
		newsType = intent.getStringExtra("type");

		// 2、评论按钮
		if (!CommonUtils.isEmpty(intent.getStringExtra("isShow"))) {
			// Any non-empty isShow value, whatever its text, hides the comment count label, and
			// with it the way into the comment details wired in addListener.
			commentCountView.setVisibility(View.GONE);
		}
		//2、初始化缓存集合
		if (!HttpUtil.getCachedItems().contains(newsId)) {
			HttpUtil.getCachedItems().add(newsId);
		}
		//3、得到缓存的字体大小参数
		textSize = SharedPrefsUtil.getString2(getApplicationContext(),"NEWS_TXT_FILE","NEWS_TXT_SIZE");
		if (CommonUtils.isEmpty(textSize)) {
			textSize = "middle";
		}
		// With "img" the rewrite in showWebContent keeps the tag name and only adds classes, e.g.
		// <img src="a.png"> becomes <img class="image-deco image-width" src="a.png">.
		imageTag = "img";
		//4、加入监听
		addListener();
		//5、网络访问请求
		loadDetail();
	}

	@SuppressLint("NewApi")
	@Override
	protected void initComponets() {
		backButton = (ImageButton) this.findViewById(R.id.backbtn);
		menuButton = (ImageButton) this.findViewById(R.id.rightbtn);
		openLinkButton = (ImageButton) this.findViewById(R.id.webbtn);
		commentListView = (MyScrollListView) this
				.findViewById(R.id.gonggao_list);

		titleView = (TextView) this.findViewById(R.id.titleText);

		topTipView = (TextView) this.findViewById(R.id.top_tip_text);
		midTipView = (TextView) this.findViewById(R.id.mid_tip_text);
		bottomTipView = (TextView) this.findViewById(R.id.bottom_tip_text);
		webContainer = (RelativeLayout) this.findViewById(R.id.detail_top);
		topLayout = (RelativeLayout) this.findViewById(R.id.news_set_laytout);
		bottomLayout = (RelativeLayout) this.findViewById(R.id.bottom_bar);
		floatButton = (ImageButton) this.findViewById(R.id.float_btn);
		emptyLayout = (RelativeLayout) this.findViewById(R.id.empty_layout);
		emptyImage = (ImageButton) this.findViewById(R.id.refresh_button);

		settingsView = this.findViewById(R.id.detail_bottom);
		// showInputButton is declared lower in the class; bottom-bar views are searched inside
		// settingsView and comment views inside commentView, so matching ids elsewhere in the
		// layout are not picked up.
		showInputButton = (ImageButton) settingsView
				.findViewById(R.id.comment_btn);
		shareTextView = (TextView) settingsView.findViewById(R.id.share_txt);
		commentCountView = (TextView) settingsView.findViewById(R.id.comment_count);

		commentView = this.findViewById(R.id.comment_input_bar);
		submitButton = (ImageButton) commentView.findViewById(R.id.submit_btn);
		closeCommentButton = (ImageButton) commentView
				.findViewById(R.id.back_btn);
		commentTitleView = (TextView) commentView
				.findViewById(R.id.comment_title);
		commentHintView = (TextView) commentView.findViewById(R.id.comment_tip);
		commentEditText = (EditText) commentView.findViewById(R.id.comment_edit);
		//修改标题栏皮肤
		int titleBackground = ChartUtils.getSkinDrawableId(this,"_titlebg");
		RelativeLayout titlerelativeLayout = (RelativeLayout) findViewById(R.id.RelativeLayoutTopBar);
		// The title bar background is the current skin's "_titlebg" drawable, found through
		// ChartUtils; the settings dialog applies the same lookup to its own title bar.
		titlerelativeLayout.setBackgroundResource(titleBackground);
		// 显示菜单图标
		menuButton.setVisibility(View.VISIBLE);
		titleView.setText(getResources().getString(R.string.gonggao));
		menuButton.setImageResource(R.drawable.titlebar_icon_contact);
		// Found after the other views but still before addListener, which attaches the tip close
		// listener to it.
		tipCloseIcon = (ImageView) this.findViewById(R.id.top_tip_close_icon);
	}

	@Override
	protected void addListener() {
		// 1：返回按钮
		backButton.setOnClickListener(new SaveSizeExitListener(this));
		// 2：菜单按钮
		menuButton.setOnClickListener(new ShowPopupClickListener(this));

		// 4：浏览器按钮
		openLinkButton.setOnClickListener(new OpenLinkClickListener(this));
		// 5：弹出分享dialog
		shareTextView.setOnClickListener(new ShareDialogClickListener(this));
		// *6：跳转到评论详情
		commentCountView.setOnClickListener(new CommentShareClickListener(this));

		// 7：显示添加评论层
		showInputButton.setOnClickListener(new ShowCommentInputListener(this));
		// 8：返回按钮
		closeCommentButton.setOnClickListener(new HideCommentInputListener(this));
		// 9：提交评论
		submitButton.setOnClickListener(new SubmitCommentListener(this));
		commentEditText.addTextChangedListener(new AShareDetailTextWatcher(this));

		floatButton.setOnClickListener(new AShareDetailClickListener(this));
		// 10：提示文本关闭按钮
		tipCloseIcon.setOnClickListener(new AShareDetailTipCloseListener(this));

	}

	// 用新闻内容拼接html并在webview中显示
	static void showWebContent(AShareIndexNewsDetailActivity activity) {
		int index = 0;
		// A new web view is made on every call and added to webContainer at the end, so calling
		// this twice leaves two web views in the container.
		MyWebView webView = new MyWebView(activity);
		WebSettings settings = webView.getSettings();
		settings.setJavaScriptEnabled(true);
		settings.setSaveFormData(false);
		settings.setSavePassword(false);
		webView.setScrollBarStyle(View.SCROLLBARS_INSIDE_OVERLAY);
		// Wide viewport off and every zoom option disabled keep the page at screen width, with no
		// pinch zoom or built-in zoom controls.
		settings.setUseWideViewPort(false);
		settings.setLoadWithOverviewMode(true);
		settings.setBuiltInZoomControls(false);
		settings.setSupportZoom(false);
		settings.setDefaultZoom(WebSettings.ZoomDensity.MEDIUM);
		settings.setPluginState(WebSettings.PluginState.OFF);
		settings.setPluginState(WebSettings.PluginState.ON);
		try {
			StringBuffer buffer = new StringBuffer();
			// Each array entry becomes one paragraph; the "<img" test is case-sensitive, so an
			// entry containing only "<IMG" is treated as text.
			for (; index < activity.contentArray.length(); index++) {
				if (activity.contentArray.getString(index).contains("<img")) {
					if ("mmg".equals(activity.imageTag)) {
						Pattern.compile("<img([^>]+)>").matcher("");
						Pattern.compile("<IMG([^>]+)>").matcher("");
					} else {
						// Image entries are wrapped in a plain <p> without the text-size class,
						// and each "<img" is rewritten with the current imageTag plus the classes
						// image-deco and image-width.
						buffer.append("<p>" + activity.contentArray.getString(index)
								.replace("<img", "<" + activity.imageTag + " class=\"image-deco image-width\"") + "</p>");
					}
				} else {
					// Text entries carry the size class, e.g. textSize "large" gives <p
					// class="column-text-large">entry</p>.
					buffer.append("<p class=\"column-text-" + activity.textSize + "\">"
							+ activity.contentArray.getString(index) + "</p>");
				}
			}
			String imageHtml = "<img class=\"image-deco image-width\"  src=\"" + activity.imageTag + "\"/>";
			webView.loadDataWithBaseURL("file:///android_asset/",
					activity.readAssetText("model.html").replace("[body-content]", buffer.toString()),
					"text/html", "UTF-8", "about:blank");
		} catch (JSONException e) {
			// If an entry cannot be read as a string, the page is never loaded, but the empty web
			// view is still added below.
			e.printStackTrace();
		}
		activity.webContainer.addView(webView);
		// The touch listener is given both the activity and this web view.
		webView.setOnTouchListener(new AShareDetailTouchListener(activity, webView));
	}

	/**
	 * Reads a text asset line by line and joins the lines with nothing between them, so "a\nb"
	 * comes back as "ab". Any failure, including a missing file, returns "" and discards whatever
	 * was read; the reader is closed in finally, which also closes the asset stream it wraps.
	 */
	final String readAssetText(String key) {
		String text = "";
		BufferedReader bufferedReader = null;
		try {
			InputStream inputStream = this.getResources().getAssets()
					.open(key);
			InputStreamReader inputStreamReader = new InputStreamReader(
					inputStream);
			bufferedReader = new BufferedReader(
					inputStreamReader);
			String line = "";
			while ((line = bufferedReader.readLine()) != null) {
				text += line;
			}
		} catch (Exception e) {
			e.printStackTrace();
			text = "";
		} finally {
			if (bufferedReader != null) {
				try {
					bufferedReader.close();
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		}
		return text;
	}

	// 弹出字体设置框
	static void showSettingsDialog(AShareIndexNewsDetailActivity activity) {
		// The dialog theme and most of the dialog's views are referenced by raw numeric resource
		// ids rather than R constants.
		activity.settingsDialog = new Dialog(activity, 2131361799);
		// Inflated with no parent view, then set as the dialog's content.
		View dialogView = LayoutInflater.from(activity.getApplicationContext()).inflate(R.layout.news_d_dialoglayout, null);
		ImageButton dialogBackButton = (ImageButton) dialogView.findViewById(2131166580);
		ImageButton dialogRightButton = (ImageButton) dialogView.findViewById(2131166581);
		CheckBox firstCheckBox = (CheckBox) dialogView.findViewById(2131166586);
		CheckBox secondCheckBox = (CheckBox) dialogView.findViewById(2131166585);
		LinearLayout contentLayout = (LinearLayout) dialogView.findViewById(2131166583);
		RadioGroup sizeGroup = (RadioGroup) dialogView.findViewById(2131166587);
		RadioButton smallButton = (RadioButton) dialogView.findViewById(2131166588);
		RadioButton middleButton = (RadioButton) dialogView.findViewById(2131166589);
		RadioButton largeButton = (RadioButton) dialogView.findViewById(2131166590);
		//修改标题栏皮肤
		((RelativeLayout) dialogView.findViewById(R.id.RelativeLayoutTopBar))
				.setBackgroundResource(ChartUtils.getSkinDrawableId(activity, "_titlebg"));
		activity.settingsDialog.setContentView(dialogView);
		activity.settingsDialog.show();
		// 根据当前字体大小选中对应选项
		if ("small".equals(activity.textSize)) {
			smallButton.setChecked(true);
			middleButton.setChecked(false);
			largeButton.setChecked(false);
		} else if ("large".equals(activity.textSize)) {
			smallButton.setChecked(false);
			middleButton.setChecked(false);
			largeButton.setChecked(true);
		}
		// Each check-box listener receives both boxes, and the radio listener all three size
		// buttons, together with the activity.
		firstCheckBox.setOnClickListener(new AShareDetailTypeCheckListener(activity, firstCheckBox, secondCheckBox));
		secondCheckBox.setOnClickListener(new ModeCheckClickListener(activity, firstCheckBox, secondCheckBox));
		sizeGroup.setOnCheckedChangeListener(new SizeRadioListener(activity, smallButton, middleButton, largeButton));
		contentLayout.setOnTouchListener(new TouchConsumeListener(activity));
		// The root view gets the content layout too, while the content layout has its own touch
		// listener, so touches inside and outside the content area reach different handlers.
		dialogView.setOnTouchListener(new OutsideTouchDismissListener(activity, contentLayout));
		dialogBackButton.setOnClickListener(new DismissClickListener(activity));
		dialogRightButton.setOnClickListener(new FinishClickListener(activity));
	}

	// 提交评论
	static void submitComment(AShareIndexNewsDetailActivity activity, String content) {
		try {
			// Sends five form fields to the comment URL. type falls back to "1" when newsType is
			// empty, and userId is read from the USER_INFO preferences. commentContent is the text
			// passed through TextSanitizer and trimmed, while baseContent is the untrimmed
			// original given to CryptoUtils.base64Encode as bytes in the platform default charset.
			// CommentPostCallback receives the same content.
			new PostImgAsyncTasker(activity, UrlConstants.newsCommentUrl, new CommentPostCallback(activity, content))
					.execute(new ArrayList[] { RequestParamUtil.toNameValuePairs(
							new String[] { "type", "userId", "newsId", "commentContent", "baseContent" },
							new String[] { CommonUtils.isEmpty(activity.newsType) ? "1" : activity.newsType,
									SharedPrefsUtil.getString2(activity.getApplicationContext(), "USER_INFO", "USER_ID"),
									activity.newsId, TextSanitizer.removeInvalidChars(content).trim(),
									CryptoUtils.base64Encode(content.getBytes()) }) });
		} catch (Exception e) {
			// Failures while building or starting the request are only printed.
			e.printStackTrace();
		}
	}

	// -------------------------------------网络请求----------------------------------
	// 5、网络访问请求-查询文章详情
	final void loadDetail() {
		// The request carries just the newsId taken from the Intent in onCreate.
		HashMap param = RequestParamUtil.toMap(
				new String[] { "newsId" }, new String[] { newsId });
		// Parsing goes to NewsJsonParser and the result to NewsDetailCallback, both built with
		// this activity.
		JSONObjectAsyncTasker tasker = new JSONObjectAsyncTasker(this,
				UrlConstants.aShareNewsInfoUrl, new NewsDetailCallback(this),
				new NewsJsonParser(this), true);
		tasker.execute(new HashMap[] { param });
	}

	// 绑定评论列表
	static void bindCommentList(AShareIndexNewsDetailActivity activity, List list) {
		// Each call builds a fresh adapter that replaces the previous one; it is handed this
		// activity's messageHandler.
		MyViewAdapter adapter = new MyViewAdapter(activity, list, 42, activity.messageHandler, "");
		adapter.isShowListNoContent(false);
		activity.commentListView.setAdapter(adapter);
	}

	// -------------------------------------监听----------------------------------
	// 显示评论输入按钮
	private ImageButton showInputButton;

	// ----------------------------------生命周期----------------------------------

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// On back key-down, the text size is saved under the same keys onCreate reads, then the
		// activity closes with a left-to-right slide. Key-up and all other keys go to the default
		// handling.
		boolean ret = false;
		switch (keyCode) {
		case KeyEvent.KEYCODE_BACK: {
			if (event.getAction() == KeyEvent.ACTION_DOWN) {
				SharedPrefsWriter.putString(getApplicationContext(), "NEWS_TXT_FILE", "NEWS_TXT_SIZE", textSize);
				this.finish();
				this.overridePendingTransition(R.anim.slide_in_left,R.anim.slide_out_right);
				ret = true;
			} else {
				ret = super.onKeyDown(keyCode, event);
			}
			break;
		}
		default:
			ret = super.onKeyDown(keyCode, event);
			break;
		}
		return ret;
	}

}
