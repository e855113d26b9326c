/*
 * Fragment showing a paged list for one room, keyed by the roomManId and roomJID arguments.
 * initView inflates the layout and finds the widgets, and initData then wires refresh, load-more
 * and click listeners onto them. Three request methods post the same paging parameters to
 * different URLs, each with its own callback and parser. showList, refreshList and appendList
 * build, replace or extend the shared dataList behind the adapter.
 */
package com.sy.shiye.st.view.sns;

import android.os.Bundle;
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
import com.sy.shiye.st.ui.RefreshLayout;
import com.sy.shiye.st.util.AppConfig;
import com.sy.shiye.st.util.JSONObjectAsyncTasker;
import com.sy.shiye.st.util.RequestParamUtil;
import com.sy.shiye.st.util.SharedPrefsUtil;
import com.sy.shiye.st.util.SwipeRefreshHelper;
import com.sy.shiye.st.util.UrlConstants;

import java.util.HashMap;
import java.util.List;

public class SNSAnswerView extends BaseFragment {
	RefreshLayout refreshLayout;
	ListView listView;
	MyListViewAdapter adapter;
	RelativeLayout bottomLayout;
	private ImageButton actionButton;
	String roomManId;
	TextView joinView;
	String title;
	/**
	 * Starts false; only markLoaded sets it and nothing here clears it.
	 */
	private boolean loaded = false;
	List dataList = null;
	/**
	 * Page sent by all three load methods; resetPageNum sets it back to 1, and no method here
	 * increments it.
	 */
	int pageNum = 1;
	int position = 0;
	String roomJid = "";

	public static SNSAnswerView newInstance() {
		return new SNSAnswerView();
	}

	@Override
	protected void initData() {
		roomManId = getArguments().getString("roomManId");
		roomJid = getArguments().getString("roomJID");
		// Hides the join text when the USER_ID saved under USER_INFO equals roomManId.
		if (SharedPrefsUtil.getString2(mContext.getApplicationContext(), "USER_INFO", "USER_ID").equals(roomManId)) {
			joinView.setVisibility(View.GONE);
		}

		// addListeners
		refreshLayout
				.setOnRefreshListener(new AnswerRefreshListener(this));

		refreshLayout.setOnLoadListener(new AnswerPageLoader(this));

		actionButton.setOnClickListener(new AnswerViewClickListener(this));
		joinView.setOnClickListener(new AnswerEditClickListener(this));
	}

	@Override
	protected View initView(LayoutInflater inflater,
			ViewGroup container, Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.sns_answer_layout,
				null);
		this.refreshLayout = ((RefreshLayout) view
				.findViewById(R.id.accpert_refreshlayout_id));
		this.listView = ((ListView) view
				.findViewById(R.id.accpert_listview));

		// The screen-based factor is multiplied by 20, then truncated to whole pixels.
		listView.setDividerHeight((int) (AppConfig.getThirdScreenWidth() * 20));

		this.actionButton = ((ImageButton) view.findViewById(R.id.all_btn));
		this.bottomLayout = ((RelativeLayout) view.findViewById(R.id.all_bottom_id));
		joinView = ((TextView) view.findViewById(R.id.wojiang));

		SwipeRefreshHelper.showColorScheme(refreshLayout);
		return view;
	}

	/**
	 * dataList and the new adapter receive the same list object, which refreshList and appendList
	 * later change before notifying the adapter. isCanLoad gets the page size, or 0 for null.
	 */
	void showList(List data) {
		dataList = data;
		refreshLayout.addFooterView();
		adapter = new MyListViewAdapter(mContext, data, 6, mContext.baseHandler,roomManId,"",5);
		listView.setAdapter(adapter);
		refreshLayout.isCanLoad(data == null ? 0 : data.size());
		refreshLayout.removeFooterView();
	}

	// replaces the shown entries with a freshly loaded first page
	void refreshList(List list) {
		// With an existing dataList the old rows are cleared and the new page is added, and a null
		// page leaves it empty. Without a dataList, a non-null page goes to showList and the
		// method returns early. With neither, only isCanLoad and the refresh indicator are
		// updated.
		if (dataList != null) {
			dataList.clear();
		}
		if (dataList != null && list != null) {
			dataList.addAll(list);
		} else if (dataList == null && list != null) {
			showList(list);
			refreshLayout.setRefreshing(false);
			return;
		}
		if (adapter != null && listView != null) {
			adapter.notifyDataSetChangedAndClearCachedViews();
		}
		refreshLayout.isCanLoad(list == null ? 0 : list.size());
		refreshLayout.setRefreshing(false);
	}

	// appends the next loaded page to the shown entries
	void appendList(List list) {
		// Expects showList to have run; a null page adds nothing but still passes 0 to isCanLoad
		// and ends loading.
		if (list != null) {
			dataList.addAll(list);
			adapter.notifyDataSetChanged();
		}
		refreshLayout.isCanLoad(list == null ? 0 : list.size());
		refreshLayout.setLoading(false);
	}

	/**
	 * Posts roomManId as userId, the current pageNum, 10 per page and roomJid as roomId to
	 * bbsListUrl, giving the task AnswerWithScoreParser and AnswerListCallback with the refresh
	 * flag.
	 */
	public final void loadAnswers(boolean refresh, boolean showDialog) {
		new JSONObjectAsyncTasker(mContext, UrlConstants.bbsListUrl,
				new AnswerListCallback(this, refresh), new AnswerWithScoreParser(this), showDialog)
				.execute(new HashMap[] { RequestParamUtil.toMap(
						new String[] { "userId", "pageNum", "numPerPage",
								"roomId" },
						new String[] { roomManId, pageNum + "", "10",
								roomJid }) });
	}
	
	/**
	 * Same parameters as loadAnswers, sent to askListUrl with AnswerListParser2 and
	 * AnswerRefreshCallback.
	 */
	public final void loadReplies(boolean refresh, boolean showDialog) {
		new JSONObjectAsyncTasker(mContext, UrlConstants.askListUrl,
				new AnswerRefreshCallback(this, refresh), new AnswerListParser2(this), showDialog)
				.execute(new HashMap[] { RequestParamUtil.toMap(
						new String[] { "userId", "pageNum", "numPerPage",
								"roomId" },
						new String[] { roomManId, pageNum + "", "10",
								roomJid }) });
	}

	/**
	 * Same parameters again, sent to answerListUrl with AnswerListParser and AnswerLoadCallback;
	 * the page fetched is whatever pageNum holds.
	 */
	public final void loadMore(boolean refresh, boolean showDialog) {
		new JSONObjectAsyncTasker(mContext, UrlConstants.answerListUrl,
				new AnswerLoadCallback(this, refresh), new AnswerListParser(this), showDialog)
				.execute(new HashMap[] { RequestParamUtil.toMap(
						new String[] { "userId", "pageNum", "numPerPage",
								"roomId"  },
						new String[] { roomManId, pageNum + "", "10",
							roomJid	}) });
	}

	public final boolean isLoaded() {
		return this.loaded;
	}

	public final void markLoaded() {
		this.loaded = true;
	}

	public final void resetPageNum() {
		this.pageNum = 1;
	}

	public final int getPosition() {
		return position;
	}

	public final void setPosition(int position) {
		this.position = position;
	}

}
