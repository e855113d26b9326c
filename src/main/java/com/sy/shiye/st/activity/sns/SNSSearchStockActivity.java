/*
 * Company-search screen: the input field gets a keyboard helper plus text and touch listeners,
 * searchCompany posts a query to the search URL, and showSearchResults puts the returned rows into
 * the list. Back closes the screen with a slide-down animation, and the keyboard is dismissed on
 * destroy.
 */
package com.sy.shiye.st.activity.sns;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.InputType;
import android.view.KeyEvent;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.sy.shiye.st.R;
import com.sy.shiye.st.activity.BaseActivity;
import com.sy.shiye.st.adapter.MyViewAdapter;
import com.sy.shiye.st.charview.chart5.ChartUtils;
import com.sy.shiye.st.util.JSONObjectAsyncTasker;
import com.sy.shiye.st.util.KeyBoardUtil;
import com.sy.shiye.st.util.RequestParamUtil;
import com.sy.shiye.st.util.SharedPrefsUtil;
import com.sy.shiye.st.util.UrlConstants;

import java.util.HashMap;
import java.util.List;

@SuppressLint("HandlerLeak")
public class SNSSearchStockActivity extends BaseActivity {
	EditText searchInput;
	ListView resultList;
	MyViewAdapter resultAdapter;
	private ImageButton backButton;
    
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // 软键盘弹出时平移窗口内容
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        setContentView(R.layout.activity_sns_search_stock);
        
        
        initComponets();
        
        addListener();
    }
    
    @Override
    protected void initComponets() {
        backButton = (ImageButton) findViewById(R.id.topbar_left_btn);
        
        searchInput = (EditText) findViewById(R.id.ipo_msg_ets);
        // The field's own input type is saved, set to TYPE_NULL while the keyboard helper binds,
        // and then put back, so the field ends with its layout-defined type.
        int inputType = searchInput.getInputType();
        searchInput.setInputType(InputType.TYPE_NULL);
        bindKeyboard(searchInput);
        searchInput.setInputType(inputType);
		((RelativeLayout) findViewById(R.id.rl_topbar)).setBackgroundResource(ChartUtils.getSkinDrawableId(this, "_titlebg"));
        
        resultList = (ListView) findViewById(R.id.lv_searchfriend_reuslt);

		((TextView) findViewById(R.id.topbar_center_tv)).setText("搜索公司");
    }
    
    @Override
    protected void addListener() {
        backButton.setOnClickListener(new SnsSearchStockCloseClickListener(this));
        
        
        searchInput.addTextChangedListener(new SnsSearchStockTextWatcher(this));
        
        searchInput.setOnTouchListener(new SnsSearchStockTouchListener(this));
    }
    
	/**
	 * Sends the query as "data" along with the stored user ID; the response goes to
	 * SnsSearchStockDataProcessor and SnsSearchStockResultCallback, and block is handed to the
	 * task unchanged.
	 */
	public final void searchCompany(boolean block, String queryParam) {
		HashMap params = RequestParamUtil.toMap(
				new String[] { "data", "userId"},
				new String[] { queryParam,SharedPrefsUtil.getString2(getApplicationContext(), "USER_INFO", "USER_ID")});

		new JSONObjectAsyncTasker(this, UrlConstants.mySearchUrl, new SnsSearchStockResultCallback(this), new SnsSearchStockDataProcessor(this), block).execute(params);
	}

	// 显示检索结果列表
	static void showSearchResults(SNSSearchStockActivity activity, List list) {
		// Each call builds a new adapter over list and replaces the earlier results.
		activity.resultAdapter = new MyViewAdapter(activity, list, 27, activity.baseHandler, "", "未检索到数据", 4);
		activity.resultList.setAdapter(activity.resultAdapter);
		activity.resultAdapter.isShowListNoContent(false);
	}

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back finishes with the push-down animation; other keys go to the superclass.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            finish();
            this.overridePendingTransition(R.anim.push_down_in, R.anim.push_down_out);
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }
    
    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Dismisses through KeyBoardUtil's static call, which needs no reference to the helper
        // created in bindKeyboard.
        KeyBoardUtil.dismissKeyboard();
    }
    
    final void bindKeyboard(EditText editText) {
        new KeyBoardUtil(this, editText, handler, false);
        // SnsSearchStockIdleHandler is queued on the current thread's Looper and runs when that
        // queue next goes idle, after the messages pending from onCreate.
        Looper.myQueue().addIdleHandler(new SnsSearchStockIdleHandler(this));
    }

	/**
	 * Declared last but set with the other field initializers before onCreate runs, so
	 * bindKeyboard, called from initComponets, already receives a non-null handler.
	 */
	private Handler handler = new SnsSearchStockHandler(this);
}
