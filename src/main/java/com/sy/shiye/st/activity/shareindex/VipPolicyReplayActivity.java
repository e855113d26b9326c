/*
 * Shows one strategy and its comments: the title, content, like count and like state come from the
 * launching Intent, and the content is placed in a non-selectable list header. The comment list is
 * fetched from the server using the stored user id and strategyKey. Static members that take the
 * activity as an argument (showComments, sendReply and the two flag setters) let the listener and
 * callback objects built here act on its package-visible state. onKeyDown reads the two flags to
 * send the updated like and reply counts back to the caller.
 */
package com.sy.shiye.st.activity.shareindex;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.sy.shiye.st.ui.library_emoji.TextSanitizer;
import com.sy.shiye.st.R;
import com.sy.shiye.st.activity.BaseActivity;
import com.sy.shiye.st.adapter.MyViewAdapter;
import com.sy.shiye.st.util.UrlConstants;
import com.sy.shiye.st.util.CryptoUtils;
import com.sy.shiye.st.util.CommonUtils;
import com.sy.shiye.st.util.JSONObjectAsyncTasker;
import com.sy.shiye.st.util.PostImgAsyncTasker;
import com.sy.shiye.st.util.SharedPrefsUtil;
import com.sy.shiye.st.util.RequestParamUtil;
import com.sy.shiye.st.charview.chart5.ChartUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 策略评论列表界面
 */
public class VipPolicyReplayActivity extends BaseActivity {

	//评论数
	TextView replyCountView;

	//策略标题
	private TextView titleView;
	//标题左侧的返回按钮
	private ImageButton backButton;
	//评论列表
	ListView listView;
	//策略内容
	TextView bottomView;
	//评论适配器
	MyViewAdapter commentAdapter;
	//好评
	TextView goodView;
	
	//输入框布局
	View inputBar;
	//发表按钮
	private ImageButton sendButton;
	//相机按钮
	private ImageButton photoButton;
	TextView inputLabelView;
	
	TextView tipView;
	EditText commentInput;
	String pendingText;
	LinearLayout contentLayout;
	
	String strategyKey;
	String replyCount;
	String goodCount;
	private String goodFlag;
	int pageIndex;

	/**
	 * Both flags start false and change only through the static setters below; onKeyDown adds the
	 * matching extras to the result only when a flag is true.
	 */
	boolean readCountChanged = false;
	boolean replyCountChanged = false;
	//界面消息处理
	Handler replyHandler = new PolicyReplyHandler(this);

	/**
	 * Marks the like count as changed, so going back reports goodCount as readCount together with
	 * goodFlag "1".
	 */
	static void setReadCountChanged(VipPolicyReplayActivity activity) {
		activity.readCountChanged = true;
	}

	/**
	 * Marks the reply count as changed, so going back reports replyCount as rpCount.
	 */
	static void setReplyCountChanged(VipPolicyReplayActivity activity) {
		activity.replyCountChanged = true;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		//本页面输入框打开时，编辑框会向上移
		getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE | WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
		setContentView(R.layout.activity_vip_policy_reply);
		// initComponets must run first: addListener needs the views it looks up, and loadComments
		// needs the strategyKey it reads from the Intent.
		initComponets();
		addListener();
		loadComments();
	}
	
