/*
 * Connects one room screen to the server. handle dispatches pushed messages by function name
 * (notification, join, chat, leave, status change, boss leave, notices, bets, vote kick) into the
 * roomView host and its PlayScene. The other methods build outgoing requests on roomView's
 * connection, or on the shared ServerConnection.currentClient for the static ones. Player rows
 * share one Vector layout: fields 0 and 1 are strings, 2 is the gender flag, 4 the side flag, 5-7
 * numbers and 9 the level. handle returns null on every path.
 */
package com.pelnomex.tcc.online.net;

import com.a.d.net.Message;
import com.a.d.net.RequestHandler;
import com.pelnomex.tcc.online.ActivityHost;
import com.pelnomex.tcc.online.MenuHost;
import com.pelnomex.tcc.online.R;
import com.pelnomex.tcc.online.ServerConnection;
import com.pelnomex.tcc.online.menu.PlayScene;
import com.pelnomex.tcc.online.menu.Tier;
import com.pelnomex.tcc.online.motion.Level;
import com.pelnomex.tcc.online.table.Gender;
import com.pelnomex.tcc.online.table.PlayerInfo;
import com.pelnomex.tcc.online.table.PlayerSeat;
import com.pelnomex.tcc.online.table.Seat;
import com.pelnomex.tcc.online.table.Side;
import com.pelnomex.tcc.online.table.Turn;
import com.pelnomex.tcc.online.util.Texts;
import com.pelnomex.tcc.online.util2.GameConfig;

import java.util.Vector;

public final class RoomEventHandler implements RequestHandler {
   public static int currentState = 1;
   public static int pendingCount = 0;
   private boolean joined = false;
   public static int roomCount;
   /**
    * The host that every handler and sender here goes through: getGameClient gives the PlayScene
    * with its seats, getConnection the room connection, and setStatus/finish the screen.
    */
   private ActivityHost roomView;
   /**
    * A shared JoinRoomListener instance held statically.
    */
   public static JoinRoomListener joinHandler = new JoinRoomListener();

   public RoomEventHandler(ActivityHost roomView) {
      this.roomView = roomView;
   }

