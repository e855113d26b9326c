/*
 * Stock search screen with a custom keyboard. setupKeyboard attaches a KeyBoardUtil bound to the
 * field and to StockHandler, and queues an idle handler on the main looper; onDestroy dismisses
 * the keyboard. loadStock posts the search text and the saved user id to the US stock search URL,
 * and StockSearchParser parses the reply. showResult puts the list on screen and builds a new
 * adapter on every call. The window background is a bitmap read from the current skin.
 */
package com.sy.shiye.st.activity;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.InputType;
import android.view.KeyEvent;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ListView;

import com.sy.shiye.st.R;
import com.sy.shiye.st.adapter.MyViewAdapter;
import com.sy.shiye.st.charview.chart5.ChartUtils;
import com.sy.shiye.st.util.BitmapUtil2;
import com.sy.shiye.st.util.JSONObjectAsyncTasker;
import com.sy.shiye.st.util.KeyBoardUtil;
import com.sy.shiye.st.util.RequestParamUtil;
import com.sy.shiye.st.util.SharedPrefsUtil;
import com.sy.shiye.st.util.UrlConstants;

import java.util.List;

/**
 * 搜索页面
 * 
 */
public class StockActivity extends BaseActivity {

	// 控件

	private ImageButton searchButton;// 返回按钮
	EditText searchEdit;// 搜索条件输入框
	ListView listView;

	MyViewAdapter adapter;// 适配器

	List dataList = null;// 数据列表

	/** 初始化 **/
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
		setContentView(R.layout.stock);
		// 初始化控件
		initComponets();
		// 添加监听器
		addListener();
	}

	/** 初始化控件 **/
	@Override
	protected void initComponets() {
		searchButton = (ImageButton) findViewById(2131166955);
		searchEdit = (EditText) findViewById(R.id.search_edit);
		// The input type is switched to TYPE_NULL while KeyBoardUtil attaches, so the system
		// keyboard does not open for the field, and is then restored to its original value.
		int inputType = searchEdit.getInputType();
		searchEdit.setInputType(InputType.TYPE_NULL);
		this.setupKeyboard(searchEdit);
		searchEdit.setInputType(inputType);
		listView = (ListView) findViewById(R.id.find_listview);

		// 设置背景
		int bgColor = ChartUtils.getSkinDrawableId(this, "_menu_bg2");
		Bitmap bgBim = BitmapUtil2.readBitmap(getApplicationContext(), bgColor);
		BitmapDrawable bgBd = new BitmapDrawable(bgBim);
		getWindow().setBackgroundDrawable(bgBd);
	}

	/** 添加监听器 **/
	@Override
	protected void addListener() {
		// 返回按钮
		searchButton.setOnClickListener(new StockBackListener(this));
		// 输入框监听器
		searchEdit.addTextChangedListener(new StockSearchWatcher(this));
		// 编辑框获取焦点监听
		searchEdit.setOnTouchListener(new StockInputTouchListener(this));
	}

	// ----------------------------------------软键盘---------------------------------------------------

	/** Handler **/
	Handler handler = new StockHandler(this);

	/** 准备键盘 **/
	final void setupKeyboard(EditText listedit) {
		// The KeyBoardUtil instance is not kept in a field; the idle handler runs once the main
		// looper's queue goes idle.
		new KeyBoardUtil(this, listedit, handler, true);
		Looper.myQueue().addIdleHandler(new StockIdleHandler(this));

	}

	// ----------------------------------------列表刷新---------------------------------------------------
	
	/**
	 * 加载股票搜索列表
	 * @param showDialog 是否显示进度对话框
	 * @param searchValue 搜索关键字
	 */
	public final void loadStock(boolean showDialog, String searchValue) {
		
		// 加入异步任务
		JSONObjectAsyncTasker task = new JSONObjectAsyncTasker(StockActivity.this, UrlConstants.usStockSearchAllUrl,
				new StockListCallback(StockActivity.this), new StockSearchParser(StockActivity.this), showDialog);
		// The user id is read from the USER_INFO preferences at request time.
		task.execute(RequestParamUtil.toMap(
				new String[] {"data", "userId"}, 
				new String[] {searchValue, SharedPrefsUtil.getString2(getApplicationContext(), "USER_INFO", "USER_ID")}
		));
	}

	/** 显示搜索结果 **/
	static void showResult(StockActivity activity, List list) {
		// Each result replaces both the list and the adapter instead of updating the old ones in
		// place.
		activity.adapter = null;
		activity.dataList = list;
		activity.adapter = new MyViewAdapter(activity, list, 72, activity.handler, "", "未检索到数据");
		activity.listView.setAdapter(activity.adapter);
	}

	// ----------------------------------------手机键盘---------------------------------------------------

	/** 手机获取键盘事件 **/
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		boolean sendKey = false;
		// 按下返回键
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			this.finish();
			this.overridePendingTransition(R.anim.hold_anim, R.anim.stock_out);
			sendKey = true;
		} else {
			sendKey = super.onKeyDown(keyCode, event);
		}

		return sendKey;
	}
	
	@Override
	protected void onDestroy() {
		// dismissKeyboard is called statically after super.onDestroy to close the shared keyboard.
		super.onDestroy();
		// 取消键盘
		KeyBoardUtil.dismissKeyboard();
	}

}
