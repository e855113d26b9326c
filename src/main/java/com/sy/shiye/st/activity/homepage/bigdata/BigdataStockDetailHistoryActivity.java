/*
 * Shows a pull-to-refresh, load-more expandable list of history records chosen by extras from the
 * launching intent. onCreate reads the title, condition, requestDate, type and groupId extras,
 * picks the request URL from type, attaches the back, refresh, load-more and expand/collapse
 * listeners, and then calls getVipHistoryList. getVipHistoryList runs JSONObjectAsyncTaskerForNews
 * with a HistoryDataCallback and a StockDetailHistoryParser. Two parallel method sets fill the
 * list: initAdapter, refreshData and loadMoreStore use BigdataHistoryExpandable3Adapter, and the
 * methods ending in 2 do the same with BigdataHistoryExpandable4Adapter. Both sets write the same
 * groupData and childAllData fields, and later calls edit those list objects in place before
 * notifying the adapter.
 */
package com.sy.shiye.st.activity.homepage.bigdata;

import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.widget.AbsListView;
import android.widget.ExpandableListView;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.sy.shiye.st.R;
import com.sy.shiye.st.activity.BaseActivity;
import com.sy.shiye.st.adapter.bigdata.BigdataHistoryExpandable3Adapter;
import com.sy.shiye.st.adapter.bigdata.BigdataHistoryExpandable4Adapter;
import com.sy.shiye.st.charview.chart5.ChartUtils;
import com.sy.shiye.st.ui.RefreshLayout;
import com.sy.shiye.st.util.JSONObjectAsyncTaskerForNews;
import com.sy.shiye.st.util.RequestParamUtil;
import com.sy.shiye.st.util.SharedPrefsUtil;
import com.sy.shiye.st.util.SwipeRefreshHelper;
import com.sy.shiye.st.util.UrlConstants;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

//大赢家历史记录详细
public class BigdataStockDetailHistoryActivity extends BaseActivity implements AbsListView.OnScrollListener {

	
	int pageNum=1;
	ExpandableListView expandableList;
	BigdataHistoryExpandable3Adapter expand3Adapter;
	BigdataHistoryExpandable4Adapter expand4Adapter;

	RefreshLayout freshView;
	
	/**
	 * groupData starts as an empty list but childAllData starts as null; refreshData and
	 * refreshData2 treat a null childAllData as meaning that no adapter has been built yet.
	 */
	List groupData = new ArrayList();
	List childAllData = null;

	/**
	 * Sent as the cookie parameter of each history request made by getVipHistoryList.
	 */
	String cookie ;
	
	private ImageButton backBtn;

	private int indicatorGroupHeight;

	private String condition;
	private String requestDate;
	
	private String type;
	private String urlStr ;
	
	//记录点击的那一项的位置
	int the_group_expand_position = -1;

	//记录展开和笑的数量
	int count_expand = 0;
	
	//记录分组id的位置
	Map ids = new HashMap();
	private String groupId;
	
 @Override
protected void onCreate(Bundle savedInstanceState) {
  super.onCreate(savedInstanceState);

  setContentView(R.layout.activity_history_stock_detail);

  // initComponets must run before addListener, because addListener uses the views it finds and the
  // listeners need the fields it fills from the intent.
  initComponets();
  addListener();
  
  //不带透明动画
  getVipHistoryList(false , true);
 }
 
 @Override
protected void initComponets() {
  backBtn = (ImageButton) findViewById(R.id.title_back);
  expandableList = (ExpandableListView) this.findViewById(R.id.vip_subscribe_expandable_list);
  
  //设置刷新Listener
  freshView = (RefreshLayout) findViewById(R.id.tome_container);
  
  TextView titleText = (TextView) findViewById(R.id.center_title_text);
  Intent titleIntent = getIntent();
  titleText.setText(titleIntent.getStringExtra("title"));
  
  this.condition = titleIntent.getStringExtra("condition");
  this.requestDate = titleIntent.getStringExtra("requestDate");
  this.type = titleIntent.getStringExtra("type");
  this.groupId = titleIntent.getStringExtra("groupId");
  
  // Passing null removes the default group expand indicator.
  expandableList.setGroupIndicator(null);
  SwipeRefreshHelper.showColorScheme(freshView);
  RelativeLayout topLayout = ((RelativeLayout) findViewById(R.id.layout_title_root));
  // The title bar background comes from the current skin's drawable with the "_titlebg" suffix.
  topLayout.setBackgroundResource(ChartUtils.getSkinDrawableId(this, "_titlebg"));
  
  expandableList.setDivider(null); //必须得有该语句，否则，即使是0px，也会有有1px，这样会导致Indicator被遮挡
  
  // A type of "0" selects the stock-pick history URL. Any other value, including null when the
  // extra is missing, selects the my-stock-pick URL, and getVipHistoryList then sends groupId
  // instead of condition.
  if("0".equals(this.type)){
	  this.urlStr = UrlConstants.stockPickInfoHistoryUrl;
  }else{
	  this.urlStr = UrlConstants.myStockPickInfoHistoryUrl;
  }
 }
 
 
 @Override
protected void addListener() {
  backBtn.setOnClickListener(new HistoryBackListener(this ));
  freshView.setOnRefreshListener(new HistoryRefreshListener2(this ));
  freshView.setOnLoadListener(new HistoryLoadMoreListener2(this ));
  expandableList.setOnGroupExpandListener(new GroupExpandListener(this ));
  expandableList.setOnGroupCollapseListener(new GroupCollapseListener(this ));
 }


