/*
 * Fragment for A-stock trading. initView inflates the page with a rolling banner, four tab texts,
 * a fund ListView and an error layout, and initData triggers requestData. requestData posts the
 * user id to fundTradeThreeUrl, with AStockDataParser shaping the reply and AStockDataCallback
 * writing into the widget fields that initView sets. The listeners in this package hold the
 * fragment and read its package-private fields directly.
 */
package com.sy.shiye.st.view.transaction;

import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.sy.shiye.st.R;
import com.sy.shiye.st.activity.BaseFragment;
import com.sy.shiye.st.adapter.MyViewAdapter;
import com.sy.shiye.st.ui.RollViewPager;
import com.sy.shiye.st.util.JSONObjectAsyncTasker;
import com.sy.shiye.st.util.RequestParamUtil;
import com.sy.shiye.st.util.SharedPrefsUtil;
import com.sy.shiye.st.util.UrlConstants;

import java.util.HashMap;
import java.util.List;

public class TransactionByAStockView extends BaseFragment {
	FrameLayout bannerLayout;
	/**
	 * Set once the banner has been built; both the parser and the callback then skip banner work
	 * on later requests.
	 */
	boolean dataLoaded = false;
	LinearLayout dotLayout;
	List dots;
	/**
	 * Static and set by newInstance, so a later newInstance replaces it for all instances; it is
	 * passed to the MyViewAdapter built in AStockDataCallback.
	 */
	static Handler handler;
	ImageButton refreshButton;
	RelativeLayout rollContainer;
	RollViewPager rollPager;
	ListView listView;
	MyViewAdapter adapter;
	RelativeLayout errorLayout;
	private ImageView closeImage;

	private TextView[] tabViews;

	public static TransactionByAStockView newInstance(Handler handler) {
		TransactionByAStockView.handler = handler;
		return new TransactionByAStockView();
	}

	@Override
	protected View initView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.transaction_main_page, null);

		this.rollContainer = ((RelativeLayout) view
				.findViewById(R.id.inflate_relativeLayout_roll));
		this.dotLayout = ((LinearLayout) view
				.findViewById(R.id.home_dotLayout));

		closeImage = (ImageView) view
				.findViewById(R.id.close_img);
		closeImage.setVisibility(View.GONE);

		this.bannerLayout = ((FrameLayout) view
				.findViewById(R.id.inflate_framelayout_namesearch));
		// The banner height is screenHeight/11*1.4; for example, a screen height of 1100 gives
		// 140.
		RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
				RelativeLayout.LayoutParams.FILL_PARENT,
				(int) (mContext.screenHeight/11*1.4));
		this.bannerLayout.setLayoutParams(params);

		this.listView = ((ListView) view
				.findViewById(R.id.inflate_listView));
		this.errorLayout = ((RelativeLayout) view
				.findViewById(R.id.inflate_relativeLayout_error));
		this.refreshButton = ((ImageButton) view
				.findViewById(R.id.inflate_imageButton_refresh));

		tabViews = new TextView[4];

		for (int i = 0; i < tabViews.length; i++) {
			// Tab ids are looked up by name, transaction_tv00 to transaction_tv03, and index i
			// goes to TabClickListener.
			int id = this.mContext.getResources().getIdentifier(
					"transaction_tv0" + i, "id", mContext.getPackageName());
			tabViews[i] = (TextView) view.findViewById(id);
			tabViews[i].setOnClickListener(new TabClickListener(this, i));
		}
		this.refreshButton.setOnClickListener(new RefreshClickListener(this));

		closeImage.setOnClickListener(new HideBannerClickListener(this));

		return view;
	}

	@Override
	protected void initData() {
		requestData();

	}

	public final void requestData() {

		JSONObjectAsyncTasker task = new JSONObjectAsyncTasker(
				this.mContext,
				UrlConstants.fundTradeThreeUrl,
				new AStockDataCallback(this),
				new AStockDataParser(this), true);

		HashMap params = RequestParamUtil.toMap(
				new String[] { "userId" },
				new String[] { SharedPrefsUtil.getString2(mContext.getApplicationContext(), "USER_INFO",
						"USER_ID") });

		task.execute(new HashMap[] { params });

	}

	/**
	 * Makes the adapter redraw and drop its cached rows; before the first successful load, adapter
	 * is null and nothing happens.
	 */
	public final void refreshList() {
		if (adapter != null) {
			adapter.notifyDataSetChangedAndClearCachedViews();
		}
	}
}
