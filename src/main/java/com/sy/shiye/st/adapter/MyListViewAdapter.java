/*
 * Adapts a list of HashMap rows to views built by one of eight factory classes chosen by SKIPTYPE,
 * and caches each built view per position through a SoftReference. When the list is null or empty,
 * getCount reports one row and getView returns a placeholder showing emptyTipes, or a hidden one.
 * getCount sets the isEmpty flag that getItem, getMapItem, getView and isEmpty then read, so it
 * must run first for those to reflect the current data. Cached views are served in place of
 * convertView, so callers drop them with clearCache or notifyDataSetChangedAndClearCachedViews
 * when row content changes.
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
import com.sy.shiye.st.util.listeners.FinanceCardBuilder;
import com.sy.shiye.st.util.listeners.ItemViewFactory;
import com.sy.shiye.st.util.listeners.ItemViewFactory2;
import com.sy.shiye.st.util.listeners.ListItemFactory;
import com.sy.shiye.st.util.listeners.ListItemViewFactory;
import com.sy.shiye.st.util.listeners.ListItemViews;
import com.sy.shiye.st.util.listeners.RowViews;

import java.lang.ref.SoftReference;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 通用实现图片的自定义Adapter
 */
public class MyListViewAdapter extends BaseAdapter {

	private BaseActivity baseActivity;
	private List data;
	private Handler handler;

	/**
	 * Maps a position to a SoftReference to its view; the garbage collector may clear an entry,
	 * and that row is then rebuilt.
	 */
	private Map viewCache;
	private int type;
	private String headUrl;
	private String emptyTipes;

	private boolean isEmpty;
	private boolean isShowListNocontent = true;
	/**
	 * Set only by the last constructor; 0 to 7 select the factory used in getView.
	 */
	private int SKIPTYPE = 0;

	public MyListViewAdapter(BaseActivity baseActivity, List data, int type, Handler handler) {

		this.baseActivity = baseActivity;
		this.data = data;
		this.type = type;
		this.handler = handler;
		viewCache = new HashMap();
		// The first two constructors leave headUrl null and SKIPTYPE at 0.
		emptyTipes = "没有数据，下拉刷新试试看";
	}

	public MyListViewAdapter(BaseActivity baseActivity, List data, int type, Handler handler, String emptyTipes) {

		this.baseActivity = baseActivity;
		this.data = data;
		this.type = type;
		this.handler = handler;
		viewCache = new HashMap();
		this.emptyTipes = emptyTipes;
	}

	public MyListViewAdapter(BaseActivity baseActivity, List data, int type, Handler handler, String headUrl,
			String emptyTipes) {

		this.baseActivity = baseActivity;
		this.data = data;
		this.type = type;
		this.handler = handler;
		this.headUrl = headUrl;
		viewCache = new HashMap();
		this.emptyTipes = emptyTipes;
	}

	public MyListViewAdapter(BaseActivity baseActivity, List data, int type, Handler handler, String headUrl,
			String emptyTipes, int skiptype) {
		this.baseActivity = baseActivity;

		this.SKIPTYPE = skiptype;

		this.data = data;
		this.type = type;
		this.handler = handler;
		this.headUrl = headUrl;
		viewCache = new HashMap();
		this.emptyTipes = emptyTipes;
	}

	@Override
	public int getCount() {
		// An empty list still counts one row, which is the placeholder, and this call is what
		// updates isEmpty.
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

	public View getItemView(int position) {
		// Returns the cached view, or null if the view was never built or has been reclaimed.
		SoftReference rf = (SoftReference) viewCache.get(position);
		if (rf != null)
			return (View) rf.get();
		else
			return null;

	}

	public HashMap getMapItem(int position) {

		return isEmpty ? null : (HashMap) data.get(position - 1);
	}

	@Override
	public void unregisterDataSetObserver(DataSetObserver observer) {
		// Null observers are ignored instead of being passed to the base class.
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

			// The placeholder is inflated fresh on each call; with the flag off it is still
			// returned, but marked GONE so nothing is visible.
			if (isShowListNocontent) {
				thisView = LayoutInflater.from(baseActivity).inflate(R.layout.mynewList_nocontent, null);
				TextView tipesView = (TextView) thisView.findViewById(R.id.myterms_list_nocontent_text);

				tipesView.setText(emptyTipes);

			} else {
				thisView = LayoutInflater.from(baseActivity).inflate(R.layout.mynewList_nocontent, null);
				thisView.setVisibility(View.GONE);
			}

		} else {
			// The cache is checked before any factory runs, and convertView is never used, so each
			// position keeps its own view.
			SoftReference rf = (SoftReference) viewCache.get(position);
			if (rf != null)
				thisView = (View) rf.get();
			if (thisView == null) {

				switch (SKIPTYPE) {
				case 0:
					// The factories receive thisView, which is always null at this point.
					thisView = CompanyCardFactory.createItemView(baseActivity, handler, type,
							(HashMap) data.get(position), headUrl, position, thisView);
					break;
				case 1:
					thisView = FinanceCardBuilder.createIndicatorView(baseActivity, handler, type,
							(HashMap) data.get(position), headUrl, thisView);
					break;
				case 2:
					thisView = ListItemFactory.createItemView(baseActivity, handler, type,
							(HashMap) data.get(position), headUrl, position, thisView);
					break;
				case 3:
					thisView = ItemViewFactory2.createView(baseActivity, handler, type, (HashMap) data.get(position),
							headUrl, position, thisView);
					break;
				case 4:
					thisView = ListItemViews.createItemView(baseActivity, handler, type, (HashMap) data.get(position),
							headUrl, position, thisView);
					break;
				case 5:
					thisView = ListItemViewFactory.createItemView(baseActivity, handler, type,
							(HashMap) data.get(position), headUrl, position, thisView);
					break;
				case 6:
					thisView = ItemViewFactory.createItemView(baseActivity, handler, type,
							(HashMap) data.get(position), headUrl, position, thisView);
					break;

				case 7:
					thisView = RowViews.createRow(baseActivity, handler, type, (HashMap) data.get(position), headUrl,
							position, thisView);
					break;

				default:
					break;
				}

				// The built view is cached softly under its position for later calls.
				viewCache.put(position, new SoftReference(thisView));
			}
		}
		return thisView;
	}

	public void notifyDataSetChangedAndClearCachedViews() {
		// After the cache is cleared, every visible row is rebuilt by its factory on the next
		// layout pass.
		this.isEmpty = false;
		viewCache.clear();
		this.notifyDataSetChanged();
	}

	public void clearCache(int position) {

		// Drops one position so that only that row is rebuilt on its next getView.
		viewCache.remove(position);

	}

	public void clearCache() {

		viewCache.clear();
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
		// When false, the empty placeholder is hidden instead of showing emptyTipes.
		this.isShowListNocontent = isShowListNocontent;
	}

	public List getData() {
		return data;
	}

	public void setData(List data) {
		// Does not clear viewCache, so old views keep being served for their positions until the
		// cache is cleared.
		this.data = data;
	}

}
