package com.sy.shiye.st.xmpp.model;

public class ChatMessage
{
}
