/*
 * Turns one row of list data into a finished Android row view for the app's list screens.
 * createItemView switches on an integer type code. It fills some rows inline, hands others to
 * private create helpers, and returns null for codes with no branch. Each branch reads string
 * values from a raw HashMap row, writes them into views looked up by numeric id, and attaches
 * touch or click listeners, many of which receive that same map and the activity. Some branches
 * recycle the convertView argument through a ViewFinder and others inflate anew on every call; the
 * class keeps no fields, so all state lives in the views and the maps.
 */
package com.sy.shiye.st.util.listeners;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.text.Html;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.GridView;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import com.sy.shiye.st.R;

import com.sy.shiye.st.activity.BaseActivity;
import com.sy.shiye.st.adapter.MyListViewAdapter;
import com.sy.shiye.st.adapter.ViewFinder;
import com.sy.shiye.st.adapter.ViewFinderUtil;
import com.sy.shiye.st.adapter.shareindex.AshareIndexGlobalAdapter;
import com.sy.shiye.st.pinyin.PinyinHelper;
import com.sy.shiye.st.charview.chart5.ChartUtils;
import com.sy.shiye.st.ui.CircleImageView;
import com.sy.shiye.st.ui.LEDView;
import com.sy.shiye.st.ui.MyScrollListView;
import com.sy.shiye.st.util.AppConfig;
import com.sy.shiye.st.util.CommonUtils;
import com.sy.shiye.st.util.CryptoUtils;
import com.sy.shiye.st.util.DecimalRounding;
import com.sy.shiye.st.util.HttpUtil;
import com.sy.shiye.st.util.ImageLoaderHelper;
import com.sy.shiye.st.util.JsonHelper;
import com.sy.shiye.st.util.JsonListMapper;
import com.sy.shiye.st.util.SharedPrefsUtil;
import com.sy.shiye.st.util.UrlConstants;

import java.util.HashMap;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import com.sy.shiye.st.charview.fund.ValuationTabView;
import com.sy.shiye.st.charview.fund.TopHoldingsView;
import com.sy.shiye.st.charview.fund.TabbedChartPanel;
import com.sy.shiye.st.charview.fund.TabbedChartCard;
import com.sy.shiye.st.charview.fund.ProductInfoCard;
import com.sy.shiye.st.charview.fund.PieChartView;
import com.sy.shiye.st.charview.fund.ManagerInfoView;
import com.sy.shiye.st.charview.fund.IncomeListCard;
import com.sy.shiye.st.charview.fund.IncomeChartCard;
import com.sy.shiye.st.charview.fund.FundTabCard;
import com.sy.shiye.st.charview.fund.FundPlacardView;
import com.sy.shiye.st.charview.fund.FundListView;
import com.sy.shiye.st.charview.fund.FundListCard;
import com.sy.shiye.st.charview.fund.FundInfoView;
import com.sy.shiye.st.charview.fund.FundInfoCard;
import com.sy.shiye.st.charview.fund.CompanyInfoView;
import com.sy.shiye.st.charview.fund.BondPieView;
import com.sy.shiye.st.charview.fund.AssetPieView;

/**
 * Holds only static builders and no fields; createItemView is the public entry, and each private
 * helper below serves one or more of its type codes.
 */
public final class ListItemViewFactory {