	@Override
	protected void initComponets() {
		backButton=(ImageButton) findViewById(R.id.img_bt_back);
		listView=(ListView) findViewById(R.id.lv_reply);
		contentLayout=(LinearLayout) findViewById(R.id.ll_content);
		//评论数
		replyCountView=(TextView) findViewById(R.id.tv_replycount);
		//好评数
		goodView=(TextView) findViewById(R.id.tv_goodCount);
		//策略内容
		bottomView = (TextView) findViewById(2131165794);
		
		titleView=(TextView) findViewById(2131165252);
		RelativeLayout tv_titlebg=(RelativeLayout) findViewById(R.id.tv_titlebg);
		tv_titlebg.setBackgroundResource(ChartUtils.getSkinDrawableId(this, "_titlebg"));
		RelativeLayout policy_main_layout=(RelativeLayout) findViewById(R.id.policy_main_layout);
		
		tv_titlebg.setBackgroundResource(ChartUtils.getSkinDrawableId(this, "_titlebg"));
		
		// Title bar height is one eleventh of screenHeight using integer division, e.g. 1920 px
		// gives 174 px.
		tv_titlebg.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, screenHeight / 11));

		policy_main_layout.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT));
		
		//输入框
		inputBar = findViewById(R.id.ll_reply);
		sendButton = (ImageButton) inputBar.findViewById(R.id.img_bt_fav);
		photoButton = (ImageButton) inputBar.findViewById(R.id.ib_photo);
		inputLabelView = (TextView) inputBar.findViewById(R.id.tv_label);
		tipView = (TextView) inputBar.findViewById(R.id.tx_tip);
		commentInput = (EditText) inputBar.findViewById(R.id.et_reply);
		tipView.setText("还可以输入200字");
		
		
		View  headerView = LayoutInflater.from(getApplicationContext())
		.inflate(R.layout.item_vip_policy, null);
		
		TextView tvTitle=(TextView) headerView.findViewById(2131165446);
		TextView tvContent=(TextView) headerView.findViewById(2131165447);
		tvTitle.setTextColor(ChartUtils.getSkinColorId(this, "_ipo_ps_toptc"));
		
		Intent intent = getIntent();
		titleView.setText(intent.getStringExtra("title"));
		tvContent.setText(intent.getStringExtra("content"));
		goodCount = intent.getStringExtra("goodCount");
		goodFlag=intent.getStringExtra("goodFlag");
		// A goodFlag of "1" draws the count in red with the good icon and disables the view, so it
		// cannot be pressed again; any other value keeps the default look.
		if(!CommonUtils.isEmpty(goodFlag)&&"1".equals(goodFlag)){
			goodView.setTextColor(this.getResources().getColor(R.color.full_red));
			Drawable  drawable= getResources().getDrawable(R.drawable.good);
			// setCompoundDrawables draws nothing for a drawable with empty bounds, so the bounds
			// are set to its minimum size first.
			drawable.setBounds(0, 0, drawable.getMinimumWidth(),drawable.getMinimumHeight());
			goodView.setCompoundDrawables(drawable, null, null, null);
			goodView.setEnabled(false);
		}
		goodView.setText(goodCount);
		titleView.setText(intent.getStringExtra("title"));
		strategyKey = intent.getStringExtra("strategyKey");
		
		// Passing isSelectable false keeps the header from taking clicks; adding it during
		// onCreate puts it ahead of the adapter set in showComments, which older ListView versions
		// require.
		listView.addHeaderView(headerView, null, false);
	}

	@Override
	protected void addListener() {
		//返回按钮监听
		backButton.setOnClickListener(new PolicyReplyBackListener(this));
		
		//发表按钮监听
		sendButton.setOnClickListener(new PolicyReplySendListener(this));
		
		//评论数监听
		replyCountView.setOnClickListener(new PolicyReplyCountListener(this));
		
		//相机
		photoButton.setOnClickListener(new PolicyReplyPhotoListener(this));
		
		//好评按钮
		goodView.setOnTouchListener(new PolicyReplyGoodTouchListener(this));
	}

	/** 显示评论列表，并更新评论数 */
	static void showComments(VipPolicyReplayActivity activity, List list) {
		// A null list counts as "0"; otherwise the size is used, e.g. three comments give "3".
		// Each call builds a new adapter that replaces the old one.
		activity.replyCount = list == null ? "0" : String.valueOf(list.size());
		activity.replyCountView.setText(list != null ? activity.replyCount : "0");
		activity.commentAdapter = new MyViewAdapter(activity, list, 42, activity.baseHandler, "", "暂无评论");
		activity.listView.setAdapter(activity.commentAdapter);
	}
	
	/**
	 * Fetches the comment list as JSON with the stored user id and strategyKey; results go to
	 * PolicyReplyListCallback and failures go to PolicyReplyListErrorCallback.
	 */
	public final void loadComments(){
		new JSONObjectAsyncTasker(this, UrlConstants.commentListUrl,
				new PolicyReplyListCallback(this),
				new PolicyReplyListErrorCallback(this), true)
				.execute(new HashMap[] {
						RequestParamUtil.toMap(
								new String[] { "userId", "strategyKey" },
								new String[] {
										SharedPrefsUtil.getString2(getApplicationContext(),
												"USER_INFO", "USER_ID"),
										strategyKey }) });
	}
	
	/**
	 * Posts the user id and strategyKey to the strategy good-update URL and passes the response to
	 * PolicyGoodCallback.
	 */
	public final void loadGoodStatus() {
		new PostImgAsyncTasker(this, UrlConstants.updateStrategyGoodUrl,
				new PolicyGoodCallback(this))
				.execute(new ArrayList[] {
						RequestParamUtil.toNameValuePairs(
								new String[] { "userId", "strategyKey" },
								new String[] {
										SharedPrefsUtil.getString2(getApplicationContext(),
												"USER_INFO", "USER_ID"),
										strategyKey }) });
	}
	
	/**退出功能*/
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Only ACTION_DOWN of the back key is consumed; it finishes with result code 214 and an
		// Intent holding just the extras whose flags were set, then plays the slide-right exit
		// animation. Other keys go to the superclass.
		if (event.getAction() == KeyEvent.ACTION_DOWN) {
			switch (keyCode) {
			// 处理返回事件
			case KeyEvent.KEYCODE_BACK:
				Intent intent=new Intent();
				if(readCountChanged){
					intent.putExtra("readCount",goodCount);
					intent.putExtra("goodFlag","1");
				}
				if(replyCountChanged){
					intent.putExtra("rpCount",replyCount);
				}
				setResult(214,intent);
				VipPolicyReplayActivity.this.finish();
				VipPolicyReplayActivity.this.overridePendingTransition(R.anim.in_from_left, R.anim.out_to_right);
				return true;
			}
		}
		return super.onKeyDown(keyCode, event);
	}
	
	/** 发表评论 */
	static void sendReply(VipPolicyReplayActivity activity, String content) {
		// The content is sent in two forms: once with invalid characters removed and trimmed, and
		// once Base64-encoded from its raw bytes in the platform default charset. The untouched
		// content also goes to the send callback.
		new PostImgAsyncTasker(activity, UrlConstants.strategyCommentUrl,
				new PolicyReplySendCallback(activity, content))
				.execute(new ArrayList[] {
						RequestParamUtil.toNameValuePairs(
								new String[] { "userId", "content", "baseContent", "strategyKey" },
								new String[] {
										SharedPrefsUtil.getString2(activity.getApplicationContext(),
												"USER_INFO", "USER_ID"),
										TextSanitizer.removeInvalidChars(content).trim(),
										CryptoUtils.base64Encode(content.getBytes()),
										activity.strategyKey }) });
	}

}
