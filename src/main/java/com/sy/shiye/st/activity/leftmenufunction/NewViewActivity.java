/*
 * Runs a post list screen whose rows come from a server in pages, with pull-to-refresh, load-more,
 * a slide-up panel, and delete and reply requests that post the current user id with a content id.
 * onCreate sets the layout, looks up and skins the views, attaches listeners built around this
 * activity, then asks for the first page through loadList. refreshData replaces the rows after a
 * refresh and appendData adds rows after load-more; both work on the shared dataList and adapter,
 * and both need bindData to have run once first. pageNum and tabIndex decide which endpoint and
 * page onActivityResult reloads when a child screen reports changes.
 */
package com.sy.shiye.st.activity.leftmenufunction;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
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
import com.sy.shiye.st.util.PostImgAsyncTasker;
import com.sy.shiye.st.util.SharedPrefsUtil;
import com.sy.shiye.st.util.RequestParamUtil;
import com.sy.shiye.st.util.CommonUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 新视界。
*/
public class NewViewActivity extends BaseActivity {

	private ImageButton backButton;//返回按钮
	private PullToRefreshView refreshView;//下拉刷新控件
	MyListView listView;//listview及上啦加载
	MyListViewAdapter adapter;//listview的适配器
	TextView allTabText;//全部tab提示
	View headerView;//header布局
	TextView allMsgText;//全部新视界
	TextView oneMsgText;//动态新视界
	private TextView moreText;//第三个tab
	RelativeLayout maskLayout;//面板显示时的背景
	RelativeLayout panelLayout;//弹出的面板
	ImageView editImage;//编辑按钮
	/**
	 * Stays null until bindData first receives a list; that same list is handed to the adapter,
	 * and later updates change it in place and then notify the adapter instead of building a new
	 * one.
	 */
	List dataList = null;//数据列表

	/**
	 * Sent as the pageNum parameter by both loaders; this class only ever resets it to 1, in
	 * onActivityResult.
	 */
	int pageNum = 1;//当前页码
	/**
	 * 0 makes a reload use loadList, any other value uses loadOtherList; nothing in this class
	 * changes it from 0.
	 */
	int tabIndex = 0;//当前tab标识
	/**
	 * Handed to the adapter in bindData.
	 */
	Handler handler = new NewViewHandler(this);//接收handler
	private ImageButton releaseButton;//发表按钮


	/**
	 * 弹出确认对话框。
	 */
	void showConfirmDialog(String contentId, String text){
		Dialog dialog = new Dialog(this, R.style.ConfirmDialogStyle);
		View view = LayoutInflater.from(this).inflate(R.layout.confirm_dialog_layout, null);
		LinearLayout contentLayout = (LinearLayout) view.findViewById(R.id.dialog_content_layout);
		((TextView) view.findViewById(R.id.dialog_message_text)).setText(getResources().getString(R.string.confirm_dialog_message));
		Button confirmButton = (Button) view.findViewById(R.id.dialog_confirm_btn);
		Button cancelButton = (Button) view.findViewById(R.id.dialog_cancel_btn);
		dialog.setContentView(view);
		dialog.show();
		// The confirm listener receives the content id, the reply text and the dialog; the cancel
		// listener receives only the dialog.
		confirmButton.setOnClickListener(new DialogConfirmClickListener(this, contentId, text, dialog));
		cancelButton.setOnClickListener(new DialogCancelClickListener(this, dialog));
		// Touches on the root view and on the inner content layout get separate listeners, so the
		// two areas can react differently.
		view.setOnTouchListener(new DialogRootTouchListener(this, contentLayout, dialog));
		contentLayout.setOnTouchListener(new DialogContentTouchListener(this));
		dialog.show();
	}

	/**
	 * 下拉刷新后替换列表数据。
	 */
	void refreshData(List list){
		// Clears the old rows first. If dataList is still null and a list arrives, bindData builds
		// the adapter and the method returns early. If both are null, it falls through, skips the
		// notify, and locks load-more.
		if(dataList!=null){
			dataList.clear();
		}
		if(dataList!=null&&list!=null){
			dataList.addAll(list);
		}else if(dataList==null&&list!=null){
			bindData(list);
			listView.completeRefresh();
			return;
		}
		if(adapter!=null&&listView!=null){
			adapter.notifyDataSetChangedAndClearCachedViews();
		}
		// Example: a refresh returning 10 rows calls isListViewLock(10); an empty or null result
		// calls lockLoad, so no load-more is offered.
		if(list!=null&&list.size()>0){
			listView.isListViewLock(list.size());
		}else{
			listView.lockLoad();
		}
		listView.completeRefresh();
	}

	/**
	 * 绑定数据并设置adapter。
	 */
	private void bindData(List list){
		this.dataList = list;
		// The last argument is the text shown when no data is found; 41 and the empty string are
		// passed through to the adapter as given.
		adapter = new MyListViewAdapter(this, list, 41,handler,"","未检索到数据");
		listView.setAdapter(adapter);
		// The buffer distance goes to the pull-to-refresh view each time the adapter is rebuilt.
		refreshView.setBuffDis(10);

		//有数据时根据条数判断是否锁定加载
		if(list!=null&&list.size()>0){
			listView.isListViewLock(list.size());
		}else{
			listView.lockLoad();
		}
	}

