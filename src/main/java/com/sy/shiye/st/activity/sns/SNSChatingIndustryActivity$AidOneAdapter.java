package com.sy.shiye.st.activity.sns;

import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.sy.shiye.st.R;
import com.sy.shiye.st.activity.BaseActivity;
import com.sy.shiye.st.adapter.sns.SNSAidTwoAdapter;
import com.sy.shiye.st.util.ImageLoaderHelper;
import com.sy.shiye.st.util.UrlConstants;

import java.util.HashMap;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;

/**
 * List adapter for the industry column. It also builds the letter-index tables on the activity and
 * drives the grid and bottom bar for the selected row.
 */
public class SNSChatingIndustryActivity$AidOneAdapter extends BaseAdapter {


	BaseActivity mContext;
	
	List listData = null;

	private int currentPosition = -1;

	final  SNSChatingIndustryActivity activity;
	
    /**
     * listData must be non-null here; getCount tolerates null, but this loop does not. Sections
     * assume the list is sorted by sort_key. Letters A,A,B,C,C give {A:0, B:2, C:3} and titles [A,
     * null, B, C, null]. If a letter reappears later, the map is overwritten with the later
     * position.
     */
    public SNSChatingIndustryActivity$AidOneAdapter(SNSChatingIndustryActivity activity,BaseActivity context,List listData, Handler parent) {
		super();
		this.activity=activity;
		this.mContext = context;
        this.listData = listData;
        activity.sectionIndexMap=new HashMap();
		activity.sectionTitles=new String[listData.size()];
        for (int j = 0, length = listData.size(); j < length; j++) {
			HashMap industry=(HashMap) listData.get(j);
			String title = SNSChatingIndustryActivity.getSortLetter((String) industry.get("sort_key"));
			// getSortLetter never returns " ", so row 0 always starts a section.
			String previousTitle=(j-1>=0)? SNSChatingIndustryActivity.getSortLetter((String) ((HashMap) listData.get(j-1)).get("sort_key")):" ";
			if (!previousTitle.equals(title)) {
					String char2 =SNSChatingIndustryActivity.getSortLetter((String) (industry.get("sort_key")));
					activity.sectionIndexMap.put(char2,  j);
					activity.sectionTitles[j]=char2;
			}
		}
	}

	@Override
	public int getCount() {
		return listData != null ? listData.size() : 0;
	}

	@Override
	public Object getItem(int arg0) {
		// Returns the position, not the row's map.
		return arg0;
	}

	@Override
	public long getItemId(int arg0) {
		return arg0;
	}

	@Override
	public View getView(final int position, View convertView,
			ViewGroup parent) {

		IndustryViewHolder holder;
		if (convertView == null) {
			holder = new IndustryViewHolder(this);
			convertView = LayoutInflater.from(mContext).inflate(R.layout.aid_one_item,null);
			holder.titleView = (TextView) convertView.findViewById(R.id.title);
			holder.container=(RelativeLayout)convertView.findViewById(R.id.container);
			holder.icon=(ImageView)convertView.findViewById(R.id.icon);
			convertView.setTag(holder);
		} else {
			holder = (IndustryViewHolder) convertView.getTag();
		}
		final HashMap hashMap = (HashMap) listData.get(position);
		
		try{
			String logoId=(String)hashMap.get("logoId");
			holder.icon.setVisibility(View.VISIBLE);
			// A missing logoId throws here and the icon is cleared. The row still gets its title
			// below.
			ImageLoaderHelper.displayImage(holder.icon,UrlConstants.activityPicBaseUrl+"white/"+logoId.trim()+".png");
		}catch(Exception e){
			e.printStackTrace();
			holder.icon.setImageDrawable(null);
		}
			
		holder.titleView.setText((String) hashMap.get("logoName"));
		// Runs only once, the first time row 0 is drawn with nothing yet selected. It fills the
		// grid and bottom bar from the first industry, matching the default logoId.
		if (currentPosition ==-1 &&position == 0){
              if(activity.aidTwoAdapter == null) {
	              activity.aidTwoAdapter = new SNSAidTwoAdapter(mContext,(String)hashMap.get("logoList"));
	              activity.gridView.setAdapter(activity.aidTwoAdapter);
	              
              } else {
	            // Later loads reuse the grid adapter. If logoList is not valid JSON, the grid
	            // keeps its previous entries.
	            try {
									activity.aidTwoAdapter.setArray(new JSONArray((String)hashMap.get("logoList")));
									activity.aidTwoAdapter.notifyDataSetChanged();
								} catch (JSONException e) {
									e.printStackTrace();
								}
	
              }
	                         
		                      // valid "1" means the industry is already followed, so the add
		                      // button is hidden.
		                      if("1".equals((String)hashMap.get("valid"))){
		                   	activity.followText.setText("已关注"+(String)hashMap.get("logoName")+"行业");
		                   	activity.addAllButton.setVisibility(View.INVISIBLE);
		               }else{
		               	activity.followText.setText("添加整个"+(String)hashMap.get("logoName")+"行业");
		               	activity.addAllButton.setVisibility(View.VISIBLE);
		                }
            holder.titleView.setPressed(true);
			currentPosition = position;
		    }
    

		// Set in both branches because convertView is recycled and may still carry another row's
		// pressed state.
		if (currentPosition == position) {
			holder.container.setPressed(true);
		} else {
			holder.container.setPressed(false);
		}

		// A fresh listener on every bind keeps position and map in step with the row that the
		// recycled view now shows.
		convertView.setOnClickListener(new IndustryItemClickListener(this,position,hashMap));

		return convertView;
	}

	public int getCurrentPosition() {
		return currentPosition;
	}

	public void setCurrentPosition(int currentPosition) {
		this.currentPosition = currentPosition;
	}

}
