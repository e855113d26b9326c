/*
 * Lists JSON entries by "moduleKeyName" with a checkbox, which allows a single checked row through
 * currentPosition. The constructor parses the list string, getCount exposes every entry, and
 * getView binds them through ReplayCpIndexViewHolder. Entries whose "addIndexFlag" is "0" can be
 * checked, and all other entries show a tag and a disabled checkbox. The handler and headUrl are
 * stored for other code.
 */
package com.sy.shiye.st.adapter.shareindex;

import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.TextView;

import com.sy.shiye.st.R;
import com.sy.shiye.st.activity.BaseActivity;
import com.sy.shiye.st.util.JsonHelper;

import org.json.JSONArray;
import org.json.JSONException;

public class ReplayCpIndexListAdapter extends BaseAdapter {

    BaseActivity mContext;
    JSONArray array;

    Handler handler;

    String headUrl;

    private int currentPosition = -1;

    public ReplayCpIndexListAdapter(BaseActivity mContext, String listData, Handler handler, String headUrl) {
        this.mContext = mContext;
        this.handler = handler;
        this.headUrl = headUrl;
        try {
            // On a parse failure array stays null, and getCount then reports no rows.
            array = new JSONArray(listData);
        } catch (JSONException e) {
            e.printStackTrace();
        }

    }

    @Override
    public int getCount() {
        int len = 0;
        if (array != null) {
            len = array.length();
        }
        return len;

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
        ReplayCpIndexViewHolder holder = null;
        if (convertView == null) {
            holder = new ReplayCpIndexViewHolder(this);
            convertView = LayoutInflater.from(mContext).inflate(R.layout.replay_cpindex_item, null);
            holder.nameView = (TextView) convertView.findViewById(R.id.module_name);
            holder.checkBox = (CheckBox) convertView.findViewById(R.id.checkbox);
            holder.tagView = (TextView) convertView.findViewById(R.id.tag);
            convertView.setTag(holder);
        } else {
            holder = (ReplayCpIndexViewHolder) convertView.getTag();
        }

        String addIndexFlag = JsonHelper.getStringAt(array, "addIndexFlag", position);
        String moduleKeyName = JsonHelper.getStringAt(array, "moduleKeyName", position);
        holder.nameView.setText(moduleKeyName);

        // Any flag value other than "0", including a missing one, takes the not-addable branch.
        if ("0".equals(addIndexFlag)) {
            //可以添加
            holder.tagView.setVisibility(View.GONE);
            holder.checkBox.setEnabled(true);
            // Only the row equal to currentPosition is checked; with the default -1, no row is
            // checked. For example, with currentPosition 2, only row 2 shows a tick.
            holder.checkBox.setChecked(position == currentPosition);
        } else {
            //不能添加
            holder.tagView.setVisibility(View.VISIBLE);
            holder.checkBox.setEnabled(false);
            // The row is unchecked explicitly so that a recycled view cannot carry over a tick
            // from an addable row.
            holder.checkBox.setChecked(false);
        }
        // The listener is rebuilt on every bind, so a recycled checkbox reports its current
        // position.
        holder.checkBox.setOnClickListener(new ReplayCpIndexClickListener(this, position));
        return convertView;
    }

    public void setArray(JSONArray array) {
        this.array = array;
    }

    public int getCurrentPosition() {
        return currentPosition;
    }

    /**
     * Changing the selection does not refresh visible rows; notifyDataSetChanged is needed for the
     * checkboxes to update.
     */
    public void setCurrentPosition(int currentPosition) {
        this.currentPosition = currentPosition;
    }

}
