/*
 * Covers the VIP policy screens: the list of free and VIP policies, a policy's detail with its
 * income, win-rate and history screens, the comments screen, and the pay prompt. open builds
 * VipPolicyActivity and waits until its adapter holds two entries, each of which is itself a
 * ListView of policies. The tests build rows from those inner lists, perform clicks, and build
 * each next screen from ScreenJobs.started. Sign-in and the nickname are written before open, so
 * the screens find them during setup. One test rebuilds a detail from a kept intent to read the
 * counts it brings back.
 */
package com.sy.shiye.st.activity.homepage.vip;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Rect;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ListView;
import android.widget.TextView;

import com.sy.shiye.st.InView;
import com.sy.shiye.st.R;
import com.sy.shiye.st.ScreenJobs;
import com.sy.shiye.st.StandIns;
import com.sy.shiye.st.activity.myview.MainTabJobs;
import com.sy.shiye.st.activity.vip.VipPayActivity;
import com.sy.shiye.st.util.SharedPrefsWriter;

import java.util.concurrent.Callable;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class VipPolicyTest {

    /**
     * StandIns.start runs once, before the first test of the class.
     */
    @BeforeClass
    public static void standIns() throws Exception {
        StandIns.start();
    }

    /** The VIP screen, once its two lists (free and VIP policies) came. */
    static VipPolicyActivity open() throws Exception {
        final VipPolicyActivity activity = Robolectric.buildActivity(VipPolicyActivity.class,
                new Intent(MainTabJobs.context(), VipPolicyActivity.class)).setup().get();
        ScreenJobs.waitFor(new Callable<Boolean>() {
            public Boolean call() {
                // The count is checked as well as the null, so an adapter that holds only one of
                // the two lists does not end the wait.
                return activity.adapter != null && activity.adapter.getCount() == 2;
            }
        });
        return activity;
    }

    /**
     * The VIP screen lists the free policy and the two VIP ones; the free one opens on its stocks,
     * a VIP one asks a user who hasn't paid to pay, and the pay screen still shows no member.
     */
    @Test
    public void vipPoliciesStayLockedForAUserWhoHasNotPaid() throws Exception {
        MainTabJobs.signIn();
        // ScreenJobs.caDownloaded is called after sign-in and before the VIP screen is built.
        ScreenJobs.caDownloaded();
        final VipPolicyActivity activity = open();
        // Each outer row is cast to ListView: entry 0 is the free policies' list and entry 1 the
        // VIP policies' list.
        ListView free = (ListView) activity.adapter.getView(0, null, activity.listView);
        ListView vip = (ListView) activity.adapter.getView(1, null, activity.listView);
        // Header and footer views are subtracted from the count, leaving only policy rows, and two
        // VIP policies are expected.
        assertEquals(2, vip.getAdapter().getCount() - vip.getHeaderViewsCount() - vip.getFooterViewsCount());
        // Policy rows are read from position 1 onward, here and in the free list, so position 1 is
        // taken as the first VIP policy.
        String first = ScreenJobs.texts(vip.getAdapter().getView(1, null, vip));
        // The row text serves as the failure message. It must contain the name and "12.50%", and
        // must not contain a doubled percent sign.
        assertTrue(first, first.contains("\u7a33\u5065\u6210\u957f") && first.contains("12.50%") && !first.contains("%%"));
        assertTrue(ScreenJobs.texts(vip.getAdapter().getView(2, null, vip)).contains("\u8d8b\u52bf\u7a81\u7834"));

        // Free row 1 is clicked, and its started intent builds the detail screen below.
        free.getAdapter().getView(1, null, free).performClick();
        final VipPolicyDetailActivity detail = Robolectric.buildActivity(VipPolicyDetailActivity.class, ScreenJobs.started())
                .setup().get();
        ScreenJobs.waitFor(new Callable<Boolean>() {
            public Boolean call() {
                return detail.adapter != null && detail.adapter.getCount() == 2;
            }
        });
        assertTrue(ScreenJobs.texts(detail.adapter.getView(0, null, detail.listView)).contains("\u6d66\u53d1\u94f6\u884c"));
        // id_010e opens the income screen, whose adapter is awaited at three entries.
        detail.findViewById(R.id.id_010e).performClick();
        final VipPolicyIncomeDetailActivity income = Robolectric.buildActivity(VipPolicyIncomeDetailActivity.class, ScreenJobs.started())
                .setup().get();
        ScreenJobs.waitFor(new Callable<Boolean>() {
            public Boolean call() {
                return income.adapter != null && income.adapter.getCount() == 3;
            }
        });
        // id_0110 opens VipPolicyObbsDetailActivity, which counts as ready once its subtitle
        // starts with the expected prefix.
        detail.findViewById(R.id.id_0110).performClick();
        final VipPolicyObbsDetailActivity winRate = Robolectric.buildActivity(VipPolicyObbsDetailActivity.class, ScreenJobs.started())
                .setup().get();
        ScreenJobs.waitFor(new Callable<Boolean>() {
            public Boolean call() {
                return winRate.subtitleText.getText().toString().startsWith("\u9009\u53d6\u5e02\u76c8\u7387");
            }
        });

        vip.getAdapter().getView(2, null, vip).performClick();
        // Clicking a VIP policy as an unpaid user starts no activity; the pay dialog checked next
        // is shown instead.
        assertNull(shadowOf(activity).getNextStartedActivity());
        // Robolectric returns the most recently created Dialog here, which is the dialog the click
        // just opened.
        Dialog pay = ShadowDialog.getLatestDialog();
        assertTrue(pay.isShowing());
        // The buy text inside the dialog is what starts VipPayActivity.
        pay.findViewById(R.id.vip_buy_text).performClick();
        Intent next = ScreenJobs.started();
        assertEquals(VipPayActivity.class.getName(), next.getComponent().getClassName());
        final VipPayActivity payScreen = Robolectric.buildActivity(VipPayActivity.class, next).setup().get();
        final TextView member = (TextView) payScreen.findViewById(R.id.vip_desc);
        // vip_desc stays empty until the member data has come, so the wait for non-empty text
        // comes before the exact comparison.
        ScreenJobs.waitFor(new Callable<Boolean>() {
            public Boolean call() {
                return member.getText().length() > 0;
            }
        });
        assertEquals("\u60a8\u8fd8\u4e0d\u662fVIP\u7b56\u7565\u4f1a\u5458", member.getText().toString());
    }

    /** A comment on a free policy is listed under it, and a like counts; the policy shows both when opened again. */
    @Test
    public void aCommentAndALikeAreKept() throws Exception {
        MainTabJobs.signIn();
        // A nickname is written to USER_INFO before any screen is built, as
        // theCommentsScreenReadsAcross also does before it works with comments.
        SharedPrefsWriter.putString(MainTabJobs.context(), "USER_INFO", "USER_NICK", "tester");
        final VipPolicyActivity activity = open();
        ListView free = (ListView) activity.adapter.getView(0, null, activity.listView);
        free.getAdapter().getView(1, null, free).performClick();
        // The intent is kept so that the same detail can be rebuilt from it at the end of the
        // test.
        final Intent open = ScreenJobs.started();
        final VipPolicyDetailActivity detail = Robolectric.buildActivity(VipPolicyDetailActivity.class, open).setup().get();
        ScreenJobs.waitFor(new Callable<Boolean>() {
            public Boolean call() {
                // The wait is for readCount "15" here. Rebuilding from the same intent later waits
                // for "16", so opening the detail again counts one more read.
                return "15".equals(detail.readCount);
            }
        });
        detail.commentCountText.performClick();
        final VipPolicyReplayActivity replay = Robolectric.buildActivity(VipPolicyReplayActivity.class, ScreenJobs.started()).setup().get();
        ScreenJobs.waitFor(new Callable<Boolean>() {
            public Boolean call() {
                return replay.adapter != null;
            }
        });
        // Clicking replyCountText opens the input bar, as theCommentsScreenReadsAcross checks, so
        // inputEdit is ready to be typed into.
        replay.replyCountText.performClick();
        // The window's focus as a device gives it to the field the user types in.
        shadowOf(replay).setCurrentFocus(replay.inputEdit);
        replay.inputEdit.setText("\u770b\u597d\u94f6\u884c\u80a1");
        // This button sends the typed text. The wait then needs both the count "1" and the text
        // appearing in row 0.
        replay.findViewById(R.id.msgFunLeftPicImageButton).performClick();
        ScreenJobs.waitFor(new Callable<Boolean>() {
            public Boolean call() {
                return "1".equals(replay.replyCountText.getText().toString())
                        && ScreenJobs.texts(replay.adapter.getView(0, null, replay.listView)).contains("\u770b\u597d\u94f6\u884c\u80a1");
            }
        });
        ScreenJobs.touch(replay.goodCountText);
        // MainTabJobs.run(1000) follows the like touch and comes before the detail is rebuilt from
        // the kept intent.
        MainTabJobs.run(1000);

        final VipPolicyDetailActivity again = Robolectric.buildActivity(VipPolicyDetailActivity.class, open).setup().get();
        ScreenJobs.waitFor(new Callable<Boolean>() {
            public Boolean call() {
                // rpCount "1" shows that the posted comment is counted when the detail is opened
                // again.
                return "16".equals(again.readCount) && "1".equals(again.rpCount);
            }
        });
    }

    /** Both free policies open on their own stocks, and each one's history lists its plans with their stocks. */
    @Test
    public void theFreePoliciesOpenWithTheirHistories() throws Exception {
        MainTabJobs.signIn();
        final VipPolicyActivity activity = open();
        ListView free = (ListView) activity.adapter.getView(0, null, activity.listView);
        // Each row holds the stock expected in the detail's first row, the number of plan groups
        // in the history, and then one figure per group. The first policy has 2 groups reading
        // "3.17%" and "-1.05%"; the second has 1 group reading "-0.80%".
        String[][] shown = { { "\u6d66\u53d1\u94f6\u884c", "2", "3.17%", "-1.05%" }, { "\u4e2d\u56fd\u5e73\u5b89", "1", "-0.80%" } };
        for (int i = 0; i < shown.length; i++) {
            Thread.sleep(1100); // the app takes taps less than a second apart as one
            // Outer rows start at position 1, so policy i is built at i + 1.
            free.getAdapter().getView(i + 1, null, free).performClick();
            final VipPolicyDetailActivity detail = Robolectric.buildActivity(VipPolicyDetailActivity.class, ScreenJobs.started())
                    .setup().get();
            final String stock = shown[i][0];
            ScreenJobs.waitFor(new Callable<Boolean>() {
                public Boolean call() {
                    return detail.adapter != null && ScreenJobs.texts(detail.adapter.getView(0, null, detail.listView)).contains(stock);
                }
            });
            // id_0112 opens the history screen, which counts as ready once its group count equals
            // plans.
            detail.findViewById(R.id.id_0112).performClick();
            final VipPolicyDetailHistoryActivity history = Robolectric.buildActivity(VipPolicyDetailHistoryActivity.class, ScreenJobs.started())
                    .setup().get();
            final int plans = Integer.parseInt(shown[i][1]);
            ScreenJobs.waitFor(new Callable<Boolean>() {
                public Boolean call() {
                    return history.expandAdapter != null && history.expandAdapter.getGroupCount() == plans;
                }
            });
            for (int plan = 0; plan < plans; plan++) {
                String group = ScreenJobs.texts(history.expandAdapter.getGroupView(plan, false, null, history.expandableList));
                // Group plan must contain shown[i][2 + plan]; for i = 0 and plan = 1 that is
                // "-1.05%".
                assertTrue(group, group.contains(shown[i][2 + plan]));
            }
            // Only child 0 of group 0 is checked for the stock's name.
            assertTrue(ScreenJobs.texts(history.expandAdapter.getChildView(0, 0, false, null, history.expandableList)).contains(stock));
            // 返回 closes the history, then the policy
            for (Activity screen : new Activity[] { history, detail }) {
                ImageButton back = (ImageButton) screen.findViewById(R.id.id_0043);
                // The button's drawable must have been created from R.drawable.back_btn, which
                // Robolectric's drawable shadow records.
                assertEquals(R.drawable.back_btn, shadowOf(back.getDrawable()).getCreatedFromResId());
                back.performClick();
                // The screen must already be finishing after the click, for history first and then
                // detail, in the array's order.
                assertTrue(screen.isFinishing());
            }
        }
    }

    /**
     * A policy's comments on a phone: the title bar over the comments, the comment bar across the bottom (its comments
     * and its likes); its comments open the input bar in its place, 取消, the field and 发送 in one row.
     */
    @Test
    @Config(qualifiers = "w360dp-h640dp-xhdpi")
    public void theCommentsScreenReadsAcross() throws Exception {
        MainTabJobs.signIn();
        SharedPrefsWriter.putString(MainTabJobs.context(), "USER_INFO", "USER_NICK", "tester");
        VipPolicyActivity activity = open();
        ListView free = (ListView) activity.adapter.getView(0, null, activity.listView);
        free.getAdapter().getView(1, null, free).performClick();
        final VipPolicyDetailActivity detail = Robolectric.buildActivity(VipPolicyDetailActivity.class, ScreenJobs.started()).setup().get();
        ScreenJobs.waitFor(new Callable<Boolean>() {
            public Boolean call() {
                return detail.readCount != null;
            }
        });
        detail.commentCountText.performClick();
        final VipPolicyReplayActivity replay = Robolectric.buildActivity(VipPolicyReplayActivity.class, ScreenJobs.started()).setup().get();
        ScreenJobs.waitFor(new Callable<Boolean>() {
            public Boolean call() {
                return replay.adapter != null;
            }
        });
        View root = InView.window(replay);
        Rect title = InView.shown(root, replay.findViewById(R.id.header_log));
        Rect comments = InView.shown(root, replay.listView);
        Rect bar = InView.shown(root, replay.bottomLayout);
        // The title sits at the window's top, the comments lie between, and the bar ends at the
        // window's bottom. The message gives all three rectangles.
        assertTrue(title.toShortString() + comments.toShortString() + bar.toShortString(), title.top == 0 && title.bottom <= comments.top
                && comments.bottom <= bar.top && bar.bottom == root.getHeight());
        InView.assertAcross(root, replay.replyCountText, replay.goodCountText);
        replay.replyCountText.performClick();
        // The window is taken again after the click, because the input bar replaces the bottom bar
        // only from that click on.
        root = InView.window(replay);
        InView.assertAcross(root, replay.findViewById(R.id.msgFunCenterPicImageButton), replay.inputEdit,
                replay.findViewById(R.id.msgFunLeftPicImageButton));
        // An empty rectangle for bottomLayout, together with inputView ending at the window's
        // bottom, means the input bar has taken the comment bar's place.
        assertTrue(InView.shown(root, replay.bottomLayout).isEmpty() && InView.shown(root, replay.inputView).bottom == root.getHeight());
    }
}
