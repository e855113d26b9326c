/*
 * Shows one row per JSON entry, each with a logo drawable above its "twoLogoName" text. The
 * constructor parses the list string, getCount decides how many of the parsed entries appear, and
 * getView binds them into recycled views held by ReplayAidTwoViewHolder. Each bound row gets a
 * fresh ReplayAidTwoClickListener tied to its position. The currentPosition field is stored for
 * callers but not read by the rows here.
 */
package com.sy.shiye.st.adapter.shareindex;

import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import com.sy.shiye.st.R;
import com.sy.shiye.st.activity.BaseActivity;
import com.sy.shiye.st.util.JsonHelper;
import com.sy.shiye.st.util.CommonUtils;

import org.json.JSONArray;
import org.json.JSONException;

public class ReplayAidTwoAdapter extends BaseAdapter {

    BaseActivity mContext;
    JSONArray array;
    private int currentPosition = -1;

    public ReplayAidTwoAdapter(BaseActivity mContext, String listData, Handler handler) {
        this.mContext = mContext;
        try {
            // If the string is not a valid JSON array, array stays null and getCount returns 0.
            array = new JSONArray(listData);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public int getCount() {
        int count = 0;
        try {
            // No items without a first name; a single item unless the second one has a name too
            if (array != null && !CommonUtils.isEmpty(JsonHelper.getStringAt(array, "twoLogoName", 0))) {
                if (!CommonUtils.isEmpty(JsonHelper.getStringAt(array, "twoLogoName", 1))) {
                    count = array.length();
                } else {
                    count = 1;
                }
            }

        } catch (Exception e) {
            // Any error from reading the entries, such as a missing index, yields an empty list
            // rather than a crash during layout.
            count = 0;
        }

        return count;
    }

    @Override
    public Object getItem(int position) {
        return position;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // The holder is kept in the view's tag, so findViewById runs only once per inflated row.
        ReplayAidTwoViewHolder aidTwoViewHolder = null;
        if (convertView == null) {
            aidTwoViewHolder = new ReplayAidTwoViewHolder(this);
            convertView = LayoutInflater.from(mContext).inflate(R.layout.replay_aid_two_item, null);
            aidTwoViewHolder.titleView = (TextView) convertView.findViewById(R.id.name);
            aidTwoViewHolder.closeButton = (ImageButton) convertView.findViewById(R.id.fix_down);
            aidTwoViewHolder.imageView = (ImageView) convertView.findViewById(R.id.updown);
            convertView.setTag(aidTwoViewHolder);
        } else {
            aidTwoViewHolder = (ReplayAidTwoViewHolder) convertView.getTag();
        }
        // Recycled views may still show state from an earlier row, so the button, image and
        // drawable are reset before binding.
        aidTwoViewHolder.closeButton.setVisibility(View.GONE);
        aidTwoViewHolder.imageView.setVisibility(View.GONE);
        aidTwoViewHolder.titleView.setCompoundDrawables(null, null, null, null);
        try {
            String logoname = JsonHelper.getStringAt(array, "logo", position);
            // The drawable is found by name "log_" plus the entry's "logo" value; if no such
            // resource exists, the lookup fails and the catch leaves the row without an icon.
            Drawable logo = mContext.getResources().getDrawable(mContext.getResources().getIdentifier("log_" + logoname, "drawable", mContext.getPackageName()));
            // setCompoundDrawables draws nothing for a drawable without bounds, so they are set
            // here from its minimum size.
            logo.setBounds(0, 0, logo.getMinimumWidth(), logo.getMinimumHeight());
            aidTwoViewHolder.titleView.setCompoundDrawables(null, logo, null, null);
        } catch (Exception e) {
            e.printStackTrace();
        }
        aidTwoViewHolder.titleView.setText(JsonHelper.getStringAt(array, "twoLogoName", position));
        // A new listener is set on every bind, because a recycled view must report its current
        // position, not the one it was created for.
        convertView.setOnClickListener(new ReplayAidTwoClickListener(this, position));
        return convertView;
    }

    /**
     * Replacing the array does not redraw the list; the caller must call notifyDataSetChanged.
     */
    public void setArray(JSONArray array) {
        this.array = array;
    }

    public int getCurrentPosition() {
        return currentPosition;
    }

    public void setCurrentPosition(int currentPosition) {
        this.currentPosition = currentPosition;
    }

}
