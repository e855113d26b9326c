/*
 * Builds the concept list screen. It inflates a layout holding an ExpandableListView, parses a
 * JSON array of concepts into group rows and three-cell child rows, binds them through
 * IdeaExpandableAdapter and expands every group. While the list scrolls, a floating header
 * (view_flotage) shows the current group's name and child count and is pushed up as the next group
 * header arrives. The expand, collapse and header-click listeners share this object's package
 * fields ids, count_expand and the_group_expand_position, and IdeaAttentionHandler calls
 * refreshExpandData when a like value changes.
 */
package com.sy.shiye.st.view;

import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.sy.shiye.st.R;
import com.sy.shiye.st.activity.BaseActivity;
import com.sy.shiye.st.adapter.IdeaExpandableAdapter;
import com.sy.shiye.st.charview.chart5.ChartUtils;
import com.sy.shiye.st.util.JsonHelper;
import com.sy.shiye.st.util.JsonListMapper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * @Description:(创意及关注) 
 */
public class IdeaAttentionView implements AbsListView.OnScrollListener
{
	private View view;
	ExpandableListView expandableList;
	BaseActivity mContext;
	List groupData=new ArrayList();
	List childAllData = null;
	private Handler mainHandler;
	int the_group_expand_position = -1;// 当前展开（收缩）的组的组索引值
	int count_expand = 0;// 已展开组的总数量
	Map ids = new HashMap();// 记录展开组的Map
	RelativeLayout view_flotage = null;// 创意点浮动View
	private TextView group_content = null;// 概念名称
	private TextView childCount;// 创意点个数
	private ImageView tubiao;
	IdeaExpandableAdapter expandAdapter;
	/**
	 * Height in pixels of the last group header measured at the top of the list. While it is zero,
	 * onScroll returns early without touching the floating header.
	 */
	private int indicatorGroupHeight;
	
	
	/**
	 * The order matters: initView creates the list that addListenner wires, and fromatIdeaData
	 * sets the adapter last, so the expand listener is already in place when groups are expanded.
	 */
	public IdeaAttentionView(BaseActivity context,Handler handler, String data){//创意及关注
		mContext=context;
		mainHandler=handler;
		this.initView();
		this.addListenner();
		this.fromatIdeaData(data);
	}

	public View getView(){
		return this.view;
	}
	
	/**
	 * 准备view
	 */
	private void initView(){
		// Inflated with no parent, so the caller must attach the view returned by getView to its
		// own layout.
		view=LayoutInflater.from(mContext).inflate(R.layout.activity_idea_attention_3,null);
		expandableList=(ExpandableListView) view.findViewById(R.id.idea_elv_layout_data);
	}
	
	/**
	 * 添加界面监听
	 */
	private void addListenner(){
			expandableList.setOnGroupExpandListener(new IdeaGroupExpandListener(this));
			expandableList.setOnGroupCollapseListener(new IdeaGroupCollapseListener(this));
			
			view_flotage = (RelativeLayout) view.findViewById(R.id.view_flotage);
			view_flotage.setBackgroundResource(ChartUtils.getSkinDrawableId(mContext,"_r_menun_gnbg"));
			
			view_flotage.setOnClickListener(new IdeaFlotageClickListener(this));
			
			group_content = (TextView) view.findViewById(R.id.group_content);
			childCount = (TextView) view.findViewById(R.id.childCount);
			tubiao = (ImageView) view.findViewById(R.id.tubiao);
			tubiao.setImageResource(R.drawable.hexc_jingyan_title_p);
			// Registering this object as the scroll listener is what drives the floating header in
			// onScroll.
			expandableList.setOnScrollListener(this);

	}
	
