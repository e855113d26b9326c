/*
 * Exercises the user's data files end to end. Helpers create a file through the app's HTTP
 * endpoints, then add links, indices, charts and filed content through those endpoints or the
 * app's screens. The detail screen is built and its rows read. newFile gives the file code every
 * later step needs, and detail waits for an exact row count that includes the trailing add item.
 * upload drives the share dialog from a card's icon to the user's one group. Tests check row
 * texts, drawn chart boards, a picture's pixels, deletion of a checked row and the screen each
 * filed row opens.
 */
package com.sy.shiye.st.activity.profession;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Environment;
import android.support.v4.app.Fragment;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.obbenor.chart.BaseBoard;
import com.sy.shiye.st.R;
import com.sy.shiye.st.ScreenJobs;
import com.sy.shiye.st.StandIns;
import com.sy.shiye.st.activity.ChartCardsTest;
import com.sy.shiye.st.activity.MainActivity;
import com.sy.shiye.st.activity.homepage.ashareindex.ChinaEconomyDetailActivity;
import com.sy.shiye.st.activity.myview.MainTabJobs;
import com.sy.shiye.st.activity.us.USMainActivity;
import com.sy.shiye.st.util.HttpUtil;
import com.sy.shiye.st.util.SharedPrefsWriter;
import com.sy.shiye.st.view.usnews.USFinanceView;

import java.io.File;
import java.io.FileOutputStream;
import java.util.concurrent.Callable;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;

@RunWith(RobolectricTestRunner.class)
public class DataFileContentTest {

    @BeforeClass
    public static void standIns() throws Exception {
        // Runs once, before any test of the class.
        StandIns.start();
    }

    /** A new data file of the user's, its code. */
    private static String newFile(String userId, String name) throws Exception {
        // The create request's answer is not used; the code is read from the user's file list
        // fetched right after it.
        ScreenJobs.get("http://app.example:8080/app/myInter/createMyTrackMyInter.dhtml?userId=" + userId + "&fileName=" + name);
        String files = ScreenJobs.get("http://app.example:8080/app/myInter/myTrackViewMyInter.dhtml?userId=" + userId);
        // The leading .* is greedy, so the last fileCode in the list is captured: for
        // ..."fileCode":"12"},{"fileCode":"15"}] it returns "15". With no fileCode in the text,
        // replaceAll leaves the whole text unchanged.
        return files.replaceAll("(?s).*\"fileCode\":\"([0-9]+)\".*", "$1");
    }

    /** Adds the link on the link tab of the file's detail screen; answers whether the app's toast says the text. */
    private static boolean addLink(String fileCode, final String toast) throws Exception {
        // The detail screen gets the file code, a name and a date as extras.
        ProfessionDataDetailActivity detail = Robolectric.buildActivity(ProfessionDataDetailActivity.class,
                new Intent(MainTabJobs.context(), ProfessionDataDetailActivity.class).putExtra("fileCode", fileCode)
                        .putExtra("fileName", "\u94f6\u884c\u80a1").putExtra("createDate", "2026-12-15")).setup().get();
        // This tab button opens the link panel; its input and add button are then found by id
        // under panelLayout.
        detail.findViewById(R.id.pfs_date_d_btbtn4).performClick();
        ((EditText) detail.panelLayout.findViewById(2131166712)).setText("http://www.example.com/bank.html");
        detail.panelLayout.findViewById(2131166713).performClick();
        // the screen reloads the file's contents after an add, which may toast after this one
        return ScreenJobs.until(new Callable<Boolean>() {
            public Boolean call() {
                // Every toast shown so far is searched, not only the latest, so a reload toast
                // shown after the add's toast does not hide it.
                for (Toast shown : shadowOf(RuntimeEnvironment.getApplication()).getShownToasts()) {
                    // The text is read from the toast's custom view through its content id.
                    if (toast.equals(((TextView) shown.getView().findViewById(R.id.toast_content)).getText().toString())) {
                        return true;
                    }
                }
                // Returning false leaves the outcome to ScreenJobs.until, whose boolean addLink
                // returns.
                return false;
            }
        });
    }

