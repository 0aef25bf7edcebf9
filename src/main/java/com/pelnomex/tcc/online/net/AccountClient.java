/*
 * Talks to the game server for account actions. Login opens its own socket and returns the
 * resulting client, while basic info and password change reuse ServerConnection.currentClient, so
 * they depend on that client having been set. Registration opens a separate socket that is closed
 * before returning. Requests are Message objects stamped with the current time and carry the MD5
 * of a password rather than the password itself. Failures come back as null, false, a status
 * string, or an error shown through the MenuHost.
 */
package com.pelnomex.tcc.online.net;

import android.app.Activity;
import android.os.Build;

import com.app.util.Analytics;
import com.app.util.PhoneInfo;
import com.app.util.UrlTemplate;
import com.a.d.net.Message;
import com.a.d.net.SocketConnection;
import com.a.d.queue.MessageException;
import com.game.security.IntegrityException;
import com.pelnomex.tcc.online.MenuHost;
import com.pelnomex.tcc.online.R;
import com.pelnomex.tcc.online.ServerConnection;
import com.pelnomex.tcc.online.session.Account;
import com.pelnomex.tcc.online.util2.GameConfig;
import com.pelnomex.tcc.online.util2.Md5Util;

import java.io.IOException;
import java.net.InetSocketAddress;
import java.net.Socket;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Vector;

public final class AccountClient
{
  /**
   * Reads money, wins and losses from positions 0, 1 and 2 of the returned vector. A null reply
   * gives null, and any failure, such as a missing vector, a non-numeric entry or no current
   * client, is swallowed and also gives null.
   */
  public static Account loadBasicUserInfo()
  {
    try
    {
      Message localMessage1 = new Message();
      localMessage1.setTimestamp(String.valueOf(System.currentTimeMillis()));
      Message localMessage2 = ServerConnection.currentClient.sendRequest("function_basic_user_info", "function_basic_user_info", localMessage1);
      if (localMessage2 != null)
      {
        Vector localVector = localMessage2.getVector("vector_basic_user_info");
        Account localSession = new Account();
        localSession.setMoney(Integer.parseInt(localVector.get(0).toString()));
        localSession.setWins(Integer.parseInt(localVector.get(1).toString()));
        localSession.setLosses(Integer.parseInt(localVector.get(2).toString()));
        return localSession;
      }
      return null;
    }
    catch (Exception localException)
    {
      return null;
    }
  }

	/**
	 * Connects with a 5-second timeout to the host and port taken from system properties or their
	 * defaults, logs in, copies the player fields into the session and returns the client. Any
	 * failure shows an error through the activity and returns null.
	 */
	public static ClientSocket login(Account session, MenuHost activity) {
		ClientSocket client = null;
		Socket socket = null;
		try {
			socket = new Socket();
			try {
				socket.connect(new InetSocketAddress(System.getProperty("tcc.server.host", "203.0.113.10"), Integer.getInteger("tcc.server.port", 5811)),
						5000);
				client = new ClientSocket(socket);
				client.connect();
			} catch (IOException ex) {
				ex.printStackTrace();
				try {
					socket.close();
				} catch (IOException closeEx) {
				}
				activity.showError(new MessageException("ERR_NOCONNECT"));
				return null;
			}
			// The role is set before the login request, so it stays set even if the login then
			// fails.
			RoomRole.current = RoomRole.ROLE_PLAYER;

			Message request = new Message();
			request.setTimestamp(String.valueOf(System.currentTimeMillis()));
			String md5;
			md5 = Md5Util.md5(session.getPassword());
			request.put("gamecode", "TCAOL");
			request.put("username", session.getName());
			request.put("password", md5);
			request.put("package", "com.imedia.tomcuaca.Processor.");
			request.put("user_version", "4");
			request.put("partner", "VNPAY");
			request.put("regday", getRegDay());
			Message response;
			response = client.sendRequest("login", "login", request);
			// The short timeout is applied after the login reply, so only later requests on this
			// client use it.
			client.useShortTimeout();
			Vector vtPlayer = response.getVector("vtPlayer");
			// The service number replaces UrlTemplate.template only when it has at least four
			// characters; shorter or absent values leave the previous template in place.
			if (response.getString("service_no") != null
					&& response.getString("service_no").length() >= 4) {
				UrlTemplate.template = response.getString("service_no");
				System.out.println("ServiceNo: " + UrlTemplate.template);
			}
			// Player vector positions used: 0 user id, 2 sex ("1" means male), 5 money, 6 wins, 7
			// losses, 8 title. A short or malformed vector throws and ends up in the catch below.
			session.setUserId(vtPlayer.get(0).toString());
			if (vtPlayer.get(2).toString().equals("1"))
				session.setMale(true);
			else
				session.setMale(false);
			session.setMoney(Long.parseLong(vtPlayer.get(5).toString()));
			session.setWins(Long.parseLong(vtPlayer.get(6).toString()));
			session.setLosses(Long.parseLong(vtPlayer.get(7).toString()));
			session.setTitle(vtPlayer.get(8).toString());
			// Server events replace the pending list only while it holds exactly one entry and the
			// server sent at least one event. With three events, for example, the list becomes
			// those three plus the default event, four entries, so later logins leave it alone.
			if (GameConfig.pendingList.size()==1)
			{
			Vector<String> events = response.getVector("vector_event");
			if (events != null && events.size() > 0) {
				GameConfig.pendingList.clear();
				for (int i = 0; i < events.size(); i++)
					GameConfig.pendingList.add(events.get(i));
				GameConfig.pendingList.add(activity.getString2(R.string.defaultEvent));
			}
			}
		} catch (Exception ex) {
			// The client is closed before the error is shown, so a login that fails after
			// connecting does not keep its connection.
			if (client != null) {
				client.close();
			}
			activity.showError(ex);
			return null;
		}
		// Reached only on success; the session id is the account name.
		client.setSessionId(session.getName());
		return client;
	}

