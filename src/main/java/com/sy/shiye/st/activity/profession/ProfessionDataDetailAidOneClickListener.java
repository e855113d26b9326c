/*
 * Handles a tap on one industry row. It marks the row as current in the adapter and redraws it,
 * fills the second-level grid from the row's logoList, sets the follow text and button from the
 * row's valid flag, and stores the row's logoId on the activity. The follow callback later reads
 * the current position set here.
 */
package com.sy.shiye.st.activity.profession;

import android.view.View;

import com.sy.shiye.st.adapter.profession.ProfessionDataDetailAidTwoAdapter;

import java.util.HashMap;

import org.json.JSONArray;
import org.json.JSONException;

final class ProfessionDataDetailAidOneClickListener implements View.OnClickListener
{
    final AidOneAdapter adapter;
    private final int position;
    private final HashMap item;

    ProfessionDataDetailAidOneClickListener(final AidOneAdapter adapter, final int position, final HashMap item)
    {
        this.adapter = adapter;
        this.position = position;
        this.item = item;
    }

    @Override
    public final void onClick(View v)
    {
        adapter.setCurrentPosition(position);
        adapter.notifyDataSetChanged();

        // The grid adapter is built on the first tap; later taps reuse it and only swap its array.
        if(adapter.activity.aidTwoAdapter == null)
        {
            adapter.activity.aidTwoAdapter = new ProfessionDataDetailAidTwoAdapter(adapter.mContext, (String) item.get("logoList"), adapter.activity.fileCode);
            adapter.activity.gridView.setAdapter(adapter.activity.aidTwoAdapter);
        }
        else
        {
            try {
                // The parser stores logoList as a JSON string, so it is parsed again here; on bad
                // JSON the grid keeps its old items, but the follow state below still changes.
                adapter.activity.aidTwoAdapter.setArray(new JSONArray((String) item.get("logoList")));
                adapter.activity.aidTwoAdapter.notifyDataSetChanged();
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

        // The follow text and button are updated on both paths, as the adapter does for row 0.
        if("1".equals(item.get("valid")))
        {
            adapter.activity.followText.setText("已关注" + (String)item.get("logoName") + "行业");
            // INVISIBLE keeps the button's space in the layout, so the row does not shift.
            adapter.activity.followButton.setVisibility(View.INVISIBLE);
        }
        else
        {
            adapter.activity.followText.setText("添加整个" + (String)item.get("logoName") + "行业");
            adapter.activity.followButton.setVisibility(View.VISIBLE);
        }

        adapter.activity.logoId = (String)((HashMap) adapter.listData.get(position)).get("logoId");
    }
}