    /** A link goes into the user's own data file; a file that is not the user's takes none. */
    @Test
    public void aLinkIsAddedToTheUsersOwnFileOnly() throws Exception {
        // signIn returns the user id that the HTTP helpers need.
        String userId = MainTabJobs.signIn();
        String fileCode = newFile(userId, "bank");
        // The user's own new file takes the link, so the success toast is expected.
        assertTrue(addLink(fileCode, "\u6dfb\u52a0\u6210\u529f"));
        // File code "1" is not this user's new file, so the add must end with the other toast
        // text.
        assertTrue(addLink("1", "\u8bf7\u6307\u5b9a\u5206\u7ec4"));
    }

    /** A file whose name holds a comma opens with its whole name and its date. */
    @Test
    public void aFileNameWithACommaIsShownWhole() throws Exception {
        String userId = MainTabJobs.signIn();
        String fileCode = newFile(userId, "bank,liquor");
        ProfessionDataDetailActivity detail = Robolectric.buildActivity(ProfessionDataDetailActivity.class,
                new Intent(MainTabJobs.context(), ProfessionDataDetailActivity.class).putExtra("fileCode", fileCode)
                        .putExtra("fileName", "bank,liquor").putExtra("createDate", "2026-12-15 09:30")).setup().get();
        // The whole name, comma included, is the title, so the name is not split at its comma.
        assertEquals("bank,liquor", detail.titleText.getText().toString());
        // A create date with a time after a space shows only the part before the space.
        assertEquals("2026-12-15", detail.dateText.getText().toString());
    }

    /** The item rows of a file's detail, laid out, one text each. */
    private static String rows(ProfessionDataDetailActivity detail) {
        // Each row's text is followed by '|', which keeps neighbouring rows apart in the joined
        // string.
        StringBuilder all = new StringBuilder();
        // Rows are made with a null convert view, so each one is built fresh by the adapter.
        for (int i = 0; i < detail.listView.getAdapter().getCount(); i++) {
            all.append(ScreenJobs.texts(detail.listView.getAdapter().getView(i, null, detail.listView))).append('|');
        }
        return all.toString();
    }

    /** Adds the first index of the file's index picker, opened for a company (its code and orgid) or an industry (its logoId). */
    private static void addIndex(String fileCode, String code, String orgid, String company, String logoId) throws Exception {
        Intent intent = new Intent(MainTabJobs.context(), ProfessionDataDetailCpIndexActivity.class);
        // Key/value pairs: an empty logoId marks a company pick and sets isTrade to "0", while any
        // logoId marks an industry and sets it to "1"; for example logoId "801121" gives isTrade
        // "1".
        String[] extras = { "code", code, "orgid", orgid, "typeFlag", "1", "fileCode", fileCode, "company", company, "logoId", logoId, "stockType", "1", "isTrade", logoId.isEmpty() ? "0" : "1" };
        // Stepping by two reads each key at i and its value at i+1, so the array length must stay
        // even.
        for (int i = 0; i < extras.length; i += 2) {
            intent.putExtra(extras[i], extras[i + 1]);
        }
        addFirstIndex(intent);
    }

