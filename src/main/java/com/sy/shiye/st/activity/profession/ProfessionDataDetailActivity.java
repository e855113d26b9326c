/*
 * Shows the entries of one saved file, named by the fileCode, fileName and createDate extras in
 * the Intent, and handles the panels and requests that act on them. Entries come from
 * myTrackInferUrl with a colour type chosen from the current skin. bindAdapter installs the first
 * list, and refreshData later refills that same adapterData object in place. Three overlay layers,
 * actionPanel, detailPanel and dialogLayout, slide with 300 ms TranslateAnimations, and the back
 * key closes the first visible one in that order before finishing with result 114. Rename and
 * delete requests are posted with the user id and fileCode, and onResume reloads when a flag
 * stored in AppConfig asks for it.
 */
package com.sy.shiye.st.activity.profession;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.CheckBox;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import com.sy.shiye.st.R;

import com.sy.shiye.st.activity.BaseActivity;
import com.sy.shiye.st.adapter.MyListViewAdapter;
import com.sy.shiye.st.charview.chart5.ChartUtils;
import com.sy.shiye.st.ui.library_emoji.TextSanitizer;
import com.sy.shiye.st.ui.library_emoji.EmojiconEditText;
import com.sy.shiye.st.util.AppConfig;
import com.sy.shiye.st.util.CommonUtils;
import com.sy.shiye.st.util.CryptoUtils;
import com.sy.shiye.st.util.HttpUtil;
import com.sy.shiye.st.util.JSONObjectAsyncTasker;
import com.sy.shiye.st.util.MarketTimer;
import com.sy.shiye.st.util.PostImgAsyncTasker;
import com.sy.shiye.st.util.RequestParamUtil;
import com.sy.shiye.st.util.SharedPrefsUtil;
import com.sy.shiye.st.util.SwipeRefreshHelper;
import com.sy.shiye.st.util.UrlConstants;
import com.sy.shiye.st.view.picker.AvatarUploader;

import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.List;

@SuppressLint("HandlerLeak")
public class ProfessionDataDetailActivity extends BaseActivity {
	ListView listView;
	SwipeRefreshLayout refreshLayout;
	String fileCode;
	String fileName;
	String createDate;
	List dataList;
	/**
	 * Stays null until the first bind. After that it is the very list held by listAdapter, so
	 * refreshData changes it in place.
	 */
	List adapterData = null;
	CheckBox selectAllCheckBox;
	RelativeLayout bottomBar;
	TextView hintText;
	/**
	 * Built in onCreate as "fileName,createDate" and passed unchanged to every adapter built by
	 * bindAdapter.
	 */
	String titleWithDate;
	/**
	 * Enabled and timed on resume and stopped on pause, each only when non-null.
	 */
	MarketTimer dataMonitor;

	private ImageButton backButton;
	ImageButton addButton;
	private ImageButton moreButton;

	TextView titleText;
	TextView dateText;
	View detailPanel;
	private ImageButton[] tabButtons;
	View actionPanel;
	private ImageButton[] actionButtons;
	RelativeLayout dialogLayout;
	private ImageButton editButton;
	RelativeLayout detailLayout;
	RelativeLayout panelLayout;
	LinearLayout actionBarLayout;
	MyListViewAdapter listAdapter;

	AvatarUploader resultHandler;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// With ADJUST_PAN the window shifts instead of resizing when the keyboard opens.
		this.getWindow().setSoftInputMode(
				WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
		this.setContentView(R.layout.profession_data_detail_layout);
		initComponets();
		addListener();
		Intent intent = this.getIntent();
		fileCode = intent.getStringExtra("fileCode");
		fileName = intent.getStringExtra("fileName");
		createDate = intent.getStringExtra("createDate");

		// Name and date travel in one comma-joined string, which is also handed to the adapter.
		// Title and date are shown from their own fields; createDate needs at least 10 characters.
		// "yyyy-MM-dd hh:mm" shows as "yyyy-MM-dd". Shorter input throws in substring.
		titleWithDate = fileName + "," + createDate;
		titleText.setText(fileName);
		dateText.setText(createDate.substring(0, 10));
		// The first load runs with isAnimal false and the filter flag true, the same arguments
		// used for later reloads from onResume and result code 201.
		loadData(false, true);
	}

