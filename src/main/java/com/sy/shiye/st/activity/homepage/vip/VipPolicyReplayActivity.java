/*
 * Shows a strategy's description with its comment list and a bottom input bar. Title, description,
 * goodCount, goodFlag and strategyKey come from the launching intent, and onCreate then loads the
 * comment list for the stored user and that key. sendComment posts new comment text, and
 * postComment posts to the strategy good URL, each with its own callback. On back, result 214
 * returns goodCount and replyCount only when readChanged or replyChanged is set.
 */
package com.sy.shiye.st.activity.homepage.vip;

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

import com.sy.shiye.st.R;
import com.sy.shiye.st.activity.BaseActivity;
import com.sy.shiye.st.adapter.MyViewAdapter;
import com.sy.shiye.st.charview.chart5.ChartUtils;
import com.sy.shiye.st.ui.library_emoji.TextSanitizer;
import com.sy.shiye.st.util.CryptoUtils;
import com.sy.shiye.st.util.CommonUtils;
import com.sy.shiye.st.util.JSONObjectAsyncTasker;
import com.sy.shiye.st.util.PostImgAsyncTasker;
import com.sy.shiye.st.util.RequestParamUtil;
import com.sy.shiye.st.util.SharedPrefsUtil;
import com.sy.shiye.st.util.UrlConstants;

import java.util.List;

/**
 * 策略详情&评论
 */
public class VipPolicyReplayActivity extends BaseActivity{
	
	private ImageButton backButton;
	private TextView titleText;
	ListView listView;
    com.sy.shiye.st.adapter.MyViewAdapter adapter;
	String strategyKey;
	//评论
	private ImageButton emojiButton;
	private ImageButton photoButton;
	//返回评论总数
	TextView replyCountText;
	//返回赞总数
	TextView goodCountText;
	
