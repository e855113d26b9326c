/*
 * Binds a phone number to the logged-in user. requestValidateCode posts the phone number to the
 * code-push service, and bindPhone posts the user id, phone and code to the save-phone service;
 * each reply goes to its own callback class. startCountdown runs a java.util.Timer that fires once
 * a second. The timer, timerTask and secondsLeft fields are package-visible so the helper classes
 * can share them, and onDestroy cancels the timer.
 */
package com.sy.shiye.st.activity.leftmenufunction;

import android.os.Bundle;
import android.os.Handler;
import android.view.KeyEvent;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.sy.shiye.st.R;
import com.sy.shiye.st.activity.BaseActivity;
import com.sy.shiye.st.charview.chart5.ChartUtils;
import com.sy.shiye.st.util.AppConfig;
import com.sy.shiye.st.util.PostImgAsyncTaskerForHttps;
import com.sy.shiye.st.util.RequestParamUtil;
import com.sy.shiye.st.util.SharedPrefsUtil;
import com.sy.shiye.st.util.UrlConstants;

import java.util.ArrayList;
import java.util.Timer;
import java.util.TimerTask;

public class BandPhoneActivity extends BaseActivity {
    private RelativeLayout rootLayout;
    private ImageButton backButton;
    EditText emailEdit;
    EditText phoneEdit;
    Button submitButton;
    private TextView getCodeView;
    Timer timer;
    TimerTask timerTask;
    private ScrollView scrollView;
    /**
     * Countdown seconds, starting at 60.
     */
    int secondsLeft = 60;
    Handler handler = new BandPhoneCountdownHandler(this);

    /**
     * startCountdown schedules a new Timer only while timerTask is null, so clearing these fields
     * is what lets a later countdown start.
     */
    static void clearTimer(BandPhoneActivity activity) {
        activity.timer = null;
    }

    static void clearTimerTask(BandPhoneActivity activity) {
        activity.timerTask = null;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN | WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        setContentView(R.layout.zq_bandphone_layout);
        initComponets();
        addListener();
    }

    @Override
    protected void initComponets() {
        this.rootLayout = (RelativeLayout) findViewById(R.id.rootLayout);
        this.scrollView = (ScrollView) findViewById(R.id.scrollView);
        this.backButton = (ImageButton) findViewById(R.id.ct_back_btn);
        this.emailEdit = (EditText) findViewById(R.id.phone_email);
        this.phoneEdit = (EditText) findViewById(R.id.phone_phone);
        this.submitButton = (Button) findViewById(R.id.phone_submit);
        this.getCodeView = (TextView) findViewById(R.id.get_code_tv);
        this.getCodeView = (TextView) findViewById(R.id.get_code_tv);
        ((TextView) findViewById(R.id.ct_name)).setText(getResources().getString(R.string.phonelogin_tv05));
        // The stored login name fills the phone field only if it has no "@" and AppConfig.isPhone
        // accepts it.
        String email = SharedPrefsUtil.getString2(getApplicationContext(), "USER_INFO", "USER_EMAIL");
        if (!email.contains("@") && AppConfig.isPhone(email)) {
            this.emailEdit.setText(email);
        }
        // The title bar is one eleventh of the screen height, with integer division: a 1920 px
        // screen gives 174 px.
        this.rootLayout.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, screenHeight / 11));
        this.scrollView.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT));
        this.rootLayout.setBackgroundColor(ChartUtils.getSkinColorId(this, "_ipo_ps_toptc"));
        this.submitButton.setBackgroundResource(ChartUtils.getSkinDrawableId(this, "_codebtnbg2"));
        this.getCodeView.setBackgroundResource(ChartUtils.getSkinDrawableId(this, "_transaction_buy_bg"));
    }

    @Override
    protected void addListener() {
        this.backButton.setOnClickListener(new BandPhoneBackClickListener(this));
        this.getCodeView.setOnClickListener(new BindSubmitListener(this));
        this.submitButton.setOnClickListener(new PhoneNumberSubmitListener(this));
    }

    @Override
    protected void onDestroy() {
        // Cancelling stops any further scheduled ticks. Clearing both fields afterwards returns
        // the countdown state to how it was before any countdown ran.
        if (this.timer != null) {
            this.timer.cancel();
        }
        clearTimer(this);
        clearTimerTask(this);
        super.onDestroy();
    }

    // Starts the once-a-second countdown unless it is already running
    static void startCountdown(BandPhoneActivity activity) {
        // The null check keeps repeated calls from starting a second timer. The first tick comes
        // after 100 ms, then one every 1000 ms.
        if (activity.timerTask == null) {
            activity.timerTask = new CountdownTask(activity);
            activity.timer = new Timer();
            activity.timer.schedule(activity.timerTask, 100L, 1000L);
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        boolean ret = false;
        if (event.getAction() == KeyEvent.ACTION_DOWN && keyCode == KeyEvent.KEYCODE_BACK) {
            finish();
            overridePendingTransition(2130968585, 2130968581);
            ret = true;
        }
        if (!ret) {
            return super.onKeyDown(keyCode, event);
        }
        return ret;
    }

    /**
     * The parameters are userId from the stored user info, phone and validateCode, passed as the
     * single element of the execute argument array. BindPhoneResultHandler gets the reply.
     */
    protected final void bindPhone(String phone, String code) {
        PostImgAsyncTaskerForHttps tasker = new PostImgAsyncTaskerForHttps(this, UrlConstants.saveUserPhoneUrl, new BindPhoneResultHandler(this));
        ArrayList[] arrayListArr = new ArrayList[1];
        arrayListArr[0] = RequestParamUtil.toNameValuePairs(new String[]{"userId", "phone", "validateCode"}, new String[]{SharedPrefsUtil.getString2(getApplicationContext(), "USER_INFO", "USER_ID"), phone, code});
        tasker.execute(arrayListArr);
    }

    /**
     * Sends only the phone number, in the same one-element form as bindPhone, and SendCodeCallback
     * handles the reply.
     */
    static void requestValidateCode(BandPhoneActivity activity, String phone) {
        PostImgAsyncTaskerForHttps tasker = new PostImgAsyncTaskerForHttps(activity, UrlConstants.pushValidateCodeUrl, new SendCodeCallback(activity));
        ArrayList[] arrayListArr = new ArrayList[1];
        arrayListArr[0] = RequestParamUtil.toNameValuePairs(new String[]{"phone"}, new String[]{phone});
        tasker.execute(arrayListArr);
    }
}
