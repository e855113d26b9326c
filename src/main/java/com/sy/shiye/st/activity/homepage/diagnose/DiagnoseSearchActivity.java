/*
 * Entry screen of stock diagnosis: it requests the user's conclusion summary, and
 * DiagnoseSearchResultCallback writes the description and haveZgChance back here. Its open button
 * then leads either to stock search or to a dialog pointing to VipPayActivity. Result code 224
 * from a child is remembered in needRefresh and passed to this screen's caller on exit.
 */
package com.sy.shiye.st.activity.homepage.diagnose;

import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.sy.shiye.st.R;
import com.sy.shiye.st.activity.BaseActivity;
import com.sy.shiye.st.charview.chart5.ChartUtils;
import com.sy.shiye.st.util.JSONObjectAsyncTasker;
import com.sy.shiye.st.util.RequestParamUtil;
import com.sy.shiye.st.util.SharedPrefsUtil;
import com.sy.shiye.st.util.UrlConstants;

import java.util.HashMap;

/**
 * 专业诊股页面Activity。
 * 
 * 
 */
public class DiagnoseSearchActivity extends BaseActivity {
	private ImageButton backButton;
	TextView descView;
	/**
	 * Set by onActivityResult; read by the back key and by DiagnoseSearchBackListener.
	 */
	boolean needRefresh = false;
	private TextView openButton;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.diagnose_search);
		initComponets();
		addListener();
		loadData(true);
	}


	@Override
	protected void initComponets() {
		backButton = (ImageButton) this.findViewById(R.id.backImg);
		TextView  titleView = (TextView) this.findViewById(R.id.title);
		titleView.setText("专业诊股");
		((RelativeLayout) this.findViewById(R.id.relativeLayout1)).setBackgroundResource(ChartUtils.getSkinDrawableId(this, "_titlebg"));
		openButton = (TextView) this.findViewById(R.id.buyButton);
		descView = (TextView)this.findViewById(R.id.desc);
	}

	@Override
	protected void addListener() {
		backButton.setOnClickListener(new DiagnoseSearchBackListener(this));
		openButton.setOnClickListener(new DiagnoseSearchOpenListener(this));
	}
	  /**
	   * Sends the stored USER_ID; the reply goes to DiagnoseSearchResultCallback with no parser
	   * step.
	   */
	  private void loadData(boolean showProgress){
			JSONObjectAsyncTasker searchResultTask = new JSONObjectAsyncTasker(this,
					UrlConstants.conclusionUrl, new DiagnoseSearchResultCallback(this),null,showProgress);
			HashMap map = RequestParamUtil.toMap(new String[]{"userId"}, new String[]{
					SharedPrefsUtil.getString2(super.getApplicationContext(), "USER_INFO", "USER_ID")});

			searchResultTask.execute(new HashMap[]{map});
		}

	@Override
	protected void onResume() {
		super.onResume();
		// Runs on each return, so a child's changes show up; on first launch it follows onCreate's
		// loadData(true), making a second request without a progress display.
		loadData(false);
	}

@Override
protected void onActivityResult(int requestCode, int resultCode, Intent data) {
	super.onActivityResult(requestCode, resultCode, data);
	// Keyed on resultCode, so any child finishing with 224 sets the flag.
	switch (resultCode) {
	case 224:
		needRefresh=true;
		break;
	}
}
	/**
	 * Null until the first reply, and then the open button goes to search; "0" makes it show the
	 * VIP dialog instead.
	 */
	String haveZgChance;
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			if (needRefresh)
				setResult(224);
			finish();
			this.overridePendingTransition(R.anim.right_in,R.anim.left_out);
			return true;
		}
		return super.onKeyDown(keyCode, event);
	}
}
