/*
 * List adapter over HashMap rows. When the list is null or empty it shows a single placeholder
 * row; otherwise it builds each row with one of eight builders chosen by SKIPTYPE. getCount
 * computes isEmpty, which getItem, getMapItem, getItemViewType, getView and isEmpty() read, so
 * getCount must be called before them. The placeholder and the data rows use separate view types,
 * so neither is recycled as the other. No built view is cached; reuse comes only from convertView.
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
import com.sy.shiye.st.util.listeners.CompanyCardFactory;
import com.sy.shiye.st.util.listeners.ListItemFactory;
import com.sy.shiye.st.util.listeners.ListItemViewFactory;
import com.sy.shiye.st.util.listeners.ListItemViews;
import com.sy.shiye.st.util.listeners.FinanceCardBuilder;
import com.sy.shiye.st.util.listeners.RowViews;
import com.sy.shiye.st.util.listeners.ItemViewFactory;
import com.sy.shiye.st.util.listeners.ItemViewFactory2;

import java.util.HashMap;
import java.util.List;

public class MyViewAdapter extends BaseAdapter {
	private List data;
	private boolean isEmpty;
	private BaseActivity baseActivity;
	private int type=0;
	private String headUrl;
	private Handler handler;
	private String emptyTipes;
	private boolean isShowListNocontent=true;
	/**
	 * Builder selector from 0 to 7, set only by the seven-argument constructor. Any other value
	 * returns convertView unchanged.
	 */
	private int SKIPTYPE = 0;

	public MyViewAdapter(BaseActivity baseActivity, List data,
			int type, Handler handler) {
    	this.baseActivity = baseActivity;
    	this.data = data;
    	this.type = type;
    	this.handler = handler;
    	// Placeholder text used when the caller supplies none.
    	emptyTipes="没有数据，下拉刷新试试看";
    }
    
	public MyViewAdapter(BaseActivity baseActivity, List data, 
			int type,Handler handler,String emptyTipes){
    	this.baseActivity = baseActivity;
    	this.data = data;
    	this.type = type;
    	this.handler = handler;
    	this.emptyTipes=emptyTipes;
    }
    
    public MyViewAdapter(BaseActivity baseActivity, List data,
			int type,Handler handler,String headUrl,String emptyTipes) {
    	this.baseActivity = baseActivity;
    	this.data = data;
    	this.type = type;
    	this.handler = handler;
    	this.headUrl=headUrl;
    	this.emptyTipes=emptyTipes;
    }
    
    public MyViewAdapter(BaseActivity baseActivity, List data,
			int type,Handler handler,String headUrl,String emptyTipes,int skipType) {
		this.baseActivity = baseActivity;
		this.SKIPTYPE = skipType;
		this.data = data;
		this.type = type;
		this.handler = handler;
		this.headUrl=headUrl;
		this.emptyTipes=emptyTipes;
	}
    
    @Override
    public int getCount() {
        int size;
        // Empty or null data still reports one row so the placeholder is drawn. For example, no
        // items gives a count of 1 with isEmpty true, while 4 items gives 4 with isEmpty false.
        if (null==data || data.size()==0) {
            size = 1;
            isEmpty = true;
        } else {
        	isEmpty=false;
            size = data.size();
        }
        return size;
    }

    @Override
    public Object getItem(int position) {
    	// Offset by one: position 1 returns data index 0. Returns null while the placeholder is
    	// shown.
    	return isEmpty? null : data.get(position-1);
    }

    public View getItemView(int position) {
    	return null;
    }
    
    public HashMap getMapItem(int position) {
    	return isEmpty? null : (HashMap)data.get(position-1);
    }

    @Override
    public void unregisterDataSetObserver(DataSetObserver observer) {
        if (observer != null) {
            super.unregisterDataSetObserver(observer);
        }
    }

    @Override
    public long getItemId(int position) {
        // Uses the same offset as getItem, so position 0 has id -1.
        return position-1;
    }

    // The placeholder is a view type of its own, so a list never hands it to a row as convertView.
    @Override
    public int getItemViewType(int position) {
        return isEmpty ? 1 : 0;
    }

    @Override
    public int getViewTypeCount() {
        // Two types: 0 for data rows and 1 for the placeholder. This count must match the values
        // getItemViewType returns.
        return 2;
    }
    
    @Override
    public View getView(final int position, View convertView, final ViewGroup parent) {
    	View view = convertView;
    	// The placeholder is inflated fresh on each call and ignores convertView.
    	if(isEmpty){
    		if(isShowListNocontent){
    			view= LayoutInflater.from(baseActivity).inflate(R.layout.my_list_no_content, null);
        		TextView emptyView = (TextView)view.findViewById(R.id.it_about_empty);                        
        		emptyView.setText(emptyTipes);
    		}else{
    			// With isShowListNocontent false, the same layout appears with empty text.
    			view= LayoutInflater.from(baseActivity).inflate(R.layout.my_list_no_content, null);
        		TextView emptyView = (TextView)view.findViewById(R.id.it_about_empty);                        
        		emptyView.setText("");
    		}
    		
    	}else{
    		// SKIPTYPE selects the builder that renders the row
    		switch (SKIPTYPE) {
			case 0:
				// Each builder receives the recycled type-0 convertView and returns the view to
				// show.
				view = CompanyCardFactory.createItemView(baseActivity, handler, type,(HashMap) data.get(position), headUrl,position, view);
				break;
			case 1:
				// This builder is the only one that is not given the position.
				view =FinanceCardBuilder.createIndicatorView(baseActivity, handler, type, (HashMap)data.get(position), headUrl, view);
				break;
			case 2:
				view =ListItemFactory.createItemView(baseActivity, handler, type,(HashMap) data.get(position), headUrl,position, view);
				break;
			case 3:
				view =ItemViewFactory2.createView(baseActivity, handler, type,(HashMap) data.get(position), headUrl,position, view);
				break;
			case 4:
				view =ListItemViews.createItemView(baseActivity, handler, type,(HashMap) data.get(position), headUrl,position,view);
				break;
			case 5:
				view =ListItemViewFactory.createItemView(baseActivity, handler, type,(HashMap) data.get(position), headUrl,position,view);
				break;
			case 6:
				view =ItemViewFactory.createItemView(baseActivity, handler, type, (HashMap)data.get(position), headUrl, position, view);
				break;
			case 7:
				view =RowViews.createRow(baseActivity, handler, type,(HashMap) data.get(position), headUrl,position, view);
				break;
			default:
				break;
			}
    	}
		return view;
		
	}

    
    public void notifyDataSetChangedAndClearCachedViews() {
    	// Clearing isEmpty holds only until the next getCount, which recomputes it from data.
    	this.isEmpty = false;
        this.notifyDataSetChanged();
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


	public void isShowListNoContent(boolean isShowListNoContent) {
		// Chooses between emptyTipes and blank placeholder text.
		this.isShowListNocontent = isShowListNoContent;
	}

	public List getData() {
		return data;
	}

	/**
	 * Swaps the backing list without notifying observers. Follow with notifyDataSetChanged so the
	 * count and the placeholder state are recomputed.
	 */
	public void setData(List data) {
		this.data = data;
	}

    


}
