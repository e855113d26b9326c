/*
 * Holds one chat row's data as plain fields with getters and setters and no other logic. msgForm
 * takes its values from MSG_FORMS, whose entries are 0 to 11 in order, so each entry equals its
 * index.
 */
package com.sy.shiye.st.xmpp.model;

/**
 * One chat message as a list row shows it. msgForm picks the row layout: MSG_FORMS[0] to [4] and [10]
 * are rows of other users, [5] to [9] and [11] the user's own.
 */
public class ChatMessage
{
	public static final int[] MSG_FORMS = { 0, 1, 2, 3, 4, 5, 6, 7, 8, 9, 10, 11 };

	private String id;
	private String content;
	private String userName;
	private String headPic;
	private String time;
	/**
	 * An unset msgForm is 0, which is MSG_FORMS[0], one of the other-user layouts.
	 */
	private int msgForm;
	private String picUrl;
	/**
	 * Width and height are strings, not numbers, so code that sizes a picture must parse them and
	 * handle null.
	 */
	private String width;
	private String height;
	private String jid;
	private String toJid;
	private String userId;
	private String scount;
	/**
	 * An unset level is 0, while every unset String field is null.
	 */
	private int level;
	private String userCurrCH;
	private String contentFormat;
	private String type;

	public String getId()
	{
		return this.id;
	}

	public void setId(String id)
	{
		this.id = id;
	}

	public String getContent()
	{
		return this.content;
	}

	public void setContent(String content)
	{
		this.content = content;
	}

	public String getUserName()
	{
		return this.userName;
	}

	public void setUserName(String userName)
	{
		this.userName = userName;
	}

	public String getHeadPic()
	{
		return this.headPic;
	}

	public void setHeadPic(String headPic)
	{
		this.headPic = headPic;
	}

	public String getTime()
	{
		return this.time;
	}

	public void setTime(String time)
	{
		this.time = time;
	}

	public int getMsgForm()
	{
		return this.msgForm;
	}

	/**
	 * Any int is stored with no range check, including values outside 0 to 11.
	 */
	public void setMsgForm(int msgForm)
	{
		this.msgForm = msgForm;
	}

	public String getPicUrl()
	{
		return this.picUrl;
	}

	public void setPicUrl(String picUrl)
	{
		this.picUrl = picUrl;
	}

	public String getWidth()
	{
		return this.width;
	}

	public void setWidth(String width)
	{
		this.width = width;
	}

	public String getHeight()
	{
		return this.height;
	}

	public void setHeight(String height)
	{
		this.height = height;
	}

	public String getJid()
	{
		return this.jid;
	}

	public void setJid(String jid)
	{
		this.jid = jid;
	}

	public String getToJid()
	{
		return this.toJid;
	}

	public void setToJid(String toJid)
	{
		this.toJid = toJid;
	}

	public String getUserId()
	{
		return this.userId;
	}

	public void setUserId(String userId)
	{
		this.userId = userId;
	}

	public String getScount()
	{
		return this.scount;
	}

	public void setScount(String scount)
	{
		this.scount = scount;
	}

	public int getLevel()
	{
		return this.level;
	}

	public void setLevel(int level)
	{
		this.level = level;
	}

	public String getUserCurrCH()
	{
		return this.userCurrCH;
	}

	public void setUserCurrCH(String userCurrCH)
	{
		this.userCurrCH = userCurrCH;
	}

	public String getContentFormat()
	{
		return this.contentFormat;
	}

	public void setContentFormat(String contentFormat)
	{
		this.contentFormat = contentFormat;
	}

	public void setType(String type)
	{
		this.type = type;
	}
}
