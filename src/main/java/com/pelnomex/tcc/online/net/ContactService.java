package com.pelnomex.tcc.online.net;

import com.a.d.net.Message;
import com.pelnomex.tcc.online.ServerConnection;
import com.pelnomex.tcc.online.login.PlayerListPanel;
import com.pelnomex.tcc.online.session.Account;

import java.util.ArrayList;
import java.util.Vector;

public final class ContactService
{
  public static String deleteContact(String partnerName, int contactType)
  {
    String result = "ConnectFail";
    try
    {
      Message request = new Message();
      request.setRequestId(String.valueOf(System.currentTimeMillis()));
      request.put("partner_name", partnerName);
      request.put("contact_type", String.valueOf(contactType));
      String reply = ServerConnection.currentClient.sendRequest("delete_contact", "delete_contact", request).getString("result_delete_contact").toString();
      result = reply.equals("1") ? "Success" : "Wrong";
    }
    catch (Exception e)
    {
    }
    return result;
  }

  public static String addContact(String partnerName, boolean friend)
  {
    String result = "ConnectFail";
    try
    {
      Message request = new Message();
      request.setRequestId(String.valueOf(System.currentTimeMillis()));
      request.put("partner_name", partnerName);
      request.put("contact_type", friend ? "1" : "0");
      String reply = ServerConnection.currentClient.sendRequest("add_contact", "add_contact", request).getString("result_add_contact").toString();
      result = reply.equals("1") ? "Success" : "Wrong";
    }
    catch (Exception e)
    {
    }
    return result;
  }

  public static void loadRichTop(PlayerListPanel playerList)
  {
    Message request = new Message();
    request.setRequestId(String.valueOf(System.currentTimeMillis()));
    try
    {
      playerList.setItems(ServerConnection.currentClient.sendRequest("xxx", "load_rich_top", request).getVector("vector_rich_top"));
    }
    catch (Exception e)
    {
      e.printStackTrace();
    }
  }

  public static boolean respondToContact(String partnerName, String result, boolean addRequest)
  {
    boolean sent;
    try
    {
      Message request = new Message();
      request.put("partner_name", partnerName);
      request.put("result", result);
      if (addRequest)
      {
        ServerConnection.currentClient.sendRequest("response_add_contact", "response_add_contact", request);
      }
      else
      {
        ServerConnection.currentClient.sendRequest("response_delete_contact", "response_delete_contact", request);
      }
      sent = true;
    }
    catch (Exception e)
    {
      e.printStackTrace();
      sent = false;
    }
    return sent;
  }

  public static Account[] loadContacts(boolean friends)
  {
    try
    {
      Message request = new Message();
      request.setRequestId(String.valueOf(System.currentTimeMillis()));
      request.put("contact_type", friends ? "1" : "0");
      Vector rows = ServerConnection.currentClient.sendRequest("load_contact", "load_contact", request).getVector("vector_friend");
      Account[] contacts = new Account[rows.size()];
      ArrayList online = new ArrayList();
      ArrayList offline = new ArrayList();
      for (int i = 0; i < rows.size(); i++)
      {
        Vector row = (Vector)rows.get(i);
        Account contact = new Account();
        contact.setName(row.get(1).toString());
        if (row.get(2).toString() == "1")
          contact.setReady(true);
        else
          contact.setReady(false);
        if (row.get(3).toString().equals("1"))
          contact.setMale(true);
        else
          contact.setMale(false);
        contact.setMoney(Long.parseLong(row.get(4).toString()));
        contact.setReady(friends);
        if (row.get(5).toString().equals("1"))
        {
          contact.setOnline(true);
          online.add(contact);
        }
        else
        {
          contact.setOnline(false);
          offline.add(contact);
        }
      }
      // online contacts come first
      int onlineCount = online.size();
      for (int j = 0; j < onlineCount; j++)
      {
        contacts[j] = ((Account)online.get(j));
      }
      for (int m = 0; m < offline.size(); m++)
      {
        contacts[(onlineCount + m)] = ((Account)offline.get(m));
      }
      return contacts;
    }
    catch (Exception e)
    {
      e.printStackTrace();
    }
    return null;
  }
}
