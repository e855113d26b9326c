/*
 * Shows a company search dialog as soon as it is constructed, with a search field driven by a
 * custom keyboard, a result list and a close button. Text changes and touches on the field go to
 * SearchTextWatcher and SearchTouchListener. search posts the query through JSONObjectAsyncTasker,
 * with SearchResponseParser and SearchResultCallback receiving the response, and showSearchResult
 * binds a list to the result view. handler, a ShareHandler, carries keyboard and list messages,
 * and closing the dialog runs KeyboardDismissListener.
 */
package com.sy.shiye.st.view;

import android.app.Dialog;
import android.os.Handler;
import android.os.Looper;
import android.text.InputType;
import android.view.LayoutInflater;
import android.view.View;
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
import com.sy.shiye.st.util.KeyBoardForAddStockDialogUtil;
import com.sy.shiye.st.util.RequestParamUtil;
import com.sy.shiye.st.util.SharedPrefsUtil;
import com.sy.shiye.st.util.UrlConstants;

import java.util.HashMap;
import java.util.List;

/**
 * @Description:(搜索公司弹出框)
 */
public final class SearchCompanyDialog
{
	Dialog dialog;
	EditText searchInput;

	private ImageButton closeButton;
	BaseActivity activity;
	ListView resultList;
	BundleCallback listener;

	public SearchCompanyDialog(BaseActivity activity, BundleCallback listener)
	{
		this.activity = activity;
		this.listener = listener;
		// 准备view
		View view = LayoutInflater.from(this.activity).inflate(R.layout.activity_search_company_dialog_2, null);

		dialog = new Dialog(this.activity, R.style.new_dialog);
		closeButton = (ImageButton) view.findViewById(R.id.btn_close);
		searchInput = (EditText) view.findViewById(R.id.search_input);

		// dialog键盘不弹出
		int inputType = searchInput.getInputType();
		// Setting the input type to none only while initKeyboard runs, then restoring the saved
		// type, leaves the field with its original input type once the custom keyboard is
		// attached.
		searchInput.setInputType(InputType.TYPE_NULL);
		// initKeyboard needs dialog, created above, and handler, which field initialization has
		// already built before this constructor body runs.
		this.initKeyboard(searchInput);
		searchInput.setInputType(inputType);
		



		// 设置背景颜色
		RelativeLayout relativeLayout = (RelativeLayout) view.findViewById(R.id.activity_search_company_root);
		relativeLayout.setBackgroundColor(ChartUtils.getSkinColorId(this.activity, "_ipo_ps_toptc"));

		// 准备搜索列表
		resultList = (ListView) view.findViewById(R.id.list_search_result);

		// 标题
		TextView title = (TextView) view.findViewById(R.id.dialogTitle);
		title.setText("搜索公司");

		// 把view添加到Dialog
		dialog.setContentView(view);
		dialog.show();
		// 添加监听
		closeButton.setOnClickListener(new ClickDismissListener(this));
		dialog.setOnDismissListener(new KeyboardDismissListener(this));
		searchInput.addTextChangedListener(new SearchTextWatcher(this));
		searchInput.setOnTouchListener(new SearchTouchListener(this));
	}

	/**
	 * 根据名称搜索
	 * 
	 * @param progress
	 *            是否显示进度条
	 * @param param
	 */
	public final void search(boolean progress, String param)
	{
		// 请求数据
		JSONObjectAsyncTasker searchTask = new JSONObjectAsyncTasker(activity, UrlConstants.contrastSearchUrl, new SearchResultCallback(this), new SearchResponseParser(this), progress);
		HashMap[] hashMaps = new HashMap[1];
		// 请求参数
		hashMaps[0] = RequestParamUtil.toMap(new String[] { "data", "userId", "codeFlag" }, new String[] { param, SharedPrefsUtil.getString2(activity.getApplicationContext(), "USER_INFO", "USER_ID"), SharedPrefsUtil.getString2(activity.getApplicationContext(), "STOCK_INFO", "STOCK_CODE") });
		searchTask.execute(hashMaps);
	}

	/**
	 * 显示搜索结果列表
	 * 
	 * @param searchDialog
	 * @param list
	 */
	static void showSearchResult(SearchCompanyDialog searchDialog, List list)
	{
		// A fresh adapter is built on each call from the given list. 79, the empty text and the
		// no-result message are passed as given, and the no-content notice is then switched off.
		MyViewAdapter adapter = new MyViewAdapter(searchDialog.activity, list, 79, searchDialog.handler, "", "未检索到公司", 1);
		searchDialog.resultList.setAdapter(adapter);
		adapter.isShowListNoContent(false);
	}

	/**
	 * 键盘及搜索列表的消息回调
	 */
	Handler handler = new ShareHandler(this);

	/**
	 * 初始化键盘
	 * 
	 * @param editText
	 */
	final void initKeyboard(EditText editText)
	{
		// The helper is created here and not stored.
		new KeyBoardForAddStockDialogUtil(activity, editText, handler, dialog);
		// IdleLogHandler is added to the current thread's message queue and runs when that queue
		// next goes idle.
		Looper.myQueue().addIdleHandler(new IdleLogHandler(this));
	}
}
