package com.sy.shiye.st.activity.sns;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.view.KeyEvent;
import android.view.View;
import android.widget.GridView;
import android.widget.ImageButton;
import android.widget.ListView;
import android.widget.RelativeLayout;
import com.sy.shiye.st.R;

import com.sy.shiye.st.activity.BaseActivity;
import com.sy.shiye.st.charview.chart5.ChartUtils;
import com.sy.shiye.st.util.BitmapUtil2;
import com.sy.shiye.st.util.JSONObjectAsyncTasker;
import com.sy.shiye.st.util.RequestParamUtil;
import com.sy.shiye.st.util.SharedPrefsUtil;
import com.sy.shiye.st.util.UrlConstants;
import com.sy.shiye.st.view.sns.SNSChatingIdeaView;

import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.regex.Pattern;

public class SNSChatingIdeaActivity extends BaseActivity {
    private ImageButton backButton;
    RelativeLayout contentLayout;
    View emptyView;
    GridView gridView;
    Handler handler;
    List ideaList;
    SNSChatingIdeaView ideaView;
    ListView listView;
    SNSChatingIdeaActivity$AidOneAdapter adapter;
    String[] sectionTitles;
    HashMap sectionIndex;
    Comparator sortComparator;

    /**
     * The comparator and handler are built here so they exist before onCreate; the handler is
     * passed to every adapter created by bindIdeaList.
     */
    public SNSChatingIdeaActivity() {
        ideaList = null;
        sortComparator = new SortKeyComparator(this);
        handler = new ChatIdeaHandler(this);
    }

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.industry_layout);
        initComponets();
        addListener();
        // Loads the list for the stored USER_ID in the background. IdeaDataParser shapes the reply
        // and IdeaResultCallback receives it.
        new JSONObjectAsyncTasker(this,
                UrlConstants.selectTradeUrl, new IdeaResultCallback(this),
                new IdeaDataParser(this),
                true).execute(new HashMap[]{RequestParamUtil.toMap(new String[]{"userId"},
                new String[]{SharedPrefsUtil.getString2(getApplicationContext(), "USER_INFO", "USER_ID")})});
    }

    @Override
    protected void initComponets() {
        backButton = (ImageButton) findViewById(2131166202);
        gridView = (GridView) findViewById(2131166207);
        listView = (ListView) findViewById(2131166205);
        emptyView = findViewById(2131165838);
        contentLayout = (RelativeLayout) findViewById(2131166208);
        // The empty view starts hidden; the adapter reveals contentLayout when it first draws row
        // 0.
        emptyView.setVisibility(View.GONE);
        Bitmap bitmap = BitmapUtil2.readBitmap(getApplicationContext(), ChartUtils.getSkinDrawableId(this, "_menu_bg2"));
        BitmapDrawable bitmapdrawable = new BitmapDrawable(bitmap);
        getWindow().setBackgroundDrawable(bitmapdrawable);
    }

    @Override
    protected void addListener() {
        backButton.setOnClickListener(new SnsChatingIdeaCloseListener(this));
    }

    @Override
    public boolean onKeyDown(int i, KeyEvent keyevent) {
        // 4 is the Back key code. It closes with a custom transition and returns true so the
        // default handling does not also run.
        if (i == 4) {
            finish();
            overridePendingTransition(0x7f040004, 0x7f04000a);
            return true;
        } else {
            return super.onKeyDown(i, keyevent);
        }
    }

    /**
     * Each call replaces the list and builds a new adapter, which also rebuilds sectionIndex and
     * sectionTitles.
     */
    static void bindIdeaList(SNSChatingIdeaActivity activity, List list) {
        activity.ideaList = list;
        activity.adapter = new SNSChatingIdeaActivity$AidOneAdapter(activity, activity, activity.ideaList, activity.handler);
        activity.listView.setAdapter(activity.adapter);
    }

    // Upper-case first letter of the key, or "#" when it does not start with a letter
    static String sortKeyOf(String s) {
        String s1 = "#";
        if (s != null && s.trim().length() != 0) {
            char c1 = s.trim().substring(0, 1).charAt(0);
            if (Pattern.compile("^[A-Za-z]+$").matcher((new StringBuilder(String.valueOf(c1))).toString()).matches())
                s1 = (new StringBuilder(String.valueOf(c1))).toString().toUpperCase();
        }
        return s1;
    }

}