  /**
   * Returns "Wrong" when the result is "false", "Success" for any other result, and keeps
   * "ConnectFail" when anything throws. The old password is taken from the session, and both
   * passwords are sent as MD5 digests.
   */
  public static String changePassword(Account paramSession, String paramString)
  {
    String str1 = "ConnectFail";
    try
    {
      Message localMessage1 = new Message();
      localMessage1.setTimestamp(String.valueOf(System.currentTimeMillis()));
      String str2 = Md5Util.md5(paramSession.getPassword());
      String str3 = Md5Util.md5(paramString);
      localMessage1.put("gamecode", "TCAOL");
      localMessage1.put("old_password", str2);
      localMessage1.put("new_password", str3);
      localMessage1.put("package", "com.imedia.tomcuaca.Processor.");
      Message localMessage2 = ServerConnection.currentClient.sendRequest("change_pass", "change_pass", localMessage1);
      str1 = localMessage2.getString("result").equals("false") ? "Wrong" : "Success";
    }
    catch (Exception localException)
    {
      localException.printStackTrace();
    }
    return str1;
  }

  /**
   * Registers the session's account over a dedicated connection and stores the returned user id in
   * the session. The session title is sent as the phone field and the sex flag as "1" or "0".
   */
  public static boolean register(Account paramSession, Activity paramActivity)
  {
    MenuHost localGameActivity = (MenuHost)paramActivity;
    Socket localSocket = null;
    try
    {
      // The constructor connects at once with no explicit timeout; host and port come from the
      // same properties and defaults as login.
      localSocket = new Socket(System.getProperty("tcc.server.host", "203.0.113.10"), Integer.getInteger("tcc.server.port", 5811));
      SocketConnection localSocketConnection = new SocketConnection(localSocket);
      localSocketConnection.connect();
      Message localMessage1 = new Message();
      localMessage1.setTimestamp(String.valueOf(System.currentTimeMillis()));
      String str1 = Md5Util.md5(paramSession.getPassword());
      localMessage1.put("gamecode", "TCAOL");
      localMessage1.put("username", paramSession.getName());
      localMessage1.put("password", str1);
      localMessage1.put("phone", paramSession.getTitle());
      localMessage1.put("user_version", "4");
      new PhoneInfo(paramActivity.getBaseContext());
      // device id built from the lengths of the build properties
      StringBuilder localStringBuilder = new StringBuilder("89").append(Build.BOARD.length() % 10).append(Build.BRAND.length() % 10).append(Build.CPU_ABI.length() % 10).append(Build.DEVICE.length() % 10).append(Build.DISPLAY.length() % 10).append(Build.HOST.length() % 10).append(Build.ID.length() % 10).append(Build.MANUFACTURER.length() % 10).append(Build.MODEL.length() % 10).append(Build.PRODUCT.length() % 10).append(Build.TAGS.length() % 10).append(Build.TYPE.length() % 10).append(Build.USER.length() % 10);
      // The id is "89" followed by thirteen digits, each the length of one build field modulo 10,
      // fifteen characters in all; a MODEL of length 12, for instance, contributes the digit 2.
      localMessage1.put("device_id", localStringBuilder.toString());
      localMessage1.put("partner", "VNPAY");
      if (paramSession.isMale())
        localMessage1.put("sex", "1");
      else
        localMessage1.put("sex", "0");
      localMessage1.put("package", "com.imedia.tomcuaca.Processor.");
      Message localMessage2 = localSocketConnection.sendRequest("register", "register", localMessage1);
      // A reply without user_id counts as a refusal and returns false with no error shown.
      if (localMessage2.getString("user_id") == null)
      {
        return false;
      }
      paramSession.setUserId(localMessage2.getString("user_id"));
      return true;
    }
    catch (Exception localException1)
    {
      // Any failure, including connect errors, is shown through the activity; the finally block
      // still closes the socket.
      localGameActivity.showError(localException1);
      return false;
    }
    finally
    {
      // Runs on every path, including success, so the registration socket never outlives this
      // call.
      if (localSocket != null)
      {
        try
        {
          localSocket.close();
        }
        catch (IOException localIOException1)
        {
          localIOException1.printStackTrace();
        }
      }
    }
  }

  /**
   * Returns the stored registration day. It creates and stores the current date in dd-MM-yyyy form
   * the first time, or whenever the stored value is missing, empty or fails its integrity check,
   * so later logins send the same day.
   */
  private static String getRegDay()
  {
    String str1;
    try
    {
      str1 = Analytics.getTracker().getSecureValue("regday");
    }
    catch (IntegrityException localIntegrityException)
    {
      localIntegrityException.printStackTrace();
      str1 = null;
    }
    if ((str1 == null) || (str1.length() <= 0))
    {
      str1 = new SimpleDateFormat("dd-MM-yyyy").format(new Date());
      Analytics.getTracker().putSecureValue("regday", str1);
    }
    return str1;
  }
}
