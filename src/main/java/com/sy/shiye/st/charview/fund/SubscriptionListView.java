/*
 * Builds a card with two fee lists from one string that holds two JSON objects joined by '@'. The
 * type argument picks titles and keys: type 2 uses the money_tv24, 25, 28 and 29 strings and the
 * qdshList and hdshList arrays, while any other type keeps the layout text and reads qdsgList and
 * hdsgList. Each half fills its own list, the first through MyViewAdapter and the second through
 * MyListViewAdapter, both mapping fee and rise from each array element. An absent or empty half
 * hides that section's title, header and icon.
 */
package com.sy.shiye.st.charview.fund;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import com.sy.shiye.st.R;

import com.sy.shiye.st.activity.BaseActivity;
import com.sy.shiye.st.adapter.MyListViewAdapter;
import com.sy.shiye.st.adapter.MyViewAdapter;
import com.sy.shiye.st.charview.chart5.ChartUtils;
import com.sy.shiye.st.ui.MyScrollListView;
import com.sy.shiye.st.util.CommonUtils;
import com.sy.shiye.st.util.JsonHelper;
import com.sy.shiye.st.util.JsonListMapper;

import org.json.JSONException;
import org.json.JSONObject;

public final class SubscriptionListView {
    private BaseActivity activity;
    private MyScrollListView firstList;
    private MyScrollListView secondList;
    private LinearLayout firstHeader;
    private LinearLayout secondHeader;
    private TextView firstTitle;
    private TextView secondTitle;
    private TextView firstLabel;
    private TextView secondLabel;
    private TextView thirdLabel;
    private TextView fourthLabel;
    private ImageView firstIcon;
    private ImageView secondIcon;
    private View rootView;

    /**
     * All the work happens here. A null data string throws at the first split, the outer handler
     * prints it, and both sections stay as inflated.
     */
    public SubscriptionListView(BaseActivity activity1, String data, int type) {
        this.activity = activity1;
        this.rootView = LayoutInflater.from(this.activity).inflate(R.layout.money_general_item2_itemlayout, null);
        this.firstTitle = (TextView) this.rootView.findViewById(2131165446);
        this.secondTitle = (TextView) this.rootView.findViewById(2131165449);
        this.firstLabel = (TextView) this.rootView.findViewById(2131165447);
        this.secondLabel = (TextView) this.rootView.findViewById(2131165448);
        this.thirdLabel = (TextView) this.rootView.findViewById(2131165450);
        this.fourthLabel = (TextView) this.rootView.findViewById(2131165451);
        this.firstList = (MyScrollListView) this.rootView.findViewById(2131165443);
        this.secondList = (MyScrollListView) this.rootView.findViewById(2131165444);
        this.firstHeader = (LinearLayout) this.rootView.findViewById(2131165431);
        this.secondHeader = (LinearLayout) this.rootView.findViewById(2131165432);
        this.firstIcon = (ImageView) this.rootView.findViewById(2131165333);
        this.secondIcon = (ImageView) this.rootView.findViewById(2131165334);
        // Only type 2 replaces the titles and labels; other types keep what the layout defines.
        if (type == 2) {
            this.firstTitle.setText(this.activity.getResources().getString(R.string.money_tv24));
            this.secondTitle.setText(this.activity.getResources().getString(R.string.money_tv25));
            this.firstLabel.setText(this.activity.getResources().getString(R.string.money_tv28));
            this.secondLabel.setText(this.activity.getResources().getString(R.string.money_tv29));
            // The third and fourth labels repeat the first two, so both lists' column headings
            // read the same.
            this.thirdLabel.setText(this.activity.getResources().getString(R.string.money_tv28));
            this.fourthLabel.setText(this.activity.getResources().getString(R.string.money_tv29));
        }
        ((LinearLayout) this.rootView.findViewById(2131165431)).setBackgroundResource(ChartUtils.getSkinDrawableId(this.activity, "_myatteniontab_topbg"));
        ((LinearLayout) this.rootView.findViewById(2131165432)).setBackgroundResource(ChartUtils.getSkinDrawableId(this.activity, "_myatteniontab_topbg"));
        try {
            // String.split drops trailing empty pieces, so the second half is split with a limit
            // of -1 below, and a missing second half counts as empty.
            if (!CommonUtils.isEmpty(data.split("@")[0])) {
                String str = data.split("@")[0];
                try {
                    // A malformed first half is printed and skipped here, and processing goes on
                    // to the second half.
                    JSONObject json = new JSONObject(str);
                    if (type != 2) {
                        this.firstList.setAdapter(new MyViewAdapter(this.activity, JsonListMapper.toMapList(new String[]{"fee", "rise"}, new String[]{"fee", "rise"}, JsonHelper.getJsonArray(json, "qdsgList")), 19, this.activity.baseHandler, "", "", 5));
                    } else {
                        this.firstList.setAdapter(new MyViewAdapter(this.activity, JsonListMapper.toMapList(new String[]{"fee", "rise"}, new String[]{"fee", "rise"}, JsonHelper.getJsonArray(json, "qdshList")), 19, this.activity.baseHandler, "", "", 5));
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            } else {
                // This branch runs for an empty first piece, such as data "@{...}", which leaves
                // only the second section shown.
                this.firstTitle.setVisibility(View.GONE);
                this.firstHeader.setVisibility(View.GONE);
                this.firstIcon.setVisibility(View.GONE);
            }
            String[] parts = data.split("@", -1);
            // With no '@' in data, parts has one element, so the second section is hidden.
            if (parts.length > 1 && !CommonUtils.isEmpty(parts[1])) {
                String secondPart = parts[1];
                try {
                    JSONObject secondJson = new JSONObject(secondPart);
                    if (type != 2) {
                        this.secondList.setAdapter(new MyListViewAdapter(this.activity, JsonListMapper.toMapList(new String[]{"fee", "rise"}, new String[]{"fee", "rise"}, JsonHelper.getJsonArray(secondJson, "hdsgList")), 19, this.activity.baseHandler, "", "", 5));
                        // Returning here skips the hiding steps at the end, which run only when
                        // the second half is absent or empty.
                        return;
                    } else {
                        this.secondList.setAdapter(new MyListViewAdapter(this.activity, JsonListMapper.toMapList(new String[]{"fee", "rise"}, new String[]{"fee", "rise"}, JsonHelper.getJsonArray(secondJson, "hdshList")), 19, this.activity.baseHandler, "", "", 5));
                        return;
                    }
                } catch (JSONException e2) {
                    e2.printStackTrace();
                    // A malformed second half also returns before the hiding steps.
                    return;
                }
            }
            this.secondTitle.setVisibility(View.GONE);
            this.secondHeader.setVisibility(View.GONE);
            this.secondIcon.setVisibility(View.GONE);
        } catch (Exception e3) {
            // Any other exception is printed, and the card stays as far as it was built.
            e3.printStackTrace();
        }
    }

    public final View getRootView() {
        return this.rootView;
    }
}
