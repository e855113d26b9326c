package com.sy.shiye.st.xmpp.config;

public final class AccountConfig
{
  private String domain;
  private boolean disabled;
  private String host;
  private String password;
  private String port;
  private boolean secure;
  private String userName;

  public final void setSecure(boolean paramBoolean)
  {
    this.secure = paramBoolean;
  }

  public final String getHost()
  {
    return this.host;
  }

  public final void setHost(String paramString)
  {
    this.host = paramString;
  }

  public final String getPort()
  {
    return this.port;
  }

  public final void setPort(String paramString)
  {
    this.port = paramString;
  }

  public final String getDomain()
  {
    return this.domain;
  }

  public final void setDomain(String paramString)
  {
    this.domain = paramString;
  }

  public final String getUserName()
  {
    return this.userName;
  }

  public final void setUserName(String paramString)
  {
    this.userName = paramString;
  }

  public final String getPassword()
  {
    return this.password;
  }

  public final void setPassword(String paramString)
  {
    this.password = paramString;
  }

  public final void disable()
  {
    this.disabled = true;
  }
}
