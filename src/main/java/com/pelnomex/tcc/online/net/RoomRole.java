/*
 * Fixed room roles with integer codes 0-2, plus a settable static current role that starts as
 * null.
 */
package com.pelnomex.tcc.online.net;

public final class RoomRole {
   protected int code;
   public static RoomRole current;
   public static RoomRole ROLE_NONE = new RoomRole(0);
   public static RoomRole ROLE_PLAYER = new RoomRole(1);
   public static RoomRole ROLE_VIEWER = new RoomRole(2);

   private RoomRole(int code) {
      this.code = code;
   }
}
