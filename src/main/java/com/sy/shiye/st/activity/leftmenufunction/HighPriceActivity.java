/*
 * Shows a list ranked by stock price. Data is loaded from highPriceInfoUrl with a single null
 * parameter map, and can be reloaded by pull-down, by the retry button, or through
 * HighPriceHandler, which also drives a MarketTimer. sortMode selects the ascending comparator
 * when it is 1 and the descending one otherwise. sortList sorts a result that way and copies it
 * into the adapter's existing row maps. The timer is stopped in onPause and restarted in onResume.
 */
package com.sy.shiye.st.activity.leftmenufunction;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.widget.SwipeRefreshLayout;
import android.widget.ImageButton;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.sy.shiye.st.R;
import com.sy.shiye.st.activity.BaseActivity;
import com.sy.shiye.st.adapter.MyViewAdapter;
import com.sy.shiye.st.charview.chart5.ChartUtils;
import com.sy.shiye.st.util.HttpUtil;
import com.sy.shiye.st.util.JSONObjectAsyncTasker;
import com.sy.shiye.st.util.MarketTimer;
import com.sy.shiye.st.util.SwipeRefreshHelper;
import com.sy.shiye.st.util.UrlConstants;

import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;

public class HighPriceActivity extends BaseActivity{

	private ImageButton backButton; 
	SwipeRefreshLayout refreshLayout;
	ListView listView;
	MyViewAdapter adapter;
	List items = null;	
	private TextView titleText;// 标题
	private RelativeLayout titleBar;
	TextView sortText;// 显示排序类型的文字
	/**
	 * 1 means ascending by price; 0 and any other value mean descending.
	 */
	int sortMode = 0;// 当前的排序方式
	RelativeLayout bottomLayout;// 数据为0时的显示
	ImageButton bottomButton;// 数据为0时的刷新按钮
	MarketTimer refreshTimer;
	/**
	 * Both comparators are built once at construction and reused by every sortList call.
	 */
	Comparator priceDescComparator = new CurrPriceDescComparator(this);
	Comparator priceAscComparator = new CurrPriceAscComparator(this);

	private Handler handler = new HighPriceHandler(this);
	
