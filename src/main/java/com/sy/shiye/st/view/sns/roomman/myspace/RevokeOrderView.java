/*
 * Fragment listing orders that are still open and letting the user cancel them. initView builds a
 * refreshable list topped by two non-selectable header rows. initData wires the refresh and
 * load-more listeners, reads userId, and fetches at once only for tab index "2". loadOrders
 * requests the open orders. showList, refreshList and appendList share the items list and the
 * adapter: showList replaces both, while the other two edit items in place and notify the adapter.
 * showRevokeDialog shows a confirmation dialog, and revokeOrder posts the cancel request.
 */
package com.sy.shiye.st.view.sns.roomman.myspace;

import android.app.Dialog;
import android.os.Bundle;
import android.os.Handler;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ImageView.ScaleType;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.sina.weibo.sdk.utils.LogUtil;
import com.sy.shiye.st.R;
import com.sy.shiye.st.activity.BaseFragment;
import com.sy.shiye.st.adapter.MyViewAdapter;
import com.sy.shiye.st.ui.RefreshLayout;
import com.sy.shiye.st.util.AppConfig;
import com.sy.shiye.st.util.JSONObjectAsyncTasker;
import com.sy.shiye.st.util.PostImgAsyncTasker;
import com.sy.shiye.st.util.RequestParamUtil;
import com.sy.shiye.st.util.SwipeRefreshHelper;
import com.sy.shiye.st.util.UrlConstants;

import org.apache.http.NameValuePair;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 撤单界面
 */
public class RevokeOrderView extends BaseFragment{
	public int page = 1;
	/**
	 * Static, so each newInstance call overwrites the handler for every instance of this fragment.
	 */
	private static Handler callbackHandler;
	/**
	 * Sent unchanged with every order query; it starts out empty.
	 */
	public String cookie = "";
	public boolean hasLoaded;
	MyViewAdapter adapter;
	RefreshLayout refreshLayout;
	ListView listView;
	private String userId;
	/**
	 * The list last handed to showList, which the adapter was built with. refreshList and
	 * appendList modify it in place rather than building a new adapter.
	 */
	List items = null;
	
	/**
	 * Passed to every adapter that showList creates.
	 */
	private Handler adapterHandler = new RevokeOrderHandler(this);

	/**
	 * Returns a fragment with no arguments. The caller must attach a Bundle holding userId and
	 * index before initData runs, because initData reads it without a null check.
	 */
	public static RevokeOrderView newInstance(Handler handler) {
		callbackHandler = handler;
		RevokeOrderView fragment  = new RevokeOrderView();
		return fragment;
	}

