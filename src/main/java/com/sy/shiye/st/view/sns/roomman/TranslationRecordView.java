/*
 * Fragment that lists records fetched from imitateStockTradeLogInfoUrl for one user. initView
 * builds the list with two non-selectable headers. initData reads userId from the arguments and
 * wires the refresh and load-more listeners. requestData starts an async request whose parser and
 * TranslationDataCallback feed records back through showData or by appending. pageIndex and
 * keyword are shared with those listeners, which reset or advance them before calling requestData.
 */
package com.sy.shiye.st.view.sns.roomman;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ListView;

import com.sy.shiye.st.R;
import com.sy.shiye.st.activity.BaseFragment;
import com.sy.shiye.st.adapter.MyViewAdapter;
import com.sy.shiye.st.ui.RefreshLayout;
import com.sy.shiye.st.util.AppConfig;
import com.sy.shiye.st.util.JSONObjectAsyncTasker;
import com.sy.shiye.st.util.RequestParamUtil;
import com.sy.shiye.st.util.SwipeRefreshHelper;
import com.sy.shiye.st.util.UrlConstants;

import java.util.HashMap;
import java.util.List;

public class TranslationRecordView extends BaseFragment {
	MyViewAdapter adapter;
	ListView listView;
	private String userId;
	RefreshLayout refreshLayout;
	/**
	 * pageIndex starts at 1; values above 1 tell the callback that a response is a later page to
	 * append.
	 */
	public int pageIndex = 1;
	List records = null;
	public boolean loaded = false;
	public String keyword = "";

	public static TranslationRecordView newInstance() {
		TranslationRecordView newFragment = new TranslationRecordView();
		return newFragment;
	}

	@Override
	protected View initView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.sns_content_list, null);
		refreshLayout = (RefreshLayout) view.findViewById(R.id.refreshLayout);
		listView = (ListView) view.findViewById(R.id.listview);
		View vHeader = inflater.inflate(R.layout.roomman_my_scheme_space_top,
				null);
		// Top and bottom padding are each 35 times AppConfig.getThirdScreenWidth, so they scale
		// with the screen.
		vHeader.setPadding(0,
				(int) (35.0f * AppConfig.getThirdScreenWidth()), 0,
				(int) (35.0f * AppConfig.getThirdScreenWidth()));
		vHeader.setBackgroundColor(mContext.getResources().getColor(
				R.color.color_FFFFFFFF));
		// Both headers are added as not selectable, so taps on them are not treated as list item
		// clicks.
		listView.addHeaderView(vHeader, null, false);

		ImageView imageView = new ImageView(mContext);
		imageView.setImageResource(R.drawable.roomman_translation_diagram);
		imageView.setScaleType(ImageView.ScaleType.FIT_XY);
		listView.addHeaderView(imageView, null, false);
		SwipeRefreshHelper.showColorScheme(refreshLayout);

		return view;
	}

	@Override
	protected void initData() {
		// initData requires the fragment's arguments to be set; a null Bundle would throw here.
		Bundle args = this.getArguments();
		this.userId = args.getString("userId");
		refreshLayout.setOnRefreshListener(new TranslationRefreshListener(this));

		refreshLayout.setOnLoadListener(new TranslationLoadListener(this));
	}

	public final void requestData(boolean refresh, boolean loadMore) {
		// The refresh flag goes to the callback and loadMore to the async task; userId and keyword
		// are sent as bloggerId and cookie.
		new JSONObjectAsyncTasker(mContext, UrlConstants.imitateStockTradeLogInfoUrl, new TranslationDataCallback(this, refresh),
				new TranslationRecordParser(this), loadMore).execute(new HashMap[]{RequestParamUtil.toMap(
				new String[]{"bloggerId", "cookie"}, new String[]{this.userId, this.keyword})});
	}

	final void showData(List records) {
		this.records = records;
		// Each call replaces the adapter, so the list is rebuilt from the given records.
		this.adapter = new MyViewAdapter(mContext, records, 8, mContext.baseHandler,
				"", "", 7);
		listView.setAdapter(adapter);

		// isCanLoad2 gets the row count, 0 for a null list, before the footer is removed.
		refreshLayout.isCanLoad2(records == null ? 0 : records.size());
		refreshLayout.removeFooterView();
	}
}
