/*
 * Shows the detail page of one hot item, with its content in a web view, a comment list and a
 * comment input bar. onCreate reads the intent extras, binds the views, loads the saved text size
 * and attaches the listeners. It then calls loadDetail, which requests the item from
 * hotContentInfoUrl and hands the reply to HostItemLoadCallback. The static helpers take the
 * activity as an argument and use its package-private fields, so the separate listener and
 * callback classes can fill the content, comments and settings dialog. The chosen text size is
 * written back to preferences when the back key is pressed.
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
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.regex.Pattern;

import org.json.JSONArray;
import org.json.JSONException;

public class HostItemDetailActivity extends BaseActivity {

	String newsId;
	String contentId;
	String picUrl;
	String title;
	String summary;
	int count;
	/**
	 * Starts false and is switched on only through markLoaded.
	 */
	boolean loaded = false;

	/**
	 * Sets the loaded flag on the given activity; being static and package-visible, it can be
	 * called from the helper classes without an instance method.
	 */
	static void markLoaded(HostItemDetailActivity activity) {
		activity.loaded = true;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.newscontent_layout);
		initComponets();
		Intent intent = getIntent();
		contentId = intent.getStringExtra("contentId");
		picUrl = intent.getStringExtra("picUrl");
		newsId = intent.getStringExtra("id");
		// Only a state extra of exactly "0" shows the refresh button; any other value, or none,
		// keeps the layout's default visibility.
		if ("0".equals(intent.getStringExtra("state")))
			refreshButton.setVisibility(View.VISIBLE);

		// Any non-empty isShow extra hides the comment tag text, whatever its value.
		if (!CommonUtils.isEmpty(intent.getStringExtra("isShow"))) {
			commentTagText.setVisibility(View.GONE);
		}

		// Records this contentId in HttpUtil's shared cached-items list; the contains check keeps
		// an id from being added twice when the same item is opened again.
		if (!HttpUtil.getCachedItems().contains(contentId)) {
			HttpUtil.getCachedItems().add(contentId);
		}
		// The size is read from the NEWS_TXT_FILE preferences, and an empty result falls back to
		// "middle". It becomes the suffix of the paragraph CSS class in showContent, so "middle"
		// gives "column-text-middle".
		textSizeSetting = SharedPrefsUtil.getString2(getApplicationContext(), "NEWS_TXT_FILE", "NEWS_TXT_SIZE");
		if (CommonUtils.isEmpty(textSizeSetting))
			textSizeSetting = "middle";
		// With "img", image entries keep their tag name when rewritten in showContent; only the
		// value "mmg" takes the other branch there.
		imageTag = "img";
		// Listeners must be attached after initComponets has found the views, and before
		// loadDetail starts the request.
		addListener();
		loadDetail();
	}

	@Override
	protected void initComponets() {
		backButton = (ImageButton) findViewById(R.id.backButton);
		moreButton = (ImageButton) findViewById(R.id.textsizeButton);
		favoriteButton = (ImageButton) findViewById(R.id.favoriteButton);
		commentList = (MyScrollListView) findViewById(R.id.newslv);
		sourceText = (TextView) findViewById(R.id.sourceText);
		titleText = (TextView) findViewById(R.id.title);
		readCountText = (TextView) findViewById(R.id.readCountText);
		timeText = (TextView) findViewById(R.id.timeText);
		webContainer = (RelativeLayout) findViewById(R.id.webviewLayout);
		titleBar = (RelativeLayout) findViewById(R.id.titleBar);
		bottomBar = (RelativeLayout) findViewById(R.id.bottomBar);
		shareButton = (ImageButton) findViewById(R.id.shareButton);
		refreshButton = (ImageButton) findViewById(R.id.refreshButton);
		commentBar = findViewById(R.id.commentBar);
		// These buttons and texts are looked up inside the commentBar and inputBar containers, not
		// in the whole window.
		sendButton = (ImageButton) commentBar.findViewById(R.id.sendButton);
		commentCountText = (TextView) commentBar.findViewById(R.id.commentCountText);
		commentTagText = (TextView) commentBar.findViewById(R.id.commentTagText);
		inputBar = findViewById(R.id.inputBar);
		attachButton = (ImageButton) inputBar.findViewById(R.id.attachButton);
		emojiButton = (ImageButton) inputBar.findViewById(R.id.emojiButton);
		inputHintText = (TextView) inputBar.findViewById(R.id.textTip);
		charCountText = (TextView) inputBar.findViewById(R.id.charCount);
		commentInput = (EditText) inputBar.findViewById(R.id.commentInput);
		commentList.setFocusable(false);
		commentList.setFocusableInTouchMode(false);

		titleText.setText("热点详情");
		View vtitle = (RelativeLayout) findViewById(R.id.rl_title);
		vtitle.setBackgroundResource(ChartUtils.getSkinDrawableId(this, "_titlebg"));
		moreButton.setVisibility(View.VISIBLE);
		moreButton.setImageResource(2130839551);
		coverImage = (ImageView) findViewById(R.id.coverImg);
	}

	@Override
	protected void addListener() {
		backButton.setOnClickListener(new HostItemBackClickListener(this));
		commentCountText.setOnClickListener(new CommentClickListener(this));
		commentTagText.setOnClickListener(new CommentCountClickListener(this));
		sendButton.setOnClickListener(new SendClickListener(this));
		emojiButton.setOnClickListener(new EmojiClickListener(this));
		attachButton.setOnClickListener(new AttachClickListener(this));
		commentInput.addTextChangedListener(new CommentTextWatcher(this));
		moreButton.setOnClickListener(new MoreClickListener(this));
		favoriteButton.setOnClickListener(new FavoriteClickListener(this));
		shareButton.setOnClickListener(new HostItemShareClickListener(this));
		refreshButton.setOnClickListener(new RefreshClickListener2(this));
		coverImage.setOnClickListener(new CoverClickListener(this));
	}

	String contentTitle;
	String authorName;
	RelativeLayout webContainer;
	ImageButton shareButton;
	RelativeLayout bottomBar;
	TextView sourceText;
	TextView timeText;
	TextView readCountText;
	private ImageButton emojiButton;
	private ImageButton backButton;
	private ImageButton attachButton;
	private ImageButton moreButton;
	TextView charCountText;
	TextView inputHintText;
	RelativeLayout titleBar;
	View commentBar;
	/**
	 * HTML fragments for the body, one per paragraph, read by showContent; if null or empty, no
	 * page is loaded.
	 */
	JSONArray contents;
	ImageButton refreshButton;
	View inputBar;
	EditText commentInput;
	private TextView titleText;
	ImageButton favoriteButton;
	/**
	 * Created when the field is initialised, so it exists before onCreate; showComments hands it
	 * to the list adapter.
	 */
	Handler handler = new HostItemHandler(this);
	String imageTag;
	MyScrollListView commentList;
	Dialog settingsDialog;
	private ImageButton sendButton;
	private TextView commentCountText;
	private TextView commentTagText;
	/**
	 * Holds "small", "middle" or "large" as the settings dialog compares it, and is saved back on
	 * the back key.
	 */
	String textSizeSetting;
	ImageView coverImage;

	// Builds a web view from the content entries, filled into the "model.html" asset template
	static void showContent(HostItemDetailActivity activity) {
		// A new web view is built on each call and appended to webContainer. JavaScript is on,
		// zoom is off, and form data and passwords are not saved.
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
			// When contents is null or empty, the web view is still added to the container below
			// but nothing is loaded into it.
			if (activity.contents != null && activity.contents.length() != 0) {
				StringBuffer buffer = new StringBuffer();
				for (int i = 0; i < activity.contents.length(); i++) {
					// Any entry containing "<img" becomes an image paragraph. With imageTag "img",
					// "<img src=a>" becomes "<p><img class=\"image-deco image-width\" src=a></p>".
					if (activity.contents.getString(i).contains("<img")) {
						if ("mmg".equals(activity.imageTag)) {
							// image entries are left out in this mode
							Pattern.compile("<img([^>]+)>").matcher("");
							Pattern.compile("<IMG([^>]+)>").matcher("");
						} else {
							buffer.append("<p>" + activity.contents.getString(i)
									.replace("<img", "<" + activity.imageTag + " class=\"image-deco image-width\"")
									+ "</p>");
						}
					} else {
						// Text entries get a size class, so "Hi" with size "large" becomes "<p
						// class=\"column-text-large\">Hi</p>".
						buffer.append("<p class=\"column-text-" + activity.textSizeSetting + "\">"
								+ activity.contents.getString(i) + "</p>");
					}
				}
				buffer.toString();
				// The template's "[body-content]" marker is replaced by the built paragraphs. The
				// asset base URL lets relative references in model.html resolve against app
				// assets, and if readAssetText fails, the empty template gives an empty page.
				webView.loadDataWithBaseURL("file:///android_asset/",
						activity.readAssetText("model.html").replace("[body-content]", buffer.toString()),
						"text/html", "UTF-8", "about:blank");
			}
		} catch (JSONException e) {
			// A JSONException while reading an entry skips the page load, but the web view is
			// still added below.
			e.printStackTrace();
		}
		activity.webContainer.addView(webView);
		// The touch listener receives both the activity and this web view.
		webView.setOnTouchListener(new HostItemWebTouchListener(activity, webView));
	}

	/**
	 * Lines are joined without line breaks, so "a" and "b" on two lines give "ab". Any error while
	 * opening or reading returns "", and the finally block closes the reader whether or not the
	 * read succeeded.
	 */
	final String readAssetText(String path) {
		String str = "";
		BufferedReader bufReader = null;
		try {
			InputStreamReader inputReader = new InputStreamReader(
					getResources().getAssets().open(path));
			bufReader = new BufferedReader(inputReader);
			String line = "";
			while ((line = bufReader.readLine()) != null)
				str += line;
		} catch (Exception e) {
			e.printStackTrace();
			str = "";
		} finally {
			if (bufReader != null) {
				try {
					bufReader.close();
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		}
		return str;
	}

	/**
	 * Posts four parameters to hotCommentUrl. The comment is sent cleaned of invalid characters
	 * and trimmed, and also as Base64 of its raw bytes in the platform default charset. The
	 * callback receives the original, unchanged comment, and any exception is printed and
	 * swallowed.
	 */
	static void postComment(HostItemDetailActivity activity, String comment) {
		try {
			new PostImgAsyncTasker(activity, UrlConstants.hotCommentUrl, new HostItemCommentCallback(activity, comment))
					.execute(new ArrayList[] {
							RequestParamUtil.toNameValuePairs(new String[] {
									"userId", "contentId", "comment", "baseContent"
							}, new String[] {
									SharedPrefsUtil.getString2(activity.getApplicationContext(), "USER_INFO", "USER_ID"),
									activity.contentId,
									TextSanitizer.removeInvalidChars(comment).trim(),
									CryptoUtils.base64Encode(comment.getBytes())
							})
					});
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	final void loadDetail() {
		// Both values go into one parameter map; the user id comes from the USER_INFO preferences.
		HashMap map = RequestParamUtil.toMap(new String[] {
				"contentId", "userId"
		}, new String[] {
				contentId,
				SharedPrefsUtil.getString2(getApplicationContext(), "USER_INFO", "USER_ID")
		});
		// Success goes to HostItemLoadCallback and failure to DetailErrorCallback.
		new JSONObjectAsyncTasker(this, UrlConstants.hotContentInfoUrl, new HostItemLoadCallback(this),
				new DetailErrorCallback(this), true).execute(map);
	}

	static void showComments(HostItemDetailActivity activity, List list) {
		// The activity's handler is passed to the adapter along with the list; the list replaces
		// any adapter already set.
		MyViewAdapter adapter = new MyViewAdapter(activity, list, 42, activity.handler, "");
		adapter.isShowListNoContent(false);
		activity.commentList.setAdapter(adapter);
	}

	// Dialog with the text size choice and two check options
	static void showSettingsDialog(HostItemDetailActivity activity) {
		// A new dialog is created on every call and stored in settingsDialog, replacing any
		// earlier reference.
		activity.settingsDialog = new Dialog(activity, 2131361799);
		View dialogView = LayoutInflater.from(activity.getApplicationContext()).inflate(R.layout.myview_cp_toplayout2, null);
		((RelativeLayout) dialogView.findViewById(R.id.rl_title))
				.setBackgroundResource(ChartUtils.getSkinDrawableId(activity, "_titlebg"));
		ImageButton leftButton = (ImageButton) dialogView.findViewById(2131166644);
		ImageButton rightButton = (ImageButton) dialogView.findViewById(2131166645);
		CheckBox firstBox = (CheckBox) dialogView.findViewById(2131166650);
		CheckBox secondBox = (CheckBox) dialogView.findViewById(2131166649);
		LinearLayout contentLayout = (LinearLayout) dialogView.findViewById(2131166647);
		RadioGroup sizeGroup = (RadioGroup) dialogView.findViewById(2131166651);
		RadioButton smallButton = (RadioButton) dialogView.findViewById(2131166652);
		RadioButton middleButton = (RadioButton) dialogView.findViewById(2131166653);
		RadioButton largeButton = (RadioButton) dialogView.findViewById(2131166654);
		((TextView) dialogView.findViewById(2131166646)).setText("热点详情");
		activity.settingsDialog.setContentView(dialogView);
		activity.settingsDialog.show();
		// Only "small" and "large" set the radio buttons here; "middle", or any other value,
		// leaves them as the layout defines them.
		if ("small".equals(activity.textSizeSetting)) {
			smallButton.setChecked(true);
			middleButton.setChecked(false);
			largeButton.setChecked(false);
		} else if ("large".equals(activity.textSizeSetting)) {
			smallButton.setChecked(false);
			middleButton.setChecked(false);
			largeButton.setChecked(true);
		}
		// Each check box listener receives both boxes, not just the one it is attached to.
		firstBox.setOnClickListener(new FirstOptionClickListener(activity, firstBox, secondBox));
		secondBox.setOnClickListener(new SecondOptionClickListener(activity, firstBox, secondBox));
		sizeGroup.setOnCheckedChangeListener(
				new HostItemTextSizeListener(activity, smallButton, middleButton, largeButton));
		contentLayout.setOnTouchListener(new HostItemContentTouchListener(activity));
		// The root view's touch listener receives the inner content layout, whose own touch
		// listener is set just above.
		dialogView.setOnTouchListener(new DialogOutsideTouchListener(activity, contentLayout));
		leftButton.setOnClickListener(new SettingsLeftClickListener(activity));
		rightButton.setOnClickListener(new SettingsRightClickListener(activity));
	}

	/**
	 * Uses the same URL as loadDetail but sends only "id" from newsId, and has no error callback.
	 */
	static void sendIdRequest(HostItemDetailActivity activity) {
		new JSONObjectAsyncTasker(activity, UrlConstants.hotContentInfoUrl, new ItemRequestCallback(activity), true)
				.execute(new HashMap[] {
						RequestParamUtil.toMap(new String[] {
								"id"
						}, new String[] {
								activity.newsId
						})
				});
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// On back press the current text size is saved under the key onCreate reads, so a size
		// changed in the dialog applies the next time a detail is opened. Returning true consumes
		// the key; other keys go to the superclass.
		if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {
			SharedPrefsWriter.putString(getApplicationContext(), "NEWS_TXT_FILE", "NEWS_TXT_SIZE",
					textSizeSetting);
			finish();
			this.overridePendingTransition(2130968580, 2130968586);
			return true;
		}
		return super.onKeyDown(keyCode, event);
	}

}
