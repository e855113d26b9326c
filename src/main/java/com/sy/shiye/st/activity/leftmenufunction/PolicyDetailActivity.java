/*
 * Displays one policy article chosen by the news_id intent extra. onCreate records that id in
 * HttpUtil's cached item collection if it is absent, restores the saved text size (default
 * "middle"), wires listeners and calls loadNews. loadNews posts newsId and the stored user id
 * through an async JSON task, and its handler and parser receive this activity. showContent turns
 * bodyArray into HTML inside the model.html asset and adds a new web view to webContainer.
 * showSettingsDialog shows textSize as radio buttons, and the back key saves textSize before
 * leaving.
 */
package com.sy.shiye.st.activity.leftmenufunction;

import android.app.Dialog;
import android.os.Bundle;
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
import com.sy.shiye.st.charview.chart5.ChartUtils;
import com.sy.shiye.st.ui.MyWebView;
import com.sy.shiye.st.util.CommonUtils;
import com.sy.shiye.st.util.HttpUtil;
import com.sy.shiye.st.util.JSONObjectAsyncTaskerForNews;
import com.sy.shiye.st.util.RequestParamUtil;
import com.sy.shiye.st.util.SharedPrefsUtil;
import com.sy.shiye.st.util.SharedPrefsWriter;
import com.sy.shiye.st.util.UrlConstants;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.regex.Pattern;

import org.json.JSONArray;
import org.json.JSONException;

public class PolicyDetailActivity extends BaseActivity {
	
	private ImageButton backButton;
	private ImageButton shareButton;
	
	private ImageButton settingsButton;
	
	ImageButton fontButton;
	RelativeLayout webContainer;
	RelativeLayout bottomBar;
	RelativeLayout toolbar;
	
	String shareUrl;
	 LinearLayout commentContainer;
	TextView titleView;
	TextView dateView;
	TextView subtitleView;
	
	Dialog settingsDialog;
	String newsId;
	
	/**
	 * Defaults to "middle". The dialog checks for "small" and "large", and showContent splices the
	 * value into the class name column-text-<textSize> for text paragraphs.
	 */
	String textSize;
	
	/**
	 * Tag name that replaces img in image paragraphs. onCreate sets it to "img", and when it is
	 * "mmg", showContent appends nothing to the page for image paragraphs.
	 */
	String imgTag;
	
	/**
	 * Article paragraphs as HTML strings. showContent reads this without a null check, so it must
	 * be set before showContent runs.
	 */
	JSONArray bodyArray;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		
		super.onCreate(savedInstanceState);
		setContentView(R.layout.policy_detail_layout);
		
		initComponets();
		
		newsId = getIntent().getStringExtra("news_id");
		
		// Adds newsId only when it is absent, so repeated visits do not create duplicate entries.
		if (!HttpUtil.getCachedItems().contains(newsId)) {
			HttpUtil.getCachedItems().add(newsId);
		}
		
		textSize = SharedPrefsUtil.getString2(getApplicationContext(), "NEWS_TXT_FILE",
				"NEWS_TXT_SIZE");
		// Falls back to "middle" when no size has been saved yet.
		if (CommonUtils.isEmpty(textSize)) {
			textSize = "middle";
		}
		
		imgTag = "img";
		addListener();
		
