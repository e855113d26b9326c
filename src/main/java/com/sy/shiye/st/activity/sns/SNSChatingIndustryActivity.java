/*
 * Runs a pick-an-industry screen. onCreate asks the server for all industries for the stored user
 * id. showLogoList then puts the rows into an AidOneAdapter, whose constructor builds the
 * letter-to-row index used by the letter bar. The first row drawn fills the grid and the follow
 * text at the bottom. buildLogoItems copies raw rows and adds a pinyin sort_key, and
 * followIndustry posts the current logoId. initComponets adds a floating letter overlay to the
 * window, and onDestroy removes it.
 */
package com.sy.shiye.st.activity.sns;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.PixelFormat;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.GridView;
import android.widget.ImageButton;
import android.widget.ListView;
import android.widget.TextView;

import com.sy.shiye.st.R;
import com.sy.shiye.st.activity.BaseActivity;
import com.sy.shiye.st.adapter.sns.SNSAidTwoAdapter;
import com.sy.shiye.st.charview.chart5.ChartUtils;
import com.sy.shiye.st.pinyin.PinyinHelper;
import com.sy.shiye.st.ui.MyLetterListView;
import com.sy.shiye.st.util.BitmapUtil2;
import com.sy.shiye.st.util.JSONObjectAsyncTasker;
import com.sy.shiye.st.util.PostImgAsyncTasker;
import com.sy.shiye.st.util.RequestParamUtil;
import com.sy.shiye.st.util.SharedPrefsUtil;
import com.sy.shiye.st.util.UrlConstants;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.regex.Pattern;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import com.sy.shiye.st.util.ImageLoaderHelper;
import org.json.JSONArray;
import org.json.JSONException;

public class SNSChatingIndustryActivity extends  BaseActivity {

	

	private ImageButton backButton;

	private MyLetterListView letterListView;//字母列表
	/**
	 * Maps a section letter to the row index where that section starts; AidOneAdapter's
	 * constructor rebuilds it for each new list.
	 */
	HashMap sectionIndexMap;
	/**
	 * Same length as the row list; only indexes where a new letter section begins hold a letter,
	 * and the rest stay null.
	 */
	String[] sectionTitles;
	Handler handler;
	HideTipRunnable letterSelectHelper;
	TextView letterOverlay;

	private PinyinHelper pinyinParser;
	
	List logoList = null;

	ListView industryList;
	
	AidOneAdapter industryAdapter;
	
	GridView gridView;
	
	private View bottomBar ;
	
	TextView followText ;
	
	ImageButton addAllButton;
	
	SNSAidTwoAdapter aidTwoAdapter;
	
	/**
	 * Set to the first row's logoId by showLogoList and sent as logoId by followIndustry.
	 */
	String logoId;
	
