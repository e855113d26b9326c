/*
 * Builds the user's own policy. On creation it requests the stored user's prepared policy, and it
 * shows policy entries and stocks in two ListViews below a header with three tabs. Static helpers
 * take the activity as a parameter and write its fields: they save or publish the policy data,
 * bind adapters to the two lists, and open the publish dialog. The policy adapter gets this
 * class's handler, and the stock adapter gets baseHandler.
 */
package com.sy.shiye.st.activity;

import android.app.Dialog;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.sy.shiye.st.ui.library_emoji.TextSanitizer;
import com.sy.shiye.st.ui.library_emoji.EmojiconEditText;
import com.sy.shiye.st.R;
import com.sy.shiye.st.adapter.MyListViewAdapter;
import com.sy.shiye.st.adapter.bigdata.BigDataAddAdapter;
import com.sy.shiye.st.charview.chart5.ChartUtils;
import com.sy.shiye.st.util.UrlConstants;
import com.sy.shiye.st.util.JSONObjectAsyncTasker;
import com.sy.shiye.st.util.PostImgAsyncTasker;
import com.sy.shiye.st.util.SharedPrefsUtil;
import com.sy.shiye.st.util.RequestParamUtil;
import com.sy.shiye.st.util.CryptoUtils;

import java.util.ArrayList;
import java.util.List;

public class BigDataOwnPolicyActivity extends BaseActivity{
	
	private ImageButton backButton;
	
	private ImageButton addButton;
	
	TextView iconText1;
	
	TextView iconText2;
	
	LinearLayout tabLayout;
	
	LinearLayout bottomRightLayout;
	
	LinearLayout bottomLeftLayout;
	
	RelativeLayout stockItemLayout;
	
	RelativeLayout policyItemLayout;
	
	RelativeLayout headerLayout;
	
	TextView[] tabTexts;
	
	private TextView titleText;
	
	private TextView countText;
	
	TextView summaryText;
	
	ListView policyListView;
	
	ListView stockListView;
	
	ImageView statusIcon;

    com.sy.shiye.st.view.popup.PolicyPickerView policyPicker;

	com.sy.shiye.st.view.popup.StockSelectView stockSelector;
	
	com.sy.shiye.st.view.popup.ConfirmView 					 confirmView;
	
	Dialog 									  			 editDialog;
	
	BigDataAddAdapter 									 policyAdapter;
	
	MyListViewAdapter 									 stockAdapter;
	
	List 												 policyItems = null;
	
	List 												 stockItems = null;
	
	List 												 allItems = null;
	
	int 												 pageIndex = 0;
	
	List  pendingItems = null;	

	static void saveDataStr(BigDataOwnPolicyActivity activity, String dataStr) {
		// Reads the user ID from preferences on each call and posts it with dataStr to
		// saveMyPreparePolicyUrl, showing a progress dialog.
		new JSONObjectAsyncTasker(activity, UrlConstants.saveMyPreparePolicyUrl,
				new OwnPolicySaveDataCallback(activity), true).execute(RequestParamUtil.toMap(new String[] { "userId", "dataStr" },
						new String[] { SharedPrefsUtil.getString2(activity.getApplicationContext(), "USER_INFO", "USER_ID"), dataStr }));
	}
	
