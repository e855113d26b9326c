/*
 * Backs a drag-to-reorder list whose items are strings of the form name@code. For flag 0 or 1 they
 * are drawn as company rows (name, code, stick-to-top button, delete checkbox), for flag 2 or 3 as
 * industry or idea rows (name, delete checkbox). A drag is driven from outside through setters:
 * setInvisiblePosition marks the slot being dragged, setLastFlag and setHeight choose which rows
 * slide and how far, and exchange moves an item within listData. copyList and pastList snapshot
 * and restore listData through mCopyList, on which exchangeCopy performs the same move. Delete
 * selections are kept as codes in deleteList, and isCheckAll draws every box checked.
 */
package com.sy.shiye.st.adapter;

import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.sy.shiye.st.R;
import com.sy.shiye.st.activity.BaseActivity;
import com.sy.shiye.st.charview.chart5.ChartUtils;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class DragListAdapter extends BaseAdapter{
	private BaseActivity context;
	Handler handler;
	private int flag;//标记listview显示的类型：0、1为公司列表；2、3为行业与观点列表
	List listData;
	/**
	 * Codes (the part after "@") of rows chosen for deletion; a row's checkbox is drawn checked
	 * when its code is here.
	 */
	List deleteList;
	List dlLayoutObj;
	/**
	 * Position drawn as an empty placeholder while ShowItem is false; -1 matches no row.
	 */
	private int invisilePosition=-1;
	public boolean isHidden;
	/**
	 * Gates the hiding, slide animation and checkbox listener steps in both row builders; exchange
	 * and exchangeCopy set it to true.
	 */
	private boolean isChanged = true;
	private boolean ShowItem = false;
	/**
	 * Snapshot of listData, filled by copyList and read by pastList, getCopyItem and exchangeCopy.
	 */
	private ArrayList mCopyList = new ArrayList();
	private boolean isSameDragDirection = true;
	/**
	 * -1 turns row animation off; 1 slides rows below the hidden slot up, 0 slides rows above it
	 * down.
	 */
	private int lastFlag = -1;
	/**
	 * Slide distance, used as the absolute y offset of the row animations.
	 */
	private int height;
	private int dragPosition = -1;
	private boolean isCheckAll=false;
	public DragListAdapter( BaseActivity context,List listData,Handler handler,int flag){
		this.context=context;
		this.listData=listData;
		this.handler=handler;
		this.flag=flag;
		deleteList=new ArrayList();
		dlLayoutObj=new ArrayList();
		String log="flag == "+flag;
	}
	
	public List getListData() {
		// An empty list is reported as null rather than as an empty list.
		if(listData!=null&&listData.size()!=0){
			return listData;
		}else {
			return null;
		}
	}
	
	public List getDeletList() {
		if(deleteList!=null){
			return deleteList;
		}else{
			return null;
		}
	}
	
	public List getdlLayoutObj() {
		if(dlLayoutObj!=null){
			return dlLayoutObj;
		}else {
			return null;
		}
	}
	public void showDropItem(boolean showItem) {
		this.ShowItem = showItem;
	}
	public void setInvisiblePosition(int position) {
		this.invisilePosition = position;
	}
	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		// Any flag outside 0 to 3 yields a null view.
		switch (flag) {
		case 0:
		case 1:
			convertView = getMyCompanyView(position,convertView,parent);
			break;
		case 2:
		case 3:
			convertView = getIndustryAndIdeaView(position,convertView,parent);
			break;
		default:
			convertView = null;
			break;
		}
		return convertView;
	}
	
	private View getMyCompanyView(final int position, View convertView, ViewGroup parent){
		// A new view is inflated on every call and convertView is ignored, so the visibility
		// changes made for the hidden slot never carry over into another row.
		convertView = LayoutInflater.from(context).inflate( R.layout.drag_item_delete_layout, null);
		//把最终的View注入控件
		RelativeLayout delete_itemLayout = (RelativeLayout) convertView.findViewById(R.id.delete_item_layout);
		TextView title = (TextView) convertView.findViewById(R.id.drag_item_name);
		TextView code = (TextView) convertView.findViewById(R.id.drag_item_code);
		ImageView imageView = (ImageView) convertView.findViewById(R.id.stick_to_top);
		CheckBox deleteCheck = (CheckBox) convertView.findViewById(R.id.drag_item_delete_check);
		
		//获取每项的数据
		String string = (String) listData.get(position);
		// For "Alpha@600001" the title is Alpha and the code 600001; an item without "@" leaves
		// split with one element, and reading split[1] throws.
		String[] split = string.split("@");
		//设置对象属性值
		title.setText(split[0]);
		code.setText(split[1]);
		
		//设置选择框的风格
		Drawable drawable=context.getResources().getDrawable(ChartUtils.getSkinDrawableId(context, "_attention_company_check_style"));
		drawable.setBounds(0, 0,drawable.getMinimumWidth(),drawable.getMinimumHeight() );
		deleteCheck.setButtonDrawable(drawable);
		
		//设置删除时全选或者不选
		if(isCheckAll){
			// isCheckAll takes precedence; otherwise the box shows whether this row's code is in
			// deleteList.
			deleteCheck.setChecked(true);
			
		}else if(deleteList.contains(split[1])){
			deleteCheck.setChecked(true);
		}else {
			deleteCheck.setChecked(false);
		}
		
		//设置不同的背景值
		if(position%2==0){
			// Even positions use the clickable item style and odd positions the skin's alternate
			// background, giving striped rows.
			convertView.setBackgroundResource(R.drawable.common_bg_item_click_style);
		}else{
			convertView.setBackgroundResource(ChartUtils.getSkinDrawableId(context, "_middle_ls_itembg03"));
		}
		
		//每行的单击事件
		delete_itemLayout.setOnClickListener(new DragMyCompanyRowClickListener(this,deleteCheck));
		
		//置顶按钮的点击事件
		imageView.setOnClickListener(new DragListMoveToTopListener(this, position));
		// The check listener is attached after setChecked above, so drawing the initial state does
		// not fire it.
		if (isChanged) {
			//隐藏invisilePosition位置项的内容
			if(position == invisilePosition && !ShowItem){
				// Blanking the text and controls while keeping the row leaves a gap of the right
				// height where the dragged item will land.
				convertView.setBackgroundColor(context.getResources().getColor(R.color.back_ground_drag_item));
				convertView.findViewById(R.id.drag_item_name).setVisibility(View.INVISIBLE);
				convertView.findViewById(R.id.drag_item_code).setVisibility(View.INVISIBLE);
				convertView.findViewById(R.id.drag_item_target).setVisibility(View.INVISIBLE);
				convertView.findViewById(R.id.drag_item_delete_check).setVisibility(View.INVISIBLE);
				convertView.findViewById(R.id.stick_to_top).setVisibility(View.INVISIBLE);
			}
			
			//设置动画效果
			if (lastFlag != -1) {
				// With invisilePosition 3 and height 60, lastFlag 1 moves rows 4 and beyond by
				// -60, while lastFlag 0 moves rows 0 to 2 by +60.
				if (lastFlag == 1) {
					if(position > invisilePosition){
						Animation animation = getFromSelfAnimation(0, -height);
						convertView.startAnimation(animation);
					}
					
				}else if(lastFlag == 0){
					if(position < invisilePosition){
						Animation animation = getFromSelfAnimation(0, height);
						convertView.startAnimation(animation);
					}
				}
			}
			
			//为checkbox设置监听器
			deleteCheck.setOnCheckedChangeListener(new DragListDeleteCheckListener(this, split,position));
		}
		
		return convertView;
	}
	
	private View getIndustryAndIdeaView(final int position, View convertView, ViewGroup parent){
		convertView = LayoutInflater.from(context).inflate( R.layout.drag_item_delete_logo_or_blog_layout, null);
		//把最终的View注入控件
		TextView title = (TextView) convertView.findViewById(R.id.drag_item_name);
		CheckBox deleteCheck = (CheckBox) convertView.findViewById(R.id.drag_item_delete_check);
		
		//获取每项的数据
		String string = (String) listData.get(position);
		// split[1] is read for the delete code here too, so these items also need an "@" part even
		// though only the name is shown.
		String[] split = string.split("@");
		//设置对象属性值
		title.setText(split[0]);
		
		//设置选择框的风格
		Drawable drawable=context.getResources().getDrawable(ChartUtils.getSkinDrawableId(context, "_attention_company_check_style"));
		drawable.setBounds(0, 0,drawable.getMinimumWidth(),drawable.getMinimumHeight() );
		deleteCheck.setButtonDrawable(drawable);
		
		//设置删除时全选或者不选
		if(isCheckAll){
			deleteCheck.setChecked(true);
			
		}else if(deleteList.contains(split[1])){
			deleteCheck.setChecked(true);
		}else {
			deleteCheck.setChecked(false);
		}
		
		//设置不同的背景值
		if(position%2==0){
			convertView.setBackgroundResource(R.drawable.common_bg_item_click_style);
		}else{
			convertView.setBackgroundResource(ChartUtils.getSkinDrawableId(context, "_middle_ls_itembg03"));
		}
		
		//每行的单击事件
		title.setOnClickListener(new DragIndustryRowClickListener(this,deleteCheck));
		if (isChanged) {
			//隐藏invisilePosition位置项的内容
			if(position == invisilePosition && !ShowItem){
				convertView.setBackgroundColor(context.getResources().getColor(R.color.back_ground_drag_item));
				convertView.findViewById(R.id.drag_item_name).setVisibility(View.INVISIBLE);
				convertView.findViewById(R.id.drag_item_delete_check).setVisibility(View.INVISIBLE);
			}
			
			//设置动画效果
			if (lastFlag != -1) {
				if (lastFlag == 1) {
					if(position > invisilePosition){
						Animation animation = getFromSelfAnimation(0, -height);
						convertView.startAnimation(animation);
					}
					
				}else if(lastFlag == 0){
					if(position < invisilePosition){
						Animation animation = getFromSelfAnimation(0, height);
						convertView.startAnimation(animation);
					}
				}
			}
			
			//为checkbox设置监听器
			deleteCheck.setOnCheckedChangeListener(new DragListDeleteCheckListener2(this, split,position));
		}
		
		return convertView;
	}
	
	/**
	 * Moves the item at startPosition so it ends at endPosition: for [a,b,c,d,e], exchange(1,3)
	 * inserts b at 4 then removes index 1, giving [a,c,d,b,e]; exchange(3,1) inserts d at 1 then
	 * removes index 4, giving [a,d,b,c,e].
	 */
	public void exchange(int startPosition, int endPosition){
		String moveLog = startPosition + "--" + endPosition;
		Object endObject = getItem(startPosition);
		String moveLog2 = startPosition + "========" + endPosition;
		String startLog = "startPostion ==== " + startPosition;
		String endLog = "endPosition ==== " + endPosition;
		if(startPosition < endPosition){
			listData.add(endPosition+1,(String) endObject);
			listData.remove(startPosition);
		}else{
			// Inserting before the original shifts it one place right, so the removal index here
			// is startPosition+1.
			listData.add(endPosition,(String) endObject);
			listData.remove(startPosition+1);
		}
		isChanged =true;
	}
	
	/**
	 * Same move as exchange, applied to mCopyList instead of listData.
	 */
	public void exchangeCopy(int startPosition, int endPosition){
		System.out.println(startPosition + "--" + endPosition);
		Object endObject = getCopyItem(startPosition);
		System.out.println(startPosition + "========" + endPosition);
		String startLog = "startPostion ==== " + startPosition;
		String endLog = "endPosition ==== " + endPosition;
		if(startPosition < endPosition){
			mCopyList.add(endPosition+1, (String) endObject);
			mCopyList.remove(startPosition);
		}else{
			mCopyList.add(endPosition,(String) endObject);
			mCopyList.remove(startPosition+1);
		}
		isChanged =true;
	}
	
	public Object getCopyItem(int startPosition) {
		return mCopyList.get(startPosition);
	}

	@Override
	public int getCount() {
		// listData must be non-null; the constructor stores the given list as it is.
		return listData.size();
	}
	@Override
	public Object getItem(int position) {
		return listData.get(position);
	}
	@Override
	public long getItemId(int position) {
		return position;
	}
	/**
	 * Replaces the item at startPosition with the given object, keeping the list length unchanged.
	 */
	public void addDragItem(int startPosition,Object object){
		String start = "start" + startPosition;
		Object remove = listData.get(startPosition);
		listData.remove(startPosition);
		listData.add(startPosition, (String) object);
	}
	
	public void copyList(){
		// Cleared first so repeated snapshots do not pile up.
		mCopyList.clear();
		for(Iterator iterator = listData.iterator(); iterator.hasNext();)
		{  
			mCopyList.add((String) iterator.next());
		}
	}
	
	public void pastList(){
		// Called before any copyList, this leaves listData empty.
		listData.clear();
		for(Iterator iterator = mCopyList.iterator(); iterator.hasNext();){  
			listData.add((String) iterator.next());
		}
	}
	
	public boolean getIsCheckAll() {
		return isCheckAll;
	}

	public void setCheckAll(boolean isCheckAll) {
		this.isCheckAll = isCheckAll;
	}
	
	public void setIsSameDragDirection(boolean isSameDirection){
		this.isSameDragDirection = isSameDirection;
	}
	
	public void setLastFlag(int flag){
		this.lastFlag = flag;
	}
	
	public void setHeight(int height){
		this.height = height;
	}
	
	public void setCurrentDragPosition(int dragPosition){
		this.dragPosition = dragPosition;
	}
	
	/**
	 * Starts at the view's own place and ends offset by x and y pixels after 100 ms; fill-after
	 * keeps the row at that offset once the animation ends.
	 */
	public Animation getFromSelfAnimation(int x, int y) {
		TranslateAnimation go = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0.0f,
				Animation.ABSOLUTE, x,
				Animation.RELATIVE_TO_SELF, 0.0f,
				Animation.ABSOLUTE, y);
		go.setInterpolator(new AccelerateDecelerateInterpolator());
		go.setFillAfter(true);
		go.setDuration(100);
		go.setInterpolator(new AccelerateInterpolator()); 
		return go;
	}
	
	/**
	 * Reverse of getFromSelfAnimation: starts offset by x and y pixels and ends at the view's own
	 * place.
	 */
	public Animation getToSelfAnimation(int x, int y) {
		TranslateAnimation go = new TranslateAnimation(Animation.ABSOLUTE, x,
				Animation.RELATIVE_TO_SELF, 0.0f,
				Animation.ABSOLUTE, y,
				Animation.RELATIVE_TO_SELF, 0.0f);
		go.setInterpolator(new AccelerateDecelerateInterpolator());
		go.setFillAfter(true);
		go.setDuration(100);
		go.setInterpolator(new AccelerateInterpolator()); 
		return go;
	}
}
