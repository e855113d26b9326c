package com.sy.shiye.st.activity.profession;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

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
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class DataFileContentTest {

    @BeforeClass
    public static void standIns() throws Exception {
        StandIns.start();
    }

    /** Adds the link on the link tab of the file's detail screen; answers whether the app's toast says the text. */
    private static boolean addLink(String fileCode, final String toast) throws Exception {
        ProfessionDataDetailActivity detail = Robolectric.buildActivity(ProfessionDataDetailActivity.class,
                new Intent(MainTabJobs.context(), ProfessionDataDetailActivity.class).putExtra("fileCode", fileCode)
                        .putExtra("fileName", "\u94f6\u884c\u80a1").putExtra("createDate", "2026-12-15")).setup().get();
        detail.findViewById(R.id.pfs_date_d_btbtn4).performClick();
        ((EditText) detail.panelLayout.findViewById(2131166712)).setText("http://www.example.com/bank.html");
        detail.panelLayout.findViewById(2131166713).performClick();
        // the screen reloads the file's contents after an add, which may toast after this one
        return ScreenJobs.until(new Callable<Boolean>() {
            public Boolean call() {
                for (Toast shown : shadowOf(RuntimeEnvironment.getApplication()).getShownToasts()) {
                    if (toast.equals(((TextView) shown.getView().findViewById(R.id.toast_content)).getText().toString())) {
                        return true;
                    }
                }
                return false;
            }
        });
    }

    /** A link goes into the user's own data file; a file that is not the user's takes none. */
    @Test
    public void aLinkIsAddedToTheUsersOwnFileOnly() throws Exception {
        String userId = MainTabJobs.signIn();
        ScreenJobs.get("http://app.example:8080/app/myInter/createMyTrackMyInter.dhtml?userId=" + userId + "&fileName=bank");
        String files = ScreenJobs.get("http://app.example:8080/app/myInter/myTrackViewMyInter.dhtml?userId=" + userId);
        String fileCode = files.replaceAll("(?s).*\"fileCode\":\"([0-9]+)\".*", "$1");
        assertTrue(addLink(fileCode, "\u6dfb\u52a0\u6210\u529f"));
        assertTrue(addLink("1", "\u8bf7\u6307\u5b9a\u5206\u7ec4"));
    }
}
