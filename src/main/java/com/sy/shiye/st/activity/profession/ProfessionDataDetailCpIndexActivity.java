/*
 * Lists the index items for one company inside a saved file and posts the user's selection back.
 * The Intent carries code, fileCode, orgid, typeFlag, company, logoId, isTrade and stockType, and
 * loadData sends them with the user id to indexListUrl. bindAdapter takes the first list and
 * refreshData refills the same adapterData object in place. Pull-to-refresh reloads with the
 * animation flag set and the progress flag cleared. saveSelection posts the chosen data string to
 * saveIndexUrl with the stored identifiers and the company name.
 */
package com.sy.shiye.st.activity.profession;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import com.sy.shiye.st.R;

import com.sy.shiye.st.activity.BaseActivity;
import com.sy.shiye.st.adapter.MyListViewAdapter;
import com.sy.shiye.st.charview.chart5.ChartUtils;
import com.sy.shiye.st.ui.RefreshLayout;
import com.sy.shiye.st.util.CommonUtils;
import com.sy.shiye.st.util.JSONObjectAsyncTasker;
import com.sy.shiye.st.util.PostImgAsyncTasker;
import com.sy.shiye.st.util.RequestParamUtil;
import com.sy.shiye.st.util.SharedPrefsUtil;
import com.sy.shiye.st.util.SwipeRefreshHelper;
import com.sy.shiye.st.util.UrlConstants;

import java.util.ArrayList;
import java.util.List;

public class ProfessionDataDetailCpIndexActivity extends BaseActivity {
	ListView listView;
	RefreshLayout refreshLayout;
	String code;
	String fileCode;
	String orgId;
	String typeFlag;
	String logoId;
	String company;
	private String stockType;
	private String isTrade;
	List dataList;
	MyListViewAdapter listAdapter;
	/**
	 * Null until the first bind. From then on it is the list held by listAdapter, which
	 * refreshData clears and refills.
	 */
	List adapterData = null;

	private ImageButton backButton;
	private ImageButton rightButton;
	private TextView titleText;

	private Handler handler = new SelectionHandler(this);

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		this.setContentView(R.layout.host_layout);
		initComponets();
		addListener();
		Intent intent = this.getIntent();
		code = intent.getStringExtra("code");
		fileCode = intent.getStringExtra("fileCode");
		orgId = intent.getStringExtra("orgid");
		typeFlag = intent.getStringExtra("typeFlag");
		company = intent.getStringExtra("company");
		logoId = intent.getStringExtra("logoId");
		isTrade = intent.getStringExtra("isTrade");
		stockType = intent.getStringExtra("stockType");

		// initComponets first sets a default title from note_tv01, and this line replaces it with
		// the company name from the Intent.
		titleText.setText(company);
		loadData(false, true);
		dataList = new ArrayList();
	}

	/**
	 * 初始化组件
	 * */
	@Override
	protected void initComponets() {
		backButton = (ImageButton) findViewById(2131165251);
		rightButton = (ImageButton) findViewById(2131165254);
		rightButton.setVisibility(View.VISIBLE);
		listView = (ListView) findViewById(2131165256);
		refreshLayout = (RefreshLayout) findViewById(2131165255);
		titleText = (TextView) findViewById(2131165252);

		RelativeLayout titleLayout = (RelativeLayout) findViewById(2131165486);
		titleLayout.setBackgroundResource(ChartUtils
				.getSkinDrawableId(this, "_titlebg"));
		SwipeRefreshHelper.showColorScheme(refreshLayout);
		rightButton.setImageResource(R.drawable.pfs_dd_btn_bg02);
		titleText.setText(this.getResources().getString(R.string.note_tv01));
	}

	@Override
	protected void addListener() {
		backButton.setOnClickListener(new CloseClickListener(this));
		rightButton.setOnClickListener(new SubmitSelectionClickListener(this));
		refreshLayout.setOnRefreshListener(new RefreshSelectionListener(this));
	}

	/**
	 * 下拉刷新
	 * */
	static void refresh(ProfessionDataDetailCpIndexActivity activity) {
		// Pull-to-refresh passes isAnimated true and hasProgress false, while the first load in
		// onCreate passes false and true.
		activity.loadData(true, false);
	}

	/**
	 * 加载数据
	 * */
	final void loadData(boolean isAnimated, boolean hasProgress) {
		// Values that CommonUtils.isEmpty reports empty for stockType and isTrade are sent as "".
		// The other extras are sent as read.
		new JSONObjectAsyncTasker(this, UrlConstants.indexListUrl,
				new ListLoadCallback(this, isAnimated), new IndexListConverter(
						this), hasProgress).execute(RequestParamUtil.toMap(
				new String[] { "userId", "typeFlag", "fileCode", "code",
						"orgid", "logoId", "stockType", "isTrade" },
				new String[] {
						SharedPrefsUtil.getString2(getApplicationContext(),
								"USER_INFO", "USER_ID"),
						typeFlag, fileCode, code, orgId, logoId,
						CommonUtils.isEmpty(stockType) ? "" : stockType,
						CommonUtils.isEmpty(isTrade) ? "" : isTrade }));
	}

	/**
	 * 绑定数据
	 */
	final void bindAdapter(List dataList) {
		adapterData = dataList;
		// The four-argument constructor is used here with column 38; the file-detail screen passes
		// 28 plus a title string.
		listAdapter = new MyListViewAdapter(this, dataList, 38, handler);
		listView.setAdapter(listAdapter);
		// Right after binding, isCanLoad(0) is set and the footer removed. refreshData repeats
		// isCanLoad(0) after each in-place refill.
		refreshLayout.isCanLoad(0);
		refreshLayout.removeFooterView();
	}

	/**
	 * 刷新列表数据
	 * */
	static void refreshData(ProfessionDataDetailCpIndexActivity activity, List list) {
		// Same order as the file-detail screen: clear, then refill in place, or bind on first use
		// and return. A null list empties an existing adapter.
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
			activity.listAdapter.notifyDataSetChangedAndClearCachedViews();
		}
		// Both refill paths stop the refresh spinner, so a pull-to-refresh always ends once a
		// reply has been handed here.
		activity.refreshLayout.setRefreshing(false);
		activity.refreshLayout.isCanLoad(0);
	}

	/**
	 * 提交选中的指标
	 * */
	static void saveSelection(ProfessionDataDetailCpIndexActivity activity, String dataStr) {
		// The company name read from the intent is sent as "name". dataStr is also handed to
		// DeleteCompleteCallback for its own use.
		new PostImgAsyncTasker(activity, UrlConstants.saveIndexUrl,
				new DeleteCompleteCallback(activity, dataStr))
				.execute(RequestParamUtil.toNameValuePairs(new String[] { "userId",
						"typeFlag", "fileCode", "code", "orgid", "name",
						"dataStr", "logoId" }, new String[] {
						SharedPrefsUtil.getString2(
								activity.getApplicationContext(), "USER_INFO",
								"USER_ID"), activity.typeFlag,
						activity.fileCode, activity.code, activity.orgId,
						activity.company, dataStr, activity.logoId }));
	}
}
