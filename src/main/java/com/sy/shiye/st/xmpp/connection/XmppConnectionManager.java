/*
 * Owns the shared XMPP connection used for chat rooms and relogin. getInstance returns the manager
 * cached in ConnectionHolder, or creates one and stores it there. getConnection builds a
 * connection from UrlConstants the first time it is needed. connect registers Smack packet
 * providers, builds the configuration and puts a fresh ConnectionMonitor in the static monitor
 * field. The connection is created here but not opened; ChatRoomHelper and ReloginTask call
 * connect on it, and ReloginTask attaches monitor as a listener.
 */
package com.sy.shiye.st.xmpp.connection;

import com.sy.shiye.st.util.UrlConstants;
import com.sy.shiye.st.xmpp.config.AccountConfig;
import com.sy.shiye.st.xmpp.holder.ConnectionHolder;

import org.jivesoftware.smack.ConnectionConfiguration;
import org.jivesoftware.smack.Roster;
import org.jivesoftware.smack.XMPPConnection;
import org.jivesoftware.smack.provider.ProviderManager;
import org.jivesoftware.smackx.GroupChatInvitation;
import org.jivesoftware.smackx.PrivateDataManager;
import org.jivesoftware.smackx.packet.ChatStateExtension;
import org.jivesoftware.smackx.packet.LastActivity;
import org.jivesoftware.smackx.packet.OfflineMessageInfo;
import org.jivesoftware.smackx.packet.OfflineMessageRequest;
import org.jivesoftware.smackx.packet.SharedGroupsInfo;
import org.jivesoftware.smackx.provider.DataFormProvider;
import org.jivesoftware.smackx.provider.DelayInformationProvider;
import org.jivesoftware.smackx.provider.DiscoverInfoProvider;
import org.jivesoftware.smackx.provider.DiscoverItemsProvider;
import org.jivesoftware.smackx.provider.MUCAdminProvider;
import org.jivesoftware.smackx.provider.MUCOwnerProvider;
import org.jivesoftware.smackx.provider.MUCUserProvider;
import org.jivesoftware.smackx.provider.MessageEventProvider;
import org.jivesoftware.smackx.provider.MultipleAddressesProvider;
import org.jivesoftware.smackx.provider.RosterExchangeProvider;
import org.jivesoftware.smackx.provider.StreamInitiationProvider;
import org.jivesoftware.smackx.provider.VCardProvider;
import org.jivesoftware.smackx.provider.XHTMLExtensionProvider;
import org.jivesoftware.smackx.search.UserSearch;

public final class XmppConnectionManager
{
  /**
   * Last manager returned by getInstance; whenever ConnectionHolder.manager is set, this field is
   * made to match it.
   */
  private static XmppConnectionManager instance;
  private static ConnectionConfiguration config;
  private XMPPConnection connection;
  /**
   * Replaced on every connect call. ReloginTask adds it as a listener, and removeListener detaches
   * whichever instance is current.
   */
  public static ConnectionMonitor monitor;

  static
  {
    // Class.forName loads and initialises the class, so its static initializer runs once when this
    // class is first used.
    try
    {
      Class.forName("org.jivesoftware.smack.ReconnectionManager");
    }
    catch (Exception e)
    {
      e.printStackTrace();
    }
  }

