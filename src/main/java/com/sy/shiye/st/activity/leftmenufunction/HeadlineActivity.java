/*
 * Shows the headline list with pull-to-refresh and load-more. loadHeadlines posts showType and
 * helpInfo through JSONObjectAsyncTaskerForNews, using HeadlineDataParser for the response and
 * HeadlineDataCallback, which carries the isLoadMore flag. The static helpers let those callback
 * and listener classes update the list: showList builds a new adapter, refreshList replaces the
 * contents and appendList adds to them. After each update refreshLayout.isCanLoad receives the
 * number of items that arrived.
 */
package com.sy.shiye.st.activity.leftmenufunction;

import android.os.Bundle;
import android.view.KeyEvent;
import android.widget.ImageButton;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.sy.shiye.st.R;
import com.sy.shiye.st.activity.BaseActivity;
import com.sy.shiye.st.adapter.MyListViewAdapter;
import com.sy.shiye.st.charview.chart5.ChartUtils;
import com.sy.shiye.st.ui.RefreshLayout;
import com.sy.shiye.st.util.JSONObjectAsyncTaskerForNews;
import com.sy.shiye.st.util.RequestParamUtil;
import com.sy.shiye.st.util.SwipeRefreshHelper;
import com.sy.shiye.st.util.UrlConstants;

import java.util.List;

public class HeadlineActivity extends BaseActivity {
	ListView listView;// 头条列表
	private ImageButton backButton;// 返回按钮
	
	/**
	 * Stays null until showList runs; refreshList and appendList then change this same list and
	 * notify the adapter.
	 */
	List items = null;
	MyListViewAdapter adapter;
	RefreshLayout refreshLayout;// 滑动列表布局
	
	
	/**
	 * Both values are sent unchanged with every request; nothing here modifies them.
	 */
	String showType = "1";
	String helpInfo = "";
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.copy_of_main);
        initComponets();
        addListener();
        // The first load is not a load-more and shows the waiting dialog.
        loadHeadlines(false, true);
    }
	@Override
	protected void initComponets(){
		this.backButton = (ImageButton)findViewById(R.id.back_button);
		this.listView = (ListView)findViewById(R.id.list_view);
		
		this.refreshLayout = (RefreshLayout)findViewById(R.id.refreshble_view);
		SwipeRefreshHelper.showColorScheme(this.refreshLayout);
		
		TextView titleText = (TextView)findViewById(R.id.title_text);
		titleText.setText(getResources().getString(R.string.head_lines));
		RelativeLayout view = (RelativeLayout) findViewById(R.id.head_line_detail_layout);
		view.setBackgroundResource(ChartUtils.getSkinDrawableId(this, "_titlebg"));
	}
	@Override
	protected void addListener(){
		this.backButton.setOnClickListener(new HeadlineBackListener(this));
		
		this.refreshLayout.setOnRefreshListener(new HeadlineRefreshListener(this));
		this.refreshLayout.setOnLoadListener(new LoadMoreListener(this));
		
	}
	/**
	 * 刷新ListView
	 */
	final void showList(List result) {
		items = result;
		adapter = new MyListViewAdapter(this, items, 70, baseHandler, "", "未检索到数据");
		listView.setAdapter(adapter);
		// A null result counts as zero items.
		this.refreshLayout.isCanLoad(result == null ? 0:result.size());//判断是否可以加载
		this.refreshLayout.removeFooterView();// 不显示底部的提示内容
	}
	
	/**
	 * 下拉刷新后更新列表数据
	 */
	static void refreshList(HeadlineActivity activity, List list) {
		// With no list yet and data arriving, the adapter is created through showList. With
		// neither, the code falls through to isCanLoad(0).
		if (activity.items != null) {
			activity.items.clear();
		}
		if (activity.items != null && list != null) {
			activity.items.addAll(list);
		} else if (activity.items == null && list != null) {
			activity.showList(list);
			activity.refreshLayout.setRefreshing(false);
			return;
		}
		if (activity.adapter != null && activity.listView != null) {
			activity.adapter.notifyDataSetChangedAndClearCachedViews();
		}
		activity.refreshLayout.isCanLoad(list == null ? 0 : list.size());
		activity.refreshLayout.setRefreshing(false);
	}
	
	/**
	 * 加载更多后追加列表数据
	 */
	static void appendList(HeadlineActivity activity, List list) {
		// A non-null list needs items and adapter to exist, so showList must have run first.
		if (list != null) {
			activity.items.addAll(list);
			activity.adapter.notifyDataSetChanged();
		}
		activity.refreshLayout.isCanLoad(list == null ? 0 : list.size());
		activity.refreshLayout.setLoading(false);
	}
	
	/**
	 * Reloads triggered through here never show the waiting dialog.
	 */
	static void reload(HeadlineActivity activity, boolean isLoadMore) {
		activity.loadHeadlines(isLoadMore, false);
	}
	
	/**
	 * 请求头条信息，加载数据显示
	 * @param isLoadMore 是否为加载更多
	 * @param isShowDialog 是否显示等待框
	 */
	final void loadHeadlines(boolean isLoadMore, boolean isShowDialog){
		
		JSONObjectAsyncTaskerForNews tasker =new JSONObjectAsyncTaskerForNews(
				this,
			    UrlConstants.headLineListUrl,
				new HeadlineDataCallback(this, isLoadMore),
				new HeadlineDataParser(this),
				isShowDialog
				);
		tasker.execute(
				RequestParamUtil.toMap(
						new String[]{"showType", "helpInfo"},
						new String[]{showType, helpInfo}
						));
	}
	
	/**
	 * 按键事件的响应。
	 */
	@SuppressWarnings("deprecation")
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Unlike the detail screen, nothing is saved before finishing.
		if (event.getAction() == KeyEvent.ACTION_DOWN && keyCode == KeyEvent.KEYCODE_BACK) {
			//这里重写返回键，监听返回键按下的情况
			finish();
			overridePendingTransition(R.anim.slide_down, R.anim.slide_stay);// 离开动画
			return true;
		} else {
			return super.onKeyDown(keyCode, event);
		}
    }
	
}
