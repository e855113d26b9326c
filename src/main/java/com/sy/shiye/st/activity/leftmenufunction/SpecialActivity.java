/*
 * Shows one columnist's opinion pieces with pull-to-refresh and load-more paging. onCreate reads
 * the columnist id, content id and header texts from the launching Intent, wires the listeners and
 * calls loadData once. Each loadData call posts columnistId, pageNum, a page size of 10 and
 * contentId to the column list URL, and passes the append flag to the result handler. The static
 * showList, refreshList and appendList install, replace or extend the rows and update the refresh
 * widget's state; items is the same list handed to the adapter in showList.
 */
package com.sy.shiye.st.activity.leftmenufunction;

import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.widget.ImageButton;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.sy.shiye.st.R;
import com.sy.shiye.st.activity.BaseActivity;
import com.sy.shiye.st.adapter.MyViewAdapter;
import com.sy.shiye.st.charview.chart5.ChartUtils;
import com.sy.shiye.st.ui.CircleImageView;
import com.sy.shiye.st.ui.RefreshLayout;
import com.sy.shiye.st.util.ImageLoaderHelper;
import com.sy.shiye.st.util.JSONObjectAsyncTasker;
import com.sy.shiye.st.util.RequestParamUtil;
import com.sy.shiye.st.util.SwipeRefreshHelper;
import com.sy.shiye.st.util.UrlConstants;

import java.util.List;

/**
 * 专栏观点
 */
public class SpecialActivity extends BaseActivity{
	private ImageButton backButton;//返回按钮
	RefreshLayout refreshLayout;//刷新控件
	ListView listView;//列表
	MyViewAdapter adapter;//观点适配器
	List items = null;//数据列表
	private CircleImageView avatarView;//头像
	private TextView nameView;//姓名
	private TextView attestationView;//头衔
	/**
	 * Sent as text with every loadData call; this class itself never changes it from 1.
	 */
	int pageNum = 1;//当前页
	private String columnistId;//专栏作家id
	private String contentId;//观点id
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_column_view);
		// Views must be looked up before addListener and before the extras are written into
		// nameView and attestationView, which would otherwise still be null.
		initComponets();
		addListener();
		Intent intent = getIntent();
		columnistId = intent.getStringExtra("columnistId");//作家id
		contentId = intent.getStringExtra("contentId");//观点id
		nameView.setText(intent.getStringExtra("name"));//姓名
		attestationView.setText(intent.getStringExtra("attestation"));//头衔
		try {
			getApplicationContext();
			// The avatar URL is the API base URL followed by the headPic extra; any exception here
			// is printed and the list still loads.
			ImageLoaderHelper.displayImage(avatarView, UrlConstants.apiBaseUrl + intent.getStringExtra("headPic"));
		} catch (Exception e) {
			e.printStackTrace();
		}
		loadData(false, true);
	}

	@Override
	protected void initComponets() {
		backButton = (ImageButton) findViewById(R.id.clickBack);
		listView = (ListView) findViewById(R.id.lvMain);
		refreshLayout = (RefreshLayout)findViewById(R.id.refreshLayout);
		SwipeRefreshHelper.showColorScheme(refreshLayout);
		avatarView = (CircleImageView) findViewById (R.id.avatar);
		nameView = (TextView) findViewById (R.id.name);
		attestationView = (TextView) findViewById (R.id.attestation);
		nameView.setTextColor(ChartUtils.getSkinColorId(this, "_ipo_ps_toptc"));
		((RelativeLayout)findViewById(R.id.titlebar)).setBackgroundResource(ChartUtils.getSkinDrawableId(this, "_titlebg"));
		
		TextView titleTextView = (TextView) findViewById(R.id.title);
		String title = getResources().getString(R.string.activity_content);
		titleTextView.setText(title);
	}

	@Override
	protected void addListener() {
		 //返回按钮点击监听
		backButton.setOnClickListener(new SpecialBackListener(this));
		//设置下拉刷新监听
		refreshLayout.setOnRefreshListener(new SpecialRefreshListener(this));
		//设置上拉加载更多的监听
		refreshLayout.setOnLoadListener(new SpecialLoadMoreListener(this));
	}

	/**
	 * 显示作家观点列表
	 * @param items
	 */
	final void showList(List items){
		this.items = items;
		// The columnist name comes back from nameView, so it is whatever onCreate copied from the
		// name extra before the first result arrived.
		adapter = new MyViewAdapter(this, items, 44,baseHandler,nameView.getText().toString(),"未检索到数据");
		listView.setAdapter(adapter);
		refreshLayout.isCanLoad(items==null?0:items.size());
		refreshLayout.removeFooterView();
	}
	
	/**
	 * 下拉刷新后替换列表数据
	 * @param activity
	 * @param list
	 */
	static void refreshList(SpecialActivity activity, List list) {
		// Case trace: when items exists it is cleared and refilled in place, so the existing
		// adapter is only notified; when items is null and a list arrives, showList builds the
		// adapter and returns early; when list is null, rows stay empty and load-more gets 0.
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
	 * 上拉加载后追加列表数据
	 * @param activity
	 * @param list
	 */
	static void appendList(SpecialActivity activity, List list) {
		// A null page appends nothing but still reports 0 and ends the loading state; a non-null
		// page needs the items and adapter that showList set up.
		if (list != null) {
			activity.items.addAll(list);
			activity.adapter.notifyDataSetChanged();
		}
		activity.refreshLayout.isCanLoad(list == null ? 0 : list.size());
		activity.refreshLayout.setLoading(false);
	}
	
	/**
	 * 加载作家的观点列表
	 * @param append 是否追加
	 * @param isShow 是否展示数据加载进度条
	 */
	public final void loadData(boolean append,boolean isShow) {
		JSONObjectAsyncTasker task = new JSONObjectAsyncTasker(this
				,UrlConstants.columnListUrl,new SpecialListResultHandler(this,append)
				,new SpecialResponseParser(this),isShow);
		//columnistId,pageNum,numPerPage,contentId
		task.execute(RequestParamUtil.toMap(
				new String[] { "columnistId", "pageNum", "numPerPage","contentId"}, 
				new String[] { columnistId, pageNum+"", "10", contentId }));
	}
	
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Only the down action of the back key is consumed; it closes the screen with the zoom
		// animation, and every other key goes to the base class.
		if((event.getAction()==KeyEvent.ACTION_DOWN)&&(keyCode==KeyEvent.KEYCODE_BACK)){
			finish();
			overridePendingTransition(R.anim.zoom_enter, R.anim.zoom_exit);
			return true;
		}else{
			return super.onKeyDown(keyCode, event);
		}
	}
	
}
