/*
 * Shows a room's feed of posts in a list with pull-to-refresh and load-more, fetching pages for
 * the room owner's id. initData only reads the roomJID and roomManId arguments and wires the
 * refresh, load-more and button listeners; it sends no request. loadItems passes results to
 * callback objects built with this fragment, and setItems, refreshItems and appendItems change the
 * shared items list. updateItem, sendContentAction, loadContent and the delete confirm dialog act
 * on single posts by id or by position.
 */
package com.sy.shiye.st.view.sns;

import android.app.Dialog;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.sy.shiye.st.R;
import com.sy.shiye.st.activity.BaseFragment;
import com.sy.shiye.st.adapter.MyViewAdapter;
import com.sy.shiye.st.ui.RefreshLayout;
import com.sy.shiye.st.util.CommonUtils;
import com.sy.shiye.st.util.JSONObjectAsyncTasker;
import com.sy.shiye.st.util.PostImgAsyncTasker;
import com.sy.shiye.st.util.RequestParamUtil;
import com.sy.shiye.st.util.SharedPrefsUtil;
import com.sy.shiye.st.util.SwipeRefreshHelper;
import com.sy.shiye.st.util.UrlConstants;

import java.util.HashMap;
import java.util.List;

/**
 * 聊天室动态
 */
public class SNSNewViewView extends BaseFragment {

	ListView listView;
	MyViewAdapter adapter;
	Handler handler;
	RefreshLayout refreshLayout;

	private RelativeLayout bottomBar;
	private ImageButton actionButton;

	private String roomManId;
	private String roomJid;

	private boolean dataLoaded = false;
	List items = null;
	/**
	 * Sent as pageNum by loadItems; nothing in this class changes it from 1.
	 */
	int pageNum = 1;

	public static SNSNewViewView newInstance() {
		return new SNSNewViewView();
	}

