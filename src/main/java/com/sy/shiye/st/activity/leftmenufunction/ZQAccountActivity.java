/*
 * Lists brokerage accounts for the user and sends an account action chosen by how the screen was
 * opened, with a rolling banner above the list. onCreate reads enterType, type, code and bondList
 * from the intent. mainAct and jyb parse bondList locally, while openAccount and changeZQ post
 * requests whose callbacks are handed this activity. A banner request is sent in every case. When
 * a started screen returns result code 500, onActivityResult sends a request for the account at
 * clickIndex, choosing which one from enterType.
 */
package com.sy.shiye.st.activity.leftmenufunction;

import android.content.Intent;
import android.content.pm.PackageInfo;
import android.os.Bundle;
import android.os.Handler;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.sy.shiye.st.R;
import com.sy.shiye.st.activity.BaseActivity;
import com.sy.shiye.st.adapter.MyViewAdapter;
import com.sy.shiye.st.charview.chart5.ChartUtils;
import com.sy.shiye.st.ui.RollViewPager;
import com.sy.shiye.st.util.CommonUtils;
import com.sy.shiye.st.util.ImageLoaderHelper;
import com.sy.shiye.st.util.BitmapUtil2;
import com.sy.shiye.st.util.JSONObjectAsyncTasker;
import com.sy.shiye.st.util.JsonListMapper;
import com.sy.shiye.st.util.PostImgAsyncTaskerForHttps;
import com.sy.shiye.st.util.RequestParamUtil;
import com.sy.shiye.st.util.SharedPrefsUtil;
import com.sy.shiye.st.util.UrlConstants;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;

public class ZQAccountActivity extends BaseActivity {
	private ImageButton backButton;
	ListView listView;
	private TextView titleText;
	List accounts = null;
	MyViewAdapter adapter;
	/**
	 * One of mainAct, openAccount, changeZQ or jyb as handled in onCreate; it also picks the
	 * request sent from onActivityResult.
	 */
	String enterType;
	/**
	 * Read by onActivityResult as the position in accounts to act on.
	 */
	int clickIndex;
	/**
	 * Taken from the intent's type extra and sent as the action type for mainAct and jyb.
	 */
	String accountType;
	/**
	 * Sent as the code parameter only when the action type is 1 or 2.
	 */
	String code;
	/**
	 * The banner request's showType parameter; it becomes 2 for openAccount before the banner
	 * request is sent.
	 */
	private String showType = "3";
	RollViewPager rollViewPager;
	private ImageView marqueeAdd; // 添加图标
	