	/**
	 * 初始化组件
	 * */
	@Override
	protected void initComponets() {
		backButton = (ImageButton) findViewById(2131166202);
		addButton = (ImageButton) findViewById(2131166720);
		moreButton = (ImageButton) findViewById(2131166728);
		listView = (ListView) findViewById(2131165256);
		refreshLayout = (SwipeRefreshLayout) findViewById(2131165255);
		SwipeRefreshHelper.showColorScheme(refreshLayout);

		bottomBar = (RelativeLayout) findViewById(2131166726);
		hintText = (TextView) findViewById(2131166721);

		selectAllCheckBox = (CheckBox) findViewById(2131166727);
		titleText = (TextView) findViewById(2131166723);
		dateText = (TextView) findViewById(2131166724);
		detailPanel = this.findViewById(2131166730);

		actionPanel = findViewById(2131166729);
		editButton = (ImageButton) findViewById(2131166751);

		detailLayout = (RelativeLayout) detailPanel
				.findViewById(2131166750);
		dialogLayout = (RelativeLayout) findViewById(2131165592);
		panelLayout = (RelativeLayout) findViewById(2131165593);

		actionBarLayout = (LinearLayout) actionPanel
				.findViewById(2131166696);
		// The loop runs six times and fills all six tabButtons. The first two passes, i = 0 and 1,
		// also fill actionButtons. Ids are looked up by name, for example "pfs_date_d_btbtn5" and
		// "pfs_date_d_action01". Every listener gets its index.
		actionButtons = new ImageButton[2];
		tabButtons = new ImageButton[6];
		for (int i = 0; i < tabButtons.length; i++) {
			if (i < 2) {
				actionButtons[i] = (ImageButton) actionPanel
						.findViewById(getResources().getIdentifier(
								"pfs_date_d_action0" + i, "id",
								getPackageName()));
				actionButtons[i]
						.setOnClickListener(new ProfessionDataDetailClickListener(
								this, i));
			}

			tabButtons[i] = (ImageButton) detailPanel.findViewById(getResources()
					.getIdentifier("pfs_date_d_btbtn" + i, "id", getPackageName()));
			tabButtons[i].setOnClickListener(new TabClickListener(this, i));
		}
		dataList = new ArrayList();
		// Must follow the loop, because applyTheme indexes six tabButtons and two actionButtons
		// and would hit nulls if called earlier.
		applyTheme();
	}

	/**
	 * 添加监听事件
	 * */
	@Override
	protected void addListener() {
		backButton.setOnClickListener(new FinishClickListener(this));
		addButton.setOnClickListener(new ToggleVisibilityClickListener(this));
		moreButton.setOnClickListener(new DeleteClickListener(this));
		refreshLayout.setOnRefreshListener(new RefreshListener(this));
		selectAllCheckBox
				.setOnCheckedChangeListener(new CheckAllListener(this));
		actionPanel.setOnTouchListener(new HideOnTouchListener(this));
		actionBarLayout.setOnTouchListener(new DetailTouchConsumeListener(this));
		editButton.setOnClickListener(new DetailCloseClickListener(this));
		detailPanel.setOnTouchListener(new DetailTopTouchListener(this));
		dialogLayout.setOnTouchListener(new DetailBottomTouchListener(this));
		detailLayout.setOnTouchListener(new DetailConsumeTouchListener(this));
	}

	/**
	 * 滑入面板
	 * */
	static void slideInPanel(ProfessionDataDetailActivity activity) {
		// The panel starts 600 px below its place and moves up over 300 ms. dialogLayout is made
		// visible and detailPanel hidden before the animation starts, so only one layer shows.
		Animation animation = new TranslateAnimation(0, 0, 600, 0);
		animation.setDuration(300);
		activity.dialogLayout.setVisibility(View.VISIBLE);
		activity.detailPanel.setVisibility(View.GONE);
		animation.setAnimationListener(new SlideInPanelListener(activity));
		activity.panelLayout.setAnimation(animation);
		activity.panelLayout.startAnimation(animation);
	}

	/**
	 * 滑出面板
	 * */
	static void slideOutPanel(ProfessionDataDetailActivity activity) {
		// Nothing is hidden here. The panel moves 600 px down over 300 ms, and what follows is
		// left to SlideOutPanelListener.
		Animation animation = new TranslateAnimation(0, 0, 0, 600);
		animation.setDuration(300);
		animation.setAnimationListener(new SlideOutPanelListener(activity));
		activity.panelLayout.setAnimation(animation);
		activity.panelLayout.startAnimation(animation);
	}

	/**
	 * 滑入详情
	 * */
	static void slideInDetail(ProfessionDataDetailActivity activity) {
		Animation animation = new TranslateAnimation(0, 0, 600, 0);
		animation.setDuration(300);
		activity.detailPanel.setVisibility(View.VISIBLE);
		animation.setAnimationListener(new SlideInDetailListener(activity));
		activity.detailLayout.setAnimation(animation);
		activity.detailLayout.startAnimation(animation);
	}

