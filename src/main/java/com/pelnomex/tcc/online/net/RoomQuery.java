package com.pelnomex.tcc.online.net;

import com.pelnomex.tcc.online.ServerConnection;
import com.pelnomex.tcc.online.u.RoomInfo;
import com.a.d.net.Message;

import java.util.Vector;

public final class RoomQuery {
   /**
    * Exceptions are printed and rethrown. Returns null when the server sends no reply. Row fields
    * 0, 5 and 3 feed the RoomInfo constructor in that order.
    */
   public static RoomInfo[] loadSomeRooms(Vector roomIds) {
      RoomInfo[] records = null;

      try {
         Message request = new Message();
         request.setTimestamp(String.valueOf(System.currentTimeMillis()));
         request.put("vector_some_room_id", roomIds);
         Message response = ServerConnection.currentClient.sendRequest("load_some_room", "load_some_room", request);
         if (response != null) {
            Vector rooms = response.getVector("vector_some_room");
            records = new RoomInfo[rooms.size()];

            for(int i = 0; i < records.length; ++i) {
               Vector room = (Vector)rooms.get(i);
               records[i] = new RoomInfo(Integer.valueOf(room.get(0).toString()), Integer.valueOf(room.get(5).toString()), Integer.valueOf(room.get(3).toString()));
               // Field 1 is read from the first row only. Names from field 2 are set only while
               // that first record's list kind is 1.
               if (i == 0) {
                  records[0].setListKind(Integer.parseInt(room.get(1).toString()));
               }

               if (records[0].getListKind() == 1) {
                  records[i].setName(room.get(2).toString());
               }
            }
         }
      } catch (Exception e) {
         e.printStackTrace();
         throw e;
      }

      return records;
   }

   /**
    * Returns "vtPlayerList" from a "join_room" request for roomId. Failures are printed and
    * rethrown.
    */
   public static Vector getPlayerList(int roomId) {
      try {
         Message request = new Message();
         request.setTimestamp(String.valueOf(System.currentTimeMillis()));
         request.put("room_id", String.valueOf(roomId));
         return ServerConnection.currentClient.sendRequest("join_room", "join_room", request).getVector("vtPlayerList");
      } catch (Exception e) {
         e.printStackTrace();
         throw e;
      }
   }
}
