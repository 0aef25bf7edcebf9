/*
 * Handles a server push named "join_room" by appending the joining player's info Vector to the
 * shared ChooseScene.cachedTables list and printing a notice. Any other function name falls
 * through, and handle returns null in every case.
 */
package com.pelnomex.tcc.online.net;

import com.a.d.net.Message;
import com.a.d.net.RequestHandler;
import com.pelnomex.tcc.online.lobby.ChooseScene;
import com.pelnomex.tcc.online.table.Gender;
import com.pelnomex.tcc.online.table.Side;

import java.util.Vector;

public final class JoinRoomListener implements RequestHandler {
   @Override
   public final Message handle(Message message) {
      String command = message.getFunction();
      if (command.equals("join_room")) {
         Vector info = message.getVector("player_info");
         Gender gender;
         // Field 2 equal to "0" gives FEMALE and anything else MALE. Field 4 follows the same
         // rule: "0" gives GUEST and anything else HOST.
         if (info.get(2).equals("0")) {
            gender = Gender.FEMALE;
         } else {
            gender = Gender.MALE;
         }

         Side side;
         if (info.get(4).equals("0")) {
            side = Side.GUEST;
         } else {
            side = Side.HOST;
         }

         int level = 10;

         try {
            // Field 9 is parsed as the level. A missing or non-numeric value keeps the default of
            // 10.
            level = Integer.valueOf(String.valueOf(info.get(9)));
         } catch (Exception ignored) {
         }

         ChooseScene.cachedTables.add(info);
         info.get(0).toString();
         System.out.println("Player  has join the room");
      }

      return null;
   }
}