	/**
	 * Called by the back key while detailPanel is visible. detailLayout moves 600 px down, and
	 * SlideOutDetailListener receives the end of the animation.
	 */
	final void slideOutDetail() {
		Animation animation = new TranslateAnimation(0, 0, 0, 600);
		animation.setDuration(300);
		animation.setAnimationListener(new SlideOutDetailListener(this));
		detailLayout.setAnimation(animation);
		detailLayout.startAnimation(animation);
	}

	/**
	 * 加载数据
	 * */
	public final void loadData(boolean isAnimal, boolean hasFilter) {
		String skin = SharedPrefsUtil.getString2(getApplicationContext(),
				"SKIN_FILE", "SKIN_INDEX");
		// The colour type follows the stored skin: "skin2" sends "3", "skin3" sends "2", and any
		// other value, including none, sends "1".
		String coldef = "1";
		if ("skin2".equals(skin)) {
			coldef = "3";
		} else if ("skin3".equals(skin)) {
			coldef = "2";
		}
		new JSONObjectAsyncTasker(this, UrlConstants.myTrackInferUrl,
				new ProfessionListResultCallback(this, isAnimal),
				new DetailDataConverter(this), hasFilter)
				.execute(RequestParamUtil
						.toMap(new String[] { "userId", "fileCode",
								"colorType" }, new String[] {
								SharedPrefsUtil.getString2(this,
										"USER_INFO", "USER_ID"),
								fileCode, coldef }));
		// Each load clears select-all and hides the bottom bar and hint before the reply arrives,
		// so no selection state outlives a reload.
		selectAllCheckBox.setChecked(false);
		bottomBar.setVisibility(View.GONE);
		hintText.setVisibility(View.GONE);
	}

	/**
	 * Passed to MyListViewAdapter as its column argument; the index screen passes 38 instead.
	 */
	final private int COLUMN = 28; // 绘制模块
	Handler handler = new ProfessionDetailHandler(this);

	/**
	 * 绑定数据
	 */
	final void bindAdapter(List dataList) {
		adapterData = dataList;
		listAdapter = new MyListViewAdapter(this, dataList, this.COLUMN, this.handler, this.titleWithDate, "", 1);
		listView.setAdapter(listAdapter);
	}

	/**
	 * 刷新列表数据
	 * */
	static void refreshData(ProfessionDataDetailActivity activity, List list) {
		// adapterData is always emptied first, then refilled from list. When nothing is bound yet
		// and list is non-null, the list is bound as the new adapterData and the method returns
		// early. A null list with an existing adapter leaves the list empty; for example, 5 old
		// rows and a null reply show 0 rows. A null list before any bind changes nothing except
		// stopping the spinner.
		if (activity.adapterData != null) {
			activity.adapterData.clear();
		}
		if (activity.adapterData != null && list != null) {
			activity.adapterData.addAll(list);
		} else if (activity.adapterData == null && list != null) {
			activity.bindAdapter(list);
			activity.refreshLayout.setRefreshing(false);
			return;
		}
		if (activity.listAdapter != null && activity.listView != null) {
			// Refilling in place needs this notify for the rows to redraw, and the cached item
			// views are dropped as well.
			activity.listAdapter.notifyDataSetChangedAndClearCachedViews();
		}
		activity.refreshLayout.setRefreshing(false);
	}

	/**
	 * 修改文件名
	 * */
	static void renameFile(ProfessionDataDetailActivity activity, String newName) {
		try {
			// The new name is sanitized, trimmed and URL-encoded as UTF-8 for fileName.
			// baseContent carries base64 of the untrimmed name's default-charset bytes.
			// ChargeResultCallback gets newName. Any exception, including the checked one from
			// URLEncoder.encode, is caught and nothing is posted.
			new PostImgAsyncTasker(activity, UrlConstants.updateFileNameUrl,
					new ChargeResultCallback(activity, newName))
					.execute(RequestParamUtil.toNameValuePairs(new String[] { "userId",
							"fileName", "fileCode", "baseContent" },
							new String[] {
									SharedPrefsUtil.getString2(
											activity.getApplicationContext(),
											"USER_INFO", "USER_ID"),
									URLEncoder.encode(TextSanitizer.removeInvalidChars(newName).trim(), "UTF-8"),
									activity.fileCode,
									CryptoUtils.base64Encode(newName.getBytes()) }));
		} catch (Exception e) {
		}
	}