    /**
     * Returns the row for one adapter position. type picks the layout, map supplies the values,
     * tag and position feed listeners and striping, and view is the convertView that some branches
     * reuse. Codes with no case (7, 32, 35, and anything below 1 or above 38) fall to default and
     * give back null. The handler is passed on only to the helpers and listeners of cases 1, 8, 9
     * and 29.
     */
    public static View createItemView(final BaseActivity activity,
            final Handler handler, int type, final HashMap map,
            final String tag, int position, View view) {
        // One inflater from the activity's system service serves every branch. Each inflate call
        // here passes a null root, so the inflated layout's root layout params are not applied
        // until a parent adds the returned view.
        LayoutInflater inflater = (LayoutInflater) activity
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View itemView = null;
        switch (type) {
        case 1:
            itemView = createStockItem(activity, handler, view, inflater, map);
            break;
        case 2:
            // A non-null convertView is reused as is, so it must have come from this same layout:
            // the ViewFinder lookups below cast its children by id without any check.
            if (view == null) {
                itemView = inflater.inflate(R.layout.news_itemlayout02, null);
            } else {
                itemView = view;
            }
            ViewFinder newsFinder = ViewFinderUtil.getViewFinder(itemView);
            // The finder is fetched for this particular row view and queried by numeric id; each
            // cast requires that id to name a TextView in news_itemlayout02.
            TextView newsTime = (TextView) newsFinder.findView(2131165669, itemView);
            TextView newsSummary = (TextView) newsFinder.findView(2131165672, itemView);
            TextView newsTitle = (TextView) newsFinder.findView(2131165667, itemView);
            TextView newsSource = (TextView) newsFinder.findView(2131165674, itemView);
            // Both colors are reset to their normal ids before the cache test, because a recycled
            // row may still carry the alternate color it got for a previous item.
            newsTitle.setTextColor(activity.getResources().getColor(2131427336));
            newsSummary.setTextColor(activity.getResources().getColor(2131427340));
            newsTitle.setText((String) map.get("title"));
            // 已浏览过的新闻置灰
            if (HttpUtil.getCachedItems() != null && HttpUtil.getCachedItems().size() > 0
                    && HttpUtil.getCachedItems().contains(map.get("newsId"))) {
                // Title and summary switch to the same alternate color id when newsId is in the
                // cached collection. The null and size checks let an absent or empty collection
                // skip the contains lookup.
                newsTitle.setTextColor(activity.getResources().getColor(2131427359));
                newsSummary.setTextColor(activity.getResources().getColor(2131427359));
            }
            // An empty summary is written as an empty string rather than skipped, so a recycled
            // row never keeps the summary of the item it showed before; non-empty text passes
            // through CommonUtils.toHalfWidth first.
            if (!CommonUtils.isEmpty((String) map.get("newsSummary"))) {
                newsSummary.setText(CommonUtils.toHalfWidth((String) map.get("newsSummary")));
            } else {
                newsSummary.setText("");
            }
            newsSource.setText((String) map.get("newsSource"));
            newsTime.setText((String) map.get("createTime"));
            // The touch listener receives both text views as well as the map, so it can act on
            // this row's title and summary directly.
            itemView.setOnTouchListener(new NewsItemTouchListener(newsTitle, activity, newsSummary, map));
            break;
        case 3:
            if (view == null) {
                itemView = inflater.inflate(R.layout.newsnotice_itemlayout3, null);
            } else {
                itemView = view;
            }
            ViewFinder noticeFinder = ViewFinderUtil.getViewFinder(itemView);
            TextView noticeCompany = (TextView) noticeFinder.findView(2131166620, itemView);
            TextView noticeCode = (TextView) noticeFinder.findView(2131166621, itemView);
            TextView noticeTitle = (TextView) noticeFinder.findView(2131166622, itemView);
            TextView noticeTime = (TextView) noticeFinder.findView(2131166623, itemView);
            noticeCompany.setText((String) map.get("company"));
            // The code is wrapped in parentheses beside the company name. A null code prints as
            // "(null)", because Java string concatenation turns null into that text.
            noticeCode.setText("(" + (String) map.get("code") + ")");
            noticeTitle.setText((String) map.get("title"));
            // createTime must hold at least 16 characters, or substring(0, 16) throws
            // StringIndexOutOfBoundsException, which nothing here catches. For a "yyyy-MM-dd
            // HH:mm:ss" value it keeps "yyyy-MM-dd HH:mm".
            noticeTime.setText(((String) map.get("createTime")).substring(0, 16));
            itemView.setOnClickListener(new CompanyNoticeClickListener(map, activity));
            break;
        case 4:
            if (view == null) {
                itemView = inflater.inflate(R.layout.notification_cp_stockprice_itemlayout, null);
            } else {
                itemView = view;
            }
            ViewFinder marketFinder = ViewFinderUtil.getViewFinder(itemView);
            TextView marketPrice = (TextView) marketFinder.findView(2131166659, itemView);
            TextView marketCompany = (TextView) marketFinder.findView(2131166657, itemView);
            TextView marketCode = (TextView) marketFinder.findView(2131166658, itemView);
            TextView marketRise = (TextView) marketFinder.findView(2131166660, itemView);
            marketPrice.setText((String) map.get("price"));
            marketCompany.setText((String) map.get("company"));
            marketCode.setText((String) map.get("code"));
            // Striping here gives odd positions the fixed middle_ls_itembg02 drawable and even
            // positions the skin drawable. Position 3 takes the fixed one, while positions 0 and 4
            // take the skinned one.
            if (position % 2 != 0) {
                itemView.setBackgroundResource(R.drawable.middle_ls_itembg02);
            } else {
                itemView.setBackgroundResource(ChartUtils.getSkinDrawableId(activity, "_middle_ls_itembg03"));
            }
            // rise must be non-null. A minus sign anywhere in the string picks the first color id
            // for both the price background and the rise text, and every other value picks the
            // second. For example, "-0.5" takes the first color, and "0.5" or "0" the second.
            String marketRiseValue = (String) map.get("rise");
            if (marketRiseValue.contains("-")) {
                marketPrice.setBackgroundColor(activity.getResources().getColor(2131427691));
                marketRise.setTextColor(activity.getResources().getColor(2131427691));
            } else {
                marketPrice.setBackgroundColor(activity.getResources().getColor(2131427690));
                marketRise.setTextColor(activity.getResources().getColor(2131427690));
            }
            // The displayed rise goes through DecimalRounding.toTwoDecimalStringOrZero, while the
            // color choice above tests the raw string.
            marketRise.setText(DecimalRounding.toTwoDecimalStringOrZero(marketRiseValue));
            itemView.setOnClickListener(new StockRiseClickListener(activity, map));
            break;
        case 5:
            // Policy rows inflate a fresh layout on each call and ignore view; position only picks
            // their label drawables.
            itemView = createPolicyItem(activity, inflater, map, tag, position);
            break;
        case 6:
            // tag is passed as mPosId. createQaItem compares it with the stored USER_ID to decide
            // whether the reply button shows.
            itemView = createQaItem(activity, inflater, map, tag);
            break;
        case 8:
            // Category rows inflate fresh; handler and position reach only their touch listener.
            itemView = createCategoryItem(activity, handler, inflater, map,
                    position);
            break;
        case 9:
            // The helper inflates a new view when view is null, so its return value replaces the
            // local view before it is copied to itemView.
            view = createCommunityPostItem(activity, handler, inflater, map,
                    tag, position, view);
            itemView = view;
            break;
        case 10:
            // Whatever the helper's name suggests, this branch builds a titled grid of quote
            // entries from the map's list JSON.
            itemView = createFundCompanyItem(activity, inflater, map);
            break;
        // Expandable chart module. It inflates money_itemchartlayout fresh and ignores view, then
        // fills the content slot with one card chosen by the map's type string. The locals
        // declared in this case (moduleView, moduleTitle, moduleSubtitle, mExpExpand,
        // moduleContent, moduleExtra, moduleFooter) stay in scope for the later cases, because a
        // switch body is one block. That is why cases 15 to 23 assign them without declaring them,
        // and each of those cases must assign a variable before reading it.
        case 11:
         // 基金详情收益率
            View moduleView = inflater.inflate(R.layout.money_itemchartlayout, null);
            TextView moduleTitle = (TextView)moduleView.findViewById(2131165398);
            TextView moduleSubtitle = (TextView)moduleView.findViewById(2131165402);
            // The title color comes from a skin lookup by suffix key rather than a fixed id, so it
            // follows the active skin.
            moduleTitle.setTextColor(ChartUtils.getSkinColorId(activity, "_ipo_ps_toptc"));
            ImageButton mExpExpand = (ImageButton)moduleView.findViewById(2131165399);
            RelativeLayout moduleContent = (RelativeLayout)moduleView.findViewById(2131165403);
            RelativeLayout moduleExtra = (RelativeLayout)moduleView.findViewById(2131165404);
            ImageView moduleFooter = (ImageView)moduleView.findViewById(2131165333);
            // A type outside "1" to "5", including null, matches no branch. The title then keeps
            // its layout default and the content slot stays empty, but the expand button is still
            // focused and given its listener.
            String type_select = (String) map.get("type");
            if("1".equals(type_select)){
            	// Type 1 hides the extra area but keeps the footer image; types 2 and 3 do the
            	// opposite and hide the footer.
            	moduleContent.addView(new ProductInfoCard(activity, (String)map.get("data")).getView());
            	moduleExtra.setVisibility(View.GONE);
			}else if("2".equals(type_select)){
				moduleFooter.setVisibility(View.GONE);
				moduleTitle.setText("" + activity.getResources().getString(R.string.money_tv19));
            	// Types 2 and 3 read tag.split("@")[1], so tag must contain an "@" with text after
            	// it; otherwise ArrayIndexOutOfBoundsException leaves this method. For a tag "a@b"
            	// the card receives "b".
            	moduleContent.addView(new TabbedChartPanel(activity, (String)map.get("data"), tag.split("@")[1]).getView());
            	// Content height is screenHeight / 11 * 5 in integer arithmetic. On a 1920-pixel
            	// screen, 1920 / 11 = 174 and 174 * 5 = 870 pixels, slightly under 5/11 of the
            	// screen because the division truncates first.
            	moduleContent.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, activity.screenHeight/11*5));
			}else if("3".equals(type_select)){
				moduleFooter.setVisibility(View.GONE);
				moduleTitle.setText("" + activity.getResources().getString(R.string.money_tv9));
				// TabbedChartCard gets the integer 1 here and 2 in case 20 type 3; the two
				// constructions otherwise take the same arguments.
				moduleContent.addView(new TabbedChartCard(activity, (String)map.get("data"), 1, tag.split("@")[1]).getView());
            	moduleContent.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, activity.screenHeight/11*5));
			}else if("4".equals(type_select)){
				String mDateTitle = (String) map.get("typeName");
				String mFundTag = (String) map.get("investType");
				// The ranking string goes through DecimalRounding.parseRoundedIntOrZero before it
				// enters the title. The title joins investType, typeName and the fixed label with
				// no separators, so a null field prints as "null".
				moduleTitle.setText(mFundTag + mDateTitle + "同类收益比较 (排名" + DecimalRounding.parseRoundedIntOrZero((String) map.get("ranking")) + ")");
				moduleContent.addView(new IncomeChartCard(activity, (String)map.get("data")).getRootView());
            	// The 4.5 factor is applied after the integer division: screenHeight 1920 gives
            	// 174 * 4.5 = 783.0, which is cast to 783 pixels.
            	moduleContent.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, (int)(activity.screenHeight/11*4.5)));
			}else if("5".equals(type_select)){
				String mDateTitle = (String) map.get("typeName");
				String mFundTag = (String) map.get("investType");
				moduleTitle.setText(mFundTag + mDateTitle + "收益前三名");
				// IncomeListCard gets 1 here and 2 in case 20 type 5; the titles of the two
				// branches are built the same way.
				moduleContent.addView(new IncomeListCard(activity, (String)map.get("data"), 1).getRootView());
			}
            // The expand button is made focusable, including in touch mode, before focus is
            // requested, because requestFocus has no effect on a view that is not focusable. The
            // same four calls recur in every module case below.
            mExpExpand.setFocusable(true);
            mExpExpand.setFocusableInTouchMode(true);
            mExpExpand.requestFocus();
            mExpExpand.requestFocusFromTouch();
            
            // 展开监听
            mExpExpand.setOnTouchListener(new ModuleDialogTouchListener3(activity, moduleTitle, tag, map, moduleView, moduleSubtitle, mExpExpand));
            // The expand listener above was given the title, tag, map, whole module view, subtitle
            // and button, so it can work on this row's widgets after the view is returned.
            itemView = moduleView;
            break;
        case 12:
            // createMoneyRankItem reuses view when it is non-null.
            itemView = createMoneyRankItem(activity, inflater, map, position,
                    view);
            break;
        case 13:
            // createDataRankItem reuses view and passes tag on to its touch listener.
            itemView = createDataRankItem(activity, inflater, map, tag,
                    position, view);
            break;
        case 14:
            // This row uses the same layout as cases 25, 26 and 38 but recycles view and looks its
            // children up through a ViewFinder. Those cases inflate a new row each time and call
            // findViewById.
            if (view == null) {
                itemView = LayoutInflater.from(activity).inflate(
                        R.layout.maintab_cpnews_item2layout, null);
            } else {
                itemView = view;
            }
            ViewFinder mNewBriefFinder = ViewFinderUtil.getViewFinder(itemView);
            TextView title11 = (TextView) mNewBriefFinder.findView(
                    2131165555, itemView);
            TextView newsTime11 = (TextView) mNewBriefFinder.findView(
                    2131165554, itemView);
            title11.setText((String) map.get("title"));
            newsTime11.setText((String) map.get("publish_date"));
    
            // PdfOpenTouchListener2 receives only the map and activity, the same pair used in case
            // 26.
            itemView.setOnTouchListener(new PdfOpenTouchListener2(map,activity));
            break;
        case 15:
            // Holdings module, built in the same shell as case 11. Types 1 and 2 choose
            // TopHoldingsView, passing 1 or 2 as its integer argument, and types 3 to 5 choose one
            // of three pie views. Only the pie types resize the content to screenHeight / 11 * 5,
            // and this case does nothing with moduleExtra or the footer.
            moduleView = inflater.inflate(R.layout.money_itemchartlayout, null);
            moduleTitle = (TextView)moduleView.findViewById(2131165398);
            moduleSubtitle = (TextView)moduleView.findViewById(2131165402);
            moduleTitle.setTextColor(ChartUtils.getSkinColorId(activity, "_ipo_ps_toptc"));
            mExpExpand = (ImageButton)moduleView.findViewById(2131165399);
            moduleContent = (RelativeLayout)moduleView.findViewById(2131165403);
            String module_hold_type = (String) map.get("type");
            if("1".equals(module_hold_type)){
            	// 持仓前10名
            	moduleTitle.setText("持仓前十名股票");
            	// Types 1 and 2 both build TopHoldingsView and differ only in the title and the
            	// integer argument.
            	moduleContent.addView(new TopHoldingsView(activity, (String)map.get("data"), 1).getRootView());
			}else if("2".equals(module_hold_type)){
				// 持仓前5名
            	moduleTitle.setText("持仓前五名债券");
            	moduleContent.addView(new TopHoldingsView(activity, (String)map.get("data"), 2).getRootView());
			}else if("3".equals(module_hold_type)){
				// 持仓行业组合分布
				moduleTitle.setText("持仓行业组合分布");
            	moduleContent.addView(new PieChartView(activity, (String)map.get("data")).getRootView());
            	moduleContent.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, activity.screenHeight/11*5));
			}else if("4".equals(module_hold_type)){
				// 基金债券持仓组合分布
				moduleTitle.setText("基金债券持仓组合分布");
				moduleContent.addView(new BondPieView(activity, (String)map.get("data")).getRootView());
            	moduleContent.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, activity.screenHeight/11*5));
			}else if("5".equals(module_hold_type)){
				// 基金资产配置情况
				moduleTitle.setText("基金资产配置情况");
				moduleContent.addView(new AssetPieView(activity, (String)map.get("data")).getRootView());
            	moduleContent.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, activity.screenHeight/11*5));
			}
            mExpExpand.setFocusable(true);
            mExpExpand.setFocusableInTouchMode(true);
            mExpExpand.requestFocus();
            mExpExpand.requestFocusFromTouch();
            
            // 展开监听
            mExpExpand.setOnTouchListener(new ModuleDialogTouchListener2(activity, moduleTitle, tag, map, moduleView, moduleSubtitle, mExpExpand));
            itemView = moduleView;
            break;
        case 16:
            // Notice module in the same shell. Types 1 and 2 hide the expand button with
            // INVISIBLE, which keeps its space in the header; type 3 leaves it showing. No content
            // resizing happens here.
            moduleView = inflater.inflate(R.layout.money_itemchartlayout, null);
            moduleTitle = (TextView)moduleView.findViewById(2131165398);
            moduleSubtitle = (TextView)moduleView.findViewById(2131165402);
            moduleTitle.setTextColor(ChartUtils.getSkinColorId(activity, "_ipo_ps_toptc"));
            mExpExpand = (ImageButton)moduleView.findViewById(2131165399);
            moduleContent = (RelativeLayout)moduleView.findViewById(2131165403);
            String module_notice_type = (String) map.get("type");
            // 基金最新公告
            if("1".equals(module_notice_type)){
            	mExpExpand.setVisibility(View.INVISIBLE);
            	moduleTitle.setText("基金最新公告");
            	// The placard view takes the second comma field of the part after "@": for a tag
            	// "x@a,b" it receives "b". A tag without "@", or with no comma after it, throws
            	// ArrayIndexOutOfBoundsException.
            	moduleContent.addView(new FundPlacardView(activity, (String)map.get("data"), tag.split("@")[1].split(",")[1]).getView());
            }else if("2".equals(module_notice_type)){
				mExpExpand.setVisibility(View.INVISIBLE);
            	moduleTitle.setText("申购赎回限制");
            	moduleContent.addView(new FundListCard(activity, (String)map.get("data")).getRootView());
			}else if("3".equals(module_notice_type)){
				moduleTitle.setText("基金基本情况");
				moduleContent.addView(new FundInfoCard(activity, (String)map.get("data")).getRootView());
			}
            mExpExpand.setFocusable(true);
            mExpExpand.setFocusableInTouchMode(true);
            mExpExpand.requestFocus();
            mExpExpand.requestFocusFromTouch();
            
            // 展开监听
            mExpExpand.setOnTouchListener(new ModuleDialogTouchListener4(activity, moduleTitle, tag, map, moduleView, moduleSubtitle, mExpExpand));
            itemView = moduleView;
            break;
        case 17:
            // Manager module: types 1 to 3 pick ManagerInfoView, CompanyInfoView or FundListView.
            // The content slot is not resized, so its height comes from the layout and the card.
            moduleView = inflater.inflate(R.layout.money_itemchartlayout, null);
            moduleTitle = (TextView)moduleView.findViewById(2131165398);
            moduleSubtitle = (TextView)moduleView.findViewById(2131165402);
            moduleTitle.setTextColor(ChartUtils.getSkinColorId(activity, "_ipo_ps_toptc"));
            mExpExpand = (ImageButton)moduleView.findViewById(2131165399);
            moduleContent = (RelativeLayout)moduleView.findViewById(2131165403);
            String module_manager_type = (String) map.get("type");
            // 基金经理
            if("1".equals(module_manager_type)){
            	moduleTitle.setText("基金经理");
            	moduleContent.addView(new ManagerInfoView(activity, (String)map.get("data")).getRootView());
			// 基金管理相关机构
            }else if("2".equals(module_manager_type)){
            	moduleTitle.setText("基金管理相关机构");
            	moduleContent.addView(new CompanyInfoView(activity, (String)map.get("data")).getRootView());
			// 基金管理公司的其他基金
            }else if("3".equals(module_manager_type)){
				moduleTitle.setText("基金管理公司的其他基金");
				moduleContent.addView(new FundListView(activity, (String)map.get("data")).getRootView());
			}
            mExpExpand.setFocusable(true);
            mExpExpand.setFocusableInTouchMode(true);
            mExpExpand.requestFocus();
            mExpExpand.requestFocusFromTouch();
            
            // 展开监听
            mExpExpand.setOnTouchListener(new ModuleDialogTouchListener5(activity, moduleTitle, tag, map, moduleView, moduleSubtitle, mExpExpand));
            itemView = moduleView;
            break;
        case 18:
            // Holdings list row that reuses view. Even positions get the skin color and odd
            // positions are transparent, the reverse parity of the drawable striping in cases 4
            // and 36.
            if (view == null) {
                itemView = inflater.inflate(R.layout.money_list_itemlayout3, null);
            } else {
                itemView = view;
            }
            ViewFinder mTopHoldingsFinder = ViewFinderUtil.getViewFinder(itemView);
            TextView stockName = (TextView)mTopHoldingsFinder.findView(2131165483, itemView);
            TextView stockCode = (TextView)mTopHoldingsFinder.findView(2131165484, itemView);
            TextView stockRatio = (TextView)mTopHoldingsFinder.findView(2131165482, itemView);
            
            if (position % 2 == 0) {
                itemView.setBackgroundColor(ChartUtils.getSkinColorId(activity, "_market_itembg_tv01"));
            } else {
                itemView.setBackgroundColor(Color.TRANSPARENT);
            }
            
            stockCode.setText((String) map.get("fundCode"));
            stockName.setText((String) map.get("fundName"));
            stockRatio.setText((String) map.get("rise"));
            
            // StockRouteTouchListener2 receives the map that also supplied fundCode and fundName
            // above.
            itemView.setOnTouchListener(new StockRouteTouchListener2(activity,
                    map));
            break;
        case 19:
            // Two-column row for fee and rise that reuses view, stripes like case 18 and attaches
            // no listener.
            if (view == null) {
                itemView = inflater.inflate(R.layout.money_generallist_item2layout, null);
            } else {
                itemView = view;
            }
            ViewFinder mTopThreeHoldingsFinder = ViewFinderUtil.getViewFinder(itemView);
            TextView moneyName = (TextView)mTopThreeHoldingsFinder.findView(2131165481, itemView);
            TextView moneyValue = (TextView)mTopThreeHoldingsFinder.findView(2131165482, itemView);
    
            if (position % 2 == 0) {
                itemView.setBackgroundColor(ChartUtils.getSkinColorId(activity, "_market_itembg_tv01"));
            } else {
                itemView.setBackgroundColor(Color.TRANSPARENT);
            }
            
            moneyName.setText((String) map.get("fee"));
            moneyValue.setText((String) map.get("rise"));
            break;
        case 20:
			// Takes the same type codes and shell as case 11, with ModuleTouchListenerAlt on the
			// button. Type 1 shows FundInfoView, type 2 a ValuationTabView, and types 3 to 5 match
			// case 11's choices apart from the integer arguments.
			moduleView = inflater.inflate(R.layout.money_itemchartlayout, null);
            moduleTitle = (TextView)moduleView.findViewById(2131165398);
            moduleSubtitle = (TextView)moduleView.findViewById(2131165402);
            moduleTitle.setTextColor(ChartUtils.getSkinColorId(activity, "_ipo_ps_toptc"));
            mExpExpand = (ImageButton)moduleView.findViewById(2131165399);
            moduleContent = (RelativeLayout)moduleView.findViewById(2131165403);
            moduleExtra = (RelativeLayout)moduleView.findViewById(2131165404);
            moduleFooter = (ImageView)moduleView.findViewById(2131165333);
            String fold_modu_type = (String) map.get("type");
            if("1".equals(fold_modu_type)){
            	moduleContent.addView(new FundInfoView(activity, (String)map.get("data")).getRootView());
            	moduleExtra.setVisibility(View.GONE);
			}else if("2".equals(fold_modu_type)){
				moduleTitle.setText("累计收益率");
				moduleFooter.setVisibility(View.GONE);
            	// As in case 11, types 2 and 3 need an "@" in tag followed by more text.
            	moduleContent.addView(new ValuationTabView(activity, (String)map.get("data"), tag.split("@")[1]).getRootView());
            	moduleContent.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, activity.screenHeight/11*5));
			}else if("3".equals(fold_modu_type)){
				moduleTitle.setText("净值变动");
				moduleFooter.setVisibility(View.GONE);
				// 净值变动
            	moduleContent.addView(new TabbedChartCard(activity, (String)map.get("data"), 2, tag.split("@")[1]).getView());
            	moduleContent.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, activity.screenHeight/11*5));
			}else if("4".equals(fold_modu_type)){
				String mDateTitle = (String) map.get("typeName");
				String mFundTag = (String) map.get("investType");
				moduleTitle.setText(mFundTag + mDateTitle + "同类收益比较 (排名" + DecimalRounding.parseRoundedIntOrZero((String) map.get("ranking")) + ")");
				moduleContent.addView(new IncomeChartCard(activity, (String)map.get("data")).getRootView());
            	moduleContent.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, (int)(activity.screenHeight/11*4.5)));
			}else if("5".equals(fold_modu_type)){
				String mDateTitle = (String) map.get("typeName");
				String mFundTag = (String) map.get("investType");
				moduleTitle.setText(mFundTag + mDateTitle + "收益前三名");
				moduleContent.addView(new IncomeListCard(activity, (String)map.get("data"), 2).getRootView());
			}
            mExpExpand.setFocusable(true);
            mExpExpand.setFocusableInTouchMode(true);
            mExpExpand.requestFocus();
            mExpExpand.requestFocusFromTouch();
            
            // 展开监听
            mExpExpand.setOnTouchListener(new ModuleTouchListenerAlt(activity, moduleTitle, tag, map, moduleView, moduleSubtitle, mExpExpand));
            itemView = moduleView;
            break;
        case 21:
            // Makes the same content choices as case 15, but each pie type uses the 4.5/11 height,
            // which is 783 pixels on a 1920-pixel screen. ModuleTouchListener2 handles the button.
            moduleView = inflater.inflate(R.layout.money_itemchartlayout, null);
            moduleTitle = (TextView)moduleView.findViewById(2131165398);
            moduleSubtitle = (TextView)moduleView.findViewById(2131165402);
            moduleTitle.setTextColor(ChartUtils.getSkinColorId(activity, "_ipo_ps_toptc"));
            mExpExpand = (ImageButton)moduleView.findViewById(2131165399);
            moduleContent = (RelativeLayout)moduleView.findViewById(2131165403);
            String module_fold_hold_type = (String) map.get("type");
            if("1".equals(module_fold_hold_type)){
            	// 持仓前10名
            	moduleTitle.setText("持仓前十名股票");
            	moduleContent.addView(new TopHoldingsView(activity, (String)map.get("data"), 1).getRootView());
			}else if("2".equals(module_fold_hold_type)){
				// 持仓前5名
            	moduleTitle.setText("持仓前五名债券");
            	moduleContent.addView(new TopHoldingsView(activity, (String)map.get("data"), 2).getRootView());
			}else if("3".equals(module_fold_hold_type)){
				// 持仓行业组合分布
				moduleTitle.setText("持仓行业组合分布");
            	moduleContent.addView(new PieChartView(activity, (String)map.get("data")).getRootView());
            	moduleContent.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, (int)(activity.screenHeight/11*4.5)));
			}else if("4".equals(module_fold_hold_type)){
				// 基金债券持仓组合分布
				moduleTitle.setText("基金债券持仓组合分布");
				moduleContent.addView(new BondPieView(activity, (String)map.get("data")).getRootView());
            	moduleContent.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, (int)(activity.screenHeight/11*4.5)));
			}else if("5".equals(module_fold_hold_type)){
				// 基金资产配置情况
				moduleTitle.setText("基金资产配置情况");
				moduleContent.addView(new AssetPieView(activity, (String)map.get("data")).getRootView());
            	moduleContent.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, (int)(activity.screenHeight/11*4.5)));
			}
            mExpExpand.setFocusable(true);
            mExpExpand.setFocusableInTouchMode(true);
            mExpExpand.requestFocus();
            mExpExpand.requestFocusFromTouch();
            
            // 展开监听
            mExpExpand.setOnTouchListener(new ModuleTouchListener2(activity, moduleTitle, tag, map, moduleView, moduleSubtitle, mExpExpand));
            itemView = moduleView;
            break;
        case 22:
            // Mirrors case 16 for types 1 and 3. Type 2 instead builds a FundTabCard and hides
            // moduleExtra with GONE, setting no title.
            moduleView = inflater.inflate(R.layout.money_itemchartlayout, null);
            moduleTitle = (TextView)moduleView.findViewById(2131165398);
            moduleSubtitle = (TextView)moduleView.findViewById(2131165402);
            moduleTitle.setTextColor(ChartUtils.getSkinColorId(activity, "_ipo_ps_toptc"));
            mExpExpand = (ImageButton)moduleView.findViewById(2131165399);
            moduleContent = (RelativeLayout)moduleView.findViewById(2131165403);
            moduleExtra = (RelativeLayout)moduleView.findViewById(2131165404);
            String module_change_last_type = (String) map.get("type");
            if("1".equals(module_change_last_type)){
            	mExpExpand.setVisibility(View.INVISIBLE);
            	moduleTitle.setText("基金最新公告");
            	moduleContent.addView(new FundPlacardView(activity, (String)map.get("data"), tag.split("@")[1].split(",")[1]).getView());
			}else if("2".equals(module_change_last_type)){
				moduleExtra.setVisibility(View.GONE);
            	moduleContent.addView(new FundTabCard(activity, (String)map.get("data")).getRootView());
            }else if("3".equals(module_change_last_type)){
				moduleTitle.setText("基金基本情况");
            	// 基金基本情况
            	moduleContent.addView(new FundInfoCard(activity, (String)map.get("data")).getRootView());
			}
            mExpExpand.setFocusable(true);
            mExpExpand.setFocusableInTouchMode(true);
            mExpExpand.requestFocus();
            mExpExpand.requestFocusFromTouch();
            
            // 展开监听
            mExpExpand.setOnTouchListener(new ModuleTouchListenerAltTwo(activity, moduleTitle, tag, map, moduleView, moduleSubtitle, mExpExpand));
            itemView = moduleView;
            break;
        case 23:
            // Mirrors case 17, with ModuleTouchListenerAltThree as the only different piece.
            moduleView = inflater.inflate(R.layout.money_itemchartlayout, null);
            moduleTitle = (TextView)moduleView.findViewById(2131165398);
            moduleSubtitle = (TextView)moduleView.findViewById(2131165402);
            moduleTitle.setTextColor(ChartUtils.getSkinColorId(activity, "_ipo_ps_toptc"));
            mExpExpand = (ImageButton)moduleView.findViewById(2131165399);
            moduleContent = (RelativeLayout)moduleView.findViewById(2131165403);
            String module_manager_tab_type = (String) map.get("type");
            // 基金经理
            if("1".equals(module_manager_tab_type)){
            	moduleTitle.setText("基金经理");
            	moduleContent.addView(new ManagerInfoView(activity, (String)map.get("data")).getRootView());
			// 基金管理相关机构
            }else if("2".equals(module_manager_tab_type)){
            	moduleTitle.setText("基金管理相关机构");
            	moduleContent.addView(new CompanyInfoView(activity, (String)map.get("data")).getRootView());
			// 基金管理公司的其他基金
            }else if("3".equals(module_manager_tab_type)){
				moduleTitle.setText("基金管理公司的其他基金");
				moduleContent.addView(new FundListView(activity, (String)map.get("data")).getRootView());
			}
            mExpExpand.setFocusable(true);
            mExpExpand.setFocusableInTouchMode(true);
            mExpExpand.requestFocus();
            mExpExpand.requestFocusFromTouch();
            
            // 展开监听
            mExpExpand.setOnTouchListener(new ModuleTouchListenerAltThree(activity, moduleTitle, tag, map, moduleView, moduleSubtitle, mExpExpand));
            itemView = moduleView;
            break;
        case 24:
            // Name and value row that reuses view, stripes like case 18 and attaches no listener.
            if (view == null) {
                itemView = inflater.inflate(R.layout.money_general_item2_layout2, null);
            } else {
                itemView = view;
            }
            ViewFinder mFinder24 = ViewFinderUtil.getViewFinder(itemView);
            TextView mName24 = (TextView)mFinder24.findView(2131165483, itemView);
            TextView mValue24 = (TextView)mFinder24.findView(2131165482, itemView);
    
            if (position % 2 == 0) {
                itemView.setBackgroundColor(ChartUtils.getSkinColorId(activity, "_market_itembg_tv01"));
            } else {
                itemView.setBackgroundColor(Color.TRANSPARENT);
            }
            
            mName24.setText((String) map.get("name"));
            mValue24.setText((String) map.get("value"));
            break;
        case 25:
            // This case inflates a new row even when view is non-null. HttpUtil.getCachedItems()
            // is dereferenced directly, so this branch needs it to be non-null. When it contains
            // news_id the title takes the alternate color; otherwise it keeps the layout's color.
            itemView = LayoutInflater.from(activity).inflate(
                    R.layout.maintab_cpnews_item2layout, null);
            TextView title = (TextView) itemView
                    .findViewById(2131165555);
            TextView time = (TextView) itemView
                    .findViewById(2131165554);
            if (HttpUtil.getCachedItems().contains(map.get("news_id"))) {
                title.setTextColor(activity.getResources().getColor(
                        2131427359));
            }
            title.setText((String) map.get("title"));
            time.setText((String) map.get("created_time"));
    
            itemView.setOnTouchListener(new NewsDetailTouchListener3(title,
                    activity,map));
            break;
        // Notice child row: it shows ggsj as its time, opens through PdfOpenTouchListener2, and
        // applies no cached-item coloring.
        case 26:    // 公告子item
            itemView = LayoutInflater.from(activity).inflate(
                    R.layout.maintab_cpnews_item2layout, null);
            title = (TextView) itemView
                    .findViewById(2131165555);
            time = (TextView) itemView
                    .findViewById(2131165554);
            title.setText((String) map.get("title"));
            time.setText((String) map.get("ggsj"));
    
            itemView.setOnTouchListener(new PdfOpenTouchListener2(map,activity));
            break;
        case 27:
            // createResearcherReportItem inflates a fresh row on each call.
            itemView = createResearcherReportItem(activity, inflater, map);
            break;
        case 28:
            // Task row that reuses view. Its icon URL comes straight from signedInPic, with no
            // apiBaseUrl prefix, as with the icon in createFundCompanyItem.
            if (view == null) {
                itemView = inflater.inflate(R.layout.sns_integral_itemlayout, null);
            } else {
                itemView = view;
            }
            ViewFinder taskFinder = ViewFinderUtil.getViewFinder(itemView);
            ImageView taskIcon = (ImageView) taskFinder.findView(
                    2131165446, itemView);
            ImageView check = (ImageView) taskFinder.findView(
                    2131165448, itemView);
            TextView taskName = (TextView) taskFinder.findView(
                    2131165447, itemView);
            ImageLoaderHelper.displayImage(taskIcon,
                    (String) map.get("signedInPic"));
            taskName.setText((String) map.get("taskName"));
            // Only a valid value of "1" shows the check; INVISIBLE, unlike GONE, keeps the check's
            // space in the layout.
            if ("1".equals((String) map.get("valid"))) {
                check.setVisibility(View.VISIBLE);
            } else {
                check.setVisibility(View.INVISIBLE);
            }
            // The listener is set on every bind, so a recycled row never keeps the one from its
            // previous item.
            itemView.setOnTouchListener(new NoOpTouchListener());
            break;
        case 29:
            // createCompnayItem needs the map's type to parse as an integer.
            itemView = createCompnayItem(activity, handler, inflater, map);
            break;
        case 30:
            // Similar-news row; the helper inflates fresh and ignores view.
            itemView = createSimilarNewsItem(activity, inflater, map);
            break;
        case 31:
            // A map whose flag is "more" becomes a footer row; any other map becomes a headline
            // row.
            itemView = createNewsOrMoreItem(activity, inflater, map);
            break;
        case 33:
            // createNoticeItem reuses view when it is non-null.
            itemView = createNoticeItem(activity, inflater, map, view);
            break;
        case 34:
            // Fund purchase row that reuses view. The type badge and buy button get their skin
            // drawables again on every bind.
            if (view == null) {
                itemView = inflater.inflate(R.layout.transaction_item, null);
            } else {
                itemView = view;
            }
            
            ViewFinder finder07 = ViewFinderUtil.getViewFinder(itemView);
            TextView fund_name = (TextView)finder07.findView(2131166983, itemView);
            TextView fund_type = (TextView)finder07.findView(2131166984, itemView);
            TextView buy_type = (TextView)finder07.findView(2131166989, itemView);
            TextView yield_value = (TextView)finder07.findView(2131166985, itemView);
            TextView yield_ratio = (TextView)finder07.findView(2131166987, itemView);
            TextView yield_Zhe_ratio = (TextView)finder07.findView(2131166988, itemView);
            RelativeLayout yield_extra = (RelativeLayout)finder07.findView(2131165432, itemView);
            
            fund_type.setTextColor(ChartUtils.getSkinColorId(activity, "_ipo_ps_toptc"));
            fund_type.setBackgroundResource(ChartUtils.getSkinDrawableId(activity, "_transctiontypebg"));
            // Padding is in pixels, 10 left and right and 0 top and bottom. It is set after
            // setBackgroundResource, which can replace a view's padding with the drawable's own.
            fund_type.setPadding(10, 0, 10, 0);
            
            buy_type.setBackgroundResource(ChartUtils.getSkinDrawableId(activity, "_transaction_buy_bg"));
            // The struck-through pair appears only when both original_ratio and discount_ratio are
            // non-empty. If either is missing, the whole yield_extra group is hidden and neither
            // text is set.
            if(!CommonUtils.isEmpty((String) map.get("original_ratio")) && !CommonUtils.isEmpty((String) map.get("discount_ratio"))){
                // 原费率划线显示，旁边显示折扣费率
                yield_extra.setVisibility(View.VISIBLE);
                yield_ratio.getPaint().setColor(Color.RED);
                // setFlags replaces the paint's whole flag set with strike-through plus
                // anti-alias, and the paint color is set to red directly, bypassing the view's
                // text color.
                yield_ratio.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
                yield_ratio.getPaint().setAntiAlias(true);
                yield_ratio.setText((String) map.get("original_ratio"));
                yield_Zhe_ratio.setText((String) map.get("discount_ratio"));
            } else {
                yield_extra.setVisibility(View.GONE);
            }
            
            fund_name.setText((String) map.get("fund_name"));
            fund_type.setText((String) map.get("fund_type"));
            // yield_value is drawn bold, enlarged by four nested big tags and colored by the font
            // tag, with a trailing space inside the styled part. yield_type and the "(%)" suffix
            // come after the closing font tag, so they keep the view's own style; for yield_value
            // "3.5" the styled part is "3.5 ".
            yield_value.setText(Html.fromHtml("<font color=#d6432f>"
                    + "<b>" + "<big>" + "<big>" + "<big>" + "<big>"
                    + (String) map.get("yield_value") + " "
                    + "</big>" + "</big>" + "</big>" + "</big>"
                    + "</b>" + "</font>"
                            + (String) map.get("yield_type") + "(%)"));
            // The buy button and the row get separate click listeners. A clickable child takes its
            // own taps, so taps on the button go to YieldButtonClickListener and taps elsewhere to
            // YieldRowClickListener.
            buy_type.setOnClickListener(new YieldButtonClickListener(activity, map));
            itemView.setOnClickListener(new YieldRowClickListener(activity, map));
            break;
        case 36:
            // Three-value table row that reuses view; position 0 is styled as the header row.
            if (view == null) {
                itemView = inflater.inflate(R.layout.bigdata_policy_list_itemlayout4, null);
            } else {
                itemView = view;
            }
    
            ViewFinder finder04 = ViewFinderUtil.getViewFinder(itemView);
            ImageView iconView04 = (ImageView) finder04.findView(2131165925, itemView);
            TextView text1_04 = (TextView) finder04.findView(2131165897, itemView);
            TextView code_04 = (TextView) finder04.findView(2131165898, itemView);
            TextView text2_04 = (TextView) finder04.findView(2131165899, itemView);
            TextView text3_04 = (TextView) finder04.findView(2131165900, itemView);
            TextView descView = (TextView) finder04.findView(2131165926, itemView);
            // desc and its icon are hidden first and shown again only when desc is non-empty, so a
            // recycled row drops the previous item's description.
            descView.setVisibility(View.GONE);
            iconView04.setVisibility(View.GONE);
            
            if (!CommonUtils.isEmpty((String) map.get("desc"))) {
                descView.setVisibility(View.VISIBLE);
                iconView04.setVisibility(View.VISIBLE);
                descView.setText((String) map.get("desc"));
            }
    
            text1_04.setText((String) map.get("value1"));
            code_04.setText((String) map.get("code"));
            // Empty or null value2 and value3 show "--"; value1 and code are written as they come.
            text2_04.setText(CommonUtils.isEmpty((String) map.get("value2")) ? "--" : (String) map.get("value2"));
            text3_04.setText(CommonUtils.isEmpty((String) map.get("value3")) ? "--" : (String) map.get("value3"));
            // The code is made visible for every row before the header test, because the header
            // hides it and a recycled header view can come back at a body position.
            code_04.setVisibility(View.VISIBLE);
            if (position == 0) {
                // 表头行
                itemView.setBackgroundResource(ChartUtils
                        .getSkinDrawableId(activity, "_bigdata_policy_detail_lstopbg"));
                
                code_04.setVisibility(View.GONE);
                // Header sizes are fixed: 5 px vertical padding, 16 dip text for all three values,
                // and a 12 px top margin on the first value, which is centered vertically in its
                // RelativeLayout parent.
                itemView.setPadding(0, 5, 0, 5);
                text1_04.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 16);
                RelativeLayout.LayoutParams selLayout = new RelativeLayout.LayoutParams(
                        RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
                selLayout.topMargin = 12;
                selLayout.addRule(RelativeLayout.CENTER_VERTICAL);
                text1_04.setLayoutParams(selLayout);
                text2_04.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 16);
                text3_04.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 16);
                text1_04.setTextColor(activity.getResources().getColor(
                        2131427714));
                text2_04.setTextColor(activity.getResources().getColor(
                        2131427714));
                text3_04.setTextColor(activity.getResources().getColor(
                        2131427714));
            } else if (position % 2 != 0) {
                // 奇数
                itemView.setBackgroundResource(R.drawable.middle_ls_itembg02);
            } else {
                // 偶数
                itemView.setBackgroundResource(ChartUtils
                        .getSkinDrawableId(activity, "_middle_ls_itembg03"));
            }
            // ValueRowTouchListener receives the position along with the map, and the header row
            // gets one too.
            itemView.setOnTouchListener(new ValueRowTouchListener(position, activity, map));
            break;
        case 37:
            // createValueItem builds a similar table with a fourth value column and inflates fresh
            // on each call.
            itemView = createValueItem(activity, inflater, map, position);
            break;
        case 38:
            // Same as case 25 but with NewsListTouchListener2; getCachedItems() must likewise be
            // non-null here.
            itemView = LayoutInflater.from(activity).inflate(
                    R.layout.maintab_cpnews_item2layout, null);
            TextView title38 = (TextView) itemView
                    .findViewById(2131165555);
            TextView time38 = (TextView) itemView
                    .findViewById(2131165554);
            if (HttpUtil.getCachedItems().contains(map.get("news_id"))) {
                title38.setTextColor(activity.getResources().getColor(
                        2131427359));
            }
            title38.setText((String) map.get("title"));
            time38.setText((String) map.get("created_time"));
    
            itemView.setOnTouchListener(new NewsListTouchListener2(title38, activity, map));
            break;
        // Unhandled codes return null to the caller.
        default:
            itemView = null;
            break;
        }
        return itemView;
    }

    /**
     * 政策大数据父item(post)
     */
    private static View createPolicyItem(final BaseActivity activity,
            LayoutInflater inflater, final HashMap map, final String tag,
            int position) {
        // Builds a policy row from a fresh inflate. It shows the policy name, an LEDView date, the
        // stock or a placeholder string, two labels whose drawables are chosen by position, and a
        // rise value with an arrow. tag is used only by QaRowClickListener.
        View itemView = inflater.inflate(R.layout.notification_policy_itemlayout, null);

        TextView labelTxt = (TextView) itemView
                .findViewById(2131165532);
        TextView typeTxt = (TextView) itemView.findViewById(2131165533);
        TextView nameTxt = (TextView) itemView
                .findViewById(2131165535);
        TextView stockTxt = (TextView) itemView
                .findViewById(2131165539);
        LEDView dateTxt = (LEDView) itemView
                .findViewById(2131165541);
        TextView riseTxt = (TextView) itemView
                .findViewById(2131165540);

        dateTxt.setTextColor(ChartUtils
                .getSkinColorId(activity, "_ipo_ps_toptc"));

        nameTxt.setText((String) map.get("policy_name"));
        // u_time must be non-null. replaceAll turns every hyphen into a dot; a lone "-" pattern
        // matches only a literal hyphen.
        dateTxt.setText(((String) map.get("u_time")).replaceAll("-", "."));

        // With no stock, the placeholder string shows and the rise text is hidden with INVISIBLE.
        // rise is still read and formatted below, so it must be present anyway.
        if (CommonUtils.isEmpty((String) map.get("stock"))) {
            stockTxt.setText(activity.getResources().getString(
                    R.string.bigdata_tv32));
            riseTxt.setVisibility(View.INVISIBLE);
        } else {
            stockTxt.setText((String) map.get("stock"));
        }

        try {
            labelTxt.setText((String) map.get("label"));
            // The label drawable name is "label_stock_" plus (position + 1) % 7. Positions 0 to 5
            // use suffixes 1 to 6, position 6 uses 0, and position 7 starts again at 1.
            // getIdentifier returns 0 for a name with no such drawable.
            labelTxt.setBackgroundResource(activity.getResources()
                    .getIdentifier(
                            "label_stock_" + (position + 1) % 7, //不要从0开始，1开始
                            "drawable", activity.getPackageName()));
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            typeTxt.setText((String) map.get("stock_type"));
            // The type label uses the same index with "_down" appended, so a row's two labels come
            // from the same numbered pair. Each lookup has its own try, so a failure in one still
            // leaves the other set.
            typeTxt.setBackgroundResource(activity
                    .getResources().getIdentifier(
                            "label_stock_" +(position + 1) % 7 + "_down",//不要从0开始，1开始
                            "drawable", activity.getPackageName()));
        } catch (Exception e) {
            e.printStackTrace();
        }

        String mRise = (String) map.get("rise");
        // Any "-" marks the value as falling. It then gets the first color id, loses its minus
        // sign after formatting, gains "%", and shows the down arrow; every other value gets the
        // second color and the up arrow.
        if (mRise.contains("-")) {
            riseTxt.setTextColor(activity.getResources().getColor(
                    2131427691));
            riseTxt.setText(DecimalRounding.toTwoDecimalStringOrZero(mRise).replace("-", "") + "%");
            Drawable down = activity.getResources().getDrawable(R.drawable.arrow_down);
            // setBounds is needed because setCompoundDrawables draws each drawable at its current
            // bounds, which are empty on a freshly loaded drawable. Here the bounds match the
            // drawable's minimum size.
            down.setBounds(0, 0, down.getMinimumWidth(), down.getMinimumHeight());
            riseTxt.setCompoundDrawables(down, null, null, null);
        } else {
            riseTxt.setTextColor(activity.getResources().getColor(
                    2131427690));
            riseTxt.setText(DecimalRounding.toTwoDecimalStringOrZero(mRise) + "%");
            Drawable up = activity.getResources().getDrawable(R.drawable.arrow_up);
            up.setBounds(0, 0, up.getMinimumWidth(), up.getMinimumHeight());
            riseTxt.setCompoundDrawables(up, null, null, null);
        }
        
        // The row's click listener receives tag, map and activity.
        itemView.setOnClickListener(new QaRowClickListener(tag, map,
                activity));

        return itemView;
    }

    /**
     * 问答列表子item
     */
    private static View createQaItem(final BaseActivity activity,
            LayoutInflater inflater, final HashMap map, final String mPosId) {
        // Builds one Q&A row from a fresh inflate. An empty answer means an unanswered question,
        // which is drawn in the answer-side widgets (answer_postImg, answer_nicknameTxt,
        // answerTxt) with the "问" badge. A present answer fills both sides and uses the "答" badge.
        // Text prefers the base-prefixed keys, decoded with CryptoUtils.base64DecodeToString, and
        // falls back to the plain key when the base value is empty or decoding throws.
        View qaView = inflater.inflate(R.layout.sns_answer_itemlayout, null);

        CircleImageView answer_postImg = (CircleImageView) qaView
                .findViewById(2131165631);
        CircleImageView question_postImg = (CircleImageView) qaView
                .findViewById(2131165640);
        TextView answer_nicknameTxt = (TextView) qaView
                .findViewById(2131165633);
        TextView question_nicknameTxt = (TextView) qaView
                .findViewById(2131165641);
        TextView answerTxt = (TextView) qaView.findViewById(2131165637);
        TextView questionTxt = (TextView) qaView
                .findViewById(2131165642);

        TextView question_answerTxt = (TextView) qaView
                .findViewById(2131165634);
        TextView timeTxt = (TextView) qaView.findViewById(2131165636);
        TextView replyBtn = (TextView) qaView.findViewById(2131165635);
        TextView syceeTxt = (TextView) qaView.findViewById(2131165447);
        TextView replystockSycee = (TextView) qaView
                .findViewById(2131165448);

        ImageView social_sycee_photo = (ImageView) qaView
                .findViewById(2131166812);
        ImageView question_social_sycee_photo = (ImageView) qaView
                .findViewById(2131166814);
        ImageView sycee_icon = (ImageView) qaView.findViewById(2131166813);
        ImageView question_sycee_icon = (ImageView) qaView
                .findViewById(2131166815);
        TextView qaLevel = (TextView) qaView.findViewById(2131165446);
        RelativeLayout replystock = (RelativeLayout) qaView
                .findViewById(2131165638);

        LinearLayout sycee_layout = (LinearLayout) qaView
                .findViewById(2131165431);
        LinearLayout question_sycee_layout = (LinearLayout) qaView
                .findViewById(2131165432);

        // The reply button and level badge start hidden; only the unanswered branch can reveal
        // them.
        replyBtn.setVisibility(View.GONE);
        qaLevel.setVisibility(View.GONE);

        String answer = (String) map.get("answer");

        // replystock is shown by default and hidden again for unanswered questions, so only
        // answered rows display it.
        replystock.setVisibility(View.VISIBLE);
        if (CommonUtils.isEmpty(answer)) {
            // The level badge appears only on unanswered rows with a non-empty level, and its
            // background follows the skin color key.
            if (!CommonUtils.isEmpty((String) map.get("level"))) {
                qaLevel.setVisibility(View.VISIBLE);
                qaLevel.setBackgroundColor(ChartUtils.getSkinColorId(activity,
                        "_ipo_ps_toptc"));
                qaLevel.setText((String) map.get("level"));
            }
            // Image URLs are built by putting UrlConstants.apiBaseUrl in front of the relative
            // path from the map.
            ImageLoaderHelper.displayImage(answer_postImg,
                    UrlConstants.apiBaseUrl + (String) map.get("askPic"));
            // askTime must hold at least 16 characters. substring(5, 16) keeps the 11 characters
            // from index 5, so a "yyyy-MM-dd HH:mm:ss" value becomes "MM-dd HH:mm" before " 发表" is
            // appended. Unlike the answerTime slice below, this one sits outside any try.
            timeTxt.setText(((String) map.get("askTime")).substring(5, 16)
                    + " 发表");
            question_answerTxt.setText("问");
            question_answerTxt.setBackgroundResource(R.drawable.sns_answer_typeiconbg2);
            replystock.setVisibility(View.GONE);

            try {
                if (!CommonUtils.isEmpty((String) map.get("baseAsk"))) {
                    answerTxt.setText(CryptoUtils
                            .base64DecodeToString((String) map.get("baseAsk")));
                } else {
                    answerTxt.setText((String) map.get("ask"));
                }
            } catch (Exception e) {
                answerTxt.setText((String) map.get("ask"));
            }
            // The asker's nickname follows the same base-first rule, using askbaseNickname and
            // then asknickname.
            try {
                if (!CommonUtils.isEmpty((String) map.get("askbaseNickname"))) {
                    answer_nicknameTxt.setText(CryptoUtils
                            .base64DecodeToString((String) map
                                    .get("askbaseNickname")));
                } else {
                    answer_nicknameTxt
                            .setText((String) map.get("asknickname"));
                }

            } catch (Exception e) {
                answer_nicknameTxt.setText((String) map.get("asknickname"));
            }

            // The reply button shows only when the stored USER_ID equals mPosId, the tag passed in
            // from createItemView.
            if (SharedPrefsUtil.getString2(activity.getApplicationContext(),
                    "USER_INFO", "USER_ID").equals(mPosId)) {
                replyBtn.setVisibility(View.VISIBLE);
            }

            // With no syceeNumber every sycee element is hidden. With one, the question-side group
            // stays hidden and the answer-side group shows the number. sendFlag "1" picks one
            // color id and flicon2, and any other value picks the other color and flicon1.
            if (CommonUtils.isEmpty((String) map.get("syceeNumber"))) {
                question_sycee_layout.setVisibility(View.GONE);
                question_sycee_icon.setVisibility(View.GONE);
                sycee_layout.setVisibility(View.GONE);
                sycee_icon.setVisibility(View.GONE);
            } else {
                question_sycee_layout.setVisibility(View.GONE);
                question_sycee_icon.setVisibility(View.GONE);

                sycee_layout.setVisibility(View.VISIBLE);
                sycee_icon.setVisibility(View.VISIBLE);

                if ("1".equals((String) map.get("sendFlag"))) {
                    sycee_icon.setBackgroundColor(activity.getResources()
                            .getColor(2131427701));
                    social_sycee_photo.setImageResource(R.drawable.sns_answer_item_flicon2);
                    syceeTxt.setText((String) map.get("syceeNumber"));
                } else {
                    sycee_icon.setBackgroundColor(activity.getResources()
                            .getColor(2131427697));
                    social_sycee_photo.setImageResource(R.drawable.sns_answer_item_flicon1);
                    syceeTxt.setText((String) map.get("syceeNumber"));
                }
            }
        } else {

            // Answered row: the asker's picture goes to question_postImg and the answerer's to
            // answer_postImg. Four base-first lookups then fill the two nicknames, the question
            // and the answer.
            ImageLoaderHelper.displayImage(question_postImg,
                    UrlConstants.apiBaseUrl + (String) map.get("askPic"));
            question_answerTxt.setText("答");
            question_answerTxt.setBackgroundResource(R.drawable.sns_answer_typeiconbg1);
            ImageLoaderHelper.displayImage(answer_postImg,
                    UrlConstants.apiBaseUrl + (String) map.get("answerPic"));
            try {
                if (!CommonUtils.isEmpty((String) map.get("askbaseNickname"))) {
                    question_nicknameTxt.setText(CryptoUtils
                            .base64DecodeToString((String) map
                                    .get("askbaseNickname")));
                } else {
                    question_nicknameTxt
                            .setText((String) map.get("asknickname"));
                }

            } catch (Exception e) {
                question_nicknameTxt.setText((String) map.get("asknickname"));
            }
            try {
                if (!CommonUtils.isEmpty((String) map
                        .get("answerbaseNickname"))) {
                    answer_nicknameTxt.setText(CryptoUtils
                            .base64DecodeToString((String) map
                                    .get("answerbaseNickname")));
                } else {
                    answer_nicknameTxt.setText((String) map
                            .get("answernickname"));
                }

            } catch (Exception e) {
                answer_nicknameTxt.setText((String) map.get("answernickname"));
            }

            try {
                if (!CommonUtils.isEmpty((String) map.get("baseAsk"))) {
                    questionTxt.setText(CryptoUtils
                            .base64DecodeToString((String) map.get("baseAsk")));
                } else {
                    questionTxt.setText((String) map.get("ask"));
                }
            } catch (Exception e) {
                questionTxt.setText((String) map.get("ask"));
            }
            try {
                if (!CommonUtils.isEmpty((String) map.get("baseAnswer"))) {
                    answerTxt.setText(CryptoUtils
                            .base64DecodeToString((String) map.get("baseAnswer")));
                } else {
                    answerTxt.setText((String) map.get("answer"));
                }
            } catch (Exception e) {
                answerTxt.setText((String) map.get("answer"));
            }
            try {
                // answerTime is sliced like askTime but inside a try with an empty catch, so a
                // short or null value leaves timeTxt with its layout text.
                timeTxt.setText(((String) map.get("answerTime")).substring(5,
                        16) + " 发表");
            } catch (Exception e) {
            }

            if (CommonUtils.isEmpty((String) map.get("syceeNumber"))) {
                question_sycee_layout.setVisibility(View.GONE);
                question_sycee_icon.setVisibility(View.GONE);
                sycee_layout.setVisibility(View.GONE);
                sycee_icon.setVisibility(View.GONE);
            } else {
                // Answered rows apply the sycee rule on the other side: the answer-side group is
                // hidden and the question-side group shows the number, with the same sendFlag
                // choice of color and icon.
                sycee_layout.setVisibility(View.GONE);
                sycee_icon.setVisibility(View.GONE);
                question_sycee_layout.setVisibility(View.VISIBLE);
                question_sycee_icon.setVisibility(View.VISIBLE);
                if ("1".equals((String) map.get("sendFlag"))) {
                    question_sycee_icon.setBackgroundColor(activity
                            .getResources().getColor(2131427701));
                    question_social_sycee_photo.setImageResource(R.drawable.sns_answer_item_flicon2);
                    replystockSycee.setText((String) map.get("syceeNumber"));
                } else {
                    question_sycee_icon.setBackgroundColor(activity
                            .getResources().getColor(2131427697));
                    question_social_sycee_photo.setImageResource(R.drawable.sns_answer_item_flicon1);
                    replystockSycee.setText((String) map.get("syceeNumber"));
                }
            }
        }

        // The reply listener is attached in both branches, but the button is visible only when the
        // unanswered branch matched the user id.
        replyBtn.setOnClickListener(new QaReplyClickListener(activity,
                mPosId, map));
        return qaView;
    }

    /**
     * 社区帖子
     */
    private static View createCommunityPostItem(final BaseActivity activity,
            final Handler handler, LayoutInflater inflater, final HashMap map,
            final String tag, int position, View view) {
        // Binds a community post row, inflating newview_itemlayout2 only when view is null, and
        // returns the view it bound. Rows may be recycled, so each per-post visibility, color and
        // enabled state is reset before it is set from the map. The four images and the new-marker
        // are hidden, the like button returns to its normal look, and the delete button is shown
        // or hidden explicitly.
        if (view == null) {
            view = inflater.inflate(R.layout.newview_itemlayout2, null);
        }

        ViewFinder mPostFinder = ViewFinderUtil.getViewFinder(view);
        CircleImageView postImg = (CircleImageView) mPostFinder.findView(
                2131166638, view);
        TextView nicknameTxt = (TextView) mPostFinder.findView(
                2131166639, view);
        TextView createTimeTxt = (TextView) mPostFinder.findView(
                2131166640, view);
        TextView contentTxt = (TextView) mPostFinder.findView(
                2131165628, view);
        TextView goodBtn = (TextView) mPostFinder.findView(
                2131166643, view);
        TextView commityBtn = (TextView) mPostFinder.findView(
                2131166645, view);
        ImageButton delBtn = (ImageButton) mPostFinder.findView(
                2131166649, view);

        ImageButton share = (ImageButton) mPostFinder.findView(
                2131165399, view);

        ImageView imgView1 = (ImageView) mPostFinder.findView(
                2131165623, view);
        ImageView imgView2 = (ImageView) mPostFinder.findView(
                2131165624, view);
        ImageView imgView3 = (ImageView) mPostFinder.findView(
                2131165626, view);
        ImageView imgView4 = (ImageView) mPostFinder.findView(
                2131165627, view);
        ImageView newImg = (ImageView) mPostFinder.findView(
                2131166648, view);

        // The picture switch below shows only as many images as viewPicList holds; these resets
        // clear the images of the previous item.
        imgView1.setVisibility(View.GONE);
        imgView2.setVisibility(View.GONE);
        imgView3.setVisibility(View.GONE);
        imgView4.setVisibility(View.GONE);
        newImg.setVisibility(View.GONE);

        // Content is capped at nine lines and ends with an ellipsis when it runs longer.
        contentTxt.setMaxLines(9);
        contentTxt.setEllipsize(TextUtils.TruncateAt.END);

        RelativeLayout goodBtnRow = (RelativeLayout) view.findViewById(2131166642);

        final TextView newsCommentListReadTxt = (TextView) view
                .findViewById(2131165796);

        // A readFlag of "0" shows the new-marker; any other value leaves it hidden by the reset
        // above.
        if ("0".equals((String) map.get("readFlag"))) {
            newImg.setVisibility(View.VISIBLE);
        }

        // A non-empty baseContent is base64-decoded and then parsed as HTML; otherwise content is
        // parsed as HTML. On any exception the catch retries with plain content and attaches
        // UrlSpanTouchListener instead of ContentTextTouchListener. If content is empty there,
        // nothing is set.
        try {
            String mBaseContent = (String) map.get("baseContent");
            if (!CommonUtils.isEmpty(mBaseContent)) {

                contentTxt.setText(Html.fromHtml(CryptoUtils
                        .base64DecodeToString(mBaseContent)));
            } else {
                contentTxt.setText(Html.fromHtml((String) map.get("content")));
            }
            contentTxt.setOnTouchListener(new ContentTextTouchListener(
                    activity));
        } catch (Exception e) {
            e.printStackTrace();
            try {
                String mcontent = (String) map.get("content");
                if (!CommonUtils.isEmpty(mcontent)) {
                    contentTxt.setText(Html.fromHtml(mcontent));
                    contentTxt.setOnTouchListener(new UrlSpanTouchListener(
                            activity));
                }
            } catch (Exception e1) {
            }
        }

        // The like row's listener receives the row, the read text view, the handler, the like
        // count view, the map and the position, so it can update this row's widgets.
        goodBtnRow.setOnTouchListener(new LikeTouchListener(goodBtnRow,
                newsCommentListReadTxt, activity, handler, goodBtn, map,
                position));

        // The display name is tried in this order: decoded baseTitle, title, decoded baseNickname,
        // nickname, then "匿名". The officialFlag color is applied only on the nickname path, not
        // when a title is shown. If decoding throws, the catch skips baseTitle and title and goes
        // straight to nickname.
        try {
            String mBaseTitle = (String) map.get("baseTitle");
            String mNickname = (String) map.get("title");
            if (!CommonUtils.isEmpty(mBaseTitle)) {
                nicknameTxt.setText(CryptoUtils
                        .base64DecodeToString(mBaseTitle));
            } else if (!CommonUtils.isEmpty(mNickname)) {
                nicknameTxt.setText(mNickname);
            } else {
                String mBaseNickname = (String) map.get("baseNickname");
                if (!CommonUtils.isEmpty(mBaseNickname)) {
                    nicknameTxt.setText(CryptoUtils
                            .base64DecodeToString(mBaseNickname));
                } else if (!CommonUtils.isEmpty((String) map.get("nickname"))) {
                    nicknameTxt.setText((String) map.get("nickname"));
                } else {
                    nicknameTxt.setText("匿名");
                }
                if (!CommonUtils.isEmpty((String) map.get("officialFlag"))) {
                    nicknameTxt.setTextColor(activity
                            .getResources().getColor(2131427690));
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            if (!CommonUtils.isEmpty((String) map.get("nickname"))) {
                nicknameTxt.setText((String) map.get("nickname"));
            } else {
                nicknameTxt.setText("匿名");
            }
            if (!CommonUtils.isEmpty((String) map.get("officialFlag"))) {
                nicknameTxt.setTextColor(activity
                        .getResources().getColor(2131427690));
            }
        }

        // The like button is first reset to the normal color, icon and enabled row. A non-empty
        // goodFlag then swaps in the pressed icon and the other color and disables the row; a
        // disabled view does not pass touches to its OnTouchListener, so the like listener stops
        // firing for this row.
        goodBtn.setTextColor(activity.getResources().getColor(
                2131427756));
        Drawable toplikeDrawable1 = activity.getResources().getDrawable(
                R.drawable.ltk_itemtpicon01);
        // Bounds are set by hand because setCompoundDrawables uses each drawable's bounds as they
        // stand.
        toplikeDrawable1.setBounds(0, 0,
                toplikeDrawable1.getMinimumWidth(),
                toplikeDrawable1.getMinimumHeight());
        goodBtn.setCompoundDrawables(toplikeDrawable1, null, null, null);
        goodBtnRow.setEnabled(true);

        // 已点赞
        if (!CommonUtils.isEmpty((String) map.get("goodFlag"))) {
            goodBtn.setTextColor(activity.getResources().getColor(
                    2131427690));
            Drawable toplikeDrawable2 = activity.getResources().getDrawable(
                    R.drawable.ltk_itemtpicon01_p);
            toplikeDrawable2.setBounds(0, 0,
                    toplikeDrawable2.getMinimumWidth(),
                    toplikeDrawable2.getMinimumHeight());
            goodBtn.setCompoundDrawables(toplikeDrawable2, null, null, null);
            goodBtnRow.setEnabled(false);
        }
        goodBtn.setText((String) map.get("goodTotal"));
        commityBtn.setText((String) map.get("commentCount"));

        ImageLoaderHelper.displayImage(postImg, UrlConstants.apiBaseUrl
                + (String) map.get("headPic"));
        // createTime must hold at least 16 characters; the slice from index 5 to 16 drops the
        // first five characters.
        createTimeTxt.setText(((String) map.get("createTime")).substring(5, 16));
        // The delete button shows only when the stored USER_ID equals the post's userId. Its
        // PositionClickListener receives position, map and handler.
        if (SharedPrefsUtil.getString2(activity, "USER_INFO",
                "USER_ID").equals(map.get("userId"))) {
            delBtn.setVisibility(View.VISIBLE);
        } else {
            delBtn.setVisibility(View.GONE);
        }
        delBtn.setOnClickListener(new PositionClickListener(position, map,
                handler));
        // 查看大图icon
        try {
            // viewPicList is a JSON array of picture objects read by key (width, height, url), and
            // its length picks the layout. One picture spans the full width, two sit side by side,
            // and three or four fill two rows. A length of 0 or more than 4, or any failure caught
            // below, leaves every image hidden.
            JSONArray mPicArray = new JSONArray((String) map.get("viewPicList"));
            switch (mPicArray.length()) {
            case 1:
                imgView1.setVisibility(View.VISIBLE);
                // A single picture keeps its aspect ratio at full width: height = screenWidth /
                // width * height. With screenWidth 1080, width "540" and height "300", that is
                // 1080 / 540 * 300 = 600 pixels. Both values must parse as floats.
                LinearLayout.LayoutParams layoutParams001 = new LinearLayout.LayoutParams(
                        LinearLayout.LayoutParams.MATCH_PARENT, (int) (activity.screenWidth
                                / Float.parseFloat(JsonHelper.getStringAt(
                                        mPicArray, "width", 0))
                                * Float.parseFloat(JsonHelper.getStringAt(
                                        mPicArray, "height", 0))));

                imgView1.setLayoutParams(layoutParams001);
                imgView1.setScaleType(ImageView.ScaleType.FIT_XY);
                imgView1.setOnClickListener(new ImageDetailClickListener(
                        activity, mPicArray));
                ImageLoaderHelper.displayImage(imgView1, UrlConstants.apiBaseUrl
                        + JsonHelper.getStringAt(mPicArray, "url", 0));
                break;
            case 2:
                imgView1.setVisibility(View.VISIBLE);
                imgView2.setVisibility(View.VISIBLE);
                // Each of the two cells is (screenWidth - 30 * AppConfig.getThirdScreenWidth()) /
                // 2 wide and screenHeight / 11 * 2 tall. With screenWidth 1080, a factor of 1.0
                // and screenHeight 1920, a cell is (1080 - 30) / 2 = 525 by 174 * 2 = 348 pixels.
                LinearLayout.LayoutParams layoutParams02 = new LinearLayout.LayoutParams(
                        (int) ((activity.screenWidth - 30.0F * AppConfig
                                .getThirdScreenWidth()) / 2.0F),
                        activity.screenHeight / 11 * 2);
                LinearLayout.LayoutParams layoutParams02_1 = new LinearLayout.LayoutParams(
                        (int) ((activity.screenWidth - 30.0F * AppConfig
                                .getThirdScreenWidth()) / 2.0F),
                        activity.screenHeight / 11 * 2);
                // Margins are 10 pixels: the first cell has them on both sides, the second only on
                // its right.
                layoutParams02.rightMargin = 10;
                layoutParams02_1.rightMargin = 10;
                layoutParams02.leftMargin = 10;
                imgView1.setLayoutParams(layoutParams02);
                imgView2.setLayoutParams(layoutParams02_1);

                imgView1.setScaleType(ImageView.ScaleType.CENTER_CROP);
                imgView2.setScaleType(ImageView.ScaleType.CENTER_CROP);

                ImageLoaderHelper.displayImage(imgView1, UrlConstants.apiBaseUrl
                        + JsonHelper.getStringAt(mPicArray, "url", 0));
                ImageLoaderHelper.displayImage(imgView2, UrlConstants.apiBaseUrl
                        + JsonHelper.getStringAt(mPicArray, "url", 1));
                // Each image gets its own listener class, and each is built with the whole picture
                // array.
                imgView1.setOnClickListener(new ImageDetailPreviewClickListener(
                        activity, mPicArray));
                imgView2.setOnClickListener(new ImageDetailIndexOneClickListener(
                        activity, mPicArray));
                break;

            case 3:
                imgView1.setVisibility(View.VISIBLE);
                imgView2.setVisibility(View.VISIBLE);
                imgView3.setVisibility(View.VISIBLE);
                // The fourth cell is INVISIBLE rather than GONE, so it still takes up its layout
                // space beside the third picture.
                imgView4.setVisibility(View.INVISIBLE);

                LinearLayout.LayoutParams layoutParams03 = new LinearLayout.LayoutParams(
                        (int) ((activity.screenWidth - 30.0F * AppConfig
                                .getThirdScreenWidth()) / 2.0F),
                        activity.screenHeight / 11 * 2);
                layoutParams03.rightMargin = 10;
                layoutParams03.leftMargin = 10;
                LinearLayout.LayoutParams layoutParams04 = new LinearLayout.LayoutParams(
                        (int) ((activity.screenWidth - 30.0F * AppConfig
                                .getThirdScreenWidth()) / 2.0F),
                        activity.screenHeight / 11 * 2);
                layoutParams04.rightMargin = 10;

                // Each LayoutParams object is given to two views: layoutParams03 to imgView1 and
                // imgView3, and layoutParams04 to imgView2 and imgView4. A view keeps the params
                // object it is handed, so the topMargin of 10 set afterwards belongs to both views
                // that share it.
                imgView1.setLayoutParams(layoutParams03);
                imgView2.setLayoutParams(layoutParams04);

                layoutParams03.topMargin = 10;
                imgView3.setLayoutParams(layoutParams03);
                layoutParams04.topMargin = 10;
                imgView4.setLayoutParams(layoutParams04);

                imgView1.setScaleType(ImageView.ScaleType.CENTER_CROP);
                imgView2.setScaleType(ImageView.ScaleType.CENTER_CROP);
                imgView3.setScaleType(ImageView.ScaleType.CENTER_CROP);

                ImageLoaderHelper.displayImage(imgView1, UrlConstants.apiBaseUrl
                        + JsonHelper.getStringAt(mPicArray, "url", 0));
                ImageLoaderHelper.displayImage(imgView2, UrlConstants.apiBaseUrl
                        + JsonHelper.getStringAt(mPicArray, "url", 1));
                ImageLoaderHelper.displayImage(imgView3, UrlConstants.apiBaseUrl
                        + JsonHelper.getStringAt(mPicArray, "url", 2));
                imgView1.setOnClickListener(new ImageDetailFirstClickListener(
                        activity, mPicArray));
                imgView2.setOnClickListener(new ImageDetailIndexOneAltClickListener(
                        activity, mPicArray));
                imgView3.setOnClickListener(new ImageDetailIndexTwoClickListener(
                        activity, mPicArray));
                break;
            case 4:
                // Four pictures use the same two-params arrangement as three, with all four cells
                // visible and each loading its own url index from 0 to 3.
                imgView1.setVisibility(View.VISIBLE);
                imgView2.setVisibility(View.VISIBLE);
                imgView3.setVisibility(View.VISIBLE);
                imgView4.setVisibility(View.VISIBLE);

                LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
                        (int) ((activity.screenWidth - 30.0F * AppConfig
                                .getThirdScreenWidth()) / 2.0F),
                        activity.screenHeight / 11 * 2);
                layoutParams.rightMargin = 10;
                layoutParams.leftMargin = 10;
                LinearLayout.LayoutParams layoutParams2 = new LinearLayout.LayoutParams(
                        (int) ((activity.screenWidth - 30.0F * AppConfig
                                .getThirdScreenWidth()) / 2.0F),
                        activity.screenHeight / 11 * 2);
                layoutParams2.rightMargin = 10;

                imgView1.setLayoutParams(layoutParams);
                imgView2.setLayoutParams(layoutParams2);

                layoutParams.topMargin = 10;
                imgView3.setLayoutParams(layoutParams);
                layoutParams2.topMargin = 10;
                imgView4.setLayoutParams(layoutParams2);

                ImageLoaderHelper.displayImage(imgView1, UrlConstants.apiBaseUrl
                        + JsonHelper.getStringAt(mPicArray, "url", 0));
                ImageLoaderHelper.displayImage(imgView2, UrlConstants.apiBaseUrl
                        + JsonHelper.getStringAt(mPicArray, "url", 1));
                ImageLoaderHelper.displayImage(imgView3, UrlConstants.apiBaseUrl
                        + JsonHelper.getStringAt(mPicArray, "url", 2));
                ImageLoaderHelper.displayImage(imgView4, UrlConstants.apiBaseUrl
                        + JsonHelper.getStringAt(mPicArray, "url", 3));

                imgView1.setOnClickListener(new ImageDetailSecondClickListener(
                        activity, mPicArray));
                imgView2.setOnClickListener(new ImageDetailClickListener1(
                        activity, mPicArray));
                imgView3.setOnClickListener(new ImageDetailClickListener2(
                        activity, mPicArray));
                imgView4.setOnClickListener(new ImageDetailClickListener3(
                        activity, mPicArray));
                break;
            default:
                break;
            }
        } catch (Exception e) {

        }

        // The row and share listeners are attached on every bind. The row listener gets newImg,
        // position and tag; the share listener gets the nickname and content views just filled.
        view.setOnTouchListener(new NewViewDetailTouchListener(newImg, activity,
                map, position, tag));
        share.setOnTouchListener(new ShareContentTouchListener(activity,
                nicknameTxt, contentTxt, map, tag));

        return view;
    }

    /**
     * 指数行情网格item
     */
    private static View createFundCompanyItem(final BaseActivity activity,
            LayoutInflater inflater, final HashMap map) {
        // Builds a titled grid card from a fresh inflate. The map's list JSON feeds an
        // AshareIndexGlobalAdapter whose rows carry zd, name, currentPrice, code and fd, and the
        // grid height is computed from the entry count.
        View itemView = inflater.inflate(R.layout.ashareindex_globallayout2, null);
        ImageButton expExpand = (ImageButton) itemView
                .findViewById(2131165399);
        ImageView dataIcon = (ImageView) itemView.findViewById(2131165400);
        TextView titleTxt = (TextView) itemView.findViewById(2131165398);
        TextView tagTxt = (TextView) itemView.findViewById(2131165402);
        TextView dateTime = (TextView) itemView
                .findViewById(2131165851);
        
        GridView gridView = (GridView)itemView.findViewById(2131165852);
        titleTxt.setText((String)map.get("title"));
        titleTxt.setTextColor(ChartUtils.getSkinColorId(activity, "_ipo_ps_toptc"));
        // The icon URL is used exactly as given, without the apiBaseUrl prefix.
        ImageLoaderHelper.displayImage(dataIcon, (String) map.get("icon"));
        
        // Any JSON failure is swallowed, which leaves the grid without an adapter and at its
        // layout height. The list string is parsed twice, once for the adapter and once for the
        // count.
        try {
            gridView.setVerticalSpacing(5);
            gridView.setHorizontalSpacing(5);
            gridView.setAdapter(new AshareIndexGlobalAdapter(activity, JsonListMapper.toMapList(
                    new String[] { "zd", "name", "currentPrice", "code", "fd" },
                    new String[] { "zd", "name", "currentPrice", "code", "fd" }, new JSONArray((String) map.get("list")))));
            // 每行三个，按行数计算高度
            int mCount = (new JSONArray((String) map.get("list"))).length();
            // Rows hold three cells, so there are (mCount - 1) / 3 + 1 rows and the height is
            // screenHeight / (7.0 / rows) + 10. With 7 items that is 3 rows, and a 1920 screen
            // gives 1920 * 3 / 7 + 10, which truncates to 832 pixels. An empty list still counts
            // as one row, because (0 - 1) / 3 is 0 in Java integer division.
            int mHeight = (int) (activity.screenHeight/(7.0/((mCount-1)/3+1)) + 10.0);
            gridView.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, mHeight));
        } catch (Exception e) {
        }
        
        dateTime.setText((String) map.get("reportTime"));
        // ModuleDialogTouchListener receives the title, the whole item, the subtitle tag view and
        // the button.
        expExpand.setOnTouchListener(new ModuleDialogTouchListener(activity, titleTxt, itemView, tagTxt, expExpand));
        return itemView;
    }

    /**
     * 带发布时间和来源的资讯item
     */
    private static View createNoticeItem(final BaseActivity activity,
            LayoutInflater inflater, final HashMap map, View view) {
        // Binds a news item with title, source and a two-line time, reusing view when it is
        // non-null.
        if (view == null) {
            view = inflater.inflate(R.layout.ashare_news_itemlayout2, null);
        }
        ViewFinder finder = ViewFinderUtil.getViewFinder(view);
        TextView titleTxt = (TextView) finder.findView(2131165598,
                view);
        TextView srcTxt = (TextView) finder.findView(2131165599,
                view);
        TextView timeTxt = (TextView) finder.findView(2131165600,
                view);

        try {
            String publishTime = (String) map.get("publish_time");
            // publish_time is cut at fixed offsets: month from 5 to 7, day from 8 to 10, time from
            // 11 to 16. A "yyyy-MM-dd HH:mm:ss" value gives "MM月dd日" with "HH:mm" on the next
            // line. A short or null value is caught and printed, and the time text is left
            // unchanged.
            timeTxt.setText(publishTime.substring(5, 7) + "月"
                    + publishTime.substring(8, 10) + "日\n"
                    + publishTime.substring(11, 16));
        } catch (Exception e) {
            e.printStackTrace();
        }
        titleTxt.setText((String) map.get("title"));
        // The title color is reset to its normal id before the cache test, so recycled rows lose
        // the alternate color. The lookup key here is id, not news_id.
        titleTxt.setTextColor(activity.getResources().getColor(2131427754));
        if (HttpUtil.getCachedItems() != null
                && HttpUtil.getCachedItems().size() > 0
                && HttpUtil.getCachedItems().contains(map.get("id"))) {
            titleTxt.setTextColor(activity.getResources().getColor(
                    2131427359));
        }
        srcTxt.setText((String) map.get("src"));
        // NoticeClickListener receives the title view together with the map.
        view.setOnClickListener(new NoticeClickListener(titleTxt, activity, map));
        return view;
    }

    /**
     * 货币基金排行、分级基金排行、QDII基金排行、封闭基金排行、指数基金排行等
     */
    private static View createMoneyRankItem(final BaseActivity activity,
            LayoutInflater inflater, final HashMap map, final int position,
            View view) {
        // Binds one fund ranking row, reusing view. The rank icon is looked up by name from the
        // position: position 0 maps to money_rankingcon1 and position 9 to money_rankingcon10, and
        // a position without such a drawable gets identifier 0.
        if (view == null) {
            view = inflater.inflate(R.layout.money_list_itemlayout2, null);
        }
        ViewFinder finder = ViewFinderUtil.getViewFinder(view);
        TextView moneyName = (TextView) finder.findView(
                2131165483, view);
        TextView moneyCode = (TextView) finder.findView(
                2131165484, view);
        TextView predictRatio = (TextView) finder.findView(
                2131165482, view);
        ImageView index = (ImageView) finder.findView(2131165480,
                view);

        try {
            // Striping and the icon share one try with an empty catch, so a failure there leaves
            // both unchanged while the text fields below are still set.
            if (position % 2 == 0) {
                view.setBackgroundColor(ChartUtils.getSkinColorId(activity,
                        "_market_itembg_tv01"));
            } else {
                view.setBackgroundColor(Color.TRANSPARENT);
            }
            index.setImageResource(activity.getResources().getIdentifier(
                    "money_rankingcon" + (position + 1), "drawable",
                    activity.getPackageName()));
        } catch (Exception e) {

        }
        moneyCode.setText((String) map.get("fundCode"));
        moneyName.setText((String) map.get("fundName"));
        predictRatio.setText((String) map.get("rise"));
        // StockRouteTouchListener receives the activity and map, not the position.
        view.setOnTouchListener(new StockRouteTouchListener(activity, map));
        return view;
    }

    /**
     * 数据频道排行item
     */
    private static View createDataRankItem(final BaseActivity activity,
            LayoutInflater inflater, final HashMap map, final String tag,
            int position, View itemView) {
        // Follows the same row pattern as createMoneyRankItem, on a layout with an extra scale
        // column, and reads the data-prefixed keys instead of the fund ones.
        if (itemView == null) {
            itemView = inflater.inflate(R.layout.money_list_itemlayout,
                    null);
        }

        ViewFinder finder = ViewFinderUtil.getViewFinder(itemView);
        TextView moneyName = (TextView) finder.findView(
                2131165483, itemView);
        ImageView index = (ImageView) finder.findView(2131165480,
                itemView);
        TextView moneyCode = (TextView) finder.findView(
                2131165484, itemView);
        TextView predictRatio = (TextView) finder.findView(
                2131165482, itemView);
        TextView moneyScale = (TextView) finder.findView(
                2131165481, itemView);

        try {
            int position1 = position;
            if (position1 % 2 == 0) {
                itemView.setBackgroundColor(ChartUtils.getSkinColorId(activity,
                        "_market_itembg_tv01"));
            } else {
                itemView.setBackgroundColor(Color.TRANSPARENT);
            }
            index.setImageResource(activity.getResources().getIdentifier(
                    "money_rankingcon" + (position + 1), "drawable",
                    activity.getPackageName()));
        } catch (Exception e) {

        }
        moneyCode.setText((String) map.get("dataCode"));
        moneyName.setText((String) map.get("dataName"));
        predictRatio.setText((String) map.get("dataValue"));
        moneyScale.setText((String) map.get("scale"));
        // Unlike the fund ranking row, this listener also receives tag.
        itemView.setOnTouchListener(new StockRouteWithLogoTouchListener(tag,
                activity, map));
        return itemView;
    }

    /**
     * 机构研究
     */
    private static View createResearcherReportItem(BaseActivity activity,
            LayoutInflater inflater, HashMap map) {
        // Builds a research report row from a fresh inflate. It shows the title with cached-item
        // coloring, the organization name with a logo found from a trimmed copy of that name, one
        // inflated entry per researcher, and the creation time.
        View itemView;
        itemView = inflater.inflate(R.layout.maintab_cpstrp_itemlayout, null);
        TextView titleTxt1 = (TextView) itemView.findViewById(2131165557);
        TextView research_type_txt1 = (TextView) itemView
                .findViewById(2131165561);
        ImageView research_img1 = (ImageView) itemView
                .findViewById(2131165560);
        TextView reaearch_time = (TextView) itemView
                .findViewById(2131165566);
        LinearLayout beh_content_txt1_layout = (LinearLayout) itemView
                .findViewById(2131165565);
        titleTxt1.setText((String) map.get("title"));
        if (HttpUtil.getCachedItems() != null
                && HttpUtil.getCachedItems().size() > 0) {
            if (HttpUtil.getCachedItems().contains((String) map.get("news_id"))) {
                titleTxt1.setTextColor(activity.getResources().getColor(
                        2131427359));
            }
        }
        try {
            // The full organization text is displayed; only the copy used for the logo is trimmed.
            // At most one suffix is removed. "股份有限公司" is tested before "有限公司" because it contains
            // it, and "有限责任公司" is reached only when neither of the first two appears.
            String type = (String) map.get("organization");
            research_type_txt1.setText((String) map.get("organization"));
            if (type.contains("股份有限公司")) {
                type = type.replaceAll("股份有限公司", "");
            } else if (type.contains("有限公司")) {
                type = type.replaceAll("有限公司", "");
            } else if (type.contains("有限责任公司")) {
                type = type.replaceAll("有限责任公司", "");
            }
            // PinyinHelper converts the trimmed name and the result is used as a drawable name; a
            // name with no matching drawable yields identifier 0.
            String logoName = new PinyinHelper().toPinyin(type);

            // 资源名中不能含括号
            if(logoName.contains("(") || logoName.contains(")")){
                // For example, "ab(c)" becomes "ab_c_".
                logoName = logoName.replace("(", "_").replace(")", "_");
            }
            research_img1.setImageResource(activity.getResources()
                    .getIdentifier(logoName, "drawable",
                            activity.getPackageName()));
        } catch (Exception e) {
            e.printStackTrace();
        }

        try {
            // researcher is split on commas and each part gets its own inflated entry. The counter
            // hides the separator image on the last one, so "A,B,C" gives three entries with
            // images after A and B only. A null researcher throws inside the try and adds no
            // entries.
            int mAuthorCount = 0;
            String[] resultStr = ((String) map.get("researcher"))
                    .split(",");
            for (String resultItem : resultStr) {
                View mAuthorItem = inflater
                        .inflate(R.layout.studyreport_itemlayout_item, null);
                TextView mAuthorTxt = (TextView) mAuthorItem
                        .findViewById(2131166965);
                ImageView mAuthorImg = (ImageView) mAuthorItem
                        .findViewById(2131166966);

                mAuthorTxt.setText(resultItem);

                if (mAuthorCount == (resultStr.length - 1)) {
                    mAuthorImg.setVisibility(View.GONE);
                }
                beh_content_txt1_layout.addView(mAuthorItem);
                mAuthorCount ++;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        reaearch_time.setText((String) map.get("created_time"));

        // StudyReportTouchListener receives the title view and the map.
        itemView.setOnTouchListener(new StudyReportTouchListener(titleTxt1,
                activity, map));
        return itemView;
    }

    /**
     * 公司相关父条目(新闻，公告，研报)
     */
    private static View createCompnayItem(final BaseActivity activity,
            final Handler handler, final LayoutInflater inflater,
            final HashMap map) {
        // Builds a section card holding a MyScrollListView, chosen by the map's type. Types 1 and
        // 2 list news, 3 and 4 notices, and 5 reports; any other value leaves the list empty and
        // the title and icon at layout defaults. type must parse as an integer, because parseInt
        // sits outside every try.
        View itemView = inflater.inflate(R.layout.maintab_cpnews_itemlayout, null);

        ImageView dataIcon = (ImageView) itemView.findViewById(2131165400);
        TextView titleTxt = (TextView) itemView.findViewById(2131165398);
        MyScrollListView cpNewsList = (MyScrollListView) itemView
                .findViewById(2131165403);

        titleTxt.setTextColor(ChartUtils.getSkinColorId(activity,
                "_ipo_ps_toptc"));
        switch (Integer.parseInt((String) map.get("type"))) {
        case 1:
            dataIcon.setImageResource(ChartUtils.getSkinDrawableId(activity,
                    "_middle_icon25"));
            titleTxt.setText("A股公司相关新闻");
            try {
                // The more row is added as a footer before setAdapter, the order ListView requires
                // on some Android releases, which throw IllegalStateException otherwise. If data
                // fails to parse, the JSONException is printed and the card comes back with the
                // footer but no adapter.
                View moreRow = inflater.inflate(R.layout.money_general_item1_itembtn, null);
                moreRow.setOnTouchListener(new MoreFooterTouchListener(activity));
                cpNewsList.addFooterView(moreRow);
                // The nested adapter gets type code 25 and rows with news_id, title and
                // created_time, the same keys case 25 of createItemView reads.
                cpNewsList.setAdapter(new MyListViewAdapter(activity,
                        JsonListMapper.toMapList(new String[] { "news_id",
                                "title", "created_time" }, new String[] {
                                "news_id", "title", "created_time" },
                                new JSONArray((String) map.get("data"))), 25,
                        handler, "", "", 5));
            } catch (JSONException e) {
                e.printStackTrace();
            }
            break;
        case 2:
            dataIcon.setImageResource(ChartUtils.getSkinDrawableId(activity,
                    "_middle_icon25"));
            titleTxt.setText("美股公司相关新闻");
            try {
                View moreRow = inflater.inflate(R.layout.money_general_item1_itembtn, null);
                moreRow.setOnTouchListener(new AttentionUSNewsTouchListener(activity));
                cpNewsList.addFooterView(moreRow);
                // Code 38 here matches the branch of createItemView that reads the same three keys
                // and uses NewsListTouchListener2.
                cpNewsList.setAdapter(new MyListViewAdapter(activity,
                        JsonListMapper.toMapList(new String[] { "news_id",
                                "title", "created_time" }, new String[] {
                                "news_id", "title", "created_time" },
                                new JSONArray((String) map.get("data"))), 38,
                        handler, "", "", 5));
            } catch (JSONException e) {
                e.printStackTrace();
            }
            break;
        case 3:
            titleTxt.setText("A股公司相关公告");
            dataIcon.setImageResource(ChartUtils.getSkinDrawableId(activity,
                    "_middle_icon26"));
            try {
                View moreRow = inflater.inflate(R.layout.money_general_item1_itembtn, null);
                moreRow.setOnTouchListener(new AttentionCpNoticeTouchListener(activity));
                cpNewsList.addFooterView(moreRow);
                // Code 26 matches the notice child branch, which reads title and ggsj from each
                // row.
                cpNewsList.setAdapter(new MyListViewAdapter(activity,
                        JsonListMapper.toMapList(
                                new String[] { "ggsj", "title", "url" },
                                new String[] { "ggsj", "title", "url" },
                                new JSONArray((String) map.get("data"))), 26,
                        handler, "", "", 5));
            } catch (JSONException e) {
                e.printStackTrace();
            }
            break;
        case 4:
            titleTxt.setText("美股公司相关公告");
            dataIcon.setImageResource(ChartUtils.getSkinDrawableId(activity,
                    "_middle_icon26"));
            try {
                View moreRow = inflater.inflate(R.layout.money_general_item1_itembtn, null);
                moreRow.setOnTouchListener(new AttentionUSCpNoticeTouchListener(activity));
                cpNewsList.addFooterView(moreRow);
                // The US notice list is held in a local so that one list backs both the adapter,
                // built with code 6 and a last argument of 2 instead of 5, and
                // ListItemPdfClickListener.
                List mNoticeList = JsonListMapper.toMapList(new String[] { "ggsj", "title", "url" },
                                new String[] { "ggsj", "title", "url" }, new JSONArray((String) map.get("data")));
                cpNewsList.setAdapter(new MyListViewAdapter(activity, mNoticeList, 6, handler, "", "", 2));
                cpNewsList.setOnItemClickListener(new ListItemPdfClickListener(mNoticeList, activity));
            } catch (JSONException e) {
                e.printStackTrace();
            }

            break;
        case 5:
            titleTxt.setText("A股公司相关研报");
            dataIcon.setImageResource(ChartUtils.getSkinDrawableId(activity,
                    "_middle_icon27"));
            try {

                View moreRow = inflater.inflate(R.layout.money_general_item1_itembtn, null);
                moreRow.setOnTouchListener(new StudyReportListTouchListener(activity));
                cpNewsList.addFooterView(moreRow);
                // Code 27 matches the research report branch, whose helper reads news_id, title,
                // organization, researcher and created_time.
                cpNewsList.setAdapter(new MyListViewAdapter(activity,
                        JsonListMapper.toMapList(new String[] { "news_id",
                                "title", "organization", "report_type",
                                "created_time", "researcher", "url" },
                                new String[] { "news_id", "title",
                                        "organization", "report_type",
                                        "created_time", "researcher", "url" },
                                new JSONArray((String) map.get("data"))), 27,
                        handler, "", "", 5));
            } catch (JSONException e) {
                e.printStackTrace();
            }
            break;

        default:
            break;
        }

        return itemView;
    }

    /**
     * 相似新闻
     */
    private static View createSimilarNewsItem(final BaseActivity activity,
            LayoutInflater inflater, HashMap map) {
        // Builds a headline row from a fresh inflate. It shows source icons for similar reports,
        // the title and summary with cached-item coloring, the source name and the time.
        View itemView;
        itemView = inflater.inflate(R.layout.headline_itemlayout2, null);
        TextView titleTxt = (TextView) itemView
                .findViewById(2131166105);
        TextView summaryTxt = (TextView) itemView
                .findViewById(2131166106);
        TextView postTxt = (TextView) itemView
                .findViewById(2131166103);

        TextView similiarTxt = (TextView) itemView
                .findViewById(2131166109);
        TextView postTime = (TextView) itemView
                .findViewById(2131166107);

        ImageView iconImg = (ImageView) itemView
                .findViewById(2131166102);
        ImageView list_icon = (ImageView) itemView
                .findViewById(2131166108);
        LinearLayout news_img = (LinearLayout) itemView
                .findViewById(2131166110);

        try {
            JSONArray contentArray = new JSONArray(
                    (String) map.get("similarity"));
            // An empty similarity array hides the label and its icon. A non-empty one adds one
            // equal-width cell per entry, up to six.
            if (contentArray.length() == 0) {
                similiarTxt.setVisibility(View.GONE);
                list_icon.setVisibility(View.GONE);
            } else {
                // 最多显示6个来源
                int contentLength = contentArray.length();
                if (contentLength > 6) {
                    contentLength = 6;
                }
                for (int x = 0; x < contentLength; x++) {
                    // Each cell's icon drawable name is "headline02_itemsicon" followed by that
                    // entry's source field.
                    View inflate = inflater.inflate(
                            R.layout.headline_itemiconitemlayout, null);
                    ImageView news_img1 = (ImageView) inflate
                            .findViewById(2131166095);
                    ImageView child_News = (ImageView) inflate
                            .findViewById(2131166097);
                    news_img1.setImageResource(activity.getResources()
                            .getIdentifier("headline02_itemsicon"
                                            + JsonHelper.getStringAt(
                                                    contentArray, "source", x),
                                    "drawable", activity.getPackageName()));
                    child_News.setVisibility(View.VISIBLE);
                    // The separator image shows after each cell except the last one drawn.
                    if (x == (contentLength - 1)) {
                        child_News.setVisibility(View.GONE);
                    }
                    // Width 0 with weight 1.0 makes the cells share the row equally, and -2 is
                    // WRAP_CONTENT for the height; seven entries still yield six cells, each a
                    // sixth of the row.
                    inflate.setLayoutParams(new LinearLayout.LayoutParams(0, -2, 1.0f));
                    // HeadLineTouchListener receives the whole array and the cell index x.
                    inflate.setOnTouchListener(new HeadLineTouchListener(
                            activity, contentArray, x));
                    news_img.addView(inflate);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        titleTxt.setText((String) map.get("title"));
        // Nested null and size checks guard the cached-item lookup; a matching news_id switches
        // the title to the alternate color id.
        if (HttpUtil.getCachedItems() != null) {
            if (HttpUtil.getCachedItems().size() > 0) {
                if (HttpUtil.getCachedItems().contains(
                        (String) map.get("news_id"))) {
                    titleTxt.setTextColor(activity.getResources().getColor(
                            2131427359));
                }
            }
        }

        try {
            iconImg.setImageResource(activity.getResources().getIdentifier(
                    "headline02_itemicon" + (String) map.get("source"),
                    "drawable", activity.getPackageName()));
            // source must be a numeric string that indexes AppConfig.newsSources. A non-numeric or
            // out-of-range value is caught after the icon has been set, leaving postTxt unset.
            postTxt.setText(AppConfig.newsSources[Integer
                    .parseInt((String) map.get("source"))]);
        } catch (Exception e) {
            e.printStackTrace();
        }

        try {
            JSONArray summaryArray = new JSONArray(
                    (String) map.get("summary"));
            // The summary array's elements are appended with no separator, so ["a","b"] becomes
            // "ab". The summary color check runs only if the array parsed.
            StringBuffer summaryBuffer = new StringBuffer();
            for (int i = 0; i < summaryArray.length(); i++) {
                summaryBuffer.append(summaryArray.get(i));
            }
            summaryTxt.setText(summaryBuffer.toString());
            if (HttpUtil.getCachedItems() != null) {
                if (HttpUtil.getCachedItems().size() > 0) {
                    if (HttpUtil.getCachedItems().contains(
                            (String) map.get("news_id"))) {
                        summaryTxt.setTextColor(activity.getResources()
                                .getColor(2131427359));
                    }
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        postTime.setText((String) map.get("created_time"));

        itemView.setOnTouchListener(new SimilarNewsTouchListener(titleTxt,
                activity, summaryTxt, map));
        return itemView;
    }

    /**
     * 最新新闻和更多
     */
    private static View createNewsOrMoreItem(final BaseActivity activity,
            LayoutInflater inflater, HashMap map) {
        View itemView;
        // Returns either a more footer, when flag equals "more", or a headline row built like
        // createSimilarNewsItem. Only the listeners differ: NewsSourceTouchListener on each source
        // cell and LatestNewsTouchListener on the row.
        if (map.get("flag") != null && "more".equals(map.get("flag"))) {
            itemView = inflater.inflate(R.layout.money_general_item1_itembtn, null);
            itemView.setOnTouchListener(new AttentionNewsTouchListener(activity));
        } else {
            itemView = inflater.inflate(R.layout.headline_itemlayout2, null);
            TextView titleTxt = (TextView) itemView
                    .findViewById(2131166105);
            TextView summaryTxt = (TextView) itemView
                    .findViewById(2131166106);
            TextView postTxt = (TextView) itemView
                    .findViewById(2131166103);
    
            TextView similiarTxt = (TextView) itemView
                    .findViewById(2131166109);
            TextView postTime = (TextView) itemView
                    .findViewById(2131166107);
    
            ImageView iconImg = (ImageView) itemView
                    .findViewById(2131166102);
            ImageView list_icon = (ImageView) itemView
                    .findViewById(2131166108);
            LinearLayout news_img = (LinearLayout) itemView
                    .findViewById(2131166110);
    
            try {
                JSONArray contentArray = new JSONArray(
                        (String) map.get("similarity"));
                if (contentArray.length() == 0) {
                    similiarTxt.setVisibility(View.GONE);
                    list_icon.setVisibility(View.GONE);
                } else {
                    // 最多显示6个来源
                    int contentLength = contentArray.length();
                    // Capped at six cells, as in the similar-news row.
                    if (contentLength > 6) {
                        contentLength = 6;
                    }
                    for (int x = 0; x < contentLength; x++) {
                        View inflate = inflater.inflate(
                                R.layout.headline_itemiconitemlayout, null);
                        ImageView news_img1 = (ImageView) inflate
                                .findViewById(2131166095);
                        ImageView child_News = (ImageView) inflate
                                .findViewById(2131166097);
                        news_img1.setImageResource(activity.getResources()
                                .getIdentifier("headline02_itemsicon"
                                                + JsonHelper.getStringAt(
                                                        contentArray, "source", x),
                                        "drawable", activity.getPackageName()));
                        child_News.setVisibility(View.VISIBLE);
                        if (x == (contentLength - 1)) {
                            child_News.setVisibility(View.GONE);
                        }
                        inflate.setLayoutParams(new LinearLayout.LayoutParams(0, -2, 1.0f));
                        // NewsSourceTouchListener receives the array and the cell index x.
                        inflate.setOnTouchListener(new NewsSourceTouchListener(
                                activity, contentArray, x));
                        news_img.addView(inflate);
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            titleTxt.setText((String) map.get("title"));
            if (HttpUtil.getCachedItems() != null) {
                if (HttpUtil.getCachedItems().size() > 0) {
                    if (HttpUtil.getCachedItems().contains(
                            (String) map.get("news_id"))) {
                        titleTxt.setTextColor(activity.getResources().getColor(
                                2131427359));
                    }
                }
            }
    
            try {
                iconImg.setImageResource(activity.getResources().getIdentifier(
                        "headline02_itemicon" + (String) map.get("source"),
                        "drawable", activity.getPackageName()));
                // The same source rule applies: it must be numeric and within
                // AppConfig.newsSources, or the name is left unset.
                postTxt.setText(AppConfig.newsSources[Integer
                        .parseInt((String) map.get("source"))]);
            } catch (Exception e) {
                e.printStackTrace();
            }
    
            try {
                JSONArray summaryArray = new JSONArray(
                        (String) map.get("summary"));
                // Elements are joined with no separator, and the cached-item color is applied to
                // the summary only when this array parses.
                StringBuffer summaryBuffer = new StringBuffer();
                for (int i = 0; i < summaryArray.length(); i++) {
                    summaryBuffer.append(summaryArray.get(i));
                }
                summaryTxt.setText(summaryBuffer.toString());
                if (HttpUtil.getCachedItems() != null) {
                    if (HttpUtil.getCachedItems().size() > 0) {
                        if (HttpUtil.getCachedItems().contains(
                                (String) map.get("news_id"))) {
                            summaryTxt.setTextColor(activity.getResources()
                                    .getColor(2131427359));
                        }
                    }
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
            postTime.setText((String) map.get("created_time"));
    
            itemView.setOnTouchListener(new LatestNewsTouchListener(titleTxt,
                    activity, summaryTxt, map));
        }
        return itemView;
    }

    /**
     * 数据频道item
     */
    private static View createValueItem(final BaseActivity activity,
            LayoutInflater inflater, final HashMap map, int position) {
        // Builds a four-value table row from a fresh inflate. Position 0 uses the header layout;
        // other positions use the body layout with striping and a touch listener.
        View itemView = null;
        
        if (position == 0) {
            itemView = inflater.inflate(R.layout.bigdata_policy_list_itemlayout3, null);
            itemView.setBackgroundResource(ChartUtils.getSkinDrawableId(
                    activity, "_bigdata_policy_detail_lstopbg"));

            TextView text2_04;
            TextView text3_04;
            TextView text1_04 = (TextView) itemView
                    .findViewById(2131165897);
            text2_04 = (TextView) itemView.findViewById(2131165899);
            text3_04 = (TextView) itemView.findViewById(2131165900);
            TextView text4_04 = (TextView) itemView
                    .findViewById(2131165927);
            
            text1_04.setText((String) map.get("value1"));
            
            // In the header, empty value2, value3 and value4 become "--"; body rows below write
            // every value as it comes.
            text2_04.setText(CommonUtils.isEmpty((String) map
                    .get("value2")) ? "--" : (String) map.get("value2"));
            
            text4_04.setText(CommonUtils.isEmpty((String) map
                    .get("value4")) ? "--" : (String) map.get("value4"));
            text3_04.setText(CommonUtils.isEmpty((String) map
                    .get("value3")) ? "--" : (String) map.get("value3"));
            // Header padding scales with AppConfig.getThirdScreenWidth(): a factor of 1.5 gives
            // (int)(1.5 * 30) = 45 pixels at top and bottom.
            itemView.setPadding(0, (int)(AppConfig.getThirdScreenWidth() * 30.0f), 0,
                    (int)(AppConfig.getThirdScreenWidth() * 30.0f));
            text1_04.setTextColor(activity.getResources().getColor(
                    2131427714));
        } else {
            itemView = inflater.inflate(R.layout.bigdata_policy_list_itemlayout5, null);

            TextView text1_04 = (TextView) itemView
                    .findViewById(2131165897);
            TextView text1sub_04 = (TextView) itemView
                    .findViewById(2131165898);
            TextView text2_04 = (TextView) itemView
                    .findViewById(2131165899);
            TextView text3_04 = (TextView) itemView
                    .findViewById(2131165900);
            TextView text4_04 = (TextView) itemView
                    .findViewById(2131165927);
            
            TextView descView = (TextView) itemView
                    .findViewById(2131165926);
            ImageView iconView04 = (ImageView) itemView
                    .findViewById(2131165925);
            
            // desc and its icon are only ever made visible here, never hidden, so their starting
            // visibility comes from the layout.
            if (!CommonUtils.isEmpty((String) map.get("desc"))) {
                descView.setVisibility(View.VISIBLE);
                iconView04.setVisibility(View.VISIBLE);
                descView.setText((String) map.get("desc"));
            }
            
            text1_04.setText((String) map.get("value1"));
            text1sub_04.setText((String) map.get("code"));
            text2_04.setText((String) map.get("value2"));
            text4_04.setText((String) map.get("value4"));
            text3_04.setText((String) map.get("value3"));
            
            // Odd body rows take the fixed drawable and even ones the skin drawable; position 0
            // never gets here because it is the header.
            if (position % 2 != 0) {
                // 奇数
                itemView.setBackgroundResource(R.drawable.middle_ls_itembg02);
            } else {
                // 偶数
                itemView.setBackgroundResource(ChartUtils.getSkinDrawableId(
                        activity, "_middle_ls_itembg03"));
            }
            // ValueItemTouchListener is attached only to body rows, so the header row has no touch
            // listener.
            itemView.setOnTouchListener(new ValueItemTouchListener(position,
                    activity, map));
        }
        return itemView;
    }

    /**
     * 股票item
     */
    private static View createStockItem(final BaseActivity activity,
            final Handler handler, View view, LayoutInflater inflater,
            final HashMap map) {
        // Binds a stock row, reusing view; the code is both shown and handed to the icon's
        // listener.
        View itemView;
        if (view == null) {
            itemView = inflater.inflate(R.layout.msg_push_item_layout, null);
        } else {
            itemView = view;
        }

        ViewFinder finder = ViewFinderUtil.getViewFinder(itemView);
        TextView nameTxt = (TextView) finder.findView(
                2131166513, itemView);
        TextView codeTxt = (TextView) finder.findView(
                2131166515, itemView);
        ImageView icon = (ImageView) finder.findView(2131166511,
                itemView);
        RelativeLayout layout = (RelativeLayout) finder.findView(
                2131166512, itemView);

        String code = (String) map.get("code");
        nameTxt.setText((String) map.get("stock"));
        codeTxt.setText(code);

        // The icon is made focusable before focus is requested, since requestFocus has no effect
        // on a view that is not focusable.
        icon.setFocusable(true);
        icon.setFocusableInTouchMode(true);
        icon.requestFocus();
        icon.requestFocusFromTouch();
        // CodeTouchListener gets the code and handler, and MsgPushSettingTouchListener on the
        // surrounding layout gets the activity and map, so the icon and the rest of the row handle
        // touches separately.
        icon.setOnTouchListener(new CodeTouchListener(code, handler));
        layout.setOnTouchListener(new MsgPushSettingTouchListener(activity,
                map));

        return itemView;
    }

    /**
     * 大数据选股条件item
     */
    private static View createCategoryItem(final BaseActivity activity,
            final Handler handler, final LayoutInflater inflater,
            final HashMap map, int position) {
        // Builds a stock-selection condition row from a fresh inflate. It shows the category
        // badge, the added or not-added state, a VIP or free tag, and the condition name.
        View itemView = inflater.inflate(R.layout.bigdata_own_list_itemlayout, null);
        TextView nameTxt = (TextView) itemView.findViewById(2131165446);
        TextView typeTxt = (TextView) itemView
                .findViewById(2131165472);
        ImageView typeImg = (ImageView) itemView
                .findViewById(2131165463);
        TextView msgTxt = (TextView) itemView.findViewById(2131165447);

        // The badge drawable name is "bigdata_typeicon" plus category_1_id plus "_0". An id of "3"
        // looks up bigdata_typeicon3_0, and an unknown name gives identifier 0.
        typeTxt.setBackgroundResource(activity.getResources().getIdentifier(
                "bigdata_typeicon" + (String) map.get("category_1_id") + "_0",
                "drawable", activity.getPackageName()));
        // Padding is set after setBackgroundResource, which can replace the view's padding with
        // the drawable's own.
        typeTxt.setPadding(15, 2, 15, 2);
        typeTxt.setText((String) map.get("category_1_name"));

        // The listener receives typeImg and the row itself, so the icon and background set just
        // below are the ones it can change later.
        itemView.setOnTouchListener(new CategoryTouchListener(map, activity,
                position, handler, typeImg, itemView));

        // An isAdd of "1" shows the clbtn icon on one background color; anything else, null
        // included, shows the addbtn icon on the other.
        if ("1".equals(map.get("isAdd"))) {
            typeImg.setImageResource(R.drawable.skin1_bigdata_type_clbtn);
            itemView.setBackgroundColor(activity.getResources().getColor(
                    2131427831));
        } else {
            typeImg.setImageResource(R.drawable.skin1_bigdata_type_addbtn);
            itemView.setBackgroundColor(activity.getResources().getColor(
                    2131427330));
        }

        // A vip_type of "1" shows "VIP" with the freebg2 drawable; any other value shows "免费" with
        // freebg1 and the other text color.
        if ("1".equals(map.get("vip_type"))) {
            msgTxt.setText("VIP");
            msgTxt.setTextColor(activity.getResources().getColor(
                    2131427696));
            msgTxt.setBackgroundResource(R.drawable.bigdata_type_item_freebg2);
        } else {
            msgTxt.setText("免费");
            msgTxt.setBackgroundResource(R.drawable.bigdata_type_item_freebg1);
            msgTxt.setTextColor(activity.getResources().getColor(
                    2131427695));
        }
        // Padding is 15 pixels horizontally and 0 vertically. It is applied after the background
        // drawable for the same reason as the badge padding above.
        msgTxt.setPadding(15, 0, 15, 0);

        nameTxt.setText((String) map.get("condition_name"));

        return itemView;
    }

}
