/*
 * Extends SocketConnection so that closing prints a notice, then runs the optional CloseListener,
 * then closes the base connection.
 */
package com.pelnomex.tcc.online.net;

import com.a.d.net.SocketConnection;

import java.io.IOException;
import java.net.Socket;

public final class ClientSocket extends SocketConnection {
   private CloseListener listener;

   public ClientSocket(Socket socket) throws IOException {
      super(socket);
   }

   public final void setListener(CloseListener listener) {
      this.listener = listener;
   }

   @Override
   public final void close() {
      System.out.println("Socket closed");
      // The listener runs before super.close(). With no listener set, close only prints the notice
      // and closes.
      if (this.listener != null) {
         this.listener.onClose();
      }

      super.close();
   }
}
