/*
 * Runs a stock search screen: every edit to the search field sends the current text to the search
 * URL, and each reply is parsed by ResultJsonUtil and shown through a new MyListViewAdapter. At
 * start-up and on each touch, the field's input type is briefly set to TYPE_NULL, and KeyBoardUtil
 * is attached with this activity's own handler. SKIP_FLAG from the starting intent is forwarded to
 * the adapter and also decides whether a list-item message on that handler closes the screen.
 */
package com.sy.shiye.st.activity.industry;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.os.MessageQueue;
import android.text.Editable;
import android.text.InputType;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.View.OnTouchListener;
import android.view.WindowManager.LayoutParams;
import android.widget.EditText;
import android.widget.ImageButton;

import com.sy.shiye.st.R;
import com.sy.shiye.st.activity.BaseActivity;
import com.sy.shiye.st.adapter.MyListViewAdapter;
import com.sy.shiye.st.charview.chart5.ChartUtils;
import com.sy.shiye.st.ui.MyListView;
import com.sy.shiye.st.util.UrlConstants;
import com.sy.shiye.st.util.BitmapUtil2;
import com.sy.shiye.st.util.JSONObjectAsyncTasker;
import com.sy.shiye.st.util.KeyBoardUtil;
import com.sy.shiye.st.util.SharedPrefsUtil;
import com.sy.shiye.st.util.RequestParamUtil;
import com.sy.shiye.st.util.ResultJsonUtil;

import java.util.HashMap;
import java.util.List;

public class IndustryStockActivity extends BaseActivity {
	private ImageButton searchButton;
	EditText searchEditText;
	MyListView listView;
	MyListViewAdapter adapter;
	
	/**
	 * Read from the SKIP_FLAG extra in initComponets; it is null when the extra is absent, so the
	 * "16" check in handler never matches.
	 */
	String skipFlag;
	
	/**
	 * Attaches KeyBoardUtil to this activity's own handler; the idle handler returns false, so it
	 * runs once and is then removed from the main queue.
	 */
	final void disableSoftInput(EditText editText) {
		// The handler passed here is this activity's own handler, not baseHandler; it is the one
		// whose handleMessage checks skipFlag.
		new KeyBoardUtil(this, editText, handler, true);
		Looper.myQueue().addIdleHandler(new MessageQueue.IdleHandler(){
			@Override
			public boolean queueIdle() {
			return false;
			}
		});
	}
	
	final void showStockList(List list) {
		// Every reply replaces the adapter instead of updating the old one, so when several
		// replies arrive the list shows whichever arrived last.
		adapter = new MyListViewAdapter(this, list, 20, baseHandler, skipFlag, "未检索到数据");
		listView.setAdapter(adapter);
	}
	
	public final void requestStockData(boolean isFirst, String code) {
		JSONObjectAsyncTasker asyncTasker = new JSONObjectAsyncTasker(this, UrlConstants.mySearchUrl, new JSONObjectAsyncTasker.HandlerResponseData() {

			@Override
			public void operateResponseData(int requestType, Object data) {
				showStockList(ResultJsonUtil.formartIndustryStock(data.toString()));
			}
		
		}, isFirst);
		// If building the parameters or starting the task throws, the trace is printed and no
		// request is sent for this text; the list keeps its previous contents.
		try {
			// Two parameters are sent: the search text as data, and the USER_ID stored under
			// USER_INFO as userId.
			HashMap params = RequestParamUtil.toMap(new String[]{"data", "userId"},
					new String[]{code, SharedPrefsUtil.getString2(this, "USER_INFO", "USER_ID")});
			asyncTasker.execute(params);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	
	@Override
	protected void addListener() {
		searchButton.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				if (v.getId()==R.id.stock_search_search_btn){
					disableSoftInput(searchEditText);
				}
			}
		});
		
		searchEditText.addTextChangedListener(new TextWatcher() {
			
			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count) {
				// Fires on every added or removed character, including a deletion that empties the
				// field, so an empty string is also sent as a search.
				requestStockData(true, searchEditText.getText().toString());
			}
			
			@Override
			public void beforeTextChanged(CharSequence s, int start, int count,int after) {
				
			}
			
			@Override
			public void afterTextChanged(Editable s) {
				
			}
		});
		
		searchEditText.setOnTouchListener(new OnTouchListener() { // 切断输入法
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // The type is set to TYPE_NULL and the saved type is put back 10 ms later.
                final int inType = searchEditText.getInputType();
                searchEditText.setInputType(InputType.TYPE_NULL);
                Handler handler = new Handler();
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                    	searchEditText.setInputType(inType);
                    }
                }, 10);
                // Returning false leaves the touch unconsumed, so the EditText still handles focus
                // and cursor placement.
                return false;
            }
        });
	}

	@Override
	protected void initComponets() {
		searchButton = (ImageButton) findViewById(R.id.stock_search_search_btn);
		searchEditText = (EditText) findViewById(R.id.stock_search_cancel_et);
		// The original type is saved so it can be restored once KeyBoardUtil has been attached
		// while the field is TYPE_NULL.
		int inputType = searchEditText.getInputType();
		searchEditText.setInputType(InputType.TYPE_NULL); // 切断输入法
        disableSoftInput(searchEditText);
        searchEditText.setInputType(inputType);
		listView = (MyListView) findViewById(R.id.my_listview);
		
		Intent intent = getIntent();
		skipFlag = intent.getStringExtra("SKIP_FLAG"); 
		
		// 换肤
		Bitmap bitmap = BitmapUtil2.readBitmap(getApplicationContext(), ChartUtils.getSkinDrawableId(this, "_menu_bg2"));
		// The skin bitmap for the "_menu_bg2" key becomes the background of the whole window, not
		// of a single view.
		BitmapDrawable bd = new BitmapDrawable(bitmap);
		getWindow().setBackgroundDrawable(bd);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		getWindow().setSoftInputMode(LayoutParams.SOFT_INPUT_ADJUST_PAN);
		setContentView(R.layout.stock_search_view);
		// initComponets must run before addListener, because the listeners are set on the views it
		// looks up.
		initComponets();
		addListener();
	}
	
	private Handler handler = new Handler() {
		@Override
		public void handleMessage(Message message) {
			switch (message.what) {
			case R.id.my_listview_li_main:
				if ("16".equals(skipFlag)){
					finish();
					overridePendingTransition(R.anim.zoom_enter, R.anim.zoom_exit);
				}
				break;
			}
		}
	};
	
	@Override
	protected void onDestroy() {
		super.onDestroy();
		KeyBoardUtil.dismissKeyboard();
	}
	
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Back is consumed here so the screen always closes with the zoom animation; other keys
		// get the default handling.
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			finish();
			overridePendingTransition(R.anim.zoom_enter, R.anim.zoom_exit);
			return true;
		}
		return super.onKeyDown(keyCode, event);
	}
}
