/*
 * Shows second-level industries parsed from a JSON array, one row per element, with a logo, a name
 * and a button whose image follows the element's "valid" field. Each row's button and the row
 * itself get listeners that receive the adapter, the position and that "valid" value. addIndustry
 * and cancelIndustry post the stored user id and a logo id to the add or cancel URL, with a
 * callback bound to the same position. setArray swaps the data, and currentPosition is kept for
 * callers through its getter and setter.
 */
package com.sy.shiye.st.adapter;

import android.annotation.SuppressLint;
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
import com.sy.shiye.st.util.CommonUtils;
import com.sy.shiye.st.util.ImageLoaderHelper;
import com.sy.shiye.st.util.JsonHelper;
import com.sy.shiye.st.util.PostImgAsyncTasker;
import com.sy.shiye.st.util.RequestParamUtil;
import com.sy.shiye.st.util.SharedPrefsUtil;
import com.sy.shiye.st.util.UrlConstants;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;

/**
 * 根据一级行业显示二级行业框的适配器类
 */
public class AidTwoAdapter extends BaseAdapter {
	JSONArray array;
	BaseActivity mContext;
	Handler handler;
	/**
	 * Starts at -1, meaning no row is selected; in this class only the getter and setter below
	 * touch it.
	 */
	private int currentPosition = -1;//当前选中的位置
	
	public AidTwoAdapter(BaseActivity context,String json,Handler handler,String firstIndustryId){
		this.mContext=context;
		this.handler=handler;
		// A parse failure leaves array null, so getCount reports 0 and no rows are drawn.
		try {
			array= new JSONArray(json);
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}
	
	@Override
	public int getCount() {
		// The whole array counts as empty unless its first element has a non-empty twoLogoName;
		// when it does, every element becomes a row.
		if(array!=null&&!CommonUtils.isEmpty(JsonHelper.getStringAt(array,"twoLogoName",0))){
			return array.length();
		}else{
			return 0;
		}
	}

	@Override
	public Object getItem(int position) {
		// Returns the position itself, not the JSON element.
		return position;
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@SuppressLint("NewApi")
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		AidTwoViewHolder holder ;
		if(convertView==null){
			holder = new AidTwoViewHolder(this);
			convertView = LayoutInflater.from(mContext).inflate(R.layout.base_group_list_item_main, null);
			holder.title = (TextView) convertView.findViewById(R.id.title_text);
			holder.actionButton=(ImageButton) convertView.findViewById(R.id.base_group_list_item_actionbutton);
			holder.icon=(ImageView) convertView.findViewById(R.id.new_icon);
			holder.thumbnail=(ImageView) convertView.findViewById(R.id.thumbnail);
			convertView.setTag(holder);
		}else{
			holder = (AidTwoViewHolder) convertView.getTag();
		}
		
		//加载图片
		try {
			// The URL is the picture base plus "white/", the trimmed logo id and ".png"; for logo
			// id " 12 " that gives base + "white/12.png". If getStringAt yields null, trim throws,
			// and the catch lets the rest of the row still be drawn.
			String logoId =JsonHelper.getStringAt(array,"logoId",position);
			ImageLoaderHelper.displayImage(holder.thumbnail,UrlConstants.activityPicBaseUrl+"white/"+logoId.trim()+".png");
		} catch (Exception e) {
			e.printStackTrace();
		}
		
		//根据valid设置图标状态
		String groupId = JsonHelper.getStringAt(array,"valid",position);
		// Only "valid" equal to "0" hides the icon and shows the selected button.
		// Any other value, including null, shows the icon.
		if("0".equals(groupId)){
			holder.icon.setVisibility(View.GONE);
			holder.actionButton.setImageResource(R.drawable.shequ_button_idea_select);
		}else{
			holder.icon.setVisibility(View.VISIBLE);
			holder.actionButton.setImageResource(R.drawable.shequ_button_idea_unselect);
		}
		
		holder.title.setText(JsonHelper.getStringAt(array,"twoLogoName",position));
		
		//添加或取消"定制"，添加逻辑
		holder.actionButton.setOnClickListener(new AidTwoIndustryListener(this, position, groupId));
		convertView.setOnClickListener(new AidTwoIndustryClickListener(this,position ,groupId));
		
		return convertView;
	}
	
	public void setArray(JSONArray array){
		this.array=array;
	}
	
	public int getCurrentPosition() {
		return currentPosition;
	}

	public void setCurrentPosition(int currentPosition) {
		this.currentPosition = currentPosition;
	}
	/**
	 * 添加定制，方法体
	 * @param dialog
	 * @param twoLogoIds
	 * @param position
	 */
	final void addIndustry(boolean dialog,String twoLogoIds,int position){
		
		// The callback is built with the row position so the server response can be matched to the
		// row it concerns.
		PostImgAsyncTasker t=new PostImgAsyncTasker(mContext,UrlConstants.addMyTradeUrl,new AidTwoAddCallback(this,position));
		// Sends two pairs: userId, read from the USER_INFO preferences under USER_ID, and logoId,
		// the given twoLogoIds string.
		@SuppressWarnings({ "unchecked", "rawtypes" })
		ArrayList PARAMS=RequestParamUtil.toNameValuePairs(
				new String[]{
						 "userId",
						 "logoId"
						 }
				, new String[]{
						SharedPrefsUtil.getString2(mContext.getApplicationContext(), "USER_INFO", "USER_ID"),
						twoLogoIds
				 });
		// The pair list is passed as the task's single argument.
		t.execute(new ArrayList[]{PARAMS});
	}
	/**
	 * 取消定制，方法体
	 * @param dialog
	 * @param twoLogoIds
	 * @param position
	 */
	final void cancelIndustry(boolean dialog,String twoLogoIds,int position){
		// Same request shape as addIndustry, but posted to the cancel URL with the cancel
		// callback.
		PostImgAsyncTasker t=new PostImgAsyncTasker(mContext,UrlConstants.cancelMyTradeUrl,new AidTwoCancelCallback(this,position));
		@SuppressWarnings({ "unchecked", "rawtypes" })
		ArrayList PARAMS=RequestParamUtil.toNameValuePairs(
				new String[]{
						 "userId",
						 "logoId"
						 }
				, new String[]{
						SharedPrefsUtil.getString2(mContext.getApplicationContext(), "USER_INFO", "USER_ID"),
						twoLogoIds
				 });
		t.execute(new ArrayList[]{PARAMS});
	}
}
