/*
 * Lets the user pick an industry from a letter-indexed list and follow it. onCreate finds the
 * views, attaches listeners, then requests all trades for the stored user id, handing the reply to
 * a list callback and parser. showLogos installs an AidOneAdapter, whose constructor fills
 * indexMap and indexTitles, and sets logoId to the first row's id; followIndustry later posts that
 * logoId. A floating letter overlay is added to the window in initComponets and removed in
 * onDestroy.
 */
package com.sy.shiye.st.activity.profession;

import android.app.Service;
import android.graphics.Bitmap;
import android.graphics.PixelFormat;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.GridView;
import android.widget.ImageButton;
import android.widget.ListView;
import android.widget.TextView;

import com.sy.shiye.st.R;
import com.sy.shiye.st.pinyin.PinyinHelper;
import com.sy.shiye.st.activity.BaseActivity;
import com.sy.shiye.st.adapter.profession.ProfessionDataDetailAidTwoAdapter;
import com.sy.shiye.st.charview.chart5.ChartUtils;
import com.sy.shiye.st.ui.MyLetterListView;
import com.sy.shiye.st.util.BitmapUtil2;
import com.sy.shiye.st.util.JSONObjectAsyncTasker;
import com.sy.shiye.st.util.PostImgAsyncTasker;
import com.sy.shiye.st.util.RequestParamUtil;
import com.sy.shiye.st.util.SharedPrefsUtil;
import com.sy.shiye.st.util.UrlConstants;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.regex.Pattern;

public class ProfessionDataDetailIdIndexActivity extends BaseActivity {
	List logos = null;
	GridView gridView;
	private ImageButton backButton;
	private MyLetterListView letterListView;
	AidOneAdapter aidOneAdapter;
	/**
	 * Initial letter to position of the first row with that letter; rebuilt by each AidOneAdapter.
	 */
	HashMap indexMap;
	/**
	 * One entry per row, non-null only where a letter group starts.
	 */
	String[] indexTitles;
	Handler handler;
	ProfessionDataDetailHideHintRunnable overlayTask;
	TextView overlayText;
	ListView listView;
	String fileCode;
	String logoId;
	private View bottomBar;
	ImageButton followButton;
	TextView followText;
	ProfessionDataDetailAidTwoAdapter aidTwoAdapter;
	
