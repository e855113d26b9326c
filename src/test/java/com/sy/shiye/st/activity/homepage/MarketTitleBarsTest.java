/*
 * Opens many market, stock, fund and data screens the way the app reaches them, by intent extras
 * or by tapping a view and building the activity the click started. Each screen's faults are
 * joined into one string that must end empty. faults walks the shown view tree from the window
 * root. It takes the first ImageView near the top left that is clickable or has "back" in its id
 * name as the back button, and reports shown bar parts above it or just below it. It also reports
 * any text made only of its own id's words, digits or placeholder words. open and faults also
 * serve MarketRowsInViewTest.
 */
package com.sy.shiye.st.activity.homepage;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.sy.shiye.st.InView;
import com.sy.shiye.st.R;
import com.sy.shiye.st.ScreenJobs;
import com.sy.shiye.st.StandIns;
import com.sy.shiye.st.activity.CpStudyReportActivity;
import com.sy.shiye.st.activity.cptype.BankDetailActivity;
import com.sy.shiye.st.activity.cptype.CommonDetailActivity;
import com.sy.shiye.st.activity.cptype.InsureDetailActivity;
import com.sy.shiye.st.activity.cptype.SecurityDetailActivity;
import com.sy.shiye.st.activity.homepage.ashareindex.AshareIndexMoreActivity;
import com.sy.shiye.st.activity.homepage.ashareindex.ChinaEconomyDetailActivity;
import com.sy.shiye.st.activity.homepage.bigdata.BigDataCreateOwnPolicyActivity;
import com.sy.shiye.st.activity.homepage.bigdata.BigDataTypeListActivity;
import com.sy.shiye.st.activity.homepage.diagnose.DiagnoseSearchActivity;
import com.sy.shiye.st.activity.homepage.diagnose.DiagnoseStockActivity;
import com.sy.shiye.st.activity.homepage.diagnose.DiagnoseStockSearchActivity;
import com.sy.shiye.st.activity.homepage.idea.IdeaThemeActivity;
import com.sy.shiye.st.activity.homepage.money.MoneyLCActivity;
import com.sy.shiye.st.activity.homepage.money.MoneyPolicyActivity;
import com.sy.shiye.st.activity.homepage.news.AshareIndexStudyReportActivity;
import com.sy.shiye.st.activity.homepage.vip.VipPolicyActivity;
import com.sy.shiye.st.activity.homepage.vip.VipPolicyMoreActivity;
import com.sy.shiye.st.activity.leftmenufunction.StudyReportActivity;
import com.sy.shiye.st.activity.leftmenufunction.StudyReportDetailActivity;
import com.sy.shiye.st.activity.leftmenufunction.TradeMoreActivity;
import com.sy.shiye.st.activity.money.MoneyCurrencyActivity;
import com.sy.shiye.st.activity.myview.MainTabJobs;
import com.sy.shiye.st.activity.nonmoney.NonMoneyCurrencyActivity;
import com.sy.shiye.st.activity.profession.ProfessionDataDetailActivity;
import com.sy.shiye.st.activity.profession.ProfessionDataDetailCpIndexActivity;
import com.sy.shiye.st.activity.us.USStockWebActivity;
import com.sy.shiye.st.activity.vip.VipPayActivity;
import com.sy.shiye.st.util.SharedPrefsWriter;
import com.sy.shiye.st.util.UrlConstants;

