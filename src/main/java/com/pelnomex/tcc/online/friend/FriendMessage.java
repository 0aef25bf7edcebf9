/*
 * Plain holder for one friend-list message: an id, sender, text, time string and the blocked and
 * online flags, each read and written through its own accessor with no checks.
 */
package com.pelnomex.tcc.online.friend;

public final class FriendMessage
{
	/**
	 * Strings stay null and flags false until a setter assigns them; setters accept null and
	 * overwrite unconditionally.
	 */
	private boolean blocked;
	private String id;
	private String message;
	private boolean online;
	private String sender;
	private String time;

	public final String getId()
	{
		return this.id;
	}
	
	public final String getMessage()
	{
		return this.message;
	}
	
	public final String getSender()
	{
		return this.sender;
	}
	
	public final String getTime()
	{
		return this.time;
	}
	
	public final boolean isBlocked()
	{
		return this.blocked;
	}
	
	public final boolean isOnline()
	{
		return this.online;
	}

	public final void setBlocked(boolean paramBoolean)
	{
		this.blocked = paramBoolean;
	}
 
	public final void setId(String paramString)
	{
		this.id = paramString;
	}

	public final void setMessage(String paramString)
	{
		this.message = paramString;
	}

	public final void setOnline(boolean paramBoolean)
	{
		this.online = paramBoolean;
	}

	public final void setSender(String paramString)
	{
		this.sender = paramString;
	}

	public final void setTime(String paramString)
	{
		this.time = paramString;
	}
}