	/**
	 * 显示创意数据
	 * @param data
	 */
	private void fromatIdeaData(String data){
		try {
			JSONArray jsonArray=new JSONArray(data);
			
			// This local shadows the field of the same name and reaches the field only through
			// initexpandAdapter.
			List<List<List<HashMap<String, String>>>> childAllData=new ArrayList<List<List<HashMap<String, String>>>>();
			
			
			if(jsonArray.length()!=0){
				
				List<Map<String,String>> groupData=new ArrayList<Map<String,String>>();
			for (int i = 0; i < jsonArray.length(); i++) {
				//child
				List<List<HashMap<String, String>> > childList=new ArrayList<List<HashMap<String, String>>>();
				HashMap<String, String> map=new HashMap<String, String>();
				JSONObject jsonO=JsonHelper.getJsonObjectAt(jsonArray, i);
				//group
				map.put("conceptName", JsonHelper.getStringOrEmpty(jsonO,"conceptName"));
				
				groupData.add(map);
				
				
				JSONArray logoArray=JsonHelper.getJsonArray(jsonO, "logoList");
				
				List<Map<String,String>> mapList=JsonListMapper.toMapList(new String[] { "logo", "valid","twoLogoName","tId"}, new String[] { "logo", "valid","twoLogoName","tId" }, logoArray);
				for(int j = 0; j < (mapList.size()+2)/3; j++)//转换3层数据,为模拟表格做
				{
					List<HashMap<String, String>> greatchildList=new ArrayList<HashMap<String, String>>();
					for(int k=0;k<3;k++){
						try {
							// Reading past the end of mapList throws, and the catch breaks out, so
							// the last row comes out shorter.
							HashMap<String, String> hashMap=(HashMap<String, String>) mapList.get(j*3+k);
							greatchildList.add(hashMap);
						} catch (Exception e) {
							break;
						}
					}
					childList.add(greatchildList);
				}
				
				childAllData.add(childList);
			}
			initexpandAdapter(childAllData,groupData);
	
			}
			
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}
	
	/**
	 * Stores the parsed lists in the fields that refreshExpandData and onScroll read, and passes
	 * this view's handler to the adapter. It then expands each group, which runs
	 * IdeaGroupExpandListener once per group, so ids and count_expand end up equal to the group
	 * count.
	 */
	private void initexpandAdapter(List<List<List<HashMap<String, String>>>> childData,List groupData){
		this.childAllData=childData;
		this.groupData=groupData;
		expandAdapter=new IdeaExpandableAdapter(mContext, childData, groupData, handler);
		expandableList.setAdapter(expandAdapter);
		for(int i=0;i<groupData.size();i++){
			expandableList.expandGroup(i);
		}
	}
	
	
	//刷新点赞信息
	final void refreshExpandData(int groupPos,int childPos,String val,int position){
		
		if(childAllData!=null && childAllData.size()>0){
			List<HashMap<String, String>> greatList=((List <List<HashMap<String, String>>>)childAllData.get(groupPos)).get(childPos);
			HashMap<String, String> hashMap=greatList.get(position);
			hashMap.put("valid", val);
			greatList.set(position, hashMap);
			
			expandAdapter.notifyDataSetChanged();
		}
	}
	
	
	/**
	 *  列表回调：隐藏进度框、刷新点赞信息
	 */
	private Handler handler = new IdeaAttentionHandler(this);

	@Override
	public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount)
	{
		if(firstVisibleItem == 0)
		{
			//当滚动到最顶部时
			view_flotage.setVisibility(View.GONE);
		}
		
		//取到展开的组的indicatorGroupHeight
		int position = view.pointToPosition(0, 0);//pointToPosition 能取到指定View对应的存在项位置
		if(position != -1)
		{  
	        long pos = expandableList.getExpandableListPosition(position);
	        int childPos = ExpandableListView.getPackedPositionChild(pos);//on screen item中的child索引值，不是child索引值	         解包分为packed position和flat position(positions on screen);
	        int groupPos = ExpandableListView.getPackedPositionGroup(pos);//该函数返回in pos包装后中的group索引值
	        if (childPos == AbsListView.INVALID_POSITION)//这部分是在点击group时得到该group的indicatorGroupHeight值，用于浮动布局的显示与隐藏及滑动过度
	        {
	            // Flat positions count from the start of the adapter, while getChildAt counts only
	            // visible children, so subtracting the first visible position gives the on-screen
	            // index.
	            View groupView = expandableList.getChildAt(position - expandableList.getFirstVisiblePosition());//getFirstVisiblePosition 以第一个on screen item为基准
	            indicatorGroupHeight = groupView.getHeight();//所以在child被点击时不用更新顶view的height使它可以正常的跟着group	         一起滑动
	        }
	     
			//如果没有取到，则返回
			if(indicatorGroupHeight == 0)
			{return;}
			//如果当前处于展开状态
			if (count_expand > 0) {
				// Because the_group_expand_position is set to groupPos here, the first half of the
				// test below always holds, and only isGroupExpanded decides visibility.
				the_group_expand_position = groupPos;//在展开组的时更新top view（1.组名 2.创意点个数）
				group_content.setText((String) ((HashMap<String, String>)(groupData.get(the_group_expand_position))).get("conceptName"));
				childCount.setText(expandAdapter.getChildrenCount(the_group_expand_position)+"");
				if (the_group_expand_position==groupPos&&expandableList
						.isGroupExpanded(groupPos)) {//在已展开组中滚动时要显示top view(如果此时点击了child 则不显示，通过groupPos==the_group_expand_position实现)
					view_flotage.setVisibility(View.VISIBLE);
				}else {
					
					view_flotage.setVisibility(View.GONE);
					
				}
			}
			
			if(count_expand==0){//当前无可滚动项时将top view 隐藏
				view_flotage.setVisibility(View.GONE);
			}
		}
		//当滑动间距为0时此if语句不能少
		if (the_group_expand_position != -1) {
			
			// distance equals indicatorGroupHeight unless another group's item sits just below the
			// floating header, in which case it is that item's top. Example: height 60 with the
			// next header's top at 20 gives topMargin -(60-20) = -40, sliding the floating header
			// 40 px up; with no overlap the margin is 0.
			int distance = getHeight();
			ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) view_flotage
					.getLayoutParams();
			layoutParams.topMargin = -(indicatorGroupHeight - distance);//更新top view到上面指定位置
			view_flotage.setLayoutParams(layoutParams);
		}
	
	}
	

	@Override
	public void onScrollStateChanged(AbsListView view, int scrollState)
	{
		
	}
	
	/**
	 * Checks the item under y = indicatorGroupHeight, just below the floating header. If that item
	 * belongs to a group other than the one shown, returns its top; otherwise returns the header
	 * height itself.
	 */
	private int getHeight()
	{
		int group_height = indicatorGroupHeight;
        int position = expandableList.pointToPosition(0, indicatorGroupHeight);
		if (position != -1
				&& ExpandableListView.getPackedPositionGroup(expandableList.getExpandableListPosition(position)) 
				!= the_group_expand_position) {
			View child = expandableList
					.getChildAt(position - expandableList.getFirstVisiblePosition());
			group_height = child.getTop();
		}
		return group_height;
	}

	
}
