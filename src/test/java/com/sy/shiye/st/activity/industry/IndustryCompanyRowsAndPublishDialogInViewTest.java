package com.sy.shiye.st.activity.industry;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.RectF;
import android.view.View;
import android.widget.ExpandableListAdapter;
import android.widget.ExpandableListView;
import android.widget.ImageButton;

import com.sy.shiye.st.InView;
import com.sy.shiye.st.R;
import com.sy.shiye.st.ScreenJobs;
import com.sy.shiye.st.StandIns;
import com.sy.shiye.st.activity.BigDataOwnPolicyActivity;
import com.sy.shiye.st.activity.myview.MainTabJobs;
import com.sy.shiye.st.util.SharedPrefsWriter;

import java.util.concurrent.Callable;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

/**
 * An industry's 公司 tab as a phone of w360dp-h640dp-xhdpi shows it: each company's row across, its group head in one
 * row; and the own policy's publish dialog, whose close button shows its art whole.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class IndustryCompanyRowsAndPublishDialogInViewTest {

    @BeforeClass
    public static void standIns() throws Exception {
        StandIns.start();
    }

    /** Asserts that the views stand side by side, left to right, on one line. */
    private static void across(View root, int... ids) {
        Rect before = null;
        for (int id : ids) {
            Rect rect = InView.shown(root, root.findViewById(id));
            assertTrue(rect.toShortString(), rect.width() > 0 && rect.height() > 0
                    && (before == null || rect.left >= before.right && rect.top < before.bottom && before.top < rect.bottom));
            before = rect;
        }
    }

    /** 城商行's screen on its 公司 tab, once its companies loaded. */
    private static IMainActivity companies() throws Exception {
        MainTabJobs.signIn();
        SharedPrefsWriter.putString(MainTabJobs.context(), "STOCK_INFO", "STOCK_TRADE_CODE", "801782");
        SharedPrefsWriter.putString(MainTabJobs.context(), "STOCK_INFO", "STOCK_TRADE", "\u57ce\u5546\u884c");
        final IMainActivity screen = Robolectric.buildActivity(IMainActivity.class, new Intent(MainTabJobs.context(), IMainActivity.class)
                .putExtra("trade", "\u57ce\u5546\u884c").putExtra("code", "801782").putExtra("valid", "0")).setup().get();
        screen.tabTextViews[4].performClick();
        final ExpandableListView list = ScreenJobs.find(screen.companyView.getView(), ExpandableListView.class);
        ScreenJobs.waitFor(new Callable<Boolean>() {
            public Boolean call() {
                ExpandableListAdapter adapter = list.getExpandableListAdapter();
                return adapter != null && adapter.getGroupCount() > 0 && adapter.getChildrenCount(0) > 0;
            }
        });
        return screen;
    }

    /** 城商行's 公司 tab: its group head's name, count and arrow across; a company's name, price, PE and market value across, its code under its name. */
    @Test
    public void anIndustrysCompaniesLieAcrossUnderTheirGroupHead() throws Exception {
        IMainActivity screen = companies();
        ExpandableListView list = ScreenJobs.find(screen.companyView.getView(), ExpandableListView.class);
        ExpandableListAdapter adapter = list.getExpandableListAdapter();
        View head = InView.card(adapter.getGroupView(0, true, null, list));
        across(head, R.id.panel1_left_title, R.id.panel1_right_number, R.id.panel1_right_arrow);
        View row = InView.card(adapter.getChildView(0, 0, false, null, list));
        assertTrue(ScreenJobs.texts(row), ScreenJobs.texts(row).contains("\u5b81\u6ce2\u94f6\u884c"));
        across(row, R.id.panel2_item_name, R.id.panel2_item_lastprice, R.id.panel2_item_peltm, R.id.panel2_item_marketvalue,
                R.id.panel2_item_tv_follow);
        across(row, R.id.panel2_item_code, R.id.panel2_item_rise_lable, R.id.panel2_item_rise, R.id.panel2_item_pb);
        assertTrue(InView.shown(row, row.findViewById(R.id.panel2_item_code)).top
                >= InView.shown(row, row.findViewById(R.id.panel2_item_name)).bottom);
    }

    /** 城商行's 公司 tab with its group tapped open: the group head pinned over the list hides what lies under it, so the group's name shows once. */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void thePinnedGroupHeadShowsTheGroupsNameOnce() throws Exception {
        IMainActivity screen = companies();
        ExpandableListView list = ScreenJobs.find(screen.companyView.getView(), ExpandableListView.class);
        InView.window(screen);
        list.performItemClick(list.getChildAt(0), 0, 0);
        MainTabJobs.run(1000);
        // the head shows from the list's next layout on (a scroll, a refresh)
        list.requestLayout();
        View root = InView.window(screen);
        View head = screen.companyView.getView().findViewById(R.id.view_flotage);
        Rect at = InView.shown(root, head);
        Bitmap window = Bitmap.createBitmap(InView.WIDTH, InView.HEIGHT, Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(window));
        Bitmap alone = Bitmap.createBitmap(head.getWidth(), head.getHeight(), Bitmap.Config.ARGB_8888);
        head.draw(new Canvas(alone));
        assertTrue(at.toShortString(), !at.isEmpty() && alone.sameAs(Bitmap.createBitmap(window, at.left, at.top, at.width(), at.height())));
    }

    /** The own policy's publish dialog: its close button shows its 关闭 art over the whole button, over no grey button. */
    @Test
    public void thePublishDialogsCloseButtonShowsItsArtWhole() throws Exception {
        MainTabJobs.signIn();
        BigDataOwnPolicyActivity own = Robolectric.buildActivity(BigDataOwnPolicyActivity.class,
                new Intent(MainTabJobs.context(), BigDataOwnPolicyActivity.class)).setup().get();
        own.findViewById(R.id.select_option).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        View root = dialog.getWindow().getDecorView();
        root.measure(View.MeasureSpec.makeMeasureSpec(InView.WIDTH, View.MeasureSpec.AT_MOST),
                View.MeasureSpec.makeMeasureSpec(InView.HEIGHT, View.MeasureSpec.AT_MOST));
        root.layout(0, 0, root.getMeasuredWidth(), root.getMeasuredHeight());
        ImageButton close = (ImageButton) dialog.findViewById(R.id.publish_close_btn);
        RectF art = new RectF(close.getDrawable().getBounds());
        close.getImageMatrix().mapRect(art);
        assertEquals(null, close.getBackground());
        assertTrue(art.toShortString() + " in " + close.getWidth(), close.getWidth() > 0 && art.width() >= close.getWidth() - 1);
    }
}