	@Override
	protected View initView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		View rootView = inflater.inflate(R.layout.sns_new_view, null);
		this.listView = (ListView) rootView.findViewById(R.id.list);
		refreshLayout = (RefreshLayout) rootView
				.findViewById(R.id.refresh_layout);
		bottomBar = (RelativeLayout) rootView.findViewById(R.id.opSlideBar);
		bottomBar.setVisibility(View.GONE);
		actionButton = (ImageButton) rootView.findViewById(R.id.operatorBtn);
		SwipeRefreshHelper.showColorScheme(refreshLayout);
		return rootView;
	}

	@Override
	protected void initData() {
		Bundle args = getArguments();
		roomJid = args.getString("roomJID");
		roomManId = args.getString("roomManId");
		refreshLayout.setOnRefreshListener(new NewViewRefreshListener(this));
		refreshLayout.setOnLoadListener(new NewViewLoadMoreListener(this));
		actionButton.setOnClickListener(new NewViewReloadClickListener(this));
	}

	/**
	 * Passes the item count, 0 for null, to isCanLoad and then removes the list footer;
	 * messageHandler and roomJid go to the adapter.
	 */
	void setItems(List items) {
		this.items = items;
		adapter = new MyViewAdapter(mContext, items, 9, messageHandler,
				roomJid, "未检索到数据", 5);
		listView.setAdapter(adapter);
		refreshLayout.isCanLoad(items == null ? 0 : items.size());
		refreshLayout.removeFooterView();
	}

	/**
	 * On first use this behaves like setItems; otherwise it refills the same list in place and
	 * reports the new rows' count to isCanLoad before stopping the refresh.
	 */
	void refreshItems(List rows) {
		if (items != null) {
			items.clear();
		}
		if (items != null && rows != null) {
			items.addAll(rows);
		} else if (items == null && rows != null) {
			setItems(rows);
			refreshLayout.setRefreshing(false);
			return;
		}
		if (adapter != null && listView != null) {
			adapter.notifyDataSetChangedAndClearCachedViews();
		}
		refreshLayout.isCanLoad(rows == null ? 0 : rows.size());
		refreshLayout.setRefreshing(false);
	}

	/**
	 * Requires setItems to have run, since it adds to items and notifies the adapter directly; it
	 * ends the load-more state even when rows is null.
	 */
	void appendItems(List rows) {
		if (rows != null) {
			items.addAll(rows);
			adapter.notifyDataSetChanged();
		}
		refreshLayout.isCanLoad(rows == null ? 0 : rows.size());
		refreshLayout.setLoading(false);
	}

	/**
	 * @param isRefresh
	 *            是否刷新
	 * @param hasProgress
	 *            是否显示进度条
	 */
	public final void loadItems(boolean isRefresh, boolean hasProgress) {
		// Sends the page number and roomManId as userId, not the signed-in user's id.
		new JSONObjectAsyncTasker(mContext, UrlConstants.contentListUrl,
				new NewViewDataCallback(this, isRefresh),
				new NewViewListParser(this), hasProgress).execute(RequestParamUtil.toMap(new String[] {
				"pageNum", "userId" },
				new String[] { pageNum + "", roomManId }));
	}

	public final boolean isDataLoaded() {
		return dataLoaded;
	}

	public final void markDataLoaded() {
		this.dataLoaded = true;
	}

	/**
	 * Fetches one post by id for the signed-in user; success goes to ReloadOnSuccessCallback, the
	 * same callback the delete request uses.
	 */
	public final void loadContent(String id) {
		new PostImgAsyncTasker(mContext, UrlConstants.contentInfoUrl,
				new ReloadOnSuccessCallback(this)).execute(RequestParamUtil.toNameValuePairs(new String[] {
				"userId", "contentId" },
				new String[] {
						SharedPrefsUtil.getString2(
								mContext.getApplicationContext(), "USER_INFO",
								"USER_ID"), id }));
	};

	public final void handleDialogConfirm(String talkId) {
		new PostImgAsyncTasker(mContext, UrlConstants.deleteMyNewViewUrl,
				new ReloadOnSuccessCallback(this)).execute(RequestParamUtil.toNameValuePairs(new String[] {
				"userId", "contentId" },
				new String[] {
						SharedPrefsUtil.getString2(
								mContext.getApplicationContext(), "USER_INFO",
								"USER_ID"), talkId }));
	}

	public final void updateItem(String commentCount, String goodTotal,
			String goodFlag, String position) {
		// A non-numeric position or a bad entry throws, and the exception is caught, keeping
		// whatever changes were made before the failure.
		try {
			int index = Integer.parseInt(position);
			if (items != null && items.size() > index) {
				HashMap one = (HashMap) items.get(index);
				if (!CommonUtils.isEmpty(goodTotal)) {
					one.put("goodFlag", "1");
					one.put("goodTotal", goodTotal);
				}
				if (!CommonUtils.isEmpty(commentCount)) {
					one.put("commentCount", commentCount);
				}
				// The flag is set and goodTotal raised by one only when the item has no goodFlag
				// and one is given; with goodTotal "4" it becomes "5", and a missing or
				// non-numeric total becomes "1".
				if (CommonUtils.isEmpty((String) one.get("goodFlag"))
						&& !CommonUtils.isEmpty(goodFlag)) {
					one.put("goodFlag", goodFlag);
					try {
						one.put("goodTotal",
								(Integer.parseInt((String) one.get("goodTotal")) + 1)
										+ "");
					} catch (Exception e) {
						one.put("goodTotal", "1");
					}
				}
				// Every update marks the item read, redraws the list and scrolls to the item.
				one.put("readFlag", "1");
				adapter.notifyDataSetChangedAndClearCachedViews();
				listView.setSelection(index);
			}
		} catch (Exception e) {
		}
	}

	/**
	 * Created along with the fragment, so it exists before setItems hands it to the adapter.
	 */
	private Handler messageHandler = new NewViewHandler(this);

	public final void sendContentAction(String id, final int type,
			final int position) {
		String targetURL;
		// The like endpoint is used whatever type is; type and position go only to
		// GoodCountCallback.
		targetURL = UrlConstants.updateViewGoodUrl;
		new PostImgAsyncTasker(mContext, targetURL,
				new GoodCountCallback(this, type, position)).execute(RequestParamUtil.toNameValuePairs(new String[] {
				"userId", "contentId" },
				new String[] {
						SharedPrefsUtil.getString2(
								mContext.getApplicationContext(), "USER_INFO",
								"USER_ID"), id }));
	};

	void showConfirmDialog(String contentId, String position) {
		Dialog dialog = new Dialog(mContext, R.style.dialog_style);
		View dialogView = LayoutInflater.from(mContext).inflate(
				R.layout.confirm_dialog, null);
		LinearLayout contentLayout = (LinearLayout) dialogView
				.findViewById(R.id.dialog_layout);
		((TextView) dialogView.findViewById(R.id.dialog_text))
				.setText(mContext.getResources().getString(
						R.string.dialog_message));
		Button confirmButton = (Button) dialogView
				.findViewById(R.id.dialog_ok_btn);
		Button cancelButton = (Button) dialogView
				.findViewById(R.id.dialog_cancel_btn);
		dialog.setContentView(dialogView);
		dialog.show();
		// The confirm button passes the post id, its position and the dialog to
		// DialogActionClickListener.
		confirmButton.setOnClickListener(new DialogActionClickListener(this,
				contentId, position, dialog));
		cancelButton.setOnClickListener(new DismissDialogListener(this,
				dialog));
		// touching outside the content closes the dialog
		dialogView.setOnTouchListener(new OutsideTouchDismissListener(this,
				contentLayout, dialog));
		contentLayout.setOnTouchListener(new ConsumeTouchListener2(this));
		dialog.show();
	}

}