   @Override
   public final Message handle(Message message) {
      String command = message.getFunction();
      if (command.equals("notification")) {
         // A notification_sex of "1" becomes true and any other value false. Every notification is
         // forwarded to notifyNewMail before the money check below.
         boolean sexFlag = message.getString("notification_sex").equals("1");
         this.roomView.getGameClient().notifyNewMail(message.getString("notification_content"), sexFlag, message.getString("notification_type"));
         // The content is parsed as a Long, so a non-numeric value throws out of handle. Item 0's
         // balance is set. The host seat's money follows only when item 0 is on the HOST side.
         if (message.getString("notification_type").equals("update_money")) {
            ((PlayerSeat)this.roomView.getGameClient().getItems().get(0)).setRemaining(Long.valueOf(message.getString("notification_content")));
            if (((PlayerSeat)this.roomView.getGameClient().getItems().get(0)).getSide() == Side.HOST) {
               this.roomView.getGameClient().getHostSeat().setRemaining(Long.valueOf(message.getString("notification_content")));
            }
         }
      } else {
         Gender gender;
         // Decodes the joining row with the same flag rules as loadPlayers. Unlike there, the
         // level default is 10 and the turn is always MINUS_ONE.
         if (command.equals("join_room")) {
            Vector info = message.getVector("player_info");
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
               // A missing or non-numeric field 9 leaves the level at 10.
               level = Integer.valueOf(String.valueOf(info.get(9)));
            } catch (Exception ignored) {
            }

            // When muted, the seat is added straight into the scene and announced in the side
            // bar. Otherwise only a PlayerInfo is passed to roomView.addPlayer. In both branches a
            // non-numeric field 5-7 throws out of handle.
            if (GameConfig.muted) {
               this.roomView
                  .getGameClient()
                  .sideBar
                  .addMessage(
                     Texts.playerJoinedText,
                     this.roomView
                        .getGameClient()
                        .addSeat(
                           String.valueOf(info.get(0)),
                           String.valueOf(info.get(1)),
                           gender,
                           Turn.MINUS_ONE,
                           Long.valueOf(String.valueOf(info.get(5))),
                           side,
                           Long.valueOf(String.valueOf(info.get(6))),
                           Long.valueOf(String.valueOf(info.get(7))),
                           level
                        )
                  );
            } else {
               PlayerInfo playerInfo = new PlayerInfo(
                  String.valueOf(info.get(0)),
                  String.valueOf(info.get(1)),
                  gender,
                  Turn.MINUS_ONE,
                  Long.parseLong(String.valueOf(info.get(5))),
                  side,
                  Long.parseLong(String.valueOf(info.get(6))),
                  Long.parseLong(String.valueOf(info.get(7))),
                  level
               );
               this.roomView.addPlayer(playerInfo);
            }

            info.get(0).toString();
         } else if (command.equals("chat_room")) {
            // The sender is found by comparing each seat's getName() with user_id. Only the first
            // match gets the chat line, and if no seat matches, nothing is shown.
            String userId = message.getString("user_id");
            String content = message.getString("content");
            message.getString("name");

            for(int i = 0; i < this.roomView.getGameClient().getItems().size(); ++i) {
               if (((PlayerSeat)this.roomView.getGameClient().getItems().get(i)).getName().equals(userId)) {
                  this.roomView.getGameClient().sideBar.addMessage(content, (Seat)this.roomView.getGameClient().getItems().get(i));
                  // stops the loop
                  i = this.roomView.getGameClient().getItems().size();
               }
            }
         } else {
            if (command.equals("leave_room")) {
               // The user_id is compared only with the seat at index 0. On a match, the status
               // text follows the leave reason and the activity finishes. The side-bar message,
               // the removal and the boss search below still run afterwards.
               if (message.getString("user_id").equals(((PlayerSeat)this.roomView.getGameClient().getItems().get(0)).getName())) {
                  if (message.getString("leave_reason").equals("reason_unshaked")) {
                     this.roomView.setStatus(Texts.kickedUnshakedText);
                  } else if (message.getString("leave_reason").equals("reason_not_enough_money")) {
                     this.roomView.setStatus(Texts.kickedNoMoneyText);
                  } else {
                     this.roomView.setStatus(Texts.leftRoomText);
                  }

                  this.roomView.finish();
               }

               if (message.getString("leave_reason").equals("reason_unshaked")) {
                  // The seat is looked up before removePlayer is called. findPlayer returns null
                  // when no seat's name matches.
                  this.roomView.getGameClient().sideBar.addMessage(Texts.playerKickedUnshakedText, this.findPlayer(message.getString("user_id")));
               } else if (message.getString("leave_reason").equals("reason_not_enough_money")) {
                  this.roomView.getGameClient().sideBar.addMessage(Texts.playerKickedNoMoneyText, this.findPlayer(message.getString("user_id")));
               } else {
                  this.roomView.getGameClient().sideBar.addMessage(Texts.playerLeftText, this.findPlayer(message.getString("user_id")));
               }

               this.roomView.removePlayer(message.getString("user_id"));

               // After the removal, the seat whose label equals new_boss_name gets its current
               // index passed to setBossIndex. Only the first match is used, and if none matches
               // the boss index is not changed.
               for(int i = 0; i < this.roomView.getGameClient().getItems().size(); ++i) {
                  if (((PlayerSeat)this.roomView.getGameClient().getItems().get(i)).getLabel().equals(message.getString("new_boss_name"))) {
                     PlayScene scene = this.roomView.getGameClient();
                     String.valueOf(message.getString("user_id"));
                     scene.setBossIndex(i);
                     // stops the loop
                     i = this.roomView.getGameClient().getItems().size();
                  }
               }
            } else if (command.equals("change_status")) {
               Tier status = null;
               // next_status maps 0 BRONZE, 1 PLATINUM, 2 SILVER, 3 GOLD, 4 DIAMOND, 5 MASTER; for
               // example "3" sets GOLD. Any other number leaves status null, which is still passed
               // to setGameState. Non-numeric text throws out of handle.
               switch(Integer.valueOf(message.getString("next_status"))) {
                  case 0:
                     status = Tier.BRONZE;
                     break;
                  case 1:
                     status = Tier.PLATINUM;
                     break;
                  case 2:
                     status = Tier.SILVER;
                     break;
                  case 3:
                     status = Tier.GOLD;
                     break;
                  case 4:
                     status = Tier.DIAMOND;
                     String[] results = new String[3];

                     // string_all_result gives one character per ball. For example, "123" with
                     // three balls yields {"1","2","3"}, which is passed to setLevelNames.
                     for(int i = 0; i < this.roomView.getGameClient().getBalls().length; ++i) {
                        results[i] = message.getString("string_all_result").substring(i, i + 1);
                     }

                     Vector allResults = message.getVector("vector_all_result");
                     this.roomView.getGameClient().setLevelNames(results);
                     this.roomView.getGameClient().setMailList(allResults);
                     break;
                  case 5:
                     status = Tier.MASTER;
               }

               this.roomView.getGameClient().setGameState(status);
            } else if (command.equals("boss_leave_room")) {
               // The result Vector is stored first, and only then does applyRecords run on it.
               Vector allResults = message.getVector("vector_all_result");
               this.roomView.getGameClient().setMailList(allResults);
               this.roomView.getGameClient().applyRecords();
            } else if (command.endsWith("notice")) {
               int shown = 0;

               while(true) {
                  if (shown >= Integer.valueOf(String.valueOf(message.getString("count_show_event"))).intValue()) {
                     return null;
                  }

                  this.roomView.getGameClient().queueDialog(message.getString("content"));
                  ++shown;
               }
            } else if (command.equals("response_bet_money")) {
               // Unlike chat, the loop does not stop at a match: every seat whose label equals
               // user_name adds the bet. The bet goes to the character at index user_choose, with
               // money parsed as a long.
               for(int i = 0; i < this.roomView.getGameClient().getItems().size(); ++i) {
                  if (((PlayerSeat)this.roomView.getGameClient().getItems().get(i)).getLabel().equals(message.getString("user_name"))) {
                     this.roomView
                        .getGameClient()
                        .getCharacters()[Integer.valueOf(message.getString("user_choose")).intValue()]
                        .addBet(Long.parseLong(message.getString("money")), (Seat)this.roomView.getGameClient().getItems().get(i));
                  }
               }
            } else if (command.equals("start_vote_kick")) {
               // hostLabel stays "" when no seat is on the HOST side. targetNotFemale stays true
               // when no seat matches user_to_vote. When several seats match, the last one
               // decides.
               String hostLabel = "";
               boolean targetNotFemale = true;
               int i = 0;

               while(i < this.roomView.getGameClient().getItems().size()) {
                  if (((PlayerSeat)this.roomView.getGameClient().getItems().get(i)).getLabel().equals(message.getString("user_to_vote"))) {
                     if (((PlayerSeat)this.roomView.getGameClient().getItems().get(i)).getGender() == Gender.FEMALE) {
                        targetNotFemale = false;
                     } else {
                        targetNotFemale = true;
                     }
                  }

                  if (((PlayerSeat)this.roomView.getGameClient().getItems().get(i)).getSide() == Side.HOST) {
                     hostLabel = ((PlayerSeat)this.roomView.getGameClient().getItems().get(i)).getLabel();
                  }

                  ++i;
               }

               this.roomView.getGameClient().getPopup().showKickRequest(hostLabel, message.getString("user_to_vote"), targetNotFemale);
            }
         }
      }

