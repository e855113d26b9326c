/*
 * Registers a user so the shared XMPP connection is logged in, then breaks it twice and each time
 * waits for it to be authenticated again on a new socket. The first break closes the connection's
 * private socket, read by reflection. The second calls the manager's monitor directly with an
 * EOFException that carries no message. After the first reconnect the user must still be the
 * registered phone.
 */
package com.sy.shiye.st.xmpp.connection;

import static org.junit.Assert.assertTrue;

import com.sy.shiye.st.ScreenJobs;
import com.sy.shiye.st.StandIns;
import com.sy.shiye.st.view.sns.GroupChatTest;

import java.io.EOFException;
import java.lang.reflect.Field;
import java.net.Socket;
import java.util.concurrent.Callable;

import org.jivesoftware.smack.XMPPConnection;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ConnectionMonitorTest {

    @BeforeClass
    public static void standIns() throws Exception {
        StandIns.start();
    }

    @Before
    public void keepTheJvm() {
        ScreenJobs.keepTheJvm();
    }

    @Test
    public void aDroppedConnectionLogsInAgain() throws Exception {
        final String phone = GroupChatTest.register();
        final XMPPConnection connection = XmppConnectionManager.getInstance().getConnection();
        // socket is a private field of Smack's XMPPConnection, so it is made accessible in order
        // to read and compare it before and after each drop.
        Field field = XMPPConnection.class.getDeclaredField("socket");
        field.setAccessible(true);
        final Socket dropped = (Socket) field.get(connection);
        dropped.close();
        ScreenJobs.waitFor(new Callable<Boolean>() {
            public Boolean call() throws Exception {
                // Both checks are needed: isAuthenticated could still be true from before the
                // drop, while a different socket object shows a new connection was made.
                return connection.isAuthenticated() && field.get(connection) != dropped;
            }
        });
        assertTrue(connection.getUser().startsWith(phone + "@"));
        // a drop reported with an exception that has no message logs in again too
        final Socket second = (Socket) field.get(connection);
        XmppConnectionManager.monitor.connectionClosedOnError(new EOFException());
        ScreenJobs.waitFor(new Callable<Boolean>() {
            public Boolean call() throws Exception {
                return connection.isAuthenticated() && field.get(connection) != second;
            }
        });
    }
}
