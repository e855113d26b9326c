/*
 * Opens NewsDetailActivity for a news id and waits until its comment list has an adapter. The test
 * signs in, checks the icons on the forward and send buttons, types a comment and sends it, then
 * waits for the input to clear. It then reopens the same news and expects two comments, with the
 * new one first. open is package-visible and static, so other tests in the package can use it.
 */
package com.sy.shiye.st.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.ImageButton;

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

@RunWith(RobolectricTestRunner.class)
public class NewsCommentTest {

    @BeforeClass
    public static void standIns() throws Exception {
        StandIns.start();
    }

    /**
     * The wait ends once an adapter is attached, not when its rows are filled; callers read the
     * adapter only after this point.
     */
    static NewsDetailActivity open(String newsId) throws Exception {
        Intent intent = new Intent(MainTabJobs.context(), NewsDetailActivity.class);
        intent.putExtra("news_id", newsId);
        final NewsDetailActivity activity = Robolectric.buildActivity(NewsDetailActivity.class, intent).setup().get();
        ScreenJobs.waitFor(new Callable<Boolean>() {
            public Boolean call() {
                return activity.commentList.getAdapter() != null;
            }
        });
        return activity;
    }

    /** A comment written through 写评论 and sent by 发送 on an international news shows first when the news is opened again. */
    @Test
    public void aNewsCommentShowsFirstOnReopening() throws Exception {
        // Appends whatever MainTabJobs.signIn returns, so the text searched for later is tied to
        // this sign-in.
        final String comment = "美股或将走强" + MainTabJobs.signIn();
        final NewsDetailActivity activity = open("w5001");
        assertEquals("美联储宣布维持利率不变", activity.titleText.getText().toString());
        // Compares the resource id the drawable was created from, since Robolectric keeps that id
        // on its drawables.
        assertEquals(R.drawable.sty1_g_edite, shadowOf(((ImageButton) activity.findViewById(R.id.forward)).getDrawable()).getCreatedFromResId());
        // The forward button is the one that opens the comment input in this screen.
        activity.findViewById(R.id.forward).performClick();
        activity.commentInput.setText(comment);
        // Robolectric keeps the activity's focus apart from the views': the typed-in field has it.
        shadowOf(activity).setCurrentFocus(activity.commentInput);
        // The send button's icon is checked only after the input has text and focus.
        assertEquals(R.drawable.newview_d_rpbtn_bg, shadowOf(((ImageButton) activity.findViewById(R.id.send_button)).getDrawable()).getCreatedFromResId());
        activity.findViewById(R.id.send_button).performClick();
        ScreenJobs.waitFor(new Callable<Boolean>() {
            public Boolean call() {
                // The input clearing is taken as the sign that the send finished.
                return activity.commentInput.getText().length() == 0;
            }
        });
        NewsDetailActivity again = open("w5001");
        // Two rows: the one comment already on this news plus the one just sent.
        assertEquals(2, again.commentList.getAdapter().getCount());
        // Row 0 is built straight from the adapter, so no layout pass is needed to read its texts.
        assertTrue(ScreenJobs.texts(again.commentList.getAdapter().getView(0, null, again.commentList)).contains(comment));
    }
}
