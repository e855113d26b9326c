/*
 * Shows a list of items fetched from the trade endpoint for the stored user, grouped by letters
 * taken from each item's sort key. onCreate builds the views, wires the back button, and starts a
 * JSONObjectAsyncTasker request carrying the userId from the USER_INFO preferences;
 * IdeaResultCallback and IdeaDataParser receive the response. bindIdeaList stores a list and
 * installs an AidOneAdapter, whose constructor fills the activity's sectionIndex and sectionTitles
 * as a side effect. The first time the adapter binds row 0, it switches the activity from its
 * empty state to the content layout.
 */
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
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;
import com.sy.shiye.st.util.ImageLoaderHelper;
import java.util.Iterator;

public class SNSChatingIdeaActivity extends BaseActivity {
    private ImageButton backButton;
    RelativeLayout contentLayout;
    View emptyView;
    GridView gridView;
    Handler handler;
    List ideaList;
    SNSChatingIdeaView ideaView;
    ListView listView;
    AidOneAdapter adapter;
    String[] sectionTitles;
    HashMap sectionIndex;
    Comparator sortComparator;

    /**
     * The comparator and handler exist from construction, before onCreate, so the handler is ready
     * to pass into the adapter whenever bindIdeaList runs.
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
        // The empty view starts hidden. The adapter hides it again, together with the grid, when
        // row 0 is first drawn.
        emptyView.setVisibility(View.GONE);
        // The window background is a bitmap looked up through ChartUtils.getSkinDrawableId with
        // the "_menu_bg2" suffix.
        Bitmap bitmap = BitmapUtil2.readBitmap(getApplicationContext(), ChartUtils.getSkinDrawableId(this, "_menu_bg2"));
        BitmapDrawable bitmapdrawable = new BitmapDrawable(bitmap);
        getWindow().setBackgroundDrawable(bitmapdrawable);
    }

    @Override
    protected void addListener() {
        backButton.setOnClickListener(new SnsChatingIdeaCloseListener(this));
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The Back key closes with a custom transition and returns true so the
        // default handling does not also run.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            finish();
            overridePendingTransition(0x7f040004, 0x7f04000a);
            return true;
        } else {
            return super.onKeyDown(keyCode, event);
        }
    }

    /**
     * Each call replaces the stored list and builds a fresh adapter, so sectionIndex and
     * sectionTitles are rebuilt for the new list every time.
     */
    static void bindIdeaList(SNSChatingIdeaActivity activity, List list) {
        activity.ideaList = list;
        activity.adapter = new AidOneAdapter(activity, activity, activity.ideaList, activity.handler);
        activity.listView.setAdapter(activity.adapter);
    }

    // Upper-case first letter of the key, or "#" when it does not start with a letter
    static String sortKeyOf(String s) {
        String s1 = "#";
        // Null and whitespace-only keys stay "#". Leading spaces are trimmed before the first
        // character is taken.
        if (s != null && s.trim().length() != 0) {
            char c1 = s.trim().substring(0, 1).charAt(0);
            // The pattern accepts only ASCII letters, so " zeta" gives "Z", while "9x" or a
            // non-Latin first letter gives "#".
            if (Pattern.compile("^[A-Za-z]+$").matcher((new StringBuilder(String.valueOf(c1))).toString()).matches())
                s1 = (new StringBuilder(String.valueOf(c1))).toString().toUpperCase();
        }
        return s1;
    }

    /**
     * List adapter over a list of row maps. getItem returns the position itself as an Integer, not
     * the row map.
     */
    public static class AidOneAdapter extends BaseAdapter {
        final SNSChatingIdeaActivity activity;
        private int currentPosition;
        private List listData;
        private BaseActivity mContext;

