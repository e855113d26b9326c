/*
 * Robolectric tests that open several screens through their real activities at a 360dp by 640dp
 * xhdpi phone size, then check layout: which views sit side by side, which sit below others, and
 * the exact text of some labels. Each test first sets up a user and any room it needs with helper
 * classes, then clicks through to the screen. It polls with ScreenJobs.waitFor until the list or
 * grid adapter holds the expected rows, and only then reads positions against the window root.
 * Side-by-side checks use assertAcross from a sibling test class, and vertical order is compared
 * with InView.shown.
 */
package com.sy.shiye.st.view.sns;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static com.sy.shiye.st.view.sns.RoomManIncomeAndSpecialInViewTest.assertAcross;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import com.sy.shiye.st.InView;
import com.sy.shiye.st.R;
import com.sy.shiye.st.ScreenJobs;
import com.sy.shiye.st.StandIns;
import com.sy.shiye.st.activity.homepage.bigdata.BigDataCreateOwnPolicyActivity;
import com.sy.shiye.st.activity.leftmenufunction.NewViewDetailActivity;
import com.sy.shiye.st.activity.myview.MainTabActivity;
import com.sy.shiye.st.activity.myview.MainTabJobs;
import com.sy.shiye.st.activity.push.MsgPushActivity;
import com.sy.shiye.st.activity.sns.SNSGroupInfoActivity;
import com.sy.shiye.st.util.SharedPrefsUtil;
import com.sy.shiye.st.util.SharedPrefsWriter;
import com.sy.shiye.st.view.mianview.BigDataView;

import java.net.URLEncoder;
import java.util.concurrent.Callable;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

