/*
 * Builds a view with a URL field and a submit button. The button's LinkInputClickListener checks
 * the text and calls submitLink, which posts it with fileCode and fileName as a typeFlag 3 item,
 * and LinkSubmitCallback reports the reply. The fields are package-private so the listener and the
 * callback can reach the input, the activity and the Handler.
 */
package com.sy.shiye.st.view.picker;

import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import com.sy.shiye.st.R;

import com.sy.shiye.st.activity.BaseActivity;
import com.sy.shiye.st.charview.chart5.ChartUtils;
import com.sy.shiye.st.util.PostImgAsyncTasker;
import com.sy.shiye.st.util.RequestParamUtil;
import com.sy.shiye.st.util.SharedPrefsUtil;
import com.sy.shiye.st.util.UrlConstants;

import java.util.ArrayList;

public final class LinkInputView
{
    BaseActivity activity;
    private Button button;
    String fileCode;
    String fileName;
    Handler handler;
    private View rootView;
    EditText urlInput;

    public LinkInputView(BaseActivity activity, Handler handler, String fileCode, String fileName)
    {
        this.activity = activity;
        this.handler = handler;
        this.fileCode = fileCode;
        this.fileName = fileName;

        this.rootView = LayoutInflater.from(this.activity).inflate(R.layout.profession_data_detail_btdialogview03, null);
        this.urlInput = ((EditText)this.rootView.findViewById(2131166712));
        this.button = ((Button)this.rootView.findViewById(2131166713));
        // Keeps the keyboard hidden when the view appears and resizes the window content to make
        // room when the keyboard opens.
        this.activity.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN | WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        this.button.setBackgroundResource(ChartUtils.getSkinDrawableId(this.activity, "_transaction_buy_bg"));
        this.button.setOnClickListener(new LinkInputClickListener(this));
    }

    public final View getRootView()
    {
        return this.rootView;
    }

    void submitLink(String content)
    {
        // Keys and values are paired by position, and userId comes from the USER_INFO preferences.
        new PostImgAsyncTasker(this.activity, UrlConstants.addMyContentUrl, new LinkSubmitCallback(this))
                .execute(new ArrayList[] { RequestParamUtil.toNameValuePairs(new String[] { "fileCode", "fileName", "typeFlag", "userId", "content" },
                new String[] { this.fileCode, this.fileName, "3", SharedPrefsUtil.getString2(this.activity.getApplicationContext(), "USER_INFO", "USER_ID"), content }) });
    }
}
