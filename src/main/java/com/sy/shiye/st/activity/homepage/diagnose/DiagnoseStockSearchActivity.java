/*
 * Company search screen opened from the diagnosis entry. At start it opens the soft keyboard on
 * the search field and wires a text watcher and a touch listener to it. loadSearchData posts the
 * typed text with the user id to the search URL, SearchResultParser and SearchResultCallback
 * process the reply, and showSearchResult binds it. The Handler field is shared with the keyboard
 * helper and the list adapter.
 */
package com.sy.shiye.st.activity.homepage.diagnose;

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
import com.sy.shiye.st.adapter.MyListViewAdapter;
import com.sy.shiye.st.charview.chart5.ChartUtils;
import com.sy.shiye.st.util.JSONObjectAsyncTasker;
import com.sy.shiye.st.util.KeyBoardUtil;
import com.sy.shiye.st.util.RequestParamUtil;
import com.sy.shiye.st.util.SharedPrefsUtil;
import com.sy.shiye.st.util.UrlConstants;

import java.util.HashMap;
import java.util.List;

/**
 * 搜索公司页面Activity。
 * 
 * 
 */
public class DiagnoseStockSearchActivity extends BaseActivity {
	ListView resultListView;
	EditText searchEdit;
	MyListViewAdapter adapter;
	private ImageButton backButton;
	private TextView  titleView;
	/**
	 * Created with the activity and passed to KeyBoardUtil and to every MyListViewAdapter.
	 */
	Handler handler = new DiagnoseSearchHandler(this);

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// ADJUST_PAN pans the window for the keyboard instead of resizing the layout.
		getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
		setContentView(R.layout.diagnose_stock_search);
		initComponets();
		addListener();
	}

	@Override
	protected void initComponets() {
		backButton = (ImageButton) this.findViewById(R.id.backImg);
		searchEdit = (EditText)this.findViewById(R.id.edittext3);
		// The input type is set to TYPE_NULL while openKeyboard runs and then restored, so the
		// field ends up with its layout-defined type.
		int inputType = searchEdit.getInputType();     
		searchEdit.setInputType(InputType.TYPE_NULL); 
		openKeyboard(searchEdit);
		searchEdit.setInputType(inputType);
		titleView= (TextView) this.findViewById(R.id.title);
		resultListView = (ListView)this.findViewById(R.id.listView1);
		titleView.setText("搜索公司");
		((RelativeLayout) this.findViewById(R.id.relativeLayout1)).setBackgroundResource(ChartUtils.getSkinDrawableId(this, "_titlebg"));
	}

	@Override
	protected void addListener() {
		backButton.setOnClickListener(new BackClickListener(this));
		searchEdit.addTextChangedListener(new SearchTextWatcher(this));
		searchEdit.setOnTouchListener(new SearchTouchListener(this));
	}

	/**
	 * The search text is sent under the key "data"; each call starts a new task.
	 */
	public final void loadSearchData(boolean showProgress, String searchContent) {
		JSONObjectAsyncTasker searchResultTask = new JSONObjectAsyncTasker(this, UrlConstants.mySearchUrl,
				new SearchResultCallback(this), new SearchResultParser(this), showProgress);
		HashMap map = RequestParamUtil.toMap(new String[] { "data", "userId" },
				new String[] { searchContent, SharedPrefsUtil.getString2(getApplicationContext(), "USER_INFO", "USER_ID") });
		searchResultTask.execute(new HashMap[] { map });

	}

	// 显示搜索结果列表
	static void showSearchResult(DiagnoseStockSearchActivity activity, List list) {
		// Builds a new adapter for each result set, replacing the previous one, and shows it in
		// resultListView.
		activity.adapter = new MyListViewAdapter(activity, list, 3, activity.handler, "", "未检索到数据", 7);
		activity.resultListView.setAdapter(activity.adapter);
		activity.adapter.isShowListNoContent(false);
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			finish();
			// Uses left_in/right_out, the reverse of the slide the diagnosis screens use when
			// closing.
			this.overridePendingTransition(R.anim.left_in,R.anim.right_out);
			return true;
		}
		return super.onKeyDown(keyCode, event);
	}
	@Override
	protected void onDestroy() {
		super.onDestroy();
		KeyBoardUtil.dismissKeyboard();
	}

	final void openKeyboard(EditText editText) {
		new KeyBoardUtil(DiagnoseStockSearchActivity.this, editText, handler, false);
		// SearchIdleHandler is queued on this thread's message queue, so it runs when the queue
		// next goes idle after pending messages.
		Looper.myQueue().addIdleHandler(new SearchIdleHandler(this));
	}	
}