    /** Checks the first index of the index picker that the intent opens and confirms it. */
    private static void addFirstIndex(Intent intent) throws Exception {
        // Built from the caller's intent, whether addIndex composed it or the industry picker
        // started it.
        final ProfessionDataDetailCpIndexActivity indices = Robolectric.buildActivity(ProfessionDataDetailCpIndexActivity.class, intent).setup().get();
        ScreenJobs.waitFor(new Callable<Boolean>() {
            public Boolean call() {
                // The picker is ready only when its outer list holds exactly two groups.
                return indices.listAdapter != null && indices.listAdapter.getCount() == 2;
            }
        });
        // Each outer row holds its own inner list; the first index is the first row of the first
        // group.
        ListView group = (ListView) indices.listAdapter.getView(0, null, indices.listView).findViewById(R.id.baseLis_Lv);
        ((CheckBox) group.getAdapter().getView(0, null, group).findViewById(R.id.listitem_cb)).setChecked(true);
        // Some time is run through MainTabJobs.run(300) between checking the box and clicking
        // confirm.
        MainTabJobs.run(300);
        // The confirm button adds the checked index; the wait for the picker to finish ensures the
        // add is done before the next add or load.
        indices.findViewById(2131165254).performClick();
        ScreenJobs.waitFor(new Callable<Boolean>() {
            public Boolean call() {
                return indices.isFinishing();
            }
        });
    }

    /** Indices chosen from the picker for two companies and two industries: each card draws its own series on its own board, whole in the card. */
    @Test
    @Config(qualifiers = "w360dp-h640dp-xhdpi")
    public void indexCardsDrawTheirOwnSeries() throws Exception {
        String userId = MainTabJobs.signIn();
        String fileCode = newFile(userId, "indices");
        // The two company picks pass a code and an orgid with an empty logoId.
        addIndex(fileCode, "600000", "9900000001", "\u6d66\u53d1\u94f6\u884c", "");
        addIndex(fileCode, "600519", "9900000002", "\u8d35\u5dde\u8305\u53f0", "");
        // The two industry picks pass empty code and orgid and a logoId instead.
        addIndex(fileCode, "", "", "\u767d\u9152", "801121");
        addIndex(fileCode, "", "", "\u80a1\u4efd\u5236\u94f6\u884c", "801781");
        // Four indices plus the trailing add item give 5 rows.
        final ProfessionDataDetailActivity detail = detail(fileCode, 5);
        String[] series = { "\u6d66\u53d1\u94f6\u884c\u51c0\u8d44\u4ea7\u6536\u76ca\u7387", "\u8d35\u5dde\u8305\u53f0\u6bdb\u5229\u7387",
                "\u767d\u9152\u884c\u4e1a\u5e02\u76c8\u7387", "\u80a1\u4efd\u5236\u94f6\u884c\u884c\u4e1a\u5e02\u51c0\u7387" };
        // series[i] must be in card i, so the cards keep the order in which the indices were
        // added.
        for (int i = 0; i < series.length; i++) {
            final View card = detail.listView.getAdapter().getView(i, null, detail.listView);
            ChartCardsTest.assertChartInCard(series[i], card);
            assertTrue(ScreenJobs.texts(card), ScreenJobs.texts(card).contains(series[i]));
        }
    }

