/*
 * List adapter over HashMap rows with no placeholder row: a null list counts as zero rows. Each
 * row is built by one of eight builder classes, chosen by SKIPTYPE. Only the seven-argument
 * constructor sets SKIPTYPE; the others leave it at 0, which means CompanyCardFactory. Builders
 * receive convertView, so the list's recycling passes straight through to them. This class caches
 * no views of its own.
 */
package com.sy.shiye.st.adapter;

import android.database.DataSetObserver;
import android.os.Handler;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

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

public class MyListViewNoContentAdapter extends BaseAdapter {
	private List data;
	private BaseActivity baseActivity;
	private int type=0;
	private String headUrl;
	private Handler handler;
	/**
	 * Builder selector from 0 to 7. Any other value returns convertView unchanged.
	 */
	private int SKIPTYPE = 0;

	public MyListViewNoContentAdapter(BaseActivity baseActivity, List data,
			int type, Handler handler) {
		this.baseActivity = baseActivity;
		this.data = data;
		this.type = type;
		this.handler = handler;
	}

	public MyListViewNoContentAdapter(BaseActivity baseActivity, List data,
			int type, Handler handler, String emptyTipes) {
		this.baseActivity = baseActivity;
		this.data = data;
		this.type = type;
		this.handler = handler;
	}

	public MyListViewNoContentAdapter(BaseActivity baseActivity, List data,
			int type, Handler handler, String headUrl, String emptyTipes) {
		this.baseActivity = baseActivity;
		this.data = data;
		this.type = type;
		this.handler = handler;
		this.headUrl = headUrl;
	}

	/**
	 * The only constructor that sets SKIPTYPE.
	 */
	public MyListViewNoContentAdapter(BaseActivity baseActivity, List data,
			int type, Handler handler, String headUrl, String emptyTipes, int skipType){
		this.baseActivity = baseActivity;
		this.SKIPTYPE = skipType;
		this.data = data;
		this.type = type;
		this.handler = handler;
		this.headUrl = headUrl;
	}
	
	
	@Override
    public int getCount() { 
        // A null list gives 0 rows. An empty list also gives 0, so nothing is drawn in either
        // case.
        return null==data ? 0: data.size();
    }

    @Override
    public void unregisterDataSetObserver(DataSetObserver observer) {
        // BaseAdapter's observable rejects a null observer with an exception, so a null observer
        // is ignored here instead.
        if (observer != null) {
            super.unregisterDataSetObserver(observer);
        }
    }

    @Override
    public Object getItem(int position) {
    	// Positions map directly to list indices, with no offset as in MyViewAdapter.
    	return data.get(position);
    }

    public View getItemView(int position) {
    	return null;
    }
    
    public HashMap getMapItem(int position) {
    	return (HashMap)data.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }
    
    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
    	// Starts from convertView so that a recycled row reaches the builder.
    	View view = convertView;
        // SKIPTYPE selects the builder that renders the row
        switch (SKIPTYPE) {
		case 0:
			view = CompanyCardFactory.createItemView(baseActivity, handler, type,(HashMap) data.get(position), headUrl,position, view);
			break;
		case 1:
			// This builder is the only one that is not given the row position.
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
		
		return view;
		
	}

    
    /**
     * Only notifies observers, since there is no view cache here to clear.
     */
    public void notifyDataSetChangedAndClearCachedViews() { 
        this.notifyDataSetChanged();
    }


	public String getHeadUrl() {
		return headUrl;
	}


	public void setHeadUrl(String headUrl) {
		this.headUrl = headUrl;
	}

	public List getData() {
		return data;
	}

	/**
	 * Replaces the backing list without notifying observers. Call notifyDataSetChanged afterwards
	 * so the list picks up the new count.
	 */
	public void setData(List data) {
		this.data = data;
	}



}
