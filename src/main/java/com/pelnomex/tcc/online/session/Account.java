package com.pelnomex.tcc.online.session;

import com.pelnomex.tcc.online.table.Gender;

/**
 * A player account: the logged-in user or one listed entry. Setters store values as given, with
 * no checks.
 */
public final class Account
{
  private String userId;
  private String name;
  private String password;
  private long money;
  private String title;
  private boolean male;
  private boolean online;
  private long wins;
  private long losses;
  private boolean ready;

  public final void setWins(long wins)
  {
    this.wins = wins;
  }

  /**
   * FEMALE marks the entry as not male. Any other value, including null, marks it male.
   */
  public final void setGender(Gender gender)
  {
    if (gender == Gender.FEMALE)
      this.male = false;
    else
      this.male = true;
  }

  public final void setUserId(String userId)
  {
    this.userId = userId;
  }

  public final void setReady(boolean paramBoolean)
  {
    this.ready = paramBoolean;
  }

  public final boolean isReady()
  {
    return this.ready;
  }

  public final void setLosses(long losses)
  {
    this.losses = losses;
  }

  public final void setName(String name)
  {
    this.name = name;
  }

  public final void setOnline(boolean online)
  {
    this.online = online;
  }

  public final boolean isOnline()
  {
    return this.online;
  }

  public final long getWins()
  {
    return this.wins;
  }

  public final void setMoney(long money)
  {
    this.money = money;
  }

  public final void setPassword(String password)
  {
    this.password = password;
  }

  public final void setMale(boolean male)
  {
    this.male = male;
  }

  public final long getLosses()
  {
    return this.losses;
  }

  public final void setTitle(String paramString)
  {
    this.title = paramString;
  }

  /**
   * Clears only userId, name, password and money. Title, the flags, the wins and the losses
   * keep their values.
   */
  public final void reset()
  {
    this.userId = null;
    this.name = null;
    this.password = null;
    this.money = 0L;
  }

  public final String getName()
  {
    return this.name;
  }

  public final String getPassword()
  {
    return this.password;
  }

  public final long getMoney()
  {
    return this.money;
  }

  public final String getTitle()
  {
    return this.title;
  }

  public final boolean isMale()
  {
    return this.male;
  }
}
