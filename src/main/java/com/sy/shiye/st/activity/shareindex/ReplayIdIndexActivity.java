/*
 * Screen for choosing an industry. onCreate sets up the views and listeners, then asks the server
 * for every industry for the stored user; callbacks hand the list back through sortLogos and
 * bindLogoData. A floating overlay TextView is added to the window for the letter bar and removed
 * in onDestroy. letterIndexMap and letters are shared with AidOneAdapter, which rebuilds them from
 * the rows it gets. logoId holds the industry that followIndustry posts.
 */
package com.sy.shiye.st.activity.shareindex;

import android.annotation.SuppressLint;
import android.graphics.Bitmap;
import android.graphics.PixelFormat;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.GridView;
import android.widget.ImageButton;
import android.widget.ListView;
import android.widget.TextView;

import com.sy.shiye.st.R;
import com.sy.shiye.st.activity.BaseActivity;
import com.sy.shiye.st.adapter.shareindex.ReplayAidTwoAdapter;
import com.sy.shiye.st.charview.chart5.ChartUtils;
import com.sy.shiye.st.pinyin.PinyinHelper;
import com.sy.shiye.st.ui.MyLetterListView;
import com.sy.shiye.st.util.UrlConstants;
import com.sy.shiye.st.util.BitmapUtil2;
import com.sy.shiye.st.util.JSONObjectAsyncTasker;
import com.sy.shiye.st.util.PostImgAsyncTasker;
import com.sy.shiye.st.util.SharedPrefsUtil;
import com.sy.shiye.st.util.RequestParamUtil;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.regex.Pattern;

@SuppressLint("HandlerLeak")
public class ReplayIdIndexActivity extends BaseActivity  {

    private ImageButton backButton;
    private TextView titleText;
    private View followBar;
    TextView followText;
    ImageButton followButton;

    ListView listView;
    GridView gridView;
    private MyLetterListView letterListView = null;
    /**
     * Package-private so AidOneAdapter can replace the map and letters directly.
     */
    HashMap letterIndexMap = null;
    String[] letters;
    Handler handler;
    TextView overlayText;
    AidOneAdapter aidOneAdapter;
    List logoData = null;
    ReplayAidTwoAdapter subAdapter;
    String logoId;
    private PinyinHelper sortHelper;
    
    OverlayTask letterHelper;


    Comparator sortComparator = new SortKeyComparator(this);



