/*
 * Tests ProfessionDataActivity's file list for a signed-in user under Robolectric. open() signs
 * in, builds the screen through setup and waits until the list holds exactly one row. Each test
 * then drives the create dialog and checks the row count through rows(). One test names a file,
 * finds that name in the first row and deletes it through a confirm dialog. The other gives a
 * blank name and checks that the dialog stays open and no row is added.
 */
package com.sy.shiye.st.activity.profession;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.ListAdapter;

import com.sy.shiye.st.ScreenJobs;
import com.sy.shiye.st.StandIns;
import com.sy.shiye.st.activity.myview.MainTabJobs;

import java.util.concurrent.Callable;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class ProfessionDataTest {

    /**
     * StandIns.start runs once for the whole class, before any test in it.
     */
    @BeforeClass
    public static void standIns() throws Exception {
        StandIns.start();
    }

    /**
     * Fails the test unless ScreenJobs.until reports true. The condition holds only while an
     * adapter exists and its count is exactly count, so one row too many fails just as one too few
     * does.
     */
    private static void rows(final ProfessionDataActivity files, final int count) throws Exception {
        assertTrue(ScreenJobs.until(new Callable<Boolean>() {
            public Boolean call() {
                return files.swipeListView.getAdapter() != null && files.swipeListView.getAdapter().getCount() == count;
            }
        }));
    }

    /** The files screen as the left menu opens it, for a new user: only the add row. */
    private static ProfessionDataActivity open() throws Exception {
        MainTabJobs.signIn();
        // setup() takes the activity through its creation lifecycle, so its list starts loading
        // before rows() polls it.
        ProfessionDataActivity files = Robolectric.buildActivity(ProfessionDataActivity.class,
                new Intent(MainTabJobs.context(), ProfessionDataActivity.class)).setup().get();
        rows(files, 1);
        return files;
    }

    /** A data file made on the files screen is listed (its row before the add row) and can be deleted there. */
    @Test
    public void aFileIsMadeListedAndDeleted() throws Exception {
        ProfessionDataActivity files = open();
        ListAdapter adapter = files.swipeListView.getAdapter();
        // On a fresh list row 0 is the add row, and clicking its add button opens the create
        // dialog.
        adapter.getView(0, null, files.swipeListView).findViewById(com.sy.shiye.st.R.id.add_button_pro).performClick();
        // Runs 300 ms of pending main-thread work so the dialog exists before getLatestDialog
        // reads it.
        MainTabJobs.run(300);
        Dialog create = ShadowDialog.getLatestDialog();
        ((EditText) create.findViewById(2131166034)).setText("\u94f6\u884c\u80a1");
        create.findViewById(2131166036).performClick();
        // Two rows means the new file plus the add row; row 0 is then expected to be the new file.
        rows(files, 2);
        View row = files.swipeListView.getAdapter().getView(0, null, files.swipeListView);
        assertTrue(ScreenJobs.texts(row).contains("\u94f6\u884c\u80a1"));

        // Clicking the row's right-hand view opens a confirm dialog, and the button with that id
        // confirms the delete, leaving only the add row.
        row.findViewById(com.sy.shiye.st.R.id.professon_list_item_right).performClick();
        ShadowDialog.getLatestDialog().findViewById(2131166388).performClick();
        rows(files, 1);
    }

    /** A file needs a name: an empty one is refused and nothing is made. */
    @Test
    public void aFileWithoutANameIsRefused() throws Exception {
        ProfessionDataActivity files = open();
        // Opens the create dialog through the static method rather than the add row.
        ProfessionDataActivity.showCreateDialog(files);
        Dialog create = ShadowDialog.getLatestDialog();
        ((EditText) create.findViewById(2131166034)).setText("  ");
        create.findViewById(2131166036).performClick();
        // The dialog still showing right after the click means the name was refused.
        assertTrue(create.isShowing());
        // Runs 1000 ms of pending work first, so a file made late would show up here as a second
        // row.
        MainTabJobs.run(1000);
        assertEquals(1, files.swipeListView.getAdapter().getCount());
    }
}
