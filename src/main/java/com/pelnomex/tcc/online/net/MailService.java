/*
 * Sends mail requests through the shared ServerConnection.currentClient and turns each reply into
 * a simple result. Every method catches its own exceptions and prints them, so a failed call
 * returns a fallback value: 0, false or null. currentClient must already be set before any method
 * is called. loadMessages builds FriendMessage objects from row Vectors and orders them into one
 * array.
 */
package com.pelnomex.tcc.online.net;

import com.a.d.net.Message;
import com.pelnomex.tcc.online.ServerConnection;
import com.pelnomex.tcc.online.friend.FriendMessage;

import java.util.ArrayList;
import java.util.Vector;

public final class MailService {
   public static int getUnreadMailCount() {
      int count = 0;

      try {
         Message request = new Message();
         request.setTimestamp(String.valueOf(System.currentTimeMillis()));
         // The reply field is read as text and parsed as an int. A missing reply or a non-numeric
         // value ends in the catch, so the method returns 0.
         count = Integer.valueOf(
               ServerConnection.currentClient.sendRequest("unread_mail_count", "unread_mail_count", request).getString("unread_mail_count").toString())
               .intValue();
      } catch (Exception e) {
         e.printStackTrace();
      }

      return count;
   }

   public static boolean deleteMessage(FriendMessage friendMessage) {
      boolean deleted = false;

      try {
         Message request = new Message();
         request.setTimestamp(String.valueOf(System.currentTimeMillis()));
         request.put("message_id", friendMessage.getId());
         // Any reply other than "0" counts as deleted. A missing field or a failed send leaves the
         // result false.
         if (!ServerConnection.currentClient.sendRequest("delete_msg", "delete_msg", request).getString("delete_msg").equals("0")) {
            deleted = true;
         }
      } catch (Exception e) {
         e.printStackTrace();
      }

      return deleted;
   }

   public static boolean sendMessage(FriendMessage friendMessage) {
      boolean sent = false;

      try {
         Message request = new Message();
         request.put("receiver_name", friendMessage.getTime());
         request.put("content", friendMessage.getMessage());
         // The reply is not inspected. sent becomes true as soon as sendRequest returns without
         // throwing.
         ServerConnection.currentClient.sendRequest("send_msg", "send_msg", request);
         sent = true;
      } catch (Exception e) {
         e.printStackTrace();
      }

      return sent;
   }

   public static FriendMessage[] loadMessages() {
      FriendMessage[] messages = null;

      try {
         Message request = new Message();
         request.setTimestamp(String.valueOf(System.currentTimeMillis()));
         Vector rows = ServerConnection.currentClient.sendRequest("load_msg", "load_msg", request).getVector("vtMessage");
         // The array is sized to every row. Each row is placed exactly once, into the system,
         // offline or online group, so the three copy loops below fill it completely.
         messages = new FriendMessage[rows.size()];
         ArrayList offline = new ArrayList();
         ArrayList online = new ArrayList();
         ArrayList system = new ArrayList();

         for(int i = 0; i < rows.size(); ++i) {
            // Row layout: 0 id, 2 sender, 3 online flag, 4 text, 5 blocked flag. A flag of "0"
            // means false and anything else means true.
            Vector row = (Vector)rows.get(i);
            FriendMessage message = new FriendMessage();
            message.setId(row.get(0).toString());
            message.setSender(row.get(2).toString());
            boolean fromSystem = false;
            // A message whose sender is exactly "System" goes only into the system group. Its
            // online flag is still set, but it is not added to the offline or online list.
            if (message.getSender().equals("System")) {
               system.add(message);
               fromSystem = true;
            }

            message.setMessage(row.get(4).toString());
            if (row.get(5).toString().equals("0")) {
               message.setBlocked(false);
            } else {
               message.setBlocked(true);
            }

            if (row.get(3).toString().equals("0")) {
               message.setOnline(false);
               if (!fromSystem) {
                  offline.add(message);
               }
            } else {
               message.setOnline(true);
               if (!fromSystem) {
                  online.add(message);
               }
            }
         }

         // system messages first, then offline, then online
         int offlineCount = 0;
         // The counts act as offsets into the array. For example, with 2 system, 3 offline and 1
         // online messages, indices 0-1 hold system messages, 2-4 offline and 5 online.
         int systemCount = 0;

         int i;
         for(i = 0; i < system.size(); ++i) {
            messages[i] = (FriendMessage)system.get(i);
            ++systemCount;
         }

         for(i = 0; i < offline.size(); ++i) {
            messages[systemCount + i] = (FriendMessage)offline.get(i);
            ++offlineCount;
         }

         for(i = 0; i < online.size(); ++i) {
            messages[systemCount + offlineCount + i] = (FriendMessage)online.get(i);
         }
      } catch (Exception e) {
         e.printStackTrace();
         // On any failure the caller gets null, never a partly filled array.
         messages = null;
      }

      return messages;
   }

   public static boolean markMessageRead(FriendMessage friendMessage) {
      boolean marked = false;

      try {
         Message request = new Message();
         request.put("message_id", friendMessage.getId());
         // As with sendMessage, success only means the request went out without an exception.
         ServerConnection.currentClient.sendRequest("read_msg", "read_msg", request);
         marked = true;
      } catch (Exception e) {
         e.printStackTrace();
      }

      return marked;
   }
}