	Handler accountHandler = new ZQAccountHandler(this);

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.zqaccount_layout);
		initComponets();
		addListener();
		
		String bondList = getIntent().getStringExtra("bondList");
		enterType = getIntent().getStringExtra("enterType");
	    accountType = getIntent().getStringExtra("type");
		code = getIntent().getStringExtra("code");
		// mainAct is taken only with a non-empty bondList. Otherwise none of these branches match,
		// the title stays unchanged and only the banner loads.
		if (!CommonUtils.isEmpty(bondList) && "mainAct".equals(enterType)) {
			titleText.setText(getResources().getString(R.string.bond_count));
			loadAccounts(bondList, enterType);
		}
		// 点击自动开户，加载自己券商列表
		else if("openAccount".equals(enterType)){
			titleText.setText(getResources().getString(R.string.tzzhzdkh));
			loadAccounts(null, enterType);
			// Set after loadAccounts but before the banner request below, so the banner is fetched
			// with showType 2 for this entry type.
			showType = "2";
		}
		// 切换账号
		else if("changeZQ".equals(enterType)){
			titleText.setText(getResources().getString(R.string.bond_count));
			loadAccounts(null, enterType);
		}
		//交易通
		else if("jyb".equals(enterType)){
			titleText.setText(getResources().getString(R.string.bond_count));
			loadAccounts(bondList, enterType);
		}
		// 获取游动图片
		new JSONObjectAsyncTasker(this,
				UrlConstants.bannerPicUrl,
				new BannerLoadCallback(this),
				new BannerDataParser(this),
				true).execute(new HashMap[]{RequestParamUtil.toMap(new String[]{"showType"}, new String[]{showType})});
	}
	
	// 滚动图片信息
	List dotViews; // 相当于多少个点
	LinearLayout dotContainer; // 点图容器
	RelativeLayout bannerLayout; // 滚动布局 
	FrameLayout flPager;
	
	@Override
	protected void initComponets() {
		RelativeLayout layout;
		
		backButton = (ImageButton)findViewById(R.id.back);
		listView = (ListView)findViewById(R.id.listView);
		// 滑动图片
		bannerLayout = (RelativeLayout)findViewById(R.id.layout_bannerpager);
		// 点的容器
    	dotContainer = (LinearLayout)findViewById(R.id.dotContainer);
        titleText = (TextView)findViewById(R.id.top_title);
        marqueeAdd = (ImageView)findViewById(R.id.marqueeAdd);
        flPager = (FrameLayout) findViewById(R.id.fl_pager);
        
        layout = (RelativeLayout)findViewById(R.id.top_layout);
        layout.setBackgroundColor(ChartUtils.getSkinColorId(this, "_ipo_ps_toptc")); // 标题栏背景
        // The title bar gets an eleventh of the screen height and the pager 1.4 times that. For
        // example, screenHeight 1920 gives 1920/11 = 174 px by integer division, and (int)(174 *
        // 1.4) = 243 px.
        layout.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, screenHeight/11));
        
        flPager.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
        		(int) (screenHeight/11 * 1.4)));
        
        // 列表
        listView.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
        		LinearLayout.LayoutParams.MATCH_PARENT));
	}

	@Override
	protected void addListener() {
		backButton.setOnClickListener(new FinishClickListener3(this));
		marqueeAdd.setOnClickListener(new LayoutResetClickListener(this));
	}

	protected final void requestTraderInfo(int clickIndex) {
		// Posts userId and the traderId of accounts[clickIndex] to openAccountUrl, and
		// OpenAccountCallback also receives the index. accounts must be loaded and clickIndex in
		// range, or the get call throws.
		PostImgAsyncTaskerForHttps bondTasker = new PostImgAsyncTaskerForHttps(this, UrlConstants.openAccountUrl,
				new OpenAccountCallback(this, clickIndex));
		ArrayList params;
		params = 
				RequestParamUtil.toNameValuePairs(
						new String[]{"userId", "traderId"}, 
						new String[]{SharedPrefsUtil.getString2(getApplicationContext(), "USER_INFO", "USER_ID"), 
								(String) ((HashMap)accounts.get(clickIndex)).get("traderId")});
		bondTasker.execute(new ArrayList[]{params});
	}
	
	// 判断设备上是否安装了指定包名的应用
	static boolean isAppInstalled(BaseActivity activity, String packageName) {
		boolean installed;
		// Walks every installed package and compares names ignoring case, returning true on the
		// first match and false if none match.
		for (PackageInfo info : activity.getPackageManager().getInstalledPackages(0)) {
			if (info.packageName.equalsIgnoreCase(packageName)) {
				installed = true;
				return installed;
			}
		}
		installed = false;
		return installed;
	}
	
	protected final void requestTraderAction(int clickIndex, final String actionType) {
		PostImgAsyncTaskerForHttps webResult = new PostImgAsyncTaskerForHttps(this, UrlConstants.bondInfoUrl,
				new WebResultCallback(this, actionType));
		ArrayList params;
		
		try {
			// Actions 1 and 2 also send code. Any other value, including -1 from onActivityResult,
			// sends only userId, traderId and type.
			if("1".equals(actionType) || "2".equals(actionType)){
				params = 
						RequestParamUtil.toNameValuePairs(
								new String[]{"userId", "traderId", "type", "code"}, 
								new String[]{SharedPrefsUtil.getString2(getApplicationContext(), "USER_INFO", "USER_ID"), 
										(String) ((HashMap)accounts.get(clickIndex)).get("traderId"), actionType, code});
			}
			else{
				params = 
						RequestParamUtil.toNameValuePairs(
								new String[]{"userId", "traderId", "type"},
								new String[]{SharedPrefsUtil.getString2(getApplicationContext(), "USER_INFO", "USER_ID"), 
										(String) ((HashMap)accounts.get(clickIndex)).get("traderId"), actionType});
			}
			webResult.execute(new ArrayList[]{params});
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	
	static void showAccountList(ZQAccountActivity activity, List list, String type) {
		activity.showAccounts(list, type);
	}

	/**
	 * Replaces accounts and attaches a new adapter with view type 13, the no-data text and the
	 * entry type.
	 */
	private void showAccounts(List list, String type) {
		accounts = list;
		adapter = new MyViewAdapter(this, list, 13, accountHandler, type, "未检索到数据", 4);
		listView.setAdapter(adapter);
	}
	
	// 以带分隔线的样式显示账号列表
	static void showBondStatusList(ZQAccountActivity activity, List list, String type) {
		// Does the same as showAccounts but with view type 25 and a divider set before the adapter
		// is attached.
		activity.accounts = list;
		activity.adapter = new MyViewAdapter(activity, list, 25, activity.accountHandler, type, "未检索到数据", 4);
		activity.listView.setDivider(activity.getResources().getDrawable(2131427330));
		activity.listView.setDividerHeight((int) activity.getResources().getDimension(R.dimen.divider_height));
		activity.listView.setAdapter(activity.adapter);
	}

	@SuppressWarnings("unchecked")
	private void loadAccounts(String bondList, String type) {
		if ("mainAct".equals(type)) {
			try {
				showAccounts(JsonListMapper.toMapList(
						new String[]{"attestType", "class", "createTiem", "id", "runStatus", "traderId", "traderLogo",
								"traderName", "~unique-id~"},
						new String[]{"attestType", "class", "createTiem", "id", "runStatus", "traderId", "traderLogo",
								"traderName", "~unique-id~"}, new JSONArray(bondList)), type);
			} catch (JSONException e) {
				e.printStackTrace();
			}
		}
		//打开自动开户界面
		else if ("openAccount".equals(type)) {
			// Sends the stored user id so the callback receives the broker list for this user.
			new PostImgAsyncTaskerForHttps(this, UrlConstants.openBondListUrl, new BondListCallback(
					this, type)).execute(new ArrayList[]{RequestParamUtil.toNameValuePairs(
							new String[] { "userId" }, new String[] { SharedPrefsUtil.getString2(getApplicationContext(), "USER_INFO", "USER_ID") })});
		}
		//切换账号
		else if ("changeZQ".equals(type)) {
			// Unlike openAccount, this request is sent with no parameters.
			new PostImgAsyncTaskerForHttps(this, UrlConstants.boundListUrl, new BondListStatusCallback(
					this, type)).execute(new ArrayList[]{null});
		}
		//交易通
		else if ("jyb".equals(type)) {
		try {
			showAccounts(JsonListMapper.toMapList(
					new String[]{"attestType", "class", "createTiem", "id", "runStatus", "traderId", "traderLogo",
							"traderName", "~unique-id~"},
					new String[]{"attestType", "class", "createTiem", "id", "runStatus", "traderId", "traderLogo",
							"traderName", "~unique-id~"}, new JSONArray(bondList)), type);
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}
	}
	
	
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Back closes the screen with the slide-out animation and consumes the key. Other keys and
		// key-up events get the default handling.
		if (event.getAction() == KeyEvent.ACTION_DOWN) {
			switch (keyCode) {
			case KeyEvent.KEYCODE_BACK:
				this.finish();
				overridePendingTransition(R.anim.push_left_in, R.anim.push_right_out);
				return true;
			}
		}
		return super.onKeyDown(keyCode, event);
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Switches on resultCode, not requestCode, so any started screen returning 500 triggers a
		// request.
		switch (resultCode) {
		case 500:
			String message = "click index = " + clickIndex;
			// mainAct and jyb send the intent's type as the action, and openAccount requests
			// opening info. Any other entry type, such as changeZQ, sends action -1.
			if ("mainAct".equals(enterType)) {
				requestTraderAction(clickIndex, accountType);
			}
			else if("openAccount".equals(enterType)){
				requestTraderInfo(clickIndex);
			}
			else if("jyb".equals(enterType)){
				requestTraderAction(clickIndex, accountType);
			}
			else{
				requestTraderAction(clickIndex, "-1");
			}
			break;

		default:
			break;
		}
	}
	
	// 构建滚动图片及其下方的指示点
	static void showBanner(ZQAccountActivity activity, List imageUrls, List links) {
		// A null or empty imageUrls leaves the current banner and dots unchanged.
		if (imageUrls != null && imageUrls.size() != 0) {
			int size = imageUrls.size();
			activity.dotViews = new ArrayList<>();
			activity.dotViews.clear();
			activity.dotContainer.removeAllViews();
			// Adds one 6 dp square dot per image with 5 px side margins. The first dot is drawn
			// focused and the rest normal.
			for (int i = 0; i < size; i++) {
				LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(BitmapUtil2.dip2px(activity, 6.0F),
						BitmapUtil2.dip2px(activity, 6.0F));
				View dot = new View(activity);
				params.setMargins(5, 0, 5, 0);
				dot.setLayoutParams(params);
				if (i == 0) {
					dot.setBackgroundResource(R.drawable.dot_focus);
				} else {
					dot.setBackgroundResource(R.drawable.dot_normal);
				}
				activity.dotViews.add(dot);
				activity.dotContainer.addView(dot);
			}
			// The pager gets the dots and a click listener holding links as given.
			activity.rollViewPager = new RollViewPager(activity, activity.dotViews, new BannerClickListener(activity, links));
			List pageViews = new ArrayList<>();
			LayoutInflater inflater = LayoutInflater.from(activity.getApplicationContext());
			// Inflates one page per URL in list order and loads that URL into the page's image
			// view.
			for (String url : (List<String>) imageUrls) {
				View page = inflater.inflate(R.layout.ad_viewpager_itemlayout, null);
				ImageLoaderHelper.displayImage((ImageView) page.findViewById(2131165834), url);
				pageViews.add(page);
			}
			// Sets the pages and starts rolling, then the pager replaces whatever bannerLayout
			// held.
			activity.rollViewPager.setPages(pageViews);
			activity.rollViewPager.startRoll();
			activity.bannerLayout.removeAllViews();
			activity.bannerLayout.addView(activity.rollViewPager);
			return;
		}
	}
}
