/*
 * Connection listener that reacts when the XMPP connection closes on error. If the error message
 * is not the stream-conflict text, it sets the static reconnecting flag and schedules a
 * ReloginTask after reconnectDelay on one lazily created Timer. On a conflict, it posts a
 * ReconnectErrorRunnable to the current activity's handler instead. ReloginTask shares the
 * reconnecting and relogging flags and fills in the email and password fields.
 */
package com.sy.shiye.st.xmpp.connection;

import android.util.Log;

import com.sy.shiye.st.util.AppConfig;
import com.sy.shiye.st.util.AppUtils;

import java.util.Timer;

import org.jivesoftware.smack.AbstractConnectionListener;

public final class ConnectionMonitor
  extends AbstractConnectionListener
{
  /**
   * Set true before each scheduled relogin and read by ReloginTask; within this class only
   * setReconnecting can set it back to false.
   */
  static boolean reconnecting = false;
  static boolean relogging = false;
  /**
   * Delay in milliseconds before each scheduled relogin, so 2000 runs the task about two seconds
   * after the error.
   */
  private int reconnectDelay = 2000;
  private Timer reconnectTimer;
  String email;
  String password;

  @Override
public final void connectionClosed()
  {
    Log.i("TaxiConnectionListener", "連接關閉");
  }

  @Override
public final void connectionClosedOnError(Exception error)
  {
    Log.i("TaxiConnectionListener", "連接關閉異常");
    int i = 0;
    if ("stream:error (conflict)".equals(error.getMessage())) {
      i = 1;
    }
    // The connection is disconnected in both branches, before deciding whether to retry.
    XmppConnectionManager.getInstance().getConnection().disconnect();
    if (i == 0)
    {
      reconnecting = true;
      if (this.reconnectTimer == null)
        this.reconnectTimer = new Timer();
      ReloginTask reloginTask = new ReloginTask(this);
      // Each error schedules a new ReloginTask on the same Timer; the relogging flag stops
      // overlapping tasks from logging in at the same time.
      this.reconnectTimer.schedule(reloginTask, this.reconnectDelay);
      AppConfig.setNotifyEnabled(true);
      Log.i("TaxiConnectionListener", "error");
    }
    else
    {
      // A stream conflict is not retried; a dialog is shown on the current screen instead
      if (!AppUtils.isAppOnForeground(AppConfig.getCurrentActivity()))
        AppConfig.setChatEnabled(true);
      try
      {
        // The dialog runnable is posted 100 ms later through the current activity's baseHandler. A
        // null activity skips it, and any exception is swallowed.
        if (AppConfig.getCurrentActivity() != null)
        {
          AppConfig.getCurrentActivity().baseHandler.postDelayed(new ReconnectErrorRunnable(this), 100L);
          Log.i("TaxiConnectionListener", "connectionClosedOnError--->Exception");
        }
      }
      catch (Exception e)
      {
      }
    }
  }

  /**
   * Schedules a ReloginTask exactly as the non-conflict error branch does, but without
   * disconnecting first.
   */
  public final void reconnect()
  {
    reconnecting = true;
    if (this.reconnectTimer == null)
      this.reconnectTimer = new Timer();
    ReloginTask reloginTask = new ReloginTask(this);
    this.reconnectTimer.schedule(reloginTask, this.reconnectDelay);
    AppConfig.setNotifyEnabled(true);
  }

  @Override
public final void reconnectionFailed(Exception error)
  {
    Log.i("TaxiConnectionListener", "reconnectionFailed = " + error.getMessage());
  }

  @Override
public final void reconnectionSuccessful()
  {
    Log.i("TaxiConnectionListener", "reconnectionSuccessful");
    // Setting the notify flag to false reverses the true set when the relogin was scheduled.
    AppConfig.setNotifyEnabled(false);
  }

  public static void setReconnecting(boolean value)
  {
    reconnecting = value;
  }

  public static boolean isRelogging()
  {
    return relogging;
  }
}