    /**
     * The file's industry picker: 城商行, under the industry listed first, and 乳品, once 食品饮料 is chosen on the
     * left, each open their own indices, whose first goes into the file and draws its own series.
     */
    @Test
    @Config(qualifiers = "w360dp-h640dp-xhdpi")
    public void pickerIndustriesAddTheirOwnIndices() throws Exception {
        String userId = MainTabJobs.signIn();
        String fileCode = newFile(userId, "industries");
        // The industry picker is given only the file code.
        final ProfessionDataDetailIdIndexActivity picker = Robolectric.buildActivity(ProfessionDataDetailIdIndexActivity.class,
                new Intent(MainTabJobs.context(), ProfessionDataDetailIdIndexActivity.class).putExtra("fileCode", fileCode)).setup().get();
        String[][] picks = { { "\u94f6\u884c", "\u57ce\u5546\u884c" }, { "\u98df\u54c1\u996e\u6599", "\u4e73\u54c1" } };
        // Each pick pairs an industry in the left list with the tile to choose under it.
        for (final String[] pick : picks) {
            // Before each pick the left list must again hold exactly two industries.
            ScreenJobs.waitFor(new Callable<Boolean>() {
                public Boolean call() {
                    return picker.listView.getAdapter() != null && picker.listView.getAdapter().getCount() == 2;
                }
            });
            for (int row = 0; row < 2; row++) {
                View industry = picker.listView.getAdapter().getView(row, null, picker.listView);
                // Rows are matched on their trimmed text, so only the industry named pick[0] is
                // clicked; if none matches, no row is clicked.
                if (ScreenJobs.texts(industry).trim().equals(pick[0])) {
                    industry.performClick();
                }
            }
            MainTabJobs.run(300);
            // Every tile whose text contains pick[1] is clicked; its click starts the index picker
            // whose intent addFirstIndex uses.
            for (int sub = 0; sub < picker.gridView.getAdapter().getCount(); sub++) {
                View tile = picker.gridView.getAdapter().getView(sub, null, picker.gridView);
                if (ScreenJobs.texts(tile).contains(pick[1])) {
                    tile.performClick();
                }
            }
            addFirstIndex(ScreenJobs.started());
        }
        // Two added indices plus the add item make 3 rows.
        final ProfessionDataDetailActivity detail = detail(fileCode, 3);
        String[] series = { "\u57ce\u5546\u884c\u884c\u4e1a\u5e02\u51c0\u7387", "\u4e73\u54c1\u884c\u4e1a\u5e02\u76c8\u7387" };
        for (int i = 0; i < series.length; i++) {
            View card = detail.listView.getAdapter().getView(i, null, detail.listView);
            ChartCardsTest.assertChartInCard(series[i], card);
            assertTrue(ScreenJobs.texts(card), ScreenJobs.texts(card).contains(series[i]));
        }
    }

    /** The file's detail screen, once it lists the count of items (the add item that ends the list included). */
    private static ProfessionDataDetailActivity detail(String fileCode, final int count) throws Exception {
        final ProfessionDataDetailActivity detail = Robolectric.buildActivity(ProfessionDataDetailActivity.class,
                new Intent(MainTabJobs.context(), ProfessionDataDetailActivity.class).putExtra("fileCode", fileCode)
                        .putExtra("fileName", "file").putExtra("createDate", "2026-12-15")).setup().get();
        ScreenJobs.waitFor(new Callable<Boolean>() {
            public Boolean call() {
                return detail.listView.getAdapter() != null && detail.listView.getAdapter().getCount() == count;
            }
        });
        return detail;
    }

    /** The GDP topic's contribution card kept in a file names its year in its title, as the topic's screen does. */
    @Test
    public void theGdpContributionCardInAFileNamesItsYear() throws Exception {
        String userId = MainTabJobs.signIn();
        String fileCode = newFile(userId, "gdp");
        // The chart is filed straight through the endpoint with module flag 2, type flag 7, module
        // key 5 and an empty name.
        ScreenJobs.get("http://app.example:8080/app/myInter/addChartMyInter.dhtml?userId=" + userId + "&fileCode=" + fileCode
                + "&moduleFlag=2&typeFlag=7&moduleKey=5&iconFlag=0&name=");
        // Two rows: the card and the trailing add item.
        String rows = rows(detail(fileCode, 2));
        // rows joins all row texts, so the year must appear in the card's own title text.
        assertTrue(rows, rows.contains("\u5404\u4ea7\u4e1a\u5bf9GDP\u7684\u8d21\u732e\u7387(2025\u5e74)"));
    }

