/*
 * Shows an A-share index news list in a swipe-refresh ListView with a clickable filter header.
 * Each header click stores a value in showType or helpInfo and calls loadData. loadData posts both
 * values to the news guide URL through JSONObjectAsyncTaskerForNews, with a MessageLoadCallback
 * that carries the reload flag. onRefreshResult and onLoadMoreResult apply fetched lists: the
 * first non-null list goes through bindList, and later ones replace or extend messageList in
 * place. The loaded flag changes only through markLoaded.
 */
package com.sy.shiye.st.view.leftactionview;

import android.annotation.SuppressLint;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.sy.shiye.st.R;
import com.sy.shiye.st.activity.BaseFragment;
import com.sy.shiye.st.adapter.MyListViewAdapter;
import com.sy.shiye.st.ui.ActionCallback;
import com.sy.shiye.st.ui.RefreshLayout;
import com.sy.shiye.st.util.UrlConstants;
import com.sy.shiye.st.util.JSONObjectAsyncTaskerForNews;
import com.sy.shiye.st.util.SwipeRefreshHelper;
import com.sy.shiye.st.util.RequestParamUtil;
import com.sy.shiye.st.charview.chart5.ChartUtils;

import java.util.HashMap;
import java.util.List;

/**
 * A股指数消息
 */
@SuppressLint("HandlerLeak")
public class AshareIndexMessageView extends BaseFragment{
	MyListViewAdapter adapter;
	RefreshLayout refreshLayout;
	ListView listView;
	private RelativeLayout noDataLayout;
	private LayoutInflater inflater;
	/**
	 * Stays false until markLoaded is called; the parent pager checks it through isLoaded to
	 * decide whether this page still needs its first load.
	 */
	private boolean loaded = false;
	 /**
	  * Null until bindList runs; afterwards it is the same list object handed to the adapter, and
	  * later results clear it or append to it before the adapter is notified.
	  */
	 List messageList = null;
	 /**
	  * Both are request filters sent by loadData; a header click overwrites only one of them and
	  * leaves the other as it was.
	  */
	 String helpInfo = "";
	 String showType = "1";
	 public static AshareIndexMessageView newInstance() {
		 AshareIndexMessageView view = new AshareIndexMessageView();
		 return view;
	 }
	@Override
	protected View initView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		this.inflater = inflater;
		 View view = inflater.inflate(R.layout.ashare_index_message, null);
		refreshLayout = (RefreshLayout) view.findViewById(R.id.hold_bond_list);
		listView = (ListView) view.findViewById(R.id.lv);
		listView.setDivider(mContext.getResources().getDrawable(R.drawable.list_divider));
		refreshLayout.setRefreshing(true);
		refreshLayout.setRefreshing(false);
		noDataLayout = (RelativeLayout) view.findViewById(R.id.nodata);
		noDataLayout.setVisibility(View.GONE);
		
		SwipeRefreshHelper.showColorScheme(refreshLayout);
		
