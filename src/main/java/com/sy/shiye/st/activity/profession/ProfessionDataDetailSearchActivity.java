/*
 * Searches companies with the app's own keyboard bound to the search field. initComponets binds
 * the keyboard while the field's input type is briefly TYPE_NULL, reads fileCode and styles the
 * title bar; addListener attaches a text watcher and touch listener. searchCompany posts the query
 * and user id to the search URL, handing the reply to its callback and parser, and showResults
 * puts a result list into resultList with fileCode and an empty-result message.
 */
package com.sy.shiye.st.activity.profession;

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

import java.util.List;

public class ProfessionDataDetailSearchActivity extends BaseActivity {
	private ImageButton backButton;
	/**
	 * Created with the activity, so it exists by the time onCreate binds the keyboard to it.
	 */
	private Handler keyboardHandler = new ProfessionDataDetailSearchHandler(this);

	EditText searchEdit;
	MyListViewAdapter resultAdapter;
	private TextView titleText;
	String fileCode;
	ListView resultList;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
		setContentView(R.layout.profession_data_detail_search_view);
		initComponets();
		addListener();
	}

	@Override
	protected void initComponets() {
		backButton = (ImageButton) findViewById(R.id.title_bar_back_btn);
		searchEdit = (EditText) findViewById(R.id.profession_data_detail_search_view_edit);
		// Setting TYPE_NULL while the custom keyboard is attached keeps the system soft
		// keyboard from opening on the field. The original input type is restored right after, so
		// typed text still follows it.
		int mInputType = searchEdit.getInputType(); 
        searchEdit.setInputType(InputType.TYPE_NULL);
        bindKeyboard(searchEdit);
        searchEdit.setInputType(mInputType);
		
		titleText = (TextView) findViewById(R.id.title_bar_text_view);
		resultList = (ListView) findViewById(R.id.profession_data_detail_search_view_list);
		
		fileCode = getIntent().getStringExtra("fileCode");
		
		titleText.setText("搜索公司");
		RelativeLayout titleBar = (RelativeLayout) findViewById(R.id.title_bar_lay);
		titleBar.setBackgroundResource(ChartUtils.getSkinDrawableId(this, "_titlebg"));
	}

	@Override
	protected void addListener() {
		backButton.setOnClickListener(new ProfessionDataDetailSearchBackListener(this));
		searchEdit.addTextChangedListener(new ProfessionDataDetailSearchTextWatcher(this));
		searchEdit.setOnTouchListener(new ProfessionDataDetailSearchTouchListener(this));
	}
	
	/**
	 * show is passed through as the tasker's last flag; data carries the raw search string.
	 */
	public final void searchCompany(boolean show, String searchString) {
		new JSONObjectAsyncTasker(this, UrlConstants.mySearchUrl,
				new ProfessionDataDetailSearchListCallback(ProfessionDataDetailSearchActivity.this),
				new ProfessionDataDetailSearchParser(ProfessionDataDetailSearchActivity.this), show)
			.execute(RequestParamUtil.toMap(new String[]{"data", "userId"},
				new String[]{searchString, SharedPrefsUtil.getString2(getApplicationContext(), "USER_INFO", "USER_ID")}));
	}

	static void showResults(ProfessionDataDetailSearchActivity activity, List list) {
		// Each call builds a new adapter, replacing the previous results; 37 is the list type and
		// baseHandler is inherited.
		activity.resultAdapter = new MyListViewAdapter(activity, list, 37, activity.baseHandler, activity.fileCode,
				"未检索到数据");
		activity.resultList.setAdapter(activity.resultAdapter);
		activity.resultAdapter.isShowListNoContent(false);
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		boolean retval = true;
		// Back finishes with the fade transition and consumes the event.
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			finish();
			overridePendingTransition(R.anim.fade, R.anim.hold);
			retval = true;
		} else {
			retval = super.onKeyDown(keyCode, event);
		}
		return retval;
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Dismisses the custom keyboard through the static KeyBoardUtil call once the activity is
		// destroyed.
		KeyBoardUtil.dismissKeyboard();
	}

	final void bindKeyboard(EditText editText) {
		// The KeyBoardUtil is not stored here; it gets the field and keyboardHandler, and the
		// false flag differs from the stock screen's true.
		new KeyBoardUtil(this, editText, keyboardHandler, false);
        // The idle handler runs when the main looper's queue next goes idle, after pending layout
        // and drawing messages.
        Looper.myQueue().addIdleHandler(new ProfessionDataDetailSearchIdleHandler(this));
	}
}