    /** A file shows an industry index, an economy chart (drawn), a link and a picture; a row checked by its box is deleted. */
    @Test
    public void aFileShowsEachKindOfItemAndDeletesACheckedOne() throws Exception {
        // External storage is marked mounted before the chosen picture is written to it.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        String userId = MainTabJobs.signIn();
        String fileCode = newFile(userId, "liquor");
        // an industry's index, chosen as the industry list opens it
        addIndex(fileCode, "", "", "\u767d\u9152", "801121");
        // The economy chart is filed through the endpoint with module flag 1, type flag 7 and
        // module key 1.
        ScreenJobs.get("http://app.example:8080/app/myInter/addChartMyInter.dhtml?userId=" + userId + "&fileCode=" + fileCode
                + "&moduleFlag=1&typeFlag=7&moduleKey=1&iconFlag=0&name=");
        assertTrue(addLink(fileCode, "\u6dfb\u52a0\u6210\u529f"));
        // a picture chosen from the gallery on the file's picture tab
        final ProfessionDataDetailActivity detail = Robolectric.buildActivity(ProfessionDataDetailActivity.class,
                new Intent(MainTabJobs.context(), ProfessionDataDetailActivity.class).putExtra("fileCode", fileCode)
                        .putExtra("fileName", "liquor").putExtra("createDate", "2026-12-15")).setup().get();
        // A 40 by 40 PNG painted red is written under Pictures; its centre pixel is checked once
        // the file shows it.
        File chosen = new File(Environment.getExternalStorageDirectory(), "Pictures/chosen.png");
        chosen.getParentFile().mkdirs();
        Bitmap red = Bitmap.createBitmap(40, 40, Bitmap.Config.ARGB_8888);
        red.eraseColor(Color.RED);
        try (FileOutputStream out = new FileOutputStream(chosen)) {
            red.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        // The picture tab button is clicked first; the gallery's answer is then handed straight to
        // resultHandler with request code 2 and the file's URI as its data.
        detail.findViewById(R.id.pfs_date_d_btbtn0).performClick();
        detail.resultHandler.onActivityResult(2, new Intent().setData(Uri.fromFile(chosen)));
        // loadData(false, false) reloads the file's items so the new picture is listed.
        detail.loadData(false, false);
        ScreenJobs.waitFor(new Callable<Boolean>() {
            public Boolean call() {
                // Five rows: four items and the add item. Row 1 is the chart, row 2 the picture,
                // and row 3 the link deleted below.
                return detail.listView.getAdapter() != null && detail.listView.getAdapter().getCount() == 5;
            }
        });
        final View chart = detail.listView.getAdapter().getView(1, null, detail.listView);
        final ImageView picture = (ImageView) detail.listView.getAdapter().getView(2, null, detail.listView).findViewById(R.id.pfs_card_picture);
        ScreenJobs.waitFor(new Callable<Boolean>() {
            public Boolean call() {
                BaseBoard board = ScreenJobs.find(chart, BaseBoard.class);
                // The chart must show its source text and a visible board, and the picture must be
                // decoded. Its pixel at (20, 20) needs red above 200 and green below 60, so the
                // pure red (255, 0) written above passes.
                return ScreenJobs.texts(chart).contains("\u56fd\u5bb6\u7edf\u8ba1\u5c40") && board.getVisibility() == View.VISIBLE
                        && picture.getDrawable() instanceof BitmapDrawable
                        && Color.red(((BitmapDrawable) picture.getDrawable()).getBitmap().getPixel(20, 20)) > 200
                        && Color.green(((BitmapDrawable) picture.getDrawable()).getBitmap().getPixel(20, 20)) < 60;
            }
        });
        String rows = rows(detail);
        assertTrue(rows, rows.contains("\u884c\u4e1a\u5e02\u76c8\u7387") && rows.contains("\u767d\u9152")
                && rows.contains("http://www.example.com/bank.html"));

        ((CheckBox) detail.listView.getAdapter().getView(3, null, detail.listView).findViewById(R.id.pfs_card_check)).setChecked(true);
        // Row 3, the link, has its box checked; MainTabJobs.run(300) is called before the delete
        // button is clicked.
        MainTabJobs.run(300);
        // The button with this id deletes the checked rows.
        detail.findViewById(2131166728).performClick();
        ScreenJobs.waitFor(new Callable<Boolean>() {
            public Boolean call() {
                // The count falling from 5 to 4 together with the link's absence shows that the
                // checked row, and only one row, was removed.
                return detail.listView.getAdapter().getCount() == 4 && !rows(detail).contains("http://www.example.com/bank.html");
            }
        });
    }

    /** 我的收藏 lists a folder under its picture; a headline and a report filed in it open from the folder. */
    @Test
    public void aFiledHeadlineOpensFromItsFolder() throws Exception {
        String userId = MainTabJobs.signIn();
        String fileCode = newFile(userId, "news");
        // Two items are filed through the endpoint: type flag 10 with id n1001 and type flag 11
        // with id r2001.
        ScreenJobs.get("http://app.example:8080/app/myInter/addMyContentMyInter.dhtml?userId=" + userId + "&fileCode=" + fileCode
                + "&typeFlag=10&newsId=n1001&title=headline&summary=");
        ScreenJobs.get("http://app.example:8080/app/myInter/addMyContentMyInter.dhtml?userId=" + userId + "&fileCode=" + fileCode
                + "&typeFlag=11&newsId=r2001&title=report&summary=");
        final ProfessionDataActivity folders = Robolectric.buildActivity(ProfessionDataActivity.class).setup().get();
        ScreenJobs.waitFor(new Callable<Boolean>() {
            public Boolean call() {
                return folders.swipeListView.getAdapter() != null && folders.swipeListView.getAdapter().getCount() > 0;
            }
        });
        View folder = folders.swipeListView.getAdapter().getView(0, null, folders.swipeListView);
        // the folder's own picture, rd_<its iconFlag>_0 or _1
        int picture = shadowOf(((ImageView) folder.findViewById(R.id.icon_img)).getDrawable()).getCreatedFromResId();
        assertTrue(RuntimeEnvironment.getApplication().getResources().getResourceEntryName(picture).startsWith("rd_"));
        // Draining every queued started intent means the one read after the folder click is the
        // folder's own.
        while (shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity() != null) {
            // the screens that the sign-in started
        }
        folder.performClick();
        // The detail is built from the intent the folder's click started, so it carries that
        // folder's file.
        final ProfessionDataDetailActivity detail = Robolectric.buildActivity(ProfessionDataDetailActivity.class, ScreenJobs.started()).setup().get();
        ScreenJobs.waitFor(new Callable<Boolean>() {
            public Boolean call() {
                // Both filed items must be listed before any row is clicked.
                return detail.listView.getAdapter() != null && rows(detail).contains("headline") && rows(detail).contains("report");
            }
        });
        // each filed kind opens its own screen: a headline, a research report
        for (int i = 0; i < 2; i++) {
            View row = detail.listView.getAdapter().getView(i, null, detail.listView);
            row.performClick();
            Intent opened = ScreenJobs.started();
            // The kind is read from the row's text, so row order does not matter. A row with
            // "report" must start StudyReportDetailActivity with news_id r2001, and any other row
            // HeadLineDetailActivity with n1001.
            boolean report = ScreenJobs.texts(row).contains("report");
            assertEquals(report ? "r2001" : "n1001", opened.getStringExtra("news_id"));
            assertTrue(opened.getComponent().getClassName().endsWith(report ? ".StudyReportDetailActivity" : ".HeadLineDetailActivity"));
        }
    }

    /** An economy topic's chart, shared from its card to a group, is added to that data file with its module. */
    @Test
    public void anEconomyChartIsAddedToAFile() throws Exception {
        final String userId = MainTabJobs.signIn();
        final String fileCode = newFile(userId, "macro");
        // Type "1" picks which economy topic's cards are listed.
        final ChinaEconomyDetailActivity topic = Robolectric.buildActivity(ChinaEconomyDetailActivity.class,
                new Intent(MainTabJobs.context(), ChinaEconomyDetailActivity.class).putExtra("type", "1")).setup().get();
        final ListView cards = (ListView) topic.findViewById(R.id.list_view);
        ScreenJobs.waitFor(new Callable<Boolean>() {
            public Boolean call() {
                // Waits for exactly four cards before the first one's icon is shared.
                return cards.getAdapter() != null && cards.getAdapter().getCount() == 4;
            }
        });
        upload(cards.getAdapter().getView(0, null, cards).findViewById(R.id.crtimedata_img));
        ScreenJobs.waitFor(new Callable<Boolean>() {
            public Boolean call() throws Exception {
                // The file's items are fetched anew on each check, so the wait ends once the
                // server lists an item with module flag 1, type flag 7 and the chart's data key.
                String items = ScreenJobs.get("http://app.example:8080/app/myInter/myTrackInferMyInter.dhtml?userId=" + userId + "&fileCode=" + fileCode);
                return items.contains("\"moduleFlag\":\"1\"") && items.contains("\"typeFlag\":\"7\"") && items.contains("keqiangIndexList");
            }
        });
    }

    /** A card's list once it holds rows. */
    private static ListView rowsOf(final View page, int list) throws Exception {
        // The list is looked up by the id the caller passes, within the page's view.
        final ListView rows = (ListView) page.findViewById(list);
        ScreenJobs.waitFor(new Callable<Boolean>() {
            public Boolean call() {
                // More than one row is required; a list with one row or none keeps the wait going.
                return rows.getAdapter() != null && rows.getAdapter().getCount() > 1;
            }
        });
        return rows;
    }

    /** Shares a card from its icon to the user's one group, the groups fetched anew for this user (a tap right after another is ignored: tap until the dialog opens). */
    private static void upload(final View icon) throws Exception {
        // The cookie list is cleared before the share so the group list below is fetched anew.
        HttpUtil.setCookieList(null);
        // The latest dialog before tapping is kept so a new dialog can be told apart from one an
        // earlier share left.
        final android.app.Dialog before = ShadowDialog.getLatestDialog();
        ScreenJobs.waitFor(new Callable<Boolean>() {
            public Boolean call() {
                // The icon is touched again on each check until the latest dialog differs from the
                // one before.
                ScreenJobs.touch(icon);
                return ShadowDialog.getLatestDialog() != before;
            }
        });
        // This button of the share dialog brings up the group list.
        ShadowDialog.getLatestDialog().findViewById(R.id.share_dialog_btn_sina).performClick();
        ScreenJobs.waitFor(new Callable<Boolean>() {
            public Boolean call() {
                ListView list = (ListView) ShadowDialog.getLatestDialog().findViewById(R.id.group_list_view);
                // Exactly one group must be listed before upload is pressed.
                return list != null && list.getAdapter() != null && list.getAdapter().getCount() == 1;
            }
        });
        ShadowDialog.getLatestDialog().findViewById(R.id.upload).performClick();
    }

    /** A US stock's finance card and a bank's index card (saved as a bank's), each shared to a group, are added to that file with their modules and listed there, each drawing its chart. */
    @Test
    public void stockCardsAreAddedToAFileAndListed() throws Exception {
        final String userId = MainTabJobs.signIn();
        final String fileCode = newFile(userId, "stocks");
        // Key/value pairs: SKIP_FLAG is set to SKIP_NOTIFI_TOMAIN, while orgid, stockType and
        // logoName are empty for this US stock.
        String[] us = { "SKIP_FLAG", "SKIP_NOTIFI_TOMAIN", "code", "AAPL", "name", "\u82f9\u679c", "orgid", "", "stockType", "", "logoName", "" };
        Intent intent = new Intent(MainTabJobs.context(), USMainActivity.class);
        for (int i = 0; i < us.length; i += 2) {
            intent.putExtra(us[i], us[i + 1]);
        }
        USMainActivity apple = Robolectric.buildActivity(USMainActivity.class, intent).setup().get();
        // This tab button shows the pages; the loop then picks the finance page out of the
        // fragments by its type.
        apple.findViewById(R.id.middle_btn01).performClick();
        // Only a USFinanceView fragment's first row is shared; if none is present nothing is
        // uploaded, and the final wait will not see the US item.
        for (Fragment page : apple.getSupportFragmentManager().getFragments()) {
            if (page instanceof USFinanceView) {
                ListView finance = rowsOf(page.getView(), R.id.comm_listview_content);
                upload(finance.getAdapter().getView(0, null, finance).findViewById(2131165399));
            }
        }
        // MainActivity is built below with no stock extras. The bank's code, name, orgid, type "2"
        // and trade are first written under STOCK_INFO, pairing key i with value i.
        String[] keys = { "STOCK_CODE", "STOCK_NAME", "STOCK_ORGID", "STOCK_TYPE", "STOCK_TRADE" };
        String[] bank = { "600000", "\u6d66\u53d1\u94f6\u884c", "9900000001", "2", "\u94f6\u884c" };
        for (int i = 0; i < keys.length; i++) {
            SharedPrefsWriter.putString(RuntimeEnvironment.getApplication(), "STOCK_INFO", keys[i], bank[i]);
        }
        final MainActivity stock = Robolectric.buildActivity(MainActivity.class, new Intent(RuntimeEnvironment.getApplication(), MainActivity.class)).setup().get();
        ScreenJobs.waitFor(new Callable<Boolean>() {
            public Boolean call() {
                // Waits on the valuation view's load flag before its list is read.
                return stock.valuationView.getLoadFlag();
            }
        });
        ListView quotes = rowsOf(stock.valuationView.getView(), R.id.vertical_list);
        // Row 1 of the quote list is shared, not row 0.
        upload(quotes.getAdapter().getView(1, null, quotes).findViewById(2131165399));
        ScreenJobs.waitFor(new Callable<Boolean>() {
            public Boolean call() throws Exception {
                String items = ScreenJobs.get("http://app.example:8080/app/myInter/myTrackInferMyInter.dhtml?userId=" + userId + "&fileCode=" + fileCode);
                // The server's JSON must hold both items: the US card with module flag 2 and key
                // yjxx, and the bank card with type flag 2 and module flag 1 with key index. The
                // substrings include neighbouring fields, so the order of keys in the answer
                // matters.
                return items.contains("\"code\":\"AAPL\"") && items.contains("\"moduleFlag\":\"2\",\"moduleKey\":\"yjxx\"")
                        && items.contains("\"typeFlag\":\"2\",\"code\":\"600000\"") && items.contains("\"moduleFlag\":\"1\",\"moduleKey\":\"index\"");
            }
        });
        ProfessionDataDetailActivity detail = Robolectric.buildActivity(ProfessionDataDetailActivity.class,
                new Intent(MainTabJobs.context(), ProfessionDataDetailActivity.class).putExtra("fileCode", fileCode)
                        .putExtra("fileName", "stocks").putExtra("createDate", "2026-12-15")).setup().get();
        // A final copy lets the anonymous Callables use the screen.
        final ProfessionDataDetailActivity shown = detail;
        ScreenJobs.waitFor(new Callable<Boolean>() {
            public Boolean call() {
                return shown.listView.getAdapter() != null && rows(shown).contains("\u82f9\u679c") && rows(shown).contains("\u6d66\u53d1\u94f6\u884c");
            }
        });
        // the bank's card draws its chart as the bank's quote tab draws it
        View card = shown.listView.getAdapter().getView(1, null, shown.listView);
        // Row 1 is the bank's card; its chart container must hold at least one child view.
        assertTrue(ScreenJobs.texts(card).contains("\u6d66\u53d1\u94f6\u884c"));
        assertTrue(((ViewGroup) card.findViewById(R.id.pfs_card_chart)).getChildCount() > 0);
        // AAPL's finance card draws its chart from AAPL's answer, as the US stock's finance tab draws it
        final View usCard = shown.listView.getAdapter().getView(0, null, shown.listView);
        assertTrue(ScreenJobs.texts(usCard).contains("\u4e1a\u7ee9\u4fe1\u606f"));
        ScreenJobs.waitFor(new Callable<Boolean>() {
            public Boolean call() {
                // The US card's board must end with at least one chart; this is waited on rather
                // than checked at once.
                return !ScreenJobs.find(usCard, BaseBoard.class).getCharts().isEmpty();
            }
        });
    }
}