		View listHeader = inflater.inflate(R.layout.ag1_listheader, null);
		TextView text1 = (TextView) listHeader.findViewById(R.id.text1);
		TextView text2 = (TextView) listHeader.findViewById(R.id.text2);
		TextView text3 = (TextView) listHeader.findViewById(R.id.text3);
		TextView text4 = (TextView) listHeader.findViewById(R.id.text4);
		TextView text5 = (TextView) listHeader.findViewById(R.id.text5);
		TextView text6 = (TextView) listHeader.findViewById(R.id.text6);
		 text6.setText("今日头条");
		Drawable dra3=mContext.getResources().getDrawable(ChartUtils.getSkinDrawableId(mContext, "_middle_icon29"));
		dra3.setBounds(0, 0,dra3.getMinimumWidth(),dra3.getMinimumHeight());
		text6.setCompoundDrawables( dra3, null,null,null);
		text6.setTextColor(ChartUtils.getSkinColorId(mContext, "_ipo_ps_toptc"));
		// Text3, text4 and text5 set showType, while text1 and text2 set helpInfo, so the filters
		// combine: after clicking text1 and then text3, the request carries showType "3" and
		// helpInfo "fy". Every click reloads with the progress dialog shown.
		text3.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				showType = "3";
				loadData(true, true);
			}
		});
		
		text4.setOnClickListener(new View.OnClickListener() {
			@Override	
			public void onClick(View v) {
				showType = "2";
				loadData(true, true);
			}
		});
		text1.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				helpInfo = "fy";
				loadData(true, true);
			}
		});
		
		text2.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				helpInfo = "ggk";
				loadData(true, true);
			}
		});
		
		
		text5.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				showType = "4";
				loadData(true, true);
			}
		});
		
		// The header is added here, before bindList sets any adapter, because older ListView
		// versions reject headers added after an adapter; passing false makes the header row not
		// selectable.
		listView.addHeaderView(listHeader, null, false);
		return view;
	}

	@Override
	protected void initData() {
		// A pull-down refresh reloads with the current filters, with reload false and no dialog.
		refreshLayout.setOnRefreshListener(new RefreshLayout.OnRefreshListener() {
			@Override
			public void onRefresh() {
				loadData(false, false);
			}
			
		});
		
		refreshLayout.setOnLoadListener(new ActionCallback() {
			@Override
			public void onComplete() {
				
			}
		});
	}
	
	/**
	 * Builds a new adapter around the list and keeps the same list object in messageList, so later
	 * results can be applied in place; a null list passes size 0 to isCanLoad.
	 */
	final void bindList(List list) {
		messageList= list;
		adapter = new MyListViewAdapter(mContext,
				list, 30, mContext.baseHandler,
				"", "",
				5);
		listView.setAdapter(adapter);
		refreshLayout.isCanLoad(list == null ? 0 : list.size());
		refreshLayout.removeFooterView();
	}
	
	// 下拉刷新后替换列表数据
	static void onRefreshResult(AshareIndexMessageView view, List list) {
		// There are three cases: an existing list is emptied and then refilled; with no existing
		// list, a non-null result is bound fresh and the method returns early; a null result
		// leaves an existing list empty and reports size 0 to isCanLoad.
		if (view.messageList != null) {
			view.messageList.clear();
		}
		if (view.messageList != null && list != null) {
			view.messageList.addAll(list);
		} else if (view.messageList == null && list != null) {
			view.bindList(list);
			view.refreshLayout.setRefreshing(false);
			return;
		}
		if (view.adapter != null && view.listView != null) {
			view.adapter.notifyDataSetChangedAndClearCachedViews();
		}
		view.refreshLayout.isCanLoad(list == null ? 0 : list.size());
		view.refreshLayout.setRefreshing(false);
	}
	
	// 上拉加载后追加列表数据
	static void onLoadMoreResult(AshareIndexMessageView view, List list) {
		// This expects bindList to have run first, since messageList and adapter are used without
		// null checks; a null result only passes 0 to isCanLoad and clears the loading state.
		if (list != null) {
			view.messageList.addAll(list);
			view.adapter.notifyDataSetChanged();
		}
		view.refreshLayout.isCanLoad(list == null ? 0 : list.size());
		view.refreshLayout.setLoading(false);
	}
	
	/**
	 * Builds a one-element parameter array from the current showType and helpInfo; reload goes
	 * only to MessageLoadCallback, and showDialog goes to the task.
	 */
	public final void loadData(final boolean reload, boolean showDialog){
  		new JSONObjectAsyncTaskerForNews(
  				mContext,
  				UrlConstants.newsGuideUrl,
  				new MessageLoadCallback(this, reload),
  				showDialog
  		).execute(new HashMap[] {
  				RequestParamUtil.toMap(
  						new String[] {"showType", "helpInfo"},
  						new String[] {showType, helpInfo})
  		});
	}
	public final boolean isLoaded() {
		return loaded;
	}
	public final void markLoaded() {
		this.loaded = true;
	}
}