	/**
	 * 退出
	 * */
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// 键盘响应(屏蔽部分功能)
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			// Back closes only one layer per press, in this priority: actionPanel, then
			// detailPanel with its slide-out, then dialogLayout. Only when all three are gone does
			// the screen finish.
			if (actionPanel.getVisibility() == actionPanel.VISIBLE) {
				actionPanel.setVisibility(View.GONE);
				return true;
			} else if (detailPanel.getVisibility() == detailPanel.VISIBLE) {
				slideOutDetail();
				return true;
			} else if (dialogLayout.getVisibility() == dialogLayout.VISIBLE){
				dialogLayout.setVisibility(View.GONE);
				return true;
			}
			// ProfessionDataActivity reloads its file list when it receives 114.
			setResult(114);
			finish();
		}
		return false;
	}

	/**
	 * 删除数据
	 * */
	static void deleteData(ProfessionDataDetailActivity activity, boolean deleteAll, String dataStr) {
		// deleteAll travels as the string "true" or "false". DeleteResultCallback receives the
		// same flag and dataStr.
		new PostImgAsyncTasker(activity, UrlConstants.deleteMyTrackByIdUrl,
				new DeleteResultCallback(activity, deleteAll, dataStr))
				.execute(RequestParamUtil.toNameValuePairs(new String[] { "userId",
						"deleteAll", "fileCode", "dataStr" }, new String[] {
						SharedPrefsUtil.getString2(
								activity.getApplicationContext(), "USER_INFO",
								"USER_ID"), String.valueOf(deleteAll),
						activity.fileCode, dataStr }));
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// RESULT_OK results go to resultHandler with their request code, and 201 triggers a
		// reload. All other codes are ignored.
		if (resultCode == RESULT_OK) {
			resultHandler.onActivityResult(requestCode, data);
		} else if (resultCode == 201) {
			loadData(false, true);
		}
	}

	/**
	 * 显示修改文件名对话框
	 * */
	static void showRenameDialog(ProfessionDataDetailActivity activity) {
		Dialog dialog = new Dialog(activity, 2131361799);
		View view = LayoutInflater.from(activity.getApplicationContext())
				.inflate(R.layout.profession_data_d_updatetitledialoglayout, null);
		RelativeLayout contentLayout = (RelativeLayout) view.findViewById(2131166699);
		EmojiconEditText nameEdit = (EmojiconEditText) view.findViewById(2131166702);
		TextView confirmText = (TextView) view.findViewById(2131166705);
		TextView cancelText = (TextView) view.findViewById(2131166704);
		confirmText.setBackgroundResource(ChartUtils.getSkinDrawableId(
				activity, "_transaction_buy_bg"));
		// The field starts with the current fileName; renaming uses activity.fileCode to name the
		// file.
		nameEdit.setText(activity.fileName);
		dialog.getWindow().setSoftInputMode(
				WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE
						| WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
		confirmText.setOnClickListener(new TitleEditClickListener(activity,
				nameEdit, dialog));
		cancelText.setOnClickListener(new DismissDialogClickListener(activity,
				dialog));
		dialog.setContentView(view);
		dialog.show();
		// The root view listener is attached after show and gets contentLayout, so touches on the
		// content and around it can be told apart.
		view.setOnTouchListener(new OutsideTouchDismissListener(activity,
				contentLayout, dialog));
		contentLayout.setOnTouchListener(new ConsumeTouchListener(activity));
	}

	@Override
	protected void onResume() {
		super.onResume();
		// The reload flag is kept in AppConfig's user-name slot as "DATA_ADD_FLAG_RESUME". After
		// reloading, that slot is cleared and the channel name is set to "DATA_CHARGE_FALG", so
		// the reload happens once per flag.
		if (!CommonUtils.isEmpty(AppConfig.getUserName())
				&& "DATA_ADD_FLAG_RESUME".equals(AppConfig.getUserName())) {
			loadData(false, true);
			AppConfig.setUserName("");
			AppConfig.setChannelName("DATA_CHARGE_FALG");
		}
		if (dataMonitor != null) {
			dataMonitor.enable();
			// The session timer is started with the count from HttpUtil.getRetryCount() every time
			// the activity resumes.
			dataMonitor.startSessionTimer(HttpUtil.getRetryCount());
		}
	}

	@Override
	protected void onPause() {
		super.onPause();
		if (dataMonitor != null) {
			dataMonitor.stop();
		}
	}

	private void applyTheme() {
		RelativeLayout titleLayout = (RelativeLayout) findViewById(2131165486);
		titleLayout.setBackgroundResource(ChartUtils
				.getSkinDrawableId(this, "_titlebg"));
		// The bound of 6 must match the length of tabButtons, and i < 2 must match actionButtons,
		// both set in initComponets.
		for (int i = 0; i < 6; i++) {
			tabButtons[i].setBackgroundResource(ChartUtils
					.getSkinDrawableId(this,
							"_pfs_d_dialogbgbg"));
			if (i < 2) {
				actionButtons[i].setBackgroundResource(ChartUtils
						.getSkinDrawableId(this,
								"_pfs_d_dialog2bgbg"));
			}
		}
	}
}
