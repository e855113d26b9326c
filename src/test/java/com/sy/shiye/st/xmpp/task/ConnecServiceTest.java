package com.sy.shiye.st.xmpp.task;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.sy.shiye.st.ScreenJobs;
import com.sy.shiye.st.StandIns;
import com.sy.shiye.st.view.sns.GroupChatTest;

import java.util.concurrent.Callable;

import org.jivesoftware.smack.AccountManager;
import org.jivesoftware.smack.ConnectionConfiguration;
import org.jivesoftware.smack.XMPPConnection;
import org.jivesoftware.smack.packet.Message;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ConnecServiceTest {

    @BeforeClass
    public static void standIns() throws Exception {
        StandIns.start();
    }

    @Before
    public void keepTheJvm() {
        ScreenJobs.keepTheJvm();
    }

    @Test
    public void aNewsMessageOverTheChatServerIsShown() throws Exception {
        String phone = GroupChatTest.register();
        // the service that the login started, once its onPostExecute has run on the main looper
        final Intent[] service = new Intent[1];
        ScreenJobs.waitFor(new Callable<Boolean>() {
            public Boolean call() {
                // getNextStartedService consumes entries in order, so the first non-null one is
                // taken as the service the login started.
                service[0] = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
                return service[0] != null;
            }
        });
        Intent started = service[0];
        assertEquals(ConnecService.class.getName(), started.getComponent().getClassName());
        // create() runs only the service's onCreate; no onStartCommand is called on it.
        Robolectric.buildService(ConnecService.class, started).create();

        // the back end's news sender, another account of the chat server
        ConnectionConfiguration config = new ConnectionConfiguration("127.0.0.1", 5222, "app.example");
        // With SASL disabled, Smack logs the sender in with its non-SASL authentication.
        config.setSASLAuthenticationEnabled(false);
        XMPPConnection sender = new XMPPConnection(config);
        sender.connect();
        String name = "news" + System.nanoTime();
        new AccountManager(sender).createAccount(name, "pw");
        sender.login(name, "pw");
        Message message = new Message(phone + "@app.example", Message.Type.chat);
        message.setBody("news");
        message.setProperty("content", "\u65b0\u516c\u544a");
        message.setProperty("contentId", "31");
        message.setProperty("moduleFlag", "2");
        sender.sendPacket(message);

        ScreenJobs.waitFor(new Callable<Boolean>() {
            public Boolean call() {
                // getBroadcastIntents keeps every broadcast sent so far, so earlier ones are
                // scanned too; the wait ends at the first with the message-flag action.
                for (Intent intent : shadowOf(RuntimeEnvironment.getApplication()).getBroadcastIntents()) {
                    if ("com.sy.shiye.st.msgflagreciver".equals(intent.getAction())) {
                        return true;
                    }
                }
                return false;
            }
        });
        sender.disconnect();
    }
}
