/*
 * Runs a search screen. initComponets attaches a KeyBoardUtil to the search field while its input
 * type is briefly TYPE_NULL. search sends a key to searchIpoUrl, with the reply going to
 * SearchResponseListener. showSearchResult puts a new adapter for a result list onto the list
 * view. The back button and back key both leave through separate paths.
 */
package com.sy.shiye.st.activity.ipo;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.InputType;
import android.view.KeyEvent;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.RelativeLayout;

import com.sy.shiye.st.R;
import com.sy.shiye.st.activity.BaseActivity;
import com.sy.shiye.st.adapter.MyListViewAdapter;
import com.sy.shiye.st.charview.chart5.ChartUtils;
import com.sy.shiye.st.ui.MyListView;
import com.sy.shiye.st.util.UrlConstants;
import com.sy.shiye.st.util.JSONObjectAsyncTasker;
import com.sy.shiye.st.util.KeyBoardUtil;
import com.sy.shiye.st.util.RequestParamUtil;

import java.util.List;

public class IPOSearchActivity extends BaseActivity {

	private ImageButton backButton;
	EditText searchInput;
	MyListView listView;
	MyListViewAdapter adapter;
	
	/**
	 * Shared with KeyBoardUtil through initKeyboard.
	 */
	private Handler handler = new IPOSearchHandler(this);
	
	/**
	 * Builds the KeyBoardUtil for the given field with the false flag, then queues
	 * SearchIdleHandler to run once this thread's message queue is idle, after the current setup
	 * work.
	 */
	final void initKeyboard(EditText et) {
		new KeyBoardUtil(this, et, handler, false);
	    Looper.myQueue().addIdleHandler(new SearchIdleHandler(this));
	}

	/**
	 * Makes a new adapter on each call instead of updating the old one. The values 36 and "" are
	 * passed to MyListViewAdapter as they stand, and isShowListNoContent(false) is called after
	 * the adapter is attached.
	 */
	static void showSearchResult(IPOSearchActivity activity, List list) {
		activity.adapter = new MyListViewAdapter(activity, list, 36, activity.baseHandler, "",
				"\u672a\u68c0\u7d22\u5230\u6570\u636e");
		activity.listView.setAdapter(activity.adapter);
		activity.adapter.isShowListNoContent(false);
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		this.getWindow().setSoftInputMode(android.view.WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
		setContentView(R.layout.industry_vl_chartview);
		initComponets();
		addListener();
	}

	/**
	 * async is passed on to JSONObjectAsyncTasker. key is sent as the data parameter and is also
	 * given to SearchResponseListener.
	 */
	public final void search(final boolean async, final String key) {
		JSONObjectAsyncTasker ajt = new JSONObjectAsyncTasker(this, 
				UrlConstants.searchIpoUrl, new SearchResponseListener(this, key), async);
		try {
			ajt.execute(RequestParamUtil.toMap(new String[]{"data"},
					new String[]{key}));
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	@Override
	protected void initComponets() {
		backButton = (ImageButton)findViewById(R.id.btn_back);
		searchInput = (EditText)findViewById(R.id.ipo_search_et);
		// TYPE_NULL holds only while KeyBoardUtil is built; the saved type is put back right
		// after, so later input uses the field's own type.
		int inputType = searchInput.getInputType();//备份原有的输入类型
		searchInput.setInputType(InputType.TYPE_NULL);
		initKeyboard(searchInput);
		searchInput.setInputType(inputType);
		
		RelativeLayout topbarlayout = (RelativeLayout)findViewById(R.id.main_wrap00);
		topbarlayout.setBackgroundResource(ChartUtils.getSkinDrawableId(this, "_titlebg"));
		
		listView = (MyListView)findViewById(R.id.ipo_lisview);
	}

	@Override
	protected void addListener() {
		backButton.setOnClickListener(new SearchBackClickListener(this));
		
		searchInput.addTextChangedListener(new SearchTextWatcher(this));
		//点击文本框
		searchInput.setOnTouchListener(new SearchTouchListener(this));
	}
	
	@Override
	protected void onDestroy() {
		super.onDestroy();
		// The static dismissKeyboard runs after super.onDestroy.
		KeyBoardUtil.dismissKeyboard();
	}
	
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		boolean b;
		// Back finishes the activity with a custom transition and consumes the key; any other key
		// goes to the superclass.
		if(keyCode == KeyEvent.KEYCODE_BACK) {
			finish();
			overridePendingTransition(2130968580, 2130968586);
			b=true;
		}else {
			b=false;
		}
		if(b){
			return b;
		}else {
			b = super.onKeyDown(keyCode, event);
		}
		return b;
		
	}
}