 	///////////////////////////////////////////////////////////////////////////各Adapter的初始化实现///////////////////////////////////////////////////////////////////////////
	//===========================================初始第一步：adapter的初始化===========================================
	final void initAdapter(List gData, List cData, List item1_list, List item_list, String cookie) {
		 // Stores the incoming lists themselves rather than copies, so refreshData's clear and
		 // addAll calls act on the same objects that were passed to the adapter.
		 groupData = gData;
		 childAllData = cData;
		 expand3Adapter = new BigdataHistoryExpandable3Adapter( this, childAllData, groupData, baseHandler, item1_list, item_list, cookie , this.groupId ,this.type);
		expandableList.setAdapter(expand3Adapter);
		//根据分组 groupData 来判断是否需要显示加载更多 
		freshView.isCanLoad2(groupData==null ? 0 : groupData.size());

		// The footer is removed after the adapter is set, even when isCanLoad2 has just been given
		// a non-zero count.
		freshView.removeFooterView();
	}

	//===========================================初始第二步：刷新数据===========================================
	//刷新来的数据放入原先的Adapter里面做处理
	final void refreshData(List gData, List cData, List item1_list, List item_list, String cookie) {

		//重置datas数据
		if (childAllData != null) {
			// Clearing in place keeps the original list objects. If gData turns out to be null,
			// the lists simply stay empty and the adapter is notified of the empty data.
			groupData.clear();
			childAllData.clear();
		}

		//没有原来的数据，并且刷新来的数据不能为空，就新加一个adapter至htasprelist中
		if (childAllData == null && gData != null) {
			// A null childAllData means initAdapter has never run, so this refresh builds the
			// adapter and returns. If gData is also null, no adapter is built, and only
			// isCanLoad2(0) and setRefreshing(false) take effect.
			this.initAdapter(gData, cData, item1_list, item_list, cookie);
			
			//去除刷新的动画图标
			freshView.setRefreshing(false);

			return;
		}

		//当刷新来的数据有，并且原来的数据也有效的时候，做清空和添加
		if (childAllData != null && gData != null) {
			// cData is added without a null check, so a refresh that carries groups must also
			// carry child data.
			childAllData.addAll(cData);
			groupData.addAll(gData);
		}
		//当有一个adapter，并且有数据的时候，才做重新绑定
		if (expand3Adapter!= null && expandableList != null) {
			expand3Adapter.notifyDataSetChanged();
		}
		//根据分组 groupData 来判断是否需要显示加载
		freshView.isCanLoad2(gData==null ? 0 : gData.size());

		
		//去除刷新的动画图标
		freshView.setRefreshing(false);
	}

	//===========================================初始第二步：加载更多===========================================
	final void loadMoreStore(List gData, List cData) {
		
		// Requires that initAdapter has already run, because childAllData and expand3Adapter are
		// used whenever gData is non-null. With a null gData, this only disables further loading
		// through isCanLoad2(0) and stops the loading spinner.
		if (gData != null) {
			groupData.addAll(gData);
			childAllData.addAll(cData);
			expand3Adapter.notifyDataSetChanged();

		} 
		//根据分组 groupData 来判断是否需要显示加载
		freshView.isCanLoad2(gData==null ? 0 : gData.size());

		//去除加载更多的动画图标
		freshView.setLoading(false); 
		
	}
	
	
	//---------------------------------------------4-------------------------------------------------------------------
	//===========================================初始第一步：adapter的初始化===========================================
			final void initAdapter2(List gData, List cData, List item1_list, List item_list, String cookie) {
				 // Assigns the same groupData and childAllData fields that initAdapter uses, so
				 // whichever init ran last supplies the lists the refresh and load-more methods
				 // edit.
				 groupData = gData;
				 childAllData = cData;
				 expand4Adapter = new BigdataHistoryExpandable4Adapter( this, childAllData, groupData, baseHandler, item1_list, item_list, cookie , this.groupId, this.type);
				expandableList.setAdapter(expand4Adapter);
				//根据分组 groupData 来判断是否需要显示加载更多 
				freshView.isCanLoad2(groupData==null ? 0 : groupData.size());

				freshView.removeFooterView();
			}

