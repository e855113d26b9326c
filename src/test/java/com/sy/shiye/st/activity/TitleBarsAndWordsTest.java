/*
 * Opens account, social and article screens one after another, plus a few of their dialogs, lays
 * each out at w360dp-h640dp-xhdpi and records faults rather than stopping at the first one.
 * screens builds each activity from its intent, lets the main looper run 3 s, then hands the
 * window to seen. seen walks the visible views. It flags text made only of placeholder words or of
 * its own id's words, and checks that the title and the right-hand actions share the back button's
 * row. Each test asserts at its end that faults stayed empty.
 */
package com.sy.shiye.st.activity;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.sy.shiye.st.InView;
import com.sy.shiye.st.ScreenJobs;
import com.sy.shiye.st.StandIns;
import com.sy.shiye.st.R;
import com.sy.shiye.st.activity.leftmenufunction.ADDetailActivity;
import com.sy.shiye.st.activity.leftmenufunction.HeadLineDetailActivity;
import com.sy.shiye.st.activity.leftmenufunction.MyNewsActivity;
import com.sy.shiye.st.activity.leftmenufunction.ReplayUserListActivity;
import com.sy.shiye.st.activity.leftmenufunction.SpecialDetailActivity;
import com.sy.shiye.st.activity.myview.AttentionCompanyEditActivity;
import com.sy.shiye.st.activity.push.MsgPushActivity;
import com.sy.shiye.st.activity.push.MsgPushMyCreateSettingActivity;
import com.sy.shiye.st.activity.push.MsgPushRealTimeActivity;
import com.sy.shiye.st.activity.sns.SNSGroupInfoActivity;
import com.sy.shiye.st.activity.sns.SNSOfficeActivity;
import com.sy.shiye.st.activity.sns.SnsAnswerEditActivity;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

