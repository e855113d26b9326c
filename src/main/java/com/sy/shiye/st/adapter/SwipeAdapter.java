/*
 * Builds list rows from HashMap records. A record whose "lastFlag" is "1" becomes an add-button
 * row that sends message 11 to the handler. Every other record becomes an item with an icon, a
 * title, a creation date and a right-hand part of width mRightWidth. Clicking the item opens the
 * detail screen through SwipeDetailClickListener. Clicking the right-hand part passes the record's
 * fileCode to mListener. Rows are inflated fresh on every call and convertView is not reused.
 */
package com.sy.shiye.st.adapter;

import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.sy.shiye.st.R;
import com.sy.shiye.st.activity.BaseActivity;
import com.sy.shiye.st.util.CommonUtils;
import com.sy.shiye.st.util.CryptoUtils;

import java.util.HashMap;
import java.util.List;
import java.util.Random;

/**
 * 专业版 自定义滑动adapter
 * 
 */
public class SwipeAdapter extends BaseAdapter {

	/**
	 * Package-visible, and read by the click listeners in this package together with handler.
	 */
	BaseActivity mContext = null;
	private List data;
	Handler handler;
	private LayoutInflater inflater;

	// 右边部分的宽度
	private int mRightWidth = 0;
	// 监听右边item的事件回调
	OnRightItemClickListener mListener = null;

	/**
	 * 构造方法
	 * 
	 * @param context
	 * @param rightWidth
	 *            右边菜单按钮的总宽度
	 */
	public SwipeAdapter(BaseActivity context,  List data, int rightWidth,Handler handler) {
		mContext = context;
		this.data = data;
		this.handler = handler;
		mRightWidth = rightWidth;
		inflater= LayoutInflater.from(mContext);
	}

	@Override
	public int getCount() {
		return null != data?data.size():0;
	}

	@Override
	public Object getItem(int position) {
		// Returns the position itself, not the record.
		return position;
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	/**
	 * 生成View, 渲染数据， 注册监听器
	 */
	
	public View getView(final int position, View convertView, ViewGroup parent) {
		View view = null;
		HashMap map=((HashMap)data.get(position));
		// Only the exact string "1" selects the add-button row.
		if(!CommonUtils.isEmpty((String)map.get("lastFlag"))&&"1".equals(map.get("lastFlag"))){
			view = inflater.inflate(R.layout.professon_data_add, null);
			ImageButton imageButton=(ImageButton)view.findViewById(R.id.add_button_pro);
			imageButton.setOnClickListener(new SwipeButtonClickListener(this));
		}else{
			// Inflated against the parent but not attached to it, so the XML layout params are
			// resolved.
			view = inflater.inflate(R.layout.professon_data_item,parent, false);
			TextView titleView=(TextView)view.findViewById(R.id.pro_item_time);
			TextView titleView2=(TextView)view.findViewById(R.id.item_title_pro);
			RelativeLayout relayoutRight =(RelativeLayout)view.findViewById(R.id.professon_list_item_right);
			LinearLayout relayoutLeft =(LinearLayout)view.findViewById(R.id.professon_list_item_left);
			ImageView iconView=(ImageView)view.findViewById(R.id.icon_img);
			// The left part fills the row, and the right part gets mRightWidth, the total width of
			// the menu buttons.
			relayoutLeft.setLayoutParams(new  LinearLayout.LayoutParams(LinearLayout.LayoutParams.FILL_PARENT, LinearLayout.LayoutParams.FILL_PARENT));
			relayoutRight.setLayoutParams(new  LinearLayout.LayoutParams(mRightWidth, LinearLayout.LayoutParams.FILL_PARENT));
			// iconFlag is comma-separated, and only its first token is used.
			String[] str=((String)map.get("iconFlag")).split(",");
			try{
				// Picks the drawable "rd_<first token>_0" or "rd_<first token>_1" at random. For
				// example, iconFlag "3,7" gives rd_3_0 or rd_3_1. An unknown name resolves to id
				// 0.
				iconView.setImageResource(mContext.getResources().getIdentifier("rd_"+str[0]+"_"+new Random().nextInt(2), "drawable", mContext.getPackageName()));
			}catch(Exception e){
				e.printStackTrace();
			}
			try{
				// The title is the Base64-decoded baseContent. If that comes out empty or decoding
				// throws, fileName is shown instead.
				String base64Content=CryptoUtils.base64DecodeToString((String)map.get("baseContent"));
				if(!CommonUtils.isEmpty(base64Content)){
					titleView2.setText(base64Content);
				}else{
					titleView2.setText((CharSequence)map.get("fileName"));
				}
			}catch(Exception e){
				titleView2.setText((CharSequence)map.get("fileName"));
			}
			try{
				titleView.setText("创建日期："+(String)map.get("createDate"));
			}catch(Exception e){
				e.printStackTrace();
			}

			// 绑定事件
			relayoutRight.setOnClickListener(new RightItemClickListener(	this,
					position,map));
			// The detail listener reads the title from titleView at click time, so it sends
			// whichever text was shown: the decoded content or fileName.
			view.setOnClickListener(new SwipeDetailClickListener(this,titleView2,map));
		}
		return view;
	}

	/**
	 * Can be set after rows are built, because each click reads mListener afresh.
	 */
	public void setOnRightItemClickListener(OnRightItemClickListener listener) {
		mListener = listener;
	}

}
