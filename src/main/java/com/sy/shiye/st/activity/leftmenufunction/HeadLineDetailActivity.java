/*
 * Displays one headline article and lets the user comment on it. onCreate reads the news id from
 * the intent and records it in HttpUtil's cached item list. It then restores the saved text size,
 * defaulting to "middle", and requests the article detail through JSONObjectAsyncTasker with
 * DetailLoadCallback and NewsDetailParser. The static helpers take the activity as an argument so
 * the separate listener and callback classes can reach its package-private fields: initWebView
 * renders paragraphs as HTML, showCommentList binds comments, submitComment posts one, and
 * showSettingsDialog edits textSizeSetting. The back key writes textSizeSetting back to
 * preferences before closing.
 */
package com.sy.shiye.st.activity.leftmenufunction;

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
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.List;
import java.util.regex.Pattern;

import org.json.JSONArray;
import org.json.JSONException;

public class HeadLineDetailActivity extends BaseActivity {
	

	private ImageButton backButton;// 返回按钮
	private ImageButton actionButton;// 字体调整按钮
	private ImageButton moreButton;// 更多按钮
	
	MyScrollListView commentList;// 评论列表
	TextView headerTitleText;// 头条头部信息标题
	TextView headerDateText;// 头条头部信息日期
	TextView headerSourceText;// 头条头部信息来源
	private TextView titleText;// 头条title
	JSONArray paragraphs;// 头条内容详情段落
	/**
	 * One of "small", "middle" or "large" as chosen in the settings dialog; it becomes part of a
	 * CSS class name in initWebView.
	 */
	String textSizeSetting;// 当前字体大小的设定
	RelativeLayout headerLayout;// 头条头部
	RelativeLayout contentLayout;// 头条背景
	RelativeLayout bottomLayout;// 数据为0时的显示
	ImageButton bottomButton;// 数据为0时的刷新按钮
	ImageView bannerImage; // 动态头条的提示信息图片
	
	private TextView shareText;// 分享
	private TextView commentCountText;// 评论数字
	Dialog settingsDialog;// 设置对话框
	private ImageButton settingsButton;// 评论框设置按钮
	private ImageButton sendButton;// 评论内容提交按钮
	private ImageButton emojiButton;// 表情按钮
	EditText commentInput;// 评论框
	TextView inputHintText;// 提示信息
	TextView inputCountText;// 输入字数显示
    View commentBar;// 评论栏
	View inputBar;// 评论输入框
	
	int fontSizeIndex;
	
	String pendingReplyText;
	String pendingCommentText;
	/**
	 * Tag name substituted for "<img" in image paragraphs; the value "mmg" instead makes
	 * initWebView leave image paragraphs out of the page.
	 */
	String imageTag;// 取得图片的标记
	
	/**
	 * Starts false and is only ever set to true, through setCommentSent; nothing shown resets it.
	 */
	boolean commentSent = false;// 判断是否发表了评论
	String newsType;
	/**
	 * 头条消息处理句柄
	 */
	Handler handler = new DetailHandler(this);
	
	String newsId;// 新闻的代码
	String commentDraft;
	
	static void setCommentSent(HeadLineDetailActivity activity) {
		activity.commentSent = true;
	}
	
	@Override  
    protected void onCreate(Bundle savedInstanceState) {  
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_headline_detail);
		initComponets();
		Intent intent = getIntent();
		newsId = intent.getStringExtra("news_id");
		String isShow = intent.getStringExtra("isShow");

		// Any non-empty "isShow" extra hides the comment count, whatever its value.
		if(!CommonUtils.isEmpty(isShow)){
			commentCountText.setVisibility(View.GONE);
		}

		// The contains check keeps each news id in the shared list at most once.
		if(!HttpUtil.getCachedItems().contains(newsId)){
			HttpUtil.getCachedItems().add(newsId);
		}
		// 取得当前的字体大小的配置，没有则默认为中
		textSizeSetting = SharedPrefsUtil.getString2(getApplicationContext(), "NEWS_TXT_FILE", "NEWS_TXT_SIZE");
		if(CommonUtils.isEmpty(textSizeSetting)){
			textSizeSetting = "middle";
		}
		
