/*
 * Lists the stored user's stock-pick groups. A swipe list shows the groups, with a right-side item
 * action, and a second list sits inside a pull-to-refresh scroll view. loadStocks fetches
 * myStockPickListUrl when the screen is created. A result code of 218 from a child screen triggers
 * the same request with a reload callback. showDeleteDialog builds a confirm dialog whose OK
 * listener receives the group ID and row position, and deleteGroup posts those values to the
 * delete URL. The swipe list's data is kept in stockItems and the second list's data in
 * groupItems.
 */
package com.sy.shiye.st.activity;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.sy.shiye.st.R;
import com.sy.shiye.st.adapter.MyListViewAdapter;
import com.sy.shiye.st.adapter.bigdata.BigDataSwipeAdapter;
import com.sy.shiye.st.charview.chart5.ChartUtils;
import com.sy.shiye.st.ui.MyPullScrollView;
import com.sy.shiye.st.ui.MyScrollListView;
import com.sy.shiye.st.ui.MyScrollSwipeListView;
import com.sy.shiye.st.ui.PullToRefreshView;
import com.sy.shiye.st.util.UrlConstants;
import com.sy.shiye.st.util.JSONObjectAsyncTaskerForNews;
import com.sy.shiye.st.util.PostImgAsyncTasker;
import com.sy.shiye.st.util.SharedPrefsUtil;
import com.sy.shiye.st.util.RequestParamUtil;

import java.util.List;

public class BigDataSelectStockActivity extends BaseActivity{
	
	private ImageButton backButton;
	
	private ImageButton addButton;
	
	private ImageButton confirmButton;
	
	MyScrollSwipeListView swipeListView;
	
	MyScrollListView stockListView;
	
	BigDataSwipeAdapter  			 swipeAdapter;
	
	MyListViewAdapter  			 stockAdapter;
	
	List 											 stockItems = null;
	
	List 											 groupItems = null;
	
	private PullToRefreshView					 refreshView;	
	
	MyPullScrollView  scrollView;
	
	LinearLayout  footerLayout;
	
	private ImageView emptyIcon;
	

	/**
	 * 弹出确认对话框
	 */
	static void showDeleteDialog(BigDataSelectStockActivity activity, String groupId, int position) {
		// The dialog is local, so it is passed to each listener that needs to close it.
		Dialog dialog = new Dialog(activity, R.style.WheelDialog);
		
		View view = LayoutInflater.from(activity).inflate(R.layout.left_menu_layout, null);
		
		LinearLayout contentLayout = (LinearLayout) view.findViewById(R.id.dialog_layout);
		
		((TextView) view.findViewById(R.id.dialog_text)).setText(activity.getResources().getString(R.string.bigdata_deletetip));
		
		Button okButton = (Button) view.findViewById(R.id.dialog_ok_btn);
		
		Button cancelButton = (Button) view.findViewById(R.id.dialog_cancel_btn);
		
		dialog.setContentView(view);
		
		dialog.show();
		
		// The group ID and position are captured when the dialog opens, so the confirm action
		// refers to the row the user swiped.
		okButton.setOnClickListener(new SelectStockDeleteConfirmListener(activity, groupId, position, dialog));
		
		cancelButton.setOnClickListener(new SelectStockDeleteCancelListener(activity, dialog));
		
		view.setOnTouchListener(new SelectStockDialogOutsideTouchListener(activity, contentLayout, dialog));
		
		contentLayout.setOnTouchListener(new SelectStockDialogContentTouchListener(activity));
		
		dialog.show();
	}
	
	static void bindSwipeAdapter(BigDataSelectStockActivity activity, List items) {
		activity.stockItems = items;
		
		// Passes the swipe list's right-view width into the adapter, together with the activity's
		// handler.
		activity.swipeAdapter = new BigDataSwipeAdapter(activity, items, activity.swipeListView.getRightViewWidth(), activity.handler);
		
		activity.swipeAdapter.setOnRightItemClickListener(new SelectStockRightItemClickListener(activity));
		
		activity.swipeListView.setAdapter(activity.swipeAdapter);
	}

	/**
	 * isRefresh goes to the callback and isShowDialog controls the progress dialog. The user ID is
	 * read from preferences on each call.
	 */
	final void loadStocks(boolean isRefresh, boolean isShowDialog) {

		new JSONObjectAsyncTaskerForNews(this, UrlConstants.myStockPickListUrl, new SelectStockLoadCallback(
				this, isRefresh), isShowDialog).execute(RequestParamUtil.toMap(new String[] { "userId" },
						new String[] { SharedPrefsUtil.getString2(getApplicationContext(),"USER_INFO", "USER_ID")}));

	}
	