import java.util.Arrays;
import java.util.HashSet;
import java.util.Set;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** The market, stock, fund and data screens, opened as the app opens them: each title bar lies in one row, and no view reads as a name. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class MarketTitleBarsTest {

    /**
     * Entries are lowercase because each text word is lowercased before this lookup, while the
     * id's own words are matched with case as is.
     */
    static final Set<String> PLACEHOLDERS = new HashSet<String>(Arrays.asList("ok", "tab", "middle", "text", "txt", "label",
            "tag", "buy", "title", "right", "left", "list", "detail", "search", "submit", "clear", "foot", "cancel", "confirm",
            "check", "checkbox", "box", "listitem", "cb", "toptv", "action", "btn", "tv"));

    @BeforeClass
    public static void standIns() throws Exception {
        StandIns.start();
    }

    /**
     * Views with no positive id or no resources get "", so they never match "back" in walk.
     */
    static String name(View v) {
        return v.getId() > 0 && v.getResources() != null ? v.getResources().getResourceEntryName(v.getId()) : "";
    }

    /** The shown views' faults: a title bar's parts that stand below its back button, a text made of its id's or placeholder words. */
    static String faults(Activity activity) {
        View root = InView.window(activity);
        StringBuilder out = new StringBuilder();
        // The one-slot array carries the back button through the whole recursion, so only the
        // first match in tree order counts as the back button.
        walk(root, root, out, new View[1]);
        // The class-name prefix on a non-empty result keeps several screens' reports apart once
        // they are concatenated.
        return out.length() == 0 ? "" : activity.getClass().getSimpleName() + ":" + out;
    }

    static void walk(View root, View v, StringBuilder out, View[] back) {
        // A view with no shown area is skipped together with all its children, because the
        // recursion below is never reached.
        if (InView.shown(root, v).isEmpty()) {
            return;
        }
        Rect row = InView.shown(root, v);
        // The pixel limits apply to coordinates on the window root. The back button's parent is
        // then taken as the bar.
        if (back[0] == null && v instanceof ImageView && row.left < 40 && row.top < 200 && (v.isClickable() || name(v).contains("back"))) {
            back[0] = v;
            ViewGroup bar = (ViewGroup) v.getParent();
            for (int i = 0; i < bar.getChildCount(); i++) {
                View part = bar.getChildAt(i);
                Rect r = InView.shown(root, part);
                boolean barPart = part instanceof ImageView || part instanceof TextView && !(part instanceof EditText);
                // A bar part is an ImageView or a TextView that is not an EditText. It is reported
                // when its top lies from the back's bottom to just under two back heights further
                // down, or when it ends at or above the back's top. With the back at 10..60
                // (height 50), tops from 60 to 159 and bottoms up to 10 are reported. A part at
                // top 30 beside the back is not reported, and neither is one at top 160.
                if (barPart && !r.isEmpty() && (r.top >= row.bottom && r.top < row.bottom + 2 * row.height() || r.bottom <= row.top)) {
                    out.append(" ").append(name(part)).append(" below ").append(name(v)).append(";");
                }
            }
        }
        if (v instanceof TextView && ((TextView) v).getText().length() > 0) {
            String text = ((TextView) v).getText().toString();
            // The id name is split at underscores and at letter-digit changes either way, so
            // middle_btn01 gives middle, btn and 01.
            Set<String> own = new HashSet<String>(Arrays.asList(name(v).split("_|(?<=[a-z])(?=[0-9])|(?<=[0-9])(?=[a-z])")));
            // Only texts of ASCII letters, digits, spaces and underscores that start with a letter
            // can be reported; text in any other script never is.
            boolean named = text.matches("[A-Za-z][A-Za-z0-9 _]*");
            // Every word must be digits only, one of the id's words, or a lowercased placeholder.
            // "btn01" splits into btn and 01 and is reported. "Buy" lowercases to a placeholder
            // and is reported. A word such as "Price" keeps the text clear. Text splits only where
            // a lowercase letter meets a digit.
            for (String word : text.split("[ _]+|(?<=[a-z])(?=[0-9])")) {
                named &= word.matches("[0-9]*") || own.contains(word) || PLACEHOLDERS.contains(word.toLowerCase());
            }
            if (named) {
                out.append(" ").append(name(v)).append(" reads '").append(text).append("';");
            }
        }
        // Children are walked in order and share the same back slot.
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                walk(root, ((ViewGroup) v).getChildAt(i), out, back);
            }
        }
    }

    /**
     * Extras come in key and value pairs, and an odd count throws at extras[i + 1]. setup drives
     * the activity through create and resume, and it is returned only after the 3000 ms run.
     */
    static Activity open(Class<? extends Activity> screen, String... extras) throws Exception {
        Intent intent = new Intent(MainTabJobs.context(), screen);
        for (int i = 0; i < extras.length; i += 2) {
            intent.putExtra(extras[i], extras[i + 1]);
        }
        Activity activity = Robolectric.buildActivity(screen, intent).setup().get();
        MainTabJobs.run(3000);
        return activity;
    }

    /** The screen that a tap on the view opens. */
    static Activity tap(View view) throws Exception {
        // The click must start an activity. The class named in the started intent's component is
        // built with that same intent, so the new screen receives its extras.
        view.performClick();
        Intent intent = ScreenJobs.started();
        Activity activity = Robolectric.buildActivity((Class<? extends Activity>) Class.forName(intent.getComponent().getClassName()), intent)
                .setup().get();
        MainTabJobs.run(3000);
        return activity;
    }

    static View row(Activity activity, int index) {
        // The row comes from the first AbsListView that ScreenJobs.find gives under the decor
        // view, built fresh by getView with no recycled view.
        AbsListView list = ScreenJobs.find(activity.getWindow().getDecorView(), AbsListView.class);
        return list.getAdapter().getView(index, null, list);
    }

    @Test
    public void titleBarsLieInOneRowAndNoViewReadsAsAName() throws Exception {
        String userId = MainTabJobs.signIn();
        // The stock code and orgid are stored before any screen is opened, so every screen built
        // below finds them.
        SharedPrefsWriter.putString(MainTabJobs.context(), "STOCK_INFO", "STOCK_CODE", "003003");
        SharedPrefsWriter.putString(MainTabJobs.context(), "STOCK_INFO", "STOCK_ORGID", "9900000101");
        Activity trade = open(TradeMoreActivity.class);
        Activity vip = open(VipPolicyActivity.class);
        Activity bigData = open(BigDataTypeListActivity.class, "categoryId", "05", "category_name", "\u4ef7\u503c\u6295\u8d44");
        // The bank file is created and its code read back, the last "fileCode" in the response,
        // before the data file screens open.
        ScreenJobs.get("http://app.example:8080/app/myInter/createMyTrackMyInter.dhtml?userId=" + userId + "&fileName=bank");
        String fileCode = ScreenJobs.get("http://app.example:8080/app/myInter/myTrackViewMyInter.dhtml?userId=" + userId)
                .replaceAll("(?s).*\"fileCode\":\"([0-9]+)\".*", "$1");
        ListView vipLists = ScreenJobs.find(vip.getWindow().getDecorView(), ListView.class);
        // The first row after the headers is itself a list. Its item 1 is tapped to reach the vip
        // detail screen, whose id_010c is tapped in turn below.
        AbsListView free = (AbsListView) vipLists.getAdapter().getView(vipLists.getHeaderViewsCount(), null, vipLists);
        Activity vipDetail = tap(free.getAdapter().getView(1, null, free));
        Activity ideas = open(IdeaThemeActivity.class);
        Activity fund = open(MoneyCurrencyActivity.class);
        Activity file = open(ProfessionDataDetailActivity.class, "fileCode", fileCode, "fileName", "bank", "createDate", "2026-12-15");
        StringBuilder faults = new StringBuilder();
        // Array elements are evaluated left to right, so every open and tap here runs before any
        // faults call. Calls such as tap(row(trade, 0)) use screens already built above.
        for (Activity screen : new Activity[] { open(ChinaEconomyDetailActivity.class, "type", "1"), trade, tap(row(trade, 0)),
                open(AshareIndexMoreActivity.class), open(USStockWebActivity.class, "url", UrlConstants.accountPageUrl + "?userId=" + userId),
                ideas, tap(ideas.findViewById(R.id.left_rise_more)), open(MoneyLCActivity.class), open(MoneyPolicyActivity.class), fund, open(NonMoneyCurrencyActivity.class),
                vip, vipDetail, tap(vipDetail.findViewById(R.id.id_010c)), open(VipPolicyMoreActivity.class), open(VipPayActivity.class, "requetType", "4"),
                open(DiagnoseStockActivity.class, "shortName", "\u6d66\u53d1\u94f6\u884c", "code", "600000"), open(DiagnoseSearchActivity.class),
                open(DiagnoseStockSearchActivity.class), open(StudyReportActivity.class, "type", "1"),
                open(StudyReportDetailActivity.class, "news_id", "r2001", "type", "1"), open(AshareIndexStudyReportActivity.class),
                open(CpStudyReportActivity.class, "type", "2", "content", "600519"),
                open(CommonDetailActivity.class, "SKIP_INDEX", "SKIP_CP_FINANCE_NEXT", "stockName", "\u8d35\u5dde\u8305\u53f0,600519,9900000002,1", "type", "4"),
                open(BankDetailActivity.class, "stockName", "\u6d66\u53d1\u94f6\u884c,600000,9900000001,1", "type", "5"),
                open(InsureDetailActivity.class, "stockName", "\u4e2d\u56fd\u5e73\u5b89,601318,9900000004,3", "type", "1"),
                open(SecurityDetailActivity.class, "stockName", "\u4e2d\u4fe1\u8bc1\u5238,600030,9900000005,4", "type", "1"),
                bigData, tap(row(bigData, 0)), open(BigDataCreateOwnPolicyActivity.class), file,
                open(ProfessionDataDetailCpIndexActivity.class, "code", "", "orgid", "", "typeFlag", "1", "fileCode", fileCode, "company",
                        "\u767d\u9152", "logoId", "801121", "stockType", "1", "isTrade", "1") }) {
            faults.append(faults(screen));
        }
        // Fund tabs 1 to 3 are clicked in turn, each with its own run and walk, because faults
        // sees only the page shown at that moment.
        for (int tab = 1; tab < 4; tab++) {
            fund.findViewById(fund.getResources().getIdentifier("middle_btn0" + tab, "id", fund.getPackageName())).performClick();
            MainTabJobs.run(3000);
            faults.append(faults(fund));
        }
        // One assertion over the joined string lists every screen's faults at once.
        assertEquals("", faults.toString());
    }
}