	@Override
	protected View initView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.refresh_list_view, null);
		refreshLayout = (RefreshLayout) view.findViewById(R.id.refreshlayout);
		listView = (ListView) view.findViewById(R.id.listView);
		
		View headerView = inflater.inflate(R.layout.item_transaction, null);
		TextView tv_stockName = (TextView) headerView.findViewById(R.id.tv_stockName);
		TextView tv_holdingCount = (TextView) headerView.findViewById(R.id.tv_holdingCount);
		TextView tv_totalPrice = (TextView) headerView.findViewById(R.id.tv_totalPrice);
		TextView tv_allStocks = (TextView) headerView.findViewById(R.id.tv_allStocks);
		tv_stockName.setText("委托时间");
		tv_holdingCount.setText("委托/均价");
		tv_totalPrice.setText("委托/成交");
		tv_allStocks.setText("状态");
		tv_stockName.setGravity(Gravity.CENTER);
		// Top and bottom padding is 35 units scaled by AppConfig.getThirdScreenWidth(), so it
		// grows with screen width.
		headerView.setPadding(0, (int)(AppConfig.getThirdScreenWidth() * 35), 0, (int)(AppConfig.getThirdScreenWidth() * 35));
		// Added with isSelectable false, so tapping the column titles does not count as an item
		// click.
		listView.addHeaderView(headerView,null,false);
		
		ImageView imageView = new ImageView(mContext);
		imageView.setImageResource(R.drawable.uc_fg_title04);
		imageView.setScaleType(ScaleType.FIT_XY);
		listView.addHeaderView(imageView,null,false);
		
		SwipeRefreshHelper.showColorScheme(refreshLayout);
		return view;
		
	}

	@Override
	protected void initData() {
		refreshLayout.setOnRefreshListener(new RevokeRefreshListener(this));

		refreshLayout.setOnLoadListener(new RevokeLoadMoreListener(this));

		Bundle datas = getArguments();

		userId = datas.getString("userId");

		hasLoaded = true;
		// Other tab indexes skip the first fetch; data then arrives only through a refresh or an
		// explicit loadOrders call.
		if ("2".equals(datas.getString("index"))) {
			loadOrders(false, true);
		}

	}

	/**
	 * Builds a new adapter on every call. It then passes the row count (0 for null) to isCanLoad2
	 * and removes the footer.
	 */
	void showList(List json) {
		items = json;
		adapter = new MyViewAdapter(mContext, json, 11,adapterHandler,"","",7);
		listView.setAdapter(adapter);
		int count = json != null ? json.size() : 0;
		refreshLayout.isCanLoad2(count);
		refreshLayout.removeFooterView();
	}

	/**
	 * Three cases. If items is null and list is not, it falls back to showList. If both exist,
	 * items is cleared and refilled. If list is null, items is only cleared and the list shows
	 * empty. In every case the refresh spinner is stopped.
	 */
	void refreshList(List list) {
		if (items != null) {
			items.clear();
		}
		if (items != null && list != null) {
			items.addAll(list);
		} else if (items == null && list != null) {
			showList(list);
			refreshLayout.setRefreshing(false);
			return;
		}
		if (adapter != null && listView != null) {
			adapter.notifyDataSetChangedAndClearCachedViews();
		}
		refreshLayout.isCanLoad2(list != null ? list.size() : 0);
		refreshLayout.setRefreshing(false);
	}

	/**
	 * Expects showList to have run first, because a non-null list is added to items without
	 * checking items. A null list appends nothing but still ends the loading state.
	 */
	void appendList(List list) {
		if (list != null) {
			items.addAll(list);
			adapter.notifyDataSetChanged();
		}
		refreshLayout.isCanLoad2(list == null ? 0 : list.size());
		refreshLayout.setLoading(false);
	}

	/**
	 * isLoadMore is only passed on to the query callback; showProgress goes to the async task.
	 */
	public final void loadOrders(boolean isLoadMore, boolean showProgress) {
		HashMap<String, String> params = RequestParamUtil.toMap(
				new String[] { "userId", "cookie" },
				new String[] { userId, cookie });
		new JSONObjectAsyncTasker(mContext, UrlConstants.notTradedOrderUrl,
				new RevokeQueryCallback(this,isLoadMore),
				new RevokeResponseParser(this), showProgress)
				.execute(new HashMap[] { params });
	}
	

	/**
	 * Order type "4" is sent as "2"; any other value, including null, is sent as "1". For example,
	 * a buy order with status "4" posts type "2".
	 */
	public final void revokeOrder(String type, String requestId, String code) {
		ArrayList<NameValuePair> convertToArray = RequestParamUtil
				.toNameValuePairs(new String[] { "userId", "type",
						"commission_id", "stockCode" }, new String[] { userId,
						"4".equals(type) ? "2" : "1", requestId, code });
		PostImgAsyncTasker task = new PostImgAsyncTasker(mContext,
				UrlConstants.cancelOrderUrl, new RevokeResultCallback(this));
		task.execute(new ArrayList[] { convertToArray });
	}

	/**
	 * The title changes only for status "4" (撤买单) or "3" (撤卖单); any other status keeps the
	 * layout's default text.
	 */
	void showRevokeDialog(String tradeStatus, String stockName, String stockCode,
			String amount, String orderId, String price) {
		Dialog dialog = new Dialog(mContext, 2131361799);
		View dialogView = LayoutInflater.from(mContext).inflate(R.layout.sns_roomman_myspace_revokedialog, null);
		LinearLayout contentLayout = (LinearLayout) dialogView.findViewById(R.id.rl_buyStockName);
		TextView nameView = (TextView) dialogView.findViewById(2131165453);
		TextView codeView = (TextView) dialogView.findViewById(2131165455);
		TextView amountView = (TextView) dialogView.findViewById(2131165457);
		TextView priceView = (TextView) dialogView.findViewById(2131165459);
		TextView titleView = (TextView) dialogView.findViewById(R.id.tv_holdingCount);
		TextView confirmView = (TextView) dialogView.findViewById(R.id.btn_quickBuy);
		TextView cancelView = (TextView) dialogView.findViewById(R.id.btn_quickBuyAll);
		LogUtil.d("stockapp", "tradeStatus----" + tradeStatus);
		if ("4".equals(tradeStatus)) {
			titleView.setText("撤买单");
		} else if ("3".equals(tradeStatus)) {
			titleView.setText("撤卖单");
		}
		nameView.setText(stockName);
		codeView.setText(stockCode);
		amountView.setText(amount);
		priceView.setText(price);
		dialog.setContentView(dialogView);
		dialog.show();
		// Listeners are attached after the first show() call; the second show() at the end has no
		// further effect on an already showing dialog.
		confirmView.setOnClickListener(new RevokeConfirmListener(this, tradeStatus, orderId, stockCode, dialog));
		cancelView.setOnClickListener(new DismissClickListener2(this, dialog));
		// The root view's listener holds contentLayout and the dialog, while contentLayout gets
		// its own touch listener. Because of that, touches inside the content reach the content's
		// listener first.
		dialogView.setOnTouchListener(new OutsideTouchDismissListener(this, contentLayout, dialog));
		contentLayout.setOnTouchListener(new ConsumeTouchListener2(this));
		dialog.show();
	}
}