	//发布按钮以及还可输入文字数
	TextView sendText;
	TextView limitText;
	TextView tipText;
	//编辑区
	EditText inputEdit;
	String commentDraft;
	// 输入框
	LinearLayout bottomLayout;
	/**
	 * Both flags start false and are only read in onKeyDown, where each adds its extras to the
	 * result.
	 */
	boolean readChanged = false;;
	boolean replyChanged = false;;
	String replyCount;
	String goodCount;
	private String goodFlag;
	int pageIndex;
	View inputView;
	Handler uiHandler = new ReplayMessageHandler(this);
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Keeps the keyboard hidden on entry and resizes the window when it opens, so the bottom
		// input bar stays visible.
		getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN | WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
		setContentView(R.layout.activity_vip_policy_replay);
		initComponets();
		addListener();
		loadComments();
	}
	
	@Override
	protected void initComponets() {
		//返回按钮
		backButton = (ImageButton) findViewById(R.id.back);
		listView = (ListView) findViewById(R.id.lvComment);
		bottomLayout = (LinearLayout) this.findViewById(R.id.comment_content_layout);
		replyCountText = (TextView) findViewById(R.id.title_textview);
		goodCountText = (TextView) findViewById(R.id.content_textview);
		tipText = (TextView) findViewById(R.id.textview_for_newlistitem);
		// 标题
		titleText = (TextView) findViewById(R.id.header_title);
		RelativeLayout titlebg = (RelativeLayout) findViewById(R.id.header_log);
		titlebg.setBackgroundResource(ChartUtils.getSkinDrawableId(this, "_titlebg"));
		RelativeLayout contentLayout = (RelativeLayout) findViewById(R.id.listview_layout_2);
		titlebg.setBackgroundResource(ChartUtils.getSkinDrawableId(this, "_titlebg"));
		// The header takes a whole eleventh of the screen height; for example, 1920 gives 174
		// pixels after integer division.
		titlebg.setLayoutParams(new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.FILL_PARENT, screenHeight / 11));
		contentLayout.setLayoutParams(new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.FILL_PARENT, LinearLayout.LayoutParams.FILL_PARENT));

		//输入框
		inputView = this.findViewById(2131166641);
		emojiButton = (ImageButton) inputView.findViewById(R.id.msgFunLeftPicImageButton);
		photoButton = (ImageButton) inputView
				.findViewById(R.id.msgFunCenterPicImageButton);
		sendText = (TextView) inputView.findViewById(R.id.msgFunRightBtButton);
		limitText = (TextView) inputView.findViewById(R.id.textView_hint);
		inputEdit = (EditText) inputView.findViewById(R.id.editText);
		// Sets the initial hint for the 200-character input limit.
		limitText.setText("还可以输入200字");

		LayoutInflater inflater = LayoutInflater.from(getApplicationContext());
		View headerView = inflater.inflate(R.layout.vip_policy_income_detail_title, null);
		TextView strategyDescTitle = (TextView) headerView.findViewById(R.id.listitem_title);
		TextView strategyDescText = (TextView) headerView.findViewById(R.id.listitem_content);
		
		strategyDescTitle.setTextColor(ChartUtils.getSkinColorId(this, "_ipo_ps_toptc"));
		
		Intent intent = getIntent();
		String title = intent.getStringExtra("title");
		String content = intent.getStringExtra("content");
		titleText.setText(title);
		strategyDescText.setText(content);
		goodCount = intent.getStringExtra("goodCount");
		goodFlag = intent.getStringExtra("goodFlag");
		// When goodFlag is "1", the count turns red with a heart drawable on its left and stops
		// accepting input. setBounds is needed because setCompoundDrawables does not size the
		// drawable.
		if(!CommonUtils.isEmpty(goodFlag) && "1".equals(goodFlag)){
			goodCountText.setTextColor(getResources().getColor(R.color.ipo_red));
			Drawable left=getResources().getDrawable(R.drawable.red_heart);  
			left.setBounds(0, 0, left.getMinimumWidth(), left.getMinimumHeight());
			goodCountText.setCompoundDrawables(left, null, null, null);
			goodCountText.setEnabled(false);
		}
		goodCountText.setText(goodCount);
		
		titleText.setText(title);
		strategyKey = intent.getStringExtra("strategyKey");
		
		// The false flag makes the description header non-selectable. It stays above every comment
		// row.
		listView.addHeaderView(headerView,null,false);
		
	}
	
	@Override
	protected void addListener() {
		backButton.setOnClickListener(new ReplayBackClickListener(this));
		emojiButton.setOnClickListener(new ReplaySendClickListener(this));
		replyCountText.setOnClickListener(new ReplayCommentClickListener(this));
		photoButton.setOnClickListener(new ReplayCommentCancelListener(this));
		goodCountText.setOnTouchListener(new ReplayLikeTouchListener(this));
		
	}
	
	/**
	 * 绑定评论列表
	 * @param list
	 */
	void bindComments(List list) {
		// A null list counts as "0", so replyCount always holds a number string. That string is
		// returned as rpCount when replyChanged is set.
		replyCount = list == null ? "0" : String.valueOf(list.size());
		replyCountText.setText(list != null ? replyCount : "0");
		adapter = new MyViewAdapter(this, list, 42, baseHandler, "", "暂无评论");
		listView.setAdapter(adapter);
	}
	
	/**
	 * 加载评论列表数据
	 */
	public final void loadComments() {
		// Uses strategyKey from initComponets, so it is only valid after that call, which onCreate
		// keeps.
		new JSONObjectAsyncTasker(this, UrlConstants.commentListUrl, new ReplayListResultCallback(this), new ReplayCommentParser(this), true).execute(RequestParamUtil.toMap(new String[] { "userId", "strategyKey" }, new String[] { SharedPrefsUtil.getString2(getApplicationContext(), "USER_INFO", "USER_ID"), strategyKey }));
	}
	
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		boolean handled;
		if (event.getAction() == KeyEvent.ACTION_DOWN && keyCode == KeyEvent.KEYCODE_BACK) {
			// Result 214 is set on every back press. When neither flag is set, the intent carries
			// no extras.
			Intent intent = new Intent();
			if(readChanged){
				// When readChanged is set, goodFlag is always returned as "1" together with the
				// current goodCount.
				intent.putExtra("readCount", goodCount);
				intent.putExtra("goodFlag", "1");
			}
			if(replyChanged){
				intent.putExtra("rpCount", replyCount);
			}
			this.setResult(214, intent);
			this.finish();
			this.overridePendingTransition(R.anim.anim_enter_left, R.anim.anim_exit_right);
			handled = true;
		} else {
			handled = super.onKeyDown(keyCode, event);
		}
		return handled;
	}
	
	/**
	 * 提交评论内容
	 * @param content
	 */
	void sendComment(String content) {
		// Two forms of the text are sent. content is passed through removeInvalidChars and
		// trimmed. baseContent is the Base64 of the raw text's bytes in the platform default
		// charset. The untrimmed text also goes to ReplayPostSuccessCallback.
		new PostImgAsyncTasker(this, UrlConstants.strategyCommentUrl, new ReplayPostSuccessCallback(this, content)).execute(RequestParamUtil.toNameValuePairs(new String[] { "userId", "content", "baseContent", "strategyKey" }, new String[] { SharedPrefsUtil.getString2(getApplicationContext(), "USER_INFO", "USER_ID"), TextSanitizer.removeInvalidChars(content).trim(), CryptoUtils.base64Encode(content.getBytes()), strategyKey }));
	}
	
	public final void postComment() {
		// Sends no text, only userId and strategyKey, to the updateStrategyGoodUrl endpoint.
		new PostImgAsyncTasker(this, UrlConstants.updateStrategyGoodUrl, new ReplayPostResultCallback(this)).execute(RequestParamUtil.toNameValuePairs(new String[] { "userId", "strategyKey" }, new String[] { SharedPrefsUtil.getString2(getApplicationContext(), "USER_INFO", "USER_ID"), strategyKey }));
		
	}

}