  public static XmppConnectionManager getInstance()
  {
    // The holder takes precedence. If ChatRoomHelper has cleared it while instance is still set,
    // the old instance is returned and the holder stays null.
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

  public final XMPPConnection connect(AccountConfig account)
  {
    // This turns off Smack debug output globally, for every connection, not just this one.
    org.jivesoftware.smack.Connection.DEBUG_ENABLED = false;
    ProviderManager providers = ProviderManager.getInstance();
    // Each registration tells ProviderManager which parser handles a child element with the given
    // element name and namespace, so those packets arrive as typed objects.
    providers.addIQProvider("query", "jabber:iq:private", new PrivateDataManager.PrivateDataIQProvider());
    try
    {
      // Time and Version are looked up by name and skipped silently when the class is not found,
      // so connect still completes without them.
      providers.addIQProvider("query", "jabber:iq:time", Class.forName("org.jivesoftware.smackx.packet.Time"));
    }
    catch (ClassNotFoundException e)
    {
    }
    providers.addExtensionProvider("html", "http://jabber.org/protocol/xhtml-im", new XHTMLExtensionProvider());
    providers.addExtensionProvider("x", "jabber:x:roster", new RosterExchangeProvider());
    providers.addExtensionProvider("x", "jabber:x:event", new MessageEventProvider());
    // The same ChatStateExtension provider type is registered once for each of the five chat-state
    // element names, with a separate instance each time.
    providers.addExtensionProvider("active", "http://jabber.org/protocol/chatstates", new ChatStateExtension.Provider());
    providers.addExtensionProvider("composing", "http://jabber.org/protocol/chatstates", new ChatStateExtension.Provider());
    providers.addExtensionProvider("paused", "http://jabber.org/protocol/chatstates", new ChatStateExtension.Provider());
    providers.addExtensionProvider("inactive", "http://jabber.org/protocol/chatstates", new ChatStateExtension.Provider());
    providers.addExtensionProvider("gone", "http://jabber.org/protocol/chatstates", new ChatStateExtension.Provider());
    providers.addIQProvider("si", "http://jabber.org/protocol/si", new StreamInitiationProvider());
    providers.addExtensionProvider("x", "jabber:x:conference", new GroupChatInvitation.Provider());
    providers.addIQProvider("query", "http://jabber.org/protocol/disco#items", new DiscoverItemsProvider());
    providers.addIQProvider("query", "http://jabber.org/protocol/disco#info", new DiscoverInfoProvider());
    providers.addExtensionProvider("x", "jabber:x:data", new DataFormProvider());
    providers.addExtensionProvider("x", "http://jabber.org/protocol/muc#user", new MUCUserProvider());
    providers.addIQProvider("query", "http://jabber.org/protocol/muc#admin", new MUCAdminProvider());
    providers.addIQProvider("query", "http://jabber.org/protocol/muc#owner", new MUCOwnerProvider());
    providers.addExtensionProvider("x", "jabber:x:delay", new DelayInformationProvider());
    try
    {
      providers.addIQProvider("query", "jabber:iq:version", Class.forName("org.jivesoftware.smackx.packet.Version"));
    }
    catch (ClassNotFoundException e)
    {
    }
    providers.addIQProvider("vCard", "vcard-temp", new VCardProvider());
    providers.addIQProvider("offline", "http://jabber.org/protocol/offline", new OfflineMessageRequest.Provider());
    providers.addExtensionProvider("offline", "http://jabber.org/protocol/offline", new OfflineMessageInfo.Provider());
    providers.addIQProvider("query", "jabber:iq:last", new LastActivity.Provider());
    providers.addIQProvider("query", "jabber:iq:search", new UserSearch.Provider());
    providers.addIQProvider("sharedgroup", "http://www.jivesoftware.org/protocol/sharedgroup", new SharedGroupsInfo.Provider());
    providers.addExtensionProvider("addresses", "http://jabber.org/protocol/address", new MultipleAddressesProvider());
    // The port string is parsed with Integer.parseInt, so "5222" works, but a null or non-numeric
    // value such as "52a" throws NumberFormatException out of connect.
    config = new ConnectionConfiguration(account.getHost(), Integer.parseInt(account.getPort()), account.getDomain());
    // SASL is disabled, security mode is set to enabled, Smack's own reconnection is off and
    // presence is sent on login. Recovery after errors is left to ConnectionMonitor and
    // ReloginTask.
    config.setSASLAuthenticationEnabled(false);
    config.setSecurityMode(ConnectionConfiguration.SecurityMode.enabled);
    config.setReconnectionAllowed(false);
    config.setSendPresence(true);
    // Manual subscription is a global Roster default that applies to rosters created after this
    // call.
    Roster.setDefaultSubscriptionMode(Roster.SubscriptionMode.manual);
    connection = new XMPPConnection(config);
    // A new monitor is created on each call but is not registered here; an earlier monitor stays
    // on any connection it was already added to.
    monitor = new ConnectionMonitor();
    return connection;
  }

  public final void removeListener()
  {
    // The listener is removed only from a connected connection; otherwise the call does nothing.
    if ((this.connection != null) && (this.connection.isConnected()))
    {
      this.connection.removeConnectionListener(monitor);
    }
  }

  public final XMPPConnection getConnection()
  {
    // connect runs on getInstance(), which may be this object or the manager in ConnectionHolder,
    // and the new connection it builds is returned either way.
    if (this.connection == null)
    {
      AccountConfig account = new AccountConfig();
      account.setHost(UrlConstants.serverHost);
      account.setPort(UrlConstants.xmppPort);
      account.setDomain(UrlConstants.imHost);
      return getInstance().connect(account);
    }
    return this.connection;
  }
}
