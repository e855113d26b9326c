/*
 * Shows the industry list as rows with an icon and a name, and builds the letter index that
 * ReplayIdIndexActivity reads. The constructor runs through the rows once and writes
 * letterIndexMap and letters straight into the activity. getView binds each row. The first time it
 * binds row 0 it also fills the activity's sub-grid and follow bar from that row, and marks the
 * row as current. currentPosition is the one piece of state here, and it decides which row is
 * drawn pressed.
 */
package com.sy.shiye.st.activity.shareindex;

import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.sy.shiye.st.R;
import com.sy.shiye.st.activity.BaseActivity;
import com.sy.shiye.st.adapter.shareindex.ReplayAidTwoAdapter;

import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;

public class AidOneAdapter extends BaseAdapter{
     
  
    final ReplayIdIndexActivity activity;
    List listData = null;
    BaseActivity mContext;
    /**
     * -1 means no row has been chosen yet; the first bind of row 0 sets it to 0, so the first-row
     * setup in getView runs only once.
     */
    private int currentPosition = -1;

    public AidOneAdapter(ReplayIdIndexActivity activity, BaseActivity context, List data, Handler handler)
    {

        super();
        this.activity = activity;
        mContext = context;
        listData = data;
        // Replaces the activity's map and array; letters gets one slot per row, and only the first
        // row of each run of equal letters gets a non-null entry.
        activity.letterIndexMap = new HashMap();
        activity.letters = new String[listData.size()];
        
        int i = 0;
        
        // remember the first position of each initial letter
        for (Iterator iterator = listData.iterator(); iterator.hasNext();)
        {
          HashMap map = (HashMap)iterator.next();
          
          String currentLetter = ReplayIdIndexActivity.letterOf((String)map.get("sort_key"));
          int previousIndex = i - 1;
          // letterOf only returns "#" or an upper-case letter, never " ", so row 0 always starts a
          // group.
          String previousLetter = " ";
          if (previousIndex >= 0)
            previousLetter = ReplayIdIndexActivity.letterOf((String)((HashMap)listData.get(i - 1)).get("sort_key"));
          if (!previousLetter.equals(currentLetter))
          {
            String letter = ReplayIdIndexActivity.letterOf((String)map.get("sort_key"));
            // Runs are only merged when they are next to each other; a letter that comes back
            // later overwrites its earlier start, e.g. keys "anhui", "beijing", "aomen" give A→0,
            // B→1, then A→2.
            activity.letterIndexMap.put(letter, Integer.valueOf(i));
            activity.letters[i] = letter;
          }
          i++;
        }
        
    }

    @Override
    public int getCount() {
        return listData != null?listData.size():0;
    }

    @Override
    public Object getItem(int position) {
        // Returns the position number itself, not the row map.
        return position;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View view, ViewGroup viewGroup) {

        AidOneViewHolder holder;
        if (view == null) {
            holder = new AidOneViewHolder(this);
            view = LayoutInflater.from(mContext).inflate(R.layout.adapter_aid_one_item, null);
            holder.title = (TextView)view.findViewById(R.id.item_title);
            view.setTag(holder);
        } else {
            holder = (AidOneViewHolder)view.getTag();
        }

        HashMap data = (HashMap)listData.get(position);

        try {
             
            String logoFlag = (String)data.get("logoFlag");
            // Builds the resource name from the flag, e.g. logoFlag "12" looks up drawable
            // "log_12"; an unknown name gives identifier 0, getDrawable throws, and the catch
            // below logs it while the name text is still set.
            Drawable icon = mContext.getResources().getDrawable(mContext.getResources().getIdentifier((new StringBuilder("log_")).append(logoFlag).toString(), "drawable", mContext.getPackageName()));
            // setCompoundDrawables draws nothing unless the drawable already has bounds, so its
            // intrinsic minimum size is used.
            icon.setBounds(0, 0, icon.getMinimumWidth(), icon.getMinimumHeight());
            holder.title.setCompoundDrawables(null, icon, null, null);


        }

        catch (Exception e) {
            e.printStackTrace();
        }

        holder.title.setText((String)data.get("logoName"));

        // Only for row 0 before any row has been chosen: this pushes the first industry into the
        // activity's grid and follow bar.
        if (currentPosition == -1 && position == 0) {

            // The grid adapter is created once and then reused; on a later pass only its array is
            // swapped, and bad logoList JSON leaves the old array shown.
            if (activity.subAdapter == null) {
                activity.subAdapter = new ReplayAidTwoAdapter(mContext, (String)data.get("logoList"),activity.adapterHandler);
                activity.gridView.setAdapter(activity.subAdapter);
            } else {
                 
                try {

                    activity.subAdapter.setArray(new JSONArray((String)data.get("logoList")));
                    activity.subAdapter.notifyDataSetChanged();

                }

                catch (JSONException e) {
                    e.printStackTrace();
                }

            }

            // A "valid" of "1" shows the already-followed text and hides the follow button; any
            // other value, null included, shows the add text and the button.
            if ("1".equals(data.get("valid"))) {
                activity.followText.setText((new StringBuilder("已关注")).append((String)data.get("logoName")).append("行业").toString());
                activity.followButton.setVisibility(View.INVISIBLE);
            } else {
                activity.followText.setText((new StringBuilder("添加整个")).append((String)data.get("logoName")).append("行业").toString());
                activity.followButton.setVisibility(View.VISIBLE);
            }

            holder.title.setPressed(true);
            currentPosition = position;

        } 

        // Pressed state is set on every bind because views are recycled and would otherwise keep
        // another row's state.
        if (currentPosition == position) {
            holder.title.setPressed(true);
        } else {
            holder.title.setPressed(false);
        }

        view.setOnClickListener(new AidOneItemClickListener(this, position, data));
        return view;
    }

    public int getCurrentPosition() {
        return currentPosition;
    }

    public void setCurrentPosition(int pos) {
        this.currentPosition = pos;
    }



     
}
