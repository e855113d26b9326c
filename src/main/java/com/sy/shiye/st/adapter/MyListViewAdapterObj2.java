/*
 * List adapter over HashMap rows. When the list is null or empty it shows a single placeholder
 * row; otherwise it builds each row through ViewInflater. getCount decides emptiness and stores it
 * in isEmpty, which getItem, getMapItem, getView and isEmpty() then read, so getCount must run
 * before them. Built rows are kept per position as soft references. A row is therefore rebuilt
 * only after the garbage collector drops it or a clearCache call removes it, and changed row data
 * appears only once its cache entry is gone.
 */
package com.sy.shiye.st.adapter;

import android.database.DataSetObserver;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.sy.shiye.st.R;
import com.sy.shiye.st.activity.BaseActivity;
import com.sy.shiye.st.util.listeners.ViewInflater;

import java.lang.ref.SoftReference;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MyListViewAdapterObj2 extends BaseAdapter {
	private List data;
	private boolean isEmpty;
	private BaseActivity baseActivity;
	private int type=0;
	private String headUrl;
	private Handler handler;
	/**
	 * Maps a boxed Integer position to a SoftReference of the view built for that position.
	 */
	private Map viewCache;
	private String emptyTipes;
	private boolean isShowListNocontent=true;
	public MyListViewAdapterObj2(BaseActivity baseActivity, List data,
			int type,Handler handler) {
    	this.baseActivity = baseActivity;
    	this.data = data;
    	this.type = type;
    	this.handler = handler;
    	this.viewCache = new HashMap();
    	// Default placeholder text. The other two constructors take this text from the caller.
    	emptyTipes="没有数据，下拉刷新试试看";
    }
    
   
	public MyListViewAdapterObj2(BaseActivity baseActivity, List data,
			int type,Handler handler,String emptyTipes) {
    	this.baseActivity = baseActivity;
    	this.data = data;
    	this.type = type;
    	this.handler = handler;
    	this.viewCache = new HashMap();
    	this.emptyTipes=emptyTipes;
    }
    
    public MyListViewAdapterObj2(BaseActivity baseActivity, List data,
			int type,Handler handler,String headUrl,String emptyTipes) {
    	this.baseActivity = baseActivity;
    	this.data = data;
    	this.type = type;
    	this.handler = handler;
    	this.headUrl=headUrl;
    	this.viewCache = new HashMap();
    	this.emptyTipes=emptyTipes;
    }
    
    @Override
    public int getCount() {
        int size;
        // Empty data still reports one row so the placeholder gets drawn. For example, 0 items
        // gives a count of 1 with isEmpty true, while 3 items gives 3 with isEmpty false.
        if (data==null || data.size()==0) {
            size = 1;
            isEmpty = true;
        } else {
        	isEmpty=false;
            size = data.size();
        }
        return size;
    }

    @Override
    public void unregisterDataSetObserver(DataSetObserver observer) {
        if (observer != null) {
            super.unregisterDataSetObserver(observer);
        }
    }

    @Override
    public Object getItem(int position) {
    	// Position is offset by one here: position 1 returns data index 0. Returns null while the
    	// placeholder is showing.
    	return isEmpty? null : data.get(position-1);
    }
    
    public HashMap getMapItem(int position) {
    	return isEmpty? null : (HashMap)data.get(position-1);
    }

    @Override
    public long getItemId(int position) {
        // Uses the same offset as getItem, so position 0 gets id -1.
        return position-1;
    }
    
    public View getView(int position, View convertView, ViewGroup parent) {
		View view=null;
    	// The placeholder is inflated fresh on every call and convertView is never reused. With
    	// isShowListNocontent false, the same layout is shown with blank text.
    	if(this.isEmpty){
    		if(isShowListNocontent){
    			view= LayoutInflater.from(baseActivity).inflate(R.layout.my_list_no_content, null);
        		TextView emptyView = (TextView)view.findViewById(R.id.it_about_empty);                        
        		emptyView.setText(emptyTipes);
    		}else{
    			view= LayoutInflater.from(baseActivity).inflate(R.layout.my_list_no_content, null);
        		TextView emptyView = (TextView)view.findViewById(R.id.it_about_empty);                        
        		emptyView.setText("");
    		}
    	}else{
			// item views are cached per position through soft references
			SoftReference viewRef = (SoftReference) viewCache.get(position);
		    // A cached view is reused only while its soft reference still holds it.
		    if (viewRef != null){
		    	view = (View)viewRef.get();
		    }
			if (view == null){
				// view is null at this point, so the builder is never handed a view to recycle.
				// The result is then cached for this position.
				view = ViewInflater.createView(baseActivity,handler,type,(HashMap) data.get(position),headUrl,view);
				viewCache.put(position, new SoftReference(view));
			}
    	}
		return view;
		
	}

    
    public void notifyDataSetChangedAndClearCachedViews() {
    	// Resets isEmpty and drops every cached row so the next getView builds from the current
    	// data. The refresh calls getCount again, which recomputes isEmpty.
    	this.isEmpty = false;
    	this.viewCache.clear();
        this.notifyDataSetChanged();
    }
    
    /**
     * Drops just one position's cached view, so only that row is rebuilt on its next getView.
     */
    public void clearCache( int postion){
    	this.viewCache.remove(postion);
    }
    
    public void clearCache( ){
    	this.viewCache.clear();
    }
    
    public boolean isEmpty() {
    	return isEmpty;
    }


	public String getHeadUrl() {
		return headUrl;
	}


	public void setHeadUrl(String headUrl) {
		this.headUrl = headUrl;
	}


	/**
	 * Chooses whether the placeholder shows emptyTipes or blank text.
	 */
	public void isShowListNoContent(boolean isShowListNoContent) {
		this.isShowListNocontent = isShowListNoContent;
	}
    


}