/**
 * The account, social and other screens as the app opens them, laid out on a phone: each shows its
 * back button, title and action buttons in one row at the top, and no view shows its own id's name
 * or a placeholder word ("OK", "cancel", "middle") as its word.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class TitleBarsAndWordsTest {

    /**
     * Lower-case words; isPlaceholder lowers each word of a view's text before looking it up here.
     */
    private static final List<String> PLACEHOLDERS = Arrays.asList("ok", "cancel", "confirm", "middle", "text", "title",
            "tab", "label", "tag", "box", "checkbox", "check", "action", "more", "right", "left", "all", "del", "first",
            "second", "small", "large", "commentcount", "list", "detail", "txt", "search", "submit", "clear", "foot", "buy");

    /**
     * JUnit builds a new instance for each test method, so each test starts with an empty list.
     */
    protected final List<String> faults = new ArrayList<String>();

    @BeforeClass
    public static void standIns() throws Exception {
        StandIns.start();
    }

    @Test
    public void accountAndOtherScreens() throws Exception {
        ScreenJobs.sign();
        Intent edit = intent(AttentionCompanyEditActivity.class);
        // Each entry of the edit list is a name and a code joined by '@'.
        edit.putStringArrayListExtra("editList", new ArrayList<String>(Arrays.asList("贵州茅台@600519", "浦发银行@600000")));
        Activity[] opened = screens(intent(AccountActivity.class), intent(MyNewsActivity.class), intent(AboutUsActivity.class), intent(RegisterDealActivity.class), intent(MainzeSMActivity.class),
                intent(HelpActivity.class).putExtra("url", "http://www.site.example/help/index.html"), intent(MsgPushActivity.class),
                intent(MsgPushRealTimeActivity.class), intent(MsgPushMyCreateSettingActivity.class).putExtra("code", "600519").putExtra("shortName", "贵州茅台"),
                intent(AccountProfessListActivity.class), intent(HistoryActivity.class), edit,
                intent(ADDetailActivity.class).putExtra("title", "活动").putExtra("picUrl", "http://www.site.example/about.html"),
                intent(ReplayUserListActivity.class).putExtra("contentId", "701").putExtra("moduleFlag", "0"));
        // opened[0] is AccountActivity, the first intent, and its close button brings up the
        // dialog checked next.
        opened[0].findViewById(R.id.title_close_text).performClick();
        run(500);
        seen("AccountActivity log-out", InView.card(ShadowDialog.getLatestDialog().getWindow().getDecorView()));
        assertTrue(faults.toString(), faults.isEmpty());
    }

    @Test
    public void roomAndArticleScreensAndTheirDialogs() throws Exception {
        ScreenJobs.sign();
        // Key and value alternate, and each pair goes into both room screens' intents.
        String[] room = { "roomName", "客服", "roomMan", "主持人：小李", "roomId", "service@conference.app.example", "roomJID", "service@conference.app.example",
                "roomManId", "1", "username", "1", "uname", "小李", "briefIntroText", "答疑" };
        Intent info = intent(SNSGroupInfoActivity.class);
        Intent office = intent(SNSOfficeActivity.class);
        for (int i = 0; i < room.length; i += 2) {
            info.putExtra(room[i], room[i + 1]);
            office.putExtra(room[i], room[i + 1]);
        }
        Activity[] opened = screens(info, office, intent(SnsAnswerEditActivity.class).putExtra("flag", "0").putExtra("roomId", "service@conference.app.example"),
                intent(HeadLineDetailActivity.class).putExtra("news_id", "n1001"), intent(SpecialDetailActivity.class).putExtra("contentId", "701"));
        // The indexes follow the intents' order: 3 is the headline and 4 is the special.
        opened[3].findViewById(R.id.action_button).performClick();
        run(500);
        seen("HeadLineDetailActivity settings", InView.card(ShadowDialog.getLatestDialog().getWindow().getDecorView()));
        opened[4].findViewById(R.id.commentCount).performClick();
        run(500);
        seen("SpecialDetailActivity share", InView.card(ShadowDialog.getLatestDialog().getWindow().getDecorView()));
        assertTrue(faults.toString(), faults.isEmpty());
    }

    private Activity[] screens(Intent... intents) throws Exception {
        Activity[] opened = new Activity[intents.length];
        for (int i = 0; i < intents.length; i++) {
            // The activity class comes from the intent's component, so each intent names its
            // screen only once.
            opened[i] = Robolectric.buildActivity(Class.forName(intents[i].getComponent().getClassName()).asSubclass(Activity.class), intents[i])
                    .setup().get();
            // Lets the screen's loaders run for 3 s of looper time before its window is checked.
            run(3000);
            seen(opened[i].getClass().getSimpleName(), InView.window(opened[i]));
        }
        return opened;
    }

    private static Intent intent(Class<?> screen) {
        return new Intent(RuntimeEnvironment.getApplication(), screen);
    }

    private static void run(int ms) throws Exception {
        // Moves the main looper on in 100 ms steps, with 20 ms of real sleep between them so other
        // threads can post their results. run(500) makes 5 steps: 500 ms of looper time and about
        // 100 ms of wall time.
        for (int i = 0; i < ms; i += 100) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(20);
        }
    }

    /** Notes what is wrong with a laid-out window or card: a title bar not in one row, a name shown as a word. */
    protected void seen(String screen, View root) {
        List<View> views = new ArrayList<View>();
        collect(root, root, views);
        View back = null;
        View title = null;
        for (View view : views) {
            String name = name(view);
            // collect adds a parent before its children, so the outermost view whose id matches a
            // pattern becomes the back button or the title.
            if (back == null && name.matches("(?i).*(back|left_but|left_btn|left_image).*")) {
                back = view;
            }
            if (title == null && view instanceof TextView && name.matches("(?i).*(title|head_text|center_tv|ct_name).*")) {
                title = view;
            }
            // Every visible TextView is checked for placeholder words, even on a window with no
            // back button.
            if (view instanceof TextView && isPlaceholder(((TextView) view).getText().toString(), name)) {
                faults.add(screen + ": " + name + " reads '" + ((TextView) view).getText() + "'");
            }
        }
        // Without a back button there is no row to compare, so only the word checks apply.
        if (back == null) {
            return;
        }
        Rect bar = InView.shown(root, back);
        for (View view : views) {
            Rect rect = InView.shown(root, view);
            // An action is a clickable text or image whose id name contains "right".
            boolean action = (view instanceof TextView || view instanceof ImageView) && view.isClickable() && name(view).matches("(?i).*right.*");
            // It is a fault only when neither centre falls inside the other's vertical range. For
            // a bar at 0..56 and a title at 10..50, the title's centre 30 lies inside, so it
            // passes.
            if ((view == title || action) && (rect.centerY() < bar.top || rect.centerY() > bar.bottom)
                    && (bar.centerY() < rect.top || bar.centerY() > rect.bottom)) {
                faults.add(screen + ": " + name(view) + " at " + rect.toShortString() + " is not in the row of " + name(back) + " at " + bar.toShortString());
            }
        }
    }

    private static boolean isPlaceholder(String text, String id) {
        // Only Latin text that starts with a letter is checked; Chinese text or text starting with
        // a digit returns false at once.
        if (!text.trim().matches("[A-Za-z][A-Za-z0-9 _]*")) {
            return false;
        }
        // Breaks the id at camelCase and underscores, so "btnSubmit" gives the words btn and
        // submit.
        List<String> idWords = Arrays.asList(id.replaceAll("([a-z])([A-Z])", "$1_$2").toLowerCase().split("_"));
        // Splits the text at spaces, underscores and lower-to-upper case changes, so "OK Cancel"
        // gives ok and cancel.
        for (String word : text.trim().split("[ _]+|(?<=[a-z])(?=[A-Z])")) {
            String w = word.toLowerCase();
            // A word is a placeholder if it is all digits, a listed word, a word of the id, or the
            // whole id without underscores. The text counts only if every word is, so "More"
            // beside id more_btn counts.
            if (!w.matches("\\d+") && !PLACEHOLDERS.contains(w) && !idWords.contains(w) && !id.toLowerCase().replace("_", "").equals(w)) {
                return false;
            }
        }
        return true;
    }

    private static String name(View view) {
        try {
            // A view without an id, or whose id has no resource name, gets "", which matches none
            // of seen's patterns.
            return view.getId() > 0 ? view.getResources().getResourceEntryName(view.getId()) : "";
        } catch (RuntimeException e) {
            return "";
        }
    }

    private static void collect(View root, View view, List<View> out) {
        // A view with an empty visible rectangle is skipped along with all of its children.
        if (InView.shown(root, view).isEmpty()) {
            return;
        }
        out.add(view);
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(root, ((ViewGroup) view).getChildAt(i), out);
            }
        }
    }
}
