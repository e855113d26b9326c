/*
 * Shows one column article: it fetches the article by contentId, renders its paragraphs as HTML in
 * a WebView, lists comments below and lets the user post a comment and change text size and image
 * mode. onCreate must set contentId, textSize and imageTag before loadDetail, because the detail
 * request and the later showContent read them. The detail parser and result handler are
 * constructed with this activity, and the static showContent and showCommentList render
 * contentArray and the comment list. textSize is read from shared preferences at start and written
 * back when the back key closes the screen.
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

import com.sy.shiye.st.R;
import com.sy.shiye.st.activity.BaseActivity;
import com.sy.shiye.st.adapter.MyViewAdapter;
import com.sy.shiye.st.charview.chart5.ChartUtils;
import com.sy.shiye.st.ui.MyScrollListView;
import com.sy.shiye.st.ui.MyWebView;
import com.sy.shiye.st.ui.library_emoji.TextSanitizer;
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

/**
 * 专栏文章详情
 */
@SuppressLint("HandlerLeak")
public class SpecialDetailActivity extends BaseActivity{
	private ImageButton backButton;//返回按钮
	private ImageButton menuButton;//菜单按钮
	RelativeLayout rootLayout;//根布局
	String contentId;//文章id
	private TextView titleLabel;
	String pageTitle;//页面标题
	TextView titleView;//文章标题
	TextView sourceView;//文章来源
	TextView dateView;//文章日期
	String shareUrl;//页面分享地址
	Dialog settingsDialog;//设置对话框
	