	/**
	 * 上拉加载后追加列表数据。
	 */
	void appendData(List list){
		// Needs dataList and adapter already set by bindData. A null page locks further loading.
		// completeLoad runs in both branches so the load-more indicator always ends.
		if(list!=null){
			dataList.addAll(list);
			adapter.notifyDataSetChanged();
			listView.isListViewLock(list.size());
		}else{
			listView.lockLoad();
		}
		listView.completeLoad();
	}

	/**
	 * 显示面板。
	 */
	void showPanel(){
		// Moves the panel from 600 pixels below its place back to it in 300 ms; the mask is shown
		// before the animation starts.
		Animation animation = new TranslateAnimation(0.0F, 0.0F, 600.0F, 0.0F);
		animation.setDuration(300L);
		System.out.println("111");
		maskLayout.setVisibility(View.VISIBLE);
		animation.setAnimationListener(new PanelShowAnimationListener(this));
		panelLayout.setAnimation(animation);
		panelLayout.startAnimation(animation);
	}

	/**
	 * 隐藏面板。
	 */
	void hidePanel(){
		// The reverse slide, from its place down 600 pixels; hiding the mask is left to the
		// animation listener.
		Animation animation = new TranslateAnimation(0.0F, 0.0F, 0.0F, 600.0F);
		animation.setDuration(300L);
		System.out.println("3333");
		animation.setAnimationListener(new PanelHideAnimationListener(this));
		panelLayout.setAnimation(animation);
		panelLayout.startAnimation(animation);
	}

	/**
	 * 删除消息。
	* @param contentId
	 */
	public final void deleteMessage(final String contentId){
		// Posts userId, read from the USER_INFO prefs, and contentId; DeleteCallback also gets
		// contentId so it can act on the matching row.
		PostImgAsyncTasker t = new PostImgAsyncTasker(this, UrlConstants.deleteMyNewViewUrl, new DeleteCallback(this, contentId));
		t.execute(new ArrayList[]{
				RequestParamUtil.toNameValuePairs(
						new String[]{"userId", "contentId"}, 
						new String[]{SharedPrefsUtil.getString2(this, "USER_INFO", "USER_ID"),contentId}
				)
		});
	}

	/**
	 * 回复。
	* @param contentId
	* @param text
	 */
	public final void submitReply(final String contentId,final String text){
		// Sends only userId and contentId; the reply text is not in the request and is passed only
		// to ReplyCallback.
		PostImgAsyncTasker t = new PostImgAsyncTasker(this, UrlConstants.checkViewReadUrl, new ReplyCallback(this, contentId,text));
		t.execute(new ArrayList[]{
				RequestParamUtil.toNameValuePairs(
						new String[]{"userId", "contentId"}, 
						new String[]{SharedPrefsUtil.getString2(this, "USER_INFO", "USER_ID"),contentId}
				)
		});
	}

	/**
	 * 加载新视界全部列表。
	* @param showRefresh
	* @param isFirstLoad
	 */
	public final void loadList(boolean showRefresh,boolean isFirstLoad){
		// Asks for 10 rows per page at pageNum; showRefresh goes to the callback and isFirstLoad
		// goes to the tasker.
		JSONObjectAsyncTasker tasker = new JSONObjectAsyncTasker(this, UrlConstants.myNewViewListUrl, new NewViewListCallback(this, showRefresh),isFirstLoad);
		tasker.execute(new HashMap[]{
				RequestParamUtil.toMap(
						new String[]{"userId","pageNum","numPerPage"}, 
						new String[]{SharedPrefsUtil.getString2(getApplicationContext(), "USER_INFO","USER_ID" ),pageNum+"","10"}
				)
		});
	}

	@Override
	protected void addListener() {

		//点击back按钮，关闭当前页面
		backButton.setOnClickListener(new NewViewBackClickListener(this));

		//下拉刷新
		listView.setOnRefreshListener(new NewViewRefreshListener(this),refreshView);
		//上啦加载
		listView.setOnLoadMoreListener(new NewViewLoadMoreListener(this),refreshView);

		//发表
		releaseButton.setOnClickListener(new ReleaseClickListener(this));

		//点击全部按钮
		allTabText.setOnClickListener(new AllTabClickListener(this));
		allMsgText.setOnTouchListener(new AllTabTouchListener(this));
		oneMsgText.setOnTouchListener(new OneTabTouchListener(this));
		moreText.setOnTouchListener(new MoreTabTouchListener(this));
		//点击背景
		maskLayout.setOnTouchListener(new MaskTouchListener(this));

		//点击编辑按钮
		editImage.setOnClickListener(new EditClickListener(this));

	}