	Comparator comparator = new SortKeyComparator(this);
	Handler adapterHandler = new ValidToggleHandler(this);
	private TextView titleText;
	private PinyinHelper pinyinConverter;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.broker_logo_id_index);
		// Views must be found before addListener attaches listeners to them.
		initComponets();
		addListener();
		
		new JSONObjectAsyncTasker(this, UrlConstants.getAllTradeUrl, new ProfessionDataDetailListCallback(this),
				new ProfessionDataDetailParser(this), true).execute(RequestParamUtil.toMap(
				new String[]{"userId"},
				new String[]{SharedPrefsUtil.getString2(getApplicationContext(), "USER_INFO", "USER_ID")}));
	}

	@Override
	protected void initComponets() {
		backButton = (ImageButton) findViewById(R.id.broker_index_id_back_button);
		gridView = (GridView) findViewById(R.id.broker_index_id_right_layout);
		letterListView = (MyLetterListView) findViewById(R.id.MyListView01);
		listView = (ListView) findViewById(R.id.broker_index_id_left_layout);
		titleText = (TextView) findViewById(R.id.broker_index_id_title);
		bottomBar = findViewById(R.id.broker_index_id_bottom_bar);
		// Starts hidden; followButton and followText are looked up inside it.
		bottomBar.setVisibility(View.GONE);
		followButton = (ImageButton) bottomBar.findViewById(R.id.broker_index_id_bottom_bar_handle_button);
		followText = (TextView) bottomBar.findViewById(R.id.broker_index_id_bottom_bar_text);
		
		overlayText = (TextView) LayoutInflater.from(this).inflate(R.layout.overlay, null);
		overlayText.setVisibility(View.INVISIBLE);
		// The overlay floats over the app window and, being not touchable and not focusable, never
		// takes touches or focus from the list beneath.
		final WindowManager.LayoutParams windowParam = new WindowManager.LayoutParams(
				WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.WRAP_CONTENT,
				WindowManager.LayoutParams.TYPE_APPLICATION,
				WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE | WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE,
				PixelFormat.TRANSLUCENT);
		// If adding the overlay fails, the error is logged and the screen works without it;
		// onDestroy's removeView is wrapped the same way.
		try {
            WindowManager windowManager = ((WindowManager) getSystemService(Service.WINDOW_SERVICE));
            windowManager.addView(overlayText, windowParam);
        } catch (Exception e) {
            e.printStackTrace();
        }

		// Empty until an adapter is built, so the index has a valid map before data arrives.
		indexMap = new HashMap();
		handler = new Handler();
		overlayTask = new ProfessionDataDetailHideHintRunnable(this, (byte) 0);
		
		// Passed on to the grid adapter when row 0 is first selected.
		fileCode = getIntent().getStringExtra("fileCode");
		
		Bitmap bitmap=BitmapUtil2.readBitmap(getApplicationContext(),
				ChartUtils.getSkinDrawableId(this, "_menu_bg2"));
		BitmapDrawable bd = new BitmapDrawable(bitmap);
		this.getWindow().setBackgroundDrawable(bd);
		
		titleText.setText("选择行业");
		pinyinConverter = PinyinHelper.getInstance();
	}

	@Override
	protected void addListener() {
		backButton.setOnClickListener(new ProfessionDataDetailFinishListener(this));
		letterListView.setOnLetterChangedListener(new ProfessionDataDetailLetterListener(this, (byte) 0));
		followButton.setOnClickListener(new ProfessionDataDetailIndustryClickListener(this));
	}

	@Override
	protected void onDestroy() {
		try {
			((WindowManager) getSystemService(Service.WINDOW_SERVICE)).removeView(overlayText);
		} catch (Exception e) {
			e.printStackTrace();
		}
		super.onDestroy();
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		boolean retval = true;
		// Back closes the screen with the fade transition and always consumes the event.
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			finish();
			overridePendingTransition(R.anim.fade, R.anim.hold);
			retval = true;
		} else {
			retval = super.onKeyDown(keyCode, event);
		}
		return retval;
	}

	// Shows the industries in the left list; the first one is selected.
	static void showLogos(ProfessionDataDetailIdIndexActivity activity, List logos) {
		activity.logos = logos;
		// The adapter constructor replaces indexMap and indexTitles, so they match the new list
		// once this returns.
		activity.aidOneAdapter = new AidOneAdapter(activity, activity, activity.logos, activity.adapterHandler);
		activity.listView.setAdapter(activity.aidOneAdapter);
		// Reads get(0), so logos must hold at least one row; followIndustry posts whatever logoId
		// holds at that time.
		activity.logoId = (String) ((HashMap) logos.get(0)).get("logoId");
	}

	/**
	 * Copies each row into a new map with the six fields and a sort_key made from logoName by the
	 * pinyin converter; the input maps are left as they are. Any exception, such as a row that
	 * isn't a HashMap or a non-string field, makes the whole result null rather than partial.
	 */
	final List addSortKeys(List data) {
		List result = new ArrayList();
		try {
			Iterator iterator = data.iterator();
			while (iterator.hasNext()) {
				HashMap h1 = (HashMap) iterator.next();
				HashMap h2 = new HashMap();
				h2.put("sort_key", pinyinConverter.toPinyin(((String) h1.get("logoName"))));
				h2.put("logoFlag", (String) h1.get("logoFlag"));
				h2.put("logoId", (String) h1.get("logoId"));
				h2.put("logoName", (String) h1.get("logoName"));
				h2.put("logoList", (String) h1.get("logoList"));
				h2.put("valid", (String) h1.get("valid"));
				result.add(h2);
			}
		} catch (Exception e) {
			result = null;
		}
		return result;
	}

	// Upper-case first letter of the sort key, or "#" when it does not start with a letter.
	static String initialLetter(String pinyin) {
		String result = "#";
		if (pinyin != null && pinyin.trim().length() != 0) {
			// For " beijing" the trimmed first char is 'b', which the pattern matches, giving "B";
			// for "3d" the char is '3', so "#" stays.
			char firstChar = pinyin.trim().substring(0, 1).charAt(0);
			Pattern pattern = Pattern.compile("^[A-Za-z]+$");
			if (pattern.matcher(new StringBuilder(String.valueOf(firstChar)).toString()).matches())
				result = new StringBuilder(String.valueOf(firstChar)).toString().toUpperCase();
		}
		return result;
	}

	// Follows the whole industry of the selected logo.
	static void followIndustry(ProfessionDataDetailIdIndexActivity activity) {
		try {
			// Sends userId and the current logoId; the follow callback handles the reply, and any
			// exception while building the request is logged.
			new PostImgAsyncTasker(activity, UrlConstants.addMyTradeUrl, new ProfessionDataDetailFollowCallback(activity))
					.execute(RequestParamUtil.toNameValuePairs(new String[]{"userId", "logoId"},
					new String[]{SharedPrefsUtil.getString2(activity.getApplicationContext(), "USER_INFO", "USER_ID"),
					activity.logoId}));
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
}
