/*
 * Lists the entries of a JSON array, each with a twoLogoName label and a logoId image. A tap
 * returns the entry's logoId to the calling activity through SnsAidTwoItemClickListener. The array
 * is parsed once from the constructor string and can be replaced with setArray; rows reuse their
 * views through AidTwoViewHolder.
 */
package com.sy.shiye.st.adapter.sns;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import com.sy.shiye.st.R;
import com.sy.shiye.st.activity.BaseActivity;
import com.sy.shiye.st.util.CommonUtils;
import com.sy.shiye.st.util.ImageLoaderHelper;
import com.sy.shiye.st.util.JsonHelper;
import com.sy.shiye.st.util.UrlConstants;

import org.json.JSONArray;
import org.json.JSONException;

public class SNSAidTwoAdapter extends BaseAdapter {
    BaseActivity mContext;
    JSONArray array;
    private  int currentPosition = -1;//已选中的position

    public SNSAidTwoAdapter(BaseActivity context, String content) {
        mContext = context;
        // A string that cannot be parsed leaves array null, which getCount reports as an empty
        // list.
        try {
            array = new JSONArray(content);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Counts rows from the first two labels. A missing first label gives 0, a first label without
     * a second gives 1, and otherwise every element counts. For example, three elements whose
     * second label is empty show one row.
     */
    public int getCount() {
        if (array == null
                || CommonUtils.isEmpty(JsonHelper.getStringAt(array,
                        "twoLogoName", 0)))
            return 0;
        if (CommonUtils.isEmpty(JsonHelper.getStringAt(array,
                        "twoLogoName", 1)))
            return 1;
        return array.length();
    }

    public Object getItem(int position) {
        return position;
    }

    public long getItemId(int position) {
        return position;
    }

    public View getView(int position, View convertView, ViewGroup parent) {
        AidTwoViewHolder holder = null;
        if (convertView == null) {
            holder = new AidTwoViewHolder(this);
            LayoutInflater li = LayoutInflater.from(mContext);
            convertView = li.inflate(R.layout.sns_list_item, null);
            holder.textView = (TextView) convertView
                    .findViewById(R.id.txt_sns_list_item);
            holder.imageButton = (ImageButton) convertView
                    .findViewById(R.id.ib_sns_detail);
            holder.avatarView = (ImageView) convertView
                    .findViewById(R.id.avatar_sns_list_item);
            holder.statusView = (ImageView) convertView
                    .findViewById(R.id.statusview_sns_list_item);
            convertView.setTag(holder);
        } else {
            holder = (AidTwoViewHolder) convertView.getTag();
        }
        // Both controls are hidden on every bind, new or recycled, because this list uses neither.
        holder.imageButton.setVisibility(View.GONE);
        holder.avatarView.setVisibility(View.GONE);

        // The image URL is the activity picture base plus 'white/', the trimmed logoId and '.png'.
        // A missing logoId only prints the error, and the row keeps whatever image it showed
        // before.
        try {
            String logoId = JsonHelper
                    .getStringAt(array, "logoId", position);
            ImageLoaderHelper.displayImage(holder.statusView, UrlConstants.activityPicBaseUrl
                            + "white/" + logoId.trim() + ".png");
        } catch (Exception e) {
            e.printStackTrace();
        }
        holder.textView.setText(JsonHelper.getStringAt(array, "twoLogoName",
                position));
        // A fresh listener on every bind captures this row's position, so a recycled view never
        // reports its old row.
        SnsAidTwoItemClickListener listener = new SnsAidTwoItemClickListener(this, position);
        convertView.setOnClickListener(listener);
        return convertView;
    }
    /**
     * Replaces the data without refreshing the list.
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