	static void deleteGroup(BigDataSelectStockActivity activity, String groupId, int position) {
		// Posts the user ID and group ID. The callback also receives the position, so it can act
		// on the matching row once the reply arrives.
		new PostImgAsyncTasker(activity, UrlConstants.deleteUserStockPickGroupUrl,
				new SelectStockDeleteCallback(activity, groupId, position)).execute(RequestParamUtil.toNameValuePairs(new String[] { "userId", "groupId" },
						new String[] { SharedPrefsUtil.getString2(activity.getApplicationContext(), "USER_INFO", "USER_ID"), groupId }));
	}
	
	static void bindStockAdapter(BigDataSelectStockActivity activity, List items) {
		activity.groupItems = items;
		
		activity.stockAdapter = new MyListViewAdapter(activity, items, 2, activity.baseHandler, "", "", 4);
		
		activity.stockListView.setAdapter(activity.stockAdapter);
	}

	@Override
	protected void addListener() {
		backButton.setOnClickListener(new SelectStockBackClickListener(this));
		
		addButton.setOnClickListener(new SelectStockAddClickListener(this));
		
		confirmButton.setOnClickListener(new SelectStockBuildClickListener(this));
		
		stockListView.setOnItemClickListener(new SelectStockItemClickListener(this));
		
		// Pull-to-refresh is attached to scrollView and tied to refreshView, which is set up in
		// the next two calls.
		scrollView.setOnRefreshListener(new SelectStockRefreshListener(this), refreshView);	
		
		refreshView.setBuffDis(20);
		
		refreshView.lockLoadfreshLock();
		
		// These listeners use views found in initComponets, so it must run first.
		emptyIcon.setOnClickListener(new SelectStockHeadImageClickListener(this));
		
		footerLayout.setOnTouchListener(new SelectStockHeaderTouchListener(this));
		
	}

	Handler handler = new SelectStockHandler(this);
	
	@Override
	protected void initComponets() {
		backButton = (ImageButton) findViewById(R.id.back);
		
		addButton = (ImageButton) findViewById(R.id.select_option);
		
		confirmButton = (ImageButton) findViewById(R.id.build_strategy);
		
		swipeListView = (MyScrollSwipeListView) findViewById(R.id.swipe_listview);
		
		stockListView = (MyScrollListView) findViewById(R.id.fh_liveview_action);
	
		refreshView = (PullToRefreshView) findViewById(R.id.bigdata_selectstock_pull_refresh_view);
		
		scrollView = (MyPullScrollView) findViewById(R.id.bigdata_selectstock_pull_refresh_scrollview);
		
		((RelativeLayout)findViewById(R.id.searchbar)).setBackgroundResource(ChartUtils.getSkinDrawableId(this,"_titlebg"));	
		
		footerLayout = (LinearLayout)findViewById(R.id.bdss_header_icon_layout);
		
		emptyIcon = (ImageView) findViewById(R.id.bdss_head_img);
		
		confirmButton.setImageResource(ChartUtils.getSkinDrawableId(this,"_button_stock_buildbg"));
		
		// Keeping the nested list unfocusable stops it from taking focus when its data loads,
		// which inside a scrolling container would move the view to the list.
		stockListView.setFocusable(false);  
		
		stockListView.setFocusableInTouchMode(false); 
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Only resultCode is checked, so any child screen that returns 218 triggers a reload,
		// whatever requestCode it was started with. Other codes do nothing here.
		switch (resultCode) {
		case 218:
			new JSONObjectAsyncTaskerForNews(this, UrlConstants.myStockPickListUrl, new SelectStockReloadCallback(
					this), true).execute(RequestParamUtil.toMap(new String[] { "userId" },
							new String[] { SharedPrefsUtil.getString2(getApplicationContext(),"USER_INFO", "USER_ID")}));
			break;
		}
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		setContentView(R.layout.st_activity_bigdata_selectnav);
		
		initComponets();
		
		addListener();
		
		//加载参数
		loadStocks(false, true);
	}
	
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		boolean handled = false;

		if (event.getAction() == KeyEvent.ACTION_DOWN) {
			switch (keyCode) {
			case KeyEvent.KEYCODE_BACK:
				finish();
				overridePendingTransition(R.anim.backward_alpha_in,
						R.anim.dilatation_alpha_out);
				handled = true;
				break;
			}
		}

		// The back key finishes with the backward animation. Other keys get the default handling.
		return handled ? handled : super.onKeyDown(keyCode, event);
	}
}
