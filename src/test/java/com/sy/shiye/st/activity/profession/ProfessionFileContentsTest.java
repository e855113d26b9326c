/*
 * Tests a data file's contents from end to end under Robolectric. The test signs in, creates a
 * file on the files screen and opens its detail. Through addIndex it adds one index for each of
 * two stocks, then adds a note and checks that the detail list shows all of them. next() chains
 * the screens: it takes the intent ScreenJobs last saw started, checks the target class and builds
 * that activity. The detail screen is kept as an ActivityController so that pause().resume() makes
 * it reload after child screens close. texts() joins the text of every row, so shows() can wait
 * for a string anywhere in a list.
 */
package com.sy.shiye.st.activity.profession;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ListAdapter;
import android.widget.ListView;

import com.sy.shiye.st.R;
import com.sy.shiye.st.ScreenJobs;
import com.sy.shiye.st.StandIns;
import com.sy.shiye.st.activity.myview.MainTabJobs;

import java.util.concurrent.Callable;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class ProfessionFileContentsTest {

    @BeforeClass
    public static void standIns() throws Exception {
        StandIns.start();
    }

    /**
     * Builds each row through getView with no view to reuse, so it reads every row the adapter
     * gives, whether or not it is on screen. A null adapter gives an empty string.
     */
    private static String texts(ListView list) {
        StringBuilder all = new StringBuilder();
        ListAdapter adapter = list.getAdapter();
        for (int i = 0; adapter != null && i < adapter.getCount(); i++) {
            all.append(ScreenJobs.texts(adapter.getView(i, null, list)));
        }
        return all.toString();
    }

    /**
     * Polls until the joined row text contains text, for lists that refresh after a child screen
     * closes.
     */
    private static void shows(final ListView list, final String text) throws Exception {
        ScreenJobs.waitFor(new Callable<Boolean>() {
            public Boolean call() {
                return texts(list).contains(text);
            }
        });
    }

    /**
     * A child screen must have just been started. The class check fails the test if the last
     * started intent targets another activity. The same intent, extras included, builds the new
     * screen.
     */
    private static <T extends Activity> T next(Class<T> type) throws Exception {
        Intent intent = ScreenJobs.started();
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /** A stock found from the file's add panel, one of its indices chosen and saved. */
    private static void addIndex(ActivityController<ProfessionDataDetailActivity> detail, String code, String index) throws Exception {
        // Opens the add panel, then the panel's button that starts the stock search.
        detail.get().findViewById(R.id.pfs_date_d_btbtn5).performClick();
        detail.get().panelLayout.findViewById(R.id.pfs_data_d_dialogview02_btn01).performClick();
        final ProfessionDataDetailSearchActivity search = next(ProfessionDataDetailSearchActivity.class);
        search.searchEdit.setText(code);
        // Waits for exactly one search result, so row 0 is surely the stock for this code.
        ScreenJobs.waitFor(new Callable<Boolean>() {
            public Boolean call() {
                return search.resultAdapter != null && search.resultAdapter.getCount() == 1;
            }
        });
        // Touching the result starts the indices screen for that stock.
        ScreenJobs.touch(search.resultAdapter.getView(0, null, search.resultList));
        final ProfessionDataDetailCpIndexActivity indices = next(ProfessionDataDetailCpIndexActivity.class);
        // Two groups are expected. Row 0 of the first group's inner list must carry the wanted
        // index text.
        ScreenJobs.waitFor(new Callable<Boolean>() {
            public Boolean call() {
                return indices.listAdapter != null && indices.listAdapter.getCount() == 2;
            }
        });
        ListView group = (ListView) indices.listAdapter.getView(0, null, indices.listView).findViewById(R.id.baseLis_Lv);
        View row = group.getAdapter().getView(0, null, group);
        assertTrue(ScreenJobs.texts(row).contains(index));
        ((CheckBox) row.findViewById(R.id.listitem_cb)).setChecked(true);
        MainTabJobs.run(300);
        // The button with this id saves the choice; the wait below expects both the indices and
        // search screens to finish.
        indices.findViewById(2131165254).performClick();
        ScreenJobs.waitFor(new Callable<Boolean>() {
            public Boolean call() {
                return indices.isFinishing() && search.isFinishing();
            }
        });
        // Pausing and resuming the detail screen makes it reload, so the new index appears in its
        // list.
        detail.pause().resume();
        shows(detail.get().listView, index);
    }

    /** A file made on the files screen takes an index of two stocks and a note, and its detail shows all three. */
    @Test
    public void aFileTakesTwoStocksIndicesAndANote() throws Exception {
        MainTabJobs.signIn();
        final ProfessionDataActivity files = Robolectric.buildActivity(ProfessionDataActivity.class,
                new Intent(MainTabJobs.context(), ProfessionDataActivity.class)).setup().get();
        // A new user's files list starts with only the add row.
        ScreenJobs.waitFor(new Callable<Boolean>() {
            public Boolean call() {
                return files.swipeListView.getAdapter() != null && files.swipeListView.getAdapter().getCount() == 1;
            }
        });
        ProfessionDataActivity.showCreateDialog(files);
        ((EditText) ShadowDialog.getLatestDialog().findViewById(2131166034)).setText("\u94f6\u884c\u4e0e\u767d\u9152");
        ShadowDialog.getLatestDialog().findViewById(2131166036).performClick();
        ScreenJobs.waitFor(new Callable<Boolean>() {
            public Boolean call() {
                // Two rows: the new file and the add row.
                return files.swipeListView.getAdapter().getCount() == 2;
            }
        });
        // Row 0 holds the new file. Clicking it starts the detail screen, whose title must be the
        // name just given.
        files.swipeListView.getAdapter().getView(0, null, files.swipeListView).performClick();
        Intent intent = ScreenJobs.started();
        ActivityController<ProfessionDataDetailActivity> detail = Robolectric.buildActivity(ProfessionDataDetailActivity.class, intent).setup();
        assertEquals("\u94f6\u884c\u4e0e\u767d\u9152", detail.get().titleText.getText().toString());

        // Each call runs the whole search, pick and save chain once. The detail list must keep
        // both results, as the two asserts below check.
        addIndex(detail, "600000", "\u51c0\u8d44\u4ea7\u6536\u76ca\u7387");
        addIndex(detail, "600519", "\u6bdb\u5229\u7387");
        assertTrue(texts(detail.get().listView).contains("\u6d66\u53d1\u94f6\u884c"));
        assertTrue(texts(detail.get().listView).contains("\u8d35\u5dde\u8305\u53f0"));

        // This button opens the note screen. Its send button saves the note, and the wait expects
        // the note screen to finish.
        detail.get().findViewById(R.id.pfs_date_d_btbtn2).performClick();
        ProfessionDataDetailNoteActivity note = next(ProfessionDataDetailNoteActivity.class);
        note.contentEdit.setText("\u606f\u5dee\u6536\u7a84\uff0c\u767d\u9152\u63d0\u4ef7");
        note.findViewById(R.id.profession_data_note_view_send_button).performClick();
        MainTabJobs.run(300);
        ScreenJobs.waitFor(new Callable<Boolean>() {
            public Boolean call() {
                return note.isFinishing();
            }
        });
        // Reloads the detail screen. The note must show, and the first index added must still be
        // listed beside it.
        detail.pause().resume();
        shows(detail.get().listView, "\u606f\u5dee\u6536\u7a84\uff0c\u767d\u9152\u63d0\u4ef7");
        assertTrue(texts(detail.get().listView).contains("\u51c0\u8d44\u4ea7\u6536\u76ca\u7387"));
    }
}
