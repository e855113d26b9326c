/*
 * Lists file entries held as maps, titling each row with its base64-decoded "baseContent" or,
 * failing that, its "fileName". One row is treated as current: the first drawn row whose
 * "fileCode" matches the constructor's code, or whatever position setCurrentPosition later stores.
 * Only the current row's button is shown pressed. Both the button and the row get listeners
 * carrying the position and the row map.
 */
package com.sy.shiye.st.adapter;

import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageButton;
import android.widget.TextView;

import com.sy.shiye.st.R;
import com.sy.shiye.st.activity.BaseActivity;
import com.sy.shiye.st.util.CommonUtils;
import com.sy.shiye.st.util.CryptoUtils;

import java.util.HashMap;
import java.util.List;

/**
 * 数据分组列表适配器
 */
public class DataGroupAdapter extends BaseAdapter {
	private BaseActivity mContext;
	private List listData =null;
	Handler handler;
	private int currentPosition = -1;//当前选中的位置
	/**
	 * Must be non-null, because getView calls equals on it while no row is current.
	 */
	private String fileCode;
	
	public DataGroupAdapter(BaseActivity context,List listData,Handler handler,String fileCode){
		this.mContext=context;
		this.handler=handler;
		this.listData=listData;
		this.fileCode=fileCode;
	}
	
	public int getCount() {
		return listData!=null?listData.size():0;
	}

	public Object getItem(int position) {
		return position;
	}

	public long getItemId(int position) {
		return position;
	}

	public View getView(int position, View convertView, ViewGroup parent) {
		DataGroupViewHolder holder ;
		if(convertView==null){
			holder = new DataGroupViewHolder(this);
			convertView = LayoutInflater.from(mContext).inflate(R.layout.data_group_list_item, null);
			//把最终的View注入控件
			holder.title = (TextView) convertView.findViewById(2131166021);
			holder.actionButton=(ImageButton) convertView.findViewById(R.id.data_group_list_item_actionbutton);
			convertView.setTag(holder);
		}else{
			holder = (DataGroupViewHolder) convertView.getTag();
		}
		HashMap map = (HashMap) listData.get(position);
		try {
			// An empty decode result or any exception while decoding falls back to fileName.
			String name=CryptoUtils.base64DecodeToString((String)map.get("baseContent"));
			if(!CommonUtils.isEmpty(name)){
				holder.title.setText(name);
			}else{
				holder.title.setText((CharSequence)map.get("fileName"));
			}
		} catch (Exception e) {
			holder.title.setText((CharSequence)map.get("fileName"));
		}
		//初始化默认点击的item位置
		if(currentPosition==-1 &&fileCode.equals(map.get("fileCode"))){
			holder.actionButton.setPressed(true);
			currentPosition=position;
		}
		//设置当前点击样式
		if(currentPosition==position){
			holder.actionButton.setPressed(true);
		}else{
			holder.actionButton.setPressed(false);
		}
		holder.actionButton.setOnClickListener(new DataGroupFirstClickListener(this, position, map));
		convertView.setOnClickListener(new DataGroupSecondClickListener(this, position, map));
		return convertView;
	}
	
	public int getCurrentPosition() {
		return currentPosition;
	}
	public void setCurrentPosition(int currentPosition) {
		this.currentPosition = currentPosition;
	}

}