        public AidOneAdapter(SNSChatingIdeaActivity activity, BaseActivity mContext, List list, Handler handler) {
            // -1 means no row has been bound yet; getView relies on it to spot the first bind of
            // row 0.
            currentPosition = -1;
            listData = null;
            this.activity = activity;
            this.mContext = mContext;
            listData = list;
            activity.sectionIndex = new HashMap();
            // There is one slot per row. Only rows that start a new letter get a title; the rest
            // stay null.
            activity.sectionTitles = new String[list.size()];
            int i = 0;
            Iterator iterator = list.iterator();
            // Record the first position of each section letter
            do {
                if (!iterator.hasNext())
                    break;
                HashMap hashmap = (HashMap) iterator.next();
                String letter = SNSChatingIdeaActivity.sortKeyOf((String) hashmap.get("sort_key"));
                int previousIndex = -1 + i;
                String previousLetter;
                if (previousIndex >= 0)
                    previousLetter = SNSChatingIdeaActivity.sortKeyOf((String) ((HashMap) list.get(previousIndex)).get("sort_key"));
                else
                    previousLetter = " ";
                // Keys "alpha", "Apex", "beta", "1st" give the letters A, A, B, #. Rows 0, 2 and 3
                // start sections, so sectionIndex becomes {A=0, B=2, #=3} and sectionTitles
                // becomes [A, null, B, #]. A letter that reappears after a different one is put
                // again, so the map holds the later start.
                if (!previousLetter.equals(letter)) {
                    String sectionLetter = SNSChatingIdeaActivity.sortKeyOf((String) hashmap.get("sort_key"));
                    activity.sectionIndex.put(sectionLetter, Integer.valueOf(i));
                    activity.sectionTitles[i] = sectionLetter;
                }
                i++;
            } while (true);
        }

        @Override
        public int getCount() {
            if (listData != null)
                return listData.size();
            else
                return 0;
        }

        @Override
        public Object getItem(int i) {
            return Integer.valueOf(i);
        }

        @Override
        public long getItemId(int i) {
            return i;
        }

        @Override
        public android.view.View getView(int position, View view, ViewGroup parent) {
            AidOneViewHolder holder;
            if (view == null) {
                holder = new AidOneViewHolder(this);
                view = LayoutInflater.from(mContext).inflate(R.layout.aid_itemlayout, null);
                holder.titleView = (TextView) view.findViewById(2131165835);
                holder.leftIcon = (ImageView) view.findViewById(2131165836);
                holder.rightIcon = (ImageView) view.findViewById(2131165837);
                holder.container = (RelativeLayout) view.findViewById(2131165431);
                holder.arrowIcon = (ImageView) view.findViewById(2131165472);
                view.setTag(holder);
            } else {
                holder = (AidOneViewHolder) view.getTag();
            }
            // Recycled views keep whatever the previous row set, so both side icons are hidden and
            // the title is shown before the branches below decide.
            holder.leftIcon.setVisibility(View.GONE);
            holder.rightIcon.setVisibility(View.GONE);
            holder.titleView.setVisibility(View.VISIBLE);
            HashMap item = (HashMap) listData.get(position);
            // On the first bind of row 0, the activity switches to its content layout and row 0
            // becomes current. Later binds of row 0 therefore take the next branch and show the
            // side icons instead.
            if (currentPosition == -1 && position == 0) {
                activity.emptyView.setVisibility(View.GONE);
                activity.gridView.setVisibility(View.GONE);
                activity.contentLayout.setVisibility(View.VISIBLE);
                holder.titleView.setText("");
                currentPosition = position;
            } else if (position == 0) {
                holder.titleView.setText("");
                holder.titleView.setCompoundDrawables(null, null, null, null);
                holder.leftIcon.setVisibility(View.VISIBLE);
                holder.rightIcon.setVisibility(View.VISIBLE);
                holder.leftIcon.setImageResource(ChartUtils.getSkinDrawableId(mContext, "_gn_rt_icon"));
                holder.arrowIcon.setVisibility(View.GONE);
            } else {
                try {
                    holder.arrowIcon.setVisibility(View.VISIBLE);
                    // The URL is the base URL plus "white/", the trimmed logoId and ".png"; logoId
                    // " 12 " gives base + "white/12.png". A missing logoId throws inside the try
                    // and is printed, and the title below is still set.
                    ImageLoaderHelper.displayImage(holder.arrowIcon, (new StringBuilder(String.valueOf(UrlConstants.activityPicBaseUrl))).append("white/").append(((String) item.get("logoId")).trim()).append(".png").toString());
                } catch (Exception e) {
                    e.printStackTrace();
                }
                holder.titleView.setText((CharSequence) item.get("logoName"));
            }
            // Only the current row is shown pressed. This is recomputed on every bind because
            // views are reused across positions.
            if (currentPosition == position)
                holder.container.setPressed(true);
            else
                holder.container.setPressed(false);
            // A new listener is attached on every bind so it carries this row's position rather
            // than one left over on a recycled view.
            view.setOnClickListener(new AidOneClickListener(this, position));
            return view;
        }

        public int getCurrentPosition() {
            return currentPosition;
        }

        public void setCurrentPosition(int i) {
            currentPosition = i;
        }
    }
}