	Comparator comparator = new IndustryComparator(this);
	   Handler adapterHandler = new IndustryHandler(this);
		 @Override
		protected void onCreate(Bundle savedInstanceState) {
	     super.onCreate(savedInstanceState);
	     setContentView(R.layout.sns_chating_industry_dialog);
	     initComponets();
	     addListener();
	     // The user id comes from shared prefs file USER_INFO, key USER_ID.
	     HashMap params=RequestParamUtil.toMap(new String[] { "userId" }, new String[] { SharedPrefsUtil.getString2(getApplicationContext(), "USER_INFO", "USER_ID") });
			 new JSONObjectAsyncTasker(this,UrlConstants.getAllTradeUrl,new IndustryListCallback(this),new IndustryDataParser(this), true).execute(params);
	     
		}
		@Override
		protected void initComponets() {
			backButton = (ImageButton) findViewById(R.id.industry_back_button);
			gridView = (GridView) this.findViewById(R.id.gridView);
			letterListView = (MyLetterListView) this.findViewById(R.id.MyLetterListView01);
			industryList =(ListView) this.findViewById(R.id.industry_list);		    
			bottomBar = this.findViewById(R.id.bottom_bar);
			bottomBar.setVisibility(View.GONE);
			addAllButton=(ImageButton) bottomBar.findViewById(R.id.add_industry);
			followText = (TextView) bottomBar.findViewById(R.id.follow_text);
			// Inflated with no parent because it is attached straight to the WindowManager below,
			// not to the layout. The NOT_FOCUSABLE and NOT_TOUCHABLE flags let touches pass
			// through to the screen.
			letterOverlay=(TextView) LayoutInflater.from(this).inflate(R.layout.overlay, null);
			letterOverlay.setVisibility(TextView.INVISIBLE);
			WindowManager.LayoutParams lp = new WindowManager.LayoutParams(
					WindowManager.LayoutParams.WRAP_CONTENT,
					WindowManager.LayoutParams.WRAP_CONTENT,
					WindowManager.LayoutParams.TYPE_APPLICATION,
					WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE
							| WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE,
					PixelFormat.TRANSLUCENT);
			// A failed addView is only logged; onDestroy's removeView is guarded the same way.
			try {
				((WindowManager) getSystemService(Context.WINDOW_SERVICE)).addView(
						letterOverlay, lp);
			} catch (Exception e) {
				e.printStackTrace();
			}
			sectionIndexMap = new HashMap();
			handler = new Handler();
			letterSelectHelper = new HideTipRunnable(this);
			Bitmap bitmapOrg = BitmapUtil2.readBitmap(getApplicationContext(), ChartUtils.getSkinDrawableId(this, "_menu_bg2"));
			BitmapDrawable  bd= null;
			bd= new BitmapDrawable(bitmapOrg);
			 getWindow().setBackgroundDrawable(bd);
			 pinyinParser=PinyinHelper.getInstance();
		}
		@Override
	protected void addListener() {
		    backButton.setOnClickListener(new IndustryBackClickListener(this));

		    letterListView.setOnLetterChangedListener(new IndustrySelectListener(this));
		    addAllButton.setOnClickListener(new IndustryRefreshClickListener(this));
	}
	
	@Override
	protected void onDestroy() {
		try {
			((WindowManager) getSystemService(Context.WINDOW_SERVICE)).removeView(letterOverlay);
		} catch (Exception e) {
			e.printStackTrace();
		}
		super.onDestroy();
	}
	
	 @Override
	 public boolean onKeyDown(int keyCode, KeyEvent event) {
	 boolean ret;
	 // Back closes the screen with a custom exit animation and reports the key as handled; other
	 // keys get the default handling.
	 if(keyCode ==KeyEvent.KEYCODE_BACK){
	    this.finish();
	    overridePendingTransition(R.anim.short_menu_out_activity,R.anim.fade_out_no_alpha_activity);
	    ret = true;
	 }else{
	    ret = super.onKeyDown(keyCode, event);
	 }
	 return ret;
	 }

	 /**
	  * Expects a non-empty list, because list.get(0) throws on an empty one. The adapter is built
	  * first, and its constructor fills sectionIndexMap and sectionTitles.
	  */
	 static void showLogoList(SNSChatingIndustryActivity activity, List list) {
		 activity.logoList = list;
		 activity.industryAdapter = new AidOneAdapter(activity, activity, activity.logoList, activity.adapterHandler);
		 activity.industryList.setAdapter(activity.industryAdapter);
		 activity.logoId = (String) ((HashMap) list.get(0)).get("logoId");
	 }

	 /**
	  * Keeps input order and copies six String fields per row, adding sort_key as the pinyin of
	  * logoName. Any exception, such as a null list, a non-HashMap element or a non-String value,
	  * makes the whole result null rather than a partial list.
	  */
	 final  List buildLogoItems(List list) {
		         List tmpList = new ArrayList();
		       
		 try{
		         for(Iterator iterator = list.iterator(); iterator.hasNext();) {
		             HashMap temp = (HashMap)iterator.next();
		             HashMap map = new HashMap();            
		             map.put("sort_key", pinyinParser.toPinyin((String)temp.get("logoName")));
		             map.put("logoFlag", (String)temp.get("logoFlag"));
		             map.put("logoId", (String)temp.get("logoId"));
		             map.put("logoName", (String)temp.get("logoName"));
		             map.put("logoList", (String)temp.get("logoList"));
		             map.put("valid", (String)temp.get("valid"));
		             tmpList.add(map);
		          }
		}catch(Exception e){
				 
			 tmpList=null;
		}
		         return tmpList;
	     }
	     
