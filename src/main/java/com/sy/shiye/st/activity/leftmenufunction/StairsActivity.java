/*
 * Shows a paged discussion list that comes from either an all-discussions request or a user's
 * own-discussions request, with tabs, a title tab, pull-to-refresh and load-more. onCreate builds
 * and skins the views, wires the listeners, and requests the first page of the all-discussions
 * list. Fetched pages reach the list through bindList, refreshList and appendList, which share
 * dataList and adapter; the adapter gets this activity's own StairsHandler and an isDiv string.
 * Deleting a discussion and submitting an action are both posts carrying the stored user id and a
 * talkId. onActivityResult either patches one row from a detail screen's result or reloads from
 * page one in the current mode.
 */
package com.sy.shiye.st.activity.leftmenufunction;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.sy.shiye.st.R;
import com.sy.shiye.st.activity.BaseActivity;
import com.sy.shiye.st.adapter.MyListViewAdapter;
import com.sy.shiye.st.charview.chart5.ChartUtils;
import com.sy.shiye.st.ui.MyListView;
import com.sy.shiye.st.ui.PullToRefreshView;
import com.sy.shiye.st.util.UrlConstants;
import com.sy.shiye.st.util.JSONObjectAsyncTasker;
import com.sy.shiye.st.util.JsonHelper;
import com.sy.shiye.st.util.PostImgAsyncTasker;
import com.sy.shiye.st.util.SharedPrefsUtil;
import com.sy.shiye.st.util.RequestParamUtil;
import com.sy.shiye.st.util.CommonUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class StairsActivity extends BaseActivity {
	private ImageButton backButton;
	private ImageButton topButton;
	private PullToRefreshView refreshView;
	MyListView listView;
	MyListViewAdapter adapter;
	private TextView thirdTab;
	TextView allMsgTab;
	View tabBar;
	TextView allTab;
	TextView oneMsgTab;
	List dataList = null;
	int pageNum = 1;
	/**
	 * A value of 0 makes onActivityResult reload with requestTalkList; any other value makes it
	 * use requestUserTalkList.
	 */
	int listMode = 0;
	/**
	 * Built with this activity at field initialisation and handed to every adapter that
	 * bindAdapter creates.
	 */
	private Handler handler = new StairsHandler(this);

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.stairs_layout);
		initComponets();
		addListener();
		// The first load is the all-discussions list, not a refresh, with isWaiting true.
		requestTalkList(false, true);
	}

	@Override
	protected void initComponets() {
		backButton = (ImageButton) findViewById(R.id.stairs_back_button);
		topButton = (ImageButton) findViewById(R.id.head_top_button);
		refreshView = (PullToRefreshView) findViewById(R.id.stairs_pv);
		listView = (MyListView) findViewById(R.id.stairs_listView);

		allMsgTab = (TextView) findViewById(R.id.stairs_all_msg);
		tabBar = findViewById(R.id.special_bar);
		allTab = (TextView) tabBar.findViewById(R.id.account_tabLayout_listView1);
		oneMsgTab = (TextView) tabBar.findViewById(R.id.account_tabLayout_listView2);
		thirdTab = (TextView) tabBar.findViewById(R.id.account_tabLayout_listView3);
		allMsgTab.setText(getResources().getString(R.string.stairs_all_msg));
		allTab.setText(getResources().getString(R.string.stairs_all_msg));
		oneMsgTab.setText(getResources().getString(R.string.stairs_my_msg));
		((RelativeLayout) findViewById(R.id.head_layout)).setBackgroundResource(ChartUtils.getSkinDrawableId(this, "_titlebg"));
		// allTab gets the _stairs_allmsgicon_p icon and the _ipo_ps_toptc colour while oneMsgTab
		// gets other keys, so the first tab starts styled apart from the second. Each icon's
		// bounds are set because setCompoundDrawables draws only within them.
		Drawable drawable = getResources().getDrawable(ChartUtils.getSkinDrawableId(this, "_stairs_allmsgicon_p"));
		Drawable oneDrawable = getResources().getDrawable(ChartUtils.getSkinDrawableId(this, "_stairs_onemsgicon_bg"));
		drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
		oneDrawable.setBounds(0, 0, oneDrawable.getMinimumWidth(), oneDrawable.getMinimumHeight());
		allTab.setCompoundDrawables(drawable, null, null, null);
		oneMsgTab.setCompoundDrawables(oneDrawable, null, null, null);
		oneMsgTab.setTextColor(ChartUtils.getSkinColorId(this, "_stairs_toptv"));
		allTab.setTextColor(ChartUtils.getSkinColorId(this, "_ipo_ps_toptc"));

	}

	@Override
	protected void addListener() {
		backButton.setOnClickListener(new StairsBackListener(this));

		listView.setOnRefreshListener(new StairsRefreshListener(this), refreshView);

		listView.setOnLoadMoreListener(new StairsLoadMoreListener(this), refreshView);
		// The top button keeps its default visibility here and gets its own click listener.
		topButton.setOnClickListener(new StairsTopListener(this));
		allMsgTab.setOnClickListener(new StairsTitleListener(this));
		// 點擊tab1
		allTab.setOnTouchListener(new StairsFirstTabTouchListener(this));
		// 點擊tab2
		oneMsgTab.setOnTouchListener(new StairsSecondTabTouchListener(this));
		// 点击tab3
		thirdTab.setOnTouchListener(new StairsThirdTabTouchListener(this));
	}

	/**
	 * 弹出确认对话框，点外部区域关闭
	 */
	static void showConfirmDialog(StairsActivity activity, String talkId, String content) {
		// Builds a confirm dialog from confirm_dialog_layout. talkId and content are passed only
		// to the OK listener, which also receives the dialog, as does the cancel listener. The
		// root view's touch listener is given contentLayout so it can tell touches on the content
		// area from touches around it, and the content area has a separate touch listener.
		Dialog dialog = new Dialog(activity, R.style.confirm_dialog);
		View view = LayoutInflater.from(activity).inflate(R.layout.confirm_dialog_layout, null);
		LinearLayout contentLayout = (LinearLayout) view.findViewById(R.id.confirm_dialog_content);
		((TextView) view.findViewById(R.id.confirm_dialog_title)).setText(activity.getResources().getString(R.string.confirm_dialog_tip));
		Button okButton = (Button) view.findViewById(R.id.confirm_dialog_ok);
		Button cancelButton = (Button) view.findViewById(R.id.confirm_dialog_cancel);
		dialog.setContentView(view);
		dialog.show();
		okButton.setOnClickListener(new StairsDialogConfirmListener(activity, talkId, content, dialog));
		cancelButton.setOnClickListener(new StairsDialogCancelListener(activity, dialog));
		view.setOnTouchListener(new StairsDialogOutsideTouchListener(activity, contentLayout, dialog));
		contentLayout.setOnTouchListener(new StairsDialogTouchListener(activity));
		dialog.show();
	}

	/**
	 * 加载更多后把数据追加到列表
	 */
	static void appendList(StairsActivity activity, List list) {
		// Needs dataList and adapter from an earlier bind, since both are used without null
		// checks. A null page locks load-more, and completeLoad runs in both branches.
		if (list != null) {
			activity.dataList.addAll(list);
			activity.adapter.notifyDataSetChanged();
			activity.listView.isListViewLock(list.size());
		} else {
			activity.listView.lockLoad();
		}
		activity.listView.completeLoad();
	}

	/**
	 * 刷新后用新数据替换列表
	 */
	static void refreshList(StairsActivity activity, List list, String isDiv) {
		// Clears and refills an existing list, or binds for the first time when dataList is null
		// and a page arrived. isDiv is used only on that first bind, because later refreshes keep
		// the adapter and its isDiv. An empty or null page locks load-more, and completeRefresh
		// runs on every path.
		if (activity.dataList != null) {
			activity.dataList.clear();
		}
		if (activity.dataList != null && list != null) {
			activity.dataList.addAll(list);
		} else if (activity.dataList == null && list != null) {
			activity.bindAdapter(list, isDiv);
			activity.listView.completeRefresh();
			return;
		}
		if (activity.adapter != null && activity.listView != null) {
			activity.adapter.notifyDataSetChangedAndClearCachedViews();
		}
		if (list != null && list.size() > 0) {
			activity.listView.isListViewLock(list.size());
		} else {
			activity.listView.lockLoad();
		}
		activity.listView.completeRefresh();
	}

	/**
	 * 数据列表适配器
	 * 
	 * @param dataList
	 */
	private void bindAdapter(List dataList, String isDiv) {
		this.dataList = dataList;
		// Each bind builds a new adapter over the given list with StairsHandler and isDiv,
		// replacing any earlier adapter.
		adapter = new MyListViewAdapter(this, dataList, 43, handler, isDiv, "未检索到数据");
		listView.setAdapter(adapter);
		refreshView.setBuffDis(10);
		if (dataList == null || dataList.size() <= 0) {
			listView.lockLoad();
		} else {
			int isSize = dataList.size();
			listView.isListViewLock(isSize);
		}
	}

	/**
	 * Unlike refreshList, this always rebinds: dataList is replaced by list and a new adapter is
	 * set.
	 */
	static void bindList(StairsActivity activity, List list, String isDiv) {
		activity.bindAdapter(list, isDiv);
	}

	/**
	 * 删除讨论
	 * 
	 * @param talkId
	 */
	public final void removeTalk(final String talkId) {
		// Posts userId and talkId as name-value pairs to the delete URL; the callback is built
		// with the same talkId.
		PostImgAsyncTasker asyncTasker = new PostImgAsyncTasker(this, UrlConstants.deleteMyForumUrl, new StairsRemoveTalkCallback(this, talkId));
		ArrayList params = RequestParamUtil.toNameValuePairs(new String[] { "userId", "talkId" },
				new String[] { SharedPrefsUtil.getString2(this, "USER_INFO", "USER_ID"), talkId });
		asyncTasker.execute(new ArrayList[] { params });
	}

	/**
	 * 执行请求
	 * 
	 * @param talkId
	 * @param content
	 */
	public final void submitTalkAction(final String talkId, final String content) {
		// Only userId and talkId are posted; content is given to the callback and is not sent.
		PostImgAsyncTasker asyncTasker = new PostImgAsyncTasker(this, UrlConstants.updateForumGoodUrl, new StairsTalkActionCallback(this, talkId, content));
		ArrayList params = RequestParamUtil.toNameValuePairs(new String[] { "userId", "talkId" },
				new String[] { SharedPrefsUtil.getString2(getApplicationContext(), "USER_INFO", "USER_ID"), talkId });
		asyncTasker.execute(new ArrayList[] { params });
	}

	/**
	 * 请求讨论列表
	 */
	public final void requestTalkList(final boolean isRefresh, boolean isWaiting) {
		JSONObjectAsyncTasker asyncTasker = new JSONObjectAsyncTasker(this, UrlConstants.forumListUrl,
				new StairsTalkListCallback(this, isRefresh), isWaiting);

		// For a user with id u and pageNum 2, the body is userId=u, pageNum="2", numPerPage="10".
		HashMap params = RequestParamUtil.toMap(new String[] { "userId", "pageNum", "numPerPage" },
				new String[] { SharedPrefsUtil.getString2(getApplicationContext(), "USER_INFO", "USER_ID"), pageNum + "", "10" });
		asyncTasker.execute(new HashMap[] { params });
	}

	/**
	 * 请求我的讨论列表
	 */
	public final void requestUserTalkList(final boolean isRefresh, boolean isWaiting) {
		JSONObjectAsyncTasker asyncTasker = new JSONObjectAsyncTasker(this, UrlConstants.myForumListUrl,
				new StairsUserTalkListCallback(this, isRefresh), isWaiting);

		HashMap params = RequestParamUtil.toMap(new String[] { "userId", "pageNum", "numPerPage" },
				new String[] { SharedPrefsUtil.getString2(getApplicationContext(), "USER_INFO", "USER_ID"), pageNum + "", "10" });
		asyncTasker.execute(new HashMap[] { params });
	}

	/**
	 * 从详情页返回时把计数和投票同步到列表中，或重新加载列表
	 */
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
		super.onActivityResult(requestCode, resultCode, intent);
		// Code 214 patches a single row with counts from the detail screen; codes 215 and 216 both
		// reload from page one.
		switch (resultCode) {
		case 214:
			String rpCount = intent.getStringExtra("rpCount");
			String readCount = intent.getStringExtra("readCount");
			String position = intent.getStringExtra("position");
			String index = intent.getStringExtra("index");
			boolean isChange = intent.getBooleanExtra("isChange", false);
			// There is nothing to sync when both counts are empty and isChange is false.
			if (CommonUtils.isEmpty(rpCount) && CommonUtils.isEmpty(readCount) && !isChange) {
				return;
			}
			// An exception at any step after an earlier put leaves that put in the row's map but
			// skips the redraw and the scroll.
			try {
				// position is the row index and must parse. A missing or non-numeric value throws,
				// the exception is caught below, and no row changes.
				int talkIndex = Integer.parseInt(position);
				int voteIndex = -1;
				if (!CommonUtils.isEmpty(index)) {
					voteIndex = Integer.parseInt(index);
				}
				// Only an index below the list size is patched, and the row's map is edited in
				// place.
				if (dataList != null && dataList.size() > talkIndex) {
					HashMap changeMap = (HashMap) dataList.get(talkIndex);
					if (isChange) {
						changeMap.put("voteFlag", "1");
					}
					if (voteIndex != -1) {
						// forumVoteList is kept as a JSON string, so it is parsed, the chosen
						// entry's voteCount is incremented and written back as a string, and the
						// array is re-serialised. For example, with index 1 and entry
						// {"voteCount":"3"}, the entry becomes {"voteCount":"4"}.
						String voteStr = (String) changeMap.get("forumVoteList");
						JSONArray vArray = new JSONArray(voteStr);
						JSONObject vItemJ = JsonHelper.getJsonObjectAt(vArray, voteIndex);
						int vCount = Integer.parseInt(JsonHelper.getStringOrEmpty(vItemJ, "voteCount"));
						vCount = vCount + 1;
						vItemJ.put("voteCount", vCount + "");
						vArray.put(voteIndex, vItemJ);
						changeMap.put("forumVoteList", vArray.toString());
					}
					if (!CommonUtils.isEmpty(readCount)) {
						// A non-empty readCount sets goodFlag to "1" and replaces goodTotal with
						// that value.
						changeMap.put("goodFlag", "1");
						changeMap.put("goodTotal", readCount);
					}

					if (!CommonUtils.isEmpty(rpCount)) {
						changeMap.put("commentCount", rpCount);
					}
					// Drops cached views so the edited row redraws, then scrolls to it.
					adapter.notifyDataSetChangedAndClearCachedViews();
					listView.setSelection(talkIndex);
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
			break;
		case 215:
			// Restarts from the first page and reloads as a refresh without waiting, in whichever
			// list mode is current.
			pageNum = 1;
			if (listMode == 0) {
				requestTalkList(true, false);
			} else {
				requestUserTalkList(true, false);
			}
			break;
		case 216:
			pageNum = 1;
			if (listMode == 0) {
				requestTalkList(true, false);
			} else {
				requestUserTalkList(true, false);
			}
			break;
		default:
			break;
		}
	}
}
