package com.sy.shiye.st.xmpp.connection;

import com.sy.shiye.st.util.UrlConstants;
import com.sy.shiye.st.xmpp.config.AccountConfig;
import com.sy.shiye.st.xmpp.holder.ConnectionHolder;

import org.jivesoftware.a.b.ag;
import org.jivesoftware.a.b.aj;
import org.jivesoftware.a.b.an;
import org.jivesoftware.a.c.i;
import org.jivesoftware.a.c.j;
import org.jivesoftware.a.c.n;
import org.jivesoftware.a.c.o;
import org.jivesoftware.a.c.q;
import org.jivesoftware.a.m;
import org.jivesoftware.smack.ad;
import org.jivesoftware.smack.ap;
import org.jivesoftware.smack.k;
import org.jivesoftware.smack.l;

public final class XmppConnectionManager
{
  private static XmppConnectionManager instance;
  private static k config;
  private ap connection;
  public static ConnectionMonitor monitor;

  static
  {
    try
    {
      Class.forName("org.jivesoftware.smack.aa");
    }
    catch (Exception localException)
    {
      localException.printStackTrace();
    }
  }

  public static XmppConnectionManager getInstance()
  {
    if (ConnectionHolder.manager != null)
    {
      instance = ConnectionHolder.manager;
    }
    else if (instance == null)
    {
      instance = new XmppConnectionManager();
      ConnectionHolder.manager = instance;
    }
    return instance;
  }

  public final ap connect(AccountConfig paramAccountConfig)
  {
    org.jivesoftware.smack.h.a = false;
    org.jivesoftware.smack.d.c_2 localProviders = org.jivesoftware.smack.d.c_2.a();
    localProviders.a("query", "jabber:iq:private", new m());
    try
    {
      localProviders.a("query", "jabber:iq:time", Class.forName("org.jivesoftware.a.b.ar"));
    }
    catch (ClassNotFoundException localClassNotFoundException1)
    {
    }
    localProviders.b("html", "http://jabber.org/protocol/xhtml-im", new q());
    localProviders.b("x", "jabber:x:roster", new org.jivesoftware.a.c.m());
    localProviders.b("x", "jabber:x:event", new j());
    localProviders.b("active", "http://jabber.org/protocol/chatstates", new org.jivesoftware.a.b.c_2());
    localProviders.b("composing", "http://jabber.org/protocol/chatstates", new org.jivesoftware.a.b.c_2());
    localProviders.b("paused", "http://jabber.org/protocol/chatstates", new org.jivesoftware.a.b.c_2());
    localProviders.b("inactive", "http://jabber.org/protocol/chatstates", new org.jivesoftware.a.b.c_2());
    localProviders.b("gone", "http://jabber.org/protocol/chatstates", new org.jivesoftware.a.b.c_2());
    localProviders.a("si", "http://jabber.org/protocol/si", new n());
    localProviders.b("x", "jabber:x:conference", new org.jivesoftware.a.j());
    localProviders.a("query", "http://jabber.org/protocol/disco#items", new org.jivesoftware.a.c.f());
    localProviders.a("query", "http://jabber.org/protocol/disco#info", new org.jivesoftware.a.c.e());
    localProviders.b("x", "jabber:x:data", new org.jivesoftware.a.c.b_2());
    localProviders.b("x", "http://jabber.org/protocol/muc#user", new i());
    localProviders.a("query", "http://jabber.org/protocol/muc#admin", new org.jivesoftware.a.c.g());
    localProviders.a("query", "http://jabber.org/protocol/muc#owner", new org.jivesoftware.a.c.h());
    localProviders.b("x", "jabber:x:delay", new org.jivesoftware.a.c.c_2());
    try
    {
      localProviders.a("query", "jabber:iq:version", Class.forName("org.jivesoftware.a.b.bc"));
    }
    catch (ClassNotFoundException localClassNotFoundException2)
    {
    }
    localProviders.a("vCard", "vcard-temp", new o());
    localProviders.a("offline", "http://jabber.org/protocol/offline", new aj());
    localProviders.b("offline", "http://jabber.org/protocol/offline", new ag());
    localProviders.a("query", "jabber:iq:last", new org.jivesoftware.a.b.o());
    localProviders.a("query", "jabber:iq:search", new org.jivesoftware.a.d.c_2());
    localProviders.a("sharedgroup", "http://www.jivesoftware.org/protocol/sharedgroup", new an());
    localProviders.b("addresses", "http://jabber.org/protocol/address", new org.jivesoftware.a.c.k());
    config = new k(paramAccountConfig.getHost(), Integer.parseInt(paramAccountConfig.getPort()), paramAccountConfig.getDomain());
    config.t();
    config.a(l.enabled);
    config.v();
    config.x();
    ad.a(org.jivesoftware.smack.aj.manual);
    connection = new ap(config);
    monitor = new ConnectionMonitor();
    return connection;
  }

  public final void removeListener()
  {
    if ((this.connection != null) && (this.connection.g()))
    {
      this.connection.b(monitor);
    }
  }

  public final ap getConnection()
  {
    if (this.connection == null)
    {
      AccountConfig localAccountConfig = new AccountConfig();
      localAccountConfig.setHost(UrlConstants.serverHost);
      localAccountConfig.setPort(UrlConstants.xmppPort);
      localAccountConfig.setDomain(UrlConstants.imHost);
      return getInstance().connect(localAccountConfig);
    }
    return this.connection;
  }
}
