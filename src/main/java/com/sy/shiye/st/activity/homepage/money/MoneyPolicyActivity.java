/*
 * Shows a paged list of fund strategies with pull-to-refresh, load-more and item clicks. Data
 * comes from the fund policy endpoint through JSONObjectAsyncTaskerForNews, which sends the user
 * id and a cookie. showList builds the adapter from the first page. refreshList replaces the rows
 * and loadMoreList appends to them, so showList must run before any load-more. The adapter posts
 * to this class's own PolicyHandler rather than the shared baseHandler.
 */
package com.sy.shiye.st.activity.homepage.money;

import android.os.Bundle;
import android.os.Handler;
import android.view.KeyEvent;
import android.widget.ImageButton;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.sy.shiye.st.R;
import com.sy.shiye.st.activity.BaseActivity;
import com.sy.shiye.st.adapter.MyViewAdapter;
import com.sy.shiye.st.charview.chart5.ChartUtils;
import com.sy.shiye.st.ui.RefreshLayout;
import com.sy.shiye.st.util.AppConfig;
import com.sy.shiye.st.util.CommonUtils;
import com.sy.shiye.st.util.JSONObjectAsyncTaskerForNews;
import com.sy.shiye.st.util.RequestParamUtil;
import com.sy.shiye.st.util.SharedPrefsUtil;
import com.sy.shiye.st.util.SwipeRefreshHelper;
import com.sy.shiye.st.util.UrlConstants;

import java.util.List;

public class MoneyPolicyActivity extends BaseActivity {
	private ImageButton backButton;
	RefreshLayout refreshLayout;
	ListView listView;
	List dataList = null;
	
	MyViewAdapter adapter;
	int pageIndex = 1;
	
	/**
	 * Sent with every request, as an empty string when null or empty.
	 */
	String cookie;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_my_list_layout);
		
		initComponets();
		addListener();
		loadData(false, true);
		
	}

	@Override
	protected void initComponets() {
		backButton = (ImageButton) findViewById(R.id.back_btn);
		listView = (ListView) findViewById(R.id.my_list);
		refreshLayout = (RefreshLayout) findViewById(R.id.refresh_layout);
		TextView titleView = (TextView) findViewById(R.id.title_text);
		titleView.setText("基金策略");
		
		SwipeRefreshHelper.showColorScheme(refreshLayout);
		RelativeLayout topLayout = (RelativeLayout) findViewById(R.id.top_layout);
		topLayout.setBackgroundResource(ChartUtils.getSkinDrawableId(this, "_titlebg"));
		
		// The divider is drawn from a color resource. Its height is 20 times the value from
		// AppConfig.getThirdScreenWidth(), cut to an int: a factor of 1.5 gives 30 pixels.
		listView.setDivider(getResources().getDrawable(R.color.fristlayoutline));
		listView.setDividerHeight((int) (20.0F * AppConfig.getThirdScreenWidth()));
	}

	
	
	@Override
	protected void addListener() {
		backButton.setOnClickListener(new PolicyCloseListener(this));
		refreshLayout.setOnRefreshListener(new PolicyRefreshListener(this));
		refreshLayout.setOnLoadListener(new PolicyLoadMoreListener(this));

		// Item clicks go to PolicyItemClickListener, which is given the activity.
		listView.setOnItemClickListener(new PolicyItemClickListener(this));
	}
	

	public final void loadData(boolean isLoadMore, boolean isShowProgress){
		// isLoadMore goes to PolicyDataCallback and isShowProgress to the tasker. The user id is
		// read from USER_INFO on each call.
		new JSONObjectAsyncTaskerForNews(this,
				UrlConstants.fundPolicyListUrl,
				new PolicyDataCallback(this, isLoadMore),
				new PolicyDataParser(this), isShowProgress)
				.execute(RequestParamUtil
						.toMap(new String[] { "userId", "cookie"}, new String[] {
								SharedPrefsUtil.getString2(getApplicationContext(), "USER_INFO", "USER_ID"),
								(CommonUtils.isEmpty(cookie) ? "" : cookie)}));
	}

	final void showList(List moneyList) {
		dataList = moneyList;
		// Uses the handler field. Field initializers run during construction, before onCreate, so
		// it is already set here.
		adapter = new MyViewAdapter(this, moneyList, 29,
				handler, "1", "", 4);

		listView.setAdapter(adapter);
		
		// The first page's size, with null counted as 0, decides whether load-more is offered, and
		// the loading footer is removed.
		refreshLayout.isCanLoad(moneyList == null ? 0 : moneyList.size());
		refreshLayout.removeFooterView();
		
	}

	// Replaces the list contents after a pull-to-refresh
	static void refreshList(MoneyPolicyActivity activity, List list) {
		// The list is cleared in place. With no list yet, showList builds the adapter and the
		// spinner stops before returning. A null result leaves the list empty and sets load-more
		// with a size of 0.
		if (activity.dataList != null) {
			activity.dataList.clear();
		}
		if (activity.dataList != null && list != null) {
			activity.dataList.addAll(list);
		} else if (activity.dataList == null && list != null) {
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

	// Appends the next page of items
	static void loadMoreList(MoneyPolicyActivity activity, List list) {
		if (list != null) {
			// Requires an earlier showList, since dataList and adapter are not null-checked. A
			// null page still ends the loading state.
			activity.dataList.addAll(list);
			activity.adapter.notifyDataSetChanged();
		}
		activity.refreshLayout.isCanLoad(list == null ? 0 : list.size());
		activity.refreshLayout.setLoading(false);
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		boolean ret = false;
		// Only the down action of the back key closes the screen with the reverse slide animation.
		if (event.getAction() == KeyEvent.ACTION_DOWN
				&& keyCode == KeyEvent.KEYCODE_BACK) {
			finish();
			overridePendingTransition(R.anim.left_in, R.anim.right_out);
			ret = true;
		} else {
			ret = super.onKeyDown(keyCode, event);
		}

		return ret;
	}
	
	/**
	 * Declared last but created during construction, so it exists before onCreate calls showList
	 * through loadData.
	 */
	private Handler handler = new PolicyHandler(this);
	
}