     /**
      * Returns the upper-cased first character after trimming if it is an ASCII letter, else "#".
      * For example, " beijing" gives "B", "3d" gives "#", and null or blank gives "#".
      */
     static String getSortLetter(String str) {
	         if(str == null ||str.trim().length()==0)return "#";
	         char chars[] = str.trim().toCharArray();
	         String result =  "#";
             char firstSort = chars[0] ;
	         String firstString = new StringBuilder().append(firstSort).toString();
	         Pattern pattern = Pattern.compile("^[A-Za-z]+$");
	         if (pattern.matcher(firstString).matches()) {
	        	 result=new StringBuilder().append(firstSort).toString().toUpperCase();
	         }
             return result;
	  }

	 // Follows the whole currently selected industry for the logged-in user
	 static void followIndustry(SNSChatingIndustryActivity activity) {
		 // Parameters go as name-value pairs: userId from USER_INFO prefs and the activity's
		 // current logoId.
		 ArrayList params = RequestParamUtil.toNameValuePairs(new String[] { "userId", "logoId" },
				 new String[] { SharedPrefsUtil.getString2(activity.getApplicationContext(), "USER_INFO", "USER_ID"), activity.logoId });
		 new PostImgAsyncTasker(activity, UrlConstants.addMyTradeUrl, new IndustryFollowCallback(activity)).execute(params);
	 }

	public static class AidOneAdapter extends BaseAdapter {


		BaseActivity mContext;

		List listData = null;

		/**
		 * Stays -1 until row 0 is first bound; after that it holds the highlighted row index.
		 */
		private int currentPosition = -1;

		final  SNSChatingIndustryActivity activity;

	    public AidOneAdapter(SNSChatingIndustryActivity activity,BaseActivity context,List listData, Handler parent) {
			super();
			this.activity=activity;
			this.mContext = context;
	        this.listData = listData;
	        // A row starts a section when its letter differs from the row above. Row 0 is compared
	        // with " ", which getSortLetter never returns, so row 0 always starts one. For
	        // sort_keys anhui, aomen, beijing, the map becomes {A:0, B:2} and the titles become
	        // [A, null, B]. If a letter comes back later, as in A, B, A, the later index
	        // overwrites the earlier one.
	        activity.sectionIndexMap=new HashMap();
			activity.sectionTitles=new String[listData.size()];
	        for (int j = 0, length = listData.size(); j < length; j++) {
				HashMap industry=(HashMap) listData.get(j);
				String title = SNSChatingIndustryActivity.getSortLetter((String) industry.get("sort_key"));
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
		public Object getItem(int position) {
			// Returns the position itself, not the row map; row data is read from listData
			// directly.
			return position;
		}

		@Override
		public long getItemId(int position) {
			return position;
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
				// The image URL is activityPicBaseUrl + "white/" + the trimmed logoId + ".png".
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
			// Runs only while nothing is selected and row 0 is being bound, treating row 0 as the
			// default choice. Setting currentPosition to 0 at the end stops it from running again.
			if (currentPosition ==-1 &&position == 0){
	              // The first time, this creates the grid adapter from the row's logoList JSON
	              // string. Later, it swaps the array in place; bad JSON is only logged and the
	              // grid keeps its old items.
	              if(activity.aidTwoAdapter == null) {
		              activity.aidTwoAdapter = new SNSAidTwoAdapter(mContext,(String)hashMap.get("logoList"));
		              activity.gridView.setAdapter(activity.aidTwoAdapter);

	              } else {
		            try {
										activity.aidTwoAdapter.setArray(new JSONArray((String)hashMap.get("logoList")));
										activity.aidTwoAdapter.notifyDataSetChanged();
									} catch (JSONException e) {
										e.printStackTrace();
									}

	              }

			                      // A valid value of "1" means the industry is already followed,
			                      // so the add button is hidden. Any other value, including null,
			                      // shows the add-whole-industry text and the button.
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


			// Set both ways because views are recycled; otherwise a reused row would keep an old
			// highlight.
			if (currentPosition == position) {
				holder.container.setPressed(true);
			} else {
				holder.container.setPressed(false);
			}

			// A new listener is made on every bind, carrying this row's position and map.
			convertView.setOnClickListener(new IndustryItemClickListener(this,position,hashMap));

			return convertView;
		}

		public int getCurrentPosition() {
			return currentPosition;
		}

		/**
		 * Only stores the index; rows show it the next time getView runs for them.
		 */
		public void setCurrentPosition(int currentPosition) {
			this.currentPosition = currentPosition;
		}

	}
}