			//===========================================初始第二步：刷新数据===========================================
			//刷新来的数据放入原先的Adapter里面做处理
			final void refreshData2(List gData, List cData, List item1_list, List item_list, String cookie) {

				//重置datas数据
				if (childAllData != null) {
					groupData.clear();
					childAllData.clear();
				}

				//没有原来的数据，并且刷新来的数据不能为空，就新加一个adapter至htasprelist中
				if (childAllData == null && gData != null) {
					// As in refreshData, this runs only on the first refresh, when childAllData is
					// still null.
					this.initAdapter2(gData, cData, item1_list, item_list, cookie);
					
					//去除刷新的动画图标
					freshView.setRefreshing(false);

					return;
				}

				//当刷新来的数据有，并且原来的数据也有效的时候，做清空和添加
				if (childAllData != null && gData != null) {
					childAllData.addAll(cData);
					groupData.addAll(gData);
				}
				//当有一个adapter，并且有数据的时候，才做重新绑定
				if (expand4Adapter!= null && expandableList != null) {
					expand4Adapter.notifyDataSetChanged();
				}
				//根据分组 groupData 来判断是否需要显示加载
				freshView.isCanLoad2(gData==null ? 0 : gData.size());

				
				//去除刷新的动画图标
				freshView.setRefreshing(false);
			}

			//===========================================初始第二步：加载更多===========================================
			final void loadMoreStore2(List gData, List cData) {
				
				// Requires initAdapter2 to have run first, since expand4Adapter and childAllData
				// are used here without null checks.
				if (gData != null) {
					groupData.addAll(gData);
					childAllData.addAll(cData);
					expand4Adapter.notifyDataSetChanged();

				} 
				//根据分组 groupData 来判断是否需要显示加载
				freshView.isCanLoad2(gData==null ? 0 : gData.size());

				//去除加载更多的动画图标
				freshView.setLoading(false); 
				
			}
	
	///////////////////////////////////////////////////////////////////////////各种请求方式及数据解析///////////////////////////////////////////////////////////////////////////
	public void getVipHistoryList(boolean isNeedAnim , boolean isLoadData) {
		 //实现加载中的动画效果
		JSONObjectAsyncTaskerForNews getHistoryTasker = new JSONObjectAsyncTaskerForNews(this , this.urlStr, new HistoryDataCallback(this ,isNeedAnim),
				new StockDetailHistoryParser(this ), isLoadData);
		
		// The parameter set depends on type: "0" sends condition, while any other value sends
		// groupId. userId is read from USER_ID in the USER_INFO preferences. Keys and values are
		// listed in matching order in the two arrays.
		if("0".equals(this.type)){
			getHistoryTasker.execute(RequestParamUtil.toMap(
					new String[] {
							"userId", "condition", "cookie","requestDate"
					}, new String[] {
							SharedPrefsUtil.getString2(getApplicationContext(), "USER_INFO", "USER_ID"), condition, cookie ,requestDate
					}));
		}else{
			getHistoryTasker.execute(RequestParamUtil.toMap(
					new String[] {
							"userId", "groupId" , "cookie","requestDate"
					}, new String[] {
							SharedPrefsUtil.getString2(getApplicationContext(), "USER_INFO", "USER_ID"), this.groupId , cookie ,requestDate
					}));
		}
		
		

	}
	
	@Override
	public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
  
	}

	@Override
	public void onScrollStateChanged(AbsListView view, int scrollState) {
	}
	
	/**
	 * 返回键处理方法
	 */
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// 捕捉返回键
		if (event.getAction() == KeyEvent.ACTION_DOWN && keyCode == KeyEvent.KEYCODE_BACK) {
			// Only the down event of the back key is consumed; the activity finishes with the same
			// enter/exit animation pair that the back listeners use. All other keys go to the
			// superclass.
			this.finish();
			overridePendingTransition(R.anim.index_start_enter, R.anim.index_start_exit);
			return true;
		}
		return super.onKeyDown(keyCode, event);
	}

}
