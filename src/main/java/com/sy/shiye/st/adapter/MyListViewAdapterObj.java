/*
 * Uses the same empty-placeholder scheme as MyListViewAdapter, but keeps no view cache and builds
 * every row through ViewInflater.createView, which receives convertView. getCount flips isEmpty to
 * choose between one placeholder row and data.size() rows, and getItem, getMapItem, getView and
 * isEmpty read that flag afterwards.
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

import java.util.HashMap;
import java.util.List;

/**
 * 通用实现图片的自定义Adapter
 */
public class MyListViewAdapterObj extends BaseAdapter {

	private BaseActivity baseActivity;
	private List data;
	private Handler handler;

 
	private int type;
	private String headUrl;
	private String emptyTipes;

	private boolean isEmpty;
	private boolean isShowListNocontent = true;
 

	public MyListViewAdapterObj(BaseActivity baseActivity, List data, int type, Handler handler) {

		this.baseActivity = baseActivity;
		this.data = data;
		this.type = type;
		this.handler = handler;
 
		// The first two constructors leave headUrl null.
		emptyTipes = "没有数据，下拉刷新试试看";
	}

	public MyListViewAdapterObj(BaseActivity baseActivity, List data, int type, Handler handler, String emptyTipes) {

		this.baseActivity = baseActivity;
		this.data = data;
		this.type = type;
		this.handler = handler;
		 
		this.emptyTipes = emptyTipes;
	}

	public MyListViewAdapterObj(BaseActivity baseActivity, List data, int type, Handler handler, String headUrl,
			String emptyTipes) {

		this.baseActivity = baseActivity;
		this.data = data;
		this.type = type;
		this.handler = handler;
		this.headUrl = headUrl;
		 
		this.emptyTipes = emptyTipes;
	}

	 

	@Override
	public int getCount() {
		if (data == null || data.size() == 0) {
			isEmpty = true;
			return 1;
		} else {
			isEmpty = false;
			return data.size();
		}
	}

	@Override
	public Object getItem(int position) {
		// Shifts by one: position 1 returns data element 0.
		return isEmpty ? null : data.get(position - 1);
	}


	public HashMap getMapItem(int position) {

		return isEmpty ? null : (HashMap) data.get(position - 1);
	}

	@Override
	public void unregisterDataSetObserver(DataSetObserver observer) {
		if (observer != null) {
			super.unregisterDataSetObserver(observer);

		}
	}

	@Override
	public long getItemId(int position) {
		// Shifts by one, e.g. position 3 gets id 2.
		return position - 1;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		View thisView = null;
		if (isEmpty) {

			if (isShowListNocontent) {
				thisView = LayoutInflater.from(baseActivity).inflate(R.layout.mynewList_nocontent, null);
				TextView tipesView = (TextView) thisView.findViewById(R.id.myterms_list_nocontent_text);

				tipesView.setText(emptyTipes);

			} else {
				// With the flag off, the placeholder stays visible but its text is blanked, unlike
				// MyListViewAdapter, which hides it.
				thisView = LayoutInflater.from(baseActivity).inflate(R.layout.mynewList_nocontent, null);
				
				TextView tips = (TextView) thisView.findViewById(R.id.myterms_list_nocontent_text);
				tips.setText("");
			}

		} else {
		 
			// convertView is passed through, so ViewInflater decides whether a recycled row is
			// reused.
			thisView =ViewInflater.createView(baseActivity, handler, type, (HashMap) data.get(position), headUrl, convertView);
		 
		}
		return thisView;
	}

	public void notifyDataSetChangedAndClearCachedViews() {
		// With no cache to clear, this only resets isEmpty before notifying; getCount sets the
		// flag again anyway.
		this.isEmpty = false;
	 
		this.notifyDataSetChanged();
	}

	@Override
	public boolean isEmpty() {
		return isEmpty;
	}

	public String getHeadUrl() {
		return headUrl;
	}

	public void setHeadUrl(String headUrl) {
		this.headUrl = headUrl;
	}

	public void isShowListNoContent(boolean isShowListNocontent) {
		this.isShowListNocontent = isShowListNocontent;
	}

	 
}