		loadNews();
		
	}
	
	@Override
	protected void initComponets() {
		
		backButton = (ImageButton) findViewById(2131166202);
		titleView = (TextView) findViewById(2131166598);
		dateView = (TextView) findViewById(2131166601);
		subtitleView = (TextView) findViewById(2131166600);
		
		shareButton = (ImageButton) findViewById(2131166682);
		settingsButton = (ImageButton) findViewById(2131166683);
		bottomBar = (RelativeLayout) findViewById(2131166684);
		commentContainer = (LinearLayout) findViewById(2131166686);
		webContainer = ((RelativeLayout) findViewById(2131166688));
		toolbar = (RelativeLayout) findViewById(2131165230);
		fontButton = (ImageButton) findViewById(2131165231);
		
		RelativeLayout title = (RelativeLayout) findViewById(2131165486);
		int _id = ChartUtils.getSkinDrawableId(this, "_titlebg");
		title.setBackgroundResource(_id);
		
	}
	
	@Override
	protected void addListener() {
		
		backButton.setOnClickListener(new PolicyDetailBackListener(this));
		shareButton.setOnClickListener(new ShowPopupClickListener2(this));
		fontButton.setOnClickListener(new ToolbarActionListener(this));
		settingsButton.setOnClickListener(new OpenDialogClickListener(this));
		
	}
	
	// Builds the article page from the loaded paragraphs and shows it in a web view.
	static void showContent(PolicyDetailActivity activity) {
		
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
			StringBuffer body = new StringBuffer();
			StringBuffer plainText = new StringBuffer();
			// Each paragraph becomes a p element. In image paragraphs, <img is renamed to imgTag
			// and the image classes are added; text paragraphs get the size class. Example: with
			// textSize "large", the paragraph abc becomes <p class="column-text-large">abc</p>.
			for (int i = 0; i < activity.bodyArray.length(); i++) {
				if (activity.bodyArray.getString(i).contains("<img")) {
					if ("mmg".equals(activity.imgTag)) {
						Pattern.compile("<img([^>]+)>").matcher("");
						Pattern.compile("<IMG([^>]+)>").matcher("");
					} else {
						body.append("<p>" + activity.bodyArray.getString(i)
						        .replace("<img", "<" + activity.imgTag + " class=\"image-deco image-width\"") + "</p>");
					}
				} else {
					body.append("<p class=\"column-text-" + activity.textSize + "\">" + activity.bodyArray.getString(i) + "</p>");
				}
				// plainText collects every paragraph, images included, to build the share summary.
				plainText.append(activity.bodyArray.getString(i));
			}
			// shareUrl joins three fields with @: the title, at most the first 100 characters of
			// plainText, and the share page path with the version name, fixed pt and typeFlag
			// values and newsId. For example, 250 characters of text contribute only characters 0
			// to 99.
			activity.shareUrl = new StringBuilder(String.valueOf(activity.titleView.getText().toString())).append("@")
			        .append(plainText.toString().length() > 100 ? plainText.toString().substring(0, 100)
			                : plainText.toString()).append("@").append(UrlConstants.wxShareUtilsPath).append("?ver=")
			        .append(CommonUtils.getVersionName(activity.getApplicationContext()))
			        .append("&pt=2&typeFlag=7&newsId=").append(activity.newsId).toString();
			// The asset base URL lets relative references inside model.html resolve to files in
			// assets. The generated body replaces its [body-content] placeholder.
			webView.loadDataWithBaseURL("file:///android_asset/",
			        activity.readAsset("model.html").replace("[body-content]", body.toString()), "text/html", "UTF-8",
			        "about:blank");
		} catch (JSONException e) {
			// If reading the JSON fails, the page is not loaded, but the empty web view is still
			// added below.
			e.printStackTrace();
		}
		activity.webContainer.addView(webView);
		webView.setOnTouchListener(new SwipeBackTouchListener(activity, webView));
	}
	
	/**
	 * Joins the asset's lines with no separator, since readLine strips the line breaks. Any
	 * failure gives an empty string, and the reader is closed in finally when it was opened.
	 */
	final String readAsset(String filename) {
		
		String result = "";
		InputStreamReader inputReader;
		BufferedReader bufReader = null;
		try {
			inputReader = new InputStreamReader(this.getResources().getAssets().open(filename));
			bufReader = new BufferedReader(inputReader);
			String line = "";
			while ((line = bufReader.readLine()) != null)
				result += line;
			
		} catch (Exception e) {
			e.printStackTrace();
			result = "";
		} finally {
			if (bufReader != null) {
				try {
					bufReader.close();
				} catch (IOException e) {
					e.printStackTrace();
				}
			}
		}
		return result;
	}
	
	/**
	 * Always shows progress. The user id is read from USER_INFO at the moment of the call.
	 */
	final void loadNews() {
		
		new JSONObjectAsyncTaskerForNews(PolicyDetailActivity.this, UrlConstants.policyInterDetailUrl,
		        new PolicyDetailResponseHandler(PolicyDetailActivity.this), new PolicyDetailDataParser(
		                PolicyDetailActivity.this), true).execute(RequestParamUtil.toMap(new String[] {
		        "newsId", "userId" },
		        
		        new String[] {
		                        newsId,
		                        SharedPrefsUtil.getString2(getApplicationContext(), "USER_INFO",
		                                "USER_ID") }));
		
	}
	
	// Shows the reading settings dialog (font size and display options).
	static void showSettingsDialog(PolicyDetailActivity activity) {
		
		// Each call creates a new Dialog and stores it in settingsDialog, replacing the previous
		// reference.
		activity.settingsDialog = new Dialog(activity, 2131361799);
		View view = LayoutInflater.from(activity.getApplicationContext()).inflate(R.layout.news_d_dialoglayout, null);
		((RelativeLayout) view.findViewById(2131165486))
		        .setBackgroundResource(ChartUtils.getSkinDrawableId(activity, "_titlebg"));
		ImageButton dialogBackButton = (ImageButton) view.findViewById(2131166580);
		ImageButton dialogOkButton = (ImageButton) view.findViewById(2131166581);
		CheckBox checkBox = (CheckBox) view.findViewById(2131166586);
		CheckBox otherCheckBox = (CheckBox) view.findViewById(2131166585);
		LinearLayout contentLayout = (LinearLayout) view.findViewById(2131166583);
		RadioGroup fontGroup = (RadioGroup) view.findViewById(2131166587);
		RadioButton smallButton = (RadioButton) view.findViewById(2131166588);
		RadioButton middleButton = (RadioButton) view.findViewById(2131166589);
		RadioButton largeButton = (RadioButton) view.findViewById(2131166590);
		((TextView) view.findViewById(2131166582)).setText("政策法规");
		activity.settingsDialog.setContentView(view);
		activity.settingsDialog.show();
		// Only "small" and "large" set the radio buttons here. For "middle" or any other value,
		// the buttons keep the state the layout gives them.
		if ("small".equals(activity.textSize)) {
			smallButton.setChecked(true);
			middleButton.setChecked(false);
			largeButton.setChecked(false);
		} else if ("large".equals(activity.textSize)) {
			smallButton.setChecked(false);
			middleButton.setChecked(false);
			largeButton.setChecked(true);
		}
		// Each checkbox listener receives both checkboxes, and the font listener receives all
		// three size buttons.
		checkBox.setOnClickListener(new ImageModeClickListener3(activity, checkBox, otherCheckBox));
		otherCheckBox.setOnClickListener(new MmgModeClickListener2(activity, checkBox, otherCheckBox));
		fontGroup.setOnCheckedChangeListener(new FontSizeChangeListener2(activity, smallButton, middleButton, largeButton));
		contentLayout.setOnTouchListener(new ConsumeTouchListener2(activity));
		view.setOnTouchListener(new PopupDismissTouchListener(activity, contentLayout));
		dialogBackButton.setOnClickListener(new CloseClickListener3(activity));
		dialogOkButton.setOnClickListener(new DismissPopupClickListener(activity));
	}
	
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Saves textSize under the same file and key that onCreate reads, so the next article
		// opens with the chosen size. This happens only on the back key.
		if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {
			SharedPrefsWriter.putString(getApplicationContext(), "NEWS_TXT_FILE",
			        "NEWS_TXT_SIZE", textSize);
			finish();
			overridePendingTransition(2130968580, 2130968586);
			return true;
		}
		return super.onKeyDown(keyCode, event);
	}
}
