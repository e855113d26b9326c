/*
 * Company search screen. It opens with the keyboard raised on the search field. Listeners on the
 * field and the clear button start searchCompany, which posts the key and user id; the callback
 * passes the result list to showSearchResult. The keyboard helper is tied to inputHandler and is
 * dismissed in onDestroy.
 */
package com.sy.shiye.st.activity.shareindex;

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
import com.sy.shiye.st.util.UrlConstants;
import com.sy.shiye.st.util.JSONObjectAsyncTasker;
import com.sy.shiye.st.util.KeyBoardUtil;
import com.sy.shiye.st.util.SharedPrefsUtil;
import com.sy.shiye.st.util.RequestParamUtil;

import java.util.List;

public class ReplaySearchActivity extends BaseActivity {

    EditText searchEdit;
    private TextView titleText;
    private ImageButton clearButton;

    ListView resultList;
    MyListViewAdapter resultAdapter;



    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // ADJUST_PAN moves the window up instead of resizing it when the keyboard opens.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        setContentView(R.layout.activity_rs);
        initComponets();
        addListener();

    }



    @Override
    protected void initComponets() {
         
        clearButton = (ImageButton) findViewById(R.id.left_btn);
        searchEdit = (EditText) findViewById(R.id.option_text);
        
        // The input type is saved and set to TYPE_NULL only while openKeyboard attaches the
        // keyboard helper, then restored so typing works as before.
        int inputType = searchEdit.getInputType();                   
        searchEdit.setInputType(InputType.TYPE_NULL);  
        openKeyboard(searchEdit);
        searchEdit.setInputType(inputType);
        
        resultList = (ListView) findViewById(R.id.result_list);
        titleText = (TextView)findViewById(R.id.title_name);
        
        titleText.setText("搜索公司");
        ((RelativeLayout)findViewById(R.id.title_bar)).setBackgroundResource(ChartUtils.getSkinDrawableId(this, "_titlebg"));

    }


    @Override
    protected void addListener() {
         
        clearButton.setOnClickListener(new ClearButtonListener(this));

        searchEdit.addTextChangedListener(new SearchTextWatcher(this));

        searchEdit.setOnTouchListener(new SearchTouchListener(this));

    }



    public final void searchCompany(boolean showLoading,String searchKey) {
        // The key is sent under "data" with the stored user id; showLoading is passed straight to
        // the tasker.
        new JSONObjectAsyncTasker(this, UrlConstants.mySearchUrl, new SearchCallback(this), new SearchErrorCallback(
                this), showLoading).execute(RequestParamUtil.toMap(new String[]{"data", "userId"}, new String[]{searchKey,SharedPrefsUtil.getString2(getApplicationContext(),"USER_INFO","USER_ID")}));

    }


    void showSearchResult(List list) {
        // A new adapter is built for every result list; "未检索到数据" is given as its no-content text,
        // and 45 is passed as is.
        resultAdapter = new MyListViewAdapter(this, list, 45, baseHandler, "", "未检索到数据");
        resultList.setAdapter(resultAdapter);
        resultAdapter.isShowListNoContent(false);
    }



    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        boolean isHandled = false;

        if (keyCode==KeyEvent.KEYCODE_BACK) {
            this.finish();
            overridePendingTransition(R.anim.tran_none,R.anim.tran_down);
            isHandled = true;
        }

        else {
            isHandled = super.onKeyDown(keyCode, event);
        }

        return isHandled;
    }

    /**
     * Field initializers run during construction, so this handler exists before onCreate calls
     * initComponets and openKeyboard.
     */
    private Handler inputHandler = new ReplaySearchHandler(this);

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Static call that closes the keyboard after the activity is torn down.
        KeyBoardUtil.dismissKeyboard();
    }



    final void openKeyboard(EditText editText) {
        new KeyBoardUtil(this,editText,inputHandler,false);
        // The idle handler runs once the current thread's message queue has no pending work, which
        // is after the layout work queued by onCreate.
        Looper.myQueue().addIdleHandler(new KeyboardIdleHandler(this));

    }

}
