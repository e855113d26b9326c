package com.sy.shiye.st.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.graphics.Rect;
import android.media.AudioManager;
import android.os.Handler;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ListView;
import android.widget.TextView;

import com.obbenor.chart.MutiRingBoard;
import com.obbenor.datalib.DataPie;
import com.sy.shiye.st.InView;
import com.sy.shiye.st.R;
import com.sy.shiye.st.ScreenJobs;
import com.sy.shiye.st.StandIns;
import com.sy.shiye.st.activity.fund.FundWebActivity;
import com.sy.shiye.st.activity.homepage.vip.VipPolicyActivity;
import com.sy.shiye.st.activity.homepage.vip.VipPolicyDetailActivity;
import com.sy.shiye.st.activity.homepage.vip.VipPolicyObbsDetailActivity;
import com.sy.shiye.st.activity.leftmenufunction.MipcaActivityCapture;
import com.sy.shiye.st.activity.leftmenufunction.PolicyDetailActivity;
import com.sy.shiye.st.activity.myview.MainTabJobs;
import com.sy.shiye.st.activity.notifer.NotificationPolicyListActivity;
import com.sy.shiye.st.util.UrlConstants;
import com.sy.shiye.st.util.listeners.ListItemViews;
import com.umeng.message.PushAgent;
import com.umeng.message.entity.UMessage;

import java.util.HashMap;
import java.util.concurrent.Callable;

