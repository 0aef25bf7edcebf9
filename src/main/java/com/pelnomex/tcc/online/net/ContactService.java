/*
 * Contact and leaderboard requests sent over ServerConnection.currentClient, so each one needs
 * that client to be set. The contact type travels as text, "1" or "0" in the boolean forms. Add
 * and delete report "Success", "Wrong" or "ConnectFail", and loadContacts returns Accounts with
 * online ones first. loadRichTop hands its vector straight to a PlayerListPanel, and
 * respondToContact reports only whether the send threw.
 */
package com.pelnomex.tcc.online.net;

import com.a.d.net.Message;
import com.pelnomex.tcc.online.ServerConnection;
import com.pelnomex.tcc.online.login.PlayerListPanel;
import com.pelnomex.tcc.online.session.Account;

import java.util.ArrayList;
import java.util.Vector;

public final class ContactService
{
  /**
   * Sends the partner name and the numeric contact type as text. A reply of "1" gives "Success"
   * and any other reply gives "Wrong"; any exception is swallowed silently and leaves
   * "ConnectFail".
   */
  public static String deleteContact(String paramString, int paramInt)
  {
    String str1 = "ConnectFail";
    try
    {
      Message localMessage1 = new Message();
      localMessage1.setTimestamp(String.valueOf(System.currentTimeMillis()));
      localMessage1.put("partner_name", paramString);
      localMessage1.put("contact_type", String.valueOf(paramInt));
      String str2 = ServerConnection.currentClient.sendRequest("delete_contact", "delete_contact", localMessage1).getString("result_delete_contact").toString();
      str1 = str2.equals("1") ? "Success" : "Wrong";
    }
    catch (Exception localException)
    {
    }
    return str1;
  }

  /**
   * Same reply handling as deleteContact, with the boolean mapped to contact type "1" for true and
   * "0" for false.
   */
  public static String addContact(String paramString, boolean paramBoolean)
  {
    String str1 = "ConnectFail";
    try
    {
      Message localMessage1 = new Message();
      localMessage1.setTimestamp(String.valueOf(System.currentTimeMillis()));
      localMessage1.put("partner_name", paramString);
      localMessage1.put("contact_type", paramBoolean ? "1" : "0");
      String str2 = ServerConnection.currentClient.sendRequest("add_contact", "add_contact", localMessage1).getString("result_add_contact").toString();
      str1 = str2.equals("1") ? "Success" : "Wrong";
    }
    catch (Exception localException)
    {
    }
    return str1;
  }

  /**
   * Replaces the panel's items with the rich-top vector; when the request throws, the stack trace
   * is printed and the panel is not touched.
   */
  public static void loadRichTop(PlayerListPanel paramPlayerList)
  {
    Message localMessage = new Message();
    localMessage.setTimestamp(String.valueOf(System.currentTimeMillis()));
    try
    {
      paramPlayerList.setItems(ServerConnection.currentClient.sendRequest("xxx", "load_rich_top", localMessage).getVector("vector_rich_top"));
    }
    catch (Exception localException)
    {
      localException.printStackTrace();
    }
  }

  /**
   * Sends the reply text for a partner, choosing the add-contact or delete-contact response by the
   * flag, with no timestamp set. True means only that the send did not throw, not that the server
   * accepted it.
   */
  public static boolean respondToContact(String paramString1, String paramString2, boolean paramBoolean)
  {
    boolean bool1;
    try
    {
      Message localMessage1 = new Message();
      localMessage1.put("partner_name", paramString1);
      localMessage1.put("result", paramString2);
      if (paramBoolean)
      {
        ServerConnection.currentClient.sendRequest("response_add_contact", "response_add_contact", localMessage1);
      }
      else
      {
        ServerConnection.currentClient.sendRequest("response_delete_contact", "response_delete_contact", localMessage1);
      }
      bool1 = true;
    }
    catch (Exception localException)
    {
      localException.printStackTrace();
      bool1 = false;
    }
    return bool1;
  }

  /**
   * Builds one Account per row: position 1 name, 3 sex, 4 money, 5 online. The result array has
   * exactly one slot per row, and any failure prints the trace and returns null.
   */
  public static Account[] loadContacts(boolean paramBoolean)
  {
    try
    {
      Message localMessage1 = new Message();
      localMessage1.setTimestamp(String.valueOf(System.currentTimeMillis()));
      localMessage1.put("contact_type", paramBoolean ? "1" : "0");
      Vector localVector = ServerConnection.currentClient.sendRequest("load_contact", "load_contact", localMessage1).getVector("vector_friend");
      Account[] arrayOfSession = new Account[localVector.size()];
      ArrayList localArrayList1 = new ArrayList();
      ArrayList localArrayList2 = new ArrayList();
      for (int i = 0; i < localVector.size(); i++)
      {
        Vector localVector2 = (Vector)localVector.get(i);
        Account localSession = new Account();
        localSession.setName(localVector2.get(1).toString());
        if (localVector2.get(2).toString() == "1")
          localSession.setReady(true);
        else
          localSession.setReady(false);
        if (localVector2.get(3).toString().equals("1"))
          localSession.setMale(true);
        else
          localSession.setMale(false);
        localSession.setMoney(Long.parseLong(localVector2.get(4).toString()));
        // This runs after the check on position 2, so each Account's ready flag ends equal to the
        // requested contact type.
        localSession.setReady(paramBoolean);
        if (localVector2.get(5).toString().equals("1"))
        {
          localSession.setOnline(true);
          localArrayList1.add(localSession);
        }
        else
        {
          localSession.setOnline(false);
          localArrayList2.add(localSession);
        }
      }
      // online contacts come first
      int k = localArrayList1.size();
      for (int j = 0; j < k; j++)
      {
        arrayOfSession[j] = ((Account)localArrayList1.get(j));
      }
      // Offline contacts fill the slots after the k online ones, each group in server order; rows
      // offline A, online B, offline C give B, A, C.
      for (int m = 0; m < localArrayList2.size(); m++)
      {
        arrayOfSession[(k + m)] = ((Account)localArrayList2.get(m));
      }
      return arrayOfSession;
    }
    catch (Exception localException)
    {
      localException.printStackTrace();
    }
    return null;
  }
}