	String replyTarget;//跟帖引用回复
	int commentCount;//评论数
	String commentText;//评论内容
	MyScrollListView contentList;//详情内容列表
	TextView commentCountView;
	TextView commentHintView;//评论输入框提示
	EditText commentInput;//评论输入框
	RelativeLayout webContainer;//详情内容控件的大容器
	private ImageButton fontSizeButton;//字体设置按钮
	RelativeLayout bottomBar;//评论输入框布局所在的容器
	View commentHeader;//顶部的评论布局容器
	ImageButton shareButton;//分享按钮
	View commentInputBar;//评论输入框布局
	private ImageButton emojiButton;//表情按钮
	private ImageButton likeButton;//喜欢按钮
	private ImageButton sendButton;//发送按钮
	private TextView shareView;//分享按钮
	private TextView countView;
	/**
	 * Sent as clickFlag with the detail request; this class never changes it from "0".
	 */
	private String clickFlag = "0";//点击标识
	String textSize;//文章字体大小（大、中、小）
	/**
	 * One entry per paragraph, each an HTML string; showContent treats entries containing <img as
	 * image paragraphs.
	 */
	JSONArray contentArray;//文章json内容
	/**
	 * Tag name written in place of img in image paragraphs; the value "mmg" makes showContent
	 * leave those paragraphs out.
	 */
	String imageTag;//文章中的图片标签
	Handler handler = new SpecialDetailHandler(this);
	ImageView coverImage;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_prefect_detail);
		
		initComponets();
		Intent intent = getIntent();
		contentId = intent.getStringExtra("contentId");
		// Any non-empty isShow extra hides the share label in the comment header.
		if (!CommonUtils.isEmpty(intent.getStringExtra("isShow"))) {
			shareView.setVisibility(View.GONE);
		}
		
		// contentId is added to the shared cached list only when absent, so reopening the same
		// article adds no duplicate.
		if (!HttpUtil.getCachedItems().contains(contentId)) {
			HttpUtil.getCachedItems().add(contentId);
		}
		
		textSize = SharedPrefsUtil.getString2(getApplicationContext(), "NEWS_TXT_FILE", "NEWS_TXT_SIZE");
		// An empty or missing preference falls back to "middle", which becomes the CSS class
		// column-text-middle in showContent.
		if (CommonUtils.isEmpty(textSize)) {
			textSize = "middle";
		}
		
		imageTag = "img";
		// Listeners are attached only after the views exist and the fields above are set.
		addListener();
		loadDetail();
	}

	@SuppressWarnings("deprecation")
	@Override
	protected void initComponets() {
		backButton = (ImageButton) findViewById(R.id.clickBack);
		contentList = (MyScrollListView)findViewById(R.id.content_list);
		titleView = (TextView)findViewById(R.id.article_title);
		sourceView = (TextView)findViewById(R.id.new_source);
		dateView = (TextView)findViewById(R.id.new_date);
		fontSizeButton = (ImageButton)findViewById(R.id.font_size);
		webContainer = (RelativeLayout)findViewById(R.id.big_webview_container);
		menuButton = (ImageButton)findViewById(R.id.rightButton);
		menuButton.setVisibility(View.VISIBLE);
		menuButton.setImageResource(R.drawable.btn_share_selector);
		rootLayout = (RelativeLayout)findViewById(R.id.root_layout);
		titleLabel = (TextView)findViewById(R.id.title);
		bottomBar = (RelativeLayout)findViewById(R.id.bottom_bar);
		shareButton = (ImageButton)findViewById(R.id.textSize);
		commentHeader = findViewById(R.id.commentTitle);
		likeButton = (ImageButton)commentHeader.findViewById(R.id.followButton);
		countView = (TextView)commentHeader.findViewById(R.id.commentCount);
		shareView = (TextView)commentHeader.findViewById(R.id.share);
		commentInputBar = findViewById(R.id.comment_bottom_bar);
		emojiButton = (ImageButton)commentInputBar.findViewById(R.id.emojiButton);
		sendButton = (ImageButton)commentInputBar.findViewById(R.id.sendButton);
		commentCountView = (TextView)commentInputBar.findViewById(R.id.bottom_comment_count);
		commentHintView = (TextView)commentInputBar.findViewById(R.id.comment_comment_hint);
		commentInput = (EditText)commentInputBar.findViewById(R.id.comment_edittext);
		// The list cannot take focus, in either normal or touch mode.
		contentList.setFocusable(false);
		contentList.setFocusableInTouchMode(false);
		titleLabel.setText("观点详情");
		RelativeLayout headerLayout = (RelativeLayout) findViewById(R.id.titlebar);
		headerLayout.setBackgroundResource(ChartUtils.getSkinDrawableId(this, "_titlebg"));
		coverImage = (ImageView)findViewById(R.id.cover_img);
	}

	@Override
	protected void addListener() {
		backButton.setOnClickListener(new TextSizeSaveClickListener(this));
		countView.setOnClickListener(new ShareClickListener2(this));
		likeButton.setOnClickListener(new ShowCommentInputListener3(this));
		sendButton.setOnClickListener(new HideCommentInputListener3(this));
		commentInput.addTextChangedListener(new CommentWatcher(this));
		shareView.setOnClickListener(new ShareDialogClickListener(this));
		menuButton.setOnClickListener(new ShowPopupClickListener3(this));
		emojiButton.setOnClickListener(new SubmitCommentListener2(this));
		fontSizeButton.setOnClickListener(new SpecialLinkOpener(this));
		shareButton.setOnClickListener(new SpecialRetryListener(this));
		coverImage.setOnClickListener(new SpecialTipDismissListener(this));
	}

	/**
	 * 用WebView显示文章内容
	 * @param activity
	 */
	@SuppressWarnings("deprecation")
	static void showContent(SpecialDetailActivity activity) {
		// A new WebView is created on each call and added to webContainer at the end, whether or
		// not any content was loaded into it.
		MyWebView view = new MyWebView(activity);
		WebSettings settings = view.getSettings();
		// JavaScript is on, saving form data and passwords is off, and user zoom is disabled, so
		// the page is shown at a fixed scale.
		settings.setJavaScriptEnabled(true);
		settings.setSaveFormData(false);
		settings.setSavePassword(false);
		view.setScrollBarStyle(View.SCROLLBARS_INSIDE_OVERLAY);
		settings.setUseWideViewPort(false);
		settings.setLoadWithOverviewMode(true);
		settings.setBuiltInZoomControls(false);
		settings.setSupportZoom(false);
		settings.setDefaultZoom(WebSettings.ZoomDensity.MEDIUM);
		settings.setPluginState(WebSettings.PluginState.OFF);
		settings.setPluginState(WebSettings.PluginState.ON);
		try {
			// With a null or empty array nothing is loaded and the added WebView stays blank.
			if (activity.contentArray != null && activity.contentArray.length() != 0) {
				StringBuffer buffer = new StringBuffer();
				for (int i = 0; i < activity.contentArray.length(); i++) {
					// A paragraph counts as an image paragraph if it contains the lowercase text
					// <img anywhere.
					if (activity.contentArray.getString(i).contains("<img")) {
						//"mmg"模式下不拼接图片段落
						if ("mmg".equals(activity.imageTag)) {
							Pattern.compile("<img([^>]+)>").matcher("");
							Pattern.compile("<IMG([^>]+)>").matcher("");
						} else {
							// Example: with imageTag "img", the entry <img src=a.png> becomes
							// <p><img class="image-deco image-width" src=a.png></p>; a text entry
							// with textSize "large" is wrapped as <p
							// class="column-text-large">...</p>.
							buffer.append("<p>" + activity.contentArray.getString(i)
									.replace("<img", "<" + activity.imageTag + " class=\"image-deco image-width\"") + "</p>");
						}
					} else {
						buffer.append("<p class=\"column-text-" + activity.textSize + "\">" + activity.contentArray.getString(i)
								+ "</p>");
					}
				}
				// The [body-content] marker in the template is replaced with the built paragraphs;
				// the asset base URL lets relative references in the page resolve inside the app's
				// assets folder.
				view.loadDataWithBaseURL("file:///android_asset/",
						activity.readAsset("model.html").replace("[body-content]", buffer.toString()), "text/html", "UTF-8",
						"about:blank");
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}
		activity.webContainer.addView(view);
		view.setOnTouchListener(new SpecialSwipeTouchListener(activity, view));
	}

	/**
	 * 获取本地asset文件内容
	 * @param fileName 文件名称
	 * @return
	 */
	final String readAsset(String fileName){
		BufferedReader bufReader = null;
		try{
			// Without a charset argument the reader uses the platform default charset.
			InputStreamReader inputReader = new InputStreamReader(getResources().getAssets().open(fileName) );
			bufReader = new BufferedReader(inputReader);
			String line="";
			String Result="";
			// Lines are joined without their line breaks, so the two lines "<p>" and "x" come back
			// as "<p>x".
			while((line = bufReader.readLine()) != null)
				Result += line;
			return Result;
		}catch(Exception e){e.printStackTrace();}
		finally{
			if (bufReader != null) {
				try { bufReader.close(); } catch (Exception e) { e.printStackTrace(); }
			}
		}
		
		// Reached when opening or reading fails; the reader is already closed, and showContent
		// then loads an empty page because replacing in "" yields "".
		return "";
	}
	
	/**
	 * 提交评论
	 * @param activity
	 * @param comment 评论内容
	 */
	static void submitComment(SpecialDetailActivity activity, String comment) {
		try {
			PostImgAsyncTasker task = new PostImgAsyncTasker(activity,
					UrlConstants.columnCommentUrl, new SpecialCommentResultHandler(activity, comment));
			//userId,contentId,comment,baseContent
			task.execute(RequestParamUtil.toNameValuePairs(
					new String[] { "userId", "contentId", "comment", "baseContent"},
					new String[] { SharedPrefsUtil.getString2(activity.getApplicationContext(), "USER_INFO", "USER_ID"),
							activity.contentId, TextSanitizer.removeInvalidChars(comment), CryptoUtils.base64Encode(comment.getBytes()) }));
		} catch (Exception e) {
			// Any exception while building or starting the request is printed, and no comment is
			// sent.
			e.printStackTrace();
		}
	}
	
	/**
	 * 加载文章详情
	 */
	final void loadDetail() {
		JSONObjectAsyncTasker task = new JSONObjectAsyncTasker(this,
				UrlConstants.columnInfoUrl, new SpecialDetailResultHandler(this), new DetailDataParser(this), true);
		task.execute(RequestParamUtil.toMap(
				new String[] { "contentId", "clickFlag"},
				new String[]{ contentId, clickFlag }));
	}
	
	/**
	 * 显示评论列表
	 * @param activity
	 * @param list
	 */
	static void showCommentList(SpecialDetailActivity activity, List list) {
		// Each call builds a new adapter with row type 42 and replaces the previous one, so the
		// list shows only the given rows.
		MyViewAdapter adapter = new MyViewAdapter(activity, list, 42, activity.handler, "");
		adapter.isShowListNoContent(false);
		activity.contentList.setAdapter(adapter);
	}
	
	/**
	 * 弹出文章显示设置对话框
	 * @param activity
	 */
	static void showSettingsDialog(SpecialDetailActivity activity) {
		// Each call creates a new Dialog and stores it in settingsDialog, replacing the reference
		// to any earlier one.
		activity.settingsDialog = new Dialog(activity, R.style.CustomDialog);
		View view = LayoutInflater.from(activity.getApplicationContext()).inflate(R.layout.dialog_text_setting, null);
		((RelativeLayout) view.findViewById(R.id.titlebar))
				.setBackgroundResource(ChartUtils.getSkinDrawableId(activity, "_titlebg"));
		ImageButton cancelButton = (ImageButton) view.findViewById(R.id.dialog_cancel);
		ImageButton confirmButton = (ImageButton) view.findViewById(R.id.dialog_confirm);
		CheckBox imageBox = (CheckBox) view.findViewById(R.id.image_mode);
		CheckBox noImageBox = (CheckBox) view.findViewById(R.id.no_image_mode);
		LinearLayout contentLayout = (LinearLayout) view.findViewById(R.id.dialog_content);
		RadioGroup sizeGroup = (RadioGroup) view.findViewById(R.id.text_size_group);
		RadioButton smallButton = (RadioButton) view.findViewById(R.id.text_small);
		RadioButton middleButton = (RadioButton) view.findViewById(R.id.text_middle);
		RadioButton largeButton = (RadioButton) view.findViewById(R.id.text_large);
		((TextView) view.findViewById(R.id.dialog_title)).setText("观点详情");
		activity.settingsDialog.setContentView(view);
		activity.settingsDialog.show();
		// Only "small" and "large" set the radio buttons here; "middle" or any other value leaves
		// them as the layout defines them.
		if ("small".equals(activity.textSize)) {
			smallButton.setChecked(true);
			middleButton.setChecked(false);
			largeButton.setChecked(false);
		} else if ("large".equals(activity.textSize)) {
			smallButton.setChecked(false);
			middleButton.setChecked(false);
			largeButton.setChecked(true);
		}
		imageBox.setOnClickListener(new ImageModeClickListener4(activity, imageBox, noImageBox));
		noImageBox.setOnClickListener(new MmgModeClickListener3(activity, imageBox, noImageBox));
		// Listeners are attached after the initial checks above, so setting those checked states
		// does not fire TextSizeChangeListener.
		sizeGroup.setOnCheckedChangeListener(new TextSizeChangeListener(activity, smallButton, middleButton, largeButton));
		contentLayout.setOnTouchListener(new ConsumeTouchListener3(activity));
		view.setOnTouchListener(new OutsideTouchDismissListener3(activity, contentLayout));
		cancelButton.setOnClickListener(new FinishClickListener(activity));
		confirmButton.setOnClickListener(new DismissPopupClickListener2(activity));
	}
	
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if((keyCode==KeyEvent.KEYCODE_BACK)&&(event.getAction()==KeyEvent.ACTION_DOWN)){
			// Besides closing the screen, the back key stores the current textSize, so the next
			// article opens at the same size.
			SharedPrefsWriter.putString(getApplicationContext(), "NEWS_TXT_FILE", "NEWS_TXT_SIZE", textSize);
			finish();
			overridePendingTransition(R.anim.zoom_enter, R.anim.zoom_exit);
			return true;
		}else{
			return super.onKeyDown(keyCode, event);
		}
	}

}