	/**
	 * 加载动态新视界列表。
	* @param showRefresh
	* @param isFirstLoad
	 */
	public final void loadOtherList(boolean showRefresh,boolean isFirstLoad){
		// Sends pageNum and userId but no numPerPage, so the page size is whatever the server
		// defaults to.
		JSONObjectAsyncTasker tasker = new JSONObjectAsyncTasker(this, UrlConstants.myViewListUrl, new OtherListCallback(this, showRefresh),isFirstLoad);
		tasker.execute(new HashMap[]{
				RequestParamUtil.toMap(
						new String[]{"pageNum","userId"}, 
						new String[]{pageNum+"",SharedPrefsUtil.getString2(getApplicationContext(), "USER_INFO","USER_ID" )}
				)
		});
	}

	@Override
	protected void initComponets() {
		backButton = (ImageButton) findViewById(R.id.back_btn);
		refreshView = (PullToRefreshView) findViewById(R.id.refreshView);
		listView = (MyListView) findViewById(R.id.dataListView);
		releaseButton = (ImageButton) findViewById(R.id.right_button);
		allTabText = (TextView)findViewById(R.id.titleTxt);
		headerView = findViewById(R.id.layout_dontcollect_msg);
		// The three tab labels sit inside headerView, so they are looked up from it and not from
		// the activity root.
		allMsgText = (TextView)headerView.findViewById(R.id.title_message);
		oneMsgText = (TextView)headerView.findViewById(R.id.zone_message);
		moreText = (TextView)headerView.findViewById(R.id.more_message);
		maskLayout = (RelativeLayout)findViewById(R.id.altitude_mask);
		panelLayout = (RelativeLayout)findViewById(R.id.altitude_panel);
		editImage = (ImageView)findViewById(R.id.edit_image);

		//reset btn text
		allTabText.setText(getResources().getString(R.string.newall));
		allMsgText.setText(getResources().getString(R.string.newall));
		oneMsgText.setText(getResources().getString(R.string.usefulmsg));

		//设置皮肤
		RelativeLayout titlelLayout = (RelativeLayout ) findViewById(R.id.title_layout);
		titlelLayout.setBackgroundResource(ChartUtils.getSkinDrawableId(this, "_titlebg"));
		Drawable allMsgDrawable =  getResources().getDrawable(ChartUtils.getSkinDrawableId(this, "_stairs_allmsgicon_p"));
		Drawable oneMsgrawable =  getResources().getDrawable(ChartUtils.getSkinDrawableId(this, "_stairs_onemsgicon_bg"));
		// setCompoundDrawables draws nothing until bounds are set, so each icon is sized to its
		// minimum width and height.
		allMsgDrawable.setBounds(0, 0, allMsgDrawable.getMinimumWidth(), allMsgDrawable.getMinimumHeight());
		oneMsgrawable.setBounds(0, 0, oneMsgrawable.getMinimumWidth(), oneMsgrawable.getMinimumHeight());
		allMsgText.setCompoundDrawables(allMsgDrawable, null, null, null);
		oneMsgText.setCompoundDrawables(oneMsgrawable, null, null, null);
		oneMsgText.setTextColor(ChartUtils.getSkinColorId(this, "_stairs_toptv"));
		allMsgText.setTextColor(ChartUtils.getSkinColorId(this, "_ipo_ps_toptc"));
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode,
			Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Switches on resultCode, not requestCode, so any child returning these codes triggers the
		// branch.
		switch(resultCode){
		case 214:
			try {
				String rpCount = data.getStringExtra("rpCount"); 
				String readCount = data.getStringExtra("readCount");  
				String position = data.getStringExtra("position");  
				System.out.println("position = "+position);
				// Example: readCount "5", rpCount empty, position "3" with 10 rows gives row 3
				// goodFlag "1" and goodTotal "5", leaves commentCount as it was, then redraws and
				// scrolls to row 3. A bad position or a null intent throws, and the catch prints
				// the error.
				if(!CommonUtils.isEmpty(rpCount)||!CommonUtils.isEmpty(readCount)){//判断是否返回数据不为空
					int i = Integer.parseInt(position);//获取位置
					if(dataList!=null&&dataList.size()>i){
						HashMap map = (HashMap) dataList.get(i);
						if(!CommonUtils.isEmpty(readCount)){
							map.put("goodFlag", "1");
							map.put("goodTotal", readCount);
						}
						if(!CommonUtils.isEmpty(rpCount)){
							map.put("commentCount", rpCount);
						}
					}
					// Runs even when the position is past the end of the list, so the redraw and
					// scroll still happen without a row change.
					adapter.notifyDataSetChangedAndClearCachedViews();
					listView.setSelection(i);
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
			break;
			//从第一页重新加载当前tab
		case 215:
		case 216:
			// Starts again from page 1 of the current tab and shows the refresh indicator.
			pageNum = 1;
			if(tabIndex==0){
				loadList(true,false);
			}else{
				loadOtherList(true,false);
			}
			break;
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.new_view_activity);
		initComponets();
		addListener();
		// The first request shows no refresh indicator and is flagged to the tasker as the first
		// load.
		loadList(false,true);
	}
}