import org.json.JSONObject;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/**
 * Detail screens as a phone of w360dp-h640dp-xhdpi shows them once their loaders ran: the title bar in one row at the
 * top, the scanner's frame over its preview, the win rates' rings side by side under their words, a stock table's
 * heads across over their columns, a pushed strategy's and a CCTV detail's rows across.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class BarsRingsAndStockTablesInViewTest {

    @BeforeClass
    public static void standIns() throws Exception {
        StandIns.start();
    }

    /** Where a view lies in root, whether or not it shows. */
    private static Rect at(View root, View view) {
        Rect rect = new Rect(0, 0, view.getWidth(), view.getHeight());
        for (View current = view; current != root; current = (View) current.getParent()) {
            View parent = (View) current.getParent();
            rect.offset(current.getLeft() - parent.getScrollX(), current.getTop() - parent.getScrollY());
        }
        return rect;
    }

    /** Asserts that the bar stands at the top of the window, and that the views lie in it side by side, left to right. */
    private static void oneRowAtTheTop(View root, View bar, View... views) {
        Rect shown = InView.shown(root, bar);
        assertTrue("bar " + shown.toShortString(), shown.top == 0 && shown.height() > 0 && shown.width() == root.getWidth());
        int left = 0;
        for (View view : views) {
            Rect rect = at(root, view);
            assertTrue(rect.toShortString() + " in the bar " + shown.toShortString(), rect.height() > 0 && rect.top >= shown.top
                    && rect.bottom <= shown.bottom && rect.left >= left);
            left = rect.right;
        }
    }

    /** Asserts that the views stand side by side, left to right, each beginning where the one before it ends or later. */
    private static void across(View root, View... views) {
        Rect before = null;
        for (View view : views) {
            Rect rect = InView.shown(root, view);
            assertTrue(rect.toShortString(), rect.width() > 0 && rect.height() > 0
                    && (before == null || rect.left >= before.right && rect.top < before.bottom && before.top < rect.bottom));
            before = rect;
        }
    }

    /** The fund buy page holds back and title in its bar, and a page that doesn't load shows its reload button under it. */
    @Test
    public void theFundBuyPageHoldsBackAndTitleInItsBar() throws Exception {
        Intent intent = new Intent(MainTabJobs.context(), FundWebActivity.class);
        intent.putExtra("url", UrlConstants.fundPurchasePageUrl + "?userId=100&fundCode=003003");
        FundWebActivity page = Robolectric.buildActivity(FundWebActivity.class, intent).setup().get();
        View root = InView.window(page);
        oneRowAtTheTop(root, page.findViewById(R.id.title_bar), page.findViewById(R.id.btn_top_back), page.findViewById(R.id.title_name));
        WebView web = (WebView) page.findViewById(R.id.module_webview);
        shadowOf(web).getWebViewClient().onReceivedError(web, -2, "no host", UrlConstants.fundPurchasePageUrl);
        root = InView.window(page);
        Rect reload = InView.shown(root, page.findViewById(R.id.main_error_bt));
        assertTrue(reload.toShortString(), reload.height() > 0 && InView.shown(root, page.findViewById(R.id.layout_loading)).contains(reload)
                && reload.top >= InView.shown(root, page.findViewById(R.id.title_bar)).bottom);
    }

    /** A policy's detail: back, 政策详情, share and font buttons in one bar at the top, the policy's title under it. */
    @Test
    public void aPolicyDetailHasItsBarOverItsText() throws Exception {
        ScreenJobs.sign();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PolicyDetailActivity.class);
        intent.putExtra("news_id", "p3001");
        final PolicyDetailActivity policy = Robolectric.buildActivity(PolicyDetailActivity.class, intent).setup().get();
        ScreenJobs.waitFor(new Callable<Boolean>() {
            public Boolean call() {
                return ((TextView) policy.findViewById(R.id.id_0586)).getText().length() > 0;
            }
        });
        View root = InView.window(policy);
        View bar = policy.findViewById(R.id.id_012e);
        oneRowAtTheTop(root, bar, policy.findViewById(R.id.id_03fa), policy.findViewById(R.id.id_05da), policy.findViewById(R.id.id_05db));
        assertEquals("\u653f\u7b56\u8be6\u60c5\n", ScreenJobs.texts(bar));
        oneRowAtTheTop(root, bar, policy.findViewById(R.id.id_03fa), ScreenJobs.find(bar, TextView.class), policy.findViewById(R.id.id_05da));
        Rect title = InView.shown(root, policy.findViewById(R.id.id_0586));
        assertTrue(title.toShortString(), title.height() > 0 && title.top >= InView.shown(root, bar).bottom);
    }

    /** The scanner: its viewfinder frame, and the bar with back and 扫一扫, lie over the camera's preview, in the window. */
    @Test
    public void theScannersFrameAndBackLieOverItsPreview() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        ((AudioManager) app.getSystemService(Context.AUDIO_SERVICE)).setRingerMode(AudioManager.RINGER_MODE_SILENT);
        MipcaActivityCapture scanner = Robolectric.buildActivity(MipcaActivityCapture.class, new Intent(app, MipcaActivityCapture.class))
                .setup().get();
        View root = InView.window(scanner);
        Rect preview = InView.shown(root, scanner.findViewById(R.id.previewView));
        assertEquals(new Rect(0, 0, InView.WIDTH, InView.HEIGHT), preview);
        assertEquals(preview, InView.shown(root, scanner.findViewById(R.id.viewfinderView)));
        View bar = scanner.findViewById(R.id.title_relation);
        assertEquals("\u626b\u4e00\u626b\n", ScreenJobs.texts(bar));
        oneRowAtTheTop(root, bar, scanner.findViewById(R.id.btn_back), ScreenJobs.find(bar, TextView.class));
    }

    /** The VIP screen (首页 → VIP策略): its banner fills its frame under the bar, with its dot over it. */
    @Test
    public void theVipScreensBannerFillsItsFrame() throws Exception {
        MainTabJobs.signIn();
        final VipPolicyActivity vip = Robolectric.buildActivity(VipPolicyActivity.class,
                new Intent(MainTabJobs.context(), VipPolicyActivity.class)).setup().get();
        ScreenJobs.waitFor(new Callable<Boolean>() {
            public Boolean call() {
                return ((ViewGroup) vip.findViewById(R.id.id_00b1)).getChildCount() > 0;
            }
        });
        View root = InView.window(vip);
        Rect frame = InView.shown(root, vip.findViewById(R.id.id_00b3));
        Rect banner = InView.shown(root, vip.findViewById(R.id.id_00b2));
        Rect dot = InView.shown(root, ((ViewGroup) vip.findViewById(R.id.id_00b1)).getChildAt(0));
        assertTrue(frame.toShortString() + banner.toShortString() + dot.toShortString(), frame.height() > 100 && banner.equals(frame)
                && dot.height() > 0 && banner.contains(dot));
    }

    /** A VIP policy's win rates: both rings side by side at a readable size, each under its word, under the card's title. */
    @Test
    public void theWinRatesRingsStandSideBySideUnderTheirWords() throws Exception {
        MainTabJobs.signIn();
        Intent intent = new Intent(MainTabJobs.context(), VipPolicyObbsDetailActivity.class);
        intent.putExtra("strategyKey", "s3");
        intent.putExtra("title", "\u4ef7\u503c\u56de\u5f52");
        final VipPolicyObbsDetailActivity winRate = Robolectric.buildActivity(VipPolicyObbsDetailActivity.class, intent).setup().get();
        ScreenJobs.waitFor(new Callable<Boolean>() {
            public Boolean call() {
                return ((ViewGroup) winRate.findViewById(R.id.composite_stack_container)).getChildCount() > 0;
            }
        });
        View root = InView.window(winRate);
        oneRowAtTheTop(root, winRate.findViewById(R.id.header_log), winRate.findViewById(R.id.back), winRate.findViewById(R.id.header_title));
        View left = winRate.findViewById(R.id.roundProgressBar_l);
        View right = winRate.findViewById(R.id.roundProgressBar_r);
        across(root, left, right);
        Rect title = InView.shown(root, winRate.findViewById(R.id.listitem_title));
        for (View ring : new View[] { left, right }) {
            Rect shown = InView.shown(root, ring);
            assertTrue(shown.toShortString(), shown.width() >= 200 && shown.height() >= 200);
            TextView word = (TextView) ((ViewGroup) ring.getParent()).getChildAt(0);
            Rect above = InView.shown(root, word);
            assertTrue(word.getText() + above.toShortString(), word.getText().length() > 0 && above.bottom <= shown.top
                    && above.top >= title.bottom);
        }
        assertTrue(((TextView) winRate.findViewById(R.id.listitem_title)).getText().length() > 0
                && ((TextView) winRate.findViewById(R.id.id_0108)).getText().length() > 0);
        Rect chartTitle = InView.shown(root, winRate.findViewById(R.id.id_0108));
        assertTrue(chartTitle.toShortString(), chartTitle.height() > 0
                && chartTitle.bottom <= InView.shown(root, winRate.findViewById(R.id.composite_stack_container)).top);
    }

    /** The pushed strategies' list (a strategy push opens it), once it shows its rows. */
    private static ListView pushedStrategies() throws Exception {
        MainTabJobs.signIn();
        Application app = RuntimeEnvironment.getApplication();
        PushAgent.getInstance(app).getNotificationClickHandler().handleMessage(app, new UMessage(new JSONObject(
                "{\"title\":\"t\",\"text\":\"x\",\"extra\":{\"type\":\"4\",\"groupId\":\"7\",\"userId\":\"100\"}}")));
        final NotificationPolicyListActivity policies = Robolectric.buildActivity(NotificationPolicyListActivity.class,
                shadowOf(app).getNextStartedActivity()).setup().get();
        final ListView list = (ListView) policies.findViewById(2131165256);
        ScreenJobs.waitFor(new Callable<Boolean>() {
            public Boolean call() {
                return list.getAdapter() != null && list.getAdapter().getCount() > 0;
            }
        });
        return list;
    }

    /** The CCTV detail of the pushed list's first strategy, once its stock table shows. */
    private static BigDataCCTVNewsDetailActivity cctvDetail() throws Exception {
        ListView list = pushedStrategies();
        list.getAdapter().getView(0, null, list).performClick();
        final BigDataCCTVNewsDetailActivity detail = Robolectric.buildActivity(BigDataCCTVNewsDetailActivity.class,
                shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()).setup().get();
        ScreenJobs.waitFor(new Callable<Boolean>() {
            public Boolean call() {
                return detail.scrollListView.getAdapter() != null && detail.scrollListView.getAdapter().getCount() > 1;
            }
        });
        return detail;
    }

    /** A pushed strategy's row: its label over its stock type at the left, its name beside its date, its stock beside its rise. */
    @Test
    public void aPushedStrategysRowLiesAcross() throws Exception {
        ListView list = pushedStrategies();
        View row = InView.card(list.getAdapter().getView(0, null, list));
        Rect label = InView.shown(row, row.findViewById(R.id.id_015c));
        Rect type = InView.shown(row, row.findViewById(R.id.id_015d));
        assertTrue(label.toShortString() + type.toShortString(), label.height() > 0 && type.top >= label.bottom
                && type.left == label.left);
        across(row, row.findViewById(R.id.id_015d), row.findViewById(R.id.id_015f), row.findViewById(R.id.id_0165));
        across(row, row.findViewById(R.id.id_015d), row.findViewById(R.id.id_0163), row.findViewById(R.id.id_0164));
        assertTrue(InView.shown(row, row.findViewById(R.id.id_0163)).top >= InView.shown(row, row.findViewById(R.id.id_015f)).bottom);
    }

    /** A CCTV detail: back and 新闻联播详情 in a bar at the top, the policy's name under it, label, source and date in a
     * row, the sectors' icons in a row each over its word, 添加 and 删除 side by side, the chosen one's word as when tapped. */
    @Test
    public void aCctvDetailHasItsBarAndItsRowsAcross() throws Exception {
        BigDataCCTVNewsDetailActivity detail = cctvDetail();
        View root = InView.window(detail);
        View bar = detail.findViewById(R.id.shiye_hdtag);
        oneRowAtTheTop(root, bar, detail.findViewById(R.id.back_btn), detail.findViewById(R.id.shiye_title),
                detail.findViewById(R.id.bigdata_detail_comment));
        Rect title = InView.shown(root, detail.findViewById(R.id.title));
        assertTrue(title.toShortString(), title.height() > 0 && title.top >= InView.shown(root, bar).bottom);
        across(root, detail.findViewById(R.id.time), detail.findViewById(R.id.source), detail.findViewById(R.id.bigdata_detail_LED));
        across(root, detail.findViewById(R.id.bigdata_detail_kzicon1), detail.findViewById(R.id.bigdata_detail_kzicon2));
        for (int i = 1; i <= 2; i++) {
            Rect icon = InView.shown(root, detail.findViewById(detail.getResources().getIdentifier("bigdata_detail_kzicon" + i, "id",
                    detail.getPackageName())));
            Rect word = InView.shown(root, detail.findViewById(detail.getResources().getIdentifier("bigdata_detail_kztv" + i, "id",
                    detail.getPackageName())));
            assertTrue(icon.toShortString() + word.toShortString(), word.height() > 0 && word.top >= icon.bottom
                    && word.centerX() > icon.left && word.centerX() < icon.right);
        }
        across(root, detail.findViewById(R.id.btn_add), detail.findViewById(R.id.btn_remove));
        TextView add = (TextView) detail.findViewById(R.id.btn_add);
        assertEquals("\u6dfb\u52a0\u5220\u9664", add.getText().toString() + ((TextView) detail.findViewById(R.id.btn_remove)).getText());
        // the chosen tab's word reads as it does once the tab is tapped again
        int chosen = add.getCurrentTextColor();
        detail.findViewById(R.id.btn_remove).performClick();
        add.performClick();
        assertEquals(Integer.toHexString(chosen), Integer.toHexString(add.getCurrentTextColor()));
    }

    /** The CCTV news of a policy (the detail's 更多): their keywords side by side in a row over the news. */
    @Test
    public void theCctvNewsKeywordsLieInARow() throws Exception {
        BigDataCCTVNewsDetailActivity detail = cctvDetail();
        detail.findViewById(R.id.bigdata_detail_comment).performClick();
        final BigDataCCTVNewsListActivity news = Robolectric.buildActivity(BigDataCCTVNewsListActivity.class,
                shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()).setup().get();
        final ViewGroup keywords = (ViewGroup) news.findViewById(R.id.comment_layout_guide);
        ScreenJobs.waitFor(new Callable<Boolean>() {
            public Boolean call() {
                return keywords.getChildCount() > 2;
            }
        });
        View root = InView.window(news);
        across(root, keywords.getChildAt(0), keywords.getChildAt(2));
        assertTrue(InView.shown(root, keywords).bottom <= InView.shown(root, news.findViewById(R.id.comment_list)).top);
    }

    /** A VIP policy's detail (the way to its win rates): its likes and comments each beside its word, its two rings side by
     * side, each under its word. */
    @Test
    public void aVipPolicysRingsStandUnderTheirWords() throws Exception {
        MainTabJobs.signIn();
        Intent intent = new Intent(MainTabJobs.context(), VipPolicyDetailActivity.class);
        String[][] extras = { { "strategy_id", "s4" }, { "strategy_name", "s4" }, { "latest_1_month_accuracy", "61" },
                { "latest_1_month_earning_rate", "3.2" } };
        for (String[] extra : extras) {
            intent.putExtra(extra[0], extra[1]);
        }
        final VipPolicyDetailActivity policy = Robolectric.buildActivity(VipPolicyDetailActivity.class, intent).setup().get();
        ScreenJobs.waitFor(new Callable<Boolean>() {
            public Boolean call() {
                return ((TextView) policy.findViewById(R.id.id_010a)).getText().length() > 0;
            }
        });
        View root = InView.window(policy);
        String counts = "";
        for (int id : new int[] { R.id.id_010b, R.id.id_010c }) {
            View count = policy.findViewById(id);
            ViewGroup row = (ViewGroup) count.getParent();
            TextView word = (TextView) row.getChildAt(row.indexOfChild(count) + 1);
            across(root, count, word);
            counts += word.getText();
        }
        assertEquals("\u8d5e\u8bc4\u8bba", counts);
        View left = policy.findViewById(R.id.id_0119);
        View right = policy.findViewById(R.id.id_011a);
        across(root, left, right);
        String words = "";
        for (View ring : new View[] { left, right }) {
            View word = ((ViewGroup) ring.getParent()).getChildAt(0);
            Rect shown = InView.shown(root, word);
            assertTrue(shown.toShortString(), word instanceof TextView && shown.height() > 0 && shown.bottom <= InView.shown(root, ring).top);
            words += ((TextView) word).getText();
        }
        assertEquals("\u7d2f\u8ba1\u80dc\u7387\u8fd1\u4e00\u6708\u80dc\u7387", words);
    }

    /** A pushed strategy's CCTV detail: the stock table's heads across over their columns, each stock's values across under them. */
    @Test
    public void aCctvDetailsStockTableLiesAcross() throws Exception {
        BigDataCCTVNewsDetailActivity detail = cctvDetail();
        int[] cells = { R.id.listview_item_title, R.id.listview_item_txt1, R.id.listview_item_txt2, R.id.listview_item_txt3 };
        View heads = InView.card(detail.scrollListView.getAdapter().getView(0, null, detail.scrollListView));
        View stock = InView.card(detail.scrollListView.getAdapter().getView(1, null, detail.scrollListView));
        underTheirHeads(heads, stock, cells, "\u80a1\u7968\u6700\u65b0\u4ef7\u5165\u9009\u65e5\u6da8\u8dcc\u5e45");

        // A strategy of three columns: its heads and stocks through the rows that its table builds.
        HashMap<String, String> head = new HashMap<String, String>();
        HashMap<String, String> row = new HashMap<String, String>();
        String[][] values = { { "value1", "\u80a1\u7968", "\u6d66\u53d1\u94f6\u884c" }, { "value2", "\u6700\u65b0\u4ef7", "10.12" },
                { "value3", "\u6da8\u8dcc\u5e45", "0.60%" }, { "code", "", "600000" }, { "desc", "", "" } };
        for (String[] value : values) {
            head.put(value[0], value[1]);
            row.put(value[0], value[2]);
        }
        heads = InView.card(ListItemViews.createItemView(detail, new Handler(), 6, head, "value3", 0, null));
        stock = InView.card(ListItemViews.createItemView(detail, new Handler(), 6, row, "value3", 1, null));
        underTheirHeads(heads, stock, new int[] { R.id.listview_item_title, R.id.listview_item_txt1, R.id.listview_item_txt2 },
                "\u80a1\u7968\u6700\u65b0\u4ef7\u6da8\u8dcc\u5e45");
    }

    /** Asserts that the heads lie across with the given words, and each of the stock's values under its own head. */
    private static void underTheirHeads(View heads, View stock, int[] cells, String words) {
        View[] headCells = new View[cells.length];
        View[] stockCells = new View[cells.length];
        for (int i = 0; i < cells.length; i++) {
            headCells[i] = heads.findViewById(cells[i]);
            stockCells[i] = stock.findViewById(cells[i]);
        }
        assertEquals(words, ScreenJobs.texts(heads).replace("\n", ""));
        across(heads, headCells);
        across(stock, stockCells);
        for (int i = 1; i < cells.length; i++) {
            Rect head = InView.shown(heads, headCells[i]);
            Rect value = InView.shown(stock, stockCells[i]);
            assertTrue(head.toShortString() + value.toShortString(), value.centerX() > head.left && value.centerX() < head.right);
        }
    }

    /** A stock's 概况 → 股权结构: the rings whole in their board (they take their size from its width), the legend beside them, the first share's label inside the board. */
    @Test
    public void theShareholdersRingsShowWholeBesideTheirLegend() throws Exception {
        MainTabJobs.signIn();
        Intent intent = new Intent(MainTabJobs.context(), MainActivity.class).putExtra("SKIP_FLAG", "SKIP_NOTIFI_TOMAIN")
                .putExtra("code", "600519").putExtra("stockType", "1").putExtra("orgid", "9900000002")
                .putExtra("name", "\u8d35\u5dde\u8305\u53f0").putExtra("logoName", "\u98df\u54c1\u996e\u6599");
        MainActivity stock = Robolectric.buildActivity(MainActivity.class, intent).setup().get();
        stock.findViewById(R.id.middle_btn03).performClick();
        final ListView cards = ScreenJobs.find(stock.generalView.getView(), ListView.class);
        ScreenJobs.waitFor(new Callable<Boolean>() {
            public Boolean call() {
                return cards.getAdapter() != null && cards.getAdapter().getCount() > 2;
            }
        });
        View card = null;
        for (int i = 0; card == null; i++) {
            View row = cards.getAdapter().getView(i, null, cards);
            card = row.findViewById(R.id.ccard_chart_holder) != null ? row : null;
        }
        final MutiRingBoard board = (MutiRingBoard) card.findViewById(R.id.ccard_chart_holder);
        ScreenJobs.waitFor(new Callable<Boolean>() {
            public Boolean call() {
                return board.getDataSets().size() == 3;
            }
        });
        InView.card(card);
        float width = board.getWidth();
        assertTrue(board.getWidth() + "x" + board.getHeight(), board.getHeight() >= 2 * width / 5 * board.getCirOutSize());
        across(card, board, card.findViewById(R.id.ccard_plates));
        String label = ((DataPie) board.getDataSets().get(0)).getLabel();
        assertTrue(width / 2 + width / 5 * board.getPieSize() * 1.1f + width / 40 + board.getLabelPaint().measureText(label) <= width);
    }
}