/** A room's questions and info, the reminders screen, a new view and the own policy's title dialog as a phone shows them: bars in one row, rows across, every word in place. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class RoomQaInfoRemindersAndDialogsInViewTest {

    /** A question asked in the first room, waiting for its room man's answer. */
    private static final String ASK = "\u6caa\u6307\u4f1a\u7834\u4e09\u5343\u5417\uff1f";

    /**
     * Runs once for the class, before any test and before the per-test setup below.
     */
    @BeforeClass
    public static void standIns() throws Exception {
        StandIns.start();
    }

    /**
     * Runs before every test method, after the class-level setup.
     */
    @Before
    public void keepTheJvm() {
        ScreenJobs.keepTheJvm();
    }

    /** The list's shown row whose texts hold the text. */
    private static View row(ListView list, String text) {
        // Scans only the children the list has laid out, not every adapter item, so a row scrolled
        // out of view is not found. When nothing matches, the failure message carries the texts of
        // the whole list.
        for (int i = 0; i < list.getChildCount(); i++) {
            if (ScreenJobs.texts(list.getChildAt(i)).contains(text)) {
                return list.getChildAt(i);
            }
        }
        throw new AssertionError("no row with " + text + " in " + ScreenJobs.texts(list));
    }

    @Test
    public void aRoomsQuestionsShowAskerTimeAndAnswerAcrossAndTheRoomManTheirReply() throws Exception {
        GroupChatTest.register();
        // The asker is whatever user id registration stored, read back so the question is posted
        // under that user.
        String asker = SharedPrefsUtil.getString2(MainTabJobs.context(), "USER_INFO", "USER_ID");
        ScreenJobs.get("http://app.example:8080/app/fourInter/askInterFourInter.dhtml?askerId=" + asker + "&content="
                + URLEncoder.encode(ASK, "UTF-8") + "&roomId=market@conference.app.example&answererId=90001");
        SNSGroupChatingView chat = RoomJobsTest.joined();
        // the room's man (user 90001) looks at its questions
        SharedPrefsWriter.putString(MainTabJobs.context(), "USER_INFO", "USER_ID", "90001");
        final Activity room = chat.getActivity();
        room.findViewById(R.id.middle_btn02).performClick();
        final ListView list = RoomJobsTest.page(chat, SNSAnswerView.class).listView;
        ScreenJobs.waitFor(new Callable<Boolean>() {
            public Boolean call() {
                // Three is a lower bound, so extra rows from the server do not fail the wait.
                return list.getAdapter() != null && list.getAdapter().getCount() >= 3;
            }
        });
        // Positions are read only after the adapter is filled, because rows are laid out only
        // then.
        View root = InView.window(room);
        View asked = row(list, ASK);
        // The four views form a chain from left to right: id_01c2, id_01c1, id_01c4, then the
        // reply button id_01c3. Each neighbouring pair is checked to be side by side.
        assertAcross("the question's word, asker, time and reply", root, asked.findViewById(R.id.id_01c2), asked.findViewById(R.id.id_01c1));
        assertAcross("the question's word, asker, time and reply", root, asked.findViewById(R.id.id_01c1), asked.findViewById(R.id.id_01c4));
        assertAcross("the question's word, asker, time and reply", root, asked.findViewById(R.id.id_01c4), asked.findViewById(R.id.id_01c3));
        // The reply button's exact text shows that the row is offered for answering.
        assertEquals("\u56de\u590d", ((TextView) asked.findViewById(R.id.id_01c3)).getText().toString());
        View answered = row(list, "\u94f6\u884c\u80a1\u80fd\u4e70\u5417\uff1f");
        assertAcross("the answerer's picture and answer", root, answered.findViewById(R.id.id_01bf), answered.findViewById(R.id.id_01c5));
        assertAcross("the asker's picture and name", root, answered.findViewById(R.id.id_01c8), answered.findViewById(R.id.id_01c9));
        // The view id_01ca must start at or below the bottom of the answer id_01c5, so it is
        // stacked under the answer and not beside it.
        assertTrue(InView.shown(root, answered.findViewById(R.id.id_01ca)).top >= InView.shown(root, answered.findViewById(R.id.id_01c5)).bottom);
    }

    @Test
    public void theRoomsInfoShowsItsLinesUnderTheirLabelsAndEachMemberBesideItsPicture() throws Exception {
        GroupChatTest.register();
        SNSGroupChatingView chat = RoomJobsTest.joined();
        // The third button of the side tab bar starts the info activity. Robolectric only records
        // the start, so the next line builds the activity from the intent that was started.
        chat.getActivity().findViewById(R.id.side_tab_bar).findViewById(R.id.res_modle_tab_bar_btn3).performClick();
        final Activity info = Robolectric.buildActivity(SNSGroupInfoActivity.class, ScreenJobs.started()).setup().get();
        final GridView grid = (GridView) info.findViewById(R.id.group_members_grid);
        ScreenJobs.waitFor(new Callable<Boolean>() {
            public Boolean call() {
                // The room is expected to have exactly two members.
                return grid.getAdapter() != null && grid.getAdapter().getCount() == 2;
            }
        });
        View root = InView.window(info);
        View admin = info.findViewById(R.id.group_admin);
        // The admin's parent holds exactly two texts, the label and the name, each followed by a
        // line break as ScreenJobs.texts joins them.
        assertEquals("\u4e3b\u6301\u4eba\n\u8001\u5f20\n", ScreenJobs.texts((View) admin.getParent()));
        // The parent's first child is taken as the label that the admin's name must sit beside.
        assertAcross("the room man beside his label", root, ((android.view.ViewGroup) admin.getParent()).getChildAt(0), admin);
        for (int i = 0; i < 2; i++) {
            View member = grid.getChildAt(i);
            // A height of 60 px at xhdpi is 30dp, the smallest picture height allowed.
            assertTrue(member.findViewById(R.id.id_068d).getHeight() >= 60);
            assertAcross("member " + i, root, member.findViewById(R.id.id_068d), member.findViewById(R.id.id_068e));
        }
    }

    @Test
    public void theRemindersRowThatOpensTheRealTimeRemindersReadsItsName() throws Exception {
        MainTabJobs.signIn();
        Activity push = Robolectric.buildActivity(MsgPushActivity.class).setup().get();
        // Runs the screen's pending work for up to 1000 before any view is read.
        MainTabJobs.run(1000);
        View root = InView.window(push);
        View row = push.findViewById(R.id.add_rl);
        // The row holds exactly these two texts, in this order.
        assertEquals("\u5b9e\u65f6\u63d0\u9192\n\u6dfb\u52a0\u80a1\u7968\n", ScreenJobs.texts(row));
        assertAcross("the real-time row", root, ((android.view.ViewGroup) row).getChildAt(0), push.findViewById(R.id.add_text));
    }

    @Test
    public void aNewViewsBarHoldsItsTitleBetweenBackAndMore() throws Exception {
        GroupChatTest.register();
        // Enters the first room of the list, at index 0.
        SNSGroupChatingView chat = GroupChatTest.enterRoom(GroupChatTest.openRoomList(), 0);
        chat.getActivity().findViewById(R.id.middle_btn01).performClick();
        final SNSNewViewView views = RoomJobsTest.page(chat, SNSNewViewView.class);
        ScreenJobs.waitFor(new Callable<Boolean>() {
            public Boolean call() {
                // Waits only until the adapter exists, not for any row count.
                return views.adapter != null;
            }
        });
        Thread.sleep(1100);
        // The row is built fresh from the adapter with a null convertView and not taken from the
        // list, so it exists even if the list has laid out no children.
        ScreenJobs.touch(views.adapter.getView(0, null, views.listView));
        final NewViewDetailActivity detail = Robolectric.buildActivity(NewViewDetailActivity.class, ScreenJobs.started()).setup().get();
        final ListView comments = (ListView) detail.findViewById(R.id.contentlist);
        ScreenJobs.waitFor(new Callable<Boolean>() {
            public Boolean call() {
                // More than one comment row must be loaded before layout is checked.
                return comments.getAdapter() != null && comments.getAdapter().getCount() > 1;
            }
        });
        View root = InView.window(detail);
        TextView title = (TextView) detail.findViewById(R.id.title_text_date);
        assertEquals("\u8ba8\u8bba", title.getText().toString());
        assertAcross("the bar", root, detail.findViewById(R.id.backBtn), title);
        assertAcross("the bar", root, title, detail.findViewById(R.id.itemmore));
        // The title's bottom must lie inside the bar, and the first comment must start below the
        // bar.
        assertTrue(InView.shown(root, title).bottom <= InView.shown(root, detail.findViewById(R.id.title_layout)).bottom);
        assertTrue(InView.shown(root, comments.getChildAt(0)).top >= InView.shown(root, detail.findViewById(R.id.title_layout)).bottom);
        assertAcross("comment and like", root, detail.findViewById(R.id.show_item_comment), detail.findViewById(R.id.show_item_like));
    }

    @Test
    public void theOwnPoliciesTitleDialogShowsItsTitleBesideItsClearButtonOverCancelAndConfirm() throws Exception {
        MainTabJobs.signIn();
        MainTabActivity main = MainTabJobs.open();
        main.findViewById(R.id.middle_btn02).performClick();
        MainTabJobs.run(300);
        // The big data tab is expected at fragment index 1; any other fragment there fails the
        // cast.
        BigDataView tab = (BigDataView) main.getSupportFragmentManager().getFragments().get(1);
        tab.getView().findViewById(R.id.middle_btn01).performClick();
        MainTabJobs.run(300);
        tab.onwChangeView.getView().findViewById(R.id.dynamical_create_rl_btn).performClick();
        Intent create = ScreenJobs.started();
        Activity policy = Robolectric.buildActivity(BigDataCreateOwnPolicyActivity.class, create).setup().get();
        final ListView conditions = (ListView) policy.findViewById(R.id.listview_bd);
        ScreenJobs.waitFor(new Callable<Boolean>() {
            public Boolean call() {
                // The policy screen starts with five conditions. Touching rows 0 and 3 should then
                // leave two chosen conditions in the grid.
                return conditions.getAdapter() != null && conditions.getAdapter().getCount() == 5;
            }
        });
        ScreenJobs.touch(conditions.getAdapter().getView(0, null, conditions));
        MainTabJobs.run(300);
        ScreenJobs.touch(conditions.getAdapter().getView(3, null, conditions));
        final GridView chosen = (GridView) policy.findViewById(R.id.gridView1);
        ScreenJobs.waitFor(new Callable<Boolean>() {
            public Boolean call() {
                return chosen.getAdapter() != null && chosen.getAdapter().getCount() == 2;
            }
        });
        policy.findViewById(R.id.manage_btn_submit).performClick();
        // The submit click opens the title dialog, which is the latest dialog shown.
        Dialog dialog = ShadowDialog.getLatestDialog();
        // the dialog's window takes its content's size, as a phone gives it
        View root = dialog.getWindow().getDecorView();
        // AT_MOST lets the dialog wrap its content within the screen size. Layout at the origin
        // then gives the views real positions to compare.
        root.measure(View.MeasureSpec.makeMeasureSpec(InView.WIDTH, View.MeasureSpec.AT_MOST),
                View.MeasureSpec.makeMeasureSpec(InView.HEIGHT, View.MeasureSpec.AT_MOST));
        root.layout(0, 0, root.getMeasuredWidth(), root.getMeasuredHeight());
        EditText title = (EditText) dialog.findViewById(R.id.id_02e3);
        // The title field is pre-filled with this exact text.
        assertEquals("\u4f4e\u5e02\u76c8\u7387+\u6da8\u5e45\u8d851%", title.getText().toString());
        // The first line of the title must fit the field's inner width. For example, a 600 px
        // field with 20 px of padding on each side leaves 560 px for the line.
        assertTrue("the title of " + title.getLayout().getLineWidth(0) + " px in a field of " + title.getWidth(),
                title.getLayout().getLineWidth(0) <= title.getWidth() - title.getTotalPaddingLeft() - title.getTotalPaddingRight());
        assertAcross("the title and its clear button", root, title, dialog.findViewById(R.id.id_02e2));
        // dialog.findViewById searches only the dialog, so manage_btn_submit here is the dialog's
        // own button and not the policy screen's button of the same id.
        assertAcross("cancel and confirm", root, dialog.findViewById(R.id.manage_btn_submit), dialog.findViewById(R.id.foot_tv));
    }
}
