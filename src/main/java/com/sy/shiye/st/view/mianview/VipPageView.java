/*
 * Fragment showing the VIP strategy list below a header that holds a rolling banner, its dot row
 * and a member-count line. initData starts the first load and each swipe-to-refresh starts
 * another; every load posts the user id from shared preferences to vipStrategyUrl, and
 * VipDataCallback fills the header and list fields declared here. The callback uses the view
 * fields, so initView must have run before any response arrives.
 */
package com.sy.shiye.st.view.mianview;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import com.sy.shiye.st.R;

import com.sy.shiye.st.activity.BaseFragment;
import com.sy.shiye.st.adapter.MyListViewAdapter;
import com.sy.shiye.st.ui.RollViewPager;
import com.sy.shiye.st.util.AppConfig;
import com.sy.shiye.st.util.JSONObjectAsyncTasker;
import com.sy.shiye.st.util.RequestParamUtil;
import com.sy.shiye.st.util.SharedPrefsUtil;
import com.sy.shiye.st.util.SwipeRefreshHelper;
import com.sy.shiye.st.util.UrlConstants;

import java.util.List;

@SuppressLint("HandlerLeak")
public class VipPageView extends BaseFragment {
	SwipeRefreshLayout refreshLayout;
	ListView listView;
	MyListViewAdapter listAdapter;
	/**
	 * Same list object the adapter was built from; null until the first list is shown, which the
	 * callback uses to tell a first display from a refresh.
	 */
	List items;
	
    LayoutInflater inflater;
    RollViewPager banner;
    List dotViews;
	RelativeLayout bannerContainer;
	LinearLayout dotContainer;
    FrameLayout bannerFrame;
    TextView countText;
    private ImageView headerIcon;

	private boolean hasLoaded = false;
    /**
     * Set by the callback once the banner has been handled; never reset here.
     */
    boolean bannerLoaded = false;
	/**
	 * Member count string from the last "444" response.
	 */
	String total;
	
	@Override
	protected View initView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		// Kept for the callback, which inflates banner pages with it.
		this.inflater = inflater;
		View view = inflater.inflate(R.layout.freshlistview_layout2, null);
        refreshLayout = (SwipeRefreshLayout) view.findViewById(2131165255);
        listView = (ListView) view.findViewById(2131165256);
		listView.setDivider(mContext.getResources().getDrawable(R.drawable.chart_list_linebg));
        // Divider height is 20 times AppConfig.getThirdScreenWidth(), truncated to an int.
        listView.setDividerHeight((int) (20 * AppConfig.getThirdScreenWidth()));
        SwipeRefreshHelper.showColorScheme(refreshLayout);

		View topView = this.inflater.inflate(R.layout.vippage_headview, null);
		bannerContainer = (RelativeLayout) topView.findViewById(2131165362);
		dotContainer = (LinearLayout) topView.findViewById(2131165361);
        bannerFrame = (FrameLayout) topView.findViewById(2131165363);
        headerIcon = (ImageView) topView.findViewById(2131165360);
        countText = (TextView) topView.findViewById(2131165446);
        headerIcon.setVisibility(View.GONE);
        // Added as a non-selectable header, so it takes list position 0 and data rows start at
        // position 1.
        listView.addHeaderView(topView, null, false);

        refreshLayout.setOnRefreshListener(new VipRefreshListener(this));

		return view;
	}
	
	@Override
	protected void initData() {
		loadData(false, true);
	}
	
	/**
	 * Replaces items and installs a new adapter on each call.
	 */
	final void showList(List items) {
		this.items = items;
		listAdapter = new MyListViewAdapter(mContext, items, 22, mContext.baseHandler, "", "", 6);
		listView.setAdapter(listAdapter);
	}

	/**
	 * refresh picks the callback's path: true refills the shown list and stops the spinner, false
	 * shows a fresh list; showProgress goes to the async task as is.
	 */
	public final void loadData(boolean refresh, boolean showProgress) {
		new JSONObjectAsyncTasker(mContext, UrlConstants.vipStrategyUrl, new VipDataCallback(this, refresh),
				new VipDataParser(this), showProgress).execute(RequestParamUtil.toMap(
				new String[] {"userId"}, 
				new String[] {SharedPrefsUtil.getString2(mContext.getApplicationContext(), "USER_INFO", "USER_ID")
			}));
	}
}