	/**
	 * Title and content must be non-null, because both are sanitized and converted to bytes. Any
	 * exception while building or starting the request is printed and swallowed, so no request is
	 * sent and the callback is never created.
	 */
	static void publishPolicy(BigDataOwnPolicyActivity activity, String title, String content, String dataStr) {
		PostImgAsyncTasker tasker = new PostImgAsyncTasker(activity, UrlConstants.savePolicyUrl,
				new OwnPolicyPublishCallback(activity, title, content, dataStr));
		try {
			// Each text is sent in two forms. "title" and "content" are passed through
			// removeInvalidChars and trimmed. "baseTitle" and "baseContent" are the untouched text
			// as base64, using the platform default charset. For example, "  abc " is sent as
			// "abc" plus the base64 of all six characters.
			tasker.execute(RequestParamUtil.toNameValuePairs(new String[] { "userId", "title", "content", "dataStr", "baseTitle", "baseContent" },
							new String[] { SharedPrefsUtil.getString2(activity.getApplicationContext(), "USER_INFO", "USER_ID"),
									TextSanitizer.removeInvalidChars(title).trim(), TextSanitizer.removeInvalidChars(content).trim(), dataStr,
									CryptoUtils.base64Encode(title.getBytes()), CryptoUtils.base64Encode(content.getBytes()) }));
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	
	static void bindStockAdapter(BigDataOwnPolicyActivity activity, List list) {
		// Each call builds a fresh adapter that replaces the previous one on stockListView.
		activity.stockAdapter = new MyListViewAdapter(activity, list, 4, activity.baseHandler, "", "", 4);
		
		activity.stockListView.setAdapter(activity.stockAdapter);
	}
	
	static void bindPolicyAdapter(BigDataOwnPolicyActivity activity, List list) {
		// Uses the activity's own handler, not the baseHandler that the stock adapter receives.
		activity.policyAdapter = new BigDataAddAdapter(activity, list, activity.handler);
		
		activity.policyListView.setAdapter(activity.policyAdapter);
	}
	
	/**
	 * 弹出发布策略的编辑框
	 */
	static void showPublishDialog(BigDataOwnPolicyActivity activity) {
		// Kept in a field so that code holding only the activity can reach the open dialog. Each
		// call overwrites the previous reference.
		activity.editDialog = new Dialog(activity, R.style.WheelDialog);
		
		View view = LayoutInflater.from(activity.getApplicationContext()).inflate(R.layout.bigdata_allcondition_itemlayout, null);
		
		EmojiconEditText titleEdit = (EmojiconEditText) view.findViewById(R.id.publish_title_edit);
		
		EmojiconEditText contentEdit = (EmojiconEditText) view.findViewById(R.id.publish_content_edit);
		
		ImageButton closeButton = (ImageButton) view.findViewById(R.id.publish_close_btn);
		
		ImageButton publishButton = (ImageButton) view.findViewById(R.id.publish_btn);
		
		RelativeLayout contentLayout = (RelativeLayout) view.findViewById(R.id.dialog_content_layout);
		
		titleEdit.setBackgroundResource(ChartUtils.getSkinDrawableId(activity, "_bigdata_owndialog_etbg"));
		
		publishButton.setImageResource(ChartUtils.getSkinDrawableId(activity, "_button_build_publishbg"));
		
		// Padding is set after the background, because assigning a background resource can reset a
		// view's padding to the drawable's own padding.
		titleEdit.setPadding(20, 0, 20, 0);
		
		contentEdit.setPadding(20, 10, 20, 10);
		
		activity.editDialog.setContentView(view);
		
		activity.editDialog.show();
		
		closeButton.setOnClickListener(new OwnPolicyDialogCloseListener(activity));
		
		publishButton.setOnClickListener(new OwnPolicyPublishClickListener(activity, titleEdit, contentEdit));
		
		// The root view gets a listener that knows contentLayout, and contentLayout gets its own
		// listener. This lets touches on the dialog body be handled apart from touches on the area
		// around it.
		view.setOnTouchListener(new OwnPolicyDialogOutsideTouchListener(activity, contentLayout));
		
		contentLayout.setOnTouchListener(new OwnPolicyDialogContentTouchListener(activity));
	}

	@Override
	protected void addListener() {
		backButton.setOnClickListener(new OwnPolicyBackClickListener(this));
		
		addButton.setOnClickListener(new OwnPolicyAddClickListener(this));
		
		// tabTexts is filled in initComponets, so this method must run after it or these lines
		// fail on a null array.
		tabTexts[0].setOnClickListener(new OwnPolicyFirstTabClickListener(this));
		
		tabTexts[1].setOnClickListener(new OwnPolicySecondTabClickListener(this));
		
		tabTexts[2].setOnClickListener(new OwnPolicyThirdTabClickListener(this));
		
		policyItemLayout.setOnClickListener(new OwnPolicyPolicyItemClickListener(this));
		
		stockItemLayout.setOnClickListener(new OwnPolicyStockItemClickListener(this));
		
		stockListView.setOnScrollListener(new OwnPolicyStockScrollListener(this));
		
	}

	/**
	 * Created when the instance is constructed, before onCreate, so the handler exists whenever
	 * bindPolicyAdapter passes it on.
	 */
	Handler handler = new OwnPolicyHandler(this);
	
	@Override
	protected void initComponets() {
		backButton = (ImageButton) findViewById(R.id.back);
		
		addButton = (ImageButton) findViewById(R.id.select_option);
		
		titleText = (TextView) findViewById(R.id.top_text1);
		
		tabTexts = new TextView[3];
		
		tabTexts[0] = (TextView) findViewById(R.id.bigdata_ownpolicy_tab1);
		
		tabTexts[1] = (TextView) findViewById(R.id.bigdata_ownpolicy_tab2);
		
		tabTexts[2] = (TextView) findViewById(R.id.bigdata_ownpolicy_tab3);
		
		countText = (TextView) findViewById(R.id.top_text3);
		
		iconText1 = (TextView) findViewById(R.id.icon1);
		
		iconText2 = (TextView) findViewById(R.id.icon3);
		
		summaryText = (TextView) findViewById(R.id.empty_data_des_text);
		
		tabLayout = (LinearLayout) findViewById(R.id.policy_header_linear3);
		
		bottomRightLayout = (LinearLayout) findViewById(R.id.bigdata_ownpolicy_springlayout);
		
		bottomLeftLayout = (LinearLayout) findViewById(R.id.item_header_linear);
		
		stockItemLayout = (RelativeLayout) findViewById(R.id.fh_rly2);
		
		policyItemLayout = (RelativeLayout) findViewById(R.id.fh_rly1);
		
		headerLayout = (RelativeLayout) findViewById(R.id.bigdata_ownpolicy_header);
		
		policyListView = (ListView) findViewById(R.id.policy_itemlistview);
		
		stockListView = (ListView) findViewById(R.id.fh_listview);
		
		statusIcon = (ImageView) findViewById(R.id.build_status);
		
		// The height uses integer division before multiplying: a screenHeight of 1920 gives
		// 1920/11 = 174, then 174 × 3 = 522. LinearLayout params assume the header's parent is a
		// LinearLayout.
		headerLayout.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, screenHeight/11*3));
		
		((RelativeLayout)findViewById(R.id.searchbar)).setBackgroundResource(ChartUtils.getSkinDrawableId(this,"_titlebg"));
		
		policyListView.setBackgroundResource(ChartUtils.getSkinDrawableId(this,"_bigdata_ownpolicy_lisv_bg"));
		
		policyItemLayout.setBackgroundResource(ChartUtils.getSkinDrawableId(this,"_bigdata_ownpolicy_ls_bg"));
		
		stockItemLayout.setBackgroundResource(ChartUtils.getSkinDrawableId(this,"_bigdata_ownpolicy_ls_bg"));
		
		tabLayout.setBackgroundResource(ChartUtils.getSkinDrawableId(this,"_bigdata_ownpolicy_ls_1bg2"));
		
		headerLayout.setBackgroundResource(ChartUtils.getSkinDrawableId(this,"_bigdata_ownpolicy_top_bg_p"));
		
		// Only the first tab gets a background and text colour here. The other two keep their
		// layout defaults.
		tabTexts[0].setBackgroundResource(ChartUtils.getSkinDrawableId(this,"_bigdata_ownpolicy_top_bg_p"));
		
		iconText1.setBackgroundResource(ChartUtils.getSkinDrawableId(this,"_gwicon"));
		
		iconText2.setBackgroundResource(ChartUtils.getSkinDrawableId(this,"_gwicon"));	
		
		iconText2.setTextColor(ChartUtils.getSkinColorId(this, "_ipo_ps_toptc"));		
		
		iconText1.setTextColor(ChartUtils.getSkinColorId(this, "_ipo_ps_toptc"));	
		
		titleText.setTextColor(ChartUtils.getSkinColorId(this, "_ipo_ps_toptc"));	
		
		countText.setTextColor(ChartUtils.getSkinColorId(this, "_ipo_ps_toptc"));	
		
		tabTexts[0].setTextColor(ChartUtils.getSkinColorId(this, "_ipo_ps_toptc"));
		
		// setCompoundDrawables draws with the drawable's current bounds, so the bounds are set to
		// its minimum size first. Without this the icon would have zero size.
		Drawable drawable = getResources().getDrawable(ChartUtils.getSkinDrawableId(this,"_icon_build_strategy"));  
		
		drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());   
		
		titleText.setCompoundDrawables(drawable, null, null, null);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		setContentView(R.layout.st_activity_bigdata_ownpolicy);
		
		initComponets();
		
		addListener();
		
		// The first load uses the stored user ID and shows a progress dialog.
		new JSONObjectAsyncTasker(this, UrlConstants.myPreparePolicyUrl, 
				new OwnPolicyLoadCallback(this), true).execute(RequestParamUtil.toMap(new String[] { "userId"},
						new String[] { SharedPrefsUtil.getString2(getApplicationContext(),"USER_INFO", "USER_ID") }));
		
		// Starts as an empty list, replacing the null it had at construction.
		pendingItems = new ArrayList();
		
		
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

		// The back key finishes with the backward animation. Other keys fall through to the
		// default handling.
		return handled ? handled : super.onKeyDown(keyCode, event);
	}
}
