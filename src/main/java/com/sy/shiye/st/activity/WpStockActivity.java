/*
 * Search screen whose text field is attached to KeyBoardUtil with this activity's handler.
 * requestStockData posts a query to mySearchUrl as the "data" parameter and gives the JSON reply
 * to a WpStockJsonCallback built with the query. showResults then rebuilds the list adapter from a
 * result list.
 */
package com.sy.shiye.st.activity;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.InputType;
import android.view.KeyEvent;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.sy.shiye.st.R;
import com.sy.shiye.st.adapter.MyListViewAdapter;
import com.sy.shiye.st.charview.chart5.ChartUtils;
import com.sy.shiye.st.ui.MyListView;
import com.sy.shiye.st.util.UrlConstants;
import com.sy.shiye.st.util.JSONObjectAsyncTasker;
import com.sy.shiye.st.util.KeyBoardUtil;
import com.sy.shiye.st.util.RequestParamUtil;

import java.util.HashMap;
import java.util.List;

public class WpStockActivity extends BaseActivity {

    //UI
    MyListView listView;
    MyListViewAdapter adapter;
	EditText searchEdit;
    private TextView titleText;
	private ImageButton backButton;

	//Variable
	List results = null;

	private Handler handler = new WpStockHandler(this);
	
	/**
	 * KeyBoardUtil gets the field and this activity's handler; the idle handler is queued on the
	 * current looper to run once it has no pending messages.
	 */
	final void attachKeyBoard(EditText editText) {

		new KeyBoardUtil(this, editText, this.handler, false);
		Looper.myQueue().addIdleHandler(new WpStockIdleHandler(this));
	}

	/**
	 * results is replaced only by a non-empty list, so an empty search keeps the previous results,
	 * while the adapter is rebuilt from whatever list arrives.
	 */
	static void showResults(WpStockActivity activity, List list) {
		if (list != null && list.size() != 0) {
			activity.results = list;
		}
		activity.adapter = new MyListViewAdapter(activity, list, 40, activity.baseHandler, "",
				"未检索到数据");
		activity.listView.setAdapter(activity.adapter);
		activity.adapter.isShowListNoContent(false);
	}

	/**
	 * fullScreen is passed straight to the task; if building the parameters throws, the error is
	 * printed and no request is sent.
	 */
	public final void requestStockData(boolean fullScreen, String query) {
		JSONObjectAsyncTasker t = new JSONObjectAsyncTasker(this, UrlConstants.mySearchUrl, new WpStockJsonCallback(this, query), fullScreen);

		try {
			HashMap<String,String> params = RequestParamUtil.toMap(new String[]{"data"},
					new String[]{query});
			t.execute(params);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	
	@Override
	protected void addListener(){

        this.backButton.setOnClickListener(new WpStockClickListener(this));
        this.searchEdit.addTextChangedListener(new WpStockTextWatcher(this));
        this.searchEdit.setOnTouchListener(new WpStockTouchListener(this));
    }

	@Override
	protected void initComponets(){

        this.backButton = (ImageButton) findViewById(R.id.button_back);
        this.searchEdit = ((EditText)findViewById(R.id.input_name));
        this.titleText = (TextView) findViewById(R.id.title_text);

        // The input type is cleared only while the keyboard helper attaches, then restored so the
        // field stays editable.
        int originalInputType = searchEdit.getInputType();
        searchEdit.setInputType(InputType.TYPE_NULL);
        attachKeyBoard(this.searchEdit);
        searchEdit.setInputType(originalInputType);

        this.listView = (MyListView) findViewById(R.id.my_search_list);
        this.titleText.setText("公司指标");

        RelativeLayout topEdit=(RelativeLayout)findViewById(R.id.header);
        topEdit.setBackgroundResource(ChartUtils.getSkinDrawableId(this, "_titlebg"));
    }

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		this.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);

		super.setContentView(R.layout.industry_vl_chartview);
        initComponets();
        addListener();
    }

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Closes the keyboard helper when the screen is destroyed.
		KeyBoardUtil.dismissKeyboard();
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		boolean b=true;
		
		// The screen closes with its own transition, and true marks the key as consumed.
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			finish();
			overridePendingTransition(2130968580, 2130968586);
		}else{
			b=super.onKeyDown(keyCode, event);
		}
		return  b;
	}
}