		// With "img" the replace in initWebView keeps the tag name and only adds the CSS classes.
		imageTag = "img";
		addListener();
		loadNewsDetail();
	}
	
	/**
	 * 初始化
	 */
	@Override
	protected void initComponets(){
		this.backButton = (ImageButton)findViewById(R.id.back_button);
		this.actionButton = (ImageButton)findViewById(R.id.action_button);// 字体调整
		this.moreButton =  (ImageButton)findViewById(R.id.more_button);//更多
		this.commentList = (MyScrollListView)findViewById(R.id.comment_list);//评论列表
		this.headerTitleText = (TextView)findViewById(R.id.header_title_text);//头条详情title
		this.titleText = (TextView)findViewById(R.id.title_text);//标题
		this.headerSourceText = (TextView)findViewById(R.id.header_source_text);//头条头部部分的source字段
		this.headerDateText = (TextView)findViewById(R.id.header_date_text);//头条头部部分的date字段
		this.contentLayout = (RelativeLayout)findViewById(R.id.content_layout);//头条详情的背景部分
		this.headerLayout = (RelativeLayout)findViewById(R.id.detail_header_layout);//头条Detail的头部分
		this.bottomLayout = (RelativeLayout)findViewById(R.id.list_bottom_layout);//无数据时显示的界面
		this.bottomButton = (ImageButton)findViewById(R.id.list_bottom_button);//刷新按钮
		
		commentBar = (View)findViewById(R.id.head_line_detail_comment_bar);
		
		this.settingsButton = (ImageButton)this.commentBar.findViewById(R.id.settings_button);//设置按钮
		this.shareText = (TextView)this.commentBar.findViewById(R.id.share_text);// 分享
		this.commentCountText = (TextView)this.commentBar.findViewById(R.id.comment_count_text);// 评论数字

		inputBar = (View)findViewById(R.id.head_line_detail_input_bar);

		this.emojiButton = (ImageButton)this.inputBar.findViewById(R.id.emoji_button);
		this.sendButton = (ImageButton)this.inputBar.findViewById(R.id.send_button);// 发送按钮
		this.inputHintText = (TextView)this.inputBar.findViewById(R.id.input_hint_text);// 提示语
		this.inputCountText = (TextView)this.inputBar.findViewById(R.id.input_count_text);//字数计数
		this.commentInput = (EditText)this.inputBar.findViewById(R.id.comment_input);// 评论输入框
		// Keeps the comment list from taking focus.
		this.commentList.setFocusable(false);
		this.commentList.setFocusableInTouchMode(false);
		this.actionButton.setVisibility(View.VISIBLE);
		this.titleText.setText("头条详情");
		this.actionButton.setImageResource(R.drawable.choice_size);
		RelativeLayout view = (RelativeLayout) findViewById(R.id.head_line_detail_layout);
		view.setBackgroundResource(ChartUtils.getSkinDrawableId(this, "_titlebg"));
		bannerImage = (ImageView) findViewById(R.id.head_line_detail_bannerImage);//动态头条的提示信息图片

	}
	
	/**
	 * 监听事件启动
	 */
	@Override
	protected void addListener(){
		this.backButton.setOnClickListener(new SaveFontSizeCloseListener(this));
		this.shareText.setOnClickListener(new ShareClickListener(this));
		this.commentCountText.setOnClickListener(new OpenPanelClickListener(this));
		this.settingsButton.setOnClickListener(new ShowCommentInputListener(this));
		this.sendButton.setOnClickListener(new SubmitCommentListener(this));
		this.emojiButton.setOnClickListener(new HideCommentInputListener(this));
		this.commentInput.addTextChangedListener(new CommentLengthWatcher(this));
		this.actionButton.setOnClickListener(new ShowPopupClickListener(this));
		this.moreButton.setOnClickListener(new SourceLinkClickListener(this));
		this.bottomButton.setOnClickListener(new RefreshClickListener(this));
		this.bannerImage.setOnClickListener(new HintDismissListener(this));
	}
	
	/**
	 * 生成显示头条正文的WebView，并把段落拼接成HTML装载进去
	 */
	static void initWebView(HeadLineDetailActivity activity) {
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
		try {
			// With null or empty paragraphs no page is loaded, but the empty WebView is still
			// added to contentLayout below.
			if (activity.paragraphs != null && activity.paragraphs.length() != 0) {
				StringBuffer body = new StringBuffer();
				StringBuffer rawText = new StringBuffer();
				for (; index < activity.paragraphs.length(); index++) {
					if (activity.paragraphs.getString(index).contains("<img")) {
						// In "mmg" mode a paragraph containing "<img" adds nothing to the body, so
						// the page shows only the text paragraphs.
						if ("mmg".equals(activity.imageTag)) {
							Pattern.compile("<img([^>]+)>").matcher("");
							Pattern.compile("<IMG([^>]+)>").matcher("");
						} else {
							// Example: the paragraph <img src="a.png"> becomes <p><img
							// class="image-deco image-width" src="a.png"></p>. Only lowercase
							// "<img" is rewritten.
							body.append("<p>" + activity.paragraphs.getString(index)
									.replace("<img", "<" + activity.imageTag + " class=\"image-deco image-width\"") + "</p>");
						}
					} else {
						// Text paragraphs get a class built from the size setting; with "large"
						// the tag is <p class="column-text-large">.
						body.append("<p class=\"column-text-" + activity.textSizeSetting + "\">" + activity.paragraphs.getString(index) + "</p>");
					}
					rawText.append(activity.paragraphs.getString(index));
				}
				webView.loadDataWithBaseURL("file:///android_asset/",
						activity.readAssetText("model.html").replace("[body-content]", body.toString()), "text/html", "UTF-8",
						"about:blank");
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}
		// Each call creates and adds a fresh WebView to contentLayout.
		activity.contentLayout.addView(webView);
		webView.setOnTouchListener(new SwipeBackTouchListener3(activity, webView));
	}
	
	/**
	 * 读取文件
	 * @param fileName 路径
	 * @return 文件内容
	 */
	final String readAssetText(String fileName) {
		// Reads the whole asset as one string. Any failure yields "", in which case the WebView
		// receives an empty page.
		String result = "";
		BufferedReader  bufReader = null;
		try{
			InputStreamReader inputReader = new InputStreamReader(getResources().getAssets().open(fileName));  
			bufReader = new BufferedReader(inputReader);  
			String line="";
			while((line = bufReader.readLine()) != null){
				// readLine strips line terminators and none are added back, so the lines are
				// joined directly end to end.
				result += line;
			}
		}catch(Exception e){
			e.printStackTrace();
			result = "";
		}finally{
			if(bufReader != null){
				try{
					bufReader.close();
				}catch(IOException e){
					e.printStackTrace();
				}
			}
		}
		return result;
	}
	
	/**
	 * 提交评论
	 */
	static void submitComment(HeadLineDetailActivity activity, String text) {
		try {
			// Sends four fields: the stored user id, newsId, the text with invalid characters
			// removed and trimmed, and the untrimmed text Base64-encoded from its bytes in the
			// platform default charset. Any exception while building the request is printed and
			// the comment is dropped.
			new PostImgAsyncTasker(activity, UrlConstants.newsCommentUrl, new CommentSubmitCallback3(activity, text))
					.execute(RequestParamUtil.toNameValuePairs(
							new String[]{"userId", "newsId", "commentContent", "baseContent"},
							new String[]{SharedPrefsUtil.getString2(activity.getApplicationContext(), "USER_INFO", "USER_ID"),
									activity.newsId,
									TextSanitizer.removeInvalidChars(text).trim(),
									CryptoUtils.base64Encode(text.getBytes())}));
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	
	/**
	 * 装载新闻的内容
	 */
	final void loadNewsDetail() {
		// Posts newsId together with the stored user id. The response goes through
		// NewsDetailParser and is then handed to DetailLoadCallback.
		JSONObjectAsyncTasker tasker = new JSONObjectAsyncTasker(this,
				UrlConstants.headLineCommentInfoUrl,
				new DetailLoadCallback(this),
				new NewsDetailParser(this),
				true);
		tasker.execute(
				RequestParamUtil.toMap(
						new String[]{"newsId", "userId"},
						new String []{newsId,
									  SharedPrefsUtil.getString2(getApplicationContext(), "USER_INFO", "USER_ID")})
				);
	}
	
	/**
	 * 显示评论列表
	 */
	static void showCommentList(HeadLineDetailActivity activity, List list) {
		// The activity's handler is passed to the adapter so it can post messages back to
		// DetailHandler.
		MyViewAdapter adapter = new MyViewAdapter(activity, list, 42, activity.handler, "");
		adapter.isShowListNoContent(false);
		activity.commentList.setAdapter(adapter);
	}
	
	/**
	 * 显示设置对话框
	 */
	static void showSettingsDialog(HeadLineDetailActivity activity) {
		// A new dialog is built on every call and replaces the previous reference in
		// settingsDialog.
		activity.settingsDialog = new Dialog(activity, R.style.setting_dialog);
		View view = LayoutInflater.from(activity.getApplicationContext()).inflate(R.layout.dialog_headline_settings, null);
		((RelativeLayout) view.findViewById(R.id.head_line_detail_layout))
				.setBackgroundResource(ChartUtils.getSkinDrawableId(activity, "_titlebg"));
		ImageButton backButton = (ImageButton) view.findViewById(R.id.dialog_back_button);
		ImageButton confirmButton = (ImageButton) view.findViewById(R.id.dialog_confirm_button);
		CheckBox firstBox = (CheckBox) view.findViewById(R.id.option_check_first);
		CheckBox secondBox = (CheckBox) view.findViewById(R.id.option_check_second);
		LinearLayout panel = (LinearLayout) view.findViewById(R.id.dialog_panel);
		RadioGroup sizeGroup = (RadioGroup) view.findViewById(R.id.font_size_group);
		RadioButton smallButton = (RadioButton) view.findViewById(R.id.font_size_small);
		RadioButton middleButton = (RadioButton) view.findViewById(R.id.font_size_middle);
		RadioButton largeButton = (RadioButton) view.findViewById(R.id.font_size_large);
		((TextView) view.findViewById(R.id.dialog_title_text)).setText("头条详情");
		activity.settingsDialog.setContentView(view);
		activity.settingsDialog.show();
		// 根据当前字体大小设定选中状态
		if ("small".equals(activity.textSizeSetting)) {
			smallButton.setChecked(true);
			middleButton.setChecked(false);
			largeButton.setChecked(false);
		} else if ("large".equals(activity.textSizeSetting)) {
			smallButton.setChecked(false);
			middleButton.setChecked(false);
			largeButton.setChecked(true);
		}
		// Both checkboxes go to each listener so that one box's click can also change the other
		// box.
		firstBox.setOnClickListener(new ImageModeClickListener(activity, firstBox, secondBox));
		secondBox.setOnClickListener(new MmgModeClickListener(activity, firstBox, secondBox));
		// The size buttons are handed over so the listener can tell which one was chosen.
		sizeGroup.setOnCheckedChangeListener(new FontSizeChangeListener(activity, smallButton, middleButton, largeButton));
		panel.setOnTouchListener(new ConsumeTouchListener(activity));
		view.setOnTouchListener(new OutsideTouchDismissListener(activity, panel));
		backButton.setOnClickListener(new CloseClickListener(activity));
		confirmButton.setOnClickListener(new DismissClickListener(activity));
	}
	
	/**
	 * 按键事件的响应。
	 */
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// 监听返回键按下的情况
		if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {
			// Saved before finish so the next onCreate reads back the same size.
			SharedPrefsWriter.putString(getApplicationContext(), "NEWS_TXT_FILE","NEWS_TXT_SIZE", textSizeSetting);
			finish();
			overridePendingTransition(R.anim.slide_up, R.anim.slide_out_right);
			return true;
		} else {
			return super.onKeyDown(keyCode, event);
		}
    }

}