    Handler adapterHandler = new ReplayIdIndexHandler(this);



    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ii);
        initComponets();
        addListener();
        
        // The user id is read from the USER_INFO preferences; the response is handled by the
        // callback objects, not here.
        new JSONObjectAsyncTasker(this, UrlConstants.getAllTradeUrl, new IndustryLoadCallback(this), new IndustryErrorCallback(this),true).execute(RequestParamUtil.toMap(new String[] { "userId"}, new String[] { SharedPrefsUtil.getString2(getApplicationContext(),"USER_INFO","USER_ID") }));
    }


    @Override
    protected void initComponets() {
         
        backButton = (ImageButton) findViewById(R.id.back_button);
        gridView = (GridView) findViewById(R.id.logo2);
        letterListView = (MyLetterListView)findViewById(R.id.logo1);
        listView = (ListView) findViewById(R.id.logo3);
        followBar = findViewById(R.id.follow_bar);
        titleText = (TextView)findViewById(R.id.title_text);

        //订制
        followBar.setVisibility(View.GONE);
        followButton = (ImageButton)followBar.findViewById(R.id.action_btn);
        followText = (TextView)followBar.findViewById(R.id.follow_text);


        //弹出框
        overlayText =  (TextView) LayoutInflater.from(this).inflate(R.layout.overlay, null);
        overlayText.setVisibility(View.INVISIBLE);
        // NOT_FOCUSABLE together with NOT_TOUCHABLE lets touches and key events pass through the
        // overlay to the screen below.
        WindowManager.LayoutParams lp = new WindowManager.LayoutParams(
                android.view.ViewGroup.LayoutParams.WRAP_CONTENT,
                android.view.ViewGroup.LayoutParams.WRAP_CONTENT,        
                android.view.WindowManager.LayoutParams.TYPE_APPLICATION,    
                android.view.WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE      
                | android.view.WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE,
                PixelFormat.TRANSLUCENT);
        // If adding the window fails, the error is logged and the screen still opens without the
        // overlay.
        try {           
            WindowManager windowManager = (WindowManager)getSystemService(WINDOW_SERVICE);           
            windowManager.addView(overlayText, lp);
         } catch (Exception e) {
             e.printStackTrace();
        }
        // A placeholder until AidOneAdapter's constructor installs the real index.
        letterIndexMap = new HashMap();
        handler = new Handler();
        letterHelper = new OverlayTask(this);
        
        titleText.setText("选择行业");

        Bitmap bm = BitmapUtil2.readBitmap(getApplicationContext(), ChartUtils.getSkinDrawableId(this, "_menu_bg2"));
        BitmapDrawable bmpDraw = new BitmapDrawable(bm);

        getWindow().setBackgroundDrawable(bmpDraw);

        // Must be set before sortLogos runs, as sortLogos calls toPinyin on it.
        sortHelper = PinyinHelper.getInstance();
         
    }


    @Override
    protected void addListener() {
         
        backButton.setOnClickListener(new ReplayIdIndexBackListener(this));

        letterListView.setOnLetterChangedListener(new LetterChangedListener(this));

        followButton.setOnClickListener(new FollowButtonListener(this));

    }



    @Override
    protected void onDestroy() {
        // Undoes the addView from initComponets; if that add failed, removeView throws here and is
        // only logged.
        try {
            WindowManager windowManager = (WindowManager)getSystemService(WINDOW_SERVICE);
            windowManager.removeView(overlayText);
        } catch (Exception e) {
            e.printStackTrace();
        }
        super.onDestroy();
    }


    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        boolean isHandled = false;

        // Back closes the screen with the slide-down animation; every other key goes to the
        // default handling.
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
     * The list must be non-empty, since get(0) on an empty list throws; the first industry's id
     * becomes the default logoId for followIndustry.
     */
    void bindLogoData(List data) {
        logoData = data;
        aidOneAdapter = new AidOneAdapter(this, this, logoData, adapterHandler);
        listView.setAdapter(aidOneAdapter);
        logoId = (String) ((HashMap) data.get(0)).get("logoId");
    }


    /**
     * Copies the six fields of each industry into a new map and adds "sort_key", the pinyin of
     * logoName, which AidOneAdapter groups by.
     */
    final List sortLogos(List logoList) {

        List sortedList = new ArrayList();

        try {

            for (Iterator iterator = logoList.iterator(); iterator.hasNext(); ) {

                HashMap logoMap = (HashMap)iterator.next();
                //计算拼音
                HashMap sortedMap = new HashMap();
                sortedMap.put("sort_key", sortHelper.toPinyin((String)logoMap.get("logoName")));
                sortedMap.put("logoFlag", (String)logoMap.get("logoFlag"));
                sortedMap.put("logoId", (String)logoMap.get("logoId"));
                sortedMap.put("logoName", (String)logoMap.get("logoName"));
                sortedMap.put("logoList", (String)logoMap.get("logoList"));
                sortedMap.put("valid",(String)logoMap.get("valid"));
                sortedList.add(sortedMap);
            }

        }

        catch (Exception e) {
            // Any failure, such as a field that is not a String, yields null rather than a partial
            // list, so callers must check for null.
            sortedList = null;
        }

        return sortedList;

    }

    /**
     * Returns the upper-cased first non-blank character when it is a Latin letter, else "#":
     * "yinhang" gives "Y", "3d" gives "#", and null or blank gives "#".
     */
    static String letterOf(String key) {
        String letter = "#";
        if (key == null || key.trim().length() == 0) {
            return letter;
        }
        char c = key.trim().substring(0, 1).charAt(0);
        Pattern pattern = Pattern.compile("^[A-Za-z]+$");
        if (pattern.matcher(c + "").matches()) {
            letter = (c + "").toUpperCase();
        }
        return letter;
    }

    void followIndustry() {
        // Posts the stored user id and the current logoId to the add-trade endpoint.
        new PostImgAsyncTasker(this, UrlConstants.addMyTradeUrl, new FollowIndustryCallback(this)).execute(RequestParamUtil.toNameValuePairs(new String[] { "userId", "logoId" }, new String[] { SharedPrefsUtil.getString2(getApplicationContext(),"USER_INFO","USER_ID"), logoId }));
    }


}
