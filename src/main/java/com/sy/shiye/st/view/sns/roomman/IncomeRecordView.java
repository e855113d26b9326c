/*
 * Fragment that shows a blogger's income records as a list under a skinned title header. initView
 * builds the list and its header, and initData wires the retry button and pull-to-refresh, reads
 * the "userId" argument and builds a MarketTimer on the instance handler. loadRecords and
 * refreshData send that id as "bloggerId" to two different endpoints. parseRecords turns a
 * response object into up to five row maps. bindAdapter or updateRecords puts such a list on
 * screen, and updateRecords refills the list the adapter already holds.
 */
package com.sy.shiye.st.view.sns.roomman;

import android.os.Bundle;
import android.os.Handler;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.sy.shiye.st.R;
import com.sy.shiye.st.activity.BaseFragment;
import com.sy.shiye.st.adapter.MyListViewAdapter;
import com.sy.shiye.st.charview.chart5.ChartUtils;
import com.sy.shiye.st.util.AppConfig;
import com.sy.shiye.st.util.JSONObjectAsyncTasker;
import com.sy.shiye.st.util.JsonHelper;
import com.sy.shiye.st.util.MarketTimer;
import com.sy.shiye.st.util.RequestParamUtil;
import com.sy.shiye.st.util.SharedPrefsUtil;
import com.sy.shiye.st.util.SwipeRefreshHelper;
import com.sy.shiye.st.util.UrlConstants;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class IncomeRecordView extends BaseFragment {

	/**
	 * 下拉刷新组件
	 */
	SwipeRefreshLayout refreshLayout;
	/**
	 * 标题文本View
	 */
	TextView titleText;
	/**
	 * 标题下方文本View
	 */
	TextView subtitleText;
	private ListView listView;
	MyListViewAdapter adapter;
	/**
	 * 当收益记录信息为空时的布局
	 */
	RelativeLayout emptyLayout;
	/**
	 * 数据为空时 显示的背景图片
	 */
	ImageButton emptyButton;
	/**
	 * 记录是否已加载
	 */
	private boolean loaded = false;
	/**
	 * 记录列表
	 */
	List records = null;
	/**
	 * Null until initData builds it around handler, which is why refreshData checks it before
	 * marking it inactive.
	 */
	MarketTimer loader;
	/**
	 * 传入的用户ID
	 */
	private String userId;
	private Handler handler = new IncomeRecordViewHandler(this);
	
	
	/**
	 * Static, so every instance shares it and each newInstance call replaces the handler for all
	 * of them.
	 */
	static Handler callbackHandler;
	
	/**
	 * Sets no arguments, so the caller must attach a Bundle holding "userId" before initData reads
	 * it.
	 */
	public static IncomeRecordView newInstance(Handler handler) {
        callbackHandler = handler;
        return new IncomeRecordView();
	}
	
	@Override
	protected View initView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.sns_roomman_list_view, null);
		refreshLayout = (SwipeRefreshLayout) view
				.findViewById(R.id.refresh_layout);
		listView = (ListView) view.findViewById(R.id.lstview);
		emptyLayout = (RelativeLayout) view.findViewById(R.id.rl_empty_layout);
		emptyButton = (ImageButton) view.findViewById(R.id.ib_empty_button);
		listView.setFocusable(true);
		listView.setFocusableInTouchMode(true);
		SwipeRefreshHelper.showColorScheme(refreshLayout);
		listView.setDivider(this.mContext.getResources().getDrawable(
				R.drawable._user_ask_line_bg));
		// Divider height is 20 units scaled by the screen factor; for example, a factor of 1.5
		// gives 30 px.
		listView.setDividerHeight((int) (20 * AppConfig.getThirdScreenWidth()));

		View headerView = inflater.inflate(
				R.layout.sns_roomman_income_titlebar, null);
		titleText = (TextView) headerView
				.findViewById(R.id.sns_roomman_income_titlebar_title);
		subtitleText = (TextView) headerView
				.findViewById(R.id.sns_roomman_income_titlebar_subtitle);

		headerView.setBackgroundResource(ChartUtils.getSkinDrawableId(
				mContext, "_sns_roomman_income_topbg"));
		// Added as a non-selectable header, so it is not clickable and every adapter row sits one
		// position lower in the ListView.
		listView.addHeaderView(headerView, null, false);

		return view;
	}

	@Override
	protected void initData() {
		// 给请求失败提供 刷新按钮
		emptyButton
				.setOnClickListener(new IncomeRecordRetryListener(this));
		refreshLayout.setOnRefreshListener(new IncomeRecordRefreshListener(this));

		Bundle args = getArguments();
		// getArguments() must be non-null here; a missing "userId" key leaves userId null, and
		// that value is then sent as bloggerId.
		userId = args.getString("userId");

		loader = new MarketTimer(handler);
	}
	
	/**
	 * 初始化列表数据，并绑定到listView上
	 * 
	 * @param records
	 */
	void bindAdapter(List records, String notice) {
		// A null or empty list shows the empty layout with its empty-data image; the adapter is
		// still created and set with that same list below.
		if (records == null || records.size() == 0) {
			emptyLayout.setVisibility(View.VISIBLE);
			emptyButton.setVisibility(View.VISIBLE);
			emptyButton.setImageResource(R.drawable._load_data_empty);
		}
		this.records = records;
		adapter = new MyListViewAdapter(mContext, records, 9, handler, notice, "",7);
		listView.setAdapter(adapter);
	}

	/**
	 * 用新数据替换记录列表并刷新显示
	 */
	void updateRecords(List list, String notice) {
		// When a list is already bound, its contents are replaced in place so the adapter, built
		// on this same list object in bindAdapter, sees the new rows; list must then be non-null
		// because addAll reads it.
		if (records != null) {
			records.clear();
			records.addAll(list);
		}
		// On the first load records is still null, so this falls through to bindAdapter, and the
		// new list becomes records from then on.
		if (adapter != null && records != null) {
			adapter.notifyDataSetChangedAndClearCachedViews();
		} else {
			bindAdapter(list, notice);
		}
		refreshLayout.setRefreshing(false);
	}

	/**
	 * isRefresh goes only to the result callback and showWaiting only to the tasker; the request
	 * carries bloggerId set to userId.
	 */
	public final void loadRecords(final boolean isRefresh, final boolean showWaiting) {
		new JSONObjectAsyncTasker(mContext, UrlConstants.imitateIncomeLogInfoUrl,
				new IncomeRecordResultCallback(this, isRefresh),
				new IncomeRecordParser(this), showWaiting)
				.execute(RequestParamUtil.toMap(new String[] { "bloggerId" },
						new String[] { userId }));
	}

	/**
	 * 下拉刷新数据
	 */
	public final void refreshData() {
		// Unlike loadRecords, this uses refreshRateUrl with the totals callback and parser, and it
		// never shows a waiting indicator.
		new JSONObjectAsyncTasker(mContext, UrlConstants.refreshRateUrl,
				new IncomeTotalsCallback(this), new IncomeTotalsParser(this),
				false).execute(RequestParamUtil.toMap(
				new String[] { "bloggerId" }, new String[] { userId }));
		if (loader != null) {
			loader.setActive(false);
		}
	}
	
	public final boolean isLoaded() {
		return loaded;
	}

	/**
	 * 标记数据已更新
	 */
	public final void markLoaded() {
		// Nothing in this class clears the flag once it is set, so isLoaded stays true for the
		// life of the instance.
		loaded = true;
	}
	
	/**
	 * Sections are read in a fixed order, each in its own try, so a failure in one keeps the maps
	 * already added. For example, a response whose data_list_map has keys and whose data_list is
	 * an empty array yields two maps, with types "1" and "2".
	 */
	List parseRecords(JSONObject jsonObject) {
		List records = new ArrayList();
		try {
			// A non-empty data_list_map yields two rows, types "1" and "2", carrying the same data
			// string; an absent or empty object yields neither.
			JSONObject jsonElement = JsonHelper.getJsonObject(jsonObject, "data_list_map");
			if (jsonElement != null && jsonElement.length() != 0) {
				HashMap map = new HashMap();
				map.put("type", "1");
				map.put("title", "累计收益率");
				map.put("iconFlag", JsonHelper.getStringOrEmpty(jsonElement,
						"iconFlag"));
				map.put("moduleKey", JsonHelper.getStringOrEmpty(jsonElement,
						"moduleKey"));
				map.put("helpUrl", JsonHelper.getStringOrEmpty(jsonElement,
						"helpUrl"));
				// The section is kept as a JSON string under "data", not as a JSONObject.
				map.put("data", jsonElement.toString());
				records.add(map);
			}
			
			if (jsonElement != null && jsonElement.length() != 0) {
				HashMap map = new HashMap();
				map.put("type", "2");
				map.put("title", "历史收益情况");
				map.put("iconFlag", JsonHelper.getStringOrEmpty(jsonElement,
						"iconFlag"));
				map.put("moduleKey", JsonHelper.getStringOrEmpty(jsonElement,
						"moduleKey"));
				map.put("helpUrl", JsonHelper.getStringOrEmpty(jsonElement,
						"helpUrl"));
				map.put("data", jsonElement.toString());
				records.add(map);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		try {
			JSONObject jsonElement = JsonHelper.getJsonObject(jsonObject, "trade_list_map");
			if (jsonElement != null && jsonElement.length() != 0) {
				HashMap map = new HashMap();
				map.put("type", "3");
				// Compares the logged-in user's stored id with userId to choose a first-person
				// title or a blogger title; the same check repeats for types "4" and "5".
				if (SharedPrefsUtil.getString2(mContext, "USER_INFO",
						"USER_ID").equals(userId)) {
					map.put("title", "我的关注行业");
				}else{
					map.put("title", "博主的关注行业");
				}
				map.put("iconFlag", JsonHelper.getStringOrEmpty(jsonElement,
						"iconFlag"));
				map.put("moduleKey", JsonHelper.getStringOrEmpty(jsonElement,
						"moduleKey"));
				map.put("helpUrl", JsonHelper.getStringOrEmpty(jsonElement,
						"helpUrl"));
				
				map.put("data", jsonElement.toString());
				records.add(map);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		
		
		try {
			JSONObject jsonElement = JsonHelper.getJsonObject(jsonObject, "concept_list_map");
			if (jsonElement != null && jsonElement.length() != 0) {
				HashMap map = new HashMap();
				map.put("type", "4");
				if (SharedPrefsUtil.getString2(mContext, "USER_INFO",
						"USER_ID").equals(userId)) {
					map.put("title", "我的关注概念");
				}else{
					map.put("title", "博主的关注概念");
				}
				map.put("iconFlag", JsonHelper.getStringOrEmpty(jsonElement,
						"iconFlag"));
				map.put("moduleKey", JsonHelper.getStringOrEmpty(jsonElement,
						"moduleKey"));
				map.put("helpUrl", JsonHelper.getStringOrEmpty(jsonElement,
						"helpUrl"));
				
				map.put("data", jsonElement.toString());
				records.add(map);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		
		
		try {
            // data_list is read as a JSONArray, and type "5" rows carry only type, title and data,
            // without iconFlag, moduleKey or helpUrl.
            JSONArray jsonElement = JsonHelper.getJsonArray(jsonObject, "data_list");
            if (jsonElement != null && jsonElement.length() != 0) {
                HashMap map = new HashMap();
                map.put("type", "5");
                if (SharedPrefsUtil.getString2(mContext, "USER_INFO", "USER_ID").equals(userId)) {
                    map.put("title", "我的持仓");
                }else{
                    map.put("title", "博主持仓");
                }
                map.put("data", jsonElement.toString());
                records.add(map);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
		
		
		return records;
	}
	
	@Override
	public void onPause() {
		super.onPause();
	}
}
