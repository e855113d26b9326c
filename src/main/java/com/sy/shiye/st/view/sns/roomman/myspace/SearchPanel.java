/*
 * Stock search panel that an activity embeds through getView: a search field driven by
 * KeyBoardUtil, a clear button hidden at start, and a result list. search posts the code together
 * with the user id stored in shared preferences, and its callback and parser are built from this
 * panel. showResults fills the list with an adapter that reports to keyboardHandler, the same
 * handler the keyboard helper uses.
 */
package com.sy.shiye.st.view.sns.roomman.myspace;

import com.sy.shiye.st.charview.chart5.ChartUtils;
import android.os.Handler;
import android.os.Looper;
import android.text.InputType;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ListView;

import com.sy.shiye.st.R;
import com.sy.shiye.st.activity.BaseActivity;
import com.sy.shiye.st.adapter.MyViewAdapter;
import com.sy.shiye.st.util.JSONObjectAsyncTasker;
import com.sy.shiye.st.util.KeyBoardUtil;
import com.sy.shiye.st.util.RequestParamUtil;
import com.sy.shiye.st.util.SharedPrefsUtil;
import com.sy.shiye.st.util.UrlConstants;

import java.util.HashMap;
import java.util.List;

/**
 * 股票搜索
 *
 */
public final class SearchPanel {
	private View root;
	EditText searchInput;
	private ImageButton clearButton;
	ListView resultList;
	Handler searchCallback;
	BaseActivity activity;
	
	/**
	 * Shared by KeyBoardUtil and by the result adapter, so keyboard events and result taps arrive
	 * at the same place.
	 */
	Handler keyboardHandler = new StockSearchHandler(this);

	public SearchPanel(BaseActivity activity,Handler handler) {
		this.searchCallback = handler;
		this.activity = activity;
		root = LayoutInflater.from(this.activity).inflate(R.layout.search_panel, null);
		clearButton=(ImageButton) root.findViewById(R.id.clear);
		searchInput=(EditText) root.findViewById(R.id.search_text);
		clearButton.setVisibility(View.GONE);
		// The input type is saved and restored around bindKeyboard, so the field is TYPE_NULL only
		// while KeyBoardUtil is attached to it.
		int inputType = searchInput.getInputType();
		searchInput.setInputType(InputType.TYPE_NULL);
		bindKeyboard(searchInput);
		searchInput.setInputType(inputType);
		resultList=(ListView) root.findViewById(R.id.search_result_list);
		root.setBackgroundResource(ChartUtils.getSkinDrawableId(this.activity, "_menu_bg2"));
		
		searchInput.addTextChangedListener(new InputTextWatcher(this));

		searchInput
				.setOnTouchListener(new InputTypeTouchListener(this));
	}

	public final View getView() {
		return root;
	}
	
	/**
	 * The user id is read from shared preferences on every call instead of being cached in the
	 * panel.
	 */
	public final void search(boolean showProgress,String code) {
		HashMap<String, String> params = RequestParamUtil.toMap(new String[] {
				"data", "userId" }, new String[] { code,
				SharedPrefsUtil.getString2(activity, "USER_INFO", "USER_ID") });

		JSONObjectAsyncTasker task = new JSONObjectAsyncTasker(activity,
				UrlConstants.queryAStockUrl, new SearchListCallback(this),
				new SearchListParser(this), showProgress);
		task.execute(new HashMap[] { params });
	}

	/**
	 * Builds a new adapter for each result set instead of updating the old one.
	 */
	void showResults(List list) {
		resultList.setAdapter(new MyViewAdapter(activity, list, 12, keyboardHandler, "", "", 7));
	}
	
	/**
	 * Looper.myQueue() needs a Looper on the calling thread, so this must run on a looper thread;
	 * the constructor calls it on the thread that builds the views.
	 */
	final void bindKeyboard(EditText mEditText) {
		new KeyBoardUtil(activity, mEditText, keyboardHandler, true);
		Looper.myQueue().addIdleHandler(new IdleQueueListener(this));
    }

	
}