      return null;
   }

   /**
    * Returns the first seat whose getName() equals userId, or null when none does.
    */
   private Seat findPlayer(String userId) {
      for(int i = 0; i < this.roomView.getGameClient().getItems().size(); ++i) {
         if (((PlayerSeat)this.roomView.getGameClient().getItems().get(i)).getName().equals(userId)) {
            return (Seat)this.roomView.getGameClient().getItems().get(i);
         }
      }

      return null;
   }

   /**
    * The int result is sent as its decimal string. This is the only sender here that does not
    * catch exceptions from sendRequest.
    */
   public final void sendAddContactResponse(int result, String partnerName) {
      Message request = new Message();
      request.put("result", String.valueOf(result));
      request.put("partner_name", partnerName);
      this.roomView.getConnection().sendRequest("xxx", "response_add_contact", request);
   }

   /**
    * The room id sent is host.getTableId() as a decimal string. Send failures are only printed.
    */
   public final void sendChatMessage(String content, String name, ActivityHost host) {
      Message request = new Message();
      request.put("content", content);
      request.put("room_id", Integer.toString(host.getTableId()));
      request.put("name", name);

      try {
         this.roomView.getConnection().sendRequest("xxx", "chat_room", request);
      } catch (Exception e) {
         e.printStackTrace();
      }
   }

   /**
    * After the bet is sent, power-up 0 is refreshed when getPowerUps()[3].P() returns 1.
    * Exceptions from sendRequest are not caught.
    */
   public final void placeBet(Level choice, long money) {
      Message request = new Message();
      request.put("money", String.valueOf(money));
      request.put("user_choose", choice.asString());
      this.roomView.getConnection().sendRequest("xxx", "bet_money", request);
      if (this.roomView.getGameClient().getPowerUps()[3].P() == 1) {
         this.roomView.getGameClient().getPowerUps()[0].refresh();
      }
   }

   /**
    * Adds one seat per row, in row order. Only row 0 gets Turn.ONE; all others get MINUS_ONE. The
    * level defaults to 0 here. A non-numeric field 5-7 throws and stops the loop, so seats added
    * from earlier rows stay in place.
    */
   public final void loadPlayers(Vector players) {
      for(int i = 0; i < players.size(); ++i) {
         Vector info = (Vector)players.get(i);
         Gender gender;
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

         Turn turn;
         if (i == 0) {
            turn = Turn.ONE;
         } else {
            turn = Turn.MINUS_ONE;
         }

         int level = 0;

         try {
            level = Integer.valueOf(String.valueOf(info.get(9)));
         } catch (Exception ignored) {
         }

         this.roomView
            .getGameClient()
            .addSeat(
               String.valueOf(info.get(0)),
               String.valueOf(info.get(1)),
               gender,
               turn,
               Long.parseLong(String.valueOf(info.get(5))),
               side,
               Long.parseLong(String.valueOf(info.get(6))),
               Long.parseLong(String.valueOf(info.get(7))),
               level
            );
      }
   }

   /**
    * Nothing is sent while getPlayerInfo() returns BRONZE. Send failures are dropped without even
    * a printed trace.
    */
   public final void changeGameStatus(Tier status) {
      if (this.roomView.getGameClient().getPlayerInfo() != Tier.BRONZE) {
         Message request = new Message();
         request.put("current_status", status.getCode());

         try {
            this.roomView.getConnection().sendRequest("xxx", "change_status", request);
         } catch (Exception ignored) {
         }
      }
   }

   /**
    * A send failure is only printed, and the caller is not told about it.
    */
   public final void startVoteKick(String userToVote) {
      Message request = new Message();
      request.put("user_to_vote", userToVote);

      try {
         this.roomView.getConnection().sendRequest("xxx", "start_vote_kick", request);
      } catch (Exception e) {
         e.printStackTrace();
      }
   }

   /**
    * Like startVoteKick, this differs only in the function name, agree_kick.
    */
   public final void agreeKick(String userToVote) {
      Message request = new Message();
      request.put("user_to_vote", userToVote);

      try {
         this.roomView.getConnection().sendRequest("xxx", "agree_kick", request);
      } catch (Exception e) {
         e.printStackTrace();
      }
   }

   /**
    * roomId is passed through unchanged as room_id. Send failures are only printed.
    */
   public final void leaveRoom(String roomId) {
      Message request = new Message();
      request.put("room_id", roomId);

      try {
         this.roomView.getConnection().sendRequest("xxx", "leave_room", request);
      } catch (Exception e) {
         e.printStackTrace();
      }
   }

   /**
    * The success text is shown right after sendRequest returns, without reading the reply. An
    * exception from the send propagates, so the text is then not shown.
    */
   public static void transferMoney(String userTransfer, String moneyTransfer, MenuHost host) {
      Message request = new Message();
      request.setTimestamp(String.valueOf(System.currentTimeMillis()));
      request.put("user_transfer", userTransfer);
      request.put("money_transfer", moneyTransfer);
      ServerConnection.currentClient.sendRequest("xxx", "transfer_money", request);
      host.showText(Texts.getString(R.string.tranfersuccess));
   }

   /**
    * This is the in-room version of transferMoney. It uses roomView's connection and shows the
    * same text through setStatus instead of showText.
    */
   public final void transferMoneyInRoom(String userTransfer, String moneyTransfer) {
      Message request = new Message();
      request.setTimestamp(String.valueOf(System.currentTimeMillis()));
      request.put("user_transfer", userTransfer);
      request.put("money_transfer", moneyTransfer);
      this.roomView.getConnection().sendRequest("xxx", "transfer_money", request);
      this.roomView.setStatus(Texts.getString(R.string.tranfersuccess));
   }

   /**
    * card_serial is added only when it is non-null. A reply of "0" shows the failure text, and any
    * other value shows the other text, including "null" from a missing field. Exceptions are
    * printed and no status is set.
    */
   public static void chargeByCardWithView(String cardSerial, String cardNumber, String cardType, ActivityHost host) {
      Message request = new Message();
      request.setTimestamp(String.valueOf(System.currentTimeMillis()));
      request.put("card_number", cardNumber);
      if (cardSerial != null) {
         request.put("card_serial", cardSerial);
      }

      request.put("card_type", cardType);

      try {
         Message response = ServerConnection.currentClient.sendRequest("xxx", "function_charge_by_card", request);
         String result = String.valueOf(response.getString("result_charge_by_card"));
         if (result.equals("0")) {
            host.setStatus(Texts.getString(R.string.phanhoifail));
         } else {
            host.setStatus(Texts.getString(R.string.phanhoinsucess));
         }
      } catch (Exception e) {
         e.printStackTrace();
      }
   }

   /**
    * Same request and result rule as chargeByCardWithView, but the text is resolved through
    * host.getString2 and shown with showText on a MenuHost.
    */
   public static void chargeByCardWithSink(String cardSerial, String cardNumber, String cardType, MenuHost host) {
      Message request = new Message();
      request.setTimestamp(String.valueOf(System.currentTimeMillis()));
      request.put("card_number", cardNumber);
      if (cardSerial != null) {
         request.put("card_serial", cardSerial);
      }

      request.put("card_type", cardType);

      try {
         Message response = ServerConnection.currentClient.sendRequest("xxx", "function_charge_by_card", request);
         String result = String.valueOf(response.getString("result_charge_by_card"));
         if (result.equals("0")) {
            host.showText(host.getString2(R.string.phanhoifail));
         } else {
            host.showText(host.getString2(R.string.phanhoinsucess));
         }
      } catch (Exception e) {
         e.printStackTrace();
      }
   }

   /**
    * A failed send returns an empty Vector rather than null. Any response that does arrive is
    * returned as its vector_charge_rate field.
    */
   public static Vector loadChargeRate() {
      Message request = new Message();
      request.setTimestamp(String.valueOf(System.currentTimeMillis()));
      Message response = null;

      try {
         response = ServerConnection.currentClient.sendRequest("xxx", "function_charge_rate", request);
      } catch (Exception e) {
         e.printStackTrace();
      }

      return response == null ? new Vector() : response.getVector("vector_charge_rate");
   }

   public final void checkBossShaked(String bossShaked) {
      Message request = new Message();
      request.put("check_boss_shaked", bossShaked);

      try {
         this.roomView.getConnection().sendRequest("xxx", "funtion_check_shaked", request);
      } catch (Exception e) {
         e.printStackTrace();
      }
   }

   /**
    * Reads the first three rows of vector_price. Field 0 of row i becomes the price of power-up i,
    * and power-up 0 is refreshed after each row. A failure partway leaves the earlier prices set.
    */
   public final void loadPrices(String parentRoomId) {
      Message request = new Message();
      request.setTimestamp(String.valueOf(System.currentTimeMillis()));
      request.put("parent_room_id", parentRoomId);

      try {
         Message response = this.roomView.getConnection().sendRequest("xxx", "load_price", request);

         for(int i = 0; i < 3; ++i) {
            Vector price = (Vector)response.getVector("vector_price").get(i);
            this.roomView.getGameClient().getPowerUps()[i].setPrice(Long.valueOf(String.valueOf(price.get(0))).longValue());
            this.roomView.getGameClient().getPowerUps()[0].refresh();
         }
      } catch (Exception e) {
         e.printStackTrace();
      }
   }
}
