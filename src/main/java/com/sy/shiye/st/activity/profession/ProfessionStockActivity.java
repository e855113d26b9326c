/*
 * Searches stocks with a custom keyboard on the search field and lists the hits. initComponets
 * binds the keyboard, skins the window background and picks the request URL and list type from the
 * intent. loadStocks posts the query and user id to that URL, and showStocks replaces the list
 * adapter with one built for that type. keyboardHandler is shared by the keyboard and the adapter.
 */
package com.sy.shiye.st.activity.profession;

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
import com.sy.shiye.st.activity.BaseActivity;
import com.sy.shiye.st.adapter.MyViewAdapter;
import com.sy.shiye.st.charview.chart5.ChartUtils;
import com.sy.shiye.st.util.BitmapUtil2;
import com.sy.shiye.st.util.JSONObjectAsyncTasker;
import com.sy.shiye.st.util.KeyBoardUtil;
import com.sy.shiye.st.util.RequestParamUtil;
import com.sy.shiye.st.util.SharedPrefsUtil;
import com.sy.shiye.st.util.UrlConstants;

import java.util.List;

public class ProfessionStockActivity extends BaseActivity {
	/**
	 * 72 or 73, chosen in initComponets and passed to every adapter built in showStocks.
	 */
	int listType;
	List stocks = null;
	MyViewAdapter adapter;
	private ImageButton backButton;
	ListView listView;
	EditText searchEdit;
	Handler keyboardHandler = new ProfessionStockHandler(this);
	private String requestUrl;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
		setContentView(R.layout.profession_stock_view);
		initComponets();
		addListener();
	}

	@Override
	protected void initComponets() {
		backButton = (ImageButton) findViewById(R.id.profession_stock_back);
		searchEdit = (EditText) findViewById(R.id.profession_stock_text);
		int mInputType = searchEdit.getInputType(); 
        // TYPE_NULL keeps the system keyboard closed while the custom keyboard binds. The
        // original type is then restored.
        searchEdit.setInputType(InputType.TYPE_NULL);
        bindKeyboard(searchEdit);
        searchEdit.setInputType(mInputType);
		listView = (ListView) findViewById(R.id.profession_stock_list);

		Bitmap bitmap=BitmapUtil2.readBitmap(getApplicationContext(),
				ChartUtils.getSkinDrawableId(this, "_menu_bg2"));
		BitmapDrawable bd = new BitmapDrawable(bitmap);
		this.getWindow().setBackgroundDrawable(bd);
		
		// A "msgpush" flag selects the general search URL with type 73; any other value, or no
		// flag, selects the US stock search-all URL with type 72.
		if ("msgpush".equals(getIntent().getStringExtra("flag"))) {
			requestUrl = UrlConstants.mySearchUrl;
			listType = 73;
		} else {
			requestUrl = UrlConstants.usStockSearchAllUrl;
			listType = 72;
		}
	}

	@Override
	protected void addListener() {
		backButton.setOnClickListener(new ProfessionStockBackListener(this));
		searchEdit.addTextChangedListener(new ProfessionStockTextWatcher(this));
		searchEdit.setOnTouchListener(new ProfessionStockTouchListener(this));
	}
	
	/**
	 * dialog is handed to the tasker unchanged; requestUrl must already be set, so this is only
	 * valid after initComponets.
	 */
	public final void loadStocks(boolean dialog, String searchString) {
		new JSONObjectAsyncTasker(this, requestUrl, new ProfessionStockListCallback(this),
				new ProfessionStockParser(this), dialog)
				.execute(RequestParamUtil.toMap(new String[]{"data", "userId"},
						new String[]{searchString, SharedPrefsUtil.getString2(getApplicationContext(),
								"USER_INFO", "USER_ID")}));
	}

	static void showStocks(ProfessionStockActivity activity, List stocks) {
		// The old adapter is dropped and a new one built over the new list, with an empty fileCode
		// and the no-data message.
		activity.adapter = null;
		activity.stocks = stocks;
		activity.adapter = new MyViewAdapter(activity, stocks, activity.listType, activity.keyboardHandler, "",
				"未检索到数据");
		activity.listView.setAdapter(activity.adapter);
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		boolean retval = true;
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
		// Static dismissal of the custom keyboard once this screen is destroyed.
		KeyBoardUtil.dismissKeyboard();
	}

	final void bindKeyboard(EditText editText) {
		// Unlike the company search screen, this binding passes true; keyboardHandler is handed to
		// KeyBoardUtil here and to MyViewAdapter in showStocks.
		new KeyBoardUtil(this, editText, keyboardHandler, true);
        // Queued on the main looper and run when its queue next goes idle.
        Looper.myQueue().addIdleHandler(new ProfessionStockIdleHandler(this));
	}
}
