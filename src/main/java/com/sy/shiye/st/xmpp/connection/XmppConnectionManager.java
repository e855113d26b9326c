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
  private static XmppConnectionManager instance;
  private static ConnectionConfiguration config;
  private XMPPConnection connection;
  public static ConnectionMonitor monitor;

  static
  {
    try
    {
      Class.forName("org.jivesoftware.smack.ReconnectionManager");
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

  public final XMPPConnection connect(AccountConfig paramAccountConfig)
  {
    org.jivesoftware.smack.Connection.DEBUG_ENABLED = false;
    ProviderManager localProviders = ProviderManager.getInstance();
    localProviders.addIQProvider("query", "jabber:iq:private", new PrivateDataManager.PrivateDataIQProvider());
    try
    {
      localProviders.addIQProvider("query", "jabber:iq:time", Class.forName("org.jivesoftware.smackx.packet.Time"));
    }
    catch (ClassNotFoundException localClassNotFoundException1)
    {
    }
    localProviders.addExtensionProvider("html", "http://jabber.org/protocol/xhtml-im", new XHTMLExtensionProvider());
    localProviders.addExtensionProvider("x", "jabber:x:roster", new RosterExchangeProvider());
    localProviders.addExtensionProvider("x", "jabber:x:event", new MessageEventProvider());
    localProviders.addExtensionProvider("active", "http://jabber.org/protocol/chatstates", new ChatStateExtension.Provider());
    localProviders.addExtensionProvider("composing", "http://jabber.org/protocol/chatstates", new ChatStateExtension.Provider());
    localProviders.addExtensionProvider("paused", "http://jabber.org/protocol/chatstates", new ChatStateExtension.Provider());
    localProviders.addExtensionProvider("inactive", "http://jabber.org/protocol/chatstates", new ChatStateExtension.Provider());
    localProviders.addExtensionProvider("gone", "http://jabber.org/protocol/chatstates", new ChatStateExtension.Provider());
    localProviders.addIQProvider("si", "http://jabber.org/protocol/si", new StreamInitiationProvider());
    localProviders.addExtensionProvider("x", "jabber:x:conference", new GroupChatInvitation.Provider());
    localProviders.addIQProvider("query", "http://jabber.org/protocol/disco#items", new DiscoverItemsProvider());
    localProviders.addIQProvider("query", "http://jabber.org/protocol/disco#info", new DiscoverInfoProvider());
    localProviders.addExtensionProvider("x", "jabber:x:data", new DataFormProvider());
    localProviders.addExtensionProvider("x", "http://jabber.org/protocol/muc#user", new MUCUserProvider());
    localProviders.addIQProvider("query", "http://jabber.org/protocol/muc#admin", new MUCAdminProvider());
    localProviders.addIQProvider("query", "http://jabber.org/protocol/muc#owner", new MUCOwnerProvider());
    localProviders.addExtensionProvider("x", "jabber:x:delay", new DelayInformationProvider());
    try
    {
      localProviders.addIQProvider("query", "jabber:iq:version", Class.forName("org.jivesoftware.smackx.packet.Version"));
    }
    catch (ClassNotFoundException localClassNotFoundException2)
    {
    }
    localProviders.addIQProvider("vCard", "vcard-temp", new VCardProvider());
    localProviders.addIQProvider("offline", "http://jabber.org/protocol/offline", new OfflineMessageRequest.Provider());
    localProviders.addExtensionProvider("offline", "http://jabber.org/protocol/offline", new OfflineMessageInfo.Provider());
    localProviders.addIQProvider("query", "jabber:iq:last", new LastActivity.Provider());
    localProviders.addIQProvider("query", "jabber:iq:search", new UserSearch.Provider());
    localProviders.addIQProvider("sharedgroup", "http://www.jivesoftware.org/protocol/sharedgroup", new SharedGroupsInfo.Provider());
    localProviders.addExtensionProvider("addresses", "http://jabber.org/protocol/address", new MultipleAddressesProvider());
    config = new ConnectionConfiguration(paramAccountConfig.getHost(), Integer.parseInt(paramAccountConfig.getPort()), paramAccountConfig.getDomain());
    config.setSASLAuthenticationEnabled(false);
    config.setSecurityMode(ConnectionConfiguration.SecurityMode.enabled);
    config.setReconnectionAllowed(false);
    config.setSendPresence(true);
    Roster.setDefaultSubscriptionMode(Roster.SubscriptionMode.manual);
    connection = new XMPPConnection(config);
    monitor = new ConnectionMonitor();
    return connection;
  }

  public final void removeListener()
  {
    if ((this.connection != null) && (this.connection.isConnected()))
    {
      this.connection.removeConnectionListener(monitor);
    }
  }

  public final XMPPConnection getConnection()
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
