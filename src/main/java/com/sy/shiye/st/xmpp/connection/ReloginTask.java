/*
 * Timer task that tries to log back in after ConnectionMonitor schedules a retry. It acts only
 * while reconnecting is set and no other relogin is running. It loads the stored email and
 * password from the current activity's preferences and, when both exist and the connection is down
 * or unauthenticated, connects if needed, logs in and sends available presence.
 */
package com.sy.shiye.st.xmpp.connection;

import android.util.Log;

import com.sy.shiye.st.util.AppConfig;
import com.sy.shiye.st.util.CryptoUtils;
import com.sy.shiye.st.util.SharedPrefsUtil;

import java.util.TimerTask;

import org.jivesoftware.smack.XMPPConnection;
import org.jivesoftware.smack.packet.Packet;
import org.jivesoftware.smack.packet.Presence;

final class ReloginTask extends TimerTask
{
  final ConnectionMonitor monitor;

  ReloginTask(ConnectionMonitor monitor)
  {
    this.monitor = monitor;
  }

  @Override
public void run()
  {
    if ((ConnectionMonitor.reconnecting) && (!ConnectionMonitor.relogging))
    {
      // relogging stays set for the whole attempt and is cleared at the end, even after a failed
      // login, so a later scheduled task can try again.
      ConnectionMonitor.relogging = true;
      this.monitor.email = null;
      this.monitor.password = null;
      if (AppConfig.getCurrentActivity() != null)
      {
        this.monitor.email = SharedPrefsUtil.getString2(AppConfig.getCurrentActivity().getApplicationContext(), "USER_INFO", "USER_EMAIL");
        this.monitor.password = SharedPrefsUtil.getString2(AppConfig.getCurrentActivity().getApplicationContext(), "USER_INFO", "USER_PWD");
      }
      // With no current activity, both values stay null and no login is tried, but reconnecting
      // stays set.
      if ((this.monitor.email != null) && (this.monitor.password != null))
      {
        this.monitor.email = this.monitor.email.replace("@", "*");
        Log.i("TaxiConnectionListener", "嘗試登錄");
        try
        {
          if ((!XmppConnectionManager.getInstance().getConnection().isConnected()) || (!XmppConnectionManager.getInstance().getConnection().isAuthenticated()))
          {
             XMPPConnection connection = XmppConnectionManager.getInstance().getConnection();
            if (!connection.isConnected())
            {
               connection.connect();
              if (connection.isConnected())
                 connection.addConnectionListener(XmppConnectionManager.monitor);
            }
             // The stored password goes through CryptoUtils.digestHex before login. Any exception
             // from connect, login or sendPacket is only logged.
             connection.login(this.monitor.email, CryptoUtils.digestHex(this.monitor.password, false));
             connection.sendPacket((Packet)new Presence(Presence.Type.available));
            Log.i("TaxiConnectionListener", "登錄成功");
            AppConfig.setNotifyEnabled(false);
          }
        }
        catch (Exception e)
        {
          Log.i("TaxiConnectionListener", "重新登錄。。。。xee = " + e.getMessage());
        }
      }
      ConnectionMonitor.relogging = false;
    }
  }
}
