/*
 * Hosts a two-tab screen whose content area shows a ShareReportView. initComponets, run from
 * onCreate, creates that view with the shared handler, styles tab1 as active, loads the view's
 * data and puts its layout in the container. It then queues message 20 on the handler. Clicks on
 * the back button and on both tabs go to separate listener objects that each receive this
 * activity.
 */
package com.sy.shiye.st.activity.leftmenufunction;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.sy.shiye.st.R;
import com.sy.shiye.st.activity.BaseActivity;
import com.sy.shiye.st.view.leftactionview.ShareReportSecondView;
import com.sy.shiye.st.view.leftactionview.ShareReportView;
import com.sy.shiye.st.util.HttpUtil;
import com.sy.shiye.st.charview.chart5.ChartUtils;

/**
 * 更多
 *
 */
@SuppressLint("HandlerLeak")
public class AshareIndexMoreActivity extends BaseActivity {

	private ImageButton backButton; // 返回按钮
	private TextView titleView;     // 标题文本框
	TextView tab1View, tab2View;    // 表头切换
	int tabIndex = 0;               // 标识打开哪个表头
	RelativeLayout container;       // 内容容器
	/**
	 * Only touched here, to clear its loaded flag when the first tab is shown; it may be null.
	 */
	ShareReportSecondView leftActionState;
	
	public ShareReportView leftActionView;
	
	/**
	 * The handler is created at field init so it exists before initComponets passes it to
	 * ShareReportView.
	 */
	Handler handler = new MoreHandler(this);

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.ashare_index_layout);
		initComponets();
		addListener();
	}

	@Override
	protected void initComponets() {
		backButton = (ImageButton) findViewById(R.id.backButton);
		tab1View = (TextView) findViewById(R.id.tab1View);
		tab2View = (TextView) findViewById(R.id.tab2View);
		titleView = (TextView) findViewById(R.id.titleView);
		tabIndex = 0;
		container = (RelativeLayout) findViewById(R.id.container);
		
		// Reuses an existing ShareReportView, so a repeat call keeps the same instance and
		// handler.
		if(leftActionView == null) {
			leftActionView = new ShareReportView(this, handler);
		}
		
		RelativeLayout titlebarRLayout = (RelativeLayout) findViewById(R.id.titlebarRLayout);
		titlebarRLayout.setBackgroundResource(ChartUtils.getSkinDrawableId(this, "_titlebg"));
		
		tab1View.setBackgroundResource(ChartUtils.getSkinDrawableId(this, "_ashareindex_topbg01_p"));
		tab1View.setTextColor(getResources().getColor(2131427332));
		tab2View.setBackgroundResource(R.drawable.attention_company_del_top_pop);
		tab2View.setTextColor(getResources().getColor(2131427690));
		// Clearing first keeps exactly one child and avoids addView failing because the view still
		// has this container as its parent.
		container.removeAllViews();
		leftActionView.loadData(false, true);
		container.addView(leftActionView.getView());
		tabIndex = 0;
		if(leftActionState != null)
			leftActionState.loaded = false;
		Message msg = Message.obtain();
		msg.what = 20;
		// sendMessageDelayed reads the delay as milliseconds, so the value from getRequestCount is
		// the wait itself: a value of 500 posts message 20 half a second later.
		handler.sendMessageDelayed(msg, HttpUtil.getRequestCount());
		
		titleView.setText(getResources().getString(R.string.bigdata_tv19));
	}

	@Override
	protected void addListener() {
		backButton.setOnClickListener(new MoreBackListener(this));
		tab1View.setOnClickListener(new MoreTab1Listener(this));
		tab2View.setOnClickListener(new MoreTab2Listener(this));
	}

	@Override
	protected void onPause() {
		super.onPause();
	}
	
	@Override
	protected void onResume() {
		super.onResume();
	}
}