	@Override  
	protected void onCreate(Bundle savedInstanceState) 
	{  
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_highprice);
		initComponets();		
		// addListener
		addListener();
		// The timer is given this activity's handler.
		refreshTimer = new MarketTimer(this.handler);
		// A message with what 10 goes to the handler after a delay of HttpUtil.getRequestCount()
		// milliseconds.
		Message message = Message.obtain();
		message.what = 10;
		handler.sendMessageDelayed(message, HttpUtil.getRequestCount());
		// 加载数据
		loadStocks(false, true, false);
	}

	@Override
	protected void initComponets(){
		this.backButton = (ImageButton)findViewById(R.id.back_button);
		this.listView = (ListView)findViewById(R.id.list_view);
		this.refreshLayout = (SwipeRefreshLayout)findViewById(R.id.refreshble_view);
		SwipeRefreshHelper.showColorScheme(this.refreshLayout);//下拉刷新是按照主题色来选择
		this.titleText = (TextView)findViewById(R.id.title_text);
		this.sortText = (TextView)findViewById(R.id.sort_text);//排序
		this.bottomLayout = (RelativeLayout)findViewById(R.id.list_bottom_layout);//无数据时显示的界面
		this.bottomButton = (ImageButton)findViewById(R.id.list_bottom_button);//刷新按钮
		this.titleBar = (RelativeLayout)findViewById(R.id.sub_title_bar);
		
		this.titleText.setText("高股价榜");
		RelativeLayout view = (RelativeLayout) findViewById(R.id.head_line_detail_layout);
		view.setBackgroundResource(ChartUtils.getSkinDrawableId(this, "_titlebg"));
		// setCompoundDrawables draws nothing unless the drawable has bounds, so they are set from
		// its minimum size first.
		Drawable drawable = getResources().getDrawable(R.drawable.arrow_down);
		drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
		this.sortText.setCompoundDrawables(null, null, drawable, null);
		this.titleBar.setBackgroundResource(ChartUtils.getSkinDrawableId(this, "_myatteniontab_topbg"));
	}

	@Override
	protected void addListener(){
		this.backButton.setOnClickListener(new HighPriceBackListener(this));
		this.refreshLayout.setOnRefreshListener(new HighPriceRefreshListener(this));
		this.bottomButton.setOnClickListener(new HighPriceRetryListener(this));
		this.sortText.setOnClickListener(new HighPriceSortClickListener(this));
	}
	
	/**
	 * 显示高股价列表
	 */
	final void showList(List result) {
		items = result;
        adapter = new MyViewAdapter(this, items, 8, baseHandler, "", "", 3);
        this.listView.setAdapter(adapter);
    }
	
	/**
	 * 刷新后更新列表数据
	 */
	static void refreshList(HighPriceActivity activity, List list) {
		// Works like the headline list refresh, but does not report an item count to the refresh
		// layout.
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
		activity.refreshLayout.setRefreshing(false);
	}

	/**
	 * 加载高股价榜数据
	 * @param isRefresh 是否是刷新
	 * @param isShowLoadingBar 是否显示LoadingBar
	 * @param loadFromLocal 是否从本地读取
	 */
	final public void loadStocks(boolean isRefresh, boolean isShowLoadingBar, boolean loadFromLocal){
		JSONObjectAsyncTasker task = new JSONObjectAsyncTasker(
				this, UrlConstants.highPriceInfoUrl, new HighPriceDataCallback(this, isRefresh, loadFromLocal), new HighPriceDataParser(
						this), isShowLoadingBar);
		// The request carries exactly one parameter map, and that map is null.
		task.execute(new HashMap[]{null});
	}// loadStocks
	
	/**
	 * 按当前排序方式排列数据并更新列表
	 */
	static void sortList(HighPriceActivity activity, List result) {
		// Does nothing if the result is null or empty, or if no adapter exists yet.
		if (result != null && result.size() != 0 && activity.adapter != null) {
			Drawable drawable;
			if (activity.sortMode == 1) {
				drawable = activity.getResources().getDrawable(R.drawable.arrow_up);
				Collections.sort(result, activity.priceAscComparator);
			} else {
				drawable = activity.getResources().getDrawable(R.drawable.arrow_down);
				Collections.sort(result, activity.priceDescComparator);
			}
			drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
			activity.sortText.setCompoundDrawables(null, null, drawable, null);
			// Sorted entry i is written into adapter item i + 1, so item 0 is never overwritten.
			// With getCount() of 5, at most five entries are copied, into positions 1 through 5.
			int index = 0;
			for (HashMap map : (List<HashMap>) result) {
				if (index < activity.adapter.getCount()) {
					HashMap mapItem = activity.adapter.getMapItem(index + 1);
					// Eleven fields are copied into the existing maps rather than replacing them.
					// Each value must be a String or null, or the cast throws ClassCastException.
					mapItem.put("code", (String) map.get("code"));
					mapItem.put("logoId", (String) map.get("logoId"));
					mapItem.put("logoName", (String) map.get("logoName"));
					mapItem.put("currPrice", (String) map.get("currPrice"));
					mapItem.put("stockType", (String) map.get("stockType"));
					mapItem.put("orgid", (String) map.get("orgid"));
					mapItem.put("rise", (String) map.get("rise"));
					mapItem.put("name", (String) map.get("name"));
					mapItem.put("logoFlag", (String) map.get("logoFlag"));
					mapItem.put("changeRate", (String) map.get("changeRate"));
					mapItem.put("reportTime", (String) map.get("reportTime"));
					index++;
				}
			}
			activity.adapter.notifyDataSetChangedAndClearCachedViews();
		}
	}

	/**
	 * 停止定时器
	 */
	@Override
	protected void onPause() {
		super.onPause();
		// Stopped so it does not keep running while the screen is paused.
		if (refreshTimer != null){
			refreshTimer.stop();
		}
	}

	/**
	 * 启动定时器
	 */
	@Override
	protected void onResume(){
		super.onResume();
		// onCreate has already created the timer before onResume runs, so it is re-enabled and
		// restarted here after every pause.
		if (refreshTimer != null){
			refreshTimer.enable();
		}
		if (refreshTimer != null){
			refreshTimer.startSessionTimer(HttpUtil.getRequestCount());
		}
	}
}
