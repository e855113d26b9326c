/*
 * Mutable holder for XMPP account settings. XmppConnectionManager.connect reads host, port and
 * domain from it, and the port is kept as a string until it is parsed there.
 */
package com.sy.shiye.st.xmpp.config;

public final class AccountConfig
{
  private String domain;
  private boolean disabled;
  private String host;
  private String password;
  private String port;
  /**
   * secure and disabled can only be set from outside, since this class has no getters for them.
   */
  private boolean secure;
  private String userName;

  public final void setSecure(boolean secure)
  {
    this.secure = secure;
  }

  public final String getHost()
  {
    return this.host;
  }

  public final void setHost(String host)
  {
    this.host = host;
  }

  public final String getPort()
  {
    return this.port;
  }

  /**
   * Each setter stores its argument unchanged in the field the method names, although several call
   * the parameter host.
   */
  public final void setPort(String host)
  {
    this.port = host;
  }

  public final String getDomain()
  {
    return this.domain;
  }

  public final void setDomain(String host)
  {
    this.domain = host;
  }

  public final String getUserName()
  {
    return this.userName;
  }

  public final void setUserName(String host)
  {
    this.userName = host;
  }

  public final String getPassword()
  {
    return this.password;
  }

  public final void setPassword(String host)
  {
    this.password = host;
  }

  public final void disable()
  {
    this.disabled = true;
  }
}
